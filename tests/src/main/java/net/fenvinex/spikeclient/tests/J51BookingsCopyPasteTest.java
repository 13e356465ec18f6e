/*
 * Copies a booking in the child's calendar and pastes it twice: once onto another day of the same
 * child, and once to the sibling through the booking dialog. pointerAt moves the real cursor
 * before each menu choice, because the paste target is the day under the pointer when the menu
 * opened. The sibling's result is read back from the server and compared by exact times.
 */
package net.fenvinex.spikeclient.tests;

import static net.fenvinex.spikeclient.tests.BookingsSteps.*;
import static net.fenvinex.spikeclient.tests.UI.*;

import java.util.Calendar;
import java.util.List;

import net.fenvinex.spike.spikeclient.jaxws.BookingPlusTO;
import net.fenvinex.spikeclient.core.dialogs.BookingEditDialog;

import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Event;

/**
 * J51: Lily's Monday booking copied, pasted on Tuesday where the menu was opened, and pasted to
 * her sibling Tom on Thursday through the booking dialog.
 */
public class J51BookingsCopyPasteTest {

	public void testCopyPastePasteToSibling() throws Exception {
		openChildBookings("Lily");
		try {
			// The booking with id 1 spans 8:00–17:00 on Monday; the paste checks below rely on
			// those hours.
			select(part(1));
			chooseMenuItem(canvas(), "Copy");

			// Paste puts the copied hours on the day under the pointer when the menu opened
			pointerAt(at(1, 12, 0));
			chooseMenuItem(canvas(), "Paste");
			// The copied 8–17 hours land on Tuesday, the day under the pointer: the times are the
			// same and only the day changes.
			waitForBooking(at(1, 8, 0), at(1, 17, 0));
			assertTrue("Monday's booking still there", bookingAt(at(0, 8, 0)) != null);

			// Paste to Sibling opens the booking dialog, where the sibling is chosen
			pointerAt(at(3, 12, 0));
			chooseMenuItem(canvas(), "Paste to Sibling...");
			BookingEditDialog dialog = waitForWindow(BookingEditDialog.class, 20000);
			run(() -> {
				// Only enabled combos are searched. The first item containing the sibling's name
				// is selected. The Selection event is fired by hand because select alone notifies
				// no listeners. return leaves the lambda; reaching the throw means no combo
				// offered the name.
				for (Combo combo : findAll(dialog.getShell(), Combo.class, c -> c.isEnabled()))
					for (int i = 0; i < combo.getItemCount(); i++)
						if (combo.getItem(i).contains("Tom")) {
							combo.select(i);
							combo.notifyListeners(SWT.Selection, new Event());
							return;
						}
				throw new AssertionError("no sibling to choose");
			});
			J50BookingsEditTest.okWhenValid(dialog);
			// JFace's getShell returns null once the dialog is closed. The server is queried only
			// after that.
			waitUntil("the dialog closed", 20000, () -> dialog.getShell() == null);
			List<BookingPlusTO> toms = Session.client().getChildBookings(2L, at(3, 0, 0), at(3, 23, 59));
			assertEquals("Tom's bookings on Thursday", 1, toms.size());
			Calendar in = toms.get(0).getBooking().getDateTimeIn().toGregorianCalendar();
			Calendar out = toms.get(0).getBooking().getDateTimeOut().toGregorianCalendar();
			// Both times are joined into one string, so a failure shows the start and the end
			// together.
			assertEquals("Tom's booking", at(3, 8, 0).getTime() + " - " + at(3, 17, 0).getTime(), in.getTime() + " - " + out.getTime());
			// This paste targets the sibling, so the child's own Thursday must stay empty.
			assertTrue("nothing pasted for Lily on Thursday", bookingAt(at(3, 8, 0)) == null);
		} finally {
			closeEditors();
		}
	}

	/** Puts the mouse pointer over the calendar where the date is drawn. */
	static void pointerAt(Calendar date) {
		// The point is computed before run. toDisplay converts it from canvas to screen
		// coordinates, which setCursorLocation needs.
		org.eclipse.swt.graphics.Point p = point(date, 40);
		run(() -> display().setCursorLocation(canvas().toDisplay(p)));
	}
}
