/*
 * Keeps a Calendar in step with a text field and a drop-down DatePicker. Dates written by setDate
 * reach the text through format and the guarded setText. Typed text is held back, marked by
 * typing, until focus leaves or a traversal key arrives, and is then parsed by parse and withDay.
 * The drop-down is one Shell made once and reused: showPopup loads the current date into the
 * picker, places the shell and installs display filters, and hidePopup removes them. A pick comes
 * back through pick and setDate, and withDay keeps the time of day of the current date whenever
 * the day changes.
 */
package net.fenvinex.common.datepicker.widgets;

import java.text.DateFormat;
import java.text.ParsePosition;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;

/**
 * A date field: a text holding the date in the default locale's medium format (a short-format date
 * is accepted too) and a button that drops down a {@link DatePicker} month calendar. The date is a
 * Calendar, or null while the text is empty or not a date.
 * <p>
 * SWT.Modify is sent whenever the text changes through {@link #setDate(Calendar)}, and when typed
 * text is taken as the date: once the field is left or Enter or Tab is pressed in it. Picking a
 * day in the drop-down sets the date, closes the drop-down and sends SWT.Selection. The
 * month-change listeners are told the shown month when the drop-down opens and whenever its month
 * changes while it is open; days set with {@link #setDayInBold(int)} are bold in it.
 */
public class DatePickerCombo extends Composite {

	protected final Text text;
	private final Button arrow;
	private final Shell popup;
	private final DatePicker picker;
	/**
	 * Both formats are made strict in the constructor, so out-of-range text such as a thirteenth
	 * month is rejected instead of rolled into a later date.
	 */
	private final DateFormat format = DateFormat.getDateInstance(DateFormat.MEDIUM);
	private final DateFormat shortFormat = DateFormat.getDateInstance(DateFormat.SHORT);
	private Calendar date;
	/** Set while the text is written from the date, so the text is not parsed back. */
	private boolean settingText;
	/** Set while typed text has not yet been taken as the date. */
	private boolean typing;
	private Listener selectionListener;
	/** Closes the drop-down on a click outside it or on Escape. */
	private final Listener closeFilter = new Listener() {
		public void handleEvent(Event event) {
			if (event.type == SWT.KeyDown ? event.keyCode == SWT.ESC
					: event.widget != arrow && !(event.widget instanceof Control && ((Control) event.widget).getShell() == popup)) {
				hidePopup();
			}
		}
	};

	public DatePickerCombo(Composite parent, int style) {
		super(parent, style);
		GridLayout layout = new GridLayout(2, false);
		layout.marginWidth = 0;
		layout.marginHeight = 0;
		layout.horizontalSpacing = 0;
		setLayout(layout);
		format.setLenient(false);
		shortFormat.setLenient(false);

		text = new Text(this, SWT.SINGLE);
		GridData gridData = new GridData(SWT.FILL, SWT.CENTER, true, false);
		GC gc = new GC(text);
		// The width fits a formatted sample date plus two wide characters. Because format can be
		// overridden, a subclass's text decides this width.
		gridData.widthHint = gc.textExtent(format(new GregorianCalendar(2000, Calendar.SEPTEMBER, 28)) + "MM").x;
		gc.dispose();
		text.setLayoutData(gridData);
		// A Modify caused by setText is passed on at once; any other change counts as typing and
		// waits for takeTyped.
		text.addListener(SWT.Modify, e -> {
			if (settingText) {
				notifyListeners(SWT.Modify, new Event());
			} else {
				typing = true;
			}
		});
		// Typed text becomes the date once the field is left or a traversal key (Enter, Tab) is
		// pressed, not at each key, and a typed date is then shown in the field's own format.
		Listener takeTyped = e -> {
			if (typing) {
				Calendar typed = parse(text.getText());
				if (typed != null) {
					// This setText bypasses the guard, so the Modify handler sets typing again;
					// resetting typing after it keeps the next traversal from parsing a second
					// time.
					text.setText(format(typed));
				}
				typing = false;
				// Text that cannot be parsed gives a null date and stays in the field as typed.
				date = typed;
				// Sent even when neither the text nor the date changed.
				notifyListeners(SWT.Modify, new Event());
			}
		};
		text.addListener(SWT.FocusOut, takeTyped);
		text.addListener(SWT.Traverse, takeTyped);

		arrow = new Button(this, SWT.ARROW | SWT.DOWN);
		arrow.setLayoutData(new GridData(SWT.CENTER, SWT.FILL, false, true));
		arrow.addListener(SWT.Selection, e -> {
			if (isPopupVisible()) {
				hidePopup();
			} else {
				showPopup();
			}
		});

		// A child of the combo's shell, created once. The picker inside is built now, so month
		// listeners can be added before the first opening.
		popup = new Shell(getShell(), SWT.NO_TRIM | SWT.ON_TOP | SWT.BORDER);
		popup.setLayout(new FillLayout());
		picker = new DatePicker(popup, SWT.NONE);
		picker.addListener(SWT.Selection, e -> pick());
		// The filters are removed before the shell goes, so no display filter outlives the combo.
		addListener(SWT.Dispose, e -> {
			hidePopup();
			popup.dispose();
		});
	}

	/**
	 * Shows the given date (null empties the field). The calendar is copied, time of day included.
	 */
	public void setDate(Calendar date) {
		this.date = date == null ? null : (Calendar) date.clone();
		// Goes through format, so a subclass chooses the text; no Modify is sent when that text
		// equals the current one.
		setText(date == null ? "" : format(date));
		if (isPopupVisible()) {
			// A closed drop-down is brought up to date by showPopup when it next opens.
			picker.setDate(this.date);
		}
	}

	/**
	 * A copy of the date, or null when the field is empty or holds no valid date.
	 */
	public Calendar getDate() {
		return date == null ? null : (Calendar) date.clone();
	}

	/**
	 * The one listener told, as SWT.Selection, when a day is picked in the drop-down. It replaces
	 * the previous one.
	 */
	public void setSelectionListener(Listener listener) {
		if (selectionListener != null) {
			// Only the listener set here is replaced; listeners added with addSelectionListener
			// stay.
			removeListener(SWT.Selection, selectionListener);
		}
		selectionListener = listener;
		if (listener != null) {
			addListener(SWT.Selection, listener);
		}
	}

	/**
	 * Told when a day is picked in the drop-down.
	 */
	public void addSelectionListener(final SelectionListener listener) {
		// Each call adds a wrapping listener that turns the untyped event into a SelectionEvent.
		addListener(SWT.Selection, e -> listener.widgetSelected(new SelectionEvent(e)));
	}

	public boolean isPopupVisible() {
		return !popup.isDisposed() && popup.isVisible();
	}

	public void addDatePickerMonthHasChangedListener(DatePicker.DatePickerMonthHasChangedListener listener) {
		picker.addDatePickerMonthHasChangedListener(listener);
	}

	public void removeDatePickerMonthHasChangedListener(DatePicker.DatePickerMonthHasChangedListener listener) {
		picker.removeDatePickerMonthHasChangedListener(listener);
	}

	public void fireDatePickerMonthHasChanged() {
		picker.fireDatePickerMonthHasChanged();
	}

	/**
	 * Makes the given day of the month shown in the drop-down bold.
	 */
	public void setDayInBold(int day) {
		picker.setDayInBold(day);
	}

	public void clearDaysInBold() {
		picker.clearDaysInBold();
	}

	@Override
	public void setEnabled(boolean enabled) {
		super.setEnabled(enabled);
		text.setEnabled(enabled);
		arrow.setEnabled(enabled);
	}

	@Override
	public void setBackground(org.eclipse.swt.graphics.Color color) {
		super.setBackground(color);
		arrow.setBackground(color);
	}

	/**
	 * The text shown for a date that is not null.
	 */
	protected String format(Calendar date) {
		// Works on a clone, so setting the time zone leaves the shared format unchanged; the date
		// is shown as its day in its own zone, not the default zone.
		DateFormat dateFormat = (DateFormat) format.clone();
		dateFormat.setTimeZone(date.getTimeZone());
		return dateFormat.format(date.getTime());
	}

	private Calendar parse(String string) {
		// Tries the medium format first, then the short one; the first that parses the whole
		// trimmed text wins.
		for (DateFormat dateFormat : new DateFormat[] { format, shortFormat }) {
			ParsePosition position = new ParsePosition(0);
			Date parsed = dateFormat.parse(string.trim(), position);
			// The parse must consume all the text, so a date followed by extra characters is not a
			// date.
			if (parsed != null && position.getIndex() == string.trim().length()) {
				Calendar calendar = new GregorianCalendar();
				calendar.setTime(parsed);
				// Only the parsed day is kept; the time of day comes from the current date.
				return withDay(calendar);
			}
		}
		return null;
	}

	/**
	 * The given day, at the time of day of the current date, or at midnight when there is none.
	 */
	private Calendar withDay(Calendar day) {
		// Starts from the current date, or from a cleared calendar at midnight when there is none,
		// then overwrites year, month and day. A date of 10:30 on the 5th and a picked 12th give
		// 10:30 on the 12th.
		Calendar calendar = date == null ? new GregorianCalendar() : (Calendar) date.clone();
		if (date == null) {
			calendar.clear();
		}
		calendar.set(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
		return calendar;
	}

	/** Writes the given text without parsing it back into the date. */
	private void setText(String string) {
		// Skipping equal text avoids a Modify event when nothing changed.
		if (!string.equals(text.getText())) {
			settingText = true;
			// finally resets the flag even if a Modify listener throws, so later typing is still
			// recognised.
			try {
				text.setText(string);
			} finally {
				settingText = false;
			}
		}
	}

	private void showPopup() {
		// Loaded before pack so the month label and grid hold their text when the shell is sized.
		// The picker is still hidden here, so this sends no month event.
		picker.setDate(date);
		popup.pack();
		Point location = toDisplay(0, getSize().y);
		Point size = popup.getSize();
		Rectangle area = getMonitor().getClientArea();
		// Clamped so the shell stays inside the monitor's client area horizontally.
		location.x = Math.max(area.x, Math.min(location.x, area.x + area.width - size.x));
		// Opens above the combo when there is no room below. With an area 1080 high, a combo
		// bottom at 1000 and a shell 200 high, 1200 passes the edge.
		if (location.y + size.y > area.y + area.height) {
			location.y = toDisplay(0, 0).y - size.y;
		}
		popup.setLocation(location);
		popup.setVisible(true);
		picker.setFocus();
		getDisplay().addFilter(SWT.MouseDown, closeFilter);
		getDisplay().addFilter(SWT.KeyDown, closeFilter);
		// Tells the listeners the shown month on every opening, which showMonth alone would not
		// do.
		picker.fireDatePickerMonthHasChanged();
	}

	private void hidePopup() {
		getDisplay().removeFilter(SWT.MouseDown, closeFilter);
		getDisplay().removeFilter(SWT.KeyDown, closeFilter);
		// Also called from the dispose listener, where the shell may already be gone.
		if (!popup.isDisposed()) {
			popup.setVisible(false);
		}
	}

	private void pick() {
		// withDay keeps the time of day of the current date. setDate sends Modify when the text
		// changes, before the Selection sent below.
		setDate(withDay(picker.getDate()));
		hidePopup();
		text.setFocus();
		notifyListeners(SWT.Selection, new Event());
	}
}
