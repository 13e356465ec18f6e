/*
 * Drives a DatePickerCombo in a throwaway shell on the UI thread. A set date must show in the text
 * field and read back, and clearing the field and tabbing away must leave no date. A date typed
 * key by key must be taken exactly once, on Return. The test then drops the calendar down, finds
 * the DatePicker in the popup shell, pages it forward and checks the month the month listeners
 * last received. The shell is disposed in finally, so a failed assertion leaves no window open for
 * later tests.
 */
package net.fenvinex.spikeclient.tests;

import static net.fenvinex.spikeclient.tests.UI.*;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;

import net.fenvinex.common.datepicker.widgets.DatePicker;
import net.fenvinex.common.datepicker.widgets.DatePickerCombo;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;

/**
 * The date field the dialogs rest on: a set date shows and reads back, typed text is read as a
 * date once typed (on Enter or Tab), and paging the drop-down calendar tells the month listeners which month is shown.
 */
public class DatePickerComboTest {

	public void testDatesAndMonthPaging() {
		run(() -> {
			Shell shell = new Shell(display());
			shell.setLayout(new FillLayout());
			try {
				DatePickerCombo combo = new DatePickerCombo(shell, SWT.NONE);
				shell.open();
				combo.setDate(new GregorianCalendar(2024, Calendar.MARCH, 15));
				// The text field is taken as the combo's first child and the drop-down button as
				// its second; a change in the combo's child order breaks these casts.
				Text text = (Text) combo.getChildren()[0];
				assertTrue("shown: " + text.getText(), !text.getText().isEmpty());
				assertEquals("read back", 15, combo.getDate().get(Calendar.DAY_OF_MONTH));

				text.setText("");
				// Traversing out of the field is what makes the combo read its text, and an empty
				// field must then read as no date.
				text.traverse(SWT.TRAVERSE_TAB_NEXT);
				assertTrue("empty field has no date", combo.getDate() == null);
				// typed key by key, the date is taken on Enter, not at each key ("Jan 7, 2" is year 2)
				int[] modified = { 0 };
				combo.addListener(SWT.Modify, e -> modified[0]++);
				for (char key : DateFormat.getDateInstance(DateFormat.MEDIUM).format(new GregorianCalendar(2027, Calendar.JANUARY, 7).getTime()).toCharArray())
					text.append(String.valueOf(key));
				// No Modify event and no date yet: taking the date at each key would already have
				// parsed the partial text as some early year.
				assertTrue("taken while typed", modified[0] == 0 && combo.getDate() == null);
				text.traverse(SWT.TRAVERSE_RETURN);
				assertEquals("typed date taken once", 1, modified[0]);
				assertEquals("typed year", 2027, combo.getDate().get(Calendar.YEAR));

				List<Calendar> months = new ArrayList<Calendar>();
				combo.addDatePickerMonthHasChangedListener(months::add);
				click((Button) combo.getChildren()[1]);
				assertTrue("the calendar drops down", combo.isPopupVisible());
				DatePicker picker = null;
				for (Shell popup : shell.getShells())
					for (Control child : popup.getChildren())
						if (child instanceof DatePicker)
							picker = (DatePicker) child;
				// The next-month button is taken as the picker's third child.
				Button next = (Button) picker.getChildren()[2];
				click(next);
				// Only the last month reported counts: paging forward from the typed date's month
				// must report the next month, set to its first day.
				Calendar shownMonth = months.get(months.size() - 1);
				assertEquals("next month shown", Calendar.FEBRUARY, shownMonth.get(Calendar.MONTH));
				assertEquals("first day", 1, shownMonth.get(Calendar.DAY_OF_MONTH));
			} finally {
				shell.dispose();
			}
		});
	}
}
