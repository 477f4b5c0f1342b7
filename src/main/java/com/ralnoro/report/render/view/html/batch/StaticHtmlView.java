package com.ralnoro.report.render.view.html.batch;

import com.ralnoro.report.render.ImageHandler;
import com.ralnoro.report.render.RendererLogger;
import com.ralnoro.report.render.ReportRenderException;
import com.ralnoro.report.render.models.ReportModelException;
import com.ralnoro.report.render.models.ReportModelInterface;
import com.ralnoro.report.render.models.batch.BatchCache;
import com.ralnoro.report.render.models.batch.BatchReportModel;
import com.ralnoro.report.render.models.batch.Image;
import com.ralnoro.report.render.models.batch.Page;
import com.ralnoro.report.render.models.batch.Section;
import com.ralnoro.report.render.models.navigation.PageLocatorInterface;
import com.ralnoro.report.render.util.FileEncoding;
import com.ralnoro.report.render.util.ImageUtil;
import com.ralnoro.report.render.view.RenderingContextInterface;
import com.ralnoro.report.render.view.ViewConfigurationInterface;
import com.ralnoro.report.render.view.ViewInterface;
import com.ralnoro.report.render.view.html.HtmlRenderingContext;
import com.ralnoro.report.render.view.html.HtmlViewConfiguration;
import com.ralnoro.report.repository.CacheItemInterface;
import com.ralnoro.report.repository.RepositoryException;
import com.ralnoro.report.repository.RepositoryIOException;

import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.Writer;
import java.text.MessageFormat;
import java.util.Iterator;
import java.util.List;

/**
 * StaticHtmlView is the handler for generating the report contents (without any decorations)
 * from the stored pre-rendered static html content, streaming out the
 * static html file for the current page.
 */
public class StaticHtmlView implements ViewInterface {

    private final HtmlViewConfiguration _viewConfiguration;

    private final ReportModelInterface _reportModel;
    
    /**
     * Cut-off version for the broken image fix. Files with a version
     * not greater than this one get their image links fixed.
     */
    public static final String BROKEN_IMAGE_VERSION = "3.1";

    /**
     * Constructor.
     * 
     * @param reportModel
     *            The report model associated with this view.
     * @param viewConfiguration
     *            The HtmlViewConfiguration for this view.
     * @exception IllegalStateException
     *                Thrown if the reportModel is <code>null</code>
     */
    public StaticHtmlView(ReportModelInterface reportModel,
            ViewConfigurationInterface viewConfiguration) {

        // The field is assigned before the null check, but the exception stops construction, so no
        // view ever holds a null model.
        _reportModel = reportModel;
        if (reportModel == null) {
            throw new IllegalStateException(
                    RB.getStringResource("BatchReportContents.initialize.NoReportModel.txt")); //$NON-NLS-1$
        }
        // Casts without a check, so only an HtmlViewConfiguration may be passed.
        _viewConfiguration = (HtmlViewConfiguration) viewConfiguration;

    }

    public void initialize() {
        // nothing to prepare
    }

    /**
     * Streams the stored HTML for the current page, then registers that page's images with the
     * image handler.
     */
    private void writeReportContent(Writer out) throws ReportRenderException {

        RendererLogger.info("API-usage: Entered BatchReportContents.writeContents (BatchReportContents)", //$NON-NLS-1$
                this.getClass());

        BatchCache batchCache = _reportModel.getBatchCache();
        Section section = (Section) batchCache.getIndex().getSections()
                .get(_reportModel.getSectionIndex());

        // Page numbers from the locator are 1-based while the page list is 0-based; page 1 maps to
        // index 0.
        Page page = (Page) section.getPages().get(
                _reportModel.getPageLocator().getPageNumber() - 1);

        BufferedReader htmlReader = null;
        InputStream input = null;

        ImageHandler imageHandler = _viewConfiguration.getImageHandlerInstance();

        try {

            // Read from HTML cache
            CacheItemInterface htmlPage = batchCache.getCache().get(
                    page.getHTML().getContentLocation());

            // If item not found, throw ReportModelException
            if (htmlPage.isEmpty()) {
                throw (new ReportModelException(new FileNotFoundException(page.getHTML()
                        .getContentLocation()), page.getHTML().getContentLocation()));
            }

            input = htmlPage.getInputStream();
            htmlReader = new BufferedReader(FileEncoding.getReader(input));

            // Determine the prefix that replaces the image processing URL
            // placeholder in the HTML. If no URL is defined, the prefix is empty.
            String imageProcessingPrefix = getImageProcessingPrefix(imageHandler.getImageProcessingUrl());
            String line = null;
            // The first line is read here because it may hold the version comment that decides
            // whether image links are fixed.
            line = htmlReader.readLine();

            // outdatedBrokenImageCheck() checks the version in the first line
            // and returns 'true' if the file is old enough that its image
            // links must be fixed.
            boolean fixBrokenImage = outdatedBrokenImageCheck(line);

            // Loop until the end of file or there is an error.
            if (line != null) {
                do {
                    if (fixBrokenImage) {
                        line = fixBrokenImageLink(line);                        
                    }
                    // Every placeholder is replaced with the prefix taken from the handler's URL.
                    // An empty prefix leaves a bare relative image name.
                    line = line.replaceAll("\\{\\$imageprocessingurl\\}", imageProcessingPrefix);
                    out.write(line);
                    out.write("\n");
                } while ((line = htmlReader.readLine()) != null);
            }

        } catch (RepositoryIOException e) {
            String[] arg = new String[] { page.getHTML().getContentLocation() };
            String errorMessage = MessageFormat.format(
                    RB
                            .getStringResource("BatchReportContents.writeContent.RepositoryException.fmt.txt"), //$NON-NLS-1$
                    arg);
            RendererLogger.error(errorMessage, BatchReportModel.class, e);
            throw new ReportRenderException(e, errorMessage);
        } catch (RepositoryException e) {
            String[] arg = new String[] { page.getHTML().getContentLocation() };
            String stringResource = RB
                    .getStringResource("BatchReportContents.writeContent.RepositoryException.fmt.txt");//$NON-NLS-1$
            String errorMessage = MessageFormat.format(stringResource, arg);
            RendererLogger.error(errorMessage, BatchReportModel.class, e);
            throw new ReportRenderException(e, errorMessage);
        } catch (IOException e) {
            String stringResource = RB
                    .getStringResource("BatchReportContents.writeContent.IOException.txt");//$NON-NLS-1$
            RendererLogger.error(stringResource, BatchReportModel.class, e);
            throw new ReportRenderException(e, stringResource);
        } finally {

            // The reader is only created after input is set, so a non-null input means both need
            // closing.
            if (input != null) {
                try {
                    htmlReader.close();
                    input.close();
                } catch (IOException ioe) {
                    RendererLogger
                            .error(
                                    RB
                                            .getStringResource("BatchReportContents.writeContent.BufferedReader.IOException.txt"), //$NON-NLS-1$
                                    BatchReportModel.class, ioe);
                }
            }
        }

        // Images are registered only after the HTML has been written. A missing image surfaces as
        // ReportModelException, a RepositoryException subtype that is wrapped below.
        List imageList = page.getImages();
        Iterator iter = imageList.iterator();
        while (iter.hasNext()) {
            Image imageItem = (Image) iter.next();
            try {
                CacheItemInterface image = batchCache.getCache().get(
                        imageItem.getLocation());
                // If item not found, throw ReportModelException

                if (image.isEmpty()) {
                    throw (new ReportModelException(new FileNotFoundException(imageItem
                            .getLocation()), imageItem.getLocation()));
                }

                // Register image with ImageHandler
                ImageUtil.registerImage(imageItem, image, imageHandler);

            } catch (RepositoryException e) {
                throwReportRenderException(imageItem, e);
            }
        }
    }

    /**
     * Removes inactive table header or drill image tags and gutter image tags from a line; lines
     * with no match come back unchanged.
     */
    private String fixBrokenImageLink(String line) {
        // Regex to match broken image pattern
        String newLine = line.replaceAll("<img id=\"\\w+\" src=\"images/table/(plus-header4|minus-header4|drill-down)-inactive.gif\" alt=\"[^\"]*\" title=\"\" border=\"0\">",""); //$NON-NLS-1$                         
        newLine = newLine.replaceAll("<img name=\"gutter\" src=\"\\{\\$imageprocessingurl\\}gutter.gif\" class=\"rr\\d+\" />",""); //$NON-NLS-1$
        // If the image link isn't broken, the original line is returned
        return newLine;
    }

    /**
     * Looks at the version at the top of the HTML file and sees if it is not
     * newer than the version in BROKEN_IMAGE_VERSION. If so, or if there is no
     * readable version, an attempt will be made to fix the image links. If the
     * version is later than 3.1, then no attempt will be made to fix the image links.
     * @param line
     * @return (true|false) If the value is true, then an attempt will be made to fix the
     * image links before it is written to the page.
     */
    private boolean outdatedBrokenImageCheck(String line) {
    	// Returns true when there is no version line, the version is 9.1 or 9.1.3, the version
    	// cannot be parsed, or its first three characters are a number no greater than 3.1. A null
    	// first line returns false.
    	boolean fixBrokenImage = false;
        if (line != null) {
        	if (line.startsWith("<!--application version:")) { //$NON-NLS-1$
        		// Strip the prefix and the trailing '-->' to get the version
        		int startInd = "<!--application version: ".length(); //$NON-NLS-1$
        		// Assumes the trimmed line ends with "-->". endInd is measured on the trimmed line
        		// but used on the untrimmed one.
        		int endInd = line.trim().length()-3;
        		String ver = line.substring(startInd, endInd).trim();
        		// Versions 9.1.3 and 9.1 are still broken
        		if (ver.equals("9.1.3") || ver.equals("9.1")) { //$NON-NLS-1$ //$NON-NLS-2$
        			return true;        
        		} else {
        			int len = ver.length();
        			try {
        				// Only the first three characters are compared; "3.1.1" becomes "3.1" and
        				// is fixed, while "10.2" becomes "10." and parses as 10.
        				if (len >= 3) {
        					// Get the first three characters so that
        					// 3.1.1 would be treated as if they actually said
        					// 3.1
        					ver = ver.substring(0,3);
        				}
        				if (Float.valueOf(ver).compareTo(new Float(StaticHtmlView.BROKEN_IMAGE_VERSION)) > 0) {
        					// Version is greater than bad version.
        					return fixBrokenImage;
        				} else {
        		            // These files need to have the broken image
        		            // cleaned up.
        		            return true;            
        				}
        			} catch (NumberFormatException nfe) {
        				fixBrokenImage = true;
        			}
        		}
            } else {
            // Files without a version line need to have the broken image
            // cleaned up.
            fixBrokenImage = true;
            }
        }
        return fixBrokenImage;
    }

    
    /**
     * Cuts the URL at the first of the {$imagename}, {$imagetype} or {$imagehandler} tokens;
     * "/ip?n={$imagename}&t={$imagetype}" gives "/ip?n=". With no tokens the whole URL is kept,
     * and null gives "".
     */
    public String getImageProcessingPrefix(String imageProcessingPrefix) {
        if(imageProcessingPrefix == null) {
            imageProcessingPrefix = ""; //$NON-NLS-1$
        } else {
            int index = imageProcessingPrefix.length();

            int nameIndex = imageProcessingPrefix.indexOf("{$imagename}"); //$NON-NLS-1$
            int typeIndex = imageProcessingPrefix.indexOf("{$imagetype}"); //$NON-NLS-1$
            int handlerIndex = imageProcessingPrefix.indexOf("{$imagehandler}"); //$NON-NLS-1$

            if (nameIndex < 0) {
                // A missing token is set to MAX_VALUE so Math.min ignores it.
                nameIndex = Integer.MAX_VALUE;
            }

            if (typeIndex < 0) {
                typeIndex = Integer.MAX_VALUE;
            }

            if (handlerIndex < 0) {
                handlerIndex = Integer.MAX_VALUE;
            }

            index = Math.min(index, nameIndex);
            index = Math.min(index, typeIndex);
            index = Math.min(index, handlerIndex);

            if (index >= 0) {
                imageProcessingPrefix = imageProcessingPrefix.substring(0, index);
            }
        }
        return imageProcessingPrefix;
    }    
    
    private static void throwReportRenderException(Image imageItem, Exception e) throws ReportRenderException {
        String[] arg = new String[] { imageItem.getLocation() };
        String stringResource = RB
                .getStringResource("BatchReportContents.writeContent.Image.Exception.fmt.txt");//$NON-NLS-1$
        String errorMessage = MessageFormat.format(stringResource, arg);
        RendererLogger.error(errorMessage, BatchReportModel.class, e);
        throw new ReportRenderException(e, errorMessage);

    }

    private void writeStyles(Writer out) throws ReportRenderException {
        RendererLogger.info("API-usage: Entered BatchReportContents.writeStyles", //$NON-NLS-1$
                this.getClass());
        BatchCache batchCache = _reportModel.getBatchCache();

        Section section = (Section) batchCache.getIndex().getSections()
                .get(_reportModel.getSectionIndex());

        PageLocatorInterface pl = _reportModel.getPageLocator();

        // Without a page locator the first page is used; writeReportContent has no such fallback.
        int currentPage = 0;
        if (pl != null) {
            currentPage = pl.getPageNumber() - 1;
        }
        Page page = (Page) section.getPages().get(currentPage);
        String styleLocation = page.getHTML().getStyleLocation();

        writeStyles(out, styleLocation);

        // Checks for cancellation once, after the styles are written.
        _viewConfiguration.getCancellation().throwIfCancelled();

    }

    /**
     * Writes the style information for this section, if there are styles linked (rather than
     * inlined).
     * 
     * @throws ReportRenderException
     *             Thrown if there are rendering problems
     */
    private void writeStyles(Writer out, String styleLocation)
            throws ReportRenderException {

        BufferedReader styleReader = null;

        InputStream input = null;
        BatchCache batchCache = _reportModel.getBatchCache();

        // A null or empty location means the styles are inlined, so nothing is written.
        if (styleLocation != null && styleLocation.equals("") == false) { //$NON-NLS-1$
            try {

                CacheItemInterface stylePage = batchCache.getCache().get(styleLocation);
                // If item not found, throw ReportModelException

                if (stylePage.isEmpty()) {
                    throw (new ReportModelException(new FileNotFoundException(styleLocation),
                            styleLocation));
                }

                input = stylePage.getInputStream();

                styleReader = new BufferedReader(FileEncoding.getReader(input));

                String line;
                while ((line = styleReader.readLine()) != null) {
                    out.write(line);
                    out.write("\n");
                }

            } catch (RepositoryException e) {
                String[] arg = new String[] { styleLocation };
                String stringResource = RB
                        .getStringResource("BatchReportContents.writeStyles.RepositoryException.fmt.txt");//$NON-NLS-1$
                String errorMessage = MessageFormat.format(stringResource, arg);
                RendererLogger.error(errorMessage, BatchReportModel.class, e);
                throw new ReportRenderException(e, errorMessage);
            } catch (IOException e) {
                String stringResource = RB
                        .getStringResource("BatchReportContents.writeStyles.IOException.txt");//$NON-NLS-1$
                RendererLogger.error(stringResource, BatchReportModel.class, e);
                throw new ReportRenderException(e, stringResource);
            } finally {

                if (input != null) {
                    try {
                        input.close();
                        styleReader.close();
                    } catch (IOException ioe) {
                        RendererLogger
                                .error(
                                        RB
                                                .getStringResource("BatchReportContents.writeStyles.CloseInputStream.IOException.txt"), //$NON-NLS-1$
                                        BatchReportModel.class, ioe);
                    }
                }
            }
        }

    }

    public void close(int sectionIndex) throws ReportRenderException {
        // do nothing
    }

    public void write(RenderingContextInterface context) throws ReportRenderException {
        HtmlRenderingContext htmlRenderingContext = (HtmlRenderingContext) context;
        int outputType = htmlRenderingContext.getOutputType();
        Writer out = htmlRenderingContext.getWriter();
        switch (outputType) {
        // Output type 1 asks only for the page's linked styles; any other type streams the page
        // content.
        case 1:
            writeStyles(out);
            break;
        default:
            writeReportContent(out);
        }
    }

    public void close() throws ReportRenderException {
        // do nothing
    }

}
