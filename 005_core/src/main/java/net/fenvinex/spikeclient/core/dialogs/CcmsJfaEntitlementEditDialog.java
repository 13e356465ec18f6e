/*
 * Provides a modal JFace dialog that edits a single CcmsJfaEntitlementTO. The constructor loads
 * lookup tables from the web service client. createDialogArea builds the form and calls display()
 * to copy the caller's entitlement and flags into the widgets, and okPressed writes the widget
 * values back into that same object. All widget reads and writes go through the inner
 * JfaEntitlementUIAdaptor, whose setters fire synthetic Modify events, so programmatic changes
 * reach ModifyListener just as user edits do. ModifyListener runs the chooser actions, re-filters
 * approvals, toggles the hours row and re-validates to enable or disable OK.
 */
package net.fenvinex.spikeclient.core.dialogs;

import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.xml.datatype.XMLGregorianCalendar;

import net.fenvinex.common.datepicker.widgets.DatePickerCombo;
import net.fenvinex.common.ui.UIPreferencesUtil;
import net.fenvinex.spike.spikeclient.jaxws.CcmsCcbApprovalTO;
import net.fenvinex.spike.spikeclient.jaxws.CcmsJfaEntitlementTO;
import net.fenvinex.spike.spikeclient.jaxws.CcmsServiceTO;
import net.fenvinex.spike.spikeclient.jaxws.CcmsServiceTypeTO;
import net.fenvinex.spikeclient.CommonUtil;
import net.fenvinex.spikeclient.core.Messages;
import net.fenvinex.spikeclient.core.filters.CcbApprovalCcmsServiceFilter;
import net.fenvinex.spikeclient.core.providers.CcmsCcbApprovalPkIdLabelProvider;
import net.fenvinex.spikeclient.core.providers.CcmsServiceIdLabelProvider;
import net.fenvinex.spikeclient.core.providers.ChildIdLabelProvider;
import net.fenvinex.spikeclient.core.providers.PersonIdLabelProvider;
import net.fenvinex.common.ui.sorters.StringIgnoreCaseComparator;
import net.fenvinex.spikeclient.webservices.Activator;
import net.fenvinex.spikeclient.webservices.SpikeWSClient;
import net.fenvinex.spikeclient.webservices.providers.TOListContentProvider;
import net.fenvinex.spikeclient.webservices.toimpl.SimpleChildTOImpl;
import net.fenvinex.spikeclient.webservices.toimpl.SimplePersonTOImpl;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.jface.action.Action;
import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.TitleAreaDialog;
import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.jface.viewers.ComboViewer;
import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.ViewerComparator;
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
import org.eclipse.swt.widgets.Text;

/**
 * Dialog used to add a new or edit a CcmsJfaEntitlement. Allows creating a
 * CcmsJfaEntitlement based on the result of programmatic operations without
 * forcing the user to manually complete the entitlement. The caller may
 * additionally hide or disable certain fields of the entitlement to prevent
 * them from being edited.
 */
public class CcmsJfaEntitlementEditDialog extends TitleAreaDialog {

    /**
     * Each show flag hides its row and excludes it from the grid layout, and each lock flag
     * disables its combo and select button. display() reads them once while the dialog area is
     * built, so they must be set before the dialog is opened.
     */
    private boolean showCcmsService = true;
    private boolean lockCcmsService = false;
    private boolean showCcbApproval = true;
    private boolean lockCcbApproval = false;
    private boolean showPerson = true;
    private boolean lockPerson = false;
    private boolean showChild = true;
    private boolean lockChild = false;

    /**
     * When true, createButtonsForButtonBar enables OK from the first validate() result instead of
     * leaving it disabled until the first edit.
     */
    private boolean validateOnDisplay = false;

    /**
     * Lookup tables keyed by id. The combo viewers hold only the Long keys, and the label
     * providers turn each key into text by looking it up in these maps. The load methods assign
     * new map instances here, so each load also passes its new map to the matching label provider.
     */
    private Map<Long, CcmsServiceTO> ccmsServiceMap;
    private Map<Long, CcmsServiceTypeTO> ccmsServiceTypeMap;
    private Map<Long, CcmsCcbApprovalTO> ccbApprovalMap;
    private Map<Long, SimpleChildTOImpl> childMap;
    private Map<Long, SimplePersonTOImpl> personMap;

    /**
     * Service to preselect when the dialog opens. It only drives the service combo, and through
     * that combo the approval filter. okPressed does not write it into the entitlement.
     */
    private Long ccmsServiceId;

    /**
     * Entitlement supplied by the caller. display() copies it into the widgets and okPressed
     * writes the edited values back into this same object, so getCcmsJfaEntitlement returns the
     * caller's instance. When it is null the form opens empty and OK updates nothing.
     */
    private CcmsJfaEntitlementTO jfaEntitlement;

    private String title;
    private String message;
    /**
     * Shown by create() after the title area exists. A null or empty value is not displayed.
     */
    private String errorMessage;

    private DatePickerCombo effectiveFromField;
    private DatePickerCombo effectiveToField;
    private Label eligibilityMethodLabel;
    private ComboViewer eligibilityMethodViewer;
    private Label eligibilityMethodSeparatorLabel;
    private Label eligibleHoursLabel;
    private Text eligibleHoursField;
    /**
     * Each lookup field is made of a label, a read-only ComboViewer of Long ids, a label provider
     * that maps ids to text, and a push button whose Action opens a larger chooser dialog.
     */
    private Label ccmsServiceLabel;
    private ComboViewer ccmsServiceViewer;
    private CcmsServiceIdLabelProvider ccmsServiceIdLabelProvider;
    private Button selectCcmsServiceButton;
    private Action selectCcmsServiceAction;
    private Label ccbApprovalLabel;
    private ComboViewer ccbApprovalViewer;
    /**
     * Limits the approval combo, and the approval chooser, according to the currently selected
     * service. ModifyListener passes it the new service id each time the service combo changes.
     */
    private CcbApprovalCcmsServiceFilter ccbApprovalCcmsServiceFilter;
    private CcmsCcbApprovalPkIdLabelProvider ccmsCcbApprovalPkIdLabelProvider;
    private Button selectCcbApprovalButton;
    private Action selectCcbApprovalAction;
    private Label personLabel;
    private ComboViewer personViewer;
    private PersonIdLabelProvider personIdLabelProvider;
    private Button selectPersonButton;
    private Action selectPersonAction;
    private Label childLabel;
    private ComboViewer childViewer;
    private ChildIdLabelProvider childIdLabelProvider;
    private Button selectChildButton;
    private Action selectChildAction;

    /**
     * Eligibility-method choices are identified by equals against these two localized strings, and
     * the combo selection, okPressed and validate all compare against them. Manual means an
     * explicit hour value is saved, while Automatic means the duration is saved as null.
     */
    private final String eligibilityMethodAutomatic = Messages
            .getString("net.fenvinex.spikeclient.core.ccmsJfaEntitlement.editDialog.eligibilityMethod.automatic"); //$NON-NLS-1$
    private final String eligibilityMethodManual = Messages
            .getString("net.fenvinex.spikeclient.core.ccmsJfaEntitlement.editDialog.eligibilityMethod.manual"); //$NON-NLS-1$
    private final String[] eligibilityMethods = { eligibilityMethodAutomatic, eligibilityMethodManual };

    /**
     * A single listener instance is registered on every input widget and select button, so close()
     * can remove it from each by identity.
     */
    private final Listener modifyListener;

    private final JfaEntitlementUIAdaptor jfaEntitlementUIAdaptor;

    /**
     * Shared by all the combo viewers. It sorts entries by their displayed label, ignoring case,
     * rather than by the underlying id.
     */
    private final ViewerComparator viewerComparator;

    private final IStructuredContentProvider contentProvider;

    /**
     * Creates the dialog and loads the lookup data from the web service.
     * 
     * @param parentshell
     */
    public CcmsJfaEntitlementEditDialog(Shell parentshell, String title,
            String message, String errorMessage) throws CoreException {
        super(parentshell);
        this.title = title;
        this.message = message;
        this.errorMessage = errorMessage;

        // Helper objects are created before any map is loaded, because the label providers and
        // actions must exist before createDialogArea uses them.
        this.modifyListener = new ModifyListener();
        this.viewerComparator = new ViewerComparator(
                new StringIgnoreCaseComparator());
        this.jfaEntitlementUIAdaptor = new JfaEntitlementUIAdaptor();
        this.contentProvider = new TOListContentProvider();

        this.selectCcmsServiceAction = new SelectCcmsServiceAction();
        this.selectCcbApprovalAction = new SelectCcbApprovalAction();
        this.ccbApprovalCcmsServiceFilter = new CcbApprovalCcmsServiceFilter();
        this.selectPersonAction = new SelectPersonAction();
        this.selectChildAction = new SelectChildAction();

        // Each label provider is built on an empty map and then re-pointed by its load method. The
        // load methods assign a new map to the field rather than filling the one already handed to
        // the provider.
        this.ccmsServiceMap = new HashMap<Long, CcmsServiceTO>();
        this.ccmsServiceIdLabelProvider = new CcmsServiceIdLabelProvider(
                ccmsServiceMap);
        // Each load calls the web service client. A CoreException from any of them ends
        // construction, so a dialog is only created once all its lookup data has loaded.
        loadCcmsServicesMap();

        this.ccbApprovalMap = new HashMap<Long, CcmsCcbApprovalTO>();
        this.ccmsServiceTypeMap = new HashMap<Long, CcmsServiceTypeTO>();
        this.ccmsCcbApprovalPkIdLabelProvider = new CcmsCcbApprovalPkIdLabelProvider(
                ccbApprovalMap, ccmsServiceTypeMap);
        // The approval label provider reads both the approval map and the service-type map. Each
        // of these two loads passes its own result to that provider.
        loadCcbApprovalsMap();
        loadCcmsServiceTypeMap();

        this.childMap = new HashMap<Long, SimpleChildTOImpl>();
        this.childIdLabelProvider = new ChildIdLabelProvider(childMap);
        loadChildMap();

        this.personMap = new HashMap<Long, SimplePersonTOImpl>();
        this.personIdLabelProvider = new PersonIdLabelProvider(personMap);
        loadPersonMap();
    }

    /**
     * The show and lock setters only store the flag. display() applies the flags while the dialog
     * area is created.
     */
    public void setShowCcmsService(boolean showCcmsService) {
        this.showCcmsService = showCcmsService;
    }

    public void setLockCcmsService(boolean lockCcmsService) {
        this.lockCcmsService = lockCcmsService;
    }

    public void setShowCcbApproval(boolean showCcbApproval) {
        this.showCcbApproval = showCcbApproval;
    }

    public void setLockCcbApproval(boolean lockCcbApproval) {
        this.lockCcbApproval = lockCcbApproval;
    }

    public void setShowPerson(boolean showPerson) {
        this.showPerson = showPerson;
    }

    public void setLockPerson(boolean lockPerson) {
        this.lockPerson = lockPerson;
    }

    public void setShowChild(boolean showChild) {
        this.showChild = showChild;
    }

    public void setLockChild(boolean lockChild) {
        this.lockChild = lockChild;
    }

    public void setValidateOnDisplay(boolean validateOnDisplay) {
        this.validateOnDisplay = validateOnDisplay;
    }

    /**
     * Returns the value given to setCcmsServiceId, not the service currently selected in the
     * combo.
     */
    public Long getCcmsServiceId() {
        return ccmsServiceId;
    }

    public void setCcmsServiceId(Long ccmsServiceId) {
        this.ccmsServiceId = ccmsServiceId;
    }

    public CcmsJfaEntitlementTO getCcmsJfaEntitlement() {
        return jfaEntitlement;
    }

    public void setCcmsJfaEntitlement(CcmsJfaEntitlementTO ccmsJfaEntitlement) {
        this.jfaEntitlement = ccmsJfaEntitlement;
    }

    /**
     * Builds the map from a list, keyed by each service's id. If two services share an id, the
     * later one in the list replaces the earlier one.
     */
    private void loadCcmsServicesMap() throws CoreException {
        SpikeWSClient wsClient = Activator.getDefault().getClient();
        List<CcmsServiceTO> ccmsServices = wsClient.getCcmsServiceList();
        Map<Long, CcmsServiceTO> ccmsServiceMap = new HashMap<Long, CcmsServiceTO>(
                ccmsServices.size());
        for (CcmsServiceTO ccmsService : ccmsServices) {
            ccmsServiceMap.put(ccmsService.getId(), ccmsService);
        }
        this.ccmsServiceMap = ccmsServiceMap;
        this.ccmsServiceIdLabelProvider.setCcmsServiceMap(ccmsServiceMap);
    }

    /**
     * A null result from the client is replaced by an empty map, so the label provider and later
     * lookups always have a map to read.
     */
    private void loadCcmsServiceTypeMap() throws CoreException {
        Map<Long, CcmsServiceTypeTO> returnValue = null;
        SpikeWSClient wsClient = Activator.getDefault().getClient();
        returnValue = wsClient.getCcmsServiceTypeMap();
        this.ccmsServiceTypeMap = returnValue == null ? new HashMap<Long, CcmsServiceTypeTO>()
                : returnValue;
        this.ccmsCcbApprovalPkIdLabelProvider
                .setCcmsServiceTypeMap(ccmsServiceTypeMap);
    }

    /**
     * Approvals follow the same rule: a null result becomes an empty map before the label provider
     * is updated.
     */
    private void loadCcbApprovalsMap() throws CoreException {
        Map<Long, CcmsCcbApprovalTO> returnValue = null;
        SpikeWSClient wsClient = Activator.getDefault().getClient();
        returnValue = wsClient.getCcmsCcbApprovalMap();
        this.ccbApprovalMap = returnValue == null ? new HashMap<Long, CcmsCcbApprovalTO>()
                : returnValue;
        this.ccmsCcbApprovalPkIdLabelProvider
                .setCcmsCcbApprovalMap(ccbApprovalMap);
    }

    /**
     * A null children map from the client becomes an empty map, so the child chooser and label
     * provider still get a map to read.
     */
    private void loadChildMap() throws CoreException {
        Map<Long, SimpleChildTOImpl> returnValue = null;
        SpikeWSClient wsClient = Activator.getDefault().getClient();
        returnValue = wsClient.getSimpleChildrenMap();
        this.childMap = returnValue == null ? new HashMap<Long, SimpleChildTOImpl>()
                : returnValue;
        this.childIdLabelProvider.setChildMap(childMap);
    }

    /**
     * A null people map from the client becomes an empty map, so the person chooser and label
     * provider still get a map to read.
     */
    private void loadPersonMap() throws CoreException {
        Map<Long, SimplePersonTOImpl> returnValue = null;
        SpikeWSClient wsClient = Activator.getDefault().getClient();
        returnValue = wsClient.getSimplePeopleMap();
        this.personMap = returnValue == null ? new HashMap<Long, SimplePersonTOImpl>()
                : returnValue;
        this.personIdLabelProvider.setPersonMap(personMap);
    }

    @Override
    public void create() {
        // super.create() builds the shell, the dialog area and the button bar, so the title-area
        // setters only work after this call. The caller's error message is applied last, after any
        // message validate() set while the OK button was created. That message therefore stays
        // visible until the first edit re-validates.
        super.create();
        this.setTitle(title);
        this.setMessage(message);
        if (errorMessage != null && errorMessage.length() > 0) {
            setErrorMessage(errorMessage);
        }
    }

    @Override
    protected Control createDialogArea(Composite parent) {
        parent.getShell().setActive();

        final Composite composite = new Composite(parent, SWT.NONE);
        composite.setLayoutData(new GridData(GridData.FILL_BOTH));
        final GridLayout layout = new GridLayout();
        // The outer grid has two columns, so each row is a label cell followed by a value cell.
        layout.numColumns = 2;
        composite.setLayout(layout);

        // subsection
        Label label = new Label(composite, SWT.NONE);
        UIPreferencesUtil.apply(label, new GridData(),
                UIPreferencesUtil.DIALOG_SUBSECTION_PREFERENCE);
        label.setText(Messages
                .getString("net.fenvinex.spikeclient.core.ccmsJfaEntitlement.editDialog.label.recipient")); //$NON-NLS-1$

        // Person label
        personLabel = new Label(composite, SWT.NONE);
        UIPreferencesUtil.apply(personLabel, new GridData(),
                UIPreferencesUtil.DIALOG_LABEL_PREFERENCE);
        personLabel
                .setText(Messages
                        .getString("net.fenvinex.spikeclient.core.ccmsJfaEntitlement.editDialog.label.person")); //$NON-NLS-1$

        // Person combo
        Composite personComposite = new Composite(composite, SWT.NONE);
        GridData gridData = new GridData();
        gridData.horizontalAlignment = GridData.FILL;
        gridData.horizontalSpan = 1;
        GridLayout gridLayout = new GridLayout();
        gridLayout.numColumns = 2;
        gridLayout.horizontalSpacing = 0;
        gridLayout.verticalSpacing = 0;
        gridLayout.marginWidth = 0;
        gridLayout.marginHeight = 0;
        personComposite.setLayoutData(gridData);
        personComposite.setLayout(gridLayout);

        personViewer = new ComboViewer(personComposite, SWT.BORDER
                | SWT.READ_ONLY);
        gridData = new GridData();
        UIPreferencesUtil.apply(personViewer.getCombo(), gridData,
                UIPreferencesUtil.DIALOG_VALUE_PREFERENCE);
        personViewer.setContentProvider(contentProvider);
        personViewer.setLabelProvider(personIdLabelProvider);
        personViewer.setComparator(viewerComparator);
        gridData.widthHint = 200;

        // Select person button
        selectPersonButton = new Button(personComposite, SWT.PUSH);
        selectPersonButton.setText(selectPersonAction.getText());
        gridData = new GridData();
        UIPreferencesUtil.apply(selectPersonButton, gridData,
                UIPreferencesUtil.DIALOG_VALUE_PREFERENCE);
        gridData.horizontalSpan = 1;
        gridData.grabExcessHorizontalSpace = false;
        // Widens the button to 1.8 times its computed width and truncates the result to an int.
        // For example, a button that computes 50 pixels wide gets a width hint of 90.
        gridData.widthHint = new Double(selectPersonButton.computeSize(
                gridData.widthHint, gridData.heightHint).x * 1.8).intValue();

        // Child label
        childLabel = new Label(composite, SWT.NONE);
        UIPreferencesUtil.apply(childLabel, new GridData(),
                UIPreferencesUtil.DIALOG_LABEL_PREFERENCE);
        childLabel
                .setText(Messages
                        .getString("net.fenvinex.spikeclient.core.ccmsJfaEntitlement.editDialog.label.child")); //$NON-NLS-1$

        // Child combo
        Composite childComposite = new Composite(composite, SWT.NONE);
        gridData = new GridData();
        gridData.horizontalAlignment = GridData.FILL;
        gridData.horizontalSpan = 1;
        gridLayout = new GridLayout();
        gridLayout.numColumns = 2;
        gridLayout.horizontalSpacing = 0;
        gridLayout.verticalSpacing = 0;
        gridLayout.marginWidth = 0;
        gridLayout.marginHeight = 0;
        childComposite.setLayoutData(gridData);
        childComposite.setLayout(gridLayout);

        childViewer = new ComboViewer(childComposite, SWT.BORDER
                | SWT.READ_ONLY);
        gridData = new GridData();
        UIPreferencesUtil.apply(childViewer.getCombo(), gridData,
                UIPreferencesUtil.DIALOG_VALUE_PREFERENCE);
        childViewer.setContentProvider(contentProvider);
        childViewer.setLabelProvider(childIdLabelProvider);
        childViewer.setComparator(viewerComparator);
        gridData.widthHint = 200;

        // Select child button
        selectChildButton = new Button(childComposite, SWT.PUSH);
        selectChildButton.setText(selectChildAction.getText());
        gridData = new GridData();
        UIPreferencesUtil.apply(selectChildButton, gridData,
                UIPreferencesUtil.DIALOG_VALUE_PREFERENCE);
        gridData.horizontalSpan = 1;
        gridData.grabExcessHorizontalSpace = false;
        gridData.widthHint = new Double(selectChildButton.computeSize(
                gridData.widthHint, gridData.heightHint).x * 1.8).intValue();

        // subsection
        label = new Label(composite, SWT.NONE);
        UIPreferencesUtil.apply(label, new GridData(),
                UIPreferencesUtil.DIALOG_SUBSECTION_PREFERENCE);
        label.setText(Messages
                .getString("net.fenvinex.spikeclient.core.ccmsJfaEntitlement.editDialog.label.approvalHeading")); //$NON-NLS-1$

        // CCMS Service label
        ccmsServiceLabel = new Label(composite, SWT.NONE);
        UIPreferencesUtil.apply(ccmsServiceLabel, new GridData(),
                UIPreferencesUtil.DIALOG_LABEL_PREFERENCE);
        ccmsServiceLabel
                .setText(Messages
                        .getString("net.fenvinex.spikeclient.core.ccmsJfaEntitlement.editDialog.label.ccmsService")); //$NON-NLS-1$

        // CCMS Service combo
        Composite ccmsServiceComposite = new Composite(composite, SWT.NONE);
        gridData = new GridData();
        gridData.horizontalAlignment = GridData.FILL;
        gridData.horizontalSpan = 1;
        gridLayout = new GridLayout();
        gridLayout.numColumns = 2;
        gridLayout.horizontalSpacing = 0;
        gridLayout.verticalSpacing = 0;
        gridLayout.marginWidth = 0;
        gridLayout.marginHeight = 0;
        ccmsServiceComposite.setLayoutData(gridData);
        ccmsServiceComposite.setLayout(gridLayout);

        ccmsServiceViewer = new ComboViewer(ccmsServiceComposite, SWT.BORDER
                | SWT.READ_ONLY);
        gridData = new GridData();
        UIPreferencesUtil.apply(ccmsServiceViewer.getCombo(), gridData,
                UIPreferencesUtil.DIALOG_VALUE_PREFERENCE);
        ccmsServiceViewer.setContentProvider(contentProvider);
        ccmsServiceViewer.setLabelProvider(ccmsServiceIdLabelProvider);
        ccmsServiceViewer.setComparator(viewerComparator);
        gridData.widthHint = 200;

        // Select ccmsService button
        selectCcmsServiceButton = new Button(ccmsServiceComposite, SWT.PUSH);
        selectCcmsServiceButton.setText(selectCcmsServiceAction.getText());
        gridData = new GridData();
        UIPreferencesUtil.apply(selectCcmsServiceButton, gridData,
                UIPreferencesUtil.DIALOG_VALUE_PREFERENCE);
        gridData.horizontalSpan = 1;
        gridData.grabExcessHorizontalSpace = false;
        gridData.widthHint = new Double(selectCcmsServiceButton.computeSize(
                gridData.widthHint, gridData.heightHint).x * 1.8).intValue();

        // CCB Approval label
        ccbApprovalLabel = new Label(composite, SWT.NONE);
        UIPreferencesUtil.apply(ccbApprovalLabel, new GridData(),
                UIPreferencesUtil.DIALOG_LABEL_PREFERENCE);
        ccbApprovalLabel
                .setText(Messages
                        .getString("net.fenvinex.spikeclient.core.ccmsJfaEntitlement.editDialog.label.ccbApproval")); //$NON-NLS-1$

        // CCB Approval combo
        Composite ccbApprovalComposite = new Composite(composite, SWT.NONE);
        gridData = new GridData();
        gridData.horizontalAlignment = GridData.FILL;
        gridData.horizontalSpan = 1;
        gridLayout = new GridLayout();
        gridLayout.numColumns = 2;
        gridLayout.horizontalSpacing = 0;
        gridLayout.verticalSpacing = 0;
        gridLayout.marginWidth = 0;
        gridLayout.marginHeight = 0;
        ccbApprovalComposite.setLayoutData(gridData);
        ccbApprovalComposite.setLayout(gridLayout);

        ccbApprovalViewer = new ComboViewer(ccbApprovalComposite, SWT.BORDER
                | SWT.READ_ONLY);
        gridData = new GridData();
        UIPreferencesUtil.apply(ccbApprovalViewer.getCombo(), gridData,
                UIPreferencesUtil.DIALOG_VALUE_PREFERENCE);
        ccbApprovalViewer.setContentProvider(contentProvider);
        ccbApprovalViewer.setLabelProvider(ccmsCcbApprovalPkIdLabelProvider);
        ccbApprovalViewer.setComparator(viewerComparator);
        // Only approvals that pass this filter are listed. ModifyListener refreshes this viewer
        // whenever the service selection changes.
        ccbApprovalViewer.addFilter(ccbApprovalCcmsServiceFilter);
        gridData.widthHint = 200;

        // Select ccbApproval button
        selectCcbApprovalButton = new Button(ccbApprovalComposite, SWT.PUSH);
        selectCcbApprovalButton.setText(selectCcbApprovalAction.getText());
        gridData = new GridData();
        UIPreferencesUtil.apply(selectCcbApprovalButton, gridData,
                UIPreferencesUtil.DIALOG_VALUE_PREFERENCE);
        gridData.horizontalSpan = 1;
        gridData.grabExcessHorizontalSpace = false;
        gridData.widthHint = new Double(selectCcbApprovalButton.computeSize(
                gridData.widthHint, gridData.heightHint).x * 1.8).intValue();

        // subsection
        label = new Label(composite, SWT.NONE);
        UIPreferencesUtil.apply(label, new GridData(),
                UIPreferencesUtil.DIALOG_SUBSECTION_PREFERENCE);
        label.setText(Messages
                .getString("net.fenvinex.spikeclient.core.ccmsJfaEntitlement.editDialog.label.entitlementHeading")); //$NON-NLS-1$

        // Start date label
        label = new Label(composite, SWT.NONE);
        UIPreferencesUtil.apply(label, new GridData(),
                UIPreferencesUtil.DIALOG_LABEL_PREFERENCE);
        label.setText(Messages
                .getString("net.fenvinex.spikeclient.core.ccmsJfaEntitlement.editDialog.label.effectiveFrom")); //$NON-NLS-1$

        // Start date combo
        effectiveFromField = new DatePickerCombo(composite, SWT.BORDER);
        gridData = new GridData();
        UIPreferencesUtil.apply(effectiveFromField, gridData,
                UIPreferencesUtil.DIALOG_VALUE_PREFERENCE);
        gridData.horizontalAlignment = GridData.BEGINNING;

        // End date label
        label = new Label(composite, SWT.NONE);
        UIPreferencesUtil.apply(label, new GridData(),
                UIPreferencesUtil.DIALOG_LABEL_PREFERENCE);
        label.setText(Messages
                .getString("net.fenvinex.spikeclient.core.ccmsJfaEntitlement.editDialog.label.effectiveTo")); //$NON-NLS-1$

        // End date combo
        effectiveToField = new DatePickerCombo(composite, SWT.BORDER);
        gridData = new GridData();
        UIPreferencesUtil.apply(effectiveToField, gridData,
                UIPreferencesUtil.DIALOG_VALUE_PREFERENCE);
        gridData.horizontalAlignment = GridData.BEGINNING;

        // Eligibility Method label
        eligibilityMethodLabel = new Label(composite, SWT.NONE);
        UIPreferencesUtil.apply(eligibilityMethodLabel, new GridData(),
                UIPreferencesUtil.DIALOG_LABEL_PREFERENCE);
        eligibilityMethodLabel
                .setText(Messages
                        .getString("net.fenvinex.spikeclient.core.ccmsJfaEntitlement.editDialog.label.eligibilityMethod")); //$NON-NLS-1$

        // Eligibility method combo
        eligibilityMethodViewer = new ComboViewer(composite, SWT.BORDER
                | SWT.READ_ONLY);
        gridData = new GridData();
        UIPreferencesUtil.apply(eligibilityMethodViewer.getCombo(), gridData,
                UIPreferencesUtil.DIALOG_VALUE_PREFERENCE);
        // This viewer holds the two method strings themselves rather than ids, so a plain
        // LabelProvider shows them as they are.
        eligibilityMethodViewer.setContentProvider(new ArrayContentProvider());
        eligibilityMethodViewer.setLabelProvider(new LabelProvider());
        eligibilityMethodViewer.setComparator(viewerComparator);
        gridData.widthHint = 200;

        // eligibilityMethod separator
        eligibilityMethodSeparatorLabel = new Label(composite, SWT.SEPARATOR
                | SWT.HORIZONTAL);
        // Only the separator starts hidden here. The hours label and field are hidden later, when
        // display() selects Automatic and the resulting Modify event reaches
        // showEligibleHoursDuration.
        eligibilityMethodSeparatorLabel.setVisible(false);
        gridData = new GridData();
        UIPreferencesUtil.apply(eligibilityMethodSeparatorLabel, gridData,
                UIPreferencesUtil.DIALOG_VALUE_PREFERENCE);
        // The separator spans both columns of the outer grid, so it takes a whole row.
        gridData.horizontalSpan = layout.numColumns;

        // eligibleHours label
        eligibleHoursLabel = new Label(composite, SWT.NONE);
        UIPreferencesUtil.apply(eligibleHoursLabel, new GridData(),
                UIPreferencesUtil.DIALOG_LABEL_PREFERENCE);
        eligibleHoursLabel
                .setText(Messages
                        .getString("net.fenvinex.spikeclient.core.ccmsJfaEntitlement.editDialog.label.eligibleHours")); //$NON-NLS-1$

        // eligibleHours field
        eligibleHoursField = new Text(composite, SWT.BORDER);
        UIPreferencesUtil.apply(eligibleHoursField, new GridData(),
                UIPreferencesUtil.DIALOG_VALUE_PREFERENCE);

        /*
         * Listeners
         */
        ccmsServiceViewer.getCombo().addListener(SWT.Modify, this.modifyListener);
        selectCcmsServiceButton.addListener(SWT.Selection,
                this.modifyListener);
        ccbApprovalViewer.getCombo().addListener(SWT.Modify,
                this.modifyListener);
        selectCcbApprovalButton.addListener(SWT.Selection, this.modifyListener);
        personViewer.getCombo().addListener(SWT.Modify, this.modifyListener);
        selectPersonButton.addListener(SWT.Selection, this.modifyListener);
        childViewer.getCombo().addListener(SWT.Modify, this.modifyListener);
        selectChildButton.addListener(SWT.Selection, this.modifyListener);

        this.effectiveFromField.addListener(SWT.Modify, this.modifyListener);
        this.effectiveToField.addListener(SWT.Modify, this.modifyListener);
        this.eligibilityMethodViewer.getCombo().addListener(SWT.Modify,
                this.modifyListener);
        this.eligibleHoursField.addListener(SWT.Modify, this.modifyListener);

        // display() runs before createButtonsForButtonBar, so the Modify events it fires find no
        // OK button and skip validation. For this reason validateOnDisplay is handled when the
        // buttons are created.
        display();

        return composite;
    }

    @Override
    public boolean close() {
        // Every registration made in createDialogArea is undone here, so ModifyListener is no
        // longer attached when super.close() disposes the widgets.
        ccmsServiceViewer.getCombo().removeListener(SWT.Modify,
                this.modifyListener);
        selectCcmsServiceButton.removeListener(SWT.Selection,
                this.modifyListener);
        ccbApprovalViewer.getCombo().removeListener(SWT.Modify,
                this.modifyListener);
        selectCcbApprovalButton.removeListener(SWT.Selection,
                this.modifyListener);
        personViewer.getCombo().removeListener(SWT.Modify, this.modifyListener);
        selectPersonButton.removeListener(SWT.Selection, this.modifyListener);
        childViewer.getCombo().removeListener(SWT.Modify, this.modifyListener);
        selectChildButton.removeListener(SWT.Selection, this.modifyListener);

        this.eligibilityMethodViewer.getCombo().removeListener(SWT.Modify,
                this.modifyListener);
        this.eligibleHoursField.removeListener(SWT.Modify, this.modifyListener);
        this.effectiveFromField.removeListener(SWT.Modify, this.modifyListener);
        this.effectiveToField.removeListener(SWT.Modify, this.modifyListener);

        return super.close();
    }

    protected void createButtonsForButtonBar(Composite parent) {
        // create OK and Cancel buttons
        final Button okButton = createButton(parent, OK,
                IDialogConstants.OK_LABEL, true);
        // OK starts disabled so an unvalidated form cannot be confirmed. ModifyListener enables it
        // once validate() passes.
        okButton.setEnabled(false);
        createButton(parent, CANCEL, IDialogConstants.CANCEL_LABEL, false);

        if (validateOnDisplay) {
            // validate() also sets or clears the title-area error message here, but create() may
            // replace that message with the caller's error text afterwards.
            okButton.setEnabled(validate());
        }
    }

    protected Point getInitialSize() {
        // Pads the packed size of the contents and enforces a minimum width. For example, a
        // computed 150 by 300 becomes 175 by 340, and the width is then raised to 200. The show
        // methods call this method again to resize the shell after rows are hidden or shown.
        final Point point = getContents().computeSize(SWT.DEFAULT, SWT.DEFAULT);
        point.x += 25;
        point.y += 40;

        if (point.x < 200) {
            point.x = 200;
        }

        return point;
    }

    /**
     * Method declared on Dialog.
     */
    @Override
    protected void okPressed() {

        // Values are read from the widgets through the adaptor and written into the caller's
        // object. With no entitlement the dialog still closes with OK, but nothing is stored.
        if (this.jfaEntitlement != null) {
            this.jfaEntitlement.setCcbApprovalPkId(this.jfaEntitlementUIAdaptor
                    .getCcbApprovalPkId());
            this.jfaEntitlement.setChildId(this.jfaEntitlementUIAdaptor
                    .getChildId());
            // The hours text is only kept when Manual is selected. If Automatic is selected and
            // the field still reads 2, the saved duration is null, not 7200.
            this.jfaEntitlement
                    .setEffectiveEligibleHoursDuration(this.eligibilityMethodManual
                            .equals(this.jfaEntitlementUIAdaptor.getEligibilityMethod()) ? this.jfaEntitlementUIAdaptor
                            .getEligibleHoursDuration() : null);
            this.jfaEntitlement
                    .setEffectiveFromDateTime(this.jfaEntitlementUIAdaptor
                            .getEffectiveFrom());
            this.jfaEntitlement
                    .setEffectiveToDateTime(this.jfaEntitlementUIAdaptor
                            .getEffectiveTo());
            this.jfaEntitlement.setPersonId(this.jfaEntitlementUIAdaptor
                    .getPersonId());
        }

        super.okPressed();
    }

    private void display() {
        // Only the keys are used as input. The label providers look up each key in the same map to
        // produce the text shown.
        if (this.ccmsServiceMap != null) {
            this.ccmsServiceViewer.setInput(this.ccmsServiceMap.keySet());
        }
        if (this.ccbApprovalMap != null) {
            this.ccbApprovalViewer.setInput(this.ccbApprovalMap.keySet());
        }
        // A locked person that is already set is offered as the only entry, so the disabled combo
        // cannot list anyone else. Without a preset id, or when the field is unlocked, all people
        // are listed.
        if (this.jfaEntitlement != null && this.jfaEntitlement.getPersonId() != null
                && this.lockPerson) {
            this.personViewer.setInput(Collections.singletonList(this.jfaEntitlement.getPersonId()));
        } else {
            this.personViewer.setInput(this.personMap != null ? this.personMap
                    .keySet() : null);
        }
        if (this.jfaEntitlement != null && this.jfaEntitlement.getChildId() != null
                && this.lockChild) {
            // The child combo follows the same rule: a locked preset child becomes a one-element
            // list, otherwise every child id is offered.
            this.childViewer.setInput(Collections.singletonList(this.jfaEntitlement.getChildId()));
        } else {
            this.childViewer.setInput(this.childMap != null ? this.childMap
                    .keySet() : null);
        }

        this.eligibilityMethodViewer.setInput(this.eligibilityMethods);

        // Flags are applied after the viewers have their input. Hiding calls getInitialSize only
        // once the contents exist, so during this first build it only toggles visibility and
        // layout exclusion.
        this.jfaEntitlementUIAdaptor.lockCcbApproval(this.lockCcbApproval);
        this.jfaEntitlementUIAdaptor.showCcbApproval(this.showCcbApproval);

        this.jfaEntitlementUIAdaptor.lockCcmsService(this.lockCcmsService);
        this.jfaEntitlementUIAdaptor.showCcmsService(this.showCcmsService);

        this.jfaEntitlementUIAdaptor.lockPerson(this.lockPerson);
        this.jfaEntitlementUIAdaptor.showPerson(this.showPerson);

        this.jfaEntitlementUIAdaptor.lockChild(this.lockChild);
        this.jfaEntitlementUIAdaptor.showChild(this.showChild);

        // The service id is applied before the approval id. Its Modify event has then already set
        // the approval filter and refreshed the approval combo by the time the approval is
        // selected.
        this.jfaEntitlementUIAdaptor.setCcmsServiceId(this.ccmsServiceId);

        if (this.jfaEntitlement != null) {
            this.jfaEntitlementUIAdaptor.setCcbApprovalPkId(this.jfaEntitlement
                    .getCcbApprovalPkId());
            this.jfaEntitlementUIAdaptor.setPersonId(this.jfaEntitlement
                    .getPersonId());
            this.jfaEntitlementUIAdaptor.setChildId(this.jfaEntitlement
                    .getChildId());
            this.jfaEntitlementUIAdaptor
                    .setEligibleHoursDuration(this.jfaEntitlement
                            .getEffectiveEligibleHoursDuration());
            this.jfaEntitlementUIAdaptor.setEffectiveFrom(this.jfaEntitlement
                    .getEffectiveFromDateTime());
            this.jfaEntitlementUIAdaptor.setEffectiveTo(this.jfaEntitlement
                    .getEffectiveToDateTime());
        }

        // Set last, so its Modify event shows or hides the hours row to match. An entitlement with
        // a duration of 5400 selects Manual and shows 1.5. A null duration or a null entitlement
        // selects Automatic and hides the row.
        this.jfaEntitlementUIAdaptor
                .setEligibilityMethod(this.jfaEntitlement != null
                        && this.jfaEntitlement.getEffectiveEligibleHoursDuration() != null ? this.eligibilityMethodManual
                        : this.eligibilityMethodAutomatic);
    }

    /**
     * Checks run in a fixed order and stop at the first failure, so only that check's message is
     * shown. A form with no approval and no person reports the approval message.
     */
    private boolean validate() {
        if (this.jfaEntitlementUIAdaptor.getCcbApprovalPkId() == null) {
            setErrorMessage(Messages
                    .getString("net.fenvinex.spikeclient.core.ccmsJfaEntitlement.editDialog.check.ccbApproval"));
            return false;
        }
        if (this.jfaEntitlementUIAdaptor.getPersonId() == null) {
            setErrorMessage(Messages
                    .getString("net.fenvinex.spikeclient.core.ccmsJfaEntitlement.editDialog.check.person"));
            return false;
        }
        if (this.jfaEntitlementUIAdaptor.getChildId() == null) {
            setErrorMessage(Messages
                    .getString("net.fenvinex.spikeclient.core.ccmsJfaEntitlement.editDialog.check.child"));
            return false;
        }

        if (this.jfaEntitlementUIAdaptor.getEffectiveFrom() == null) {
            setErrorMessage(Messages
                    .getString("net.fenvinex.spikeclient.core.ccmsJfaEntitlement.editDialog.check.effectiveFrom"));
            return false;
        }

        if (this.jfaEntitlementUIAdaptor.getEffectiveTo() == null) {
            setErrorMessage(Messages
                    .getString("net.fenvinex.spikeclient.core.ccmsJfaEntitlement.editDialog.check.effectiveTo"));
            return false;
        }

        // From is normalized to the start of its day and To to the end of its day, so a single-day
        // range passes. A From of the 10th with a To of the 5th compares lower and is rejected.
        if (this.jfaEntitlementUIAdaptor.getEffectiveTo().compare(
                this.jfaEntitlementUIAdaptor.getEffectiveFrom()) < 0) {
            setErrorMessage(Messages
                    .getString("net.fenvinex.spikeclient.core.ccmsJfaEntitlement.editDialog.check.dateRange"));
            return false;
        }

        // The hours are only required in Manual mode. Empty or non-numeric text gives null and
        // fails, "-1" gives -3600 and fails, and "0" is accepted.
        if (eligibilityMethodManual.equals(this.jfaEntitlementUIAdaptor
                .getEligibilityMethod())) {
            if ((this.jfaEntitlementUIAdaptor.getEligibleHoursDuration() == null || this.jfaEntitlementUIAdaptor
                    .getEligibleHoursDuration() < 0)) {
                setErrorMessage(Messages
                        .getString("net.fenvinex.spikeclient.core.ccmsJfaEntitlement.editDialog.check.eligibleHours"));
                return false;
            }
        }

        // Clears any message left by an earlier failed check, including the caller's initial error
        // text.
        setErrorMessage(null);
        return true;
    }

    /**
     * Handles every Modify and Selection event from the form. It first runs the widget-specific
     * reaction and then always re-validates, so the OK button tracks the current state after each
     * change.
     */
    class ModifyListener implements Listener {
        @Override
        public void handleEvent(Event event) {
            if (event != null
                    && event.widget
                            .equals(CcmsJfaEntitlementEditDialog.this.selectCcmsServiceButton)) {
                // A select button runs its chooser. The chooser's result goes through an adaptor
                // setter, which fires a nested Modify event and a further validation before this
                // call returns.
                CcmsJfaEntitlementEditDialog.this.selectCcmsServiceAction.run();
            }
            if (event != null
                    && event.widget
                            .equals(CcmsJfaEntitlementEditDialog.this.selectCcbApprovalButton)) {
                CcmsJfaEntitlementEditDialog.this.selectCcbApprovalAction.run();
            }
            if (event != null
                    && event.widget.equals(CcmsJfaEntitlementEditDialog.this.selectPersonButton)) {
                CcmsJfaEntitlementEditDialog.this.selectPersonAction.run();
            }
            if (event != null
                    && event.widget.equals(CcmsJfaEntitlementEditDialog.this.selectChildButton)) {
                CcmsJfaEntitlementEditDialog.this.selectChildAction.run();
            }
            if (event != null
                    && event.widget
                            .equals(CcmsJfaEntitlementEditDialog.this.ccmsServiceViewer
                                    .getCombo())) {
                // The filter receives the newly selected service id, which may be null, and the
                // refresh re-applies it to the approval combo.
                CcmsJfaEntitlementEditDialog.this.ccbApprovalCcmsServiceFilter
                        .setCcmsServiceId(CcmsJfaEntitlementEditDialog.this.jfaEntitlementUIAdaptor
                                .getCcmsServiceId());
                CcmsJfaEntitlementEditDialog.this.ccbApprovalViewer.refresh();
            }

            if (event != null
                    && event.widget
                            .equals(CcmsJfaEntitlementEditDialog.this.eligibilityMethodViewer
                                    .getCombo())) {
                // The hours row is shown only while Manual is selected.
                boolean showEligibleHoursDuration = CcmsJfaEntitlementEditDialog.this.eligibilityMethodManual
                        .equals(CcmsJfaEntitlementEditDialog.this.jfaEntitlementUIAdaptor
                                .getEligibilityMethod());
                CcmsJfaEntitlementEditDialog.this.jfaEntitlementUIAdaptor
                        .showEligibleHoursDuration(showEligibleHoursDuration);
            }

            // getButton returns null until the button bar exists, which is the case for the events
            // display() fires during createDialogArea.
            final Button okButton = getButton(IDialogConstants.OK_ID);
            if (okButton != null) {
                okButton.setEnabled(validate());
            }
        }
    }

    /**
     * Single point of access to the form widgets. Getters read the current selection or text, and
     * setters only touch a widget when the value changes, then fire a synthetic Modify event so
     * ModifyListener reacts as it does to user input.
     */
    class JfaEntitlementUIAdaptor {

        /**
         * Null-safe inequality. null against null is unchanged, null against a value is changed,
         * and two values are compared with equals.
         */
        private boolean isDifferent(Object oldValue, Object newValue) {
            boolean changed = (oldValue == null && newValue != null)
                    || (newValue == null && oldValue != null)
                    || (oldValue != null && newValue != null && !oldValue
                            .equals(newValue));
            return changed;
        }

        /**
         * Locking disables both the combo and its select button, so the value can only be changed
         * through the adaptor setters.
         */
        public void lockCcmsService(boolean locked) {
            CcmsJfaEntitlementEditDialog.this.ccmsServiceViewer.getCombo()
                    .setEnabled(!locked);
            CcmsJfaEntitlementEditDialog.this.selectCcmsServiceButton
                    .setEnabled(!locked);
        }

        /**
         * Hiding needs both setVisible and GridData.exclude. Without exclude, the hidden label,
         * combo, button and nested composite would still take up their grid cells and leave a
         * blank row.
         */
        public void showCcmsService(boolean show) {
            CcmsJfaEntitlementEditDialog.this.ccmsServiceLabel.setVisible(show);
            CcmsJfaEntitlementEditDialog.this.ccmsServiceViewer.getControl()
                    .setVisible(show);
            CcmsJfaEntitlementEditDialog.this.selectCcmsServiceButton
                    .setVisible(show);

            ((GridData) CcmsJfaEntitlementEditDialog.this.ccmsServiceLabel
                    .getLayoutData()).exclude = !show;

            ((GridData) CcmsJfaEntitlementEditDialog.this.ccmsServiceViewer
                    .getControl().getLayoutData()).exclude = !show;
            ((GridData) CcmsJfaEntitlementEditDialog.this.selectCcmsServiceButton
                    .getLayoutData()).exclude = !show;
            ((GridData) CcmsJfaEntitlementEditDialog.this.selectCcmsServiceButton
                    .getParent().getLayoutData()).exclude = !show;

            // getContents is still null while the dialog area is first built. Resizing then waits
            // for the window's own initial sizing, and afterwards the shell is shrunk or grown to
            // fit the remaining rows.
            if (CcmsJfaEntitlementEditDialog.this.getContents() != null) {
                Point point = CcmsJfaEntitlementEditDialog.this.getInitialSize();
                CcmsJfaEntitlementEditDialog.this.getShell().setSize(point);
                CcmsJfaEntitlementEditDialog.this.getShell()
                        .layout(false);
            }
        }

        /**
         * Returns null when nothing is selected or the selected element is not a Long.
         */
        public Long getCcmsServiceId() {
            Long returnValue = null;
            Object selection = ((IStructuredSelection) CcmsJfaEntitlementEditDialog.this.ccmsServiceViewer
                    .getSelection()).getFirstElement();
            returnValue = (selection != null && selection instanceof Long) ? (Long) selection
                    : null;
            return returnValue;
        }

        /**
         * Setting null clears the selection. The Modify event is fired explicitly so that the
         * approval filter and validation update when the value is set from code.
         */
        public void setCcmsServiceId(Long newValue) {
            Long oldValue = getCcmsServiceId();
            if (isDifferent(oldValue, newValue)) {
                CcmsJfaEntitlementEditDialog.this.ccmsServiceViewer.setSelection(
                        newValue == null ? null : new StructuredSelection(
                                newValue), true /* reveal */);
                Event event = new Event();
                event.widget = CcmsJfaEntitlementEditDialog.this.ccmsServiceViewer
                        .getCombo();
                CcmsJfaEntitlementEditDialog.this.ccmsServiceViewer.getCombo()
                        .notifyListeners(SWT.Modify, event);
            }
        }

        /**
         * Same pattern as the service lock: the approval combo and its select button are enabled
         * or disabled together.
         */
        public void lockCcbApproval(boolean locked) {
            CcmsJfaEntitlementEditDialog.this.ccbApprovalViewer.getCombo()
                    .setEnabled(!locked);
            CcmsJfaEntitlementEditDialog.this.selectCcbApprovalButton
                    .setEnabled(!locked);
        }

        /**
         * Collapses or restores the approval row exactly as showCcmsService does for the service
         * row.
         */
        public void showCcbApproval(boolean show) {
            CcmsJfaEntitlementEditDialog.this.ccbApprovalLabel.setVisible(show);
            CcmsJfaEntitlementEditDialog.this.ccbApprovalViewer.getControl()
                    .setVisible(show);
            CcmsJfaEntitlementEditDialog.this.selectCcbApprovalButton
                    .setVisible(show);

            ((GridData) CcmsJfaEntitlementEditDialog.this.ccbApprovalLabel
                    .getLayoutData()).exclude = !show;

            ((GridData) CcmsJfaEntitlementEditDialog.this.ccbApprovalViewer
                    .getControl().getLayoutData()).exclude = !show;
            ((GridData) CcmsJfaEntitlementEditDialog.this.selectCcbApprovalButton
                    .getLayoutData()).exclude = !show;
            ((GridData) CcmsJfaEntitlementEditDialog.this.selectCcbApprovalButton
                    .getParent().getLayoutData()).exclude = !show;

            if (CcmsJfaEntitlementEditDialog.this.getContents() != null) {
                Point point = CcmsJfaEntitlementEditDialog.this.getInitialSize();
                CcmsJfaEntitlementEditDialog.this.getShell().setSize(point);
                CcmsJfaEntitlementEditDialog.this.getShell()
                        .layout(false);
            }
        }

        public Long getCcbApprovalPkId() {
            Long returnValue = null;
            Object selection = ((IStructuredSelection) CcmsJfaEntitlementEditDialog.this.ccbApprovalViewer
                    .getSelection()).getFirstElement();
            returnValue = (selection != null && selection instanceof Long) ? (Long) selection
                    : null;
            return returnValue;
        }

        /**
         * Called by display() and by the approval chooser action. An unchanged id fires no event.
         */
        public void setCcbApprovalPkId(Long newValue) {
            Long oldValue = getCcbApprovalPkId();
            if (isDifferent(oldValue, newValue)) {
                CcmsJfaEntitlementEditDialog.this.ccbApprovalViewer.setSelection(
                        newValue == null ? null : new StructuredSelection(
                                newValue), true /* reveal */);
                Event event = new Event();
                event.widget = CcmsJfaEntitlementEditDialog.this.ccbApprovalViewer
                        .getCombo();
                CcmsJfaEntitlementEditDialog.this.ccbApprovalViewer.getCombo()
                        .notifyListeners(SWT.Modify, event);
            }
        }

        public void lockChild(boolean locked) {
            CcmsJfaEntitlementEditDialog.this.childViewer.getCombo()
                    .setEnabled(!locked);
            CcmsJfaEntitlementEditDialog.this.selectChildButton
                    .setEnabled(!locked);
        }

        /**
         * Collapses or restores the child row, including its nested composite, and resizes the
         * shell once the contents exist.
         */
        public void showChild(boolean show) {
            CcmsJfaEntitlementEditDialog.this.childLabel.setVisible(show);
            CcmsJfaEntitlementEditDialog.this.childViewer.getControl()
                    .setVisible(show);
            CcmsJfaEntitlementEditDialog.this.selectChildButton
                    .setVisible(show);

            ((GridData) CcmsJfaEntitlementEditDialog.this.childLabel
                    .getLayoutData()).exclude = !show;

            ((GridData) CcmsJfaEntitlementEditDialog.this.childViewer
                    .getControl().getLayoutData()).exclude = !show;
            ((GridData) CcmsJfaEntitlementEditDialog.this.selectChildButton
                    .getLayoutData()).exclude = !show;
            ((GridData) CcmsJfaEntitlementEditDialog.this.selectChildButton
                    .getParent().getLayoutData()).exclude = !show;

            if (CcmsJfaEntitlementEditDialog.this.getContents() != null) {
                Point point = CcmsJfaEntitlementEditDialog.this.getInitialSize();
                CcmsJfaEntitlementEditDialog.this.getShell().setSize(point);
                CcmsJfaEntitlementEditDialog.this.getShell()
                        .layout(false);
            }
        }

        public Long getChildId() {
            Long returnValue = null;
            Object selection = ((IStructuredSelection) CcmsJfaEntitlementEditDialog.this.childViewer
                    .getSelection()).getFirstElement();
            returnValue = (selection != null && selection instanceof Long) ? (Long) selection
                    : null;
            return returnValue;
        }

        /**
         * The explicit Modify event makes validate() run after a child is chosen through the
         * chooser dialog.
         */
        public void setChildId(Long newValue) {
            Long oldValue = getChildId();
            if (isDifferent(oldValue, newValue)) {
                CcmsJfaEntitlementEditDialog.this.childViewer.setSelection(
                        newValue == null ? null : new StructuredSelection(
                                newValue), true /* reveal */);
                Event event = new Event();
                event.widget = CcmsJfaEntitlementEditDialog.this.childViewer
                        .getCombo();
                CcmsJfaEntitlementEditDialog.this.childViewer.getCombo()
                        .notifyListeners(SWT.Modify, event);
            }
        }

        public void lockPerson(boolean locked) {
            CcmsJfaEntitlementEditDialog.this.personViewer.getCombo()
                    .setEnabled(!locked);
            CcmsJfaEntitlementEditDialog.this.selectPersonButton
                    .setEnabled(!locked);
        }

        /**
         * Collapses or restores the person row in the same way as the other lookup rows.
         */
        public void showPerson(boolean show) {
            CcmsJfaEntitlementEditDialog.this.personLabel.setVisible(show);
            CcmsJfaEntitlementEditDialog.this.personViewer.getControl()
                    .setVisible(show);

            CcmsJfaEntitlementEditDialog.this.selectPersonButton
                    .setVisible(show);

            ((GridData) CcmsJfaEntitlementEditDialog.this.personLabel
                    .getLayoutData()).exclude = !show;
            ((GridData) CcmsJfaEntitlementEditDialog.this.personViewer
                    .getControl().getLayoutData()).exclude = !show;
            ((GridData) CcmsJfaEntitlementEditDialog.this.selectPersonButton
                    .getLayoutData()).exclude = !show;
            ((GridData) CcmsJfaEntitlementEditDialog.this.selectPersonButton
                    .getParent().getLayoutData()).exclude = !show;

            if (CcmsJfaEntitlementEditDialog.this.getContents() != null) {
                Point point = CcmsJfaEntitlementEditDialog.this.getInitialSize();
                CcmsJfaEntitlementEditDialog.this.getShell().setSize(point);
                CcmsJfaEntitlementEditDialog.this.getShell()
                        .layout(false);
            }
        }

        public Long getPersonId() {
            Long returnValue = null;
            Object selection = ((IStructuredSelection) CcmsJfaEntitlementEditDialog.this.personViewer
                    .getSelection()).getFirstElement();
            returnValue = (selection != null && selection instanceof Long) ? (Long) selection
                    : null;
            return returnValue;
        }

        /**
         * The explicit Modify event makes validate() run after a person is chosen through the
         * chooser dialog.
         */
        public void setPersonId(Long newValue) {
            Long oldValue = getPersonId();
            if (isDifferent(oldValue, newValue)) {
                CcmsJfaEntitlementEditDialog.this.personViewer.setSelection(
                        newValue == null ? null : new StructuredSelection(
                                newValue), true /* reveal */);
                Event event = new Event();
                event.widget = CcmsJfaEntitlementEditDialog.this.personViewer
                        .getCombo();
                CcmsJfaEntitlementEditDialog.this.personViewer.getCombo()
                        .notifyListeners(SWT.Modify, event);
            }
        }

        /**
         * The picked date is cloned before it is moved to the start of its day, so the adjustment
         * applies to the copy rather than to the object getDate returned. No date gives null.
         */
        public XMLGregorianCalendar getEffectiveFrom() {
            XMLGregorianCalendar dateTime = null;
            if (CcmsJfaEntitlementEditDialog.this.effectiveFromField.getDate() != null) {
                Calendar date = (Calendar) CcmsJfaEntitlementEditDialog.this.effectiveFromField
                        .getDate().clone();
                CommonUtil.setToStartOfDay(date);
                dateTime = CommonUtil.toXmlCalendar(date);
            }

            return dateTime;
        }

        /**
         * The comparison is against the start-of-day value, so an incoming midday time counts as
         * different and is written to the picker, which then holds that calendar.
         */
        public void setEffectiveFrom(final XMLGregorianCalendar newValue) {
            XMLGregorianCalendar oldValue = getEffectiveFrom();
            if (isDifferent(oldValue, newValue)) {
                Calendar dateTime = newValue == null ? null : newValue
                        .toGregorianCalendar();
                CcmsJfaEntitlementEditDialog.this.effectiveFromField
                        .setDate(dateTime);
                Event event = new Event();
                event.widget = CcmsJfaEntitlementEditDialog.this.effectiveFromField;
                CcmsJfaEntitlementEditDialog.this.effectiveFromField
                        .notifyListeners(SWT.Modify, event);
            }
        }

        /**
         * To is moved to the end of its day, so the range includes the whole final day when
         * validate() compares it with From.
         */
        public XMLGregorianCalendar getEffectiveTo() {
            XMLGregorianCalendar dateTime = null;
            if (CcmsJfaEntitlementEditDialog.this.effectiveToField.getDate() != null) {
                Calendar date = (Calendar) CcmsJfaEntitlementEditDialog.this.effectiveToField
                        .getDate().clone();
                CommonUtil.setToEndOfDay(date);
                dateTime = CommonUtil.toXmlCalendar(date);
            }
            return dateTime;
        }

        /**
         * Works like setEffectiveFrom but compares against the end-of-day value.
         */
        public void setEffectiveTo(final XMLGregorianCalendar newValue) {
            XMLGregorianCalendar oldValue = getEffectiveTo();
            if (isDifferent(oldValue, newValue)) {
                Calendar dateTime = newValue == null ? null : newValue
                        .toGregorianCalendar();
                CcmsJfaEntitlementEditDialog.this.effectiveToField
                        .setDate(dateTime);
                Event event = new Event();
                event.widget = CcmsJfaEntitlementEditDialog.this.effectiveToField;
                CcmsJfaEntitlementEditDialog.this.effectiveToField
                        .notifyListeners(SWT.Modify, event);
            }
        }

        /**
         * Returns the selected method string, or null before display() has selected one.
         */
        public String getEligibilityMethod() {
            String returnValue = null;
            Object selection = ((IStructuredSelection) CcmsJfaEntitlementEditDialog.this.eligibilityMethodViewer
                    .getSelection()).getFirstElement();
            returnValue = (selection != null && selection instanceof String) ? (String) selection
                    : null;
            return returnValue;
        }

        /**
         * The first call from display() always differs from the initial null, so the Modify event
         * fires and the hours row is set to the correct visibility.
         */
        public void setEligibilityMethod(String newValue) {
            String oldValue = getEligibilityMethod();
            if (isDifferent(oldValue, newValue)) {
                CcmsJfaEntitlementEditDialog.this.eligibilityMethodViewer
                        .setSelection(
                                newValue == null ? null
                                        : new StructuredSelection(newValue),
                                true /* reveal */);
                Event event = new Event();
                event.widget = CcmsJfaEntitlementEditDialog.this.eligibilityMethodViewer
                        .getCombo();
                CcmsJfaEntitlementEditDialog.this.eligibilityMethodViewer
                        .getCombo().notifyListeners(SWT.Modify, event);
            }
        }

        /**
         * The separator, label and field are hidden together and excluded from the grid, and the
         * shell is then resized to fit.
         */
        public void showEligibleHoursDuration(boolean show) {
            CcmsJfaEntitlementEditDialog.this.eligibilityMethodSeparatorLabel
                    .setVisible(show);
            CcmsJfaEntitlementEditDialog.this.eligibleHoursLabel
                    .setVisible(show);
            CcmsJfaEntitlementEditDialog.this.eligibleHoursField
                    .setVisible(show);

            ((GridData) CcmsJfaEntitlementEditDialog.this.eligibilityMethodSeparatorLabel
                    .getLayoutData()).exclude = !show;
            ((GridData) CcmsJfaEntitlementEditDialog.this.eligibleHoursLabel
                    .getLayoutData()).exclude = !show;
            ((GridData) CcmsJfaEntitlementEditDialog.this.eligibleHoursField
                    .getLayoutData()).exclude = !show;

            if (CcmsJfaEntitlementEditDialog.this.getContents() != null) {
                Point point = CcmsJfaEntitlementEditDialog.this.getInitialSize();
                CcmsJfaEntitlementEditDialog.this.getShell().setSize(point);
                CcmsJfaEntitlementEditDialog.this.getShell()
                        .layout(false);
            }
        }

        /**
         * Returns the entered hours converted to seconds, or null if the text
         * is not a number.
         */
        public Long getEligibleHoursDuration() {
            // Hours are parsed as a float and converted to seconds, then truncated to a long.
            // "1.5" gives 5400 and "0.25" gives 900. Empty or non-numeric text throws, and the
            // exception is swallowed, giving null.
            Float duration = null;

            try {
                duration = Float
                        .valueOf(CcmsJfaEntitlementEditDialog.this.eligibleHoursField
                                .getText())
                        * 3600.0F;
            } catch (Exception e) {
            }

            return duration == null ? null : duration.longValue();
        }

        /**
         * Seconds are shown as hours with a decimal point, so 5400 appears as 1.5 and 3600 as 1.0.
         * A null value empties the field.
         */
        public void setEligibleHoursDuration(Long newValue) {
            Long oldValue = getEligibleHoursDuration();
            if (isDifferent(oldValue, newValue)) {
                CcmsJfaEntitlementEditDialog.this.eligibleHoursField
                        .setText(newValue == null ? ""
                                : String
                                        .valueOf(newValue.longValue()
                                                / 3600.0));
                Event event = new Event();
                event.widget = CcmsJfaEntitlementEditDialog.this.eligibleHoursField;
                CcmsJfaEntitlementEditDialog.this.eligibleHoursField
                        .notifyListeners(SWT.Modify, event);
            }
        }
    }

    /**
     * Opens a modal chooser listing every loaded approval, with the current one preselected. Only
     * OK writes the choice back, and an OK with nothing selected clears the approval.
     */
    class SelectCcbApprovalAction extends Action {
        public SelectCcbApprovalAction() {
            super(
                    Messages.getString("net.fenvinex.spikeclient.core.ccmsJfaEntitlement.editDialog.action.selectCcbApproval")); //$NON-NLS-1$
        }

        @Override
        public void run() {
            Long ccbApprovalPkId = CcmsJfaEntitlementEditDialog.this.jfaEntitlementUIAdaptor
                    .getCcbApprovalPkId();
            CcmsCcbApprovalTO selectedCcbApproval = ccbApprovalPkId == null ? null
                    : CcmsJfaEntitlementEditDialog.this.ccbApprovalMap
                            .get(ccbApprovalPkId);

            SelectCcmsCcbApprovalDialog dialog = new SelectCcmsCcbApprovalDialog(
                    Display.getDefault().getActiveShell(),
                    Messages.getString("net.fenvinex.spikeclient.core.ccmsJfaEntitlement.editDialog.action.selectCcbApproval.dialog.title"), //$NON-NLS-1$
                    Messages.getString("net.fenvinex.spikeclient.core.ccmsJfaEntitlement.editDialog.action.selectCcbApproval.dialog.description"), //$NON-NLS-1$
                    null);

            dialog.getCcbApprovals().addAll(
                    CcmsJfaEntitlementEditDialog.this.ccbApprovalMap.values());
            dialog.setSelectedCcbApproval(selectedCcbApproval);
            // The chooser receives the same service filter as the combo, so it offers the same
            // subset of approvals.
            dialog.getViewFilters().add(
                    CcmsJfaEntitlementEditDialog.this.ccbApprovalCcmsServiceFilter);
            dialog.setBlockOnOpen(true);

            if (dialog.open() == Dialog.OK) {
                selectedCcbApproval = dialog.getSelectedCcbApproval();
                ccbApprovalPkId = selectedCcbApproval == null ? null
                        : selectedCcbApproval.getId();
                CcmsJfaEntitlementEditDialog.this.jfaEntitlementUIAdaptor
                        .setCcbApprovalPkId(ccbApprovalPkId);
            }
        }
    }

    /**
     * Opens a modal chooser over all loaded services. On OK the selection goes through
     * setCcmsServiceId, whose Modify event re-filters the approval combo.
     */
    class SelectCcmsServiceAction extends Action {
        public SelectCcmsServiceAction() {
            super(
                    Messages.getString("net.fenvinex.spikeclient.core.ccmsJfaEntitlement.editDialog.action.selectCcmsService")); //$NON-NLS-1$
        }

        @Override
        public void run() {
            Long ccmsServiceId = CcmsJfaEntitlementEditDialog.this.jfaEntitlementUIAdaptor
                    .getCcmsServiceId();
            CcmsServiceTO selectedCcmsService = ccmsServiceId == null ? null
                    : CcmsJfaEntitlementEditDialog.this.ccmsServiceMap
                            .get(ccmsServiceId);

            SelectCcmsServiceDialog dialog = new SelectCcmsServiceDialog(
                    Display.getDefault().getActiveShell(), Messages
                            .getString("net.fenvinex.spikeclient.core.ccmsJfaEntitlement.editDialog.action.selectCcmsService.dialog.title"), //$NON-NLS-1$
                    Messages.getString("net.fenvinex.spikeclient.core.ccmsJfaEntitlement.editDialog.action.selectCcmsService.dialog.description"), //$NON-NLS-1$
                    null);

            dialog.getCcmsServices().addAll(
                    CcmsJfaEntitlementEditDialog.this.ccmsServiceMap.values());
            dialog.setSelectedCcmsService(selectedCcmsService);
            dialog.setBlockOnOpen(true);

            if (dialog.open() == Dialog.OK) {
                selectedCcmsService = dialog.getSelectedCcmsService();
                ccmsServiceId = selectedCcmsService == null ? null
                        : selectedCcmsService.getId();
                CcmsJfaEntitlementEditDialog.this.jfaEntitlementUIAdaptor
                        .setCcmsServiceId(ccmsServiceId);
            }
        }
    }

    /**
     * Opens a modal chooser over all loaded people with the current one preselected, and on OK
     * applies the result through the adaptor.
     */
    class SelectPersonAction extends Action {
        public SelectPersonAction() {
            super(
                    Messages.getString("net.fenvinex.spikeclient.core.ccmsJfaEntitlement.editDialog.action.selectPerson")); //$NON-NLS-1$
        }

        @Override
        public void run() {
            Long personId = CcmsJfaEntitlementEditDialog.this.jfaEntitlementUIAdaptor
                    .getPersonId();
            SimplePersonTOImpl selectedPerson = personId == null ? null
                    : CcmsJfaEntitlementEditDialog.this.personMap.get(personId);

            SelectPersonDialog dialog = new SelectPersonDialog(Display
                    .getDefault().getActiveShell(),
                    Messages.getString("net.fenvinex.spikeclient.core.ccmsJfaEntitlement.editDialog.action.selectPerson.dialog.title"), //$NON-NLS-1$
                    Messages.getString("net.fenvinex.spikeclient.core.ccmsJfaEntitlement.editDialog.action.selectPerson.dialog.description"), //$NON-NLS-1$
                    null);

            dialog.getPersons().addAll(
                    CcmsJfaEntitlementEditDialog.this.personMap.values());
            dialog.setSelectedPerson(selectedPerson);
            dialog.setBlockOnOpen(true);

            if (dialog.open() == Dialog.OK) {
                selectedPerson = dialog.getSelectedPerson();
                personId = selectedPerson == null ? null : selectedPerson
                        .getId();
                CcmsJfaEntitlementEditDialog.this.jfaEntitlementUIAdaptor
                        .setPersonId(personId);
            }
        }
    }

    /**
     * Opens a modal chooser over all loaded children. Cancel leaves the current child unchanged,
     * and OK with no selection clears it.
     */
    class SelectChildAction extends Action {
        public SelectChildAction() {
            super(
                    Messages.getString("net.fenvinex.spikeclient.core.ccmsJfaEntitlement.editDialog.action.selectChild")); //$NON-NLS-1$
        }

        @Override
        public void run() {
            Long childId = CcmsJfaEntitlementEditDialog.this.jfaEntitlementUIAdaptor
                    .getChildId();
            SimpleChildTOImpl selectedChild = childId == null ? null
                    : CcmsJfaEntitlementEditDialog.this.childMap.get(childId);

            SelectChildDialog dialog = new SelectChildDialog(Display
                    .getDefault().getActiveShell(),
                    Messages.getString("net.fenvinex.spikeclient.core.ccmsJfaEntitlement.editDialog.action.selectChild.dialog.title"), //$NON-NLS-1$
                    Messages.getString("net.fenvinex.spikeclient.core.ccmsJfaEntitlement.editDialog.action.selectChild.dialog.description"), //$NON-NLS-1$
                    null);

            dialog.getChildren().addAll(
                    CcmsJfaEntitlementEditDialog.this.childMap.values());
            dialog.setSelectedChild(selectedChild);
            dialog.setBlockOnOpen(true);

            if (dialog.open() == Dialog.OK) {
                selectedChild = dialog.getSelectedChild();
                childId = selectedChild == null ? null : selectedChild.getId();
                CcmsJfaEntitlementEditDialog.this.jfaEntitlementUIAdaptor
                        .setChildId(childId);
            }
        }
    }
}
