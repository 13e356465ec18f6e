/*
 * Lets the user search for administration units in a modal dialog and opens an administration unit
 * editor for each one picked. It works as a plain action through run() and as a workbench window
 * delegate through run(IAction). init must store the window before either runs, because run opens
 * editors in that window's active page.
 */
package net.fenvinex.spikeclient.core.actions;

import java.util.Iterator;
import java.util.List;
import java.util.logging.Logger;

import net.fenvinex.spikeclient.core.Messages;
import net.fenvinex.spikeclient.core.dialogs.AdministrationUnitsSearchDialog;
import net.fenvinex.spikeclient.core.editors.AdministrationUnitEditor;
import net.fenvinex.spikeclient.core.editors.AdministrationUnitEditorInput;
import net.fenvinex.spikeclient.webservices.toimpl.SimpleAdministrationUnitTOImpl;

import org.eclipse.jface.action.Action;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.IWorkbenchWindowActionDelegate;
import org.eclipse.ui.PartInitException;

public class SearchAdministrationUnitAction extends Action implements IWorkbenchWindowActionDelegate {

	Logger logger = Logger.getLogger("net.fenvinex.spikeclient"); //$NON-NLS-1$

	IWorkbenchWindow window = null;

	public void dispose() {}

	public void init(IWorkbenchWindow window) {
		this.window = window;
	}

	public SearchAdministrationUnitAction() {}

	@Override
	public void run() {
		// The title and message come from message keys built from the dialog's class name plus
		// ".title" and ".message".
		final AdministrationUnitsSearchDialog dialog = new AdministrationUnitsSearchDialog(Display.getDefault().getActiveShell(), Messages
				.getString(new StringBuilder().append(AdministrationUnitsSearchDialog.class.getName()).append(".title").toString()), Messages
				.getString(new StringBuilder().append(AdministrationUnitsSearchDialog.class.getName()).append(".message").toString()));
		// With blocking on, open() returns only once the dialog is closed, so its return code and
		// selected list can be read right after.
		dialog.setBlockOnOpen(true);

		if (dialog.open() == IDialogConstants.OK_ID) {
			List<SimpleAdministrationUnitTOImpl> adminUnitsList = dialog.getSimpleAdministrationUnitList();
			for (Iterator<SimpleAdministrationUnitTOImpl> iterator = adminUnitsList.iterator(); iterator.hasNext();) {
				SimpleAdministrationUnitTOImpl adminUnit = iterator.next();
				// Null entries are skipped. Each other unit gets an editor input built from its id
				// and is opened with the editor class name as the editor id.
				if (adminUnit != null) {
					IEditorInput editorInput;
					try {
						editorInput = new AdministrationUnitEditorInput(adminUnit.getId());
						window.getActivePage().openEditor(editorInput, AdministrationUnitEditor.class.getName());
						// Marks the editor that was just opened as a navigation-history location,
						// so back and forward reach it.
						window.getActivePage().getNavigationHistory().markLocation(window.getActivePage().getActiveEditor());
					}
					catch (PartInitException e) {}
				}
			}
		}
	}

	public void run(IAction action) {
		run();
	}

	public void selectionChanged(IAction action, ISelection selection) {}
}
