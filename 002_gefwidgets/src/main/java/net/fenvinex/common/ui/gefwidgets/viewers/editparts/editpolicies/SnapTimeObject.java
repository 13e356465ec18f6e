/*
 * Snaps time objects in a subsection to a time grid. The static snapDate rounds a Calendar's time
 * of day to the nearest multiple of the shared resolution. The two-argument snapDate keeps an
 * unsnapped time while it stays in its old slot. snapRectangle pins dragged or resized bounds to
 * the subsection's height. The resolution is public and static, so changing it changes snapping
 * for every instance.
 */
package net.fenvinex.common.ui.gefwidgets.viewers.editparts.editpolicies;

import java.util.Calendar;
import java.util.logging.Logger;

import net.fenvinex.common.ui.gefwidgets.viewers.editparts.SubsectionPart;

import org.eclipse.draw2d.geometry.PrecisionRectangle;
import org.eclipse.gef.Request;
import org.eclipse.gef.SnapToHelper;
import org.eclipse.gef.requests.DropRequest;

@SuppressWarnings("rawtypes")
public class SnapTimeObject extends SnapToHelper {
	Logger logger = Logger.getLogger("net.fenvinex.common.ui.gefwidgets");
	/**
	 * Five minutes in milliseconds (300000); half a slot, 150000 ms, rounds upward.
	 */
	public static double resolution = 5*60*1000.0f;

	private SubsectionPart container;

	public SnapTimeObject(SubsectionPart container){
			this.container = container;
	}

	// Rounds the time of day to the nearest multiple of resolution (in milliseconds)
	public static Calendar snapDate(Calendar cal){
		
		if(cal != null){
			double time = cal.get(Calendar.MILLISECOND) + (cal.get(Calendar.SECOND) * 1000) + 
				(cal.get(Calendar.MINUTE) * 60 * 1000) + (cal.get(Calendar.HOUR) * 60 * 60 * 1000);
			double mod = (time % resolution);
			Calendar snappedCalendar = (Calendar) cal.clone();
			// Example with the default resolution: 10:07:30.000 gives time 36450000 and mod
			// 150000, which is at least half a slot, so 150000 ms are added, giving 10:10:00;
			// 10:07:29 gives mod 149000 and is moved back to 10:05:00.
			if(mod >= (resolution/2.0f)){
				snappedCalendar.add(Calendar.MILLISECOND, (int) (resolution - mod));
			}else{
				snappedCalendar.add(Calendar.MILLISECOND, (int) (-mod));
			}
			return snappedCalendar;
		}
		return null;
	}

	@Override
	public int snapRectangle(Request request, int snapOrientation,
			PrecisionRectangle baseRect, PrecisionRectangle result) {
		// Corrections are worked out in content pane coordinates and converted back with
		// makeAbsolute before being added to result.
		PrecisionRectangle base = ( baseRect).getPreciseCopy();
		makeRelative(container.getContentPane(), base);
		PrecisionRectangle correction = new PrecisionRectangle();
		makeRelative(container.getContentPane(), correction);
		// Keep the time object filling the height of the subsection
		if ((snapOrientation & EAST) != 0) {
			// Moves the top to y=1 and the bottom to the figure height: base y 4 and height 20 in
			// a figure 30 high give a y correction of -3 and height corrections of +3 then +6, so
			// top 1 and bottom 30. The horizontal bits are then cleared from the returned
			// orientation.
			double topCorrection = -base.y + 1;
			correction.preciseY += topCorrection;
			if( (snapOrientation & VERTICAL) == 0 )
				correction.preciseHeight -= topCorrection;
			correction.preciseHeight += -( ( base.y + base.height ) - container.getFigure().getBounds().height );
			snapOrientation &= ~ (HORIZONTAL | EAST | WEST);
		}

		// Only drops get their top pinned here; other vertical requests keep the VERTICAL bit in
		// the returned value.
		if( ( snapOrientation & VERTICAL ) != 0 	&& request instanceof DropRequest ){
			double topCorrection = -base.y + 1;
			correction.preciseY += topCorrection;
			correction.preciseHeight -= topCorrection;
			snapOrientation &= ~ (VERTICAL) ;
		}
		
		correction.updateInts();
		makeAbsolute(container.getContentPane(), correction);
		result.preciseX += correction.preciseX;
		result.preciseY += correction.preciseY;
		result.preciseWidth += correction.preciseWidth;
		result.preciseHeight += correction.preciseHeight;
		result.updateInts();
		return snapOrientation;
	}

	// Keeps the current time of day when both times snap to the same slot
	public Calendar snapDate(Calendar currentTime, Calendar newtime) {
		// Both arguments must be non-null, because the null returned for a null input is
		// dereferenced below; only hour-of-day and minute are compared, not the date.
		Calendar snappedTime = snapDate( newtime );
		Calendar snappedCurrentTime = snapDate( currentTime );

		if( (snappedCurrentTime.get( Calendar.HOUR_OF_DAY ) == snappedTime.get( Calendar.HOUR_OF_DAY )) &&
				(snappedCurrentTime.get( Calendar.MINUTE ) == snappedTime.get( Calendar.MINUTE )) ){
			newtime = (Calendar) newtime.clone();
			newtime.set( Calendar.HOUR_OF_DAY, currentTime.get( Calendar.HOUR_OF_DAY ) );
			newtime.set( Calendar.MINUTE, currentTime.get( Calendar.MINUTE ) );
			newtime.set( Calendar.SECOND, currentTime.get( Calendar.SECOND ) );
			newtime.set( Calendar.MILLISECOND, currentTime.get( Calendar.MILLISECOND ) );
		}else{
			newtime = snappedTime;
		}
		
		return newtime;
	}
}
