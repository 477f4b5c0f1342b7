// Stand-in for the servlet transformation bean library: the composite of a multidimensional table.
package com.ralnoro.servlet.tbeans.olaptableview.html;

import com.ralnoro.servlet.tbeans.BaseCompositeTransformation;

public class OLAPTableViewComposite extends BaseCompositeTransformation
{
	private static final long serialVersionUID = 1L;
}
