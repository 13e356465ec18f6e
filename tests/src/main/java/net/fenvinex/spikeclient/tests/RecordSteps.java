/*
 * Helpers that drive record editors, views, tables, combos and wizard dialogs of the running
 * program from the test thread, built on UI's sync, async and waitUntil. Lookups poll through
 * waitUntil, so their conditions run on the UI thread, and a condition that throws just counts as
 * not yet. Actions that may open a modal dialog are posted with async so that the test thread is
 * not blocked. texts, combos, choose and page touch widgets directly and must be called on the UI
 * thread, inside run or sync.
 */
package net.fenvinex.spikeclient.tests;

import static net.fenvinex.spikeclient.tests.UI.*;

import java.text.DateFormat;
import java.util.Calendar;
import java.util.List;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.IEditorPart;

/**
 * Steps shared by the create/edit/delete tests of the main records (J11-J17).
 */
public class RecordSteps {

	/** The wizard dialogs' Finish button, as button() finds it. */
	public static final String FINISH = "Finish";
	/**
	 * Label of the wizard's Next button; next() presses it by this text, which button() compares
	 * with mnemonic ampersands stripped.
	 */
	public static final String NEXT = "Next >";

	/** Opens the record's editor as the Select… commands end, and returns it once shown. */
	public static IEditorPart openEditor(IEditorInput input, Class<?> editorClass) {
		// openEditor runs inside sync, so it happens on the UI thread, and an exception from it
		// reaches the caller as sync rethrows it.
		return sync(() -> window().getActivePage().openEditor(input, editorClass.getName()));
	}

	/** The active editor once it is of the class. */
	public static <T extends IEditorPart> T waitForEditor(Class<T> editorClass, long timeout) {
		waitUntil("a " + editorClass.getSimpleName(), timeout,
				() -> editorClass.isInstance(window().getActivePage().getActiveEditor()));
		// The editor is fetched again after the wait, since the poll only yields a Boolean; the
		// cast throws if another editor became active in between.
		return editorClass.cast(sync(() -> window().getActivePage().getActiveEditor()));
	}

	/** The editable text fields below the root (date fields' texts included), in creation order. */
	public static List<Text> texts(Composite root) {
		// Read-only texts are skipped by their style bit, so index 0 is the first field a user can
		// type into.
		return findAll(root, Text.class, t -> (t.getStyle() & SWT.READ_ONLY) == 0);
	}

	public static List<Combo> combos(Composite root) {
		return findAll(root, Combo.class, c -> true);
	}

	/** Picks the combo's item with the text as a user does (the combo's Selection event). */
	public static void choose(Combo combo, String item) {
		int index = combo.indexOf(item);
		// indexOf gives -1 when no item has exactly this text; the message lists the items so the
		// failure shows what was there.
		assertTrue("no item " + item + " in " + java.util.Arrays.asList(combo.getItems()), index >= 0);
		combo.select(index);
		// select alone sends no event, so Selection and then Modify are sent by hand for listeners
		// on either one.
		combo.notifyListeners(SWT.Selection, new Event());
		combo.notifyListeners(SWT.Modify, new Event());
	}

	/** The view on the active page once it is shown. */
	public static <T extends org.eclipse.ui.IViewPart> T waitForView(Class<T> viewClass, long timeout) {
		waitUntil("the " + viewClass.getSimpleName(), timeout,
				() -> window().getActivePage().findView(viewClass.getName()) != null);
		return viewClass.cast(sync(() -> window().getActivePage().findView(viewClass.getName())));
	}

	/** Brings the view up as a click on its tab does, and returns it. */
	public static <T extends org.eclipse.ui.IViewPart> T showView(Class<T> viewClass) {
		return viewClass.cast(sync(() -> window().getActivePage().showView(viewClass.getName())));
	}

	/** Waits for the table's row whose element passes the test and clicks it, as a user selects it. */
	public static void selectRow(org.eclipse.swt.widgets.Table table, java.util.function.Predicate<Object> test) {
		// The loop runs inside waitUntil's sync, on the UI thread, every 200 ms for up to 30 s
		// until a row's data passes; the first passing row in table order is the one selected.
		waitUntil("a matching row", 30000, () -> {
			for (org.eclipse.swt.widgets.TableItem item : table.getItems())
				if (test.test(item.getData())) {
					table.setSelection(item);
					Event event = new Event();
					event.item = item;
					table.notifyListeners(SWT.Selection, event);
					return true;
				}
			return false;
		});
	}

	/** Double-clicks the control as a user does; asynchronously, as it may open a dialog. */
	public static void doubleClick(org.eclipse.swt.widgets.Control control) {
		// Posted with async because a synchronous call would block the test thread until a modal
		// dialog it opens is closed.
		async(() -> control.notifyListeners(SWT.MouseDoubleClick, new Event()));
	}

	/** Waits for the wizard dialog showing a wizard of the class. */
	public static org.eclipse.jface.wizard.WizardDialog waitForWizard(Class<?> wizardClass) {
		org.eclipse.jface.wizard.WizardDialog[] found = new org.eclipse.jface.wizard.WizardDialog[1];
		waitUntil("a " + wizardClass.getSimpleName(), 30000, () -> {
			// A JFace dialog keeps itself as its shell's data; when several visible shells match,
			// the last one wins.
			for (org.eclipse.swt.widgets.Shell shell : display().getShells())
				if (shell.isVisible() && shell.getData() instanceof org.eclipse.jface.wizard.WizardDialog
						&& wizardClass.isInstance(((org.eclipse.jface.wizard.WizardDialog) shell.getData()).getCurrentPage().getWizard()))
					found[0] = (org.eclipse.jface.wizard.WizardDialog) shell.getData();
			return found[0] != null;
		});
		return found[0];
	}

	/** The controls of the wizard's page on show (every page's controls exist from the start). */
	public static Composite page(org.eclipse.jface.wizard.WizardDialog dialog) {
		// Must run on the UI thread; the cast holds only when the page's control is a Composite.
		return (Composite) dialog.getCurrentPage().getControl();
	}

	/** Presses Next and waits for the wizard's page with the index (0 is the first). */
	public static void next(org.eclipse.jface.wizard.WizardDialog dialog, int index) {
		// press posts the click asynchronously, so the page change has to be awaited; index counts
		// the wizard's pages from 0, e.g. 1 for the second page.
		press(dialog, NEXT);
		waitUntil("page " + index + " of the wizard", 10000,
				() -> dialog.getCurrentPage() == dialog.getCurrentPage().getWizard().getPages()[index]);
	}

	/** The text a user types into a date field for the day. */
	public static String date(int year, int month, int day) {
		Calendar calendar = Calendar.getInstance();
		// clear() zeroes the time fields, which would otherwise keep the current time; set takes a
		// zero-based month, so month 1 becomes Calendar's 0.
		calendar.clear();
		calendar.set(year, month - 1, day);
		// Uses the MEDIUM format of the default locale, the same format UI.typeDate writes.
		return DateFormat.getDateInstance(DateFormat.MEDIUM).format(calendar.getTime());
	}
}
