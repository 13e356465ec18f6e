/*
 * Collects the parameters for an invoice report on a wizard page: an administration unit, a start
 * and end date, and three checkboxes. The constructor loads all administration units from the
 * web-service client into a map keyed by id, and the combo shows those ids. refresh() copies
 * values from the shared name/value list into the widgets, and save() rewrites this page's entries
 * in that list. Both go through UserInterfaceAdaptor, whose setters fire synthetic widget events.
 * Those events, like user edits, reach ModifyListener, which validates and sets page completion.
 * setReportParameters and createControl must run before refresh or save.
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
import net.fenvinex.spike.spikeclient.jaxws.SimpleAdministrationUnitTO;
import net.fenvinex.spikeclient.CommonUtil;
import net.fenvinex.spikeclient.reporting.Messages2;
import net.fenvinex.spikeclient.webservices.Activator;
import net.fenvinex.spikeclient.webservices.SpikeWSClient;
import net.fenvinex.spikeclient.webservices.dialogs.SelectAdministrationUnitDialog;
import net.fenvinex.spikeclient.webservices.providers.AdministrationUnitIdLabelProvider;
import net.fenvinex.spikeclient.webservices.providers.TOListContentProvider;
import net.fenvinex.spikeclient.webservices.toimpl.SimpleAdministrationUnitTOImpl;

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
 * Wizard page that translates between the shared report parameter list and the invoice filter
 * widgets, using only the names admin_unit_id, activity, output, date_time_1, date_time_2 and the
 * two _verified flags.
 */
public class InvoiceParametersPage extends ReportWizardPage {

	/**
	 * Placeholder unit with id -1 meaning no unit filter; save() writes no admin_unit_id for it,
	 * and display() selects it when the list names no unit.
	 */
	private static final SimpleAdministrationUnitTO UNSPECIFIED_ADMINISTRATION_UNIT;

	static {
		UNSPECIFIED_ADMINISTRATION_UNIT = new SimpleAdministrationUnitTO();
		UNSPECIFIED_ADMINISTRATION_UNIT.setId(-1L);
		UNSPECIFIED_ADMINISTRATION_UNIT
				.setName(Messages2.InvoiceParametersPage_Value_AdministrationUnit_All);
	}

	/**
	 * Keyed by unit id and holding the -1 placeholder plus the units from the service; the combo's
	 * input is this map's key set.
	 */
	private final Map<Long, SimpleAdministrationUnitTOImpl> administrationUnitMap = new HashMap<>();
	/**
	 * List owned by the wizard; display() reads it and save() edits it in place, so it must be set
	 * before either runs.
	 */
	private List<NameValuePairTO> reportParameters;

	private DatePickerCombo startDateField;
	private DatePickerCombo endDateField;

	private Label administrationUnitLabel;
	private ComboViewer administrationUnitViewer;
	private AdministrationUnitIdLabelProvider administrationUnitIdLabelProvider;
	private Button selectAdministrationUnitButton;
	private Action selectAdministrationUnitAction;
	private Button includeNoFinancialActivityButton;
	private Button includeNoOutstandingBalanceButton;
	private Button includeEmailRecipientsButton;

	private final Listener modifyListener;
	private final ViewerComparator viewerComparator;
	private final UserInterfaceAdaptor pageUIAdaptor;
	private final IStructuredContentProvider contentProvider;

	/**
	 * Throws CoreException when loading the administration units fails, so the page is never built
	 * without its unit map.
	 */
	public InvoiceParametersPage(String pageName) throws CoreException {
		super(pageName);

		setTitle(Messages2.InvoiceParametersPage_Dialog_Title);
		setMessage(Messages2.InvoiceParametersPage_Dialog_Description);

		modifyListener = new ModifyListener();
		viewerComparator = new ViewerComparator(
				new StringIgnoreCaseComparator());
		pageUIAdaptor = new UserInterfaceAdaptor();
		contentProvider = new TOListContentProvider();
		selectAdministrationUnitAction = new SelectAdministrationUnitAction();

		// The label provider gets the map before it is filled; loading clears and refills this
		// same final map instance rather than replacing it.
		administrationUnitIdLabelProvider = new AdministrationUnitIdLabelProvider(
				administrationUnitMap);
		loadAdministrationUnitsMap();
	}

	/**
	 * Only stores the reference; nothing is read from the list until refresh() or save().
	 */
	@Override
	public void setReportParameters(List<NameValuePairTO> reportParameters) {
		this.reportParameters = reportParameters;
	}

	/**
	 * Clears the map and puts the -1 placeholder in first, then adds every unit from the service.
	 */
	private void loadAdministrationUnitsMap() throws CoreException {
		administrationUnitMap.clear();
		administrationUnitMap.put(UNSPECIFIED_ADMINISTRATION_UNIT.getId(),
				new SimpleAdministrationUnitTOImpl(
						UNSPECIFIED_ADMINISTRATION_UNIT));

		// putAll runs after the placeholder insert, so a service unit with id -1 would replace the
		// placeholder entry.
		SpikeWSClient wsClient = Activator.getDefault().getClient();
		Map<Long, SimpleAdministrationUnitTOImpl> administrationUnits = wsClient
				.getSimpleAdministrationUnitMap();
		administrationUnitMap.putAll(administrationUnits);
	}

	/**
	 * Lays out a two-column grid: the unit combo with its chooser button, the two date fields,
	 * then three checkboxes that each span both columns. Every value widget gets modifyListener,
	 * so any change revalidates the page.
	 */
	@Override
	public void createControl(Composite parent) {
		parent.getShell().setActive();

		Composite composite = new Composite(parent, SWT.NONE);
		composite.setLayoutData(new GridData(GridData.FILL_BOTH));
		GridLayout layout = new GridLayout();
		layout.numColumns = 2;
		composite.setLayout(layout);

		Label label = new Label(composite, SWT.NONE);
		UIPreferencesUtil.apply(label, new GridData(),
				UIPreferencesUtil.DIALOG_SUBSECTION_PREFERENCE);
		label.setText(Messages2.InvoiceParametersPage_Heading_Effective);

		administrationUnitLabel = new Label(composite, SWT.NONE);
		UIPreferencesUtil.apply(administrationUnitLabel, new GridData(),
				UIPreferencesUtil.DIALOG_LABEL_PREFERENCE);
		administrationUnitLabel
				.setText(Messages2.InvoiceParametersPage_Label_AdministrationUnit);

		Composite administrationUnitComposite = new Composite(composite,
				SWT.NONE);
		GridData gridData = new GridData();
		gridData.horizontalAlignment = SWT.FILL;
		gridData.horizontalSpan = 1;
		GridLayout gridLayout = new GridLayout();
		gridLayout.numColumns = 2;
		gridLayout.horizontalSpacing = 0;
		gridLayout.verticalSpacing = 0;
		gridLayout.marginWidth = 0;
		gridLayout.marginHeight = 0;
		administrationUnitComposite.setLayoutData(gridData);
		administrationUnitComposite.setLayout(gridLayout);

		// Read-only combo whose elements are Long ids sorted case-insensitively by their label
		// text, so only listed units can be chosen.
		administrationUnitViewer = new ComboViewer(administrationUnitComposite,
				SWT.BORDER | SWT.READ_ONLY);

		gridData = new GridData();
		UIPreferencesUtil.apply(administrationUnitViewer.getCombo(), gridData,
				UIPreferencesUtil.DIALOG_VALUE_PREFERENCE);
		administrationUnitViewer.setContentProvider(contentProvider);
		administrationUnitViewer
				.setLabelProvider(administrationUnitIdLabelProvider);
		administrationUnitViewer.setComparator(viewerComparator);
		gridData.widthHint = 200;

		// The button's caption comes from the action it triggers; pressing it reaches the action
		// through ModifyListener, not through a separate listener.
		selectAdministrationUnitButton = new Button(administrationUnitComposite,
				SWT.PUSH);
		selectAdministrationUnitButton
				.setText(selectAdministrationUnitAction.getText());
		gridData = new GridData();
		UIPreferencesUtil.apply(selectAdministrationUnitButton, gridData,
				UIPreferencesUtil.DIALOG_VALUE_PREFERENCE);
		gridData.horizontalSpan = 1;
		gridData.grabExcessHorizontalSpace = false;
		// Widens the button to 1.8 times its computed width; for example, a computed width of 50
		// pixels gives a hint of 90.
		gridData.widthHint = Double.valueOf(1.8
				* selectAdministrationUnitButton.computeSize(gridData.widthHint,
						gridData.heightHint).x).intValue();

		label = new Label(composite, SWT.NONE);
		UIPreferencesUtil.apply(label, new GridData(),
				UIPreferencesUtil.DIALOG_LABEL_PREFERENCE);
		label.setText(Messages2.InvoiceParametersPage_Label_StartDate);

		startDateField = new DatePickerCombo(composite, SWT.BORDER);
		gridData = new GridData();
		UIPreferencesUtil.apply(startDateField, gridData,
				UIPreferencesUtil.DIALOG_VALUE_PREFERENCE);
		gridData.horizontalAlignment = SWT.BEGINNING;

		label = new Label(composite, SWT.NONE);
		UIPreferencesUtil.apply(label, new GridData(),
				UIPreferencesUtil.DIALOG_LABEL_PREFERENCE);
		label.setText(Messages2.InvoiceParametersPage_Label_EndDate);

		endDateField = new DatePickerCombo(composite, SWT.BORDER);
		gridData = new GridData();
		UIPreferencesUtil.apply(endDateField, gridData,
				UIPreferencesUtil.DIALOG_VALUE_PREFERENCE);
		gridData.horizontalAlignment = SWT.BEGINNING;

		label = new Label(composite, SWT.NONE);
		UIPreferencesUtil.apply(label, new GridData(),
				UIPreferencesUtil.DIALOG_SUBSECTION_PREFERENCE);
		label.setText(Messages2.InvoiceParametersPage_Heading_Include);

		includeNoFinancialActivityButton = new Button(composite, SWT.CHECK);
		gridData = new GridData();
		UIPreferencesUtil.apply(includeNoFinancialActivityButton, gridData,
				UIPreferencesUtil.DIALOG_LABEL_PREFERENCE);
		gridData.horizontalSpan = layout.numColumns;
		gridData.horizontalAlignment = SWT.FILL;
		includeNoFinancialActivityButton
				.setText(Messages2.InvoiceParametersPage_Button_IncludeNoFinancialActivityButton);

		includeNoOutstandingBalanceButton = new Button(composite, SWT.CHECK);
		gridData = new GridData();
		UIPreferencesUtil.apply(includeNoOutstandingBalanceButton, gridData,
				UIPreferencesUtil.DIALOG_LABEL_PREFERENCE);
		gridData.horizontalSpan = layout.numColumns;
		gridData.horizontalAlignment = SWT.FILL;
		includeNoOutstandingBalanceButton
				.setText(Messages2.InvoiceParametersPage_Button_IncludeNoOutstandingBalanceButton);

		includeEmailRecipientsButton = new Button(composite, SWT.CHECK);
		gridData = new GridData();
		UIPreferencesUtil.apply(includeEmailRecipientsButton, gridData,
				UIPreferencesUtil.DIALOG_LABEL_PREFERENCE);
		gridData.horizontalSpan = layout.numColumns;
		gridData.horizontalAlignment = SWT.FILL;
		includeEmailRecipientsButton
				.setText(Messages2.InvoiceParametersPage_Button_IncludeEmailRecipientsButton);

		// The combo and date fields report SWT.Modify and the buttons SWT.Selection; the adaptor
		// setters raise these same event types.
		administrationUnitViewer.getCombo().addListener(SWT.Modify,
				modifyListener);
		selectAdministrationUnitButton.addListener(SWT.Selection,
				modifyListener);
		includeNoFinancialActivityButton.addListener(SWT.Selection,
				modifyListener);
		includeNoOutstandingBalanceButton.addListener(SWT.Selection,
				modifyListener);
		includeEmailRecipientsButton.addListener(SWT.Selection, modifyListener);
		startDateField.addListener(SWT.Modify, modifyListener);
		endDateField.addListener(SWT.Modify, modifyListener);

		setControl(composite);
	}

	/**
	 * Reloads the widgets from the current parameter list; the printed message goes to standard
	 * output only.
	 */
	@Override
	public void refresh() {

		System.out.println(Messages2.InvoiceParametersPage_Refresh);
		display();
	}

	/**
	 * First removes every entry whose name matches one of this page's seven keys, ignoring case,
	 * and then appends fresh entries. Repeated saves therefore never leave duplicate keys, and
	 * entries with other names are kept.
	 */
	@Override
	public void save() {

		System.out.println(Messages2.InvoiceParametersPage_Save);
		// An explicit Iterator is used because removing through it is the only way to delete from
		// the list while walking it without a ConcurrentModificationException.
		Iterator<NameValuePairTO> reportParameterIterator = reportParameters
				.iterator();
		while (reportParameterIterator.hasNext()) {
			NameValuePairTO reportParameter = reportParameterIterator.next();
			if ("admin_unit_id".equalsIgnoreCase(reportParameter.getName())) {
				reportParameterIterator.remove();
			} else if ("activity".equalsIgnoreCase(reportParameter.getName())) {
				reportParameterIterator.remove();
			} else if ("output".equalsIgnoreCase(reportParameter.getName())) {
				reportParameterIterator.remove();
			} else if ("date_time_1".equalsIgnoreCase(reportParameter.getName())) {
				reportParameterIterator.remove();
			} else if ("date_time_2".equalsIgnoreCase(reportParameter.getName())) {
				reportParameterIterator.remove();
			} else if ("date_time_1_verified".equalsIgnoreCase(reportParameter
					.getName())) {
				reportParameterIterator.remove();
			} else if ("date_time_2_verified".equalsIgnoreCase(reportParameter
					.getName())) {
				reportParameterIterator.remove();
			}
		}

		// admin_unit_id is written only for a real unit; the -1 placeholder or an empty selection
		// leaves the report unfiltered by unit.
		if (pageUIAdaptor.getAdministrationUnitId() != null
				&& !UNSPECIFIED_ADMINISTRATION_UNIT.getId().equals(
						pageUIAdaptor.getAdministrationUnitId())) {
			NameValuePairTO reportParameter = new NameValuePairTO();
			reportParameter.setName("admin_unit_id");
			reportParameter
					.setValue(String.valueOf(pageUIAdaptor
							.getAdministrationUnitId()));
			reportParameters.add(reportParameter);
		}

		// Dates are stored as the decimal text of the Long that CommonUtil.toDateTimeNumber
		// produced in the adaptor getters.
		NameValuePairTO reportParameter = new NameValuePairTO();
		reportParameter.setName("date_time_1");
		reportParameter.setValue(String
				.valueOf(pageUIAdaptor.getStartDate()));
		reportParameters.add(reportParameter);

		reportParameter = new NameValuePairTO();
		reportParameter.setName("date_time_2");
		reportParameter.setValue(String
				.valueOf(pageUIAdaptor.getEndDate()));
		reportParameters.add(reportParameter);

		// Both _verified flags are always written as "true" alongside the dates.
		reportParameter = new NameValuePairTO();
		reportParameter.setName("date_time_1_verified");
		reportParameter.setValue(String.valueOf(true));
		reportParameters.add(reportParameter);

		reportParameter = new NameValuePairTO();
		reportParameter.setName("date_time_2_verified");
		reportParameter.setValue(String.valueOf(true));
		reportParameters.add(reportParameter);

		boolean includeNoFinancialActivity = pageUIAdaptor
				.getIncludeNoFinancialActivity();
		boolean includeNoOutstandingBalance = pageUIAdaptor
				.getIncludeNoOutstandingBalance();
		String invoiceActivity = null;

		// Maps the two checkboxes to one activity value: both checked gives "any",
		// no-financial-activity alone gives "outstanding_only", no-outstanding-balance alone gives
		// "current_only", and neither gives "current_and_outstanding". display() applies the
		// reverse mapping.
		if (includeNoFinancialActivity) {
			if (includeNoOutstandingBalance) {
				invoiceActivity = "any";
			} else {
				invoiceActivity = "outstanding_only";
			}
		} else {
			if (includeNoOutstandingBalance) {
				invoiceActivity = "current_only";
			} else {
				invoiceActivity = "current_and_outstanding";
			}
		}
		reportParameter = new NameValuePairTO();
		reportParameter.setName("activity");
		reportParameter.setValue(invoiceActivity);
		reportParameters.add(reportParameter);

		// Email recipients checked gives "any"; unchecked gives "printed". display() also treats
		// "email" as checked.
		String invoiceOutput = pageUIAdaptor.getIncludeEmailRecipients() ? "any"
				: "printed";
		reportParameter = new NameValuePairTO();
		reportParameter.setName("output");
		reportParameter.setValue(invoiceOutput);
		reportParameters.add(reportParameter);
	}

	/**
	 * Detaches modifyListener from every widget it was added to in createControl before the base
	 * class disposes the page.
	 */
	@Override
	public void dispose() {

		if (modifyListener != null) {
			administrationUnitViewer.getCombo().removeListener(SWT.Modify,
					modifyListener);
			selectAdministrationUnitButton.removeListener(SWT.Selection,
					modifyListener);
			includeNoFinancialActivityButton.removeListener(SWT.Selection,
					modifyListener);
			includeNoOutstandingBalanceButton.removeListener(SWT.Selection,
					modifyListener);
			includeEmailRecipientsButton.removeListener(SWT.Selection,
					modifyListener);
			startDateField.removeListener(SWT.Modify, modifyListener);
			endDateField.removeListener(SWT.Modify, modifyListener);
		}
		super.dispose();
	}

	/**
	 * Fills the widgets from the parameter list: resets both dates, applies each recognised entry,
	 * then fills in defaults for the unit and end date. The defaults run only when a list is set.
	 */
	private void display() {

		if (administrationUnitMap != null) {
			// Sets the input first so the ids exist in the combo before any admin_unit_id from the
			// list is selected.
			administrationUnitViewer.setInput(administrationUnitMap.keySet());
		}
		// Clearing both dates means a list without date entries leaves the fields empty and
		// validation fails.
		pageUIAdaptor.setStartDate(null);
		pageUIAdaptor.setEndDate(null);

		if (reportParameters != null) {
			for (NameValuePairTO reportParameter : reportParameters) {
				// Names match ignoring case. A value that does not parse as a Long is skipped
				// silently, so the field keeps its earlier value.
				if ("admin_unit_id".equalsIgnoreCase(reportParameter.getName())) {
					try {
						pageUIAdaptor.setAdministrationUnitId(Long
								.valueOf(reportParameter.getValue()));
					} catch (NumberFormatException ex) {}
				} else if ("activity".equalsIgnoreCase(reportParameter.getName())) {
					// Any activity value other than the three recognised ones clears both
					// checkboxes, which save() maps back to "current_and_outstanding".
					boolean includeNoFinancialActivity = false;
					boolean includeNoOutstandingBalance = false;
					if ("any".equalsIgnoreCase(reportParameter.getValue())) {
						includeNoFinancialActivity = true;
						includeNoOutstandingBalance = true;
					} else if ("current_only".equalsIgnoreCase(reportParameter
							.getValue())) {
						includeNoOutstandingBalance = true;
					} else if ("outstanding_only"
							.equalsIgnoreCase(reportParameter.getValue())) {
						includeNoFinancialActivity = true;
					}
					pageUIAdaptor
							.setIncludeNoFinancialActivity(includeNoFinancialActivity);
					pageUIAdaptor
							.setIncludeNoOutstandingBalance(includeNoOutstandingBalance);
				} else if ("output".equalsIgnoreCase(reportParameter.getName())) {
					// For example, "EMAIL" or "any" checks the box, while "printed" or an unknown
					// value clears it.
					boolean includeEmailRecipients = "any"
							.equalsIgnoreCase(reportParameter.getValue())
							|| "email".equalsIgnoreCase(reportParameter
									.getValue());
					pageUIAdaptor
							.setIncludeEmailRecipients(includeEmailRecipients);
				} else if ("date_time_1".equalsIgnoreCase(reportParameter
						.getName())) {
					try {
						pageUIAdaptor.setStartDate(Long
								.valueOf(reportParameter.getValue()));
					} catch (NumberFormatException ex) {}
				} else if ("date_time_2".equalsIgnoreCase(reportParameter
						.getName())) {
					try {
						pageUIAdaptor.setEndDate(Long.valueOf(reportParameter
								.getValue()));
					} catch (NumberFormatException ex) {}
				}
			}

			// With no unit given, selects the -1 placeholder so the page starts valid for all
			// units.
			if (pageUIAdaptor.getAdministrationUnitId() == null) {
				pageUIAdaptor
						.setAdministrationUnitId(UNSPECIFIED_ADMINISTRATION_UNIT
								.getId());
			}

			// A missing end date copies the start date, giving a one-day range; if the start is
			// also missing, both stay empty.
			if (pageUIAdaptor.getEndDate() == null) {
				pageUIAdaptor.setEndDate(pageUIAdaptor.getStartDate());
			}
		}
	}

	/**
	 * Checks run in a fixed order and only the first failure's message is shown. An end earlier
	 * than the start is rejected; the error message is cleared only when every check passes.
	 */
	private boolean validate() {

		if (pageUIAdaptor.getAdministrationUnitId() == null) {
			setErrorMessage(Messages2.InvoiceParametersPage_Check_AdministrationUnit);
			return false;
		}
		if (pageUIAdaptor.getStartDate() == null) {
			setErrorMessage(Messages2.InvoiceParametersPage_Check_StartDate);
			return false;
		}
		if (pageUIAdaptor.getEndDate() == null) {
			setErrorMessage(Messages2.InvoiceParametersPage_Check_EndDate);
			return false;
		}
		// The start value is normalised to the start of its day and the end to the end of its day
		// before this comparison.
		if (pageUIAdaptor.getEndDate().compareTo(pageUIAdaptor.getStartDate()) < 0) {
			setErrorMessage(Messages2.InvoiceParametersPage_Check_DateRange);
			return false;
		}
		setErrorMessage(null);
		return true;
	}

	/**
	 * One listener shared by every input widget, so each edit, whether typed or fired by the
	 * adaptor, leads to a validation and a setPageComplete call.
	 */
	class ModifyListener implements Listener {
		private boolean performValidation = true;

		/**
		 * For the chooser button, the dialog runs first. If it changes the unit, the adaptor fires
		 * a Modify on the combo, which re-enters this method and validates; the outer call then
		 * validates again with the final value.
		 */
		public void handleEvent(Event event) {
			boolean performValidation = this.performValidation;
			// event.widget is compared with the button field, so only presses of the chooser
			// button open the dialog.
			if (event != null
					&& event.widget
							.equals(selectAdministrationUnitButton)) {
				selectAdministrationUnitAction.run();
			}
			if (performValidation) {
				this.performValidation = false;
			}
			if (performValidation) {
				this.performValidation = true;
				boolean validated = validate();
				setPageComplete(validated);
			}
		}
	}

	/**
	 * Reads and writes widget values in the units stored in the parameter list: Long ids and
	 * date-time numbers. Every setter changes a widget only when the value differs, then fires the
	 * matching SWT event so ModifyListener sees programmatic changes too.
	 */
	class UserInterfaceAdaptor {

		/**
		 * Null-safe inequality check; two nulls count as equal, and booleans are compared after
		 * autoboxing.
		 */
		private boolean isDifferent(Object oldValue, Object newValue) {

			boolean changed = (oldValue == null && newValue != null)
					|| (newValue == null && oldValue != null)
					|| (oldValue != null && newValue != null && !oldValue
							.equals(newValue));
			return changed;
		}

		/**
		 * Returns null for an empty field; otherwise it converts a clone set to the start of the
		 * day.
		 */
		public Long getStartDate() {

			Long dateTime = null;
			if (startDateField.getDate() != null) {
				// Works on a clone so the day adjustment does not alter the Calendar object that
				// the field returned.
				Calendar date = (Calendar) startDateField
						.getDate()
						.clone();
				CommonUtil.setToStartOfDay(date);
				dateTime = CommonUtil.toDateTimeNumber(date);
			}
			return dateTime;
		}

		/**
		 * Compares against the normalised current value, then sets the field and fires SWT.Modify
		 * only when they differ; null clears the field.
		 */
		public void setStartDate(Long newValue) {

			Long oldValue = getStartDate();
			if (isDifferent(oldValue, newValue)) {
				Calendar dateTime = (newValue == null) ? null : CommonUtil
						.toCalendar(newValue);
				startDateField.setDate(dateTime);
				// The synthetic event names the date field as its widget, as a real edit event
				// would.
				Event event = new Event();
				event.widget = startDateField;
				startDateField.notifyListeners(SWT.Modify, event);
			}
		}

		public Long getEndDate() {

			Long dateTime = null;
			if (endDateField.getDate() != null) {
				Calendar date = (Calendar) endDateField.getDate()
						.clone();
				CommonUtil.setToEndOfDay(date);
				dateTime = CommonUtil.toDateTimeNumber(date);
			}
			return dateTime;
		}

		public void setEndDate(Long newValue) {

			Long oldValue = getEndDate();
			if (isDifferent(oldValue, newValue)) {

				Calendar dateTime = (newValue == null) ? null : CommonUtil
						.toCalendar(newValue);
				endDateField.setDate(dateTime);
				Event event = new Event();
				event.widget = endDateField;
				endDateField.notifyListeners(SWT.Modify, event);
			}
		}

		/**
		 * Returns the first selected element only when it is a Long, and null for an empty
		 * selection or any other type.
		 */
		public Long getAdministrationUnitId() {

			Long administrationUnitId = null;

			Object selection = ((IStructuredSelection) administrationUnitViewer
					.getSelection()).getFirstElement();

			administrationUnitId = ((selection != null) && (selection instanceof Long)) ? ((Long) selection)
					: null;
			return administrationUnitId;
		}

		/**
		 * Selects the id with reveal enabled, then fires SWT.Modify on the combo so validation
		 * runs as it would after a user choice.
		 */
		public void setAdministrationUnitId(Long newValue) {

			Long oldValue = getAdministrationUnitId();
			if (isDifferent(oldValue, newValue)) {

				administrationUnitViewer
						.setSelection(
								(newValue == null) ? null
										: new StructuredSelection(newValue),
								true);
				Event event = new Event();
				event.widget = administrationUnitViewer.getCombo();
				administrationUnitViewer.getCombo().notifyListeners(
						SWT.Modify, event);
			}
		}

		public boolean getIncludeNoFinancialActivity() {

			return (includeNoFinancialActivityButton.getSelection());
		}

		/**
		 * A null argument counts as false when compared with the current state.
		 */
		public void setIncludeNoFinancialActivity(Boolean value) {

			boolean oldValue = getIncludeNoFinancialActivity();
			// Collapses the Boolean into a primitive so the comparison with the checkbox state is
			// by value.
			boolean newValue = (value == null) ? false : value.booleanValue();
			if (isDifferent(oldValue, newValue)) {

				includeNoFinancialActivityButton.setSelection(value);
				Event event = new Event();
				event.widget = includeNoFinancialActivityButton;
				includeNoFinancialActivityButton.notifyListeners(SWT.Selection,
						event);
			}
		}

		public boolean getIncludeNoOutstandingBalance() {

			return (includeNoOutstandingBalanceButton.getSelection());
		}

		public void setIncludeNoOutstandingBalance(Boolean value) {

			boolean oldValue = getIncludeNoOutstandingBalance();
			boolean newValue = (value == null) ? false : value.booleanValue();
			if (isDifferent(oldValue, newValue)) {

				includeNoOutstandingBalanceButton.setSelection(value);
				Event event = new Event();
				event.widget = includeNoOutstandingBalanceButton;
				includeNoOutstandingBalanceButton.notifyListeners(
						SWT.Selection, event);
			}
		}

		public boolean getIncludeEmailRecipients() {

			return (includeEmailRecipientsButton.getSelection());
		}

		public void setIncludeEmailRecipients(Boolean value) {

			boolean oldValue = getIncludeEmailRecipients();
			boolean newValue = (value == null) ? false : value.booleanValue();
			if (isDifferent(oldValue, newValue)) {

				includeEmailRecipientsButton.setSelection(value);
				Event event = new Event();
				event.widget = includeEmailRecipientsButton;
				includeEmailRecipientsButton.notifyListeners(SWT.Selection,
						event);
			}
		}
	}

	/**
	 * Opens a modal chooser listing every unit in the map, including the placeholder, and writes
	 * the chosen id back through the adaptor.
	 */
	class SelectAdministrationUnitAction extends Action {
		public SelectAdministrationUnitAction() {
			super(
					Messages2.InvoiceParametersPage_Action_SelectAdministrationUnit);
		}

		/**
		 * Pre-selects the unit matching the combo's current id, or none when nothing is selected.
		 */
		@Override
		public void run() {
			Long administrationUnitId = pageUIAdaptor.getAdministrationUnitId();
			SimpleAdministrationUnitTOImpl selectedAdministrationUnit = (administrationUnitId == null) ? null
					: administrationUnitMap.get(administrationUnitId);

			SelectAdministrationUnitDialog dialog = new SelectAdministrationUnitDialog(
					Display.getDefault().getActiveShell(),
					Messages2.InvoiceParametersPage_Action_SelectAdministrationUnit_Dialog_Title,
					Messages2.InvoiceParametersPage_Action_SelectAdministrationUnit_Dialog_Description,
					null);
			// Each value in the map is added to the dialog's list before it opens, so the chooser
			// offers exactly the units the combo holds.
			dialog.getAdministrationUnits().addAll(
					administrationUnitMap.values());
			dialog.setSelectedAdministrationUnit(selectedAdministrationUnit);
			dialog.setBlockOnOpen(true);

			// On OK, the chosen unit's id goes through setAdministrationUnitId, which fires the
			// Modify that revalidates. Cancelling leaves the selection unchanged.
			if (dialog.open() == Window.OK) {
				selectedAdministrationUnit = dialog
						.getSelectedAdministrationUnit();
				administrationUnitId = (selectedAdministrationUnit == null) ? null
						: selectedAdministrationUnit.getId();
				pageUIAdaptor.setAdministrationUnitId(administrationUnitId);
			}
		}
	}

}
