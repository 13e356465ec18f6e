/*
 * Coordinates wizard pages that share data by saving the page that is left and refreshing the page
 * that is entered. Each ListenerWizardPage added gets the wizard's page listener. Visibility
 * changes drive save and refresh, a completion change on the current page saves it at once, and
 * Finish saves the page on display. Registered IWizardListeners hear of each save after it and of
 * each refresh before it. currentWizardPage and refreshing are the shared state the page listener
 * reads.
 */
package net.fenvinex.common.ui.wizards;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.jface.wizard.IWizardPage;
import org.eclipse.jface.wizard.Wizard;

/**
 * Base wizard whose pages share data: each ListenerWizardPage saves into it when hidden and is
 * refreshed from it when it becomes current. Listeners hear of every save after it and of every
 * refresh before it, so they can hand a page what it shows.
 */
public class ListenerWizard extends Wizard {
	/**
	 * Called in the order they were registered; addListener drops null.
	 */
	final List<IWizardListener> listeners = new ArrayList<IWizardListener>();
	private final IWizardPageListener pageListener = new WizardPageListener();
	/**
	 * The last page reported visible, or null until the first page shows.
	 */
	private IWizardPage currentWizardPage;
	/**
	 * True only while a page's refresh runs, so completion changes it causes are not saved back.
	 */
	private boolean refreshing;

	/**
	 * This method is called when 'Finish' button is pressed in the wizard. Only the page on
	 * display is saved here, because earlier pages were saved when hidden.
	 */
	@Override
	public boolean performFinish() {
		if (currentWizardPage instanceof ListenerWizardPage) {
			save((ListenerWizardPage) currentWizardPage);
		}
		// Always true, so the wizard closes even when the page on display is not a
		// ListenerWizardPage.
		return true;
	}

	@Override
	public void addPage(final IWizardPage page) {
		// Pages are hooked before registration so their visibility and completion changes reach
		// this wizard.
		if (page instanceof ListenerWizardPage) {
			((ListenerWizardPage) page).addListener(pageListener);
		}
		super.addPage(page);
	}

	public void addListener(final IWizardListener listener) {
		if (listener != null) {
			listeners.add(listener);
		}
	}

	private void save(final ListenerWizardPage wizardPage) {
		// The page writes its fields first, so listeners are told after the data is already saved.
		wizardPage.save();
		for (final IWizardListener listener : listeners) {
			listener.save(wizardPage);
		}
	}

	private void refresh(final ListenerWizardPage wizardPage) {
		// Listeners run first so they can supply the data that the page then shows.
		for (final IWizardListener listener : listeners) {
			listener.refresh(wizardPage);
		}
		refreshing = true;
		wizardPage.refresh();
		refreshing = false;
	}

	private class WizardPageListener implements IWizardPageListener {
		/**
		 * Completion changes from a page other than the current one are ignored, and so are those
		 * while a page is being refreshed, as its fields then hold only part of its data. For the
		 * current page the fields are saved at once, so canFinish sees them.
		 */
		@Override
		public void pageComplete(final IWizardPage wizardPage, final boolean complete) {
			if (!refreshing && wizardPage.equals(currentWizardPage) && wizardPage instanceof ListenerWizardPage) {
				save((ListenerWizardPage) wizardPage);
			}
		}

		@Override
		public void pageVisible(final IWizardPage wizardPage, final boolean visible) {
			// Relies on the new page being shown before the old one is hidden. Showing a page only
			// records it as current, except the very first, which is refreshed at once. When the
			// old page is hidden, its fields are saved and the now-current page is refreshed, so
			// it reads the data just saved.
			if (visible) {
				if (currentWizardPage == null && wizardPage instanceof ListenerWizardPage) {
					refresh((ListenerWizardPage) wizardPage);
				}
				currentWizardPage = wizardPage;
			}
			else if (wizardPage instanceof ListenerWizardPage) {
				save((ListenerWizardPage) wizardPage);
				if (!wizardPage.equals(currentWizardPage) && currentWizardPage instanceof ListenerWizardPage) {
					refresh((ListenerWizardPage) currentWizardPage);
				}
			}
		}
	}
}
