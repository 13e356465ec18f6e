/*
 * Paints a time object bar as a rounded rectangle: a base in a darkened background color, a solid
 * top band in the main color, a gradient below it and a rounded outline. setFgColor derives the
 * background from the main color. setTimeIn and setTimeOut keep a two-line tooltip of the in and
 * out times, and each setter redraws the figure only when its value changes.
 */
package net.fenvinex.common.ui.gefwidgets.viewers.figures;

import org.eclipse.draw2d.ColorConstants;
import org.eclipse.draw2d.Figure;
import org.eclipse.draw2d.Graphics;
import org.eclipse.draw2d.Label;
import org.eclipse.draw2d.XYLayout;
import org.eclipse.draw2d.geometry.Rectangle;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.RGB;
import org.eclipse.swt.widgets.Display;

@SuppressWarnings("unused")
public class TimeObjectFigure extends Figure {
    				//------------------------ STATIC ----------------------------
	private static final Rectangle rect = new Rectangle();
	private static final Color borderActive = ColorConstants.menuForeground;
	private static final Color bgActive = ColorConstants.menuForegroundSelected;
	private static final Color fgActive = ColorConstants.menuBackgroundSelected;
    				//--------------------------------------------------------------
	private String timeIn = "", timeOut = "";
	/**
	 * fg starts as the selected menu background color; bg stays null until setFgColor computes it
	 * during construction.
	 */
	private Color txt, border, bg, fg = fgActive;

	private int cornerRadius = 7, cornerDiameter = 2 * cornerRadius;
	private int taskBarWidth = 5, marginWidth = 2, marginHeight = 2;

	Label toolTip;

	public TimeObjectFigure(){
		setLayoutManager(new XYLayout());
		setOpaque(false);
		
		// No tooltip is normally set yet; the time setters create one on first use.
		toolTip = (Label) this.getToolTip();
		// The argument equals fg already, but bg is still null, so setFgColor computes the
		// background anyway.
		setFgColor(fg);
	}
	
	// Paint--------------------------------------------------------------------
	public void paint(Graphics graphics){
		border = borderActive;
		graphics.setAntialias(SWT.ON); // Advanced graphics
		super.paint(graphics);
	}
	//-----------------------------------------------------------------------------
		
	private void paintLabels(Graphics graphics) {
		int corner = Math.max(taskBarWidth, cornerRadius);

		rect.setBounds(getBounds());
		int height = rect.height;
		graphics.setForegroundColor(txt);
	}

	protected void paintFigure(Graphics graphics) {
		paintTimeObject(graphics);
		paintLabels(graphics);
	}

	private void paintTimeObject(Graphics graphics) {
		rect.setBounds(getBounds());
		graphics.setBackgroundColor(bg);
		graphics.setForegroundColor(border);
		// The whole bounds are filled in bg first; width and height then shrink by one so the
		// final outline stays inside the bounds.
		graphics.fillRoundRectangle(rect, cornerDiameter, cornerDiameter);
		rect.width--; rect.height--;
		int corner = Math.min(getBounds().x, getBounds().y);

		Rectangle topToFill = new Rectangle(rect);
		// Example with height 40: after the shrink rect is 39 high, the top band is 25 high, and
		// the gradient area starts 14 pixels down and is 11 high.
		topToFill.height -= cornerDiameter;
		
		Rectangle middleToFill = new Rectangle(rect);
		middleToFill.height -=2*cornerDiameter; middleToFill.y += cornerDiameter;

		graphics.setBackgroundColor(fg);
		graphics.fillRoundRectangle(topToFill, cornerDiameter, cornerDiameter);

		graphics.setBackgroundColor(bg);
		graphics.setForegroundColor(fg);
		// A vertical gradient from the foreground, fg, at the top to the background, bg, at the
		// bottom.
		graphics.fillGradient(middleToFill, true); 
		graphics.setForegroundColor(fg);
		graphics.drawRoundRectangle(rect, cornerDiameter, cornerDiameter);
}
	
	// Setter methods-----------------------------------------------------------
	public void setTimeIn(String timeIn){
		// Null or unchanged input is ignored, so repeated calls with the same text cause no
		// relayout.
		if(timeIn != null && !timeIn.equals(this.timeIn)){
			this.timeIn = timeIn;
			if( toolTip == null ){ toolTip = new Label(); this.setToolTip(toolTip); }
			toolTip.setText(timeIn + "\n" + this.timeOut);
			revalidate();
			repaint();
		}
	}

	public void setTimeOut(String timeOut){
		if(timeOut != null && !timeOut.equals(this.timeOut)){
			this.timeOut = timeOut;
			if( toolTip == null ){ toolTip = new Label(); this.setToolTip(toolTip); }
			toolTip.setText(this.timeIn + "\n" + timeOut);
			revalidate();
			repaint();
		}		
	}

	public void setFgColor(Color fg){ // Foreground is main color
		if(fg != null && (fg != this.fg || this.bg == null)){
			this.fg = fg; RGB rgb = fg.getRGB();
			// Each channel is scaled to 30 percent with integer arithmetic, so RGB 200,100,50
			// becomes 60,30,15.
			int opacity = 30; rgb.blue = rgb.blue * opacity/100; rgb.red = rgb.red * opacity/100; rgb.green = rgb.green * opacity/100;
			// Allocated on the current display, so this must run on the UI thread.
			this.bg = new Color(Display.getCurrent(),	rgb);
			// Background is the main color darkened to 30%
			revalidate(); repaint();
		}
	}
}
