/*
 * Runs a financial accounts statement report through one accounts and date-range page and turns
 * that page's choices into the parameters the report needs. The constructor appends a default
 * admin_unit_id from the authenticated user when no entry with a value exists, then registers a
 * listener. When the page saves, the listener rebuilds the financial_cost_centre_id and
 * financial_account_id entries from the current admin_unit_id and account_id entries, looking up
 * cost centres and accounts through the web service client. The first refresh of the page makes it
 * save once, so the derived entries exist before the user changes anything.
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

public class FinancialAccountsStatementWizard extends ReportWizard {
	/**
	 * Guards refresh so the first save and rebuild happen only on the first refresh of the
	 * accounts page.
	 */
	private boolean performedIntialValidation = false;
    private SelectAccountsDateRangePage selectAccountsDateRangePage = null;
    
	public FinancialAccountsStatementWizard(ReportDefinitionTO reportDefinition, ReportRequestTO reportRequest) {
		super(reportDefinition, reportRequest);
		this.setNeedsProgressMonitor(true);
		
		// Must add admin_unit_id dafults, if not set
		boolean foundAdministrationUnit = false;
    	// A matching name with a null value does not count; a default is then appended beside it.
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
		try {
			this.selectAccountsDateRangePage = new SelectAccountsDateRangePage("Select Accounts");
			this.selectAccountsDateRangePage.setReportParameters(this.reportRequest.getReportParameters());
			this.addPage(this.selectAccountsDateRangePage);
		} catch (CoreException ce) {
			System.out.println(ce.getMessage());
			this.performCancel();
		}
		super.addPages();
	}
	
	private class ReportWizardListener implements IReportWizardListener {
		@Override
		public void save(ReportWizardPage wizardPage) {
        	SpikeWSClient wsClient = Activator.getDefault().getClient();
        	
        	List<NameValuePairTO> reportParameters = FinancialAccountsStatementWizard.this.reportRequest.getReportParameters();
        	// Only the accounts page has derived parameters; saves from any other page change
        	// nothing.
        	if (wizardPage.equals(FinancialAccountsStatementWizard.this.selectAccountsDateRangePage)) {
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
            		if ("financial_account_id".equalsIgnoreCase(reportParameter.getName())) {
            			reportParameterIterator.remove();
            			continue;
            		}
            		
	    			// Only the first admin_unit_id that parses as a number is used. One that fails
	    			// to parse leaves the id null, so a later admin_unit_id entry is tried, and
	    			// once an id is found, any further admin_unit_id entries are kept untouched.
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
	    				// Each account_id that parses is collected; a non-numeric one is skipped,
	    				// but its entry stays in the list.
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
            		// Each cost centre in the client's map whose administration unit equals the
            		// selected id adds one financial_cost_centre_id holding its accounting
            		// financial cost centre id; with no parsed unit, none are added.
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
            			// Accounts the client cannot resolve are skipped. Example:
            			// admin_unit_id=7, account_id=12, account_id=abc and an old
            			// financial_account_id become admin_unit_id=7, both account_id entries,
            			// one financial_cost_centre_id per cost centre of unit 7, and one
            			// financial_account_id holding account 12's accounting id.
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
        		return;
        	}
        }
		
		@Override
		public void refresh(ReportWizardPage wizardPage) {
			if (! performedIntialValidation) {
				if (wizardPage.equals(selectAccountsDateRangePage)) {
					performedIntialValidation = true;
					// The page writes its own choices into the list first, so the listener's save
					// then derives from them.
					wizardPage.save();
					this.save(wizardPage);
				}
			}
		}
	}
}
