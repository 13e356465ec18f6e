/*
 * Runs the shared create, edit, copy, paste and delete scenario from GroupSteps against the
 * preferred utilisations view of POSSUMS. The lambdas supply what differs per view: how to trigger
 * and read the wizard's from-date check, how to fill the from date, how to fetch the records from
 * the server, and how to read a record's from and to dates.
 */
package net.fenvinex.spikeclient.tests;

import static net.fenvinex.spikeclient.tests.GroupSteps.*;
import static net.fenvinex.spikeclient.tests.UI.*;

import net.fenvinex.common.datepicker.widgets.DatePickerCombo;
import net.fenvinex.spike.spikeclient.jaxws.GroupPreferredUtilisationTO;
import net.fenvinex.spikeclient.core.views.GroupPreferredUtilisationsView;

/**
 * J44: a group's preferred utilisations (GroupPreferredUtilisationsView of Possums, through
 * GroupPreferredUtilisationEditWizard): create, edit, copy, paste, delete.
 */
public class J44PreferredUtilisationsTest {

	static final long POSSUMS = 1L;

	public void testCreateEditCopyPasteDelete() throws Exception {
		createEditCopyPasteDelete(GroupPreferredUtilisationsView.class, "Group Preferred Utilisation",
				// the wizard's own check: the from date is needed
				wizard -> {
					// Typing null into the first date picker empties the from date, so the page
					// shows its check.
					run(() -> typeDate(findAll(wizard.getShell(), DatePickerCombo.class, c -> true).get(0), null));
					assertEquals("the wizard's check", "Enter the from date.", sync(() -> wizard.getCurrentPage().getErrorMessage()));
				},
				(wizard, from) -> run(() -> typeDate(findAll(wizard.getShell(), DatePickerCombo.class, c -> true).get(0), from)),
				() -> Session.client().getGroupPreferredUtilisations(POSSUMS, 0, 40, true),
				GroupPreferredUtilisationTO::getFrom, GroupPreferredUtilisationTO::getTo);
	}
}
