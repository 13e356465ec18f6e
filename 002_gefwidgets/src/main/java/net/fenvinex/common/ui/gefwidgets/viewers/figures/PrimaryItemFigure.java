package net.fenvinex.common.ui.gefwidgets.viewers.figures;

import org.eclipse.draw2d.ColorConstants;
import org.eclipse.draw2d.Figure;
import org.eclipse.draw2d.Graphics;
import org.eclipse.draw2d.geometry.Rectangle;

public class PrimaryItemFigure  extends Figure {
	String itemText = "";
	String[] subsectionsTexts = new String[0];

	
	protected void paintFigure(Graphics graphics) {
		Rectangle rect = new Rectangle(getBounds());
		// Moves the border one pixel up and left. Widening by one keeps the right edge in place.
		rect.x--;	rect.y--;
		rect.width++;
		
		graphics.drawText( itemText, getBounds().x + 1, getBounds().y + 1 ); //draw primary item text (name)
		
		int x = 150; //point to draw subsection text at
		// Null or empty arrays skip this block, which avoids dividing by zero.
		if(subsectionsTexts != null && subsectionsTexts.length != 0){ //subsections are present
			
			// Each subsection gets an equal band. For example, a height of 60 with 3 subsections
			// places the labels 20 px apart, the first at 5 px.
			int toAdd = getBounds().height / subsectionsTexts.length;
			int i = 0;
			int y = 5;
			for(String subsection : subsectionsTexts){
				graphics.drawText( subsection , getBounds().x + x, getBounds().y + y + (i*toAdd) );
				i++;
			}
		}
		graphics.setForegroundColor(ColorConstants.menuBackground);
		graphics.drawRectangle(rect);
	}

	/* Sets the primary item name drawn at the top left of the figure. */
	public void setItemText(String itemText){ this.itemText = itemText; }

	public void setSubsectionText(String[] subsections){
		subsectionsTexts = subsections;
	}	
}
