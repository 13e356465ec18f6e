package net.fenvinex.spikeclient.core.wizards.childenrolment;

import java.util.List;

import net.fenvinex.common.ui.StatusUtil;
import net.fenvinex.common.ui.editinternalfield.BooleanRadioEditInternalField;
import net.fenvinex.common.ui.editinternalfield.EditInternalFieldFactory;
import net.fenvinex.common.ui.editinternalfield.FilteredListEditInternalField;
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
import org.eclipse.jface.viewers.LabelProvider;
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

/**
 * Page to specify the (potential) associated account with the enroled child, this can be a new or an existing account.
 *
 */
class Child_6_AccountSelectionPage extends WizardPage
{
	/**
	 * Created on first use in getNextPage and reused on later visits.
	 */
	Child_7_AccountDetailsPage newAccountPage = null;

	/**
	 * Assigned in getNextPage each time the existing-account option leads on: the ID of the
	 * account selected then, or null when none is.
	 */
	Long existingAccountID = null;

	BooleanRadioEditInternalField newAccountOption;
	BooleanRadioEditInternalField useExistingAccount;
	FilteredListEditInternalField accountSelectionField;

	TOListChangeListener<List<SimpleAccountTOImpl>> accountsListListener = null;

	/**
	 * Create a sub section
	 *
	 * @param composite Composite to add the sub-section
	 * @param sectionName Label to use for the section
	 * @param subSectionFont Font to use for the sub label
	 * @param subSectionTextColour Foreground colour to use for the sub label
	 * @param horizontalSpan Number of columns to span
	 */
	public void createSubSection(final Composite composite,
			final String sectionName,
			final Font subSectionFont,
			final Color subSectionTextColour,
			final int horizontalSpan)
	{
		final GridData gridData = new GridData();
		gridData.horizontalSpan = horizontalSpan;
		gridData.grabExcessHorizontalSpace = true;
		gridData.horizontalAlignment = SWT.FILL;

		final Label label = new Label(composite, SWT.NONE);
		label.setText(sectionName);
		label.setFont(subSectionFont);
		label.setForeground(subSectionTextColour);
		label.setBackground(composite.getBackground());
		label.setLayoutData(gridData);
	}

	/**
	 * Page user interface elements constructor
	 *
	 * @param pageName Name for the page (name can be non-unique)
	 * @param title Title of the page
	 * @param titleImage Title image, null if none required
	 */
	public Child_6_AccountSelectionPage(final String pageName,
			final String title,
			final ImageDescriptor titleImage)
	{
		super(pageName, title, titleImage);
		this.setPageComplete(false);
	}

	/**
	 * Page user interface elements constructor
	 *
	 * @param pageName Name for the page (name can be non-unique)
	 */
	public Child_6_AccountSelectionPage(final String pageName)
	{
		super(pageName);
		this.setPageComplete(false);
	}

	/**
	 * Create the account selection page
	 * @see org.eclipse.jface.dialogs.IDialogPage#createControl(org.eclipse.swt.widgets.Composite)
	 *
	 * @param parent Parent composite
	 */
	public void createControl(final Composite parent)
	{
		Composite parentComposite = parent;

		Composite composite = new Composite(parentComposite, SWT.NONE);
		composite.setLayoutData(new GridData(GridData.FILL_BOTH));

		Font subSectionFont = JFaceResources.getFontRegistry().getBold(JFaceResources.DEFAULT_FONT);
		Font labelFont = composite.getFont();
		Color labelTextColour = Display.getDefault().getSystemColor(SWT.COLOR_WIDGET_FOREGROUND);
		Color subSectionTextColour = Display.getDefault().getSystemColor(SWT.COLOR_WIDGET_FOREGROUND);
		int labelIndentAmount = 10;
		int labelAlignment = SWT.BEGINNING;

		GridLayout layout = new GridLayout();
		layout.numColumns = 2;
		composite.setLayout(layout);

		EditInternalFieldFactory fieldFactory = new EditInternalFieldFactory(
				composite,
				labelIndentAmount,
				labelAlignment,
				labelFont,
				labelTextColour,
				subSectionFont,
				subSectionTextColour,
				layout);

		// list of options

		newAccountOption =
			fieldFactory
				.createBooleanRadioEditInternalField(Messages.getString("net.fenvinex.spikeclient.core.wizards.childenrolment.accountSelection.newAccountOption"), true);
		// Paired with newAccountOption, which starts selected, so "new account" is the default
		// choice.
		useExistingAccount =
			fieldFactory
				.createBooleanRadioEditInternalField(Messages.getString("net.fenvinex.spikeclient.core.wizards.childenrolment.accountSelection.useExistingAccountOption"),
																																																																						false);

		IStructuredContentProvider accountsCP = new TOListContentProvider();
		AccountsTOLabelProvider provider = new AccountsTOLabelProvider();

		// install listener to update list if new accounts were found

		accountsListListener = new TOListChangeListener<List<SimpleAccountTOImpl>>()
		{
			public void tOListHasChanged(final List<SimpleAccountTOImpl> newAccountsList)
			{
				// syncExec runs the update on the UI thread and blocks the notifying thread until
				// it finishes, so the list widget is only touched from the UI thread.
				Display.getDefault().syncExec(new Runnable()
				{
					public void run()
					{
						// determine which accounts are registerable

						try
						{
							// The registerable account IDs are fetched again on every change. They
							// are then used to filter the newly received account list.
							List<Long> listOfRegisterableAccountsID =
								Activator.getDefault().getClient().getRegisterableAccounts();
							List<SimpleAccountTOImpl> listOfRegisterableAccounts =
								Activator.getDefault().getClient().getRegisterableAccounts(listOfRegisterableAccountsID,
								                                                           newAccountsList);

							accountSelectionField.setInput(listOfRegisterableAccounts);
						}
						catch (CoreException e)
						{
							StatusUtil.handleException(Messages.getString("net.fenvinex.spikeclient.core.wizards.childenrolment.error"),
							                           e);
							// A failed refresh cancels the whole wizard.
							getWizard().performCancel();
						}
					}
				});

			}
		};

		List<SimpleAccountTOImpl> accountto = null;
		List<SimpleAccountTOImpl> listOfRegisterableAccounts = null;

		try
		{
			// The change listener is registered with the initial fetch, so later changes to the
			// account list refresh the selection field.
			accountto = Activator.getDefault().getClient().getAccountsList(accountsListListener);

			// determine which accounts are registerable

			List<Long> listOfRegisterableAccountsID = Activator.getDefault().getClient().getRegisterableAccounts();
			listOfRegisterableAccounts =
				Activator.getDefault().getClient().getRegisterableAccounts(listOfRegisterableAccountsID, accountto);
		}
		catch (CoreException e)
		{
			// If the fetch fails, the wizard is cancelled and listOfRegisterableAccounts stays
			// null. The field below is still created with that null input.
			StatusUtil.handleException(Messages.getString("net.fenvinex.spikeclient.core.wizards.childenrolment.error"), e);
			getWizard().performCancel();
		}

		accountSelectionField =
			fieldFactory
				.createFilteredListEditInternalField(Messages.getString("net.fenvinex.spikeclient.core.wizards.childenrolment.accountSelection.accountSelection"),
																																																													accountsCP,
																																																													(LabelProvider) provider,
																																																													listOfRegisterableAccounts);

		// listener

		listener = new Listener()
		{
			public void handleEvent(Event event)
			{
				setErrorMessage(null);
				// The page is assumed complete unless the existing-account check below finds no
				// selection.
				setPageComplete(true);

				// if we have to use the existing account, check for further input

				if (useExistingAccount.getData())
				{
					// An account must be selected only when "use existing account" is chosen. The
					// field is still enabled afterwards so the user can pick one.
					if (accountSelectionField.getData() == null)
					{
						setErrorMessage("Please select an account");
						setPageComplete(false);
					}

					accountSelectionField.setEnabled(true);
				}
				else
				{
					accountSelectionField.setEnabled(false);
				}

				// A null event means the first pass from createControl, which is not reported to
				// the wizard as a change.
				if (event != null)
				{
					((ChildEnrolmentWizard) getWizard()).fireWizardHasChanged();
				}
			}
		};

		// register the listener on every field

		newAccountOption.addModifyListener(listener);
		useExistingAccount.addModifyListener(listener);
		accountSelectionField.addModifyListener(listener);

		setControl(composite);
		// Start incomplete. The first pass below sets completeness from the default option.
		this.setPageComplete(false);

		// The first pass disables the account list while "new account" is selected by default.
		listener.handleEvent(null);
	}

	Listener listener;

	/**
	 * Remove the listeners when the page is disposed
	 *
	 */
	public void dispose()
	{
		// listener is null when createControl never ran, and the fields are null then too.
		if (listener != null)
		{
			newAccountOption.removeModifyListener(listener);
			useExistingAccount.removeModifyListener(listener);
			accountSelectionField.removeModifyListener(listener);
		}

		if (accountsListListener != null)
		{
			// Stops the client from pushing list updates into a page that is being disposed.
			Activator.getDefault().getClient().removeAccountsListChangeListener(accountsListListener);
		}

		super.dispose();
	}

	/**
	 * Go to the summary page or to the new account details page
	 * @see org.eclipse.jface.wizard.IWizardPage#getNextPage()
	 *
	 * @return Next page
	 */
	public IWizardPage getNextPage()
	{
		// an existing account goes straight to the summary

		if (useExistingAccount.getData())
		{
			// The existing-account branch is checked first. Its ID is taken from the current
			// selection, so going back and choosing another account replaces it.
			SimpleAccountTOImpl account = (SimpleAccountTOImpl) accountSelectionField.getData();
			existingAccountID = (account == null) ? null : account.getId();
			// The summary page is looked up by class name, so it must be registered in the wizard
			// under that name.
			return getWizard().getPage(Child_8_SummaryPage.class.getName());
		}
		// we go to the new account page for it to be edited
		else
		if (newAccountOption.getData())
		{
			if (newAccountPage == null)
			{
				// Created on first use and reused, so the details already entered survive going
				// back and forth. It is attached with setWizard only.
				newAccountPage =
					new Child_7_AccountDetailsPage(Child_7_AccountDetailsPage.class.getName());
				newAccountPage.setTitle(Messages.getString("net.fenvinex.spikeclient.core.wizards.childenrolment.accountDetails.title"));
				newAccountPage.setDescription(Messages
					.getString("net.fenvinex.spikeclient.core.wizards.childenrolment.accountDetails.desc"));
				newAccountPage.setWizard(getWizard());
			}

			return newAccountPage;
		}

		// When neither option is selected there is no next page.
		return null;
	}
}
