/*
 * Callbacks that take the wizard page concerned, one for saving it and one for refreshing it.
 */
package net.fenvinex.spikeclient.reporting.wizards;

public interface IReportWizardListener {

	public void save(ReportWizardPage wizardPage);
	public void refresh(ReportWizardPage wizardPage);
}
