/*
 * Builds a two-page report wizard: a page for CCS service approvals by administration unit and
 * date range, then an account page, both editing the request's parameter list. The constructor
 * seeds "admin_unit_id" from the signed-in user when missing and registers a listener. On the
 * first refresh of the approvals page the listener runs that page's save once without user action;
 * the pages are kept in fields so the listener can recognise them.
 */
package net.fenvinex.spikeclient.reporting.wizards;

import net.fenvinex.spike.spikeclient.jaxws.NameValuePairTO;
import net.fenvinex.spike.spikeclient.jaxws.ReportDefinitionTO;
import net.fenvinex.spike.spikeclient.jaxws.ReportRequestTO;
import net.fenvinex.spikeclient.webservices.Activator;
import net.fenvinex.spikeclient.webservices.SpikeWSClient;

import org.eclipse.core.runtime.CoreException;

public class AdministrationUnitCcsServicesAccountsDateRangeWizard extends ReportWizard {

	/**
	 * Guards the one-time save; it is never reset, so the save happens at most once per wizard
	 * instance.
	 */
	private boolean performedIntialValidation = false;
	private SelectAdministrationUnitCcsServicesDateRangePage selectAdministrationUnitCcsServicesDateRangePage = null;
	private SelectAccountsPage selectAccountsPage = null;

	public AdministrationUnitCcsServicesAccountsDateRangeWizard(ReportDefinitionTO reportDefinition, ReportRequestTO reportRequest) {
		super(reportDefinition, reportRequest);
	    setNeedsProgressMonitor(true);
	    boolean foundAdministrationUnit = false;
	    for ( NameValuePairTO reportParameter : reportRequest.getReportParameters() ) {
	    	if ( "admin_unit_id".equalsIgnoreCase(reportParameter.getName()) && reportParameter.getValue() != null ) {
	    		foundAdministrationUnit = true;
	    		break;
	    	}
	    }
	    if ( !foundAdministrationUnit ) {
			try {
			    SpikeWSClient wsClient = Activator.getDefault().getClient();
				Long defaultAdministrationUnitId = wsClient.getServerInfo().getAuthenticatedUser().getAdministrationUnitId();
		    	NameValuePairTO parameter = new NameValuePairTO();
		    	parameter.setName("admin_unit_id");
		    	parameter.setValue(String.valueOf(defaultAdministrationUnitId));
		    	reportRequest.getReportParameters().add(parameter);
			} catch (Exception e) {
				// ignore any error
			}	    	
	    }
	    // Registered before addPages creates the pages; until then the page field is null, and
	    // equals against null is false, so earlier refreshes are ignored.
	    IReportWizardListener listener = new ReportWizardListener();
	    addListener(listener);
	}


	@Override
	public void addPages() {
		
		try {
			selectAdministrationUnitCcsServicesDateRangePage = new SelectAdministrationUnitCcsServicesDateRangePage("Select CCS Approvals", false);
			selectAdministrationUnitCcsServicesDateRangePage.setReportParameters(reportRequest.getReportParameters());
			addPage(selectAdministrationUnitCcsServicesDateRangePage);

			selectAccountsPage = new SelectAccountsPage("Select Accounts");
			selectAccountsPage.setReportParameters(reportRequest.getReportParameters());
			addPage(selectAccountsPage);
		}
		catch ( CoreException ce ) {
			System.out.println(ce.getMessage());
			performCancel();
		}
		super.addPages();
	}
	
	private class ReportWizardListener implements IReportWizardListener {

		@Override
		public void save(ReportWizardPage wizardPage) {
		}

		@Override
		public void refresh(ReportWizardPage wizardPage) {
			// Save the administration unit page once, the first time it is refreshed
			if ( !performedIntialValidation) {
				if ( wizardPage.equals(selectAdministrationUnitCcsServicesDateRangePage) ) {
					// The flag is set before saving, so a refresh triggered by the save itself
					// does not save again.
					performedIntialValidation = true;
					wizardPage.save();
					save(wizardPage);
				}
			}
		}
	}
}
