/*
 * Builds and controls the on-screen part for one calendar booking. createFigure gets a
 * BookingFigure from the factory, gives it the Booking model and that model's two colours, and
 * adds a mouse listener that switches the edit domain to a selection tool whenever the pointer
 * enters. An open request, as from a double-click, passes this part's model and its grandparent's
 * list model to a shared edit action and runs it. The part has no child parts and installs no edit
 * policies.
 */
package net.fenvinex.spikeclient.gefbookings.parts;

import java.util.Collections;
import java.util.List;
import java.util.logging.Logger;

import net.fenvinex.spikeclient.gefbookings.actions.EditBookingTOImplAction;
import net.fenvinex.spikeclient.gefbookings.factories.FigureFactory;
import net.fenvinex.spikeclient.gefbookings.figures.BookingFigure;
import net.fenvinex.spikeclient.gefbookings.models.Booking;
import net.fenvinex.spikeclient.gefbookings.models.BookingTOfragment;
import net.fenvinex.spikeclient.gefbookings.models.BookingsListModel;

import org.eclipse.draw2d.IFigure;
import org.eclipse.draw2d.MouseEvent;
import org.eclipse.draw2d.MouseMotionListener;
import org.eclipse.gef.DragTracker;
import org.eclipse.gef.Request;
import org.eclipse.gef.RequestConstants;
import org.eclipse.gef.editparts.AbstractGraphicalEditPart;
import org.eclipse.gef.tools.SelectionTool;

/**
 * The controller/editpart  for an atomic BookingTO calendar booking
 */
public class BookingPart extends AbstractGraphicalEditPart {

	/**
	 * One action per part, reused by every open request, so a model or booking set by an earlier
	 * request stays in place when a later request's instanceof checks fail.
	 */
	EditBookingTOImplAction editaction = new EditBookingTOImplAction(null);

	Logger logger = Logger
			.getLogger("net.fenvinex.spikeclient.GEFbookings");

	/**
	 * Creates the figure through the figure factory and adds a mouse motion
	 * listener that sets the default tool to selection
	 */
	@Override
	protected IFigure createFigure() {
		// The model must be a Booking, since getBookingModel casts it without checking.
		Booking booking = getBookingModel();
		BookingFigure fig = (BookingFigure) FigureFactory.createBookingFigure();
		fig.setBooking(booking);
		fig.setFgColor(booking.getPrimaryColor());
		fig.setBgColor(booking.getSecondaryColor());
		fig.addMouseMotionListener(new MouseMotionListener() {

			public void mouseDragged(MouseEvent me) {
			}

			/**
			 * Entering the figure loads the selection tool as default tool
			 */
			public void mouseEntered(MouseEvent me) {

				// A new SelectionTool is made only when the default tool is some other tool, but
				// the default tool is reloaded on every entry.
				if (!(getViewer().getEditDomain().getDefaultTool() instanceof SelectionTool)) {
					getViewer().getEditDomain().setDefaultTool(
							new SelectionTool());
				}
				getViewer().getEditDomain().loadDefaultTool();

			}

			public void mouseExited(MouseEvent me) {
			}

			public void mouseHover(MouseEvent me) {
			}

			public void mouseMoved(MouseEvent me) {
			}

		});

		return fig;
	}

	@Override
	protected void createEditPolicies() {
	}

	public void performRequest(Request request) {
		if (request.getType() == RequestConstants.REQ_OPEN) {
			// Assumes the list model sits two levels up, such as above a composite parent.
			if (getParent().getParent().getModel() instanceof BookingsListModel) {
				editaction
						.setModel((BookingsListModel) getParent().getParent()
								.getModel());
			}
			if (getModel() instanceof BookingTOfragment) {
				editaction.setBooking((BookingTOfragment) getModel());
			}
			editaction.run();
		}
		// Every request type is logged, including those not handled.
		logger.info("request : " + request.getType());
	}

	private Booking getBookingModel() {
		return (Booking) getModel();
	}

	@Override
	protected List getModelChildren() {
		// Returning an empty list means refreshChildren creates no child parts.
		return Collections.EMPTY_LIST;
	}

	/**
	 * @return a DragTracker appropriate for the gesture. returns the super
	 *         implementation
	 */
	@Override
	public DragTracker getDragTracker(Request request) {
		return super.getDragTracker(request);
	}

}
