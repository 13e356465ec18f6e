/*
 * Edits one GroupTO in a wizard page: setGroup stores the group and loads lookup maps from the
 * SpikeWSClient, createControl builds the widgets, refresh fills the combo viewers with map keys
 * and copies the group's values into the widgets, and save writes the widget values back into the
 * same GroupTO. Each combo holds ids, not objects, and shows text through label providers and
 * filters that read the page's maps and id sets. ModifyListener is attached to every input; it
 * runs side effects such as the employee picker and the offsite lock, then revalidates and sets
 * page completion. setGroup must be called with a non-null group and createControl must have run
 * before refresh, save or dispose, since those read the group and the widgets directly.
 */
package net.fenvinex.spikeclient.core.wizards;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.function.Function;
import java.util.stream.Collectors;

import net.fenvinex.common.ui.UIPreferencesUtil;
import net.fenvinex.common.ui.wizards.ListenerWizardPage;
import net.fenvinex.spike.spikeclient.jaxws.CcsServiceTO;
import net.fenvinex.spike.spikeclient.jaxws.CcsServiceTypeTO;
import net.fenvinex.spike.spikeclient.jaxws.ChildAreaTO;
import net.fenvinex.spike.spikeclient.jaxws.CostCentreTO;
import net.fenvinex.spike.spikeclient.jaxws.EmployeeRegistrationTO;
import net.fenvinex.spike.spikeclient.jaxws.GroupTO;
import net.fenvinex.spike.spikeclient.jaxws.ServiceTypeTO;
import net.fenvinex.spike.spikeclient.jaxws.SimplePersonTO;
import net.fenvinex.spikeclient.core.Messages;
import net.fenvinex.spikeclient.core.dialogs.SelectPersonDialog;
import net.fenvinex.common.ui.sorters.StringIgnoreCaseComparator;
import net.fenvinex.spikeclient.webservices.Activator;
import net.fenvinex.spikeclient.webservices.SpikeWSClient;
import net.fenvinex.spikeclient.webservices.filters.CcsServiceFilter;
import net.fenvinex.spikeclient.webservices.filters.ChildAreaUserSelectableFilter;
import net.fenvinex.spikeclient.webservices.filters.PersonFilter;
import net.fenvinex.spikeclient.webservices.providers.CcsServiceIdLabelProvider;
import net.fenvinex.spikeclient.webservices.providers.ChildAreaIdLabelProvider;
import net.fenvinex.spikeclient.webservices.providers.PersonIdLabelProvider;
import net.fenvinex.spikeclient.webservices.providers.ServiceTypeIdLabelProvider;
import net.fenvinex.spikeclient.webservices.providers.TOListContentProvider;
import net.fenvinex.spikeclient.webservices.toimpl.CostCentreTOImpl;
import net.fenvinex.spikeclient.webservices.toimpl.SimplePersonTOImpl;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.jface.action.Action;
import org.eclipse.jface.viewers.ComboViewer;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.ViewerComparator;
import org.eclipse.jface.window.Window;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.ScrolledComposite;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Text;
import org.eclipse.swt.widgets.Widget;

public class GroupPage extends ListenerWizardPage {

	ScrolledComposite									composite;
	Composite											detail;

	/**
	 * The group being edited; save writes into this object in place rather than creating a new
	 * one.
	 */
	private GroupTO										groupTO							= null;
	/**
	 * No setter for this flag appears here; when it is false the cost centre widgets are never
	 * created, so every use of costCentreViewer is guarded by it.
	 */
	private boolean										showCostCentre					= true;
	private boolean										showChildArea					= true;

	/**
	 * Cost centres of the group's administration unit only, keyed by id; replaced wholesale by
	 * loadCostCentresMap and read at call time by CostCentreIdLabelProvider.
	 */
	private Map<Long, CostCentreTOImpl>					costCentreMap					= new HashMap<>();
	private Map<Long, SimplePersonTOImpl>				personMap						= new HashMap<>();
	private Map<String, ServiceTypeTO>					serviceTypeMap					= new HashMap<>();
	private Map<String, ChildAreaTO>					childAreaMap					= new HashMap<>();
	/**
	 * Ids of people allowed in the employee combo: the unit's employee registrations plus the
	 * blank person's id; the set object is replaced on each load and handed to employeeFilter.
	 */
	private Set<Long>									employeeRolePersonIds			= new HashSet<>();


	/**
	 * Ids of CCS services belonging to the group's administration unit, handed to ccsServiceFilter
	 * as its allowed values.
	 */
	private Set<String>									administrationUnitCcsServiceIds	= new HashSet<>();
	private Map<String, CcsServiceTO>					ccsServicesMap					= new HashMap<>();
	private Map<String, CcsServiceTypeTO>				ccsServiceTypeMap				= new HashMap<>();

	private Text										nameField;
	private Button										userSelectableInput;
	private ComboViewer									costCentreViewer;
	private final CostCentreIdLabelProvider				costCentreLabelProvider;

	private Label										employeeLabel;
	private ComboViewer									employeeViewer;
	private final PersonFilter							employeeFilter;
	private final PersonIdLabelProvider					employeeIdLabelProvider;
	private Button										selectEmployeeButton;
	private final Action								selectEmployeeAction;

	private Label										serviceTypeLabel;
	private ComboViewer									serviceTypeViewer;
	private final ServiceTypeIdLabelProvider			serviceTypeIdLabelProvider;

	private Label										childAreaLabel;
	private ComboViewer									childAreaViewer;
	private final ChildAreaIdLabelProvider				childAreaIdLabelProvider;
	private final ChildAreaUserSelectableFilter			childAreaUserSelectableFilter;

	private Label										ccsServiceLabel;
	private ComboViewer									ccsServiceViewer;
	private final CcsServiceIdLabelProvider				ccsServiceIdLabelProvider;
	private final CcsServiceFilter						ccsServiceFilter;
	private Button										ccsTransportOnlyField;
	private Button										ccmsPreschoolField;
	private Button										ccmsOffsiteField;

	/**
	 * One listener instance serves both plain SWT events and JFace selection events, so every
	 * input change ends in the same validation path.
	 */
	final ModifyListener								modifyListener;
	final UserInterfaceAdaptor							pageUIAdaptor;

	private final IStructuredContentProvider			contentProvider;
	final ViewerComparator								viewerComparator;

	/**
	 * Blank person with id -1 and empty names, added to the person map and the employee id set so
	 * the employee combo offers an empty choice; save turns a selection of id -1 back into null.
	 */
	private final SimplePersonTO						nullPerson;

	/**
	 * Builds only non-UI helpers; widgets are created later in createControl. Label providers and
	 * filters are given the page's initial maps here, and several load methods later swap or
	 * refill those references.
	 */
	public GroupPage(String pageName, String title, String message, String errorMessage) throws CoreException {
		super(pageName);
		setTitle(title);
		setMessage(message);
		setErrorMessage(errorMessage);
		modifyListener = new ModifyListener();
		contentProvider = new TOListContentProvider();

		pageUIAdaptor = new UserInterfaceAdaptor();

		viewerComparator = new ViewerComparator(new StringIgnoreCaseComparator());
		selectEmployeeAction = new SelectEmployeeAction();

		employeeIdLabelProvider = new PersonIdLabelProvider(personMap);
		employeeFilter = new PersonFilter();
		// Points the filter at the initial empty set; loadEmployeeRolePersonIdSet later passes the
		// loaded set.
		employeeFilter.setPersonIds(employeeRolePersonIds);

		ccsServiceIdLabelProvider = new CcsServiceIdLabelProvider(ccsServicesMap, ccsServiceTypeMap);
		ccsServiceFilter = new CcsServiceFilter();
		ccsServiceFilter.setAlwaysFilter(true);

		serviceTypeIdLabelProvider = new ServiceTypeIdLabelProvider(serviceTypeMap);

		childAreaIdLabelProvider = new ChildAreaIdLabelProvider(childAreaMap);
		childAreaUserSelectableFilter = new ChildAreaUserSelectableFilter(childAreaMap);

		costCentreLabelProvider = new CostCentreIdLabelProvider();

		nullPerson = new SimplePersonTO();
		nullPerson.setId(-1L);
		nullPerson.setFirstNames("");
		nullPerson.setLastName("");

	}

	public GroupTO getGroup() {
		return groupTO;
	}

	/**
	 * Loads every lookup needed by refresh; groupTO.getAdministrationUnitId() is called before the
	 * null check below, so a null group throws here. The cost centre and CCS service loads scope
	 * their results to the group's administration unit.
	 */
	public void setGroup(GroupTO groupTO) throws CoreException {
		this.groupTO = groupTO;
		loadPersonMap();
		loadCcsServicesMap();
		loadCcsServiceTypeMap();
		loadServiceTypeMap();
		loadCostCentresMap(groupTO.getAdministrationUnitId());
		loadChildAreasMap(groupTO.getAdministrationUnitId());
		loadEmployeeRolePersonIdSet(groupTO.getAdministrationUnitId());
		loadAdministrationUnitCcsServiceIds(groupTO.getAdministrationUnitId());
		// Gives a group with no cost centre a default one so validation can pass. The choice is
		// the first value in HashMap iteration order, e.g. with cost centres 7 and 12 loaded,
		// whichever the map yields first is stored on the group.
		if (this.groupTO != null && this.groupTO.getCostCentreId() == null && !costCentreMap.isEmpty()) {
			this.groupTO.setCostCentreId(costCentreMap.values().iterator().next().getId());
		}
	}

	public boolean isShowChildArea() {
		return showChildArea;
	}

	public void setShowChildArea(boolean showChildArea) {
		this.showChildArea = showChildArea;
	}


	/**
	 * Copies the client's person map into the existing personMap object, keeping that reference
	 * shared with the label provider built in the constructor, then adds the blank person under id
	 * -1.
	 */
	private void loadPersonMap() throws CoreException {
		SpikeWSClient wsClient = Activator.getDefault().getClient();
		Map<Long, SimplePersonTOImpl> personMap = wsClient.getSimplePeopleMap();
		this.personMap.clear();
		this.personMap.putAll(personMap);
		this.personMap.put(nullPerson.getId(), new SimplePersonTOImpl(nullPerson));
		employeeIdLabelProvider.setPersonMap(personMap);
	}

	/**
	 * Builds a fresh set sized to the role count with load factor 1.0, e.g. 5 registrations give
	 * capacity 5 plus the blank person's id. A null role list still yields a set holding only -1,
	 * so the combo then offers just the blank entry.
	 */
	private void loadEmployeeRolePersonIdSet(Long administrationUnitId) throws CoreException {
		SpikeWSClient wsClient = Activator.getDefault().getClient();
		List<EmployeeRegistrationTO> roles = wsClient.getAdministrationUnitEmployeeRegistrations(administrationUnitId);
		Set<Long> personIds = new HashSet<>(roles == null ? 0 : roles.size(), 1.0f);
		personIds.add(nullPerson.getId());
		if (roles != null) {
			for (EmployeeRegistrationTO employeeRole : roles) {
				personIds.add(employeeRole.getPersonId());
			}
		}
		// The field and the filter both get the new set; the constructor's original set is no
		// longer used after this.
		employeeRolePersonIds = personIds;
		employeeFilter.setPersonIds(personIds);
	}

	/**
	 * Does nothing when cost centres are hidden, leaving the previous map in place. Otherwise
	 * keeps only cost centres whose administration unit id equals the given one; a null unit id
	 * matches none, giving an empty map.
	 */
	private void loadCostCentresMap(Long administrationUnitId) throws CoreException {
		if (showCostCentre) {
			SpikeWSClient wsClient = Activator.getDefault().getClient();
			Map<Long, CostCentreTOImpl> costCentreMap = new HashMap<Long, CostCentreTOImpl>();
			for (CostCentreTOImpl costCentre : wsClient.getCostCentreMap().values()) {
				if (costCentre.getAdministrationUnitId().equals(administrationUnitId)) {
					costCentreMap.put(costCentre.getId(), costCentre);
				}
			}
			this.costCentreMap = costCentreMap;
		}
	}

	/**
	 * A null administration unit skips the service call, and getCcsServicesIds turns the null list
	 * into an empty set, which is what the filter then receives.
	 */
	private void loadAdministrationUnitCcsServiceIds(Long administrationUnitId) throws CoreException {
		SpikeWSClient wsClient = Activator.getDefault().getClient();
		List<CcsServiceTO> ccsServices = null;
		if (administrationUnitId != null) {
			ccsServices = wsClient.getAdministrationUnitCcsServices(administrationUnitId);
		}
		Set<String> ccsServiceIds = getCcsServicesIds(ccsServices);
		administrationUnitCcsServiceIds = ccsServiceIds;
		ccsServiceFilter.setAllowedValues(ccsServiceIds);
	}


	private void loadChildAreasMap(Long administrationUnitId) throws CoreException {
		SpikeWSClient wsClient = Activator.getDefault().getClient();

		// A null unit gives an empty map. Null entries are dropped, and if two child areas share
		// an id the first one kept wins through the merge function.
		childAreaMap = administrationUnitId == null ? new HashMap<String, ChildAreaTO>(0) : wsClient.getAdministrationUnitChildAreas(administrationUnitId).stream()
				.filter(Objects::nonNull).collect(Collectors.toMap(ChildAreaTO::getId, Function.identity(), (ca1, ca2) -> ca1, HashMap::new));
		childAreaIdLabelProvider.setLookupMap(childAreaMap);
		// The filter's own map is cleared and refilled in place instead of being replaced, so it
		// holds the same entries as the new childAreaMap.
		childAreaUserSelectableFilter.getMap().clear();
		childAreaUserSelectableFilter.getMap().putAll(childAreaMap);
	}

	/**
	 * Collects the ids of the given services; null input returns an empty set, and duplicate ids
	 * collapse into one entry.
	 */
	private Set<String> getCcsServicesIds(List<CcsServiceTO> ccsServices) {
		Set<String> ccsServicesPkIds = new HashSet<>(ccsServices == null ? 0 : ccsServices.size());
		if (ccsServices != null) {

			for (CcsServiceTO ccsService : ccsServices) {
				ccsServicesPkIds.add(ccsService.getId());
			}
			return ccsServicesPkIds;
		}
		return ccsServicesPkIds;
	}

	/**
	 * The client's map is used directly, not copied, and passed to the label provider so combo
	 * entries can be rendered as text.
	 */
	private void loadCcsServicesMap() throws CoreException {
		SpikeWSClient wsClient = Activator.getDefault().getClient();
		Map<String, CcsServiceTO> ccsServiceMap = wsClient.getCcsServiceMap();
		ccsServicesMap = ccsServiceMap;
		ccsServiceIdLabelProvider.setLookupMap(ccsServicesMap);

	}

	private void loadCcsServiceTypeMap() throws CoreException {
		SpikeWSClient wsClient = Activator.getDefault().getClient();
		Map<String, CcsServiceTypeTO> ccsServiceTypeMap = wsClient.getCcsServiceTypeMap();
		this.ccsServiceTypeMap = ccsServiceTypeMap;
		ccsServiceIdLabelProvider.setCcsServiceTypeMap(ccsServiceTypeMap);
	}

	private void loadServiceTypeMap() throws CoreException {
		SpikeWSClient wsClient = Activator.getDefault().getClient();
		// Keys service types by id; duplicate ids keep the first entry, so the collector does not
		// throw on them.
		Map<String, ServiceTypeTO> serviceTypeMap = wsClient.getServiceTypes().stream().collect(Collectors.toMap(ServiceTypeTO::getId, Function.identity(), (b1, b2) -> b1, HashMap::new));
		this.serviceTypeMap = serviceTypeMap;
		serviceTypeIdLabelProvider.setLookupMap(serviceTypeMap);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see org.eclipse.jface.dialogs.IDialogPage#createControl(org.eclipse.swt.widgets.Composite)
	 */
	@Override
	public void createControl(Composite parent) {
		// Activates the wizard's shell before building the page content.
		parent.getShell().setActive();

		// create the top level container
		GridData gridData = new GridData();
		gridData.grabExcessHorizontalSpace = true;
		gridData.horizontalAlignment = GridData.FILL;
		gridData.grabExcessVerticalSpace = true;
		gridData.verticalAlignment = GridData.FILL;

		// The scrolled container expands to fill the page; updateScrollCompositeSize sets its
		// minimum size so scrollbars appear only when the page is smaller than the form.
		composite = new ScrolledComposite(parent, SWT.H_SCROLL | SWT.V_SCROLL);
		composite.setExpandHorizontal(true);
		composite.setExpandVertical(true);
		composite.setLayoutData(gridData);

		detail = new Composite(composite, SWT.NONE);
		detail.setLayoutData(new GridData(GridData.FILL_BOTH));
		GridLayout layout = new GridLayout();
		// Two-column form: a label in the left column and its input in the right; headings and
		// checkboxes span both columns.
		layout.numColumns = 2;
		detail.setLayout(layout);

		composite.setContent(detail);

		Label label = new Label(detail, SWT.NONE);
		UIPreferencesUtil.apply(label, new GridData(), UIPreferencesUtil.DIALOG_SUBSECTION_PREFERENCE);
		label.setText(Messages.getString("net.fenvinex.spikeclient.core.group.label.heading"));

		userSelectableInput = new Button(detail, SWT.CHECK);
		gridData = new GridData();
		UIPreferencesUtil.apply(userSelectableInput, gridData, UIPreferencesUtil.DIALOG_LABEL_PREFERENCE);
		// Lets the checkbox span both columns since it carries its own text and has no separate
		// label.
		gridData.horizontalSpan = layout.numColumns;
		gridData.horizontalAlignment = GridData.FILL;
		userSelectableInput.setText(Messages.getString("net.fenvinex.spikeclient.core.group.label.userSelectable"));

		label = new Label(detail, SWT.NONE);
		UIPreferencesUtil.apply(label, new GridData(), UIPreferencesUtil.DIALOG_LABEL_PREFERENCE);
		label.setText(Messages.getString("net.fenvinex.spikeclient.core.group.label.name"));

		nameField = new Text(detail, SWT.BORDER);
		UIPreferencesUtil.apply(nameField, new GridData(), UIPreferencesUtil.DIALOG_VALUE_PREFERENCE);

		serviceTypeLabel = new Label(detail, SWT.NONE);
		UIPreferencesUtil.apply(serviceTypeLabel, new GridData(), UIPreferencesUtil.DIALOG_LABEL_PREFERENCE);
		serviceTypeLabel.setText(Messages.getString("net.fenvinex.spikeclient.core.group.label.serviceType"));

		// Like the other combos, this one holds id keys; the label provider turns each id into
		// display text and the comparator sorts entries by that text, ignoring case.
		serviceTypeViewer = new ComboViewer(detail, SWT.BORDER | SWT.READ_ONLY);
		gridData = new GridData();
		UIPreferencesUtil.apply(serviceTypeViewer.getCombo(), gridData, UIPreferencesUtil.DIALOG_VALUE_PREFERENCE);
		serviceTypeViewer.setContentProvider(contentProvider);
		serviceTypeViewer.setLabelProvider(serviceTypeIdLabelProvider);
		serviceTypeViewer.setComparator(viewerComparator);
		gridData.widthHint = 200;

		childAreaLabel = new Label(detail, SWT.NONE);
		UIPreferencesUtil.apply(childAreaLabel, new GridData(), UIPreferencesUtil.DIALOG_LABEL_PREFERENCE);
		childAreaLabel.setText(Messages.getString("net.fenvinex.spikeclient.core.group.label.childArea"));

		childAreaViewer = new ComboViewer(detail, SWT.BORDER | SWT.READ_ONLY);
		gridData = new GridData();
		UIPreferencesUtil.apply(childAreaViewer.getCombo(), gridData, UIPreferencesUtil.DIALOG_VALUE_PREFERENCE);
		childAreaViewer.setContentProvider(contentProvider);
		childAreaViewer.setLabelProvider(childAreaIdLabelProvider);
		childAreaViewer.setComparator(viewerComparator);
		// Hides child areas the filter does not accept; refresh adjusts its excluded ids for the
		// group's current primary child area.
		childAreaViewer.addFilter(childAreaUserSelectableFilter);
		gridData.widthHint = 200;

		// employee
		employeeLabel = new Label(detail, SWT.NONE);
		UIPreferencesUtil.apply(employeeLabel, new GridData(), UIPreferencesUtil.DIALOG_LABEL_PREFERENCE);
		employeeLabel.setText(Messages.getString("net.fenvinex.spikeclient.core.group.label.primaryEducator"));

		// Nested two-column composite so the employee combo and its picker button share the
		// right-hand cell of the form.
		Composite employeeComposite = new Composite(detail, SWT.NONE);
		gridData = new GridData();
		gridData.horizontalAlignment = GridData.FILL;
		gridData.horizontalSpan = layout.numColumns - 1;
		GridLayout gridLayout = new GridLayout();
		gridLayout.numColumns = 2;
		gridLayout.horizontalSpacing = 0;
		gridLayout.verticalSpacing = 0;
		gridLayout.marginWidth = 0;
		gridLayout.marginHeight = 0;
		employeeComposite.setLayoutData(gridData);
		employeeComposite.setLayout(gridLayout);

		employeeViewer = new ComboViewer(employeeComposite, SWT.READ_ONLY | SWT.VIRTUAL | SWT.BORDER);
		gridData = new GridData();
		UIPreferencesUtil.apply(employeeViewer.getCombo(), gridData, UIPreferencesUtil.DIALOG_VALUE_PREFERENCE);
		employeeViewer.setContentProvider(contentProvider);
		employeeViewer.setLabelProvider(employeeIdLabelProvider);
		employeeViewer.setComparator(viewerComparator);
		// Limits the combo to the unit's employees plus the blank person.
		employeeViewer.addFilter(employeeFilter);
		gridData.widthHint = 200;
		gridData.horizontalSpan = 1;

		selectEmployeeButton = new Button(employeeComposite, SWT.PUSH);
		selectEmployeeButton.setText(selectEmployeeAction.getText());
		gridData = new GridData();
		UIPreferencesUtil.apply(selectEmployeeButton, gridData, UIPreferencesUtil.DIALOG_VALUE_PREFERENCE);
		gridData.horizontalSpan = 1;
		gridData.grabExcessHorizontalSpace = false;
		// Widens the button to 1.8 times its computed preferred width, truncated to an int, e.g. a
		// preferred width of 75 px gives 135.
		gridData.widthHint = Double.valueOf(selectEmployeeButton.computeSize(gridData.widthHint, gridData.heightHint).x * 1.8).intValue();

		label = new Label(detail, SWT.NONE);
		UIPreferencesUtil.apply(label, new GridData(), UIPreferencesUtil.DIALOG_SUBSECTION_PREFERENCE);
		label.setText(Messages.getString("net.fenvinex.spikeclient.core.group.label.ccsHeading"));

		ccsServiceLabel = new Label(detail, SWT.NONE);
		UIPreferencesUtil.apply(ccsServiceLabel, new GridData(), UIPreferencesUtil.DIALOG_LABEL_PREFERENCE);
		ccsServiceLabel.setText(Messages.getString("net.fenvinex.spikeclient.core.booking.editDialog.label.ccsService"));

		ccsServiceViewer = new ComboViewer(detail, SWT.BORDER | SWT.READ_ONLY);
		gridData = new GridData();
		UIPreferencesUtil.apply(ccsServiceViewer.getCombo(), gridData, UIPreferencesUtil.DIALOG_VALUE_PREFERENCE);
		ccsServiceViewer.setContentProvider(contentProvider);
		ccsServiceViewer.setLabelProvider(ccsServiceIdLabelProvider);
		ccsServiceViewer.setComparator(viewerComparator);
		ccsServiceViewer.addFilter(ccsServiceFilter);
		gridData.widthHint = 200;

		ccsTransportOnlyField = new Button(detail, SWT.CHECK);
		gridData = new GridData();
		UIPreferencesUtil.apply(ccsTransportOnlyField, gridData, UIPreferencesUtil.DIALOG_LABEL_PREFERENCE);
		gridData.horizontalSpan = layout.numColumns;
		gridData.horizontalAlignment = GridData.FILL;
		ccsTransportOnlyField.setText(Messages.getString("net.fenvinex.spikeclient.core.group.label.ccsTransportOnlyAttendance"));

		ccmsPreschoolField = new Button(detail, SWT.CHECK);
		gridData = new GridData();
		UIPreferencesUtil.apply(ccmsPreschoolField, gridData, UIPreferencesUtil.DIALOG_LABEL_PREFERENCE);
		gridData.horizontalSpan = layout.numColumns;
		gridData.horizontalAlignment = GridData.FILL;
		ccmsPreschoolField.setText(Messages.getString("net.fenvinex.spikeclient.core.group.label.ccsPreschoolAttendance"));

		ccmsOffsiteField = new Button(detail, SWT.CHECK);
		gridData = new GridData();
		UIPreferencesUtil.apply(ccmsOffsiteField, gridData, UIPreferencesUtil.DIALOG_LABEL_PREFERENCE);
		gridData.horizontalSpan = layout.numColumns;
		gridData.horizontalAlignment = GridData.FILL;
		ccmsOffsiteField.setText(Messages.getString("net.fenvinex.spikeclient.core.group.label.ccmsOffsiteAttendance"));

		// Hidden and excluded from layout so it takes no space, yet it still keeps listeners and a
		// value that refresh and save read and write.
		ccmsOffsiteField.setVisible(false);
		((GridData) ccmsOffsiteField.getLayoutData()).exclude = true;

		// Cost centre section is built only when shown; otherwise costCentreViewer stays null.
		if (showCostCentre) {
			// cost centre
			Label financialLabel = new Label(detail, SWT.NONE);
			UIPreferencesUtil.apply(financialLabel, new GridData(), UIPreferencesUtil.DIALOG_SUBSECTION_PREFERENCE);
			financialLabel.setText(Messages.getString("net.fenvinex.spikeclient.core.group.label.financialHeading"));

			Label costCentreLabel = new Label(detail, SWT.NONE);
			UIPreferencesUtil.apply(costCentreLabel, new GridData(), UIPreferencesUtil.DIALOG_LABEL_PREFERENCE);
			costCentreLabel.setText(Messages.getString("net.fenvinex.spikeclient.core.group.label.costCentre"));

			costCentreViewer = new ComboViewer(detail, SWT.BORDER | SWT.READ_ONLY);
			GridData costCentreGridData = new GridData();
			UIPreferencesUtil.apply(costCentreViewer.getCombo(), costCentreGridData, UIPreferencesUtil.DIALOG_VALUE_PREFERENCE);
			costCentreViewer.setContentProvider(contentProvider);
			costCentreViewer.setLabelProvider(costCentreLabelProvider);
			costCentreViewer.setComparator(viewerComparator);
			costCentreGridData.widthHint = 200;

		}

		// listeners
		if (showCostCentre) {
			costCentreViewer.addSelectionChangedListener(modifyListener);
		}
		nameField.addListener(SWT.Modify, modifyListener);
		userSelectableInput.addListener(SWT.Selection, modifyListener);
		employeeViewer.addSelectionChangedListener(modifyListener);
		selectEmployeeButton.addListener(SWT.Selection, modifyListener);
		ccsTransportOnlyField.addListener(SWT.Selection, modifyListener);
		ccmsPreschoolField.addListener(SWT.Selection, modifyListener);
		ccmsOffsiteField.addListener(SWT.Selection, modifyListener);
		ccsServiceViewer.addSelectionChangedListener(modifyListener);
		serviceTypeViewer.addSelectionChangedListener(modifyListener);
		childAreaViewer.addSelectionChangedListener(modifyListener);
		// Sets the scrolled container, not the inner detail composite, as the page control.
		this.setControl(composite);
	}

	/**
	 * Pushes loaded data and group values into the widgets. Inputs are set before selections,
	 * since a selection only sticks if the id is among the viewer's elements.
	 */
	@Override
	public void refresh() {
		System.out.println("GroupPage - refresh");
		// Shows or hides the child area row and excludes it from the layout to match the flag.
		pageUIAdaptor.showChildArea(showChildArea);
		// Puts the group's current primary child area as the only excluded id in the filter; when
		// the group has none, earlier exclusions stay as they were.
		if (groupTO.getPrimaryChildAreaId() != null) {
			childAreaUserSelectableFilter.getExcludedIds().clear();
			childAreaUserSelectableFilter.getExcludedIds().add(groupTO.getPrimaryChildAreaId());

		}
		// Viewers are given the map key sets, so their elements and selections are ids.
		serviceTypeViewer.setInput(serviceTypeMap != null ? serviceTypeMap.keySet() : null);

		childAreaViewer.setInput(childAreaMap != null ? childAreaMap.keySet() : null);

		employeeViewer.setInput(personMap != null ? personMap.keySet() : null);

		ccsServiceViewer.setInput(ccsServicesMap != null ? ccsServicesMap.keySet() : null);

		if (showCostCentre) {
			costCentreViewer.setInput(costCentreMap.keySet());
		}

		// Setting a selection on a JFace viewer fires selection listeners, so these setters also
		// trigger ModifyListener and revalidation as values are loaded.
		if (groupTO != null) {

			pageUIAdaptor.setName(groupTO.getName());

			pageUIAdaptor.setServiceTypeId(groupTO.getServiceTypeId());

			pageUIAdaptor.setPrimaryChildAreaId(groupTO.getPrimaryChildAreaId());

			pageUIAdaptor.setPrimaryEducatorPersonId(groupTO.getPrimaryEducatorPersonId());

			pageUIAdaptor.setCcsServiceId(groupTO.getCcsServiceId());

			if (showCostCentre) {
				pageUIAdaptor.setCostCentreId(groupTO.getCostCentreId());
			}
			pageUIAdaptor.setUserSelectable(groupTO.isUserSelectable());
			pageUIAdaptor.setCcmsPreschool(groupTO.isPreschool());
			// The widget shows offsite, the group stores onsite: onsite FALSE checks the box,
			// while TRUE or null leaves it unchecked.
			pageUIAdaptor.setCcmsOffsite(Boolean.FALSE.equals(groupTO.isOnsite()));
			pageUIAdaptor.setCcsTransportOnly(groupTO.isCcsTransportOnly());

			// Offsite can only be edited when preschool is checked; the same rule is applied again
			// whenever the preschool box changes.
			boolean lockCcmsOffsiteField = !pageUIAdaptor.getCcmsPreschool();
			pageUIAdaptor.lockCcmsOffsite(lockCcmsOffsiteField);

		}

		// Recomputes scroll minimums after visibility changes, such as the child area row being
		// hidden or shown.
		updateScrollCompositeSize();
		nameField.setFocus();
	}

	/**
	 * Uses the content's preferred size as the minimum, e.g. a form measuring 420 x 610 scrolls in
	 * a 400 x 500 area and fills a larger one.
	 */
	protected void updateScrollCompositeSize() {
		Point pt = detail.computeSize(SWT.DEFAULT, SWT.DEFAULT);
		composite.setMinWidth(pt.x);
		composite.setMinHeight(pt.y);

	}


	/**
	 * Copies widget values back into the group; nothing is written if no group was set.
	 */
	@Override
	public void save() {
		System.out.println("GroupPage - save");
		if (groupTO != null) {
			groupTO.setName(pageUIAdaptor.getName());
			Long personId = pageUIAdaptor.getPrimaryEducatorPersonId();
			// Both no selection and the blank person (id -1) are saved as no primary educator.
			groupTO.setPrimaryEducatorPersonId(!(personId == null || personId.equals(nullPerson.getId())) ? personId : null);
			groupTO.setCcsServiceId(pageUIAdaptor.getCcsServiceId());
			if (showCostCentre) {
				// When cost centres are hidden, the group keeps its existing cost centre.
				groupTO.setCostCentreId(pageUIAdaptor.getCostCentreId());
			}
			groupTO.setUserSelectable(pageUIAdaptor.getUserSelectable());
			groupTO.setPreschool(pageUIAdaptor.getCcmsPreschool());
			// Inverse of the mapping in refresh: an unchecked offsite box saves onsite as true, so
			// a group loaded with onsite null is saved with onsite true.
			groupTO.setOnsite(!Boolean.TRUE.equals(pageUIAdaptor.getCcmsOffsite()));
			groupTO.setCcsTransportOnly(pageUIAdaptor.getCcsTransportOnly());
			groupTO.setServiceTypeId(pageUIAdaptor.getServiceTypeId());
			groupTO.setPrimaryChildAreaId(pageUIAdaptor.getPrimaryChildAreaId());
		}

	}

	/**
	 * Detaches the shared listener from every widget; this assumes createControl ran, since the
	 * widget fields are dereferenced directly.
	 */
	@Override
	public void dispose() {
		if (modifyListener != null) {
			nameField.removeListener(SWT.Modify, modifyListener);
			if (showCostCentre) {
				costCentreViewer.removeSelectionChangedListener(modifyListener);
			}
			userSelectableInput.removeListener(SWT.Selection, modifyListener);
			employeeViewer.removeSelectionChangedListener(modifyListener);
			selectEmployeeButton.removeListener(SWT.Selection, modifyListener);
			ccsTransportOnlyField.removeListener(SWT.Selection, modifyListener);
			ccmsPreschoolField.removeListener(SWT.Selection, modifyListener);
			ccmsOffsiteField.removeListener(SWT.Selection, modifyListener);
			ccsServiceViewer.removeSelectionChangedListener(modifyListener);
			serviceTypeViewer.removeSelectionChangedListener(modifyListener);
			childAreaViewer.removeSelectionChangedListener(modifyListener);

		}
		super.dispose();
	}

	/**
	 * Checks name, service type and cost centre in that order, shows the message of the first that
	 * fails and returns false; with all present it clears the error. A name of only spaces passes
	 * because only null and empty are rejected.
	 */
	private boolean validate() {
		if (pageUIAdaptor.getName() == null || pageUIAdaptor.getName().isEmpty()) {

			this.setErrorMessage(Messages.getString("net.fenvinex.spikeclient.core.group.check.name"));
			return false;
		}
		if (pageUIAdaptor.getServiceTypeId() == null) {

			this.setErrorMessage(Messages.getString("net.fenvinex.spikeclient.core.group.check.serviceType"));
			return false;
		}

		// With cost centres hidden this reads the group's stored id, so the setGroup default
		// decides whether the check passes.
		if (pageUIAdaptor.getCostCentreId() == null) {

			this.setErrorMessage(Messages.getString("net.fenvinex.spikeclient.core.group.check.costCentre"));
			return false;
		}

		this.setErrorMessage(null);
		return true;

	}

	/**
	 * Routes every input change into validation and page completion, while guarding against nested
	 * validation when a handled event causes further events.
	 */
	class ModifyListener implements Listener, ISelectionChangedListener {

		private boolean	alreadyValidating	= false;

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
					}

				}
				event = new Event();
				event.widget = (Widget) o;
				event.type = SWT.Modify;
			}
			if (event == null || event.widget == null) {
				return;
			}
			handleEvent(event);
		}

		@Override
		public void handleEvent(Event event) {
			// Only the outermost call validates. For example, a click on the picker button sets
			// the flag, runs the dialog, and a resulting employee selection re-enters this method
			// with the flag set, so it skips validation; the outer call then clears the flag and
			// validates once.
			boolean performValidation = !alreadyValidating;
			if (performValidation) {
				alreadyValidating = true;
			}
			if (event != null) {
				// A click on the picker button opens the employee selection dialog.
				if (event.widget.equals(selectEmployeeButton)) {
					selectEmployeeAction.run();
				}
				// Re-applies the preschool rule: the offsite box is enabled only while preschool
				// is checked.
				if (event.widget.equals(ccmsPreschoolField)) {

					boolean lockCcmsOffsiteField = !pageUIAdaptor.getCcmsPreschool();
					pageUIAdaptor.lockCcmsOffsite(lockCcmsOffsiteField);
				}

			}
			if (performValidation) {
				alreadyValidating = false;
				boolean validated = validate();
				setPageComplete(validated);
			}

		}

	}

	/**
	 * Single place that reads and writes widget values in group terms, converting between combo
	 * selections and ids and between checkboxes and Booleans.
	 */
	class UserInterfaceAdaptor {

		/**
		 * Null-aware comparison: a null old value counts as changed only when the new value is
		 * non-null.
		 */
		private boolean isDifferent(Object oldValue, Object newValue) {
			boolean changed = oldValue == null ? newValue != null : !oldValue.equals(newValue);
			return changed;
		}

		public String getName() {
			return nameField.getText();
		}

		public void setName(String value) {
			// A null name is shown as an empty field, which validate then rejects.
			nameField.setText(value == null ? "" : value);
		}

		/**
		 * Returns the selected id only if it is a Long; with cost centres hidden it falls back to
		 * the group's stored id.
		 */
		public Long getCostCentreId() {
			Long returnValue = null;
			if (showCostCentre) {
				Object selection = ((IStructuredSelection) costCentreViewer.getSelection()).getFirstElement();
				returnValue = selection != null && selection instanceof Long ? (Long) selection : null;
			} else {
				returnValue = groupTO.getCostCentreId();
			}
			return returnValue;
		}

		public void setCostCentreId(Long newValue) {
			// A null id clears the selection; setting an id the viewer does not contain leaves it
			// unselected.
			costCentreViewer.setSelection(newValue == null ? null : new StructuredSelection(newValue), true);

		}

		public Long getPrimaryEducatorPersonId() {
			Object selection = ((IStructuredSelection) employeeViewer.getSelection()).getFirstElement();
			Long returnValue = selection != null && selection instanceof Long ? (Long) selection : null;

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
			userSelectableInput.setSelection(value != null && value ? true : false);
		}

		public Boolean getCcsTransportOnly() {
			return ccsTransportOnlyField.getSelection();
		}

		/**
		 * Only a non-null value that differs from the current state changes the box. Selection
		 * listeners are notified by hand because setting a button's selection in code does not
		 * fire them, so ModifyListener still sees the change.
		 */
		public void setCcsTransportOnly(Boolean newValue) {
			final Boolean oldValue = getCcsTransportOnly();
			if (newValue != null && isDifferent(oldValue, newValue)) {
				ccsTransportOnlyField.setSelection(newValue != null && newValue ? true : false);
				Event event = new Event();
				event.widget = ccsTransportOnlyField;
				ccsTransportOnlyField.notifyListeners(SWT.Selection, event);
			}
		}

		public Boolean getCcmsPreschool() {
			return ccmsPreschoolField.getSelection();
		}

		/**
		 * The manual Selection event reaches ModifyListener, which also updates the offsite lock
		 * whenever preschool changes here.
		 */
		public void setCcmsPreschool(Boolean newValue) {
			final Boolean oldValue = getCcmsPreschool();
			if (newValue != null && isDifferent(oldValue, newValue)) {
				ccmsPreschoolField.setSelection(newValue != null && newValue ? true : false);
				Event event = new Event();
				event.widget = ccmsPreschoolField;
				ccmsPreschoolField.notifyListeners(SWT.Selection, event);
			}
		}

		/**
		 * Locked means disabled; the stored checked state is kept either way.
		 */
		public void lockCcmsOffsite(boolean locked) {
			ccmsOffsiteField.setEnabled(!locked);

		}

		public Boolean getCcmsOffsite() {
			return ccmsOffsiteField.getSelection();
		}

		/**
		 * Same change-then-notify pattern as the other checkbox setters; a null value leaves the
		 * box as it is.
		 */
		public void setCcmsOffsite(Boolean newValue) {
			final Boolean oldValue = getCcmsOffsite();
			if (newValue != null && isDifferent(oldValue, newValue)) {
				ccmsOffsiteField.setSelection(newValue != null && newValue ? true : false);
				Event event = new Event();
				event.widget = ccmsOffsiteField;
				ccmsOffsiteField.notifyListeners(SWT.Selection, event);
			}

		}

		/**
		 * Any selection that is not a String, or no selection, yields null.
		 */
		public String getCcsServiceId() {
			Object selection = ((IStructuredSelection) ccsServiceViewer.getSelection()).getFirstElement();
			String returnValue = selection != null && selection instanceof String ? (String) selection : null;
			return returnValue;
		}

		public void setCcsServiceId(String newValue) {
			ccsServiceViewer.setSelection(newValue == null ? null : new StructuredSelection(newValue), true);
		}

		public String getServiceTypeId() {
			Object selection = ((IStructuredSelection) serviceTypeViewer.getSelection()).getFirstElement();
			String returnValue = selection != null && selection instanceof String ? (String) selection : null;
			return returnValue;
		}

		public void setServiceTypeId(String newValue) {
			serviceTypeViewer.setSelection(newValue == null ? null : new StructuredSelection(newValue), true);
		}

		public String getPrimaryChildAreaId() {
			Object selection = ((IStructuredSelection) childAreaViewer.getSelection()).getFirstElement();
			String returnValue = selection != null && selection instanceof String ? (String) selection : null;
			return returnValue;
		}

		public void setPrimaryChildAreaId(String newValue) {
			childAreaViewer.setSelection(newValue == null ? null : new StructuredSelection(newValue), true);

		}

		/**
		 * Toggles both the label and the combo and sets their GridData exclude flags, so a hidden
		 * row also gives up its space; refresh then recomputes the scroll size.
		 */
		public void showChildArea(boolean show) {
			childAreaLabel.setVisible(show);
			((GridData) childAreaLabel.getLayoutData()).exclude = !show;
			childAreaViewer.getControl().setVisible(show);
			((GridData) childAreaViewer.getControl().getLayoutData()).exclude = !show;
		}

	}

	/**
	 * Shows a cost centre id as that cost centre's name, looked up in the page's current map at
	 * call time, so it follows the map being replaced by loadCostCentresMap.
	 */
	class CostCentreIdLabelProvider extends LabelProvider {

		@Override
		public Image getImage(Object element) {
			return null;
		}

		@Override
		public String getText(Object element) {
			// Unknown ids and non-Long elements are shown as an empty string.
			String returnValue = "";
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
	 * Opens a person picker to choose the primary educator and writes the chosen id back into the
	 * employee combo.
	 */
	class SelectEmployeeAction extends Action {
		public SelectEmployeeAction() {
			super(Messages.getString("net.fenvinex.spikeclient.core.group.editDialog.action.selectEmployee"));
		}

		@Override
		public void run() {
			Long personId = pageUIAdaptor.getPrimaryEducatorPersonId();
			// Preselects the person currently chosen in the combo, or nobody if none is selected
			// or the id is not in the map.
			SimplePersonTOImpl selectedEmployee = personId == null ? null : personMap.get(personId);

			final SelectPersonDialog dialog = new SelectPersonDialog(Display.getDefault().getActiveShell(), Messages
					.getString("net.fenvinex.spikeclient.core.group.editDialog.action.selectEmployee.dialog.title"), Messages
					.getString("net.fenvinex.spikeclient.core.group.editDialog.action.selectEmployee.dialog.description"), null);

			dialog.setSelectedPerson(selectedEmployee);
			// The dialog gets every loaded person plus the employee viewer's filters, so it offers
			// the same subset as the combo does.
			dialog.getPersons().addAll(personMap.values());
			dialog.getViewFilters().clear();
			dialog.getViewFilters().addAll(Arrays.asList(employeeViewer.getFilters()));
			// Blocking open returns only after the dialog closes, so its result can be read right
			// after.
			dialog.setBlockOnOpen(true);
			// On OK the chosen person's id is set, or the selection is cleared if none was chosen;
			// on cancel the combo is left unchanged.
			if (dialog.open() == Window.OK) {

				selectedEmployee = dialog.getSelectedPerson();

				personId = selectedEmployee == null ? null : selectedEmployee.getId();
				pageUIAdaptor.setPrimaryEducatorPersonId(personId);
			}

		}
		/* end SelectEmployeeAction.run method */
	}
	/* end SelectEmployeeAction class declaration */
}
