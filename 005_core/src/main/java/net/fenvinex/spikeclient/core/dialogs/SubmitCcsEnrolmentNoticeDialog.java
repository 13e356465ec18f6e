/*
 * JFace title-area dialog that gathers a start date, weekly cycle, child, administration unit,
 * account and CCS service. On OK it copies the selections into fields that the public getters
 * return, turning the -1L and ANY_CCS_SERVICE_ID "any" sentinels into null. The constructor loads
 * lookup maps from the web-service client. createDialogArea builds one label-and-combo row per
 * value, and display() fills the combos, applies the lock flags and selects the initial values, so
 * callers must use the setters before opening. Every change reaches ModifyListener, which narrows
 * dependent combos through viewer filters, may reselect them and re-runs validate() to enable OK;
 * UIAdaptor wraps all combo reads and writes.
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
import java.util.UUID;

import javax.xml.datatype.XMLGregorianCalendar;

import net.fenvinex.common.datepicker.widgets.DatePickerCombo;
import net.fenvinex.common.ui.StatusUtil;
import net.fenvinex.common.ui.UIPreferencesUtil;
import net.fenvinex.spike.spikeclient.jaxws.CcsServiceTO;
import net.fenvinex.spike.spikeclient.jaxws.CcsServiceTypeTO;
import net.fenvinex.spike.spikeclient.jaxws.ChildRegistrationTO;
import net.fenvinex.spike.spikeclient.jaxws.SimpleAccountTO;
import net.fenvinex.spike.spikeclient.jaxws.SimpleAdministrationUnitTO;
import net.fenvinex.spikeclient.CommonUtil;
import net.fenvinex.spikeclient.core.Messages;
import net.fenvinex.spikeclient.core.providers.AccountIdLabelProvider;
import net.fenvinex.spikeclient.core.providers.AdministrationUnitIdLabelProvider;
import net.fenvinex.spikeclient.core.providers.ChildIdLabelProvider;
import net.fenvinex.common.ui.sorters.StringIgnoreCaseComparator;
import net.fenvinex.spikeclient.webservices.Activator;
import net.fenvinex.spikeclient.webservices.SpikeWSClient;
import net.fenvinex.spikeclient.webservices.filters.AccountAdminUnitFilter;
import net.fenvinex.spikeclient.webservices.filters.AccountFilter;
import net.fenvinex.spikeclient.webservices.filters.AdminUnitFilter;
import net.fenvinex.spikeclient.webservices.filters.CcsServiceFilter;
import net.fenvinex.spikeclient.webservices.providers.CcsServiceIdLabelProvider;
import net.fenvinex.spikeclient.webservices.providers.IntegerIdLabelProvider;
import net.fenvinex.spikeclient.webservices.providers.TOListContentProvider;
import net.fenvinex.spikeclient.webservices.toimpl.SimpleAccountTOImpl;
import net.fenvinex.spikeclient.webservices.toimpl.SimpleAdministrationUnitTOImpl;
import net.fenvinex.spikeclient.webservices.toimpl.SimpleChildTOImpl;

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

public class SubmitCcsEnrolmentNoticeDialog extends TitleAreaDialog {
    /**
     * Key of the "any" CCS service entry, both in ccsServicesMap and in the filter's allowed
     * values. It is a fresh random UUID string each time the class loads, so it is unlikely to
     * equal an id the service returns. okPressed maps it back to null.
     */
    private static final String ANY_CCS_SERVICE_ID = String.valueOf(UUID.randomUUID().toString());
    
    static final String WEEK_CYCLE = Messages
            .getString("net.fenvinex.spikeclient.core.booking.submitCcsEnrolmentNoticesDialog.value.weeklyCycle.week");
    
    static final String FORTNIGHT_CYCLE = Messages
            .getString("net.fenvinex.spikeclient.core.booking.submitCcsEnrolmentNoticesDialog.value.weeklyCycle.fortnight");

    /**
     * Maps a cycle length in weeks to its label: 1 to WEEK_CYCLE, 2 to FORTNIGHT_CYCLE. Its key
     * set is the weekly-cycle combo's input, and IntegerIdLabelProvider looks the text up here.
     * Capacity 2 with load factor 1.0 holds both entries without a resize. display() selects 1
     * unless weeklyCycle was preset.
     */
    static final Map<Integer, String> WEEKLY_CYCLES = new HashMap<Integer, String>(2, 1.0f);

    static {
        WEEKLY_CYCLES.put(1, WEEK_CYCLE);
        WEEKLY_CYCLES.put(2, FORTNIGHT_CYCLE);
    }

    /**
     * When true and childId is preset, display() offers only that child; in either case the flag
     * disables the child combo and its picker button. It is the only lock that defaults to true.
     */
    private boolean lockChild = true;

    /**
     * When true, the child-change handler leaves the administration unit filter and selection
     * alone, and display() disables the unit combo and its button.
     */
    private boolean lockAdministrationUnit = false;

    /**
     * When true and accountId is preset, display() offers only that account. The flag also stops
     * the child and unit handlers from refiltering or reselecting accounts.
     */
    private boolean lockAccount = false;

    /**
     * When true, a change of administration unit no longer reloads the allowed CCS services or
     * reselects one.
     */
    private boolean lockCcsService = false;

    /**
     * Only disables the weekly-cycle combo; the cycle is still defaulted by display() and checked
     * by validate().
     */
    private boolean lockWeeklyCycle = false;

    /**
     * Kept true here, so createButtonsForButtonBar computes the OK state as soon as the buttons
     * exist instead of leaving OK disabled until the first change.
     */
    private boolean validateOnDisplay = true;

    /**
     * The id fields below serve twice. Before opening they are the initial selections read by
     * display() and the handlers. After OK they hold the result written by okPressed, with
     * sentinel ids turned into null.
     */
    private Long childId = null;

    private Long administrationUnitId = null;

    private Long accountId = null;

    private String ccsServiceId = null;

    /**
     * Read back from the picker through UIAdaptor.getStartDate, so after OK it is normalized to
     * the start of the day.
     */
    private XMLGregorianCalendar startDate = null;

    private Integer weeklyCycle = null;

    private String reason = null;

    // TODO: lazy loading implementation. do not load everything!
    private Set<String> administrationUnitCcsServiceIds = new HashSet<String>();

    // TODO: lazy loading implementation. do not load everything!
    private Map<Long, SimpleAdministrationUnitTOImpl> administrationUnitMap = new HashMap<Long, SimpleAdministrationUnitTOImpl>();

    // TODO: lazy loading implementation. do not load everything!
    private Map<Long, SimpleAccountTOImpl> accountMap = new HashMap<Long, SimpleAccountTOImpl>();

    // TODO: lazy loading implementation. do not load everything!
    private Map<Long, SimpleChildTOImpl> childMap = new HashMap<Long, SimpleChildTOImpl>();

    // TODO: lazy loading implementation. do not load everything!
    private Map<String, CcsServiceTO> ccsServicesMap = new HashMap<String, CcsServiceTO>();

    // TODO: lazy loading implementation. do not load everything!
    private Map<String, CcsServiceTypeTO> ccsServiceTypeMap = new HashMap<String, CcsServiceTypeTO>();

    /**
     * Administration unit ids reachable from the selected child's registrations. It always
     * includes -1L for "any", is rebuilt on each child change and is handed to
     * administrationUnitChildFilter.
     */
    private Set<Long> childAdministrationUnitIds = new HashSet<Long>();

    /**
     * Account ids of the selected child's registrations plus -1L, given to accountChildFilter so
     * the account combo keeps "any" next to the child's own accounts.
     */
    private Set<Long> childAccountIds = new HashSet<Long>();

    /**
     * Children the service reports as related to a given child; rebuilt by
     * loadChildRelatedChildIds and empty for a null child.
     */
    private Set<Long> childRelatedChildIds = new HashSet<Long>();

    /**
     * Child ids registered to an account, rebuilt by loadAccountChildIds. Unlike the child-derived
     * sets, it holds no -1L entry.
     */
    private Set<Long> accountChildIds = new HashSet<Long>();

    // Dialog widgets
    private String title;

    /**
     * Shown in the title area by create() once that area exists.
     */
    private String message;

    /**
     * Shown as the title-area error only when non-empty. It then takes the place of whatever
     * validate() set while the dialog was being created.
     */
    private String errorMessage;

    private Label childLabel;

    /**
     * Its input is a list or set of Long child ids, and its labels come from childIdLabelProvider.
     */
    private ComboViewer childViewer;
    
    /**
     * Resolves child ids through childMap. loadChildrenMap fills that map in place, so this
     * provider and the field keep sharing one instance.
     */
    private ChildIdLabelProvider childIdLabelProvider;
    
    private Button selectChildButton;
    
    /**
     * Picker for the button beside the child combo; handleEvent runs it on the button's Selection
     * event.
     */
    private Action selectChildAction;

    private Label administrationUnitLabel;

    /**
     * Its input is every key of administrationUnitMap. The two filters below decide which rows
     * show, and an element must pass both.
     */
    private ComboViewer administrationUnitViewer;

    private final AdminUnitFilter administrationUnitAccountFilter;

    /**
     * Restricted by the child handler to childAdministrationUnitIds.
     */
    private final AdminUnitFilter administrationUnitChildFilter;

    /**
     * Its map is replaced by loadAdministrationUnitsMap, which builds a new map rather than
     * filling the one passed in the constructor.
     */
    private AdministrationUnitIdLabelProvider administrationUnitIdLabelProvider;
    
    private Button selectAdministrationUnitButton;
    
    private Action selectAdministrationUnitAction;

    private Label accountLabel;

    /**
     * Account combo, filtered both by the selected administration unit and by the selected child's
     * accounts.
     */
    private ComboViewer accountViewer;

    /**
     * Set to the selected administration unit id each time that selection changes while
     * lockAccount is false.
     */
    private final AccountAdminUnitFilter accountAdministrationUnitFilter;

    /**
     * Set to childAccountIds after each child change while lockAccount is false.
     */
    private final AccountFilter accountChildFilter;

    private AccountIdLabelProvider accountIdLabelProvider;
    
    private Button selectAccountButton;
    
    private Action selectAccountAction;

    private Label ccsServiceLabel;

    /**
     * CCS service combo over all keys of ccsServicesMap, including ANY_CCS_SERVICE_ID, narrowed by
     * ccsServiceFilter.
     */
    private ComboViewer ccsServiceViewer;

    /**
     * Its allowed values are replaced by loadAdministrationUnitCcsServiceIds with the selected
     * unit's service ids plus ANY_CCS_SERVICE_ID.
     */
    private final CcsServiceFilter ccsServiceFilter;

    /**
     * Labels a service id using ccsServicesMap together with ccsServiceTypeMap, so both maps must
     * be loaded before the combo is shown.
     */
    private CcsServiceIdLabelProvider ccsServiceIdLabelProvider;

    private Button selectCcsServiceButton;
    
    private Action selectCcsServiceAction;

    private Label weeklyCycleLabel;

    /**
     * Its input is the key set of WEEKLY_CYCLES, so its selections are Integer week counts.
     */
    private ComboViewer weeklyCycleViewer;

    private IntegerIdLabelProvider weeklyCycleIdLabelProvider;

    /**
     * Created disabled, and no branch in handleEvent runs an action for it.
     */
    private Button selectWeeklyCycleButton;

    /**
     * Its Modify events reach ModifyListener directly. UIAdaptor converts its Calendar to and from
     * XMLGregorianCalendar.
     */
    private DatePickerCombo startDateField;

    /**
     * One listener for all combos, buttons and the date field; it is added in createDialogArea and
     * removed in close().
     */
    private ModifyListener modifyListener;

    /**
     * Wraps combo selections and enabled states, so the other code never casts viewer selections
     * itself.
     */
    private UIAdaptor uIAdaptor;

    /**
     * One TOListContentProvider instance is shared by all five combos; each combo gets a list or
     * set of ids as its input.
     */
    private IStructuredContentProvider contentProvider;

    /**
     * Shared by all combos. JFace's ViewerComparator sorts rows by their label text, here with a
     * case-insensitive string comparator, so the "any" entries sort among the others by their
     * localized names.
     */
    private final ViewerComparator viewerComparator;

    /**
     * Loads every lookup map from the web-service client before any widget exists, so a
     * CoreException from the service aborts construction. Each label provider must exist before
     * its load method runs, because the load methods push the loaded map into the provider. The
     * account, child and CCS service maps are filled in place and stay shared with their
     * providers. The administration unit and service type maps are replaced and handed over anew.
     */
    public SubmitCcsEnrolmentNoticeDialog(Shell parentshell, String title, String message, String errorMessage) throws CoreException {
        super(parentshell);

        this.title = title;
        this.message = message;
        this.errorMessage = errorMessage;
        this.modifyListener = new ModifyListener();
        this.contentProvider = new TOListContentProvider();
        this.uIAdaptor = new UIAdaptor();
        this.viewerComparator = new ViewerComparator(new StringIgnoreCaseComparator());
        this.selectChildAction = new SelectChildAction();
        // Replaces the field's initial map before the provider receives it, so both refer to the
        // same instance.
        this.childMap = new HashMap<Long, SimpleChildTOImpl>();
        this.childIdLabelProvider = new ChildIdLabelProvider(this.childMap);
        this.selectAdministrationUnitAction = new SelectAdministrationUnitAction();
        this.administrationUnitMap = new HashMap<Long, SimpleAdministrationUnitTOImpl>();
        this.administrationUnitIdLabelProvider = new AdministrationUnitIdLabelProvider(this.administrationUnitMap);
        this.administrationUnitAccountFilter = new AdminUnitFilter();
        this.administrationUnitChildFilter = new AdminUnitFilter();
        // Must follow the provider's creation just above, because the method calls
        // setAdministrationUnitMap on it.
        loadAdministrationUnitsMap();
        this.selectAccountAction = new SelectAccountAction();
        this.accountMap = new HashMap<Long, SimpleAccountTOImpl>();
        this.accountIdLabelProvider = new AccountIdLabelProvider(this.accountMap);
        this.accountAdministrationUnitFilter = new AccountAdminUnitFilter();
        this.accountChildFilter = new AccountFilter();
        loadAccountsMap();
        this.selectCcsServiceAction = new SelectCcsServiceAction();
        this.ccsServicesMap = new HashMap<String, CcsServiceTO>();
        // Receives the still-empty service map, which loadCcsServicesMap fills in place. It also
        // receives the initial type map, which loadCcsServiceTypeMap then replaces through the
        // provider's setter.
        this.ccsServiceIdLabelProvider = new CcsServiceIdLabelProvider(this.ccsServicesMap, this.ccsServiceTypeMap);
        this.ccsServiceFilter = new CcsServiceFilter();
        // Switched on before any allowed values are set; the first administration unit selection
        // supplies them.
        this.ccsServiceFilter.setAlwaysFilter(true);
        loadCcsServiceTypeMap();
        loadCcsServicesMap();
        // Labels the weekly-cycle keys 1 and 2 from WEEKLY_CYCLES.
        this.weeklyCycleIdLabelProvider = new IntegerIdLabelProvider(WEEKLY_CYCLES);
        // Children load last; the child provider already exists, so setChildMap has a target.
        loadChildrenMap();
    }

    /**
     * Title and message can be set only after super.create() has built the title area.
     * super.create() also builds the button bar, where validate() may already have set an error. A
     * non-empty constructor error message then overrides that, until the next validation replaces
     * or clears it.
     */
    @Override
    public void create() {
        super.create();
        setTitle(this.title);
        setMessage(this.message);
        if (this.errorMessage != null && this.errorMessage.length() > 0) {
            setErrorMessage(this.errorMessage);
        }
    }

    /**
     * Lays out a five-column grid with one row per value: a label in the first column, then,
     * except for the start date, a nested two-column composite spanning the other four columns
     * that holds the combo and its picker button. Listeners are attached only after every widget
     * exists. display() runs last so its initial selections already flow through ModifyListener;
     * at that moment the button bar does not exist yet.
     */
    @Override
    protected Control createDialogArea(Composite parent) {
        parent.getShell().setActive();
        Composite composite = new Composite(parent, SWT.NONE);
        composite.setLayoutData(new GridData(GridData.FILL_BOTH));
        GridLayout layout = new GridLayout();
        // Each row spans numColumns - 1 = 4 columns after its label.
        layout.numColumns = 5;
        composite.setLayout(layout);

        Label label;
        GridData gridData;

        label = new Label(composite, SWT.NONE);
        UIPreferencesUtil.apply(label, new GridData(), UIPreferencesUtil.DIALOG_LABEL_PREFERENCE);
        label.setText(Messages
                .getString("net.fenvinex.spikeclient.core.booking.submitCcsEnrolmentNoticesDialog.label.startDate"));
        // The start-date row has no composite or picker button; the field sits directly in the
        // grid.
        this.startDateField = new DatePickerCombo(composite, SWT.BORDER);
        gridData = new GridData();
        UIPreferencesUtil.apply(this.startDateField, gridData, UIPreferencesUtil.DIALOG_VALUE_PREFERENCE);
        gridData.horizontalAlignment = GridData.BEGINNING;
        gridData.horizontalSpan = layout.numColumns - 1;

        // weekly cycle row
        this.weeklyCycleLabel = new Label(composite, SWT.NONE);
        UIPreferencesUtil.apply(this.weeklyCycleLabel, new GridData(), UIPreferencesUtil.DIALOG_LABEL_PREFERENCE);
        this.weeklyCycleLabel.setText(Messages
                .getString("net.fenvinex.spikeclient.core.booking.submitCcsEnrolmentNoticesDialog.label.weeklyCycle"));
        // Nested composite with zero margins and spacing, so the combo and its button line up
        // flush inside the four spanned columns.
        Composite weeklyCycleComposite = new Composite(composite, SWT.NONE);
        gridData = new GridData();
        gridData.horizontalAlignment = GridData.FILL;
        gridData.horizontalSpan = layout.numColumns - 1;
        GridLayout gridLayout = new GridLayout();
        gridLayout.numColumns = 2;
        gridLayout.horizontalSpacing = 0;
        gridLayout.verticalSpacing = 0;
        gridLayout.marginWidth = 0;
        gridLayout.marginHeight = 0;
        weeklyCycleComposite.setLayoutData(gridData);
        weeklyCycleComposite.setLayout(gridLayout);
        this.weeklyCycleViewer = new ComboViewer(weeklyCycleComposite, SWT.BORDER | SWT.READ_ONLY);
        gridData = new GridData();
        UIPreferencesUtil.apply(this.weeklyCycleViewer.getCombo(), gridData, UIPreferencesUtil.DIALOG_VALUE_PREFERENCE);
        this.weeklyCycleViewer.setContentProvider(contentProvider);
        this.weeklyCycleViewer.setLabelProvider(this.weeklyCycleIdLabelProvider);
        this.weeklyCycleViewer.setComparator(viewerComparator);
        gridData.widthHint = 200;
        this.selectWeeklyCycleButton = new Button(weeklyCycleComposite, SWT.PUSH);
        this.selectWeeklyCycleButton.setText(this.selectAccountAction.getText());
        this.selectWeeklyCycleButton.setEnabled(false);
        gridData = new GridData();
        UIPreferencesUtil.apply(this.selectWeeklyCycleButton, gridData, UIPreferencesUtil.DIALOG_VALUE_PREFERENCE);
        gridData.horizontalSpan = 1;
        gridData.grabExcessHorizontalSpace = false;
        // The button width is 1.8 times its computed preferred width. With default hints and a
        // preferred width of 50 pixels, the hint becomes (int) 90.0 = 90.
        gridData.widthHint = Double.valueOf(selectWeeklyCycleButton.computeSize(gridData.widthHint, gridData.heightHint).x * 1.8)
                .intValue();

        // child row
        this.childLabel = new Label(composite, SWT.NONE);
        UIPreferencesUtil.apply(this.childLabel, new GridData(), UIPreferencesUtil.DIALOG_LABEL_PREFERENCE);
        this.childLabel.setText(Messages
                .getString("net.fenvinex.spikeclient.core.booking.submitCcsEnrolmentNoticesDialog.label.child"));
        Composite childComposite = new Composite(composite, SWT.NONE);
        gridData = new GridData();
        gridData.horizontalAlignment = GridData.FILL;
        gridData.horizontalSpan = layout.numColumns - 1;
        gridLayout = new GridLayout();
        gridLayout.numColumns = 2;
        gridLayout.horizontalSpacing = 0;
        gridLayout.verticalSpacing = 0;
        gridLayout.marginWidth = 0;
        gridLayout.marginHeight = 0;
        childComposite.setLayoutData(gridData);
        childComposite.setLayout(gridLayout);
        this.childViewer = new ComboViewer(childComposite, SWT.BORDER | SWT.READ_ONLY);
        gridData = new GridData();
        UIPreferencesUtil.apply(this.childViewer.getCombo(), gridData, UIPreferencesUtil.DIALOG_VALUE_PREFERENCE);
        this.childViewer.setContentProvider(contentProvider);
        this.childViewer.setLabelProvider(this.childIdLabelProvider);
        this.childViewer.setComparator(viewerComparator);
        gridData.widthHint = 200;
        this.selectChildButton = new Button(childComposite, SWT.PUSH);
        // The button text comes from the picker action. The click itself is routed through
        // ModifyListener, not bound to the action directly.
        this.selectChildButton.setText(this.selectChildAction.getText());
        gridData = new GridData();
        UIPreferencesUtil.apply(this.selectChildButton, gridData, UIPreferencesUtil.DIALOG_VALUE_PREFERENCE);
        gridData.horizontalSpan = 1;
        gridData.grabExcessHorizontalSpace = false;
        gridData.widthHint = Double.valueOf(selectChildButton.computeSize(gridData.widthHint, gridData.heightHint).x * 1.8)
                .intValue();

        // administration unit row
        this.administrationUnitLabel = new Label(composite, SWT.NONE);
        UIPreferencesUtil.apply(this.administrationUnitLabel, new GridData(), UIPreferencesUtil.DIALOG_LABEL_PREFERENCE);
        this.administrationUnitLabel.setText(Messages
                .getString("net.fenvinex.spikeclient.core.booking.submitCcsEnrolmentNoticesDialog.label.administrationUnit"));
        Composite administrationUnitComposite = new Composite(composite, SWT.NONE);
        gridData = new GridData();
        gridData.horizontalAlignment = GridData.FILL;
        gridData.horizontalSpan = layout.numColumns - 1;
        gridLayout = new GridLayout();
        gridLayout.numColumns = 2;
        gridLayout.horizontalSpacing = 0;
        gridLayout.verticalSpacing = 0;
        gridLayout.marginWidth = 0;
        gridLayout.marginHeight = 0;
        administrationUnitComposite.setLayoutData(gridData);
        administrationUnitComposite.setLayout(gridLayout);
        this.administrationUnitViewer = new ComboViewer(administrationUnitComposite, SWT.BORDER | SWT.READ_ONLY);
        gridData = new GridData();
        UIPreferencesUtil.apply(this.administrationUnitViewer.getCombo(), gridData, UIPreferencesUtil.DIALOG_VALUE_PREFERENCE);
        this.administrationUnitViewer.setContentProvider(contentProvider);
        this.administrationUnitViewer.setLabelProvider(this.administrationUnitIdLabelProvider);
        this.administrationUnitViewer.setComparator(viewerComparator);
        // Two filters on one viewer: JFace shows only the elements that every filter selects, so a
        // unit must satisfy both the account and the child restriction.
        this.administrationUnitViewer.addFilter(this.administrationUnitAccountFilter);
        this.administrationUnitViewer.addFilter(this.administrationUnitChildFilter);
        gridData.widthHint = 200;
        this.selectAdministrationUnitButton = new Button(administrationUnitComposite, SWT.PUSH);
        this.selectAdministrationUnitButton.setText(this.selectAdministrationUnitAction.getText());
        gridData = new GridData();
        UIPreferencesUtil.apply(this.selectAdministrationUnitButton, gridData, UIPreferencesUtil.DIALOG_VALUE_PREFERENCE);
        gridData.horizontalSpan = 1;
        gridData.grabExcessHorizontalSpace = false;
        gridData.widthHint = Double.valueOf(selectAdministrationUnitButton.computeSize(gridData.widthHint, gridData.heightHint).x * 1.8)
                .intValue();

        // account row
        this.accountLabel = new Label(composite, SWT.NONE);
        UIPreferencesUtil.apply(this.accountLabel, new GridData(), UIPreferencesUtil.DIALOG_LABEL_PREFERENCE);
        this.accountLabel.setText(Messages
                .getString("net.fenvinex.spikeclient.core.booking.submitCcsEnrolmentNoticesDialog.label.account"));
        Composite accountComposite = new Composite(composite, SWT.NONE);
        gridData = new GridData();
        gridData.horizontalAlignment = GridData.FILL;
        gridData.horizontalSpan = layout.numColumns - 1;
        gridLayout = new GridLayout();
        gridLayout.numColumns = 2;
        gridLayout.horizontalSpacing = 0;
        gridLayout.verticalSpacing = 0;
        gridLayout.marginWidth = 0;
        gridLayout.marginHeight = 0;
        accountComposite.setLayoutData(gridData);
        accountComposite.setLayout(gridLayout);
        this.accountViewer = new ComboViewer(accountComposite, SWT.BORDER | SWT.READ_ONLY);
        gridData = new GridData();
        UIPreferencesUtil.apply(this.accountViewer.getCombo(), gridData, UIPreferencesUtil.DIALOG_VALUE_PREFERENCE);
        this.accountViewer.setContentProvider(contentProvider);
        this.accountViewer.setLabelProvider(this.accountIdLabelProvider);
        this.accountViewer.setComparator(viewerComparator);
        // An account must pass both the administration unit filter and the child filter to appear.
        this.accountViewer.addFilter(this.accountAdministrationUnitFilter);
        this.accountViewer.addFilter(this.accountChildFilter);
        gridData.widthHint = 200;
        this.selectAccountButton = new Button(accountComposite, SWT.PUSH);
        this.selectAccountButton.setText(this.selectAccountAction.getText());
        gridData = new GridData();
        UIPreferencesUtil.apply(this.selectAccountButton, gridData, UIPreferencesUtil.DIALOG_VALUE_PREFERENCE);
        gridData.horizontalSpan = 1;
        gridData.grabExcessHorizontalSpace = false;
        gridData.widthHint = Double.valueOf(selectAccountButton.computeSize(gridData.widthHint, gridData.heightHint).x * 1.8)
                .intValue();

        // ccs service row
        this.ccsServiceLabel = new Label(composite, SWT.NONE);
        UIPreferencesUtil.apply(this.ccsServiceLabel, new GridData(), UIPreferencesUtil.DIALOG_LABEL_PREFERENCE);
        this.ccsServiceLabel.setText(Messages
                .getString("net.fenvinex.spikeclient.core.booking.submitCcsEnrolmentNoticesDialog.label.ccsService"));
        Composite ccsServiceComposite = new Composite(composite, SWT.NONE);
        gridData = new GridData();
        gridData.horizontalAlignment = GridData.FILL;
        gridData.horizontalSpan = layout.numColumns - 1;
        gridLayout = new GridLayout();
        gridLayout.numColumns = 2;
        gridLayout.horizontalSpacing = 0;
        gridLayout.verticalSpacing = 0;
        gridLayout.marginWidth = 0;
        gridLayout.marginHeight = 0;
        ccsServiceComposite.setLayoutData(gridData);
        ccsServiceComposite.setLayout(gridLayout);
        this.ccsServiceViewer = new ComboViewer(ccsServiceComposite, SWT.BORDER | SWT.READ_ONLY);
        gridData = new GridData();
        UIPreferencesUtil.apply(this.ccsServiceViewer.getCombo(), gridData, UIPreferencesUtil.DIALOG_VALUE_PREFERENCE);
        this.ccsServiceViewer.setContentProvider(contentProvider);
        this.ccsServiceViewer.setLabelProvider(this.ccsServiceIdLabelProvider);
        this.ccsServiceViewer.setComparator(viewerComparator);
        // Limits the services to those of the selected administration unit plus the "any" entry.
        this.ccsServiceViewer.addFilter(ccsServiceFilter);
        gridData.widthHint = 200;
        this.selectCcsServiceButton = new Button(ccsServiceComposite, SWT.PUSH);
        this.selectCcsServiceButton.setText(this.selectCcsServiceAction.getText());
        gridData = new GridData();
        UIPreferencesUtil.apply(this.selectCcsServiceButton, gridData, UIPreferencesUtil.DIALOG_VALUE_PREFERENCE);
        gridData.horizontalSpan = 1;
        gridData.grabExcessHorizontalSpace = false;
        gridData.widthHint = Double.valueOf(selectCcsServiceButton.computeSize(gridData.widthHint, gridData.heightHint).x * 1.8)
                .intValue();

        // add listeners
        this.childViewer.addSelectionChangedListener(modifyListener);
        this.selectChildButton.addListener(SWT.Selection, modifyListener);
        this.administrationUnitViewer.addSelectionChangedListener(modifyListener);
        this.selectAdministrationUnitButton.addListener(SWT.Selection, modifyListener);
        this.accountViewer.addSelectionChangedListener(modifyListener);
        this.selectAccountButton.addListener(SWT.Selection, modifyListener);
        this.ccsServiceViewer.addSelectionChangedListener(modifyListener);
        this.selectCcsServiceButton.addListener(SWT.Selection, modifyListener);
        this.weeklyCycleViewer.addSelectionChangedListener(modifyListener);
        this.selectWeeklyCycleButton.addListener(SWT.Selection, modifyListener);
        this.startDateField.addListener(SWT.Modify, modifyListener);

        // Runs after the listeners are attached, so the initial child and unit selections also set
        // the dependent filters and selections.
        display();

        return composite;
    }

    /**
     * Detaches the shared listener from every widget before super.close() disposes them. It relies
     * on the widgets that createDialogArea created.
     */
    @Override
    public boolean close() {
        if (this.modifyListener != null) {
            this.childViewer.removeSelectionChangedListener(modifyListener);
            this.selectChildButton.removeListener(SWT.Selection, modifyListener);
            this.administrationUnitViewer.removeSelectionChangedListener(modifyListener);
            this.selectAdministrationUnitButton.removeListener(SWT.Selection, modifyListener);
            this.accountViewer.removeSelectionChangedListener(modifyListener);
            this.selectAccountButton.removeListener(SWT.Selection, modifyListener);
            this.ccsServiceViewer.removeSelectionChangedListener(modifyListener);
            this.selectCcsServiceButton.removeListener(SWT.Selection, modifyListener);
            this.weeklyCycleViewer.removeSelectionChangedListener(modifyListener);
            this.selectWeeklyCycleButton.removeListener(SWT.Selection, modifyListener);
            this.startDateField.removeListener(SWT.Modify, modifyListener);
        }
        return super.close();
    }

    /**
     * OK starts disabled, then validate() decides its state once; after that, every ModifyListener
     * event re-evaluates it. Buttons are created after the dialog area, so display() has already
     * set the selections that validate() checks.
     */
    @Override
    protected void createButtonsForButtonBar(Composite parent) {
        Button okButton = createButton(parent, IDialogConstants.OK_ID, IDialogConstants.OK_LABEL, true);
        // lock button down till form validation
        okButton.setEnabled(false);
        createButton(parent, IDialogConstants.CANCEL_ID, IDialogConstants.CANCEL_LABEL, false);
        if (this.validateOnDisplay) {
            okButton.setEnabled(validate());
        }
    }

    /**
     * Uses the packed size of the contents plus 25 pixels across and 40 down, never narrower than
     * 200. For example, contents of 180 x 300 give 205 x 340. Contents of 150 x 200 give a width
     * of 175, which is raised to 200, and a height of 240.
     */
    @Override
    protected Point getInitialSize() {
        Point point = getContents().computeSize(SWT.DEFAULT, SWT.DEFAULT);
        point.x += 25;
        point.y += 40;
        if (point.x < 200) {
            point.x = 200;
        }
        return point;
    }

    /**
     * Copies the combo selections into the result fields before super.okPressed() closes the
     * dialog; afterwards only the fields remain readable. Sentinel "any" values become null:
     * account -1L gives accountId null, and ANY_CCS_SERVICE_ID gives ccsServiceId null. Weekly
     * cycle and start date are copied as they are, since validate() kept OK disabled while either
     * was missing.
     */
    @Override
    protected void okPressed() {
        this.childId = this.uIAdaptor.getChildId();
        // display() selects -1L when no child was preset; here it becomes null like the other
        // sentinels.
        if (this.childId != null && this.childId.longValue() == -1) {
            this.childId = null;
        }
        this.administrationUnitId = this.uIAdaptor.getAdministrationUnitId();
        if (this.administrationUnitId != null && this.administrationUnitId.longValue() == -1) {
            this.administrationUnitId = null;
        }
        this.accountId = this.uIAdaptor.getAccountId();
        if (this.accountId != null && this.accountId.longValue() == -1) {
            this.accountId = null;
        }
        this.ccsServiceId = this.uIAdaptor.getCcsServiceId();
        if (this.ccsServiceId != null && this.ccsServiceId.equals(ANY_CCS_SERVICE_ID)) {
            this.ccsServiceId = null;
        }
        this.weeklyCycle = this.uIAdaptor.getWeeklyCycle();
        this.startDate = this.uIAdaptor.getStartDate();
        super.okPressed();
    }

    /**
     * Builds a fresh map holding an "any" entry under -1L followed by every unit from the service,
     * then makes it both the field and the provider's map. The "any" entry wraps an empty transfer
     * object that has only a name. putAll runs second, so a service entry under -1L would take the
     * "any" slot.
     */
    private void loadAdministrationUnitsMap() throws CoreException {
        Map<Long, SimpleAdministrationUnitTOImpl> administrationUnitMap = new HashMap<Long, SimpleAdministrationUnitTOImpl>();
        SimpleAdministrationUnitTOImpl anyAdministrationUnit = 
            new SimpleAdministrationUnitTOImpl(new SimpleAdministrationUnitTO());
        anyAdministrationUnit
                .setName(Messages
                        .getString("net.fenvinex.spikeclient.core.booking.submitCcsEnrolmentNoticesDialog.value.administrationUnit.any"));
        administrationUnitMap.put(-1L, anyAdministrationUnit);
        SpikeWSClient wsClient = Activator.getDefault().getClient();
        administrationUnitMap.putAll(wsClient.getSimpleAdministrationUnitMap());
        this.administrationUnitMap = administrationUnitMap;
        this.administrationUnitIdLabelProvider.setAdministrationUnitMap(administrationUnitMap);
    }

    /**
     * Refills accountMap in place, so the provider given this map in the constructor keeps seeing
     * it. The "any" account sits under -1L, ahead of the service's accounts.
     */
    private void loadAccountsMap() throws CoreException {
        SpikeWSClient wsClient = Activator.getDefault().getClient();
        this.accountMap.clear();
        SimpleAccountTOImpl anyAccount = new SimpleAccountTOImpl(new SimpleAccountTO());
        anyAccount.setName(Messages
                .getString("net.fenvinex.spikeclient.core.booking.submitCcsEnrolmentNoticesDialog.value.account.any"));
        this.accountMap.put(-1L, anyAccount);
        this.accountMap.putAll(wsClient.getSimpleAccountsMap());
        this.accountIdLabelProvider.setAccountsMap(this.accountMap);
    }

    /**
     * Refills childMap in place from the service. Unlike the unit and account maps, no "any" entry
     * is put under -1L.
     */
    private void loadChildrenMap() throws CoreException {
        SpikeWSClient wsClient = Activator.getDefault().getClient();
        this.childMap.clear();
        this.childMap.putAll(wsClient.getSimpleChildrenMap());
        this.childIdLabelProvider.setChildMap(childMap);
    }

    /**
     * Asks the service for the unit's CCS services, collects their ids, adds ANY_CCS_SERVICE_ID
     * and installs the set as the filter's allowed values. A null unit skips the call and allows
     * only the "any" entry. The "any" unit -1L is not null, so it goes to the service as it is.
     * Example: a unit with services A and B allows {A, B, ANY_CCS_SERVICE_ID}.
     */
    private void loadAdministrationUnitCcsServiceIds(Long administrationUnitId) throws CoreException {
        SpikeWSClient wsClient = Activator.getDefault().getClient();
        List<CcsServiceTO> ccsServices = administrationUnitId == null ? null : wsClient
                .getAdministrationUnitCcsServices(administrationUnitId);
        Set<String> ccsServiceIds = getCcsServicesIds(ccsServices);
        ccsServiceIds.add(ANY_CCS_SERVICE_ID);
        this.administrationUnitCcsServiceIds = ccsServiceIds;
        this.ccsServiceFilter.setAllowedValues(ccsServiceIds);
    }

    /**
     * Returns a new mutable set of the services' ids, empty when the list is null. The caller adds
     * to it, so it must not be an immutable empty set. Duplicate ids collapse into one entry.
     */
    private Set<String> getCcsServicesIds(List<CcsServiceTO> ccsServices) {
        Set<String> ccsServicesPkIds = new HashSet<String>(ccsServices == null ? 0 : ccsServices.size());
        if (ccsServices != null) {
            for (CcsServiceTO ccsService : ccsServices) {
                ccsServicesPkIds.add(ccsService.getId());
            }
            return ccsServicesPkIds;
        }
        return ccsServicesPkIds;
    }

    /**
     * Fetches the service map first, then clears and refills ccsServicesMap in place so the label
     * provider keeps the same instance. The "any" entry is a bare transfer object with only its
     * name set, keyed by ANY_CCS_SERVICE_ID. SelectCcsServiceAction therefore recognises it by
     * identity, not by its id.
     */
    private void loadCcsServicesMap() throws CoreException {
        SpikeWSClient wsClient = Activator.getDefault().getClient();
        Map<String, CcsServiceTO> ccsServiceMap = wsClient.getCcsServiceMap();
        CcsServiceTO anyCcsService = new CcsServiceTO();
        anyCcsService.setName(Messages
                .getString("net.fenvinex.spikeclient.core.booking.submitCcsEnrolmentNoticesDialog.value.ccsService.any"));
        this.ccsServicesMap.clear();
        this.ccsServicesMap.put(ANY_CCS_SERVICE_ID, anyCcsService);
        this.ccsServicesMap.putAll(ccsServiceMap);
    }

    /**
     * Replaces both the field and the label provider's type map with the service's map.
     */
    private void loadCcsServiceTypeMap() throws CoreException {
        SpikeWSClient wsClient = Activator.getDefault().getClient();
        Map<String, CcsServiceTypeTO> ccsServiceTypeMap = wsClient.getCcsServiceTypeMap();
        this.ccsServiceTypeMap = ccsServiceTypeMap;
        this.ccsServiceIdLabelProvider.setCcsServiceTypeMap(ccsServiceTypeMap);
    }

    /**
     * Collects the administration units that the child's registrations lead to. For each
     * registration the account is fetched and its unit id added, skipping accounts the service
     * does not return. -1L is always added first, so "any" survives the child filter. Example:
     * registrations in accounts 10 and 11, both in unit 3, give {-1, 3}; a null child gives {-1}.
     * This costs one registration call plus one account call per registration.
     */
    private void loadChildAdministrationUnitIds(Long childId) throws CoreException {
        Set<Long> childAdministrationUnitIds = new HashSet<Long>();
        childAdministrationUnitIds.add(-1L);

        if (childId != null) {
            SpikeWSClient wsClient = Activator.getDefault().getClient();
            // get child's registrations
            List<ChildRegistrationTO> childRegistrations = wsClient.getChildRegistrations(childId);
            for (ChildRegistrationTO childRegistration : childRegistrations) {
                Long childAccountId = childRegistration.getAccountId();
                // get child registration's account administration unit id
                SimpleAccountTO childAccount = wsClient.getSimpleAccountTO(childAccountId);
                if (childAccount != null) {
                    childAdministrationUnitIds.add(childAccount.getAdministrationUnitId());
                }
            }
        }
        this.childAdministrationUnitIds = childAdministrationUnitIds;
    }

    /**
     * Collects the account ids of the child's registrations plus -1L. Several registrations to one
     * account collapse into one id, and a null child gives {-1}.
     */
    private void loadChildAccountIds(Long childId) throws CoreException {
        Set<Long> childAccountIds = new HashSet<Long>();
        childAccountIds.add(-1L);

        if (childId != null) {
            SpikeWSClient wsClient = Activator.getDefault().getClient();
            // get child's registrations
            List<ChildRegistrationTO> childRegistrations = wsClient.getChildRegistrations(childId);
            for (ChildRegistrationTO childRegistration : childRegistrations) {
                Long accountId = childRegistration.getAccountId();
                childAccountIds.add(accountId);
            }
        }
        this.childAccountIds = childAccountIds;
    }

    /**
     * Collects the child ids of the account's registrations. A null account, or the "any" account
     * -1L, skips the call and leaves the set empty.
     */
    private void loadAccountChildIds(Long accountId) throws CoreException {
        Set<Long> accountChildIds = new HashSet<Long>();

        // get the account's registrations and collect their child ids
        if (accountId != null && accountId.longValue() != -1L) {
            SpikeWSClient wsClient = Activator.getDefault().getClient();
            // get account's registrations
            List<ChildRegistrationTO> childRegistrations = wsClient.getChildRegistrationsByAccount(accountId);
            for (ChildRegistrationTO childRegistration : childRegistrations) {
                Long childId = childRegistration.getChildId();
                accountChildIds.add(childId);
            }
        }
        this.accountChildIds = accountChildIds;
    }

    /**
     * Copies the service's related-children ids for a non-null child; a null child gives an empty
     * set.
     */
    private void loadChildRelatedChildIds(Long childId) throws CoreException {
        Set<Long> childRelatedChildIds = new HashSet<Long>();

        // get related children
        if (childId != null) {
            SpikeWSClient wsClient = Activator.getDefault().getClient();
            List<Long> relatedChildIds = wsClient.getRelatedChildrenIds(childId);
            childRelatedChildIds.addAll(relatedChildIds);
        }
        this.childRelatedChildIds = childRelatedChildIds;
    }

    /**
     * Fills every combo, applies the five lock flags, then selects the initial values. Each
     * selection call fires ModifyListener, so the order matters. The child comes first, so its
     * handler narrows the unit and account filters. Then the unit is selected, which refilters
     * accounts and reloads CCS services, and only then are account and service set. Missing values
     * fall back to sentinels: child and account -1L, service ANY_CCS_SERVICE_ID, cycle 1.
     */
    private void display() {
        // A locked, preset child is the only row offered; otherwise every child is.
        if (this.childId != null && this.lockChild) {
            this.childViewer.setInput(Collections.singletonList(this.childId));
        } else {
            this.childViewer.setInput(this.childMap == null ? null : this.childMap.keySet());
        }
        // All unit ids go in, and the two filters decide which are visible.
        if (this.administrationUnitMap != null) {
            this.administrationUnitViewer.setInput(this.administrationUnitMap.keySet());
        }
        if (this.accountId != null && this.lockAccount) {
            this.accountViewer.setInput(Collections.singletonList(this.accountId));
        } else {
            this.accountViewer.setInput(this.accountMap == null ? null : this.accountMap.keySet());
        }
        if (this.ccsServicesMap != null) {
            this.ccsServiceViewer.setInput(this.ccsServicesMap.keySet());
        }
        this.weeklyCycleViewer.setInput(WEEKLY_CYCLES == null ? null : WEEKLY_CYCLES.keySet());

        this.uIAdaptor.lockChild(this.lockChild);
        this.uIAdaptor.lockAdministrationUnit(this.lockAdministrationUnit);
        this.uIAdaptor.lockAccount(this.lockAccount);
        this.uIAdaptor.lockCcsService(this.lockCcsService);
        this.uIAdaptor.lockWeeklyCycle(this.lockWeeklyCycle);
        this.uIAdaptor.setChildId(this.childId == null ? -1L : this.childId);
        // Without a preset unit, picks the first row of the filtered, sorted combo, replacing any
        // unit the child handler has just chosen. An empty combo yields null here, and validate()
        // then reports the unit check.
        if (this.administrationUnitId == null) {
            Object element = this.administrationUnitViewer.getElementAt(0);
            Long firstAdministrationUnitId = (element instanceof Long) ? (Long) element : null;
            this.uIAdaptor.setAdministrationUnitId(firstAdministrationUnitId);
        } else {
            this.uIAdaptor.setAdministrationUnitId(this.administrationUnitId);
        }
        // -1l selects the "any" account.
        this.uIAdaptor.setAccountId(this.accountId == null ? -1l : this.accountId);
        this.uIAdaptor.setCcsServiceId(this.ccsServiceId == null ? ANY_CCS_SERVICE_ID : this.ccsServiceId);
        if (this.weeklyCycle == null) {
            this.uIAdaptor.setWeeklyCycle(1);
        } else {
            this.uIAdaptor.setWeeklyCycle(this.weeklyCycle);
        }
        // Sets the picker and fires Modify itself only when the date differs from the picker's
        // current value.
        this.uIAdaptor.setStartDate(this.startDate);
    }

    /**
     * Checks the six values in the order child, unit, account, service, cycle, start date, and
     * reports only the first missing one in the title area. Only presence is tested, so the "any"
     * sentinels count as selected. When all are present the error line is cleared, which also
     * removes a constructor-supplied error message.
     */
    private boolean validate() {
        if (this.uIAdaptor.getChildId() == null) {
            setErrorMessage(Messages
                    .getString("net.fenvinex.spikeclient.core.booking.submitCcsEnrolmentNoticesDialog.check.child"));
            return false;
        }
        if (this.uIAdaptor.getAdministrationUnitId() == null) {
            setErrorMessage(Messages
                    .getString("net.fenvinex.spikeclient.core.booking.submitCcsEnrolmentNoticesDialog.check.administrationUnit"));
            return false;
        }
        if (this.uIAdaptor.getAccountId() == null) {
            setErrorMessage(Messages
                    .getString("net.fenvinex.spikeclient.core.booking.submitCcsEnrolmentNoticesDialog.check.account"));
            return false;
        }
        if (this.uIAdaptor.getCcsServiceId() == null) {
            setErrorMessage(Messages
                    .getString("net.fenvinex.spikeclient.core.booking.submitCcsEnrolmentNoticesDialog.check.ccsService"));
            return false;
        }
        if (this.uIAdaptor.getWeeklyCycle() == null) {
            setErrorMessage(Messages
                    .getString("net.fenvinex.spikeclient.core.booking.submitCcsEnrolmentNoticesDialog.check.weeklyCycle"));
            return false;
        }
        if (this.uIAdaptor.getStartDate() == null) {
            setErrorMessage(Messages
                    .getString("net.fenvinex.spikeclient.core.booking.submitCcsEnrolmentNoticesDialog.check.startDate"));
            return false;
        }
        setErrorMessage(null);
        return true;
    }

    /**
     * Turns JFace selection events into a synthetic SWT Modify event that carries the viewer's
     * control as its widget. That way one handleEvent serves combos, buttons and the date field
     * alike.
     */
    class ModifyListener implements Listener, ISelectionChangedListener {

        public void selectionChanged(SelectionChangedEvent selectionChangedEvent) {
            Event event = null;
            if (selectionChangedEvent.getSource() instanceof ComboViewer) {
                // the viewer may be backed by either a CCombo or a Combo;
                // if neither is available the event is ignored
                ComboViewer viewer = (ComboViewer) selectionChangedEvent.getSource();
                Object o = null;
                // ComboViewer asserts on the kind of control it wraps. For a Combo-backed viewer
                // like these, getCCombo fails and the catch falls back to getCombo. If both fail,
                // o stays null and the event is dropped below.
                try {
                    o = viewer.getCCombo();
                } catch (Exception e) {
                    try {
                        o = viewer.getCombo();
                    } catch (Exception e1) {
                        // ignore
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
         * Dispatches on the source widget. A picker button runs its action, whose selection change
         * comes back here for the matching combo. A child change refilters units and accounts; a
         * unit change refilters accounts and reloads CCS services. Whatever the source, including
         * a date change, it ends by recomputing the OK button state.
         */
        public void handleEvent(Event event) {
            if (event != null && event.widget != null) {
                if (event.widget.equals(SubmitCcsEnrolmentNoticeDialog.this.selectChildButton)) {
                    SubmitCcsEnrolmentNoticeDialog.this.selectChildAction.run();
                }
                if (event.widget.equals(SubmitCcsEnrolmentNoticeDialog.this.selectAdministrationUnitButton)) {
                    SubmitCcsEnrolmentNoticeDialog.this.selectAdministrationUnitAction.run();
                }
                if (event.widget.equals(SubmitCcsEnrolmentNoticeDialog.this.selectAccountButton)) {
                    SubmitCcsEnrolmentNoticeDialog.this.selectAccountAction.run();
                }
                if (event.widget.equals(SubmitCcsEnrolmentNoticeDialog.this.selectCcsServiceButton)) {
                    SubmitCcsEnrolmentNoticeDialog.this.selectCcsServiceAction.run();
                }
                // Compared with getCombo(), which is the widget that selectionChanged put into the
                // synthetic event.
                if (event.widget.equals(SubmitCcsEnrolmentNoticeDialog.this.childViewer.getCombo())) {
                    Long selectedChildId = SubmitCcsEnrolmentNoticeDialog.this.uIAdaptor.getChildId();
                    // Selecting a unit here fires this listener again for the unit combo, so the
                    // unit branch below runs nested before the account filter is set.
                    if (!SubmitCcsEnrolmentNoticeDialog.this.lockAdministrationUnit) {
                        try {
                            SubmitCcsEnrolmentNoticeDialog.this.loadChildAdministrationUnitIds(selectedChildId);
                            SubmitCcsEnrolmentNoticeDialog.this.administrationUnitChildFilter
                                    .setAdministrationUnitIds(SubmitCcsEnrolmentNoticeDialog.this.childAdministrationUnitIds);
                            SubmitCcsEnrolmentNoticeDialog.this.administrationUnitViewer.refresh();

                            // The child set always holds -1L. So when no unit was preset, the
                            // first id its iterator yields is selected; a preset unit is
                            // reselected instead.
                            if (SubmitCcsEnrolmentNoticeDialog.this.administrationUnitId == null
                                    && !SubmitCcsEnrolmentNoticeDialog.this.childAdministrationUnitIds.isEmpty()) {
                                SubmitCcsEnrolmentNoticeDialog.this.uIAdaptor
                                        .setAdministrationUnitId(SubmitCcsEnrolmentNoticeDialog.this.childAdministrationUnitIds
                                                .iterator().next());
                            } else {
                                SubmitCcsEnrolmentNoticeDialog.this.uIAdaptor
                                        .setAdministrationUnitId(SubmitCcsEnrolmentNoticeDialog.this.administrationUnitId);
                            }
                        } catch (CoreException ce) {
                            // Service failures are reported through StatusUtil with no shell. The
                            // set and filter from the previous selection stay in place.
                            StatusUtil.handleException(null, ce);
                        }
                    }
                    if (!SubmitCcsEnrolmentNoticeDialog.this.lockAccount) {
                        try {
                            SubmitCcsEnrolmentNoticeDialog.this.loadChildAccountIds(selectedChildId);
                            SubmitCcsEnrolmentNoticeDialog.this.accountChildFilter
                                    .setAccountIds(SubmitCcsEnrolmentNoticeDialog.this.childAccountIds);
                            SubmitCcsEnrolmentNoticeDialog.this.accountViewer.refresh();
                        } catch (CoreException ce) {
                            StatusUtil.handleException(null, ce);
                        }
                    }
                }
                if (event.widget.equals(SubmitCcsEnrolmentNoticeDialog.this.administrationUnitViewer.getCombo())) {
                    Long selectedAdministrationUnitId = SubmitCcsEnrolmentNoticeDialog.this.uIAdaptor
                            .getAdministrationUnitId();
                    // lockAccount is the same dialog field. Unlocked accounts are narrowed to the
                    // selected unit, with -1L or null passed on as it is.
                    if (!lockAccount) {
                        SubmitCcsEnrolmentNoticeDialog.this.accountAdministrationUnitFilter
                                .setAdministrationUnitId(selectedAdministrationUnitId);
                        SubmitCcsEnrolmentNoticeDialog.this.accountViewer.refresh();
                        // now replacement item selected
                        if (SubmitCcsEnrolmentNoticeDialog.this.accountId == null) {
                            SubmitCcsEnrolmentNoticeDialog.this.uIAdaptor.setAccountId(-1L);
                        } else {
                            SubmitCcsEnrolmentNoticeDialog.this.uIAdaptor
                                    .setAccountId(SubmitCcsEnrolmentNoticeDialog.this.accountId);
                        }
                    }
                    if (!lockCcsService) {
                        try {
                            // Reloads from the service on every unit change; on failure the old
                            // allowed set remains.
                            SubmitCcsEnrolmentNoticeDialog.this.loadAdministrationUnitCcsServiceIds(selectedAdministrationUnitId);
                            SubmitCcsEnrolmentNoticeDialog.this.ccsServiceViewer.refresh();
                            // now replacement item selected
                            if (SubmitCcsEnrolmentNoticeDialog.this.ccsServiceId == null) {
                                SubmitCcsEnrolmentNoticeDialog.this.uIAdaptor.setCcsServiceId(ANY_CCS_SERVICE_ID);
                            } else {
                                SubmitCcsEnrolmentNoticeDialog.this.uIAdaptor
                                        .setCcsServiceId(SubmitCcsEnrolmentNoticeDialog.this.ccsServiceId);
                            }
                        } catch (CoreException ce) {
                            StatusUtil.handleException(null, ce);
                        }
                    }
                }
                // An account change narrows nothing else; it only falls through to validation.
                if (event.widget.equals(SubmitCcsEnrolmentNoticeDialog.this.accountViewer.getCombo())) {
                    SubmitCcsEnrolmentNoticeDialog.this.uIAdaptor.getAccountId();
                }
            }
            // getButton returns null while display() runs inside createDialogArea, before the
            // button bar exists, so this check is needed.
            Button okButton = SubmitCcsEnrolmentNoticeDialog.this.getButton(IDialogConstants.OK_ID);
            if (okButton != null) {
                okButton.setEnabled(validate());
            }
        }
    }

    /**
     * Each getter returns the first selected element only if it has the expected type (Long,
     * String or Integer), otherwise null, which validate() treats as missing. Each setter selects
     * with reveal and thereby fires ModifyListener. A null value passes a null selection to the
     * viewer.
     */
    class UIAdaptor {

        /**
         * Null-safe inequality: (null, null) is false, (null, x) and (x, null) are true, and
         * otherwise the result is !equals.
         */
        private boolean isDifferent(Object oldValue, Object newValue) {
            final boolean returnValue = oldValue == null && newValue != null || newValue == null && oldValue != null
                    || oldValue != null && newValue != null && !oldValue.equals(newValue);
            return returnValue;
        }

        /**
         * A lock disables both the combo and its picker button.
         */
        public void lockChild(boolean locked) {
            SubmitCcsEnrolmentNoticeDialog.this.childViewer.getCombo().setEnabled(!locked);
            SubmitCcsEnrolmentNoticeDialog.this.selectChildButton.setEnabled(!locked);
        }

        public Long getChildId() {
            Long returnValue = null;
            Object selection = ((IStructuredSelection) SubmitCcsEnrolmentNoticeDialog.this.childViewer.getSelection()).getFirstElement();
            returnValue = selection != null && selection instanceof Long ? (Long) selection : null;
            return returnValue;
        }

        public void setChildId(Long newValue) {
            SubmitCcsEnrolmentNoticeDialog.this.childViewer.setSelection(newValue == null ? null : new StructuredSelection(newValue),
                    true);
        }

        public void lockAdministrationUnit(boolean locked) {
            SubmitCcsEnrolmentNoticeDialog.this.administrationUnitViewer.getCombo().setEnabled(!locked);
            SubmitCcsEnrolmentNoticeDialog.this.selectAdministrationUnitButton.setEnabled(!locked);
        }

        public Long getAdministrationUnitId() {
            Long returnValue = null;
            Object selection = ((IStructuredSelection) SubmitCcsEnrolmentNoticeDialog.this.administrationUnitViewer.getSelection())
                    .getFirstElement();
            returnValue = selection != null && selection instanceof Long ? (Long) selection : null;
            return returnValue;
        }

        public void setAdministrationUnitId(Long newValue) {
            SubmitCcsEnrolmentNoticeDialog.this.administrationUnitViewer.setSelection(newValue == null ? null
                    : new StructuredSelection(newValue), true);
        }

        public void lockAccount(boolean locked) {
            SubmitCcsEnrolmentNoticeDialog.this.accountViewer.getCombo().setEnabled(!locked);
            SubmitCcsEnrolmentNoticeDialog.this.selectAccountButton.setEnabled(!locked);
        }

        public Long getAccountId() {
            Long returnValue = null;
            Object selection = ((IStructuredSelection) SubmitCcsEnrolmentNoticeDialog.this.accountViewer.getSelection()).getFirstElement();
            returnValue = selection != null && selection instanceof Long ? (Long) selection : null;
            return returnValue;
        }

        public void setAccountId(Long newValue) {
            SubmitCcsEnrolmentNoticeDialog.this.accountViewer.setSelection(newValue == null ? null : new StructuredSelection(newValue),
                    true);
        }

        public void lockCcsService(boolean locked) {
            SubmitCcsEnrolmentNoticeDialog.this.ccsServiceViewer.getCombo().setEnabled(!locked);
            SubmitCcsEnrolmentNoticeDialog.this.selectCcsServiceButton.setEnabled(!locked);
        }

        public String getCcsServiceId() {
            String returnValue = null;
            Object selection = ((IStructuredSelection) SubmitCcsEnrolmentNoticeDialog.this.ccsServiceViewer.getSelection())
                    .getFirstElement();
            returnValue = selection != null && selection instanceof String ? (String) selection : null;
            return returnValue;
        }

        public void setCcsServiceId(String newValue) {
            SubmitCcsEnrolmentNoticeDialog.this.ccsServiceViewer.setSelection(newValue == null ? null
                    : new StructuredSelection(newValue), true);
        }

        /**
         * Only the combo is affected; its button was created disabled and stays so.
         */
        public void lockWeeklyCycle(boolean locked) {
            SubmitCcsEnrolmentNoticeDialog.this.weeklyCycleViewer.getCombo().setEnabled(!locked);
        }

        public Integer getWeeklyCycle() {
            Integer returnValue = null;
            Object selection = ((IStructuredSelection) SubmitCcsEnrolmentNoticeDialog.this.weeklyCycleViewer.getSelection())
                    .getFirstElement();
            returnValue = selection != null && selection instanceof Integer ? (Integer) selection : null;
            return returnValue;
        }

        public void setWeeklyCycle(Integer newValue) {
            SubmitCcsEnrolmentNoticeDialog.this.weeklyCycleViewer.setSelection(newValue == null ? null
                    : new StructuredSelection(newValue), true);
        }

        /**
         * Returns null when no date is picked. Otherwise the picker's Calendar is cloned, so
         * moving it to the start of the day alters a copy, and then it is converted. A picked
         * 14:30 becomes midnight of that day.
         */
        public XMLGregorianCalendar getStartDate() {
            XMLGregorianCalendar dateTime = null;
            if (SubmitCcsEnrolmentNoticeDialog.this.startDateField.getDate() != null) {
                Calendar date = (Calendar) SubmitCcsEnrolmentNoticeDialog.this.startDateField.getDate().clone();
                CommonUtil.setToStartOfDay(date);
                dateTime = CommonUtil.toXmlCalendar(date);
            }
            return dateTime;
        }

        /**
         * Compares against the normalized current value and writes only when they differ, then
         * raises Modify by hand so ModifyListener re-validates. A value with a non-midnight time
         * compares as different and is written again.
         */
        public void setStartDate(XMLGregorianCalendar newValue) {
            XMLGregorianCalendar oldValue = getStartDate();
            if (isDifferent(oldValue, newValue)) {
                Calendar dateTime = newValue == null ? null : newValue.toGregorianCalendar();
                SubmitCcsEnrolmentNoticeDialog.this.startDateField.setDate(dateTime);
                Event event = new Event();
                event.widget = SubmitCcsEnrolmentNoticeDialog.this.startDateField;
                SubmitCcsEnrolmentNoticeDialog.this.startDateField.notifyListeners(SWT.Modify, event);
            }
        }
    }

    /**
     * Opens a blocking picker seeded with the current child, every child in childMap and a copy of
     * the child combo's filters, so it offers the same subset. OK applies the choice through
     * UIAdaptor, whose selection event runs the child handler. Cancel changes nothing, and OK with
     * no choice clears the selection.
     */
    class SelectChildAction extends Action {
        public SelectChildAction() {
            super(
                    Messages
                            .getString("net.fenvinex.spikeclient.core.booking.submitCcsEnrolmentNoticesDialog.action.selectChild"));
        }

        @Override
        public void run() {
            Long childId = SubmitCcsEnrolmentNoticeDialog.this.uIAdaptor.getChildId();
            SimpleChildTOImpl selectedChild = childId == null ? null : SubmitCcsEnrolmentNoticeDialog.this.childMap
                    .get(childId);
            SelectChildDialog dialog = new SelectChildDialog(
                    Display.getDefault().getActiveShell(),
                    Messages
                            .getString("net.fenvinex.spikeclient.core.booking.submitCcsEnrolmentNoticesDialog.action.selectChild.dialog.title"),
                    Messages
                            .getString("net.fenvinex.spikeclient.core.booking.submitCcsEnrolmentNoticesDialog.action.selectChild.dialog.description"),
                    null);
            dialog.setSelectedChild(selectedChild);
            dialog.getChildren().addAll(SubmitCcsEnrolmentNoticeDialog.this.childMap.values());
            dialog.getViewFilters().clear();
            dialog.getViewFilters().addAll(Arrays.asList(SubmitCcsEnrolmentNoticeDialog.this.childViewer.getFilters()));
            dialog.setBlockOnOpen(true);
            if (dialog.open() == Window.OK) {
                selectedChild = dialog.getSelectedChild();
                childId = selectedChild == null ? null : selectedChild.getId();
                SubmitCcsEnrolmentNoticeDialog.this.uIAdaptor.setChildId(childId);
            }
        }
    }

    /**
     * Same flow as the child picker, for administration units. The "any" unit under -1L is among
     * the offered values, so choosing it selects -1L.
     */
    class SelectAdministrationUnitAction extends Action {
        public SelectAdministrationUnitAction() {
            super(
                    Messages
                            .getString("net.fenvinex.spikeclient.core.booking.submitCcsEnrolmentNoticesDialog.action.selectAdministrationUnit"));
        }

        @Override
        public void run() {
            Long administrationUnitId = SubmitCcsEnrolmentNoticeDialog.this.uIAdaptor.getAdministrationUnitId();
            SimpleAdministrationUnitTOImpl selectedAdministrationUnit = administrationUnitId == null ? null
                    : (SimpleAdministrationUnitTOImpl) SubmitCcsEnrolmentNoticeDialog.this.administrationUnitMap.get(administrationUnitId);
            SelectAdministrationUnitDialog dialog = new SelectAdministrationUnitDialog(
                    Display.getDefault().getActiveShell(),
                    Messages
                            .getString("net.fenvinex.spikeclient.core.booking.submitCcsEnrolmentNoticesDialog.action.selectAdministrationUnit.dialog.title"),
                    Messages
                            .getString("net.fenvinex.spikeclient.core.booking.submitCcsEnrolmentNoticesDialog.action.selectAdministrationUnit.dialog.description"),
                    null);
            dialog.getAdministrationUnits().addAll(SubmitCcsEnrolmentNoticeDialog.this.administrationUnitMap.values());
            dialog.getViewFilters().clear();
            // Passing the combo's account and child filters makes the picker hide the same units
            // the combo hides.
            dialog.getViewFilters().addAll(Arrays.asList(SubmitCcsEnrolmentNoticeDialog.this.administrationUnitViewer.getFilters()));
            dialog.setSelectedAdministrationUnit(selectedAdministrationUnit);
            dialog.setBlockOnOpen(true);
            if (dialog.open() == Window.OK) {
                selectedAdministrationUnit = dialog.getSelectedAdministrationUnit();
                administrationUnitId = selectedAdministrationUnit == null ? null : selectedAdministrationUnit.getId();
                SubmitCcsEnrolmentNoticeDialog.this.uIAdaptor.setAdministrationUnitId(administrationUnitId);
            }
        }
    }

    /**
     * Same flow for accounts. It passes the account combo's unit and child filters, so the picker
     * shows the same narrowed list, and the -1L "any" account is included.
     */
    class SelectAccountAction extends Action {
        public SelectAccountAction() {
            super(
                    Messages
                            .getString("net.fenvinex.spikeclient.core.booking.submitCcsEnrolmentNoticesDialog.action.selectAccount"));
        }

        @Override
        public void run() {
            Long accountId = SubmitCcsEnrolmentNoticeDialog.this.uIAdaptor.getAccountId();
            SimpleAccountTOImpl selectedAccount = accountId == null ? null : SubmitCcsEnrolmentNoticeDialog.this.accountMap
                    .get(accountId);
            SelectAccountDialog dialog = new SelectAccountDialog(Display.getDefault().getActiveShell(),
                    Messages
                            .getString("net.fenvinex.spikeclient.core.booking.submitCcsEnrolmentNoticesDialog.action.selectAccount.dialog.title"),
                    Messages
                            .getString("net.fenvinex.spikeclient.core.booking.submitCcsEnrolmentNoticesDialog.action.selectAccount.dialog.description"),
                    null);
            dialog.setSelectedAccount(selectedAccount);
            dialog.getAccounts().addAll(SubmitCcsEnrolmentNoticeDialog.this.accountMap.values());
            dialog.getViewFilters().clear();
            dialog.getViewFilters().addAll(Arrays.asList(SubmitCcsEnrolmentNoticeDialog.this.accountViewer.getFilters()));
            dialog.setBlockOnOpen(true);
            if (dialog.open() == Window.OK) {
                selectedAccount = dialog.getSelectedAccount();
                accountId = selectedAccount == null ? null : selectedAccount.getId();
                SubmitCcsEnrolmentNoticeDialog.this.uIAdaptor.setAccountId(accountId);
            }
        }
    }

    class SelectCcsServiceAction extends Action {
        public SelectCcsServiceAction() {
            super(
                    Messages
                            .getString("net.fenvinex.spikeclient.core.booking.submitCcsEnrolmentNoticesDialog.action.selectCcsService"));
        }

        /**
         * The "any" entry is among the values passed to the picker, so choosing it selects
         * ANY_CCS_SERVICE_ID. Cancelling keeps the current service.
         */
        @Override
        public void run() {
            String ccsServiceId = SubmitCcsEnrolmentNoticeDialog.this.uIAdaptor.getCcsServiceId();
            CcsServiceTO selectedCcsService = ccsServiceId == null ? null
                    : SubmitCcsEnrolmentNoticeDialog.this.ccsServicesMap.get(ccsServiceId);
            SelectCcsServiceDialog dialog = new SelectCcsServiceDialog(
                    Display.getDefault().getActiveShell(),
                    Messages
                            .getString("net.fenvinex.spikeclient.core.booking.submitCcsEnrolmentNoticesDialog.action.selectCcsService.dialog.title"),
                    Messages
                            .getString("net.fenvinex.spikeclient.core.booking.submitCcsEnrolmentNoticesDialog.action.selectCcsService.dialog.description"),
                    null);
            dialog.setSelectedCcsService(selectedCcsService);
            dialog.getCcsServices().addAll(SubmitCcsEnrolmentNoticeDialog.this.ccsServicesMap.values());
            dialog.getViewFilters().clear();
            dialog.getViewFilters().addAll(Arrays.asList(SubmitCcsEnrolmentNoticeDialog.this.ccsServiceViewer.getFilters()));
            dialog.setBlockOnOpen(true);
            if (dialog.open() == Window.OK) {
                selectedCcsService = dialog.getSelectedCcsService();
                // The "any" entry is matched by identity with the map's instance, since only its
                // name was set; any other choice contributes its own id.
                ccsServiceId = selectedCcsService == null ? null
                        : selectedCcsService == SubmitCcsEnrolmentNoticeDialog.this.ccsServicesMap.get(ANY_CCS_SERVICE_ID) ? ANY_CCS_SERVICE_ID
                                : selectedCcsService.getId();
                SubmitCcsEnrolmentNoticeDialog.this.uIAdaptor.setCcsServiceId(ccsServiceId);
            }
        }
    }

    /**
     * @return the lockChild
     */
    public boolean isLockChild() {
        return lockChild;
    }

    /**
     * @param lockChild the lockChild to set
     */
    public void setLockChild(boolean lockChild) {
        // Read only in display(), so set it before the dialog opens; later changes do not touch
        // the widgets.
        this.lockChild = lockChild;
    }

    /**
     * @return the lockAdministrationUnit
     */
    public boolean isLockAdministrationUnit() {
        return lockAdministrationUnit;
    }

    /**
     * @param lockAdministrationUnit the lockAdministrationUnit to set
     */
    public void setLockAdministrationUnit(boolean lockAdministrationUnit) {
        // display() applies it once, while the child handler reads it on every change, so a later
        // change still affects refiltering.
        this.lockAdministrationUnit = lockAdministrationUnit;
    }

    /**
     * @return the lockAccount
     */
    public boolean isLockAccount() {
        return lockAccount;
    }

    /**
     * @param lockAccount the lockAccount to set
     */
    public void setLockAccount(boolean lockAccount) {
        // display() reads it when choosing the account combo's input, and the handlers read it on
        // every child and unit change.
        this.lockAccount = lockAccount;
    }

    /**
     * @return the lockCcsService
     */
    public boolean isLockCcsService() {
        return lockCcsService;
    }

    /**
     * @param lockCcsService the lockCcsService to set
     */
    public void setLockCcsService(boolean lockCcsService) {
        // Checked live by the unit handler; display() applies it to the widgets only once.
        this.lockCcsService = lockCcsService;
    }

    /**
     * @return the lockWeeklyCycle
     */
    public boolean isLockWeeklyCycle() {
        return lockWeeklyCycle;
    }

    /**
     * @param lockWeeklyCycle the lockWeeklyCycle to set
     */
    public void setLockWeeklyCycle(boolean lockWeeklyCycle) {
        // Only display() reads it.
        this.lockWeeklyCycle = lockWeeklyCycle;
    }

    /**
     * @return the administrationUnitId
     */
    public Long getAdministrationUnitId() {
        // Before opening, this is the preset unit, or null to let display() pick the first visible
        // row. After OK it is the selected unit, with null for "any".
        return administrationUnitId;
    }

    /**
     * @param administrationUnitId the administrationUnitId to set
     */
    public void setAdministrationUnitId(Long administrationUnitId) {
        // A preset unit is also reselected after every child change.
        this.administrationUnitId = administrationUnitId;
    }

    /**
     * @return the accountId
     */
    public Long getAccountId() {
        // After OK, null means the "any" account was chosen.
        return accountId;
    }

    /**
     * @param accountId the accountId to set
     */
    public void setAccountId(Long accountId) {
        // A preset account is reselected after each unit change, and with lockAccount it is the
        // only account offered.
        this.accountId = accountId;
    }

    /**
     * @return the ccsServiceId
     */
    public String getCcsServiceId() {
        // After OK, null means the "any" service was chosen.
        return ccsServiceId;
    }

    /**
     * @param ccsServiceId the ccsServiceId to set
     */
    public void setCcsServiceId(String ccsServiceId) {
        // A preset service is reselected after each unit change, once the allowed services have
        // been reloaded.
        this.ccsServiceId = ccsServiceId;
    }

    /**
     * @return the weeklyCycle
     */
    public Integer getWeeklyCycle() {
        // After OK, the selected cycle in weeks: 1 or 2.
        return weeklyCycle;
    }

    /**
     * @param weeklyCycle the weeklyCycle to set
     */
    public void setWeeklyCycle(Integer weeklyCycle) {
        // A null cycle makes display() select 1.
        this.weeklyCycle = weeklyCycle;
    }

    /**
     * @return the reason
     */
    public String getReason() {
        // No widget reads or writes it; it holds whatever the caller sets.
        return reason;
    }

    /**
     * @param reason the reason to set
     */
    public void setReason(String reason) {
        this.reason = reason;
    }

    /**
     * @return the startDate
     */
    public XMLGregorianCalendar getStartDate() {
        // After OK, the picked date at the start of the day.
        return startDate;
    }

    /**
     * @param startDate the startDate to set
     */
    public void setStartDate(XMLGregorianCalendar startDate) {
        // Written into the picker by display() when the dialog area is built.
        this.startDate = startDate;
    }

    /**
     * @return the childId
     */
    public Long getChildId() {
        // After OK, null if no child was selected or the -1L sentinel was.
        return childId;
    }

    /**
     * @param childId the childId to set
     */
    public void setChildId(Long childId) {
        // Together with lockChild, a preset child becomes the only entry in the child combo.
        this.childId = childId;
    }
}
