/*
 * Creates an administration unit through a wizard and the web service, then opens it in an editor.
 * preRepeatableRun starts from an empty unit. repeatableRun shows the wizard, sends the result and
 * records OK or CANCEL on the status adapter. postRepeatableRun opens the editor only when it
 * receives an OK status. An ERROR status passed to repeatableRun reopens the wizard with an error
 * message built from that status.
 */
package net.fenvinex.spikeclient.core.actions;

import net.fenvinex.common.ui.StatusUtil;
import net.fenvinex.common.ui.actions.RepeatableAction;
import net.fenvinex.spike.spikeclient.jaxws.AdministrationUnitTO;
import net.fenvinex.spikeclient.core.Messages;
import net.fenvinex.spikeclient.core.editors.AdministrationUnitEditor;
import net.fenvinex.spikeclient.core.editors.AdministrationUnitEditorInput;
import net.fenvinex.spikeclient.core.wizards.AdministrationUnitEditWizard;
import net.fenvinex.spikeclient.webservices.Activator;
import net.fenvinex.spikeclient.webservices.SpikeWSClient;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.jface.window.Window;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.PlatformUI;

public class CreateAdministrationUnitAction extends RepeatableAction
{
	/**
	 * This field is shared across the three run phases. preRepeatableRun replaces it with an empty
	 * unit, and an OK in the wizard replaces it with the wizard's result, so a later repeatableRun
	 * call reuses what was entered.
	 */
	AdministrationUnitTO administrationUnit;
	/**
	 * Id returned by the web service; postRepeatableRun opens the editor for this id.
	 */
	Long administrationUnitId;

	public CreateAdministrationUnitAction()
	{
		super(Messages.getString("net.fenvinex.spikeclient.core.actions.createAdministrationUnitAction"));
		setErrorMessage(Messages.getString("net.fenvinex.spikeclient.core.actions.createAdministrationUnitAction.error"));
	}

	@Override
	protected void preRepeatableRun(IStatus status)
	{
		administrationUnit = new AdministrationUnitTO();
	}

	@Override
	protected void repeatableRun(IStatus status) throws Exception
	{
		showDialogOnError(true);
		if(administrationUnit == null || status.getSeverity() == IStatus.CANCEL)
		{
			return;
		}
		String dialogErrorMessage = null;
		if(status.getSeverity() == IStatus.ERROR)
		{
			String errorMessage = getErrorMessage();
			// Example: if the status carries an exception whose message is "name taken", the
			// wizard shows the configured error message followed by ", name taken".
			errorMessage += (status.getException() == null) ? "" : ", " + status.getException().getMessage();
			dialogErrorMessage = errorMessage;
		}
		AdministrationUnitEditWizard wizard = new AdministrationUnitEditWizard();
		wizard.setTitle(Messages.getString("net.fenvinex.spikeclient.core.wizard.page.createAdministrationUnitPage.title"));
		wizard.setErrorMessage(dialogErrorMessage);
		wizard.setAdministrationUnit(administrationUnit);
		WizardDialog wizardDialog = new WizardDialog(Display.getCurrent().getActiveShell(), wizard);
		wizardDialog.create();
		if(wizardDialog.open() == Window.OK)
		{
			SpikeWSClient webserviceClient = Activator.getDefault().getClient();
			administrationUnit = wizard.getAdministrationUnit();
			// If this call throws, the exception leaves the method before any status is set here.
			administrationUnitId = webserviceClient.createAdministrationUnit(administrationUnit);
			getStatusAdapter().setStatus(Status.OK_STATUS);
		}
		else
		{
			getStatusAdapter().setStatus(Status.CANCEL_STATUS);
		}
	}

	@Override
	protected void postRepeatableRun(IStatus status)
	{
		if(status != null && status.getSeverity() == IStatus.OK)
		{
			try
			{
				IWorkbenchPage page = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage();
				page.openEditor(new AdministrationUnitEditorInput(administrationUnitId), AdministrationUnitEditor.class.getName());
				// Recording the location adds the new editor to the workbench back and forward
				// navigation history.
				page.getNavigationHistory().markLocation(page.getActiveEditor());
			}
			catch (CoreException ce)
			{
				StatusUtil.handleException(getErrorMessage(), ce);
			}
		}
	}
}
