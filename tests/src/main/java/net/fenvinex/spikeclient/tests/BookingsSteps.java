/*
 * Static helpers that drive the GEF calendar on a child's Bookings tab. openChildBookings opens
 * the child, sets the tab to the current week and waits for the model's input. The other steps
 * read the visible CCalendar's model and edit parts, turn dates and figures into canvas
 * coordinates, and send mouse events to the canvas so that GEF sees presses, moves and releases.
 * Releases go out through async, and waitForBooking then polls the model until the edit they cause
 * has shown up.
 */
package net.fenvinex.spikeclient.tests;

import static net.fenvinex.spikeclient.tests.UI.*;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import net.fenvinex.spike.spikeclient.jaxws.BookingPlusTO;
import net.fenvinex.spikeclient.core.dialogs.SelectChildDialog;
import net.fenvinex.spikeclient.core.editors.ChildEditor;
import net.fenvinex.spikeclient.gefbookings.BookingsView;
import net.fenvinex.spikeclient.gefbookings.CCalendar;
import net.fenvinex.spikeclient.gefbookings.models.BookingTOfragment;
import net.fenvinex.spikeclient.gefbookings.parts.BookingPart;
import net.fenvinex.spikeclient.gefbookings.parts.CalendarPart;

import org.eclipse.draw2d.IFigure;
import org.eclipse.draw2d.geometry.Point;
import org.eclipse.gef.EditPart;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.ImageData;
import org.eclipse.swt.graphics.ImageLoader;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Text;

/**
 * The steps a user takes on a child's Bookings tab (the calendar of 006), for the J49-J52 tests.
 */
public class BookingsSteps {

	public static final String VIEW_ID = "net.fenvinex.spikeclient.gefbookings.bookingsView";

	/** Opens the child whose name matches through Select… and brings the Bookings tab to the front. */
	public static BookingsView openChildBookings(String name) {
		Session.ensureLoggedIn();
		executeCommand("net.fenvinex.spikeclient.core.commands.selectChild");
		SelectChildDialog dialog = waitForWindow(SelectChildDialog.class, 30000);
		run(() -> type(findAll(dialog.getShell(), Text.class, t -> true).get(0), name));
		press(dialog, IDialogConstants.OK_LABEL);
		waitUntil("the child's editor", 30000,
				() -> window().getActivePage().getActiveEditor() instanceof ChildEditor);
		BookingsView view = sync(() -> (BookingsView) window().getActivePage().showView(VIEW_ID));
		// the tab keeps the week it showed last; this week, as other views open it with a date
		run(() -> view.setEffectiveDate(Calendar.getInstance()));
		// input() and bookingAt iterate the model's input, so they need it to be non-null.
		waitUntil("the week's bookings", 30000, () -> calendar().getCalendarModel().getInput() != null);
		return view;
	}

	public static CCalendar calendar() {
		// Hidden CCalendar widgets are skipped; of the visible ones, the first found is used.
		return sync(() -> findAll(window().getShell(), CCalendar.class, c -> c.isVisible()).get(0));
	}

	public static Control canvas() {
		return sync(() -> calendar().getViewer().getControl());
	}

	public static List<BookingPlusTO> input() {
		return sync(() -> calendar().getCalendarModel().getInput());
	}

	/** The booking fragments drawn in the calendar. */
	public static List<BookingPart> bookingParts() {
		return sync(() -> {
			List<BookingPart> parts = new ArrayList<BookingPart>();
			// GEF's registry maps each model to its edit part, so every drawn BookingPart is
			// listed, in the registry's order.
			for (Object part : calendar().getViewer().getEditPartRegistry().values())
				if (part instanceof BookingPart)
					parts.add((BookingPart) part);
			return parts;
		});
	}

	/** The part drawn for the booking with the id. */
	public static BookingPart part(long bookingId) {
		for (BookingPart part : bookingParts())
			if (((BookingTOfragment) part.getModel()).getId() == bookingId)
				return part;
		throw new AssertionError("no booking " + bookingId + " drawn");
	}

	/** The day (0 = Monday) at the hour and minute of the shown week. */
	public static Calendar at(int day, int hour, int minute) {
		return sync(() -> {
			Calendar date = calendar().getCalendarModel().getDay(day);
			// Only hour and minute are set. Seconds and milliseconds stay as getDay returned them,
			// which matters because bookingAt compares exact milliseconds.
			date.set(Calendar.HOUR_OF_DAY, hour);
			date.set(Calendar.MINUTE, minute);
			return date;
		});
	}

	/** Where the date is drawn, in canvas coordinates, dx pixels right of the day column's edge. */
	public static org.eclipse.swt.graphics.Point point(Calendar date, int dx) {
		return sync(() -> {
			CalendarPart part = (CalendarPart) calendar().getViewer().getContents();
			// getPointFromDate answers in the calendar figure's coordinates. dx is added before
			// translateToAbsolute turns the point into the canvas coordinates that the mouse
			// events use.
			Point point = part.getPointFromDate(date);
			point.x += dx;
			part.getFigure().translateToAbsolute(point);
			return new org.eclipse.swt.graphics.Point(point.x, point.y);
		});
	}

	/** The centre of a figure, in canvas coordinates. */
	public static org.eclipse.swt.graphics.Point centre(EditPart part) {
		return sync(() -> {
			IFigure figure = ((org.eclipse.gef.GraphicalEditPart) part).getFigure();
			// getCenter returns a new Point, so translating it leaves the figure's bounds
			// untouched.
			Point point = figure.getBounds().getCenter();
			figure.translateToAbsolute(point);
			return new org.eclipse.swt.graphics.Point(point.x, point.y);
		});
	}

	/** The bounds of a figure, in canvas coordinates. */
	public static org.eclipse.swt.graphics.Rectangle bounds(EditPart part) {
		return sync(() -> {
			IFigure figure = ((org.eclipse.gef.GraphicalEditPart) part).getFigure();
			// getCopy is needed here: getBounds returns the figure's own rectangle, and
			// translateToAbsolute changes its argument in place.
			org.eclipse.draw2d.geometry.Rectangle r = figure.getBounds().getCopy();
			figure.translateToAbsolute(r);
			return new Rectangle(r.x, r.y, r.width, r.height);
		});
	}

	/** The arrow button of the composite pointing the way (SWT.LEFT, SWT.RIGHT, SWT.DOWN). */
	public static Button arrow(Composite root, int direction) {
		return sync(() -> findAll(root, Button.class,
				b -> (b.getStyle() & SWT.ARROW) != 0 && (b.getStyle() & direction) != 0).get(0));
	}

	/** Presses the calendar's previous (SWT.LEFT) or next (SWT.RIGHT) week button. */
	public static void week(int direction) {
		Button button = arrow(calendar(), direction);
		run(() -> UI.click(button));
	}

	/** The booking of the shown week that starts at the time, or null. */
	public static BookingPlusTO bookingAt(Calendar start) {
		for (BookingPlusTO booking : input())
			if (booking.getBooking().getDateTimeIn().toGregorianCalendar().getTimeInMillis() == start.getTimeInMillis())
				return booking;
		return null;
	}

	/** Waits until the shown week has a booking from start to end, and returns it. */
	public static BookingPlusTO waitForBooking(Calendar start, Calendar end) {
		// Polls up to 20 s. A booking with the right start but a different end keeps the wait
		// going.
		waitUntil("a booking " + start.getTime() + " - " + end.getTime(), 20000, () -> bookingAt(start) != null
				&& bookingAt(start).getBooking().getDateTimeOut().toGregorianCalendar().getTimeInMillis() == end.getTimeInMillis());
		return bookingAt(start);
	}

	/** Sends a mouse event to the canvas as the pointer does. */
	public static void mouse(int type, int x, int y, int button, int stateMask) {
		run(() -> {
			Event event = new Event();
			event.x = x;
			event.y = y;
			event.button = button;
			event.stateMask = stateMask;
			// count is 2 only for MouseDoubleClick, matching the click count that SWT reports.
			event.count = type == SWT.MouseDoubleClick ? 2 : 1;
			canvas().notifyListeners(type, event);
		});
	}

	/** Moves the pointer onto the point, then presses and releases the left button there. */
	public static void click(org.eclipse.swt.graphics.Point p) {
		// The move puts the pointer over the target before the press. On MouseUp, SWT's stateMask
		// still holds the released button, hence BUTTON1.
		mouse(SWT.MouseMove, p.x, p.y, 0, 0);
		mouse(SWT.MouseDown, p.x, p.y, 1, 0);
		async(() -> mouse(SWT.MouseUp, p.x, p.y, 1, SWT.BUTTON1));
	}

	/** Presses the left button at from, drags in steps to to, and releases it there (last step async). */
	public static void drag(org.eclipse.swt.graphics.Point from, org.eclipse.swt.graphics.Point to) {
		mouse(SWT.MouseMove, from.x, from.y, 0, 0);
		mouse(SWT.MouseDown, from.x, from.y, 1, 0);
		// Five moves with BUTTON1 held, with integer division placing them at i/5 of the way. From
		// (100,50) to (160,50), x is 112, 124, 136, 148 and 160, the last exactly on the target.
		for (int i = 1; i <= 5; i++)
			mouse(SWT.MouseMove, from.x + (to.x - from.x) * i / 5, from.y + (to.y - from.y) * i / 5, 0, SWT.BUTTON1);
		async(() -> mouse(SWT.MouseUp, to.x, to.y, 1, SWT.BUTTON1));
	}

	/** Selects the booking's part with a click on it. */
	public static void select(BookingPart part) {
		org.eclipse.swt.graphics.Point p = centre(part);
		click(p);
		// Waits up to 10 s for any selection in the calendar; it does not check which part is
		// selected.
		waitUntil("the booking selected", 10000, () -> !calendar().getSelection().isEmpty());
	}

	/** Saves a picture of the workbench window as NAME.png in the temporary folder. */
	public static void screenshot(String name) {
		run(() -> {
			Rectangle bounds = window().getShell().getBounds();
			GC gc = new GC(display());
			Image image = new Image(display(), bounds.width, bounds.height);
			// The shell's bounds are in display coordinates, which copyArea takes as its source
			// origin. The image and GC are disposed afterwards.
			gc.copyArea(image, bounds.x, bounds.y);
			gc.dispose();
			ImageLoader loader = new ImageLoader();
			loader.data = new ImageData[] { image.getImageData() };
			loader.save(System.getProperty("java.io.tmpdir") + "/" + name + ".png", SWT.IMAGE_PNG);
			image.dispose();
		});
	}
}
