/*
 * Runs a login when the workbench starts and shuts the client down if the login fails or is
 * cancelled. earlyStartup posts a login action to the display thread. The nested LoginAction,
 * built on RepeatableAction, sets up its shell, progress service and LoginJob in preRepeatableRun.
 * repeatableRun then shows a LoginDialog, copies the entries into the job and runs the job in the
 * UI with progress. LoginJob pushes the credentials, endpoint and proxy settings into the
 * SpikeWSClient held by Activator, connects, and records an IStatus, which repeatableRun either
 * throws as a CoreException or stores on the status adapter. postRepeatableRun closes the
 * workbench for any final status other than OK.
 */
package net.fenvinex.spikeclient.webservices;

import net.fenvinex.common.ui.StatusUtil;
import net.fenvinex.common.ui.actions.RepeatableAction;
import net.fenvinex.spike.spikeclient.jaxws.ServerInfoTO;
import net.fenvinex.spikeclient.webservices.dialogs.LoginDialog;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.jface.operation.IRunnableWithProgress;
import org.eclipse.jface.window.Window;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.IStartup;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.progress.IProgressService;
import org.eclipse.ui.statushandlers.StatusManager;

public class StartWebservices implements IStartup {

	/**
	 * asyncExec queues the Runnable and returns at once, so startup is not held up; the action
	 * then runs on the display thread, where SWT dialogs must be created.
	 */
	public void earlyStartup() {
		// The login action is created here and run on the UI thread once the window is up.
		final net.fenvinex.spikeclient.webservices.LoginAction loginAction = new net.fenvinex.spikeclient.webservices.LoginAction();
		IWorkbench workbench = PlatformUI.getWorkbench();
		workbench.getDisplay().asyncExec(new Runnable() {
			public void run() {
				workbench.getActiveWorkbenchWindow();
				loginAction.run();
			}
		});
	}

	/**
	 * Its three fields stay null until preRepeatableRun fills them, so repeatableRun depends on
	 * that hook having run first.
	 */
	class LoginAction extends RepeatableAction {
		Shell shell;
		LoginJob loginJob;
		IProgressService progressService;

		public LoginAction() {
			super(Messages.getString("net.fenvinex.spikeclient.webservices.actions.login"));
			setErrorMessage(Messages.getString("net.fenvinex.spikeclient.webservices.actions.login.error"));
		}

		/*
		 * (non-Javadoc)
		 * 
		 * @see net.fenvinex.common.ui.actions.RepeatableAction#preRepeatableRun(org.eclipse.core.runtime.IStatus)
		 */
		protected void preRepeatableRun(IStatus status) {
			// Taken from the active workbench window, which must exist at this point; this shell
			// is the parent of every LoginDialog that repeatableRun opens.
			shell = Activator.getDefault().getWorkbench().getActiveWorkbenchWindow().getShell();
			progressService = PlatformUI.getWorkbench().getProgressService();
			// One job is reused for every dialog round; its run method resets its status to OK
			// each time, so an earlier error does not carry over.
			loginJob = new LoginJob();
		}

		/*
		 * (non-Javadoc)
		 * 
		 * @see net.fenvinex.common.ui.actions.RepeatableAction#repeatableRun(org.eclipse.core.runtime.IStatus)
		 */
		protected void repeatableRun(IStatus status) throws Exception {
			// prepare dialog
			showDialogOnError(true);
			// A cancelled status ends this round without opening the dialog.
			if (status.getSeverity() == IStatus.CANCEL) {
				return;
			}
			String dialogErrorMessage = null;
			// After an earlier error the dialog shows the action's error message plus the
			// exception text; for example "Login failed" and an exception message "Connection
			// refused" give "Login failed, Connection refused". Without an exception only the
			// message is shown.
			if (status.getSeverity() == IStatus.ERROR) {
				String errorMessage = getErrorMessage();
				String reason = status.getException() == null ? "" : ", " + status.getException().getMessage();
				dialogErrorMessage = errorMessage + reason;
			}
			LoginDialog dialog = new LoginDialog(shell, Messages.getString("net.fenvinex.spikeclient.webservices.actions.login.title"), Messages
					.getString("net.fenvinex.spikeclient.webservices.actions.login.description"), dialogErrorMessage);
			dialog.setBlockOnOpen(true);
			if (dialog.open() == Window.OK) {
				showDialogOnError(false);
				loginJob.setUsername(dialog.getUsername());
				loginJob.setPassword(dialog.getPassword());
				loginJob.setUrl(dialog.getUrl());
				loginJob.setUseHttpProxy(dialog.getUseHttpProxy());
				loginJob.setHttpProxyHost(dialog.getHttpProxyHost());
				loginJob.setHttpProxyPort(dialog.getHttpProxyPort());
				loginJob.setHttpProxyUserName(dialog.getHttpProxyUserName());
				loginJob.setHttpProxyPassword(dialog.getHttpProxyPassword());
				// Runs the job on the UI thread with the progress service as the runnable context
				// and no scheduling rule; the call returns only after LoginJob.run has finished,
				// so getResult below is already set.
				progressService.runInUI(progressService, loginJob, null);
				IStatus loginStatus = loginJob.getResult();
				// Only ERROR severity is thrown, and the CoreException carries the job's status
				// back to RepeatableAction; any other status, normally OK, is stored as the
				// action's result.
				if (loginStatus.getSeverity() == IStatus.ERROR) {
					throw new CoreException(loginStatus);
				} else {
					getStatusAdapter().setStatus(loginStatus);
				}
			} else {
				// Cancelling the dialog records CANCEL_STATUS, which postRepeatableRun treats as
				// not OK, so the workbench closes.
				getStatusAdapter().setStatus(Status.CANCEL_STATUS);
			}
		}

		/*
		 * (non-Javadoc)
		 * 
		 * @see net.fenvinex.common.ui.actions.RepeatableAction#postRepeatableRun(org.eclipse.core.runtime.IStatus)
		 */
		protected void postRepeatableRun(IStatus status) {
			// A null status, or any severity other than OK (including INFO, WARNING and CANCEL),
			// ends the application.
			if ((status == null) || (status.getSeverity() != IStatus.OK)) {
				// shutdown client
				Activator.getDefault().getWorkbench().close();
			}
		}
	}

	/**
	 * Holds the login form values, which are set through the setters before run, and exposes the
	 * outcome through getResult.
	 */
	public class LoginJob implements IRunnableWithProgress {
		private String username;
		private String password;
		private String url;
		private boolean useHttpProxy;
		private String httpProxyHost;
		private String httpProxyPort;
		private String httpProxyUserName;
		private String httpProxyPassword;
		/**
		 * OK_STATUS unless run caught a CoreException; null until run has been called once.
		 */
		private IStatus status;

		public void run(IProgressMonitor monitor) {
			status = Status.OK_STATUS;
			try {
				// set progress monitor
				monitor.beginTask(Messages.getString("net.fenvinex.spikeclient.webservices.jobs.LoginJob.jobName"), 4);
				// reset client
				monitor.subTask(Messages.getString("net.fenvinex.spikeclient.webservices.jobs.LoginJob.task0"));
				// The client is the one held by the plugin activator, so these settings apply to
				// every later web service call made through it.
				SpikeWSClient client = Activator.getDefault().getClient();
				// The client is marked logged out first, so it is not flagged as logged in while
				// its credentials are being replaced.
				client.setLoggedIn(false);
				monitor.worked(0);
				// set user data
				monitor.subTask(Messages.getString("net.fenvinex.spikeclient.webservices.jobs.LoginJob.task1"));
				client.setUsername(username);
				client.setPassword(password);
				client.setBaseEndpointAddress(url);
				// The service endpoint is derived by appending the bean path: a base URL X gives
				// X/SpikeClientBeanService/SpikeClientBean.
				client.setEndpointAddress(url + "/SpikeClientBeanService/SpikeClientBean");
				client.setUseHttpProxy(useHttpProxy);
				client.setHttpProxyHost(httpProxyHost);
				client.setHttpProxyPort(httpProxyPort);
				client.setHttpProxyUserName(httpProxyUserName);
				client.setHttpProxyPassword(httpProxyPassword);
				monitor.worked(1);
				// test connection
				monitor.subTask(Messages.getString("net.fenvinex.spikeclient.webservices.jobs.LoginJob.task2"));
				client.connect();

				ServerInfoTO serverInfo = client.getServerInfo();
				// The window title is changed only when the server reports an authenticated user
				// and an active window with a shell exists; otherwise the login still counts as
				// successful.
				if (serverInfo != null && serverInfo.getAuthenticatedUser() != null) {
					IWorkbenchWindow workbenchWindow = PlatformUI.getWorkbench().getActiveWorkbenchWindow();
					Shell shell = workbenchWindow == null ? null : workbenchWindow.getShell();
					if (shell != null) {
						shell.setText(net.fenvinex.spikeclient.Messages.getString("net.fenvinex.spikeclient.windowTitle") + " - " + serverInfo.getAuthenticatedUser().getFullName());
					}
				}

				monitor.worked(2);
				// restore data
				monitor.subTask(Messages.getString("net.fenvinex.spikeclient.webservices.jobs.LoginJob.task3"));
				monitor.worked(3);
			} catch (CoreException ce) {
				// something went wrong check cause
				if (ce.getStatus() == null) {
					status = StatusUtil.newStatus(Activator.PLUGIN_ID, ce);
				} else {
					status = StatusUtil.newStatus(ce.getStatus(), Messages.getString(SpikeWSClient.class.getName() + ".errorAuthentification"));
				}
				// Here the failure is only logged; the caller reads it through getResult and
				// throws it.
				StatusManager.getManager().handle(status, StatusManager.LOG);
				monitor.setCanceled(true);
			} finally {
				// done is called on every path, including after a failure.
				monitor.done();
			}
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

		public void setUseHttpProxy(boolean useHttpProxy) {
			this.useHttpProxy = useHttpProxy;
		}

		public void setHttpProxyHost(String httpProxyHost) {
			this.httpProxyHost = httpProxyHost;
		}

		public void setHttpProxyPort(String httpProxyPort) {
			this.httpProxyPort = httpProxyPort;
		}

		public void setHttpProxyUserName(String httpProxyUserName) {
			this.httpProxyUserName = httpProxyUserName;
		}

		public void setHttpProxyPassword(String httpProxyPassword) {
			this.httpProxyPassword = httpProxyPassword;
		}

		public IStatus getResult() {
			return status;
		}
	}
}
