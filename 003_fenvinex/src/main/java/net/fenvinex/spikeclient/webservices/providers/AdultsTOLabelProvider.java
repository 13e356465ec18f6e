/*
 * Displays SimplePersonTO rows as first names plus last name in a table's first column, drawn dark
 * gray and bold, with other columns empty and no images. getText builds the same full name but
 * falls back to the LabelProvider default for other objects.
 */
package net.fenvinex.spikeclient.webservices.providers;

import net.fenvinex.spike.spikeclient.jaxws.SimplePersonTO;

import org.eclipse.jface.resource.JFaceResources;
import org.eclipse.jface.viewers.ITableColorProvider;
import org.eclipse.jface.viewers.ITableFontProvider;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.Display;

public class AdultsTOLabelProvider
		extends
		LabelProvider
		implements
		ITableLabelProvider,
		ITableColorProvider,
		ITableFontProvider
{

	@Override
	public Image getColumnImage(Object element, int columnIndex)
	{

		return null;

	}

	@Override
	public String getText(Object element)
	{

		// Non-persons and null go to LabelProvider.getText, which yields toString, or an empty
		// string for null.
		if (element != null && element instanceof SimplePersonTO)
		{

			// Null parts are concatenated as the word null: first names Ann with a null last name
			// give Ann null.
			return ((SimplePersonTO) element).getFirstNames() + " " + ((SimplePersonTO) element).getLastName();

		}
		else
		{

			return super.getText(element);

		}

	}

	@Override
	public String getColumnText(Object element, int columnIndex)
	{

		if (columnIndex == 0 && element != null)
		{

			// Unlike getText, this casts without a type check, so a non-person element in column 0
			// throws ClassCastException.
			return ((SimplePersonTO) element).getFirstNames() + " " + ((SimplePersonTO) element).getLastName();

		}
		else
		{

			return "";

		}

	}

	@Override
	public Color getForeground(Object element, int columnIndex)
	{

		if (columnIndex == 0)
		{

			return Display.getDefault().getSystemColor(SWT.COLOR_DARK_GRAY);

		}
		else
		{

			return null;

		}

	}

	@Override
	public Color getBackground(Object element, int columnIndex)
	{

		return null;

	}

	@Override
	public Font getFont(Object element, int columnIndex)
	{

		return JFaceResources.getFontRegistry().getBold(JFaceResources.DEFAULT_FONT);

	}

}
