/*
 * Shows the debtors ledger of the account open in the current account editor as a lazily paged,
 * virtual table, with a running balance label and a context menu of ledger actions. When the view
 * becomes visible or a refresh is requested, RefreshViewjob loads the balance from the web service
 * in the background, then on the UI thread display() resets the viewer input. Resetting the input
 * makes ContentProvider clear its caches, fetch the first page and size the table; later pages are
 * fetched as the table asks for rows. Table rows hold only Long ledger entry ids, and the view,
 * label providers and actions look entries up in the provider's own cache and financial account
 * map, which they share. Actions read the account and selection through ViewUIAdaptor, call the
 * web service, and reload through refreshViewFromEditor(); money values are longs in hundredths,
 * divided by 100 for display.
 */
package net.fenvinex.spikeclient.core.views;

import java.text.DateFormat;
import java.text.DecimalFormat;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.temporal.TemporalAdjusters;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.xml.datatype.XMLGregorianCalendar;

import net.fenvinex.common.ui.StatusUtil;
import net.fenvinex.common.ui.UIPreferencesUtil;
import net.fenvinex.common.ui.views.GenericEditorViewPart;
import net.fenvinex.common.ui.views.InstanceOfEditorPart;
import net.fenvinex.spike.spikeclient.jaxws.AccountPlusTO;
import net.fenvinex.spike.spikeclient.jaxws.AccountTO;
import net.fenvinex.spike.spikeclient.jaxws.CcsServiceTO;
import net.fenvinex.spike.spikeclient.jaxws.DebtorsLedgerEntriesTO;
import net.fenvinex.spike.spikeclient.jaxws.DebtorsLedgerEntryPlusBalanceTO;
import net.fenvinex.spike.spikeclient.jaxws.DebtorsLedgerEntryTO;
import net.fenvinex.spike.spikeclient.jaxws.DebtorsLedgerOffsetTO;
import net.fenvinex.spike.spikeclient.jaxws.EftTransactionTO;
import net.fenvinex.spike.spikeclient.jaxws.FinancialAccountTO;
import net.fenvinex.spike.spikeclient.jaxws.MiscChargeTO;
import net.fenvinex.spike.spikeclient.jaxws.NameValuePairTO;
import net.fenvinex.spike.spikeclient.jaxws.ReceiptTO;
import net.fenvinex.spike.spikeclient.jaxws.ReportRequestTO;
import net.fenvinex.spike.spikeclient.jaxws.WaiveCcsEntitlementGapFeeRequestTO;
import net.fenvinex.spikeclient.CommonUtil;
import net.fenvinex.spikeclient.DateFormatFactory;
import net.fenvinex.spikeclient.core.Messages;
import net.fenvinex.common.ui.actions.RepeatableAction;
import net.fenvinex.spikeclient.core.dialogs.CcmsCpofrEntitlementAdjustmentEditDialog;
import net.fenvinex.spikeclient.core.dialogs.DebtorsLedgerViewDialog;
import net.fenvinex.spikeclient.core.dialogs.EftCredentialsViewDialog;
import net.fenvinex.spikeclient.core.dialogs.EftTransactionDialog;
import net.fenvinex.spikeclient.core.dialogs.EftTransactionSchedulesViewDialog;
import net.fenvinex.spikeclient.core.dialogs.FinancialAccountDebtorsLedgerOffsetsDialog;
import net.fenvinex.spikeclient.core.dialogs.MiscChargeDialog;
import net.fenvinex.spikeclient.core.dialogs.ReceiptDialog;
import net.fenvinex.spikeclient.core.dialogs.WaiveCcsEntitlementGapFeeDialog;
import net.fenvinex.spikeclient.core.editors.AccountEditor;
import net.fenvinex.spikeclient.reporting.Activator;
import net.fenvinex.spikeclient.reporting.ReportClient;
import net.fenvinex.spikeclient.reporting.ReportRequestComparator;
import net.fenvinex.spikeclient.reporting.action.GenerateReportAction;
import net.fenvinex.spikeclient.webservices.SpikeWSClient;
import net.fenvinex.spikeclient.webservices.exceptions.ServerApplicationException;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.jobs.Job;
import org.eclipse.jface.action.Action;
import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.action.MenuManager;
import org.eclipse.jface.action.Separator;
import org.eclipse.jface.dialogs.IDialogSettings;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.layout.TableColumnLayout;
import org.eclipse.jface.resource.JFaceResources;
import org.eclipse.jface.viewers.ColumnLabelProvider;
import org.eclipse.jface.viewers.ColumnWeightData;
import org.eclipse.jface.viewers.DoubleClickEvent;
import org.eclipse.jface.viewers.IDoubleClickListener;
import org.eclipse.jface.viewers.ILazyContentProvider;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.TableViewerColumn;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerComparator;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.TableItem;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.statushandlers.StatusManager;

public class AccountDebtorsLedgerView2 extends GenericEditorViewPart
{
	/**
	 * Decides which editor parts this view follows; it is an AccountInstanceOfEditorPart, so only
	 * AccountEditor instances count, which is what lets ViewDebtorsLedgerEntryAction cast
	 * currentEditor to AccountEditor.
	 */
	private InstanceOfEditorPart ioep;
	
	/**
	 * Orders ledger entries oldest first by entry date, using the entry id as a tie breaker so
	 * entries with equal dates still get a stable order.
	 */
	private class DebtorsLedgerComparator implements Comparator<DebtorsLedgerEntryPlusBalanceTO>
	{
		public DebtorsLedgerComparator()
		{
			
		}
		
		@Override
		public int compare( DebtorsLedgerEntryPlusBalanceTO o1, DebtorsLedgerEntryPlusBalanceTO o2 )
		{
			// XMLGregorianCalendar.compare yields zero only for equal dates, so the id comparison
			// below runs only on a date tie.
			int result = o1.getDebtorsLedgerEntry().getDate().compare( o2.getDebtorsLedgerEntry().getDate() );
			if( result == 0 )
			{
				// Example: two entries with the same date and ids 7 and 12 compare as 7 before 12.
				result = o1.getDebtorsLedgerEntry().getId().compareTo( o2.getDebtorsLedgerEntry().getId() ); 
			}
			return result;
		}
		
	}

	/**
	 * Set true by viewVisible() and false by viewHidden(); refreshViewFromEditor() only clears and
	 * reloads while this is true, so a hidden view makes no web service calls.
	 */
	boolean viewVisible = false;
	/**
	 * Index of the table column under the last mouse-down inside a row, or null when the click
	 * landed outside every row cell; written by FocusTableColumnListener.
	 */
	private Integer focusColumn = null;
	/**
	 * Single access point for the current editor's account and the table selection, used by every
	 * action and label provider.
	 */
	private ViewUIAdaptor viewUIAdaptor;
	private TableViewer viewer;
	/**
	 * Shows the account balance formatted by display(); emptied by cleanUpView().
	 */
	private Label balanceLabel;
	
	/**
	 * Each action is built once in the constructor and the same instance is added to the context
	 * menu every time it is shown; fillContextMenu() updates the enabled state of the
	 * selection-dependent ones before adding them.
	 */
	private final ViewDebtorsLedgerEntryAction viewDebtorsLedgerEntryAction;
	private final ReverseDebtorsLedgerItemAction reverseDebtorsLedgerItemAction;
	private final ReverseDebtorsLedgerItemOffsetsAction reverseDebtorsLedgerItemOffsetsAction;
	private final CreateMiscChargeAction createMiscChargeAction;
	private final CreateReceiptAction createReceiptAction;
	private final CreateEftTransactionAction createEftTransactionAction;
	private final CreateCcmsCpofrEntitlementAdjustmentAction createCcmsCpofrEntitlementAdjustmentAction;
	private final MassCreateDebtorsLedgerOffsetsAction massCreateDebtorsLedgerOffsetsAction;
	private final ViewEftCredentialsAction viewEftCredentialsAction;
	private final ViewEftTransactionSchedulesAction viewEftTransactionSchedulesAction;
	private final WaiveCcsEntitlementGapFeesAction waiveCcsEntitlementGapFeesAction;
	private final WaiveStaffCcsEntitlementGapFeesAction waiveStaffCcsEntitlementGapFeesAction;
	
	/**
	 * One job instance is reused, so refreshViewFromEditor() can cancel a pending load before
	 * scheduling a new one instead of running two loads at once.
	 */
	private RefreshViewjob refreshViewjob;
	/**
	 * Placeholder until createPartControl() replaces it with the ContentProvider's LRU cache; from
	 * then on this field and the provider's cache are the same map, keyed by ledger entry id.
	 */
	private Map<Long, DebtorsLedgerEntryPlusBalanceTO> debtorsLedgerPlusBalanceMap;
	/**
	 * Also replaced in createPartControl() by the provider's map, which holds the financial
	 * accounts returned with each fetched page, keyed by financial account id.
	 */
	private Map<Long, FinancialAccountTO> financialAccountMap;
	/**
	 * Account balance in hundredths, null until loadBalance() finds an accounting financial
	 * account and again after cleanUpView(); display() only updates the label when this is
	 * non-null.
	 */
	private Long balance;
	/**
	 * Ensures the one-off description column narrowing in display() runs at most once for the
	 * lifetime of the view.
	 */
	private boolean performedColumnResizeHack = false;
	
	/**
	 * Creates every action and the refresh job up front; the two maps created here only serve
	 * until createPartControl() swaps in the provider's maps.
	 */
	public AccountDebtorsLedgerView2()
	{
		super();
		this.ioep = new AccountInstanceOfEditorPart();
		this.viewUIAdaptor = new ViewUIAdaptor();
		this.viewDebtorsLedgerEntryAction = new ViewDebtorsLedgerEntryAction();
		this.reverseDebtorsLedgerItemAction = new ReverseDebtorsLedgerItemAction();
		this.reverseDebtorsLedgerItemOffsetsAction = new ReverseDebtorsLedgerItemOffsetsAction();
		this.createMiscChargeAction = new CreateMiscChargeAction();
		this.createReceiptAction = new CreateReceiptAction();
		this.createEftTransactionAction = new CreateEftTransactionAction();
		this.createCcmsCpofrEntitlementAdjustmentAction = new CreateCcmsCpofrEntitlementAdjustmentAction();
		this.massCreateDebtorsLedgerOffsetsAction = new MassCreateDebtorsLedgerOffsetsAction();
		this.viewEftCredentialsAction = new ViewEftCredentialsAction();
		this.viewEftTransactionSchedulesAction = new ViewEftTransactionSchedulesAction();
		this.waiveCcsEntitlementGapFeesAction = new WaiveCcsEntitlementGapFeesAction();
		this.waiveStaffCcsEntitlementGapFeesAction = new WaiveStaffCcsEntitlementGapFeesAction();
		this.refreshViewjob = new RefreshViewjob();
		this.debtorsLedgerPlusBalanceMap = new HashMap<Long, DebtorsLedgerEntryPlusBalanceTO>();
		this.financialAccountMap = new HashMap<Long, FinancialAccountTO>();
	}

	public InstanceOfEditorPart getInstanceOfEditorPartObject()
	{
		return this.ioep;
	}
	
	/**
	 * Builds a seven-column grid holding the bordered table and, beneath it, the right-aligned
	 * balance row; both children span all seven columns, so each occupies a full row.
	 */
	@Override
	public void createPartControl( Composite parent )
	{
		parent.setBackground( UIPreferencesUtil.VIEW_LABEL_BACKGROUND_COLOUR );
		
		// create the composite.
		Composite composite = new Composite( parent, SWT.NONE );
		composite.setBackground( parent.getBackground() );
		GridData gridData = new GridData();
		gridData.grabExcessHorizontalSpace = true;
		gridData.horizontalAlignment = GridData.FILL;
		gridData.grabExcessVerticalSpace = true;
		gridData.verticalAlignment = GridData.FILL;
		composite.setLayoutData(gridData);
		GridLayout layout = new GridLayout();
		// Seven columns only matter as the span target; both children below use horizontalSpan 7
		// and so each fills a whole row.
		layout.numColumns = 7;
		layout.marginWidth = 0;
		layout.marginHeight = 0;
		composite.setLayout(layout);
		
		final Composite viewerComposite = new Composite( composite, SWT.BORDER );
		viewerComposite.setBackground( composite.getBackground() );
		gridData = new GridData();
		gridData.grabExcessHorizontalSpace = true;
		gridData.horizontalAlignment = GridData.FILL;
		gridData.grabExcessVerticalSpace = true;
		gridData.verticalAlignment = GridData.FILL;
		gridData.horizontalSpan = 7;
		viewerComposite.setLayoutData(gridData);
		// TableColumnLayout shares the width by weight with a pixel minimum; the weights 10, 20,
		// 40, 10, 10 sum to 90, so the description column gets 40/90 of the width and never less
		// than 100 pixels.
		TableColumnLayout tableColumnLayout = new TableColumnLayout();
		viewerComposite.setLayout(tableColumnLayout);
		// SWT.VIRTUAL makes the table ask for each row only when it becomes visible, which is what
		// drives ContentProvider.updateElement; SWT.MULTI allows several rows, which disables the
		// single-entry actions in fillContextMenu().
		viewer = new TableViewer( viewerComposite, SWT.MULTI | SWT.FULL_SELECTION | SWT.VIRTUAL );
		viewer.getTable().setHeaderVisible( true );
		
		// Column order is date, other account, description, amount, outstanding; index 2 is the
		// description column that display() narrows.
		TableViewerColumn column = new TableViewerColumn(viewer, SWT.NONE);
		column.setLabelProvider( new DateLabelProvider() );
		column.getColumn().setMoveable(true);
		column.getColumn().setText( Messages.getString( "net.fenvinex.spikeclient.core.account.view.debtorsLedger.tableColumn.date" ) ); //$NON-NLS-1$
		tableColumnLayout.setColumnData( column.getColumn(), new ColumnWeightData( 10, 30 ));
		
		column = new TableViewerColumn(viewer, SWT.NONE);
		column.setLabelProvider( new InverseFinancialAccountLabelProvider() );
		column.getColumn().setMoveable(true);
		column.getColumn().setText( Messages.getString( "net.fenvinex.spikeclient.core.account.view.debtorsLedger.tableColumn.sourceAccount" ) ); //$NON-NLS-1$
		tableColumnLayout.setColumnData( column.getColumn(), new ColumnWeightData( 20, 50 ));
		
		column = new TableViewerColumn(viewer, SWT.NONE);
		column.setLabelProvider( new DescriptionLabelProvider() );
		column.getColumn().setMoveable(true);
		column.getColumn().setText( Messages.getString( "net.fenvinex.spikeclient.core.account.view.debtorsLedger.tableColumn.description" ) ); //$NON-NLS-1$
		tableColumnLayout.setColumnData( column.getColumn(), new ColumnWeightData( 40, 100 ));

		column = new TableViewerColumn(viewer, SWT.NONE);
		column.setLabelProvider( new AmountLabelProvider() );
		column.getColumn().setMoveable(true);
		column.getColumn().setAlignment( SWT.RIGHT );
		column.getColumn().setText( Messages.getString( "net.fenvinex.spikeclient.core.account.view.debtorsLedger.tableColumn.amount" ) ); //$NON-NLS-1$
		tableColumnLayout.setColumnData( column.getColumn(), new ColumnWeightData( 10, 30 ));
		
		column = new TableViewerColumn(viewer, SWT.NONE);
		column.setLabelProvider( new OutstandingLabelProvider() );
		column.getColumn().setMoveable(true);
		column.getColumn().setAlignment( SWT.RIGHT );
		column.getColumn().setText( Messages.getString( "net.fenvinex.spikeclient.core.account.view.debtorsLedger.tableColumn.outstanding" ) ); //$NON-NLS-1$
		tableColumnLayout.setColumnData( column.getColumn(), new ColumnWeightData( 10, 30 ));

		// The provider is created before being installed so its maps can be shared first; no input
		// is set here, display() does that later.
		ContentProvider provider = new ContentProvider( viewer );
		
		// share the content provider's maps with the label providers and actions.
		financialAccountMap = provider.getFinancialAccountMap();
		debtorsLedgerPlusBalanceMap = provider.getCachedDebtorsLedgerMap();
		
		viewer.setContentProvider(provider);
		
		this.createPopUpMenu( viewer.getTable() );
		viewer.addDoubleClickListener( new AccountDebtorsLedgerEntryDoubleClickListener() );
		// Mouse-down rather than selection is used so the clicked column can be worked out from
		// the click coordinates.
		viewer.getTable().addListener(SWT.MouseDown, new FocusTableColumnListener( ));

		// the balance display.
		Composite balanceComposite = new Composite( composite, SWT.NONE );
		balanceComposite.setBackground( composite.getBackground() );
		gridData = new GridData();
		gridData.grabExcessHorizontalSpace = true;
		// SWT.END with grabbed horizontal space pushes the balance label pair to the right edge
		// under the amount columns.
		gridData.horizontalAlignment = SWT.END;
		gridData.horizontalSpan = 7;
		balanceComposite.setLayoutData(gridData);
		layout = new GridLayout();
		layout.numColumns = 2;
		balanceComposite.setLayout( layout );
		Label label = new Label( balanceComposite, SWT.NONE );
		label.setText( Messages.getString( "net.fenvinex.spikeclient.core.account.view.debtorsLedger.label.balance" ) ); //$NON-NLS-1$
		gridData = new GridData();
		UIPreferencesUtil.apply(label, gridData, UIPreferencesUtil.VIEW_LABEL_PREFERENCE);
		balanceLabel = new Label( balanceComposite, SWT.NONE );
		gridData = new GridData();
		UIPreferencesUtil.apply(balanceLabel, gridData, UIPreferencesUtil.VIEW_VALUE_PREFERENCE);
		
		super.createPartControl( parent );
	}
	
	@Override
	public void setFocus()
	{
	}
	
	/**
	 * Rebuilds the context menu each time it is shown: selection-dependent actions are enabled
	 * only when exactly one row is selected, the create and EFT actions are always added, and a
	 * reports submenu is appended when matching reports exist.
	 */
	protected void fillContextMenu( IMenuManager menuManager )
	{
		// Rows hold Long ids, so a non-null first selected element means at least one ledger row
		// is selected.
		boolean isSelected = this.viewUIAdaptor.getDebtorsLedgerId() != null;
		// With two or more rows selected the single-entry actions are disabled even though
		// isSelected is true.
		boolean multipleSelected = this.viewUIAdaptor.getSelectedDebtorsLedgerIds().size() > 1;
		this.viewDebtorsLedgerEntryAction.setEnabled( isSelected && !multipleSelected );
		this.reverseDebtorsLedgerItemAction.setEnabled( isSelected && !multipleSelected );
		this.reverseDebtorsLedgerItemOffsetsAction.setEnabled( isSelected && !multipleSelected );
		this.waiveCcsEntitlementGapFeesAction.setEnabled( isSelected && !multipleSelected );
		this.waiveStaffCcsEntitlementGapFeesAction.setEnabled( isSelected && !multipleSelected );
		
		// The CCMS adjustment action's enabled state is only recomputed for a single selection;
		// otherwise this method leaves it as it was.
		if( isSelected && !multipleSelected )
		{
			Long debtorsLedgerId = this.viewUIAdaptor.getDebtorsLedgerId();
			DebtorsLedgerEntryPlusBalanceTO debtorsLedgerPlusBalance = debtorsLedgerId == null ? null : this.debtorsLedgerPlusBalanceMap.get( debtorsLedgerId );
			
			// The debit and credit sides are looked up in the shared financial account map, so an
			// account not returned with any fetched page counts as absent.
			Long debitFinancialAccountId = debtorsLedgerPlusBalance != null && debtorsLedgerPlusBalance.getDebtorsLedgerEntry() != null ? debtorsLedgerPlusBalance.getDebtorsLedgerEntry().getDebitFinancialAccountId() : null;
			FinancialAccountTO debitFinancialAccount = debitFinancialAccountId == null ? null : this.financialAccountMap.get( debitFinancialAccountId );
			
			Long creditFinancialAccountId = debtorsLedgerPlusBalance != null && debtorsLedgerPlusBalance.getDebtorsLedgerEntry() != null ? debtorsLedgerPlusBalance.getDebtorsLedgerEntry().getCreditFinancialAccountId() : null;
			FinancialAccountTO creditFinancialAccount = creditFinancialAccountId == null ? null : this.financialAccountMap.get( creditFinancialAccountId );
		    
		    // Enabled when either side of the entry has posting account type id 190;
		    // Long.valueOf(190L).equals avoids unboxing a null type id.
		    boolean ccmsFamilySupportTransaction = ( debitFinancialAccount != null && Long.valueOf( 190L ).equals( debitFinancialAccount.getPostingAccountTypeId() ) ) 
		    							|| ( creditFinancialAccount != null && Long.valueOf( 190L ).equals( creditFinancialAccount.getPostingAccountTypeId() ) );
		    
		    this.createCcmsCpofrEntitlementAdjustmentAction.setEnabled( ccmsFamilySupportTransaction );
		}
		
		menuManager.add( this.createMiscChargeAction );
		menuManager.add( this.createReceiptAction );
		menuManager.add( this.createEftTransactionAction );
		menuManager.add( new Separator() );
		menuManager.add( this.viewDebtorsLedgerEntryAction );
		menuManager.add( this.reverseDebtorsLedgerItemAction );
		menuManager.add( new Separator() );
		menuManager.add( this.massCreateDebtorsLedgerOffsetsAction );
		menuManager.add( this.reverseDebtorsLedgerItemOffsetsAction );
		menuManager.add( new Separator() );
		menuManager.add( this.createCcmsCpofrEntitlementAdjustmentAction );
		menuManager.add( this.waiveCcsEntitlementGapFeesAction );
		menuManager.add( this.waiveStaffCcsEntitlementGapFeesAction );
		menuManager.add( new Separator() );
		menuManager.add( this.viewEftCredentialsAction );
		menuManager.add( this.viewEftTransactionSchedulesAction );
		
		// add reports...
		ReportClient reportClient = Activator.getDefault().getReportClient();
		Set<String> reportIds = reportClient.getList( "(?i)(?m)^(financial|account\\.financial|account\\.receipt|account\\.bond).*" );  //$NON-NLS-1$
		
		// The separator and reports submenu are added only when at least one report id matched.
		if( !reportIds.isEmpty() )
		{
			AccountPlusTO account = this.viewUIAdaptor.getAccountPlus();
			
			List<NameValuePairTO> reportParameters = new ArrayList<NameValuePairTO>();
			// admin_unit_id and account_id are passed only when the current editor supplies an
			// account.
			if( account != null )
			{
				NameValuePairTO reportParameter = new NameValuePairTO();
				reportParameter.setName( "admin_unit_id" );
				reportParameter.setValue( String.valueOf( account.getAccount().getAdministrationUnitId() ) );
				reportParameters.add( reportParameter );
				reportParameter = new NameValuePairTO();
				reportParameter.setName( "account_id" );
				reportParameter.setValue( String.valueOf( account.getAccount().getId() ) );
				reportParameters.add( reportParameter );				
			}

			Long debtorsLedgerId = this.viewUIAdaptor.getDebtorsLedgerId();
			DebtorsLedgerEntryPlusBalanceTO debtorsLedgerPlusBalance = debtorsLedgerId == null ? null : this.debtorsLedgerPlusBalanceMap.get( debtorsLedgerId );
			
			// date_time_1 is added only when the selected entry is in the cache; it carries the
			// entry's date as converted by CommonUtil.toDateTimeNumber, or a null value when that
			// conversion yields null.
			if( debtorsLedgerPlusBalance != null )
			{
				Long dateTime1Number = CommonUtil.toDateTimeNumber( debtorsLedgerPlusBalance.getDebtorsLedgerEntry().getDate().toGregorianCalendar() );
				
				NameValuePairTO reportParameter = new NameValuePairTO();
				reportParameter.setName( "date_time_1" );
				reportParameter.setValue( dateTime1Number == null ? null : String.valueOf( dateTime1Number ) );
				reportParameters.add( reportParameter );
			}
			
			// Every request gets the same parameter objects, since addAll copies references into
			// each request's list.
			List<ReportRequestTO> reportRequests = new ArrayList<ReportRequestTO>();
			for( String reportId : reportIds )
			{
				ReportRequestTO request = new ReportRequestTO();
				request.setId( reportId );
				request.getReportParameters().addAll( reportParameters );
				reportRequests.add( request );
			}
			
			// Sorting before building the menu makes item order follow ReportRequestComparator
			// rather than the set's iteration order.
			Collections.sort( reportRequests, new ReportRequestComparator() );
			IMenuManager reportsMenu = new MenuManager( Messages.getString( "reports" ) );
			for( ReportRequestTO reportRequest : reportRequests )
			{
				GenerateReportAction reportAction = new GenerateReportAction( reportRequest );
				reportsMenu.add( reportAction );
			}
			
			menuManager.add( new Separator() );
			menuManager.add( reportsMenu );	
		}
	}
	
	/**
	 * Runs on the job thread, not the UI thread; when there is no account or it has no accounting
	 * financial account the balance is left untouched, which after cleanUpView() means null and an
	 * empty label.
	 */
	private void loadBalance() throws CoreException
	{
		AccountPlusTO accountPlus = this.viewUIAdaptor.getAccountPlus();
		Long financialAccountId = accountPlus == null ? null : accountPlus.getAccount().getAccountingFinancialAccountId();
		
		if( financialAccountId != null )
		{	
			SpikeWSClient wsClient = net.fenvinex.spikeclient.webservices.Activator.getDefault().getClient();
			
			// A CoreException from the service propagates to RefreshViewjob.run, which reports it
			// and skips display().
			this.balance = wsClient.getFinancialAccountBalance( financialAccountId, null );
		}
	}
	
	/**
	 * Entry point for every reload after an action or editor change: it cancels the job first (a
	 * waiting job is dropped, a running one is only flagged), then, only while visible, empties
	 * the table and schedules a fresh load.
	 */
	public void refreshViewFromEditor()
	{
		this.refreshViewjob.cancel();
		
		if( this.viewVisible )
		{
			this.cleanUpView();
			this.refreshViewjob.schedule();
		}		
	}

	/**
	 * Runs on the UI thread via syncExec from RefreshViewjob; setting the input to null triggers
	 * ContentProvider.inputChanged, which clears the caches, fetches the first page and sets the
	 * item count.
	 */
	private void display()
	{
		// The selected ids are captured before the input reset and restored after it, so rows
		// whose ids still exist stay selected across a reload.
		List<Long> selectedDebtorsLedgerIds = this.viewUIAdaptor.getSelectedDebtorsLedgerIds();
		this.viewer.setInput( null );
		this.viewUIAdaptor.setSelectedDebtorsLedgerIds( selectedDebtorsLedgerIds );
		
		// Narrows the description column by 30 pixels once the table has a real width, e.g. 250
		// becomes 220; the width test avoids shrinking a column that has not been laid out yet.
		if( !this.performedColumnResizeHack && this.viewer.getTable().getColumn( 2 ).getWidth() > 30 )
		{
			this.performedColumnResizeHack = true;
			this.viewer.getTable().getColumn( 2 ).setWidth( this.viewer.getTable().getColumn( 2 ).getWidth() - 30 );
		}
		
		if( this.balance != null )
		{
			// The explicit negative subpattern prints a leading minus; a balance of -123456
			// hundredths is shown as "-1,234.56".
			DecimalFormat decimalFormat = new DecimalFormat( "#,##0.00;-#,##0.00" ); //$NON-NLS-1$
			this.balanceLabel.setText( decimalFormat.format( balance / 100D ) );
			// The grandparent is laid out so the balance row resizes to fit the new, possibly
			// longer, text.
			this.balanceLabel.getParent().getParent().layout( true );
		}
	}
	
	/* (non-Javadoc)
	 * @see net.fenvinex.common.ui.views.GenericEditorViewPart#cleanUpView()
	 */
	@Override
	public void cleanUpView() 
	{
		// Setting the item count to zero empties the virtual table at once, and clearing the
		// balance keeps a stale figure from showing while the job reloads.
		this.viewer.setItemCount( 0 );	
		this.balance = null;
		this.balanceLabel.setText( "" ); //$NON-NLS-1$
	}
	
	/* (non-Javadoc)
	 * @see net.fenvinex.common.ui.views.GenericEditorViewPart#viewHidden()
	 */
	protected void viewHidden()
	{
		// Cancelling here stops a pending load for a view the user can no longer see;
		// viewVisible() reloads when it reappears.
		this.viewVisible = false;
		this.refreshViewjob.cancel();
	}
	
	/* (non-Javadoc)
	 * @see net.fenvinex.common.ui.views.GenericEditorViewPart#viewVisible()
	 */
	protected void viewVisible()
	{
		this.viewVisible = true;
		
		// A reload starts only when no load is running and an editor is attached; a running job
		// will call display() itself when it finishes.
		if( this.refreshViewjob.getState() != Job.RUNNING && this.currentEditor != null)
		{
			this.cleanUpView();
			this.refreshViewjob.schedule();
		}
	}
		
	/**
	 * Records which column a mouse-down hit: it finds the row under the point, then tests each
	 * column's cell bounds in turn and stores the first that contains the point.
	 */
	class FocusTableColumnListener implements Listener
	{
	    @Override
	    public void handleEvent( final Event event )
	    {
	        Point pt = new Point( event.x, event.y );
	        TableItem item = viewer.getTable().getItem( pt );
	        // Reset before the search so a click below the last row or outside every cell leaves
	        // focusColumn null instead of the previous column.
	        focusColumn = null;
	        
	        if ( item == null )
	        {
	            return;
	        }

	        for ( int columnIndex = 0; columnIndex < viewer.getTable().getColumnCount(); columnIndex++ )
	        {
	            // getBounds takes the creation-order column index, so focusColumn refers to
	            // creation order even after the user moves columns.
	            Rectangle columnRectangle = item.getBounds( columnIndex );
	            if ( columnRectangle.contains( pt ) )
	            {
	            	focusColumn = columnIndex;
	                return;
	            }
	        }
	    }
	}
	
	/**
	 * Sorts ledger entries newest first by comparing the second entry's date to the first's; any
	 * other element type falls back to ViewerComparator's default ordering.
	 */
	class DateViewComparator extends ViewerComparator
	{
		
		@Override
		public int compare( Viewer viewer, Object e1, Object e2 )
		{
			if( e1 instanceof DebtorsLedgerEntryPlusBalanceTO && e2 instanceof DebtorsLedgerEntryPlusBalanceTO )
			{
				DebtorsLedgerEntryPlusBalanceTO entry1 = (DebtorsLedgerEntryPlusBalanceTO)e1;
				DebtorsLedgerEntryPlusBalanceTO entry2 = (DebtorsLedgerEntryPlusBalanceTO)e2;
				
				return entry2.getDebtorsLedgerEntry().getDate().compare( entry1.getDebtorsLedgerEntry().getDate() );
			}
			
			return super.compare( viewer, e1, e2 );
		}
		
	};
		
	class AccountDebtorsLedgerEntryDoubleClickListener implements IDoubleClickListener
	{

		/* (non-Javadoc)
		 * @see org.eclipse.jface.viewers.IDoubleClickListener#doubleClick(org.eclipse.jface.viewers.DoubleClickEvent)
		 */
		@Override
		public void doubleClick( DoubleClickEvent event )
		{

			
		}
		
	}		
	
	/**
	 * Reverses the selected entry after confirmation; if the server rejects it with error code
	 * EFT_3008, it instead offers to cancel the pending EFT transactions that carry the entry, and
	 * rethrows the original error whenever that path cannot apply.
	 */
	class ReverseDebtorsLedgerItemAction extends Action
	{
		public ReverseDebtorsLedgerItemAction()
		{
			super( Messages.getString( "net.fenvinex.spikeclient.core.account.view.debtorsLedger.actions.reverseDebtorsLedgerEntry" ) ); //$NON-NLS-1$
		}
		
		@Override
		public void run()
		{
			// The entry must be in the cache; a selection whose entry has been evicted does
			// nothing.
			Long debtorsLedgerId = viewUIAdaptor.getDebtorsLedgerId();
			DebtorsLedgerEntryPlusBalanceTO debtorsLedgerEntryPlusBalanceTO = debtorsLedgerId == null ? null : debtorsLedgerPlusBalanceMap.get( debtorsLedgerId );
			
			if( debtorsLedgerEntryPlusBalanceTO != null )
			{
				boolean confirmed = MessageDialog.openConfirm( 
					Display.getCurrent().getActiveShell(), 
					Messages.getString( "net.fenvinex.spikeclient.core.debtorsledger.reverse.confirm.title" ), //$NON-NLS-1$
					Messages.getString( "net.fenvinex.spikeclient.core.debtorsledger.reverse.confirm.message" ) ); //$NON-NLS-1$

				if( confirmed )
				{
					try
					{
						SpikeWSClient wsClient = net.fenvinex.spikeclient.webservices.Activator.getDefault().getClient();
						try
						{
							wsClient.reverseDebtorsLedgerEntry( debtorsLedgerEntryPlusBalanceTO.getDebtorsLedgerEntry().getId() );
						}
						catch( CoreException ce )
						{
							// if the reversal fails with an EFT_3008 error
							// we attempt to cancel the pending eft transactions
							if( ce.getStatus() != null && ce.getStatus().getException() instanceof ServerApplicationException )
							{
								ServerApplicationException ae = (ServerApplicationException)ce.getStatus().getException();
								if( "EFT_3008".equals( ae.getErrorCode() ) ) //$NON-NLS-1$
								{
									// The EFT transaction is looked up by the ledger entry id;
									// without one there is nothing to cancel, so the reversal
									// error is reported unchanged.
									EftTransactionTO eftTransaction = wsClient.getEftTransaction( debtorsLedgerEntryPlusBalanceTO.getDebtorsLedgerEntry().getId() );
									if( eftTransaction == null )
									{
										throw ce;
									}

									// Transactions sharing the same request reference, response
									// reference and processor id form one aggregate that is
									// cancelled as a whole.
									List<EftTransactionTO> aggregatedEftTransactions = wsClient.getAggregatedEftTransactions(
											eftTransaction.getRequestReference(), eftTransaction.getResponseReference(), 
											eftTransaction.getTransactionProcessorId() );

									if( aggregatedEftTransactions == null || aggregatedEftTransactions.isEmpty() )
									{
										throw ce;									
									}
									else
									{
										// The aggregate is cancelled only if it actually contains
										// this ledger entry; otherwise the original error is
										// rethrown.
										boolean originalDebtorsLedgerFound = false;
										for( EftTransactionTO eftTransactionTO : aggregatedEftTransactions )
										{
											if( eftTransactionTO.getDebtorsLedger().getId().equals( debtorsLedgerEntryPlusBalanceTO.getDebtorsLedgerEntry().getId() ) )
											{
												originalDebtorsLedgerFound = true;
											}
										}
										if( originalDebtorsLedgerFound )
										{
											// A lone aggregated transaction affects only this
											// entry, so it is cancelled without a second prompt;
											// with, say, three the user must confirm because all
											// three are cancelled together.
											boolean cancelConfirmed = aggregatedEftTransactions.size() == 1; 
											if( !cancelConfirmed )
											{
												cancelConfirmed = MessageDialog.openConfirm( 
													Display.getCurrent().getActiveShell(), 
													Messages.getString( "net.fenvinex.spikeclient.core.eftTransaction.cancel.confirm.title" ), //$NON-NLS-1$
													Messages.getString( "net.fenvinex.spikeclient.core.eftTransaction.cancel.confirm.message" ) ); //$NON-NLS-1$
												
											}
											if( cancelConfirmed )
											{
												wsClient.cancelEftTransactions( 
														eftTransaction.getRequestReference(), 
														eftTransaction.getResponseReference(), 
														eftTransaction.getTransactionProcessorId() );
											}	
										}
										else
										{
											throw ce;
										}
									}
								}
								else
								{
									throw ce;
								}
							}
							else
							{
								throw ce;
							}
						}
						
						// Reached after a successful reversal or after the EFT branch finishes,
						// including when the user declines the cancel prompt, so the view reloads
						// in each of those cases.
						refreshViewFromEditor();
					}
					catch( CoreException ce )
					{
						// Every rethrown or direct CoreException ends here and is reported under
						// the reversal error message.
						StatusUtil.handleException( Messages.getString( "net.fenvinex.spikeclient.core.account.view.debtorsLedger.actions.reverseDebtorsLedgerEntry.error" ), ce ); //$NON-NLS-1$
					}
		
				}
			}
		}
	};	
	
	/**
	 * Reverses the offsets recorded against the selected entry after confirmation, then reloads;
	 * service failures are reported through StatusUtil and the view is not reloaded.
	 */
	class ReverseDebtorsLedgerItemOffsetsAction extends Action
	{
		public ReverseDebtorsLedgerItemOffsetsAction()
		{
			super( Messages.getString( "net.fenvinex.spikeclient.core.account.view.debtorsLedger.actions.reverseDebtorsLedgerEntryOffsets" ) ); //$NON-NLS-1$
		}
		
		@Override
		public void run()
		{
			Long debtorsLedgerId = viewUIAdaptor.getDebtorsLedgerId();
			DebtorsLedgerEntryPlusBalanceTO debtorsLedgerEntryPlusBalanceTO = debtorsLedgerId == null ? null : debtorsLedgerPlusBalanceMap.get( debtorsLedgerId );
			
			if( debtorsLedgerEntryPlusBalanceTO != null )
			{
				boolean confirmed = MessageDialog.openConfirm( 
					Display.getCurrent().getActiveShell(), 
					Messages.getString( "net.fenvinex.spikeclient.core.debtorsledger.offsets.reverse.confirm.title" ), //$NON-NLS-1$
					Messages.getString( "net.fenvinex.spikeclient.core.debtorsledger.offsets.reverse.confirm.message" ) ); //$NON-NLS-1$

				if( confirmed )
				{
					try
					{
						SpikeWSClient wsClient = net.fenvinex.spikeclient.webservices.Activator.getDefault().getClient();
						wsClient.reverseDebtorsLedgerEntryOffsets( debtorsLedgerEntryPlusBalanceTO.getDebtorsLedgerEntry().getId() );
						refreshViewFromEditor();
					}
					catch( CoreException ce )
					{
						StatusUtil.handleException( Messages.getString( "net.fenvinex.spikeclient.core.account.view.debtorsLedger.actions.reverseDebtorsLedgerEntryOffsets.error" ), ce ); //$NON-NLS-1$
					}
				}
			}
		}
	};		
	
	/**
	 * Background load behind every refresh: it fetches the balance off the UI thread, then runs
	 * display() synchronously on the UI thread, which also fetches the first ledger page there.
	 */
	class RefreshViewjob extends Job
	{
		
		public RefreshViewjob()
		{
			super( Messages.getString( "net.fenvinex.spikeclient.core.account.view.debtorsLedger.job.refresh" ) ); //$NON-NLS-1$
			// A system job is kept out of the progress UI, so routine reloads do not show up as
			// user tasks.
			this.setSystem( true );
		}
		
		@Override
		protected IStatus run( IProgressMonitor monitor )
		{
			// Cancellation is checked only once, at the start; a job cancelled after this point
			// still completes its load and display.
			if( !monitor.isCanceled() )
			{
				try
				{
					loadBalance();
					
					// syncExec blocks this job until display() has finished on the UI thread, so
					// the job counts as running until the table is filled.
					Display.getDefault().syncExec( new Runnable()
					{
					
						@Override
						public void run()
						{
							display();
						}
					});				
				}
				catch( CoreException ce )
				{
					// On failure display() is skipped, leaving the table and balance as cleared by
					// cleanUpView().
					StatusUtil.handleException( ce.getMessage(), ce ); 
				}
			}

			// OK is returned even after an error because the error has already been reported, so
			// the job framework does not report it again.
			return Status.OK_STATUS;
		}
		
	};
		
	/**
	 * Opens a dialog for the selected cached entry against the account's accounting financial
	 * account; on OK it re-applies the AccountEditor's current input.
	 */
	class ViewDebtorsLedgerEntryAction extends Action
	{
		public ViewDebtorsLedgerEntryAction()
		{
			super( Messages.getString( "net.fenvinex.spikeclient.core.account.view.debtorsLedger.actions.viewDebtorsLedgerEntry" ) ); //$NON-NLS-1$
		}
		
		@Override
		public void run()
		{
			try
			{
				AccountPlusTO accountPlus = viewUIAdaptor.getAccountPlus();
				Long debtorsLedgerId = viewUIAdaptor.getDebtorsLedgerId();
				
				// get the debtor ledger entry.
				DebtorsLedgerEntryPlusBalanceTO debtorsLedgerEntryPlusBalance = debtorsLedgerId == null ? null : debtorsLedgerPlusBalanceMap.get( debtorsLedgerId );
							
				if( debtorsLedgerEntryPlusBalance != null )
				{
					DebtorsLedgerViewDialog dialog = new DebtorsLedgerViewDialog( Display.getDefault().getActiveShell(), 
							Messages.getString( "net.fenvinex.spikeclient.core.debtorsLedger.view.title" ),  //$NON-NLS-1$
							Messages.getString( "net.fenvinex.spikeclient.core.debtorsLedger.view.description" ) ); //$NON-NLS-1$
					dialog.setFinancialAccountId( accountPlus.getAccount().getAccountingFinancialAccountId() );
					dialog.setDebtorsLedgerId( debtorsLedgerEntryPlusBalance.getDebtorsLedgerEntry().getId() );
					// loadDebtorsLedger can throw CoreException before the dialog opens, which
					// goes to the handler below.
					dialog.loadDebtorsLedger();
					dialog.setBlockOnOpen( true );
					int dialogResult = dialog.open();
					
					// if we confirm then we would like to refresh the view.
					if( dialogResult == DebtorsLedgerViewDialog.OK )
					{
						((AccountEditor)currentEditor).setInput( currentEditor.getEditorInput() );
					}
				}			
			}
			catch( CoreException coreException )
			{
				// Cancel-severity statuses are only logged; all others are shown to the user and
				// logged.
				if( coreException.getStatus() != null && coreException.getStatus().getSeverity() != IStatus.CANCEL )
				{
					StatusManager.getManager().handle( coreException.getStatus(), StatusManager.SHOW );
				}
				StatusManager.getManager().handle( coreException.getStatus(), StatusManager.LOG );
			}
		}
	}
	
	/**
	 * Creates a miscellaneous charge against the current account: preRepeatableRun prepares a
	 * charge dated now, repeatableRun shows the dialog and posts it, then opens the offsets
	 * dialog, and postRepeatableRun reloads the view on an OK status.
	 */
	class CreateMiscChargeAction extends RepeatableAction
	{
		
		/**
		 * Holds the charge across calls; after OK it is replaced with the dialog's version, so any
		 * later repeatableRun call reopens the dialog with the user's last entries.
		 */
		private MiscChargeTO miscCharge;
		private AccountTO account;
		
		public CreateMiscChargeAction()
		{
			super( Messages.getString( "net.fenvinex.spikeclient.core.account.view.debtorsLedger.actions.createMiscCharge" ) ); //$NON-NLS-1$
			this.setErrorMessage( Messages.getString( "net.fenvinex.spikeclient.core.account.view.debtorsLedger.actions.createMiscCharge.error" ) ); //$NON-NLS-1$
		}
		
		/**
		 * The charge's debit side is the account's accounting financial account, or null with no
		 * account, in which case repeatableRun does nothing.
		 */
		@Override
		protected void preRepeatableRun( IStatus status )
		{
			AccountPlusTO accountPlus = viewUIAdaptor.getAccountPlus();
			
			this.account = accountPlus == null ? null : accountPlus.getAccount(); 
			
			Long financialAccountId = this.account == null ? null : account.getAccountingFinancialAccountId();
			this.miscCharge = new MiscChargeTO();
			this.miscCharge.setDate( CommonUtil.toXmlCalendar( Calendar.getInstance() ) );
			this.miscCharge.setDebitFinancialAccountId( financialAccountId );
		}
		
		@Override
		protected void repeatableRun( IStatus status ) throws Exception
		{
			// Set true before the dialog and false once the user confirms, before the service
			// calls run.
			this.showDialogOnError( true );
			
			if( this.miscCharge != null && this.account != null && status.getSeverity() != IStatus.CANCEL )
			{
				String dialogErrorMessage = null;
				// With an ERROR status the dialog shows the action's error message followed by ",
				// " and the exception message when one exists, e.g. "Create failed, Invalid
				// amount".
				if( status.getSeverity() == IStatus.ERROR )
				{
					dialogErrorMessage = this.getErrorMessage() + (status.getException() == null ? "" : ", " + status.getException().getMessage() ); //$NON-NLS-1$ //$NON-NLS-2$
				}

				MiscChargeDialog dialog = new MiscChargeDialog( Display.getDefault().getActiveShell(), 
						Messages.getString( "net.fenvinex.spikeclient.core.account.view.debtorsLedger.actions.createMiscCharge.dialog.title" ), //$NON-NLS-1$
						Messages.getString( "net.fenvinex.spikeclient.core.account.view.debtorsLedger.actions.createMiscCharge.dialog.description" ), //$NON-NLS-1$
						dialogErrorMessage );
				dialog.setMiscCharge( this.miscCharge );
				dialog.setAdministrationUnitId( this.account.getAdministrationUnitId() );
				dialog.setAccountId( this.account.getId() );
				// The account is fixed to the one shown by this view so the charge cannot be moved
				// to another account from the dialog.
				dialog.setFixAccount( true );
				dialog.setBlockOnOpen( true );
				
				int result = dialog.open();
				
				if( result == MiscChargeDialog.OK )
				{
					this.showDialogOnError( false );
					
					// create the misc charge
					this.miscCharge = dialog.getMiscCharge(); 
					SpikeWSClient wsClient = net.fenvinex.spikeclient.webservices.Activator.getDefault().getClient();
					wsClient.postMiscCharge( this.miscCharge );
					// After posting, the offsets action runs straight away so the new charge can
					// be offset; that action opens its own dialog and reloads the view itself.
					massCreateDebtorsLedgerOffsetsAction.run();

					this.getStatusAdapter().setStatus( Status.OK_STATUS );			
				}
				else
				{
					// CANCEL status makes postRepeatableRun skip the reload.
					this.getStatusAdapter().setStatus( Status.CANCEL_STATUS );					
				}
			}
			
		}
		
		@Override
		protected void postRepeatableRun( IStatus status )
		{
			// Only a confirmed and posted charge triggers a reload.
			if(status != null && status.getSeverity() == IStatus.OK )
			{
				refreshViewFromEditor();
			}
		}
		
	};
	
	/**
	 * Creates a receipt for the current account with the same prepare, dialog, post and reload
	 * pattern as the misc charge action, starting from an empty ReceiptTO.
	 */
	class CreateReceiptAction extends RepeatableAction
	{
		
		private AccountTO account;
		private ReceiptTO receipt;
		
		public CreateReceiptAction()
		{
			super( Messages.getString( "net.fenvinex.spikeclient.core.account.view.debtorsLedger.actions.createReceipt" ) ); //$NON-NLS-1$
			this.setErrorMessage( Messages.getString( "net.fenvinex.spikeclient.core.account.view.debtorsLedger.actions.createReceipt.error" ) ); //$NON-NLS-1$
		}
		
		@Override
		protected void preRepeatableRun( IStatus status )
		{
			AccountPlusTO accountPlus = viewUIAdaptor.getAccountPlus();
			
			this.account = accountPlus == null ? null : accountPlus.getAccount(); 
			
			this.receipt = new ReceiptTO();
		}
		
		@Override
		protected void repeatableRun( IStatus status ) throws Exception
		{
			this.showDialogOnError( true );
			
			// Without an account nothing happens, as the dialog needs its id and administration
			// unit.
			if( this.receipt != null && this.account != null && status.getSeverity() != IStatus.CANCEL )
			{
				String dialogErrorMessage = null;
				if( status.getSeverity() == IStatus.ERROR )
				{
					dialogErrorMessage = this.getErrorMessage() + (status.getException() == null ? "" : ", " + status.getException().getMessage() ); //$NON-NLS-1$ //$NON-NLS-2$
				}

				ReceiptDialog dialog = new ReceiptDialog(
					Display.getDefault().getActiveShell(), 
					Messages.getString( "net.fenvinex.spikeclient.core.account.view.debtorsLedger.actions.createReceipt.dialog.title" ), //$NON-NLS-1$
					Messages.getString( "net.fenvinex.spikeclient.core.account.view.debtorsLedger.actions.createReceipt.dialog.description" ), //$NON-NLS-1$
					dialogErrorMessage );
				dialog.setReceiptTO( this.receipt );
				// The account is shown but fixed so the receipt stays on this view's account.
				dialog.setShowAccount( true );
				dialog.setFixAccount( true );
				dialog.setAccountId( this.account.getId() );
				dialog.setAdministrationUnitId( this.account.getAdministrationUnitId() );
				dialog.setBlockOnOpen( true );
				
				int result = dialog.open();
				
				if( result == ReceiptDialog.OK )
				{
					this.showDialogOnError( false );
					
					// create the receipt
					SpikeWSClient wsClient = net.fenvinex.spikeclient.webservices.Activator.getDefault().getClient();
					this.receipt = dialog.getReceiptTO(); 
					wsClient.postReceipt( this.receipt );
					// As with charges, the offsets dialog follows posting so the receipt can be
					// applied against outstanding entries.
					massCreateDebtorsLedgerOffsetsAction.run();

					this.getStatusAdapter().setStatus( Status.OK_STATUS );			
				}
				else
				{
					this.getStatusAdapter().setStatus( Status.CANCEL_STATUS );					
				}
			}
		}
			
		@Override
		protected void postRepeatableRun( IStatus status )
		{
			if(status != null && status.getSeverity() == IStatus.OK )
			{
				refreshViewFromEditor();
			}
		}
		
	};

	/**
	 * Creates a CCMS CPOFR entitlement adjustment for the selected ledger entry; the action is
	 * only enabled for entries on a financial account of posting type 190, as fillContextMenu()
	 * decides.
	 */
	class CreateCcmsCpofrEntitlementAdjustmentAction extends RepeatableAction
	{
		
		/**
		 * The selected entry id, amount and reason are kept across calls so any repeated run
		 * reopens the dialog with the values last entered.
		 */
		private Long entitlementDebtorsLedgerId;
		private Long adjustmentAmount;
		private Long entitlementAdjustmentReasonId;
		
		public CreateCcmsCpofrEntitlementAdjustmentAction()
		{
			super( Messages.getString( "net.fenvinex.spikeclient.core.account.view.debtorsLedger.actions.createCcmsCpofrEntitlementAdjustmentAction" ) ); //$NON-NLS-1$
			this.setErrorMessage( Messages.getString( "net.fenvinex.spikeclient.core.account.view.debtorsLedger.actions.createCcmsCpofrEntitlementAdjustmentAction.error" ) ); //$NON-NLS-1$
		}
		
		@Override
		protected void preRepeatableRun( IStatus status )
		{
			// Amount and reason start empty on each fresh run so a previous adjustment's values
			// are not carried over.
			this.entitlementDebtorsLedgerId = viewUIAdaptor.getDebtorsLedgerId();			
			this.adjustmentAmount = null;
			this.entitlementAdjustmentReasonId = null;
		}
		
		@Override
		protected void repeatableRun( IStatus status ) throws Exception
		{
			this.showDialogOnError( true );
			
			// With no selected entry the dialog is not opened.
			if( this.entitlementDebtorsLedgerId != null && status.getSeverity() != IStatus.CANCEL )
			{
				String dialogErrorMessage = null;
				if( status.getSeverity() == IStatus.ERROR )
				{
					dialogErrorMessage = this.getErrorMessage() + (status.getException() == null ? "" : ", " + status.getException().getMessage() ); //$NON-NLS-1$ //$NON-NLS-2$
				}

				CcmsCpofrEntitlementAdjustmentEditDialog dialog = new CcmsCpofrEntitlementAdjustmentEditDialog( Display.getDefault().getActiveShell(), 
					Messages.getString( "net.fenvinex.spikeclient.core.account.view.debtorsLedger.actions.createCcmsCpofrEntitlementAdjustmentAction.dialog.title" ), //$NON-NLS-1$
					Messages.getString( "net.fenvinex.spikeclient.core.account.view.debtorsLedger.actions.createCcmsCpofrEntitlementAdjustmentAction.dialog.description" ), //$NON-NLS-1$
					dialogErrorMessage );
				dialog.setEntitlementDebtorsLedgerId( this.entitlementDebtorsLedgerId );
				dialog.setAdjustmentAmount( this.adjustmentAmount );
				dialog.setEntitlementAdjustmentReasonId( this.entitlementAdjustmentReasonId );
				
				dialog.setBlockOnOpen( true );
				
				int result = dialog.open();
				
				if( result == CcmsCpofrEntitlementAdjustmentEditDialog.OK )
				{
					this.showDialogOnError( false );
					
					// create the entitlement adjustment
					this.entitlementDebtorsLedgerId = dialog.getEntitlementDebtorsLedgerId(); 
					this.adjustmentAmount = dialog.getAdjustmentAmount();
					this.entitlementAdjustmentReasonId = dialog.getEntitlementAdjustmentReasonId();
					SpikeWSClient wsClient = net.fenvinex.spikeclient.webservices.Activator.getDefault().getClient();
					// Unlike charges and receipts, no offsets dialog follows this call.
					wsClient.createCcmsCpofrEntitlementAdjustment( this.entitlementDebtorsLedgerId, this.adjustmentAmount, this.entitlementAdjustmentReasonId );

					this.getStatusAdapter().setStatus( Status.OK_STATUS );			
				}
				else
				{
					this.getStatusAdapter().setStatus( Status.CANCEL_STATUS );					
				}
			}
		}
			
		@Override
		protected void postRepeatableRun( IStatus status )
		{
			if(status != null && status.getSeverity() == IStatus.OK )
			{
				refreshViewFromEditor();
			}
		}
		
	};	
	
	/**
	 * Creates an EFT transaction whose ledger entry is dated now and credits the account's
	 * accounting financial account; the dialog locks that account when it is known.
	 */
	class CreateEftTransactionAction extends RepeatableAction
	{
		
		private EftTransactionTO eftTransaction;
		
		public CreateEftTransactionAction()
		{
			super( Messages.getString( "net.fenvinex.spikeclient.core.account.view.debtorsLedger.actions.createEftTransaction" ) ); //$NON-NLS-1$
			this.setErrorMessage( Messages.getString( "net.fenvinex.spikeclient.core.account.view.debtorsLedger.actions.createEftTransaction.error" ) ); //$NON-NLS-1$
		}
		
		@Override
		protected void preRepeatableRun( IStatus status )
		{
			AccountPlusTO accountPlus = viewUIAdaptor.getAccountPlus();
			AccountTO account = accountPlus == null ? null : accountPlus.getAccount(); 
			// A new transaction and ledger entry are built on every fresh run so a previous run's
			// values are not reused.
			this.eftTransaction = new EftTransactionTO();
			this.eftTransaction.setDebtorsLedger( new DebtorsLedgerEntryTO() );
			this.eftTransaction.getDebtorsLedger().setDate( CommonUtil.toXmlCalendar( Calendar.getInstance() ) );
			this.eftTransaction.getDebtorsLedger().setCreditFinancialAccountId( account == null ? null : account.getAccountingFinancialAccountId() );
		}
		
		@Override
		protected void repeatableRun( IStatus status ) throws Exception
		{
			this.showDialogOnError( true );
			
			// Unlike the other create actions, no account is required; with none the credit side
			// is null and the dialog leaves the financial account editable.
			if( this.eftTransaction != null && status.getSeverity() != IStatus.CANCEL )
			{
				String dialogErrorMessage = null;
				if( status.getSeverity() == IStatus.ERROR )
				{
					dialogErrorMessage = this.getErrorMessage() + (status.getException() == null ? "" : ", " + status.getException().getMessage() ); //$NON-NLS-1$ //$NON-NLS-2$
				}

				EftTransactionDialog dialog = new EftTransactionDialog(
					Display.getDefault().getActiveShell(), 
					Messages.getString( "net.fenvinex.spikeclient.core.account.view.debtorsLedger.actions.createEftTransaction.dialog.title" ), //$NON-NLS-1$
					Messages.getString( "net.fenvinex.spikeclient.core.account.view.debtorsLedger.actions.createEftTransaction.dialog.description" ), //$NON-NLS-1$
					dialogErrorMessage );
				dialog.setEftTransaction( this.eftTransaction );
				dialog.setLockFinancialAccount( this.eftTransaction.getDebtorsLedger() != null && this.eftTransaction.getDebtorsLedger().getCreditFinancialAccountId() != null );
				dialog.setBlockOnOpen( true );
				
				int result = dialog.open();
				
				if( result == EftTransactionDialog.OK )
				{
					this.showDialogOnError( false );
					
					// create the EFT transaction
					SpikeWSClient wsClient = net.fenvinex.spikeclient.webservices.Activator.getDefault().getClient();
					this.eftTransaction = dialog.getEftTransaction(); 
					wsClient.createEftTransaction( this.eftTransaction );
					// The offsets dialog follows so the new EFT transaction can be applied against
					// outstanding entries.
					massCreateDebtorsLedgerOffsetsAction.run();

					this.getStatusAdapter().setStatus( Status.OK_STATUS );			
				}
				else
				{
					this.getStatusAdapter().setStatus( Status.CANCEL_STATUS );					
				}
			}
		}
			
		@Override
		protected void postRepeatableRun( IStatus status )
		{
			if(status != null && status.getSeverity() == IStatus.OK )
			{
				refreshViewFromEditor();
			}
		}
		
	};	
	
	/**
	 * Lets the user review and post debtors ledger offsets for the whole account: it loads
	 * outstanding balances and server-recommended offsets, shows them in a dialog, and posts
	 * whatever offsets the user keeps.
	 */
	class MassCreateDebtorsLedgerOffsetsAction extends RepeatableAction
	{
		private AccountTO account;
		/**
		 * Fetched once per run and kept in these fields, so a repeated repeatableRun call reuses
		 * them instead of calling the service again.
		 */
		private DebtorsLedgerEntriesTO outstandingBalanceDebtorsLedgers;
		private List<DebtorsLedgerOffsetTO> potentialDebtorsLedgerOffsets;
		
		public MassCreateDebtorsLedgerOffsetsAction()
		{
			super( Messages.getString( "net.fenvinex.spikeclient.core.account.view.debtorsLedger.actions.massCreateDebtorsLedgerOffsets" ) ); //$NON-NLS-1$
			this.setErrorMessage( Messages.getString( "net.fenvinex.spikeclient.core.account.view.debtorsLedger.actions.massCreateDebtorsLedgerOffsets.error" ) ); //$NON-NLS-1$
		}
		
		@Override
		protected void preRepeatableRun( IStatus status )
		{
			AccountPlusTO accountPlus = viewUIAdaptor.getAccountPlus();
			
			this.account = accountPlus == null ? null : accountPlus.getAccount(); 
			
			// Clearing both here forces a fresh fetch at the start of every new run, including
			// when a create action calls run() directly.
			this.outstandingBalanceDebtorsLedgers = null;
			this.potentialDebtorsLedgerOffsets = null;
		}
		
		@Override
		protected void repeatableRun( IStatus status ) throws Exception
		{
			this.showDialogOnError( true );
			
			if( this.account != null && status.getSeverity() != IStatus.CANCEL )
			{
				SpikeWSClient wsClient = net.fenvinex.spikeclient.webservices.Activator.getDefault().getClient();
				String dialogErrorMessage = null;
				if( status.getSeverity() == IStatus.ERROR )
				{
					dialogErrorMessage = this.getErrorMessage() + (status.getException() == null ? "" : ", " + status.getException().getMessage() ); //$NON-NLS-1$ //$NON-NLS-2$
				}

				// Lazy loading means a failure in the second fetch keeps the first result for the
				// next call.
				if( this.outstandingBalanceDebtorsLedgers == null )
				{
					this.outstandingBalanceDebtorsLedgers = wsClient.getAccountOutstandingDebtorsLedgerBalances( account.getId() );
				}
				
				if( this.potentialDebtorsLedgerOffsets == null )
				{
					this.potentialDebtorsLedgerOffsets = wsClient.getAccountRecommendedDebtorsLedgerOffsets( this.account.getId() );
				}

				FinancialAccountDebtorsLedgerOffsetsDialog dialog = new FinancialAccountDebtorsLedgerOffsetsDialog(
					Display.getDefault().getActiveShell(), 
					Messages.getString( "net.fenvinex.spikeclient.core.account.view.debtorsLedger.actions.massCreateDebtorsLedgerOffsets.dialog.title" ) + " - " + this.account.getName(), //$NON-NLS-1$
					Messages.getString( "net.fenvinex.spikeclient.core.account.view.debtorsLedger.actions.massCreateDebtorsLedgerOffsets.dialog.description" ), //$NON-NLS-1$
					dialogErrorMessage );
				dialog.setFinancialAccountId( this.account.getAccountingFinancialAccountId() );
				dialog.setDebtorsLedgerBalances( this.outstandingBalanceDebtorsLedgers.getDebtorsLedgerEntries() );
				dialog.setFinancialAccounts( this.outstandingBalanceDebtorsLedgers.getFinancialAccounts() );
				dialog.setDebtorsLedgerOffsets( this.potentialDebtorsLedgerOffsets );
				dialog.setBlockOnOpen( true );
				
				int result = dialog.open();
				
				if( result == FinancialAccountDebtorsLedgerOffsetsDialog.OK )
				{
					this.showDialogOnError( false );
					// The dialog's edited list replaces the recommendations, so a repeated call
					// after a posting failure shows the user's edits.
					this.potentialDebtorsLedgerOffsets = dialog.getDebtorsLedgerOffsets();
					
					// An empty list posts nothing but still counts as OK.
					if( this.potentialDebtorsLedgerOffsets.size() > 0 )
					{
						wsClient.postDebtorsLedgerOffsets( this.potentialDebtorsLedgerOffsets );
					}
					
					this.getStatusAdapter().setStatus( Status.OK_STATUS );			
				}
				else
				{
					this.getStatusAdapter().setStatus( Status.CANCEL_STATUS );					
				}				
			}
		}
			
		@Override
		protected void postRepeatableRun( IStatus status )
		{
			// Reloads whatever the outcome, unlike the other actions that only reload on OK,
			// because the create actions rely on this after posting even when the user cancels
			// here.
			refreshViewFromEditor();
		}
			
	}
	
	/**
	 * Waives CCS entitlement gap fees at 100% with absence required, for the person on the
	 * account, over the Monday to Sunday week containing the selected entry's date or today; one
	 * request is sent per synchronised CCS service of the chosen administration unit.
	 */
	class WaiveCcsEntitlementGapFeesAction extends RepeatableAction
	{
		private Long administrationUnitId = null;
		private WaiveCcsEntitlementGapFeeRequestTO waiveCcsEntitlementGapFeeTemplate = null;
		/**
		 * The client is fetched in preRepeatableRun and reused for the service calls in
		 * repeatableRun.
		 */
		private SpikeWSClient wsClient = null;

		public WaiveCcsEntitlementGapFeesAction()
		{
			super( Messages.getString( "net.fenvinex.spikeclient.core.account.view.debtorsLedger.actions.waiveCcsEntitlementGapFees" ) ); //$NON-NLS-1$
			this.setErrorMessage( Messages.getString( "net.fenvinex.spikeclient.core.account.view.debtorsLedger.actions.waiveCcsEntitlementGapFees.error" ) ); //$NON-NLS-1$
		}
		
		@Override
		protected void preRepeatableRun( IStatus status )
		{
			this.wsClient = net.fenvinex.spikeclient.webservices.Activator.getDefault().getClient();
			AccountPlusTO accountPlus = viewUIAdaptor.getAccountPlus();
			
			AccountTO account = accountPlus == null ? null : accountPlus.getAccount(); 
			this.administrationUnitId = account == null ? null : account.getAdministrationUnitId();
			Long personId = account == null ? null : account.getPersonId();
			
			Long debtorsLedgerId = viewUIAdaptor.getDebtorsLedgerId();
			DebtorsLedgerEntryPlusBalanceTO debtorsLedgerPlusBalance = debtorsLedgerId == null ? null : debtorsLedgerPlusBalanceMap.get( debtorsLedgerId );
			XMLGregorianCalendar debtorsLedgerDate = debtorsLedgerPlusBalance == null ? null : debtorsLedgerPlusBalance.getDebtorsLedgerEntry().getDate();
	        // The entry's date is taken in its own time zone before the week is worked out, so an
	        // entry late in the day is not shifted to a neighbouring day.
	        LocalDate focusDate = debtorsLedgerDate == null ? LocalDate.now() : debtorsLedgerDate.toGregorianCalendar().toZonedDateTime().toLocalDate();
			// previousOrSame and nextOrSame keep a Monday or Sunday as it is; an entry on a
			// Wednesday gives the Monday two days earlier through the Sunday four days later.
			LocalDate periodStart = focusDate.with(TemporalAdjusters.previousOrSame( DayOfWeek.MONDAY ));
			LocalDate periodEnd = focusDate.with(TemporalAdjusters.nextOrSame( DayOfWeek.SUNDAY ));
			this.waiveCcsEntitlementGapFeeTemplate = new WaiveCcsEntitlementGapFeeRequestTO();
			this.waiveCcsEntitlementGapFeeTemplate.setPersonId( personId );
			this.waiveCcsEntitlementGapFeeTemplate.setAbsenceRequired( true );
			this.waiveCcsEntitlementGapFeeTemplate.setPercentage( 100 );
			if( periodStart != null )
			{
				this.waiveCcsEntitlementGapFeeTemplate.setFrom( CommonUtil.toXmlCalendar( GregorianCalendar.from( periodStart.atStartOfDay( ZoneId.systemDefault() ) ) ) );
			}
			if( periodEnd != null )
			{
				// The end is one second before the following Monday's midnight in the system zone,
				// so the period covers all of Sunday up to 23:59:59.
				this.waiveCcsEntitlementGapFeeTemplate.setTo( CommonUtil.toXmlCalendar( GregorianCalendar.from( periodEnd.plusDays(  1 ).atStartOfDay( ZoneId.systemDefault() ).minusSeconds( 1 ) ) ) );
			}
		}
		
		@Override
		protected void repeatableRun( IStatus status ) throws Exception
		{
			this.showDialogOnError( true );
			
			// An administration unit is required because the services to waive are looked up from
			// it.
			if( this.waiveCcsEntitlementGapFeeTemplate != null && this.administrationUnitId != null && status.getSeverity() != IStatus.CANCEL )
			{
				String dialogErrorMessage = null;
				if( status.getSeverity() == IStatus.ERROR )
				{
					dialogErrorMessage = this.getErrorMessage() + (status.getException() == null ? "" : ", " + status.getException().getMessage() ); //$NON-NLS-1$ //$NON-NLS-2$
				}

				WaiveCcsEntitlementGapFeeDialog dialog = new WaiveCcsEntitlementGapFeeDialog(
					Display.getDefault().getActiveShell(), 
					Messages.getString( "net.fenvinex.spikeclient.core.account.view.debtorsLedger.actions.waiveCcsEntitlementGapFees.dialog.title" ), //$NON-NLS-1$
					Messages.getString( "net.fenvinex.spikeclient.core.account.view.debtorsLedger.actions.waiveCcsEntitlementGapFees.dialog.description" ), //$NON-NLS-1$
					dialogErrorMessage );
				dialog.setWaiveCcsEntitlementGapFeeRequest( this.waiveCcsEntitlementGapFeeTemplate );
				dialog.setMaxPercentage( 100 );
				dialog.setShowPerson( true );
				dialog.setLockPerson( this.waiveCcsEntitlementGapFeeTemplate.getPersonId() != null );
				dialog.setAdministrationUnitId( this.administrationUnitId );
				dialog.setLockAdministrationUnit( this.administrationUnitId != null );
				// The percentage field is hidden, so the template's 100 is what is sent.
				dialog.setShowPercentage( false );
				dialog.setLockPercentage( false );
				dialog.setBlockOnOpen( true );
				
				int result = dialog.open();
				
				if( result == WaiveCcsEntitlementGapFeeDialog.OK )
				{
					this.administrationUnitId = dialog.getAdministrationUnitId();
					// Services are fetched for the unit returned by the dialog, which is the one
					// to act on.
					List<CcsServiceTO> ccsServices = wsClient.getAdministrationUnitCcsServices( administrationUnitId );
					this.waiveCcsEntitlementGapFeeTemplate = dialog.getWaiveCcsEntitlementGapFeeRequest();
					
					List<WaiveCcsEntitlementGapFeeRequestTO> waiveCcsEntitlementGapFeeRequests = new ArrayList<WaiveCcsEntitlementGapFeeRequestTO>();
					for( CcsServiceTO ccsService : ccsServices )
					{
						// Only services whose sync flag is exactly TRUE get a request; false or
						// null are skipped, so 3 services with 2 synchronised give 2 requests.
						if( Boolean.TRUE.equals( ccsService.isSync() ) )
						{
							WaiveCcsEntitlementGapFeeRequestTO waiveCcsEntitlementGapFeeRequest = new WaiveCcsEntitlementGapFeeRequestTO();
							waiveCcsEntitlementGapFeeRequest.setCcsServiceId( ccsService.getId() );
							waiveCcsEntitlementGapFeeRequest.setFrom( this.waiveCcsEntitlementGapFeeTemplate.getFrom() );
							waiveCcsEntitlementGapFeeRequest.setPersonId( this.waiveCcsEntitlementGapFeeTemplate.getPersonId() );
							waiveCcsEntitlementGapFeeRequest.setTo( this.waiveCcsEntitlementGapFeeTemplate.getTo() );
							waiveCcsEntitlementGapFeeRequest.setAbsenceRequired( this.waiveCcsEntitlementGapFeeTemplate.isAbsenceRequired() );
							waiveCcsEntitlementGapFeeRequest.setPercentage( this.waiveCcsEntitlementGapFeeTemplate.getPercentage() );
							waiveCcsEntitlementGapFeeRequests.add( waiveCcsEntitlementGapFeeRequest );
						}
					}
					
					// With no synchronised services nothing is sent and CANCEL status suppresses
					// the reload.
					if( !waiveCcsEntitlementGapFeeRequests.isEmpty() )
					{
						this.wsClient.waiveCcsEntitlementGapFees( waiveCcsEntitlementGapFeeRequests );
						this.getStatusAdapter().setStatus( Status.OK_STATUS );			
					}
					else
					{
						this.getStatusAdapter().setStatus( Status.CANCEL_STATUS );					
					}
				}
				else
				{
					this.getStatusAdapter().setStatus( Status.CANCEL_STATUS );					
				}				
			}
		}
		
		@Override
		protected void postRepeatableRun( IStatus status )
		{
			if(status != null && status.getSeverity() == IStatus.OK )
			{
				refreshViewFromEditor();
			}
		}
		
	}

	/**
	 * Staff variant of the gap fee waiver: absence is not required, the percentage is shown,
	 * editable and capped at 95, and the last percentage used is remembered in the dialog
	 * settings.
	 */
	class WaiveStaffCcsEntitlementGapFeesAction extends RepeatableAction
	{
		private Long administrationUnitId = null;
		private WaiveCcsEntitlementGapFeeRequestTO waiveCcsEntitlementGapFeeTemplate = null;
		private SpikeWSClient wsClient = null;

		public WaiveStaffCcsEntitlementGapFeesAction()
		{
			super( Messages.getString( "net.fenvinex.spikeclient.core.account.view.debtorsLedger.actions.waiveStaffCcsEntitlementGapFees" ) ); //$NON-NLS-1$
			// Shares the non-staff action's error message key, so both report failures with the
			// same text.
			this.setErrorMessage( Messages.getString( "net.fenvinex.spikeclient.core.account.view.debtorsLedger.actions.waiveCcsEntitlementGapFees.error" ) ); //$NON-NLS-1$
		}
		
		@Override
		protected void preRepeatableRun( IStatus status )
		{
			this.wsClient = net.fenvinex.spikeclient.webservices.Activator.getDefault().getClient();
			AccountPlusTO accountPlus = viewUIAdaptor.getAccountPlus();
			
			AccountTO account = accountPlus == null ? null : accountPlus.getAccount(); 
			this.administrationUnitId = account == null ? null : account.getAdministrationUnitId();
			Long personId = account == null ? null : account.getPersonId();
			
			Long debtorsLedgerId = viewUIAdaptor.getDebtorsLedgerId();
			DebtorsLedgerEntryPlusBalanceTO debtorsLedgerPlusBalance = debtorsLedgerId == null ? null : debtorsLedgerPlusBalanceMap.get( debtorsLedgerId );
			XMLGregorianCalendar debtorsLedgerDate = debtorsLedgerPlusBalance == null ? null : debtorsLedgerPlusBalance.getDebtorsLedgerEntry().getDate();
	        LocalDate focusDate = debtorsLedgerDate == null ? LocalDate.now() : debtorsLedgerDate.toGregorianCalendar().toZonedDateTime().toLocalDate();
			LocalDate periodStart = focusDate.with(TemporalAdjusters.previousOrSame( DayOfWeek.MONDAY ));
			LocalDate periodEnd = focusDate.with(TemporalAdjusters.nextOrSame( DayOfWeek.SUNDAY ));
			// Stays null when the stored setting is missing or unreadable, since getInt then
			// throws and the exception is ignored.
			Integer percentage = null;
	        try
	        {
				IDialogSettings settings = net.fenvinex.spikeclient.webservices.Activator.getDefault().getDialogSettings();
	        	percentage = settings.getInt( "net.fenvinex.spikeclient.core.waiveCcsEntitlementGapFee.field.percentage" ); //$NON-NLS-1$
	        }
	        catch( Exception e )
	        {
	        	// ignore
	        }
	        
			this.waiveCcsEntitlementGapFeeTemplate = new WaiveCcsEntitlementGapFeeRequestTO();
			this.waiveCcsEntitlementGapFeeTemplate.setPersonId( personId );
			this.waiveCcsEntitlementGapFeeTemplate.setAbsenceRequired( false );
			// Falls back to 95, the dialog's maximum, when no percentage has been stored.
			this.waiveCcsEntitlementGapFeeTemplate.setPercentage( percentage == null ? 95 : percentage );
			if( periodStart != null )
			{
				this.waiveCcsEntitlementGapFeeTemplate.setFrom( CommonUtil.toXmlCalendar( GregorianCalendar.from( periodStart.atStartOfDay( ZoneId.systemDefault() ) ) ) );
			}
			if( periodEnd != null )
			{
				this.waiveCcsEntitlementGapFeeTemplate.setTo( CommonUtil.toXmlCalendar( GregorianCalendar.from( periodEnd.plusDays(  1 ).atStartOfDay( ZoneId.systemDefault() ).minusSeconds( 1 ) ) ) );
			}
		}
		
		@Override
		protected void repeatableRun( IStatus status ) throws Exception
		{
			this.showDialogOnError( true );
			
			if( this.waiveCcsEntitlementGapFeeTemplate != null && this.administrationUnitId != null && status.getSeverity() != IStatus.CANCEL )
			{
				String dialogErrorMessage = null;
				if( status.getSeverity() == IStatus.ERROR )
				{
					dialogErrorMessage = this.getErrorMessage() + (status.getException() == null ? "" : ", " + status.getException().getMessage() ); //$NON-NLS-1$ //$NON-NLS-2$
				}

				WaiveCcsEntitlementGapFeeDialog dialog = new WaiveCcsEntitlementGapFeeDialog(
					Display.getDefault().getActiveShell(), 
					Messages.getString( "net.fenvinex.spikeclient.core.account.view.debtorsLedger.actions.waiveStaffCcsEntitlementGapFees.dialog.title" ), //$NON-NLS-1$
					Messages.getString( "net.fenvinex.spikeclient.core.account.view.debtorsLedger.actions.waiveStaffCcsEntitlementGapFees.dialog.description" ), //$NON-NLS-1$
					dialogErrorMessage );
				dialog.setWaiveCcsEntitlementGapFeeRequest( this.waiveCcsEntitlementGapFeeTemplate );
				dialog.setMaxPercentage( 95 );
				dialog.setShowPerson( true );
				dialog.setLockPerson( this.waiveCcsEntitlementGapFeeTemplate.getPersonId() != null );
				dialog.setAdministrationUnitId( this.administrationUnitId );
				dialog.setLockAdministrationUnit( this.administrationUnitId != null );
				dialog.setShowPercentage( true );
				dialog.setLockPercentage( false );
				dialog.setBlockOnOpen( true );
				
				int result = dialog.open();
				
				if( result == WaiveCcsEntitlementGapFeeDialog.OK )
				{
					this.administrationUnitId = dialog.getAdministrationUnitId();
					List<CcsServiceTO> ccsServices = wsClient.getAdministrationUnitCcsServices( administrationUnitId );
					this.waiveCcsEntitlementGapFeeTemplate = dialog.getWaiveCcsEntitlementGapFeeRequest();
					// The chosen percentage is stored before the requests are built, so it becomes
					// the default next time even if the waiver call later fails; failures to store
					// it are ignored.
					try
					{
						IDialogSettings settings = net.fenvinex.spikeclient.webservices.Activator.getDefault().getDialogSettings();
						settings.put( "net.fenvinex.spikeclient.core.waiveCcsEntitlementGapFee.field.percentage", this.waiveCcsEntitlementGapFeeTemplate.getPercentage() ); //$NON-NLS-1$
					}
					catch( Exception e )
					{
						// ignore
					}
					List<WaiveCcsEntitlementGapFeeRequestTO> waiveCcsEntitlementGapFeeRequests = new ArrayList<WaiveCcsEntitlementGapFeeRequestTO>();
					for( CcsServiceTO ccsService : ccsServices )
					{
						if( Boolean.TRUE.equals( ccsService.isSync() ) )
						{
							WaiveCcsEntitlementGapFeeRequestTO waiveCcsEntitlementGapFeeRequest = new WaiveCcsEntitlementGapFeeRequestTO();
							waiveCcsEntitlementGapFeeRequest.setCcsServiceId( ccsService.getId() );
							waiveCcsEntitlementGapFeeRequest.setFrom( this.waiveCcsEntitlementGapFeeTemplate.getFrom() );
							waiveCcsEntitlementGapFeeRequest.setPersonId( this.waiveCcsEntitlementGapFeeTemplate.getPersonId() );
							waiveCcsEntitlementGapFeeRequest.setTo( this.waiveCcsEntitlementGapFeeTemplate.getTo() );
							waiveCcsEntitlementGapFeeRequest.setAbsenceRequired( this.waiveCcsEntitlementGapFeeTemplate.isAbsenceRequired() );
							waiveCcsEntitlementGapFeeRequest.setPercentage( this.waiveCcsEntitlementGapFeeTemplate.getPercentage() );
							waiveCcsEntitlementGapFeeRequests.add( waiveCcsEntitlementGapFeeRequest );
						}
					}
					
					// As in the non-staff action, no synchronised services means nothing is sent
					// and no reload.
					if( !waiveCcsEntitlementGapFeeRequests.isEmpty() )
					{
						this.wsClient.waiveCcsEntitlementGapFees( waiveCcsEntitlementGapFeeRequests );
						this.getStatusAdapter().setStatus( Status.OK_STATUS );			
					}
					else
					{
						this.getStatusAdapter().setStatus( Status.CANCEL_STATUS );					
					}
				}
				else
				{
					this.getStatusAdapter().setStatus( Status.CANCEL_STATUS );					
				}				
			}
		}
		
		@Override
		protected void postRepeatableRun( IStatus status )
		{
			if(status != null && status.getSeverity() == IStatus.OK )
			{
				refreshViewFromEditor();
			}
		}
		
	}
	
	/**
	 * Opens the EFT credentials dialog for the account's accounting financial account, locking it
	 * when known, and reloads the view when the dialog closes with OK.
	 */
	class ViewEftCredentialsAction extends Action
	{

		public ViewEftCredentialsAction()
		{
			super( Messages.getString( "net.fenvinex.spikeclient.core.account.view.debtorsLedger.action.viewEftCredentials" ) ); //$NON-NLS-1$
		}
		
		@Override
		public void run()
		{
			try
			{
				AccountPlusTO accountPlus = viewUIAdaptor.getAccountPlus();
				Long financialAccountId = accountPlus == null || accountPlus.getAccount() == null ? null : accountPlus.getAccount().getAccountingFinancialAccountId(); 
						
				// load the Eft Credentials view
				EftCredentialsViewDialog dialog = new EftCredentialsViewDialog( 
						Display.getDefault().getActiveShell(), 
						Messages.getString( "net.fenvinex.spikeclient.core.account.view.debtorsLedger.action.viewEftCredentials.dialog.title" ), //$NON-NLS-1$
						Messages.getString( "net.fenvinex.spikeclient.core.account.view.debtorsLedger.action.viewEftCredentials.dialog.description" ) ); //$NON-NLS-1$
				dialog.setFinancialAccountId( financialAccountId );
				dialog.setLockFinancialAccount( financialAccountId != null );
				dialog.setBlockOnOpen( true );

				// if we confirmed we want to refresh the view
				int dialogResult = dialog.open();
				if( dialogResult == EftCredentialsViewDialog.OK )
				{
					refreshViewFromEditor();
				}
			}
			catch( CoreException coreException )
			{
				// Cancel-severity failures are only logged; others are shown and logged.
				if( coreException.getStatus() != null && coreException.getStatus().getSeverity() != IStatus.CANCEL )
				{
					StatusManager.getManager().handle( coreException.getStatus(), StatusManager.SHOW );
				}
				StatusManager.getManager().handle( coreException.getStatus(), StatusManager.LOG );
			}
		}
	}	

	/**
	 * Opens the EFT transaction schedules dialog for the account's accounting financial account
	 * with the same locking, reload and error rules as the credentials action.
	 */
	class ViewEftTransactionSchedulesAction extends Action
	{

		public ViewEftTransactionSchedulesAction()
		{
			super( Messages.getString( "net.fenvinex.spikeclient.core.account.view.debtorsLedger.action.viewEftTransactionSchedules" ) ); //$NON-NLS-1$
		}
		
		@Override
		public void run()
		{
			try
			{
				AccountPlusTO accountPlus = viewUIAdaptor.getAccountPlus();
				Long financialAccountId = accountPlus == null || accountPlus.getAccount() == null ? null : accountPlus.getAccount().getAccountingFinancialAccountId(); 
						
				// load the Eft Transaction Schedules view
				EftTransactionSchedulesViewDialog dialog = new EftTransactionSchedulesViewDialog( 
						Display.getDefault().getActiveShell(), 
						Messages.getString( "net.fenvinex.spikeclient.core.account.view.debtorsLedger.action.viewEftTransactionSchedules.dialog.title" ), //$NON-NLS-1$
						Messages.getString( "net.fenvinex.spikeclient.core.account.view.debtorsLedger.action.viewEftTransactionSchedules.dialog.description" ) ); //$NON-NLS-1$
				dialog.setFinancialAccountId( financialAccountId );
				dialog.setLockFinancialAccount( financialAccountId != null );
				dialog.setBlockOnOpen( true );

				// if we confirmed we want to refresh the view
				int dialogResult = dialog.open();
				if( dialogResult == EftCredentialsViewDialog.OK )
				{
					refreshViewFromEditor();
				}
			}
			catch( CoreException coreException )
			{
				if( coreException.getStatus() != null && coreException.getStatus().getSeverity() != IStatus.CANCEL )
				{
					StatusManager.getManager().handle( coreException.getStatus(), StatusManager.SHOW );
				}
				StatusManager.getManager().handle( coreException.getStatus(), StatusManager.LOG );
			}
		}
	}
	
	/**
	 * Single place where the view reads the current account and the table selection, so the
	 * actions and label providers do not touch the editor or viewer directly.
	 */
	class ViewUIAdaptor
	{
		public AccountPlusTO getAccountPlus()
		{
			// The account comes from the editor's adapter for AccountPlusTO; with no editor
			// attached it is null, and every caller treats null as no account.
			AccountPlusTO accountPlusTO = currentEditor == null ? null :  (AccountPlusTO)currentEditor.getAdapter( AccountPlusTO.class );
			return accountPlusTO;
		}
		
		
		public Long getDebtorsLedgerId()
		{
			Long returnValue = null;
			
			// Rows are Long ledger entry ids, so the first selected element is the id; anything
			// else yields null.
			Object selectedObject =((IStructuredSelection)viewer.getSelection()).getFirstElement();
			if( selectedObject instanceof Long )
			{
				returnValue = (Long)selectedObject;
			}			
			
			return returnValue;
		}

		public List<Long> getSelectedDebtorsLedgerIds()
		{
			// The unchecked list holds the Long ids of all selected rows, in selection order.
			List<Long> returnValue =((IStructuredSelection)viewer.getSelection()).toList();
			
			return returnValue;
		}

		public void setSelectedDebtorsLedgerIds( List<Long> newSelection )
		{
			// false means restoring the selection does not scroll the table to reveal it.
			viewer.setSelection( new StructuredSelection( newSelection ), false );
		}
	}	
	
	/**
	 * Shows the entry date in the medium date style of the entry's own time zone; blank when the
	 * id is not in the cache or the entry has no date.
	 */
	private class DateLabelProvider extends ColumnLabelProvider
	{

		public DateLabelProvider()
		{
			
		}
		
		public Font getFont( Object element )
		{
			return JFaceResources.getFontRegistry().get( JFaceResources.DEFAULT_FONT );
		}
		
		/* (non-Javadoc)
		 * @see org.eclipse.jface.viewers.ColumnLabelProvider#getText(java.lang.Object)
		 */
		@Override
		public String getText( Object element )
		{
			String returnString = ""; //$NON-NLS-1$
			
			if( element instanceof Long )
			{
				Long debtorsLedgerId = (Long)element;
				DebtorsLedgerEntryPlusBalanceTO debtorsLedgerEntryPlusBalance = debtorsLedgerPlusBalanceMap.get( debtorsLedgerId );
				XMLGregorianCalendar debtorsLedgerDate = debtorsLedgerEntryPlusBalance == null || debtorsLedgerEntryPlusBalance.getDebtorsLedgerEntry() == null ? null : debtorsLedgerEntryPlusBalance.getDebtorsLedgerEntry().getDate();
				returnString = debtorsLedgerDate == null ? "" : DateFormatFactory.getDateInstance( DateFormat.MEDIUM, debtorsLedgerDate.toGregorianCalendar().getTimeZone() ).format( debtorsLedgerDate.toGregorianCalendar().getTime() );				
			}
			
			return returnString;
		}		
				
    };

	/**
	 * Shows the name of the other side of the entry: when the credit side is this account's
	 * financial account it shows the debit account, otherwise the credit account.
	 */
	private class InverseFinancialAccountLabelProvider extends ColumnLabelProvider
	{

		public InverseFinancialAccountLabelProvider()
		{
			
		}		
		public Font getFont( Object element )
		{
			return JFaceResources.getFontRegistry().get( JFaceResources.DEFAULT_FONT );
		}
		
		/* (non-Javadoc)
		 * @see org.eclipse.jface.viewers.ColumnLabelProvider#getText(java.lang.Object)
		 */
		@Override
		public String getText( Object element )
		{
			String returnString = ""; //$NON-NLS-1$
			
			if( element instanceof Long )
			{
				Long debtorsLedgerId = (Long)element;
				
				DebtorsLedgerEntryPlusBalanceTO debtorsLedgerEntryPlusBalance = debtorsLedgerPlusBalanceMap.get( debtorsLedgerId );
				
				if( debtorsLedgerEntryPlusBalance != null )
				{
					AccountPlusTO accountPlus = viewUIAdaptor.getAccountPlus();
					Long financialAccountId = accountPlus == null ? null : accountPlus.getAccount().getAccountingFinancialAccountId();
					// Example: with the account's financial account 500, an entry crediting 500
					// and debiting 77 shows account 77, while one crediting 12 and debiting 500
					// shows account 12.
					Long inverseFinancialAccountId = debtorsLedgerEntryPlusBalance.getDebtorsLedgerEntry().getCreditFinancialAccountId().equals( financialAccountId ) ? 
							debtorsLedgerEntryPlusBalance.getDebtorsLedgerEntry().getDebitFinancialAccountId() : debtorsLedgerEntryPlusBalance.getDebtorsLedgerEntry().getCreditFinancialAccountId();
					
					FinancialAccountTO inverseFinancialAccount = financialAccountMap.get( inverseFinancialAccountId );
					
					returnString = inverseFinancialAccount == null ? null : inverseFinancialAccount.getName();
				}
				
				// The "unknown" text appears only when the entry is cached but its other account
				// is missing from the map; an uncached entry stays blank.
				if( returnString == null )
				{
					returnString = Messages.getString( "unknown" );
				}
			}
			
			return returnString;
		}		
				
    };	
	
	/**
	 * Shows the cached entry's description, or blank when the id is not in the cache.
	 */
	private class DescriptionLabelProvider extends ColumnLabelProvider
	{

		public DescriptionLabelProvider()
		{
			
		}		
		public Font getFont( Object element )
		{
			return JFaceResources.getFontRegistry().get( JFaceResources.DEFAULT_FONT );
		}
		
		/* (non-Javadoc)
		 * @see org.eclipse.jface.viewers.ColumnLabelProvider#getText(java.lang.Object)
		 */
		@Override
		public String getText( Object element )
		{
			String returnString = ""; //$NON-NLS-1$
			
			if( element instanceof Long )
			{
				Long debtorsLedgerId = (Long)element;
				DebtorsLedgerEntryPlusBalanceTO debtorsLedgerEntryPlusBalance = debtorsLedgerPlusBalanceMap.get( debtorsLedgerId );
				if( debtorsLedgerEntryPlusBalance != null )
				{
					returnString = debtorsLedgerEntryPlusBalance.getDebtorsLedgerEntry().getDescription();
				}
			}
			
			return returnString;
		}		
				
    };	
    
	/**
	 * Shows the entry amount in currency units; 2500 hundredths displays as "25.00".
	 */
	private class AmountLabelProvider extends ColumnLabelProvider
	{

		public AmountLabelProvider()
		{
			
		}		
		public Font getFont( Object element )
		{
			return JFaceResources.getFontRegistry().get( JFaceResources.DEFAULT_FONT );
		}
		
		/* (non-Javadoc)
		 * @see org.eclipse.jface.viewers.ColumnLabelProvider#getText(java.lang.Object)
		 */
		@Override
		public String getText( Object element )
		{
			String returnString = ""; //$NON-NLS-1$
			
			if( element instanceof Long )
			{
				Long debtorsLedgerId = (Long)element;
				DebtorsLedgerEntryPlusBalanceTO debtorsLedgerEntryPlusBalance = debtorsLedgerPlusBalanceMap.get( debtorsLedgerId );
				
				if( debtorsLedgerEntryPlusBalance != null )
				{
					Long amount = debtorsLedgerEntryPlusBalance.getAmount();
					DecimalFormat decimalFormat = new DecimalFormat( "#,##0.00;-#,##0.00" ); //$NON-NLS-1$
					returnString = decimalFormat.format( amount / 100D );
				}
			}
			
			return returnString;
		}		
				
    };	  
    
	/**
	 * Shows the outstanding balance of the entry itself, not the account balance field of the
	 * view; -75 hundredths displays as "-0.75".
	 */
	private class OutstandingLabelProvider extends ColumnLabelProvider
	{

		public OutstandingLabelProvider()
		{
			
		}		
		public Font getFont( Object element )
		{
			return JFaceResources.getFontRegistry().get( JFaceResources.DEFAULT_FONT );
		}
		
		/* (non-Javadoc)
		 * @see org.eclipse.jface.viewers.ColumnLabelProvider#getText(java.lang.Object)
		 */
		@Override
		public String getText( Object element )
		{
			String returnString = ""; //$NON-NLS-1$
			
			if( element instanceof Long )
			{
				Long debtorsLedgerId = (Long)element;
				
				DebtorsLedgerEntryPlusBalanceTO debtorsLedgerEntryPlusBalance = debtorsLedgerPlusBalanceMap.get( debtorsLedgerId );
				
				if( debtorsLedgerEntryPlusBalance != null )
				{
					Long balance = debtorsLedgerEntryPlusBalance.getBalance();
					DecimalFormat decimalFormat = new DecimalFormat( "#,##0.00;-#,##0.00" ); //$NON-NLS-1$
					returnString = decimalFormat.format( balance / 100D );
				}
			}
			
			return returnString;
		}		
				
    };	  
    
	/**
	 * Limits the editors this view follows to AccountEditor instances.
	 */
	class AccountInstanceOfEditorPart implements InstanceOfEditorPart
	{
		/* (non-Javadoc)
		 * @see net.fenvinex.common.ui.views.InstanceOfEditorPart#isInstanceOf(org.eclipse.ui.IWorkbenchPart)
		 */
		@Override
		public boolean isInstanceOf( IWorkbenchPart part )
		{
			return part instanceof AccountEditor;
		}
	};
    
	/**
	 * Lazy content provider for the virtual table: it maps row indexes to ledger entry ids,
	 * fetches entries in pages of PAGING_SIZE starting at the requested row, and keeps an item
	 * count estimate that grows as full pages arrive.
	 */
	class ContentProvider implements ILazyContentProvider
	{
		/**
		 * Each fetch requests 40 entries; the cache below keeps at most 399 of them.
		 */
		private static final int PAGING_SIZE = 40;
		private final TableViewer viewer;
		/**
		 * Row index to ledger entry id, filled one page at a time by fetchData and cleared with
		 * the cache.
		 */
		private final Map<Integer, Long> viewerIndexDebtorsLedgerIdMap;
		private final Map<Long, DebtorsLedgerEntryPlusBalanceTO> cachedDebtorsLedgerMap;
		private final Map<Long, FinancialAccountTO> financialAccountMap;
		
		
		/**
		 * Number of rows the table is told it has; kept one above the rows loaded while pages come
		 * back full, so scrolling to the last row triggers the next fetch.
		 */
		private int estimatedTableItems;
		
		/**
		 * @param viewer
		 */
		public ContentProvider( TableViewer viewer )
		{
			this.viewer = viewer;
			this.viewerIndexDebtorsLedgerIdMap = new HashMap<Integer, Long>();
			// Access-ordered map starting at 40 slots, with load factor 0.1 and a cap of 400
			// entries, shared with the view as debtorsLedgerPlusBalanceMap.
			this.cachedDebtorsLedgerMap = new LRUMap<Long, DebtorsLedgerEntryPlusBalanceTO>( PAGING_SIZE,  0.1F, PAGING_SIZE * 10 );
			this.financialAccountMap = new HashMap<Long, FinancialAccountTO>();
			this.estimatedTableItems = 0;
		}

		/* (non-Javadoc)
		 * @see org.eclipse.jface.viewers.ILazyContentProvider#updateElement(int)
		 */
		@Override
		public void updateElement( int index )
		{
			// Called by the virtual table for each row it needs; a missing index or an evicted
			// entry triggers a fetch of the page starting at that index.
			Long debtorsLedgerId = this.viewerIndexDebtorsLedgerIdMap.get( index );
			DebtorsLedgerEntryPlusBalanceTO debtorsLedgerPlusBalance = debtorsLedgerId == null ? null : this.cachedDebtorsLedgerMap.get( debtorsLedgerId );

			if( debtorsLedgerId == null || debtorsLedgerPlusBalance == null )
			{
				this.fetchData( index );
				// Looked up again after fetching; an index still missing means the server returned
				// fewer entries than expected, and the row is not replaced.
				debtorsLedgerId = this.viewerIndexDebtorsLedgerIdMap.get( index );
				debtorsLedgerPlusBalance = debtorsLedgerId == null ? null : this.cachedDebtorsLedgerMap.get( debtorsLedgerId );
			}
			
			if( debtorsLedgerId != null )
			{
				// The row element is the Long id, which the label providers resolve through the
				// shared cache.
				this.viewer.replace( debtorsLedgerId, index );
			}
						
			// Reapplied on every call so an estimate raised by fetchData extends the table; e.g.
			// after the first page the count is 41, and asking for row 40 fetches rows 40 to 79.
			this.viewer.setItemCount( this.estimatedTableItems );
		}

		
		public Map<Long, DebtorsLedgerEntryPlusBalanceTO> getCachedDebtorsLedgerMap()
		{
			return this.cachedDebtorsLedgerMap;
		}

		public Map<Long, FinancialAccountTO> getFinancialAccountMap()
		{
			return this.financialAccountMap;
		}
		
		public int getEstimatedTableItems()
		{
			return this.estimatedTableItems;
		}

		/* (non-Javadoc)
		 * @see org.eclipse.jface.viewers.IContentProvider#inputChanged(org.eclipse.jface.viewers.Viewer, java.lang.Object, java.lang.Object)
		 */
		@Override
		public void inputChanged( Viewer viewer, Object oldInput, Object newInput )
		{
			// Data comes from the current editor's account, not from the input object, so
			// display() can pass null; every input change starts from an empty cache and page 0.
			this.clearCache();
			
			this.fetchData( 0 );
			
			this.viewer.setItemCount( this.estimatedTableItems );
		}

		/* (non-Javadoc)
		 * @see org.eclipse.jface.viewers.IContentProvider#dispose()
		 */
		@Override
		public void dispose()
		{
		}
		
		/**
		 * Clears the maps shared with the view as well, so label providers show blanks until rows
		 * are fetched again.
		 */
		private void clearCache()
		{
			this.viewerIndexDebtorsLedgerIdMap.clear();
			this.cachedDebtorsLedgerMap.clear();
			this.financialAccountMap.clear();
			this.estimatedTableItems = 0;
		}
		
		
		/**
		 * Fetches one page of entries starting at index for the account's accounting financial
		 * account, records them at consecutive row indexes, merges the returned financial
		 * accounts, and adjusts the row estimate.
		 */
		private void fetchData( int index )
		{
			// get the account
			try
			{
				AccountPlusTO accountPlus = viewUIAdaptor.getAccountPlus();
				Long financialAccountId = accountPlus == null ? null : accountPlus.getAccount().getAccountingFinancialAccountId();
				
				// With no account or no accounting financial account nothing is fetched and the
				// estimate stays as it was.
				if( financialAccountId != null )
				{
					SpikeWSClient wsClient = net.fenvinex.spikeclient.webservices.Activator.getDefault().getClient();
					DebtorsLedgerEntriesTO debtorsLedgers = wsClient.getFinancialAccountDebtorLedgerEntries( 
						financialAccountId, index, PAGING_SIZE, true, null, false, false );
					
					int count = 0;
					for( DebtorsLedgerEntryPlusBalanceTO currentDebtorsLedgerPlusBalance : debtorsLedgers.getDebtorsLedgerEntries() )
					{
						Long currentDebtorsLedgerId = currentDebtorsLedgerPlusBalance.getDebtorsLedgerEntry().getId();
						
						// Entries land at index, index + 1 and so on, in the order the service
						// returns them.
						this.viewerIndexDebtorsLedgerIdMap.put( index + count, currentDebtorsLedgerId );
						// the view's map is the same instance as this provider's cache
						debtorsLedgerPlusBalanceMap.put( currentDebtorsLedgerId, currentDebtorsLedgerPlusBalance );
						count++;
					}

					// Financial accounts are merged rather than replaced, so names from earlier
					// pages remain available.
					for( FinancialAccountTO financialAccount : debtorsLedgers.getFinancialAccounts() )
					{
						this.financialAccountMap.put( financialAccount.getId(), financialAccount );
					}
					
					// work out from the page size whether the end has been reached.
					int numDebtorLedgers = debtorsLedgers.getDebtorsLedgerEntries().size();
					int highestIndex = index + numDebtorLedgers; 
					// An empty page shrinks the estimate to this index if it was larger: an
					// estimate of 81 with no entries at row 80 becomes 80.
					if( numDebtorLedgers == 0  )
					{
						if( this.estimatedTableItems > index )
						{
							this.estimatedTableItems = index;
						}
					}
					else if( numDebtorLedgers < PAGING_SIZE  )
					{
						this.estimatedTableItems = highestIndex;
					}						
					else if( this.estimatedTableItems < highestIndex )
					{
						this.estimatedTableItems = highestIndex + 1;
					}
				}
			
			}
			catch( CoreException ce )
			{
				// A failed fetch is reported and leaves maps and estimate as they were, so the
				// rows stay empty until a later fetch succeeds.
				StatusUtil.handleException( ce.getMessage(), ce ); 
			}	
			
		}
	
	};
	
	/**
	 * LinkedHashMap in access order that drops its least recently used entry when it grows too
	 * large, used as the ledger entry cache.
	 */
	class LRUMap<K, V> extends LinkedHashMap<K, V>
	{
		private static final long serialVersionUID = 1L;
	    private int maxCapacity;

	    public LRUMap( int initialCapacity,
	    		      float loadFactor,
	                  int maxCapacity )
	    {
	        // true selects access order, so each get moves the entry to the end and the eldest
	        // entry is the least recently used one.
	        super( initialCapacity, loadFactor, true );
	        this.maxCapacity = maxCapacity;
	    }

	    protected boolean removeEldestEntry( Map.Entry<K, V> arg0 )
	    {
	       // Checked after each insertion, so with a cap of 400 the 400th insert removes the
	       // eldest entry and the map never holds more than 399.
	       if(size() >= this.maxCapacity)
	       {
	           return true;
	       }

	       return false;
	    }
	}    		
	
}
