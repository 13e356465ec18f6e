/*
 * Collects a password typed twice in a JFace title-area dialog and keeps it only when both entries
 * are non-empty and equal. An inner adaptor reads and writes the two password fields, and an inner
 * listener on both fields re-runs validation on every edit, which updates the error message and
 * enables or disables OK. A preset password is copied into both fields when the area is built. On
 * OK, the first field's text is saved so getPassword still works after the widgets are gone.
 */
package net.fenvinex.spikeclient.core.dialogs;

import net.fenvinex.common.ui.UIPreferencesUtil;
import net.fenvinex.spike.spikeclient.jaxws.CcmsServiceTO;
import net.fenvinex.spikeclient.core.Activator;
import net.fenvinex.spikeclient.core.Messages;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.TitleAreaDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Image;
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

public class CcmsServicePasswordDialog extends TitleAreaDialog {

	/**
	 * Only stored and handed back through the accessors; the dialog itself never reads it.
	 */
	private CcmsServiceTO ccmsServiceTO = null;
	private String password;
	private Image dialogImage = null;
	private String title;
	private String message;
	private String errorMessage;
	private Text passwordField;
	private Text password2Field;
	private Button okButton;
	private Listener modifyListener ;
	private CcmsServiceUIAdaptor ccmsServiceUIAdaptor;

	public CcmsServicePasswordDialog(Shell parentshell, String title, String message, String errorMessage) {
		super(parentshell);
		this.title = title;
		this.message = message;
		this.errorMessage = errorMessage;
		this.modifyListener = new CcmsServicePasswordDialog.ModifyListener();
		this.ccmsServiceUIAdaptor = new CcmsServiceUIAdaptor();
	}

	public CcmsServiceTO getCcmsService() {
		return this.ccmsServiceTO;
	}
	public void setCcmsService(CcmsServiceTO ccmsServiceTO) throws CoreException {
		this.ccmsServiceTO = ccmsServiceTO;
	}

	public String getPassword() {
		return password;
	}
	public void setPassword(String password) {
		this.password = password;
	}

	@Override
	public void create() {
		super.create();
		setTitle(title);
		setMessage(this.message);
		// This runs after super.create() has built the buttons and validated, so a non-empty
		// constructor error replaces the validation message shown at opening.
		if (errorMessage != null && errorMessage.length() > 0) {
			setErrorMessage(this.errorMessage);
		}
		if (dialogImage == null) {
			dialogImage = Activator.getDefault().getImageRegistry().get("ChargeIcon.png");
		}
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
		Label label = new Label(composite, SWT.NONE);
		UIPreferencesUtil.apply(label, gridData, UIPreferencesUtil.DIALOG_LABEL_PREFERENCE);
		label.setText(Messages.getString("net.fenvinex.spikeclient.core.ccmsService.label.password"));

		passwordField = new Text(composite, SWT.BORDER | SWT.PASSWORD);
		gridData = new GridData();
		UIPreferencesUtil.apply(passwordField, gridData, UIPreferencesUtil.DIALOG_VALUE_PREFERENCE);
		gridData.horizontalSpan = 1;	
		
		gridData = new GridData();
		label = new Label(composite, SWT.NONE);
		UIPreferencesUtil.apply(label, gridData, UIPreferencesUtil.DIALOG_LABEL_PREFERENCE);
		label.setText(Messages.getString("net.fenvinex.spikeclient.core.ccmsService.label.password2"));

		password2Field = new Text(composite, SWT.BORDER | SWT.PASSWORD);
		gridData = new GridData();
		UIPreferencesUtil.apply(password2Field, gridData, UIPreferencesUtil.DIALOG_VALUE_PREFERENCE);
		gridData.horizontalSpan = 1;	
	
		// Runs before the listeners are attached, so filling the fields does not trigger
		// validation; a null preset becomes an empty string.
		display();
		this.passwordField.addListener(SWT.Modify, this.modifyListener);
		this.password2Field.addListener(SWT.Modify, this.modifyListener);
		// Dialog.createContents builds the dialog area before the button bar, so okButton is still
		// null here and this call changes nothing; the event argument is never read, so null is
		// accepted.
		this.modifyListener.handleEvent(null);

		return composite;
	} // end of method createDialogArea
	/**
	 * @see org.eclipse.jface.window.Window#close()
	 */
	@Override
	public boolean close() {
		if(this.modifyListener != null) {
			this.passwordField.removeListener(SWT.Modify, this.modifyListener);
			this.password2Field.removeListener(SWT.Modify, this.modifyListener);
		}
		return super.close();
	} // end of method close
    protected void createButtonsForButtonBar(Composite parent) {
        okButton = createButton(parent, IDialogConstants.OK_ID, IDialogConstants.OK_LABEL, true);
        okButton.setEnabled(false);
        createButton(parent, IDialogConstants.CANCEL_ID, IDialogConstants.CANCEL_LABEL, false);
        // Validates the preset values once the button exists: a matching non-empty preset opens
        // with OK enabled, otherwise the error message is set at once.
        okButton.setEnabled(this.validate());
    } // end of method createButtonsForButtonBar
	protected Point getInitialSize() {
		// Takes the natural size of the contents (-1 is SWT.DEFAULT) and adds a margin, e.g.
		// 300x200 becomes 325x240, then widens to the 350 minimum, giving 350x240.
		Point point = getContents().computeSize(-1, -1);
		point.x += 25;
		point.y += 40;
		if (point.x < 350) {
			point.x = 350;
		}
		return point;
	} // end of method getInitialSize
	
	@Override
	protected void okPressed() {
		// Read before super.okPressed(), which closes the dialog and disposes the text fields.
		password = this.ccmsServiceUIAdaptor.getPassword();
		super.okPressed();
	} // end of method okPressed
	
	private void display() {  
		this.ccmsServiceUIAdaptor.setPassword(password);
		this.ccmsServiceUIAdaptor.setPassword2(password);
	}
	
	/**
	 * Checks run in order and the first failure sets the message, e.g. an empty first field
	 * reports the empty-password message even if the second field differs; "abc" against "abd"
	 * reports the mismatch. The comparison is case-sensitive, and a pass clears the message.
	 */
	private boolean validate() {
		if(ccmsServiceUIAdaptor.getPassword() == null || ccmsServiceUIAdaptor.getPassword().isEmpty()) {
			this.setErrorMessage(Messages.getString("net.fenvinex.spikeclient.core.ccmsService.check.password"));
			return false;
		}	
		if(ccmsServiceUIAdaptor.getPassword2() == null || ccmsServiceUIAdaptor.getPassword2().isEmpty()) {
			this.setErrorMessage(Messages.getString("net.fenvinex.spikeclient.core.ccmsService.check.password"));
			return false;
		}	
		if(!ccmsServiceUIAdaptor.getPassword().equals(ccmsServiceUIAdaptor.getPassword2())) {
			this.setErrorMessage(Messages.getString("net.fenvinex.spikeclient.core.ccmsService.check.differentPassword"));
			return false;
		}	

		this.setErrorMessage(null);
		return true;
	}
	
 	class ModifyListener implements Listener {
 		
 		@Override
 		public void handleEvent(Event event) {
 			// Edits can arrive before the button bar exists, so the button is only updated once it
 			// has been created.
 			if(okButton != null)
 				okButton.setEnabled(validate());
 		}
 	}
 	
	/**
	 * Maps the dialog's password values onto the two text widgets, so its getters only work while
	 * those widgets exist.
	 */
	class CcmsServiceUIAdaptor {
		public String getPassword() {
			return passwordField.getText();
		}
		public void setPassword(String value) {
			passwordField.setText(value == null ? "" : value);
		}
		public String getPassword2() {
			return password2Field.getText();
		}
		public void setPassword2(String value) {
			password2Field.setText(value == null ? "" : value);
		}
	}
} // end of class CcmsServicePasswordDialog
