/*
 * Builds a report wizard with one page for choosing the children of an administration unit. The
 * constructor adds an admin_unit_id parameter from the signed-in user when the request lacks one.
 * addPages passes the shared parameter list and the two date-visibility flags to the page. The
 * flags are read only when addPages runs, so setters called after that do not change the page
 * already built.
 */
package net.fenvinex.spikeclient.reporting.wizards;

import net.fenvinex.spike.spikeclient.jaxws.NameValuePairTO;
import net.fenvinex.spike.spikeclient.jaxws.ReportDefinitionTO;
import net.fenvinex.spike.spikeclient.jaxws.ReportRequestTO;
import net.fenvinex.spikeclient.webservices.Activator;
import net.fenvinex.spikeclient.webservices.SpikeWSClient;

import org.eclipse.core.runtime.CoreException;

public class AdministrationUnitChildrenWizard extends ReportWizard {
	/**
	 * Both date fields default to hidden. Change them with the setters before the pages are added.
	 */
	private boolean showStartDate = false;
	private boolean showEndDate = false;
	
	public AdministrationUnitChildrenWizard(ReportDefinitionTO reportDefinition, ReportRequestTO reportRequest) {
		super(reportDefinition, reportRequest);
		
		setNeedsProgressMonitor(true);
		
		boolean foundAdministrationUnit = false;
		for (NameValuePairTO reportParameter : reportRequest.getReportParameters()) {
			// The name match ignores case, and an entry whose value is null does not count as a
			// selection.
			if ("admin_unit_id".equalsIgnoreCase(reportParameter.getName()) && (reportParameter.getValue() != null)) {
				foundAdministrationUnit = true;
				break;
			}
		}
		
		if (!foundAdministrationUnit) {
			// Any exception while reading the user's unit leaves the list untouched, and
			// construction continues.
			try {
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
			SelectAdministrationUnitChildrenPage selectChildrenDateRangePage = new SelectAdministrationUnitChildrenPage("Select Children");
			selectChildrenDateRangePage.setReportParameters(this.reportRequest.getReportParameters());
			selectChildrenDateRangePage.setShowStartDate(showStartDate);
			selectChildrenDateRangePage.setShowEndDate(showEndDate);
			addPage(selectChildrenDateRangePage);			
		}catch(CoreException ce){
			//There are Core Exceptions.  We could log the reasons for the exception here.
			System.out.println(ce.getMessage());
			this.performCancel();

		}
	  
		super.addPages();
	}

	public boolean isShowStartDate() {
		return showStartDate;
	}

	public void setShowStartDate(boolean showStartDate) {
		this.showStartDate = showStartDate;
	}

	public boolean isShowEndDate() {
		return showEndDate;
	}

	public void setShowEndDate(boolean showEndDate) {
		this.showEndDate = showEndDate;
	}
}
