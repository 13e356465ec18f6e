/*
 * Drives the account bookings view through its context menu and checks each result against the
 * server's own list for the same week. bookings asks the server for one working week a given
 * number of weeks ahead. showWeek sets the view's date to a day in that week and polls until the
 * view's row count equals the server's. Every test first moves to its own far week (10, 20, 30 and
 * 31, or one 40 or more weeks ahead), so bookings made in one test do not change another's counts.
 * Every test except the CCMS one calls showWeek(view, 0) before cleanUp, so the view ends on the
 * current week.
 */
package net.fenvinex.spikeclient.tests;

import static net.fenvinex.spikeclient.tests.UI.*;
import static net.fenvinex.spikeclient.tests.AccountJobSteps.*;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import net.fenvinex.common.datepicker.widgets.DatePickerCombo;
import net.fenvinex.spike.spikeclient.jaxws.BookingPlusTO;
import net.fenvinex.spike.spikeclient.jaxws.BookingTO;
import net.fenvinex.spike.spikeclient.jaxws.GroupClosureRequestTO;
import net.fenvinex.spikeclient.CommonUtil;
import net.fenvinex.spikeclient.core.dialogs.BookingEditDialog;
import net.fenvinex.spikeclient.core.dialogs.CcmsBookingEditDialog;
import net.fenvinex.spikeclient.core.dialogs.CcsBookingEditDialog;
import net.fenvinex.spikeclient.core.dialogs.MassCreateBookingDialog;
import net.fenvinex.spikeclient.core.dialogs.MassUpdateBookingGroupDialog;
import net.fenvinex.spikeclient.core.views.AccountBookingsView;

import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.viewers.ComboViewer;
import org.eclipse.swt.widgets.Control;

/**
 * J26: the bookings of an account (Citizen family: Lily and Tom), from its view's context menu.
 * The tests work in weeks far ahead, so the seeded weeks stay as the calendar's tests expect.
 */
public class J26AccountBookingsTest {

	/** The account's bookings on the server in the working week, weeks ahead of this one. */
	static List<BookingPlusTO> bookings(int weeksAhead) {
		// The range runs from the start of the working week to exactly one week later; for
		// example, weeksAhead 20 covers the working week starting 20 weeks from now, up to the
		// start of week 21. Account 1 is the account every test here uses.
		Calendar from = CommonUtil.setToStartOfWorkingWeek(Calendar.getInstance());
		from.add(Calendar.WEEK_OF_YEAR, weeksAhead);
		Calendar to = (Calendar) from.clone();
		to.add(Calendar.WEEK_OF_YEAR, 1);
		try {
			return Session.client().getAccountBookings(1L, CommonUtil.toXmlCalendar(from), CommonUtil.toXmlCalendar(to));
		} catch (Exception e) {
			// Rethrown unchecked so the helper can be called inside waitUntil's lambdas.
			throw new RuntimeException(e);
		}
	}

	/** Picks the day weeks ahead of today in the view's date field, and waits for that week. */
	static void showWeek(AccountBookingsView view, int weeksAhead) {
		DatePickerCombo date = field(view, "effectiveDateField");
		Calendar day = Calendar.getInstance();
		// The day only has to fall in the target week, the same week that bookings(weeksAhead)
		// reads from the server.
		day.add(Calendar.WEEK_OF_YEAR, weeksAhead);
		run(() -> date.setDate(day));
		// The server is queried again on every try, and the wait ends only when the view and the
		// server agree; this also holds for a week that is empty on both sides.
		waitUntil("the week's bookings", 30000, () -> rows(view) == bookings(weeksAhead).size());
	}

	static Long selectedBooking(AccountBookingsView view) {
		// The viewer's elements are booking ids, so the first selected element is cast to Long.
		return sync(() -> (Long) viewer(view).getStructuredSelection().getFirstElement());
	}

	public void testCreateEditCopyPasteDelete() {
		AccountBookingsView view = openAccountView(AccountBookingsView.class);
		showWeek(view, 20);
		Control table = table(view);

		// Lily's booking, like her last one
		chooseMenuItem(table, "Lily Citizen");
		BookingEditDialog create = waitForWindow(BookingEditDialog.class, 30000);
		pressWhenEnabled(create, "OK");
		waitUntil("the new booking in the view", 30000, () -> rows(view) == 1);
		// Cross-checks the view's single row against the server's week.
		assertEquals("bookings on the server", 1, bookings(20).size());

		// edit it: another charge
		selectRow(view, 0);
		// The id is captured before editing, so the server check below can find this booking by id
		// rather than by row.
		Long booking = selectedBooking(view);
		chooseMenuItem(table, "Edit Booking");
		BookingEditDialog edit = waitForWindow(BookingEditDialog.class, 30000);
		ComboViewer charge = field(edit, "chargeViewer");
		choose(sync(() -> charge.getCombo()), "Half day");
		pressWhenEnabled(edit, "OK");
		// The test expects the charge chosen in the dialog to be stored with id 2.
		waitUntil("the charge changed on the server", 30000, () -> bookings(20).stream()
				.anyMatch(b -> b.getBooking().getId().equals(booking) && b.getBooking().getChargeId() == 2L));

		// copy it and paste it into the same week
		selectRow(view, 0);
		chooseMenuItem(table, "Copy");
		// Paste opens the edit dialog for the copy, so the second booking exists only after OK is
		// pressed.
		chooseMenuItem(table, "Paste");
		BookingEditDialog paste = waitForWindow(BookingEditDialog.class, 30000);
		pressWhenEnabled(paste, "OK");
		waitUntil("the pasted booking", 30000, () -> rows(view) == 2);

		// delete them, after confirming
		for (int left = 1; left >= 0; left--) {
			int expected = left;
			selectRow(view, 0);
			chooseMenuItem(table, "Delete Booking");
			press(waitForWindow(MessageDialog.class, 30000), "OK");
			waitUntil("a booking gone", 30000, () -> rows(view) == expected);
		}
		// After both deletions the server week must be empty, not just the view.
		assertEquals("bookings on the server", 0, bookings(20).size());
		showWeek(view, 0);
		cleanUp();
	}

	public void testPasteOvernightBookingAtMonthEnd() throws Exception {
		AccountBookingsView view = openAccountView(AccountBookingsView.class);
		// Lily overnight from the last day of a month far ahead, a Tuesday to Thursday, at 18:00
		// to the next day at 08:00
		Calendar in = Calendar.getInstance();
		// Starting 40 weeks ahead, each pass moves to the last day of the following month. The
		// loop repeats until that day is a Tuesday, Wednesday or Thursday, which are DAY_OF_WEEK
		// values 3 to 5, so the overnight stay ends inside the same working week.
		in.add(Calendar.WEEK_OF_YEAR, 40);
		do {
			in.set(Calendar.DAY_OF_MONTH, 1);
			in.add(Calendar.MONTH, 1);
			in.set(Calendar.DAY_OF_MONTH, in.getActualMaximum(Calendar.DAY_OF_MONTH));
		} while (in.get(Calendar.DAY_OF_WEEK) < Calendar.TUESDAY || in.get(Calendar.DAY_OF_WEEK) > Calendar.THURSDAY);
		CommonUtil.setToStartOfDay(in);
		// Check-in at 18:00 on the month's last day and check-out at 08:00 the next day, so the
		// booking crosses both midnight and the month boundary.
		in.set(Calendar.HOUR_OF_DAY, 18);
		Calendar out = (Calendar) in.clone();
		out.add(Calendar.DAY_OF_MONTH, 1);
		out.set(Calendar.HOUR_OF_DAY, 8);
		// Gives the whole weeks between today's working-week start and check-in's working-week
		// start. Dividing by a week in milliseconds and rounding absorbs a daylight-saving hour;
		// for example, 40.994 rounds to 41.
		int weeksAhead = (int) Math.round((CommonUtil.setToStartOfWorkingWeek((Calendar) in.clone()).getTimeInMillis()
				- CommonUtil.setToStartOfWorkingWeek(Calendar.getInstance()).getTimeInMillis()) / (7 * 24 * 3600 * 1000.0));
		BookingTO booking = new BookingTO();
		booking.setChildId(1L);
		booking.setAccountId(1L);
		booking.setGroupId(1L);
		booking.setChargeId(1L);
		booking.setDateTimeIn(CommonUtil.toXmlCalendar(in));
		booking.setDateTimeOut(CommonUtil.toXmlCalendar(out));
		booking.setAccepted(true);
		booking.setCcsServiceId("SVC-0001");
		booking.setCcsSessionTypeId("standard");
		booking.setCcsEnrolmentArrangementTypeId("CWA");
		// The booking is created directly through the client, and showWeek then waits until the
		// view lists it.
		Session.client().createBooking(booking, false, false);
		showWeek(view, weeksAhead);

		// copy it and paste it into the same week: the copy also ends the next day at 08:00
		selectRow(view, 0);
		chooseMenuItem(table(view), "Copy");
		chooseMenuItem(table(view), "Paste");
		BookingEditDialog paste = waitForWindow(BookingEditDialog.class, 30000);
		pressWhenEnabled(paste, "OK");
		waitUntil("the pasted booking", 30000, () -> rows(view) == 2);
		List<Long> ids = new ArrayList<Long>();
		// Every booking of that week is both checked and collected, so the original and the copy
		// are deleted through the client afterwards.
		for (BookingPlusTO each : bookings(weeksAhead)) {
			ids.add(each.getBooking().getId());
			assertEquals("check-out of the booking in at " + each.getBooking().getDateTimeIn(), out.getTime(),
					each.getBooking().getDateTimeOut().toGregorianCalendar().getTime());
		}
		Session.client().deleteBookings(ids);
		// Returns the view to the current week.
		showWeek(view, 0);
		cleanUp();
	}

	public void testCcmsDialogBeforeCcsStart() {
		AccountBookingsView view = openAccountView(AccountBookingsView.class);
		DatePickerCombo date = field(view, "effectiveDateField");
		// a week before the server's CcsStartDate (2018-07-02): the CCMS booking dialog
		Calendar before = Calendar.getInstance();
		// Only the year, month and day are set, and the time of day stays as now; the test expects
		// the dialog class chosen for this date to differ from the one chosen for today.
		before.set(2018, Calendar.JANUARY, 15);
		run(() -> date.setDate(before));
		chooseMenuItem(table(view), "Lily Citizen");
		BookingEditDialog ccms = waitForWindow(BookingEditDialog.class, 30000);
		assertTrue("CCMS dialog: " + ccms.getClass().getSimpleName(), ccms instanceof CcmsBookingEditDialog);
		press(ccms, "Cancel");
		// The same menu item, chosen again for today, must open the other dialog class.
		run(() -> date.setDate(Calendar.getInstance()));
		chooseMenuItem(table(view), "Lily Citizen");
		BookingEditDialog ccs = waitForWindow(BookingEditDialog.class, 30000);
		assertTrue("CCS dialog: " + ccs.getClass().getSimpleName(), ccs instanceof CcsBookingEditDialog);
		press(ccs, "Cancel");
		cleanUp();
	}

	public void testGroupCheckAndClosedGroupOverride() throws Exception {
		AccountBookingsView view = openAccountView(AccountBookingsView.class);
		// a week far ahead, where Possums is closed
		GroupClosureRequestTO closure = new GroupClosureRequestTO();
		closure.setGroupId(1L);
		// The closure spans exactly one working week, 10 weeks ahead, which is the same week that
		// showWeek(view, 10) and bookings(10) use.
		Calendar from = CommonUtil.setToStartOfWorkingWeek(Calendar.getInstance());
		from.add(Calendar.WEEK_OF_YEAR, 10);
		closure.setFrom(CommonUtil.toXmlCalendar(from));
		from.add(Calendar.WEEK_OF_YEAR, 1);
		closure.setTo(CommonUtil.toXmlCalendar(from));
		Session.client().groupClosure(closure);
		showWeek(view, 10);

		chooseMenuItem(table(view), "Lily Citizen");
		BookingEditDialog dialog = waitForWindow(BookingEditDialog.class, 30000);
		ComboViewer group = field(dialog, "groupViewer");
		// no group: the dialog's own check shows and OK stays disabled
		run(() -> {
			group.getCombo().deselectAll();
			group.getCombo().notifyListeners(org.eclipse.swt.SWT.Selection, new org.eclipse.swt.widgets.Event());
		});
		String error = sync(() -> dialog.getErrorMessage());
		// Matched case-insensitively on the word "group", so the test does not depend on the
		// message's exact text.
		assertTrue("group check shown: " + error, error != null && error.toLowerCase().contains("group"));
		assertTrue("OK disabled", !sync(() -> button(dialog.getShell(), "OK").isEnabled()));
		choose(sync(() -> group.getCombo()), "Possums");
		pressWhenEnabled(dialog, "OK");

		// the server refuses: the group is closed; the user overrides
		MessageDialog question = waitForWindow(MessageDialog.class, 30000);
		assertEquals("question", "Group Closed", sync(() -> question.getShell().getText()));
		press(question, "Yes");
		// A count of one in the closed week shows the booking was saved after the user answered
		// Yes.
		waitUntil("the booking in the closed week", 30000, () -> bookings(10).size() == 1);
		showWeek(view, 0);
		cleanUp();
	}

	public void testMassCreateAndUpdateGroup() {
		AccountBookingsView view = openAccountView(AccountBookingsView.class);
		showWeek(view, 30);
		Control table = table(view);

		// a booking of Tom's in Wombats
		chooseMenuItem(table, "Tom Citizen");
		BookingEditDialog toms = waitForWindow(BookingEditDialog.class, 30000);
		ComboViewer group = field(toms, "groupViewer");
		// The group is chosen explicitly, so the later update to the other group is an actual
		// change.
		choose(sync(() -> group.getCombo()), "Wombats");
		pressWhenEnabled(toms, "OK");
		waitUntil("Tom's booking", 30000, () -> rows(view) == 1);

		// the next week gets this week's bookings
		chooseMenuItem(table, "Create Bookings");
		MassCreateBookingDialog create = waitForWindow(MassCreateBookingDialog.class, 30000);
		pressWhenEnabled(create, "OK");
		// The mass create copies this week's single booking into the following week, which is
		// checked on the server.
		waitUntil("next week's bookings", 30000, () -> bookings(31).size() == 1);

		// Tom moves to Possums from this week on
		selectRow(view, rowOf(view, "Citizen, Tom"));
		chooseMenuItem(table, "Update Bookings Group");
		MassUpdateBookingGroupDialog update = waitForWindow(MassUpdateBookingGroupDialog.class, 30000);
		ComboViewer updatedGroup = field(update, "updatedGroupViewer");
		choose(sync(() -> updatedGroup.getCombo()), "Possums");
		pressWhenEnabled(update, "OK");
		// Both weeks must end up with group id 1, the id the test expects for the group it chose;
		// get(0) relies on each week holding only that one booking.
		waitUntil("Tom's bookings in Possums", 30000, () -> bookings(30).get(0).getBooking().getGroupId() == 1L
				&& bookings(31).get(0).getBooking().getGroupId() == 1L);
		showWeek(view, 0);
		cleanUp();
	}
}
