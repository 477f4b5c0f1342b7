package com.ralnoro.report.render.view.html.adapters.table;

import com.ralnoro.report.models.DataViewElement;
import com.ralnoro.report.models.Style;
import com.ralnoro.report.models.ViewElement;
import com.ralnoro.report.models.conditions.If;
import com.ralnoro.report.models.table.Caption;
import com.ralnoro.report.models.table.Table;
import com.ralnoro.report.models.text.Span;
import com.ralnoro.report.models.text.StringData;
import com.ralnoro.report.models.text.Text;
import com.ralnoro.report.render.CancellationCheckpoint;
import com.ralnoro.report.render.ReportRenderException;
import com.ralnoro.report.render.data.DataItemRoleProviderFactory;
import com.ralnoro.report.render.data.DefaultDataItemRoleProviderFactory;
import com.ralnoro.report.render.data.provider.RelationalDataProvider;
import com.ralnoro.report.render.models.DataException;
import com.ralnoro.report.render.models.ReportDataModelInterface;
import com.ralnoro.report.render.models.conditions.ConditionModel;
import com.ralnoro.report.render.models.conditions.ConditionModelInterface;
import com.ralnoro.report.render.models.navigation.SimplePageLocator;
import com.ralnoro.report.render.style.StyleUtility;
import com.ralnoro.report.render.view.RenderingContextInterface;
import com.ralnoro.report.render.view.ViewConfigurationInterface;
import com.ralnoro.report.render.view.html.HtmlRenderingContext;
import com.ralnoro.report.render.view.html.HtmlViewConfiguration;
import com.ralnoro.report.render.view.html.ReportSession;
import com.ralnoro.report.render.view.html.adapters.AbstractDynamicTransformationBeanAdapter;
import com.ralnoro.report.render.view.html.adapters.AdapterManager;
import com.ralnoro.report.render.view.html.adapters.TransformationBeanCreationException;
import com.ralnoro.report.render.view.html.beans.MultiLabelRenderer;
import com.ralnoro.report.render.view.html.style.StyleFactory;
import com.ralnoro.report.render.view.html.style.StyleManager;
import com.ralnoro.rpf.ActionInterface;
import com.ralnoro.rpf.Context;
import com.ralnoro.rpf.Rule;
import com.ralnoro.rpf.RuleEngine;
import com.ralnoro.rpf.TargetInterface;
import com.ralnoro.rpf.data.Variable;
import com.ralnoro.rpf.expr.EvaluateException;
import com.ralnoro.servlet.tbeans.BaseCompositeTransformation;
import com.ralnoro.servlet.tbeans.BaseTransformation;
import com.ralnoro.servlet.tbeans.html.AppliedFilters;
import com.ralnoro.servlet.tbeans.olaptableview.html.OLAPTableViewComposite;
import com.ralnoro.servlet.tbeans.tableview.AbstractBaseTableView;
import com.ralnoro.servlet.tbeans.tableview.TableCellRenderer;
import com.ralnoro.servlet.tbeans.tableview.rpf.ActionLocation;
import com.ralnoro.servlet.tbeans.tableview.rpf.html.StyleAction;
import com.ralnoro.swing.models.DataItemRoleProvider;
import com.ralnoro.swing.models.WRSAppliedFiltersTransform;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Set;

/**
 * Base adapter for table views. It builds the condition model before superclass preparation, wires
 * applied-filter role providers, applies view-config paging limits, and can spawn a separate
 * export instance that reuses this adapter's data sources.
 */
public abstract class AbstractTableAdapter
    extends AbstractDynamicTransformationBeanAdapter
{
    private TableLabelTextAdapter _tableTitle = null;
    
    private ConditionModelInterface _conditionModel;
    
    /**
     * prepareAdapter
     */
	public void prepareAdapter(ViewElement viewElement, ReportSession session) throws TransformationBeanCreationException
	{
	    // Create the condition model before calling the superclass
	    try
	    {
	        // Must run before super.prepareAdapter, which may reach getConditionModel while
	        // building rules; creating it afterwards would leave the model null during that step.
	        this.setConditionModel(ConditionModel.create(this.getReportDataModel().getReportModel().getSASReport()));
	    }
	    catch (ReportRenderException ex)
	    {
	        // ReportRenderException is rewrapped so prepareAdapter keeps its single declared
	        // exception type; the cause is preserved.
	        throw new TransformationBeanCreationException(ex, ex.getLocalizedMessage());	   
	    }
	    
	    super.prepareAdapter(viewElement, session);
	    
	    // Runs after super.prepareAdapter because only then does getTransformationBean return the
	    // bean whose AppliedFilters component gets the role provider.
	    this.prepareAppliedFilters(viewElement);
	}
	
	/**
	 * Defaults to the standard factory so prepareAppliedFilters works without a setter call;
	 * replacing it only affects adapters prepared afterwards.
	 */
	private DataItemRoleProviderFactory _dataItemRoleProviderFactory = new DefaultDataItemRoleProviderFactory();
	
	public void setDataItemRoleProviderFactory(DataItemRoleProviderFactory dataItemRoleProviderFactory)
	{
	    _dataItemRoleProviderFactory = dataItemRoleProviderFactory;
	}
	
	protected void prepareAppliedFilters(ViewElement viewElement)
	{
	    BaseTransformation bt = this.getTransformationBean();
	    
	    // Only composites carry an AppliedFilters child, and only data view elements can feed the
	    // role provider factory; anything else is left untouched.
	    if (bt instanceof BaseCompositeTransformation && viewElement instanceof DataViewElement)
	    {
            BaseCompositeTransformation bct = (BaseCompositeTransformation) bt;
            AppliedFilters af = this.getAppliedFilters(bct);
            
            if (af != null)
            {        
                // create data item role provider for the applied filters
                DataItemRoleProvider dataItemRoleProvider = 
                    _dataItemRoleProviderFactory.newDataItemRoleProvider((DataViewElement) viewElement);

                af.setDataItemRoleProvider(dataItemRoleProvider);
            }
	    }
	}
	
    private boolean _exportTable2Excel = false;
	
	/**
	 * buildAndRegisterLabelRenderers
	 * Hook for subclasses; does nothing by default.
	 */
	protected void buildAndRegisterLabelRenderers() throws TransformationBeanCreationException
	{
		
	}
	    
    /**
     * setVisibleRows
     * 
     * Setup the table's visible row page size.
     */
    public void setVisibleRows(AbstractBaseTableView tableView)
    {
        ViewElement viewElement = this.getViewElement();
        if (viewElement instanceof Table && tableView != null)
        {
            Table romTable = (Table) viewElement;

            HtmlViewConfiguration viewConfig =
                (HtmlViewConfiguration) this.getReportSession().getViewConfiguration();

            // Enforce viewConfig limits, if set
            if (viewConfig != null && viewConfig.isMaxVisibleRowsDefined())
            {
                // A configured maximum always takes precedence over the table's own visible row
                // count, even when the table asks for fewer rows.
                tableView.setRowPageSize(viewConfig.getMaxVisibleRows());
            }
            else if (romTable.getVisibleRows() > 0)
            {
                // A value of zero or less on the table means no explicit page size, so the table
                // view keeps its existing default.
                tableView.setRowPageSize(romTable.getVisibleRows());
            }
        }        
    }

    /**
     * setVisibleColumns
     * 
     * Setup the table's visible column page size.
     */
    public void setVisibleColumns(AbstractBaseTableView tableView)
    {
        ViewElement viewElement = this.getViewElement();
        if (viewElement instanceof Table && tableView != null)
        {
            Table romTable = (Table) viewElement;
            
            HtmlViewConfiguration viewConfig =
                (HtmlViewConfiguration) this.getReportSession().getViewConfiguration();
            
            // Enforce viewConfig limits, if set
            if (viewConfig != null && viewConfig.isMaxVisibleColumnsDefined())
            {
                // Same precedence as for rows: a configured maximum wins over the table's visible
                // column count.
                tableView.setColumnPageSize(viewConfig.getMaxVisibleColumns());                
            }
            else if (romTable.getVisibleColumns() > 0)
            {
                tableView.setColumnPageSize(romTable.getVisibleColumns());
            }            
        }
    }
    
    /**
     * setInternalTableLabelRenderers
     * Sets renderers for the labels displayed inside the table, at the top
     * (titles) and at the bottom (footers). Both use MultiLabelRenderer.
     * 
     * @param context
     * @param tableView
     * @throws TransformationBeanCreationException
     */
    protected void setInternalTableLabelRenderers(final RenderingContextInterface context,  
    		final AbstractBaseTableView tableView)
    throws TransformationBeanCreationException
    {
        // Renderer for internal title rows (at top)
        final MultiLabelRenderer titleRenderer = 
            (MultiLabelRenderer) this.createInternalTitleRenderer(context);

        if (titleRenderer != null)
        {
            // Each renderer is given the table's style class prefix so its label rows get the same
            // CSS class names as the table itself.
            titleRenderer.setStyleClassPrefix(tableView.getStyleClassPrefix());
        }
        
        // Set even when null, which clears any title renderer from an earlier preparation of the
        // same table view.
        tableView.setTitleRenderer(titleRenderer);

        // Renderer for internal footer rows (at bottom)
        final MultiLabelRenderer footerRenderer = 
            (MultiLabelRenderer) this.createInternalFooterRenderer(context);
        
        if (footerRenderer != null)
        {
            footerRenderer.setStyleClassPrefix(tableView.getStyleClassPrefix());
        } 
        
        tableView.setFooterRenderer(footerRenderer);
    }

    /**
     * createTableLabel 
     * 
     * @throws TransformationBeanCreationException
     */
    protected void createTableLabel() throws TransformationBeanCreationException
    {
    	// Assumes the view element is a Table; any other element type throws ClassCastException
    	// here.
    	Table romTable = (Table) this.getViewElement();
    	// work with the component of the model
    	Caption labelCaption = romTable.getCaption();
    	// if there is a caption element
    	// create an adapter for it
    	if (labelCaption != null)
    	{
    		TableLabelTextAdapter labelAdapter = new TableLabelTextAdapter();

			labelAdapter.setReportDataModel(this.getReportDataModel());
			labelAdapter.prepareAdapter(labelCaption, this.getReportSession());

			// register the adapter with the table adapter
			this.setTableTitle(labelAdapter);
    	}
    	else
    	{
    		// Clearing the title keeps refreshStyles from refreshing an adapter for a caption that
    		// no longer exists.
    		this.setTableTitle(null);
    	}
    }
    
    public TableLabelTextAdapter getTableTitle()
    {
        return _tableTitle;
    }

    public void setTableTitle(TableLabelTextAdapter title)
    {
        _tableTitle = title;
    }
    
    static protected Map buildVariableMap(Context ctx)
    {
        Map variableMap = new HashMap();
        
        Set set = null;
        
        try
        {
            // A failure is reported as an unchecked exception carrying only a localized message,
            // so callers need no throws clause, but the original EvaluateException is not attached
            // as the cause.
            set = RuleEngine.extractVariables(ctx);
        }
        catch (EvaluateException ee)
        {
            throw new RuntimeException(RB.getStringResource("AbstractTableAdapter.buildVariableMap.EvaluateException.txt"));
        }
        
        for (Iterator iter = set.iterator(); iter.hasNext();)
        {
            Variable var = (Variable) iter.next();
            // Keyed by variable name; if two variables share a name, the one iterated later
            // replaces the earlier one.
            variableMap.put(var.getName(), var);
        }
        
        return variableMap;
    }
    
    @Override
    public void refreshStyles() throws TransformationBeanCreationException
    {
        super.refreshStyles();
        
        TableLabelTextAdapter tlta = this.getTableTitle();
        if (tlta != null)
        {
            // The title adapter is prepared separately in createTableLabel, so its styles are not
            // refreshed by the superclass and need refreshing here.
            tlta.refreshStyles();
        }
    }
    
    /** Invoke superclass prepareData method unless cancellation requested 
     * @throws DataException */
    @Override
	public void prepareData() throws DataException
    {
        // Check for cancellation before prepareData
        if (isCancelled(CancellationCheckpoint.CANCEL_TABLE_PREPDATA_RENDER))
            return;

        // Not cancelled so invoke superclass method
        super.prepareData();
    }
    
    /**
     * Set selected cancellation point and query cancellation manager.
     */
    private boolean isCancelled(CancellationCheckpoint cp)
    {
        // CURRENT is a static field shared by all adapters, so it records the checkpoint of
        // whichever table checked last, not necessarily this one.
        CancellationCheckpoint.CURRENT = cp;
        
        return this.getReportSession().getCancellation().isCancelled();        
    }
       
    /** Invoke superclass write method unless cancellation requested */
    @Override
	public void write(RenderingContextInterface context)
    throws ReportRenderException
    {
        // Initialize any applicable transformation beans with HTTP servlet
        // request
        BaseTransformation bt = this.getTransformationBean();
        if (bt != null)
        {
            // The request is attached before the cancellation check, so the bean holds the current
            // request even when writing is skipped. The cast assumes the HTML rendering context.
            bt.setRequest(((HtmlRenderingContext)context).getHttpServletRequest());
        }

        // Check for cancellation prior to write
        if (isCancelled(CancellationCheckpoint.CANCEL_TABLE_WRITE_RENDER))
            return;        
       
        // Not cancelled so invoke superclass method
        super.write(context);
    }

    /**
     * Find associated AppliedFilters component from composite
     */
    protected AppliedFilters getAppliedFilters(BaseCompositeTransformation composite)
    {
        AppliedFilters af = null;

        if (composite instanceof OLAPTableViewComposite)
        {
            // OLAP and relational composites register their filters under different component
            // names; a missing component yields null.
            af = (AppliedFilters) composite.getComponent("OLAPTABLEVIEW_APPLIEDFILTERS");
        }
        else
        {
            af = (AppliedFilters) composite.getComponent("TABLEVIEW_APPLIEDFILTERS");
        }
       
        return af;
    }
    
    /**
     * Apply styles from table element to AppliedFilters component
     */
    protected void applyAppliedFiltersStyles(BaseCompositeTransformation composite, Table table)
    {
        // Get display filters style and visible style property
        Style displayFilterStyle = StyleUtility.getDisplayFilterStyle(table);

        boolean displayFilterVisible = StyleUtility.isVisible(displayFilterStyle);       

        // Find AppliedFilters component
        AppliedFilters af = getAppliedFilters(composite);

        if (af != null)
        {
            // Set visibility from the display filter style
            af.setVisible(displayFilterVisible);
            
            if (displayFilterVisible)
            {
                af.setParentFiltersDisplayed(true);
                // This is a static flag, so setting it here affects every AppliedFilters instance,
                // not only this table's.
                AppliedFilters.IGNORE_ANCESTOR_STEP_FILTERS = true;
                af.setNoFilterTextDisplayed(true);
                af.setRelationalFilterTextTransform(new WRSAppliedFiltersTransform());
                // Zero is passed as the title display setting; its meaning is defined by
                // AppliedFilters.
                af.setTitleDisplayed(0);
                af.setUseUnfilteredMetadata(true);
                
                // Embedded HTML email output needs the filter style registered differently, so the
                // style manager is told which mode applies.
                boolean embeddedHtmlEmail = isEmbeddedHTMLEmail();
                // Register style mapper with appropriate style manager
                ReportSession rs = this.getReportSession();
                if (rs != null)
                {
                    StyleManager sm = rs.getStyleManager();
                    if (sm != null)
                    {
                        sm.registerAppliedFiltersStyle(table, af, embeddedHtmlEmail);
                    }
                }
            }        
        }
    }
    
    private boolean isEmbeddedHTMLEmail()
    {
        boolean embeddedHtmlEmail = false;
        ReportSession rs = this.getReportSession();
        if (rs != null)
        {
            ViewConfigurationInterface viewConfiguration = rs.getViewConfiguration();
            if (viewConfiguration instanceof HtmlViewConfiguration)
            {
                HtmlViewConfiguration vc = (HtmlViewConfiguration) viewConfiguration;
                // Any view configuration that is not an HtmlViewConfiguration is treated as not
                // embedded email.
                embeddedHtmlEmail = vc.isEmbeddedHtmlEmail();
            }
        }
        return embeddedHtmlEmail;
    }
    
    /**
     * By default, set action location to be on the right unless nested position and
     * nested align are set accordingly.
     */
    protected static ActionLocation createActionLocation(If ifElem)
    {
        ActionLocation loc = ActionLocation.RIGHT;
        
        // The nested position is read only when the nested align value is exactly "yes"; otherwise
        // the action stays on the right. Unknown positions also fall back to the right.
        if ("yes".equals(ifElem.getNestedElementAlign()))
        {
            String pos = ifElem.getNestedElementPosition();
            if ("left".equals(pos))
            {
            	loc = ActionLocation.LEFT;
            }
            else
            if ("replace".equals(pos))
            {
            	loc = ActionLocation.REPLACEMENT;
            }
        }

        return loc;
    }

    /**
     * extractFirstTextElement
     * Returns the text of the first string data inside the first span of the text,
     * or null if there is none.
     * @param text
     */
    public static String extractFirstTextElement(Text text)
    {
    	// The text must be non-null and its rich text element list must be non-null. Empty lists
    	// and non-Span or non-StringData first elements yield null.
    	String returnValue = null;
    	// get the content of the text
        List textList = text.getRichTextElements();
        if(textList.size() > 0)
        {
        	// get the first element of the content
        	Object richTextElement = textList.get(0);
        	if (richTextElement instanceof Span)
			{
        		Span span = (Span) richTextElement;
        		// get the first element of the span
        		List spanElements = span.getRichTextElements();
				if (spanElements.size() > 0)
				{
					richTextElement = spanElements.get(0);
					// it should be a stringdata
					if (richTextElement instanceof StringData)
					{
						StringData data = (StringData) richTextElement;
						returnValue = data.getText();
					}
				}
			}         
        }
    	
    	return returnValue;
    }
    
    private void setConditionModel(ConditionModelInterface conditionModel)
    {
        _conditionModel = conditionModel;
    }

    protected ConditionModelInterface getConditionModel()
    {
        return _conditionModel;
    }
    
    protected void addTargetsAndActionToRule(Rule rule, 
                                             TargetInterface[] targets, 
                                             ActionInterface action)
    {
        // Every target gets the same action instance, so a later change to the action affects all
        // of them.
        for (int targetIdx = 0; targetIdx < targets.length; targetIdx++)
        {
            rule.add(targets[targetIdx], action);
        }
    }
    
    /**
     * Maps the style properties into attributes of an inline style action.
     */
    protected StyleAction createInlineStyleActionForConditionHighlight(If ifElem)
    {
        // Create the style action.
        StyleAction action = new StyleAction();

        if (ifElem != null)
        {
            Style style = ifElem.getInlineStyle();
            
            // Assumes that a non-null If element always has an inline style; a null style throws
            // here.
            Properties props = style.toProperties(null);
    
            // For each CSS property that is supported
            for (Iterator it = props.keySet().iterator(); it.hasNext();)
            {
                String key = (String) it.next();

                if (StyleFactory.isSupported(key))
                {
                    String value = props.getProperty(key);
                    
                    // The text decoration key is compared ignoring case. A value of "none" is
                    // skipped so that it adds no decoration attribute to the action.
                    if (key.equalsIgnoreCase("textDecoration"))
                    {
                        // Do not set the text decoration action attribute if its value is 'none'.
                        if (value.equalsIgnoreCase("none"))
                        {
                            continue;
                        }
                    }
                    
                    // The CSS property name is mapped to the style action's attribute name before
                    // being stored, so the stored key differs from the property name.
                    key = StyleFactory.getStyleValue(key);
                
                    // Add the mapped style property value as an attribute to the
                    // style action
    
                    action.setActionAttribute(key, value);
                }
            }
        }

        return action;
    }

    /**
     * @param context
     * @return TableCellRenderer or <code>null</code> if no renderer is needed
     * @throws TransformationBeanCreationException
     */
    private TableCellRenderer createInternalFooterRenderer(final RenderingContextInterface context)
        throws TransformationBeanCreationException
    {
        final Table table = (Table) this.getViewElement();
        final List generatedTableLabels;
        {
            // get the list of multilabels registered for this table
            final List labels = table.getLabels();            
            
            try
            {
                // get list of multilabels that are positioned at the bottom
                generatedTableLabels = TableLabelGenerator.generatePositionBottomTableLabels(context, labels, this.getReportSession());
            }
            catch (final ReportRenderException e)
            {
                throw new TransformationBeanCreationException(e, e.getMessage());
            }
        }

        final TableCellRenderer internalTitlesRenderer;
        {
            // A missing or empty label list yields no renderer rather than an empty one, so the
            // table renders no footer rows.
            if (generatedTableLabels != null && !generatedTableLabels.isEmpty())
            {
                internalTitlesRenderer = new MultiLabelRenderer(generatedTableLabels);
            }
            else
            {
                internalTitlesRenderer = null;
            }
        }

        return internalTitlesRenderer;
    }

    /**
     * @param context
     * @return TableCellRenderer or <code>null</code> if no renderer is needed
     * @throws TransformationBeanCreationException
     */
    private TableCellRenderer createInternalTitleRenderer(final RenderingContextInterface context)
        throws TransformationBeanCreationException
    {

        final Table table = (Table) this.getViewElement();
        final List generatedTableLabels;
        {
            // get the list of multilabels registered for this table
            final List labels = table.getLabels();
            try
            {
                // get list of multilabels that are positioned at the top
                generatedTableLabels = 
                    TableLabelGenerator.generatePositionTopTableLabels(context, labels, this.getReportSession());
            }
            catch (final ReportRenderException e)
            {
                throw new TransformationBeanCreationException(e, e.getMessage());
            }
        }

        final TableCellRenderer internalTitlesRenderer;
        {
            // A missing or empty label list yields no renderer rather than an empty one, so the
            // table renders no title rows.
            if (generatedTableLabels != null && !generatedTableLabels.isEmpty())
            {
                internalTitlesRenderer = new MultiLabelRenderer(generatedTableLabels);
            }
            else
            {
                internalTitlesRenderer = null;
            }
        }

        return internalTitlesRenderer;
    }
    
    /**
     * Set the cell spacing for the table view
     * 
     * @param tableView
     */
    protected void setCellspacing(AbstractBaseTableView tableView)
    {
        Table romTable = (Table) this.getViewElement();
        
        // set cell spacing
        Object unit = romTable.getCellSpacing().getUnit();
        // Magnitude is taken in the spacing's own unit and rounded to whole pixels, so 2.5 becomes
        // 3 and 2.4 becomes 2; the unit itself is not converted.
        double spDouble = romTable.getCellSpacing().getMagnitude(unit);
        int spValue = (int) Math.round(spDouble);
        tableView.setCellSpacing(spValue);
    }
    
    /**
     * Whether this table requests dual items; false by default.
     */
    protected boolean isRequestDualItems() throws ReportRenderException
    {
        return false;
    }
    
    /**
     * Sets the current flattened by group page locators on the report data model.
     */
    public void setUpFlattenedByGroups()
    {
		SimplePageLocator[] simpleLocators = this.getFlattendByGroupPageLocators();
		if(simpleLocators != null && simpleLocators.length > 0)
		{
			ReportDataModelInterface rdm = this.getReportDataModel();
			if(rdm != null)
			{
			    rdm.setCurrentFlattenedByGroupPageLocators(simpleLocators);
			}
		}
    }
    
    /**
     * Creates and prepares a copy of this adapter for exporting the table to Excel.
     */
    public AbstractTableAdapter newExportToExcelInstance() throws Exception {
    	// A fresh adapter for the same view element; its data sources are copied below so the
    	// export reads the same data rather than building new providers.
    	AbstractTableAdapter adapter = (AbstractTableAdapter)this.getReportSession().getAdapterFactoryMapper().createAdapter(this.getViewElement());     	
    	adapter.setReportDataModel(this.getReportDataModel());
    	
    	// The subtype checks test this adapter, then cast the new one, assuming the factory
    	// returns the same subtype for the same element.
    	if(this instanceof MDEmbeddedTableAdapter)
    		((MDEmbeddedTableAdapter) adapter)._embeddedMDDataSet = ((MDEmbeddedTableAdapter) this)._embeddedMDDataSet;
    	
    	if(this instanceof MDTableAdapter)
    		((MDTableAdapter) adapter).setDataProviderFactory(((MDTableAdapter)this).getDataProviderFactory());
    	
    	if(this instanceof TableAdapter)
    		((TableAdapter) adapter).setDataProvider((RelationalDataProvider) ((TableAdapter)this).getDataProvider());
    	
        // set up the flattened by group page locators
    	this.setUpFlattenedByGroups();
        
    	// mark the adapter as an export instance (_exportTable2Excel)
        adapter.setExportTable2Excel(true);
        adapter.setViewElement(this.getViewElement());
        adapter.setReportSession(this.getReportSession());
        String id = adapter.getAdapterId();
        // adding prefix to indicate this is for export
        id = "export_"+id;
        adapter.setAdapterId(id);
        // prepare the adapter for preparing for data retrieval
        adapter.prepareAdapter(adapter.getViewElement(), adapter.getReportSession());
        // and retrieving the data
        adapter.prepareData();
        
    	return adapter;
    }
    
    /**
     * Removes an export instance from the adapter manager and cleans up its column header adapter.
     * @param adapter
     */
    public static void closeExportToExcelInstance(AbstractTableAdapter adapter) {
    	if(adapter == null) {
    		return;
    	}

    	// The session must be non-null here. A manager that is absent means nothing is registered,
    	// so there is nothing to clean up.
    	AdapterManager manager = adapter.getReportSession().getAdapterManager();

        if (manager == null) {
            return;
        }

        if(manager.getCurrentlyVisibleAdapters().contains(adapter)) {
        	manager.removeCurrentlyVisibleAdapter(adapter);
        }
        
        String adapterId = adapter.getAdapterId();
        // Removal uses the "export_"-prefixed id, so the on-screen adapter keeps its own
        // registration.
        manager.removeAdapterById(adapterId);
         
        if(adapter instanceof TableAdapter) {       	
        	((TableAdapter)adapter).cleanUpColumnHeaderAdapter();
        }
    }

	/**
	 * Getter
	 */
	protected boolean isExportTable2Excel() {
		return _exportTable2Excel;
	}
	
	/**
	 * Setter
	 * @param exportTable2Excel
	 */
	protected void setExportTable2Excel(boolean exportTable2Excel) {
		this._exportTable2Excel = exportTable2Excel;
	}
}
