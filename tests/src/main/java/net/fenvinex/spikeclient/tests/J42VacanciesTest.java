/*
 * Drives the client UI to edit a unit's vacancies in two ways, then checks the stored result
 * through the web service client. Each test opens the unit, shows the vacancies view, waits for
 * the seeded rows, selects one and runs the edit action from its menu. The wizard or dialog is
 * first emptied to show its validation message and its disabled confirm button, then filled so the
 * save goes through. The static helpers read unit 1's vacancies as of now from the server, so the
 * final assertions depend on the server state rather than on the table.
 */
package net.fenvinex.spikeclient.tests;

import static net.fenvinex.spikeclient.tests.AdministrationUnitSteps.*;
import static net.fenvinex.spikeclient.tests.UI.*;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import net.fenvinex.common.datepicker.widgets.DatePickerCombo;
import net.fenvinex.spike.spikeclient.jaxws.CcmsVacancyTO;
import net.fenvinex.spike.spikeclient.jaxws.CcsVacancyDateTO;
import net.fenvinex.spikeclient.CommonUtil;
import net.fenvinex.spikeclient.core.Messages;
import net.fenvinex.spikeclient.core.dialogs.CcmsVacanciesEditDialogV2;
import net.fenvinex.spikeclient.core.views.AdministrationUnitCcmsVacanciesView;

import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.Text;

/**
 * J42: a unit's CCS vacancies: edit a service's vacancy date in the vacancy period wizard (its date
 * checked); edit a CCB approval's CCMS vacancies in their dialog (its postcode check).
 */
public class J42VacanciesTest {

	/**
	 * Finds the CCS vacancy date with id V1 among unit 1's dates as of now and returns its
	 * availability flag. Throwing an AssertionError rather than returning null makes a missing
	 * seed row fail loudly instead of comparing against something.
	 */
	static Boolean available() throws Exception {
		for (CcsVacancyDateTO date : Session.client().getAdministrationUnitCcsVacancies(1L, CommonUtil.toXmlCalendar(Calendar.getInstance())))
			if ("V1".equals(date.getId()))
				return date.isAvailable();
		throw new AssertionError("no vacancy date V1");
	}

	/**
	 * Collects the postcode of every CCMS vacancy of unit 1 as of now, in the server's order, so
	 * the final wait can compare the whole list at once.
	 */
	static List<String> postcodes() throws Exception {
		List<String> postcodes = new ArrayList<String>();
		for (CcmsVacancyTO vacancy : Session.client().getAdministrationUnitCcmsVacancies(1L, CommonUtil.toXmlCalendar(Calendar.getInstance())))
			postcodes.add(vacancy.getPostcode());
		return postcodes;
	}

	public void testEditCcsVacancies() throws Exception {
		openUnit("Sunny Days North");
		Table table = table(showView(AdministrationUnitCcmsVacanciesView.class));
		// Waits for both the unit's row and a Y cell because the view fills asynchronously; Y is
		// the seeded availability that the edit later turns into N.
		waitUntil("the service's vacancies", 30000, () -> shows(table, "Sunny Days North") && shows(table, "Y"));

		selectRowShowing(table, "Sunny Days North");
		chooseMenuItem(table, Messages.getString("net.fenvinex.spikeclient.core.administrationUnit.view.vacancies.action.editVacancies"));
		WizardDialog wizard = waitForWindow(WizardDialog.class, 30000);
		// the page's check: without a date it holds Finish back
		DatePickerCombo date = sync(() -> findAll(wizard.getShell(), DatePickerCombo.class, d -> true).get(0));
		// Clearing the text inside the first DatePickerCombo is what triggers the page's date
		// check; that combo's first Text is its editable part.
		run(() -> type(findAll(date, Text.class, t -> true).get(0), ""));
		assertEquals("the page's check", Messages.getString("net.fenvinex.spikeclient.core.wizard.page.ccsVacancyDate.check.effectiveDate"), sync(() -> wizard.getCurrentPage().getErrorMessage()));
		assertTrue("Finish disabled", !sync(() -> button(wizard.getShell(), "Finish").isEnabled()));
		typeDate(date, Calendar.getInstance());
		// Picks the localized no option in the wizard shell after the date is typed; the later
		// waits expect this to show as N in the table and as false on the server.
		choose(sync(() -> wizard.getShell()), Messages.getString("no"));
		waitUntil("Finish enabled", 30000, () -> button(wizard.getShell(), "Finish").isEnabled());
		press(wizard, "Finish");
		waitUntil("no vacancies shown", 30000, () -> shows(table, "N") && !shows(table, "Y"));
		assertEquals("stored", Boolean.FALSE, available());
		closeEditors();
	}

	public void testEditCcmsVacancies() throws Exception {
		openUnit("Sunny Days North");
		Table table = table(showView(AdministrationUnitCcmsVacanciesView.class));
		waitUntil("the approval's vacancies", 30000, () -> shows(table, "CCB-0001") && shows(table, "3"));

		selectRowShowing(table, "CCB-0001");
		chooseMenuItem(table, Messages.getString("net.fenvinex.spikeclient.core.administrationUnit.view.vacancies.action.editVacancies"));
		CcmsVacanciesEditDialogV2 dialog = waitForWindow(CcmsVacanciesEditDialogV2.class, 30000);
		// Takes the first Text without the SWT.READ_ONLY style bit as the postcode field, skipping
		// the dialog's read-only fields.
		Text postcode = sync(() -> findAll(dialog.getShell(), Text.class, t -> (t.getStyle() & SWT.READ_ONLY) == 0).get(0));
		// the dialog's check: an operational service needs a postcode
		run(() -> type(postcode, ""));
		assertEquals("the dialog's check", Messages.getString("net.fenvinex.spikeclient.core.ccmsVacancy.editDialog.check.postCode"), sync(() -> dialog.getErrorMessage()));
		assertTrue("OK disabled", !sync(() -> button(dialog.getShell(), IDialogConstants.OK_LABEL).isEnabled()));
		run(() -> type(postcode, "2010"));
		waitUntil("OK enabled", 30000, () -> button(dialog.getShell(), IDialogConstants.OK_LABEL).isEnabled());
		press(dialog, IDialogConstants.OK_LABEL);
		// Expects both seeded vacancies of the approval to carry 2010 afterwards, so one edit must
		// reach every vacancy the dialog covers; comparing the whole list also fails if a vacancy
		// was added or lost.
		waitUntil("stored", 30000, () -> postcodes().equals(Arrays.asList("2010", "2010")));
		closeEditors();
	}
}
