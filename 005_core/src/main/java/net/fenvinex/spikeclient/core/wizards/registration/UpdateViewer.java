/*
 * Refreshes an AccountSelectionPage's list with a newly reported account list, narrowed to the
 * registerable accounts. The page runs it on the display thread through syncExec.
 */
package net.fenvinex.spikeclient.core.wizards.registration;

import java.util.List;

import net.fenvinex.common.ui.StatusUtil;
import net.fenvinex.spikeclient.webservices.Activator;
import net.fenvinex.spikeclient.webservices.toimpl.SimpleAccountTOImpl;

import org.eclipse.core.runtime.CoreException;

class UpdateViewer implements Runnable	{
    public List<SimpleAccountTOImpl> newAccountsList;
    
    UpdateViewer(AccountSelectionPage page,List newAccountsList) {
        this.page = page;
        this.newAccountsList = newAccountsList;
        }
    
	final AccountSelectionPage page;

	public void run() {

		try {
			// The page may already be closed when the change arrives, and a disposed control must
			// not be updated.
			if(page.accountSelectionField.getEditControl().isDisposed())
			  return;
			
			List<Long> listOfRegisterableAccountsID = Activator.getDefault().getClient().getRegisterableAccounts();
            
			List<SimpleAccountTOImpl> listOfRegisterableAccounts = Activator.getDefault().getClient().getRegisterableAccounts(listOfRegisterableAccountsID,newAccountsList);

		    page.accountSelectionField.setInput(listOfRegisterableAccounts);
		    
		} catch (CoreException e) {
			// Failures are handled as in the first load: the error is reported and the wizard is
			// cancelled.
			StatusUtil.handleException(null, e);
			page.getWizard().performCancel();
		}
        
	}

}
