/*
 * Combines a date combo and a time picker in a two-column, margin-free composite that fills the
 * field's span, and merges the two into one Calendar. The date combo is the base class's edit
 * control, so base listeners attach to it for SWT.Modify. The overrides also attach the same
 * listener to the time picker, so a change in either part reaches it. setData hands the same
 * Calendar to both widgets.
 */
package net.fenvinex.common.ui.editinternalfield;

import java.util.Calendar;

import net.fenvinex.common.datepicker.widgets.DatePickerCombo;
import net.fenvinex.common.ui.widgets.CTimePicker;

import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Listener;

/**
 * A date ({@link DatePickerCombo}) and a time of day ({@link CTimePicker}) side by side. Its data is
 * a new GregorianCalendar on the date at the time, or null while no date is entered; without a time
 * the date's own time of day is kept.
 */
public class DateTimeEditInternalField extends EditInternalField {

	private final CTimePicker timeControl;

	public DateTimeEditInternalField(Composite parent, String prompt, int labelIndentAmount, int labelAlignment,
			Font labelFont, Color labelTextColour, int horizontalSpan) {
		super(parent, prompt, labelIndentAmount, labelAlignment, labelFont, labelTextColour);
		Composite composite = new Composite(parent, SWT.NONE);
		GridLayout layout = new GridLayout(2, false);
		layout.marginWidth = 0;
		layout.marginHeight = 0;
		composite.setLayout(layout);
		// BEGINNING and no grab keep the pair at its natural width instead of stretching across
		// the row.
		composite.setLayoutData(new GridData(SWT.BEGINNING, SWT.CENTER, false, false, horizontalSpan, 1));
		editControl = new DatePickerCombo(composite, SWT.BORDER);
		timeControl = new CTimePicker(composite, SWT.BORDER);
	}

	public Calendar getData() {
		Calendar date = ((DatePickerCombo) editControl).getDate();
		if (date == null) {
			return null;
		}
		// Works on a clone, so setting the time below never alters the Calendar the date combo
		// returned.
		date = (Calendar) date.clone();
		Calendar time = timeControl.getCalendar();
		if (time != null) {
			// Takes the hour and minute from the picker and zeroes the seconds and milliseconds.
			// For example, a date carrying 09:15:42 with a picker time of 14:30 yields
			// 14:30:00.000 on the same day.
			date.set(Calendar.HOUR_OF_DAY, time.get(Calendar.HOUR_OF_DAY));
			date.set(Calendar.MINUTE, time.get(Calendar.MINUTE));
			date.set(Calendar.SECOND, 0);
			date.set(Calendar.MILLISECOND, 0);
		}
		return date;
	}

	public void setData(Calendar data) {
		((DatePickerCombo) editControl).setDate(data);
		timeControl.setCalendar(data);
	}

	@Override
	public void addModifyListener(Listener listener) {
		// The base call covers the date combo; this line also registers the listener on the time
		// picker, so edits to either part notify it.
		super.addModifyListener(listener);
		timeControl.addListener(SWT.Modify, listener);
	}

	@Override
	public void removeModifyListener(Listener listener) {
		super.removeModifyListener(listener);
		timeControl.removeListener(SWT.Modify, listener);
	}
}
