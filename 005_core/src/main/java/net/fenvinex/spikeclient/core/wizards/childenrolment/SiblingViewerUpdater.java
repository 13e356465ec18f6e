/*
 * Refilters a changed children list for the sibling page on the display thread. It reloads
 * registrations from the client, keeps each child with at least one registration, and sets the
 * result as the list field's input.
 */
package net.fenvinex.spikeclient.core.wizards.childenrolment;

import java.util.ArrayList;
import java.util.List;

import net.fenvinex.common.ui.StatusUtil;
import net.fenvinex.spike.spikeclient.jaxws.ChildRegistrationTO;
import net.fenvinex.spike.spikeclient.jaxws.SimpleChildTO;
import net.fenvinex.spikeclient.core.Messages;
import net.fenvinex.spikeclient.webservices.Activator;
import net.fenvinex.spikeclient.webservices.toimpl.SimpleChildTOImpl;

import org.eclipse.core.runtime.CoreException;

class SiblingViewerUpdater implements Runnable {
	public List<SimpleChildTOImpl> newChildrenList;
	final Child_2_SiblingPage page;
	
	SiblingViewerUpdater(Child_2_SiblingPage page,
			List newChildrenList) {
		this.page = page;
		this.newChildrenList = newChildrenList;
	}

	public void run() {
		// Nothing is done until the page has built its list field in createControl.
		if (page.siblingChildrenField != null) {
				try {
					List<ChildRegistrationTO> regList = Activator.getDefault().getClient().getChildRegistrationsList();
					List<SimpleChildTO> registreredChildren = new ArrayList<SimpleChildTO>();
					filtering:
						for (SimpleChildTO childto : newChildrenList) {
							for(ChildRegistrationTO reg : regList){
								if (reg.getChildId().equals(childto.getId())) {
									registreredChildren.add(childto);
									continue filtering;
								}
							}
						}
						page.siblingChildrenField.setInput(
							registreredChildren
						);
				} catch (CoreException e1) {
					StatusUtil.handleException(Messages.getString("net.fenvinex.spikeclient.core.wizards.childenrolment.error"), e1);
					page.getWizard().performCancel();
				}
		}
	}
}
