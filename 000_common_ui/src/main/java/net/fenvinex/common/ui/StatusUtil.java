/*
 * Static helpers that build ERROR statuses from exceptions, copy a status under a new message, and
 * show and log a CoreException's status through the workbench StatusManager.
 */
package net.fenvinex.common.ui;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.ui.statushandlers.StatusManager;

/**
 * Builds error statuses and reports them through the StatusManager.
 */
public class StatusUtil {

	/**
	 * An ERROR status of the plug-in carrying the exception and its message.
	 * 
	 * @param pluginId
	 *            the id of the plug-in reporting the error
	 * @param e
	 *            the exception
	 * @return the status
	 */
	public static IStatus newStatus(String pluginId, Throwable e) {
		return newStatus(pluginId, null, e);
	}

	/**
	 * An ERROR status of the plug-in carrying the exception. A null message takes the
	 * exception's own message.
	 * 
	 * @param pluginId
	 *            the id of the plug-in reporting the error
	 * @param message
	 *            the message, or null
	 * @param e
	 *            the exception
	 * @return the status
	 */
	public static IStatus newStatus(String pluginId, String message, Throwable e) {
		// The exception is read whenever message is null, so e must not be null then; its
		// localized message may itself be null.
		return new Status(IStatus.ERROR, pluginId, message != null ? message : e.getLocalizedMessage(), e);
	}

	/**
	 * A copy of the status with the given message. Severity, plug-in, code and exception are kept,
	 * so a CANCEL status stays CANCEL. A null message keeps the status's own message.
	 * 
	 * @param status
	 *            the status to copy
	 * @param message
	 *            the new message, or null
	 * @return the status
	 */
	public static IStatus newStatus(IStatus status, String message) {
		// A plain Status is built, so child statuses of a multi-status are not carried into the
		// copy.
		return new Status(status.getSeverity(), status.getPlugin(), status.getCode(),
				message != null ? message : status.getMessage(), status.getException());
	}

	/**
	 * Shows the exception's status to the user, under the given message, and logs it.
	 * 
	 * @param message
	 *            the message, or null to keep the status's own
	 * @param ce
	 *            the exception
	 */
	public static void handleException(String message, CoreException ce) {
		// The reported status keeps the CoreException's severity, so a warning is shown as a
		// warning.
		IStatus status = newStatus(ce.getStatus(), message);
		StatusManager.getManager().handle(status, StatusManager.SHOW | StatusManager.LOG);
	}
}
