/*
 * Paints only a vertical separator line in the menu background color, running the full height at
 * the item area width.
 */
package net.fenvinex.common.ui.gefwidgets.viewers.figures;

import org.eclipse.draw2d.ColorConstants;
import org.eclipse.draw2d.Figure;
import org.eclipse.draw2d.Graphics;

public class TableFigure extends Figure {
	double itemAreaWidth = 200;
	
	protected void paintFigure(Graphics graphics) {
		graphics.setForegroundColor(ColorConstants.menuBackground);
		graphics.drawLine((int) itemAreaWidth, 0, (int) itemAreaWidth, getBounds().height);
	}
	
	/**
	 * The width is truncated to whole pixels when painted, so 200.9 draws at x 200.
	 */
	public void setItemAreaWidth(double itemAreaWidth){
		this.itemAreaWidth = itemAreaWidth;
	}
}
