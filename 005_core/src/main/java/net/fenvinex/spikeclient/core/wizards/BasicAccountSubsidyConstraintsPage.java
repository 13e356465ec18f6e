/*
 * Builds a wizard page that edits the scope and spending limits of an account subsidy held in an
 * AccountSubsidyPlusTO. setAccountSubsidyPlus loads children, groups, charges and charge
 * categories from the web service client into id-keyed maps, each seeded with an "any" entry of id
 * -1. Four combo viewers list those map keys and show names through label providers backed by the
 * same maps. refresh copies the transfer object into the widgets through the inner
 * UserInterfaceAdaptor, and save writes the widget state back, turning -1 and unticked limits into
 * null. All widgets report to one ModifyListener, which runs the select-dialog actions, toggles
 * and locks the limit fields, and revalidates to set page completion.
 */
package net.fenvinex.spikeclient.core.wizards;

import java.text.DecimalFormat;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.function.Function;
import java.util.stream.Collectors;

import net.fenvinex.common.ui.UIPreferencesUtil;
import net.fenvinex.common.ui.wizards.ListenerWizardPage;
import net.fenvinex.spike.spikeclient.jaxws.AccountSubsidyPlusTO;
import net.fenvinex.spike.spikeclient.jaxws.AccountSubsidyTO;
import net.fenvinex.spike.spikeclient.jaxws.ChargeCategoryTO;
import net.fenvinex.spike.spikeclient.jaxws.ChildRegistrationTO;
import net.fenvinex.spike.spikeclient.jaxws.SimpleAccountTO;
import net.fenvinex.spike.spikeclient.jaxws.SimpleChargeTO;
import net.fenvinex.spike.spikeclient.jaxws.SimpleChildTO;
import net.fenvinex.spike.spikeclient.jaxws.SimpleGroupTO;
import net.fenvinex.spike.spikeclient.jaxws.SubsidyTypeTO;
import net.fenvinex.spikeclient.core.Messages;
import net.fenvinex.spikeclient.core.dialogs.SelectChildDialog;
import net.fenvinex.spikeclient.webservices.dialogs.SelectGroupDialog;
import net.fenvinex.spikeclient.core.filters.GroupAdminUnitFilter;
import net.fenvinex.spikeclient.core.providers.GroupIdLabelProvider;
import net.fenvinex.common.ui.sorters.StringIgnoreCaseComparator;
import net.fenvinex.spikeclient.webservices.Activator;
import net.fenvinex.spikeclient.webservices.SpikeWSClient;
import net.fenvinex.spikeclient.webservices.dialogs.SelectChargeCategoryDialog;
import net.fenvinex.spikeclient.webservices.dialogs.SelectChargeDialog;
import net.fenvinex.spikeclient.webservices.filters.ChargeAdminUnitFilter;
import net.fenvinex.spikeclient.webservices.filters.ChargeUserSelectableFilter;
import net.fenvinex.spikeclient.webservices.filters.ChildFilter;
import net.fenvinex.spikeclient.webservices.filters.GroupUserSelectableFilter;
import net.fenvinex.spikeclient.webservices.providers.ChargeCategoryIdLabelProvider;
import net.fenvinex.spikeclient.webservices.providers.ChargeIdLabelProvider;
import net.fenvinex.spikeclient.webservices.providers.ChildIdLabelProvider;
import net.fenvinex.spikeclient.webservices.providers.TOListContentProvider;
import net.fenvinex.spikeclient.webservices.toimpl.SimpleChargeTOImpl;
import net.fenvinex.spikeclient.webservices.toimpl.SimpleChildTOImpl;
import net.fenvinex.spikeclient.webservices.toimpl.SimpleGroupTOImpl;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.jface.action.Action;
import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.viewers.ComboViewer;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.ViewerComparator;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.FontMetrics;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Link;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Text;
import org.eclipse.swt.widgets.Widget;

/**
 * The four selectors work on Long ids, not transfer objects: viewer inputs are map key sets, the
 * adaptor getters cast the first selected element to Long, and the label providers and select
 * dialogs look the ids up in the maps. createControl must run before refresh, save or dispose,
 * since those use the widget fields. The combos list nothing until setAccountSubsidyPlus has
 * filled the maps and a later refresh has set them as input.
 */
public class BasicAccountSubsidyConstraintsPage extends ListenerWizardPage {

	/**
	 * Error message to set if passed to constructor.
	 */
	private String errorMessage;

	/**
	 * Member variable for <code>accountSubsidyPlus</code>.
	 */
	private AccountSubsidyPlusTO accountSubsidyPlus;

	/**
	 * Member variable for <code>subsidyType</code>.
	 */
	private SubsidyTypeTO subsidyType;

	/**
	 * Member variable for <code>lockChild</code>.
	 */
	private boolean lockChild = false;

	/**
	 * Member variable for <code>lockCharge</code>.
	 */
	private boolean lockCharge = false;

	/**
	 * Nested member variable for <code>children</code>.<br/><br/>
	 * All children <code>Map</code>.
	 */
	private Map<Long, SimpleChildTOImpl> childsMap;

	/**
	 * Nested member variable for <code>charges</code>.<br/><br/>
	 * All charges <code>Map</code>.
	 */
	private Map<Long, SimpleChargeTOImpl> chargesMap;

	/**
	 * Nested member variable for <code>groups</code>.<br/><br/>
	 * All groups <code>Map</code>.
	 */
	private Map<Long, SimpleGroupTOImpl> groupsMap;

	/**
	 * Nested member variable for <code>chargeCategories</code>.<br/><br/>
	 * All charge categories <code>Map</code>.
	 */
	private Map<Long, ChargeCategoryTO> chargeCategoriesMap;

	/**
	 * Nested member variable for <code>accountChildIds</code>.<br/><br/>
	 * The child ids registered with the account <code>accountSubsidyPlus</code>.
	 */
	private Set<Long> accountChildIds = new HashSet<Long>();

	/**
	 * UI member variable for <code>anyChild</code>.
	 */
	private final SimpleChildTOImpl anyChild;

	/**
	 * UI member variables for <code>childLabel</code>, <code>childViewer</code>, <code>childAccountFilter</code>,
	 * <code>childIdLabelProvider</code>, <code>selectChildButton</code>
	 * and <code>selectChildAction</code>.
	 */
	private Label childLabel;
	/**
	 * Its elements are Long keys of childsMap; the text shown for each comes from
	 * childIdLabelProvider.
	 */
	private ComboViewer childViewer;
	private final ChildFilter childAccountFilter;
	private final ChildIdLabelProvider childIdLabelProvider;
	private Button selectChildButton;
	/**
	 * Run by the listener when selectChildButton is pressed; createControl also reads its text to
	 * label that button.
	 */
	private final Action selectChildAction;

	/**
	 * UI member variable for <code>anyGroup</code>.
	 */
	private final SimpleGroupTOImpl anyGroup;

	/**
	 * UI member variables for <code>groupLabel</code>, <code>groupViewer</code>,
	 * <code>groupAdministrationUnitFilter</code>, <code>groupUserSelectableFilter</code>,
	 * <code>groupIdLabelProvider</code>, <code>selectGroupButton</code>
	 * and <code>selectGroupAction</code>.
	 */
	private Label groupLabel;
	/**
	 * Unlike the other three combos, this one is created with SWT.VIRTUAL.
	 */
	private ComboViewer groupViewer;
	private final GroupAdminUnitFilter groupAdministrationUnitFilter;
	/**
	 * The excluded id set starts with the any id -1 from the constructor; refresh replaces it with
	 * the subsidy's own group id when that id is set.
	 */
	private final GroupUserSelectableFilter groupUserSelectableFilter;
	private final GroupIdLabelProvider groupIdLabelProvider;
	private Button selectGroupButton;
	private final Action selectGroupAction;

	/**
	 * UI member variable for <code>anyCharge</code>.
	 */
	private final SimpleChargeTOImpl anyCharge;

	/**
	 * UI member variables for <code>chargeLabel</code>, <code>chargeViewer</code>,
	 * <code>chargeAdminUnitFilter</code>, <code>chargeUserSelectableFilter</code>,
	 * <code>chargeIdLabelProvider</code>, <code>selectChargeButton</code>
	 * and <code>selectChargeAction</code>.
	 */
	private Label chargeLabel;
	private ComboViewer chargeViewer;
	/**
	 * The excluded id set starts with the any id -1; refresh replaces it with the subsidy's own
	 * charge id when that id is set.
	 */
	private final ChargeUserSelectableFilter chargeUserSelectableFilter;
	private final ChargeAdminUnitFilter chargeAdminUnitFilter;
	private final ChargeIdLabelProvider chargeIdLabelProvider;
	private Button selectChargeButton;
	private final Action selectChargeAction;

	/**
	 * UI member variable for <code>anyChargeCategory</code>.
	 */
	private final ChargeCategoryTO anyChargeCategory;

	/**
	 * UI member variables for <code>chargeCategoryLabel</code>, <code>chargeCategoryViewer</code>,
	 * <code>chargeCategoryIdLabelProvider</code>, <code>selectChargeCategoryButton</code>
	 * and <code>selectChargeCategoryAction</code>.
	 */
	private Label chargeCategoryLabel;
	private ComboViewer chargeCategoryViewer;
	private final ChargeCategoryIdLabelProvider chargeCategoryIdLabelProvider;
	private Button selectChargeCategoryButton;
	private final Action selectChargeCategoryAction;

	/**
	 * UI member variables for <code>excludeAbsencesInput</code>, <code>hasBookingLimitInput</code>,
	 * <code>bookingLimitAmountInput</code>, <code>bookingLimitAmountLabel</code>,
	 * <code>hasDailyLimitInput</code>, <code>dailyLimitAmountInput</code>, <code>dailyLimitAmountLabel</code>,
	 * <code>hasWeeklyLimitInput</code>, <code>weeklyLimitAmountInput</code>, <code>weeklyLimitAmountLabel</code>,
	 * <code>hasTotalLimitInput</code>, <code>totalLimitAmountInput</code> and <code>totalLimitAmountLabel</code>.
	 */
	private Button excludeAbsencesInput;
	private Button hasBookingLimitInput;
	private Link bookingLimitAmountLabel;
	private Text bookingLimitAmountInput;
	private Button hasDailyLimitInput;
	private Link dailyLimitAmountLabel;
	private Text dailyLimitAmountInput;
	private Button hasWeeklyLimitInput;
	private Link weeklyLimitAmountLabel;
	private Text weeklyLimitAmountInput;
	private Button hasTotalLimitInput;
	private Link totalLimitAmountLabel;
	private Text totalLimitAmountInput;

	/**
	 * UI member variables for <code>modifyListener</code>, <code>pageUIAdaptor</code>,
	 * <code>contentProvider</code> and <code>viewerComparator</code>.
	 */
	private final ModifyListener modifyListener;
	/**
	 * All reads and writes of widget state go through this adaptor. Its setters fire the widget
	 * events themselves, so the listener reacts to programmatic changes the same way as to user
	 * input.
	 */
	private final UserInterfaceAdaptor pageUIAdaptor;
	private final IStructuredContentProvider contentProvider;
	private final ViewerComparator viewerComparator;

	/**
	 * @param pageName
	 * @param title
	 * @param message
	 * @param errorMessage
	 */

	public BasicAccountSubsidyConstraintsPage(final String pageName, final String title, final String message, final String errorMessage) throws CoreException {
		// Builds only non-widget state: the any entries, the maps, label providers, filters and
		// actions. The widgets are made later in createControl, so no UI field may be used from
		// here.
		super(pageName);
		setTitle(title);
		setMessage(message);

		// Set error message. To be set during refresh if passed to constructor.
		this.errorMessage = errorMessage;

		// Add listener. Listens to UI updates.
		modifyListener = new ModifyListener();

		// Add user interface adaptor. Makes programmatically setting UI easier.
		pageUIAdaptor = new UserInterfaceAdaptor();

		// Add content provider. Shared by child, group, charge and charge category viewers.
		contentProvider = new TOListContentProvider();

		// Add comparator. Shared by child, group, charge and charge category viewers.
		viewerComparator = new ViewerComparator(new StringIgnoreCaseComparator());

		// Add child content.
		anyChild = new SimpleChildTOImpl(new SimpleChildTO());
		// The id -1 marks the any entry. It is the key under which this entry goes into childsMap
		// and accountChildIds, refresh selects it when the subsidy has no child, and save turns a
		// selected -1 back into null.
		anyChild.setId(-1l);
		anyChild.setLastName(Messages.getString("net.fenvinex.spikeclient.core.wizard.page.basicAccountSubsidyConstraintsPage.value.child.any"));
		anyChild.setFirstNames("");
		childsMap = new HashMap<Long, SimpleChildTOImpl>();
		// The label provider gets the map instance itself. The load methods clear and refill that
		// same map in place and the field is assigned only here, so the provider keeps seeing the
		// current entries.
		childIdLabelProvider = new ChildIdLabelProvider(childsMap);
		childAccountFilter = new ChildFilter();
		// The filter gets the accountChildIds set instance, which loadAccountChildIds later clears
		// and refills in place rather than replacing.
		childAccountFilter.setChildIds(accountChildIds);
		selectChildAction = new SelectChildAction();

		// Add group content.
		anyGroup = new SimpleGroupTOImpl(new SimpleGroupTO());
		anyGroup.setId(-1l);
		anyGroup.setName(Messages.getString("net.fenvinex.spikeclient.core.wizard.page.basicAccountSubsidyConstraintsPage.value.group.any"));
		anyGroup.setUserSelectable(true);
		groupsMap = new HashMap<Long, SimpleGroupTOImpl>();
		groupIdLabelProvider = new GroupIdLabelProvider(groupsMap);
		groupAdministrationUnitFilter = new GroupAdminUnitFilter();
		groupUserSelectableFilter = new GroupUserSelectableFilter();
		// Seeds the group filter's excluded ids with the any id; refresh may clear this set and
		// put the subsidy's group id there instead.
		groupUserSelectableFilter.getExcludedGroupIds().add(anyGroup.getId());
		selectGroupAction = new SelectGroupAction();

		// Add charge content.
		anyCharge = new SimpleChargeTOImpl(new SimpleChargeTO());
		anyCharge.setId(-1l);
		anyCharge.setName(Messages.getString("net.fenvinex.spikeclient.core.wizard.page.basicAccountSubsidyConstraintsPage.value.charge.any"));
		anyCharge.setUserSelectable(true);
		chargesMap = new HashMap<Long, SimpleChargeTOImpl>();
		chargeIdLabelProvider = new ChargeIdLabelProvider(chargesMap);
		chargeAdminUnitFilter = new ChargeAdminUnitFilter();
		chargeUserSelectableFilter = new ChargeUserSelectableFilter();
		// Seeds the charge filter's excluded ids with the any id; refresh may clear this set and
		// put the subsidy's charge id there instead.
		chargeUserSelectableFilter.getExcludedChargeIds().add(anyCharge.getId());
		selectChargeAction = new SelectChargeAction();

		// Add charge category content.
		anyChargeCategory = new ChargeCategoryTO();
		anyChargeCategory.setId(-1l);
		anyChargeCategory.setDescription(Messages.getString("net.fenvinex.spikeclient.core.wizard.page.basicAccountSubsidyConstraintsPage.value.chargeCategory.any"));
		chargeCategoriesMap = new HashMap<Long, ChargeCategoryTO>();
		// Charge categories get no filter. loadChargeCategoriesMap already fetches only the
		// categories of the account's administration unit.
		chargeCategoryIdLabelProvider = new ChargeCategoryIdLabelProvider(chargeCategoriesMap);
		selectChargeCategoryAction = new SelectChargeCategoryAction();
	}

	/**
	 * @return the <code>accountSubsidyPlus</code>
	 */
	public AccountSubsidyPlusTO getAccountSubsidyPlus() {
		return accountSubsidyPlus;
	}

	/**
	 * @param accountSubsidyPlus the <code>accountSubsidyPlus</code> to set
	 */
	public void setAccountSubsidyPlus(final AccountSubsidyPlusTO accountSubsidyPlus) throws CoreException {
		// A null at any link of the chain (plus object, account subsidy, account id, account,
		// administration unit) carries through as null into the lookups below. One account lookup
		// feeds the administration unit id to both filters and to the category load. Every load
		// clears what it filled before, so calling this again for another subsidy leaves no
		// entries from the previous one.
		this.accountSubsidyPlus = accountSubsidyPlus;
		final AccountSubsidyTO accountSubsidy = accountSubsidyPlus == null ? null : accountSubsidyPlus.getAccountSubsidy();
		final Long accountId = accountSubsidy == null ? null : accountSubsidy.getAccountId();
		final SpikeWSClient wsClient = Activator.getDefault().getClient();
		final SimpleAccountTO account = wsClient.getSimpleAccountTO(accountId);
		final Long administrationUnitId = account == null ? null : account.getAdministrationUnitId();
		groupAdministrationUnitFilter.setAdministrationUnitId(administrationUnitId);
		chargeAdminUnitFilter.setAdministrationUnitId(administrationUnitId);
		// The loads only fill maps and the id set. The combos pick up the new data on the next
		// refresh, which sets the key sets as viewer input.
		loadChildsMap();
		loadGroupsMap();
		loadChargesMap();
		loadChargeCategoriesMap(administrationUnitId);
		loadAccountChildIds(accountId);
	}

	/**
	 * @return the <code>SubsidyTypeTO</code>
	 */
	public SubsidyTypeTO getSubsidyType() {
		return subsidyType;
	}

	/**
	 * @param subsidyType the <code>SubsidyTypeTO</code> to set
	 */
	public void setSubsidyType(final SubsidyTypeTO subsidyType) {
		this.subsidyType = subsidyType;
	}

	/**
	 * @return the <code>lockChild</code>
	 */
	public boolean isLockChild() {
		return lockChild;
	}

	/**
	 * @param lockChild the <code>lockChild</code> to set
	 */
	public void setLockChild(final boolean lockChild) {
		// Takes effect on the next refresh, which enables or disables the child combo together
		// with its select button.
		this.lockChild = lockChild;
	}

	/**
	 * @return the <code>lockCharge</code>
	 */
	public boolean isLockCharge() {
		return lockCharge;
	}

	/**
	 * @param lockCharge the <code>lockCharge</code> to set
	 */
	public void setLockCharge(final boolean lockCharge) {
		// Takes effect on the next refresh, which enables or disables the charge combo together
		// with its select button.
		this.lockCharge = lockCharge;
	}

	/**
	 * A private, convenience method to load children <code>Map</code>, keyed by child id.
	 *
	 * @throws CoreException
	 */
	private void loadChildsMap() throws CoreException {
		// Clears first so that a reload replaces everything, then puts the any entry before the
		// server map. putAll overwrites existing keys, so a server entry keyed -1 would replace
		// the any entry.
		final SpikeWSClient wsClient = Activator.getDefault().getClient();
		childsMap.clear();
		childsMap.put(anyChild.getId(), anyChild);
		childsMap.putAll(wsClient.getSimpleChildrenMap());
	}

	/**
	 * A private, convenience method to load groups <code>Map</code>, keyed by group id.
	 *
	 * @throws CoreException
	 */
	private void loadGroupsMap() throws CoreException {
		// Same order as loadChildsMap: clear, any entry, then every group from the client.
		final SpikeWSClient wsClient = Activator.getDefault().getClient();
		groupsMap.clear();
		groupsMap.put(anyGroup.getId(), anyGroup);
		groupsMap.putAll(wsClient.getSimpleGroupsMap());
	}

	/**
	 * A private, convenience method to load charges <code>Map</code>, keyed by charge id.
	 *
	 * @throws CoreException
	 */
	private void loadChargesMap() throws CoreException {
		// Same order as loadChildsMap: clear, any entry, then every charge from the client.
		final SpikeWSClient wsClient = Activator.getDefault().getClient();
		chargesMap.clear();
		chargesMap.put(anyCharge.getId(), anyCharge);
		chargesMap.putAll(wsClient.getSimpleChargesMap());
	}

	/**
	 * A private, convenience method to load charge categories <code>Map</code>, keyed by charge category id.
	 *
	 * @param administrationUnitId
	 * @throws CoreException
	 */
	private void loadChargeCategoriesMap(final Long administrationUnitId) throws CoreException {
		// The any entry is always present. Server categories are fetched only when an
		// administration unit id is known, so a subsidy whose account has none offers only the any
		// entry.
		chargeCategoriesMap.clear();
		chargeCategoriesMap.put(anyChargeCategory.getId(), anyChargeCategory);
		if (administrationUnitId != null) {
			final SpikeWSClient wsClient = Activator.getDefault().getClient();
			// toMap keys each category by its id, and the merge function (b1, b2) -> b1 keeps the
			// first category when two share an id. The result is then copied into the shared map.
			chargeCategoriesMap.putAll(wsClient.getAdministrationUnitChargeCategories(administrationUnitId).stream()
					.collect(Collectors.toMap(ChargeCategoryTO::getId, Function.identity(), (b1, b2) -> b1, HashMap::new)));
		}
	}

	/**
	 * A private, convenience method to load account children.
	 * 
	 * @param accountId
	 * @throws CoreException
	 */
	private void loadAccountChildIds(final Long accountId) throws CoreException {
		// Rebuilt on each call. The any id -1 is always added, so the any entry is among the ids
		// given to the child filter. With a null account id no registrations are fetched and the
		// set holds only -1.
		accountChildIds.clear();
		accountChildIds.add(anyChild.getId());
		if (accountId != null) {
			final SpikeWSClient wsClient = Activator.getDefault().getClient();
			// Takes the child id of each registration of the account. A child registered more than
			// once ends up here once, because the target is a set.
			accountChildIds.addAll(wsClient.getChildRegistrationsByAccount(accountId).stream()
					.map(ChildRegistrationTO::getChildId).distinct().collect(Collectors.toList()));
		}
	}

	/*
	 * (non-Javadoc)
	 * @see org.eclipse.jface.dialogs.IDialogPage#createControl(org.eclipse.swt.widgets.Composite)
	 */
	@Override
	public void createControl(final Composite parent) {
		// Lays out a four-column grid. Each selector row is a label in the first column plus a
		// three-column composite holding the combo and its select button. Each limit row is a
		// three-column composite of checkbox, amount text and link label.
		parent.getShell().setActive();
		// The parent's height hint is changed only when the parent already carries GridData; any
		// other layout data is left alone.
		if (parent.getLayoutData() instanceof GridData) {
			((GridData) parent.getLayoutData()).heightHint = 400;
		}
		// This composite becomes the page control through setControl at the end, and every widget
		// below is a child of it or of one of its row composites.
		final Composite composite = new Composite(parent, SWT.NONE);
		GridData gridData = new GridData(GridData.FILL_BOTH);
		composite.setLayoutData(gridData);
		GridLayout layout = new GridLayout();
		layout.numColumns = 4;
		composite.setLayout(layout);

		/******************************/
		/**** Applies to: Heading *****/
		/******************************/
		Label label = new Label(composite, SWT.NONE);
		UIPreferencesUtil.apply(label, new GridData(), UIPreferencesUtil.DIALOG_SUBSECTION_PREFERENCE);
		label.setText(Messages.getString("net.fenvinex.spikeclient.core.wizard.page.basicAccountSubsidyConstraintsPage.label.appliesToHeading"));
		/****************************************/
		/**** Applies to: Exclude Absences ******/
		/****************************************/
		excludeAbsencesInput = new Button(composite, SWT.CHECK);
		// The span and alignment are set on the GridData after UIPreferencesUtil.apply has
		// received it, so the checkbox spans all four columns and gets a row of its own.
		gridData = new GridData();
		UIPreferencesUtil.apply(excludeAbsencesInput, gridData, UIPreferencesUtil.DIALOG_LABEL_PREFERENCE);
		gridData.horizontalSpan = layout.numColumns;
		gridData.horizontalAlignment = SWT.FILL;
		excludeAbsencesInput.setText(Messages.getString("net.fenvinex.spikeclient.core.wizard.page.basicAccountSubsidyConstraintsPage.label.excludeAbsences"));
		/***********************/
		/**** Applies to: Child *****/
		/***********************/
		childLabel = new Label(composite, SWT.NONE);
		UIPreferencesUtil.apply(childLabel, new GridData(), UIPreferencesUtil.DIALOG_LABEL_PREFERENCE);
		childLabel.setText(Messages.getString("net.fenvinex.spikeclient.core.wizard.page.basicAccountSubsidyConstraintsPage.label.child"));
		// The label sits in the first column and this composite fills the remaining three.
		final Composite childComposite = new Composite(composite, SWT.NONE);
		gridData = new GridData();
		gridData.horizontalAlignment = SWT.FILL;
		gridData.horizontalSpan = 3;
		gridData.grabExcessHorizontalSpace = true;
		GridLayout gridLayout = new GridLayout();
		// Two columns with no spacing or margins keep the combo and its button flush against each
		// other inside the three-column cell.
		gridLayout.numColumns = 2;
		gridLayout.horizontalSpacing = 0;
		gridLayout.verticalSpacing = 0;
		gridLayout.marginWidth = 0;
		gridLayout.marginHeight = 0;
		childComposite.setLayoutData(gridData);
		childComposite.setLayout(gridLayout);
		// READ_ONLY limits the choice to listed ids. Each element is a Long id rendered by the
		// label provider, and ViewerComparator sorts the rows by those label texts using the
		// case-insensitive string comparator.
		childViewer = new ComboViewer(childComposite, SWT.READ_ONLY | SWT.BORDER);
		gridData = new GridData();
		UIPreferencesUtil.apply(childViewer.getCombo(), gridData, UIPreferencesUtil.DIALOG_VALUE_PREFERENCE);
		childViewer.setContentProvider(contentProvider);
		childViewer.setLabelProvider(childIdLabelProvider);
		childViewer.setComparator(viewerComparator);
		// Only children whose ids are in accountChildIds are meant to pass. That set always holds
		// -1, so the any entry stays listed.
		childViewer.addFilter(childAccountFilter);
		gridData.grabExcessHorizontalSpace = true;
		// Set after UIPreferencesUtil.apply has received this GridData, so the 200 pixel width
		// hint overrides whatever width it gave.
		gridData.widthHint = 200;
		selectChildButton = new Button(childComposite, SWT.PUSH);
		selectChildButton.setText(selectChildAction.getText());
		gridData = new GridData();
		UIPreferencesUtil.apply(selectChildButton, gridData, UIPreferencesUtil.DIALOG_VALUE_PREFERENCE);
		gridData.horizontalSpan = 1;
		gridData.grabExcessHorizontalSpace = false;
		// The button's preferred width, computed with the hints currently in gridData, is
		// multiplied by 1.8 and truncated. A computed width of 70 gives 126.
		gridData.widthHint = Double.valueOf(selectChildButton.computeSize(gridData.widthHint,
				gridData.heightHint).x * 1.8).intValue();
		/************************/
		/**** Applies to: Group *****/
		/************************/
		groupLabel = new Label(composite, SWT.NONE);
		UIPreferencesUtil.apply(groupLabel, new GridData(), UIPreferencesUtil.DIALOG_LABEL_PREFERENCE);
		groupLabel.setText(Messages.getString("net.fenvinex.spikeclient.core.wizard.page.basicAccountSubsidyConstraintsPage.label.group"));
		final Composite groupComposite = new Composite(composite, SWT.NONE);
		gridData = new GridData();
		gridData.horizontalAlignment = SWT.FILL;
		gridData.horizontalSpan = 3;
		gridData.grabExcessHorizontalSpace = true;
		gridLayout = new GridLayout();
		gridLayout.numColumns = 2;
		gridLayout.horizontalSpacing = 0;
		gridLayout.verticalSpacing = 0;
		gridLayout.marginWidth = 0;
		gridLayout.marginHeight = 0;
		groupComposite.setLayoutData(gridData);
		groupComposite.setLayout(gridLayout);
		// Same row structure as the child selector; this combo adds SWT.VIRTUAL to its style.
		groupViewer = new ComboViewer(groupComposite, SWT.READ_ONLY | SWT.BORDER | SWT.VIRTUAL);
		gridData = new GridData();
		UIPreferencesUtil.apply(groupViewer.getCombo(), gridData, UIPreferencesUtil.DIALOG_VALUE_PREFERENCE);
		groupViewer.setContentProvider(contentProvider);
		groupViewer.setLabelProvider(groupIdLabelProvider);
		groupViewer.setComparator(viewerComparator);
		// A JFace viewer lists only elements that pass every filter, so a group must satisfy both
		// the administration unit filter set in setAccountSubsidyPlus and the user-selectable
		// filter.
		groupViewer.addFilter(groupAdministrationUnitFilter);
		groupViewer.addFilter(groupUserSelectableFilter);
		gridData.widthHint = 200;
		selectGroupButton = new Button(groupComposite, SWT.PUSH);
		selectGroupButton.setText(selectGroupAction.getText());
		gridData = new GridData();
		UIPreferencesUtil.apply(selectGroupButton, gridData, UIPreferencesUtil.DIALOG_VALUE_PREFERENCE);
		gridData.horizontalSpan = 1;
		gridData.grabExcessHorizontalSpace = false;
		// Same 1.8 scaling of the preferred width as the child select button.
		gridData.widthHint = Double.valueOf(selectGroupButton.computeSize(gridData.widthHint,
				gridData.heightHint).x * 1.8).intValue();
		/************************/
		/**** Applies to: Charge ****/
		/************************/
		chargeLabel = new Label(composite, SWT.NONE);
		UIPreferencesUtil.apply(chargeLabel, new GridData(), UIPreferencesUtil.DIALOG_LABEL_PREFERENCE);
		chargeLabel.setText(Messages.getString("net.fenvinex.spikeclient.core.wizard.page.basicAccountSubsidyConstraintsPage.label.charge"));
		final Composite chargeComposite = new Composite(composite, SWT.NONE);
		gridData = new GridData();
		gridData.horizontalAlignment = SWT.FILL;
		gridData.horizontalSpan = 3;
		gridData.grabExcessHorizontalSpace = true;
		gridLayout = new GridLayout();
		gridLayout.numColumns = 2;
		gridLayout.horizontalSpacing = 0;
		gridLayout.verticalSpacing = 0;
		gridLayout.marginWidth = 0;
		gridLayout.marginHeight = 0;
		chargeComposite.setLayoutData(gridData);
		chargeComposite.setLayout(gridLayout);
		chargeViewer = new ComboViewer(chargeComposite, SWT.READ_ONLY | SWT.BORDER);
		gridData = new GridData();
		UIPreferencesUtil.apply(chargeViewer.getCombo(), gridData, UIPreferencesUtil.DIALOG_VALUE_PREFERENCE);
		chargeViewer.setContentProvider(contentProvider);
		chargeViewer.setLabelProvider(chargeIdLabelProvider);
		chargeViewer.setComparator(viewerComparator);
		// As with groups, a charge must pass both the administration unit filter and the
		// user-selectable filter to be listed.
		chargeViewer.addFilter(chargeAdminUnitFilter);
		chargeViewer.addFilter(chargeUserSelectableFilter);
		gridData.widthHint = 200;
		selectChargeButton = new Button(chargeComposite, SWT.PUSH);
		selectChargeButton.setText(selectChargeAction.getText());
		gridData = new GridData();
		UIPreferencesUtil.apply(selectChargeButton, gridData, UIPreferencesUtil.DIALOG_VALUE_PREFERENCE);
		gridData.horizontalSpan = 1;
		gridData.grabExcessHorizontalSpace = false;
		// Same 1.8 scaling of the preferred width as the child select button.
		gridData.widthHint = Double.valueOf(selectChargeButton.computeSize(gridData.widthHint,
				gridData.heightHint).x * 1.8).intValue();
		/*********************************/
		/**** Applies to: Charge Category */
		/*********************************/
		chargeCategoryLabel = new Label(composite, SWT.NONE);
		UIPreferencesUtil.apply(chargeCategoryLabel, new GridData(), UIPreferencesUtil.DIALOG_LABEL_PREFERENCE);
		chargeCategoryLabel.setText(Messages.getString("net.fenvinex.spikeclient.core.wizard.page.basicAccountSubsidyConstraintsPage.label.chargeCategory"));
		final Composite chargeCategoryComposite = new Composite(composite, SWT.NONE);
		gridData = new GridData();
		gridData.horizontalAlignment = SWT.FILL;
		gridData.horizontalSpan = 3;
		gridData.grabExcessHorizontalSpace = true;
		gridLayout = new GridLayout();
		gridLayout.numColumns = 2;
		gridLayout.horizontalSpacing = 0;
		gridLayout.verticalSpacing = 0;
		gridLayout.marginWidth = 0;
		gridLayout.marginHeight = 0;
		chargeCategoryComposite.setLayoutData(gridData);
		chargeCategoryComposite.setLayout(gridLayout);
		chargeCategoryViewer = new ComboViewer(chargeCategoryComposite, SWT.READ_ONLY | SWT.BORDER);
		gridData = new GridData();
		UIPreferencesUtil.apply(chargeCategoryViewer.getCombo(), gridData, UIPreferencesUtil.DIALOG_VALUE_PREFERENCE);
		chargeCategoryViewer.setContentProvider(contentProvider);
		chargeCategoryViewer.setLabelProvider(chargeCategoryIdLabelProvider);
		// No filters here, so the select dialog for categories also receives an empty filter list.
		chargeCategoryViewer.setComparator(viewerComparator);
		gridData.widthHint = 200;
		selectChargeCategoryButton = new Button(chargeCategoryComposite, SWT.PUSH);
		selectChargeCategoryButton.setText(selectChargeCategoryAction.getText());
		gridData = new GridData();
		UIPreferencesUtil.apply(selectChargeCategoryButton, gridData, UIPreferencesUtil.DIALOG_VALUE_PREFERENCE);
		gridData.horizontalSpan = 1;
		gridData.grabExcessHorizontalSpace = false;
		// Same 1.8 scaling of the preferred width as the child select button.
		gridData.widthHint = Double.valueOf(selectChargeCategoryButton.computeSize(gridData.widthHint,
				gridData.heightHint).x * 1.8).intValue();
		/*********************************/
		/**** Applies to: Limits Heading */
		/*********************************/
		label = new Label(composite, SWT.NONE);
		UIPreferencesUtil.apply(label, new GridData(), UIPreferencesUtil.DIALOG_SUBSECTION_PREFERENCE);
		label.setText(Messages.getString("net.fenvinex.spikeclient.core.wizard.page.basicAccountSubsidyConstraintsPage.label.limitsHeading"));
		/********************************/
		/**** Applies to: Booking *******/
		/********************************/
		final Composite bookingLimitComposite = new Composite(composite, SWT.NONE);
		gridData = new GridData();
		gridData.horizontalAlignment = SWT.FILL;
		gridData.horizontalSpan = 3;
		gridLayout = new GridLayout();
		gridLayout.numColumns = 3;
		gridLayout.horizontalSpacing = 0;
		gridLayout.verticalSpacing = 0;
		gridLayout.marginWidth = 0;
		gridLayout.marginHeight = 0;
		bookingLimitComposite.setLayoutData(gridData);
		bookingLimitComposite.setLayout(gridLayout);
		hasBookingLimitInput = new Button(bookingLimitComposite, SWT.CHECK);
		gridData = new GridData();
		UIPreferencesUtil.apply(hasBookingLimitInput, gridData, UIPreferencesUtil.DIALOG_LABEL_PREFERENCE);
		gridData.horizontalSpan = layout.numColumns;
		gridData.horizontalAlignment = SWT.FILL;
		gridData.horizontalSpan = 1;
		hasBookingLimitInput.setText(Messages.getString("net.fenvinex.spikeclient.core.wizard.page.basicAccountSubsidyConstraintsPage.label.hasBookingLimit"));
		bookingLimitAmountInput = new Text(bookingLimitComposite, SWT.BORDER);
		gridData = new GridData();
		UIPreferencesUtil.apply(bookingLimitAmountInput, gridData, UIPreferencesUtil.DIALOG_VALUE_PREFERENCE);
		// The width fits eight average characters plus the border trim of the text widget. With an
		// average width of 7 pixels the client area is 56 pixels, widened by the trim.
		int widthHint = bookingLimitAmountInput.computeTrim(0, 0, (8 * getTextWidgetCharacterWidth(bookingLimitAmountInput)), 0).width;
		gridData.widthHint = widthHint;
		gridData.horizontalSpan = 1;
		gridData.grabExcessHorizontalSpace = false;
		bookingLimitAmountLabel = new Link(bookingLimitComposite, SWT.NONE);
		gridData = new GridData();
		UIPreferencesUtil.apply(bookingLimitAmountLabel, gridData, UIPreferencesUtil.DIALOG_LABEL_PREFERENCE);
		// Wrapping the text in <a> makes the whole label a link. A click on it arrives as
		// SWT.Selection, and the listener then flips the booking checkbox.
		bookingLimitAmountLabel.setText("<a>"+Messages.getString("net.fenvinex.spikeclient.core.wizard.page.basicAccountSubsidyConstraintsPage.label.bookingLimit")+"</a>");
		gridData.horizontalSpan = 1;
		gridData.grabExcessHorizontalSpace = true;
		/********************************/
		/**** Applies to: Day ***********/
		/********************************/
		final Composite dailyLimitComposite = new Composite(composite, SWT.NONE);
		// The daily limit row repeats the booking row: checkbox, eight-character amount text, link
		// label.
		gridData = new GridData();
		gridData.horizontalAlignment = SWT.FILL;
		gridData.horizontalSpan = 3;
		gridLayout = new GridLayout();
		gridLayout.numColumns = 3;
		gridLayout.horizontalSpacing = 0;
		gridLayout.verticalSpacing = 0;
		gridLayout.marginWidth = 0;
		gridLayout.marginHeight = 0;
		dailyLimitComposite.setLayoutData(gridData);
		dailyLimitComposite.setLayout(gridLayout);
		hasDailyLimitInput = new Button(dailyLimitComposite, SWT.CHECK);
		gridData = new GridData();
		UIPreferencesUtil.apply(hasDailyLimitInput, gridData, UIPreferencesUtil.DIALOG_LABEL_PREFERENCE);
		gridData.horizontalSpan = layout.numColumns;
		gridData.horizontalAlignment = SWT.FILL;
		gridData.horizontalSpan = 1;
		hasDailyLimitInput.setText(Messages.getString("net.fenvinex.spikeclient.core.wizard.page.basicAccountSubsidyConstraintsPage.label.hasDailyLimit"));
		dailyLimitAmountInput = new Text(dailyLimitComposite, SWT.BORDER);
		gridData = new GridData();
		UIPreferencesUtil.apply(dailyLimitAmountInput, gridData, UIPreferencesUtil.DIALOG_VALUE_PREFERENCE);
		// Same eight-character width rule as the booking amount field.
		widthHint = dailyLimitAmountInput.computeTrim(0, 0, (8 * getTextWidgetCharacterWidth(dailyLimitAmountInput)), 0).width;
		gridData.widthHint = widthHint;
		gridData.horizontalSpan = 1;
		gridData.grabExcessHorizontalSpace = false;
		dailyLimitAmountLabel = new Link(dailyLimitComposite, SWT.NONE);
		gridData = new GridData();
		UIPreferencesUtil.apply(dailyLimitAmountLabel, gridData, UIPreferencesUtil.DIALOG_LABEL_PREFERENCE);
		dailyLimitAmountLabel.setText("<a>"+Messages.getString("net.fenvinex.spikeclient.core.wizard.page.basicAccountSubsidyConstraintsPage.label.dailyLimit")+"</a>");
		gridData.horizontalSpan = 1;
		gridData.grabExcessHorizontalSpace = true;
		/********************************/
		/**** Applies to: Week **********/
		/********************************/
		final Composite weeklyLimitComposite = new Composite(composite, SWT.NONE);
		// The weekly limit row repeats the booking row layout.
		gridData = new GridData();
		gridData.horizontalAlignment = SWT.FILL;
		gridData.horizontalSpan = 3;
		gridLayout = new GridLayout();
		gridLayout.numColumns = 3;
		gridLayout.horizontalSpacing = 0;
		gridLayout.verticalSpacing = 0;
		gridLayout.marginWidth = 0;
		gridLayout.marginHeight = 0;
		weeklyLimitComposite.setLayoutData(gridData);
		weeklyLimitComposite.setLayout(gridLayout);
		hasWeeklyLimitInput = new Button(weeklyLimitComposite, SWT.CHECK);
		gridData = new GridData();
		UIPreferencesUtil.apply(hasWeeklyLimitInput, gridData, UIPreferencesUtil.DIALOG_LABEL_PREFERENCE);
		gridData.horizontalSpan = layout.numColumns;
		gridData.horizontalAlignment = SWT.FILL;
		gridData.horizontalSpan = 1;
		hasWeeklyLimitInput.setText(Messages.getString("net.fenvinex.spikeclient.core.wizard.page.basicAccountSubsidyConstraintsPage.label.hasWeeklyLimit"));
		weeklyLimitAmountInput = new Text(weeklyLimitComposite, SWT.BORDER);
		gridData = new GridData();
		UIPreferencesUtil.apply(weeklyLimitAmountInput, gridData, UIPreferencesUtil.DIALOG_VALUE_PREFERENCE);
		// Same eight-character width rule as the booking amount field.
		widthHint = weeklyLimitAmountInput.computeTrim(0, 0, (8 * getTextWidgetCharacterWidth(weeklyLimitAmountInput)), 0).width;
		gridData.widthHint = widthHint;
		gridData.horizontalSpan = 1;
		gridData.grabExcessHorizontalSpace = false;
		weeklyLimitAmountLabel = new Link(weeklyLimitComposite, SWT.NONE);
		gridData = new GridData();
		UIPreferencesUtil.apply(weeklyLimitAmountLabel, gridData, UIPreferencesUtil.DIALOG_LABEL_PREFERENCE);
		weeklyLimitAmountLabel.setText("<a>"+Messages.getString("net.fenvinex.spikeclient.core.wizard.page.basicAccountSubsidyConstraintsPage.label.weeklyLimit")+"</a>");
		gridData.horizontalSpan = 1;
		gridData.grabExcessHorizontalSpace = true;
		/********************************/
		/**** Applies to: Total *********/
		/********************************/
		final Composite totalLimitComposite = new Composite(composite, SWT.NONE);
		// The total limit row repeats the booking row layout.
		gridData = new GridData();
		gridData.horizontalAlignment = SWT.FILL;
		gridData.horizontalSpan = 3;
		gridLayout = new GridLayout();
		gridLayout.numColumns = 3;
		gridLayout.horizontalSpacing = 0;
		gridLayout.verticalSpacing = 0;
		gridLayout.marginWidth = 0;
		gridLayout.marginHeight = 0;
		totalLimitComposite.setLayoutData(gridData);
		totalLimitComposite.setLayout(gridLayout);
		hasTotalLimitInput = new Button(totalLimitComposite, SWT.CHECK);
		gridData = new GridData();
		UIPreferencesUtil.apply(hasTotalLimitInput, gridData, UIPreferencesUtil.DIALOG_LABEL_PREFERENCE);
		gridData.horizontalSpan = layout.numColumns;
		gridData.horizontalAlignment = SWT.FILL;
		gridData.horizontalSpan = 1;
		hasTotalLimitInput.setText(Messages.getString("net.fenvinex.spikeclient.core.wizard.page.basicAccountSubsidyConstraintsPage.label.hasTotalLimit"));
		totalLimitAmountInput = new Text(totalLimitComposite, SWT.BORDER);
		gridData = new GridData();
		UIPreferencesUtil.apply(totalLimitAmountInput, gridData, UIPreferencesUtil.DIALOG_VALUE_PREFERENCE);
		// Same eight-character width rule as the booking amount field.
		widthHint = totalLimitAmountInput.computeTrim(0, 0, (8 * getTextWidgetCharacterWidth(totalLimitAmountInput)), 0).width;
		gridData.widthHint = widthHint;
		gridData.horizontalSpan = 1;
		gridData.grabExcessHorizontalSpace = false;
		totalLimitAmountLabel = new Link(totalLimitComposite, SWT.NONE);
		gridData = new GridData();
		UIPreferencesUtil.apply(totalLimitAmountLabel, gridData, UIPreferencesUtil.DIALOG_LABEL_PREFERENCE);
		totalLimitAmountLabel.setText("<a>"+Messages.getString("net.fenvinex.spikeclient.core.wizard.page.basicAccountSubsidyConstraintsPage.label.totalLimit")+"</a>");
		gridData.horizontalSpan = 1;
		gridData.grabExcessHorizontalSpace = true;

		// Listen to the selection
		childViewer.addSelectionChangedListener(modifyListener);
		groupViewer.addSelectionChangedListener(modifyListener);
		chargeViewer.addSelectionChangedListener(modifyListener);
		chargeCategoryViewer.addSelectionChangedListener(modifyListener);
		excludeAbsencesInput.addListener(SWT.Selection, modifyListener);
		selectChildButton.addListener(SWT.Selection, modifyListener);
		selectGroupButton.addListener(SWT.Selection, modifyListener);
		selectChargeButton.addListener(SWT.Selection, modifyListener);
		selectChargeCategoryButton.addListener(SWT.Selection, modifyListener);
		hasBookingLimitInput.addListener(SWT.Selection, modifyListener);
		bookingLimitAmountInput.addListener(SWT.Modify, modifyListener);
		bookingLimitAmountLabel.addListener(SWT.Selection, modifyListener);
		hasDailyLimitInput.addListener(SWT.Selection, modifyListener);
		dailyLimitAmountInput.addListener(SWT.Modify, modifyListener);
		dailyLimitAmountLabel.addListener(SWT.Selection, modifyListener);
		hasWeeklyLimitInput.addListener(SWT.Selection, modifyListener);
		weeklyLimitAmountInput.addListener(SWT.Modify, modifyListener);
		weeklyLimitAmountLabel.addListener(SWT.Selection, modifyListener);
		hasTotalLimitInput.addListener(SWT.Selection, modifyListener);
		totalLimitAmountInput.addListener(SWT.Modify, modifyListener);
		totalLimitAmountLabel.addListener(SWT.Selection, modifyListener);

		// Hands the finished composite to the wizard framework as this page's control.
		setControl(composite);
	}

	/*
	 * (non-Javadoc)
	 * @see net.fenvinex.common.ui.wizards.ListenerWizardPage#refresh()
	 */
	@Override
	public void refresh() {
		// Pushes page state into the widgets and may run more than once. Viewer inputs are set
		// first, because the selection setters below choose by id and need those ids to be among
		// the combo's elements.
		System.out.println(BasicAccountSubsidyConstraintsPage.class.getName()+" - refresh");

		// Set viewers
		if (childsMap != null) {
			// The key set is passed instead of the values, so each combo element is a Long id and
			// its label comes from the map through the label provider.
			childViewer.setInput(childsMap.keySet());
		}
		if (groupsMap != null) {
			groupViewer.setInput(groupsMap.keySet());
		}
		if (chargesMap != null) {
			chargeViewer.setInput(chargesMap.keySet());
		}
		if (chargeCategoriesMap != null) {
			chargeCategoryViewer.setInput(chargeCategoriesMap.keySet());
		}

		// Load data to UI when account subsidy plus is available.
		if (accountSubsidyPlus != null && accountSubsidyPlus.getAccountSubsidy() != null && accountSubsidyPlus.getBasicAccountSubsidy() != null) {

			// Set UI filters
			if (accountSubsidyPlus.getAccountSubsidy().getGroupId() != null) {
				// Replaces the any exclusion with the subsidy's current group id. When the subsidy
				// has no group, -1 stays in the set.
				groupUserSelectableFilter.getExcludedGroupIds().clear();
				groupUserSelectableFilter.getExcludedGroupIds().add(accountSubsidyPlus.getAccountSubsidy().getGroupId());
			}
			if (accountSubsidyPlus.getAccountSubsidy().getChargeId() != null) {
				chargeUserSelectableFilter.getExcludedChargeIds().clear();
				// Same replacement for charges: the subsidy's current charge id takes the place of
				// -1.
				chargeUserSelectableFilter.getExcludedChargeIds().add(accountSubsidyPlus.getAccountSubsidy().getChargeId());
			}

			// Load data from account subsidy plus
			pageUIAdaptor.setChildId(accountSubsidyPlus.getAccountSubsidy().getChildId() == null ? anyChild.getId() : accountSubsidyPlus.getAccountSubsidy().getChildId());
			pageUIAdaptor.setGroupId(accountSubsidyPlus.getAccountSubsidy().getGroupId() == null ? anyGroup.getId() : accountSubsidyPlus.getAccountSubsidy().getGroupId());
			pageUIAdaptor.setChargeId(accountSubsidyPlus.getAccountSubsidy().getChargeId() == null ? anyCharge.getId() : accountSubsidyPlus.getAccountSubsidy().getChargeId());
			pageUIAdaptor.setChargeCategoryId(accountSubsidyPlus.getAccountSubsidy().getChargeCategoryId() == null ? anyChargeCategory.getId() : accountSubsidyPlus.getAccountSubsidy().getChargeCategoryId());
			// Boolean.TRUE.equals maps a null flag to false, so the checkbox is always given a
			// definite value.
			pageUIAdaptor.setExcludeAbsences(Boolean.TRUE.equals(accountSubsidyPlus.getAccountSubsidy().isExcludeAbsences()));

			// Set calculation method
			pageUIAdaptor.showBookingLimit(!"BOOKING".equalsIgnoreCase(accountSubsidyPlus.getBasicAccountSubsidy().getCalculationMethod()));

			// Set has limit when amount > 0
			pageUIAdaptor.setHasBookingLimitInput(accountSubsidyPlus.getBasicAccountSubsidy().getBookingMaxAmount() != null && accountSubsidyPlus.getBasicAccountSubsidy().getBookingMaxAmount() > 0);
			// A limit counts as set only when its amount is present and above zero. A day maximum
			// of 0 or null leaves the daily checkbox clear. The booking row is shown unless the
			// basic subsidy's calculation method equals BOOKING, ignoring case; a null method
			// shows it.
			pageUIAdaptor.setHasDailyLimitInput(accountSubsidyPlus.getBasicAccountSubsidy().getDayMaxAmount() != null && accountSubsidyPlus.getBasicAccountSubsidy().getDayMaxAmount() > 0);
			pageUIAdaptor.setHasWeeklyLimitInput(accountSubsidyPlus.getBasicAccountSubsidy().getWeekMaxAmount() != null && accountSubsidyPlus.getBasicAccountSubsidy().getWeekMaxAmount() > 0);
			pageUIAdaptor.setHasTotalLimitInput(accountSubsidyPlus.getBasicAccountSubsidy().getTotalMaxAmount() != null && accountSubsidyPlus.getBasicAccountSubsidy().getTotalMaxAmount() > 0);

			// Lock amounts
			pageUIAdaptor.lockBookingLimitAmount(!Boolean.TRUE.equals(pageUIAdaptor.getHasBookingLimit()));
			// The locks are applied explicitly because the checkbox setters fire an event only
			// when the value actually changes. Without this an unchanged checkbox would leave the
			// amount field in whatever lock state it had before.
			pageUIAdaptor.lockDailyLimitAmount(!Boolean.TRUE.equals(pageUIAdaptor.getHasDailyLimit()));
			pageUIAdaptor.lockWeeklyLimitAmount(!Boolean.TRUE.equals(pageUIAdaptor.getHasWeeklyLimit()));
			pageUIAdaptor.lockTotalLimitAmount(!Boolean.TRUE.equals(pageUIAdaptor.getHasTotalLimit()));

			// Set limit amount
			pageUIAdaptor.setBookingLimitAmount(accountSubsidyPlus.getBasicAccountSubsidy().getBookingMaxAmount() == null ? 0l
					: accountSubsidyPlus.getBasicAccountSubsidy().getBookingMaxAmount());
			// Amounts are whole cents. A null amount becomes 0 and shows as 0.00; its checkbox is
			// then clear, so save writes null again.
			pageUIAdaptor.setDailyLimitAmount(accountSubsidyPlus.getBasicAccountSubsidy().getDayMaxAmount() == null ? 0l
					: accountSubsidyPlus.getBasicAccountSubsidy().getDayMaxAmount());
			pageUIAdaptor.setWeeklyLimitAmount(accountSubsidyPlus.getBasicAccountSubsidy().getWeekMaxAmount() == null ? 0l
					: accountSubsidyPlus.getBasicAccountSubsidy().getWeekMaxAmount());
			pageUIAdaptor.setTotalLimitAmount(accountSubsidyPlus.getBasicAccountSubsidy().getTotalMaxAmount() == null ? 0l
					: accountSubsidyPlus.getBasicAccountSubsidy().getTotalMaxAmount());
		}

		// Apply child and charge locks
		pageUIAdaptor.lockChild(lockChild);
		// Both locks run on every refresh, after the data load, whether or not a subsidy is
		// present.
		pageUIAdaptor.lockCharge(lockCharge);

		// Set error message if passed to constructor.
		if (errorMessage != null) {
			// Set after the data load on purpose. The setters above fire events that run validate,
			// which clears the message on success; setting it last keeps it visible. It is then
			// dropped so later refreshes do not show it again.
			setErrorMessage(errorMessage);
			errorMessage = null;
		}
	}

	/*
	 * (non-Javadoc)
	 * @see net.fenvinex.common.ui.wizards.ListenerWizardPage#save()
	 */
	@Override
	public void save() {
		// Writes widget state back into the same transfer objects in place and returns nothing. It
		// does nothing unless both the account subsidy and the basic account subsidy are present.
		System.out.println(BasicAccountSubsidyConstraintsPage.class.getName()+" - save");

		// Save data to account subsidy
		if (accountSubsidyPlus != null && accountSubsidyPlus.getAccountSubsidy() != null && accountSubsidyPlus.getBasicAccountSubsidy() != null) {
			// The any id -1 is stored as null. If the combo has no selection, getChildId returns
			// null, equals on -1 is false, and null is stored as well.
			accountSubsidyPlus.getAccountSubsidy().setChildId(anyChild.getId().equals(pageUIAdaptor.getChildId()) ? null : pageUIAdaptor.getChildId());
			accountSubsidyPlus.getAccountSubsidy().setGroupId(anyGroup.getId().equals(pageUIAdaptor.getGroupId()) ? null : pageUIAdaptor.getGroupId());
			accountSubsidyPlus.getAccountSubsidy().setChargeId(anyCharge.getId().equals(pageUIAdaptor.getChargeId()) ? null : pageUIAdaptor.getChargeId());
			accountSubsidyPlus.getAccountSubsidy().setChargeCategoryId(anyChargeCategory.getId().equals(pageUIAdaptor.getChargeCategoryId()) ? null : pageUIAdaptor.getChargeCategoryId());
			// The checkbox state is autoboxed, so a definite true or false is stored and never
			// null.
			accountSubsidyPlus.getAccountSubsidy().setExcludeAbsences(pageUIAdaptor.getExcludeAbsences());

			// Save limit amounts
			accountSubsidyPlus.getBasicAccountSubsidy().setBookingMaxAmount(Boolean.TRUE.equals(pageUIAdaptor.getHasBookingLimit()) ? pageUIAdaptor.getBookingLimitAmount() : null);
			// An unticked limit is stored as null whatever its text says. A ticked one stores the
			// parsed cents, so text 12.50 becomes 1250.
			accountSubsidyPlus.getBasicAccountSubsidy().setDayMaxAmount(Boolean.TRUE.equals(pageUIAdaptor.getHasDailyLimit()) ? pageUIAdaptor.getDailyLimitAmount() : null);
			accountSubsidyPlus.getBasicAccountSubsidy().setWeekMaxAmount(Boolean.TRUE.equals(pageUIAdaptor.getHasWeeklyLimit()) ? pageUIAdaptor.getWeeklyLimitAmount() : null);
			accountSubsidyPlus.getBasicAccountSubsidy().setTotalMaxAmount(Boolean.TRUE.equals(pageUIAdaptor.getHasTotalLimit()) ? pageUIAdaptor.getTotalLimitAmount() : null);
		}
	}

	/*
	 * (non-Javadoc)
	 * @see org.eclipse.jface.dialogs.IDialogPage#dispose()
	 */
	@Override
	public void dispose() {

		// Remove listener
		if (modifyListener!=null) {
			// Detaches the shared listener from every widget it was attached to in createControl,
			// and in the same groups. This requires createControl to have run, since the widget
			// fields are null before then.
			childViewer.removeSelectionChangedListener(modifyListener);
			groupViewer.removeSelectionChangedListener(modifyListener);
			chargeViewer.removeSelectionChangedListener(modifyListener);
			chargeCategoryViewer.removeSelectionChangedListener(modifyListener);
			excludeAbsencesInput.removeListener(SWT.Selection, modifyListener);
			selectChildButton.removeListener(SWT.Selection, modifyListener);
			selectGroupButton.removeListener(SWT.Selection, modifyListener);
			selectChargeButton.removeListener(SWT.Selection, modifyListener);
			selectChargeCategoryButton.removeListener(SWT.Selection, modifyListener);
			hasBookingLimitInput.removeListener(SWT.Selection, modifyListener);
			bookingLimitAmountInput.removeListener(SWT.Modify, modifyListener);
			bookingLimitAmountLabel.removeListener(SWT.Selection, modifyListener);
			hasDailyLimitInput.removeListener(SWT.Selection, modifyListener);
			dailyLimitAmountInput.removeListener(SWT.Modify, modifyListener);
			dailyLimitAmountLabel.removeListener(SWT.Selection, modifyListener);
			hasWeeklyLimitInput.removeListener(SWT.Selection, modifyListener);
			weeklyLimitAmountInput.removeListener(SWT.Modify, modifyListener);
			weeklyLimitAmountLabel.removeListener(SWT.Selection, modifyListener);
			hasTotalLimitInput.removeListener(SWT.Selection, modifyListener);
			totalLimitAmountInput.removeListener(SWT.Modify, modifyListener);
			totalLimitAmountLabel.removeListener(SWT.Selection, modifyListener);
		}

		// The framework's dispose runs last, after all listeners are detached.
		super.dispose();
	}

	/**
	 * A private, convenience method to validate wizard page data.
	 * 
	 * @return <code>true</code> if the context is valid, else <code>false</code>.
	 */
	private boolean validate() {

		// Validate booking limit amount.
		final Long bookingLimitAmount = pageUIAdaptor.getBookingLimitAmount();
		// Checks the limits in the order booking, daily, weekly, total and reports only the first
		// failure. A limit fails only when its checkbox is ticked and the amount is null (empty or
		// unparsable text) or not above zero. A ticked daily limit with text 0.00 parses to 0 and
		// fails; any text under an unticked checkbox passes.
		if (Boolean.TRUE.equals(pageUIAdaptor.getHasBookingLimit()) && (bookingLimitAmount == null || bookingLimitAmount <= 0l)) {
			setErrorMessage(Messages.getString("net.fenvinex.spikeclient.core.wizard.page.basicAccountSubsidyConstraintsPage.check.bookingLimitAmount"));
			return false;
		}

		// Validate daily limit amount.
		final Long dailyLimitAmount = pageUIAdaptor.getDailyLimitAmount();
		// Same rule as the booking check, applied to the daily row.
		if (Boolean.TRUE.equals(pageUIAdaptor.getHasDailyLimit()) && (dailyLimitAmount == null || dailyLimitAmount <= 0l)) {
			setErrorMessage(Messages.getString("net.fenvinex.spikeclient.core.wizard.page.basicAccountSubsidyConstraintsPage.check.dailyLimitAmount"));
			return false;
		}

		// Validate weekly limit amount.
		final Long weeklyLimitAmount = pageUIAdaptor.getWeeklyLimitAmount();
		// Same rule as the booking check, applied to the weekly row.
		if (Boolean.TRUE.equals(pageUIAdaptor.getHasWeeklyLimit()) && (weeklyLimitAmount == null || weeklyLimitAmount <= 0l)) {
			setErrorMessage(Messages.getString("net.fenvinex.spikeclient.core.wizard.page.basicAccountSubsidyConstraintsPage.check.weeklyLimitAmount"));
			return false;
		}

		// Validate total limit amount.
		final Long totalLimitAmount = pageUIAdaptor.getTotalLimitAmount();
		// Same rule as the booking check, applied to the total row.
		if (Boolean.TRUE.equals(pageUIAdaptor.getHasTotalLimit()) && (totalLimitAmount == null || totalLimitAmount <= 0l)) {
			setErrorMessage(Messages.getString("net.fenvinex.spikeclient.core.wizard.page.basicAccountSubsidyConstraintsPage.check.totalLimitAmount"));
			return false;
		}

		// Reached only when all four checks pass. Clearing the message here also removes any
		// earlier limit error.
		setErrorMessage(null);
		return true;
	}

	/**
	 * Convenience method to retrieve the character width from the specified text widget.
	 */
	private int getTextWidgetCharacterWidth(final Text textWidget) {
		// Measures with a temporary GC set to the widget's font and rounds the average character
		// width up, so 6.2 becomes 7. If anything throws, 0 is returned, and the amount field is
		// then only as wide as its trim.
		int returnValue = 0;
		GC gc = null;
		try {
			gc = new GC(textWidget);
			gc.setFont(textWidget.getFont());
			final FontMetrics fontMetrics = gc.getFontMetrics();
			returnValue = Double.valueOf(Math.ceil(fontMetrics.getAverageCharacterWidth())).intValue();
			gc.dispose();
		} catch (Exception e) {
				// Ignore exception
		} finally {
			// The GC holds a native resource, so it is released here whether or not the
			// measurement succeeded.
			if (gc!=null) {
				gc.dispose();
			}
		}
		return returnValue;
	}

	/**
	 * A private, member class to hold responsibility for handling events issued by UI widgets
	 * during user interaction with the UI.
	 */
	class ModifyListener implements Listener, ISelectionChangedListener {

		/**
		 * Handles both SWT events and JFace selection changes for the page. This flag marks a
		 * handleEvent call in progress: a call made while another is running skips validation, so
		 * a cascade of events fired by the adaptor setters is validated once, by the outermost
		 * call.
		 */
		private boolean alreadyValidating = false;

		/*
		 * (non-Javadoc)
		 * @see org.eclipse.jface.viewers.ISelectionChangedListener#selectionChanged(org.eclipse.jface.viewers.SelectionChangedEvent)
		 */
		@Override
		public void selectionChanged(final SelectionChangedEvent selectionChangedEvent) {
			// Turns a combo viewer's selection change into a synthetic SWT.Modify event aimed at
			// the underlying combo widget, so every change runs through handleEvent. getCCombo is
			// tried first and getCombo is used when it throws. If neither yields a widget, the
			// event is dropped.
			Event event = null;
			if (selectionChangedEvent.getSource() instanceof ComboViewer) {
				final ComboViewer viewer = (ComboViewer) selectionChangedEvent.getSource();
				Object o = null;
				try {
					o = viewer.getCCombo();
				} catch (final Exception e) {
					try {
						o = viewer.getCombo();
					} catch (final Exception e1) {
							// No viewer
					}
				}
				event = new Event();
				event.widget = (Widget) o;
				event.type = SWT.Modify;
			}
			// Events from anything other than a ComboViewer, or without a widget, are ignored.
			if (event != null && event.widget!=null) {
				handleEvent(event);
			}
		}
		/*
		 * (non-Javadoc)
		 * @see org.eclipse.swt.widgets.Listener#handleEvent(org.eclipse.swt.widgets.Event)
		 */
		@Override
		public void handleEvent(final Event event) {
			// Example: a click on the daily limit link arrives with the flag clear, so this call
			// will validate. The link branch flips the daily checkbox through the adaptor, which
			// fires a Selection event for the checkbox. That nested call sees the flag set, runs
			// only the checkbox branch to lock or unlock the amount text, and returns. This call
			// then clears the flag and validates.
			final boolean performValidation = !alreadyValidating;
			if (performValidation) {alreadyValidating=true;}
			if (event!=null) {
				// Each branch tests widget identity in turn. Combo events built by
				// selectionChanged and amount text edits match none of them and only lead to
				// validation.
				if (event.widget.equals(selectChildButton)) {
					// The actions open modal dialogs. A choice made there changes the combo
					// selection, which comes back through selectionChanged as a nested handleEvent
					// that skips validation; this outer call validates afterwards.
					selectChildAction.run();
				}
				if (event.widget.equals(selectGroupButton)) {
					selectGroupAction.run();
				}
				if (event.widget.equals(selectChargeButton)) {
					selectChargeAction.run();
				}
				if (event.widget.equals(selectChargeCategoryButton)) {
					selectChargeCategoryAction.run();
				}
				if (event.widget.equals(hasBookingLimitInput)) {
					// The amount text is enabled only while its checkbox is ticked.
					pageUIAdaptor.lockBookingLimitAmount(!Boolean.TRUE.equals(pageUIAdaptor.getHasBookingLimit()));
				}
				if (event.widget.equals(bookingLimitAmountLabel)) {
					// Flipping through the adaptor rather than the widget fires the checkbox
					// event, which in turn updates the amount lock.
					pageUIAdaptor.setHasBookingLimitInput(!pageUIAdaptor.getHasBookingLimit());
				}
				if (event.widget.equals(hasDailyLimitInput)) {
					pageUIAdaptor.lockDailyLimitAmount(!Boolean.TRUE.equals(pageUIAdaptor.getHasDailyLimit()));
				}
				if (event.widget.equals(dailyLimitAmountLabel)) {
					pageUIAdaptor.setHasDailyLimitInput(!pageUIAdaptor.getHasDailyLimit());
				}
				if (event.widget.equals(hasWeeklyLimitInput)) {
					pageUIAdaptor.lockWeeklyLimitAmount(!Boolean.TRUE.equals(pageUIAdaptor.getHasWeeklyLimit()));
				}
				if (event.widget.equals(weeklyLimitAmountLabel)) {
					pageUIAdaptor.setHasWeeklyLimitInput(!pageUIAdaptor.getHasWeeklyLimit());
				}
				if (event.widget.equals(hasTotalLimitInput)) {
					pageUIAdaptor.lockTotalLimitAmount(!Boolean.TRUE.equals(pageUIAdaptor.getHasTotalLimit()));
				}
				if (event.widget.equals(totalLimitAmountLabel)) {
					pageUIAdaptor.setHasTotalLimitInput(!pageUIAdaptor.getHasTotalLimit());
				}
			}
			if (performValidation) {
				alreadyValidating=false;
				// The flag is cleared before validating, and the result decides whether the wizard
				// may move on from this page.
				final boolean validated = validate();
				// Set page complete
				setPageComplete(validated);
			}
		}
	}

	/**
	 * A private, member class to hold responsibility for exposing user interface values to the
	 * application and vice versa.
	 */
	class UserInterfaceAdaptor {

		/**
		 * Convenience method to check that two objects are different.
		 */
		private boolean isDifferent(final Object oldValue, final Object newValue) {
			// Null-aware inequality: two nulls are equal, a null and a value differ, otherwise
			// equals decides. The adaptor setters use it so they write to a widget and fire an
			// event only on a real change. The adaptor keeps refresh, save, validate and the
			// listener working in ids, booleans and cent amounts rather than widget calls.
			final boolean changed = oldValue==null ? newValue!=null : !oldValue.equals(newValue);
			return changed;
		}

		public void lockChild(final boolean locked) {
			// Disables both the combo and its select button, so the dialog route is closed as
			// well.
			childViewer.getCombo().setEnabled(!locked);
			selectChildButton.setEnabled(!locked);
		}

		/**
		 * @return the <code>childId</code>
		 */
		public Long getChildId() {
			Long returnValue = null;
			// Returns the first element of the viewer selection when it is a Long id, otherwise
			// null, as when nothing is selected.
			final Object selection = ((IStructuredSelection) childViewer.getSelection()).getFirstElement();
			returnValue = selection!=null && selection instanceof Long ? (Long) selection : null;
			return returnValue;
		}

		/**
		 * @param newValue the <code>childId</code> to set
		 */
		public void setChildId(final Long newValue) {
			// Selects by id value with reveal on. JFace setSelection fires the viewer's
			// selection-changed event, which reaches the shared listener and leads to validation.
			childViewer.setSelection(newValue == null ? null : new StructuredSelection(newValue), true);
		}

		/**
		 * @return the <code>groupId</code>
		 */
		public Long getGroupId() {
			Long returnValue = null;
			final Object selection = ((IStructuredSelection) groupViewer.getSelection()).getFirstElement();
			// Same Long-or-null rule as getChildId, applied to the group combo.
			returnValue = selection!=null && selection instanceof Long ? (Long) selection : null;
			return returnValue;
		}

		/**
		 * @param newValue the <code>groupId</code> to set
		 */
		public void setGroupId(final Long newValue) {
			// Same id-based selection as setChildId, on the group combo.
			groupViewer.setSelection(newValue == null ? null : new StructuredSelection(newValue), true);
		}

		public void lockCharge(final boolean locked) {
			// Disables both the charge combo and its select button.
			chargeViewer.getCombo().setEnabled(!locked);
			selectChargeButton.setEnabled(!locked);
		}

		/**
		 * @return the <code>chargeId</code>
		 */
		public Long getChargeId() {
			Long returnValue = null;
			final Object selection = ((IStructuredSelection) chargeViewer.getSelection()).getFirstElement();
			// Same Long-or-null rule as getChildId, applied to the charge combo.
			returnValue = selection!=null && selection instanceof Long ? (Long) selection : null;
			return returnValue;
		}

		/**
		 * @param newValue the <code>chargeId</code> to set
		 */
		public void setChargeId(final Long newValue) {
			// Same id-based selection as setChildId, on the charge combo.
			chargeViewer.setSelection(newValue == null ? null : new StructuredSelection(newValue), true);
		}

		/**
		 * @return the <code>chargeCategoryId</code>
		 */
		public Long getChargeCategoryId() {
			Long returnValue = null;
			final Object selection = ((IStructuredSelection) chargeCategoryViewer.getSelection()).getFirstElement();
			// Same Long-or-null rule as getChildId, applied to the charge category combo.
			returnValue = selection!=null && selection instanceof Long ? (Long) selection : null;
			return returnValue;
		}

		/**
		 * @param newValue the <code>chargeCategoryId</code> to set
		 */
		public void setChargeCategoryId(final Long newValue) {
			// Same id-based selection as setChildId, on the charge category combo.
			chargeCategoryViewer.setSelection(newValue == null ? null : new StructuredSelection(newValue), true);
		}

		/**
		 * @return the <code>excludeAbsences</code>
		 */
		public Boolean getExcludeAbsences() {
			// Autoboxes the checkbox state, so the result is never null.
			return excludeAbsencesInput.getSelection();
		}

		/**
		 * @param newValue the <code>excludeAbsences</code> to set
		 */
		public void setExcludeAbsences(final Boolean newValue) {
			final Boolean oldValue = getExcludeAbsences();
			// A null value leaves the checkbox as it is. Setting a Button's selection in code
			// fires no Selection event in SWT, so the event is sent by hand to let the listener
			// revalidate.
			if (newValue!=null && isDifferent(oldValue, newValue)) {
				excludeAbsencesInput.setSelection(newValue != null && newValue);
				final Event event = new Event();
				event.widget = excludeAbsencesInput;
				excludeAbsencesInput.notifyListeners(SWT.Selection, event);
			}
		}

		/**
		 * Setting exclude on each GridData and relaying out both the row composite and its parent
		 * removes the row's space entirely, instead of leaving an empty gap where the hidden
		 * widgets were.
		 */
		public void showBookingLimit(final boolean show) {
			bookingLimitAmountInput.setVisible(show);
			bookingLimitAmountLabel.setVisible(show);
			hasBookingLimitInput.setVisible(show);
			((GridData) bookingLimitAmountInput.getLayoutData()).exclude = !show;
			((GridData) bookingLimitAmountLabel.getLayoutData()).exclude = !show;
			((GridData) hasBookingLimitInput.getLayoutData()).exclude = !show;
			bookingLimitAmountInput.getParent().layout(true);
			bookingLimitAmountInput.getParent().getParent().layout(true);
		}

		public void lockBookingLimitAmount(final boolean locked) {
			// Besides disabling the text, this greys the link label when locked and restores the
			// widget foreground when unlocked. The link itself stays enabled, so the limit can
			// still be switched on by clicking it.
			bookingLimitAmountInput.setEnabled(!locked);
			bookingLimitAmountLabel.setForeground(locked ? Display.getDefault().getSystemColor(SWT.COLOR_DARK_GRAY)
					: Display.getDefault().getSystemColor(SWT.COLOR_WIDGET_FOREGROUND));
			bookingLimitAmountLabel.setLinkForeground(locked ? Display.getDefault().getSystemColor(SWT.COLOR_DARK_GRAY)
					: Display.getDefault().getSystemColor(SWT.COLOR_WIDGET_FOREGROUND));
		}

		/**
		 * @return the <code>hasBookingLimit</code>
		 */
		public Boolean getHasBookingLimit() {
			// Autoboxed checkbox state, never null; the listener's link branch relies on this when
			// it negates the value directly.
			return hasBookingLimitInput.getSelection();
		}

		/**
		 * @param newValue the <code>hasBookingLimit</code> to set
		 */
		public void setHasBookingLimitInput(final Boolean newValue) {
			final Boolean oldValue = getHasBookingLimit();
			// Same rules as setExcludeAbsences. The fired event makes the listener lock or unlock
			// the booking amount text.
			if (newValue!=null && isDifferent(oldValue, newValue)) {
				hasBookingLimitInput.setSelection(newValue != null && newValue);
				final Event event = new Event();
				event.widget = hasBookingLimitInput;
				hasBookingLimitInput.notifyListeners(SWT.Selection, event);
			}
		}

		/**
		 * @return the <code>bookingLimitAmount</code>
		 */
		public Long getBookingLimitAmount() {
			Long amount = null;
			try {
				// Parses with a grouping, two-decimal pattern in the default locale's symbols,
				// multiplies by 100 and rounds to whole cents, so 1,234.5 gives 123450. Parsing
				// reads a leading number, so 12x gives 1200. Empty or unparsable text throws and
				// returns null.
				amount = Math.round((new DecimalFormat("#,##0.00;-#,##0.00")).parse(bookingLimitAmountInput.getText()).doubleValue()*100);
			} catch (final Exception e) {
				// No amount
			}
			return amount;
		}

		/**
		 * @param newValue the <code>bookingLimitAmount</code> to set
		 */
		public void setBookingLimitAmount(final Long newValue) {
			final Long oldValue = getBookingLimitAmount();
			// The current text is parsed and compared by value, so text that already means the
			// same cents is left untouched.
			if (isDifferent(oldValue, newValue)) {
				// Formats cents back with two decimals: 123450 becomes 1,234.50 where the default
				// locale groups with commas. A null amount gives empty text.
				bookingLimitAmountInput.setText(newValue == null ? "" : (new DecimalFormat("#,##0.00;-#,##0.00")).format((double)newValue/100));
				final Event event = new Event();
				event.widget = bookingLimitAmountInput;
				bookingLimitAmountInput.notifyListeners(SWT.Modify, event);
			}
		}

		public void lockDailyLimitAmount(final boolean locked) {
			// Same locking and greying as lockBookingLimitAmount, for the daily row.
			dailyLimitAmountInput.setEnabled(!locked);
			dailyLimitAmountLabel.setForeground(locked ? Display.getDefault().getSystemColor(SWT.COLOR_DARK_GRAY)
					: Display.getDefault().getSystemColor(SWT.COLOR_WIDGET_FOREGROUND));
			dailyLimitAmountLabel.setLinkForeground(locked ? Display.getDefault().getSystemColor(SWT.COLOR_DARK_GRAY)
					: Display.getDefault().getSystemColor(SWT.COLOR_WIDGET_FOREGROUND));
		}

		/**
		 * @return the <code>hasDailyLimit</code>
		 */
		public Boolean getHasDailyLimit() {
			return hasDailyLimitInput.getSelection();
		}

		/**
		 * @param newValue the <code>hasDailyLimit</code> to set
		 */
		public void setHasDailyLimitInput(final Boolean newValue) {
			final Boolean oldValue = getHasDailyLimit();
			// Same rules as setExcludeAbsences; the fired event makes the listener lock or unlock
			// the daily amount text.
			if (newValue!=null && isDifferent(oldValue, newValue)) {
				hasDailyLimitInput.setSelection(newValue != null && newValue);
				final Event event = new Event();
				event.widget = hasDailyLimitInput;
				hasDailyLimitInput.notifyListeners(SWT.Selection, event);
			}
		}

		/**
		 * @return the <code>dailyLimitAmount</code>
		 */
		public Long getDailyLimitAmount() {
			Long amount = null;
			try {
				// Same cent parsing as getBookingLimitAmount, on the daily text.
				amount = Math.round((new DecimalFormat("#,##0.00;-#,##0.00")).parse(dailyLimitAmountInput.getText()).doubleValue()*100);
			} catch (final Exception e) {
				// No amount
			}
			return amount;
		}

		/**
		 * @param newValue the <code>dailyLimitAmount</code> to set
		 */
		public void setDailyLimitAmount(final Long newValue) {
			final Long oldValue = getDailyLimitAmount();
			if (isDifferent(oldValue, newValue)) {
				// Same cent formatting as setBookingLimitAmount; written only when the parsed
				// value differs.
				dailyLimitAmountInput.setText(newValue == null ? "" : (new DecimalFormat("#,##0.00;-#,##0.00")).format((double)newValue/100));
				final Event event = new Event();
				event.widget = dailyLimitAmountInput;
				dailyLimitAmountInput.notifyListeners(SWT.Modify, event);
			}
		}

		public void lockWeeklyLimitAmount(final boolean locked) {
			// Same locking and greying as lockBookingLimitAmount, for the weekly row.
			weeklyLimitAmountInput.setEnabled(!locked);
			weeklyLimitAmountLabel.setForeground(locked ? Display.getDefault().getSystemColor(SWT.COLOR_DARK_GRAY)
					: Display.getDefault().getSystemColor(SWT.COLOR_WIDGET_FOREGROUND));
			weeklyLimitAmountLabel.setLinkForeground(locked ? Display.getDefault().getSystemColor(SWT.COLOR_DARK_GRAY)
					: Display.getDefault().getSystemColor(SWT.COLOR_WIDGET_FOREGROUND));
		}

		/**
		 * @return the <code>hasWeeklyLimit</code>
		 */
		public Boolean getHasWeeklyLimit() {
			return hasWeeklyLimitInput.getSelection();
		}

		/**
		 * @param newValue the <code>hasWeeklyLimit</code> to set
		 */
		public void setHasWeeklyLimitInput(final Boolean newValue) {
			final Boolean oldValue = getHasWeeklyLimit();
			// Same rules as setExcludeAbsences; the fired event makes the listener lock or unlock
			// the weekly amount text.
			if (newValue!=null && isDifferent(oldValue, newValue)) {
				hasWeeklyLimitInput.setSelection(newValue != null && newValue);
				final Event event = new Event();
				event.widget = hasWeeklyLimitInput;
				hasWeeklyLimitInput.notifyListeners(SWT.Selection, event);
			}
		}

		/**
		 * @return the <code>weeklyLimitAmount</code>
		 */
		public Long getWeeklyLimitAmount() {
			Long amount = null;
			try {
				// Same cent parsing as getBookingLimitAmount, on the weekly text.
				amount = Math.round((new DecimalFormat("#,##0.00;-#,##0.00")).parse(weeklyLimitAmountInput.getText()).doubleValue()*100);
			} catch (final Exception e) {
				// No amount
			}
			return amount;
		}

		/**
		 * @param newValue the <code>weeklyLimitAmount</code> to set
		 */
		public void setWeeklyLimitAmount(final Long newValue) {
			final Long oldValue = getWeeklyLimitAmount();
			if (isDifferent(oldValue, newValue)) {
				// Same cent formatting as setBookingLimitAmount; written only when the parsed
				// value differs.
				weeklyLimitAmountInput.setText(newValue == null ? "" : (new DecimalFormat("#,##0.00;-#,##0.00")).format((double)newValue/100));
				final Event event = new Event();
				event.widget = weeklyLimitAmountInput;
				weeklyLimitAmountInput.notifyListeners(SWT.Modify, event);
			}
		}

		public void lockTotalLimitAmount(final boolean locked) {
			// Same locking and greying as lockBookingLimitAmount, for the total row.
			totalLimitAmountInput.setEnabled(!locked);
			totalLimitAmountLabel.setForeground(locked ? Display.getDefault().getSystemColor(SWT.COLOR_DARK_GRAY)
					: Display.getDefault().getSystemColor(SWT.COLOR_WIDGET_FOREGROUND));
			totalLimitAmountLabel.setLinkForeground(locked ? Display.getDefault().getSystemColor(SWT.COLOR_DARK_GRAY)
					: Display.getDefault().getSystemColor(SWT.COLOR_WIDGET_FOREGROUND));
		}

		/**
		 * @return the <code>hasTotalLimit</code>
		 */
		public Boolean getHasTotalLimit() {
			return hasTotalLimitInput.getSelection();
		}

		/**
		 * @param newValue the <code>hasTotalLimit</code> to set
		 */
		public void setHasTotalLimitInput(final Boolean newValue) {
			final Boolean oldValue = getHasTotalLimit();
			// Same rules as setExcludeAbsences; the fired event makes the listener lock or unlock
			// the total amount text.
			if (newValue!=null && isDifferent(oldValue, newValue)) {
				hasTotalLimitInput.setSelection(newValue != null && newValue);
				final Event event = new Event();
				event.widget = hasTotalLimitInput;
				hasTotalLimitInput.notifyListeners(SWT.Selection, event);
			}
		}

		/**
		 * @return the <code>totalLimitAmount</code>
		 */
		public Long getTotalLimitAmount() {
			Long amount = null;
			try {
				// Same cent parsing as getBookingLimitAmount, on the total text.
				amount = Math.round((new DecimalFormat("#,##0.00;-#,##0.00")).parse(totalLimitAmountInput.getText()).doubleValue()*100);
			} catch (final Exception e) {
				// No amount
			}
			return amount;
		}

		/**
		 * @param newValue the <code>totalLimitAmount</code> to set
		 */
		public void setTotalLimitAmount(final Long newValue) {
			final Long oldValue = getTotalLimitAmount();
			if (isDifferent(oldValue, newValue)) {
				// Same cent formatting as setBookingLimitAmount; written only when the parsed
				// value differs.
				totalLimitAmountInput.setText(newValue == null ? "" : (new DecimalFormat("#,##0.00;-#,##0.00")).format((double)newValue/100));
				final Event event = new Event();
				event.widget = totalLimitAmountInput;
				totalLimitAmountInput.notifyListeners(SWT.Modify, event);
			}
		}

	}

	/**
	 * A private, member class to hold responsibility for handling selection of children.
	 */

	class SelectChildAction extends Action {

		/**
		 * Default constructor.
		 */
		public SelectChildAction() {
			// createControl reads this text to label the child select button.
			super(Messages.getString("net.fenvinex.spikeclient.core.wizard.page.basicAccountSubsidyConstraintsPage.action.selectChild"));
		}

		/*
		 * (non-Javadoc)
		 * @see org.eclipse.jface.action.Action#run()
		 */
		@Override
		public void run() {
			// Opens a blocking dialog holding every child in childsMap, the any entry included,
			// with the current child preselected. On OK the chosen child's id becomes the combo
			// selection, and the combo's change event revalidates through the listener. Cancel
			// changes nothing, and a null choice sets a null id.
			Long childId = pageUIAdaptor.getChildId();
			SimpleChildTOImpl selectedChild = childId == null ? null : childsMap.get(childId);
			final SelectChildDialog dialog = new SelectChildDialog(Display.getDefault().getActiveShell(),
					Messages.getString("net.fenvinex.spikeclient.core.wizard.page.basicAccountSubsidyConstraintsPage.action.selectChild.dialog.title"),
					Messages.getString("net.fenvinex.spikeclient.core.wizard.page.basicAccountSubsidyConstraintsPage.action.selectChild.dialog.description"),
					null);
			dialog.getChildren().addAll(childsMap.values());
			// The dialog gets the combo's own filters, including the account child filter, as a
			// list built from the viewer's filter array.
			dialog.getViewFilters().addAll(Arrays.asList(childViewer.getFilters()));
			dialog.setSelectedChild(selectedChild);
			dialog.setBlockOnOpen(true);
			if (dialog.open() == Dialog.OK) {
				selectedChild = dialog.getSelectedChild();
				childId = selectedChild==null ? null : selectedChild.getId();
				pageUIAdaptor.setChildId(childId);
			}
		}
	}

	/**
	 * A private, member class to hold responsibility for handling selection of groups.
	 */

	class SelectGroupAction extends Action {

		/**
		 * Default constructor.
		 */
		public SelectGroupAction() {
			// createControl reads this text to label the group select button.
			super(Messages.getString("net.fenvinex.spikeclient.core.wizard.page.basicAccountSubsidyConstraintsPage.action.selectGroup"));
		}

		/*
		 * (non-Javadoc)
		 * @see org.eclipse.jface.action.Action#run()
		 */
		@Override
		public void run() {
			// Same flow as SelectChildAction: every group in groupsMap, current group preselected,
			// and on OK the chosen id goes back into the group combo.
			Long groupId = pageUIAdaptor.getGroupId();
			SimpleGroupTOImpl selectedGroup = groupId == null ? null : groupsMap.get(groupId);
			final SelectGroupDialog dialog = new SelectGroupDialog(Display.getDefault().getActiveShell(),
					Messages.getString("net.fenvinex.spikeclient.core.wizard.page.basicAccountSubsidyConstraintsPage.action.selectGroup.dialog.title"),
					Messages.getString("net.fenvinex.spikeclient.core.wizard.page.basicAccountSubsidyConstraintsPage.action.selectGroup.dialog.description"),
					null);
			dialog.getGroups().addAll(groupsMap.values());
			// The dialog gets both group filters of the combo, administration unit and
			// user-selectable.
			dialog.getViewFilters().addAll(Arrays.asList(groupViewer.getFilters()));
			dialog.setSelectedGroup(selectedGroup);
			dialog.setBlockOnOpen(true);
			if (dialog.open() == Dialog.OK) {
				selectedGroup = dialog.getSelectedGroup();
				groupId = selectedGroup==null ? null : selectedGroup.getId();
				pageUIAdaptor.setGroupId(groupId);
			}
		}
	}

	/**
	 * A private, member class to hold responsibility for handling selection of charges.
	 */

	class SelectChargeAction extends Action {

		/**
		 * Default constructor.
		 */
		public SelectChargeAction() {
			// createControl reads this text to label the charge select button.
			super(Messages.getString("net.fenvinex.spikeclient.core.wizard.page.basicAccountSubsidyConstraintsPage.action.selectCharge"));
		}

		/*
		 * (non-Javadoc)
		 * @see org.eclipse.jface.action.Action#run()
		 */
		@Override
		public void run() {
			// Same flow as SelectChildAction: every charge in chargesMap, current charge
			// preselected, and on OK the chosen id goes back into the charge combo.
			Long chargeId = pageUIAdaptor.getChargeId();
			SimpleChargeTOImpl selectedCharge = chargeId == null ? null : chargesMap.get(chargeId);
			final SelectChargeDialog dialog = new SelectChargeDialog(Display.getDefault().getActiveShell(),
					Messages.getString("net.fenvinex.spikeclient.core.wizard.page.basicAccountSubsidyConstraintsPage.action.selectCharge.dialog.title"),
					Messages.getString("net.fenvinex.spikeclient.core.wizard.page.basicAccountSubsidyConstraintsPage.action.selectCharge.dialog.description"),
					null);
			dialog.getCharges().addAll(chargesMap.values());
			// The dialog gets both charge filters of the combo, administration unit and
			// user-selectable.
			dialog.getViewFilters().addAll(Arrays.asList(chargeViewer.getFilters()));
			dialog.setSelectedCharge(selectedCharge);
			dialog.setBlockOnOpen(true);
			if (dialog.open() == Dialog.OK) {
				selectedCharge = dialog.getSelectedCharge();
				chargeId = selectedCharge==null ? null : selectedCharge.getId();
				pageUIAdaptor.setChargeId(chargeId);
			}
		}
	}

	/**
	 * A private, member class to hold responsibility for handling selection of charge categories.
	 */

	class SelectChargeCategoryAction extends Action {

		/**
		 * Default constructor.
		 */
		public SelectChargeCategoryAction() {
			// createControl reads this text to label the charge category select button.
			super(Messages.getString("net.fenvinex.spikeclient.core.wizard.page.basicAccountSubsidyConstraintsPage.action.selectChargeCategory"));
		}

		/*
		 * (non-Javadoc)
		 * @see org.eclipse.jface.action.Action#run()
		 */
		@Override
		public void run() {
			// Same flow as SelectChildAction, over chargeCategoriesMap: the any entry plus the
			// administration unit's categories, with the current category preselected.
			Long chargeCategoryId = pageUIAdaptor.getChargeCategoryId();
			ChargeCategoryTO selectedChargeCategory = chargeCategoryId == null ? null : chargeCategoriesMap.get(chargeCategoryId);
			final SelectChargeCategoryDialog dialog = new SelectChargeCategoryDialog(Display.getDefault().getActiveShell(),
					Messages.getString("net.fenvinex.spikeclient.core.wizard.page.basicAccountSubsidyConstraintsPage.action.selectChargeCategory.dialog.title"),
					Messages.getString("net.fenvinex.spikeclient.core.wizard.page.basicAccountSubsidyConstraintsPage.action.selectChargeCategory.dialog.description"),
					null);
			dialog.getChargeCategories().addAll(chargeCategoriesMap.values());
			// The category combo has no filters, so this adds an empty list and the dialog
			// receives no filters from it.
			dialog.getViewFilters().addAll(Arrays.asList(chargeCategoryViewer.getFilters()));
			dialog.setSelectedChargeCategory(selectedChargeCategory);
			dialog.setBlockOnOpen(true);
			if (dialog.open() == Dialog.OK) {
				selectedChargeCategory = dialog.getSelectedChargeCategory();
				chargeCategoryId = selectedChargeCategory==null ? null : selectedChargeCategory.getId();
				pageUIAdaptor.setChargeCategoryId(chargeCategoryId);
			}
		}
	}

}
