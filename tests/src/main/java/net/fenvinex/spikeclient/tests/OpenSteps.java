/*
 * Helpers that reach the workbench UI the way a user does: menu bar and toolbar items, context
 * menus, record pick dialogs, and checks of the open views. Widget lookups run on the UI thread
 * through sync and return the widget found. The action that may open a modal window is then sent
 * with async, so the test thread is free to drive that window. texts and dialogOf expose readable
 * UI state that callers poll with waitUntil.
 */
package net.fenvinex.spikeclient.tests;

import static net.fenvinex.spikeclient.tests.UI.*;

import java.util.List;

import net.fenvinex.spikeclient.core.statusHandlers.StatusDialog;

import org.eclipse.e4.ui.model.application.ui.basic.MPart;
import org.eclipse.jface.window.Window;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CLabel;
import org.eclipse.swt.custom.StyledText;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Link;
import org.eclipse.swt.widgets.Menu;
import org.eclipse.swt.widgets.MenuItem;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableItem;
import org.eclipse.swt.widgets.Text;
import org.eclipse.swt.widgets.ToolBar;
import org.eclipse.swt.widgets.ToolItem;
import org.eclipse.swt.widgets.Tree;
import org.eclipse.swt.widgets.TreeItem;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.IViewPart;
import org.eclipse.ui.IViewReference;

/**
 * Steps for finding and opening the main records (J5-J10): the Select menu, the toolbar's Search
 * buttons, the pick dialogs, and the checks of the opened editor and its perspective's views.
 */
public class OpenSteps {

	/** Chooses the item of the window's menu bar menu, as a click on it does. */
	public static void chooseMainMenu(String menu, String label) {
		// Labels are compared as shown: mnemonic ampersands are removed, and the accelerator after
		// a tab is dropped. The submenu gets an SWT.Show event first, so menus that build their
		// items on show have them. The first match wins; otherwise an AssertionError names the
		// missing path.
		MenuItem item = sync(() -> {
			Menu bar = window().getShell().getMenuBar();
			for (MenuItem top : bar.getItems())
				if (top.getText().replace("&", "").equals(menu) && top.getMenu() != null) {
					top.getMenu().notifyListeners(SWT.Show, new Event());
					for (MenuItem found : top.getMenu().getItems())
						if (found.getText().replace("&", "").split("\t")[0].equals(label))
							return found;
				}
			throw new AssertionError("no menu item " + menu + " > " + label);
		});
		// Sent asynchronously, because a dialog opened by the item would otherwise block this
		// thread.
		async(() -> item.notifyListeners(SWT.Selection, new Event()));
	}

	/** Presses the button of the window's toolbar with the text. */
	public static void pressToolbar(String text) {
		// Searches every ToolBar under the main shell and takes the first item whose text matches
		// exactly.
		ToolItem item = sync(() -> {
			for (ToolBar bar : findAll(window().getShell(), ToolBar.class, b -> true))
				for (ToolItem found : bar.getItems())
					if (text.equals(found.getText()))
						return found;
			throw new AssertionError("no toolbar button " + text);
		});
		async(() -> item.notifyListeners(SWT.Selection, new Event()));
	}

	/**
	 * Selects the record in the dialog's list (a table row holding the record with the id, or a
	 * list entry with the label) and presses OK.
	 */
	public static void pick(Window dialog, long id, String label) {
		// Retries the selection for up to 10 seconds, because the dialog may fill its rows after
		// it opens.
		waitUntil("a row " + label, 10000, () -> select(dialog.getShell(), id, label));
		press(dialog, "OK");
	}

	private static boolean select(Shell shell, long id, String label) throws Exception {
		for (Table table : findAll(shell, Table.class, t -> true))
			for (TableItem item : table.getItems())
				if (item.getData() != null && Long.valueOf(id).equals(item.getData().getClass().getMethod("getId").invoke(item.getData()))) {
					table.setSelection(item);
					table.notifyListeners(SWT.Selection, new Event());
					return true;
				}
		// If no table row matched the id, lists are searched for an entry with exactly the label.
		for (org.eclipse.swt.widgets.List list : findAll(shell, org.eclipse.swt.widgets.List.class, l -> true))
			if (list.indexOf(label) >= 0) {
				list.setSelection(list.indexOf(label));
				list.notifyListeners(SWT.Selection, new Event());
				return true;
			}
		return false;
	}

	/** Types the text into the search dialog's name field, as a user does, and picks the record. */
	public static void search(Window dialog, String text, long id) {
		run(() -> {
			Text name = findAll(dialog.getShell(), Text.class, t -> true).get(0);
			type(name, text);
			// Bare key events follow the typing, so listeners that react to key strokes see the
			// typed text too.
			name.notifyListeners(SWT.KeyDown, new Event());
			name.notifyListeners(SWT.KeyUp, new Event());
		});
		pick(dialog, id, text);
	}

	/** Chooses the item of the editor's context menu. */
	public static void chooseEditorMenu(IEditorPart editor, String label) {
		// The first control under the editor's part widget that has a context menu takes the
		// choice.
		chooseMenuItem(sync(() -> findAll((Composite) editor.getSite().getService(MPart.class).getWidget(), Control.class,
				c -> c.getMenu() != null).get(0)), label);
	}

	/** Chooses the item of the context menu of the view's first control that has one. */
	public static void chooseViewMenu(String viewId, String label) {
		Control control = sync(() -> {
			// showView opens or activates the view, so its controls exist before they are
			// searched.
			IViewPart view = window().getActivePage().showView(viewId);
			return findAll(composite(view), Control.class, c -> c.getMenu() != null).get(0);
		});
		chooseMenuItem(control, label);
	}

	/** Waits for the active editor to be of the type with its name containing the text. */
	public static IEditorPart waitForEditor(Class<?> type, String name) {
		waitUntil("the " + type.getSimpleName() + " of " + name, 30000, () -> {
			IEditorPart editor = window().getActivePage().getActiveEditor();
			return type.isInstance(editor) && editor.getTitle().contains(name);
		});
		return sync(() -> window().getActivePage().getActiveEditor());
	}

	/**
	 * Checks that the page shows the perspective, that each of its views opens and, where an
	 * expected text is given (view id, text, view id, text…), shows it; and that no error was
	 * logged or shown meanwhile.
	 */
	public static void checkViews(Class<?> perspective, String... expected) throws Exception {
		List<String> errors = errorsDuring(() -> {
			waitUntil("the perspective " + perspective.getSimpleName(), 10000,
					() -> perspective.getName().equals(window().getActivePage().getPerspective().getId()));
			IViewReference[] views = sync(() -> window().getActivePage().getViewReferences());
			assertTrue("the perspective shows views", views.length > 0);
			for (IViewReference reference : views) {
				String id = reference.getId();
				IViewPart view = sync(() -> window().getActivePage().showView(id));
				// A part of a class from org.eclipse.ui.internal, and not the view's own class,
				// means the view did not open as itself.
				assertTrue(id + " opens", view != null && !view.getClass().getName().startsWith("org.eclipse.ui.internal"));
				// expected holds pairs of view id and text, so its length must be even.
				for (int i = 0; i < expected.length; i += 2) {
					String text = expected[i + 1];
					if (expected[i].equals(id))
						try {
							waitUntil(text + " in " + id, 10000, () -> texts(composite(view)).contains(text));
						} catch (AssertionError e) {
							// Rethrown with everything the view does show, so a failure tells what
							// was there instead.
							throw new AssertionError(e.getMessage() + "; it shows: " + sync(() -> texts(composite(view))));
						}
				}
			}
			assertTrue("no error dialog", sync(() -> dialogOf(StatusDialog.class) == null));
		});
		assertTrue("no errors: " + errors, errors.isEmpty());
	}

	/** The view's own controls: the parent its createPartControl filled. */
	private static Composite composite(IViewPart view) {
		return (Composite) view.getSite().getService(MPart.class).getWidget();
	}

	/** Every text the controls below the root show, one a line. */
	public static String texts(Composite root) {
		StringBuilder out = new StringBuilder();
		// The controls are visited in findAll's order, each adding its text on a line of its own.
		for (Control c : findAll(root, Control.class, x -> true)) {
			if (c instanceof Label)
				out.append(((Label) c).getText()).append('\n');
			else if (c instanceof CLabel)
				out.append(((CLabel) c).getText()).append('\n');
			else if (c instanceof Text)
				out.append(((Text) c).getText()).append('\n');
			else if (c instanceof StyledText)
				out.append(((StyledText) c).getText()).append('\n');
			else if (c instanceof Link)
				out.append(((Link) c).getText()).append('\n');
			else if (c instanceof Combo)
				out.append(((Combo) c).getText()).append('\n');
			else if (c instanceof Table)
				for (TableItem item : ((Table) c).getItems())
					for (int i = 0; i < Math.max(1, ((Table) c).getColumnCount()); i++)
						out.append(item.getText(i)).append('\n');
			else if (c instanceof Tree)
				for (TreeItem item : ((Tree) c).getItems())
					out.append(item.getText()).append('\n');
		}
		return out.toString();
	}

	/** The open dialog of the type, or null. */
	public static <T extends Window> T dialogOf(Class<T> type) {
		// A JFace Window stores itself as its shell's data, which is how the dialog is found from
		// the shell. Only visible shells count.
		for (Shell shell : display().getShells())
			if (shell.isVisible() && type.isInstance(shell.getData()))
				return type.cast(shell.getData());
		return null;
	}

}
