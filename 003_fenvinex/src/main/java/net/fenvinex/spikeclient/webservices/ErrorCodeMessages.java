/*
 * Looks up error-code texts in the errorcodes bundle, returning "Error Code: " plus the key when
 * the key is absent, and null for a null key.
 */
package net.fenvinex.spikeclient.webservices;

import java.util.MissingResourceException;
import java.util.ResourceBundle;

public class ErrorCodeMessages {

	private static final String BUNDLE_NAME = "net.fenvinex.spikeclient.webservices.errorcodes"; //$NON-NLS-1$

	private static final ResourceBundle RESOURCE_BUNDLE = ResourceBundle.getBundle(BUNDLE_NAME);

	public static String getString(String key) {
		String returnValue = null;
		if (key != null) {
			try {
				returnValue = RESOURCE_BUNDLE.getString(key);
			} catch (MissingResourceException e) {
				returnValue = "Error Code:" + " " + key;
			}
		}
		return returnValue;
	}
}
