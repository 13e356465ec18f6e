/*
 * Collects booking criteria in a JFace title-area dialog: an administration unit, account, child
 * and group, a start and end day, and a set of weekdays. The constructor loads id-keyed lookup
 * maps from the web service client, and each map gets a -1 "any" entry; the key sets become the
 * inputs of four read-only combo viewers. Callers set show, lock, cascade and preset values before
 * opening; createDialogArea builds the widgets and display() seeds them through UIAdaptor.
 * ModifyListener then re-filters the related combos on every change and re-validates OK. okPressed
 * copies the widget values back into fields, which the public getters return, with "any" mapped to
 * null.
 */
package net.fenvinex.spikeclient.core.dialogs;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.xml.datatype.XMLGregorianCalendar;

import net.fenvinex.common.datepicker.widgets.DatePickerCombo;
import net.fenvinex.common.ui.StatusUtil;
import net.fenvinex.common.ui.UIPreferencesUtil;
import net.fenvinex.spike.spikeclient.jaxws.ChildRegistrationTO;
import net.fenvinex.spike.spikeclient.jaxws.SimpleAccountTO;
import net.fenvinex.spike.spikeclient.jaxws.SimpleAdministrationUnitTO;
import net.fenvinex.spike.spikeclient.jaxws.SimpleChildTO;
import net.fenvinex.spike.spikeclient.jaxws.SimpleGroupTO;
import net.fenvinex.spikeclient.CommonUtil;
import net.fenvinex.spikeclient.core.Messages;
import net.fenvinex.spikeclient.core.filters.GroupAdminUnitFilter;
import net.fenvinex.spikeclient.core.providers.AccountIdLabelProvider;
import net.fenvinex.spikeclient.core.providers.AdministrationUnitIdLabelProvider;
import net.fenvinex.spikeclient.core.providers.ChildIdLabelProvider;
import net.fenvinex.spikeclient.core.providers.GroupIdLabelProvider;
import net.fenvinex.common.ui.sorters.StringIgnoreCaseComparator;
import net.fenvinex.spikeclient.webservices.Activator;
import net.fenvinex.spikeclient.webservices.SpikeWSClient;
import net.fenvinex.spikeclient.webservices.dialogs.SelectGroupDialog;
import net.fenvinex.spikeclient.webservices.filters.AccountAdminUnitFilter;
import net.fenvinex.spikeclient.webservices.filters.AccountFilter;
import net.fenvinex.spikeclient.webservices.filters.AdminUnitFilter;
import net.fenvinex.spikeclient.webservices.filters.ChildFilter;
import net.fenvinex.spikeclient.webservices.providers.TOListContentProvider;
import net.fenvinex.spikeclient.webservices.toimpl.SimpleAccountTOImpl;
import net.fenvinex.spikeclient.webservices.toimpl.SimpleAdministrationUnitTOImpl;
import net.fenvinex.spikeclient.webservices.toimpl.SimpleChildTOImpl;
import net.fenvinex.spikeclient.webservices.toimpl.SimpleGroupTOImpl;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.jface.action.Action;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.TitleAreaDialog;
import org.eclipse.jface.viewers.ComboViewer;
import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.ViewerComparator;
import org.eclipse.jface.window.Window;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Shell;

// show
//
//   administration unit
//   account
//   child
//   group
//
// lock
//
//   administration unit
//   account
//   child
//   group
//
// filters
//
//   account administration unit
//   account child
//   child administration unit
//   child account

public class MassDeleteBookingDialog extends TitleAreaDialog
{
	// business data

	private boolean accountFiltersAdministrationUnit = false;
	/**
	 * Cascade switches, all false by default and read by ModifyListener each time an event
	 * arrives. childFiltersAdministrationUnit and accountFiltersAdministrationUnit make a child or
	 * account choice narrow the administration unit list. childFiltersAccount makes a child choice
	 * narrow accounts, and accountFiltersChild makes an account choice narrow children. When
	 * accountFiltersAdministrationUnit is off, the opposite direction applies instead: an
	 * administration unit choice narrows the accounts.
	 */
	private boolean accountFiltersChild = false;
	private boolean childFiltersAdministrationUnit = false;
	private boolean childFiltersAccount = false;

	/**
	 * Row visibility, applied once by display(). A hidden row is also skipped by validate(), so a
	 * null id in a hidden combo does not block OK.
	 */
	private boolean showAdministrationUnit = true;
	private boolean showAccount = true;
	private boolean showChild = true;
	private boolean showGroup = true;

	/**
	 * Lock flags, applied once by display(), disable a row's combo and picker button. A locked
	 * account or child with a preset id gets a one-entry list, and ModifyListener never re-filters
	 * a locked row.
	 */
	private boolean lockAdministrationUnit = false;
	private boolean lockAccount = false;
	private boolean lockChild = false;
	private boolean lockGroup = false;

	/**
	 * When true, the OK button's enabled state is computed by validate() as soon as the button bar
	 * is built; when false, OK stays disabled until the first widget event.
	 */
	private boolean validateOnDisplay = true;

	/**
	 * Each id serves two purposes: display() reads it as the preset shown on opening, with null
	 * shown as -1 "any", and okPressed overwrites it with the result, turning -1 back into null.
	 */
	private Long administrationUnitId = null;
	private Long accountId = null;
	private Long childId = null;
	private Long groupId = null;

	/**
	 * The dates and weekdays are used in the same two ways. okPressed stores endDate moved to the
	 * end of its day, and the weekday values are Calendar day constants.
	 */
	private XMLGregorianCalendar startDate = null;
	private XMLGregorianCalendar endDate = null;
	private List<Integer> selectedDaysOfTheWeek = new ArrayList<>();

	/**
	 * The display order of the weekday checkboxes, Monday first. It holds Calendar constants and
	 * is filled by loadDaysOfTheWeekMap.
	 */
	private List<Integer> daysOfTheWeekOrder = new ArrayList<>();
	/**
	 * Lookup maps keyed by id. Each one holds a -1 "any" entry next to the service data, and their
	 * key sets are the combo inputs. The constructor fills them before any widget exists.
	 */
	private Map<Long, SimpleAdministrationUnitTOImpl> administrationUnitMap = new HashMap<>();
	private Map<Long, SimpleAccountTOImpl> accountMap = new HashMap<>();
	private Map<Long, SimpleChildTOImpl> childMap = new HashMap<>();
	private Map<Long, SimpleGroupTOImpl> groupMap = new HashMap<>();
	private Map<Integer, String> daysOfTheWeekMap = new HashMap<>();

	/**
	 * Id sets computed by the load...Ids methods and handed to the viewer filters. Each set always
	 * contains -1, so the "any" entry stays in the filtered list. A reload replaces the set rather
	 * than changing it.
	 */
	private Set<Long> administrationUnitChildIds = new HashSet<Long>();
	private Set<Long> accountChildIds = new HashSet<Long>();
	private Set<Long> childAdministrationUnitIds = new HashSet<Long>();
	private Set<Long> childAccountIds = new HashSet<Long>();

	// UI controls

	private String title;
	private String message;
	private String errorMessage;

	private Label administrationUnitLabel;
	private ComboViewer administrationUnitViewer;
	/**
	 * There are two filters per list: one is driven by the account choice and one by the child
	 * choice. Both are attached to the same viewer, so an entry stays listed only if every filter
	 * keeps it.
	 */
	private final AdminUnitFilter administrationUnitAccountFilter;
	private final AdminUnitFilter administrationUnitChildFilter;
	private AdministrationUnitIdLabelProvider administrationUnitIdLabelProvider;
	private Button selectAdministrationUnitButton;
	private Action selectAdministrationUnitAction;

	private Label accountLabel;
	private ComboViewer accountViewer;
	private final AccountAdminUnitFilter accountAdministrationUnitFilter;
	private final AccountFilter accountChildFilter;
	private AccountIdLabelProvider accountIdLabelProvider;
	private Button selectAccountButton;
	private Action selectAccountAction;

	private Label groupLabel;
	private ComboViewer groupViewer;
	private final GroupAdminUnitFilter groupAdministrationUnitFilter;
	private GroupIdLabelProvider groupIdLabelProvider;
	private Button selectGroupButton;
	private Action selectGroupAction;

	private Label childLabel;
	private ComboViewer childViewer;
	private final ChildFilter childAdministrationUnitFilter;
	private final ChildFilter childAccountFilter;
	private ChildIdLabelProvider childIdLabelProvider;
	private Button selectChildButton;
	private Action selectChildAction;

	/**
	 * Filled by createDialogArea, keyed by Calendar day constant. UIAdaptor reads and writes the
	 * weekday selection through this map.
	 */
	private Map<Integer, Button> daysOfTheWeekButtons = new HashMap<>();
	private DatePickerCombo startDateField;
	private DatePickerCombo endDateField;

	// services

	private Listener modifyListener;
	/**
	 * A single ModifyListener instance is registered on every combo, picker button and date field.
	 * One content provider and one comparator are shared by all four viewers, and the comparator
	 * sorts labels case-insensitively.
	 */
	private UIAdaptor uIAdaptor;
	private IStructuredContentProvider contentProvider;
	private final ViewerComparator viewerComparator;

	/**
	 * Loads all lookup data from the service client while the dialog is built, so a failing call
	 * aborts construction with CoreException. Each label provider is created before its load
	 * method runs, because that method passes the filled map to the provider.
	 */
	public MassDeleteBookingDialog(Shell parentshell, String title, String message, String errorMessage) throws CoreException
	{
		super(parentshell);
		this.title = title;
		this.message = message;
		this.errorMessage = errorMessage;

		modifyListener = new ModifyListener();
		contentProvider = new TOListContentProvider();
		uIAdaptor = new UIAdaptor();
		viewerComparator = new ViewerComparator(new StringIgnoreCaseComparator());

		selectAdministrationUnitAction = new SelectAdministrationUnitAction();
		administrationUnitMap = new HashMap<>();
		administrationUnitIdLabelProvider = new AdministrationUnitIdLabelProvider(administrationUnitMap);
		administrationUnitAccountFilter = new AdminUnitFilter();
		administrationUnitChildFilter = new AdminUnitFilter();
		// This replaces administrationUnitMap with a newly built map and points the label provider
		// at it, so the map created two lines above is discarded.
		loadAdministrationUnitsMap();

		selectAccountAction = new SelectAccountAction();
		accountMap = new HashMap<>();
		accountIdLabelProvider = new AccountIdLabelProvider(accountMap);
		accountAdministrationUnitFilter = new AccountAdminUnitFilter();
		accountChildFilter = new AccountFilter();
		loadAccountsMap();

		selectGroupAction = new SelectGroupAction();
		groupMap = new HashMap<>();
		groupIdLabelProvider = new GroupIdLabelProvider(groupMap);
		groupAdministrationUnitFilter = new GroupAdminUnitFilter();
		loadGroupsMap();

		selectChildAction = new SelectChildAction();
		childMap = new HashMap<>();
		childIdLabelProvider = new ChildIdLabelProvider(childMap);
		childAdministrationUnitFilter = new ChildFilter();
		childAccountFilter = new ChildFilter();
		loadChildrenMap();

		// Day names and their order must exist before createDialogArea creates one checkbox per
		// entry.
		loadDaysOfTheWeekMap();
	}

	// UI creation

	@Override
	public void create()
	{
		// The title and messages are set after super.create(), which builds the title area these
		// setters write into. The error line is shown only for a non-empty errorMessage.
		super.create();
		setTitle(title);
		setMessage(message);
		if(errorMessage != null && errorMessage.length() > 0)
		{
			setErrorMessage(errorMessage);
		}
	}

	/**
	 * Builds a five-column grid with one row per entity, the date fields and the weekday
	 * checkboxes. The shared listener is attached before display() runs, so the Modify events
	 * fired while seeding the widgets already run the cascades.
	 */
	@Override
	protected Control createDialogArea(Composite parent)
	{
		parent.getShell().setActive();

		// create widgets

		Composite composite = new Composite(parent, SWT.NONE);
		composite.setLayoutData(new GridData(GridData.FILL_BOTH));
		GridLayout layout = new GridLayout();
		// Column one holds labels. Each entity row's composite spans the other four columns
		// (numColumns - 1).
		layout.numColumns = 5;
		composite.setLayout(layout);

		Label label = new Label(composite, SWT.NONE);
		UIPreferencesUtil.apply(label, new GridData(), UIPreferencesUtil.DIALOG_SUBSECTION_PREFERENCE);
		label.setText(Messages.getString("net.fenvinex.spikeclient.core.booking.massDeleteDialog.label.bookingHeading")); //$NON-NLS-1$

		administrationUnitLabel = new Label(composite, SWT.NONE);
		UIPreferencesUtil.apply(administrationUnitLabel, new GridData(), UIPreferencesUtil.DIALOG_LABEL_PREFERENCE);
		administrationUnitLabel.setText(Messages.getString("net.fenvinex.spikeclient.core.booking.massDeleteDialog.label.administrationUnit")); //$NON-NLS-1$

		Composite administrationUnitComposite = new Composite(composite, SWT.NONE);
		GridData gridData = new GridData();
		gridData.horizontalAlignment = SWT.FILL;
		gridData.horizontalSpan = layout.numColumns - 1;
		GridLayout gridLayout = new GridLayout();
		// The combo and its picker button share a two-column inner grid with no spacing or
		// margins, so the pair sits as one unit.
		gridLayout.numColumns = 2;
		gridLayout.horizontalSpacing = 0;
		gridLayout.verticalSpacing = 0;
		gridLayout.marginWidth = 0;
		gridLayout.marginHeight = 0;
		administrationUnitComposite.setLayoutData(gridData);
		administrationUnitComposite.setLayout(gridLayout);

		administrationUnitViewer = new ComboViewer(administrationUnitComposite, SWT.BORDER | SWT.READ_ONLY);
		gridData = new GridData();
		UIPreferencesUtil.apply(administrationUnitViewer.getCombo(), gridData, UIPreferencesUtil.DIALOG_VALUE_PREFERENCE);
		administrationUnitViewer.setContentProvider(contentProvider);
		administrationUnitViewer.setLabelProvider(administrationUnitIdLabelProvider);
		administrationUnitViewer.setComparator(viewerComparator);
		administrationUnitViewer.addFilter(administrationUnitAccountFilter);
		administrationUnitViewer.addFilter(administrationUnitChildFilter);
		// The GridData object handed to apply is changed afterwards, fixing the combo width at 200
		// pixels.
		gridData.widthHint = 200;

		selectAdministrationUnitButton = new Button(administrationUnitComposite, SWT.PUSH);
		selectAdministrationUnitButton.setText(selectAdministrationUnitAction.getText());
		gridData = new GridData();
		UIPreferencesUtil.apply(selectAdministrationUnitButton, gridData, UIPreferencesUtil.DIALOG_VALUE_PREFERENCE);
		gridData.horizontalSpan = 1;
		gridData.grabExcessHorizontalSpace = false;
		// The button is widened to 1.8 times its computed width, truncated by intValue(); for
		// example, a natural width of 57 gives 102.6, so 102 pixels.
		gridData.widthHint = Double.valueOf(selectAdministrationUnitButton.computeSize(gridData.widthHint, gridData.heightHint).x * 1.8).intValue();

		accountLabel = new Label(composite, SWT.NONE);
		UIPreferencesUtil.apply(accountLabel, new GridData(), UIPreferencesUtil.DIALOG_LABEL_PREFERENCE);
		accountLabel.setText(Messages.getString("net.fenvinex.spikeclient.core.booking.massDeleteDialog.label.account")); //$NON-NLS-1$

		Composite accountComposite = new Composite(composite, SWT.NONE);
		gridData = new GridData();
		gridData.horizontalAlignment = SWT.FILL;
		gridData.horizontalSpan = layout.numColumns - 1;
		gridLayout = new GridLayout();
		gridLayout.numColumns = 2;
		gridLayout.horizontalSpacing = 0;
		gridLayout.verticalSpacing = 0;
		gridLayout.marginWidth = 0;
		gridLayout.marginHeight = 0;
		accountComposite.setLayoutData(gridData);
		accountComposite.setLayout(gridLayout);

		// Same layout as the administration unit row. This list is narrowed by the administration
		// unit choice and by the child choice.
		accountViewer = new ComboViewer(accountComposite, SWT.BORDER | SWT.READ_ONLY);
		gridData = new GridData();
		UIPreferencesUtil.apply(accountViewer.getCombo(), gridData, UIPreferencesUtil.DIALOG_VALUE_PREFERENCE);
		accountViewer.setContentProvider(contentProvider);
		accountViewer.setLabelProvider(accountIdLabelProvider);
		accountViewer.setComparator(viewerComparator);
		accountViewer.addFilter(accountAdministrationUnitFilter);
		accountViewer.addFilter(accountChildFilter);
		gridData.widthHint = 200;

		selectAccountButton = new Button(accountComposite, SWT.PUSH);
		selectAccountButton.setText(selectAccountAction.getText());
		gridData = new GridData();
		UIPreferencesUtil.apply(selectAccountButton, gridData, UIPreferencesUtil.DIALOG_VALUE_PREFERENCE);
		gridData.horizontalSpan = 1;
		gridData.grabExcessHorizontalSpace = false;
		gridData.widthHint = Double.valueOf(selectAccountButton.computeSize(gridData.widthHint, gridData.heightHint).x * 1.8).intValue();

		childLabel = new Label(composite, SWT.NONE);
		UIPreferencesUtil.apply(childLabel, new GridData(), UIPreferencesUtil.DIALOG_LABEL_PREFERENCE);
		childLabel.setText(Messages.getString("net.fenvinex.spikeclient.core.booking.massDeleteDialog.label.child")); //$NON-NLS-1$

		Composite childComposite = new Composite(composite, SWT.NONE);
		gridData = new GridData();
		gridData.horizontalAlignment = SWT.FILL;
		gridData.horizontalSpan = layout.numColumns - 1;
		gridLayout = new GridLayout();
		gridLayout.numColumns = 2;
		gridLayout.horizontalSpacing = 0;
		gridLayout.verticalSpacing = 0;
		gridLayout.marginWidth = 0;
		gridLayout.marginHeight = 0;
		childComposite.setLayoutData(gridData);
		childComposite.setLayout(gridLayout);

		// Same layout again. The child list has two filters, one fed by the administration unit
		// choice and one by the account choice.
		childViewer = new ComboViewer(childComposite, SWT.BORDER | SWT.READ_ONLY);
		gridData = new GridData();
		UIPreferencesUtil.apply(childViewer.getCombo(), gridData, UIPreferencesUtil.DIALOG_VALUE_PREFERENCE);
		childViewer.setContentProvider(contentProvider);
		childViewer.setLabelProvider(childIdLabelProvider);
		childViewer.setComparator(viewerComparator);
		childViewer.addFilter(childAdministrationUnitFilter);
		childViewer.addFilter(childAccountFilter);
		gridData.widthHint = 200;

		selectChildButton = new Button(childComposite, SWT.PUSH);
		selectChildButton.setText(selectChildAction.getText());
		gridData = new GridData();
		UIPreferencesUtil.apply(selectChildButton, gridData, UIPreferencesUtil.DIALOG_VALUE_PREFERENCE);
		gridData.horizontalSpan = 1;
		gridData.grabExcessHorizontalSpace = false;
		gridData.widthHint = Double.valueOf(selectChildButton.computeSize(gridData.widthHint, gridData.heightHint).x * 1.8).intValue();

		groupLabel = new Label(composite, SWT.NONE);
		UIPreferencesUtil.apply(groupLabel, new GridData(), UIPreferencesUtil.DIALOG_LABEL_PREFERENCE);
		groupLabel.setText(Messages.getString("net.fenvinex.spikeclient.core.booking.massDeleteDialog.label.group")); //$NON-NLS-1$

		Composite groupComposite = new Composite(composite, SWT.NONE);
		gridData = new GridData();
		gridData.horizontalAlignment = SWT.FILL;
		gridData.horizontalSpan = layout.numColumns - 1;
		gridLayout = new GridLayout();
		gridLayout.numColumns = 2;
		gridLayout.horizontalSpacing = 0;
		gridLayout.verticalSpacing = 0;
		gridLayout.marginWidth = 0;
		gridLayout.marginHeight = 0;
		groupComposite.setLayoutData(gridData);
		groupComposite.setLayout(gridLayout);

		// The group list has only one filter, fed by the administration unit choice.
		groupViewer = new ComboViewer(groupComposite, SWT.BORDER | SWT.READ_ONLY);
		gridData = new GridData();
		UIPreferencesUtil.apply(groupViewer.getCombo(), gridData, UIPreferencesUtil.DIALOG_VALUE_PREFERENCE);
		groupViewer.setContentProvider(contentProvider);
		groupViewer.setLabelProvider(groupIdLabelProvider);
		groupViewer.setComparator(viewerComparator);
		groupViewer.addFilter(groupAdministrationUnitFilter);
		gridData.widthHint = 200;

		selectGroupButton = new Button(groupComposite, SWT.PUSH);
		selectGroupButton.setText(selectGroupAction.getText());
		gridData = new GridData();
		UIPreferencesUtil.apply(selectGroupButton, gridData, UIPreferencesUtil.DIALOG_VALUE_PREFERENCE);
		gridData.horizontalSpan = 1;
		gridData.grabExcessHorizontalSpace = false;
		gridData.widthHint = Double.valueOf(selectGroupButton.computeSize(gridData.widthHint, gridData.heightHint).x * 1.8).intValue();

		label = new Label(composite, SWT.NONE);
		UIPreferencesUtil.apply(label, new GridData(), UIPreferencesUtil.DIALOG_SUBSECTION_PREFERENCE);
		label.setText(Messages.getString("net.fenvinex.spikeclient.core.booking.massDeleteDialog.label.effectiveHeading")); //$NON-NLS-1$

		label = new Label(composite, SWT.NONE);
		UIPreferencesUtil.apply(label, new GridData(), UIPreferencesUtil.DIALOG_LABEL_PREFERENCE);
		label.setText(Messages.getString("net.fenvinex.spikeclient.core.booking.massDeleteDialog.label.startDate")); //$NON-NLS-1$

		startDateField = new DatePickerCombo(composite, SWT.BORDER);
		gridData = new GridData();
		UIPreferencesUtil.apply(startDateField, gridData, UIPreferencesUtil.DIALOG_VALUE_PREFERENCE);
		// Each date picker takes one grid cell and stays at its natural width, aligned to the
		// start.
		gridData.horizontalAlignment = SWT.BEGINNING;

		label = new Label(composite, SWT.NONE);
		UIPreferencesUtil.apply(label, new GridData(), UIPreferencesUtil.DIALOG_LABEL_PREFERENCE);
		label.setText(Messages.getString("net.fenvinex.spikeclient.core.booking.massDeleteDialog.label.endDate")); //$NON-NLS-1$

		endDateField = new DatePickerCombo(composite, SWT.BORDER);
		gridData = new GridData();
		UIPreferencesUtil.apply(endDateField, gridData, UIPreferencesUtil.DIALOG_VALUE_PREFERENCE);
		gridData.horizontalAlignment = SWT.BEGINNING;

		label = new Label(composite, SWT.NONE);
		gridData = new GridData();
		UIPreferencesUtil.apply(label, gridData, UIPreferencesUtil.DIALOG_LABEL_PREFERENCE);
		// The weekday label spans two rows, so the seven checkboxes wrap beside it in the four
		// remaining columns.
		gridData.verticalSpan = 2;
		gridData.verticalAlignment = SWT.TOP;
		label.setText(Messages.getString("net.fenvinex.spikeclient.core.booking.massDeleteDialog.label.daysOfTheWeek")); //$NON-NLS-1$

		// Creates one checkbox per entry of daysOfTheWeekOrder. Four fit in the first row (Monday
		// to Thursday), and the rest go in the second row.
		for(Integer dayOfWeekNumber : daysOfTheWeekOrder)
		{
			Button dayInput = new Button(composite, SWT.CHECK);
			gridData = new GridData();
			UIPreferencesUtil.apply(dayInput, gridData, UIPreferencesUtil.DIALOG_LABEL_PREFERENCE);
			gridData.horizontalSpan = 1;
			gridData.horizontalAlignment = SWT.FILL;

			dayInput.setText(daysOfTheWeekMap.get(dayOfWeekNumber));

			daysOfTheWeekButtons.put(dayOfWeekNumber, dayInput);
		}
		// gridData still belongs to the last checkbox (Sunday). Spanning it over two columns fills
		// row two: label column, then Friday, Saturday and Sunday across four cells.
		gridData.horizontalSpan = 2;

		// attach listeners

		administrationUnitViewer.getCombo().addListener(SWT.Modify, modifyListener);
		selectAdministrationUnitButton.addListener(SWT.Selection, modifyListener);
		accountViewer.getCombo().addListener(SWT.Modify, modifyListener);
		selectAccountButton.addListener(SWT.Selection, modifyListener);
		groupViewer.getCombo().addListener(SWT.Modify, modifyListener);
		selectGroupButton.addListener(SWT.Selection, modifyListener);
		childViewer.getCombo().addListener(SWT.Modify, modifyListener);
		selectChildButton.addListener(SWT.Selection, modifyListener);
		startDateField.addListener(SWT.Modify, modifyListener);
		endDateField.addListener(SWT.Modify, modifyListener);

		// populate widgets

		display();

		return composite;
	}

	@Override
	public boolean close()
	{
		// Removes the shared listener from exactly the widgets it was added to, then lets the
		// dialog close.
		if(modifyListener != null)
		{
			administrationUnitViewer.getCombo().removeListener(SWT.Modify, modifyListener);
			selectAdministrationUnitButton.removeListener(SWT.Selection, modifyListener);
			accountViewer.getCombo().removeListener(SWT.Modify, modifyListener);
			selectAccountButton.removeListener(SWT.Selection, modifyListener);
			groupViewer.getCombo().removeListener(SWT.Modify, modifyListener);
			selectGroupButton.removeListener(SWT.Selection, modifyListener);
			childViewer.getCombo().removeListener(SWT.Modify, modifyListener);
			selectChildButton.removeListener(SWT.Selection, modifyListener);
			startDateField.removeListener(SWT.Modify, modifyListener);
			endDateField.removeListener(SWT.Modify, modifyListener);
		}
		return super.close();
	}

	@Override
	protected void createButtonsForButtonBar(Composite parent)
	{
		// OK is the default button but starts disabled; only validate() turns it on.
		Button okButton = createButton(parent, IDialogConstants.OK_ID, IDialogConstants.OK_LABEL, true);
		okButton.setEnabled(false);
		createButton(parent, IDialogConstants.CANCEL_ID, IDialogConstants.CANCEL_LABEL, false);

		// This method runs after createDialogArea, and getButton returned null during the seeding
		// in display(). The button's first validation therefore happens here.
		if(validateOnDisplay)
		{
			okButton.setEnabled(validate());
		}
	}

	@Override
	protected Point getInitialSize()
	{
		// Takes the content's preferred size and adds eight average character widths and four
		// character heights, with a minimum width of 400. For example, content 350 wide with
		// 7-pixel characters gives 406, while 300 wide gives 356, which is raised to 400.
		Point defaultSize = getContents().computeSize(SWT.DEFAULT, SWT.DEFAULT, true);
		Point characterSize = UIPreferencesUtil.getAverageCharacterSize(getContents());
		Point initialSize = new Point(defaultSize.x + (characterSize.x * 8), defaultSize.y + (characterSize.y * 4));
		if(initialSize.x < 400)
		{
			initialSize.x = 400;
		}
		return initialSize;
	}

	// UI events

	@Override
	protected void okPressed()
	{
		// Copies the widget state into the result fields. A -1 "any" selection becomes null, and
		// so does an empty selection.
		administrationUnitId = uIAdaptor.getAdministrationUnitId();
		if(administrationUnitId != null && administrationUnitId.longValue() == -1L)
		{
			administrationUnitId = null;
		}

		accountId = uIAdaptor.getAccountId();
		if(accountId != null && accountId.longValue() == -1L)
		{
			accountId = null;
		}

		childId = uIAdaptor.getChildId();
		if(childId != null && childId.longValue() == -1L)
		{
			childId = null;
		}

		groupId = uIAdaptor.getGroupId();
		if(groupId != null && groupId.longValue() == -1L)
		{
			groupId = null;
		}

		startDate = uIAdaptor.getStartDate();
		// The end date is not null here, because OK is enabled only after validate() confirmed it.
		// It is moved to the end of its day before storing.
		endDate = CommonUtil.toXmlCalendar(CommonUtil.setToEndOfDay(uIAdaptor.getEndDate().toGregorianCalendar()));
		selectedDaysOfTheWeek = uIAdaptor.getSelectedDaysOfTheWeek();

		super.okPressed();
	}

	// business logic

	private void loadAdministrationUnitsMap() throws CoreException
	{
		// The map is built locally and assigned only when complete. A service key of -1 would
		// overwrite the "any" entry, because putAll runs after it.
		Map<Long, SimpleAdministrationUnitTOImpl> administrationUnitMap = new HashMap<>();
		SimpleAdministrationUnitTOImpl anyAdministrationUnit = new SimpleAdministrationUnitTOImpl(new SimpleAdministrationUnitTO());
		anyAdministrationUnit.setName(Messages.getString("net.fenvinex.spikeclient.core.booking.massDeleteDialog.value.administrationUnit.any")); //$NON-NLS-1$
		administrationUnitMap.put(-1L, anyAdministrationUnit);

		SpikeWSClient wsClient = Activator.getDefault().getClient();
		administrationUnitMap.putAll(wsClient.getSimpleAdministrationUnitMap());

		this.administrationUnitMap = administrationUnitMap;
		administrationUnitIdLabelProvider.setAdministrationUnitMap(administrationUnitMap);
	}

	/**
	 * Reuses the map already handed to the label provider: it clears the map, adds the -1 "any"
	 * entry first, then the service accounts.
	 */
	private void loadAccountsMap() throws CoreException
	{
		SpikeWSClient wsClient = Activator.getDefault().getClient();
		accountMap.clear();
		SimpleAccountTOImpl anyAccount = new SimpleAccountTOImpl(new SimpleAccountTO());
		anyAccount.setName(Messages.getString("net.fenvinex.spikeclient.core.booking.massDeleteDialog.value.account.any")); //$NON-NLS-1$
		accountMap.put(-1L, anyAccount);
		accountMap.putAll(wsClient.getSimpleAccountsMap());
		accountIdLabelProvider.setAccountsMap(accountMap);
	}

	private void loadChildrenMap() throws CoreException
	{
		SpikeWSClient wsClient = Activator.getDefault().getClient();
		childMap.clear();
		SimpleChildTOImpl anyChild = new SimpleChildTOImpl(new SimpleChildTO());
		// The "any" child carries its text in the last name, with an empty first name.
		anyChild.setFirstNames(""); //$NON-NLS-1$
		anyChild.setLastName(Messages.getString("net.fenvinex.spikeclient.core.booking.massDeleteDialog.value.child.any")); //$NON-NLS-1$
		childMap.put(-1L, anyChild);
		childMap.putAll(wsClient.getSimpleChildrenMap());
		childIdLabelProvider.setChildMap(childMap);
	}

	/**
	 * Same pattern as accounts: the map is cleared, the -1 "any" group is added, then the service
	 * groups.
	 */
	private void loadGroupsMap() throws CoreException
	{
		SpikeWSClient wsClient = Activator.getDefault().getClient();
		groupMap.clear();
		SimpleGroupTOImpl anyGroup = new SimpleGroupTOImpl(new SimpleGroupTO());
		anyGroup.setName(Messages.getString("net.fenvinex.spikeclient.core.booking.massDeleteDialog.value.group.any")); //$NON-NLS-1$
		groupMap.put(-1L, anyGroup);
		groupMap.putAll(wsClient.getSimpleGroupsMap());
		groupIdLabelProvider.setGroupMap(groupMap);
	}

	private void loadDaysOfTheWeekMap() throws CoreException
	{
		daysOfTheWeekMap.clear();
		// Calendar constants run from SUNDAY = 1 to SATURDAY = 7. The map gives each one a
		// localized short name.
		daysOfTheWeekMap.put(Calendar.SUNDAY, Messages.getString("sun")); //$NON-NLS-1$
		daysOfTheWeekMap.put(Calendar.MONDAY, Messages.getString("mon")); //$NON-NLS-1$
		daysOfTheWeekMap.put(Calendar.TUESDAY, Messages.getString("tue")); //$NON-NLS-1$
		daysOfTheWeekMap.put(Calendar.WEDNESDAY, Messages.getString("wed")); //$NON-NLS-1$
		daysOfTheWeekMap.put(Calendar.THURSDAY, Messages.getString("thu")); //$NON-NLS-1$
		daysOfTheWeekMap.put(Calendar.FRIDAY, Messages.getString("fri")); //$NON-NLS-1$
		daysOfTheWeekMap.put(Calendar.SATURDAY, Messages.getString("sat")); //$NON-NLS-1$
		daysOfTheWeekOrder.clear();
		// The checkboxes show Monday first, even though Calendar numbers Sunday first.
		daysOfTheWeekOrder.add(Calendar.MONDAY);
		daysOfTheWeekOrder.add(Calendar.TUESDAY);
		daysOfTheWeekOrder.add(Calendar.WEDNESDAY);
		daysOfTheWeekOrder.add(Calendar.THURSDAY);
		daysOfTheWeekOrder.add(Calendar.FRIDAY);
		daysOfTheWeekOrder.add(Calendar.SATURDAY);
		daysOfTheWeekOrder.add(Calendar.SUNDAY);
	}

	/**
	 * Computes the child ids allowed by an administration unit choice. null gives only {-1}; -1
	 * ("any") gives every key of childMap; a concrete id gives -1 plus the service's child list
	 * for that unit.
	 */
	private void loadAdministrationUnitChildIds(Long administrationUnitId) throws CoreException
	{
		Set<Long> administrationUnitChildIds = new HashSet<Long>();
		administrationUnitChildIds.add(-1L);

		if(administrationUnitId != null && administrationUnitId.longValue() == -1L)
		{
			administrationUnitChildIds.addAll(childMap.keySet());
		}
		else if(administrationUnitId != null)
		{
			SpikeWSClient wsClient = Activator.getDefault().getClient();
			List<Long> administrationUnitChildIdList = wsClient.getAdministrationUnitChildren(administrationUnitId);
			administrationUnitChildIds.addAll(administrationUnitChildIdList);
		}

		this.administrationUnitChildIds = administrationUnitChildIds;
	}

	/**
	 * Computes the administration units a child belongs to. The path goes from each of the child's
	 * registrations to its account, then to that account's unit id. Registrations whose account
	 * lookup returns null are skipped, and duplicates collapse in the set. It makes one account
	 * call per registration, and null gives only {-1}.
	 */
	private void loadChildAdministrationUnitIds(Long childId) throws CoreException
	{
		Set<Long> childAdministrationUnitIds = new HashSet<Long>();
		childAdministrationUnitIds.add(-1L);

		if(childId != null)
		{
			SpikeWSClient wsClient = Activator.getDefault().getClient();
			List<ChildRegistrationTO> childRegistrations = wsClient.getChildRegistrations(childId);
			for(ChildRegistrationTO childRegistration : childRegistrations)
			{
				Long childAccountId = childRegistration.getAccountId();
				SimpleAccountTO childAccount = wsClient.getSimpleAccountTO(childAccountId);
				if(childAccount != null)
				{
					childAdministrationUnitIds.add(childAccount.getAdministrationUnitId());
				}
			}
		}

		this.childAdministrationUnitIds = childAdministrationUnitIds;
	}

	/**
	 * Computes the account ids allowed by a child choice: null gives {-1}, -1 gives every key of
	 * accountMap, and a concrete id gives -1 plus each registration's account id.
	 */
	private void loadChildAccountIds(Long childId) throws CoreException
	{
		Set<Long> childAccountIds = new HashSet<Long>();
		childAccountIds.add(-1L);

		if(childId != null && childId.longValue() == -1L)
		{
			childAccountIds.addAll(accountMap.keySet());
		}
		else if(childId != null)
		{
			SpikeWSClient wsClient = Activator.getDefault().getClient();
			List<ChildRegistrationTO> childRegistrations = wsClient.getChildRegistrations(childId);
			for(ChildRegistrationTO childRegistration : childRegistrations)
			{
				Long accountId = childRegistration.getAccountId();
				childAccountIds.add(accountId);
			}
		}

		this.childAccountIds = childAccountIds;
	}

	/**
	 * The reverse of loadChildAccountIds: an account choice maps to the child ids of its
	 * registrations, -1 maps to every key of childMap, and null maps to {-1}.
	 */
	private void loadAccountChildIds(Long accountId) throws CoreException
	{
		Set<Long> accountChildIds = new HashSet<Long>();
		accountChildIds.add(-1L);

		if(accountId != null && accountId.longValue() == -1L)
		{
			accountChildIds.addAll(childMap.keySet());
		}
		else if(accountId != null)
		{
			SpikeWSClient wsClient = Activator.getDefault().getClient();
			List<ChildRegistrationTO> childRegistrations = wsClient.getChildRegistrationsByAccount(accountId);
			for(ChildRegistrationTO childRegistration : childRegistrations)
			{
				Long childId = childRegistration.getChildId();
				accountChildIds.add(childId);
			}
		}

		this.accountChildIds = accountChildIds;
	}

	/**
	 * Pushes configuration and presets into the widgets. Inputs are set first, then lock and show,
	 * then the selections. The administration unit is selected first so that its cascade narrows
	 * accounts, children and groups before their own presets are applied.
	 */
	private void display()
	{
		if(administrationUnitMap != null)
		{
			administrationUnitViewer.setInput(administrationUnitMap.keySet());
		}

		if(accountId != null && lockAccount)
		{
			// A locked account with a preset id gets a one-entry list, so no other account can
			// appear.
			accountViewer.setInput(Collections.singletonList(accountId));
		}
		else
		{
			accountViewer.setInput(accountMap != null ? accountMap.keySet() : null);
		}

		if(childId != null && lockChild)
		{
			childViewer.setInput(Collections.singletonList(childId));
		}
		else
		{
			childViewer.setInput(childMap != null ? childMap.keySet() : null);
		}

		if(groupMap != null)
		{
			groupViewer.setInput(groupMap.keySet());
		}

		uIAdaptor.lockAdministrationUnit(lockAdministrationUnit);
		uIAdaptor.showAdministrationUnit(showAdministrationUnit);
		uIAdaptor.lockAccount(lockAccount);
		uIAdaptor.showAccount(showAccount);
		uIAdaptor.lockChild(lockChild);
		uIAdaptor.showChild(showChild);
		uIAdaptor.lockGroup(lockGroup);
		uIAdaptor.showGroup(showGroup);

		if(administrationUnitId == null)
		{
			// With no preset, the first entry of the sorted and filtered list is selected. This is
			// whichever label sorts first, not necessarily "any".
			Object element = administrationUnitViewer.getElementAt(0);
			Long firstAdministrationUnitId = element instanceof Long ? (Long) element : null;
			uIAdaptor.setAdministrationUnitId(firstAdministrationUnitId);
		}
		else
		{
			uIAdaptor.setAdministrationUnitId(administrationUnitId);
		}
		// A null preset is shown as the -1 "any" entry.
		uIAdaptor.setAccountId(accountId == null ? -1L : accountId.longValue());
		uIAdaptor.setChildId(childId == null ? -1L : childId.longValue());
		uIAdaptor.setGroupId(groupId == null ? -1L : groupId.longValue());
		uIAdaptor.setEndDate(endDate);
		uIAdaptor.setStartDate(startDate);
		// This only ticks the preset days. Boxes not in the list keep their current state.
		uIAdaptor.setSelectedDaysOfTheWeek(selectedDaysOfTheWeek);
	}

	/**
	 * Checks the visible id rows, then both dates, then their order. The first failure sets its
	 * message and returns false, and success clears the error line. UIAdaptor normalizes the start
	 * to the beginning of its day and the end to the end of its day, so a range of one day passes,
	 * while an end day before the start day gives LESSER (negative) and fails.
	 */
	private boolean validate()
	{
		if(showAdministrationUnit && uIAdaptor.getAdministrationUnitId() == null)
		{
			setErrorMessage(Messages.getString("net.fenvinex.spikeclient.core.booking.massDeleteDialog.check.administrationUnit")); //$NON-NLS-1$
			return false;
		}

		if(showAccount && uIAdaptor.getAccountId() == null)
		{
			setErrorMessage(Messages.getString("net.fenvinex.spikeclient.core.booking.massDeleteDialog.check.account")); //$NON-NLS-1$
			return false;
		}

		if(showChild && uIAdaptor.getChildId() == null)
		{
			setErrorMessage(Messages.getString("net.fenvinex.spikeclient.core.booking.massDeleteDialog.check.child")); //$NON-NLS-1$
			return false;
		}

		if(showGroup && uIAdaptor.getGroupId() == null)
		{
			setErrorMessage(Messages.getString("net.fenvinex.spikeclient.core.booking.massDeleteDialog.check.group")); //$NON-NLS-1$
			return false;
		}

		if(uIAdaptor.getStartDate() == null)
		{
			setErrorMessage(Messages.getString("net.fenvinex.spikeclient.core.booking.massDeleteDialog.check.startDate")); //$NON-NLS-1$
			return false;
		}

		if(uIAdaptor.getEndDate() == null)
		{
			setErrorMessage(Messages.getString("net.fenvinex.spikeclient.core.booking.massDeleteDialog.check.endDate")); //$NON-NLS-1$
			return false;
		}

		if(uIAdaptor.getEndDate().compare(uIAdaptor.getStartDate()) < 0)
		{
			setErrorMessage(Messages.getString("net.fenvinex.spikeclient.core.booking.massDeleteDialog.check.dateRange")); //$NON-NLS-1$
			return false;
		}

		setErrorMessage(null);
		return true;
	}

	// UI listeners

	class ModifyListener implements Listener
	{
		/**
		 * Handles every registered event. A picker button runs its action. A combo change
		 * re-filters the related lists according to the lock and cascade flags. After any event
		 * the OK button is re-validated.
		 */
		@Override
		public void handleEvent(Event event)
		{
			if(event != null && event.widget != null)
			{
				if(event.widget.equals(selectAdministrationUnitButton))
				{
					selectAdministrationUnitAction.run();
				}

				if(event.widget.equals(selectAccountButton))
				{
					selectAccountAction.run();
				}

				if(event.widget.equals(selectGroupButton))
				{
					selectGroupAction.run();
				}

				if(event.widget.equals(selectChildButton))
				{
					selectChildAction.run();
				}

				// account administration unit

				if(event.widget.equals(administrationUnitViewer.getCombo()))
				{
					Long selectedAdministrationUnitId = uIAdaptor.getAdministrationUnitId();

					// Unless accounts are locked or accounts drive the administration unit, the
					// account list is narrowed to the chosen unit. The selection is then
					// re-applied: the preset accountId, or -1.
					if(!lockAccount && !accountFiltersAdministrationUnit)
					{
						accountAdministrationUnitFilter.setAdministrationUnitId(selectedAdministrationUnitId);
						accountViewer.refresh();

						// setAccountId fires the account combo's Modify event when the value
						// changes, so the account branch below runs nested inside this call.
						if(accountId == null)
						{
							uIAdaptor.setAccountId(-1L);
						}
						else
						{
							uIAdaptor.setAccountId(accountId);
						}
					}

					// group administration unit

					if(!lockGroup)
					{
						// Groups are narrowed by administration unit whenever the group row is
						// unlocked, and the selection is reset to the preset groupId or -1.
						groupAdministrationUnitFilter.setAdministrationUnitId(selectedAdministrationUnitId);
						groupViewer.refresh();

						if(groupId == null)
						{
							uIAdaptor.setGroupId(-1L);
						}
						else
						{
							uIAdaptor.setGroupId(groupId);
						}
					}

					// child administration unit

					if(!lockChild && !childFiltersAdministrationUnit && !accountFiltersChild)
					{
						// The child list is re-filtered by unit unless children are locked,
						// children drive the unit, or accounts drive the children. A service
						// failure is reported through StatusUtil and leaves the previous filter in
						// place.
						try
						{
							loadAdministrationUnitChildIds(uIAdaptor.getAdministrationUnitId());
							childAdministrationUnitFilter.setChildIds(administrationUnitChildIds);
							childViewer.refresh();
						}
						catch(CoreException ce)
						{
							StatusUtil.handleException(null, ce);
						}
					}
				}

				if(event.widget.equals(childViewer.getCombo()))
				{
					Long selectedChildId = uIAdaptor.getChildId();

					// child administration unit

					if(!lockAdministrationUnit && childFiltersAdministrationUnit)
					{
						try
						{
							// With childFiltersAdministrationUnit set, the unit list is limited to
							// the units of the chosen child's accounts.
							loadChildAdministrationUnitIds(selectedChildId);
							administrationUnitChildFilter.setAdministrationUnitIds(childAdministrationUnitIds);
							administrationUnitViewer.refresh();
							// The set always contains -1, so it is never empty here. With no
							// preset unit, the entry picked is whatever the HashSet iteration
							// yields first, for example either -1 or 7 from {-1, 7}.
							if(administrationUnitId == null && !childAdministrationUnitIds.isEmpty())
							{
								uIAdaptor.setAdministrationUnitId(childAdministrationUnitIds.iterator().next());
							}
							else
							{
								uIAdaptor.setAdministrationUnitId(administrationUnitId);
							}
						}
						catch(CoreException ce)
						{
							StatusUtil.handleException(null, ce);
						}
					}

					// child account

					if(!lockAccount && childFiltersAccount)
					{
						try
						{
							// With childFiltersAccount set, the account list is limited to the
							// accounts the chosen child is registered to, plus -1.
							loadChildAccountIds(selectedChildId);
							accountChildFilter.setAccountIds(childAccountIds);
							accountViewer.refresh();
						}
						catch(CoreException ce)
						{
							StatusUtil.handleException(null, ce);
						}
					}
				}
			}

			if(event.widget.equals(accountViewer.getCombo()))
			{
				// administration unit account

				Long selectedAccountId = uIAdaptor.getAccountId();
				// The chosen account's record is looked up from accountMap; it is null when
				// nothing is selected.
				SimpleAccountTO selectedAccount = selectedAccountId == null ? null : accountMap.get(selectedAccountId);

				if(!lockAdministrationUnit && accountFiltersAdministrationUnit)
				{
					// A concrete account limits the unit list to that account's own unit and
					// selects it. This in turn fires the unit cascade.
					if(selectedAccount != null && !selectedAccountId.equals(-1L))
					{
						administrationUnitAccountFilter.setAdministrationUnitIds(Collections.singleton(selectedAccount.getAdministrationUnitId()));
						uIAdaptor.setAdministrationUnitId(selectedAccount.getAdministrationUnitId());
					}
					else
					{
						// For "any" or no account, null is passed instead of a unit set. If no
						// unit is selected afterwards, the first listed entry is selected.
						administrationUnitAccountFilter.setAdministrationUnitIds(null);
						administrationUnitViewer.refresh();

						if(uIAdaptor.getAdministrationUnitId() == null)
						{
							Object element = administrationUnitViewer.getElementAt(0);
							Long administrationUnitId = element instanceof Long ? (Long) element : null;
							uIAdaptor.setAdministrationUnitId(administrationUnitId);
						}
					}

					administrationUnitViewer.refresh();
				}

				// child account

				if(!lockChild && accountFiltersChild)
				{
					try
					{
						// With accountFiltersChild set, the child list is limited to the children
						// registered to the chosen account.
						loadAccountChildIds(selectedAccountId);
						childAccountFilter.setChildIds(accountChildIds);
						childViewer.refresh();
					}
					catch(CoreException ce)
					{
						StatusUtil.handleException(null, ce);
					}
				}
			}

			// getButton returns null until the button bar exists, which is the case for events
			// fired during display().
			Button okButton = getButton(IDialogConstants.OK_ID);
			if(okButton != null)
			{
				okButton.setEnabled(validate());
			}
		}
	}

	/**
	 * Wraps the widgets behind typed getters and setters. Each setter changes a widget only when
	 * the value differs, then fires a Modify event itself, so programmatic changes run the same
	 * cascades as user changes.
	 */
	class UIAdaptor
	{
		/**
		 * A null-safe inequality check: null versus null is unchanged, null versus 5 is changed,
		 * and 5 versus 5 is unchanged. This check stops a setter from firing Modify again when the
		 * value is already set.
		 */
		private boolean isDifferent(Object oldValue, Object newValue)
		{
			boolean changed = (oldValue == null && newValue != null) || (newValue == null && oldValue != null) || (oldValue != null && newValue != null && !oldValue.equals(newValue));
			return changed;
		}

		/**
		 * Disables both the combo and its picker button, so a locked row cannot change through
		 * either one.
		 */
		public void lockAdministrationUnit(boolean locked)
		{
			administrationUnitViewer.getCombo().setEnabled(!locked);
			selectAdministrationUnitButton.setEnabled(!locked);
		}

		/**
		 * Hides or shows the label, combo and button. It also sets exclude on their GridData and
		 * on the combo's parent composite, so a hidden row takes no space. If the dialog contents
		 * already exist, the shell is resized to the new initial size.
		 */
		public void showAdministrationUnit(boolean show)
		{
			administrationUnitLabel.setVisible(show);
			administrationUnitViewer.getControl().setVisible(show);
			selectAdministrationUnitButton.setVisible(show);

			((GridData) administrationUnitLabel.getLayoutData()).exclude = !show;
			((GridData) administrationUnitViewer.getControl().getParent().getLayoutData()).exclude = !show;
			((GridData) administrationUnitViewer.getControl().getLayoutData()).exclude = !show;
			((GridData) selectAdministrationUnitButton.getLayoutData()).exclude = !show;

			if(getContents() != null)
			{
				Point point = getInitialSize();
				getShell().setSize(point);
				getShell().layout(false);
			}
		}

		/**
		 * Returns the first selected element when it is a Long; any other selection, or none,
		 * gives null.
		 */
		public Long getAdministrationUnitId()
		{
			Long returnValue = null;
			Object selection = ((IStructuredSelection) administrationUnitViewer.getSelection()).getFirstElement();
			returnValue = selection != null && selection instanceof Long ? ((Long) selection) : null;
			return returnValue;
		}

		public void setAdministrationUnitId(Long newValue)
		{
			Long oldValue = getAdministrationUnitId();
			if(isDifferent(oldValue, newValue))
			{
				// A null value clears the selection; otherwise the id is selected and revealed.
				administrationUnitViewer.setSelection(newValue == null ? null : new StructuredSelection(newValue), true);
				Event event = new Event();
				event.widget = administrationUnitViewer.getCombo();
				administrationUnitViewer.getCombo().notifyListeners(SWT.Modify, event);
			}
		}

		public void lockAccount(boolean locked)
		{
			accountViewer.getCombo().setEnabled(!locked);
			selectAccountButton.setEnabled(!locked);
		}

		public void showAccount(boolean show)
		{
			accountLabel.setVisible(show);
			accountViewer.getControl().setVisible(show);
			selectAccountButton.setVisible(show);

			((GridData) accountLabel.getLayoutData()).exclude = !show;
			((GridData) accountViewer.getControl().getParent().getLayoutData()).exclude = !show;
			((GridData) accountViewer.getControl().getLayoutData()).exclude = !show;
			((GridData) selectAccountButton.getLayoutData()).exclude = !show;

			if(getContents() != null)
			{
				Point point = getInitialSize();
				getShell().setSize(point);
				getShell().layout(false);
			}
		}

		public Long getAccountId()
		{
			Long returnValue = null;
			Object selection = ((IStructuredSelection) accountViewer.getSelection()).getFirstElement();
			returnValue = selection != null && selection instanceof Long ? ((Long) selection) : null;
			return returnValue;
		}

		/**
		 * Same pattern as setAdministrationUnitId, but the event it fires runs the account branch
		 * of ModifyListener.
		 */
		public void setAccountId(Long newValue)
		{
			Long oldValue = getAccountId();
			if(isDifferent(oldValue, newValue))
			{
				accountViewer.setSelection(newValue == null ? null : new StructuredSelection(newValue), true);
				Event event = new Event();
				event.widget = accountViewer.getCombo();
				accountViewer.getCombo().notifyListeners(SWT.Modify, event);
			}
		}

		public void lockGroup(boolean locked)
		{
			groupViewer.getCombo().setEnabled(!locked);
			selectGroupButton.setEnabled(!locked);
		}

		public void showGroup(boolean show)
		{
			groupLabel.setVisible(show);
			groupViewer.getControl().setVisible(show);
			selectGroupButton.setVisible(show);

			((GridData) groupLabel.getLayoutData()).exclude = !show;
			((GridData) groupViewer.getControl().getParent().getLayoutData()).exclude = !show;
			((GridData) groupViewer.getControl().getLayoutData()).exclude = !show;
			((GridData) selectGroupButton.getLayoutData()).exclude = !show;

			if(getContents() != null)
			{
				Point point = getInitialSize();
				getShell().setSize(point);
				getShell().layout(false);
			}
		}

		public Long getGroupId()
		{
			Long returnValue = null;
			Object selection = ((IStructuredSelection) groupViewer.getSelection()).getFirstElement();
			returnValue = selection != null && selection instanceof Long ? ((Long) selection) : null;
			return returnValue;
		}

		/**
		 * Fires the group combo's Modify event on change. ModifyListener has no group branch, so
		 * only re-validation follows.
		 */
		public void setGroupId(Long newValue)
		{
			Long oldValue = getGroupId();
			if(isDifferent(oldValue, newValue))
			{
				groupViewer.setSelection(newValue == null ? null : new StructuredSelection(newValue), true);
				Event event = new Event();
				event.widget = groupViewer.getCombo();
				groupViewer.getCombo().notifyListeners(SWT.Modify, event);
			}
		}

		public void lockChild(boolean locked)
		{
			childViewer.getCombo().setEnabled(!locked);
			selectChildButton.setEnabled(!locked);
		}

		public void showChild(boolean show)
		{
			childLabel.setVisible(show);
			childViewer.getControl().setVisible(show);
			selectChildButton.setVisible(show);

			((GridData) childLabel.getLayoutData()).exclude = !show;
			((GridData) childViewer.getControl().getParent().getLayoutData()).exclude = !show;
			((GridData) childViewer.getControl().getLayoutData()).exclude = !show;
			((GridData) selectChildButton.getLayoutData()).exclude = !show;

			if(getContents() != null)
			{
				Point point = getInitialSize();
				getShell().setSize(point);
				getShell().layout(false);
			}
		}

		public Long getChildId()
		{
			Long returnValue = null;
			Object selection = ((IStructuredSelection) childViewer.getSelection()).getFirstElement();
			returnValue = selection != null && selection instanceof Long ? ((Long) selection) : null;
			return returnValue;
		}

		/**
		 * The child combo's Modify event re-runs the child branch, which may re-filter units and
		 * accounts.
		 */
		public void setChildId(Long newValue)
		{
			Long oldValue = getChildId();
			if(isDifferent(oldValue, newValue))
			{
				childViewer.setSelection(newValue == null ? null : new StructuredSelection(newValue), true);
				Event event = new Event();
				event.widget = childViewer.getCombo();
				childViewer.getCombo().notifyListeners(SWT.Modify, event);
			}
		}

		/**
		 * The picker's Calendar is cloned before being moved to the start of its day, so the
		 * widget's own value is not changed.
		 */
		public XMLGregorianCalendar getStartDate()
		{
			XMLGregorianCalendar dateTime = null;
			if(startDateField.getDate() != null)
			{
				Calendar date = (Calendar) startDateField.getDate().clone();
				CommonUtil.setToStartOfDay(date);
				dateTime = CommonUtil.toXmlCalendar(date);
			}
			return dateTime;
		}

		public void setStartDate(XMLGregorianCalendar newValue)
		{
			XMLGregorianCalendar oldValue = getStartDate();
			// The comparison uses the normalized start-of-day value, so a new value carrying a
			// time of day counts as different and is written back.
			if(isDifferent(oldValue, newValue))
			{
				Calendar dateTime = newValue == null ? null : newValue.toGregorianCalendar();
				startDateField.setDate(dateTime);
				Event event = new Event();
				event.widget = startDateField;
				startDateField.notifyListeners(SWT.Modify, event);
			}
		}

		/**
		 * Returns the chosen day moved to its end, or null when no date is picked. It works on a
		 * clone, as getStartDate does.
		 */
		public XMLGregorianCalendar getEndDate()
		{
			XMLGregorianCalendar dateTime = null;
			if(endDateField.getDate() != null)
			{
				Calendar date = (Calendar) endDateField.getDate().clone();
				CommonUtil.setToEndOfDay(date);
				dateTime = CommonUtil.toXmlCalendar(date);
			}
			return dateTime;
		}

		public void setEndDate(XMLGregorianCalendar newValue)
		{
			XMLGregorianCalendar oldValue = getEndDate();
			if(isDifferent(oldValue, newValue))
			{
				Calendar dateTime = newValue == null ? null : newValue.toGregorianCalendar();
				endDateField.setDate(dateTime);
				Event event = new Event();
				event.widget = endDateField;
				endDateField.notifyListeners(SWT.Modify, event);
			}
		}

		/**
		 * Collects the Calendar constants of the ticked boxes. The order follows the HashMap's key
		 * iteration, not daysOfTheWeekOrder.
		 */
		public List<Integer> getSelectedDaysOfTheWeek()
		{
			List<Integer> daysOfTheWeek = new ArrayList<Integer>();
			for(Integer dayOfTheWeekNumber : daysOfTheWeekButtons.keySet())
			{
				Button dayOfTheWeekButton = daysOfTheWeekButtons.get(dayOfTheWeekNumber);
				if(dayOfTheWeekButton != null && dayOfTheWeekButton.getSelection())
				{
					daysOfTheWeek.add(dayOfTheWeekNumber);
				}
			}
			return daysOfTheWeek;
		}

		/**
		 * Only ticks boxes. Days missing from the list are left as they are, and numbers without a
		 * checkbox are ignored.
		 */
		public void setSelectedDaysOfTheWeek(List<Integer> daysOfTheWeek)
		{
			for(Integer dayOfTheWeekNumber : daysOfTheWeek)
			{
				Button dayOfTheWeekButton = daysOfTheWeekButtons.get(dayOfTheWeekNumber);
				if(dayOfTheWeekButton != null)
				{
					dayOfTheWeekButton.setSelection(true);
				}
			}
		}
	}

	// UI actions

	class SelectAdministrationUnitAction extends Action
	{
		public SelectAdministrationUnitAction()
		{
			super(Messages.getString("net.fenvinex.spikeclient.core.booking.massDeleteDialog.action.selectAdministrationUnit")); //$NON-NLS-1$
		}

		/**
		 * Opens a modal picker seeded with every administration unit, including "any", and with
		 * the combo's current filters, so it offers the same subset. On OK the chosen unit's id
		 * goes through UIAdaptor, which fires the cascade; Cancel changes nothing.
		 */
		@Override
		public void run()
		{
			Long administrationUnitId = uIAdaptor.getAdministrationUnitId();
			SimpleAdministrationUnitTOImpl selectedAdministrationUnit = administrationUnitId == null ? null : administrationUnitMap.get(administrationUnitId);

			SelectAdministrationUnitDialog dialog = new SelectAdministrationUnitDialog(Display.getDefault().getActiveShell(),
					Messages.getString("net.fenvinex.spikeclient.core.booking.massDeleteDialog.action.selectAdministrationUnit.dialog.title"), //$NON-NLS-1$
					Messages.getString("net.fenvinex.spikeclient.core.booking.massDeleteDialog.action.selectAdministrationUnit.dialog.description"), //$NON-NLS-1$
					null);

			dialog.getAdministrationUnits().addAll(administrationUnitMap.values());
			dialog.getViewFilters().clear();
			dialog.getViewFilters().addAll(Arrays.asList(administrationUnitViewer.getFilters()));

			dialog.setSelectedAdministrationUnit(selectedAdministrationUnit);
			dialog.setBlockOnOpen(true);

			if(dialog.open() == Window.OK)
			{
				selectedAdministrationUnit = dialog.getSelectedAdministrationUnit();
				administrationUnitId = selectedAdministrationUnit == null ? null : selectedAdministrationUnit.getId();
				uIAdaptor.setAdministrationUnitId(administrationUnitId);
			}
		}
	}

	class SelectAccountAction extends Action
	{
		public SelectAccountAction()
		{
			super(Messages.getString("net.fenvinex.spikeclient.core.booking.massDeleteDialog.action.selectAccount")); //$NON-NLS-1$
		}

		@Override
		public void run()
		{
			Long accountId = uIAdaptor.getAccountId();
			SimpleAccountTOImpl selectedAccount = accountId == null ? null : accountMap.get(accountId);

			SelectAccountDialog dialog = new SelectAccountDialog(Display.getDefault().getActiveShell(),
					Messages.getString("net.fenvinex.spikeclient.core.booking.massDeleteDialog.action.selectAccount.dialog.title"), //$NON-NLS-1$
					Messages.getString("net.fenvinex.spikeclient.core.booking.massDeleteDialog.action.selectAccount.dialog.description"), //$NON-NLS-1$
					null);

			// The account picker is seeded the same way. A null result from the picker clears the
			// combo selection.
			dialog.setSelectedAccount(selectedAccount);
			dialog.getAccounts().addAll(accountMap.values());
			dialog.getViewFilters().clear();
			dialog.getViewFilters().addAll(Arrays.asList(accountViewer.getFilters()));
			dialog.setBlockOnOpen(true);

			if(dialog.open() == Window.OK)
			{
				selectedAccount = dialog.getSelectedAccount();
				accountId = selectedAccount == null ? null : selectedAccount.getId();
				uIAdaptor.setAccountId(accountId);
			}
		}
	}

	class SelectChildAction extends Action
	{
		public SelectChildAction()
		{
			super(Messages.getString("net.fenvinex.spikeclient.core.booking.massDeleteDialog.action.selectChild")); //$NON-NLS-1$
		}

		@Override
		public void run()
		{
			Long childId = uIAdaptor.getChildId();
			SimpleChildTOImpl selectedChild = childId == null ? null : childMap.get(childId);

			SelectChildDialog dialog = new SelectChildDialog(Display.getDefault().getActiveShell(),
					Messages.getString("net.fenvinex.spikeclient.core.booking.massDeleteDialog.action.selectChild.dialog.title"), //$NON-NLS-1$
					Messages.getString("net.fenvinex.spikeclient.core.booking.massDeleteDialog.action.selectChild.dialog.description"), //$NON-NLS-1$
					null);

			dialog.setSelectedChild(selectedChild);
			dialog.getChildren().addAll(childMap.values());
			dialog.getViewFilters().clear();
			dialog.getViewFilters().addAll(Arrays.asList(childViewer.getFilters()));
			dialog.setBlockOnOpen(true);

			if(dialog.open() == Window.OK)
			{
				selectedChild = dialog.getSelectedChild();
				childId = selectedChild == null ? null : selectedChild.getId();
				uIAdaptor.setChildId(childId);
				// This fires an extra Modify on the child combo even when the id did not change,
				// so the child cascade always runs after the picker is confirmed.
				childViewer.getCombo().notifyListeners(SWT.Modify, new Event());
			}
		}
	}

	class SelectGroupAction extends Action
	{
		public SelectGroupAction()
		{
			super(Messages.getString("net.fenvinex.spikeclient.core.booking.massDeleteDialog.action.selectGroup")); //$NON-NLS-1$
		}

		@Override
		public void run()
		{
			Long groupId = uIAdaptor.getGroupId();
			SimpleGroupTOImpl selectedGroup = groupId == null ? null : groupMap.get(groupId);

			SelectGroupDialog dialog = new SelectGroupDialog(Display.getDefault().getActiveShell(),
					Messages.getString("net.fenvinex.spikeclient.core.booking.massDeleteDialog.action.selectGroup.dialog.title"), //$NON-NLS-1$
					Messages.getString("net.fenvinex.spikeclient.core.booking.massDeleteDialog.action.selectGroup.dialog.description"), //$NON-NLS-1$
					null);

			// The group picker gets all groups and the group filter, which is narrowed by the
			// administration unit choice.
			dialog.setSelectedGroup(selectedGroup);
			dialog.getGroups().addAll(groupMap.values());
			dialog.getViewFilters().clear();
			dialog.getViewFilters().addAll(Arrays.asList(groupViewer.getFilters()));
			dialog.setBlockOnOpen(true);

			if(dialog.open() == Window.OK)
			{
				selectedGroup = dialog.getSelectedGroup();
				groupId = selectedGroup == null ? null : selectedGroup.getId();
				uIAdaptor.setGroupId(groupId);
			}
		}
	}

	// setters

	public void setAccountFiltersAdministrationUnit(boolean accountFiltersAdministrationUnit)
	{
		// The four cascade flags are read whenever an event arrives, so they take effect from the
		// next event. The show and lock setters below take effect only if called before the dialog
		// is opened.
		this.accountFiltersAdministrationUnit = accountFiltersAdministrationUnit;
	}

	public void setAccountFiltersChild(boolean accountFiltersChild)
	{
		this.accountFiltersChild = accountFiltersChild;
	}

	public void setChildFiltersAdministrationUnit(boolean childFiltersAdministrationUnit)
	{
		this.childFiltersAdministrationUnit = childFiltersAdministrationUnit;
	}

	public void setChildFiltersAccount(boolean childFiltersAccount)
	{
		this.childFiltersAccount = childFiltersAccount;
	}

	/**
	 * Must be called before opening; display() applies the flag once, and validate() reads it on
	 * every check.
	 */
	public void setShowAccount(boolean showAccount)
	{
		this.showAccount = showAccount;
	}

	public void setShowAdministrationUnit(boolean showAdministrationUnit)
	{
		this.showAdministrationUnit = showAdministrationUnit;
	}

	public void setShowChild(boolean showChild)
	{
		this.showChild = showChild;
	}

	public void setShowGroup(boolean showGroup)
	{
		this.showGroup = showGroup;
	}

	/**
	 * Must be called before opening, like the show setters. Locking also stops ModifyListener from
	 * re-filtering this row.
	 */
	public void setLockAdministrationUnit(boolean lockAdministrationUnit)
	{
		this.lockAdministrationUnit = lockAdministrationUnit;
	}

	public void setLockAccount(boolean lockAccount)
	{
		this.lockAccount = lockAccount;
	}

	public void setLockChild(boolean lockChild)
	{
		this.lockChild = lockChild;
	}

	public void setLockGroup(boolean lockGroup)
	{
		this.lockGroup = lockGroup;
	}

	/**
	 * After OK, this returns the confirmed unit, or null for "any". If OK was never pressed, it
	 * still returns the preset.
	 */
	public Long getAdministrationUnitId()
	{
		return administrationUnitId;
	}

	/**
	 * Before opening, sets the unit to preselect. With null, display() selects the first listed
	 * entry instead.
	 */
	public void setAdministrationUnitId(Long administrationUnitId)
	{
		this.administrationUnitId = administrationUnitId;
	}

	public Long getAccountId()
	{
		return accountId;
	}

	/**
	 * Before opening, sets the preset account; null is shown as "any". Combined with a lock, it
	 * becomes the only account listed.
	 */
	public void setAccountId(Long accountId)
	{
		this.accountId = accountId;
	}

	public Long getChildId()
	{
		return childId;
	}

	/**
	 * Before opening, sets the preset child; combined with a lock, it is the only child listed.
	 */
	public void setChildId(Long childId)
	{
		this.childId = childId;
	}

	public Long getGroupId()
	{
		return groupId;
	}

	public void setGroupId(Long groupId)
	{
		this.groupId = groupId;
	}

	public XMLGregorianCalendar getStartDate()
	{
		return startDate;
	}

	public void setStartDate(XMLGregorianCalendar startDate)
	{
		this.startDate = startDate;
	}

	/**
	 * After OK, this holds the end day moved to the end of its day.
	 */
	public XMLGregorianCalendar getEndDate()
	{
		return endDate;
	}

	public void setEndDate(XMLGregorianCalendar endDate)
	{
		this.endDate = endDate;
	}

	public List<Integer> getSelectedDaysOfTheWeek()
	{
		return selectedDaysOfTheWeek;
	}

	/**
	 * The list is kept by reference until okPressed replaces it with a newly collected list.
	 */
	public void setSelectedDaysOfTheWeek(List<Integer> selectedDaysOfTheWeek)
	{
		this.selectedDaysOfTheWeek = selectedDaysOfTheWeek;
	}
}
