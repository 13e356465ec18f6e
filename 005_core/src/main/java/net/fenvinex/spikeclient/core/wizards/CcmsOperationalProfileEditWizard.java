/*
 * Edits one operational profile and its operational hours on a single wizard page. Callers set the
 * profile, the hours, the two flags and the error message before the pages are built. addPages
 * then builds the page and passes all of these to it. If no profile was set, addPages creates an
 * empty one. Whether the wizard can finish depends only on that page being complete.
 */
package net.fenvinex.spikeclient.core.wizards;

import java.util.List;

import net.fenvinex.common.ui.wizards.ListenerWizard;
import net.fenvinex.spike.spikeclient.jaxws.CcmsOperationalHourTO;
import net.fenvinex.spike.spikeclient.jaxws.CcmsOperationalProfileTO;
import net.fenvinex.spikeclient.core.Messages;

import org.eclipse.core.runtime.CoreException;

public class CcmsOperationalProfileEditWizard extends ListenerWizard {
    
    //=========
    // Members
    //=========
    private boolean enableCalculatedHoursPerWeekOverride = false;
    /**
     * Requested lock for the CCB approval on the page; addPages applies it only when the profile
     * already holds a CCB approval id.
     */
    private boolean lockCcbApproval = false;

    // the profile
    private CcmsOperationalProfileTO operationalProfile;
    // the operational hours
    private List<CcmsOperationalHourTO> operationalHours;
    
    // the profile page
    private CcmsOperationalProfilePage ccmsOperationalProfilePage;

    /**
     * Passed to the page's constructor in addPages, so it takes effect only if it is set before
     * the pages are built.
     */
    private String errorMessage;

    //==============
    // Constructors
    //==============
    /**
     * Constructor
     */
    public CcmsOperationalProfileEditWizard() {
        // set progress monitor
        this.setNeedsProgressMonitor(true);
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
        
        // All the page's inputs are read here once; setters called after addPages do not reach the
        // page already built.
        try {
            // profile
            if (this.operationalProfile == null)
                this.operationalProfile = new CcmsOperationalProfileTO();
            
            // profile page
            ccmsOperationalProfilePage =
                new CcmsOperationalProfilePage(
                    Messages.getString("net.fenvinex.spikeclient.core.wizard.page.ccmsOperationalProfilePage"),
                    Messages.getString("net.fenvinex.spikeclient.core.wizard.page.ccmsOperationalProfilePage.title"),
                    Messages.getString("net.fenvinex.spikeclient.core.wizard.page.ccmsOperationalProfilePage.description"),
                        this.errorMessage);
            // The page gets the same profile reference that getOperationalProfile returns, not a
            // separate instance.
            ccmsOperationalProfilePage.setOperationalProfile(this.operationalProfile);
            // The hours list is passed as it stands, which is null if setOperationalHours was
            // never called.
            ccmsOperationalProfilePage.setOperationalHours(this.operationalHours);
            ccmsOperationalProfilePage.setEnableCalculatedHoursPerWeekOverride(
                this.enableCalculatedHoursPerWeekOverride);
            // The lock needs both the flag and an existing approval id: with the flag true but
            // getCcbApprovalPkId() null, as on a profile created just above, the page gets false.
            ccmsOperationalProfilePage.setLockCcbApproval(
                this.lockCcbApproval && this.operationalProfile.getCcbApprovalPkId() != null);
            this.addPage(this.ccmsOperationalProfilePage);
        } catch (CoreException ce) {
            // On a CoreException the message goes to standard output and the wizard is cancelled;
            // a page that has not been added by then stays missing.
            System.out.println(ce.getMessage());
            this.performCancel();
        }
    }

    //====================
    // Wizard method-like
    //====================
    public void setErrorMessage(String errorMessage) {
        // Must be called before addPages, because the message is handed to the page's constructor
        // there.
        this.errorMessage = errorMessage;
    }
    
    /*
     * (non-Javadoc) @see net.fenvinex.common.ui.wizards.ListenerWizard#canFinish()
     */
    public boolean canFinish() {
        // test validity
        boolean canFinish = true;
        
        // profile page
        canFinish = canFinish && ccmsOperationalProfilePage.isPageComplete();

        // Reads the page field, so addPages must have built the page before this is called; the
        // result is simply the page's completeness.
        return canFinish;
    }
    
    /*
     * (non-Javadoc) @see net.fenvinex.common.ui.wizards.ListenerWizard#performFinish()
     */
    @Override
    public boolean performFinish() {
        // Returns true whatever the superclass's performFinish returns.
        super.performFinish();
        return true;
    }

    //==========================================
    // CcmsOperationalProfileEditWizard specific
    //==========================================
    /**
     * @return the lockCcbApproval
     */
    public boolean isLockCcbApproval() {
        return lockCcbApproval;
    }

    /**
     * @param lockCcbApproval the lockCcbApproval to set
     */
    public void setLockCcbApproval(boolean lockCcbApproval) {
        this.lockCcbApproval = lockCcbApproval;
    }

    /**
     * @return the operationalProfile
     */
    public CcmsOperationalProfileTO getOperationalProfile() {
        return operationalProfile;
    }

    /**
     * @param operationalProfile the operationalProfile to set
     */
    public void setOperationalProfile(CcmsOperationalProfileTO operationalProfile) {
        this.operationalProfile = operationalProfile;
    }

    /**
     * @return the operationalHours
     */
    public List<CcmsOperationalHourTO> getOperationalHours() {
        return operationalHours;
    }

    /**
     * @param operationalHours the operationalHours to set
     */
    public void setOperationalHours(List<CcmsOperationalHourTO> operationalHours) {
        this.operationalHours = operationalHours;
    }

    /**
     * @return the enableCalculatedHoursPerWeekOverride
     */
    public boolean isEnableCalculatedHoursPerWeekOverride() {
        return enableCalculatedHoursPerWeekOverride;
    }

    /**
     * @param enableCalculatedHoursPerWeekOverride the enableCalculatedHoursPerWeekOverride to set
     */
    public void setEnableCalculatedHoursPerWeekOverride(
            boolean enableCalculatedHoursPerWeekOverride) {
        // Like the other setters, this has an effect on the page only when called before addPages.
        this.enableCalculatedHoursPerWeekOverride = enableCalculatedHoursPerWeekOverride;
    }
}
