/*
 * Builds the wizard that links a child to the person shown in the active editor and sends that
 * link to the web service. `addPages` creates three pages: child selection, new-child personal
 * details, and relationship details. `canFinish` requires the selection and relationship pages to
 * be complete. It also requires the personal-details page when the selection page's new-child
 * option is set. `performFinish` reads the adult from the active editor and the field values from
 * the pages. It then calls `createChildRelationship` on the shared client and reports any failure
 * as a status.
 */
package net.fenvinex.spikeclient.core.wizards.relationship;

import java.util.logging.Logger;

import net.fenvinex.common.ui.StatusUtil;
import net.fenvinex.spike.spikeclient.jaxws.ChildRelationshipTO;
import net.fenvinex.spike.spikeclient.jaxws.PersonTO;
import net.fenvinex.spike.spikeclient.jaxws.RelationshipTypeTO;
import net.fenvinex.spike.spikeclient.jaxws.SimpleChildTO;
import net.fenvinex.spikeclient.core.Messages;
import net.fenvinex.spikeclient.webservices.Activator;
import net.fenvinex.spikeclient.webservices.SpikeWSClient;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.wizard.Wizard;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.INewWizard;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.statushandlers.StatusManager;

/**
 * `init` must run before `performFinish`, because only `init` assigns the workbench that is used
 * to find the active editor.
 */
public class ChildNewRelationshipWizard extends Wizard implements INewWizard {

	Logger logger = Logger.getLogger("net.fenvinex.spikeclient");

	/**
	 * These page references are assigned in `addPages` and later read directly by `canFinish` and
	 * `performFinish` through the pages' package-visible fields.
	 */
	ChildSelectionPage childSelectionPage;
	ChildPersonalDetailsPage childPersonalDetailPage;
	RelationshipPage relationshipPage;
	/**
	 * Kept from `init` so that `performFinish` can reach the active workbench window, page and
	 * editor.
	 */
	IWorkbench workbench;

	@Override
	public void init(IWorkbench workbench, IStructuredSelection selection) {
		this.setWindowTitle(Messages
				.getString("nnet.fenvinex.spikeclient.core.wizards.relationship.NewChildRelationship.title"));
		this.workbench = workbench;
	}

	@Override
	public void addPages() {
		// The order of the `addPage` calls below is the order in which the pages appear in the
		// wizard.
		super.addPages();

		// the select child page
		childSelectionPage = new ChildSelectionPage(ChildSelectionPage.class.getName());
		childSelectionPage
				.setTitle(Messages
						.getString("net.fenvinex.spikeclient.core.wizards.relationship.ChildSelectionPage.title"));
		childSelectionPage
				.setDescription(Messages
						.getString("net.fenvinex.spikeclient.core.wizards.relationship.ChildSelectionPage.desc"));
		addPage(childSelectionPage);

		// the create new child page
		childPersonalDetailPage = new ChildPersonalDetailsPage(ChildPersonalDetailsPage.class.getName());
		childPersonalDetailPage
				.setTitle(Messages
						.getString("net.fenvinex.spikeclient.core.wizards.relationship.ChildPersonalDetailPage.title"));
		childPersonalDetailPage
				.setDescription(Messages
						.getString("net.fenvinex.spikeclient.core.wizards.relationship.ChildSelectionPage.desc"));
		addPage(childPersonalDetailPage);

		// the create new relationship page
		relationshipPage = new RelationshipPage(RelationshipPage.class.getName());
		relationshipPage
				.setTitle(Messages
						.getString("net.fenvinex.spikeclient.core.wizards.relationship.RelationshipPage.title"));
		relationshipPage
				.setDescription(Messages
						.getString("net.fenvinex.spikeclient.core.wizards.relationship.RelationshipPage.desc"));
		addPage(relationshipPage);
	}

	@Override
	public boolean canFinish() {
		// For example, with both required pages complete and the new-child option unset, finishing
		// is allowed. With the option set to true, the personal-details page must also be
		// complete. A null option value counts as unset.
		if (childSelectionPage.isPageComplete() && relationshipPage.isPageComplete()) {
			if (childSelectionPage.newChildOption.getData() != null && childSelectionPage.newChildOption.getData()) {
				if (childPersonalDetailPage.isPageComplete()) {
					return true;
				}
				return false;
			}
			return true;
		}
		return false;
	}

	@Override
	public boolean performFinish() {
		ChildRelationshipTO relationship = new ChildRelationshipTO();
		IEditorPart editor = workbench.getActiveWorkbenchWindow()
				.getActivePage().getActiveEditor();
		// The adult comes from adapting the active editor to `PersonTO`. With no active editor, or
		// an editor that gives no `PersonTO`, this yields null.
		PersonTO adultto = (editor == null) ? null
				: (net.fenvinex.spike.spikeclient.jaxws.PersonTO) editor.getAdapter(net.fenvinex.spike.spikeclient.jaxws.PersonTO.class);
		if (adultto == null) {
			// Returning false here keeps the wizard dialog open instead of closing it.
			return false;
		}
		relationship.setPersonId(adultto.getId());
		// The selection field's data is cast to `SimpleChildTO`, so the selection page must hold
		// that type here.
		relationship.setChildId(((SimpleChildTO) childSelectionPage.childSelectionField.getData()).getId());
		relationship.setAccessDetails(relationshipPage.accessDetailsField.getData());
		relationship.setAccessRestriction(relationshipPage.hasAccessRestrictionField.getData());
		relationship.setCollectionAuthority(relationshipPage.collectionAuthorityField.getData());
		relationship.setEmergencyContact(relationshipPage.emergencyContactField.getData());
		// A contact priority is sent only when the emergency-contact flag is true; otherwise the
		// priority is left null.
		relationship.setEmergencyContactPriority(relationshipPage.emergencyContactField.getData() ? relationshipPage.contactPriorityField
				.getData() : null);
		relationship.setGuardian(relationshipPage.guardianField.getData());
		relationship.setRelationshipTypeId(((RelationshipTypeTO) relationshipPage.relationshipField.getData()).getId());

		if (relationship == null) {
			return false;
		}
		// The web-service client is shared through the plug-in activator rather than created per
		// wizard.
		SpikeWSClient client = Activator.getDefault().getClient();
		try {
			client.createChildRelationship(relationship);
			return true;
		} catch (CoreException e) {
			StatusUtil
					.handleException(
							Messages
									.getString("net.fenvinex.spikeclient.core.wizards.relationship.ChildNewRelationshipWizard.finish.error.desc"),
							e);
		} catch (Exception e) {
			// Any other exception becomes a status for the core plug-in, which is first logged and
			// then shown to the user.
			IStatus status = net.fenvinex.common.ui.StatusUtil.newStatus("net.fenvinex.spikeclient.core", e);
			StatusManager.getManager().handle(status, StatusManager.LOG);
			StatusManager.getManager().handle(status, StatusManager.SHOW);
		}
		// Reached only after a caught exception, so the dialog stays open and the entered values
		// are kept.
		return false;
	}
}
