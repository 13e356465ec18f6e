/*
 * Edits a group's name, primary educator, cost centre, user-selectable flag and preschool and
 * offsite flags in a modal title-area dialog. setGroup has to run before the dialog opens: it
 * fetches people, the administration unit's employee registrations and its cost centres from the
 * web-service client into maps, and the dialog area built on open fills its combos from those maps
 * and its widgets from the group. One shared listener revalidates after each widget change and
 * enables OK only when a name and a cost centre are present. On OK the widget values are written
 * back into the same group object, which getGroup then returns.
 */
package net.fenvinex.spikeclient.core.dialogs;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.fenvinex.common.ui.UIPreferencesUtil;
import net.fenvinex.spike.spikeclient.jaxws.CostCentreTO;
import net.fenvinex.spike.spikeclient.jaxws.EmployeeRegistrationTO;
import net.fenvinex.spike.spikeclient.jaxws.GroupTO;
import net.fenvinex.spike.spikeclient.jaxws.SimplePersonTO;
import net.fenvinex.spikeclient.core.Messages;
import net.fenvinex.common.ui.sorters.StringIgnoreCaseComparator;
import net.fenvinex.spikeclient.webservices.Activator;
import net.fenvinex.spikeclient.webservices.SpikeWSClient;
import net.fenvinex.spikeclient.webservices.filters.PersonFilter;
import net.fenvinex.spikeclient.webservices.providers.PersonIdLabelProvider;
import net.fenvinex.spikeclient.webservices.providers.TOListContentProvider;
import net.fenvinex.spikeclient.webservices.toimpl.CostCentreTOImpl;
import net.fenvinex.spikeclient.webservices.toimpl.SimplePersonTOImpl;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.jface.action.Action;
import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.TitleAreaDialog;
import org.eclipse.jface.viewers.ComboViewer;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.ViewerComparator;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Image;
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
import org.eclipse.swt.widgets.Text;
import org.eclipse.swt.widgets.Widget;

public class GroupEditDialog extends TitleAreaDialog {

	/**
	 * Placeholder person with id -1 and blank names, offered in the educator combo as the "no
	 * educator" choice. okPressed turns its id back into a null educator.
	 */
	private final SimplePersonTO nullPerson;
	private GroupTO groupTO = null;
	private String title;
	private String message;
	private String errorMessage;
	private boolean showCostCentre = true;

	/**
	 * Cost centres of the group's administration unit, keyed by id. The cost-centre combo holds
	 * these keys, and the label provider turns each key into a name.
	 */
	private Map<Long, CostCentreTOImpl> costCentreMap = new HashMap<Long, CostCentreTOImpl>();
	/**
	 * All people keyed by id, plus the blank placeholder. Its key set is the employee combo's
	 * input.
	 */
	private Map<Long, SimplePersonTOImpl> personMap = new HashMap<Long, SimplePersonTOImpl>();
	/**
	 * Ids that the employee filter lets through: people registered as employees of the unit, plus
	 * the placeholder id.
	 */
	private Set<Long> employeeRolePersonIds = new HashSet<Long>();

	private Text nameField;
	private Button userSelectableInput;
	private ComboViewer costCentreViewer;
	private final CostCentreIdLabelProvider costCentreLabelProvider;
	private Label employeeLabel;
	private ComboViewer employeeViewer;
	private final PersonFilter employeeFilter;
	private final PersonIdLabelProvider employeeIdLabelProvider;
	private Button selectEmployeeButton;
	private final Action selectEmployeeAction;
	private Button ccmsPreschoolField;
	private Button ccmsOffsiteField;

	private Button okButton;
	private final ModifyListener modifyListener;
	private final GroupUIAdaptor groupUIAdaptor;
	private final IStructuredContentProvider contentProvider;
	private final ViewerComparator viewerComparator;

	public GroupEditDialog(Shell parentshell, String title, String message, String errorMessage) {
		super(parentshell);
		this.title = title;
		this.message = message;
		this.errorMessage = errorMessage;

		modifyListener = new ModifyListener();
		contentProvider = new TOListContentProvider();
		groupUIAdaptor = new GroupUIAdaptor();
		viewerComparator = new ViewerComparator(new StringIgnoreCaseComparator());
		selectEmployeeAction = new SelectEmployeeAction();
		// The label provider gets this exact map instance, which is why loadPersonMap clears and
		// refills the field in place instead of replacing it.
		employeeIdLabelProvider = new PersonIdLabelProvider(personMap);
		
		employeeFilter = new PersonFilter();
		// Starts as an empty set; loadEmployeeRolePersonIdSet later gives the filter a new set.
		employeeFilter.setPersonIds(employeeRolePersonIds);
		
		costCentreLabelProvider = new CostCentreIdLabelProvider();
		nullPerson = new SimplePersonTO();
		// -1 serves as the sentinel id that okPressed and the id set compare against.
		nullPerson.setId(-1l);
		nullPerson.setFirstNames("");
		nullPerson.setLastName("");
	}

	public GroupTO getGroup() {
		return groupTO;
	}

	public void setGroup(GroupTO groupTO) throws CoreException {
		this.groupTO = groupTO;
		// All three loads read groupTO, so they must follow the assignment above. Each can throw
		// CoreException from the web-service client.
		loadPersonMap();
		loadCostCentresMap(groupTO.getAdministrationUnitId());
		loadEmployeeRolePersonIdSet(groupTO.getAdministrationUnitId());

		// Defaults a missing cost centre to the first value in HashMap iteration order, not the
		// lowest id. With ids 7 and 12, either one may be picked.
		if (groupTO != null && groupTO.getCostCentreId() == null && !costCentreMap.isEmpty()) {
			groupTO.setCostCentreId(costCentreMap.values().iterator().next().getId());
		}
	}

	@SuppressWarnings("unchecked")
	private void loadPersonMap() throws CoreException {
		SpikeWSClient wsClient = Activator.getDefault().getClient();
		Map<Long, SimplePersonTOImpl> personMap = wsClient.getSimplePeopleMap();
		this.personMap.clear();
		this.personMap.putAll(personMap);
		this.personMap.put(nullPerson.getId(), new SimplePersonTOImpl(nullPerson));
		// Hands the label provider the freshly fetched map held in the local variable, which
		// shadows the field of the same name.
		employeeIdLabelProvider.setPersonMap(personMap);
	}

	/**
	 * Obtains all employees for given administration unit.
	 * 
	 * @param administrationUnitId
	 * @throws CoreException
	 */
	@SuppressWarnings("unchecked")
	private void loadEmployeeRolePersonIdSet(Long administrationUnitId) throws CoreException {
		SpikeWSClient wsClient = Activator.getDefault().getClient();
		List<EmployeeRegistrationTO> roles = wsClient.getAdministrationUnitEmployeeRegistrations(administrationUnitId);
		// Sized to the number of registrations with load factor 1; the extra placeholder id simply
		// makes the set grow. A null list gives a set holding only the placeholder.
		Set<Long> personIds = new HashSet<Long>(roles == null ? 0 : roles.size(), 1f);
		// Keeps the blank entry visible in the filtered employee combo and in the chooser dialog.
		personIds.add(nullPerson.getId());
		if (roles != null) {
			for (EmployeeRegistrationTO employeeRole : roles) {
				personIds.add(employeeRole.getPersonId());
			}
		}
		this.employeeRolePersonIds = personIds;
		this.employeeFilter.setPersonIds(personIds);
	}

	@SuppressWarnings("unchecked")
	private void loadCostCentresMap(Long administrationUnitId) throws CoreException {
		// When cost centres are hidden, the map keeps its previous contents and no web call is
		// made.
		if (!showCostCentre) {
			return;
		}
		SpikeWSClient wsClient = Activator.getDefault().getClient();
		// administration unit specific cost centres.
		Map<Long, CostCentreTOImpl> costCentreMap = new HashMap<Long, CostCentreTOImpl>();
		for (CostCentreTOImpl costCentre : wsClient.getCostCentreMap().values()) {
			// Keeps only the centres whose administration unit id equals the group's unit,
			// compared with equals on the boxed Long.
			if (costCentre.getAdministrationUnitId().equals(administrationUnitId)) {
				costCentreMap.put(costCentre.getId(), costCentre);
			}
		}
		this.costCentreMap = costCentreMap;
	}

	@Override
	public void create() {
		// The title area exists only after super.create(), so title and message can only be set
		// afterwards. The optional error message is applied last, so it overrides any message
		// validate set while the buttons were being created.
		super.create();
		setTitle(title);
		setMessage(message);
		if (errorMessage != null && errorMessage.length() > 0) {
			setErrorMessage(errorMessage);
		}
	}

	// CUSTOM BUILT AREA
	@Override
	protected Control createDialogArea(Composite parent) {
		parent.getShell().setActive();
		Composite composite = new Composite(parent, SWT.NONE);
		composite.setLayoutData(new GridData(GridData.GRAB_HORIZONTAL | GridData.GRAB_VERTICAL
				| GridData.FILL_BOTH));
		GridLayout layout = new GridLayout();
		layout.numColumns = 2;
		composite.setLayout(layout);
		Label label = new Label(composite, SWT.NONE);
		UIPreferencesUtil.apply(label, new GridData(), UIPreferencesUtil.DIALOG_SUBSECTION_PREFERENCE);
		label.setText(Messages.getString("net.fenvinex.spikeclient.core.group.label.heading"));

		// The checkbox spans both grid columns, so its label text sits beside the box rather than
		// in a separate label cell.
		userSelectableInput = new Button(composite, SWT.CHECK);
		GridData gridData = new GridData();
		UIPreferencesUtil.apply(userSelectableInput, gridData, UIPreferencesUtil.DIALOG_LABEL_PREFERENCE);
		gridData.horizontalSpan = layout.numColumns;
		gridData.horizontalAlignment = SWT.FILL;
		userSelectableInput.setText(Messages.getString("net.fenvinex.spikeclient.core.group.label.userSelectable"));

		label = new Label(composite, SWT.NONE);
		UIPreferencesUtil.apply(label, new GridData(), UIPreferencesUtil.DIALOG_LABEL_PREFERENCE);
		label.setText(Messages.getString("net.fenvinex.spikeclient.core.group.label.name"));
		nameField = new Text(composite, SWT.BORDER);
		UIPreferencesUtil.apply(nameField, new GridData(), UIPreferencesUtil.DIALOG_VALUE_PREFERENCE);
		// choose a person
		employeeLabel = new Label(composite, SWT.NONE);
		UIPreferencesUtil.apply(employeeLabel, new GridData(), UIPreferencesUtil.DIALOG_LABEL_PREFERENCE);
		employeeLabel.setText(Messages.getString("net.fenvinex.spikeclient.core.group.label.primaryEducator"));
		// create a composite to add a view control, plus a button for selecting via a list
		Composite employeeComposite = new Composite(composite, SWT.NONE);
		gridData = new GridData();
		gridData.horizontalAlignment = SWT.FILL;
		// numColumns - 1 is 1 here, so the employee composite fills the value column next to its
		// label.
		gridData.horizontalSpan = layout.numColumns - 1;
		GridLayout gridLayout = new GridLayout();
		gridLayout.numColumns = 2;
		// Zero spacing and margins keep the combo and button aligned with the single-control value
		// cells in the rows above and below.
		gridLayout.horizontalSpacing = 0;
		gridLayout.verticalSpacing = 0;
		gridLayout.marginWidth = 0;
		gridLayout.marginHeight = 0;
		employeeComposite.setLayoutData(gridData);
		employeeComposite.setLayout(gridLayout);
		employeeViewer = new ComboViewer(employeeComposite, SWT.READ_ONLY | SWT.BORDER | SWT.VIRTUAL);
		gridData = new GridData();
		UIPreferencesUtil.apply(employeeViewer.getCombo(), gridData, UIPreferencesUtil.DIALOG_VALUE_PREFERENCE);
		employeeViewer.setContentProvider(contentProvider);
		employeeViewer.setLabelProvider(employeeIdLabelProvider);
		employeeViewer.setComparator(viewerComparator);
		employeeViewer.addFilter(employeeFilter);
		// Set on the same GridData object passed to apply above, after apply has run.
		gridData.widthHint = 200;
		gridData.horizontalSpan = 1;
		selectEmployeeButton = new Button(employeeComposite, SWT.PUSH);
		selectEmployeeButton.setText(selectEmployeeAction.getText());
		gridData = new GridData();
		UIPreferencesUtil.apply(selectEmployeeButton, gridData, UIPreferencesUtil.DIALOG_VALUE_PREFERENCE);
		gridData.horizontalSpan = 1;
		gridData.grabExcessHorizontalSpace = false;
		// Widens the button to 1.8 times its natural width: the fresh GridData's hints are
		// SWT.DEFAULT, so computeSize returns the natural size. A natural width of 53 gives 95.4,
		// truncated to 95.
		gridData.widthHint = Double.valueOf(selectEmployeeButton.computeSize(gridData.widthHint, gridData.heightHint).x * 1.8d)
				.intValue();
		// CCMSs
		label = new Label(composite, SWT.NONE);
		UIPreferencesUtil.apply(label, new GridData(), UIPreferencesUtil.DIALOG_SUBSECTION_PREFERENCE);
		label.setText(Messages.getString("net.fenvinex.spikeclient.core.group.label.ccmsHeading"));
		// Yes or no.
		ccmsPreschoolField = new Button(composite, SWT.CHECK);
		gridData = new GridData();
		UIPreferencesUtil.apply(ccmsPreschoolField, gridData, UIPreferencesUtil.DIALOG_LABEL_PREFERENCE);
		gridData.horizontalSpan = layout.numColumns;
		gridData.horizontalAlignment = SWT.FILL;
		ccmsPreschoolField.setText(Messages.getString("net.fenvinex.spikeclient.core.group.label.ccmsPreschoolAttendance"));
		ccmsOffsiteField = new Button(composite, SWT.CHECK);
		gridData = new GridData();
		UIPreferencesUtil.apply(ccmsOffsiteField, gridData, UIPreferencesUtil.DIALOG_LABEL_PREFERENCE);
		gridData.horizontalSpan = layout.numColumns;
		gridData.horizontalAlignment = SWT.FILL;
		ccmsOffsiteField.setText(Messages.getString("net.fenvinex.spikeclient.core.group.label.ccmsOffsiteAttendance"));

		// costCentreViewer stays null when cost centres are hidden, so every later use of it is
		// guarded by showCostCentre.
		if (showCostCentre) {
			Label financialLabel = new Label(composite, SWT.NONE);
			UIPreferencesUtil.apply(financialLabel, new GridData(), UIPreferencesUtil.DIALOG_SUBSECTION_PREFERENCE);
			financialLabel.setText(Messages.getString("net.fenvinex.spikeclient.core.group.label.financialHeading"));

			Label costCentreLabel = new Label(composite, SWT.NONE);
			UIPreferencesUtil.apply(costCentreLabel, new GridData(), UIPreferencesUtil.DIALOG_LABEL_PREFERENCE);
			costCentreLabel.setText(Messages.getString("net.fenvinex.spikeclient.core.group.label.costCentre"));
			costCentreViewer = new ComboViewer(composite, SWT.READ_ONLY | SWT.BORDER);
			GridData costCentreGridData = new GridData();
			UIPreferencesUtil.apply(costCentreViewer.getCombo(), costCentreGridData, UIPreferencesUtil.DIALOG_VALUE_PREFERENCE);
			costCentreViewer.setContentProvider(contentProvider);
			costCentreViewer.setLabelProvider(costCentreLabelProvider);
			// ViewerComparator sorts elements by their label-provider text, so cost centres appear
			// ordered by name, not by id.
			costCentreViewer.setComparator(viewerComparator);
			costCentreGridData.widthHint = 200;
		}

		// Register listeners for validation.
		if (showCostCentre) {
			costCentreViewer.addSelectionChangedListener(modifyListener);
		}
		// Listeners are attached before display() fills the widgets, so filling them already runs
		// validation once okButton exists. Here okButton is still null because the button bar is
		// built after the dialog area.
		nameField.addListener(SWT.Modify, modifyListener);
		userSelectableInput.addListener(SWT.Selection, modifyListener);
		employeeViewer.addSelectionChangedListener(modifyListener);
		selectEmployeeButton.addListener(SWT.Selection, modifyListener);
		ccmsPreschoolField.addListener(SWT.Selection, modifyListener);
		ccmsOffsiteField.addListener(SWT.Selection, modifyListener);

		display();
		return composite;
	}

	@Override
	protected void createButtonsForButtonBar(Composite parent) {
		// Disabled first, then set from validate(), which also shows the first failing check as
		// the error message.
		okButton = createButton(parent, IDialogConstants.OK_ID, IDialogConstants.OK_LABEL, true);
		okButton.setEnabled(false);
		createButton(parent, IDialogConstants.CANCEL_ID, IDialogConstants.CANCEL_LABEL, false);
		okButton.setEnabled(validate());
	}

	@Override
	protected Point getInitialSize() {
		// Natural size of the whole dialog plus a margin, with the width at least 400. For example
		// 350x300 becomes 375x340, then 400x340.
		Point point = getContents().computeSize(-1, -1);
		point.x += 25;
		point.y += 40;
		if (point.x < 400) {
			point.x = 400;
		}
		return point;
	}

	@Override
	protected void okPressed() {
		if (groupTO != null) {
			groupTO.setName(groupUIAdaptor.getName());
			Long personId = groupUIAdaptor.getPrimaryEducatorPersonId();
			// A null selection or the placeholder id both clear the primary educator.
			groupTO.setPrimaryEducatorPersonId(personId == null || personId.equals(nullPerson.getId()) ? null : personId);
			if (showCostCentre) {
				groupTO.setCostCentreId(groupUIAdaptor.getCostCentreId());
			}
			groupTO.setUserSelectable(groupUIAdaptor.getUserSelectable());
			groupTO.setPreschool(groupUIAdaptor.getCcmsPreschool());
			// The dialog shows "offsite" while the group stores "onsite". Offsite checked gives
			// onsite false, and anything else gives true.
			groupTO.setOnsite(!Boolean.TRUE.equals(groupUIAdaptor.getCcmsOffsite()));
		}
		// The group is updated before super.okPressed() closes the dialog, while the widgets still
		// exist.
		super.okPressed();
	}

	@Override
	public boolean close() {

		// Detaches the shared listener from every control before super.close() disposes the
		// widgets.
		if (modifyListener != null) {
			nameField.removeListener(SWT.Modify, modifyListener);
			if (showCostCentre) {
				costCentreViewer.removeSelectionChangedListener(modifyListener);
			}
			userSelectableInput.removeListener(SWT.Selection, modifyListener);
			employeeViewer.removeSelectionChangedListener(modifyListener);
			selectEmployeeButton.removeListener(SWT.Selection, modifyListener);
			ccmsPreschoolField.removeListener(SWT.Selection, modifyListener);
			ccmsOffsiteField.removeListener(SWT.Selection, modifyListener);
		}
		return super.close();
	}

	private void display() {
		// Sets the combo inputs first, so the selections applied below can find their elements.
		employeeViewer.setInput(personMap != null ? personMap.keySet() : null);
		if (showCostCentre) {
			costCentreViewer.setInput(costCentreMap.keySet());
		}
		if (groupTO != null) {
			groupUIAdaptor.setName(groupTO.getName());
			groupUIAdaptor.setPrimaryEducatorPersonId(groupTO.getPrimaryEducatorPersonId());
			if (showCostCentre) {
				groupUIAdaptor.setCostCentreId(groupTO.getCostCentreId());
			}
			groupUIAdaptor.setUserSelectable(groupTO.isUserSelectable());
			groupUIAdaptor.setCcmsPreschool(groupTO.isPreschool());
			// Only an explicit FALSE counts as offsite; a null onsite value leaves the box
			// unchecked.
			groupUIAdaptor.setCcmsOffsite(Boolean.FALSE.equals(groupTO.isOnsite()));
			// The explicit lock is needed because setCcmsPreschool does nothing when the value is
			// unchanged. For example, preschool stays false, no Selection event fires, and the
			// offsite box would otherwise stay enabled.
			boolean lockCcmsOffsiteField = !groupUIAdaptor.getCcmsPreschool(); // lock offsite if not preschool.
			groupUIAdaptor.lockCcmsOffsite(lockCcmsOffsiteField);
		}
	}

	private boolean validate() {
		// Checked in order, so a missing name is reported before a missing cost centre. The name
		// is not trimmed, so a name of spaces passes.
		if (groupUIAdaptor.getName() == null || groupUIAdaptor.getName().isEmpty()) {
			setErrorMessage(Messages.getString("net.fenvinex.spikeclient.core.group.check.name"));
			return false;
		}
		// When cost centres are hidden this reads the group's stored id instead of a combo.
		if (groupUIAdaptor.getCostCentreId() == null) {
			setErrorMessage(Messages.getString("net.fenvinex.spikeclient.core.group.check.costCentre"));
			return false;
		}

		setErrorMessage(null);
		return true;
	}

	/**
	 * Routes both plain SWT events and JFace selection changes into one handler that applies side
	 * effects and then revalidates.
	 */
	class ModifyListener implements Listener, ISelectionChangedListener {

		boolean performingValidation = false;

		@Override
		public void selectionChanged(SelectionChangedEvent selectionChangedEvent) {
			Event event = null;
			// Turns a combo selection change into a synthetic Modify event whose widget is the
			// combo. getCCombo is tried first and getCombo is the fallback; if neither yields a
			// widget, the change is dropped.
			if (selectionChangedEvent.getSource() instanceof ComboViewer) {
				ComboViewer viewer = (ComboViewer) selectionChangedEvent.getSource();
				Object o = null;
				try {
					o = viewer.getCCombo();
				} catch (Exception e) {
					try {
						o = viewer.getCombo();
					} catch (Exception e1) {
						// do nothing.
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

		@Override
		public void handleEvent(Event event) {
			// Guards against re-entry. For example, the chooser button runs the action, which sets
			// the combo selection and fires a nested event. The nested call skips validation, and
			// the outer call validates once at the end.
			boolean performValidation = !performingValidation;
			if (performValidation) {
				performingValidation = true;
			}

			if (event != null) {
				// Selection on the chooser button opens the employee dialog. Offsite is enabled
				// only while preschool is checked.
				if (event.widget.equals(selectEmployeeButton)) {
					selectEmployeeAction.run();
				}
				if (event.widget.equals(ccmsPreschoolField)) {
					boolean lockCcmsOffsiteField = !groupUIAdaptor.getCcmsPreschool();
					groupUIAdaptor.lockCcmsOffsite(lockCcmsOffsiteField);
				}
			}
			if (performValidation) {
				performingValidation = false;
				boolean valid = validate();
				// okButton is null while display() runs during createDialogArea, before the button
				// bar exists.
				if (okButton != null) {
					okButton.setEnabled(valid);
				}
				if (valid) {
					// validate() already cleared the error message; this restores the normal
					// prompt.
					setMessage(GroupEditDialog.this.message);
				}
			}
		}
	}

	/**
	 * Converts between widget state and typed group values, so okPressed and display never touch
	 * the widgets directly.
	 */
	class GroupUIAdaptor {
		private boolean isDifferent(Object oldValue, Object newValue) {
			// Null-safe inequality: null against null counts as equal, and null against a value
			// counts as different.
			return oldValue == null ? newValue != null : !oldValue.equals(newValue);
		}

		public String getName() {
			return nameField.getText();
		}

		public void setName(String value) {
			nameField.setText(value == null ? "" : value);
		}

		public Long getCostCentreId() {
			Long returnValue = null;
			if (showCostCentre) {
				// The combo elements are Long ids; any other selection is treated as none.
				Object selection = ((IStructuredSelection) costCentreViewer.getSelection()).getFirstElement();
				returnValue = (selection == null || !(selection instanceof Long) ? null : (Long) selection);
			} else {
				returnValue = groupTO.getCostCentreId();
			}
			return returnValue;
		}

		public void setCostCentreId(Long newValue) {
			// Reveal is requested so the selected id is scrolled into view; a null value passes a
			// null selection.
			costCentreViewer.setSelection(newValue == null ? null : new StructuredSelection(newValue), true);
		}

		public Long getPrimaryEducatorPersonId() {
			Object selection = ((IStructuredSelection) employeeViewer.getSelection()).getFirstElement();
			Long returnValue = (selection == null || !(selection instanceof Long) ? null : (Long) selection);
			return returnValue;
		}

		public void setPrimaryEducatorPersonId(Long newValue) {
			employeeViewer.setSelection(newValue == null ? null : new StructuredSelection(newValue), true);
		}

		public Boolean getUserSelectable() {
			return userSelectableInput.getSelection();
		}

		public void setUserSelectable(Boolean value) {
			// A null value unchecks the box.
			userSelectableInput.setSelection(value != null && value);
		}

		public Boolean getCcmsPreschool() {
			return ccmsPreschoolField.getSelection();
		}

		public void setCcmsPreschool(Boolean newValue) {
			Boolean oldValue = getCcmsPreschool();
			// A null value leaves the box as it is. An actual change also sends a Selection event,
			// because SWT's setSelection does not fire one, and that event makes the shared
			// listener relock the offsite box.
			if (newValue != null && isDifferent(oldValue, newValue)) {
				ccmsPreschoolField.setSelection(newValue != null && newValue);
				Event event = new Event();
				event.widget = ccmsPreschoolField;
				ccmsPreschoolField.notifyListeners(SWT.Selection, event);
			}
		}

		public void lockCcmsOffsite(boolean locked) {
			ccmsOffsiteField.setEnabled(!locked);
		}

		public Boolean getCcmsOffsite() {
			return ccmsOffsiteField.getSelection();
		}

		public void setCcmsOffsite(Boolean newValue) {
			Boolean oldValue = getCcmsOffsite();
			// Same pattern as setCcmsPreschool: a null value is ignored, and a real change fires
			// Selection so the dialog revalidates.
			if (newValue != null && isDifferent(oldValue, newValue)) {
				ccmsOffsiteField.setSelection(newValue != null && newValue);
				Event event = new Event();
				event.widget = ccmsOffsiteField;
				ccmsOffsiteField.notifyListeners(SWT.Selection, event);
			}
		}
	}

	/**
	 * Renders the cost-centre combo's Long ids as names by looking them up in the current
	 * costCentreMap each time, so it sees the map that setGroup replaced.
	 */
	class CostCentreIdLabelProvider extends LabelProvider {
		@Override
		public Image getImage(Object element) {
			return null;
		}

		@Override
		public String getText(Object element) {
			String returnValue = "";
			// A non-Long element or an id that is not in the map renders as an empty string.
			if (element != null && element instanceof Long) {
				CostCentreTO costCentre = costCentreMap.get(element);
				if (costCentre != null) {
					returnValue = costCentre.getName();
				}
			}
			return returnValue;
		}
	}

	/**
	 * Opens a person chooser as an alternative to the employee combo; its label also serves as the
	 * button text.
	 */
	class SelectEmployeeAction extends Action {
		public SelectEmployeeAction() {
			super(Messages.getString("net.fenvinex.spikeclient.core.group.editDialog.action.selectEmployee"));
		}

		@Override
		public void run() {
			Long personId = groupUIAdaptor.getPrimaryEducatorPersonId();
			// Preselects the current educator in the chooser; with no selection, or an id missing
			// from personMap, nothing is preselected.
			SimplePersonTOImpl selectedEmployee = (personId == null ? null : personMap.get(personId));

			SelectPersonDialog dialog = new SelectPersonDialog(
					Display.getDefault().getActiveShell(),
					Messages.getString("net.fenvinex.spikeclient.core.group.editDialog.action.selectEmployee.dialog.title"),
					Messages.getString("net.fenvinex.spikeclient.core.group.editDialog.action.selectEmployee.dialog.description"),
					null);
			dialog.setSelectedPerson(selectedEmployee);
			dialog.getPersons().addAll(personMap.values());
			dialog.getViewFilters().clear();
			// Copies the employee combo's filters, so the chooser lists the same people:
			// registered employees plus the blank entry.
			dialog.getViewFilters().addAll(
					Arrays.asList(employeeViewer.getFilters()));
			dialog.setBlockOnOpen(true);
			// Only OK changes the selection; cancelling leaves the combo as it was. A null chosen
			// person clears the selection.
			if (dialog.open() == Dialog.OK) {
				selectedEmployee = dialog.getSelectedPerson();
				personId = (selectedEmployee == null ? null : selectedEmployee.getId());
				groupUIAdaptor.setPrimaryEducatorPersonId(personId);
			}
		}
	}

}
