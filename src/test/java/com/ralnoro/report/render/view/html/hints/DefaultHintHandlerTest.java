/*
 * Checks how an adapter's prepareData reacts to a ReportElementChangeHint registered in the
 * session's ReportHints. Depending on the hint kind, the adapter either builds a new
 * transformation bean or keeps the current one. The tests also check whether the hint is marked
 * processed and what the session's view element cache map holds for each graph. Each test builds
 * elements under one shared report, prepares an adapter, often writes it once, then changes the
 * model and registers a hint. A second prepareData call then shows the effect.
 */
package com.ralnoro.report.render.view.html.hints;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.ralnoro.report.models.ByGroupSection;
import com.ralnoro.report.models.ReportElement;
import com.ralnoro.report.models.Report;
import com.ralnoro.report.models.View;
import com.ralnoro.report.models.ViewElement;
import com.ralnoro.report.models.conditions.If;
import com.ralnoro.report.models.graph.Graph;
import com.ralnoro.report.models.layout.GriddedConstraint;
import com.ralnoro.report.models.layout.GriddedLayout;
import com.ralnoro.report.models.table.Table;
import com.ralnoro.report.render.data.provider.RelationalDataProvider;
import com.ralnoro.report.render.models.ReportDataModel;
import com.ralnoro.report.render.models.ReportModel;
import com.ralnoro.report.render.view.html.HtmlRenderingContext;
import com.ralnoro.report.render.view.html.ReportSession;
import com.ralnoro.report.render.view.html.adapters.AbstractTransformationBeanAdapter;
import com.ralnoro.servlet.tbeans.BaseTransformation;

import java.io.StringWriter;

import org.junit.Test;

public class DefaultHintHandlerTest {

    private final Report report = new Report();

    /**
     * JUnit creates a new instance for each test, so this model, its data model and the session
     * start empty in every test.
     */
    private final ReportModel model = new ReportModel(report, 0, null);

    private final ReportDataModel dataModel = new ReportDataModel(model);

    private final ReportSession session = new ReportSession();

    private final ReportHints hints = new ReportHints();

    /**
     * The session reads hints from this same ReportHints object, so hints registered through
     * hint() are seen by later prepareData calls.
     */
    public DefaultHintHandlerTest() {
        session.setReportHints(hints);
    }

    /**
     * Adding the graph to a parent links it into the report tree, so getSASReport can walk up from
     * it; the 1,1 constraint places it in the first cell.
     */
    private Graph graph(ReportElement parent, String name) {
        Graph graph = new Graph();
        graph.setName(name);
        graph.setConstraint(new GriddedConstraint(1, 1, "none"));
        parent.add(graph);
        return graph;
    }

    /**
     * The data model is set before prepareAdapter, and the first prepareData builds the bean that
     * the tests later compare against.
     */
    private AbstractTransformationBeanAdapter prepare(ViewElement element) throws Exception {
        AbstractTransformationBeanAdapter adapter = session.getAdapterFactoryMapper().createAdapter(element);
        adapter.setReportDataModel(dataModel);
        adapter.prepareAdapter(element, session);
        adapter.prepareData();
        return adapter;
    }

    /**
     * Renders into a fresh StringWriter and returns the text, so a test can let an adapter write
     * once before it changes the model.
     */
    private static String write(AbstractTransformationBeanAdapter adapter) throws Exception {
        HtmlRenderingContext context = new HtmlRenderingContext();
        context.setWriter(new StringWriter());
        adapter.write(context);
        return context.getWriter().toString();
    }

    /**
     * Exactly one of the five constructor flags is true: kind 0 sets the first and kind 4 the
     * last. Going by the test names, 0 is layout, 1 a presentation rule, 2 structure, 3 query and
     * 4 style. The hint is stored against the element, so the next prepareData finds it.
     */
    private ReportElementChangeHint hint(ViewElement element, int kind) {
        ReportElementChangeHint hint = new ReportElementChangeHint(kind == 0, kind == 1, kind == 2, kind == 3, kind == 4);
        hints.putChangeHint(element, hint);
        return hint;
    }

    @Test
    public void layoutRuleStructureAndQueryHintsRebuildWithFreshStyles() throws Exception {
        // Each kind gets its own graph, g0 to g3, so the cache map entries and condition lists of
        // one round do not affect the next.
        for (int kind = 0; kind < 4; kind++) {
            Graph graph = graph(report, "g" + kind);
            AbstractTransformationBeanAdapter adapter = prepare(graph);
            BaseTransformation bean = adapter.getTransformationBean();
            model.getConditionModel().getConditions(graph);
            // The style changes after the first bean is built, so a rebuilt bean must carry a
            // different style class, as the check below expects.
            graph.getStyle().setProperty("color", "red");
            if (kind == 1) {
                graph.getConditions().add(new If("Sales > 100", "Sales", null, null));
            }
            ReportElementChangeHint hint = hint(graph, kind);
            adapter.prepareData();
            assertNotSame(bean, adapter.getTransformationBean());
            assertFalse(bean.getStyleClass().equals(adapter.getTransformationBean().getStyleClass()));
            assertTrue(hint.isProcessed());
            // The entry must be the Boolean value itself: true for kinds 0 and 2, false for 1 and
            // 3. A missing entry (null) fails both cases.
            assertEquals(kind == 0 || kind == 2, session.getViewElementCacheMap().get(graph));
            // Only the rule hint, kind 1, leaves the added If in the condition model; for the
            // other kinds the count is 0.
            assertEquals(kind == 1 ? 1 : 0, model.getConditionModel().getConditions(graph).size());
        }
    }

    @Test
    public void styleHintOnAViewRefreshesWithoutRebuildAndRechecksGraphs() throws Exception {
        View view = new View();
        report.add(view);
        view.setLayout(new GriddedLayout(1, 2));
        Graph graph = graph(view, "g");
        Graph shown = graph(view, "shown");
        shown.setConstraint(new GriddedConstraint(1, 2, "none"));
        AbstractTransformationBeanAdapter adapter = prepare(view);
        write(adapter);
        BaseTransformation bean = adapter.getTransformationBean();
        // One graph gains a condition and the other shows data values; the test expects the style
        // hint to mark each of them not cached.
        graph.getConditions().add(new If("Sales > 100", "Sales", null, null));
        shown.setShowDataValue(true);
        ReportElementChangeHint hint = hint(view, 4);
        adapter.prepareData();
        assertSame(bean, adapter.getTransformationBean());
        assertTrue(hint.isProcessed());
        assertEquals(false, session.getViewElementCacheMap().get(graph));
        assertEquals(false, session.getViewElementCacheMap().get(shown));
    }

    @Test
    public void presentationRuleHintOnATableHighlightsItsNewCondition() throws Exception {
        Table table = new Table();
        table.setName("t");
        table.setDataSource("t");
        report.add(table);
        // Column N has rows 5 and 50, so under the condition N > 10 only the second row qualifies.
        dataModel.addDataProvider("t", new RelationalDataProvider(new String[] { "N" }, new Object[][] { { 5 }, { 50 } }));
        AbstractTransformationBeanAdapter adapter = prepare(table);
        write(adapter);
        If big = new If("N > 10", "N", null, null);
        big.getInlineStyle().setProperty("backgroundColor", "yellow");
        table.getConditions().add(big);
        hint(table, 1);
        adapter.prepareData();
        String html = write(adapter);
        // The camel-case backgroundColor property comes out as the CSS background-color, and only
        // the cell holding 50 gets it.
        assertTrue(html, html.contains("<tr><td>5</td></tr>\n<tr><td style=\"background-color: yellow\">50</td></tr>"));
    }

    @Test
    public void structureHintUnderAByGroupWithoutBreakRebuildsInFull() throws Exception {
        ByGroupSection byGroup = new ByGroupSection();
        // With break set to no, the structure hint is not processed; the adapter builds a new bean
        // instead.
        byGroup.setBreak("no");
        report.add(byGroup);
        Graph graph = graph(byGroup, "g");
        AbstractTransformationBeanAdapter adapter = prepare(graph);
        BaseTransformation bean = adapter.getTransformationBean();
        ReportElementChangeHint hint = hint(graph, 2);
        adapter.prepareData();
        assertNotSame(bean, adapter.getTransformationBean());
        assertFalse(hint.isProcessed());
    }

    @Test
    public void disabledHintsAreNotProcessed() throws Exception {
        AbstractTransformationBeanAdapter adapter = prepare(graph(report, "g"));
        ReportElementChangeHint hint = hint(adapter.getViewElement(), 0);
        // System properties are shared by the whole JVM, so the finally block clears this one even
        // if prepareData throws.
        System.setProperty("com.ralnoro.report.render.html.reportHints", "disabled");
        try {
            adapter.prepareData();
        } finally {
            System.clearProperty("com.ralnoro.report.render.html.reportHints");
        }
        assertFalse(hint.isProcessed());
    }

    @Test
    public void graphCacheFlagFollowsShowDataValueAndConditionsExceptForOLAP() throws Exception {
        Graph changed = graph(report, "changed");
        Graph conditioned = graph(report, "conditioned");
        Graph olap = graph(report, "olap");
        // The multidimensional graph is the one the test name calls OLAP; its cache entry must
        // stay true although its showDataValue also changes.
        olap.setMultidimensional(true);
        Graph[] graphs = { changed, conditioned, olap };
        AbstractTransformationBeanAdapter[] adapters = new AbstractTransformationBeanAdapter[3];
        for (int i = 0; i < 3; i++) {
            adapters[i] = prepare(graphs[i]);
            write(adapters[i]);
        }
        changed.setShowDataValue(true);
        olap.setShowDataValue(true);
        conditioned.getConditions().add(new If("Sales > 100", "Sales", null, null));
        for (int i = 0; i < 3; i++) {
            hint(graphs[i], 4);
            adapters[i].prepareData();
        }
        assertEquals(false, session.getViewElementCacheMap().get(changed));
        assertEquals(false, session.getViewElementCacheMap().get(conditioned));
        assertEquals(true, session.getViewElementCacheMap().get(olap));
    }
}
