package net.fenvinex.common.logindialog;

/**
 * A log in exception
 * 
 */
public class LoginException extends Exception {
    /**
     * Kept apart from the Exception message, which stays null; LoginDialog shows this text as its
     * error.
     */
    String errorMessage;
    
    /**
     * A constructor that stores the error message
     * 
     * @param errorMessage
     */
    public LoginException(String errorMessage) {
        this.errorMessage = errorMessage;
    }
    
    /**
     * A getter method
     * 
     * @return
     */
    public String getLoginErrorMessage() {
        return errorMessage;
    }
}
