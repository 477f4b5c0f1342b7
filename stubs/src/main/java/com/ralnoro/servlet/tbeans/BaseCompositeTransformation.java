// Stand-in for the servlet transformation bean library: named beans, written in the order added.
package com.ralnoro.servlet.tbeans;

import java.io.IOException;
import java.io.Writer;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

public class BaseCompositeTransformation extends BaseTransformation
{
	private static final long serialVersionUID = 1L;

	private final Map _components = new LinkedHashMap();

	public void addComponent(String name, BaseTransformation component)
	{
		_components.put(name, component);
	}

	public BaseTransformation getComponent(String name)
	{
		return (BaseTransformation) _components.get(name);
	}

	public void write(Writer out) throws IOException
	{
		for (Iterator it = _components.values().iterator(); it.hasNext();)
		{
			((BaseTransformation) it.next()).write(out);
		}
	}
}
