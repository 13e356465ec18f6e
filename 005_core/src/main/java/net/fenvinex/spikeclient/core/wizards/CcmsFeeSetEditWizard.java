/*
 * Wizard for editing a CCMS fee set and its fees on two pages, a publication page followed by a
 * fees page. The caller sets the fee set, the fee list, the CCB approval lock flag and the error
 * message before addPages runs, because addPages hands these values to the pages as it builds
 * them. canFinish combines page completeness with a check of the fee rate ranges.
 */
package net.fenvinex.spikeclient.core.wizards;

import java.util.List;

import net.fenvinex.common.ui.wizards.ListenerWizard;
import net.fenvinex.spike.spikeclient.jaxws.CcmsFeeSetTO;
import net.fenvinex.spike.spikeclient.jaxws.CcmsFeeTO;
import net.fenvinex.spikeclient.core.Messages;

import org.eclipse.core.runtime.CoreException;

public class CcmsFeeSetEditWizard extends ListenerWizard {
    
    /**
     * When true, the publication page locks CCB approval, but only for a fee set that already has
     * a CCB approval id.
     */
    private boolean lockCcbApproval = false;
    
    private CcmsFeeSetTO feeSet;
    private List<CcmsFeeTO> fees;
    
    private CcmsFeePublicationPage ccmsFeePublicationPage;
    private CcmsFeesPage ccmsFeesPage;

    /**
     * This is passed to each page's constructor in addPages, so it must be set before the pages
     * are built.
     */
    private String errorMessage;
    
    public CcmsFeeSetEditWizard() {
        
        setNeedsProgressMonitor(true);
    }

    @Override
    public void addPages() {
        
        super.addPages();
        
        try {
        
            // With no fee set supplied, the wizard starts from a new transfer object, so the pages
            // never receive a null fee set.
            if (feeSet == null) {
                
                feeSet = new CcmsFeeSetTO();
            }

            ccmsFeePublicationPage = new CcmsFeePublicationPage(
                    Messages.getString("net.fenvinex.spikeclient.core.wizard.page.ccmsFeePublicationPage"),
                    Messages.getString("net.fenvinex.spikeclient.core.wizard.page.ccmsFeePublicationPage.title"),
                    Messages.getString("net.fenvinex.spikeclient.core.wizard.page.ccmsFeePublicationPage.description"),
                    errorMessage);
    
            ccmsFeePublicationPage.setFeeSet(feeSet);
            
            ccmsFeePublicationPage.setLockCcbApproval(lockCcbApproval && feeSet.getCcbApprovalPkId() != null);
            
            addPage(ccmsFeePublicationPage);
                       
            ccmsFeesPage = new CcmsFeesPage(
                    Messages.getString("net.fenvinex.spikeclient.core.wizard.page.ccmsFeesPage"),
                    Messages.getString("net.fenvinex.spikeclient.core.wizard.page.ccmsFeesPage.title"),
                    Messages.getString("net.fenvinex.spikeclient.core.wizard.page.ccmsFeesPage.description"),
                    errorMessage);

            ccmsFeesPage.setFeeSet(feeSet);
            
            ccmsFeesPage.setFees(fees);
            
            ccmsFeesPage.setShowEffectiveFrom(false);
            
            ccmsFeesPage.setShowCcbApproval(false);
                        
            addPage(ccmsFeesPage);
        
        } catch (CoreException ce) {
            
            // If building the pages throws a CoreException, its message is printed to standard
            // output and performCancel is called.
            System.out.println(ce.getMessage());
            
            performCancel();
        }
    }
    
    public void setErrorMessage(String errorMessage) {
        
        this.errorMessage = errorMessage;
    }
    
    @Override
    public boolean canFinish() {
        
        // This relies on addPages having created both pages, since both are dereferenced here.
        // Finish also needs a non-null, non-empty fee list.
        boolean canFinish = true;
        
        // Check that each page is complete
        
        canFinish = canFinish && ccmsFeePublicationPage.isPageComplete();
        
        canFinish = canFinish && ccmsFeesPage.isPageComplete();
        
        canFinish = canFinish && fees != null && fees.size() > 0;

        if (canFinish) {
            
            boolean hasValidFee = false;
            
            for (CcmsFeeTO fee: fees) {
                
                // Null entries are skipped and count as neither invalid nor valid fees.
                if (fee == null) {
                    
                    continue;
                }
                
                // A fee whose minimum rate is above its maximum blocks Finish at once, while equal
                // bounds pass. For example, min 5 and max 3 ends the loop with false.
                if (fee.getRateMin() != null &&
                    fee.getRateMax() != null &&
                    fee.getRateMin().compareTo(fee.getRateMax()) > 0) {
                
                    // One of the fees has an invalid range
                    
                    canFinish = false;
                    
                    break;
                }
                
                // A fee is valid if it sets at least one bound, so a list whose fees are all
                // unbounded cannot finish.
                if (!hasValidFee && (fee.getRateMin() != null ||
                                     fee.getRateMax() != null)) {
                    
                    hasValidFee = true;
                }
            }
            
            if (!hasValidFee) {
                
                canFinish = false;
            }
        }
        
        return canFinish;
    }
    
    @Override
    public boolean performFinish() {

        // Finishing always reports success, and nothing is copied back from the pages here.
        super.performFinish();
        
        return true;
    }

    public boolean isLockCcbApproval() {
        
        return lockCcbApproval;
    }

    public void setLockCcbApproval(boolean lockCcbApproval) {
        
        this.lockCcbApproval = lockCcbApproval;
    }

    public CcmsFeeSetTO getFeeSet() {
        
        return feeSet;
    }

    public void setFeeSet(CcmsFeeSetTO feeSet) {
        
        this.feeSet = feeSet;
    }

    public List<CcmsFeeTO> getFees() {
        return fees;
    }

    public void setFees(List<CcmsFeeTO> fees) {
        this.fees = fees;
    }
}
