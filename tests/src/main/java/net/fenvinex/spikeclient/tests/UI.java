/*
 * Static helpers a test thread uses to drive the SWT workbench. sync and run execute code on the
 * UI thread and bring its exceptions back, async posts code that may open a modal dialog, and
 * waitUntil polls a condition through sync every 200 ms. On top of these sit finders for shells,
 * dialogs, menus and controls, and actions that mimic a user by setting widget state and sending
 * the matching SWT event. Widget methods called outside sync, run or async must themselves run on
 * the UI thread.
 */
package net.fenvinex.spikeclient.tests;

import java.lang.reflect.Field;
import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.function.Predicate;

import net.fenvinex.common.datepicker.widgets.DatePickerCombo;

import org.eclipse.core.runtime.ILogListener;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Platform;
import org.eclipse.jface.window.Window;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Menu;
import org.eclipse.swt.widgets.MenuItem;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.handlers.IHandlerService;

/**
 * Drives the running program from a test thread: every widget access goes through the display.
 */
public class UI {

	public static Display display() {
		return PlatformUI.getWorkbench().getDisplay();
	}

	/** Runs the code on the UI thread and returns its result, rethrowing what it throws. */
	public static <T> T sync(Callable<T> code) {
		// Slot 0 holds the result and slot 1 the throwable, since the lambda cannot assign local
		// variables.
		Object[] result = new Object[2];
		display().syncExec(() -> {
			try {
				result[0] = code.call();
			} catch (Throwable e) {
				result[1] = e;
			}
		});
		// Unchecked exceptions and errors, AssertionError included, come back as they were thrown;
		// checked exceptions are wrapped in a RuntimeException.
		if (result[1] instanceof RuntimeException)
			throw (RuntimeException) result[1];
		if (result[1] instanceof Error)
			throw (Error) result[1];
		if (result[1] != null)
			throw new RuntimeException((Throwable) result[1]);
		@SuppressWarnings("unchecked")
		T value = (T) result[0];
		return value;
	}

	public static void run(Runnable code) {
		sync(() -> {
			code.run();
			return null;
		});
	}

	/** Steps of a test that may throw. */
	public interface Steps {
		void run() throws Exception;
	}

	/** Runs the steps and returns the errors the platform logged meanwhile. */
	public static List<String> errorsDuring(Steps steps) throws Exception {
		List<String> errors = new ArrayList<String>();
		// Only statuses of ERROR severity are kept, each as its message plus the exception, if
		// there is one.
		ILogListener listener = (status, plugin) -> {
			if (status.matches(IStatus.ERROR))
				errors.add(status.getMessage() + (status.getException() == null ? "" : ": " + status.getException()));
		};
		Platform.addLogListener(listener);
		try {
			steps.run();
		} finally {
			// The listener is removed even when the steps throw; in that case the steps' exception
			// propagates instead of the list.
			Platform.removeLogListener(listener);
		}
		return errors;
	}

	/** Runs the code later on the UI thread, for steps that open a modal dialog. */
	public static void async(Runnable code) {
		display().asyncExec(code);
	}

	/** Runs the command as its menu item does; asynchronously, as it may open a dialog. */
	public static void executeCommand(String commandId) {
		async(() -> {
			try {
				window().getService(IHandlerService.class).executeCommand(commandId, null);
			} catch (Exception e) {
				// This exception is thrown on the UI thread after the caller has moved on, so it
				// does not fail the test directly.
				throw new RuntimeException(e);
			}
		});
	}

	/** Waits for an open dialog (or other JFace window) of the type and returns it. */
	public static <T extends Window> T waitForWindow(Class<T> type, long timeout) {
		Object[] found = new Object[1];
		waitUntil("a " + type.getSimpleName(), timeout, () -> {
			// A shell's data is the JFace Window that created it; when several visible shells
			// match, the last one wins.
			for (Shell shell : display().getShells())
				if (shell.isVisible() && type.isInstance(shell.getData()))
					found[0] = shell.getData();
			return found[0] != null;
		});
		return type.cast(found[0]);
	}

	/**
	 * Opens the control's context menu as a right click does, and returns the item with the
	 * label (mnemonics ignored), looking into submenus too.
	 */
	public static MenuItem menuItem(Control control, String label) {
		// Touches widgets directly, so it must run on the UI thread; chooseMenuItem calls it
		// inside sync.
		Menu menu = control.getMenu();
		assertTrue("no context menu on " + control, menu != null);
		// The Show event lets a menu that fills itself when shown create its items first.
		menu.notifyListeners(SWT.Show, new Event());
		MenuItem item = find(menu, label);
		assertTrue("no menu item " + label, item != null);
		return item;
	}

	private static MenuItem find(Menu menu, String label) {
		for (MenuItem item : menu.getItems()) {
			String text = item.getText().replace("&", "");
			int tab = text.indexOf('\t');
			// Mnemonic ampersands and any accelerator after a tab are ignored when comparing.
			if ((tab < 0 ? text : text.substring(0, tab)).equals(label))
				return item;
			// Submenus are searched depth first, each shown before it is read, and the first match
			// is returned.
			if (item.getMenu() != null) {
				item.getMenu().notifyListeners(SWT.Show, new Event());
				MenuItem found = find(item.getMenu(), label);
				if (found != null)
					return found;
			}
		}
		return null;
	}

	/** Chooses the context-menu item asynchronously, as it may open a dialog. */
	public static void chooseMenuItem(Control control, String label) {
		// The item is looked up synchronously, so a missing item fails on the test thread, and
		// then it is selected asynchronously.
		MenuItem item = sync(() -> menuItem(control, label));
		async(() -> {
			item.notifyListeners(SWT.Selection, new Event());
		});
	}

	/** Presses the button of the dialog with the label, asynchronously as OK may open another. */
	public static void press(Window dialog, String label) {
		Button button = sync(() -> button(dialog.getShell(), label));
		// The button is found synchronously, so a missing button fails here; only the click is
		// posted.
		async(() -> click(button));
	}

	public static void assertTrue(String message, boolean condition) {
		if (!condition)
			throw new AssertionError(message);
	}

	public static void assertEquals(String message, Object expected, Object actual) {
		// Null-safe: two nulls count as equal, and otherwise expected.equals decides.
		if (expected == null ? actual != null : !expected.equals(actual))
			throw new AssertionError(message + ": expected <" + expected + "> but was <" + actual + ">");
	}

	/** Polls the condition until it holds or the time is up. */
	public static void waitUntil(String what, long timeout, Callable<Boolean> condition) {
		long end = System.currentTimeMillis() + timeout;
		while (true) {
			Boolean holds;
			try {
				// A RuntimeException from the condition, such as an index out of range while
				// widgets are still missing, counts as not yet; an AssertionError or other Error
				// is passed on.
				holds = sync(condition);
			} catch (RuntimeException e) {
				holds = false;
			}
			if (Boolean.TRUE.equals(holds))
				return;
			// The deadline is checked after the condition, so the condition is evaluated at least
			// once even with a timeout of 0.
			if (System.currentTimeMillis() > end)
				throw new AssertionError("timed out waiting for " + what);
			try {
				Thread.sleep(200);
			} catch (InterruptedException e) {
				throw new AssertionError("interrupted waiting for " + what);
			}
		}
	}

	public static IWorkbenchWindow waitForWorkbenchWindow(long timeout) throws InterruptedException {
		long end = System.currentTimeMillis() + timeout;
		// Polled without sync, since sync needs the workbench's display; the short-circuit calls
		// getWorkbench only once isWorkbenchRunning holds.
		while (!PlatformUI.isWorkbenchRunning() || PlatformUI.getWorkbench().getWorkbenchWindowCount() == 0) {
			if (System.currentTimeMillis() > end)
				throw new AssertionError("the workbench window did not open");
			Thread.sleep(200);
		}
		return sync(() -> PlatformUI.getWorkbench().getWorkbenchWindows()[0]);
	}

	public static IWorkbenchWindow window() {
		// Always the first workbench window.
		return sync(() -> PlatformUI.getWorkbench().getWorkbenchWindows()[0]);
	}

	/** Waits for a visible shell other than the workbench window's whose title matches. */
	public static Shell waitForShell(String titleRegex, long timeout) {
		Shell[] found = new Shell[1];
		waitUntil("a window titled " + titleRegex, timeout, () -> {
			// Every visible shell is tested, the workbench window's own shell too, and the last
			// match wins; matches requires the whole title to fit the regex.
			for (Shell shell : display().getShells())
				if (shell.isVisible() && shell.getText() != null && shell.getText().matches(titleRegex))
					found[0] = shell;
			return found[0] != null;
		});
		return found[0];
	}

	/** The controls of the type below the root, in the order they were created, that match. */
	public static <T extends Control> List<T> findAll(Composite root, Class<T> type, Predicate<T> test) {
		List<T> found = new ArrayList<T>();
		collect(root, type, test, found);
		return found;
	}

	private static <T extends Control> void collect(Composite root, Class<T> type, Predicate<T> test, List<T> found) {
		for (Control child : root.getChildren()) {
			// Children are visited in getChildren order, each tested before its own children, and
			// composites are searched whether or not they match.
			if (type.isInstance(child) && test.test(type.cast(child)))
				found.add(type.cast(child));
			if (child instanceof Composite)
				collect((Composite) child, type, test, found);
		}
	}

	public static Button button(Composite root, String label) {
		// Mnemonic ampersands are dropped before comparing, and the first match in creation order
		// is returned.
		List<Button> buttons = findAll(root, Button.class, b -> label.equals(b.getText().replace("&", "")));
		assertTrue("no button " + label, !buttons.isEmpty());
		return buttons.get(0);
	}

	/** Presses the button as a user does: selection state and the Selection event. */
	public static void click(Button button) {
		if ((button.getStyle() & (SWT.CHECK | SWT.RADIO | SWT.TOGGLE)) != 0)
			button.setSelection(!button.getSelection() || (button.getStyle() & SWT.RADIO) != 0);
		button.notifyListeners(SWT.Selection, new Event());
	}

	/** Types the value as a user does; a date field takes it once left with Tab. */
	public static void type(Text text, String value) {
		text.setFocus();
		text.setText(value);
		// The date field takes its text only when it is left, so Tab is sent after the text is
		// set.
		if (text.getParent() instanceof DatePickerCombo)
			text.traverse(SWT.TRAVERSE_TAB_NEXT);
	}

	/** Closes every dialog still open, so that a failed test leaves the next one a clean window. */
	public static void closeDialogs() {
		// Errors are swallowed, because this runs after a failure and must not raise another one.
		try {
			run(() -> {
				for (Shell shell : display().getShells())
					if (!shell.isDisposed() && shell.getData() instanceof Window
							&& shell != window().getShell())
						((Window) shell.getData()).close();
			});
		} catch (Throwable e) {
		}
	}

	/** Types the date into the date field (or empties it for null) as a user does. */
	public static void typeDate(DatePickerCombo field, Calendar date) {
		run(() -> type(findAll(field, Text.class, t -> true).get(0),
				date == null ? "" : DateFormat.getDateInstance(DateFormat.MEDIUM).format(date.getTime())));
	}

	/** The value of the object's field, private ones too, looked up the class chain. */
	@SuppressWarnings("unchecked")
	public static <T> T field(Object owner, String name) {
		// Walks from the object's class up through its superclasses; the first class declaring the
		// name wins, so a subclass field shadows one above it.
		for (Class<?> type = owner.getClass(); type != null; type = type.getSuperclass()) {
			try {
				Field field = type.getDeclaredField(name);
				field.setAccessible(true);
				return (T) field.get(owner);
			} catch (NoSuchFieldException e) {
				// look in the superclass
			} catch (IllegalAccessException e) {
				throw new RuntimeException(e);
			}
		}
		throw new AssertionError("no field " + name + " in " + owner.getClass().getName());
	}

	/** Closes the dialogs and editors a test left open. */
	public static void closeEditors() {
		closeDialogs();
		// Passing false closes the editors without asking to save them.
		run(() -> window().getActivePage().closeAllEditors(false));
	}
}
