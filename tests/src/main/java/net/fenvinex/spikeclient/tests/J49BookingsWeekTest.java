/*
 * Checks the Bookings tab's week calendar for a child: the week's bookings drawn in the right
 * place, paging to the next and previous weeks, and the week picker drop-down with its bold days
 * and a picked day. BookingsSteps helpers give the week shown (at), the editor input, the drawn
 * booking parts and the pixel point of a time; the test compares these within two pixels using
 * near. The picker's private month and daysInBold fields are read by reflection.
 */
package net.fenvinex.spikeclient.tests;

import static net.fenvinex.spikeclient.tests.BookingsSteps.*;
import static net.fenvinex.spikeclient.tests.UI.*;

import java.lang.reflect.Field;
import java.util.Calendar;
import java.util.List;
import java.util.Set;

import net.fenvinex.common.datepicker.widgets.DatePicker;
import net.fenvinex.common.datepicker.widgets.WeekPickerCombo;

import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.widgets.Canvas;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Shell;

/**
 * J49: a child's week in the Bookings tab: its bookings drawn in their days and hours; the
 * previous and next weeks; a week picked in the drop-down, whose days with bookings are bold.
 */
public class J49BookingsWeekTest {

	public void testWeekPreviousNextAndPickedWeek() throws Exception {
		openChildBookings("Lily");
		try {
			// the stand-in data books Lily Monday and Wednesday 8 am to 5 pm this week
			Calendar monday = at(0, 0, 0);
			// Calendar.DAY_OF_WEEK 2 is Monday, so the week shown starts on a Monday.
			assertEquals("the week shown starts", 2, monday.get(Calendar.DAY_OF_WEEK));
			assertEquals("bookings this week", 2, input().size());
			screenshot("j49-week");
			Rectangle mon = bounds(part(1)), wed = bounds(part(2));
			// Compares the Monday figure's left edge and top with the point for 8:00 on day 0, and
			// its bottom with 17:00, each within two pixels.
			assertTrue("Monday's booking in Monday's column from 8 to 5: " + mon,
					near(mon.x, point(at(0, 8, 0), 0).x) && near(mon.y, point(at(0, 8, 0), 0).y)
							&& near(mon.y + mon.height, point(at(0, 17, 0), 0).y));
			assertTrue("Wednesday's booking in Wednesday's column: " + wed,
					near(wed.x, point(at(2, 8, 0), 0).x) && near(wed.y, mon.y) && wed.height == mon.height);

			week(SWT.RIGHT);
			// input() may be null while the view reloads, so it is tested before the week start is
			// compared with Monday plus seven days.
			waitUntil("the next week", 20000, () -> input() != null && at(0, 0, 0).getTimeInMillis() == shifted(monday, 7));
			assertEquals("bookings next week", 0, input().size());
			assertEquals("booking figures next week", 0, bookingParts().size());
			// Two steps back from the next week land on the week before the first one, seven days
			// before Monday.
			week(SWT.LEFT);
			week(SWT.LEFT);
			waitUntil("the previous week", 20000, () -> at(0, 0, 0).getTimeInMillis() == shifted(monday, -7));
			assertEquals("bookings last week", 0, input().size());

			// the drop-down shows the month with the days that have bookings in bold
			WeekPickerCombo combo = sync(() -> findAll(calendar(), WeekPickerCombo.class, c -> true).get(0));
			// Opening the drop-down creates a separate shell, so the picker is found by scanning
			// the visible shells for a DatePicker.
			run(() -> UI.click(arrow(combo, SWT.DOWN)));
			DatePicker picker = sync(() -> {
				for (Shell shell : display().getShells())
					if (shell.isVisible() && !findAll(shell, DatePicker.class, p -> true).isEmpty())
						return findAll(shell, DatePicker.class, p -> true).get(0);
				throw new AssertionError("no week drop-down");
			});
			Field monthField = DatePicker.class.getDeclaredField("month");
			monthField.setAccessible(true);
			// Clicks forward until the picker's month equals Monday's, since the drop-down may
			// open on another month.
			while (sync(() -> ((Calendar) monthField.get(picker)).get(Calendar.MONTH)) != monday.get(Calendar.MONTH))
				run(() -> UI.click(arrow(picker, SWT.RIGHT)));
			Field boldField = DatePicker.class.getDeclaredField("daysInBold");
			boldField.setAccessible(true);
			waitUntil("Monday's day bold", 20000, () -> ((Set<?>) boldField.get(picker)).contains(monday.get(Calendar.DAY_OF_MONTH)));
			Calendar tuesday = at(1, 0, 0);
			// Tuesday is only checked when it is in the same month, since the bold set holds days
			// of the month shown; for example, Monday the 31st has Tuesday the 1st in the next
			// month.
			if (tuesday.get(Calendar.MONTH) == monday.get(Calendar.MONTH))
				assertTrue("Tuesday, without bookings, not bold", !sync(() -> ((Set<?>) boldField.get(picker)).contains(tuesday.get(Calendar.DAY_OF_MONTH))));
			screenshot("j49-picker");

			// picking this week's Thursday shows this week again
			Calendar thursday = (Calendar) monday.clone();
			thursday.add(Calendar.DATE, 3);
			run(() -> {
				Canvas grid = findAll(picker, Canvas.class, c -> true).get(0);
				// Treats the grid as 7 by 7 cells, with the first row for the weekday names, so
				// each cell is a seventh of the width and of the height.
				int width = grid.getSize().x / 7, height = grid.getSize().y / 7;
				Calendar first = (Calendar) thursday.clone();
				first.set(Calendar.DAY_OF_MONTH, 1);
				// The cell index is the month's first-weekday offset plus the day minus one. For
				// example, with weeks starting Sunday and the 1st on a Wednesday (DAY_OF_WEEK 4),
				// the offset is (4-1+7)%7 = 3, so the 10th is cell 3+9 = 12: column 5 of row 1,
				// which is drawn in grid row 2.
				int cell = (first.get(Calendar.DAY_OF_WEEK) - first.getFirstDayOfWeek() + 7) % 7 + thursday.get(Calendar.DAY_OF_MONTH) - 1;
				// If Thursday is in the next month, the picker moves one month forward before the
				// click.
				if (thursday.get(Calendar.MONTH) != monday.get(Calendar.MONTH))
					UI.click(arrow(picker, SWT.RIGHT));
				Event up = new Event();
				up.x = cell % 7 * width + width / 2;
				up.y = (cell / 7 + 1) * height + height / 2;
				up.button = 1;
				// A MouseUp with button 1 at the cell's centre is what picks the day.
				grid.notifyListeners(SWT.MouseUp, up);
			});
			waitUntil("this week again", 20000, () -> at(0, 0, 0).getTimeInMillis() == monday.getTimeInMillis() && input().size() == 2);
			assertTrue("the drop-down closed", !sync(() -> picker.isVisible()));
			assertEquals("booking figures", 2, bookingParts().size());
			String weekText = sync(() -> findAll(combo, org.eclipse.swt.widgets.Text.class, t -> true).get(0).getText());
			// The field's text holds a range with a dash, not a single date.
			assertTrue("the field shows the week: " + weekText, weekText.contains(" - "));
		} finally {
			closeEditors();
		}
	}

	/** With the child's editor closed, the Bookings tab still pages through the weeks. */
	public void testWeekWithoutChild() throws Exception {
		openChildBookings("Lily");
		closeEditors();
		// Shows the Bookings view again after the child's editor has been closed.
		sync(() -> window().getActivePage().showView(VIEW_ID));
		Calendar monday = at(0, 0, 0);
		// errorsDuring collects the errors raised while paging; the list must be empty, and the
		// week must still move forward by seven days.
		List<String> errors = errorsDuring(() -> week(SWT.RIGHT));
		assertEquals("the week shown starts", shifted(monday, 7), at(0, 0, 0).getTimeInMillis());
		assertTrue("no errors: " + errors, errors.isEmpty());
	}

	private static boolean near(int a, int b) {
		// Two pixels of slack absorb rounding in the drawing.
		return Math.abs(a - b) <= 2;
	}

	private static long shifted(Calendar day, int days) {
		Calendar shifted = (Calendar) day.clone();
		shifted.add(Calendar.DATE, days);
		return shifted.getTimeInMillis();
	}
}
