/*
 * Builds the report wizard for invoicing selected accounts. The constructor fills in defaults for
 * activity, output and the date range in the request's parameter list. addPages then shows an
 * invoice parameters page followed by an account selection page, and each page gets the list from
 * reportRequest.getReportParameters(). ReportWizard's addPages then adds its output format
 * handling.
 */
package net.fenvinex.spikeclient.reporting.wizards;

import java.util.Calendar;

import net.fenvinex.spike.spikeclient.jaxws.NameValuePairTO;
import net.fenvinex.spike.spikeclient.jaxws.ReportDefinitionTO;
import net.fenvinex.spike.spikeclient.jaxws.ReportRequestTO;
import net.fenvinex.spikeclient.CommonUtil;
import net.fenvinex.spikeclient.reporting.Messages2;

import org.eclipse.core.runtime.CoreException;

public class InvoiceAccountsWizard extends ReportWizard {

	public InvoiceAccountsWizard(final ReportDefinitionTO reportDefinition, final ReportRequestTO reportRequest) {
		super(reportDefinition, reportRequest);
		setNeedsProgressMonitor(true);
		// A parameter counts as found only when its name matches case-insensitively and its value
		// is non-null, so an entry with a null value gets a default added alongside it.
		boolean foundDateTime1 = false;
		boolean foundDateTime2 = false;
		boolean foundActivity = false;
		boolean foundOutput = false;
		for (final NameValuePairTO reportParameter : reportRequest.getReportParameters()) {
			if ("activity".equalsIgnoreCase(reportParameter.getName()) && reportParameter.getValue() != null) {
				foundActivity = true;
				continue;
			} else if ("output".equalsIgnoreCase(reportParameter.getName()) && reportParameter.getValue() != null) {
				foundOutput = true;
				continue;
			} else if ("admin_unit_id".equalsIgnoreCase(reportParameter.getName()) && reportParameter.getValue() != null) {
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
		// Defaults are added only when both dates are missing; if just one is present, the list is
		// left as it is. Both bounds get the same value, the number CommonUtil.toDateTimeNumber
		// returns for the current moment, so the default range starts and ends at now.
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
			InvoiceParametersPage invoiceParametersPage = new InvoiceParametersPage(Messages2.InvoiceAccountsWizard_InvoiceParametersPage_Title);
			invoiceParametersPage.setReportParameters(reportRequest.getReportParameters());
			addPage(invoiceParametersPage);
			SelectAccountsPage selectAccountsPage = new SelectAccountsPage(Messages2.InvoiceAccountsWizard_SelectAccountsPage_Title);
			selectAccountsPage.setReportParameters(reportRequest.getReportParameters());
			addPage(selectAccountsPage);
		} catch (final CoreException ce) {
			System.out.println(ce.getMessage());
			performCancel();
		}
		// Adds the output format parameter or options page after the two pages above, so any
		// options page comes last.
		super.addPages();
	}
}
