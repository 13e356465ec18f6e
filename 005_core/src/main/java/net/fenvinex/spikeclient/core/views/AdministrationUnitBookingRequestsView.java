/*
 * Shows a lazily paged table of booking request journal entries for the administration unit of the
 * editor this view follows, with optional child, group and person filters picked through dialogs.
 * A refresh runs refreshViewFromEditor, then RefreshViewjob, which on the UI thread reloads the
 * lookup maps and calls display(). Resetting the viewer input makes ContentProvider clear its
 * caches and fetch the first page, and the virtual table then asks for later rows, which arrive in
 * pages of 40. The view's bookingRequestJournalMap is the content provider's size-bounded LRU
 * cache, so label providers, the context menu and the open actions all read the rows fetchData
 * stored there. Filter setters on ViewUIAdaptor relabel the buttons and start a new refresh.
 */
package net.fenvinex.spikeclient.core.views;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.time.format.FormatStyle;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.stream.Collectors;

import javax.xml.datatype.XMLGregorianCalendar;

import net.fenvinex.common.ui.StatusUtil;
import net.fenvinex.common.ui.UIPreferencesUtil;
import net.fenvinex.common.ui.views.GenericEditorViewPart;
import net.fenvinex.common.ui.views.InstanceOfEditorPart;
import net.fenvinex.spike.spikeclient.jaxws.AdministrationUnitPlusTO;
import net.fenvinex.spike.spikeclient.jaxws.AdministrationUnitTO;
import net.fenvinex.spike.spikeclient.jaxws.BookingRequestJournalTO;
import net.fenvinex.spike.spikeclient.jaxws.NameValuePairTO;
import net.fenvinex.spike.spikeclient.jaxws.ReportRequestTO;
import net.fenvinex.spikeclient.CommonUtil;
import net.fenvinex.spikeclient.core.Activator;
import net.fenvinex.spikeclient.core.Messages;
import net.fenvinex.spikeclient.core.dialogs.SelectChildDialog;
import net.fenvinex.spikeclient.webservices.dialogs.SelectGroupDialog;
import net.fenvinex.spikeclient.core.dialogs.SelectPersonDialog;
import net.fenvinex.spikeclient.core.editors.AdministrationUnitEditor;
import net.fenvinex.spikeclient.core.editors.ChildEditor;
import net.fenvinex.spikeclient.core.editors.ChildEditorInput;
import net.fenvinex.spikeclient.core.editors.GroupEditor;
import net.fenvinex.spikeclient.core.editors.GroupEditorInput;
import net.fenvinex.spikeclient.core.filters.GroupAdminUnitFilter;
import net.fenvinex.spikeclient.reporting.ReportClient;
import net.fenvinex.spikeclient.reporting.ReportRequestComparator;
import net.fenvinex.spikeclient.reporting.action.GenerateReportAction;
import net.fenvinex.spikeclient.webservices.SpikeWSClient;
import net.fenvinex.spikeclient.webservices.filters.GroupUserSelectableFilter;
import net.fenvinex.spikeclient.webservices.toimpl.SimpleChildTOImpl;
import net.fenvinex.spikeclient.webservices.toimpl.SimpleGroupTOImpl;
import net.fenvinex.spikeclient.webservices.toimpl.SimplePersonTOImpl;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.jobs.Job;
import org.eclipse.jface.action.Action;
import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.action.MenuManager;
import org.eclipse.jface.action.Separator;
import org.eclipse.jface.layout.TableColumnLayout;
import org.eclipse.jface.resource.JFaceResources;
import org.eclipse.jface.viewers.ColumnLabelProvider;
import org.eclipse.jface.viewers.ColumnWeightData;
import org.eclipse.jface.viewers.DoubleClickEvent;
import org.eclipse.jface.viewers.IDoubleClickListener;
import org.eclipse.jface.viewers.ILazyContentProvider;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.StyledCellLabelProvider;
import org.eclipse.jface.viewers.StyledString;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.TableViewerColumn;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerCell;
import org.eclipse.jface.viewers.ViewerComparator;
import org.eclipse.jface.window.Window;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.graphics.TextStyle;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.TableItem;
import org.eclipse.ui.IViewPart;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.PartInitException;

/**
 * Shows a table of booking requests for the administration unit of the
 * current administration unit editor.
 */
public class AdministrationUnitBookingRequestsView extends GenericEditorViewPart
{

	/**
	 * Returned by getInstanceOfEditorPartObject and decides which editors this view follows.
	 */
	private InstanceOfEditorPart			ioep;
	/**
	 * Set by viewVisible and cleared by viewHidden; refreshViewFromEditor only schedules a reload
	 * while it is true.
	 */
	boolean									viewVisible			= false;
	/**
	 * Column index, in creation order, under the pointer at the last mouse-down on the table, or
	 * null when the press missed every row; the double-click listener reads it to choose which
	 * action to run.
	 */
	private Integer							focusColumn			= null;

	private ViewUIAdaptor					viewUIAdaptor;
	private TableViewer						viewer;
	private OpenChildBookingsAction			openChildBookingsAction;
	private OpenGroupAttendancesAction		openGroupAttendancesAction;
	/**
	 * One job instance is reused, so cancel followed by schedule replaces a pending refresh
	 * instead of queueing a second one.
	 */
	private RefreshViewjob					refreshViewjob;

	/**
	 * The three selected filters are sent to the web service by ContentProvider.fetchData; null
	 * means no filter of that kind.
	 */
	private SimpleGroupTOImpl				selectedGroup;
	private Button							selectGroupButton;
	private SimpleChildTOImpl				selectedChild;
	private Button							selectChildButton;
	private SimplePersonTOImpl				selectedPerson;
	private Button							selectPersonButton;
	private Button							resetFilterButton;

	/**
	 * After createPartControl this is the same map object as the content provider's LRU cache, so
	 * entries can be evicted once about 400 are held; every reader treats a missing id as an
	 * unknown row.
	 */
	private Map<String, BookingRequestJournalTO>	bookingRequestJournalMap;
	/**
	 * Lookup maps keyed by id, refilled from the web service client on each refresh, and used by
	 * the label providers and the filter dialogs.
	 */
	private Map<Long, SimpleChildTOImpl>			childMap;
	private Map<Long, SimpleGroupTOImpl>			groupMap;
	private Map<Long, SimplePersonTOImpl>			personMap;
	/**
	 * Keyed by "<request>_<status>" in lower case; filled by
	 * loadBookingRequestStatusDescriptionMap.
	 */
	private Map<String, BookingRequestStatusDescription>			bookingRequestStatusDescriptionMap;

	/**
	 * Status icons chosen in BookingRequestJournalStatusLabelProvider; the inactive and unknown
	 * icons use the same image file.
	 */
	private Image							inactiveImage		= Activator.getDefault().getImageRegistry().get( "status_grey_16.png" ); //$NON-NLS-1$ 
	private Image							activeImage			= Activator.getDefault().getImageRegistry().get( "status_green_16.png" ); //$NON-NLS-1$ 
	private Image							pendingImage		= Activator.getDefault().getImageRegistry().get( "status_yellow_16.png" ); //$NON-NLS-1$ 
	private Image							unknownImage		= Activator.getDefault().getImageRegistry().get( "status_grey_16.png" ); //$NON-NLS-1$ 

	private final Font						boldFont;
	/**
	 * Applied to the status text through the styler in BookingRequestJournalStatusLabelProvider.
	 */
	private final Font						valueFont;

	/**
	 * Guards the one-time narrowing of the status column in display().
	 */
	private boolean performedColumnResizeHack = false;
	
	/**
	 * Cleared by the refresh job whenever the administration unit changes or is missing.
	 */
	private String copiedBookingRequestJournalId = null;


	/**
	 * Constructor
	 */
	public AdministrationUnitBookingRequestsView()
	{
		// The maps start empty so that dialogs and label providers that run before the first
		// refresh work on empty data instead of null.
		this.ioep = new AdministrationUnitInstanceOfEditorPart();
		this.viewUIAdaptor = new ViewUIAdaptor();

		this.boldFont = JFaceResources.getFontRegistry().getBold( JFaceResources.DEFAULT_FONT );
		this.valueFont = JFaceResources.getFontRegistry().get( JFaceResources.DEFAULT_FONT );

		this.openChildBookingsAction = new OpenChildBookingsAction();
		this.openGroupAttendancesAction = new OpenGroupAttendancesAction();
		this.refreshViewjob = new RefreshViewjob();

		// This placeholder is replaced in createPartControl by the content provider's cache.
		this.bookingRequestJournalMap = new HashMap<>();
		this.childMap = new HashMap<>();
		this.groupMap = new HashMap<>();
		this.personMap = new HashMap<>();
		this.bookingRequestStatusDescriptionMap = new HashMap<>( 0 );
	}


	/**
	 * Is used to obtain a map of the groups in the database.
	 */
	private void loadGroupsMap()
	{
		// Each load method replaces the whole map with the one returned by the client, so rows
		// rendered after a refresh see the new data.
		SpikeWSClient wsClient = net.fenvinex.spikeclient.webservices.Activator.getDefault().getClient();
		this.groupMap = wsClient.getSimpleGroupsMap();
	}


	/**
	 * Is used to obtain a map of the children in the database.
	 */
	private void loadChildrenMap()
	{
		SpikeWSClient wsClient = net.fenvinex.spikeclient.webservices.Activator.getDefault().getClient();
		this.childMap = wsClient.getSimpleChildrenMap();
	}


	/**
	 * Is used to obtain a map of the people in the database.
	 */
	private void loadPeopleMap()
	{
		SpikeWSClient wsClient = net.fenvinex.spikeclient.webservices.Activator.getDefault().getClient();
		this.personMap = wsClient.getSimplePeopleMap();
	}


	/**
	 * Is used to obtain a map describing the possible status of booking requests enquiries.
	 */
	private void loadBookingRequestStatusDescriptionMap()
	{
		// Capacity 6 with load factor 1.0 holds the six fixed entries without a resize.
		Map<String, BookingRequestStatusDescription> bookingRequestStatusDescriptionMap = new HashMap<>( 6, 1.00f );

		// The two flags are (active, pending); for example, create_review is not active but
		// pending, so its rows get the pending icon.
		bookingRequestStatusDescriptionMap.put( "create_accept", new BookingRequestStatusDescription( "create_accept", "Booked", true, false ) ); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		bookingRequestStatusDescriptionMap.put( "create_review", new BookingRequestStatusDescription( "create_review", "Booked pending confirmation", false, true ) ); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		bookingRequestStatusDescriptionMap.put( "create_reject", new BookingRequestStatusDescription( "create_reject", "Booking declined", false, false ) ); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$

		bookingRequestStatusDescriptionMap.put( "cancel_accept", new BookingRequestStatusDescription( "cancel_accept", "Cancelled", false, false ) ); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		// cancel_review is both active and pending; the icon choice checks pending first, so it
		// shows the pending icon.
		bookingRequestStatusDescriptionMap.put( "cancel_review", new BookingRequestStatusDescription( "cancel_review", "Cancelled pending confirmation", true, true ) ); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		bookingRequestStatusDescriptionMap.put( "cancel_reject", new BookingRequestStatusDescription( "cancel_reject", "Cancellation declined", true, false ) ); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$

		this.bookingRequestStatusDescriptionMap = bookingRequestStatusDescriptionMap;
	}


	/**
	 * @see GenericEditorViewPart#getInstanceOfEditorPartObject()
	 */
	@Override
	public InstanceOfEditorPart getInstanceOfEditorPartObject()
	{
		return this.ioep;
	}


	@Override
	public void createPartControl( Composite parent )
	{
		// Builds a five-column grid: the "show" label, the child, group and person filter buttons
		// and the reset button in the first row, and the table spanning all five columns below
		// them.
		parent.setBackground( UIPreferencesUtil.VIEW_LABEL_BACKGROUND_COLOUR );

		Composite composite = new Composite( parent, SWT.NONE );
		composite.setBackground( parent.getBackground() );
		GridData gridData = new GridData();
		gridData.grabExcessHorizontalSpace = true;
		gridData.horizontalAlignment = SWT.FILL;
		gridData.grabExcessVerticalSpace = true;
		gridData.verticalAlignment = SWT.FILL;
		composite.setLayoutData( gridData );
		GridLayout layout = new GridLayout();
		layout.numColumns = 5;
		layout.marginWidth = 0;
		layout.marginHeight = 0;
		composite.setLayout( layout );

		Label label = new Label( composite, SWT.NONE );
		label.setText( Messages.getString( "net.fenvinex.spikeclient.core.administrationUnit.view.bookingRequestJournals.label.show" ) ); //$NON-NLS-1$
		gridData = new GridData();
		UIPreferencesUtil.apply( label, gridData, UIPreferencesUtil.VIEW_LABEL_PREFERENCE );
		label.setFont( JFaceResources.getFontRegistry().get( JFaceResources.DEFAULT_FONT ) );
		gridData.horizontalAlignment = SWT.END;
		gridData.grabExcessHorizontalSpace = true;
		gridData.verticalIndent = 5;
		gridData.horizontalSpan = 1;
		
		this.selectChildButton = new Button( composite, SWT.PUSH );
		this.selectChildButton.setText( Messages.getString( "net.fenvinex.spikeclient.core.administrationUnit.view.bookingRequestJournals.actions.selectChild" ) ); //$NON-NLS-1$
		gridData = new GridData();
		UIPreferencesUtil.apply( this.selectChildButton, gridData, UIPreferencesUtil.VIEW_VALUE_PREFERENCE );
		this.selectChildButton.setFont( JFaceResources.getFontRegistry().get( JFaceResources.DEFAULT_FONT ) );
		gridData.horizontalAlignment = SWT.BEGINNING;
		gridData.grabExcessHorizontalSpace = false;
		// The button is widened to 1.8 times its natural width so that a filter name set later
		// still fits; for example, a natural width of 60 pixels gives a widthHint of 108.
		gridData.widthHint = Double.valueOf( this.selectChildButton.computeSize( gridData.widthHint, gridData.heightHint ).x * 1.8 ).intValue();
		gridData.horizontalIndent = 0;
		gridData.verticalIndent = 5;
		gridData.horizontalSpan = 1;

		this.selectGroupButton = new Button( composite, SWT.PUSH );
		this.selectGroupButton.setText( Messages.getString( "net.fenvinex.spikeclient.core.administrationUnit.view.bookingRequestJournals.actions.selectGroup" ) ); //$NON-NLS-1$
		gridData = new GridData();
		UIPreferencesUtil.apply( this.selectGroupButton, gridData, UIPreferencesUtil.VIEW_VALUE_PREFERENCE );
		this.selectGroupButton.setFont( JFaceResources.getFontRegistry().get( JFaceResources.DEFAULT_FONT ) );
		gridData.horizontalAlignment = SWT.BEGINNING;
		gridData.grabExcessHorizontalSpace = false;
		gridData.widthHint = Double.valueOf( this.selectChildButton.computeSize( gridData.widthHint, gridData.heightHint ).x * 1.8 ).intValue();
		gridData.horizontalIndent = 0;
		gridData.verticalIndent = 5;
		gridData.horizontalSpan = 1;

		this.selectPersonButton = new Button( composite, SWT.PUSH );
		this.selectPersonButton.setText( Messages.getString( "net.fenvinex.spikeclient.core.administrationUnit.view.bookingRequestJournals.actions.selectPerson" ) ); //$NON-NLS-1$
		gridData = new GridData();
		UIPreferencesUtil.apply( this.selectPersonButton, gridData, UIPreferencesUtil.VIEW_VALUE_PREFERENCE );
		this.selectPersonButton.setFont( JFaceResources.getFontRegistry().get( JFaceResources.DEFAULT_FONT ) );
		gridData.horizontalAlignment = SWT.BEGINNING;
		gridData.grabExcessHorizontalSpace = false;
		gridData.widthHint = Double.valueOf( this.selectChildButton.computeSize( gridData.widthHint, gridData.heightHint ).x * 1.8 ).intValue();
		gridData.horizontalIndent = 0;
		gridData.verticalIndent = 5;
		gridData.horizontalSpan = 1;

		this.resetFilterButton = new Button( composite, SWT.PUSH );
		this.resetFilterButton.setText( "Reset" ); //$NON-NLS-1$
		// Stays disabled until a filter is set; ViewUIAdaptor enables it through isFiltering().
		this.resetFilterButton.setEnabled( false );
		gridData = new GridData();
		UIPreferencesUtil.apply( this.resetFilterButton, gridData, UIPreferencesUtil.VIEW_VALUE_PREFERENCE );
		this.resetFilterButton.setFont( JFaceResources.getFontRegistry().get( JFaceResources.DEFAULT_FONT ) );
		gridData.horizontalAlignment = SWT.BEGINNING;
		gridData.grabExcessHorizontalSpace = true;
		gridData.horizontalIndent = 0;
		gridData.verticalIndent = 5;
		gridData.horizontalSpan = 1;

		Composite viewerComposite = new Composite( composite, SWT.BORDER );
		viewerComposite.setBackground( composite.getBackground() );
		gridData = new GridData();
		gridData.grabExcessHorizontalSpace = true;
		gridData.horizontalAlignment = SWT.FILL;
		gridData.grabExcessVerticalSpace = true;
		gridData.verticalAlignment = SWT.FILL;
		gridData.horizontalSpan = 5;
		viewerComposite.setLayoutData( gridData );
		TableColumnLayout tableColumnLayout = new TableColumnLayout();
		viewerComposite.setLayout( tableColumnLayout );

		// SWT.VIRTUAL together with the ILazyContentProvider below means rows are only created
		// when the table asks for an index, which drives paged fetching.
		this.viewer = new TableViewer( viewerComposite, SWT.MULTI | SWT.FULL_SELECTION | SWT.VIRTUAL );
		this.viewer.getTable().setHeaderVisible( true );
		// Columns are created in the order child, date, group and status; that creation index (0
		// to 3) is what FocusTableColumnListener and display() rely on even after the user moves
		// columns.
		TableViewerColumn column = new TableViewerColumn( this.viewer, SWT.NONE );
		column.setLabelProvider( new ChildNameLabelProvider() );
		column.getColumn().setMoveable( true );
		column.getColumn().setText( Messages.getString( "net.fenvinex.spikeclient.core.administrationUnit.view.bookingRequestJournals.tableColumn.child" ) ); //$NON-NLS-1$
		// Weights 4:3:3:6 share the spare width, and the second number is each column's minimum
		// width in pixels.
		tableColumnLayout.setColumnData( column.getColumn(), new ColumnWeightData( 4, 100 ) );

		column = new TableViewerColumn( this.viewer, SWT.NONE );
		column.setLabelProvider( new EffectiveFromLabelProvider() );
		column.getColumn().setMoveable( true );
		column.getColumn().setText( Messages.getString( "net.fenvinex.spikeclient.core.administrationUnit.view.bookingRequestJournals.tableColumn.date" ) ); //$NON-NLS-1$
		tableColumnLayout.setColumnData( column.getColumn(), new ColumnWeightData( 3, 80 ) );

		column = new TableViewerColumn( this.viewer, SWT.NONE );
		column.setLabelProvider( new GroupNameLabelProvider() );
		column.getColumn().setMoveable( true );
		column.getColumn().setText( Messages.getString( "net.fenvinex.spikeclient.core.administrationUnit.view.bookingRequestJournals.tableColumn.group" ) ); //$NON-NLS-1$
		tableColumnLayout.setColumnData( column.getColumn(), new ColumnWeightData( 3, 80 ) );

		column = new TableViewerColumn( this.viewer, SWT.NONE );
		column.setLabelProvider( new BookingRequestJournalStatusLabelProvider() );
		column.getColumn().setMoveable( true );
		column.getColumn().setText( Messages.getString( "net.fenvinex.spikeclient.core.administrationUnit.view.bookingRequestJournals.tableColumn.status" ) ); //$NON-NLS-1$
		tableColumnLayout.setColumnData( column.getColumn(), new ColumnWeightData( 6, 100 ) );

		ContentProvider provider = new ContentProvider( this.viewer );
		// The view's map must be the provider's cache because the label providers look rows up by
		// the id the provider passes to the viewer.
		this.bookingRequestJournalMap = provider.getCachedBookingRequestJournalMap();
		this.viewer.setContentProvider( provider );

		createPopUpMenu( this.viewer.getTable() );
		this.viewer.addDoubleClickListener( new BookingRequestJournalEntryDoubleClickListener() );
		this.viewer.getTable().addListener( SWT.MouseDown, new FocusTableColumnListener() );
		this.selectGroupButton.addListener( SWT.Selection, new SelectGroupButtonPressedListener() );
		this.selectChildButton.addListener( SWT.Selection, new SelectChildButtonPressedListener() );
		this.selectPersonButton.addListener( SWT.Selection, new SelectPersonButtonPressedListener() );
		this.resetFilterButton.addListener( SWT.Selection, new ResetFilterButtonPressedListener() );

		// Called last, after the table and listeners exist.
		super.createPartControl( parent );
	}


	@Override
	public void setFocus()
	{}


	@Override
	protected void fillContextMenu( IMenuManager menuManager )
	{
		// Ids whose rows are no longer cached are dropped by the filter, so the count below
		// reflects only rows that can still be resolved.
		List<String> selectedBookingRequestJournalIds = this.viewUIAdaptor.getSelectedBookingRequestJournalIds();
		List<BookingRequestJournalTO> selectedBookingRequestJournals = selectedBookingRequestJournalIds == null || selectedBookingRequestJournalIds.isEmpty() ? new ArrayList<>( 0 ) : selectedBookingRequestJournalIds.stream().map( id -> this.bookingRequestJournalMap.get( id ) ).filter( Objects::nonNull ).collect( Collectors.toList() );
		boolean isSelected = selectedBookingRequestJournals.size() > 0;
		boolean multipleSelected = selectedBookingRequestJournals.size() > 1;

		// Both open actions need exactly one resolved row, because each opens a single child or
		// group editor.
		this.openChildBookingsAction.setEnabled( isSelected && !multipleSelected );
		menuManager.add( this.openChildBookingsAction );
		this.openGroupAttendancesAction.setEnabled( isSelected && !multipleSelected );
		menuManager.add( this.openGroupAttendancesAction );

		AdministrationUnitPlusTO administrationUnitPlusTO = this.viewUIAdaptor.getAdministrationUnitPlus();
		AdministrationUnitTO administrationUnitTO = administrationUnitPlusTO == null ? null : administrationUnitPlusTO.getAdministrationUnit();

		ReportClient reportClient = net.fenvinex.spikeclient.reporting.Activator.getDefault().getReportClient();
		// The pattern is case-insensitive and multi-line; it matches report names that start with
		// "group." and later contain attendance, booking or child, and names that start with
		// "attendance".
		Set<String> availableReports = reportClient.getList( "(?i)(?m)(^group\\..*(attendance|booking|child)|^attendance).*" ); //$NON-NLS-1$
		if ( !availableReports.isEmpty() )
		{
			List<NameValuePairTO> reportParameters = new ArrayList<>();

			// admin_unit_id is added only when the current editor provides an administration unit.
			if (administrationUnitTO != null)
			{
				NameValuePairTO reportParameter = new NameValuePairTO();
				reportParameter.setName( "admin_unit_id" ); //$NON-NLS-1$
				reportParameter.setValue( String.valueOf( administrationUnitTO.getId() ) );
				reportParameters.add( reportParameter );
			}

			// One child_id parameter is added per distinct child; for example, three selected rows
			// for two children add two parameters. Group ids are collected the same way below.
			selectedBookingRequestJournals.stream().map( BookingRequestJournalTO::getChildId ).filter( Objects::nonNull ).distinct().forEach( 
				childId ->
				{
					NameValuePairTO reportParameter = new NameValuePairTO();
					reportParameter.setName( "child_id" ); //$NON-NLS-1$
					reportParameter.setValue( String.valueOf( childId ) );
					reportParameters.add( reportParameter );
				} 
					);

			selectedBookingRequestJournals.stream().map( BookingRequestJournalTO::getGroupId ).filter( Objects::nonNull ).distinct().forEach( 
				groupId ->
				{
					NameValuePairTO reportParameter = new NameValuePairTO();
					reportParameter.setName( "group_id" ); //$NON-NLS-1$
					reportParameter.setValue( String.valueOf( groupId ) );
					reportParameters.add( reportParameter );
				} 
					);

			// The selected rows give a date range running from the earliest booking start to the
			// latest booking end; each bound is skipped when no row has that date.
			XMLGregorianCalendar minFrom = selectedBookingRequestJournals.stream().map( BookingRequestJournalTO::getBookingFrom ).filter( Objects::nonNull ).min( XMLGregorianCalendar::compare ).orElse( null );
			XMLGregorianCalendar maxTo = selectedBookingRequestJournals.stream().map( BookingRequestJournalTO::getBookingTo ).filter( Objects::nonNull ).max( XMLGregorianCalendar::compare ).orElse( null );
			if ( minFrom != null )
			{
				// The calendar is turned into a number by CommonUtil.toDateTimeNumber and sent as
				// the report's date_time_1.
				Long dateTime1Number = CommonUtil.toDateTimeNumber( minFrom.toGregorianCalendar() );
				NameValuePairTO reportParameter = new NameValuePairTO();
				reportParameter.setName( "date_time_1" ); //$NON-NLS-1$
				reportParameter.setValue( String.valueOf( dateTime1Number ) );
				reportParameters.add( reportParameter );
			}
			if ( maxTo != null )
			{
				Long dateTime2Number = CommonUtil.toDateTimeNumber( maxTo.toGregorianCalendar() );

				NameValuePairTO reportParameter = new NameValuePairTO();
				reportParameter.setName( "date_time_2" ); //$NON-NLS-1$
				reportParameter.setValue( String.valueOf( dateTime2Number ) );
				reportParameters.add( reportParameter );
			}

			// The client builds the report requests from the matching report names and the
			// collected parameters; they are then sorted for a stable menu order.
			List<ReportRequestTO> reportRequests = reportClient.getReportRequests( availableReports, reportParameters );
			Collections.sort( reportRequests, new ReportRequestComparator() );

			IMenuManager reportsMenu = new MenuManager( Messages.getString( "reports" ) ); //$NON-NLS-1$
			for (ReportRequestTO reportRequest : reportRequests)
			{
				GenerateReportAction reportAction = new GenerateReportAction( reportRequest );
				reportsMenu.add( reportAction );
			}

			// The separator and the Reports submenu only appear when at least one report name
			// matched.
			menuManager.add( new Separator() );
			menuManager.add( reportsMenu );
		}
	}


	@Override
	public void refreshViewFromEditor()
	{
		// Cancelling first drops any refresh that has not started yet, so repeated filter changes
		// lead to a single reload.
		this.refreshViewjob.cancel();
		if ( viewVisible )
		{
			// Emptying the table before the job runs keeps stale rows from showing during the
			// reload.
			cleanUpView();
			this.refreshViewjob.schedule();
		}
	}


	private void display()
	{
		// The selection holds row ids, which survive the reload, so it can be restored after the
		// input reset clears the rows.
		List<String> selectedBookingRequestJournalIds = this.viewUIAdaptor.getSelectedBookingRequestJournalIds();
		
		// Setting the input makes the content provider clear its caches, fetch the page from index
		// 0 and set the item count.
		this.viewer.setInput( null );
		// Selection is restored without revealing, so the table does not scroll to the restored
		// rows.
		this.viewUIAdaptor.setSelectedBookingRequestJournalIds( selectedBookingRequestJournalIds );

		// Narrows the status column once, the first time it is wider than 60 pixels
		if (!this.performedColumnResizeHack && this.viewer.getTable().getColumn( 3 ).getWidth() > 60)
		{
			this.performedColumnResizeHack = true;
			// For example, a status column 160 pixels wide becomes 130; the flag stops this from
			// running on later refreshes.
			this.viewer.getTable().getColumn( 3 ).setWidth( this.viewer.getTable().getColumn( 3 ).getWidth() - 30 );
		}
	}


	/**
	 * Clears the view.
	 */
	public void cleanUpView()
	{
		// Setting the item count to 0 empties the virtual table without touching the content
		// provider's caches.
		this.viewer.setItemCount( 0 );
	}


	protected void viewHidden()
	{
		this.viewVisible = false;
		// Cancelling the job here stops a pending reload for a hidden view.
		this.refreshViewjob.cancel();
	}


	protected void viewVisible()
	{
		this.viewVisible = true;
		// A refresh is only started when none is running and an editor is being followed;
		// otherwise the running job's result is kept.
		if ( this.refreshViewjob.getState() != Job.RUNNING && currentEditor != null )
		{
			cleanUpView();
			this.refreshViewjob.schedule();
		}
	}


	class FocusTableColumnListener implements Listener
	{

		@Override
		public void handleEvent( Event event )
		{
			// Each column's cell bounds in the clicked row are tested until one contains the click
			// point.
			Point pt = new Point( event.x, event.y );
			TableItem item = AdministrationUnitBookingRequestsView.this.viewer.getTable().getItem( pt );

			// Reset first, so a press outside any row leaves no stale column.
			AdministrationUnitBookingRequestsView.this.focusColumn = null;
			if ( item != null )
			{
				for (int columnIndex = 0; columnIndex < AdministrationUnitBookingRequestsView.this.viewer.getTable().getColumnCount(); columnIndex++)
				{
					Rectangle columnRectangle = item.getBounds( columnIndex );
					if ( columnRectangle.contains( pt ) )
					{
						AdministrationUnitBookingRequestsView.this.focusColumn = columnIndex;
						break;
					}
				}
			}
		}
	}

	class ResetFilterButtonPressedListener implements Listener
	{

		@Override
		public void handleEvent( Event event )
		{
			// true asks resetFilters to reload the view right after clearing the filters.
			AdministrationUnitBookingRequestsView.this.viewUIAdaptor.resetFilters( true );
		}
	}

	class SelectGroupButtonPressedListener implements Listener
	{

		@Override
		public void handleEvent( Event event )
		{
			AdministrationUnitPlusTO administrationUnitPlus = AdministrationUnitBookingRequestsView.this.viewUIAdaptor.getAdministrationUnitPlus();
			AdministrationUnitTO administrationUnit = administrationUnitPlus == null ? null : administrationUnitPlus.getAdministrationUnit();
			// The id may be null when no administration unit is available; it is still passed to
			// the admin unit filter.
			Long administrationUnitId = administrationUnit == null ? null : administrationUnit.getId();

			SimpleGroupTOImpl selectedGroup = AdministrationUnitBookingRequestsView.this.viewUIAdaptor.getGroup();

			GroupAdminUnitFilter groupAdminUnitFilter = new GroupAdminUnitFilter();
			groupAdminUnitFilter.setAdministrationUnitId( administrationUnitId );

			SelectGroupDialog dialog = new SelectGroupDialog( Display.getDefault().getActiveShell(), Messages.getString( "net.fenvinex.spikeclient.core.administrationUnit.view.bookingRequestJournals.actions.selectGroup.dialog.title" ), Messages.getString( "net.fenvinex.spikeclient.core.administrationUnit.view.bookingRequestJournals.actions.selectGroup.dialog.description" ), null ); //$NON-NLS-1$ //$NON-NLS-2$
			// The dialog gets every loaded group and narrows the list through two view filters:
			// groups the user may select, and groups of this administration unit.
			dialog.getGroups().addAll( AdministrationUnitBookingRequestsView.this.groupMap.values() );
			dialog.getViewFilters().add( new GroupUserSelectableFilter() );
			dialog.getViewFilters().add( groupAdminUnitFilter );
			dialog.setSelectedGroup( selectedGroup );
			dialog.setBlockOnOpen( true );

			// Only an OK result changes the filter; setGroup then relabels the button and starts a
			// refresh.
			if ( dialog.open() == Window.OK )
			{
				selectedGroup = dialog.getSelectedGroup();
				AdministrationUnitBookingRequestsView.this.viewUIAdaptor.setGroup( selectedGroup );
			}
		}

	}

	class SelectChildButtonPressedListener implements Listener
	{

		@Override
		public void handleEvent( Event event )
		{
			SimpleChildTOImpl selectedChild = AdministrationUnitBookingRequestsView.this.viewUIAdaptor.getChild();

			SelectChildDialog dialog = new SelectChildDialog( Display.getDefault().getActiveShell(), Messages.getString( "net.fenvinex.spikeclient.core.administrationUnit.view.bookingRequestJournals.actions.selectChild.dialog.title" ), Messages.getString( "net.fenvinex.spikeclient.core.administrationUnit.view.bookingRequestJournals.actions.selectChild.dialog.description" ), null ); //$NON-NLS-1$ //$NON-NLS-2$
			dialog.getChildren().addAll( AdministrationUnitBookingRequestsView.this.childMap.values() );
			// The dialog opens with its child status set to STATUS_ACTIVE_ID and the current child
			// filter preselected.
			dialog.setSelectedChildStatus( SelectChildDialog.STATUS_ACTIVE_ID );
			dialog.setSelectedChild( selectedChild );
			dialog.setBlockOnOpen( true );

			if ( dialog.open() == Window.OK )
			{
				selectedChild = dialog.getSelectedChild();
				AdministrationUnitBookingRequestsView.this.viewUIAdaptor.setChild( selectedChild );
			}
		}

	}

	class SelectPersonButtonPressedListener implements Listener
	{

		@Override
		public void handleEvent( Event event )
		{
			SimplePersonTOImpl selectedPerson = AdministrationUnitBookingRequestsView.this.viewUIAdaptor.getPerson();

			SelectPersonDialog dialog = new SelectPersonDialog( Display.getDefault().getActiveShell(), Messages.getString( "net.fenvinex.spikeclient.core.administrationUnit.view.bookingRequestJournals.actions.selectPerson.dialog.title" ), Messages.getString( "net.fenvinex.spikeclient.core.administrationUnit.view.bookingRequestJournals.actions.selectPerson.dialog.description" ), null ); //$NON-NLS-1$ //$NON-NLS-2$
			dialog.getPersons().addAll( AdministrationUnitBookingRequestsView.this.personMap.values() );
			// The dialog opens with its person status set to STATUS_CLIENT_ID and the current
			// person filter preselected.
			dialog.setSelectedPersonStatus( SelectPersonDialog.STATUS_CLIENT_ID );
			dialog.setSelectedPerson( selectedPerson );
			dialog.setBlockOnOpen( true );

			if ( dialog.open() == Window.OK )
			{
				selectedPerson = dialog.getSelectedPerson();
				AdministrationUnitBookingRequestsView.this.viewUIAdaptor.setPerson( selectedPerson );
			}
		}

	}

	/**
	 * Sorts journal entries by booking start, newest first, because entry2 is compared with
	 * entry1; elements of other types fall back to the default comparison.
	 */
	class EffectiveFromViewComparator extends ViewerComparator
	{
		@Override
		public int compare( Viewer viewer, Object e1, Object e2 )
		{
			if ( e1 instanceof BookingRequestJournalTO && e2 instanceof BookingRequestJournalTO )
			{
				BookingRequestJournalTO entry1 = (BookingRequestJournalTO) e1;
				BookingRequestJournalTO entry2 = (BookingRequestJournalTO) e2;

				return entry2.getBookingFrom().compare( entry1.getBookingFrom() );
			}
			return super.compare( viewer, e1, e2 );
		}
	}


	class BookingRequestJournalEntryDoubleClickListener implements IDoubleClickListener
	{
		@Override
		public void doubleClick( DoubleClickEvent event )
		{
			// A double-click on the child column (index 0) opens the child's bookings; a
			// double-click on any other column, or one with no recorded column, opens the group
			// attendances.
			if ( AdministrationUnitBookingRequestsView.this.focusColumn != null && AdministrationUnitBookingRequestsView.this.focusColumn == 0 )
				AdministrationUnitBookingRequestsView.this.openChildBookingsAction.run();
			else
				AdministrationUnitBookingRequestsView.this.openGroupAttendancesAction.run();
		}
	}



	class RefreshViewjob extends Job
	{
		/**
		 * The administration unit id shown by the last completed refresh, used to notice when the
		 * followed editor changes unit.
		 */
		private Long lastAdministrationUnitId = null;

		public RefreshViewjob()
		{
			super( Messages.getString( "net.fenvinex.spikeclient.core.group.view.bookingRequestJournals.job.refresh" ) ); //$NON-NLS-1$
			// A system job runs without appearing in the progress UI.
			setSystem( true );
		}


		protected IStatus run( IProgressMonitor monitor )
		{
			// A job cancelled before it starts does no work but still reports OK.
			if ( !monitor.isCanceled() )
			{
				// Run the UI changes on the UI thread
				Display.getDefault().syncExec(
					new Runnable()
					{
						public void run()
						{
							AdministrationUnitPlusTO administrationUnitPlus = AdministrationUnitBookingRequestsView.this.viewUIAdaptor.getAdministrationUnitPlus();
							AdministrationUnitTO administrationUnit = administrationUnitPlus == null ? null : administrationUnitPlus.getAdministrationUnit();
							Long administrationUnitId = administrationUnit == null ? null : administrationUnit.getId();

							// A new or missing unit clears the filters with no extra refresh,
							// since this job is already reloading; keeping the filters of another
							// unit would filter by children or groups of the wrong unit.
							if (administrationUnitId == null || !administrationUnitId.equals( RefreshViewjob.this.lastAdministrationUnitId ) )
							{
								AdministrationUnitBookingRequestsView.this.copiedBookingRequestJournalId = null;
								AdministrationUnitBookingRequestsView.this.viewUIAdaptor.resetFilters( false );
							}
							// The lookup maps are reloaded before display() so that the label
							// providers resolve the new rows against fresh data.
							loadGroupsMap();
							loadChildrenMap();
							loadPeopleMap();
							loadBookingRequestStatusDescriptionMap();

							display();

							// Stored only after display(), so the next run compares against the
							// unit that was actually shown.
							RefreshViewjob.this.lastAdministrationUnitId = administrationUnitId;
						}
					} 
				    );
			}

			return Status.OK_STATUS;
		}
	}


	/**
	 * UI Adapter used to keep logic consistent.
	 */
	class ViewUIAdaptor
	{
		public AdministrationUnitPlusTO getAdministrationUnitPlus()
		{
			// The administration unit comes from the followed editor through its adapter; with no
			// editor the result is null, and every caller treats null as "nothing to show".
			AdministrationUnitPlusTO administrationUnitPlusTO = AdministrationUnitBookingRequestsView.this.currentEditor == null ? null : (AdministrationUnitPlusTO) AdministrationUnitBookingRequestsView.this.currentEditor.getAdapter( AdministrationUnitPlusTO.class );
			return administrationUnitPlusTO;
		}


		public String getBookingRequestJournalId()
		{
			String returnValue = null;

			// Viewer elements are journal ids (Strings), so only the first selected element is
			// returned, and only if it is a String.
			Object selectedObject = ( (IStructuredSelection) AdministrationUnitBookingRequestsView.this.viewer.getSelection() ).getFirstElement();
			if ( selectedObject instanceof String )
				returnValue = (String) selectedObject;

			return returnValue;
		}


		@SuppressWarnings( "unchecked" )
		public List<String> getSelectedBookingRequestJournalIds()
		{
			// The selection list holds the String ids the content provider passed to the viewer.
			List<String> returnValue = ( (IStructuredSelection) AdministrationUnitBookingRequestsView.this.viewer.getSelection() ).toList();
			return returnValue;
		}


		public void setSelectedBookingRequestJournalIds( List<String> newSelection )
		{
			AdministrationUnitBookingRequestsView.this.viewer.setSelection( new StructuredSelection( newSelection ), false );
		}


		public boolean isFiltering()
		{
			// True as soon as any one of the three filters is set.
			if ( AdministrationUnitBookingRequestsView.this.selectedChild == null && AdministrationUnitBookingRequestsView.this.selectedGroup == null && AdministrationUnitBookingRequestsView.this.selectedPerson == null )
				return false;
			else
				return true;
		}


		/**
		 * The Boolean parameter is compared with Boolean.TRUE, so null behaves like false and
		 * clears the filters without a reload.
		 */
		public void resetFilters( Boolean refreshView )
		{
			AdministrationUnitBookingRequestsView.this.selectedChild = null;
			AdministrationUnitBookingRequestsView.this.selectedGroup = null;
			AdministrationUnitBookingRequestsView.this.selectedPerson = null;

			AdministrationUnitBookingRequestsView.this.selectChildButton.setText( Messages.getString( "net.fenvinex.spikeclient.core.administrationUnit.view.bookingRequestJournals.actions.selectChild" ) ); //$NON-NLS-1$
			AdministrationUnitBookingRequestsView.this.selectGroupButton.setText( Messages.getString( "net.fenvinex.spikeclient.core.administrationUnit.view.bookingRequestJournals.actions.selectGroup" ) ); //$NON-NLS-1$
			AdministrationUnitBookingRequestsView.this.selectPersonButton.setText( Messages.getString( "net.fenvinex.spikeclient.core.administrationUnit.view.bookingRequestJournals.actions.selectPerson" ) ); //$NON-NLS-1$
			AdministrationUnitBookingRequestsView.this.resetFilterButton.setEnabled( false );

			if ( Boolean.TRUE.equals( refreshView ) )
				AdministrationUnitBookingRequestsView.this.refreshViewFromEditor();
		}


		public SimpleChildTOImpl getChild()
		{
			return AdministrationUnitBookingRequestsView.this.selectedChild;
		}


		public void setChild( SimpleChildTOImpl child )
		{
			AdministrationUnitBookingRequestsView.this.selectedChild = child;
			// The button shows only the first word of the first names; for example, " Anna Marie "
			// is trimmed and split, giving "Anna". A null child restores the default label.
			AdministrationUnitBookingRequestsView.this.selectChildButton.setText( child == null ? Messages.getString( "net.fenvinex.spikeclient.core.administrationUnit.view.bookingRequestJournals.actions.selectChild" ) : child.getFirstNames().trim().split( " " )[0] ); //$NON-NLS-1$ //$NON-NLS-2$
			// Each setter enables the reset button from the combined filter state and then reloads
			// the view with the new filter.
			AdministrationUnitBookingRequestsView.this.resetFilterButton.setEnabled( this.isFiltering() );
			AdministrationUnitBookingRequestsView.this.refreshViewFromEditor();
		}


		public SimplePersonTOImpl getPerson()
		{
			return AdministrationUnitBookingRequestsView.this.selectedPerson;
		}


		public void setPerson( SimplePersonTOImpl person )
		{
			AdministrationUnitBookingRequestsView.this.selectedPerson = person;
			// As with the child filter, the button shows the first word of the person's first
			// names.
			AdministrationUnitBookingRequestsView.this.selectPersonButton.setText( person == null ? Messages.getString( "net.fenvinex.spikeclient.core.administrationUnit.view.bookingRequestJournals.actions.selectPerson" ) : person.getFirstNames().trim().split( " " )[0] ); //$NON-NLS-1$ //$NON-NLS-2$
			AdministrationUnitBookingRequestsView.this.resetFilterButton.setEnabled( this.isFiltering() );
			AdministrationUnitBookingRequestsView.this.refreshViewFromEditor();
		}


		public SimpleGroupTOImpl getGroup()
		{
			return AdministrationUnitBookingRequestsView.this.selectedGroup;
		}


		public void setGroup( SimpleGroupTOImpl group )
		{
			AdministrationUnitBookingRequestsView.this.selectedGroup = group;
			// Groups show their full name on the button.
			AdministrationUnitBookingRequestsView.this.selectGroupButton.setText( group == null ? Messages.getString( "net.fenvinex.spikeclient.core.administrationUnit.view.bookingRequestJournals.actions.selectGroup" ) : group.getName() ); //$NON-NLS-1$
			AdministrationUnitBookingRequestsView.this.resetFilterButton.setEnabled( this.isFiltering() );
			AdministrationUnitBookingRequestsView.this.refreshViewFromEditor();
		}
	}


	/**
	 * Label provider to resolve the Name and Value of the Effective From field.
	 */
	private class EffectiveFromLabelProvider extends ColumnLabelProvider
	{
		public EffectiveFromLabelProvider()
		{}


		@Override
		public Font getFont( Object element )
		{
			return JFaceResources.getFontRegistry().get( JFaceResources.DEFAULT_FONT );
		}


		/**
		 * Shows the start date as dd/MM/yy, then the start and end times in the locale's short
		 * time style; the end date is not shown.
		 */
		@Override
		public String getText( Object element )
		{
			String returnString = ""; //$NON-NLS-1$

			if ( element instanceof String )
			{
				String bookingRequestJournalId = (String) element;
				BookingRequestJournalTO bookingRequestJournal = AdministrationUnitBookingRequestsView.this.bookingRequestJournalMap.get( bookingRequestJournalId );
				// Rows with no cached entry or with a missing start or end render as an empty
				// string.
				if ( bookingRequestJournal != null && bookingRequestJournal.getBookingFrom() != null && bookingRequestJournal.getBookingTo() != null )
				{
					// toZonedDateTime keeps the calendar's own time zone, so the wall-clock time
					// sent by the service is shown without conversion to the local zone.
					LocalDateTime from = bookingRequestJournal.getBookingFrom().toGregorianCalendar().toZonedDateTime().toLocalDateTime();
					LocalDateTime to = bookingRequestJournal.getBookingTo().toGregorianCalendar().toZonedDateTime().toLocalDateTime();

					returnString = new StringBuilder()
						.append( from.format( DateTimeFormatter.ofPattern( "dd/MM/yy" ) ) ) //$NON-NLS-1$
						.append( ",  " ) //$NON-NLS-1$
						.append( from.format( DateTimeFormatter.ofLocalizedTime( FormatStyle.SHORT ) ) )
						.append( " - " ) //$NON-NLS-1$
						.append( to.format( DateTimeFormatter.ofLocalizedTime( FormatStyle.SHORT ) ) )
						.toString();
				}
			}

			return returnString;
		}
	}


	/**
	 * Label provider to resolve the Effective From and Effective To fields as a date and time range.
	 */
	private class EffectiveToLabelProvider extends ColumnLabelProvider
	{
		public EffectiveToLabelProvider()
		{}


		@Override
		public Font getFont( Object element )
		{
			return JFaceResources.getFontRegistry().get( JFaceResources.DEFAULT_FONT );
		}


		/**
		 * Formats both start and end as short localized date-times joined by " - ", or an empty
		 * string when the entry or either date is missing.
		 */
		@Override
		public String getText( Object element )
		{
			String returnString = ""; //$NON-NLS-1$

			if ( element instanceof String )
			{
				String bookingRequestJournalId = (String) element;
				BookingRequestJournalTO bookingRequestJournal = AdministrationUnitBookingRequestsView.this.bookingRequestJournalMap.get( bookingRequestJournalId );
				if ( bookingRequestJournal != null && bookingRequestJournal.getBookingFrom() != null && bookingRequestJournal.getBookingTo() != null )
				{
					LocalDateTime from = bookingRequestJournal.getBookingFrom().toGregorianCalendar().toZonedDateTime().toLocalDateTime();
					LocalDateTime to = bookingRequestJournal.getBookingTo().toGregorianCalendar().toZonedDateTime().toLocalDateTime();

					returnString = new StringBuilder()
						.append( from.format( DateTimeFormatter.ofLocalizedDateTime( FormatStyle.SHORT ) ) )
						.append( " - " ) //$NON-NLS-1$
						.append( to.format( DateTimeFormatter.ofLocalizedDateTime( FormatStyle.SHORT ) ) )
						.toString();
				}
			}

			return returnString;
		}
	}


	/**
	 * Label provider to resolve the Name and Value of the group for which the Booking Request was made.
	 */
	private class GroupNameLabelProvider extends ColumnLabelProvider
	{
		public GroupNameLabelProvider()
		{}


		@Override
		public String getText( Object element )
		{
			String returnString = ""; //$NON-NLS-1$

			if ( element instanceof String )
			{
				String bookingRequestJournalId = (String) element;
				BookingRequestJournalTO bookingRequestJournal = AdministrationUnitBookingRequestsView.this.bookingRequestJournalMap.get( bookingRequestJournalId );
				// The group is looked up by the entry's group id; a missing entry, map or group
				// gives an empty cell.
				SimpleGroupTOImpl group = bookingRequestJournal != null && AdministrationUnitBookingRequestsView.this.groupMap != null ? AdministrationUnitBookingRequestsView.this.groupMap.get( bookingRequestJournal.getGroupId() ) : null;
				returnString = group == null ? "" : group.getName(); //$NON-NLS-1$
			}

			return returnString;
		}
	}


	/**
	 * Label provider to resolve the Name of the child for which the Booking Request was made.
	 */
	private class ChildNameLabelProvider extends ColumnLabelProvider
	{
		public ChildNameLabelProvider()
		{}


		@Override
		public Font getFont( Object element )
		{
			return JFaceResources.getFontRegistry().getBold( JFaceResources.DEFAULT_FONT );
		}


		@Override
		public String getText( Object element )
		{
			String returnString = ""; //$NON-NLS-1$

			if ( element instanceof String )
			{
				String bookingRequestJournalId = (String) element;
				BookingRequestJournalTO bookingRequestJournal = AdministrationUnitBookingRequestsView.this.bookingRequestJournalMap.get( bookingRequestJournalId );
				// The child is resolved the same way, and the cell shows first names and last name
				// separated by a space.
				SimpleChildTOImpl child = bookingRequestJournal != null && AdministrationUnitBookingRequestsView.this.childMap != null ? AdministrationUnitBookingRequestsView.this.childMap.get( bookingRequestJournal.getChildId() ) : null;
				returnString = child == null ? "" : new StringBuilder().append( child.getFirstNames() ).append( " " ).append( child.getLastName() ).toString(); //$NON-NLS-1$ //$NON-NLS-2$
			}

			return returnString;
		}
	}


	/**
	 * Label provider to resolve the status of the Booking Request with its icon.
	 */
	private class BookingRequestJournalStatusLabelProvider extends StyledCellLabelProvider
	{

		/**
		 * Applies the value font to the whole status text.
		 */
		private final StyledString.Styler styler = new StyledString.Styler()
		{
			@Override
			public void applyStyles( TextStyle textStyle )
			{
				textStyle.font = AdministrationUnitBookingRequestsView.this.valueFont;
			}
		};


		public BookingRequestJournalStatusLabelProvider()
		{}


		@Override
		public void update( ViewerCell cell )
		{
			Object element = cell.getElement();
			// Elements are always journal ids here; the entry may have been evicted from the LRU
			// cache, which leads to the "Unknown" branch.
			String bookingRequestJournalId = (String) element;
			BookingRequestJournalTO bookingRequestJournal = AdministrationUnitBookingRequestsView.this.bookingRequestJournalMap.get( bookingRequestJournalId );
			if ( bookingRequestJournal != null )
			{
				Image statusIcon = null;
				StyledString styledString = new StyledString();

				Calendar now = Calendar.getInstance();
				// The booking start is passed through CommonUtil.alterTimeZone with the local
				// zone, and the end is also set to the end of its day, so "past" means after the
				// last day of the booking.
				Calendar from = CommonUtil.alterTimeZone( bookingRequestJournal.getBookingFrom().toGregorianCalendar(), now.getTimeZone() );
				Calendar to = bookingRequestJournal.getBookingTo() == null ? null : CommonUtil.setToEndOfDay(CommonUtil.alterTimeZone( bookingRequestJournal.getBookingTo().toGregorianCalendar(), now.getTimeZone() ));

				// The person, when known, adds " by <first names> <last name>" to the text.
				SimplePersonTOImpl person = bookingRequestJournal.getPersonId() == null ? null : AdministrationUnitBookingRequestsView.this.personMap.get( bookingRequestJournal.getPersonId() );
				String personText = ""; //$NON-NLS-1$
				if (person != null)
					personText += new StringBuilder().append( " by " ).append( person.getFirstNames() ).append( " " ).append( person.getLastName() ).toString(); //$NON-NLS-1$ //$NON-NLS-2$

				// The creation time is converted to the system zone before counting whole calendar
				// days to today.
				ZonedDateTime created = bookingRequestJournal.getCreated().toGregorianCalendar().toZonedDateTime().withZoneSameInstant( ZoneId.systemDefault() );
				String createdText = ""; //$NON-NLS-1$
				// Days counts calendar dates, not 24-hour spans: created late yesterday gives 1
				// (", yesterday"), 2 to 6 give " on <weekday in lower case>", and 0 adds nothing
				// before the time. Any other value, including a creation date in the future, gives
				// " on <short date>".
				long days = ChronoUnit.DAYS.between( created.toLocalDate(), LocalDate.now() );
				if (days == 0)
					createdText += ""; //$NON-NLS-1$
				else if (days == 1)
					createdText += ", yesterday"; //$NON-NLS-1$
				else if ( days > 0 && days < 7 )
					createdText += new StringBuilder().append( " on " ).append( created.getDayOfWeek().getDisplayName( java.time.format.TextStyle.FULL, Locale.getDefault() ).toLowerCase() ).toString(); //$NON-NLS-1$
				else
					createdText += new StringBuilder().append( " on " ).append( created.toLocalDate().format( DateTimeFormatter.ofLocalizedDate( FormatStyle.SHORT ) ) ).toString(); //$NON-NLS-1$
				
				// Every case ends with " at <short local time>", so a row created three days ago
				// reads like "Booked by First Last on friday at 14:05".
				createdText += new StringBuilder().append( " at " ).append( created.format( DateTimeFormatter.ofLocalizedTime( FormatStyle.SHORT ) ) ).toString(); //$NON-NLS-1$

				now.before( from );
				boolean past = to != null && now.after( to );
				
				BookingRequestStatusDescription description;
				// Builds the lookup key from the request and its status in lower case; for
				// example, a request "Create" with status "Review" gives "create_review".
				String descriptionId = new StringBuilder().append( bookingRequestJournal.getBookingRequest().toLowerCase() ).append( "_" ).append( bookingRequestJournal.getBookingRequestStatus().toLowerCase() ).toString(); //$NON-NLS-1$
				description = AdministrationUnitBookingRequestsView.this.bookingRequestStatusDescriptionMap.get( descriptionId );
				// An unknown combination shows "<request> | <status>" with null flags, which
				// selects the unknown icon below.
				if (description == null)
					description = new BookingRequestStatusDescription( descriptionId, new StringBuilder().append( bookingRequestJournal.getBookingRequest() ).append( " | " ).append( bookingRequestJournal.getBookingRequestStatus() ).toString(), null, null ); //$NON-NLS-1$
				
				// The icon is chosen in this order: pending, then active, then inactive, then
				// unknown (both flags null).
				if (Boolean.TRUE.equals( description.getPending() ))
					statusIcon = AdministrationUnitBookingRequestsView.this.pendingImage;
				else if (Boolean.TRUE.equals( description.getActive() ))
					statusIcon = AdministrationUnitBookingRequestsView.this.activeImage;
				else if (Boolean.FALSE.equals( description.getActive() ))
					statusIcon = AdministrationUnitBookingRequestsView.this.inactiveImage;
				else
					statusIcon = AdministrationUnitBookingRequestsView.this.unknownImage;

				if ( past )
				{
					styledString.append( new StringBuilder().append( description.getDescription() ).append( personText ).append( createdText ).toString(), this.styler );
				}
				else
				{
					styledString.append( new StringBuilder().append( description.getDescription() ).append( personText ).append( createdText ).toString(), this.styler );
				}

				// The text is prefixed with a space to keep it apart from the icon.
				cell.setText( new StringBuilder().append( " " ).append( styledString.toString() ).toString() ); //$NON-NLS-1$
				cell.setStyleRanges( styledString.getStyleRanges() );
				cell.setImage( statusIcon );
			}
			else
			{
				// Shown when the row's entry is not in the cache.
				cell.setText( Messages.getString( "Unknown" ) ); //$NON-NLS-1$
			}

			// The parent update is called in both branches.
			super.update( cell );
		}


		@Override
		protected void measure( Event event, Object element )
		{
			super.measure( event, element );
			// Rows are 1.5 times the font height; for example, a 14-pixel font gives 21-pixel
			// rows.
			event.height = Double.valueOf( event.gc.getFontMetrics().getHeight() * 1.5 ).intValue();
		}
	}


	class OpenChildBookingsAction extends Action
	{
		public OpenChildBookingsAction()
		{
			super( Messages.getString( "net.fenvinex.spikeclient.core.administrationUnit.view.bookingRequestJournals.actions.openChildBookings" ) ); //$NON-NLS-1$
		}


		@Override
		public void run()
		{
			List<String> selectedBookingRequestJournalIds = AdministrationUnitBookingRequestsView.this.viewUIAdaptor.getSelectedBookingRequestJournalIds();
			// Runs only when exactly one cached row is selected; otherwise it returns without
			// doing anything, which also covers a double-click on a multiple selection.
			BookingRequestJournalTO bookingRequestJournal = selectedBookingRequestJournalIds.size() == 1 ? AdministrationUnitBookingRequestsView.this.bookingRequestJournalMap.get( selectedBookingRequestJournalIds.get( 0 ) ) : null;
			if ( bookingRequestJournal == null )
				return;

			try
			{
				// Opens the child's editor first; the bookings view is then moved to the booking's
				// start date only if that view is already open in the page and is a FocusDateView.
				AdministrationUnitBookingRequestsView.this.getSite().getPage().openEditor( new ChildEditorInput( bookingRequestJournal.getChildId() ), ChildEditor.class.getName() );
				IViewPart view = AdministrationUnitBookingRequestsView.this.getSite().getPage().findView( "net.fenvinex.spikeclient.gefbookings.bookingsView" ); //$NON-NLS-1$
				if (view != null && view instanceof FocusDateView )
				{
					FocusDateView bookingsView = (FocusDateView) view;
					bookingsView.setEffectiveDate( bookingRequestJournal.getBookingFrom().toGregorianCalendar() );
					AdministrationUnitBookingRequestsView.this.getSite().getPage().showView( "net.fenvinex.spikeclient.gefbookings.bookingsView" ); //$NON-NLS-1$
				}
			}
			catch ( PartInitException e )
			{
				// Editor or view failures are passed to the base class handler instead of
				// propagating out of the action.
				AdministrationUnitBookingRequestsView.this.handleException( null, e );
			}
		}
	}


	class OpenGroupAttendancesAction extends Action
	{
		public OpenGroupAttendancesAction()
		{
			super( Messages.getString( "net.fenvinex.spikeclient.core.administrationUnit.view.bookingRequestJournals.actions.openGroupAttendances" ) ); //$NON-NLS-1$
		}


		@Override
		public void run()
		{
			List<String> selectedBookingRequestJournalIds = AdministrationUnitBookingRequestsView.this.viewUIAdaptor.getSelectedBookingRequestJournalIds();
			BookingRequestJournalTO bookingRequestJournal = selectedBookingRequestJournalIds.size() == 1 ? AdministrationUnitBookingRequestsView.this.bookingRequestJournalMap.get( selectedBookingRequestJournalIds.get( 0 ) ) : null;
			if ( bookingRequestJournal == null )
				return;

			try
			{
				// Opens the group editor for the row's group, then points an open
				// GroupAttendancesView at the booking's start date and brings it to the front.
				AdministrationUnitBookingRequestsView.this.getSite().getPage().openEditor( new GroupEditorInput( bookingRequestJournal.getGroupId() ), GroupEditor.class.getName() );
				IViewPart view = AdministrationUnitBookingRequestsView.this.getSite().getPage().findView( GroupAttendancesView.class.getName() );
				if (view != null && (Object) view instanceof GroupAttendancesView )
				{
					GroupAttendancesView attendancesView = (GroupAttendancesView) (Object) view;
					attendancesView.setEffectiveDate( bookingRequestJournal.getBookingFrom().toGregorianCalendar() );
					AdministrationUnitBookingRequestsView.this.getSite().getPage().showView( GroupAttendancesView.class.getName() );
				}
			}
			catch ( PartInitException e )
			{
				AdministrationUnitBookingRequestsView.this.handleException( null, e );
			}
		}
	}

	/**
	 * Display text and icon flags for one request and status pair; the active and pending flags
	 * are nullable, and null means the state is unknown.
	 */
	class BookingRequestStatusDescription
	{
		private String id;
		private String description;
		private Boolean active;
		private Boolean pending;
		
		public BookingRequestStatusDescription( String id, String description, Boolean active, Boolean pending )
		{
			this.id = id;
			this.description = description;
			this.active = active;
			this.pending = pending;
		}

		public String getId()
		{
			return this.id;
		}

		public void setId( String id )
		{
			this.id = id;
		}

		public String getDescription()
		{
			return this.description;
		}

		public void setDescription( String description )
		{
			this.description = description;
		}

		public Boolean getActive()
		{
			return this.active;
		}

		public void setActive( Boolean active )
		{
			this.active = active;
		}

		public Boolean getPending()
		{
			return this.pending;
		}

		public void setPending( Boolean pending )
		{
			this.pending = pending;
		}
	}

	class AdministrationUnitInstanceOfEditorPart implements InstanceOfEditorPart
	{
		public boolean isInstanceOf( IWorkbenchPart part )
		{
			// Only administration unit editors are followed by this view.
			return part instanceof AdministrationUnitEditor;
		}
	}

	class ContentProvider implements ILazyContentProvider
	{
		/**
		 * Page size for each web service request; it also sets the LRU cache size below.
		 */
		private static final int PAGING_SIZE = 40;

		private final TableViewer viewer;

		/**
		 * Maps each table row index to the journal id fetched for it; it is cleared only on an
		 * input change.
		 */
		private final Map<Integer, String> viewerIndexBookingRequestJournalIdMap;
		private final Map<String, BookingRequestJournalTO> cachedBookingRequestJournalMap;
		/**
		 * Row count given to the virtual table; one more than the rows fetched while the last page
		 * was full, so that the table asks for the next page.
		 */
		private int estimatedTableItems;


		public ContentProvider( TableViewer viewer )
		{
			this.viewer = viewer;
			this.viewerIndexBookingRequestJournalIdMap = new HashMap<>();
			// Access-ordered cache of up to ten pages; the load factor of 0.1 has no effect on
			// which entries are kept.
			this.cachedBookingRequestJournalMap = new LRUMap<>( PAGING_SIZE, 0.1f, PAGING_SIZE * 10 );
			this.estimatedTableItems = 0;
		}


		@Override
		public void updateElement( int index )
		{
			// A row is served from the caches when both its id and its entry are present; if
			// either is missing, a page is fetched starting at this index.
			String bookingRequestJournalId = this.viewerIndexBookingRequestJournalIdMap.get( index );
			BookingRequestJournalTO bookingRequestJournal = bookingRequestJournalId == null ? null : this.cachedBookingRequestJournalMap.get( bookingRequestJournalId );
			if ( bookingRequestJournalId == null || bookingRequestJournal == null )
			{
				fetchData( index );
				bookingRequestJournalId = this.viewerIndexBookingRequestJournalIdMap.get( index );
				bookingRequestJournal = bookingRequestJournalId == null ? null : this.cachedBookingRequestJournalMap.get( bookingRequestJournalId );
			}

			// An index that still has no id after the fetch is left unset, and the item count
			// update below can remove it.
			if ( bookingRequestJournalId != null )
				this.viewer.replace( bookingRequestJournalId, index );
			// The item count is updated on every call, so the table grows or shrinks as the
			// estimate changes.
			this.viewer.setItemCount( this.estimatedTableItems );
		}
		
		
		/**
		 * @return The internally cached map of booking request journal records
		 * fetched from the server.
		 */
		public Map<String, BookingRequestJournalTO> getCachedBookingRequestJournalMap()
		{
			return this.cachedBookingRequestJournalMap;
		}


		/**
		 * @return The estimated number of booking request journal records that
		 * can be contained by this list.
		 */
		public int getEstimatedTableItems()
		{
			return this.estimatedTableItems;
		}


		@Override
		public void inputChanged( Viewer viewer, Object oldInput, Object newInput )
		{
			// Each input change starts from empty caches and a fresh first page, which is how
			// display() forces a full reload.
			clearCache();
			fetchData( 0 );
			this.viewer.setItemCount( this.estimatedTableItems );
		}


		@Override
		public void dispose()
		{}


		private void clearCache()
		{
			this.viewerIndexBookingRequestJournalIdMap.clear();
			this.cachedBookingRequestJournalMap.clear();
			this.estimatedTableItems = 0;
		}


		private void fetchData( int index )
		{
			try
			{
				AdministrationUnitPlusTO administrationUnitPlus = AdministrationUnitBookingRequestsView.this.viewUIAdaptor.getAdministrationUnitPlus();
				AdministrationUnitTO administrationUnit = administrationUnitPlus == null ? null : administrationUnitPlus.getAdministrationUnit();
				Long administrationUnitId = administrationUnit == null ? null : administrationUnit.getId();

				Long childId = AdministrationUnitBookingRequestsView.this.viewUIAdaptor.getChild() == null ? null : AdministrationUnitBookingRequestsView.this.viewUIAdaptor.getChild().getId();
				Long groupId = AdministrationUnitBookingRequestsView.this.viewUIAdaptor.getGroup() == null ? null : AdministrationUnitBookingRequestsView.this.viewUIAdaptor.getGroup().getId();
				Long personId = AdministrationUnitBookingRequestsView.this.viewUIAdaptor.getPerson() == null ? null : AdministrationUnitBookingRequestsView.this.viewUIAdaptor.getPerson().getId();
				// With no administration unit nothing is fetched, so after a clear the estimate
				// stays 0 and the table is empty.
				if ( administrationUnitId != null )
				{
					SpikeWSClient wsClient = net.fenvinex.spikeclient.webservices.Activator.getDefault().getClient();
					// Each filter is sent as a single-element list, or null when not set, together
					// with the start index and the page size.
					List<BookingRequestJournalTO> bookingRequestJournals = wsClient.getAdministrationUnitBookingRequestJournals( administrationUnitId, childId == null ? null : Arrays.asList( childId ), groupId == null ? null : Arrays.asList( groupId ), personId == null ? null : Arrays.asList( personId ), index, PAGING_SIZE );

					Iterator<BookingRequestJournalTO> bookingRequestJournalIterator = bookingRequestJournals.iterator();
					int count = 0;
					while (bookingRequestJournalIterator.hasNext())
					{
						BookingRequestJournalTO currentBookingRequestJournal = bookingRequestJournalIterator.next();
						String currentBookingRequestJournalId = currentBookingRequestJournal.getId();

						// Rows are numbered from the requested index, so a fetch at index 40 fills
						// indexes 40 to 79.
						this.viewerIndexBookingRequestJournalIdMap.put( index + count, currentBookingRequestJournalId );
						// This writes into the content provider's cache through the view's field,
						// because both refer to the same map.
						AdministrationUnitBookingRequestsView.this.bookingRequestJournalMap.put( currentBookingRequestJournalId, currentBookingRequestJournal );

						count++;
					}

					int numRecords = bookingRequestJournals.size();
					int highestIndex = index + numRecords;
					// Works the estimate out from the page size: for example, a fetch at 0
					// returning 40 rows gives 41 (highestIndex + 1), and a following fetch at 40
					// returning 15 rows gives exactly 55.
					if ( numRecords == 0 )
					{
						// An empty page only shrinks the estimate when it currently reaches beyond
						// index.
						if ( this.estimatedTableItems > index )
							this.estimatedTableItems = index;
					}
					else if ( numRecords < PAGING_SIZE )
					{
						this.estimatedTableItems = highestIndex;
					}
					else
					{
						// A full page only ever raises the estimate; for example, a fetch at 40
						// returning 40 rows raises 41 to 81.
						if ( this.estimatedTableItems < highestIndex )
							this.estimatedTableItems = highestIndex + 1;
					}
				}
			}
			catch ( CoreException ce )
			{
				// A failed fetch is reported and leaves the caches and the estimate as they were.
				StatusUtil.handleException( ce.getMessage(), ce );
			}
		}
	}

	class LRUMap<K, V> extends LinkedHashMap<K, V>
	{
		private static final long serialVersionUID =  1L;
		private int maxCapacity;

		public LRUMap( int initialCapacity, float loadFactor, int maxCapacity )
		{
			// true selects access order, so a get moves an entry to the young end and the least
			// recently used entry is evicted first.
			super( initialCapacity, loadFactor, true );
			this.maxCapacity = maxCapacity;
		}


		@Override
		protected boolean removeEldestEntry( java.util.Map.Entry<K, V> arg0 )
		{
			// Checked after each insert, so the eldest entry is dropped once the size reaches
			// maxCapacity; with a limit of 400 the map keeps at most 399 entries.
			if ( size() >= this.maxCapacity )
				return true;
			return false;
		}
	}
}
