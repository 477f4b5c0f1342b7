/*
 * Shows an Expression view element as a Label: createTransformationBean installs the Label, and
 * prepareData then evaluates the expression against the report data model in the session locale
 * and puts the result in the Label's text.
 */
package com.ralnoro.report.render.view.html.adapters.text;

import com.ralnoro.report.models.text.Expression;
import com.ralnoro.report.render.RendererLogger;
import com.ralnoro.report.render.models.DataException;
import com.ralnoro.report.render.util.ExpressionUtil;
import com.ralnoro.report.render.view.html.adapters.AbstractDynamicTransformationBeanAdapter;
import com.ralnoro.report.render.view.html.adapters.TransformationBeanCreationException;
import com.ralnoro.servlet.tbeans.html.Label;

public class ExpressionAdapter extends AbstractDynamicTransformationBeanAdapter {
    /**
     * Creates the Label transformation bean.
     *
     * @throws com.ralnoro.report.render.view.html.adapters.TransformationBeanCreationException
     *          thrown in parent classes
     */
    protected void createTransformationBean()
            throws TransformationBeanCreationException {
        RendererLogger.info("Entering createTransformationBean()", this.getClass()); //$NON-NLS-1$
        // prepareData later casts the transformation bean to Label, so that cast relies on the
        // bean set here.
        setTransformationBean(new Label());
        super.createTransformationBean();
        RendererLogger.info("Exiting createTransformationBean()", this.getClass()); //$NON-NLS-1$
    }

    public void prepareData() throws DataException {
        RendererLogger.info("Entering prepareData()", this.getClass()); //$NON-NLS-1$
        super.prepareData();

        // Any failure in evaluating or setting the text, checked or unchecked, is rethrown as a
        // DataException that carries the original cause and a localized message.
        try {
            ((Label) getTransformationBean()).setText(getValue());
        } catch (Exception e) {
            throw new DataException(e, RB.getStringResource("ExpressionAdapter.prepareData.getValue.txt")); //$NON-NLS-1$
        }
        RendererLogger.info("Exiting prepareData()", this.getClass()); //$NON-NLS-1$
    }

    private String getValue() throws Exception {
        // The evaluated string is passed to the Label as it comes back.
        return ExpressionUtil.getValue(getExpression(), _reportDataModel,
                getReportSession().getLocale());
    }

    public Expression getExpression() {
        return (Expression) getViewElement();
    }
}
