/*
 * Builds the report wizard where the user picks administration units and then accounts. The
 * constructor makes sure the request carries an "admin_unit_id" parameter, defaulting to the
 * signed-in user's unit, and addPages hands the same parameter list to both pages.
 */
package net.fenvinex.spikeclient.reporting.wizards;

import net.fenvinex.spike.spikeclient.jaxws.NameValuePairTO;
import net.fenvinex.spike.spikeclient.jaxws.ReportDefinitionTO;
import net.fenvinex.spike.spikeclient.jaxws.ReportRequestTO;
import net.fenvinex.spikeclient.webservices.Activator;
import net.fenvinex.spikeclient.webservices.SpikeWSClient;

import org.eclipse.core.runtime.CoreException;

public class AccountsByAdministrationUnitWizard extends ReportWizard {

	public AccountsByAdministrationUnitWizard(ReportDefinitionTO reportDefinition, ReportRequestTO reportRequest) {
		super(reportDefinition, reportRequest);
	    setNeedsProgressMonitor(true);
	    boolean foundAdministrationUnit = false;
	    // Only a parameter with a non-null value counts as present, and the name check ignores
	    // case.
	    for ( NameValuePairTO reportParameter : reportRequest.getReportParameters() ) {
	    	if ( "admin_unit_id".equalsIgnoreCase(reportParameter.getName()) && reportParameter.getValue() != null ) {
	    		foundAdministrationUnit = true;
	    		break;
	    	}
	    }
	    // The default costs a server call, made only when no unit was supplied; errors are
	    // swallowed and the request proceeds unchanged.
	    if ( !foundAdministrationUnit ) {
			// Any exception along the server call chain leaves the request without a default; a
			// user with no unit yields the string "null" as the value.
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
			SelectAdministrationUnitsPage selectAdministrationUnitsPage = new SelectAdministrationUnitsPage("Select AdministrationUnits");
			selectAdministrationUnitsPage.setReportParameters(reportRequest.getReportParameters());
			addPage(selectAdministrationUnitsPage);
			
			SelectAccountsPage selectAccountsPage = new SelectAccountsPage("Select Accounts");
			selectAccountsPage.setReportParameters(reportRequest.getReportParameters());
			addPage(selectAccountsPage);
		}
		catch ( CoreException ce ) {
			System.out.println(ce.getMessage());
			performCancel();
		}
		// Runs whether or not page creation failed.
		super.addPages();
	}
	
}
