/*
 * Shows an error status in a JFace dialog with an error icon, the status message and a one-line
 * reason taken from the status exception, plus Cancel and optional retry and report buttons. The
 * constructor captures message, exception and reason. createDialogArea builds the layout and fills
 * the labels through display, and getInitialSize then sizes the window to that content. The retry
 * and report flags must be set before the dialog is opened, because the button bar reads them when
 * it is built. Every button ends by storing its own id as the return code and closing the dialog.
 */
package net.fenvinex.spikeclient.core.statusHandlers;

import java.awt.Desktop;
import java.io.IOException;
import java.net.URI;

import net.fenvinex.common.ui.StatusUtil;
import net.fenvinex.common.ui.UIPreferencesUtil;
import net.fenvinex.spike.spikeclient.jaxws.ServerInfoTO;
import net.fenvinex.spike.spikeclient.jaxws.UserAccountTO;
import net.fenvinex.spikeclient.CommonUtil;
import net.fenvinex.spikeclient.core.Messages;
import net.fenvinex.spikeclient.webservices.Activator;
import net.fenvinex.spikeclient.webservices.SpikeWSClient;
import net.fenvinex.spikeclient.webservices.exceptions.ServerApplicationException;
import net.fenvinex.spikeclient.webservices.toimpl.SimpleAdministrationUnitTOImpl;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.statushandlers.StatusManager;

public class StatusDialog extends Dialog {

    /**
     * Null means not set and counts as false in createButtonsForButtonBar; both flags change only
     * through the show methods below.
     */
    private Boolean showRetryButton;
    private Boolean showReportBugButton;

    private Label messageLabel;
    private Label reasonLabel;

    private Throwable exception;
    private String message;
    private String reason;

    /**
     * Standard Dialog constructor.
     *
     * @param parentshell the shell that should parent this dialog
     * @param status      the IStatus object that contains the reason the error occurred.
     */
    public StatusDialog(Shell parentshell, IStatus status) {
        super(parentshell);
        exception = status.getException();
        message = status.getMessage();
        // The reason falls back in two steps. No exception gives UNKNOWN, and an exception without
        // a message gives its class name, so a bare NullPointerException shows
        // java.lang.NullPointerException. Otherwise the exception message is used.
        if (exception == null) {
            reason = "UNKNOWN";
        } else if (exception.getMessage() == null) {
            reason = exception.getClass().getName();
        } else {
            reason = exception.getMessage();
        }
    }

    /* (non-Javadoc)
     * @see org.eclipse.jface.dialogs.Dialog#createDialogArea(org.eclipse.swt.widgets.Composite)
     */
    @Override
    protected Control createDialogArea(Composite parent) {
        parent.getShell().setActive();
        Composite composite = new Composite(parent, SWT.NONE);
        composite.setLayoutData(new GridData(GridData.GRAB_HORIZONTAL | GridData.GRAB_VERTICAL | GridData.FILL_BOTH));
        GridLayout layout = new GridLayout();
        // Two columns: the error icon sits in the first and spans two rows, while the message and
        // reason labels stack in the second.
        layout.numColumns = 2;
        composite.setLayout(layout);

        //First Column
        GridData gridData = new GridData();
        gridData.verticalSpan = 2;
        gridData.verticalAlignment = SWT.FILL;
        gridData.grabExcessVerticalSpace = true;
        Label label = new Label(composite, SWT.NONE);
        label.setImage(Display.getDefault().getSystemImage(SWT.ICON_ERROR));
        label.setLayoutData(gridData);

        //Messages
        gridData = new GridData();
        messageLabel = new Label(composite, SWT.NONE);
        UIPreferencesUtil.apply(messageLabel, gridData, UIPreferencesUtil.DIALOG_HEADING_PREFERENCE);
        gridData.horizontalSpan = 1;
        gridData.horizontalIndent = 20;
        gridData = new GridData();
        reasonLabel = new Label(composite, SWT.NONE);
        UIPreferencesUtil.apply(reasonLabel, gridData, UIPreferencesUtil.DIALOG_VALUE_PREFERENCE);
        gridData.horizontalIndent = 0;
        gridData.horizontalSpan = 1;
        gridData.horizontalIndent = 20;

        // The labels get their text before this method returns, so getInitialSize measures content
        // that already holds the text.
        display();
        return composite;
    }

    /* (non-Javadoc)
     * @see org.eclipse.jface.window.Window#getInitialSize()
     */
    @Override
    protected Point getInitialSize() {
        // -1 is SWT.DEFAULT, so this is the preferred size of the whole content. Padding is then
        // added and the width is raised to at least 400, so a 300 by 150 content becomes 325 by
        // 190 and then 400 by 190.
        Point point = getContents().computeSize(-1, -1);
        point.x += 25;
        point.y += 40;

        if (point.x < 400) {
            point.x = 400;
        }

        return point;
    }

    /* (non-Javadoc)
     * @see org.eclipse.jface.dialogs.Dialog#createButtonsForButtonBar(org.eclipse.swt.widgets.Composite)
     */
    protected void createButtonsForButtonBar(Composite parent) {
        // Id 15 is the report button's id and must match the check in buttonPressed.
        if (showReportBugButton != null && showReportBugButton) {
            createButton(parent, 15, Messages.getString("reportErrorButton"), true);
        }
        if (showRetryButton != null && showRetryButton) {
            createButton(parent, IDialogConstants.RETRY_ID, IDialogConstants.RETRY_LABEL, true);
        }
        // Cancel is created last and takes the focus, so it is present even when neither flag is
        // set.
        Button button = createButton(parent, IDialogConstants.CANCEL_ID, IDialogConstants.CANCEL_LABEL, true);
        button.setFocus();
    }

    @Override
    protected void buttonPressed(int buttonId) {
        // The superclass acts only on the standard OK and Cancel ids. The setReturnCode and close
        // at the end make retry and report close the dialog too, each with its own id.
        super.buttonPressed(buttonId);
        if (buttonId == 15) {
            try {
                // When the desktop or its mail action is unsupported, no mail is composed and the
                // dialog still closes below.
                if (Desktop.isDesktopSupported()) {
                    Desktop desktop = Desktop.getDesktop();
                    if (desktop.isSupported(Desktop.Action.MAIL)) {
                        StringBuilder messageBody = new StringBuilder();

                        SpikeWSClient wsClient = Activator.getDefault().getClient();
                        ServerInfoTO serverInfo = wsClient.getServerInfo();
                        // Connection details appear only when the client returns server info;
                        // without it the user section is skipped as well.
                        if (serverInfo != null) {
                            messageBody.append("CONNECTION INFORMATION\n");
                            messageBody.append("Server Address: ").append(wsClient.getEndpointAddress()).append("\n");
                            messageBody.append("Interface Version: ").append(serverInfo.getInterfaceVersion()).append("\n");
                        }

                        UserAccountTO user = (serverInfo == null) ? null : serverInfo.getAuthenticatedUser();
                        if (user != null) {
                            messageBody.append("Authenticated User: ").append(user.getUserName()).append(" (").append(user.getFullName()).append(")\n");

                            // A failed administration unit lookup is only logged, so the rest of
                            // the report is still built.
                            try {
                                SimpleAdministrationUnitTOImpl administrationUnit = ((user.getAdministrationUnitId() == null) ? null : (SimpleAdministrationUnitTOImpl) wsClient.getSimpleAdministrationUnitMap().get(user.getAdministrationUnitId()));

                                if (administrationUnit != null) {
                                    messageBody.append("Primary Administration Unit: ").append(administrationUnit.getName()).append(" (").append(user.getAdministrationUnitId()).append(")\n");
                                }
                            } catch (Exception e) {
                                StatusManager.getManager().handle(StatusUtil.newStatus("net.fenvinex.spikeclient.core", e), StatusManager.LOG);
                            }
                        }

                        if (exception != null) {
                            messageBody.append("\nERROR DETAILS\n");

                            ServerApplicationException serverApplicationException = null;
                            // Server-side errors add their error code, reference id and server
                            // stack trace ahead of the local stack trace.
                            if (exception instanceof ServerApplicationException) {
                                serverApplicationException = (ServerApplicationException) exception;
                                messageBody.append("Spike Error Code: ").append(serverApplicationException.getErrorCode()).append("\n");
                                messageBody.append("Spike Reference Id: ").append(serverApplicationException.getReferenceId()).append("\n");
                            }

                            if (serverApplicationException != null) {
                                messageBody.append("Server Stack Trace:\n ").append(serverApplicationException.getStackTraceMessage()).append("\n");
                            }

                            messageBody.append("Stack Trace:\n ").append(CommonUtil.getStackTraceAsString(exception)).append("\n");
                        }

                        String ssp = "bugreports@mail.example?subject=Spike Viewer - Error Report&body=" + messageBody.toString();

                        // The three-argument URI constructor quotes characters that are not legal
                        // in a URI, such as the spaces and newlines of the body.
                        URI uriMailTo = new URI("mailto", ssp, null);
                        try {
                            desktop.mail(uriMailTo);
                        } catch (IOException ioe) {
                            // Retry with a truncated URI when the full one is too long for the mail client
                            String uriMailToString = uriMailTo.toString();
                            // Only overlong URIs get a second try. One of 2000 characters or fewer
                            // rethrows to the outer catch, while a 2600-character one is cut to
                            // its first 1999 characters and mailed again.
                            if (uriMailToString.length() <= 2000) {
                                throw ioe;
                            } else {
                                uriMailToString = uriMailToString.substring(0, 1999);
                                desktop.mail(new URI(uriMailToString));
                            }
                        }
                    }
                }
            } catch (Exception e) {
                // Any failure, including a rethrown mail error, is logged with the LOG style only,
                // so no second dialog opens, and the dialog still closes below.
                StatusManager.getManager().handle(StatusUtil.newStatus("net.fenvinex.spikeclient.core", e), StatusManager.LOG);
            }
        }

        // StatusNotificationManager compares this return code with RETRY_ID after open.
        setReturnCode(buttonId);
        close();
    }

    /**
     * Display the data.
     */
    private void display() {
        // A null message or reason shows as an empty label.
        messageLabel.setText(message == null ? "" : message);
        reasonLabel.setText(reason == null ? "" : reason);
    }

    /**
     * Takes effect only if called before open, since the buttons are created when the dialog is
     * built.
     */
    public void showRetryButton(Boolean showRetryButton) {
        this.showRetryButton = showRetryButton;
    }

    public void showReportBugButton(Boolean showReportBugButton) {
        this.showReportBugButton = showReportBugButton;
    }
}
