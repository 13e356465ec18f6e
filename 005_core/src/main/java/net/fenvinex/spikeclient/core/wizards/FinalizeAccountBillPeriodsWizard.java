/*
 * Wizard with a single account-selection page for choosing which accounts get their bill periods
 * finalized. Callers may set account IDs, an administration unit, an effective date, page texts
 * and an error message before addPages runs. addPages configures SelectAccountsPage to show a
 * start date, fed from the effective date, and fixes the selection method to "Selected Accounts".
 * When the page saves, the inner listener copies its choices back into the wizard fields, which
 * the getters then expose.
 */
package net.fenvinex.spikeclient.core.wizards;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import net.fenvinex.common.ui.wizards.IWizardListener;
import net.fenvinex.common.ui.wizards.ListenerWizard;
import net.fenvinex.common.ui.wizards.ListenerWizardPage;
import net.fenvinex.spikeclient.core.Messages;

import org.eclipse.core.runtime.CoreException;

/**
 * The FinalizeAccountBillPeriodsWizard provides an extension of common
 * {@link ListenerWizard} capabilities which prompts the user to select which
 * accounts should have bill periods finalized.
 */
public class FinalizeAccountBillPeriodsWizard extends ListenerWizard {

	private List<Long> accountIds;
	private Long administrationUnitId;
	private Calendar effectiveDate;

	/**
	 * Null until addPages builds it. canFinish and the listener both use it.
	 */
	SelectAccountsPage accountsPage;

	/**
	 * Each of these is null unless a setter was called. A null name, title or message falls back
	 * to the bundle strings in addPages.
	 */
	String errorMessage;
	String pageName;
	String pageTitle;
	String pageMessage;

	/**
	 * Constructs a FinalizeAccountBillPeriodsWizard instance.
	 */
	public FinalizeAccountBillPeriodsWizard() {
		// The wizard asks for a progress monitor when it is shown.
		setNeedsProgressMonitor(true);

		IWizardListener listener = new WizardListener();
		// The listener is registered here so that page saves copy their values into this wizard.
		addListener(listener);
	}

	@Override
	public void addPages() {
		super.addPages();

		try {
			// The page always gets a list, empty when the caller supplied none.
			if (accountIds == null) {
				accountIds = new ArrayList<>();
			}

			accountsPage = new SelectAccountsPage(
					pageName != null
							? pageName : Messages.getString(
									"net.fenvinex.spikeclient.core.wizard.page.finalizeAccountBillPeriodsPage"),
					pageTitle != null ? pageTitle
							: Messages.getString(
									"net.fenvinex.spikeclient.core.wizard.page.finalizeAccountBillPeriodsPage.title"),
					pageMessage != null ? pageMessage
							: Messages.getString(
									"net.fenvinex.spikeclient.core.wizard.page.finalizeAccountBillPeriodsPage.description"));

			accountsPage.setShowSubsectionHeadings(false);
			accountsPage.setShowEndDate(false);
			accountsPage.setShowStartDate(true);
			accountsPage.setShowUnspecifiedAdministrationUnit(true);
			accountsPage.setShowAccountSelectionMethod(false);

			accountsPage.setErrorMessage(errorMessage);

			accountsPage.setAccountIds(accountIds);
			accountsPage.setStartDate(effectiveDate);
			accountsPage.setAdministrationUnitId(administrationUnitId);

			// Adds the method label to the page's list and selects it. With the method selector
			// hidden, the user cannot change this choice.
			accountsPage.getAccountSelectionMethods()
					.add("Selected Accounts");
			accountsPage.setAccountSelectionMethod("Selected Accounts");

			addPage(accountsPage);
		} catch (CoreException ce) {
			// The page could not be created, so cancel wizard processing.
			System.out.println(ce.getMessage());
			// If the page cannot be built, it is never added, accountsPage stays null, and the
			// wizard is cancelled.
			performCancel();
		}
	}

	/**
	 * @return the accountIds
	 */
	public List<Long> getAccountIds() {
		return accountIds;
	}

	/**
	 * @param accountIds
	 *            the accountIds to set
	 */
	public void setAccountIds(final List<Long> accountIds) {
		this.accountIds = accountIds;
	}

	/**
	 * @return the administrationUnitId
	 */
	public Long getAdministrationUnitId() {
		return administrationUnitId;
	}

	/**
	 * @param administrationUnitId
	 *            the administrationUnitId to set
	 */
	public void setAdministrationUnitId(final Long administrationUnitId) {
		this.administrationUnitId = administrationUnitId;
	}

	/**
	 * @return the effectiveDate
	 */
	public Calendar getEffectiveDate() {
		return effectiveDate;
	}

	/**
	 * @param effectiveDate
	 *            the effectiveDate to set
	 */
	public void setEffectiveDate(final Calendar effectiveDate) {
		this.effectiveDate = effectiveDate;
	}

	/**
	 * @param errorMessage
	 *            the errorMessage to set
	 */
	public void setErrorMessage(final String errorMessage) {
		this.errorMessage = errorMessage;
	}

	/**
	 * @param pageName
	 *            the pageName to set
	 */
	public void setPageName(final String pageName) {
		this.pageName = pageName;
	}

	/**
	 * @param pageTitle
	 *            the pageTitle to set
	 */
	public void setPageTitle(final String pageTitle) {
		this.pageTitle = pageTitle;
	}

	/**
	 * @param pageMessage
	 *            the pageMessage to set
	 */
	public void setPageMessage(final String pageMessage) {
		this.pageMessage = pageMessage;
	}

	@Override
	public boolean canFinish() {
		boolean canFinish = true;
		// Finishing depends only on the accounts page being complete.
		canFinish = canFinish && accountsPage.isPageComplete();
		return canFinish;
	}

	@Override
	public boolean performFinish() {
		// The superclass result is ignored, so finishing always reports success.
		super.performFinish();
		return true;
	}

	private class WizardListener implements IWizardListener {

		@Override
		public void refresh(final ListenerWizardPage wizardPage) {
			System.out.println(this.getClass().getSimpleName() + " - "
					+ wizardPage.toString() + " - pre refresh");
		}

		@Override
		public void save(final ListenerWizardPage wizardPage) {
			System.out.println(this.getClass().getSimpleName() + " - "
					+ wizardPage.toString() + " - post save");

			// Identity check, so only this wizard's accounts page updates the fields. The page's
			// start date becomes the effective date.
			if (wizardPage == accountsPage) {
				administrationUnitId = accountsPage.getAdministrationUnitId();
				effectiveDate = accountsPage.getStartDate();
				accountIds = accountsPage.getAccountIds();
			}
		}
	}
}
