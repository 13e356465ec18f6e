/*
 * Drives the child interactions view of the "Sunny Days North" unit through its UI, and checks
 * results on screen and through Session.client(). mondayInteractions is the shared start: it opens
 * the unit, shows the view, moves it to day(0) and waits until both seeded children are listed.
 * The first test filters by child through SelectChildDialog, then opens the child's editor from
 * the row menu. The second adds a child area through its dialogs and reads it back from the
 * server, and each test ends with closeEditors.
 */
package net.fenvinex.spikeclient.tests;

import static net.fenvinex.spikeclient.tests.AdministrationUnitSteps.*;
import static net.fenvinex.spikeclient.tests.UI.*;

import java.util.ArrayList;
import java.util.List;

import net.fenvinex.spike.spikeclient.jaxws.ChildAreaTO;
import net.fenvinex.spikeclient.core.Messages;
import net.fenvinex.spikeclient.core.dialogs.ChildAreaEditDialog;
import net.fenvinex.spikeclient.core.dialogs.ChildAreasViewDialog;
import net.fenvinex.spikeclient.core.dialogs.SelectChildDialog;
import net.fenvinex.spikeclient.core.editors.ChildEditor;
import net.fenvinex.spikeclient.core.views.AdministrationUnitChildInteractionsView;

import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.Text;

/**
 * J36: a unit's child interactions of a day: filter by child, open the child's bookings; its child
 * areas (create, the name checked).
 */
public class J36ChildInteractionsTest {

	private static final String VIEW = "net.fenvinex.spikeclient.core.administrationUnit.view.childInteractions.actions.";

	/**
	 * Returns the view, not the table, because the filter button is pressed on the view; callers
	 * take table 0 from it again.
	 */
	static Composite mondayInteractions() {
		openUnit("Sunny Days North");
		Composite view = control(showView(AdministrationUnitChildInteractionsView.class));
		Table table = table(view, 0);
		goToDay(view, day(0));
		// Both names must appear, so a half-loaded table doesn't pass and the filter test later
		// has Tom's row to watch disappear.
		waitUntil("Monday's interactions", 30000, () -> column(table, 0).contains("Lily Citizen") && column(table, 0).contains("Tom Citizen"));
		return view;
	}

	public void testFilterByChildThenOpenTheChildsBookings() throws Exception {
		Composite view = mondayInteractions();
		Table table = table(view, 0);
		pressButton(view, Messages.getString(VIEW + "selectChild"));
		SelectChildDialog select = waitForWindow(SelectChildDialog.class, 30000);
		// The dialog's first Text is taken as its filter field; typing "Lily" narrows the choice
		// that OK then accepts.
		run(() -> type(findAll(select.getShell(), Text.class, t -> true).get(0), "Lily"));
		press(select, IDialogConstants.OK_LABEL);
		waitUntil("only Lily's interactions", 30000, () -> column(table, 0).contains("Lily Citizen") && !column(table, 0).contains("Tom Citizen"));
		// After filtering, the select button is looked up by the child's name, so it must have
		// taken "Lily" as its text.
		assertTrue("the button names the child", sync(() -> button(view, "Lily").isEnabled()));

		selectRow(table, 0, "Lily Citizen");
		chooseMenuItem(table, Messages.getString(VIEW + "openChildBookings"));
		waitUntil("the child's editor", 30000, () -> page().getActiveEditor() instanceof ChildEditor
				&& page().getActiveEditor().getTitle().contains("Lily"));
		closeEditors();
	}

	public void testChildAreasCreateWithNameChecked() throws Exception {
		Composite view = mondayInteractions();
		Table table = table(view, 0);
		chooseMenuItem(table, Messages.getString(VIEW + "viewChildAreas"));
		ChildAreasViewDialog areas = waitForWindow(ChildAreasViewDialog.class, 30000);
		Table areaTable = table(areas.getShell(), 0);
		waitUntil("the seeded area", 30000, () -> column(areaTable, 0).contains("Playground"));
		chooseMenuItem(areaTable, Messages.getString("net.fenvinex.spikeclient.core.childAreas.viewDialog.action.createChildArea"));
		ChildAreaEditDialog create = waitForWindow(ChildAreaEditDialog.class, 30000);
		// The name check is read before anything is typed, so an empty new area already shows it.
		assertEquals("the dialog's check", Messages.getString("net.fenvinex.spikeclient.core.childArea.editDialog.check.name"), sync(() -> create.getErrorMessage()));
		run(() -> type(findAll(create.getShell(), Text.class, t -> true).get(0), "Quiet corner"));
		press(create, IDialogConstants.OK_LABEL);
		waitUntil("the new area", 30000, () -> column(areaTable, 0).contains("Quiet corner"));
		press(areas, "Close");
		List<String> stored = new ArrayList<String>();
		// Reads the stored areas with the argument 1L after the dialog is closed, so the name is
		// checked in what the server holds and not only in the table.
		for (ChildAreaTO area : Session.client().getAdministrationUnitChildAreas(1L))
			stored.add(area.getName());
		assertTrue("stored: " + stored, stored.contains("Quiet corner"));
		closeEditors();
	}
}
