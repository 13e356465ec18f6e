/*
 * Lets the user tick the accounts a report should cover and writes the ticks back as "account_id"
 * report parameters. The constructor loads account and administration unit maps from the web
 * service client, and createControl builds a filter text field above a checkbox table whose
 * elements are the account ids. display() installs three filters, feeds the ids to the table and
 * re-checks the ids already in the parameters. save() later replaces those parameters with the
 * current ticks. Checked ids that the text filter hides are kept in hiddenCheckedAccountIds so
 * that typing in the filter does not lose them, and every change goes through ModifyListener,
 * which revalidates the page.
 */
package net.fenvinex.spikeclient.reporting.wizards;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Pattern;

import net.fenvinex.common.ui.UIPreferencesUtil;
import net.fenvinex.spike.spikeclient.jaxws.NameValuePairTO;
import net.fenvinex.spikeclient.reporting.Messages;
import net.fenvinex.spikeclient.reporting.filters.AccountAdminUnitFilter;
import net.fenvinex.common.ui.filters.RegexViewerFilter;
import net.fenvinex.spikeclient.reporting.filters.SpikeAccountViewFilter;
import net.fenvinex.spikeclient.webservices.Activator;
import net.fenvinex.spikeclient.webservices.SpikeWSClient;
import net.fenvinex.spikeclient.webservices.providers.TOListContentProvider;
import net.fenvinex.spikeclient.webservices.toimpl.SimpleAccountTOImpl;
import net.fenvinex.spikeclient.webservices.toimpl.SimpleAdministrationUnitTOImpl;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.jface.action.Action;
import org.eclipse.jface.action.IMenuListener2;
import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.action.MenuManager;
import org.eclipse.jface.layout.TableColumnLayout;
import org.eclipse.jface.resource.JFaceResources;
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
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Menu;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.Text;

/**
 * Page to allow a user to select accounts to use in a report.
 * The selected accounts are stored as "account_id" name/value pairs in the report parameters.
 */
public class SelectAccountsPage extends ReportWizardPage {
	
	/**
	 * Administration units keyed by unit id; the unit column and label text only use it when it
	 * holds more than one unit.
	 */
	private final Map<Long, SimpleAdministrationUnitTOImpl> administrationUnitMap;

	/**
	 * Accounts keyed by account id; its key set is the table input, so every table element is a
	 * Long id looked up here.
	 */
	private final Map<Long, SimpleAccountTOImpl> accountMap;

	/**
	 * Filters handed to the viewer; display() adds the three page filters once each, and the list
	 * is applied only when setFilters is called.
	 */
	private final List<ViewerFilter> viewFilters;

	/**
	 * Parameter list shared with the wizard; save() edits it in place, so it must be set before
	 * save() runs.
	 */
	private List<NameValuePairTO> reportParameters;

	private Text filterTextField;

	private CheckboxTableViewer viewer;

	private final SelectAllAccountsAction selectAllAccountsAction;

	private final DeselectAllAccountsAction deselectAllAccountsAction;
	
	/**
	 * One listener serves both the filter text (Modify) and the table (Selection), so it checks
	 * the event's widget.
	 */
	private final Listener modifyListener;
	
	private final UserInterfaceAdaptor pageUIAdaptor;
	
	private final IStructuredContentProvider contentProvider;

	private final AccountViewerFilter searchStringFilter;

	private final SpikeAccountViewFilter spikeAccountViewFilter;

	private final AccountAdminUnitFilter accountAdmininstrationUnitFilter;

	// checked accounts that the filter text currently hides from the table
	private final Set<Long> hiddenCheckedAccountIds = new HashSet<Long>();

	/**
	 * Constructor for page.
	 * 
	 * @param pageName - name of page.
	 * @throws CoreException if there's a problem in retrieving accounts from the data server.
	 */
	public SelectAccountsPage(String pageName) throws CoreException {
		// The maps are created before their load calls, because each load clears and fills its
		// map; the account load also hands the map to the unit filter.
		super(pageName);

		setTitle(Messages.getString("net.fenvinex.spikeclient.reporting.account.selectPage"));
		setMessage(Messages
				.getString("net.fenvinex.spikeclient.reporting.account.selectPage.description"));
		modifyListener = new ModifyListener();
		contentProvider = new TOListContentProvider();
		pageUIAdaptor = new UserInterfaceAdaptor();
		searchStringFilter = new AccountViewerFilter();
		spikeAccountViewFilter = new SpikeAccountViewFilter();
		accountAdmininstrationUnitFilter = new AccountAdminUnitFilter();
		viewFilters = new ArrayList<ViewerFilter>();
		selectAllAccountsAction = new SelectAllAccountsAction();
		deselectAllAccountsAction = new DeselectAllAccountsAction();
		accountMap = new HashMap<Long, SimpleAccountTOImpl>();
		loadAccountsMap();
		administrationUnitMap = new HashMap<Long, SimpleAdministrationUnitTOImpl>();
		loadAdministrationUnitsMap();
	}

	/**
	 * Set the parameters for this report.
	 * 
	 * @param reportParameters the parameters of the report.
	 */
	@Override
	public void setReportParameters(List<NameValuePairTO> reportParameters) {
		// The unit filter gets the same list, so its view of the chosen units follows any later
		// edits to these parameters.
		this.reportParameters = reportParameters;
		accountAdmininstrationUnitFilter.setReportParameters(reportParameters);
	}
	
	/**
	 * Load the administration units from the server.
	 * @throws CoreException if there's a problem returning the administration units from
	 * the client-side web service.
	 */
	private void loadAdministrationUnitsMap() throws CoreException {
        final SpikeWSClient wsClient = Activator.getDefault().getClient();
        final Map<Long, SimpleAdministrationUnitTOImpl> returnValue = wsClient.getSimpleAdministrationUnitMap();
        // Clearing first means a null reply leaves an empty map rather than old entries.
        this.administrationUnitMap.clear();
        if (returnValue != null) {
        	this.administrationUnitMap.putAll(returnValue);
        }
	}

	/**
	 * Load the accounts from the server.
	 * @throws CoreException if there's a problem returning the accounts from
	 * the client-side web service.
	 */
	private void loadAccountsMap() throws CoreException {
        final SpikeWSClient wsClient = Activator.getDefault().getClient();
        final Map<Long, SimpleAccountTOImpl> returnValue = wsClient.getSimpleAccountsMap();
        this.accountMap.clear();
        if (returnValue != null) {
        	this.accountMap.putAll(returnValue);
        }
        // The filter gets the live map, not a copy, so it sees later reloads.
        this.accountAdmininstrationUnitFilter.setAccountMap(this.accountMap);
	}

	/**
	 * Create a control on the page to present the user with
	 * the ability to select the accounts for the report.
	 * 
	 * @param parent the container for this control.
	 */
	@Override
	public void createControl(Composite parent) {
		parent.getShell().setActive();
		Composite composite = new Composite(parent, SWT.NONE);
		composite.setLayoutData(new GridData(GridData.FILL_BOTH));
		GridLayout layout = new GridLayout();
		// Two columns: the label and filter field share the first row, and the table spans both
		// below.
		layout.numColumns = 2;
		composite.setLayout(layout);
		Label label = new Label(composite, SWT.NONE);
		UIPreferencesUtil.apply(label, new GridData(), UIPreferencesUtil.DIALOG_LABEL_PREFERENCE);
		label.setText(Messages
				.getString("net.fenvinex.spikeclient.reporting.account.selectPage.label.account"));

		this.filterTextField = new Text(composite, SWT.BORDER);
		GridData gridData = new GridData();
		UIPreferencesUtil.apply(this.filterTextField, gridData, UIPreferencesUtil.DIALOG_VALUE_PREFERENCE);
		gridData.horizontalSpan = 1;

		final Composite viewerComposite = new Composite(composite, SWT.BORDER);
		viewerComposite.setBackground(composite.getBackground());
		gridData = new GridData();
		gridData.grabExcessHorizontalSpace = true;
		gridData.horizontalAlignment = GridData.FILL;
		gridData.grabExcessVerticalSpace = true;
		gridData.verticalAlignment = GridData.FILL;
		gridData.horizontalSpan = layout.numColumns;
		viewerComposite.setLayoutData(gridData);
		final TableColumnLayout tableColumnLayout = new TableColumnLayout();
		viewerComposite.setLayout(tableColumnLayout);

		final Table table = new Table(viewerComposite, SWT.MULTI | SWT.CHECK | SWT.FULL_SELECTION);
		this.viewer = new CheckboxTableViewer(table);
		this.viewer.setContentProvider(this.contentProvider);
		this.viewer.setLabelProvider(new AccountLabelProvider());

		this.viewer.getTable().setHeaderVisible(false);
		this.viewer.setComparator(new ViewerComparator());
		this.viewer.setFilters(this.viewFilters.toArray(new ViewerFilter[this.viewFilters.size()]));

		TableViewerColumn column = new TableViewerColumn(this.viewer, SWT.NONE);
		column.setLabelProvider(new AccountNameLabelProvider());
		// Weights 50 and 25 split spare width 2:1 between the name and unit columns, each at least
		// 100 pixels wide.
		tableColumnLayout.setColumnData(column.getColumn(), new ColumnWeightData(50, 100));

		column = new TableViewerColumn(this.viewer, SWT.NONE);
		column.setLabelProvider(new AdmininstrationUnitNameLabelProvider());
		tableColumnLayout.setColumnData(column.getColumn(), new ColumnWeightData(25, 100));

		// Size the table to show 10 rows by default
		((GridData) viewerComposite.getLayoutData()).heightHint = viewer.getTable().getItemHeight() * 10;

		// Create context menu on table
		final MenuManager popUpMenuManager = new MenuManager();
		// The menu is emptied before each showing, and fillContextMenu adds the two actions again.
		popUpMenuManager.setRemoveAllWhenShown(true);
		popUpMenuManager.addMenuListener(new IMenuListener2() {
			@Override
			public void menuAboutToShow(IMenuManager menuManager) {
				fillContextMenu(menuManager);
			}

			@Override
			public void menuAboutToHide(IMenuManager manager) {
			}
		});
		final Menu popUpMenu = popUpMenuManager.createContextMenu(this.viewer.getTable());
		this.viewer.getTable().setMenu(popUpMenu);

		this.filterTextField.addListener(SWT.Modify, modifyListener);
		this.filterTextField.addKeyListener(new KeyListener());
		// Toggling a checkbox fires SWT.Selection, so each tick or untick revalidates the page.
		this.viewer.getTable().addListener(SWT.Selection, modifyListener);
		setControl(composite);
	}

	/**
	 * Render the page correctly.
	 */
	@Override
	public void refresh() {
		System.out.println("SelectAccountsPage - refresh");
		display();
	}

	/**
	 * Save the details back into the wizard.
	 */
	@Override
	public void save() {
		System.out.println("SelectAccountsPage - save");
		// Remove all now-incorrect account_ids from the list.
		
		for (Iterator<NameValuePairTO> reportParameterIterator = reportParameters.iterator(); reportParameterIterator.hasNext();) {
			final NameValuePairTO reportParameter = reportParameterIterator.next();
			if ("account_id".equalsIgnoreCase(reportParameter.getName())) {
				reportParameterIterator.remove();
			}			
		}
		
		// Both visible ticks and ticks hidden by the text filter are written; for example, id 42
		// becomes the value "42", which display() parses back with Long.valueOf.
		for (Long accountId : this.pageUIAdaptor.getSelectedAccountIds()) {
			final NameValuePairTO reportParameter = new NameValuePairTO();
			reportParameter.setName("account_id");
			reportParameter.setValue(String.valueOf(accountId));
			reportParameters.add(reportParameter);
		}
	}

	/**
	 * Dispose of the object appropriately.
	 */
	@Override
	public void dispose() {
		if (this.modifyListener != null) {
			this.filterTextField.removeListener(SWT.Modify, modifyListener);
			viewer.getTable().removeListener(SWT.Selection, modifyListener);
		}
		super.dispose();
	}

	public List<ViewerFilter> getViewFilters() {
		return this.viewFilters;
	}

	private void display() {
		// The contains checks keep repeated refresh calls from stacking copies of the same filter.
		if (!viewFilters.contains(searchStringFilter)) {
			viewFilters.add(searchStringFilter);
		}
		if (!viewFilters.contains(spikeAccountViewFilter)) {
			viewFilters.add(spikeAccountViewFilter);
		}
		if (!viewFilters.contains(accountAdmininstrationUnitFilter)) {
			viewFilters.add(accountAdmininstrationUnitFilter);
		}
		// The parameters go to the unit filter before the filters are applied, so the rows shown
		// match the units currently chosen.
		this.accountAdmininstrationUnitFilter.setReportParameters(this.reportParameters);
		viewer.setFilters(viewFilters.toArray(new ViewerFilter[viewFilters.size()]));
		// Setting the input rebuilds the rows from the account ids, which clears earlier check
		// marks; the loop below restores them from the parameters.
		viewer.setInput(this.accountMap.keySet());
		if (this.reportParameters != null) {
			final List<Long> selectedAccountIds = new ArrayList<Long>();
			for (NameValuePairTO reportParameter : this.reportParameters) {
				if ("account_id".equalsIgnoreCase(reportParameter.getName())) {
					try {
						// A value that is not a number is skipped, so "abc" is dropped while "17"
						// re-checks account 17.
						selectedAccountIds.add(Long.valueOf(reportParameter.getValue()));
					} catch (NumberFormatException numberFormatException) {
						// No Op
					}
				}
			}
			this.pageUIAdaptor.setSelectedAccountIds(selectedAccountIds);
		}
	}

	protected void fillContextMenu(IMenuManager menuManager) {
		menuManager.add(selectAllAccountsAction);
		menuManager.add(deselectAllAccountsAction);
	}

	/**
	 * Make sure that an account is selected before a report can be
	 * generated.
	 */
	private boolean validate() {
		// The count includes checked ids hidden by the text filter, so a tick that is out of view
		// still satisfies the check.
		if (this.pageUIAdaptor.getSelectedAccountIds().isEmpty()) {
			setErrorMessage(Messages.getString("net.fenvinex.spikeclient.reporting.account.selectPage.check.account"));
			return false;
		}
		setErrorMessage(null);
		return true;
	}
	
	class ModifyListener implements Listener {
		private boolean performValidation = true;

		@Override
		public void handleEvent(Event event) {
			// The field is copied so that only the outermost call validates: a nested event sees
			// false, skips validation and leaves the flag alone, and the outer call sets it back
			// to true and validates once.
			final boolean performValidation = this.performValidation;
			if (performValidation) {
				// Inhibit nested validation while this event is being handled
				this.performValidation = false;
			}
			if (event != null) {
				if (event.widget.equals(filterTextField)) {
					// The typed text is quoted, so "a.b" matches only the literal "a.b"; the (?i)
					// prefix and the surrounding .* make it a case-insensitive match anywhere in
					// the name.
					String regex = "(?i).*" + Pattern.quote(pageUIAdaptor.getFilterText()) + ".*";
					// Checked ids are read before the refresh, because a refresh drops rows that
					// no longer pass the filter along with their checks.
					final List<Long> checkedAccountIds = pageUIAdaptor.getSelectedAccountIds();
					searchStringFilter.setRegexPattern(regex);
					viewer.refresh();
					recheck(viewer, checkedAccountIds, hiddenCheckedAccountIds);
				}
			}
			if (performValidation) {
				this.performValidation = true; // Allow validation to occur after an event
				final boolean validated = validate();
				setPageComplete(validated);
			}
		}
	}

	class KeyListener implements org.eclipse.swt.events.KeyListener {
		/**
		 * This listener moves focus to the table when pressing arrow keys
		 */
		@Override
		public void keyPressed(KeyEvent e) {
			// Only the up and down arrows move focus, so typing and caret keys stay in the text
			// field.
			if ((e.keyCode == SWT.ARROW_DOWN) || (e.keyCode == SWT.ARROW_UP)) {
				viewer.getTable().setFocus();
			}
		}

		@Override
		public void keyReleased(KeyEvent e) {
			// NO OP
		}
	}
	
	/**
	 * Reads and writes page state through the widgets, so it works only after createControl has
	 * built them.
	 */
	class UserInterfaceAdaptor {
		public String getFilterText() {
			return filterTextField.getText();
		}
		
		public void setFilterText(String value) {
			filterTextField.setText((value == null) ? "" : value);
		}

		/**
		 * Visible checked ids come first, then the hidden checked ids; non-Long elements are
		 * skipped.
		 */
		public List<Long> getSelectedAccountIds() {
			final List<Long> returnValue = new ArrayList<Long>();
			final Object[] checkedElements = viewer.getCheckedElements();
			if (checkedElements != null) {
				for (Object object : checkedElements) {
					if (object instanceof Long) {
						returnValue.add((Long) object);
					}
				}
				returnValue.addAll(hiddenCheckedAccountIds);
				return returnValue;
			} else {
				return returnValue;				
			}
		}
		
		/**
		 * A null collection unchecks every row; otherwise only ids that have a row can be checked.
		 */
		public void setSelectedAccountIds(Collection<Long> ids) {
			if (ids == null) {
				viewer.setAllChecked(false);
			} else {
				viewer.setCheckedElements(ids.toArray());
			}
			hiddenCheckedAccountIds.clear();
			if (ids != null) {
				for (Long id : ids) {
					// accounts the other filters hide, e.g. of administration units no longer chosen, stay dropped
					if (!viewer.getChecked(id) && spikeAccountViewFilter.select(viewer, null, id) && accountAdmininstrationUnitFilter.select(viewer, null, id)) {
						hiddenCheckedAccountIds.add(id);
					}
				}
			}
			final Event event = new Event();
			event.widget = viewer.getTable();
			// Programmatic checks fire no events, so a Selection event is sent to make
			// ModifyListener revalidate and update page completion.
			viewer.getTable().notifyListeners(SWT.Selection, event);
		}

	}
	

	class AccountLabelProvider extends LabelProvider {

		/**
		 * Do not display any images next to the Account Name.
		 */
		@Override
		public Image getImage(Object element) {
			return null;
		}

		/**
		 * Display the account name, followed by the administration unit name when there are several units.
		 */
		@Override
		public String getText(Object element) {
			// Shows the account name, with " - " and the unit name added only when more than one
			// unit is loaded.
			String returnValue = "";

			if (element instanceof Long) {
				final Long accountId = (Long) element;
				final SimpleAccountTOImpl account = SelectAccountsPage.this.accountMap.get(accountId);
				returnValue = account.getName();
				if (account != null) {
					if (administrationUnitMap.size() > 1) {
						final SimpleAdministrationUnitTOImpl administrationUnit = administrationUnitMap.get(account.getAdministrationUnitId());
						if (administrationUnit != null) {
							returnValue += " - " + administrationUnit.getName();
						}
					}
				}
			}
			return returnValue;
		}
	}

	/**
	 * Supplies the first column's text: the account's name from accountMap.
	 */
	private class AccountNameLabelProvider extends ColumnLabelProvider {

		public AccountNameLabelProvider() {
			super();
		}

		@SuppressWarnings("synthetic-access")
		@Override
		public String getText(Object element) {
			String returnValue = "";

			if (element instanceof Long) {
				final Long accountId = (Long) element;
				final SimpleAccountTOImpl account = accountMap.get(accountId);
				returnValue = account.getName();
			}
			return returnValue;
		}
	}

	private class AdmininstrationUnitNameLabelProvider extends ColumnLabelProvider {

		public AdmininstrationUnitNameLabelProvider() {
			super();
		}

		@Override
		public Font getFont(Object element) {
			// Unit names are drawn in the default font's italic form, in the system dark gray.
			return JFaceResources.getFontRegistry().getItalic(JFaceResources.DEFAULT_FONT);
		}
		
		@Override
		public Color getForeground(Object element) {
			return Display.getDefault().getSystemColor(SWT.COLOR_DARK_GRAY);		
		}
		
		@SuppressWarnings("synthetic-access")
		@Override
		public String getText(Object element) {
			String returnValue = "";

			if (element instanceof Long) {
				final Long accountId = (Long) element;
				final SimpleAccountTOImpl account = accountMap.get(accountId);
				if (account != null) {
					// With only one unit, or none, this column stays blank, since the unit name
					// would add nothing.
					if (administrationUnitMap.size() > 1) {
						final SimpleAdministrationUnitTOImpl administrationUnit = administrationUnitMap.get(account.getAdministrationUnitId());
						if (administrationUnit != null) {
							returnValue = administrationUnit.getName();
						}
					}
				}
			}
			return returnValue;
		}
	}

	class AccountViewerFilter extends RegexViewerFilter {
		/**
		 * Only accounts whose name matches the pattern are shown.
		 */
		@Override
		public boolean select(Viewer viewer, Object parentElement, Object element) {
			boolean returnValue = false;

			if (element instanceof Long) {
				final Long accountId = (Long) element;
				final SimpleAccountTOImpl account = accountMap.get(accountId);
				if (account != null) {
					// Concatenating with "" turns a null name into the text "null", so the match
					// never gets a null string.
					final String accountName = account.getName() + "";
					returnValue = patternMatches(accountName);
				}
			}
			return returnValue;
		}
	}

	class SelectAllAccountsAction extends Action {
		public SelectAllAccountsAction() {
			super(Messages.getString("net.fenvinex.spikeclient.reporting.wizard.page.selectAccountsDateRange.action.selectAllAccounts"));
		}

		@Override
		public void run() {
			// setAllChecked works on the rows the table holds, so accounts hidden by a filter are
			// left as they were.
			viewer.setAllChecked(true);
			final Event event = new Event();
			event.widget = viewer.getTable();
			// The event is sent by hand for the same reason as in setSelectedAccountIds: without
			// it the page's error message and completion state would not change.
			viewer.getTable().notifyListeners(SWT.Selection, event);
		}
	}

	class DeselectAllAccountsAction extends Action {
		public DeselectAllAccountsAction() {
			super(Messages.getString("net.fenvinex.spikeclient.reporting.wizard.page.selectAccountsDateRange.action.deselectAllAccounts"));
		}

		@Override
		public void run() {
			// Hidden checked ids are not cleared here, so they are still reported as selected
			// after a deselect.
			viewer.setAllChecked(false);
			final Event event = new Event();
			event.widget = viewer.getTable();
			viewer.getTable().notifyListeners(SWT.Selection, event);
		}
	}
}
