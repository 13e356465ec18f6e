/*
 * Runs a financial accounts summary report over two pages that share the request's parameter list:
 * an accounts and date-range page, then a financial accounts page. The constructor appends a
 * default admin_unit_id from the authenticated user when no entry with a value exists and
 * registers a listener for page saves. A save of the first page rebuilds the
 * financial_cost_centre_id and financial_account_id_1 entries from the selected unit and accounts
 * through the web service client. A save of the second page rebuilds the financial_account_id_2
 * entries from the financial_account_id selections. Refresh does nothing, so derived entries
 * appear only after a page saves.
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

public class FinancialAccountsSummaryWizard extends ReportWizard {
	/**
	 * The _1 set comes from accounts chosen on the first page; the _2 set comes from ids chosen on
	 * the second.
	 */
	private static final String FINANCIAL_ACCOUNT_1 = "financial_account_id_1";
	private static final String FINANCIAL_ACCOUNT_2 = "financial_account_id_2";
	
    private SelectAccountsDateRangePage selectAccountsDateRangePage = null;
    private SelectFinancialAccountsPage selectFinancialAccountsPage = null;
	
	public FinancialAccountsSummaryWizard(ReportDefinitionTO reportDefinition, ReportRequestTO reportRequest) {
		super(reportDefinition, reportRequest);
		this.setNeedsProgressMonitor(true);
		
		// Must add admin_unit_id dafults, if not set
		boolean foundAdministrationUnit = false;
    	// An admin_unit_id entry with a null value does not count, so a default is appended beside
    	// it.
    	for (NameValuePairTO reportParameter : reportRequest.getReportParameters()) {
    		if ("admin_unit_id".equalsIgnoreCase(reportParameter.getName())) {
    			if (reportParameter.getValue() != null) {
    				foundAdministrationUnit = true;
    			}
    		}
    	}
    	
        if (! foundAdministrationUnit) {
    		// Any failure while reading the user's unit is ignored and no default is added.
    		try {
    	    	SpikeWSClient wsClient = Activator.getDefault().getClient();
    	    	Long defaultAdministrationUnitId = wsClient.getServerInfo().getAuthenticatedUser().getAdministrationUnitId();
    	    	
    	    	NameValuePairTO parameter = new NameValuePairTO();
    	    	parameter.setName("admin_unit_id");
    	    	parameter.setValue(String.valueOf(defaultAdministrationUnitId));
    	    	reportRequest.getReportParameters().add(parameter);
    		} catch (Exception e) {
    			// Don't do anything if exception
    		}
		}
		
		IReportWizardListener listener = new ReportWizardListener();
		this.addListener(listener);
	}

	@Override
	public void addPages() {
		// If building a page throws CoreException, later pages are skipped, the message is printed
		// and the wizard is cancelled, yet super.addPages still runs.
		try {
			this.selectAccountsDateRangePage = new SelectAccountsDateRangePage("Select Accounts");
			this.selectAccountsDateRangePage.setReportParameters(this.reportRequest.getReportParameters());
			this.addPage(this.selectAccountsDateRangePage);
            
            this.selectFinancialAccountsPage = new SelectFinancialAccountsPage("Select Financial Accounts");
            this.selectFinancialAccountsPage.setReportParameters(this.reportRequest.getReportParameters());
            this.addPage(this.selectFinancialAccountsPage);
		} catch (CoreException ce) {
			System.out.println(ce.getMessage());
			this.performCancel();
		}
		super.addPages();
	}
	
	/**
	 * Both pages must be complete, and && stops at the first incomplete page, so the second page
	 * is not asked when the first is incomplete.
	 */
	@Override
	public boolean canFinish() {
		boolean canFinish = true;
		
		canFinish = canFinish && this.selectAccountsDateRangePage.isPageComplete();
		canFinish = canFinish && this.selectFinancialAccountsPage.isPageComplete();
		
		return canFinish;
	}
	
	private class ReportWizardListener implements IReportWizardListener {
		@Override
		public void save(ReportWizardPage wizardPage) {
        	SpikeWSClient wsClient = Activator.getDefault().getClient();
        	
        	List<NameValuePairTO> reportParameters = FinancialAccountsSummaryWizard.this.reportRequest.getReportParameters();
        	// The rebuilt account entries use the _1 name, so the second page's scan of
        	// financial_account_id does not pick them up.
        	if (wizardPage.equals(FinancialAccountsSummaryWizard.this.selectAccountsDateRangePage)) {
            	Long selectedAdministrationUnitId = null;
            	List<Long> selectedAccountIds = new ArrayList<Long>();
            	
            	// Remove old values
            	Iterator<NameValuePairTO> reportParameterIterator = reportParameters.iterator();
            	while (reportParameterIterator.hasNext()) {
            		NameValuePairTO reportParameter = reportParameterIterator.next();
            		if ("financial_cost_centre_id".equalsIgnoreCase(reportParameter.getName())) {
            			reportParameterIterator.remove();
            			continue;
            		}
            		if (FINANCIAL_ACCOUNT_1.equalsIgnoreCase(reportParameter.getName())) {
            			reportParameterIterator.remove();
            			continue;
            		}
            		
	    			// Only the first admin_unit_id that parses is used; if one fails to parse, a
	    			// later entry is tried.
	    			if (selectedAdministrationUnitId == null) {
	    				if ("admin_unit_id".equalsIgnoreCase(reportParameter.getName())) {
	    					try {
	        					selectedAdministrationUnitId = Long.valueOf(reportParameter.getValue());
	    					} catch (NumberFormatException e) {
	    						continue;
	    					}
	    					continue;
	    				}
	    			}
	    			
	    			// Determine the account ids selected
	    			if ("account_id".equalsIgnoreCase(reportParameter.getName())) {
	    				try {
	    					Long selectedAccountId = Long.valueOf(reportParameter.getValue());
	    					selectedAccountIds.add(selectedAccountId);
	    				} catch (NumberFormatException e) {
	    					// Ignore NumberFormatException
	    				}
	    				continue;
	    			}
            	}
            	
            	// Add cost centre parameters again
            	if (selectedAdministrationUnitId != null) {
            		// Each cost centre in the selected unit adds one financial_cost_centre_id;
            		// with no parsed unit, none are added.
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
            	
            	// Add accounts again
            	if (! selectedAccountIds.isEmpty()) {
            		for (Long selectedAccountId : selectedAccountIds) {
            			// Unresolved accounts are skipped. Example: admin_unit_id=7 and
            			// account_id=12 give one cost-centre entry per cost centre of unit 7, plus
            			// financial_account_id_1 holding account 12's accounting id.
            			SimpleAccountTO selectedAccount = wsClient.getSimpleAccountTO(selectedAccountId);
            			if (selectedAccount == null) {
            				continue;
            			}
            			
            			NameValuePairTO newReportParameter = new NameValuePairTO();
            			newReportParameter.setName(FINANCIAL_ACCOUNT_1);
            			newReportParameter.setValue(String.valueOf(selectedAccount.getAccountingFinancialAccountId()));
            			
            			reportParameters.add(newReportParameter);
            		}
            	}
        		return;
        	}
        	
        	// Each financial_account_id that parses is copied into a new financial_account_id_2
        	// entry, and the originals stay. Example: financial_account_id=0042 and
        	// financial_account_id=x give one financial_account_id_2 of 42, because the value is
        	// re-formatted from the parsed Long.
        	if (wizardPage.equals(FinancialAccountsSummaryWizard.this.selectFinancialAccountsPage)) {
            	List<Long> selectedFinancialAccountIds = new ArrayList<Long>();
            	
            	// Remove old values
            	Iterator<NameValuePairTO> reportParameterIterator = reportParameters.iterator();
            	while (reportParameterIterator.hasNext()) {
            		NameValuePairTO reportParameter = reportParameterIterator.next();
            		// Old _2 entries are removed first so repeated saves do not pile up
            		// duplicates.
            		if (FINANCIAL_ACCOUNT_2.equalsIgnoreCase(reportParameter.getName())) {
            			reportParameterIterator.remove();
            			continue;
            		}
            		
	    			// Determine the account ids selected
	    			if ("financial_account_id".equalsIgnoreCase(reportParameter.getName())) {
	    				try {
	    					Long selectedFinancialAccountId = Long.valueOf(reportParameter.getValue());
	    					selectedFinancialAccountIds.add(selectedFinancialAccountId);
	    				} catch (NumberFormatException e) {
	    					// Ignore NumberFormatException
	    				}
	    				continue;
	    			}
            	}
            	
            	// Add financial accounts again
            	if (! selectedFinancialAccountIds.isEmpty()) {
            		for (Long selectedFinancialAccountId : selectedFinancialAccountIds) {
            			NameValuePairTO newReportParameter = new NameValuePairTO();
            			newReportParameter.setName(FINANCIAL_ACCOUNT_2);
            			newReportParameter.setValue(String.valueOf(selectedFinancialAccountId));
            			
            			reportParameters.add(newReportParameter);
            		}
            	}
        		return;
        	}
        }
		
		/**
		 * With no first save on refresh, the derived entries are absent until a page saves.
		 */
		@Override
		public void refresh(ReportWizardPage wizardPage) {
			// Do nothing on refresh
		}
	}
}
