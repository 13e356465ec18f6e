/*
 * Adds toolbar actions to the administration unit editor and keeps track of the active editor of
 * that kind, which every inner action reads through the shared currentActiveEditor field. The edit
 * and finalize actions extend RepeatableAction: preRepeatableRun adapts the active editor to an
 * AdministrationUnitTO, and repeatableRun shows a wizard or dialog, calls the web service client,
 * then sets an OK or CANCEL status. On OK, postRepeatableRun refreshes or reopens the editor. The
 * reload action hands the editor its own input again, and the search action opens an editor for
 * each unit picked in a search dialog.
 */
package net.fenvinex.spikeclient.core.editors;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Iterator;
import java.util.List;
import java.util.logging.Logger;

import javax.xml.datatype.XMLGregorianCalendar;

import net.fenvinex.common.ui.StatusUtil;
import net.fenvinex.spike.spikeclient.jaxws.AccountBillPeriodTO;
import net.fenvinex.spike.spikeclient.jaxws.AdministrationUnitTO;
import net.fenvinex.spike.spikeclient.jaxws.UpdateAccountBillPeriodRequestTO;
import net.fenvinex.spikeclient.CommonUtil;
import net.fenvinex.spikeclient.core.Messages;
import net.fenvinex.spikeclient.core.actions.OpenAdministrationUnitAction;
import net.fenvinex.common.ui.actions.RepeatableAction;
import net.fenvinex.spikeclient.core.dialogs.AdministrationUnitsSearchDialog;
import net.fenvinex.spikeclient.core.dialogs.FinalizeAccountsDialog;
import net.fenvinex.spikeclient.core.views.AdministrationUnitBillingStatusView;
import net.fenvinex.spikeclient.core.wizards.AdministrationUnitEditWizard;
import net.fenvinex.spikeclient.webservices.Activator;
import net.fenvinex.spikeclient.webservices.SpikeWSClient;
import net.fenvinex.spikeclient.webservices.toimpl.SimpleAdministrationUnitTOImpl;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.jface.action.Action;
import org.eclipse.jface.action.ActionContributionItem;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.action.IToolBarManager;
import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.IViewPart;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.part.EditorActionBarContributor;

public class AdministrationUnitEditorContributor extends
		EditorActionBarContributor {

	Logger logger = Logger.getLogger("net.fenvinex.spikeclient");

	IAction editAdministrationUnitAction = new EditAdministrationUnitAction();
	private OpenAdministrationUnitAction openAdministrationUnitAction;
	IAction reloadAdministrationUnitAction = new ReloadAdministrationUnitAction();
	IAction finalizeAccountsAction = new FinalizeAccountsAction();

	/**
	 * Shared by all the inner actions. It stays null until an AdministrationUnitEditor is first
	 * activated, and it keeps the last such editor while another kind of editor is active.
	 */
	AdministrationUnitEditor currentActiveEditor = null;

	/**
	 * Only the reload and finalize actions go on the toolbar. The edit and open actions are
	 * reached through their getters.
	 */
	public void contributeToToolBar(IToolBarManager toolBarManager) {
		ActionContributionItem reloadAdministrationUnit = new ActionContributionItem(
				reloadAdministrationUnitAction);
		ActionContributionItem finalizeAccounts = new ActionContributionItem(
				finalizeAccountsAction);

		toolBarManager.add(reloadAdministrationUnit);
		toolBarManager.add(finalizeAccounts);

		reloadAdministrationUnit.setParent(null);
		finalizeAccounts.setParent(null);
	}

	/**
	 * @return the editAdministrationUnitAction
	 */
	public IAction getEditAdministrationUnitAction() {
		return editAdministrationUnitAction;
	}

	/**
	 * Created on the first call and returned again after that, so the always-show-dialog setting
	 * is applied only once.
	 */
	public OpenAdministrationUnitAction getOpenAdministrationUnitAction() {
		if (openAdministrationUnitAction == null) {
			openAdministrationUnitAction = new OpenAdministrationUnitAction();
			openAdministrationUnitAction.setAlwaysShowDialog(true);
		}
		return openAdministrationUnitAction;
	}

	public IAction getReloadAdministrationUnitAction() {
		return reloadAdministrationUnitAction;
	}

	/**
	 * Any other part type is ignored rather than clearing the field. If the user goes from an
	 * AdministrationUnitEditor to a text editor, the actions still act on the
	 * AdministrationUnitEditor.
	 */
	public void setActiveEditor(IEditorPart targetEditor) {
		if (targetEditor instanceof AdministrationUnitEditor
				&& targetEditor != currentActiveEditor) {
			currentActiveEditor = (AdministrationUnitEditor) targetEditor;
		}
	}

	public class SearchAdministrationUnitAction extends Action {

		public SearchAdministrationUnitAction() {
			super(
					Messages.getString(SearchAdministrationUnitAction.class
							.getName() + ".name"));
		}

		/*
		 * (non-Javadoc)
		 * 
		 * @see org.eclipse.jface.action.Action#run()
		 */
		@Override
		public void run() {
			// The dialog's title and message come from message keys built from the dialog class
			// name plus ".title" and ".message".
			AdministrationUnitsSearchDialog dialog = new AdministrationUnitsSearchDialog(
					Display.getDefault().getActiveShell(),
					Messages.getString(AdministrationUnitsSearchDialog.class
							.getName() + ".title"),
					Messages.getString(AdministrationUnitsSearchDialog.class
							.getName() + ".message"));
			// With blocking on, open() returns only after the dialog closes, so the selection can
			// be read straight away.
			dialog.setBlockOnOpen(true);
			int returnValue = dialog.open();
			if (returnValue == Dialog.OK) {
				List<SimpleAdministrationUnitTOImpl> accounts = dialog
						.getSimpleAdministrationUnitList();
				for (Iterator<SimpleAdministrationUnitTOImpl> iterator = accounts
						.iterator(); iterator.hasNext();) {
					SimpleAdministrationUnitTOImpl account = iterator.next();
					// Null entries are skipped. Nothing opens at all while no
					// AdministrationUnitEditor has been active yet, because the history mark below
					// needs that editor.
					if (account != null && currentActiveEditor != null) {
						try {
							// The input is identified only by the unit id. The workbench can
							// therefore match an editor that is already open for the same id
							// through AdministrationUnitEditorInput.equals.
							getPage().openEditor(
									new AdministrationUnitEditorInput(account
											.getId()),
									AdministrationUnitEditor.class.getName());
							// Records the previously active editor in navigation history, so back
							// navigation returns to it.
							getPage().getNavigationHistory().markLocation(
									currentActiveEditor);
						} catch (PartInitException e) {
							// A failure to open one unit is reported, and the loop goes on with
							// the remaining units.
							StatusUtil.handleException(
									Messages.getString("net.fenvinex.spikeclient.core.administrationunits.openEditor.error.message"),
									e);
						}
					}
				}
			}

		}

	}

	class EditAdministrationUnitAction extends RepeatableAction {

		AdministrationUnitTO administrationUnit;

		public EditAdministrationUnitAction() {
			super(
					Messages.getString(EditAdministrationUnitAction.class
							.getName() + ".name"));
			setErrorMessage(Messages
					.getString("net.fenvinex.spikeclient.core.administrationUnits.update.error.desc"));
			// No separate error dialog is shown. An ERROR lastStatus is instead folded into the
			// wizard's error message on the next pass.
			showDialogOnError(false);
		}

		@Override
		protected void preRepeatableRun(IStatus lastStatus) {
			// This is null when no editor has been tracked, or when the editor does not adapt to
			// AdministrationUnitTO. In either case repeatableRun returns at once.
			administrationUnit = (currentActiveEditor == null) ? null
					: (AdministrationUnitTO) currentActiveEditor
							.getAdapter(AdministrationUnitTO.class);
		}

		@Override
		protected void repeatableRun(IStatus lastStatus) throws Exception {
			// A CANCEL status from an earlier pass ends the action without reopening the wizard.
			if (administrationUnit == null
					|| lastStatus.getSeverity() == IStatus.CANCEL) {
				return;
			}

			String dialogErrorMessage = null;

			if (lastStatus.getSeverity() == IStatus.ERROR) {
				String errorMessage = getErrorMessage();
				// For example, with error message E and an exception message M, the wizard shows
				// "E, M". With no exception it shows just "E".
				String reason = (lastStatus.getException() == null) ? "" : ", "
						+ lastStatus.getException().getMessage();
				dialogErrorMessage = errorMessage + reason;
			}

			AdministrationUnitEditWizard wizard = new AdministrationUnitEditWizard();
			wizard.setTitle(Messages
					.getString("net.fenvinex.spikeclient.core.wizard.page.updateAdministrationUnitPage.title"));
			wizard.setErrorMessage(dialogErrorMessage);

			wizard.setAdministrationUnit(administrationUnit);

			WizardDialog wizardDialog = new WizardDialog(Display.getCurrent()
					.getActiveShell(), wizard);
			wizardDialog.create();
			if (wizardDialog.open() == WizardDialog.OK) {
				// The edited object from the wizard replaces the field, so the update and
				// postRepeatableRun use the wizard's result.
				administrationUnit = wizard.getAdministrationUnit();
				SpikeWSClient webserviceClient = Activator.getDefault()
						.getClient();
				// If the update throws, the exception leaves repeatableRun and the OK status below
				// is never set.
				webserviceClient.updateAdministrationUnit(administrationUnit);
				getStatusAdapter().setStatus(Status.OK_STATUS);
			} else {
				getStatusAdapter().setStatus(Status.CANCEL_STATUS);
			}
		}

		protected void postRepeatableRun(IStatus finalStatus) {
			if (finalStatus != null && finalStatus.getSeverity() == IStatus.OK) {
				// Sets a fresh input for the same id, so the editor shows the unit as updated on
				// the server.
				currentActiveEditor.setInput(new AdministrationUnitEditorInput(
						administrationUnit.getId()));
			}
		}

	}

	public class ReloadAdministrationUnitAction extends Action {

		public ReloadAdministrationUnitAction() {
			super(
					Messages.getString(ReloadAdministrationUnitAction.class
							.getName() + ".name"));

			setToolTipText(Messages
					.getString(ReloadAdministrationUnitAction.class.getName()
							+ ".name"));
		}

		/*
		 * (non-Javadoc)
		 * 
		 * @see org.eclipse.jface.action.Action#run()
		 */
		@Override
		public void run() {
			// Gives the editor its current input back through setInput, which refreshes the same
			// unit without changing which unit is shown.
			currentActiveEditor.setInput(currentActiveEditor.getEditorInput());
		}

	}

	class FinalizeAccountsAction extends RepeatableAction {

		AdministrationUnitTO administrationUnit;
		/**
		 * Starts at the time the action is built. Each confirmed dialog then replaces it, so the
		 * next run and the billing status view start from the last chosen date.
		 */
		XMLGregorianCalendar effectiveDate;
		Boolean monitorBillingStatus;

		public FinalizeAccountsAction() {
			super(
					Messages.getString("net.fenvinex.spikeclient.core.administrationUnit.finalizeAccounts.update.action.name"));

			setImageDescriptor(net.fenvinex.spikeclient.core.Activator.getDefault().getImageRegistry()
					.getDescriptor("AdministrationUnitIcon.png"));

			setErrorMessage(Messages
					.getString("net.fenvinex.spikeclient.core.administrationUnit.finalizeAccounts.update.error.desc"));

			effectiveDate = CommonUtil
					.toXmlCalendar((GregorianCalendar) Calendar.getInstance());
		}

		@Override
		protected void preRepeatableRun(IStatus lastStatus) {
			administrationUnit = (currentActiveEditor == null) ? null
					: (AdministrationUnitTO) currentActiveEditor
							.getAdapter(AdministrationUnitTO.class);
		}

		@Override
		protected void repeatableRun(IStatus lastStatus) throws Exception {
			// Error dialogs are turned on at the start of each pass. This covers failures before
			// the user confirms, such as building or opening the dialog.
			showDialogOnError(true);

			if (administrationUnit == null
					|| lastStatus.getSeverity() == IStatus.CANCEL) {
				return;
			}

			String dialogErrorMessage = null;

			if (lastStatus.getSeverity() == IStatus.ERROR) {
				String errorMessage = getErrorMessage();
				String reason = (lastStatus.getException() == null) ? "" : ", "
						+ lastStatus.getException().getMessage();
				dialogErrorMessage = errorMessage + reason;
			}

			FinalizeAccountsDialog dialog = new FinalizeAccountsDialog(
					Display.getDefault().getActiveShell(),
					Messages.getString("net.fenvinex.spikeclient.core.administrationUnit.finalizeAccounts.title"),
					Messages.getString("net.fenvinex.spikeclient.core.administrationUnit.finalizeAccounts.message"),
					dialogErrorMessage);

			dialog.setBlockOnOpen(true);
			// Fixes the dialog to the active editor's unit instead of letting the user pick one.
			dialog.setShowAdministrationUnit(false);
			dialog.setAdministrationUnitId(administrationUnit.getId());
			dialog.setEffectiveDate(effectiveDate);
			dialog.setMonitorBillingStatus(monitorBillingStatus);

			int returnValue = dialog.open();
			if (returnValue == Dialog.OK) {
				// From here on, failures such as the web service call are not shown in a separate
				// dialog. They reach the next dialog through dialogErrorMessage.
				showDialogOnError(false);
				List<UpdateAccountBillPeriodRequestTO> updateAccountBillPeriodRequests = new ArrayList<UpdateAccountBillPeriodRequestTO>();
				effectiveDate = dialog.getEffectiveDate();
				List<AccountBillPeriodTO> selectedAccountsBillPeriod = dialog.getSelectedAccountsBillPeriod();
				UpdateAccountBillPeriodRequestTO updateAccountBillPeriodRequestTO;
				// Builds one finalize request per selected account. Each request takes its
				// effective date from that account's period start, not from the date chosen in the
				// dialog. An empty selection sends an empty list.
				for (Iterator<AccountBillPeriodTO> iterator = selectedAccountsBillPeriod
						.iterator(); iterator.hasNext();) {
					AccountBillPeriodTO selectedAccountBillPeriodTO = iterator
							.next();
					updateAccountBillPeriodRequestTO = new UpdateAccountBillPeriodRequestTO();
					updateAccountBillPeriodRequestTO
							.setAccountId(selectedAccountBillPeriodTO
									.getAccountId());
					updateAccountBillPeriodRequestTO
							.setEffectiveDate(selectedAccountBillPeriodTO
									.getPeriodStartDateTime());
					updateAccountBillPeriodRequestTO.setFinalize(true);
					updateAccountBillPeriodRequests
							.add(updateAccountBillPeriodRequestTO);
				}

				SpikeWSClient webserviceClient = Activator.getDefault()
						.getClient();
				// All selected accounts go to the service in one call.
				webserviceClient
						.updateAccountBillPeriods(updateAccountBillPeriodRequests);
				getStatusAdapter().setStatus(Status.OK_STATUS);
			} else {
				getStatusAdapter().setStatus(Status.CANCEL_STATUS);
			}
		}

		protected void postRepeatableRun(IStatus finalStatus) {
			if (finalStatus != null && finalStatus.getSeverity() == IStatus.OK) {
				try {
					// Reopen the editor, then show the billing status view for the chosen date
					getPage().openEditor(
							new AdministrationUnitEditorInput(administrationUnit
									.getId()),
							AdministrationUnitEditor.class.getName());

					IViewPart view = getPage()
							.findView(
									AdministrationUnitBillingStatusView.class
											.getName());
					// The date is pushed only into a billing status view that is already open.
					// showView then opens or activates the view either way.
					if (view != null && view instanceof AdministrationUnitBillingStatusView) {
						AdministrationUnitBillingStatusView administrationUnitBillingStatusView = (AdministrationUnitBillingStatusView) view;
						administrationUnitBillingStatusView
								.setEffectiveDate(effectiveDate);
					}
					getPage().showView(
							AdministrationUnitBillingStatusView.class.getName());
				} catch (PartInitException e) {
					// Opening the editor or the view failed. The error is reported without a
					// message key.
					StatusUtil.handleException(null, e);
				}
			}
		}

	}
}
