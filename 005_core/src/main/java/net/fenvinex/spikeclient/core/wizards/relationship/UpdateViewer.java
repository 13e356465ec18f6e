package net.fenvinex.spikeclient.core.wizards.relationship;

import java.util.List;

import net.fenvinex.common.ui.StatusUtil;
import net.fenvinex.spikeclient.webservices.Activator;
import net.fenvinex.spikeclient.webservices.toimpl.SimplePersonTOImpl;

import org.eclipse.core.runtime.CoreException;

/**
 * Refills the adult list when the people list changes. It applies the same associatable filter
 * that was used when the page was built.
 */
class UpdateViewer implements Runnable {
	public List<SimplePersonTOImpl> newPeopleList;
	final AdultSelectionPage page;

	UpdateViewer(AdultSelectionPage page_p, List newPeopleList_p) {
		page = page_p;
		newPeopleList = newPeopleList_p;
	}
	
	@Override
	public void run() {
		try {
			// A notification can arrive after the page's widgets are disposed; in that case the
			// field is left alone.
			if(!page.adultSelectionField.getEditControl().isDisposed()){
				List<Long> listOfAssociatablePeopleID = Activator.getDefault().getClient().getAssociatablePeople();
				List<SimplePersonTOImpl> listOfAssociatablePeople = Activator.getDefault().getClient().getAssociatablePeople(listOfAssociatablePeopleID, newPeopleList);
				page.adultSelectionField.setInput(listOfAssociatablePeople);
			}
		} catch (CoreException e1) {
			StatusUtil.handleException(null, e1);
			page.getWizard().performCancel();
		}
		
	}
}
