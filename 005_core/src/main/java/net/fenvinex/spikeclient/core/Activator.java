/*
 * Runs the life cycle of the core UI plug-in. The constructor stores the instance in a static
 * field that getDefault hands out, and stop clears it again. The shared image registry is filled
 * once with the icons named in ISharedImages. getImageDescriptor resolves a path against this
 * plug-in's own bundle, and initializeImageRegistry uses it for every icon so callers can fetch
 * images from the registry by key. Because the instance is cleared before the superclass stops,
 * getDefault returns null once the plug-in has stopped.
 */
package net.fenvinex.spikeclient.core;

import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.resource.ImageRegistry;
import org.eclipse.ui.plugin.AbstractUIPlugin;
import org.osgi.framework.BundleContext;

/**
 * The activator class controls the plug-in life cycle
 * 
 */
public class Activator extends AbstractUIPlugin
{

   // The plug-in ID
   public static final String PLUGIN_ID = "net.fenvinex.spikeclient.core"; //$NON-NLS-1$

   // The shared instance
   private static Activator plugin;

   /**
    * The constructor
    */
   public Activator()
   {
      // Publishing the instance in the constructor makes getDefault work even before start has
      // run.
      plugin = this;
   }

   @Override
   public void start(BundleContext context) throws Exception
   {
      super.start(context);
   }

   @Override
   public void stop(BundleContext context) throws Exception
   {
      // Cleared before the superclass stops, so code that calls getDefault during or after
      // shutdown sees null rather than a plug-in that is stopping.
      plugin = null;
      super.stop(context);
   }

   /**
    * Returns the shared instance
    * 
    * @return the shared instance
    */
   public static Activator getDefault()
   {
      return plugin;
   }

   /**
    * Returns an image descriptor for the image file at the given plug-in
    * relative path
    * 
    * @param path
    *            the path
    * @return the image descriptor
    */
   public static ImageDescriptor getImageDescriptor(String path)
   {
      // Paths are relative to the bundle root, so a caller passes the folder as well; for example
      // ICONS_PATH + IMG_EDIT gives icons/edit.png.
      return imageDescriptorFromPlugin(PLUGIN_ID, path);
   }

   /**
    * The framework calls this when the registry is first requested. Each icon file name doubles as
    * its registry key, so callers look an image up with the bare constant; for example, key
    * edit.png maps to the descriptor for icons/edit.png.
    */
   @Override
   protected void initializeImageRegistry(ImageRegistry reg)
   {
      super.initializeImageRegistry(reg);
      // ImageRegistry rejects a key that is already registered, so each constant appears here only
      // once. A new constant in ISharedImages can be fetched from the registry only after a
      // matching put is added to this method.
      reg.put(ISharedImages.IMG_EDIT, getImageDescriptor(ISharedImages.ICONS_PATH + ISharedImages.IMG_EDIT));
      reg.put(ISharedImages.IMG_SEARCH, getImageDescriptor(ISharedImages.ICONS_PATH + ISharedImages.IMG_SEARCH));
      reg.put(ISharedImages.IMG_RELOAD, getImageDescriptor(ISharedImages.ICONS_PATH + ISharedImages.IMG_RELOAD));
      reg.put(ISharedImages.IMG_ADULT, getImageDescriptor(ISharedImages.ICONS_PATH + ISharedImages.IMG_ADULT));
      reg.put(ISharedImages.IMG_CHILD, getImageDescriptor(ISharedImages.ICONS_PATH + ISharedImages.IMG_CHILD));
      reg.put(ISharedImages.IMG_EDITOR_BG, getImageDescriptor(ISharedImages.ICONS_PATH + ISharedImages.IMG_EDITOR_BG));      
      reg.put(ISharedImages.IMG_ACCOUNT, getImageDescriptor(ISharedImages.ICONS_PATH + ISharedImages.IMG_ACCOUNT));
      reg.put(ISharedImages.IMG_BOOKING, getImageDescriptor(ISharedImages.ICONS_PATH + ISharedImages.IMG_BOOKING));
      reg.put(ISharedImages.IMG_GROUP, getImageDescriptor(ISharedImages.ICONS_PATH + ISharedImages.IMG_GROUP));
      reg.put(ISharedImages.IMG_ADMINISTRATIONUNIT, getImageDescriptor(ISharedImages.ICONS_PATH + ISharedImages.IMG_ADMINISTRATIONUNIT));
      reg.put(ISharedImages.IMG_CHARGE, getImageDescriptor(ISharedImages.ICONS_PATH + ISharedImages.IMG_CHARGE));
      reg.put(ISharedImages.IMG_BLANK, getImageDescriptor(ISharedImages.ICONS_PATH + ISharedImages.IMG_BLANK));
      // The status images follow the same pattern, with the key equal to the file name. A few of
      // them are GIF files, and the extension is part of both the key and the path.
      reg.put(ISharedImages.YES_16, getImageDescriptor(ISharedImages.ICONS_PATH + ISharedImages.YES_16));
      reg.put(ISharedImages.NO_16, getImageDescriptor(ISharedImages.ICONS_PATH + ISharedImages.NO_16));
      reg.put(ISharedImages.ERROR_16, getImageDescriptor(ISharedImages.ICONS_PATH + ISharedImages.ERROR_16));
      reg.put(ISharedImages.OK_16, getImageDescriptor(ISharedImages.ICONS_PATH + ISharedImages.OK_16));
      reg.put(ISharedImages.WARNING_16, getImageDescriptor(ISharedImages.ICONS_PATH + ISharedImages.WARNING_16));
      reg.put(ISharedImages.FATAL_16, getImageDescriptor(ISharedImages.ICONS_PATH + ISharedImages.FATAL_16));
      reg.put(ISharedImages.STATUS_GREY_16, getImageDescriptor(ISharedImages.ICONS_PATH + ISharedImages.STATUS_GREY_16));
      reg.put(ISharedImages.STATUS_GREEN_16, getImageDescriptor(ISharedImages.ICONS_PATH + ISharedImages.STATUS_GREEN_16));
      reg.put(ISharedImages.STATUS_YELLOW_16, getImageDescriptor(ISharedImages.ICONS_PATH + ISharedImages.STATUS_YELLOW_16));
      reg.put(ISharedImages.STATUS_RED_16, getImageDescriptor(ISharedImages.ICONS_PATH + ISharedImages.STATUS_RED_16));
      reg.put(ISharedImages.STATUS_BLUE_16, getImageDescriptor(ISharedImages.ICONS_PATH + ISharedImages.STATUS_BLUE_16));
      reg.put(ISharedImages.STAR_YELLOW_16, getImageDescriptor(ISharedImages.ICONS_PATH + ISharedImages.STAR_YELLOW_16));
      reg.put(ISharedImages.ATTACHMENT_16, getImageDescriptor(ISharedImages.ICONS_PATH + ISharedImages.ATTACHMENT_16));
   }
}
