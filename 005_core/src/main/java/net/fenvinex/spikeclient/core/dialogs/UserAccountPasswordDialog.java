/*
 * Shows a modal title-area dialog in which the user types a new password twice and can confirm it
 * only when both entries match. A caller may preset a value with setPassword before opening;
 * createDialogArea builds the two masked fields, and display copies that value into both through
 * the inner adaptor. Every change to either field reaches the shared modify listener, which
 * re-runs validate to set the error text and enable or disable OK. Pressing OK copies the first
 * field into password, and getPassword returns it afterwards.
 */
package net.fenvinex.spikeclient.core.dialogs;

import net.fenvinex.common.ui.UIPreferencesUtil;
import net.fenvinex.spikeclient.core.Messages;

import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.TitleAreaDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;

public class UserAccountPasswordDialog extends TitleAreaDialog {

	/**
	 * Holds the value that prefills both fields, and after OK the confirmed entry; on Cancel it
	 * keeps whatever it held before the dialog opened.
	 */
	private String password;
	private String title;
	private String message;
	private String errorMessage;
	
	private Label passwordLabel;
	private Label password2Label;
	
	private Text passwordField;
	private Text password2Field;

	// Listeners
	private final Listener modifyListener;

	/**
	 * Wraps the two text widgets so validate, display and okPressed read and write them through
	 * one set of getters and setters.
	 */
	private final UserAccountUIAdaptor userAccountUIAdaptor;

	public UserAccountPasswordDialog(Shell parentshell, String title, String message, String errorMessage) {
		super(parentshell);
		this.title = title;
		this.message = message;
		this.errorMessage = errorMessage;
		modifyListener = new ModifyListener();
		userAccountUIAdaptor = new UserAccountUIAdaptor();
	}

	public String getPassword() {
		return password;
	}
	
	/**
	 * Must be called before the dialog opens to take effect, because display copies this value
	 * into the fields only once, during createDialogArea.
	 */
	public void setPassword(String password) {
		this.password = password;
	}

	@Override
	public void create() {
		super.create();
		setTitle(title);
		setMessage(message);
		// A null or empty error message leaves the error area clear, so the dialog opens showing
		// only the normal message.
		if (errorMessage != null && errorMessage.length() > 0)
			setErrorMessage(errorMessage);
	}

	@Override
	protected Control createDialogArea(Composite parent) {
		parent.getShell().setActive();

		Composite composite = new Composite(parent, SWT.NONE);
		composite.setLayoutData(new GridData(GridData.FILL_BOTH));
		GridLayout layout = new GridLayout();
		layout.numColumns = 2;
		composite.setLayout(layout);

		GridData gridData = new GridData();
		passwordLabel = new Label(composite, SWT.NONE);
		UIPreferencesUtil.apply(passwordLabel, gridData, UIPreferencesUtil.DIALOG_LABEL_PREFERENCE);
		passwordLabel.setText(Messages.getString("net.fenvinex.spikeclient.core.userAccount.editDialog.label.password"));

		passwordField = new Text(composite, SWT.BORDER | SWT.PASSWORD);
		gridData = new GridData();
		gridData.widthHint = 200;
		UIPreferencesUtil.apply(passwordField, gridData, UIPreferencesUtil.DIALOG_VALUE_PREFERENCE);
		gridData.horizontalSpan = 1;

		password2Label = new Label(composite, SWT.NONE);
		UIPreferencesUtil.apply(password2Label, new GridData(), UIPreferencesUtil.DIALOG_LABEL_PREFERENCE);
		password2Label.setText(Messages.getString("net.fenvinex.spikeclient.core.userAccount.editDialog.label.password2"));

		password2Field = new Text(composite, SWT.BORDER | SWT.PASSWORD);
		gridData = new GridData();
		UIPreferencesUtil.apply(password2Field, gridData, UIPreferencesUtil.DIALOG_VALUE_PREFERENCE);
		gridData.horizontalSpan = 1;


		// The listeners are attached before display so that prefilling counts as an edit; at this
		// point the OK button does not exist yet, so the listener does nothing.
		passwordField.addListener(SWT.Modify, modifyListener);
		password2Field.addListener(SWT.Modify, modifyListener);

		display();

		return composite;
	}
	
	@Override
	public boolean close() {
		if (this.modifyListener != null) {
			passwordField.removeListener(SWT.Modify, modifyListener);
			password2Field.removeListener(SWT.Modify, modifyListener);
		}
		return super.close();
	}


	@Override
	protected void createButtonsForButtonBar(Composite parent) {
		final Button okButton = createButton(parent, IDialogConstants.OK_ID,
				IDialogConstants.OK_LABEL, true);
		// Sets the starting state of OK by the same rule validate applies (first field non-empty
		// and equal to the second), but without setting an error message, so the dialog does not
		// open already showing a complaint.
		okButton.setEnabled(!passwordField.getText().isEmpty() && passwordField.getText().equals(password2Field.getText()));
		createButton(parent, IDialogConstants.CANCEL_ID,
				IDialogConstants.CANCEL_LABEL, false);
	}

	@Override
	protected Point getInitialSize() {
		// Adds padding to the preferred size and enforces a minimum width. Example: a preferred
		// size of 150 x 100 becomes 175 x 140, then the width is raised to 200.
		Point point = getContents().computeSize(-1, -1);
		point.x = point.x + 25;
		point.y = point.y + 40;
		if (point.x < 200)
			point.x = 200;
		return point;
	}

	@Override
	protected void okPressed() {
		// The text is read before super.okPressed because that call closes the dialog and disposes
		// the text widgets.
		password = userAccountUIAdaptor.getPassword();
		super.okPressed();
	}

	private void display() {
		userAccountUIAdaptor.setPassword(password);
		userAccountUIAdaptor.setPassword2(password);
	}

	private boolean validate() {
		// Checks run in order: an empty first field, then an empty second field, both with the
		// same message, then a mismatch. Because both were checked non-empty, the equals call
		// below cannot meet null.
		if (userAccountUIAdaptor.getPassword() != null && !userAccountUIAdaptor.getPassword().isEmpty()) {
		} else {
			setErrorMessage(Messages.getString("net.fenvinex.spikeclient.core.userAccount.editDialog.check.password"));
			return false;
		}

		if (userAccountUIAdaptor.getPassword2() != null && !userAccountUIAdaptor.getPassword2().isEmpty()) {
		} else {
			setErrorMessage(Messages.getString("net.fenvinex.spikeclient.core.userAccount.editDialog.check.password"));
			return false;
		}

		if (!userAccountUIAdaptor.getPassword().equals(userAccountUIAdaptor.getPassword2())) {
			setErrorMessage(Messages.getString("net.fenvinex.spikeclient.core.userAccount.editDialog.check.differentPassword"));
			return false;
		}
		
		// Clearing the error lets the title area show the normal message again.
		setErrorMessage(null);
		return true;
	}
	
	
	class ModifyListener implements Listener {
		@Override
		public void handleEvent(Event event) {
			Button okButton = getButton(IDialogConstants.OK_ID);
			// The OK button does not exist yet while display() fires from createDialogArea,
			// because the button bar is built afterwards. So the initial OK state is set when the
			// button is created.
			if (okButton != null)
				okButton.setEnabled(validate());
		}
	}

	class UserAccountUIAdaptor {
		// password field
		public String getPassword() {
			return passwordField.getText();
		}

		public void setPassword(String value) {
			String oldValue = getPassword();
			// Null is treated as empty, and an unchanged value skips both setText and the event.
			// For example, opening with no preset password leaves both fields at "", so no
			// revalidation fires.
			String newValue = value == null ? "" : value;
			if (!newValue.equals(oldValue)) {
				passwordField.setText(newValue);
				Event event = new Event();
				event.widget = passwordField;
				// Fires the Modify event explicitly so that a programmatic change runs the same
				// validation as typing.
				passwordField.notifyListeners(SWT.Modify, event);
			}
		}

		// password 2 field
		public String getPassword2() {
			return password2Field.getText();
		}

		public void setPassword2(String value) {
			String oldValue = getPassword2();
			String newValue = value == null ? "" : value;
			if (!newValue.equals(oldValue)) {
				password2Field.setText(newValue);
				Event event = new Event();
				event.widget = password2Field;
				password2Field.notifyListeners(SWT.Modify, event);
			}
		}
	}

}
