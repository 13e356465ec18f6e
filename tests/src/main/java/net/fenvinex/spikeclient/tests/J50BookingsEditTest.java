package net.fenvinex.spikeclient.tests;

import static net.fenvinex.spikeclient.tests.BookingsSteps.*;
import static net.fenvinex.spikeclient.tests.UI.*;

import java.util.Calendar;
import java.util.List;

import net.fenvinex.common.ui.widgets.CTimePicker;
import net.fenvinex.spikeclient.core.dialogs.BookingEditDialog;
import net.fenvinex.spikeclient.gefbookings.models.BookingTOfragment;
import net.fenvinex.spikeclient.gefbookings.parts.BookingPart;

import org.eclipse.draw2d.IFigure;
import org.eclipse.gef.LayerConstants;
import org.eclipse.gef.editparts.LayerManager;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Event;

/**
 * J50: in next week's calendar, bookings created by a click and by a drag through the booking
 * dialog, moved, resized, edited by double-click and from the menu, deleted from the menu and
 * with the DEL key.
 */
public class J50BookingsEditTest {

	public void testCreateMoveResizeEditDelete() throws Exception {
		openChildBookings("Lily");
		try {
			week(SWT.RIGHT);
			waitUntil("an empty week", 20000, () -> input().isEmpty());

			// a click makes a booking of two snap steps (10 minutes)
			click(point(at(1, 10, 0), 40));
			okWhenValid(waitForWindow(BookingEditDialog.class, 20000));
			long tuesday = waitForBooking(at(1, 10, 0), at(1, 10, 10)).getBooking().getId();

			// a drag from 9 to 12 makes a booking of those hours
			drag(point(at(3, 9, 0), 40), point(at(3, 12, 0), 40));
			okWhenValid(waitForWindow(BookingEditDialog.class, 20000));
			long thursday = waitForBooking(at(3, 9, 0), at(3, 12, 0)).getBooking().getId();

			// dragged one day right and one hour down, it keeps its length
			Point from = centre(part(thursday));
			drag(from, new Point(from.x + point(at(4, 9, 0), 0).x - point(at(3, 9, 0), 0).x,
					from.y + point(at(3, 10, 0), 0).y - point(at(3, 9, 0), 0).y));
			waitForBooking(at(4, 10, 0), at(4, 13, 0));

			// the bottom handle dragged from 1 pm to 2 pm moves the end only
			select(part(thursday));
			Rectangle r = bounds(part(thursday));
			int down = point(at(4, 14, 0), 0).y - point(at(4, 13, 0), 0).y;
			drag(new Point(r.x + r.width / 2, r.y + r.height - 1), new Point(r.x + r.width / 2, r.y + r.height - 1 + down));
			waitForBooking(at(4, 10, 0), at(4, 14, 0));

			// a double-click opens the booking dialog; its end time changed to 11 am is saved
			Point p = centre(part(tuesday));
			async(() -> {
				for (int type : new int[] { SWT.MouseMove, SWT.MouseDown, SWT.MouseUp, SWT.MouseDown, SWT.MouseDoubleClick, SWT.MouseUp })
					mouse(type, p.x, p.y, type == SWT.MouseMove ? 0 : 1, type == SWT.MouseUp ? SWT.BUTTON1 : 0);
			});
			BookingEditDialog edit = waitForWindow(BookingEditDialog.class, 20000);
			run(() -> findAll(findAll(edit.getShell(), CTimePicker.class, t -> true).get(1), Combo.class, c -> true).get(0).setText("11:00 AM"));
			okWhenValid(edit);
			waitForBooking(at(1, 10, 0), at(1, 11, 0));

			// Edit from the menu opens the dialog on the selected booking
			select(part(thursday));
			chooseMenuItem(canvas(), "Edit");
			BookingEditDialog edit2 = waitForWindow(BookingEditDialog.class, 20000);
			String start = sync(() -> findAll(findAll(edit2.getShell(), CTimePicker.class, t -> true).get(0), Combo.class, c -> true).get(0).getText());
			assertEquals("start time in the dialog", "10:00 AM", start);
			press(edit2, IDialogConstants.CANCEL_LABEL);

			// Delete from the menu, after the confirmation
			select(part(tuesday));
			chooseMenuItem(canvas(), "Delete");
			press(waitForWindow(MessageDialog.class, 20000), IDialogConstants.OK_LABEL);
			waitUntil("the Tuesday booking deleted", 20000, () -> input().size() == 1 && bookingParts().size() == 1);

			// DEL deletes the selected booking, after the confirmation
			select(part(thursday));
			async(() -> {
				Event del = new Event();
				del.keyCode = SWT.DEL;
				del.character = SWT.DEL;
				canvas().notifyListeners(SWT.KeyDown, del);
			});
			press(waitForWindow(MessageDialog.class, 20000), IDialogConstants.OK_LABEL);
			waitUntil("the Friday booking deleted", 20000, () -> input().isEmpty() && bookingParts().isEmpty());
			Calendar end = at(6, 23, 59);
			assertEquals("bookings left on the server", 0,
					Session.client().getChildBookings(1L, at(0, 0, 0), end).size());
		} finally {
			closeEditors();
		}
	}

	/** A drag for a new booking that ends over the hour labels, left of the days, makes none. */
	public void testDragEndingLeftOfTheDays() throws Exception {
		openChildBookings("Lily");
		try {
			week(SWT.RIGHT);
			waitUntil("an empty week", 20000, () -> input().isEmpty());
			List<String> errors = errorsDuring(() -> {
				drag(point(at(0, 9, 0), 40), point(at(0, 12, 0), -20));
				run(() -> { });
			});
			assertTrue("no errors: " + errors, errors.isEmpty());
			assertTrue("no booking dialog", sync(() -> OpenSteps.dialogOf(BookingEditDialog.class)) == null);
			assertTrue("no booking made", input().isEmpty());
		} finally {
			closeEditors();
		}
	}

	/**
	 * While an overnight booking's Tuesday part is dragged an hour up, its outline's top follows and
	 * its bottom stays; while its Wednesday part is dragged an hour down, the bottom follows and the
	 * top stays. ESC ends each drag without a change.
	 */
	public void testDragOvernightBookingParts() throws Exception {
		openChildBookings("Lily");
		Long id = null;
		try {
			week(SWT.RIGHT);
			waitUntil("an empty week", 20000, () -> input().isEmpty());
			drag(point(at(1, 20, 0), 40), point(at(2, 10, 0), 40));
			okWhenValid(waitForWindow(BookingEditDialog.class, 20000));
			id = waitForBooking(at(1, 10, 0), at(2, 20, 0)).getBooking().getId();
			waitUntil("two parts", 20000, () -> bookingParts().size() == 2);
			int hour = point(at(1, 11, 0), 0).y - point(at(1, 10, 0), 0).y;
			for (BookingPart fragment : bookingParts()) {
				boolean first = ((BookingTOfragment) fragment.getModel()).hasStart();
				Rectangle r = bounds(fragment);
				Point from = point(at(first ? 1 : 2, 12, 0), 40);
				int dy = first ? -hour : hour;
				mouse(SWT.MouseMove, from.x, from.y, 0, 0);
				mouse(SWT.MouseDown, from.x, from.y, 1, 0);
				for (int i = 1; i <= 5; i++)
					mouse(SWT.MouseMove, from.x, from.y + dy * i / 5, 0, SWT.BUTTON1);
				Rectangle f = sync(() -> {
					IFigure layer = LayerManager.Helper.find(fragment).getLayer(LayerConstants.SCALED_FEEDBACK_LAYER);
					org.eclipse.draw2d.geometry.Rectangle b = ((IFigure) layer.getChildren().get(0)).getBounds().getCopy();
					layer.translateToAbsolute(b);
					return new Rectangle(b.x, b.y, b.width, b.height);
				});
				run(() -> {
					Event esc = new Event();
					esc.keyCode = SWT.ESC;
					esc.character = SWT.ESC;
					canvas().notifyListeners(SWT.KeyDown, esc);
				});
				mouse(SWT.MouseUp, from.x, from.y + dy, 1, SWT.BUTTON1);
				assertEquals((first ? "Tuesday" : "Wednesday") + " outline top, bottom",
						(r.y + (first ? dy : 0)) + ", " + (r.y + r.height + (first ? 0 : dy)), f.y + ", " + (f.y + f.height));
			}
			waitForBooking(at(1, 10, 0), at(2, 20, 0));
		} finally {
			if (id != null)
				Session.client().deleteBooking(id);
			closeEditors();
		}
	}

	/** Presses OK once the dialog's checks allow it. */
	static void okWhenValid(BookingEditDialog dialog) {
		waitUntil("OK enabled", 20000, () -> button(dialog.getShell(), IDialogConstants.OK_LABEL).isEnabled());
		press(dialog, IDialogConstants.OK_LABEL);
	}
}
