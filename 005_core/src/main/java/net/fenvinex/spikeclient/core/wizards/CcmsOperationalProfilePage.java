/*
 * Builds and runs a wizard page for editing an operational profile: an effective-from date, an
 * optional CCB approval, a status with a status reason, hours per week, weeks per year and a table
 * of per-day opening hours. The constructor fetches lookup lists from the web-service client,
 * createControl builds the widgets, refresh copies the profile and hour rows into them, and save
 * copies widget values back into the same profile object. Widget edits are routed to
 * ModifyListener, which reloads reasons on a status change, recomputes the weekly total from the
 * table and then runs validate to set page completion. UserInterfaceAdaptor reads and writes
 * widget values, while the add and remove actions and the cell editing supports change the shared
 * operationalHours list and raise Modify on the table.
 */
package net.fenvinex.spikeclient.core.wizards;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

import javax.xml.datatype.XMLGregorianCalendar;

import net.fenvinex.common.datepicker.widgets.DatePickerCombo;
import net.fenvinex.common.ui.StatusUtil;
import net.fenvinex.common.ui.UIPreferencesUtil;
import net.fenvinex.common.ui.widgets.CTimePicker;
import net.fenvinex.common.ui.wizards.ListenerWizardPage;
import net.fenvinex.spike.spikeclient.jaxws.CcmsCcbApprovalTO;
import net.fenvinex.spike.spikeclient.jaxws.CcmsOperationalHourTO;
import net.fenvinex.spike.spikeclient.jaxws.CcmsOperationalProfileSetRequestTO;
import net.fenvinex.spike.spikeclient.jaxws.CcmsOperationalProfileStatusReasonTO;
import net.fenvinex.spike.spikeclient.jaxws.CcmsOperationalProfileStatusTO;
import net.fenvinex.spike.spikeclient.jaxws.CcmsOperationalProfileTO;
import net.fenvinex.spike.spikeclient.jaxws.CcmsServiceTypeTO;
import net.fenvinex.spikeclient.CommonUtil;
import net.fenvinex.spikeclient.core.Messages;
import net.fenvinex.spikeclient.core.dialogs.SelectCcmsCcbApprovalDialog;
import net.fenvinex.spikeclient.core.providers.CcmsCcbApprovalPkIdLabelProvider;
import net.fenvinex.common.ui.sorters.StringIgnoreCaseComparator;
import net.fenvinex.spikeclient.webservices.Activator;
import net.fenvinex.spikeclient.webservices.SpikeWSClient;
import net.fenvinex.spikeclient.webservices.providers.CcmsOperationalProfileStatusPkIdLabelProvider;
import net.fenvinex.spikeclient.webservices.providers.CcmsOperationalProfileStatusReasonPkIdLabelProvider;
import net.fenvinex.spikeclient.webservices.providers.TOListContentProvider;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.jface.action.Action;
import org.eclipse.jface.action.IMenuListener2;
import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.action.MenuManager;
import org.eclipse.jface.layout.TableColumnLayout;
import org.eclipse.jface.viewers.CellEditor;
import org.eclipse.jface.viewers.ColumnLabelProvider;
import org.eclipse.jface.viewers.ColumnWeightData;
import org.eclipse.jface.viewers.ComboBoxCellEditor;
import org.eclipse.jface.viewers.ComboViewer;
import org.eclipse.jface.viewers.EditingSupport;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.TableViewerColumn;
import org.eclipse.jface.viewers.TextCellEditor;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerComparator;
import org.eclipse.jface.window.Window;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Menu;
import org.eclipse.swt.widgets.Spinner;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.Text;
import org.eclipse.swt.widgets.Widget;

/**
 * Page state lives in plain fields. The profile and hour list handed in by the caller are edited
 * in place, and the id-keyed lookup maps fetched at construction feed the label providers of the
 * combos.
 */
public class CcmsOperationalProfilePage extends ListenerWizardPage  {

	/**
	 * Shown as the page error on the first refresh and then set to null, so later refreshes leave
	 * the messages from validate alone.
	 */
	private String errorMessage;
	
	private CcmsOperationalProfileTO operationalProfile;
	/**
	 * Held by reference: save may clear this list and the add and remove actions change it in
	 * place, so the caller's list sees those edits. AddOperationalHourAction creates a new list
	 * when this is null, which getOperationalHours then returns.
	 */
	private List<CcmsOperationalHourTO> operationalHours;
	/**
	 * Day names as returned by the web service; their order is the day order used by the
	 * comparator, by the day combo's item indices and by the next-day rule in
	 * AddOperationalHourAction.
	 */
	private List<String> operationalHoursDaysOfWeek;
	
	/**
	 * Read once when createControl builds the hours-per-week field, so it must be set before that
	 * call to change whether the field is editable.
	 */
	private boolean enableCalculatedHoursPerWeekOverride = false;
	
	/**
	 * Both flags reach the CCB widgets only in refresh. showCcbApproval also decides whether
	 * validate requires an approval and whether save writes it.
	 */
	private boolean lockCcbApproval = false;
	private boolean showCcbApproval = true;
	
	/**
	 * Lookup maps keyed by id. The load methods replace these references, so each one also passes
	 * the new map to its label provider, which was built holding the initial empty map.
	 */
	private Map<Long, CcmsCcbApprovalTO> ccbApprovalMap;
	private Map<Long, CcmsServiceTypeTO> serviceTypeMap;
	private Map<Long, CcmsOperationalProfileStatusTO> operationalProfileStatusMap;
	private Map<Long, CcmsOperationalProfileStatusReasonTO> operationalProfileStatusReasonMap;
	
	private DatePickerCombo effectiveFromField;
	private Label ccbApprovalLabel;
	private ComboViewer ccbApprovalViewer;
	private CcmsCcbApprovalPkIdLabelProvider ccbApprovalPkIdLabelProvider;
	private Button selectCcbApprovalButton;
	private final Action selectCcbApprovalAction;
	private Label operationalProfileStatusLabel;
	private ComboViewer operationalProfileStatusViewer;
	private CcmsOperationalProfileStatusPkIdLabelProvider operationalProfileStatusIdLabelProvider;
	private Label operationalProfileStatusReasonLabel;
	private ComboViewer operationalProfileStatusReasonViewer;
	private CcmsOperationalProfileStatusReasonPkIdLabelProvider operationalProfileStatusReasonIdLabelProvider;
	private Label operationalLabel;
	private Label hoursPerWeekLabel;
	private Text hoursPerWeekField;
	private Label weeksPerYearLabel;
	private Spinner weeksPerYearField;
	private Composite viewerComposite;
	private TableViewer viewer;
	private final Action addOperationalHourAction;
	private final Action removeOperationalHourAction;

	/**
	 * Label providers shared by the table columns; the day provider also serves as the
	 * viewer-level label provider.
	 */
	private final OperationalHoursDayLabelProvider operationalHoursDayLabelProvider;
	private final OperationalHoursOpenLabelProvider operationalHoursOpenLabelProvider;
	private final OperationalHoursCloseLabelProvider operationalHoursCloseLabelProvider;
	
	
	/**
	 * One listener instance handles both SWT events and viewer selection changes; createControl
	 * attaches it to every input and dispose detaches it.
	 */
	private final ModifyListener modifyListener;
	private final UserInterfaceAdaptor pageUIAdaptor;
	
	/**
	 * Shared by the three combos and the table; the combos receive key sets of Long ids as input
	 * and the table receives the list of hour rows.
	 */
	private final IStructuredContentProvider contentProvider;
	private final ViewerComparator viewerComparator;
	
	/**
	 * Helpers and label providers are built before the load calls because each load method hands
	 * its freshly fetched map to a label provider. The days list is loaded here so that it exists
	 * before createControl builds the day cell editor. A CoreException from the web-service client
	 * escapes the constructor.
	 */
	public CcmsOperationalProfilePage(String pageName, String title, String message, String errorMessage) throws CoreException {
		super(pageName);
		setTitle(title);
		setMessage(message);
		this.errorMessage = errorMessage;
		
		this.modifyListener = new ModifyListener();
		this.pageUIAdaptor = new UserInterfaceAdaptor();
		
		this.contentProvider = new TOListContentProvider();
		this.viewerComparator = new ViewerComparator(new StringIgnoreCaseComparator());
		
		this.addOperationalHourAction = new AddOperationalHourAction();
		this.removeOperationalHourAction = new RemoveOperationalHourAction();
		
		this.ccbApprovalMap = new HashMap<Long, CcmsCcbApprovalTO>();
		this.serviceTypeMap = new HashMap<Long, CcmsServiceTypeTO>();
		this.ccbApprovalPkIdLabelProvider = new CcmsCcbApprovalPkIdLabelProvider(this.ccbApprovalMap, this.serviceTypeMap);
		this.selectCcbApprovalAction = new SelectCcbApprovalAction();
		
		this.operationalProfileStatusMap = new HashMap<Long, CcmsOperationalProfileStatusTO>();
		this.operationalProfileStatusIdLabelProvider = new CcmsOperationalProfileStatusPkIdLabelProvider(this.operationalProfileStatusMap);
		
		this.operationalProfileStatusReasonMap = new HashMap<Long, CcmsOperationalProfileStatusReasonTO>();
		this.operationalProfileStatusReasonIdLabelProvider = new CcmsOperationalProfileStatusReasonPkIdLabelProvider(this.operationalProfileStatusReasonMap);
		
		this.operationalHoursDayLabelProvider = new OperationalHoursDayLabelProvider();
		this.operationalHoursOpenLabelProvider = new OperationalHoursOpenLabelProvider();
		this.operationalHoursCloseLabelProvider = new OperationalHoursCloseLabelProvider();
		
		loadCcbApprovalsMap();
		loadServiceTypeMap();
		loadOperationalHoursDaysOfWeek();
		loadOperationalProfileStatusMap();
		
	}
	
	public CcmsOperationalProfileTO getOperationalProfile() {
		return this.operationalProfile;
	}

	/**
	 * Stored by reference: refresh reads it into the widgets and save writes widget values back
	 * into this same object.
	 */
	public void setOperationalProfile(CcmsOperationalProfileTO operationalProfile) {
		this.operationalProfile = operationalProfile;
	}

	public List<CcmsOperationalHourTO> getOperationalHours() {
		return this.operationalHours;
	}

	public void setOperationalHours(List<CcmsOperationalHourTO> operationalHours) {
		this.operationalHours = operationalHours;
	}
	
	/**
	 * Applied to the combo and button on the next refresh.
	 */
	public void setLockCcbApproval(boolean lockCcbApproval) {
		this.lockCcbApproval = lockCcbApproval;
	}

	public void setShowCcbApproval(boolean showCcbApproval) {
		this.showCcbApproval = showCcbApproval;
	}
	
	public boolean isEnableCalculatedHoursPerWeekOverride() {
		return this.enableCalculatedHoursPerWeekOverride;
	}

	public void setEnableCalculatedHoursPerWeekOverride(boolean enableCalculatedHoursPerWeekOverride) {
		this.enableCalculatedHoursPerWeekOverride = enableCalculatedHoursPerWeekOverride;
	}
	
	
	/**
	 * A null map from the client is replaced by an empty map, so the label provider is handed an
	 * empty map rather than null.
	 */
	private void loadServiceTypeMap() throws CoreException {
		Map<Long, CcmsServiceTypeTO> returnValue = null;
		SpikeWSClient wsClient = Activator.getDefault().getClient();
		returnValue = wsClient.getCcmsServiceTypeMap();
		this.serviceTypeMap = returnValue == null ? new HashMap<Long, CcmsServiceTypeTO>() : returnValue;
		this.ccbApprovalPkIdLabelProvider.setCcmsServiceTypeMap(this.serviceTypeMap);

	}
	
	private void loadCcbApprovalsMap() throws CoreException {
		Map<Long, CcmsCcbApprovalTO> returnValue = null;
		SpikeWSClient wsClient = Activator.getDefault().getClient();
		returnValue = wsClient.getCcmsCcbApprovalMap();
		this.ccbApprovalMap = returnValue == null ? new HashMap<Long, CcmsCcbApprovalTO>() : returnValue;
		this.ccbApprovalPkIdLabelProvider.setCcmsCcbApprovalMap(this.ccbApprovalMap);
	}
	
	/**
	 * Turns the status list into an id map. Capacity equal to the list size with load factor 1
	 * holds every entry without resizing. A duplicate id keeps the later entry, and a null list
	 * leaves an empty map.
	 */
	private void loadOperationalProfileStatusMap() throws CoreException {
		Map<Long, CcmsOperationalProfileStatusTO> returnValue = null;
		SpikeWSClient wsClient = Activator.getDefault().getClient();
		List<CcmsOperationalProfileStatusTO> statuses = wsClient.getCcmsOperationalProfileStatusList();
		//noinspection Convert2Diamond
		if (statuses != null) {
			returnValue = new HashMap<Long, CcmsOperationalProfileStatusTO>(statuses.size(), 1f);
			for (CcmsOperationalProfileStatusTO ccmsOperationalProfileStatusTO : statuses) {
				returnValue.put(ccmsOperationalProfileStatusTO.getId(), ccmsOperationalProfileStatusTO);
			}
		}
		this.operationalProfileStatusMap = returnValue == null ? new HashMap<Long, CcmsOperationalProfileStatusTO>() : returnValue;
		this.operationalProfileStatusIdLabelProvider.setCcmsOperationalProfileStatusMap(this.operationalProfileStatusMap);
	}
	
	/**
	 * Called on each status change. A null status id skips the remote call and leaves an empty
	 * map, which hides the reason row and makes the reason optional in validate; otherwise the
	 * reasons of that status are fetched and keyed by id.
	 */
	private void loadOperationalProfileStatusReasonMap(Long ccmsOperationalProfileStatusPkId) throws CoreException {
		Map<Long, CcmsOperationalProfileStatusReasonTO> returnValue = null;
		if (ccmsOperationalProfileStatusPkId != null) {
			SpikeWSClient wsClient = Activator.getDefault().getClient();
			List<CcmsOperationalProfileStatusReasonTO> reasons = wsClient.getCcmsOperationalProfileStatusReasons(ccmsOperationalProfileStatusPkId);
			//noinspection Convert2Diamond
			if (reasons != null) {
				returnValue = new HashMap<Long, CcmsOperationalProfileStatusReasonTO>(reasons.size(), 1f);
				for (CcmsOperationalProfileStatusReasonTO ccmsOperationalProfileStatusReasonTO : reasons) {
					returnValue.put(ccmsOperationalProfileStatusReasonTO.getId(), ccmsOperationalProfileStatusReasonTO);
				}
			}
		}
		this.operationalProfileStatusReasonMap = returnValue == null ? new HashMap<Long, CcmsOperationalProfileStatusReasonTO>() : returnValue;
		this.operationalProfileStatusReasonIdLabelProvider.setCcmsOperationalProfileStatusReasonMap(this.operationalProfileStatusReasonMap);
	}
	
	private void loadOperationalHoursDaysOfWeek() throws CoreException {
		SpikeWSClient wsClient = Activator.getDefault().getClient();
		this.operationalHoursDaysOfWeek = wsClient.getCcmsOperationalHourDayOfWeekList();
	}

	/**
	 * Lays out a five-column grid: date, CCB approval with its picker button, status, status
	 * reason, the operational row of hours per week and weeks per year, and the hours table
	 * spanning all columns. No values are filled in here; refresh does that. Listeners are
	 * attached at the end, once every widget they touch exists.
	 */
	public void createControl(Composite parent) {
		parent.getShell().setActive();
		// Gives the parent a preferred height of 400 pixels when it carries grid layout data,
		// leaving room for the hours table.
		if (parent.getLayoutData() instanceof GridData)
			((GridData)parent.getLayoutData()).heightHint = 400;
		
		Composite composite = new Composite(parent, SWT.NONE);
		GridData gridData = new GridData(GridData.FILL_BOTH);
		composite.setLayoutData(gridData);
		GridLayout layout = new GridLayout();
		layout.numColumns = 5;
		composite.setLayout(layout);
		
		Label label = new Label(composite, SWT.NONE);
		UIPreferencesUtil.apply(label, new GridData(), UIPreferencesUtil.DIALOG_LABEL_PREFERENCE);
		label.setText(Messages.getString("net.fenvinex.spikeclient.core.wizard.page.operationalProfilePage.label.effectiveFrom"));
		this.effectiveFromField = new DatePickerCombo(composite, SWT.BORDER);
		gridData = new GridData();
		UIPreferencesUtil.apply(this.effectiveFromField, gridData, UIPreferencesUtil.DIALOG_VALUE_PREFERENCE);
		gridData.horizontalAlignment = SWT.BEGINNING;

		// CCB Approval combo
		this.ccbApprovalLabel = new Label(composite, SWT.NONE);
		UIPreferencesUtil.apply(this.ccbApprovalLabel, new GridData(),	UIPreferencesUtil.DIALOG_LABEL_PREFERENCE);
		this.ccbApprovalLabel.setText(Messages.getString("net.fenvinex.spikeclient.core.wizard.page.operationalProfilePage.label.ccbApproval")); //$NON-NLS-1$
		// Combo and button share a nested two-column composite without margins or spacing that
		// spans four outer columns, so showCcbApproval can exclude the whole group in one step.
		Composite ccbApprovalComposite = new Composite(composite, SWT.NONE);
		gridData = new GridData();
		gridData.horizontalAlignment = SWT.FILL;
		gridData.horizontalSpan = 4;
		GridLayout gridLayout = new GridLayout();
		gridLayout.numColumns = 2;
		gridLayout.horizontalSpacing = 0;
		gridLayout.verticalSpacing = 0;
		gridLayout.marginWidth = 0;
		gridLayout.marginHeight = 0;
		ccbApprovalComposite.setLayoutData(gridData);
		ccbApprovalComposite.setLayout(gridLayout);
		this.ccbApprovalViewer = new ComboViewer(ccbApprovalComposite, SWT.READ_ONLY | SWT.BORDER);
		gridData = new GridData();
		UIPreferencesUtil.apply(this.ccbApprovalViewer.getCombo(), gridData, UIPreferencesUtil.DIALOG_VALUE_PREFERENCE);
		this.ccbApprovalViewer.setContentProvider(this.contentProvider);
		this.ccbApprovalViewer.setLabelProvider(this.ccbApprovalPkIdLabelProvider);
		this.ccbApprovalViewer.setComparator(this.viewerComparator);
		gridData.widthHint = 200;
		
		// CCB Approval button
		this.selectCcbApprovalButton = new Button(ccbApprovalComposite, SWT.PUSH);
		this.selectCcbApprovalButton.setText(this.selectCcbApprovalAction.getText());
		gridData = new GridData();
		UIPreferencesUtil.apply(this.selectCcbApprovalButton, gridData, UIPreferencesUtil.DIALOG_VALUE_PREFERENCE);
		gridData.horizontalSpan = 1;
		gridData.grabExcessHorizontalSpace = false;
		// Widens the button to 1.8 times its computed width, truncated to int; a computed width of
		// 61 pixels becomes 109.
		gridData.widthHint = (int) (double) (this.selectCcbApprovalButton.computeSize(gridData.widthHint, gridData.heightHint).x * 1.8);

		// Status
		this.operationalProfileStatusLabel = new Label(composite, SWT.NONE);
		UIPreferencesUtil.apply(this.operationalProfileStatusLabel, new GridData(), UIPreferencesUtil.DIALOG_LABEL_PREFERENCE);
		this.operationalProfileStatusLabel.setText(Messages.getString("net.fenvinex.spikeclient.core.wizard.page.operationalProfilePage.label.operationalProfileStatus")); //$NON-NLS-1$
		this.operationalProfileStatusViewer = new ComboViewer(composite, SWT.READ_ONLY | SWT.BORDER);
		gridData = new GridData();
		UIPreferencesUtil.apply(this.operationalProfileStatusViewer.getCombo(), gridData, UIPreferencesUtil.DIALOG_VALUE_PREFERENCE);
		this.operationalProfileStatusViewer.setContentProvider(this.contentProvider);
		this.operationalProfileStatusViewer.setLabelProvider(this.operationalProfileStatusIdLabelProvider);
		this.operationalProfileStatusViewer.setComparator(this.viewerComparator);
		gridData.widthHint = 200;

		// Status Reason
		this.operationalProfileStatusReasonLabel = new Label(composite, SWT.NONE);
		UIPreferencesUtil.apply(this.operationalProfileStatusReasonLabel, new GridData(), UIPreferencesUtil.DIALOG_LABEL_PREFERENCE);
		this.operationalProfileStatusReasonLabel.setText(Messages.getString("net.fenvinex.spikeclient.core.wizard.page.operationalProfilePage.label.operationalProfileStatusReason")); //$NON-NLS-1$
		this.operationalProfileStatusReasonViewer = new ComboViewer(composite, SWT.READ_ONLY | SWT.BORDER);
		gridData = new GridData();
		UIPreferencesUtil.apply(this.operationalProfileStatusReasonViewer.getCombo(), gridData, UIPreferencesUtil.DIALOG_VALUE_PREFERENCE);
		this.operationalProfileStatusReasonViewer.setContentProvider(this.contentProvider);
		this.operationalProfileStatusReasonViewer.setLabelProvider(this.operationalProfileStatusReasonIdLabelProvider);
		this.operationalProfileStatusReasonViewer.setComparator(this.viewerComparator);
		gridData.widthHint = 200;
		
		this.operationalLabel = new Label(composite, SWT.NONE);
		UIPreferencesUtil.apply(this.operationalLabel, new GridData(), UIPreferencesUtil.DIALOG_LABEL_PREFERENCE);
		this.operationalLabel.setText(Messages.getString("net.fenvinex.spikeclient.core.wizard.page.operationalProfilePage.label.operational")); //$NON-NLS-1$
		// Hours per week is normally derived from the table rows; the field is editable only when
		// the override flag was set before this call.
		this.hoursPerWeekField = new Text(composite, SWT.BORDER);
		this.hoursPerWeekField.setEnabled(this.enableCalculatedHoursPerWeekOverride);
		gridData = new GridData();
		UIPreferencesUtil.apply(this.hoursPerWeekField, gridData, UIPreferencesUtil.DIALOG_VALUE_PREFERENCE);
		gridData.grabExcessHorizontalSpace = false;
		gridData.horizontalAlignment = SWT.BEGINNING;
		gridData.horizontalSpan = 1;
		gridData.widthHint = 50; 
		
		this.hoursPerWeekLabel = new Label(composite, SWT.NONE);
		gridData = new GridData();
		UIPreferencesUtil.apply(this.hoursPerWeekLabel, gridData, UIPreferencesUtil.DIALOG_VALUE_PREFERENCE);
		this.hoursPerWeekLabel.setText(Messages.getString("net.fenvinex.spikeclient.core.wizard.page.operationalProfilePage.label.hoursPerWeek")); //$NON-NLS-1$
		gridData.grabExcessHorizontalSpace = false;
		gridData.horizontalAlignment = SWT.BEGINNING;
		gridData.horizontalSpan = 1;

		this.weeksPerYearField = new Spinner(composite, SWT.BORDER);
		// Weeks per year is limited to 0..52; validate rejects 0 when the selected status is
		// operational.
		this.weeksPerYearField.setMinimum(0);
		this.weeksPerYearField.setMaximum(52);
		gridData = new GridData();
		UIPreferencesUtil.apply(this.weeksPerYearField, gridData, UIPreferencesUtil.DIALOG_VALUE_PREFERENCE);
		gridData.grabExcessHorizontalSpace = false;
		gridData.horizontalAlignment = SWT.BEGINNING;
		gridData.horizontalSpan = 1;
		
		this.weeksPerYearLabel = new Label(composite, SWT.NONE);
		gridData = new GridData();
		UIPreferencesUtil.apply(this.weeksPerYearLabel, gridData, UIPreferencesUtil.DIALOG_VALUE_PREFERENCE);
		this.weeksPerYearLabel.setText(Messages.getString("net.fenvinex.spikeclient.core.wizard.page.operationalProfilePage.label.weeksPerYear")); //$NON-NLS-1$
		gridData.grabExcessHorizontalSpace = false;
		gridData.horizontalAlignment = SWT.BEGINNING;
		gridData.horizontalSpan = 1;
		
	    // TableColumnLayout requires the table to be the only child of its composite; the column
	    // weights below are shares of the width, each with a 75-pixel minimum.
	    this.viewerComposite = new Composite(composite, SWT.BORDER);
	    this.viewerComposite.setBackground(composite.getBackground());
	    gridData = new GridData();
	    gridData.grabExcessHorizontalSpace = true;
	    gridData.horizontalAlignment = SWT.FILL;
	    gridData.grabExcessVerticalSpace = true;
	    gridData.verticalAlignment = SWT.FILL;
	    gridData.horizontalSpan = layout.numColumns;
	    gridData.horizontalIndent = 10;
	    this.viewerComposite.setLayoutData(gridData);
	    TableColumnLayout tableColumnLayout = new TableColumnLayout();
	    this.viewerComposite.setLayout(tableColumnLayout);

	    // MULTI allows several rows to be selected for the remove action; the comparator keeps
	    // rows ordered by day, open time and duration.
	    this.viewer = new TableViewer(new Table(this.viewerComposite, SWT.MULTI | SWT.FULL_SELECTION));
	    this.viewer.setContentProvider(this.contentProvider);
	    this.viewer.setLabelProvider(this.operationalHoursDayLabelProvider);
		this.viewer.getTable().setHeaderVisible(true);
		this.viewer.setComparator(new OperationalHoursComparator());

	    TableViewerColumn column = new TableViewerColumn(this.viewer, SWT.NONE);
	    column.getColumn().setText(Messages.getString("net.fenvinex.spikeclient.core.wizard.page.operationalProfilePage.column.day")); //$NON-NLS-1$
	    column.setLabelProvider(this.operationalHoursDayLabelProvider);
	    column.setEditingSupport(new OperationalHoursDayEditingSupport(this.viewer));
	    tableColumnLayout.setColumnData(column.getColumn(), new ColumnWeightData(30, 75));

	    column = new TableViewerColumn(this.viewer, SWT.NONE);
	    column.getColumn().setText(Messages.getString("net.fenvinex.spikeclient.core.wizard.page.operationalProfilePage.column.open")); //$NON-NLS-1$
	    column.setLabelProvider(this.operationalHoursOpenLabelProvider);
	    column.setEditingSupport(new OperationalHoursOpenEditingSupport(this.viewer));
	    tableColumnLayout.setColumnData(column.getColumn(), new ColumnWeightData(25, 75));

	    column = new TableViewerColumn(this.viewer, SWT.NONE);
	    column.getColumn().setText(Messages.getString("net.fenvinex.spikeclient.core.wizard.page.operationalProfilePage.column.close")); //$NON-NLS-1$
	    column.setLabelProvider(this.operationalHoursCloseLabelProvider);
	    column.setEditingSupport(new OperationalHoursCloseEditingSupport(this.viewer));
	    tableColumnLayout.setColumnData(column.getColumn(), new ColumnWeightData(25, 75));

	    // With removeAllWhenShown the menu is emptied and rebuilt by fillContextMenu each time it
	    // opens, so the enabled state of remove follows the current selection.
	    MenuManager popUpMenuManager = new MenuManager();
	    popUpMenuManager.setRemoveAllWhenShown(true);
	    popUpMenuManager.addMenuListener(new IMenuListener2() {

			@Override
			public void menuAboutToShow(IMenuManager menuManager) {
				fillContextMenu(menuManager);
			 }

			@Override
			public void menuAboutToHide(IMenuManager manager) {
			}
	    	
	    });
	    Menu popUpMenu = popUpMenuManager.createContextMenu(this.viewer.getTable());
	    this.viewer.getTable().setMenu(popUpMenu);

		// Every input reports to modifyListener. The button's Selection also arrives there, and
		// that is where the CCB approval dialog is opened; the table only receives synthetic
		// Modify events raised by the actions, the editing supports and refresh.
		this.hoursPerWeekField.addListener(SWT.Modify, this.modifyListener);
		this.weeksPerYearField.addListener(SWT.Modify, this.modifyListener);
		this.operationalProfileStatusViewer.addSelectionChangedListener(this.modifyListener);
		this.operationalProfileStatusReasonViewer.addSelectionChangedListener(this.modifyListener);
		this.ccbApprovalViewer.addSelectionChangedListener(this.modifyListener);
		this.selectCcbApprovalButton.addListener(SWT.Selection, this.modifyListener);
		this.effectiveFromField.addListener(SWT.Modify, this.modifyListener);
		this.viewer.getTable().addListener(SWT.Modify, this.modifyListener);

		
		setControl(composite);
	}

	/**
	 * Pushes model state into the widgets and must run after createControl. The combos get their
	 * id sets first so that the selections set below can match an element. Status is selected
	 * before its reason because selecting a status fires the selection listener, which loads that
	 * status's reasons into the reason combo.
	 */
	public void refresh() {
		System.out.println("OperationalProfilePage - refresh"); //$NON-NLS-1$
		if (this.ccbApprovalMap != null) {
			this.ccbApprovalViewer.setInput(this.ccbApprovalMap.keySet());
		}
		if (this.operationalProfileStatusMap != null) {
			this.operationalProfileStatusViewer.setInput(this.operationalProfileStatusMap.keySet());
		}
		if (this.operationalHours != null) {
			this.viewer.setInput(this.operationalHours);
			Event event = new Event();
			event.type = SWT.Modify;
			event.widget = this.viewer.getControl();
			// Recomputes hours per week from the rows through modifyListener. Because this runs
			// before the profile values below, a stored secondsPerWeek takes precedence over the
			// computed sum.
			this.viewer.getControl().notifyListeners(event.type, event);
		}
		
		if (this.operationalProfile != null) {
			this.pageUIAdaptor.setEffectiveFrom(this.operationalProfile.getFrom());
			this.pageUIAdaptor.setCcbApprovalPkId(this.operationalProfile.getCcbApprovalPkId());
			this.pageUIAdaptor.setOperationalProfileStatusPkId(this.operationalProfile.getOperationalProfileStatusPkId());
			this.pageUIAdaptor.setOperationalProfileStatusReasonPkId(this.operationalProfile.getOperationalProfileStatusReasonPkId());
			// Only a non-null stored value replaces the total just computed from the table.
			if (this.operationalProfile.getSecondsPerWeek() != null) this.pageUIAdaptor.setSecondsPerWeek(this.operationalProfile.getSecondsPerWeek());
			this.pageUIAdaptor.setWeeksPerYear(this.operationalProfile.getWeeksPerYear());
		}
		// Lock and visibility are reapplied from the flags on every refresh.
		this.pageUIAdaptor.lockCcbApproval(this.lockCcbApproval);
		this.pageUIAdaptor.showCcbApproval(this.showCcbApproval);
		if (this.errorMessage != null) {
			setErrorMessage(this.errorMessage);
			this.errorMessage = null;
		}
	}
	
	/**
	 * Copies widget values back into the profile held by reference. The CCB id is written only
	 * when the approval is shown. When the chosen status is not operational, seconds and weeks are
	 * set to null and the hour list is emptied in place, so the caller's list loses its rows too.
	 */
	public void save() {
		System.out.println("OperationalProfilePage - save"); //$NON-NLS-1$
		if (this.operationalProfile != null) {
			if (this.showCcbApproval) {
				this.operationalProfile.setCcbApprovalPkId(this.pageUIAdaptor.getCcbApprovalPkId());
			}
			this.operationalProfile.setFrom(this.pageUIAdaptor.getEffectiveFrom());
			this.operationalProfile.setOperationalProfileStatusPkId(this.pageUIAdaptor.getOperationalProfileStatusPkId());
			this.operationalProfile.setOperationalProfileStatusReasonPkId(this.pageUIAdaptor.getOperationalProfileStatusReasonPkId());
			// Status is looked up by the id just written; a null or unknown id gives null, which
			// counts as not operational, as does an isOperational value that is null or false.
			CcmsOperationalProfileStatusTO operationalProfileStatus = this.operationalProfileStatusMap == null || this.operationalProfile.getOperationalProfileStatusPkId() == null ? null : this.operationalProfileStatusMap.get(this.operationalProfile.getOperationalProfileStatusPkId());
			boolean isOperational = operationalProfileStatus != null && Boolean.TRUE.equals(operationalProfileStatus.isOperational());
			if (isOperational) {
				this.operationalProfile.setSecondsPerWeek(this.pageUIAdaptor.getSecondsPerWeek());
				this.operationalProfile.setWeeksPerYear(this.pageUIAdaptor.getWeeksPerYear());
			} else {
				this.operationalProfile.setSecondsPerWeek(null);
				this.operationalProfile.setWeeksPerYear(null);
				if (this.operationalHours != null) {
					this.operationalHours.clear();
				}
			}
		}
	}
	
	/**
	 * Detaches the shared listener from each widget. These widget fields are assigned only in
	 * createControl, so dispose expects that to have run.
	 */
	@Override
	public void dispose() {
		if (this.modifyListener != null) {
			this.hoursPerWeekField.removeListener(SWT.Modify, this.modifyListener);
			this.weeksPerYearField.removeListener(SWT.Modify, this.modifyListener);
			this.operationalProfileStatusViewer.removeSelectionChangedListener(this.modifyListener);
			this.operationalProfileStatusReasonViewer.removeSelectionChangedListener(this.modifyListener);
			this.ccbApprovalViewer.removeSelectionChangedListener(this.modifyListener);
			this.selectCcbApprovalButton.removeListener(SWT.Selection, this.modifyListener);
			this.effectiveFromField.removeListener(SWT.Modify, this.modifyListener);
			this.viewer.getTable().removeListener(SWT.Modify, this.modifyListener);
		}
		super.dispose();
	}
	
	/**
	 * Checks run in a fixed order; the first failure sets its message and returns false, and the
	 * message is cleared only when all pass. The hour checks apply only when the selected status
	 * is flagged operational.
	 */
	private boolean validate() {
		
		if (this.pageUIAdaptor.getEffectiveFrom() == null) {
			setErrorMessage(Messages.getString("net.fenvinex.spikeclient.core.wizard.page.operationalProfilePage.check.effectiveFrom")); //$NON-NLS-1$
			return false;			
		}
		
		if (this.showCcbApproval && this.pageUIAdaptor.getCcbApprovalPkId() == null) {
			setErrorMessage(Messages.getString("net.fenvinex.spikeclient.core.wizard.page.operationalProfilePage.check.ccbApproval")); //$NON-NLS-1$
			return false;			
		}
		
		if (this.pageUIAdaptor.getOperationalProfileStatusPkId() == null) {
			setErrorMessage(Messages.getString("net.fenvinex.spikeclient.core.wizard.page.operationalProfilePage.check.operationalProfileStatus")); //$NON-NLS-1$
			return false;			
		} else {
			// A reason is required exactly when the selected status has at least one reason
			// loaded, the same test that decides whether the reason row is shown.
			boolean statusReasonRequired = this.operationalProfileStatusReasonMap != null && this.operationalProfileStatusReasonMap.size() > 0; 
			if (statusReasonRequired && this.pageUIAdaptor.getOperationalProfileStatusReasonPkId() == null) {
				setErrorMessage(Messages.getString("net.fenvinex.spikeclient.core.wizard.page.operationalProfilePage.check.operationalProfileStatusReason")); //$NON-NLS-1$
				return false;			
			}
		}
		
		CcmsOperationalProfileStatusTO status = this.operationalProfileStatusMap == null ? null : this.operationalProfileStatusMap.get(this.pageUIAdaptor.getOperationalProfileStatusPkId());
		boolean operationalHoursRequired = status != null && Boolean.TRUE.equals(status.isOperational());
		// Seconds come from the text field as hours times 3600; fewer than 60 fails, so 0.01 hours
		// gives 36 seconds and is rejected, while 0.02 gives 72 and passes. Text that does not
		// parse gives null and also fails.
		if (operationalHoursRequired && (this.pageUIAdaptor.getSecondsPerWeek() == null || this.pageUIAdaptor.getSecondsPerWeek() < 60)) {
			setErrorMessage(Messages.getString("net.fenvinex.spikeclient.core.wizard.page.operationalProfilePage.check.hoursPerWeek")); //$NON-NLS-1$
			return false;			
		}
		
		// The Long is unboxed and compared with 0; since the spinner's minimum is 0, only the
		// lowest value fails.
		if (operationalHoursRequired && this.pageUIAdaptor.getWeeksPerYear() == 0) {
			setErrorMessage(Messages.getString("net.fenvinex.spikeclient.core.wizard.page.operationalProfilePage.check.weeksPerYear")); //$NON-NLS-1$
			return false;			
		}
		
		if (operationalHoursRequired && (this.operationalHours == null || this.operationalHours.isEmpty())) {
			setErrorMessage(Messages.getString("net.fenvinex.spikeclient.core.wizard.page.operationalProfilePage.check.operationalHours")); //$NON-NLS-1$
			return false;			
		}
		
		// Every row needs a non-blank day, an open time and a duration of at least 60 seconds; a
		// single bad row fails the page with the same message as an empty list.
		if (operationalHoursRequired) {
			for (CcmsOperationalHourTO operationalHour : this.operationalHours) {
				if (operationalHour == null 
						|| operationalHour.getDay() == null 
						|| operationalHour.getDay().trim().isEmpty() 
						|| operationalHour.getOpen() == null 
						|| operationalHour.getDuration() == null 
						|| operationalHour.getDuration() < 60) {
									
					setErrorMessage(Messages.getString("net.fenvinex.spikeclient.core.wizard.page.operationalProfilePage.check.operationalHours")); //$NON-NLS-1$
					return false;			
				}
			}
		}
		
		setErrorMessage(null);
		return true;
	}
	
	/**
	 * Add is always offered; remove is enabled only when at least one row is selected.
	 */
	private void fillContextMenu(IMenuManager menuManager) {
		List<CcmsOperationalHourTO> selectedOperationalHours = this.pageUIAdaptor.getSelectedOperationalHours();
		boolean isSelected = selectedOperationalHours.size() > 0;
		this.addOperationalHourAction.setEnabled(true);
		this.removeOperationalHourAction.setEnabled(isSelected);
		menuManager.add(this.addOperationalHourAction);
		menuManager.add(this.removeOperationalHourAction);
	};
	
	/**
	 * Central reaction to edits: opens the CCB dialog for the button, reloads reasons and toggles
	 * sections on a status change, recomputes the weekly total for table changes, then validates.
	 */
	class ModifyListener implements Listener, ISelectionChangedListener  {
		/**
		 * Guard against nested validation. The handlers set widget values that raise further
		 * Modify events; those nested calls find the flag set, skip validation and leave it to the
		 * outermost call.
		 */
		private boolean alreadyValidating = false;
		
		/**
		 * Turns a combo viewer selection change into a Modify event whose widget is the underlying
		 * combo, so handleEvent can identify the source by widget. getCCombo is tried first and
		 * getCombo is used if that throws; if neither gives a widget the change is dropped.
		 */
		@Override
		public void selectionChanged(SelectionChangedEvent selectionChangedEvent) {
			Event event = null;
			if (selectionChangedEvent.getSource() instanceof ComboViewer) {
				ComboViewer viewer = (ComboViewer) selectionChangedEvent.getSource();
				Object o = null;
				try {
					o = viewer.getCCombo();
				} catch (Exception e) {
					try {
						o = viewer.getCombo();
					} catch (Exception e1) {
						// Ignore.
					}
				}
				event = new Event();
				event.widget = (Widget) o;
				event.type = SWT.Modify;
			}
			if (event != null && event.widget != null) handleEvent(event);
		}

		/**
		 * Only the outermost call validates. The flag is cleared before validate runs, so the next
		 * independent event is validated again.
		 */
		@Override
		public void handleEvent(Event event) {
			boolean performValidation = !this.alreadyValidating; 
			if (performValidation) this.alreadyValidating = true;
			if (event != null) {
				// The dialog opens inside the guard, so the combo selection it sets does not
				// validate on its own; the outer call validates once after the dialog closes.
				if (event.widget.equals(CcmsOperationalProfilePage.this.selectCcbApprovalButton)) {
					CcmsOperationalProfilePage.this.selectCcbApprovalAction.run();
				}
				// Status branch: reload the reasons for the new status, show the reason row only
				// if there are any, and show or hide the operational section.
				if (event.widget.equals(CcmsOperationalProfilePage.this.operationalProfileStatusViewer.getCombo())) {
					try {
						Long operationalProfileStatusPkId = CcmsOperationalProfilePage.this.pageUIAdaptor.getOperationalProfileStatusPkId();
						loadOperationalProfileStatusReasonMap(operationalProfileStatusPkId);
						CcmsOperationalProfilePage.this.pageUIAdaptor.showStatusReason(CcmsOperationalProfilePage.this.operationalProfileStatusReasonMap != null && CcmsOperationalProfilePage.this.operationalProfileStatusReasonMap.size() > 0);
						// The previously selected reason id is read before the reason combo gets
						// the new id set and is selected again afterwards, so a reason that also
						// belongs to the new status stays chosen.
						Long operationalProfileStatusReasonPkId = CcmsOperationalProfilePage.this.pageUIAdaptor.getOperationalProfileStatusReasonPkId();
						CcmsOperationalProfilePage.this.operationalProfileStatusReasonViewer.setInput(CcmsOperationalProfilePage.this.operationalProfileStatusReasonMap.keySet());
						CcmsOperationalProfilePage.this.operationalProfileStatusReasonViewer.refresh();
						CcmsOperationalProfilePage.this.pageUIAdaptor.setOperationalProfileStatusReasonPkId(operationalProfileStatusReasonPkId);
						CcmsOperationalProfileStatusTO operationalProfileStatus = CcmsOperationalProfilePage.this.operationalProfileStatusMap == null || operationalProfileStatusPkId == null ? null : CcmsOperationalProfilePage.this.operationalProfileStatusMap.get(operationalProfileStatusPkId);
						boolean isOperational = operationalProfileStatus != null && Boolean.TRUE.equals(operationalProfileStatus.isOperational());
						// Switching to an operational status with no rows seeds the table through
						// the add action, either from the CCB approval's recommended profile or
						// with a default row.
						if (isOperational && (CcmsOperationalProfilePage.this.operationalHours == null || CcmsOperationalProfilePage.this.operationalHours.isEmpty())) {
							CcmsOperationalProfilePage.this.addOperationalHourAction.run();
						}
						// Hides the hours controls and the table for a non-operational status;
						// save then discards those values.
						CcmsOperationalProfilePage.this.pageUIAdaptor.showOperationalDetails(isOperational);
					} catch (CoreException ce) {
						// A web-service failure while loading reasons is reported through
						// StatusUtil and the rest of the status handling is skipped; validation
						// still runs afterwards.
						StatusUtil.handleException(null, ce);
					}
				}
				// Table branch: sums the durations of rows longer than 60 seconds; five rows of
				// 39600 seconds give 198000 seconds, shown as 55.0 hours. Null rows, null
				// durations and rows of 60 seconds or less add nothing.
				if (event.widget.equals(CcmsOperationalProfilePage.this.viewer.getTable())) {
					long secondsPerWeek = 0;
					if (CcmsOperationalProfilePage.this.operationalHours != null) {
						for (CcmsOperationalHourTO operationalHour : CcmsOperationalProfilePage.this.operationalHours) {
							if (operationalHour != null && operationalHour.getDuration() != null && operationalHour.getDuration() > 60) {
								secondsPerWeek = secondsPerWeek + operationalHour.getDuration();
							}
						}
					}
					// Writing the total raises Modify on the hours field only if the value
					// changed; that nested event skips validation because of the guard.
					CcmsOperationalProfilePage.this.pageUIAdaptor.setSecondsPerWeek(secondsPerWeek);
				}
			}
			if (performValidation) {
				this.alreadyValidating = false;
				boolean validated = validate();
				setPageComplete(validated);
			}
		}
		
	}
	
	/**
	 * Reads and writes page values through the widgets. The value setters compare with the current
	 * value first and, only on a change, update the widget and raise Modify so validation runs.
	 */
	class UserInterfaceAdaptor {
		
		/**
		 * Null-safe inequality: two nulls count as equal, and otherwise equals decides.
		 */
		@SuppressWarnings("BooleanMethodIsAlwaysInverted")
		private boolean isDifferent(Object oldValue, Object newValue) {
			boolean changed = oldValue == null ? newValue != null : ! oldValue.equals(newValue);
			return changed;
		}

		/**
		 * Sets GridData.exclude together with visibility so hidden controls give up their layout
		 * space; the relayout runs only once the page control has been set.
		 */
		public void showOperationalDetails(boolean show) {
			CcmsOperationalProfilePage.this.operationalLabel.setVisible(show);
			((GridData) CcmsOperationalProfilePage.this.operationalLabel.getLayoutData()).exclude = !show;
			CcmsOperationalProfilePage.this.hoursPerWeekField.setVisible(show);
			((GridData) CcmsOperationalProfilePage.this.hoursPerWeekField.getLayoutData()).exclude = !show;
			CcmsOperationalProfilePage.this.hoursPerWeekLabel.setVisible(show);
			((GridData) CcmsOperationalProfilePage.this.hoursPerWeekLabel.getLayoutData()).exclude = !show;
			CcmsOperationalProfilePage.this.weeksPerYearField.setVisible(show);
			((GridData) CcmsOperationalProfilePage.this.weeksPerYearField.getLayoutData()).exclude = !show;
			CcmsOperationalProfilePage.this.weeksPerYearLabel.setVisible(show);
			((GridData) CcmsOperationalProfilePage.this.weeksPerYearLabel.getLayoutData()).exclude = !show;
			CcmsOperationalProfilePage.this.viewer.getControl().setVisible(show);
			CcmsOperationalProfilePage.this.viewerComposite.setVisible(show);
			((GridData) CcmsOperationalProfilePage.this.viewerComposite.getLayoutData()).exclude = !show;
			
			if (CcmsOperationalProfilePage.this.getControl() != null) {
				CcmsOperationalProfilePage.this.operationalLabel.getParent().layout(true);
				CcmsOperationalProfilePage.this.viewerComposite.getParent().layout(true);
			}
		}
		
		public void showStatus(boolean show) {
			CcmsOperationalProfilePage.this.operationalProfileStatusLabel.setVisible(show);
			((GridData) CcmsOperationalProfilePage.this.operationalProfileStatusLabel.getLayoutData()).exclude = !show;
			CcmsOperationalProfilePage.this.operationalProfileStatusViewer.getControl().setVisible(show);
			((GridData) CcmsOperationalProfilePage.this.operationalProfileStatusViewer.getControl().getLayoutData()).exclude = !show;

			if (CcmsOperationalProfilePage.this.getControl() != null) {
				CcmsOperationalProfilePage.this.operationalProfileStatusLabel.getParent().layout(true);
			}
		}
		
		/**
		 * Called with true when the selected status has at least one reason and false otherwise.
		 */
		public void showStatusReason(boolean show) {
			CcmsOperationalProfilePage.this.operationalProfileStatusReasonLabel.setVisible(show);
			((GridData) CcmsOperationalProfilePage.this.operationalProfileStatusReasonLabel.getLayoutData()).exclude = !show;
			CcmsOperationalProfilePage.this.operationalProfileStatusReasonViewer.getControl().setVisible(show);
			((GridData) CcmsOperationalProfilePage.this.operationalProfileStatusReasonViewer.getControl().getLayoutData()).exclude = !show;
			((GridData) CcmsOperationalProfilePage.this.operationalProfileStatusReasonViewer.getControl().getParent().getLayoutData()).exclude = !show;

			if (CcmsOperationalProfilePage.this.getControl() != null) {
				CcmsOperationalProfilePage.this.operationalProfileStatusReasonLabel.getParent().layout(true);
			}
		}
		
		/**
		 * Also excludes the nested composite holding the combo and button, so the whole CCB row
		 * collapses when hidden.
		 */
		public void showCcbApproval(boolean show) {
			CcmsOperationalProfilePage.this.ccbApprovalLabel.setVisible(show);
			CcmsOperationalProfilePage.this.ccbApprovalViewer.getControl().setVisible(show);
			CcmsOperationalProfilePage.this.selectCcbApprovalButton.setVisible(show);
			((GridData) CcmsOperationalProfilePage.this.ccbApprovalLabel.getLayoutData()).exclude = !show;
			((GridData) CcmsOperationalProfilePage.this.ccbApprovalViewer.getControl().getLayoutData()).exclude = !show;
			((GridData) CcmsOperationalProfilePage.this.selectCcbApprovalButton.getLayoutData()).exclude = !show;
			((GridData) CcmsOperationalProfilePage.this.selectCcbApprovalButton.getParent().getLayoutData()).exclude = !show;
			
			if (CcmsOperationalProfilePage.this.getControl() != null) {
				CcmsOperationalProfilePage.this.ccbApprovalLabel.getParent().layout(true);
			}
		}
		
		/**
		 * Only disables the combo and button; the selected id is still read by validate and save
		 * when the approval is shown.
		 */
		public void lockCcbApproval(boolean locked) {
			CcmsOperationalProfilePage.this.ccbApprovalViewer.getCombo().setEnabled(!locked);
			CcmsOperationalProfilePage.this.selectCcbApprovalButton.setEnabled(!locked);
		}
		
		/**
		 * Combo elements are Long ids from the map's key set; an empty selection or any other type
		 * gives null.
		 */
		public Long getCcbApprovalPkId() {
			Long returnValue = null;
			Object selection = ((IStructuredSelection) CcmsOperationalProfilePage.this.ccbApprovalViewer.getSelection()).getFirstElement();
			returnValue = selection == null || ! (selection instanceof Long) ? null : (Long) selection;
			return returnValue;
		}

		public void setCcbApprovalPkId(Long newValue) {
			CcmsOperationalProfilePage.this.ccbApprovalViewer.setSelection(newValue == null ? null : new StructuredSelection(newValue), true);
		}

		/**
		 * Parses the field as decimal hours; "7.5" gives 27000 seconds. Empty or non-numeric text
		 * is swallowed and yields null, and fractions of a second are dropped by longValue.
		 */
		public Long getSecondsPerWeek() {
			Double hoursPerWeek = null;
			try {
				hoursPerWeek = Double.valueOf(CcmsOperationalProfilePage.this.hoursPerWeekField.getText()) * 3600d;
			} catch (Exception e) {
				// Ignore.
			}
			return hoursPerWeek == null ? null : hoursPerWeek.longValue();
		}

		
		/**
		 * Writes seconds as decimal hours, so 144000 becomes "40.0". The comparison uses the
		 * parsed field value, so writing 144000 over a field showing "40" changes nothing and
		 * raises no event.
		 */
		public void setSecondsPerWeek(Long newValue) {
			Long oldValue = getSecondsPerWeek();
			if (isDifferent(oldValue, newValue)) {
				CcmsOperationalProfilePage.this.hoursPerWeekField.setText(newValue == null ? "" : String.valueOf(newValue / 3600d)); //$NON-NLS-1$
				Event event = new Event();
				event.widget = CcmsOperationalProfilePage.this.hoursPerWeekField;
				CcmsOperationalProfilePage.this.hoursPerWeekField.notifyListeners(SWT.Modify, event);
			}
		}

		public Long getWeeksPerYear() {
			Integer selection = CcmsOperationalProfilePage.this.weeksPerYearField.getSelection();
			return selection == null ? null : selection.longValue();
		}
		
		/**
		 * A null new value is shown as 0; because the spinner's value 0 differs from null, the
		 * spinner is reset and Modify raised even if it already shows 0.
		 */
		public void setWeeksPerYear(Long newValue) {
			Long oldValue = getWeeksPerYear();
			if (isDifferent(oldValue, newValue)) {
				CcmsOperationalProfilePage.this.weeksPerYearField.setSelection(newValue == null ? 0 : newValue.intValue());
				Event event = new Event();
				event.widget = CcmsOperationalProfilePage.this.weeksPerYearField;
				CcmsOperationalProfilePage.this.weeksPerYearField.notifyListeners(SWT.Modify, event);
			}
		}
		
		public Long getOperationalProfileStatusPkId() {
			Long returnValue = null;
			Object selection = ((IStructuredSelection) CcmsOperationalProfilePage.this.operationalProfileStatusViewer.getSelection()).getFirstElement();
			returnValue = selection == null || ! (selection instanceof Long) ? null : (Long) selection;
			return returnValue;
		}

		public void setOperationalProfileStatusPkId(Long newValue) {
			CcmsOperationalProfilePage.this.operationalProfileStatusViewer.setSelection(newValue == null ? null : new StructuredSelection(newValue), true);
		}
		
		public Long getOperationalProfileStatusReasonPkId() {
			Long returnValue = null;
			Object selection = ((IStructuredSelection) CcmsOperationalProfilePage.this.operationalProfileStatusReasonViewer.getSelection()).getFirstElement();
			returnValue = selection == null || ! (selection instanceof Long) ? null : (Long) selection;
			return returnValue;
		}

		public void setOperationalProfileStatusReasonPkId(Long newValue) {
			CcmsOperationalProfilePage.this.operationalProfileStatusReasonViewer.setSelection(newValue == null ? null : new StructuredSelection(newValue), true);
		}

		/**
		 * The picker's date is cloned so the start-of-day helper works on a copy, not on the
		 * picker's own Calendar; no date selected gives null.
		 */
		public XMLGregorianCalendar getEffectiveFrom() {
			XMLGregorianCalendar dateTime = null;
			if (CcmsOperationalProfilePage.this.effectiveFromField.getDate() != null) {
				Calendar date = (Calendar) CcmsOperationalProfilePage.this.effectiveFromField.getDate().clone();
				CommonUtil.setToStartOfDay(date);
				dateTime = CommonUtil.toXmlCalendar(date);
			}
			return dateTime;
		}
		
		/**
		 * Compared against the start-of-day value the getter returns; a differing value replaces
		 * the picker's date and raises Modify.
		 */
		public void setEffectiveFrom(XMLGregorianCalendar newValue) {
			XMLGregorianCalendar oldValue = getEffectiveFrom();
			if (isDifferent(oldValue, newValue)) {
				Calendar dateTime = newValue == null ? null : newValue.toGregorianCalendar();
				CcmsOperationalProfilePage.this.effectiveFromField.setDate(dateTime);
				Event event = new Event();
				event.widget = CcmsOperationalProfilePage.this.effectiveFromField;
				CcmsOperationalProfilePage.this.effectiveFromField.notifyListeners(SWT.Modify, event);
			}
		}
		
		public CcmsOperationalHourTO getSelectedOperationalHour() {
			CcmsOperationalHourTO returnValue = null;
			Object selectedObject = ((IStructuredSelection) CcmsOperationalProfilePage.this.viewer.getSelection()).getFirstElement();
			if (selectedObject instanceof CcmsOperationalHourTO) {
				returnValue = (CcmsOperationalHourTO) selectedObject;
			}
			return returnValue;
		}
		
		/**
		 * Returns the table's selected rows; an empty selection gives an empty list.
		 */
		public List<CcmsOperationalHourTO> getSelectedOperationalHours() {
			List<CcmsOperationalHourTO> returnValue= ((IStructuredSelection) CcmsOperationalProfilePage.this.viewer.getSelection()).toList();
			return returnValue;
		}
	}
	
	/**
	 * Opens a modal picker listing every loaded approval with the current one preselected. On OK
	 * the chosen approval's id, or null if none was chosen, becomes the combo selection and so
	 * reaches the selection listener; Cancel leaves the combo unchanged.
	 */
	class SelectCcbApprovalAction extends Action {
		public SelectCcbApprovalAction() {
			super(Messages.getString("net.fenvinex.spikeclient.core.wizard.page.operationalProfilePage.action.selectCcbApproval")); //$NON-NLS-1$
		}
		
		@Override
		public void run() {
			Long ccbApprovalPkId = CcmsOperationalProfilePage.this.pageUIAdaptor.getCcbApprovalPkId();
			CcmsCcbApprovalTO selectedCcbApproval = ccbApprovalPkId == null ? null : CcmsOperationalProfilePage.this.ccbApprovalMap.get(ccbApprovalPkId);
			SelectCcmsCcbApprovalDialog dialog = new SelectCcmsCcbApprovalDialog(Display.getDefault().getActiveShell(), 
					Messages.getString("net.fenvinex.spikeclient.core.wizard.page.operationalProfilePage.action.selectCcbApproval.dialog.title"), 
					Messages.getString("net.fenvinex.spikeclient.core.wizard.page.operationalProfilePage.action.selectCcbApproval.dialog.description"), null);
			dialog.getCcbApprovals().addAll(CcmsOperationalProfilePage.this.ccbApprovalMap.values());
			dialog.setSelectedCcbApproval(selectedCcbApproval);
			dialog.setBlockOnOpen(true);
			if (dialog.open() == Window.OK) {
				selectedCcbApproval = dialog.getSelectedCcbApproval();
				ccbApprovalPkId = selectedCcbApproval == null ? null : selectedCcbApproval.getId();
				CcmsOperationalProfilePage.this.pageUIAdaptor.setCcbApprovalPkId(ccbApprovalPkId);
			}
		}
	}

	/**
	 * Base label provider for the hour table: getText(Object) narrows to a row and delegates to
	 * getText(row), which the open and close providers override. Here the row's day name is shown,
	 * or an empty string when it is null.
	 */
	private class OperationalHoursDayLabelProvider extends ColumnLabelProvider {
	    
	    public OperationalHoursDayLabelProvider() {
	    }
	    
	    @Override
	    public String getText(Object element) {
	        String returnValue = ""; //$NON-NLS-1$
	        if (element instanceof CcmsOperationalHourTO) {
	        	CcmsOperationalHourTO operationalHour = (CcmsOperationalHourTO) element;
	        	if (operationalHour != null) {
	        		returnValue = getText(operationalHour);
	        	}
	        }
	        return returnValue;
	    }

		String getText(CcmsOperationalHourTO operationalHour) {
			return operationalHour.getDay() == null ? "" : operationalHour.getDay(); //$NON-NLS-1$
		}


	}

	private class OperationalHoursOpenLabelProvider extends OperationalHoursDayLabelProvider {
	    
	    private OperationalHoursOpenLabelProvider() {
	    }

		@Override
		String getText(CcmsOperationalHourTO operationalHour) {
			// 12-hour clock with upper-case AM/PM, such as "07:00 AM"; the 1$ index makes every
			// field read the one Calendar argument.
			return operationalHour.getOpen() == null ? "" : String.format("%1$tI:%1$tM %1$Tp", operationalHour.getOpen().toGregorianCalendar()); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		}
	}

	/**
	 * Closing time is derived as open plus duration seconds: 07:00 AM plus 39600 shows 06:00 PM. A
	 * span past midnight shows the next day's clock time, so 10:00 PM plus 14400 shows 02:00 AM. A
	 * missing open time or duration gives an empty cell.
	 */
	private class OperationalHoursCloseLabelProvider extends OperationalHoursDayLabelProvider {
	    
	    private OperationalHoursCloseLabelProvider() {
	    }

	    @Override
		String getText(CcmsOperationalHourTO operationalHour) {
	    	Calendar close = null;
	    	if (operationalHour != null && operationalHour.getOpen() != null && operationalHour.getDuration() != null) {
	    		close = (Calendar) operationalHour.getOpen().toGregorianCalendar().clone();
	    		close.add(Calendar.SECOND, operationalHour.getDuration().intValue());
	    	}
			return close == null ? "" : String.format("%1$tI:%1$tM %1$Tp", close); //$NON-NLS-1$ //$NON-NLS-2$
		}

	}

	/**
	 * Text editing of the open time. getValue hands the editor the same 12-hour string the label
	 * shows; setValue parses the typed text back into a time and stores it through setValue(row,
	 * value), which the close column overrides to store a duration instead.
	 */
	private class OperationalHoursOpenEditingSupport extends EditingSupport {
	    
	    private TextCellEditor cellEditor;
	    
	    public OperationalHoursOpenEditingSupport(TableViewer viewer) {
	        super(viewer);
	        this.cellEditor = new TextCellEditor(viewer.getTable());
	    }

	    @Override
	    protected boolean canEdit(Object element) {
	    	return element instanceof CcmsOperationalHourTO;
	    }

	    @Override
	    protected CellEditor getCellEditor(Object element) {
	        return this.cellEditor;
	    }

	    @Override
		protected Object getValue(Object element) {
	    	// Non-row elements and rows without an open time give an empty string to the editor.
	    	CcmsOperationalHourTO operationalHour = element instanceof CcmsOperationalHourTO ? (CcmsOperationalHourTO)element : null;
	        XMLGregorianCalendar calendarTime = getValue(operationalHour);
	        String formattedTime = calendarTime == null ? null : String.format("%1$tI:%1$tM %1$Tp", calendarTime.toGregorianCalendar()); //$NON-NLS-1$
	        return formattedTime == null ? "" : formattedTime; //$NON-NLS-1$
	    }
	    
	    XMLGregorianCalendar getValue(CcmsOperationalHourTO operationalHour) {
	        return operationalHour == null ? null : operationalHour.getOpen();
	    }

	    @SuppressWarnings("ConstantConditions") // calendarTime could be null.
		@Override
	    protected void setValue(Object element, Object value) {
	    	CcmsOperationalHourTO operationalHour = element instanceof CcmsOperationalHourTO ? (CcmsOperationalHourTO)element : null;
	    	if (operationalHour != null) {
	    		// The parsed time takes the row's existing time zone, or the default zone for a
	    		// row that has no open time yet.
	    		TimeZone effectiveTimeZone = operationalHour.getOpen() == null ? TimeZone.getDefault() : operationalHour.getOpen().toGregorianCalendar().getTimeZone();
	        	String stringValue = value instanceof String ? (String) value : null;
	        	Calendar calendarTime = stringValue == null ? null : CTimePicker.translateIntoTime(stringValue);
	        	CommonUtil.setToStartOfMinute(CommonUtil.alterTimeZone(calendarTime, effectiveTimeZone));
	        	setValue(operationalHour, CommonUtil.toXmlCalendar(calendarTime));
	            // Notifies the table's Modify listeners so the page recomputes the weekly total
	            // and revalidates, then refreshes the row's labels and re-sorts the table, since
	            // the edit may change the row's position.
	            Event event = new Event();
	            event.widget = this.cellEditor.getControl();
	            event.type = SWT.Modify;
	            event.data = value;
	            getViewer().getControl().notifyListeners(event.type, event);
	            getViewer().update(element, null);
	            getViewer().refresh();
	    	}
	    }

		protected void setValue(CcmsOperationalHourTO operationalHour, XMLGregorianCalendar value) {
			operationalHour.setOpen(value);
		}
	}

	/**
	 * Reuses the text editor but shows open plus duration, and stores an edit as a new duration
	 * measured from the open time rather than as a time.
	 */
	private class OperationalHoursCloseEditingSupport extends OperationalHoursOpenEditingSupport {
	    
	    public OperationalHoursCloseEditingSupport(TableViewer viewer) {
	        super(viewer);
	    }

	    @Override
		XMLGregorianCalendar getValue(CcmsOperationalHourTO operationalHour) {
	    	Calendar close = null;
	    	if (operationalHour != null && operationalHour.getOpen() != null && operationalHour.getDuration() != null) {
	    		close = (Calendar) operationalHour.getOpen().toGregorianCalendar().clone();
	    		close.add(Calendar.SECOND, operationalHour.getDuration().intValue());
	    	}
	        return CommonUtil.toXmlCalendar(close);
	    }

		@Override
		protected void setValue(CcmsOperationalHourTO operationalHour, XMLGregorianCalendar value) {
			Long duration = null;
			if (operationalHour != null && operationalHour.getOpen() != null &&	value != null) {
				// Duration is the difference of the two instants in milliseconds divided by 1000,
				// so instants 11 hours apart give 39600. A close instant before the open yields a
				// negative value, below the 60 seconds validate requires; a row without an open
				// time gets a null duration.
				duration = ((value.toGregorianCalendar().getTimeInMillis() - operationalHour.getOpen().toGregorianCalendar().getTimeInMillis()) / 1000);
			}
			operationalHour.setDuration(duration);
		}
	}

	/**
	 * ComboBoxCellEditor works on item indices: getValue gives the row's day position in
	 * operationalHoursDaysOfWeek, and setValue maps an index back to a day name.
	 */
	private class OperationalHoursDayEditingSupport extends EditingSupport {
	    
	    private ComboBoxCellEditor cellEditor;
	    
	    public OperationalHoursDayEditingSupport(TableViewer viewer) {
	        super(viewer);
	        // Combo items are fixed from the days list when this support is built, which is why
	        // the constructor loads that list before createControl can run.
	        this.cellEditor = new ComboBoxCellEditor(viewer.getTable(), CcmsOperationalProfilePage.this.operationalHoursDaysOfWeek.toArray(new String[CcmsOperationalProfilePage.this.operationalHoursDaysOfWeek.size()]), SWT.READ_ONLY);
	    }

	    @Override
	    protected boolean canEdit(Object element) {
	    	return element instanceof CcmsOperationalHourTO;
	    }

	    @Override
	    protected CellEditor getCellEditor(Object element) {
	        return this.cellEditor;
	    }

	    @Override
		protected Object getValue(Object element) {
	    	CcmsOperationalHourTO operationalHour = element instanceof CcmsOperationalHourTO ? (CcmsOperationalHourTO)element : null;
	        Object returnValue = getValue(operationalHour);
	        return returnValue;
	    }

   	    /**
   	     * A null row or a day not in the list gives -1.
   	     */
   	    int getValue(CcmsOperationalHourTO operationalHour) {
   	    	int returnValue = operationalHour == null ? -1 : CcmsOperationalProfilePage.this.operationalHoursDaysOfWeek.indexOf(operationalHour.getDay()); 
	        return returnValue;
	    }

	    @SuppressWarnings("ConstantConditions") // day is null when the index is out of range.
		@Override
	    protected void setValue(Object element, Object value) {
	    	CcmsOperationalHourTO operationalHour = element instanceof CcmsOperationalHourTO ? (CcmsOperationalHourTO)element : null;
	    	if (operationalHour != null) {
	        	// Non-Integer values are treated as -1; an index outside the list stores a null
	        	// day, which validate rejects.
	        	int index = value instanceof Integer ? (Integer)value : -1;
	        	String day = index < 0 || index >= CcmsOperationalProfilePage.this.operationalHoursDaysOfWeek.size() ? null : CcmsOperationalProfilePage.this.operationalHoursDaysOfWeek.get(index);
	        	setValue(operationalHour, day);
	        	Event event = new Event();
	            event.widget = this.cellEditor.getControl();
	            event.type = SWT.Modify;
	            event.data = value;
	            getViewer().getControl().notifyListeners(event.type, event);
	            getViewer().update(element, null);
	            getViewer().refresh();
	    	}
	    }

		protected void setValue(CcmsOperationalHourTO operationalHour, String value) {
			operationalHour.setDay(value);
		}
		
	}

	/**
	 * Adds rows to operationalHours. With no CCB approval selected, or rows already present, it
	 * appends one row derived from the latest-day row; with an approval selected and no rows, it
	 * appends all hours from that approval's recommended profile instead. In both cases the table
	 * input is reset and a Modify recomputes the weekly total.
	 */
	class AddOperationalHourAction extends Action {
		public AddOperationalHourAction() {
			super(Messages.getString("net.fenvinex.spikeclient.core.wizard.page.operationalProfilePage.action.addOperationalHour")); //$NON-NLS-1$
		}
		
		@Override
		public void run() {
			Long selectedCcbApprovalPkId = CcmsOperationalProfilePage.this.pageUIAdaptor.getCcbApprovalPkId();
			if (CcmsOperationalProfilePage.this.operationalHours == null) {
				CcmsOperationalProfilePage.this.operationalHours = new ArrayList<CcmsOperationalHourTO>();
			}
			
			if (selectedCcbApprovalPkId == null || !CcmsOperationalProfilePage.this.operationalHours.isEmpty()) {
				CcmsOperationalHourTO referenceOperationalHours = null;
				int referenceDayOfWeekIndex = -1;
				// Finds the row with the highest day index; the >= test lets the last such row in
				// list order win on ties. The first row always becomes the initial reference, even
				// when its day is unknown (-1).
				for (CcmsOperationalHourTO operationalHour : CcmsOperationalProfilePage.this.operationalHours) {
					if (referenceDayOfWeekIndex == -1) {
						referenceDayOfWeekIndex = operationalHour.getDay() == null ? -1 : CcmsOperationalProfilePage.this.operationalHoursDaysOfWeek.indexOf(operationalHour.getDay());
						referenceOperationalHours = operationalHour;
					} else {
						int dayOfWeekIndex = operationalHour.getDay() == null ? -1 : CcmsOperationalProfilePage.this.operationalHoursDaysOfWeek.indexOf(operationalHour.getDay());
						if (dayOfWeekIndex >= referenceDayOfWeekIndex) {
							referenceDayOfWeekIndex = dayOfWeekIndex;
							referenceOperationalHours = operationalHour;
						}
					}
				}
				CcmsOperationalHourTO ccmsOperationalHourTO = new CcmsOperationalHourTO();
				// Default row when there is no usable reference: the first listed day, opening
				// today at 07:00:00.000 in the default time zone, for 11 hours, that is 39600
				// seconds.
				if (referenceOperationalHours == null || referenceDayOfWeekIndex == -1) {
					Calendar open = Calendar.getInstance();
					open.set(Calendar.HOUR_OF_DAY, 7);
					open.set(Calendar.MINUTE, open.getActualMinimum(Calendar.MINUTE));
					open.set(Calendar.SECOND, open.getActualMinimum(Calendar.SECOND));
					open.set(Calendar.MILLISECOND, open.getActualMinimum(Calendar.MILLISECOND)); 
					ccmsOperationalHourTO.setDay(CcmsOperationalProfilePage.this.operationalHoursDaysOfWeek.get(0));
					ccmsOperationalHourTO.setOpen(CommonUtil.toXmlCalendar(open));
					ccmsOperationalHourTO.setDuration(11 * 3600L); // 11 hours
				} else {
					// Takes the day after the reference's, except at the last day, which repeats;
					// with seven days, reference index 2 gives index 3 and reference index 6 gives
					// index 6 again.
					String day = referenceDayOfWeekIndex >= (CcmsOperationalProfilePage.this.operationalHoursDaysOfWeek.size() - 1) ?  CcmsOperationalProfilePage.this.operationalHoursDaysOfWeek.get(CcmsOperationalProfilePage.this.operationalHoursDaysOfWeek.size() - 1) : CcmsOperationalProfilePage.this.operationalHoursDaysOfWeek.get(referenceDayOfWeekIndex + 1);
					ccmsOperationalHourTO.setDay(day);
					// The open time is cloned so the two rows do not share one calendar object;
					// the duration is copied.
					ccmsOperationalHourTO.setOpen((XMLGregorianCalendar) referenceOperationalHours.getOpen().clone());
					ccmsOperationalHourTO.setDuration(referenceOperationalHours.getDuration());
				}
				CcmsOperationalProfilePage.this.operationalHours.add(ccmsOperationalHourTO);
			} else {
				try {
					SpikeWSClient wsClient = Activator.getDefault().getClient();
					CcmsOperationalProfileSetRequestTO recommendedOperationalProfile = wsClient.getCcmsCcbApprovalRecommendedOperationalProfile(selectedCcbApprovalPkId);
					if (recommendedOperationalProfile != null && recommendedOperationalProfile.getOperationalHours() != null) {
						CcmsOperationalProfilePage.this.operationalHours.addAll(recommendedOperationalProfile.getOperationalHours());
						// The recommendation's weeks per year is used only when the current value
						// is zero or less, so a value the user already chose is kept.
						Long weeksPerYear = CcmsOperationalProfilePage.this.pageUIAdaptor.getWeeksPerYear();
						if (weeksPerYear == null || weeksPerYear <= 0) {
							CcmsOperationalProfilePage.this.pageUIAdaptor.setWeeksPerYear(recommendedOperationalProfile.getOperationalProfile().getWeeksPerYear());
						}
					} 
				} catch (CoreException ce) {
					StatusUtil.handleException(null, ce);
				}
			}
			CcmsOperationalProfilePage.this.viewer.setInput(CcmsOperationalProfilePage.this.operationalHours);
			Event event = new Event();
			event.type = SWT.Modify;
			event.widget = CcmsOperationalProfilePage.this.viewer.getControl();
			CcmsOperationalProfilePage.this.viewer.getControl().notifyListeners(event.type, event);
			CcmsOperationalProfilePage.this.viewer.refresh();
		}
	}
	
	/**
	 * Removes the selected rows from operationalHours by equality, then resets the input and
	 * raises Modify so the weekly total is recomputed without them.
	 */
	class RemoveOperationalHourAction extends Action {
		public RemoveOperationalHourAction() {
			super(Messages.getString("net.fenvinex.spikeclient.core.wizard.page.operationalProfilePage.action.removeOperationalHour")); //$NON-NLS-1$
		}
		
		@Override
		public void run() {
			List<CcmsOperationalHourTO> selectedOperationalHours = CcmsOperationalProfilePage.this.pageUIAdaptor.getSelectedOperationalHours();
			if (CcmsOperationalProfilePage.this.operationalHours != null && selectedOperationalHours != null) {
				CcmsOperationalProfilePage.this.operationalHours.removeAll(selectedOperationalHours);
			}
			CcmsOperationalProfilePage.this.viewer.setInput(CcmsOperationalProfilePage.this.operationalHours);
			Event event = new Event();
			event.type = SWT.Modify;
			event.widget = CcmsOperationalProfilePage.this.viewer.getControl();
			CcmsOperationalProfilePage.this.viewer.getControl().notifyListeners(event.type, event);
			CcmsOperationalProfilePage.this.viewer.refresh();
		}
	}

	/**
	 * Orders rows by day position in operationalHoursDaysOfWeek, then open time, then duration.
	 * Rows with a null day, and non-row elements, compare as equal, and a null open time or
	 * duration skips that tie-breaker. XMLGregorianCalendar.compare can return INDETERMINATE (2)
	 * for times it cannot order, which sorts here as greater.
	 */
	public class OperationalHoursComparator extends ViewerComparator {
		@Override
	    public int compare(Viewer viewer, Object c1, Object c2) {
	        int result = 0;
	        if (c1 instanceof CcmsOperationalHourTO && c2 instanceof CcmsOperationalHourTO) {
	        	CcmsOperationalHourTO o1 = (CcmsOperationalHourTO) c1;
	        	CcmsOperationalHourTO o2 = (CcmsOperationalHourTO) c2;
	        	String day1 = o1.getDay();
	        	String day2 = o2.getDay();
	        	if (day1 != null && day2 != null) {
					int day1Index = CcmsOperationalProfilePage.this.operationalHoursDaysOfWeek.indexOf(day1);
					int day2Index = CcmsOperationalProfilePage.this.operationalHoursDaysOfWeek.indexOf(day2);
					result = Integer.valueOf(day1Index).compareTo(day2Index);
					if (result == 0) {
			        	XMLGregorianCalendar open1 = o1.getOpen();
			        	XMLGregorianCalendar open2 = o2.getOpen();
			        	if (open1 != null && open2 != null) {
							result = open1.compare(open2);
						}
						if (result == 0) {
				        	Long duration1 = o1.getDuration();
				        	Long duration2 = o2.getDuration();
				        	if (duration1 != null && duration2 != null) {
								result = duration1.compareTo(duration2);
							}
						}
					}
	        	}
	        }
	        return result;
	    }
	}
}
