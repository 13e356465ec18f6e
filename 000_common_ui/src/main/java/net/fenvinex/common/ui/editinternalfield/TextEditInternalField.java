/*
 * Creates a bordered, wrapping, scrolling Text that starts with the base horizontal layout and is
 * then switched to fill and grab vertical space, so it takes whatever height the form has left.
 * The prompt is moved to the top of its cell to line up with the first line of text. Empty text
 * reads as null, and null is written as empty text.
 */
package net.fenvinex.common.ui.editinternalfield;

import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Text;

/**
 * A large multi-line text, for free text such as comments, that takes the room left in the form.
 * An empty field reads as null.
 */
public class TextEditInternalField extends EditInternalField {

	private static final int LINES = 8;

	public TextEditInternalField(Composite parent, String prompt, int labelIndentAmount, int labelAlignment,
			Font labelFont, Color labelTextColour, int horizontalSpan) {
		super(parent, prompt, labelIndentAmount, labelAlignment, labelFont, labelTextColour);
		((GridData) label.getLayoutData()).verticalAlignment = SWT.BEGINNING;
		Text text = new Text(parent, SWT.MULTI | SWT.WRAP | SWT.V_SCROLL | SWT.BORDER);
		editControl = text;
		GridData gridData = layoutEditControl(horizontalSpan);
		// These lines override the CENTER alignment and the lack of vertical grab set by
		// layoutEditControl. The hint is only the starting height: eight lines at 15 pixels give
		// 120 pixels.
		gridData.verticalAlignment = SWT.FILL;
		gridData.grabExcessVerticalSpace = true;
		gridData.heightHint = text.getLineHeight() * LINES;
	}

	public String getData() {
		String text = ((Text) editControl).getText();
		return text.length() == 0 ? null : text;
	}

	public void setData(String data) {
		((Text) editControl).setText(data == null ? "" : data);
	}
}
