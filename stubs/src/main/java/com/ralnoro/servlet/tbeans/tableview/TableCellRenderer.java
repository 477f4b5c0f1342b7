// Stand-in for the servlet transformation bean library: writes rows of a table view.
package com.ralnoro.servlet.tbeans.tableview;

import java.io.IOException;
import java.io.Writer;

public interface TableCellRenderer
{
	void write(Writer out, int columnCount) throws IOException;
}
