/*
 * Draws one booking as a filled rectangle in the booking's background color, with a one-pixel
 * white line down its left edge. A booking that supplies an alpha value is drawn translucent.
 * setBooking builds a multi-line tool tip by looking up the account, administration unit, group
 * and charge through the plugin's web service client. setFgColor and setBgColor replace the colors
 * only when a different instance is given. Each change to the booking or a color triggers
 * revalidate and repaint. paint resets the border color and turns on antialiasing before the
 * inherited painting calls paintFigure.
 */
package net.fenvinex.spikeclient.gefbookings.figures;

import net.fenvinex.spike.spikeclient.jaxws.BookingPlusTO;
import net.fenvinex.spike.spikeclient.jaxws.BookingTO;
import net.fenvinex.spike.spikeclient.jaxws.SimpleAccountTO;
import net.fenvinex.spike.spikeclient.jaxws.SimpleAdministrationUnitTO;
import net.fenvinex.spike.spikeclient.jaxws.SimpleChargeTO;
import net.fenvinex.spike.spikeclient.jaxws.SimpleGroupTO;
import net.fenvinex.spikeclient.gefbookings.models.Booking;
import net.fenvinex.spikeclient.webservices.Activator;
import net.fenvinex.spikeclient.webservices.SpikeWSClient;

import org.eclipse.draw2d.ColorConstants;
import org.eclipse.draw2d.Figure;
import org.eclipse.draw2d.Graphics;
import org.eclipse.draw2d.Label;
import org.eclipse.draw2d.XYLayout;
import org.eclipse.draw2d.geometry.Rectangle;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Color;

/**
 * Figure showing a single booking, with its details in the tool tip.
 */
public class BookingFigure extends Figure {

	/**
	 * A single static scratch rectangle is shared by every instance, so each paint step reloads it
	 * from getBounds() before reading it.
	 */
	private static final Rectangle rect = new Rectangle();
	private static final Color borderActive = ColorConstants.menuForeground;
	private static final Color bgActive = ColorConstants.menuForegroundSelected;
	private static final Color fgActive = ColorConstants.menuBackgroundSelected;

	// The booking shown.
	private Booking booking;

	/**
	 * Text color applied in paintLabels; nothing shown here assigns it.
	 */
	private Color txt;

	// Drawing colors; fg and bg are changed by setFgColor() and setBgColor()
	private Color border, bg, fg;

	/**
	 * With radius 1, cornerDiameter below works out to 2.
	 */
	private int cornerRadius;

	private int cornerDiameter;

	private int taskBarWidth;

	private int marginWidth;

	private int marginHeight;

	Label toolTip;

	/**
	 * New BookingFigure.
	 */
	public BookingFigure() {
		booking = null;
		fg = fgActive;
		bg = null;
		cornerRadius = 1;
		cornerDiameter = 2 * cornerRadius;
		taskBarWidth = 5;
		marginWidth = 2;
		marginHeight = 2;
		setLayoutManager(new XYLayout());
		setOpaque(false);
		// When no tool tip is installed yet, this stays null and setBooking creates and installs a
		// Label on first use.
		toolTip = (Label) getToolTip();
	}

	@Override
	public void paint(Graphics g) {
		// The border color is reset on every paint, before super.paint reaches paintFigure.
		border = borderActive;
		g.setAntialias(SWT.ON);
		super.paint(g);
	}

	private void paintLabels(Graphics g) {
		int labelRight;
		// With the constructor's values this is max(5, 1) = 5.
		labelRight = Math.max(taskBarWidth, cornerRadius);

		rect.setBounds(getBounds());
		int height = rect.height;

		g.setForegroundColor(txt);
	}


	@Override
	protected void paintFigure(Graphics g) {
		// The fill is painted first, so anything paintLabels draws lands on top of it.
		paintBooking(g);
		paintLabels(g);
	}

	/**
	 * Assumes setBooking has already supplied a booking, because booking.getAlpha() is
	 * dereferenced unconditionally.
	 */
	private void paintBooking(Graphics g) {

		rect.setBounds(getBounds());

		g.setBackgroundColor(bg);
		Integer alpha = booking.getAlpha();
		if (alpha != null) {
			// The alpha is not reset afterwards, so the white separator below is drawn with the
			// same translucency.
			g.setAlpha(alpha);
		}
		g.fillRectangle(rect);

		// thin white line on the left edge
		Rectangle separator = new Rectangle(rect.x, rect.y, 1, rect.height);
		g.setBackgroundColor(ColorConstants.white);
		g.fillRectangle(separator);
	}

	/**
	 * Take a booking as the starting point to show its label. Setting the
	 * booking will cause this Figure to get a validation request and a
	 * repainting request.
	 * 
	 * @param booking
	 *            the booking to set
	 */
	public void setBooking(Booking booking) {
		// A null booking is ignored and the previous one kept. An equal booking skips the web
		// service lookups and the repaint.
		if (booking != null && !booking.equals(this.booking)) {
			this.booking = booking;
			
			if( toolTip == null) {
				toolTip = new Label();
				setToolTip(toolTip);
			}

			BookingPlusTO bookingPlusTO = booking.getBookingTO();
			// If either the wrapper or its inner booking is missing, the text stays empty and the
			// tool tip shows nothing.
			BookingTO bookingTO = bookingPlusTO == null ? null : bookingPlusTO.getBooking();

			// Tool tip with the booked times and the booking's details
			StringBuilder toolTipText = new StringBuilder();
			if( bookingTO != null ){

				// Each lookup may return null, and the text then shows "Unknown" for that field.
				SpikeWSClient wsClient = Activator.getDefault().getClient();
				SimpleAccountTO account = wsClient.getSimpleAccountTO(bookingTO.getAccountId());
				// The administration unit is looked up only when the account was found.
				SimpleAdministrationUnitTO service = (account == null) ? null : wsClient.getSimpleAdministrationUnitTO(account.getAdministrationUnitId());
				SimpleGroupTO group = wsClient.getSimpleGroupTO(bookingTO.getGroupId());
				SimpleChargeTO charge = wsClient.getSimpleChargeTO(bookingTO.getChargeId());

				// The format gives 12-hour time with an upper-case marker, so 14:05 prints as
				// "02:05 PM".
				toolTipText.append("Booked: ").append(String.format("%1$tI:%1$tM %1$Tp", bookingTO.getDateTimeIn().toGregorianCalendar()))
					.append(" - ").append(String.format("%1$tI:%1$tM %1$Tp", bookingTO.getDateTimeOut().toGregorianCalendar())).append("\n")
					.append("Service: ").append( ((service == null) ? "Unknown" : service.getName())).append("\n")
					.append("Account: ").append( ((account == null) ? "Unknown" : account.getName())).append("\n")
					.append("Group: ").append( ((group == null) ? "Unknown" : group.getName())).append("\n")
					.append("Charge: ").append( ((charge == null) ? "Unknown" : charge.getName())).append("\n")
					.append("Absence: ").append( ((bookingTO.getAbsenceTypeId() == null) ? "No" : "Yes")).append("\n")
					.append("Billed: ").append( (bookingPlusTO.isBilled() == null ? false : bookingPlusTO.isBilled()) ? "Yes" : "No");
				// The request line is added only when billed is explicitly FALSE and the status is
				// not blank. A null billed value prints "No" above but still skips this line.
				if( Boolean.FALSE.equals(bookingPlusTO.isBilled()) && (bookingTO.getRequestStatus() != null) && (!bookingTO.getRequestStatus().trim().isEmpty()) )
					toolTipText.append(new StringBuilder("\nRequest Status: ").append(bookingTO.getRequestStatus()).append(" | ").append(bookingTO.getRequest()).toString());
				
			}
			toolTip.setText(toolTipText.toString());

			revalidate();
			repaint();
		}
	}

	/**
	 * Set the displays color.
	 * 
	 * @param color
	 *            the color to set
	 */
	public void setFgColor(Color color) {
		// Colors are compared by reference, so an equal but distinct Color instance still triggers
		// a repaint.
		if (color != null && color != fg) {
			fg = color;
			revalidate();
			repaint();
		}
	}

	/**
	 * Set the background color.
	 * 
	 * @param color
	 *            the color to set
	 */
	public void setBgColor(Color color) {
		// A null color is ignored and leaves the background unchanged.
		if (color != null && color != bg) {
			bg = color;
			revalidate();
			repaint();
		}
		
	}

}
