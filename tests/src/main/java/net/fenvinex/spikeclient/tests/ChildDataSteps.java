/*
 * Static helpers for the child and adult tests. The open steps run a Select… command and hand the
 * dialog to pick, which types the filter into its first text field, waits for OK to be enabled and
 * presses it. They then wait until an editor of the expected class whose title holds the filter's
 * first word is active. The remaining steps imitate user input on tables, combos, menus, radio
 * buttons and wizards by setting widget state and then sending the SWT events a real click would,
 * which setters alone do not send.
 */
package net.fenvinex.spikeclient.tests;

import static net.fenvinex.spikeclient.tests.UI.*;

import java.util.Arrays;
import java.util.Calendar;

import net.fenvinex.spikeclient.core.dialogs.SelectChildDialog;
import net.fenvinex.spikeclient.core.dialogs.SelectPersonDialog;
import net.fenvinex.spikeclient.core.editors.AdultEditor;
import net.fenvinex.spikeclient.core.editors.ChildEditor;

import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.TitleAreaDialog;
import org.eclipse.jface.window.Window;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.IViewPart;
import org.eclipse.ui.IWorkbenchPage;

/**
 * The steps of the child and adult data tests (J18-J25): opening a child or an adult through the
 * Select… commands, the views of their editors and the widgets of their dialogs.
 */
public class ChildDataSteps {

	static IWorkbenchPage page() {
		return sync(() -> window().getActivePage());
	}

	/** Select… child: types the filter (last name, first names), takes the first row, OK. */
	public static ChildEditor openChild(String filter) {
		Session.ensureLoggedIn();
		executeCommand("net.fenvinex.spikeclient.core.commands.selectChild");
		SelectChildDialog dialog = waitForWindow(SelectChildDialog.class, 30000);
		return (ChildEditor) select(dialog, filter, ChildEditor.class);
	}

	/** Select… adult: types the filter, takes the first row, OK. */
	public static AdultEditor openAdult(String filter) {
		Session.ensureLoggedIn();
		executeCommand("net.fenvinex.spikeclient.core.commands.selectAdult");
		SelectPersonDialog dialog = waitForWindow(SelectPersonDialog.class, 30000);
		return (AdultEditor) select(dialog, filter, AdultEditor.class);
	}

	private static IEditorPart select(TitleAreaDialog dialog, String filter, Class<?> editor) {
		pick(dialog, filter);
		waitUntil("the editor", 30000, () -> editor.isInstance(page().getActiveEditor())
				&& page().getActiveEditor().getTitle().contains(filter.split(" ")[0]));
		return sync(() -> page().getActiveEditor());
	}

	/** In a Select… dialog (child, person, account): types the filter, takes the first row, OK. */
	public static void pick(TitleAreaDialog dialog, String filter) {
		run(() -> type(findAll(dialog.getShell(), Text.class, t -> true).get(0), filter));
		waitUntil("the row chosen", 10000, () -> okEnabled(dialog));
		press(dialog, IDialogConstants.OK_LABEL);
	}

	/** Presses the dialog's Select Person button and picks the person in the dialog it opens. */
	public static void selectPerson(Window dialog, String filter) {
		press(dialog, "Select Person");
		SelectPersonDialog select = waitForWindow(SelectPersonDialog.class, 10000);
		pick(select, filter);
		// The wait ends when the person dialog is closed, as a closed JFace Window returns a null
		// shell.
		waitUntil("the person dialog closed", 10000, () -> sync(() -> select.getShell() == null));
	}

	/** Shows the view (its id is its class name) and returns it. */
	public static <T extends IViewPart> T showView(Class<T> type) {
		return type.cast(sync(() -> page().showView(type.getName())));
	}

	/** Selects the table's first row holding the text, as a click does. */
	public static void selectRow(Table table, String text) {
		int row = -1;
		// rows is read again for each row, but the row < 0 test keeps the first hit. indexOf gives
		// the first equal row, which for duplicate rows is also the first holding the text.
		for (String r : rows(table))
			if (row < 0 && r.contains(text))
				row = rows(table).indexOf(r);
		assertTrue("no row " + text + " in " + rows(table), row >= 0);
		selectRow(table, row);
	}

	/** Selects the table's row, as a click does. */
	public static void selectRow(Table table, int row) {
		run(() -> {
			// setSelection sends no event, so a Selection event naming the row is sent by hand.
			table.setSelection(row);
			Event event = new Event();
			event.item = table.getItem(row);
			table.notifyListeners(SWT.Selection, event);
		});
	}

	/** Double-clicks the table's selected row. */
	public static void doubleClick(Table table) {
		// async, so an editor or dialog the double-click opens does not block the test. Without a
		// selected row, getSelection()[0] throws ArrayIndexOutOfBoundsException inside the block.
		async(() -> {
			Event event = new Event();
			event.item = table.getSelection()[0];
			table.notifyListeners(SWT.DefaultSelection, event);
		});
	}

	/** The rows of the table, each as its cells' texts joined by " | ". */
	public static java.util.List<String> rows(Table table) {
		return sync(() -> {
			java.util.List<String> rows = new java.util.ArrayList<String>();
			for (int i = 0; i < table.getItemCount(); i++) {
				// A table with no columns still shows column 0, hence at least one cell. Newlines
				// become spaces, so text spread over several lines matches a one-line search.
				String[] cells = new String[Math.max(1, table.getColumnCount())];
				for (int c = 0; c < cells.length; c++)
					cells[c] = table.getItem(i).getText(c).replace('\n', ' ').trim();
				rows.add(String.join(" | ", Arrays.asList(cells)));
			}
			return rows;
		});
	}

	/** Whether a row of the table holds the text. */
	public static boolean hasRow(Table table, String text) {
		return rows(table).stream().anyMatch(r -> r.contains(text));
	}

	/** Picks the combo's first entry holding the label as a user does (Selection and Modify). */
	public static void choose(Combo combo, String label) {
		int index = -1;
		// Scanning backwards and overwriting index leaves the lowest match: items 'A1', 'B' and
		// 'A2' with label 'A' give 0. The combo is touched without sync or run, so this must be
		// called from inside one, since SWT rejects access from other threads.
		for (int i = combo.getItemCount() - 1; i >= 0; i--)
			if (combo.getItem(i).contains(label))
				index = i;
		assertTrue("no entry " + label + " in " + Arrays.asList(combo.getItems()), index >= 0);
		combo.select(index);
		combo.notifyListeners(SWT.Selection, new Event());
		combo.notifyListeners(SWT.Modify, new Event());
	}

	/** The date n days from today, at midnight. */
	public static Calendar day(int n) {
		Calendar day = Calendar.getInstance();
		// Cleared by hand to midnight before n days are added, so day(-1) is yesterday at
		// 00:00:00.000.
		day.set(Calendar.HOUR_OF_DAY, 0);
		day.set(Calendar.MINUTE, 0);
		day.set(Calendar.SECOND, 0);
		day.set(Calendar.MILLISECOND, 0);
		day.add(Calendar.DAY_OF_MONTH, n);
		return day;
	}

	public static String errorMessage(TitleAreaDialog dialog) {
		return sync(() -> dialog.getErrorMessage());
	}

	/** The table of a view that keeps its TableViewer in the field "viewer". */
	public static Table table(Object view) {
		// field only decides the static type. If the viewer field holds something other than a
		// TableViewer, the call throws ClassCastException.
		return sync(() -> UI.<org.eclipse.jface.viewers.TableViewer> field(view, "viewer").getTable());
	}

	/** The combos of the dialog, in the order it made them. */
	public static java.util.List<Combo> combos(Window dialog) {
		return sync(() -> findAll(dialog.getShell(), Combo.class, c -> true));
	}

	/** Chooses the main menu's item along the path of labels (mnemonics ignored), as a click does. */
	public static void chooseMainMenu(String... path) {
		org.eclipse.swt.widgets.MenuItem item = sync(() -> {
			org.eclipse.swt.widgets.Menu menu = window().getShell().getMenuBar();
			org.eclipse.swt.widgets.MenuItem found = null;
			for (String label : path) {
				assertTrue("no menu for " + label, menu != null);
				// Each menu gets SWT.Show before it is read, so a menu built on demand has its
				// items. Labels are compared without '&' and without the accelerator text after a
				// tab.
				menu.notifyListeners(SWT.Show, new Event());
				found = null;
				for (org.eclipse.swt.widgets.MenuItem candidate : menu.getItems())
					if (found == null && candidate.getText().replace("&", "").split("\t")[0].equals(label))
						found = candidate;
				assertTrue("no menu item " + label, found != null);
				// Each found item's submenu becomes the menu for the next label. After the last
				// label it may be null, which is only checked if another label follows.
				menu = found.getMenu();
			}
			return found;
		});
		// Sent through async, so the dialog the item opens, such as the wizard openNewWizard waits
		// for, does not block this thread.
		async(() -> item.notifyListeners(SWT.Selection, new Event()));
	}

	/** Clicks the radio button as a user does: the one selected before is cleared, both are told. */
	public static void clickRadio(org.eclipse.swt.widgets.Button radio) {
		// Only radio siblings under the same parent are cleared, as SWT groups radio buttons by
		// parent. Each cleared one gets a Selection event while it reads false. Widgets are
		// touched directly here, so the caller must be inside run or sync.
		for (org.eclipse.swt.widgets.Control sibling : radio.getParent().getChildren())
			if (sibling != radio && sibling instanceof org.eclipse.swt.widgets.Button
					&& (sibling.getStyle() & SWT.RADIO) != 0 && ((org.eclipse.swt.widgets.Button) sibling).getSelection()) {
				((org.eclipse.swt.widgets.Button) sibling).setSelection(false);
				sibling.notifyListeners(SWT.Selection, new Event());
			}
		radio.setSelection(true);
		radio.notifyListeners(SWT.Selection, new Event());
	}

	/** The edit control of a wizard page's field (an EditInternalField kept in the named field). */
	public static <T extends org.eclipse.swt.widgets.Control> T edit(Object page, String fieldName) {
		@SuppressWarnings("unchecked")
		T control = (T) sync(() -> UI.<net.fenvinex.common.ui.editinternalfield.EditInternalField> field(page, fieldName).getEditControl());
		return control;
	}

	/** The wizard dialog's current page, once it is of the named class. */
	public static Object page(org.eclipse.jface.wizard.WizardDialog dialog, String simpleName) {
		waitUntil("the page " + simpleName, 10000,
				() -> sync(() -> dialog.getCurrentPage().getClass().getSimpleName().equals(simpleName)));
		return sync(() -> dialog.getCurrentPage());
	}

	/**
	 * File › New › Other…: types the wizard's name into the filter, picks it in the tree, Next;
	 * returns the dialog, which then shows the chosen wizard's first page.
	 */
	public static org.eclipse.jface.wizard.WizardDialog openNewWizard(String name) {
		chooseMainMenu("File", "New", "Other...");
		org.eclipse.jface.wizard.WizardDialog dialog = waitForWindow(org.eclipse.jface.wizard.WizardDialog.class, 10000);
		run(() -> type(findAll(dialog.getShell(), Text.class, t -> true).get(0), name));
		// The filtered tree may list the wizard only after a delay, so the lookup and selection
		// repeat inside the wait until the item appears.
		waitUntil("the wizard " + name + " listed", 10000, () -> sync(() -> {
			org.eclipse.swt.widgets.Tree tree = findAll(dialog.getShell(), org.eclipse.swt.widgets.Tree.class, t -> true).get(0);
			org.eclipse.swt.widgets.TreeItem item = find(tree.getItems(), name);
			if (item != null) {
				tree.setSelection(item);
				Event event = new Event();
				event.item = item;
				tree.notifyListeners(SWT.Selection, event);
			}
			return item != null;
		}));
		next(dialog);
		return dialog;
	}

	private static org.eclipse.swt.widgets.TreeItem find(org.eclipse.swt.widgets.TreeItem[] items, String name) {
		for (org.eclipse.swt.widgets.TreeItem item : items) {
			if (item.getText().equals(name))
				return item;
			// Depth-first search in tree order. Every non-matching item it passes is expanded, so
			// the tree is left opened up to the match.
			item.setExpanded(true);
			org.eclipse.swt.widgets.TreeItem found = find(item.getItems(), name);
			if (found != null)
				return found;
		}
		return null;
	}

	/** Presses Next once it is enabled. */
	public static void next(org.eclipse.jface.wizard.WizardDialog dialog) {
		waitUntil("Next enabled", 10000, () -> sync(() -> button(dialog.getShell(), "Next >").isEnabled()));
		press(dialog, "Next >");
	}

	/** Presses Finish once it is enabled. */
	public static void finish(org.eclipse.jface.wizard.WizardDialog dialog) {
		waitUntil("Finish enabled", 10000, () -> sync(() -> button(dialog.getShell(), "Finish").isEnabled()));
		press(dialog, "Finish");
	}

	/** Closes every dialog and editor, for the next test. */
	public static void cleanUp() {
		closeDialogs();
		run(() -> page().closeAllEditors(false));
	}

	public static boolean okEnabled(Window dialog) {
		return sync(() -> button(dialog.getShell(), IDialogConstants.OK_LABEL).isEnabled());
	}
}
