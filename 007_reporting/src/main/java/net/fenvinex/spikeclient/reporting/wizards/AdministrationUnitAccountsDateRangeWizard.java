/*
 * Builds a single-page report wizard where accounts and a date range are chosen. The constructor
 * adds an "admin_unit_id" parameter taken from the signed-in user when the request has none with a
 * value, and the page is given the request's own parameter list.
 */
package net.fenvinex.spikeclient.reporting.wizards;

import net.fenvinex.spike.spikeclient.jaxws.NameValuePairTO;
import net.fenvinex.spike.spikeclient.jaxws.ReportDefinitionTO;
import net.fenvinex.spike.spikeclient.jaxws.ReportRequestTO;
import net.fenvinex.spikeclient.webservices.Activator;
import net.fenvinex.spikeclient.webservices.SpikeWSClient;

import org.eclipse.core.runtime.CoreException;

public class AdministrationUnitAccountsDateRangeWizard extends ReportWizard {

	public AdministrationUnitAccountsDateRangeWizard(ReportDefinitionTO reportDefinition, ReportRequestTO reportRequest) {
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
	}


	@Override
	public void addPages() {
		
		try {
			SelectAccountsDateRangePage selectAccountsDateRangePage = new SelectAccountsDateRangePage("Select Accounts");
			selectAccountsDateRangePage.setReportParameters(reportRequest.getReportParameters());
			addPage(selectAccountsDateRangePage);
		}
		catch ( CoreException ce ) {
			System.out.println(ce.getMessage());
			performCancel();
		}
		super.addPages();
	}
}
