/*
 * Creates a child through an edit dialog and the web service, then opens the new child in its
 * editor. preRepeatableRun starts from an empty child. repeatableRun shows the dialog and records
 * OK or CANCEL on the status adapter. postRepeatableRun opens the editor only for an OK status. An
 * ERROR status passed to repeatableRun reopens the dialog with the error message and the
 * exception's message.
 */
package net.fenvinex.spikeclient.core.actions;

import net.fenvinex.common.ui.StatusUtil;
import net.fenvinex.common.ui.actions.RepeatableAction;
import net.fenvinex.spike.spikeclient.jaxws.ChildTO;
import net.fenvinex.spikeclient.core.Messages;
import net.fenvinex.spikeclient.core.dialogs.ChildEditDialog;
import net.fenvinex.spikeclient.core.editors.ChildEditor;
import net.fenvinex.spikeclient.core.editors.ChildEditorInput;
import net.fenvinex.spikeclient.webservices.Activator;
import net.fenvinex.spikeclient.webservices.SpikeWSClient;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.jface.window.Window;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.PlatformUI;

public class CreateChildAction extends RepeatableAction
{
	/**
	 * preRepeatableRun replaces this with an empty child, and an OK in the dialog replaces it with
	 * the dialog's result. repeatableRun reuses it, so values entered earlier come back in the
	 * dialog.
	 */
	ChildTO child;
	/**
	 * Id returned by createChild; postRepeatableRun opens ChildEditor for this id.
	 */
	Long childId;

	public CreateChildAction()
	{
		super(Messages.getString("net.fenvinex.spikeclient.core.actions.createChildAction"));
		setErrorMessage(Messages.getString("net.fenvinex.spikeclient.core.actions.createChildAction.error"));
	}

	@Override
	protected void preRepeatableRun(IStatus status)
	{
		child = new ChildTO();
	}

	@Override
	protected void repeatableRun(IStatus status) throws Exception
	{
		showDialogOnError(true);
		if(child == null || status.getSeverity() == IStatus.CANCEL)
		{
			return;
		}
		String dialogErrorMessage = null;
		if(status.getSeverity() == IStatus.ERROR)
		{
			String errorMessage = getErrorMessage();
			errorMessage += (status.getException() == null) ? "" : ", " + status.getException().getMessage();
			dialogErrorMessage = errorMessage;
		}
		ChildEditDialog dialog = new ChildEditDialog(
				Display.getDefault().getActiveShell(),
				Messages.getString("net.fenvinex.spikeclient.core.actions.createChildAction.dialog.title"),
				Messages.getString("net.fenvinex.spikeclient.core.actions.createChildAction.dialog.description"),
				dialogErrorMessage);
		// Blocking open makes open() return only after the user closes the dialog, so its result
		// can be read right away.
		dialog.setBlockOnOpen(true);
		dialog.setChild(child);
		if(dialog.open() == Window.OK)
		{
			// Unlike the start of this method, error dialogs are switched off before the
			// web-service call.
			showDialogOnError(false);
			SpikeWSClient webserviceClient = Activator.getDefault().getClient();
			child = dialog.getChild();
			childId = webserviceClient.createChild(child);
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
				page.openEditor(new ChildEditorInput(childId), ChildEditor.class.getName());
				page.getNavigationHistory().markLocation(page.getActiveEditor());
			}
			catch (CoreException ce)
			{
				StatusUtil.handleException(getErrorMessage(), ce);
			}
		}
	}
}
