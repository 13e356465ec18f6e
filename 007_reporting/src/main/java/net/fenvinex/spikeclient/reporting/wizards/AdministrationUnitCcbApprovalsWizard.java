/*
 * Builds a report wizard for CCB approvals by administration unit without a date range. It reuses
 * the date-range approvals page but switches off its start and end dates, and like its siblings
 * seeds the request with the signed-in user's unit as "admin_unit_id" when no valued unit is
 * given.
 */
package net.fenvinex.spikeclient.reporting.wizards;

import net.fenvinex.spike.spikeclient.jaxws.NameValuePairTO;
import net.fenvinex.spike.spikeclient.jaxws.ReportDefinitionTO;
import net.fenvinex.spike.spikeclient.jaxws.ReportRequestTO;
import net.fenvinex.spikeclient.webservices.Activator;
import net.fenvinex.spikeclient.webservices.SpikeWSClient;

import org.eclipse.core.runtime.CoreException;

public class AdministrationUnitCcbApprovalsWizard extends ReportWizard {

	public AdministrationUnitCcbApprovalsWizard(ReportDefinitionTO reportDefinition, ReportRequestTO reportRequest) {
		super(reportDefinition, reportRequest);
	    setNeedsProgressMonitor(true);
	    boolean foundAdministrationUnit = false;
	    // A parameter with a null value does not count, so such an entry leads to a second
	    // admin_unit_id parameter being appended beside it.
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
	}

	@Override
	public void addPages() {
		
		try {
			SelectAdministrationUnitCcbApprovalsDateRangePage selectAdministrationUnitCcbApprovalsDateRangePage = new SelectAdministrationUnitCcbApprovalsDateRangePage("Select CcbApprovals", true);
			selectAdministrationUnitCcbApprovalsDateRangePage.setReportParameters(reportRequest.getReportParameters());
			// Both dates are switched off after the parameters are set and before the page is
			// added to the wizard.
			selectAdministrationUnitCcbApprovalsDateRangePage.setShowStartDate(false);
			selectAdministrationUnitCcbApprovalsDateRangePage.setShowEndDate(false);
			addPage(selectAdministrationUnitCcbApprovalsDateRangePage);
		}
		catch ( CoreException ce ) {
			System.out.println(ce.getMessage());
			// On CoreException the wizard is cancelled, yet super.addPages still runs.
			performCancel();
		}
		super.addPages();
	}
}
