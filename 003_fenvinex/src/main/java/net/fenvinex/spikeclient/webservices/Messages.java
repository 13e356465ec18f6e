/*
 * Resolves UI texts from the messages bundle. An absent key comes back between exclamation marks,
 * e.g. "abc" as "!abc!", and a null key is formatted into the bundle's undefinedErrorCode entry.
 */
package net.fenvinex.spikeclient.webservices;

import java.util.MissingResourceException;
import java.util.ResourceBundle;

public class Messages {

    private static final String BUNDLE_NAME = "net.fenvinex.spikeclient.webservices.messages"; //$NON-NLS-1$

    private static final ResourceBundle RESOURCE_BUNDLE = ResourceBundle.getBundle(BUNDLE_NAME);

    public static String getString(String key) {
        if (key == null)
            return String.format(RESOURCE_BUNDLE.getString("undefinedErrorCode"), key);

        try {
            return RESOURCE_BUNDLE.getString(key);
        } catch (MissingResourceException e) {
            return String.format('!' + key + '!', key);
        }
    }
}
