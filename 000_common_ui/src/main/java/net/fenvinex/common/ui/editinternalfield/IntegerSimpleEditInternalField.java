/*
 * Creates a bordered single-line Text in the parent after the prompt label and lays it across the
 * given span using the base class's horizontal fill.
 */
package net.fenvinex.common.ui.editinternalfield;

import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Text;

/**
 * A one-line text field for a whole number.
 */
public class IntegerSimpleEditInternalField extends EditInternalField {

	public IntegerSimpleEditInternalField(Composite parent, String prompt, int labelIndentAmount, int labelAlignment,
			Font labelFont, Color labelTextColour, int horizontalSpan) {
		super(parent, prompt, labelIndentAmount, labelAlignment, labelFont, labelTextColour);
		editControl = new Text(parent, SWT.SINGLE | SWT.BORDER);
		// Fills the columns horizontally and keeps single-line height.
		layoutEditControl(horizontalSpan);
	}
}
