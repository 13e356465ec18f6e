/*
 * Sends the ids of a chosen set of CCB approvals to the web-service client in one call. Callers
 * fill the list from getCcbApprovals before running. run splits the approvals into auto-processed
 * and manual ones and may ask the user which to send before passing the resulting id list on. A
 * CoreException is shown unless its status is cancelled, and is passed on for logging.
 */
package net.fenvinex.spikeclient.core.actions;

import java.util.ArrayList;
import java.util.List;

import net.fenvinex.spike.spikeclient.jaxws.CcmsCcbApprovalTO;
import net.fenvinex.spikeclient.core.Messages;
import net.fenvinex.spikeclient.webservices.Activator;
import net.fenvinex.spikeclient.webservices.SpikeWSClient;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.jface.action.Action;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.statushandlers.StatusManager;

public class ProcessCcmsActionV2 extends Action {

	private final List<CcmsCcbApprovalTO> ccbApprovals = new ArrayList<CcmsCcbApprovalTO>();

	public ProcessCcmsActionV2() {
		super(Messages.getString("net.fenvinex.spikeclient.core.organisation.view.ccmsServices.action.processCcms"));
	}

	@Override
	public void run() {
		// With no approvals the action does nothing, not even a dialog.
		if (!ccbApprovals.isEmpty()) {
			try {
				List<Long> selectedCcbApprovalPkIds = new ArrayList<Long>(ccbApprovals.size());
				List<Long> autoProcessCcbApprovalPkIds = new ArrayList<Long>(ccbApprovals.size());
				List<Long> manualProcessCcbApprovalPkIds = new ArrayList<Long>(ccbApprovals.size());
				for (CcmsCcbApprovalTO ccbApproval : ccbApprovals) {
					selectedCcbApprovalPkIds.add(ccbApproval.getId());
					// A null auto-process flag counts as manual.
					if (ccbApproval.isAutoProcessCcms() != null && ccbApproval.isAutoProcessCcms()) {
						autoProcessCcbApprovalPkIds.add(ccbApproval.getId());
					}
					else {
						manualProcessCcbApprovalPkIds.add(ccbApproval.getId());
					}
				}
				boolean ignoreAutoProcessCcbApprovals = false;
				boolean cancelProcessing = false;
				// If every approval is manual, no question is asked and all ids are sent. In a
				// mixed set, for example id 1 auto and ids 2 and 3 manual, yes sends [2, 3] and no
				// sends [1, 2, 3]. If every approval is auto, yes cancels and no sends all of
				// them.
				if (autoProcessCcbApprovalPkIds.size() > 0) {
					// ask user to ignore auto processing CCBs or cancel processing of all CCBs
					if (manualProcessCcbApprovalPkIds.size() > 0) {
						// The parent shell comes from Display.getCurrent(), which is only non-null
						// on the UI thread, so run must be called there.
						ignoreAutoProcessCcbApprovals = MessageDialog.openQuestion(Display.getCurrent().getActiveShell(), Messages
								.getString("net.fenvinex.spikeclient.core.organisation.view.ccmsServices.action.processCcms.confirmIgnoreAuto.title"),
								Messages
										.getString("net.fenvinex.spikeclient.core.organisation.view.ccmsServices.action.processCcms.confirmIgnoreAuto.description"));
					}
					else {
						cancelProcessing = MessageDialog.openQuestion(Display.getCurrent().getActiveShell(), Messages
								.getString("net.fenvinex.spikeclient.core.organisation.view.ccmsServices.action.processCcms.confirmAbortAllAuto.title"),
								Messages
										.getString("net.fenvinex.spikeclient.core.organisation.view.ccmsServices.action.processCcms.confirmAbortAllAuto.description"));
					}
				}
				if (!cancelProcessing) {
					// The ignore flag can only be true in the mixed case, so manual ids are sent
					// only after the user agreed to drop the auto ones.
					List<Long> ccbApprovalPkIds = (ignoreAutoProcessCcbApprovals) ? manualProcessCcbApprovalPkIds : selectedCcbApprovalPkIds;
					SpikeWSClient wsClient = Activator.getDefault().getClient();
					wsClient.proccessCcmsV2(ccbApprovalPkIds);
				}
			}
			catch (CoreException coreException) {
				if (coreException.getStatus() != null && coreException.getStatus().getSeverity() != IStatus.CANCEL) {
					StatusManager.getManager().handle(coreException.getStatus(), StatusManager.SHOW);
				}
				StatusManager.getManager().handle(coreException.getStatus(), StatusManager.LOG);
			}
		}
	}

	/**
	 * Returns the live list, not a copy, so adding to it is how approvals reach run.
	 */
	public List<CcmsCcbApprovalTO> getCcbApprovals() {
		return ccbApprovals;
	}

}
