/*
 * Edits one AdministrationUnitTO across three pages: unit details, its address and preferences.
 * addPages creates the unit when none was set, passes that object to the unit and preferences
 * pages, and gives the address page the unit's AddressTO. When the address page saves,
 * WizardListener copies its address back onto the unit. canFinish needs the first two pages
 * complete, a non-empty name and a saved address that passes the mandatory address check.
 * setAdministrationUnit, setTitle and setErrorMessage only take effect if called before addPages.
 */
package net.fenvinex.spikeclient.core.wizards;

import net.fenvinex.common.ui.wizards.IWizardListener;
import net.fenvinex.common.ui.wizards.ListenerWizard;
import net.fenvinex.common.ui.wizards.ListenerWizardPage;
import net.fenvinex.spike.spikeclient.jaxws.AdministrationUnitTO;
import net.fenvinex.spikeclient.core.Messages;

import org.eclipse.core.runtime.CoreException;

public class AdministrationUnitEditWizard extends ListenerWizard {

    /**
     * Used both for the address page and for canFinish's own check, so a missing address blocks
     * Finish.
     */
    static final boolean ADDRESS_REQUIRED = true;

    private AdministrationUnitTO administrationUnit;

    AdministrationUnitPage administrationUnitPage;

    AddressPage addressPage;
    
    AdministrationUnitPreferencesPage administrationUnitPreferencesPage;
    
    /**
     * Passed to all three page constructors; AddressPage shows it once, on its first refresh.
     */
    String errorMessage;
    
    /**
     * When set, replaces the default title of the unit and preferences pages, but not the address
     * page.
     */
    String title;

    public AdministrationUnitEditWizard() {
        super();
        setNeedsProgressMonitor(true);
        IWizardListener listener = new WizardListener();
        addListener(listener);
    }

    public void addPages() {
        super.addPages();
        try {
        	if( administrationUnit == null) {
        		// New instance required for Wizard
        		administrationUnit = new AdministrationUnitTO();
        	}
            administrationUnitPage = new AdministrationUnitPage(Messages.getString("net.fenvinex.spikeclient.core.wizard.page.administrationUnitPage"),
                    title != null ? title : Messages.getString("net.fenvinex.spikeclient.core.wizard.page.administrationUnitPage.title"),
                    Messages.getString("net.fenvinex.spikeclient.core.wizard.page.administrationUnitPage.description"),
                    errorMessage);
            administrationUnitPage.setAdministrationUnit(administrationUnit);
            addPage(administrationUnitPage);
            addressPage = new AddressPage(Messages.getString("net.fenvinex.spikeclient.core.wizard.page.administrationUnitAddressPage"),
                    Messages.getString("net.fenvinex.spikeclient.core.wizard.page.administrationUnitAddressPage.title"),
                    Messages.getString("net.fenvinex.spikeclient.core.wizard.page.administrationUnitAddressPage.description"), 
                    errorMessage);
            // The page starts with the unit's own AddressTO object. save may change that object or
            // replace it, so WizardListener copies it back.
            addressPage.setAddress( administrationUnit.getAddress());
            addressPage.setMandatory(ADDRESS_REQUIRED);
            addPage(addressPage);
            administrationUnitPreferencesPage = new AdministrationUnitPreferencesPage(Messages.getString("net.fenvinex.spikeclient.core.wizard.page.administrationUnitPreferencesPage"),
            		title != null ? title : Messages.getString("net.fenvinex.spikeclient.core.wizard.page.administrationUnitPreferencesPage.title"),
            		Messages.getString("net.fenvinex.spikeclient.core.wizard.page.administrationUnitPreferencesPage.description"),
                    errorMessage);
            administrationUnitPreferencesPage.setAdministrationUnit(administrationUnit);
            addPage(administrationUnitPreferencesPage);
            
        } catch (CoreException ce) {
            // If a page constructor throws, the message is printed and performCancel is called.
            // Pages added before the failure stay added.
            System.out.println(ce.getMessage());
            performCancel();
        }
    }

    public AdministrationUnitTO getAdministrationUnit() {
        return administrationUnit;
    }

    public void setAdministrationUnit(final AdministrationUnitTO administrationUnit) {
        this.administrationUnit = administrationUnit;
    }

    public void setErrorMessage(String errorMessage) {
		this.errorMessage = errorMessage;
	}

	public void setTitle( String title) {
		this.title = title;
	}

	@Override
    public boolean canFinish() {
        boolean canFinish = true;
        // check that all pages are done.
        canFinish = canFinish && administrationUnitPage.isPageComplete();
        canFinish = canFinish && addressPage.isPageComplete();

        // also check that item has required fields
        canFinish = canFinish 
        		&& administrationUnit.getName() != null 
        		&& !administrationUnit.getName().isEmpty();
        canFinish = canFinish
        		&& addressPage.validateAddress(addressPage.getAddress(), ADDRESS_REQUIRED) == null;

        return canFinish;
    }

    @Override
    public boolean performFinish() {
        // Returns true whatever the superclass call yields.
        super.performFinish();
        return true;
    }

    /**
     * refresh does nothing; save reacts only to the address page.
     */
    private class WizardListener implements IWizardListener {
        public void refresh(ListenerWizardPage wizardPage) {
        }

        @Override
        public void save(final ListenerWizardPage wizardPage) {
            System.out.println(getClass().getSimpleName() + " - " + wizardPage.toString() + " - post save");
            // Identity check against the stored page. The address is copied back on each save
            // because save may have replaced it or set it to null.
            if (wizardPage == addressPage) {
        		administrationUnit.setAddress(addressPage.getAddress());
            }
        }
    }
   
}
