// Stand-in for the report model library: the layout of a view.
package com.ralnoro.report.models.layout;

import com.ralnoro.report.models.ReportElement;

public class LayoutElement extends ReportElement
{
}
