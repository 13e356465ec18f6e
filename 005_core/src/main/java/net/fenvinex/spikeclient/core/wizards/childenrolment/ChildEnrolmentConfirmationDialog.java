package net.fenvinex.spikeclient.core.wizards.childenrolment;

import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;

/**
 * Modal OK/Cancel dialog that shows an optional wrapped message and one radio button per choice.
 * After it closes, getValue gives the index of the chosen radio.
 */
public class ChildEnrolmentConfirmationDialog extends Dialog {

	private String title;
	private String message;
	private Button[] choiceRadio;
	private Button okButton;
	private int value;
	private SelectionListener listener = null;
	private String[] choices = null;

	public ChildEnrolmentConfirmationDialog(Shell parentShell, String dialogTitle, String dialogMessage,
			String[] choices) {
		super(parentShell);

		this.title = dialogTitle;
		this.message = dialogMessage;
		// A null choices array is treated as empty, so no radio buttons are made and getValue
		// stays 0.
		if (choices == null) {
			this.choices = new String[0];
		} else {
			this.choices = choices;
		}
		// The slots stay null until createDialogArea creates the buttons.
		this.choiceRadio = new Button[this.choices.length];

	}

	/**
	 * The default implementation of this <code>Dialog</code> method records the
	 * pressed button's ID (see <code>Dialog.getReturnCode</code>) and closes
	 * this dialog.
	 * <p>
	 * Subclasses may override but must ensure that the <code>Dialog.open</code>
	 * method returns the button's ID.
	 * </p>
	 * 
	 * @param buttonId
	 *            the id of the button that was pressed (see
	 *            <code>IDialogConstants.*_ID</code> constants)
	 * @see org.eclipse.jface.dialogs.Dialog#getReturnCode
	 */
	@Override
	protected void buttonPressed(int buttonId) {
		super.buttonPressed(buttonId);
	}

	/*
	 * (non-Javadoc) Method declared on Window.
	 */
	@Override
	protected void configureShell(Shell shell) {
		super.configureShell(shell);
		// With a null title the shell keeps the text set by the superclass.
		if (title != null) {
			shell.setText(title);
		}
	}

	protected void createButtonsForButtonBar(Composite parent) {
		// OK is the default button, so Enter confirms.
		okButton = createButton(parent, IDialogConstants.OK_ID, IDialogConstants.OK_LABEL, true);
		createButton(parent, IDialogConstants.CANCEL_ID, IDialogConstants.CANCEL_LABEL, false);
	}

	/*
	 * (non-Javadoc) Method declared in Dialog.
	 */
	@Override
	protected Control createDialogArea(Composite parent) {
		// create a composite with a "message" label and the choices
		Composite composite = (Composite) super.createDialogArea(parent);
		if (message != null) {
			Label label = new Label(composite, SWT.WRAP);
			label.setText(message);
			GridData data = new GridData(GridData.GRAB_HORIZONTAL | GridData.GRAB_VERTICAL
					| GridData.HORIZONTAL_ALIGN_FILL | GridData.VERTICAL_ALIGN_CENTER);
			// The fixed width hint lets the SWT.WRAP label wrap long messages instead of widening
			// the dialog to the message length.
			data.widthHint = convertHorizontalDLUsToPixels(300);
			label.setLayoutData(data);
			label.setFont(parent.getFont());
		}
		// Stores the index of the radio that became selected, so value always holds the last radio
		// the user picked.
		listener = new SelectionListener() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				for (int j = 0; j < choiceRadio.length; j++) {
					if (e.widget.equals(choiceRadio[j]) && choiceRadio[j].getSelection()) {
						value = j;
					}
				}
			}

			@Override
			public void widgetDefaultSelected(SelectionEvent e) {
			}
		};

		for (int i = 0; i < choiceRadio.length; i++) {
			choiceRadio[i] = new Button(composite, SWT.RADIO);
			choiceRadio[i].setText(choices[i]);
			choiceRadio[i].addSelectionListener(listener);
		}

		applyDialogFont(composite);

		// Pre-selecting the first radio matches value's initial 0. SWT fires no selection event
		// for setSelection, so getValue is right even if the user never clicks.
		if (choiceRadio.length > 0 && choiceRadio[0] != null) {
			choiceRadio[0].setSelection(true);
		}
		return composite;
	}

	protected Label getErrorMessageLabel() {
		return null;
	}

	protected Button getOkButton() {
		return okButton;
	}

	public int getValue() {
		return value;
	}

}
