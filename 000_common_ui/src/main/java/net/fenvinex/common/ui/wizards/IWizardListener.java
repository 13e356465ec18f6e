/*
 * Pair of callbacks through which a ListenerWizard reports page saves, and refreshes about to
 * happen, to outside listeners.
 */
package net.fenvinex.common.ui.wizards;

/**
 * Told by a ListenerWizard after one of its pages has saved, and before one is refreshed. The page concerned
 * is passed, so a wizard can compare it with its own pages.
 */
public interface IWizardListener {

	public void save(ListenerWizardPage wizardPage);
	public void refresh(ListenerWizardPage wizardPage);
}
