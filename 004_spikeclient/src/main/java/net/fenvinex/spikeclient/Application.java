/*
 * Application entry point that creates the SWT display and runs the workbench until it closes,
 * turning a workbench restart request into an application restart. stop closes the workbench on
 * the UI thread.
 */
package net.fenvinex.spikeclient;

import org.eclipse.equinox.app.IApplication;
import org.eclipse.equinox.app.IApplicationContext;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.PlatformUI;

/**
 * This class controls all aspects of the application's execution.
 */
public class Application implements IApplication {

	public Object start(IApplicationContext context) throws Exception {
		Display display = PlatformUI.createDisplay();
		try {
			int returnCode = PlatformUI.createAndRunWorkbench(display, new ApplicationWorkbenchAdvisor());
			// Any return code other than RETURN_RESTART counts as a normal exit.
			return returnCode == PlatformUI.RETURN_RESTART ? IApplication.EXIT_RESTART : IApplication.EXIT_OK;
		} finally {
			display.dispose();
		}
	}

	public void stop() {
		final IWorkbench workbench = PlatformUI.getWorkbench();
		final Display display = workbench.getDisplay();
		// The workbench may only be closed on the UI thread, so syncExec runs it there and waits.
		// The disposed check skips the close if the display is already gone.
		display.syncExec(() -> {
			if (!display.isDisposed())
				workbench.close();
		});
	}
}
