/*
 * Background job that asks the web service client to email an account's tax invoice for a given
 * effective date. Both the account id and the date must be set before the job runs. If either is
 * null, the monitor is marked canceled and CANCEL is returned without a call. A CoreException
 * becomes an error status, which is shown to the user on the display thread and returned.
 */
package net.fenvinex.spikeclient.core.actions;

import javax.xml.datatype.XMLGregorianCalendar;

import net.fenvinex.common.ui.StatusUtil;
import net.fenvinex.spikeclient.core.Messages;
import net.fenvinex.spikeclient.webservices.Activator;
import net.fenvinex.spikeclient.webservices.SpikeWSClient;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.jobs.Job;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.statushandlers.StatusManager;

public class EmailAccountTaxInvoiceJob extends Job {
	private Long accountId;
	private XMLGregorianCalendar effectiveDate;
	
	public EmailAccountTaxInvoiceJob() {
		super(Messages.getString("net.fenvinex.spikeclient.core.actions.emailAccountTaxInvoiceJob"));
	}

	@Override
	protected IStatus run(IProgressMonitor monitor) {
		IStatus status = Status.OK_STATUS;
		try{
			monitor.beginTask(Messages.getString("net.fenvinex.spikeclient.core.actions.emailAccountTaxInvoiceJob.task"), IProgressMonitor.UNKNOWN);
	
			if(accountId!=null && effectiveDate!=null){
				SpikeWSClient wsClient = Activator.getDefault().getClient();
				wsClient.emailAccountTaxInvoice(accountId, effectiveDate);
			}
			else{
				monitor.setCanceled(true);
				status = Status.CANCEL_STATUS;
			}
		} catch(CoreException ce){
			// The exception's own status, when present, is wrapped with the localized email error
			// message; otherwise one is built from the exception under this plug-in id.
			if (ce.getStatus() == null)
				status = StatusUtil.newStatus(Activator.PLUGIN_ID, ce);
			else
				status = StatusUtil.newStatus(ce.getStatus(), Messages.getString("net.fenvinex.spikeclient.core.actions.emailAccountTaxInvoiceJob.error"));

			final IStatus status2 = status;
			Display.getDefault().syncExec(new Runnable() {
				public void run() {
					StatusManager.getManager().handle(status2, StatusManager.BLOCK);
				}
			});
			// The monitor is also marked canceled on failure; the finally block still ends the
			// task after this return.
			monitor.setCanceled(true);
			return status;
		} finally{
			monitor.done();
		}
		return status;
	}

	public Long getAccountId() {
		return accountId;
	}
	public void setAccountId(Long accountId) {
		this.accountId = accountId;
	}
	public XMLGregorianCalendar getEffectiveDate() {
		return effectiveDate;
	}
	public void setEffectiveDate(XMLGregorianCalendar effectiveDate) {
		this.effectiveDate = effectiveDate;
	}
}
