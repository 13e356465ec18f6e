/*
 * A date field on the EditInternalField base. The constructor puts a bordered DatePickerCombo in
 * editControl, and getData and setData pass straight through to its getDate and setDate, which
 * copy the calendar both ways.
 */
package net.fenvinex.common.ui.editinternalfield;

import java.util.Calendar;

import net.fenvinex.common.datepicker.widgets.DatePickerCombo;

import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Composite;

/**
 * A date field ({@link DatePickerCombo}). Its data is a GregorianCalendar, or null while no date
 * is entered.
 */
public class CalendarEditInternalField extends EditInternalField {

	public CalendarEditInternalField(Composite parent, String prompt, int labelIndentAmount, int labelAlignment,
			Font labelFont, Color labelTextColour, int horizontalSpan) {
		super(parent, prompt, labelIndentAmount, labelAlignment, labelFont, labelTextColour);
		editControl = new DatePickerCombo(parent, SWT.BORDER);
		// BEGINNING without grabbing keeps the combo at its preferred width across horizontalSpan
		// columns, instead of stretching it.
		editControl.setLayoutData(new GridData(SWT.BEGINNING, SWT.CENTER, false, false, horizontalSpan, 1));
	}

	public Calendar getData() {
		return ((DatePickerCombo) editControl).getDate();
	}

	/**
	 * The calendar is copied, and the field sends SWT.Modify only when the shown text changes.
	 */
	public void setData(Calendar data) {
		((DatePickerCombo) editControl).setDate(data);
	}
}
