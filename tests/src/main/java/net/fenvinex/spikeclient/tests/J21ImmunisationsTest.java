/*
 * Changes a child's immunisation states through the immunisations view's context menu and confirms
 * each on the server through immunisation. The first test marks one row immunised and then not,
 * and gives another row a date and then an exemption. The second test checks the date dialog's
 * rules for a future date and an empty date.
 */
package net.fenvinex.spikeclient.tests;

import static net.fenvinex.spikeclient.tests.ChildDataSteps.*;
import static net.fenvinex.spikeclient.tests.UI.*;

import net.fenvinex.common.datepicker.widgets.DatePickerCombo;
import net.fenvinex.spike.spikeclient.jaxws.ChildImmunisationTO;
import net.fenvinex.spikeclient.core.dialogs.ChildImmunisedDialog;
import net.fenvinex.spikeclient.core.views.ChildImmunisationsView;

import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.swt.widgets.Table;

/**
 * J21: a child's immunisations: immunised, immunised on a date, not immunised, exempt.
 */
public class J21ImmunisationsTest {

	public void testImmunisedOnDateNotImmunisedExempt() throws Exception {
		openChild("Citizen Lily");
		Table immunisations = table(showView(ChildImmunisationsView.class));
		waitUntil("the immunisations shown", 10000, () -> hasRow(immunisations, "Polio")
				&& hasRow(immunisations, "Whooping cough") && hasRow(immunisations, "Measles"));

		selectRow(immunisations, "Whooping cough");
		chooseMenuItem(immunisations, "Immunised");
		// Boolean.TRUE.equals keeps the check false, rather than throwing, while the flag is still
		// null on the server.
		waitUntil("immunised", 10000, () -> Boolean.TRUE.equals(immunisation(2L).isImmunised()));

		selectRow(immunisations, "Measles");
		chooseMenuItem(immunisations, "Immunised on Date...");
		ChildImmunisedDialog dialog = waitForWindow(ChildImmunisedDialog.class, 10000);
		// The date is ten days back, inside the range the dialog accepts.
		run(() -> typeDate(findAll(dialog.getShell(), DatePickerCombo.class, d -> true).get(0), day(-10)));
		press(dialog, IDialogConstants.OK_LABEL);
		waitUntil("immunised on the date", 10000, () -> immunisation(3L).getImmunisedDate() != null);
		// The stored XML date, turned into a calendar, must be the same instant as the one typed.
		assertEquals("the date", day(-10).getTime(), immunisation(3L).getImmunisedDate().toGregorianCalendar().getTime());
		// The Measles row must end in four digits, the year of the date now shown.
		waitUntil("the date shown", 10000, () -> rows(immunisations).stream().anyMatch(
				r -> r.startsWith("Measles") && r.matches(".*\\d{4}$")));

		selectRow(immunisations, "Whooping cough");
		chooseMenuItem(immunisations, "Not Immunised");
		waitUntil("not immunised", 10000, () -> Boolean.FALSE.equals(immunisation(2L).isImmunised()));

		selectRow(immunisations, "Measles");
		chooseMenuItem(immunisations, "Exempt");
		// Exempt is checked together with immunised, which must end up false.
		waitUntil("exempt", 10000, () -> Boolean.TRUE.equals(immunisation(3L).isExempt())
				&& Boolean.FALSE.equals(immunisation(3L).isImmunised()));
		cleanUp();
	}

	public void testImmunisedDateIsRequiredAndNotInTheFuture() {
		openChild("Citizen Lily");
		Table immunisations = table(showView(ChildImmunisationsView.class));
		waitUntil("the immunisations shown", 10000, () -> hasRow(immunisations, "Polio")
				&& hasRow(immunisations, "Whooping cough") && hasRow(immunisations, "Measles"));
		selectRow(immunisations, "Polio");
		chooseMenuItem(immunisations, "Immunised on Date...");
		ChildImmunisedDialog dialog = waitForWindow(ChildImmunisedDialog.class, 10000);
		DatePickerCombo date = sync(() -> findAll(dialog.getShell(), DatePickerCombo.class, d -> true).get(0));
		// A day ahead trips the future check first. Clearing the date with null then gives the
		// missing-date message, and OK stays disabled in both cases.
		run(() -> typeDate(date, day(1)));
		assertEquals("future", "The immunised date must not be in the future.", errorMessage(dialog));
		assertTrue("OK disabled", !okEnabled(dialog));
		run(() -> typeDate(date, null));
		assertEquals("none", "Enter the immunised date.", errorMessage(dialog));
		assertTrue("OK disabled", !okEnabled(dialog));
		press(dialog, IDialogConstants.CANCEL_LABEL);
		cleanUp();
	}

	static ChildImmunisationTO immunisation(Long immunisationId) throws Exception {
		// Always reads child 1's immunisations, matched on the immunisation id; returns null when
		// none matches.
		for (ChildImmunisationTO immunisation : Session.client().getChildImmunisations(1L))
			if (immunisationId.equals(immunisation.getImmunisationId()))
				return immunisation;
		return null;
	}
}
