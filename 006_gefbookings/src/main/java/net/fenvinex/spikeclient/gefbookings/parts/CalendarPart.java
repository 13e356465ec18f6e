package net.fenvinex.spikeclient.gefbookings.parts;

import java.beans.PropertyChangeEvent;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;
import java.util.List;
import java.util.logging.Logger;

import net.fenvinex.spikeclient.gefbookings.BasePart;
import net.fenvinex.spikeclient.gefbookings.SnapBooking;
import net.fenvinex.spikeclient.gefbookings.editpolicies.CalendarLayoutEditPolicy;
import net.fenvinex.spikeclient.gefbookings.factories.FigureFactory;
import net.fenvinex.spikeclient.gefbookings.figures.CalendarFigure;
import net.fenvinex.spikeclient.gefbookings.models.CalendarModel;

import org.eclipse.draw2d.IFigure;
import org.eclipse.draw2d.XYLayout;
import org.eclipse.draw2d.geometry.Point;
import org.eclipse.draw2d.geometry.Rectangle;
import org.eclipse.gef.EditPolicy;
import org.eclipse.gef.SnapToHelper;

/**
 * This is the part of the 1st part of the VC triplet. It serves the CalendarModel
 * and manages the children, its model and their figures.
 */
public class CalendarPart extends BasePart {

	Logger logger = Logger
			.getLogger("net.fenvinex.spikeclient.GEFbookings");

	/**
	 * 1000 * 60 * 5 = 300000 ms, i.e. 5 minutes, held as a long.
	 */
	private long snapToDateResolution = 1000 * 60 * 5;

	public long getSnapToDateResolution() {
		return snapToDateResolution;
	}

	@Override
	protected IFigure createFigure() {
		CalendarFigure fig = (CalendarFigure) FigureFactory
				.createBookingsCalendarFigure();
		fig.setLayoutManager(new XYLayout());
		// The height is fixed at 800; the width is passed as -1.
		fig.setPreferredSize(-1, 800);

		/**
		 * The CalendarFigure needs some parameters for correct rendering
		 */
		fig.setRowLabels(getTasksCalendarModel().getRowLabels());
		fig.setNumDays(getTasksCalendarModel().getNumDays());
		// The part listens to its own figure, so the "taskArea" and "dayWidth" events handled in
		// propertyChange can recompute booking constraints.
		fig.addPropertyChangeListener(this);
		return fig;
	}

	protected void createEditPolicies() {
		installEditPolicy(EditPolicy.LAYOUT_ROLE, new CalendarLayoutEditPolicy(
				this));
	}

	public void deactivate() {
		CalendarFigure cfig = (CalendarFigure) getFigure();
		cfig.clearDayColors();
		super.deactivate();
	}

	/* --------------------------------------------
	 *            getAdapter
	 * --------------------------------------------
	 */
	public Object getAdapter(Class adapter) {
		if (adapter == SnapToHelper.class || adapter == SnapBooking.class) {
			return new SnapBooking(this);
		}
		return super.getAdapter(adapter);
	}

	protected CalendarModel getTasksCalendarModel() {
		return (CalendarModel) getModel();
	}

	public void propertyChange(PropertyChangeEvent evt) {
		String prop = evt.getPropertyName();
		// Children are refreshed before constraints are set, so setConstraints iterates the
		// current composites only.
		if (prop.equals("children") || prop.equals("bounds")) {
			refreshChildren();
			setConstraints();
		} else if (prop.equals("numDays")) {
			CalendarFigure fig = (CalendarFigure) getFigure();
			CalendarModel model = (CalendarModel) getModel();
			fig.setNumDays(model.getNumDays());
		} else if (prop.equals("taskArea")
				|| prop.equals("dayWidth")) {
			setConstraints();
		}
	}

	protected List getModelChildren() {
		return ((CalendarModel) getModel()).getChildren();
	}

	/**
	 * Every composite gets the full calendar figure bounds, so fragment rectangles from
	 * getPointFromDate line up with the calendar grid. The requester list is not used here.
	 */
	private Rectangle getBookingPartCompositeConstraint(
			BookingPartComposite part, List requesterList) {
		CalendarFigure cfig = (CalendarFigure) getFigure();

		//Get the calendar figure bounds
		Rectangle constraint = new Rectangle(cfig.getBounds());
		return constraint;
	}

	/**
	 * By setting the compositeBookingPart to the same bounds
	 * as the calendar figure by calling the constraints on the
	 * BookingPartComposite then we can calculate the bookingPart
	 * constraints based on this bounds with the right coordinates. 
	 * 
	 * It also sets the BookingParts locations relative (as int) to its own size 
	 * at this point through the BookingPartComposite
	 * constraints
	 */

	private void setConstraints() {
		Iterator i = getChildren().iterator();
		while (i.hasNext()) {
			BookingPartComposite part = (BookingPartComposite) i.next();

			//Get the calendar figure bounds
			Rectangle constraint = getBookingPartCompositeConstraint(part, new ArrayList());
			setLayoutConstraint(part, part.getFigure(), constraint);
			// Refreshing first creates the fragment parts for the current model before their
			// constraints are computed.
			part.refresh();
			/* set the bookingPart (children of the BookingComposite constraints required)*/
			part.setChildrenConstraints();
		}
	}

	public double getMillisPerPixel() {
		CalendarFigure fig = (CalendarFigure) getFigure();
		CalendarModel model = (CalendarModel) getModel();
		// Entries 0 and 3 of getDayIntervals bound the vertical time range. For example, a span of
		// 36,000,000 ms over 600 px is 60000 ms per pixel.
		int height = fig.getCalendarEditArea().height;
		long millis = model
				.getDayIntervals()[3]
				- model
						.getDayIntervals()[0];
		// Double division, so a zero height gives Infinity rather than an exception.
		return (double) millis / (double) height;
	}

	public double getPixelsPerMilli() {
		CalendarFigure fig = (CalendarFigure) getFigure();
		CalendarModel model = (CalendarModel) getModel();
		int height = fig.getCalendarEditArea().height;
		long millis = model
				.getDayIntervals()[3]
				- model
						.getDayIntervals()[0];
		return (double) height / (double) millis;
	}

	public Calendar getDateFromPoint(Point point) {
		if (point == null) {
			return null;
		}
		CalendarFigure fig = (CalendarFigure) getFigure();
		CalendarModel model = (CalendarModel) getModel();

		if (fig.getCalendarEditArea().contains(point)) {
			// The column index is truncated, and points outside the day range return null.
			int day = (int) (((double) (point.x - fig.getCalendarEditArea().x)) / getDayWidth());
			if (day < 0 || day >= model.getNumDays()) {
				return null;
			}

			Calendar tmpcal = model.getDay(day);
			tmpcal.set(Calendar.HOUR_OF_DAY, 0);
			tmpcal.set(Calendar.MINUTE, 0);
			tmpcal.set(Calendar.SECOND, 0);
			tmpcal.set(Calendar.MILLISECOND, 0);
			// Next calculate hour

			double per = ((double) (point.y - fig.getCalendarEditArea().y))
					/ (fig.getCalendarEditArea().height - 1);
			int timeOffset = (int) (per
					* (model
							.getDayIntervals()[3] - model
							.getDayIntervals()[0]));
			tmpcal.add(Calendar.MILLISECOND,
					timeOffset
							+ model
									.getDayIntervals()[0]);

			return tmpcal;
		}

		return null;
	}

	/**
	 * Returns the point at the left edge of the date's day column and the
	 * height of its time of day
	 */
	public Point getPointFromDate(Calendar cal) {
		if (cal == null) {
			return null;
		}
		CalendarFigure fig = (CalendarFigure) getFigure();
		CalendarModel model = (CalendarModel) getModel();

		int i;
		// Linear search matching day of year and year. When nothing matches, i ends at getNumDays
		// and null is returned.
		for (i = 0; i < model.getNumDays(); i++) {
			if ((cal.get(Calendar.DAY_OF_YEAR) == model.getDay(i).get(
					Calendar.DAY_OF_YEAR))
					&& (cal.get(Calendar.YEAR) == model.getDay(i).get(
							Calendar.YEAR))) {
				break;
			}
		}
		if ((i >= model.getNumDays()) || (i < 0)) {
			return null;
		}

		// Milliseconds since midnight taken from the fields, e.g. 10:30 gives 37,800,000.
		long offset = (cal.get(Calendar.HOUR_OF_DAY) * 1000 * 3600
				+ cal.get(Calendar.MINUTE) * 1000 * 60
				+ cal.get(Calendar.SECOND) * 1000 + cal
				.get(Calendar.MILLISECOND));

		double per = ((double) (offset - model
				.getDayIntervals()[0]))
				/ (model
						.getDayIntervals()[3] - model
						.getDayIntervals()[0]);
		// per is not clamped: times before entry 0 or after entry 3 land above or below the edit
		// area.
		int offset2 = (int) (per * fig.getCalendarEditArea().height);

		int x = (int) (fig.getCalendarEditArea().x + (fig.getDayWidth() * i));
		int y = fig.getCalendarEditArea().y + offset2;

		return new Point(x, y);
	}

	/**
	 * Returns the point of the date moved one edit area height down
	 * and one day width to the left
	 */
	public Point getPointFromDateInAdvance(Calendar date) {
		// Same time of day, but drawn one day column to the left and one full edit area height
		// lower.
		CalendarFigure fig = (CalendarFigure) getFigure();
		Point newPoint = getPointFromDate(date);
		if (newPoint == null) {
			return null;
		}

		newPoint.y += fig.getCalendarEditArea().height;
		newPoint.x -= (int) (fig.getDayWidth());
		return newPoint;
	}

	public Point getPointFromDateOnLate(Calendar date) {
		// Same time of day, but drawn one day column to the right and one full edit area height
		// higher.
		CalendarFigure fig = (CalendarFigure) getFigure();
		Point newPoint = getPointFromDate(date);
		if (newPoint == null) {
			return null;
		}

		newPoint.y -= fig.getCalendarEditArea().height;
		newPoint.x += (int) (fig.getDayWidth());
		return newPoint;
	}

	public double getDayWidth() {
		return ((CalendarFigure) getFigure()).getDayWidth();
	}
}
