/*
 * Lays out visual element adapters on a grid and writes them as nested HTML tables.
 * sortElementsInSequence must run first. It orders the adapters, attaches to each a
 * GriddedLayoutDecorator carrying its column width and row height, and lets an ElementGridSorter
 * produce _elementsInSequence, which can also hold line breaks, empty cells and gutters.
 * applyStyles then registers style classes for every cell and for the outer and inner tables.
 * write emits the rows between writeStart and writeEnd.
 */
package com.ralnoro.report.render.view.html.layout;

import com.ralnoro.report.models.Style;
import com.ralnoro.report.models.ViewElement;
import com.ralnoro.report.models.VisualElement;
import com.ralnoro.report.models.layout.Distance;
import com.ralnoro.report.models.layout.GriddedConstraint;
import com.ralnoro.report.models.layout.GriddedLayout;
import com.ralnoro.report.models.layout.LayoutElement;
import com.ralnoro.report.render.ImageHandler;
import com.ralnoro.report.render.RendererLogger;
import com.ralnoro.report.render.ReportRenderException;
import com.ralnoro.report.render.layout.GriddedLayoutHelper;
import com.ralnoro.report.render.view.RenderingContextInterface;
import com.ralnoro.report.render.view.adapters.VisualComponentInterface;
import com.ralnoro.report.render.view.html.adapters.VisualAdapterInterface;

import java.io.IOException;
import java.io.Writer;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Properties;

public class GriddedLayoutDecoratorProvider
extends AbstractLayoutDecoratorProvider
{
	/**
	 * When true, writeStart adds border="1px" to the outer table.
	 */
	private boolean			_borderOn				= false;
	/**
	 * Class of the inner table, registered by applyStyles, which therefore has to run before
	 * writeStart.
	 */
	private String			_noPaddingTableStyleClass	= null;
	private final ImageHandler	_imageHandler;

	public GriddedLayoutDecoratorProvider(List elements, LayoutElement layoutElement, ImageHandler imageHandler)
	{
		super(elements, layoutElement);
		_imageHandler = imageHandler;
	}

	public void sortElementsInSequence()
	{
		// The layout element must be a GriddedLayout, otherwise this cast throws
		// ClassCastException.
		GriddedLayout griddedLayout = (GriddedLayout) this._layoutElement;
		GriddedColumnMap gcMap = new GriddedColumnMap(griddedLayout.getGriddedColumnList());
		GriddedRowMap grMap = new GriddedRowMap(griddedLayout.getGriddedRowList());
		// Elements with valid constraints come first, then those with invalid
		// constraints, then those without constraints
		this._elements = sortElementsByValidConstraints ();
				
		// Gathered after the reordering, so entries line up with _elements; elements without a
		// constraint contribute null.
		List constraints = fetchConstraints(this._elements);
		GriddedLayoutHelper layoutHelper = new GriddedLayoutHelper(griddedLayout, constraints);
		ElementGridSorterInterface elementGridSorter = new ElementGridSorter(layoutHelper,_imageHandler);
		for (Iterator it = this._elements.iterator(); it.hasNext();)
		{
			VisualAdapterInterface elementAdapter = (VisualAdapterInterface) it.next();
			VisualElement viewElement = (VisualElement) elementAdapter.getViewElement();
			// An element without a GriddedConstraint takes row and column -1, as the sorting
			// above treats it.
			GriddedConstraint gridConstraint = (GriddedConstraint) viewElement.getConstraint(); 
			if (RendererLogger.isDebugEnabled())
				RendererLogger.debug("\nViewElement : \"" + viewElement + "\", LayoutConstraint : \"" + gridConstraint + "\"",getClass());

			// A decorator is attached even when the constraint is null, because applyStyles and
			// write later read it from every adapter.
			GriddedLayoutDecorator layoutDecorator = new GriddedLayoutDecorator(gridConstraint);
			elementAdapter.setLayoutDecorator(layoutDecorator);
			
			// An element with no constraint uses index -1, and the maps decide whether that index
			// has a size.
			int gridColumn = gridConstraint == null ? -1 : gridConstraint.getColumn();			
			
			if (gcMap.hasConstraint(gridColumn) )
			{
				Distance width = gcMap.getSize(gridColumn);
				String fillDirection = gridConstraint.getFill();
				// A non-positive width on a horizontally filling element becomes a weight of one.
				// For example, a width of 0 with fill "horizontal" yields "1 wt". Any other width,
				// including null, is set unchanged.
				if (width != null && width.getMagnitude() <= 0 && fillDirection.equals("horizontal"))
				{
					width = new Distance ("1 wt");
					layoutDecorator.setWidth(width);
				}
				else			
					layoutDecorator.setWidth(width);
			}
			
			int gridRow = gridConstraint == null ? -1 : gridConstraint.getRow();
			
			if (grMap.hasConstraint(gridRow)) 
			{
				Distance height = grMap.getSize(gridRow);
				layoutDecorator.setHeight(height);
			}
						
			// The sorter only collects placements here; the final order, which write walks, comes
			// from sortElements below.
			elementGridSorter.setElement(gridRow,gridColumn,elementAdapter,layoutDecorator);						
		}
		elementGridSorter.sortElements();
		this._elementsInSequence = elementGridSorter.getSortedElements();
	}

	/**
	 * Returns one entry per adapter in list order, null where the element has no constraint.
	 */
	private List fetchConstraints(List adapters)
	{
		List constraints = new ArrayList();
		for (Iterator it = adapters.iterator(); it.hasNext();)
		{
			VisualAdapterInterface elementAdapter = (VisualAdapterInterface) it.next();
			VisualElement viewElement = (VisualElement) elementAdapter.getViewElement();
			constraints.add(viewElement.getConstraint());
		}
		return constraints;
	}
	
	/**
	 * A stable three-way split: input order is kept within each group. For example, A valid, B
	 * unconstrained, C invalid, D valid gives A, D, C, B. A constraint counts as constraintless
	 * only when both row and column are -1.
	 */
	private List sortElementsByValidConstraints() 
	{
		List sortedList = new LinkedList();		
		List invalidElements = new LinkedList();
		List constraintlessElements = new LinkedList();
		
		for (Iterator iter = this._elements.iterator(); iter.hasNext();)
		{
			VisualAdapterInterface elementAdapter = (VisualAdapterInterface) iter.next();
			VisualElement viewElement = (VisualElement) elementAdapter.getViewElement();
			GriddedConstraint gridConstraint = (GriddedConstraint) viewElement.getConstraint();
			
			if ( gridConstraint == null || (gridConstraint.getRow() == -1 && gridConstraint.getColumn() == -1) )
			{
				constraintlessElements.add(elementAdapter);
			}			
			else if (isValidConstraint (gridConstraint))
				sortedList.add(elementAdapter);
			else
				invalidElements.add(elementAdapter);
		}
		sortedList.addAll(invalidElements);
		sortedList.addAll(constraintlessElements);
		return sortedList;  // valid, then invalid, then constraintless elements
	}
	
	/**
	 * A negative row count in rowMajor order leaves rows unbounded, so only the column is checked,
	 * and columnMajor does the same for columns. For example, rowMajor with rows -1 and columns 3
	 * rejects column 4 but accepts row 50.
	 */
	private boolean isValidConstraint (GriddedConstraint gridConstraint) 
	{
		// Determines if the constraint lies within the rows and columns of the layout
		boolean validConstraint = true;
		GriddedLayout layout = (GriddedLayout)this._layoutElement;
		int maxRows = layout.getRows();
		int maxColumns = layout.getColumns();
		String order = layout.getOrder();
		
		if ("rowMajor".equals(order) && maxRows < 0)
		{
			if (gridConstraint.getColumn () > maxColumns)	// shift to invalid
				validConstraint = false;
		}
		else if ("columnMajor".equals(order) && maxColumns < 0)
		{
			if (gridConstraint.getRow() > maxRows)
				validConstraint = false;
		}
		else 
		{
			// check both
			if (gridConstraint.getRow() > maxRows || gridConstraint.getColumn() > maxColumns )
				validConstraint = false;
		}
		return validConstraint;
	}

	public void applyStyles(int currentIndex)
	{
		for (Iterator iterator = this._elementsInSequence.iterator(); iterator.hasNext();)
		{
			Object object = iterator.next();
			if (object instanceof LayoutCellInterface)
			{
				LayoutCellInterface layoutCell = (LayoutCellInterface) object;
				layoutCell.applyStyles(getStyleManager(), currentIndex);
			}
			else if (object instanceof VisualAdapterInterface)
			{
				VisualAdapterInterface elementAdapter = (VisualAdapterInterface) object;
				// Every adapter in the sequence got a decorator in sortElementsInSequence, so this
				// is non-null once sorting has run.
				GriddedLayoutDecorator griddedLayoutDecorator = elementAdapter.getLayoutDecorator();
				griddedLayoutDecorator.applyStyles(getStyleManager(), currentIndex);
			}
		}
		// The layout element's parent must be a ViewElement; its bottom padding is moved onto the
		// outer table.
		ViewElement scopeElement = (ViewElement) this._layoutElement.getParent();
		Style style = scopeElement.getEffectiveStyle();
		Properties properties = new Properties();
		String value = style.getEffectiveStylePropertyValue("paddingBottom");
		// if the padding is defined then we need to tranfer it
		// to the gridded layout part.
		if (value != null)
		{
			properties.setProperty("paddingBottom", value);
		}
		// Width is forced to 100% except in embedded HTML email whose style already sets a width,
		// which is kept.
		if (!isEmbeddedHtmlEmail() || (style.getProperty("width") == null))
		{
			properties.setProperty("width", "100%");
		}

		setStyleClass(getStyleManager().registerStyleClassContentAutoName(properties, currentIndex));

		// The inner table gets width only, so the padding applies once, on the outer table.
		properties = new Properties();

		properties.setProperty("width", "100%");

		_noPaddingTableStyleClass = getStyleManager().registerStyleClassContentAutoName(properties, currentIndex);
	}

	public void setBorder(boolean turnOnBorder)
	{
		_borderOn = turnOnBorder;
	}

	public boolean isBorderOn()
	{
		return _borderOn;
	}

	/**
	 * Opens an outer table and a single cell holding the inner table that write fills with rows;
	 * writeEnd closes both, so the two calls must be paired.
	 */
	public void writeStart(Writer out) throws ReportRenderException
	{
		super.writeStart(out);

		StringBuffer outputBuffer = new StringBuffer();

		outputBuffer.append("<table cellspacing=\"0\" cellpadding=\"0\" class=\"");

		outputBuffer.append(getStyleClass());

		outputBuffer.append("\"");

		if (_borderOn)
		{
			outputBuffer.append(" border=\"1px\"");
		}

		outputBuffer.append(">\n");

		outputBuffer.append("<tr><td><table cellspacing=\"0\" cellpadding=\"0\" class=\"");

		outputBuffer.append(_noPaddingTableStyleClass);

		outputBuffer.append("\">\n");

		try
		{

			out.write(outputBuffer.toString());

		}
		catch (IOException e)
		{
			throw new ReportRenderException(e, RB.getStringResource("GriddedLayoutDecoratorProvider.writeStart.IO.txt")); 
		}

	}

	public void writeEnd(Writer out) throws ReportRenderException
	{

		try
		{

			out.write("</table>\n");

			out.write("</td></tr></table>\n");

		}
		catch (IOException e)
		{
			throw new ReportRenderException(e, RB.getStringResource("GriddedLayoutDecoratorProvider.writeEnd.IO.txt"));
		}

	}

	public void write(RenderingContextInterface context) throws ReportRenderException
	{
		// Nothing is written before sortElementsInSequence has produced a sequence.
		if (this._elementsInSequence == null)
			return;

		Writer out = context.getWriter();

		writeStart(out);

		// One-based position in the sequence, not a row number; it picks the first and last
		// entries.
		int newRowCount = 1;

		try
		{
			for (Iterator iterator = this._elementsInSequence.iterator(); iterator.hasNext();)
			{
				Object object = iterator.next();
				VisualAdapterInterface elementAdapter = null;
				GriddedLayoutDecorator griddedLayoutDecorator = null;

				if (newRowCount == 1)
				{
					out.write("<tr>\n");
				}

				// A line break closes the current row and opens the next unless it is the last
				// entry. For example, A, LineBreak, B writes <tr>A</tr><tr>B</tr>.
				if (object instanceof LineBreak && newRowCount != this._elementsInSequence.size())
				{
					out.write("</tr>\n<tr>\n");
				}

				if (object instanceof VisualAdapterInterface)
				{
					elementAdapter = (VisualAdapterInterface) object;
					griddedLayoutDecorator = elementAdapter.getLayoutDecorator();
					griddedLayoutDecorator.write(context);
				}
				else if (object instanceof EmptyGridCell)
				{
					// Gutters are always written; other empty cells are dropped in embedded HTML
					// email.
					if (object instanceof Gutter) // always render a gutter
						((Gutter) object).write(context);
					else if (isEmbeddedHtmlEmail() == false)
					{
						((EmptyGridCell) object).write(context);
					}					
				}
				else if (object instanceof VisualComponentInterface)
				{
					((VisualComponentInterface) object).write(context);
				}

				// Closes the final row. An empty sequence writes no <tr> at all, only the table
				// tags.
				if (newRowCount == this._elementsInSequence.size())
				{
					out.write("</tr>\n");
				}

				newRowCount++;
			}

		}
		catch (IOException e)
		{
			throw new ReportRenderException(e, RB.getStringResource("GriddedLayoutDecoratorProvider.write.IO.txt"));
		}

		// Not reached when writing fails, since the IOException is rethrown above.
		writeEnd(out);
	}

}
