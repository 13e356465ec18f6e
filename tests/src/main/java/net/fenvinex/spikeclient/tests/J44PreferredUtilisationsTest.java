package net.fenvinex.spikeclient.tests;

import static net.fenvinex.spikeclient.tests.GroupSteps.*;
import static net.fenvinex.spikeclient.tests.UI.*;

import java.text.DateFormat;
import java.util.Calendar;
import java.util.List;

import net.fenvinex.common.datepicker.widgets.DatePickerCombo;
import net.fenvinex.spike.spikeclient.jaxws.GroupPreferredUtilisationTO;
import net.fenvinex.spikeclient.core.views.GroupPreferredUtilisationsView;

import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.swt.widgets.Table;

/**
 * J44: a group's preferred utilisations (GroupPreferredUtilisationsView of Possums, through
 * GroupPreferredUtilisationEditWizard): create, edit, copy, paste, delete.
 */
public class J44PreferredUtilisationsTest {

	static final long POSSUMS = 1L;

	public void testCreateEditCopyPasteDelete() throws Exception {
		Session.ensureLoggedIn();
		Calendar from = weekDay(7 * 60), to = weekDay(7 * 61);
		String shown = DateFormat.getDateInstance(DateFormat.MEDIUM).format(from.getTime());
		int before = utilisations().size();
		try {
			Table table = table(openGroupView("Possums", GroupPreferredUtilisationsView.class));
			waitUntil("the seeded entry", 30000, () -> table.getItemCount() == before);

			chooseMenuItem(table, "Create Group Preferred Utilisation");
			WizardDialog wizard = waitForWindow(WizardDialog.class, 30000);
			// the wizard's own check: the from date is needed
			run(() -> typeDate(findAll(wizard.getShell(), DatePickerCombo.class, c -> true).get(0), null));
			assertEquals("the wizard's check", "Enter the from date.", sync(() -> wizard.getCurrentPage().getErrorMessage()));
			assertTrue("Finish disabled", !sync(() -> button(wizard.getShell(), "Finish").isEnabled()));
			run(() -> typeDate(findAll(wizard.getShell(), DatePickerCombo.class, c -> true).get(0), from));
			press(wizard, "Finish");
			waitUntil("the new entry on the server", 30000, () -> created(from) != null);
			waitUntil("the new entry in the view", 30000, () -> table.getItemCount() == before + 1);

			waitUntil("the new entry's row", 30000, () -> select(table, shown));
			chooseMenuItem(table, "Edit Group Preferred Utilisation");
			WizardDialog edit = waitForWindow(WizardDialog.class, 30000);
			run(() -> typeDate(findAll(edit.getShell(), DatePickerCombo.class, c -> true).get(1), to));
			press(edit, "Finish");
			waitUntil("the end date on the server", 30000, () -> created(from).getTo() != null);

			waitUntil("the new entry's row", 30000, () -> select(table, shown));
			chooseMenuItem(table, "Copy");
			chooseMenuItem(table, "Paste");
			press(waitForWindow(WizardDialog.class, 30000), "Finish");
			waitUntil("the pasted copy on the server", 30000, () -> utilisations().size() == before + 2);
			waitUntil("the copy in the view", 30000, () -> table.getItemCount() == before + 2);

			waitUntil("the new entry's row", 30000, () -> select(table, shown));
			chooseMenuItem(table, "Delete Group Preferred Utilisation");
			press(waitForWindow(MessageDialog.class, 30000), IDialogConstants.OK_LABEL);
			waitUntil("one entry deleted", 30000, () -> utilisations().size() == before + 1);
		} finally {
			closeAll();
		}
	}

	static List<GroupPreferredUtilisationTO> utilisations() throws Exception {
		return Session.client().getGroupPreferredUtilisations(POSSUMS, 0, 40, true);
	}

	/** The entry from the day, null if there is none. */
	static GroupPreferredUtilisationTO created(Calendar from) throws Exception {
		for (GroupPreferredUtilisationTO utilisation : utilisations())
			if (utilisation.getFrom().toGregorianCalendar().getTimeInMillis() == from.getTimeInMillis())
				return utilisation;
		return null;
	}
}
