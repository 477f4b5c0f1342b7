/*
 * Gives access to the conditions of a report's elements.
 */
package com.ralnoro.report.render.models.conditions;

import com.ralnoro.report.models.ViewElement;
import com.ralnoro.report.render.ReportRenderException;

import java.util.List;

/**
 * The conditions (If) of a report's elements.
 */
public interface ConditionModelInterface
{
	void update(ViewElement viewElement) throws ReportRenderException;

	/**
	 * Returns the conditions as last read for this element.
	 */
	List getConditions(ViewElement viewElement);
}
