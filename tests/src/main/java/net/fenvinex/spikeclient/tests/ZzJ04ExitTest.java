/*
 * Clicks the System › Exit menu item and waits up to ten seconds for the workbench to ask its
 * listeners about shutting down. The listener is removed in the finally block even if the wait
 * fails.
 */
package net.fenvinex.spikeclient.tests;

import static net.fenvinex.spikeclient.tests.UI.*;

import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.IWorkbenchListener;
import org.eclipse.ui.PlatformUI;

/**
 * J4: System › Exit asks the workbench to close. Named to run last; a workbench listener records
 * the request and vetoes it, so the program stays up for the runner to finish.
 */
public class ZzJ04ExitTest {

	public void testExitClosesTheWorkbench() {
		Session.ensureLoggedIn();
		// A one-element array lets the anonymous listener set a flag that the wait lambda can
		// read.
		boolean[] asked = new boolean[1];
		IWorkbenchListener veto = new IWorkbenchListener() {
			public boolean preShutdown(IWorkbench workbench, boolean forced) {
				asked[0] = true;
				// Returning false vetoes the shutdown.
				return false;
			}

			public void postShutdown(IWorkbench workbench) {
			}
		};
		run(() -> PlatformUI.getWorkbench().addWorkbenchListener(veto));
		try {
			OpenSteps.chooseMainMenu("System", "Exit");
			waitUntil("the workbench to be asked to close", 10000, () -> asked[0]);
			// This confirms the veto held: the workbench is still running and not closing.
			assertTrue("the close was vetoed", PlatformUI.isWorkbenchRunning() && !PlatformUI.getWorkbench().isClosing());
		} finally {
			run(() -> PlatformUI.getWorkbench().removeWorkbenchListener(veto));
		}
	}
}
