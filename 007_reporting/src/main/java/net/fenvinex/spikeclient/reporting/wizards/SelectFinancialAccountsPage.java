/*
 * Lets the user tick which financial accounts of one administration unit a report should cover,
 * reading and writing the choice as name/value report parameters. refresh takes the first numeric
 * "admin_unit_id" parameter, fetches that unit's accounts through the web-service client and calls
 * display, which sets the account ids as the table input and ticks the ids already held as
 * "financial_account_id" parameters. Typing in the filter text narrows the table by name and
 * account type. Checked ids that the filter hides are kept in hiddenCheckedAccountIds, so validate
 * and save still count them. The reportParameters list must be set before refresh or save, since
 * both iterate it directly.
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

import net.fenvinex.common.ui.StatusUtil;
import net.fenvinex.common.ui.UIPreferencesUtil;
import net.fenvinex.spike.spikeclient.jaxws.FinancialAccountTO;
import net.fenvinex.spike.spikeclient.jaxws.FinancialAccountTypeTO;
import net.fenvinex.spike.spikeclient.jaxws.NameValuePairTO;
import net.fenvinex.spikeclient.reporting.Messages;
import net.fenvinex.common.ui.filters.RegexViewerFilter;
import net.fenvinex.spikeclient.webservices.Activator;
import net.fenvinex.spikeclient.webservices.SpikeWSClient;
import net.fenvinex.spikeclient.webservices.providers.TOListContentProvider;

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

public class SelectFinancialAccountsPage extends ReportWizardPage {
	
	/**
	 * Accounts of the current administration unit keyed by id; its key set is the viewer input, so
	 * every table element is a Long id that the label providers and filter look up here.
	 */
	private final Map<Long, FinancialAccountTO> accountMap;
	/**
	 * Type lookup keyed by type id, loaded once in the constructor and used for the second column
	 * and for filter matching.
	 */
	private Map<Long, FinancialAccountTypeTO> financialAccountTypeMap;
	/**
	 * Live list returned by getViewFilters; display adds searchStringFilter if it is absent and
	 * pushes the whole list to the viewer.
	 */
	private final List<ViewerFilter> viewFilters;
	/**
	 * Shared with the wizard: refresh and display read it, and save edits it in place.
	 */
	private List<NameValuePairTO> reportParameters;
	private Text filterTextField;
	private CheckboxTableViewer viewer;
	private SelectAllAccountsAction selectAllAccountsAction;
	private DeselectAllAccountsAction deselectAllAccountsAction;
	private Listener modifyListener;
	private UserInterfaceAdaptor pageUIAdaptor;
	private IStructuredContentProvider contentProvider;
	/**
	 * Single filter instance whose regex ModifyListener rewrites on every change of the filter
	 * text.
	 */
	private AccountViewFilter searchStringFilter;
	// checked accounts that the filter text currently hides from the table
	private final Set<Long> hiddenCheckedAccountIds = new HashSet<Long>();
	
	/**
	 * Throws CoreException if the account type map cannot be fetched, so the page is never built
	 * without it.
	 */
	public SelectFinancialAccountsPage(final String pageName) throws CoreException{
		super(pageName);

		this.setTitle(Messages.getString("net.fenvinex.spikeclient.reporting.wizard.page.selectFinancialAccounts.title"));
		this.setMessage(Messages.getString("net.fenvinex.spikeclient.reporting.wizard.page.selectFinancialAccounts.description"));
		this.modifyListener = new ModifyListener();
		this.contentProvider = new TOListContentProvider();
		this.selectAllAccountsAction = new SelectAllAccountsAction();
		this.deselectAllAccountsAction = new DeselectAllAccountsAction();
		this.pageUIAdaptor = this.new UserInterfaceAdaptor();
		this.searchStringFilter = new AccountViewFilter();
		this.viewFilters = new ArrayList<ViewerFilter>();
		this.accountMap = new HashMap<Long, FinancialAccountTO>();
		
		this.financialAccountTypeMap = new HashMap<Long, FinancialAccountTypeTO>();
		this.loadFinancialAccountTypeMap();
		
	}
	
	public void setReportParameters(final List<NameValuePairTO> reportParameters) {
		this.reportParameters = reportParameters;
	}

	/**
	 * Replaces the map contents with the accounts of the given unit; the clear runs only after the
	 * fetch succeeds, so a failed call leaves the previous accounts in place.
	 */
	private void loadAccountsMap(final Long administrationUnitId) throws CoreException{
		final SpikeWSClient wsClient = Activator.getDefault().getClient();
		final List<FinancialAccountTO> financialAccounts = wsClient.getAdministrationUnitFinancialAccounts(administrationUnitId);
		this.accountMap.clear();
		for(final FinancialAccountTO financialAccount : financialAccounts) {
			this.accountMap.put(financialAccount.getId(), financialAccount);
		}
	}
	
	private void loadFinancialAccountTypeMap() throws CoreException {
		final SpikeWSClient wsClient = Activator.getDefault().getClient();
		final Map<Long, FinancialAccountTypeTO> financialAccountTypeMap = wsClient.getFinancialAccountTypeMap();
		this.financialAccountTypeMap = financialAccountTypeMap;
	}
	
	/** (non-Javadoc)
	 * @see org.eclipse.jface.dialogs.IDialogPage#createControl(org.eclipse.swt.widgets.Composite)
	 */
	public void createControl(final Composite parent) {
		parent.getShell().setActive();

		// container of the page controls
		final Composite composite = new Composite(parent, SWT.NONE);
		composite.setLayoutData(new GridData(GridData.FILL_VERTICAL | GridData.FILL_HORIZONTAL | GridData.VERTICAL_ALIGN_FILL));
		final GridLayout layout = new GridLayout();
		// Two columns: the label and filter text share the first row, and the table below spans
		// both.
		layout.numColumns = 2;
		composite.setLayout(layout);
		
		Label label = new Label(composite, SWT.NONE);
		UIPreferencesUtil.apply(label, new GridData(), UIPreferencesUtil.DIALOG_LABEL_PREFERENCE);
		label.setText(Messages.getString("net.fenvinex.spikeclient.reporting.wizard.page.selectFinancialAccounts.label.account"));
		
		this.filterTextField = new Text(composite, SWT.BORDER);
		GridData gridData = new GridData();
		UIPreferencesUtil.apply(filterTextField, gridData, UIPreferencesUtil.DIALOG_VALUE_PREFERENCE);
		gridData.horizontalSpan = 1;
	    
		final Composite viewerComposite = new Composite(composite, SWT.BORDER);
	    viewerComposite.setBackground(composite.getBackground());
	    // container of all data
		gridData = new GridData();
		gridData.grabExcessHorizontalSpace = true;
		gridData.horizontalAlignment = GridData.FILL;
		gridData.grabExcessVerticalSpace = true;
		gridData.verticalAlignment = GridData.FILL;
		// Makes the table area span both grid columns so it sits under the label and filter text.
		gridData.horizontalSpan = layout.numColumns;
		gridData.horizontalIndent = 10;
		viewerComposite.setLayoutData(gridData);
	    
	    final TableColumnLayout tableColumnLayout = new TableColumnLayout();
	    viewerComposite.setLayout(tableColumnLayout);
	    TableViewerColumn column;
	    
	    // SWT.CHECK gives each row a check box; the ticked ids are what getSelectedAccountIds
	    // reads.
	    this.viewer = new CheckboxTableViewer(new Table(viewerComposite, SWT.FULL_SELECTION | SWT.CHECK | SWT.MULTI));
	    viewer.setContentProvider(this.contentProvider);
	    viewer.setLabelProvider(new AccountLabelProvider());
	    viewer.getTable().setHeaderVisible(false);
	    viewer.setComparator(new ViewerComparator());
	    // At this point the list may still lack searchStringFilter; display installs it before the
	    // first input is set.
	    viewer.setFilters(this.viewFilters.toArray(new ViewerFilter[this.viewFilters.size()]));
	    
	    column = new TableViewerColumn(this.viewer, SWT.NONE);
	    column.setLabelProvider(new AccountNameLabelProvider());
	    // Weights 50 and 25 with a 100-pixel minimum each, so the name column gets two thirds of
	    // any spare width.
	    tableColumnLayout.setColumnData(column.getColumn(), new ColumnWeightData(50, 100));
	    
	    column = new TableViewerColumn(this.viewer, SWT.NONE);
	    column.setLabelProvider(new FinancialAccountTypeLabelProvider());
	    tableColumnLayout.setColumnData(column.getColumn(), new ColumnWeightData(25, 100));
		
	    ((GridData)viewerComposite.getLayoutData()).heightHint = viewer.getTable().getItemHeight() * 10;
	    
	    // create the pop up menu for the viewer
		final MenuManager popUpMenuManager = new MenuManager();
		// With remove-all on show, the menu is emptied and rebuilt by fillContextMenu each time it
		// opens.
		popUpMenuManager.setRemoveAllWhenShown(true);
		popUpMenuManager.addMenuListener(new IMenuListener2() {
			public void menuAboutToShow(IMenuManager menuManager) {
				SelectFinancialAccountsPage.this.fillContextMenu(menuManager);  
			}
			
			public void menuAboutToHide(IMenuManager manager) {}
		});
		final Menu popUpMenu = popUpMenuManager.createContextMenu(this.viewer.getTable());
		this.viewer.getTable().setMenu(popUpMenu);
		
		// The same listener handles filter edits and table selection or check changes, and it
		// checks event.widget to tell them apart.
		this.filterTextField.addListener(SWT.Modify, this.modifyListener);
		this.filterTextField.addKeyListener(this.new KeyListener());
		this.viewer.getTable().addListener(SWT.Selection, this.modifyListener);

		this.setControl(composite);
	}

	/* (non-Javadoc)
	 * @see net.fenvinex.spikeclient.reporting.wizards.ReportWizardPage#refresh()
	 */
	public void refresh() {
		System.out.println("SelectFinancialAccountsPage - refresh");
		// Stays null when no parameter named admin_unit_id (any case) parses as a number; that
		// null is passed on to the web-service call.
		Long administrationUnitId = null;
		for (final Iterator<NameValuePairTO> reportParameterIterator = this.reportParameters.iterator(); reportParameterIterator.hasNext();) {
			final NameValuePairTO reportParameter = reportParameterIterator.next();
			if ("admin_unit_id".equalsIgnoreCase(reportParameter.getName())) {
				try {
					// The break keeps the first numeric match; for example values "x" then "42"
					// give 42.
					administrationUnitId = Long.valueOf(reportParameter.getValue());
					break;
				}
				catch(final NumberFormatException e) {
					// skip non-numeric admin_unit_id values
				}
			}
		}
		// A failure is reported through StatusUtil, and display still runs with whatever the map
		// held before.
		try {
			loadAccountsMap(administrationUnitId);
		}
		catch (final CoreException ce) {
			// the accounts could not be fetched from the server
			StatusUtil.handleException("Could not get financial accounts", ce);
		}
		this.display();			
	}

	/* (non-Javadoc)
	 * @see net.fenvinex.spikeclient.reporting.wizards.ReportWizardPage#save()
	 */
	public void save() {
		// Replaces every "financial_account_id" entry, in any case, with one per selected id,
		// hidden ones included; for ids 3 and 7, two entries with values "3" and "7" are added.
		System.out.println("SelectFinancialAccountsPage - save");
		// remove all existing report parameter entries
		for (final Iterator<NameValuePairTO> reportParameterIterator = this.reportParameters.iterator(); reportParameterIterator.hasNext();) {
			NameValuePairTO reportParameter = reportParameterIterator.next();
			if ("financial_account_id".equalsIgnoreCase(reportParameter.getName())) {
				reportParameterIterator.remove();
			}
		}
		for (final Long accountId : this.pageUIAdaptor.getSelectedAccountIds()) {
			final NameValuePairTO reportParameter = new NameValuePairTO();
			reportParameter.setName("financial_account_id");
			reportParameter.setValue(String.valueOf(accountId));
			this.reportParameters.add(reportParameter);
		}
	}

	public void dispose() {
		// modifyListener is assigned in the constructor, so the listeners are removed whenever
		// createControl has attached them.
		if (this.modifyListener != null) {
			this.filterTextField.removeListener(SWT.Modify, this.modifyListener);
			this.viewer.getTable().removeListener(SWT.Selection, this.modifyListener);
		}
		super.dispose();
	}
	
	/**
	 * Returns the live list, so filters added by callers before display are applied together with
	 * the search filter.
	 */
	public List<ViewerFilter> getViewFilters() {
		return viewFilters;
	}

	private void display() {
		// first make sure the filter exists
		if (!this.viewFilters.contains(this.searchStringFilter)) {
			this.viewFilters.add(this.searchStringFilter);
		}

		// set the viewer filters
		this.viewer.setFilters(this.viewFilters.toArray(new ViewerFilter[this.viewFilters.size()]));
		
		// set the viewer contents
		this.viewer.setInput(this.accountMap.keySet());
		
		// only update the selection if there are report parameters
		if (this.reportParameters != null) {
			// Non-numeric values are dropped; for example "5", "abc" and "9" yield the ids 5 and
			// 9.
			final List<Long> selectedAccountIds = new ArrayList<Long>();
			for (final NameValuePairTO reportParameter : this.reportParameters) {
				if ("financial_account_id".equalsIgnoreCase(reportParameter.getName())) {
					try {
						selectedAccountIds.add(Long.valueOf(reportParameter.getValue()));
					}
					catch(final NumberFormatException e) {
						// skip non-numeric financial_account_id values
					}
				}
			}
			// Also refreshes the hidden set and fires a Selection event, so the page completion
			// state follows the restored ticks.
			this.pageUIAdaptor.setSelectedAccountIds(selectedAccountIds);
		}
	}

	/**
	 * Adds the menu items to the context menu in the accounts table viewer.
	 * @param manager the manager for the context menu
	 */
	protected void fillContextMenu(final IMenuManager manager) {
		// Called on each menu show because the manager removes all items first.
		manager.add(this.selectAllAccountsAction);
		manager.add(this.deselectAllAccountsAction);
	}

	/**
	 * Check if the selections within the page are valid.
	 */
	private boolean validate() {
		// Counts hidden checked ids too, so a selection stays valid while the filter hides every
		// ticked row.
		if (this.pageUIAdaptor.getSelectedAccountIds().isEmpty()) {
			this.setErrorMessage(Messages.getString("net.fenvinex.spikeclient.reporting.wizard.page.selectFinancialAccounts.check.account"));
			return false;
		}
		this.setErrorMessage(null);
		return true;
	}

	/**
	 * Runs for filter text edits and for table selection events, including the synthetic ones that
	 * the actions and setSelectedAccountIds send.
	 */
	class ModifyListener implements Listener {

		/**
		 * Guards against nested calls: while one event is handled the flag is false, so an inner
		 * event fired during the refresh skips validation and only the outermost call validates.
		 */
		private boolean performValidation = true;
		
		public void handleEvent(final Event event) {
			// The local copy records whether this call is the outermost one, since the field is
			// cleared for the duration of the call.
			final boolean performValidation = this.performValidation;
			if (performValidation) {
				this.performValidation = false;
			}
			if ((event != null) && event.widget.equals(filterTextField)) {
				// Pattern.quote treats the typed text literally and (?i) ignores case; typing
				// "a.b" yields "(?i).*\Qa.b\E.*", which matches any search text containing "a.b"
				// in any case.
				final String regex = "(?i).*" + Pattern.quote(pageUIAdaptor.getFilterText()) + ".*";
				final List<Long> checkedAccountIds = pageUIAdaptor.getSelectedAccountIds();
				searchStringFilter.setRegexPattern(regex);
				viewer.refresh();
				// Receives the ids that were checked before the refresh and the shared hidden set,
				// to restore the ticks once the visible rows have changed.
				recheck(viewer, checkedAccountIds, hiddenCheckedAccountIds);
			}
			// Only the outermost call restores the flag and updates the error message and page
			// completion.
			if (performValidation) {
				this.performValidation = true;
				final boolean validated = validate();
				setPageComplete(validated);
			}
		}
		
	}	

	class KeyListener implements org.eclipse.swt.events.KeyListener {

		public void keyPressed(final KeyEvent event) {
			// Up and down arrows move focus from the filter text into the table so rows can be
			// picked with the keyboard.
			if ((event.keyCode == SWT.ARROW_DOWN) || (event.keyCode == SWT.ARROW_UP)) {
				viewer.getTable().setFocus();
			}
		}

		public void keyReleased(final KeyEvent event) {
		}
		
	}	
	
	/**
	 * Adapter class for managing the UI controls within this page.
	 */
	class UserInterfaceAdaptor {

		public String getFilterText() {
			return filterTextField.getText();
		}

		public void setFilterText(final String value) {
			filterTextField.setText(value==null? "" : value);
		}

		/**
		 * Union of the ticked visible rows and the hidden checked ids; non-Long elements are
		 * skipped.
		 */
		public List<Long> getSelectedAccountIds() {
			final List<Long> returnValue = new ArrayList<Long>();
			final Object[] checkedElements = viewer.getCheckedElements();
			if (checkedElements != null) {
				for (final Object object : checkedElements) {
					if (object instanceof Long) {
						returnValue.add((Long) object);
					}
				}
			}
			// Without this, accounts hidden by the filter would drop out of validation and of the
			// saved parameters.
			returnValue.addAll(hiddenCheckedAccountIds);
			return returnValue;
		}
		
		public void setSelectedAccountIds(final Collection<Long> ids) {
			// when setting the checked elements, unchecked listeners will not
			// be notified.  We must notify the modify listener after updating
			// directly though the viewer's API
			if (ids == null) {
				// A null collection unchecks every row, and the hidden set is cleared below.
				viewer.setAllChecked(false);
			}
			else {
				viewer.setCheckedElements(ids.toArray());
			}
			hiddenCheckedAccountIds.clear();
			if (ids != null) {
				for (final Long id : ids) {
					// Ids the viewer could not tick because the filter hides them are remembered
					// here; ids unknown to accountMap are dropped.
					if (accountMap.containsKey(id) && !viewer.getChecked(id)) {
						hiddenCheckedAccountIds.add(id);
					}
				}
			}
			// Setting checks through the viewer raises no event, so a Selection event is sent by
			// hand to run ModifyListener and revalidate.
			final Event event = new Event();
			event.widget = viewer.getTable();
			viewer.getTable().notifyListeners(SWT.Selection, event);
		}
		
	}
	
	/**
	 * Label provider for the accounts table.
	 */
	class AccountLabelProvider extends LabelProvider {

		public Image getImage(final Object unusedElement) {
			return null;
		}

		/**
		 * Expects the id to be present in accountMap, since it dereferences the looked-up account
		 * without a check.
		 */
		public String getText(final Object element) {
			String returnValue = "";
			if (element instanceof Long) {
				final Long accountId = (Long) element;
				final FinancialAccountTO account = accountMap.get(accountId);
				returnValue = account.getName();
			}
			return returnValue;
		}

	}
	
	/**
	 * Renders the account name column.
	 */
	private class AccountNameLabelProvider extends ColumnLabelProvider {

		public AccountNameLabelProvider(){
		}

		/**
		 * Same lookup as AccountLabelProvider: a Long id is mapped to its account name, and the id
		 * must be in accountMap.
		 */
		public String getText(final Object element) {
			String returnValue = "";
			if (element instanceof Long) {
				final Long accountId = (Long) element;
				final FinancialAccountTO account = accountMap.get(accountId);
				returnValue = account.getName();
			}
			return returnValue;
		}
	}

	/* Used to display the name of the financial account type */
	private class FinancialAccountTypeLabelProvider extends ColumnLabelProvider {

		public FinancialAccountTypeLabelProvider() {
		}

		public String getText(final Object element) {
			String returnString = "";
			if (element instanceof Long) {
				final FinancialAccountTO financialAccount = accountMap.get(element);
				if (financialAccount != null) {
					// Shows an empty cell when the account or its type is not found.
					final FinancialAccountTypeTO financialAccountType = financialAccountTypeMap.get(financialAccount.getFinancialAccountTypeId());
					if (financialAccountType != null) {
						// String.valueOf turns a null description into the text "null".
						returnString = String.valueOf(financialAccountType.getDescription());
					}
				}
			}
			return returnString;
		}
		
	}

	/**
	 * View filter for the accounts table.
	 */
	class AccountViewFilter extends RegexViewerFilter {

		/**
		 * Matches the regex against the name joined to the type description; an account "Cash" of
		 * type "Asset" is tested as "Cash-Asset", so filter "h-a" keeps it.
		 */
		public boolean select(final Viewer unusedViewer, final Object unusedParentElement, final Object element) {
			boolean returnValue = false;
			if (element instanceof Long) {
				final Long accountId = (Long) element;
				final FinancialAccountTO account = accountMap.get(accountId);
				if (account != null) {
					// include the name of the financial account type in the search string
					StringBuilder searchTextBuffer = new StringBuilder();
					searchTextBuffer.append(account.getName());
					final FinancialAccountTypeTO financialAccountType = financialAccountTypeMap.get(account.getFinancialAccountTypeId());
					if (financialAccountType != null) {
						searchTextBuffer.append('-');
						searchTextBuffer.append(financialAccountType.getDescription());
					}
					// Non-Long elements and ids missing from accountMap are always filtered out.
					returnValue = this.patternMatches(searchTextBuffer.toString());
				}
			}
			return returnValue;
		}

	}

	/**
	 * Action the user can initiate to select all accounts within the page.
	 */
	class SelectAllAccountsAction extends Action {
		
		public SelectAllAccountsAction() {
			super(Messages.getString("net.fenvinex.spikeclient.reporting.wizard.page.selectFinancialAccounts.action.selectAllAccounts"));
		}
		
		public void run() {
			// Ticks only the rows in the table, which are the filtered ones; the synthetic event
			// then revalidates the page.
			viewer.setAllChecked(true);
			final Event event = new Event();
			event.widget = viewer.getTable();
			viewer.getTable().notifyListeners(SWT.Selection, event);
		}
		
	}
	
	/**
	 * Action the user can initiate to deselect all accounts within the page.
	 */
	class DeselectAllAccountsAction extends Action {
		
		public DeselectAllAccountsAction() {
			super(Messages.getString("net.fenvinex.spikeclient.reporting.wizard.page.selectFinancialAccounts.action.deselectAllAccounts"));
		}
		
		public void run() {
			// Unticks the visible rows only; hiddenCheckedAccountIds is left as is, so ids hidden
			// by the filter stay selected.
			viewer.setAllChecked(false);
			final Event event = new Event();
			event.widget = viewer.getTable();
			viewer.getTable().notifyListeners(SWT.Selection, event);
		}
		
	}
	
}
