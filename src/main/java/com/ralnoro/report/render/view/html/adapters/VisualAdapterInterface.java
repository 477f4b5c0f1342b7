/*
 * Contract for HTML adapters of view elements. prepareAdapter binds the element and session and
 * builds the rendering state, prepareData brings that state up to date, and initialize rebuilds it
 * from scratch. refreshStyles registers the style classes again, and the layout decorator links
 * the adapter to its grid cell.
 */
package com.ralnoro.report.render.view.html.adapters;

import com.ralnoro.report.models.ViewElement;
import com.ralnoro.report.render.models.DataException;
import com.ralnoro.report.render.models.ReportDataModelInterface;
import com.ralnoro.report.render.view.adapters.VisualComponentInterface;
import com.ralnoro.report.render.view.html.ReportSession;
import com.ralnoro.report.render.view.html.layout.GriddedLayoutDecorator;

/**
 * Renders one view element as HTML: prepared for its element and session, given its data, then
 * written.
 */
public interface VisualAdapterInterface extends VisualComponentInterface
{
	ViewElement getViewElement();

	ReportSession getReportSession();

	ReportDataModelInterface getReportDataModel();

	/**
	 * Must come before the other calls; in the base class it builds the transformation bean.
	 */
	void prepareAdapter(ViewElement viewElement, ReportSession session) throws TransformationBeanCreationException;

	void prepareData() throws DataException;

	/**
	 * In the base class this runs createTransformationBean again.
	 */
	void initialize() throws TransformationBeanCreationException;

	void refreshStyles() throws TransformationBeanCreationException;

	GriddedLayoutDecorator getLayoutDecorator();

	void setLayoutDecorator(GriddedLayoutDecorator layoutDecorator);
}
