/*
 * Entry point of the test thread. It waits for the workbench window, runs each test method on its
 * own thread under a timeout, and prints PASS or FAIL per test and a closing count. It then closes
 * the program and checks that the program exits. Test classes come from the bundle's *Test.class
 * entries, with StartTest and LoginTest first, and each failed test is followed by UI.closeDialogs
 * so that the next one starts from the bare window.
 */
package net.fenvinex.spikeclient.tests;

import java.io.FileWriter;
import java.io.PrintWriter;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.Enumeration;
import java.util.List;

import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.ui.PlatformUI;
import org.osgi.framework.Bundle;
import org.osgi.framework.FrameworkUtil;

/**
 * Runs the test classes in order, each public no-argument method whose name starts with "test"
 * in name order, on a non-UI thread, and prints a line per test and the closing count. The count
 * is also added to the file named by the system property spike.tests.results.
 */
public class TestRunner implements Runnable {

	/** Run first, in this order: the start, then the login every later test needs. */
	static final Class<?>[] FIRST = { StartTest.class, LoginTest.class };

	/**
	 * Milliseconds allowed per test method, taken from the spike.tests.timeout property, or 120000
	 * when that property is unset.
	 */
	static final long TEST_TIMEOUT = Long.getLong("spike.tests.timeout", 120000);

	public void run() {
		int passed = 0, failed = 0;
		try {
			UI.waitForWorkbenchWindow(120000);
			String only = System.getProperty("spike.tests.only");
			for (Class<?> testClass : testClasses()) {
				Method[] methods = testClass.getMethods();
				// getMethods returns methods in no set order, so they are sorted by name to make
				// runs repeatable.
				Arrays.sort(methods, Comparator.comparing(Method::getName));
				for (Method method : methods) {
					String name = testClass.getSimpleName() + "." + method.getName();
					// spike.tests.only is a regular expression matched against the whole
					// Class.method name; for example, StartTest.* runs only that class.
					if (!method.getName().startsWith("test") || method.getParameterCount() != 0
							|| (only != null && !name.matches(only)))
						continue;
					Throwable failure = runOne(testClass, method);
					if (failure == null) {
						passed++;
						System.out.println("PASS " + name);
					} else {
						failed++;
						System.out.println("FAIL " + name + ": " + failure);
						failure.printStackTrace(System.out);
						UI.closeDialogs();
					}
				}
			}
		} catch (Throwable e) {
			failed++;
			System.out.println("FAIL runner: " + e);
			e.printStackTrace(System.out);
		}
		String summary = passed + " passed, " + failed + " failed";
		System.out.println(summary);
		String file = System.getProperty("spike.tests.results");
		if (file != null) {
			// The file is opened to append, so runs that share it each add one summary line.
			try (PrintWriter out = new PrintWriter(new FileWriter(file, true))) {
				out.println(summary);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		try {
			// J2: Cancel in the login dialog, still open when no test logged in, closes the program.
			if (!Session.client().isLoggedIn())
				UI.press(Session.waitForLoginDialog(60000), IDialogConstants.CANCEL_LABEL);
			else {
				UI.closeDialogs();
				// Closing is posted to the UI thread, because this thread is not the UI thread.
				PlatformUI.getWorkbench().getDisplay().asyncExec(() -> PlatformUI.getWorkbench().close());
			}
			// If the program exits as it should, the JVM ends during this sleep and the lines
			// below never run.
			Thread.sleep(20000);
		} catch (Throwable e) {
		}
		// J4: the program ends by itself once its workbench has closed; run-tests.sh counts this exit.
		System.out.println("FAIL exit: the program did not end after its workbench closed");
		Runtime.getRuntime().halt(1);
	}

	/** FIRST, then every other class of this bundle whose name ends in "Test", by name. */
	private static List<Class<?>> testClasses() throws ClassNotFoundException {
		Bundle bundle = FrameworkUtil.getBundle(TestRunner.class);
		List<String> names = new ArrayList<String>();
		// findEntries returns null when nothing matches, hence the null check.
		Enumeration<URL> entries = bundle.findEntries("/", "*Test.class", true);
		while (entries != null && entries.hasMoreElements()) {
			String path = entries.nextElement().getPath();
			// A path such as /net/a/BTest.class becomes net.a.BTest: the leading slash and .class
			// are cut off and the slashes turned into dots.
			names.add(path.substring(1, path.length() - ".class".length()).replace('/', '.'));
		}
		Collections.sort(names);
		List<Class<?>> classes = new ArrayList<Class<?>>(Arrays.asList(FIRST));
		for (String name : names) {
			Class<?> testClass = bundle.loadClass(name);
			// FIRST's classes are already in the list, so they are not added a second time.
			if (!classes.contains(testClass))
				classes.add(testClass);
		}
		return classes;
	}

	private static Throwable runOne(Class<?> testClass, Method method) throws Exception {
		// Each method gets a fresh instance, so tests share no fields.
		Object test = testClass.getConstructor().newInstance();
		Throwable[] failure = new Throwable[1];
		Thread thread = new Thread(() -> {
			try {
				method.invoke(test);
			} catch (InvocationTargetException e) {
				// The test's own exception is reported, not the reflection wrapper around it.
				failure[0] = e.getCause();
			} catch (Throwable e) {
				failure[0] = e;
			}
		}, method.getName());
		thread.setDaemon(true);
		thread.start();
		thread.join(TEST_TIMEOUT);
		if (thread.isAlive()) {
			// The test thread is interrupted but not awaited; as a daemon, it cannot keep the
			// program from exiting.
			thread.interrupt();
			return new AssertionError("timed out after " + TEST_TIMEOUT + " ms");
		}
		return failure[0];
	}
}
