package com.ralnoro.report.render.view.html.adapters.table;

import com.ralnoro.report.models.conditions.If;
import com.ralnoro.report.models.table.Table;
import com.ralnoro.report.render.ReportRenderException;
import com.ralnoro.report.render.data.provider.RelationalDataProvider;
import com.ralnoro.report.render.models.ReportDataModel;
import com.ralnoro.report.render.view.RenderingContextInterface;
import com.ralnoro.report.render.view.html.adapters.TransformationBeanCreationException;
import com.ralnoro.rpf.Context;
import com.ralnoro.rpf.Rule;
import com.ralnoro.rpf.TargetInterface;
import com.ralnoro.servlet.tbeans.BaseCompositeTransformation;
import com.ralnoro.servlet.tbeans.html.AppliedFilters;
import com.ralnoro.servlet.tbeans.tableview.TableView;

import java.util.Iterator;

import javax.swing.table.TableModel;

/**
 * The adapter of a table over relational data; its static helpers build and fill the table view of
 * every table adapter.
 */
public class TableAdapter
extends AbstractTableAdapter
{
	private static final String	TABLE_VIEW	= "TABLEVIEW";

	private RelationalDataProvider	_dataProvider	= null;

	/**
	 * @return the provider set, else the report data model's provider for the table's data source
	 */
	public TableModel getDataProvider()
	{
		// The provider is looked up once and kept. A provider set afterwards replaces it.
		if (_dataProvider == null)
			_dataProvider = ((ReportDataModel) getReportDataModel()).getDataProvider(((Table) getViewElement()).getDataSource());
		return _dataProvider;
	}

	public void setDataProvider(RelationalDataProvider dataProvider)
	{
		_dataProvider = dataProvider;
	}

	protected void createTransformationBean() throws TransformationBeanCreationException
	{
		// All parts of the composite are built before the superclass call gives it its style
		// class.
		createTableView(this, new BaseCompositeTransformation(), "TABLEVIEW_APPLIEDFILTERS");
		super.createTransformationBean();
	}

	public void write(RenderingContextInterface context) throws ReportRenderException
	{
		prepareTableView(this, context, getDataProvider());
		super.write(context);
	}

	/**
	 * Releases the data that this adapter gave its table view for the column header and data rows.
	 */
	public void cleanUpColumnHeaderAdapter()
	{
		// This drops the model the view was given at write time. The kept data provider stays.
		tableView(this).setModel(null);
	}

	/**
	 * Sets the adapter's bean: the composite of the caption's label, the applied filters under the
	 * given name, and the table view with a rule for each condition of the table.
	 */
	static void createTableView(AbstractTableAdapter adapter, BaseCompositeTransformation composite, String appliedFiltersName)
	throws TransformationBeanCreationException
	{
		Table table = (Table) adapter.getViewElement();
		adapter.createTableLabel();
		// The caption is added only when createTableLabel produced a title.
		if (adapter.getTableTitle() != null)
			composite.addComponent("TABLEVIEW_CAPTION", adapter.getTableTitle().getTransformationBean());
		composite.addComponent(appliedFiltersName, new AppliedFilters());
		Context rules = new Context();
		for (Iterator it = adapter.getConditionModel().getConditions(table).iterator(); it.hasNext();)
		{
			// The variable is final so the anonymous target below can name the condition's data
			// item.
			final If ifElem = (If) it.next();
			// There is one rule per condition. It targets the condition's data item and its action
			// is the inline highlight style.
			Rule rule = new Rule(ifElem.getCondition());
			adapter.addTargetsAndActionToRule(rule, new TargetInterface[] { new TargetInterface()
			{
				public String getName()
				{
					return ifElem.getDataItem();
				}
			} }, adapter.createInlineStyleActionForConditionHighlight(ifElem));
			rules.addRule(rule);
		}
		TableView tableView = new TableView();
		tableView.setRules(rules, buildVariableMap(rules));
		composite.addComponent(TABLE_VIEW, tableView);
		adapter.setTransformationBean(composite);
		// Applied filters are prepared only after the composite is set as the adapter's bean.
		adapter.prepareAppliedFilters(table);
	}

	/**
	 * Gives the table view its data, paging, cell spacing, label rows and filter styles.
	 */
	static void prepareTableView(AbstractTableAdapter adapter, RenderingContextInterface context, TableModel data)
	throws ReportRenderException
	{
		BaseCompositeTransformation composite = (BaseCompositeTransformation) adapter.getTransformationBean();
		TableView tableView = tableView(adapter);
		tableView.setModel(data);
		// The view takes the composite's style class, which exists only after the adapter's
		// createTransformationBean has run.
		tableView.setStyleClass(composite.getStyleClass());
		adapter.setVisibleRows(tableView);
		adapter.setVisibleColumns(tableView);
		adapter.setCellspacing(tableView);
		adapter.setInternalTableLabelRenderers(context, tableView);
		adapter.applyAppliedFiltersStyles(composite, (Table) adapter.getViewElement());
	}

	private static TableView tableView(AbstractTableAdapter adapter)
	{
		// This fails on a bean that is not a composite holding a TABLEVIEW component.
		return (TableView) ((BaseCompositeTransformation) adapter.getTransformationBean()).getComponent(TABLE_VIEW);
	}
}
