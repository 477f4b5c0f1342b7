package com.ralnoro.report.render.view.html.adapters;

/**
 * An adapter whose bean takes the style class registered for its element's effective style.
 */
public abstract class AbstractDynamicTransformationBeanAdapter
extends AbstractTransformationBeanAdapter
{
	/**
	 * Gives the bean, set by the subclass first, its style class.
	 */
	protected void createTransformationBean() throws TransformationBeanCreationException
	{
		// Call only after the subclass has set the bean, because the style class goes on whatever
		// bean is current at that moment.
		refreshStyles();
	}

	public void refreshStyles() throws TransformationBeanCreationException
	{
		int index = _reportDataModel.getReportModel().getSectionIndex();
		// The section index is read from the report data model, so that model must be set before
		// the bean is built. The element's effective style decides the class.
		getTransformationBean().setStyleClass(getReportSession().getStyleManager()
				.registerStyleClassContentAutoName(getViewElement().getEffectiveStyle().toProperties(null), index));
	}
}
