/*
 * Builds a report wizard with one page for choosing administration units over a date range. The
 * constructor makes sure the request carries an admin_unit_id, defaulting to the signed-in user's
 * unit. addPages gives the page the same parameter list, so it opens with that unit. Unlike the
 * sibling wizards, this one passes no date visibility settings to the page.
 */
package net.fenvinex.spikeclient.reporting.wizards;

import net.fenvinex.spike.spikeclient.jaxws.NameValuePairTO;
import net.fenvinex.spike.spikeclient.jaxws.ReportDefinitionTO;
import net.fenvinex.spike.spikeclient.jaxws.ReportRequestTO;
import net.fenvinex.spikeclient.webservices.Activator;
import net.fenvinex.spikeclient.webservices.SpikeWSClient;

import org.eclipse.core.runtime.CoreException;

public class AdministrationUnitsDateRangeWizard extends ReportWizard {
	public AdministrationUnitsDateRangeWizard(ReportDefinitionTO reportDefinition, ReportRequestTO reportRequest) {
		super(reportDefinition, reportRequest);
		
		setNeedsProgressMonitor(true);
		
		boolean foundAdministrationUnit = false;
		for (NameValuePairTO reportParameter : reportRequest.getReportParameters()) {
			// A case-insensitive name match with a non-null value counts as an existing choice and
			// stops the search.
			if ("admin_unit_id".equalsIgnoreCase(reportParameter.getName()) && (reportParameter.getValue() != null)) {
				foundAdministrationUnit = true;
				break;
			}
		}
		
		if (!foundAdministrationUnit) {
			try {
				// If this lookup throws, nothing is added.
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
			SelectAdministrationUnitsDateRangePage selectAdministrationUnitsPage = new SelectAdministrationUnitsDateRangePage("Select AdministrationUnits");
			selectAdministrationUnitsPage.setReportParameters(this.reportRequest.getReportParameters());
			addPage(selectAdministrationUnitsPage);			
		}catch(CoreException ce){
			//There are Core Exceptions.  We could log the reasons for the exception here.
			System.out.println(ce.getMessage());
			this.performCancel();

		}
	  
		super.addPages();
	}
}
