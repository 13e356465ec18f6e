/*
 * Lets the signed-in user fill in and submit a help desk support request through a dialog and the
 * web service client. preRepeatableRun builds the request object and prefills the administration
 * unit and contact name from the authenticated account when the server reports one. repeatableRun
 * reads that shared field and shows it in a blocking dialog, along with any error text taken from
 * the incoming status. It sends the request only when the dialog returns 0, and records OK or
 * CANCEL on the status adapter.
 */
package net.fenvinex.spikeclient.core.actions;

import net.fenvinex.common.ui.actions.RepeatableAction;
import net.fenvinex.spike.spikeclient.jaxws.HelpDeskSupportRequestCreateRequestTO;
import net.fenvinex.spike.spikeclient.jaxws.HelpDeskSupportRequestTO;
import net.fenvinex.spike.spikeclient.jaxws.ServerInfoTO;
import net.fenvinex.spike.spikeclient.jaxws.SimplePersonTO;
import net.fenvinex.spike.spikeclient.jaxws.UserAccountTO;
import net.fenvinex.spikeclient.core.Messages;
import net.fenvinex.spikeclient.core.dialogs.HelpDeskSupportRequestDialog;
import net.fenvinex.spikeclient.webservices.Activator;
import net.fenvinex.spikeclient.webservices.SpikeWSClient;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.swt.widgets.Display;

public class CreateSpikeHelpDeskSupportRequestAction extends
		RepeatableAction {

	/**
	 * Shared between the two run methods; it is null until preRepeatableRun has run, and while it
	 * is null repeatableRun does nothing.
	 */
	HelpDeskSupportRequestCreateRequestTO helpDeskSupportRequestCreateRequest;

	public CreateSpikeHelpDeskSupportRequestAction() {
		super(Messages.getString("net.fenvinex.spikeclient.core.actions.createHelpDeskSupportRequestAction"));
		this.setErrorMessage(Messages.getString("net.fenvinex.spikeclient.core.actions.createHelpDeskSupportRequestAction.error"));
	}

	@Override
	protected void preRepeatableRun(IStatus status) {
		SpikeWSClient wsClient = Activator.getDefault().getClient();
		ServerInfoTO serverInfo = wsClient.getServerInfo();
		// Each lookup is guarded, so missing server info or a missing authenticated user leaves
		// the later values null instead of failing; the person is fetched by the account's person
		// id.
		UserAccountTO authenticatedUserAccount = serverInfo==null ? null : serverInfo.getAuthenticatedUser();
		SimplePersonTO authenticatedPerson = authenticatedUserAccount==null ? null : wsClient.getSimplePersonTO(authenticatedUserAccount.getPersonId());

		helpDeskSupportRequestCreateRequest = new HelpDeskSupportRequestCreateRequestTO();
		helpDeskSupportRequestCreateRequest.setHelpDeskSupportRequest(new HelpDeskSupportRequestTO());
		if(authenticatedUserAccount!=null) helpDeskSupportRequestCreateRequest.getHelpDeskSupportRequest().setAdministrationUnitId(authenticatedUserAccount.getAdministrationUnitId());
		// The contact name is the first names and last name joined by one space, e.g. "Ann Marie"
		// and "Lee" give "Ann Marie Lee".
		if(authenticatedPerson!=null) helpDeskSupportRequestCreateRequest.getHelpDeskSupportRequest().setContactPersonName(authenticatedPerson.getFirstNames() + " " + authenticatedPerson.getLastName());
	}

	@Override
	protected void repeatableRun(IStatus status) throws Exception {
		this.showDialogOnError(true);

		// Returns with no dialog and no status change when no request was prepared or the incoming
		// status is CANCEL.
		if(helpDeskSupportRequestCreateRequest==null || helpDeskSupportRequestCreateRequest.getHelpDeskSupportRequest()==null || status.getSeverity()==IStatus.CANCEL) return;
		String dialogErrorMessage = null;
		// On an ERROR status the dialog shows the action's error message, followed by ", " and the
		// exception message when the status carries an exception, e.g. "Create failed, timeout".
		if(status.getSeverity()==IStatus.ERROR){
			String errorMessage = getErrorMessage();
			String reason = status.getException()==null ? "" : ", " + status.getException().getMessage();
			dialogErrorMessage = errorMessage + reason;
		}
		HelpDeskSupportRequestDialog dialog = new HelpDeskSupportRequestDialog(
				Display.getDefault().getActiveShell(),
				Messages.getString("net.fenvinex.spikeclient.core.dialogs.helpDeskSupportRequestDialog.title"), 
				Messages.getString("net.fenvinex.spikeclient.core.dialogs.helpDeskSupportRequestDialog.message"), 
				dialogErrorMessage);
		dialog.setBlockOnOpen(true);
		// The request object inside the wrapper goes to the dialog; that same wrapper is what
		// createHelpDeskSupportRequest sends below.
		dialog.setHelpDeskSupportRequest(helpDeskSupportRequestCreateRequest.getHelpDeskSupportRequest());
		dialog.setFixAdministrationUnit(false);
		// A return of 0 counts as confirmation: showDialogOnError is switched off before the web
		// service call. Any other return records CANCEL and sends nothing.
		if (dialog.open() == 0) {
			this.showDialogOnError(false);

			SpikeWSClient webserviceClient = Activator.getDefault().getClient();
			webserviceClient.createHelpDeskSupportRequest(helpDeskSupportRequestCreateRequest);
			this.getStatusAdapter().setStatus(Status.OK_STATUS);
		} else 
			this.getStatusAdapter().setStatus(Status.CANCEL_STATUS);
	}

	@Override
	protected void postRepeatableRun(IStatus status) {
	}
}
