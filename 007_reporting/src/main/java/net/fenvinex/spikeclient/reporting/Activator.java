/*
 * OSGi plug-in activator that publishes itself through getDefault between start and stop and owns
 * the plug-in's single ReportClient.
 */
package net.fenvinex.spikeclient.reporting;

import org.eclipse.ui.plugin.AbstractUIPlugin;
import org.osgi.framework.BundleContext;

/**
 * The activator class controls the plug-in life cycle.
 */
public class Activator extends AbstractUIPlugin {
	public static final String PLUGIN_ID = "net.fenvinex.spikeclient.reporting"; //$NON-NLS-1$

	// The shared instance
	private static Activator plugin;

	// The one report client the Reports menu, the handlers and the views' report menus share
	private final ReportClient reportClient = new ReportClient();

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
		// Set only after super.start returns, so getDefault stays null if starting throws.
		plugin = this;
	}

	/*
	 * (non-Javadoc)
	 * @see org.eclipse.core.runtime.Plugin#stop(org.osgi.framework.BundleContext)
	 */
	public void stop(BundleContext context) throws Exception {
		// Cleared before super.stop, so getDefault gives null while and after the plug-in stops.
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
	 * Returns the report client of this plug-in.
	 *
	 * @return the report client
	 */
	public ReportClient getReportClient() {
		// The client is made with the activator, not in start, so this returns the same object for
		// the activator's whole life.
		return reportClient;
	}
}
