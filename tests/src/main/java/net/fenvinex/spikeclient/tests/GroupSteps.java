/*
 * Steps shared by the group and organisation jobs. They open a group through the Select Group
 * dialog, or the organisation editor directly, and then reveal a view of it. They find its
 * composite, table and combos, and act on them by firing the SWT events a user's click would.
 * Widget reads and writes go through run or sync. createEditCopyPasteDelete chains the other steps
 * into one round of create, edit, copy, paste and delete in a group's view, checking each step
 * against both the server and the view's table.
 */
package net.fenvinex.spikeclient.tests;

import static net.fenvinex.spikeclient.tests.UI.*;

import java.text.DateFormat;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.function.BiConsumer;
import java.util.function.Consumer;
import java.util.function.Function;

import javax.xml.datatype.XMLGregorianCalendar;

import net.fenvinex.common.datepicker.widgets.DatePickerCombo;
import net.fenvinex.spikeclient.core.editors.GroupEditor;
import net.fenvinex.spikeclient.core.editors.OrganisationEditor;
import net.fenvinex.spikeclient.core.editors.OrganisationEditorInput;
import net.fenvinex.spikeclient.webservices.dialogs.SelectGroupDialog;

import org.eclipse.e4.ui.model.application.ui.basic.MPart;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Table;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.IViewPart;
import org.eclipse.ui.IWorkbenchPart;

/**
 * Steps of the group and organisation jobs (J43-J48): opening a group or the organisation, and
 * reaching the widgets of their views.
 */
public class GroupSteps {

	/**
	 * Command id that opens the Select Group dialog, as the Select… menu does.
	 */
	public static final String SELECT_GROUP = "net.fenvinex.spikeclient.core.commands.selectGroup";

	/** Opens the group with Select… > Group as a user does, shows the view of the group and returns it. */
	public static <T extends IViewPart> T openGroupView(String groupName, Class<T> viewClass) {
		executeCommand(SELECT_GROUP);
		SelectGroupDialog dialog = waitForWindow(SelectGroupDialog.class, 30000);
		// The dialog's first table is taken as the group list, and the row is found by text, so
		// the group's name must appear in one of its cells.
		run(() -> select(findAll(dialog.getShell(), Table.class, t -> true).get(0), groupName));
		press(dialog, IDialogConstants.OK_LABEL);
		// The wait requires a group editor titled with the "G: " prefix and the name, so the view
		// is shown for the group just opened rather than for an editor that was already active.
		waitUntil("the group editor of " + groupName, 30000, () -> {
			IEditorPart editor = window().getActivePage().getActiveEditor();
			return editor instanceof GroupEditor && editor.getTitle().equals("G: " + groupName);
		});
		return showView(viewClass);
	}

	/** Opens the organisation editor the way the program does (organisation 0 is the user's own), and shows the view. */
	public static <T extends IViewPart> T openOrganisationView(Class<T> viewClass) {
		run(() -> {
			try {
				window().getActivePage().openEditor(new OrganisationEditorInput(0L), OrganisationEditor.class.getName());
			} catch (Exception e) {
				// Rethrown unchecked, so a failure to open the editor surfaces from run instead of
				// being lost.
				throw new RuntimeException(e);
			}
		});
		return showView(viewClass);
	}

	public static <T extends IViewPart> T showView(Class<T> viewClass) {
		// showView opens the view if it is not open and brings it forward; the cast fails if the
		// id maps to a part of another class.
		return sync(() -> viewClass.cast(window().getActivePage().showView(viewClass.getName())));
	}

	/** The composite the part's widgets are created in. */
	public static Composite control(IWorkbenchPart part) {
		// Reached through the part's MPart model element, whose widget is the composite the part's
		// controls were created in.
		return sync(() -> (Composite) part.getSite().getService(MPart.class).getWidget());
	}

	public static Table table(IWorkbenchPart part) {
		// Only the first table findAll meets below the part's composite is returned.
		return sync(() -> findAll(control(part), Table.class, t -> true).get(0));
	}

	/** Selects the first row whose cells show the text, as a click on it does; false when there is none. */
	public static boolean select(Table table, String text) {
		// Rows are scanned in order and cells column by column, matching by contains, so the first
		// row with the text anywhere in a cell wins.
		for (int i = 0; i < table.getItemCount(); i++)
			for (int column = 0; column < Math.max(1, table.getColumnCount()); column++)
				if (table.getItem(i).getText(column).contains(text)) {
					// setSelection sends no event, so the Selection listeners are notified by
					// hand, as a click would notify them.
					table.setSelection(i);
					table.notifyListeners(SWT.Selection, new Event());
					return true;
				}
		return false;
	}

	/** The first combo below the root that offers the item. */
	public static Combo combo(Composite root, String item) {
		List<Combo> combos = findAll(root, Combo.class, c -> true);
		for (Combo combo : combos)
			if (List.of(combo.getItems()).contains(item))
				return combo;
		// Every combo's items are gathered only for the failure message.
		StringBuilder offered = new StringBuilder();
		for (Combo combo : combos)
			offered.append(List.of(combo.getItems()));
		throw new AssertionError("no combo offers " + item + ": " + offered);
	}

	/** Chooses the item of the combo that shows the text, as a user does. */
	public static void choose(Combo combo, String text) {
		int index = List.of(combo.getItems()).indexOf(text);
		assertTrue("no item " + text + " in " + List.of(combo.getItems()), index >= 0);
		// select sends no event, so Selection and then Modify are fired for listeners of either
		// kind.
		combo.select(index);
		combo.notifyListeners(SWT.Selection, new Event());
		combo.notifyListeners(SWT.Modify, new Event());
	}

	/** Midnight of the day that is the given number of days from this week's Monday. */
	public static Calendar weekDay(int days) {
		// with(DayOfWeek.MONDAY) stays inside the Monday-to-Sunday week, so on a Sunday it goes
		// back six days. weekDay(7) is next Monday, and weekDay(7 * 60) is the Monday 60 weeks on.
		LocalDate day = LocalDate.now().with(DayOfWeek.MONDAY).plusDays(days);
		// GregorianCalendar counts months from 0, hence the minus one; the time of day stays at
		// midnight.
		return new GregorianCalendar(day.getYear(), day.getMonthValue() - 1, day.getDayOfMonth());
	}

	public static Calendar endOfDay(Calendar day) {
		// Cloned, so the caller's calendar is left unchanged. For a midnight calendar, one day
		// forward and one millisecond back gives 23:59:59.999 of the same day.
		Calendar end = (Calendar) day.clone();
		end.add(Calendar.DAY_OF_MONTH, 1);
		end.add(Calendar.MILLISECOND, -1);
		return end;
	}

	/**
	 * In the view of Possums that lists a kind of entry (J44, J45), creates an entry from a day
	 * (check sees the create wizard's own check, fill fills it in), gives it an end day, copies and
	 * pastes it, and deletes it, each through the view's menu items named after the entry kind.
	 * entries lists the group's entries on the server; from and to read an entry's days.
	 */
	public static <T> void createEditCopyPasteDelete(Class<? extends IViewPart> viewClass, String kind,
			Consumer<WizardDialog> check, BiConsumer<WizardDialog, Calendar> fill, Callable<List<T>> entries,
			Function<T, XMLGregorianCalendar> from, Function<T, XMLGregorianCalendar> to) throws Exception {
		Session.ensureLoggedIn();
		// The entry starts on the Monday 60 weeks ahead and ends on the Monday one week later.
		// shown is the start day as the view writes it, and select uses it to find the entry's
		// row.
		Calendar day = weekDay(7 * 60), end = weekDay(7 * 61);
		String shown = DateFormat.getDateInstance(DateFormat.MEDIUM).format(day.getTime());
		// the entry from the day, null if there is none
		Callable<T> created = () -> {
			for (T entry : entries.call())
				if (from.apply(entry).toGregorianCalendar().getTimeInMillis() == day.getTimeInMillis())
					return entry;
			return null;
		};
		// The server's count before anything is created. Later waits compare against it: one more
		// after create, two after paste, and one more again after delete.
		int before = entries.call().size();
		try {
			Table table = table(openGroupView("Possums", viewClass));
			// The view must first show every entry on the server, so its row count starts from the
			// same number.
			waitUntil("the seeded entry", 30000, () -> table.getItemCount() == before);

			chooseMenuItem(table, "Create " + kind);
			WizardDialog wizard = waitForWindow(WizardDialog.class, 30000);
			check.accept(wizard);
			// Finish must stay disabled until fill has entered the values.
			assertTrue("Finish disabled", !sync(() -> button(wizard.getShell(), "Finish").isEnabled()));
			fill.accept(wizard, day);
			press(wizard, "Finish");
			waitUntil("the new entry on the server", 30000, () -> created.call() != null);
			waitUntil("the new entry in the view", 30000, () -> table.getItemCount() == before + 1);

			waitUntil("the new entry's row", 30000, () -> select(table, shown));
			chooseMenuItem(table, "Edit " + kind);
			WizardDialog edit = waitForWindow(WizardDialog.class, 30000);
			// The second date combo in the edit wizard takes the end day.
			run(() -> typeDate(findAll(edit.getShell(), DatePickerCombo.class, c -> true).get(1), end));
			press(edit, "Finish");
			waitUntil("the end date on the server", 30000, () -> to.apply(created.call()) != null);

			waitUntil("the new entry's row", 30000, () -> select(table, shown));
			chooseMenuItem(table, "Copy");
			chooseMenuItem(table, "Paste");
			press(waitForWindow(WizardDialog.class, 30000), "Finish");
			waitUntil("the pasted copy on the server", 30000, () -> entries.call().size() == before + 2);
			waitUntil("the copy in the view", 30000, () -> table.getItemCount() == before + 2);

			// The original and the pasted copy start on the same day and both show it, so select
			// picks whichever row comes first. Deleting either leaves one entry more than before.
			waitUntil("the new entry's row", 30000, () -> select(table, shown));
			chooseMenuItem(table, "Delete " + kind);
			press(waitForWindow(MessageDialog.class, 30000), IDialogConstants.OK_LABEL);
			waitUntil("one entry deleted", 30000, () -> entries.call().size() == before + 1);
		} finally {
			// Closing the editors in finally returns the workbench to its start state even when a
			// wait times out.
			closeEditors();
		}
	}
}
