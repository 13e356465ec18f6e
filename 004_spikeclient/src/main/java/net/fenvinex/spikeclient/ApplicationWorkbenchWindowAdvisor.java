/*
 * Sets up each application window. createActionBarAdvisor hands menus and actions to
 * ApplicationActionBarAdvisor. Before the window opens, preWindowOpen sizes it as a percentage of
 * the display, with percentages kept in the plug-in's dialog settings, and fixes its look and
 * shell style. After it opens, postWindowOpen locks the cool bar layout. openIntro builds a
 * toolbar from the "net.fenvinex.spikeclient.toolbarContribution" extension point and appends it
 * to the cool bar group that ApplicationActionBarAdvisor.fillCoolBar created.
 */
package net.fenvinex.spikeclient;

import java.util.logging.Logger;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtension;
import org.eclipse.core.runtime.IExtensionPoint;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.Platform;
import org.eclipse.jface.action.Action;
import org.eclipse.jface.action.ToolBarContributionItem;
import org.eclipse.jface.action.ToolBarManager;
import org.eclipse.jface.dialogs.IDialogSettings;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.ui.application.ActionBarAdvisor;
import org.eclipse.ui.application.IActionBarConfigurer;
import org.eclipse.ui.application.IWorkbenchWindowConfigurer;
import org.eclipse.ui.application.WorkbenchWindowAdvisor;

/**
 * ApplicationWorkbenchWindowAdvisor
 */
public class ApplicationWorkbenchWindowAdvisor extends WorkbenchWindowAdvisor {

	Logger logger = Logger.getLogger("net.fenvinex.spikeclient");

	/**
	 * Cool bar item that wraps the extension-contributed toolbar; it stays null until openIntro
	 * assigns it.
	 */
	ToolBarContributionItem contributionsToolbarItem = null;

	public ApplicationWorkbenchWindowAdvisor(IWorkbenchWindowConfigurer configurer) {
		super(configurer);
	}

	public ActionBarAdvisor createActionBarAdvisor(IActionBarConfigurer configurer) {
		return new ApplicationActionBarAdvisor(configurer);
	}

	public void preWindowOpen() {
		IWorkbenchWindowConfigurer configurer = getWindowConfigurer();

		IDialogSettings settings = Activator.getDefault().getDialogSettings();

		// IDialogSettings.getInt parses the stored text, so a missing or non-numeric key throws
		// NumberFormatException and leaves the value null; the default of 85 is then written back
		// so the key exists in the saved settings from then on.
		Integer windowScreenPercentageWidth = null;
		try {
			windowScreenPercentageWidth =
					settings.getInt("net.fenvinex.spikeclient.windowScreenPercentageWidth");
		} catch (NumberFormatException e) {
		}
		if (windowScreenPercentageWidth == null) {
			windowScreenPercentageWidth = 85;
			settings.put("net.fenvinex.spikeclient.windowScreenPercentageWidth",
					windowScreenPercentageWidth);
		}

		Integer windowScreenPercentageHeight = null;
		try {
			windowScreenPercentageHeight =
					settings.getInt("net.fenvinex.spikeclient.windowScreenPercentageHeight");
		} catch (NumberFormatException e) {
		}
		if (windowScreenPercentageHeight == null) {
			windowScreenPercentageHeight = 85;
			settings.put("net.fenvinex.spikeclient.windowScreenPercentageHeight",
					windowScreenPercentageHeight);
		}

		// The width is an int product divided by a float, then rounded; for example a 1920x1080
		// display at 85 percent gives 1632x918, and any failure reading the display bounds leaves
		// the size null.
		Point applicationShellSize = null;

		try {
			Rectangle displayArea = configurer.getWindow().getWorkbench().getDisplay().getBounds();
			applicationShellSize =
					new Point(Math.round(displayArea.width * windowScreenPercentageWidth / 100F),
							Math.round(displayArea.height * windowScreenPercentageHeight / 100F));
		} catch (Exception e) {
		}

		// If either side falls below 640x480, both sides are reset to 640x480; for example a
		// 700x500 display at 85 percent gives 595x425, which becomes 640x480.
		if (applicationShellSize == null || applicationShellSize.x < 640 || applicationShellSize.y < 480) {
			applicationShellSize = new Point(640, 480);
		}

		configurer.setInitialSize(applicationShellSize);
		configurer.setShowProgressIndicator(false);
		configurer.setShowCoolBar(true);
		configurer.setShowStatusLine(false);
		configurer.setTitle(Messages.getString("net.fenvinex.spikeclient.windowTitle") + " - "
				+ Messages.getString("net.fenvinex.spikeclient.version"));
		configurer.setShowPerspectiveBar(false);
		// With no SWT.RESIZE or SWT.MAX in the style, the user cannot resize or maximize the
		// shell, so it keeps the size computed above.
		configurer.setShellStyle(SWT.TITLE | SWT.CLOSE | SWT.MIN);
	}

	public void postWindowOpen() {
		/* no dragging and removing of tool bar items */
		getWindowConfigurer().getActionBarConfigurer().getCoolBarManager().setLockLayout(true);
	}

	public void openIntro() {
		// FLAT and WRAP give a flat toolbar whose items wrap onto more rows when they do not fit.
		final ToolBarManager contributionsToolbar = new ToolBarManager(SWT.FLAT | SWT.WRAP);
		contributionsToolbarItem = new ToolBarContributionItem(contributionsToolbar, "contributionsToolbar");
		// appendToGroup needs the "group.contributionsToolbar" marker that
		// ApplicationActionBarAdvisor.fillCoolBar adds to the cool bar.
		getWindowConfigurer().getActionBarConfigurer().getCoolBarManager()
				.appendToGroup("group.contributionsToolbar", contributionsToolbarItem);

		/* get contributed items from extension point */

		IExtensionRegistry registry = Platform.getExtensionRegistry();
		IExtensionPoint point = registry.getExtensionPoint("net.fenvinex.spikeclient.toolbarContribution");

		// The registry returns null when no plug-in declares this extension point, and then no
		// items are loaded.
		if (point != null) {
			IExtension[] extensions = point.getExtensions();

			for (int i = 0; i < extensions.length; i++) {
				IConfigurationElement[] elements = extensions[i].getConfigurationElements();
				for (int j = 0; j < elements.length; j++) {
					IWorkbenchContributionItem item = null;
					try {
						// Each configuration element names a class in its "contributionItem"
						// attribute; the class is created, given this window through init and only
						// then added. A CoreException for one element is printed, and the loop
						// goes on with the rest.
						item =
								(IWorkbenchContributionItem) elements[j]
										.createExecutableExtension("contributionItem");
						item.init(getWindowConfigurer().getWindow());
						contributionsToolbar.add(item);
					} catch (CoreException e) {
						e.printStackTrace();
					}
				}
			}
		}

		// Passing false updates only what has changed, and the items just added mark the cool bar
		// as changed.
		getWindowConfigurer().getActionBarConfigurer().getCoolBarManager().update(false);
	}

	/**
	 * EmptyAction for toolbar
	 */
	public class EmptyAction extends Action {

		/**
		 * Disabled placeholder whose icon is the transparent 1x30 "emptyImage" from Activator, so
		 * it takes toolbar space without showing anything or reacting to clicks.
		 */
		public EmptyAction() {
			setImageDescriptor(Activator.getDefault().getImageRegistry().getDescriptor("emptyImage"));
			setEnabled(false);
		}
	}

}
