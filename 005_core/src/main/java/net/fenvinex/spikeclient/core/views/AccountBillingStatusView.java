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
import net.fenvinex.spike.spikeclient.jaxws.AccountPlusTO;
import net.fenvinex.spike.spikeclient.jaxws.AccountTO;
import net.fenvinex.spike.spikeclient.jaxws.NameValuePairTO;
import net.fenvinex.spike.spikeclient.jaxws.ReportRequestTO;
import net.fenvinex.spike.spikeclient.jaxws.SimpleAccountTO;
import net.fenvinex.spike.spikeclient.jaxws.UpdateAccountBillPeriodRequestTO;
import net.fenvinex.spikeclient.CommonUtil;
import net.fenvinex.spikeclient.DateFormatFactory;
import net.fenvinex.spikeclient.core.Activator;
import net.fenvinex.spikeclient.core.Messages;
import net.fenvinex.spikeclient.core.actions.EmailAccountTaxInvoiceJob;
import net.fenvinex.spikeclient.core.editors.AccountEditor;
import net.fenvinex.spikeclient.core.editors.AccountEditorInput;
import net.fenvinex.spikeclient.core.editors.AdministrationUnitEditor;
import net.fenvinex.spikeclient.core.editors.AdministrationUnitEditorInput;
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
import org.eclipse.jface.resource.JFaceResources;
import org.eclipse.jface.viewers.DoubleClickEvent;
import org.eclipse.jface.viewers.IDoubleClickListener;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.TableViewer;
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
import org.eclipse.swt.widgets.Spinner;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.TableItem;
import org.eclipse.ui.IViewPart;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.progress.IProgressConstants;

/**
 * view for displaying billing status associated with an account
 */
public class AccountBillingStatusView
	extends GenericEditorViewPart
{
	private InstanceOfEditorPart ioep = null;
	// the effective date that the account bill periods are listed for
	private XMLGregorianCalendar effectiveDate = null;
	// user entered effective date
	private DatePickerCombo effectiveDateField = null;
	// user specified number of bill periods to return
	private Spinner numBillPeriodsField = null;
	// determines whether the view is visible or not
	private boolean viewVisible = false;
	// minimum polling interval (milliseconds)
	private int minPollInterval = 10000;
	// maximum polling interval (milliseconds)
	private int maxPollInterval = 300000;
	// polling interval (milliseconds)
	private int pollInterval;
	// polled event counter
	private int polledCount;
	// user-clicked on column index
	private Integer focusColumn = null;
	// listens for events around specifying dates and number of bill periods
	private Listener specifyBillPeriodListener = null;
	// the main visual component
	private TableViewer viewer = null;
	// various actions and the menu
	private OpenAccountsAccountingAction openAccountsAccountingAction = null;
	private OpenAdministrationUnitBillingStatusAction openAdministrationUnitBillingStatusAction = null;
	private FinalizeAccountsAction finalizeAccountsAction = null;
	private UnfinalizeAccountsAction unfinalizeAccountsAction = null;
	private SelectAllAccountsAction selectAllAccountsAction = null;
	private DeselectAllAccountsAction deselectAllAccountsAction = null;
	private EmailTaxInvoiceAction emailTaxInvoiceAction = null;
	// for painting tick and cross images
	private Image yesImage = Activator.getDefault().getImageRegistry().get("Yes_16.png"); //$NON-NLS-1$
	private Image noImage = Activator.getDefault().getImageRegistry().get("No_16.png"); //$NON-NLS-1$
	// text layout managers for formatting text within each row
	private Map<Long, TextLayoutManager[]> textLayoutManagers = new HashMap<Long, TextLayoutManager[]>();
	// the text style for headings where specified
	private TextStyle headingTextStyle;
	// the test style for values where specified
	private TextStyle valueTextStyle;
	// the heading font
	private Font headingFont;
	// the value font
	private Font valueFont;
	// the job for refreshing the view
	private RefreshViewjob refreshViewjob;
	
	/**
	 * constructor
	 */
	public AccountBillingStatusView()
	{
		super();
		
		// polling starts at the minimum interval, with a count of 0 so the first failure is
		// reported.
		this.pollInterval = this.minPollInterval;
		this.polledCount = 0;
		this.ioep = new AccountInstanceOfEditorPart();
		// set up fonts
		this.headingFont = JFaceResources.getFontRegistry().getBold(JFaceResources.DEFAULT_FONT);
		this.valueFont = JFaceResources.getFontRegistry().get(JFaceResources.DEFAULT_FONT);
		// create headin and value text styles
		this.headingTextStyle = new TextStyle(this.headingFont, null, null);
		this.valueTextStyle = new TextStyle(this.valueFont, null, null);
		// rise lifts the value text 3 pixels so it lines up with the 16-pixel tick and cross
		// images drawn beside it.
		this.valueTextStyle.rise = 3;		
		// create action and menu objects
		this.openAccountsAccountingAction = new OpenAccountsAccountingAction();
		this.openAdministrationUnitBillingStatusAction = new OpenAdministrationUnitBillingStatusAction();
		this.finalizeAccountsAction = new FinalizeAccountsAction();
		this.unfinalizeAccountsAction = new UnfinalizeAccountsAction();
		this.selectAllAccountsAction = new SelectAllAccountsAction();
		this.deselectAllAccountsAction = new DeselectAllAccountsAction();
		this.emailTaxInvoiceAction = new EmailTaxInvoiceAction();
		this.refreshViewjob = new RefreshViewjob();
	}
	
	// (non-Javadoc)
	// return an object for determining whether an editor part belongs to this view
	@Override
	public InstanceOfEditorPart getInstanceOfEditorPartObject()
	{
		return this.ioep;
	}

	// (non-Javadoc)
	// @see org.eclipse.ui.part.ViewPart#createPartControl(org.eclipse.swt.widgets.Composite)
	@Override
	public void createPartControl(Composite parent)
	{
		parent.setBackground(UIPreferencesUtil.VIEW_LABEL_BACKGROUND_COLOUR);
		
		Composite composite = new Composite(parent, SWT.NONE);
		composite.setBackground(parent.getBackground());
		GridData gridData = new GridData();
		gridData.grabExcessHorizontalSpace = true;
		gridData.horizontalAlignment = SWT.FILL;
		gridData.grabExcessVerticalSpace = true;
		gridData.verticalAlignment = SWT.FILL;
		composite.setLayoutData(gridData);
		// set the layout for the parent editor
		GridLayout layout = new GridLayout();
		// five columns: date label, date field, count label, count spinner, and a trailing label
		// that takes the spare width.
		layout.numColumns = 5;
		layout.marginWidth = 0;
		layout.marginHeight = 0;
		composite.setLayout(layout);
		
		// add the effective date label
		Label label = new Label(composite, SWT.NONE);
		label.setText(Messages.getString("net.fenvinex.spikeclient.core.account.view.billingStatus.label.effectiveDate")); //$NON-NLS-1$
		gridData = new GridData();
		UIPreferencesUtil.apply(label, gridData, UIPreferencesUtil.VIEW_LABEL_PREFERENCE);
		gridData.horizontalAlignment = SWT.BEGINNING;
		gridData.grabExcessHorizontalSpace = false;
		gridData.verticalIndent = 5;
		gridData.horizontalSpan = 1;
		
		// create the effective date field and add it to the composite
		this.effectiveDateField = new DatePickerCombo(composite, SWT.BORDER);
		this.effectiveDateField.setDate(Calendar.getInstance());
		gridData = new GridData();
		UIPreferencesUtil.apply(this.effectiveDateField, gridData, UIPreferencesUtil.VIEW_VALUE_PREFERENCE);
		gridData.horizontalAlignment = SWT.BEGINNING;
		gridData.grabExcessHorizontalSpace = false;
		gridData.verticalIndent = 5;
		gridData.horizontalSpan = 1;
		
		// add the number of bill periods label
		label = new Label(composite, SWT.NONE);
		label.setText(Messages.getString("net.fenvinex.spikeclient.core.account.view.billingStatus.label.numBillPeriods")); //$NON-NLS-1$
		gridData = new GridData();
		UIPreferencesUtil.apply(label, gridData, UIPreferencesUtil.VIEW_LABEL_PREFERENCE);
		gridData.grabExcessHorizontalSpace = false;
		gridData.horizontalAlignment = SWT.BEGINNING;
		gridData.verticalIndent = 5;
		gridData.horizontalSpan = 1;
		
		// create the number of bill periods field and add it to the composite
		this.numBillPeriodsField = new Spinner(composite, SWT.BORDER);
		// the period count is limited to 1 to 60 and starts at 8. This value is sent unchanged as
		// the number of periods to fetch.
		this.numBillPeriodsField.setMinimum(1);
		this.numBillPeriodsField.setMaximum(60);
		this.numBillPeriodsField.setSelection(8);
		gridData = new GridData();
		UIPreferencesUtil.apply(this.numBillPeriodsField, gridData, UIPreferencesUtil.VIEW_VALUE_PREFERENCE);
		gridData.grabExcessHorizontalSpace = false;
		gridData.horizontalAlignment = SWT.BEGINNING;
		gridData.verticalIndent = 5;
		gridData.horizontalSpan = 1;
		
		label = new Label(composite, SWT.NONE);
		label.setText(Messages.getString("net.fenvinex.spikeclient.core.account.view.billingStatus.label.billPeriods")); //$NON-NLS-1$
		gridData = new GridData();
		UIPreferencesUtil.apply(label, gridData, UIPreferencesUtil.VIEW_LABEL_PREFERENCE);
		gridData.grabExcessHorizontalSpace = true;
		gridData.horizontalAlignment = SWT.FILL;
		gridData.verticalIndent = 5;
		gridData.horizontalSpan = 1;
		
		label = new Label(composite, SWT.HORIZONTAL | SWT.SEPARATOR);
		gridData = new GridData();
		// the separator and the table span all five columns, so they must follow numColumns if it
		// changes.
		gridData.horizontalSpan = layout.numColumns;
		gridData.grabExcessHorizontalSpace = true;
		gridData.horizontalAlignment = SWT.FILL;
		label.setLayoutData(gridData);		
		
		this.viewer = new TableViewer(composite, SWT.MULTI | SWT.FULL_SELECTION);
		final Table table = this.viewer.getTable();
		gridData = new GridData();
		gridData.horizontalSpan = layout.numColumns;
		gridData.grabExcessHorizontalSpace = true;
		gridData.horizontalAlignment = SWT.FILL;
		gridData.grabExcessVerticalSpace = true;
		gridData.verticalAlignment = SWT.FILL;
		table.setLayoutData(gridData);
		this.viewer.setLabelProvider(new EmptyLabelProvider());
		this.viewer.setContentProvider(new TOListContentProvider());
        
		// set up dummy columns
		TableColumn table_column = new TableColumn(table, SWT.NONE);
		// the four 1-pixel columns are sized later by MeasureItemListener. Their count must match
		// the four layout managers per row built in display() and the four cases in
		// createTextLayoutManager.
		table_column.setWidth(1);
		table_column = new TableColumn(table, SWT.NONE);
		table_column.setWidth(1);
		table_column = new TableColumn(table, SWT.NONE);
		table_column.setWidth(1);
		table_column = new TableColumn(table, SWT.NONE);
		table_column.setWidth(1);

		// form the text layout for each column
		table.addListener(SWT.PaintItem, new PaintListener());
		table.addListener(SWT.MeasureItem, new MeasureItemListener());
        this.createPopUpMenu(table);
        this.viewer.addDoubleClickListener(new AccountBillPeriodDoubleClickListener());
        this.viewer.getTable().addListener(SWT.MouseDown, new FocusTableColumnListener());
        
        // add any modify listeners
        this.specifyBillPeriodListener = new SpecifyBillPeriodListener();
		// both fields share one listener, so any change to either one refetches the data and
		// restarts fast polling.
		this.effectiveDateField.addListener(SWT.Modify, this.specifyBillPeriodListener);
		this.numBillPeriodsField.addListener(SWT.Modify, this.specifyBillPeriodListener);        

		super.createPartControl(parent);
	}

    /**
	 * get the effective date
	 * 
	 * @return XMLGregorianCalendar
	 */
	public XMLGregorianCalendar getEffectiveDate()
	{
		return this.effectiveDate;
	}
	
	/**
	 * set the effective date. this method is used to avoid
	 * creating a new view or bringing up the one duplicate
	 * view
	 * 
	 * @param effectiveDate XMLGregorianCalendar
	 */
	public void setEffectiveDate(XMLGregorianCalendar effectiveDate)
	{
		// this must only be called after createPartControl has created the date field. The field
		// is updated only while it is not disposed.
		this.effectiveDate = effectiveDate;
		if (!this.effectiveDateField.isDisposed())
		{
			this.effectiveDateField.setDate(effectiveDate.toGregorianCalendar());
		}
	}

	/**
	 * create the text layout manager for the given column of a bill period
	 * 
	 * @return TextLayoutManager
	 */
	private TextLayoutManager createTextLayoutManager(
		AccountBillPeriodTO accountBillPeriod,
		int columnIndex)
	{
		// border width (in pixels)
		int borderWidth = 5;
		Image image = null;
		TextLayoutManager textLayoutManager = null;
		
		switch (columnIndex)
		{
		case 0:
			// the second argument is 2 * borderWidth (10) here and in columns 2 and 3, but 3 *
			// borderWidth (15) for column 1.
			textLayoutManager = new TextLayoutManager(new TextLayout(Display.getCurrent()), 2*borderWidth, borderWidth);
			// is finalized image
			image = (accountBillPeriod.isFinalized() != null && accountBillPeriod.isFinalized().booleanValue()) ? this.yesImage : this.noImage;
			// a missing (null) finalized or billed flag shows the cross image, the same as false.
			textLayoutManager.addTextLayoutImage(image, 0, 0);
			// is finalized
			textLayoutManager.addTextLayoutString("  "+Messages.getString("net.fenvinex.spikeclient.core.account.view.billingStatus.label.isFinalized")+"\n", this.valueTextStyle); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
			// is billed image
			image = (accountBillPeriod.isBilled() != null && accountBillPeriod.isBilled().booleanValue()) ? this.yesImage : this.noImage;
			textLayoutManager.addTextLayoutImage(image, 0, 0);
			// is billed
			textLayoutManager.addTextLayoutString("  "+Messages.getString("net.fenvinex.spikeclient.core.account.view.billingStatus.label.isBilled"), this.valueTextStyle); //$NON-NLS-1$ //$NON-NLS-2$
			// apply styles
			textLayoutManager.applyStyles();
			break;
		case 1:
			textLayoutManager = new TextLayoutManager(new TextLayout(Display.getCurrent()), 3*borderWidth, borderWidth);
			// period start date label
			textLayoutManager.addTextLayoutString(Messages.getString("net.fenvinex.spikeclient.core.account.view.billingStatus.label.periodStartDateTime")+"\n", this.valueTextStyle); //$NON-NLS-1$ //$NON-NLS-2$
			// period end date label
			textLayoutManager.addTextLayoutString(Messages.getString("net.fenvinex.spikeclient.core.account.view.billingStatus.label.periodFinishDateTime"), this.valueTextStyle); //$NON-NLS-1$
			// apply styles
			textLayoutManager.applyStyles();
			break;
		case 2:
			textLayoutManager = new TextLayoutManager(new TextLayout(Display.getCurrent()), 2*borderWidth, borderWidth);
			// right align this text
			textLayoutManager.getTextLayout().setAlignment(SWT.RIGHT);
			// period start date
			String periodStartDateTime = (accountBillPeriod.getPeriodStartDateTime() == null) ? "" : DateFormatFactory.getDateInstance(DateFormat.MEDIUM, accountBillPeriod.getPeriodStartDateTime().toGregorianCalendar().getTimeZone()).format(accountBillPeriod.getPeriodStartDateTime().toGregorianCalendar().getTime()); //$NON-NLS-1$
			textLayoutManager.addTextLayoutString(periodStartDateTime+"\n", this.valueTextStyle); //$NON-NLS-1$
			// period end date
			String periodEndDateTime = (accountBillPeriod.getPeriodEndDateTime() == null) ? "" : DateFormatFactory.getDateInstance(DateFormat.MEDIUM, accountBillPeriod.getPeriodEndDateTime().toGregorianCalendar().getTimeZone()).format(accountBillPeriod.getPeriodEndDateTime().toGregorianCalendar().getTime()); //$NON-NLS-1$
			textLayoutManager.addTextLayoutString(periodEndDateTime, this.valueTextStyle);
			// apply styles
			textLayoutManager.applyStyles();
			break;
		case 3:
			textLayoutManager = new TextLayoutManager(new TextLayout(Display.getCurrent()), 2*borderWidth, borderWidth);
			// column 3 gets a layout with empty text so every column has a manager to paint and
			// measure.
			textLayoutManager.addTextLayoutString("", this.valueTextStyle); //$NON-NLS-1$
			// apply styles
			textLayoutManager.applyStyles();
			break;
		}
		// any column index other than 0 to 3 returns null.
		return textLayoutManager;
	}
	
	// (non-Javadoc)
	// @see org.eclipse.ui.part.ViewPart#setFocus()
	public void setFocus()
	{
	}
	
	// (non-Javadoc)
	// fill the context menu of the table
	protected void fillContextMenu(IMenuManager menuManager)
	{
		AccountTO accountTO = (this.currentEditor == null) ? null : (AccountTO)this.currentEditor.getAdapter(AccountTO.class);
		boolean isSelected = (this.viewer != null && !this.viewer.getSelection().isEmpty());
		boolean multipleSelected = (this.viewer != null && ((IStructuredSelection)this.viewer.getSelection()).size() > 1);
		// only allow the finalize and unfinalize actions to be enabled if at least one object
		// has been selected
		this.finalizeAccountsAction.setEnabled(isSelected);
		this.unfinalizeAccountsAction.setEnabled(isSelected);
		// only allow open administration unit if a single selection has been performed
		this.openAdministrationUnitBillingStatusAction.setEnabled(isSelected && !multipleSelected);
		this.openAccountsAccountingAction.setEnabled(isSelected && !multipleSelected);
		// allow email if one account has been selected and it has a valid email address
		String accountEmail = (accountTO == null) ? null : accountTO.getEmail();
		// the email check uses the account of the current editor, not the selected period. It
		// needs exactly one selected row and an email address that is not blank after trimming.
		this.emailTaxInvoiceAction.setEnabled(isSelected && !multipleSelected && accountEmail != null && !accountEmail.trim().isEmpty());

		// add the menu actions
		menuManager.add(this.selectAllAccountsAction);
		menuManager.add(this.deselectAllAccountsAction);
		menuManager.add(new Separator());
		menuManager.add(this.openAdministrationUnitBillingStatusAction);
		menuManager.add(new Separator());
		menuManager.add(this.finalizeAccountsAction);
		menuManager.add(this.unfinalizeAccountsAction);
		menuManager.add(new Separator());
		menuManager.add(emailTaxInvoiceAction);
		
		// =============================================================
		// insert popup menu actions for any state-less reporting
		// =============================================================
		ReportClient reportClient = net.fenvinex.spikeclient.reporting.Activator.getDefault().getReportClient();
		// report ids are matched case-insensitively, and in multiline mode, against prefixes
		// account, billing.account or ccms.account. The reports submenu is added only when at
		// least one id matches.
		Set<String> reportIds = reportClient.getList("(?i)(?m)^(account|billing\\.account|ccms\\.account).*"); //$NON-NLS-1$
		if (reportIds.size() > 0 && accountTO != null)
		{
			// get the report requests
			List<NameValuePairTO> reportParameters = new ArrayList<NameValuePairTO>();
			NameValuePairTO reportParameter = new NameValuePairTO();
			reportParameter.setName("admin_unit_id"); //$NON-NLS-1$
			// both report parameters come from the editor's account, not from the selected
			// periods.
			reportParameter.setValue(String.valueOf(accountTO.getAdministrationUnitId()));
			reportParameters.add(reportParameter);
			reportParameter = new NameValuePairTO();
			reportParameter.setName("account_id"); //$NON-NLS-1$
			reportParameter.setValue(String.valueOf(accountTO.getId()));
			reportParameters.add(reportParameter);
			// the earliest selected date
			Calendar earliestSelectedDate = null;
			// the latest selected date
			Calendar latestSelectedDate = null;
			if (isSelected)
			{
				List<AccountBillPeriodTO> selectedObjects = ((IStructuredSelection)this.viewer.getSelection()).toList();
				// the reported range runs from the earliest start to the latest end across all
				// selected periods. With non-adjacent rows selected, it still covers everything
				// between them.
				for (AccountBillPeriodTO accountBillPeriod : selectedObjects)
				{
					// get the start and end date
					Calendar startDate = accountBillPeriod.getPeriodStartDateTime().toGregorianCalendar();
					Calendar endDate = accountBillPeriod.getPeriodEndDateTime().toGregorianCalendar();
					// find the earliest start date
					if (earliestSelectedDate == null || startDate.before(earliestSelectedDate))
					{
						earliestSelectedDate = (Calendar)startDate.clone();
					}
					// find the lastest end date
					if (latestSelectedDate == null || endDate.after(latestSelectedDate))
					{
						latestSelectedDate = (Calendar)endDate.clone();
					}
				}
			}
			// convert the earliest and latest selected dates to a 14 digit number representation
			Long dateTime1Number = CommonUtil.toDateTimeNumber((earliestSelectedDate == null) ? Calendar.getInstance() : earliestSelectedDate);
			reportParameter = new NameValuePairTO();
			reportParameter.setName("date_time_1"); //$NON-NLS-1$
			reportParameter.setValue(String.valueOf(dateTime1Number));
			reportParameters.add(reportParameter);
			if (latestSelectedDate != null)
			{
				Long dateTime2Number = CommonUtil.toDateTimeNumber(latestSelectedDate);
				reportParameter = new NameValuePairTO();
				reportParameter.setName("date_time_2"); //$NON-NLS-1$
				reportParameter.setValue(String.valueOf(dateTime2Number));
				reportParameters.add(reportParameter);
			}
			List<ReportRequestTO> reportRequests = reportClient.getReportRequests(reportIds, reportParameters);
			Collections.sort(reportRequests, new ReportRequestComparator());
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
	 * refresh the view as required by the currently edited account
	 */
	public void refreshViewFromEditor()
	{
		// any pending poll is cancelled first, so only one schedule exists after this call. When
		// the view is hidden, this call only cancels.
		this.refreshViewjob.cancel();
		if (this.viewVisible)
		{
			this.display();
			// the next poll waits pollInterval, so callers that want fast feedback reset
			// pollInterval and polledCount before calling this.
			this.refreshViewjob.schedule(this.pollInterval);
		}
	}
		
	/**
	 * display the bill periods of the currently edited account
	 */
	private void display()
	{
		// clear the view if there is no editor
		if (this.currentEditor == null)
		{
			// with no account editor the table is emptied, but polling keeps running and comes
			// back here each time.
			this.cleanUpView();
			return;
		}
		
		AccountPlusTO accountPlusTO = (AccountPlusTO)this.currentEditor.getAdapter(AccountPlusTO.class);
		List<AccountBillPeriodTO> accountBillPeriods = null;
		// use default effective date if not provided
		if (this.effectiveDate == null)
		{
			// once defaulted to now, the date is kept for later polls, so it does not move forward
			// while the view stays open.
			this.effectiveDate = CommonUtil.toXmlCalendar(Calendar.getInstance());
		}
		// get all objects now
		if (accountPlusTO != null && accountPlusTO.getAccount() != null)
		{
			try
			{
				SpikeWSClient wsClient = net.fenvinex.spikeclient.webservices.Activator.getDefault().getClient();
				accountBillPeriods = wsClient.getAccountBillPeriods(accountPlusTO.getAccount().getId(), this.effectiveDate, this.numBillPeriodsField.getSelection());
			}
			catch (CoreException ce)
			{	
				// if this is a polled event, don't show the error
				if (this.polledCount != 0)
				{
					// a failed polled fetch returns here, leaving the table showing the last good
					// data with no error shown.
					return;
				}
				// only a user-triggered fetch (polledCount is 0) reports the error. It then falls
				// through to the empty list and clears the table.
				StatusUtil.handleException(null, ce);
			}
		}
		// for consistency reasons, make this an empty list
		if (accountBillPeriods == null)
		{
			// an empty list gives the viewer valid input and clears the rows instead of keeping
			// the old ones.
			accountBillPeriods = new ArrayList<AccountBillPeriodTO>();
		}
		// generate all the new text layout managers
		TextLayoutManager.disposeTextLayouts(this.textLayoutManagers.values());
		this.textLayoutManagers.clear();
		for (AccountBillPeriodTO accountBillPeriod : accountBillPeriods)
		{
			// one manager per column, indexed by column number; PaintListener and
			// MeasureItemListener use event.index directly as the array index.
			TextLayoutManager[] textLayoutManagerRow = new TextLayoutManager[4];
			textLayoutManagerRow[0] = this.createTextLayoutManager(accountBillPeriod, 0);
			textLayoutManagerRow[1] = this.createTextLayoutManager(accountBillPeriod, 1);
			textLayoutManagerRow[2] = this.createTextLayoutManager(accountBillPeriod, 2);
			textLayoutManagerRow[3] = this.createTextLayoutManager(accountBillPeriod, 3);
			// rows are keyed by the period start time in milliseconds, and PaintListener and
			// MeasureItemListener look them up by the same key. Two periods with the same start
			// would share one entry, and the later one wins.
			this.textLayoutManagers.put(accountBillPeriod.getPeriodStartDateTime().toGregorianCalendar().getTimeInMillis(), textLayoutManagerRow);
		}
		// get the selected objects before refresh and re-use on the refresh.
		// this will make the refresh less disruptive for the user if a new objects
		// are added to the cache
		List<AccountBillPeriodTO> selectedObjects = ((IStructuredSelection)this.viewer.getSelection()).toList();
		this.viewer.setInput(accountBillPeriods);
		// select the original selected accounts
		if (selectedObjects != null && accountBillPeriods != null)
		{
			List<AccountBillPeriodTO> newSelection = new ArrayList<AccountBillPeriodTO>();
			for (AccountBillPeriodTO accountBillPeriod : accountBillPeriods)
			{
				for (AccountBillPeriodTO selectedObject : selectedObjects)
				{
					// use start date to determine an "equality"
					if (selectedObject.getPeriodStartDateTime().equals(accountBillPeriod.getPeriodStartDateTime()))
					{
						newSelection.add(accountBillPeriod);
					}
				}
			}
			// false keeps the table from scrolling to the restored selection on every poll.
			this.viewer.setSelection(new StructuredSelection(newSelection), false);
		}
	}
    
    // (non-Javadoc)
    // clear the content of the view
    public void cleanUpView()
    {
        this.viewer.setInput(null);
    }

    public void dispose()
    {
        TextLayoutManager.disposeTextLayouts(this.textLayoutManagers.values());
        this.textLayoutManagers.clear();
        super.dispose();
    }
	
	/**
	 * invoked when the view is hidden
	 */
	protected void viewHidden()
	{
		this.viewVisible = false;
		this.refreshViewjob.cancel();
	}
	
	/**
	 * invoked when the view is made visible
	 */
	protected void viewVisible()
	{
		this.viewVisible = true;
		// don't reset the polling mechanism here if the refresh view job
		// is currently running
		if (this.refreshViewjob.getState() != Job.RUNNING)
		{
			// display() is not called while a poll is in progress. The running job reschedules
			// itself, so polling continues without a restart.
			this.display();
			this.pollInterval = this.minPollInterval;
			this.polledCount = 0;
			this.refreshViewjob.schedule(this.pollInterval);
		}
	}
	
	/**
	 * action for opening the account editor
	 */
	class OpenAccountsAccountingAction
		extends Action
	{
		/**
		 * constructor
		 */
		public OpenAccountsAccountingAction()
		{
			super(Messages.getString("net.fenvinex.spikeclient.core.account.view.billingStatus.actions.openAccountAccounting")); //$NON-NLS-1$
		}
		
		/* (non-Javadoc)
		 * @see org.eclipse.jface.action.Action#run()
		 */
		@Override
		public void run()
		{
			Object selectedObject = ((IStructuredSelection)AccountBillingStatusView.this.viewer.getSelection()).getFirstElement();
			if (selectedObject != null && selectedObject instanceof AccountBillPeriodTO)
			{
				AccountBillPeriodTO selectedAccountBillPeriodTO = (AccountBillPeriodTO)selectedObject;
				try
				{
					AccountBillingStatusView.this.getSite().getPage().openEditor(new AccountEditorInput(selectedAccountBillPeriodTO.getAccountId()), AccountEditor.class.getName());
				}
	    		catch (PartInitException e)
	    		{
	    			handleException(null, e);
	    		}
			}
		}
	}
	
	/**
	 * action for finalizing accounts
	 */
	class FinalizeAccountsAction
		extends Action
	{
		/**
		 * constructor
		 */
		public FinalizeAccountsAction()
		{
			super(Messages.getString("net.fenvinex.spikeclient.core.account.view.billingStatus.actions.finalizeAccounts")); //$NON-NLS-1$
		}
		
		/* (non-Javadoc)
		 * @see org.eclipse.jface.action.Action#run()
		 */
		@Override
		public void run()
		{
			// create all the update bill period requests to perform finalization
			IStructuredSelection selectedObjects = ((IStructuredSelection)AccountBillingStatusView.this.viewer.getSelection());
			List<UpdateAccountBillPeriodRequestTO> updateAccountBillPeriodRequests = new ArrayList<UpdateAccountBillPeriodRequestTO>();
			for (Object selectedObject : selectedObjects.toList())
			{
				if (selectedObject instanceof AccountBillPeriodTO)
				{
					// a null finalized flag counts as not finalized, so such periods are included
					// in the finalize request.
					AccountBillPeriodTO accountBillPeriodTO = (AccountBillPeriodTO)selectedObject;
					// no need to finalize those that are already finalized
					if (!Boolean.TRUE.equals(accountBillPeriodTO.isFinalized()))
					{
						// create and fill in details
						UpdateAccountBillPeriodRequestTO updateAccountBillPeriodRequestTO = new UpdateAccountBillPeriodRequestTO();
						updateAccountBillPeriodRequestTO.setAccountId(accountBillPeriodTO.getAccountId());
						// the period start date is used as the effective date that identifies
						// which bill period to update.
						updateAccountBillPeriodRequestTO.setEffectiveDate(accountBillPeriodTO.getPeriodStartDateTime());
						updateAccountBillPeriodRequestTO.setFinalize(true);
						updateAccountBillPeriodRequests.add(updateAccountBillPeriodRequestTO);
					}
				}
			}
			
			try
			{
				// get a client an send off the update
				SpikeWSClient wsClient = net.fenvinex.spikeclient.webservices.Activator.getDefault().getClient();
				// the request list can be empty when every selected period already has the target
				// state, and it is still sent.
				wsClient.updateAccountBillPeriods(updateAccountBillPeriodRequests);
				// iterate a little faster so users can see the updated status
				AccountBillingStatusView.this.pollInterval = AccountBillingStatusView.this.minPollInterval;
				AccountBillingStatusView.this.polledCount = 0;
				AccountBillingStatusView.this.refreshViewFromEditor();
			}
			catch (CoreException ce)
			{
				StatusUtil.handleException(Messages.getString("net.fenvinex.spikeclient.core.account.view.billingStatus.actions.updateAccountsFinalizedStatus.error"), ce); //$NON-NLS-1$
			}
		}
	}
	
	/**
	 * action for unfinalizing accounts
	 */
	class UnfinalizeAccountsAction
		extends Action
	{
		/**
		 * constructor
		 */
		public UnfinalizeAccountsAction()
		{
			super(Messages.getString("net.fenvinex.spikeclient.core.account.view.billingStatus.actions.unfinalizeAccounts")); //$NON-NLS-1$
		}
		
		/* (non-Javadoc)
		 * @see org.eclipse.jface.action.Action#run()
		 */
		@Override
		public void run()
		{
			// create all the update bill period requests to perform unfinalization
			IStructuredSelection selectedObjects = ((IStructuredSelection)AccountBillingStatusView.this.viewer.getSelection());
			List<UpdateAccountBillPeriodRequestTO> updateAccountBillPeriodRequests = new ArrayList<UpdateAccountBillPeriodRequestTO>();
			for (Object selectedObject : selectedObjects.toList())
			{
				if (selectedObject instanceof AccountBillPeriodTO)
				{
					// only periods explicitly marked finalized are sent; null or false are
					// skipped.
					AccountBillPeriodTO accountBillPeriodTO = (AccountBillPeriodTO)selectedObject;
					// no need to unfinalize those that are already unfinalized
					if (Boolean.TRUE.equals(accountBillPeriodTO.isFinalized()))
					{
						UpdateAccountBillPeriodRequestTO updateAccountBillPeriodRequestTO = new UpdateAccountBillPeriodRequestTO();
						updateAccountBillPeriodRequestTO.setAccountId(accountBillPeriodTO.getAccountId());
						updateAccountBillPeriodRequestTO.setEffectiveDate(accountBillPeriodTO.getPeriodStartDateTime());
						updateAccountBillPeriodRequestTO.setFinalize(false);
						updateAccountBillPeriodRequests.add(updateAccountBillPeriodRequestTO);
					}
				}
			}
			
			try
			{
				// get a client an send off the update
				SpikeWSClient wsClient = net.fenvinex.spikeclient.webservices.Activator.getDefault().getClient();
				wsClient.updateAccountBillPeriods(updateAccountBillPeriodRequests);
				// iterate a little faster so users can see the updated status
				AccountBillingStatusView.this.pollInterval = AccountBillingStatusView.this.minPollInterval;
				AccountBillingStatusView.this.polledCount = 0;
				AccountBillingStatusView.this.refreshViewFromEditor();
			}
			catch (CoreException ce)
			{
				StatusUtil.handleException(Messages.getString("net.fenvinex.spikeclient.core.account.view.billingStatus.actions.updateAccountsFinalizedStatus.error"), ce); //$NON-NLS-1$
			}
		}
	}
	
	/**
	 * action for selecting all accounts
	 */
	class SelectAllAccountsAction
		extends Action
	{
		/**
		 * constructor
		 */
		public SelectAllAccountsAction()
		{
			super(Messages.getString("net.fenvinex.spikeclient.core.account.view.billingStatus.actions.selectAllAccounts")); //$NON-NLS-1$
		}
		
		/* (non-Javadoc)
		 * @see org.eclipse.jface.action.Action#run()
		 */
		@Override
		public void run()
		{
			AccountBillingStatusView.this.viewer.getTable().selectAll();
		}
	}
	
	/**
	 * action for deselecting all accounts
	 */
	class DeselectAllAccountsAction
		extends Action
	{
		/**
		 * constructor
		 */
		public DeselectAllAccountsAction()
		{
			super(Messages.getString("net.fenvinex.spikeclient.core.account.view.billingStatus.actions.deselectAllAccounts")); //$NON-NLS-1$
		}

		/* (non-Javadoc)
		 * @see org.eclipse.jface.action.Action#run()
		 */
		@Override
		public void run()
		{
			AccountBillingStatusView.this.viewer.getTable().deselectAll();
		}
	}
	
	/**
	 * action for opening administration unit billing status
	 */
	class OpenAdministrationUnitBillingStatusAction
		extends Action
	{
		/**
		 * constructor
		 */
		public OpenAdministrationUnitBillingStatusAction()
		{
			super(Messages.getString("net.fenvinex.spikeclient.core.account.view.billingStatus.actions.openAdministrationUnitBillingStatus")); //$NON-NLS-1$
		}
		
		/* (non-Javadoc)
		 * @see org.eclipse.jface.action.Action#run()
		 */
		@Override
		public void run()
		{
			Object selectedObject = ((IStructuredSelection)AccountBillingStatusView.this.viewer.getSelection()).getFirstElement();
			if (selectedObject != null && selectedObject instanceof AccountBillPeriodTO)
			{
				AccountBillPeriodTO selectedAccountBillPeriodTO = (AccountBillPeriodTO)selectedObject;
				SpikeWSClient client = net.fenvinex.spikeclient.webservices.Activator.getDefault().getClient();
				SimpleAccountTO account = client.getSimpleAccountTO(selectedAccountBillPeriodTO.getAccountId());
				if (account == null)
				{
					// an account lookup that returns null ends the action without any message.
					return;
				}
				try
				{
					// open up the administration unit editor and then the billing status view
					AccountBillingStatusView.this.getSite().getPage().openEditor(new AdministrationUnitEditorInput(account.getAdministrationUnitId()), AdministrationUnitEditor.class.getName());
					// the billing status view is only updated if it is already open on the page
					// after the editor opens. Otherwise nothing further happens.
					IViewPart view = AccountBillingStatusView.this.getSite().getPage().findView(AdministrationUnitBillingStatusView.class.getName());
					if (view != null && view instanceof AdministrationUnitBillingStatusView)
					{
						AdministrationUnitBillingStatusView administrationUnitBillingStatusView = (AdministrationUnitBillingStatusView)view;
						// the date is set before showView so the view shows the clicked period
						// when it comes to the front.
						administrationUnitBillingStatusView.setEffectiveDate(selectedAccountBillPeriodTO.getPeriodStartDateTime());
						AccountBillingStatusView.this.getSite().getPage().showView(AdministrationUnitBillingStatusView.class.getName());
					}
				}
	    		catch (PartInitException e)
	    		{
	    			handleException(null, e);
	    		}
			}
		}
	}
	
	/**
	 * action for emailing tax invoice
	 */
	class EmailTaxInvoiceAction
		extends Action
	{
		/**
		 * constructor
		 */
		public EmailTaxInvoiceAction()
		{
			super(Messages.getString("net.fenvinex.spikeclient.core.account.view.billingStatus.actions.emailTaxInvoice")); //$NON-NLS-1$
		}
		
		// (non-Javadoc)
		// @see org.eclipse.jface.action.Action#run()
		public void run()
		{
			Object selectedObject = ((IStructuredSelection)AccountBillingStatusView.this.viewer.getSelection()).getFirstElement();
			if (selectedObject != null && selectedObject instanceof AccountBillPeriodTO)
			{
				AccountBillPeriodTO selectedAccountBillPeriodTO = (AccountBillPeriodTO)selectedObject;
				EmailAccountTaxInvoiceJob job = new EmailAccountTaxInvoiceJob();
				job.setAccountId(selectedAccountBillPeriodTO.getAccountId());
				job.setEffectiveDate(selectedAccountBillPeriodTO.getPeriodStartDateTime());
				job.setUser(true);
				job.setProperty(IProgressConstants.PROPERTY_IN_DIALOG, true);
				// the email job runs in the background, so the immediate refresh below usually
				// runs before it finishes. The restarted 10-second polling picks up the change
				// later.
				job.schedule();
				// reiterate to make sure the action has been performed correctly
				AccountBillingStatusView.this.pollInterval = AccountBillingStatusView.this.minPollInterval;
				AccountBillingStatusView.this.polledCount = 0;
				AccountBillingStatusView.this.refreshViewFromEditor();
			}
		}
	}
	
	/**
	 * table column focus listener determines which column was just clicked on
	 */
	class FocusTableColumnListener
		implements Listener
	{
		// (non-Javadoc)
		// @see org.eclipse.swt.widgets.Listener#handleEvent(org.eclipse.swt.widgets.Event)
		public void handleEvent(Event event)
		{
			Point pt = new Point(event.x, event.y);
			TableItem item = AccountBillingStatusView.this.viewer.getTable().getItem(pt);
			// the column is cleared on every click and stays null when the click misses every row
			// and cell.
			AccountBillingStatusView.this.focusColumn = null;
			if (item != null)
			{
				for (int i = 0, n = AccountBillingStatusView.this.viewer.getTable().getColumnCount(); i < n; i++)
				{
				    Rectangle rect = item.getBounds(i);
				    if (rect.contains(pt))
				    {
				    	AccountBillingStatusView.this.focusColumn = i;
				        return;
				    }
				}
			}
		}
	}
	
	/**
	 * account bill period double-click listener
	 */
	class AccountBillPeriodDoubleClickListener
		implements IDoubleClickListener
	{
		/* (non-Javadoc)
		 * @see org.eclipse.jface.viewers.IDoubleClickListener#doubleClick(org.eclipse.jface.viewers.DoubleClickEvent)
		 */
		public void doubleClick(DoubleClickEvent event)
		{
			// run() is called directly, so the enabled state set in fillContextMenu does not apply
			// here. With several rows selected, the first one is used.
			AccountBillingStatusView.this.openAdministrationUnitBillingStatusAction.run();
		}
	}
	
	/**
	 * listens for events relating to specifying the effective date and number of 
	 * bill periods to return and re-gets data from the server
	 */
	class SpecifyBillPeriodListener
		implements Listener
	{
		// (non-Javadoc)
		// @see org.eclipse.swt.widgets.Listener#handleEvent(org.eclipse.swt.widgets.Event)
		public void handleEvent(Event event)
		{
			// find out the effective date
			AccountBillingStatusView.this.effectiveDate = null;
			// an empty date field falls back to the current time.
			Calendar cal = Calendar.getInstance();
			if (AccountBillingStatusView.this.effectiveDateField.getDate() != null)
			{
				cal = (Calendar)AccountBillingStatusView.this.effectiveDateField.getDate().clone();
			}
			// create an XML calendar
			AccountBillingStatusView.this.effectiveDate = CommonUtil.toXmlCalendar((GregorianCalendar)cal);
			// iterate a little faster so users can see the updated status
			AccountBillingStatusView.this.pollInterval = AccountBillingStatusView.this.minPollInterval;
			AccountBillingStatusView.this.polledCount = 0;
			AccountBillingStatusView.this.refreshViewFromEditor();
		}
	}
	
	/**
	 * paints for the item
	 */
	class PaintListener
		implements Listener
	{
		/* (non-Javadoc)
		 * @see org.eclipse.swt.widgets.Listener#handleEvent(org.eclipse.swt.widgets.Event)
		 */
		public void handleEvent(Event e)
		{
			if (e.item == null || !(e.item instanceof TableItem))
			{
				return;
			}
			// get an accouht bill period object
			if (e.item.getData() != null && e.item.getData() instanceof AccountBillPeriodTO)
			{
				AccountBillPeriodTO accountBillPeriodTO = (AccountBillPeriodTO)e.item.getData();
				TextLayoutManager[] textLayoutManagerRow = AccountBillingStatusView.this.textLayoutManagers.get(accountBillPeriodTO.getPeriodStartDateTime().toGregorianCalendar().getTimeInMillis());
				// this guard stops a column beyond the row array from indexing past its end. A row
				// missing from the map is simply not drawn.
				if (textLayoutManagerRow != null && e.index <= textLayoutManagerRow.length-1)
				{
					textLayoutManagerRow[e.index].handleEvent(e);
				}
			}
		}
	}
	
	
	/**
	 * measures size for the item
	 */
	class MeasureItemListener
		implements Listener
	{
		/* (non-Javadoc)
		 * @see org.eclipse.swt.widgets.Listener#handleEvent(org.eclipse.swt.widgets.Event)
		 */
		public void handleEvent(Event e)
		{
			if (e.item == null || !(e.item instanceof TableItem))
			{
				return;
			}

			if (e.item.getData() != null && e.item.getData() instanceof AccountBillPeriodTO)
			{
				AccountBillPeriodTO accountBillPeriodTO = (AccountBillPeriodTO)e.item.getData();
				TextLayoutManager[] textLayoutManagerRow = AccountBillingStatusView.this.textLayoutManagers.get(accountBillPeriodTO.getPeriodStartDateTime().toGregorianCalendar().getTimeInMillis());
				if (textLayoutManagerRow != null && e.index <= textLayoutManagerRow.length-1)
				{
					textLayoutManagerRow[e.index].handleEvent(e);
				}
			}
			
			// ensure that we reserve enough room for the column
			if (AccountBillingStatusView.this.viewer.getTable().getColumn(e.index).getWidth() < e.width)
			{
				// columns only ever widen, so each one settles at the widest cell measured since
				// the view was created.
				AccountBillingStatusView.this.viewer.getTable().getColumn(e.index).setWidth(e.width);
			}
		}
	}
	
	/**
	 * job for refreshing the view
	 */
	class RefreshViewjob
		extends Job
	{
		/**
		 * constructor
		 */
		public RefreshViewjob()
		{
			super(Messages.getString("net.fenvinex.spikeclient.core.account.view.billingStatus.job.refresh")); //$NON-NLS-1$
			// set this as a system job
			this.setSystem(true);
		}
				
		/* (non-Javadoc)
		 * @see org.eclipse.core.runtime.jobs.Job#run(org.eclipse.core.runtime.IProgressMonitor)
		 */
		protected IStatus run(IProgressMonitor monitor)
		{
			// a cancelled run neither refreshes nor reschedules, which ends the polling loop.
			if (!monitor.isCanceled())
			{
				// display() touches widgets and creates TextLayouts with Display.getCurrent(), so
				// it has to run on the UI thread. syncExec also makes the back-off below wait
				// until the refresh has finished.
				Display.getDefault().syncExec(new Runnable()
				{
					public void run()
					{
						AccountBillingStatusView.this.display();
					}
				});
				
				// increase the polling interval after five attempts to its maximum
				if (polledCount >= 5)
				{
					// back-off starts once five polls have run. Runs 1 to 5 each wait 10000 ms.
					// Run 6 waits 20000, run 7 waits 30000, and so on, adding 10000 per run.
					pollInterval += 10000;
				}
				// make sure we don't exceed the polling interval
				if (pollInterval > maxPollInterval)
				{
					// 300000 is reached after 29 increases past the minimum (10000 + 29 * 10000),
					// and the interval stays there until something resets it.
					pollInterval = maxPollInterval;
				}
				// increase the polled count
				polledCount++;
				// the job reschedules itself every time it runs, so polling only stops through
				// cancel() in viewHidden or refreshViewFromEditor.
				this.schedule(pollInterval);
			}
			return Status.OK_STATUS;
		}
	}
	class AccountInstanceOfEditorPart
		implements InstanceOfEditorPart
	{
		public boolean isInstanceOf(IWorkbenchPart part)
		{
			// only account editors drive this view; other editor parts are not treated as
			// belonging to it.
			return (part instanceof AccountEditor);
		}
	}
	
}
