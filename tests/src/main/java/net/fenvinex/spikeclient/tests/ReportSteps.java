/*
 * Test steps for reports. They point the reporting plug-in's viewer command at xdg-open, walk the
 * main menu bar, tick rows in a wizard's check-box table and pick combo items. They also read the
 * lines that the recording xdg-open of the test run wrote to the file named by spike.tests.opened.
 * A test notes opened().size(), starts a report, then calls waitForOpened with that count so that
 * older calls are ignored, and reads the result with reportText.
 */
package net.fenvinex.spikeclient.tests;

import static net.fenvinex.spikeclient.tests.UI.*;

import java.io.File;
import java.nio.file.Files;
import java.util.Collections;
import java.util.List;

import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Menu;
import org.eclipse.swt.widgets.MenuItem;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableItem;

/**
 * Steps of the report and system tests: the main menu, the report wizards' check boxes, and what
 * the program asked the (recording) xdg-open of the test run to open.
 */
public class ReportSteps {

	/** The viewer command the report job reads from the reporting plug-in's dialog settings. */
	static final String DISPLAY_COMMAND = "net.fenvinex.spikeclient.reporting.generateReport.display.command";

	/** Opens reports with xdg-open, which the test run records. */
	public static void useRecordedViewer() {
		// Written through run on the UI thread, and so done before the test goes on to start a
		// report.
		run(() -> net.fenvinex.spikeclient.reporting.Activator.getDefault().getDialogSettings()
				.put(DISPLAY_COMMAND, "xdg-open %s"));
	}

	/** The item of the main menu bar at the path of labels, each menu shown as a click shows it. */
	public static MenuItem mainMenuItem(String... path) {
		return sync(() -> {
			Menu menu = window().getShell().getMenuBar();
			MenuItem item = null;
			for (String label : path) {
				assertTrue("no menu for " + label, menu != null);
				// The Show event lets a menu that fills its items when shown create them before
				// they are searched.
				menu.notifyListeners(SWT.Show, new Event());
				item = null;
				for (MenuItem candidate : menu.getItems()) {
					// Mnemonic ampersands are dropped and any accelerator after a tab is cut off,
					// so an item text of &Save, a tab and Ctrl+S matches the label Save.
					String text = candidate.getText().replace("&", "");
					int tab = text.indexOf('\t');
					// The loop does not stop at a match, so the last item with the label wins.
					if ((tab < 0 ? text : text.substring(0, tab)).equals(label))
						item = candidate;
				}
				assertTrue("no menu item " + label, item != null);
				// The next label is looked up in this item's submenu; an item without a submenu
				// fails the next round's assertion unless its label was the last one.
				menu = item.getMenu();
			}
			return item;
		});
	}

	/** Chooses the main menu item asynchronously, as it may open a dialog. */
	public static void chooseMainMenuItem(String... path) {
		MenuItem item = mainMenuItem(path);
		// The item is found synchronously, so a missing item fails on the test thread; the
		// selection is posted so that a dialog it opens does not block.
		async(() -> item.notifyListeners(SWT.Selection, new Event()));
	}

	/** Checks the row of the wizard's shown check-box table as a click on its box does; the row's element. */
	public static Object check(WizardDialog dialog, int row) {
		return check(dialog, table -> table.getItem(row));
	}

	/** Checks the row showing the text. */
	public static Object check(WizardDialog dialog, String text) {
		// findFirst().get() throws when no row has exactly this text, and sync passes that
		// exception on to the caller.
		return check(dialog, table -> java.util.Arrays.stream(table.getItems()).filter(i -> i.getText().equals(text)).findFirst().get());
	}

	private static Object check(WizardDialog dialog, java.util.function.Function<Table, TableItem> row) {
		return sync(() -> {
			// Takes the first visible check-style table in the dialog's shell, in creation order,
			// so a hidden page's table is passed over.
			Table table = findAll(dialog.getShell(), Table.class, t -> (t.getStyle() & SWT.CHECK) != 0 && t.isVisible()).get(0);
			TableItem item = row.apply(table);
			item.setChecked(true);
			Event event = new Event();
			event.item = item;
			// detail CHECK marks the Selection event as a click on the box, which setChecked alone
			// does not send.
			event.detail = SWT.CHECK;
			table.notifyListeners(SWT.Selection, event);
			return item.getData();
		});
	}

	/** Chooses the item of the wizard's shown (first) combo as a user does. */
	public static void choose(WizardDialog dialog, int index) {
		run(() -> {
			Combo combo = findAll(dialog.getShell(), Combo.class, c -> c.isVisible()).get(0);
			combo.select(index);
			// Only Selection is sent here, unlike RecordSteps.choose, which also sends Modify.
			combo.notifyListeners(SWT.Selection, new Event());
		});
	}

	public static boolean finishEnabled(WizardDialog dialog) {
		return sync(() -> button(dialog.getShell(), "Finish").isEnabled());
	}

	/** The lines the recording xdg-open of the test run was called with, oldest first. */
	public static List<String> opened() throws Exception {
		File file = new File(System.getProperty("spike.tests.opened"));
		// An absent file means xdg-open has not been called yet, so the result is an empty list
		// rather than an error.
		return file.exists() ? Files.readAllLines(file.toPath()) : Collections.<String>emptyList();
	}

	/**
	 * Waits until xdg-open was asked, after its first {@code from} calls, to open something ending
	 * with the text, and returns it.
	 */
	public static String waitForOpened(int from, String ending, long timeout) {
		String[] found = new String[1];
		waitUntil("xdg-open of ..." + ending, timeout, () -> {
			List<String> lines = opened();
			// Math.min keeps subList in range while fewer than from lines exist; with from 2 and
			// three lines, only the third is tested, and the last matching line wins. A read error
			// is wrapped by sync and counts as not yet.
			for (String line : lines.subList(Math.min(from, lines.size()), lines.size()))
				if (line.endsWith(ending))
					found[0] = line;
			return found[0] != null;
		});
		return found[0];
	}

	/** The report file the program opened, as text (the stand-in's PDFs hold their lines as is). */
	public static String reportText(String path) throws Exception {
		// ISO-8859-1 maps each byte to one char, so any file decodes without loss.
		return new String(Files.readAllBytes(new File(path).toPath()), "ISO-8859-1");
	}
}
