/*
 * Callbacks that receive a wizard page together with its new visibility or completeness state.
 */
package net.fenvinex.spikeclient.reporting.wizards;

import org.eclipse.jface.wizard.IWizardPage;

public interface IWizardPageListener {

	void pageVisible(IWizardPage wizardPage, boolean visible);
	void pageComplete(IWizardPage wizardPage, boolean complete);
}
