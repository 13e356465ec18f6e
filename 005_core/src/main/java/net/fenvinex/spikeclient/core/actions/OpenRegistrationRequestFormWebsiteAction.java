package net.fenvinex.spikeclient.core.actions;

import java.net.URI;

import net.fenvinex.common.ui.StatusUtil;
import net.fenvinex.common.ui.actions.RepeatableAction;
import net.fenvinex.spikeclient.CommonUtil;
import net.fenvinex.spikeclient.core.Messages;
import net.fenvinex.spikeclient.webservices.Activator;
import net.fenvinex.spikeclient.webservices.SpikeWSClient;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;

/**
 * Open a browser and navigate to the website part of the online registration
 * form.
 * 
 */
public class OpenRegistrationRequestFormWebsiteAction extends RepeatableAction {

	String registrationRequestId;

	/**
	 * Construct this action.
	 */
	public OpenRegistrationRequestFormWebsiteAction() {
		super(Messages.getString("net.fenvinex.spikeclient.core.actions.openRegistrationRequestWebsiteAction")); //$NON-NLS-1$
		setErrorMessage(Messages.getString("net.fenvinex.spikeclient.core.actions.openRegistrationRequestWebsiteAction.error")); //$NON-NLS-1$
	}

	/**
	 * Do nothing.
	 */
	@Override
	protected void preRepeatableRun(IStatus status) {
		// Nothing to do.
	}

	/**
	 * Open a website showing an online registration form.
	 */
	@Override
	protected void repeatableRun(IStatus status) throws Exception {
		// Set on every run, before the early return below.
		showDialogOnError(true);
		// A null or empty id, or a cancelled status, returns before the status adapter is touched,
		// so the status it holds is left unchanged.
		if (this.registrationRequestId == null || this.registrationRequestId.isEmpty()
				|| status.getSeverity() == IStatus.CANCEL) {
			return;
		}
		try {
			// Find the URI to open in a web browser.
			SpikeWSClient wsClient = Activator.getDefault().getClient();
			String formUrl = wsClient.getRegistrationRequestAdministrationFormUrl(this.registrationRequestId);

			// Open the registration request form.
			CommonUtil.browse(new URI(formUrl));

		} catch (Exception e) {
			IStatus errorStatus = StatusUtil.newStatus(
					net.fenvinex.spikeclient.reporting.Activator.PLUGIN_ID, null, e);
			StatusUtil.handleException("Could not open online enrolment", new CoreException(errorStatus)); //$NON-NLS-1$
		}
		// Reached after both a successful open and a reported failure.
		getStatusAdapter().setStatus(Status.OK_STATUS);

	}

	/** {@inheritDoc} */
	@Override
	protected void postRepeatableRun(IStatus status) {
		if ((status != null) && (status.getSeverity() == IStatus.OK)) {
			// Do nothing.
		}
	}

	/**
	 * @return the registration RequestId
	 */
	public String getRegistrationRequestId() {
		return this.registrationRequestId;
	}

	/**
	 * @param registrationRequestId
	 *            the registration RequestId to set
	 */
	public void setRegistrationRequestId(String registrationRequestId) {
		this.registrationRequestId = registrationRequestId;
	}
}
