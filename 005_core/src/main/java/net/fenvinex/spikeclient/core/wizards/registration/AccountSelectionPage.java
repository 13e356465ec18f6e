/*
 * Builds a wizard page where the user chooses between a new account and an existing one, and keeps
 * the page's completion state in step with that choice. createControl fetches the account list
 * from the web service client, narrows it to the registerable accounts and fills a filtered list
 * with them. The client later calls accountsListListener when its list changes, and UpdateViewer
 * then refreshes that list on the display thread. One listener, shared by the two radio options
 * and the list, sets the error message and completion after every change. getNextPage leads on
 * only for an existing account, and dispose detaches both listeners.
 */
package net.fenvinex.spikeclient.core.wizards.registration;

import java.util.Iterator;
import java.util.List;

import net.fenvinex.common.ui.StatusUtil;
import net.fenvinex.common.ui.editinternalfield.BooleanRadioEditInternalField;
import net.fenvinex.common.ui.editinternalfield.EditInternalFieldFactory;
import net.fenvinex.common.ui.editinternalfield.FilteredListEditInternalField;
import net.fenvinex.spike.spikeclient.jaxws.ChildPlusTO;
import net.fenvinex.spike.spikeclient.jaxws.ChildRegistrationTO;
import net.fenvinex.spike.spikeclient.jaxws.SimpleAccountTO;
import net.fenvinex.spikeclient.core.Messages;
import net.fenvinex.spikeclient.webservices.Activator;
import net.fenvinex.spikeclient.webservices.TOListChangeListener;
import net.fenvinex.spikeclient.webservices.providers.AccountsTOLabelProvider;
import net.fenvinex.spikeclient.webservices.providers.TOListContentProvider;
import net.fenvinex.spikeclient.webservices.toimpl.SimpleAccountTOImpl;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.resource.JFaceResources;
import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.wizard.IWizardPage;
import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.ui.IEditorPart;

/**
 * Wizard page for choosing a new or an existing account.
 * 
 */
class AccountSelectionPage extends WizardPage {

	AccountPersonalDetailsPage	accountPersonalPage		= null;
	RegistrationPage			accountRegistrationPage	= null;

	BooleanRadioEditInternalField	newAccountOption;
	BooleanRadioEditInternalField	useExistingAccount;

	/**
	 * Holds the accounts the user may register with; UpdateViewer replaces its input when the
	 * client reports a changed list.
	 */
	FilteredListEditInternalField	accountSelectionField;

	TOListChangeListener<List<SimpleAccountTOImpl>>	accountsListListener	= null;

	Listener									listener;

	/**
	 * Child adapted from the active editor, used to reject an account the child is already
	 * registered with; stays null outside AccountNewRegistrationWizard or when no editor is
	 * active.
	 */
	ChildPlusTO									childplusto								= null;

	/**
	 * Creates a sub heading header section. Content should be added after a
	 * call to this method.
	 * 
	 * @param composite
	 *            the composite the header is added to
	 * @param sectionName
	 *            the Header text to show
	 * @param subSectionFont
	 *            the font of the group header
	 * @param subSectionTextColour
	 * @param horizontalSpan
	 */
	public void createSubSection(Composite composite, String sectionName,
			Font subSectionFont, Color subSectionTextColour,
			int horizontalSpan) {

		// The label spans horizontalSpan grid columns and fills the full width, so it heads the
		// rows added after it.
		GridData gridData = new GridData();
		gridData.horizontalSpan = horizontalSpan;
		gridData.grabExcessHorizontalSpace = true;
		gridData.horizontalAlignment = GridData.FILL;

		Label label = new Label(composite, SWT.NONE);
		label.setText(sectionName);
		label.setFont(subSectionFont);
		label.setForeground(subSectionTextColour);
		label.setBackground(composite.getBackground());
		label.setLayoutData(gridData);
	}

	/**
	 * @param pageName
	 */
	public AccountSelectionPage(String pageName, String title,
			ImageDescriptor titleImage) {
		super(pageName, title, titleImage);
		// The page starts incomplete; only the shared listener marks it complete, once a valid
		// choice exists.
		this.setPageComplete(false);
	}

	/**
	 * @param pageName
	 */
	public AccountSelectionPage(String pageName) {
		super(pageName);
		this.setPageComplete(false);
	}

	/**
	 * @param parent
	 */
	public void createControl(Composite parent) {

		// childplusto is looked up only under AccountNewRegistrationWizard, whose workbench field
		// gives access to the active editor.
		if (this.getWizard() instanceof AccountNewRegistrationWizard) {
			IEditorPart activeEditor = ((AccountNewRegistrationWizard) this
					.getWizard()).workbench.getActiveWorkbenchWindow()
					.getActivePage().getActiveEditor();
			if (activeEditor != null) {
				childplusto = (ChildPlusTO) activeEditor.getAdapter(
						ChildPlusTO.class);
			}
		}

		Composite composite = new Composite(parent, SWT.NONE);
		composite.setLayoutData(new GridData(GridData.FILL_BOTH
				| GridData.GRAB_HORIZONTAL | GridData.GRAB_VERTICAL));

		final Font subSectionFont = JFaceResources.getFontRegistry().getBold(
				JFaceResources.DEFAULT_FONT);

		final Font labelFont = composite.getFont();
		final Color labelTextColour = Display.getDefault().getSystemColor(
				SWT.COLOR_WIDGET_FOREGROUND);

		final Color subSectionTextColour = Display.getDefault()
				.getSystemColor(SWT.COLOR_WIDGET_FOREGROUND);

		final int labelIndentAmount = 10;
		final int labelAlignment = SWT.BEGINNING;

		GridLayout layout = new GridLayout();
		layout.numColumns = 2;

		composite.setLayout(layout);

		EditInternalFieldFactory fieldFactory = new EditInternalFieldFactory(
				composite, labelIndentAmount, labelAlignment, labelFont,
				labelTextColour, subSectionFont, subSectionTextColour, layout);

		newAccountOption = fieldFactory
				.createBooleanRadioHeaderEditInternalField(
						Messages
								.getString("net.fenvinex.spikeclient.core.wizards.registration.accountSelection.newAccount"),
						false);

		useExistingAccount = fieldFactory
				.createBooleanRadioHeaderEditInternalField(
						Messages
								.getString("net.fenvinex.spikeclient.core.wizards.registration.accountSelection.useExisting"),
						false);

		IStructuredContentProvider accountsCP = new TOListContentProvider();
		AccountsTOLabelProvider p = new AccountsTOLabelProvider();

		// syncExec runs UpdateViewer on the display thread, where SWT widgets must be touched, and
		// blocks the caller until it ends.
		accountsListListener = new TOListChangeListener<List<SimpleAccountTOImpl>>() {

			public void tOListHasChanged(List<SimpleAccountTOImpl> newAccountsList) {
				Display.getDefault()
						.syncExec(new UpdateViewer(AccountSelectionPage.this,newAccountsList));

			}
		};

		List<SimpleAccountTOImpl> accountsto = null;
		List<SimpleAccountTOImpl> listOfRegistrableAccounts = null;
		try {
			// accountsListListener is passed in so that later changes to the list reach this page;
			// dispose removes it again.
			accountsto = Activator.getDefault().getClient()
					.getAccountsList(accountsListListener);

			List<Long> listOfRegisterableAccountsID = Activator.getDefault()
					.getClient().getRegisterableAccounts();

			// Narrows the fetched accounts by the registerable IDs; the result is what the list
			// offers.
			listOfRegistrableAccounts = Activator
					.getDefault()
					.getClient()
					.getRegisterableAccounts(listOfRegisterableAccountsID,
							accountsto);

		} catch (CoreException e) {
			// On failure the error is reported and the wizard is asked to cancel, and both lists
			// stay null when the field below is built.
			StatusUtil.handleException(null, e);
			this.getWizard().performCancel();
		}

		accountSelectionField = fieldFactory
				.createFilteredListEditInternalField(
						Messages
								.getString("net.fenvinex.spikeclient.core.wizards.registration.accountSelection.existingAccountSelection"),
						accountsCP, p, listOfRegistrableAccounts);

		// Runs on every modification: it first clears the error and assumes the page complete,
		// then each failing check sets its message and clears completion again.
		listener = new Listener() {

			@SuppressWarnings("unchecked")
			public void handleEvent(Event event) {

				AccountSelectionPage.this.setErrorMessage(null);
				AccountSelectionPage.this.setPageComplete(true);

				// The existing-account option is tested first, so it decides the outcome whenever
				// it is set.
				if (useExistingAccount.getData()) {
					accountSelectionField.setEnabled(true);
					// No account chosen yet, so the page stays incomplete until one is selected.
					if (accountSelectionField.getData() == null) {
						AccountSelectionPage
								.this
								.setErrorMessage(Messages
										.getString("net.fenvinex.spikeclient.core.wizards.registration.accountSelection.existingAccountSelection.check"));
						AccountSelectionPage.this.setPageComplete(false);

					} else if (childplusto != null) {
						// Example: if the child has a registration with account ID 7 and account 7
						// is selected, the already-added message is set and the page stays
						// incomplete; any other account passes.
						Iterator<ChildRegistrationTO> iterator = childplusto
								.getChildRegistrations().iterator();
						/*
						 * we check each registration of the child to see if
						 * it already belongs to the selected account
						 */
						ChildRegistrationTO registration;

						while (iterator.hasNext()) {
							registration = iterator.next();
							if (registration
									.getAccountId()
									.equals(
											((SimpleAccountTO) accountSelectionField
													.getData()).getId())) {
								AccountSelectionPage
										.this
										.setErrorMessage(Messages
												.getString("net.fenvinex.spikeclient.core.wizards.registration.accountSelection.existingAccountSelection.check.alreadyadded"));
								AccountSelectionPage.this.setPageComplete(false);

							}
						}
					}
				} else if (newAccountOption.getData()) {
					// The new-account choice disables the list and sets a message, and it never
					// completes the page here.
					accountSelectionField.setEnabled(false);
					setErrorMessage(Messages.getString("net.fenvinex.spikeclient.core.registration.createRegistration.newAccount.na"));
					AccountSelectionPage.this.setPageComplete(false);
				} else {
					// Neither option is set; this is the state right after createControl, since
					// both options start as false.
					accountSelectionField.setEnabled(false);
					AccountSelectionPage
							.this
							.setErrorMessage(Messages
									.getString("net.fenvinex.spikeclient.core.wizards.registration.accountSelection.selection.error"));
					AccountSelectionPage.this.setPageComplete(false);
				}

				// Refreshes Next and Finish so that they follow the completion state just set.
				AccountSelectionPage.this.getWizard().getContainer()
						.updateButtons();
			}
		};

		newAccountOption.addModifyListener(listener);
		useExistingAccount.addModifyListener(listener);
		accountSelectionField.addModifyListener(listener);

		this.setControl(composite);
		this.setPageComplete(false);

		try {
			// Runs the validation once with a null event, which the handler never reads, so the
			// page opens with the list disabled and the selection message shown.
			listener.handleEvent(null);
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see org.eclipse.jface.dialogs.DialogPage#dispose()
	 */
	@Override
	public void dispose() {

		// listener is set only after createControl has built all three fields, so they are
		// non-null here.
		if (listener != null) {
			newAccountOption.removeModifyListener(listener);
			useExistingAccount.removeModifyListener(listener);
			accountSelectionField.removeModifyListener(listener);
		}

		// Unregistering stops the client from calling back into a disposed page.
		if (accountsListListener != null) {
			Activator.getDefault().getClient()
					.removeAccountsListChangeListener(accountsListListener);
		}

		super.dispose();

	}

	@Override
	public IWizardPage getNextPage() {
		// Null until createControl has run, so there is no next page yet.
		if (this.useExistingAccount == null) {
			return null;
		}

		// Only the existing-account choice leads on, to the registration page of the owning
		// AccountNewRegistrationWizard; a new account and no choice both return null.
		if (this.useExistingAccount.getData()) {
			return ((AccountNewRegistrationWizard) this.getWizard()).registrationPage;
		} else {
			if (this.newAccountOption.getData()) {
				return null;
			}else return null;
		}
	}

}
