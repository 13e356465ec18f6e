/*
 * Refreshes the existing-adult choices on a Child_3_AdultSelectionPage when the server's people
 * list changes; the page's list listener runs it through Display.syncExec, so run executes on the
 * UI thread. It refetches the associatable person IDs, filters the new people list by them and
 * makes the result the selection field's input, cancelling the wizard if the client throws.
 */
package net.fenvinex.spikeclient.core.wizards.childenrolment;

import java.util.List;

import net.fenvinex.common.ui.StatusUtil;
import net.fenvinex.spikeclient.core.Messages;
import net.fenvinex.spikeclient.webservices.Activator;
import net.fenvinex.spikeclient.webservices.toimpl.SimplePersonTOImpl;

import org.eclipse.core.runtime.CoreException;

class UpdateViewer implements Runnable {

	public List<SimplePersonTOImpl> newPeopleList;
	final Child_3_AdultSelectionPage page;

	UpdateViewer(Child_3_AdultSelectionPage page,
			List<SimplePersonTOImpl> newPeopleList) {
		this.page = page;
		this.newPeopleList = newPeopleList;
	}

	@Override
	public void run() {
		// The disposed check skips the refresh once the page's selection control is gone, so a
		// late update never sets input on a destroyed widget.
		try {
			// recheck the selection field
			if (!page.adultSelectionField.getEditControl().isDisposed()) {
				// we need a filter to only display the people that can be
				// associated as adults
				List<Long> listOfAssociatablePeopleID = Activator.getDefault()
						.getClient().getAssociatablePeople();
				List<SimplePersonTOImpl> listOfAssociatablePeople = Activator
						.getDefault().getClient().getAssociatablePeople(
								listOfAssociatablePeopleID, newPeopleList);
				page.adultSelectionField.setInput(listOfAssociatablePeople);

			}

		} catch (CoreException e) {

			// report the error and cancel the wizard
			StatusUtil.handleException(
					Messages.getString("net.fenvinex.spikeclient.core.wizards.childenrolment.error"),
					e);
			page.getWizard().performCancel();
		}

	}

}
