/*
 * When run, makes a new account list the search dialog's table input; the dialog passes instances
 * to Display.syncExec so the viewer is updated on the UI thread.
 */
package net.fenvinex.spikeclient.core.dialogs;

import java.util.List;

import net.fenvinex.spikeclient.webservices.toimpl.SimpleAccountTOImpl;

class AccountsListUpdater implements Runnable {
	public List<SimpleAccountTOImpl> newAccountsList;
	final AccountsSearchDialog dialog;

	AccountsListUpdater(AccountsSearchDialog dialog,
			List newAccountsList) {
		this.dialog = dialog;
		this.newAccountsList = newAccountsList;
	}

	public void run() {
		this.dialog.viewer.setInput(newAccountsList);
	}
}
