/*
 * Orders viewer rows of bookings and holds a sortBy code chosen at construction.
 */
package net.fenvinex.spikeclient.core.sorters;

import net.fenvinex.spike.spikeclient.jaxws.BookingPlusTO;

import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerSorter;

public class BookingsViewSorter extends ViewerSorter {

	private int sortBy;
	
	public BookingsViewSorter(int sortBy) {
		this.sortBy = sortBy;
	}
	
	@Override
	public int compare(Viewer viewer, Object e1, Object e2) {
		BookingPlusTO bookingPlus1 = null;
		BookingPlusTO bookingPlus2 = null;
		if (e1 instanceof BookingPlusTO) {
			bookingPlus1 = (BookingPlusTO)e1;
		}
		if (e2 instanceof BookingPlusTO) {
			bookingPlus2 = (BookingPlusTO)e2;
		}
		
		// Any element that is not a BookingPlusTO, null included, is placed before the other
		// element. Two bookings compare as equal here.
		if (bookingPlus1 == null) {
			return -1;
		} else if (bookingPlus2 == null) {
			return 1;
		} else {
			
			switch (sortBy) {
			
			
			
			}
			
			return 0;
		}

	}

}
