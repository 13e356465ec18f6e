package net.fenvinex.spikeclient.tests;

import static net.fenvinex.spikeclient.tests.UI.*;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;

import net.fenvinex.spikeclient.core.editors.GroupEditor;
import net.fenvinex.spikeclient.core.editors.OrganisationEditor;
import net.fenvinex.spikeclient.core.editors.OrganisationEditorInput;
import net.fenvinex.spikeclient.webservices.dialogs.SelectGroupDialog;

import org.eclipse.e4.ui.model.application.ui.basic.MPart;
import org.eclipse.jface.dialogs.IDialogConstants;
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

	public static final String SELECT_GROUP = "net.fenvinex.spikeclient.core.commands.selectGroup";

	/** Opens the group with Select… > Group as a user does, shows the view of the group and returns it. */
	public static <T extends IViewPart> T openGroupView(String groupName, Class<T> viewClass) {
		executeCommand(SELECT_GROUP);
		SelectGroupDialog dialog = waitForWindow(SelectGroupDialog.class, 30000);
		run(() -> select(findAll(dialog.getShell(), Table.class, t -> true).get(0), groupName));
		press(dialog, IDialogConstants.OK_LABEL);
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
				throw new RuntimeException(e);
			}
		});
		return showView(viewClass);
	}

	public static <T extends IViewPart> T showView(Class<T> viewClass) {
		return sync(() -> viewClass.cast(window().getActivePage().showView(viewClass.getName())));
	}

	/** The composite the part's widgets are created in. */
	public static Composite control(IWorkbenchPart part) {
		return sync(() -> (Composite) part.getSite().getService(MPart.class).getWidget());
	}

	public static Table table(IWorkbenchPart part) {
		return sync(() -> findAll(control(part), Table.class, t -> true).get(0));
	}

	/** Selects the first row whose cells show the text, as a click on it does; false when there is none. */
	public static boolean select(Table table, String text) {
		for (int i = 0; i < table.getItemCount(); i++)
			for (int column = 0; column < Math.max(1, table.getColumnCount()); column++)
				if (table.getItem(i).getText(column).contains(text)) {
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
		StringBuilder offered = new StringBuilder();
		for (Combo combo : combos)
			offered.append(List.of(combo.getItems()));
		throw new AssertionError("no combo offers " + item + ": " + offered);
	}

	/** Midnight of the day that is the given number of days from this week's Monday. */
	public static Calendar weekDay(int days) {
		LocalDate day = LocalDate.now().with(DayOfWeek.MONDAY).plusDays(days);
		return new GregorianCalendar(day.getYear(), day.getMonthValue() - 1, day.getDayOfMonth());
	}

	public static Calendar endOfDay(Calendar day) {
		Calendar end = (Calendar) day.clone();
		end.add(Calendar.DAY_OF_MONTH, 1);
		end.add(Calendar.MILLISECOND, -1);
		return end;
	}

	/** Closes the dialogs and editors a test left open. */
	public static void closeAll() {
		closeDialogs();
		run(() -> window().getActivePage().closeAllEditors(false));
	}

	/** Chooses the item of the combo that shows the text, as a user does. */
	public static void choose(Combo combo, String text) {
		int index = List.of(combo.getItems()).indexOf(text);
		assertTrue("no item " + text + " in " + List.of(combo.getItems()), index >= 0);
		combo.select(index);
		combo.notifyListeners(SWT.Selection, new Event());
		combo.notifyListeners(SWT.Modify, new Event());
	}
}
