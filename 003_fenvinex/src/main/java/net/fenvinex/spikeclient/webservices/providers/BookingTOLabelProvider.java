/*
 * Table label, colour and font provider for BookingPlusTO rows that yields blank cells: every
 * column text is the empty string, and images, colours and fonts are all null, so the viewer uses
 * its defaults.
 */
package net.fenvinex.spikeclient.webservices.providers;

import net.fenvinex.spike.spikeclient.jaxws.BookingPlusTO;

import org.eclipse.jface.viewers.ITableColorProvider;
import org.eclipse.jface.viewers.ITableFontProvider;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.graphics.Image;

public class BookingTOLabelProvider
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
	public String getColumnText(Object element, int columnIndex)
	{

		// A BookingPlusTO element is cast to to, but both branches return an empty string, so the
		// element's type does not change the text.
		if (element instanceof BookingPlusTO)
		{

			BookingPlusTO to = (BookingPlusTO) element;

			return "";

		}
		else
		{

			return "";

		}

	}

	@Override
	public Color getForeground(Object element, int columnIndex)
	{

		return null;

	}

	@Override
	public Color getBackground(Object element, int columnIndex)
	{

		return null;

	}

	@Override
	public Font getFont(Object element, int columnIndex)
	{

		return null;

	}

}
