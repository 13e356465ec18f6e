/*
 * Draws a one-month calendar on a canvas and turns clicks on it into a selected day. The
 * constructor measures the bold font once to fix a cell size. paint lays the month's days into a
 * 7-column grid whose row 0 holds weekday names, and click reverses the same column and row
 * arithmetic through firstColumn to find the day under the pointer. The shown month is held in
 * month, always the first of the month at midnight, and changes only through showMonth. showMonth
 * relabels and redraws, and tells month listeners only when the month really changed while the
 * picker is visible. Picking a day replaces date and sends SWT.Selection with no detail, so
 * listeners read getDate.
 */
package net.fenvinex.common.datepicker.widgets;

import java.text.DateFormatSymbols;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.eclipse.jface.resource.JFaceResources;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Canvas;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Label;

/**
 * Month calendar shown in the drop-down of {@link DatePickerCombo} and {@link WeekPickerCombo}: the
 * month and year between buttons to the previous and next month, over a grid of the month's days.
 * Days can be drawn in bold. A click on a day selects it and sends SWT.Selection. The
 * {@link DatePickerMonthHasChangedListener}s are told whenever the shown month changes while the
 * picker is visible.
 */
public class DatePicker extends Composite {

	/**
	 * Told the month the picker shows, as a calendar on the first day of that month.
	 */
	public interface DatePickerMonthHasChangedListener {
		public void hasChanged(Calendar newMonth);
	}

	private final Label monthLabel;
	private final Canvas grid;
	/**
	 * Shared from the JFace font registry, so it is not disposed with the picker; it serves the
	 * weekday headers, the cell measurement and the bold days.
	 */
	private final Font boldFont = JFaceResources.getFontRegistry().getBold(JFaceResources.DEFAULT_FONT);
	private final SimpleDateFormat monthFormat = new SimpleDateFormat("MMMM yyyy");
	/**
	 * Indexed by Calendar.SUNDAY (1) to Calendar.SATURDAY (7), with index 0 unused, which is why
	 * the measuring loop and paint's index formula stay in 1..7.
	 */
	private final String[] weekdays = new DateFormatSymbols().getShortWeekdays();
	/**
	 * First weekday of the default locale; it decides which weekday sits in grid column 0.
	 */
	private final int firstDayOfWeek = Calendar.getInstance().getFirstDayOfWeek();
	private final int cellWidth;
	private final int cellHeight;

	/** First day of the shown month, at midnight. */
	private Calendar month;
	/** The selected day, or null. */
	private Calendar date;
	/**
	 * Holds day-of-month numbers, not dates, so a day stays bold whatever month is shown until
	 * clearDaysInBold.
	 */
	private final Set<Integer> daysInBold = new HashSet<Integer>();
	private final List<DatePickerMonthHasChangedListener> monthListeners = new ArrayList<DatePickerMonthHasChangedListener>();

	public DatePicker(Composite parent, int style) {
		super(parent, style);
		GridLayout layout = new GridLayout(3, false);
		setLayout(layout);

		Button previous = new Button(this, SWT.ARROW | SWT.LEFT);
		previous.addListener(SWT.Selection, e -> moveMonth(-1));
		monthLabel = new Label(this, SWT.CENTER);
		monthLabel.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false));
		Button next = new Button(this, SWT.ARROW | SWT.RIGHT);
		next.addListener(SWT.Selection, e -> moveMonth(1));

		grid = new Canvas(this, SWT.DOUBLE_BUFFERED);
		// Cells are sized for the widest of a two-digit day and the short weekday names, measured
		// in the bold font because headers and bold days use it; the GC is only for measuring and
		// is disposed at once.
		GC gc = new GC(grid);
		gc.setFont(boldFont);
		Point extent = gc.textExtent("30");
		for (int day = Calendar.SUNDAY; day <= Calendar.SATURDAY; day++) {
			extent.x = Math.max(extent.x, gc.textExtent(weekdays[day]).x);
		}
		gc.dispose();
		cellWidth = extent.x + 8;
		cellHeight = extent.y + 6;
		GridData gridData = new GridData(SWT.CENTER, SWT.FILL, true, true, 3, 1);
		gridData.widthHint = cellWidth * 7;
		// Seven rows: one for weekday names and up to six weeks. A 31-day month whose first falls
		// in column 6 ends in row (6 + 30) / 7 + 1 = 6.
		gridData.heightHint = cellHeight * 7;
		grid.setLayoutData(gridData);
		grid.addListener(SWT.Paint, this::paint);
		grid.addListener(SWT.MouseUp, this::click);

		// month is still null here, so showMonth takes the current month and sends no
		// month-changed event.
		showMonth(null);
	}

	/**
	 * Selects the day of the given calendar (null selects none) and shows its month, or the
	 * current month for null.
	 */
	public void setDate(Calendar date) {
		this.date = date == null ? null : (Calendar) date.clone();
		// The caller's calendar is passed rather than the copy, and showMonth reads only its year
		// and month.
		showMonth(date);
	}

	/**
	 * The selected day at midnight, or null.
	 */
	public Calendar getDate() {
		return date == null ? null : (Calendar) date.clone();
	}

	public void setDayInBold(int day) {
		daysInBold.add(day);
		grid.redraw();
	}

	public void clearDaysInBold() {
		daysInBold.clear();
		grid.redraw();
	}

	public void addDatePickerMonthHasChangedListener(DatePickerMonthHasChangedListener listener) {
		monthListeners.add(listener);
	}

	public void removeDatePickerMonthHasChangedListener(DatePickerMonthHasChangedListener listener) {
		monthListeners.remove(listener);
	}

	/**
	 * Tells the listeners the shown month.
	 */
	public void fireDatePickerMonthHasChanged() {
		// Iterates over a copy so a listener may add or remove listeners while being told; each
		// listener gets its own clone, so it cannot move the shown month.
		for (DatePickerMonthHasChangedListener listener : new ArrayList<DatePickerMonthHasChangedListener>(monthListeners)) {
			listener.hasChanged((Calendar) month.clone());
		}
	}

	private void showMonth(Calendar day) {
		Calendar newMonth = new GregorianCalendar();
		if (day != null) {
			// clear zeroes the time fields, so this branch also yields the first of the month at
			// midnight, like the else branch.
			newMonth.clear();
			newMonth.set(day.get(Calendar.YEAR), day.get(Calendar.MONTH), 1);
		} else {
			newMonth.set(newMonth.get(Calendar.YEAR), newMonth.get(Calendar.MONTH), 1, 0, 0, 0);
			newMonth.set(Calendar.MILLISECOND, 0);
		}
		// Calendar.equals compares the instant and the calendar settings; the first call, with
		// month still null, never counts as a change.
		boolean changed = month != null && !month.equals(newMonth);
		month = newMonth;
		monthLabel.setText(monthFormat.format(month.getTime()));
		// Lays out again because a new month name can change the label's width.
		layout(true);
		grid.redraw();
		// A hidden picker stays silent; DatePickerCombo fires the event itself after opening its
		// drop-down.
		if (changed && isVisible()) {
			fireDatePickerMonthHasChanged();
		}
	}

	private void moveMonth(int amount) {
		Calendar day = (Calendar) month.clone();
		// Adding months to the first of a month rolls the year: January minus 1 gives December of
		// the year before.
		day.add(Calendar.MONTH, amount);
		showMonth(day);
	}

	/** Grid column of the first of the month. */
	private int firstColumn() {
		// Adding 7 before the modulo keeps the result in 0..6. With Monday first (2) and a month
		// starting on a Sunday (1): (1 - 2 + 7) % 7 = 6, the last column.
		return (month.get(Calendar.DAY_OF_WEEK) - firstDayOfWeek + 7) % 7;
	}

	private void paint(Event event) {
		GC gc = event.gc;
		gc.setBackground(getDisplay().getSystemColor(SWT.COLOR_LIST_BACKGROUND));
		gc.fillRectangle(grid.getClientArea());
		gc.setFont(boldFont);
		gc.setForeground(getDisplay().getSystemColor(SWT.COLOR_DARK_GRAY));
		for (int column = 0; column < 7; column++) {
			// Maps a column to a weekday in 1..7. With Monday first, column 0 gives (2 - 1 + 0) %
			// 7 + 1 = 2 (Monday) and column 6 gives (1 + 6) % 7 + 1 = 1 (Sunday).
			drawCentred(gc, weekdays[(firstDayOfWeek - 1 + column) % 7 + 1], column, 0);
		}
		Calendar today = Calendar.getInstance();
		int first = firstColumn();
		int days = month.getActualMaximum(Calendar.DAY_OF_MONTH);
		for (int day = 1; day <= days; day++) {
			// Day cells start at row 1, below the headers. With first = 6, day 1 lands at column 6
			// of row 1 and day 2 at column 0 of row 2.
			int column = (first + day - 1) % 7;
			int row = (first + day - 1) / 7 + 1;
			// The selected day is highlighted only while its own month is shown.
			boolean selected = date != null && isInShownMonth(date) && date.get(Calendar.DAY_OF_MONTH) == day;
			if (selected) {
				gc.setBackground(getDisplay().getSystemColor(SWT.COLOR_LIST_SELECTION));
				gc.fillRectangle(column * cellWidth, row * cellHeight, cellWidth, cellHeight);
				gc.setForeground(getDisplay().getSystemColor(SWT.COLOR_LIST_SELECTION_TEXT));
			} else {
				gc.setBackground(getDisplay().getSystemColor(SWT.COLOR_LIST_BACKGROUND));
				gc.setForeground(getDisplay().getSystemColor(SWT.COLOR_LIST_FOREGROUND));
			}
			if (isInShownMonth(today) && today.get(Calendar.DAY_OF_MONTH) == day) {
				// The outline uses the foreground just set, so when today is also selected it is
				// framed in the selection text colour.
				gc.drawRectangle(column * cellWidth, row * cellHeight, cellWidth - 1, cellHeight - 1);
			}
			gc.setFont(daysInBold.contains(day) ? boldFont : getFont());
			drawCentred(gc, String.valueOf(day), column, row);
		}
	}

	private boolean isInShownMonth(Calendar day) {
		return day.get(Calendar.YEAR) == month.get(Calendar.YEAR) && day.get(Calendar.MONTH) == month.get(Calendar.MONTH);
	}

	private void drawCentred(GC gc, String text, int column, int row) {
		Point extent = gc.textExtent(text);
		// Integer halving centres the text in its cell, and drawing it transparent keeps the
		// filled selection background visible.
		gc.drawText(text, column * cellWidth + (cellWidth - extent.x) / 2, row * cellHeight + (cellHeight - extent.y) / 2, true);
	}

	private void click(Event event) {
		int column = event.x / cellWidth;
		int row = event.y / cellHeight;
		// This is paint's placement run backwards. With first = 6, row 2 column 0 gives 7 + 0 - 6
		// + 1 = 2.
		int day = (row - 1) * 7 + column - firstColumn() + 1;
		// Rejects the header row, space to the right of column 6, and the blank cells before the
		// first or after the last day.
		if (row >= 1 && column < 7 && day >= 1 && day <= month.getActualMaximum(Calendar.DAY_OF_MONTH)) {
			// Starts from the first of the month at midnight and moves it to the clicked day.
			date = (Calendar) month.clone();
			date.set(Calendar.DAY_OF_MONTH, day);
			grid.redraw();
			// The event carries no date; listeners read it with getDate.
			notifyListeners(SWT.Selection, new Event());
		}
	}
}
