/*
 * Shows a login dialog for server and proxy details, runs a LoginJob with them in the UI thread
 * and records the outcome on the action's status adapter. A failed login is thrown as a
 * CoreException carrying the job's status. The incoming status decides what happens first: a
 * cancel ends the run at once, and an error is shown inside the dialog. Any final status other
 * than OK closes the workbench.
 */
package net.fenvinex.spikeclient.webservices;

import net.fenvinex.common.ui.actions.RepeatableAction;
import net.fenvinex.spikeclient.webservices.dialogs.LoginDialog;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.progress.IProgressService;

class LoginAction extends RepeatableAction {

    Shell shell;
    LoginJob loginJob;
    IProgressService progressService;

    public LoginAction() {
        super(Messages.getString("net.fenvinex.spikeclient.webservices.actions.login"));
        setErrorMessage(Messages.getString("net.fenvinex.spikeclient.webservices.actions.login.error"));
    }

    @Override
    protected void preRepeatableRun(IStatus status) {
        // The shell, progress service and job are set up here before repeatableRun uses them;
        // repeatableRun reuses this one LoginJob instance.
        shell = Activator.getDefault().getWorkbench().getActiveWorkbenchWindow().getShell();

        progressService = PlatformUI.getWorkbench().getProgressService();
        loginJob = new LoginJob();
    }
    @Override
    protected void repeatableRun(IStatus status)
        throws Exception {

        showDialogOnError(true);

        if (status.getSeverity() == IStatus.CANCEL) {
            return;
        }

        String dialogErrorMessage = null;
        if (status.getSeverity() == IStatus.ERROR) {
            String errorMessage = getErrorMessage();
            // For an error status, the dialog text is the action's error message followed by ", "
            // and the exception's message, e.g. "message, reason"; with no exception nothing is
            // appended.
            String reason = status.getException() == null ? "" : ", " + status.getException().getMessage();

            dialogErrorMessage = errorMessage + reason;
        }

        LoginDialog dialog = new LoginDialog(shell,
            Messages.getString("net.fenvinex.spikeclient.webservices.actions.login.title"),
            Messages.getString("net.fenvinex.spikeclient.webservices.actions.login.description"),
            dialogErrorMessage
        );
        dialog.setBlockOnOpen(true);
        if (dialog.open() == LoginDialog.OK) {
            showDialogOnError(false);

            loginJob.setUsername(dialog.getUsername());
            loginJob.setPassword(dialog.getPassword());
            loginJob.setUrl(dialog.getUrl());
            loginJob.setUseHttpProxy(dialog.getUseHttpProxy());
            loginJob.setHttpProxyHost(dialog.getHttpProxyHost());
            loginJob.setHttpProxyPort(dialog.getHttpProxyPort());
            loginJob.setHttpProxyUserName(dialog.getHttpProxyUserName());
            loginJob.setHttpProxyPassword(dialog.getHttpProxyPassword());

            // runInUI blocks until the job finishes, so its result can be read on the next line.
            // The job turns CoreException failures into its status instead of throwing them.
            progressService.runInUI(progressService, loginJob, null);

            IStatus loginStatus = loginJob.getResult();

            if (loginStatus.getSeverity() == IStatus.ERROR) {
                throw new CoreException(loginStatus);
            }

            getStatusAdapter().setStatus(loginStatus);
        } else {
            // Closing the dialog without OK records CANCEL_STATUS.
            getStatusAdapter().setStatus(Status.CANCEL_STATUS);
        }

    }
    @Override
    protected void postRepeatableRun(IStatus status) {

        // close the workbench unless the login succeeded
        if (status == null || status.getSeverity() != IStatus.OK) {
            Activator.getDefault().getWorkbench().close();
        }
    }
}
