/*
 * Command handler that fetches all accounts and administration units from the web service client
 * and lets the user pick one account in a modal dialog. It then opens that account in an editor
 * with the account details view beside it. The dialog is filled before it opens: the accounts, the
 * unit map, a preselected first account, the active status and a view filter. Failures while
 * opening are reported through StatusUtil with a localised message instead of being thrown.
 */
package net.fenvinex.spikeclient.core.actions;

import java.util.List;
import java.util.Map;

import net.fenvinex.common.ui.StatusUtil;
import net.fenvinex.spikeclient.core.Messages;
import net.fenvinex.spikeclient.core.dialogs.SelectAccountDialog;
import net.fenvinex.spikeclient.core.editors.AccountEditor;
import net.fenvinex.spikeclient.core.editors.AccountEditorInput;
import net.fenvinex.spikeclient.core.filters.SpikeAccountViewFilter;
import net.fenvinex.spikeclient.core.views.AccountDetailsView;
import net.fenvinex.spikeclient.webservices.Activator;
import net.fenvinex.spikeclient.webservices.SpikeWSClient;
import net.fenvinex.spikeclient.webservices.toimpl.SimpleAccountTOImpl;
import net.fenvinex.spikeclient.webservices.toimpl.SimpleAdministrationUnitTOImpl;

import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.jface.window.Window;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.handlers.HandlerUtil;

public class SelectAccountHandler extends AbstractHandler {

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * org.eclipse.core.commands.AbstractHandler#execute(org.eclipse.core.commands
	 * .ExecutionEvent)
	 */
	@Override
	public Object execute(ExecutionEvent event) throws ExecutionException {

		// The checked variant throws ExecutionException when the event has no active window, so
		// later steps can use window directly.
		IWorkbenchWindow window = HandlerUtil.getActiveWorkbenchWindowChecked(event);

		// Fetch the available accounts
		SpikeWSClient spikeWSClient = Activator.getDefault().getClient();
		List<SimpleAccountTOImpl> accountsList = spikeWSClient.getAccountsList();
		Map<Long, SimpleAdministrationUnitTOImpl> administrationUnitMap = spikeWSClient.getSimpleAdministrationUnitMap();

		SelectAccountDialog selectAccountDialog = new SelectAccountDialog(
				Display.getDefault().getActiveShell(), Messages.getString("net.fenvinex.spikeclient.core.account.select.title"), //$NON-NLS-1$
				Messages.getString("net.fenvinex.spikeclient.core.account.select.description"), //$NON-NLS-1$
				null);
		selectAccountDialog.setBlockOnOpen(true);
		// The dialog's own collections are filled in place before open, so it shows them from the
		// start.
		selectAccountDialog.getAccounts().addAll(accountsList);
		selectAccountDialog.getAdministrationUnitMap().putAll(administrationUnitMap);
		// With an empty account list nothing is preselected; otherwise the first account returned
		// by the client is.
		selectAccountDialog.setSelectedAccount((accountsList == null || accountsList
				.isEmpty() == true) ? null : accountsList.get(0));
		selectAccountDialog
				.setSelectedAccountStatus(SelectAccountDialog.STATUS_ACTIVE_ID);
		selectAccountDialog.getViewFilters().add(new SpikeAccountViewFilter());
		// Only OK with a non-null selection opens anything; cancelling just returns.
		if (selectAccountDialog.open() == Window.OK) {
			SimpleAccountTOImpl simpleAccount = selectAccountDialog.getSelectedAccount();
			if (simpleAccount != null) {
				try {
					window.getActivePage().openEditor(
							new AccountEditorInput(simpleAccount.getId()),
							AccountEditor.class.getName());
					window.getActivePage().showView(
							AccountDetailsView.class.getName());
					// Marked after openEditor and showView so the history entry points at the
					// account editor just opened.
					window.getActivePage().getNavigationHistory()
							.markLocation(window.getActivePage().getActiveEditor());
				} catch (PartInitException ex) {
					StatusUtil
							.handleException(
									Messages.getString("net.fenvinex.spikeclient.core.account.select.error"), ex); //$NON-NLS-1$
				}
			}
		}

		// null is returned in every case, whether or not an account was opened.
		return null;
	}

}
