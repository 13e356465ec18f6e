/*
 * Sets up a report wizard with two pages, one for administration unit, CCB approvals and date
 * range and one for accounts, and both edit the request's single parameter list. Before any page
 * exists, the constructor makes sure an admin_unit_id parameter is present, taking it from the
 * authenticated user's administration unit. It then registers a listener whose first refresh of
 * the first page makes that page save once.
 */
package net.fenvinex.spikeclient.reporting.wizards;

import net.fenvinex.spike.spikeclient.jaxws.NameValuePairTO;
import net.fenvinex.spike.spikeclient.jaxws.ReportDefinitionTO;
import net.fenvinex.spike.spikeclient.jaxws.ReportRequestTO;
import net.fenvinex.spikeclient.webservices.Activator;
import net.fenvinex.spikeclient.webservices.SpikeWSClient;

import org.eclipse.core.runtime.CoreException;

public class CcmsCcbStatementWizard extends ReportWizard {
	/**
	 * Set by the listener on the first refresh of the first page, so that save happens only once.
	 */
	private boolean performedIntialValidation = false;
    private SelectAdministrationUnitCcbApprovalsDateRangePage selectAdministrationUnitCcbApprovalsDateRangePage = null;
    private SelectAccountsPage selectAccountsPage = null;
    
	public CcmsCcbStatementWizard(ReportDefinitionTO reportDefinition, ReportRequestTO reportRequest) {
		super(reportDefinition, reportRequest);
		this.setNeedsProgressMonitor(true);
		
		// Must add admin_unit_id dafults, if not set
		boolean foundAdministrationUnit = false;
    	// A parameter named admin_unit_id, in any case, counts only if its value is non-null; a
    	// null-valued one stays in the list and a default is appended beside it.
    	for (NameValuePairTO reportParameter : reportRequest.getReportParameters()) {
    		if ("admin_unit_id".equalsIgnoreCase(reportParameter.getName())) {
    			if (reportParameter.getValue() != null) {
    				foundAdministrationUnit = true;
    			}
    		}
    	}
    	
        if (! foundAdministrationUnit) {
    		// Any failure while reading the user's unit is swallowed, so the wizard still opens
    		// without the default.
    		try {
    	    	SpikeWSClient wsClient = Activator.getDefault().getClient();
    	    	Long defaultAdministrationUnitId = wsClient.getServerInfo().getAuthenticatedUser().getAdministrationUnitId();
    	    	
    	    	NameValuePairTO parameter = new NameValuePairTO();
    	    	parameter.setName("admin_unit_id");
    	    	parameter.setValue(String.valueOf(defaultAdministrationUnitId));
    	    	reportRequest.getReportParameters().add(parameter);
    		} catch (Exception e) {
    			// Don't do anything if exception
    		}
		}
		
		IReportWizardListener listener = new ReportWizardListener();
		this.addListener(listener);
	}

	@Override
	public void addPages() {
		// If building a page throws CoreException, later pages in this block are skipped, the
		// message is printed and the wizard is cancelled, yet super.addPages still runs.
		try {
			this.selectAdministrationUnitCcbApprovalsDateRangePage = new SelectAdministrationUnitCcbApprovalsDateRangePage("Select CCB Approvals", false);
			this.selectAdministrationUnitCcbApprovalsDateRangePage.setReportParameters(this.reportRequest.getReportParameters());
			this.addPage(this.selectAdministrationUnitCcbApprovalsDateRangePage);
		    
		    this.selectAccountsPage = new SelectAccountsPage("Select Accounts");
		    this.selectAccountsPage.setReportParameters(this.reportRequest.getReportParameters());
		    this.addPage(this.selectAccountsPage);
		} catch (CoreException ce) {
			System.out.println(ce.getMessage());
			this.performCancel();
		}
		super.addPages();
	}
	
	private class ReportWizardListener implements IReportWizardListener {
		@Override
		public void save(ReportWizardPage wizardPage) {
		}
		
		@Override
		public void refresh(ReportWizardPage wizardPage) {
			// The page's own save runs, then this listener's save, which is empty here.
			if (! performedIntialValidation){
				if (wizardPage.equals(selectAdministrationUnitCcbApprovalsDateRangePage)) {
					performedIntialValidation = true;
					wizardPage.save();
					this.save(wizardPage);
				}
			}
		}
	}
}
