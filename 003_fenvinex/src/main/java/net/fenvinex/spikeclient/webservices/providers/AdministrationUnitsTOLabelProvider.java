/*
 * Formats SimpleAdministrationUnitTO rows for a table viewer, putting the unit name in column 0 in
 * dark gray bold and leaving other columns empty. getText supplies the same name for list-style
 * use, while images and backgrounds are left to the viewer's defaults.
 */
package net.fenvinex.spikeclient.webservices.providers;

import net.fenvinex.spike.spikeclient.jaxws.SimpleAdministrationUnitTO;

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

public class AdministrationUnitsTOLabelProvider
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

		if (element != null)
		{

			// Any non-null element that is not a SimpleAdministrationUnitTO raises
			// ClassCastException here.
			return ((SimpleAdministrationUnitTO) element).getName();

		}
		else
		{

			return "";

		}

	}

	@Override
	public String getColumnText(Object element, int columnIndex)
	{

		// Only column 0 carries text; indexes 1 and up return an empty string, as does a null
		// element.
		if (columnIndex == 0 && element != null)
		{

			return ((SimpleAdministrationUnitTO) element).getName();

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

		// The same bold default font is used for every column, and the shared registry manages its
		// lifetime.
		return JFaceResources.getFontRegistry().getBold(JFaceResources.DEFAULT_FONT);

	}

}
