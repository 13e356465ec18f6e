/*
 * Exercises the employee attendances view shown for an adult: its context menu opens an edit
 * dialog, and which dialog subclass appears depends on the view's effective date. The results are
 * checked by polling the server list rather than trusting the table. attendances() fetches one
 * employee's records over a wide window of days. newest() picks the record with the highest id,
 * and rowOf and indexOf locate a record's table row by matching its id with each item's data.
 */
package net.fenvinex.spikeclient.tests;

import static net.fenvinex.spikeclient.tests.ChildDataSteps.*;
import static net.fenvinex.spikeclient.tests.UI.*;

import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;

import net.fenvinex.common.datepicker.widgets.DatePickerCombo;
import net.fenvinex.spike.spikeclient.jaxws.EmployeeAttendanceTO;
import net.fenvinex.spikeclient.CommonUtil;
import net.fenvinex.spikeclient.core.dialogs.CcmsEmployeeAttendanceEditDialog;
import net.fenvinex.spikeclient.core.dialogs.CcsEmployeeAttendanceEditDialog;
import net.fenvinex.spikeclient.core.dialogs.EmployeeAttendanceEditDialog;
import net.fenvinex.spikeclient.core.views.EmployeeAttendancesView;

import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.DateTime;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Table;

/**
 * J24: an employee's attendances in the adult editor: create, edit, copy, paste, delete; the CCS
 * dialog for a date since CCS started, the CCMS one before.
 */
public class J24EmployeeAttendancesTest {

	public void testCreateEditCopyPasteDelete() throws Exception {
		openAdult("Educator Emma");
		EmployeeAttendancesView view = showView(EmployeeAttendancesView.class);
		Table attendances = table(view);
		// Setting the effective date to today makes the create dialog the CCS one, and the new
		// attendance is dated today.
		run(() -> typeDate(field(view, "effectiveDateField"), day(0)));
		// Later counts are compared with this baseline, so attendances left by other tests don't
		// affect the checks.
		int before = attendances().size();

		// create, today, at Sunny Days North
		chooseMenuItem(attendances, "Create Attendance");
		EmployeeAttendanceEditDialog create = waitForWindow(EmployeeAttendanceEditDialog.class, 10000);
		assertTrue("the CCS dialog: " + create.getClass(), create instanceof CcsEmployeeAttendanceEditDialog);
		// The first combo in the dialog is the one that holds the centre names.
		run(() -> choose(combos(create).get(0), "Sunny Days North"));
		press(create, IDialogConstants.OK_LABEL);
		waitUntil("the attendance stored", 10000, () -> attendances().size() == before + 1);
		// The created attendance is taken to be the one with the highest id.
		Long createdId = newest().getId();
		waitUntil("the attendance shown", 10000, () -> sync(() -> java.util.Arrays.stream(attendances.getItems())
				.anyMatch(item -> createdId.equals(item.getData()))));

		// edit: an hour later out
		EmployeeAttendanceTO created = newest();
		// The row text is saved before the edit so that the view's refresh can be detected by a
		// change in that text.
		String shown = rows(attendances).get(rowOf(attendances, created));
		selectRow(attendances, rowOf(attendances, created));
		chooseMenuItem(attendances, "Edit Attendance");
		EmployeeAttendanceEditDialog edit = waitForWindow(EmployeeAttendanceEditDialog.class, 10000);
		run(() -> {
			// The second time-style DateTime is the end time. Setting it from code doesn't fire
			// SWT events, so a Selection event is sent by hand to let the dialog update its
			// values.
			DateTime endTime = findAll(edit.getShell(), DateTime.class, d -> (d.getStyle() & SWT.TIME) != 0).get(1);
			endTime.setHours(endTime.getHours() + 1);
			endTime.notifyListeners(SWT.Selection, new Event());
		});
		press(edit, IDialogConstants.OK_LABEL);
		long hour = 3600000L;
		// The created attendance spans one hour, and adding one hour to its end gives 2 × 3600000
		// = 7200000 ms.
		waitUntil("two hours long", 10000, () -> duration(newest()) == 2 * hour);
		// indexOf is used here instead of rowOf because the edit keeps the id, so the row already
		// exists and only its text changes.
		waitUntil("the new time shown", 10000, () -> !rows(attendances).get(indexOf(attendances, created)).equals(shown));

		// copy and paste: the same times again
		selectRow(attendances, rowOf(attendances, newest()));
		chooseMenuItem(attendances, "Copy");
		// Paste opens the edit dialog filled from the copied attendance, and pressing OK stores a
		// second attendance with the same times.
		chooseMenuItem(attendances, "Paste");
		EmployeeAttendanceEditDialog paste = waitForWindow(EmployeeAttendanceEditDialog.class, 10000);
		press(paste, IDialogConstants.OK_LABEL);
		waitUntil("the pasted attendance", 10000, () -> attendances().size() == before + 2);
		assertEquals("same length", 2 * hour, duration(newest()));

		// delete the pasted one
		selectRow(attendances, rowOf(attendances, newest()));
		chooseMenuItem(attendances, "Delete Attendance");
		// Deleting asks for confirmation in a MessageDialog, and nothing is deleted until OK is
		// pressed.
		press(waitForWindow(MessageDialog.class, 10000), IDialogConstants.OK_LABEL);
		waitUntil("deleted", 10000, () -> attendances().size() == before + 1);
		cleanUp();
	}

	public void testCcmsDialogBeforeCcsStartedAndTimesChecked() throws Exception {
		openAdult("Educator Emma");
		EmployeeAttendancesView view = showView(EmployeeAttendancesView.class);
		Table attendances = table(view);
		// a week before CCS started (CcsStartDate 2018-07-02)
		run(() -> typeDate(field(view, "effectiveDateField"), new GregorianCalendar(2018, Calendar.JUNE, 27)));
		chooseMenuItem(attendances, "Create Attendance");
		EmployeeAttendanceEditDialog dialog = waitForWindow(EmployeeAttendanceEditDialog.class, 10000);
		// An effective date before CCS started makes the view open the CCMS dialog instead.
		assertTrue("the CCMS dialog: " + dialog.getClass(), dialog instanceof CcmsEmployeeAttendanceEditDialog);
		run(() -> choose(combos(dialog).get(0), "Sunny Days North"));
		waitUntil("OK enabled", 10000, () -> okEnabled(dialog));
		// out the day before in
		run(() -> typeDate(findAll(dialog.getShell(), DatePickerCombo.class, d -> true).get(1),
				new GregorianCalendar(2018, Calendar.JUNE, 26)));
		assertEquals("end before start", "The end time must be after the start time.", errorMessage(dialog));
		assertTrue("OK disabled", !okEnabled(dialog));
		// out the same day again, and Cancel before the dialog's two-second server check runs
		run(() -> typeDate(findAll(dialog.getShell(), DatePickerCombo.class, d -> true).get(1),
				new GregorianCalendar(2018, Calendar.JUNE, 27)));
		waitUntil("OK enabled again", 10000, () -> okEnabled(dialog));
		// The dialog checks with the server two seconds after a change. Sleeping three seconds
		// after Cancel lets that check run after the dialog has closed, and errorsDuring collects
		// any error it raises.
		List<String> errors = errorsDuring(() -> {
			press(dialog, IDialogConstants.CANCEL_LABEL);
			Thread.sleep(3000);
		});
		assertTrue("no errors after Cancel: " + errors, errors.isEmpty());
		// The effective date goes back to today so that later tests see the view's default.
		run(() -> typeDate(field(view, "effectiveDateField"), day(0)));
		cleanUp();
	}

	static List<EmployeeAttendanceTO> attendances() throws Exception {
		Calendar from = day(-400), to = day(400);
		// The window runs from day(-400) to day(400). The casts give toXmlCalendar the
		// GregorianCalendar it takes.
		return Session.client().getEmployeeAttendances(4L, CommonUtil.toXmlCalendar((GregorianCalendar) from),
				CommonUtil.toXmlCalendar((GregorianCalendar) to), 0, null, false);
	}

	static EmployeeAttendanceTO newest() throws Exception {
		// get() throws if the employee has no attendances.
		return attendances().stream().max((a, b) -> Long.compare(a.getId(), b.getId())).get();
	}

	/**
	 * For example, 09:00 in and 11:00 out gives 7200000 ms.
	 */
	static long duration(EmployeeAttendanceTO attendance) {
		return attendance.getDateTimeOut().toGregorianCalendar().getTimeInMillis()
				- attendance.getDateTimeIn().toGregorianCalendar().getTimeInMillis();
	}

	/** The index of the attendance's row, once the view shows it: the view's elements are the attendance ids. */
	static int rowOf(Table table, EmployeeAttendanceTO attendance) {
		// The index is looked up again after the wait, because the table can be rebuilt while it
		// is being polled.
		waitUntil("a row for attendance " + attendance.getId(), 10000, () -> indexOf(table, attendance) >= 0);
		return indexOf(table, attendance);
	}

	static int indexOf(Table table, EmployeeAttendanceTO attendance) {
		// The table is read inside sync because SWT widgets may only be accessed on the UI thread.
		// The result is -1 when no row holds the attendance's id.
		return sync(() -> {
			for (int i = 0; i < table.getItemCount(); i++)
				if (attendance.getId().equals(table.getItem(i).getData()))
					return i;
			return -1;
		});
	}
}
