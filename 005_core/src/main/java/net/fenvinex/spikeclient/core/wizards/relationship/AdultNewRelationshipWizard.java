/*
 * Drives a three-page wizard that records a relationship between the child open in the active
 * editor and an adult. init keeps the workbench, which performFinish and the selection page both
 * use to reach the active editor. addPages creates the selection, personal-details and
 * relationship pages in that order. The wizard reads the public field objects of those pages
 * directly. canFinish combines their completion flags, and performFinish builds a
 * ChildRelationshipTO and sends it through the shared web-service client.
 */
package net.fenvinex.spikeclient.core.wizards.relationship;

import java.util.logging.Logger;

import net.fenvinex.common.ui.StatusUtil;
import net.fenvinex.spike.spikeclient.jaxws.ChildRelationshipTO;
import net.fenvinex.spike.spikeclient.jaxws.ChildTO;
import net.fenvinex.spike.spikeclient.jaxws.RelationshipTypeTO;
import net.fenvinex.spike.spikeclient.jaxws.SimplePersonTO;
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

public class AdultNewRelationshipWizard extends Wizard implements INewWizard {
	Logger logger = Logger.getLogger("net.fenvinex.spikeclient");
	AdultSelectionPage adultSelectionPage;
	AdultPersonalDetailsPage adultPersonalDetailPage;
	RelationshipPage relationshipPage;
	/**
	 * Set in init and read by performFinish and by AdultSelectionPage.createControl, so init must
	 * run before the pages create their controls.
	 */
	IWorkbench workbench;

	public AdultNewRelationshipWizard() {

	}

	public void init(IWorkbench workbench_p, IStructuredSelection selection) {
		setWindowTitle(Messages.getString("net.fenvinex.spikeclient.core.wizards.relationship.NewAdultRelationship.title"));
		workbench = workbench_p;
	}

	@Override
	public void addPages() {
		super.addPages();

		adultSelectionPage = new AdultSelectionPage(AdultSelectionPage.class.getName());
		adultSelectionPage.setTitle(Messages.getString("net.fenvinex.spikeclient.core.wizards.relationship.AdultSelectionPage.title"));
		adultSelectionPage.setDescription(Messages.getString("net.fenvinex.spikeclient.core.wizards.relationship.AdultSelectionPage.desc"));
		addPage(adultSelectionPage);
		
		adultPersonalDetailPage = new AdultPersonalDetailsPage(AdultPersonalDetailsPage.class.getName());
		adultPersonalDetailPage.setTitle(Messages.getString("net.fenvinex.spikeclient.core.wizards.relationship.AdultPersonalDetailPage.title"));
		adultPersonalDetailPage.setDescription(Messages.getString("net.fenvinex.spikeclient.core.wizards.relationship.AdultSelectionPage.desc"));
		addPage(adultPersonalDetailPage);

		relationshipPage = new RelationshipPage(RelationshipPage.class.getName());
		relationshipPage.setTitle(Messages.getString("net.fenvinex.spikeclient.core.wizards.relationship.RelationshipPage.title"));
		relationshipPage.setDescription(Messages.getString("net.fenvinex.spikeclient.core.wizards.relationship.RelationshipPage.desc"));
		addPage(relationshipPage);
	}
	
	@Override
	public boolean canFinish(){
		// The selection and relationship pages must both be complete, and the personal-details
		// page counts only when the new-adult radio is set. For example, an existing adult chosen
		// plus a complete relationship page gives true while the details page is still incomplete.
		// The null test guards the unboxing of the radio's Boolean value.
		if(adultSelectionPage.isPageComplete() && relationshipPage.isPageComplete()){
			if(adultSelectionPage.newAdultOption.getData() != null && adultSelectionPage.newAdultOption.getData()){
				if(adultPersonalDetailPage.isPageComplete()){
					return true;
				}else{
					return false;
				}
			}else{
				return true;
			}
		}else{
			return false;
		}
	}

	public boolean performFinish() {
		ChildRelationshipTO relationship = new ChildRelationshipTO();
		// The child comes from the active editor's adapter. With no editor, or no ChildTO adapter,
		// the method returns false, which keeps the wizard open.
		IEditorPart editor = workbench.getActiveWorkbenchWindow().getActivePage().getActiveEditor();
		ChildTO childto = (editor == null) ? null : (ChildTO) editor.getAdapter(ChildTO.class);
		if (childto == null) {
			return false;
		}
		
		relationship.setChildId(childto.getId());
		// The cast relies on an existing adult being selected; the selection page reports complete
		// only on that route with a non-null selection.
		relationship.setPersonId(((SimplePersonTO)adultSelectionPage.adultSelectionField.getData()).getId());
		relationship.setAccessDetails(relationshipPage.accessDetailsField.getData());
		relationship.setAccessRestriction(relationshipPage.hasAccessRestrictionField.getData());
		relationship.setCollectionAuthority(relationshipPage.collectionAuthorityField.getData());
		relationship.setEmergencyContact(relationshipPage.emergencyContactField.getData());
		// A priority is sent only for emergency contacts. When the emergency-contact flag is
		// false, null is stored whatever the priority field holds.
		relationship.setEmergencyContactPriority(!relationshipPage.emergencyContactField.getData().booleanValue() ? null : relationshipPage.contactPriorityField.getData());
		relationship.setGuardian(relationshipPage.guardianField.getData());
		relationship.setRelationshipTypeId(((RelationshipTypeTO)relationshipPage.relationshipField.getData()).getId());
		
		if(relationship == null){
			return false;
		}

		SpikeWSClient client = Activator.getDefault().getClient();

		// A CoreException is reported with the finish-error message, and any other exception is
		// wrapped in a status that is both logged and shown. Either way control falls through to
		// false, so the wizard stays open.
		try {
			client.createChildRelationship(relationship);
			return true;
		} catch (CoreException e) {
			StatusUtil.handleException(Messages.getString("net.fenvinex.spikeclient.core.wizards.relationship.ChildNewRelationshipWizard.finish.error.desc"), e);
		} catch (Exception e) {
			IStatus status = StatusUtil.newStatus("net.fenvinex.spikeclient.core", e);
			StatusManager.getManager().handle(status, StatusManager.LOG);
			StatusManager.getManager().handle(status, StatusManager.SHOW);
		}
		return false;
	}
}
