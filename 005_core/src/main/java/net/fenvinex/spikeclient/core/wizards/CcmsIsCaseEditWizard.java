/*
 * Wizard for editing a CCMS IS case over three pages: the case details, then employee selection,
 * then child selection. The caller supplies the case, its employees and children, the CCB approval
 * lock flag and an error message before addPages builds the pages. A listener registered in the
 * constructor gives a selection page the case currently held by the details page whenever that
 * selection page is refreshed. canFinish needs every page complete plus at least one employee and
 * one child selected. performFinish copies the page state back into the fields that the getters
 * return.
 */
package net.fenvinex.spikeclient.core.wizards;

import java.util.List;

import net.fenvinex.common.ui.wizards.IWizardListener;
import net.fenvinex.common.ui.wizards.ListenerWizard;
import net.fenvinex.common.ui.wizards.ListenerWizardPage;
import net.fenvinex.spike.spikeclient.jaxws.CcmsIsCaseChildTO;
import net.fenvinex.spike.spikeclient.jaxws.CcmsIsCaseEmployeeTO;
import net.fenvinex.spike.spikeclient.jaxws.CcmsIsCaseTO;
import net.fenvinex.spikeclient.core.Messages;

import org.eclipse.core.runtime.CoreException;

public class CcmsIsCaseEditWizard extends ListenerWizard {
    
    /**
     * When set, this locks CCB approval on the case page, but only if the case already carries a
     * CCB approval id.
     */
    private boolean lockCcbApproval = false;
    
    private CcmsIsCaseTO isCase;
    private List<CcmsIsCaseEmployeeTO> isCaseEmployees;
    private List<CcmsIsCaseChildTO> isCaseChildren;
    
    private CcmsIsCasePage ccmsIsCasePage;
    private SelectCcmsIsCaseEmployeesPage selectCcmsIsCaseEmployeesPage;
    private SelectCcmsIsCaseChildrenPage selectCcmsIsCaseChildrenPage;

    /**
     * Only the case details page receives this message, at construction in addPages, so it must be
     * set beforehand.
     */
    private String errorMessage;
    
    public CcmsIsCaseEditWizard() {
        
        setNeedsProgressMonitor(true);
        
        // This listener is registered once per wizard instance, and its refresh callback keeps the
        // selection pages in step with the case page.
        IWizardListener listener = new WizardListener();
        
        addListener(listener);
    }
    
    private class WizardListener implements IWizardListener {

        /**
         * This does nothing; page data is collected only in performFinish.
         */
        public void save(ListenerWizardPage wizardPage) {
        }

        /**
         * Pages are matched by reference against the instances created in addPages, so a refresh
         * of any other page, including the case page itself, changes nothing.
         */
        public void refresh(ListenerWizardPage wizardPage) {
            
            // The selection pages depend on the data entered in the ccmsIsCasePage, so they are
            // given the current case whenever they are refreshed.
            
            if (wizardPage == selectCcmsIsCaseEmployeesPage) {

                CcmsIsCaseTO isCase = ccmsIsCasePage.getIsCase();
                
                selectCcmsIsCaseEmployeesPage.setIsCase(isCase);
            
            } else if (wizardPage == selectCcmsIsCaseChildrenPage) {
                
                CcmsIsCaseTO ccmsIsCase = ccmsIsCasePage.getIsCase();
                
                selectCcmsIsCaseChildrenPage.setIsCase(ccmsIsCase);
            }
        }
    }

    @Override
    public void addPages() {
        
        super.addPages();
        
        try {
        
            // With no case supplied, a new empty case is used, so every page gets a non-null case.
            if (isCase == null) {
                
                isCase = new CcmsIsCaseTO();
            }

            ccmsIsCasePage = new CcmsIsCasePage(
                    Messages.getString("net.fenvinex.spikeclient.core.wizard.page.ccmsIsCasePage"),
                    Messages.getString("net.fenvinex.spikeclient.core.wizard.page.ccmsIsCasePage.title"),
                    Messages.getString("net.fenvinex.spikeclient.core.wizard.page.ccmsIsCasePage.description"),
                    errorMessage);
    
            ccmsIsCasePage.setIsCase(isCase);
            
            ccmsIsCasePage.setLockCcbApproval(lockCcbApproval && isCase.getCcbApprovalPkId() != null);
            
            addPage(ccmsIsCasePage);
                       
            selectCcmsIsCaseEmployeesPage = new SelectCcmsIsCaseEmployeesPage(
                    Messages.getString("net.fenvinex.spikeclient.core.wizard.page.selectCcmsIsCaseEmployeesPage"),
                    Messages.getString("net.fenvinex.spikeclient.core.wizard.page.selectCcmsIsCaseEmployeesPage.title"),
                    Messages.getString("net.fenvinex.spikeclient.core.wizard.page.selectCcmsIsCaseEmployeesPage.description"));

            // Each selection page first gets the same case object as the case page, and the
            // listener replaces it with the case page's current case on refresh.
            selectCcmsIsCaseEmployeesPage.setIsCase(isCase);
            
            selectCcmsIsCaseEmployeesPage.setIsCaseEmployees(isCaseEmployees);
            
            addPage(selectCcmsIsCaseEmployeesPage);
            
            selectCcmsIsCaseChildrenPage = new SelectCcmsIsCaseChildrenPage(
                    Messages.getString("net.fenvinex.spikeclient.core.wizard.page.selectCcmsIsCaseChildrenPage"),
                    Messages.getString("net.fenvinex.spikeclient.core.wizard.page.selectCcmsIsCaseChildrenPage.title"),
                    Messages.getString("net.fenvinex.spikeclient.core.wizard.page.selectCcmsIsCaseChildrenPage.description"));

            selectCcmsIsCaseChildrenPage.setIsCase(isCase);
            
            selectCcmsIsCaseChildrenPage.setIsCaseChildren(isCaseChildren);
            
            addPage(selectCcmsIsCaseChildrenPage);
            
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
        
        // This relies on addPages having built all three pages. For example, one selected employee
        // with an empty children list gives false, and a null list is treated the same as an empty
        // one.
        boolean canFinish = true;
        
        // Check that each page is complete
        
        canFinish = canFinish && ccmsIsCasePage.isPageComplete();
        
        canFinish = canFinish && selectCcmsIsCaseEmployeesPage.isPageComplete();
        
        canFinish = canFinish && selectCcmsIsCaseChildrenPage.isPageComplete();
        
        // Both lists are read from the selection pages, so Finish reflects the current selections.
        List<CcmsIsCaseEmployeeTO> employees = selectCcmsIsCaseEmployeesPage.getIsCaseEmployees();
        
        canFinish = canFinish && employees != null && employees.size() > 0;
        
        List<CcmsIsCaseChildTO> children = selectCcmsIsCaseChildrenPage.getIsCaseChildren();
        
        canFinish = canFinish && children != null && children.size() > 0;
        
        return canFinish;
    }
    
    @Override
    public boolean performFinish() {

        // The fields are overwritten from the pages after the superclass finish, so getIsCase,
        // getIsCaseEmployees and getIsCaseChildren return the edited values. Finishing always
        // reports success.
        super.performFinish();
        
        // Get the information from the pages
        
        isCase = ccmsIsCasePage.getIsCase();
        
        isCaseEmployees = selectCcmsIsCaseEmployeesPage.getIsCaseEmployees();
        
        isCaseChildren = selectCcmsIsCaseChildrenPage.getIsCaseChildren();
        
        return true;
    }

    public boolean isLockCcbApproval() {
        
        return lockCcbApproval;
    }

    public void setLockCcbApproval(boolean lockCcbApproval) {
        
        this.lockCcbApproval = lockCcbApproval;
    }

    public CcmsIsCaseTO getIsCase() {
        
        return isCase;
    }

    public void setIsCase(CcmsIsCaseTO isCase) {
        
        this.isCase = isCase;
    }

    public List<CcmsIsCaseEmployeeTO> getIsCaseEmployees() {
        
        return isCaseEmployees;
    }

    public void setIsCaseEmployees(List<CcmsIsCaseEmployeeTO> isCaseEmployees) {
        
        this.isCaseEmployees = isCaseEmployees;
    }

    public List<CcmsIsCaseChildTO> getIsCaseChildren() {
        
        return isCaseChildren;
    }

    public void setIsCaseChildren(List<CcmsIsCaseChildTO> isCaseChildren) {
        
        this.isCaseChildren = isCaseChildren;
    }
}
