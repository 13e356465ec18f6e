/*
 * Lets the user enter a service name, a username and, unless disabled, a password typed twice. On
 * OK it writes the name and username into the caller's CcmsServiceTO and keeps the password in a
 * field of its own. The caller sets the transfer object, password and showPassword before the
 * dialog opens, because createDialogArea() builds the password widgets and display() loads the
 * fields only at that point. One ModifyListener is attached to every text field that was built and
 * revalidates on each edit, enabling OK only when all checks pass. The adaptor hides whether the
 * password comes from the widgets or from the stored value.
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

/**
 * This dialog enables adding or editing a ccms service
 *
 */
public class CcmsServiceEditDialog extends TitleAreaDialog {
    
    /**
     * Read by createDialogArea(), the adaptor, validate() and close(); it must be set before
     * open() so they all agree on whether the password fields exist.
     */
    private boolean                          showPassword       = true;
    /**
     * Edited in place: okPressed() writes the name and username into this object, so the caller
     * sees the changes through its own reference.
     */
    private CcmsServiceTO                    ccmsServiceTO = null;
    /**
     * Initial text for both password fields; after OK it holds the entered text, or stays as it
     * was when the fields are hidden.
     */
    private String                           password;
    /**
     * Fetched once from the plugin image registry in create().
     */
    private Image                            dialogImage        = null;
    
    private String                           title;
    private String                           message;
    private String                           errorMessage;
    
    // Input components:
    private Text                             nameField;
    private Text                             userNameField;
    private Text                             passwordField;
    private Text                             password2Field;

    private Button                           okButton;
    /**
     * Assigned only in createDialogArea(), so close() can tell from null whether listeners were
     * ever attached.
     */
    private Listener                         modifyListener;
    private CcmsServiceUIAdaptor             ccmsServiceUIAdaptor;

    /**
     * @param title
     * @param message
     * @param errorMessage
     */
    public CcmsServiceEditDialog(Shell parentshell, String title, String message, String errorMessage) {
        super(parentshell);
        this.title        = title;
        this.message      = message;
        this.errorMessage = errorMessage;
        
        ccmsServiceUIAdaptor   = new CcmsServiceUIAdaptor();
    }
   
    /**
     * @return the ccmsService
     */
    public CcmsServiceTO getCcmsService() {
        return ccmsServiceTO;
    }

    /**
     * @param ccmsServiceTO the ccmsService to set
     * @throws CoreException 
     */
    public void setCcmsService(CcmsServiceTO ccmsServiceTO) throws CoreException {
        this.ccmsServiceTO = ccmsServiceTO;
    }

    /**
     * @return the password
     */
    public String getPassword() {
        return password;
    }

    /**
     * @param password the password to set
     */
    public void setPassword(String password) {
        this.password = password;
    }

    /**
     * @param showPassword the showPassword to set
     */
    public void setShowPassword(boolean showPassword) {
        this.showPassword = showPassword;
    }

    /* (non-Javadoc)
     * @see org.eclipse.jface.window.Window#create()
     */
    @Override
    public void create() {
        super.create();
        setTitle(title);
        setMessage(message);
        if(errorMessage!=null && errorMessage.length()>0) {
            setErrorMessage(errorMessage);
        }
        
        if(dialogImage==null) dialogImage = Activator.getDefault().getImageRegistry().get("ChargeIcon.png");
    }

    /**
     * @see org.eclipse.jface.dialogs.Dialog#createDialogArea(org.eclipse.swt.widgets.Composite)
     */
    @Override
    protected Control createDialogArea(Composite parent) {
        Label label;

        parent.getShell().setActive();
        
        Composite composite = new Composite(parent, SWT.NONE);
        composite.setLayoutData(new GridData(GridData.FILL_BOTH));
        GridLayout layout = new GridLayout();
        layout.numColumns = 2;
        composite.setLayout(layout);
        GridData gridData;
        
        label = new Label(composite, SWT.NONE);
        UIPreferencesUtil.apply(label, new GridData(), UIPreferencesUtil.DIALOG_SUBSECTION_PREFERENCE);
        label.setText(Messages.getString("net.fenvinex.spikeclient.core.ccmsService.label.serviceHeading"));

        label = new Label(composite, SWT.NONE);
        UIPreferencesUtil.apply(label, new GridData(), UIPreferencesUtil.DIALOG_LABEL_PREFERENCE);
        label.setText(Messages.getString("net.fenvinex.spikeclient.core.ccmsService.label.name"));
        
        nameField = new Text(composite, SWT.BORDER);
        gridData = new GridData();
        UIPreferencesUtil.apply(nameField, gridData, UIPreferencesUtil.DIALOG_VALUE_PREFERENCE);
        gridData.horizontalSpan = 1;
        gridData.widthHint = 200;
        
        // Optional login details
        if(showPassword) {
            Label loginLabel = new Label(composite, SWT.NONE);
            UIPreferencesUtil.apply(loginLabel, new GridData(), UIPreferencesUtil.DIALOG_SUBSECTION_PREFERENCE);
            loginLabel.setText(Messages.getString("net.fenvinex.spikeclient.core.ccmsService.label.loginHeading"));
        }
        
        label = new Label(composite, SWT.NONE);
        UIPreferencesUtil.apply(label, new GridData(), UIPreferencesUtil.DIALOG_LABEL_PREFERENCE);
        label.setText(Messages.getString("net.fenvinex.spikeclient.core.ccmsService.label.username"));

        userNameField = new Text(composite, SWT.BORDER);
        gridData = new GridData();
        UIPreferencesUtil.apply(userNameField, gridData, UIPreferencesUtil.DIALOG_VALUE_PREFERENCE);
        gridData.horizontalSpan = 1;

        // Optional password entry fields
        if(showPassword) {
            gridData = new GridData();
            label = new Label(composite, SWT.NONE);
            UIPreferencesUtil.apply(label, gridData, UIPreferencesUtil.DIALOG_LABEL_PREFERENCE);
            label.setText(Messages.getString("net.fenvinex.spikeclient.core.ccmsService.label.password"));
            // Spanning two rows with top alignment keeps the password label beside both password
            // fields, which stack in the value column.
            gridData.verticalSpan = 2;
            gridData.verticalAlignment = SWT.TOP;

            passwordField = new Text(composite, SWT.PASSWORD | SWT.BORDER);
            gridData = new GridData();
            UIPreferencesUtil.apply(passwordField, gridData, UIPreferencesUtil.DIALOG_VALUE_PREFERENCE);
            gridData.horizontalSpan = 1;

            password2Field = new Text(composite, SWT.PASSWORD | SWT.BORDER);
            gridData = new GridData();
            UIPreferencesUtil.apply(password2Field, gridData, UIPreferencesUtil.DIALOG_VALUE_PREFERENCE);
            gridData.horizontalSpan = 1;
        }
        
        // display() runs before the listeners are attached, so loading the initial values triggers
        // no validation; the explicit handleEvent(null) call below does that once.
        display();

        // Hook up listeners to record any modifications to the user input
        modifyListener = new ModifyListener();
        // The password fields exist only when showPassword is true, so attaching to them is
        // guarded the same way.
        if(showPassword) {
            passwordField.addListener(SWT.Modify, modifyListener);
            password2Field.addListener(SWT.Modify, modifyListener);
        }
        nameField.addListener(SWT.Modify, modifyListener);
        userNameField.addListener(SWT.Modify, modifyListener);
        
        // Trigger the listener once for the initial state
        modifyListener.handleEvent(null);

        return composite;
    }

    /**
     * @see org.eclipse.jface.dialogs.TitleAreaDialog#close()
     */
    @Override
    public boolean close() {
        if(modifyListener!=null) {
            // Mirrors the guarded attach in createDialogArea(); the listeners come off before
            // super.close() disposes the widgets.
            if(showPassword) {
                passwordField.removeListener(SWT.Modify, modifyListener);
                password2Field.removeListener(SWT.Modify, modifyListener);
            }
            nameField.removeListener(SWT.Modify, modifyListener);
            userNameField.removeListener(SWT.Modify, modifyListener);
        }
        return super.close();
    }

    protected void createButtonsForButtonBar(Composite parent) {
        okButton = createButton(parent, IDialogConstants.OK_ID, IDialogConstants.OK_LABEL, true);
        // Created disabled, then enabled from validate() against the values already loaded into
        // the fields.
        okButton.setEnabled(false);
        createButton(parent, IDialogConstants.CANCEL_ID, IDialogConstants.CANCEL_LABEL, false);
        okButton.setEnabled(validate());
    }

    /**
     * @see org.eclipse.jface.window.Window#getInitialSize()
     */
    @Override
    protected Point getInitialSize() {
        // Pads the computed size by 25 by 40 pixels with a minimum width of 200; contents of 150
        // by 120 give 175, raised to 200, by 160.
        Point point = getContents().computeSize(SWT.DEFAULT, SWT.DEFAULT);
        point.x += 25;
        point.y += 40;
        if (point.x<200) point.x = 200;
        return point;
    }

    @Override
    protected void okPressed() {
        // Without a transfer object only the password is kept, and name and username edits are
        // dropped.
        if(ccmsServiceTO!=null) {
            ccmsServiceTO.setName(ccmsServiceUIAdaptor.getName());
            ccmsServiceTO.setUsername(ccmsServiceUIAdaptor.getUserName());
        }
        // With showPassword false the adaptor returns the stored password, so this leaves it
        // unchanged; it is read before super.okPressed() disposes the widgets.
        password = ccmsServiceUIAdaptor.getPassword();
        super.okPressed();
    }
    
    private void display() {
        if(ccmsServiceTO!=null) {
            ccmsServiceUIAdaptor.setName(ccmsServiceTO.getName());
            ccmsServiceUIAdaptor.setUserName(ccmsServiceTO.getUsername());            
        }
        // Both fields get the same value, so a preset password already passes the match check;
        // with showPassword false these calls do nothing.
        ccmsServiceUIAdaptor.setPassword(password);
        ccmsServiceUIAdaptor.setPassword2(password);
    }
    
    // See if valid state for control value settings
    private boolean validate() {
        // Checks run in the order name, username, then the password pair; the first failure sets
        // its message and stops.
        if(ccmsServiceUIAdaptor.getName()==null || ccmsServiceUIAdaptor.getName().isEmpty()) {
            setErrorMessage(Messages.getString("net.fenvinex.spikeclient.core.ccmsService.check.name"));
            return false;
        }
        if(ccmsServiceUIAdaptor.getUserName()==null || ccmsServiceUIAdaptor.getUserName().isEmpty()) {
            setErrorMessage(Messages.getString("net.fenvinex.spikeclient.core.ccmsService.check.username"));
            return false;
        }
        // With showPassword false these checks are skipped entirely, so even a null stored
        // password is accepted.
        if(showPassword) {
            if(ccmsServiceUIAdaptor.getPassword()==null || ccmsServiceUIAdaptor.getPassword().isEmpty()) {
                setErrorMessage(Messages.getString("net.fenvinex.spikeclient.core.ccmsService.check.password"));
                return false;
            }
            // An empty second field reports the same message as an empty first one.
            if(ccmsServiceUIAdaptor.getPassword2()==null || ccmsServiceUIAdaptor.getPassword2().isEmpty()) {
                setErrorMessage(Messages.getString("net.fenvinex.spikeclient.core.ccmsService.check.password")); 
                return false;
            }
            // For example "abc" and "abd" pass both emptiness checks but fail here with the
            // differentPassword message.
            if(!ccmsServiceUIAdaptor.getPassword().equals(ccmsServiceUIAdaptor.getPassword2())) {
                setErrorMessage(Messages.getString("net.fenvinex.spikeclient.core.ccmsService.check.differentPassword")); 
                return false;
            }
        }
        setErrorMessage(null);
        return true;
        
    }

    // Detect any modification to the state of the control objects in the dialog.
    class ModifyListener implements Listener {
        public void handleEvent(Event event) {
            // The event is ignored, which is why createDialogArea() can call this with null;
            // before the button bar exists only the error message is updated.
            if(okButton!=null) okButton.setEnabled(validate());
        }
    }
    
    /**
     * Maps each widget to a value, turning null into "" when filling the fields.
     */
    class CcmsServiceUIAdaptor {
        public String getName() {
            return nameField.getText();
        }
        
        public void setName(String value) {
            nameField.setText(value==null ? "" : value);
        }

        public String getUserName() {
            return userNameField.getText();
        }
        
        public void setUserName(String value) {
            userNameField.setText(value==null ? "" : value);
        }
        
        public String getPassword() {
            String returnValue = null;
            if(showPassword) {
                returnValue = passwordField.getText();
            }
            else {
                // Hidden fields fall back to the stored password, so validate() and okPressed()
                // need no separate branch.
                returnValue = password;
            }
            return returnValue;
        }
        
        public void setPassword(String value) {
            if(showPassword) {
                passwordField.setText(value==null ? "" : value);
            }
        }
        
        public String getPassword2() {
            String returnValue = null;
            if(showPassword) {
                returnValue = password2Field.getText();
            }
            else {
                returnValue = password;
            }
            return returnValue;
        }
        
        public void setPassword2(String value) {
            if(showPassword) {
                password2Field.setText(value==null ? "" : value);
            }
        }
    }
 }
