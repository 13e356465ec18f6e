/*
 * Logs in with the shared web-service client on a background job. Callers set username, password
 * and URL before scheduling the job. During the run, these values are copied into the client, the
 * service endpoint is built from the URL, and the client connects, with each step reported as a
 * progress subtask. A CoreException is turned into an error status, logged and returned, and the
 * monitor is marked cancelled.
 */
package net.fenvinex.spikeclient.webservices.jobs;

import net.fenvinex.common.ui.StatusUtil;
import net.fenvinex.spikeclient.webservices.Activator;
import net.fenvinex.spikeclient.webservices.Messages;
import net.fenvinex.spikeclient.webservices.SpikeWSClient;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.jobs.Job;
import org.eclipse.ui.statushandlers.StatusManager;

public class LoginJob extends Job{
	private String username;
	private String password;
	private String url;

	public LoginJob() {
		super(Messages.getString("net.fenvinex.spikeclient.webservices.jobs.LoginJob.jobName")); //$NON-NLS-1$
		// Marks this as a user-initiated job, so the platform may show its progress to the user.
		setUser(true);
	}

	@Override
	protected IStatus run(IProgressMonitor monitor)  {
		IStatus status = Status.OK_STATUS;

		try {
			monitor.beginTask(Messages.getString("net.fenvinex.spikeclient.webservices.jobs.LoginJob.jobName"), 4); //$NON-NLS-1$
			monitor.subTask(Messages.getString("net.fenvinex.spikeclient.webservices.jobs.LoginJob.task0")); //$NON-NLS-1$
			SpikeWSClient client = Activator.getDefault().getClient();
			// Cleared first, so the client does not report a login while new credentials and
			// addresses are being applied.
			client.setLoggedIn(false);
			monitor.worked(0);

			monitor.subTask(Messages.getString("net.fenvinex.spikeclient.webservices.jobs.LoginJob.task1")); //$NON-NLS-1$

			client.setUsername(username);
			client.setPassword(password);

			client.setBaseEndpointAddress(url);
			// The base URL is stored as given. The endpoint is the same URL with a fixed service
			// path appended, so the two always share the same server part.
			client.setEndpointAddress(url + "/SpikeClientBeanService/SpikeClientBean"); //$NON-NLS-1$

			monitor.worked(1);

			monitor.subTask(Messages.getString("net.fenvinex.spikeclient.webservices.jobs.LoginJob.task2")); //$NON-NLS-1$
			client.connect();
			monitor.worked(2);


			monitor.subTask(Messages.getString("net.fenvinex.spikeclient.webservices.jobs.LoginJob.task3")); //$NON-NLS-1$

			monitor.worked(3);


		} catch (CoreException ce) {
			// A CoreException without a status is wrapped as a whole. Otherwise its status is kept
			// and given the authentication error message.
			if(ce.getStatus() == null) {
				status = StatusUtil.newStatus(Activator.PLUGIN_ID, ce);
			} else {
				status = StatusUtil.newStatus(ce.getStatus(), Messages.getString(SpikeWSClient.class.getName() + ".errorAuthentification")); //$NON-NLS-1$
			}

			// The LOG style records the status in the log without showing a dialog. The status is
			// then returned to the job framework.
			StatusManager.getManager().handle(status, StatusManager.LOG);
			monitor.setCanceled(true);
			return status;
		} finally {
			// In finally, so the monitor is closed on both the success and the failure path.
			monitor.done();
		}

		return status;
	}

	public void setUsername(String username) {
		this.username = username;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	public void setUrl(String url) {
		this.url = url;
	}
}
