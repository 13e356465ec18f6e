/*
 * Shows a modal form for changing a group's care-provided date together with a regular and a new
 * charge. It fills the form from a GroupChangeCareProvidedRequestTO and writes the chosen values
 * back into that same object when OK is pressed. The constructor loads administration units,
 * groups and charges from the web service client into id-keyed maps; the combos list those ids and
 * the label providers turn them into text. All reads and writes of widget values go through the
 * inner UIAdaptor, whose setters raise Modify events so the single ModifyListener can re-filter
 * groups and charges when the administration unit changes and re-validate on every change. Callers
 * set the request, the administration unit id and the show/lock flags before open(), and read the
 * results back after it.
 */
package net.fenvinex.spikeclient.core.dialogs;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

import javax.xml.datatype.XMLGregorianCalendar;

import net.fenvinex.common.datepicker.widgets.DatePickerCombo;
import net.fenvinex.common.ui.UIPreferencesUtil;
import net.fenvinex.spike.spikeclient.jaxws.GroupChangeCareProvidedRequestTO;
import net.fenvinex.spikeclient.CommonUtil;
import net.fenvinex.spikeclient.core.Messages;
import net.fenvinex.spikeclient.core.filters.GroupAdminUnitFilter;
import net.fenvinex.spikeclient.core.providers.AdministrationUnitIdLabelProvider;
import net.fenvinex.spikeclient.core.providers.GroupIdLabelProvider;
import net.fenvinex.common.ui.sorters.StringIgnoreCaseComparator;
import net.fenvinex.spikeclient.webservices.Activator;
import net.fenvinex.spikeclient.webservices.SpikeWSClient;
import net.fenvinex.spikeclient.webservices.dialogs.SelectChargeDialog;
import net.fenvinex.spikeclient.webservices.dialogs.SelectGroupDialog;
import net.fenvinex.spikeclient.webservices.filters.ChargeAdminUnitFilter;
import net.fenvinex.spikeclient.webservices.filters.ChargeUserSelectableFilter;
import net.fenvinex.spikeclient.webservices.providers.ChargeLabelProvider;
import net.fenvinex.spikeclient.webservices.providers.TOListContentProvider;
import net.fenvinex.spikeclient.webservices.toimpl.SimpleAdministrationUnitTOImpl;
import net.fenvinex.spikeclient.webservices.toimpl.SimpleChargeTOImpl;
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

/**
 * The options must be set before open(), because createDialogArea reads them once through
 * display() and createButtonsForButtonBar.
 */
public class GroupChangeCareProvidedDialog extends TitleAreaDialog {

	/**
	 * The four show/lock flags and validateOnDisplay are read only while the dialog area and
	 * button bar are built, so changing them after open() has no effect on the widgets.
	 */
	private boolean showAdministrationUnit = true;
	private boolean lockAdministrationUnit = false;
	private boolean showGroup = true;
	private boolean lockGroup = false;
	private boolean validateOnDisplay = false;

	/**
	 * Maps from id to transfer object. The combo inputs are their key sets, so every combo entry
	 * is a Long and the label providers look up the text by that id.
	 */
	private Map<Long,SimpleAdministrationUnitTOImpl> administrationUnitMap;
	private Map<Long,SimpleGroupTOImpl> groupMap;
	private Map<Long,SimpleChargeTOImpl> chargeMap;
	/**
	 * Administration unit to preselect on display. After OK with a non-null request, it holds the
	 * one chosen. Cancel, or OK with a null request, leaves it as the caller set it.
	 */
	private Long administrationUnitId = null;

	/**
	 * Serves both as the source of the initial values and as the target of the results. okPressed
	 * writes into this object itself, and with a null request nothing at all is written back.
	 */
	private GroupChangeCareProvidedRequestTO groupChangeCareProvidedRequest;

	private String title;
	private String message;
	private String errorMessage;

	private DatePickerCombo careProvidedDateField;
	
	private Label administrationUnitLabel;
	private ComboViewer administrationUnitViewer;
	private AdministrationUnitIdLabelProvider administrationUnitIdLabelProvider;
	private Button selectAdministrationUnitButton;
	private Action selectAdministrationUnitAction;
	
	private Label groupLabel;
	private ComboViewer groupViewer;
	private GroupAdminUnitFilter groupAdminUnitFilter;
	private GroupIdLabelProvider groupIdLabelProvider;
	private Button selectGroupButton;
	private Action selectGroupAction;
	
	private Label regularChargeLabel;
	private ComboViewer regularChargeViewer;
	private Button selectRegularChargeButton;
	private Action selectRegularChargeAction;
	
	private Label newChargeLabel;
	private ComboViewer newChargeViewer;
	private Button selectNewChargeButton;
	private Action selectNewChargeAction;
	
	private final ChargeUserSelectableFilter chargeUserSelectableFilter;
	/**
	 * One instance is shared by both charge combos and both charge pickers, so a single
	 * setAdministrationUnitId call re-filters the regular and the new charge lists together.
	 */
	private ChargeAdminUnitFilter chargeAdminUnitFilter;
	private ChargeLabelProvider chargeIdLabelProvider;

	/**
	 * One listener instance serves all nine widgets it is attached to; handleEvent tells them
	 * apart by event.widget.
	 */
	private final Listener modifyListener;
	private final UIAdaptor groupChangeCareProvidedUIAdaptor;
	private final ViewerComparator viewerComparator;
	/**
	 * One content provider is shared by all four viewers, each of which gets a key set as input.
	 */
	private final IStructuredContentProvider contentProvider;

	/**
	 * Runs three web-service loads synchronously before any widget exists. A CoreException from
	 * any of them propagates out of the constructor, so no dialog instance is returned.
	 */
	public GroupChangeCareProvidedDialog(Shell parentshell, String title, String message, String errorMessage) throws CoreException {
		super(parentshell);

		this.title = title;
		this.message = message;
		this.errorMessage = errorMessage;

		modifyListener = new ModifyListener();
		viewerComparator = new ViewerComparator(new StringIgnoreCaseComparator());
		groupChangeCareProvidedUIAdaptor = new UIAdaptor();
		contentProvider = new TOListContentProvider();

		selectAdministrationUnitAction = new SelectAdministrationUnitAction();
		selectGroupAction = new SelectGroupAction();
		selectRegularChargeAction = new SelectRegularChargeAction();
		selectNewChargeAction = new SelectNewChargeAction();

		groupAdminUnitFilter = new GroupAdminUnitFilter();
		chargeAdminUnitFilter = new ChargeAdminUnitFilter();
		chargeUserSelectableFilter = new ChargeUserSelectableFilter();

		groupMap = new HashMap<Long,SimpleGroupTOImpl>();
		// The label provider is built around the empty map first because loadGroupsMap calls its
		// setter, which would throw a NullPointerException on a null provider. The loaded map then
		// replaces this placeholder; the same order holds for the two maps below.
		groupIdLabelProvider = new GroupIdLabelProvider(groupMap);
		loadGroupsMap();

		administrationUnitMap = new HashMap<Long,SimpleAdministrationUnitTOImpl>();
		administrationUnitIdLabelProvider = new AdministrationUnitIdLabelProvider(administrationUnitMap);
		loadAdministrationUnitsMap();

		chargeMap = new HashMap<Long,SimpleChargeTOImpl>();
		chargeIdLabelProvider = new ChargeLabelProvider(chargeMap);
		loadChargeMap();
	}

	public Long getAdministrationUnitId() {
		return administrationUnitId;
	}

	public void setAdministrationUnitId(Long administrationUnitId) {
		this.administrationUnitId = administrationUnitId;
	}

	public GroupChangeCareProvidedRequestTO getGroupChangeCareProvidedRequest() {
		return groupChangeCareProvidedRequest;
	}

	public void setGroupChangeCareProvidedRequest(GroupChangeCareProvidedRequestTO groupChangeCareProvidedRequest) {
		this.groupChangeCareProvidedRequest = groupChangeCareProvidedRequest;
	}

	public void setShowAdministrationUnit(boolean showAdministrationUnit) {
		this.showAdministrationUnit = showAdministrationUnit;
	}

	public void setLockAdministrationUnit(boolean lockAdministrationUnit) {
		this.lockAdministrationUnit = lockAdministrationUnit;
	}

	public void setShowGroup(boolean showGroup) {
		this.showGroup = showGroup;
	}

	public void setLockGroup(boolean lockGroup) {
		this.lockGroup = lockGroup;
	}

	public void setValidateOnDisplay(boolean validateOnDisplay) {
		this.validateOnDisplay = validateOnDisplay;
	}

	/**
	 * A null result from the client becomes an empty map, so display() and the pickers can use the
	 * map without null checks. The field is replaced, not filled, so the label provider must be
	 * handed the new reference.
	 */
	private void loadAdministrationUnitsMap() throws CoreException {
		Map<Long,SimpleAdministrationUnitTOImpl> returnValue = null;
		SpikeWSClient wsClient = Activator.getDefault().getClient();
		returnValue = wsClient.getSimpleAdministrationUnitMap();
		administrationUnitMap = (returnValue == null ? new HashMap<Long,SimpleAdministrationUnitTOImpl>() : returnValue);
		administrationUnitIdLabelProvider.setAdministrationUnitMap(administrationUnitMap);
	}

	/**
	 * Same null-to-empty rule and provider update as the administration unit load.
	 */
	private void loadGroupsMap() throws CoreException {
		Map<Long,SimpleGroupTOImpl> returnValue = null;
		SpikeWSClient wsClient = Activator.getDefault().getClient();
		returnValue = wsClient.getSimpleGroupsMap();
		groupMap = (returnValue == null ? new HashMap<Long,SimpleGroupTOImpl>() : returnValue);
		groupIdLabelProvider.setGroupMap(groupMap);
	}

	private void loadChargeMap() throws CoreException {
		Map<Long,SimpleChargeTOImpl> returnValue = null;
		SpikeWSClient wsClient = Activator.getDefault().getClient();
		returnValue = wsClient.getSimpleChargesMap();
		chargeMap = (returnValue == null ? new HashMap<Long,SimpleChargeTOImpl>() : returnValue);
		chargeIdLabelProvider.setLookupMap(chargeMap);
	}

	/**
	 * Title and message are applied after super.create() because the title area widgets exist only
	 * from then on. A null or empty errorMessage is skipped, so the title area shows just the
	 * plain message.
	 */
	@Override
	public void create() {
		super.create();
		setTitle(title);
		setMessage(message);
		if(errorMessage != null && errorMessage.length() > 0) {
			setErrorMessage(errorMessage);
		}
	}

	/**
	 * Builds a two-column grid of label and value rows. Each combo row nests a zero-margin,
	 * zero-spacing two-column composite, so the combo and its picker button share one cell of the
	 * outer grid.
	 */
	@Override
	protected Control createDialogArea(Composite parent) {
		
		parent.getShell().setActive();

		Composite composite = new Composite(parent, SWT.NONE);
		composite.setLayoutData(new GridData(GridData.FILL_BOTH));
		GridLayout layout = new GridLayout();
		layout.numColumns = 2;
		composite.setLayout(layout);

		Label label = new Label(composite, SWT.NONE);
		UIPreferencesUtil.apply(label, new GridData(), UIPreferencesUtil.DIALOG_SUBSECTION_PREFERENCE);
		label.setText(Messages.getString("net.fenvinex.spikeclient.core.group.changeCareProvidedDialog.label.changeCareProvidedHeading"));

		administrationUnitLabel = new Label(composite, SWT.NONE);
		UIPreferencesUtil.apply(administrationUnitLabel, new GridData(), UIPreferencesUtil.DIALOG_LABEL_PREFERENCE);
		administrationUnitLabel.setText(Messages.getString("net.fenvinex.spikeclient.core.group.changeCareProvidedDialog.label.administrationUnit"));

		Composite administrationUnitComposite = new Composite(composite,SWT.NONE);
		GridData gridData = new GridData();
		gridData.horizontalAlignment = SWT.FILL;
		gridData.horizontalSpan = 1;
		GridLayout gridLayout = new GridLayout();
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
		// This is changed on the same GridData instance that was passed to apply, after apply has
		// run, so the combo asks for 200 pixels of width whatever apply put there.
		gridData.widthHint = 200;

		selectAdministrationUnitButton = new Button(administrationUnitComposite, SWT.PUSH);
		selectAdministrationUnitButton.setText(selectAdministrationUnitAction.getText());
		gridData = new GridData();
		UIPreferencesUtil.apply(selectAdministrationUnitButton, gridData, UIPreferencesUtil.DIALOG_VALUE_PREFERENCE);
		gridData.horizontalSpan = 1;
		gridData.grabExcessHorizontalSpace = false;
		// Widens the button to 1.8 times its computed width, truncated by intValue: a preferred
		// width of 60 pixels gives a hint of 108, and one of 55 gives 99.
		gridData.widthHint = Double.valueOf(selectAdministrationUnitButton.computeSize(gridData.widthHint, gridData.heightHint).x * 1.8).intValue();

		groupLabel = new Label(composite, SWT.NONE);
		UIPreferencesUtil.apply(groupLabel, new GridData(), UIPreferencesUtil.DIALOG_LABEL_PREFERENCE);
		groupLabel.setText(Messages.getString("net.fenvinex.spikeclient.core.group.changeCareProvidedDialog.label.group"));

		Composite groupComposite = new Composite(composite,SWT.NONE);
		gridData = new GridData();
		gridData.horizontalAlignment = SWT.FILL;
		gridData.horizontalSpan = 1;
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
		groupViewer.addFilter(groupAdminUnitFilter);
		gridData.widthHint = 200;

		selectGroupButton = new Button(groupComposite, SWT.PUSH);
		selectGroupButton.setText(selectGroupAction.getText());
		gridData = new GridData();
		UIPreferencesUtil.apply(selectGroupButton, gridData, UIPreferencesUtil.DIALOG_VALUE_PREFERENCE);
		gridData.horizontalSpan = 1;
		gridData.grabExcessHorizontalSpace = false;
		gridData.widthHint = Double.valueOf(selectGroupButton.computeSize(gridData.widthHint, gridData.heightHint).x * 1.8).intValue();

		label = new Label(composite, SWT.NONE);
		UIPreferencesUtil.apply(label, new GridData(), UIPreferencesUtil.DIALOG_LABEL_PREFERENCE);
		label.setText(Messages.getString("net.fenvinex.spikeclient.core.group.changeCareProvidedDialog.label.careProvidedDate"));

		// The date row has no picker button; it sits directly in the outer grid and is aligned to
		// the start of its cell rather than filled.
		careProvidedDateField = new DatePickerCombo(composite, SWT.BORDER);
		gridData = new GridData();
		UIPreferencesUtil.apply(careProvidedDateField, gridData, UIPreferencesUtil.DIALOG_VALUE_PREFERENCE);
		gridData.horizontalAlignment = SWT.BEGINNING;

		label = new Label(composite, SWT.NONE);
		UIPreferencesUtil.apply(label, new GridData(), UIPreferencesUtil.DIALOG_SUBSECTION_PREFERENCE);
		label.setText(Messages.getString("net.fenvinex.spikeclient.core.group.changeCareProvidedDialog.label.chargeHeading"));

		regularChargeLabel = new Label(composite, SWT.NONE);
		UIPreferencesUtil.apply(regularChargeLabel, new GridData(), UIPreferencesUtil.DIALOG_LABEL_PREFERENCE);
		regularChargeLabel.setText(Messages.getString("net.fenvinex.spikeclient.core.group.changeCareProvidedDialog.label.regularCharge"));

		Composite regularChargeComposite = new Composite(composite,SWT.NONE);
		gridData = new GridData();
		gridData.horizontalAlignment = SWT.FILL;
		gridData.horizontalSpan = 1;
		gridLayout = new GridLayout();
		gridLayout.numColumns = 2;
		gridLayout.horizontalSpacing = 0;
		gridLayout.verticalSpacing = 0;
		gridLayout.marginWidth = 0;
		gridLayout.marginHeight = 0;
		regularChargeComposite.setLayoutData(gridData);
		regularChargeComposite.setLayout(gridLayout);

		// Both charge combos get the administration unit filter and the user-selectable filter,
		// whereas the group combo gets only the administration unit filter.
		regularChargeViewer = new ComboViewer(regularChargeComposite, SWT.BORDER | SWT.READ_ONLY);
		gridData = new GridData();
		UIPreferencesUtil.apply(regularChargeViewer.getCombo(), gridData, UIPreferencesUtil.DIALOG_VALUE_PREFERENCE);
		regularChargeViewer.setContentProvider(contentProvider);
		regularChargeViewer.setLabelProvider(chargeIdLabelProvider);
		regularChargeViewer.setComparator(viewerComparator);
		regularChargeViewer.addFilter(chargeAdminUnitFilter);
		regularChargeViewer.addFilter(chargeUserSelectableFilter);
		gridData.widthHint = 200;

		selectRegularChargeButton = new Button(regularChargeComposite, SWT.PUSH);
		selectRegularChargeButton.setText(selectRegularChargeAction.getText());
		gridData = new GridData();
		UIPreferencesUtil.apply(selectRegularChargeButton, gridData, UIPreferencesUtil.DIALOG_VALUE_PREFERENCE);
		gridData.horizontalSpan = 1;
		gridData.grabExcessHorizontalSpace = false;
		gridData.widthHint = Double.valueOf(selectRegularChargeButton.computeSize(gridData.widthHint, gridData.heightHint).x * 1.8).intValue();

		newChargeLabel = new Label(composite, SWT.NONE);
		UIPreferencesUtil.apply(newChargeLabel, new GridData(), UIPreferencesUtil.DIALOG_LABEL_PREFERENCE);
		newChargeLabel.setText(Messages.getString("net.fenvinex.spikeclient.core.group.changeCareProvidedDialog.label.newCharge"));

		Composite newChargeComposite = new Composite(composite,SWT.NONE);
		gridData = new GridData();
		gridData.horizontalAlignment = SWT.FILL;
		gridData.horizontalSpan = 1;
		gridLayout = new GridLayout();
		gridLayout.numColumns = 2;
		gridLayout.horizontalSpacing = 0;
		gridLayout.verticalSpacing = 0;
		gridLayout.marginWidth = 0;
		gridLayout.marginHeight = 0;
		newChargeComposite.setLayoutData(gridData);
		newChargeComposite.setLayout(gridLayout);

		newChargeViewer = new ComboViewer(newChargeComposite, SWT.BORDER | SWT.READ_ONLY);
		gridData = new GridData();
		UIPreferencesUtil.apply(newChargeViewer.getCombo(), gridData, UIPreferencesUtil.DIALOG_VALUE_PREFERENCE);
		newChargeViewer.setContentProvider(contentProvider);
		newChargeViewer.setLabelProvider(chargeIdLabelProvider);
		newChargeViewer.setComparator(viewerComparator);
		newChargeViewer.addFilter(chargeAdminUnitFilter);
		newChargeViewer.addFilter(chargeUserSelectableFilter);
		gridData.widthHint = 200;

		selectNewChargeButton = new Button(newChargeComposite, SWT.PUSH);
		selectNewChargeButton.setText(selectNewChargeAction.getText());
		gridData = new GridData();
		UIPreferencesUtil.apply(selectNewChargeButton, gridData, UIPreferencesUtil.DIALOG_VALUE_PREFERENCE);
		gridData.horizontalSpan = 1;
		gridData.grabExcessHorizontalSpace = false;
		gridData.widthHint = Double.valueOf(selectNewChargeButton.computeSize(gridData.widthHint, gridData.heightHint).x * 1.8).intValue();

		// Listeners are attached only after every widget exists, because handleEvent may touch all
		// of them. display() then runs with them attached, so its programmatic selections already
		// drive filtering.
		administrationUnitViewer.getCombo().addListener(SWT.Modify, modifyListener);
		selectAdministrationUnitButton.addListener(SWT.Selection, modifyListener);
		groupViewer.getCombo().addListener(SWT.Modify, modifyListener);
		selectGroupButton.addListener(SWT.Selection, modifyListener);
		careProvidedDateField.addListener(SWT.Modify, modifyListener);
		regularChargeViewer.getCombo().addListener(SWT.Modify, modifyListener);
		selectRegularChargeButton.addListener(SWT.Selection, modifyListener);
		newChargeViewer.getCombo().addListener(SWT.Modify, modifyListener);
		selectNewChargeButton.addListener(SWT.Selection, modifyListener);

		// The button bar does not exist yet during this call, so getButton returns null and the
		// listener skips validation. The initial OK state is decided in createButtonsForButtonBar.
		display();
		return composite;
	}

	/**
	 * Detaches the shared listener from all nine widgets before super.close() disposes them. OK
	 * and Cancel both end in close(), so this runs on either path.
	 */
	@Override
	public boolean close() {
		administrationUnitViewer.getCombo().removeListener(SWT.Modify, modifyListener);
		selectAdministrationUnitButton.removeListener(SWT.Selection, modifyListener);
		groupViewer.getCombo().removeListener(SWT.Modify, modifyListener);
		selectGroupButton.removeListener(SWT.Selection, modifyListener);
		careProvidedDateField.removeListener(SWT.Modify, modifyListener);
		regularChargeViewer.getCombo().removeListener(SWT.Modify, modifyListener);
		selectRegularChargeButton.removeListener(SWT.Selection, modifyListener);
		newChargeViewer.getCombo().removeListener(SWT.Modify, modifyListener);
		selectNewChargeButton.removeListener(SWT.Selection, modifyListener);
		return super.close();
	}

	/**
	 * OK starts disabled so an incomplete form cannot be confirmed. With validateOnDisplay, the
	 * current values are checked at once, which also shows the first missing-field message;
	 * otherwise OK stays disabled until the first event.
	 */
	@Override
	protected void createButtonsForButtonBar(Composite parent)  {
		Button okButton = createButton(parent, IDialogConstants.OK_ID, IDialogConstants.OK_LABEL, true);
		okButton.setEnabled(false);
		createButton(parent, IDialogConstants.CANCEL_ID, IDialogConstants.CANCEL_LABEL, false);
		if(validateOnDisplay) {
			okButton.setEnabled(validate());
		}
	}

	/**
	 * Adds room of 8 average character widths and 4 character heights to the packed size, with a
	 * 400-pixel minimum width. For example, a 350x200 packed size with 7x15 characters gives
	 * 406x260, while a packed width of 300 gives 356 and is raised to 400.
	 */
	@Override
	protected Point getInitialSize() {
		Point defaultSize = getContents().computeSize(SWT.DEFAULT, SWT.DEFAULT, true);
		Point characterSize = UIPreferencesUtil.getAverageCharacterSize(getContents());

		Point initialSize = new Point(
				defaultSize.x + (characterSize.x * 8),
				defaultSize.y + (characterSize.y * 4));

		if(initialSize.x < 400) {
			initialSize.x = 400;
		}

		return initialSize;
	}

	/**
	 * Widget values are read before super.okPressed(), which closes the dialog and disposes the
	 * widgets. The date stored is the adaptor's start-of-day value.
	 */
	@Override
	protected void okPressed() {
		// With a null request nothing is written, not even administrationUnitId, yet the dialog
		// still closes with the OK return code.
		if(groupChangeCareProvidedRequest != null) {
			administrationUnitId = groupChangeCareProvidedUIAdaptor.getAdministrationUnitId();
			groupChangeCareProvidedRequest.setGroupId(groupChangeCareProvidedUIAdaptor.getGroupId());
			groupChangeCareProvidedRequest.setCareProvidedDate(groupChangeCareProvidedUIAdaptor.getCareProvidedDate());
			groupChangeCareProvidedRequest.setNewChargeId(groupChangeCareProvidedUIAdaptor.getNewChargeId());
			groupChangeCareProvidedRequest.setRegularChargeId(groupChangeCareProvidedUIAdaptor.getRegularChargeId());
		}
		super.okPressed();
	}

	/**
	 * Inputs are set before any selection, because a viewer selection can only match an element
	 * already in the viewer.
	 */
	private void display() {

		if(administrationUnitMap != null) {
			administrationUnitViewer.setInput(administrationUnitMap.keySet());
		}
		if(groupMap != null) {
			groupViewer.setInput(groupMap.keySet());
		}
		if(chargeMap != null) {
			regularChargeViewer.setInput(chargeMap.keySet());
			newChargeViewer.setInput(chargeMap.keySet());
		}

		// Visibility and locking are applied once here. A hidden row is also excluded from the
		// layout, and a locked row can still be changed by these setters.
		groupChangeCareProvidedUIAdaptor.lockGroup(lockGroup);
		groupChangeCareProvidedUIAdaptor.showGroup(showGroup);
		groupChangeCareProvidedUIAdaptor.lockAdministrationUnit(lockAdministrationUnit);
		groupChangeCareProvidedUIAdaptor.showAdministrationUnit(showAdministrationUnit);

		// The administration unit goes first because its Modify event sets both admin-unit filters
		// and restores the request's group and charge ids. When that restore has taken effect,
		// isDifferent turns the later setters into no-ops. If administrationUnitId is null and
		// nothing is selected, no event fires, and the filters keep whatever id they were
		// constructed with.
		groupChangeCareProvidedUIAdaptor.setAdministrationUnitId(administrationUnitId);
		if(groupChangeCareProvidedRequest != null) {
			groupChangeCareProvidedUIAdaptor.setGroupId(groupChangeCareProvidedRequest.getGroupId());
			groupChangeCareProvidedUIAdaptor.setCareProvidedDate(groupChangeCareProvidedRequest.getCareProvidedDate());
			groupChangeCareProvidedUIAdaptor.setRegularChargeId(groupChangeCareProvidedRequest.getRegularChargeId());
			groupChangeCareProvidedUIAdaptor.setNewChargeId(groupChangeCareProvidedRequest.getNewChargeId());

			// Focus goes to the group if it is empty, else to the date if it is empty, else to the
			// regular charge. The administration unit and the new charge are never chosen as focus
			// targets.
			if(groupChangeCareProvidedRequest.getGroupId() == null) {
				groupViewer.getCombo().setFocus();
			}
			else if(groupChangeCareProvidedRequest.getCareProvidedDate() == null) {
				careProvidedDateField.setFocus();
			}
			else {
				regularChargeViewer.getCombo().setFocus();
			}
		}
	}

	/**
	 * Checks the fields in form order and reports only the first missing value; for example, with
	 * group and date both empty, the message names the group. Success clears the title-area error,
	 * including any errorMessage passed to the constructor.
	 */
	private boolean validate() {
		if(groupChangeCareProvidedUIAdaptor.getAdministrationUnitId() == null) {
			setErrorMessage(Messages.getString("net.fenvinex.spikeclient.core.group.changeCareProvidedDialog.check.administrationUnit"));
			return false;
		}
		if(groupChangeCareProvidedUIAdaptor.getGroupId() == null) {
			setErrorMessage(Messages.getString("net.fenvinex.spikeclient.core.group.changeCareProvidedDialog.check.group"));
			return false;
		}
		if(groupChangeCareProvidedUIAdaptor.getCareProvidedDate() == null) {
			setErrorMessage(Messages.getString("net.fenvinex.spikeclient.core.group.changeCareProvidedDialog.check.careProvidedDate"));
			return false;
		}
		if(groupChangeCareProvidedUIAdaptor.getRegularChargeId() == null) {
			setErrorMessage(Messages.getString("net.fenvinex.spikeclient.core.group.changeCareProvidedDialog.check.regularCharge"));
			return false;
		}
		if(groupChangeCareProvidedUIAdaptor.getNewChargeId() == null) {
			setErrorMessage(Messages.getString("net.fenvinex.spikeclient.core.group.changeCareProvidedDialog.check.newCharge"));
			return false;
		}
		setErrorMessage(null);
		return true;
	}

	/**
	 * A button selection runs the matching picker action. When the action changes a value through
	 * the adaptor, that raises a nested handleEvent for the combo, so validation runs once inside
	 * and once again here for the same click.
	 */
	class ModifyListener implements Listener {
		@Override
		public void handleEvent(Event event) {
			if(event != null && event.widget.equals(selectAdministrationUnitButton)) {
				selectAdministrationUnitAction.run();
			}
			if(event != null && event.widget.equals(selectGroupButton)) {
				selectGroupAction.run();
			}
			if(event != null && event.widget.equals(selectRegularChargeButton)) {
				selectRegularChargeAction.run();
			}
			if(event != null && event.widget.equals(selectNewChargeButton)) {
				selectNewChargeAction.run();
			}
			if(event != null && event.widget.equals(administrationUnitViewer.getCombo())) {
				// re-filter groups and charges for the chosen administration unit and restore the request's values
				groupAdminUnitFilter.setAdministrationUnitId(groupChangeCareProvidedUIAdaptor.getAdministrationUnitId());
				// Refresh runs after the filter change and before the restore, so the restored id
				// is matched against the re-filtered list.
				groupViewer.refresh();
				// Falls back to the request's original group id, not to a group the user picked
				// earlier, because the request is written only in okPressed. With a null request,
				// the group is cleared.
				groupChangeCareProvidedUIAdaptor.setGroupId(groupChangeCareProvidedRequest == null ? null : groupChangeCareProvidedRequest.getGroupId());
				chargeAdminUnitFilter.setAdministrationUnitId(groupChangeCareProvidedUIAdaptor.getAdministrationUnitId());
				regularChargeViewer.refresh();
				newChargeViewer.refresh();
				groupChangeCareProvidedUIAdaptor.setRegularChargeId(groupChangeCareProvidedRequest == null ? null : groupChangeCareProvidedRequest.getRegularChargeId());
				groupChangeCareProvidedUIAdaptor.setNewChargeId(groupChangeCareProvidedRequest == null ? null : groupChangeCareProvidedRequest.getNewChargeId());
			}
			// getButton returns null until the button bar exists, which is the case for events
			// raised during createDialogArea.
			Button okButton = getButton(IDialogConstants.OK_ID);
			if(okButton != null) {
				okButton.setEnabled(validate());
			}
		}
	}
	/**
	 * Keeps widget access in one place. Getters read the first selected element as a Long id.
	 * Setters change a widget only when the value differs, then raise a Modify event by hand so
	 * ModifyListener runs as it would for user input.
	 */
	class UIAdaptor {

		/**
		 * Null-safe inequality: null/null gives false, null/5 and 5/null give true, 5/5 gives
		 * false because Long.equals compares values, and 5/6 gives true.
		 */
		private boolean isDifferent(Object oldValue, Object newValue) {
				boolean changed =
					((oldValue == null && newValue !=null) ||
					(newValue == null && oldValue !=null) ||
					(oldValue != null && newValue !=null && !oldValue.equals(newValue)));
				return changed;
		}

		public void lockAdministrationUnit(boolean locked) {
			// Disables both the combo and the picker button, so neither user path can change the
			// value, while setAdministrationUnitId still can.
			administrationUnitViewer.getCombo().setEnabled(!locked);
			selectAdministrationUnitButton.setEnabled(!locked);
		}

		/**
		 * Setting exclude makes GridLayout leave no gap for the hidden row; the casts require each
		 * control's layout data to be a GridData. The resize is skipped while getContents() is
		 * still null, as in the first display() call from createDialogArea. Later calls refit the
		 * shell to the new content.
		 */
		public void showAdministrationUnit(boolean show) {
			administrationUnitLabel.setVisible(show);
			administrationUnitViewer.getControl().setVisible(show);
			selectAdministrationUnitButton.setVisible(show);
			((GridData)administrationUnitLabel.getLayoutData()).exclude = !show;
			((GridData)administrationUnitViewer.getControl().getLayoutData()).exclude = !show;
			((GridData)selectAdministrationUnitButton.getLayoutData()).exclude = !show;

			if(getContents() != null) {
				Point point = getInitialSize();
				getShell().setSize(point);
				getShell().layout(false);
			}
		}

		public Long getAdministrationUnitId() {
			Long returnValue = null;
			Object selection = ((IStructuredSelection)administrationUnitViewer.getSelection()).getFirstElement();
			// An empty selection or any non-Long element yields null, which validate treats as a
			// missing value.
			returnValue = (selection == null || !(selection instanceof Long) ? null : (Long)selection);
			return returnValue;
		}

		public void setAdministrationUnitId(Long newValue) {
			Long oldValue = getAdministrationUnitId();
			if(isDifferent(oldValue, newValue)) {
				// The event carries the combo as its widget, so handleEvent's widget comparisons
				// match exactly as they would for a user change.
				administrationUnitViewer.setSelection((newValue == null ? null : new StructuredSelection(newValue)),true);
				Event event = new Event();
				event.widget = administrationUnitViewer.getCombo();
				administrationUnitViewer.getCombo().notifyListeners(SWT.Modify, event);
			}
		}


		public void lockGroup(boolean locked) {
			groupViewer.getCombo().setEnabled(!locked);
			selectGroupButton.setEnabled(!locked);
		}

		public void showGroup(boolean show) {
			groupLabel.setVisible(show);
			groupViewer.getControl().setVisible(show);
			selectGroupButton.setVisible(show);
			((GridData)groupLabel.getLayoutData()).exclude = !show;
			((GridData)groupViewer.getControl().getLayoutData()).exclude = !show;
			((GridData)selectGroupButton.getLayoutData()).exclude = !show;

			if(getContents() != null) {
				Point point = getInitialSize();
				getShell().setSize(point);
				getShell().layout(false);
			}
		}

		public Long getGroupId() {
			Long returnValue = null;
			Object selection = ((IStructuredSelection)groupViewer.getSelection()).getFirstElement();
			returnValue = (selection == null || !(selection instanceof Long) ? null : (Long)selection);
			return returnValue;
		}

		/**
		 * Same pattern as setAdministrationUnitId, but handleEvent has no group-specific branch,
		 * so this event only triggers validation.
		 */
		public void setGroupId(Long newValue) {
			Long oldValue = getGroupId();
			if(isDifferent(oldValue, newValue)) {
				groupViewer.setSelection((newValue == null ? null : new StructuredSelection(newValue)),true);
				Event event = new Event();
				event.widget = groupViewer.getCombo();
				groupViewer.getCombo().notifyListeners(SWT.Modify, event);
			}
		}

		public Long getRegularChargeId() {
			Long returnValue = null;
			Object selection = ((IStructuredSelection)regularChargeViewer.getSelection()).getFirstElement();
			returnValue = (selection == null || !(selection instanceof Long) ? null : (Long)selection);
			return returnValue;
		}

		/**
		 * The two charge combos are set independently, and validate does not compare them, so both
		 * may hold the same id.
		 */
		public void setRegularChargeId(Long newValue) {
			Long oldValue = getRegularChargeId();
			if(isDifferent(oldValue, newValue)) {
				regularChargeViewer.setSelection((newValue == null ? null : new StructuredSelection(newValue)),true);
				Event event = new Event();
				event.widget = regularChargeViewer.getCombo();
				regularChargeViewer.getCombo().notifyListeners(SWT.Modify, event);
			}
		}

		public Long getNewChargeId() {
			Long returnValue = null;
			Object selection = ((IStructuredSelection)newChargeViewer.getSelection()).getFirstElement();
			returnValue = (selection == null || !(selection instanceof Long) ? null : (Long)selection);
			return returnValue;
		}

		public void setNewChargeId(Long newValue) {
			Long oldValue = getNewChargeId();
			if(isDifferent(oldValue, newValue)) {
				newChargeViewer.setSelection((newValue == null ? null : new StructuredSelection(newValue)),true);
				Event event = new Event();
				event.widget = newChargeViewer.getCombo();
				newChargeViewer.getCombo().notifyListeners(SWT.Modify, event);
			}
		}

		/**
		 * Works on a clone, so truncating to the start of the day leaves the Calendar returned by
		 * the widget untouched. The result is null when no date is chosen.
		 */
		public XMLGregorianCalendar getCareProvidedDate() {
			XMLGregorianCalendar dateTime = null;
			if(careProvidedDateField.getDate() != null) {
				Calendar date = (Calendar)careProvidedDateField.getDate().clone();
				CommonUtil.setToStartOfDay(date);
				dateTime = CommonUtil.toXmlCalendar(date);
			}
			return dateTime;
		}

		/**
		 * The comparison uses the getter's start-of-day value. When it differs, the widget
		 * receives the request's value as a GregorianCalendar, time of day included, and a Modify
		 * event is raised by hand.
		 */
		public void setCareProvidedDate(XMLGregorianCalendar newValue) {
			XMLGregorianCalendar oldValue = getCareProvidedDate();
			if(isDifferent(oldValue, newValue)) {
				Calendar dateTime = (newValue == null ? null : newValue.toGregorianCalendar());
				careProvidedDateField.setDate(dateTime);
				Event event = new Event();
				event.widget = careProvidedDateField;
				careProvidedDateField.notifyListeners(SWT.Modify, event);
			}
		}
	}

	/**
	 * Opens a blocking picker that lists every loaded group and preselects the current one. The
	 * picker gets groupAdminUnitFilter, the same instance the combo uses, so it applies whatever
	 * administration unit id that filter last received.
	 */
	class SelectGroupAction extends Action {
		public SelectGroupAction() {
			super(Messages.getString("net.fenvinex.spikeclient.core.group.changeCareProvidedDialog.action.selectGroup"));
		}
		@Override
		public void run() {

			Long groupId = groupChangeCareProvidedUIAdaptor.getGroupId();
			// An id missing from groupMap also gives a null preselection.
			SimpleGroupTOImpl selectedGroup = (groupId == null ? null : groupMap.get(groupId));

			SelectGroupDialog dialog = new SelectGroupDialog(Display.getDefault().getActiveShell(),
					Messages.getString("net.fenvinex.spikeclient.core.group.changeCareProvidedDialog.action.selectGroup.dialog.title"),
					Messages.getString("net.fenvinex.spikeclient.core.group.changeCareProvidedDialog.action.selectGroup.dialog.description"),
					null);
			dialog.getGroups().addAll(groupMap.values());
			dialog.setSelectedGroup(selectedGroup);
			dialog.getViewFilters().add(groupAdminUnitFilter);
			dialog.setBlockOnOpen(true);
			if (dialog.open() == Window.OK) {
				selectedGroup = dialog.getSelectedGroup();
				// Pressing OK in the picker with nothing chosen clears the group selection; Cancel
				// leaves it as it was.
				groupId = (selectedGroup == null ? null : selectedGroup.getId());
				groupChangeCareProvidedUIAdaptor.setGroupId(groupId);
			}
		}
	}
	/**
	 * No view filter is passed, so all loaded administration units are offered. The local
	 * administrationUnitId hides the field, which this action never updates; the field changes
	 * only in okPressed and setAdministrationUnitId.
	 */
	class SelectAdministrationUnitAction extends Action {
		public SelectAdministrationUnitAction() {
			super(Messages.getString("net.fenvinex.spikeclient.core.group.changeCareProvidedDialog.action.selectAdministrationUnit"));
		}
		@Override
		public void run() {

			Long administrationUnitId = groupChangeCareProvidedUIAdaptor.getAdministrationUnitId();
			SimpleAdministrationUnitTOImpl selectedAdministrationUnit = (administrationUnitId == null ? null : administrationUnitMap.get(administrationUnitId));

			SelectAdministrationUnitDialog dialog = new SelectAdministrationUnitDialog(Display.getDefault().getActiveShell(),
					Messages.getString("net.fenvinex.spikeclient.core.group.changeCareProvidedDialog.action.selectAdministrationUnit.dialog.title"),
					Messages.getString("net.fenvinex.spikeclient.core.group.changeCareProvidedDialog.action.selectAdministrationUnit.dialog.description"),
					null);
			dialog.getAdministrationUnits().addAll(administrationUnitMap.values());
			dialog.setSelectedAdministrationUnit(selectedAdministrationUnit);
			dialog.setBlockOnOpen(true);
			if (dialog.open() == Window.OK) {
				selectedAdministrationUnit = dialog.getSelectedAdministrationUnit();
				administrationUnitId = (selectedAdministrationUnit == null ? null : selectedAdministrationUnit.getId());
				// Going through the adaptor fires the combo's Modify event, so a unit picked here
				// re-filters and resets the group and charges just as a choice in the combo does.
				groupChangeCareProvidedUIAdaptor.setAdministrationUnitId(administrationUnitId);
			}
		}
	}

	/**
	 * Only chargeAdminUnitFilter is added to this picker, whereas the charge combos also use
	 * chargeUserSelectableFilter.
	 */
	class SelectRegularChargeAction extends Action {
		public SelectRegularChargeAction() {
			super(Messages.getString("net.fenvinex.spikeclient.core.group.changeCareProvidedDialog.action.selectRegularCharge"));
		}
		@Override
		public void run() {

			Long chargeId = groupChangeCareProvidedUIAdaptor.getRegularChargeId();
			SimpleChargeTOImpl selectedCharge = (chargeId == null ? null : chargeMap.get(chargeId));

			SelectChargeDialog dialog = new SelectChargeDialog(Display.getDefault().getActiveShell(),
					Messages.getString("net.fenvinex.spikeclient.core.group.changeCareProvidedDialog.action.selectRegularCharge.dialog.title"),
					Messages.getString("net.fenvinex.spikeclient.core.group.changeCareProvidedDialog.action.selectRegularCharge.dialog.description"),
					null);
			dialog.getCharges().addAll(chargeMap.values());
			dialog.setSelectedCharge(selectedCharge);
			dialog.getViewFilters().add(chargeAdminUnitFilter);
			dialog.setBlockOnOpen(true);
			if (dialog.open() == Window.OK) {
				selectedCharge = dialog.getSelectedCharge();
				chargeId = (selectedCharge == null ? null : selectedCharge.getId());
				// setRegularChargeId compares with the current selection, so picking the same
				// charge again raises no event.
				groupChangeCareProvidedUIAdaptor.setRegularChargeId(chargeId);
			}
		}
	}
	/**
	 * Mirrors the regular-charge action but reads and writes the new-charge combo; both open the
	 * same picker type over the same chargeMap values.
	 */
	class SelectNewChargeAction extends Action {
		public SelectNewChargeAction() {
			super(Messages.getString("net.fenvinex.spikeclient.core.group.changeCareProvidedDialog.action.selectNewCharge"));
		}
		@Override
		public void run() {

			Long chargeId = groupChangeCareProvidedUIAdaptor.getNewChargeId();
			SimpleChargeTOImpl selectedCharge = (chargeId == null ? null : chargeMap.get(chargeId));

			SelectChargeDialog dialog = new SelectChargeDialog(Display.getDefault().getActiveShell(),
					Messages.getString("net.fenvinex.spikeclient.core.group.changeCareProvidedDialog.action.selectNewCharge.dialog.title"),
					Messages.getString("net.fenvinex.spikeclient.core.group.changeCareProvidedDialog.action.selectNewCharge.dialog.description"),
					null);
			dialog.getCharges().addAll(chargeMap.values());
			dialog.setSelectedCharge(selectedCharge);
			dialog.getViewFilters().add(chargeAdminUnitFilter);
			dialog.setBlockOnOpen(true);
			if (dialog.open() == Window.OK) {
				selectedCharge = dialog.getSelectedCharge();
				chargeId = (selectedCharge == null ? null : selectedCharge.getId());
				groupChangeCareProvidedUIAdaptor.setNewChargeId(chargeId);
			}
		}
	}
}
