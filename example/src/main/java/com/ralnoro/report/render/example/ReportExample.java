/*
 * Builds a small report in memory with one view on a three-row, two-column grid holding a title, a
 * prompt value, a SUM expression, a graph and a table with a conditional style, and registers
 * in-memory rows for the "sales" source that the expression, graph and table use. It then writes
 * the view as HTML through an adapter from the session's adapter factory mapper, calling
 * setReportDataModel, prepareAdapter, prepareData and write in that order. Next it saves one page
 * of HTML to a temporary folder, indexes it as section 0, page 1, and writes it through a
 * StaticHtmlView. Both writes use the same configuration and the same context, so both outputs
 * land on standard output one after the other.
 */
package com.ralnoro.report.render.example;

import com.ralnoro.report.models.Report;
import com.ralnoro.report.models.View;
import com.ralnoro.report.models.VisualElement;
import com.ralnoro.report.models.conditions.If;
import com.ralnoro.report.models.graph.Graph;
import com.ralnoro.report.models.layout.Distance;
import com.ralnoro.report.models.layout.GriddedConstraint;
import com.ralnoro.report.models.layout.GriddedLayout;
import com.ralnoro.report.models.table.Caption;
import com.ralnoro.report.models.table.Table;
import com.ralnoro.report.models.text.Expression;
import com.ralnoro.report.models.text.PromptValue;
import com.ralnoro.report.models.text.ReportValue;
import com.ralnoro.report.models.text.Span;
import com.ralnoro.report.models.text.StringData;
import com.ralnoro.report.render.data.provider.RelationalDataProvider;
import com.ralnoro.report.render.models.ReportDataModel;
import com.ralnoro.report.render.models.ReportModel;
import com.ralnoro.report.render.models.batch.BatchCache;
import com.ralnoro.report.render.models.batch.BatchIndex;
import com.ralnoro.report.render.models.batch.BatchReportModel;
import com.ralnoro.report.render.models.batch.Page;
import com.ralnoro.report.render.models.batch.PageHTML;
import com.ralnoro.report.render.models.batch.Section;
import com.ralnoro.report.render.models.navigation.SimplePageLocator;
import com.ralnoro.report.render.view.html.HtmlRenderingContext;
import com.ralnoro.report.render.view.html.HtmlViewConfiguration;
import com.ralnoro.report.render.view.html.ReportSession;
import com.ralnoro.report.render.view.html.adapters.AbstractTransformationBeanAdapter;
import com.ralnoro.report.render.view.html.batch.StaticHtmlView;
import com.ralnoro.report.repository.FileCache;

import java.io.File;
import java.io.PrintWriter;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Collections;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Renders a small report's view as HTML to standard output, then streams a pre-rendered page.
 */
public class ReportExample
{
	public static void main(String[] args) throws Exception
	{
		// The root logger's level is inherited by loggers with no level of their own, so
		// RendererLogger's info and debug messages are dropped here.
		Logger.getLogger("").setLevel(Level.WARNING);
		// This PrintWriter does not flush on its own, so the flush at the end is what makes the
		// output appear.
		PrintWriter out = new PrintWriter(System.out);
		HtmlViewConfiguration configuration = new HtmlViewConfiguration();
		// The image handler belongs to this configuration, so the session and the static view
		// below both get this URL.
		configuration.getImageHandlerInstance().setImageProcessingUrl("/ip?n={$imagename}&t={$imagetype}");

		Report report = new Report();
		report.setName("Quarterly sales");
		// PromptUtil formats a list value by joining its items with ", ", which gives "North,
		// South" here.
		report.setPromptValue("Region", Arrays.asList(new String[] { "North", "South" }));
		View view = new View();
		view.setName("view");
		view.getStyle().setProperty("paddingBottom", "4px");
		report.add(view);
		// The add calls below use rows 1 to 3 and columns 1 to 2.
		GriddedLayout layout = new GriddedLayout(3, 2);
		layout.setGutter(new Distance("8 px"));
		view.setLayout(layout);

		ReportValue title = new ReportValue();
		title.setReference("name");
		add(view, title, "title", 1, 1);
		PromptValue region = new PromptValue();
		region.setPromptName("Region");
		add(view, region, "region", 1, 2);
		Expression total = new Expression();
		total.setDataSource("sales");
		total.setFunction("SUM");
		total.setDataItem("Sales");
		// ExpressionUtil's SUM over the three rows below gives 120.5 + 80 + 240 = 440.5.
		add(view, total, "total", 2, 1);
		Graph chart = new Graph();
		chart.setDataSource("sales");
		add(view, chart, "Sales by region", 2, 2);
		Table table = new Table();
		table.setDataSource("sales");
		Caption caption = new Caption();
		Span span = new Span();
		span.getRichTextElements().add(new StringData("Sales"));
		caption.getRichTextElements().add(span);
		table.setCaption(caption);
		// Of the rows below, North (120.5) and East (240) have Sales above 100.
		If high = new If("Sales > 100", "Sales", null, null);
		high.getInlineStyle().setProperty("backgroundColor", "yellow");
		table.getConditions().add(high);
		add(view, table, "table", 3, 1);

		// ReportModel returns no batch cache, so this report is rendered from its model.
		ReportDataModel dataModel = new ReportDataModel(new ReportModel(report, 0, null));
		// The provider is looked up by data source name, so this key must equal the "sales" set on
		// the elements; any other name gives them no data.
		dataModel.addDataProvider("sales", new RelationalDataProvider(new String[] { "Region", "Sales" }, new Object[][] {
				{ "North", 120.5 }, { "South", 80 }, { "East", 240 } }));
		ReportSession session = new ReportSession();
		// The session otherwise holds a fresh default configuration, without the image URL set
		// above.
		session.setViewConfiguration(configuration);
		AbstractTransformationBeanAdapter adapter = session.getAdapterFactoryMapper().createAdapter(view);
		adapter.setReportDataModel(dataModel);
		adapter.prepareAdapter(view, session);
		adapter.prepareData();
		HtmlRenderingContext context = new HtmlRenderingContext();
		context.setWriter(out);
		adapter.write(context);

		File folder = Files.createTempDirectory("batch").toFile();
		// The file name must match the content location given to PageHTML below.
		Files.write(new File(folder, "page1.html").toPath(),
				"<!--application version: 9.2-->\n<p>Pre-rendered page <img src=\"{$imageprocessingurl}logo.png\"></p>"
						.getBytes(StandardCharsets.UTF_8));
		// The image list is empty, so this page registers no images.
		Page page = new Page(new PageHTML("page1.html", null), Collections.EMPTY_LIST);
		BatchCache batchCache = new BatchCache(new BatchIndex(Collections.singletonList(new Section(
				Collections.singletonList(page)))), new FileCache(folder));
		// Page number 1 selects the first page of section 0.
		new StaticHtmlView(new BatchReportModel(batchCache, 0, new SimplePageLocator(1)), configuration).write(context);
		out.flush();
	}

	/**
	 * Names the element and places it at the given grid row and column before adding it to the
	 * view.
	 */
	private static void add(View view, VisualElement element, String name, int row, int column)
	{
		element.setName(name);
		element.setConstraint(new GriddedConstraint(row, column, "none"));
		view.add(element);
	}
}
