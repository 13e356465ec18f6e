/*
 * Builds a single-page report wizard for choosing CCS service approvals by administration unit and
 * date range. The constructor appends an "admin_unit_id" parameter from the authenticated user
 * only when the request lacks a valued one, and addPages gives the page the request's own
 * parameter list, so the page's choices end up in that request.
 */
package net.fenvinex.spikeclient.reporting.wizards;

import net.fenvinex.spike.spikeclient.jaxws.NameValuePairTO;
import net.fenvinex.spike.spikeclient.jaxws.ReportDefinitionTO;
import net.fenvinex.spike.spikeclient.jaxws.ReportRequestTO;
import net.fenvinex.spikeclient.webservices.Activator;
import net.fenvinex.spikeclient.webservices.SpikeWSClient;

import org.eclipse.core.runtime.CoreException;

public class AdministrationUnitCcsServicesDateRangeWizard extends ReportWizard {

	public AdministrationUnitCcsServicesDateRangeWizard(ReportDefinitionTO reportDefinition, ReportRequestTO reportRequest) {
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
				// Any null or server error along this chain ends in the catch, and the wizard
				// opens with no default unit.
				Long defaultAdministrationUnitId = wsClient.getServerInfo().getAuthenticatedUser().getAdministrationUnitId();
		    	NameValuePairTO parameter = new NameValuePairTO();
		    	parameter.setName("admin_unit_id");
		    	parameter.setValue(String.valueOf(defaultAdministrationUnitId));
		    	reportRequest.getReportParameters().add(parameter);
			} catch (Exception e) {
				// ignore any error
			}	    	
	    }
	}

	@Override
	public void addPages() {
		
		try {
			// Passes true, where the CCS wizard that adds an account page passes false.
			SelectAdministrationUnitCcsServicesDateRangePage selectAdministrationUnitCcsServicesDateRangePage = new SelectAdministrationUnitCcsServicesDateRangePage("Select Ccs Service Approvals", true);
			selectAdministrationUnitCcsServicesDateRangePage.setReportParameters(reportRequest.getReportParameters());
			addPage(selectAdministrationUnitCcsServicesDateRangePage);
		}
		catch ( CoreException ce ) {
			System.out.println(ce.getMessage());
			// A page creation failure is printed and cancels the wizard, but super.addPages below
			// still runs.
			performCancel();
		}
		super.addPages();
	}
}
