/*
 * Tests the HTML table adapters over a five-row relational provider named sales. Each test sets
 * properties on the shared table or configuration; prepare creates the adapter through the
 * session's factory, binds the data model, prepares the adapter and its data, and render writes it
 * to a string. The expected HTML covers captions, filter text, labels, row and column limits,
 * conditional highlighting and cancellation. Other tests cover export copies that share their data
 * and are closed out of the adapter manager, and the static helpers for first text and action
 * location.
 */
package com.ralnoro.report.render.view.html.adapters.table;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.ralnoro.report.models.Report;
import com.ralnoro.report.models.conditions.If;
import com.ralnoro.report.models.layout.Distance;
import com.ralnoro.report.models.table.Caption;
import com.ralnoro.report.models.table.Table;
import com.ralnoro.report.models.text.Span;
import com.ralnoro.report.models.text.StringData;
import com.ralnoro.report.models.text.Text;
import com.ralnoro.report.render.data.provider.RelationalDataProvider;
import com.ralnoro.report.render.models.ReportDataModel;
import com.ralnoro.report.render.models.ReportModel;
import com.ralnoro.report.render.view.html.HtmlRenderingContext;
import com.ralnoro.report.render.view.html.HtmlViewConfiguration;
import com.ralnoro.report.render.view.html.ReportSession;
import com.ralnoro.report.render.view.html.adapters.AdapterManager;
import com.ralnoro.servlet.tbeans.tableview.rpf.ActionLocation;

import java.io.StringWriter;

import org.junit.Test;

public class TableAdapterTest {

    private final Report report = new Report();

    private final Table table = new Table();

    private final HtmlViewConfiguration configuration = new HtmlViewConfiguration();

    private final ReportSession session = new ReportSession();

    private final ReportDataModel dataModel = new ReportDataModel(new ReportModel(report, 0, null));

    /**
     * The table is named sales and read from the data source sales, the same name the adapter is
     * later looked up by in the adapter manager.
     */
    public TableAdapterTest() {
        session.setViewConfiguration(configuration);
        report.add(table);
        table.setName("sales");
        table.setDataSource("sales");
        // Of these Sales values, 120, 240 and 101 exceed 100, and every value exceeds 50.
        dataModel.addDataProvider("sales", new RelationalDataProvider(new String[] { "Region", "Sales" }, new Object[][] {
                { "North", 120 }, { "South", 80 }, { "East", 240 }, { "West", 95 }, { "Central", 101 } }));
    }

    /**
     * Builds a caption whose one span holds one string, the shape that extractFirstTextElement
     * reads.
     */
    private static Caption caption(String text, String position) {
        Caption caption = new Caption();
        Span span = new Span();
        span.getRichTextElements().add(new StringData(text));
        caption.getRichTextElements().add(span);
        caption.setPosition(position);
        return caption;
    }

    private AbstractTableAdapter prepare() throws Exception {
        AbstractTableAdapter adapter = (AbstractTableAdapter) session.getAdapterFactoryMapper().createAdapter(table);
        adapter.setReportDataModel(dataModel);
        adapter.prepareAdapter(table, session);
        adapter.prepareData();
        return adapter;
    }

    private String render() throws Exception {
        AbstractTableAdapter adapter = prepare();
        HtmlRenderingContext context = new HtmlRenderingContext();
        context.setWriter(new StringWriter());
        adapter.write(context);
        return context.getWriter().toString();
    }

    @Test
    public void tableWritesCaptionFiltersLabelsAndHighlightedRows() throws Exception {
        table.setCaption(caption("Sales by region", "top"));
        table.getLabels().add(caption("Top <label>", "top"));
        table.getLabels().add(caption("Bottom label", "bottom"));
        table.getFilters().add("Sales > 50");
        table.setVisibleRows(3);
        table.setCellSpacing(new Distance("2.5 px"));
        If highlight = new If("Sales > 100", "Sales", null, null);
        highlight.getInlineStyle().setProperty("backgroundColor", "yellow");
        table.getConditions().add(highlight);
        // Visible rows 3 keeps North, South and East, all passing Sales > 50; the highlight paints
        // the Sales cells 120 and 240 yellow but not 80. Cell spacing 2.5 px appears as 3. The top
        // label's markup is escaped and spans both columns, and the caption, filter and table all
        // carry class rr1.
        assertEquals("<span class=\"rr1\">Sales by region</span><div class=\"rr1\">Sales is greater than 50</div>\n"
                + "<table class=\"rr1\" cellspacing=\"3\">\n"
                + "<tr><td colspan=\"2\" class=\"rr1Label\">Top &lt;label&gt;</td></tr>\n"
                + "<tr><th>Region</th><th>Sales</th></tr>\n"
                + "<tr><td>North</td><td style=\"background-color: yellow\">120</td></tr>\n"
                + "<tr><td>South</td><td>80</td></tr>\n"
                + "<tr><td>East</td><td style=\"background-color: yellow\">240</td></tr>\n"
                + "<tr><td colspan=\"2\" class=\"rr1Label\">Bottom label</td></tr>\n</table>\n", render());
    }

    @Test
    public void viewConfigurationMaximumWinsOverTheTablesVisibleRows() throws Exception {
        table.setVisibleRows(3);
        configuration.setMaxVisibleRows(4);
        configuration.setMaxVisibleColumns(1);
        // The configuration's limit of 4 rows replaces the table's 3, giving North through West,
        // and its column limit of 1 leaves only Region; with no filters, the filter line says so.
        assertEquals("<div class=\"rr1\">No filters applied</div>\n<table class=\"rr1\" cellspacing=\"0\">\n<tr><th>Region</th></tr>\n"
                + "<tr><td>North</td></tr>\n<tr><td>South</td></tr>\n<tr><td>East</td></tr>\n<tr><td>West</td></tr>\n</table>\n",
                render());
    }

    @Test
    public void textConditionsHighlightOnlyRowsWhereTheyHoldAndBadOnesFail() throws Exception {
        table.getDisplayFilterStyle().setProperty("display", "none");
        If north = new If("Region = 'North'", "Region", null, null);
        north.getInlineStyle().setProperty("fontWeight", "bold");
        table.getConditions().add(north);
        table.getConditions().add(new If("Region != Region", "Region", null, null));
        // The second condition compares Region with itself, and render fails with the condition
        // message. After it is removed and the condition model is updated, only the North Region
        // cell is bold, and with display none as the filter style the output begins at the table.
        try {
            render();
            fail();
        } catch (RuntimeException e) {
            assertEquals("A condition of the table could not be read.", e.getMessage());
        }
        table.getConditions().remove(1);
        dataModel.getReportModel().getConditionModel().update(table);
        String html = render();
        assertTrue(html, html.startsWith("<table class=\"rr1\" cellspacing=\"0\">\n<tr><th>Region</th><th>Sales</th></tr>\n"
                + "<tr><td style=\"font-weight: bold\">North</td><td>120</td></tr>\n<tr><td>South</td><td>80</td></tr>"));
    }

    @Test
    public void cancelledTableWritesNothing() throws Exception {
        // Cancelling through the view configuration makes the adapter write an empty string.
        configuration.getCancellation().cancel();
        assertEquals("", render());
    }

    @Test
    public void relationalExportSharesTheProviderAndCloses() throws Exception {
        // The export copy gets the id export_sales, is registered in the adapter manager and
        // shares the original's provider. Closing it removes it from the manager and from the
        // visible adapters, while the original stays under sales.
        TableAdapter adapter = (TableAdapter) prepare();
        TableAdapter export = (TableAdapter) adapter.newExportToExcelInstance();
        AdapterManager manager = session.getAdapterManager();
        assertEquals("export_sales", export.getAdapterId());
        assertSame(export, manager.getAdapterById("export_sales"));
        assertSame(adapter.getDataProvider(), export.getDataProvider());
        manager.addCurrentlyVisibleAdapter(export);
        AbstractTableAdapter.closeExportToExcelInstance(export);
        assertNull(manager.getAdapterById("export_sales"));
        assertSame(adapter, manager.getAdapterById("sales"));
        assertTrue(manager.getCurrentlyVisibleAdapters().isEmpty());
    }

    @Test
    public void multidimensionalExportsShareTheFactoryOrTheEmbeddedDataSet() throws Exception {
        // A multidimensional table's export takes the data model as its provider factory. Once the
        // table is embedded, render registers an embedded adapter whose export shares its embedded
        // data set and is removed on close.
        table.setMultidimensional(true);
        MDTableAdapter adapter = (MDTableAdapter) prepare();
        assertSame(dataModel, ((MDTableAdapter) adapter.newExportToExcelInstance()).getDataProviderFactory());
        table.setEmbedded(true);
        render();
        MDEmbeddedTableAdapter embedded = (MDEmbeddedTableAdapter) session.getAdapterManager().getAdapterById("sales");
        MDEmbeddedTableAdapter export = (MDEmbeddedTableAdapter) embedded.newExportToExcelInstance();
        assertSame(embedded._embeddedMDDataSet, export._embeddedMDDataSet);
        AbstractTableAdapter.closeExportToExcelInstance(export);
        assertNull(session.getAdapterManager().getAdapterById("export_sales"));
    }

    @Test
    public void extractFirstTextElementReadsOnlyTheFirstStringOfTheFirstSpan() {
        // Only a string that is the first element of the first span counts. An empty text, a
        // string outside any span, a span whose first element is a span, and an empty span all
        // give null.
        assertEquals("Sales", AbstractTableAdapter.extractFirstTextElement(caption("Sales", "top")));
        Text text = new Text();
        assertNull(AbstractTableAdapter.extractFirstTextElement(text));
        text.getRichTextElements().add(new StringData("loose"));
        assertNull(AbstractTableAdapter.extractFirstTextElement(text));
        Span span = new Span();
        span.getRichTextElements().add(new Span());
        text.getRichTextElements().add(0, span);
        assertNull(AbstractTableAdapter.extractFirstTextElement(text));
        span.getRichTextElements().clear();
        assertNull(AbstractTableAdapter.extractFirstTextElement(text));
    }

    @Test
    public void createActionLocationReadsThePositionOnlyWhenAligned() {
        // With a null third argument the location is RIGHT even for left. Otherwise left gives
        // LEFT, replace gives REPLACEMENT, and top gives RIGHT.
        assertSame(ActionLocation.RIGHT, AbstractTableAdapter.createActionLocation(new If("a = 1", "a", null, "left")));
        assertSame(ActionLocation.LEFT, AbstractTableAdapter.createActionLocation(new If("a = 1", "a", "yes", "left")));
        assertSame(ActionLocation.REPLACEMENT, AbstractTableAdapter.createActionLocation(new If("a = 1", "a", "yes", "replace")));
        assertSame(ActionLocation.RIGHT, AbstractTableAdapter.createActionLocation(new If("a = 1", "a", "yes", "top")));
    }
}
