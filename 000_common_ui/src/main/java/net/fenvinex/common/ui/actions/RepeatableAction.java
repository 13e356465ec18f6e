package net.fenvinex.common.ui.actions;

import net.fenvinex.common.ui.IStatusAdapterConstants;
import net.fenvinex.common.ui.StatusUtil;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.jface.action.Action;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.ui.statushandlers.StatusAdapter;
import org.eclipse.ui.statushandlers.StatusManager;

/**
 * Allows to run an action repeatedly and handle exceptions thrown. Extends
 * this class and implement needed methods.
 *
 */
public abstract class RepeatableAction extends Action {

	/**
	 * The first attempt plus at most this many retries, so a call failing every time runs 11
	 * times.
	 */
	private static final int maxRetries = 10;
	private boolean repeatAction;
	private boolean showErrorDialog = true;
	private String errorMessage = null;
	private int count;
	/**
	 * A single adapter is reused across runs, and run() resets it to OK each time.
	 */
	private StatusAdapter statusAdapter = new StatusAdapter(Status.OK_STATUS);

	public RepeatableAction() {
		super();
	}

	public RepeatableAction(String text, ImageDescriptor image) {
		super(text, image);
	}

	public RepeatableAction(String text, int style) {
		super(text, style);
	}

	public RepeatableAction(String text) {
		super(text);
	}

	/**
	 * Method called before {@link #repeatableRun(IStatus)} is called. Subclasses can override to add
	 * pre run logic.
	 * 
	 * @param status
	 *            The Status.
	 */
	protected void preRepeatableRun(IStatus status) {}

	/**
	 * Method called after {@link #repeatableRun(IStatus)} has been called and returned without
	 * exception or exception handled by the {@link #handleException(Exception)} without requesting a
	 * repeat. Subclasses can override to add post run logic.
	 * 
	 * @param status
	 *            The Status.
	 */
	protected void postRepeatableRun(IStatus status) {}

	/**
	 * The logic of your action. Subclasses must implement this.
	 * 
	 * @param status
	 *            The Status.
	 * @throws Exception
	 *             If an error occurred.
	 */
	protected abstract void repeatableRun(IStatus status) throws Exception;

	@Override
	public void run() {
		// Resetting first keeps the status of an earlier run away from preRepeatableRun.
		statusAdapter.setStatus(Status.OK_STATUS);
		count = 0;
		preRepeatableRun(statusAdapter.getStatus());
		// count is only incremented when a repeat is requested, because the && short-circuits.
		do {
			try {
				repeatableRun(statusAdapter.getStatus());
				repeatAction = false;
			}
			catch (Exception e) {
				handleException(e);
			}
		}
		while (repeatAction && (count++ < maxRetries));

		// Runs after every loop, even when the retries are used up. The status passed is then the
		// last error status, or CANCEL_STATUS if the user declined a retry.
		postRepeatableRun(statusAdapter.getStatus());
	}

	/**
	 * Handles an exception thrown in the {@link #repeatableRun(IStatus)} method. Subclasses can override to
	 * change the default behavior.
	 * 
	 * @param e
	 *            The Exception.
	 */
	public void handleException(Exception e) {
		IStatus status;
		// A CoreException's own status is wrapped with errorMessage. Any other exception gets a
		// new status for the core plugin.
		if (e instanceof CoreException && ((CoreException) e).getStatus() != null) {
			status = StatusUtil.newStatus(((CoreException) e).getStatus(), errorMessage);
		}
		else {
			status = StatusUtil.newStatus("net.fenvinex.spikeclient.core", errorMessage, e);
		}
		statusAdapter.setStatus(status);
		// A CANCEL-severity status ends the loop with no dialog and no log entry.
		if (status.getSeverity() == IStatus.CANCEL) {
			repeatAction = false;
			return;
		}
		repeatAction = true;
		// Non-CoreExceptions always open the dialog, whatever showErrorDialog says. With the
		// dialog off, a CoreException is retried silently until the limit.
		if (showErrorDialog || !(e instanceof CoreException)) {
			statusAdapter.setProperty(IStatusAdapterConstants.SHOW_REPORT_BUG_BUTTON, true);
			statusAdapter.setProperty(IStatusAdapterConstants.SHOW_RETRY_BUTTON, true);
			StatusManager.getManager().handle(statusAdapter, StatusManager.BLOCK);
			Object shouldRetry = statusAdapter.getProperty(IStatusAdapterConstants.SHOULD_RETRY);
			// The handler must leave Boolean.TRUE under SHOULD_RETRY. Anything else stops the loop
			// and marks the run cancelled.
			repeatAction = ((shouldRetry != null) && (shouldRetry instanceof Boolean) && ((Boolean) shouldRetry));
			if (!repeatAction) {
				statusAdapter.setStatus(Status.CANCEL_STATUS);
			}
		}
		StatusManager.getManager().handle(status, StatusManager.LOG);
	}

	/**
	 * Sets whether an error dialog is pop up when the {@link #repeatableRun(IStatus)} method throws an
	 * exception or not.
	 * 
	 * @param state
	 *            Boolean state...
	 */
	protected void showDialogOnError(boolean state) {
		// false suppresses the dialog only for CoreExceptions, and those are then retried
		// automatically.
		showErrorDialog = state;
	}

	/**
	 * Returns the default error message or <code>null</code> if not set.
	 * 
	 * @return The message.
	 */
	protected String getErrorMessage() {
		return errorMessage;
	}

	/**
	 * Sets the error message.
	 * 
	 * @param errorMessage
	 *            The error message.
	 */
	protected void setErrorMessage(String errorMessage) {
		this.errorMessage = errorMessage;
	}

	/**
	 * Returns the associated {@link StatusAdapter} that can be used to add properties, etc. to the status of
	 * the handler.
	 * 
	 * @return The StatusAdapter.
	 */
	protected StatusAdapter getStatusAdapter() {
		return statusAdapter;
	}

}
