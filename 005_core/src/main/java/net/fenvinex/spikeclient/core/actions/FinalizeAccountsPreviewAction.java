/*
 * Lets the user pick accounts of one administration unit in a blocking dialog and finalizes their
 * bill periods through the web service client. repeatableRun needs setAdministrationUnit to have
 * been called. The effective date starts as the current date, is passed into the dialog and is
 * replaced by the dialog's value on confirmation. Each selected account bill period becomes one
 * update request marked finalize, and all are sent in one call. After an OK status,
 * postRepeatableRun opens the unit's editor and the billing status view and hands the view the
 * kept effective date.
 */
package net.fenvinex.spikeclient.core.actions;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;

import javax.xml.datatype.XMLGregorianCalendar;

import net.fenvinex.common.ui.StatusUtil;
import net.fenvinex.common.ui.actions.RepeatableAction;
import net.fenvinex.spike.spikeclient.jaxws.AccountBillPeriodTO;
import net.fenvinex.spike.spikeclient.jaxws.AdministrationUnitTO;
import net.fenvinex.spike.spikeclient.jaxws.UpdateAccountBillPeriodRequestTO;
import net.fenvinex.spikeclient.CommonUtil;
import net.fenvinex.spikeclient.core.Messages;
import net.fenvinex.spikeclient.core.dialogs.FinalizeAccountsDialog;
import net.fenvinex.spikeclient.core.editors.AdministrationUnitEditor;
import net.fenvinex.spikeclient.core.editors.AdministrationUnitEditorInput;
import net.fenvinex.spikeclient.core.views.AdministrationUnitBillingStatusView;
import net.fenvinex.spikeclient.webservices.Activator;
import net.fenvinex.spikeclient.webservices.SpikeWSClient;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.IViewPart;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.PlatformUI;

public class FinalizeAccountsPreviewAction extends
		RepeatableAction {
	private AdministrationUnitTO administrationUnit;
	private XMLGregorianCalendar effectiveDate;
	private Boolean monitorBillingStatus;

	public FinalizeAccountsPreviewAction() {
		super(Messages.getString("net.fenvinex.spikeclient.core.administrationUnit.finalizeAccounts.update.action.name"));
		this.setErrorMessage(Messages.getString("net.fenvinex.spikeclient.core.administrationUnit.finalizeAccounts.update.error.desc"));
		
		//default to current date
		effectiveDate = CommonUtil.toXmlCalendar((GregorianCalendar) Calendar.getInstance());
	}

	@Override
	protected void preRepeatableRun(IStatus status) {
	}

	@Override
	protected void repeatableRun(IStatus status) throws Exception {
		this.showDialogOnError(true);

		// Returns with no dialog when no administration unit is set or the status is CANCEL.
		if(administrationUnit==null || status.getSeverity()==IStatus.CANCEL) return;
		String dialogErrorMessage = null;
		// An ERROR status is shown in the dialog as the error message, followed by ", " and the
		// exception message when one exists.
		if(status.getSeverity()==IStatus.ERROR){
			String errorMessage = getErrorMessage();
			String reason = status.getException()==null ? "" : ", " + status.getException().getMessage();
			dialogErrorMessage = errorMessage + reason;
		}
		
		FinalizeAccountsDialog dialog = new FinalizeAccountsDialog(
				Display.getDefault().getActiveShell(),
				Messages.getString("net.fenvinex.spikeclient.core.administrationUnit.finalizeAccounts.title"), 
				Messages.getString("net.fenvinex.spikeclient.core.administrationUnit.finalizeAccounts.message"), 
				dialogErrorMessage);
		dialog.setBlockOnOpen(true);
		dialog.setShowAdministrationUnit(false);
		dialog.setAdministrationUnitId(administrationUnit.getId());
		dialog.setEffectiveDate(effectiveDate);
		dialog.setMonitorBillingStatus(monitorBillingStatus);
		// A return of 0 counts as confirmation; anything else records CANCEL and sends nothing.
		if (dialog.open() == 0) {
			this.showDialogOnError(false);

			List<UpdateAccountBillPeriodRequestTO> updateAccountBillPeriodRequests = new ArrayList<UpdateAccountBillPeriodRequestTO>();
			//save the effective date if changed
			effectiveDate = dialog.getEffectiveDate();

			for(AccountBillPeriodTO selectedAccountBillPeriodTO : dialog.getSelectedAccountsBillPeriod()){
				UpdateAccountBillPeriodRequestTO updateAccountBillPeriodRequestTO = new UpdateAccountBillPeriodRequestTO();
				updateAccountBillPeriodRequestTO.setAccountId(selectedAccountBillPeriodTO.getAccountId());
				// Each request's effective date is the bill period's start, not the dialog's
				// effective date; two selected periods, for example, give two requests in one
				// updateAccountBillPeriods call.
				updateAccountBillPeriodRequestTO.setEffectiveDate(selectedAccountBillPeriodTO.getPeriodStartDateTime());
				updateAccountBillPeriodRequestTO.setFinalize(true);
				updateAccountBillPeriodRequests.add(updateAccountBillPeriodRequestTO);
			}
		
            SpikeWSClient webserviceClient = Activator.getDefault().getClient();
            webserviceClient.updateAccountBillPeriods(updateAccountBillPeriodRequests);						
			// OK is set only after the web service call returns, so an exception from that call
			// leaves this line unreached.
			this.getStatusAdapter().setStatus(Status.OK_STATUS);
		} else 
			this.getStatusAdapter().setStatus(Status.CANCEL_STATUS);
	}

	@Override
	protected void postRepeatableRun(IStatus status) {
		if(status==null) return;
		// The editor is opened, keyed by the administration unit id, only after an OK status.
		if(status.getSeverity()==IStatus.OK){
			try{
				IWorkbenchPage page = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage();
				page.openEditor(new AdministrationUnitEditorInput(administrationUnit.getId()), AdministrationUnitEditor.class.getName());
				// findView returns null when the view is not open, so only an already open view
				// receives the effective date; a view that showView opens below does not get it
				// from this code.
				IViewPart view = page.findView(AdministrationUnitBillingStatusView.class.getName());
				if(view!=null && (Object) view instanceof AdministrationUnitBillingStatusView){
					AdministrationUnitBillingStatusView administrationUnitBillingStatusView = (AdministrationUnitBillingStatusView) (Object) view;
					administrationUnitBillingStatusView.setEffectiveDate(effectiveDate);
				}
				
				page.showView(AdministrationUnitBillingStatusView.class.getName());
			} catch (CoreException e) {
				// A failure to open the editor or to show the view is passed to
				// StatusUtil.handleException with a null first argument.
				StatusUtil.handleException(null, e);
			}
		}
	}

	public void setAdministrationUnit(AdministrationUnitTO administrationUnit) {
		this.administrationUnit = administrationUnit;
	}
	public void setEffectiveDate(XMLGregorianCalendar effectiveDate) {
		this.effectiveDate = effectiveDate;
	}
}
