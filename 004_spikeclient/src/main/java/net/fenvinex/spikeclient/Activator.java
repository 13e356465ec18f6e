package net.fenvinex.spikeclient;

import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.resource.ImageRegistry;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.ImageData;
import org.eclipse.swt.graphics.PaletteData;
import org.eclipse.swt.graphics.RGB;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.plugin.AbstractUIPlugin;
import org.osgi.framework.BundleContext;

/**
 * The activator class controls the plug-in life cycle.
 */
public class Activator extends AbstractUIPlugin {
	public static final String PLUGIN_ID = "net.fenvinex.spikeclient"; //$NON-NLS-1$

	// The shared instance
	private static Activator plugin;

	/**
	 * The constructor.
	 */
	public Activator() {
	}

	/*
	 * (non-Javadoc)
	 * @see org.eclipse.core.runtime.Plugin#start(org.osgi.framework.BundleContext)
	 */
	public void start(BundleContext context) throws Exception {
		super.start(context);
		// getDefault() returns this instance only between start and stop. Before start, or after
		// stop, it returns null.
		plugin = this;
	}

	/*
	 * (non-Javadoc)
	 * @see org.eclipse.core.runtime.Plugin#stop(org.osgi.framework.BundleContext)
	 */
	public void stop(BundleContext context) throws Exception {
		// Cleared before super.stop, so getDefault() already returns null while the bundle shuts
		// down.
		plugin = null;
		super.stop(context);
	}

	/**
	 * Returns the shared instance.
	 *
	 * @return the shared instance
	 */
	public static Activator getDefault() {
		return plugin;
	}

	/**
	 * Returns an image descriptor for the image file at the given
	 * plug-in relative path.
	 *
	 * @param path the path
	 * @return the image descriptor
	 */
	public static ImageDescriptor getImageDescriptor(String path) {
		return imageDescriptorFromPlugin(PLUGIN_ID, path);
	}

	@Override
	protected void initializeImageRegistry(ImageRegistry reg) {
		super.initializeImageRegistry(reg);

		// A 1x30 image with a single palette colour, which is marked transparent below. It draws
		// nothing but still has toolbar height. EmptyAction uses it under the key "emptyImage".
		ImageData imageData = new ImageData(1, 30, 1, new PaletteData(new RGB[] {new RGB(0, 0, 0)}));
		imageData.transparentPixel = 0;

		Image image = new Image(Display.getDefault(), imageData);
		reg.put("emptyImage", image);
		// ApplicationActionBarAdvisor looks these keys up. A key that is not registered yields a
		// null descriptor.
		reg.put("forward.png", getImageDescriptor("icons/forward.png"));
		reg.put("back.png", getImageDescriptor("icons/back.png"));
		reg.put("lspike.png", getImageDescriptor("icons/lspike.png"));
	}
}
