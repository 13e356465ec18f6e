/*
 * Covers a child's relationships with adults: add through the related adults view, change by
 * double-click, copy to a sibling from the context menu, and delete from the adult editor's
 * related children view. Every step is confirmed on the server through relationship, which reads
 * the child record from Session.client(). The second test walks the relationship dialog's
 * validation one field at a time. Both tests end with cleanUp.
 */
package net.fenvinex.spikeclient.tests;

import static net.fenvinex.spikeclient.tests.ChildDataSteps.*;
import static net.fenvinex.spikeclient.tests.UI.*;

import net.fenvinex.spike.spikeclient.jaxws.ChildRelationshipPlusTO;
import net.fenvinex.spike.spikeclient.jaxws.ChildRelationshipTO;
import net.fenvinex.spikeclient.core.dialogs.RelationshipEditDialog;
import net.fenvinex.spikeclient.core.editors.AdultEditor;
import net.fenvinex.spikeclient.core.views.RelatedAdultsView;
import net.fenvinex.spikeclient.core.views.RelatedChildrenView;

import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.widgets.Table;

/**
 * J19: relationships: add, update (double-click) and copy to a sibling in the child's related
 * adults view; delete in the adult's related children view.
 */
public class J19RelationshipsTest {

	public void testAddUpdateCopyDeleteRelationship() throws Exception {
		openChild("Citizen Lily");
		Table adults = table(showView(RelatedAdultsView.class));
		waitUntil("the parents shown", 10000, () -> hasRow(adults, "John Citizen"));

		// add: Mary Smith as Lily's guardian
		chooseMenuItem(adults, "Add Relationship");
		RelationshipEditDialog dialog = waitForWindow(RelationshipEditDialog.class, 10000);
		// One dialog class serves both add and change, and its header message tells which mode
		// opened.
		assertEquals("header", "Add a relationship.", sync(() -> dialog.getMessage()));
		selectPerson(dialog, "Smith Mary");
		// The relationship type is the third combo in the dialog.
		run(() -> choose(combos(dialog).get(2), "Guardian"));
		press(dialog, IDialogConstants.OK_LABEL);
		waitUntil("Mary related", 10000, () -> hasRow(adults, "Mary Smith"));
		assertTrue("stored", relationship(1L, 3L) != null);

		// update: double-click the row, give collection authority
		selectRow(adults, "Mary Smith");
		// A double-click on the selected row opens the dialog in change mode, as the header check
		// below shows.
		doubleClick(adults);
		RelationshipEditDialog edit = waitForWindow(RelationshipEditDialog.class, 10000);
		assertEquals("header", "Change the relationship.", sync(() -> edit.getMessage()));
		run(() -> click(button(edit.getShell(), "Collection authority")));
		press(edit, IDialogConstants.OK_LABEL);
		waitUntil("the collection authority stored", 10000, () -> relationship(1L, 3L).isCollectionAuthority());

		// copy to the sibling Tom
		selectRow(adults, "Mary Smith");
		// The copy is offered as a menu item named after the sibling, and it asks for confirmation
		// before anything is stored.
		chooseMenuItem(adults, "Tom Citizen");
		press(waitForWindow(MessageDialog.class, 10000), IDialogConstants.OK_LABEL);
		waitUntil("the copy for Tom", 10000, () -> relationship(2L, 3L) != null);
		// The copy for child 2 carries the collection authority set in the update, not only the
		// person.
		assertTrue("copied with its collection authority", relationship(2L, 3L).isCollectionAuthority());

		// delete Tom's from Mary's related children
		selectRow(adults, "Mary Smith");
		chooseMenuItem(adults, "Open Adult");
		waitUntil("the adult editor", 10000, () -> page().getActiveEditor() instanceof AdultEditor);
		Table children = table(showView(RelatedChildrenView.class));
		waitUntil("Mary's children", 10000, () -> hasRow(children, "Tom"));
		selectRow(children, "Tom");
		chooseMenuItem(children, "Remove Relationship");
		press(waitForWindow(MessageDialog.class, 10000), IDialogConstants.OK_LABEL);
		waitUntil("the relationship gone", 10000, () -> !hasRow(children, "Tom"));
		// Deleting from the adult's side removes child 2's relationship on the server; child 1's
		// relationship is not checked.
		assertTrue("deleted on the server", relationship(2L, 3L) == null);
		cleanUp();
	}

	/**
	 * Checks the order of the dialog's checks: first the person, then the type. A type of Other
	 * with nothing else enables OK, and ticking Emergency contact then asks for a priority and
	 * disables OK again.
	 */
	public void testRelationshipNeedsPersonTypeAndPriority() {
		openChild("Citizen Lily");
		Table adults = table(showView(RelatedAdultsView.class));
		chooseMenuItem(adults, "Add Relationship");
		RelationshipEditDialog dialog = waitForWindow(RelationshipEditDialog.class, 10000);
		assertEquals("no person", "Select the person.", errorMessage(dialog));
		selectPerson(dialog, "Smith Mary");
		assertEquals("no type", "Select the relationship type.", errorMessage(dialog));
		run(() -> choose(combos(dialog).get(2), "Other"));
		assertTrue("OK enabled", okEnabled(dialog));
		run(() -> click(button(dialog.getShell(), "Emergency contact")));
		assertEquals("no priority", "Select the emergency contact priority.", errorMessage(dialog));
		assertTrue("OK disabled", !okEnabled(dialog));
		press(dialog, IDialogConstants.CANCEL_LABEL);
		cleanUp();
	}

	static ChildRelationshipTO relationship(Long childId, Long personId) throws Exception {
		// Reads the relationships through getChild, not through a list call, and unwraps the plain
		// relationship from each plus record; returns null when no relationship names the person.
		for (ChildRelationshipPlusTO relationship : Session.client().getChild(childId).getChildRelationships())
			if (personId.equals(relationship.getChildRelationshipTO().getPersonId()))
				return relationship.getChildRelationshipTO();
		return null;
	}
}
