/*
 * Defines the contract shared by the booking edit dialogs and chooses which concrete dialog to
 * build. getInstance asks the web client whether CCS is active at the given time. It returns a
 * CcmsBookingEditDialog only for an explicit false and a CcsBookingEditDialog otherwise. The
 * caller then sets the booking and the filter, show and lock options through the abstract setters.
 * firstNonSentinelId is a helper shared by the dialogs in this package.
 */
package net.fenvinex.spikeclient.core.dialogs;

import java.util.Calendar;
import java.util.Set;

import net.fenvinex.spike.spikeclient.jaxws.BookingTO;
import net.fenvinex.spikeclient.webservices.Activator;
import net.fenvinex.spikeclient.webservices.SpikeWSClient;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.jface.dialogs.TitleAreaDialog;
import org.eclipse.swt.widgets.Shell;

public abstract class BookingEditDialog extends TitleAreaDialog {

	public BookingEditDialog(Shell parentshell) {
		super(parentshell);
	}

	public abstract BookingTO getBooking();
	public abstract void setBooking(BookingTO booking) throws CoreException;

	public abstract void setAccountFiltersAdministrationUnit(boolean accountFiltersAdministrationUnit);
	public abstract void setAccountFiltersChild(boolean accountFiltersChild);
	public abstract void setChildFiltersAdministrationUnit(boolean childFiltersAdministrationUnit);
	public abstract void setChildFiltersAccount(boolean childFiltersAccount);

	public abstract void setShowAccount(boolean showAccount);
	public abstract void setShowAdministrationUnit(boolean showAdministrationUnit);
	public abstract void setShowChild(boolean showChild);
	public abstract void setShowGroup(boolean showGroup);

	public abstract void setLockAdministrationUnit(boolean lockAdministrationUnit);
	public abstract void setLockAccount(boolean lockAccount);
	public abstract void setLockChild(boolean lockChild);
	public abstract void setLockGroup(boolean lockGroup);

	public abstract void setCcmsEnabled(Boolean ccmsEnabled);

	public abstract void setValidateOnDisplay(boolean validateOnDisplay);

	public static BookingEditDialog getInstance(Calendar effectiveDateTime, Shell parentshell, String title, String message, String errorMessage) {

		// Get client
		SpikeWSClient client = Activator.getDefault().getClient();

		// Prepare dialog
		BookingEditDialog dialog;

		// Determine whether CCSs are active
		Boolean ccsActive = client.isCcsActive(effectiveDateTime);
		// A null answer from the client also falls through to the CCS dialog.
		if (Boolean.FALSE.equals(ccsActive)) {
			dialog = new CcmsBookingEditDialog(parentshell, title, message, errorMessage);
		}
		else {
			dialog = new CcsBookingEditDialog(parentshell, title, message, errorMessage);
		}

		// Return instance
		return dialog;

	}

	/**
	 * The first unit id of the set other than the -1 placeholder the booking dialogs add, or null.
	 */
	static Long firstNonSentinelId(Set<Long> ids) {
		// Which id counts as first follows the set's iteration order; null entries and -1 are
		// skipped, and an empty set or one holding only those values gives null.
		for (Long id : ids) {
			if (id != null && id.longValue() != -1L) {
				return id;
			}
		}
		return null;
	}

}
