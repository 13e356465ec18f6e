/*
 * Eclipse plug-in activator that publishes itself as a static singleton between start and stop. It
 * also owns a SpikeWSClient created along with the activator, for other code to reach through
 * getDefault().getClient().
 */
package net.fenvinex.spikeclient.webservices;

import org.eclipse.ui.plugin.AbstractUIPlugin;
import org.osgi.framework.BundleContext;

/**
 * The activator class controls the plug-in life cycle and holds the one shared web service client.
 */
public class Activator extends AbstractUIPlugin {
	/**
	 * Plug-in identifier string. NON-NLS marks it as exempt from translation.
	 */
	public static final String PLUGIN_ID = "net.fenvinex.spikeclient.webservices"; //$NON-NLS-1$

	// The shared instance
	private static Activator plugin;

	// The shared web service client
	private SpikeWSClient client = new SpikeWSClient();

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
		// The superclass starts first, so the instance is published only once the plug-in is fully
		// started.
		super.start(context);
		plugin = this;
	}

	/*
	 * (non-Javadoc)
	 * @see org.eclipse.core.runtime.Plugin#stop(org.osgi.framework.BundleContext)
	 */
	public void stop(BundleContext context) throws Exception {
		// Unpublished before the superclass stops, so getDefault returns null once shutdown
		// begins.
		plugin = null;
		super.stop(context);
	}

	/**
	 * Returns the shared instance.
	 *
	 * @return the shared instance
	 */
	public static Activator getDefault() {
		// Null before start and after stop; callers must check.
		return plugin;
	}

	/**
	 * Returns the shared web service client.
	 *
	 * @return the shared client
	 */
	public SpikeWSClient getClient() {
		// Always the same instance for this activator's lifetime.
		return client;
	}
}
