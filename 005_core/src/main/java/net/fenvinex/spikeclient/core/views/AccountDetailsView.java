/*
 * Shows read-only details of the account that the base class's current editor adapts to an
 * AccountPlusTO. createPartControl builds the label widgets inside the scrolled details composite,
 * wires double-click editing and creates the three actions. refreshViewFromEditor then fills every
 * value label from the account and from the web service client's administration unit and people
 * maps, and points the actions at the account's ids. fillContextMenu assembles editor actions,
 * navigation actions, the registration request action and an optional reports submenu each time
 * the menu is shown. createPartControl must run first, because the later methods use the labels
 * and actions it creates.
 */
package net.fenvinex.spikeclient.core.views;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.fenvinex.common.ui.UIPreferencesUtil;
import net.fenvinex.common.ui.views.GenericEditorViewPart;
import net.fenvinex.common.ui.views.InstanceOfEditorPart;
import net.fenvinex.spike.spikeclient.jaxws.AccountPlusTO;
import net.fenvinex.spike.spikeclient.jaxws.AccountRegistrationRequestCreateRequestTO;
import net.fenvinex.spike.spikeclient.jaxws.AccountTO;
import net.fenvinex.spike.spikeclient.jaxws.NameValuePairTO;
import net.fenvinex.spike.spikeclient.jaxws.ReportRequestTO;
import net.fenvinex.spike.spikeclient.jaxws.SimpleAdministrationUnitTO;
import net.fenvinex.spikeclient.DateFormatFactory;
import net.fenvinex.spikeclient.core.Messages;
import net.fenvinex.spikeclient.core.actions.OpenAdministrationUnitAction;
import net.fenvinex.spikeclient.core.actions.OpenPersonAction;
import net.fenvinex.common.ui.actions.RepeatableAction;
import net.fenvinex.spikeclient.core.editors.AccountEditor;
import net.fenvinex.spikeclient.core.editors.AccountEditorContributor;
import net.fenvinex.spikeclient.reporting.Activator;
import net.fenvinex.spikeclient.reporting.ReportClient;
import net.fenvinex.spikeclient.reporting.ReportRequestComparator;
import net.fenvinex.spikeclient.reporting.action.GenerateReportAction;
import net.fenvinex.spikeclient.webservices.SpikeWSClient;
import net.fenvinex.spikeclient.webservices.toimpl.SimpleAdministrationUnitTOImpl;
import net.fenvinex.spikeclient.webservices.toimpl.SimplePersonTOImpl;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.action.MenuManager;
import org.eclipse.jface.action.Separator;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.ui.IWorkbenchPart;

public class AccountDetailsView extends GenericEditorViewPart
{
  /**
   * Value labels start empty and are rewritten by each refreshViewFromEditor call; the labels that
   * only carry captions are kept as locals instead.
   */
  private Label administrationUnitField;
  private Label personField;
  private Label postalAddresseeField;
  private Label postalAddressField;
  private Label commentsField;
  private Label emailField;
  private Label autoEmailBillsField;
  private Label isActiveField;
  /**
   * Holds the opened and closed date range in parentheses, placed directly after the yes/no text
   * of isActiveField.
   */
  private Label isActiveDateField;
  private Label bPayReferenceNumberField;
  private Label bPayBillerCodeField;

  /**
   * Created in createPartControl, given the current account's ids on each refresh and added to the
   * context menu by fillContextMenu.
   */
  private OpenPersonAction showPersonAction;
  private OpenAdministrationUnitAction showAdministrationUnitAction;
  private CreateAccountRegistrationRequestAction createAccountRegistrationRequestAction;

  // Create a default implementation of the interface which just checks the type of the IWorkbenchPart variable
  InstanceOfEditorPart ioep = new InstanceOfEditorPart()
  {
    // Accepts only AccountEditor parts; instanceof is false for null, so a null part is rejected
    // too.
    public boolean isInstanceOf(IWorkbenchPart part)
    {
      return part instanceof AccountEditor;
    }
  };

  /**
   * Retrieves the {@link InstanceOfEditorPart} object whose {@link InstanceOfEditorPart#isInstanceOf(IWorkbenchPart)}
   * function determines if an editor part is of the correct classification for this view part
   */
  public InstanceOfEditorPart getInstanceOfEditorPartObject()
  {
    // Returns the same ioep instance on every call.
    return ioep;
  }

  /**
   * Actions are created before any widget so that refreshViewFromEditor and fillContextMenu always
   * find them non-null once this method has run.
   */
  public void createPartControl(Composite parent)
  {
    showPersonAction = new OpenPersonAction();
    showAdministrationUnitAction = new OpenAdministrationUnitAction();
    createAccountRegistrationRequestAction = new CreateAccountRegistrationRequestAction();

    Composite leftDetails;
    Composite rightDetails;
    Composite isActiveComposite;

    Label label;

    GridData gridData;
    GridLayout detailsLayout;
    GridLayout leftDetailsLayout;
    GridLayout rightDetailsLayout;
    GridLayout gridLayout;

    parent.setBackground(UIPreferencesUtil.VIEW_LABEL_BACKGROUND_COLOUR);

    // A layout which places widgets into the cells of a grid.  Its attributes can be set either by using its
    // constructor or via its setter methods once instanced.
    detailsLayout = new GridLayout();
    // The two columns receive leftDetails and rightDetails, with 50 pixels between them.
    detailsLayout.numColumns = 2;
    detailsLayout.marginWidth = 10;
    detailsLayout.marginHeight = 0;
    detailsLayout.horizontalSpacing = 50;

    // Must come before any use of details, which the rest of this method fills and which receives
    // detailsLayout here.
    createScrolledDetailsComposite(parent, detailsLayout);

    leftDetailsLayout = new GridLayout();
    leftDetailsLayout.numColumns = 2;
    leftDetailsLayout.marginWidth = 0;
    leftDetailsLayout.marginHeight = 0;

    // Both halves grab spare space in each direction, so they share the width of the details area.
    gridData = new GridData(SWT.NONE);
    gridData.grabExcessHorizontalSpace = true;
    gridData.horizontalAlignment = GridData.FILL;
    gridData.grabExcessVerticalSpace = true;
    gridData.verticalAlignment = GridData.FILL;

    leftDetails = new Composite(details, SWT.NONE);
    leftDetails.setLayout(leftDetailsLayout);
    leftDetails.setLayoutData(gridData);
    leftDetails.setBackground(details.getBackground());

    rightDetailsLayout = new GridLayout();
    rightDetailsLayout.numColumns = 2;
    rightDetailsLayout.marginWidth = 0;
    rightDetailsLayout.marginHeight = 0;

    // A fresh GridData is built, because SWT layout data objects are not meant to be shared
    // between controls.
    gridData = new GridData(SWT.NONE);
    gridData.grabExcessHorizontalSpace = true;
    gridData.horizontalAlignment = GridData.FILL;
    gridData.grabExcessVerticalSpace = true;
    gridData.verticalAlignment = GridData.FILL;

    rightDetails = new Composite(details, SWT.NONE);
    rightDetails.setLayout(rightDetailsLayout);
    rightDetails.setLayoutData(gridData);
    rightDetails.setBackground(details.getBackground());

    // Children fill the two-column grid left to right in creation order, so the order of the
    // statements below decides which cells the captions and values occupy.
    label = new Label(leftDetails, SWT.NONE);
    UIPreferencesUtil.apply(label, new GridData(), UIPreferencesUtil.VIEW_SUBSECTION_PREFERENCE);
    label.setText(Messages.getString("net.fenvinex.spikeclient.core.account.view.details.label.generalHeading"));

    label = new Label(leftDetails, SWT.NONE);
    UIPreferencesUtil.apply(label, new GridData(), UIPreferencesUtil.VIEW_LABEL_PREFERENCE);
    label.setText(Messages.getString("net.fenvinex.spikeclient.core.account.view.details.label.administrationUnit"));

    // Stays empty until refreshViewFromEditor sets the administration unit name.
    administrationUnitField = new Label(leftDetails, SWT.NONE);
    UIPreferencesUtil.apply(administrationUnitField, new GridData(), UIPreferencesUtil.VIEW_VALUE_PREFERENCE);

    label = new Label(leftDetails, SWT.NONE);
    UIPreferencesUtil.apply(label, new GridData(), UIPreferencesUtil.VIEW_LABEL_PREFERENCE);
    label.setText(Messages.getString("net.fenvinex.spikeclient.core.account.view.details.label.person"));

    personField = new Label(leftDetails, SWT.NONE);
    UIPreferencesUtil.apply(personField, new GridData(), UIPreferencesUtil.VIEW_VALUE_PREFERENCE);

    label = new Label(leftDetails, SWT.NONE);
    UIPreferencesUtil.apply(label, new GridData(), UIPreferencesUtil.VIEW_LABEL_PREFERENCE);
    label.setText(Messages.getString("net.fenvinex.spikeclient.core.account.view.details.label.isActive"));

    // Puts the yes/no text and the date range into a single grid cell, side by side with no
    // spacing, so the " (dates)" text follows the yes/no directly.
    isActiveComposite = new Composite(leftDetails, SWT.NONE);
    gridData = new GridData();
    gridData.horizontalAlignment = GridData.FILL;
    gridData.horizontalSpan = 1;
    gridLayout = new GridLayout();
    gridLayout.numColumns = 2;
    gridLayout.horizontalSpacing = 0;
    gridLayout.verticalSpacing = 0;
    gridLayout.marginWidth = 0;
    gridLayout.marginHeight = 0;
    isActiveComposite.setLayoutData(gridData);
    isActiveComposite.setLayout(gridLayout);
    isActiveComposite.setBackground(leftDetails.getBackground());

    isActiveField = new Label(isActiveComposite, SWT.NONE);
    gridData = new GridData();
    UIPreferencesUtil.apply(isActiveField, gridData, UIPreferencesUtil.VIEW_VALUE_PREFERENCE);
    // This is set after apply, so it overrides any value that the preference apply set on the same
    // GridData.
    gridData.grabExcessHorizontalSpace = false;

    isActiveDateField = new Label(isActiveComposite, SWT.NONE);
    gridData = new GridData();
    UIPreferencesUtil.apply(isActiveDateField, gridData, UIPreferencesUtil.VIEW_LABEL_PREFERENCE);

    label = new Label(leftDetails, SWT.NONE);
    UIPreferencesUtil.apply(label, new GridData(), UIPreferencesUtil.VIEW_SUBSECTION_PREFERENCE);
    label.setText(Messages.getString("net.fenvinex.spikeclient.core.account.view.details.label.emailHeading"));

    label = new Label(leftDetails, SWT.NONE);
    UIPreferencesUtil.apply(label, new GridData(), UIPreferencesUtil.VIEW_LABEL_PREFERENCE);
    label.setText(Messages.getString("net.fenvinex.spikeclient.core.account.view.details.label.email"));

    emailField = new Label(leftDetails, SWT.NONE);
    UIPreferencesUtil.apply(emailField, new GridData(), UIPreferencesUtil.VIEW_VALUE_PREFERENCE);

    label = new Label(leftDetails, SWT.NONE);
    UIPreferencesUtil.apply(label, new GridData(), UIPreferencesUtil.VIEW_LABEL_PREFERENCE);
    label.setText(Messages.getString("net.fenvinex.spikeclient.core.account.view.details.label.autoEmailBills"));

    autoEmailBillsField = new Label(leftDetails, SWT.NONE);
    UIPreferencesUtil.apply(autoEmailBillsField, new GridData(), UIPreferencesUtil.VIEW_VALUE_PREFERENCE);

    label = new Label(leftDetails, SWT.NONE);
    UIPreferencesUtil.apply(label, new GridData(), UIPreferencesUtil.VIEW_SUBSECTION_PREFERENCE);
    label.setText(Messages.getString("net.fenvinex.spikeclient.core.account.view.details.label.postalHeading"));

    label = new Label(leftDetails, SWT.NONE);
    UIPreferencesUtil.apply(label, new GridData(), UIPreferencesUtil.VIEW_LABEL_PREFERENCE);
    label.setText(Messages.getString("net.fenvinex.spikeclient.core.account.view.details.label.postalAddressee"));

    postalAddresseeField = new Label(leftDetails, SWT.NONE);
    UIPreferencesUtil.apply(postalAddresseeField, new GridData(), UIPreferencesUtil.VIEW_VALUE_PREFERENCE);

    label = new Label(leftDetails, SWT.NONE);
    gridData = new GridData();
    UIPreferencesUtil.apply(label, gridData, UIPreferencesUtil.VIEW_LABEL_PREFERENCE);
    label.setText(Messages.getString("net.fenvinex.spikeclient.core.account.view.details.label.postalAddress"));
    // Set after apply so the caption stays at the top beside an address that wraps over several
    // lines.
    gridData.verticalAlignment = SWT.TOP;

    // Because of SWT.WRAP and the width and height hints below, a long address wraps inside a box
    // 200 pixels wide and 80 high.
    postalAddressField = new Label(leftDetails, SWT.NONE | SWT.WRAP);
    gridData = new GridData();
    UIPreferencesUtil.apply(postalAddressField, gridData, UIPreferencesUtil.VIEW_VALUE_PREFERENCE);
    gridData.heightHint = 80;
    gridData.minimumWidth = 200;
    gridData.widthHint = 200;

    // Kept as a named local because the double-click listener compares event.widget against it to
    // choose the comments action.
    Label commentsSubsectionLabel = new Label(rightDetails, SWT.NONE);
    UIPreferencesUtil.apply(commentsSubsectionLabel, new GridData(), UIPreferencesUtil.VIEW_SUBSECTION_PREFERENCE);
    commentsSubsectionLabel.setText(Messages.getString("net.fenvinex.spikeclient.core.account.view.details.label.commentsHeading"));

    commentsField = new Label(rightDetails, SWT.NONE | SWT.WRAP | SWT.BORDER);
    gridData = new GridData();
    // The font and colour set after apply replace the value styling with the caption styling on
    // this bordered box.
    UIPreferencesUtil.apply(commentsField, gridData, UIPreferencesUtil.VIEW_VALUE_PREFERENCE);
    commentsField.setForeground(UIPreferencesUtil.VIEW_LABEL_FONT_COLOUR);
    commentsField.setFont(UIPreferencesUtil.VIEW_LABEL_FONT);

    // Spans every column of rightDetails, which is two, so the comments box takes a whole row
    // below its heading.
    gridData.horizontalSpan = ((GridLayout) rightDetails.getLayout()).numColumns;
    gridData.heightHint = 130;
    gridData.minimumWidth = 200;
    gridData.widthHint = 300;
    gridData.grabExcessHorizontalSpace = false;
    gridData.horizontalIndent = 10;

    label = new Label(rightDetails, SWT.NONE);
    UIPreferencesUtil.apply(label, new GridData(), UIPreferencesUtil.VIEW_SUBSECTION_PREFERENCE);
    label.setText(Messages.getString("net.fenvinex.spikeclient.core.account.view.details.label.bPayHeading"));

    label = new Label(rightDetails, SWT.NONE);
    UIPreferencesUtil.apply(label, new GridData(), UIPreferencesUtil.VIEW_LABEL_PREFERENCE);
    label.setText(Messages.getString("net.fenvinex.spikeclient.core.account.view.details.label.bPayBillerCode"));

    bPayBillerCodeField = new Label(rightDetails, SWT.NONE);
    UIPreferencesUtil.apply(bPayBillerCodeField, new GridData(), UIPreferencesUtil.VIEW_VALUE_PREFERENCE);

    label = new Label(rightDetails, SWT.NONE);
    UIPreferencesUtil.apply(label, new GridData(), UIPreferencesUtil.VIEW_LABEL_PREFERENCE);
    label.setText(Messages.getString("net.fenvinex.spikeclient.core.account.view.details.label.bPayReferenceNumber"));

    bPayReferenceNumberField = new Label(rightDetails, SWT.NONE);
    UIPreferencesUtil.apply(bPayReferenceNumberField, new GridData(), UIPreferencesUtil.VIEW_VALUE_PREFERENCE);

    // First sizing of the scroll area once all children exist; refreshViewFromEditor repeats it
    // after the text changes.
    updateScrollCompositeSize();

    // SWT.MouseDoubleClick listener which invokes the edit account comments action for the comments area and the
    // edit account action everywhere else
    Listener editAccountListener = new Listener()
    {
      // Does nothing while no editor is set. Otherwise it runs an action taken from the editor's
      // AccountEditorContributor.
      public void handleEvent(Event event)
      {
        if (currentEditor == null)
        {
          return;
        }
        // Only the comments box, its heading and the bare rightDetails background open the
        // comments editor. For example, a double-click on bPayBillerCodeField has that label as
        // event.widget, so it falls to the else branch and runs the account edit action.
        if ((event.widget == commentsField) || (event.widget == commentsSubsectionLabel) || (event.widget == rightDetails))
        {
          ((AccountEditorContributor) currentEditor.getEditorSite().getActionBarContributor()).getEditAccountCommentsAction().run();
        }
        else
        {
          ((AccountEditorContributor) currentEditor.getEditorSite().getActionBarContributor()).getEditAccountAction().run();
        }
      }
    };

    // SWT delivers a mouse event to the control under the pointer and does not pass it to parents,
    // so each composite and each child needs its own listener.
    details.addListener(SWT.MouseDoubleClick, editAccountListener);
    leftDetails.addListener(SWT.MouseDoubleClick, editAccountListener);
    isActiveComposite.addListener(SWT.MouseDoubleClick, editAccountListener);
    rightDetails.addListener(SWT.MouseDoubleClick, editAccountListener);

    // Add listeners to their children so double-clicking anywhere within the view details runs the edit action
    for (Control control : leftDetails.getChildren())
    {
      // Also packs each child to its preferred size for its current text; value labels are still
      // empty at this point.
      control.addListener(SWT.MouseDoubleClick, editAccountListener);

      control.pack();
    }

    // isActiveComposite is a child of leftDetails and was handled above, but its two value labels
    // are not, so they need this separate loop.
    for (Control control : isActiveComposite.getChildren())
    {
      control.addListener(SWT.MouseDoubleClick, editAccountListener);

      control.pack();
    }

    for (Control control : rightDetails.getChildren())
    {
      control.addListener(SWT.MouseDoubleClick, editAccountListener);

      control.pack();
    }

    // Create the pop-up menu for this part
    createPopUpMenu(details);

    // The base class part setup is called last, after every widget and listener exists.
    super.createPartControl(parent);
  }

  /**
   * Empty: no widget in this view takes keyboard focus.
   */
  public void setFocus()
  {
  }

  /**
   * Rebuilt when the menu is shown: the editor's edit, delete and reload actions, then person and
   * administration unit navigation, then the registration request action, then the reports submenu
   * if any report matches.
   */
  protected void fillContextMenu(IMenuManager menuManager)
  {
    menuManager.add(((AccountEditorContributor) currentEditor.getEditorSite().getActionBarContributor()).getEditAccountAction());
    menuManager.add(((AccountEditorContributor) currentEditor.getEditorSite().getActionBarContributor()).getDeleteAccountAction());
    menuManager.add(((AccountEditorContributor) currentEditor.getEditorSite().getActionBarContributor()).getReloadAccountAction());
    menuManager.add(new Separator());
    menuManager.add(showPersonAction);
    menuManager.add(showAdministrationUnitAction);
    menuManager.add(new Separator());
    menuManager.add(createAccountRegistrationRequestAction);

    AccountPlusTO accountPlus = (AccountPlusTO) currentEditor.getAdapter(AccountPlusTO.class);
    // With no account, reports are still listed, but their requests carry no parameters.
    AccountTO account = accountPlus == null ? null : accountPlus.getAccount();

    ReportClient reportClient = Activator.getDefault().getReportClient();
    // The pattern is case-insensitive and selects report ids starting with "account" or
    // "service.account", the dot escaped: "Account_Statement" matches and "serviceXaccount" does
    // not.
    Set<String> availableReports = reportClient.getList("(?i)(?m)^(account|service\\.account).*");

    if (!availableReports.isEmpty())
    {
      // The same NameValuePairTO instances are added to every request, so all reports receive an
      // identical admin_unit_id and account_id.
      List<NameValuePairTO> reportParameters = new ArrayList<NameValuePairTO>();
      if (account != null)
      {
        NameValuePairTO reportParameter = new NameValuePairTO();
        reportParameter.setName("admin_unit_id");
        // For example, an administration unit id of 42 is sent as the string "42".
        reportParameter.setValue(String.valueOf(account.getAdministrationUnitId()));
        reportParameters.add(reportParameter);

        reportParameter = new NameValuePairTO();
        reportParameter.setName("account_id");
        reportParameter.setValue(String.valueOf(account.getId()));
        reportParameters.add(reportParameter);
      }

      List<ReportRequestTO> reportRequests = new ArrayList<ReportRequestTO>();
      for (String reportId : availableReports)
      {
        ReportRequestTO request = new ReportRequestTO();
        request.setId(reportId);
        request.getReportParameters().addAll(reportParameters);
        reportRequests.add(request);
      }
      // Menu order follows ReportRequestComparator, not the iteration order of the set.
      Collections.sort(reportRequests, new ReportRequestComparator());

      // Built only when at least one report matched; with an empty set the menu ends at the
      // registration request action, with no trailing separator.
      IMenuManager reportsMenu = new MenuManager(Messages.getString("reports"));
      for (ReportRequestTO reportRequest : reportRequests)
      {
        GenerateReportAction reportAction = new GenerateReportAction(reportRequest);
        reportsMenu.add(reportAction);
      }

      menuManager.add(new Separator());
      menuManager.add(reportsMenu);
    }
  }

  /**
   * Skipped while currentEditor is null, so the labels keep their previous text. Each label falls
   * back to "" when the account or the looked-up value is missing.
   */
  public void refreshViewFromEditor()
  {
    if (currentEditor != null)
    {
      SpikeWSClient wsClient = net.fenvinex.spikeclient.webservices.Activator.getDefault().getClient();

      AccountPlusTO accountPlus = (AccountPlusTO) currentEditor.getAdapter(AccountPlusTO.class);
      AccountTO account = accountPlus == null ? null : accountPlus.getAccount();
      // Either map may be null, and the lookups below are guarded against that.
      Map<Long, SimpleAdministrationUnitTOImpl> administrationUnitMap = wsClient.getSimpleAdministrationUnitMap();
      Map<Long, SimplePersonTOImpl> peopleMap = wsClient.getSimplePeopleMap();
      // For example, an account with administration unit id 7 that is absent from the map gets
      // null back from get, so the field shows "".
      SimpleAdministrationUnitTO administrationUnit = (account == null) || (administrationUnitMap == null) ? null : administrationUnitMap.get(account.getAdministrationUnitId());
      administrationUnitField.setText(administrationUnit == null ? "" : administrationUnit.getName());

      SimplePersonTOImpl person = (account == null) || (peopleMap == null) ? null : peopleMap.get(account.getPersonId());
      // Shows first names and last name joined by a single space.
      personField.setText(person == null ? "" : (person.getFirstNames() + " " + person.getLastName()));

      postalAddresseeField.setText((account == null) || (account.getAddressee() == null) ? "" : account.getAddressee());
      postalAddressField.setText((account == null) || (account.getAddress() == null) ? "" : account.getAddress());
      commentsField.setText((account == null) || (account.getComments() == null) ? "" : account.getComments());
      emailField.setText((account == null) || (account.getEmail() == null) ? "" : account.getEmail());
      // A null Boolean and false both show "no".
      autoEmailBillsField.setText(((account == null) || (account.isAutoEmailBills() == null) || !account.isAutoEmailBills() ? Messages.getString("no") : Messages.getString("yes")));

      Calendar openedDate = (account == null) || (account.getOpenedDate() == null) ? null : account.getOpenedDate().toGregorianCalendar();
      Calendar closedDate = (account == null) || (account.getClosedDate() == null) ? null : account.getClosedDate().toGregorianCalendar();
      Calendar now = Calendar.getInstance();
      // Active only when the opened date is strictly before now and there is no closed date or it
      // is strictly after now. Opened yesterday with no closed date gives yes; opened tomorrow, or
      // closed yesterday, gives no.
      boolean isActive = (openedDate != null) && openedDate.before(now) && ((closedDate == null) || closedDate.after(now));
      String activeString = isActive ? Messages.getString("yes") : Messages.getString("no");
      // Each date is formatted in MEDIUM style in its own calendar's time zone.
      String openedDateString = openedDate == null ? "" : DateFormatFactory.getDateInstance(DateFormat.MEDIUM, openedDate.getTimeZone()).format(openedDate.getTime());
      String closedDateString = closedDate == null ? "" : DateFormatFactory.getDateInstance(DateFormat.MEDIUM, closedDate.getTimeZone()).format(closedDate.getTime());
      // With only an opened date the text is " (opened)"; with both it is " (opened - closed)";
      // with neither it is " ()".
      String activeDateString = openedDateString;
      if (!closedDateString.isEmpty())
      {
        activeDateString += " - " + closedDateString;
      }

      isActiveField.setText(activeString);
      isActiveDateField.setText(" (" + activeDateString + ")");

      bPayBillerCodeField.setText((accountPlus == null) || (accountPlus.getBPayBillerCode() == null) ? "" : accountPlus.getBPayBillerCode());
      // The BPay reference number is shown through its toString value.
      bPayReferenceNumberField.setText((accountPlus == null) || (accountPlus.getBPayReferenceNumber() == null) ? "" : accountPlus.getBPayReferenceNumber().toString());

      // The actions are retargeted to the current account, or to null ids when there is no
      // account.
      showPersonAction.setPersonId(account == null ? null : account.getPersonId());
      showAdministrationUnitAction.setAdministrationUnitId(account == null ? null : account.getAdministrationUnitId());
      createAccountRegistrationRequestAction.setAccountId(account == null ? null : account.getId());

      // Label texts have changed size, so the layout is redone, nested composites included, before
      // the scroll area is resized.
      details.layout(true, true);
      updateScrollCompositeSize();
    }
  }

  /**
   * Only resizes the scroll area; the labels keep their text.
   */
  public void cleanUpView()
  {
    updateScrollCompositeSize();
  }

  /**
   * Sends a registration request for the account id it was last given. The request template is
   * built in preRepeatableRun, and repeatableRun returns without calling the service while the
   * template is still null.
   */
  class CreateAccountRegistrationRequestAction extends RepeatableAction
  {
    /**
     * Set from refreshViewFromEditor through setAccountId; null when no account is shown.
     */
    private Long accountId = null;

    private AccountRegistrationRequestCreateRequestTO accountRegistrationRequestCreateRequestTemplate = null;

    private SpikeWSClient wsClient = null;

    public CreateAccountRegistrationRequestAction()
    {
      super(Messages.getString("net.fenvinex.spikeclient.core.account.view.details.actions.createAccountRegistrationRequestAction"));

      setErrorMessage(Messages.getString("net.fenvinex.spikeclient.core.account.view.details.actions.createAccountRegistrationRequestAction.error"));
    }

    protected void preRepeatableRun(IStatus status)
    {
      wsClient = net.fenvinex.spikeclient.webservices.Activator.getDefault().getClient();

      accountRegistrationRequestCreateRequestTemplate = new AccountRegistrationRequestCreateRequestTO();
      // The id is copied when the template is built, so a later setAccountId has no effect on it
      // until preRepeatableRun builds a new template.
      accountRegistrationRequestCreateRequestTemplate.setAccountId(accountId);
      accountRegistrationRequestCreateRequestTemplate.setReplaceExistingRegistrationRequest(false);
      // Each template is built with both the replace-existing and the delete-bookings flags set to
      // false.
      accountRegistrationRequestCreateRequestTemplate.setDeleteBookings(false);
    }

    protected void repeatableRun(IStatus status) throws Exception
    {
      // Called before the guards, so it takes effect even when the service call below is skipped.
      showDialogOnError(true);

      // Skips the call when no template exists, when no account is set, or when the status shows
      // cancellation.
      if ((accountRegistrationRequestCreateRequestTemplate == null) || (accountId == null) || (status.getSeverity() == IStatus.CANCEL))
      {
        return;
      }

      wsClient.createAccountRegistrationRequest(accountRegistrationRequestCreateRequestTemplate);
    }

    protected void postRepeatableRun(IStatus status)
    {
      // Only an OK status refreshes the view; a null status, a cancellation, a warning or an error
      // leaves the labels as they are.
      if (status != null)
      {
        if (status.getSeverity() == IStatus.OK)
        {
          // Calls the enclosing view's refresh, which itself does nothing while no editor is set.
          refreshViewFromEditor();
        }
      }
    }

    public Long getAccountId()
    {
      return accountId;
    }

    public void setAccountId(Long accountId)
    {
      this.accountId = accountId;
    }
  }
}
