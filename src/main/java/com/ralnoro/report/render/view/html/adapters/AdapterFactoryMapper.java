/*
 * Picks the adapter class for a view element by testing the element's type in a fixed order, and
 * returns the new adapter with only its element and id set. Tables are split by two flags:
 * multidimensional and embedded gives MDEmbeddedTableAdapter, multidimensional alone gives
 * MDTableAdapter, and any other table gives TableAdapter.
 */
package com.ralnoro.report.render.view.html.adapters;

import com.ralnoro.report.models.View;
import com.ralnoro.report.models.ViewElement;
import com.ralnoro.report.models.graph.Graph;
import com.ralnoro.report.models.table.Table;
import com.ralnoro.report.models.text.Expression;
import com.ralnoro.report.models.text.PromptValue;
import com.ralnoro.report.models.text.ReportValue;
import com.ralnoro.report.render.view.html.adapters.graph.GraphAdapterProxy;
import com.ralnoro.report.render.view.html.adapters.table.MDEmbeddedTableAdapter;
import com.ralnoro.report.render.view.html.adapters.table.MDTableAdapter;
import com.ralnoro.report.render.view.html.adapters.table.TableAdapter;
import com.ralnoro.report.render.view.html.adapters.text.ExpressionAdapter;
import com.ralnoro.report.render.view.html.adapters.text.PromptValueAdapter;
import com.ralnoro.report.render.view.html.adapters.text.ReportValueAdapter;

/**
 * Creates the adapter for a view element's class.
 */
public class AdapterFactoryMapper
{
	/**
	 * @return a new adapter for the element, with its view element and its id (the element's name)
	 *         set; null for an element that no adapter renders
	 */
	public AbstractTransformationBeanAdapter createAdapter(ViewElement viewElement)
	{
		// The tests run in order and the first match wins, so an element that matches more than
		// one type gets the earlier adapter.
		AbstractTransformationBeanAdapter adapter;
		if (viewElement instanceof Expression)
			adapter = new ExpressionAdapter();
		else if (viewElement instanceof PromptValue)
			adapter = new PromptValueAdapter();
		else if (viewElement instanceof ReportValue)
			adapter = new ReportValueAdapter();
		else if (viewElement instanceof View)
			adapter = new ViewAdapter();
		else if (viewElement instanceof Graph)
			adapter = new GraphAdapterProxy();
		else if (viewElement instanceof Table && ((Table) viewElement).isMultidimensional())
			adapter = ((Table) viewElement).isEmbedded() ? new MDEmbeddedTableAdapter() : new MDTableAdapter();
		else if (viewElement instanceof Table)
			adapter = new TableAdapter();
		else
			return null;
		// The report data model and session are left unset here; the caller sets the model and
		// then calls prepareAdapter.
		adapter.setViewElement(viewElement);
		adapter.setAdapterId(viewElement.getName());
		return adapter;
	}
}
