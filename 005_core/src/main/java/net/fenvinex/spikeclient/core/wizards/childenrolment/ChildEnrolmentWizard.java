/*
 * Runs a child enrolment across several pages: personal details, optional sibling, account choice
 * and summary pages are added up front, while the adult pages are reached only by following each
 * page's getNextPage chain. canFinish and fillChildEnrolmentFormFromPages walk that same chain, so
 * the pages reachable from the start page decide both whether Finish is enabled and what goes into
 * the shared ChildEnrolmentTO. On Finish a confirmation dialog runs first. Only on OK is the TO
 * filled, sent through the web-service client and the new child opened in an editor, optionally
 * followed by a fresh wizard. Two listener lists let pages be told when adults or the wizard
 * change.
 */
package net.fenvinex.spikeclient.core.wizards.childenrolment;

import java.util.GregorianCalendar;
import java.util.logging.Logger;

import org.eclipse.core.runtime.ListenerList;
import net.fenvinex.common.ui.StatusUtil;
import net.fenvinex.spike.spikeclient.jaxws.AccountTO;
import net.fenvinex.spike.spikeclient.jaxws.ChildEnrolmentTO;
import net.fenvinex.spike.spikeclient.jaxws.ChildRelationshipTO;
import net.fenvinex.spike.spikeclient.jaxws.ChildTO;
import net.fenvinex.spike.spikeclient.jaxws.PersonTO;
import net.fenvinex.spike.spikeclient.jaxws.RelationshipTypeTO;
import net.fenvinex.spike.spikeclient.jaxws.SimpleAccountTO;
import net.fenvinex.spike.spikeclient.jaxws.SimpleAdministrationUnitTO;
import net.fenvinex.spike.spikeclient.jaxws.SimpleChildTO;
import net.fenvinex.spike.spikeclient.jaxws.SimplePersonTO;
import net.fenvinex.spikeclient.CommonUtil;
import net.fenvinex.spikeclient.core.Messages;
import net.fenvinex.spikeclient.core.editors.ChildEditor;
import net.fenvinex.spikeclient.core.editors.ChildEditorInput;
import net.fenvinex.spikeclient.webservices.Activator;
import net.fenvinex.spikeclient.webservices.SpikeWSClient;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.window.Window;
import org.eclipse.jface.wizard.IWizardPage;
import org.eclipse.jface.wizard.Wizard;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.INewWizard;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.statushandlers.StatusManager;

public class ChildEnrolmentWizard extends Wizard implements INewWizard {
	Logger logger = Logger.getLogger("net.fenvinex.spikeclient");
	IWorkbench workbench;
	/**
	 * Created empty in init and filled only on Finish; it survives failed Finish attempts, so the
	 * fill step clears its lists before rebuilding them.
	 */
	ChildEnrolmentTO childEnrolmentTO;
	Child_1_PersonalDetailsPage childPersonalDetailsPage;
	Child_2_SiblingPage childSiblingPage;
	Child_6_AccountSelectionPage childAccountSelectionPage;
	Child_8_SummaryPage summaryPage;
	/**
	 * Notified in registration order by fireAdultsHasChanged; ListenerList hands out a snapshot
	 * array, so listeners may be added or removed during notification.
	 */
	ListenerList<AdultChangeListener> adultsPagesChangeListeners = new ListenerList<AdultChangeListener>();
	ListenerList<WizardChangeListener> wizardPagesChangeListeners = new ListenerList<WizardChangeListener>();

	@Override
	public void init(IWorkbench workbench, IStructuredSelection selection) {
		setWindowTitle(Messages.getString("net.fenvinex.spikeclient.core.wizards.childenrolment.title")); //$NON-NLS-1$
		this.workbench = workbench;
		// A new, empty TO per wizard instance, so the restart path in performFinish begins a
		// second enrolment from nothing.
		this.childEnrolmentTO = new ChildEnrolmentTO();
	}

	@Override
	public void addPages() {
		super.addPages();
		// Pages are named by their class name and added in this order, which is the order Wizard
		// keeps in its page list; adult pages are not added here.
		childPersonalDetailsPage = new Child_1_PersonalDetailsPage(Child_1_PersonalDetailsPage.class.getName());
		childPersonalDetailsPage.setTitle(Messages.getString("net.fenvinex.spikeclient.core.wizards.childenrolment.personal.title")); //$NON-NLS-1$
		childPersonalDetailsPage.setDescription(Messages.getString("net.fenvinex.spikeclient.core.wizards.childenrolment.personal.desc")); //$NON-NLS-1$
		this.addPage(childPersonalDetailsPage);
		childSiblingPage = new Child_2_SiblingPage(Child_2_SiblingPage.class.getName());
		childSiblingPage.setTitle(Messages.getString("net.fenvinex.spikeclient.core.wizards.childenrolment.sibling.title")); //$NON-NLS-1$
		childSiblingPage.setDescription(Messages.getString("net.fenvinex.spikeclient.core.wizards.childenrolment.sibling.desc")); //$NON-NLS-1$
		this.addPage(childSiblingPage);
		childAccountSelectionPage = new Child_6_AccountSelectionPage(Child_6_AccountSelectionPage.class.getName());
		childAccountSelectionPage.setTitle(Messages.getString("net.fenvinex.spikeclient.core.wizards.childenrolment.accountSelection.title")); //$NON-NLS-1$
		childAccountSelectionPage.setDescription(Messages.getString("net.fenvinex.spikeclient.core.wizards.childenrolment.accountSelection.desc")); //$NON-NLS-1$
		this.addPage(childAccountSelectionPage);
		summaryPage = new Child_8_SummaryPage(Child_8_SummaryPage.class.getName());
		summaryPage.setTitle(Messages.getString("net.fenvinex.spikeclient.core.wizards.childenrolment.summary.title")); //$NON-NLS-1$
		summaryPage.setDescription(Messages.getString("net.fenvinex.spikeclient.core.wizards.childenrolment.summary.desc")); //$NON-NLS-1$
		this.addPage(summaryPage);

	}

	@Override
	public boolean canFinish() {
		// The child's personal details are required on every path.
		if (!childPersonalDetailsPage.isPageComplete()) {
			return false;
		}
		// getControl is null until a page has been created, so a sibling page that was never shown
		// cannot take the sibling shortcut.
		if (childSiblingPage.getControl() != null) {
			// Sibling shortcut: with a sibling chosen and the page complete, Finish is allowed
			// without checking accounts, adults or super.canFinish, matching
			// fillChildEnrolmentFormFromPages, which then skips those parts too.
			if (((Boolean) childSiblingPage.useSiblingField.getData()).booleanValue() && childSiblingPage.isPageComplete()) {
				return true;
			}
		}
		// Without a sibling, the account choice page and the page after it must both have been
		// created and be complete.
		if (childAccountSelectionPage.getControl() == null || !childAccountSelectionPage.isPageComplete()
				|| childAccountSelectionPage.getNextPage() == null || childAccountSelectionPage.getNextPage().getControl() == null
				|| !childAccountSelectionPage.getNextPage().isPageComplete()) {
			return false;
		} else {
			// Walk the chain from the start page, stopping at the first page not yet created, and
			// check each adult selection page against the option it has selected.
			IWizardPage currentPage = getStartingPage();
			while (currentPage != null && currentPage.getControl() != null) {
				if (currentPage instanceof Child_3_AdultSelectionPage) {
					Child_3_AdultSelectionPage adultselectionpage = (Child_3_AdultSelectionPage) currentPage;
					// An existing adult needs this page and its next page complete; a new adult
					// needs this page and the next two pages complete.
					if (adultselectionpage.useExistingAdult != null && ((Boolean) adultselectionpage.useExistingAdult.getData()).booleanValue()
							&& (!adultselectionpage.isPageComplete() || !adultselectionpage.getNextPage().isPageComplete())) {
						return false;
					} else if (adultselectionpage.newAdultOption != null && ((Boolean) adultselectionpage.newAdultOption.getData()).booleanValue()
							&& (!adultselectionpage.isPageComplete()
							|| !adultselectionpage.getNextPage().isPageComplete() || !adultselectionpage.getNextPage().getNextPage()
							.isPageComplete())) {
						return false;
					}
				}
				currentPage = currentPage.getNextPage();
			}

		}
		// Falls through to Wizard's own check, which requires every added page to report complete.
		return super.canFinish();
	}

	@Override
	public boolean performFinish() {
		// Radio choices for the confirmation dialog; index 0, selected by default, asks for
		// another enrolment, and index 1 just finishes.
		String[] choices = { Messages.getString("net.fenvinex.spikeclient.core.wizards.childenrolment.finish.enrolANewChild"),
				Messages.getString("net.fenvinex.spikeclient.core.wizards.childenrolment.finish.finish") };

		ChildEnrolmentConfirmationDialog dialog = new ChildEnrolmentConfirmationDialog(getShell(), Messages
				.getString("net.fenvinex.spikeclient.core.wizards.childenrolment.finish.title"), Messages
				.getString("net.fenvinex.spikeclient.core.wizards.childenrolment.finish.question"), choices);
				// Cancel returns false, which keeps the wizard open with nothing sent.
				if(dialog.open() == Window.OK){
					// The TO is built from the current page state only after the user confirms.
					fillChildEnrolmentFormFromPages();
					SpikeWSClient client = Activator.getDefault().getClient();

					try {
						// The service returns the new child's id, which is used to open its
						// editor.
						Long childid = client.childEnrolment(childEnrolmentTO);
						client.checkLastModified();
						workbench.getActiveWorkbenchWindow().getActivePage().openEditor(new ChildEditorInput(childid),
								ChildEditor.class.getName());
					} catch (CoreException e) {
						// Returning false on either failure leaves the wizard open so the user can
						// correct and retry; the TO is rebuilt on the next attempt.
						StatusUtil.handleException(Messages
								.getString("net.fenvinex.spikeclient.core.wizards.childenrolment.finish.error"), e); //$NON-NLS-1$
						return false;
					} catch (Exception e) {
						// Any other failure is both logged and shown to the user.
						IStatus status = StatusUtil.newStatus("net.fenvinex.spikeclient.core", e); //$NON-NLS-1$
						StatusManager.getManager().handle(status,StatusManager.LOG);
						StatusManager.getManager().handle(status,StatusManager.SHOW);
						return false;
					}
					// first choice: start the wizard again for another child
					if (dialog.getValue() == 0) {

						// The new wizard is opened later on the UI thread, after this method has
						// returned true and the current wizard can close.
						Display.getDefault().asyncExec(new Runnable() {
							@Override
							public void run() {
								// A fresh wizard gets its own empty TO from init; a null selection
								// is passed because init does not read it.
								ChildEnrolmentWizard wizard = new ChildEnrolmentWizard();
								wizard.init(workbench, null);
								WizardDialog dialog = new WizardDialog(getShell(), wizard);
								dialog.create();
								dialog.open();
							}
						});

					}
					// true lets the wizard close.
					return true;
				}else{
					return false;
				}
	}

	public ChildEnrolmentTO getChildEnrolmentTO() {
		return childEnrolmentTO;
	}
	
	public void setChildEnrolmentTO(ChildEnrolmentTO childEnrolmentTO) {
		this.childEnrolmentTO = childEnrolmentTO;
		
	}

	/**
	 * Copies page field values into childEnrolmentTO. With a sibling chosen, only the child and
	 * the sibling id are set, and account and adult data are left as they were. Otherwise the
	 * sibling id is cleared and the account and every created adult page are written.
	 */
	public void fillChildEnrolmentFormFromPages() {
		// filling the ChildEnrolmentTO
		// fixing the kid part

		ChildTO childTO = new ChildTO();
		childTO.setDateOfBirth(CommonUtil.toXmlCalendar((GregorianCalendar) childPersonalDetailsPage.dateOfBirthField.getData()));
		childTO.setFirstNames(childPersonalDetailsPage.firstNameField.getData());
		childTO.setLastName(childPersonalDetailsPage.lastNameField.getData());
		childTO.setAffectionateName(childPersonalDetailsPage.affectionateNameField.getData());
		// Gender is encoded as "F" when the female option is set, else "M".
		childTO.setGender(childPersonalDetailsPage.genderFemaleField.getData() ? "F" : "M");

		childEnrolmentTO.setChild(childTO);

		// fixing the sibling part
		if (childSiblingPage.useSiblingField.getData() && childSiblingPage.isPageComplete()) {
			// If no sibling child is actually selected, the sibling id keeps its previous value.
			SimpleChildTO childto = (SimpleChildTO) childSiblingPage.siblingChildrenField.getData();
			if (childto != null) {
				childEnrolmentTO.setSiblingChildId(childto.getId());
			}
		} else {
			childEnrolmentTO.setSiblingChildId(null);

			// A new account takes precedence over an existing one; if neither option is set, both
			// account values are left as they were.
			if (childAccountSelectionPage.newAccountOption.getData()) {
				// Written only when the page after the account choice is the account details page.
				if (childAccountSelectionPage.getNextPage() instanceof Child_7_AccountDetailsPage) {
					Child_7_AccountDetailsPage newaccountpage = (Child_7_AccountDetailsPage) childAccountSelectionPage.getNextPage();
					AccountTO accountto = new AccountTO();
					accountto.setAddress(newaccountpage.addressField.getData());
					accountto.setAdministrationUnitId((SimpleAdministrationUnitTO) newaccountpage.administrationUnitSelectionField.getData() == null ? null
							: ((SimpleAdministrationUnitTO) newaccountpage.administrationUnitSelectionField.getData()).getId());
					accountto.setEmail(newaccountpage.emailField.getData());
					accountto.setName(newaccountpage.nameField.getData());
					accountto.setAddressee(newaccountpage.addresseeField.getData());
					childEnrolmentTO.setNewAccount(accountto);
					childEnrolmentTO.setExistingAccountId(null);
				}
			} else if (childAccountSelectionPage.useExistingAccount.getData()) {
				// Setting one account kind nulls the other, so the request never carries both.
				childEnrolmentTO.setExistingAccountId(((SimpleAccountTO) childAccountSelectionPage.accountSelectionField.getData()).getId());
				childEnrolmentTO.setNewAccount(null);
			} // else do nothing

			// Lists are cleared before rebuilding so that a retried Finish does not send adults
			// twice.
			childEnrolmentTO.getExistingPeopleIds().clear();
			childEnrolmentTO.getExistingPeopleRelationship().clear();
			childEnrolmentTO.getNewPeople().clear();
			childEnrolmentTO.getNewPeopleRelationship().clear();

			// Same walk as canFinish: each adult selection page whose next page has been created
			// contributes one adult.
			IWizardPage currentPage = getStartingPage();
			while (currentPage != null && currentPage.getControl() != null) {
				if (currentPage instanceof Child_3_AdultSelectionPage && currentPage.getNextPage() != null
						&& currentPage.getNextPage().getControl() != null) {
					// The next page is the relationship page: an existing adult, referenced by the
					// id of the selected person.
					if (currentPage.getNextPage() instanceof Child_5_AdultRelationshipPage) {
						Child_5_AdultRelationshipPage relationshipPage = (Child_5_AdultRelationshipPage) currentPage.getNextPage();
						Child_3_AdultSelectionPage childAdultAssociationPage = (Child_3_AdultSelectionPage) currentPage;
						// Ids and relationships are appended together, so equal indices pair an
						// adult with its relationship.
						childEnrolmentTO.getExistingPeopleIds().add(((SimplePersonTO) childAdultAssociationPage.adultSelectionField.getData()).getId());
						ChildRelationshipTO existingAdultRelationship = new ChildRelationshipTO();
						existingAdultRelationship.setCollectionAuthority(relationshipPage.collectionAuthorityField.getData());
						existingAdultRelationship.setEmergencyContact(relationshipPage.emergencyContactField.getData());
						// Priority is sent only when the adult is an emergency contact; otherwise
						// it is null even if the priority field holds a value.
						existingAdultRelationship.setEmergencyContactPriority((relationshipPage.emergencyContactField.getData() == false) ? null
								: relationshipPage.contactPriorityField.getData());
						RelationshipTypeTO relationshipto = (RelationshipTypeTO) relationshipPage.relationshipField.getData();
						existingAdultRelationship.setRelationshipTypeId(relationshipto != null ? relationshipto.getId() : null);
						existingAdultRelationship.setAccessDetails(relationshipPage.accessDetailsField.getData());
						existingAdultRelationship.setAccessRestriction(relationshipPage.hasAccessRestrictionField.getData());
						existingAdultRelationship.setGuardian(relationshipPage.guardianField.getData());
						childEnrolmentTO.getExistingPeopleRelationship().add(existingAdultRelationship);
					}
					// The next page is the new adult's personal details, followed by the
					// relationship page, so a new person and its relationship are appended at the
					// same index of the two new-people lists.
					if (currentPage.getNextPage() instanceof Child_4_AdultPersonalDetailsPage && currentPage.getNextPage().getNextPage() != null
							&& currentPage.getNextPage().getControl() != null) {
						if (currentPage.getNextPage().getNextPage() instanceof Child_5_AdultRelationshipPage) {
							Child_5_AdultRelationshipPage relationshipPage = (Child_5_AdultRelationshipPage) currentPage.getNextPage().getNextPage();
							Child_4_AdultPersonalDetailsPage personalPage = (Child_4_AdultPersonalDetailsPage) currentPage.getNextPage();
							PersonTO newAdult = new PersonTO();
							newAdult.setFirstNames(personalPage.firstNameField.getData());
							newAdult.setLastName(personalPage.lastNameField.getData());
							newAdult.setMobilePhone(personalPage.mobilePhoneNumberField.getData());
							newAdult.setHomePhone(personalPage.homePhoneNumberField.getData());
							newAdult.setWorkPhone(personalPage.workPhoneNumberField.getData());
							newAdult.setGender(personalPage.genderFemaleField.getData() ? "F" : "M");
							childEnrolmentTO.getNewPeople().add(newAdult);
							ChildRelationshipTO newAdultRelationshipTO = new ChildRelationshipTO();
							newAdultRelationshipTO.setCollectionAuthority(relationshipPage.collectionAuthorityField.getData());
							newAdultRelationshipTO.setEmergencyContactPriority((relationshipPage.emergencyContactField.getData() == false) ? null
									: relationshipPage.contactPriorityField.getData());
							newAdultRelationshipTO.setEmergencyContact(relationshipPage.emergencyContactField.getData());
							RelationshipTypeTO relationshipto = (RelationshipTypeTO) relationshipPage.relationshipField.getData();
							newAdultRelationshipTO.setRelationshipTypeId(relationshipto != null ? relationshipto.getId() : null);
							newAdultRelationshipTO.setAccessDetails(relationshipPage.accessDetailsField.getData());
							newAdultRelationshipTO.setAccessRestriction(relationshipPage.hasAccessRestrictionField.getData());
							newAdultRelationshipTO.setGuardian(relationshipPage.guardianField.getData());
							childEnrolmentTO.getNewPeopleRelationship().add(newAdultRelationshipTO);
						}
					}
				}
				currentPage = currentPage.getNextPage();
			}

		}

	}

	/**
	 * Resets every part of the TO: the child, both account values, the sibling id and all four
	 * adult lists.
	 */
	private void clearChildEnrolmentTO() {
		childEnrolmentTO.setChild(null);
		childEnrolmentTO.setExistingAccountId(null);
		childEnrolmentTO.setNewAccount(null);
		childEnrolmentTO.setSiblingChildId(null);
		childEnrolmentTO.getExistingPeopleIds().clear();
		childEnrolmentTO.getExistingPeopleRelationship().clear();
		childEnrolmentTO.getNewPeople().clear();
		childEnrolmentTO.getNewPeopleRelationship().clear();
	}

	/**
	 * Calls hasChanged on each registered adult listener, in order.
	 */
	protected void fireAdultsHasChanged() {
		Object[] listeners = adultsPagesChangeListeners.getListeners();
		for (int i = 0; i < listeners.length; ++i) {

			AdultChangeListener listener = (AdultChangeListener) listeners[i];

			listener.hasChanged();
		}
	}

	/**
	 * Same pattern for the wizard-change listeners.
	 */
	protected void fireWizardHasChanged() {
		Object[] listeners = wizardPagesChangeListeners.getListeners();
		for (int i = 0; i < listeners.length; ++i) {
			WizardChangeListener listener = (WizardChangeListener) listeners[i];
			listener.hasChanged();
		}
	}
}
