/*
 * Runs the shared create, edit, copy, paste and delete scenario from GroupSteps against the
 * booking request policies view of POSSUMS. The lambdas give the policy wizard's own check, how to
 * fill a valid policy, how to fetch the policies from the server, and how to read a policy's from
 * and to dates.
 */
package net.fenvinex.spikeclient.tests;

import static net.fenvinex.spikeclient.tests.GroupSteps.*;
import static net.fenvinex.spikeclient.tests.UI.*;

import net.fenvinex.common.datepicker.widgets.DatePickerCombo;
import net.fenvinex.spike.spikeclient.jaxws.BookingRequestPolicyTO;
import net.fenvinex.spikeclient.core.views.GroupBookingRequestPoliciesView;

/**
 * J45: a group's booking request policies (GroupBookingRequestPoliciesView of Possums, through
 * BookingRequestPolicyEditWizard): create, edit, copy, paste, delete.
 */
public class J45BookingRequestPoliciesTest {

	static final long POSSUMS = 1L;

	public void testCreateEditCopyPasteDelete() throws Exception {
		createEditCopyPasteDelete(GroupBookingRequestPoliciesView.class, "Booking Request Policy",
				// the wizard's own check: a new policy has no charge yet
				wizard -> assertEquals("the wizard's check", "Select the charge.", sync(() -> wizard.getCurrentPage().getErrorMessage())),
				(wizard, from) -> run(() -> {
					// Fills both the charge and the from date, so that the page has a charge as
					// well as a date.
					choose(combo(wizard.getShell(), "Half day"), "Half day");
					typeDate(findAll(wizard.getShell(), DatePickerCombo.class, c -> true).get(0), from);
				}),
				() -> Session.client().getBookingRequestPolicies(POSSUMS, 0, 40, true),
				BookingRequestPolicyTO::getFrom, BookingRequestPolicyTO::getTo);
	}
}
