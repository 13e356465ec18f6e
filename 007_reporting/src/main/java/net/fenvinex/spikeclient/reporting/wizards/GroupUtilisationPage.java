/*
 * Builds a report-wizard page where the user picks an administration unit, a group, a charge and a
 * start and end date, and stores them as named parameters in a list handed over by the wizard. The
 * constructor fetches id-to-object maps for units, groups and charges from the web service client.
 * display() loads the map keys into three read-only combos and restores earlier choices from the
 * parameter list, and save() rewrites those parameters from the current widgets. One shared
 * listener serves every combo, date field and select button: buttons open a selection dialog, a
 * unit change narrows the group and charge combos through their filters, and every event
 * revalidates the page. createControl must run before refresh, save or dispose, because only it
 * creates the widgets those methods read.
 */
package net.fenvinex.spikeclient.reporting.wizards;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import net.fenvinex.common.datepicker.widgets.DatePickerCombo;
import net.fenvinex.common.ui.UIPreferencesUtil;
import net.fenvinex.common.ui.sorters.StringIgnoreCaseComparator;
import net.fenvinex.spike.spikeclient.jaxws.NameValuePairTO;
import net.fenvinex.spikeclient.CommonUtil;
import net.fenvinex.spikeclient.reporting.Messages;
import net.fenvinex.spikeclient.webservices.Activator;
import net.fenvinex.spikeclient.webservices.SpikeWSClient;
import net.fenvinex.spikeclient.webservices.dialogs.SelectAdministrationUnitDialog;
import net.fenvinex.spikeclient.webservices.dialogs.SelectChargeDialog;
import net.fenvinex.spikeclient.webservices.dialogs.SelectGroupDialog;
import net.fenvinex.spikeclient.webservices.filters.ChargeAdminUnitFilter;
import net.fenvinex.spikeclient.webservices.filters.GroupAdminUnitFilter;
import net.fenvinex.spikeclient.webservices.providers.AdministrationUnitIdLabelProvider;
import net.fenvinex.spikeclient.webservices.providers.ChargeIdLabelProvider;
import net.fenvinex.spikeclient.webservices.providers.GroupIdLabelProvider;
import net.fenvinex.spikeclient.webservices.providers.TOListContentProvider;
import net.fenvinex.spikeclient.webservices.toimpl.SimpleAdministrationUnitTOImpl;
import net.fenvinex.spikeclient.webservices.toimpl.SimpleChargeTOImpl;
import net.fenvinex.spikeclient.webservices.toimpl.SimpleGroupTOImpl;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.jface.action.Action;
import org.eclipse.jface.viewers.ComboViewer;
import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.IStructuredSelection;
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

/**
 * Page of the report wizard; the inner classes reach the page's fields through
 * GroupUtilisationPage.this, so they share one set of widgets, maps and filters.
 */
public class GroupUtilisationPage extends ReportWizardPage {
	
	/**
	 * Id-to-object maps filled from the web service; their key sets become the combo inputs, and
	 * their values are passed to the selection dialogs and looked up to preselect the current
	 * choice.
	 */
	private Map<Long, SimpleAdministrationUnitTOImpl> administrationUnitMap;
	private Map<Long, SimpleGroupTOImpl> groupMap;
	private Map<Long, SimpleChargeTOImpl> chargeMap;

	/**
	 * List owned by the wizard and edited in place by save(); it stays null until
	 * setReportParameters is called, and display() then restores nothing from it.
	 */
	private List<NameValuePairTO> reportParameters;

	/**
	 * Date pickers whose calendars the adaptor turns into start-of-day and end-of-day numbers.
	 */
	private DatePickerCombo startDateField;
	private DatePickerCombo endDateField;

	private Label administrationUnitLabel;
	private ComboViewer administrationUnitViewer;
	private AdministrationUnitIdLabelProvider administrationUnitIdLabelProvider;

	private Button selectAdministrationUnitButton;

	/**
	 * The three actions are created in the constructor and run only from the listener when their
	 * button fires a Selection event; their text also labels those buttons.
	 */
	private Action selectAdministrationUnitAction;

	private Label groupLabel;
	private ComboViewer groupViewer;
	private GroupAdminUnitFilter groupAdminUnitFilter;
	private GroupIdLabelProvider groupIdLabelProvider;

	private Button selectGroupButton;

	private Action selectGroupAction;

	private Label chargeLabel;
	private ComboViewer chargeViewer;
	private ChargeAdminUnitFilter chargeAdminUnitFilter;
	private ChargeIdLabelProvider chargeIdLabelProvider;

	private Button selectChargeButton;

	private Action selectChargeAction;

	/**
	 * One listener instance is registered on all eight widgets, and dispose() removes it by the
	 * same reference, so it must not be swapped for a new instance.
	 */
	private final Listener modifyListener;

	/**
	 * Shared by the three combos; a JFace ViewerComparator sorts elements by their label text,
	 * here compared with StringIgnoreCaseComparator.
	 */
	private final ViewerComparator viewerComparator;

	/**
	 * Single adaptor through which every read and write of widget values goes, so setters also
	 * fire the Modify events that drive validation.
	 */
	private final UserInterfaceAdaptor pageUIAdaptor;

	/**
	 * One content provider is shared by all three combos, each given a key set of ids as input.
	 */
	private final IStructuredContentProvider contentProvider;

	/**
	 * Creates helpers and loads all three maps eagerly, so a web service failure surfaces here as
	 * a CoreException before any control exists.
	 */
	public GroupUtilisationPage(final String pageName) throws CoreException {
		super(pageName);
		setTitle(Messages.getString("net.fenvinex.spikeclient.reporting.wizard.page.groupUtilisation.title"));
		setMessage(Messages.getString("net.fenvinex.spikeclient.reporting.wizard.page.groupUtilisation.description"));
		this.modifyListener = new ModifyListener();
		this.viewerComparator = new ViewerComparator(
				new StringIgnoreCaseComparator());
		this.pageUIAdaptor = new UserInterfaceAdaptor();
		this.contentProvider = new TOListContentProvider();
		this.selectAdministrationUnitAction = new SelectAdministrationUnitAction();
		this.selectGroupAction = new SelectGroupAction();
		this.selectChargeAction = new SelectChargeAction();
		
		// The filters start without a unit id; the listener sets one when the administration unit
		// combo changes.
		this.groupAdminUnitFilter = new GroupAdminUnitFilter();
		this.chargeAdminUnitFilter = new ChargeAdminUnitFilter();
		
		// Each label provider is built on an empty map before its load method runs, because the
		// load methods call the provider's setter and would fail on a null provider; the loaded
		// map then replaces the empty one in both places.
		this.groupMap = new HashMap<Long, SimpleGroupTOImpl>();
		this.groupIdLabelProvider = new GroupIdLabelProvider(this.groupMap);
		loadGroupsMap();
		
		this.chargeMap = new HashMap<Long, SimpleChargeTOImpl>();
		this.chargeIdLabelProvider = new ChargeIdLabelProvider(this.chargeMap);
		loadChargesMap();
		
		this.administrationUnitMap = new HashMap<Long, SimpleAdministrationUnitTOImpl>();
		this.administrationUnitIdLabelProvider = new AdministrationUnitIdLabelProvider(
				this.administrationUnitMap);
		loadAdministrationUnitsMap();
	}
	
	@Override
	public void setReportParameters(final List<NameValuePairTO> reportParameterList) {
		this.reportParameters = reportParameterList;
	}
	
	/**
	 * Fetches the administration unit map from the plug-in's web service client and hands the same
	 * map object to the label provider so combo labels resolve ids against it.
	 */
	private void loadAdministrationUnitsMap() throws CoreException {
		final SpikeWSClient wsClient = Activator.getDefault().getClient();
		final Map<Long, SimpleAdministrationUnitTOImpl> returnValue = wsClient
		.getSimpleAdministrationUnitMap();
		
		// A null reply becomes an empty map, so later key set and value lookups work on an empty
		// list instead of a null.
		this.administrationUnitMap = (returnValue == null) ? 
				new HashMap<Long, SimpleAdministrationUnitTOImpl>() : returnValue;
		this.administrationUnitIdLabelProvider
				.setAdministrationUnitMap(this.administrationUnitMap);
	}
	
	/**
	 * Same pattern as for administration units: fetch, swap null for an empty map, then push the
	 * map to the group label provider.
	 */
	private void loadGroupsMap()
	throws CoreException {
		final SpikeWSClient wsClient = Activator.getDefault().getClient();
		final Map<Long, SimpleGroupTOImpl> returnValue = wsClient.getSimpleGroupsMap();
		this.groupMap = (returnValue == null) ? new HashMap<Long, SimpleGroupTOImpl>()
				: returnValue;
		this.groupIdLabelProvider.setGroupMap(this.groupMap);
	}
	
	/**
	 * Same pattern for charges, pushing the result to the charge label provider.
	 */
	private void loadChargesMap()
	throws CoreException {
		final SpikeWSClient wsClient = Activator.getDefault().getClient();
		final Map<Long, SimpleChargeTOImpl> returnValue = wsClient.getSimpleChargesMap();
		this.chargeMap = (returnValue == null) ? 
				new HashMap<Long, SimpleChargeTOImpl>() : returnValue;
		this.chargeIdLabelProvider.setChargeMap(this.chargeMap);
	}

	/**
	 * Lays out a two-column grid: section headings and field labels on the left, and for each of
	 * unit, group and charge a nested two-column composite holding a read-only combo and a select
	 * button.
	 */
	public void createControl(final Composite parent) {
		parent.getShell().setActive();
		Composite composite = new Composite(parent, SWT.NONE);
		composite.setLayoutData(new GridData(GridData.FILL_VERTICAL
				| GridData.FILL_HORIZONTAL));
		GridLayout layout = new GridLayout();
		layout.numColumns = 2;
		composite.setLayout(layout);

		Label label = new Label(composite, SWT.NONE);
		UIPreferencesUtil.apply(label, new GridData(),
				UIPreferencesUtil.DIALOG_SUBSECTION_PREFERENCE);
		label
				.setText(Messages
						.getString("net.fenvinex.spikeclient.reporting.wizard.page.groupUtilisation.utilisationHeading"));

		this.administrationUnitLabel = new Label(composite, SWT.NONE);
		UIPreferencesUtil.apply(this.administrationUnitLabel, new GridData(),
				UIPreferencesUtil.DIALOG_LABEL_PREFERENCE);
		this.administrationUnitLabel
				.setText(Messages
						.getString("net.fenvinex.spikeclient.reporting.wizard.page.groupUtilisation.label.administrationUnit"));

		// The nested composite has zero margins and spacing so the combo and button sit flush
		// together within one cell of the outer grid.
		Composite administrationUnitComposite = new Composite(composite,
				SWT.NONE);
		GridData gridData = new GridData();
		gridData.horizontalAlignment = GridData.FILL;
		gridData.horizontalSpan = 1;

		GridLayout gridLayout = new GridLayout();
		gridLayout.numColumns = 2;
		gridLayout.horizontalSpacing = 0;
		gridLayout.verticalSpacing = 0;
		gridLayout.marginWidth = 0;
		gridLayout.marginHeight = 0;

		administrationUnitComposite.setLayoutData(gridData);
		administrationUnitComposite.setLayout(gridLayout);

		// READ_ONLY lets users choose only from the listed ids, so any value read back is one of
		// the map keys.
		this.administrationUnitViewer = new ComboViewer(
				administrationUnitComposite, SWT.BORDER | SWT.READ_ONLY);
		gridData = new GridData();
		UIPreferencesUtil.apply(this.administrationUnitViewer.getCombo(),
				gridData, UIPreferencesUtil.DIALOG_VALUE_PREFERENCE);

		// The combo's elements are Long ids; the label provider turns each id into display text
		// using the loaded map.
		this.administrationUnitViewer
		.setContentProvider(this.contentProvider);
		this.administrationUnitViewer
		.setLabelProvider(this.administrationUnitIdLabelProvider);
		this.administrationUnitViewer
		.setComparator(this.viewerComparator);

		// The hint is set on the same GridData object given to UIPreferencesUtil.apply above.
		gridData.widthHint = 200;

		this.selectAdministrationUnitButton = new Button(
				administrationUnitComposite, SWT.PUSH);
		this.selectAdministrationUnitButton
				.setText(this.selectAdministrationUnitAction.getText());

		gridData = new GridData();
		UIPreferencesUtil.apply(this.selectAdministrationUnitButton, gridData,
				UIPreferencesUtil.DIALOG_VALUE_PREFERENCE);
		gridData.horizontalSpan = 1;
		gridData.grabExcessHorizontalSpace = false;
		// Widens the button hint to 1.8 times its computed width, e.g. a computed 50 px gives 90
		// px; the int cast drops any fraction.
		gridData.widthHint = (int) (1.8 * this.selectAdministrationUnitButton
				.computeSize(gridData.widthHint, gridData.heightHint).x);
		
		this.groupLabel = new Label(composite, SWT.NONE);
		UIPreferencesUtil.apply(this.groupLabel,
				new GridData(), UIPreferencesUtil.DIALOG_LABEL_PREFERENCE);
		this.groupLabel.setText(Messages.getString(
				"net.fenvinex.spikeclient.reporting.wizard.page.groupUtilisation.label.group"));

		Composite groupComposite = new Composite(composite,
				SWT.NONE);
		gridData = new GridData();
		gridData.horizontalAlignment = GridData.FILL;
		gridData.horizontalSpan = 1;

		gridLayout = new GridLayout();
		gridLayout.numColumns = 2;
		gridLayout.horizontalSpacing = 0;
		gridLayout.verticalSpacing = 0;
		gridLayout.marginWidth = 0;
		gridLayout.marginHeight = 0;

		groupComposite.setLayoutData(gridData);
		groupComposite.setLayout(gridLayout);

		this.groupViewer = new ComboViewer(
				groupComposite, SWT.BORDER | SWT.READ_ONLY);
		gridData = new GridData();
		UIPreferencesUtil.apply(this.groupViewer.getCombo(),
				gridData, UIPreferencesUtil.DIALOG_VALUE_PREFERENCE);

		this.groupViewer
		.setContentProvider(this.contentProvider);
		this.groupViewer
		.setLabelProvider(this.groupIdLabelProvider);
		this.groupViewer.setComparator(this.viewerComparator);
		// The group filter is set from the chosen administration unit in the listener, so this
		// combo's list follows the unit choice.
		this.groupViewer.addFilter(this.groupAdminUnitFilter);
		
		gridData.widthHint = 200;

		this.selectGroupButton = new Button(
				groupComposite, SWT.PUSH);
		this.selectGroupButton.setText(this.selectGroupAction.getText());

		gridData = new GridData();
		UIPreferencesUtil.apply(this.selectGroupButton, gridData,
				UIPreferencesUtil.DIALOG_VALUE_PREFERENCE);
		gridData.horizontalSpan = 1;
		gridData.grabExcessHorizontalSpace = false;
		gridData.widthHint = (int) (1.8 * this.selectGroupButton
				.computeSize(gridData.widthHint, gridData.heightHint).x);

		this.chargeLabel = new Label(composite, SWT.NONE);
		UIPreferencesUtil.apply(this.chargeLabel,
				new GridData(), UIPreferencesUtil.DIALOG_LABEL_PREFERENCE);
		this.chargeLabel.setText(Messages.getString(
				"net.fenvinex.spikeclient.reporting.wizard.page.groupUtilisation.label.charge"));

		Composite chargeComposite = new Composite(composite,
				SWT.NONE);
		gridData = new GridData();
		gridData.horizontalAlignment = GridData.FILL;
		gridData.horizontalSpan = 1;

		gridLayout = new GridLayout();
		gridLayout.numColumns = 2;
		gridLayout.horizontalSpacing = 0;
		gridLayout.verticalSpacing = 0;
		gridLayout.marginWidth = 0;
		gridLayout.marginHeight = 0;

		chargeComposite.setLayoutData(gridData);
		chargeComposite.setLayout(gridLayout);

		this.chargeViewer = new ComboViewer(
				chargeComposite, SWT.BORDER | SWT.READ_ONLY);
		gridData = new GridData();
		UIPreferencesUtil.apply(this.chargeViewer.getCombo(),
				gridData, UIPreferencesUtil.DIALOG_VALUE_PREFERENCE);

		this.chargeViewer
		.setContentProvider(this.contentProvider);
		this.chargeViewer
		.setLabelProvider(this.chargeIdLabelProvider);
		this.chargeViewer.setComparator(this.viewerComparator);
		// Charges are narrowed the same way as groups, by the same unit id.
		this.chargeViewer.addFilter(this.chargeAdminUnitFilter);
		gridData.widthHint = 200;

		this.selectChargeButton = new Button(
				chargeComposite, SWT.PUSH);
		this.selectChargeButton.setText(this.selectChargeAction.getText());

		gridData = new GridData();
		UIPreferencesUtil.apply(this.selectChargeButton, gridData,
				UIPreferencesUtil.DIALOG_VALUE_PREFERENCE);
		gridData.horizontalSpan = 1;
		gridData.grabExcessHorizontalSpace = false;
		gridData.widthHint = (int) (1.8 * this.selectChargeButton
				.computeSize(gridData.widthHint, gridData.heightHint).x);

		label = new Label(composite, SWT.NONE);
		UIPreferencesUtil.apply(label, new GridData(),
				UIPreferencesUtil.DIALOG_SUBSECTION_PREFERENCE);
		label.setText(Messages
				.getString("net.fenvinex.spikeclient.reporting.wizard.page.groupUtilisation.dateRangeHeading"));

		label = new Label(composite, SWT.NONE);
		UIPreferencesUtil.apply(label, new GridData(),
				UIPreferencesUtil.DIALOG_LABEL_PREFERENCE);
		label
				.setText(Messages
						.getString("net.fenvinex.spikeclient.reporting.wizard.page.groupUtilisation.label.startDate"));

		// The date fields sit in the second column after their labels, aligned to the left instead
		// of stretched.
		this.startDateField = new DatePickerCombo(composite, SWT.BORDER);
		gridData = new GridData();
		UIPreferencesUtil.apply(this.startDateField, gridData,
				UIPreferencesUtil.DIALOG_VALUE_PREFERENCE);
		gridData.horizontalAlignment = GridData.BEGINNING;
		label = new Label(composite, SWT.NONE);

		UIPreferencesUtil.apply(label, new GridData(),
				UIPreferencesUtil.DIALOG_LABEL_PREFERENCE);
		label
				.setText(Messages
						.getString("net.fenvinex.spikeclient.reporting.wizard.page.groupUtilisation.label.endDate"));

		this.endDateField = new DatePickerCombo(composite, SWT.BORDER);
		gridData = new GridData();
		UIPreferencesUtil.apply(this.endDateField, gridData,
				UIPreferencesUtil.DIALOG_VALUE_PREFERENCE);
		gridData.horizontalAlignment = GridData.BEGINNING;
		
		// Listeners are attached only after every widget exists, because the handler may touch any
		// of them, including refreshing both filtered viewers.
		this.administrationUnitViewer.getCombo().addListener(SWT.Modify,
				this.modifyListener);
		this.selectAdministrationUnitButton.addListener(SWT.Selection,
				this.modifyListener);
		
		this.groupViewer.getCombo().addListener(SWT.Modify, this.modifyListener);
		this.selectGroupButton.addListener(SWT.Selection, this.modifyListener);
		
		this.chargeViewer.getCombo().addListener(SWT.Modify, this.modifyListener);
		this.selectChargeButton.addListener(SWT.Selection, this.modifyListener);
		
		this.startDateField.addListener(SWT.Modify, this.modifyListener);
		this.endDateField.addListener(SWT.Modify, this.modifyListener);

		// Registers the composite as this page's control.
		setControl(composite);
	}
	
	/**
	 * Reloads the widgets from the maps and the parameter list; setReportParameters must be called
	 * first for earlier values to come back.
	 */
	public void refresh() {
		System.out.println("SelectAdministrationUnitsPage - refresh");
		display();
	}
	
	/**
	 * Replaces the page's seven parameters in the shared list: every existing entry with one of
	 * these names, matched ignoring case, is removed before the fresh set is appended, so repeated
	 * saves never pile up duplicates.
	 */
	public void save() {
		System.out.println("SelectAdministrationUnitsPage - save");
		
		// Removing through the iterator is needed here; removing from the list directly while
		// looping would make the iterator fail on its next step.
		Iterator<NameValuePairTO> reportParameterIterator = reportParameters.iterator();
		NameValuePairTO reportParameter;
		
		while (reportParameterIterator.hasNext()) {
			reportParameter = reportParameterIterator.next();
			
			if ("admin_unit_id".equalsIgnoreCase(reportParameter.getName())) {
				reportParameterIterator.remove();
				continue;
			}
			
			if ("group_id".equalsIgnoreCase(reportParameter.getName())) {
				reportParameterIterator.remove();
				continue;
			}
			
			if ("charge_id".equalsIgnoreCase(reportParameter.getName())) {
				reportParameterIterator.remove();
				continue;
			}
			
			if ("date_time_1".equalsIgnoreCase(reportParameter.getName())) {
				reportParameterIterator.remove();
				continue;
			}
			
			if ("date_time_2".equalsIgnoreCase(reportParameter.getName())) {
				reportParameterIterator.remove();
				continue;
			}
			
			if ("date_time_1_verified".equalsIgnoreCase(reportParameter.getName())) {
				reportParameterIterator.remove();
				continue;
			}
			
			if ("date_time_2_verified".equalsIgnoreCase(reportParameter.getName())) {
				reportParameterIterator.remove();
				continue;
			}
		}
		
		// String.valueOf on a null Long gives the text "null"; display() then fails to parse it,
		// ignores the error and leaves that widget empty.
		reportParameter = new NameValuePairTO();
		reportParameter.setName("admin_unit_id");
		// The unit id is appended before the group and charge ids, so display(), walking the list
		// in order, selects the unit and updates the filters before it selects the group and
		// charge.
		reportParameter.setValue(String.valueOf(this.pageUIAdaptor.getAdministrationUnitId()));
		this.reportParameters.add(reportParameter);
		
		reportParameter = new NameValuePairTO();
		reportParameter.setName("charge_id");
		reportParameter.setValue(String.valueOf(this.pageUIAdaptor.getChargeId()));
		this.reportParameters.add(reportParameter);
		
		reportParameter = new NameValuePairTO();
		reportParameter.setName("group_id");
		reportParameter.setValue(String.valueOf(this.pageUIAdaptor.getGroupId()));
		this.reportParameters.add(reportParameter);
		
		reportParameter = new NameValuePairTO();
		reportParameter.setName("date_time_1");
		// Dates are stored as the adaptor's numbers, i.e. the start date at start of day and the
		// end date at end of day.
		reportParameter.setValue(String.valueOf(this.pageUIAdaptor.getStartDate()));
		this.reportParameters.add(reportParameter);
		
		reportParameter = new NameValuePairTO();
		reportParameter.setName("date_time_2");
		reportParameter.setValue(String.valueOf(this.pageUIAdaptor.getEndDate()));
		this.reportParameters.add(reportParameter);
		
		// Both verified flags are always written as "true", whatever the dates hold.
		reportParameter = new NameValuePairTO();
		reportParameter.setName("date_time_1_verified");
		reportParameter.setValue(String.valueOf(true));
		this.reportParameters.add(reportParameter);
		
		reportParameter = new NameValuePairTO();
		reportParameter.setName("date_time_2_verified");
		reportParameter.setValue(String.valueOf(true));
		this.reportParameters.add(reportParameter);
	}
	
	/**
	 * Detaches the shared listener from every widget it was added to, then lets the superclass
	 * dispose the page.
	 */
	public void dispose() {
		if (this.modifyListener != null) {
			this.administrationUnitViewer.getCombo().removeListener(
					SWT.Modify, this.modifyListener);
			this.selectAdministrationUnitButton.removeListener(SWT.Selection,
					this.modifyListener);
			
			this.groupViewer.getCombo().removeListener(
					SWT.Modify, this.modifyListener);
			this.selectGroupButton.removeListener(SWT.Selection,
					this.modifyListener);
			
			this.chargeViewer.getCombo().removeListener(
					SWT.Modify, this.modifyListener);
			this.selectChargeButton.removeListener(SWT.Selection,
					this.modifyListener);
			
			this.startDateField.removeListener(SWT.Modify, this.modifyListener);
			this.endDateField.removeListener(SWT.Modify, this.modifyListener);
		}
		super.dispose();
	}
	
	/**
	 * Order matters: inputs are set first so the setters below can select ids that exist in the
	 * combos, then both dates are cleared so a date only shows if the parameter list supplies one.
	 */
	private void display() {
		if (this.administrationUnitMap != null)
			this.administrationUnitViewer.setInput(this.administrationUnitMap.keySet());
		if (this.groupMap != null)
			this.groupViewer.setInput(this.groupMap.keySet());
		if (this.chargeMap != null)
			this.chargeViewer.setInput(this.chargeMap.keySet());
		
		// Each setter fires Modify, so clearing the dates here already runs validation through the
		// listener.
		this.pageUIAdaptor.setStartDate(null);
		this.pageUIAdaptor.setEndDate(null);
		
		// Each matching entry is parsed as a Long; an unparseable value, e.g. "null", is skipped
		// and leaves that widget as it was.
		if (this.reportParameters != null) {
			for (NameValuePairTO reportParameter : this.reportParameters) {
				if ("admin_unit_id".equalsIgnoreCase(reportParameter.getName())) {
					try {
						this.pageUIAdaptor.setAdministrationUnitId(Long.valueOf(
								reportParameter.getValue()));
					}
					catch (NumberFormatException ignore) { }
					continue;
				}
				
				if ("group_id".equalsIgnoreCase(reportParameter.getName())) {
					try {
						this.pageUIAdaptor.setGroupId(Long.valueOf(
								reportParameter.getValue()));
					}
					catch (NumberFormatException ignore) { }
					continue;
				}
				
				if ("charge_id".equalsIgnoreCase(reportParameter.getName())) {
					try {
						this.pageUIAdaptor.setChargeId(Long.valueOf(
								reportParameter.getValue()));
					}
					catch (NumberFormatException ignore) { }
					continue;
				}
				
				if ("date_time_1".equalsIgnoreCase(reportParameter.getName())) {
					try {
						this.pageUIAdaptor.setStartDate(Long.valueOf(
								reportParameter.getValue()));
					}
					catch (NumberFormatException ignore) { }
					continue;
				}
				
				if ("date_time_2".equalsIgnoreCase(reportParameter.getName())) {
					try {
						this.pageUIAdaptor.setEndDate(Long.valueOf(
								reportParameter.getValue()));
					}
					catch (NumberFormatException ignore) { }
					continue;
				}
			}
			
			// A missing end date falls back to the start date; getEndDate then reports that same
			// day set to end of day, so a single-day report needs only a start date.
			if (this.pageUIAdaptor.getEndDate() == null) {
				this.pageUIAdaptor.setEndDate(this.pageUIAdaptor.getStartDate());
			}
		}
	}

	/**
	 * Checks unit, group, charge, start date, end date and then their order, stopping at the first
	 * failure with its message; the page is marked complete only when all pass.
	 */
	private boolean validate() {
		
		if (this.pageUIAdaptor.getAdministrationUnitId() == null) {
			setErrorMessage(Messages
					.getString("net.fenvinex.spikeclient.reporting.wizard.page.groupUtilisation.check.administrationUnit"));
			return false;
		}

		if (this.pageUIAdaptor.getGroupId() == null) {
			setErrorMessage(Messages.getString(
					"net.fenvinex.spikeclient.reporting.wizard.page.groupUtilisation.check.group"));
			return false;
		}

		if (this.pageUIAdaptor.getChargeId() == null) {
			setErrorMessage(Messages.getString(
					"net.fenvinex.spikeclient.reporting.wizard.page.groupUtilisation.check.charge"));
			return false;
		}

		if (this.pageUIAdaptor.getStartDate() == null) {
			setErrorMessage(Messages.getString(
					"net.fenvinex.spikeclient.reporting.wizard.page.groupUtilisation.check.startDate"));
			return false;
		}

		if (this.pageUIAdaptor.getEndDate() == null) {
			setErrorMessage(Messages.getString(
					"net.fenvinex.spikeclient.reporting.wizard.page.groupUtilisation.check.endDate"));
			return false;
		}

		// Compares the two numbers with Long.compareTo; an end below the start is refused, while
		// equal values pass.
		if (this.pageUIAdaptor.getEndDate().compareTo(
				this.pageUIAdaptor.getStartDate()) < 0) {
			setErrorMessage(Messages
					.getString("net.fenvinex.spikeclient.reporting.wizard.page.groupUtilisation.check.dateRange"));
			return false;
		}

		// Clears any earlier message once all checks pass.
		setErrorMessage(null);
		return true;
	}
	
	/**
	 * Handles Selection events from the three buttons and Modify events from the combos and date
	 * fields, including the synthetic Modify events the adaptor fires.
	 */
	class ModifyListener implements Listener {

		private boolean performValidation = true;

		public void handleEvent(final Event event) {
			// Validation runs whenever the field is true at entry; the field is left true on exit
			// in every path shown.
			boolean performValidation = this.performValidation;
			if ((event != null)
					&& (event.widget.equals(GroupUtilisationPage.this.selectAdministrationUnitButton))) {
				GroupUtilisationPage.this.selectAdministrationUnitAction.run();
			}
			
			if ((event != null)
					&& (event.widget.equals(GroupUtilisationPage.this.selectGroupButton))) {
				GroupUtilisationPage.this.selectGroupAction.run();
			}
			
			if ((event != null)
					&& (event.widget.equals(GroupUtilisationPage.this.selectChargeButton))) {
				GroupUtilisationPage.this.selectChargeAction.run();
			}
			
			// A unit change resets both filters to the new unit id, which may be null, and
			// refreshes both viewers so their lists reflect it.
			if ((event != null)
					&& (event.widget
							.equals(GroupUtilisationPage.this.administrationUnitViewer.getCombo()))) {
				GroupUtilisationPage.this.groupAdminUnitFilter.setAdministrationUnitId(
						GroupUtilisationPage.this.pageUIAdaptor.getAdministrationUnitId());
				GroupUtilisationPage.this.groupViewer.refresh();
				
				GroupUtilisationPage.this.chargeAdminUnitFilter.setAdministrationUnitId(
						GroupUtilisationPage.this.pageUIAdaptor.getAdministrationUnitId());
				GroupUtilisationPage.this.chargeViewer.refresh();
			}

			if (performValidation) {
				this.performValidation = false;
			}

			if (performValidation) {
				this.performValidation = true;
				boolean validated = true;
				validated = GroupUtilisationPage.this.validate();
				GroupUtilisationPage.this.setPageComplete(validated);
			}
		}
	}
	
	/**
	 * Converts between widgets and values: ids are the Long elements selected in the combos, dates
	 * are numbers from CommonUtil. Each setter acts only when the value changes and then fires
	 * Modify so the listener reacts as if the user had edited the widget.
	 */
	class UserInterfaceAdaptor {

		/**
		 * Null-safe inequality: (null, 5) and (5, null) give true, (null, null) and (5, 5) give
		 * false, (5, 6) gives true.
		 */
		private boolean isDifferent(final Object oldValue,
				final Object newValue) {
			boolean changed = (((oldValue == null) && (newValue != null))
					|| ((newValue == null) && (oldValue != null)) || ((oldValue != null)
					&& (newValue != null) && (!oldValue.equals(newValue))));

			return changed;
		}

		/**
		 * Returns null when no date is picked; otherwise the picked day normalised to start of day
		 * as a number.
		 */
		public Long getStartDate() {
			Long dateTime = null;
			if (GroupUtilisationPage.this.startDateField.getDate() != null) {
				// Works on a clone so normalising the time does not change the Calendar held by
				// the date picker.
				Calendar date = (Calendar) GroupUtilisationPage.this.startDateField.getDate().clone();
				CommonUtil.setToStartOfDay(date);
				dateTime = CommonUtil.toDateTimeNumber(date);
			}
			return dateTime;
		}

		/**
		 * Converting a null value is skipped, so null clears the field.
		 */
		public void setStartDate(final Long newValue) {
			Long oldValue = getStartDate();
			if (isDifferent(oldValue, newValue)) {
				Calendar dateTime = (newValue == null) ? null : CommonUtil
						.toCalendar(newValue);
				GroupUtilisationPage.this.startDateField.setDate(dateTime);
				// The event names the date field as its widget so the listener treats it as a
				// plain field edit and only revalidates.
				Event event = new Event();
				event.widget = GroupUtilisationPage.this.startDateField;
				GroupUtilisationPage.this.startDateField.notifyListeners(SWT.Modify, event);
			}
		}

		/**
		 * Mirrors getStartDate but normalises the clone to end of day.
		 */
		public Long getEndDate() {
			Long dateTime = null;
			if (GroupUtilisationPage.this.endDateField.getDate() != null) {
				Calendar date = (Calendar) GroupUtilisationPage.this.endDateField.getDate().clone();
				CommonUtil.setToEndOfDay(date);
				dateTime = CommonUtil.toDateTimeNumber(date);
			}
			return dateTime;
		}

		/**
		 * Same change-check and Modify firing as setStartDate, for the end field.
		 */
		public void setEndDate(final Long newValue) {
			Long oldValue = getEndDate();
			if (isDifferent(oldValue, newValue)) {
				Calendar dateTime = (newValue == null) ? null : CommonUtil
						.toCalendar(newValue);
				GroupUtilisationPage.this.endDateField.setDate(dateTime);
				Event event = new Event();
				event.widget = GroupUtilisationPage.this.endDateField;
				GroupUtilisationPage.this.endDateField.notifyListeners(SWT.Modify, event);
			}
		}

		/**
		 * Reads the first selected element; because the input is a key set of Long ids it is
		 * normally a Long, and any other element or an empty selection yields null.
		 */
		public Long getAdministrationUnitId() {
			Long returnValue = null;
			Object selection = ((IStructuredSelection) GroupUtilisationPage.this.administrationUnitViewer
					.getSelection()).getFirstElement();
			returnValue = ((selection != null) && (selection instanceof Long)) ? (Long) selection
					: null;
			return returnValue;
		}

		/**
		 * Selecting with reveal true scrolls the id into view; a null value clears the selection.
		 */
		public void setAdministrationUnitId(final Long newValue) {
			Long oldValue = getAdministrationUnitId();
			if (isDifferent(oldValue, newValue)) {
				GroupUtilisationPage.this.administrationUnitViewer.setSelection(
						(newValue == null) ? null
								: new StructuredSelection(newValue), true);
				// The event names the combo as its widget so the listener's unit branch updates
				// the group and charge filters.
				Event event = new Event();
				event.widget = GroupUtilisationPage.this.administrationUnitViewer.getCombo();
				GroupUtilisationPage.this.administrationUnitViewer.getCombo().notifyListeners(SWT.Modify, event);
			}
		}
		
		public Long getGroupId() {
			Long returnValue = null;
			Object selection = ((IStructuredSelection) GroupUtilisationPage.this.groupViewer
					.getSelection()).getFirstElement();
			returnValue = ((selection != null) && (selection instanceof Long)) ? (Long) selection
					: null;
			return returnValue;
		}

		/**
		 * Same pattern as setAdministrationUnitId, but the listener only revalidates for this
		 * combo.
		 */
		public void setGroupId(final Long newValue) {
			Long oldValue = getGroupId();
			if (isDifferent(oldValue, newValue)) {
				GroupUtilisationPage.this.groupViewer.setSelection(
						(newValue == null) ? null
								: new StructuredSelection(newValue), true);
				Event event = new Event();
				event.widget = GroupUtilisationPage.this.groupViewer.getCombo();
				GroupUtilisationPage.this.groupViewer.getCombo().notifyListeners(SWT.Modify, event);
			}
		}

		public Long getChargeId() {
			Long returnValue = null;
			Object selection = ((IStructuredSelection) GroupUtilisationPage.this.chargeViewer
					.getSelection()).getFirstElement();
			returnValue = ((selection != null) && (selection instanceof Long)) ? (Long) selection
					: null;
			return returnValue;
		}

		/**
		 * Same pattern for the charge combo.
		 */
		public void setChargeId(final Long newValue) {
			Long oldValue = getChargeId();
			if (isDifferent(oldValue, newValue)) {
				GroupUtilisationPage.this.chargeViewer.setSelection(
						(newValue == null) ? null
								: new StructuredSelection(newValue), true);
				Event event = new Event();
				event.widget = GroupUtilisationPage.this.chargeViewer.getCombo();
				GroupUtilisationPage.this.chargeViewer.getCombo().notifyListeners(SWT.Modify, event);
			}
		}
	}
	
	/**
	 * Opens a modal dialog listing every loaded administration unit and writes the chosen unit's
	 * id back through the adaptor.
	 */
	class SelectAdministrationUnitAction extends Action {
		public SelectAdministrationUnitAction() {
			super(
					Messages
					.getString("net.fenvinex.spikeclient.reporting.wizard.page.groupUtilisation.action.selectAdministrationUnit"));
		}

		/**
		 * The current id is looked up in the map so the dialog opens with that unit preselected,
		 * or with none if no id is chosen or it is missing from the map.
		 */
		public void run() {
			Long administrationUnitId = GroupUtilisationPage.this.pageUIAdaptor.getAdministrationUnitId();
			SimpleAdministrationUnitTOImpl selectedAdministrationUnit = (administrationUnitId == null) ? null
					: GroupUtilisationPage.this.administrationUnitMap.get(administrationUnitId);
					// Display selection dialog
					SelectAdministrationUnitDialog dialog = new SelectAdministrationUnitDialog(
							Display.getDefault().getActiveShell(),
							Messages
							.getString("net.fenvinex.spikeclient.reporting.wizard.page.groupUtilisation.action.selectAdministrationUnit.dialog.title"),
							Messages
							.getString("net.fenvinex.spikeclient.reporting.wizard.page.groupUtilisation.action.selectAdministrationUnit.dialog.description"),
							null);

					// The dialog lists all units, and no filter is added, unlike the group and
					// charge dialogs.
					dialog.getAdministrationUnits().addAll(
							GroupUtilisationPage.this.administrationUnitMap.values());
					dialog
					.setSelectedAdministrationUnit(selectedAdministrationUnit);
					// Blocking makes open() return only after the dialog closes, so the result can
					// be read right after.
					dialog.setBlockOnOpen(true);
					// Only OK changes anything; a cancel keeps the current selection, and an OK
					// with no selection clears the id.
					if (dialog.open() == Window.OK) {
						selectedAdministrationUnit = dialog.getSelectedAdministrationUnit();
						administrationUnitId = (selectedAdministrationUnit == null) ? null
								: selectedAdministrationUnit.getId();
						GroupUtilisationPage.this.pageUIAdaptor
						.setAdministrationUnitId(administrationUnitId);
					}
		}
	}
	
	/**
	 * Same flow as the unit action, but for groups.
	 */
	class SelectGroupAction extends Action {
		public SelectGroupAction() {
			super(
					Messages
					.getString("net.fenvinex.spikeclient.reporting.wizard.page.groupUtilisation.action.selectGroup"));
		}

		public void run() {
			Long groupId = GroupUtilisationPage.this.pageUIAdaptor.getGroupId();
			SimpleGroupTOImpl selectedGroup = (groupId == null) ? null
					: GroupUtilisationPage.this.groupMap.get(groupId);
					// Display selection dialog
					SelectGroupDialog dialog = new SelectGroupDialog(
							Display.getDefault().getActiveShell(),
							Messages
							.getString("net.fenvinex.spikeclient.reporting.wizard.page.groupUtilisation.action.selectGroup.dialog.title"),
							Messages
							.getString("net.fenvinex.spikeclient.reporting.wizard.page.groupUtilisation.action.selectGroup.dialog.description"),
							null);

					dialog.getGroups().addAll(
							GroupUtilisationPage.this.groupMap.values());
					dialog.setSelectedGroup(selectedGroup);
					// Hands the dialog the same filter instance the group combo uses, already set
					// to the current administration unit id.
					dialog.getViewFilters().add(GroupUtilisationPage.this.groupAdminUnitFilter);
					dialog.setBlockOnOpen(true);
					// On OK the new id goes through the adaptor, which fires Modify and
					// revalidates the page.
					if (dialog.open() == Window.OK) {
						selectedGroup = dialog.getSelectedGroup();
						groupId = (selectedGroup == null) ? null
								: selectedGroup.getId();
						GroupUtilisationPage.this.pageUIAdaptor
						.setGroupId(groupId);
					}
		}
	}
	
	/**
	 * Same flow for charges, reusing the charge combo's filter.
	 */
	class SelectChargeAction extends Action {
		public SelectChargeAction() {
			super(
					Messages
					.getString("net.fenvinex.spikeclient.reporting.wizard.page.groupUtilisation.action.selectCharge"));
		}

		public void run() {
			Long chargeId = GroupUtilisationPage.this.pageUIAdaptor.getChargeId();
			SimpleChargeTOImpl selectedCharge = (chargeId == null) ? null
					: GroupUtilisationPage.this.chargeMap.get(chargeId);
					// Display selection dialog
					SelectChargeDialog dialog = new SelectChargeDialog(
							Display.getDefault().getActiveShell(),
							Messages
							.getString("net.fenvinex.spikeclient.reporting.wizard.page.groupUtilisation.action.selectCharge.dialog.title"),
							Messages
							.getString("net.fenvinex.spikeclient.reporting.wizard.page.groupUtilisation.action.selectCharge.dialog.description"),
							null);

					dialog.getCharges().addAll(
							GroupUtilisationPage.this.chargeMap.values());
					dialog.setSelectedCharge(selectedCharge);
					// The filter carries the unit id last set by the listener, so the dialog and
					// the combo share the same narrowing.
					dialog.getViewFilters().add(GroupUtilisationPage.this.chargeAdminUnitFilter);
					dialog.setBlockOnOpen(true);
					if (dialog.open() == Window.OK) {
						selectedCharge = dialog.getSelectedCharge();
						chargeId = (selectedCharge == null) ? null
								: selectedCharge.getId();
						GroupUtilisationPage.this.pageUIAdaptor
						.setChargeId(chargeId);
					}
		}
	}
}
