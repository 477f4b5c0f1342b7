package com.ralnoro.report.render.view.html.hints;

import com.ralnoro.report.models.ByGroupSection;
import com.ralnoro.report.models.ReportElement;
import com.ralnoro.report.models.View;
import com.ralnoro.report.models.ViewElement;
import com.ralnoro.report.models.graph.Graph;
import com.ralnoro.report.render.RendererLogger;
import com.ralnoro.report.render.ReportRenderException;
import com.ralnoro.report.render.style.StyleUtility;
import com.ralnoro.report.render.util.ConditionUtils;
import com.ralnoro.report.render.util.GraphUtil;
import com.ralnoro.report.render.view.html.ReportSession;
import com.ralnoro.report.render.view.html.adapters.AbstractTransformationBeanAdapter;
import com.ralnoro.report.render.view.html.adapters.ViewAdapter;
import com.ralnoro.report.render.view.html.adapters.VisualAdapterInterface;
import com.ralnoro.report.render.view.html.adapters.graph.GraphAdapter;
import com.ralnoro.report.render.view.html.adapters.graph.GraphAdapterProxy;
import com.ralnoro.report.render.view.html.adapters.graph.OLAPGraphAdapter;

import java.text.MessageFormat;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * This class is involved in processing report hints in order to determine to what extent adapters need to be refreshed as indicated by
 * various hint change types
 * 
 */
public class DefaultHintHandler
implements HintHandler
{

	private final static String	REPORT_HINTS_PROPERTY_NAME	= "com.ralnoro.report.render.html.reportHints";

	/**
	 * Upper bound on parent steps in unableToProcessStructureChangeHint, so a parent chain that
	 * loops back on itself cannot hang the walk.
	 */
	private final static int		INFINITE_ROM_LOOP_COUNTER_CHECK	= 1000;


	private final VisualAdapterInterface _adapter;


	public DefaultHintHandler(VisualAdapterInterface adapter)
	{
		_adapter = adapter;
	}

	private void clearStyles()
	{
		if (_adapter instanceof ViewAdapter)
			StyleUtility.clearCacheAndSetUsageToUseCachedStyles(_adapter.getViewElement().getSASReport());
		else
			StyleUtility.clearStyleCacheForReportElementTreeRecursively(_adapter.getViewElement());
	}

	public void processHints() throws ReportRenderException, HintsNotProcessedException
	{
		try
		{
			// If the system property com.ralnoro.report.render.html.reportHints is set to disabled,
			// no hints are processed
			checkDisableHintsOverride();
		}
		catch (HintsNotProcessedException e)
		{
			// A disabled override silently skips all hint processing, and the cache map is left
			// untouched.
			return;
		}

		ReportSession reportSession = this._adapter.getReportSession();

		ViewElement viewElement = this._adapter.getViewElement();
		
		if (this._adapter instanceof AbstractTransformationBeanAdapter)
		{
			((AbstractTransformationBeanAdapter)this._adapter).flushActionProviderActions();
		}

		Map cacheMap = reportSession.getViewElementCacheMap();
		
		// The element is marked cacheable before any hint is looked at, so an early return below
		// leaves caching on.
		cacheMap.put(viewElement, true);		
				

		ReportHintsInterface reportHints = reportSession.getReportHints();

		if (reportHints == null)
		{
			String msg = "No report hints object has been set";

			RendererLogger.info(msg, getClass());
			return;
		}

		if (this._adapter instanceof AbstractTransformationBeanAdapter)
		{
			reportHints.processAdapter((AbstractTransformationBeanAdapter) this._adapter);
		}

		ReportElementChangeHintInterface changeHint = reportHints.getChangeHint(viewElement);

		// With no change hint, nothing is reinitialized and the hint is not marked processed.
		if (changeHint == null)
			return;

		// We track if the adapter needs to be reinitialized

		boolean reInitializationNeeded = false;
			
		boolean useCache = true;  // caching is on by default
		
		// Only non-OLAP proxied graphs recheck cache use; data-value or highlighting changes turn
		// it off.
		if ((viewElement instanceof Graph) && this._adapter instanceof GraphAdapterProxy)
		{
			VisualAdapterInterface delegateAdapter = ((GraphAdapterProxy) this._adapter).getDelegateAdapter();
			
			// OLAP graphs keep using the cache
			if (!(delegateAdapter instanceof OLAPGraphAdapter)) 				
				useCache = isGraphUseCache (reportSession,(Graph)viewElement);
		}
		
		if (changeHint.hasLayoutChanged())
			reInitializationNeeded |= processLayoutChangeHint();

		if (changeHint.hasPresentationRuleChanged())
		{
			// We need to recreate the dataset in this case
			useCache = false;

			reInitializationNeeded |= processPresentationRuleHint();
		}
		
		// Written before the structure and query steps, because a query refresh below must be able
		// to override it with false.
		cacheMap.put(viewElement, new Boolean(useCache));
		

		// This may throw HintsNotProcessedException, which leaves the change hint unprocessed and
		// skips reinitialization.
		if (changeHint.hasStructureChanged())
			reInitializationNeeded |= processStructureChangedHint();

		if (changeHint.isQueryRefreshNeeded())
		{
			cacheMap.put(viewElement, new Boolean(false));
			reInitializationNeeded |= processRefreshQueryHint();
		}

		// Styles are cleared on reinitialization even without a style change, so the rebuilt
		// adapter does not pick up stale cached styles.
		if (reInitializationNeeded || changeHint.hasStyleChanged())
		{
			// clear styles
			clearStyles();

		}

		// Style-only path: the adapter keeps its state and only refreshes styles; for a View, the
		// cache flag of every visible graph is recomputed.
		if (!reInitializationNeeded && changeHint.hasStyleChanged())
		{
			logHint("STYLE_CHANGE");
			
			if (viewElement instanceof View)
			{
				List visibleAdapters = reportSession.getAdapterManager().getCurrentlyVisibleAdapters();

				// find any graphs and update cache
				Iterator iter = visibleAdapters.iterator();
				Object adapter;

				while (iter.hasNext())
				{
					adapter = iter.next();				
		            if ((adapter instanceof GraphAdapter))
					{
		            	Graph graph = (Graph) ((GraphAdapter) adapter).getCoreGraphAdapter().getViewElement();
		            	
		            	useCache = isGraphUseCache (reportSession,graph);
		            	
		            	cacheMap.put(graph, new Boolean(useCache));
					}	                
				}				
			}
			

			this._adapter.refreshStyles();
		}

		if (reInitializationNeeded)
		{
			if (this._adapter instanceof AbstractTransformationBeanAdapter)
			{
				((AbstractTransformationBeanAdapter)this._adapter).deregisterTransformationBeanFromActionProvider();
			}
			this._adapter.initialize();
		}		

		// Reached only when no step above threw.
		changeHint.setProcessed();
	}

	/**
	 * Returns false when the graph has conditions, or when its show-data-value flag differs from
	 * the value stored in the session. A graph with no stored value counts as unchanged.
	 */
	private boolean isGraphUseCache(ReportSession reportSession, Graph graph)
	{
		boolean showDataValueChanged = false;
		boolean condHiLitOn = false;
		
		Map showDataValueMap = reportSession.getShowDataValueMap();
		
		boolean newShowDataValue = GraphUtil.isShowDataValue(graph);
		if ((showDataValueMap.get(graph)!=null) && (newShowDataValue != ((Boolean) showDataValueMap.get(graph)).booleanValue()))                
		{
			showDataValueChanged = true;
		}
		
		condHiLitOn = ConditionUtils.hasConditions(graph);
		
		if (condHiLitOn || showDataValueChanged)
			return false;
		else
			return true;
	}

	public boolean processLayoutChangeHint() throws ReportRenderException
	{
		logHint("LAYOUT_CHANGE");
		// We do need to reinitialize the adapter.

		return true;
	}

	public boolean processPresentationRuleHint() throws ReportRenderException
	{
		logHint("PRESENTATION_RULE_CHANGE");
		if (this._adapter.getReportDataModel() != null)
			this._adapter.getReportDataModel().getReportModel().getConditionModel().update(this._adapter.getViewElement());

		// We do need to reinitialize the adapter.

		return true;
	}

	public boolean processStructureChangedHint() throws ReportRenderException, HintsNotProcessedException
	{
		logHint("STRUCTURE_CHANGE");
		// We do need to reinitialize the adapter, unless the hint cannot be processed
		if (unableToProcessStructureChangeHint())
		{
			String msg = RB.getStringResource("DefaultHintHandler.unableToProcessStructureChangeHint.txt");

			RendererLogger.info(msg, getClass());

			throw new HintsNotProcessedException(msg);
		}

		return true;
	}

	/**
	 * Hint processing can be stopped if the node or one of its ancestors is a by group whose break attribute is "no".
	 * 
	 * @return true if such a by group is found
	 */
	public boolean unableToProcessStructureChangeHint()
	{
		boolean result = false;
		int emergencyExitCounter = 0;

		if (this._adapter != null)
		{
			ReportElement reportElement = this._adapter.getViewElement();
			while ((reportElement != null) && (emergencyExitCounter < INFINITE_ROM_LOOP_COUNTER_CHECK))
			{
				if (reportElement instanceof ByGroupSection)
				{
					String breakType = ((ByGroupSection) reportElement).getBreak();
					if ("no".equals(breakType))
					{
						result = true;
					}
				}

				reportElement = reportElement.getParent();
				emergencyExitCounter++;
			}
		}
		return result;
	}

	public boolean processRefreshQueryHint() throws ReportRenderException
	{
		logHint("QUERY_CHANGE");
		// We do need to reinitialize the adapter
		return true;
	}

	/**
	 * If the system property com.ralnoro.report.render.html.reportHints is set to disabled (all in lower case) then all processing of hints will be
	 * bypassed.
	 * 
	 * @throws HintsNotProcessedException
	 *                 if system property is set to disabled
	 */
	private void checkDisableHintsOverride() throws HintsNotProcessedException
	{
		String hintsProperty = System.getProperty(REPORT_HINTS_PROPERTY_NAME);
		if ("disabled".equals(hintsProperty))
		{
			String disabledMessage = MessageFormat.format(RB.getStringResource("DefaultHintHandler.checkDisableHintsOverride.fmt.txt"), new String[]
			{ REPORT_HINTS_PROPERTY_NAME });

			RendererLogger.info(disabledMessage, getClass());
		
			throw new HintsNotProcessedException(disabledMessage);
		}
	}

	private void logHint(String hintType)
	{

		String hintMessage = hintMessage(hintType);
		RendererLogger.info(hintMessage, getClass());
	}

	protected String hintMessage(String hintType)
	{
		return "\nREPORT ELEMENT CHANGE RECEIVED -->\n\t[changeType = " + hintType + "]\n" + "\t[ElementType = " + this._adapter.getViewElement().getClass() + "\n" + "\t[elementName = " + this._adapter.getViewElement().getName();
	}

	/**
	 * Return the current adapter
	 * 
	 * @return - VisualAdapterInterface
	 */
	protected VisualAdapterInterface getAdapter()
	{
		return this._adapter;
	}

}
