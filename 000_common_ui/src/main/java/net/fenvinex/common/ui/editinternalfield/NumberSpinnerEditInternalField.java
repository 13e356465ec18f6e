/*
 * Places an SWT Spinner in the form row and exposes its selection as an Integer, with setters for
 * the allowed range. Listeners added through the base class hear SWT.Modify from the spinner.
 */
package net.fenvinex.common.ui.editinternalfield;

import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Spinner;

/**
 * A whole number in a spinner.
 */
public class NumberSpinnerEditInternalField extends EditInternalField {

	public NumberSpinnerEditInternalField(Composite parent, String prompt, int labelIndentAmount, int labelAlignment,
			Font labelFont, Color labelTextColour, int horizontalSpan) {
		super(parent, prompt, labelIndentAmount, labelAlignment, labelFont, labelTextColour);
		editControl = new Spinner(parent, SWT.BORDER);
		// BEGINNING and no grab keep the spinner at its natural width while its cell still spans
		// the given columns.
		editControl.setLayoutData(new GridData(SWT.BEGINNING, SWT.CENTER, false, false, horizontalSpan, 1));
	}

	public Integer getData() {
		// Never null, since the spinner always holds a value within its range.
		return Integer.valueOf(((Spinner) editControl).getSelection());
	}

	/**
	 * SWT ignores a minimum above the current maximum, so call order matters. Starting from the
	 * default range of 0 to 100, setting 200 to 500 needs setMaximum(500) before setMinimum(200).
	 */
	public void setMinimum(int minimum) {
		((Spinner) editControl).setMinimum(minimum);
	}

	public void setMaximum(int maximum) {
		((Spinner) editControl).setMaximum(maximum);
	}
}
