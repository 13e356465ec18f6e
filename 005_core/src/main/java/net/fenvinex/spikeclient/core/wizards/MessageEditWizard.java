/*
 * Builds a two-page wizard that edits a message and picks its recipients. A message page edits the
 * message text and effective dates, and an account selection page picks the administration unit
 * and either all accounts or a chosen list. addPages copies the preset message, recipients and
 * lock flag into the pages. canFinish and performFinish read their values back from the pages, not
 * from the fields. After Finish, getMessage and getRecipientAccountIds return the outcome, where
 * null recipients means all accounts.
 */
package net.fenvinex.spikeclient.core.wizards;

import java.util.ArrayList;
import java.util.List;

import net.fenvinex.common.ui.wizards.IWizardListener;
import net.fenvinex.common.ui.wizards.ListenerWizard;
import net.fenvinex.common.ui.wizards.ListenerWizardPage;
import net.fenvinex.spike.spikeclient.jaxws.MessageTO;
import net.fenvinex.spikeclient.core.Messages;

import org.eclipse.core.runtime.CoreException;

public class MessageEditWizard extends ListenerWizard {

  private boolean lockAdministrationUnit = false;
  private MessageTO message;
  /**
   * Holds recipients before and after editing; null after Finish when "All Accounts" was chosen.
   */
  private List<Long> recipientAccountIds;
  private MessagePage messagePage;
  private SelectAccountsPage selectAccountsPage;
  private String errorMessage;

  public MessageEditWizard() {
    super();    
    setNeedsProgressMonitor(true);
    IWizardListener listener = new WizardListener();
    addListener(listener);
  }

  public void addPages() {
    super.addPages();
    try {
      messagePage = new MessagePage("Message",
          Messages.getString("net.fenvinex.spikeclient.core.wizard.page.messagePage.title"),
          Messages.getString("net.fenvinex.spikeclient.core.wizard.page.messagePage.description"), errorMessage);
      // With no preset message, the page edits a new empty MessageTO, which performFinish later
      // adopts as the result.
      messagePage.setMessageTO((this.message != null ? this.message : new MessageTO()));
      // The administration unit is edited on the accounts page instead, and performFinish copies
      // it onto the message.
      messagePage.setShowAdministrationUnit(false);
      addPage(messagePage);
      selectAccountsPage = new SelectAccountsPage("Recipients",
          Messages.getString("net.fenvinex.spikeclient.core.wizard.page.messageRecipientsPage.title"),
          Messages.getString("net.fenvinex.spikeclient.core.wizard.page.messageRecipientsPage.description"));
      selectAccountsPage.setAdministrationUnitId(this.message != null ? this.message.getAdministrationUnitId()
          : null);
      selectAccountsPage.setAccountIds(this.recipientAccountIds != null ? this.recipientAccountIds
          : new ArrayList<Long>());
      selectAccountsPage.setShowSubsectionHeadings(false);
      selectAccountsPage.setShowAccountSelectionMethod(true);
      selectAccountsPage.getAccountSelectionMethods().add("All Accounts");
      selectAccountsPage.getAccountSelectionMethods().add("Selected Accounts");
      // An empty or null preset list starts in "All Accounts" mode, so a preset of [] ends up as
      // null after Finish.
      selectAccountsPage.setAccountSelectionMethod(recipientAccountIds != null && !recipientAccountIds.isEmpty() ? "Selected Accounts" : "All Accounts");
      selectAccountsPage.setLockAdministrationUnit(lockAdministrationUnit);
      addPage(selectAccountsPage);
    } catch (CoreException ce) {
      System.out.println(ce.getMessage());
      // Construction failure cancels the wizard after printing the message, leaving page fields
      // possibly null.
      performCancel();
    }
  }

  public void setErrorMessage(String errorMessage) {
    this.errorMessage = errorMessage;
  }

  /**
   * Each step is combined with &&, so once a step is false the later ones are not evaluated. This
   * keeps the compare step from running on null dates. The end date may equal the start date but
   * not precede it. A chosen list must be non-empty unless "All Accounts" is selected.
   */
  public boolean canFinish() {
    MessageTO message = messagePage.getMessageTO();
    List<Long> recipientAccountIds = selectAccountsPage.getAccountIds();
    boolean canFinish = true;
    canFinish = canFinish && messagePage.isPageComplete();
    canFinish = canFinish && selectAccountsPage.isPageComplete();
    canFinish = canFinish && (message.getText() != null && !message.getText().isEmpty());
    canFinish = canFinish && (selectAccountsPage.getAdministrationUnitId() != null);
    canFinish = canFinish && (message.getEffectiveFrom() != null);
    canFinish = canFinish && (message.getEffectiveTo() != null);
    canFinish = canFinish && (message.getEffectiveTo().compare(message.getEffectiveFrom()) >= 0);
    canFinish = canFinish && (("All Accounts".equals(selectAccountsPage.getAccountSelectionMethod())) || (recipientAccountIds != null && recipientAccountIds.size() > 0));
    return canFinish;
  }

  /**
   * This method is called when 'Finish' button is pressed in
   * the wizard.
   */
  @Override
  public boolean performFinish() {
    super.performFinish();
    message = messagePage.getMessageTO();
    // The message page hides the unit, so the accounts page's selection is written onto the
    // message here.
    message.setAdministrationUnitId(selectAccountsPage.getAdministrationUnitId());
    // For example, choosing "Selected Accounts" with ids [3, 7] stores that list, while "All
    // Accounts" stores null.
    recipientAccountIds = ("All Accounts".equals(selectAccountsPage.getAccountSelectionMethod()) ? null : selectAccountsPage.getAccountIds());
    return true;
  }

  public MessageTO getMessage() {
    return this.message;
  }

  public void setMessage(MessageTO message) {
    this.message = message;
  }

  public List<Long> getRecipientAccountIds() {
    return recipientAccountIds;
  }

  public void setRecipientAccountIds(List<Long> recipientAccountIds) {
    this.recipientAccountIds = recipientAccountIds;
  }

  public boolean isLockAdministrationUnit() {
    return lockAdministrationUnit;
  }

  public void setLockAdministrationUnit(boolean lockAdministrationUnit) {
    this.lockAdministrationUnit = lockAdministrationUnit;
  }

  private class WizardListener implements IWizardListener {
    @Override
    public void refresh(ListenerWizardPage wizardPage) {
    }
    @Override
    public void save(ListenerWizardPage wizardPage) {
    }
  }
}
