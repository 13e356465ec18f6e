/*
 * Drives the child enrolment, registration and relationship new-wizards through the shared UI
 * helpers, then checks what the server stored through Session.client(). Each test first opens the
 * editor that gives the wizard its context and then opens the wizard. It walks the pages in order
 * with page, edit, next and finish, and most tests end with cleanUp. The registration and
 * relationship helpers return null until a matching record exists, so waitUntil can poll them
 * while the wizard's work reaches the server.
 */
package net.fenvinex.spikeclient.tests;

import static net.fenvinex.spikeclient.tests.ChildDataSteps.*;
import static net.fenvinex.spikeclient.tests.UI.*;

import java.util.Arrays;

import net.fenvinex.spike.spikeclient.jaxws.ChildPlusTO;
import net.fenvinex.spike.spikeclient.jaxws.ChildRelationshipPlusTO;
import net.fenvinex.spike.spikeclient.jaxws.ChildRegistrationTO;
import net.fenvinex.spike.spikeclient.jaxws.ChildTO;
import net.fenvinex.spikeclient.core.editors.ChildEditor;
import net.fenvinex.spikeclient.core.views.ChildDetailsView;
import net.fenvinex.spikeclient.core.wizards.childenrolment.ChildEnrolmentConfirmationDialog;
import net.fenvinex.spikeclient.core.wizards.childenrolment.ChildEnrolmentWizard;

import org.eclipse.core.runtime.ListenerList;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Table;

/**
 * J23: the child enrolment wizard from File › New (the children perspective's shortcut), through
 * the child, sibling, adult, adult details, relationship, account, new account's details and
 * summary pages; and the registration and relationship new-wizards.
 */
public class J23WizardsTest {

	public void testChildEnrolmentWizard() throws Exception {
		openChild("Citizen Lily");
		chooseMainMenu("File", "New", "Child Enrolment");
		WizardDialog dialog = waitForWindow(WizardDialog.class, 10000);
		// The wizard is reached through its current page, and the check runs inside sync because
		// the dialog's widgets belong to the UI thread.
		assertTrue("the enrolment wizard", sync(() -> dialog.getCurrentPage().getWizard() instanceof ChildEnrolmentWizard));

		// the child
		Object child = page(dialog, "Child_1_PersonalDetailsPage");
		// Each widget is found on the page object by its field name through edit, and every
		// interaction goes through run, one field at a time.
		run(() -> type(edit(child, "lastNameField"), "Citizen"));
		run(() -> type(edit(child, "firstNameField"), "Rose"));
		run(() -> typeDate(edit(child, "dateOfBirthField"), day(-400)));
		run(() -> clickRadio(edit(child, "genderFemaleField")));
		next(dialog);
		// no sibling; the registered children are offered
		Object siblings = page(dialog, "Child_2_SiblingPage");
		// The sibling page lists the children already registered, so a row for an existing child
		// shows that the list was loaded.
		assertTrue("registered children offered", hasRow(edit(siblings, "siblingChildrenField"), "Olivia"));
		// a child created meanwhile refreshes the children list
		ChildTO other = new ChildTO();
		other.setFirstNames("Sam");
		other.setLastName("Elsewhere");
		other.setGender("M");
		// The child is created on the server while the wizard is open. The assertion after it
		// checks that the refresh this triggers still keeps the children that were offered before.
		Session.client().createChild(other);
		assertTrue("registered children still offered", hasRow(edit(siblings, "siblingChildrenField"), "Olivia"));
		next(dialog);
		// a new adult, her details and relationship
		Object adults = page(dialog, "Child_3_AdultSelectionPage");
		// Choosing the new-adult option is what sends Next to the adult details page rather than
		// to a list of existing adults.
		run(() -> clickRadio(edit(adults, "newAdultOption")));
		next(dialog);
		Object adult = page(dialog, "Child_4_AdultPersonalDetailsPage");
		run(() -> type(edit(adult, "lastNameField"), "Citizen"));
		run(() -> type(edit(adult, "firstNameField"), "Grace"));
		run(() -> clickRadio(edit(adult, "genderFemaleField")));
		next(dialog);
		Object relationship = page(dialog, "Child_5_AdultRelationshipPage");
		run(() -> choose(edit(relationship, "relationshipField"), "Grandparent"));
		run(() -> click(edit(relationship, "guardianField")));
		next(dialog);
		// no more adults
		Object more = page(dialog, "Child_3_AdultSelectionPage");
		// Finishing a relationship loops back to an adult selection page. The reference check
		// proves it is a new page instance, not the first one shown again.
		assertTrue("a second adult page", more != adults);
		// Pressing Next with nothing chosen on the second selection page ends the adult loop and
		// moves on to the account pages.
		next(dialog);
		// a new account for the family
		Object account = page(dialog, "Child_6_AccountSelectionPage");
		run(() -> clickRadio(edit(account, "newAccountOption")));
		next(dialog);
		Object details = page(dialog, "Child_7_AccountDetailsPage");
		run(() -> type(edit(details, "nameField"), "Rose family"));
		run(() -> choose(edit(details, "administrationUnitSelectionField"), "Sunny Days South"));
		next(dialog);
		page(dialog, "Child_8_SummaryPage");
		finish(dialog);

		ChildEnrolmentConfirmationDialog confirm = waitForWindow(ChildEnrolmentConfirmationDialog.class, 10000);
		// The confirmation dialog offers its choices as radio buttons, so one labelled Finish is
		// selected before OK is pressed.
		run(() -> clickRadio(button(confirm.getShell(), "Finish")));
		press(confirm, IDialogConstants.OK_LABEL);
		// The enrolled child's editor is recognised by its title, "C: " followed by first and last
		// name.
		waitUntil("the new child's editor", 20000, () -> page().getActiveEditor() instanceof ChildEditor
				&& page().getActiveEditor().getTitle().equals("C: Rose Citizen"));
		// The client's listener list is read by reflection. The assertion checks that closing the
		// wizard removed the account page's listener, so a closed page is not left receiving
		// account list changes.
		ListenerList<?> accountsListeners = field(Session.client(), "accountsListChangeListeners");
		assertTrue("the closed wizard's account page no longer listens to the account list",
				!Arrays.asList(accountsListeners.getListeners()).contains(field(account, "accountsListListener")));
		// The label is taken from the child details view once that view appears, and the next line
		// polls its text because the view may fill in after the editor opens.
		Label gender = sync(() -> field(RecordSteps.waitForView(ChildDetailsView.class, 10000), "genderLabel"));
		waitUntil("the gender shown", 10000, () -> sync(() -> gender.getText().equals("Female")));

		// The new child is found by first name. get() throws if no child named Rose was stored,
		// and that fails the test.
		Long childId = Session.client().getChildrenList().stream()
				.filter(c -> "Rose".equals(c.getFirstNames())).findFirst().get().getId();
		ChildPlusTO rose = Session.client().getChild(childId);
		// Only the first registration and the first relationship are checked, because the
		// enrolment created exactly one of each.
		assertEquals("registered with the new account", "Rose family",
				Session.client().getSimpleAccountTO(rose.getChildRegistrations().get(0).getAccountId()).getName());
		ChildRelationshipPlusTO grace = rose.getChildRelationships().get(0);
		assertEquals("related adult", "Grace", Session.client().getSimplePersonTO(grace.getChildRelationshipTO().getPersonId()).getFirstNames());
		assertEquals("her gender", "F", Session.client().getPerson(grace.getChildRelationshipTO().getPersonId()).getPerson().getGender());
		// The stored relationship type id is compared with the fixed value expected for the item
		// chosen on the relationship page.
		assertEquals("relationship", Long.valueOf(3), grace.getChildRelationshipTO().getRelationshipTypeId());
		cleanUp();
	}

	public void testRegistrationWizards() throws Exception {
		// the account registration wizard registers the child shown
		ChildEditor lily = openChild("Citizen Lily");
		// With the child's editor active, the account registration wizard registers that child and
		// only asks for the account and the dates.
		WizardDialog accountWizard = openNewWizard("Account Registration");
		Object accounts = page(accountWizard, "AccountSelectionPage");
		run(() -> clickRadio(edit(accounts, "useExistingAccount")));
		selectRow(edit(accounts, "accountSelectionField"), "Smith family");
		next(accountWizard);
		Object dates = page(accountWizard, "RegistrationPage");
		run(() -> typeDate(edit(dates, "withdrawalDateField"), day(60)));
		finish(accountWizard);
		// Polls until the registration exists. The next line then reads it again to check that the
		// withdrawal date typed on the second page was stored.
		waitUntil("Lily registered with the Smith family", 10000, () -> registration(1L, 2L) != null);
		assertTrue("the withdrawal date", registration(1L, 2L).getWithdrawalDate() != null);

		// the child registration wizard registers a child with the account shown
		Table registrations = table(showView(net.fenvinex.spikeclient.core.views.RegisteredAccountsView.class));
		// Reloading the child from the editor's menu refreshes the registered accounts view, so
		// the new registration appears as a row.
		chooseMenuItem(field(lily, "parents"), "Reload Child");
		waitUntil("the registration shown", 10000, () -> hasRow(registrations, "Smith family"));
		selectRow(registrations, "Smith family");
		// Opening the account makes the account editor active, and that editor supplies the
		// account the child registration wizard uses.
		chooseMenuItem(registrations, "Open Account");
		waitUntil("the account editor", 10000, () -> page().getActiveEditor() instanceof net.fenvinex.spikeclient.core.editors.AccountEditor);
		WizardDialog childWizard = openNewWizard("Child Registration");
		Object children = page(childWizard, "ChildSelectionPage");
		run(() -> clickRadio(edit(children, "useExistingChild")));
		selectRow(edit(children, "childSelectionField"), "Tom");
		next(childWizard);
		page(childWizard, "RegistrationPage");
		finish(childWizard);
		waitUntil("Tom registered with the Smith family", 10000, () -> registration(2L, 2L) != null);
		cleanUp();
	}

	public void testRelationshipWizards() throws Exception {
		// the adult relationship wizard relates an adult to the child shown
		openChild("Citizen Tom");
		WizardDialog adultWizard = openNewWizard("Adult Relationship");
		Object adults = page(adultWizard, "AdultSelectionPage");
		run(() -> clickRadio(edit(adults, "useExistingAdult")));
		selectRow(edit(adults, "adultSelectionField"), "John");
		next(adultWizard);
		Object relationship = page(adultWizard, "RelationshipPage");
		run(() -> choose(edit(relationship, "relationshipField"), "Other"));
		finish(adultWizard);
		waitUntil("John related to Tom", 10000, () -> relationship(2L, 2L) != null);
		// The relationship type stored for the "Other" choice is checked against a fixed id.
		assertEquals("type", Long.valueOf(5), relationship(2L, 2L).getRelationshipTypeId());

		// the child relationship wizard relates a child to the adult shown
		openAdult("Citizen John");
		WizardDialog childWizard = openNewWizard("Child Relationship");
		Object children = page(childWizard, "ChildSelectionPage");
		run(() -> clickRadio(edit(children, "useExistingChild")));
		selectRow(edit(children, "childSelectionField"), "Olivia");
		next(childWizard);
		Object childRelationship = page(childWizard, "RelationshipPage");
		run(() -> choose(edit(childRelationship, "relationshipField"), "Guardian"));
		finish(childWizard);
		waitUntil("John related to Olivia", 10000, () -> relationship(3L, 2L) != null);
		cleanUp();
	}

	public void testRegistrationWizardOffersExistingAccountsOnly() {
		openChild("Citizen Lily");
		WizardDialog wizard = openNewWizard("Account Registration");
		Object accounts = page(wizard, "AccountSelectionPage");
		// With no option chosen, the first page shows this error straight away.
		assertEquals("nothing chosen", "Choose a new or existing account.", sync(() -> wizard.getCurrentPage().getErrorMessage()));
		run(() -> clickRadio(edit(accounts, "newAccountOption")));
		assertEquals("new account", "A new account cannot be created here. Select an existing account.",
				sync(() -> wizard.getCurrentPage().getErrorMessage()));
		run(() -> clickRadio(edit(accounts, "useExistingAccount")));
		selectRow(edit(accounts, "accountSelectionField"), "Citizen family");
		assertEquals("already registered", "The child is already registered with this account.",
				sync(() -> wizard.getCurrentPage().getErrorMessage()));
		// While the page shows an error, the Next button stays disabled. Cancel then closes the
		// wizard without registering anything.
		assertTrue("Next disabled", !sync(() -> button(wizard.getShell(), "Next >").isEnabled()));
		press(wizard, IDialogConstants.CANCEL_LABEL);
		cleanUp();
	}

	public void testChildRegistrationWizardWithoutEditor() {
		// File › New offers the wizard while no editor is open; its first page still opens
		cleanUp();
		WizardDialog wizard = openNewWizard("Child Registration");
		page(wizard, "ChildSelectionPage");
		press(wizard, IDialogConstants.CANCEL_LABEL);
		cleanUp();
	}

	/**
	 * Scans the child's registrations and returns the first one for the given account, or null if
	 * there is none.
	 */
	static ChildRegistrationTO registration(Long childId, Long accountId) throws Exception {
		for (ChildRegistrationTO registration : Session.client().getChildRegistrations(childId))
			if (accountId.equals(registration.getAccountId()))
				return registration;
		return null;
	}

	/**
	 * Loads the full child and returns the first relationship to the given person, or null. Each
	 * call asks the server again, which is what polling needs.
	 */
	static net.fenvinex.spike.spikeclient.jaxws.ChildRelationshipTO relationship(Long childId, Long personId) throws Exception {
		for (ChildRelationshipPlusTO relationship : Session.client().getChild(childId).getChildRelationships())
			if (personId.equals(relationship.getChildRelationshipTO().getPersonId()))
				return relationship.getChildRelationshipTO();
		return null;
	}
}
