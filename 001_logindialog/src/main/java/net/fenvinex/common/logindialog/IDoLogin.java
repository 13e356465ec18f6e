package net.fenvinex.common.logindialog;

import net.fenvinex.common.logindialog.dialogs.LoginDialog;

/**
 * An interface that handles login operations
 * 
 */
public interface IDoLogin {
    /**
     * A log in operation
     * 
     */
    public void doLogin() throws LoginException;
    
    /**
     * A cancel operation
     * 
     */
    public void doCancel();
    
    /**
     * An open operation
     * 
     */
    public void doOpen(LoginDialog loginDialog);
}
