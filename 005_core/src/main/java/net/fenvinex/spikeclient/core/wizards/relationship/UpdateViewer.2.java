package net.fenvinex.spikeclient.core.wizards.relationship;

import java.util.List;

import net.fenvinex.common.ui.StatusUtil;
import net.fenvinex.spikeclient.webservices.Activator;
import net.fenvinex.spikeclient.webservices.toimpl.SimpleChildTOImpl;

import org.eclipse.core.runtime.CoreException;

/**
 * Runnable for Display.syncExec that re-filters a changed children list to the associatable ones
 * and sets it as the selection field's input.
 */
class UpdateViewer implements Runnable {
	final ChildSelectionPage page;

	public List<SimpleChildTOImpl> newChildrenList;

	UpdateViewer(ChildSelectionPage page, List newChildrenList) {
		this.page = page;
		this.newChildrenList = newChildrenList;
	}

	public void run() {
		try {
			// A change can arrive after the page's widgets are disposed; the refresh is skipped
			// then.
			if (!page.childSelectionField.getEditControl().isDisposed()) {
				List<Long> listOfAssociatableChildrenID = Activator
						.getDefault().getClient().getAssociatableChildren();
				List<SimpleChildTOImpl> listOfAssociatableChildren = Activator
						.getDefault()
						.getClient()
						.getAssociatableChildren(listOfAssociatableChildrenID,
								newChildrenList);
				page.childSelectionField.setInput(listOfAssociatableChildren);
			}
		} catch (CoreException e1) {
			StatusUtil.handleException(null, e1);
			page.getWizard().performCancel();
		}
	}
}
