/*
 * Looks up UI text by key in the gefbookings messages bundle, which is loaded once when the class
 * is initialised.
 */
package net.fenvinex.spikeclient.gefbookings;

import java.util.MissingResourceException;
import java.util.ResourceBundle;

public class Messages {
	private static final String BUNDLE_NAME = "net.fenvinex.spikeclient.gefbookings.messages"; //$NON-NLS-1$

	private static final ResourceBundle RESOURCE_BUNDLE = ResourceBundle.getBundle(BUNDLE_NAME);

	public static String getString(String key) {
		try {
			return RESOURCE_BUNDLE.getString(key);
		} catch (MissingResourceException e) {
			// A missing key returns the key wrapped in exclamation marks instead of throwing, for
			// example "title" gives "!title!".
			return '!' + key + '!';
		}
	}
}
