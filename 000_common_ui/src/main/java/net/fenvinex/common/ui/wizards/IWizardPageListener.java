/*
 * Package-private callbacks through which a ListenerWizardPage reports changes in its visibility
 * and its completion to its wizard.
 */
package net.fenvinex.common.ui.wizards;

import org.eclipse.jface.wizard.IWizardPage;

/**
 * Told when a ListenerWizardPage is shown or hidden and when its completion changes.
 */
interface IWizardPageListener {

	void pageVisible(IWizardPage wizardPage, boolean visible);
	void pageComplete(IWizardPage wizardPage, boolean complete);
}
