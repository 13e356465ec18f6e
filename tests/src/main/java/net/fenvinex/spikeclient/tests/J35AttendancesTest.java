/*
 * Tests a unit's attendances of one day, all on Tom's row for day(1). The first test confirms
 * times, which records the unrecorded attendance, then edits the sign-in time and deletes the
 * attendance, checking that it is gone from the server. The second records an absence and opens
 * the child's editor. The third applies a group closure, checking its date validation, and changes
 * the care provided. tomsTuesday reads Tom's bookings from the server for the waits.
 * restoreTomsTuesday undoes the absence and charge changes on booking 3, so each test leaves the
 * seeded state for the next.
 */
package net.fenvinex.spikeclient.tests;

import static net.fenvinex.spikeclient.tests.AdministrationUnitSteps.*;
import static net.fenvinex.spikeclient.tests.UI.*;

import java.text.DateFormat;
import java.util.Calendar;
import java.util.List;

import net.fenvinex.spike.spikeclient.jaxws.AttendancePlusTO;
import net.fenvinex.spike.spikeclient.jaxws.BookingPlusTO;
import net.fenvinex.spike.spikeclient.jaxws.BookingTO;
import net.fenvinex.spike.spikeclient.jaxws.UpdateBookingsTO;
import net.fenvinex.spikeclient.CommonUtil;
import net.fenvinex.spikeclient.core.Messages;
import net.fenvinex.spikeclient.core.dialogs.AttendanceEditDialog;
import net.fenvinex.spikeclient.core.dialogs.GroupChangeCareProvidedDialog;
import net.fenvinex.spikeclient.core.dialogs.GroupClosureDialog;
import net.fenvinex.spikeclient.core.dialogs.RecordAbsenceDialog;
import net.fenvinex.spikeclient.core.editors.ChildEditor;
import net.fenvinex.spikeclient.core.views.AdministrationUnitAttendancesView;
import net.fenvinex.common.datepicker.widgets.DatePickerCombo;

import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.DateTime;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.Text;

/**
 * J35: a unit's attendances of a day: confirm times (an unrecorded one is recorded), edit, delete,
 * record absence, group closure (its dates checked), change care provided, open the child's
 * bookings.
 */
public class J35AttendancesTest {

	/**
	 * Common prefix of the attendances view's message keys; the action name is appended to it.
	 */
	private static final String VIEW = "net.fenvinex.spikeclient.core.administrationUnit.view.attendances.";

	/**
	 * The status cell is expected to hold a leading space followed by the unrecorded text, and
	 * comparisons against it are exact.
	 */
	private static final String UNRECORDED = " " + Messages.getString("unrecordedAttendance");

	static String tomsStatus(Table table) {
		// Reads column 4 of the row whose column 0 is Tom.
		return cell(table, 0, "Citizen, Tom", 4);
	}

	/** Opens the unit's attendances and goes to the day with the arrows, a day at a time. */
	static Table attendancesOn(Calendar day, String child) {
		openUnit("Sunny Days North");
		Composite view = control(showView(AdministrationUnitAttendancesView.class));
		Table table = table(view, 0);
		goToDay(view, day);
		// The wait confirms that the day has loaded by finding the child in column 0.
		waitUntil(child + " on " + day.getTime(), 30000, () -> column(table, 0).contains(child));
		return table;
	}

	/** Tom's bookings on Tuesday (the seeded one, booking 3). */
	static List<BookingTO> tomsTuesday() throws Exception {
		// Reads the bookings of child 2 from day(1) to day(2) and unwraps the plain booking from
		// each result.
		List<BookingTO> bookings = new java.util.ArrayList<BookingTO>();
		for (BookingPlusTO booking : Session.client().getChildBookings(2L, day(1), day(2)))
			bookings.add(booking.getBooking());
		return bookings;
	}

	/** Puts Tom's Tuesday booking back as seeded, for the tests that follow. */
	static void restoreTomsTuesday() throws Exception {
		// Clears the absence type and sets the charge id back to 2 on booking 3 in one call. Each
		// value goes with its update flag set to true, including the null absence type.
		UpdateBookingsTO restore = new UpdateBookingsTO();
		restore.getBookingIds().add(3L);
		restore.setUpdateAbsenceTypeId(true);
		restore.setAbsenceTypeId(null);
		restore.setUpdateChargeId(true);
		restore.setChargeId(2L);
		Session.client().updateBookings(restore);
	}

	public void testConfirmTimesEditAndDeleteAttendance() throws Exception {
		Table table = attendancesOn(day(1), "Citizen, Tom");
		// Tom starts unrecorded, so confirming his times is what records the attendance.
		assertEquals("status", UNRECORDED, tomsStatus(table));

		// confirming the times of the expected attendance records it
		selectRow(table, 0, "Citizen, Tom");
		chooseMenuItem(table, Messages.getString(VIEW + "action.confirmTimes"));
		// Confirming times asks for confirmation, and confirm answers it.
		confirm();
		waitUntil("the attendance recorded", 30000, () -> !UNRECORDED.equals(tomsStatus(table)));

		selectRow(table, 0, "Citizen, Tom");
		chooseMenuItem(table, Messages.getString(VIEW + "action.editAttendance"));
		AttendanceEditDialog edit = waitForWindow(AttendanceEditDialog.class, 30000);
		run(() -> {
			// The time picker is the first DateTime with the SWT.TIME style. setTime sends no
			// event, so a Selection event is sent by hand for the dialog to see the change.
			DateTime start = findAll(edit.getShell(), DateTime.class, d -> (d.getStyle() & SWT.TIME) != 0).get(0);
			start.setTime(9, 30, 0);
			start.notifyListeners(SWT.Selection, new Event());
		});
		press(edit, IDialogConstants.OK_LABEL);
		// Column 1 shows the new sign-in time together with the weekday.
		waitUntil("the new sign-in time", 30000, () -> "09:30AM Tue".equals(cell(table, 0, "Citizen, Tom", 1)));

		selectRow(table, 0, "Citizen, Tom");
		chooseMenuItem(table, Messages.getString(VIEW + "action.deleteAttendance"));
		// The delete asks for confirmation, and after it the row shows the unrecorded status
		// again.
		confirm();
		waitUntil("the attendance deleted", 30000, () -> UNRECORDED.equals(tomsStatus(table)));
		// For child 2, only attendances with a null id may remain on the server, meaning the saved
		// one is gone.
		for (AttendancePlusTO attendance : Session.client().getAdministrationUnitAttendances(1L, CommonUtil.toXmlCalendar(day(1)), CommonUtil.toXmlCalendar(day(2))))
			assertTrue("Tom's attendance deleted on the server", attendance.getAttendance().getChildId() != 2L || attendance.getAttendance().getId() == null);
		closeEditors();
	}

	public void testRecordAbsenceThenOpenChildBookings() throws Exception {
		Table table = attendancesOn(day(1), "Citizen, Tom");
		selectRow(table, 0, "Citizen, Tom");
		chooseMenuItem(table, Messages.getString(VIEW + "action.recordAbsence"));
		RecordAbsenceDialog absence = waitForWindow(RecordAbsenceDialog.class, 30000);
		// Choosing H is expected to store absence type id 2 on the booking, which the wait below
		// looks for.
		choose(sync(() -> absence.getShell()), "H");
		press(absence, IDialogConstants.OK_LABEL);
		waitUntil("the booking marked absent", 30000, () -> {
			for (BookingTO booking : tomsTuesday())
				if (Long.valueOf(2).equals(booking.getAbsenceTypeId()))
					return true;
			return false;
		});

		selectRow(table, 0, "Citizen, Tom");
		chooseMenuItem(table, Messages.getString(VIEW + "actions.openChildBookings"));
		// Opening the child's bookings is checked by the active editor being a ChildEditor.
		waitUntil("the child's editor", 30000, () -> page().getActiveEditor() instanceof ChildEditor);
		closeEditors();
		// Booking 3 is put back here so the next test starts from the seeded state.
		restoreTomsTuesday();
	}

	public void testGroupClosureDatesCheckedAndChangeCareProvided() throws Exception {
		Table table = attendancesOn(day(1), "Citizen, Tom");
		selectRow(table, 0, "Citizen, Tom");
		chooseMenuItem(table, Messages.getString(VIEW + "action.closure"));
		GroupClosureDialog closure = waitForWindow(GroupClosureDialog.class, 30000);
		// With no end date, the closure dialog shows the effectiveTo check.
		assertEquals("the dialog's check", Messages.getString("net.fenvinex.spikeclient.core.group.closureDialog.check.effectiveTo"), sync(() -> closure.getErrorMessage()));
		run(() -> {
			// The second date picker is the end date. Its first Text gets day(1) in the default
			// locale's medium date format.
			DatePickerCombo to = findAll(closure.getShell(), DatePickerCombo.class, d -> true).get(1);
			type(findAll(to, Text.class, t -> true).get(0), DateFormat.getDateInstance(DateFormat.MEDIUM).format(day(1).getTime()));
		});
		// The action method is chosen by its message label, and S is chosen as well; the wait then
		// expects absence type id 1.
		choose(sync(() -> closure.getShell()), Messages.getString("net.fenvinex.spikeclient.core.group.closureDialog.actionMethod.updateAbsence"));
		choose(sync(() -> closure.getShell()), "S");
		press(closure, IDialogConstants.OK_LABEL);
		waitUntil("the booking closed", 30000, () -> {
			for (BookingTO booking : tomsTuesday())
				if (Long.valueOf(1).equals(booking.getAbsenceTypeId()))
					return true;
			return false;
		});

		selectRow(table, 0, "Citizen, Tom");
		chooseMenuItem(table, Messages.getString("net.fenvinex.spikeclient.core.group.view.attendances.action.changecareprovided"));
		GroupChangeCareProvidedDialog care = waitForWindow(GroupChangeCareProvidedDialog.class, 30000);
		// Until a regular charge is chosen, the care dialog shows this check.
		assertEquals("the dialog's check", Messages.getString("net.fenvinex.spikeclient.core.group.changeCareProvidedDialog.check.regularCharge"), sync(() -> care.getErrorMessage()));
		// The combos are used by position: index 2 gets Half day and index 3 gets Long day care.
		List<Combo> combos = sync(() -> findAll(care.getShell(), Combo.class, c -> true));
		choose(combos.get(2), "Half day");
		choose(combos.get(3), "Long day care");
		press(care, IDialogConstants.OK_LABEL);
		// The change is seen as the booking's charge id becoming 1, which the restore then sets
		// back to 2.
		waitUntil("the booking's new charge", 30000, () -> {
			for (BookingTO booking : tomsTuesday())
				if (Long.valueOf(1).equals(booking.getChargeId()))
					return true;
			return false;
		});
		closeEditors();
		restoreTomsTuesday();
	}
}
