/*
 * Base class for the form's edit fields. The constructor adds the prompt label to the parent
 * first, and each subclass constructor then creates its edit control in the same parent, so
 * GridLayout places the label before the control. Subclasses assign editControl and may change
 * modifyEventType before any listener is added, because add and remove use the current event type.
 * layoutEditControl is the shared horizontal layout, and subclasses extend it through the GridData
 * it returns.
 */
package net.fenvinex.common.ui.editinternalfield;

import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Listener;

/**
 * An edit field in a GridLayout form: a prompt label in the first column and an edit control that
 * spans the given number of further columns. Modify listeners go straight onto the edit control, so
 * their events name it as widget.
 */
public abstract class EditInternalField {

	protected final Composite parent;
	protected final Label label;
	/**
	 * Assigned by each subclass constructor; the listener methods and getEditControl use it as is.
	 */
	protected Control editControl;
	/** The event the edit control sends when the user changes it. */
	protected int modifyEventType = SWT.Modify;

	/**
	 * A null prompt creates no label, for fields whose control carries the prompt itself.
	 */
	protected EditInternalField(Composite parent, String prompt, int labelIndentAmount, int labelAlignment,
			Font labelFont, Color labelTextColour) {
		this.parent = parent;
		if (prompt != null) {
			label = new Label(parent, SWT.NONE);
			label.setText(prompt);
			label.setFont(labelFont);
			label.setForeground(labelTextColour);
			// labelAlignment sets the label's horizontal alignment within its cell. The label
			// neither grabs space nor spans more than one column.
			GridData gridData = new GridData(labelAlignment, SWT.CENTER, false, false);
			gridData.horizontalIndent = labelIndentAmount;
			label.setLayoutData(gridData);
		} else {
			label = null;
		}
	}

	/**
	 * Lays out the edit control across the given columns.
	 */
	protected GridData layoutEditControl(int horizontalSpan) {
		// FILL with horizontal grab stretches the control across its span, while CENTER and no
		// vertical grab keep it at its natural height.
		GridData gridData = new GridData(SWT.FILL, SWT.CENTER, true, false, horizontalSpan, 1);
		editControl.setLayoutData(gridData);
		// Returned so that callers can add a height hint or vertical fill without fetching the
		// layout data again.
		return gridData;
	}

	public Control getEditControl() {
		return editControl;
	}

	public void addModifyListener(Listener listener) {
		editControl.addListener(modifyEventType, listener);
	}

	public void removeModifyListener(Listener listener) {
		// Must use the same event type the listener was added with, so modifyEventType has to stay
		// unchanged between add and remove.
		editControl.removeListener(modifyEventType, listener);
	}
}
