/*
 * Sends a batch of account registration requests to the web service client as a background job.
 * Callers add request objects through the list returned by
 * getAccountRegistrationRequestCreateRequests before scheduling. run then sends each request in
 * list order. Two server error codes are tolerated for a single request. Any other failure stops
 * the batch, is reported to the user on the UI thread and marks the monitor cancelled.
 */
package net.fenvinex.spikeclient.core.actions;

import java.util.ArrayList;
import java.util.List;

import net.fenvinex.common.ui.StatusUtil;
import net.fenvinex.spike.spikeclient.jaxws.AccountRegistrationRequestCreateRequestTO;
import net.fenvinex.spikeclient.core.Messages;
import net.fenvinex.spikeclient.webservices.Activator;
import net.fenvinex.spikeclient.webservices.SpikeWSClient;
import net.fenvinex.spikeclient.webservices.exceptions.ServerApplicationException;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.jobs.Job;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.statushandlers.StatusManager;

public class CreateAccountRegistrationRequestsJob extends Job
{
	/**
	 * The getter fills this list, and the job never adds or removes entries. An empty list makes
	 * run return OK without calling the server.
	 */
	private final List<AccountRegistrationRequestCreateRequestTO> accountRegistrationRequestCreateRequests = new ArrayList<AccountRegistrationRequestCreateRequestTO>();

	public CreateAccountRegistrationRequestsJob()
	{
		super(Messages.getString("net.fenvinex.spikeclient.core.actions.createAccountRegistrationRequestsJob"));
	}

	@Override
	protected IStatus run(IProgressMonitor monitor)
	{
		IStatus status = Status.OK_STATUS;
		monitor.beginTask(Messages.getString("net.fenvinex.spikeclient.core.actions.createAccountRegistrationRequestsJob.task"), IProgressMonitor.UNKNOWN);
		try
		{
			for(AccountRegistrationRequestCreateRequestTO accountRegistrationRequestCreateRequest : accountRegistrationRequestCreateRequests)
			{
				// After cancellation the loop still walks the rest of the list but sends nothing
				// more, and run ends with the OK status.
				if(!monitor.isCanceled())
				{
					final SpikeWSClient wsClient = Activator.getDefault().getClient();
					try
					{
						wsClient.createAccountRegistrationRequest(accountRegistrationRequestCreateRequest);
					}
					catch(CoreException ex)
					{
						final Throwable errorStatusException = (ex != null && ex.getStatus() != null) ? ex.getStatus().getException() : null;
						final ServerApplicationException serverApplicationException = errorStatusException instanceof ServerApplicationException ?
								(ServerApplicationException)errorStatusException :
								null;

						// Example: a ServerApplicationException carrying
						// REGISTRATION_REQUEST_BLOCKED or REGISTRATION_REQUEST_LIMIT_EXCEEDED is
						// swallowed and the next request is sent. Any other code, or a cause of
						// another type, is rethrown.
						final boolean suppressException = serverApplicationException != null &&
								("REGISTRATION_REQUEST_BLOCKED".equals(serverApplicationException.getErrorCode()) ||
								"REGISTRATION_REQUEST_LIMIT_EXCEEDED".equals(serverApplicationException.getErrorCode()));

						if(!suppressException)
						{
							// Rethrowing leaves the loop, so no later request in the list is sent.
							throw ex;
						}
					}
				}
			}

			return status;
		}
		catch(CoreException ce)
		{
			if(ce.getStatus() == null)
			{
				status = StatusUtil.newStatus(Activator.PLUGIN_ID, ce);
			}
			else
			{
				status = StatusUtil.newStatus(ce.getStatus(), Messages.getString("net.fenvinex.spikeclient.core.actions.createAccountRegistrationRequestsJob.error"));
			}
			final IStatus finalStatus = status;
			// asyncExec queues the blocking status dialog on the UI thread without making the job
			// thread wait for it.
			Display.getDefault().asyncExec(new Runnable()
			{
				public void run()
				{
					StatusManager.getManager().handle(finalStatus, StatusManager.BLOCK);
				}
			});
			monitor.setCanceled(true);
			return status;
		}
		finally
		{
			monitor.done();
		}
	}

	public List<AccountRegistrationRequestCreateRequestTO> getAccountRegistrationRequestCreateRequests()
	{
		return accountRegistrationRequestCreateRequests;
	}
}
