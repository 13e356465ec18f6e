/*
 * Shows, for the administration unit in the active editor, one table row per account bill period
 * at a chosen effective date. From the context menu the user can finalize, unfinalize,
 * auto-offset, post miscellaneous charges, email tax invoices and run reports on the selected
 * rows. RefreshViewjob fetches the periods in the background and stores them in
 * accountBillPeriods. On the UI thread, display() then builds five TextLayoutManagers per account,
 * keyed by account id, and the PaintItem and MeasureItem listeners draw the cells from them.
 * Polling starts every 10 s and backs off toward 5 min. The date field, the update actions and
 * viewVisible reset the backoff, and viewHidden cancels the job.
 */
package net.fenvinex.spikeclient.core.views;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.xml.datatype.XMLGregorianCalendar;

import net.fenvinex.common.datepicker.widgets.DatePickerCombo;
import net.fenvinex.common.ui.StatusUtil;
import net.fenvinex.common.ui.UIPreferencesUtil;
import net.fenvinex.common.ui.textLayout.TextLayoutManager;
import net.fenvinex.common.ui.views.GenericEditorViewPart;
import net.fenvinex.common.ui.views.InstanceOfEditorPart;
import net.fenvinex.spike.spikeclient.jaxws.AccountBillPeriodTO;
import net.fenvinex.spike.spikeclient.jaxws.AdministrationUnitPlusTO;
import net.fenvinex.spike.spikeclient.jaxws.AdministrationUnitTO;
import net.fenvinex.spike.spikeclient.jaxws.GstChargeTO;
import net.fenvinex.spike.spikeclient.jaxws.MiscChargeTO;
import net.fenvinex.spike.spikeclient.jaxws.NameValuePairTO;
import net.fenvinex.spike.spikeclient.jaxws.ReportRequestTO;
import net.fenvinex.spike.spikeclient.jaxws.SimpleAccountTO;
import net.fenvinex.spike.spikeclient.jaxws.UpdateAccountBillPeriodEmailStatusRequestTO;
import net.fenvinex.spike.spikeclient.jaxws.UpdateAccountBillPeriodRequestTO;
import net.fenvinex.spikeclient.CommonUtil;
import net.fenvinex.spikeclient.DateFormatFactory;
import net.fenvinex.spikeclient.core.Activator;
import net.fenvinex.spikeclient.core.Messages;
import net.fenvinex.spikeclient.core.actions.AutoOffsetAccountsJob;
import net.fenvinex.spikeclient.core.actions.FinalizeAccountsPreviewAction;
import net.fenvinex.spikeclient.core.actions.PostMiscTransactionsJob;
import net.fenvinex.common.ui.actions.RepeatableAction;
import net.fenvinex.spikeclient.core.dialogs.MiscChargeDialog;
import net.fenvinex.spikeclient.core.editors.AccountEditor;
import net.fenvinex.spikeclient.core.editors.AccountEditorInput;
import net.fenvinex.spikeclient.core.editors.AdministrationUnitEditor;
import net.fenvinex.spikeclient.core.providers.EmptyLabelProvider;
import net.fenvinex.spikeclient.reporting.ReportClient;
import net.fenvinex.spikeclient.reporting.ReportRequestComparator;
import net.fenvinex.spikeclient.reporting.action.GenerateReportAction;
import net.fenvinex.spikeclient.webservices.SpikeWSClient;
import net.fenvinex.spikeclient.webservices.providers.TOListContentProvider;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.jobs.Job;
import org.eclipse.jface.action.Action;
import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.action.MenuManager;
import org.eclipse.jface.action.Separator;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.resource.JFaceResources;
import org.eclipse.jface.viewers.DoubleClickEvent;
import org.eclipse.jface.viewers.IDoubleClickListener;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerComparator;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.graphics.TextLayout;
import org.eclipse.swt.graphics.TextStyle;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.TableItem;
import org.eclipse.ui.IViewPart;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.progress.IProgressConstants;

/**
 * currentEditor, read throughout, is inherited from GenericEditorViewPart. This class never
 * assigns it, so every method that uses it must cope with it being null or not being an
 * AdministrationUnitEditor.
 */
public class AdministrationUnitBillingStatusViewOld extends GenericEditorViewPart {

  private InstanceOfEditorPart ioep;

  /**
   * Stays null until the date field fires Modify or the refresh job first runs, which sets it to
   * now. It is passed to the bill period query, the preview action, the misc charge template and
   * the report date parameter.
   */
  private XMLGregorianCalendar effectiveDate;

  private DatePickerCombo effectiveDateField;

  /**
   * Set by viewVisible and cleared by viewHidden. refreshViewFromEditor schedules the job only
   * while this is true.
   */
  private boolean viewVisible = false;

  /**
   * Milliseconds, as passed to Job.schedule. 10000 is the delay between polls after any reset.
   */
  private int minPollInterval = 10000;

  /**
   * Upper bound on the poll delay, 300000 ms or 5 minutes. It is also used straight away after a
   * failed fetch.
   */
  private int maxPollInterval = 300000;

  /**
   * Delay handed to schedule at the end of each refresh run. It grows by 10000 per run once
   * polledCount reaches 5, and is capped at maxPollInterval.
   */
  private int pollInterval = minPollInterval;

  /**
   * Number of refresh runs since the last reset. It drives the backoff and limits error dialogs to
   * the first poll after a reset.
   */
  private int polledCount = 0;

  /**
   * Index of the table column under the last mouse-down, or null when the click missed every cell.
   * It decides which action a double-click runs.
   */
  private Integer focusColumn = null;

  private Listener specifyBillPeriodListener;

  /**
   * Written by RefreshViewjob on its worker thread before display() runs on the UI thread. It is
   * null after cleanUpView, and display() replaces null with an empty list.
   */
  private List<AccountBillPeriodTO> accountBillPeriods = null;

  private TableViewer viewer;

  private OpenAccountAction openAccountAction;

  private OpenAccountsBillingStatusAction openAccountsBillingStatusAction;

  private FinalizeAccountsAction finalizeAccountsAction;

  private UnfinalizeAccountsAction unfinalizeAccountsAction;

  private SelectAllAccountsAction selectAllAccountsAction;

  private DeselectAllAccountsAction deselectAllAccountsAction;

  private FinalizeAccountsPreviewAction finalizeAccountsPreviewAction;

  private AutoOffsetAccountsAction autoOffsetAccountsAction;

  private PostMiscTransactionsAction postMiscTransactionsAction;

  private EmailTaxInvoicesAction emailTaxInvoicesAction;

  private RefreshViewjob refreshViewjob;

  /**
   * Images are fetched from the plug-in's image registry by file name and are not disposed by this
   * view.
   */
  private Image yesImage = Activator.getDefault().getImageRegistry()
      .get("Yes_16.png"); //$NON-NLS-1$

  private Image noImage = Activator.getDefault().getImageRegistry()
      .get("No_16.png"); //$NON-NLS-1$

  private Image errorImage = Activator.getDefault().getImageRegistry()
      .get("Error_16.png"); //$NON-NLS-1$

  /**
   * Maps account id to an array of five managers, indexed by table column. It is rebuilt whole in
   * display() and disposed both there and in dispose(), so the SWT TextLayouts inside are freed.
   */
  private Map<Long, TextLayoutManager[]> textLayoutManagers =
      new HashMap<Long, TextLayoutManager[]>();

  private TextStyle headingTextStyle;

  private TextStyle valueTextStyle;

  private Font headingFont;

  private Font valueFont;

  /**
   * Fonts come from the JFace font registry, which owns them, so dispose() leaves them alone. The
   * actions and the refresh job are created once here and reused on every menu build and refresh.
   */
  public AdministrationUnitBillingStatusViewOld() {
    ioep = new AdministrationUnitInstanceOfEditorPart();
    headingFont =
        JFaceResources.getFontRegistry()
            .getBold(JFaceResources.DEFAULT_FONT);
    valueFont =
        JFaceResources.getFontRegistry().get(JFaceResources.DEFAULT_FONT);
    headingTextStyle = new TextStyle(headingFont, null, null);
    valueTextStyle = new TextStyle(valueFont, null, null);
    // TextStyle.rise moves value text 3 pixels above the baseline so it lines up with the 16-pixel
    // status images drawn beside it.
    valueTextStyle.rise = 3;
    openAccountAction = new OpenAccountAction();
    openAccountsBillingStatusAction = new OpenAccountsBillingStatusAction();
    finalizeAccountsAction = new FinalizeAccountsAction();
    unfinalizeAccountsAction = new UnfinalizeAccountsAction();
    selectAllAccountsAction = new SelectAllAccountsAction();
    deselectAllAccountsAction = new DeselectAllAccountsAction();
    finalizeAccountsPreviewAction = new FinalizeAccountsPreviewAction();
    autoOffsetAccountsAction = new AutoOffsetAccountsAction();
    postMiscTransactionsAction = new PostMiscTransactionsAction();
    emailTaxInvoicesAction = new EmailTaxInvoicesAction();
    refreshViewjob = new RefreshViewjob();
  }

  @Override
  public InstanceOfEditorPart getInstanceOfEditorPartObject() {
    return ioep;
  }

  /**
   * Lays out a two-column grid: the date label and picker, then a separator and the table, each
   * spanning both columns. Cells are owner-drawn through the PaintItem and MeasureItem listeners.
   */
  @Override
  public void createPartControl(Composite parent) {
    parent.setBackground(UIPreferencesUtil.VIEW_LABEL_BACKGROUND_COLOUR);

    Composite composite = new Composite(parent, SWT.NONE);
    composite.setBackground(parent.getBackground());
    GridData gridData = new GridData();
    gridData.grabExcessHorizontalSpace = true;
    gridData.horizontalAlignment = GridData.FILL;
    gridData.grabExcessVerticalSpace = true;
    gridData.verticalAlignment = GridData.FILL;
    composite.setLayoutData(gridData);
    GridLayout layout = new GridLayout();
    layout.numColumns = 2;
    layout.marginWidth = 0;
    layout.marginHeight = 0;
    composite.setLayout(layout);

    Label label = new Label(composite, SWT.NONE);
    label
        .setText(Messages
            .getString("net.fenvinex.spikeclient.core.administrationUnit.finalizeAccounts.label.effectiveFromDate")); //$NON-NLS-1$
    gridData = new GridData();
    UIPreferencesUtil.apply(label, gridData,
        UIPreferencesUtil.VIEW_LABEL_PREFERENCE);
    gridData.verticalIndent = 5;

    effectiveDateField = new DatePickerCombo(composite, SWT.BORDER);
    // The picker shows today, but effectiveDate is not set from it here. It is filled in when
    // Modify fires or by the refresh job.
    effectiveDateField.setDate(java.util.Calendar.getInstance());
    gridData = new GridData();
    UIPreferencesUtil.apply(effectiveDateField, gridData,
        UIPreferencesUtil.VIEW_VALUE_PREFERENCE);
    gridData.horizontalAlignment = GridData.BEGINNING;
    gridData.verticalIndent = 5;

    label = new Label(composite, SWT.HORIZONTAL | SWT.SEPARATOR);
    gridData = new GridData();
    gridData.horizontalSpan = layout.numColumns;
    gridData.grabExcessHorizontalSpace = true;
    gridData.horizontalAlignment = GridData.FILL;
    label.setLayoutData(gridData);

    viewer =
        new TableViewer(composite, SWT.MULTI | SWT.FULL_SELECTION);
    Table table = viewer.getTable();
    gridData = new GridData();
    gridData.horizontalSpan = layout.numColumns;
    gridData.grabExcessHorizontalSpace = true;
    gridData.horizontalAlignment = GridData.FILL;
    gridData.grabExcessVerticalSpace = true;
    gridData.verticalAlignment = GridData.FILL;
    table.setLayoutData(gridData);

    viewer.setLabelProvider(new EmptyLabelProvider());
    viewer.setContentProvider(new TOListContentProvider());
    // The five columns start 1 pixel wide and are only ever widened by MeasureItemListener. This
    // count must match the five managers built per row in display().
    TableColumn tc = new TableColumn(table, SWT.NONE);
    tc.setWidth(1);
    tc = new TableColumn(table, SWT.NONE);
    tc.setWidth(1);
    tc = new TableColumn(table, SWT.NONE);
    tc.setWidth(1);
    tc = new TableColumn(table, SWT.NONE);
    tc.setWidth(1);
    tc = new TableColumn(table, SWT.NONE);
    tc.setWidth(1);
    // PaintItem and MeasureItem make SWT ask these listeners to draw and size every cell, using
    // the managers looked up by the row's account id.
    table.addListener(SWT.PaintItem, new PaintListener());
    table.addListener(SWT.MeasureItem, new MeasureItemListener());
    createPopUpMenu(table);
    viewer.addDoubleClickListener(new AccountDoubleClickListener());
    // Rows are sorted by account name through BillPeriodComparator, whatever order the service
    // returns them in.
    viewer.setComparator(new BillPeriodComparator());

    // MouseDown fires before the viewer reports a double-click, so focusColumn already holds the
    // clicked column when AccountDoubleClickListener reads it.
    viewer.getTable().addListener(SWT.MouseDown, new FocusTableColumnListener());
    specifyBillPeriodListener = new SpecifyBillPeriodListener();
    // Every change of the picker date recomputes effectiveDate and restarts polling at the short
    // interval.
    effectiveDateField.addListener(SWT.Modify, specifyBillPeriodListener);

    // The base part's setup runs last, after the viewer and its menu exist.
    super.createPartControl(parent);
  }

  public XMLGregorianCalendar getEffectiveDate() {
    return effectiveDate;
  }

  /**
   * Updates the field only while the picker widget is alive. effectiveDate is converted with
   * toGregorianCalendar, so it must not be null here.
   */
  public void setEffectiveDate(XMLGregorianCalendar effectiveDate) {
    this.effectiveDate = effectiveDate;
    if (!effectiveDateField.isDisposed()) {
      effectiveDateField.setDate(effectiveDate.toGregorianCalendar());
    }
  }

  /**
   * Builds the drawn content of one cell for columns 0 to 4. Any other index returns null. It uses
   * Display.getCurrent(), which is null off the UI thread, so it must run on the UI thread, as
   * display() does through syncExec.
   */
  private TextLayoutManager createTextLayoutManager(
      AccountBillPeriodTO accountBillPeriod, int columnIndex) {
    // The 10 and half of it, 5, are the two spacing arguments of every manager. Column 2 passes 15
    // as its first argument.
    int padding = 10;
    TextLayoutManager textLayoutManager = null;
    SpikeWSClient wsClient =
        net.fenvinex.spikeclient.webservices.Activator.getDefault()
            .getClient();
    // Looked up again for every cell. A null result shows the localized "unknown" text as the name
    // and hides the emailed line in column 1.
    SimpleAccountTO account =
        wsClient.getSimpleAccountTO(accountBillPeriod.getAccountId());
    switch (columnIndex) {
      case 0: {
        String errorMessage = accountBillPeriod.getErrorMessage();
        textLayoutManager =
            new TextLayoutManager(new TextLayout(Display.getCurrent()),
                padding, padding / 2);
        // Column 0 holds the account name in bold on its own line. When the period carries a
        // non-empty error message, the error image and that message follow on the next line.
        textLayoutManager.addTextLayoutString(new StringBuilder(String.valueOf(account == null
            ? Messages.getString("unknown") //$NON-NLS-1$
            : account.getName())).append("\n").toString(), headingTextStyle); //$NON-NLS-1$
        if (errorMessage != null && !errorMessage.isEmpty()) {
          textLayoutManager.addTextLayoutImage(errorImage, 0, 0);
          textLayoutManager.addTextLayoutString(
              new StringBuilder("  ").append(errorMessage).toString(), //$NON-NLS-1$
              valueTextStyle);
        }
        textLayoutManager.applyStyles();
        break;
      }
      case 1: {
        textLayoutManager =
            new TextLayoutManager(new TextLayout(Display.getCurrent()),
                padding, padding / 2);
        // A null finalized flag is drawn as the no image, the same as false. The billed flag below
        // follows the same rule.
        Image isFinalizedImage =
            (accountBillPeriod.isFinalized() != null && accountBillPeriod
                .isFinalized()) ? yesImage : noImage;
        textLayoutManager.addTextLayoutImage(isFinalizedImage, 0, 0);
        textLayoutManager
            .addTextLayoutString(
                new StringBuilder("  ")
                    .append(
                        Messages
                            .getString("net.fenvinex.spikeclient.core.administrationunit.view.billingStatus.label.isFinalized"))
                    .append("\n").toString(), valueTextStyle); //$NON-NLS-1$

        Image isBilledImage =
            (accountBillPeriod.isBilled() != null && accountBillPeriod
                .isBilled()) ? yesImage : noImage;
        textLayoutManager.addTextLayoutImage(isBilledImage, 0, 0);
        textLayoutManager
            .addTextLayoutString(
                new StringBuilder("  ")
                    .append(
                        Messages
                            .getString("net.fenvinex.spikeclient.core.administrationunit.view.billingStatus.label.isBilled"))
                    .toString(), valueTextStyle); //$NON-NLS-1$

        // The emailed line appears only when the account itself is marked for invoice email. A
        // null or false flag leaves column 1 with two lines.
        if (account != null && account.isEmailInvoice() != null
            && account.isEmailInvoice()) {
          textLayoutManager.addTextLayoutString("\n", valueTextStyle); //$NON-NLS-1$
          // The yes image is drawn only when the period has an emailed time and its own
          // email-invoice flag is non-null and false. In every other case the no image is drawn.
          Image isEmailedImage =
              (accountBillPeriod.getEmailedDateTime() != null
                  && accountBillPeriod.isEmailInvoice() != null && !accountBillPeriod
                  .isEmailInvoice()) ? yesImage : noImage;
          textLayoutManager.addTextLayoutImage(isEmailedImage, 0, 0);
          textLayoutManager
              .addTextLayoutString(
                  new StringBuilder("  ")
                      .append(
                          Messages
                              .getString("net.fenvinex.spikeclient.core.administrationunit.view.billingStatus.label.isEmailed"))
                      .toString(), valueTextStyle); //$NON-NLS-1$
        }

        textLayoutManager.applyStyles();
        break;
      }
      // Column 2 holds only the localized start and finish labels, one per line. Column 3 beside
      // it holds the matching dates.
      case 2: {
        textLayoutManager =
            new TextLayoutManager(new TextLayout(Display.getCurrent()),
                padding + 5, padding / 2);
        textLayoutManager
            .addTextLayoutString(
                new StringBuilder(String.valueOf(
                    Messages
                        .getString("net.fenvinex.spikeclient.core.administrationunit.view.billingStatus.label.periodStartDateTime")))
                    .append("\n").toString(), valueTextStyle); //$NON-NLS-1$
        textLayoutManager
            .addTextLayoutString(
                Messages
                    .getString("net.fenvinex.spikeclient.core.administrationunit.view.billingStatus.label.periodFinishDateTime"), //$NON-NLS-1$
                valueTextStyle);
        textLayoutManager.applyStyles();
        break;
      }
      case 3: {
        textLayoutManager =
            new TextLayoutManager(new TextLayout(Display.getCurrent()),
                padding, padding / 2);
        // Each date is formatted in MEDIUM style in the period's own time zone, taken from its XML
        // calendar. A null date prints as an empty line, so the two lines stay paired with the
        // labels.
        String periodStartDateTime =
            accountBillPeriod.getPeriodStartDateTime() == null ? ""
                : DateFormatFactory.getDateInstance(DateFormat.MEDIUM,
                    accountBillPeriod.getPeriodStartDateTime()
                        .toGregorianCalendar().getTimeZone())
                    .format(accountBillPeriod.getPeriodStartDateTime()
                        .toGregorianCalendar().getTime());
        textLayoutManager.addTextLayoutString(new StringBuilder(
                String.valueOf(periodStartDateTime)).append("\n").toString(), //$NON-NLS-1$
            valueTextStyle);
        String periodEndDateTime =
            accountBillPeriod.getPeriodEndDateTime() == null ? ""
                : DateFormatFactory.getDateInstance(DateFormat.MEDIUM,
                accountBillPeriod.getPeriodEndDateTime()
                    .toGregorianCalendar().getTimeZone())
                .format(accountBillPeriod.getPeriodEndDateTime()
                    .toGregorianCalendar().getTime());
        textLayoutManager.addTextLayoutString(periodEndDateTime,
            valueTextStyle);
        textLayoutManager.applyStyles();
        break;
      }
      // Column 4 gets a manager with an empty string. The paint and measure listeners then find a
      // manager for every index 0 to 4 and never a null.
      case 4: {
        textLayoutManager =
            new TextLayoutManager(new TextLayout(Display.getCurrent()),
                padding, padding / 2);
        textLayoutManager.addTextLayoutString(
            "",//$NON-NLS-1$
            valueTextStyle);
        textLayoutManager.applyStyles();
        break;
      }
    }
    // Null only for an index outside 0 to 4, which display() never passes.
    return textLayoutManager;
  }

  /**
   * Left empty, so the view does not move keyboard focus to the table when activated.
   */
  public void setFocus() {

  }

  /**
   * Rebuilt each time the menu opens, so enablement follows the current selection. Opening an
   * account needs exactly one row, while bulk actions need at least one.
   */
  @Override
  protected void fillContextMenu(IMenuManager menuManager) {

    AdministrationUnitTO administrationUnit =
        currentEditor == null ? null : (AdministrationUnitTO) currentEditor
            .getAdapter(AdministrationUnitTO.class);

    // Before the viewer exists the list is empty, so every selection-based action is disabled.
    List<AccountBillPeriodTO> selectedAccountBillPeriods =
        viewer == null ? new ArrayList<AccountBillPeriodTO>(0)
            : ((IStructuredSelection) viewer.getSelection()).toList();

    boolean isSelected = selectedAccountBillPeriods.size() > 0;
    boolean multipleSelected = selectedAccountBillPeriods.size() > 1;

    finalizeAccountsAction.setEnabled(isSelected);
    unfinalizeAccountsAction.setEnabled(isSelected);
    autoOffsetAccountsAction.setEnabled(isSelected);
    postMiscTransactionsAction.setEnabled(isSelected);
    openAccountAction.setEnabled(isSelected && !multipleSelected);
    openAccountsBillingStatusAction.setEnabled(isSelected
        && !multipleSelected);
    emailTaxInvoicesAction.setEnabled(isSelected);

    // The preview action is always enabled and takes the administration unit and date as they
    // stand at menu time. Either may be null.
    finalizeAccountsPreviewAction.setAdministrationUnit(administrationUnit);
    finalizeAccountsPreviewAction.setEffectiveDate(effectiveDate);

    menuManager.add(selectAllAccountsAction);
    menuManager.add(deselectAllAccountsAction);
    menuManager.add(new Separator());
    menuManager.add(openAccountAction);
    menuManager.add(openAccountsBillingStatusAction);
    menuManager.add(new Separator());
    menuManager.add(finalizeAccountsPreviewAction);
    menuManager.add(finalizeAccountsAction);
    menuManager.add(unfinalizeAccountsAction);
    menuManager.add(new Separator());
    menuManager.add(autoOffsetAccountsAction);
    menuManager.add(postMiscTransactionsAction);
    menuManager.add(new Separator());
    menuManager.add(emailTaxInvoicesAction);

    ReportClient reportClient =
        net.fenvinex.spikeclient.reporting.Activator.getDefault()
            .getReportClient();
    // Asks the report client for ids matching the pattern, case-insensitively and line by line,
    // that start with account, service.account or ccms.account.
    Set<String> availableReports =
        reportClient
            .getList("(?i)(?m)^(account|service\\.account|ccms\\.account).*"); //$NON-NLS-1$
    // The Reports submenu appears only when an administration unit is open and at least one
    // matching report exists. Every report gets the same parameter list.
    if ((administrationUnit != null) && !availableReports.isEmpty()) {
      List<NameValuePairTO> reportParameters =
          new ArrayList<NameValuePairTO>();
      NameValuePairTO reportParameter = new NameValuePairTO();
      reportParameter.setName("admin_unit_id"); //$NON-NLS-1$
      reportParameter.setValue(String.valueOf(administrationUnit.getId()));
      reportParameters.add(reportParameter);
      // The effective date is sent as the number CommonUtil builds. A null result is passed on as
      // a null value rather than dropping the parameter.
      Long dateTime1Number =
          CommonUtil.toDateTimeNumber(effectiveDate.toGregorianCalendar());
      reportParameter = new NameValuePairTO();
      reportParameter.setName("date_time_1"); //$NON-NLS-1$
      reportParameter.setValue(dateTime1Number == null ? null : String
          .valueOf(dateTime1Number));
      reportParameters.add(reportParameter);
      // One account_id parameter is added per selected row, so selecting three rows sends
      // account_id three times.
      for (AccountBillPeriodTO accountBillPeriod : selectedAccountBillPeriods) {
        reportParameter = new NameValuePairTO();
        reportParameter.setName("account_id"); //$NON-NLS-1$
        reportParameter.setValue(String.valueOf(accountBillPeriod.getAccountId()));
        reportParameters.add(reportParameter);
      }
      // When every row is selected, for example 12 of 12, two more parameters ask for current and
      // outstanding activity and printed output. A partial selection omits them.
      if (selectedAccountBillPeriods.size() == accountBillPeriods.size()) {
        reportParameter = new NameValuePairTO();
        reportParameter.setName("activity"); //$NON-NLS-1$
        reportParameter.setValue("current_and_outstanding"); //$NON-NLS-1$
        reportParameters.add(reportParameter);
        reportParameter = new NameValuePairTO();
        reportParameter.setName("output"); //$NON-NLS-1$
        reportParameter.setValue("printed"); //$NON-NLS-1$
        reportParameters.add(reportParameter);
      }
      List<ReportRequestTO> reportRequests = new ArrayList<ReportRequestTO>();
      for (String reportId : availableReports) {
        ReportRequestTO request = new ReportRequestTO();
        request.setId(reportId);
        request.getReportParameters().addAll(reportParameters);
        reportRequests.add(request);
      }
      // Report actions are sorted with ReportRequestComparator before being added, so the submenu
      // order does not depend on set iteration order.
      Collections.sort(reportRequests, new ReportRequestComparator());
      IMenuManager reportsMenu =
          new MenuManager(Messages.getString("reports")); //$NON-NLS-1$
      for (ReportRequestTO reportRequest : reportRequests) {
        GenerateReportAction reportAction =
            new GenerateReportAction(reportRequest);
        reportsMenu.add(reportAction);
      }
      menuManager.add(new Separator());
      menuManager.add(reportsMenu);
    }
  }

  /**
   * Cancelling first drops any pending delayed run, so scheduling with no delay starts a fresh
   * fetch at once. While the view is hidden the job is only cancelled.
   */
  public void refreshViewFromEditor() {
    refreshViewjob.cancel();
    if (viewVisible) {
      refreshViewjob.schedule();
    }
  }

  /**
   * Must run on the UI thread. It frees the old layouts before building new ones, then sets the
   * viewer input and restores the selection.
   */
  private void display() {
    if (accountBillPeriods == null) {
      accountBillPeriods = new ArrayList<AccountBillPeriodTO>();
    }
    // Disposing first frees the SWT resources of the previous refresh before the map is cleared
    // and refilled.
    TextLayoutManager.disposeTextLayouts(textLayoutManagers.values());
    textLayoutManagers.clear();
    for (AccountBillPeriodTO accountBillPeriod : accountBillPeriods) {
      TextLayoutManager[] textLayoutManagerRow = new TextLayoutManager[5];
      textLayoutManagerRow[0] = createTextLayoutManager(accountBillPeriod, 0);
      textLayoutManagerRow[1] = createTextLayoutManager(accountBillPeriod, 1);
      textLayoutManagerRow[2] = createTextLayoutManager(accountBillPeriod, 2);
      textLayoutManagerRow[3] = createTextLayoutManager(accountBillPeriod, 3);
      textLayoutManagerRow[4] = createTextLayoutManager(accountBillPeriod, 4);
      // Rows are keyed by account id, so two periods with the same id share the layouts of the one
      // put last.
      textLayoutManagers.put(accountBillPeriod.getAccountId(),
          textLayoutManagerRow);
    }

    // The selection is read before setInput replaces the elements. Each refresh brings new
    // transfer objects, so rows are matched back by account id rather than by identity.
    List<AccountBillPeriodTO> selectedObjects =
        ((IStructuredSelection) viewer.getSelection()).toList();
    viewer.setInput(accountBillPeriods);
    if (selectedObjects != null && accountBillPeriods != null) {
      List<AccountBillPeriodTO> newSelection =
          new ArrayList<AccountBillPeriodTO>();
      for (AccountBillPeriodTO accountBillPeriod : accountBillPeriods) {
        for (AccountBillPeriodTO selectedObject : selectedObjects) {
          if (selectedObject.getAccountId().equals(
              accountBillPeriod.getAccountId())) {
            newSelection.add(accountBillPeriod);
          }
        }
      }
      // Passing false keeps the table from scrolling to the restored selection on every poll.
      viewer.setSelection(new StructuredSelection(newSelection), false);
    }
  }

  /**
   * Empties the table without touching the layout map. The map is replaced on the next display()
   * or freed in dispose().
   */
  public void cleanUpView() {
    accountBillPeriods = null;
    viewer.setInput(null);
  }

  /**
   * Frees every TextLayout still held before the base part is disposed.
   */
  public void dispose() {
    TextLayoutManager.disposeTextLayouts(textLayoutManagers.values());
    textLayoutManagers.clear();
    super.dispose();
  }

  /**
   * Cancelling stops the self-rescheduling loop, because run() reschedules only when it is not
   * cancelled.
   */
  protected void viewHidden() {
    viewVisible = false;
    refreshViewjob.cancel();
  }

  /**
   * Clears stale rows from the previous editor, then starts polling at the short interval, unless
   * a run is in progress that will reschedule itself.
   */
  protected void viewVisible() {
    viewVisible = true;
    cleanUpView();
    if (refreshViewjob.getState() != Job.RUNNING) {
      pollInterval = minPollInterval;
      polledCount = 0;
      refreshViewjob.schedule();
    }
  }

  /**
   * Opens the account editor for the first selected row and then brings AccountDetailsView
   * forward. Failures to open a part go to the base handleException.
   */
  class OpenAccountAction extends Action {
    public OpenAccountAction() {
      super(
          Messages
              .getString("net.fenvinex.spikeclient.core.administrationUnit.view.billingStatus.actions.openAccount")); //$NON-NLS-1$
    }

    @Override
    public void run() {
      Object selectedObject =
          ((IStructuredSelection) viewer.getSelection()).getFirstElement();
      if (selectedObject != null
          && selectedObject instanceof AccountBillPeriodTO) {
        AccountBillPeriodTO selectedAccountBillPeriodTO =
            (AccountBillPeriodTO) selectedObject;
        try {
          AdministrationUnitBillingStatusViewOld.this
              .getSite()
              .getPage()
              .openEditor(
                  new AccountEditorInput(selectedAccountBillPeriodTO
                      .getAccountId()), AccountEditor.class.getName());
          AdministrationUnitBillingStatusViewOld.this.getSite().getPage()
              .showView(AccountDetailsView.class.getName());
        } catch (PartInitException e) {
          handleException(null, e);
        }
      }
    }
  }

  /**
   * Opens the first selected row's account in its editor. It then passes the period start to
   * AccountBillingStatusView and shows that view.
   */
  class OpenAccountsBillingStatusAction extends Action {
    public OpenAccountsBillingStatusAction() {
      super(
          Messages
              .getString("net.fenvinex.spikeclient.core.administrationUnit.view.billingStatus.actions.openAccountBillingStatus")); //$NON-NLS-1$
    }

    @Override
    public void run() {
      Object selectedObject =
          ((IStructuredSelection) viewer.getSelection()).getFirstElement();
      if (selectedObject != null
          && selectedObject instanceof AccountBillPeriodTO) {
        AccountBillPeriodTO selectedAccountBillPeriodTO =
            (AccountBillPeriodTO) selectedObject;
        try {
          AdministrationUnitBillingStatusViewOld.this
              .getSite()
              .getPage()
              .openEditor(
                  new AccountEditorInput(selectedAccountBillPeriodTO
                      .getAccountId()), AccountEditor.class.getName());
          IViewPart view =
              AdministrationUnitBillingStatusViewOld.this.getSite()
                  .getPage()
                  .findView(AccountBillingStatusView.class.getName());
          // findView returns null when the view is not already open in the page, so the date is
          // passed and the view shown only if it exists.
          if (view != null && view instanceof AccountBillingStatusView) {
            AccountBillingStatusView accountBillingStatusView =
                (AccountBillingStatusView) view;
            accountBillingStatusView
                .setEffectiveDate(selectedAccountBillPeriodTO
                    .getPeriodStartDateTime());
            AdministrationUnitBillingStatusViewOld.this.getSite().getPage()
                .showView(AccountBillingStatusView.class.getName());
          }
        } catch (PartInitException e) {
          handleException(null, e);
        }
      }
    }
  }

  /**
   * Sends one finalize request per selected row that is not yet finalized, with no confirmation.
   * Polling is then reset so the new state is fetched at once.
   */
  class FinalizeAccountsAction extends Action {
    public FinalizeAccountsAction() {
      super(
          Messages
              .getString("net.fenvinex.spikeclient.core.administrationUnit.view.billingStatus.actions.finalizeAccounts")); //$NON-NLS-1$
    }

    @Override
    public void run() {
      IStructuredSelection selectedObjects =
          ((IStructuredSelection) viewer.getSelection());
      List<UpdateAccountBillPeriodRequestTO> updateAccountBillPeriodRequests =
          new ArrayList<UpdateAccountBillPeriodRequestTO>();
      for (Object selectedObject : selectedObjects.toList()) {
        if (selectedObject instanceof AccountBillPeriodTO) {
          AccountBillPeriodTO accountBillPeriodTO =
              (AccountBillPeriodTO) selectedObject;
          // Rows already finalized are skipped, so selecting a mix sends requests only for the
          // rest.
          if (!accountBillPeriodTO.isFinalized()) {
            UpdateAccountBillPeriodRequestTO updateAccountBillPeriodRequestTO =
                new UpdateAccountBillPeriodRequestTO();
            updateAccountBillPeriodRequestTO.setAccountId(accountBillPeriodTO
                .getAccountId());
            // Each request carries the row's own period start, not the view's effective date.
            updateAccountBillPeriodRequestTO
                .setEffectiveDate(accountBillPeriodTO
                    .getPeriodStartDateTime());
            updateAccountBillPeriodRequestTO.setFinalize(true);
            updateAccountBillPeriodRequests
                .add(updateAccountBillPeriodRequestTO);
          }
        }
      }
      // Nothing to change means no service call and no refresh.
      if (updateAccountBillPeriodRequests.isEmpty()) {
        return;
      }
      try {
        SpikeWSClient wsClient =
            net.fenvinex.spikeclient.webservices.Activator.getDefault()
                .getClient();
        wsClient.updateAccountBillPeriods(updateAccountBillPeriodRequests);
        // Polling is reset only when the update call returns without CoreException. On failure the
        // error is reported and the schedule is left as it was.
        pollInterval = minPollInterval;
        polledCount = 0;
        refreshViewFromEditor();
      } catch (CoreException ce) {
        StatusUtil
            .handleException(
                Messages
                    .getString("net.fenvinex.spikeclient.core.administrationUnit.view.billingStatus.actions.updateAccountsFinalizedStatus.error"), //$NON-NLS-1$
                ce);
      }
    }
  }

  /**
   * The reverse of FinalizeAccountsAction. It covers finalized rows only and asks for confirmation
   * first.
   */
  class UnfinalizeAccountsAction extends Action {
    public UnfinalizeAccountsAction() {
      super(
          Messages
              .getString("net.fenvinex.spikeclient.core.administrationUnit.view.billingStatus.actions.unfinalizeAccounts")); //$NON-NLS-1$
    }

    @Override
    public void run() {
      IStructuredSelection selectedObjects =
          ((IStructuredSelection) viewer.getSelection());
      List<UpdateAccountBillPeriodRequestTO> updateAccountBillPeriodRequests =
          new ArrayList<UpdateAccountBillPeriodRequestTO>();
      for (Object selectedObject : selectedObjects.toList()) {
        if (selectedObject instanceof AccountBillPeriodTO) {
          AccountBillPeriodTO accountBillPeriodTO =
              (AccountBillPeriodTO) selectedObject;
          if (accountBillPeriodTO.isFinalized()) {
            UpdateAccountBillPeriodRequestTO updateAccountBillPeriodRequestTO =
                new UpdateAccountBillPeriodRequestTO();
            updateAccountBillPeriodRequestTO.setAccountId(accountBillPeriodTO
                .getAccountId());
            updateAccountBillPeriodRequestTO
                .setEffectiveDate(accountBillPeriodTO
                    .getPeriodStartDateTime());
            updateAccountBillPeriodRequestTO.setFinalize(false);
            updateAccountBillPeriodRequests
                .add(updateAccountBillPeriodRequestTO);
          }
        }
      }
      // The && short-circuit skips the dialog entirely when no selected row is finalized.
      boolean confirmed =
          !updateAccountBillPeriodRequests.isEmpty()
              && MessageDialog
                  .openConfirm(
                      Display.getCurrent().getActiveShell(),
                      Messages
                          .getString("net.fenvinex.spikeclient.core.administrationUnit.view.billingStatus.actions.unfinalizeAccounts.confirm.title"), //$NON-NLS-1$
                      Messages
                          .getString("net.fenvinex.spikeclient.core.administrationUnit.view.billingStatus.actions.unfinalizeAccounts.confirm.description")); //$NON-NLS-1$
      if (confirmed) {
        try {
          SpikeWSClient wsClient =
              net.fenvinex.spikeclient.webservices.Activator
                  .getDefault().getClient();
          wsClient.updateAccountBillPeriods(updateAccountBillPeriodRequests);
          pollInterval = minPollInterval;
          polledCount = 0;
          refreshViewFromEditor();
        } catch (CoreException ce) {
          StatusUtil
              .handleException(
                  Messages
                      .getString("net.fenvinex.spikeclient.core.administrationUnit.view.billingStatus.actions.updateAccountsFinalizedStatus.error"), //$NON-NLS-1$
                  ce);
        }
      }
    }
  }

  /**
   * Collects the selected account ids, confirms, then hands them to a background
   * AutoOffsetAccountsJob. It also reloads the editor input once a run ends OK.
   */
  class AutoOffsetAccountsAction extends RepeatableAction {

    private List<Long> accountIds = null;

    SpikeWSClient wsClient = null;

    public AutoOffsetAccountsAction() {
      super(
          Messages
              .getString("net.fenvinex.spikeclient.core.administrationUnit.view.billingStatus.actions.autoOffsetAccounts"));
      setErrorMessage(Messages
          .getString("net.fenvinex.spikeclient.core.administrationUnit.view.billingStatus.actions.autoOffsetAccounts.error"));
    }

    /**
     * Captures the client and the selected account ids before the run, so later selection changes
     * do not alter what is offset.
     */
    @Override
    protected void preRepeatableRun(IStatus status) {
      wsClient =
          net.fenvinex.spikeclient.webservices.Activator.getDefault()
              .getClient();

      accountIds = new ArrayList<Long>();
      IStructuredSelection selectedObjects =
          ((IStructuredSelection) viewer.getSelection());
      for (Object selectedObject : selectedObjects.toList()) {
        if (selectedObject instanceof AccountBillPeriodTO) {
          AccountBillPeriodTO accountBillPeriodTO =
              (AccountBillPeriodTO) selectedObject;
          accountIds.add(accountBillPeriodTO.getAccountId());
        }
      }
    }

    /**
     * Returns at once for an empty snapshot or a cancelled status. Otherwise it records OK after
     * scheduling the job, or CANCEL if the user declines.
     */
    @Override
    protected void repeatableRun(IStatus status) throws Exception {
      showDialogOnError(true);
      if (accountIds == null || accountIds.isEmpty()
          || status.getSeverity() == IStatus.CANCEL) {
        return;
      }
      boolean questionResponse =
          MessageDialog
              .openConfirm(
                  getSite().getShell(),
                  Messages
                      .getString("net.fenvinex.spikeclient.core.administrationUnit.view.billingStatus.actions.autoOffsetAccounts.confirm.title"), //$NON-NLS-1$
                  Messages
                      .getString("net.fenvinex.spikeclient.core.administrationUnit.view.billingStatus.actions.autoOffsetAccounts.confirm.description")); //$NON-NLS-1$
      // The job is scheduled and the method returns without waiting. OK here means submitted, not
      // finished.
      if (questionResponse) {
        AutoOffsetAccountsJob job = new AutoOffsetAccountsJob();
        job.getAccountIds().addAll(accountIds);
        job.setUser(true);
        // Runs as a user job with its progress in a dialog rather than only in the status line.
        job.setProperty(IProgressConstants.PROPERTY_IN_DIALOG, true);
        job.schedule();
        getStatusAdapter().setStatus(Status.OK_STATUS);
      } else {
        getStatusAdapter().setStatus(Status.CANCEL_STATUS);
      }
    }

    /**
     * On OK the editor gets its own current input again. currentEditor must then be an
     * AdministrationUnitEditor, or the cast throws.
     */
    @Override
    protected void postRepeatableRun(IStatus status) {
      if (status != null && status.getSeverity() == IStatus.OK) {
        ((AdministrationUnitEditor) currentEditor)
            .setInput(currentEditor.getEditorInput());
      }
    }
  }

  /**
   * Lets the user fill one misc charge in a dialog and posts a copy for each selected account.
   * Each copy is debited to that account's accounting financial account, through a background
   * PostMiscTransactionsJob.
   */
  class PostMiscTransactionsAction extends RepeatableAction {
    
    private Long administrationUnitId = null;

    private List<Long> accountIds = null;

    private MiscChargeTO miscChargeTemplate = null;

    SpikeWSClient wsClient = null;

    public PostMiscTransactionsAction() {
      super(
          Messages
              .getString("net.fenvinex.spikeclient.core.administrationUnit.view.billingStatus.actions.postMiscTransactions"));
      setErrorMessage(Messages
          .getString("net.fenvinex.spikeclient.core.administrationUnit.view.billingStatus.actions.postMiscTransactions.error"));
    }

    /**
     * Snapshots the client, the open unit's id and the selected account ids, and starts a fresh
     * template dated at the view's effective date.
     */
    @Override
    protected void preRepeatableRun(IStatus status) {
      wsClient =
          net.fenvinex.spikeclient.webservices.Activator.getDefault()
              .getClient();
      AdministrationUnitTO administrationUnit =
          (AdministrationUnitTO) currentEditor
              .getAdapter(AdministrationUnitTO.class);
      // A null adapter result leaves the id null for the dialog. currentEditor itself must not be
      // null here.
      administrationUnitId = administrationUnit == null ? null : administrationUnit.getId();

      accountIds = new ArrayList<Long>();
      miscChargeTemplate = new MiscChargeTO();
      miscChargeTemplate.setDate(effectiveDate);
      IStructuredSelection selectedObjects =
          ((IStructuredSelection) viewer.getSelection());
      for (Object selectedObject : selectedObjects.toList()) {
        if (selectedObject instanceof AccountBillPeriodTO) {
          AccountBillPeriodTO accountBillPeriodTO =
              (AccountBillPeriodTO) selectedObject;
          accountIds.add(accountBillPeriodTO.getAccountId());
        }
      }
    }

    /**
     * When the previous status is ERROR, the dialog opens again showing the error, so the user can
     * correct the charge and retry. CANCEL ends the action.
     */
    @Override
    protected void repeatableRun(IStatus status) throws Exception {
      showDialogOnError(true);
      if (miscChargeTemplate == null || accountIds == null
          || accountIds.isEmpty() || status.getSeverity() == IStatus.CANCEL) {
        return;
      }

      String dialogErrorMessage = null;
      // The error message and the exception message are joined with a comma. For messages "Post
      // failed" and "timeout" the dialog shows "Post failed, timeout". With no exception only the
      // first part appears.
      if (status.getSeverity() == IStatus.ERROR) {
        String errorMessage = getErrorMessage();
        String reason =
            status.getException() == null ? ""
                : (new StringBuilder(", ").append(status.getException()
                    .getMessage()).toString());
        dialogErrorMessage =
            new StringBuilder(String.valueOf(errorMessage)).append(reason)
                .toString();
      }
      MiscChargeDialog dialog =
          new MiscChargeDialog(
              Display.getDefault().getActiveShell(),
              Messages
                  .getString("net.fenvinex.spikeclient.core.administrationUnit.view.billingStatus.actions.postMiscTransactions.dialog.title"),
              Messages
                  .getString("net.fenvinex.spikeclient.core.administrationUnit.view.billingStatus.actions.postMiscTransactions.dialog.description"),
              dialogErrorMessage);
      dialog.setMiscCharge(miscChargeTemplate);
      dialog.setShowAccount(false);
      // The dialog is given only the first selected account, with the account field hidden. The
      // entered values serve as a template for all accounts.
      dialog.setAccountId(accountIds.get(0));
      dialog.setAdministrationUnitId(administrationUnitId);

      dialog.setBlockOnOpen(true);
      // setBlockOnOpen(true) makes open() wait for the user. The edited charge replaces the
      // template, so a retry starts from the user's last entries.
      if (dialog.open() == MiscChargeDialog.OK) {
        miscChargeTemplate = dialog.getMiscCharge();
        
        PostMiscTransactionsJob job = new PostMiscTransactionsJob();
        // Each id is looked up again. Accounts the client cannot find are skipped, so the job may
        // hold fewer charges than ids selected.
        for (Long accountId : accountIds) {
          SimpleAccountTO account =
              wsClient.getSimpleAccountTO(accountId);
          if (account != null) {
            MiscChargeTO miscCharge = new MiscChargeTO(); 
            miscCharge.setAmount(miscChargeTemplate.getAmount());
            miscCharge.setAutoPost(miscChargeTemplate.isAutoPost());
            miscCharge.setCreditFinancialAccountId(miscChargeTemplate.getCreditFinancialAccountId());
            miscCharge.setDate(miscChargeTemplate.getDate());
            // The credit side and cost centre come from the template, while the debit side is set
            // per account.
            miscCharge.setDebitFinancialAccountId(account.getAccountingFinancialAccountId());
            miscCharge.setDescription(miscChargeTemplate.getDescription());
            miscCharge.setDetails(miscChargeTemplate.getDetails());
            miscCharge.setFinancialCostCentreId(miscChargeTemplate.getFinancialCostCentreId());
            miscCharge.setGstCharge(miscChargeTemplate.getGstCharge());
            miscCharge.setTimeStamp(miscChargeTemplate.getTimeStamp());
            miscCharge.setUserAccountName(miscChargeTemplate.getUserAccountName());
            
            // A GST charge, when present, is rebuilt per account with the same amount and its
            // financial account set to that account's. This replaces the template's object set
            // just above.
            if (miscChargeTemplate.getGstCharge() != null) {
              GstChargeTO gstCharge = new GstChargeTO();
              gstCharge.setGstAmount(miscChargeTemplate.getGstCharge().getGstAmount());
              gstCharge.setFinancialAccountId(account.getAccountingFinancialAccountId());
              miscCharge.setGstCharge(gstCharge);
            }
            
            job.getMiscTransactions().add(miscCharge);
          }
        }
        job.setUser(true);
        job.setProperty(IProgressConstants.PROPERTY_IN_DIALOG, true);
        job.schedule();
        getStatusAdapter().setStatus(Status.OK_STATUS);
      } else {
        getStatusAdapter().setStatus(Status.CANCEL_STATUS);
      }
    }

    @Override
    protected void postRepeatableRun(IStatus status) {
      if (status != null && status.getSeverity() == IStatus.OK) {
        ((AdministrationUnitEditor) currentEditor)
            .setInput(currentEditor.getEditorInput());
      }
    }
  }

  /**
   * Selects every table row directly on the SWT table.
   */
  class SelectAllAccountsAction extends Action {
    public SelectAllAccountsAction() {
      super(
          Messages
              .getString("net.fenvinex.spikeclient.core.administrationUnit.view.billingStatus.actions.selectAllAccounts")); //$NON-NLS-1$
    }

    @Override
    public void run() {
      viewer.getTable().selectAll();
    }
  }

  /**
   * Clears the table selection directly on the SWT table.
   */
  class DeselectAllAccountsAction extends Action {
    public DeselectAllAccountsAction() {
      super(
          Messages
              .getString("net.fenvinex.spikeclient.core.administrationUnit.view.billingStatus.actions.deselectAllAccounts")); //$NON-NLS-1$
    }

    @Override
    public void run() {
      viewer.getTable().deselectAll();
    }
  }

  /**
   * Asks for confirmation, then sets the email flag for every selected row's period, identified by
   * account id and period start. Polling is reset so the emailed state shows soon.
   */
  class EmailTaxInvoicesAction extends Action {
    public EmailTaxInvoicesAction() {
      super(
          Messages
              .getString("net.fenvinex.spikeclient.core.administrationUnit.view.billingStatus.actions.emailTaxInvoices")); //$NON-NLS-1$
    }

    @Override
    public void run() {
      IStructuredSelection selectedObjects =
          ((IStructuredSelection) viewer.getSelection());
      List<UpdateAccountBillPeriodEmailStatusRequestTO> accountBillPeriodEmailStatuses =
          new ArrayList<UpdateAccountBillPeriodEmailStatusRequestTO>();
      for (Object selectedObject : selectedObjects.toList()) {
        if (selectedObject instanceof AccountBillPeriodTO) {
          AccountBillPeriodTO accountBillPeriodTO =
              (AccountBillPeriodTO) selectedObject;
          UpdateAccountBillPeriodEmailStatusRequestTO accountBillPeriodEmailStatus =
              new UpdateAccountBillPeriodEmailStatusRequestTO();
          accountBillPeriodEmailStatus.setAccountId(accountBillPeriodTO
              .getAccountId());
          accountBillPeriodEmailStatus
              .setEffectiveDate(accountBillPeriodTO.getPeriodStartDateTime());
          accountBillPeriodEmailStatus.setEmail(true);
          accountBillPeriodEmailStatuses.add(accountBillPeriodEmailStatus);
        }
      }
      boolean confirmed =
          !accountBillPeriodEmailStatuses.isEmpty()
              && MessageDialog
                  .openConfirm(
                      Display.getCurrent().getActiveShell(),
                      Messages
                          .getString("net.fenvinex.spikeclient.core.administrationUnit.view.billingStatus.actions.emailTaxInvoices.confirm.title"), //$NON-NLS-1$
                      Messages
                          .getString("net.fenvinex.spikeclient.core.administrationUnit.view.billingStatus.actions.emailTaxInvoices.confirm.description")); //$NON-NLS-1$
      if (confirmed) {
        try {
          SpikeWSClient wsClient =
              net.fenvinex.spikeclient.webservices.Activator
                  .getDefault().getClient();
          wsClient
              .updateAccountBillPeriodEmailStatuses(accountBillPeriodEmailStatuses);
          pollInterval = minPollInterval;
          polledCount = 0;
          refreshViewFromEditor();
        } catch (CoreException ce) {
          StatusUtil
              .handleException(
                  Messages
                      .getString("net.fenvinex.spikeclient.core.administrationUnit.view.billingStatus.actions.emailTaxInvoices.error"), //$NON-NLS-1$
                  ce);
        }
      }
    }
  }

  /**
   * Records which column the mouse went down in by testing the point against each cell's bounds in
   * the row under it. A click outside every row or cell leaves null.
   */
  class FocusTableColumnListener implements Listener {
    public void handleEvent(Event event) {
      Point pt = new Point(event.x, event.y);
      TableItem item = viewer.getTable().getItem(pt);
      focusColumn = null;
      if (item != null) {
        for (int columnIndex = 0; columnIndex < viewer.getTable()
            .getColumnCount(); columnIndex++) {
          Rectangle columnRectangle = item.getBounds(columnIndex);
          if (columnRectangle.contains(pt)) {
            focusColumn = columnIndex;
            break;
          }
        }
      }
    }
  }

  /**
   * Column 0 or an unknown column opens the account. Any other column opens the account billing
   * status view for that period.
   */
  class AccountDoubleClickListener implements IDoubleClickListener {
    public void doubleClick(DoubleClickEvent event) {
      if (focusColumn == null || focusColumn == 0) {
        openAccountAction.run();
      } else {
        openAccountsBillingStatusAction.run();
      }
    }
  }

  /**
   * Turns the picker value into effectiveDate, using now when the picker has no date. It then
   * restarts polling at the short interval so rows for the new date load at once.
   */
  class SpecifyBillPeriodListener implements Listener {
    public void handleEvent(Event event) {
      effectiveDate = null;
      Calendar cal = Calendar.getInstance();
      if (effectiveDateField.getDate() != null) {
        // The picker's calendar is cloned so later changes to the widget's own instance cannot
        // alter the value converted here.
        cal = (Calendar) effectiveDateField.getDate().clone();
      }
      effectiveDate = CommonUtil.toXmlCalendar((GregorianCalendar) cal);
      pollInterval = minPollInterval;
      polledCount = 0;
      refreshViewFromEditor();
    }
  }

  /**
   * Draws a cell by handing the paint event to the manager for that row's account and that column
   * index. Rows with no manager built yet are left blank.
   */
  class PaintListener implements Listener {
    public void handleEvent(Event e) {
      if (e.item != null && e.item instanceof TableItem
          && e.item.getData() != null
          && e.item.getData() instanceof AccountBillPeriodTO) {
        AccountBillPeriodTO accountBillPeriodTO =
            (AccountBillPeriodTO) e.item.getData();
        TextLayoutManager[] textLayoutManagerRow =
            textLayoutManagers.get(accountBillPeriodTO.getAccountId());
        // The index check keeps an event for a column beyond the five managers from indexing past
        // the array.
        if (textLayoutManagerRow != null
            && e.index <= textLayoutManagerRow.length - 1) {
          TextLayoutManager textLayoutmanager =
              textLayoutManagerRow[e.index];
          textLayoutmanager.handleEvent(e);
        }
      }
    }
  }

  /**
   * Lets the cell's manager size the event, then widens the column when the measured width exceeds
   * its current width. Columns therefore grow to their widest cell and never shrink.
   */
  class MeasureItemListener implements Listener {
    public void handleEvent(Event e) {
      if (e.item != null && e.item instanceof TableItem) {
        if (e.item.getData() != null
            && e.item.getData() instanceof AccountBillPeriodTO) {
          AccountBillPeriodTO accountBillPeriodTO =
              (AccountBillPeriodTO) e.item.getData();
          TextLayoutManager[] textLayoutManagerRow =
              textLayoutManagers.get(accountBillPeriodTO.getAccountId());
          if (textLayoutManagerRow != null
              && e.index <= textLayoutManagerRow.length - 1) {
            TextLayoutManager textLayoutmanager =
                textLayoutManagerRow[e.index];
            textLayoutmanager.handleEvent(e);
          }
        }
        // Runs for any TableItem, even one with no manager, so e.width at least keeps the column
        // as wide as SWT measured.
        if (viewer.getTable().getColumn(e.index).getWidth() < e.width) {
          viewer.getTable().getColumn(e.index).setWidth(e.width);
        }
      }
    }
  }

  /**
   * Fetches the bill periods for the editor's administration unit and repaints. It then
   * reschedules itself with the current poll delay until cancelled.
   */
  class RefreshViewjob extends Job {
    public RefreshViewjob() {
      super(
          Messages
              .getString("net.fenvinex.spikeclient.core.administrationUnit.view.billingStatus.job.refresh")); //$NON-NLS-1$
      // As a system job it stays out of the progress views, so polling goes unseen by the user.
      setSystem(true);
    }

    @Override
    protected IStatus run(IProgressMonitor monitor) {
      // A run started after cancel() does nothing and does not reschedule, which ends the polling
      // loop.
      if (!monitor.isCanceled()) {
        if (currentEditor == null) {
          // Widgets may only be touched on the UI thread. syncExec runs cleanUpView or display
          // there and makes this job wait until it finishes.
          Display.getDefault().syncExec(new Runnable() {
            @Override
            public void run() {
              cleanUpView();
            }
          });
        } else {
          SpikeWSClient wsClient =
              net.fenvinex.spikeclient.webservices.Activator
                  .getDefault().getClient();
          Object editorData =
              currentEditor.getAdapter(AdministrationUnitPlusTO.class);
          AdministrationUnitPlusTO administrationUnitPlus =
              editorData instanceof AdministrationUnitPlusTO ? (AdministrationUnitPlusTO) editorData
                  : null;
          List<AccountBillPeriodTO> accountBillPeriods = null;
          // Falls back to now when no date has been picked. The value is written to the field, so
          // later menus and actions use it too.
          if (effectiveDate == null) {
            effectiveDate =
                CommonUtil.toXmlCalendar(Calendar.getInstance());
          }
          if (administrationUnitPlus != null
              && administrationUnitPlus.getAdministrationUnit() != null) {
            try {
              accountBillPeriods =
                  wsClient.getAdministrationUnitAccountBillPeriods(
                      administrationUnitPlus.getAdministrationUnit()
                          .getId(), effectiveDate);
            } catch (final CoreException ce) {
              // An error dialog appears only on the first poll after a reset. Because the count is
              // then set to 1 below, repeated failures during backoff stay silent until something
              // resets it.
              if (polledCount == 0) {
                Display.getDefault().syncExec(new Runnable() {
                  @Override
                  public void run() {
                    StatusUtil.handleException(null, ce);
                  }
                });
              }
              // After a failure the next poll waits the full maximum. With the count reset to 0,
              // no +10000 step applies, the cap keeps 300000, the count becomes 1 and the next run
              // is 5 minutes away.
              polledCount = 0;
              pollInterval = maxPollInterval;
            }
          }
          // Checked again after the service call, so a cancel during the fetch discards the result
          // instead of repainting.
          if (!monitor.isCanceled()) {
            if (accountBillPeriods == null) {
              accountBillPeriods = new ArrayList<AccountBillPeriodTO>();
            }
            // A failed fetch is stored as an empty list, so the table is emptied rather than left
            // showing old rows.
            AdministrationUnitBillingStatusViewOld.this.accountBillPeriods =
                accountBillPeriods;
            Display.getDefault().syncExec(new Runnable() {
              @Override
              public void run() {
                display();
              }
            });
          }
        }
        // Backoff trace from a reset: runs with counts 0 to 4 wait 10000 ms each. Count 5 gives
        // 20000, count n gives (n-3)*10000, and count 33 reaches the 300000 cap.
        if (polledCount >= 5) {
          pollInterval += 10000;
        }
        if (pollInterval > maxPollInterval) {
          pollInterval = maxPollInterval;
        }
        polledCount++;
        // The job reschedules itself even when no editor is open, so polling continues until
        // viewHidden or refreshViewFromEditor cancels it.
        schedule(pollInterval);

      }
      return Status.OK_STATUS;
    }
  }

  /**
   * Orders rows by account name, ignoring case. Missing accounts sort under the localized
   * "unknown" text, and pairs that are not bill periods compare as equal.
   */
  private class BillPeriodComparator extends ViewerComparator {
    /**
     * The client is taken once, when the comparator is built, and reused for every comparison.
     */
    SpikeWSClient wsClient =
        net.fenvinex.spikeclient.webservices.Activator.getDefault()
            .getClient();

    @Override
    public int compare(Viewer viewer, Object e1, Object e2) {
      int result = 0;
      if (e1 instanceof AccountBillPeriodTO
          && e2 instanceof AccountBillPeriodTO) {
        AccountBillPeriodTO billPeriod1 = (AccountBillPeriodTO) e1;
        AccountBillPeriodTO billPeriod2 = (AccountBillPeriodTO) e2;
        SimpleAccountTO account1 =
            wsClient.getSimpleAccountTO(billPeriod1.getAccountId());
        SimpleAccountTO account2 =
            wsClient.getSimpleAccountTO(billPeriod2.getAccountId());
        // String.valueOf guards against a null name by comparing the text "null" instead of
        // throwing.
        result = String.valueOf(account1 == null
            ? Messages.getString("unknown") : account1.getName()) //$NON-NLS-1$
            .compareToIgnoreCase(String.valueOf(account2 == null
                ? Messages.getString("unknown") : account2.getName())); //$NON-NLS-1$
      }
      return result;
    }
  }

  /**
   * Answers true only for AdministrationUnitEditor parts. The instance is handed to the base class
   * through getInstanceOfEditorPartObject.
   */
  class AdministrationUnitInstanceOfEditorPart implements
  InstanceOfEditorPart {
    public boolean isInstanceOf(IWorkbenchPart part) {
      return part instanceof AdministrationUnitEditor;
    }
  }
}
