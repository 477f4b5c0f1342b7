/*
 * Renders a View with a 2 by 2 GriddedLayout into HTML and checks the markup, the order elements
 * appear in, and the embedded-email output. Each ReportValue refers to a report property whose
 * value is its name in upper case, so a value named a shows A. Each call to render builds a fresh
 * adapter for the view in the shared session and writes it out.
 */
package com.ralnoro.report.render.view.html.layout;

import static org.junit.Assert.assertEquals;

import com.ralnoro.report.models.Report;
import com.ralnoro.report.models.View;
import com.ralnoro.report.models.layout.Distance;
import com.ralnoro.report.models.layout.GriddedConstraint;
import com.ralnoro.report.models.layout.GriddedLayout;
import com.ralnoro.report.models.text.ReportValue;
import com.ralnoro.report.render.models.ReportDataModel;
import com.ralnoro.report.render.models.ReportModel;
import com.ralnoro.report.render.view.html.HtmlRenderingContext;
import com.ralnoro.report.render.view.html.HtmlViewConfiguration;
import com.ralnoro.report.render.view.html.ReportSession;
import com.ralnoro.report.render.view.html.adapters.AbstractTransformationBeanAdapter;

import java.io.StringWriter;

import org.junit.Test;

public class GriddedLayoutTest {

    private final Report report = new Report();

    private final View view = new View();

    private final ReportSession session = new ReportSession();

    private final HtmlViewConfiguration configuration = new HtmlViewConfiguration();

    public GriddedLayoutTest() {
        report.setName("Sales");
        report.add(view);
        view.setName("view");
        // Each value span's rr1 class in the expected output carries this 4px bottom padding, as
        // does the outer table's rr5 class.
        view.getStyle().setProperty("paddingBottom", "4px");
        session.setViewConfiguration(configuration);
    }

    private ReportValue value(String name, int row, int column) {
        ReportValue value = new ReportValue();
        value.setName(name);
        value.setReference(name);
        // The value resolves through the report's properties, so reference a yields A in the
        // output.
        report.setProperty(name, name.toUpperCase());
        value.setConstraint(new GriddedConstraint(row, column, "none"));
        view.add(value);
        return value;
    }

    /**
     * A new adapter and data model on every call means a test sees the view as it stands at that
     * moment.
     */
    private String render() throws Exception {
        AbstractTransformationBeanAdapter adapter = session.getAdapterFactoryMapper().createAdapter(view);
        adapter.setReportDataModel(new ReportDataModel(new ReportModel(report, 0, null)));
        adapter.prepareAdapter(view, session);
        adapter.prepareData();
        HtmlRenderingContext context = new HtmlRenderingContext();
        context.setWriter(new StringWriter());
        adapter.write(context);
        return context.getWriter().toString();
    }

    /**
     * Only the first column has a width, so the second column's cells get the empty rr4 class. The
     * 8 px gutter prints as 8px, and 120 px as 120px.
     */
    private GriddedLayout layout() {
        GriddedLayout layout = new GriddedLayout(2, 2);
        layout.setGutter(new Distance("8 px"));
        layout.getGriddedColumnList().add(new Distance("120 px"));
        view.setLayout(layout);
        return layout;
    }

    @Test
    public void viewWritesItsElementsOnTheGrid() throws Exception {
        layout();
        value("a", 1, 1);
        value("b", 1, 2);
        value("c", 2, 2);
        // Negative row and column keep d out of the grid; the expected markup puts it in its own
        // row after the grid rows.
        value("d", -1, -1);
        assertEquals("<style>\n.rr1 { padding-bottom: 4px }\n.rr2 { width: 120px }\n.rr3 { width: 8px }\n.rr4 {  }\n"
                + ".rr5 { padding-bottom: 4px; width: 100% }\n.rr6 { width: 100% }\n</style>\n"
                + "<table cellspacing=\"0\" cellpadding=\"0\" class=\"rr5\">\n"
                + "<tr><td><table cellspacing=\"0\" cellpadding=\"0\" class=\"rr6\">\n"
                + "<tr>\n<td class=\"rr2\"><span class=\"rr1\">A</span></td>\n<td class=\"rr3\"></td>\n"
                + "<td class=\"rr4\"><span class=\"rr1\">B</span></td>\n</tr>\n"
                + "<tr>\n<td></td>\n<td class=\"rr3\"></td>\n<td class=\"rr4\"><span class=\"rr1\">C</span></td>\n</tr>\n"
                + "<tr>\n<td class=\"rr4\"><span class=\"rr1\">D</span></td>\n</tr>\n"
                + "</table>\n</td></tr></table>\n", render());
    }

    @Test
    public void validThenOutOfRangeThenUnplacedElements() throws Exception {
        layout();
        value("a", -1, -1);
        // Column 5 lies outside the two-column grid, and the constraint is cleared from d
        // afterwards.
        value("b", 1, 5);
        value("c", 1, 1);
        value("d", 0, 0).setConstraint(null);
        // The regex removes the style block, every tag and all whitespace, leaving only the text
        // in render order: valid C, out-of-range B, then A and D in the order they were added.
        assertEquals("CBAD", render().replaceAll("(?s)<style>.*</style>|<[^>]*>|\\s", "").replace("\n", ""));
    }

    @Test
    public void embeddedEmailLeavesOutEmptyCellsButKeepsGutters() throws Exception {
        configuration.setEmbeddedHtmlEmail(true);
        layout();
        value("c", 2, 2);
        String html = render();
        assertEquals(-1, html.indexOf("<td></td>"));
        // The split count minus one is the number of empty cells that have a class. With c at row
        // 2, column 2, each of the two grid rows keeps one gutter cell, giving 2.
        assertEquals(2, html.split("<td class=\"rr\\d+\"></td>").length - 1);
    }
}
