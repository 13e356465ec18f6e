package net.fenvinex.spikeclient.core.wizards;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import net.fenvinex.common.ui.wizards.IWizardListener;
import net.fenvinex.common.ui.wizards.ListenerWizard;
import net.fenvinex.common.ui.wizards.ListenerWizardPage;
import net.fenvinex.spikeclient.core.Messages;

import org.eclipse.core.runtime.CoreException;

/**
 * A single SelectAccountsPage, fixed to the "Selected Accounts" method. The page values come back
 * into this wizard's fields only through the listener's save.
 */
public class EmailTaxInvoicesWizard extends ListenerWizard {
	private List<Long> accountIds;				//holds the ids of the selected accounts
	private Long administrationUnitId;                              //holds administration unit id from the selected account, or to be set by user if no account selected
	private Calendar effectiveDate;							//set by the post save event
	
	SelectAccountsPage accountsPage;				//page for selecting accounts
	String errorMessage;						//message for validation errors in the metadata provided on previous pages
	
	String pageName;												//these items are used to setup the default page, allowing other contexts to create their own user interface for configuring email
	String pageTitle;
	String pageMessage;
	
	public EmailTaxInvoicesWizard() {
		super();
		setNeedsProgressMonitor( true );
		// The listener is registered here, before any page exists, so it can copy back the
		// accounts page's values on every save.
		IWizardListener listener = new WizardListener();
		addListener( listener );
	}
	
	/* (non-Javadoc)
	 * @see org.eclipse.jface.wizard.Wizard#addPages()
	 */
	@Override
	public void addPages() {
		
		super.addPages();
		
		// setPageName, setPageTitle, setPageMessage and setErrorMessage must be called before
		// addPages. A null page text falls back to the default message, but a null error message
		// is passed through as null.
		try {
			
			// A null list is replaced with an empty one before it goes to the page.
			if (accountIds == null) {
				accountIds = new ArrayList<Long>();
			}
			
			//add the page to the wizard, using the default page texts where none were given
			accountsPage = new SelectAccountsPage( pageName == null ? Messages.getString( "net.fenvinex.spikeclient.core.wizard.page.emailTaxInvoicesPage" ) : pageName, 
					pageTitle == null ? Messages.getString( "net.fenvinex.spikeclient.core.wizard.page.emailTaxInvoicesPage.title" ) : pageTitle, 
					pageMessage == null ? Messages.getString( "net.fenvinex.spikeclient.core.wizard.page.emailTaxInvoicesPage.description" ) : pageMessage);
			
			//set the state of the page for the current configuration - the end date is not shown
			accountsPage.setShowSubsectionHeadings(false);
			accountsPage.setShowEndDate(false);
			accountsPage.setShowStartDate(true);
			accountsPage.setShowUnspecifiedAdministrationUnit(true);		//allow all types of administration unit
			accountsPage.setShowAccountSelectionMethod(false);				//hide the selection method button(s)

			accountsPage.setErrorMessage(errorMessage);
			accountsPage.setAccountIds(accountIds);							//holds the account if from the selected account, if any
			// effectiveDate stays null until a save copies it back from the page's start date, or
			// until setEffectiveDate is called.
			accountsPage.setStartDate(effectiveDate);							//holds the effective date 
			accountsPage.setAdministrationUnitId(administrationUnitId);		//holds administration unit id

			//page is now intialised with admin unit, effective date and selected accounts, it will use only the selected accounts at this stage.
			accountsPage.getAccountSelectionMethods().add("Selected Accounts");
			// The same literal is added to the method list and then selected, so the selected
			// method is always one of the listed ones.
			accountsPage.setAccountSelectionMethod("Selected Accounts");	

			addPage(accountsPage);

		}
		catch (CoreException ce) {
			System.out.println( ce.getMessage() );
			// If the exception is thrown before addPage, the page is never added. accountsPage may
			// still hold the partly set up page.
			performCancel();
		}
	}
	
	/********************************************************************************************************/
	/********************************************************************************************************/
	/********************************************************************************************************/
	/*                                                                                                      */
	/*		getters and setters                                                                             */
	/*                                                                                                      */
	/********************************************************************************************************/
	/********************************************************************************************************/
	/********************************************************************************************************/

	/**
	 * @return the ids of the accounts that were selected
	 */
	public List<Long> getAccountIds() {
		return accountIds;
	}
	/**
	 * @param accountIds the list of account ids that this wizard should default to
	 */
	public void setAccountIds(List<Long> accountIds) {
		this.accountIds = accountIds;
	}

	public Long getAdministrationUnitId() {
		return administrationUnitId;
	}

	public void setAdministrationUnitId(Long administrationUnitId) {
		this.administrationUnitId = administrationUnitId;
	}

	public Calendar getEffectiveDate() {
		return effectiveDate;
	}
	public void setEffectiveDate(Calendar effectiveDate) {
		this.effectiveDate = effectiveDate;
	}

	public void setErrorMessage(String errorMessage) {
		this.errorMessage = errorMessage;
	}

	public void setPageName(String pageName) {
		this.pageName = pageName;
	}

	public void setPageTitle(String pageTitle) {
		this.pageTitle = pageTitle;
	}

	public void setPageMessage(String pageMessage) {
		this.pageMessage = pageMessage;
	}

	/**
	 * accountsPage is created in addPages, so this must not be called before addPages has run.
	 */
	public boolean canFinish() {
		//this is now hitting the required field validation on the pages themselves
		boolean canFinish = true;
		
		//the pages are complete, the wizard can be completed
		canFinish = canFinish && accountsPage.isPageComplete();
		return canFinish;
	}

	@Override
	public boolean performFinish() {
		
		// The superclass result is ignored, and true is always returned.
		super.performFinish();
		
		return true;
	}


	/********************************************************************************************************/
	/********************************************************************************************************/
	/********************************************************************************************************/
	/*                                                                                                      */
	/*		private sub classes for interfaces handling pages events                                        */
	/*                                                                                                      */
	/********************************************************************************************************/
	/********************************************************************************************************/
	/********************************************************************************************************/

	//interface implemented within the wizard to control the related pages' pre-refresh and post-save events
	private class WizardListener implements IWizardListener {
		/**
		 * Callback notifying this listener that a wizard needs to be refreshed. This call is made just prior to the wizard page being drawn and displayed to the user.
		 * In a given wizard, there may or may not be dependencies between the wizard pages. If those dependencies are unknown, the calling class may elect to fire a refresh on every wizard page,
		 * starting with the first. In scenarios where those dependencies are known, the caller may elect to only fire refresh on specific wizard pages.
		 * @param wizardPage The ListenerWizardPage that is about to be drawn and displayed to the user.
		 */
		public void refresh(ListenerWizardPage wizardPage) {
			
			System.out.println( this.getClass().getSimpleName() + " - " + wizardPage.toString() + " - pre refresh" );
			//there is no pre refresh processing required by the wizard for this situation, this listener made just in case only
		}

		public void save(ListenerWizardPage wizardPage) {	
			System.out.println( this.getClass().getSimpleName() + " - " + wizardPage.toString() + " - post save" );
			// The check is by identity, so only the page this wizard built copies its values back.
			if (wizardPage == accountsPage) {
			
				//copy the selections of the accounts page back to the wizard
				administrationUnitId = accountsPage.getAdministrationUnitId();
				effectiveDate = accountsPage.getStartDate();
				// The wizard's list is replaced with whatever the page returns. After a save,
				// getAccountIds reflects the page's selection, not the list first passed in.
				accountIds = accountsPage.getAccountIds();								//if there are accounts selected when the user selects finish, those will be emailed
			}
		}
	}
}
