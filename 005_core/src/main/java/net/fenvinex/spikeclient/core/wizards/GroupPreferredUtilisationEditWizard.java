/*
 * Sets up and checks a two-page wizard that edits one group preferred utilisation object: a
 * details page and a periods page. The wizard's setters are meant to be called before addPages,
 * which copies the lock flags, title and error message into the pages and hands both pages the
 * same transfer object. canFinish then checks that shared object directly, so changes made on
 * either page affect whether Finish is enabled. After Finish, callers read the result back through
 * getGroupPreferredUtilisation.
 */
package net.fenvinex.spikeclient.core.wizards;

import net.fenvinex.common.ui.wizards.IWizardListener;
import net.fenvinex.common.ui.wizards.ListenerWizard;
import net.fenvinex.common.ui.wizards.ListenerWizardPage;
import net.fenvinex.spike.spikeclient.jaxws.GroupPreferredUtilisationTO;
import net.fenvinex.spikeclient.core.Messages;

import org.eclipse.core.runtime.CoreException;

public class GroupPreferredUtilisationEditWizard extends ListenerWizard {

  /**
   * Shared by both pages; it is replaced with a fresh instance in addPages if it is still null.
   */
  private GroupPreferredUtilisationTO groupPreferredUtilisation;
  /**
   * Lock flags are only read in addPages, so changing them after the pages exist has no effect on
   * those pages.
   */
  private boolean lockGroup = false;
  private boolean lockGranularityMinutes = false;
  GroupPreferredUtilisationDetailsPage groupPreferredUtilisationDetailsPage;
  GroupPreferredUtilisationPeriodsPage groupPreferredUtilisationPeriodsPage;
  /**
   * Passed unchanged to both pages' constructors; null when setErrorMessage was not called.
   */
  String errorMessage;
  /**
   * Overrides the details page's default localised title when non-null.
   */
  String title;

  public GroupPreferredUtilisationEditWizard() {
    super();
    // Registers the inner listener, whose save callback only prints a trace line.
    setNeedsProgressMonitor(true);
    IWizardListener listener = new WizardListener();
    addListener(listener);
  }

  public void addPages() {
    super.addPages();
    try {
      // Both pages must hold the same non-null instance so that canFinish sees their combined
      // edits.
      if (groupPreferredUtilisation == null) {
        this.groupPreferredUtilisation = new GroupPreferredUtilisationTO();
      }
      groupPreferredUtilisationDetailsPage = new GroupPreferredUtilisationDetailsPage(
          Messages.getString("net.fenvinex.spikeclient.core.wizard.page.groupPreferredUtilisationDetailsPage"),
          (title == null ? Messages.getString("net.fenvinex.spikeclient.core.wizard.page.groupPreferredUtilisationDetailsPage.title") : title),
          Messages.getString("net.fenvinex.spikeclient.core.wizard.page.groupPreferredUtilisationDetailsPage.description"),
          errorMessage);
      groupPreferredUtilisationDetailsPage.setLockGroup(lockGroup);
      groupPreferredUtilisationDetailsPage.setLockGranularityMinutes(lockGranularityMinutes);
      groupPreferredUtilisationDetailsPage.setGroupPreferredUtilisation(groupPreferredUtilisation);
      addPage(groupPreferredUtilisationDetailsPage);
      groupPreferredUtilisationPeriodsPage = new GroupPreferredUtilisationPeriodsPage(
          Messages.getString("net.fenvinex.spikeclient.core.wizard.page.groupPreferredUtilisationPeriodsPage"),
          Messages.getString("net.fenvinex.spikeclient.core.wizard.page.groupPreferredUtilisationPeriodsPage.title"),
          Messages.getString("net.fenvinex.spikeclient.core.wizard.page.groupPreferredUtilisationPeriodsPage.description"),
          errorMessage);
      groupPreferredUtilisationPeriodsPage.setGroupPreferredUtilisation(groupPreferredUtilisation);
      addPage(groupPreferredUtilisationPeriodsPage);
    } catch (CoreException ce) {
      System.out.println(ce.getMessage());
      // If page construction fails, the message is printed and the wizard is cancelled, so the
      // pages may be missing.
      performCancel();
    }
  }

  public GroupPreferredUtilisationTO getGroupPreferredUtilisation() {
    return this.groupPreferredUtilisation;
  }

  public void setGroupPreferredUtilisation(
      GroupPreferredUtilisationTO groupPreferredUtilisation) {
    this.groupPreferredUtilisation = groupPreferredUtilisation;
  }

  public boolean getLockGroup() {
    return lockGroup;
  }

  public void setLockGroup(boolean lockGroup) {
    this.lockGroup = lockGroup;
  }

  public boolean isLockGranularityMinutes() {
    return lockGranularityMinutes;
  }

  public void setLockGranularityMinutes(boolean lockGranularityMinutes) {
    this.lockGranularityMinutes = lockGranularityMinutes;
  }

  public void setErrorMessage(String errorMessage) {
    this.errorMessage = errorMessage;
  }

  public void setTitle(String title) {
    this.title = title;
  }

  /**
   * Requires addPages to have run first, since it dereferences the details page. Periods page
   * completeness is not checked; the day fields are checked on the object itself. Granularity must
   * be strictly greater than 5, so 5 fails and 6 passes. An open end (to == null) is accepted;
   * otherwise from must not be after to. All seven day fields must be non-null and non-empty.
   */
  public boolean canFinish() {
    boolean canFinish = groupPreferredUtilisationDetailsPage.isPageComplete() &&
        groupPreferredUtilisation.getGroupId() != null &&
        groupPreferredUtilisation.getGranularityMinutes() != null &&
        groupPreferredUtilisation.getGranularityMinutes() > 5 &&
        groupPreferredUtilisation.getFrom() != null &&
        (groupPreferredUtilisation.getTo() == null ||
            groupPreferredUtilisation.getFrom().compare(groupPreferredUtilisation.getTo()) <= 0) &&
        groupPreferredUtilisation.getMon() != null &&
        !groupPreferredUtilisation.getMon().isEmpty() &&
        groupPreferredUtilisation.getTue() != null &&
        !groupPreferredUtilisation.getTue().isEmpty() &&
        groupPreferredUtilisation.getWed() != null &&
        !groupPreferredUtilisation.getWed().isEmpty() &&
        groupPreferredUtilisation.getThu() != null &&
        !groupPreferredUtilisation.getThu().isEmpty() &&
        groupPreferredUtilisation.getFri() != null &&
        !groupPreferredUtilisation.getFri().isEmpty() &&
        groupPreferredUtilisation.getSat() != null &&
        !groupPreferredUtilisation.getSat().isEmpty() &&
        groupPreferredUtilisation.getSun() != null &&
        !groupPreferredUtilisation.getSun().isEmpty();
    return canFinish;
  }

  /**
   * This method is called when 'Finish' button is pressed in
   * the wizard.
   */
  @Override
  public boolean performFinish() {
    // Always reports success; no extra data is copied here.
    super.performFinish();
    return true;
  }
  
  private class WizardListener implements IWizardListener {
    @Override
    public void refresh(ListenerWizardPage wizardPage) {
    }
    @Override
    public void save(ListenerWizardPage wizardPage) {
      // getSimpleName gives the inner class name, so lines read "WizardListener - <page> - post
      // save".
      System.out.println(this.getClass().getSimpleName() + " - " + wizardPage.toString() + " - post save");
    }
  }
}
