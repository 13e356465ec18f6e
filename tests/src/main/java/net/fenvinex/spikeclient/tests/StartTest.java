package net.fenvinex.spikeclient.tests;

import static net.fenvinex.spikeclient.tests.UI.*;

import net.fenvinex.spikeclient.views.Welcome;

/**
 * J1: the program opens its window with the title and the Welcome view.
 */
public class StartTest {

	public void testWindowOpensWithTitleAndWelcomeView() {
		String title = sync(() -> window().getShell().getText());
		assertTrue("window title: " + title, title.startsWith("Spike - 1.0.0"));
		assertTrue("the Welcome view is shown",
				sync(() -> window().getActivePage().findView(Welcome.class.getName()) != null));
	}
}
