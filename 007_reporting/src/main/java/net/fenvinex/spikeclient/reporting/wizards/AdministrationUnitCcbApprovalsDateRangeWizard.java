/*
 * Builds a one-page report wizard for choosing CCB approvals by administration unit and date
 * range. As in the other report wizards, the constructor first guarantees an "admin_unit_id"
 * parameter, falling back to the authenticated user's unit, before the page is created around the
 * request's parameter list.
 */
package net.fenvinex.spikeclient.reporting.wizards;

import net.fenvinex.spike.spikeclient.jaxws.NameValuePairTO;
import net.fenvinex.spike.spikeclient.jaxws.ReportDefinitionTO;
import net.fenvinex.spike.spikeclient.jaxws.ReportRequestTO;
import net.fenvinex.spikeclient.webservices.Activator;
import net.fenvinex.spikeclient.webservices.SpikeWSClient;

import org.eclipse.core.runtime.CoreException;

public class AdministrationUnitCcbApprovalsDateRangeWizard extends ReportWizard {

	public AdministrationUnitCcbApprovalsDateRangeWizard(ReportDefinitionTO reportDefinition, ReportRequestTO reportRequest) {
		super(reportDefinition, reportRequest);
	    setNeedsProgressMonitor(true);
	    // Set when any parameter named admin_unit_id, in any case, has a value; the loop stops at
	    // the first.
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
		    	// The id becomes its decimal string, so 42 is stored as "42", the form the filters
		    	// parse back with Long.valueOf.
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
			SelectAdministrationUnitCcbApprovalsDateRangePage selectAdministrationUnitCcbApprovalsDateRangePage = new SelectAdministrationUnitCcbApprovalsDateRangePage("Select CcbApprovals", true);
			selectAdministrationUnitCcbApprovalsDateRangePage.setReportParameters(reportRequest.getReportParameters());
			addPage(selectAdministrationUnitCcbApprovalsDateRangePage);
		}
		catch ( CoreException ce ) {
			// A creation failure prints the message and cancels; super.addPages still runs.
			System.out.println(ce.getMessage());
			performCancel();
		}
		super.addPages();
	}
	
}
