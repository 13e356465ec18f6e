package net.fenvinex.spikeclient.tests;

import static net.fenvinex.spikeclient.tests.UI.*;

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
 * date, and paging the drop-down calendar tells the month listeners which month is shown.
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
				Text text = (Text) combo.getChildren()[0];
				assertTrue("shown: " + text.getText(), !text.getText().isEmpty());
				assertEquals("read back", 15, combo.getDate().get(Calendar.DAY_OF_MONTH));

				String shown = text.getText();
				text.setText("");
				assertTrue("empty field has no date", combo.getDate() == null);
				text.setText(shown.replace("15", "16"));
				assertEquals("typed date", 16, combo.getDate().get(Calendar.DAY_OF_MONTH));

				List<Calendar> months = new ArrayList<Calendar>();
				combo.addDatePickerMonthHasChangedListener(months::add);
				click((Button) combo.getChildren()[1]);
				assertTrue("the calendar drops down", combo.isPopupVisible());
				DatePicker picker = null;
				for (Shell popup : shell.getShells())
					for (Control child : popup.getChildren())
						if (child instanceof DatePicker)
							picker = (DatePicker) child;
				Button next = (Button) picker.getChildren()[2];
				click(next);
				Calendar shownMonth = months.get(months.size() - 1);
				assertEquals("next month shown", Calendar.APRIL, shownMonth.get(Calendar.MONTH));
				assertEquals("first day", 1, shownMonth.get(Calendar.DAY_OF_MONTH));
			} finally {
				shell.dispose();
			}
		});
	}
}
