/*
 * Edits a service profile across three pages: the profile itself, a required address and an
 * optional postal address. addPages builds the pages from the profile, or from an empty one if
 * none was set. Each page's address comes from the profile. A listener registered in the
 * constructor writes an address back into the profile when its page is saved. canFinish needs all
 * three pages complete, a non-blank name and no validation error on either address.
 */
package net.fenvinex.spikeclient.core.wizards;

import net.fenvinex.common.ui.wizards.IWizardListener;
import net.fenvinex.common.ui.wizards.ListenerWizard;
import net.fenvinex.common.ui.wizards.ListenerWizardPage;
import net.fenvinex.spike.spikeclient.jaxws.CcmsServiceProfileTO;
import net.fenvinex.spikeclient.core.Messages;

import org.eclipse.core.runtime.CoreException;

public class CcmsServiceProfileEditWizard extends ListenerWizard {

    // statics
    final static boolean ADDRESS_REQUIRED = true;
    /**
     * Always false, the opposite of ADDRESS_REQUIRED, so the postal address is optional for both
     * setMandatory and validateAddress.
     */
    final static boolean POSTAL_ADDRESS_REQUIRED = !ADDRESS_REQUIRED;

    //=========
    // Members
    //=========
    private boolean lockCcmsService = false;
    private boolean lockAddressCountry = false;

    // the service profile
    private CcmsServiceProfileTO serviceProfile;
    
    // the service profile page
    CcmsServiceProfilePage serviceProfilePage;
    // the Address page
    AddressPage addressPage;
    // the postal Address page
    AddressPage postalAddressPage;

    /**
     * Read by addPages for all three page constructors, so it must be set before the pages are
     * built.
     */
    String errorMessage;

    //==============
    // Constructors
    //==============
    /**
     * Constructor
     */
    public CcmsServiceProfileEditWizard() {
        // set progress monitor
        this.setNeedsProgressMonitor(true);
        // add a listener to manage various callbacks
        IWizardListener listener = new WizardListener();
        // The listener is an inner class and reaches this wizard's pages and profile, so each
        // wizard instance has its own listener.
        addListener(listener);
    }

    //=================================
    // ListenerWizard overriden methods
    //=================================
    /*
     * (non-Javadoc)
     * @see net.fenvinex.common.ui.wizards.ListenerWizard#addPages()
     */
    @Override
    public void addPages() {
        // invoke ListenerWizard processing
        super.addPages();
        
        try {
            // service profile
            if (this.serviceProfile == null)
                this.serviceProfile = new CcmsServiceProfileTO();
            
            // service profile page
            serviceProfilePage =
                new CcmsServiceProfilePage(
                    Messages.getString("net.fenvinex.spikeclient.core.wizard.page.ccmsServiceProfilePage"),
                    Messages.getString("net.fenvinex.spikeclient.core.wizard.page.ccmsServiceProfilePage.title"),
                    Messages.getString("net.fenvinex.spikeclient.core.wizard.page.ccmsServiceProfilePage.description"),
                        this.errorMessage);
            serviceProfilePage.setServiceProfile(this.serviceProfile);
            // The service lock applies only to a profile that already has a service id; a new
            // CcmsServiceProfileTO created above gets no lock even if the flag is true.
            serviceProfilePage.setLockCcmsService(
                this.lockCcmsService && this.serviceProfile.getServicePkId() != null);
            this.addPage(serviceProfilePage);
            
            // address
            // address page
            addressPage =
                new AddressPage(
                    Messages.getString("net.fenvinex.spikeclient.core.wizard.page.ccmsServiceAddressPage"),
                    Messages.getString("net.fenvinex.spikeclient.core.wizard.page.ccmsServiceAddressPage.title"),
                    Messages.getString("net.fenvinex.spikeclient.core.wizard.page.ccmsServiceAddressPage.description"),
                        this.errorMessage);
            // The profile's current address is handed to the page, and it may be null on a new
            // profile; the listener's save copies the page's address back.
            addressPage.setAddress(serviceProfile.getAddress());
            // Country locking needs both the flag and a non-null address on the profile.
            addressPage.setLockCountry(
                this.lockAddressCountry && serviceProfile.getAddress() != null && serviceProfile.getAddress() != null);
            addressPage.setMandatory(ADDRESS_REQUIRED);
            this.addPage(addressPage);
            
            // postal address
            // postal address page
            postalAddressPage =
                new AddressPage(
                    Messages.getString("net.fenvinex.spikeclient.core.wizard.page.ccmsServicePostalAddressPage"),
                    Messages.getString("net.fenvinex.spikeclient.core.wizard.page.ccmsServicePostalAddressPage.title"),
                    Messages.getString("net.fenvinex.spikeclient.core.wizard.page.ccmsServicePostalAddressPage.description"),
                        this.errorMessage);
            postalAddressPage.setAddress(serviceProfile.getPostalAddress());
            // The postal address page is not mandatory, but canFinish still requires it to be
            // complete and its address to pass validateAddress.
            postalAddressPage.setMandatory(POSTAL_ADDRESS_REQUIRED);
            this.addPage(postalAddressPage);
        } catch (CoreException ce) {
            System.out.println(ce.getMessage());
            this.performCancel();
        }
    }

    //====================
    // Wizard method-like
    //====================
    public void setErrorMessage(String errorMessage) {
        // Has no effect on pages already built, because the message is passed only to constructors
        // in addPages.
        this.errorMessage = errorMessage;
    }
    
    /*
     * (non-Javadoc) @see net.fenvinex.common.ui.wizards.ListenerWizard#canFinish()
     */
    public boolean canFinish() {
        // test validity
        boolean canFinish = true;

        // service profile page
        canFinish = canFinish && serviceProfilePage.isPageComplete();
        // address page
        canFinish = canFinish && addressPage.isPageComplete();
        // postal address page
        canFinish = canFinish && postalAddressPage.isPageComplete();
        // name
        canFinish = canFinish && (serviceProfile.getName() != null && serviceProfile.getName().trim().length() > 0);
        // address  
        canFinish = canFinish && addressPage.validateAddress(addressPage.getAddress(), ADDRESS_REQUIRED) == null;
        // postal address  
        canFinish = canFinish && postalAddressPage.validateAddress(postalAddressPage.getAddress(), POSTAL_ADDRESS_REQUIRED) == null;

        // Each check is ANDed onto the result, and the first false stops the later calls: a name
        // of "  " trims to length 0 and makes this false. A validateAddress result of null counts
        // as valid. Uses all three page fields and serviceProfile, so addPages must have run
        // first.
        return canFinish;
    }
    
    /*
     * (non-Javadoc) @see net.fenvinex.common.ui.wizards.ListenerWizard#performFinish()
     */
    @Override
    public boolean performFinish() {
        // Always reports success; the profile's addresses are brought up to date through the
        // listener's save, not here.
        super.performFinish();
        return true;
    }

    //===========================
    // CcmsServiceProfileEditWizard specific
    //===========================
    /**
     * @return the lockCcmsService
     */
    public boolean isLockCcmsService() {
        return lockCcmsService;
    }

    /**
     * @param lockCcmsService the lockCcmsService to set
     */
    public void setLockCcmsService(boolean lockCcmsService) {
        this.lockCcmsService = lockCcmsService;
    }

    /**
     * @return the lockAddressCountry
     */
    public boolean isLockAddressCountry() {
        return lockAddressCountry;
    }

    /**
     * @param lockAddressCountry the lockAddressCountry to set
     */
    public void setLockAddressCountry(boolean lockAddressCountry) {
        this.lockAddressCountry = lockAddressCountry;
    }

    /**
     * @return the serviceProfile
     */
    public CcmsServiceProfileTO getServiceProfile() {
        return serviceProfile;
    }

    /**
     * @param serviceProfile the serviceProfile to set
     */
    public void setServiceProfile(CcmsServiceProfileTO serviceProfile) {
        // Must be set before addPages to reach the pages; if it is left null, addPages creates an
        // empty profile, and getServiceProfile returns that one.
        this.serviceProfile = serviceProfile;
    }

    //=============================
    // WizardListener inner (class)
    //=============================
    /**
     * Manages specific callbacks
     */
    private class WizardListener implements IWizardListener {
        
        /**
         * Nothing to refresh; the method is present only to complete the listener.
         */
        public void refresh(ListenerWizardPage wizardPage) {
        }

        /**
         * Compares pages by reference and copies the address only from the two address pages; a
         * save from the service profile page logs a line and changes nothing.
         */
        public void save(ListenerWizardPage wizardPage) {
            System.out.println(this.getClass().getSimpleName() + " - " + wizardPage.toString() +
                " - " + "post save");
            // process save of Address pages
            if (wizardPage == addressPage) {
                // persist address
                serviceProfile.setAddress(addressPage.getAddress());
            } else if (wizardPage == postalAddressPage) {
                // persist postal address
                serviceProfile.setPostalAddress(postalAddressPage.getAddress());
            }
        }
    }
}
