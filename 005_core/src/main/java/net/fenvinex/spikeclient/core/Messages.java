/*
 * Looks up user-visible texts by key in the core plug-in's messages bundle, which is loaded once
 * when the class is first used.
 */
package net.fenvinex.spikeclient.core;

import java.util.MissingResourceException;
import java.util.ResourceBundle;

@SuppressWarnings("nls")
public class Messages
{

   private static final String BUNDLE_NAME = "net.fenvinex.spikeclient.core.messages"; //$NON-NLS-1$

   private static final ResourceBundle RESOURCE_BUNDLE = ResourceBundle.getBundle(BUNDLE_NAME);

   /**
    * @param key the resource bundle key
    * @return the value of <code>key</code>
    */
   public static String getString(String key)
   {
      try
      {
         return RESOURCE_BUNDLE.getString(key);
      }
      catch (MissingResourceException e)
      {
         // A missing key returns the key wrapped in exclamation marks instead of throwing, so foo
         // becomes !foo! and the untranslated text shows up in the UI.
         return '!' + key + '!';
      }
   }
}
