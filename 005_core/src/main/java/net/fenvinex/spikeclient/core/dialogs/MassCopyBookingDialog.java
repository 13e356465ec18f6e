/*
 * Shows a dialog in which the user picks a source child, an optional administration unit, account
 * and group, a destination child and a date range. The constructor loads id-keyed maps of each
 * kind from the web service client and adds a -1L 'any' entry to every map except the child map.
 * ModifyListener sends every combo, picker button and date change to handleEvent, which reloads
 * dependent id sets, narrows the downstream combos through their filters and re-validates to
 * enable or disable OK. UIAdaptor reads and writes widget state, and okPressed copies it into
 * fields, turning -1L into null. Lock flags and initial ids must be set before the dialog opens.
 */
package net.fenvinex.spikeclient.core.dialogs;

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
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.SelectionChangedEvent;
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
import org.eclipse.swt.widgets.Widget;

/**
 * A dialog that presents the user with options for copying bookings from a
 * child to another child.
 * 
 */
public class MassCopyBookingDialog extends TitleAreaDialog {

	/**
	 * Starts true, so the source child combo and its picker button are disabled unless
	 * setLockSourceChild(false) is called before opening. When a sourceChildId is also preset,
	 * display reduces that combo's input to the single id.
	 */
	private boolean lockSourceChild = true;
	private boolean lockAdministrationUnit = false;
	private boolean lockAccount = false;
	private boolean lockGroup = false;
	private boolean lockDestinationChild = false;
	/**
	 * Read only by createButtonsForButtonBar. When true, the OK button's first state comes from
	 * validate(); otherwise OK stays disabled until the first change event runs validation.
	 */
	private boolean validateOnDisplay = true;
	/**
	 * Before opening it seeds the source combo's selection. After OK it holds the chosen id, or
	 * null when the selection was the -1L sentinel.
	 */
	private Long sourceChildId = null;
	private Long destinationChildId;
	/**
	 * Like sourceChildId, these three are caller presets before opening and results after OK,
	 * where -1L ('any') is stored as null. handleEvent also reads them as the value to restore
	 * after a parent selection changes.
	 */
	private Long administrationUnitId = null;
	private Long accountId = null;
	private Long groupId = null;
	/**
	 * These seed the date pickers in display and are overwritten in okPressed; endDate is stored
	 * moved to the end of its day.
	 */
	private XMLGregorianCalendar startDate = null;
	private XMLGregorianCalendar endDate = null;
	/**
	 * Id-keyed lookups filled from the web service client. Their key sets become the combo inputs,
	 * and the label providers turn ids back into names through them. The constructor replaces
	 * these initial instances before loading.
	 */
	private Map<Long, SimpleAdministrationUnitTOImpl> administrationUnitMap = new HashMap<Long, SimpleAdministrationUnitTOImpl>();
	private Map<Long, SimpleAccountTOImpl> accountMap = new HashMap<Long, SimpleAccountTOImpl>();
	private Map<Long, SimpleChildTOImpl> childMap = new HashMap<Long, SimpleChildTOImpl>();
	private Map<Long, SimpleGroupTOImpl> groupMap = new HashMap<Long, SimpleGroupTOImpl>();
	/**
	 * These id sets are recomputed by the load* methods when the source child or account selection
	 * changes, then passed to the matching filters. Each load assigns a new set instead of
	 * changing the old one, so a filter keeps whatever instance it was last given.
	 */
	private Set<Long> sourceChildAdministrationUnitIds = new HashSet<Long>();
	private Set<Long> sourceChildAccountIds = new HashSet<Long>();
	private Set<Long> sourceChildRelatedChildIds = new HashSet<Long>();
	private Set<Long> accountChildIds = new HashSet<Long>();
	private String title;
	private String message;
	private String errorMessage;
	private Label sourceChildLabel;
	private ComboViewer sourceChildViewer;
	private ChildIdLabelProvider sourceChildIdLabelProvider;
	private Button selectSourceChildButton;
	private Action selectSourceChildAction;
	private Label administrationUnitLabel;
	private ComboViewer administrationUnitViewer;
	private final AdminUnitFilter administrationUnitAccountFilter;
	/**
	 * Receives sourceChildAdministrationUnitIds each time the source child changes, after which
	 * the administration unit combo is refreshed.
	 */
	private final AdminUnitFilter administrationUnitChildFilter;
	private AdministrationUnitIdLabelProvider administrationUnitIdLabelProvider;
	private Button selectAdministrationUnitButton;
	private Action selectAdministrationUnitAction;
	private Label accountLabel;
	private ComboViewer accountViewer;
	private final AccountAdminUnitFilter accountAdministrationUnitFilter;
	/**
	 * Receives sourceChildAccountIds when the source child changes;
	 * accountAdministrationUnitFilter on the same combo receives the selected administration unit
	 * id instead.
	 */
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
	private Label destinationChildLabel;
	private ComboViewer destinationChildViewer;
	/**
	 * Three filters stack on the destination combo. destinationChildAccountFilter is set from the
	 * account selection, and destinationChildSourceChildFilter from the children related to the
	 * source child.
	 */
	private final ChildFilter destinationChildAdministrationUnitFilter, destinationChildAccountFilter,
			destinationChildSourceChildFilter;
	private ChildIdLabelProvider destinationChildIdLabelProvider;
	private Button selectDestinationChildButton;
	private Action selectDestinationChildAction;
	private DatePickerCombo startDateField;
	private DatePickerCombo endDateField;
	/**
	 * One listener instance is attached to every input widget, and it tells them apart by widget
	 * identity in handleEvent.
	 */
	private ModifyListener modifyListener;
	private UIAdaptor uIAdaptor;
	/**
	 * One content provider is shared by all five combo viewers; each viewer's input is a key set
	 * or a singleton list of ids.
	 */
	private IStructuredContentProvider contentProvider;

	/**
	 * Sorts every combo by the text its label provider returns, ignoring case, so entries are
	 * ordered by name rather than by id.
	 */
	private final ViewerComparator viewerComparator;

	/**
	 * Creates a MassCopyBookingDialog object
	 * 
	 * @param parentshell
	 *            the parent shell
	 * @param title
	 *            the title of the dialog
	 * @param message
	 *            the message to be displayed in the dialog
	 * @param errorMessage
	 *            the error message to be displayed in the dialog
	 */
	public MassCopyBookingDialog(Shell parentshell, String title, String message, String errorMessage)
			throws CoreException {
		// All data is loaded here, so constructing the dialog runs four fetches through the web
		// service client. A CoreException from any of them aborts construction before the dialog
		// can be opened.
		super(parentshell);
		this.title = title;
		this.message = message;
		this.errorMessage = errorMessage;
		this.modifyListener = new ModifyListener();
		this.contentProvider = new TOListContentProvider();
		this.uIAdaptor = new UIAdaptor();
		this.viewerComparator = new ViewerComparator(new StringIgnoreCaseComparator());

		// Source Child
		selectSourceChildAction = new SelectSourceChildAction();
		childMap = new HashMap<Long, SimpleChildTOImpl>();
		// The provider is created before loadChildrenMap, which hands the filled map to both child
		// label providers through their setters. Both providers share this same childMap instance.
		sourceChildIdLabelProvider = new ChildIdLabelProvider(childMap);

		// Administration Unit
		selectAdministrationUnitAction = new SelectAdministrationUnitAction();
		administrationUnitMap = new HashMap<Long, SimpleAdministrationUnitTOImpl>();
		administrationUnitIdLabelProvider = new AdministrationUnitIdLabelProvider(administrationUnitMap);
		administrationUnitAccountFilter = new AdminUnitFilter();
		administrationUnitChildFilter = new AdminUnitFilter();
		// The load runs after the label provider exists, because loadAdministrationUnitsMap builds
		// a new map and must re-point the provider at it.
		loadAdministrationUnitsMap();

		// Account
		selectAccountAction = new SelectAccountAction();
		accountMap = new HashMap<Long, SimpleAccountTOImpl>();
		accountIdLabelProvider = new AccountIdLabelProvider(accountMap);
		accountAdministrationUnitFilter = new AccountAdminUnitFilter();
		accountChildFilter = new AccountFilter();
		// The load comes last in this block, because loadAccountsMap calls setAccountsMap on the
		// provider built above.
		loadAccountsMap();

		// Group
		selectGroupAction = new SelectGroupAction();
		groupMap = new HashMap<Long, SimpleGroupTOImpl>();
		groupIdLabelProvider = new GroupIdLabelProvider(groupMap);
		groupAdministrationUnitFilter = new GroupAdminUnitFilter();
		loadGroupsMap();

		// Destination Child
		selectDestinationChildAction = new SelectDestinationChildAction();
		destinationChildIdLabelProvider = new ChildIdLabelProvider(childMap);
		destinationChildAdministrationUnitFilter = new ChildFilter();
		destinationChildAccountFilter = new ChildFilter();
		destinationChildSourceChildFilter = new ChildFilter();
		// Strict filtering is turned on here once and never changed. destinationChildAccountFilter
		// instead switches it on only while a specific account is selected.
		destinationChildSourceChildFilter.setStrictFiltering(true);
		loadChildrenMap();
	}

	/**
	 * The title, message and error text can only be applied after super.create() has built the
	 * title area. A null or empty errorMessage leaves no error shown. The first successful
	 * validate() clears any error shown here.
	 */
	@Override
	public void create() {
		super.create();
		setTitle(title);
		setMessage(message);
		if (errorMessage != null && errorMessage.length() > 0) {
			setErrorMessage(errorMessage);
		}
	}

	/**
	 * Widgets are built first, listeners attached next and display() called last. Because the
	 * listeners are already in place, the selections display makes go through modifyListener and
	 * cascade through the filters just as user picks would. The OK button doesn't exist yet at
	 * this point, so the listener's final validation step does nothing until
	 * createButtonsForButtonBar runs.
	 */
	protected Control createDialogArea(Composite parent) {
		parent.getShell().setActive();
		Composite composite = new Composite(parent, SWT.NONE);
		composite.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));
		GridLayout layout = new GridLayout();
		// Each row is a label in one column followed by a composite spanning the remaining four,
		// which holds a combo and its picker button.
		layout.numColumns = 5;
		composite.setLayout(layout);
		GridData gridData;
		Label label;

		// Source Heading
		label = new Label(composite, SWT.NONE);
		UIPreferencesUtil.apply(label, new GridData(), UIPreferencesUtil.DIALOG_SUBSECTION_PREFERENCE);
		label.setText(Messages.getString("net.fenvinex.spikeclient.core.booking.massCopyDialog.label.sourceHeading")); //$NON-NLS-1$

		// Source Child Label
		sourceChildLabel = new Label(composite, SWT.NONE);
		UIPreferencesUtil.apply(sourceChildLabel, new GridData(), UIPreferencesUtil.DIALOG_LABEL_PREFERENCE);
		sourceChildLabel
				.setText(Messages.getString("net.fenvinex.spikeclient.core.booking.massCopyDialog.label.child")); //$NON-NLS-1$

		// Source Child Viewer
		Composite sourceChildComposite = new Composite(composite, SWT.NONE);
		gridData = new GridData();
		gridData.horizontalAlignment = SWT.FILL;
		// With five columns this spans four, filling the row beside the label.
		gridData.horizontalSpan = layout.numColumns - 1;
		GridLayout gridLayout = new GridLayout();
		gridLayout.numColumns = 2;
		gridLayout.horizontalSpacing = 0;
		gridLayout.verticalSpacing = 0;
		gridLayout.marginWidth = 0;
		// The inner two-column grid has no margins or spacing, so the combo and its button sit
		// flush within the outer cell.
		gridLayout.marginHeight = 0;
		sourceChildComposite.setLayoutData(gridData);
		sourceChildComposite.setLayout(gridLayout);
		sourceChildViewer = new ComboViewer(sourceChildComposite, SWT.BORDER | SWT.READ_ONLY);
		gridData = new GridData();
		UIPreferencesUtil.apply(sourceChildViewer.getCombo(), gridData, UIPreferencesUtil.DIALOG_VALUE_PREFERENCE);
		sourceChildViewer.setContentProvider(contentProvider);
		sourceChildViewer.setLabelProvider(sourceChildIdLabelProvider);
		sourceChildViewer.setComparator(viewerComparator);
		// This changes the same GridData object that was passed to apply above.
		gridData.widthHint = 200;

		// Select Source Child Button
		selectSourceChildButton = new Button(sourceChildComposite, SWT.PUSH);
		selectSourceChildButton.setText(selectSourceChildAction.getText());
		gridData = new GridData();
		UIPreferencesUtil.apply(selectSourceChildButton, gridData, UIPreferencesUtil.DIALOG_VALUE_PREFERENCE);
		gridData.horizontalSpan = 1;
		gridData.grabExcessHorizontalSpace = false;
		// Widens the button to 1.8 times the width it reports for the hints in gridData, then
		// truncates. For example, a reported width of 75 px becomes 135 px.
		gridData.widthHint = Double.valueOf(selectSourceChildButton.computeSize(gridData.widthHint, gridData.heightHint).x * 1.8)
				.intValue();

		// Administration Unit Label
		administrationUnitLabel = new Label(composite, SWT.NONE);
		UIPreferencesUtil.apply(administrationUnitLabel, new GridData(), UIPreferencesUtil.DIALOG_LABEL_PREFERENCE);
		administrationUnitLabel
				.setText(Messages.getString("net.fenvinex.spikeclient.core.booking.massCopyDialog.label.administrationUnit")); //$NON-NLS-1$

		// Administration Unit Viewer
		Composite administrationUnitComposite = new Composite(composite, SWT.NONE);
		gridData = new GridData();
		gridData.horizontalAlignment = SWT.FILL;
		gridData.horizontalSpan = layout.numColumns - 1;
		gridLayout = new GridLayout();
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
		// The two filters both apply, so a unit appears only if neither filter rejects it.
		administrationUnitViewer.addFilter(administrationUnitChildFilter);
		gridData.widthHint = 200;

		// Select Administration Unit Button
		selectAdministrationUnitButton = new Button(administrationUnitComposite, SWT.PUSH);
		selectAdministrationUnitButton.setText(selectAdministrationUnitAction.getText());
		gridData = new GridData();
		UIPreferencesUtil.apply(selectAdministrationUnitButton, gridData, UIPreferencesUtil.DIALOG_VALUE_PREFERENCE);
		gridData.horizontalSpan = 1;
		gridData.grabExcessHorizontalSpace = false;
		gridData.widthHint = Double.valueOf(selectAdministrationUnitButton.computeSize(gridData.widthHint, gridData.heightHint).x * 1.8)
				.intValue();

		// Account Label
		accountLabel = new Label(composite, SWT.NONE);
		UIPreferencesUtil.apply(accountLabel, new GridData(), UIPreferencesUtil.DIALOG_LABEL_PREFERENCE);
		accountLabel.setText(Messages.getString("net.fenvinex.spikeclient.core.booking.massCopyDialog.label.account")); //$NON-NLS-1$

		// Account Viewer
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
		accountViewer = new ComboViewer(accountComposite, SWT.BORDER | SWT.READ_ONLY);
		gridData = new GridData();
		UIPreferencesUtil.apply(accountViewer.getCombo(), gridData, UIPreferencesUtil.DIALOG_VALUE_PREFERENCE);
		accountViewer.setContentProvider(contentProvider);
		accountViewer.setLabelProvider(accountIdLabelProvider);
		accountViewer.setComparator(viewerComparator);
		accountViewer.addFilter(accountAdministrationUnitFilter);
		accountViewer.addFilter(accountChildFilter);
		gridData.widthHint = 200;

		// Select Account Button
		selectAccountButton = new Button(accountComposite, SWT.PUSH);
		selectAccountButton.setText(selectAccountAction.getText());
		gridData = new GridData();
		UIPreferencesUtil.apply(selectAccountButton, gridData, UIPreferencesUtil.DIALOG_VALUE_PREFERENCE);
		gridData.horizontalSpan = 1;
		gridData.grabExcessHorizontalSpace = false;
		gridData.widthHint = Double.valueOf(selectAccountButton.computeSize(gridData.widthHint, gridData.heightHint).x * 1.8).intValue();

		// Group Label
		groupLabel = new Label(composite, SWT.NONE);
		UIPreferencesUtil.apply(groupLabel, new GridData(), UIPreferencesUtil.DIALOG_LABEL_PREFERENCE);
		groupLabel.setText(Messages.getString("net.fenvinex.spikeclient.core.booking.massCopyDialog.label.group")); //$NON-NLS-1$

		// Group Viewer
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
		groupViewer = new ComboViewer(groupComposite, SWT.BORDER | SWT.READ_ONLY);
		gridData = new GridData();
		UIPreferencesUtil.apply(groupViewer.getCombo(), gridData, UIPreferencesUtil.DIALOG_VALUE_PREFERENCE);
		groupViewer.setContentProvider(contentProvider);
		groupViewer.setLabelProvider(groupIdLabelProvider);
		groupViewer.setComparator(viewerComparator);
		groupViewer.addFilter(groupAdministrationUnitFilter);
		gridData.widthHint = 200;

		// Select Group Button
		selectGroupButton = new Button(groupComposite, SWT.PUSH);
		selectGroupButton.setText(selectGroupAction.getText());
		gridData = new GridData();
		UIPreferencesUtil.apply(selectGroupButton, gridData, UIPreferencesUtil.DIALOG_VALUE_PREFERENCE);
		gridData.horizontalSpan = 1;
		gridData.grabExcessHorizontalSpace = false;
		gridData.widthHint = Double.valueOf(selectGroupButton.computeSize(gridData.widthHint, gridData.heightHint).x * 1.8).intValue();

		// Destination Heading
		label = new Label(composite, SWT.NONE);
		UIPreferencesUtil.apply(label, new GridData(), UIPreferencesUtil.DIALOG_SUBSECTION_PREFERENCE);
		label.setText(Messages.getString("net.fenvinex.spikeclient.core.booking.massCopyDialog.label.destinationHeading")); //$NON-NLS-1$

		// Destination Child Label
		destinationChildLabel = new Label(composite, SWT.NONE);
		UIPreferencesUtil.apply(destinationChildLabel, new GridData(), UIPreferencesUtil.DIALOG_LABEL_PREFERENCE);
		destinationChildLabel
				.setText(Messages.getString("net.fenvinex.spikeclient.core.booking.massCopyDialog.label.child")); //$NON-NLS-1$

		// Destination Child Viewer
		Composite destinationChildComposite = new Composite(composite, SWT.NONE);
		gridData = new GridData();
		gridData.horizontalAlignment = SWT.FILL;
		gridData.horizontalSpan = layout.numColumns - 1;
		gridLayout = new GridLayout();
		gridLayout.numColumns = 2;
		gridLayout.horizontalSpacing = 0;
		gridLayout.verticalSpacing = 0;
		gridLayout.marginWidth = 0;
		gridLayout.marginHeight = 0;
		destinationChildComposite.setLayoutData(gridData);
		destinationChildComposite.setLayout(gridLayout);
		destinationChildViewer = new ComboViewer(destinationChildComposite, SWT.BORDER | SWT.READ_ONLY);
		gridData = new GridData();
		UIPreferencesUtil.apply(destinationChildViewer.getCombo(), gridData, UIPreferencesUtil.DIALOG_VALUE_PREFERENCE);
		destinationChildViewer.setContentProvider(contentProvider);
		destinationChildViewer.setLabelProvider(destinationChildIdLabelProvider);
		destinationChildViewer.setComparator(viewerComparator);
		destinationChildViewer.addFilter(destinationChildAdministrationUnitFilter);
		destinationChildViewer.addFilter(destinationChildAccountFilter);
		// All three filters must accept a child for it to appear. SelectDestinationChildAction
		// copies this same filter list into its picker dialog.
		destinationChildViewer.addFilter(destinationChildSourceChildFilter);
		gridData.widthHint = 200;

		// Select Destination Child Button
		selectDestinationChildButton = new Button(destinationChildComposite, SWT.PUSH);
		selectDestinationChildButton.setText(selectDestinationChildAction.getText());
		gridData = new GridData();
		UIPreferencesUtil.apply(selectDestinationChildButton, gridData, UIPreferencesUtil.DIALOG_VALUE_PREFERENCE);
		gridData.horizontalSpan = 1;
		gridData.grabExcessHorizontalSpace = false;
		gridData.widthHint = Double.valueOf(selectDestinationChildButton.computeSize(gridData.widthHint, gridData.heightHint).x * 1.8)
				.intValue();

		// Start Date Label
		label = new Label(composite, SWT.NONE);
		UIPreferencesUtil.apply(label, new GridData(), UIPreferencesUtil.DIALOG_LABEL_PREFERENCE);
		label.setText(Messages.getString("net.fenvinex.spikeclient.core.booking.massCopyDialog.label.startDate")); //$NON-NLS-1$

		// Start Date Field
		startDateField = new DatePickerCombo(composite, SWT.BORDER);
		gridData = new GridData();
		UIPreferencesUtil.apply(startDateField, gridData, UIPreferencesUtil.DIALOG_VALUE_PREFERENCE);
		// BEGINNING keeps the date picker at its preferred width instead of stretching across the
		// cell.
		gridData.horizontalAlignment = SWT.BEGINNING;

		// End Date Label
		label = new Label(composite, SWT.NONE);
		UIPreferencesUtil.apply(label, new GridData(), UIPreferencesUtil.DIALOG_LABEL_PREFERENCE);
		label.setText(Messages.getString("net.fenvinex.spikeclient.core.booking.massCopyDialog.label.endDate")); //$NON-NLS-1$

		// End Date Field
		endDateField = new DatePickerCombo(composite, SWT.BORDER);
		gridData = new GridData();
		UIPreferencesUtil.apply(endDateField, gridData, UIPreferencesUtil.DIALOG_VALUE_PREFERENCE);
		gridData.horizontalAlignment = SWT.BEGINNING;

		// Add listeners.
		sourceChildViewer.addSelectionChangedListener(modifyListener);
		selectSourceChildButton.addListener(SWT.Selection, modifyListener);
		administrationUnitViewer.addSelectionChangedListener(modifyListener);
		selectAdministrationUnitButton.addListener(SWT.Selection, modifyListener);
		accountViewer.addSelectionChangedListener(modifyListener);
		selectAccountButton.addListener(SWT.Selection, modifyListener);
		groupViewer.addSelectionChangedListener(modifyListener);
		selectGroupButton.addListener(SWT.Selection, modifyListener);
		destinationChildViewer.addSelectionChangedListener(modifyListener);
		selectDestinationChildButton.addListener(SWT.Selection, modifyListener);
		startDateField.addListener(SWT.Modify, modifyListener);
		endDateField.addListener(SWT.Modify, modifyListener);

		// Fill dialog with information.
		display();

		return composite;
	}

	/**
	 * Remove any listeners
	 */
	@Override
	public boolean close() {
		// Detaches modifyListener from every widget it was attached to in createDialogArea before
		// super.close() disposes the shell, so events raised while closing do not reach
		// handleEvent.
		if (modifyListener != null) {
			sourceChildViewer.removeSelectionChangedListener(modifyListener);
			selectSourceChildButton.removeListener(SWT.Selection, modifyListener);
			administrationUnitViewer.removeSelectionChangedListener(modifyListener);
			selectAdministrationUnitButton.removeListener(SWT.Selection, modifyListener);
			accountViewer.removeSelectionChangedListener(modifyListener);
			selectAccountButton.removeListener(SWT.Selection, modifyListener);
			groupViewer.removeSelectionChangedListener(modifyListener);
			selectGroupButton.removeListener(SWT.Selection, modifyListener);
			destinationChildViewer.removeSelectionChangedListener(modifyListener);
			selectDestinationChildButton.removeListener(SWT.Selection, modifyListener);
			startDateField.removeListener(SWT.Modify, modifyListener);
			endDateField.removeListener(SWT.Modify, modifyListener);
		}
		return super.close();
	}

	/**
	 * Override the default to disable the OK button unless the initial values
	 * validate.
	 */
	protected void createButtonsForButtonBar(Composite parent) {
		// OK is created disabled and becomes enabled only if validate() passes. validate() also
		// puts the first failing check's message in the title area.
		Button okButton = createButton(parent, IDialogConstants.OK_ID, IDialogConstants.OK_LABEL, true);
		okButton.setEnabled(false);
		createButton(parent, IDialogConstants.CANCEL_ID, IDialogConstants.CANCEL_LABEL, false);
		if (validateOnDisplay) {
			okButton.setEnabled(validate());
		}
	}

	/**
	 * Override the default to ensure a minimum size.
	 */
	protected Point getInitialSize() {
		// Takes the contents' preferred size, adds padding of 25 px wide and 40 px high, and
		// raises the width to at least 200. For example, 150x300 becomes 175x340, and then
		// 200x340.
		Point point = getContents().computeSize(-1, -1);
		point.x += 25;
		point.y += 40;
		if (point.x < 200) {
			point.x = 200;
		}
		return point;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see org.eclipse.jface.dialogs.Dialog#okPressed()
	 */
	protected void okPressed() {
		// This copies the widget selections into the public fields that callers read after OK. For
		// the three combos with an 'any' entry, a -1L selection becomes null.
		sourceChildId = uIAdaptor.getSourceChildId();
		if (sourceChildId != null && sourceChildId == -1L) {
			sourceChildId = null;
		}
		administrationUnitId = uIAdaptor.getAdministrationUnitId();
		if (administrationUnitId != null && administrationUnitId == -1L) {
			administrationUnitId = null;
		}
		accountId = uIAdaptor.getAccountId();
		if (accountId != null && accountId == -1L) {
			accountId = null;
		}
		groupId = uIAdaptor.getGroupId();
		if (groupId != null && groupId == -1L) {
			groupId = null;
		}
		// The destination child and start date are copied as they are, with no -1L mapping.
		destinationChildId = uIAdaptor.getDestinationChildId();
		startDate = uIAdaptor.getStartDate();
		// The end date is converted to a Gregorian calendar, set to the end of its day, and
		// converted back before it is stored. OK is enabled only after validate() has confirmed
		// that this value is present.
		endDate = CommonUtil.toXmlCalendar(CommonUtil.setToEndOfDay(uIAdaptor.getEndDate().toGregorianCalendar()));
		super.okPressed();
	}

	/**
	 * Loads the administration units map.
	 */
	private void loadAdministrationUnitsMap() throws CoreException {
		// Get all administration units
		Map<Long, SimpleAdministrationUnitTOImpl> administrationUnitMap = new HashMap<Long, SimpleAdministrationUnitTOImpl>();
		// The 'any' entry wraps an empty transfer object that only has a localized name, and it is
		// stored under key -1L. putAll runs afterwards, so a service entry keyed -1L would replace
		// it.
		SimpleAdministrationUnitTOImpl anyAdministrationUnit = new SimpleAdministrationUnitTOImpl(new SimpleAdministrationUnitTO());
		anyAdministrationUnit.setName(Messages
				.getString("net.fenvinex.spikeclient.core.booking.massCopyDialog.value.administrationUnit.any"));
		administrationUnitMap.put(-1L, anyAdministrationUnit);
		SpikeWSClient wsClient = Activator.getDefault().getClient();
		administrationUnitMap.putAll(wsClient.getSimpleAdministrationUnitMap());
		// Unlike the other loaders, this replaces the field with a new map rather than clearing
		// the existing one, so the label provider must be re-pointed in the next line.
		this.administrationUnitMap = administrationUnitMap;
		administrationUnitIdLabelProvider.setAdministrationUnitMap(administrationUnitMap);
	}

	/**
	 * Loads the accounts map.
	 */
	private void loadAccountsMap() throws CoreException {
		// Get SpikeWS client
		SpikeWSClient wsClient = Activator.getDefault().getClient();

		// Populate the combo box
		accountMap.clear();
		// The map is cleared and refilled in place. The provider already holds this same instance,
		// and the setter call re-points it anyway.
		SimpleAccountTOImpl anyAccount = new SimpleAccountTOImpl(new SimpleAccountTO());
		anyAccount.setName(Messages
				.getString("net.fenvinex.spikeclient.core.booking.massCopyDialog.value.account.any")); //$NON-NLS-1$
		accountMap.put(-1L, anyAccount);
		accountMap.putAll(wsClient.getSimpleAccountsMap());
		accountIdLabelProvider.setAccountsMap(accountMap);
	}

	/**
	 * Loads the child map.
	 */
	private void loadChildrenMap() throws CoreException {
		// Get SpikeWS client
		SpikeWSClient wsClient = Activator.getDefault().getClient();

		// Populate the combo box
		childMap.clear();
		// The child map gets no 'any' entry, so the child combos list only real children.
		childMap.putAll(wsClient.getSimpleChildrenMap());
		sourceChildIdLabelProvider.setChildMap(childMap);
		destinationChildIdLabelProvider.setChildMap(childMap);
	}

	/**
	 * Loads the group map.
	 */
	private void loadGroupsMap() throws CoreException {
		// Get SpikeWS client
		SpikeWSClient wsClient = Activator.getDefault().getClient();

		// Populate the combo box
		groupMap.clear();
		SimpleGroupTOImpl anyGroup = new SimpleGroupTOImpl(new SimpleGroupTO());
		anyGroup.setName(Messages
				.getString("net.fenvinex.spikeclient.core.booking.massCopyDialog.value.group.any")); //$NON-NLS-1$
		groupMap.put(-1L, anyGroup);
		groupMap.putAll(wsClient.getSimpleGroupsMap());
		groupIdLabelProvider.setGroupMap(groupMap);
	}

	/**
	 * Get the administration unit IDs that are linked to accounts that relate
	 * to the passed child
	 * 
	 * @param childId
	 *            the ID of the child
	 */
	private void loadSourceChildAdministrationUnitIds(Long childId) throws CoreException {
		// The set is seeded with -1L so the 'any' key is always among the ids given to
		// administrationUnitChildFilter. For each of the child's registrations, the account is
		// fetched and its administration unit id added, skipping accounts the client returns as
		// null. Duplicates collapse. For example, registrations on accounts 10 and 11, both in
		// unit 3, give {-1, 3}.
		Set<Long> childAdministrationUnitIds = new HashSet<Long>();
		childAdministrationUnitIds.add(-1L);
		if (childId != null) {
			// Get the client
			SpikeWSClient wsClient = Activator.getDefault().getClient();

			// Get the registrations
			List<ChildRegistrationTO> childRegistrations = wsClient.getChildRegistrations(childId);
			for (ChildRegistrationTO childRegistration : childRegistrations) {
				Long childAccountId = childRegistration.getAccountId();
				// This is one service lookup per registration, so a child with many registrations
				// causes as many calls.
				SimpleAccountTO childAccount = wsClient.getSimpleAccountTO(childAccountId);
				if (childAccount != null) {
					childAdministrationUnitIds.add(childAccount.getAdministrationUnitId());
				}
			}
		}

		this.sourceChildAdministrationUnitIds = childAdministrationUnitIds;
	}

	/**
	 * Get the account IDs that are linked to the passed child
	 * 
	 * @param childId
	 *            the ID of the child
	 */
	private void loadSourceChildAccountIds(Long childId) throws CoreException {
		// The set is seeded with -1L like the administration unit set. Each registration
		// contributes its account id. For example, registrations on accounts 10, 10 and 12 give
		// {-1, 10, 12}. A null childId yields just {-1}.
		Set<Long> childAccountIds = new HashSet<Long>();
		childAccountIds.add(-1L);
		if (childId != null) {
			// Get the client
			SpikeWSClient wsClient = Activator.getDefault().getClient();

			// Get the registrations
			List<ChildRegistrationTO> childRegistrations = wsClient.getChildRegistrations(childId);
			for (ChildRegistrationTO childRegistration : childRegistrations) {
				Long accountId = childRegistration.getAccountId();
				childAccountIds.add(accountId);
			}
		}

		this.sourceChildAccountIds = childAccountIds;
	}

	/**
	 * Get the child IDs that are registered to the passed account
	 * 
	 * @param accountId
	 *            the ID of the account
	 */
	private void loadAccountChildIds(Long accountId) throws CoreException {
		// Unlike the source child sets there is no -1L seed. For null or -1L ('any'), the result
		// is an empty set, and handleEvent then turns strict filtering off for
		// destinationChildAccountFilter. For a real account, each registration contributes its
		// child id.
		Set<Long> accountChildIds = new HashSet<Long>();
		if (accountId != null && accountId != -1L) {
			// Get the client
			SpikeWSClient wsClient = Activator.getDefault().getClient();

			// Get the registrations
			List<ChildRegistrationTO> childRegistrations = wsClient.getChildRegistrationsByAccount(accountId);
			for (ChildRegistrationTO childRegistration : childRegistrations) {
				Long childId = childRegistration.getChildId();
				accountChildIds.add(childId);
			}
		}

		this.accountChildIds = accountChildIds;
	}

	/**
	 * Get the IDs of children that are related to the passed child
	 * 
	 * @param childId
	 *            the ID of the child
	 */
	private void loadSourceChildRelatedChildIds(Long childId) throws CoreException {
		// A null childId gives an empty set. Otherwise the set holds whatever ids the client
		// reports as related. Since destinationChildSourceChildFilter is always strict, this set
		// drives which destination children the filter lets through.
		Set<Long> sourceChildRelatedChildIds = new HashSet<Long>();
		if (childId != null) {
			SpikeWSClient wsClient = Activator.getDefault().getClient();
			List<Long> relatedChildIds = wsClient.getRelatedChildrenIds(childId);
			sourceChildRelatedChildIds.addAll(relatedChildIds);
		}

		this.sourceChildRelatedChildIds = sourceChildRelatedChildIds;
	}

	/**
	 * Displays the values of this dialog in the swt widgets
	 */
	private void display() {

		// Populate input
		if (sourceChildId != null && lockSourceChild) {
			// When locked with a preset id, the combo lists only that id, so the user cannot pick
			// another even if the lock is later lifted.
			sourceChildViewer.setInput(Collections.singletonList(sourceChildId));
		} else {
			sourceChildViewer.setInput(childMap != null ? childMap.keySet() : null);
		}
		if (administrationUnitMap != null) {
			administrationUnitViewer.setInput(administrationUnitMap.keySet());
		}
		if (accountId != null && lockAccount) {
			accountViewer.setInput(Collections.singletonList(accountId));
		} else {
			accountViewer.setInput(accountMap != null ? accountMap.keySet() : null);
		}
		if (groupMap != null) {
			groupViewer.setInput(groupMap.keySet());
		}
		// The destination combo works the same way: with a preset id and lockDestinationChild set,
		// the input becomes that single id.
		if (destinationChildId != null && lockDestinationChild) {
			destinationChildViewer.setInput(Collections.singletonList(destinationChildId));
		} else {
			destinationChildViewer.setInput(childMap != null ? childMap.keySet() : null);
		}

		// Set values
		uIAdaptor.lockSourceChild(lockSourceChild);
		uIAdaptor.lockAdministrationUnit(lockAdministrationUnit);
		uIAdaptor.lockAccount(lockAccount);
		uIAdaptor.lockGroup(lockGroup);
		uIAdaptor.lockDestinationChild(lockDestinationChild);
		// A null preset is passed as -1L, the same sentinel the other combos use, and okPressed
		// turns -1L back into null.
		uIAdaptor.setSourceChildId(sourceChildId == null ? -1L : sourceChildId);
		if (administrationUnitId == null) {
			// With no preset, the first element the combo shows is selected, after sorting by name
			// and after the filters set by the source child cascade. This may not be the 'any'
			// entry; that depends on how its name sorts. An empty combo gives null, which later
			// fails validate().
			Object element = administrationUnitViewer.getElementAt(0);
			Long firstAdministrationUnitId = element instanceof Long ? (Long) element : null;
			uIAdaptor.setAdministrationUnitId(firstAdministrationUnitId);
		} else {
			uIAdaptor.setAdministrationUnitId(administrationUnitId);
		}
		uIAdaptor.setAccountId(accountId == null ? -1L : accountId);
		uIAdaptor.setGroupId(groupId == null ? -1L : groupId);
		// The destination child defaults to the first visible child in the same way. This runs
		// after the account selection, so the account filter is already in place.
		if (destinationChildId == null) {
			Object element = destinationChildViewer.getElementAt(0);
			Long firstChildId = element instanceof Long ? (Long) element : null;
			uIAdaptor.setDestinationChildId(firstChildId);
		} else {
			uIAdaptor.setDestinationChildId(destinationChildId);
		}
		// Each date setter compares against the widget's current, day-normalised value and writes
		// only when the value differs.
		uIAdaptor.setEndDate(endDate);
		uIAdaptor.setStartDate(startDate);
	}

	/**
	 * Checks whether values are ok
	 * 
	 * @return true if okay, otherwise false
	 */
	private boolean validate() {

		// Checks run in a fixed order, and only the first failure's message is shown. Every id
		// must be selected, with -1L counting as a valid 'any' choice, and both dates must be set.
		if (uIAdaptor.getSourceChildId() == null) {
			setErrorMessage(Messages.getString("net.fenvinex.spikeclient.core.booking.massCopyDialog.check.sourceChild"));
			return false;
		}

		if (uIAdaptor.getAdministrationUnitId() == null) {
			setErrorMessage(Messages.getString("net.fenvinex.spikeclient.core.booking.massCopyDialog.check.administrationUnit"));
			return false;
		}

		if (uIAdaptor.getAccountId() == null) {
			setErrorMessage(Messages.getString("net.fenvinex.spikeclient.core.booking.massCopyDialog.check.account"));
			return false;
		}

		if (uIAdaptor.getGroupId() == null) {
			setErrorMessage(Messages.getString("net.fenvinex.spikeclient.core.booking.massCopyDialog.check.group"));
			return false;
		}

		if (uIAdaptor.getDestinationChildId() == null) {
			setErrorMessage(Messages.getString("net.fenvinex.spikeclient.core.booking.massCopyDialog.check.destinationChild"));
			return false;
		}

		if (uIAdaptor.getStartDate() == null) {
			setErrorMessage(Messages
					.getString("net.fenvinex.spikeclient.core.booking.massCopyDialog.check.startDate")); //$NON-NLS-1$
			return false;
		}

		if (uIAdaptor.getEndDate() == null) {
			setErrorMessage(Messages.getString("net.fenvinex.spikeclient.core.booking.massCopyDialog.check.endDate")); //$NON-NLS-1$
			return false;
		}

		// The start date is normalised to the start of its day and the end date to the end of its
		// day. So a range within a single day passes, and only an end day earlier than the start
		// day is rejected. For example, start on the 10th and end on the 9th gives a LESSER result
		// and fails.
		if (uIAdaptor.getEndDate().compare(uIAdaptor.getStartDate()) < 0) {
			setErrorMessage(Messages
					.getString("net.fenvinex.spikeclient.core.booking.massCopyDialog.check.dateRange")); //$NON-NLS-1$
			return false;
		}

		// Passing null removes the error shown in the title area, including one set by create().
		setErrorMessage(null);

		return true;
	}

	/**
	 * Modify listener that is triggered on user actions
	 * 
	 */
	class ModifyListener implements Listener, ISelectionChangedListener {
		/**
		 * Turns a viewer selection change into a synthetic SWT.Modify event whose widget is the
		 * viewer's combo control, so handleEvent can dispatch on widget identity. getCCombo is
		 * tried first and getCombo is the fallback when it throws. If both throw, the widget stays
		 * null and the event is dropped.
		 */
		public void selectionChanged(final SelectionChangedEvent selectionChangedEvent) {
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
					}
				}

				event = new Event();
				event.widget = (Widget) o;
				event.type = SWT.Modify;
			}

			if (event != null && event.widget != null) {
				handleEvent(event);
			}
		}

		/**
		 * The checks are independent ifs, and a widget matches at most one of them. Picker buttons
		 * run their action; on OK, the action sets the combo selection, which fires
		 * selectionChanged and re-enters this method for that combo before the outer call reaches
		 * validation.
		 */
		public void handleEvent(Event event) {
			if (event != null && event.widget != null) {
				if (event.widget.equals(selectSourceChildButton)) {
					selectSourceChildAction.run();
				}
				if (event.widget.equals(selectAdministrationUnitButton)) {
					selectAdministrationUnitAction.run();
				}
				if (event.widget.equals(selectAccountButton)) {
					selectAccountAction.run();
				}
				if (event.widget.equals(selectGroupButton)) {
					selectGroupAction.run();
				}
				if (event.widget.equals(selectDestinationChildButton)) {
					selectDestinationChildAction.run();
				}
				// A source child change updates each dependent combo that is not locked. A
				// CoreException in one step is reported through StatusUtil, and the remaining
				// steps still run.
				if (event.widget.equals(sourceChildViewer.getCombo())) {
					Long selectedChildId = uIAdaptor.getSourceChildId();
					if (!lockAdministrationUnit) {
						try {
							loadSourceChildAdministrationUnitIds(selectedChildId);
							administrationUnitChildFilter.setAdministrationUnitIds(sourceChildAdministrationUnitIds);
							administrationUnitViewer.refresh();
							// The set always contains -1L, so isEmpty is false here. With no
							// preset administrationUnitId, the combo gets whichever id the set's
							// iterator returns first. Otherwise the preset is reselected, which
							// leaves nothing selected if the new filter hid it.
							if (administrationUnitId == null && !sourceChildAdministrationUnitIds.isEmpty()) {
								uIAdaptor.setAdministrationUnitId(sourceChildAdministrationUnitIds.iterator().next());
							} else {
								uIAdaptor.setAdministrationUnitId(administrationUnitId);
							}
						} catch (CoreException ce) {
							StatusUtil.handleException(null, ce);
						}
					}
					if (!lockAccount) {
						try {
							loadSourceChildAccountIds(selectedChildId);
							accountChildFilter.setAccountIds(sourceChildAccountIds);
							accountViewer.refresh();
						} catch (CoreException ce) {
							StatusUtil.handleException(null, ce);
						}
					}
					if (!lockDestinationChild) {
						try {
							loadSourceChildRelatedChildIds(selectedChildId);
							destinationChildSourceChildFilter.setChildIds(sourceChildRelatedChildIds);
							destinationChildViewer.refresh();
						} catch (CoreException ce) {
							StatusUtil.handleException(null, ce);
						}
					}
				}
				// Changing the administration unit refilters the account and group combos. It then
				// resets each to its preset id, or to -1L ('any') when there is none, so a
				// selection from an earlier unit is not kept.
				if (event.widget.equals(administrationUnitViewer.getCombo())) {
					Long selectedAdministrationUnitId = uIAdaptor.getAdministrationUnitId();
					if (!lockAccount) {
						accountAdministrationUnitFilter.setAdministrationUnitId(selectedAdministrationUnitId);
						accountViewer.refresh();
						if (accountId == null) {
							uIAdaptor.setAccountId(-1L);
						} else {
							uIAdaptor.setAccountId(accountId);
						}
					}
					if (!lockGroup) {
						groupAdministrationUnitFilter.setAdministrationUnitId(selectedAdministrationUnitId);
						groupViewer.refresh();
						if (groupId == null) {
							uIAdaptor.setGroupId(-1L);
						} else {
							uIAdaptor.setGroupId(groupId);
						}
					}
				}
				if (event.widget.equals(accountViewer.getCombo())) {
					Long selectedAccountId = uIAdaptor.getAccountId();
					if (!lockDestinationChild) {
						try {
							loadAccountChildIds(selectedAccountId);
							destinationChildAccountFilter.setChildIds(accountChildIds);
							// Strict filtering is on only for a real account. For 'any' or nothing
							// selected, the filter gets an empty set with strict filtering off.
							destinationChildAccountFilter
									.setStrictFiltering(selectedAccountId != null && selectedAccountId != -1L);
							destinationChildViewer.refresh();
						} catch (CoreException ce) {
							StatusUtil.handleException(null, ce);
						}
					}
				}
			}

			// Validate
			// Get the OK button and initialise it to enabled if OK is
			// available
			Button okButton = getButton(IDialogConstants.OK_ID);
			if (okButton != null) {
				okButton.setEnabled(validate());
			}
		}
	}

	class UIAdaptor {
		/**
		 * Returns true if two objects (which may be null) are different.
		 * 
		 * @param oldValue
		 *            an Object
		 * @param newValue
		 *            an Object
		 * @return true if they are different
		 */
		private boolean isDifferent(Object oldValue, Object newValue) {
			// True when exactly one side is null, or when both are non-null and not equal. For
			// example, (null, null) gives false, (null, date) gives true, and two equal dates give
			// false.
			boolean changed = ((oldValue == null) && (newValue != null)) || ((newValue == null) && (oldValue != null))
					|| ((oldValue != null) && (newValue != null) && !oldValue.equals(newValue));
			return changed;
		}

		/**
		 * This only enables or disables the combo and its button; the current selection is left
		 * unchanged.
		 */
		public void lockSourceChild(boolean locked) {
			sourceChildViewer.getCombo().setEnabled(!locked);
			selectSourceChildButton.setEnabled(!locked);
		}

		// Source Child UIAdaptor methods

		public Long getSourceChildId() {
			Long returnValue = null;
			// Returns the first selected element if it is a Long, and null for an empty selection
			// or any other type.
			IStructuredSelection selection = (IStructuredSelection) sourceChildViewer.getSelection();
			Object element = selection.getFirstElement();

			returnValue = (element == null || !(element instanceof Long)) ? null : (Long) element;

			// Return.
			return returnValue;
		}

		public void setSourceChildId(Long newValue) {
			// null clears the selection. An id not among the combo's current filtered input leaves
			// nothing selected. The change fires selectionChanged, so modifyListener cascades just
			// as if the user had made it.
			sourceChildViewer.setSelection(newValue == null ? null : new StructuredSelection(newValue), true);
		}

		public void lockAdministrationUnit(boolean locked) {
			administrationUnitViewer.getCombo().setEnabled(!locked);
			selectAdministrationUnitButton.setEnabled(!locked);
		}

		// Administration UIAdaptor methods

		public Long getAdministrationUnitId() {
			Long returnValue = null;
			IStructuredSelection selection = (IStructuredSelection) administrationUnitViewer.getSelection();
			Object element = selection.getFirstElement();

			returnValue = (element == null || !(element instanceof Long)) ? null : (Long) element;

			// Return.
			return returnValue;
		}

		public void setAdministrationUnitId(Long newValue) {
			administrationUnitViewer.setSelection(newValue == null ? null : new StructuredSelection(newValue), true);
		}

		public void lockAccount(boolean locked) {
			accountViewer.getCombo().setEnabled(!locked);
			selectAccountButton.setEnabled(!locked);
		}

		// Account UIAdaptor methods

		public Long getAccountId() {
			Long returnValue = null;
			IStructuredSelection selection = (IStructuredSelection) accountViewer.getSelection();
			Object element = selection.getFirstElement();

			returnValue = (element == null || !(element instanceof Long)) ? null : (Long) element;

			// Return.
			return returnValue;
		}

		public void setAccountId(Long newValue) {
			accountViewer.setSelection(newValue == null ? null : new StructuredSelection(newValue), true);
		}

		public void lockGroup(boolean locked) {
			groupViewer.getCombo().setEnabled(!locked);
			selectGroupButton.setEnabled(!locked);
		}

		// Group UIAdaptor methods

		public Long getGroupId() {
			Long returnValue = null;
			IStructuredSelection selection = (IStructuredSelection) groupViewer.getSelection();
			Object element = selection.getFirstElement();

			returnValue = (element == null || !(element instanceof Long)) ? null : (Long) element;

			// Return.
			return returnValue;
		}

		public void setGroupId(Long newValue) {
			groupViewer.setSelection(newValue == null ? null : new StructuredSelection(newValue), true);
		}

		public void lockDestinationChild(boolean locked) {
			destinationChildViewer.getCombo().setEnabled(!locked);
			selectDestinationChildButton.setEnabled(!locked);
		}

		// Destination Child UIAdaptor methods

		public Long getDestinationChildId() {
			Long returnValue = null;
			IStructuredSelection selection = (IStructuredSelection) destinationChildViewer.getSelection();
			Object element = selection.getFirstElement();

			returnValue = (element == null || !(element instanceof Long)) ? null : (Long) element;

			// Return.
			return returnValue;
		}

		public void setDestinationChildId(Long newValue) {
			destinationChildViewer.setSelection(newValue == null ? null : new StructuredSelection(newValue), true);
		}

		// Start Date UIAdaptor methods

		public XMLGregorianCalendar getStartDate() {
			// The widget's calendar is cloned before setToStartOfDay, so normalising does not
			// change the date the picker holds. An empty picker gives null.
			XMLGregorianCalendar dateTime = null;

			if (startDateField.getDate() != null) {
				Calendar date = (Calendar) startDateField.getDate().clone();
				CommonUtil.setToStartOfDay(date);
				dateTime = CommonUtil.toXmlCalendar(date);
			}

			return dateTime;
		}

		public void setStartDate(XMLGregorianCalendar newValue) {
			// An explicit SWT.Modify is fired after setDate, so modifyListener re-validates even
			// when the date is set programmatically. No event is sent when the value is unchanged.
			XMLGregorianCalendar oldValue = getStartDate();
			if (isDifferent(oldValue, newValue)) {
				Calendar dateTime = (newValue == null ? null : newValue.toGregorianCalendar());
				startDateField.setDate(dateTime);
				Event event = new Event();
				event.widget = startDateField;
				startDateField.notifyListeners(SWT.Modify, event);
			}
		}

		// End Date UIAdaptor methods

		public XMLGregorianCalendar getEndDate() {
			// Like getStartDate, but the clone is moved to the end of the day, which makes the
			// range check in validate include the whole end day.
			XMLGregorianCalendar dateTime = null;

			if (endDateField.getDate() != null) {
				Calendar date = (Calendar) endDateField.getDate().clone();
				CommonUtil.setToEndOfDay(date);
				dateTime = CommonUtil.toXmlCalendar(date);
			}

			return dateTime;
		}

		public void setEndDate(XMLGregorianCalendar newValue) {
			XMLGregorianCalendar oldValue = getEndDate();
			if (isDifferent(oldValue, newValue)) {
				Calendar dateTime = (newValue == null ? null : newValue.toGregorianCalendar());
				// A null newValue clears the picker, and that case also fires the Modify
				// notification.
				endDateField.setDate(dateTime);
				Event event = new Event();
				event.widget = endDateField;
				endDateField.notifyListeners(SWT.Modify, event);
			}
		}
	}

	/**
	 * Action to use to select a source child.
	 * 
	 * 
	 */
	class SelectSourceChildAction extends Action {

		/**
		 * The action's text doubles as the label of its picker button in createDialogArea.
		 */
		public SelectSourceChildAction() {
			super(
					Messages.getString("net.fenvinex.spikeclient.core.booking.massCopyDialog.action.selectSourceChild")); //$NON-NLS-1$
		}

		/**
		 * Opens a blocking picker with all children and the source combo's current filters, so it
		 * offers the same subset. The current selection is preselected. On OK, the chosen child's
		 * id goes through uIAdaptor and fires the usual cascade; Cancel changes nothing.
		 */
		public void run() {
			Long childId = uIAdaptor.getSourceChildId();
			SimpleChildTOImpl selectedChild = (childId == null ? null : childMap.get(childId));
			SelectChildDialog dialog = new SelectChildDialog(
					Display.getDefault().getActiveShell(),
					Messages.getString("net.fenvinex.spikeclient.core.booking.massCopyDialog.action.selectSourceChild.dialog.title"),
					Messages.getString("net.fenvinex.spikeclient.core.booking.massCopyDialog.action.selectSourceChild.dialog.description"),
					null);
			dialog.setSelectedChild(selectedChild);
			dialog.getChildren().addAll(childMap.values());
			dialog.getViewFilters().clear();
			dialog.getViewFilters().addAll(Arrays.asList(sourceChildViewer.getFilters()));
			dialog.setBlockOnOpen(true);
			if (dialog.open() == Window.OK) {
				selectedChild = dialog.getSelectedChild();
				childId = selectedChild == null ? null : selectedChild.getId();
				uIAdaptor.setSourceChildId(childId);
			}
		}
	}

	/**
	 * Action to use to select a destination child.
	 * 
	 * 
	 */
	class SelectDestinationChildAction extends Action {

		public SelectDestinationChildAction() {
			super(
					Messages.getString("net.fenvinex.spikeclient.core.booking.massCopyDialog.action.selectDestinationChild")); //$NON-NLS-1$
		}

		/**
		 * Works like the source action but uses destinationChildViewer's filters and selection. A
		 * child picked here must still be in the destination combo's input to end up selected.
		 */
		public void run() {
			Long childId = uIAdaptor.getDestinationChildId();
			SimpleChildTOImpl selectedChild = (childId == null ? null : childMap.get(childId));
			SelectChildDialog dialog = new SelectChildDialog(
					Display.getDefault().getActiveShell(),
					Messages.getString("net.fenvinex.spikeclient.core.booking.massCopyDialog.action.selectDestinationChild.dialog.title"),
					Messages.getString("net.fenvinex.spikeclient.core.booking.massCopyDialog.action.selectDestinationChild.dialog.description"),
					null);
			dialog.setSelectedChild(selectedChild);
			dialog.getChildren().addAll(childMap.values());
			dialog.getViewFilters().clear();
			dialog.getViewFilters().addAll(Arrays.asList(destinationChildViewer.getFilters()));
			dialog.setBlockOnOpen(true);
			if (dialog.open() == Window.OK) {
				selectedChild = dialog.getSelectedChild();
				childId = selectedChild == null ? null : selectedChild.getId();
				uIAdaptor.setDestinationChildId(childId);
			}
		}
	}

	/**
	 * Action to use to select an administration unit.
	 * 
	 * 
	 */
	class SelectAdministrationUnitAction extends Action {

		public SelectAdministrationUnitAction() {
			super(
					Messages.getString("net.fenvinex.spikeclient.core.booking.massCopyDialog.action.selectAdministrationUnit")); //$NON-NLS-1$
		}

		/**
		 * The local administrationUnitId shadows the dialog field, so the caller's preset is not
		 * changed. Only the combo selection is updated, through uIAdaptor.
		 */
		public void run() {
			Long administrationUnitId = uIAdaptor.getAdministrationUnitId();
			SimpleAdministrationUnitTOImpl selectedAdministrationUnit = (administrationUnitId == null ? null
					: administrationUnitMap.get(administrationUnitId));
			// The picker lists every unit, including the -1L 'any' entry, narrowed by the same
			// filters the administration unit combo uses.
			SelectAdministrationUnitDialog dialog = new SelectAdministrationUnitDialog(
					Display.getDefault().getActiveShell(),
					Messages.getString("net.fenvinex.spikeclient.core.booking.massCopyDialog.action.selectAdministrationUnit.dialog.title"),
					Messages.getString("net.fenvinex.spikeclient.core.booking.massCopyDialog.action.selectAdministrationUnit.dialog.description"),
					null);
			dialog.getAdministrationUnits().addAll(administrationUnitMap.values());
			dialog.getViewFilters().clear();
			dialog.getViewFilters().addAll(Arrays.asList(administrationUnitViewer.getFilters()));
			dialog.setSelectedAdministrationUnit(selectedAdministrationUnit);
			dialog.setBlockOnOpen(true);
			if (dialog.open() == Window.OK) {
				selectedAdministrationUnit = dialog.getSelectedAdministrationUnit();
				administrationUnitId = selectedAdministrationUnit == null ? null : selectedAdministrationUnit.getId();
				uIAdaptor.setAdministrationUnitId(administrationUnitId);
			}
		}
	}

	/**
	 * Action to use to select an account.
	 * 
	 * 
	 */
	class SelectAccountAction extends Action {

		public SelectAccountAction() {
			super(
					Messages.getString("net.fenvinex.spikeclient.core.booking.massCopyDialog.action.selectAccount")); //$NON-NLS-1$
		}

		public void run() {
			// The local accountId shadows the field, so the caller's preset stays unchanged. On OK
			// the selection fires the account branch of handleEvent, which refilters destination
			// children.
			Long accountId = uIAdaptor.getAccountId();
			SimpleAccountTOImpl selectedAccount = (accountId == null ? null : accountMap.get(accountId));
			SelectAccountDialog dialog = new SelectAccountDialog(
					Display.getDefault().getActiveShell(),
					Messages.getString("net.fenvinex.spikeclient.core.booking.massCopyDialog.action.selectAccount.dialog.title"),
					Messages.getString("net.fenvinex.spikeclient.core.booking.massCopyDialog.action.selectAccount.dialog.description"),
					null);
			dialog.setSelectedAccount(selectedAccount);
			dialog.getAccounts().addAll(accountMap.values());
			dialog.getViewFilters().clear();
			dialog.getViewFilters().addAll(Arrays.asList(accountViewer.getFilters()));
			dialog.setBlockOnOpen(true);
			if (dialog.open() == Window.OK) {
				selectedAccount = dialog.getSelectedAccount();
				accountId = selectedAccount == null ? null : selectedAccount.getId();
				uIAdaptor.setAccountId(accountId);
			}
		}
	}

	/**
	 * Action to use to select a group.
	 * 
	 * 
	 */
	class SelectGroupAction extends Action {

		public SelectGroupAction() {
			super(
					Messages.getString("net.fenvinex.spikeclient.core.booking.massCopyDialog.action.selectGroup")); //$NON-NLS-1$
		}

		public void run() {
			// Like the other picker actions, but for groups. No other combo depends on the group,
			// so only validation follows the new selection.
			Long groupId = uIAdaptor.getGroupId();
			SimpleGroupTOImpl selectedGroup = (groupId == null ? null : groupMap.get(groupId));
			SelectGroupDialog dialog = new SelectGroupDialog(
					Display.getDefault().getActiveShell(),
					Messages.getString("net.fenvinex.spikeclient.core.booking.massCopyDialog.action.selectGroup.dialog.title"),
					Messages.getString("net.fenvinex.spikeclient.core.booking.massCopyDialog.action.selectGroup.dialog.description"),
					null);
			dialog.setSelectedGroup(selectedGroup);
			dialog.getGroups().addAll(groupMap.values());
			dialog.getViewFilters().clear();
			dialog.getViewFilters().addAll(Arrays.asList(groupViewer.getFilters()));
			dialog.setBlockOnOpen(true);
			if (dialog.open() == Window.OK) {
				selectedGroup = dialog.getSelectedGroup();
				groupId = selectedGroup == null ? null : selectedGroup.getId();
				uIAdaptor.setGroupId(groupId);
			}
		}
	}

	/**
	 * @return the lockSourceChild
	 */
	public boolean isLockSourceChild() {
		return lockSourceChild;
	}

	/**
	 * @param lockSourceChild
	 *            the lockSourceChild to set
	 */
	public void setLockSourceChild(boolean lockSourceChild) {
		// Takes effect only if set before the dialog area is built, since display() reads the lock
		// flags once and handleEvent checks the dependent ones on each change.
		this.lockSourceChild = lockSourceChild;
	}

	/**
	 * @return the lockAdministrationUnit
	 */
	public boolean isLockAdministrationUnit() {
		return lockAdministrationUnit;
	}

	/**
	 * @param lockAdministrationUnit
	 *            the lockAdministrationUnit to set
	 */
	public void setLockAdministrationUnit(boolean lockAdministrationUnit) {
		// When true, a source child change no longer reloads or reselects the administration unit.
		this.lockAdministrationUnit = lockAdministrationUnit;
	}

	/**
	 * @return the lockAccount
	 */
	public boolean isLockAccount() {
		return lockAccount;
	}

	/**
	 * @param lockAccount
	 *            the lockAccount to set
	 */
	public void setLockAccount(boolean lockAccount) {
		// When true, a preset accountId becomes the only entry in the account combo, and source
		// child or administration unit changes leave the account filters alone.
		this.lockAccount = lockAccount;
	}

	/**
	 * @return the lockGroup
	 */
	public boolean isLockGroup() {
		return lockGroup;
	}

	/**
	 * @param lockGroup
	 *            the lockGroup to set
	 */
	public void setLockGroup(boolean lockGroup) {
		this.lockGroup = lockGroup;
	}

	/**
	 * @return the lockDestinationChild
	 */
	public boolean isLockDestinationChild() {
		return lockDestinationChild;
	}

	/**
	 * @param lockDestinationChild
	 *            the lockDestinationChild to set
	 */
	public void setLockDestinationChild(boolean lockDestinationChild) {
		// When true, a preset destinationChildId becomes the only entry, and no account or source
		// child change refilters the destination combo.
		this.lockDestinationChild = lockDestinationChild;
	}

	/**
	 * @return the destinationChildId
	 */
	public Long getDestinationChildId() {
		// Before opening this is the preset destination; after OK it is the selected child id.
		return destinationChildId;
	}

	/**
	 * @param destinationChildId
	 *            the destinationChildId to set
	 */
	public void setDestinationChildId(Long destinationChildId) {
		this.destinationChildId = destinationChildId;
	}

	/**
	 * @return the administrationUnitId
	 */
	public Long getAdministrationUnitId() {
		// After OK, null means the user chose 'any'.
		return administrationUnitId;
	}

	/**
	 * @param administrationUnitId
	 *            the administrationUnitId to set
	 */
	public void setAdministrationUnitId(Long administrationUnitId) {
		this.administrationUnitId = administrationUnitId;
	}

	/**
	 * @return the accountId
	 */
	public Long getAccountId() {
		return accountId;
	}

	/**
	 * @param accountId
	 *            the accountId to set
	 */
	public void setAccountId(Long accountId) {
		this.accountId = accountId;
	}

	/**
	 * @return the groupId
	 */
	public Long getGroupId() {
		return groupId;
	}

	/**
	 * @param groupId
	 *            the groupId to set
	 */
	public void setGroupId(Long groupId) {
		this.groupId = groupId;
	}

	/**
	 * @return the startDate
	 */
	public XMLGregorianCalendar getStartDate() {
		// After OK this is the picked date at the start of its day, as returned by
		// UIAdaptor.getStartDate.
		return startDate;
	}

	/**
	 * @param startDate
	 *            the startDate to set
	 */
	public void setStartDate(XMLGregorianCalendar startDate) {
		this.startDate = startDate;
	}

	/**
	 * @return the endDate
	 */
	public XMLGregorianCalendar getEndDate() {
		// After OK this is the picked date at the end of its day.
		return endDate;
	}

	/**
	 * @param endDate
	 *            the endDate to set
	 */
	public void setEndDate(XMLGregorianCalendar endDate) {
		this.endDate = endDate;
	}

	/**
	 * @return the sourceChildId
	 */
	public Long getSourceChildId() {
		return sourceChildId;
	}

	/**
	 * @param sourceChildId
	 *            the sourceChildId to set
	 */
	public void setSourceChildId(Long sourceChildId) {
		// Combined with lockSourceChild, which defaults to true, a non-null id here makes it the
		// only entry in the source child combo.
		this.sourceChildId = sourceChildId;
	}
}
