/*
 * Static helpers for the administration-unit tests that open a unit's editor, move between its
 * views and days, read tables as text and imitate user input by setting widgets and sending SWT
 * events. Steps that only read return their result out of sync. Steps that may open a dialog
 * (pressButton, chooseMenuItem, pressToolItem) fire through async, so the test thread can go on to
 * waitForWindow and answer it, as confirm does. Tables are flattened into rows of cells joined by
 * ' | ', which shows and selectRowShowing search one whole cell at a time.
 */
package net.fenvinex.spikeclient.tests;

import static net.fenvinex.spikeclient.tests.UI.*;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import net.fenvinex.common.datepicker.widgets.DatePickerCombo;
import net.fenvinex.spikeclient.CommonUtil;
import net.fenvinex.spikeclient.core.dialogs.SelectAdministrationUnitDialog;
import net.fenvinex.spikeclient.core.editors.AdministrationUnitEditor;

import org.eclipse.e4.ui.model.application.ui.basic.MPart;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.ImageData;
import org.eclipse.swt.graphics.ImageLoader;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Menu;
import org.eclipse.swt.widgets.MenuItem;
import org.eclipse.swt.widgets.ToolBar;
import org.eclipse.swt.widgets.ToolItem;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableItem;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.IViewPart;
import org.eclipse.ui.IWorkbenchPage;

/**
 * The steps the administration-unit jobs (J33-J42) share: open a unit through Select…, pick a
 * view's tab, find and select table rows, choose combo entries.
 */
public class AdministrationUnitSteps {

	public static final String SELECT_COMMAND = "net.fenvinex.spikeclient.core.commands.selectAdministrationUnit";

	public static IWorkbenchPage page() {
		return sync(() -> window().getActivePage());
	}

	/** Logs in if needed, and opens the unit through the Select… command. */
	public static AdministrationUnitEditor openUnit(String name) {
		Session.ensureLoggedIn();
		executeCommand(SELECT_COMMAND);
		SelectAdministrationUnitDialog dialog = waitForWindow(SelectAdministrationUnitDialog.class, 30000);
		// The dialog's first Text in findAll's order is taken to be its filter.
		run(() -> type(findAll(dialog.getShell(), Text.class, t -> true).get(0), name));
		press(dialog, IDialogConstants.OK_LABEL);
		// Checking the title as well as the class stops an earlier unit's editor, still active,
		// from passing the wait. The title must be exactly 'S: ' followed by the name.
		waitUntil("the editor of " + name, 30000, () -> page().getActiveEditor() instanceof AdministrationUnitEditor
				&& ("S: " + name).equals(page().getActiveEditor().getTitle()));
		return (AdministrationUnitEditor) sync(() -> page().getActiveEditor());
	}

	/** Picks the view's tab (and leaves the editor the view follows as it is). */
	public static <T extends IViewPart> T showView(Class<T> type) {
		return type.cast(sync(() -> page().showView(type.getName())));
	}

	/** This week's Monday plus the days, at the start of the day. */
	public static Calendar day(int days) {
		Calendar day = Calendar.getInstance();
		CommonUtil.setToStartOfDay(day);
		// (DAY_OF_WEEK + 5) % 7 counts the days since Monday: Calendar's MONDAY is 2, which gives
		// 0, and SUNDAY is 1, which gives 6. On a Wednesday (4) this is 9 % 7 = 2, so day(0) goes
		// back two days and day(7) is next Monday.
		day.add(Calendar.DAY_OF_MONTH, days - (day.get(Calendar.DAY_OF_WEEK) + 5) % 7);
		return day;
	}

	/** Goes from the view's day to the day with its arrow buttons, a day at a time. */
	public static void goToDay(Composite view, Calendar day) {
		// These are all ARROW-style buttons of the view outside the date picker. The first is used
		// as back and the last as forward, so the order findAll returns them in matters.
		List<Button> arrows = sync(() -> findAll(view, Button.class, b -> (b.getStyle() & SWT.ARROW) != 0 && !(b.getParent() instanceof DatePickerCombo)));
		Calendar shown = sync(() -> findAll(view, DatePickerCombo.class, d -> true).get(0).getDate());
		CommonUtil.setToStartOfDay(shown);
		// Rounding, not truncating, absorbs a daylight-saving hour: 23 h between two midnights is
		// 0.958 days, which rounds to 1.
		int days = Math.round((day.getTimeInMillis() - shown.getTimeInMillis()) / 86400000f);
		// One click per day, each in its own run. When days is 0, nothing is clicked.
		for (int i = 0; i < Math.abs(days); i++)
			run(() -> click(arrows.get(days < 0 ? 0 : arrows.size() - 1)));
	}

	/** Waits for the view to be shown (its tab picked) and returns it. */
	public static IViewPart waitForView(Class<? extends IViewPart> type) {
		waitUntil(type.getSimpleName() + " shown", 30000, () -> {
			IViewPart view = page().findView(type.getName());
			// findView also finds a view that sits behind another tab; isPartVisible makes the
			// wait last until its tab is in front.
			return view != null && page().isPartVisible(view);
		});
		return sync(() -> page().findView(type.getName()));
	}

	/** The date a date field shows. */
	public static String dateText(Composite root) {
		// Only the first date picker under the root and its first Text are read.
		return sync(() -> findAll(findAll(root, DatePickerCombo.class, d -> true).get(0), Text.class, t -> true).get(0).getText());
	}

	/** The view's own widgets. */
	public static Composite control(IViewPart view) {
		// The widget comes from the view's e4 MPart and is cast to Composite.
		return sync(() -> (Composite) view.getSite().getService(MPart.class).getWidget());
	}

	/** The view's (or dialog's) index-th table. */
	public static Table table(Composite root, int index) {
		// index counts tables in findAll's order. An index past their number throws
		// IndexOutOfBoundsException.
		return sync(() -> findAll(root, Table.class, t -> true).get(index));
	}

	public static Table table(IViewPart view) {
		return table(control(view), 0);
	}

	/** The texts of the table's rows in the column. */
	public static List<String> column(Table table, int column) {
		return sync(() -> {
			List<String> texts = new ArrayList<String>();
			for (TableItem item : table.getItems())
				texts.add(item.getText(column));
			return texts;
		});
	}

	/** The text in the column of the first row whose key column shows the key. */
	public static String cell(Table table, int keyColumn, String key, int column) {
		// The key column must equal the key. Among rows with the same key only the first counts,
		// and null means no row matched.
		return sync(() -> {
			for (TableItem item : table.getItems())
				if (key.equals(item.getText(keyColumn)))
					return item.getText(column);
			return null;
		});
	}

	/** Each row's texts, joined by " | ". */
	public static List<String> rows(Table table) {
		return sync(() -> {
			List<String> rows = new ArrayList<String>();
			for (TableItem item : table.getItems()) {
				StringBuilder row = new StringBuilder();
				for (int i = 0; i < table.getColumnCount(); i++)
					row.append(i == 0 ? "" : " | ").append(item.getText(i));
				rows.add(row.toString());
			}
			return rows;
		});
	}

	/** Whether a row shows the text in one of its cells. */
	public static boolean shows(Table table, String text) {
		for (String row : rows(table))
			if ((" | " + row + " | ").contains(" | " + text + " | "))
				return true;
		return false;
	}

	/** Selects the first row showing the text in one of its cells. */
	public static void selectRowShowing(Table table, String text) {
		List<String> rows = rows(table);
		for (int i = 0; i < rows.size(); i++)
			if ((" | " + rows.get(i) + " | ").contains(" | " + text + " | ")) {
				// The index is copied into an effectively final local for the lambda. rows keeps
				// table order, so the list index is the table index.
				int index = i;
				run(() -> {
					// setSelection alone notifies no listener, so a Selection event naming the
					// item follows it.
					table.setFocus();
					table.setSelection(index);
					Event event = new Event();
					event.item = table.getItem(index);
					table.notifyListeners(SWT.Selection, event);
				});
				return;
			}
		throw new AssertionError("no row shows " + text + ": " + rows);
	}

	/** Selects the first row whose column shows the text, as a click on it does. */
	public static void selectRow(Table table, int column, String text) {
		run(() -> {
			int index = -1;
			for (int i = 0; i < table.getItemCount() && index < 0; i++)
				if (text.equals(table.getItem(i).getText(column)))
					index = i;
			// Unlike selectRowShowing, the text must equal the cell in this one column.
			assertTrue("no row " + text + " in " + column(table, column), index >= 0);
			table.setFocus();
			table.setSelection(index);
			Event event = new Event();
			event.item = table.getItem(index);
			table.notifyListeners(SWT.Selection, event);
		});
	}

	/** Chooses the combo's entry with the label, as a user does. */
	public static void choose(Combo combo, String label) {
		run(() -> {
			int index = combo.indexOf(label);
			assertTrue("no entry " + label + " in the combo", index >= 0);
			combo.select(index);
			// Both Selection and Modify are sent, so listeners registered for either one react.
			combo.notifyListeners(SWT.Selection, new Event());
			combo.notifyListeners(SWT.Modify, new Event());
		});
	}

	/** Chooses the entry with the label in whichever of the root's combos offers it. */
	public static void choose(Composite root, String label) {
		choose(sync(() -> {
			// The lookup reads each combo's items inside sync. The first combo offering the label
			// is used, and choose then selects in it.
			List<Combo> combos = findAll(root, Combo.class, c -> c.indexOf(label) >= 0);
			assertTrue("no combo offers " + label, !combos.isEmpty());
			return combos.get(0);
		}), label);
	}

	/** Presses the button of a view (asynchronously, as it may open a dialog). */
	public static void pressButton(Composite root, String label) {
		Button button = sync(() -> button(root, label));
		// The button is found synchronously but clicked through async, so a dialog the click opens
		// does not hold up the test thread.
		async(() -> click(button));
	}

	/** Chooses the index-th context-menu item with the label, when several share it. */
	public static void chooseMenuItem(Control control, String label, int index) {
		MenuItem item = sync(() -> {
			Menu menu = control.getMenu();
			// Sending SWT.Show first lets a menu that fills itself when shown create its items
			// before they are read.
			menu.notifyListeners(SWT.Show, new Event());
			List<MenuItem> items = new ArrayList<MenuItem>();
			for (MenuItem candidate : menu.getItems())
				if (candidate.getText().replace("&", "").equals(label))
					items.add(candidate);
			assertTrue("no menu item " + label + " #" + index, items.size() > index);
			return items.get(index);
		});
		async(() -> item.notifyListeners(SWT.Selection, new Event()));
	}

	/** Clicks the window's tool bar button with the tool tip. */
	public static void pressToolItem(String toolTip) {
		ToolItem item = sync(() -> {
			for (ToolBar bar : findAll(window().getShell(), ToolBar.class, b -> true))
				for (ToolItem candidate : bar.getItems())
					if (toolTip.equals(candidate.getToolTipText()) || toolTip.equals(candidate.getText()))
						return candidate;
			throw new AssertionError("no tool bar button " + toolTip);
		});
		async(() -> item.notifyListeners(SWT.Selection, new Event()));
	}

	/** The lines the test run's recording xdg-open was called with, oldest first. */
	public static List<String> opened() throws Exception {
		File file = new File(System.getProperty("spike.tests.opened"));
		// A missing file gives an empty list. An unset spike.tests.opened makes new File throw
		// NullPointerException.
		return file.exists() ? Files.readAllLines(file.toPath()) : new ArrayList<String>();
	}

	/** Confirms the question the action asks. */
	public static void confirm() {
		MessageDialog question = waitForWindow(MessageDialog.class, 30000);
		// Answers the first MessageDialog to appear within 30 s by pressing its button labelled
		// IDialogConstants.OK_LABEL.
		press(question, IDialogConstants.OK_LABEL);
	}

	/** Saves a picture of the screen, for looking at a failing step. */
	public static void screenshot(String file) {
		run(() -> {
			GC gc = new GC(display());
			// The image spans the whole display's bounds, copied from its origin. SWT does not
			// free image and GC itself, so both are disposed here.
			Image image = new Image(display(), display().getBounds());
			gc.copyArea(image, 0, 0);
			gc.dispose();
			ImageLoader loader = new ImageLoader();
			loader.data = new ImageData[] { image.getImageData() };
			loader.save(file, SWT.IMAGE_PNG);
			image.dispose();
		});
	}
}
