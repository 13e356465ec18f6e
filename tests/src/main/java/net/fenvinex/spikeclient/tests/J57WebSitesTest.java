/*
 * Chooses each Web menu item in turn and checks that the URL handed to the opener is the server
 * address plus the item's path. The pairs give the menu label and its expected path; two items
 * share the same path.
 */
package net.fenvinex.spikeclient.tests;

import static net.fenvinex.spikeclient.tests.UI.*;

/**
 * J57: each item of the Web menu hands the browser (the test run's recording xdg-open) the URL
 * the server's properties give.
 */
public class J57WebSitesTest {

	public void testWebMenuOpensTheServersUrls() throws Exception {
		Session.ensureLoggedIn();
		String server = Session.serverUrl();
		String[][] sites = {
				{ "Spike Website", "/website" },
				{ "Spike Client Website", "/portal" },
				{ "My Child Website", "/portal" },
				{ "Spike Correspondence Website", "/correspondence" },
				{ "Spike Electronic Attendance Website", "/attendance" },
				{ "Spike Web Viewer", "/ccs" },
				{ "CCS Provider Entry Point", "/ccs-provider-entry-point" } };
		for (String[] site : sites) {
			// Counted before each item, so the entry at index opened is the one this item added.
			int opened = ReportSteps.opened().size();
			ReportSteps.chooseMainMenuItem("Web", site[0]);
			waitUntil(site[0] + " opened", 30000, () -> ReportSteps.opened().size() > opened);
			assertEquals(site[0], server + site[1], ReportSteps.opened().get(opened));
		}
	}
}
