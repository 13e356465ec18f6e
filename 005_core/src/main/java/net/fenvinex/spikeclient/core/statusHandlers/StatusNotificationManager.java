/*
 * Opens a StatusDialog for a status adapter and records afterwards whether the user chose retry.
 * When the workbench is not running, it only logs the status. One shared instance is created on
 * first use and then reused. Adapter properties decide the buttons: retry appears only for a
 * Boolean true, while the report button appears unless its property is a Boolean false.
 */
package net.fenvinex.spikeclient.core.statusHandlers;

import net.fenvinex.common.ui.IStatusAdapterConstants;
import net.fenvinex.spikeclient.Activator;

import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.statushandlers.StatusAdapter;

public class StatusNotificationManager {

    private static StatusNotificationManager sharedInstance;

    public static StatusNotificationManager getInstance() {
        if (sharedInstance == null) {
            sharedInstance = new StatusNotificationManager();
        }
        return sharedInstance;
    }

    public void showError(StatusAdapter statusAdaptor, boolean block) {
        if (!PlatformUI.isWorkbenchRunning()) {
            // Log the error and not display if the workbench is not running
            Activator.getDefault().getLog().log(statusAdaptor.getStatus());
            return;
        }

        StatusDialog errorDialog = new StatusDialog(Display.getDefault().getActiveShell(), statusAdaptor.getStatus());
        errorDialog.setBlockOnOpen(block);

        Object showRetryButtonProperty = statusAdaptor.getProperty(IStatusAdapterConstants.SHOW_RETRY_BUTTON);
        if (showRetryButtonProperty != null && showRetryButtonProperty instanceof Boolean && (Boolean) showRetryButtonProperty) {
            errorDialog.showRetryButton(true);
        }

        Object showReportBugButtonProperty = statusAdaptor.getProperty(IStatusAdapterConstants.SHOW_REPORT_BUG_BUTTON);
        // A missing or non-Boolean value counts as yes here, which is the opposite default from
        // the retry check above.
        if (showReportBugButtonProperty == null || !(showReportBugButtonProperty instanceof Boolean) || (Boolean) showReportBugButtonProperty) {
            errorDialog.showReportBugButton(true);
        }

        errorDialog.open();

        // With block true, open returns after the dialog has closed, so the return code is the
        // pressed button's id. SHOULD_RETRY is set only on this path and not when the status was
        // only logged.
        boolean shouldRetryAction = errorDialog.getReturnCode() == IDialogConstants.RETRY_ID;
        statusAdaptor.setProperty(IStatusAdapterConstants.SHOULD_RETRY, shouldRetryAction);
    }
}
