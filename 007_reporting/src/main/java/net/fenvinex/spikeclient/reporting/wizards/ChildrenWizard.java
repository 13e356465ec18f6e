/*
 * Builds a report wizard with one children and date-range page and lets the caller choose whether
 * that page shows start and end date fields, both hidden by default.
 */
package net.fenvinex.spikeclient.reporting.wizards;

import net.fenvinex.spike.spikeclient.jaxws.ReportDefinitionTO;
import net.fenvinex.spike.spikeclient.jaxws.ReportRequestTO;

import org.eclipse.core.runtime.CoreException;

public class ChildrenWizard extends ReportWizard {
	private boolean showStartDate = false;
	private boolean showEndDate = false;
    
	public ChildrenWizard(ReportDefinitionTO reportDefinition, ReportRequestTO reportRequest) {
		super(reportDefinition, reportRequest);
		this.setNeedsProgressMonitor(true);
	}

	@Override
	public void addPages() {
		try {
			SelectChildrenDateRangePage selectChildrenDateRangePage = new SelectChildrenDateRangePage("Select Children");
			selectChildrenDateRangePage.setReportParameters(this.reportRequest.getReportParameters());
			// The flags are read only here, so setShowStartDate and setShowEndDate must be called
			// before addPages to reach the page.
			selectChildrenDateRangePage.setShowStartDate(this.showStartDate);
			selectChildrenDateRangePage.setShowEndDate(this.showEndDate);
			this.addPage(selectChildrenDateRangePage);
		} catch (CoreException ce) {
			System.out.println(ce.getMessage());
			this.performCancel();
		}
		super.addPages();
	}
	
	public boolean isShowStartDate() {
		return this.showStartDate;
	}
	
	public void setShowStartDate(boolean showStartDate) {
		this.showStartDate = showStartDate;
	}
	
	public boolean isShowEndDate() {
		return this.showEndDate;
	}
	
	public void setShowEndDate(boolean showEndDate) {
		this.showEndDate = showEndDate;
	}
}
