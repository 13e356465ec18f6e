/*
 * A wizard page that lets the user pick a start date, an end date and one or more financial cost
 * centres, and writes the choices into a shared list of report parameters. The constructor loads a
 * map of cost centres from the web service client, and the checkbox table shows that map's Long
 * keys, with names looked up in the map for labels and filtering. display reads the parameter list
 * into the widgets through UserInterfaceAdaptor, and save writes the widget values back into the
 * same list. One ModifyListener on the filter field, table and date fields re-filters and
 * re-validates after every change, and setPageComplete follows the validate result. createControl
 * must run before refresh, save or dispose, because they all use the widgets it creates.
 */
package net.fenvinex.spikeclient.reporting.wizards;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Pattern;

import net.fenvinex.common.datepicker.widgets.DatePickerCombo;
import net.fenvinex.common.ui.UIPreferencesUtil;
import net.fenvinex.spike.spikeclient.jaxws.CostCentreTO;
import net.fenvinex.spike.spikeclient.jaxws.NameValuePairTO;
import net.fenvinex.spikeclient.CommonUtil;
import net.fenvinex.spikeclient.reporting.Messages;
import net.fenvinex.common.ui.filters.RegexViewerFilter;
import net.fenvinex.spikeclient.webservices.Activator;
import net.fenvinex.spikeclient.webservices.SpikeWSClient;
import net.fenvinex.spikeclient.webservices.providers.TOListContentProvider;
import net.fenvinex.spikeclient.webservices.toimpl.CostCentreTOImpl;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.jface.action.Action;
import org.eclipse.jface.action.IMenuListener2;
import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.action.MenuManager;
import org.eclipse.jface.layout.TableColumnLayout;
import org.eclipse.jface.viewers.CheckboxTableViewer;
import org.eclipse.jface.viewers.ColumnLabelProvider;
import org.eclipse.jface.viewers.ColumnWeightData;
import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.jface.viewers.TableViewerColumn;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerComparator;
import org.eclipse.jface.viewers.ViewerFilter;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.KeyEvent;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Menu;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.Text;

/**
 * Extends ReportWizardPage, which calls the refresh, save and setReportParameters overrides below.
 */
public class SelectFinancialCostCentresDateRangePage extends ReportWizardPage {

	/**
	 * Maps each cost centre id, which is the table's element type, to its transfer object; it is
	 * filled once in the constructor and read by the label providers, the filter, display and
	 * save.
	 */
	private final Map<Long, CostCentreTOImpl> costCentreMap;

	/**
	 * Live list of filters given to the viewer; getViewFilters hands out this same list, so
	 * filters added to it apply the next time display copies it into the viewer.
	 */
	private final List<ViewerFilter> viewFilters;

	/**
	 * The caller's parameter list, kept by reference: save removes and adds entries in this same
	 * list, so the caller sees the result.
	 */
	private List<NameValuePairTO> reportParameters;

	private Text filterTextField;
	/**
	 * Holds Long cost centre ids as elements, not transfer objects, because display passes the
	 * map's key set as input.
	 */
	private CheckboxTableViewer viewer;

	private final DeselectAllFinancialCostCentresAction deselectAllFinancialCostCentresAction;
	private DatePickerCombo startDateField;

	private DatePickerCombo endDateField;

	private Listener modifyListener;

	/**
	 * Reads and writes the widget values in report terms, such as date numbers and id lists, so
	 * display, save and validate never touch the widgets directly.
	 */
	private UserInterfaceAdaptor pageUIAdaptor;

	private IStructuredContentProvider contentProvider;

	/**
	 * Added to the viewer once in display; its regex is replaced each time the filter text
	 * changes.
	 */
	private CostCentreViewFilter searchStringFilter;

	// checked cost centres that the filter text currently hides from the table
	private final Set<Long> hiddenCheckedCostCentreIds = new HashSet<Long>();

	private final SelectAllFinancialCostCentresAction selectAllFinancialCostCentresAction;

	/**
	 * Fetches the cost centres here, so building the page makes a web service call and may throw
	 * CoreException; the widgets do not exist until createControl.
	 */
	public SelectFinancialCostCentresDateRangePage(String pageName) throws CoreException {
		super(pageName);
		this.setTitle(Messages.getString("net.fenvinex.spikeclient.reporting.wizard.page.selectFinancialCostCentreDateRange.title")); //$NON-NLS-1$
		this.setMessage(Messages.getString("net.fenvinex.spikeclient.reporting.wizard.page.selectFinancialCostCentreDateRange.description")); //$NON-NLS-1$

		this.modifyListener = new ModifyListener();
		this.contentProvider = new TOListContentProvider();
		this.pageUIAdaptor = new UserInterfaceAdaptor();
		this.searchStringFilter = new CostCentreViewFilter();
		this.viewFilters = new ArrayList<ViewerFilter>();

		this.costCentreMap = new HashMap<Long, CostCentreTOImpl>();
		this.loadCostCentresMap();

		this.selectAllFinancialCostCentresAction = new SelectAllFinancialCostCentresAction();
		this.deselectAllFinancialCostCentresAction = new DeselectAllFinancialCostCentresAction();
	}

	@Override
	public void setReportParameters(List<NameValuePairTO> reportParameters) {
		this.reportParameters = reportParameters;
	}

	/**
	 * Clears before copying, so a null reply from the client leaves the map empty rather than
	 * keeping stale entries.
	 */
	private void loadCostCentresMap() throws CoreException {
		SpikeWSClient wsClient = Activator.getDefault().getClient();
		Map<Long, CostCentreTOImpl> returnValue = wsClient.getCostCentreMap();
		this.costCentreMap.clear();
		if (returnValue != null) {
			this.costCentreMap.putAll(returnValue);
		}
	}

	/**
	 * Builds a two-column grid whose cost centre table spans both columns, then attaches the
	 * shared modify listener to the four input widgets so that any edit triggers validation.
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
		UIPreferencesUtil.apply(label, new GridData(), UIPreferencesUtil.DIALOG_SUBSECTION_PREFERENCE);
		label.setText(Messages.getString("net.fenvinex.spikeclient.reporting.wizard.page.selectFinancialCostCentreDateRange.dateRangeHeading")); //$NON-NLS-1$

		label = new Label(composite, SWT.NONE);
		UIPreferencesUtil.apply(label, new GridData(), UIPreferencesUtil.DIALOG_LABEL_PREFERENCE);
		label.setText(Messages.getString("net.fenvinex.spikeclient.reporting.wizard.page.selectFinancialCostCentreDateRange.label.startDate")); //$NON-NLS-1$

		this.startDateField = new DatePickerCombo(composite, SWT.BORDER);
		GridData gridData = new GridData();
		UIPreferencesUtil.apply(startDateField, gridData, UIPreferencesUtil.DIALOG_VALUE_PREFERENCE);
		gridData.horizontalAlignment = SWT.BEGINNING;

		label = new Label(composite, SWT.NONE);
		UIPreferencesUtil.apply(label, new GridData(), UIPreferencesUtil.DIALOG_LABEL_PREFERENCE);
		label.setText(Messages.getString("net.fenvinex.spikeclient.reporting.wizard.page.selectFinancialCostCentreDateRange.label.endDate")); //$NON-NLS-1$

		this.endDateField = new DatePickerCombo(composite, SWT.BORDER);
		gridData = new GridData();
		UIPreferencesUtil.apply(endDateField, gridData, UIPreferencesUtil.DIALOG_VALUE_PREFERENCE);
		gridData.horizontalAlignment = SWT.BEGINNING;

		label = new Label(composite, SWT.NONE);
		UIPreferencesUtil.apply(label, new GridData(), UIPreferencesUtil.DIALOG_SUBSECTION_PREFERENCE);
		label.setText(Messages.getString("net.fenvinex.spikeclient.reporting.wizard.page.selectFinancialCostCentreDateRange.costCentreHeading")); //$NON-NLS-1$

		label = new Label(composite, SWT.NONE);
		UIPreferencesUtil.apply(label, new GridData(), UIPreferencesUtil.DIALOG_LABEL_PREFERENCE);
		label.setText(Messages.getString("net.fenvinex.spikeclient.reporting.wizard.page.selectFinancialCostCentreDateRange.label.costCentre")); //$NON-NLS-1$

		this.filterTextField = new Text(composite, SWT.BORDER);
		gridData = new GridData();
		UIPreferencesUtil.apply(filterTextField, gridData, UIPreferencesUtil.DIALOG_VALUE_PREFERENCE);
		gridData.horizontalSpan = 1;

		Composite viewerComposite = new Composite(composite, SWT.BORDER);
		viewerComposite.setBackground(composite.getBackground());
		gridData = new GridData();
		gridData.grabExcessHorizontalSpace = true;
		gridData.horizontalAlignment = SWT.FILL;
		gridData.grabExcessVerticalSpace = true;
		gridData.verticalAlignment = SWT.FILL;
		// Keeps the table at least 100 pixels high even when the dialog is shrunk.
		gridData.minimumHeight = 100;
		// Spanning layout.numColumns gives the table the full width of the two-column grid.
		gridData.horizontalSpan = layout.numColumns;
		gridData.horizontalIndent = 10;
		viewerComposite.setLayoutData(gridData);

		TableColumnLayout tableColumnLayout = new TableColumnLayout();
		viewerComposite.setLayout(tableColumnLayout);

		// SWT.CHECK gives every row a checkbox; the checked rows are the selected cost centres,
		// while SWT.MULTI row selection is separate from checking.
		this.viewer = new CheckboxTableViewer(new Table(viewerComposite, SWT.CHECK | SWT.MULTI | SWT.FULL_SELECTION));
		this.viewer.setContentProvider(this.contentProvider);
		this.viewer.setLabelProvider(new CostCentreLabelProvider());
		this.viewer.getTable().setHeaderVisible(false);
		// A plain ViewerComparator sorts rows by the label provider's text, so cost centres appear
		// in name order.
		this.viewer.setComparator(new ViewerComparator());
		// The list is normally still empty here; display adds the search filter and sets the
		// filters again.
		this.viewer.setFilters(this.viewFilters.toArray(new ViewerFilter[this.viewFilters.size()]));

		TableViewerColumn column = new TableViewerColumn(this.viewer, SWT.NONE);
		column.setLabelProvider(new CostCentreNameLabelProvider());
		// A weight of 50 with a minimum width of 200 pixels lets the single column take the
		// table's width.
		tableColumnLayout.setColumnData(column.getColumn(), new ColumnWeightData(50, 200));

		((GridData) viewerComposite.getLayoutData()).heightHint = this.viewer.getTable().getItemHeight() * 10; // show up to 10 rows

		// add the context menu
		MenuManager popUpMenuManager = new MenuManager();
		// Emptying the menu before each showing lets fillContextMenu add the two actions afresh
		// without building up duplicates.
		popUpMenuManager.setRemoveAllWhenShown(true);
		popUpMenuManager.addMenuListener(new IMenuListener2() {

			@Override
			public void menuAboutToShow(IMenuManager menuManager) {
				SelectFinancialCostCentresDateRangePage.this.fillContextMenu(menuManager);
			}

			@Override
			public void menuAboutToHide(IMenuManager manager) {
			}
		});
		Menu popUpMenu = popUpMenuManager.createContextMenu(this.viewer.getTable());
		this.viewer.getTable().setMenu(popUpMenu);

		// set listeners
		this.filterTextField.addListener(SWT.Modify, this.modifyListener);
		this.filterTextField.addKeyListener(new KeyListener());
		// Checking or unchecking a row raises SWT.Selection on the table, which the shared
		// listener treats like a field edit.
		this.viewer.getTable().addListener(SWT.Selection, this.modifyListener);
		this.startDateField.addListener(SWT.Modify, this.modifyListener);
		this.endDateField.addListener(SWT.Modify, this.modifyListener);

		// set the control
		setControl(composite);
	}

	/**
	 * Reloads the widgets from the current report parameters each time the wizard asks the page to
	 * refresh.
	 */
	@Override
	public void refresh() {
		System.out.println("SelectFinancialCostCentresPage - refresh"); //$NON-NLS-1$
		display();
	}

	/**
	 * Rewrites this page's five parameter names in place: old entries are removed first, so saving
	 * twice never leaves duplicates.
	 */
	@Override
	public void save() {
		System.out.println("SelectFinancialCostCentresPage - save"); //$NON-NLS-1$

		// clear cost centre and date parameters
		Iterator<NameValuePairTO> reportParameterIterator = this.reportParameters.iterator();
		// Names are compared ignoring case, so an entry named in any case is replaced.
		while (reportParameterIterator.hasNext()) {
			NameValuePairTO reportParameter = reportParameterIterator.next();
			if ("financial_cost_centre_id".equalsIgnoreCase(reportParameter.getName())) { //$NON-NLS-1$
				// remove the parameter
				reportParameterIterator.remove();
				continue;
			} else if ("date_time_1".equalsIgnoreCase(reportParameter.getName())) { //$NON-NLS-1$
				// remove the parameter
				reportParameterIterator.remove();
				continue;
			} else if ("date_time_2".equalsIgnoreCase(reportParameter.getName())) { //$NON-NLS-1$
				// remove the parameter
				reportParameterIterator.remove();
				continue;
			} else if ("date_time_1_verified".equalsIgnoreCase(reportParameter.getName())) { //$NON-NLS-1$
				// remove the parameter
				reportParameterIterator.remove();
				continue;
			} else if ("date_time_2_verified".equalsIgnoreCase(reportParameter.getName())) { //$NON-NLS-1$
				// remove the parameter
				reportParameterIterator.remove();
				continue;
			}
		}

		// set cost centre parameters
		for (Long costCentreId : this.pageUIAdaptor.getSelectedCostCentreIds()) {
			// Ids missing from the map are skipped, and the value written is the accounting
			// financial cost centre id, not the map key; display converts it back.
			CostCentreTO costCentre = (costCentreId == null ? null : this.costCentreMap.get(costCentreId));
			if (costCentre != null) {
				NameValuePairTO reportParameter = new NameValuePairTO();
				reportParameter.setName("financial_cost_centre_id"); //$NON-NLS-1$
				reportParameter.setValue(String.valueOf(costCentre.getAccountingFinancialCostCentreId()));
				this.reportParameters.add(reportParameter);
			}
		}
		// Dates are written as the numbers produced by the adaptor getters, already adjusted to
		// the start or end of their days.
		NameValuePairTO reportParameter = new NameValuePairTO();
		reportParameter.setName("date_time_1"); //$NON-NLS-1$
		reportParameter.setValue(String.valueOf(this.pageUIAdaptor.getStartDate()));
		this.reportParameters.add(reportParameter);

		reportParameter = new NameValuePairTO();
		reportParameter.setName("date_time_2"); //$NON-NLS-1$
		reportParameter.setValue(String.valueOf(this.pageUIAdaptor.getEndDate()));
		this.reportParameters.add(reportParameter);

		reportParameter = new NameValuePairTO();
		reportParameter.setName("date_time_1_verified"); //$NON-NLS-1$
		reportParameter.setValue(String.valueOf(true));
		this.reportParameters.add(reportParameter);

		reportParameter = new NameValuePairTO();
		reportParameter.setName("date_time_2_verified"); //$NON-NLS-1$
		reportParameter.setValue(String.valueOf(true));
		this.reportParameters.add(reportParameter);
	}

	/**
	 * Undoes the listener registrations made in createControl, so it expects the widgets that
	 * createControl created.
	 */
	@Override
	public void dispose() {

		// remove listeners
		if (this.modifyListener != null) {
			this.filterTextField.removeListener(SWT.Modify, this.modifyListener);
			this.viewer.getTable().removeListener(SWT.Selection, this.modifyListener);
			this.startDateField.removeListener(SWT.Modify, this.modifyListener);
			this.endDateField.removeListener(SWT.Modify, this.modifyListener);
		}

		// call the super class
		super.dispose();
	}

	/**
	 * Return the view filters for this page.
	 * 
	 * @return the view filters for this page.
	 */
	public List<ViewerFilter> getViewFilters() {
		// Returns the live list, not a copy.
		return this.viewFilters;
	}

	/**
	 * Loads the page from the parameters: it installs the search filter, sets the table input,
	 * clears both dates and then applies any financial_cost_centre_id, date_time_1 and date_time_2
	 * entries. Each date setter fires a Modify event, so validation runs as values arrive.
	 */
	private void display() {

		// add the search string filter
		if (!this.viewFilters.contains(this.searchStringFilter)) {
			// The contains check keeps repeated refreshes from adding the same filter again.
			this.viewFilters.add(this.searchStringFilter);
		}
		this.viewer.setFilters(this.viewFilters.toArray(new ViewerFilter[this.viewFilters.size()]));

		// set the cost centre ids as the input
		this.viewer.setInput(this.costCentreMap.keySet());

		// set the adaptor values
		this.pageUIAdaptor.setStartDate(null);
		this.pageUIAdaptor.setEndDate(null);
		// Both dates were cleared just above, so a date missing from the parameters leaves its
		// field empty instead of showing a value from an earlier visit.
		if (this.reportParameters != null) {
			List<Long> selectedCostCentreIds = new ArrayList<Long>();
			// The label lets the inner search jump straight to the next parameter once a matching
			// cost centre is found.
			costCentreParameterLoop: for (NameValuePairTO reportParameter : this.reportParameters) {
				if ("financial_cost_centre_id".equalsIgnoreCase(reportParameter.getName())) { //$NON-NLS-1$
					try {
						// Values that are not numbers throw NumberFormatException and are skipped,
						// as are ids that match no cost centre.
						Long financialCostCentreId = Long.valueOf(reportParameter.getValue());
						for (CostCentreTO costCentre : this.costCentreMap.values()) {
							// Linear search over every cost centre, because the parameter holds
							// the accounting id while the table is keyed by cost centre id; the
							// first match wins.
							if (costCentre.getAccountingFinancialCostCentreId().equals(financialCostCentreId)) {
								selectedCostCentreIds.add(costCentre.getId());
								continue costCentreParameterLoop;
							}
						}
					} catch (NumberFormatException e) {
						// ignore and continue
					}
				} else if ("date_time_1".equalsIgnoreCase(reportParameter.getName())) { //$NON-NLS-1$
					try {
						this.pageUIAdaptor.setStartDate(Long.valueOf(reportParameter.getValue()));
					} catch (NumberFormatException e) {
						// ignore and continue
					}
				} else if ("date_time_2".equalsIgnoreCase(reportParameter.getName())) { //$NON-NLS-1$
					try {
						this.pageUIAdaptor.setEndDate(Long.valueOf(reportParameter.getValue()));
					} catch (NumberFormatException e) {
						// ignore and continue
					}
				}
			}

			// set the selected cost centres
			this.pageUIAdaptor.setSelectedCostCentreIds(selectedCostCentreIds);

			// if there is no end date set, set it to the start date
			if (this.pageUIAdaptor.getEndDate() == null) {
				// With only date_time_1 present, the end date copies the start date; after the
				// end-of-day adjustment this gives a one-day range that passes validate.
				this.pageUIAdaptor.setEndDate(this.pageUIAdaptor.getStartDate());
			}
		}
	}

	/**
	 * Checks in a fixed order and shows the message for the first failure only: missing start
	 * date, missing end date, end before start, then no cost centre checked. Success clears the
	 * error message.
	 */
	private boolean validate() {
		if (this.pageUIAdaptor.getStartDate() == null) {
			setErrorMessage(Messages.getString("net.fenvinex.spikeclient.reporting.wizard.page.selectFinancialCostCentreDateRange.check.startDate")); //$NON-NLS-1$
			return false;
		}
		if (this.pageUIAdaptor.getEndDate() == null) {
			setErrorMessage(Messages.getString("net.fenvinex.spikeclient.reporting.wizard.page.selectFinancialCostCentreDateRange.check.endDate")); //$NON-NLS-1$
			return false;
		}
		// Compares the adjusted date numbers, so picking the same day in both fields passes, while
		// an end day earlier than the start day fails.
		if (this.pageUIAdaptor.getEndDate().compareTo(this.pageUIAdaptor.getStartDate()) < 0) {
			setErrorMessage(Messages.getString("net.fenvinex.spikeclient.reporting.wizard.page.selectFinancialCostCentreDateRange.check.dateRange")); //$NON-NLS-1$
			return false;
		}
		// Counts ids checked in the table plus those recorded as checked but hidden by the filter.
		if (this.pageUIAdaptor.getSelectedCostCentreIds().isEmpty()) {
			setErrorMessage(Messages.getString("net.fenvinex.spikeclient.reporting.wizard.page.selectFinancialCostCentreDateRange.check.costCentre")); //$NON-NLS-1$
			return false;
		}

		setErrorMessage(null);
		return true;
	}

	/**
	 * Called each time the context menu opens, because the menu manager empties the menu before
	 * showing it.
	 */
	protected void fillContextMenu(IMenuManager menuManager) {
		menuManager.add(this.selectAllFinancialCostCentresAction);
		menuManager.add(this.deselectAllFinancialCostCentresAction);
	}

	/**
	 * Handles validation of user entry.
	 */
	class ModifyListener implements Listener {

		/**
		 * True when no handleEvent call is running. The outermost call clears it, and events fired
		 * while that call is under way see false and skip validation, so validation runs once,
		 * after all nested changes are done.
		 */
		private boolean performValidation;

		public ModifyListener() {
			this.performValidation = true;
		}

		/**
		 * Shared by the filter field, the table and both date fields. Filter text changes also
		 * re-filter the table while keeping the checked ids.
		 */
		@Override
		public void handleEvent(Event event) {

			// determine if we should perform the validation
			boolean performValidation = this.performValidation;
			if (performValidation) {
				this.performValidation = false;
			}

			// refresh the filter when the filter text changes
			if (event != null) {

				// Only the filter field re-filters; date and table events go straight to
				// validation.
				if (event.widget.equals(SelectFinancialCostCentresDateRangePage.this.filterTextField)) {
					// This builds a case-insensitive "contains" pattern from the quoted filter text.
					// For example, typing "ops" gives "(?i).*ops.*", which matches "Operations".
					// An empty field gives "(?i).*.*", which matches every name.
					String regex = "(?i).*" + Pattern.quote(SelectFinancialCostCentresDateRangePage.this.pageUIAdaptor.getFilterText()) + ".*"; //$NON-NLS-1$ //$NON-NLS-2$
					// Read before refresh because getCheckedElements only reports rows still in
					// the table; once the new filter hides a row its check would no longer be
					// returned.
					List<Long> checkedCostCentreIds = SelectFinancialCostCentresDateRangePage.this.pageUIAdaptor.getSelectedCostCentreIds();
					// Pattern.quote makes typed regex characters literal, so typing "a.b" matches
					// only names that contain "a.b".
					SelectFinancialCostCentresDateRangePage.this.searchStringFilter.setRegexPattern(regex);
					SelectFinancialCostCentresDateRangePage.this.viewer.refresh();
					// Given the ids checked before the refresh and the shared hidden set, so that
					// checks can be restored on the refreshed rows.
					recheck(SelectFinancialCostCentresDateRangePage.this.viewer, checkedCostCentreIds, SelectFinancialCostCentresDateRangePage.this.hiddenCheckedCostCentreIds);
				}
			}

			// check if we should perform validation
			if (performValidation) {
				// Restored before validating, so later events are checked again.
				this.performValidation = true;
				boolean validated = validate();
				setPageComplete(validated);
			}
		}

	}

	/**
	 * KeyListener that passes navigation to the table view.
	 */
	class KeyListener implements org.eclipse.swt.events.KeyListener {

		@Override
		public void keyPressed(KeyEvent e) {
			// Up and down arrows in the filter field move focus into the table so the user can
			// move through the rows with the keyboard.
			if (e.keyCode == SWT.ARROW_DOWN || e.keyCode == SWT.ARROW_UP) {
				SelectFinancialCostCentresDateRangePage.this.viewer.getTable().setFocus();
			}
		}

		@Override
		public void keyReleased(KeyEvent e) {
		}
	}

	/**
	 * User interface adapter.
	 */
	class UserInterfaceAdaptor {

		/**
		 * True when exactly one value is null or both are non-null and unequal; two nulls or two
		 * equal Longs give false, so the setters fire no event when nothing changes.
		 */
		private boolean isDifferent(Object oldValue, Object newValue) {
			boolean changed = ((oldValue == null && newValue != null) || (newValue == null && oldValue != null) || (oldValue != null && newValue != null && !oldValue.equals(newValue)));
			return changed;
		}

		public String getFilterText() {
			return SelectFinancialCostCentresDateRangePage.this.filterTextField.getText();
		}

		public void setFilterText(String value) {
			// A null value is shown as an empty field, which matches every name.
			SelectFinancialCostCentresDateRangePage.this.filterTextField.setText(value == null ? "" : value); //$NON-NLS-1$
		}

		/**
		 * Returns checked rows visible in the table followed by the hidden checked ids; the result
		 * is a new list and may be empty but never null.
		 */
		public List<Long> getSelectedCostCentreIds() {
			List<Long> returnValue = new ArrayList<Long>();
			// Only Long elements are collected, matching the key-set input.
			Object[] checkedElements = SelectFinancialCostCentresDateRangePage.this.viewer.getCheckedElements();
			if (checkedElements != null) {
				for (Object object : checkedElements) {
					if (object instanceof Long) {
						returnValue.add((Long) object);
					}
				}
				returnValue.addAll(SelectFinancialCostCentresDateRangePage.this.hiddenCheckedCostCentreIds);
				return returnValue;
			}
			return returnValue;
		}

		/**
		 * Replaces the checked set: null unchecks every row, otherwise only the given ids that
		 * have rows are checked.
		 */
		public void setSelectedCostCentreIds(Collection<Long> ids) {
			if (ids == null) {
				SelectFinancialCostCentresDateRangePage.this.viewer.setAllChecked(false);
			} else {
				SelectFinancialCostCentresDateRangePage.this.viewer.setCheckedElements(ids.toArray());
			}
			// The hidden set is rebuilt from scratch: ids present in the map that could not be
			// checked because the filter hides their rows. Ids absent from the map are dropped.
			SelectFinancialCostCentresDateRangePage.this.hiddenCheckedCostCentreIds.clear();
			if (ids != null) {
				for (Long id : ids) {
					if (SelectFinancialCostCentresDateRangePage.this.costCentreMap.containsKey(id) && !SelectFinancialCostCentresDateRangePage.this.viewer.getChecked(id)) {
						SelectFinancialCostCentresDateRangePage.this.hiddenCheckedCostCentreIds.add(id);
					}
				}
			}
			// Fires a synthetic table Selection event so the shared listener validates the new
			// selection.
			Event event = new Event();
			event.widget = SelectFinancialCostCentresDateRangePage.this.viewer.getTable();
			SelectFinancialCostCentresDateRangePage.this.viewer.getTable().notifyListeners(SWT.Selection, event);
		}

		/**
		 * Returns null when no date is picked; otherwise a clone of the picker's Calendar is set
		 * to the start of the day before converting, so the widget's own value is not changed.
		 */
		public Long getStartDate() {
			Long dateTime = null;
			if (SelectFinancialCostCentresDateRangePage.this.startDateField.getDate() != null) {
				Calendar date = (Calendar) SelectFinancialCostCentresDateRangePage.this.startDateField.getDate().clone();
				CommonUtil.setToStartOfDay(date);
				dateTime = CommonUtil.toDateTimeNumber(date);
			}
			return dateTime;
		}

		/**
		 * Only a real change updates the picker and fires a Modify event, which the picker's
		 * listener turns into validation.
		 */
		public void setStartDate(Long newValue) {
			Long oldValue = getStartDate();
			if (isDifferent(oldValue, newValue)) {
				Calendar dateTime = newValue == null ? null : CommonUtil.toCalendar(newValue);
				SelectFinancialCostCentresDateRangePage.this.startDateField.setDate(dateTime);
				Event event = new Event();
				event.widget = SelectFinancialCostCentresDateRangePage.this.startDateField;
				SelectFinancialCostCentresDateRangePage.this.startDateField.notifyListeners(SWT.Modify, event);
			}
		}

		/**
		 * Same as getStartDate but moves the cloned date to the end of the day, so an end date on
		 * the same day as the start date sorts after it.
		 */
		public Long getEndDate() {
			Long dateTime = null;
			if (SelectFinancialCostCentresDateRangePage.this.endDateField.getDate() != null) {
				Calendar date = (Calendar) SelectFinancialCostCentresDateRangePage.this.endDateField.getDate().clone();
				CommonUtil.setToEndOfDay(date);
				dateTime = CommonUtil.toDateTimeNumber(date);
			}
			return dateTime;
		}

		/**
		 * Mirrors setStartDate for the end date field.
		 */
		public void setEndDate(Long newValue) {
			Long oldValue = getEndDate();
			if (isDifferent(oldValue, newValue)) {
				Calendar dateTime = newValue == null ? null : CommonUtil.toCalendar(newValue);
				SelectFinancialCostCentresDateRangePage.this.endDateField.setDate(dateTime);
				Event event = new Event();
				event.widget = SelectFinancialCostCentresDateRangePage.this.endDateField;
				SelectFinancialCostCentresDateRangePage.this.endDateField.notifyListeners(SWT.Modify, event);
			}
		}
	}

	/**
	 * Cost Centre Label Provider.
	 */
	class CostCentreLabelProvider extends LabelProvider {

		/**
		 * No icons are shown for cost centres.
		 */
		public Image getImage(Object element) {
			return null;
		}

		/**
		 * Maps a Long id to its cost centre name; any other element gives an empty string.
		 */
		public String getText(Object element) {
			String returnValue = ""; //$NON-NLS-1$
			if (element instanceof Long) {
				Long costCentreId = (Long) element;
				CostCentreTOImpl costCentre = SelectFinancialCostCentresDateRangePage.this.costCentreMap.get(costCentreId);
				returnValue = costCentre.getName();
			}
			return returnValue;
		}

	}

	/**
	 * Supplies the text for the table's only column, looking up the name by id in the same way as
	 * CostCentreLabelProvider.
	 */
	private class CostCentreNameLabelProvider extends ColumnLabelProvider {

		public CostCentreNameLabelProvider() {
		}

		public String getText(Object element) {
			String returnValue = ""; //$NON-NLS-1$
			if (element instanceof Long) {
				Long costCentreId = (Long) element;
				CostCentreTOImpl costCentre = SelectFinancialCostCentresDateRangePage.this.costCentreMap.get(costCentreId);
				returnValue = costCentre.getName();
			}
			return returnValue;
		}
	}

	/**
	 * Cost Centre ViewerFilter.
	 */
	class CostCentreViewFilter extends RegexViewerFilter {

		/**
		 * Keeps a row only if its id is a Long found in the map and the name matches the current
		 * regex; everything else is hidden.
		 */
		public boolean select(Viewer viewer, Object parentElement, Object element) {
			boolean returnValue = false;
			if (element instanceof Long) {
				Long costCentreId = (Long) element;
				CostCentreTOImpl costCentre = SelectFinancialCostCentresDateRangePage.this.costCentreMap.get(costCentreId);
				if (costCentre != null) {
					String costCentreName = new StringBuilder().append(costCentre.getName()).toString();
					// patternMatches comes from RegexViewerFilter and uses the pattern last given
					// to setRegexPattern.
					returnValue = patternMatches(costCentreName);
				}
			}
			return returnValue;
		}
	}

	/**
	 * Action for selecting all cost centres.
	 */
	class SelectAllFinancialCostCentresAction extends Action {

		/**
		 * The label text comes from the Messages bundle.
		 */
		public SelectAllFinancialCostCentresAction() {
			super(Messages.getString("net.fenvinex.spikeclient.reporting.wizard.page.selectFinancialCostCentreDateRange.action.selectAllFinancialCostCentres")); //$NON-NLS-1$
		}

		@Override
		public void run() {
			// Checks every row now in the table and then fires a Selection event, so validation
			// runs just as it would for a click.
			SelectFinancialCostCentresDateRangePage.this.viewer.setAllChecked(true);
			Event event = new Event();
			event.widget = SelectFinancialCostCentresDateRangePage.this.viewer.getTable();
			SelectFinancialCostCentresDateRangePage.this.viewer.getTable().notifyListeners(SWT.Selection, event);
		}
	}

	/**
	 * Action for deselecting all cost centres.
	 */
	class DeselectAllFinancialCostCentresAction extends Action {

		public DeselectAllFinancialCostCentresAction() {
			super(Messages.getString("net.fenvinex.spikeclient.reporting.wizard.page.selectFinancialCostCentreDateRange.action.deselectAllFinancialCostCentres")); //$NON-NLS-1$
		}

		@Override
		public void run() {
			// Unchecks the rows now in the table and fires the same Selection event so the page
			// re-validates.
			SelectFinancialCostCentresDateRangePage.this.viewer.setAllChecked(false);
			Event event = new Event();
			event.widget = SelectFinancialCostCentresDateRangePage.this.viewer.getTable();
			SelectFinancialCostCentresDateRangePage.this.viewer.getTable().notifyListeners(SWT.Selection, event);
		}
	}
}
