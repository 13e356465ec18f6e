/*
 * Wraps an SWT toggle button in a composite that it fills entirely through FillLayout. Text,
 * selection and listeners go to the inner button, and enabling applies to both the composite and
 * the button.
 */
package net.fenvinex.common.ui.widgets;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;

/**
 * A toggle button held in a composite, so it can be placed and sized like any composite. Selection
 * listeners see the inner {@link Button} as the event's widget.
 */
public class CButton extends Composite {

	private final Button button;

	public CButton(Composite parent, int style) {
		super(parent, SWT.NONE);
		setLayout(new FillLayout());
		// SWT.TOGGLE is always added to the caller's style bits, so the button is always a toggle.
		button = new Button(this, SWT.TOGGLE | style);
	}

	public Button getButton() {
		return button;
	}

	public void setText(String text) {
		button.setText(text);
	}

	public void setSelection(boolean selected) {
		button.setSelection(selected);
	}

	public void addSelectionListener(SelectionListener listener) {
		button.addSelectionListener(listener);
	}

	@Override
	public void setEnabled(boolean enabled) {
		super.setEnabled(enabled);
		button.setEnabled(enabled);
	}
}
