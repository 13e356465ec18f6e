/*
 * Builds the report wizard for invoicing selected groups. Like the accounts wizard, it defaults
 * activity, output and the date range in the request's parameters. It also defaults admin_unit_id
 * to the administration unit of the user the web service client is signed in as. addPages shows an
 * invoice parameters page and a group selection page, each given the request's parameter list, and
 * then ReportWizard adds its output format handling.
 */
package net.fenvinex.spikeclient.reporting.wizards;

import java.util.Calendar;

import net.fenvinex.spike.spikeclient.jaxws.NameValuePairTO;
import net.fenvinex.spike.spikeclient.jaxws.ReportDefinitionTO;
import net.fenvinex.spike.spikeclient.jaxws.ReportRequestTO;
import net.fenvinex.spikeclient.CommonUtil;
import net.fenvinex.spikeclient.reporting.Messages2;
import net.fenvinex.spikeclient.webservices.Activator;
import net.fenvinex.spikeclient.webservices.SpikeWSClient;

import org.eclipse.core.runtime.CoreException;

public class InvoiceGroupsWizard extends ReportWizard {

	public InvoiceGroupsWizard(final ReportDefinitionTO reportDefinition, final ReportRequestTO reportRequest) {
		super(reportDefinition, reportRequest);
		setNeedsProgressMonitor(true);
		boolean foundAdminUnit = false;
		boolean foundDateTime1 = false;
		boolean foundDateTime2 = false;
		boolean foundActivity = false;
		boolean foundOutput = false;
		// Names match case-insensitively, and only entries with a non-null value count as present,
		// so a null-valued entry still gets a default added next to it.
		for (final NameValuePairTO reportParameter : reportRequest.getReportParameters()) {
			if ("activity".equalsIgnoreCase(reportParameter.getName()) && reportParameter.getValue() != null) {
				foundActivity = true;
				continue;
			} else if ("output".equalsIgnoreCase(reportParameter.getName()) && reportParameter.getValue() != null) {
				foundOutput = true;
				continue;
			} else if ("admin_unit_id".equalsIgnoreCase(reportParameter.getName()) && reportParameter.getValue() != null) {
				foundAdminUnit = true;
				continue;
			} else if ("date_time_1".equalsIgnoreCase(reportParameter.getName()) && reportParameter.getValue() != null) {
				foundDateTime1 = true;
				continue;
			} else if ("date_time_2".equalsIgnoreCase(reportParameter.getName()) && reportParameter.getValue() != null) {
				foundDateTime2 = true;
			}
		}
		if (foundActivity == false) {
			final NameValuePairTO reportParameter = new NameValuePairTO();
			reportParameter.setName("activity");
			reportParameter.setValue("any");
			reportRequest.getReportParameters().add(reportParameter);
		}
		if (foundOutput == false) {
			final NameValuePairTO reportParameter = new NameValuePairTO();
			reportParameter.setName("output");
			reportParameter.setValue("any");
			reportRequest.getReportParameters().add(reportParameter);
		}
		if (foundAdminUnit == false) {
			// Any exception while getting the client, the server info or the user is swallowed. In
			// that case no admin_unit_id is added, and construction still finishes.
			try {
				final SpikeWSClient wsClient = Activator.getDefault().getClient();
				final Long defaultAdministrationUnitId = wsClient.getServerInfo().getAuthenticatedUser().getAdministrationUnitId();
				final NameValuePairTO reportParameter = new NameValuePairTO();
				reportParameter.setName("admin_unit_id");
				reportParameter.setValue(String.valueOf(defaultAdministrationUnitId));
				reportRequest.getReportParameters().add(reportParameter);
			} catch (final Exception e) {}
		}
		// Both dates default to the same current time value from CommonUtil.toDateTimeNumber, and
		// only when neither is present; a single given date gets no partner.
		if (foundDateTime1 == false && foundDateTime2 == false) {
			final String toDateTime2 = String.valueOf(CommonUtil.toDateTimeNumber(Calendar.getInstance()));
			NameValuePairTO reportParameter = new NameValuePairTO();
			reportParameter.setName("date_time_1");
			reportParameter.setValue(toDateTime2);
			reportRequest.getReportParameters().add(reportParameter);
			reportParameter = new NameValuePairTO();
			reportParameter.setName("date_time_2");
			reportParameter.setValue(toDateTime2);
			reportRequest.getReportParameters().add(reportParameter);
		}
	}

	@Override
	public void addPages() {
		try {
			/* construct the pages */
			InvoiceParametersPage invoiceParametersPage = new InvoiceParametersPage(Messages2.InvoiceGroupsWizard_InvoiceParametersPage_Title);
			invoiceParametersPage.setReportParameters(reportRequest.getReportParameters());
			addPage(invoiceParametersPage);
			SelectGroupsPage selectGroupsPage = new SelectGroupsPage(Messages2.InvoiceGroupsWizard_SelectGroupsPage_Title);
			selectGroupsPage.setReportParameters(reportRequest.getReportParameters());
			addPage(selectGroupsPage);
		} catch (final CoreException ce) {
			System.out.println(ce.getMessage());
			performCancel();
		}
		// Runs after the two pages are added, so any report options page is the last one.
		super.addPages();
	}
}
