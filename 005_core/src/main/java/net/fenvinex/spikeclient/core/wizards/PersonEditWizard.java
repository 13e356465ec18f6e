/*
 * Runs a three-page person editor (details, address, notification preferences) that shares one
 * PersonTO between its pages. The caller sets the person, pincode flag, title and error message
 * before addPages, which reads them while building the pages and creates an empty person when none
 * was given. A WizardListener copies the address back onto the person when the address page saves.
 * canFinish checks the person and address pages and the person's names and gender. performFinish
 * delegates to the superclass and then clears the person's female flag.
 */
package net.fenvinex.spikeclient.core.wizards;

import net.fenvinex.common.ui.wizards.IWizardListener;
import net.fenvinex.common.ui.wizards.ListenerWizard;
import net.fenvinex.common.ui.wizards.ListenerWizardPage;
import net.fenvinex.spike.spikeclient.jaxws.PersonTO;
import net.fenvinex.spikeclient.core.Messages;

import org.eclipse.core.runtime.CoreException;

/**
 * Composite wizard for the co-ordination of a Person page, an address page
 * and a correspondence preferences page.
 */
public class PersonEditWizard extends ListenerWizard {
	/**
	 * Passed to the address page as its mandatory flag.
	 */
	static final boolean ADDRESS_REQUIRED = false;

	private PersonTO person;
	private Boolean showPincode;
	
	PersonPage personPage;
	AddressPage addressPage;
	PersonCorrespondencePreferencesPage personCorrespondencePreferencesPage;
	
	String errorMessage;
	String title;
	
	public PersonEditWizard() {
		
		setNeedsProgressMonitor(true);
		// The listener receives save and refresh callbacks for each ListenerWizardPage.
		IWizardListener listener = new WizardListener();
		addListener(listener);		
	}

	@Override
	public void addPages() {
		super.addPages();
		
		try {
			// Without a supplied person the wizard edits a new empty PersonTO, and getPerson
			// returns that object afterwards.
			if (person == null) {
				person = new PersonTO();
			}		
				
			personPage = new PersonPage(
					Messages.getString("net.fenvinex.spikeclient.core.wizard.page.personPage"), 
					(this.title != null ? this.title : Messages.getString("net.fenvinex.spikeclient.core.wizard.page.personPage.title")), 
					Messages.getString("net.fenvinex.spikeclient.core.wizard.page.personPage.description"), 
					this.errorMessage);	
			// May be null if setShowPincode was never called.
			personPage.setShowPincode(showPincode);
			personPage.setPerson(person);	
			addPage(personPage);
			 
			addressPage = new AddressPage(
					Messages.getString("net.fenvinex.spikeclient.core.wizard.page.personAddressPage"), 
					Messages.getString("net.fenvinex.spikeclient.core.wizard.page.personAddressPage.title"), 
					Messages.getString("net.fenvinex.spikeclient.core.wizard.page.personAddressPage.description"), 
					this.errorMessage);		
			// The address page receives the person's address object. Its result is put back on the
			// person by WizardListener.save.
			addressPage.setAddress(person.getAddress());
			addressPage.setMandatory(PersonEditWizard.ADDRESS_REQUIRED);
			addPage(addressPage);

			personCorrespondencePreferencesPage = new PersonCorrespondencePreferencesPage(
					Messages.getString("net.fenvinex.spikeclient.core.wizard.page.personCorrespondencePreferencesPage"), 
					Messages.getString("net.fenvinex.spikeclient.core.wizard.page.personCorrespondencePreferencesPage.title"), 
					Messages.getString("net.fenvinex.spikeclient.core.wizard.page.personCorrespondencePreferencesPage.description"), 
					this.errorMessage);	
			// The same PersonTO instance is passed to the details page, so both pages read and
			// write one object.
			personCorrespondencePreferencesPage.setPerson(person);	
			addPage(personCorrespondencePreferencesPage);
			
		} catch (CoreException ce) {
			System.out.println(ce.getMessage());
			performCancel();
		}
	}
	
	public PersonTO getPerson() {
		return person;
	}
	
	public void setPerson(PersonTO person) {
		this.person = person;
	}

	public Boolean getShowPincode() {
		return showPincode;
	}

	public void setShowPincode(Boolean showPincode) {
		this.showPincode = showPincode;
	}

	public void setErrorMessage(String errorMessage) {
		this.errorMessage = errorMessage;
	}

	public void setTitle(String title) {
		this.title = title;
	}
	
	@Override
	public boolean canFinish() {
		boolean canFinish = true;
		// personPage and addressPage are set in addPages, so this is only valid after addPages.
		// The preferences page is not checked.
		canFinish = canFinish && personPage.isPageComplete();
		canFinish = canFinish && addressPage.isPageComplete();
		 		
		// First names and last name must be non-null and non-empty, and gender must be set.
		canFinish = canFinish && person.getFirstNames() != null && ! person.getFirstNames().isEmpty();
		canFinish = canFinish && person.getLastName() != null && ! person.getLastName().isEmpty();
		canFinish = canFinish && person.getGender() != null;
		
		// validateAddress returns null when the address passes.
		canFinish = canFinish && addressPage.validateAddress(addressPage.getAddress(), false) == null;
		
		return canFinish;
	}

	@Override
	public boolean performFinish() {
		super.performFinish();
		
		// Clear the female flag on the edited person.
		if (person != null) {
			// Runs after the superclass has finished, on every finish, and the method always
			// reports success.
			person.setFemale(null);
		}
		
		return true;
	}
	
	private class WizardListener implements IWizardListener {
		
		@Override
		public void save(ListenerWizardPage wizardPage) {
			System.out.println(this.getClass().getSimpleName()+" - "+wizardPage.toString()+" - post save");
			// Pages are matched by reference, so only the address page's save changes the person
			// here.
			if (wizardPage == addressPage) {
				person.setAddress(addressPage.getAddress());
			}
		}

		/**
		 * No action is taken when a page refreshes.
		 */
		@Override
		public void refresh(ListenerWizardPage wizardPage) {
		}
		
	}
}
