package net.fenvinex.spikeclient.tests;

import static net.fenvinex.spikeclient.tests.AdministrationUnitSteps.*;
import static net.fenvinex.spikeclient.tests.UI.*;

import java.util.Calendar;

import net.fenvinex.common.datepicker.widgets.DatePickerCombo;
import net.fenvinex.spike.spikeclient.jaxws.CcsVacancyDateTO;
import net.fenvinex.spikeclient.CommonUtil;
import net.fenvinex.spikeclient.core.Messages;
import net.fenvinex.spikeclient.core.views.AdministrationUnitCcmsVacanciesView;

import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.Text;

/**
 * J42: a unit's CCS vacancies: edit a service's vacancy date in the vacancy period wizard (its date
 * checked). CCMS vacancies: the view loads none (see its display()), so their dialog is not reached.
 */
public class J42VacanciesTest {

	static Boolean available() throws Exception {
		for (CcsVacancyDateTO date : Session.client().getAdministrationUnitCcsVacancies(1L, CommonUtil.toXmlCalendar(Calendar.getInstance())))
			if ("V1".equals(date.getId()))
				return date.isAvailable();
		throw new AssertionError("no vacancy date V1");
	}

	public void testEditCcsVacancies() throws Exception {
		openUnit("Sunny Days North");
		Table table = table(showView(AdministrationUnitCcmsVacanciesView.class));
		waitUntil("the service's vacancies", 30000, () -> shows(table, "Sunny Days North") && shows(table, "Y"));

		selectRowShowing(table, "Sunny Days North");
		chooseMenuItem(table, Messages.getString("net.fenvinex.spikeclient.core.administrationUnit.view.vacancies.action.editVacancies"));
		WizardDialog wizard = waitForWindow(WizardDialog.class, 30000);
		// the page's check: without a date it holds Finish back
		DatePickerCombo date = sync(() -> findAll(wizard.getShell(), DatePickerCombo.class, d -> true).get(0));
		run(() -> type(findAll(date, Text.class, t -> true).get(0), ""));
		assertEquals("the page's check", Messages.getString("net.fenvinex.spikeclient.core.wizard.page.ccsVacancyDate.check.effectiveDate"), sync(() -> wizard.getCurrentPage().getErrorMessage()));
		assertTrue("Finish disabled", !sync(() -> button(wizard.getShell(), "Finish").isEnabled()));
		typeDate(date, Calendar.getInstance());
		choose(sync(() -> wizard.getShell()), Messages.getString("no"));
		waitUntil("Finish enabled", 30000, () -> button(wizard.getShell(), "Finish").isEnabled());
		press(wizard, "Finish");
		waitUntil("no vacancies shown", 30000, () -> shows(table, "N") && !shows(table, "Y"));
		assertEquals("stored", Boolean.FALSE, available());
		closeEditors();
	}
}
