/*
 * Drives the booking requests view of "Sunny Days North". bookingRequests opens it and waits until
 * both Lily and Tom Citizen are shown, and each test starts there. The filter test narrows the
 * list through three select dialogs, each handled by select, with a reset in between. The second
 * test opens a child's editor, then, from a freshly shown view, a group's editor, each from the
 * row menu.
 */
package net.fenvinex.spikeclient.tests;

import static net.fenvinex.spikeclient.tests.AdministrationUnitSteps.*;
import static net.fenvinex.spikeclient.tests.UI.*;

import net.fenvinex.spikeclient.core.Messages;
import net.fenvinex.spikeclient.core.dialogs.SelectChildDialog;
import net.fenvinex.spikeclient.core.dialogs.SelectPersonDialog;
import net.fenvinex.spikeclient.webservices.dialogs.SelectGroupDialog;
import net.fenvinex.spikeclient.core.editors.ChildEditor;
import net.fenvinex.spikeclient.core.editors.GroupEditor;
import net.fenvinex.spikeclient.core.views.AdministrationUnitBookingRequestsView;

import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.window.Window;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.Text;

/**
 * J38: a unit's booking requests: filter by group, child and person (and reset); open the child's
 * bookings and the group's attendances.
 */
public class J38BookingRequestsTest {

	private static final String VIEW = "net.fenvinex.spikeclient.core.administrationUnit.view.bookingRequestJournals.actions.";

	/**
	 * Returns the view because the filter and reset buttons are pressed on it.
	 */
	static Composite bookingRequests() {
		openUnit("Sunny Days North");
		Composite view = control(showView(AdministrationUnitBookingRequestsView.class));
		Table table = table(view, 0);
		// Both children must be listed first, so each filter can be seen to hide one of them.
		waitUntil("the requests", 30000, () -> shows(table, "Lily Citizen") && shows(table, "Tom Citizen"));
		return view;
	}

	/** Picks in the select dialog the first entry the filter text leaves. */
	static void select(Class<? extends Window> type, String filter) {
		// Waits for a window of the given type, so the group, child and person dialogs share this
		// code; the first Text in it is taken as the filter field.
		Window dialog = waitForWindow(type, 30000);
		run(() -> type(findAll(dialog.getShell(), Text.class, t -> true).get(0), filter));
		press(dialog, IDialogConstants.OK_LABEL);
	}

	public void testFilterByGroupChildAndPerson() throws Exception {
		Composite view = bookingRequests();
		Table table = table(view, 0);

		pressButton(view, Messages.getString(VIEW + "selectGroup"));
		select(SelectGroupDialog.class, "Possums");
		// The group filter is judged by Tom's requests going while Lily's stay.
		waitUntil("Possums' requests", 30000, () -> shows(table, "Lily Citizen") && !shows(table, "Tom Citizen"));
		pressButton(view, "Reset");
		// The reset is waited on until Tom is back, so the child filter starts from the full list.
		waitUntil("all requests", 30000, () -> shows(table, "Lily Citizen") && shows(table, "Tom Citizen"));

		pressButton(view, Messages.getString(VIEW + "selectChild"));
		select(SelectChildDialog.class, "Tom");
		// Filtering by Tom hides Lily's requests, the reverse of the group filter.
		waitUntil("Tom's requests", 30000, () -> !shows(table, "Lily Citizen") && shows(table, "Tom Citizen"));
		pressButton(view, "Reset");

		pressButton(view, Messages.getString(VIEW + "selectPerson"));
		select(SelectPersonDialog.class, "Jane");
		// Filtering by the person "Jane" leaves Lily's requests and hides Tom's.
		waitUntil("Jane's requests", 30000, () -> shows(table, "Lily Citizen") && !shows(table, "Tom Citizen"));
		pressButton(view, "Reset");
		closeEditors();
	}

	public void testOpenChildsBookingsAndGroupsAttendances() throws Exception {
		Composite view = bookingRequests();
		Table table = table(view, 0);
		selectRowShowing(table, "Lily Citizen");
		chooseMenuItem(table, Messages.getString(VIEW + "openChildBookings"));
		waitUntil("the child's editor", 30000, () -> page().getActiveEditor() instanceof ChildEditor);
		closeEditors();

		// The view is shown again after closeEditors, and a new table taken from it, before the
		// second row is chosen.
		view = bookingRequests();
		Table requests = table(view, 0);
		selectRowShowing(requests, "Tom Citizen");
		chooseMenuItem(requests, Messages.getString(VIEW + "openGroupAttendances"));
		waitUntil("the group's editor", 30000, () -> page().getActiveEditor() instanceof GroupEditor
				&& page().getActiveEditor().getTitle().contains("Wombats"));
		closeEditors();
	}
}
