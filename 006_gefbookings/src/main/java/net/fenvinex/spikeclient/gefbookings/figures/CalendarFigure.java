/*
 * Draw2d figure that paints the week grid and reports its geometry. The row label column's size
 * comes from set values or from the font, and it decides the edit area. The day width is that
 * area's width split evenly over numDays. Layout compares both with the values it last reported
 * and fires a change for each that moved. Painting uses the same numbers, so the grid lines up
 * with what listeners were told.
 */
package net.fenvinex.spikeclient.gefbookings.figures;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.eclipse.draw2d.ColorConstants;
import org.eclipse.draw2d.Figure;
import org.eclipse.draw2d.FigureUtilities;
import org.eclipse.draw2d.Graphics;
import org.eclipse.draw2d.geometry.Dimension;
import org.eclipse.draw2d.geometry.Rectangle;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.RGB;
import org.eclipse.swt.widgets.Display;

/**
 * The week grid of the bookings calendar: a column of row labels (the hours) on the left and one
 * column per day to its right. The area right of the labels is the calendar edit area; the
 * CalendarPart maps dates to points inside it. Whenever a layout changes the edit area or the day
 * width, "taskArea" or "dayWidth" is sent to the figure's property change listeners.
 */
public class CalendarFigure extends Figure {

	/**
	 * Property names that listeners on this figure match to tell a geometry change apart from
	 * other events.
	 */
	public static final String PROP_TASK_AREA = "taskArea";
	public static final String PROP_DAY_WIDTH = "dayWidth";

	/**
	 * Space between a row label and the edit area.
	 */
	private static final int LABEL_MARGIN = 4;

	/**
	 * Starts empty, so width, height and painting work before setRowLabels is called.
	 */
	private String[] rowLabels = new String[0];
	private int numDays = 0;
	/**
	 * Colors made by setDayColor belong to this map; they are disposed when replaced or cleared.
	 */
	private Map<Integer, Color> dayColors = new HashMap<Integer, Color>();
	private boolean gridVisible = true;

	/**
	 * -1 means the size is taken from the row labels' text.
	 */
	private int labelWidth = -1;
	private int labelHeight = -1;

	/**
	 * Start as an empty rectangle and 0, so the first layout with a real area fires both events.
	 */
	private Rectangle lastCalendarEditArea = new Rectangle();
	private double lastDayWidth = 0;

	public void setRowLabels(String[] rowLabels) {
		this.rowLabels = rowLabels;
		// Label text changes the label width and so the edit area; revalidate lets layout
		// recompute it and fire.
		revalidate();
		repaint();
	}

	public int getNumRowLabels() {
		return rowLabels.length;
	}

	public void setNumDays(int numDays) {
		this.numDays = numDays;
		revalidate();
		repaint();
	}

	/**
	 * Sets the size of the row label column; -1 for either value takes it from the labels' text.
	 */
	public void setLabelSize(int width, int height) {
		labelWidth = width;
		labelHeight = height;
		revalidate();
		repaint();
	}

	public int getRowLabelWidth() {
		if (labelWidth >= 0) {
			return labelWidth;
		}
		int width = 0;
		// Without a font the column is only the two margins, 8 pixels; labels 30 and 42 pixels
		// wide give 42 + 8 = 50.
		if (getFont() != null) {
			for (int i = 0; i < rowLabels.length; i++) {
				width = Math.max(width, FigureUtilities.getTextWidth(rowLabels[i], getFont()));
			}
		}
		return width + 2 * LABEL_MARGIN;
	}

	private int getRowLabelHeight() {
		if (labelHeight >= 0) {
			return labelHeight;
		}
		return getFont() == null ? 0 : FigureUtilities.getFontMetrics(getFont()).getHeight();
	}

	/**
	 * The part of the client area that holds the day columns: right of the row labels, and half
	 * a label height in from the top and the bottom, so the first and last labels fit.
	 */
	public Rectangle getCalendarEditArea() {
		Rectangle area = getClientArea();
		int lblWidth = getRowLabelWidth();
		int lblHeight = getRowLabelHeight();
		// E.g. a client area at 0,0 of 500×400 with labels 50 wide and 16 high gives 50,8 of
		// 450×384. An odd height such as 15 leaves 7 at the top and 8 at the bottom.
		area.x += lblWidth;
		area.width -= lblWidth;
		area.y += lblHeight / 2;
		area.height -= lblHeight;
		return area;
	}

	public double getDayWidth() {
		// Zero or negative days give 0 and avoid dividing by zero.
		if (numDays <= 0) {
			return 0;
		}
		// Kept fractional, e.g. 450 / 7 ≈ 64.29, so truncating each edge on its own does not add
		// up rounding errors across the week.
		return getCalendarEditArea().width / (double) numDays;
	}

	public void setDayColor(int day, RGB rgb) {
		// put returns the color the day had before, which is disposed at once.
		Color old = dayColors.put(Integer.valueOf(day), new Color(Display.getCurrent(), rgb));
		if (old != null) {
			old.dispose();
		}
		repaint();
	}

	public void clearDayColors() {
		for (Iterator<Color> i = dayColors.values().iterator(); i.hasNext();) {
			i.next().dispose();
		}
		dayColors.clear();
		repaint();
	}

	public void setGridVisible(boolean gridVisible) {
		this.gridVisible = gridVisible;
		repaint();
	}

	@Override
	protected void layout() {
		Rectangle editArea = getCalendarEditArea();
		double dayWidth = getDayWidth();
		Rectangle oldEditArea = lastCalendarEditArea;
		double oldDayWidth = lastDayWidth;
		// The new values are stored before firing, so the next layout compares against them.
		lastCalendarEditArea = editArea;
		lastDayWidth = dayWidth;
		// Sent before the children are laid out, so constraints set by listeners apply at once.
		if (!editArea.equals(oldEditArea)) {
			firePropertyChange(PROP_TASK_AREA, oldEditArea, editArea);
		}
		// Exact comparison: any change of the width, however small, is reported.
		if (dayWidth != oldDayWidth) {
			firePropertyChange(PROP_DAY_WIDTH, Double.valueOf(oldDayWidth), Double.valueOf(dayWidth));
		}
		super.layout();
	}

	@Override
	protected void paintFigure(Graphics graphics) {
		super.paintFigure(graphics);
		Rectangle editArea = getCalendarEditArea();
		double dayWidth = getDayWidth();

		for (Iterator<Map.Entry<Integer, Color>> i = dayColors.entrySet().iterator(); i.hasNext();) {
			Map.Entry<Integer, Color> entry = i.next();
			int day = entry.getKey().intValue();
			// Both edges come from the fractional width; with 64.29, day 2 spans x + 128 to x +
			// 192.
			int x1 = editArea.x + (int) (dayWidth * day);
			int x2 = editArea.x + (int) (dayWidth * (day + 1));
			graphics.setBackgroundColor(entry.getValue());
			graphics.fillRectangle(x1, editArea.y, x2 - x1, editArea.height);
		}

		// Labels sit on the row lines, spread evenly over the edit area height.
		for (int i = 0; i < rowLabels.length; i++) {
			int y = editArea.y;
			if (rowLabels.length > 1) {
				// The long product cannot overflow. E.g. 25 labels over a height of 384 put label
				// 1 at y + 16 and label 24 on the bottom edge. A single label sits on the top
				// edge.
				y += (int) ((long) i * editArea.height / (rowLabels.length - 1));
			}
			Dimension extent = FigureUtilities.getTextExtents(rowLabels[i], getFont());
			graphics.setForegroundColor(getForegroundColor());
			// The label is right-aligned against the margin and centred vertically on its row
			// line.
			graphics.drawText(rowLabels[i], editArea.x - LABEL_MARGIN - extent.width, y - extent.height / 2);
			if (gridVisible) {
				graphics.setForegroundColor(ColorConstants.lightGray);
				graphics.drawLine(editArea.x, y, editArea.right(), y);
			}
		}

		if (gridVisible) {
			graphics.setForegroundColor(ColorConstants.lightGray);
			// numDays + 1 lines, so both outer edges of the week are drawn.
			for (int i = 0; i <= numDays; i++) {
				int x = editArea.x + (int) (dayWidth * i);
				graphics.drawLine(x, editArea.y, x, editArea.bottom());
			}
		}
	}
}
