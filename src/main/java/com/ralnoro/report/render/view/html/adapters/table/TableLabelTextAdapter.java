/*
 * Adapter for a table's caption. It builds a Label holding the caption's first text element, then
 * lets the superclass register the style class.
 */
package com.ralnoro.report.render.view.html.adapters.table;

import com.ralnoro.report.models.text.Text;
import com.ralnoro.report.render.view.html.adapters.AbstractDynamicTransformationBeanAdapter;
import com.ralnoro.report.render.view.html.adapters.TransformationBeanCreationException;
import com.ralnoro.servlet.tbeans.html.Label;

/**
 * The adapter of a table's caption: a Label with the caption's text.
 */
public class TableLabelTextAdapter
extends AbstractDynamicTransformationBeanAdapter
{
	/**
	 * The bean must be set before the super call, because the superclass puts the style class on
	 * that bean.
	 */
	protected void createTransformationBean() throws TransformationBeanCreationException
	{
		Label label = new Label();
		// The view element must be a Text.
		label.setText(AbstractTableAdapter.extractFirstTextElement((Text) getViewElement()));
		setTransformationBean(label);
		super.createTransformationBean();
	}
}
