/*
 * Builds a one-page group and date range wizard whose page options are set through three flags.
 * The constructor ensures an admin_unit_id parameter exists, defaulting to the authenticated
 * user's unit when none with a non-null value was passed in. addPages then builds the page from
 * the current flag values and hands it the request's parameter list.
 */
package net.fenvinex.spikeclient.reporting.wizards;

import java.util.Iterator;

import net.fenvinex.spike.spikeclient.jaxws.NameValuePairTO;
import net.fenvinex.spike.spikeclient.jaxws.ReportDefinitionTO;
import net.fenvinex.spike.spikeclient.jaxws.ReportRequestTO;
import net.fenvinex.spikeclient.webservices.Activator;
import net.fenvinex.spikeclient.webservices.SpikeWSClient;

import org.eclipse.core.runtime.CoreException;

public class GroupsDateRangeWizard extends ReportWizard {
	/**
	 * All three flags start false and are read only in addPages, so a setter called after addPages
	 * has run does not change the page.
	 */
	private boolean showExcludeAbsences = false;
	private boolean showAmalgamateGroups = false;
	private boolean showDetailedOutput = false;

	public GroupsDateRangeWizard(ReportDefinitionTO reportDefinition, ReportRequestTO reportRequest) {
		super(reportDefinition, reportRequest);

		setNeedsProgressMonitor(true);

		// Look for an administration unit already given.
		boolean foundAdministrationUnit = false;
		// Only entries named admin_unit_id in any letter case with a non-null value stop the
		// default from being added.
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
			SelectGroupsDateRangePage selectGroupsDateRangePage = new SelectGroupsDateRangePage("Select Groups");
			selectGroupsDateRangePage.setReportParameters(reportRequest.getReportParameters());
			// The flags are copied onto the page once, as they stand at this moment.
			selectGroupsDateRangePage.setShowExcludeAbsences(showExcludeAbsences);
			selectGroupsDateRangePage.setShowAmalgamateGroups(showAmalgamateGroups);
			selectGroupsDateRangePage.setShowDetailedOutput(showDetailedOutput);

			addPage(selectGroupsDateRangePage);
		} catch (CoreException ce) {
			System.out.println(ce.getMessage());
			// performCancel runs only when the page constructor throws CoreException.
			performCancel();
		}

		super.addPages();
	}

	public boolean isShowExcludeAbsences() {
		return showExcludeAbsences;
	}

	/**
	 * This must be called before addPages to take effect; the same holds for the other two
	 * setters.
	 */
	public void setShowExcludeAbsences(boolean showExcludeAbsences) {
		this.showExcludeAbsences = showExcludeAbsences;
	}

	public boolean isShowAmalgamateGroups() {
		return showAmalgamateGroups;
	}

	public void setShowAmalgamateGroups(boolean showAmalgamateGroups) {
		this.showAmalgamateGroups = showAmalgamateGroups;
	}

	public boolean isShowDetailedOutput() {
		return showDetailedOutput;
	}

	public void setShowDetailedOutput(boolean showDetailedOutput) {
		this.showDetailedOutput = showDetailedOutput;
	}

}
