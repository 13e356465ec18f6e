/*
 * Abstract base for the report wizard pages: each subclass takes the parameter list, writes its
 * fields into it in save and reads them back in refresh. Changes in visibility and in completion
 * are passed to registered IWizardPageListeners, which is how ReportWizard knows when to save and
 * refresh. A static helper re-checks ids in a checkbox table after its filters change.
 */
package net.fenvinex.spikeclient.reporting.wizards;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import net.fenvinex.spike.spikeclient.jaxws.NameValuePairTO;

import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.viewers.CheckboxTableViewer;
import org.eclipse.jface.wizard.WizardPage;

public abstract class ReportWizardPage extends WizardPage {
	/**
	 * Page listeners, notified in the order they were added.
	 */
	final List<IWizardPageListener> listeners = new ArrayList<IWizardPageListener>();

	/**
	 * This starts true, matching WizardPage, which itself starts complete.
	 */
	boolean pageCompleteStatus = true;

	protected ReportWizardPage(final String pageName) {
		super(pageName);
	}

	protected ReportWizardPage(final String pageName, final String title, final ImageDescriptor titleImage) {
		super(pageName, title, titleImage);
	}

	public abstract void setReportParameters(final List<NameValuePairTO> reportParameters);

	/**
	 * Checks the ids again after the viewer's filters changed. The ids the filters now hide go
	 * into hiddenIds, so that they stay chosen.
	 */
	protected static <T> void recheck(final CheckboxTableViewer viewer, final Collection<T> ids, final Set<T> hiddenIds) {
		// Cleared first, so afterwards it holds only the ids that the current filters hide.
		hiddenIds.clear();
		for (final T id : ids) {
			if (!viewer.setChecked(id, true)) {
				hiddenIds.add(id);
			}
		}
	}

	public abstract void save();

	public abstract void refresh();

	@Override
	public void setVisible(final boolean visible) {
		// Listeners run before the base setVisible, so a page is refreshed before it shows and
		// saved before it hides.
		for (final IWizardPageListener listener : listeners) {
			listener.pageVisible(this, visible);
		}
		super.setVisible(visible);
	}

	@Override
	public void setPageComplete(final boolean complete) {
		// Listeners and the base class are called only on a real change. For example, from the
		// starting state true, setPageComplete(true) does nothing, while setPageComplete(false)
		// notifies listeners and updates WizardPage.
		if (pageCompleteStatus != complete) {
			pageCompleteStatus = complete;
			/*
			 * Propagate this event to interested listeners
			 */
			for (final IWizardPageListener listener : listeners) {
				listener.pageComplete(this, complete);
			}
			super.setPageComplete(complete);
		}
	}

	public void addListener(final IWizardPageListener listener) {
		if (listener != null) {
			listeners.add(listener);
		}
	}

	public void removeListener(final IWizardPageListener listener) {
		if (listener != null) {
			final Iterator<IWizardPageListener> iterator = listeners.iterator();
			// Removes every entry equal to the listener, not just the first.
			while (iterator.hasNext() == true) {
				final IWizardPageListener currentListener = iterator.next();
				if (currentListener.equals(listener) == true) {
					iterator.remove();
				}
			}
		}
	}
}
