/*
 * Shows a ReportValue view element as a Label: createTransformationBean installs the Label, and
 * prepareData resolves the report value reference with the session's locale and time zone and puts
 * the result in the Label's text.
 */
package com.ralnoro.report.render.view.html.adapters.text;

import com.ralnoro.report.models.ReportUtils;
import com.ralnoro.report.models.text.ReportValue;
import com.ralnoro.report.render.RendererLogger;
import com.ralnoro.report.render.models.DataException;
import com.ralnoro.report.render.view.html.adapters.AbstractDynamicTransformationBeanAdapter;
import com.ralnoro.report.render.view.html.adapters.TransformationBeanCreationException;
import com.ralnoro.servlet.tbeans.html.Label;

public class ReportValueAdapter extends AbstractDynamicTransformationBeanAdapter {
    /**
     * Creates the Label transformation bean.
     *
     * @throws com.ralnoro.report.render.view.html.adapters.TransformationBeanCreationException
     *          thrown in parent classes
     */
    protected void createTransformationBean()
            throws TransformationBeanCreationException {
        RendererLogger.info("Entering createTransformationBean()", this.getClass()); //$NON-NLS-1$
        // prepareData casts the transformation bean back to Label, so the bean set here must stay
        // a Label.
        setTransformationBean(new Label());
        super.createTransformationBean();
        RendererLogger.info("Exiting createTransformationBean()", this.getClass()); //$NON-NLS-1$
    }

    public void prepareData() throws DataException {
        RendererLogger.info("Entering prepareData()", this.getClass()); //$NON-NLS-1$
        super.prepareData();

        // Any exception from resolving the reference or setting the text is rethrown as a
        // DataException that keeps the cause and adds a localized message.
        try {
            ((Label) getTransformationBean()).setText(getValue());
        } catch (Exception e) {
            throw new DataException(e, RB.getStringResource("ReportValueAdapter.prepareData.getValue.txt")); //$NON-NLS-1$
        }
        RendererLogger.info("Exiting prepareData()", this.getClass()); //$NON-NLS-1$
    }

    private String getValue() throws Exception {
		String reportValue = 
			ReportUtils.resolveReportValueReference(getReportValue(), 
													getReportSession().getLocale(), 
													getReportSession().getTimeZone()); 
		// When the reference resolves to null, the label gets an empty string instead, so setText
		// never receives null from this method.
		if (reportValue == null) {
			reportValue = ""; 
		}
		
		return reportValue;
    }

    public ReportValue getReportValue() {
        return (ReportValue) getViewElement();
    }
}
