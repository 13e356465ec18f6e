/*
 * Builds a one-page bond summary report wizard whose account page shows a start date but no end
 * date. The constructor adds admin_unit_id from the signed-in user when it is missing, and
 * registers a listener. Whenever the accounts page saves, the listener replaces every
 * cost_centre_id parameter with one per cost centre of the first numeric admin_unit_id in the
 * list. The first refresh of that page forces a page save and a listener save, so those ids are
 * present from the start.
 */
package net.fenvinex.spikeclient.reporting.wizards;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

import net.fenvinex.spike.spikeclient.jaxws.CostCentreTO;
import net.fenvinex.spike.spikeclient.jaxws.NameValuePairTO;
import net.fenvinex.spike.spikeclient.jaxws.ReportDefinitionTO;
import net.fenvinex.spike.spikeclient.jaxws.ReportRequestTO;
import net.fenvinex.spikeclient.webservices.Activator;
import net.fenvinex.spikeclient.webservices.SpikeWSClient;
import net.fenvinex.spikeclient.webservices.toimpl.CostCentreTOImpl;

import org.eclipse.core.runtime.CoreException;

public class BondSummaryWizard extends ReportWizard {
	/**
	 * Guards the forced save in refresh, so it happens for at most one refresh per wizard
	 * instance.
	 */
	private boolean performedIntialValidation = false;
	
	/**
	 * Held as a field so the listener can match the saving page against it.
	 */
	private SelectAccountsPageV2 selectAccountsDateRangePage = null;
	
	public BondSummaryWizard(ReportDefinitionTO reportDefinition, ReportRequestTO reportRequest) {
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
				Long defaultAdministrationUnitId = wsClient.getServerInfo().getAuthenticatedUser().getAdministrationUnitId();
				
				NameValuePairTO parameter = new NameValuePairTO();
				parameter.setName("admin_unit_id");
				parameter.setValue(String.valueOf(defaultAdministrationUnitId));
				
				reportRequest.getReportParameters().add(parameter);
			} catch (Exception e) { }
		}
		
		//Add report wizard listener.
		IReportWizardListener listener = new ReportWizardListener();
		
		this.addListener(listener);
	}

	public void addPages() {
		try {
			
			selectAccountsDateRangePage = new SelectAccountsPageV2("Select Accounts");
			selectAccountsDateRangePage.setReportParameters(this.reportRequest.getReportParameters());
			selectAccountsDateRangePage.setShowStartDate(true);
			selectAccountsDateRangePage.setShowEndDate(false);
			addPage(selectAccountsDateRangePage);
		}catch(CoreException ce){
			//There are Core Exceptions.  We could log the reasons for the exception here.
			System.out.println(ce.getMessage());
			this.performCancel();

		}
		super.addPages();
	}
	
	private class ReportWizardListener implements IReportWizardListener {
		public void save(ReportWizardPage wizardPage) {
			SpikeWSClient wsClient = Activator.getDefault().getClient();
			
			List<NameValuePairTO> reportParameters = reportRequest.getReportParameters();
			if (wizardPage.equals(selectAccountsDateRangePage)) {
				Long selectedAdministrationUnitId = null;
				
				Iterator<NameValuePairTO> reportParameterIterator = reportParameters.iterator();
				while (reportParameterIterator.hasNext()) {
					NameValuePairTO reportParameter = reportParameterIterator.next();
					
					// Old cost_centre_id entries are removed through the iterator, so each save
					// starts clean and ids from a previously chosen unit do not remain.
					if ("cost_centre_id".equalsIgnoreCase(reportParameter.getName())) {
						reportParameterIterator.remove();
						continue;
					}
					if (selectedAdministrationUnitId == null) {
						if ("admin_unit_id".equalsIgnoreCase(reportParameter.getName())) {
							try {
								selectedAdministrationUnitId = Long.valueOf(reportParameter.getValue());
							} catch (NumberFormatException e) { }
						}
					}
				}
				// Example: admin_unit_id "7", with cost centres 31 and 32 in unit 7 and 33 in unit
				// 9, leaves cost_centre_id "31" and "32". Unlike the aged receivables wizard, this
				// uses the cost centre's own id rather than a financial id.
				if (selectedAdministrationUnitId != null) {
					Map<Long, CostCentreTOImpl> costCentres = wsClient.getCostCentreMap();
					for (CostCentreTO costCentre : costCentres.values()) {
						if (costCentre.getAdministrationUnitId().equals(selectedAdministrationUnitId)) {
							NameValuePairTO newReportParameter = new NameValuePairTO();
							
							newReportParameter.setName("cost_centre_id");
							newReportParameter.setValue(String.valueOf(costCentre.getId()));
							
							reportParameters.add(newReportParameter);
						}
					}
				}
			}
		}
		
		public void refresh(ReportWizardPage wizardPage) {
			if (!performedIntialValidation) {
				// Only this page triggers the forced save. The flag is set before saving, so every
				// later refresh skips this block.
				if (wizardPage.equals(selectAccountsDateRangePage)) {
					performedIntialValidation = true;
					
					wizardPage.save();
					save(wizardPage);
				}
			}
		}
	}
}
