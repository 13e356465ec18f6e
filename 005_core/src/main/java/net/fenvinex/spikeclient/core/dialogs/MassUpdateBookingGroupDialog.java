/*
 * Builds a modal dialog that collects the inputs for moving bookings from one group to another: an
 * administration unit, a child, an effective date, an original group and an updated group. The
 * constructor loads id-to-object maps for units, children and groups from the web service client,
 * and every combo shows those map keys, turned into text by id label providers. A shared
 * ModifyListener reacts to combo changes, picker buttons and date edits. It re-filters dependent
 * combos and then re-runs validation, which enables OK only when every field is set and the two
 * groups differ. Callers preset ids and configuration flags before opening the dialog and read the
 * chosen values back from the public getters after OK.
 */
package net.fenvinex.spikeclient.core.dialogs;

import java.util.Arrays;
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
import net.fenvinex.spikeclient.CommonUtil;
import net.fenvinex.spikeclient.core.Messages;
import net.fenvinex.spikeclient.core.filters.GroupAdminUnitFilter;
import net.fenvinex.spikeclient.core.providers.AdministrationUnitIdLabelProvider;
import net.fenvinex.spikeclient.core.providers.ChildIdLabelProvider;
import net.fenvinex.spikeclient.core.providers.GroupIdLabelProvider;
import net.fenvinex.common.ui.sorters.StringIgnoreCaseComparator;
import net.fenvinex.spikeclient.webservices.Activator;
import net.fenvinex.spikeclient.webservices.SpikeWSClient;
import net.fenvinex.spikeclient.webservices.dialogs.SelectGroupDialog;
import net.fenvinex.spikeclient.webservices.filters.AdminUnitFilter;
import net.fenvinex.spikeclient.webservices.filters.ChildFilter;
import net.fenvinex.spikeclient.webservices.providers.TOListContentProvider;
import net.fenvinex.spikeclient.webservices.toimpl.SimpleAdministrationUnitTOImpl;
import net.fenvinex.spikeclient.webservices.toimpl.SimpleChildTOImpl;
import net.fenvinex.spikeclient.webservices.toimpl.SimpleGroupTOImpl;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.jface.action.Action;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.TitleAreaDialog;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Listener;

/**
 * A TitleAreaDialog whose result is held in the selection fields, which are copied from the
 * widgets in okPressed. The show and lock flags are read once by display() while the dialog area
 * is built, so their setters must be called before open(). The lock flags and
 * childFiltersAdministrationUnit are also read on every event in ModifyListener.
 */
public class MassUpdateBookingGroupDialog
	extends TitleAreaDialog {

	// Configuration Settings
	private boolean childFiltersAdministrationUnit = false;

	/**
	 * Visibility flags: false hides the row's label, combo and button and excludes them from the
	 * grid layout, so the row takes no space.
	 */
	private boolean showAdministrationUnit = true;
	private boolean showChild = true;
	private boolean showOriginalGroup = true;
	private boolean showUpdatedGroup = true;

	/**
	 * Lock flags disable a row's combo and picker button. lockChild together with a preset childId
	 * also reduces the child combo's input to that one id, and the lock flags decide which
	 * cross-filters ModifyListener skips.
	 */
	private boolean lockAdministrationUnit = false;
	private boolean lockChild = false;
	private boolean lockOriginalGroup = false;
	private boolean lockUpdatedGroup = false;

	/**
	 * When true, OK is enabled at creation if the preset values already pass validate(); otherwise
	 * OK stays disabled until the first change event.
	 */
	private boolean validateOnDisplay = true;

	// Selections
	private Long administrationUnitId = null;
	/**
	 * Preset values shown when the dialog opens, and the results after OK. They keep their presets
	 * when the dialog is cancelled, because only okPressed overwrites them.
	 */
	private Long childId = null;
	private XMLGregorianCalendar effectiveDate = null;
	private Long originalGroupId = null;
	private Long updatedGroupId = null;

	// Data
	private Map<Long, SimpleAdministrationUnitTOImpl> administrationUnitMap = new HashMap<>();
	private Map<Long, SimpleChildTOImpl> childMap = new HashMap<>();
	private Map<Long, SimpleGroupTOImpl> groupMap = new HashMap<>();

	/**
	 * Filter sets, replaced as a whole by the load methods. One holds the children registered to
	 * the selected unit; the other holds the units reached through the selected child's
	 * registrations. Each always contains the -1 sentinel.
	 */
	private Set<Long> administrationUnitChildIds = new HashSet<>();
	private Set<Long> childAdministrationUnitIds = new HashSet<>();

	// Dialog Message
	private String title;
	private String message;
	private String errorMessage;

	// UI Components
	private org.eclipse.swt.widgets.Label administrationUnitLabel;
	private org.eclipse.jface.viewers.ComboViewer administrationUnitViewer;
	/**
	 * Filters on the unit combo using childAdministrationUnitIds when a chosen child drives the
	 * unit list.
	 */
	private final AdminUnitFilter administrationUnitChildFilter;
	private AdministrationUnitIdLabelProvider administrationUnitIdLabelProvider;
	private org.eclipse.swt.widgets.Button selectAdministrationUnitButton;
	private Action selectAdministrationUnitAction;

	private org.eclipse.swt.widgets.Label updatedGroupLabel;
	private org.eclipse.jface.viewers.ComboViewer updatedGroupViewer;
	private org.eclipse.swt.widgets.Button selectUpdatedGroupButton;
	private Action selectUpdatedGroupAction;

	private org.eclipse.swt.widgets.Label originalGroupLabel;
	private org.eclipse.jface.viewers.ComboViewer originalGroupViewer;
	private org.eclipse.swt.widgets.Button selectOriginalGroupButton;
	private Action selectOriginalGroupAction;
	/**
	 * One filter object is shared by both group combos, so setting its unit id narrows the
	 * original and updated group lists together.
	 */
	private final GroupAdminUnitFilter groupAdministrationUnitFilter;
	private GroupIdLabelProvider groupIdLabelProvider;

	private org.eclipse.swt.widgets.Label childLabel;
	private org.eclipse.jface.viewers.ComboViewer childViewer;
	/**
	 * Two child filters are installed on the child combo. Only childAdministrationUnitFilter is
	 * given ids in the code shown; childAccountFilter is installed as constructed.
	 */
	private final ChildFilter childAdministrationUnitFilter;
	private final ChildFilter childAccountFilter;
	private ChildIdLabelProvider childIdLabelProvider;
	private org.eclipse.swt.widgets.Button selectChildButton;
	private Action selectChildAction;

	private DatePickerCombo effectiveDateField;

	// Other UI component support
	private ModifyListener modifyListener;
	/**
	 * UIAdaptor hides the viewer and selection plumbing: it reads and writes ids as Long values,
	 * and it toggles visibility and enablement per row.
	 */
	private UIAdaptor uIAdaptor;
	private org.eclipse.jface.viewers.IStructuredContentProvider contentProvider;
	private final org.eclipse.jface.viewers.ViewerComparator viewerComparator;

	// Create the dialog with the given parent and title.
	public MassUpdateBookingGroupDialog(org.eclipse.swt.widgets.Shell parentshell, String title, String message, String errorMessage)
	throws CoreException {
		// The shared helpers and actions are created before the load calls. Each load method
		// writes into a label provider created just before it, so moving a load above its provider
		// would fail. Any CoreException from the web service propagates out of the constructor,
		// and no dialog is built.
		super(parentshell);

		this.title = title;

		this.message = message;
		this.errorMessage = errorMessage;

		this.modifyListener = new ModifyListener();
		this.contentProvider = new TOListContentProvider();
		this.uIAdaptor = new UIAdaptor();
		this.viewerComparator = new org.eclipse.jface.viewers.ViewerComparator(new StringIgnoreCaseComparator());

		this.selectAdministrationUnitAction = new SelectAdministrationUnitAction();
		// The map is replaced again inside loadAdministrationUnitsMap, which then passes the new
		// map to the label provider. Child and group maps, by contrast, are cleared and refilled
		// in place.
		administrationUnitMap = new HashMap<>();
		this.administrationUnitIdLabelProvider = new AdministrationUnitIdLabelProvider(administrationUnitMap);
		this.administrationUnitChildFilter = new AdminUnitFilter();
		loadAdministrationUnitsMap();

		this.selectOriginalGroupAction = new SelectOriginalGroupAction();
		this.selectUpdatedGroupAction = new SelectUpdatedGroupAction();
		groupMap = new HashMap<>();
		this.groupIdLabelProvider = new GroupIdLabelProvider(groupMap);
		this.groupAdministrationUnitFilter = new GroupAdminUnitFilter();
		loadGroupsMap();

		this.selectChildAction = new SelectChildAction();
		childMap = new HashMap<>();
		this.childIdLabelProvider = new ChildIdLabelProvider(childMap);
		this.childAdministrationUnitFilter = new ChildFilter();
		this.childAccountFilter = new ChildFilter();
		loadChildrenMap();
	}

	/**
	 * super.create() builds the dialog area and the button bar first, and the button bar may
	 * already set a validation error. Setting the caller's error message afterwards means that a
	 * non-empty errorMessage wins over the validation text shown at startup.
	 */
	@Override
	public void create() {
		super.create();

		setTitle(this.title);
		setMessage(this.message);
		if ((this.errorMessage != null)
		 && (this.errorMessage.length() > 0)) {
			setErrorMessage(this.errorMessage);
		}
	}

	/**
	 * Lays out a two-column grid of labels and value cells, registers the shared listener and
	 * calls display() to fill and preselect the combos. The button bar does not exist yet at this
	 * point, so validation triggered during display() finds no OK button and skips enabling it.
	 */
	@Override
	protected org.eclipse.swt.widgets.Control createDialogArea(org.eclipse.swt.widgets.Composite parent) {
		// Make sure the parent Shell has focus
		parent.getShell().setActive();

		// Dialog Area Composite
		final org.eclipse.swt.widgets.Composite composite = new org.eclipse.swt.widgets.Composite(parent, org.eclipse.swt.SWT.NONE);
		composite.setLayoutData(new org.eclipse.swt.layout.GridData(org.eclipse.swt.layout.GridData.FILL_BOTH));

		org.eclipse.swt.layout.GridLayout layout = new org.eclipse.swt.layout.GridLayout();
		layout.numColumns = 2;

		composite.setLayout(layout);

		org.eclipse.swt.widgets.Label label;
		org.eclipse.swt.layout.GridData gridData;
		org.eclipse.swt.layout.GridLayout gridLayout;

		// Transition Heading Label
		label = new org.eclipse.swt.widgets.Label(composite, org.eclipse.swt.SWT.NONE);
		UIPreferencesUtil.apply(label, new org.eclipse.swt.layout.GridData(), UIPreferencesUtil.DIALOG_SUBSECTION_PREFERENCE);
		label.setText(Messages.getString("net.fenvinex.spikeclient.core.booking.massUpdateBookingGroupDialog.label.transitionHeading"));

		// Administration Unit Label
		this.administrationUnitLabel = new org.eclipse.swt.widgets.Label(composite, org.eclipse.swt.SWT.NONE);
		UIPreferencesUtil.apply(this.administrationUnitLabel, new org.eclipse.swt.layout.GridData(), UIPreferencesUtil.DIALOG_LABEL_PREFERENCE);
		this.administrationUnitLabel.setText(Messages.getString("net.fenvinex.spikeclient.core.booking.massUpdateBookingGroupDialog.label.administrationUnit"));

		// Administration Unit Composite
		org.eclipse.swt.widgets.Composite administrationUnitComposite = new org.eclipse.swt.widgets.Composite(composite, org.eclipse.swt.SWT.NONE);
		gridData = new org.eclipse.swt.layout.GridData();
		gridData.horizontalAlignment = org.eclipse.swt.layout.GridData.FILL;
		// The cell spans numColumns - 1 columns, which is 2 - 1 = 1, the value column. The nested
		// two-column grid with zero margins and spacing places the combo and its picker button
		// side by side.
		gridData.horizontalSpan = (layout.numColumns - 1);
		gridLayout = new org.eclipse.swt.layout.GridLayout();
		gridLayout.numColumns = 2;
		gridLayout.horizontalSpacing = 0;
		gridLayout.verticalSpacing = 0;
		gridLayout.marginWidth = 0;
		gridLayout.marginHeight = 0;
		administrationUnitComposite.setLayoutData(gridData);
		administrationUnitComposite.setLayout(gridLayout);

		// Administration Unit Viewer
		this.administrationUnitViewer = new org.eclipse.jface.viewers.ComboViewer(administrationUnitComposite, (org.eclipse.swt.SWT.BORDER | org.eclipse.swt.SWT.READ_ONLY));
		gridData = new org.eclipse.swt.layout.GridData();
		UIPreferencesUtil.apply(administrationUnitViewer.getCombo(), gridData, UIPreferencesUtil.DIALOG_VALUE_PREFERENCE);
		administrationUnitViewer.setContentProvider(this.contentProvider);
		administrationUnitViewer.setLabelProvider(this.administrationUnitIdLabelProvider);
		administrationUnitViewer.setComparator(this.viewerComparator);
		administrationUnitViewer.addFilter(this.administrationUnitChildFilter);
		// The width hint is set on the GridData after UIPreferencesUtil.apply, so it overrides any
		// width hint that apply set on this object.
		gridData.widthHint = 200;

		// Select Administration Unit Button
		this.selectAdministrationUnitButton = new org.eclipse.swt.widgets.Button(administrationUnitComposite, org.eclipse.swt.SWT.PUSH);
		selectAdministrationUnitButton.setText(this.selectAdministrationUnitAction.getText());
		gridData = new org.eclipse.swt.layout.GridData();
		UIPreferencesUtil.apply(selectAdministrationUnitButton, gridData, UIPreferencesUtil.DIALOG_VALUE_PREFERENCE);
		gridData.horizontalSpan = 1;
		gridData.grabExcessHorizontalSpace = false;
		// The button is widened to 1.8 times its computed preferred width; for example, a button
		// measuring 50 px wide gets a hint of 90 px. intValue truncates the fractional part.
		gridData.widthHint = java.lang.Double.valueOf(selectAdministrationUnitButton.computeSize(gridData.widthHint, gridData.heightHint).x * 1.8).intValue();

		// Child Label
		this.childLabel = new org.eclipse.swt.widgets.Label(composite, org.eclipse.swt.SWT.NONE);
		UIPreferencesUtil.apply(this.childLabel, new org.eclipse.swt.layout.GridData(), UIPreferencesUtil.DIALOG_LABEL_PREFERENCE);
		this.childLabel.setText(Messages.getString("net.fenvinex.spikeclient.core.booking.massUpdateBookingGroupDialog.label.child"));

		// Child Composite
		org.eclipse.swt.widgets.Composite childComposite = new org.eclipse.swt.widgets.Composite(composite, org.eclipse.swt.SWT.NONE);
		gridData = new org.eclipse.swt.layout.GridData();
		gridData.horizontalAlignment = org.eclipse.swt.layout.GridData.FILL;
		gridData.horizontalSpan = (layout.numColumns - 1);
		gridLayout = new org.eclipse.swt.layout.GridLayout();
		gridLayout.numColumns = 2;
		gridLayout.horizontalSpacing = 0;
		gridLayout.verticalSpacing = 0;
		gridLayout.marginWidth = 0;
		gridLayout.marginHeight = 0;
		childComposite.setLayoutData(gridData);
		childComposite.setLayout(gridLayout);

		// Child Viewer
		this.childViewer = new org.eclipse.jface.viewers.ComboViewer(childComposite, (org.eclipse.swt.SWT.BORDER | org.eclipse.swt.SWT.READ_ONLY));
		gridData = new org.eclipse.swt.layout.GridData();
		UIPreferencesUtil.apply(childViewer.getCombo(), gridData, UIPreferencesUtil.DIALOG_VALUE_PREFERENCE);
		this.childViewer.setContentProvider(this.contentProvider);
		this.childViewer.setLabelProvider(this.childIdLabelProvider);
		this.childViewer.setComparator(this.viewerComparator);
		// Both child filters apply together, so a child is listed only if it passes each one.
		this.childViewer.addFilter(this.childAdministrationUnitFilter);
		this.childViewer.addFilter(this.childAccountFilter);
		gridData.widthHint = 200;

		// Select Child Button
		this.selectChildButton = new org.eclipse.swt.widgets.Button(childComposite, org.eclipse.swt.SWT.PUSH);
		this.selectChildButton.setText(this.selectChildAction.getText());
		gridData = new org.eclipse.swt.layout.GridData();
		UIPreferencesUtil.apply(this.selectChildButton, gridData, UIPreferencesUtil.DIALOG_VALUE_PREFERENCE);
		gridData.horizontalSpan = 1;
		gridData.grabExcessHorizontalSpace = false;
		gridData.widthHint = java.lang.Double.valueOf(this.selectChildButton.computeSize(gridData.widthHint, gridData.heightHint).x * 1.8).intValue();

		// Effective Date Label
		label = new org.eclipse.swt.widgets.Label(composite, org.eclipse.swt.SWT.NONE);
		UIPreferencesUtil.apply(label, new org.eclipse.swt.layout.GridData(), UIPreferencesUtil.DIALOG_LABEL_PREFERENCE);
		label.setText(Messages.getString("net.fenvinex.spikeclient.core.booking.massUpdateBookingGroupDialog.label.effectiveDate"));

		// Effective Date Field
		this.effectiveDateField = new DatePickerCombo(composite, org.eclipse.swt.SWT.BORDER);
		gridData = new org.eclipse.swt.layout.GridData();
		UIPreferencesUtil.apply(this.effectiveDateField, gridData, UIPreferencesUtil.DIALOG_VALUE_PREFERENCE);
		gridData.horizontalAlignment = org.eclipse.swt.layout.GridData.BEGINNING;

		// Update/Move Details Heading Label
		label = new org.eclipse.swt.widgets.Label(composite, org.eclipse.swt.SWT.NONE);
		UIPreferencesUtil.apply(label, new org.eclipse.swt.layout.GridData(), UIPreferencesUtil.DIALOG_SUBSECTION_PREFERENCE);
		label.setText(Messages.getString("net.fenvinex.spikeclient.core.booking.massUpdateBookingGroupDialog.label.groupHeading"));

		// Original Group Label
		this.originalGroupLabel = new org.eclipse.swt.widgets.Label(composite, org.eclipse.swt.SWT.NONE);
		UIPreferencesUtil.apply(this.originalGroupLabel, new org.eclipse.swt.layout.GridData(), UIPreferencesUtil.DIALOG_LABEL_PREFERENCE);
		this.originalGroupLabel.setText(Messages.getString("net.fenvinex.spikeclient.core.booking.massUpdateBookingGroupDialog.label.originalGroup"));

		// Original Group Composite
		org.eclipse.swt.widgets.Composite originalGroupComposite = new org.eclipse.swt.widgets.Composite(composite, org.eclipse.swt.SWT.NONE);
		gridData = new org.eclipse.swt.layout.GridData();
		gridData.horizontalAlignment = org.eclipse.swt.layout.GridData.FILL;
		gridData.horizontalSpan = (layout.numColumns - 1);
		gridLayout = new org.eclipse.swt.layout.GridLayout();
		gridLayout.numColumns = 2;
		gridLayout.horizontalSpacing = 0;
		gridLayout.verticalSpacing = 0;
		gridLayout.marginWidth = 0;
		gridLayout.marginHeight = 0;
		originalGroupComposite.setLayoutData(gridData);
		originalGroupComposite.setLayout(gridLayout);

		// Original Group Viewer
		this.originalGroupViewer = new org.eclipse.jface.viewers.ComboViewer(originalGroupComposite, (org.eclipse.swt.SWT.BORDER | org.eclipse.swt.SWT.READ_ONLY));
		gridData = new org.eclipse.swt.layout.GridData();
		UIPreferencesUtil.apply(this.originalGroupViewer.getCombo(), gridData, UIPreferencesUtil.DIALOG_VALUE_PREFERENCE);
		this.originalGroupViewer.setContentProvider(this.contentProvider);
		this.originalGroupViewer.setLabelProvider(this.groupIdLabelProvider);
		this.originalGroupViewer.setComparator(this.viewerComparator);
		this.originalGroupViewer.addFilter(this.groupAdministrationUnitFilter);
		gridData.widthHint = 200;

		// Select Original Group Button
		this.selectOriginalGroupButton = new org.eclipse.swt.widgets.Button(originalGroupComposite, org.eclipse.swt.SWT.PUSH);
		this.selectOriginalGroupButton.setText(this.selectOriginalGroupAction.getText());
		gridData = new org.eclipse.swt.layout.GridData();
		UIPreferencesUtil.apply(this.selectOriginalGroupButton, gridData, UIPreferencesUtil.DIALOG_VALUE_PREFERENCE);
		gridData.horizontalSpan = 1;
		gridData.grabExcessHorizontalSpace = false;
		gridData.widthHint = java.lang.Double.valueOf(this.selectOriginalGroupButton.computeSize(gridData.widthHint, gridData.heightHint).x * 1.8).intValue();

		// Updated Group Label
		this.updatedGroupLabel = new org.eclipse.swt.widgets.Label(composite, org.eclipse.swt.SWT.NONE);
		UIPreferencesUtil.apply(this.updatedGroupLabel, new org.eclipse.swt.layout.GridData(), UIPreferencesUtil.DIALOG_LABEL_PREFERENCE);
		this.updatedGroupLabel.setText(Messages.getString("net.fenvinex.spikeclient.core.booking.massUpdateBookingGroupDialog.label.updatedGroup"));

		// Updated Group Composite
		org.eclipse.swt.widgets.Composite updatedGroupComposite = new org.eclipse.swt.widgets.Composite(composite, org.eclipse.swt.SWT.NONE);
		gridData = new org.eclipse.swt.layout.GridData();
		gridData.horizontalAlignment = org.eclipse.swt.layout.GridData.FILL;
		gridData.horizontalSpan = (layout.numColumns - 1);
		gridLayout = new org.eclipse.swt.layout.GridLayout();
		gridLayout.numColumns = 2;
		gridLayout.horizontalSpacing = 0;
		gridLayout.verticalSpacing = 0;
		gridLayout.marginWidth = 0;
		gridLayout.marginHeight = 0;
		updatedGroupComposite.setLayoutData(gridData);
		updatedGroupComposite.setLayout(gridLayout);

		// Updated Group Viewer
		this.updatedGroupViewer = new org.eclipse.jface.viewers.ComboViewer(updatedGroupComposite, (org.eclipse.swt.SWT.BORDER | org.eclipse.swt.SWT.READ_ONLY));
		gridData = new org.eclipse.swt.layout.GridData();
		UIPreferencesUtil.apply(this.updatedGroupViewer.getCombo(), gridData, UIPreferencesUtil.DIALOG_VALUE_PREFERENCE);
		this.updatedGroupViewer.setContentProvider(this.contentProvider);
		this.updatedGroupViewer.setLabelProvider(this.groupIdLabelProvider);
		this.updatedGroupViewer.setComparator(this.viewerComparator);
		this.updatedGroupViewer.addFilter(this.groupAdministrationUnitFilter);
		gridData.widthHint = 200;

		// Select Updated Group Button
		this.selectUpdatedGroupButton = new org.eclipse.swt.widgets.Button(updatedGroupComposite, org.eclipse.swt.SWT.PUSH);
		selectUpdatedGroupButton.setText(this.selectUpdatedGroupAction.getText());
		gridData = new org.eclipse.swt.layout.GridData();
		UIPreferencesUtil.apply(this.selectUpdatedGroupButton, gridData, UIPreferencesUtil.DIALOG_VALUE_PREFERENCE);
		gridData.horizontalSpan = 1;
		gridData.grabExcessHorizontalSpace = false;
		gridData.widthHint = java.lang.Double.valueOf(this.selectUpdatedGroupButton.computeSize(gridData.widthHint, gridData.heightHint).x * 1.8).intValue();

		// Add Listeners
		administrationUnitViewer.addSelectionChangedListener(this.modifyListener);
		selectAdministrationUnitButton.addListener(org.eclipse.swt.SWT.Selection, this.modifyListener);

		this.childViewer.addSelectionChangedListener(this.modifyListener);
		this.selectChildButton.addListener(org.eclipse.swt.SWT.Selection, this.modifyListener);

		this.originalGroupViewer.addSelectionChangedListener(this.modifyListener);
		this.selectOriginalGroupButton.addListener(org.eclipse.swt.SWT.Selection, this.modifyListener);

		this.updatedGroupViewer.addSelectionChangedListener(this.modifyListener);
		this.selectUpdatedGroupButton.addListener(org.eclipse.swt.SWT.Selection, this.modifyListener);

		this.effectiveDateField.addListener(org.eclipse.swt.SWT.Modify, this.modifyListener);

		// display() runs after every listener is attached, so the preselections it makes already
		// trigger the cross-filtering in ModifyListener.
		display();

		return composite;
	}

	@Override
	public boolean close() {
		// Detaches the shared listener from every widget before super.close() disposes them.
		// Otherwise late selection or modify events could reach a listener that touches disposed
		// controls.
		if (this.modifyListener != null) {
			// Remove listeners
			this.administrationUnitViewer.removeSelectionChangedListener(this.modifyListener);
			this.selectAdministrationUnitButton.removeListener(org.eclipse.swt.SWT.Selection, this.modifyListener);

			this.childViewer.removeSelectionChangedListener(this.modifyListener);
			this.selectChildButton.removeListener(org.eclipse.swt.SWT.Selection, this.modifyListener);

			this.originalGroupViewer.removeSelectionChangedListener(this.modifyListener);
			this.selectOriginalGroupButton.removeListener(org.eclipse.swt.SWT.Selection, this.modifyListener);

			this.updatedGroupViewer.removeSelectionChangedListener(this.modifyListener);
			this.selectUpdatedGroupButton.removeListener(org.eclipse.swt.SWT.Selection, this.modifyListener);

			this.effectiveDateField.removeListener(org.eclipse.swt.SWT.Modify, this.modifyListener);
		}

		return super.close();
	}

	@Override
	protected void createButtonsForButtonBar(org.eclipse.swt.widgets.Composite parent) {
		// Create OK and disable it.  To be enabled only after a valid entry is made to all mandatory fields
		org.eclipse.swt.widgets.Button okButton = createButton(parent, IDialogConstants.OK_ID, IDialogConstants.OK_LABEL, true);
		// OK starts disabled and is enabled only by validate(), here or in
		// ModifyListener.handleEvent after each change.
		okButton.setEnabled(false);

		// Create Cancel
		createButton(parent, IDialogConstants.CANCEL_ID, IDialogConstants.CANCEL_LABEL, false);

		if (this.validateOnDisplay) {
			okButton.setEnabled(validate());
		}
	}

	/**
	 * Pads the packed size by 8 average character widths and 4 character heights, with a minimum
	 * width of 400. Example: packed 300x200 with 7x15 characters gives 356x260, and the width is
	 * then raised to 400. The show* methods reuse this to resize the shell after rows are hidden
	 * or shown.
	 */
	@Override
	protected org.eclipse.swt.graphics.Point getInitialSize() {
		org.eclipse.swt.graphics.Point defaultSize = getContents().computeSize(-1, -1, true);
		org.eclipse.swt.graphics.Point characterSize = UIPreferencesUtil.getAverageCharacterSize(getContents());

		org.eclipse.swt.graphics.Point initialSize = new org.eclipse.swt.graphics.Point(defaultSize.x + (characterSize.x * 8),
		                                                                                defaultSize.y + (characterSize.y * 4));

		if (initialSize.x < 400) {
			initialSize.x = 400;
		}

		return initialSize;
	}

	@Override
	protected void okPressed() {
		// The values are copied out before super.okPressed() closes the dialog and disposes the
		// widgets, which UIAdaptor reads from.
		this.administrationUnitId = this.uIAdaptor.getAdministrationUnitId();
		this.childId = this.uIAdaptor.getChildId();
		this.effectiveDate = this.uIAdaptor.getEffectiveDate();
		this.originalGroupId = this.uIAdaptor.getOriginalGroupId();
		this.updatedGroupId = this.uIAdaptor.getUpdatedGroupId();

		super.okPressed();
	}

	/**
	 * Serves as both an SWT Listener, for button presses and date modifications, and a JFace
	 * selection listener, for the combos. Viewer selection changes are converted into a synthetic
	 * Modify event, so one handler can decide the source by comparing widget identity.
	 */
	class ModifyListener
	implements Listener,
	ISelectionChangedListener {

		/**
		 * Re-entrancy guard. Actions and UIAdaptor setters change viewer selections, which call
		 * back into handleEvent. Only the outermost call resets the flag and runs validate();
		 * nested calls still apply their filtering.
		 */
		private boolean alreadyValidating = false;

		public void selectionChanged(SelectionChangedEvent selectionChangedEvent) {
			org.eclipse.swt.widgets.Event event = null;

			// getCCombo is tried first and getCombo is the fallback if it throws. If neither
			// yields a widget, event.widget stays null and the change is ignored.
			if (selectionChangedEvent.getSource() instanceof org.eclipse.jface.viewers.ComboViewer) {
				org.eclipse.jface.viewers.ComboViewer viewer = (org.eclipse.jface.viewers.ComboViewer)selectionChangedEvent.getSource();
				Object o = null;

				try {
					o = viewer.getCCombo();
				} catch (Exception e) {
					try {
						o = viewer.getCombo();
					} catch (Exception e1) {
						o = null;
					}
				}

				event = new org.eclipse.swt.widgets.Event();
				event.widget = (org.eclipse.swt.widgets.Widget)o;
				event.type = org.eclipse.swt.SWT.Modify;
			}

			if ((event != null)
			 && (event.widget != null)) {
				handleEvent(event);
			}
		}

		/**
		 * Runs through all the checks rather than stopping at the first match. A picker button
		 * opens its selection dialog, a unit change re-filters the groups and possibly the
		 * children, and a child change possibly re-filters the units. After that the outermost
		 * call re-validates and updates the OK button.
		 */
		public void handleEvent(Event event) {
			boolean performValidation = !this.alreadyValidating;

			if (performValidation) { this.alreadyValidating = true; }

			if ((event != null)
			 && (event.widget != null)) {

				// Select Administration Unit Button(s)
				if (event.widget.equals(selectAdministrationUnitButton)) {
					selectAdministrationUnitAction.run();
				}

				// Select Child Button(s)
				if (event.widget.equals(selectChildButton)) {
					selectChildAction.run();
				}

				// Select Original Group Button(s)
				if (event.widget.equals(selectOriginalGroupButton)) {
					selectOriginalGroupAction.run();
				}

				// Select Updated Group Button(s)
				if (event.widget.equals(selectUpdatedGroupButton)) {
					selectUpdatedGroupAction.run();
				}

				// Administration Unit
				if (event.widget.equals(administrationUnitViewer.getCombo())) {

					// The group filter and the two group viewers are left alone only when both
					// group combos are locked; if either is unlocked, both are refreshed.
					Long selectedAdministrationUnitId = uIAdaptor.getAdministrationUnitId();

					// Group
					if (!(lockOriginalGroup
						&&
						lockUpdatedGroup)) {

						groupAdministrationUnitFilter.setAdministrationUnitId(selectedAdministrationUnitId);
						originalGroupViewer.refresh();
						updatedGroupViewer.refresh();
					}

					// Child
					if (!(lockChild
					    ||
					    childFiltersAdministrationUnit)) {

						// Determine the children registered to the selected administration unit
						try {
							// This runs only when the unit drives the child list: the child combo
							// is unlocked and childFiltersAdministrationUnit is false. Web service
							// failures are reported through StatusUtil, and the previous filter
							// set stays in place.
							loadAdministrationUnitChildIds(uIAdaptor.getAdministrationUnitId());
							childAdministrationUnitFilter.setChildIds(administrationUnitChildIds);
							childViewer.refresh();
						} catch (org.eclipse.core.runtime.CoreException ce) {
							StatusUtil.handleException(null, ce);
						}
					}
				}

				// Child
				if (event.widget.equals(childViewer.getCombo())) {

					// This is the reverse direction, the child driving the unit list. It runs only
					// when childFiltersAdministrationUnit is true and the unit combo is unlocked,
					// so at most one direction of cross-filtering is active for a given flag
					// value.
					Long selectedChildId = uIAdaptor.getChildId();

					// Administration Unit
					if (!(lockAdministrationUnit
					    ||
					    !childFiltersAdministrationUnit)) {

						// Determine the administration units registered to the selected child
						try {
							// size() > 1 means the set holds at least one real unit id beyond the
							// -1 sentinel. For example, {-1, 5, 9} has size 3, so a unit is
							// chosen; {-1} has size 1, so the preset id is reapplied, or null
							// clears the selection.
							loadChildAdministrationUnitIds(selectedChildId);
							administrationUnitChildFilter.setAdministrationUnitIds(childAdministrationUnitIds);
							administrationUnitViewer.refresh();

							// administrationUnitId here is the dialog's preset field, not the
							// current combo value. With no preset, the first id other than the
							// -1 sentinel from the set's iterator is selected. HashSet order is
							// unspecified, so this is not necessarily the lowest id. Otherwise
							// the preset unit is reselected after the refresh.
							if ((administrationUnitId == null)
							 && (childAdministrationUnitIds.size() > 1)) {
								uIAdaptor.setAdministrationUnitId(BookingEditDialog.firstNonSentinelId(childAdministrationUnitIds));
							}
							else {
								uIAdaptor.setAdministrationUnitId(administrationUnitId);
							}
						} catch (org.eclipse.core.runtime.CoreException ce) {
							StatusUtil.handleException(null, ce);
						}
					}
				}
			}

			// The flag is reset before validate() runs, so any event fired while the OK button is
			// updated is handled as a fresh outermost call.
			if (performValidation) {
				this.alreadyValidating = false;
				org.eclipse.swt.widgets.Button okButton = getButton(OK);

				if (okButton != null) {
					okButton.setEnabled(validate());
				}
			}
		}
	}

	/**
	 * Every getter returns the first selected element if it is a Long, and null for an empty
	 * selection. Every setter replaces the selection, with null clearing it and reveal set to
	 * true, and the change notifies the viewer's selection listeners, including ModifyListener.
	 */
	class UIAdaptor {

		/**
		 * Null-aware inequality: null vs null gives false, null vs a value gives true, and two
		 * values are compared with equals.
		 */
		private boolean isDifferent(Object oldValue, Object newValue) {
			boolean changed = (
			                         (oldValue == null)
			                     &&  (newValue != null)
			                 )
			               ||
			                 (
			                         (newValue == null)
			                     &&  (oldValue != null)
			                 )
			               ||
			                 (
			                         (oldValue != null)
			                     &&  (newValue != null)
			                     && !oldValue.equals(newValue)
			                 );

			return(changed);
		}

		/** LockAdminstrationUnit UI Component **/
		public void lockAdministrationUnit(boolean locked) {
			// Locking disables both the combo and its picker button, so the row cannot be changed
			// either way.
			administrationUnitViewer.getCombo().setEnabled(!locked);
			selectAdministrationUnitButton.setEnabled(!locked);
		}
		/** End **/

		/** ShowAdministrationUnit UI Components **/
		public void showAdministrationUnit(boolean show) {

			// Label(s)
			administrationUnitLabel.setVisible(show);

			// Field(s)
			administrationUnitViewer.getControl().setVisible(show);

			// Button(s)
			selectAdministrationUnitButton.setVisible(show);

			// Set the layout excluded attribute
			((org.eclipse.swt.layout.GridData)administrationUnitLabel.getLayoutData()).exclude = !show;
			((org.eclipse.swt.layout.GridData)administrationUnitViewer.getControl().getParent().getLayoutData()).exclude = !show;
			((org.eclipse.swt.layout.GridData)administrationUnitViewer.getControl().getLayoutData()).exclude = !show;
			((org.eclipse.swt.layout.GridData)selectAdministrationUnitButton.getLayoutData()).exclude = !show;

			// getContents() is still null while display() runs inside createDialogArea, so the
			// shell is resized only when visibility changes after creation. Each cast requires the
			// control's layout data to be a GridData.
			if (getContents() != null) {

				// Redraw Shell
				org.eclipse.swt.graphics.Point point = getInitialSize();
				getShell().setSize(point);
				getShell().layout(false);
			}
		}
		/** End **/

		/** AdministrationUnit UI Component **/
		public Long getAdministrationUnitId() {
			// The viewers' inputs are map key sets, so the selected element is the Long id itself,
			// not the transfer object.
			Object selection = ((org.eclipse.jface.viewers.IStructuredSelection)administrationUnitViewer.getSelection()).getFirstElement();
			Long returnValue = ((selection != null)
			                    &&
			                    (selection instanceof Long))
			                   ? (Long)selection
			                   : null;

			return(returnValue);
		}

		/**
		 * A preset id that is not among the viewer's filtered elements cannot be selected, so the
		 * getter afterwards returns null.
		 */
		public void setAdministrationUnitId(Long newValue) {
			administrationUnitViewer.setSelection(
				(newValue == null)
				?
				null
				:
				new StructuredSelection(newValue),
				true);
		}
		/** End **/

		/** LockUpdatedGroup UI Component **/
		public void lockUpdatedGroup(boolean locked) {
			updatedGroupViewer.getCombo().setEnabled(!locked);
			selectUpdatedGroupButton.setEnabled(!locked);
		}
		/** End **/

		/** ShowUpdatedGroup UI Components **/
		public void showUpdatedGroup(boolean show) {

			// Label(s)
			updatedGroupLabel.setVisible(show);

			// Field(s)
			updatedGroupViewer.getControl().setVisible(show);

			// Button(s)
			selectUpdatedGroupButton.setVisible(show);

			// Set the layout excluded attribute
			((org.eclipse.swt.layout.GridData)updatedGroupLabel.getLayoutData()).exclude = !show;
			((org.eclipse.swt.layout.GridData)updatedGroupViewer.getControl().getParent().getLayoutData()).exclude = !show;
			((org.eclipse.swt.layout.GridData)updatedGroupViewer.getControl().getLayoutData()).exclude = !show;
			((org.eclipse.swt.layout.GridData)selectUpdatedGroupButton.getLayoutData()).exclude = !show;

			if (getContents() != null) {

				// Redraw Shell
				org.eclipse.swt.graphics.Point point = getInitialSize();
				getShell().setSize(point);
				getShell().layout(false);
			}
		}
		/** End **/

		/** UpdatedGroup UI Component **/
		public Long getUpdatedGroupId() {
			Object selection = ((org.eclipse.jface.viewers.IStructuredSelection)updatedGroupViewer.getSelection()).getFirstElement();
			Long returnValue = ((selection != null)
			                    &&
			                    (selection instanceof Long))
			                   ? (Long)selection
			                   : null;

			return(returnValue);
		}

		public void setUpdatedGroupId(Long newValue) {
			updatedGroupViewer.setSelection(
				(newValue == null)
				?
				null
				:
				new StructuredSelection(newValue),
				true);
		}
		/** End **/

		/** LockOriginalGroup UI Component **/
		public void lockOriginalGroup(boolean locked) {
			originalGroupViewer.getCombo().setEnabled(!locked);
			selectOriginalGroupButton.setEnabled(!locked);
		}
		/** End **/

		/** ShowOriginalGroup UI Components **/
		public void showOriginalGroup(boolean show) {

			// Label(s)
			originalGroupLabel.setVisible(show);

			// Field(s)
			originalGroupViewer.getControl().setVisible(show);

			// Button(s)
			selectOriginalGroupButton.setVisible(show);

			// Set the layout excluded attribute
			((org.eclipse.swt.layout.GridData)originalGroupLabel.getLayoutData()).exclude = !show;
			((org.eclipse.swt.layout.GridData)originalGroupViewer.getControl().getParent().getLayoutData()).exclude = !show;
			((org.eclipse.swt.layout.GridData)originalGroupViewer.getControl().getLayoutData()).exclude = !show;
			((org.eclipse.swt.layout.GridData)selectOriginalGroupButton.getLayoutData()).exclude = !show;

			if (getContents() != null) {

				// Redraw Shell
				org.eclipse.swt.graphics.Point point = getInitialSize();
				getShell().setSize(point);
				getShell().layout(false);
			}
		}
		/** End **/

		/** OriginalGroup UI Component **/
		public Long getOriginalGroupId() {
			Object selection = ((org.eclipse.jface.viewers.IStructuredSelection)originalGroupViewer.getSelection()).getFirstElement();
			Long returnValue = ((selection != null)
			                    &&
			                    (selection instanceof Long))
			                   ? (Long)selection
			                   : null;

			return(returnValue);
		}

		public void setOriginalGroupId(Long newValue) {
			originalGroupViewer.setSelection(
				(newValue == null)
				?
				null
				:
				new StructuredSelection(newValue),
				true);
		}
		/** End **/

		/** LockChild UI Component **/
		public void lockChild(boolean locked) {
			childViewer.getCombo().setEnabled(!locked);
			selectChildButton.setEnabled(!locked);
		}
		/** End **/

		/** ShowChild UI Components **/
		public void showChild(boolean show) {

			// Label(s)
			childLabel.setVisible(show);

			// Field(s)
			childViewer.getControl().setVisible(show);

			// Button(s)
			selectChildButton.setVisible(show);

			// Set the layout excluded attribute
			((org.eclipse.swt.layout.GridData)childLabel.getLayoutData()).exclude = !show;
			((org.eclipse.swt.layout.GridData)childViewer.getControl().getParent().getLayoutData()).exclude = !show;
			((org.eclipse.swt.layout.GridData)childViewer.getControl().getLayoutData()).exclude = !show;
			((org.eclipse.swt.layout.GridData)selectChildButton.getLayoutData()).exclude = !show;

			if (getContents() != null) {

				// Redraw Shell
				org.eclipse.swt.graphics.Point point = getInitialSize();
				getShell().setSize(point);
				getShell().layout(false);
			}
		}
		/** End **/

		/** Child UI Component **/
		public Long getChildId() {
			Object selection = ((org.eclipse.jface.viewers.IStructuredSelection)childViewer.getSelection()).getFirstElement();
			Long returnValue = ((selection != null)
			                    &&
			                    (selection instanceof Long))
			                   ? (Long)selection
			                   : null;

			return(returnValue);
		}

		public void setChildId(Long newValue) {
			childViewer.setSelection(
				(newValue == null)
				?
				null
				:
				new StructuredSelection(newValue),
				true);
		}
		/** End **/

		/** EffectiveDate UI Component **/
		public XMLGregorianCalendar getEffectiveDate() {
			XMLGregorianCalendar dateTime = null;

			// Clones the calendar before truncating it to the start of day, so the calendar object
			// returned by getDate is not changed. Null means no date has been picked, and
			// validate() rejects it.
			if (effectiveDateField.getDate() != null) {

				java.util.Calendar date = (java.util.Calendar) effectiveDateField.getDate().clone();
				CommonUtil.setToStartOfDay(date);
				dateTime = CommonUtil.toXmlCalendar(date);
			}

			return(dateTime);
		}

		public void setEffectiveDate(XMLGregorianCalendar newValue) {
			// Compares against the current start-of-day value and writes only on a real change. It
			// then fires Modify on the date field by hand, so ModifyListener re-validates just as
			// it would for a user edit.
			XMLGregorianCalendar oldValue = getEffectiveDate();

			if (isDifferent(oldValue, newValue)) {
				java.util.Calendar dateTime = (newValue == null)
				                              ? null
				                              : newValue.toGregorianCalendar();

				effectiveDateField.setDate(dateTime);
				org.eclipse.swt.widgets.Event event = new org.eclipse.swt.widgets.Event();
				event.widget = effectiveDateField;
				effectiveDateField.notifyListeners(org.eclipse.swt.SWT.Modify, event);
			}
		}
		/** End **/
	}

	class SelectAdministrationUnitAction
	extends Action {

		public SelectAdministrationUnitAction() {
			super(Messages.getString("net.fenvinex.spikeclient.core.booking.massUpdateBookingGroupDialog.action.selectAdministrationUnit"));
		}

		@Override
		public void run() {
			// Opens the unit picker preloaded with every unit and the combo's own filters, so the
			// picker offers the same subset as the combo. Setting the result fires the combo's
			// selection listeners and so drives the cross-filtering. Cancel leaves the selection
			// as it was; OK with nothing chosen clears it.
			Long administrationUnitId = uIAdaptor.getAdministrationUnitId();
			SimpleAdministrationUnitTOImpl selectedAdministrationUnit = (administrationUnitId == null)
			                                                            ? null
			                                                            : administrationUnitMap.get(administrationUnitId);

			SelectAdministrationUnitDialog dialog = new SelectAdministrationUnitDialog(org.eclipse.swt.widgets.Display.getDefault().getActiveShell(),
			                                                                           Messages.getString("net.fenvinex.spikeclient.core.booking.massUpdateBookingGroupDialog.action.selectAdministrationUnit.dialog.title"),
			                                                                           Messages.getString("net.fenvinex.spikeclient.core.booking.massUpdateBookingGroupDialog.action.selectAdministrationUnit.dialog.description"),
			                                                                           null);

			// clear() on the view filters runs before the combo's filters are added, so only this
			// combo's filters apply in the picker.
			dialog.getAdministrationUnits().addAll(administrationUnitMap.values());
			dialog.getViewFilters().clear();
			dialog.getViewFilters().addAll(Arrays.asList(administrationUnitViewer.getFilters()));
			dialog.setSelectedAdministrationUnit(selectedAdministrationUnit);
			dialog.setBlockOnOpen(true);

			if (dialog.open() == SelectAdministrationUnitDialog.OK) {
				selectedAdministrationUnit = dialog.getSelectedAdministrationUnit();
				administrationUnitId = (selectedAdministrationUnit == null)
				                       ? null
				                       : selectedAdministrationUnit.getId();

				uIAdaptor.setAdministrationUnitId(administrationUnitId);
			}
		}
	}

	class SelectChildAction
	extends Action {

		public SelectChildAction() {
			super(Messages.getString("net.fenvinex.spikeclient.core.booking.massUpdateBookingGroupDialog.action.selectChild"));
		}

		@Override
		public void run() {
			// Works like the unit picker. The child is preselected and both child filters are
			// passed along, so the picker excludes the children the combo hides.
			Long childId = uIAdaptor.getChildId();
			SimpleChildTOImpl selectedChild = (childId == null)
			                                    ? null
			                                    : childMap.get(childId);

			SelectChildDialog dialog = new SelectChildDialog(org.eclipse.swt.widgets.Display.getDefault().getActiveShell(),
			                                                 Messages.getString("net.fenvinex.spikeclient.core.booking.massUpdateBookingGroupDialog.action.selectChild.dialog.title"),
			                                                 Messages.getString("net.fenvinex.spikeclient.core.booking.massUpdateBookingGroupDialog.action.selectChild.dialog.description"),
			                                                 null);

			dialog.setSelectedChild(selectedChild);
			dialog.getChildren().addAll(childMap.values());
			dialog.getViewFilters().clear();
			dialog.getViewFilters().addAll(Arrays.asList(childViewer.getFilters()));
			dialog.setBlockOnOpen(true);

			if (dialog.open() == SelectChildDialog.OK) {
				selectedChild = dialog.getSelectedChild();
				childId = (selectedChild == null)
				          ? null
				          : selectedChild.getId();

				uIAdaptor.setChildId(childId);
				// Besides the selection notification from setChildId, the combo's own Modify
				// listeners are also fired by hand with an empty event.
				childViewer.getCombo().notifyListeners(org.eclipse.swt.SWT.Modify, new org.eclipse.swt.widgets.Event());
			}
		}
	}

	class SelectOriginalGroupAction
	extends Action {

		public SelectOriginalGroupAction() {
			super(Messages.getString("net.fenvinex.spikeclient.core.booking.massUpdateBookingGroupDialog.action.selectGroup"));
		}

		@Override
		public void run() {
			// The original and updated group pickers differ only in which viewer supplies the
			// preselection, the filters and the target of the result. Both share the same unit
			// filter, so they offer the same groups.
			Long groupId = uIAdaptor.getOriginalGroupId();
			SimpleGroupTOImpl selectedGroup = (groupId == null)
			                                    ? null
			                                    : groupMap.get(groupId);

			SelectGroupDialog dialog = new SelectGroupDialog(org.eclipse.swt.widgets.Display.getDefault().getActiveShell(),
			                                                 Messages.getString("net.fenvinex.spikeclient.core.booking.massUpdateBookingGroupDialog.action.selectGroup.dialog.title"),
			                                                 Messages.getString("net.fenvinex.spikeclient.core.booking.massUpdateBookingGroupDialog.action.selectGroup.dialog.description"),
			                                                 null);

			dialog.setSelectedGroup(selectedGroup);
			dialog.getGroups().addAll(groupMap.values());
			dialog.getViewFilters().clear();
			dialog.getViewFilters().addAll(Arrays.asList(originalGroupViewer.getFilters()));
			dialog.setBlockOnOpen(true);

			if (dialog.open() == SelectGroupDialog.OK) {
				selectedGroup = dialog.getSelectedGroup();
				groupId = (selectedGroup == null)
				          ? null
				          : selectedGroup.getId();

				uIAdaptor.setOriginalGroupId(groupId);
			}
		}
	}

	class SelectUpdatedGroupAction
	extends Action {

		public SelectUpdatedGroupAction() {
			super(Messages.getString("net.fenvinex.spikeclient.core.booking.massUpdateBookingGroupDialog.action.selectGroup"));
		}

		@Override
		public void run() {
			Long groupId = uIAdaptor.getUpdatedGroupId();
			SimpleGroupTOImpl selectedGroup = (groupId == null)
			                                    ? null
			                                    : groupMap.get(groupId);

			SelectGroupDialog dialog = new SelectGroupDialog(org.eclipse.swt.widgets.Display.getDefault().getActiveShell(),
			                                                 Messages.getString("net.fenvinex.spikeclient.core.booking.massUpdateBookingGroupDialog.action.selectGroup.dialog.title"),
			                                                 Messages.getString("net.fenvinex.spikeclient.core.booking.massUpdateBookingGroupDialog.action.selectGroup.dialog.description"),
			                                                 null);

			dialog.setSelectedGroup(selectedGroup);
			dialog.getGroups().addAll(groupMap.values());
			dialog.getViewFilters().clear();
			// Passes the updated group viewer's filters, which are the same shared
			// GroupAdminUnitFilter as the original group's.
			dialog.getViewFilters().addAll(Arrays.asList(updatedGroupViewer.getFilters()));
			dialog.setBlockOnOpen(true);

			if (dialog.open() == SelectGroupDialog.OK) {
				selectedGroup = dialog.getSelectedGroup();
				groupId = (selectedGroup == null)
				          ? null
				          : selectedGroup.getId();

				uIAdaptor.setUpdatedGroupId(groupId);
			}
		}
	}

	/**
	 * Copies the client's map into a fresh HashMap and hands that map to the label provider, so
	 * the combo labels and administrationUnitMap refer to the same object.
	 */
	private void loadAdministrationUnitsMap()
	throws org.eclipse.core.runtime.CoreException {

		Map<Long, SimpleAdministrationUnitTOImpl> administrationUnitMap = new HashMap<>();
		SpikeWSClient wsClient = Activator.getDefault().getClient();
		administrationUnitMap.putAll(wsClient.getSimpleAdministrationUnitMap());
		this.administrationUnitMap = administrationUnitMap;
		this.administrationUnitIdLabelProvider.setAdministrationUnitMap(administrationUnitMap);
	}

	private void loadChildrenMap()
	throws org.eclipse.core.runtime.CoreException {

		// Clears and refills the existing map, keeping it the same instance that the label
		// provider holds, and registers it with the provider again.
		SpikeWSClient wsClient = Activator.getDefault().getClient();
		childMap.clear();
		childMap.putAll(wsClient.getSimpleChildrenMap());
		childIdLabelProvider.setChildMap(childMap);
	}

	private void loadGroupsMap()
	throws org.eclipse.core.runtime.CoreException {

		SpikeWSClient wsClient = Activator.getDefault().getClient();
		groupMap.clear();
		groupMap.putAll(wsClient.getSimpleGroupsMap());
		groupIdLabelProvider.setGroupMap(groupMap);
	}

	/**
	 * Builds a fresh set and assigns it only after the web call succeeds, so a CoreException
	 * leaves the previous set intact. With a null unit id, no call is made and the set holds only
	 * the sentinel.
	 */
	private void loadAdministrationUnitChildIds(Long administrationUnitId)
	throws org.eclipse.core.runtime.CoreException {

		Set<Long> administrationUnitChildIds = new HashSet<>();

		// Sentinel id so the set is never empty
		administrationUnitChildIds.add(-1L);

		if (administrationUnitId != null) {
			SpikeWSClient wsClient = Activator.getDefault().getClient();
			List<Long> administrationUnitChildIdList = wsClient.getAdministrationUnitChildren(administrationUnitId);

			administrationUnitChildIds.addAll(administrationUnitChildIdList);
		}

		this.administrationUnitChildIds = administrationUnitChildIds;
	}

	/**
	 * Finds a child's units through its registrations. Each registration's account is fetched
	 * separately, and the account's unit id is added, so the service is called once per
	 * registration. Duplicates collapse in the set, and registrations whose account lookup returns
	 * null are skipped.
	 */
	private void loadChildAdministrationUnitIds(Long childId)
	throws org.eclipse.core.runtime.CoreException {

		Set<Long> childAdministrationUnitIds = new HashSet<>();

		// Sentinel id so the set is never empty
		childAdministrationUnitIds.add(-1L);

		if (childId != null) {
			SpikeWSClient wsClient = Activator.getDefault().getClient();
			List<ChildRegistrationTO> childRegistrations = wsClient.getChildRegistrations(childId);

			for (ChildRegistrationTO childRegistration : childRegistrations) {
				Long childAccountId = childRegistration.getAccountId();
				SimpleAccountTO childAccount = wsClient.getSimpleAccountTO(childAccountId);

				if (childAccount != null) {
					childAdministrationUnitIds.add(childAccount.getAdministrationUnitId());
				}
			}
		}

		this.childAdministrationUnitIds = childAdministrationUnitIds;
	}

	/**
	 * Sets the inputs to the maps' key sets; the label providers turn the ids into text, and the
	 * filters and sorter decide what is shown. A locked child with a preset id gets a one-element
	 * list, so no other child can appear in that combo.
	 */
	private void view() {
		if (this.administrationUnitMap != null) {
			this.administrationUnitViewer.setInput(this.administrationUnitMap.keySet());
		}

		if ((this.childId != null)
		 && this.lockChild) {
			this.childViewer.setInput(Collections.singletonList(this.childId));
		}
		else {
			this.childViewer.setInput((this.childMap != null) ? this.childMap.keySet() : null);
		}

		// Both group combos share the same key set as input, so they list the same groups before
		// filtering.
		if (this.groupMap != null) {
			this.originalGroupViewer.setInput(this.groupMap.keySet());
			this.updatedGroupViewer.setInput(this.groupMap.keySet());
		}
	}

	/**
	 * Order matters here. The inputs must be set before any selection, and the unit is selected
	 * before the child. Selecting the unit fires ModifyListener, which can narrow the child list
	 * before setChildId runs. A preset child outside the narrowed list is then left unselected.
	 */
	private void display() {
		// First view the provided map(s)
		view();

		// Apply the configuration setting(s)
		this.uIAdaptor.lockAdministrationUnit(this.lockAdministrationUnit);
		// Hiding rows here does not resize the shell, because getContents() is still null. The
		// initial size later comes from getInitialSize with the excluded rows already left out.
		this.uIAdaptor.showAdministrationUnit(this.showAdministrationUnit);

		this.uIAdaptor.lockChild(this.lockChild);
		this.uIAdaptor.showChild(this.showChild);

		this.uIAdaptor.lockOriginalGroup(this.lockOriginalGroup);
		this.uIAdaptor.showOriginalGroup(this.showOriginalGroup);

		this.uIAdaptor.lockUpdatedGroup(this.lockUpdatedGroup);
		this.uIAdaptor.showUpdatedGroup(this.showUpdatedGroup);

		// Display any supplied Adminstration Unit(s)
		if (this.administrationUnitId == null) {
			// With no preset, the first element in displayed order is chosen, meaning after the
			// filter and the case-insensitive sort are applied. An empty combo yields null and
			// leaves the unit unselected.
			Object element = this.administrationUnitViewer.getElementAt(0);
			Long firstAdministrationUnitId = (element instanceof Long)
			                                 ? (Long)element
			                                 : null;

			this.uIAdaptor.setAdministrationUnitId(firstAdministrationUnitId);
		}
		else {
			this.uIAdaptor.setAdministrationUnitId(this.administrationUnitId);
		}

		// Preset effective date and groups are applied last. setEffectiveDate fires Modify only if
		// the date differs from the field's current value.
		this.uIAdaptor.setChildId(this.childId);

		this.uIAdaptor.setEffectiveDate(this.effectiveDate);

		this.uIAdaptor.setOriginalGroupId(this.originalGroupId);
		this.uIAdaptor.setUpdatedGroupId(this.updatedGroupId);
	}

	/**
	 * Checks the fields in order and shows the message for the first failure only, such as a
	 * missing unit before a missing child. Both missing-group cases share one message.
	 */
	private boolean validate() {
		if (uIAdaptor.getAdministrationUnitId() == null) {
			setErrorMessage(Messages.getString("net.fenvinex.spikeclient.core.booking.massUpdateBookingGroupDialog.check.administrationUnit"));
			return(false);
		}

		if (uIAdaptor.getChildId() == null) {
			setErrorMessage(Messages.getString("net.fenvinex.spikeclient.core.booking.massUpdateBookingGroupDialog.check.child"));
			return(false);
		}

		if (uIAdaptor.getEffectiveDate() == null) {
			setErrorMessage(Messages.getString("net.fenvinex.spikeclient.core.booking.massUpdateBookingGroupDialog.check.effectiveDate"));
			return(false);
		}

		if (uIAdaptor.getOriginalGroupId() == null) {
			setErrorMessage(Messages.getString("net.fenvinex.spikeclient.core.booking.massUpdateBookingGroupDialog.check.group"));
			return(false);
		}

		if (uIAdaptor.getUpdatedGroupId() == null) {
			setErrorMessage(Messages.getString("net.fenvinex.spikeclient.core.booking.massUpdateBookingGroupDialog.check.group"));
			return(false);
		}

		// The move is rejected when the source and target group are the same id. The earlier null
		// checks make this equals call null-safe.
		if (uIAdaptor.getUpdatedGroupId().equals(uIAdaptor.getOriginalGroupId())) {
			setErrorMessage(Messages.getString("net.fenvinex.spikeclient.core.booking.massUpdateBookingGroupDialog.check.differentGroup"));
			return(false);
		}

		// No messages - all checks passed
		setErrorMessage(null);

		// Success clears any earlier error message, including one supplied by the caller at
		// construction.
		return(true);
	}

	/**
	 * Chooses the direction of cross-filtering. false (the default) means the selected unit
	 * narrows the child list; true means the selected child narrows the unit list.
	 */
	public boolean isChildFiltersAdministrationUnit() {
		return childFiltersAdministrationUnit;
	}

	/**
	 * Read on each ModifyListener event, so changing it after open affects later events but does
	 * not refilter the combos right away.
	 */
	public void setChildFiltersAdministrationUnit(boolean childFiltersAdministrationUnit) {
		this.childFiltersAdministrationUnit = childFiltersAdministrationUnit;
	}

	public boolean isShowAdministrationUnit() {
		return showAdministrationUnit;
	}

	/**
	 * Read only in display(), so this must be set before the dialog is opened.
	 */
	public void setShowAdministrationUnit(boolean showAdministrationUnit) {
		this.showAdministrationUnit = showAdministrationUnit;
	}

	public boolean isShowChild() {
		return showChild;
	}

	public void setShowChild(boolean showChild) {
		this.showChild = showChild;
	}

	public boolean isShowOriginalGroup() {
		return showOriginalGroup;
	}

	public void setShowOriginalGroup(boolean showOriginalGroup) {
		this.showOriginalGroup = showOriginalGroup;
	}

	public boolean isShowUpdatedGroup() {
		return showUpdatedGroup;
	}

	public void setShowUpdatedGroup(boolean showUpdatedGroup) {
		this.showUpdatedGroup = showUpdatedGroup;
	}

	public boolean isLockAdministrationUnit() {
		return lockAdministrationUnit;
	}

	/**
	 * The combo's enabled state is applied only in display(). After open, this setter changes only
	 * which cross-filtering ModifyListener performs.
	 */
	public void setLockAdministrationUnit(boolean lockAdministrationUnit) {
		this.lockAdministrationUnit = lockAdministrationUnit;
	}

	public boolean isLockChild() {
		return lockChild;
	}

	/**
	 * Before open, true with a preset child id restricts the child combo to that single id.
	 */
	public void setLockChild(boolean lockChild) {
		this.lockChild = lockChild;
	}

	public boolean isLockOriginalGroup() {
		return lockOriginalGroup;
	}

	public void setLockOriginalGroup(boolean lockOriginalGroup) {
		this.lockOriginalGroup = lockOriginalGroup;
	}

	public boolean isLockUpdatedGroup() {
		return lockUpdatedGroup;
	}

	public void setLockUpdatedGroup(boolean lockUpdatedGroup) {
		this.lockUpdatedGroup = lockUpdatedGroup;
	}

	/**
	 * Returns the preset unit before OK and the unit chosen in the combo after OK; cancelling
	 * keeps the preset.
	 */
	public Long getAdministrationUnitId() {
		return administrationUnitId;
	}

	/**
	 * A preset that the unit combo does not list is not selected, and the dialog then starts with
	 * an empty unit.
	 */
	public void setAdministrationUnitId(Long administrationUnitId) {
		this.administrationUnitId = administrationUnitId;
	}

	public Long getChildId() {
		return childId;
	}

	public void setChildId(Long childId) {
		this.childId = childId;
	}

	public Long getOriginalGroupId() {
		return originalGroupId;
	}

	public void setOriginalGroupId(Long originalGroupId) {
		this.originalGroupId = originalGroupId;
	}

	public Long getUpdatedGroupId() {
		return updatedGroupId;
	}

	public void setUpdatedGroupId(Long updatedGroupId) {
		this.updatedGroupId = updatedGroupId;
	}

	public XMLGregorianCalendar getEffectiveDate() {
		return effectiveDate;
	}

	/**
	 * The preset is shown only if it differs from the date field's current value. Any value read
	 * back after OK is truncated to the start of its day.
	 */
	public void setEffectiveDate(XMLGregorianCalendar effectiveDate) {
		this.effectiveDate = effectiveDate;
	}
}
