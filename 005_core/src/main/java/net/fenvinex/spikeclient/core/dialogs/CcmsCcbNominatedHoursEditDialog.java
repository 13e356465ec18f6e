/*
 * Implements a modal edit dialog for one nominated-hours record, which links a CCB approval, a
 * person and a child to an hours amount over a date range. The constructor loads the lookup maps
 * from the web-service client. createDialogArea builds the widgets and display() copies the flags
 * and the supplied record into them through the inner adaptor. A single listener reacts to every
 * edit or picker button by re-running validate(), which enables OK only when all fields are valid.
 * okPressed writes the adaptor's values back into the same record object, which the caller then
 * reads.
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
import net.fenvinex.spike.spikeclient.jaxws.CcmsCcbNominatedHoursTO;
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
import org.eclipse.swt.widgets.Text;

/**
 * Callers set the show/lock flags, the service id and the record before open(), because display()
 * reads them while the dialog area is being built. The dialog area is a two-column grid: labels in
 * one column and value controls in the other.
 */
public class CcmsCcbNominatedHoursEditDialog extends TitleAreaDialog {

	/**
	 * Each show flag hides its row and removes it from the layout, and each lock flag disables its
	 * combo and picker button. display() applies both kinds once, when the dialog area is built.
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
	 * When true, createButtonsForButtonBar runs validate() once, so a pre-filled valid record
	 * opens with OK already enabled and an invalid one opens with its error message shown.
	 */
	private boolean validateOnDisplay = false;

	/**
	 * Every map is keyed by id. The combos hold only the Long keys and get their text from the
	 * label providers, while the picker actions pass the map values to their dialogs.
	 */
	private Map<Long, CcmsServiceTO> ccmsServiceMap;
	private Map<Long, CcmsServiceTypeTO> ccmsServiceTypeMap;
	private Map<Long, CcmsCcbApprovalTO> ccbApprovalMap;
	private Map<Long, SimpleChildTOImpl> childMap;
	private Map<Long, SimplePersonTOImpl> personMap;

	/**
	 * Initial service selection, used only to pre-select the service combo in display(). That
	 * selection drives the approval filter.
	 */
	private Long ccmsServiceId;
	/**
	 * Record being edited. It is read in display() and written in okPressed(), and it is the same
	 * object the caller passed in.
	 */
	private CcmsCcbNominatedHoursTO ccbNominatedHours;
	private String title;
	private String message;
	private String errorMessage;

	private DatePickerCombo effectiveFromField;
	private DatePickerCombo effectiveToField;
	private Text nominatedHoursField;

	private Label ccmsServiceLabel;
	private ComboViewer ccmsServiceViewer;
	private CcmsServiceIdLabelProvider ccmsServiceIdLabelProvider;
	private Button selectCcmsServiceButton;
	private Action selectCcmsServiceAction;

	private Label ccbApprovalLabel;
	private ComboViewer ccbApprovalViewer;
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
	 * One listener instance is shared by every combo, text, date field and picker button. It is
	 * added in createDialogArea and removed again in close().
	 */
	private final Listener modifyListener;
	private final CcbNominatedHoursUIAdaptor ccbNominatedHoursUIAdaptor;
	private final ViewerComparator viewerComparator;
	private final IStructuredContentProvider contentProvider;

	/**
	 * Builds the helpers and then performs four web-service loads plus the service list load. Any
	 * CoreException from the client propagates, so the dialog is never constructed when a lookup
	 * fails.
	 */
	public CcmsCcbNominatedHoursEditDialog(Shell parentshell, String title, String message, String errorMessage) throws CoreException {
		super(parentshell);
		this.title = title;
		this.message = message;
		this.errorMessage = errorMessage;
		modifyListener = new ModifyListener();
		viewerComparator = new ViewerComparator(new StringIgnoreCaseComparator());
		ccbNominatedHoursUIAdaptor = new CcbNominatedHoursUIAdaptor();
		contentProvider = new TOListContentProvider();

		// The action objects are built here, before any widgets exist, because createDialogArea
		// reads their text to label the picker buttons.
		selectCcmsServiceAction = new SelectCcmsServiceAction();
		selectCcbApprovalAction = new SelectCcbApprovalAction();
		ccbApprovalCcmsServiceFilter = new CcbApprovalCcmsServiceFilter();
		selectPersonAction = new SelectPersonAction();
		selectChildAction = new SelectChildAction();

		// Each label provider is created over an empty map first. The load method that follows
		// replaces the field with a fresh map and hands that map to the provider again.
		ccmsServiceMap = new HashMap<Long, CcmsServiceTO>();
		ccmsServiceIdLabelProvider = new CcmsServiceIdLabelProvider(ccmsServiceMap);
		loadCcmsServicesMap();

		ccbApprovalMap = new HashMap<Long, CcmsCcbApprovalTO>();
		ccmsServiceTypeMap = new HashMap<Long, CcmsServiceTypeTO>();
		// The approval label provider is given both the approval map and the service-type map, so
		// both loads below must finish before it is used.
		ccmsCcbApprovalPkIdLabelProvider = new CcmsCcbApprovalPkIdLabelProvider(ccbApprovalMap, ccmsServiceTypeMap);
		loadCcbApprovalsMap();
		loadCcmsServiceTypeMap();

		childMap = new HashMap<Long, SimpleChildTOImpl>();
		childIdLabelProvider = new ChildIdLabelProvider(childMap);
		loadChildMap();

		personMap = new HashMap<Long, SimplePersonTOImpl>();
		personIdLabelProvider = new PersonIdLabelProvider(personMap);
		loadPersonMap();
	}

	public void setShowCcmsService(boolean showCcmsService) { this.showCcmsService = showCcmsService; }
	public void setLockCcmsService(boolean lockCcmsService) { this.lockCcmsService = lockCcmsService; }
	public void setShowCcbApproval(boolean showCcbApproval) { this.showCcbApproval = showCcbApproval; }
	public void setLockCcbApproval(boolean lockCcbApproval) { this.lockCcbApproval = lockCcbApproval; }
	public void setShowPerson(boolean showPerson) { this.showPerson = showPerson; }
	public void setLockPerson(boolean lockPerson) { this.lockPerson = lockPerson; }
	public void setShowChild(boolean showChild) { this.showChild = showChild; }
	public void setLockChild(boolean lockChild) { this.lockChild = lockChild; }
	public void setValidateOnDisplay(boolean validateOnDisplay) { this.validateOnDisplay = validateOnDisplay; }

	public Long getCcmsServiceId() { return this.ccmsServiceId; }
	public void setCcmsServiceId(Long ccmsServiceId) { this.ccmsServiceId = ccmsServiceId; }

	public CcmsCcbNominatedHoursTO getCcmsCcbNominatedHours() { return this.ccbNominatedHours; }
	public void setCcmsCcbNominatedHours(CcmsCcbNominatedHoursTO ccmsCcbNominatedHours) {
		this.ccbNominatedHours = ccmsCcbNominatedHours;
	}

	/**
	 * Turns the service list into an id-keyed map. If two services share an id, the later one in
	 * the list replaces the earlier one. A null list from the client is not guarded here.
	 */
	private void loadCcmsServicesMap() throws CoreException {
		SpikeWSClient wsClient = Activator.getDefault().getClient();
		List<CcmsServiceTO> ccmsServices = wsClient.getCcmsServiceList();
		Map<Long, CcmsServiceTO> ccmsServiceMap = new HashMap<Long, CcmsServiceTO>(ccmsServices.size());
		for (CcmsServiceTO ccmsService: ccmsServices) {
			ccmsServiceMap.put(ccmsService.getId(), ccmsService);
		}
		// The field now points at a new map, so the label provider has to be given this map. It
		// still holds the one from the constructor.
		this.ccmsServiceMap = ccmsServiceMap;
		this.ccmsServiceIdLabelProvider.setCcmsServiceMap(this.ccmsServiceMap);
	}

	private void loadCcmsServiceTypeMap() throws CoreException {
		Map<Long, CcmsServiceTypeTO> returnValue = null;
		SpikeWSClient wsClient = Activator.getDefault().getClient();
		returnValue = wsClient.getCcmsServiceTypeMap();
		// A null reply becomes an empty map. This keeps later keySet() and values() calls from
		// failing and makes the matching combo and picker come up empty.
		this.ccmsServiceTypeMap = returnValue == null ? new HashMap<Long, CcmsServiceTypeTO>() : returnValue;
		this.ccmsCcbApprovalPkIdLabelProvider.setCcmsServiceTypeMap(this.ccmsServiceTypeMap);
	}

	private void loadCcbApprovalsMap() throws CoreException {
		Map<Long, CcmsCcbApprovalTO> returnValue = null;
		SpikeWSClient wsClient = Activator.getDefault().getClient();
		returnValue = wsClient.getCcmsCcbApprovalMap();
		this.ccbApprovalMap = returnValue == null ? new HashMap<Long, CcmsCcbApprovalTO>() : returnValue;
		this.ccmsCcbApprovalPkIdLabelProvider.setCcmsCcbApprovalMap( this.ccbApprovalMap ) ;
	}

	private void loadChildMap() throws CoreException {
		Map<Long, SimpleChildTOImpl> returnValue = null;
		SpikeWSClient wsClient = Activator.getDefault().getClient();
		returnValue = wsClient.getSimpleChildrenMap();
		this.childMap = returnValue == null ? new HashMap<Long, SimpleChildTOImpl>() : returnValue;
		this.childIdLabelProvider.setChildMap(this.childMap);
	}

	private void loadPersonMap() throws CoreException {
		Map<Long, SimplePersonTOImpl> returnValue = null;
		SpikeWSClient wsClient = Activator.getDefault().getClient();
		returnValue = wsClient.getSimplePeopleMap();
		this.personMap = returnValue == null ? new HashMap<Long, SimplePersonTOImpl>() : returnValue;
		this.personIdLabelProvider.setPersonMap(this.personMap);
	}

	/**
	 * super.create() builds the shell and the title area. setTitle, setMessage and setErrorMessage
	 * only work after that, which is why they follow the super call.
	 */
	@Override
	public void create() {
		super.create();
		setTitle(title);
		setMessage(message);
		// A null or empty error message is skipped, so the title area shows the normal message
		// instead of an empty error.
		if (errorMessage != null && errorMessage.length() > 0)
			setErrorMessage(errorMessage);
	}

	/**
	 * Widgets are laid out in fixed sections: recipient (person, child), approval (service,
	 * approval) and the nominated-hours fields. The listeners are attached before display() runs,
	 * so the values display() sets fire the listener like user edits.
	 */
	@Override
	protected Control createDialogArea(Composite parent) {
		parent.getShell().setActive();
		Composite composite = new Composite(parent, SWT.NONE);
		composite.setLayoutData(new GridData(GridData.FILL_BOTH));
		GridLayout layout = new GridLayout();
		layout.numColumns = 2;
		composite.setLayout(layout);

		// Recipient -----------------------------------------------------------

		Label label = new Label(composite, SWT.NONE);
		UIPreferencesUtil.apply(label, new GridData(), UIPreferencesUtil.DIALOG_SUBSECTION_PREFERENCE);
		label.setText(Messages.getString("net.fenvinex.spikeclient.core.ccmsCcbNominatedHours.editDialog.label.recipient"));

		this.personLabel = new Label(composite, SWT.NONE);
		UIPreferencesUtil.apply(this.personLabel, new GridData(), UIPreferencesUtil.DIALOG_LABEL_PREFERENCE);
		this.personLabel.setText(Messages.getString("net.fenvinex.spikeclient.core.ccmsCcbNominatedHours.editDialog.label.person"));
		// Each selectable row nests a two-column composite with no margins, holding the combo and
		// its picker button. The show methods exclude this composite from the layout to remove the
		// whole row.
		Composite personComposite = new Composite(composite, SWT.NONE);
		GridData gridData = new GridData();
		gridData.horizontalAlignment = SWT.FILL;
		gridData.horizontalSpan = 1;
		GridLayout gridLayout = new GridLayout();
		gridLayout.numColumns = 2;
		gridLayout.horizontalSpacing = 0;
		gridLayout.verticalSpacing = 0;
		gridLayout.marginWidth = 0;
		gridLayout.marginHeight = 0;
		personComposite.setLayoutData(gridData);
		personComposite.setLayout(gridLayout);
		this.personViewer = new ComboViewer(personComposite, SWT.BORDER | SWT.READ_ONLY);
		gridData = new GridData();
		UIPreferencesUtil.apply(this.personViewer.getCombo(), gridData, UIPreferencesUtil.DIALOG_VALUE_PREFERENCE);
		this.personViewer.setContentProvider(this.contentProvider);
		this.personViewer.setLabelProvider(this.personIdLabelProvider);
		this.personViewer.setComparator(this.viewerComparator);
		// The width hint is set on the same GridData object passed to UIPreferencesUtil.apply,
		// after that call.
		gridData.widthHint = 200;
		this.selectPersonButton	= new Button(personComposite, SWT.PUSH);
		this.selectPersonButton.setText(this.selectPersonAction.getText());
		gridData = new GridData();
		UIPreferencesUtil.apply(this.selectPersonButton, gridData, UIPreferencesUtil.DIALOG_VALUE_PREFERENCE);
		gridData.horizontalSpan = 1;
		gridData.grabExcessHorizontalSpace = false;
		// Widens the button to 1.8 times its computed width and truncates the result. For example,
		// a computed width of 50 pixels gives 90.0 and a hint of 90.
		gridData.widthHint = Double.valueOf(this.selectPersonButton.computeSize(gridData.widthHint, gridData.heightHint).x * 1.8).intValue();

		this.childLabel = new Label(composite, SWT.NONE);
		UIPreferencesUtil.apply(this.childLabel, new GridData(), UIPreferencesUtil.DIALOG_LABEL_PREFERENCE);
		this.childLabel.setText(Messages.getString("net.fenvinex.spikeclient.core.ccmsCcbNominatedHours.editDialog.label.child"));
		Composite childComposite = new Composite(composite, SWT.NONE);
		gridData = new GridData();
		gridData.horizontalAlignment = SWT.FILL;
		gridData.horizontalSpan = 1;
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
		this.childViewer.setContentProvider(this.contentProvider);
		this.childViewer.setLabelProvider(this.childIdLabelProvider);
		this.childViewer.setComparator(this.viewerComparator);
		gridData.widthHint = 200;
		this.selectChildButton	= new Button(childComposite, SWT.PUSH);
		this.selectChildButton.setText(this.selectChildAction.getText());
		gridData = new GridData();
		UIPreferencesUtil.apply(this.selectChildButton, gridData, UIPreferencesUtil.DIALOG_VALUE_PREFERENCE);
		gridData.horizontalSpan = 1;
		gridData.grabExcessHorizontalSpace = false;
		gridData.widthHint = Double.valueOf(this.selectChildButton.computeSize(gridData.widthHint, gridData.heightHint).x * 1.8).intValue();
		// CCB Approval --------------------------------------------------------

		label = new Label(composite, SWT.NONE);
		UIPreferencesUtil.apply(label, new GridData(), UIPreferencesUtil.DIALOG_SUBSECTION_PREFERENCE);
		label.setText(Messages.getString("net.fenvinex.spikeclient.core.ccmsCcbNominatedHours.editDialog.label.approvalHeading"));

		this.ccmsServiceLabel = new Label(composite, SWT.NONE);
		UIPreferencesUtil.apply(this.ccmsServiceLabel, new GridData(), UIPreferencesUtil.DIALOG_LABEL_PREFERENCE);
		this.ccmsServiceLabel.setText(Messages.getString("net.fenvinex.spikeclient.core.ccmsCcbNominatedHours.editDialog.label.ccmsService"));
		Composite ccmsServiceComposite = new Composite(composite, SWT.NONE);
		gridData = new GridData();
		gridData.horizontalAlignment = SWT.FILL;
		gridData.horizontalSpan = 1;
		gridLayout = new GridLayout();
		gridLayout.numColumns = 2;
		gridLayout.horizontalSpacing = 0;
		gridLayout.verticalSpacing = 0;
		gridLayout.marginWidth = 0;
		gridLayout.marginHeight = 0;
		ccmsServiceComposite.setLayoutData(gridData);
		ccmsServiceComposite.setLayout(gridLayout);
		this.ccmsServiceViewer = new ComboViewer(ccmsServiceComposite, SWT.BORDER | SWT.READ_ONLY);
		gridData = new GridData();
		UIPreferencesUtil.apply(this.ccmsServiceViewer.getCombo(), gridData, UIPreferencesUtil.DIALOG_VALUE_PREFERENCE);
		this.ccmsServiceViewer.setContentProvider(this.contentProvider);
		this.ccmsServiceViewer.setLabelProvider(this.ccmsServiceIdLabelProvider);
		this.ccmsServiceViewer.setComparator(this.viewerComparator);
		gridData.widthHint = 200;
		this.selectCcmsServiceButton	= new Button(ccmsServiceComposite, SWT.PUSH);
		this.selectCcmsServiceButton.setText(this.selectCcmsServiceAction.getText());
		gridData = new GridData();
		UIPreferencesUtil.apply(this.selectCcmsServiceButton, gridData, UIPreferencesUtil.DIALOG_VALUE_PREFERENCE);
		gridData.horizontalSpan = 1;
		gridData.grabExcessHorizontalSpace = false;
		gridData.widthHint = Double.valueOf(this.selectCcmsServiceButton.computeSize(gridData.widthHint, gridData.heightHint).x * 1.8).intValue();

		this.ccbApprovalLabel = new Label(composite, SWT.NONE);
		UIPreferencesUtil.apply(this.ccbApprovalLabel, new GridData(), UIPreferencesUtil.DIALOG_LABEL_PREFERENCE);
		this.ccbApprovalLabel.setText(Messages.getString("net.fenvinex.spikeclient.core.ccmsCcbNominatedHours.editDialog.label.ccbApproval"));
		Composite ccbApprovalComposite = new Composite(composite, SWT.NONE);
		gridData = new GridData();
		gridData.horizontalAlignment = SWT.FILL;
		gridData.horizontalSpan = 1;
		gridLayout = new GridLayout();
		gridLayout.numColumns = 2;
		gridLayout.horizontalSpacing = 0;
		gridLayout.verticalSpacing = 0;
		gridLayout.marginWidth = 0;
		gridLayout.marginHeight = 0;
		ccbApprovalComposite.setLayoutData(gridData);
		ccbApprovalComposite.setLayout(gridLayout);
		this.ccbApprovalViewer = new ComboViewer(ccbApprovalComposite, SWT.BORDER | SWT.READ_ONLY);
		gridData = new GridData();
		UIPreferencesUtil.apply(this.ccbApprovalViewer.getCombo(), gridData, UIPreferencesUtil.DIALOG_VALUE_PREFERENCE);
		this.ccbApprovalViewer.setContentProvider(this.contentProvider);
		this.ccbApprovalViewer.setLabelProvider(this.ccmsCcbApprovalPkIdLabelProvider);
		this.ccbApprovalViewer.setComparator(this.viewerComparator);
		// The approval combo is filtered by service. ModifyListener updates this filter with the
		// selected service id and refreshes the viewer whenever the service combo changes.
		this.ccbApprovalViewer.addFilter(this.ccbApprovalCcmsServiceFilter);
		gridData.widthHint = 200;
		this.selectCcbApprovalButton	= new Button(ccbApprovalComposite, SWT.PUSH);
		this.selectCcbApprovalButton.setText(this.selectCcbApprovalAction.getText());
		gridData = new GridData();
		UIPreferencesUtil.apply(this.selectCcbApprovalButton, gridData, UIPreferencesUtil.DIALOG_VALUE_PREFERENCE);
		gridData.horizontalSpan = 1;
		gridData.grabExcessHorizontalSpace = false;
		gridData.widthHint = Double.valueOf(this.selectCcbApprovalButton.computeSize(gridData.widthHint, gridData.heightHint).x * 1.8).intValue();

		// Nominated Hours -----------------------------------------------------

		label = new Label(composite, SWT.NONE);
		UIPreferencesUtil.apply(label, new GridData(), UIPreferencesUtil.DIALOG_SUBSECTION_PREFERENCE);
		label.setText(Messages.getString("net.fenvinex.spikeclient.core.ccmsCcbNominatedHours.editDialog.label.nominatedHeading"));
		
		label = new Label(composite, SWT.NONE);
		UIPreferencesUtil.apply(label, new GridData(), UIPreferencesUtil.DIALOG_LABEL_PREFERENCE);
		label.setText(Messages.getString("net.fenvinex.spikeclient.core.ccmsCcbNominatedHours.editDialog.label.nominatedHours"));
		// Free-text hours field. The adaptor parses it as a float number of hours and converts
		// that to seconds, so non-numeric text reads as no value.
		this.nominatedHoursField = new Text(composite, SWT.BORDER);
		UIPreferencesUtil.apply(this.nominatedHoursField, new GridData(), UIPreferencesUtil.DIALOG_VALUE_PREFERENCE);
		
		label = new Label(composite, SWT.NONE);
		UIPreferencesUtil.apply(label, new GridData(), UIPreferencesUtil.DIALOG_LABEL_PREFERENCE);
		label.setText(Messages.getString("net.fenvinex.spikeclient.core.ccmsCcbNominatedHours.editDialog.label.effectiveFrom"));
		this.effectiveFromField = new DatePickerCombo(composite, SWT.BORDER);
		gridData = new GridData();
		UIPreferencesUtil.apply(this.effectiveFromField, gridData, UIPreferencesUtil.DIALOG_VALUE_PREFERENCE);
		gridData.horizontalAlignment = SWT.BEGINNING;

		label = new Label(composite, SWT.NONE);
		UIPreferencesUtil.apply(label, new GridData(), UIPreferencesUtil.DIALOG_LABEL_PREFERENCE);
		label.setText(Messages.getString("net.fenvinex.spikeclient.core.ccmsCcbNominatedHours.editDialog.label.effectiveTo"));
		this.effectiveToField = new DatePickerCombo(composite, SWT.BORDER);
		gridData = new GridData();
		UIPreferencesUtil.apply(this.effectiveToField, gridData, UIPreferencesUtil.DIALOG_VALUE_PREFERENCE);
		gridData.horizontalAlignment = SWT.BEGINNING;

		// Combos, text and date fields report Modify, while buttons report Selection. Both go to
		// the same listener, which tells them apart by event.widget.
		this.ccmsServiceViewer.getCombo().addListener(SWT.Modify, modifyListener);
		this.selectCcmsServiceButton.addListener(SWT.Selection, modifyListener);
		this.ccbApprovalViewer.getCombo().addListener(SWT.Modify, modifyListener);
		this.selectCcbApprovalButton.addListener(SWT.Selection, modifyListener);
		this.personViewer.getCombo().addListener(SWT.Modify, modifyListener);
		this.selectPersonButton.addListener(SWT.Selection, modifyListener);
		this.childViewer.getCombo().addListener(SWT.Modify, modifyListener);
		this.selectChildButton.addListener(SWT.Selection, modifyListener);
		this.nominatedHoursField.addListener(SWT.Modify, modifyListener);
		this.effectiveFromField.addListener(SWT.Modify, modifyListener);
		this.effectiveToField.addListener(SWT.Modify, modifyListener);
		// display() runs here, before the button bar exists. The Modify events it triggers
		// therefore find no OK button and skip validation until createButtonsForButtonBar.
		display();
		return composite;
	}

	/**
	 * Detaches the shared listener from every widget it was attached to, before super.close()
	 * disposes the shell.
	 */
	@Override
	public boolean close() {
		this.ccmsServiceViewer.getCombo().removeListener(SWT.Modify, modifyListener);
		this.selectCcmsServiceButton.removeListener(SWT.Selection, modifyListener);
		this.ccbApprovalViewer.getCombo().removeListener(SWT.Modify, modifyListener);
		this.selectCcbApprovalButton.removeListener(SWT.Selection, modifyListener);
		this.personViewer.getCombo().removeListener(SWT.Modify, modifyListener);
		this.selectPersonButton.removeListener(SWT.Selection, modifyListener);
		this.childViewer.getCombo().removeListener(SWT.Modify, modifyListener);
		this.selectChildButton.removeListener(SWT.Selection, modifyListener);
		this.nominatedHoursField.removeListener(SWT.Modify, modifyListener);
		this.effectiveFromField.removeListener(SWT.Modify, modifyListener);
		this.effectiveToField.removeListener(SWT.Modify, modifyListener);
		return super.close();
	}

	/**
	 * OK starts disabled, so the dialog cannot be confirmed until a later edit or the
	 * validateOnDisplay check passes validate().
	 */
	@Override
	protected void createButtonsForButtonBar(Composite parent) {
		Button okButton = createButton(parent, IDialogConstants.OK_ID, IDialogConstants.OK_LABEL, true);
		okButton.setEnabled(false);
		createButton(parent, IDialogConstants.CANCEL_ID, IDialogConstants.CANCEL_LABEL, false);
		if (validateOnDisplay)
			okButton.setEnabled(validate());
	}

	/**
	 * Sizes the shell to the contents plus 25 x 40 pixels of padding, with a minimum width of 200.
	 * For example, contents of 170 x 300 give 195 x 340, and the width is then raised to 200. The
	 * show methods reuse this method to resize after hiding rows.
	 */
	@Override
	protected Point getInitialSize() {
		Point point = getContents().computeSize(SWT.DEFAULT, SWT.DEFAULT);
		point.x = point.x + 25;
		point.y = point.y + 40;
		if (point.x < 200)
			point.x = 200;
		return point;
	}

	/**
	 * Copies every adaptor value into the record just before the dialog closes. If no record was
	 * supplied, nothing is stored and OK only closes the dialog.
	 */
	@Override
	protected void okPressed() {
		if (this.ccbNominatedHours != null) {
			this.ccbNominatedHours.setCcbApprovalPkId(this.ccbNominatedHoursUIAdaptor.getCcbApprovalPkId());
			this.ccbNominatedHours.setChildId(this.ccbNominatedHoursUIAdaptor.getChildId());
			// The value written is a whole number of seconds, not hours (see
			// getNominatedHoursDuration).
			this.ccbNominatedHours.setNominatedHoursAmount(this.ccbNominatedHoursUIAdaptor.getNominatedHoursDuration());
			this.ccbNominatedHours.setEffectiveFromDateTime(this.ccbNominatedHoursUIAdaptor.getEffectiveFrom());
			this.ccbNominatedHours.setEffectiveToDateTime(this.ccbNominatedHoursUIAdaptor.getEffectiveTo());
			this.ccbNominatedHours.setPersonId(this.ccbNominatedHoursUIAdaptor.getPersonId());
		}
		super.okPressed();
	}

	/**
	 * Order matters. Viewer inputs come first so the ids to select exist in each combo. Show and
	 * lock flags follow, then the service id, whose Modify event sets the approval filter before
	 * the approval id is selected.
	 */
	private void display() {
		if (this.ccmsServiceMap != null)
			this.ccmsServiceViewer.setInput(this.ccmsServiceMap.keySet());
		if (this.ccbApprovalMap != null)
			this.ccbApprovalViewer.setInput(this.ccbApprovalMap.keySet());
		// With a locked person and a known id, the combo lists only that id. Otherwise it lists
		// every key of the person map, or has no input if the map is null.
		if (this.ccbNominatedHours != null && this.ccbNominatedHours.getPersonId() != null && this.lockPerson)
			this.personViewer.setInput(Collections.singletonList(this.ccbNominatedHours.getPersonId()));
		else
			this.personViewer.setInput(this.personMap != null ? this.personMap.keySet() : null);
		if (this.ccbNominatedHours != null && this.ccbNominatedHours.getChildId() != null && this.lockChild)
			this.childViewer.setInput(Collections.singletonList(this.ccbNominatedHours.getChildId()));
		else
			this.childViewer.setInput(this.childMap != null ? this.childMap.keySet() : null);
		this.ccbNominatedHoursUIAdaptor.lockCcbApproval(this.lockCcbApproval);
		this.ccbNominatedHoursUIAdaptor.showCcbApproval(this.showCcbApproval);
		this.ccbNominatedHoursUIAdaptor.lockCcmsService(this.lockCcmsService);
		this.ccbNominatedHoursUIAdaptor.showCcmsService(this.showCcmsService);
		this.ccbNominatedHoursUIAdaptor.lockPerson(this.lockPerson);
		this.ccbNominatedHoursUIAdaptor.showPerson(this.showPerson);
		this.ccbNominatedHoursUIAdaptor.lockChild(this.lockChild);
		this.ccbNominatedHoursUIAdaptor.showChild(this.showChild);
		// Fires the service combo's Modify event when this differs from the current selection.
		// That updates the approval filter before the approval selection below.
		this.ccbNominatedHoursUIAdaptor.setCcmsServiceId(this.ccmsServiceId);
		// Without a record, only the flags and service id are applied and every field starts
		// empty.
		if (this.ccbNominatedHours != null) {
			this.ccbNominatedHoursUIAdaptor.setCcbApprovalPkId(this.ccbNominatedHours.getCcbApprovalPkId());
			this.ccbNominatedHoursUIAdaptor.setPersonId(this.ccbNominatedHours.getPersonId());
			this.ccbNominatedHoursUIAdaptor.setChildId(this.ccbNominatedHours.getChildId());
			this.ccbNominatedHoursUIAdaptor.setNominatedHoursDuration(this.ccbNominatedHours.getNominatedHoursAmount());
			this.ccbNominatedHoursUIAdaptor.setEffectiveFrom(this.ccbNominatedHours.getEffectiveFromDateTime());
			this.ccbNominatedHoursUIAdaptor.setEffectiveTo(this.ccbNominatedHours.getEffectiveToDateTime());
		}
	}

	/**
	 * Checks fields in a fixed order and shows the first failure as the dialog error. The order is
	 * approval, person, child, hours greater than zero, from date, to date, and then the date
	 * range. Success clears any earlier error.
	 */
	private boolean validate() {
		if (this.ccbNominatedHoursUIAdaptor.getCcbApprovalPkId() == null) {
			setErrorMessage(Messages.getString("net.fenvinex.spikeclient.core.ccmsCcbNominatedHours.editDialog.check.ccbApproval"));
			return false;
		}
		if (this.ccbNominatedHoursUIAdaptor.getPersonId() == null) {
			setErrorMessage(Messages.getString("net.fenvinex.spikeclient.core.ccmsCcbNominatedHours.editDialog.check.person"));
			return false;
		}
		if (this.ccbNominatedHoursUIAdaptor.getChildId() == null) {
			setErrorMessage(Messages.getString("net.fenvinex.spikeclient.core.ccmsCcbNominatedHours.editDialog.check.child"));
			return false;
		}
		// Null covers empty or non-numeric text. Zero or negative seconds fail too. For example,
		// "0.0001" hours is 0.36 seconds, which truncates to 0 and is rejected.
		if (this.ccbNominatedHoursUIAdaptor.getNominatedHoursDuration() == null || this.ccbNominatedHoursUIAdaptor.getNominatedHoursDuration() <= 0) {
			setErrorMessage(Messages.getString("net.fenvinex.spikeclient.core.ccmsCcbNominatedHours.editDialog.check.nominatedHours"));
			return false;
		}
		if (this.ccbNominatedHoursUIAdaptor.getEffectiveFrom() == null) {
			setErrorMessage(Messages.getString("net.fenvinex.spikeclient.core.ccmsCcbNominatedHours.editDialog.check.effectiveFrom"));
			return false;
		}
		if (this.ccbNominatedHoursUIAdaptor.getEffectiveTo() == null) {
			setErrorMessage(Messages.getString("net.fenvinex.spikeclient.core.ccmsCcbNominatedHours.editDialog.check.effectiveTo"));
			return false;
		}
		// From is taken at start of day and To at end of day, so a range that starts and ends on
		// the same date passes. Only a To date earlier than the From date is rejected.
		if (this.ccbNominatedHoursUIAdaptor.getEffectiveTo().compare(this.ccbNominatedHoursUIAdaptor.getEffectiveFrom()) < 0) {
			setErrorMessage(Messages.getString("net.fenvinex.spikeclient.core.ccmsCcbNominatedHours.editDialog.check.dateRange"));
			return false;
		}
		setErrorMessage(null);
		return true;
	}

	/**
	 * Runs for every edit and picker-button press. A button press opens its picker first, and a
	 * choice made there fires another Modify event through the adaptor, so validation can run
	 * twice for one press.
	 */
	class ModifyListener implements Listener {
		@Override
		public void handleEvent(Event event) {
			if (event != null && event.widget.equals(selectCcmsServiceButton))
				selectCcmsServiceAction.run();
			if (event != null && event.widget.equals(selectCcbApprovalButton))
				selectCcbApprovalAction.run();
			if (event != null && event.widget.equals(selectPersonButton))
				selectPersonAction.run();
			if (event != null && event.widget.equals(selectChildButton))
				selectChildAction.run();

			// A change of service pushes the new service id into the approval filter and refreshes
			// the approval combo, so its list follows the chosen service.
			if (event != null && event.widget.equals(ccmsServiceViewer.getCombo())) {
				ccbApprovalCcmsServiceFilter.setCcmsServiceId(ccbNominatedHoursUIAdaptor.getCcmsServiceId());
				ccbApprovalViewer.refresh();
			}

			// getButton returns null while display() is still running inside createDialogArea,
			// because the button bar is created later. The null check skips validation in that
			// phase.
			Button okButton = getButton(IDialogConstants.OK_ID);
			if (okButton != null)
				okButton.setEnabled(validate());
		}
	}

	/**
	 * Translates between the dialog widgets and record values. Each getter reads the current
	 * widget state. Each setter changes a widget only when the value differs, then fires a Modify
	 * event by hand so the shared listener reacts exactly as it does to a user edit.
	 */
	class CcbNominatedHoursUIAdaptor {

		/**
		 * Null-safe inequality: two nulls count as equal, a null and a non-null count as
		 * different, and otherwise equals() decides. Setters use it to avoid redundant events.
		 */
		private boolean isDifferent(Object oldValue, Object newValue) {
			boolean changed = (oldValue == null && newValue != null)
					|| (newValue == null && oldValue != null)
					|| (oldValue != null && newValue != null && !oldValue.equals(newValue));
			return changed;
		}

		/**
		 * Disables both the combo and its picker button, so a locked value can be changed only in
		 * code.
		 */
		public void lockCcmsService(boolean locked) {
			ccmsServiceViewer.getCombo().setEnabled(!locked);
			selectCcmsServiceButton.setEnabled(!locked);
		}

		/**
		 * Hides the label, combo and button, and also excludes the nested row composite. Without
		 * the exclusions GridLayout would keep an empty gap where the row was.
		 */
		public void showCcmsService(boolean show) {
			ccmsServiceLabel.setVisible(show);
			ccmsServiceViewer.getControl().setVisible(show);
			selectCcmsServiceButton.setVisible(show);
			((GridData)ccmsServiceLabel.getLayoutData()).exclude = !show;
			((GridData)ccmsServiceViewer.getControl().getLayoutData()).exclude = !show;
			((GridData)selectCcmsServiceButton.getLayoutData()).exclude = !show;
			((GridData)selectCcmsServiceButton.getParent().getLayoutData()).exclude = !show;
			// While the dialog area is still being built, getContents() is null and resizing is
			// skipped; the window's own initial sizing then uses getInitialSize.
			if (getContents() != null) {
				Point point = getInitialSize();
				getShell().setSize(point);
				getShell().layout(false);
			}
		}

		/**
		 * Combo elements are Long ids, so the first selected element is the service id. An empty
		 * selection or an element of any other type gives null.
		 */
		public Long getCcmsServiceId() {
			Long returnValue = null;
			Object selection = ((IStructuredSelection)ccmsServiceViewer.getSelection()).getFirstElement();
			returnValue = (selection == null || !(selection instanceof Long)) ? null : (Long)selection;
			return returnValue;
		}

		/**
		 * Selecting a null value clears the combo selection. The trailing true asks the viewer to
		 * make the selection visible.
		 */
		public void setCcmsServiceId(Long newValue) {
			Long oldValue = getCcmsServiceId();
			if (isDifferent(oldValue, newValue)) {
				ccmsServiceViewer.setSelection(newValue == null ? null : new StructuredSelection(newValue), true);
				Event event = new Event();
				event.widget = ccmsServiceViewer.getCombo();
				ccmsServiceViewer.getCombo().notifyListeners(SWT.Modify, event);
			}
		}

		public void lockCcbApproval(boolean locked) {
			ccbApprovalViewer.getCombo().setEnabled(!locked);
			selectCcbApprovalButton.setEnabled(!locked);
		}

		/**
		 * Same hide-and-exclude steps as showCcmsService, applied to the approval row.
		 */
		public void showCcbApproval(boolean show) {
			ccbApprovalLabel.setVisible(show);
			ccbApprovalViewer.getControl().setVisible(show);
			selectCcbApprovalButton.setVisible(show);
			((GridData)ccbApprovalLabel.getLayoutData()).exclude = !show;
			((GridData)ccbApprovalViewer.getControl().getLayoutData()).exclude = !show;
			((GridData)selectCcbApprovalButton.getLayoutData()).exclude = !show;
			((GridData)selectCcbApprovalButton.getParent().getLayoutData()).exclude = !show;
			if (getContents() != null) {
				Point point = getInitialSize();
				getShell().setSize(point);
				getShell().layout(false);
			}
		}

		public Long getCcbApprovalPkId() {
			Long returnValue = null;
			Object selection = ((IStructuredSelection)ccbApprovalViewer.getSelection()).getFirstElement();
			returnValue = (selection == null || !(selection instanceof Long)) ? null : (Long)selection;
			return returnValue;
		}

		/**
		 * Called by display() and by SelectCcbApprovalAction. An id absent from the filtered input
		 * cannot be shown as selected, in which case the getter keeps returning null.
		 */
		public void setCcbApprovalPkId(Long newValue) {
			Long oldValue = getCcbApprovalPkId();
			if (isDifferent(oldValue, newValue)) {
				ccbApprovalViewer.setSelection(newValue == null ? null : new StructuredSelection(newValue), true);
				Event event = new Event();
				event.widget = ccbApprovalViewer.getCombo();
				ccbApprovalViewer.getCombo().notifyListeners(SWT.Modify, event);
			}
		}

		public void lockChild(boolean locked) {
			childViewer.getCombo().setEnabled(!locked);
			selectChildButton.setEnabled(!locked);
		}

		/**
		 * Same hide-and-exclude steps as showCcmsService, applied to the child row.
		 */
		public void showChild(boolean show) {
			childLabel.setVisible(show);
			childViewer.getControl().setVisible(show);
			selectChildButton.setVisible(show);
			((GridData)childLabel.getLayoutData()).exclude = !show;
			((GridData)childViewer.getControl().getLayoutData()).exclude = !show;
			((GridData)selectChildButton.getLayoutData()).exclude = !show;
			((GridData)selectChildButton.getParent().getLayoutData()).exclude = !show;
			if (getContents() != null) {
				Point point = getInitialSize();
				getShell().setSize(point);
				getShell().layout(false);
			}
		}

		public Long getChildId() {
			Long returnValue = null;
			Object selection = ((IStructuredSelection)childViewer.getSelection()).getFirstElement();
			returnValue = (selection == null || !(selection instanceof Long)) ? null : (Long)selection;
			return returnValue;
		}

		public void setChildId(Long newValue) {
			Long oldValue = getChildId();
			if (isDifferent(oldValue, newValue)) {
				childViewer.setSelection(newValue == null ? null : new StructuredSelection(newValue), true);
				Event event = new Event();
				event.widget = childViewer.getCombo();
				childViewer.getCombo().notifyListeners(SWT.Modify, event);
			}
		}

		public void lockPerson(boolean locked) {
			personViewer.getCombo().setEnabled(!locked);
			selectPersonButton.setEnabled(!locked);
		}

		/**
		 * Same hide-and-exclude steps as showCcmsService, applied to the person row.
		 */
		public void showPerson(boolean show) {
			personLabel.setVisible(show);
			personViewer.getControl().setVisible(show);
			selectPersonButton.setVisible(show);
			((GridData)personLabel.getLayoutData()).exclude = !show;
			((GridData)personViewer.getControl().getLayoutData()).exclude = !show;
			((GridData)selectPersonButton.getLayoutData()).exclude = !show;
			((GridData)selectPersonButton.getParent().getLayoutData()).exclude = !show;
			if (getContents() != null) {
				Point point = getInitialSize();
				getShell().setSize(point);
				getShell().layout(false);
			}
		}

		public Long getPersonId() {
			Long returnValue = null;
			Object selection = ((IStructuredSelection)personViewer.getSelection()).getFirstElement();
			returnValue = (selection == null || !(selection instanceof Long)) ? null : (Long)selection;
			return returnValue;
		}

		public void setPersonId(Long newValue) {
			Long oldValue = getPersonId();
			if (isDifferent(oldValue, newValue)) {
				personViewer.setSelection(newValue == null ? null : new StructuredSelection(newValue), true);
				Event event = new Event();
				event.widget = personViewer.getCombo();
				personViewer.getCombo().notifyListeners(SWT.Modify, event);
			}
		}

		/**
		 * Works on a clone so that setToStartOfDay does not alter the Calendar that getDate
		 * returned. The stored From value is therefore the start of the picked day, and an empty
		 * picker gives null.
		 */
		public XMLGregorianCalendar getEffectiveFrom() {
			XMLGregorianCalendar dateTime = null;
			if (effectiveFromField.getDate() != null) {
				Calendar date = (Calendar)(effectiveFromField.getDate().clone());
				CommonUtil.setToStartOfDay(date);
				dateTime = CommonUtil.toXmlCalendar(date);
			}
			return dateTime;
		}

		/**
		 * The comparison is with the start-of-day value. A newValue carrying any other time of day
		 * is always seen as different, so the picker is set again and the event fires.
		 */
		public void setEffectiveFrom(XMLGregorianCalendar newValue) {
			XMLGregorianCalendar oldValue = getEffectiveFrom();
			if (isDifferent(oldValue, newValue)) {
				Calendar dateTime = newValue == null ? null : newValue.toGregorianCalendar();
				effectiveFromField.setDate(dateTime);
				Event event = new Event();
				event.widget = effectiveFromField;
				effectiveFromField.notifyListeners(SWT.Modify, event);
			}
		}

		/**
		 * Mirrors getEffectiveFrom but moves the clone to the end of the picked day. A To value
		 * taken on the same date as From therefore sorts after it.
		 */
		public XMLGregorianCalendar getEffectiveTo() {
			XMLGregorianCalendar dateTime = null;
			if (effectiveToField.getDate() != null) {
				Calendar date = (Calendar)(effectiveToField.getDate().clone());
				CommonUtil.setToEndOfDay(date);
				dateTime = CommonUtil.toXmlCalendar(date);
			}
			return dateTime;
		}

		public void setEffectiveTo(XMLGregorianCalendar newValue) {
			XMLGregorianCalendar oldValue = getEffectiveTo();
			if (isDifferent(oldValue, newValue)) {
				Calendar dateTime = newValue == null ? null : newValue.toGregorianCalendar();
				effectiveToField.setDate(dateTime);
				Event event = new Event();
				event.widget = effectiveToField;
				effectiveToField.notifyListeners(SWT.Modify, event);
			}
		}

		/**
		 * Converts hours text to seconds in float arithmetic. For example, "1.5" gives 1.5 x 3600
		 * = 5400.0, returned as 5400. Empty or unparsable text throws inside the try and yields
		 * null.
		 */
		public Long getNominatedHoursDuration() {
			Float duration = null;
			try {
				// duration (in seconds) = hours (from UI) * 3600
				duration = Float.valueOf(nominatedHoursField.getText()) * 3600;
			}
			catch (Exception e) {}
			// longValue() truncates any fractional seconds rather than rounding them.
			return duration == null ? null : duration.longValue();
		}

		/**
		 * The comparison is in seconds, so text that parses to the same amount is left as typed.
		 * For example, "1.50" stays as it is when the new value is 5400.
		 */
		public void setNominatedHoursDuration(Long newValue) {
			Long oldValue = getNominatedHoursDuration();
			if (isDifferent(oldValue, newValue)) {
				// Converts seconds back to hours with floating-point division. For example, 5400
				// becomes "1.5" and 3600 becomes "1.0". A null value clears the field.
				nominatedHoursField.setText(newValue == null ? "" : String.valueOf(newValue.longValue() / 3600.0));
				Event event = new Event();
				event.widget = nominatedHoursField;
				nominatedHoursField.notifyListeners(SWT.Modify, event);
			}
		}
	}

	/**
	 * Opens the approval picker pre-filled with every loaded approval and the current selection.
	 * On OK it writes the chosen id back through the adaptor, and a cancel leaves the selection
	 * unchanged.
	 */
	class SelectCcbApprovalAction extends Action {
		public SelectCcbApprovalAction() {
			super(Messages.getString("net.fenvinex.spikeclient.core.ccmsCcbNominatedHours.editDialog.action.selectCcbApproval"));
		}
		@Override
		public void run() {
			Long ccbApprovalPkId = ccbNominatedHoursUIAdaptor.getCcbApprovalPkId();
			// Looks up the selected approval object for the picker. An id missing from the map
			// gives null, so the picker starts with no selection.
			CcmsCcbApprovalTO selectedCcbApproval = ccbApprovalPkId == null ? null : ccbApprovalMap.get(ccbApprovalPkId);
			SelectCcmsCcbApprovalDialog dialog = new SelectCcmsCcbApprovalDialog(
					Display.getDefault().getActiveShell(),
					Messages.getString("net.fenvinex.spikeclient.core.ccmsCcbNominatedHours.editDialog.action.selectCcbApproval.dialog.title"),
					Messages.getString("net.fenvinex.spikeclient.core.ccmsCcbNominatedHours.editDialog.action.selectCcbApproval.dialog.description"),
					null);
			dialog.getCcbApprovals().addAll( ccbApprovalMap.values() ) ;
			dialog.setSelectedCcbApproval(selectedCcbApproval);
			// Hands the picker the same filter instance the combo uses, so both apply the service
			// id last set by the listener.
			dialog.getViewFilters().add(ccbApprovalCcmsServiceFilter);
			dialog.setBlockOnOpen(true);

			int choice = dialog.open();
			// A picker OK with no selection writes null, which clears the combo selection and
			// makes validate() report the missing approval.
			if (choice == Window.OK) {
				selectedCcbApproval = dialog.getSelectedCcbApproval();
				ccbApprovalPkId = selectedCcbApproval == null ? null : selectedCcbApproval.getId();
				ccbNominatedHoursUIAdaptor.setCcbApprovalPkId(ccbApprovalPkId);
			}
		}
	}

	/**
	 * Same pattern as the approval picker, for services. A chosen service fires the service
	 * combo's Modify event, which updates the approval filter.
	 */
	class SelectCcmsServiceAction extends Action {
		public SelectCcmsServiceAction() {
			super(Messages.getString("net.fenvinex.spikeclient.core.ccmsCcbNominatedHours.editDialog.action.selectCcmsService"));
		}
		@Override
		public void run() {
			Long ccmsServiceId = ccbNominatedHoursUIAdaptor.getCcmsServiceId();
			CcmsServiceTO selectedCcmsService = ccmsServiceId == null ? null : ccmsServiceMap.get(ccmsServiceId);
			SelectCcmsServiceDialog dialog = new SelectCcmsServiceDialog(
					Display.getDefault().getActiveShell(),
					Messages.getString("net.fenvinex.spikeclient.core.ccmsCcbNominatedHours.editDialog.action.selectCcmsService.dialog.title"),
					Messages.getString("net.fenvinex.spikeclient.core.ccmsCcbNominatedHours.editDialog.action.selectCcmsService.dialog.description"),
					null);
			dialog.getCcmsServices().addAll(ccmsServiceMap.values());
			dialog.setSelectedCcmsService(selectedCcmsService);
			dialog.setBlockOnOpen(true);

			int choice = dialog.open();
			if (choice == Window.OK) {
				selectedCcmsService = dialog.getSelectedCcmsService();
				ccmsServiceId = selectedCcmsService == null ? null : selectedCcmsService.getId();
				ccbNominatedHoursUIAdaptor.setCcmsServiceId(ccmsServiceId);
			}
		}
	}

	/**
	 * Same pattern for people, drawing its candidates from every value in the person map. That
	 * includes a locked person's list, though the lock disables this action's button.
	 */
	class SelectPersonAction extends Action {
		public SelectPersonAction() {
			super(Messages.getString("net.fenvinex.spikeclient.core.ccmsCcbNominatedHours.editDialog.action.selectPerson"));
		}
		@Override
		public void run() {
			Long personId = ccbNominatedHoursUIAdaptor.getPersonId();
			SimplePersonTOImpl selectedPerson = personId == null ? null : personMap.get(personId);
			SelectPersonDialog dialog = new SelectPersonDialog(
					Display.getDefault().getActiveShell(),
					Messages.getString("net.fenvinex.spikeclient.core.ccmsCcbNominatedHours.editDialog.action.selectPerson.dialog.title"),
					Messages.getString("net.fenvinex.spikeclient.core.ccmsCcbNominatedHours.editDialog.action.selectPerson.dialog.description"),
					null);
			dialog.getPersons().addAll(personMap.values());
			dialog.setSelectedPerson(selectedPerson);
			dialog.setBlockOnOpen(true);

			int choice = dialog.open();
			if (choice == Window.OK) {
				selectedPerson = dialog.getSelectedPerson();
				personId = selectedPerson == null ? null : selectedPerson.getId();
				ccbNominatedHoursUIAdaptor.setPersonId(personId);
			}
		}
	}

	/**
	 * Same pattern for children, drawing its candidates from every value in the child map.
	 */
	class SelectChildAction extends Action {
		public SelectChildAction() {
			super(Messages.getString("net.fenvinex.spikeclient.core.ccmsCcbNominatedHours.editDialog.action.selectChild"));
		}
		@Override
		public void run() {
			Long childId = ccbNominatedHoursUIAdaptor.getChildId();
			SimpleChildTOImpl selectedChild = childId == null ? null : childMap.get(childId);
			SelectChildDialog dialog = new SelectChildDialog(
					Display.getDefault().getActiveShell(),
					Messages.getString("net.fenvinex.spikeclient.core.ccmsCcbNominatedHours.editDialog.action.selectChild.dialog.title"),
					Messages.getString("net.fenvinex.spikeclient.core.ccmsCcbNominatedHours.editDialog.action.selectChild.dialog.description"),
					null);
			dialog.getChildren().addAll(childMap.values());
			dialog.setSelectedChild(selectedChild);
			dialog.setBlockOnOpen(true);

			int choice = dialog.open();
			if (choice == Window.OK) {
				selectedChild = dialog.getSelectedChild();
				childId = selectedChild == null ? null : selectedChild.getId();
				ccbNominatedHoursUIAdaptor.setChildId(childId);
			}
		}
	}
}
