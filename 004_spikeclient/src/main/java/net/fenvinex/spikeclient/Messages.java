/*
 * Looks up localized strings in the net.fenvinex.spikeclient.messages resource bundle, which is
 * loaded once when the class initializes.
 */
package net.fenvinex.spikeclient;

import java.util.MissingResourceException;
import java.util.ResourceBundle;

public class Messages {
	
	private static final String BUNDLE_NAME = "net.fenvinex.spikeclient.messages";

	private static final ResourceBundle RESOURCE_BUNDLE = ResourceBundle
			.getBundle(BUNDLE_NAME);

	public static String getString(String key) {
		try {
			return RESOURCE_BUNDLE.getString(key);
		} catch (MissingResourceException e) {
			// A missing key does not throw; "title" comes back as "!title!", so the gap shows in
			// the UI.
			return '!' + key + '!';
		}
	}
	
}
