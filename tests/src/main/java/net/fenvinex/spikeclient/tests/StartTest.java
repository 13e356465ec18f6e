/*
 * Checks the program's first window on the UI thread: its title prefix, that the Welcome view is
 * open and that no editor was restored. It also polls for up to 10 s until a tool bar holds an
 * item with the text Search Children.
 */
package net.fenvinex.spikeclient.tests;

import static net.fenvinex.spikeclient.tests.UI.*;

import java.util.Arrays;

import net.fenvinex.spikeclient.views.Welcome;

import org.eclipse.swt.widgets.ToolBar;

/**
 * J1: the program opens its window with the title, the Welcome view and the tool bar's search
 * items, and no editor; run-tests.sh runs this again on a second start with the same folders.
 */
public class StartTest {

	public void testWindowOpensWithTitleAndWelcomeView() {
		String title = sync(() -> window().getShell().getText());
		assertTrue("window title: " + title, title.startsWith("Spike - 1.0.0"));
		assertTrue("the Welcome view is shown",
				sync(() -> window().getActivePage().findView(Welcome.class.getName()) != null));
		assertTrue("no editor of a last run", sync(() -> window().getActivePage().getEditorReferences().length == 0));
		// Polled rather than asserted once, so the item passes if it appears at any time within 10
		// s.
		waitUntil("the tool bar's Search Children", 10000, () -> !findAll(window().getShell(), ToolBar.class,
				bar -> Arrays.stream(bar.getItems()).anyMatch(item -> "Search Children".equals(item.getText()))).isEmpty());
	}
}
