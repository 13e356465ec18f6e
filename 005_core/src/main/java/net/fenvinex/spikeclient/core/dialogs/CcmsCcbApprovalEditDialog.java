/*
 * Presents a title-area dialog for editing one CCB approval transfer object. It fetches CCMS
 * services, service types, cost centres and user accounts from the web-service client into maps
 * keyed by id, and shows each map as a sorted combo whose elements are the Long ids. When OK is
 * pressed, it copies the chosen values back into the approval. Callers must set the show flags and
 * the administration unit id before setCcbApproval, because that call loads the maps and reads
 * those values; the lock flags and validateOnDisplay are read later, while the dialog is built.
 * createDialogArea builds the widgets, display() pushes the approval into them through
 * CcbApprovalUIAdaptor, and ModifyListener re-runs validate() on each edit to enable or disable
 * OK.
 */
package net.fenvinex.spikeclient.core.dialogs;

import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.xml.datatype.XMLGregorianCalendar;

import net.fenvinex.common.datepicker.widgets.DatePickerCombo;
import net.fenvinex.common.ui.UIPreferencesUtil;
import net.fenvinex.common.ui.sorters.StringIgnoreCaseComparator;
import net.fenvinex.spike.spikeclient.jaxws.AdministrationUnitCcmsServiceAssociationTO;
import net.fenvinex.spike.spikeclient.jaxws.CcmsCcbApprovalTO;
import net.fenvinex.spike.spikeclient.jaxws.CcmsServiceTO;
import net.fenvinex.spike.spikeclient.jaxws.CcmsServiceTypeTO;
import net.fenvinex.spike.spikeclient.jaxws.CostCentreTO;
import net.fenvinex.spike.spikeclient.jaxws.UserAccountTO;
import net.fenvinex.spikeclient.CommonUtil;
import net.fenvinex.spikeclient.core.Activator;
import net.fenvinex.spikeclient.core.Messages;
import net.fenvinex.spikeclient.webservices.SpikeWSClient;
import net.fenvinex.spikeclient.webservices.providers.TOListContentProvider;
import net.fenvinex.spikeclient.webservices.toimpl.CostCentreTOImpl;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.TitleAreaDialog;
import org.eclipse.jface.viewers.ComboViewer;
import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.LabelProvider;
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
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;

public class CcmsCcbApprovalEditDialog extends TitleAreaDialog {

	/**
	 * A hidden section builds no widgets and loads no data. With it hidden, the adaptor reads the
	 * service id or financial cost centre id straight from the approval instead of from a combo,
	 * so those values pass through okPressed unchanged.
	 */
	private boolean showCcmsService = true;
	private boolean showCostCentre = true;
	/**
	 * Lock flags disable the matching input but keep it visible. They are applied in display()
	 * only when an approval has been set.
	 */
	private boolean lockCcmsService = false;
	private boolean lockCostCentre = false;
	private boolean lockCcbApprovalId = false;
	/**
	 * When true, OK starts enabled or disabled according to validate(). When false, it starts
	 * disabled until the first edit fires ModifyListener.
	 */
	private boolean validateOnDisplay = true;

	/**
	 * Both source of the initial field values and target of okPressed; the same object the caller
	 * passed in is updated, and getCcbApproval returns it.
	 */
	private CcmsCcbApprovalTO ccbApproval = null;
	private Long administrationUnitId;
	/**
	 * Each map's key set is the input of the matching combo, so combo elements are Long ids and
	 * the label providers read names back out of these maps. The load methods replace the maps
	 * wholesale rather than merging.
	 */
	private Map<Long, CcmsServiceTO> ccmsServiceMap = new HashMap<Long, CcmsServiceTO>();
	private Map<Long, CcmsServiceTypeTO> ccmsServiceTypeMap = new HashMap<Long, CcmsServiceTypeTO>();
	private Map<Long, CostCentreTOImpl> costCentreMap = new HashMap<Long, CostCentreTOImpl>();
	/**
	 * Reverse index from accounting financial cost centre id to cost centre, used to select the
	 * combo entry for a stored financial id. If two cost centres share a financial id, the one met
	 * last while iterating costCentreMap wins.
	 */
	private Map<Long, CostCentreTOImpl> costCentreFinancialCostCentreIdMap = new HashMap<Long, CostCentreTOImpl>();
	private Map<Long, UserAccountTO> userAccountMap = new HashMap<Long, UserAccountTO>();
	
	/**
	 * Looked up once from the plug-in image registry in create() and kept for later calls.
	 */
	private Image dialogImage = null;
	// Dialog Title
	private String title;
	// Dialog Message
	private String message;
	// Dialog Error Message
	private String errorMessage;
	
	private Button ccmsSubmissionsSuspendedInput;
	private Button ccmsAutoSubmissionsSuspendedInput;
	
	// Input fields
	private ComboViewer ccmsServiceViewer;
	private ComboViewer ccmsServiceTypeViewer;
	private ComboViewer costCentreViewer;
	private ComboViewer userAccountViewer;
	private Text ccbApprovalIdField;
	private DatePickerCombo startDateField;
	private DatePickerCombo endDateField;
	
	/**
	 * Created in createButtonsForButtonBar, which runs after createDialogArea, so it is still null
	 * while the input widgets are being built; ModifyListener checks for that.
	 */
	private Button okButton;
	
	/**
	 * One listener instance is registered on every input and removed again in close().
	 */
	private final Listener modifyListener;
	private final CcbApprovalUIAdaptor ccbApprovalUIAdaptor;
	private final IStructuredContentProvider contentProvider;
	private final ViewerComparator viewerComparator;
	
	public CcmsCcbApprovalEditDialog(Shell parentshell, String title, String message, String errorMessage) {
		super(parentshell);
		this.title = title;
		this.message = message;
		this.errorMessage = errorMessage;
		// Initialize modify listener for all entry fields
		this.modifyListener = new ModifyListener();
		// Initialize content provider
		this.contentProvider = new TOListContentProvider();
		// The adaptor is the single place that converts between widget state and approval values;
		// both display() and okPressed go through it.
		this.ccbApprovalUIAdaptor = new CcbApprovalUIAdaptor();
		// Initialize viewer comparator
		this.viewerComparator = new ViewerComparator(new StringIgnoreCaseComparator());
	}
	
	public void setAdministrationUnitId(Long administrationUnitId) {
		this.administrationUnitId = administrationUnitId;
	}

	public CcmsCcbApprovalTO getCcbApproval() {
		return ccbApproval;
	}

	/**
	 * The approval is stored first, then all lookup maps are loaded from the web service; a
	 * CoreException from any client call propagates, leaving the approval already replaced and any
	 * maps loaded so far in place. This must run before the dialog is opened, since
	 * createDialogArea reads the maps, and after setShowCcmsService, setShowCostCentre and
	 * setAdministrationUnitId, whose values decide what is loaded.
	 */
	public void setCcbApproval(CcmsCcbApprovalTO ccbApproval) throws CoreException {
		this.ccbApproval = ccbApproval;
		loadCcmsServiceMap();
		loadCcmsServiceTypeMap();
		loadCostCentresMap();
		loadUserAccountMap();
	}

	public void setShowCcmsService(boolean showCcmsService) {
		this.showCcmsService = showCcmsService;
	}

	public void setShowCostCentre(boolean showCostCentre) {
		this.showCostCentre = showCostCentre;
	}

	public void setLockCcmsService(boolean lockCcmsService) {
		this.lockCcmsService = lockCcmsService;
	}

	public void setLockCostCentre(boolean lockCostCentre) {
		this.lockCostCentre = lockCostCentre;
	}

	public void setLockCcbApprovalId(boolean lockCcbApprovalId) {
		this.lockCcbApprovalId = lockCcbApprovalId;
	}

	public void setValidateOnDisplay(boolean validateOnDisplay) {
		this.validateOnDisplay = validateOnDisplay;
	}

	/*
	 * (non-Javadoc)
	 * @see org.eclipse.jface.dialogs.TitleAreaDialog#create()
	 */
	@Override
	public void create() {
		// super.create() builds the whole shell, running createDialogArea and then
		// createButtonsForButtonBar, so validate() may already have set an error message. A
		// non-empty constructor error message set below replaces it; an empty one leaves the
		// validation message showing.
		super.create();
		// Set the title
		setTitle(title);
		// Display the message
		setMessage(message);
		// Display the error message if any
		if((errorMessage != null) && (errorMessage.length() > 0)) {
			setErrorMessage(errorMessage);
		}
		// Get the dialog image
		if(dialogImage == null) {
			// Fetched only when no image is held yet, so a repeated create() reuses the first
			// lookup.
			dialogImage = Activator.getDefault().getImageRegistry().get("ChargeIcon.png");
		}
	}

	/*
	 * (non-Javadoc)
	 * @see org.eclipse.jface.dialogs.TitleAreaDialog#createDialogArea(org.eclipse.swt.widgets.Composite)
	 */
	@Override
	protected Control createDialogArea(Composite parent) {
		// Display our shell.
		parent.getShell().setActive();
		// Set up the base composite.
		Composite composite = new Composite(parent, SWT.NONE);
		composite.setLayoutData(new GridData(GridData.FILL_BOTH));
		// Set up the layout
		GridLayout layout = new GridLayout();
		// Each label sits in the left column beside its input on the right; rows that set
		// horizontalSpan to numColumns use the full width.
		layout.numColumns = 2;
		composite.setLayout(layout);

		// Create a label
		Label label = new Label(composite, SWT.NONE);
		UIPreferencesUtil.apply(label ,new GridData(), UIPreferencesUtil.DIALOG_SUBSECTION_PREFERENCE);
		label.setText(Messages.getString("net.fenvinex.spikeclient.core.ccmsCcbApproval.editDialog.label.approvalHeading"));
		// Create a label
		label = new Label(composite, SWT.NONE);
		UIPreferencesUtil.apply(label ,new GridData(), UIPreferencesUtil.DIALOG_LABEL_PREFERENCE);
		label.setText(Messages.getString("net.fenvinex.spikeclient.core.ccmsCcbApproval.editDialog.label.approvalId"));
		// Create a text field
		ccbApprovalIdField = new Text(composite, SWT.BORDER);
		GridData gridData = new GridData();
		UIPreferencesUtil.apply(ccbApprovalIdField ,gridData, UIPreferencesUtil.DIALOG_VALUE_PREFERENCE);
		gridData.horizontalSpan = 1;

		// Create a label
		label = new Label(composite, SWT.NONE);
		UIPreferencesUtil.apply(label ,new GridData(), UIPreferencesUtil.DIALOG_LABEL_PREFERENCE);
		label.setText(Messages.getString("net.fenvinex.spikeclient.core.ccmsCcbApproval.editDialog.label.ccmsServiceType"));
		// Create a combo box
		ccmsServiceTypeViewer = new ComboViewer(composite
				, SWT.BORDER | SWT.READ_ONLY);
		gridData = new GridData();
		UIPreferencesUtil.apply(ccmsServiceTypeViewer.getCombo() ,gridData, UIPreferencesUtil.DIALOG_VALUE_PREFERENCE);
		// Initialize combo box
		ccmsServiceTypeViewer.setContentProvider(contentProvider);
		// Combo elements are service type ids. This provider shows each id as the type's acronym,
		// and the viewer comparator sorts on that shown text ignoring case, so element 0 is the
		// alphabetically first acronym.
		ccmsServiceTypeViewer.setLabelProvider(new CcmsServiceTypeIdLabelProvider());
		ccmsServiceTypeViewer.setComparator(viewerComparator);
		gridData.widthHint = 200;

		// Create a label
		label = new Label(composite, SWT.NONE);
		UIPreferencesUtil.apply(label ,new GridData(), UIPreferencesUtil.DIALOG_LABEL_PREFERENCE);
		label.setText(Messages.getString("net.fenvinex.spikeclient.core.ccmsCcbApproval.editDialog.label.startDate"));
		// Create a date field
		startDateField = new DatePickerCombo(composite, SWT.BORDER);
		gridData = new GridData();
		UIPreferencesUtil.apply(startDateField ,gridData, UIPreferencesUtil.DIALOG_VALUE_PREFERENCE);
		gridData.horizontalAlignment = SWT.BEGINNING;

		// Create a label
		label = new Label(composite, SWT.NONE);
		UIPreferencesUtil.apply(label ,new GridData(), UIPreferencesUtil.DIALOG_LABEL_PREFERENCE);
		label.setText(Messages.getString("net.fenvinex.spikeclient.core.ccmsCcbApproval.editDialog.label.endDate"));
		// Create a date field
		endDateField = new DatePickerCombo(composite, SWT.BORDER);
		gridData = new GridData();
		UIPreferencesUtil.apply(endDateField ,gridData, UIPreferencesUtil.DIALOG_VALUE_PREFERENCE);
		gridData.horizontalAlignment = SWT.BEGINNING;

		// Create a label
		label = new Label(composite, SWT.NONE);
		UIPreferencesUtil.apply(label ,new GridData(), UIPreferencesUtil.DIALOG_SUBSECTION_PREFERENCE);
		label.setText(Messages.getString("net.fenvinex.spikeclient.core.ccmsCcbApproval.editDialog.label.serviceHeading"));
		// Create a checkbox
		ccmsSubmissionsSuspendedInput = new Button(composite, SWT.CHECK);
		gridData = new GridData();
		UIPreferencesUtil.apply(ccmsSubmissionsSuspendedInput ,gridData, UIPreferencesUtil.DIALOG_LABEL_PREFERENCE);
		// The checkbox carries its own text, so it spans both columns instead of pairing with a
		// separate label cell.
		gridData.horizontalSpan = layout.numColumns;
		gridData.horizontalAlignment = SWT.FILL;
		ccmsSubmissionsSuspendedInput.setText(Messages.getString("net.fenvinex.spikeclient.core.ccmsCcbApproval.editDialog.label.ccmsSubmissionsSuspended"));

		// Create a checkbox
		ccmsAutoSubmissionsSuspendedInput = new Button(composite, SWT.CHECK);
		gridData = new GridData();
		UIPreferencesUtil.apply(ccmsAutoSubmissionsSuspendedInput ,gridData, UIPreferencesUtil.DIALOG_LABEL_PREFERENCE);
		gridData.horizontalSpan = layout.numColumns;
		gridData.horizontalAlignment = SWT.FILL;
		ccmsAutoSubmissionsSuspendedInput.setText(Messages.getString("net.fenvinex.spikeclient.core.ccmsCcbApproval.editDialog.label.ccmsAutoSubmissionsSuspended"));

		// Without this block ccmsServiceViewer stays null, which is why every later use of it is
		// guarded by the same flag.
		if(showCcmsService) {
			// Create a label
			label = new Label(composite, SWT.NONE);
			UIPreferencesUtil.apply(label ,new GridData(), UIPreferencesUtil.DIALOG_LABEL_PREFERENCE);
			label.setText(Messages.getString("net.fenvinex.spikeclient.core.ccmsCcbApproval.editDialog.label.ccmsService"));
			// Create a combo box
			ccmsServiceViewer = new ComboViewer(composite
					, SWT.BORDER | SWT.READ_ONLY);
			gridData = new GridData();
			UIPreferencesUtil.apply(ccmsServiceViewer.getCombo() ,gridData, UIPreferencesUtil.DIALOG_VALUE_PREFERENCE);
			// Initialize combo box
			ccmsServiceViewer.setContentProvider(contentProvider);
			ccmsServiceViewer.setLabelProvider(new CcmsServiceIdLabelProvider());
			ccmsServiceViewer.setComparator(viewerComparator);
			gridData.widthHint = 200;
		}


		// Create a label
		label = new Label(composite, SWT.NONE);
		UIPreferencesUtil.apply(label ,new GridData(), UIPreferencesUtil.DIALOG_LABEL_PREFERENCE);
		label.setText(Messages.getString("net.fenvinex.spikeclient.core.ccmsCcbApproval.editDialog.label.userAccount"));
		// Create a combo box
		userAccountViewer = new ComboViewer(composite
				, SWT.BORDER | SWT.READ_ONLY);
		gridData = new GridData();
		UIPreferencesUtil.apply(userAccountViewer.getCombo() ,gridData, UIPreferencesUtil.DIALOG_VALUE_PREFERENCE);
		// Initialize combo box
		userAccountViewer.setContentProvider(contentProvider);
		userAccountViewer.setLabelProvider(new UserAccountIdLabelProvider());
		userAccountViewer.setComparator(viewerComparator);
		// The user account and cost centre inputs are set here, while the service and service type
		// inputs are set in display(), just before their values are selected.
		userAccountViewer.setInput(userAccountMap.keySet());
		gridData.widthHint = 200;

		// costCentreViewer exists only under this flag, matching loadCostCentresMap, which loads
		// costCentreMap and its reverse index only when the same flag is set.
		if(showCostCentre) {
			// Create a label
			Label financialLabel = new Label(composite, SWT.NONE);
			UIPreferencesUtil.apply(financialLabel ,new GridData(), UIPreferencesUtil.DIALOG_SUBSECTION_PREFERENCE);
			financialLabel.setText(Messages.getString("net.fenvinex.spikeclient.core.ccmsCcbApproval.editDialog.label.financialHeading"));

			// Create a label
			Label costCentreLabel = new Label(composite, SWT.NONE);
			UIPreferencesUtil.apply(costCentreLabel ,new GridData(), UIPreferencesUtil.DIALOG_LABEL_PREFERENCE);
			costCentreLabel.setText(Messages.getString("net.fenvinex.spikeclient.core.ccmsCcbApproval.editDialog.label.costCentre"));
			// Create a combo box
			costCentreViewer = new ComboViewer(composite
					, SWT.BORDER | SWT.READ_ONLY);
			GridData miscGridData = new GridData();
			UIPreferencesUtil.apply(costCentreViewer.getCombo() ,miscGridData, UIPreferencesUtil.DIALOG_VALUE_PREFERENCE);
			// Initialize combo box
			costCentreViewer.setContentProvider(contentProvider);
			costCentreViewer.setLabelProvider(new CostCentreIdLabelProvider());
			costCentreViewer.setComparator(viewerComparator);
			costCentreViewer.setInput(costCentreMap.keySet());
			miscGridData.widthHint = 200;
		}
		
		// Display!
		display();
		// Add the listener
		if(showCcmsService) {
			// Listeners are attached only after display() has filled the fields, so the
			// programmatic population fires no validation events. The direct handleEvent(null)
			// call that follows relies on ModifyListener's null check for okButton.
			ccmsServiceViewer.getCombo().addListener(SWT.Modify, modifyListener);
		}
		if(showCostCentre) {
			costCentreViewer.getCombo().addListener(SWT.Modify, modifyListener);
		}
		ccmsServiceTypeViewer.getCombo().addListener(SWT.Modify, modifyListener);
		ccbApprovalIdField.addListener(SWT.Modify, modifyListener);
		startDateField.addListener(SWT.Modify, modifyListener);
		endDateField.addListener(SWT.Modify, modifyListener);
		ccmsSubmissionsSuspendedInput.addListener(SWT.Selection, modifyListener);
		ccmsAutoSubmissionsSuspendedInput.addListener(SWT.Selection, modifyListener);
		userAccountViewer.getCombo().addListener(SWT.Modify, modifyListener);
		
		// Validate the form
		modifyListener.handleEvent(null);
		// Return the composite.
		return composite;
	}

	/*
	 * (non-Javadoc)
	 * @see org.eclipse.jface.dialogs.Dialog#close()
	 */
	@Override
	public boolean close() {
		// Remove the listeners
		if(modifyListener != null) {
			// Mirrors the registration in createDialogArea, guarded by the same show flags because
			// hidden viewers were never created.
			if(showCcmsService) {
				ccmsServiceViewer.getCombo().removeListener(SWT.Modify, modifyListener);
			}
			if(showCostCentre) {
				costCentreViewer.getCombo().removeListener(SWT.Modify, modifyListener);
			}
			ccmsServiceTypeViewer.getCombo().removeListener(SWT.Modify, modifyListener);
			ccbApprovalIdField.removeListener(SWT.Modify, modifyListener);
			startDateField.removeListener(SWT.Modify, modifyListener);
			endDateField.removeListener(SWT.Modify, modifyListener);
			ccmsSubmissionsSuspendedInput.removeListener(SWT.Selection, modifyListener);
			ccmsAutoSubmissionsSuspendedInput.removeListener(SWT.Selection, modifyListener);
			userAccountViewer.getCombo().removeListener(SWT.Modify, modifyListener);
		}
		return super.close();
	}

	/*
	 * (non-Javadoc)
	 * @see org.eclipse.jface.dialogs.Dialog#createButtonsForButtonBar(org.eclipse.swt.widgets.Composite)
	 */
	protected void createButtonsForButtonBar(Composite parent) {
		// OK is created disabled so the form cannot be confirmed before any validation has run.
		okButton = createButton(parent, Dialog.OK
			, IDialogConstants.OK_LABEL, true);
		okButton.setEnabled(false);
		createButton(parent, Dialog.CANCEL
			, IDialogConstants.CANCEL_LABEL, false);
		// Should we validate?
		if(validateOnDisplay) {
			// By now all inputs exist and display() has filled them, so this is the first point
			// where validate() sees the whole form and can set OK's state and the error message.
			okButton.setEnabled(validate());
		}
	}

	/*
	 * (non-Javadoc)
	 * @see org.eclipse.jface.dialogs.Dialog#getInitialSize()
	 */
	protected Point getInitialSize() {
		// Adds a margin of 25 by 40 pixels to the packed size and enforces a 200-pixel minimum
		// width. For example, a computed 150 by 300 becomes 175 by 340, then 200 by 340.
		Point point = getContents().computeSize(SWT.DEFAULT, SWT.DEFAULT);
		point.x += 25;
		point.y += 40;
		if (point.x < 200) {
			point.x = 200;
		}
		return point;
	}

	/*
	 * (non-Javadoc)
	 * @see org.eclipse.jface.dialogs.Dialog#okPressed()
	 */
	@Override
	protected void okPressed() {
		// Store the details for this approval
		if(this.ccbApproval != null) {
			// Each value is read back from the widgets through the adaptor. When the service or
			// cost centre section is hidden, the adaptor returns the approval's existing value, so
			// those fields are written back as they were.
			this.ccbApproval.setCcbApprovalId(ccbApprovalUIAdaptor.getCcbApprovalId());
			this.ccbApproval.setCcmsServiceId(ccbApprovalUIAdaptor.getCcmsServiceId());
			this.ccbApproval.setCcmsServiceTypeId(ccbApprovalUIAdaptor.getCcmsServiceTypeId());
			this.ccbApproval.setEndDate(ccbApprovalUIAdaptor.getEndDate());
			this.ccbApproval.setStartDate(ccbApprovalUIAdaptor.getStartDate());
			this.ccbApproval.setFinancialCostCentreId(ccbApprovalUIAdaptor.getFinancialCostCentreId());
			// The selected user account id becomes the authorizing account; with nothing selected
			// this writes null.
			this.ccbApproval.setAuthorizingUserAccountId(ccbApprovalUIAdaptor.getUserAccountId());
			this.ccbApproval.setCcmsSubmissionsSuspended(ccbApprovalUIAdaptor.getCcmsSubmissionsSuspended());
			// The checkbox means auto submissions are suspended, while the approval stores whether
			// to auto-process, so the value is negated: ticked gives autoProcessCcms false,
			// unticked gives true.
			this.ccbApproval.setAutoProcessCcms(ccbApprovalUIAdaptor.getCcmsAutoSubmissionsSuspended() == null ? null : !ccbApprovalUIAdaptor.getCcmsAutoSubmissionsSuspended());
		}
		// Now process the parent
		super.okPressed();
	}

	/**
	 * Filled only when the service combo is shown; otherwise ccmsServiceMap keeps its previous
	 * contents.
	 */
	private void loadCcmsServiceMap() throws CoreException {
		if(showCcmsService) {
			// Load the bean
			SpikeWSClient wsClient = net.fenvinex.spikeclient.webservices.Activator.getDefault().getClient();
			Map<Long, CcmsServiceTO> ccmsServiceMap = new HashMap<Long, CcmsServiceTO>();
			// Results are built in a local map and assigned at the end, so a CoreException from
			// either web call leaves the previous map in place.
			List<CcmsServiceTO> ccmsServices = wsClient.getCcmsServiceList();
			// Filter by administration unit?
			if(administrationUnitId != null) {
				// Index all services by id for the lookup
				Map<Long, CcmsServiceTO> allServices = new HashMap<Long, CcmsServiceTO>();
				for(CcmsServiceTO service: ccmsServices) {
					allServices.put(service.getId(), service);
				}
				// Only services linked to the administration unit are kept. Associations naming a
				// service absent from the full list are skipped, and repeated associations
				// collapse to one entry. For example, services 1, 2 and 3 with associations to 2,
				// 2 and 9 give a map holding only service 2.
				for(AdministrationUnitCcmsServiceAssociationTO association: wsClient.getAdministrationUnitCcmsServiceAssociations(administrationUnitId)) {
					CcmsServiceTO service = allServices.get(association.getCcmsServiceId());
					if(service != null) {
						ccmsServiceMap.put(service.getId(), service);
					}
				}
			}
			else {
				// Without an administration unit, every service from the list is offered.
				for(CcmsServiceTO service: ccmsServices) {
					ccmsServiceMap.put(service.getId(), service);
				}
			}
			// Assign
			this.ccmsServiceMap = ccmsServiceMap;
		}
	}
	
	/**
	 * Always loaded, because the service type combo is always shown. If an id repeats in the list,
	 * the last object with that id is kept.
	 */
	private void loadCcmsServiceTypeMap() throws CoreException {
		// Get client
		SpikeWSClient wsClient = net.fenvinex.spikeclient.webservices.Activator.getDefault().getClient();
		// Add to the model
		Map<Long, CcmsServiceTypeTO> ccmsServiceTypeMap = new HashMap<Long, CcmsServiceTypeTO>();
		for(CcmsServiceTypeTO ccmsServiceType: wsClient.getCcmsServiceTypeList()) {
			ccmsServiceTypeMap.put(ccmsServiceType.getId(), ccmsServiceType);
		}
		// Assign
		this.ccmsServiceTypeMap = ccmsServiceTypeMap;
	}
	
	/**
	 * Unlike the other loaders, this keeps the map returned by the client as is and rebuilds the
	 * reverse index in place.
	 */
	private void loadCostCentresMap() throws CoreException {
		if(showCostCentre) {
			// Get client
			SpikeWSClient wsClient = net.fenvinex.spikeclient.webservices.Activator.getDefault().getClient();
			// Add to the model
			this.costCentreMap = wsClient.getCostCentreMap();
			// Mapping between financial cost centres
			this.costCentreFinancialCostCentreIdMap.clear();
			for(CostCentreTOImpl costCentre: this.costCentreMap.values()) {
				// The key is the accounting financial cost centre id, which is the value the
				// approval stores, not the cost centre's own id.
				this.costCentreFinancialCostCentreIdMap.put(costCentre.getAccountingFinancialCostCentreId(), costCentre);
			}
		}
	}
	
	/**
	 * Loaded regardless of the show flags, since the user account combo is always built.
	 */
	private void loadUserAccountMap() throws CoreException {
		// Get client
		SpikeWSClient wsClient = net.fenvinex.spikeclient.webservices.Activator.getDefault().getClient();
		// Add to the model
		Map<Long, UserAccountTO> userAccountMap = new HashMap<Long, UserAccountTO>();
		for(UserAccountTO userAccount: wsClient.getUserAccountsList()) {
			userAccountMap.put(userAccount.getId(), userAccount);
		}
		// Assign
		this.userAccountMap = userAccountMap;
	}
	
	/**
	 * Inputs must be set before the adaptor selects values, because a selection can only match an
	 * element already in the viewer, and the defaulting setters read getElementAt(0) from the
	 * sorted content.
	 */
	private void display() {
		if(showCcmsService) {
			ccmsServiceViewer.setInput(ccmsServiceMap != null ? ccmsServiceMap.keySet() : null);
		}
		ccmsServiceTypeViewer.setInput(ccmsServiceTypeMap != null ? ccmsServiceTypeMap.keySet() : null);
		// Do we need to populate the fields?
		if(this.ccbApproval != null) {
			this.ccbApprovalUIAdaptor.setCcbApprovalId(this.ccbApproval.getCcbApprovalId());
			this.ccbApprovalUIAdaptor.setCcmsServiceId(this.ccbApproval.getCcmsServiceId());
			this.ccbApprovalUIAdaptor.setCcmsServiceTypeId(this.ccbApproval.getCcmsServiceTypeId());
			this.ccbApprovalUIAdaptor.setFinancialCostCentreId(this.ccbApproval.getFinancialCostCentreId());
			this.ccbApprovalUIAdaptor.setUserAccountId(this.ccbApproval.getAuthorizingUserAccountId());
			this.ccbApprovalUIAdaptor.setEndDate(this.ccbApproval.getEndDate());
			this.ccbApprovalUIAdaptor.setStartDate(this.ccbApproval.getStartDate());
			this.ccbApprovalUIAdaptor.setCcmsSubmissionsSuspended(this.ccbApproval.isCcmsSubmissionsSuspended());
			// Inverse of the mapping in okPressed: autoProcessCcms true leaves the box unticked,
			// false ticks it, and null leaves it unticked.
			this.ccbApprovalUIAdaptor.setCcmsAutoSubmissionsSuspended(this.ccbApproval.isAutoProcessCcms() == null ? null : !this.ccbApproval.isAutoProcessCcms());
			// Lock flags take effect only on this path, that is, when an approval has been
			// supplied.
			this.ccbApprovalUIAdaptor.lockCcmsService(lockCcmsService);
			this.ccbApprovalUIAdaptor.lockCostCentre(lockCostCentre);
			this.ccbApprovalUIAdaptor.lockCcbApprovalId(lockCcbApprovalId);

		}
	}
	
	/**
	 * Checks run in a fixed order and stop at the first failure, so only the first problem is
	 * reported; success clears the error message. The user account is not checked, so it may stay
	 * empty.
	 */
	private boolean validate() {
		// Check we have all the data
		if (ccbApprovalUIAdaptor.getCcbApprovalId() == null || ccbApprovalUIAdaptor.getCcbApprovalId().isEmpty()) {
			this.setErrorMessage(Messages.getString("net.fenvinex.spikeclient.core.ccmsCcbApproval.editDialog.check.approvalId"));
			return false;
		}
		else if (ccbApprovalUIAdaptor.getCcmsServiceId() == null) {
			this.setErrorMessage(Messages.getString("net.fenvinex.spikeclient.core.ccmsCcbApproval.editDialog.check.ccmsService"));
			return false;
		}
		else if (ccbApprovalUIAdaptor.getCcmsServiceTypeId() == null) {
			this.setErrorMessage(Messages.getString("net.fenvinex.spikeclient.core.ccmsCcbApproval.editDialog.check.ccmsServiceType"));
			return false;
		}
		else if (ccbApprovalUIAdaptor.getFinancialCostCentreId() == null) {
			this.setErrorMessage(Messages.getString("net.fenvinex.spikeclient.core.ccmsCcbApproval.editDialog.check.financialCostCentre"));
			return false;
		}
		else if (ccbApprovalUIAdaptor.getStartDate() == null) {
			this.setErrorMessage(Messages.getString("net.fenvinex.spikeclient.core.ccmsCcbApproval.editDialog.check.startDate"));
			return false;
		}
		else if (ccbApprovalUIAdaptor.getEndDate() != null && ccbApprovalUIAdaptor.getEndDate().compare(ccbApprovalUIAdaptor.getStartDate()) <= 0 ) {
			this.setErrorMessage(Messages.getString("net.fenvinex.spikeclient.core.ccmsCcbApproval.editDialog.check.dateRange"));
			return false;
		}
		// All is set
		this.setErrorMessage(null);
		return true;
	}

	// Convenience class for tracking changes to the dialog's managed fields
	class ModifyListener implements Listener {

		/**
		 * @see org.eclipse.swt.widgets.Listener#handleEvent(org.eclipse.swt.widgets.Event)
		 */
		@Override
		public void handleEvent(Event event) {
			// okButton is null until createButtonsForButtonBar runs, which is the case for the
			// direct call at the end of createDialogArea. After that, every event from a
			// registered input re-validates and toggles OK.
			if (okButton != null) {
				okButton.setEnabled(validate());
			}
		}

	}
	
	/**
	 * Holds no state of its own. It works on the enclosing dialog's widgets, maps and approval,
	 * hiding how each value is represented in the UI: ids as combo elements, the financial id
	 * through the cost centre index, and dates as Calendar objects.
	 */
	class CcbApprovalUIAdaptor {
		
		public void lockCcmsService(boolean locked) {
			if(showCcmsService) {
				ccmsServiceViewer.getCombo().setEnabled(!locked);
			}
		}
		
		public void lockCostCentre(boolean locked) {
			if(showCostCentre) {
				costCentreViewer.getCombo().setEnabled(!locked);
			}
		}
		
		public void lockCcbApprovalId(boolean locked) {
			ccbApprovalIdField.setEnabled(!locked);
		}
		
		public String getCcbApprovalId() {
			return ccbApprovalIdField.getText();
		}
		
		public void setCcbApprovalId(String value) {
			// A null id is shown as empty text, which validate() then rejects.
			ccbApprovalIdField.setText(value == null ? "" : value);
		}
		
		public Boolean getCcmsSubmissionsSuspended() {
			// The checkbox state is autoboxed, so this returns true or false and never null.
			return ccmsSubmissionsSuspendedInput.getSelection();
		}
		
		public void setCcmsSubmissionsSuspended(Boolean value) {
			ccmsSubmissionsSuspendedInput.setSelection(value != null && value);
		}
		
		public Boolean getCcmsAutoSubmissionsSuspended() {
			return ccmsAutoSubmissionsSuspendedInput.getSelection();
		}
		
		public void setCcmsAutoSubmissionsSuspended(Boolean value) {
			ccmsAutoSubmissionsSuspendedInput.setSelection(value != null && value);
		}
		
		public XMLGregorianCalendar getStartDate() {
			XMLGregorianCalendar date = null;
			if(startDateField.getDate() != null) {
				// The widget's calendar is cloned so the conversion works on a separate object.
				// The cast requires the picker to hold a GregorianCalendar.
				Calendar cal = (Calendar)startDateField.getDate().clone();
				date = CommonUtil.toXmlCalendar((GregorianCalendar)cal);
			}
			return date;
		}
		
		public void setStartDate(XMLGregorianCalendar value) {
			// A null value clears the picker; otherwise the XML date is converted to a
			// GregorianCalendar for it.
			startDateField.setDate(value == null ? null : value.toGregorianCalendar());
		}
		
		public XMLGregorianCalendar getEndDate() {
			XMLGregorianCalendar date = null;
			if(endDateField.getDate() != null) {
				Calendar cal = (Calendar)endDateField.getDate().clone();
				date = CommonUtil.toXmlCalendar((GregorianCalendar)cal);
			}
			return date;
		}
		
		public void setEndDate(XMLGregorianCalendar value) {
			endDateField.setDate(value == null ? null : value.toGregorianCalendar());
		}
		
		public Long getCcmsServiceId() {
			Long returnValue = null;
			if(showCcmsService) {
				// getFirstElement is null for an empty selection, which becomes a null id and
				// fails validation.
				Object selection = ((IStructuredSelection)ccmsServiceViewer.getSelection()).getFirstElement();
				returnValue = selection == null || !(selection instanceof Long) ? null : (Long)selection;
			}
			else {
				// With the combo hidden, the id is taken unchanged from the approval, so an
				// approval must have been set.
				returnValue = ccbApproval.getCcmsServiceId();
			}
			return returnValue;
		}
		
		public void setCcmsServiceId(Long value) {
			if(showCcmsService) {
				if(value == null) {
					// With no stored id, the first element in sorted label order is preselected;
					// on an empty combo getElementAt(0) yields null and the selection is cleared.
					value = (Long)ccmsServiceViewer.getElementAt(0);
				}
				ccmsServiceViewer.setSelection(value == null ? null : new StructuredSelection(value), true);
			}
		}
		
		public Long getCcmsServiceTypeId() {
			Object selection = ((IStructuredSelection)ccmsServiceTypeViewer.getSelection()).getFirstElement();
			return selection == null || !(selection instanceof Long) ? null : (Long)selection;
		}

		public void setCcmsServiceTypeId(Long value) {
			if(value == null) {
				// Same defaulting as the service combo: a missing type id selects the
				// alphabetically first acronym.
				value = (Long)ccmsServiceTypeViewer.getElementAt(0);
			}
			ccmsServiceTypeViewer.setSelection(value == null ? null : new StructuredSelection(value), true);
		}
		
		public Long getUserAccountId() {
			Object selection = ((IStructuredSelection)userAccountViewer.getSelection()).getFirstElement();
			return selection == null || !(selection instanceof Long) ? null : (Long)selection;
		}

		public void setUserAccountId(Long value) {
			// Unlike service, type and cost centre, a null user account id selects nothing rather
			// than the first entry.
			userAccountViewer.setSelection(value == null ? null : new StructuredSelection(value), true);
		}
		
		public void setFinancialCostCentreId(Long financialCostCentreId) {
			if(showCostCentre) {
				Long costCentreId = null;
				if(financialCostCentreId == null) {
					// With no stored financial id, the first cost centre in sorted name order is
					// preselected.
					costCentreId = (Long)costCentreViewer.getElementAt(0);
				}
				else {
					// The approval stores an accounting financial cost centre id, but combo
					// elements are cost centre ids, so the reverse index translates. For example,
					// financial id 300 mapped to cost centre 7 selects element 7; an unknown
					// financial id selects nothing.
					CostCentreTOImpl costCentre = costCentreFinancialCostCentreIdMap.get(financialCostCentreId);
					costCentreId = costCentre == null ? null : costCentre.getId();
				}
				// Select the value
				costCentreViewer.setSelection(costCentreId == null ? null : new StructuredSelection(costCentreId), true);
			}
		}
		
		public Long getFinancialCostCentreId() {
			Long financialCostCentreId = null;
			if(showCostCentre) {
				Object selection = ((IStructuredSelection)costCentreViewer.getSelection()).getFirstElement();
				Long costCentreId = selection == null || !(selection instanceof Long) ? null : (Long)selection;
				if(costCentreId != null) {
					// Translates the selected cost centre id back through costCentreMap to its
					// accounting financial cost centre id, the inverse of
					// setFinancialCostCentreId.
					CostCentreTOImpl costCentre = costCentreMap.get(costCentreId);
					financialCostCentreId = costCentre == null ? null : costCentre.getAccountingFinancialCostCentreId();
				}
			}
			else {
				// With the cost centre section hidden, the approval's own value is returned, so an
				// approval must have been set.
				financialCostCentreId = ccbApproval.getFinancialCostCentreId();
			}
			return financialCostCentreId;
		}
		
	}

	/**
	 * Each of the four label providers receives a Long id and looks it up in the dialog's matching
	 * map when a label is needed, so a missing entry or a non-Long element shows as empty text.
	 */
	class CcmsServiceIdLabelProvider extends LabelProvider {

		/*
		 * (non-Javadoc)
		 * @see org.eclipse.jface.viewers.LabelProvider#getImage(java.lang.Object)
		 */
		@Override
		public Image getImage(Object element) {
			// The combos show text only, without icons.
			return null;
		}
		
		/*
		 * (non-Javadoc)
		 * @see org.eclipse.jface.viewers.LabelProvider#getText(java.lang.Object)
		 */
		@Override
		public String getText(Object element) {
			String returnValue = "";
			if(element != null && element instanceof Long) {
				// Get the service
				CcmsServiceTO service = ccmsServiceMap.get(element);
				if(service != null) {
					returnValue = service.getName();
				}
			}
			return returnValue;
		}

	}
	
	class UserAccountIdLabelProvider extends LabelProvider {

		/*
		 * (non-Javadoc)
		 * @see org.eclipse.jface.viewers.LabelProvider#getImage(java.lang.Object)
		 */
		@Override
		public Image getImage(Object element) {
			return null;
		}
		
		/*
		 * (non-Javadoc)
		 * @see org.eclipse.jface.viewers.LabelProvider#getText(java.lang.Object)
		 */
		@Override
		public String getText(Object element) {
			String returnValue = "";
			if(element != null && element instanceof Long) {
				// Get the user account
				UserAccountTO userAccount = userAccountMap.get(element);
				if(userAccount != null) {
					// Accounts are shown by full name, and the combo sorts on that name ignoring
					// case.
					returnValue = userAccount.getFullName();
				}
			}
			return returnValue;
		}

	}
	
	class CcmsServiceTypeIdLabelProvider extends LabelProvider {

		/*
		 * (non-Javadoc)
		 * @see org.eclipse.jface.viewers.LabelProvider#getImage(java.lang.Object)
		 */
		@Override
		public Image getImage(Object element) {
			return null;
		}
		
		/*
		 * (non-Javadoc)
		 * @see org.eclipse.jface.viewers.LabelProvider#getText(java.lang.Object)
		 */
		@Override
		public String getText(Object element) {
			String returnValue = "";
			if(element != null && element instanceof Long) {
				// Get the service type
				CcmsServiceTypeTO serviceType = ccmsServiceTypeMap.get(element);
				if(serviceType != null) {
					// Service types are shown by acronym rather than by name.
					returnValue = serviceType.getAcronym();
				}
			}
			return returnValue;
		}

	}
	
	class CostCentreIdLabelProvider extends LabelProvider {

		/*
		 * (non-Javadoc)
		 * @see org.eclipse.jface.viewers.LabelProvider#getImage(java.lang.Object)
		 */
		@Override
		public Image getImage(Object element) {
			return null;
		}
		
		/*
		 * (non-Javadoc)
		 * @see org.eclipse.jface.viewers.LabelProvider#getText(java.lang.Object)
		 */
		@Override
		public String getText(Object element) {
			String returnValue = "";
			if(element != null && element instanceof Long) {
				// Get the cost centre
				CostCentreTO costCentre = costCentreMap.get(element);
				if(costCentre != null) {
					returnValue = costCentre.getName();
				}
			}
			return returnValue;
		}

	}
	
}
