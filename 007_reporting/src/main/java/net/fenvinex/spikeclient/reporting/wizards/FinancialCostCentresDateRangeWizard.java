/*
 * Builds a one-page wizard in which cost centres and a date range are chosen, with that page
 * editing the request's parameter list directly.
 */
package net.fenvinex.spikeclient.reporting.wizards;

import net.fenvinex.spike.spikeclient.jaxws.ReportDefinitionTO;
import net.fenvinex.spike.spikeclient.jaxws.ReportRequestTO;

import org.eclipse.core.runtime.CoreException;

public class FinancialCostCentresDateRangeWizard extends ReportWizard {

	public FinancialCostCentresDateRangeWizard(ReportDefinitionTO reportDefinition, ReportRequestTO reportRequest) {
		super(reportDefinition, reportRequest);

		setNeedsProgressMonitor(true);
	}

	@Override
	public void addPages() {
		try {
			SelectFinancialCostCentresDateRangePage selectFinancialCostCentresDateRangePage = new SelectFinancialCostCentresDateRangePage("Select Cost Centres");
			selectFinancialCostCentresDateRangePage.setReportParameters(reportRequest.getReportParameters());

			addPage(selectFinancialCostCentresDateRangePage);
		} catch (CoreException ce) {
			// A failed page creation is printed and the wizard cancelled, but super.addPages still
			// runs.
			System.out.println(ce.getMessage());
			performCancel();
		}

		super.addPages();
	}

}
