/*
 * Tests writing a pre-rendered batch page. view fills a temporary folder with a logo image, a
 * style sheet and, unless html is null, page1.html, indexes them as one page in one section, and
 * sets the image processing URL. Output type 0 writes the page with the image token replaced, and
 * output type 1 writes its style sheet. Pages marked 3.1 or with no version comment lose two image
 * tags that a 9.2 page keeps.
 */
package com.ralnoro.report.render.view.html.batch;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import com.ralnoro.report.render.ReportRenderException;
import com.ralnoro.report.render.models.batch.BatchCache;
import com.ralnoro.report.render.models.batch.BatchIndex;
import com.ralnoro.report.render.models.batch.BatchReportModel;
import com.ralnoro.report.render.models.batch.Image;
import com.ralnoro.report.render.models.batch.Page;
import com.ralnoro.report.render.models.batch.PageHTML;
import com.ralnoro.report.render.models.batch.Section;
import com.ralnoro.report.render.models.navigation.SimplePageLocator;
import com.ralnoro.report.render.view.html.HtmlRenderingContext;
import com.ralnoro.report.render.view.html.HtmlViewConfiguration;
import com.ralnoro.report.repository.FileCache;

import java.io.File;
import java.io.StringWriter;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Collections;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class StaticHtmlViewTest {

    private static final String INACTIVE = "<img id=\"t1\" src=\"images/table/drill-down-inactive.gif\" alt=\"\" title=\"\" border=\"0\">";

    private static final String GUTTER = "<img name=\"gutter\" src=\"{$imageprocessingurl}gutter.gif\" class=\"rr3\" />";

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private final HtmlViewConfiguration configuration = new HtmlViewConfiguration();

    private StaticHtmlView view(String html) throws Exception {
        File dir = folder.getRoot();
        Files.createDirectories(new File(dir, "img").toPath());
        Files.write(new File(dir, "img/logo.png").toPath(), new byte[] { 1, 2, 3 });
        Files.write(new File(dir, "page.css").toPath(), ".rr1 { color: red }\n".getBytes(StandardCharsets.UTF_8));
        if (html != null) {
            Files.write(new File(dir, "page1.html").toPath(), html.getBytes(StandardCharsets.UTF_8));
        }
        Page page = new Page(new PageHTML("page1.html", "page.css"), Collections.singletonList(new Image("img/logo.png")));
        BatchCache cache = new BatchCache(new BatchIndex(Collections.singletonList(new Section(Arrays.asList(page)))),
                new FileCache(dir));
        // Only the part before the first {$ token serves as the replacement prefix, here /ip?n=.
        configuration.getImageHandlerInstance().setImageProcessingUrl("/ip?n={$imagename}&t={$imagetype}");
        return new StaticHtmlView(new BatchReportModel(cache, 0, new SimplePageLocator(1)), configuration);
    }

    private String write(StaticHtmlView view, int outputType) throws ReportRenderException {
        HtmlRenderingContext context = new HtmlRenderingContext();
        StringWriter out = new StringWriter();
        context.setWriter(out);
        context.setOutputType(outputType);
        view.write(context);
        return out.toString();
    }

    @Test
    public void writesThePageAndRegistersItsImages() throws Exception {
        String html = "<!--application version: 9.2-->\n<img src=\"{$imageprocessingurl}logo.png\">";
        // The {$imageprocessingurl} token becomes /ip?n=, the page gains a trailing newline, and
        // the logo's bytes become available from the image handler under logo.png.
        assertEquals("<!--application version: 9.2-->\n<img src=\"/ip?n=logo.png\">\n", write(view(html), 0));
        assertArrayEquals(new byte[] { 1, 2, 3 }, configuration.getImageHandlerInstance().getImage("logo.png"));
    }

    @Test
    public void writesTheStyleSheetForOutputTypeOne() throws Exception {
        // Output type 1 writes the page's style sheet instead of its HTML.
        assertEquals(".rr1 { color: red }\n", write(view("<p>"), 1));
    }

    @Test
    public void removesBrokenImagesFromOldPagesOnly() throws Exception {
        // Both image tags are removed from a page marked 3.1 and from one with no version comment.
        // A 9.2 page keeps them, and the gutter's token is replaced like any other.
        String body = "<td>" + INACTIVE + GUTTER + "</td>";
        assertEquals("<!--application version: 3.1-->\n<td></td>\n",
                write(view("<!--application version: 3.1-->\n" + body), 0));
        assertEquals("<td></td>\n", write(view(body), 0));
        assertEquals("<!--application version: 9.2-->\n<td>" + INACTIVE + GUTTER.replace("{$imageprocessingurl}", "/ip?n=") + "</td>\n",
                write(view("<!--application version: 9.2-->\n" + body), 0));
    }

    @Test
    public void missingPageNamesItsLocation() throws Exception {
        try {
            // Without page1.html, the error message names the page file that could not be read.
            write(view(null), 0);
            fail();
        } catch (ReportRenderException e) {
            assertEquals("The pre-rendered page page1.html could not be read.", e.getMessage());
        }
    }

    @Test
    public void imageProcessingPrefixEndsAtTheFirstToken() throws Exception {
        StaticHtmlView view = view("<p>");
        // The prefix runs up to the first {$ token. It is the whole URL when there is no token,
        // and empty for null.
        assertEquals("/ip?n=", view.getImageProcessingPrefix("/ip?n={$imagename}&t={$imagetype}"));
        assertEquals("/img?h=", view.getImageProcessingPrefix("/img?h={$imagehandler}&n={$imagename}"));
        assertEquals("/static/", view.getImageProcessingPrefix("/static/"));
        assertEquals("", view.getImageProcessingPrefix(null));
    }
}
