/*
 * Starts TestRunner on a daemon thread named tests, then runs the real Application on the calling
 * thread, so the tests drive the same workbench a user would.
 */
package net.fenvinex.spikeclient.tests;

import net.fenvinex.spikeclient.Application;

import org.eclipse.equinox.app.IApplication;
import org.eclipse.equinox.app.IApplicationContext;

/**
 * Runs the real Spike application with the test runner beside it on its own thread.
 */
public class TestApplication implements IApplication {

	private final Application application = new Application();

	public Object start(IApplicationContext context) throws Exception {
		Thread runner = new Thread(new TestRunner(), "tests");
		// As a daemon, the thread never keeps the JVM alive once the application has returned.
		runner.setDaemon(true);
		runner.start();
		return application.start(context);
	}

	public void stop() {
		application.stop();
	}
}
