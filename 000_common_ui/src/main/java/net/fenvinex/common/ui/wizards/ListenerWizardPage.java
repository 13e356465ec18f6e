/*
 * Base page that reports to its ListenerWizard when it is about to be shown or hidden and when its
 * completion truly changes. Subclasses implement save and refresh, which the wizard calls.
 */
package net.fenvinex.common.ui.wizards;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.wizard.WizardPage;

/**
 * Base for the pages of a ListenerWizard. It reports visibility and completion changes to its
 * wizard. save writes the page's fields into its data, refresh shows the data in the fields.
 */
public abstract class ListenerWizardPage extends WizardPage {
	/**
	 * Filled by ListenerWizard.addPage and notified in the order added.
	 */
	final List<IWizardPageListener> listeners = new ArrayList<IWizardPageListener>();

	/**
	 * Starts true, as WizardPage itself starts complete, so that an initial
	 * setPageComplete(false) takes effect.
	 */
	boolean pageCompleteStatus = true;

	protected ListenerWizardPage(final String pageName) {
		super(pageName);
	}

	protected ListenerWizardPage(final String pageName, final String title, final ImageDescriptor titleImage) {
		super(pageName, title, titleImage);
	}

	public abstract void save();

	public abstract void refresh();

	@Override
	public void setVisible(final boolean visible) {
		// Listeners run before the control is shown or hidden, so a page is refreshed before it
		// appears.
		for (final IWizardPageListener listener : listeners) {
			listener.pageVisible(this, visible);
		}
		super.setVisible(visible);
	}

	@Override
	public void setPageComplete(final boolean complete) {
		// Repeated calls with the same value are dropped. Listeners hear of a change before the
		// base class does.
		if (pageCompleteStatus != complete) {
			pageCompleteStatus = complete;
			for (final IWizardPageListener listener : listeners) {
				listener.pageComplete(this, complete);
			}
			// The base class hears of the change last, so the wizard's listener has already saved
			// the page when the base class passes it on.
			super.setPageComplete(complete);
		}
	}

	/**
	 * Package-private, so only classes in this package can hook into a page.
	 */
	void addListener(final IWizardPageListener listener) {
		listeners.add(listener);
	}
}
