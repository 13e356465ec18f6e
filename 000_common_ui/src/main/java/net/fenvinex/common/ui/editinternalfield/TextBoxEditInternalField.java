/*
 * Creates a bordered, wrapping, vertically scrolling Text whose height is set in lines, and maps
 * between null and empty text on read and write. Unlike the large text field, it does not grab
 * vertical space, so its height stays at the hint.
 */
package net.fenvinex.common.ui.editinternalfield;

import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Text;

/**
 * A multi-line text field the given number of lines high, for example an address. An empty field
 * reads as null.
 */
public class TextBoxEditInternalField extends EditInternalField {

	public TextBoxEditInternalField(Composite parent, String prompt, int labelIndentAmount, int labelAlignment,
			Font labelFont, Color labelTextColour, int horizontalSpan, int lines) {
		super(parent, prompt, labelIndentAmount, labelAlignment, labelFont, labelTextColour);
		Text text = new Text(parent, SWT.MULTI | SWT.WRAP | SWT.V_SCROLL | SWT.BORDER);
		editControl = text;
		// The height hint is the line height times lines; 3 lines at 16 pixels each give 48
		// pixels, and any further text scrolls.
		layoutEditControl(horizontalSpan).heightHint = text.getLineHeight() * lines;
	}

	public String getData() {
		String text = ((Text) editControl).getText();
		return text.length() == 0 ? null : text;
	}

	public void setData(String data) {
		((Text) editControl).setText(data == null ? "" : data);
	}
}
