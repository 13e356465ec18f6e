package net.fenvinex.common.logindialog;

import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 * A class that handles the "messages" file
 * 
 */
public class Messages {
    private static final String BUNDLE_NAME = "net.fenvinex.common.logindialog.messages"; //$NON-NLS-1$

    /**
     * Loaded once when the class initializes; a missing bundle makes that initialization fail.
     */
    private static final ResourceBundle RESOURCE_BUNDLE = ResourceBundle.getBundle(BUNDLE_NAME);

    /**
     * A method that returns the string representation of a key
     * 
     * @param key
     * @return
     */
    public static String getString(String key) {
        try {
            return RESOURCE_BUNDLE.getString(key);
        } catch (MissingResourceException e) {
            // A missing key yields the key wrapped in '!', so the text shows up flagged instead of
            // throwing.
            return '!' + key + '!';
        }
    }
}
