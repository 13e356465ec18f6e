/*
 * Shows administration units as a checkbox table and writes the checked unit ids into the report's
 * parameter list. The constructor loads an id-to-unit map from the web service client, and the
 * map's key set becomes the table input, so the code treats each row element as a Long id that
 * labels and the filter look up in the map again. refresh() turns existing "admin_unit_id"
 * parameters into check marks, and save() replaces those parameters with the current selection.
 * checkedAdministrationUnitIds keeps check marks alive while the text filter hides rows, and each
 * filter edit or table selection revalidates the page.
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
import net.fenvinex.spikeclient.webservices.Activator;
import net.fenvinex.spikeclient.webservices.SpikeWSClient;
import net.fenvinex.spikeclient.webservices.providers.TOListContentProvider;
import net.fenvinex.spikeclient.webservices.toimpl.SimpleAdministrationUnitTOImpl;

import org.eclipse.core.runtime.CoreException;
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
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableItem;
import org.eclipse.swt.widgets.Text;

public class SelectAdministrationUnitsPage extends ReportWizardPage {
	/**
	 * Maps unit id to unit. Filled only by loadAdministrationUnitsMap, and read by both label
	 * providers and the search filter.
	 */
	private final Map<Long, SimpleAdministrationUnitTOImpl> administrationUnitMap;
	/**
	 * Filters applied to the viewer in createControl and display. getViewFilters exposes the same
	 * list, so other code can register filters before the page is shown.
	 */
	private final List<ViewerFilter> viewFilters;
	/**
	 * Remembers checked ids even when their rows are filtered out of the table. The table alone
	 * cannot hold a check on a row that is not present.
	 */
	private final Set<Long> checkedAdministrationUnitIds = new HashSet<Long>();
	/**
	 * Shared list supplied by the wizard and changed in place by save(), which requires it to be
	 * set first; display() skips restoring check marks while it is null.
	 */
	private List<NameValuePairTO> reportParameters;

	private Text filterTextField;
	private CheckboxTableViewer viewer;

	private Listener modifyListener;
	private UserInterfaceAdaptor pageUIAdaptor;
	private IStructuredContentProvider contentProvider;
	private ViewerFilter searchStringFilter;

	/**
	 * Standard constructor for SelectAdministrationUnitsPage class.
	 * 
	 * @param pageName
	 */
	public SelectAdministrationUnitsPage(String pageName) throws CoreException {
		super(pageName);

		setTitle(Messages
				.getString("net.fenvinex.spikeclient.reporting.administrationUnit.selectPage"));
		setMessage(Messages
				.getString("net.fenvinex.spikeclient.reporting.administrationUnit.selectPage.description"));

		modifyListener = new ModifyListener();
		contentProvider = new TOListContentProvider();
		pageUIAdaptor = new UserInterfaceAdaptor();
		searchStringFilter = new AdministrationUnitViewFilter();
		viewFilters = new ArrayList<ViewerFilter>();
		administrationUnitMap = new HashMap<Long, SimpleAdministrationUnitTOImpl>();

		// Loading runs at construction, so any CoreException from it leaves the constructor and no
		// page is built.
		loadAdministrationUnitsMap();
	}

	@Override
	public void setReportParameters(List<NameValuePairTO> reportParameters) {
		this.reportParameters = reportParameters;
	}

	/**
	 * Copies check state from the rows currently in the table into the remembered set. Ids whose
	 * rows are filtered out are not visited and keep their entry: if id 5 is checked and the
	 * filter hides it, 5 stays in the set.
	 */
	private void syncCheckedAdministrationUnitIds() {
		for (TableItem item : viewer.getTable().getItems()) {
			if (item.getData() instanceof Long) {
				if (item.getChecked()) {
					checkedAdministrationUnitIds.add((Long) item.getData());
				} else {
					checkedAdministrationUnitIds.remove(item.getData());
				}
			}
		}
	}

	private void loadAdministrationUnitsMap() throws CoreException {
		SpikeWSClient wsClient = Activator.getDefault().getClient();
		Map<Long, SimpleAdministrationUnitTOImpl> returnValue = wsClient
				.getSimpleAdministrationUnitMap();

		// Contents are replaced rather than merged. A null result from the client leaves the map,
		// and so the table, empty.
		administrationUnitMap.clear();
		if (returnValue != null) {
			administrationUnitMap.putAll(returnValue);
		}
	}

	/**
	 * {@inheritDoc}.
	 * 
	 * @see IDialogPage#createControl(Composite)
	 */
	@Override
	public void createControl(Composite parent) {
		parent.getShell().setActive(); // Brings the wizard dialog to the top of the z-order

		Composite composite = new Composite(parent, SWT.NONE);
		composite.setLayoutData(new GridData(GridData.FILL_BOTH));

		GridLayout layout = new GridLayout();
		layout.numColumns = 2;
		composite.setLayout(layout);

		Label label = new Label(composite, SWT.NONE);
		UIPreferencesUtil.apply(label, new GridData(),
				UIPreferencesUtil.DIALOG_LABEL_PREFERENCE);
		label.setText(Messages
				.getString("net.fenvinex.spikeclient.reporting.administrationUnit.selectPage.label.administrationUnit"));

		filterTextField = new Text(composite, SWT.BORDER);
		GridData gridData = new GridData();
		UIPreferencesUtil.apply(filterTextField, gridData,
				UIPreferencesUtil.DIALOG_VALUE_PREFERENCE);
		gridData.horizontalSpan = 1;

		Composite viewerComposite = new Composite(composite, SWT.BORDER);
		viewerComposite.setBackground(composite.getBackground());
		gridData = new GridData();
		gridData.grabExcessHorizontalSpace = true;
		gridData.horizontalAlignment = GridData.FILL;
		gridData.grabExcessVerticalSpace = true;
		gridData.verticalAlignment = GridData.FILL;
		// Spans both grid columns so the table sits below the label and the filter field.
		gridData.horizontalSpan = layout.numColumns;
		viewerComposite.setLayoutData(gridData);

		TableColumnLayout tableColumnLayout = new TableColumnLayout();
		viewerComposite.setLayout(tableColumnLayout);

		viewer = new CheckboxTableViewer(new Table(viewerComposite, SWT.MULTI | SWT.CHECK
				| SWT.FULL_SELECTION));
		viewer.setContentProvider(contentProvider);
		viewer.setLabelProvider(new AdministrationUnitLabelProvider());

		viewer.getTable().setHeaderVisible(false);
		viewer.setComparator(new ViewerComparator());
		// Only filters registered so far are applied here; display() adds the search filter later
		// and applies the list again.
		viewer.setFilters(viewFilters.toArray(new ViewerFilter[viewFilters.size()]));

		TableViewerColumn column = new TableViewerColumn(viewer, SWT.NONE);
		column.setLabelProvider(new AdministrationUnitNameLabelProvider());
		// Weight 50 with a minimum width of 200 pixels; with a single column it takes the full
		// width.
		tableColumnLayout.setColumnData(column.getColumn(), new ColumnWeightData(50, 200));

		// Show ten rows of the table.
		((GridData) viewerComposite.getLayoutData()).heightHint = viewer.getTable()
				.getItemHeight() * 10;

		// One listener serves the filter field and the table: filter edits refilter and
		// revalidate, while table selections only revalidate.
		filterTextField.addListener(SWT.Modify, modifyListener);
		filterTextField.addKeyListener(new KeyListener());
		viewer.getTable().addListener(SWT.Selection, modifyListener);

		setControl(composite);
	}

	/**
	 * {@inheritDoc}.
	 * 
	 * @see ReportWizardPage#refresh()
	 */
	@Override
	public void refresh() {
		System.out.println("SelectAdministrationUnitsPage - refresh");
		display();
	}

	/**
	 * {@inheritDoc}.
	 * 
	 * @see ReportWizardPage#save()
	 */
	@Override
	public void save() {
		System.out.println("SelectAdministrationUnitsPage - save");

		// Removes every existing "admin_unit_id" entry, matched case-insensitively, so repeated
		// saves do not pile up duplicates. One entry per selected id is then added, with the id as
		// a decimal string: ids 3 and 7 give values "3" and "7".
		Iterator<NameValuePairTO> reportParameterIterator = reportParameters.iterator();
		while (reportParameterIterator.hasNext()) {
			NameValuePairTO reportParameter = reportParameterIterator.next();
			if ("admin_unit_id".equalsIgnoreCase(reportParameter
					.getName())) {
				reportParameterIterator.remove();
			}
		}

		for (Long administrationUnitId : pageUIAdaptor.getSelectedAdministrationUnitIds()) {
			NameValuePairTO reportParameter;

			reportParameter = new NameValuePairTO();
			reportParameter
					.setName("admin_unit_id");
			reportParameter.setValue(String.valueOf(administrationUnitId));
			reportParameters.add(reportParameter);
		}
	}

	/**
	 * {@inheritDoc}.
	 * 
	 * @see org.eclipse.jface.dialogs.DialogPage#dispose()
	 */
	@Override
	public void dispose() {
		if (modifyListener != null) {
			filterTextField.removeListener(SWT.Modify, modifyListener);
			viewer.getTable().removeListener(SWT.Selection, modifyListener);
		}

		super.dispose();
	}

	/**
	 * Gets a reference to the registered ViewerFilters.
	 * 
	 * @return A List containing any registered ViewFilter objects.
	 */
	public List<ViewerFilter> getViewFilters() {
		return viewFilters;
	}

	private void display() {
		// Adds the search filter once, so repeated refreshes do not stack copies of it.
		if (viewFilters.contains(searchStringFilter) == false) {
			viewFilters.add(searchStringFilter);
		}

		viewer.setFilters(viewFilters.toArray(new ViewerFilter[viewFilters.size()]));
		viewer.setInput(administrationUnitMap.keySet());

		if (reportParameters != null) {
			List<Long> selectedAdministrationUnitIds = new ArrayList<Long>();
			// Collects ids from matching parameters. A value such as "12" becomes 12L, and a
			// non-numeric value is skipped by the catch below.
			for (NameValuePairTO reportParameter : reportParameters) {
				if ("admin_unit_id"
						.equalsIgnoreCase(reportParameter.getName())) {
					try {
						selectedAdministrationUnitIds.add(Long.valueOf(reportParameter
								.getValue()));
					} catch (NumberFormatException e) {
						// Ignore - this is the case where the value we received was not a Long.
					}
				}
			}

			// Replaces the remembered set and the check marks. It also fires a Selection event,
			// which revalidates the page.
			pageUIAdaptor.setSelectedAdministrationUnitIds(selectedAdministrationUnitIds);
		}
	}

	/**
	 * Validates the wizard data.
	 * 
	 * @return <b>TRUE</b> if the user has entered valid data in the wizard dialog; <b>FALSE</b>
	 *         otherwise.
	 */
	private boolean validate() {
		// Uses the union of visible and hidden checks, so a selection hidden by the filter still
		// counts as valid.
		if (pageUIAdaptor.getSelectedAdministrationUnitIds().isEmpty()) {
			setErrorMessage(Messages
					.getString("net.fenvinex.spikeclient.reporting.administrationUnit.selectPage.check.administrationUnit"));
			return false;
		} else {
			setErrorMessage(null);
			return true;
		}
	}

	/**
	 * Implementation of the Listener interface to process events fired by the filter widget and the
	 * table of available administration units.
	 */
	class ModifyListener implements Listener {
		/**
		 * Cleared while an event is handled, so a nested event arriving during handling skips
		 * validation and only the outermost call validates.
		 */
		private boolean performValidation = true;

		@Override
		public void handleEvent(Event event) {
			// The local copy records whether this call is the outermost one and must restore the
			// flag and validate.
			boolean performValidation = this.performValidation;
			if (performValidation) {
				this.performValidation = false;
			}

			if (event != null) {
				// Checks are synced before refresh because refresh rebuilds the visible rows for
				// the new filter text. The full set is then reapplied so rows that reappear come
				// back checked.
				if (event.widget.equals(filterTextField)) {
					syncCheckedAdministrationUnitIds();
					viewer.refresh();
					viewer.setCheckedElements(checkedAdministrationUnitIds.toArray());
				}
			}

			if (performValidation) {
				this.performValidation = true;

				boolean validated = validate();
				setPageComplete(validated);
			}
		}
	}

	/**
	 * Implementation of the KeyListener class which is used to process the events fired by the
	 * filter control.
	 */
	class KeyListener implements org.eclipse.swt.events.KeyListener {
		@Override
		public void keyPressed(KeyEvent e) {
			// Up or down arrow in the filter field moves focus into the table so the user can go
			// on with the keyboard.
			if (e.keyCode == SWT.ARROW_DOWN || e.keyCode == SWT.ARROW_UP) {
				viewer.getTable().setFocus();
			}
		}

		@Override
		public void keyReleased(KeyEvent e) {
		}
	}

	/**
	 * Inner class used to extract information from the WIDGETS that are presented to the user in
	 * this page.
	 */
	class UserInterfaceAdaptor {
		public UserInterfaceAdaptor() {
		}

		public String getFilterText() {
			return filterTextField.getText();
		}

		public void setFilterText(String value) {
			filterTextField.setText((value == null) ? "" : value);
		}

		/**
		 * Returns the visible checked ids first, then remembered hidden ones not already listed.
		 * The sync in between drops ids unchecked on visible rows: visible checked {2} plus hidden
		 * {9} gives [2, 9].
		 */
		public List<Long> getSelectedAdministrationUnitIds() {
			List<Long> returnValue = new ArrayList<Long>();

			Object[] checkedElements = viewer.getCheckedElements();
			if (checkedElements != null) {
				for (Object object : checkedElements) {
					if (object instanceof Long) {
						returnValue.add((Long) object);
					}
				}
			}

			syncCheckedAdministrationUnitIds();
			for (Long administrationUnitId : checkedAdministrationUnitIds) {
				if (!returnValue.contains(administrationUnitId)) {
					returnValue.add(administrationUnitId);
				}
			}

			return returnValue;
		}

		/**
		 * A null argument clears every check mark. The synthetic Selection event carries the table
		 * as its widget, so ModifyListener revalidates without refiltering.
		 */
		public void setSelectedAdministrationUnitIds(Collection<Long> adminUnitIds) {
			checkedAdministrationUnitIds.clear();
			if (adminUnitIds == null) {
				viewer.setAllChecked(false);
			} else {
				checkedAdministrationUnitIds.addAll(adminUnitIds);
				viewer.setCheckedElements(adminUnitIds.toArray());
			}

			Event event = new Event();
			event.widget = viewer.getTable();
			viewer.getTable().notifyListeners(SWT.Selection, event);
		}
	}

	/**
	 * Inner class that provides a suitable label provider for the dialog.
	 */
	class AdministrationUnitLabelProvider extends LabelProvider {
		@Override
		public Image getImage(Object element) {
			return null;
		}

		@Override
		public String getText(Object element) {
			// Non-Long elements get an empty label. A Long id is expected to be a key of the map.
			String returnValue = "";

			if (element instanceof Long) {
				Long administrationUnitId = (Long) element;
				SimpleAdministrationUnitTOImpl administrationUnit = administrationUnitMap
						.get(administrationUnitId);
				returnValue = administrationUnit.getName();
			}

			return returnValue;
		}
	}

	/**
	 * Inner class that provides administrationUnit name column label provider.
	 */
	private class AdministrationUnitNameLabelProvider extends ColumnLabelProvider {
		public AdministrationUnitNameLabelProvider() {
		}

		@Override
		public String getText(Object element) {
			// Returns the unit name for the row's id, or an empty string for non-Long elements.
			String returnValue = "";

			if (element instanceof Long) {
				Long administrationUnitId = (Long) element;
				SimpleAdministrationUnitTOImpl administrationUnit = administrationUnitMap
						.get(administrationUnitId);
				returnValue = administrationUnit.getName();
			}

			return returnValue;
		}
	}

	/**
	 * Inner class used to filter administration unit entries in the table widget.
	 */
	class AdministrationUnitViewFilter extends ViewerFilter {
		@Override
		public boolean select(Viewer viewer, Object parentElement, Object element) {
			// Rows whose id is not in the map, or that are not Long ids, are hidden.
			boolean returnValue = false;

			if (element instanceof Long) {
				Long administrationUnitId = (Long) element;
				SimpleAdministrationUnitTOImpl administrationUnit = administrationUnitMap
						.get(administrationUnitId);
				if (administrationUnit != null) {
					// Builds a case-insensitive "contains" match. Pattern.quote makes filter
					// characters literal, and an empty filter matches every name: "nor" matches
					// "North District".
					String regex = "(?i).*" + Pattern.quote(pageUIAdaptor.getFilterText()) + ".*";
					// Concatenating with "" turns a null name into the text "null" instead of
					// failing in matches().
					String administrationUnitName = "" + administrationUnit.getName();

					returnValue = administrationUnitName.matches(regex);
				}
			}

			return returnValue;
		}
	}
}
