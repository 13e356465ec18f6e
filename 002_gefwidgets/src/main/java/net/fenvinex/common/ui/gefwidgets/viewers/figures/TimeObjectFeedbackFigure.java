/*
 * Draws the shape shown while a time object is dragged or resized: a rectangle filled and outlined
 * in the selected-menu colors, cut back at the right, top and bottom. The colors are reset on each
 * paint before Figure.paint calls paintFigure.
 */
package net.fenvinex.common.ui.gefwidgets.viewers.figures;

import org.eclipse.draw2d.ColorConstants;
import org.eclipse.draw2d.Figure;
import org.eclipse.draw2d.Graphics;
import org.eclipse.draw2d.XYLayout;
import org.eclipse.draw2d.geometry.Rectangle;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Color;

public class TimeObjectFeedbackFigure extends Figure {	
	/**
	 * One scratch rectangle shared by all instances and rewritten on every paint.
	 */
	private static final Rectangle rect = new Rectangle();
	private static final Color borderActive = ColorConstants.menuBackground;
	private static final Color bgActive = ColorConstants.menuBackgroundSelected;
	private static final Color fgActive = ColorConstants.menuForegroundSelected;
	
	private Color border, bg, fg;

	private int cornerRadius = 7, cornerDiameter = 2 * cornerRadius;
	
	public TimeObjectFeedbackFigure(){
		setLayoutManager(new XYLayout());
		setOpaque(false);
	}

	public void paint(Graphics graphics){
		border = borderActive;
		bg = bgActive;
		fg = fgActive;
		graphics.setAntialias(SWT.ON); // Advanced graphics
		super.paint(graphics);
	}

	/* (non-Javadoc)
	 * @see org.eclipse.draw2d.Figure#paintFigure(org.eclipse.draw2d.Graphics)
	 */
	protected void paintFigure(Graphics graphics) {	
		rect.setBounds(getBounds());
		graphics.setBackgroundColor(bg);
		graphics.setForegroundColor(border);
		// With bounds at y 10, 100 wide and 20 high, the painted rectangle is 93 wide at y 11 and
		// 18 high; fg, the foreground set last, is the one the outline uses.
		rect.setBounds(getBounds()); rect.width -= cornerRadius;
		rect.y++; rect.height--; rect.height--;
		graphics.setForegroundColor(fg);
		
		graphics.fillRectangle(rect); 
		graphics.drawRectangle(rect);
	}
}
