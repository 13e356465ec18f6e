/*
 * A check-box field on the EditInternalField base. The constructor sets SWT.Selection as the
 * change event, creates the button in editControl and lays it out through layoutEditControl;
 * getData and setData read and write its selection.
 */
package net.fenvinex.common.ui.editinternalfield;

import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;

/**
 * A check box. Its data is whether it is ticked.
 */
public class BooleanTickboxEditInternalField extends EditInternalField {

	public BooleanTickboxEditInternalField(Composite parent, String prompt, int labelIndentAmount, int labelAlignment,
			Font labelFont, Color labelTextColour, int horizontalSpan) {
		super(parent, prompt, labelIndentAmount, labelAlignment, labelFont, labelTextColour);
		// A check box reports a tick as SWT.Selection, not SWT.Modify.
		modifyEventType = SWT.Selection;
		editControl = new Button(parent, SWT.CHECK);
		layoutEditControl(horizontalSpan);
	}

	/**
	 * Never null: an unticked box gives FALSE.
	 */
	public Boolean getData() {
		return Boolean.valueOf(((Button) editControl).getSelection());
	}

	/**
	 * Null unticks. Like any programmatic change of a button, it sends no event.
	 */
	public void setData(Boolean data) {
		((Button) editControl).setSelection(Boolean.TRUE.equals(data));
	}
}
