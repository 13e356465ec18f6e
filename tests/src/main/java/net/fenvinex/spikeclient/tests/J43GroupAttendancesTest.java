/*
 * Exercises the actions of a group's attendances view through the UI and confirms each effect by
 * querying the server for group POSSUMS or child TOM. Every test logs in, opens the view on a
 * chosen day with openOn, picks a row with selectTom or by index, runs a context-menu action,
 * drives the resulting dialog, and then polls the server and the table until both agree. Days come
 * from weekDay offsets, so they fall before the current week. Each test closes its editors in a
 * finally block so that a failure does not leave windows open for the next test.
 */
package net.fenvinex.spikeclient.tests;

import static net.fenvinex.spikeclient.tests.GroupSteps.*;
import static net.fenvinex.spikeclient.tests.UI.*;

import java.util.Calendar;
import java.util.List;

import net.fenvinex.common.datepicker.widgets.DatePickerCombo;
import net.fenvinex.spike.spikeclient.jaxws.AttendancePlusTO;
import net.fenvinex.spike.spikeclient.jaxws.AttendanceTO;
import net.fenvinex.spike.spikeclient.jaxws.BookingPlusTO;
import net.fenvinex.spikeclient.CommonUtil;
import net.fenvinex.spikeclient.core.dialogs.AttendanceEditDialog;
import net.fenvinex.spikeclient.core.dialogs.GroupChangeCareProvidedDialog;
import net.fenvinex.spikeclient.core.dialogs.GroupClosureDialog;
import net.fenvinex.spikeclient.core.dialogs.RecordAbsenceDialog;
import net.fenvinex.spikeclient.core.editors.ChildEditor;
import net.fenvinex.spikeclient.core.views.GroupAttendancesView;

import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.DateTime;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Table;

/**
 * J43: a group's attendances (GroupAttendancesView of Possums): create, edit and delete
 * (AttendanceEditDialog), record an absence, confirm times, open the child's bookings, group
 * closure and change of care provided. Tom's seeded bookings in Possums 12 and 19 days before this
 * week's Monday have no attendance, so they show as unrecorded rows.
 */
public class J43GroupAttendancesTest {

	/**
	 * Server ids of the seeded group and child; they are used in the server queries and in
	 * selectTom's row matching.
	 */
	static final long POSSUMS = 1L, TOM = 2L;

	public void testCreateEditDeleteAttendance() throws Exception {
		Session.ensureLoggedIn();
		// Takes a day 26 days before this week's Monday, which the test expects to be empty, so
		// the created attendance is the only row and index 0 is always that row.
		Calendar day = weekDay(-26);
		try {
			Table table = openOn(day);
			// Fails early if an attendance is already on this day, since the later steps rely on
			// index 0.
			waitUntil("an empty day", 30000, () -> table.getItemCount() == 0);

			chooseMenuItem(table, "Create Attendance");
			AttendanceEditDialog dialog = waitForWindow(AttendanceEditDialog.class, 30000);
			// the dialog's own check: the end must come after the start
			run(() -> setTimes(dialog, 9, 8));
			assertEquals("the dialog's check", "The end time must be after the start time.", sync(() -> dialog.getErrorMessage()));
			assertTrue("OK disabled", !sync(() -> button(dialog.getShell(), IDialogConstants.OK_LABEL).isEnabled()));
			run(() -> setTimes(dialog, 9, 15));
			assertTrue("OK enabled", sync(() -> button(dialog.getShell(), IDialogConstants.OK_LABEL).isEnabled()));
			press(dialog, IDialogConstants.OK_LABEL);
			waitUntil("the attendance on the server", 30000, () -> attendances(day).size() == 1);
			waitUntil("the attendance in the view", 30000, () -> table.getItemCount() == 1);
			// Reads the out hour from the server record, so it proves the dialog's end time and
			// not just the table's text.
			assertEquals("the out hour", 15, attendances(day).get(0).getAttendance().getDateTimeOut().getHour());

			run(() -> table.setSelection(0));
			chooseMenuItem(table, "Edit Attendance");
			AttendanceEditDialog edit = waitForWindow(AttendanceEditDialog.class, 30000);
			run(() -> setTimes(edit, 9, 16));
			press(edit, IDialogConstants.OK_LABEL);
			waitUntil("the new out time on the server", 30000, () -> attendances(day).get(0).getAttendance().getDateTimeOut().getHour() == 16);

			// Waits for the refreshed row, whose third column must start with 04:00 after the end
			// was moved to hour 16.
			waitUntil("the view refreshed", 30000, () -> table.getItemCount() == 1 && table.getItem(0).getText(2).startsWith("04:00"));
			run(() -> table.setSelection(0));
			chooseMenuItem(table, "Delete Attendance");
			// Deleting asks for confirmation in a MessageDialog; pressing its OK is what sends the
			// delete.
			press(waitForWindow(MessageDialog.class, 30000), IDialogConstants.OK_LABEL);
			waitUntil("the attendance deleted", 30000, () -> attendances(day).isEmpty());
		} finally {
			closeEditors();
		}
	}

	public void testRecordAbsenceConfirmTimesOpenChildBookings() throws Exception {
		Session.ensureLoggedIn();
		// Both days hold seeded bookings without an attendance, so both start as unrecorded rows;
		// one is marked absent and the other is confirmed.
		Calendar absent = weekDay(-12), attended = weekDay(-19);
		try {
			Table table = openOn(absent);
			// selectTom is retried until the view has loaded the day; true limits it to the row
			// without an attendance id.
			waitUntil("Tom's unrecorded row", 30000, () -> selectTom(table, absent, true));
			chooseMenuItem(table, "Record Absence");
			RecordAbsenceDialog dialog = waitForWindow(RecordAbsenceDialog.class, 30000);
			run(() -> choose(combo(dialog.getShell(), "H"), "H"));
			press(dialog, IDialogConstants.OK_LABEL);
			// The result is read from the booking, not from an attendance; the wait's label states
			// what absence type 2 means.
			waitUntil("the booking marked absent on holiday", 30000, () -> booking(absent).getBooking().getAbsenceTypeId() == 2L);

			// Switches the same view to the other day by typing into its date picker, so the table
			// reference stays valid.
			run(() -> typeDate(findAll(control(view()), DatePickerCombo.class, c -> true).get(0), attended));
			waitUntil("Tom's unrecorded row", 30000, () -> selectTom(table, attended, true));
			chooseMenuItem(table, "Confirm Times");
			press(waitForWindow(MessageDialog.class, 30000), IDialogConstants.OK_LABEL);
			// A recorded attendance gets an id from the server, while the unconfirmed row's
			// attendance has none.
			waitUntil("the attendance recorded", 30000, () -> attendances(attended).get(0).getAttendance().getId() != null);

			// false now requires the recorded row, which proves the table refreshed after the
			// confirmation.
			waitUntil("Tom's recorded row", 30000, () -> selectTom(table, attended, false));
			chooseMenuItem(table, "Open Child Bookings");
			// Opening the child's bookings returns no editor, so the test checks that the active
			// editor is a ChildEditor and that its title names the child.
			waitUntil("Tom's editor", 30000, () -> window().getActivePage().getActiveEditor() instanceof ChildEditor
					&& window().getActivePage().getActiveEditor().getTitle().contains("Tom"));
		} finally {
			closeEditors();
		}
	}

	public void testGroupClosureAndChangeCareProvided() throws Exception {
		Session.ensureLoggedIn();
		Calendar day = weekDay(-19);
		try {
			Table table = openOn(day);
			// null accepts the row whether or not it has an attendance, because the other test
			// confirms times on this same day.
			waitUntil("Tom's row", 30000, () -> selectTom(table, day, null));
			chooseMenuItem(table, "Group Closure");
			GroupClosureDialog closure = waitForWindow(GroupClosureDialog.class, 30000);
			// the dialog's own check: the closure needs an end date
			assertEquals("the dialog's check", "Enter the effective to date.", sync(() -> closure.getErrorMessage()));
			run(() -> {
				// Takes the second date picker as the effective-to date; setting it to the same
				// day makes a one-day closure.
				typeDate(findAll(closure.getShell(), DatePickerCombo.class, c -> true).get(1), day);
				choose(combo(closure.getShell(), "H"), "H");
			});
			press(closure, IDialogConstants.OK_LABEL);
			waitUntil("the booking marked absent on holiday", 30000, () -> booking(day).getBooking().getAbsenceTypeId() == 2L);

			chooseMenuItem(table, "Change Care Provided");
			GroupChangeCareProvidedDialog change = waitForWindow(GroupChangeCareProvidedDialog.class, 30000);
			run(() -> {
				// Only combos offering Half day count as charge combos, so their order in the
				// widget tree decides which one gets Half day and which gets Long day care.
				List<Combo> charges = findAll(change.getShell(), Combo.class, c -> List.of(c.getItems()).contains("Half day"));
				choose(charges.get(0), "Half day");
				choose(charges.get(1), "Long day care");
			});
			press(change, IDialogConstants.OK_LABEL);
			waitUntil("the booking's new charge", 30000, () -> booking(day).getBooking().getChargeId() == 1L);
		} finally {
			closeEditors();
		}
	}

	/**
	 * Shows the view on each call instead of keeping it, so the date picker found inside it is the
	 * current one.
	 */
	static GroupAttendancesView view() {
		return showView(GroupAttendancesView.class);
	}

	/** Opens Possums' attendances on the day. */
	static Table openOn(Calendar day) {
		// The returned table stays the same widget when the date changes; callers keep it and wait
		// for its items to change.
		GroupAttendancesView view = openGroupView("Possums", GroupAttendancesView.class);
		run(() -> typeDate(findAll(control(view), DatePickerCombo.class, c -> true).get(0), day));
		return table(view);
	}

	/**
	 * Selects Tom's row of the day once the view shows it, unrecorded (no attendance id) or
	 * recorded as asked (null: either).
	 */
	static boolean selectTom(Table table, Calendar day, Boolean unrecorded) {
		// Each row's data is an AttendancePlusTO. A row matches on child id, day of month and
		// month, ignoring the year. The XML month is 1-based and Calendar's is 0-based, so 3 March
		// has Calendar.MONTH 2 and getMonth() 3, hence the +1.
		for (int i = 0; i < table.getItemCount(); i++) {
			AttendanceTO attendance = ((AttendancePlusTO) table.getItem(i).getData()).getAttendance();
			if (attendance.getChildId() == TOM && attendance.getDateTimeIn().getDay() == day.get(Calendar.DAY_OF_MONTH)
					&& attendance.getDateTimeIn().getMonth() == day.get(Calendar.MONTH) + 1
					&& (unrecorded == null || unrecorded == (attendance.getId() == null))) {
				table.setSelection(i);
				// Returning true ends the calling waitUntil; returning false makes it poll again.
				return true;
			}
		}
		return false;
	}

	/** Sets the dialog's start and end to the hours of the day its start date shows. */
	static void setTimes(AttendanceEditDialog dialog, int in, int out) {
		// Relies on the dialog's DateTime order: start time, start date, end time, end date.
		List<DateTime> fields = findAll(dialog.getShell(), DateTime.class, d -> true);
		DateTime startTime = fields.get(0), startDate = fields.get(1), endTime = fields.get(2), endDate = fields.get(3);
		// Copies the start date into the end date first so only the hours differ. Each setter is
		// followed by a Selection event because programmatic SWT changes do not notify the
		// dialog's listeners.
		endDate.setDate(startDate.getYear(), startDate.getMonth(), startDate.getDay());
		endDate.notifyListeners(SWT.Selection, new Event());
		startTime.setTime(in, 0, 0);
		startTime.notifyListeners(SWT.Selection, new Event());
		endTime.setTime(out, 0, 0);
		endTime.notifyListeners(SWT.Selection, new Event());
	}

	static List<AttendancePlusTO> attendances(Calendar day) throws Exception {
		// Queries from the given day to endOfDay of that day, so only that day's attendances come
		// back.
		return Session.client().getGroupAttendances(POSSUMS, CommonUtil.toXmlCalendar(day), CommonUtil.toXmlCalendar(endOfDay(day)));
	}

	/** Tom's booking of the day. */
	static BookingPlusTO booking(Calendar day) throws Exception {
		// Takes the first of the child's bookings in that day's range as the one the actions
		// changed; an empty list throws.
		return Session.client().getChildBookings(TOM, day, endOfDay(day)).get(0);
	}
}
