/*
 * Applies a changed people or children list to the selection field of the matching wizard page,
 * and runs on the UI thread, as AdultSelectionPage arranges through syncExec. The constructor that
 * built the instance decides the path: a child-page instance re-filters children, and otherwise
 * people are re-filtered. Both paths ask the client again for the associable ids and set the
 * filtered list as the field's new input.
 */
package net.fenvinex.spikeclient.core.wizards.relationship;

import java.util.List;

import net.fenvinex.common.ui.StatusUtil;
import net.fenvinex.spikeclient.webservices.Activator;
import net.fenvinex.spikeclient.webservices.toimpl.SimpleChildTOImpl;
import net.fenvinex.spikeclient.webservices.toimpl.SimplePersonTOImpl;

import org.eclipse.core.runtime.CoreException;

class UpdateViewer implements Runnable {
	public List<SimplePersonTOImpl> newPeopleList;
	final AdultSelectionPage page;

	final ChildSelectionPage childPage;

	public List<SimpleChildTOImpl> newChildrenList;

	/**
	 * Takes a raw List and leaves childPage null, which run uses to choose the adult path.
	 */
	UpdateViewer(AdultSelectionPage page_p, List newPeopleList_p) {
		page = page_p;
		childPage = null;
		newPeopleList = newPeopleList_p;
	}

	UpdateViewer(ChildSelectionPage page, List newChildrenList) {
		this.page = null;
		this.childPage = page;
		this.newChildrenList = newChildrenList;
	}
	
	@Override
	public void run() {
		// A non-null childPage selects the children path; otherwise page is used.
		if (childPage != null) {
			runChildren();
			return;
		}
		try {
			// Skipped when the control is already disposed, which happens when the page closed
			// between the list change and this run.
			if(!page.adultSelectionField.getEditControl().isDisposed()){
				List<Long> listOfAssociatablePeopleID = Activator.getDefault().getClient().getAssociatablePeople();
				List<SimplePersonTOImpl> listOfAssociatablePeople = Activator.getDefault().getClient().getAssociatablePeople(listOfAssociatablePeopleID, newPeopleList);
				page.adultSelectionField.setInput(listOfAssociatablePeople);
			}
		} catch (CoreException e1) {
			// Errors are reported and performCancel is called on the page's wizard.
			StatusUtil.handleException(null, e1);
			page.getWizard().performCancel();
		}
		
	}

	private void runChildren() {
		try {
			// Same steps as the adult path, applied to the children list and the child selection
			// field.
			if (!childPage.childSelectionField.getEditControl().isDisposed()) {
				List<Long> listOfAssociatableChildrenID = Activator
						.getDefault().getClient().getAssociatableChildren();
				List<SimpleChildTOImpl> listOfAssociatableChildren = Activator
						.getDefault()
						.getClient()
						.getAssociatableChildren(listOfAssociatableChildrenID,
								newChildrenList);
				childPage.childSelectionField.setInput(listOfAssociatableChildren);
			}
		} catch (CoreException e1) {
			StatusUtil.handleException(null, e1);
			childPage.getWizard().performCancel();
		}
	}
}
