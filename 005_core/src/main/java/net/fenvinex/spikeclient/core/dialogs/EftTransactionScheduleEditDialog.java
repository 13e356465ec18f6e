/*
 * Provides a JFace title-area dialog for editing one EFT transaction schedule: a financial
 * account, a from/to date range, a transaction frequency, a transaction processor, a maximum
 * credit and a financial cost centre. The lookup maps start empty and are filled only by
 * setEftTransactionSchedule, so callers invoke it before opening. The maps are final and shared by
 * reference with the label providers and filters, so loads refill them in place. createDialogArea
 * builds the widgets, binds each combo to a map's key set and calls display, which pushes the
 * schedule into the widgets through EftScheduleUIAdaptor. ModifyListener reacts to every input
 * change by re-filtering dependent combos and re-running validate to enable OK, and okPressed
 * copies the widget values back into the schedule.
 */
package net.fenvinex.spikeclient.core.dialogs;

import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.xml.datatype.XMLGregorianCalendar;

import net.fenvinex.common.datepicker.widgets.DatePickerCombo;
import net.fenvinex.common.ui.StatusUtil;
import net.fenvinex.common.ui.UIPreferencesUtil;
import net.fenvinex.spike.spikeclient.jaxws.EftCredentialPlusTO;
import net.fenvinex.spike.spikeclient.jaxws.EftTransactionFrequencyTO;
import net.fenvinex.spike.spikeclient.jaxws.EftTransactionProcessorTO;
import net.fenvinex.spike.spikeclient.jaxws.EftTransactionScheduleTO;
import net.fenvinex.spike.spikeclient.jaxws.FinancialAccountTO;
import net.fenvinex.spike.spikeclient.jaxws.FinancialCostCentreTO;
import net.fenvinex.spikeclient.CommonUtil;
import net.fenvinex.spikeclient.core.Activator;
import net.fenvinex.spikeclient.core.Messages;
import net.fenvinex.common.ui.sorters.StringIgnoreCaseComparator;
import net.fenvinex.spikeclient.webservices.SpikeWSClient;
import net.fenvinex.spikeclient.webservices.dialogs.SelectFinancialAccountDialog;
import net.fenvinex.spikeclient.webservices.filters.EftTransactionProcessorAdminUnitFilter;
import net.fenvinex.spikeclient.webservices.providers.AbstractLookupMapLabelProvider;
import net.fenvinex.spikeclient.webservices.providers.FinancialAccountIdLabelProvider;
import net.fenvinex.spikeclient.webservices.providers.TOListContentProvider;
import net.fenvinex.spikeclient.webservices.toimpl.CostCentreTOImpl;
import net.fenvinex.spikeclient.webservices.toimpl.SimpleAccountTOImpl;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.jobs.Job;
import org.eclipse.jface.action.Action;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.TitleAreaDialog;
import org.eclipse.jface.viewers.ComboViewer;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerComparator;
import org.eclipse.jface.viewers.ViewerFilter;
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

public class EftTransactionScheduleEditDialog extends TitleAreaDialog {
	/**
	 * The schedule being edited. display replaces a null value with a new empty TO, and okPressed
	 * writes the widget values into this same object, so callers read the result back through
	 * getEftTransactionSchedule.
	 */
	private EftTransactionScheduleTO eftTransactionSchedule;
	/**
	 * Label provider for the frequency combo, whose elements are Long ids; the lookup map set in
	 * the constructor turns each id into the frequency's name.
	 */
	private class EftTransactionFrequencyLabelProvider extends
			AbstractLookupMapLabelProvider<Long, EftTransactionFrequencyTO> {

		@Override
		protected Long getLookupKey(Object element) {
			return (element instanceof Long ?  (Long)element : null);
		}

		@Override
		protected String getValueText(EftTransactionFrequencyTO value) {
			return value.getName();
		}
		
	}
	
	/**
	 * Same id-to-name mapping as the frequency provider, backed by eftTransactionProcessorMap.
	 */
	private class EftTransactionProcessorLabelProvider extends
			AbstractLookupMapLabelProvider<Long, EftTransactionProcessorTO> {
	
			@Override
			protected Long getLookupKey(Object element) {
				return (element instanceof Long ?  (Long)element : null);
			}
	
			@Override
			protected String getValueText(EftTransactionProcessorTO value) {
				return value.getName();
			}
		
	}

	/**
	 * Same id-to-name mapping, backed by financialCostCentreMap.
	 */
	private class FinancialCostCentreLabelProvider extends
		AbstractLookupMapLabelProvider<Long, FinancialCostCentreTO> {
		
		@Override
		protected Long getLookupKey(Object element) {
			return (element instanceof Long ?  (Long)element : null);
		}
		
		@Override
		protected String getValueText(FinancialCostCentreTO value) {
			return value.getName();
		}
	
	}
	/**
	 * When true and the schedule already carries an account id, display disables the account combo
	 * and its select button. It is read during createDialogArea, so it must be set before the
	 * dialog opens.
	 */
	private boolean lockFinancialAccount = false;
	/**
	 * When false, createButtonsForButtonBar leaves OK disabled until the first input change makes
	 * ModifyListener validate.
	 */
	private boolean validateOnDisplay = true;

	/**
	 * The maps below are filled only through the load methods, which update them in place with
	 * putAll and retainAll. Label providers and filters hold these same map objects, so assigning
	 * a new map to a field would leave them reading stale data.
	 */
	private final Map<Long, FinancialAccountTO> financialAccountMap;
	private final Map<Long, EftTransactionProcessorTO> eftTransactionProcessorMap;
	private final Map<Long, EftTransactionFrequencyTO> eftTransactionFrequencyMap;
	/**
	 * Credentials of the currently selected account, keyed by credential id; refilled whenever the
	 * account selection changes and read by the processor credentials filter.
	 */
	private final Map<Long, EftCredentialPlusTO> financialAccountEftCredentials;
	private final Map<Long, FinancialCostCentreTO> financialCostCentreMap;
	/**
	 * Maps a financial cost centre id to its cost centre; the administration-unit filter uses it
	 * to find each centre's unit.
	 */
	private final Map<Long, CostCentreTOImpl> financialCostCentreIdCostCentreMap;
	private Image dialogImage = null;
	private String title;
	private String message;
	private String errorMessage;

	private Label financialAccountLabel;
	private ComboViewer financialAccountViewer;
	private final FinancialAccountIdLabelProvider financialAccountIdLabelProvider;
	private Button selectFinancialAccountButton;
	private final Action selectFinancialAccountAction;
	
	private DatePickerCombo eftScheduleFromField;
	private DatePickerCombo eftScheduleToField;
	
	private Label eftTransactionFrequencyLabel;
	private ComboViewer eftTransactionFrequencyViewer;
	private final EftTransactionFrequencyLabelProvider eftTransactionFrequencyLabelProvider;

	private Label eftTransactionProcessorLabel;
	private ComboViewer eftTransactionProcessorViewer;
	private final EftTransactionProcessorLabelProvider eftTransactionProcessorLabelProvider;
	private final EftTransactionProcessorCredentialsFilter eftTransactionProcessorCredentialsFilter;

	private Label eftScheduleMaxCreditLabel;
	private Text eftScheduleMaxCreditField;
	
	private Label financialCostCentreLabel;
	private ComboViewer financialCostCentreViewer;
	private final FinancialCostCentreLabelProvider financialCostCentreLabelProvider;
	private final FinancialCostCentreAdministrationUnitFilter financialCostCentreAdministrationUnitFilter;
	private final EftTransactionProcessorAdminUnitFilter eftTransactionProcessorAdminUnitFilter;
	
	private Button okButton;
	
	/**
	 * One listener instance receives both SWT events and viewer selection changes from every
	 * input; close removes it from each widget it was added to.
	 */
	private final ModifyListener modifyListener;
	private final EftScheduleUIAdaptor eftScheduleUIAdaptor;
	
	/**
	 * Shared by all four combos, each of which takes a set of Long ids as input. The comparator
	 * orders entries by their label text, ignoring case.
	 */
	private final IStructuredContentProvider contentProvider;
	private final ViewerComparator viewerComparator;
	
	/**
	 * Only wires the lookup maps to their label providers and filters. No widgets exist yet and no
	 * data is fetched; that happens in createDialogArea and setEftTransactionSchedule.
	 */
	public EftTransactionScheduleEditDialog(Shell parentshell,
			String title,
			String message, 
			String errorMessage) {
		super(parentshell);
		
		this.title = title;
		this.message = message;
		this.errorMessage = errorMessage;
		
		modifyListener = new ModifyListener();
		contentProvider = new TOListContentProvider();
		eftScheduleUIAdaptor = new EftScheduleUIAdaptor();
		viewerComparator = new ViewerComparator(new StringIgnoreCaseComparator());
		
		financialAccountMap = new HashMap<Long, FinancialAccountTO>();
		selectFinancialAccountAction = new SelectFinancialAccountAction();
		financialAccountIdLabelProvider = new FinancialAccountIdLabelProvider(financialAccountMap);
		
		eftTransactionFrequencyMap = new HashMap<Long, EftTransactionFrequencyTO>();
		eftTransactionFrequencyLabelProvider = new EftTransactionFrequencyLabelProvider();
		eftTransactionFrequencyLabelProvider.setLookupMap(eftTransactionFrequencyMap);
		
		eftTransactionProcessorMap = new HashMap<Long, EftTransactionProcessorTO>();
		eftTransactionProcessorLabelProvider = new EftTransactionProcessorLabelProvider();
		eftTransactionProcessorLabelProvider.setLookupMap(eftTransactionProcessorMap);
		eftTransactionProcessorAdminUnitFilter = new EftTransactionProcessorAdminUnitFilter(eftTransactionProcessorMap);
		eftTransactionProcessorAdminUnitFilter.setStrictFiltering(false);
		
		financialAccountEftCredentials = new HashMap<Long, EftCredentialPlusTO>();
		// The credentials filter reads both maps at the time it selects, so in-place reloads take
		// effect on the next refresh of the processor viewer.
		eftTransactionProcessorCredentialsFilter = new EftTransactionProcessorCredentialsFilter();
		eftTransactionProcessorCredentialsFilter.setEftCredentialMap(financialAccountEftCredentials);
		eftTransactionProcessorCredentialsFilter.setEftTransactionProcessorMap(eftTransactionProcessorMap);
		
		financialCostCentreIdCostCentreMap = new HashMap<Long, CostCentreTOImpl>();
		financialCostCentreAdministrationUnitFilter = new FinancialCostCentreAdministrationUnitFilter();
		financialCostCentreAdministrationUnitFilter.setFinancialCostCentreIdCostCentreMap(financialCostCentreIdCostCentreMap);		
		
		financialCostCentreMap = new HashMap<Long, FinancialCostCentreTO>();
		financialCostCentreLabelProvider = new FinancialCostCentreLabelProvider();
		financialCostCentreLabelProvider.setLookupMap(financialCostCentreMap);

	}

	@Override
	public void create() {
		super.create();
		setTitle(title);
		setMessage(message);
		if ((errorMessage != null) && (errorMessage.length() > 0)) {
			setErrorMessage(errorMessage);
		}
		// Fetched once from the plug-in's image registry and kept for later calls.
		if (dialogImage == null) {
			dialogImage = Activator.getDefault().getImageRegistry().get("Blank.png");
		}
	}
	
	@Override
	protected Control createDialogArea(Composite parent) {
		parent.getShell().setActive();
		
		final Composite composite = new Composite(parent, SWT.NONE);
		composite.setLayoutData(new GridData(GridData.FILL_BOTH));
		GridLayout layout = new GridLayout();
		layout.numColumns = 3;
		composite.setLayout(layout);
		
		Label label = new Label(composite,SWT.NONE);
		UIPreferencesUtil.apply(label, new GridData(), UIPreferencesUtil.DIALOG_SUBSECTION_PREFERENCE);
		label.setText(Messages.getString("net.fenvinex.spikeclient.core.eftTransactionSchedule.editDialog.label.scheduleHeading"));
		
		financialAccountLabel = new Label(composite, SWT.NONE);
		UIPreferencesUtil.apply(financialAccountLabel, new GridData(), UIPreferencesUtil.DIALOG_LABEL_PREFERENCE);
		financialAccountLabel.setText(Messages.getString("net.fenvinex.spikeclient.core.eftTransactionSchedule.editDialog.label.financialAccount"));
		
		// The account combo and its select button share a nested two-column composite that spans
		// the two remaining grid columns. With zero margins and spacing the button sits directly
		// beside the combo.
		Composite financialAccountComposite = new Composite(composite, SWT.NONE);
		GridData gridData = new GridData();
		gridData.horizontalAlignment = GridData.FILL;
		gridData.horizontalSpan = 2;
		GridLayout gridLayout = new GridLayout();
		gridLayout.numColumns = 2;
		gridLayout.horizontalSpacing = 0;
		gridLayout.verticalSpacing = 0;
		gridLayout.marginWidth = 0;
		gridLayout.marginHeight = 0;
		financialAccountComposite.setLayoutData(gridData);
		financialAccountComposite.setLayout(gridLayout);
		
		// Elements are Long account ids, shown through financialAccountMap by the id label
		// provider.
		financialAccountViewer = new ComboViewer(financialAccountComposite, SWT.READ_ONLY | SWT.BORDER | SWT.VIRTUAL);
		gridData = new GridData();
		UIPreferencesUtil.apply(financialAccountViewer.getCombo(), gridData, UIPreferencesUtil.DIALOG_VALUE_PREFERENCE);
		financialAccountViewer.setContentProvider(contentProvider);
		financialAccountViewer.setLabelProvider(financialAccountIdLabelProvider);
		financialAccountViewer.setComparator(viewerComparator);
		gridData.widthHint = 200;
		gridData.horizontalSpan = 1;
		
		selectFinancialAccountButton = new Button(financialAccountComposite, SWT.PUSH);
		selectFinancialAccountButton.setText(selectFinancialAccountAction.getText());
		gridData = new GridData();
		UIPreferencesUtil.apply(selectFinancialAccountButton, gridData, UIPreferencesUtil.DIALOG_VALUE_PREFERENCE);
		gridData.horizontalSpan = 1;
		gridData.grabExcessHorizontalSpace = false;
		// The button's width hint is 1.8 times its computed preferred width, measured with the
		// GridData's current hints; for example, a preferred width of 50 pixels gives a hint of
		// 90.
		gridData.widthHint = Double.valueOf(selectFinancialAccountButton.computeSize(gridData.widthHint, gridData.heightHint).x * 1.8).intValue();
		
		label = new Label(composite,SWT.NONE);
		gridData = new GridData();
		UIPreferencesUtil.apply(label, gridData, UIPreferencesUtil.DIALOG_LABEL_PREFERENCE);
		label.setText(Messages.getString("net.fenvinex.spikeclient.core.eftTransactionSchedule.editDialog.label.from"));
		
		eftScheduleFromField = new DatePickerCombo(composite, SWT.BORDER);
		gridData = new GridData();
		UIPreferencesUtil.apply(eftScheduleFromField, gridData, UIPreferencesUtil.DIALOG_VALUE_PREFERENCE);
		gridData.grabExcessHorizontalSpace = false;
		gridData.horizontalAlignment = GridData.HORIZONTAL_ALIGN_BEGINNING;

		label = new Label(composite,SWT.NONE);
		gridData = new GridData();
		UIPreferencesUtil.apply(label, gridData, UIPreferencesUtil.DIALOG_LABEL_PREFERENCE);
		label.setText(Messages.getString("net.fenvinex.spikeclient.core.eftTransactionSchedule.editDialog.label.to"));
		
		eftScheduleToField = new DatePickerCombo(composite, SWT.BORDER);
		gridData = new GridData();
		UIPreferencesUtil.apply(eftScheduleToField, gridData, UIPreferencesUtil.DIALOG_VALUE_PREFERENCE);
		gridData.grabExcessHorizontalSpace = false;
		gridData.horizontalAlignment = GridData.HORIZONTAL_ALIGN_BEGINNING;

		label = new Label(composite,SWT.NONE);
		UIPreferencesUtil.apply(label, new GridData(), UIPreferencesUtil.DIALOG_SUBSECTION_PREFERENCE);
		label.setText(Messages.getString("net.fenvinex.spikeclient.core.eftTransactionSchedule.editDialog.label.paymentHeading"));

		eftTransactionFrequencyLabel = new Label(composite, SWT.NONE);
		UIPreferencesUtil.apply(eftTransactionFrequencyLabel, new GridData(), UIPreferencesUtil.DIALOG_LABEL_PREFERENCE);
		eftTransactionFrequencyLabel.setText(Messages.getString("net.fenvinex.spikeclient.core.eftTransactionSchedule.editDialog.label.transactionFrequency"));

		eftTransactionFrequencyViewer = new ComboViewer(composite, SWT.READ_ONLY | SWT.BORDER);
		gridData = new GridData();
		UIPreferencesUtil.apply(eftTransactionFrequencyViewer.getCombo(), gridData, UIPreferencesUtil.DIALOG_VALUE_PREFERENCE);
		eftTransactionFrequencyViewer.setContentProvider(contentProvider);
		eftTransactionFrequencyViewer.setLabelProvider(eftTransactionFrequencyLabelProvider);
		eftTransactionFrequencyViewer.setComparator(viewerComparator);
		gridData.widthHint = 200;

		eftTransactionProcessorLabel = new Label(composite, SWT.NONE);
		UIPreferencesUtil.apply(eftTransactionProcessorLabel, new GridData(), UIPreferencesUtil.DIALOG_LABEL_PREFERENCE);
		eftTransactionProcessorLabel.setText(Messages.getString("net.fenvinex.spikeclient.core.eftTransactionSchedule.editDialog.label.transactionProcessor"));
		
		// Two filters apply to the processor combo: one keeps processors that the account's active
		// credentials can serve in the schedule's date window, and the other restricts by the
		// account's administration unit. ModifyListener refreshes this viewer whenever either
		// filter's inputs change.
		eftTransactionProcessorViewer = new ComboViewer(composite, SWT.READ_ONLY | SWT.BORDER);
		gridData = new GridData();
		UIPreferencesUtil.apply(eftTransactionProcessorViewer.getCombo(), gridData, UIPreferencesUtil.DIALOG_VALUE_PREFERENCE);
		eftTransactionProcessorViewer.setContentProvider(contentProvider);
		eftTransactionProcessorViewer.setLabelProvider(eftTransactionProcessorLabelProvider);
		eftTransactionProcessorViewer.addFilter(eftTransactionProcessorCredentialsFilter);
		eftTransactionProcessorViewer.addFilter(eftTransactionProcessorAdminUnitFilter);
		eftTransactionProcessorViewer.setComparator(viewerComparator);
		gridData.widthHint = 200;

		eftScheduleMaxCreditLabel = new Label(composite, SWT.NONE);
		gridData = new GridData();
		UIPreferencesUtil.apply(eftScheduleMaxCreditLabel, gridData, UIPreferencesUtil.DIALOG_LABEL_PREFERENCE);
		eftScheduleMaxCreditLabel.setText(Messages.getString("net.fenvinex.spikeclient.core.eftTransactionSchedule.editDialog.label.maxCredit"));
			
		// Free text read as an amount in whole units with decimals; getMaxCredit converts it to
		// hundredths.
		eftScheduleMaxCreditField = new Text(composite, SWT.BORDER);
		gridData = new GridData();
		UIPreferencesUtil.apply(eftScheduleMaxCreditField, gridData, UIPreferencesUtil.DIALOG_VALUE_PREFERENCE);

		label = new Label(composite,SWT.NONE);
		UIPreferencesUtil.apply(label, new GridData(), UIPreferencesUtil.DIALOG_SUBSECTION_PREFERENCE);
		label.setText(Messages.getString("net.fenvinex.spikeclient.core.eftTransactionSchedule.editDialog.label.financialReportingHeading"));

		financialCostCentreLabel = new Label(composite, SWT.NONE);
		UIPreferencesUtil.apply(financialCostCentreLabel, new GridData(), UIPreferencesUtil.DIALOG_LABEL_PREFERENCE);
		financialCostCentreLabel.setText(Messages.getString("net.fenvinex.spikeclient.core.eftTransactionSchedule.editDialog.label.financialCostCentre"));
			
		// Cost centres are filtered by the administration unit of the selected account; the
		// filter's unit is set in ModifyListener.
		financialCostCentreViewer = new ComboViewer(composite, SWT.READ_ONLY | SWT.BORDER);
		gridData = new GridData();
		UIPreferencesUtil.apply(financialCostCentreViewer.getCombo(), gridData, UIPreferencesUtil.DIALOG_VALUE_PREFERENCE);
		financialCostCentreViewer.setContentProvider(contentProvider);
		financialCostCentreViewer.setLabelProvider(financialCostCentreLabelProvider);
		financialCostCentreViewer.addFilter(financialCostCentreAdministrationUnitFilter);
		financialCostCentreViewer.setComparator(viewerComparator);
		gridData.widthHint = 200;
		
		// Combos report through selection events, the date pickers and the text field through
		// SWT.Modify, and the select button through SWT.Selection. Each input added here needs a
		// matching removal in close.
		financialAccountViewer.addSelectionChangedListener(modifyListener);
		selectFinancialAccountButton.addListener(SWT.Selection, modifyListener);
		eftScheduleFromField.addListener(SWT.Modify, modifyListener);
		eftScheduleToField.addListener(SWT.Modify, modifyListener);
		eftTransactionFrequencyViewer.addSelectionChangedListener(modifyListener);
		eftTransactionProcessorViewer.addSelectionChangedListener(modifyListener);
		eftScheduleMaxCreditField.addListener(SWT.Modify, modifyListener);
		financialCostCentreViewer.addSelectionChangedListener(modifyListener);
		
		// Runs after the listeners are attached so the selections it makes trigger the same
		// filtering as user edits.
		display();
		
		return composite;
	}

	@Override
	public boolean close() {
		financialAccountViewer.removeSelectionChangedListener(modifyListener);
		selectFinancialAccountButton.removeListener(SWT.Selection, modifyListener);
		eftScheduleFromField.removeListener(SWT.Modify, modifyListener);
		eftScheduleToField.removeListener(SWT.Modify, modifyListener);
		eftTransactionFrequencyViewer.removeSelectionChangedListener(modifyListener);
		eftTransactionProcessorViewer.removeSelectionChangedListener(modifyListener);
		eftScheduleMaxCreditField.removeListener(SWT.Modify, modifyListener);
		financialCostCentreViewer.removeSelectionChangedListener(modifyListener);

		return super.close();
	}
	@Override
	protected void createButtonsForButtonBar(Composite parent) {
	    // OK is the default button and starts disabled. When validateOnDisplay is true, validate
	    // runs once here; it also shows the first failing field's message in the title area.
	    okButton = createButton(
	    		parent,
				IDialogConstants.OK_ID, 
				IDialogConstants.OK_LABEL,
	            true
	    );
	    okButton.setEnabled(false);
	    createButton(parent, IDialogConstants.CANCEL_ID,
	        IDialogConstants.CANCEL_LABEL, false);
	    if (validateOnDisplay) {
		    boolean valid = validate();
		    okButton.setEnabled(valid);
	    }
	}
	/**
	 * Sizes the shell to the contents' preferred size plus padding. For example, contents of 150
	 * by 300 become 175 by 340, and the width is then raised to the 200 minimum.
	 * showFinancialAccount also calls this when it resizes the shell.
	 */
	protected Point getInitialSize() {
		Point point = getContents().computeSize (SWT.DEFAULT, SWT.DEFAULT);

		// pad beyond the contents itself for consistent presentation
		point.x += 25;
		point.y += 40;
		
		// ensure a minimum width
		if (point.x < 200) {
			point.x = 200;
		}
		
		return point;
	}

	@Override
	protected void okPressed() {
		// Writes the widget values into the edited schedule before super.okPressed closes the
		// dialog. display has already replaced a null schedule, so the edits land in the object
		// that getEftTransactionSchedule returns.
		save(eftTransactionSchedule);
		super.okPressed();
	}
	
	/**
	 * Overwrites all seven schedule fields from the adaptor, including nulls for empty inputs. A
	 * null argument is replaced by a new local TO that is filled but not returned, so callers pass
	 * the object they want populated.
	 */
	private void save(EftTransactionScheduleTO eftTransactionSchedule) {
		if (eftTransactionSchedule == null) {
			eftTransactionSchedule = new EftTransactionScheduleTO();
		}
		eftTransactionSchedule.setFinancialAccountId(eftScheduleUIAdaptor.getFinancialAccountId());
		eftTransactionSchedule.setFinancialCostCentreId(eftScheduleUIAdaptor.getFinancialCostCentreId());
		eftTransactionSchedule.setFrom(eftScheduleUIAdaptor.getFrom());
		eftTransactionSchedule.setMaxCredit(eftScheduleUIAdaptor.getMaxCredit());
		eftTransactionSchedule.setTo(eftScheduleUIAdaptor.getTo());
		eftTransactionSchedule.setTransactionFrequencyId(eftScheduleUIAdaptor.getTransactionFrequencyId());
		eftTransactionSchedule.setTransactionProcessorId(eftScheduleUIAdaptor.getTransactionProcessorId());
	}
	
	/**
	 * Merges the service's account map into the shared map without replacing it: putAll adds or
	 * overwrites entries, then retainAll drops ids the service no longer returns. For example, old
	 * keys {1, 2} and service keys {2, 3} leave {2, 3}.
	 */
	private void loadFinancialAccountsMap() throws CoreException {
		SpikeWSClient wsClient = net.fenvinex.spikeclient.webservices.Activator.getDefault().getClient();
		Map<Long, FinancialAccountTO> financialAccountMap = wsClient.getFinancialAccountMap();
		this.financialAccountMap.putAll(financialAccountMap);
		this.financialAccountMap.keySet().retainAll(financialAccountMap.keySet());
	}
	
	private void loadEftTransactionFrequencyMap() throws CoreException {
		SpikeWSClient wsClient = net.fenvinex.spikeclient.webservices.Activator.getDefault().getClient();
		// Collects every returned id while putting each frequency into the shared map; a duplicate
		// id keeps the last frequency in list order.
		List<EftTransactionFrequencyTO> eftTransactionFrequencys = wsClient.getEftTransactionFrequencies();
		Set<Long> eftTransactionFrequencyIds = new HashSet<Long>(eftTransactionFrequencys.size());
		for (EftTransactionFrequencyTO eftTransactionFrequency : eftTransactionFrequencys) {
			eftTransactionFrequencyIds.add(eftTransactionFrequency.getId());
			eftTransactionFrequencyMap.put(eftTransactionFrequency.getId(), eftTransactionFrequency);
		}
		eftTransactionFrequencyMap.putAll(eftTransactionFrequencyMap);
		// Drops frequencies that are absent from the latest list, so the map ends up holding
		// exactly the ids the service returned.
		eftTransactionFrequencyMap.keySet().retainAll(eftTransactionFrequencyIds);
	}
	
	private void loadEftTransactionProcessorMap() throws CoreException {
		SpikeWSClient wsClient = net.fenvinex.spikeclient.webservices.Activator.getDefault().getClient();
		// Same in-place refresh as the frequency map: put each processor by id, then keep only the
		// ids just returned.
		List<EftTransactionProcessorTO> eftTransactionProcessors = wsClient.getEftTransactionProcessors();
		Set<Long> eftTransactionProcessorIds = new HashSet<Long>(eftTransactionProcessors.size());
		for (EftTransactionProcessorTO eftTransactionProcessor : eftTransactionProcessors) {
			eftTransactionProcessorIds.add(eftTransactionProcessor.getId());
			eftTransactionProcessorMap.put(eftTransactionProcessor.getId(), eftTransactionProcessor);
		}
		eftTransactionProcessorMap.putAll(eftTransactionProcessorMap);
		eftTransactionProcessorMap.keySet().retainAll(eftTransactionProcessorIds);
	}

	/**
	 * For a non-null account, fetches its credentials, keys them by credential id in a temporary
	 * map (a duplicate id keeps the later entry), then merges them into the shared map by
	 * put-then-retain. A null account id clears the map.
	 */
	private void loadFinancialAccountEftCredentialsMap(Long financialAccountId) throws CoreException {
		if (financialAccountId != null) {
			try {
				SpikeWSClient wsClient = net.fenvinex.spikeclient.webservices.Activator.getDefault().getClient();
				List<EftCredentialPlusTO> eftCredentialPluses = wsClient.getFinancialAccountEftCredentials(financialAccountId);
				Map<Long, EftCredentialPlusTO> financialAccountEftCredentials = new LinkedHashMap<Long, EftCredentialPlusTO>(eftCredentialPluses.size(),1);
				for (EftCredentialPlusTO eftCredentialPlus : eftCredentialPluses) {
					financialAccountEftCredentials.put(eftCredentialPlus.getCredential().getId(), eftCredentialPlus);
				}
				this.financialAccountEftCredentials.putAll(financialAccountEftCredentials);
				this.financialAccountEftCredentials.keySet().retainAll(financialAccountEftCredentials.keySet());
			} catch (CoreException ce) {
				this.financialAccountEftCredentials.clear();				
				throw ce;
			}
		} else {
			this.financialAccountEftCredentials.clear();
		}
	}
	
	/**
	 * Same put-then-retain refresh for the cost-centre lookup used by the label provider.
	 */
	private void loadFinancialCostCentresMap() throws CoreException {
		SpikeWSClient wsClient = net.fenvinex.spikeclient.webservices.Activator.getDefault().getClient();
		Map<Long, FinancialCostCentreTO> financialCostCentreMap = wsClient.getFinancialCostCentreMap();
		this.financialCostCentreMap.putAll(financialCostCentreMap);
		this.financialCostCentreMap.keySet().retainAll(financialCostCentreMap.keySet());
	}
	
	/**
	 * Same refresh for the centre-to-cost-centre map read by the administration-unit filter.
	 */
	private void loadFinancialCostCentreIdCostCentreMap() throws CoreException {
		SpikeWSClient wsClient = net.fenvinex.spikeclient.webservices.Activator.getDefault().getClient();
		Map<Long, CostCentreTOImpl> financialCostCentreMap = wsClient.getFinancialCostCentreIdCostCentreMap();
		financialCostCentreIdCostCentreMap.putAll(financialCostCentreMap);
		financialCostCentreIdCostCentreMap.keySet().retainAll(financialCostCentreMap.keySet());
	}

	/**
	 * Ensures a schedule object exists, applies the lock, seeds the credentials filter with the
	 * schedule's dates, then sets the combo inputs and pushes each value into its widget. Inputs
	 * must be set before selections, because a viewer selects only elements it contains. The
	 * account is selected first, so its listener pass sets credentials and admin-unit filters
	 * before the processor and cost-centre selections are applied; an id that those filters
	 * exclude is not selected.
	 */
	private void display() {
		if (eftTransactionSchedule == null) {
			eftTransactionSchedule = new EftTransactionScheduleTO();
		}
		// The account is locked only when locking was requested and the schedule already names an
		// account; a new schedule always leaves the account editable.
		eftScheduleUIAdaptor.lockFinancialAccount(lockFinancialAccount && (eftTransactionSchedule.getFinancialAccountId() != null));
		eftTransactionProcessorCredentialsFilter.setEffectiveFrom(eftTransactionSchedule.getFrom());
		eftTransactionProcessorCredentialsFilter.setEffectiveTo(eftTransactionSchedule.getTo());
				
		financialAccountViewer.setInput(financialAccountMap != null ? financialAccountMap.keySet() : null);
		eftTransactionFrequencyViewer.setInput(eftTransactionFrequencyMap != null ? eftTransactionFrequencyMap.keySet() : null);
		eftTransactionProcessorViewer.setInput(eftTransactionProcessorMap != null ? eftTransactionProcessorMap.keySet() : null);
		financialCostCentreViewer.setInput(financialCostCentreMap != null ? financialCostCentreMap.keySet() : null);
		
		eftScheduleUIAdaptor.setFinancialAccountId(eftTransactionSchedule.getFinancialAccountId());
		eftScheduleUIAdaptor.setFrom(eftTransactionSchedule.getFrom());
		eftScheduleUIAdaptor.setTo(eftTransactionSchedule.getTo());
		eftScheduleUIAdaptor.setTransactionFrequencyId(eftTransactionSchedule.getTransactionFrequencyId());
		eftScheduleUIAdaptor.setTransactionProcessorId(eftTransactionSchedule.getTransactionProcessorId());
		eftScheduleUIAdaptor.setMaxCredit(eftTransactionSchedule.getMaxCredit());
		eftScheduleUIAdaptor.setFinancialCostCentreId(eftTransactionSchedule.getFinancialCostCentreId());
		
	}
	
	/**
	 * Checks the fields in a fixed order and stops at the first failure, putting that field's
	 * message in the title area. Only when every check passes is the error cleared and true
	 * returned.
	 */
	private boolean validate() {
		if (eftScheduleUIAdaptor.getFinancialAccountId() == null) {
			setErrorMessage(Messages.getString("net.fenvinex.spikeclient.core.eftTransactionSchedule.editDialog.check.financialAccount"));
			return false;
		}
		if (eftScheduleUIAdaptor.getFrom() == null) {
			setErrorMessage(Messages.getString("net.fenvinex.spikeclient.core.eftTransactionSchedule.editDialog.check.from"));
			return false;
		}
		// A null "to" means an open-ended schedule. XMLGregorianCalendar.compare returns a
		// negative value only when "to" is definitely earlier than "from", so equal dates and an
		// indeterminate comparison both pass.
		if ( 
				(eftScheduleUIAdaptor.getTo() != null) 
			&&
				(eftScheduleUIAdaptor.getTo().compare(eftScheduleUIAdaptor.getFrom()) < 0)
		) {
			setErrorMessage(Messages.getString("net.fenvinex.spikeclient.core.eftTransactionSchedule.editDialog.check.dateRange"));
			return false;
		}
		if (eftScheduleUIAdaptor.getTransactionFrequencyId() == null) {
			setErrorMessage(Messages.getString("net.fenvinex.spikeclient.core.eftTransactionSchedule.editDialog.check.transactionFrequency"));
			return false;
		}
		if (eftScheduleUIAdaptor.getTransactionProcessorId() == null) {
			setErrorMessage(Messages.getString("net.fenvinex.spikeclient.core.eftTransactionSchedule.editDialog.check.transactionProcessor"));
			return false;
		}
		// Max credit is in hundredths and must be positive: "0.01" gives 1 and passes, "0.004"
		// rounds to 0 and fails, and text that does not parse gives null and fails.
		if (
			(eftScheduleUIAdaptor.getMaxCredit() == null)
		||
			(eftScheduleUIAdaptor.getMaxCredit() <= 0)
		) {
			setErrorMessage(Messages.getString("net.fenvinex.spikeclient.core.eftTransactionSchedule.editDialog.check.maxCredit"));
			return false;
			
		}
		if (eftScheduleUIAdaptor.getFinancialCostCentreId() == null) {
			setErrorMessage(Messages.getString("net.fenvinex.spikeclient.core.eftTransactionSchedule.editDialog.check.financialCostCentre"));
			return false;
		}
		setErrorMessage(null);
		
		return true;
	}
	
	/**
	 * Turns viewer selection changes into synthetic Modify events so that all inputs go through
	 * handleEvent. handleEvent runs the widget-specific side effects and then revalidates.
	 */
	class ModifyListener 
	implements Listener,
			   ISelectionChangedListener {
       /**
        * Re-entrancy guard. The outermost handleEvent sets it, and any nested events fired during
        * that call (for example, the select action changing the account selection) run their side
        * effects but skip validation. The outermost call then validates once at its end.
        */
       boolean performingValidation = false;  
		
	    /**
	     * Handles the given event (usually forwarding to more convenient implementation method).
	     * 
	     * @param selectionChangedEvent
	     */
		public void selectionChanged(SelectionChangedEvent selectionChangedEvent) {
		    // The selection source is the viewer. The event's widget is the viewer's control:
		    // getCCombo is tried first, with getCombo as the fallback if that throws. If no widget
		    // is found, the event is dropped.
		    Event event = null;
		    if (selectionChangedEvent.getSource() instanceof ComboViewer) {
		    	ComboViewer viewer = (ComboViewer)selectionChangedEvent.getSource();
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
		    	event.widget = (Widget)o;
		    	event.type = SWT.Modify;
		    }
            if ((event != null) && (event.widget != null)) {
        	    handleEvent(event);
            }
        }
        
        /**
         * Handles the given event (usually forwarding to more convenient implementation method).
         * 
         * @param event
         */
		public void handleEvent(Event event) {
            // Only a call that finds the guard clear will validate at its end; nested calls leave
            // the guard to the outer call.
            boolean performValidation = !performingValidation; 
            if (performValidation) {
            	performingValidation = true;
            }
            
	        if (event != null) {
	
	        	// Opens the modal account picker. If the user confirms, the action sets the
	        	// account selection, which re-enters this listener through selectionChanged and
	        	// runs the account branch as a nested call.
	        	if (event.widget.equals(selectFinancialAccountButton)) {
					selectFinancialAccountAction.run();				    	    
				}
		        
	   	     	// On an account change: reload its credentials (a failure is reported through
	   	     	// StatusUtil and leaves the map empty), then look up the account's administration
	   	     	// unit and give it to both admin-unit filters before refreshing both dependent
	   	     	// combos. An unknown account sets a null unit, which makes the cost-centre filter
	   	     	// accept every centre. A null account map leaves the previous unit in place.
	   	     	if (event.widget.equals(financialAccountViewer.getCombo())) {
	   	     		try {
		   	     		loadFinancialAccountEftCredentialsMap(eftScheduleUIAdaptor.getFinancialAccountId());
	   	     		} catch (CoreException ce) {
	   	     			StatusUtil.handleException(ce.getMessage(), ce);
	   	     		}
		   	     	eftTransactionProcessorViewer.refresh();

		   	     	SpikeWSClient wsClient = net.fenvinex.spikeclient.webservices.Activator.getDefault().getClient();
		   	     	Map<Long,SimpleAccountTOImpl> accountMap = wsClient.getFinancialAccountIdSimpleAccountMap();
		   	     	if (accountMap != null) {
		   	     		SimpleAccountTOImpl account = accountMap.get(eftScheduleUIAdaptor.getFinancialAccountId());
		   	     		if (account != null) {
		   	     			Long administrationUnitId = account.getAdministrationUnitId();
		   	     			financialCostCentreAdministrationUnitFilter.setAdministrationUnitId(administrationUnitId);
		   	     			eftTransactionProcessorAdminUnitFilter.setAdministrationUnitId(administrationUnitId);
		   	     		} else {
		   	     			financialCostCentreAdministrationUnitFilter.setAdministrationUnitId(null);
		   	     			eftTransactionProcessorAdminUnitFilter.setAdministrationUnitId(null);
		   	     		}
		   	     	} 
		   	     	financialCostCentreViewer.refresh();
		   	     	eftTransactionProcessorViewer.refresh();
	   	     	}
	   	     
	   	     	// A date change moves the matching edge of the credentials filter's validity
	   	     	// window to the picker's new value, then refilters the processor combo.
	   	     	if (event.widget.equals(eftScheduleFromField) || event.widget.equals(eftScheduleToField)) {
	   	     		if (event.widget.equals(eftScheduleFromField)) eftTransactionProcessorCredentialsFilter.setEffectiveFrom(eftScheduleUIAdaptor.getFrom());
	   	     		if (event.widget.equals(eftScheduleToField)) eftTransactionProcessorCredentialsFilter.setEffectiveTo(eftScheduleUIAdaptor.getTo());
	   	     		eftTransactionProcessorViewer.refresh();
	   	     	}
	        }
           	
	        // Validates once per outermost event and enables OK to match. On success the normal
	        // message is restored; on failure validate has already set the error text.
	        if (performValidation) {
	        	performingValidation = false;
	        	boolean valid = validate();
	        	if (okButton != null) okButton.setEnabled(valid);
	        	if (valid) {
		            setMessage (message);
	        	}
	        }
	    }
	}
	
	/**
	 * Typed access to the widgets. Each combo holds Long ids: getters return null when nothing is
	 * selected or the element is not a Long, and setters select the id with reveal, clearing the
	 * selection for null.
	 */
	class EftScheduleUIAdaptor {
		
		/**
		 * Null-safe inequality: two nulls are the same, and null against a value is a change.
		 */
		private boolean isDifferent(Object oldValue, Object newValue) {
			boolean changed = (oldValue == null ? newValue != null : !oldValue.equals(newValue));
			return changed;
		}
		
		public void lockFinancialAccount(boolean locked) {
			financialAccountViewer.getCombo().setEnabled(!locked);
			selectFinancialAccountButton.setEnabled(!locked);
		}
		
		/**
		 * Reads the same processor combo as getTransactionProcessorId.
		 */
		public Long getEftTransactionProcessorId() {
			Object selection = ((IStructuredSelection)eftTransactionProcessorViewer.getSelection()).getFirstElement();
			Long returnValue = (selection != null) && (selection instanceof Long) ? (Long)selection : null;
			
			return returnValue;

		}
		public void setEftTransactionProcessorId(Long newValue) {
			eftTransactionProcessorViewer.setSelection(newValue == null ? null : new StructuredSelection(newValue), true);
		}
		
		/**
		 * Works on a clone, so whatever the conversion does to its argument leaves the picker's
		 * own Calendar untouched. Returns null when no date is picked.
		 */
		public XMLGregorianCalendar getFrom() {
			XMLGregorianCalendar dateTime = null;
			
			if (eftScheduleFromField.getDate() != null) {
				Calendar date = (Calendar)eftScheduleFromField.getDate().clone();
				dateTime = CommonUtil.toXmlCalendar(date);
			}
			
			return dateTime;
		}
		
		/**
		 * Touches the picker only when the value actually differs, then fires Modify explicitly.
		 * That makes ModifyListener move the credentials filter's start and revalidate; an
		 * unchanged value causes no refresh.
		 */
		public void setFrom(XMLGregorianCalendar value) {
		    XMLGregorianCalendar oldValue = getFrom();
			if (isDifferent(oldValue, value)) {
				Calendar dateTime = value == null ? null : value.toGregorianCalendar();
				eftScheduleFromField.setDate(dateTime);
			    Event event = new Event();
			    event.widget = eftScheduleFromField;
			    eftScheduleFromField.notifyListeners(SWT.Modify, event);
			}
		}
		
		public XMLGregorianCalendar getTo() {
			XMLGregorianCalendar dateTime = null;
			
			if (eftScheduleToField.getDate() != null) {
				Calendar date = (Calendar)eftScheduleToField.getDate().clone();
				dateTime = CommonUtil.toXmlCalendar(date);
			}
			
			return dateTime;
		}
		
		/**
		 * Mirror of setFrom for the end date: an actual change fires Modify, which moves the
		 * filter's end edge.
		 */
		public void setTo(XMLGregorianCalendar value) {
		    XMLGregorianCalendar oldValue = getTo();
			if (isDifferent(oldValue, value)) {
				Calendar dateTime = value == null ? null : value.toGregorianCalendar();
				eftScheduleToField.setDate(dateTime);
			    Event event = new Event();
			    event.widget = eftScheduleToField;
			    eftScheduleToField.notifyListeners(SWT.Modify, event);
			}
		}

		/**
		 * Hides the account row and sets exclude on each GridData so the layout reserves no space
		 * for it. If the contents already exist, the shell is resized to getInitialSize and laid
		 * out again. The casts require every affected control to carry GridData layout data.
		 */
		public void showFinancialAccount(boolean show) {
			financialAccountLabel.setVisible(show);
			financialAccountViewer.getControl().setVisible(show);
			selectFinancialAccountButton.setVisible(show);
			
			((GridData)financialAccountLabel.getLayoutData()).exclude = !show;
			((GridData)financialAccountViewer.getControl().getParent().getLayoutData()).exclude = !show;
			((GridData)financialAccountViewer.getControl().getLayoutData()).exclude = !show;
			((GridData)selectFinancialAccountButton.getLayoutData()).exclude = !show;
			
			if (getContents() != null) {
				Point point = getInitialSize();
				getShell().setSize(point);
				getShell().layout(false);
			}
		}

		public Long getFinancialAccountId() {
			Object selection = ((IStructuredSelection)financialAccountViewer.getSelection()).getFirstElement();
			Long returnValue = (selection != null) && (selection instanceof Long) ? (Long)selection : null;
			
			return returnValue;
		} 
		public void setFinancialAccountId(Long newValue) {
			financialAccountViewer.setSelection(newValue == null ? null : new StructuredSelection(newValue), true);
		}		
		
		public Long getTransactionFrequencyId() {
			Long returnValue = null;
			
			Object selection = ((IStructuredSelection)eftTransactionFrequencyViewer.getSelection()).getFirstElement();
			returnValue = (selection != null) && (selection instanceof Long) ? (Long)selection : null;
			
			return returnValue;
		} 
		public void setTransactionFrequencyId(Long newValue) {
			eftTransactionFrequencyViewer.setSelection(newValue == null ? null : new StructuredSelection(newValue), true);
		}
		
		public Long getTransactionProcessorId() {
			Long returnValue = null;

			Object selection = ((IStructuredSelection)eftTransactionProcessorViewer.getSelection()).getFirstElement();
			returnValue = (selection != null) && (selection instanceof Long) ? (Long)selection : null;
			
			return returnValue;
		} 
		public void setTransactionProcessorId(Long newValue) {
			eftTransactionProcessorViewer.setSelection(newValue == null ? null : new StructuredSelection(newValue), true);
		}
		
		/**
		 * Parses the text as a decimal, scales it to hundredths and rounds half away from zero:
		 * "12.3456" gives 1234.56 + 0.5, truncated to 1235, and "-0.005" gives -1. Double.valueOf
		 * also accepts forms such as "1e3", which give 100000. Empty or malformed text throws
		 * inside, and null is returned.
		 */
		public Long getMaxCredit() {
			Long returnValue = null;
			try {
				Double tmp = Double.valueOf(eftScheduleMaxCreditField.getText()) * 100D;
				tmp = tmp >= 0 ? tmp + 0.5 : tmp - 0.5;
				returnValue = tmp.longValue();
			} catch (Exception e) {
				
			}
			return returnValue == null ? null : (Long)returnValue;
		} 
		/**
		 * Shows hundredths as a decimal amount: 1235 becomes "12.35" and 500 becomes "5.0"; null
		 * shows an empty field.
		 */
		public void setMaxCredit(Long value) {
			eftScheduleMaxCreditField.setText(value == null ? "" : String.valueOf(value / 100D));
		}

		public Long getFinancialCostCentreId() {
			Long returnValue = null;
			
			Object selection = ((IStructuredSelection)financialCostCentreViewer.getSelection()).getFirstElement();
			returnValue = (selection != null) && (selection instanceof Long) ? (Long)selection : null;
			
			return returnValue;
		} 
		public void setFinancialCostCentreId(Long newValue) {
			financialCostCentreViewer.setSelection(newValue == null ? null : new StructuredSelection(newValue), true);
		}

	}
	
	public EftTransactionScheduleTO getEftTransactionSchedule() {
		return eftTransactionSchedule;
	}

	/**
	 * Stores the schedule and loads all six lookup maps from the service in order. A CoreException
	 * stops the remaining loads and propagates, leaving the maps loaded before it updated. The
	 * combos draw their content from these maps, so this must run before the dialog opens.
	 */
	public void setEftTransactionSchedule(EftTransactionScheduleTO eftTransactionSchedule) throws CoreException {
		this.eftTransactionSchedule = eftTransactionSchedule;
		loadFinancialAccountsMap();
		loadEftTransactionFrequencyMap();
		loadEftTransactionProcessorMap();
		loadFinancialAccountEftCredentialsMap(eftTransactionSchedule == null ?  null : eftTransactionSchedule.getFinancialAccountId());
		loadFinancialCostCentresMap();
		loadFinancialCostCentreIdCostCentreMap();
	}
	
	/**
	 * Offers a searchable picker as an alternative to the account combo.
	 */
	class SelectFinancialAccountAction extends Action {

		public SelectFinancialAccountAction() {
			super(Messages.getString("net.fenvinex.spikeclient.core.eftTransactionSchedule.editDialog.action.selectFinancialAccount"));
		}

		@Override
		public void run() {
			// Opens a modal picker preselected with the current account, given every loaded
			// account and the same viewer filters the account combo holds. Only a confirmed choice
			// changes the selection; choosing no account clears it.
			Long financialAccountId = eftScheduleUIAdaptor.getFinancialAccountId();
			FinancialAccountTO selectedFinancialAccount = (financialAccountId == null ? null : financialAccountMap.get(financialAccountId)); 

			SelectFinancialAccountDialog dialog = new SelectFinancialAccountDialog(
					Display.getDefault().getActiveShell(),
					Messages.getString("net.fenvinex.spikeclient.core.eftTransactionSchedule.editDialog.action.selectFinancialAccount.editDialog.title"),
					Messages.getString("net.fenvinex.spikeclient.core.eftTransactionSchedule.editDialog.action.selectFinancialAccount.editDialog.description"),
					null
				);
			dialog.setSelectedFinancialAccount(selectedFinancialAccount);
			dialog.getFinancialAccounts().addAll(financialAccountMap.values());
			dialog.getViewFilters().clear();
			dialog.getViewFilters().addAll(Arrays.asList(financialAccountViewer.getFilters()));
            dialog.setBlockOnOpen(true);
            
			if (dialog.open() == SelectFinancialAccountDialog.OK) {
				selectedFinancialAccount = dialog.getSelectedFinancialAccount();
				financialAccountId = (selectedFinancialAccount == null ? null : selectedFinancialAccount.getId());
				eftScheduleUIAdaptor.setFinancialAccountId(financialAccountId);
			}
			
		}
	}

	/**
	 * Background system job that builds a candidate schedule from the current widget values.
	 * Because the widgets can only be read on the UI thread, the build runs through
	 * Display.syncExec. Cancellation is checked before and after the build, and if seen the job
	 * returns CANCEL_STATUS instead of OK_STATUS.
	 */
	class ValidateEftTransactionScheduleJob extends Job {
	
		private EftTransactionScheduleTO potentialEftTransactionSchedule;
		
		public ValidateEftTransactionScheduleJob() {
			super(Messages.getString("net.fenvinex.spikeclient.core.eftTransactionSchedule.editDialog.job.validateEftTransactionSchedule"));
			// System jobs are kept out of the standard progress views.
			setSystem(true);
		}
		
		/* (non-Javadoc)
		 * @see org.eclipse.core.internal.jobs.InternalJob#run(org.eclipse.core.runtime.IProgressMonitor)
		 */
	    protected IStatus run(IProgressMonitor monitor) {
	    	IStatus status = null;	 	    	
	    	
	        if (!monitor.isCanceled()) {
		    	Display.getDefault().syncExec(new Runnable() {
		    		public void run() {
		    			potentialEftTransactionSchedule = new EftTransactionScheduleTO();
		    			save(potentialEftTransactionSchedule);
		    		}
		    	});
	        }
	        if (monitor.isCanceled()) {
	        	status = Status.CANCEL_STATUS;
	        } 
	        
	    	return (status == null ? Status.OK_STATUS : status);
	    }
	}

	/**
	 * Read by display during createDialogArea, so it must be set before the dialog opens.
	 */
	public void setLockFinancialAccount(boolean lockFinancialAccount) {
		this.lockFinancialAccount = lockFinancialAccount;
	}

	/**
	 * Read in createButtonsForButtonBar, so it must be set before the dialog opens.
	 */
	public void setValidateOnDisplay(boolean validateOnDisplay) {
		this.validateOnDisplay = validateOnDisplay;
	}
	
	/**
	 * Keeps a cost-centre id when no unit is set, when the id has no entry in the map, or when the
	 * centre's unit equals the set unit; any non-Long element is rejected. With unit 7, a centre
	 * in unit 7 stays, one in unit 8 is hidden, and an unmapped id stays.
	 */
	private class FinancialCostCentreAdministrationUnitFilter extends ViewerFilter {
		
		private Long administrationUnitId;
		private Map<Long, CostCentreTOImpl> financialCostCentreIdCostCentreMap;
		
		public void setAdministrationUnitId(Long administrationUnitId) {
			this.administrationUnitId = administrationUnitId;
		}
		
		public void setFinancialCostCentreIdCostCentreMap(
				Map<Long, CostCentreTOImpl> financialCostCentreIdCostCentreMap) {
			this.financialCostCentreIdCostCentreMap = financialCostCentreIdCostCentreMap;
		}

		@Override
		public boolean select(Viewer viewer, Object parentElement, Object element) {
			boolean returnValue = false;
						
			if (element instanceof Long) {
				Long financialCostCentreId = (Long)element;
				CostCentreTOImpl costCentre =
					financialCostCentreIdCostCentreMap != null
					? financialCostCentreIdCostCentreMap.get(financialCostCentreId)
					: null;
				returnValue = 
						administrationUnitId == null  
					||
						costCentre == null
					|| 
						administrationUnitId.equals(costCentre.getAdministrationUnitId());
			}
			
			return returnValue;
		}

	}
	
	/**
	 * Keeps a processor only if it is known and active and at least one credential of the selected
	 * account qualifies for it. With an empty credential map no processor passes.
	 */
	private class EftTransactionProcessorCredentialsFilter extends ViewerFilter {
		
		private Map<Long, EftTransactionProcessorTO> eftTransactionProcessorMap;
		private Map<Long, EftCredentialPlusTO> eftCredentialMap;
		private XMLGregorianCalendar effectiveFrom;
		private XMLGregorianCalendar effectiveTo;
		
		public void setEftCredentialMap(
				Map<Long, EftCredentialPlusTO> eftCredentialMap) {
			this.eftCredentialMap = eftCredentialMap;
		}
		public void setEftTransactionProcessorMap(
				Map<Long, EftTransactionProcessorTO> eftTransactionProcessorMap) {
			this.eftTransactionProcessorMap = eftTransactionProcessorMap;
		}

		public void setEffectiveFrom(XMLGregorianCalendar effectiveDate) {
			this.effectiveFrom = effectiveDate;
		}

		public void setEffectiveTo(XMLGregorianCalendar effectiveDate) {
			this.effectiveTo = effectiveDate;
		}

		@Override
		public boolean select(Viewer viewer, Object parentElement, Object element) {
			boolean returnValue = false;
			
			if (element instanceof Long) {
				Long eftTransactionProcessorId = (Long)element;
				
				EftTransactionProcessorTO eftTransactionProcessor =
					eftTransactionProcessorMap == null 
					? null
					: eftTransactionProcessorMap.get(eftTransactionProcessorId);

				// An id missing from the processor map counts as inactive and is hidden.
				boolean eftTransactionProcessorActive =
					(eftTransactionProcessor != null) && eftTransactionProcessor.isActive();
				if (eftTransactionProcessorActive) {
					if (eftCredentialMap != null) {
						for (EftCredentialPlusTO eftCredential : eftCredentialMap.values()) {
							boolean eftCredentialIsActive = 
									   (eftCredential.getCredential() != null) 
									&& Boolean.TRUE.equals(eftCredential.getCredential().isActive());
							
							// When a schedule start is set, the credential must also have a start
							// date and its validity must overlap the schedule window. It must
							// start on or before the schedule end, if there is one, and end on or
							// after the schedule start, or have no end. A credential that ends the
							// day before the schedule starts fails. Without a schedule start only
							// the active flag counts.
							if (eftCredentialIsActive && (effectiveFrom != null)) {
								eftCredentialIsActive = 
										(
											(eftCredential.getCredential().getFrom() != null) 
										&&
											(effectiveFrom != null)
										)
									&&
									(	
											(effectiveTo == null)
										||
											(eftCredential.getCredential().getFrom().compare(effectiveTo) <= 0)
										)
									&&
									(	
											(eftCredential.getCredential().getTo() == null)
										||
											(eftCredential.getCredential().getTo().compare(effectiveFrom) >= 0)
									);
							}
							
							// A qualifying credential that holds a bank account or credit card
							// admits every active processor. Otherwise it admits only the
							// processor named by its transaction processor account.
							if (eftCredentialIsActive) {
								if (   (eftCredential.getBankAccount() != null)
									|| (eftCredential.getCreditCard() != null)
								) {
									returnValue = true;
									break;
								} else {
									Long eftCredentialTransactionProcessorId = 
										eftCredential.getTransactionProcessorAccount() == null
										? null
										: eftCredential.getTransactionProcessorAccount().getTransactionProcessorId();
									if (
											(eftCredentialTransactionProcessorId != null)
										&&	
											eftCredentialTransactionProcessorId.equals(eftTransactionProcessorId)
									) {
										returnValue = true;
										break;
									}
								}
							}
						}
					}
				}
			}
			return returnValue;
		}

	}

}
