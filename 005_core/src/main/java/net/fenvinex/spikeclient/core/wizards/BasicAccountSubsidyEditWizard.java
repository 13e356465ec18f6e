/*
 * Runs a two-page wizard, details then constraints, over one AccountSubsidyPlusTO that both pages
 * receive and edit in place. The caller sets the subsidy type before addPages runs, and may also
 * set the object, the lock flag and an error message. The subsidy type's name and description
 * label both pages, and finishing needs both pages to report complete.
 */
package net.fenvinex.spikeclient.core.wizards;

import net.fenvinex.common.ui.wizards.IWizardListener;
import net.fenvinex.common.ui.wizards.ListenerWizard;
import net.fenvinex.common.ui.wizards.ListenerWizardPage;
import net.fenvinex.spike.spikeclient.jaxws.AccountSubsidyPlusTO;
import net.fenvinex.spike.spikeclient.jaxws.AccountSubsidyTO;
import net.fenvinex.spike.spikeclient.jaxws.SubsidyTypeTO;

import org.eclipse.core.runtime.CoreException;

public class BasicAccountSubsidyEditWizard extends ListenerWizard {
	
	private AccountSubsidyPlusTO accountSubsidyPlus;
	private SubsidyTypeTO subsidyType;
	private boolean lockAccount=false;
	
	BasicAccountSubsidyDetailsPage basicAccountSubsidyDetailsPage;
	BasicAccountSubsidyConstraintsPage basicAccountSubsidyConstraintsPage;

	String errorMessage;
	
	String title;
		
	public BasicAccountSubsidyEditWizard() {
		super();
		setNeedsProgressMonitor(true);
		IWizardListener listener = new WizardListener();
		this.addListener(listener);
	}

	public void addPages() {
		super.addPages();
		try {
			// Fills in empty objects where the caller supplied none, so the pages always get a
			// non-null AccountSubsidyTO to write into.
			if(accountSubsidyPlus==null){
				accountSubsidyPlus = new AccountSubsidyPlusTO();
			}
			if(accountSubsidyPlus.getAccountSubsidy()==null){
				accountSubsidyPlus.setAccountSubsidy(new AccountSubsidyTO());
			}

			// Ties the account subsidy to the chosen type by id; a type set here overrides any id
			// already on the object.
			if(subsidyType!=null){
				accountSubsidyPlus.getAccountSubsidy().setSubsidyTypeId(subsidyType.getId());
			}
			
			// The type's name serves as both page name and title, and its description as the page
			// message.
			basicAccountSubsidyDetailsPage = new BasicAccountSubsidyDetailsPage(subsidyType.getName(), subsidyType.getName(), subsidyType.getDescription(), errorMessage);
			
			basicAccountSubsidyDetailsPage.setAccountSubsidyPlus(accountSubsidyPlus);
			basicAccountSubsidyDetailsPage.setSubsidyType(subsidyType);
			// Only the details page receives the lock flag.
			basicAccountSubsidyDetailsPage.setLockAccount(lockAccount);
			addPage(basicAccountSubsidyDetailsPage);
			
			basicAccountSubsidyConstraintsPage = new BasicAccountSubsidyConstraintsPage(subsidyType.getName(), subsidyType.getName(), subsidyType.getDescription(), errorMessage);
			basicAccountSubsidyConstraintsPage.setAccountSubsidyPlus(accountSubsidyPlus);
			basicAccountSubsidyConstraintsPage.setSubsidyType(subsidyType);			
			addPage(basicAccountSubsidyConstraintsPage);	
			
		} catch (CoreException ce) {
			System.out.println(ce.getMessage());
			performCancel();
		}
	}
	
	public AccountSubsidyPlusTO getAccountSubsidyPlus() {
		return accountSubsidyPlus;
	}

	public void setAccountSubsidyPlus(AccountSubsidyPlusTO accountSubsidyPlus) {
		this.accountSubsidyPlus = accountSubsidyPlus;
	}
	
	public SubsidyTypeTO getSubsidyType() {
		return subsidyType;
	}

	public void setSubsidyType(SubsidyTypeTO subsidyType) {
		this.subsidyType = subsidyType;
	}

	public BasicAccountSubsidyDetailsPage getBasicAccountSubsidyDetailsPage() {
		return basicAccountSubsidyDetailsPage;
	}

	public void setBasicAccountSubsidyDetailsPage(BasicAccountSubsidyDetailsPage basicAccountSubsidyDetailsPage) {
		this.basicAccountSubsidyDetailsPage = basicAccountSubsidyDetailsPage;
	}
	
	public boolean isLockAccount() {
		return lockAccount;
	}

	public void setLockAccount(boolean lockAccount) {
		this.lockAccount = lockAccount;
	}

	public void setErrorMessage(String errorMessage) {
		this.errorMessage = errorMessage;
	}
	
	public void setTitle(String title) {
		this.title = title;
	}

	/**
	 * Depends on addPages having created both pages; the wizard can finish only once each page
	 * reports complete.
	 */
	public boolean canFinish() {
		boolean canFinish=basicAccountSubsidyDetailsPage.isPageComplete() && basicAccountSubsidyConstraintsPage.isPageComplete();
		return canFinish;
	}
	
	/**
	 * The result of the superclass call is ignored, so finishing always reports success.
	 */
	public boolean performFinish() {
		super.performFinish();
		return true;
	}	
	
	/**
	 * refresh does nothing; save only prints a line naming the page.
	 */
	private class WizardListener implements IWizardListener {

		public void refresh(ListenerWizardPage wizardPage) {
		}

		public void save(ListenerWizardPage wizardPage) {
			System.out.println(this.getClass().getSimpleName()+" - "+wizardPage.toString()+" - post save");
		}
	}	
}
