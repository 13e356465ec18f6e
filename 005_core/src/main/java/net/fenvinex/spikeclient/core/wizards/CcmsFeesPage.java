/*
 * Edits a fee set and its fees in a wizard page. The constructor loads reference lists from the
 * web service client into id-keyed maps, which the label providers share. createControl builds a
 * form of combos, a date picker, a levy amount field and a fee table with one checkbox column per
 * inclusion id gathered by setFees. refresh pushes the fee set into the widgets and save copies
 * widget values back, while every input widget and the table report to one ModifyListener that
 * runs side effects and sets page completion from validate. Calls must go setFees, then
 * createControl, then refresh or save.
 */
package net.fenvinex.spikeclient.core.wizards;

import java.util.Calendar;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.xml.datatype.XMLGregorianCalendar;

import net.fenvinex.common.datepicker.widgets.DatePickerCombo;
import net.fenvinex.common.ui.UIPreferencesUtil;
import net.fenvinex.common.ui.wizards.ListenerWizardPage;
import net.fenvinex.spike.spikeclient.jaxws.CcmsCcbApprovalTO;
import net.fenvinex.spike.spikeclient.jaxws.CcmsFeeAgeGroupTO;
import net.fenvinex.spike.spikeclient.jaxws.CcmsFeeEducationalProgramTO;
import net.fenvinex.spike.spikeclient.jaxws.CcmsFeeInclusionTO;
import net.fenvinex.spike.spikeclient.jaxws.CcmsFeeInclusionValueTO;
import net.fenvinex.spike.spikeclient.jaxws.CcmsFeeIncursionExcursionTO;
import net.fenvinex.spike.spikeclient.jaxws.CcmsFeePeriodTO;
import net.fenvinex.spike.spikeclient.jaxws.CcmsFeeSetTO;
import net.fenvinex.spike.spikeclient.jaxws.CcmsFeeTO;
import net.fenvinex.spike.spikeclient.jaxws.CcmsFeeTransportServiceTO;
import net.fenvinex.spike.spikeclient.jaxws.CcmsServiceTypeTO;
import net.fenvinex.spikeclient.CommonUtil;
import net.fenvinex.spikeclient.core.Messages;
import net.fenvinex.spikeclient.core.dialogs.SelectCcmsCcbApprovalDialog;
import net.fenvinex.spikeclient.core.providers.CcmsCcbApprovalPkIdLabelProvider;
import net.fenvinex.common.ui.sorters.StringIgnoreCaseComparator;
import net.fenvinex.spikeclient.webservices.Activator;
import net.fenvinex.spikeclient.webservices.SpikeWSClient;
import net.fenvinex.spikeclient.webservices.providers.AbstractLookupMapColumnLabelProvider;
import net.fenvinex.spikeclient.webservices.providers.AbstractLookupMapLabelProvider;
import net.fenvinex.spikeclient.webservices.providers.TOListContentProvider;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.jface.action.Action;
import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.layout.TableColumnLayout;
import org.eclipse.jface.viewers.CellEditor;
import org.eclipse.jface.viewers.CheckboxCellEditor;
import org.eclipse.jface.viewers.ColumnLabelProvider;
import org.eclipse.jface.viewers.ColumnWeightData;
import org.eclipse.jface.viewers.ComboViewer;
import org.eclipse.jface.viewers.EditingSupport;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.TableViewerColumn;
import org.eclipse.jface.viewers.TextCellEditor;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerComparator;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.Text;
import org.eclipse.swt.widgets.Widget;

/**
 * Wizard Page for editing the fees of a CcmsFeeSetTO.
 * 
 */
public class CcmsFeesPage extends ListenerWizardPage {

	/**
	 * Shown once by the next refresh, which then clears it, so later refreshes leave the page's
	 * error message alone.
	 */
	private String errorMessage;

	/**
	 * Read by refresh and written by save; when null, both skip every fee set field.
	 */
	private CcmsFeeSetTO feeSet;
	/**
	 * The same list becomes the table input, so rate and inclusion edits in the table change these
	 * fee objects directly and save needs no extra step for them.
	 */
	private List<CcmsFeeTO> fees;
	/**
	 * Labels educational program combo entries, which are Long ids, by looking them up in the
	 * shared program map; any element that is not a Long gets a null key.
	 */
	private class CcmsFeeEducationalProgramLabelProvider extends AbstractLookupMapLabelProvider<Long, CcmsFeeEducationalProgramTO> {

		public CcmsFeeEducationalProgramLabelProvider(Map<Long, CcmsFeeEducationalProgramTO> lookupMap) {
			super(lookupMap);
		}

		
		@Override
		protected Long getLookupKey(Object element) {
			return element instanceof Long ? (Long)element : null;
		}

		
		@Override
		protected String getValueText(CcmsFeeEducationalProgramTO value) {
			// A missing map entry arrives here as null and yields null text.
			return value == null ? null : value.getProgram();
		}

	}
	/**
	 * Same id-to-text lookup as the educational program provider, reading the incursion/excursion
	 * value text.
	 */
	private class CcmsFeeIncursionExcursionLabelProvider extends AbstractLookupMapLabelProvider<Long, CcmsFeeIncursionExcursionTO> {

		public CcmsFeeIncursionExcursionLabelProvider(Map<Long, CcmsFeeIncursionExcursionTO> lookupMap) {
			super(lookupMap);
		}

		
		@Override
		protected Long getLookupKey(Object element) {
			return element instanceof Long ? (Long)element : null;
		}

		
		@Override
		protected String getValueText(CcmsFeeIncursionExcursionTO value) {
			return value == null ? null : value.getValue();
		}

	}
	/**
	 * Same id-to-text lookup, reading the transport service name.
	 */
	private class CcmsFeeTransportServiceLabelProvider extends AbstractLookupMapLabelProvider<Long, CcmsFeeTransportServiceTO> {

		public CcmsFeeTransportServiceLabelProvider(Map<Long, CcmsFeeTransportServiceTO> lookupMap) {
			super(lookupMap);
		}

		
		@Override
		protected Long getLookupKey(Object element) {
			return element instanceof Long ? (Long)element : null;
		}

		
		@Override
		protected String getValueText(CcmsFeeTransportServiceTO value) {
			return value == null ? null : value.getService();
		}

	}

	/**
	 * Applied by refresh, so they must be set before refresh runs. Lock disables the field; hiding
	 * it also excludes it from the grid so it leaves no gap.
	 */
	private boolean lockEffectiveFrom = false;
	private boolean showEffectiveFrom = true;
	private boolean lockCcbApproval = false;
	private boolean showCcbApproval = true;

	/**
	 * Keyed by approval id; the approval combo's input is this map's key set and the selection
	 * dialog lists its values.
	 */
	private Map<Long, CcmsCcbApprovalTO> ccbApprovalMap;

	/**
	 * Handed to the approval label provider together with the approval map.
	 */
	private Map<Long, CcmsServiceTypeTO> serviceTypeMap;
	private Map<Long, CcmsFeeTransportServiceTO> feeTransportServiceMap;
	private Map<Long, CcmsFeeEducationalProgramTO> feeEducationalProgramMap;
	private Map<Long, CcmsFeeIncursionExcursionTO> feeIncursionExcursionMap;
	/**
	 * The three levy combo choices: localized yes, localized no and an empty string meaning
	 * unspecified.
	 */
	private Set<String> additionalLevyValues;
	private Map<Long, CcmsFeeAgeGroupTO> feeAgeGroupMap;
	private Map<Long, CcmsFeePeriodTO> feePeriodMap;
	private Map<Long, CcmsFeeInclusionTO> feeInclusionMap;
	/**
	 * Ids of every inclusion referenced by fees given to setFees; createControl adds one table
	 * column per id. Repeated setFees calls add to the set, nothing removes from it.
	 */
	private Set<Long> relevantInclusionIds = new HashSet<Long>();


	/**
	 * getAdditionalLevy compares the selected string against YES, so the combo must hold exactly
	 * these instances' values.
	 */
	private static final String YES = Messages.getString("yes");
	private static final String NO = Messages.getString("no");
	/**
	 * The empty choice reads back as a null levy flag.
	 */
	private static final String UNSPECIFIED = "";

	private Label effectiveFromLabel;
	private DatePickerCombo effectiveFromField;
	private Label ccbApprovalLabel;
	private ComboViewer ccbApprovalViewer;
	private final CcmsCcbApprovalPkIdLabelProvider ccbApprovalPkIdLabelProvider;
	private Button selectCcbApprovalButton;
	private final Action selectCcbApprovalAction;

	private Label feeTransportServiceLabel;
	private ComboViewer feeTransportServiceViewer;
	private final CcmsFeeTransportServiceLabelProvider feeTransportServiceLabelProvider;

	private Label feeEducationalProgramLabel;
	private ComboViewer feeEducationalProgramViewer;
	private final CcmsFeeEducationalProgramLabelProvider feeEducationalProgramLabelProvider;

	private Label feeIncursionExcursionLabel;
	private ComboViewer feeIncursionExcursionViewer;
	private final CcmsFeeIncursionExcursionLabelProvider feeIncursionExcursionLabelProvider;

	private Label hasAdditionalLevyLabel;
	private ComboViewer hasAdditionalLevyViewer;
	private Text additionalLevyAmountInput;
	private Label perWeekLabel;
	
	private Composite viewerComposite;
	private TableViewer viewer;
	private final FeeAgeGroupLabelProvider feeAgeGroupLabelProvider;
	private final FeePeriodLabelProvider feePeriodLabelProvider;
	private final FeeAmountLabelProvider feeAmountLabelProvider;

	/**
	 * Single listener shared by every input widget and the table; its re-entry guard depends on
	 * all events going through this one instance.
	 */
	private final ModifyListener modifyListener;
	/**
	 * Holds all widget read/write conversions used by refresh, save, validate and the listener.
	 */
	private final UserInterfaceAdaptor pageUIAdaptor;

	/**
	 * One content provider is shared by all combos and the table; it turns each input collection
	 * into viewer elements.
	 */
	private final IStructuredContentProvider contentProvider;
	private final ViewerComparator viewerComparator;


	/**
	 * Constructor
	 * 
	 * @param pageName
	 * @throws CoreException
	 * @see WizardPage#WizardPage(String)
	 */
	public CcmsFeesPage(String pageName, String title, String message, String errorMessage) throws CoreException {
		// Listeners, providers and placeholder maps are created first; the loaders run last
		// because each one hands its new map to a label provider that must already exist.
		super(pageName);
		setTitle(title);
		setMessage(message);
		this.errorMessage = errorMessage;

		// Listeners and adaptors
		modifyListener = new ModifyListener();
		pageUIAdaptor = new UserInterfaceAdaptor();

		// Utilities
		contentProvider = new TOListContentProvider();
		viewerComparator = new ViewerComparator( new StringIgnoreCaseComparator() );

		// Placeholders only; loadCcbApprovalsMap and loadServiceTypeMap replace both fields and
		// pass the replacements to the label provider.
		ccbApprovalMap = new HashMap<Long, CcmsCcbApprovalTO>();
		serviceTypeMap = new HashMap<Long, CcmsServiceTypeTO>();
		ccbApprovalPkIdLabelProvider = new CcmsCcbApprovalPkIdLabelProvider(ccbApprovalMap, serviceTypeMap);
		selectCcbApprovalAction = new SelectCcbApprovalAction();

		feeTransportServiceMap = new HashMap<Long, CcmsFeeTransportServiceTO>();
		feeTransportServiceLabelProvider = new CcmsFeeTransportServiceLabelProvider(feeTransportServiceMap);

		feeEducationalProgramMap = new HashMap<Long, CcmsFeeEducationalProgramTO>();
		feeEducationalProgramLabelProvider = new CcmsFeeEducationalProgramLabelProvider(feeEducationalProgramMap);

		feeIncursionExcursionMap = new HashMap<Long, CcmsFeeIncursionExcursionTO>();
		feeIncursionExcursionLabelProvider = new CcmsFeeIncursionExcursionLabelProvider(feeIncursionExcursionMap);

		feeAgeGroupMap = new HashMap<Long, CcmsFeeAgeGroupTO>();
		feeAgeGroupLabelProvider = new FeeAgeGroupLabelProvider(feeAgeGroupMap);

		feePeriodMap = new HashMap<Long, CcmsFeePeriodTO>();
		feePeriodLabelProvider = new FeePeriodLabelProvider(feePeriodMap);

		feeAmountLabelProvider = new FeeAmountLabelProvider();

		// Each loader calls the web service client, so construction waits on these calls and a
		// CoreException from any of them aborts the page's creation.
		loadCcbApprovalsMap();
		loadServiceTypeMap();

		loadFeeTransportServiceMap();
		loadFeeEducationalProgramMap();
		loadFeeIncursionExcursionMap();

		// The levy set is local data and needs no client call.
		loadAdditionalLevySet();

		loadFeeAgeGroupMap();
		loadFeePeriodMap();

		loadFeeInclusionMap();
	}
	public CcmsFeeSetTO getFeeSet() {
		return feeSet;
	}
	public void setFeeSet(CcmsFeeSetTO feeSet) {
		this.feeSet = feeSet;
	}
	public List<CcmsFeeTO> getFees() {
		return fees;
	}
	/**
	 * Stores the list and records every inclusion id any fee references, skipping null values and
	 * null ids. Example: fees with inclusion ids {3, 5} and {5} give the set {3, 5}, so
	 * createControl later adds two inclusion columns; columns are only built there, so this must
	 * run first.
	 */
	public void setFees(List<CcmsFeeTO> fees) {
		this.fees = fees;
		if(fees != null) {
			for(CcmsFeeTO fee : fees) {
				if(fee.getInclusions() != null) {
					for(CcmsFeeInclusionValueTO feeInclusionValue : fee.getInclusions()) {
						if(feeInclusionValue != null && feeInclusionValue.getFeeInclusionPkId() != null) {
							relevantInclusionIds.add(feeInclusionValue.getFeeInclusionPkId());
						}
					}
				}
			}
		}
	}
	
	/**
	 * Takes effect at the next refresh; save also skips the date while hidden.
	 */
	public void setShowEffectiveFrom(boolean showEffectiveFrom) {
		this.showEffectiveFrom = showEffectiveFrom;
	}
	public void setLockEffectiveFrom(boolean lockEffectiveFrom) {
		this.lockEffectiveFrom = lockEffectiveFrom;
	}
	/**
	 * Takes effect at the next refresh; locking disables both the combo and the select button.
	 */
	public void setLockCcbApproval(boolean lockCcbApproval) {
		this.lockCcbApproval = lockCcbApproval;
	}
	public void setShowCcbApproval(boolean showCcbApproval) {
		this.showCcbApproval = showCcbApproval;
	}
	/**
	 * Replaces the map with the client's map, or an empty one when the client returns null, and
	 * hands it to the approval label provider so its text uses the fresh data.
	 */
	private void loadServiceTypeMap() throws CoreException {
		Map<Long, CcmsServiceTypeTO> returnValue = null;
		// Reference data
		{
			SpikeWSClient wsClient = Activator.getDefault().getClient();
			returnValue = wsClient.getCcmsServiceTypeMap();

			serviceTypeMap = returnValue == null ? new HashMap<Long, CcmsServiceTypeTO>() : returnValue;
			ccbApprovalPkIdLabelProvider.setCcmsServiceTypeMap(serviceTypeMap);
		}
	}
	/**
	 * Same pattern as loadServiceTypeMap for approvals; the dialog action also reads this map.
	 */
	private void loadCcbApprovalsMap() throws CoreException {
		Map<Long, CcmsCcbApprovalTO> returnValue = null;
		// Reference data
		{
			SpikeWSClient wsClient = Activator.getDefault().getClient();
			returnValue = wsClient.getCcmsCcbApprovalMap();

			ccbApprovalMap = returnValue == null ? new HashMap<Long, CcmsCcbApprovalTO>() : returnValue;
			ccbApprovalPkIdLabelProvider.setCcmsCcbApprovalMap(ccbApprovalMap);
		}
	}
	/**
	 * Builds an id-keyed map from the client's list; sizing to the list with load factor 1.0 fits
	 * every entry without a resize. Entries sharing an id keep the last one in list order, and a
	 * null list yields an empty map.
	 */
	private void loadFeeTransportServiceMap() throws CoreException {
		Map<Long, CcmsFeeTransportServiceTO> returnValue = null;
		// Reference data
		{
			SpikeWSClient wsClient = Activator.getDefault().getClient();
			List<CcmsFeeTransportServiceTO> services = wsClient.getCcmsFeeTransportServiceList();
			if(services != null) {
				returnValue = new HashMap<Long, CcmsFeeTransportServiceTO>(services.size(), 1.0f);
				for (CcmsFeeTransportServiceTO ccmsFeeTransportServiceTO : services) {
					returnValue.put(ccmsFeeTransportServiceTO.getId(), ccmsFeeTransportServiceTO);
				}
			}
		}
		// Reassigning the field alone would leave the label provider on the placeholder map, hence
		// the setLookupMap call.
		feeTransportServiceMap = returnValue == null ? new HashMap<Long, CcmsFeeTransportServiceTO>() : returnValue;
		feeTransportServiceLabelProvider.setLookupMap(feeTransportServiceMap);
	}
	private void loadFeeEducationalProgramMap() throws CoreException {
		Map<Long, CcmsFeeEducationalProgramTO> returnValue = null;
		// Reference data
		{
			SpikeWSClient wsClient = Activator.getDefault().getClient();
			List<CcmsFeeEducationalProgramTO> programs = wsClient.getCcmsFeeEducationalProgramList();
			if(programs != null) {
				returnValue = new HashMap<Long, CcmsFeeEducationalProgramTO>(programs.size(), 1.0f);
				for (CcmsFeeEducationalProgramTO ccmsFeeEducationalProgramTO : programs) {
					returnValue.put(ccmsFeeEducationalProgramTO.getId(), ccmsFeeEducationalProgramTO);
				}
			}
		}
		feeEducationalProgramMap = returnValue == null ? new HashMap<Long, CcmsFeeEducationalProgramTO>() : returnValue;
		feeEducationalProgramLabelProvider.setLookupMap(feeEducationalProgramMap);
	}
	private void loadFeeIncursionExcursionMap() throws CoreException {
		Map<Long, CcmsFeeIncursionExcursionTO> returnValue = null;
		// Reference data
		{
			SpikeWSClient wsClient = Activator.getDefault().getClient();
			List<CcmsFeeIncursionExcursionTO> programs = wsClient.getCcmsFeeIncursionExcursionList();
			if(programs != null) {
				returnValue = new HashMap<Long, CcmsFeeIncursionExcursionTO>(programs.size(), 1.0f);
				for (CcmsFeeIncursionExcursionTO ccmsFeeIncursionExcursionTO : programs) {
					returnValue.put(ccmsFeeIncursionExcursionTO.getId(), ccmsFeeIncursionExcursionTO);
				}
			}
		}
		feeIncursionExcursionMap = returnValue == null ? new HashMap<Long, CcmsFeeIncursionExcursionTO>() : returnValue;
		feeIncursionExcursionLabelProvider.setLookupMap(feeIncursionExcursionMap);
	}
	/**
	 * Fixed three-entry set; the empty string lets the user clear the choice, which
	 * getAdditionalLevy reads back as null.
	 */
	private void loadAdditionalLevySet() {
		additionalLevyValues = new HashSet<String>(3);
		additionalLevyValues.add(YES);
		additionalLevyValues.add(NO);
		additionalLevyValues.add(UNSPECIFIED);
	}
	/**
	 * Same list-to-map pattern; the table's first column and FeesComparator both read this map.
	 */
	private void loadFeeAgeGroupMap() throws CoreException {
		Map<Long, CcmsFeeAgeGroupTO> returnValue = null;
		// Reference data
		{
			SpikeWSClient wsClient = Activator.getDefault().getClient();
			List<CcmsFeeAgeGroupTO> ageGroups = wsClient.getCcmsFeeAgeGroupList();
			if(ageGroups != null) {
				returnValue = new HashMap<Long, CcmsFeeAgeGroupTO>(ageGroups.size(), 1.0f);
				for (CcmsFeeAgeGroupTO ccmsFeeAgeGroupTO : ageGroups) {
					returnValue.put(ccmsFeeAgeGroupTO.getId(), ccmsFeeAgeGroupTO);
				}
			}
		}
		feeAgeGroupMap = returnValue == null ? new HashMap<Long, CcmsFeeAgeGroupTO>() : returnValue;
		feeAgeGroupLabelProvider.setLookupMap(feeAgeGroupMap);
	}
	/**
	 * Same list-to-map pattern; the period column and the comparator's second sort key read this
	 * map.
	 */
	private void loadFeePeriodMap() throws CoreException {
		Map<Long, CcmsFeePeriodTO> returnValue = null;
		// Reference data
		{
			SpikeWSClient wsClient = Activator.getDefault().getClient();
			List<CcmsFeePeriodTO> periods = wsClient.getCcmsFeePeriodList();
			if(periods != null) {
				returnValue = new HashMap<Long, CcmsFeePeriodTO>(periods.size(), 1.0f);
				for (CcmsFeePeriodTO ccmsFeePeriodTO : periods) {
					returnValue.put(ccmsFeePeriodTO.getId(), ccmsFeePeriodTO);
				}
			}
		}
		feePeriodMap = returnValue == null ? new HashMap<Long, CcmsFeePeriodTO>() : returnValue;
		feePeriodLabelProvider.setLookupMap(feePeriodMap);
	}
	/**
	 * Only supplies inclusion column headers, so no label provider is updated; ids collected by
	 * setFees are looked up here.
	 */
	private void loadFeeInclusionMap() throws CoreException {
		Map<Long, CcmsFeeInclusionTO> returnValue = null;
		// Reference data
		{
			SpikeWSClient wsClient = Activator.getDefault().getClient();
			List<CcmsFeeInclusionTO> periods = wsClient.getCcmsFeeInclusionList();
			if(periods != null) {
				returnValue = new HashMap<Long, CcmsFeeInclusionTO>(periods.size(), 1.0f);
				for (CcmsFeeInclusionTO ccmsFeeInclusionTO : periods) {
					returnValue.put(ccmsFeeInclusionTO.getId(), ccmsFeeInclusionTO);
				}
			}
		}
		feeInclusionMap = returnValue == null ? new HashMap<Long, CcmsFeeInclusionTO>() : returnValue;
	}

	/* (non-Javadoc)
	 * @see org.eclipse.jface.dialogs.IDialogPage#createControl(org.eclipse.swt.widgets.Composite)
	 */
	@Override
	public void createControl(Composite parent) {

		// Activates the shell and, when the parent uses GridData, fixes the page height hint at
		// 400 pixels.
		parent.getShell().setActive();
		if(parent.getLayoutData() instanceof GridData) {
			((GridData)parent.getLayoutData()).heightHint = 400;
		}

		// Surrounding Composite & Layout
		Composite composite = new Composite(parent, SWT.NONE);
		{
			GridData gridData = new GridData(SWT.FILL, SWT.FILL, true, true);
			composite.setLayoutData(gridData);
		}
		GridLayout layout = new GridLayout();
		// Labels take one cell each; the approval and levy wrapper composites span several cells
		// so their parts stay together.
		layout.numColumns = 4;
		composite.setLayout(layout);

		// EFFECTIVE FROM
		effectiveFromLabel = new Label(composite, SWT.NONE);
		UIPreferencesUtil.apply(effectiveFromLabel, new GridData(), UIPreferencesUtil.DIALOG_LABEL_PREFERENCE);
		effectiveFromLabel.setText(Messages.getString("net.fenvinex.spikeclient.core.wizard.page.feesPage.label.effectiveFrom"));		//$NON-NLS-1$

		effectiveFromField = new DatePickerCombo(composite, SWT.BORDER);
		{
			GridData gridData = new GridData();
			UIPreferencesUtil.apply(effectiveFromField, gridData, UIPreferencesUtil.DIALOG_VALUE_PREFERENCE);
			gridData.horizontalAlignment = SWT.BEGINNING;
		}

		// CCB APPROVAL
		ccbApprovalLabel = new Label(composite, SWT.NONE);
		UIPreferencesUtil.apply(ccbApprovalLabel, new GridData(), UIPreferencesUtil.DIALOG_LABEL_PREFERENCE);
		ccbApprovalLabel.setText(Messages.getString("net.fenvinex.spikeclient.core.wizard.page.feesPage.label.ccbApproval"));		//$NON-NLS-1$

		// Wrapper Composite
		Composite ccbApprovalComposite = new Composite(composite, SWT.NONE);

		// A span of 4 in a four-column grid gives the combo and select button a full row of their
		// own.
		GridData gridData = new GridData();
		{
			gridData.horizontalAlignment = SWT.FILL;
			gridData.horizontalSpan = 4;

			GridLayout gridLayout = new GridLayout();
			gridLayout.numColumns = 2;
			// Zero spacing and margins keep the wrapped combo and button aligned with the outer
			// grid's other value cells.
			gridLayout.horizontalSpacing = 0;
			gridLayout.verticalSpacing = 0;
			gridLayout.marginWidth = 0;
			gridLayout.marginHeight = 0;

			ccbApprovalComposite.setLayoutData(gridData);
			ccbApprovalComposite.setLayout(gridLayout);
		}

		ccbApprovalViewer = new ComboViewer(ccbApprovalComposite, SWT.BORDER | SWT.READ_ONLY);
		{
			gridData = new GridData();
			UIPreferencesUtil.apply(ccbApprovalViewer.getCombo(), gridData, UIPreferencesUtil.DIALOG_VALUE_PREFERENCE);
			ccbApprovalViewer.setContentProvider(contentProvider);
			// Combo entries are approval ids; the label provider builds their text from both maps
			// and the shared comparator sorts entries by that text.
			ccbApprovalViewer.setLabelProvider(ccbApprovalPkIdLabelProvider);
			ccbApprovalViewer.setComparator(viewerComparator);
			gridData.widthHint = 200;
		}

		selectCcbApprovalButton = new Button(ccbApprovalComposite, SWT.PUSH);
		{
			selectCcbApprovalButton.setText(selectCcbApprovalAction.getText());
			gridData = new GridData();
			UIPreferencesUtil.apply(selectCcbApprovalButton, gridData, UIPreferencesUtil.DIALOG_VALUE_PREFERENCE);
			gridData.horizontalSpan = 1;
			gridData.grabExcessHorizontalSpace = false;
			// Widens the button to 1.8 times its computed preferred width, truncated to an int.
			// Example: a preferred width of 55 pixels gives 99.
			gridData.widthHint = (new Double((selectCcbApprovalButton.computeSize(gridData.widthHint, gridData.heightHint).x * 1.8))).intValue();
		}

		// FEES
		viewerComposite = new Composite(composite, SWT.BORDER);
		{
			// Matching backgrounds keep the bordered table area from showing a different colour
			// around the columns.
			viewerComposite.setBackground(composite.getBackground());

			gridData = new GridData(SWT.FILL, SWT.FILL, true, true);
			gridData.horizontalSpan = layout.numColumns;
			gridData.horizontalIndent = 10;
			TableColumnLayout tableColumnLayout = new TableColumnLayout();
			viewerComposite.setLayout(tableColumnLayout);
			viewerComposite.setLayoutData(gridData);

			// Multi-select, full-row table over the fee list; TableColumnLayout sizes its columns
			// from the weights set below.
			viewer = new TableViewer(new Table(viewerComposite, SWT.MULTI | SWT.FULL_SELECTION));
			viewer.setContentProvider(contentProvider);
			viewer.setLabelProvider(feeAgeGroupLabelProvider);
			viewer.getTable().setHeaderVisible(true);
			// The second setComparator replaces the first, so rows end up ordered by
			// FeesComparator.
			viewer.setComparator(viewerComparator);
			viewer.setComparator( new FeesComparator() );
			
			TableViewerColumn column;

			column = new TableViewerColumn(viewer, SWT.NONE);
			column.getColumn().setText(Messages.getString("net.fenvinex.spikeclient.core.wizard.page.feesPage.column.ageGroup")); //$NON-NLS-1$
			column.setLabelProvider(feeAgeGroupLabelProvider);
			// Age group and period columns each take weight 50 with a 200 pixel minimum; the rate
			// column 30 with 100; each inclusion column 20 with 100.
			tableColumnLayout.setColumnData(column.getColumn(), new ColumnWeightData(50, 200));

			column = new TableViewerColumn(viewer, SWT.NONE);
			column.getColumn().setText(Messages.getString("net.fenvinex.spikeclient.core.wizard.page.feesPage.column.period")); //$NON-NLS-1$
			column.setLabelProvider(feePeriodLabelProvider);
			tableColumnLayout.setColumnData(column.getColumn(), new ColumnWeightData(50, 200));

			column = new TableViewerColumn(viewer, SWT.RIGHT);
			column.getColumn().setText(Messages.getString("net.fenvinex.spikeclient.core.wizard.page.feesPage.column.rate")); //$NON-NLS-1$
			column.setLabelProvider(feeAmountLabelProvider);
			// Only the rate column and the inclusion columns are editable; age group and period
			// are shown only.
			column.setEditingSupport(new FeeAmountEditingSupport(viewer));
			tableColumnLayout.setColumnData(column.getColumn(), new ColumnWeightData(30, 100));

			// One column per inclusion used by any of the fees
			for (Long feeInclusionPkId : relevantInclusionIds) {
				// An id missing from the inclusion map still gets a column, with an empty header;
				// column order follows the hash set's iteration order.
				CcmsFeeInclusionTO feeInclusion = feeInclusionMap.get(feeInclusionPkId);

				column = new TableViewerColumn(viewer, SWT.CENTER);
				column.setLabelProvider(new FeeInclusionValueLabelProvider(feeInclusionPkId));
				column.setEditingSupport( new FeeInclusionValueEditingSupport(viewer, feeInclusionPkId) );
				column.getColumn().setText( feeInclusion == null ? "" : feeInclusion.getInclusion() );
				tableColumnLayout.setColumnData(column.getColumn(), new ColumnWeightData(20, 100));
			}
		}

		// Has Additional Levy
		hasAdditionalLevyLabel = new Label(composite, SWT.NONE);
		UIPreferencesUtil.apply(hasAdditionalLevyLabel, new GridData(), UIPreferencesUtil.DIALOG_LABEL_PREFERENCE);
		hasAdditionalLevyLabel.setText(Messages.getString("net.fenvinex.spikeclient.core.wizard.page.feesPage.label.additionalLevy"));		//$NON-NLS-1$

		// Wrapper Composite
		Composite hasAdditionalLevyComposite = new Composite(composite, SWT.NONE);

		gridData = new GridData();
		{
			gridData.horizontalAlignment = SWT.FILL;
			// Spans the three cells after its label, holding the levy combo, amount field and
			// per-week label in one row.
			gridData.horizontalSpan = layout.numColumns - 1;

			GridLayout gridLayout = new GridLayout();
			gridLayout.numColumns = 3;
			gridLayout.horizontalSpacing = 0;
			gridLayout.verticalSpacing = 0;
			gridLayout.marginWidth = 0;
			gridLayout.marginHeight = 0;

			hasAdditionalLevyComposite.setLayoutData(gridData);
			hasAdditionalLevyComposite.setLayout(gridLayout);
		}

		hasAdditionalLevyViewer = new ComboViewer(hasAdditionalLevyComposite, SWT.BORDER | SWT.READ_ONLY);
		{
			gridData = new GridData();
			UIPreferencesUtil.apply(hasAdditionalLevyViewer.getCombo(), gridData, UIPreferencesUtil.DIALOG_VALUE_PREFERENCE);
			hasAdditionalLevyViewer.setContentProvider(contentProvider);
			// A plain LabelProvider shows each string as is, so the unspecified choice appears as
			// an empty entry.
			hasAdditionalLevyViewer.setLabelProvider( new LabelProvider() );
			hasAdditionalLevyViewer.setComparator(viewerComparator);
			gridData.horizontalSpan = 1;
			gridData.grabExcessHorizontalSpace = false;
			gridData.widthHint = 100;
		}

		// Holds a decimal amount that the adaptor converts to and from cents.
		additionalLevyAmountInput = new Text(hasAdditionalLevyComposite, SWT.BORDER | SWT.RIGHT | SWT.TRAIL);
		{
			gridData = new GridData();
			UIPreferencesUtil.apply(additionalLevyAmountInput, gridData, UIPreferencesUtil.DIALOG_VALUE_PREFERENCE);
			gridData.horizontalSpan = 1;
			gridData.grabExcessHorizontalSpace = false;
			gridData.widthHint = 200;
		}

		perWeekLabel = new Label(hasAdditionalLevyComposite, SWT.NONE);
		{
			gridData = new GridData();
			UIPreferencesUtil.apply(perWeekLabel, gridData, UIPreferencesUtil.DIALOG_VALUE_PREFERENCE);
			perWeekLabel.setText(Messages.getString("net.fenvinex.spikeclient.core.wizard.page.feesPage.label.perWeek"));		//$NON-NLS-1$
			gridData.horizontalSpan = 1;
		}

		// FEE TRANSPORT SERVICE
		feeTransportServiceLabel = new Label(composite, SWT.NONE);
		UIPreferencesUtil.apply(feeTransportServiceLabel, new GridData(), UIPreferencesUtil.DIALOG_LABEL_PREFERENCE);
		feeTransportServiceLabel.setText(Messages.getString("net.fenvinex.spikeclient.core.wizard.page.feesPage.label.feeTransportService"));		//$NON-NLS-1$

		feeTransportServiceViewer = new ComboViewer(composite, SWT.BORDER | SWT.READ_ONLY);
		{
			gridData = new GridData();
			UIPreferencesUtil.apply(feeTransportServiceViewer.getCombo(), gridData, UIPreferencesUtil.DIALOG_VALUE_PREFERENCE);
			feeTransportServiceViewer.setContentProvider(contentProvider);
			feeTransportServiceViewer.setLabelProvider(feeTransportServiceLabelProvider);
			feeTransportServiceViewer.setComparator(viewerComparator);
			gridData.widthHint = 200;
		}

		// FEE EDUCATIONAL PROGRAM
		feeEducationalProgramLabel = new Label(composite, SWT.NONE);
		UIPreferencesUtil.apply(feeEducationalProgramLabel, new GridData(), UIPreferencesUtil.DIALOG_LABEL_PREFERENCE);
		feeEducationalProgramLabel.setText(Messages.getString("net.fenvinex.spikeclient.core.wizard.page.feesPage.label.feeEducationalProgram"));		//$NON-NLS-1$

		feeEducationalProgramViewer = new ComboViewer(composite, SWT.BORDER | SWT.READ_ONLY);
		{
			gridData = new GridData();
			UIPreferencesUtil.apply(feeEducationalProgramViewer.getCombo(), gridData, UIPreferencesUtil.DIALOG_VALUE_PREFERENCE);
			feeEducationalProgramViewer.setContentProvider(contentProvider);
			feeEducationalProgramViewer.setLabelProvider(feeEducationalProgramLabelProvider);
			feeEducationalProgramViewer.setComparator(viewerComparator);
			gridData.widthHint = 200;
		}

		// FEE INCURSION EXCURSION
		feeIncursionExcursionLabel = new Label(composite, SWT.NONE);
		UIPreferencesUtil.apply(feeIncursionExcursionLabel, new GridData(), UIPreferencesUtil.DIALOG_LABEL_PREFERENCE);
		feeIncursionExcursionLabel.setText(Messages.getString("net.fenvinex.spikeclient.core.wizard.page.feesPage.label.feeIncursionExcursion"));		//$NON-NLS-1$

		feeIncursionExcursionViewer = new ComboViewer(composite, SWT.BORDER | SWT.READ_ONLY);
		{
			gridData = new GridData();
			UIPreferencesUtil.apply(feeIncursionExcursionViewer.getCombo(), gridData, UIPreferencesUtil.DIALOG_VALUE_PREFERENCE);
			feeIncursionExcursionViewer.setContentProvider(contentProvider);
			feeIncursionExcursionViewer.setLabelProvider(feeIncursionExcursionLabelProvider);
			feeIncursionExcursionViewer.setComparator(viewerComparator);
			gridData.widthHint = 200;
		}

		// LISTENERS
		effectiveFromField.addListener(SWT.Modify, modifyListener);
		ccbApprovalViewer.addSelectionChangedListener(modifyListener);
		selectCcbApprovalButton.addListener(SWT.Selection, modifyListener);
		feeTransportServiceViewer.addSelectionChangedListener(modifyListener);
		feeEducationalProgramViewer.addSelectionChangedListener(modifyListener);
		feeIncursionExcursionViewer.addSelectionChangedListener(modifyListener);
		hasAdditionalLevyViewer.addSelectionChangedListener(modifyListener);
		additionalLevyAmountInput.addListener(SWT.Modify, modifyListener);
		viewer.getTable().addListener(SWT.Modify, modifyListener);

		// The returned control is what showEffectiveFrom and showCcbApproval check before
		// re-laying out.
		setControl(composite);
	}

	/**
	 * Combo inputs are the maps' key sets, so each combo holds ids and relies on its label
	 * provider for text. Adaptor setters fire selection or Modify events, and each of those runs
	 * validation through the listener.
	 */
	public void refresh() {
		System.out.println("FeeSetPage - refresh");

		if(ccbApprovalMap != null) {
			ccbApprovalViewer.setInput(ccbApprovalMap.keySet());
		}

		if(feeTransportServiceMap != null) {
			feeTransportServiceViewer.setInput(feeTransportServiceMap.keySet());
		}
		if(feeEducationalProgramMap != null) {
			feeEducationalProgramViewer.setInput(feeEducationalProgramMap.keySet());
		}
		if(feeIncursionExcursionMap != null) {
			feeIncursionExcursionViewer.setInput(feeIncursionExcursionMap.keySet());
		}

		if(additionalLevyValues != null) {
			hasAdditionalLevyViewer.setInput(additionalLevyValues);
		}

		if(feeSet != null) {
			// Setting the levy selection fires selectionChanged, so the listener enables or
			// disables the amount field to match the loaded flag.
			pageUIAdaptor.setAdditionalLevy(feeSet.isAdditionalLevy());
			pageUIAdaptor.setAdditionalLevyAmount(feeSet.getLevyAmount());
			pageUIAdaptor.setEffectiveFrom(feeSet.getDoe());
			pageUIAdaptor.setCcbApprovalPkId(feeSet.getCcbApprovalPkId());

			pageUIAdaptor.setFeeTransportServicePkId(feeSet.getFeeTransportServicePkId());
			pageUIAdaptor.setFeeEducationalProgramPkId(feeSet.getFeeEducationProgramPkId());
			pageUIAdaptor.setFeeIncursionExcursionPkId(feeSet.getFeeIncursionExcursionPkId());
		}

		if(fees != null) {
			// The viewer gets the fee list itself, so table edits change these objects.
			viewer.setInput(fees);

			// Refresh according to what is in CcmsFeeTO
			Event event = new Event();
			event.type = SWT.Modify;
			event.widget = viewer.getControl();
			viewer.getControl().notifyListeners(event.type, event);
		}

		// Lock and show states are applied after the values, and hiding leaves the stored values
		// in place.
		pageUIAdaptor.lockEffectiveFrom(lockEffectiveFrom);
		pageUIAdaptor.showEffectiveFrom(showEffectiveFrom);

		pageUIAdaptor.lockCcbApproval(lockCcbApproval);
		pageUIAdaptor.showCcbApproval(showCcbApproval);

		// The constructor's error message is shown only here, once.
		if(errorMessage != null) {
			setErrorMessage(errorMessage);
			errorMessage = null;
		}
	}

	/**
	 * Fields hidden by the show flags are not copied, so a hidden approval or date keeps the value
	 * the fee set already had. Every other field, including nulls from empty combos, overwrites
	 * the fee set.
	 */
	public void save() {
		System.out.println("FeeSetPage - save");

		if(feeSet != null) {
			if(showCcbApproval) {
				feeSet.setCcbApprovalPkId(pageUIAdaptor.getCcbApprovalPkId());
			}
			if(showEffectiveFrom) {
				feeSet.setDoe(pageUIAdaptor.getEffectiveFrom());
			}

			feeSet.setFeeTransportServicePkId(pageUIAdaptor.getFeeTransportServicePkId());
			feeSet.setFeeEducationProgramPkId(pageUIAdaptor.getFeeEducationalProgramPkId());
			feeSet.setFeeIncursionExcursionPkId(pageUIAdaptor.getFeeIncursionExcursionPkId());

			feeSet.setAdditionalLevy(pageUIAdaptor.getAdditionalLevy());
			feeSet.setLevyAmount(pageUIAdaptor.getAdditionalLevyAmount());
		}
	}

	@Override
	public void dispose() {
		// createControl must have run before dispose, as every widget field is used here without a
		// null check.
		if(modifyListener != null) {
			effectiveFromField.removeListener(SWT.Modify, modifyListener);
			ccbApprovalViewer.removeSelectionChangedListener(modifyListener);
			selectCcbApprovalButton.removeListener(SWT.Selection, modifyListener);
			feeTransportServiceViewer.removeSelectionChangedListener(modifyListener);
			feeEducationalProgramViewer.removeSelectionChangedListener(modifyListener);
			feeIncursionExcursionViewer.removeSelectionChangedListener(modifyListener);
			hasAdditionalLevyViewer.removeSelectionChangedListener(modifyListener);
			additionalLevyAmountInput.removeListener(SWT.Modify, modifyListener);
			viewer.getTable().removeListener(SWT.Modify, modifyListener);
		}

		super.dispose();
	}

	/**
	 * Checks in a fixed order and stops at the first failure, leaving that message shown: date,
	 * approval when shown, fees, levy amount, then the three reference choices. The error message
	 * is cleared only when every check passes.
	 */
	private boolean validate() {
		boolean returnValue = true;

		if(pageUIAdaptor.getEffectiveFrom() == null) {
			setErrorMessage(Messages.getString("net.fenvinex.spikeclient.core.wizard.page.feesPage.check.effectiveFrom"));
			return false;
		}

		// Hiding the approval row also drops the need for an approval.
		if(showCcbApproval && pageUIAdaptor.getCcbApprovalPkId() == null) {
			setErrorMessage(Messages.getString("net.fenvinex.spikeclient.core.wizard.page.feesPage.check.ccbApproval"));
			return false;
		}

		// Example: fees {min 1000, max 800} fail on range; fees {no rates} and {min 500, max none}
		// pass, the second counting as a valid fee.
		if(fees == null || fees.isEmpty()) {
			setErrorMessage(Messages.getString("net.fenvinex.spikeclient.core.wizard.page.feesPage.check.fees"));
			return false;
		} else {
			boolean hasValidFee = false;
			for (CcmsFeeTO fee : fees) {
				if(fee != null) {
					// A min above max fails at once, even after an earlier fee already counted as
					// valid.
					if(fee.getRateMin() != null && fee.getRateMax() != null && fee.getRateMin().compareTo(fee.getRateMax()) > 0) {
						setErrorMessage(Messages.getString("net.fenvinex.spikeclient.core.wizard.page.feesPage.check.feeRange"));
						return false;
					} else if(!hasValidFee && (fee.getRateMin() != null || fee.getRateMax() != null)) {
						hasValidFee = true;
					}
				}
			}
			if(!hasValidFee) {
				setErrorMessage(Messages.getString("net.fenvinex.spikeclient.core.wizard.page.feesPage.check.fees"));
				return false;
			}
		}

		// Amounts are in cents; a levy of yes with an empty, unparseable or non-positive amount
		// fails, while no or unspecified skip the check.
		if(Boolean.TRUE.equals(pageUIAdaptor.getAdditionalLevy()) && (pageUIAdaptor.getAdditionalLevyAmount() == null || pageUIAdaptor.getAdditionalLevyAmount() <= 0)) {
			setErrorMessage(Messages.getString("net.fenvinex.spikeclient.core.wizard.page.feesPage.check.levyAmount"));
			return false;
		}

		if(pageUIAdaptor.getFeeTransportServicePkId() == null) {
			setErrorMessage(Messages.getString("net.fenvinex.spikeclient.core.wizard.page.feesPage.check.feeTransportService"));
			return false;
		}
		if(pageUIAdaptor.getFeeEducationalProgramPkId() == null) {
			setErrorMessage(Messages.getString("net.fenvinex.spikeclient.core.wizard.page.feesPage.check.feeEducationalProgram"));
			return false;
		}
		if(pageUIAdaptor.getFeeIncursionExcursionPkId() == null) {
			setErrorMessage(Messages.getString("net.fenvinex.spikeclient.core.wizard.page.feesPage.check.feeIncursionExcursion"));
			return false;
		}

		setErrorMessage(null);
		return returnValue;
	}


	/**
	 * Bridges JFace selection events and SWT events into one handler that runs widget side effects
	 * and then re-validates the page.
	 */
	class ModifyListener implements Listener, ISelectionChangedListener {

		/**
		 * True while the outermost handleEvent is running, so nested events raised by its side
		 * effects, such as the dialog setting a new selection, skip validation and leave it to the
		 * outer call.
		 */
		private boolean alreadyValidating = false;

		@Override
		public void selectionChanged(SelectionChangedEvent selectionChangedEvent) {
			Event event = null;
			// Only ComboViewer sources produce an event; getCCombo is tried first and getCombo
			// only if that throws, and the event is dropped when no widget is found.
			if(selectionChangedEvent.getSource() instanceof ComboViewer) {
				ComboViewer viewer = (ComboViewer)selectionChangedEvent.getSource();

				Object o = null;
				try {
					o = viewer.getCCombo();
				} catch(Exception ee) {
					try {
						o = viewer.getCombo();
					} catch(Exception e) {}
				}

				event = new Event();
				event.widget = (Widget)o;
				event.type = SWT.Modify;
			}
			if(event != null && event.widget != null) {
				handleEvent(event);
			}
		}

		@Override
		public void handleEvent(Event event) {

			boolean performValidation = !alreadyValidating;

			if(performValidation) {
				alreadyValidating = true;
			}

			if(event != null) {
				// The select button opens the approval dialog; a levy combo change enables the
				// amount field only when yes is chosen. Every event then refreshes the table so
				// inclusion cells follow rate changes.
				if(event.widget.equals(selectCcbApprovalButton)) {
					selectCcbApprovalAction.run();
				} else if(event.widget.equals(hasAdditionalLevyViewer.getCombo())) {
					pageUIAdaptor.lockAdditionalLevyAmount(!Boolean.TRUE.equals(pageUIAdaptor.getAdditionalLevy()));
				}
				viewer.refresh();
			}

			// The flag is cleared before validate so the next event can validate again; page
			// completion follows the result.
			if(performValidation) {
				alreadyValidating = false;
				boolean validated = validate();
				setPageComplete(validated);
			}
		}
	}
	/**
	 * Reads and writes page values through the widgets, converting between widget state and
	 * transfer-object types: ids for combos, cents for the levy amount, start-of-day calendars for
	 * the date.
	 */
	class UserInterfaceAdaptor {

		/**
		 * Null-aware inequality: null against null is unchanged, null against a value is changed,
		 * otherwise equals decides.
		 */
		private boolean isDifferent(Object oldValue, Object newValue) {
			boolean changed = oldValue == null ?
					newValue != null :
						!oldValue.equals(newValue);

					return changed;
		}
		/**
		 * Disabling keeps the field visible but blocks user edits.
		 */
		public void lockEffectiveFrom(boolean locked) {
			effectiveFromField.setEnabled(!locked);
		}
		/**
		 * Hides the field and its label and excludes them, and the field's parent, from the grid
		 * so no empty gap remains; layout is redone only once the page control exists.
		 */
		public void showEffectiveFrom(boolean show) {
			effectiveFromLabel.setVisible(show);
			((GridData)effectiveFromLabel.getLayoutData()).exclude = !show;
			effectiveFromField.setVisible(show);
			((GridData)effectiveFromField.getLayoutData()).exclude = !show;
			((GridData)effectiveFromField.getParent().getLayoutData()).exclude = !show;

			if(getControl()!=null) {
				effectiveFromLabel.getParent().layout(true);
			}
		}
		/**
		 * Works on a clone so moving to start of day does not alter the picker's own calendar;
		 * returns null when no date is chosen.
		 */
		public XMLGregorianCalendar getEffectiveFrom() {
			XMLGregorianCalendar dateTime = null;
			if(effectiveFromField.getDate() != null) {
				Calendar date = (Calendar)effectiveFromField.getDate().clone();
				CommonUtil.setToStartOfDay(date);
				dateTime = CommonUtil.toXmlCalendar(date);
			}
			return dateTime;
		}
		/**
		 * Updates the picker only when the value differs from the current start-of-day date, then
		 * fires Modify so the listener re-validates.
		 */
		public void setEffectiveFrom(XMLGregorianCalendar newValue) {
			XMLGregorianCalendar oldValue = getEffectiveFrom();
			if(isDifferent(oldValue, newValue)) {
				Calendar dateTime = newValue == null ? null : newValue.toGregorianCalendar();
				effectiveFromField.setDate(dateTime);

				Event event = new Event();
				event.widget = effectiveFromField;
				effectiveFromField.notifyListeners(SWT.Modify, event);
			}
		}

		/**
		 * Hides the approval row and excludes each part from its grid; the page grid and the
		 * wrapper's own grid are both re-laid out once the control exists.
		 */
		public void showCcbApproval(boolean show) {
			ccbApprovalLabel.setVisible(show);
			ccbApprovalViewer.getControl().setVisible(show);
			selectCcbApprovalButton.setVisible(show);
			ccbApprovalViewer.getControl().getParent().setVisible(show);
			((GridData)ccbApprovalLabel.getLayoutData()).exclude = !show;
			((GridData)ccbApprovalViewer.getControl().getLayoutData()).exclude = !show;
			((GridData)selectCcbApprovalButton.getLayoutData()).exclude = !show;
			((GridData)selectCcbApprovalButton.getParent().getLayoutData()).exclude = !show;

			if(getControl()!=null) {
				ccbApprovalLabel.getParent().layout(true);
				ccbApprovalViewer.getControl().getParent().layout(true);
			}
		}
		/**
		 * Combo and button are locked together so the dialog cannot bypass a locked combo.
		 */
		public void lockCcbApproval(boolean locked) {
			ccbApprovalViewer.getCombo().setEnabled(!locked);
			selectCcbApprovalButton.setEnabled(!locked);
		}
		/**
		 * Returns the selected id, or null when nothing or a non-Long is selected.
		 */
		public Long getCcbApprovalPkId() {
			Long returnValue = null;
			Object selection = ((IStructuredSelection)ccbApprovalViewer.getSelection()).getFirstElement();
			if(selection != null && selection instanceof Long) {
				returnValue = (Long)selection;
			}
			return returnValue;
		}
		/**
		 * Selecting fires selectionChanged, which re-validates through the listener; the true flag
		 * reveals the chosen entry.
		 */
		public void setCcbApprovalPkId(Long newValue) {
			ccbApprovalViewer.setSelection(newValue == null ? null : new StructuredSelection(newValue), true);
		}

		/**
		 * The per-week label is greyed out along with the field so the row reads as inactive.
		 */
		public void lockAdditionalLevyAmount(boolean locked) {
			additionalLevyAmountInput.setEnabled(!locked);
			perWeekLabel.setEnabled(!locked);
		}
		/**
		 * Removes commas, parses the text as a float and returns rounded cents. Example:
		 * "1,234.56" becomes 1234.56 and then 123456. Empty or unparseable text gives null.
		 */
		public Integer getAdditionalLevyAmount() {

			Integer amount = null;
			try {
				// The amount is displayed with grouping separators
				amount = Math.round(Float.valueOf(additionalLevyAmountInput.getText().replace(",", "")) * 100);
			} catch (Exception e) {}

			return amount == null ? null : amount;
		}
		/**
		 * Formats cents with grouping and two decimals, for example 123456 becomes "1,234.56" in
		 * an English locale. The text and a Modify event are only produced when the parsed current
		 * value differs.
		 */
		public void setAdditionalLevyAmount(Integer newValue) {
			Integer oldValue = getAdditionalLevyAmount();

			if(isDifferent(oldValue, newValue)) {
				additionalLevyAmountInput.setText( newValue == null ? "" : String.format("%,.2f", (newValue /100.00) ) );

				Event event = new Event();
				event.widget = additionalLevyAmountInput;
				additionalLevyAmountInput.notifyListeners(SWT.Modify, event);
			}
		}

		/**
		 * Maps the selected string to a three-state flag: no selection or blank gives null, YES
		 * gives true, anything else false.
		 */
		public Boolean getAdditionalLevy() {
			Boolean returnValue = null;
			Object selection = ((IStructuredSelection)hasAdditionalLevyViewer.getSelection()).getFirstElement();
			String additionalLevy = null;
			if(selection != null && selection instanceof String) {
				additionalLevy = (String)selection;
			}

			returnValue = additionalLevy == null || additionalLevy.trim().isEmpty() ?
					null :
						additionalLevy.equals(YES) ?
								true :
									false;

							return returnValue;
		}
		/**
		 * Inverse of getAdditionalLevy: null selects the empty entry, true selects YES and false
		 * NO.
		 */
		public void setAdditionalLevy(Boolean newValue) {
			String additionalLevy = newValue == null ? "" : Boolean.TRUE.equals(newValue) ? YES : NO;
			hasAdditionalLevyViewer.setSelection(additionalLevy == null ? null : new StructuredSelection(additionalLevy), true);
		}

		/**
		 * Same id-selection pattern as the approval combo, for the transport service.
		 */
		public Long getFeeTransportServicePkId() {
			Long returnValue = null;
			Object selection = ((IStructuredSelection)feeTransportServiceViewer.getSelection()).getFirstElement();
			if(selection != null && selection instanceof Long) {
				returnValue = (Long)selection;
			}
			return returnValue;
		}
		/**
		 * Selection fires selectionChanged, which re-validates through the listener.
		 */
		public void setFeeTransportServicePkId(Long newValue) {
			feeTransportServiceViewer.setSelection(newValue == null ? null : new StructuredSelection(newValue), true);
		}

		/**
		 * Same id-selection pattern, for the educational program.
		 */
		public Long getFeeEducationalProgramPkId() {
			Long returnValue = null;
			Object selection = ((IStructuredSelection)feeEducationalProgramViewer.getSelection()).getFirstElement();
			if(selection != null && selection instanceof Long) {
				returnValue = (Long)selection;
			}
			return returnValue;
		}
		public void setFeeEducationalProgramPkId(Long newValue) {
			feeEducationalProgramViewer.setSelection(newValue == null ? null : new StructuredSelection(newValue), true);
		}

		/**
		 * Same id-selection pattern, for the incursion/excursion choice.
		 */
		public Long getFeeIncursionExcursionPkId() {
			Long returnValue = null;
			Object selection = ((IStructuredSelection)feeIncursionExcursionViewer.getSelection()).getFirstElement();
			if(selection != null && selection instanceof Long) {
				returnValue = (Long)selection;
			}
			return returnValue;
		}
		public void setFeeIncursionExcursionPkId(Long newValue) {
			feeIncursionExcursionViewer.setSelection(newValue == null ? null : new StructuredSelection(newValue), true);
		}

		/**
		 * First selected row when it is a fee, otherwise null.
		 */
		public CcmsFeeTO getSelectedFee() {
			CcmsFeeTO returnValue = null;
			Object selectedObject = ((IStructuredSelection)viewer.getSelection()).getFirstElement();
			if(selectedObject instanceof CcmsFeeTO) {
				returnValue = (CcmsFeeTO)selectedObject;
			}
			return returnValue;
		}
		
		/**
		 * All selected rows; the list comes straight from the selection and its elements are not
		 * type-checked.
		 */
		public List<CcmsFeeTO> getSelectedFees() {
			List<CcmsFeeTO> returnValue  = ((IStructuredSelection)viewer.getSelection()).toList();
			return returnValue;
		}
	}
	/**
	 * Opens a blocking dialog listing every loaded approval with the current one preselected; on
	 * OK the chosen approval's id, or null when none was chosen, becomes the combo selection.
	 */
	class SelectCcbApprovalAction extends Action {

		public SelectCcbApprovalAction() {
			super(Messages.getString("net.fenvinex.spikeclient.core.wizard.page.feesPage.action.selectCcbApproval")); //$NON-NLS-1$
		}

		@Override
		public void run() {
			Long ccbApprovalPkId = pageUIAdaptor.getCcbApprovalPkId();

			// An id no longer in the map preselects nothing.
			CcmsCcbApprovalTO selectedCcbApproval = ccbApprovalPkId == null ?
					null :
						ccbApprovalMap.get(ccbApprovalPkId);

					SelectCcmsCcbApprovalDialog dialog = new SelectCcmsCcbApprovalDialog(Display.getDefault().getActiveShell(),
							Messages.getString("net.fenvinex.spikeclient.core.wizard.page.feesPage.action.selectCcbApproval.dialog.title"),
							Messages.getString("net.fenvinex.spikeclient.core.wizard.page.feesPage.action.selectCcbApproval.dialog.description"),
							null);
					dialog.getCcbApprovals().addAll(ccbApprovalMap.values());
					dialog.setSelectedCcbApproval(selectedCcbApproval);
					dialog.setBlockOnOpen(true);
					// setBlockOnOpen(true) makes open wait until the dialog closes; any result
					// other than OK leaves the selection as it was.
					int result = dialog.open();

					if(result == Dialog.OK) {
						selectedCcbApproval = dialog.getSelectedCcbApproval();
						ccbApprovalPkId = selectedCcbApproval == null ?
								null :
									selectedCcbApproval.getId();
								// This selection change runs inside the listener's handleEvent, so
								// its nested event skips validation and the outer call validates.
								pageUIAdaptor.setCcbApprovalPkId(ccbApprovalPkId);
					}
		}
	}
	/**
	 * Age group column text: looks up each fee's age group id in the age group map and shows its
	 * name, with no image; non-fee elements get a null key.
	 */
	private class FeeAgeGroupLabelProvider extends AbstractLookupMapColumnLabelProvider<Long, CcmsFeeAgeGroupTO> {

		public FeeAgeGroupLabelProvider(Map<Long, CcmsFeeAgeGroupTO> lookupMap) {
			super(lookupMap);
		}
		@Override
		protected Long getLookupKey(Object element) {
			CcmsFeeTO fee = element instanceof CcmsFeeTO ? (CcmsFeeTO)element : null;
			return fee == null ? null : fee.getFeeAgeGroupPkId();
		}
		@Override
		protected String getValueText(CcmsFeeAgeGroupTO value) {
			return value == null ? null : value.getAgeGroup();
		}
		@Override
		protected Image getValueImage(CcmsFeeAgeGroupTO value) {
			return null;
		}
	}
	/**
	 * Period column text, same lookup pattern against the period map.
	 */
	private class FeePeriodLabelProvider extends AbstractLookupMapColumnLabelProvider<Long, CcmsFeePeriodTO> {

		public FeePeriodLabelProvider(Map<Long, CcmsFeePeriodTO> lookupMap) {
			super(lookupMap);
		}
		@Override
		protected Long getLookupKey(Object element) {
			CcmsFeeTO fee = element instanceof CcmsFeeTO ? (CcmsFeeTO)element : null;
			return fee == null ? null : fee.getFeePeriodPkId();
		}
		@Override
		protected String getValueText(CcmsFeePeriodTO value) {
			return value == null ? null : value.getPeriod();
		}
		@Override
		protected Image getValueImage(CcmsFeePeriodTO value) {
			return null;
		}
	}
	/**
	 * Shows rates stored in cents as decimals: min alone, min - max, or max alone, with "-" when
	 * neither is set. Example: min 1250 and max 1500 show "12.50 - 15.00"; equal min and max of
	 * 1250 show just "12.50".
	 */
	private class FeeAmountLabelProvider extends ColumnLabelProvider {

		public String getText(Object element) {
			String returnValue = null;
			if(element instanceof CcmsFeeTO) {
				CcmsFeeTO fee = (CcmsFeeTO)element;
				Integer rateMin = fee.getRateMin();
				Integer rateMax = fee.getRateMax();

				if(rateMin != null) {
					returnValue =  String.format("%,.2f", rateMin/100.00);
				} else {
					returnValue = "";
				}

				// Max is hidden when it equals min, and the separator is added only when a min was
				// written first.
				boolean displayRateMax = rateMax != null && !rateMax.equals(rateMin);
				if(displayRateMax) {
					if(returnValue.length() > 0) {
						returnValue = returnValue + " - ";
					}
					returnValue += String.format("%,.2f", rateMax/100.00);
				}
			}
			return returnValue == null || returnValue.isEmpty() ? "-" : returnValue;
		}
	}
	/**
	 * Edits a fee's rate range as text in one shared text cell editor and writes cents back into
	 * the fee.
	 */
	private class FeeAmountEditingSupport extends EditingSupport {

		private TextCellEditor cellEditor;

		public FeeAmountEditingSupport(TableViewer viewer) {
			super(viewer);
			cellEditor = new TextCellEditor(viewer.getTable());
		}
		@Override
		protected boolean canEdit(Object element) {
			return element instanceof CcmsFeeTO;
		}
		@Override
		protected CellEditor getCellEditor(Object element) {
			return cellEditor;
		}
		@Override
		protected Object getValue(Object element) {
			// Returns the text the label shows, except "" instead of "-" and a set max always
			// written after " - " (min and max 1250 give "12.50 - 12.50", a max of 1500 alone
			// " - 15.00"), so an unchanged edit parses back through setValue.
			String returnValue = null;
			if(element instanceof CcmsFeeTO) {
				CcmsFeeTO fee = (CcmsFeeTO)element;
				Integer rateMin = fee.getRateMin();
				Integer rateMax = fee.getRateMax();

				if(rateMin != null) {
					returnValue =  String.format("%,.2f", rateMin/100.00);
				} else {
					returnValue = "";
				}

				boolean displayRateMax = rateMax != null;
				if(displayRateMax) {
					returnValue = returnValue + " - ";
					returnValue += String.format("%,.2f", rateMax/100.00);
				}
			}
			return returnValue == null ? "" : returnValue;
		}
		/**
		 * Removes commas and splits on hyphens: "12.50 - 15.00" gives 1250 and 1500; "12.50" gives
		 * min 1250 and max null; " - 15.00" gives min null, since a blank part fails to parse, and
		 * max 1500. Both rates are overwritten, so any part that fails to parse clears that rate.
		 */
		@Override
		protected void setValue(Object element, Object value) {
			if(element instanceof CcmsFeeTO && value instanceof String) {
				CcmsFeeTO fee = (CcmsFeeTO)element;
				String rateRangeValue = (String)value;
				// Values are edited as "min - max", possibly with grouping separators
				String[] rateParts = rateRangeValue.replace(",", "").split("-");

				Integer rateMin = null;
				Integer rateMax = null;

				if(rateParts.length > 0) {
					try {
						rateMin = value instanceof String ? Math.round(Float.valueOf((String)rateParts[0]) * 100) : null;
					} catch (Exception e) {}
				}
				if(rateParts.length > 1) {
					try {
						rateMax = value instanceof String ? Math.round(Float.valueOf((String)rateParts[1]) * 100) : null;
					} catch (Exception e) {}
				}

				fee.setRateMin(rateMin);
				fee.setRateMax(rateMax);


				// Notifies the table's Modify listeners so the page re-validates with the new
				// rates, then updates and refreshes rows so labels and inclusion cells follow the
				// change.
				Event event = new Event();
				event.widget = cellEditor.getControl();
				event.type = SWT.Modify;
				event.data = value;

				getViewer().getControl().notifyListeners(event.type, event);
				getViewer().update(element, null);
				getViewer().refresh();
			}
		}

	}

	/**
	 * One per inclusion column: shows the included label when the fee's value for this inclusion
	 * is true, "-" when the value exists but is not true, and empty when the fee has no rate or no
	 * value for this inclusion.
	 */
	private class FeeInclusionValueLabelProvider extends ColumnLabelProvider {
		private Long feeInclusionPkId;

		public FeeInclusionValueLabelProvider(Long feeInclusionPkId) {
			super();
			this.feeInclusionPkId = feeInclusionPkId;
		}

		public String getText(Object element) {
			String returnValue = "";
			CcmsFeeTO fee = element instanceof CcmsFeeTO ? (CcmsFeeTO)element : null;
			if(fee != null && (fee.getRateMin() != null || fee.getRateMax() != null) && fee.getInclusions() != null && feeInclusionPkId != null) {
				for (CcmsFeeInclusionValueTO feeInclusionValue : fee.getInclusions()) {
					if(feeInclusionValue != null && feeInclusionPkId.equals(feeInclusionValue.getFeeInclusionPkId())) {
						returnValue = Boolean.TRUE.equals(feeInclusionValue.isIncluded()) ? Messages.getString("net.fenvinex.spikeclient.core.wizard.page.feesPage.label.included") : "-";
						break;
					}
				}
			}
			return returnValue;
		}
	}
	/**
	 * Checkbox editing for one inclusion column; only fees with a rate that already carry a value
	 * for this inclusion can be edited, so this code only changes existing value objects and
	 * creates none.
	 */
	private class FeeInclusionValueEditingSupport extends EditingSupport {

		private CheckboxCellEditor cellEditor;

		private Long feeInclusionPkId;
		public FeeInclusionValueEditingSupport(TableViewer viewer, Long feeInclusionPkId) {
			super(viewer);
			cellEditor = new CheckboxCellEditor(viewer.getTable());
			this.feeInclusionPkId = feeInclusionPkId;
		}
		@Override
		protected boolean canEdit(Object element) {
			boolean canEdit = false;
			CcmsFeeTO fee = element instanceof CcmsFeeTO ? (CcmsFeeTO)element : null;
			if(fee != null && (fee.getRateMin() != null || fee.getRateMax() != null)) {
				CcmsFeeInclusionValueTO feeInclusionValue = getFeeInclusionValue(fee);
				canEdit = feeInclusionValue != null;
			}
			return canEdit;
		}
		@Override
		protected CellEditor getCellEditor(Object element) {
			return cellEditor;
		}
		@Override
		protected Object getValue(Object element) {
			Boolean included = null;
			CcmsFeeTO fee = element instanceof CcmsFeeTO ? (CcmsFeeTO)element : null;
			if(fee != null && (fee.getRateMin() != null || fee.getRateMax() != null)) {
				CcmsFeeInclusionValueTO feeInclusionValue = getFeeInclusionValue(fee);
				if(feeInclusionValue != null) {
					included = feeInclusionValue.isIncluded();
				}
			}
			// Null and false both show as unchecked.
			return Boolean.TRUE.equals(included);
		}
		@Override
		protected void setValue(Object element, Object value) {
			if(element instanceof CcmsFeeTO && value instanceof Boolean) {
				CcmsFeeTO fee = (CcmsFeeTO)element;

				CcmsFeeInclusionValueTO feeInclusionValue = getFeeInclusionValue(fee);
				if(feeInclusionValue != null) {
					// Writes into the fee's own value object, then sends the same Modify
					// notification and row refresh as the rate editor.
					feeInclusionValue.setIncluded((Boolean)value);

					Event event = new Event();
					event.widget = cellEditor.getControl();
					event.type = SWT.Modify;
					event.data = value;

					getViewer().getControl().notifyListeners(event.type, event);
					getViewer().update(element, null);
					getViewer().refresh();
				}
			}
		}

		/**
		 * First value whose inclusion id matches this column; null when none matches or the fee,
		 * its list or the column id is null.
		 */
		CcmsFeeInclusionValueTO getFeeInclusionValue(CcmsFeeTO fee) {
			CcmsFeeInclusionValueTO returnValue = null;
			if(fee != null && fee.getInclusions() != null && feeInclusionPkId != null) {
				for (CcmsFeeInclusionValueTO feeInclusionValue : fee.getInclusions()) {
					if(feeInclusionValue != null && feeInclusionPkId.equals(feeInclusionValue.getFeeInclusionPkId())) {
						returnValue = feeInclusionValue;
						break;
					}
				}
			}

			return returnValue;
		}
	}

	/**
	 * Orders fees by age group name ignoring case, then by period name. A fee whose age group or
	 * period is missing from its map compares equal at that stage. Example: "Babies" and "babies"
	 * tie, so period names decide.
	 */
	public class FeesComparator extends ViewerComparator {

		@Override
		public int compare(Viewer viewer, Object e1, Object e2) {
			int result = 0;
			if(e1 instanceof CcmsFeeTO && e2 instanceof CcmsFeeTO) {
				CcmsFeeTO o1 = (CcmsFeeTO)e1;
				CcmsFeeTO o2 = (CcmsFeeTO)e2;

				CcmsFeeAgeGroupTO a1 = o1.getFeeAgeGroupPkId() == null ? null : feeAgeGroupMap.get(o1.getFeeAgeGroupPkId());
				CcmsFeeAgeGroupTO a2 = o2.getFeeAgeGroupPkId() == null ? null : feeAgeGroupMap.get(o2.getFeeAgeGroupPkId());

				if(a1 != null && a2 != null) {
					String a1Name = a1.getAgeGroup() == null ? "" : a1.getAgeGroup();
					String a2Name = a2.getAgeGroup() == null ? "" : a2.getAgeGroup();

					result = a1Name.compareToIgnoreCase(a2Name);

					if(result == 0) {
						CcmsFeePeriodTO p1 = o1.getFeePeriodPkId() == null ? null : feePeriodMap.get(o1.getFeePeriodPkId());
						CcmsFeePeriodTO p2 = o2.getFeePeriodPkId() == null ? null : feePeriodMap.get(o2.getFeePeriodPkId());

						if(p1 != null && p2 != null) {
							String p1Name = p1.getPeriod() == null ? "" : p1.getPeriod();
							String p2Name = p2.getPeriod() == null ? "" : p2.getPeriod();

							result = p1Name.compareToIgnoreCase(p2Name);
						}
					}
				}
			}
			return result;
		}
	}
}
