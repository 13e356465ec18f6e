package net.fenvinex.spikeclient.tests;

import static net.fenvinex.spikeclient.tests.ChildDataSteps.*;
import static net.fenvinex.spikeclient.tests.UI.*;

import net.fenvinex.common.datepicker.widgets.DatePickerCombo;
import net.fenvinex.spike.spikeclient.jaxws.ChildPlusTO;
import net.fenvinex.spike.spikeclient.jaxws.ChildRelationshipPlusTO;
import net.fenvinex.spike.spikeclient.jaxws.ChildRegistrationTO;
import net.fenvinex.spikeclient.core.editors.ChildEditor;
import net.fenvinex.spikeclient.core.wizards.childenrolment.ChildEnrolmentConfirmationDialog;
import net.fenvinex.spikeclient.core.wizards.childenrolment.ChildEnrolmentWizard;

import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.Text;

/**
 * J23: the child enrolment wizard from File › New (the children perspective's shortcut), through
 * the child, sibling, adult, adult details, relationship, account and summary pages; and the
 * registration and relationship new-wizards.
 */
public class J23WizardsTest {

	public void testChildEnrolmentWizard() throws Exception {
		openChild("Citizen Lily");
		chooseMainMenu("File", "New", "Child Enrolment");
		WizardDialog dialog = waitForWindow(WizardDialog.class, 10000);
		assertTrue("the enrolment wizard", sync(() -> dialog.getCurrentPage().getWizard() instanceof ChildEnrolmentWizard));

		// the child
		Object child = page(dialog, "Child_1_PersonalDetailsPage");
		run(() -> type(edit(child, "lastNameField"), "Citizen"));
		run(() -> type(edit(child, "firstNameField"), "Rose"));
		run(() -> typeDate(edit(child, "dateOfBirthField"), day(-400)));
		run(() -> clickRadio(edit(child, "genderFemaleField")));
		next(dialog);
		// no sibling
		page(dialog, "Child_2_SiblingPage");
		next(dialog);
		// a new adult, her details and relationship
		Object adults = page(dialog, "Child_3_AdultSelectionPage");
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
		assertTrue("a second adult page", more != adults);
		next(dialog);
		// the family's account
		Object account = page(dialog, "Child_6_AccountSelectionPage");
		run(() -> clickRadio(edit(account, "useExistingAccount")));
		selectRow(edit(account, "accountSelectionField"), "Citizen family");
		next(dialog);
		page(dialog, "Child_8_SummaryPage");
		finish(dialog);

		ChildEnrolmentConfirmationDialog confirm = waitForWindow(ChildEnrolmentConfirmationDialog.class, 10000);
		run(() -> clickRadio(button(confirm.getShell(), "Finish")));
		press(confirm, IDialogConstants.OK_LABEL);
		waitUntil("the new child's editor", 20000, () -> page().getActiveEditor() instanceof ChildEditor
				&& page().getActiveEditor().getTitle().equals("C: Rose Citizen"));

		Long childId = Session.client().getChildrenList().stream()
				.filter(c -> "Rose".equals(c.getFirstNames())).findFirst().get().getId();
		ChildPlusTO rose = Session.client().getChild(childId);
		assertTrue("registered with the account", rose.getChildRegistrations().stream()
				.anyMatch(r -> Long.valueOf(1).equals(r.getAccountId())));
		ChildRelationshipPlusTO grace = rose.getChildRelationships().get(0);
		assertEquals("related adult", "Grace", Session.client().getSimplePersonTO(grace.getChildRelationshipTO().getPersonId()).getFirstNames());
		assertEquals("relationship", Long.valueOf(3), grace.getChildRelationshipTO().getRelationshipTypeId());
		cleanUp();
	}
}
