/*
 * Creates a person through a wizard and the web service, then opens the record in the adult
 * editor. preRepeatableRun starts from an empty person. repeatableRun shows the wizard and records
 * OK or CANCEL on the status adapter. postRepeatableRun opens the editor only for an OK status. An
 * ERROR status passed to repeatableRun reopens the wizard with an error message and with the
 * pincode fields cleared.
 */
package net.fenvinex.spikeclient.core.actions;

import net.fenvinex.common.ui.StatusUtil;
import net.fenvinex.common.ui.actions.RepeatableAction;
import net.fenvinex.spike.spikeclient.jaxws.PersonTO;
import net.fenvinex.spikeclient.core.Messages;
import net.fenvinex.spikeclient.core.editors.AdultEditor;
import net.fenvinex.spikeclient.core.editors.AdultEditorInput;
import net.fenvinex.spikeclient.core.wizards.PersonEditWizard;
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

public class CreatePersonAction extends RepeatableAction
{
	/**
	 * Kept between phases: preRepeatableRun empties it and an OK in the wizard replaces it with
	 * the wizard's result, so a repeated wizard starts from the data entered before.
	 */
	PersonTO person;
	Long personId;

	public CreatePersonAction()
	{
		super(Messages.getString("net.fenvinex.spikeclient.core.actions.createPersonAction"));
		setErrorMessage(Messages.getString("net.fenvinex.spikeclient.core.actions.createPersonAction.error"));
	}

	@Override
	protected void preRepeatableRun(IStatus status)
	{
		person = new PersonTO();
	}

	@Override
	protected void repeatableRun(IStatus status) throws Exception
	{
		showDialogOnError(true);
		if(person == null || status.getSeverity() == IStatus.CANCEL)
		{
			return;
		}
		String dialogErrorMessage = null;
		if(status.getSeverity() == IStatus.ERROR)
		{
			String errorMessage = getErrorMessage();
			errorMessage += (status.getException() == null) ? "" : ", " + status.getException().getMessage();
			dialogErrorMessage = errorMessage;
			if(person != null)
			{
				// On an error retry the pincode and its length are cleared, so neither is passed
				// back into the wizard.
				person.setPincode(null);
				person.setPincodeLength(null);
			}
		}
		PersonEditWizard wizard = new PersonEditWizard();
		wizard.setTitle(Messages.getString("net.fenvinex.spikeclient.core.wizard.page.createPersonPage.title"));
		wizard.setErrorMessage(dialogErrorMessage);
		wizard.setPerson(person);
		WizardDialog wizardDialog = new WizardDialog(Display.getCurrent().getActiveShell(), wizard);
		wizardDialog.create();
		if(wizardDialog.open() == Window.OK)
		{
			SpikeWSClient webserviceClient = Activator.getDefault().getClient();
			person = wizard.getPerson();
			// The new id is kept for postRepeatableRun, which opens AdultEditor for it. If this
			// call throws, the exception leaves the method without setting a status.
			personId = webserviceClient.createPerson(person);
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
				page.openEditor(new AdultEditorInput(personId), AdultEditor.class.getName());
				page.getNavigationHistory().markLocation(page.getActiveEditor());
			}
			catch (CoreException ce)
			{
				StatusUtil.handleException(getErrorMessage(), ce);
			}
		}
	}
}
