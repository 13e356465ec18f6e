/*
 * Builds a report wizard with a single page for picking Ccs service approvals, with both of the
 * page's date fields hidden. The constructor first makes sure the request's parameter list holds
 * an admin_unit_id, and falls back to the signed-in user's unit when it does not. addPages then
 * hands that same list to the page, so the page starts from that unit.
 */
package net.fenvinex.spikeclient.reporting.wizards;

import net.fenvinex.spike.spikeclient.jaxws.NameValuePairTO;
import net.fenvinex.spike.spikeclient.jaxws.ReportDefinitionTO;
import net.fenvinex.spike.spikeclient.jaxws.ReportRequestTO;
import net.fenvinex.spikeclient.webservices.Activator;
import net.fenvinex.spikeclient.webservices.SpikeWSClient;

import org.eclipse.core.runtime.CoreException;

public class AdministrationUnitCcsServicesWizard extends ReportWizard {
	public AdministrationUnitCcsServicesWizard(ReportDefinitionTO reportDefinition, ReportRequestTO reportRequest) {
		super(reportDefinition, reportRequest);
		
		setNeedsProgressMonitor(true);
		
		// An entry counts only if its name matches admin_unit_id, ignoring case, and its value is
		// non-null. A matching entry with a null value still leads to the default below.
		boolean foundAdministrationUnit = false;
		for (NameValuePairTO reportParameter : reportRequest.getReportParameters()) {
			if ("admin_unit_id".equalsIgnoreCase(reportParameter.getName()) && (reportParameter.getValue() != null)) {
				foundAdministrationUnit = true;
				break;
			}
		}
		
		if (!foundAdministrationUnit) {
			// Any exception from the client lookup leaves the parameters unchanged, and the wizard
			// still opens without a default unit.
			try {
				SpikeWSClient wsClient = Activator.getDefault().getClient();
				Long defaultAdministrationUnitId = wsClient.getServerInfo().getAuthenticatedUser().getAdministrationUnitId();
				
				NameValuePairTO parameter = new NameValuePairTO();
				parameter.setName("admin_unit_id");
				parameter.setValue(String.valueOf(defaultAdministrationUnitId));
				
				reportRequest.getReportParameters().add(parameter);
			} catch (Exception e) { }
		}
	}

	public void addPages() {
		try {
			SelectAdministrationUnitCcsServicesDateRangePage selectAdministrationUnitCcsServicesDateRangePage = new SelectAdministrationUnitCcsServicesDateRangePage("Select Ccs Service Approvals", true);
			selectAdministrationUnitCcsServicesDateRangePage.setReportParameters(this.reportRequest.getReportParameters());
			selectAdministrationUnitCcsServicesDateRangePage.setShowStartDate(false);
			selectAdministrationUnitCcsServicesDateRangePage.setShowEndDate(false);
			addPage(selectAdministrationUnitCcsServicesDateRangePage);			
		}catch(CoreException ce){
			//There are Core Exceptions.  We could log the reasons for the exception here.
			System.out.println(ce.getMessage());
			this.performCancel();

		}
	  
		super.addPages();
	}
}
