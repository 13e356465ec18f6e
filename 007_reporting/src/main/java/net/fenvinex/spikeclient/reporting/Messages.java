/*
 * Resolves UI strings by key from the reporting messages bundle, which is loaded once when the
 * class initializes.
 */
package net.fenvinex.spikeclient.reporting;

import java.util.MissingResourceException;
import java.util.ResourceBundle;

@SuppressWarnings("nls")
public class Messages
{
    private static final String BUNDLE_NAME = "net.fenvinex.spikeclient.reporting.messages";
    private static final ResourceBundle RESOURCE_BUNDLE = ResourceBundle.getBundle(BUNDLE_NAME);

    public static String getString(final String key)
    {
        try
        {
            return RESOURCE_BUNDLE.getString(key);
        }
        catch (MissingResourceException e)
        {
            // A missing key returns "!foo!" for key foo instead of throwing, so callers always get
            // a string they can display.
            return '!' + key + '!';
        }
    }
}
