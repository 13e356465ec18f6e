/*
 * Wizard for a people report with one page for choosing people and a date range. Whether that page
 * shows start and end date fields comes from two flags that default to false. The flags are copied
 * into the page when addPages runs, so setShowStartDate and setShowEndDate only take effect if
 * called before the pages are built.
 */
package net.fenvinex.spikeclient.reporting.wizards;

import net.fenvinex.spike.spikeclient.jaxws.ReportDefinitionTO;
import net.fenvinex.spike.spikeclient.jaxws.ReportRequestTO;

import org.eclipse.core.runtime.CoreException;

public class PeopleWizard extends ReportWizard {
	private boolean showStartDate = false;
	private boolean showEndDate = false;

	public PeopleWizard(final ReportDefinitionTO reportDefinition, final ReportRequestTO reportRequest) {
		super(reportDefinition, reportRequest);
		setNeedsProgressMonitor(true);
	}

	@Override
	public void addPages() {
		try {
			/* construct the pages */
			SelectPeopleDateRangePage selectPeopleDateRangePage = new SelectPeopleDateRangePage("Select People");
			selectPeopleDateRangePage.setReportParameters(reportRequest.getReportParameters());
			selectPeopleDateRangePage.setShowStartDate(showStartDate);
			selectPeopleDateRangePage.setShowEndDate(showEndDate);
			addPage(selectPeopleDateRangePage);
		} catch (final CoreException ce) {
			System.out.println(ce.getMessage());
			performCancel();
		}
		// super.addPages adds output format handling after the people page, even when building
		// that page failed.
		super.addPages();
	}

	public boolean isShowStartDate() {
		return showStartDate;
	}

	public void setShowStartDate(final boolean showStartDate) {
		this.showStartDate = showStartDate;
	}

	public boolean isShowEndDate() {
		return showEndDate;
	}

	public void setShowEndDate(final boolean showEndDate) {
		this.showEndDate = showEndDate;
	}
}
