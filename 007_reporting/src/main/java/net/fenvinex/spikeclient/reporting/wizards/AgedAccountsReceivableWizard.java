/*
 * Builds a two-page aged accounts receivable wizard and turns the user's choices into the
 * financial ids the report needs. The constructor adds admin_unit_id when it is missing, adds an
 * age_period parameter and registers a listener. When a page saves, the listener rewrites the
 * derived entries in the shared list. The parameters page yields one financial_cost_centre_id per
 * cost centre of the chosen unit, and the accounts page yields one financial_account_id per chosen
 * account. The first refresh of the parameters page forces one save, so the derived ids exist
 * before the user edits anything.
 */
package net.fenvinex.spikeclient.reporting.wizards;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import net.fenvinex.spike.spikeclient.jaxws.CostCentreTO;
import net.fenvinex.spike.spikeclient.jaxws.NameValuePairTO;
import net.fenvinex.spike.spikeclient.jaxws.ReportDefinitionTO;
import net.fenvinex.spike.spikeclient.jaxws.ReportRequestTO;
import net.fenvinex.spike.spikeclient.jaxws.SimpleAccountTO;
import net.fenvinex.spikeclient.webservices.Activator;
import net.fenvinex.spikeclient.webservices.SpikeWSClient;
import net.fenvinex.spikeclient.webservices.toimpl.CostCentreTOImpl;

import org.eclipse.core.runtime.CoreException;

public class AgedAccountsReceivableWizard extends ReportWizard {
	/**
	 * Set once the first forced save has run, so the listener's refresh does that work only once
	 * per wizard.
	 */
	private boolean performedIntialValidation = false;
	
	private AgedAccountsRecievableParametersPage agedAccountsRecievableParametersPage = null;
	private SelectAccountsPage selectAccountsDateRangePage = null;
	
	public AgedAccountsReceivableWizard(ReportDefinitionTO reportDefinition, ReportRequestTO reportRequest) {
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
		
		NameValuePairTO reportParameter = new NameValuePairTO();
		reportParameter.setName("age_period");
		reportParameter.setValue("default");
		
		reportRequest.getReportParameters().add(reportParameter);
		
		//Add report wizard listener.
		IReportWizardListener listener = new ReportWizardListener();
		
		this.addListener(listener);
	}

	public void addPages() {
		try {
			agedAccountsRecievableParametersPage = new AgedAccountsRecievableParametersPage("Accounts Receivable Parameters");
			agedAccountsRecievableParametersPage.setShowEndDate(false);
			agedAccountsRecievableParametersPage.setReportParameters(this.reportRequest.getReportParameters());
			addPage(agedAccountsRecievableParametersPage);
			
			selectAccountsDateRangePage = new SelectAccountsPage("Select Accounts");
			selectAccountsDateRangePage.setReportParameters(this.reportRequest.getReportParameters());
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
			// Cost-centre step. First, drop every previous financial_cost_centre_id entry and take
			// the first admin_unit_id that parses as a number. Then add one entry for each cost
			// centre in the client's map that belongs to that unit. For example, with
			// admin_unit_id "7" and cost centres of units 7, 9 and 7 whose financial ids are 101,
			// 102 and 103, the list ends with financial_cost_centre_id "101" and "103". Removing
			// first keeps repeated saves from piling up stale ids.
			if (wizardPage.equals(agedAccountsRecievableParametersPage)) {
				Long selectedAdministrationUnitId = null;
				
				Iterator<NameValuePairTO> reportParameterIterator = reportParameters.iterator();
				while (reportParameterIterator.hasNext()) {
					NameValuePairTO reportParameter = reportParameterIterator.next();
					
					if ("financial_cost_centre_id".equalsIgnoreCase(reportParameter.getName())) {
						reportParameterIterator.remove();
						continue;
					}
					// Once one admin_unit_id has parsed, later ones are ignored. A null or
					// non-numeric value is skipped.
					if (selectedAdministrationUnitId == null) {
						if ("admin_unit_id".equalsIgnoreCase(reportParameter.getName())) {
							try {
								selectedAdministrationUnitId = Long.valueOf(reportParameter.getValue());
							} catch (NumberFormatException e) { }
						}
					}
				}
				// New entries are added only after the iterator loop ends. If no unit parsed, the
				// old ids are removed and nothing replaces them.
				if (selectedAdministrationUnitId != null) {
					Map<Long, CostCentreTOImpl> costCentres = wsClient.getCostCentreMap();
					for (CostCentreTO costCentre : costCentres.values()) {
						if (costCentre.getAdministrationUnitId().equals(selectedAdministrationUnitId)) {
							NameValuePairTO newReportParameter = new NameValuePairTO();
							
							newReportParameter.setName("financial_cost_centre_id");
							newReportParameter.setValue(String.valueOf(costCentre.getAccountingFinancialCostCentreId()));
							
							reportParameters.add(newReportParameter);
						}
					}
				}
			}
			// The account step follows the same pattern. All financial_account_id entries are
			// cleared, and every account_id that parses becomes a lookup id. Each account the
			// client finds adds its financial account id. With account_id values "12", "abc" and
			// "15", ids 12 and 15 are looked up; if 15 returns null, only the entry for 12 is
			// added.
			if(wizardPage.equals(selectAccountsDateRangePage)) {
				List<Long> selectedAccountIds = new ArrayList<Long>();
				
				Iterator<NameValuePairTO> reportParameterIterator = reportParameters.iterator();
				while (reportParameterIterator.hasNext()) {
					NameValuePairTO reportParameter = reportParameterIterator.next();
					
					if ("financial_account_id".equalsIgnoreCase(reportParameter.getName())) {
						reportParameterIterator.remove();
						continue;
					}
					if ("account_id".equalsIgnoreCase(reportParameter.getName())) {
						try {
							Long selectedAccountId = Long.valueOf(reportParameter.getValue());
							
							selectedAccountIds.add(selectedAccountId);
						} catch (NumberFormatException e) { }
					}
				}
				if (!selectedAccountIds.isEmpty()) {
					for (Long selectedAccountId : selectedAccountIds) {
						SimpleAccountTO selectedAccount = wsClient.getSimpleAccountTO(selectedAccountId);
						if (selectedAccount == null) {
							continue;
						}
						
						NameValuePairTO newReportParameter = new NameValuePairTO();
						
						newReportParameter.setName("financial_account_id");
						newReportParameter.setValue(String.valueOf(selectedAccount.getAccountingFinancialAccountId()));
						
						reportParameters.add(newReportParameter);
					}
				}
			}
		}
		
		public void refresh(ReportWizardPage wizardPage) {
			// Runs the page's own save before the listener's, so the list holds the page's current
			// choices when the ids are derived.
			if (!performedIntialValidation) {
				if (wizardPage.equals(agedAccountsRecievableParametersPage)) {
					performedIntialValidation = true;
					
					wizardPage.save();
					save(wizardPage);
				}
			}
		}
	}
}
