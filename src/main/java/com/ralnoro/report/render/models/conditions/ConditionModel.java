/*
 * Keeps one ConditionModel for each report in a static weak map, and in each model a copy of each
 * element's conditions. The first getConditions for an element reads them from the element, and
 * update reads them again.
 */
package com.ralnoro.report.render.models.conditions;

import com.ralnoro.report.models.DataViewElement;
import com.ralnoro.report.models.Report;
import com.ralnoro.report.models.ViewElement;
import com.ralnoro.report.render.ReportRenderException;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * The conditions of each element, read from the element when first asked and again on update;
 * one model per report.
 */
public class ConditionModel
implements ConditionModelInterface
{
	/**
	 * The keys are weak, so a report's model is dropped once nothing else refers to the report.
	 */
	private static final Map	_models		= new WeakHashMap();

	/**
	 * Holds copies, so changes made to an element's conditions afterwards are not seen until
	 * update is called.
	 */
	private final Map			_conditions	= new WeakHashMap();

	public static synchronized ConditionModelInterface create(Report report) throws ReportRenderException
	{
		ConditionModelInterface model = (ConditionModelInterface) _models.get(report);
		if (model == null)
		{
			model = new ConditionModel();
			_models.put(report, model);
		}
		return model;
	}

	public void update(ViewElement viewElement) throws ReportRenderException
	{
		read(viewElement);
	}

	public List getConditions(ViewElement viewElement)
	{
		if (!_conditions.containsKey(viewElement))
			read(viewElement);
		// A value is always present at this point, because read stores one for every element.
		return (List) _conditions.get(viewElement);
	}

	private void read(ViewElement viewElement)
	{
		// An element that is not a DataViewElement gets the shared, immutable empty list.
		_conditions.put(viewElement, viewElement instanceof DataViewElement ? new ArrayList(((DataViewElement) viewElement).getConditions())
				: Collections.EMPTY_LIST);
	}
}
