/*
 * Edits the fields of a CcmsIsCaseTO in a wizard page: its id, its case type, its CCB approval and
 * its effective date range. The constructor fetches three lookup maps (CCB approvals, service
 * types and case types) from the web-service client and hands them to the label providers that
 * turn combo ids into text. createControl builds the widgets, refresh copies the lookup keys and
 * the current TO into them, and save writes the widget values back to the TO. Every edit passes
 * through ModifyListener into validate, which sets the error message and the page-complete flag.
 * UserInterfaceAdaptor is the only path between the TO values and the widgets, so createControl
 * must run before refresh or save.
 */
package net.fenvinex.spikeclient.core.wizards;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

import javax.xml.datatype.XMLGregorianCalendar;

import net.fenvinex.common.datepicker.widgets.DatePickerCombo;
import net.fenvinex.common.ui.UIPreferencesUtil;
import net.fenvinex.common.ui.wizards.ListenerWizardPage;
import net.fenvinex.spike.spikeclient.jaxws.CcmsCcbApprovalTO;
import net.fenvinex.spike.spikeclient.jaxws.CcmsIsCaseTO;
import net.fenvinex.spike.spikeclient.jaxws.CcmsIsCaseTypeTO;
import net.fenvinex.spike.spikeclient.jaxws.CcmsServiceTypeTO;
import net.fenvinex.spikeclient.CommonUtil;
import net.fenvinex.spikeclient.core.Messages;
import net.fenvinex.spikeclient.core.dialogs.SelectCcmsCcbApprovalDialog;
import net.fenvinex.spikeclient.core.providers.CcmsCcbApprovalPkIdLabelProvider;
import net.fenvinex.common.ui.sorters.StringIgnoreCaseComparator;
import net.fenvinex.spikeclient.webservices.Activator;
import net.fenvinex.spikeclient.webservices.SpikeWSClient;
import net.fenvinex.spikeclient.webservices.providers.CcmsIsCaseTypeIdLabelProvider;
import net.fenvinex.spikeclient.webservices.providers.TOListContentProvider;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.jface.action.Action;
import org.eclipse.jface.viewers.ComboViewer;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.ViewerComparator;
import org.eclipse.jface.window.Window;
import org.eclipse.swt.SWT;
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

/**
 * A wizard page letting the user edit IS Case information.
 */
public class CcmsIsCasePage extends ListenerWizardPage {
	/**
	 * Error text supplied by the caller; refresh shows it once and then clears it, so later
	 * refreshes do not show it again.
	 */
	private String errorMessage;
	private CcmsIsCaseTO isCase;

	/**
	 * These two flags take effect only when refresh runs; setting them after that has no visible
	 * effect until the next refresh.
	 */
	private boolean lockCcbApproval = false;
	private boolean showCcbApproval = true;

	/**
	 * Each lookup map is keyed by id. The combos hold only these Long keys, and the label
	 * providers use the maps to render them.
	 */
	private Map<Long, CcmsCcbApprovalTO> ccbApprovalMap;
	private Map<Long, CcmsServiceTypeTO> serviceTypeMap;
	private Map<Long, CcmsIsCaseTypeTO> isCaseTypeMap;
	
	private Text isCaseField;
	private ComboViewer isCaseTypeViewer;
	private CcmsIsCaseTypeIdLabelProvider isCaseTypeIdLabelProvider;

	private Label ccbApprovalLabel;
	private ComboViewer ccbApprovalViewer;
	private CcmsCcbApprovalPkIdLabelProvider ccbApprovalPkIdLabelProvider;
	private Button selectCcbApprovalButton;
	private Action selectCcbApprovalAction;
	
	private DatePickerCombo effectiveFromField;
	private DatePickerCombo effectiveToField;

	/**
	 * One instance serves every input field, both as an SWT Listener and as a JFace selection
	 * listener, so its re-entrancy flag covers all of them.
	 */
	private ModifyListener modifyListener;
	private UserInterfaceAdaptor pageUIAdaptor;

	private IStructuredContentProvider contentProvider;
	private final ViewerComparator viewerComparator;
	
	/**
	 * Any CoreException raised while fetching a lookup map from the web-service client propagates
	 * from here, so no page is created.
	 */
	public CcmsIsCasePage(String pageName, String title, String description, String errorMessage) throws CoreException {
		super(pageName);

		setTitle(title);
		setMessage(description);
		
		this.errorMessage = errorMessage;

		this.modifyListener = new ModifyListener();
		this.pageUIAdaptor = new UserInterfaceAdaptor();
		
		this.contentProvider = new TOListContentProvider();
		this.viewerComparator = new ViewerComparator(new StringIgnoreCaseComparator());

		// initialize ccb approval/pkId provider service type map
		this.ccbApprovalMap = new HashMap<Long, CcmsCcbApprovalTO>();
		this.serviceTypeMap = new HashMap<Long, CcmsServiceTypeTO>();
		// The label provider is first built with the empty maps; the load calls below replace the
		// map fields and pass the new maps to it through setters. It must therefore exist before
		// those calls run.
		this.ccbApprovalPkIdLabelProvider = new CcmsCcbApprovalPkIdLabelProvider(this.ccbApprovalMap, this.serviceTypeMap);
		this.selectCcbApprovalAction = new SelectCcbApprovalAction();

		this.isCaseTypeMap = new HashMap<Long, CcmsIsCaseTypeTO>();
		this.isCaseTypeIdLabelProvider = new CcmsIsCaseTypeIdLabelProvider(this.isCaseTypeMap);
		
		// populate ccb approvals, service types and IS case types
		loadCcbApprovalsMap();
		loadServiceTypeMap();
		loadIsCaseTypeMap();
	}

	/**
	 * @return The ISCase object being configured.
	 */
	public CcmsIsCaseTO getIsCase() {
		return this.isCase;
	}
	
	/**
	 * @param isCase The ISCase object to configure.
	 */
	public void setIsCase(CcmsIsCaseTO isCase) {
		this.isCase = isCase;
	}

	/**
	 * @param lockCcbApproval if true, locks the ccb approval preventing user from making any changes to the value; if false,
	 * allows user to edit the ccb approval.
	 */
	public void setLockCcbApproval(boolean lockCcbApproval) {
		this.lockCcbApproval = lockCcbApproval;
	}
	
	/**
	 * @param showCcbApproval if true, shows the ccb approval render it available for use in make ccb approval selections; 
	 * if false, renders ccb approval not available.
	 */
	public void setShowCcbApproval(boolean showCcbApproval) {
		this.showCcbApproval = showCcbApproval;
	}
	
	/**
	 * A null result from the client becomes an empty map, so the label provider and later lookups
	 * never see a null map.
	 */
	private void loadServiceTypeMap() throws CoreException {
		Map<Long, CcmsServiceTypeTO> returnValue = null;
	
		SpikeWSClient wsClient = Activator.getDefault().getClient();
		returnValue =  wsClient.getCcmsServiceTypeMap();
		this.serviceTypeMap = returnValue == null ? new HashMap<Long, CcmsServiceTypeTO>() : returnValue;
		
		this.ccbApprovalPkIdLabelProvider.setCcmsServiceTypeMap(this.serviceTypeMap);
	}
	
	/**
	 * Also rebinds ccbApprovalMap, which SelectCcbApprovalAction later reads to find the current
	 * approval and to fill its dialog.
	 */
	private void loadCcbApprovalsMap() throws CoreException {
		Map<Long, CcmsCcbApprovalTO> returnValue = null;

		SpikeWSClient wsClient = Activator.getDefault().getClient();
		returnValue = wsClient.getCcmsCcbApprovalMap();
		this.ccbApprovalMap = returnValue == null ? new HashMap<Long, CcmsCcbApprovalTO>() : returnValue;

		this.ccbApprovalPkIdLabelProvider.setCcmsCcbApprovalMap(this.ccbApprovalMap);
	}

	/**
	 * Same null-to-empty rule as the other loaders; the combo is later filled with this map's key
	 * set.
	 */
	private void loadIsCaseTypeMap() throws CoreException {
		Map<Long, CcmsIsCaseTypeTO> returnValue = null;
	
		SpikeWSClient wsClient = Activator.getDefault().getClient();
		returnValue =  wsClient.getCcmsIsCaseTypeMap();
		this.isCaseTypeMap = returnValue == null ? new HashMap<Long, CcmsIsCaseTypeTO>() : returnValue;
		
		this.isCaseTypeIdLabelProvider.setCcmsIsCaseTypeMap(this.isCaseTypeMap);
	}
	
	/* (non-Javadoc)
	 * @see org.eclipse.jface.dialogs.IDialogPage#createControl(org.eclipse.swt.widgets.Composite)
	 */
	@Override
	public void createControl(Composite parent) {
		// Activate the parent shell
		parent.getShell().setActive();

		Composite composite = new Composite(parent, SWT.NONE);
		composite.setLayoutData(new GridData(GridData.FILL_BOTH));

		// set the layout data
		GridLayout layout = new GridLayout();
		// Two columns: each row places a label in the left cell and its value control in the right
		// cell.
		layout.numColumns = 2;
		composite.setLayout(layout);

		// IS Case section
		Label label = new Label(composite, SWT.NONE);
		UIPreferencesUtil.apply(label, new GridData(), UIPreferencesUtil.DIALOG_SUBSECTION_PREFERENCE);
		label.setText(Messages.getString("net.fenvinex.spikeclient.core.wizard.page.isCasePage.heading.isCase"));

		// IS Case Id
		label = new Label(composite, SWT.NONE);
		UIPreferencesUtil.apply(label, new GridData(), UIPreferencesUtil.DIALOG_LABEL_PREFERENCE);
		label.setText(Messages.getString("net.fenvinex.spikeclient.core.wizard.page.isCasePage.label.isCase"));

		this.isCaseField = new Text(composite, SWT.BORDER);
		UIPreferencesUtil.apply(this.isCaseField, new GridData(), UIPreferencesUtil.DIALOG_VALUE_PREFERENCE);
		
		// IS Case Type
		label = new Label(composite, SWT.NONE);
		UIPreferencesUtil.apply(label, new GridData(), UIPreferencesUtil.DIALOG_LABEL_PREFERENCE);
		label.setText(Messages.getString("net.fenvinex.spikeclient.core.wizard.page.isCasePage.label.isCaseType"));
		
		this.isCaseTypeViewer = new ComboViewer(composite, SWT.BORDER | SWT.READ_ONLY);
		GridData isCaseTypeGridData = new GridData();
		UIPreferencesUtil.apply(this.isCaseTypeViewer.getCombo(), isCaseTypeGridData, UIPreferencesUtil.DIALOG_VALUE_PREFERENCE);
		this.isCaseTypeViewer.setContentProvider(this.contentProvider);
		this.isCaseTypeViewer.setLabelProvider(this.isCaseTypeIdLabelProvider);
		this.isCaseTypeViewer.setComparator(this.viewerComparator);
		// widthHint is set on the same GridData instance that was passed to apply just above,
		// after apply has run.
		isCaseTypeGridData.widthHint = 200;
		
		// CCB Approval
		this.ccbApprovalLabel = new Label(composite, SWT.NONE);
		UIPreferencesUtil.apply(this.ccbApprovalLabel, new GridData(), UIPreferencesUtil.DIALOG_LABEL_PREFERENCE);
		this.ccbApprovalLabel.setText(Messages.getString("net.fenvinex.spikeclient.core.wizard.page.isCasePage.label.ccbApproval"));

		// The CCB Approval is a combo box scrunched up against a "Select..." button
		// To maintain the control against the button, we have to use a composite
		// and a grid layout (to keep the controls in their own, non-interceding space)
		Composite ccbApprovalComposite = new Composite(composite, SWT.NONE);
		GridData ccbApprovalCompositeGridData = new GridData();
		ccbApprovalCompositeGridData.horizontalAlignment = GridData.FILL;
		ccbApprovalCompositeGridData.horizontalSpan = 1;
		GridLayout compositeLayout = new GridLayout();
		// The nested composite takes one cell of the outer grid, so the combo and the button
		// together line up with the other value controls.
		compositeLayout.numColumns = 2; // One column for the value and one column for the "Select..." button
		compositeLayout.horizontalSpacing = 0;
		compositeLayout.verticalSpacing = 0;
		compositeLayout.marginWidth = 0;
		compositeLayout.marginHeight = 0;
		ccbApprovalComposite.setLayoutData(ccbApprovalCompositeGridData);
		ccbApprovalComposite.setLayout(compositeLayout);
		
		// Service type / CCB approval
		this.ccbApprovalViewer = new ComboViewer(ccbApprovalComposite, SWT.BORDER | SWT.READ_ONLY);
		GridData comboGridData = new GridData();
		UIPreferencesUtil.apply(this.ccbApprovalViewer.getCombo(), comboGridData, UIPreferencesUtil.DIALOG_VALUE_PREFERENCE);
		this.ccbApprovalViewer.setContentProvider(this.contentProvider);
		this.ccbApprovalViewer.setLabelProvider(this.ccbApprovalPkIdLabelProvider);
		this.ccbApprovalViewer.setComparator(this.viewerComparator);
		comboGridData.widthHint = 200;

		// select...
		this.selectCcbApprovalButton = new Button(ccbApprovalComposite, SWT.PUSH);
		this.selectCcbApprovalButton.setText(this.selectCcbApprovalAction.getText());
		GridData selectButtonGridDataCcbApproval = new GridData();
		UIPreferencesUtil.apply(this.selectCcbApprovalButton, selectButtonGridDataCcbApproval, UIPreferencesUtil.DIALOG_VALUE_PREFERENCE);
		selectButtonGridDataCcbApproval.horizontalSpan = 1;
		selectButtonGridDataCcbApproval.grabExcessHorizontalSpace = false;
		// Both size hints are still SWT.DEFAULT here, so computeSize returns the button's
		// preferred width, which is then scaled by 1.8 and truncated; a preferred width of 50
		// pixels gives 90.
		selectButtonGridDataCcbApproval.widthHint = (int) ((this.selectCcbApprovalButton.computeSize(selectButtonGridDataCcbApproval.widthHint, selectButtonGridDataCcbApproval.heightHint).x) * 1.8);
		
		// Effective dates
		{
			// Effective Heading
			label = new Label(composite, SWT.NONE);
			UIPreferencesUtil.apply(label, new GridData(), UIPreferencesUtil.DIALOG_SUBSECTION_PREFERENCE);
			label.setText(Messages.getString("net.fenvinex.spikeclient.core.wizard.page.isCasePage.heading.effective"));
	
			// Effective From
			label = new Label(composite, SWT.NONE);
			UIPreferencesUtil.apply(label, new GridData(), UIPreferencesUtil.DIALOG_LABEL_PREFERENCE);
			label.setText(Messages.getString("net.fenvinex.spikeclient.core.wizard.page.isCasePage.label.effectiveFrom"));
	
			this.effectiveFromField = new DatePickerCombo(composite, SWT.BORDER);
			GridData fromDateGridData = new GridData();
			UIPreferencesUtil.apply(this.effectiveFromField, fromDateGridData, UIPreferencesUtil.DIALOG_VALUE_PREFERENCE);
			fromDateGridData.horizontalAlignment = GridData.BEGINNING;
	
			// Effective To
			label = new Label(composite, SWT.NONE);
			UIPreferencesUtil.apply(label, new GridData(), UIPreferencesUtil.DIALOG_LABEL_PREFERENCE);
			label.setText(Messages.getString("net.fenvinex.spikeclient.core.wizard.page.isCasePage.label.effectiveTo"));
	
			this.effectiveToField = new DatePickerCombo(composite, SWT.BORDER);
			GridData toDateGridData = new GridData();
			UIPreferencesUtil.apply(this.effectiveToField, toDateGridData, UIPreferencesUtil.DIALOG_VALUE_PREFERENCE);
			toDateGridData.horizontalAlignment = GridData.BEGINNING;
		}

		// Listeners are attached only after every widget exists, because handleEvent calls
		// validate, which reads all of the fields.
		this.isCaseField.addListener(SWT.Modify, this.modifyListener);
		this.isCaseTypeViewer.addSelectionChangedListener(this.modifyListener);
		this.ccbApprovalViewer.addSelectionChangedListener(this.modifyListener);
		this.selectCcbApprovalButton.addListener(SWT.Selection, this.modifyListener);
		this.effectiveFromField.addListener(SWT.Modify, this.modifyListener);
		this.effectiveToField.addListener(SWT.Modify, this.modifyListener);

		// initialize the control before we show the composite..
		setControl(composite);

	}
	
	/**
	 * Requires createControl to have run, because the viewers are used without null checks. The
	 * combo inputs are the maps' key sets, so the selected elements are Long ids. When isCase is
	 * null the widgets keep their current values, but the lock and visibility flags are still
	 * applied.
	 */
	public void refresh() {
		System.out.println("IsCasePage - refresh");
		if (this.ccbApprovalMap != null) {
			this.ccbApprovalViewer.setInput(this.ccbApprovalMap.keySet());
		}
		if (this.isCaseTypeMap != null) {
			this.isCaseTypeViewer.setInput(this.isCaseTypeMap.keySet());
		}
		if (this.isCase != null) {
			this.pageUIAdaptor.setIsCaseId(this.isCase.getIsCaseId());
			this.pageUIAdaptor.setIsCaseTypeId(this.isCase.getIsCaseTypeId());
			this.pageUIAdaptor.setCcbApprovalPkId(this.isCase.getCcbApprovalPkId());
			this.pageUIAdaptor.setEffectiveFrom(this.isCase.getFrom());
			this.pageUIAdaptor.setEffectiveTo(this.isCase.getTo());
		}
		this.pageUIAdaptor.lockCcbApproval(this.lockCcbApproval);
		this.pageUIAdaptor.showCcbApproval(this.showCcbApproval);

		if (this.errorMessage != null) {
			setErrorMessage(this.errorMessage);
			this.errorMessage = null;
		}
	}

	/**
	 * Copies widget values into isCase and does nothing when no case is set. The CCB approval id
	 * is written only while that section is shown, so a hidden section leaves the TO's existing
	 * value unchanged.
	 */
	public void save() {
		System.out.println("IsCasePage - save");
		if (this.isCase != null) {
			if (this.showCcbApproval) {
				this.isCase.setCcbApprovalPkId(this.pageUIAdaptor.getCcbApprovalPkId());
			}
			this.isCase.setFrom(this.pageUIAdaptor.getEffectiveFrom());
			this.isCase.setTo(this.pageUIAdaptor.getEffectiveTo());
			this.isCase.setIsCaseId(this.pageUIAdaptor.getIsCaseId());
			this.isCase.setIsCaseTypeId(this.pageUIAdaptor.getIsCaseTypeId());
		}
	}
	
	@Override
	public void dispose() {
		// Each listener added in createControl is removed here before the page itself is disposed.
		if (this.modifyListener != null) {
			this.isCaseField.removeListener(SWT.Modify, this.modifyListener);
			this.isCaseTypeViewer.removeSelectionChangedListener(this.modifyListener);
			this.ccbApprovalViewer.removeSelectionChangedListener(this.modifyListener);
			this.selectCcbApprovalButton.removeListener(SWT.Selection, this.modifyListener);
			this.effectiveFromField.removeListener(SWT.Modify, this.modifyListener);
			this.effectiveToField.removeListener(SWT.Modify, this.modifyListener);
		}
		super.dispose();
	}

	/**
	 * Checks run in a fixed order and only the first failure is reported. The case-type and
	 * approval checks apply only while the approval section is shown. A missing end date is
	 * accepted. Because From is normalised to the start of its day and To to the end of its day, a
	 * range that starts and ends on the same day compares as To after From and passes.
	 */
	private boolean validate() {
		boolean returnValue = false;

		if ((this.pageUIAdaptor.getIsCaseId() == null) || this.pageUIAdaptor.getIsCaseId().trim().isEmpty()) {
			setErrorMessage(Messages.getString("net.fenvinex.spikeclient.core.wizard.page.isCasePage.check.isCase"));
		} else if ((this.showCcbApproval) && (this.pageUIAdaptor.getIsCaseTypeId() == null)){
			setErrorMessage(Messages.getString("net.fenvinex.spikeclient.core.wizard.page.isCasePage.check.isCaseType"));
		} else if ((this.showCcbApproval) && (this.pageUIAdaptor.getCcbApprovalPkId() == null)) {
			setErrorMessage(Messages.getString("net.fenvinex.spikeclient.core.wizard.page.isCasePage.check.ccbApproval"));
		} else if (this.pageUIAdaptor.getEffectiveFrom() == null) {
			setErrorMessage(Messages.getString("net.fenvinex.spikeclient.core.wizard.page.isCasePage.check.effectiveFrom"));
		} else if (this.pageUIAdaptor.getEffectiveTo() == null) {
			returnValue = true;
			setErrorMessage(null);
		} else if (this.pageUIAdaptor.getEffectiveTo().compare(this.pageUIAdaptor.getEffectiveFrom()) < 0) {
			setErrorMessage(Messages.getString("net.fenvinex.spikeclient.core.wizard.page.isCasePage.check.dateRange"));
		} else {
			returnValue = true;
			setErrorMessage(null);
		}

		return returnValue;
	}
	
	/*
	 * This class attaches to the input fields allowing us to capture when the value of the field has changed
	 */
	class ModifyListener implements Listener, ISelectionChangedListener {
		private boolean alreadyValidating = false;

		/**
		 * Builds a synthetic Modify event whose widget is the viewer's control. It tries getCCombo
		 * first and falls back to getCombo only if that call throws, and it passes the event on
		 * only when a widget was found.
		 */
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
					} catch (Exception e2) {
					}
				}
				event = new Event();
				event.widget = (Widget) o;
				event.type = SWT.Modify;
			}
			if ((event != null) && (event.widget != null)) {
				handleEvent(event);
			}
		}
		
		@Override
		public void handleEvent(Event event) {
			// Guard against re-entry: running the select action can change the approval combo's
			// selection, which calls back into this method. The nested call sees the flag set, so
			// it skips validation and the outer call validates once.
			boolean performValidation = !this.alreadyValidating;
			if (performValidation) {
				this.alreadyValidating = true;
			}
			// Only the Select button runs the dialog action; all other widgets go straight to
			// validation.
			if ((event != null) && (event.widget.equals(selectCcbApprovalButton))) {
				selectCcbApprovalAction.run();
			}
			if (performValidation) {
				// The flag is cleared before validate runs, so it guards only the action run above
				// and not the validation itself.
				this.alreadyValidating = false;
				boolean validated = validate();
				setPageComplete(validated);
			}
		}
	}
	
	/**
	 * Reads and writes the page's widgets as typed TO values. The setters raise change
	 * notifications, so the listener chain runs after programmatic updates as well as user edits.
	 */
	class UserInterfaceAdaptor {
		/**
		 * Null-aware inequality: null against null is unchanged, null against "" is a change, and
		 * two non-null values are compared with equals.
		 */
		private boolean isDifferent(Object oldValue, Object newValue) {
			boolean changed = (oldValue == null) && (newValue != null)
										||	(newValue == null) && (oldValue != null)
										|| (oldValue != null) && (newValue != null) && (!oldValue.equals(newValue));
			return changed;
		}

		/**
		 * Hiding alone would leave blank cells. Setting exclude on each control and on the
		 * button's parent composite lets GridLayout reclaim the space. The casts assume each of
		 * these controls carries GridData layout data.
		 */
		public void showCcbApproval(boolean show) {
			CcmsIsCasePage.this.ccbApprovalLabel.setVisible(show);
			CcmsIsCasePage.this.ccbApprovalViewer.getControl().setVisible(show);
			CcmsIsCasePage.this.selectCcbApprovalButton.setVisible(show);
			
			((GridData) CcmsIsCasePage.this.ccbApprovalLabel.getLayoutData()).exclude = !show;
			((GridData) CcmsIsCasePage.this.ccbApprovalViewer.getControl().getLayoutData()).exclude = !show;
			((GridData) CcmsIsCasePage.this.selectCcbApprovalButton.getLayoutData()).exclude = !show;
			((GridData) CcmsIsCasePage.this.selectCcbApprovalButton.getParent().getLayoutData()).exclude = !show;

			// Before createControl has run there is no control yet, so the relayout is skipped;
			// the exclude flags are applied when the layout first runs.
			if (CcmsIsCasePage.this.getControl() != null) {
				CcmsIsCasePage.this.ccbApprovalLabel.getParent().layout(true);
			}
		}

		/**
		 * Locking disables both the combo and the Select button, so neither the list nor the
		 * dialog can change the approval.
		 */
		public void lockCcbApproval(boolean locked) {
			CcmsIsCasePage.this.ccbApprovalViewer.getCombo().setEnabled(!locked);
			CcmsIsCasePage.this.selectCcbApprovalButton.setEnabled(!locked);
		}

		public Long getCcbApprovalPkId() {
			Long returnValue = null;
			
			Object selection = ((IStructuredSelection) CcmsIsCasePage.this.ccbApprovalViewer.getSelection()).getFirstElement();
			// Any selected element that is not a Long, and an empty selection, both yield null,
			// which validate treats as "no approval chosen".
			returnValue = ((selection == null) || (!(selection instanceof Long))) ? null : (Long) selection;
			return returnValue;
		}

		public void setCcbApprovalPkId(Long newValue) {
			// A null id passes a null selection, which clears the combo. The true flag asks the
			// viewer to reveal the selected item.
			CcmsIsCasePage.this.ccbApprovalViewer.setSelection((newValue == null) ? null : new StructuredSelection(newValue), true);
		}

		public String getIsCaseId() {
			String returnValue = CcmsIsCasePage.this.isCaseField.getText();
			return returnValue;
		}

		/**
		 * The text is replaced only when it differs, and a null value is shown as "". The explicit
		 * Modify notification then sends the change through ModifyListener for validation.
		 */
		public void setIsCaseId(String newValue) {
			String oldValue = getIsCaseId();
			if (isDifferent(oldValue, newValue)) {
				CcmsIsCasePage.this.isCaseField.setText((newValue == null) ? "" : newValue);
				Event event = new Event();
				event.widget = CcmsIsCasePage.this.isCaseField;
				CcmsIsCasePage.this.isCaseField.notifyListeners(SWT.Modify, event);
			}
		}

		public Long getIsCaseTypeId() {
			Long returnValue = null;
			
			Object selection = ((IStructuredSelection) CcmsIsCasePage.this.isCaseTypeViewer.getSelection()).getFirstElement();
			returnValue = ((selection == null) || (!(selection instanceof Long))) ? null : (Long) selection;
			return returnValue;
		}

		/**
		 * No equality check is done here, unlike the text and date setters; each call replaces the
		 * selection.
		 */
		public void setIsCaseTypeId(Long newValue) {
			CcmsIsCasePage.this.isCaseTypeViewer.setSelection((newValue == null) ? null : new StructuredSelection(newValue), true);
		}

		public XMLGregorianCalendar getEffectiveFrom() {
			XMLGregorianCalendar dateTime = null;
			if (CcmsIsCasePage.this.effectiveFromField.getDate() != null) {
				// Works on a copy, so normalising to the start of the day does not alter the
				// Calendar object returned by getDate.
				Calendar date = (Calendar) CcmsIsCasePage.this.effectiveFromField.getDate().clone();
				CommonUtil.setToStartOfDay(date);
				dateTime =  CommonUtil.toXmlCalendar(date);
			}
			
			return dateTime;
		}

		/**
		 * The comparison uses the normalised widget value, so a new value that is not at the start
		 * of its day always counts as different, and the widget and its listeners are updated.
		 */
		public void setEffectiveFrom(XMLGregorianCalendar newValue) {
			XMLGregorianCalendar oldValue = getEffectiveFrom();
			if (isDifferent(oldValue, newValue)) {
				Calendar dateTime = (newValue == null) ? null : newValue.toGregorianCalendar();
				CcmsIsCasePage.this.effectiveFromField.setDate(dateTime);
				Event event = new Event();
				event.widget = CcmsIsCasePage.this.effectiveFromField;
				CcmsIsCasePage.this.effectiveFromField.notifyListeners(SWT.Modify, event);
			}
		}

		public XMLGregorianCalendar getEffectiveTo() {
			XMLGregorianCalendar dateTime = null;
			if (CcmsIsCasePage.this.effectiveToField.getDate() != null) {
				Calendar date = (Calendar) CcmsIsCasePage.this.effectiveToField.getDate().clone();
				// End of day rather than start of day, so the range covers the whole final day and
				// a same-day range passes validate.
				CommonUtil.setToEndOfDay(date);
				dateTime =  CommonUtil.toXmlCalendar(date);
			}
			
			return dateTime;
		}

		/**
		 * Same change test as setEffectiveFrom, but against the end-of-day value. The widget
		 * receives the new value's full Gregorian calendar, not a normalised one.
		 */
		public void setEffectiveTo(XMLGregorianCalendar newValue) {
			XMLGregorianCalendar oldValue = getEffectiveTo();
			if (isDifferent(oldValue, newValue)) {
				Calendar dateTime = (newValue == null) ? null : newValue.toGregorianCalendar();
				CcmsIsCasePage.this.effectiveToField.setDate(dateTime);
				Event event = new Event();
				event.widget = CcmsIsCasePage.this.effectiveToField;
				CcmsIsCasePage.this.effectiveToField.notifyListeners(SWT.Modify, event);
			}
		}

	}

	/**
	 * The button takes its label from this action's text, and ModifyListener calls run directly
	 * when the button is selected.
	 */
	class SelectCcbApprovalAction extends Action {
		public SelectCcbApprovalAction() {
			super(Messages.getString("net.fenvinex.spikeclient.core.wizard.page.isCasePage.action.selectCcbApproval"));
		}
		
		@Override
		public void run() {
			// The current selection, if any, is looked up in ccbApprovalMap so the dialog can open
			// with it pre-selected; an id missing from the map gives null.
			Long ccbApprovalPkId = CcmsIsCasePage.this.pageUIAdaptor.getCcbApprovalPkId();
			CcmsCcbApprovalTO selectedCcbApproval = (ccbApprovalPkId == null) ? null : CcmsIsCasePage.this.ccbApprovalMap.get(ccbApprovalPkId);
			
			SelectCcmsCcbApprovalDialog dialog = new SelectCcmsCcbApprovalDialog(
																Display.getDefault().getActiveShell(),
																Messages.getString("net.fenvinex.spikeclient.core.wizard.page.isCasePage.action.selectCcbApproval.dialog.title"),
																Messages.getString("net.fenvinex.spikeclient.core.wizard.page.isCasePage.action.selectCcbApproval.dialog.description"),
																null
			);
			// The dialog offers every loaded approval. It blocks, so the result is read only after
			// the user closes it.
			dialog.getCcbApprovals().addAll(CcmsIsCasePage.this.ccbApprovalMap.values());
			dialog.setSelectedCcbApproval(selectedCcbApproval);
			dialog.setBlockOnOpen(true);
			// Only OK changes the combo; a null result clears the selection, and Cancel leaves it
			// unchanged. The selection change then re-enters ModifyListener, which defers
			// validation to the outer call.
			if (dialog.open()== Window.OK) {
				selectedCcbApproval = dialog.getSelectedCcbApproval();
				ccbApprovalPkId = (selectedCcbApproval == null) ? null : selectedCcbApproval.getId();
				CcmsIsCasePage.this.pageUIAdaptor.setCcbApprovalPkId(ccbApprovalPkId);
			}
		}
	}

}
