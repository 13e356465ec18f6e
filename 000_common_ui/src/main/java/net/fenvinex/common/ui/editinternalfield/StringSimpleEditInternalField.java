/*
 * Places a bordered single-line Text in the form row and maps between null and empty text in both
 * directions. After setData(null) or setData with empty text, getData returns null.
 */
package net.fenvinex.common.ui.editinternalfield;

import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Text;

/**
 * A one-line text field. An empty field reads as null.
 */
public class StringSimpleEditInternalField extends EditInternalField {

	public StringSimpleEditInternalField(Composite parent, String prompt, int labelIndentAmount, int labelAlignment,
			Font labelFont, Color labelTextColour, int horizontalSpan) {
		super(parent, prompt, labelIndentAmount, labelAlignment, labelFont, labelTextColour);
		editControl = new Text(parent, SWT.SINGLE | SWT.BORDER);
		// Fills the span horizontally at one line's height.
		layoutEditControl(horizontalSpan);
	}

	public String getData() {
		String text = ((Text) editControl).getText();
		// Whitespace is kept as typed, so a field holding only spaces does not read as null.
		return text.length() == 0 ? null : text;
	}

	/**
	 * Sends SWT.Modify when the text changes.
	 */
	public void setData(String data) {
		((Text) editControl).setText(data == null ? "" : data);
	}
}
