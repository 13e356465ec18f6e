/*
 * Shows the debtors ledger entries of the account open in the current account editor as a sortable
 * table, covering a window of weeks that ends at an effective date. It also offers actions that
 * post miscellaneous charges and receipts, reverse an entry, open an entry in a dialog and apply
 * ledger offsets. The date picker, week spinner and arrow buttons all feed effectiveDate and then
 * refreshViewFromEditor, which calls display() only while the view is visible. display() fetches
 * the entries from the web service client, rebuilds financialAccountMap and resets the table
 * input, keeping the selection by entry id. The create actions chain into the offsets action after
 * posting, and on success each of them sets the account editor's input again.
 */
package net.fenvinex.spikeclient.core.views;

import java.text.DateFormat;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.xml.datatype.XMLGregorianCalendar;

import net.fenvinex.common.datepicker.widgets.DatePickerCombo;
import net.fenvinex.common.ui.StatusUtil;
import net.fenvinex.common.ui.UIPreferencesUtil;
import net.fenvinex.common.ui.sorters.ColumnViewerSorter;
import net.fenvinex.common.ui.views.GenericEditorViewPart;
import net.fenvinex.common.ui.views.InstanceOfEditorPart;
import net.fenvinex.spike.spikeclient.jaxws.AccountPlusTO;
import net.fenvinex.spike.spikeclient.jaxws.AccountTO;
import net.fenvinex.spike.spikeclient.jaxws.DebtorsLedgerEntriesTO;
import net.fenvinex.spike.spikeclient.jaxws.DebtorsLedgerEntryPlusBalanceTO;
import net.fenvinex.spike.spikeclient.jaxws.DebtorsLedgerOffsetTO;
import net.fenvinex.spike.spikeclient.jaxws.FinancialAccountTO;
import net.fenvinex.spike.spikeclient.jaxws.MiscChargeTO;
import net.fenvinex.spike.spikeclient.jaxws.NameValuePairTO;
import net.fenvinex.spike.spikeclient.jaxws.ReceiptTO;
import net.fenvinex.spike.spikeclient.jaxws.ReportRequestTO;
import net.fenvinex.spikeclient.CommonUtil;
import net.fenvinex.spikeclient.DateFormatFactory;
import net.fenvinex.spikeclient.core.Messages;
import net.fenvinex.common.ui.actions.RepeatableAction;
import net.fenvinex.spikeclient.core.dialogs.DebtorsLedgerViewDialog;
import net.fenvinex.spikeclient.core.dialogs.FinancialAccountDebtorsLedgerOffsetsDialog;
import net.fenvinex.spikeclient.core.dialogs.MiscChargeDialog;
import net.fenvinex.spikeclient.core.dialogs.ReceiptDialog;
import net.fenvinex.spikeclient.core.editors.AccountEditor;
import net.fenvinex.spikeclient.reporting.Activator;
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
import org.eclipse.jface.layout.TableColumnLayout;
import org.eclipse.jface.resource.JFaceResources;
import org.eclipse.jface.viewers.ColumnLabelProvider;
import org.eclipse.jface.viewers.ColumnViewer;
import org.eclipse.jface.viewers.ColumnWeightData;
import org.eclipse.jface.viewers.DoubleClickEvent;
import org.eclipse.jface.viewers.IDoubleClickListener;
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
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Spinner;
import org.eclipse.swt.widgets.TableItem;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.statushandlers.StatusManager;

/**
 * The nested listeners, actions, label providers and sorters are inner classes that read
 * effectiveDate, the spinner's week count, the viewer and financialAccountMap directly, so all of
 * them see the state left by the last display() call.
 */
public class AccountDebtorsLedgerView extends GenericEditorViewPart {
	
	/**
	 * Orders ledger entries by entry date and, for equal dates, by entry id, giving a fixed
	 * chronological order; display() applies it to the list returned by the service before that
	 * list becomes the table input.
	 */
	private class DebtorsLedgerComparator implements Comparator<DebtorsLedgerEntryPlusBalanceTO> {

		public DebtorsLedgerComparator ( ) {
			super ( );
		}

		@Override
		public int compare ( DebtorsLedgerEntryPlusBalanceTO o1, DebtorsLedgerEntryPlusBalanceTO o2 ) {
			int result;
			
			// XMLGregorianCalendar.compare yields LESSER, EQUAL, GREATER or INDETERMINATE; only
			// EQUAL, which is 0, reaches the id tie-break below.
			result = o1.getDebtorsLedgerEntry ( ).getDate ( ).compare ( o2.getDebtorsLedgerEntry ( ).getDate ( ) );
			
			if ( result == 0 ) {
				// Ids are compared with compareTo, so two entries on the same date are ordered by
				// ascending id; ids 41 and 40 on the same day put 40 first.
				result = o1.getDebtorsLedgerEntry ( ).getId ( ).compareTo ( o2.getDebtorsLedgerEntry ( ).getId ( ) );
			} // end if
			
			return result;
		} // end compare
	}

	
	/**
	 * Set in the constructor and handed out by getInstanceOfEditorPartObject to say which editor
	 * parts this view works with.
	 */
	private InstanceOfEditorPart ioep = null;

	private Button								previousButton;
	private Button								nextButton;
	/**
	 * The end of the displayed window, held as its own Calendar object. It is null until the
	 * modify listener, setEffectiveFromDate or the first display() sets it, and display() then
	 * defaults it to the start of today.
	 */
	private Calendar							effectiveDate;
	private DatePickerCombo						effectiveDateField;
	/**
	 * Number of weeks in the window, from 1 to 60 and 4 at start; it sets both the window length
	 * and the step of the arrow buttons.
	 */
	private Spinner								numWeeksField;

	/**
	 * Set and cleared by viewVisible() and viewHidden(); refreshViewFromEditor loads data only
	 * while it is true.
	 */
	boolean										viewVisible = false;

	/**
	 * Creation-order index of the table column under the last mouse press on a row, or null when
	 * the press hit no cell.
	 */
	private Integer									focusColumn = null;
	/**
	 * Kept in a field so the one listener instance serves both the date field and the week
	 * spinner.
	 */
	private Listener 							specifyDebtorsLedgerListener;

	private TableViewer 						viewer;
	private Label								balanceLabel;

	/**
	 * The action objects are created once and reused each time the context menu is filled, so
	 * their enabled state carries over from one menu to the next.
	 */
	private ViewDebtorsLedgerEntryAction 		viewDebtorsLedgerEntryAction = new ViewDebtorsLedgerEntryAction ( );
	private ReverseDebtorsLedgerItemAction 		reverseDebtorsLedgerItemAction = new ReverseDebtorsLedgerItemAction ( );
	private CreateMiscChargeAction 				createMiscChargeAction = new CreateMiscChargeAction ( );
	private CreateReceiptAction					createReceiptAction= new CreateReceiptAction ( );
	private MassCreateDebtorsLedgerOffsetsAction	massCreateDebtorsLedgerOffsetsAction = new MassCreateDebtorsLedgerOffsetsAction ( );

	/**
	 * Cancelled by refreshViewFromEditor and viewHidden and checked by viewVisible; its run method
	 * calls display() on the UI thread.
	 */
	private RefreshViewjob refreshViewjob = new RefreshViewjob ( );

	/**
	 * Maps financial account id to its transfer object for the entries currently shown. display()
	 * replaces it as a whole, and the counterpart-account label provider and sorter read it.
	 */
	private Map<Long, FinancialAccountTO> financialAccountMap = new HashMap<> ( );

	
	public AccountDebtorsLedgerView ( ) {
		super ( );
		
		// Built here so getInstanceOfEditorPartObject never returns the field's initial null.
		ioep = new AccountInstanceOfEditorPart ( );
	} // end constructor
	
	
	/**
	 * Returns the AccountEditor filter built in the constructor.
	 */
	@Override
	public InstanceOfEditorPart getInstanceOfEditorPartObject ( ) {
		return ioep;
	}
	
	
	/**
	 * Builds a seven-column grid: previous arrow, date label, date picker, week label, week
	 * spinner, weeks label and next arrow. Below it come the table, spanning all seven columns,
	 * and a right-aligned balance row. Listeners are attached only after every widget exists,
	 * because the modify listener path reads both the date field and the spinner.
	 */
	@Override
	public void createPartControl ( Composite parent )
	{
		Composite composite;
		Composite viewerComposite;
		Composite balanceComposite;
		GridData gridData;
		GridLayout layout;
		TableColumnLayout tableColumnLayout;
		Label label;
		TableViewerColumn column;

		parent.setBackground ( UIPreferencesUtil.VIEW_LABEL_BACKGROUND_COLOUR );

		composite = new Composite ( parent, SWT.NONE );
		composite.setBackground ( parent.getBackground ( ) );
		gridData = new GridData ( );
		gridData.grabExcessHorizontalSpace = true;
		gridData.horizontalAlignment = GridData.FILL;
		gridData.grabExcessVerticalSpace = true;
		gridData.verticalAlignment = GridData.FILL;
		composite.setLayoutData ( gridData );
		
		layout = new GridLayout ( );
		// Seven grid columns match the seven widgets of the navigation row; the table and balance
		// composites each span all 7.
		layout.numColumns = 7;
		layout.marginWidth = 0;
		layout.marginHeight = 0;
		composite.setLayout ( layout );
		
		previousButton = new Button ( composite, SWT.ARROW | SWT.LEFT );
		gridData = new GridData ( );
		
		// column 0
		UIPreferencesUtil.apply ( previousButton, gridData, UIPreferencesUtil.VIEW_VALUE_PREFERENCE );
		// Both arrow buttons grab excess horizontal space, the previous one aligned to the start
		// and the next one to the end, so they sit at the outer edges of the row.
		gridData.horizontalAlignment = GridData.BEGINNING;
		gridData.grabExcessHorizontalSpace = true;
		gridData.horizontalIndent = 0;
		gridData.verticalIndent = 5;
		gridData.horizontalSpan = 1;
		
		// column 1
		label = new Label ( composite, SWT.NONE );
		label.setText ( Messages.getString ( "net.fenvinex.spikeclient.core.account.view.debtorsLedger.label.effectiveDate" ) ); 

		gridData = new GridData ( );
		UIPreferencesUtil.apply ( label, gridData, UIPreferencesUtil.VIEW_LABEL_PREFERENCE );
		gridData.horizontalAlignment = GridData.BEGINNING;
		gridData.grabExcessHorizontalSpace = false;
		gridData.verticalIndent = 5;
		gridData.horizontalSpan = 1;
		
		// column 2
		effectiveDateField = new DatePickerCombo ( composite, SWT.BORDER );
		// The picker starts at the current moment. effectiveDate is only taken from the picker
		// once the field raises a Modify event; until then display() falls back to the start of
		// today.
		effectiveDateField.setDate ( Calendar.getInstance ( ) );
		gridData = new GridData ( );
		UIPreferencesUtil.apply ( effectiveDateField, gridData, UIPreferencesUtil.VIEW_VALUE_PREFERENCE );
		gridData.horizontalAlignment = GridData.BEGINNING;
		gridData.grabExcessHorizontalSpace = false;
		gridData.verticalIndent = 5;
		gridData.horizontalSpan = 1;
		
		// column 3
		label = new Label ( composite, SWT.NONE );
		label.setText ( Messages.getString ( "net.fenvinex.spikeclient.core.account.view.debtorsLedger.label.numWeeks" ) ); 

		gridData = new GridData ( );
		UIPreferencesUtil.apply ( label, gridData, UIPreferencesUtil.VIEW_LABEL_PREFERENCE );
		gridData.grabExcessHorizontalSpace = false;
		gridData.horizontalAlignment = GridData.BEGINNING;
		gridData.verticalIndent = 5;
		gridData.horizontalSpan = 1;
		
		// column 4
		numWeeksField = new Spinner ( composite, SWT.BORDER );
		// Range 1 to 60 weeks with 4 preselected; with 4 the table covers the 28 days up to the
		// effective date.
		numWeeksField.setMinimum ( 1 );
		numWeeksField.setMaximum ( 60 );
		numWeeksField.setSelection ( 4 );
		gridData = new GridData ( );
		UIPreferencesUtil.apply ( numWeeksField, gridData, UIPreferencesUtil.VIEW_VALUE_PREFERENCE );
		gridData.grabExcessHorizontalSpace = false;
		gridData.horizontalAlignment = GridData.BEGINNING;
		gridData.verticalIndent = 5;
		gridData.horizontalSpan = 1;
		

		// column 5
		label = new Label ( composite, SWT.NONE );
		label.setText ( Messages.getString ( "net.fenvinex.spikeclient.core.account.view.debtorsLedger.label.weeks" ) ); 

		gridData = new GridData ( );
		UIPreferencesUtil.apply ( label, gridData, UIPreferencesUtil.VIEW_LABEL_PREFERENCE );
		gridData.grabExcessHorizontalSpace = true;
		gridData.horizontalAlignment = GridData.FILL;
		gridData.verticalIndent = 5;
		gridData.horizontalSpan = 1;
		
		
		// column 6
		nextButton = new Button ( composite, SWT.ARROW | SWT.RIGHT );
		gridData = new GridData ( );
		UIPreferencesUtil.apply ( nextButton, gridData, UIPreferencesUtil.VIEW_VALUE_PREFERENCE );
		gridData.horizontalAlignment = SWT.END;
		gridData.grabExcessHorizontalSpace = true;
		gridData.verticalIndent = 5;
		gridData.horizontalSpan = 1;
		
		// VIEWER COMPOSITE
		viewerComposite = new Composite ( composite, SWT.BORDER );
		viewerComposite.setBackground ( composite.getBackground ( ) );
		gridData = new GridData ( );
		gridData.grabExcessHorizontalSpace = true;
		gridData.horizontalAlignment = GridData.FILL;
		gridData.grabExcessVerticalSpace = true;
		gridData.verticalAlignment = GridData.FILL;
		// Spans all seven columns of the navigation row, so the table takes the full width and the
		// remaining height.
		gridData.horizontalSpan = 7;
		viewerComposite.setLayoutData ( gridData );
		// TableColumnLayout shares the width by the ColumnWeightData weights, 10, 20, 40, 10 and
		// 10 out of 90, each with a minimum pixel width. On a 900-pixel table the description
		// column gets about 400 pixels.
		tableColumnLayout = new TableColumnLayout ( );
		viewerComposite.setLayout ( tableColumnLayout );
		
		// Several rows can be selected at once; fillContextMenu disables the single-entry actions
		// when more than one row is selected.
		viewer = new TableViewer ( viewerComposite, SWT.FULL_SELECTION | SWT.MULTI );
		viewer.getTable ( ).setHeaderVisible ( true );

		// column 0			
		column = new TableViewerColumn ( viewer, SWT.NONE );
		// Column 0 shows the entry date, column 1 the counterpart financial account and column 2
		// the description; columns 3 and 4 show the amount and the outstanding balance. Each
		// column gets a sorter built on the same viewer.
		new DateColumnSorter ( viewer, column );
		column.setLabelProvider ( new DateLabelProvider ( ) );
		column.getColumn ( ).setMoveable ( true );
		column.getColumn ( ).setText ( Messages.getString ( "net.fenvinex.spikeclient.core.account.view.debtorsLedger.tableColumn.date" ) );
		tableColumnLayout.setColumnData ( column.getColumn ( ), new ColumnWeightData ( 10, 30 ) );

		// column 1
		column = new TableViewerColumn ( viewer, SWT.NONE );
		new InverseFinancialAccountColumnSorter( viewer, column );
		column.setLabelProvider ( new InverseFinancialAccountLabelProvider ( ) );
		column.getColumn ( ).setMoveable ( true );
		column.getColumn ( ).setText ( Messages.getString ( "net.fenvinex.spikeclient.core.account.view.debtorsLedger.tableColumn.sourceAccount" ) );
		tableColumnLayout.setColumnData ( column.getColumn ( ), new ColumnWeightData ( 20, 50 ) );
		
		// column 2
		column = new TableViewerColumn ( viewer, SWT.NONE );
		new DescriptionColumnSorter ( viewer, column );
		column.setLabelProvider ( new DescriptionLabelProvider ( ) );
		column.getColumn ( ).setMoveable ( true );
		column.getColumn ( ).setText ( Messages.getString ( "net.fenvinex.spikeclient.core.account.view.debtorsLedger.tableColumn.description" ) );
		tableColumnLayout.setColumnData ( column.getColumn ( ), new ColumnWeightData ( 40, 100 ) );

		// column 3
		column = new TableViewerColumn ( viewer, SWT.NONE );
		new AmountColumnSorter ( viewer, column );
		column.setLabelProvider ( new AmountLabelProvider ( ) );
		column.getColumn ( ).setMoveable ( true );
		// Right alignment lines up the two-decimal figures produced by AmountLabelProvider and
		// OutstandingLabelProvider.
		column.getColumn ( ).setAlignment ( SWT.RIGHT );
		column.getColumn ( ).setText ( Messages.getString ( "net.fenvinex.spikeclient.core.account.view.debtorsLedger.tableColumn.amount" ) );
		tableColumnLayout.setColumnData ( column.getColumn ( ), new ColumnWeightData ( 10, 30 ) );
		
		// column 4
		column = new TableViewerColumn ( viewer, SWT.NONE );
		new OustandingColumnSorter ( viewer, column );
		column.setLabelProvider ( new OutstandingLabelProvider ( ) );
		column.getColumn ( ).setMoveable ( true );
		column.getColumn ( ).setAlignment ( SWT.RIGHT );
		column.getColumn ( ).setText ( Messages.getString ( "net.fenvinex.spikeclient.core.account.view.debtorsLedger.tableColumn.outstanding" ) );
		tableColumnLayout.setColumnData ( column.getColumn ( ), new ColumnWeightData ( 10, 30 ) );
	
		// display() later passes the List of ledger entries to this provider through setInput.
		viewer.setContentProvider ( new TOListContentProvider ( ) );
		createPopUpMenu ( viewer.getTable ( ) );
		// A double-click on a row runs the same action as the View menu item, which acts on the
		// first selected row.
		viewer.addDoubleClickListener ( new AccountDebtorsLedgerEntryDoubleClickListener ( ) );
		// Every mouse press on the table updates focusColumn through FocusTableColumnListener.
		viewer.getTable ( ).addListener ( SWT.MouseDown, new FocusTableColumnListener ( ) );

		// BALANCE COMPOSITE
		balanceComposite = new Composite ( composite, SWT.NONE );
		balanceComposite.setBackground ( composite.getBackground ( ) );
		gridData = new GridData ( );
		gridData.grabExcessHorizontalSpace = true;
		// End alignment puts the balance caption and value at the right edge under the table.
		gridData.horizontalAlignment = SWT.END;
		gridData.horizontalSpan = 7;
		balanceComposite.setLayoutData ( gridData );
		
		layout = new GridLayout ( );
		layout.numColumns = 2;
		balanceComposite.setLayout ( layout );
		
		label = new Label ( balanceComposite, SWT.NONE );
		label.setText ( Messages.getString ( "net.fenvinex.spikeclient.core.account.view.debtorsLedger.label.balance" ) );

		gridData = new GridData ( );
		UIPreferencesUtil.apply ( label, gridData, UIPreferencesUtil.VIEW_LABEL_PREFERENCE );

		// cleanUpView sets this label back to empty text.
		balanceLabel = new Label ( balanceComposite, SWT.NONE );
		gridData = new GridData ( );
		UIPreferencesUtil.apply ( balanceLabel, gridData, UIPreferencesUtil.VIEW_VALUE_PREFERENCE );
		
		specifyDebtorsLedgerListener = new SpecifyDebtorsLedgerListener ( );
		// The same listener serves the date field and the spinner. Changing either the date or the
		// week count rebuilds effectiveDate from the field and refreshes the table.
		effectiveDateField.addListener ( SWT.Modify, specifyDebtorsLedgerListener );
		numWeeksField.addListener ( SWT.Modify, specifyDebtorsLedgerListener );
		// The arrow buttons only move the date shown in the field; any refresh comes from the
		// field's Modify event.
		previousButton.addListener ( SWT.Selection, new PreviousButtonPressedListener ( ) );
		nextButton.addListener ( SWT.Selection, new NextButtonPressedListener ( ) );
		
		super.createPartControl ( parent );
	} // end createPartControl
	
	
	/**
	 * Returns the end of the displayed window, which display() uses as the to-date, not its start;
	 * it is null before anything has set it.
	 */
	public Calendar getEffectiveFromDate ( ) {
		return effectiveDate;
	}
	
	
	/**
	 * Stores the calendar as given and pushes it into the date field unless that widget has
	 * already been disposed. Calling it after the view's controls are gone therefore only updates
	 * the field.
	 */
	public void setEffectiveFromDate ( Calendar effectiveDate ) {
		this.effectiveDate = effectiveDate;
		
		if ( ! effectiveDateField.isDisposed ( ) ) {
			effectiveDateField.setDate ( effectiveDate );
		} // end if
	} // end setEffectiveFromDate

	
	public void setFocus ( ) {
	}
	
	
	/**
	 * Rebuilds the context menu on each call. View and Reverse are enabled only when exactly one
	 * row is selected, and the create and offset actions are added unconditionally. If an editor
	 * is active and matching reports are registered, a Reports submenu is added with one action
	 * per report, each given the same account and date-window parameters.
	 */
	protected void fillContextMenu ( IMenuManager menuManager ) {
		// With nothing selected isSelected is false, and with three rows selected multipleSelected
		// is true. The single-row actions therefore end up enabled only for a selection of size 1.
		boolean isSelected = ( viewer != null && ! viewer.getSelection ( ).isEmpty ( ) );
		boolean multipleSelected = ( viewer != null && ( ( IStructuredSelection ) viewer.getSelection ( ) ).size ( ) > 1 );
		
		// enable or disable single selection specific actions
		viewDebtorsLedgerEntryAction.setEnabled ( isSelected && ! multipleSelected );
		reverseDebtorsLedgerItemAction.setEnabled ( isSelected && ! multipleSelected );

		menuManager.add ( createMiscChargeAction );
		menuManager.add ( createReceiptAction );
		menuManager.add ( new Separator ( ) );
		
		menuManager.add ( viewDebtorsLedgerEntryAction );
		menuManager.add ( reverseDebtorsLedgerItemAction);
		
		menuManager.add ( new Separator ( ) );
		menuManager.add ( massCreateDebtorsLedgerOffsetsAction );

		// get a list of registered financial reports from the client singleton
		ReportClient reportClient = Activator.getDefault ( ).getReportClient ( );
		// The pattern is case-insensitive and multiline, matching report ids that begin with
		// financial or account.financial, such as Financial.summary but not summary.financial.
		Set<String> availableReports = reportClient.getList ( "(?i)(?m)^(financial|account\\.financial).*" );

		// With no matching reports or no active editor the menu ends after the offsets action and
		// no Reports submenu appears.
		if ( availableReports.isEmpty ( ) || ( currentEditor == null ) ) {
			return;
		} // end if
		
		// The adapted account supplies the administration unit id and account id that become the
		// first two report parameters.
		AccountPlusTO accountPlusTO = ( AccountPlusTO ) currentEditor.getAdapter ( AccountPlusTO.class );

		List<NameValuePairTO> reportParameters = new ArrayList<> ( );
		NameValuePairTO reportParameter = new NameValuePairTO ( );
		reportParameter.setName ( "admin_unit_id" );
		reportParameter.setValue ( String.valueOf ( accountPlusTO.getAccount ( ).getAdministrationUnitId ( ) ) );
		reportParameters.add ( reportParameter );
		reportParameter = new NameValuePairTO ( );
		reportParameter.setName ( "account_id" );
		reportParameter.setValue ( String.valueOf ( accountPlusTO.getAccount ( ).getId ( ) ) );
		reportParameters.add ( reportParameter );

		// these parameters will be the same for each report (all of which accept an effective period)
		Calendar effectiveToDate = effectiveDate;
		Calendar effectiveFromDate = ( Calendar ) effectiveToDate.clone ( );
		effectiveFromDate.add ( Calendar.WEEK_OF_YEAR, - numWeeksField.getSelection ( ) );

		// CommonUtil.toDateTimeNumber can yield null here. The parameter value is then set to null
		// rather than to the text String.valueOf would make from a null.
		Long dateTime1Number = CommonUtil.toDateTimeNumber ( effectiveFromDate );
		reportParameter = new NameValuePairTO ( );
		reportParameter.setName ( "date_time_1" );
		reportParameter.setValue ( ( dateTime1Number == null ? null : String.valueOf ( dateTime1Number ) ) );
		reportParameters.add ( reportParameter );

		// date_time_2 carries the window's end, taken from effectiveDate itself.
		Long dateTime2Number = CommonUtil.toDateTimeNumber ( effectiveToDate );
		reportParameter = new NameValuePairTO ( );
		reportParameter.setName ( "date_time_2" );
		reportParameter.setValue ( ( dateTime1Number == null ? null : String.valueOf ( dateTime2Number ) ) );
		reportParameters.add ( reportParameter );

		// populate a list of report requests from the list of registered reports
		List<ReportRequestTO> reportRequests = new ArrayList<> ( );
		
		// addAll copies references, so every request shares the same NameValuePairTO objects.
		for ( String reportId : availableReports ) {
			ReportRequestTO request = new ReportRequestTO ( );
			request.setId ( reportId );
			request.getReportParameters ( ).addAll ( reportParameters );
			reportRequests.add ( request );
		} // end for
		
		// sort the report requests
		Collections.sort ( reportRequests, new ReportRequestComparator ( ) );

		// add the menu to the context menu
		IMenuManager reportsMenu = new MenuManager ( Messages.getString ( "reports" ) );
		
		for ( ReportRequestTO reportRequest : reportRequests ) {
			// Each report becomes one GenerateReportAction built from its request, and the submenu
			// goes after a separator at the end of the context menu.
			GenerateReportAction reportAction = new GenerateReportAction ( reportRequest );
			reportsMenu.add ( reportAction );
		} // end for
		
		menuManager.add ( new Separator ( ) );
		menuManager.add ( reportsMenu );
	} // end fillContextMenu
	
	
	/**
	 * Cancels the background refresh job first and then, only while the view is visible, reloads
	 * on the calling thread. A hidden view keeps its old rows until viewVisible() reloads it.
	 */
	public void refreshViewFromEditor ( ) {
		// cancel the refresh job
		refreshViewjob.cancel ( );
		
		if ( viewVisible ) {
			display ( );
		} // end if
	} // end refreshViewFromEditor
	
	
	/**
	 * Runs on the UI thread because it reads the spinner and resets the viewer; RefreshViewjob
	 * reaches it through syncExec. It fetches the entries from effectiveDate minus N weeks up to
	 * effectiveDate, sorts them, rebuilds the account map and replaces the table input while
	 * keeping the selection.
	 */
	private void display ( ) {
		SpikeWSClient wsClient = net.fenvinex.spikeclient.webservices.Activator.getDefault ( ).getClient ( );
		// currentEditor must be set when this runs; viewVisible() checks it before calling.
		AccountPlusTO accountPlusTO = ( AccountPlusTO ) currentEditor.getAdapter ( AccountPlusTO.class );
		// Starts as a new transfer object, so the code below has an object to read when no account
		// is adapted or the service call fails.
		DebtorsLedgerEntriesTO debtorsLedgerEntries = new DebtorsLedgerEntriesTO ( );
		
		// The first display without a chosen date uses the start of today as the window end.
		if ( effectiveDate == null ) {
			effectiveDate = Calendar.getInstance ( );
			CommonUtil.setToStartOfDay ( effectiveDate );
		} // end if
		
		Calendar effectiveToDate = effectiveDate;
		Calendar effectiveFromDate = ( Calendar ) effectiveToDate.clone ( );
		// With the spinner at 4 and effectiveDate at the start of a day, the from-date is the
		// start of the same weekday four weeks earlier.
		effectiveFromDate.add ( Calendar.WEEK_OF_YEAR, - numWeeksField.getSelection ( ) );

		if ( ( accountPlusTO != null ) && ( accountPlusTO.getAccount ( ) != null ) ) {
			try {					
				// The service is asked for this account's id with both window bounds; the returned
				// list is then sorted in place by date and then id.
				debtorsLedgerEntries = wsClient.getAccountDebtorsLedgerEntries ( accountPlusTO.getAccount ( ).getId ( ), effectiveFromDate, effectiveToDate );
				Collections.sort ( debtorsLedgerEntries.getDebtorsLedgerEntries ( ), new DebtorsLedgerComparator ( ) );
			} catch ( CoreException ce ) {	
				// handle the exception and return an empty list
				StatusUtil.handleException ( null, ce );
				// After a failure the table shows an empty result rather than the entries from the
				// previous load.
				debtorsLedgerEntries = new DebtorsLedgerEntriesTO ( );
			} // end try (getDebtorsLedgerEntries)
		} // end if (this)

		// populate the financial account hashmap with the transfer objects
		Map<Long, FinancialAccountTO> financialAccountMap = new HashMap<> ( );
		
		for ( FinancialAccountTO financialAccountTO : debtorsLedgerEntries.getFinancialAccounts ( ) ) {
			financialAccountMap.put ( financialAccountTO.getId ( ), financialAccountTO );
		} // end for
		
		this.financialAccountMap = financialAccountMap;
		
		// is there a selection
		@SuppressWarnings ( "unchecked" )
		List<DebtorsLedgerEntryPlusBalanceTO> selectedObjects = (List<DebtorsLedgerEntryPlusBalanceTO>) ( ( IStructuredSelection ) viewer.getSelection ( ) ).toList ( );
		
		// The label providers read the financialAccountMap assigned just above when they draw
		// these rows.
		viewer.setInput ( debtorsLedgerEntries.getDebtorsLedgerEntries ( ) );
		
		// apply the old selection to the new debtors ledger entries (matched by id)
		if ( selectedObjects != null ) {
			// Each new entry is compared with every previously selected entry, so n new rows and m
			// selected rows cost n times m id comparisons. An entry that has left the window
			// simply drops out of the selection.
			List<DebtorsLedgerEntryPlusBalanceTO> newSelection = new ArrayList<> ( );
			
			for ( DebtorsLedgerEntryPlusBalanceTO debtorsLedgerEntryPlusBalanceTO : debtorsLedgerEntries.getDebtorsLedgerEntries ( ) ) {
				for ( DebtorsLedgerEntryPlusBalanceTO selectedObject : selectedObjects ) {
					
					if ( selectedObject.getDebtorsLedgerEntry ( ).getId ( ).equals ( debtorsLedgerEntryPlusBalanceTO.getDebtorsLedgerEntry ( ).getId ( ) ) ) {
						newSelection.add ( debtorsLedgerEntryPlusBalanceTO );
					} // end if
				} // end for
			} // end for

			// The false argument keeps the table from scrolling to reveal the restored selection.
			viewer.setSelection ( new StructuredSelection ( newSelection ), false );
		} // end if	
	} // end display
	
	
	/**
	 * Empties the table by giving the viewer a null input and clears the balance text.
	 */
	public void cleanUpView ( ) {
		viewer.setInput ( null );
		balanceLabel.setText ( "" );
	}
	
	
	/**
	 * Cancelling the job keeps a waiting refresh from updating a view that is no longer shown.
	 */
	protected void viewHidden ( ) {
		// view is hidden
		viewVisible = false;
		
		refreshViewjob.cancel ( );
	}
	
	
	/**
	 * Reloads as soon as the view becomes visible, unless the refresh job is in the middle of
	 * running or no editor is active.
	 */
	protected void viewVisible ( ) {
		// view is visible
		viewVisible = true;

		// check if the refresh job is running
		if ( ( refreshViewjob.getState ( ) != Job.RUNNING ) && ( currentEditor != null ) ) {
			display ( );
		} // end if
	} // end viewVisible

	
	/**
	 * Maps a mouse press to the column under it by testing each cell rectangle of the hit row. A
	 * press below the last row, or outside every cell, leaves focusColumn null.
	 */
	class FocusTableColumnListener implements Listener {
		public void handleEvent ( Event event ) {
			Point pt = new Point ( event.x, event.y );
			// getItem(Point) returns the row at that point, or null when no row is there.
			TableItem item = viewer.getTable ( ).getItem ( pt );

			focusColumn = null;
			
			if ( item != null ) {
				
				// SWT column indexes follow creation order, so after the user drags columns
				// around, focusColumn still names the original column, for example 2 for the
				// description.
				for ( int columnIndex = 0; columnIndex < viewer.getTable ( ).getColumnCount ( ); columnIndex++ ) {
					Rectangle columnRectangle = item.getBounds ( columnIndex );
					
					if ( columnRectangle.contains ( pt ) ) {
						focusColumn = columnIndex;
						break;
					} // end if
				} // end for
				
			} // end if
		} // end handleEvent
	} // end FocusTableColumnListener
	
	
	/**
	 * Orders ledger rows newest first by comparing the second entry's date with the first's;
	 * elements of other types fall back to the default ViewerComparator ordering.
	 */
	class DateViewComparator extends ViewerComparator {

		public int compare ( Viewer viewer, Object e1, Object e2 ) {
			DebtorsLedgerEntryPlusBalanceTO entry1;
			DebtorsLedgerEntryPlusBalanceTO entry2;
			
			if ( ( e1 instanceof DebtorsLedgerEntryPlusBalanceTO ) && ( e2 instanceof DebtorsLedgerEntryPlusBalanceTO ) ) {
				entry1 = ( DebtorsLedgerEntryPlusBalanceTO ) e1;
				entry2 = ( DebtorsLedgerEntryPlusBalanceTO ) e2;
				
				return entry2.getDebtorsLedgerEntry ( ).getDate ( ).compare ( entry1.getDebtorsLedgerEntry ( ).getDate ( ) );
			}
			
			return super.compare ( viewer, e1, e2 );
		}

	}
	
	
	class AccountDebtorsLedgerEntryDoubleClickListener implements IDoubleClickListener
	{
		public void doubleClick ( DoubleClickEvent event )
		{
			// Double-clicking any row runs the view action, which opens the first selected entry.
			viewDebtorsLedgerEntryAction.run ( );
		} // end doubleClick
	} // end AccountDebtorsLedgerEntryDoubleClickListener
	
	
	/**
	 * Takes the date field's calendar as the new effectiveDate, or the current moment if the field
	 * holds no date, and then asks for a refresh. The clone gives effectiveDate its own Calendar
	 * object, separate from the one the field returned.
	 */
	class SpecifyDebtorsLedgerListener implements Listener
	{
		public void handleEvent ( Event event )
		{
			Calendar cal;

			effectiveDate = null;
			cal = Calendar.getInstance ( );
			
			if ( effectiveDateField.getDate ( ) != null ) {
				cal = ( Calendar ) effectiveDateField.getDate ( ).clone ( );
			} // end if
			
			effectiveDate = cal;
			refreshViewFromEditor ( );
		} // end handleEvent
	} // end SpecifyDebtorsLedgerListener

	
	/**
	 * Moves the field's date back by the spinner's week count. With 4 weeks, each press shows the
	 * window whose end is the previous window's start, so successive windows meet at their
	 * boundary. effectiveDate must already be set.
	 */
	class PreviousButtonPressedListener implements Listener
	{
		public void handleEvent ( Event event ) {
			// Cloning leaves effectiveDate untouched; it is replaced only when the field reports
			// the change.
			Calendar newEffectiveDate = ( Calendar ) effectiveDate.clone ( );
			newEffectiveDate.add ( Calendar.WEEK_OF_YEAR, - numWeeksField.getSelection ( ) );
			effectiveDateField.setDate ( newEffectiveDate );
		} // end handleEvent
	} // end PreviousButtonPressedListener
	
	
	/**
	 * Mirrors the previous button: moves the field's date forward by the spinner's week count, so
	 * the next window starts where the current one ends.
	 */
	class NextButtonPressedListener implements Listener
	{
		public void handleEvent ( Event event )
		{
			Calendar newEffectiveDate = ( Calendar ) effectiveDate.clone ( );
			newEffectiveDate.add ( Calendar.WEEK_OF_YEAR, numWeeksField.getSelection ( ) );
			effectiveDateField.setDate ( newEffectiveDate );
		} // end handleEvent
	} // end NextButtonPressedListener
	
	
	/**
	 * Reverses the first selected entry through the web service after the user confirms, then
	 * refreshes the table. A failure is reported with a localized message and the table is not
	 * reloaded.
	 */
	class ReverseDebtorsLedgerItemAction extends Action
	{
		public ReverseDebtorsLedgerItemAction ( )
		{
			super ( Messages.getString ( "net.fenvinex.spikeclient.core.account.view.debtorsLedger.actions.reverseDebtorsLedgerEntry" ) );
		}


		public void run ( )
		{
			IStructuredSelection selectedObjects = ( IStructuredSelection ) viewer.getSelection ( );
			// A null selection, or a first element that is not a ledger entry, makes the action do
			// nothing.
			Object selectedObject = ( selectedObjects == null ? null : selectedObjects.getFirstElement ( ) );
			
			if (selectedObject instanceof DebtorsLedgerEntryPlusBalanceTO ) {
				DebtorsLedgerEntryPlusBalanceTO debtorsLedgerEntryPlusBalanceTO = ( DebtorsLedgerEntryPlusBalanceTO ) selectedObject;
				boolean confirmed = MessageDialog.openConfirm ( Display.getCurrent ( ).getActiveShell ( ), Messages.getString ( "net.fenvinex.spikeclient.core.debtorsledger.reverse.confirm.title" ), Messages.getString ( "net.fenvinex.spikeclient.core.debtorsledger.reverse.confirm.message" ) );

				if ( confirmed ) {
					
					try {
						SpikeWSClient wsClient = net.fenvinex.spikeclient.webservices.Activator.getDefault ( ).getClient ( );
						// The refresh below runs only when this call returns without a
						// CoreException.
						wsClient.reverseDebtorsLedgerEntry ( debtorsLedgerEntryPlusBalanceTO.getDebtorsLedgerEntry ( ).getId ( ) );

						// refresh
						refreshViewFromEditor ( );
					} catch ( CoreException ce ) {
						StatusUtil.handleException( Messages.getString ( "net.fenvinex.spikeclient.core.account.view.debtorsLedger.actions.reverseDebtorsLedgerEntry.error" ), ce );
					} // end try
				} // end if
			} // end if	
		} // end run
	} // end ReverseDebtorsLedgerItemAction

	
	// runs a job in a separate thread and refreshes the view
	class RefreshViewjob extends Job {
		
		/**
		 * setSystem(true) marks it as a system job, which the workbench keeps out of the progress
		 * views.
		 */
		public RefreshViewjob ( ) {
			super ( Messages.getString ( "net.fenvinex.spikeclient.core.account.view.debtorsLedger.job.refresh" ) );
			setSystem ( true );
		}


		/**
		 * Skips the reload when cancelled before running; otherwise it blocks the job thread until
		 * display() has finished on the UI thread. It returns OK in both cases, so a cancel is not
		 * reported as a cancelled status.
		 */
		protected IStatus run ( IProgressMonitor monitor ) {
			if ( ! monitor.isCanceled ( ) ) {
				Display.getDefault ( ).syncExec ( new Runnable ( ) {
					
					public void run ( ) {
						display ( );
					} // end run
				}); // end Runnable
			} // end if
			
	        return Status.OK_STATUS;			
		} // end run
	} // end RefreshViewjob

	
	/**
	 * Opens the first selected row in a modal dialog for the account's accounting financial
	 * account. If the dialog closes with OK, the account editor is given its current input again.
	 */
	class ViewDebtorsLedgerEntryAction extends Action
	{
		public ViewDebtorsLedgerEntryAction ( )
		{
			super ( Messages.getString ( "net.fenvinex.spikeclient.core.account.view.debtorsLedger.actions.viewDebtorsLedgerEntry" ) );
		}


		public void run ( )
		{		
			SpikeWSClient wsClient;
			AccountPlusTO accountPlus;
			DebtorsLedgerEntryPlusBalanceTO debtorsLedgerEntryPlusBalance;
			DebtorsLedgerViewDialog dialog;
			Object selectedObject;

			try {
				wsClient = net.fenvinex.spikeclient.webservices.Activator.getDefault ( ).getClient ( );
				
				selectedObject = ( ( IStructuredSelection ) viewer.getSelection ( ) ).getFirstElement ( );
				
				if ( selectedObject instanceof DebtorsLedgerEntryPlusBalanceTO ) {
					accountPlus = ( AccountPlusTO ) currentEditor.getAdapter ( AccountPlusTO.class );
					debtorsLedgerEntryPlusBalance = ( DebtorsLedgerEntryPlusBalanceTO ) selectedObject;
					
					dialog = new DebtorsLedgerViewDialog ( Display.getDefault ( ).getActiveShell ( ), Messages.getString ( "net.fenvinex.spikeclient.core.debtorsLedger.view.title" ), Messages.getString ( "net.fenvinex.spikeclient.core.debtorsLedger.view.description" ) );					
					dialog.setFinancialAccountId ( accountPlus.getAccount ( ).getAccountingFinancialAccountId ( ) );
					dialog.setDebtorsLedgerId ( debtorsLedgerEntryPlusBalance.getDebtorsLedgerEntry ( ).getId ( ) );
					// The dialog loads its entry before it is opened; a CoreException raised on
					// the way is caught below.
					dialog.loadDebtorsLedger ( );
					dialog.setBlockOnOpen ( true );

					if ( dialog.open ( ) == DebtorsLedgerViewDialog.OK ) {
						( ( AccountEditor ) currentEditor ).setInput ( currentEditor.getEditorInput ( ) );
					} // end if
				} // end if
			} catch ( CoreException coreException ) {
				
				// A status of severity CANCEL is only logged; any other non-null status is both
				// shown to the user and logged.
				if ( coreException.getStatus ( ) != null && coreException.getStatus ( ).getSeverity ( ) != IStatus.CANCEL ) {
					StatusManager.getManager ( ).handle ( coreException.getStatus ( ), StatusManager.SHOW );
				} // end if
				
				StatusManager.getManager ( ).handle ( coreException.getStatus ( ),  StatusManager.LOG );
			}
		}
	} // end ViewDebtorsLedgerEntryAction	
	
	
	/**
	 * Posts a miscellaneous charge for the editor's account through the RepeatableAction steps.
	 * preRepeatableRun builds a blank charge, repeatableRun shows the dialog, posts the charge and
	 * then runs the offsets action, and postRepeatableRun resets the editor input when the status
	 * is OK.
	 */
	class CreateMiscChargeAction extends RepeatableAction
	{
		/**
		 * Holds the charge between the steps; after the dialog's OK it holds the charge as the
		 * user edited it.
		 */
		private MiscChargeTO miscCharge;
		
		
		public CreateMiscChargeAction ( )
		{
			super ( Messages.getString ( "net.fenvinex.spikeclient.core.account.view.debtorsLedger.actions.createMiscCharge" ) ); //$NON-NLS-1$
			setErrorMessage ( Messages.getString ( "net.fenvinex.spikeclient.core.account.view.debtorsLedger.actions.createMiscCharge.error" ) ); //$NON-NLS-1$
		}
		
		
		protected void preRepeatableRun ( IStatus status )
		{
			AccountTO account;
			
			account = ( AccountTO ) currentEditor.getAdapter ( AccountTO.class );

			miscCharge = new MiscChargeTO ( );
			// The new charge is dated at the view's effective date and debits the account's
			// accounting financial account.
			miscCharge.setDate ( CommonUtil.toXmlCalendar ( effectiveDate ) );
			miscCharge.setDebitFinancialAccountId ( account.getAccountingFinancialAccountId ( ) );
		}
		
		
		protected void repeatableRun ( IStatus status ) throws Exception
		{
			String errorMessage;
			String reason; 
			String dialogErrorMessage;
			MiscChargeDialog dialog;
			SpikeWSClient wsClient;
			AccountTO account;
			
			// The flag is set to true before the dialog and back to false once the user confirms
			// it.
			showDialogOnError ( true );
			
			// A null charge or a CANCEL status skips this step entirely and leaves the status as
			// it was.
			if ( ( miscCharge != null ) && ( status.getSeverity ( ) != IStatus.CANCEL ) ) {				
				dialogErrorMessage = null;
				
				if ( status.getSeverity ( ) == IStatus.ERROR ) {
					errorMessage = getErrorMessage ( );
					// With an ERROR status the dialog shows the action's error message followed by
					// a comma and the exception message, for example "Could not create charge,
					// timeout". Without an exception only the error message is shown.
					reason = ( status.getException ( ) == null ? "" : ( ", " + status.getException ( ).getMessage ( ) ) ); //$NON-NLS-1$ //$NON-NLS-2$
					dialogErrorMessage = errorMessage + reason;
				} // end if
				
				dialog = new MiscChargeDialog ( Display.getDefault ( ).getActiveShell ( ), Messages.getString ( "net.fenvinex.spikeclient.core.account.view.debtorsLedger.actions.createMiscCharge.dialog.title" ), Messages.getString ( "net.fenvinex.spikeclient.core.account.view.debtorsLedger.actions.createMiscCharge.dialog.description" ), dialogErrorMessage );
				dialog.setMiscCharge ( miscCharge );

				account = ( AccountTO ) currentEditor.getAdapter ( AccountTO.class );
				dialog.setAdministrationUnitId ( account.getAdministrationUnitId ( ) );
				dialog.setAccountId ( account.getId ( ) );
				// With setFixAccount(true) and the editor's account and unit ids, the dialog is
				// tied to this account.
				dialog.setFixAccount ( true );
				dialog.setBlockOnOpen ( true );
				
				if ( dialog.open ( ) == MiscChargeDialog.OK ) {
					showDialogOnError ( false );
					miscCharge = dialog.getMiscCharge ( );
					
					wsClient = net.fenvinex.spikeclient.webservices.Activator.getDefault ( ).getClient ( );
					// After posting, the offsets action runs at once, so the new charge can be
					// offset against outstanding entries in its own dialog.
					wsClient.postMiscCharge ( miscCharge );
					
					// auto apply offsets
					massCreateDebtorsLedgerOffsetsAction.run ( );
					// An OK status triggers postRepeatableRun's editor refresh; closing the dialog
					// any other way sets CANCEL instead.
					getStatusAdapter ( ).setStatus ( Status.OK_STATUS );
				} else {
					getStatusAdapter ( ).setStatus ( Status.CANCEL_STATUS );
				} // end if
			} // end if
		}
		
		
		/**
		 * The editor input is reset only on an OK status; a null, CANCEL or ERROR status leaves
		 * the editor as it is.
		 */
		protected void postRepeatableRun ( IStatus status )
		{
			if ( ( status != null ) && ( status.getSeverity ( ) == IStatus.OK ) ) {
				// refresh the editor input
				( ( AccountEditor ) currentEditor ).setInput ( currentEditor.getEditorInput ( ) );
			}
		}
	}
	
	
	/**
	 * Same flow as CreateMiscChargeAction for a receipt: a blank receipt dated at the effective
	 * date, the receipt dialog fixed to this account, posting, and then the offsets action.
	 */
	class CreateReceiptAction extends RepeatableAction
	{
		private ReceiptTO receipt;
		
		
		public CreateReceiptAction ( )
		{
			super ( Messages.getString ( "net.fenvinex.spikeclient.core.account.view.debtorsLedger.actions.createReceipt" ) ); //$NON-NLS-1$
			setErrorMessage ( Messages.getString ( "net.fenvinex.spikeclient.core.account.view.debtorsLedger.actions.createReceipt.error" ) ); //$NON-NLS-1$
		}
		
		
		protected void preRepeatableRun ( IStatus status )
		{
			// Unlike the charge, no financial account is set on the receipt here; the dialog
			// receives the account and administration unit ids instead.
			receipt = new ReceiptTO ( );
			receipt.setDate ( CommonUtil.toXmlCalendar ( effectiveDate ) );
		}
		
		
		protected void repeatableRun ( IStatus status ) throws Exception
		{
			String errorMessage;
			String reason; 
			String dialogErrorMessage;
			ReceiptDialog dialog;
			SpikeWSClient wsClient;
			AccountTO account;
			
			showDialogOnError ( true );
			
			if ( ( receipt != null ) && ( status.getSeverity ( ) != IStatus.CANCEL ) ) {				
				dialogErrorMessage = null;
				
				if ( status.getSeverity ( ) == IStatus.ERROR ) {
					errorMessage = getErrorMessage ( );
					reason = ( status.getException ( ) == null ? "" : ( ", " + status.getException ( ).getMessage ( ) ) ); //$NON-NLS-1$ //$NON-NLS-2$
					dialogErrorMessage = errorMessage + reason;
				} // end if
				
				dialog = new ReceiptDialog ( Display.getDefault ( ).getActiveShell ( ), Messages.getString ( "net.fenvinex.spikeclient.core.account.view.debtorsLedger.actions.createReceipt.dialog.title" ), Messages.getString ( "net.fenvinex.spikeclient.core.account.view.debtorsLedger.actions.createReceipt.dialog.description" ), dialogErrorMessage );
				dialog.setReceiptTO ( receipt );

				account = ( AccountTO ) currentEditor.getAdapter ( AccountTO.class );
				dialog.setShowAccount ( true );
				dialog.setFixAccount ( true );
				dialog.setAccountId ( account.getId ( ) );
				dialog.setAdministrationUnitId ( account.getAdministrationUnitId ( ) );
				dialog.setBlockOnOpen ( true );
				
				if ( dialog.open ( ) == ReceiptDialog.OK ) {
					showDialogOnError ( false );
					wsClient = net.fenvinex.spikeclient.webservices.Activator.getDefault ( ).getClient ( );
					// The receipt read back from the dialog replaces the field before posting, so
					// the field holds what the user entered.
					receipt = dialog.getReceiptTO ( );
					wsClient.postReceipt ( receipt );
					massCreateDebtorsLedgerOffsetsAction.run ( );
					getStatusAdapter ( ).setStatus ( Status.OK_STATUS );
				} else {
					getStatusAdapter ( ).setStatus ( Status.CANCEL_STATUS );
				} // end if
			} // end if
		} // end repeatableRun
		
		
		protected void postRepeatableRun ( IStatus status )
		{
			if ( ( status != null ) && ( status.getSeverity ( ) == IStatus.OK ) ) {
				// refresh the editor input
				( ( AccountEditor ) currentEditor ).setInput ( currentEditor.getEditorInput ( ) );
			}
		}
	} // end CreateReceiptAction

		
	/**
	 * Loads the account's outstanding ledger balances and the service's recommended offsets, lets
	 * the user edit the offsets in a dialog, and posts the resulting list. The create actions also
	 * run it directly right after they post.
	 */
	class MassCreateDebtorsLedgerOffsetsAction extends RepeatableAction {
		/**
		 * account and wsClient are read again in each preRepeatableRun, so they follow the editor
		 * that is active when the action starts.
		 */
		private AccountTO account = null;
		SpikeWSClient wsClient = null;
		private DebtorsLedgerEntriesTO outstandingBalanceDebtorsLedgers = null;
		private List<DebtorsLedgerOffsetTO> potentialDebtorsLedgerOffsets = null;
		
		
		public MassCreateDebtorsLedgerOffsetsAction ( ) {
			super ( Messages.getString ( "net.fenvinex.spikeclient.core.account.view.debtorsLedger.actions.massCreateDebtorsLedgerOffsets" ) );
			setErrorMessage ( Messages.getString ( "net.fenvinex.spikeclient.core.account.view.debtorsLedger.actions.massCreateDebtorsLedgerOffsets.error" ) );
		} // end constructor
		
		
		protected void preRepeatableRun ( IStatus status ) {
			wsClient = net.fenvinex.spikeclient.webservices.Activator.getDefault ( ).getClient ( );
			account = ( AccountTO ) currentEditor.getAdapter ( AccountTO.class );
			
			// clear any previous data
			outstandingBalanceDebtorsLedgers = null;
			// Setting both lists back to null makes repeatableRun fetch them again for this run.
			potentialDebtorsLedgerOffsets = null;
		} // end preRepeatableRun
		
		
		protected void repeatableRun ( IStatus status ) throws Exception {
			String errorMessage;
			String reason;
			String dialogErrorMessage;
			FinancialAccountDebtorsLedgerOffsetsDialog dialog;

			showDialogOnError ( true );
			
			// Without an adapted account, or with a CANCEL status, nothing is loaded and no dialog
			// opens.
			if ( ( account != null ) && ( status.getSeverity ( ) != IStatus.CANCEL ) ) {
				dialogErrorMessage = null;

				// On a retry after an error the lists already loaded by the earlier attempt are
				// used as they are.
				if ( status.getSeverity ( ) == IStatus.ERROR ) {
					errorMessage = getErrorMessage ( );
					reason = ( status.getException ( ) == null ? "" : ( ", " + status.getException ( ).getMessage ( ) ) );
					dialogErrorMessage = errorMessage + reason;
				} // end if

				if ( outstandingBalanceDebtorsLedgers == null ) {
					outstandingBalanceDebtorsLedgers = wsClient.getAccountOutstandingDebtorsLedgerBalances ( account.getId ( ) );
				} // end if

				if ( potentialDebtorsLedgerOffsets == null ) {
					potentialDebtorsLedgerOffsets = wsClient.getAccountRecommendedDebtorsLedgerOffsets ( account.getId ( ) );
				} // end if
				
				// The dialog title is the localized title followed by " - " and the account name.
				dialog = new FinancialAccountDebtorsLedgerOffsetsDialog ( Display.getDefault ( ).getActiveShell ( ), Messages.getString ( "net.fenvinex.spikeclient.core.account.view.debtorsLedger.actions.massCreateDebtorsLedgerOffsets.dialog.title" ) + " - " + account.getName ( ), Messages.getString ( "net.fenvinex.spikeclient.core.account.view.debtorsLedger.actions.massCreateDebtorsLedgerOffsets.dialog.description" ), dialogErrorMessage );				
				dialog.setFinancialAccountId ( account.getAccountingFinancialAccountId ( ) );
				// The dialog receives the outstanding entries, the financial accounts they refer
				// to and the recommended offsets as a starting point.
				dialog.setDebtorsLedgerBalances ( outstandingBalanceDebtorsLedgers.getDebtorsLedgerEntries ( ) );
				dialog.setFinancialAccounts ( outstandingBalanceDebtorsLedgers.getFinancialAccounts ( ) );
				dialog.setDebtorsLedgerOffsets ( potentialDebtorsLedgerOffsets );
				dialog.setBlockOnOpen ( true );
				
				if ( dialog.open ( ) == FinancialAccountDebtorsLedgerOffsetsDialog.OK ) {
					showDialogOnError ( false );
					potentialDebtorsLedgerOffsets = dialog.getDebtorsLedgerOffsets ( );
					
					// now upload the changes
					if ( potentialDebtorsLedgerOffsets.size ( ) > 0 ) {
						wsClient.postDebtorsLedgerOffsets ( potentialDebtorsLedgerOffsets );
					} // end if
					
					getStatusAdapter ( ).setStatus ( Status.OK_STATUS );
				} else {
					getStatusAdapter ( ).setStatus ( Status.CANCEL_STATUS );
				} // end if
				
			} // end if
		} // end repeatableRun
		
		
		protected void postRepeatableRun ( IStatus status )
		{
			if ( ( status != null ) && ( status.getSeverity ( ) == IStatus.OK ) ) {
				// refresh the editor input
				( ( AccountEditor ) currentEditor ).setInput ( currentEditor.getEditorInput ( ) );
			} // end if
		} // end postRepeatableRun
	} // end MassCreateDebtorsLedgerOffsetsAction

	
	/**
	 * Shows the entry date in medium format, formatted in the time zone carried by the date itself
	 * so the day shown matches the stored value. A missing entry or date shows as empty text.
	 */
	private class DateLabelProvider extends ColumnLabelProvider {
		public DateLabelProvider ( ) {
			super ( );
		} // end constructor


		public Font getFont ( Object element ) {
			return JFaceResources.getFontRegistry ( ).get ( JFaceResources.DEFAULT_FONT );
		} /// end getFont


		@Override
		public String getText ( Object element ) {
			DebtorsLedgerEntryPlusBalanceTO debtorsLedgerEntryPlusBalance;
			XMLGregorianCalendar debtorsLedgerDate;
			String returnString = "";
			
			if ( element instanceof DebtorsLedgerEntryPlusBalanceTO ) {
				debtorsLedgerEntryPlusBalance = ( DebtorsLedgerEntryPlusBalanceTO ) element;
				
				debtorsLedgerDate = ( ( debtorsLedgerEntryPlusBalance == null ) || ( debtorsLedgerEntryPlusBalance.getDebtorsLedgerEntry ( ) == null ) ? null : debtorsLedgerEntryPlusBalance.getDebtorsLedgerEntry ( ).getDate ( ) );
				returnString = ( debtorsLedgerDate == null ? "" : DateFormatFactory.getDateInstance ( DateFormat.MEDIUM, debtorsLedgerDate.toGregorianCalendar ( ).getTimeZone ( ) ).format ( debtorsLedgerDate.toGregorianCalendar ( ).getTime ( ) ) );
			} // end if
			
			return returnString;
		} // end getText
	} // end DateLabelProvider

	
	/**
	 * Shows the name of the financial account on the other side of the entry from this account.
	 * With the account's financial account id 7, an entry crediting 7 and debiting 12 shows
	 * account 12, and so does an entry crediting 12 and debiting 7.
	 */
	private class InverseFinancialAccountLabelProvider extends ColumnLabelProvider {
		public InverseFinancialAccountLabelProvider ( ) {
			super ( );
		} // end constructor


		public Font getFont ( Object element ) {
			return JFaceResources.getFontRegistry ( ).get ( JFaceResources.DEFAULT_FONT );
		} /// end getFont


		@Override
		public String getText ( Object element ) {
			String  returnString = "";
			
			AccountTO accountTO;
			Long financialAccountId;
			Long inverseFinancialAccountId;
			DebtorsLedgerEntryPlusBalanceTO debtorsLedgerEntryPlusBalance;
			FinancialAccountTO inverseFinancialAccount;
			
			if ( element instanceof DebtorsLedgerEntryPlusBalanceTO ) {
				debtorsLedgerEntryPlusBalance = ( DebtorsLedgerEntryPlusBalanceTO ) element;
				accountTO = ( AccountTO ) currentEditor.getAdapter ( AccountTO.class );
				financialAccountId = ( accountTO == null ? null : accountTO.getAccountingFinancialAccountId ( ) );
				
				// When the credit side is this account, the debit side is the counterpart;
				// otherwise the credit side is. A null account, and so a null id, always selects
				// the credit side.
				inverseFinancialAccountId = ( debtorsLedgerEntryPlusBalance.getDebtorsLedgerEntry ( ).getCreditFinancialAccountId ( ).equals ( financialAccountId ) ?
					debtorsLedgerEntryPlusBalance.getDebtorsLedgerEntry ( ).getDebitFinancialAccountId ( ) :
					debtorsLedgerEntryPlusBalance.getDebtorsLedgerEntry ( ).getCreditFinancialAccountId ( ) ); 
				
				// Looks the id up in the map built by the last display(). An id not in the map, or
				// an account without a name, shows the localized unknown text.
				inverseFinancialAccount = financialAccountMap.get ( inverseFinancialAccountId );
				
				returnString = ( inverseFinancialAccount == null ? null : inverseFinancialAccount.getName ( ) ); 
				
				if ( returnString == null ) {
					returnString = Messages.getString ( "unknown" );	
				} // end if
			} // end if
			
			return returnString;
		} // end getText
	} // end InverseFinancialAccountLabelProvider

	
	private class DescriptionLabelProvider extends ColumnLabelProvider {
		public DescriptionLabelProvider ( ) {
			super ( );
		} // end constructor


		public Font getFont ( Object element ) {
			return JFaceResources.getFontRegistry ( ).get ( JFaceResources.DEFAULT_FONT );
		} /// end getFont


		@Override
		public String getText ( Object element ) {
			DebtorsLedgerEntryPlusBalanceTO debtorsLedgerEntryPlusBalance;
			String returnString = "";
			
			if ( element instanceof DebtorsLedgerEntryPlusBalanceTO ) {
				debtorsLedgerEntryPlusBalance = ( DebtorsLedgerEntryPlusBalanceTO ) element;
				// The description is shown exactly as the entry holds it.
				returnString = debtorsLedgerEntryPlusBalance.getDebtorsLedgerEntry ( ).getDescription ( );
			} // end if
			
			return returnString;
		} // end getText
	} // end DescriptionLabelProvider

	
	/**
	 * Amounts are whole hundredths in a Long, shown with two decimals and grouping in the default
	 * locale's symbols. For example, 123456 becomes 1,234.56, -5000 becomes -50.00 and 5 becomes
	 * 0.05.
	 */
	private class AmountLabelProvider extends ColumnLabelProvider {
		public AmountLabelProvider ( ) {
			super ( );
		} // end constructor


		public Font getFont ( Object element ) {
			return JFaceResources.getFontRegistry ( ).get ( JFaceResources.DEFAULT_FONT );
		} /// end getFont


		@Override
		public String getText ( Object element ) {
			DecimalFormat decimalFormat;
			DebtorsLedgerEntryPlusBalanceTO debtorsLedgerEntryPlusBalance;
			Long amount;
			String returnString = "";
			
			if ( element instanceof DebtorsLedgerEntryPlusBalanceTO ) {
				debtorsLedgerEntryPlusBalance = ( DebtorsLedgerEntryPlusBalanceTO ) element;
				amount = debtorsLedgerEntryPlusBalance.getAmount ( );				
				// A new DecimalFormat is built on each call; the pattern's negative part puts a
				// leading minus sign before the digits.
				decimalFormat = new DecimalFormat ( "#,##0.00;-#,##0.00" );
				returnString = decimalFormat.format ( amount / 100.0 );
			} // end if
			
			return returnString;
		} // end getText
	} // end AmountLabelProvider

	
	/**
	 * Shows the entry's balance in the same two-decimal form as the amount column; a balance of
	 * 2550 hundredths shows as 25.50.
	 */
	private class OutstandingLabelProvider extends ColumnLabelProvider {
		public OutstandingLabelProvider ( ) {
			super ( );
		} // end constructor


		public Font getFont ( Object element ) {
			return JFaceResources.getFontRegistry ( ).get ( JFaceResources.DEFAULT_FONT );
		} /// end getFont


		@Override
		public String getText ( Object element ) {
			DecimalFormat decimalFormat;
			DebtorsLedgerEntryPlusBalanceTO debtorsLedgerEntryPlusBalance;
			Long balance;
			String outstandingDebitBalanceString;
			String returnString = "";
			
			if ( element instanceof DebtorsLedgerEntryPlusBalanceTO ) {
				debtorsLedgerEntryPlusBalance = ( DebtorsLedgerEntryPlusBalanceTO ) element;
				balance = debtorsLedgerEntryPlusBalance.getBalance ( );				
				decimalFormat = new DecimalFormat ( "#,##0.00;-#,##0.00" );

				outstandingDebitBalanceString = decimalFormat.format ( balance / 100.0 );
				returnString = outstandingDebitBalanceString;
			} // end if
			
			return returnString;
		} // end getText
	} // end OutstandingLabelProvider
	
	
	private class DateColumnSorter extends ColumnViewerSorter {
		public DateColumnSorter ( ColumnViewer viewer, TableViewerColumn column ) {
			super ( viewer, column );
		} // end constructor
		

		/**
		 * Compares the first entry's date with the second's; rows of other types fall back to the
		 * base comparison.
		 */
		public int doCompare ( Viewer viewer, Object e1, Object e2 ) {
			DebtorsLedgerEntryPlusBalanceTO entry1;
			DebtorsLedgerEntryPlusBalanceTO entry2;
			
			if ( ( e1 instanceof DebtorsLedgerEntryPlusBalanceTO ) && ( e2 instanceof DebtorsLedgerEntryPlusBalanceTO ) ) {
				entry1 = ( DebtorsLedgerEntryPlusBalanceTO ) e1;
				entry2 = ( DebtorsLedgerEntryPlusBalanceTO ) e2;
				
				return entry1.getDebtorsLedgerEntry ( ).getDate ( ).compare ( entry2.getDebtorsLedgerEntry ( ).getDate ( ) );
			} // end if
			
			return super.compare ( viewer, e1, e2 );
		} // end doCompare
	} // end DateColumnSorter
	
	
	/**
	 * Sorts rows by the name of the counterpart financial account, worked out as in
	 * InverseFinancialAccountLabelProvider, so the order matches the text shown.
	 */
	private class InverseFinancialAccountColumnSorter extends ColumnViewerSorter {
		public InverseFinancialAccountColumnSorter ( ColumnViewer viewer, TableViewerColumn column ) {
			super ( viewer, column );
		} // end constructor
		

		public int doCompare ( Viewer viewer, Object e1, Object e2 ) {
			DebtorsLedgerEntryPlusBalanceTO entry1;
			DebtorsLedgerEntryPlusBalanceTO entry2;
			FinancialAccountTO account1;
			FinancialAccountTO account2;
			
			if ( ( e1 instanceof DebtorsLedgerEntryPlusBalanceTO ) && ( e2 instanceof DebtorsLedgerEntryPlusBalanceTO ) ) {
				entry1 = ( DebtorsLedgerEntryPlusBalanceTO ) e1;
				entry2 = ( DebtorsLedgerEntryPlusBalanceTO ) e2;
				
				account1 = getInverseFinancialAccount ( entry1 );
				account2 = getInverseFinancialAccount ( entry2 );
				
				// Names are compared without regard to case; missing names sort as "unknown", as shown.
				String name1 = ( ( account1 == null ) || ( account1.getName ( ) == null ) ? Messages.getString ( "unknown" ) : account1.getName ( ) );
				String name2 = ( ( account2 == null ) || ( account2.getName ( ) == null ) ? Messages.getString ( "unknown" ) : account2.getName ( ) );
				return name1.compareToIgnoreCase ( name2 );
			} // end if
			
			return super.compare ( viewer, e1, e2 );
		} // end doCompare
		
		
		/**
		 * Applies the label provider's rule: the debit side when the credit side is this account,
		 * otherwise the credit side, looked up in financialAccountMap. It returns null when the id
		 * is not in the map.
		 */
		private FinancialAccountTO getInverseFinancialAccount ( DebtorsLedgerEntryPlusBalanceTO debtorsLedgerEntryPlusBalance ) {	
			AccountTO accountTO;
			Long financialAccountId;
			Long inverseFinancialAccountId;
			FinancialAccountTO inverseFinancialAccount;
			
			accountTO = ( AccountTO ) currentEditor.getAdapter ( AccountTO.class );
			financialAccountId = ( accountTO == null ? null : accountTO.getAccountingFinancialAccountId ( ) );

			inverseFinancialAccountId = ( debtorsLedgerEntryPlusBalance.getDebtorsLedgerEntry ( ).getCreditFinancialAccountId ( ).equals ( financialAccountId ) ?
				debtorsLedgerEntryPlusBalance.getDebtorsLedgerEntry ( ).getDebitFinancialAccountId ( ) :
				debtorsLedgerEntryPlusBalance.getDebtorsLedgerEntry ( ).getCreditFinancialAccountId ( ) ); 

			inverseFinancialAccount = financialAccountMap.get ( inverseFinancialAccountId );
			
			return inverseFinancialAccount;
		} // end getInverseFinancialAccount
	} // end InverseFinancialAccountColumnSorter

	
	/**
	 * Orders rows by description ignoring case, so rent and Rent compare equal.
	 */
	private class DescriptionColumnSorter extends ColumnViewerSorter {
		public DescriptionColumnSorter ( ColumnViewer viewer, TableViewerColumn column ) {
			super ( viewer, column );
		} // end constructor
		

		public int doCompare ( Viewer viewer, Object e1, Object e2 ) {
			DebtorsLedgerEntryPlusBalanceTO entry1;
			DebtorsLedgerEntryPlusBalanceTO entry2;
			
			if ( ( e1 instanceof DebtorsLedgerEntryPlusBalanceTO ) && ( e2 instanceof DebtorsLedgerEntryPlusBalanceTO ) ) {
				entry1 = ( DebtorsLedgerEntryPlusBalanceTO ) e1;
				entry2 = ( DebtorsLedgerEntryPlusBalanceTO ) e2;
				
				return entry1.getDebtorsLedgerEntry ( ).getDescription ( ).compareToIgnoreCase ( entry2.getDebtorsLedgerEntry ( ).getDescription ( ) );
			} // end if
			
			return super.compare ( viewer, e1, e2 );
		} // end doCompare
	} // end DescriptionColumnSorter

	
	/**
	 * Compares raw amounts in hundredths as Long values, so -5000 sorts before 100.
	 */
	private class AmountColumnSorter extends ColumnViewerSorter {
		public AmountColumnSorter ( ColumnViewer viewer, TableViewerColumn column ) {
			super ( viewer, column );
		} // end constructor
		

		public int doCompare ( Viewer viewer, Object e1, Object e2 ) {
			DebtorsLedgerEntryPlusBalanceTO entry1;
			DebtorsLedgerEntryPlusBalanceTO entry2;
			Long amount1;
			Long amount2;
			
			if ( ( e1 instanceof DebtorsLedgerEntryPlusBalanceTO ) && ( e2 instanceof DebtorsLedgerEntryPlusBalanceTO ) ) {
				entry1 = ( DebtorsLedgerEntryPlusBalanceTO ) e1;
				entry2 = ( DebtorsLedgerEntryPlusBalanceTO ) e2;
				
				amount1 = entry1.getAmount ( );
				amount2 = entry2.getAmount ( );
								
				return amount1.compareTo ( amount2 );
			} // end if
			
			return super.compare ( viewer, e1, e2 );
		} // end doCompare
	} // end AmountColumnSorter
	

	/**
	 * Orders rows by outstanding balance in hundredths, the value shown in column 4.
	 */
	private class OustandingColumnSorter extends ColumnViewerSorter {
		public OustandingColumnSorter ( ColumnViewer viewer, TableViewerColumn column ) {
			super ( viewer, column );
		} // end constructor
		

		public int doCompare ( Viewer viewer, Object e1, Object e2 ) {
			DebtorsLedgerEntryPlusBalanceTO entry1;
			DebtorsLedgerEntryPlusBalanceTO entry2;
			Long amount1;
			Long amount2;
			
			if ( ( e1 instanceof DebtorsLedgerEntryPlusBalanceTO ) && ( e2 instanceof DebtorsLedgerEntryPlusBalanceTO ) ) {
				entry1 = ( DebtorsLedgerEntryPlusBalanceTO ) e1;
				entry2 = ( DebtorsLedgerEntryPlusBalanceTO ) e2;
				
				amount1 = entry1.getBalance ( );
				amount2 = entry2.getBalance ( );
								
				return amount1.compareTo ( amount2 );
			} // end if
			
			return super.compare ( viewer, e1, e2 );
		} // end doCompare
	} // end OustandingColumnSorter

	
	/**
	 * Accepts only AccountEditor parts; the casts of currentEditor to AccountEditor in the actions
	 * depend on this.
	 */
	class AccountInstanceOfEditorPart implements InstanceOfEditorPart {
		public AccountInstanceOfEditorPart ( ) {
			super ( );
		} // end constructor
		
		
		@Override
		public boolean isInstanceOf ( IWorkbenchPart part ) {
			return part instanceof AccountEditor;
		} // end isInstanceOf
	} // end AccountInstanceOfEditorPart

} // end class AccountDebtorsLedgerView
