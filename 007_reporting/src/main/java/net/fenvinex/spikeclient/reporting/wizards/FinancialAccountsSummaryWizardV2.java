/*
 * Prepares a report request for a two-page financial account wizard and keeps its cost centre
 * parameters in step with the chosen administration unit. The constructor normalises incoming
 * parameters so the first page finds its account under financial_account_id_1, and it defaults
 * admin_unit_id to the authenticated user's unit. Both pages edit the same parameter list. Each
 * save of the first page makes the inner listener rebuild the financial_cost_centre_id entries.
 */
package net.fenvinex.spikeclient.reporting.wizards;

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

public class FinancialAccountsSummaryWizardV2 extends ReportWizard {

	/**
	 * Parameter names under which the first and second pages store their chosen accounts.
	 */
	private static final String FINANCIAL_ACCOUNT_1 = "financial_account_id_1";
	private static final String FINANCIAL_ACCOUNT_2 = "financial_account_id_2";

	public FinancialAccountsSummaryWizardV2(ReportDefinitionTO reportDefinition, ReportRequestTO reportRequest) {
		super(reportDefinition, reportRequest);

		setNeedsProgressMonitor(true);

		// Look for an administration unit and map account_id / financial_account_id
		// parameters onto FINANCIAL_ACCOUNT_1.
		boolean foundAdministrationUnit = false;
		// The index loop re-reads size() on each pass, so the list may grow during the scan; an
		// appended financial_account_id_1 entry is visited too but matches no branch.
		for (int i = 0; i < reportRequest.getReportParameters().size(); i++) {
			NameValuePairTO reportParameter = reportRequest.getReportParameters().get(i);
			if ("admin_unit_id".equalsIgnoreCase(reportParameter.getName())) {
				if (reportParameter.getValue() != null) {
					foundAdministrationUnit = true;
				}
			} else if ("account_id".equalsIgnoreCase(reportParameter.getName())) {
				if (reportParameter.getValue() != null) {
					try {
						SpikeWSClient wsClient = Activator.getDefault().getClient();
						// A non-numeric value or a failed lookup falls into the catch below, and
						// no financial_account_id_1 is added for this entry.
						SimpleAccountTO account = wsClient.getSimpleAccountTO(Long.valueOf(reportParameter.getValue()));
						if (account != null) {
							NameValuePairTO parameter = new NameValuePairTO();
							parameter.setName(FINANCIAL_ACCOUNT_1);
							parameter.setValue(String.valueOf(account.getAccountingFinancialAccountId()));
							reportRequest.getReportParameters().add(parameter);
						}
					} catch (Exception e) {
					}
				}
			} else if ("financial_account_id".equalsIgnoreCase(reportParameter.getName())) {
				if (reportParameter.getValue() != null) {
					// The entry is renamed in place, so the name financial_account_id no longer
					// appears in the request.
					reportParameter.setName(FINANCIAL_ACCOUNT_1);
				}
			}
		}

		// This runs only when no admin_unit_id with a non-null value was seen; if the user lookup
		// fails, the request has no unit.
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

		// The listener compares against selectFinancialAccountsPage1, which stays null until
		// addPages has run.
		IReportWizardListener listener = new ReportWizardListener();
		addListener(listener);
	}

	private SelectFinancialAccountsPageV2 selectFinancialAccountsPage1 = null;
	private SelectFinancialAccountsPageV2 selectFinancialAccountsPage2 = null;

	@Override
	public void addPages() {
		try {
			selectFinancialAccountsPage1 = new SelectFinancialAccountsPageV2("Select Accounts");
			// Both pages get the same list, so each sees entries written by the other page and by
			// the listener.
			selectFinancialAccountsPage1.setReportParameters(reportRequest.getReportParameters());
			selectFinancialAccountsPage1.setFinancialAccountReportParameter(FINANCIAL_ACCOUNT_1);
			selectFinancialAccountsPage1.setShowAdministrationUnits(true);
			selectFinancialAccountsPage1.setShowStartDate(true);
			selectFinancialAccountsPage1.setShowEndDate(true);
			selectFinancialAccountsPage1.setHideNotSpikeBillableFinancialAccounts(true);
			addPage(selectFinancialAccountsPage1);

			selectFinancialAccountsPage2 = new SelectFinancialAccountsPageV2("Select Financial Accounts");
			selectFinancialAccountsPage2.setReportParameters(reportRequest.getReportParameters());
			selectFinancialAccountsPage2.setFinancialAccountReportParameter(FINANCIAL_ACCOUNT_2);
			selectFinancialAccountsPage2.setHideSpikeBillableFinancialAccounts(true);
			addPage(selectFinancialAccountsPage2);
		} catch (CoreException ce) {
			System.out.println(ce.getMessage());
			performCancel();
		}

		// This call still runs after a CoreException has been printed and performCancel called.
		super.addPages();
	}

	@Override
	public boolean canFinish() {
		boolean canFinish = super.canFinish();
		if (canFinish) {
			// Finishing needs both pages complete, in addition to whatever the base wizard
			// requires.
			canFinish = selectFinancialAccountsPage1.isPageComplete() && selectFinancialAccountsPage2.isPageComplete();
		}
		return canFinish;
	}

	private class ReportWizardListener implements IReportWizardListener {

		@Override
		public void save(ReportWizardPage wizardPage) {

			SpikeWSClient wsClient = Activator.getDefault().getClient();

			List<NameValuePairTO> reportParameters = reportRequest.getReportParameters();
			// Saves from the second page leave the parameters unchanged.
			if (wizardPage.equals(selectFinancialAccountsPage1)) {

				Long selectedAdministrationUnitId = null;
				// Every old cost centre entry is removed so that a repeated save rebuilds rather
				// than duplicates them. The unit is the first admin_unit_id whose value parses; a
				// null or non-numeric value throws NumberFormatException and the search moves on.
				Iterator<NameValuePairTO> reportParameterIterator = reportParameters.iterator();
				while (reportParameterIterator.hasNext()) {
					NameValuePairTO reportParameter = reportParameterIterator.next();
					if ("financial_cost_centre_id".equalsIgnoreCase(reportParameter.getName())) {
						// Cost centres are rebuilt from the selected administration unit below.
						reportParameterIterator.remove();
					}else if (selectedAdministrationUnitId == null && "admin_unit_id".equalsIgnoreCase(reportParameter.getName())) {
						try {
							selectedAdministrationUnitId = Long.valueOf(reportParameter.getValue());
						} catch (NumberFormatException e) {
						}
					}
				}


				// One entry is added per matching cost centre, e.g. admin_unit_id "7" and centres
				// in units 7, 3 and 7 with financial ids 101, 102 and 105 give "101" and "105". If
				// no unit parsed, no cost centre entries remain.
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
		}

		@Override
		public void refresh(ReportWizardPage wizardPage) {
		}

	}
}
