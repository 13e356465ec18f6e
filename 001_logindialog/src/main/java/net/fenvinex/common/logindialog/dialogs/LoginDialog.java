package net.fenvinex.common.logindialog.dialogs;

import net.fenvinex.common.logindialog.Activator;
import net.fenvinex.common.logindialog.IDoLogin;
import net.fenvinex.common.logindialog.LoginException;
import net.fenvinex.common.logindialog.Messages;

import org.eclipse.jface.dialogs.IDialogSettings;
import org.eclipse.jface.dialogs.TitleAreaDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;

/**
 * A class that implements the login dialog by calling the TitleAreaDialog constructor
 * 
 */
public class LoginDialog extends TitleAreaDialog {
    /**
     * A containing user data that are stored in the plugin
     * 
     */
    private IDialogSettings settings = Activator.getDefault().getDialogSettings();
    
    /**
     * A representation of the login panel
     */
	private Text usernameText;
	private Text passwordText;
	private Text serverText;
    
    /**
     * A containing the username, password, and server
     * 
     */
    private String username;
    private String password;
    private String server;
    
    /**
     * The callback that performs the login operations of the dialog
     * 
     */
    private IDoLogin embededDoLogin;
    
    /**
     * A constructor that initializes the parent shell
     * 
     * @param parentShell
     */
    public LoginDialog(Shell parentShell, IDoLogin embededDoLogin) {
        super(parentShell);
        // The callback is used on open, OK and cancel, so it must be set.
        this.embededDoLogin = embededDoLogin;
    }
    
    /**
     * A method that creates the dialog area
     * 
     * @param parent
     */
    protected Control createDialogArea(Composite parent) {
        // bring window the front
        parent.getShell().setActive();
        
        // set the title
        setTitle(Messages.getString(LoginDialog.class.getName() + ".title"));
        
        // set the message 
        setMessage(Messages.getString(LoginDialog.class.getName() + ".message"));
        
        // create the parent composite
        Composite super_composite = (Composite) super.createDialogArea(parent);
        
        // create the child composite
        Composite composite = new Composite(super_composite, SWT.NONE);
        composite.setLayoutData(new GridData(GridData.FILL_BOTH));
        GridLayout layout = new GridLayout();
        // Two columns pair each label with its field, giving username, password and server rows.
        layout.numColumns = 2;
        composite.setLayout(layout);

        {
        	Label lbtLabel = new Label(composite, SWT.NONE);
        	lbtLabel.setLayoutData(new GridData(SWT.LEFT));
        	lbtLabel.setText(Messages.getString(LoginDialog.class.getName() + ".username"));
        	lbtLabel.setFont(composite.getFont());
        }
        {
            usernameText = new Text(composite, SWT.BORDER);
            GridData gridData = new GridData(GridData.FILL_HORIZONTAL);
            usernameText.setLayoutData(gridData);
            // Only username and server are remembered in the settings; the password field always
            // starts empty.
            if (settings.get("LoginDialog.username") != null) {
            	usernameText.setText(settings.get("LoginDialog.username"));
            }
            usernameText.setFocus();
            usernameText.addModifyListener(new ModifyListener() {
				public void modifyText(ModifyEvent e) {
	                // Any edit clears the error left by a failed login.
	                setErrorMessage(null);
				}
            });
        }

		{
            Label lbtLabel = new Label(composite, SWT.NONE);
            lbtLabel.setLayoutData(new GridData(SWT.LEFT));
            lbtLabel.setText(Messages.getString(LoginDialog.class.getName() + ".password"));
            lbtLabel.setFont(composite.getFont());
		}
        {
            passwordText = new Text(composite, SWT.PASSWORD | SWT.BORDER);
            GridData gridData = new GridData(GridData.FILL_HORIZONTAL);
            passwordText.setLayoutData(gridData);
            passwordText.addModifyListener(new ModifyListener() {
				public void modifyText(ModifyEvent e) {
	                setErrorMessage(null);
				}
            });
        }

        {
            Label lbtLabel = new Label(composite, SWT.NONE);
            lbtLabel.setLayoutData(new GridData(SWT.LEFT));
            lbtLabel.setText(Messages.getString(LoginDialog.class.getName() + ".server"));
            lbtLabel.setFont(composite.getFont());
        }
        {
            serverText = new Text(composite, SWT.BORDER);
            GridData gridData = new GridData(GridData.FILL_HORIZONTAL);
            serverText.setLayoutData(gridData);
            if (settings.get("LoginDialog.server") != null) {
            	serverText.setText(settings.get("LoginDialog.server"));
            }
            serverText.addModifyListener(new ModifyListener() {
				public void modifyText(ModifyEvent e) {
	                setErrorMessage(null);
				}
            });
        }
        
        // Runs after all fields are built, handing the callback this dialog before the area is
        // returned.
        embededDoLogin.doOpen(this);
        
        // dialogArea is the composite from super.createDialogArea, which holds the field grid.
        return dialogArea;
    }
    
    /**
     * A method that stores the username password, and server when the "OK" button is pressed
     * 
     */
    protected void okPressed() {
        // Values are captured before doLogin so the callback can read them through the getters.
        username = usernameText.getText();
        password = passwordText.getText();
        server   = serverText.getText();
        // Saved before the attempt, so username and server are remembered even when the login
        // fails.
        settings.put("LoginDialog.username", usernameText.getText());
    	settings.put("LoginDialog.server", serverText.getText());
        
        try {
            embededDoLogin.doLogin();
            // Reached only if doLogin succeeds; a LoginException keeps the dialog open showing its
            // message, so the user can retry.
            super.okPressed();
        }
        catch (LoginException e) {
            setErrorMessage(e.getLoginErrorMessage());
        }
    }
    
    /**
     * A method that closes the dialog window when the "Cancel" button is pressed
     * 
     */
    protected void cancelPressed() {
        // The callback is told before the dialog closes.
        embededDoLogin.doCancel();
        super.cancelPressed();
    }
    
    /**
     * A method that creates the dialog window
     * 
     */
    public void create() {
        super.create();
    }
    
    /**
     * A method that returns the username
     * 
     * @return
     */
    public String getUserName() {
        // Null until OK is pressed; after a failed attempt these hold the last values tried.
        return username;
    }
    
    /**
     * A method that returns the password
     * 
     * @return
     */
    public String getPassword() {
        return password;
    }
    
    /**
     * A method that returns the server
     * 
     * @return
     */
    public String getServer() {
        return server;
    }
    
    /**
     * The initial size of the dialog window
     * 
     * @return
     */
    protected Point getInitialSize() {
        // Fixed starting size in pixels, 400 wide by 250 high.
        return new Point(400, 250);
    }
}
