/*
 * Configures the shared web service client with the credentials, server URL and proxy settings
 * given through the setters, then connects. It uses the returned server information to set the
 * window title and, at most once, to adopt a server-preferred login URL into the dialog settings.
 * run reports through getResult rather than by throwing. A CoreException from the client becomes
 * an error status, is logged, and the monitor is marked cancelled. The setters must be called
 * before run, since run copies these fields into the client.
 */
package net.fenvinex.spikeclient.webservices;

import net.fenvinex.common.ui.StatusUtil;
import net.fenvinex.spike.spikeclient.jaxws.NameValuePairTO;
import net.fenvinex.spike.spikeclient.jaxws.ServerInfoTO;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.jface.dialogs.IDialogSettings;
import org.eclipse.jface.operation.IRunnableWithProgress;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.statushandlers.StatusManager;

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
     * Result of the last run: null until run is called, then Status.OK_STATUS unless a
     * CoreException occurred.
     */
    private IStatus status;

    public LoginJob() {
        super();
    }
    @Override
    public void run(IProgressMonitor monitor) {
        status = Status.OK_STATUS;

        try {
            monitor.beginTask( Messages.getString("net.fenvinex.spikeclient.webservices.jobs.LoginJob.jobName"), 4 );

            monitor.subTask(Messages.getString("net.fenvinex.spikeclient.webservices.jobs.LoginJob.task0"));

            // initialize client and obtain server information
            SpikeWSClient client = Activator.getDefault().getClient();

            client.setLoggedIn(false);

            monitor.worked(0);

            monitor.subTask(Messages.getString("net.fenvinex.spikeclient.webservices.jobs.LoginJob.task1"));

            client.setUsername(username);
            client.setPassword(password);
            client.setBaseEndpointAddress(url);
            // The service endpoint is the base URL with "/SpikeClientBeanService/SpikeClientBean"
            // appended, so a base of "X" gives "X/SpikeClientBeanService/SpikeClientBean"; the
            // base is also stored separately.
            client.setEndpointAddress(url + "/SpikeClientBeanService/SpikeClientBean");

            client.setUseHttpProxy(useHttpProxy);
            client.setHttpProxyHost(httpProxyHost);
            client.setHttpProxyPort(httpProxyPort);
            client.setHttpProxyUserName(httpProxyUserName);
            client.setHttpProxyPassword(httpProxyPassword);

            monitor.worked(1);

            monitor.subTask(Messages.getString("net.fenvinex.spikeclient.webservices.jobs.LoginJob.task2"));

            client.connect();

            ServerInfoTO serverInfo = client.getServerInfo();
            // Skipped when the server returns no info or no authenticated user; the job still ends
            // with an OK status in that case.
            if (serverInfo != null && serverInfo.getAuthenticatedUser() != null) {
                // set window title once the username is available
                IWorkbenchWindow workbenchWindow = PlatformUI.getWorkbench().getActiveWorkbenchWindow();
                Shell shell = workbenchWindow == null ? null : workbenchWindow.getShell();
                if (shell != null) {
                    // The title becomes the application window title, " - " and the user's full
                    // name.
                    shell.setText(new StringBuilder(net.fenvinex.spikeclient.Messages.getString("net.fenvinex.spikeclient.windowTitle")).append(" - ").append(serverInfo.getAuthenticatedUser().getFullName()).toString());
                }

                IDialogSettings settings = Activator.getDefault().getDialogSettings();
                // get last url version
                int urlVersion = 1;
                try{
                    // IDialogSettings.getInt throws when the key is absent or not a number, so a
                    // first login or an unparsable value counts as version 1.
                    urlVersion = settings.getInt("net.fenvinex.spikeclient.webservices.loginDialog.field.serverUrlVersion");
                }catch (Exception e) {
                    // do nothing
                }

                // Saves the server's SpikeViewerPreferredUrl, matched ignoring case, as the
                // dialog's server URL and raises the version to 2. Later logins then skip this
                // block and do not overwrite a URL the user has since changed. If the property
                // occurs more than once, the last value is kept.
                if (urlVersion < 2 && serverInfo.getSystemProperties() != null) {
                    for (NameValuePairTO serverNameValuePair: serverInfo.getSystemProperties()) {
                            if ("SpikeViewerPreferredUrl".equalsIgnoreCase(serverNameValuePair.getName())) {
                                     settings.put("net.fenvinex.spikeclient.webservices.loginDialog.field.serverUrlVersion",2);
                                     settings.put("net.fenvinex.spikeclient.webservices.loginDialog.field.serverUrl", serverNameValuePair.getValue());
                             }
                     }
                }
            }

            monitor.worked(2);

            monitor.subTask(Messages.getString("net.fenvinex.spikeclient.webservices.jobs.LoginJob.task3"));

            monitor.worked(3);

        } catch (CoreException ce) {
            // A CoreException without a status gets a new status built from the exception.
            // Otherwise its status is wrapped with the message stored under SpikeWSClient's class
            // name plus ".errorAuthentification". Either way the status is only logged, kept for
            // getResult, and the monitor is marked cancelled.
            if (ce.getStatus() == null) {
                status = StatusUtil.newStatus(Activator.PLUGIN_ID, ce);
            } else {
                status = StatusUtil.newStatus(ce.getStatus(), Messages.getString(SpikeWSClient.class.getName() + ".errorAuthentification"));
            }
            StatusManager.getManager().handle(status, StatusManager.LOG);

            monitor.setCanceled(true);
        } finally {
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
