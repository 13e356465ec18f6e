/*
 * Builds a report wizard with a single page for selecting an administration unit, with optional
 * start and end date fields. When the incoming request has no usable admin_unit_id, the
 * constructor adds one holding the signed-in user's unit id. addPages then gives the page that
 * same parameter list plus the current date flags. The flags must therefore be set before pages
 * are added for them to take effect.
 */
package net.fenvinex.spikeclient.reporting.wizards;

import net.fenvinex.spike.spikeclient.jaxws.NameValuePairTO;
import net.fenvinex.spike.spikeclient.jaxws.ReportDefinitionTO;
import net.fenvinex.spike.spikeclient.jaxws.ReportRequestTO;
import net.fenvinex.spikeclient.webservices.Activator;
import net.fenvinex.spikeclient.webservices.SpikeWSClient;

import org.eclipse.core.runtime.CoreException;

public class AdministrationUnitWizard extends ReportWizard {
	/**
	 * Off by default, so the page shows no date fields unless a caller sets these first.
	 */
	private boolean showStartDate = false;
	private boolean showEndDate = false;
	
	public AdministrationUnitWizard(ReportDefinitionTO reportDefinition, ReportRequestTO reportRequest) {
		super(reportDefinition, reportRequest);
		
		setNeedsProgressMonitor(true);
		
		boolean foundAdministrationUnit = false;
		for (NameValuePairTO reportParameter : reportRequest.getReportParameters()) {
			if ("admin_unit_id".equalsIgnoreCase(reportParameter.getName()) && (reportParameter.getValue() != null)) {
				foundAdministrationUnit = true;
				break;
			}
		}
		
		if (!foundAdministrationUnit) {
			try {
				SpikeWSClient wsClient = Activator.getDefault().getClient();
				// Reads the unit through the server info of the authenticated user. Any exception
				// on this path is caught, and no default parameter is added.
				Long defaultAdministrationUnitId = wsClient.getServerInfo().getAuthenticatedUser().getAdministrationUnitId();
				
				NameValuePairTO parameter = new NameValuePairTO();
				parameter.setName("admin_unit_id");
				// The id is stored as text, because report parameters here are name/value strings.
				parameter.setValue(String.valueOf(defaultAdministrationUnitId));
				
				reportRequest.getReportParameters().add(parameter);
			} catch (Exception e) { }
		}
	}

	public void addPages() {
		try {
			SelectAdministrationUnitPage selectAdministrationUnitPage = new SelectAdministrationUnitPage("Select Service");
			selectAdministrationUnitPage.setReportParameters(this.reportRequest.getReportParameters());
			selectAdministrationUnitPage.setShowStartDate(showStartDate);
			selectAdministrationUnitPage.setShowEndDate(showEndDate);
			addPage(selectAdministrationUnitPage);			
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
