/*
 * Shows one account's bookings for a working week in a view that follows the active account
 * editor, and offers create, edit, delete, copy and paste, mass-create, group-update and report
 * actions on them. RefreshViewJob reads the effective date and account on the UI thread, loads
 * that week's bookings and a child lookup map through the web-service client, then calls display
 * to put the booking ids into the table. Table rows are booking ids (Long), so every label
 * provider, the sorter and the actions resolve a row through accountBookingsMap and childMap, and
 * those maps must be loaded before display runs. RefreshCalendarBookingsJob separately bolds the
 * days of the picker's shown month that have bookings. After a change, the view either gives the
 * editor its input again or schedules a refresh.
 */
package net.fenvinex.spikeclient.core.views;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.xml.datatype.XMLGregorianCalendar;

import net.fenvinex.common.datepicker.widgets.DatePicker;
import net.fenvinex.common.datepicker.widgets.DatePickerCombo;
import net.fenvinex.common.ui.StatusUtil;
import net.fenvinex.common.ui.UIPreferencesUtil;
import net.fenvinex.common.ui.views.GenericEditorViewPart;
import net.fenvinex.common.ui.views.InstanceOfEditorPart;
import net.fenvinex.spike.spikeclient.jaxws.AccountPlusTO;
import net.fenvinex.spike.spikeclient.jaxws.AccountTO;
import net.fenvinex.spike.spikeclient.jaxws.BookingPlusTO;
import net.fenvinex.spike.spikeclient.jaxws.BookingTO;
import net.fenvinex.spike.spikeclient.jaxws.ChildRegistrationTO;
import net.fenvinex.spike.spikeclient.jaxws.GetBookingIdsRequestTO;
import net.fenvinex.spike.spikeclient.jaxws.NameValuePairTO;
import net.fenvinex.spike.spikeclient.jaxws.ReportRequestTO;
import net.fenvinex.spike.spikeclient.jaxws.SimpleAccountTO;
import net.fenvinex.spike.spikeclient.jaxws.SimpleAdministrationUnitTO;
import net.fenvinex.spike.spikeclient.jaxws.SimpleChargeTO;
import net.fenvinex.spike.spikeclient.jaxws.SimpleChildTO;
import net.fenvinex.spike.spikeclient.jaxws.SimpleGroupTO;
import net.fenvinex.spikeclient.CommonUtil;
import net.fenvinex.spikeclient.core.Activator;
import net.fenvinex.spikeclient.core.Messages;
import net.fenvinex.spikeclient.core.actions.CreateBookingsJob;
import net.fenvinex.spikeclient.core.actions.DeleteBookingsJob;
import net.fenvinex.spikeclient.core.actions.OpenChildAction;
import net.fenvinex.common.ui.actions.RepeatableAction;
import net.fenvinex.spikeclient.core.actions.UpdateBookingsGroupJob;
import net.fenvinex.spikeclient.core.dialogs.BookingEditDialog;
import net.fenvinex.spikeclient.core.dialogs.MassCreateBookingDialog;
import net.fenvinex.spikeclient.core.dialogs.MassDeleteBookingDialog;
import net.fenvinex.spikeclient.core.dialogs.MassUpdateBookingGroupDialog;
import net.fenvinex.spikeclient.core.editors.AccountEditor;
import net.fenvinex.spikeclient.reporting.ReportClient;
import net.fenvinex.spikeclient.reporting.ReportRequestComparator;
import net.fenvinex.spikeclient.reporting.action.GenerateReportAction;
import net.fenvinex.spikeclient.webservices.SpikeWSClient;
import net.fenvinex.spikeclient.webservices.exceptions.ServerApplicationException;
import net.fenvinex.spikeclient.webservices.providers.TOListContentProvider;
import net.fenvinex.spikeclient.webservices.toimpl.BookingTOFactory;
import net.fenvinex.spikeclient.webservices.toimpl.SimpleChildTOImpl;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.jobs.IJobChangeEvent;
import org.eclipse.core.runtime.jobs.Job;
import org.eclipse.core.runtime.jobs.JobChangeAdapter;
import org.eclipse.jface.action.Action;
import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.action.MenuManager;
import org.eclipse.jface.action.Separator;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.layout.TableColumnLayout;
import org.eclipse.jface.resource.JFaceResources;
import org.eclipse.jface.viewers.ColumnLabelProvider;
import org.eclipse.jface.viewers.ColumnViewerToolTipSupport;
import org.eclipse.jface.viewers.ColumnWeightData;
import org.eclipse.jface.viewers.DoubleClickEvent;
import org.eclipse.jface.viewers.IDoubleClickListener;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.TableViewerColumn;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerComparator;
import org.eclipse.jface.window.ToolTip;
import org.eclipse.jface.window.Window;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.graphics.Image;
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
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableItem;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.progress.IProgressConstants;

public class AccountBookingsView extends GenericEditorViewPart {
	/**
	 * Tells the generic view part which editors this view tracks; here only AccountEditor
	 * instances match.
	 */
	private InstanceOfEditorPart ioep;
	
	Button previousButton;
	Button nextButton;
	/**
	 * Holds the effective date that picks the working week to load; it is read and written only
	 * through ViewUIAdaptor.
	 */
	private DatePickerCombo effectiveDateField;
	
	/**
	 * Booking id to booking-with-billing-flag for the loaded week. The field is replaced as a
	 * whole by loadAccountBookings rather than filled in place, and the table's input is this
	 * map's key set.
	 */
	private Map<Long, BookingPlusTO> accountBookingsMap = new HashMap<Long, BookingPlusTO>();
	/**
	 * Child id to child summary, used for the name column and for sorting by child name.
	 */
	private Map<Long, SimpleChildTOImpl> childMap = new HashMap<Long, SimpleChildTOImpl>();
	
	/**
	 * Set by viewVisible and cleared by viewHidden; refreshViewFromEditor schedules a reload only
	 * while this is true.
	 */
	boolean viewVisible = false;
	private RefreshViewJob refreshViewJob;
	private RefreshCalendarBookingsJob refreshCalendarBookingsJob;
	/**
	 * Index of the table column last pressed with the mouse, or null when the press missed every
	 * cell; the double-click listener uses it to choose between opening the child and editing the
	 * booking.
	 */
	private Integer focusColumn = null;
	
	private Listener specifyBookingListener;
	private ViewUIAdaptor viewUIAdaptor;
	
	private TableViewer viewer;
	/**
	 * The billed column shows one of these two icons per row, both taken from the plug-in's shared
	 * image registry.
	 */
	private Image yesImage = Activator.getDefault().getImageRegistry().get("Yes_16.png");
	private Image noImage = Activator.getDefault().getImageRegistry().get("No_16.png");
	
	private Label bookingCountLabel;
	
	private EditBookingAction editBookingAction;
	private DeleteBookingAction deleteBookingAction;
	private CopyBookingAction copyBookingAction;
	private PasteBookingAction pasteBookingAction;
	private CreateBookingsAction createBookingsAction;
	private UpdateBookingsGroupAction updateBookingsGroupAction;
	private OpenChildAction showChildAction;
	
	/**
	 * Booking stored by the copy action for a later paste; RefreshViewJob clears it when the view
	 * switches to a different account.
	 */
	private BookingTO copiedBooking;
	
	/**
	 * Creates every action and both refresh jobs once, so that each context-menu build and each
	 * refresh reuses the same instances instead of making new ones.
	 */
	public AccountBookingsView() {
		super();
		
		ioep = new AccountInstanceOfEditorPart();
		viewUIAdaptor = new ViewUIAdaptor();
		
		editBookingAction = new EditBookingAction();
		deleteBookingAction = new DeleteBookingAction();
		copyBookingAction = new CopyBookingAction();
		pasteBookingAction = new PasteBookingAction();
		createBookingsAction = new CreateBookingsAction();
		updateBookingsGroupAction = new UpdateBookingsGroupAction();
		showChildAction = new OpenChildAction();
		
		refreshViewJob = new RefreshViewJob();
		refreshCalendarBookingsJob = new RefreshCalendarBookingsJob();
		
		copiedBooking = null;
	}
	
	public InstanceOfEditorPart getInstanceOfEditorPartObject(){
		return ioep;
	}
	
	//Implemented from WorkbenchPart
	@Override
	public void createPartControl(Composite parent) {
		parent.setBackground(UIPreferencesUtil.VIEW_LABEL_BACKGROUND_COLOUR);
		
		Composite  composite = new Composite(parent, SWT.NONE);
		composite.setBackground(parent.getBackground());
		
		GridData gridData = new GridData();
		gridData.grabExcessHorizontalSpace = true;
		gridData.horizontalAlignment = GridData.FILL;
		gridData.grabExcessVerticalSpace = true;
		gridData.verticalAlignment = GridData.FILL;
		composite.setLayoutData(gridData);
		
		GridLayout layout = new GridLayout();
		layout.numColumns = 4;
		layout.marginWidth = 0;
		layout.marginHeight = 0;
		composite.setLayout(layout);
		
		previousButton = new Button(composite, SWT.ARROW|SWT.LEFT);
		gridData = new GridData();
		UIPreferencesUtil.apply(previousButton, gridData, UIPreferencesUtil.VIEW_VALUE_PREFERENCE);
		gridData.horizontalAlignment = GridData.BEGINNING;
		gridData.grabExcessHorizontalSpace = true;
		gridData.horizontalIndent = 0;
		gridData.verticalIndent = 5;
		gridData.horizontalSpan = 1;
		
		Label label = new Label(composite, SWT.NONE);
		label.setText(Messages.getString("net.fenvinex.spikeclient.core.account.view.bookings.label.effectiveDate"));
		gridData = new GridData();
		UIPreferencesUtil.apply(label, gridData, UIPreferencesUtil.VIEW_LABEL_PREFERENCE);
		gridData.horizontalAlignment = GridData.BEGINNING;
		gridData.grabExcessHorizontalSpace = false;
		gridData.verticalIndent = 5;
		gridData.horizontalSpan = 1;
		
		effectiveDateField = new DatePickerCombo(composite, SWT.BORDER);
		// When the picker moves to another month, any running bolding job is cancelled and given
		// the new month; it is started again only if the calendar popup is open, because the bold
		// days are visible only there.
		effectiveDateField.addDatePickerMonthHasChangedListener(new DatePicker.DatePickerMonthHasChangedListener() {
			@Override
			public void hasChanged(final Calendar newMonth) {
				refreshCalendarBookingsJob.cancel();
				refreshCalendarBookingsJob.setEffectiveDate(newMonth);
				if (effectiveDateField.isPopupVisible()) {
					refreshCalendarBookingsJob.schedule();
				}
			}
		});
		// The initial date is set before the modify listener is added further down, so this first
		// value does not itself schedule a refresh.
		effectiveDateField.setDate(Calendar.getInstance());
		gridData = new GridData();
		UIPreferencesUtil.apply(effectiveDateField, gridData, UIPreferencesUtil.VIEW_VALUE_PREFERENCE);
		gridData.horizontalAlignment = GridData.BEGINNING;
		gridData.grabExcessHorizontalSpace = false;
		gridData.verticalIndent = 5;
		gridData.horizontalSpan = 1;
		
		nextButton = new Button(composite, SWT.ARROW|SWT.RIGHT);
		gridData = new GridData();
		UIPreferencesUtil.apply(nextButton, gridData, UIPreferencesUtil.VIEW_VALUE_PREFERENCE);
		gridData.horizontalAlignment = SWT.END;
		gridData.grabExcessHorizontalSpace = true;
		gridData.verticalIndent = 5;
		gridData.horizontalSpan = 1;
		
		Composite viewerComposite = new Composite(composite, SWT.BORDER);
		viewerComposite.setBackground(composite.getBackground());
		gridData = new GridData();
		gridData.grabExcessHorizontalSpace = true;
		gridData.horizontalAlignment = GridData.FILL;
		gridData.grabExcessVerticalSpace = true;
		gridData.verticalAlignment = GridData.FILL;
		gridData.horizontalSpan = 4;
		viewerComposite.setLayoutData(gridData);
		
		TableColumnLayout tableColumnLayout = new TableColumnLayout();
		viewerComposite.setLayout(tableColumnLayout);
		
		// MULTI lets several rows be selected, which the report menu and mass-create dialog use;
		// FULL_SELECTION makes a click anywhere in the row select it.
		viewer = new TableViewer(viewerComposite, SWT.FULL_SELECTION|SWT.MULTI);
		viewer.setComparator(new BookingIdViewerComparator());
		// Enables the per-row tool tips built by the label providers; RECREATE rebuilds the tool
		// tip each time a new cell is hovered.
		ColumnViewerToolTipSupport.enableFor(viewer, ToolTip.RECREATE);
		final Table table = viewer.getTable();
		
		TableViewerColumn column = null;
		
		// The child column is created first, so its creation index is 0, which is the index the
		// double-click listener treats as "open child".
		column = new TableViewerColumn(viewer, SWT.NONE);
		column.setLabelProvider(new ChildNameLabelProvider());
		column.getColumn().setMoveable(true);
		column.getColumn().setText(Messages.getString("net.fenvinex.spikeclient.core.account.view.bookings.tableColumn.child"));
		// Column widths come from TableColumnLayout weights (child 50, times 30 each, billed 15)
		// with the given minimum pixel widths; the relative weights decide how extra space is
		// shared.
		tableColumnLayout.setColumnData(column.getColumn(), new ColumnWeightData(50, 100));
		
		column = new TableViewerColumn(viewer, SWT.NONE);
		column.setLabelProvider(new DateTimeInLabelProvider());
		column.getColumn().setMoveable(true);
		column.getColumn().setText(Messages.getString("net.fenvinex.spikeclient.core.account.view.bookings.tableColumn.dateTimeIn"));
		tableColumnLayout.setColumnData(column.getColumn(), new ColumnWeightData(30, 100));
		
		column = new TableViewerColumn(viewer, SWT.NONE);
		column.setLabelProvider(new DateTimeOutLabelProvider());
		column.getColumn().setMoveable(true);
		column.getColumn().setWidth(200);
		column.getColumn().setText(Messages.getString("net.fenvinex.spikeclient.core.account.view.bookings.tableColumn.dateTimeOut"));
		tableColumnLayout.setColumnData(column.getColumn(), new ColumnWeightData(30, 100));
		
		column = new TableViewerColumn(viewer, SWT.NONE);
		column.setLabelProvider(new BilledLabelProvider());
		column.getColumn().setMoveable(true);
		column.getColumn().setWidth(200);
		column.getColumn().setText(Messages.getString("net.fenvinex.spikeclient.core.account.view.bookings.tableColumn.billed"));
		tableColumnLayout.setColumnData(column.getColumn(), new ColumnWeightData(15, 50));
		
		// The content provider receives the key set given in display, so each element the table
		// shows is a Long booking id.
		viewer.setContentProvider(new TOListContentProvider());
		
		createPopUpMenu(table);
		
		viewer.addDoubleClickListener(new BookingDoubleClickListener());
		// A mouse-down arrives before the matching double-click, so FocusTableColumnListener has
		// recorded the clicked column by the time BookingDoubleClickListener runs.
		viewer.getTable().addListener(SWT.MouseDown, new FocusTableColumnListener());
		
		viewer.getTable().setHeaderVisible(true);
		
		final Composite balanceComposite = new Composite(composite, SWT.NONE);
		balanceComposite.setBackground(composite.getBackground());
		gridData = new GridData();
		gridData.grabExcessHorizontalSpace = true;
		gridData.horizontalAlignment = SWT.END;
		gridData.horizontalSpan = layout.numColumns;
		balanceComposite.setLayoutData(gridData);
		layout = new GridLayout();
		layout.numColumns = 2;
		balanceComposite.setLayout(layout);
		
		label = new Label(balanceComposite, SWT.NONE);
		label.setText(Messages.getString("net.fenvinex.spikeclient.core.account.view.bookings.label.bookings"));
		gridData = new GridData();
		UIPreferencesUtil.apply(label, gridData, UIPreferencesUtil.VIEW_LABEL_PREFERENCE);
		
		bookingCountLabel = new Label(balanceComposite, SWT.NONE);
		gridData = new GridData();
		UIPreferencesUtil.apply(bookingCountLabel, gridData, UIPreferencesUtil.VIEW_VALUE_PREFERENCE);
		
		// Any edit of the date field, whether typed, picked, or set by the arrow buttons through
		// setDate, goes through refreshViewFromEditor, which cancels a pending load and
		// reschedules it.
		specifyBookingListener = new SpecifyEffectiveDateListener();
		effectiveDateField.addListener(SWT.Modify, specifyBookingListener);
		previousButton.addListener(SWT.Selection, new PreviousButtonPressedListener());
		nextButton.addListener(SWT.Selection, new NextButtonPressedListener());
		
		super.createPartControl(parent);
	}
	
	/**
	 * Loads the bookings from the start of the working week that contains effectiveDate up to one
	 * week later. The result is built in a local map and only then assigned to the field, so label
	 * providers running on the UI thread see either the old map or the finished new one. Any
	 * web-service error is thrown as a CoreException to the calling job.
	 */
	private void loadAccountBookings(Long accountId, Calendar effectiveDate) throws CoreException {
		final SpikeWSClient wsClient = net.fenvinex.spikeclient.webservices.Activator.getDefault().getClient();
		
		// Cloned because setToStartOfWorkingWeek changes the calendar it is given and the caller's
		// date must stay as chosen.
		Calendar startOfWorkingWeek = (Calendar)effectiveDate.clone();
		CommonUtil.setToStartOfWorkingWeek(startOfWorkingWeek);
		
		Calendar endOfWorkingWeek = (Calendar)startOfWorkingWeek.clone();
		endOfWorkingWeek.add(Calendar.WEEK_OF_YEAR, 1);
		
		final List<BookingPlusTO> accountBookings =
				wsClient.getAccountBookings(accountId, 
						CommonUtil.toXmlCalendar(startOfWorkingWeek), CommonUtil.toXmlCalendar(endOfWorkingWeek));
		
		final Map<Long, BookingPlusTO> accountBookingsMap = new HashMap<Long, BookingPlusTO>();
		for (final BookingPlusTO accountBooking : accountBookings) {
			// Keyed by booking id; if two entries share an id, the later one replaces the earlier.
			accountBookingsMap.put(accountBooking.getBooking().getId(), accountBooking);
		}
		
		this.accountBookingsMap = accountBookingsMap;
	}
	
	/**
	 * Replaces the child map with whatever the client returns; the name column and the sorter look
	 * children up here.
	 */
	private void loadChildrenMap() {
		final SpikeWSClient wsClient = net.fenvinex.spikeclient.webservices.Activator.getDefault().getClient();
		childMap = wsClient.getSimpleChildrenMap();
	}
	
	@Override
	public void setFocus() {
	}
	
	/**
	 * Rebuilds the context menu each time it opens. Single-row actions are enabled only when
	 * exactly one row is selected, paste only when a booking has been copied, and a create submenu
	 * gets one entry per child registered on the account. Reports whose names match the booking or
	 * child pattern are added with parameters taken from the account, the selected rows and the
	 * effective date.
	 */
	protected void fillContextMenu(final IMenuManager menuManager) {
		final AccountPlusTO accountPlusTO = viewUIAdaptor.getAccountPlus();
		final AccountTO accountTO = accountPlusTO == null ? null : accountPlusTO.getAccount();
		final List<Long> bookingIds = viewUIAdaptor.getSelectedBookingIds();
		final boolean isSelected = bookingIds.size() == 1;
		final boolean multipleSelected = bookingIds.size() > 1;
		
		// The child to open is taken from the one selected row; with zero or several rows the
		// action keeps its previous child id but is disabled just below.
		if (isSelected && !multipleSelected) {
			final Long bookingId = bookingIds.get(0);
			final BookingPlusTO bookingPlus = bookingId == null ? null : accountBookingsMap.get(bookingId);
			final Long childId = bookingPlus == null ? null : bookingPlus.getBooking().getChildId();
			showChildAction.setChildId(childId);
		}
		
		editBookingAction.setEnabled(isSelected && !multipleSelected);
		deleteBookingAction.setEnabled(isSelected && !multipleSelected);
		copyBookingAction.setEnabled(isSelected && !multipleSelected);
		pasteBookingAction.setEnabled(copiedBooking != null);
		showChildAction.setEnabled(isSelected && !multipleSelected);
		updateBookingsGroupAction.setEnabled(isSelected && !multipleSelected);
		
		final IMenuManager createBookingMenu = new MenuManager(Messages.getString("net.fenvinex.spikeclient.core.account.view.bookings.action.createBooking"));
		
		final List<ChildRegistrationTO> childRegistrations = accountPlusTO == null ? null : accountPlusTO.getChildRegistrations();
		if (childRegistrations != null) {
			// One create action per registration, each fixed to that child so its dialog opens
			// with the child locked and its menu text shows the child's name.
			for (ChildRegistrationTO childRegistration : childRegistrations) {
				CreateBookingAction createBookingAction = new CreateBookingAction();
				createBookingAction.setFocusChildId(childRegistration.getChildId());
				createBookingMenu.add(createBookingAction);
			}
		}
		
		menuManager.add(createBookingMenu);
		menuManager.add(editBookingAction);
		menuManager.add(deleteBookingAction);
		menuManager.add(new Separator());
		menuManager.add(copyBookingAction);
		menuManager.add(pasteBookingAction);
		menuManager.add(new Separator());
		menuManager.add(createBookingsAction);
		menuManager.add(updateBookingsGroupAction);
		menuManager.add(new Separator());
		menuManager.add(showChildAction);
		
		final ReportClient reportClient = net.fenvinex.spikeclient.reporting.Activator.getDefault().getReportClient();
		//Filter the reports to just those that related to this datatype
		final Set<String> availableReports = reportClient.getList("(?i)(?m)(^account\\..*(booking|child)|^booking|^child).*");
		
		if (!availableReports.isEmpty()) {
			final List<NameValuePairTO> reportParameters = new ArrayList<NameValuePairTO>();
			
			// Account parameters are added only when the editor supplies an account; without one
			// the reports get just the child and date parameters.
			if (accountTO != null) {
				NameValuePairTO reportParameter = new NameValuePairTO();
				reportParameter.setName("admin_unit_id");
				reportParameter.setValue(String.valueOf(accountTO.getAdministrationUnitId()));
				reportParameters.add(reportParameter);
				
				reportParameter = new NameValuePairTO();
				reportParameter.setName("account_id");
				reportParameter.setValue(String.valueOf(accountTO.getId()));
				reportParameters.add(reportParameter);
			}
			
			// Several selected bookings for the same child yield one child_id parameter, so
			// selecting three bookings for two children adds two child_id entries.
			final Set<Long> foundChildIds = new HashSet<Long>();
			for (Long bookingId : bookingIds) {
				final BookingPlusTO bookingPlus = bookingId == null ? null : accountBookingsMap.get(bookingId);
				final Long childId = bookingPlus == null ? null : bookingPlus.getBooking().getChildId();
				
				if (childId != null && !foundChildIds.contains(childId)) {
					NameValuePairTO reportParameter = new NameValuePairTO();
					reportParameter.setName("child_id");
					reportParameter.setValue(String.valueOf(childId));
					reportParameters.add(reportParameter);
					foundChildIds.add(childId);
				}
			}
			
			final Calendar selectedDate = viewUIAdaptor.getEffectiveDate();
			// With no date in the picker the current moment is used, so date_time_1 is always
			// present.
			final Long dateTime1Number = CommonUtil.toDateTimeNumber(selectedDate == null ? Calendar.getInstance() : selectedDate);
			
			NameValuePairTO reportParameter = new NameValuePairTO();
			reportParameter.setName("date_time_1");
			reportParameter.setValue(String.valueOf(dateTime1Number));
			reportParameters.add(reportParameter);
			
			final List<ReportRequestTO> reportRequests = reportClient.getReportRequests(availableReports, reportParameters);
			// Sorted with ReportRequestComparator so the reports submenu is in a stable order
			// rather than the set's iteration order.
			Collections.sort(reportRequests, new ReportRequestComparator());
			
			IMenuManager reportsMenu = new MenuManager(Messages.getString("reports"));
			
			for (ReportRequestTO reportRequest : reportRequests) {
				GenerateReportAction reportAction = new GenerateReportAction(reportRequest);
				reportsMenu.add(reportAction);
			}
			
			menuManager.add(new Separator());
			menuManager.add(reportsMenu);
		}
	}
	
	/**
	 * Cancelling first means several quick date changes collapse into at most one pending reload;
	 * while the view is hidden nothing is scheduled and viewVisible triggers the load later.
	 */
	public void refreshViewFromEditor() {
		refreshViewJob.cancel();
		if (viewVisible) {
			refreshViewJob.schedule();
		}
	}
	
	/**
	 * Must run on the UI thread. The count label can change width, so the layout of the label's
	 * grandparent (the view's main composite) is redone to make room for it.
	 */
	private void display() {
		viewer.setInput(accountBookingsMap.keySet());
		bookingCountLabel.setText(accountBookingsMap == null ? "" : String.valueOf(accountBookingsMap.size()));
		bookingCountLabel.getParent().getParent().layout(true);
	}
	
	/**
	 * Empties the table; the booking and child maps keep their last contents.
	 */
	public void cleanUpView() {
		viewer.setInput(null);
	}
	
	/**
	 * Stops both background jobs so a hidden view does no web-service work.
	 */
	protected void viewHidden() {
		viewVisible = false;
		refreshViewJob.cancel();
		refreshCalendarBookingsJob.cancel();
	}
	
	/**
	 * A load already in progress is left alone; otherwise one is scheduled so the view catches up
	 * on changes made while it was hidden.
	 */
	protected void viewVisible() {
		viewVisible = true;
		if (refreshViewJob.getState() != Job.RUNNING) {
			refreshViewJob.schedule();
		}
	}
	
	class SpecifyEffectiveDateListener implements Listener {
		public void handleEvent(Event event) {
			refreshViewFromEditor();
		}
	}
	
	class PreviousButtonPressedListener implements Listener {
		public void handleEvent(Event event) {
			// getEffectiveDate returns a copy, so moving it back seven days changes only the
			// picker's value through setEffectiveDate, e.g. Wednesday the 17th becomes Wednesday
			// the 10th, which falls in the previous working week.
			final Calendar effectiveDate = viewUIAdaptor.getEffectiveDate();
			if (effectiveDate != null) {
				effectiveDate.add(Calendar.DATE, -7);
				viewUIAdaptor.setEffectiveDate(effectiveDate);
			}
		}
	}
	
	class NextButtonPressedListener implements Listener {
		public void handleEvent(Event event) {
			final Calendar effectiveDate = viewUIAdaptor.getEffectiveDate();
			if (effectiveDate != null) {
				effectiveDate.add(Calendar.DATE, 7);
				viewUIAdaptor.setEffectiveDate(effectiveDate);
			}
		}
	}
	
	/**
	 * Background reload of the table. UI values are read inside syncExec because SWT widgets and
	 * the editor may only be touched on the UI thread; the web-service calls run on the job
	 * thread; the table is then updated back on the UI thread. A load error is reported on the UI
	 * thread and the job still finishes with OK status.
	 */
	class RefreshViewJob extends Job {
		private Calendar effectiveDate;
		private AccountTO account;
		
		public RefreshViewJob() {
			super(Messages.getString("net.fenvinex.spikeclient.core.account.view.bookings.job.refresh"));
			setSystem(true);
		}
		
		protected IStatus run(IProgressMonitor monitor) {
			if (!monitor.isCanceled()) {
				try {
					Display.getDefault().syncExec(new Runnable() {
						@Override
						public void run() {
							// An empty picker is filled with today so there is always a week to
							// load.
							if (viewUIAdaptor.getEffectiveDate() == null) {
								viewUIAdaptor.setEffectiveDate(Calendar.getInstance());
							}
							
							effectiveDate = viewUIAdaptor.getEffectiveDate();
							account = viewUIAdaptor.getAccount();
						}
					});
					
					// Without an account id or date nothing is loaded, but display still runs and
					// shows whatever maps are already held.
					if (account != null && 
							account.getId() != null && 
							effectiveDate != null) {
						// A copied booking from another account is dropped when the view moves to
						// a new account, so paste cannot place it here.
						if (copiedBooking != null && !account.getId().equals(copiedBooking.getAccountId())) {
							copiedBooking = null;
						}
						
						loadAccountBookings(account.getId(), effectiveDate);
						loadChildrenMap();
					}
					
					Display.getDefault().syncExec(new Runnable() {
						@Override
						public void run() {
							display();
						}
					});
				} catch(final CoreException ce) {
					Display.getDefault().syncExec(new Runnable() {
						@Override
						public void run() {
							handleException(Messages.getString("net.fenvinex.spikeclient.core.account.view.bookings.load.error"), ce);
						}
					});
				}
			}
			return Status.OK_STATUS;
		}
	}
	
	/**
	 * Bolds the days of the picker's displayed month that have bookings for the account. The month
	 * comes from setEffectiveDate, set by the month-change listener, or from the picker's date
	 * when none was set.
	 */
	class RefreshCalendarBookingsJob extends Job {
		private Calendar effectiveDate;
		private AccountTO account;
		
		public RefreshCalendarBookingsJob() {
			super(Messages.getString("net.fenvinex.spikeclient.core.account.view.bookings.job.refresh"));
			setSystem(true);
		}
		
		protected IStatus run(IProgressMonitor monitor) {
			if (!monitor.isCanceled()) {
				try {
					Display.getDefault().syncExec(new Runnable() { 
						@Override
						public void run() {
							// Old bold days are cleared first so days from a previously shown
							// month do not stay bold when this run finds no bookings.
							effectiveDateField.clearDaysInBold();
							if (effectiveDate == null) {
								effectiveDate = viewUIAdaptor.getEffectiveDate();
							}
							account = viewUIAdaptor.getAccount();
						}
					});
					
					final Calendar workingEffectiveDate = effectiveDate;
					// The date is consumed here so the next run with no new month set falls back
					// to the picker's date instead of reusing this one.
					effectiveDate = null;
					
					List<XMLGregorianCalendar> bookingDates = null;
										
					if (account != null && 
							account.getId() != null && 
							workingEffectiveDate != null) {
						final SpikeWSClient wsClient = net.fenvinex.spikeclient.webservices.Activator.getDefault().getClient();
						
						// Moves to the first day of the month at the start of the day, e.g. 17
						// March 14:25 becomes 1 March 00:00 (seconds are not changed), and the end
						// is one calendar month later, 1 April.
						Calendar startOfMonth = (Calendar)workingEffectiveDate.clone();
						startOfMonth.set(Calendar.DATE, startOfMonth.getActualMinimum(Calendar.DATE));
						startOfMonth.set(Calendar.MINUTE, startOfMonth.getActualMinimum(Calendar.MINUTE));
						startOfMonth.set(Calendar.HOUR_OF_DAY, startOfMonth.getActualMinimum(Calendar.HOUR_OF_DAY));	
						startOfMonth.set(Calendar.MILLISECOND, startOfMonth.getActualMinimum(Calendar.MILLISECOND));
						
						Calendar endOfMonth = (Calendar)startOfMonth.clone();
						endOfMonth.add(Calendar.MONTH, 1);
						
						final GetBookingIdsRequestTO request = new GetBookingIdsRequestTO();
						request.setBeginDateTime(CommonUtil.toXmlCalendar(startOfMonth));
						request.setEndDateTime(CommonUtil.toXmlCalendar(endOfMonth));
						request.getAccountIds().add(account.getId());
						
						bookingDates = wsClient.getBookingDates(request);
					}
					final List<XMLGregorianCalendar> bookingDatesTmp = bookingDates; 
							
					// A run cancelled while waiting for the server does not touch the picker, so
					// results for a month the user already left are not applied.
					if (!monitor.isCanceled() && bookingDatesTmp != null) {
						Display.getDefault().syncExec(new Runnable() { 
							@Override
							public void run() {
								for (XMLGregorianCalendar bookingDate : bookingDatesTmp) {
									// Only the day of month is passed, so each booking date bolds
									// one day number in the shown month.
									effectiveDateField.setDayInBold(bookingDate.toGregorianCalendar().get(Calendar.DAY_OF_MONTH));
								}
							}
						});
					}
				} catch(final CoreException ce) {
					Display.getDefault().syncExec(new Runnable() { 
						@Override
						public void run() {
							handleException(Messages.getString("net.fenvinex.spikeclient.core.account.view.bookings.load.error"), ce);
						}
					});
				}
			}
			return Status.OK_STATUS;
		}
		
		public Calendar getEffectiveDate() {
			return effectiveDate;
		}

		public void setEffectiveDate(Calendar effectiveDate) {
			this.effectiveDate = effectiveDate;
		}
	}
	
	/**
	 * Creates one booking, either generic or for a fixed child. The pre-step prepares a draft
	 * outside the dialog, the run step shows the dialog and sends the booking, and the post-step
	 * reloads the editor when the result status is OK. The run step uses the status it is given to
	 * skip work on cancel and to show an error message.
	 */
	class CreateBookingAction extends RepeatableAction {
		BookingTO booking;
		AccountTO account;
		Long focusChildId;
		
		public CreateBookingAction() {
			super(Messages.getString("net.fenvinex.spikeclient.core.account.view.bookings.action.createBooking"));
			setErrorMessage(Messages.getString("net.fenvinex.spikeclient.core.account.view.bookings.action.createBooking.error"));
			showDialogOnError(false);
		}
		
		/**
		 * With a focus child, the draft copies that child's previous booking on this account,
		 * clears its id and absence type, and moves its in and out times onto the effective date.
		 * Otherwise, or if no previous booking is found, it falls back to a one-hour booking
		 * starting at the current hour.
		 */
		protected void preRepeatableRun(IStatus status) {
			booking = null;
			account = viewUIAdaptor.getAccount();
			
			final Calendar effectiveDate = viewUIAdaptor.getEffectiveDate();
			final Calendar now = Calendar.getInstance();
			final Calendar bookingDate = effectiveDate != null ? (Calendar)effectiveDate.clone() : now;
			
			if (focusChildId != null && account != null) {
				try {
					final SpikeWSClient wsClient = net.fenvinex.spikeclient.webservices.Activator.getDefault().getClient();
					// A lookup failure is reported but not rethrown, so the user still gets a
					// dialog with the generic draft built below.
					booking = wsClient.getPreviousAccountBooking(account.getId(), focusChildId, CommonUtil.toXmlCalendar(bookingDate));
					
					if (booking != null) {
						booking.setId(null);
						booking.setAbsenceTypeId(null);
						
						// Each time keeps the previous booking's time of day on the new date, e.g.
						// a previous 08:30 to 15:00 booking copied onto Thursday gives Thursday
						// 08:30 to 15:00.
						Calendar bookingDateTimeIn = (Calendar)bookingDate.clone();
						CommonUtil.setTimeOfDay(bookingDateTimeIn, booking.getDateTimeIn().toGregorianCalendar());
						booking.setDateTimeIn(CommonUtil.toXmlCalendar(bookingDateTimeIn));
						
						Calendar bookingDateTimeOut = (Calendar)bookingDate.clone();
						CommonUtil.setTimeOfDay(bookingDateTimeOut, booking.getDateTimeOut().toGregorianCalendar());
						booking.setDateTimeOut(CommonUtil.toXmlCalendar(bookingDateTimeOut));
					}
				} catch(final CoreException ce) {
					StatusUtil.handleException(getErrorMessage(), ce);
				}
			}
			
			if (booking == null) {
				booking = new BookingTO();
				
				// The time of day comes from now and the minute is then set to its minimum, so at
				// 14:37 the draft runs 14:00 to 15:00 on the effective date.
				CommonUtil.setTimeOfDay(bookingDate, now);
				CommonUtil.setToStartOfMinute(bookingDate);
				bookingDate.set(Calendar.MINUTE, now.getActualMinimum(Calendar.MINUTE));
				booking.setDateTimeIn(CommonUtil.toXmlCalendar(bookingDate));
				
				bookingDate.add(Calendar.HOUR, 1);
				booking.setDateTimeOut(CommonUtil.toXmlCalendar(bookingDate));
			}
			
			booking.setAccountId(account == null ? null : account.getId());
		}
		
		/**
		 * Does nothing when there is no draft or the status is CANCEL. An ERROR status becomes the
		 * dialog's error text: the action's error message plus ", " and the exception's message
		 * when there is one.
		 */
		protected void repeatableRun(IStatus status) throws Exception {
			if (booking == null || status.getSeverity() == IStatus.CANCEL) {
				return;
			}
			
			String dialogErrorMessage = null;
			if (status.getSeverity() == IStatus.ERROR) {
				String errorMessage = getErrorMessage();
				String reason = status.getException() == null ? "" : ", " + status.getException().getMessage();
				dialogErrorMessage = errorMessage + reason;
			}
			
			final Calendar effectiveDateTime = booking.getDateTimeIn() == null ? null : booking.getDateTimeIn().toGregorianCalendar();
			final BookingEditDialog dialog = BookingEditDialog.getInstance(effectiveDateTime, Display.getDefault().getActiveShell(),
					Messages.getString("net.fenvinex.spikeclient.core.account.view.bookings.action.createBooking.dialog.title"),
					Messages.getString("net.fenvinex.spikeclient.core.account.view.bookings.action.createBooking.dialog.description"),
					dialogErrorMessage);
			dialog.setLockAdministrationUnit(true);
			dialog.setLockAccount(true);
			dialog.setAccountFiltersAdministrationUnit(true);
			dialog.setAccountFiltersChild(true);
			// The child field is locked only for a per-child entry; the generic entry lets the
			// user pick the child.
			dialog.setLockChild(focusChildId != null);
			dialog.setCcmsEnabled(true);
			dialog.setBooking(booking);
			dialog.setBlockOnOpen(true);
			
			if (dialog.open() == Window.OK) {
				final SpikeWSClient webserviceClient = net.fenvinex.spikeclient.webservices.Activator.getDefault().getClient();
				booking = dialog.getBooking();
				
				try {
					// If the server rejects the booking with GROUP_CLOSED or
					// GROUP_PREFERRED_UTILISATION_EXCEEDED, the user is asked whether to go ahead
					// and, if yes, the booking is sent again with both flags set to false. Any
					// other failure, or a failure on that second send, is thrown to the action's
					// error handling.
					webserviceClient.createBooking(booking, true, true);
				} catch (CoreException ce) {
					final boolean groupClosure = ce.getCause() instanceof ServerApplicationException && 
							"GROUP_CLOSED".equals(((ServerApplicationException)ce.getCause()).getErrorCode());
					final boolean groupPreferredUtilisationExceeded = ce.getCause() instanceof ServerApplicationException && 
							"GROUP_PREFERRED_UTILISATION_EXCEEDED".equals(((ServerApplicationException)ce.getCause()).getErrorCode());
					
					if (groupClosure) {
						boolean ignoreGroupClosure = MessageDialog.openQuestion(
								Display.getCurrent().getActiveShell(), 
								Messages.getString("net.fenvinex.spikeclient.core.bookings.ignoreGroupClosure.confirm.title"), 
								Messages.getString("net.fenvinex.spikeclient.core.bookings.ignoreGroupClosure.confirm.message"));
						
						if (ignoreGroupClosure) {
							
							webserviceClient.createBooking(booking, false, false);
						}
					} else if (groupPreferredUtilisationExceeded) {
						boolean ignoreGroupPreferredUtilisation = MessageDialog.openQuestion(
								Display.getCurrent().getActiveShell(), 
								Messages.getString("net.fenvinex.spikeclient.core.bookings.ignorePreferredUtilisationExceeded.confirm.title"), 
								Messages.getString("net.fenvinex.spikeclient.core.bookings.ignorePreferredUtilisationExceeded.confirm.message"));
						
						if (ignoreGroupPreferredUtilisation) {
							webserviceClient.createBooking(booking, false, false);
						}
					} else {
						throw ce;
					}
				}
			}
		}
		
		/**
		 * Gives the account editor its current input again only after a fully OK run; a cancelled
		 * or failed run leaves the editor as it is.
		 */
		protected void postRepeatableRun(IStatus status) {
			if (status != null && status.getSeverity() == IStatus.OK) {
				((AccountEditor)currentEditor).setInput(currentEditor.getEditorInput());
			}
		}
		
		public Long getFocusChildId() {
			return focusChildId;
		}
		
		/**
		 * Also sets the menu text: the child's first names and last name when the child is found,
		 * otherwise the generic create label.
		 */
		public void setFocusChildId(Long focusChildId) {
			this.focusChildId = focusChildId;
			
			final SimpleChildTO focusChild = focusChildId == null ? null : net.fenvinex.spikeclient.webservices.Activator.getDefault().getClient().getSimpleChildTO(focusChildId);
			setText(focusChild == null ? Messages.getString("net.fenvinex.spikeclient.core.account.view.bookings.action.createBooking") : 
				focusChild.getFirstNames() + " " + focusChild.getLastName());
		}
	}

	
	/**
	 * Edits the first selected booking with administration unit, child and account locked,
	 * following the same pre-step, run, post-step order as the create action, and sends the result
	 * with updateBooking.
	 */
	class EditBookingAction extends RepeatableAction {
		BookingTO booking;
		
		public EditBookingAction() {
			super(Messages.getString("net.fenvinex.spikeclient.core.account.view.bookings.action.editBooking"));
			setErrorMessage(Messages.getString("net.fenvinex.spikeclient.core.account.view.bookings.action.editBooking.error"));
			showDialogOnError(false);
		}
		
		protected void preRepeatableRun(IStatus status) {
			// Only a Long selection changes the booking to edit; the first element of a multi-row
			// selection is the one used.
			final Object selectedObject = ((IStructuredSelection) viewer.getSelection()).getFirstElement();
			if (selectedObject instanceof Long) {
				final Long bookingId = (Long)selectedObject;
				final BookingPlusTO bookingPlus = bookingId == null ? null : accountBookingsMap.get(bookingId);
				booking = bookingPlus == null ? null : bookingPlus.getBooking();
			}
		}
		
		protected void repeatableRun(IStatus status) throws Exception {
			if (booking == null || status.getSeverity() == IStatus.CANCEL) {
				return;
			}
			
			String dialogErrorMessage = null;
			if (status.getSeverity() == IStatus.ERROR) {
				String errorMessage = getErrorMessage();
				String reason = status.getException() == null ? "" : ", " + status.getException().getMessage();
				dialogErrorMessage = errorMessage + reason;
			}
			
			final Calendar effectiveDateTime = booking.getDateTimeIn() == null ? null : booking.getDateTimeIn().toGregorianCalendar();
			final BookingEditDialog dialog = BookingEditDialog.getInstance(effectiveDateTime, Display.getDefault().getActiveShell(),
					Messages.getString("net.fenvinex.spikeclient.core.account.view.bookings.action.editBooking.dialog.title"),
					Messages.getString("net.fenvinex.spikeclient.core.account.view.bookings.action.editBooking.dialog.description"),
					dialogErrorMessage);
			dialog.setBlockOnOpen(true);
			dialog.setLockAdministrationUnit(true);
			dialog.setLockChild(true);
			dialog.setLockAccount(true);
			dialog.setBooking(booking);
			
			if (dialog.open() == Window.OK) {
				final SpikeWSClient webserviceClient = net.fenvinex.spikeclient.webservices.Activator.getDefault().getClient();
				booking = dialog.getBooking();
				
				// An update failure is thrown to the action's error handling, so the post-step
				// does not see an OK status and the editor input is not reset.
				webserviceClient.updateBooking(booking);
			}
		}
		
		protected void postRepeatableRun(IStatus status) {
			if (status != null && status.getSeverity() == IStatus.OK) {
				((AccountEditor)currentEditor).setInput(currentEditor.getEditorInput());
			}
		}
	}
	
	
	/**
	 * Deletes the first selected booking after the user confirms, then gives the editor its input
	 * again; a failure is reported with the delete error message and the editor is left as it is.
	 */
	class DeleteBookingAction extends Action {
		public DeleteBookingAction() {
			super(Messages.getString("net.fenvinex.spikeclient.core.account.view.bookings.action.deleteBooking"));
		}
		
		public void run() {
			final Object selectedObject = ((IStructuredSelection) viewer.getSelection()).getFirstElement();
			if (selectedObject instanceof Long) {
				final Long bookingId = (Long)selectedObject;
						
				final boolean confirmed = MessageDialog.openConfirm(Display.getCurrent().getActiveShell(), 
						Messages.getString("net.fenvinex.spikeclient.core.account.view.bookings.action.deleteBooking.confirm.title"), 
						Messages.getString("net.fenvinex.spikeclient.core.account.view.bookings.action.deleteBooking.confirm.message"));
				
				if (confirmed) {
					try {
						final SpikeWSClient wsClient = net.fenvinex.spikeclient.webservices.Activator.getDefault().getClient();
						wsClient.deleteBooking(bookingId);
						
						((AccountEditor)currentEditor).setInput(currentEditor.getEditorInput());
					} catch (CoreException ce) {
						StatusUtil.handleException(Messages.getString("net.fenvinex.spikeclient.core.account.view.bookings.action.deleteBooking.error"), ce);
					}
				}
			}
		}
	}
	
	
	/**
	 * Stores the selected booking object from the current map for the paste action; nothing is
	 * copied from it until paste runs.
	 */
	class CopyBookingAction extends Action {
		public CopyBookingAction() {
			super(Messages.getString("net.fenvinex.spikeclient.core.copy"));
		}
		
		public void run() {
			final Long bookingId = viewUIAdaptor.getBookingId();
			final BookingPlusTO bookingPlus = accountBookingsMap.get(bookingId);
			final BookingTO booking = bookingPlus == null ? null : bookingPlus.getBooking();
			AccountBookingsView.this.copiedBooking = booking;
		}
	}

	
	/**
	 * Pastes the copied booking into the week shown now. The in time keeps its weekday and time of
	 * day, the out time keeps its day gap and time of day from the in time, and the user confirms
	 * the result in the create dialog before it is sent.
	 */
	class PasteBookingAction extends Action {
		public PasteBookingAction() {
			super(Messages.getString("net.fenvinex.spikeclient.core.paste"));
		}
		
		public void run() {
			if (AccountBookingsView.this.copiedBooking != null) {
				BookingTO workingCopy = BookingTOFactory.copy(AccountBookingsView.this.copiedBooking);
				// The id is cleared so the server treats the paste as a new booking.
				workingCopy.setId(null);
				
				Calendar effectiveDate = viewUIAdaptor.getEffectiveDate();
				Calendar earliestDate = (Calendar)effectiveDate.clone();
				CommonUtil.setToStartOfWorkingWeek(earliestDate);
				
				Calendar originalDateTimeIn = workingCopy.getDateTimeIn().toGregorianCalendar();
				Calendar targetDateTimeIn = (Calendar)earliestDate.clone();
				// Days from the week's start to the copied booking's weekday, wrapped into 0 to 6.
				// If the week starts on a Monday (DAY_OF_WEEK 2), a Wednesday booking (4) gives 2,
				// and a Sunday booking (1) gives -1, which wraps to 6, putting it at the end of
				// the week.
				int difference = originalDateTimeIn.get(Calendar.DAY_OF_WEEK) - targetDateTimeIn.get(Calendar.DAY_OF_WEEK);
				if (difference < 0) {
					difference += 7;
				}
				targetDateTimeIn.add(Calendar.DAY_OF_MONTH, difference);
				CommonUtil.setTimeOfDay(targetDateTimeIn, originalDateTimeIn);
				workingCopy.setDateTimeIn(CommonUtil.toXmlCalendar(targetDateTimeIn));
				
				Calendar originalDateTimeOut = workingCopy.getDateTimeOut().toGregorianCalendar();
				Calendar targetDateTimeOut = (Calendar)targetDateTimeIn.clone();
				// An overnight booking, e.g. in at 22:00 Friday and out at 06:00 Saturday, keeps
				// its one-day gap, so the pasted out time is one day after the pasted in time.
				difference = CommonUtil.dayDifference(originalDateTimeOut, originalDateTimeIn);
				targetDateTimeOut.add(Calendar.DAY_OF_MONTH, difference);
				CommonUtil.setTimeOfDay(targetDateTimeOut, originalDateTimeOut);
				workingCopy.setDateTimeOut(CommonUtil.toXmlCalendar(targetDateTimeOut));
				
				try {
					final SpikeWSClient wsClient = net.fenvinex.spikeclient.webservices.Activator.getDefault().getClient();
					
					final Calendar effectiveDateTime = workingCopy.getDateTimeIn() == null ? null : workingCopy.getDateTimeIn().toGregorianCalendar();
					final BookingEditDialog dialog = BookingEditDialog.getInstance(effectiveDateTime, Display.getDefault().getActiveShell(),
							Messages.getString("net.fenvinex.spikeclient.core.account.view.bookings.action.createBooking.dialog.title"),
							Messages.getString("net.fenvinex.spikeclient.core.account.view.bookings.action.createBooking.dialog.description"),
							null);
					dialog.setLockAdministrationUnit(true);
					dialog.setLockAccount(true);
					dialog.setAccountFiltersAdministrationUnit(true);
					dialog.setAccountFiltersChild(true);
					// The CCMS option is offered only when the copied booking already carries a
					// CCMS approval key or CCS service id.
					dialog.setCcmsEnabled(workingCopy.getCcmsCcbApprovalPkId() != null || workingCopy.getCcsServiceId() != null);
					dialog.setBooking(workingCopy);
					dialog.setBlockOnOpen(true);
					
					if (dialog.open() == Window.OK) {
						workingCopy = dialog.getBooking();
						// The view is refreshed only after this first send succeeds; the retry
						// paths below create the booking without scheduling a refresh.
						wsClient.createBooking(workingCopy, null, null);
						refreshViewFromEditor();
					}
				} catch (final CoreException ce) {
					// The catch also covers errors from building the dialog; only a server error
					// with one of the two group codes offers the retry, with both flags set to
					// false, and every other failure is reported.
					final boolean groupClosure = ce.getCause() instanceof ServerApplicationException && 
							"GROUP_CLOSED".equals(((ServerApplicationException)ce.getCause()).getErrorCode());
					final boolean groupPreferredUtilisationExceeded = ce.getCause() instanceof ServerApplicationException && 
							"GROUP_PREFERRED_UTILISATION_EXCEEDED".equals(((ServerApplicationException)ce.getCause()).getErrorCode());
					
					if (groupClosure) {
						final boolean ignoreGroupClosure = MessageDialog.openQuestion(
								Display.getCurrent().getActiveShell(), 
								Messages.getString("net.fenvinex.spikeclient.core.bookings.ignoreGroupClosure.confirm.title"), 
								Messages.getString("net.fenvinex.spikeclient.core.bookings.ignoreGroupClosure.confirm.message"));
						
						if (ignoreGroupClosure) {
							try {
								net.fenvinex.spikeclient.webservices.Activator.getDefault().getClient()
									.createBooking(workingCopy, false, false);
							} catch (final CoreException ce2) {
								StatusUtil.handleException(Messages.getString("net.fenvinex.spikeclient.core.bookings.create.error.desc"), ce2);
							}
						}
					} else if (groupPreferredUtilisationExceeded) {
						final boolean ignoreGroupPreferredUtilisation = MessageDialog.openQuestion(
								Display.getCurrent().getActiveShell(), 
								Messages.getString("net.fenvinex.spikeclient.core.bookings.ignorePreferredUtilisationExceeded.confirm.title"), 
								Messages.getString("net.fenvinex.spikeclient.core.bookings.ignorePreferredUtilisationExceeded.confirm.message"));
						
						if (ignoreGroupPreferredUtilisation) {
							try {
								net.fenvinex.spikeclient.webservices.Activator.getDefault().getClient()
									.createBooking(workingCopy, false, false);
							} catch (final CoreException ce2) {
								StatusUtil.handleException(Messages.getString("net.fenvinex.spikeclient.core.bookings.create.error.desc"), ce2);
							}
						}
					} else {
						StatusUtil.handleException(Messages.getString("net.fenvinex.spikeclient.core.bookings.create.error.desc"),
								ce);
					}
				}
			}
		}
	}

	
	/**
	 * Opens the mass-create dialog for the working week after the effective date, fills it with
	 * this week's bookings and the selected ones, and schedules a CreateBookingsJob when the user
	 * accepts and at least one booking applies.
	 */
	class CreateBookingsAction extends Action {
		public CreateBookingsAction() {
			super(Messages.getString("net.fenvinex.spikeclient.core.account.view.bookings.action.createBookings"));
		}
		
		public void run() {
			Calendar effectiveDate = viewUIAdaptor.getEffectiveDate();
			if (effectiveDate == null) {
				effectiveDate = Calendar.getInstance();
			}
			
			// One week is added before moving to the week's start, so the default range is the
			// next working week: a start on Monday the 10th gives an end on Sunday the 16th, one
			// week minus a day later.
			Calendar startDate = (Calendar)effectiveDate.clone();
			startDate.add(Calendar.WEEK_OF_YEAR, 1);
			CommonUtil.setToStartOfWorkingWeek(startDate);
			Calendar endDate = (Calendar)startDate.clone();
			endDate.add(Calendar.WEEK_OF_YEAR, 1);
			endDate.add(Calendar.DAY_OF_YEAR, -1);

			MassCreateBookingDialog massCreateDialog = new MassCreateBookingDialog(Display.getDefault().getActiveShell(),
					Messages.getString("net.fenvinex.spikeclient.core.account.view.bookings.action.createBookings.dialog.title"),
					Messages.getString("net.fenvinex.spikeclient.core.account.view.bookings.action.createBookings.dialog.description"),
					null);
			massCreateDialog.setStartDate(CommonUtil.toXmlCalendar(startDate));
			massCreateDialog.setEndDate(CommonUtil.toXmlCalendar(endDate));
			
			if (accountBookingsMap != null) {
				for (BookingPlusTO bookingPlus : accountBookingsMap.values()) {
					massCreateDialog.getWeeksBookings().add(bookingPlus.getBooking());
				}
				
				// Ids not in the map are skipped, so only loaded bookings reach the dialog's
				// selected list.
				for (Long selectedBookingIds : viewUIAdaptor.getSelectedBookingIds()) {
					BookingPlusTO bookingPlus = accountBookingsMap.get(selectedBookingIds);
					if (bookingPlus != null) {
						massCreateDialog.getSelectedBookings().add(bookingPlus.getBooking());
					}
				}
			}
			
			if (massCreateDialog.open() == Window.OK && massCreateDialog.getApplicableBookings().size() > 0) {
				CreateBookingsJob job = new CreateBookingsJob();
				job.getApplicableBookings().addAll(massCreateDialog.getApplicableBookings());
				job.setStartDate(massCreateDialog.getStartDate().toGregorianCalendar());
				job.setEndDate(massCreateDialog.getEndDate().toGregorianCalendar());
				job.setEveryWeeks(massCreateDialog.getEveryWeeks());
				job.setUser(true);
				// User job whose progress shows in a dialog; when it ends with OK status the view
				// reloads. done can be called off the UI thread, which is why the refresh goes
				// through syncExec.
				job.setProperty(IProgressConstants.PROPERTY_IN_DIALOG, true);
				job.addJobChangeListener(new JobChangeAdapter() {
					@Override
					public void done(IJobChangeEvent event) {
						IStatus status = event.getResult();
						if (status != null && status.getSeverity() == IStatus.OK) {
							Display.getDefault().syncExec(new Runnable() {
								@Override
								public void run() {
									refreshViewFromEditor();
								}
							});
						}
					}
				});
				
				job.schedule();
			}
		}
	}
	
	
	/**
	 * Opens the mass-delete dialog for the effective date's working week, locked to the editor's
	 * account and administration unit when they are known, and schedules a DeleteBookingsJob with
	 * the user's chosen filters and weekdays.
	 */
	class DeleteBookingsAction extends Action {
		public DeleteBookingsAction() {
			super(Messages.getString("net.fenvinex.spikeclient.core.account.view.bookings.action.deleteBookings"));
		}
		
		public void run() {
			Calendar effectiveDate = viewUIAdaptor.getEffectiveDate();
			if (effectiveDate == null) {
				effectiveDate = Calendar.getInstance();
			}
			Calendar startDate = (Calendar)effectiveDate.clone();
			CommonUtil.setToStartOfWorkingWeek(startDate);
			
			Calendar endDate = (Calendar)startDate.clone();
			// The end is one full week after the start, unlike the mass-create range, which ends
			// one day earlier.
			endDate.add(Calendar.WEEK_OF_YEAR, 1);
			
			AccountTO account = viewUIAdaptor.getAccount();
			Long accountId = account == null ? null : account.getId();
			Long administrationUnitId = account == null ? null : account.getAdministrationUnitId();
			
			try {
				MassDeleteBookingDialog dialog = new MassDeleteBookingDialog(Display.getDefault().getActiveShell(),
						Messages.getString("net.fenvinex.spikeclient.core.account.view.bookings.action.deleteBookings.dialog.title"),
						Messages.getString("net.fenvinex.spikeclient.core.account.view.bookings.action.deleteBookings.dialog.description"),
						null);
				
				dialog.setBlockOnOpen(true);
				dialog.setStartDate(CommonUtil.toXmlCalendar(startDate));
				dialog.setEndDate(CommonUtil.toXmlCalendar(endDate));
				dialog.setAdministrationUnitId(administrationUnitId);
				dialog.setLockAdministrationUnit(administrationUnitId != null);
				dialog.setAccountId(accountId);
				dialog.setLockAccount(accountId != null);
				dialog.setAccountFiltersAdministrationUnit(true);
				dialog.setAccountFiltersChild(true);
				
				if (dialog.open() == Window.OK) {
					DeleteBookingsJob job = new DeleteBookingsJob();
					job.setStartDate(dialog.getStartDate());
					job.setEndDate(dialog.getEndDate());
					job.setAdministrationUnitId(dialog.getAdministrationUnitId());
					job.setAccountId(dialog.getAccountId());
					job.setChildId(dialog.getChildId());
					job.setGroupId(dialog.getGroupId());
					job.getDaysOfTheWeek().addAll(dialog.getSelectedDaysOfTheWeek());
					job.setUser(true);
					job.setProperty(IProgressConstants.PROPERTY_IN_DIALOG, true);
					job.addJobChangeListener(new JobChangeAdapter() {
						@Override
						public void done(IJobChangeEvent event) {
							IStatus status = event.getResult();
							if (status != null && status.getSeverity() == IStatus.OK) {
								Display.getDefault().syncExec(new Runnable() {
									@Override
									public void run() {
										refreshViewFromEditor();
									}
								});
							}
						}
					});
					
					job.schedule();
				}
			} catch(final CoreException ce) {
				// Errors thrown while building or filling the dialog are reported with no extra
				// message.
				StatusUtil.handleException(null, ce);
			}
		}
	}
	
	
	/**
	 * Opens the dialog that moves a child's bookings from one group to another starting at the
	 * working week's start, pre-filled from the first selected booking, and schedules an
	 * UpdateBookingsGroupJob when the user accepts.
	 */
	class UpdateBookingsGroupAction extends Action {
		public UpdateBookingsGroupAction() {
			super(Messages.getString("net.fenvinex.spikeclient.core.account.view.bookings.action.updateBookingsGroup"));
		}
		
		public void run() {
			Calendar effectiveDate = viewUIAdaptor.getEffectiveDate();
			if (effectiveDate == null) {
				effectiveDate = Calendar.getInstance();
			}
			Calendar startDate = (Calendar)effectiveDate.clone();
			CommonUtil.setToStartOfWorkingWeek(startDate);
			
			AccountTO account = viewUIAdaptor.getAccount();
			Long administrationUnitId = account == null ? null : account.getAdministrationUnitId();
			
			BookingTO selectedBooking = null;
			if (accountBookingsMap != null) {
				List<Long> selectedBookingIds = viewUIAdaptor.getSelectedBookingIds();
				BookingPlusTO selectedBookingPlus = selectedBookingIds != null && !selectedBookingIds.isEmpty() ? accountBookingsMap.get(selectedBookingIds.get(0)) : null;
				selectedBooking = selectedBookingPlus == null ? null : selectedBookingPlus.getBooking();
			}
			
			try {
				MassUpdateBookingGroupDialog dialog = new MassUpdateBookingGroupDialog(Display.getDefault().getActiveShell(),
						Messages.getString("net.fenvinex.spikeclient.core.account.view.bookings.action.updateBookingsGroup.dialog.title"),
						Messages.getString("net.fenvinex.spikeclient.core.account.view.bookings.action.updateBookingsGroup.dialog.description"),
						null);
				
				dialog.setBlockOnOpen(true);
				dialog.setEffectiveDate(CommonUtil.toXmlCalendar(startDate));
				dialog.setAdministrationUnitId(administrationUnitId);
				dialog.setLockAdministrationUnit(administrationUnitId != null);
				dialog.setChildFiltersAdministrationUnit(true);
				
				// With a selected booking, its child is fixed in the dialog and its group becomes
				// the original group; with none, the user chooses both.
				if (selectedBooking != null) {
					dialog.setChildId(selectedBooking.getChildId());
					dialog.setLockChild(dialog.getChildId() != null);
					
					dialog.setOriginalGroupId(selectedBooking.getGroupId());
				}
				
				if (dialog.open() == Window.OK) {
					UpdateBookingsGroupJob job = new UpdateBookingsGroupJob();
					job.setAdministrationUnitId(dialog.getAdministrationUnitId());
					job.setChildId(dialog.getChildId());
					job.setEffectiveDate(dialog.getEffectiveDate());
					job.setOriginalGroupId(dialog.getOriginalGroupId());
					job.setUpdatedGroupId(dialog.getUpdatedGroupId());
					job.setUser(true);
					job.setProperty(IProgressConstants.PROPERTY_IN_DIALOG, true);
					job.addJobChangeListener(new JobChangeAdapter() {
						@Override
						public void done(IJobChangeEvent event) {
							IStatus status = event.getResult();
							if (status != null && status.getSeverity() == IStatus.OK) {
								Display.getDefault().syncExec(new Runnable() {
									@Override
									public void run() {
										refreshViewFromEditor();
									}
								});
							}
						}
					});
					
					job.schedule();
				}
			} catch(final CoreException ce) {
				StatusUtil.handleException(null, ce);
			}
		}
	}
	
	
	/**
	 * A double-click on the child column, or where no column was recorded, opens the booking's
	 * child; a double-click on any other column edits the booking.
	 */
	class BookingDoubleClickListener implements IDoubleClickListener {
		public void doubleClick(DoubleClickEvent event) {
			// focusColumn is the column's creation index, so 0 stays the child column even after
			// the user drags columns into a new order.
			if (focusColumn == null || focusColumn == 0) {
				final Long bookingId = viewUIAdaptor.getBookingId();
				final BookingPlusTO bookingPlus = bookingId == null ? null : accountBookingsMap.get(bookingId);
				final Long childId = bookingPlus == null ? null : bookingPlus.getBooking().getChildId();
				showChildAction.setChildId(childId);
				
				showChildAction.run();
			} else {
				editBookingAction.run();
			}
		}
	}
	
	
	class FocusTableColumnListener implements Listener{
		/**
		 * Finds which cell the mouse-down hit by testing each column's cell bounds on the row
		 * under the pointer; a press below the last row leaves focusColumn null.
		 */
		public void handleEvent(Event event){
			Point pt = new Point(event.x, event.y);
		    TableItem item = viewer.getTable().getItem(pt);
		    
		    focusColumn = null;
		    
		    if (item != null) {
		    	for (int columnIndex = 0; columnIndex < viewer.getTable().getColumnCount(); columnIndex++) {
		    		Rectangle columnRectangle = item.getBounds(columnIndex);
		    		if (columnRectangle.contains(pt)) {
		    			focusColumn = new Integer(columnIndex);
		    			return;
		    		}
		    	}
		    }
		}
	}
	
	
	class AccountInstanceOfEditorPart implements InstanceOfEditorPart {
		public boolean isInstanceOf(IWorkbenchPart part){
			return part instanceof AccountEditor;
		}
	}
	
	
	/**
	 * Central access point to the view's UI state and the current editor, used by the jobs and
	 * actions so they don't read widgets directly. Its methods touch SWT widgets, so they must be
	 * called on the UI thread.
	 */
	class ViewUIAdaptor {
		public Calendar getEffectiveDate() {
			Calendar effectiveDate = 
					effectiveDateField.getDate();
			// A copy is returned so callers can shift the date, as the arrow buttons do, without
			// changing the picker until they call setEffectiveDate.
			return effectiveDate == null ? null : (Calendar)effectiveDate.clone();
		}
		
		public void setEffectiveDate(final Calendar value) {
			effectiveDateField.setDate(value);
		}
		
		public AccountTO getAccount() {
			final AccountTO accountTO =
					currentEditor == null ? null : (AccountTO)currentEditor.getAdapter(AccountTO.class);
			return accountTO; 
		}
		
		public AccountPlusTO getAccountPlus() {
			final AccountPlusTO accountPlusTO =
					currentEditor == null ? null : (AccountPlusTO)currentEditor.getAdapter(AccountPlusTO.class);
			return accountPlusTO; 
		}
		
		public Long getBookingId() {
			Long returnValue = null;
			
			Object selectedObject = ((IStructuredSelection)viewer.getSelection()).getFirstElement();
			if (selectedObject instanceof Long){
				returnValue = (Long)selectedObject;
			}
			
			return returnValue;
		}
		
		@SuppressWarnings("unchecked")
		public List<Long> getSelectedBookingIds() {
			// Returns the selection as a list of row elements, which are booking ids; an empty
			// selection gives an empty list.
			List<Long> returnValue = ((IStructuredSelection)viewer.getSelection()).toList();
			return returnValue;
		}
		
		public void setSelectedBookingIds(List<Long> newSelection) {
			// Selects the given ids without scrolling the table to reveal them.
			viewer.setSelection(new StructuredSelection(newSelection), false);
		}
	}
	
	
	/**
	 * Base label provider for every column, giving them all the same native tool tip. The tool tip
	 * lists the booking's times, service, child, account, group, charge, absence and billed state,
	 * looked up one by one through the web-service client. This column itself shows the child as
	 * "Last, First" in bold.
	 */
	private class ChildNameLabelProvider extends ColumnLabelProvider {
		public ChildNameLabelProvider() {}
		
		@Override
		public boolean useNativeToolTip(Object object) {
			return true;
		}
		
		public String getToolTipText(Object element) {
			final BookingPlusTO bookingPlusTO = accountBookingsMap.get(element);
			final BookingTO bookingTO = bookingPlusTO == null ? null : bookingPlusTO.getBooking();
			final StringBuilder toolTipText = new StringBuilder();
			
			if (bookingTO != null) {
				final SpikeWSClient wsClient = net.fenvinex.spikeclient.webservices.Activator.getDefault().getClient();
				
				final SimpleChildTO child = wsClient.getSimpleChildTO(bookingTO.getChildId());
				final SimpleAccountTO account = wsClient.getSimpleAccountTO(bookingTO.getAccountId());
				final SimpleAdministrationUnitTO administrationUnit = account == null ? null : wsClient.getSimpleAdministrationUnitTO(account.getAdministrationUnitId());
				final SimpleGroupTO group = wsClient.getSimpleGroupTO(bookingTO.getGroupId());
				final SimpleChargeTO charge = wsClient.getSimpleChargeTO(bookingTO.getChargeId());
				
				// Times print in 12-hour form, e.g. "Booked: 08:30 AM - 03:00 PM" in an English
				// locale.
				toolTipText.append("Booked: ").append(String.format("%1$tI:%1$tM %1$Tp", bookingTO.getDateTimeIn().toGregorianCalendar()))
							   .append(" - ").append(String.format("%1$tI:%1$tM %1$Tp", bookingTO.getDateTimeOut().toGregorianCalendar()))
							   .append("\n");
				
				toolTipText.append("Service: ").append(administrationUnit == null ? "Unknown" : administrationUnit.getName())
				   		   .append("\n");
				
				toolTipText.append("Child: ").append(child == null ? "Unknown" : child.getFirstNames() + " " + child.getLastName())
				   		   .append("\n");

				toolTipText.append("Account: ").append(account == null ? "Unknown" : account.getName())
				   		   .append("\n");

				toolTipText.append("Group: ").append(group == null ? "Unknown" : group.getName())
				   		   .append("\n");

				toolTipText.append("Charge: ").append(charge == null ? "Unknown" : charge.getName())
				   		   .append("\n");
				
				toolTipText.append("Absence: ").append(bookingTO.getAbsenceTypeId() == null ? "No" : "Yes")
				   		   .append("\n");
				
				// isBilled can be null, which is shown as "No".
				toolTipText.append("Billed: ").append(bookingPlusTO.isBilled() != null && bookingPlusTO.isBilled() ? "Yes" : "No");
			}
			
			return toolTipText.toString();
		}
		
		@Override
		public Font getFont(Object element) {
			return JFaceResources.getFontRegistry().getBold(JFaceResources.DEFAULT_FONT);
		}
		
		public String getText(Object element) {
			String returnString = "";
			if (element instanceof Long){
				final BookingPlusTO bookingPlus = accountBookingsMap.get(element);
				
				if (bookingPlus != null && 
						bookingPlus.getBooking() != null && 
						bookingPlus.getBooking().getChildId() != null) {
					// Blank text when the child is not in childMap.
					final SimpleChildTO child = childMap.get(bookingPlus.getBooking().getChildId());
					if (child != null) {
						returnString = child.getLastName() + ", " + child.getFirstNames();
					}
				}
			}
			
		    return returnString;
		}
	}
	
	
	/**
	 * Billed column: shows the yes icon only when the billed flag is TRUE, the no icon for FALSE,
	 * null or an id not in the map, and no text.
	 */
	private class BilledLabelProvider extends ChildNameLabelProvider {
		public BilledLabelProvider() {
			super();
		}
		
		@Override
		public Image getImage(Object element) {
			Image returnImage = null;
			
			if (element instanceof Long) {
				BookingPlusTO bookingPlus = accountBookingsMap == null ? null : accountBookingsMap.get(element);
				returnImage = bookingPlus != null && Boolean.TRUE.equals(bookingPlus.isBilled()) ? yesImage : noImage;
			}
			
			return returnImage;
		}
		
		@Override
		public Font getFont(Object element) {
			return JFaceResources.getFontRegistry().get(JFaceResources.DEFAULT_FONT);
		}
		
		public String getText(Object element) {
			String returnString = "";	
			return returnString;
		}
	}
	
	
	/**
	 * Shows the in time in the default font, e.g. "Mon, 3 Mar 08:30AM" in an English locale, or
	 * blank when the booking or time is missing.
	 */
	private class DateTimeInLabelProvider extends ChildNameLabelProvider {
		public DateTimeInLabelProvider() {
			super();
		}
		
		@Override
		public Font getFont(Object element) {
			return JFaceResources.getFontRegistry().get(JFaceResources.DEFAULT_FONT);
		}
		
		public String getText(Object element) {
			String returnString = "";
			
			if (element instanceof Long) {
				BookingPlusTO bookingPlus = accountBookingsMap.get(element);
				
				if (bookingPlus != null && 
						bookingPlus.getBooking() != null &&
						bookingPlus.getBooking().getDateTimeIn() != null) {
					Calendar dateTime = bookingPlus.getBooking().getDateTimeIn().toGregorianCalendar();
					returnString = String.format("%1$ta, %1$te %1$tb %1$tI:%1$tM%1$Tp", dateTime);
				}
			}
			
			return returnString;
		}
	}
	
	
	/**
	 * Same format as the in-time column, but for the out time.
	 */
	private class DateTimeOutLabelProvider extends ChildNameLabelProvider {
		public DateTimeOutLabelProvider() {
			super();
		}
		
		@Override
		public Font getFont(Object element) {
			return JFaceResources.getFontRegistry().get(JFaceResources.DEFAULT_FONT);
		}
		
		public String getText(Object element) {
			String returnString = "";
			
			if (element instanceof Long) {
				BookingPlusTO bookingPlus = accountBookingsMap.get(element);
				
				if (bookingPlus != null &&
						bookingPlus.getBooking() != null && 
						bookingPlus.getBooking().getDateTimeOut() != null) {
					Calendar dateTime = bookingPlus.getBooking().getDateTimeOut().toGregorianCalendar();
					returnString = String.format("%1$ta, %1$te %1$tb %1$tI:%1$tM%1$Tp", dateTime);
				}
			}
			
			return returnString;
		}
	}
	
	
	/**
	 * Sorts rows by the child's last name, then first names, both ignoring case, then by in time.
	 * The name step is skipped when either child is missing from childMap, and rows not in
	 * accountBookingsMap compare as equal.
	 */
	private class BookingIdViewerComparator extends ViewerComparator {
		public int compare(Viewer viewer, Object e1, Object e2) {
			int result = 0;
			if (e1 instanceof Long && e2 instanceof Long) {
				BookingPlusTO bookingPlus1 = accountBookingsMap.get(e1);
				BookingPlusTO bookingPlus2 = accountBookingsMap.get(e2);
				
				if (bookingPlus1 != null && bookingPlus2 != null) {
					SimpleChildTOImpl child1 = childMap.get(bookingPlus1.getBooking().getChildId());
					SimpleChildTOImpl child2 = childMap.get(bookingPlus2.getBooking().getChildId());
					
					if (child1 != null && child2 != null) {
						result = child1.getLastName().compareToIgnoreCase(child2.getLastName());
						if (result == 0) {
							result = child1.getFirstNames().compareToIgnoreCase(child2.getFirstNames());
						}
					}
					
					if (result == 0) {
						XMLGregorianCalendar t1 = bookingPlus1.getBooking().getDateTimeIn();
						XMLGregorianCalendar t2 = bookingPlus2.getBooking().getDateTimeIn();
						
						if (t1 != null && t2 != null) {
							// The in-time comparison is used only when both bookings have an in
							// time; otherwise the rows stay equal.
							result = t1.compare(t2);
						}
					}
				}
				
			}
			return result;
		}
	}
}
