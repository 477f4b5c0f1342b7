/*
 * Tests the text adapters for expressions, prompt values and report values under the German locale
 * and UTC. prepare names each element e1, gives it a bold style, adds it to the report, then
 * creates and prepares its adapter over a two-row sales provider; render writes the result to a
 * string. Each expected span carries class rr1, the one style class the session registers.
 */
package com.ralnoro.report.render.view.html.adapters.text;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import com.ralnoro.report.models.Report;
import com.ralnoro.report.models.ViewElement;
import com.ralnoro.report.models.text.Expression;
import com.ralnoro.report.models.text.PromptValue;
import com.ralnoro.report.models.text.ReportValue;
import com.ralnoro.report.render.data.provider.RelationalDataProvider;
import com.ralnoro.report.render.models.DataException;
import com.ralnoro.report.render.models.ReportDataModel;
import com.ralnoro.report.render.models.ReportModel;
import com.ralnoro.report.render.view.html.HtmlRenderingContext;
import com.ralnoro.report.render.view.html.ReportSession;
import com.ralnoro.report.render.view.html.adapters.AbstractTransformationBeanAdapter;

import java.io.StringWriter;
import java.util.Arrays;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import org.junit.Test;

public class TextAdaptersTest {

    private final Report report = new Report();

    private final ReportSession session = new ReportSession();

    private final ReportDataModel dataModel = new ReportDataModel(new ReportModel(report, 0, null));

    public TextAdaptersTest() {
        session.setLocale(Locale.GERMANY);
        session.setTimeZone(TimeZone.getTimeZone("UTC"));
        // The amounts 1000.25 and 234.25 sum to 1234.5.
        dataModel.addDataProvider("sales", new RelationalDataProvider(new String[] { "Region", "Amount" },
                new Object[][] { { "North", 1000.25 }, { "South", 234.25 } }));
    }

    private AbstractTransformationBeanAdapter prepare(ViewElement element) throws Exception {
        element.setName("e1");
        element.getStyle().setProperty("fontWeight", "bold");
        report.add(element);
        AbstractTransformationBeanAdapter adapter = session.getAdapterFactoryMapper().createAdapter(element);
        adapter.setReportDataModel(dataModel);
        adapter.prepareAdapter(element, session);
        adapter.prepareData();
        return adapter;
    }

    private String render(ViewElement element) throws Exception {
        AbstractTransformationBeanAdapter adapter = prepare(element);
        HtmlRenderingContext context = new HtmlRenderingContext();
        context.setWriter(new StringWriter());
        adapter.write(context);
        return context.getWriter().toString();
    }

    private Expression expression(String function, String dataItem) {
        Expression expression = new Expression();
        expression.setDataSource("sales");
        expression.setFunction(function);
        expression.setDataItem(dataItem);
        return expression;
    }

    @Test
    public void expressionWritesItsAggregateForTheLocale() throws Exception {
        // The sum 1234.5 is written with German separators as 1.234,5.
        assertEquals("<span class=\"rr1\">1.234,5</span>", render(expression("SUM", "Amount")));
    }

    @Test
    public void expressionOverAMissingDataItemThrowsDataException() throws Exception {
        // Profit is not a column of the provider, so preparing the adapter fails with the
        // expression message.
        try {
            prepare(expression("SUM", "Profit"));
            fail();
        } catch (DataException e) {
            assertEquals("The value of the expression could not be computed.", e.getMessage());
        }
    }

    @Test
    public void promptValueFormatsItsValueOrIsEmpty() throws Exception {
        report.setPromptValue("years", Arrays.asList(new Object[] { 2025, 1234.5 }));
        PromptValue years = new PromptValue();
        years.setPromptName("years");
        // Each value of the list is formatted for the locale, 2025 as 2.025 and 1234.5 as 1.234,5,
        // and the values are joined by a comma and space. A prompt with no value set writes an
        // empty span.
        assertEquals("<span class=\"rr1\">2.025, 1.234,5</span>", render(years));
        PromptValue none = new PromptValue();
        none.setPromptName("region");
        assertEquals("<span class=\"rr1\"></span>", render(none));
    }

    @Test
    public void reportValueWritesTheReportsDateForLocaleAndTimeZone() throws Exception {
        report.setProperty("dateCreated", new Date(0));
        ReportValue created = new ReportValue();
        created.setReference("dateCreated");
        // Date 0 is the epoch, written in German date and time format in UTC.
        assertEquals("<span class=\"rr1\">01.01.1970, 00:00:00</span>", render(created));
    }
}
