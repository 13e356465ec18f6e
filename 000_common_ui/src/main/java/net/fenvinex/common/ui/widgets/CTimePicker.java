/*
 * Provides a time-of-day field made from an editable SWT combo filled with 96 quarter-hour
 * entries. The text is only parsed by translateIntoTime when getCalendar is called. Modify events
 * of the combo are sent again from this composite.
 */
package net.fenvinex.common.ui.widgets;

import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Event;

/**
 * A time-of-day field: an editable combo whose list offers the quarter hours, shown like "07:00 AM".
 * A typed time such as "7:30 pm", "19:30" or "0730" is accepted too. The field may be empty. SWT.Modify
 * is sent whenever its text changes, typed, picked or set through {@link #setCalendar(Calendar)}.
 */
public class CTimePicker extends Composite {

	/**
	 * Twelve-hour hour and minute with an upper-case am/pm marker in the default locale, for
	 * example 19:30 shown as 07:30 PM.
	 */
	private static final String FORMAT = "%1$tI:%1$tM %1$Tp";
	/**
	 * Hours take one or two digits and minutes exactly two; through backtracking "730" splits into
	 * 7 and 30, and "0730" into 07 and 30.
	 */
	private static final Pattern TIME = Pattern
			.compile("\\s*(\\d{1,2})(?:\\s*[:.]?\\s*(\\d{2}))?\\s*(?:([aApP])\\.?\\s*(?:[mM]\\.?)?)?\\s*");

	private final Combo combo;

	/**
	 * The style takes SWT.BORDER; SWT.SHORT is the only format there is.
	 */
	public CTimePicker(Composite parent, int style) {
		super(parent, SWT.NONE);
		setLayout(new FillLayout());
		// Only the border bit of the caller's style is kept.
		combo = new Combo(this, SWT.DROP_DOWN | (style & SWT.BORDER));
		Calendar time = new GregorianCalendar();
		time.clear();
		// clear() leaves the calendar at midnight, so 96 steps of 15 minutes give 12:00 AM through
		// 11:45 PM.
		for (int i = 0; i < 24 * 4; i++) {
			combo.add(String.format(FORMAT, time));
			time.add(Calendar.MINUTE, 15);
		}
		combo.setVisibleItemCount(12);
		// A fresh Event is sent, so listeners see this composite rather than the inner combo as
		// its source.
		combo.addListener(SWT.Modify, e -> notifyListeners(SWT.Modify, new Event()));
	}

	/**
	 * Shows the time of day of the given calendar, or empties the field for null.
	 */
	public void setCalendar(Calendar calendar) {
		combo.setText(calendar == null ? "" : String.format(FORMAT, calendar));
	}

	/**
	 * The time in the field on today's date, or null when the field is empty or holds no time.
	 */
	public Calendar getCalendar() {
		return translateIntoTime(combo.getText());
	}

	/**
	 * Reads a time of day: hours and optional minutes, with an optional am/pm marker ("07:00 AM",
	 * "7pm", "19:30", "0730"). Returns it on today's date, seconds and milliseconds zero, or null when
	 * the text is not a time.
	 */
	public static Calendar translateIntoTime(String value) {
		Matcher matcher = TIME.matcher(value);
		if (!matcher.matches()) {
			return null;
		}
		int hour = Integer.parseInt(matcher.group(1));
		int minute = matcher.group(2) == null ? 0 : Integer.parseInt(matcher.group(2));
		// With a marker only 1 to 12 is allowed; 12 becomes 0 for am and stays 12 for pm, and
		// other hours add 12 for pm. Example: "12 am" gives 0 and "7:30 pm" gives 19:30.
		if (matcher.group(3) != null) {
			if (hour < 1 || hour > 12) {
				return null;
			}
			hour = hour % 12 + (Character.toLowerCase(matcher.group(3).charAt(0)) == 'p' ? 12 : 0);
		}
		// Rejects 24-hour input such as "25:00" or "7:75", which the pattern alone lets through.
		if (hour > 23 || minute > 59) {
			return null;
		}
		// A new calendar holds the current date and time, so only the time fields are overwritten
		// and the date stays today.
		Calendar calendar = new GregorianCalendar();
		calendar.set(Calendar.HOUR_OF_DAY, hour);
		calendar.set(Calendar.MINUTE, minute);
		calendar.set(Calendar.SECOND, 0);
		calendar.set(Calendar.MILLISECOND, 0);
		return calendar;
	}
}
