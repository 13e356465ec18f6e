/*
 * Drives the groups view of administration unit 1. A group is created and renamed through the
 * group wizard, and a booking is added for it through the service. The care-change and closure
 * dialogs are then checked by their effect on that booking. Rows are picked with selectRow by the
 * GroupTO behind each table item, and the table's menu acts on that selection. The second test
 * relies on a group named Possums already being in unit 1.
 */
package net.fenvinex.spikeclient.tests;

import static net.fenvinex.spikeclient.tests.RecordSteps.*;
import static net.fenvinex.spikeclient.tests.UI.*;

import java.util.GregorianCalendar;
import java.util.List;

import javax.xml.datatype.DatatypeFactory;

import net.fenvinex.spike.spikeclient.jaxws.BookingPlusTO;
import net.fenvinex.spike.spikeclient.jaxws.BookingTO;
import net.fenvinex.spike.spikeclient.jaxws.ChildTO;
import net.fenvinex.spike.spikeclient.jaxws.GroupTO;
import net.fenvinex.spikeclient.core.dialogs.GroupChangeCareProvidedDialog;
import net.fenvinex.spikeclient.core.dialogs.GroupClosureDialog;
import net.fenvinex.spikeclient.core.editors.AdministrationUnitEditor;
import net.fenvinex.spikeclient.core.editors.AdministrationUnitEditorInput;
import net.fenvinex.spikeclient.core.views.AdministrationUnitGroupsView;
import net.fenvinex.spikeclient.core.wizards.GroupEditWizard;

import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.swt.widgets.Table;

/**
 * J16: the administration unit's groups view creates and edits a group with the group wizard, and
 * records a closure and a change of the care provided, which reach the group's bookings.
 */
public class J16GroupsTest {

	public void testCreateEditCloseAndChangeCareOfGroup() throws Exception {
		Session.ensureLoggedIn();
		openEditor(new AdministrationUnitEditorInput(1L), AdministrationUnitEditor.class);
		// The table comes from the view's TableViewer, so menu items and row selection go to the
		// same widget.
		Table table = groupsTable();

		chooseMenuItem(table, "Create Group");
		WizardDialog wizard = waitForWizard(GroupEditWizard.class);
		run(() -> {
			type(texts(page(wizard)).get(0), "Echidnas");
			choose(combos(page(wizard)).get(0), "Long day care");
			// The combo at index 4 gets North; the combos between keep their defaults.
			choose(combos(page(wizard)).get(4), "North");
		});
		next(wizard, 1);
		run(() -> J15AdministrationUnitTest.fillAddress(wizard));
		press(wizard, FINISH);
		selectRow(table, g -> "Echidnas".equals(((GroupTO) g).getName()));
		// The GroupTO is the table item's data, so the id comes from the selected row without a
		// service search.
		Long groupId = sync(() -> ((GroupTO) table.getSelection()[0].getData()).getId());
		// Long day care is stored as the service type code LDC.
		assertEquals("stored service type", "LDC", Session.client().getGroup(groupId).getGroup().getServiceTypeId());

		chooseMenuItem(table, "Edit Group");
		WizardDialog edit = waitForWizard(GroupEditWizard.class);
		run(() -> type(texts(page(edit)).get(0), "Echidnas Room"));
		next(edit, 1);
		assertEquals("suburb shown", "Springfield", sync(() -> texts(page(edit)).get(2).getText()));
		press(edit, FINISH);
		// The new name is waited for on the service side, since the table itself is not checked
		// after this edit.
		waitUntil("the stored new name", 30000,
				() -> "Echidnas Room".equals(Session.client().getGroup(groupId).getGroup().getName()));
		assertEquals("stored suburb", "Springfield", Session.client().getGroup(groupId).getGroup().getAddress().getLocality());
		// Reselects the renamed row so the later menu items act on this group.
		selectRow(table, g -> "Echidnas Room".equals(((GroupTO) g).getName()));

		// A booking of the group on a day, for the care change and the closure to act on.
		ChildTO child = new ChildTO();
		child.setFirstNames("Gus");
		child.setLastName("Grouper");
		// The child has no gender set and exists only to own the booking.
		Long childId = Session.client().createChild(child);
		BookingTO booking = new BookingTO();
		booking.setChildId(childId);
		booking.setGroupId(groupId);
		booking.setChargeId(1L);
		// A one-day booking on 4 March 2030, which falls after the care change date of 1 March and
		// inside the closure.
		booking.setDateTimeIn(DatatypeFactory.newInstance().newXMLGregorianCalendar("2030-03-04T08:00:00"));
		booking.setDateTimeOut(DatatypeFactory.newInstance().newXMLGregorianCalendar("2030-03-04T17:00:00"));
		Session.client().createBooking(booking, false, false);

		chooseMenuItem(table, "Change Care Provided");
		GroupChangeCareProvidedDialog care = waitForWindow(GroupChangeCareProvidedDialog.class, 30000);
		run(() -> {
			type(texts(care.getShell()).get(0), date(2030, 3, 1));
			choose(combos(care.getShell()).get(2), "Long day care");
			choose(combos(care.getShell()).get(3), "Half day");
		});
		press(care, IDialogConstants.OK_LABEL);
		// The care change from 1 March is expected to move the booking from charge 1 to charge 2.
		waitUntil("the booking's new charge", 30000,
				() -> Long.valueOf(2).equals(bookings(childId).get(0).getBooking().getChargeId()));

		chooseMenuItem(table, "Group Closure");
		GroupClosureDialog closure = waitForWindow(GroupClosureDialog.class, 30000);
		run(() -> {
			type(texts(closure.getShell()).get(0), date(2030, 3, 4));
			type(texts(closure.getShell()).get(1), date(2030, 3, 4));
			choose(combos(closure.getShell()).get(2), "Delete booking");
		});
		press(closure, IDialogConstants.OK_LABEL);
		// The closure covers only 4 March, the booking's day, and with Delete booking it leaves
		// the child no bookings in March.
		waitUntil("the booking deleted by the closure", 30000, () -> bookings(childId).isEmpty());
		closeEditors();
	}

	/** The group page, the closure and the care change each hold OK back until their values are in. */
	public void testGroupDialogsCheckRequiredValues() throws Exception {
		Session.ensureLoggedIn();
		openEditor(new AdministrationUnitEditorInput(1L), AdministrationUnitEditor.class);
		Table table = groupsTable();
		try {
			chooseMenuItem(table, "Create Group");
			WizardDialog wizard = waitForWizard(GroupEditWizard.class);
			run(() -> {
				// Clearing the name brings up its message first.
				type(texts(page(wizard)).get(0), "");
				checkShown(wizard.getCurrentPage().getErrorMessage(), "Enter the group name.", button(wizard.getShell(), FINISH).isEnabled());
				type(texts(page(wizard)).get(0), "Bilbies");
				checkShown(wizard.getCurrentPage().getErrorMessage(), "Select the service type.", button(wizard.getShell(), FINISH).isEnabled());
				// The unit's cost centre is taken by default, so the service type is the last value wanted.
				choose(combos(page(wizard)).get(0), "Long day care");
				assertEquals("error", null, wizard.getCurrentPage().getErrorMessage());
				assertTrue("Finish enabled", button(wizard.getShell(), FINISH).isEnabled());
			});
			press(wizard, IDialogConstants.CANCEL_LABEL);

			// The closure and care dialogs act on the selected group, here the Possums group that
			// is expected to exist already.
			selectRow(table, g -> "Possums".equals(((GroupTO) g).getName()));
			chooseMenuItem(table, "Group Closure");
			GroupClosureDialog closure = waitForWindow(GroupClosureDialog.class, 30000);
			run(() -> {
				checkShown(closure.getErrorMessage(), "Enter the effective from date.", button(closure.getShell(), IDialogConstants.OK_LABEL).isEnabled());
				type(texts(closure.getShell()).get(0), date(2030, 3, 4));
				checkShown(closure.getErrorMessage(), "Enter the effective to date.", button(closure.getShell(), IDialogConstants.OK_LABEL).isEnabled());
				// A to date of 3 March is one day before the from date of 4 March, which the
				// dialog rejects.
				type(texts(closure.getShell()).get(1), date(2030, 3, 3));
				checkShown(closure.getErrorMessage(), "The effective to date must not be before the effective from date.",
						button(closure.getShell(), IDialogConstants.OK_LABEL).isEnabled());
			});
			press(closure, IDialogConstants.CANCEL_LABEL);

			chooseMenuItem(table, "Change Care Provided");
			GroupChangeCareProvidedDialog care = waitForWindow(GroupChangeCareProvidedDialog.class, 30000);
			run(() -> {
				// A care type is chosen but the date is left empty, so the date is the value the
				// dialog asks for.
				choose(combos(care.getShell()).get(2), "Long day care");
				checkShown(care.getErrorMessage(), "Enter the date from which the care changes.", button(care.getShell(), IDialogConstants.OK_LABEL).isEnabled());
			});
			press(care, IDialogConstants.CANCEL_LABEL);
		} finally {
			// Closes any dialog a failed step left open, then the editors.
			closeDialogs();
			closeEditors();
		}
	}

	/**
	 * Shows the groups view and returns its table, reading the viewer field inside sync.
	 */
	static Table groupsTable() {
		AdministrationUnitGroupsView view = showView(AdministrationUnitGroupsView.class);
		return sync(() -> ((TableViewer) field(view, "viewer")).getTable());
	}

	static List<BookingPlusTO> bookings(Long childId) throws Exception {
		// GregorianCalendar months count from zero, so 2 means March and the range is 1 to 31
		// March 2030, which holds the booking.
		return Session.client().getChildBookings(childId, new GregorianCalendar(2030, 2, 1), new GregorianCalendar(2030, 2, 31));
	}

	/**
	 * Takes the message and OK state already read inside run, so one check serves both the wizard
	 * and the dialogs.
	 */
	static void checkShown(String shown, String message, boolean okEnabled) {
		assertEquals("error", message, shown);
		assertTrue("OK disabled", !okEnabled);
	}
}
