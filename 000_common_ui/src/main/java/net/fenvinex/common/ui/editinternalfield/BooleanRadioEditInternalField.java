/*
 * Two constructors build the same radio field and differ in where the prompt goes. The plain one
 * leaves the prompt and layout to the EditInternalField base and layoutEditControl. The header one
 * gives the base no prompt and lays out the button itself. Both set modifyEventType to
 * SWT.Selection and keep the button in editControl, which getData reads.
 */
package net.fenvinex.common.ui.editinternalfield;

import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;

/**
 * A radio button. Radio fields made in the same composite form one group, so selecting one clears
 * the others. As a plain field the prompt is a label in the first column; as a header the radio
 * carries the prompt itself, in the given font, across the whole row. Its data is whether it is
 * selected.
 */
public class BooleanRadioEditInternalField extends EditInternalField {

	/**
	 * A plain field: prompt label, then the radio across the given columns.
	 */
	public BooleanRadioEditInternalField(Composite parent, String prompt, int labelIndentAmount, int labelAlignment,
			Font labelFont, Color labelTextColour, int horizontalSpan, boolean selected) {
		super(parent, prompt, labelIndentAmount, labelAlignment, labelFont, labelTextColour);
		// A button reports a change of selection as SWT.Selection, not SWT.Modify.
		modifyEventType = SWT.Selection;
		editControl = new Button(parent, SWT.RADIO);
		layoutEditControl(horizontalSpan);
		((Button) editControl).setSelection(selected);
	}

	/**
	 * A header: the radio with the prompt as its text across the given columns.
	 */
	public BooleanRadioEditInternalField(Composite parent, String prompt, Font font, Color textColour,
			int horizontalSpan, boolean selected) {
		// No prompt and no label font are passed, because the radio's own text carries the prompt.
		super(parent, null, 0, SWT.BEGINNING, null, null);
		modifyEventType = SWT.Selection;
		Button button = new Button(parent, SWT.RADIO);
		button.setText(prompt);
		button.setFont(font);
		button.setForeground(textColour);
		button.setSelection(selected);
		editControl = button;
		// Fills and grabs the spare width of the row across horizontalSpan columns.
		editControl.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, horizontalSpan, 1));
	}

	/**
	 * Never null, since the selection is boxed.
	 */
	public Boolean getData() {
		return Boolean.valueOf(((Button) editControl).getSelection());
	}
}
