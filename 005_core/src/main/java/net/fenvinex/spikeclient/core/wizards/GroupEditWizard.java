/*
 * Runs a two-page wizard for editing a group, with a page for the group's own data followed by a
 * page for its address. The group object is shared with the group page, and a listener copies the
 * address page's address back into the group when that page saves. addPages must run before
 * canFinish, because canFinish reads both page fields, which stay null until addPages assigns
 * them.
 */
package net.fenvinex.spikeclient.core.wizards;

import net.fenvinex.common.ui.wizards.IWizardListener;
import net.fenvinex.common.ui.wizards.ListenerWizard;
import net.fenvinex.common.ui.wizards.ListenerWizardPage;
import net.fenvinex.spike.spikeclient.jaxws.GroupTO;
import net.fenvinex.spikeclient.core.Messages;

import org.eclipse.core.runtime.CoreException;

public class GroupEditWizard extends ListenerWizard {

	// PROPERTIES
	static final boolean ADDRESS_REQUIRED = false;
	private GroupTO group;
	GroupPage groupPage;
	AddressPage addressPage;
	String errorMessage;
	String title;
	private Boolean showChildArea = true;

	public GroupEditWizard() {
		super();
		setNeedsProgressMonitor(true);
		IWizardListener listener = new WizardListener();
		this.addListener(listener);
		
	}

	// Adding the pages to the wizard.
	public void addPages() {
		super.addPages();

        try {
        	// A group set through setGroup before addPages is edited in place; otherwise a new
        	// empty GroupTO is created and shared with the pages.
        	if (this.group == null){
        		group = new GroupTO();
        	}
        	
            groupPage = new GroupPage(
            		Messages.getString("net.fenvinex.spikeclient.core.wizard.page.groupPage"),
            		title != null ? title : Messages.getString("net.fenvinex.spikeclient.core.wizard.page.groupPage.title"),
            		Messages.getString("net.fenvinex.spikeclient.core.wizard.page.groupPage.description"),
            		errorMessage);
            
            groupPage.setGroup(group);
            groupPage.setShowChildArea(!Boolean.FALSE.equals(showChildArea));
            addPage(groupPage);
            
            addressPage = new AddressPage(
                    Messages.getString("net.fenvinex.spikeclient.core.wizard.page.groupAddressPage"),
                    Messages.getString("net.fenvinex.spikeclient.core.wizard.page.groupAddressPage.title"),
                    Messages.getString("net.fenvinex.spikeclient.core.wizard.page.groupAddressPage.description"),
                    errorMessage);
            
            // Seeds the page with the group's current address; edits reach the group only through
            // the listener's save.
            addressPage.setAddress(group.getAddress());
            addressPage.setMandatory(ADDRESS_REQUIRED);
            addPage(addressPage);
            
         }catch(CoreException ce) {
            System.out.println(ce.getMessage());
            // Any page that failed to build is not added, and the wizard is cancelled.
            performCancel();
         }
	}
	
	// GETTER / SETTER
	public GroupTO getGroup() {
		return group;
	}

	public void setGroup(GroupTO group) {
		this.group = group;
	}

	public void setErrorMessage(String errorMessage) {
		this.errorMessage = errorMessage;
	}

	public void setTitle(String title) {
		this.title = title;
	}
	
	public void setShowChildArea(Boolean showChildArea) {
		this.showChildArea = showChildArea;
	}

	// LOGIC
	public boolean canFinish() {
		boolean canFinish = true;
		
		// The checks short-circuit, so once one fails the later ones are skipped; for example a
		// name of "  " trims to empty and blocks finishing.
		canFinish = canFinish && groupPage.isPageComplete();
		canFinish = canFinish && addressPage.isPageComplete();
		canFinish = canFinish && (group.getName() != null && !group.getName().trim().isEmpty());
		// A null result from validateAddress means the address passed validation.
		canFinish = canFinish && (addressPage.validateAddress(addressPage.getAddress(), ADDRESS_REQUIRED) == null);
		
		return canFinish;
	}

	public boolean performFinish() {
		// The superclass result is ignored, so finishing always reports success.
		super.performFinish();
		
		return true;
	}
	
	// INNER CLASSES
	private class WizardListener implements IWizardListener {

		@Override
		public void refresh(ListenerWizardPage wizardPage) {}

		@Override
		public void save(ListenerWizardPage wizardPage) {
			System.out.println(this.getClass().getSimpleName() + " - " + wizardPage.toString() + " - post save");
			// Identity check, so saves from the group page leave the group's address untouched.
			if (wizardPage == GroupEditWizard.this.addressPage) {
				group.setAddress(addressPage.getAddress());
			}
		}
	}
}
