/*
 * Runs a three-page wizard that registers the child shown in the active editor against an account
 * and sends the registration to the web service. addPages creates and orders the pages. canFinish
 * combines their completion states, and the personal-details page counts only when the new-account
 * option is chosen. performFinish reads the child from the active editor, the account from the
 * selection page and an optional withdrawal date from the registration page. It submits them
 * through the plug-in's web service client and reports any failure instead of closing.
 */
package net.fenvinex.spikeclient.core.wizards.registration;

import java.util.GregorianCalendar;
import java.util.logging.Logger;

import net.fenvinex.common.ui.StatusUtil;
import net.fenvinex.spike.spikeclient.jaxws.ChildRegistrationTO;
import net.fenvinex.spike.spikeclient.jaxws.ChildTO;
import net.fenvinex.spike.spikeclient.jaxws.SimpleAccountTO;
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

public class AccountNewRegistrationWizard extends Wizard implements INewWizard {

	Logger logger = Logger.getLogger("net.fenvinex.spikeclient");

	/**
	 * Page references are kept as fields because canFinish and performFinish read the pages' state
	 * and fields directly after the pages are shown.
	 */
	AccountSelectionPage accountSelectionPage;
	AccountPersonalDetailsPage accountPersonalDetailPage;
	RegistrationPage registrationPage;

	/**
	 * Set by init and used only in performFinish to reach the active editor.
	 */
	IWorkbench workbench;

	@Override
	public void init(IWorkbench workbench, IStructuredSelection selection) {
		setWindowTitle(Messages
				.getString("net.fenvinex.spikeclient.core.wizards.registration.NewAccountRegistration.title")); //$NON-NLS-1$
		this.workbench = workbench;
	}

	@Override
	public void addPages() {
		super.addPages();

		// Pages appear in the order they are added: account selection, personal details, then
		// registration.
		accountSelectionPage = new AccountSelectionPage(AccountSelectionPage.class.getName());
		accountSelectionPage.setTitle(Messages
				.getString("net.fenvinex.spikeclient.core.wizards.registration.AccountSelectionPage.title")); //$NON-NLS-1$
		accountSelectionPage
				.setDescription(Messages
						.getString("net.fenvinex.spikeclient.core.wizards.registration.AccountSelectionPage.desc")); //$NON-NLS-1$
		addPage(accountSelectionPage);

		accountPersonalDetailPage = new AccountPersonalDetailsPage(AccountPersonalDetailsPage.class.getName());
		accountPersonalDetailPage
				.setTitle(Messages
						.getString("net.fenvinex.spikeclient.core.wizards.registration.AccountPersonalDetailPage.title")); //$NON-NLS-1$
		accountPersonalDetailPage
				.setDescription(Messages
						.getString("net.fenvinex.spikeclient.core.wizards.registration.AccountPersonalDetailPage.desc")); //$NON-NLS-1$
		addPage(accountPersonalDetailPage);

		registrationPage = new RegistrationPage(RegistrationPage.class.getName());
		registrationPage.setTitle(Messages
				.getString("net.fenvinex.spikeclient.core.wizards.registration.RegistrationPage.title")); //$NON-NLS-1$
		registrationPage.setDescription(Messages
				.getString("net.fenvinex.spikeclient.core.wizards.registration.RegistrationPage.desc")); //$NON-NLS-1$
		addPage(registrationPage);

	}

	@Override
	public boolean canFinish() {

		// Selection and registration pages must both be complete. The details page is checked only
		// when newAccountOption holds Boolean true. For example, selection and registration
		// complete with the option false or null finishes without filling the details page.
		if (accountSelectionPage.isPageComplete() && registrationPage.isPageComplete()) {
			if (accountSelectionPage.newAccountOption.getData() != null
					&& accountSelectionPage.newAccountOption.getData()) {
				if (accountPersonalDetailPage.isPageComplete()) {
					return true;
				}
				return false;
			}
			return true;
		}

		return false;
	}

	@Override
	public boolean performFinish() {

		ChildRegistrationTO registration = new ChildRegistrationTO();

		// The child comes from the editor that is active when Finish is pressed, adapted to
		// ChildTO.
		IEditorPart editor = workbench.getActiveWorkbenchWindow().getActivePage().getActiveEditor();
		ChildTO childto = (editor == null) ? null
				: (ChildTO) editor.getAdapter(ChildTO.class);

		// With no active editor or no ChildTO adapter, returning false keeps the wizard open and
		// sends nothing.
		if (childto == null) {
			return false;
		}

		registration.setChildId(childto.getId());
		// The selection field's data is cast to SimpleAccountTO, so the selection page must hold
		// an account of that type.
		registration.setAccountId(((SimpleAccountTO) accountSelectionPage.accountSelectionField.getData()).getId());
		// The withdrawal date is optional; when set, the GregorianCalendar is converted to the XML
		// calendar form the web service type expects.
		registration.setWithdrawalDate(registrationPage.withdrawalDateField.getData() == null ? null : CommonUtil
				.toXmlCalendar((GregorianCalendar) registrationPage.withdrawalDateField.getData()));

		try {
			if (registration == null) {
				return false;
			}
			SpikeWSClient client = Activator.getDefault().getClient();
			client.createChildRegistration(registration);
			return true;
		}

		catch (CoreException e) {
			StatusUtil.handleException(
					Messages.getString("net.fenvinex.spikeclient.core.wizards.registration.ChildNewRegistrationWizard.finish.error.title.desc"), e); //$NON-NLS-1$
			return false;
		}

		catch (Exception e) {
			IStatus status = StatusUtil.newStatus("net.fenvinex.spikeclient.core", e); //$NON-NLS-1$
			StatusManager.getManager().handle(status, StatusManager.LOG);
			StatusManager.getManager().handle(status, StatusManager.SHOW);
			return false;
		}

	}
}
