/*
 * Runs the calendar's five mass actions in order, each through its dialog and the job it
 * schedules. A listener on the global job manager adds every finished job event to the finished
 * list. ok clears that list before pressing OK, then waits for an event of the expected job type
 * and asserts its status. The order matters: mass create fills next week, which the update, copy
 * and delete steps then work on. The listener is removed in finally, so it does not outlive the
 * test.
 */
package net.fenvinex.spikeclient.tests;

import static net.fenvinex.spikeclient.tests.BookingsSteps.*;
import static net.fenvinex.spikeclient.tests.UI.*;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import net.fenvinex.spike.spikeclient.jaxws.BookingPlusTO;
import net.fenvinex.spikeclient.core.actions.CopyBookingsJob;
import net.fenvinex.spikeclient.core.actions.CreateBookingsJob;
import net.fenvinex.spikeclient.core.actions.DeleteBookingsJob;
import net.fenvinex.spikeclient.core.actions.SubmitCcsEnrolmentNoticesJob;
import net.fenvinex.spikeclient.core.actions.UpdateBookingsGroupJob;
import net.fenvinex.spikeclient.core.dialogs.MassCopyBookingDialog;
import net.fenvinex.spikeclient.core.dialogs.MassCreateBookingDialog;
import net.fenvinex.spikeclient.core.dialogs.MassDeleteBookingDialog;
import net.fenvinex.spikeclient.core.dialogs.MassUpdateBookingGroupDialog;
import net.fenvinex.spikeclient.core.dialogs.SubmitCcsEnrolmentNoticeDialog;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.jobs.IJobChangeEvent;
import org.eclipse.core.runtime.jobs.Job;
import org.eclipse.core.runtime.jobs.JobChangeAdapter;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.TitleAreaDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Event;

/**
 * J52: from Lily's calendar, this week's bookings repeated into next week (mass create); there
 * their group changed (mass update group), copied to her brother Tom (mass copy), CCS enrolment
 * notices submitted, and then deleted (mass delete); each through its dialog and job.
 */
public class J52BookingsMassTest {

	/**
	 * Job threads add to this list while the test thread clears and scans it, so a copy-on-write
	 * list keeps iteration free of concurrent-modification failures.
	 */
	private final List<IJobChangeEvent> finished = new CopyOnWriteArrayList<IJobChangeEvent>();

	public void testMassCreateUpdateGroupCopySubmitDelete() throws Exception {
		JobChangeAdapter listener = new JobChangeAdapter() {
			@Override
			public void done(IJobChangeEvent event) {
				finished.add(event);
			}
		};
		Job.getJobManager().addJobChangeListener(listener);
		openChildBookings("Lily");
		try {
			// the dialog offers next week for all bookings of this one
			chooseMenuItem(canvas(), "Mass Create Bookings...");
			ok(MassCreateBookingDialog.class, CreateBookingsJob.class);
			// After this, at(day, …) refers to days of next week, where the created bookings must
			// now appear.
			week(SWT.RIGHT);
			waitForBooking(at(0, 8, 0), at(0, 17, 0));
			waitForBooking(at(2, 8, 0), at(2, 17, 0));

			// Possums (of the selected booking) to Wombats from next Monday
			select(part(bookingAt(at(0, 8, 0)).getBooking().getId()));
			chooseMenuItem(canvas(), "Mass Update Group...");
			TitleAreaDialog update = waitForWindow(MassUpdateBookingGroupDialog.class, 20000);
			// the unit is chosen too: with no preset the dialog starts on the first unit by name,
			// which is not Lily's once another unit exists (J15); that filters out her groups
			run(() -> {
				// Runs inside run because choose touches SWT widgets, which must be used on the UI
				// thread. The unit is chosen first so that the group combos list that unit's
				// groups.
				choose(update, 0, "Sunny Days North");
				choose(update, 2, "Possums");
				choose(update, 3, "Wombats");
			});
			ok(MassUpdateBookingGroupDialog.class, UpdateBookingsGroupJob.class);
			// Every booking of next week must now carry group id 2.
			waitUntil("next week's bookings in Wombats", 20000,
					() -> input().stream().allMatch(b -> b.getBooking().getGroupId() == 2L));

			// the dialog offers this week of Lily's to Tom
			chooseMenuItem(canvas(), "Mass Copy Bookings...");
			ok(MassCopyBookingDialog.class, CopyBookingsJob.class);
			List<BookingPlusTO> toms = Session.client().getChildBookings(2L, at(0, 0, 0), at(6, 23, 59));
			// The sibling, child id 2, must have as many bookings over next week as the child
			// shows.
			assertEquals("Tom's bookings next week", input().size(), toms.size());

			chooseMenuItem(canvas(), "Submit CCS Enrolment Notices...");
			ok(SubmitCcsEnrolmentNoticeDialog.class, SubmitCcsEnrolmentNoticesJob.class);

			// the dialog offers this week of Lily's
			chooseMenuItem(canvas(), "Mass Delete Bookings...");
			ok(MassDeleteBookingDialog.class, DeleteBookingsJob.class);
			// Both the editor's input and the drawn parts must be empty, so the view has caught up
			// with the delete.
			waitUntil("next week emptied", 20000, () -> input().isEmpty() && bookingParts().isEmpty());
			// Back on this week, the originals must still exist, because the delete only covered
			// next week.
			week(SWT.LEFT);
			assertTrue("this week's bookings kept", bookingAt(at(0, 8, 0)) != null && bookingAt(at(2, 8, 0)) != null);
		} finally {
			Job.getJobManager().removeJobChangeListener(listener);
			closeEditors();
		}
	}

	/** Selects the item of the label in the dialog's combo of the index, as a user does. */
	private static void choose(TitleAreaDialog dialog, int index, String label) {
		// index counts combos in the dialog's widget order. indexOf returns -1 for an absent
		// label, and SWT ignores select(-1), so the selection is left unchanged. The Selection
		// event is then fired anyway.
		Combo combo = findAll(dialog.getShell(), Combo.class, c -> true).get(index);
		combo.select(combo.indexOf(label));
		combo.notifyListeners(SWT.Selection, new Event());
	}

	/** Presses OK in the open dialog of the type and waits for its job to finish well. */
	private void ok(Class<? extends TitleAreaDialog> dialogType, Class<? extends Job> jobType) {
		TitleAreaDialog dialog = waitForWindow(dialogType, 20000);
		waitUntil("OK enabled in " + dialogType.getSimpleName(), 20000,
				() -> button(dialog.getShell(), IDialogConstants.OK_LABEL).isEnabled());
		// Cleared just before OK, so events from earlier jobs, including the previous step's,
		// cannot satisfy the wait below.
		finished.clear();
		press(dialog, IDialogConstants.OK_LABEL);
		// Waits up to 30 seconds for any finished event whose job is of the expected type.
		waitUntil(jobType.getSimpleName() + " done", 30000, () -> finished.stream().anyMatch(e -> jobType.isInstance(e.getJob())));
		// Every event of that type is checked. If the dialog scheduled several such jobs, each
		// must end with OK severity.
		for (IJobChangeEvent event : finished)
			if (jobType.isInstance(event.getJob()))
				assertEquals(jobType.getSimpleName() + " result", IStatus.OK, event.getResult().getSeverity());
	}
}
