/*
 * Static helpers for the account tests. openAccountView logs in, runs the account command, types
 * into the dialog's filterTextField and waits for an AccountEditor before showing the view; the
 * other steps reach the view's table through its field named viewer. Every widget access is
 * wrapped in sync or run, and cleanUp leaves an empty page for the next openAccountView.
 */
package net.fenvinex.spikeclient.tests;

import static net.fenvinex.spikeclient.tests.UI.*;

import net.fenvinex.spikeclient.core.dialogs.SelectAccountDialog;
import net.fenvinex.spikeclient.core.editors.AccountEditor;

import org.eclipse.jface.viewers.StructuredViewer;
import org.eclipse.jface.window.Window;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.IViewPart;
import org.eclipse.ui.IWorkbenchPage;

/**
 * Steps of the account jobs (J26-J32): open an account through Select…, show one of its views,
 * reach the view's viewer.
 */
public class AccountJobSteps {

	static final String SELECT_ACCOUNT = "net.fenvinex.spikeclient.core.commands.selectAccount";

	/**
	 * Logs in, opens the account Citizen family through the Select… dialog (its search text picks
	 * the first match) and shows the account view of the class.
	 */
	public static <V extends IViewPart> V openAccountView(Class<V> viewClass) {
		Session.ensureLoggedIn();
		executeCommand(SELECT_ACCOUNT);
		// The filter text is reached by its field name, so renaming filterTextField in the dialog
		// breaks this step.
		SelectAccountDialog dialog = waitForWindow(SelectAccountDialog.class, 30000);
		Text search = field(dialog, "filterTextField");
		run(() -> type(search, "Citizen family"));
		// OK may still be disabled just after typing; pressWhenEnabled polls up to 30 s before
		// pressing.
		pressWhenEnabled(dialog, "OK");
		waitUntil("the account editor", 30000, () -> page().getActiveEditor() instanceof AccountEditor);
		// The view id is the class's full name. The cast throws ClassCastException if the part
		// shown under that id is not of that class.
		return viewClass.cast(sync(() -> page().showView(viewClass.getName())));
	}

	public static IWorkbenchPage page() {
		return sync(() -> window().getActivePage());
	}

	/** The view's own viewer (its field named viewer). */
	public static StructuredViewer viewer(Object view) {
		return field(view, "viewer");
	}

	/** The number of rows the view's table or tree shows. */
	public static int rows(IViewPart view) {
		return sync(() -> {
			StructuredViewer viewer = viewer(view);
			// Any control other than a Table or a Tree makes the second cast throw
			// ClassCastException.
			if (viewer.getControl() instanceof org.eclipse.swt.widgets.Table)
				return ((org.eclipse.swt.widgets.Table) viewer.getControl()).getItemCount();
			return ((org.eclipse.swt.widgets.Tree) viewer.getControl()).getItemCount();
		});
	}

	/** The view's table (or tree). */
	public static Control table(IViewPart view) {
		return sync(() -> viewer(view).getControl());
	}

	/** Index of the first table row whose first column contains the text, or -1. */
	public static int rowOf(IViewPart view, String text) {
		return rowOf(view, 0, text);
	}

	/** Index of the first table row whose column contains the text, or -1. */
	public static int rowOf(IViewPart view, int column, String text) {
		return sync(() -> {
			Table table = (Table) viewer(view).getControl();
			// contains, not equals: 'Citizen' matches 'Citizen family'. Only the first match
			// counts, and the control must be a Table.
			for (int i = 0; i < table.getItemCount(); i++)
				if (table.getItem(i).getText(column).contains(text))
					return i;
			return -1;
		});
	}

	/** Selects the table row as a click does. */
	public static void selectRow(IViewPart view, int row) {
		run(() -> {
			Table table = (Table) viewer(view).getControl();
			table.setSelection(row);
			// setSelection alone notifies no listener in SWT, so a Selection event is sent by
			// hand; it carries no item.
			table.notifyListeners(SWT.Selection, new Event());
		});
	}

	/** Chooses the item with the label in the combo, as a user does. */
	public static void choose(Combo combo, String label) {
		run(() -> {
			int index = java.util.Arrays.asList(combo.getItems()).indexOf(label);
			assertTrue("no item " + label + " in " + java.util.Arrays.toString(combo.getItems()), index >= 0);
			combo.select(index);
			combo.notifyListeners(SWT.Selection, new Event());
		});
	}

	/** Waits until the dialog's button is enabled, then presses it. */
	public static void pressWhenEnabled(Window dialog, String label) {
		waitUntil(label + " enabled", 30000, () -> button(dialog.getShell(), label).isEnabled());
		press(dialog, label);
	}

	/** The lines the recording xdg-open of the test run was called with, oldest first. */
	public static java.util.List<String> opened() throws java.io.IOException {
		// A missing file means nothing was opened yet and gives an empty list. An unset
		// spike.tests.opened makes new File throw NullPointerException.
		java.io.File file = new java.io.File(System.getProperty("spike.tests.opened"));
		return file.exists() ? java.nio.file.Files.readAllLines(file.toPath()) : java.util.Collections.<String>emptyList();
	}

	/** Closes dialogs left open and the editors, so the next test starts clean. */
	public static void cleanUp() {
		closeDialogs();
		// false means unsaved changes are dropped without a save prompt that would block the next
		// test.
		run(() -> page().closeAllEditors(false));
	}
}
