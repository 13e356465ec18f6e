/*
 * Sets up a two-step report wizard: groups with a date range first, then immunities, with both
 * pages reading and writing the request's shared parameter list. At construction, a request that
 * lacks a non-null admin_unit_id gets one holding the authenticated user's unit, fetched through
 * the web service client.
 */
package net.fenvinex.spikeclient.reporting.wizards;

import java.util.Iterator;

import net.fenvinex.spike.spikeclient.jaxws.NameValuePairTO;
import net.fenvinex.spike.spikeclient.jaxws.ReportDefinitionTO;
import net.fenvinex.spike.spikeclient.jaxws.ReportRequestTO;
import net.fenvinex.spikeclient.webservices.Activator;
import net.fenvinex.spikeclient.webservices.SpikeWSClient;

import org.eclipse.core.runtime.CoreException;

public class GroupImmunitesWizard extends ReportWizard {

	public GroupImmunitesWizard(ReportDefinitionTO reportDefinition, ReportRequestTO reportRequest) {
		super(reportDefinition, reportRequest);

		setNeedsProgressMonitor(true);

		// Look for an administration unit already given.
		boolean foundAdministrationUnit = false;
		// The whole list is scanned, and the flag only records whether any matching entry carries
		// a value.
		Iterator<NameValuePairTO> reportParameterIterator = reportRequest.getReportParameters().iterator();
		while (reportParameterIterator.hasNext()) {
			NameValuePairTO reportParameter = reportParameterIterator.next();
			if ("admin_unit_id".equalsIgnoreCase(reportParameter.getName())) {
				if (reportParameter.getValue() != null) {
					foundAdministrationUnit = true;
				}
			}
		}

		if (!foundAdministrationUnit) {
			// Set the default administration unit.
			try {
				SpikeWSClient wsClient = Activator.getDefault().getClient();
				Long defaultAdministrationUnitId = wsClient.getServerInfo().getAuthenticatedUser().getAdministrationUnitId();
				NameValuePairTO parameter = new NameValuePairTO();
				parameter.setName("admin_unit_id");
				parameter.setValue(String.valueOf(defaultAdministrationUnitId));
				reportRequest.getReportParameters().add(parameter);
			} catch (Exception e) {
			}
		}

	}

	@Override
	public void addPages() {
		try {
			SelectGroupsDateRangePage selectGroupsPage = new SelectGroupsDateRangePage("Select Groups");
			selectGroupsPage.setReportParameters(reportRequest.getReportParameters());
			// The amalgamate option is enabled here, as in the other group wizards that add a
			// second page.
			selectGroupsPage.setShowAmalgamateGroups(true);

			addPage(selectGroupsPage);

			SelectImmunitiesPage selectImmunitiesPage = new SelectImmunitiesPage("Select Immunities");
			selectImmunitiesPage.setReportParameters(reportRequest.getReportParameters());
			addPage(selectImmunitiesPage);
		} catch (CoreException ce) {
			System.out.println(ce.getMessage());
			// A CoreException from either page constructor is printed and the wizard cancelled;
			// pages added before the failure stay in place.
			performCancel();
		}

		super.addPages();
	}
}
