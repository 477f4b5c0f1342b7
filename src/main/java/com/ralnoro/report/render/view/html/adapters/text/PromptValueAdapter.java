/*
 * Shows a PromptValue view element as a Label: createTransformationBean installs the Label, and
 * prepareData resolves the prompt value in the session locale and puts it in the Label's text,
 * using an empty string when nothing resolves.
 */
package com.ralnoro.report.render.view.html.adapters.text;

import com.ralnoro.report.models.text.PromptValue;
import com.ralnoro.report.render.RendererLogger;
import com.ralnoro.report.render.models.DataException;
import com.ralnoro.report.render.util.PromptUtil;
import com.ralnoro.report.render.view.html.adapters.AbstractDynamicTransformationBeanAdapter;
import com.ralnoro.report.render.view.html.adapters.TransformationBeanCreationException;
import com.ralnoro.servlet.tbeans.html.Label;

public class PromptValueAdapter extends AbstractDynamicTransformationBeanAdapter {
    /**
     * Creates the Label transformation bean.
     *
     * @throws com.ralnoro.report.render.view.html.adapters.TransformationBeanCreationException
     *          thrown in parent classes
     */
    protected void createTransformationBean()
            throws TransformationBeanCreationException {
        RendererLogger.info("Entering createTransformationBean()", this.getClass()); //$NON-NLS-1$
        // The Label set here is what prepareData later casts the transformation bean to.
        setTransformationBean(new Label());
        super.createTransformationBean();		
        RendererLogger.info("Exiting createTransformationBean()", this.getClass()); //$NON-NLS-1$
    }

    public void prepareData() throws DataException {
        RendererLogger.info("Entering prepareData()", this.getClass()); //$NON-NLS-1$
        super.prepareData();

        // Errors from resolving the prompt or setting the text are wrapped in a DataException that
        // keeps the cause and adds a localized message.
        try {
            ((Label) getTransformationBean()).setText(getValue());
        } catch (Exception e) {
            throw new DataException(e, RB.getStringResource("PromptValueAdapter.prepareData.getValue.txt")); //$NON-NLS-1$
        }
        RendererLogger.info("Exiting prepareData()", this.getClass()); //$NON-NLS-1$
    }

    private String getValue() throws Exception {
		String promptValue = PromptUtil.getPromptValue(getPromptValue(),getReportSession().getLocale());
		// A null result becomes an empty string, so this method never hands a null text to the
		// Label in prepareData.
		if(promptValue == null) {
			promptValue = "";
		}
    	return promptValue;
    	
    }

    public PromptValue getPromptValue() {
        return (PromptValue) getViewElement();
    }
}
