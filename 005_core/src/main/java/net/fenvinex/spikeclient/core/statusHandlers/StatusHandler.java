package net.fenvinex.spikeclient.core.statusHandlers;

import net.fenvinex.spikeclient.Activator;

import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.statushandlers.AbstractStatusHandler;
import org.eclipse.ui.statushandlers.StatusAdapter;
import org.eclipse.ui.statushandlers.StatusManager;

/**
 * Routes a status by its style bits: SHOW opens a non-blocking dialog, BLOCK a blocking one, and
 * LOG writes it to the plug-in log.
 */
public class StatusHandler extends AbstractStatusHandler {

    @Override
    public void handle(StatusAdapter statusAdapter, int style) {
        // Show it without blocking when it has the SHOW style and not the BLOCK style.
        if ((style & StatusManager.SHOW) == StatusManager.SHOW
                && (style & StatusManager.BLOCK) != StatusManager.BLOCK && Display.getCurrent() != null) {
            // Display.getCurrent() is null off the UI thread, so a status raised there is never
            // shown, only logged when LOG is set.
            StatusNotificationManager.getInstance().showError(statusAdapter, false);
        }

        // Show it blocking when it has the BLOCK style.
        if ((style & StatusManager.BLOCK) == StatusManager.BLOCK && Display.getCurrent() != null) {
            StatusNotificationManager.getInstance().showError(statusAdapter, true);
        }

        // Log it when it has the LOG style.
        if ((style & StatusManager.LOG) == StatusManager.LOG) {
            // The status is recorded as logged with the StatusManager and also written to the
            // plug-in log.
            StatusManager.getManager().addLoggedStatus(statusAdapter.getStatus());
            Activator.getDefault().getLog().log(statusAdapter.getStatus());
        }
    }
}
