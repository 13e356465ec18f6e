/*
 * Runs a three-page wizard that registers a child with the account open in the active editor.
 * addPages creates the pages in this order: child selection, child personal details, then
 * registration details. canFinish requires the selection and registration pages to be complete,
 * and also the personal details page when the new-child option is set. performFinish builds a
 * ChildRegistrationTO from the editor's account, the selected child and the optional withdrawal
 * date, then sends it through the web service client. On any failure it reports the error and
 * keeps the wizard open.
 */
package net.fenvinex.spikeclient.core.wizards.registration;

import java.util.GregorianCalendar;
import java.util.logging.Logger;

import net.fenvinex.common.ui.StatusUtil;
import net.fenvinex.spike.spikeclient.jaxws.AccountTO;
import net.fenvinex.spike.spikeclient.jaxws.ChildRegistrationTO;
import net.fenvinex.spike.spikeclient.jaxws.SimpleChildTO;
import net.fenvinex.spikeclient.CommonUtil;
import net.fenvinex.spikeclient.core.Messages;
import net.fenvinex.spikeclient.webservices.Activator;
import net.fenvinex.spikeclient.webservices.SpikeWSClient;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.wizard.Wizard;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.INewWizard;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.statushandlers.StatusManager;

public class ChildNewRegistrationWizard extends Wizard implements INewWizard {

	Logger						logger					= Logger.getLogger("net.fenvinex.spikeclient"); //$NON-NLS-1$

	ChildSelectionPage			childSelectionPage;
	ChildPersonalDetailsPage	childPersonalDetailPage;

	RegistrationPage			registrationPage;
	/**
	 * Set by init and used by performFinish to reach the active editor, so init must run first.
	 */
	IWorkbench					workbench;

	public ChildNewRegistrationWizard() {
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see org.eclipse.ui.IWorkbenchWizard#init(org.eclipse.ui.IWorkbench,
	 *      org.eclipse.jface.viewers.IStructuredSelection)
	 */
	public void init(IWorkbench workbench, IStructuredSelection selection) {

		setWindowTitle(Messages
				.getString("net.fenvinex.spikeclient.core.wizards.registration.NewChildRegistration.title")); //$NON-NLS-1$
		this.workbench = workbench;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see org.eclipse.jface.wizard.Wizard#addPages()
	 */
	@Override
	public void addPages() {

		super.addPages();

		// Each page is named after its class, and the order of the addPage calls is the order the
		// pages are shown.
		childSelectionPage = new ChildSelectionPage(ChildSelectionPage.class
				.getName());
		childSelectionPage
				.setTitle(Messages
						.getString("net.fenvinex.spikeclient.core.wizards.registration.ChildSelectionPage.title")); //$NON-NLS-1$;
		childSelectionPage
				.setDescription(Messages
						.getString("net.fenvinex.spikeclient.core.wizards.registration.ChildSelectionPage.desc"));
		addPage(childSelectionPage);

		childPersonalDetailPage = new ChildPersonalDetailsPage(
				ChildPersonalDetailsPage.class.getName());
		childPersonalDetailPage
				.setTitle(Messages
						.getString("net.fenvinex.spikeclient.core.wizards.registration.ChildPersonalDetailPage.title")); //$NON-NLS-1$;
		childPersonalDetailPage
				.setDescription(Messages
						.getString("net.fenvinex.spikeclient.core.wizards.registration.ChildPersonalDetailPage.desc")); //$NON-NLS-1$;
		addPage(childPersonalDetailPage);

		registrationPage = new RegistrationPage(RegistrationPage.class
				.getName());
		registrationPage
				.setTitle(Messages
						.getString("net.fenvinex.spikeclient.core.wizards.registration.RegistrationPage.title")); //$NON-NLS-1$;
		registrationPage
				.setDescription(Messages
						.getString("net.fenvinex.spikeclient.core.wizards.registration.RegistrationPage.desc")); //$NON-NLS-1$;
		addPage(registrationPage);

	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see org.eclipse.jface.wizard.Wizard#canFinish()
	 */
	@Override
	public boolean canFinish() {

		if (childSelectionPage.isPageComplete()
				&& registrationPage.isPageComplete()) {
			// newChildOption holds a Boolean that may be null; null or false means an existing
			// child, and personal details are then not required.
			if (childSelectionPage.newChildOption.getData() != null
					&& childSelectionPage.newChildOption.getData()) {
				if (childPersonalDetailPage.isPageComplete()) {
					return true;
				} else {
					return false;
				}
			} else {
				return true;
			}
		} else {
			return false;
		}
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see org.eclipse.jface.wizard.Wizard#performFinish()
	 */
	@Override
	public boolean performFinish() {

		ChildRegistrationTO registration = new ChildRegistrationTO();

		IEditorPart editor = workbench.getActiveWorkbenchWindow()
				.getActivePage().getActiveEditor();
		// The account comes from the active editor's AccountTO adapter; with no editor or no such
		// adapter there is nothing to register with, and finishing fails.
		AccountTO accountto = (editor == null) ? null
				: (AccountTO) editor.getAdapter(AccountTO.class);

		if (accountto == null) {
			return false;
		}
		registration.setAccountId(accountto.getId());
		// The selected child is read as a SimpleChildTO, and only its ID goes into the
		// registration.
		registration
				.setChildId(((SimpleChildTO) childSelectionPage.childSelectionField
						.getData()).getId());
		// An empty withdrawal date stays null; otherwise the GregorianCalendar is converted to the
		// XML calendar type that the transfer object holds.
		registration
				.setWithdrawalDate((registrationPage.withdrawalDateField
						.getData() == null) ? null
						: CommonUtil.toXmlCalendar((GregorianCalendar) registrationPage.withdrawalDateField
								.getData()));

		if (registration == null) {
			return false;
		}

		SpikeWSClient client = Activator.getDefault().getClient();
		try {
			// Returns true, closing the wizard, only after the service call completes without an
			// exception.
			client.createChildRegistration(registration);
			return true;
		} catch (CoreException e) {
			// Service errors go to StatusUtil with a dialog title, and any other exception is both
			// logged and shown through the status manager; both paths fall through to return
			// false.
			StatusUtil
					.handleException(
							Messages
									.getString("net.fenvinex.spikeclient.core.wizards.registration.ChildNewRegistrationWizard.finish.error.title.desc"),
							e);
		} catch (Exception e) {
			IStatus status = StatusUtil.newStatus(
					"net.fenvinex.spikeclient.core", e);
			StatusManager.getManager().handle(status, StatusManager.LOG);
			StatusManager.getManager().handle(status, StatusManager.SHOW);
		}

		return false;
	}
}
