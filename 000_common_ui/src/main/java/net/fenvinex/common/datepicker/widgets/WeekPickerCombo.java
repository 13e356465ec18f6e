/*
 * Wraps a DatePickerCombo whose text is read-only and whose format is overridden to show a week
 * range, and converts between Date and Calendar at the boundary. The drop-down, the bold days and
 * the month listeners are all passed straight to the inner combo.
 */
package net.fenvinex.common.datepicker.widgets;

import java.util.Calendar;
import java.util.Date;

import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Listener;

/**
 * A {@link DatePickerCombo} for a week: its field shows, read-only, the Monday-to-Sunday week that
 * holds the date, and its drop-down picks a day. The date goes in and out as a java.util.Date.
 */
public class WeekPickerCombo extends Composite {

	private final DatePickerCombo combo;

	public WeekPickerCombo(Composite parent, int style) {
		// The outer composite takes no style; the given style goes to the inner combo.
		super(parent, SWT.NONE);
		setLayout(new FillLayout());
		combo = new DatePickerCombo(this, style) {
			{
				// Runs after DatePickerCombo's constructor, so text already exists. With the field
				// read-only, the date changes only through the drop-down or setDate.
				text.setEditable(false);
			}

			@Override
			protected String format(Calendar date) {
				Calendar monday = (Calendar) date.clone();
				while (monday.get(Calendar.DAY_OF_WEEK) != Calendar.MONDAY) {
					monday.add(Calendar.DATE, -1);
				}
				Calendar sunday = (Calendar) monday.clone();
				sunday.add(Calendar.DATE, 6);
				return super.format(monday) + " - " + super.format(sunday);
			}
		};
	}

	public void setDate(Date date) {
		Calendar calendar = null;
		if (date != null) {
			// Uses the default time zone and locale.
			calendar = Calendar.getInstance();
			calendar.setTime(date);
		}
		combo.setDate(calendar);
	}

	/**
	 * The picked or set day, or null when there is none.
	 */
	public Date getDate() {
		return combo.getDate() == null ? null : combo.getDate().getTime();
	}

	/**
	 * The one listener told when a day is picked in the drop-down.
	 */
	public void setSelectionListener(Listener listener) {
		combo.setSelectionListener(listener);
	}

	public void addDatePickerMonthHasChangedListener(DatePicker.DatePickerMonthHasChangedListener listener) {
		combo.addDatePickerMonthHasChangedListener(listener);
	}

	public void removeDatePickerMonthHasChangedListener(DatePicker.DatePickerMonthHasChangedListener listener) {
		combo.removeDatePickerMonthHasChangedListener(listener);
	}

	public void fireDatePickerMonthHasChanged() {
		combo.fireDatePickerMonthHasChanged();
	}

	/**
	 * The day is unboxed, so null is not accepted.
	 */
	public void setDayInBold(Integer day) {
		combo.setDayInBold(day);
	}

	public void clearDaysInBold() {
		combo.clearDaysInBold();
	}

	@Override
	public void setBackground(Color color) {
		super.setBackground(color);
		combo.setBackground(color);
	}
}
