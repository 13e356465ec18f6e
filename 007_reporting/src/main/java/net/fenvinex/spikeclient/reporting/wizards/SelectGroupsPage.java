/*
 * Wizard page on which the user checks the groups a report should cover; the choice is kept as
 * "group_id" name-value report parameters. The constructor loads group and administration-unit
 * maps from the web service client. The table's input is the set of group ids, and the label
 * providers and filters look each id up in those maps. refresh re-checks the ids found in the
 * parameters, typing in the text field narrows the rows by name, and save writes the checked ids
 * back. Check changes, filter edits and the select/deselect actions all reach one listener, which
 * revalidates and sets page completion.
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
import net.fenvinex.spikeclient.reporting.filters.GroupAdminUnitFilter;
import net.fenvinex.common.ui.filters.RegexViewerFilter;
import net.fenvinex.spikeclient.webservices.Activator;
import net.fenvinex.spikeclient.webservices.SpikeWSClient;
import net.fenvinex.spikeclient.webservices.providers.TOListContentProvider;
import net.fenvinex.spikeclient.webservices.toimpl.SimpleAdministrationUnitTOImpl;
import net.fenvinex.spikeclient.webservices.toimpl.SimpleGroupTOImpl;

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
 * createControl must run before refresh, save or dispose, since those use the viewer and text
 * field it builds.
 */
public class SelectGroupsPage extends ReportWizardPage {

	/**
	 * Keyed by administration unit id; only its size and lookups by a group's unit id are used, to
	 * label rows.
	 */
	private final Map<Long, SimpleAdministrationUnitTOImpl> administrationUnitMap;
	
	/**
	 * Keyed by group id; the same key set becomes the viewer input, so every table element is a
	 * Long id.
	 */
	private final Map<Long, SimpleGroupTOImpl> groupMap;
	
	/**
	 * Live list returned by getViewFilters; display adds the page's own two filters to it and
	 * hands it to the viewer.
	 */
	private final List<ViewerFilter> viewFilters;
	
	// checked group ids whose rows are currently hidden by the filters
	private final Set<Long> hiddenCheckedGroupIds = new HashSet<Long>();

	/**
	 * Shared with the wizard; display reads group_id entries from it and save rewrites them in
	 * place.
	 */
	private List<NameValuePairTO> reportParameters;
	
	private Text filterTextField;
	
	private CheckboxTableViewer viewer;
	
	private final SelectAllGroupsAction selectAllGroupsAction;
	
	private final DeselectAllGroupsAction deselectAllGroupsAction;
	
	private final Listener modifyListener;
	
	private final UserInterfaceAdaptor pageUIAdaptor;
	
	private final IStructuredContentProvider contentProvider;
	
	private final GroupViewFilter searchStringFilter;
	
	private final GroupAdminUnitFilter groupAdmininstrationUnitFilter;
	
	/**
	 * Throws CoreException when the web service client cannot be obtained or queried. groupMap is
	 * created and loaded before anything else uses it, because loading also hands it to the
	 * administration-unit filter.
	 */
	public SelectGroupsPage(String pageName) throws CoreException {
		super(pageName);
		
		setTitle(Messages.getString("net.fenvinex.spikeclient.reporting.group.selectPage"));
		setMessage(Messages.getString("net.fenvinex.spikeclient.reporting.group.selectPage.description"));
		
		modifyListener = new ModifyListener();
		contentProvider = new TOListContentProvider();
		pageUIAdaptor = new UserInterfaceAdaptor();
		searchStringFilter = new GroupViewFilter();
		groupAdmininstrationUnitFilter = new GroupAdminUnitFilter();
		viewFilters = new ArrayList<ViewerFilter>();
		selectAllGroupsAction = new SelectAllGroupsAction();	
		deselectAllGroupsAction = new DeselectAllGroupsAction();
		
		groupMap = new HashMap<Long, SimpleGroupTOImpl>();
		loadGroupsMap();
		
		administrationUnitMap = new HashMap<Long, SimpleAdministrationUnitTOImpl>();
		loadAdministrationUnitsMap();
	}
	
	/**
	 * Passed on to the administration-unit filter as well, so that its row selection can follow
	 * the other report parameters.
	 */
	@Override
	public void setReportParameters(List<NameValuePairTO> reportParameters) {
		this.reportParameters = reportParameters;
		groupAdmininstrationUnitFilter.setReportParameters(reportParameters);
	}
	
	/**
	 * A null answer leaves the map empty instead of failing.
	 */
	private void loadAdministrationUnitsMap() throws CoreException {
		SpikeWSClient wsClient = Activator.getDefault().getClient();
		Map<Long, SimpleAdministrationUnitTOImpl> returnValue = wsClient.getSimpleAdministrationUnitMap();
		administrationUnitMap.clear();
		if (returnValue != null) {
			administrationUnitMap.putAll(returnValue);
		}
	}
	
	/**
	 * A null answer leaves the map empty; the filter gets the map instance itself, so a later
	 * reload is seen through the same object.
	 */
	private void loadGroupsMap() throws CoreException {
		SpikeWSClient wsClient = Activator.getDefault().getClient();
		Map<Long, SimpleGroupTOImpl> returnValue = wsClient.getSimpleGroupsMap();	
		groupMap.clear();
		if (returnValue != null) {
			groupMap.putAll(returnValue);
		}
		groupAdmininstrationUnitFilter.setGroupMap(groupMap);
	}
	
	@Override
	public void createControl(Composite parent) {
		// Two-column grid: label and filter field share the first row, and the table spans both
		// columns below them.
		parent.getShell().setActive();
		Composite composite = new Composite(parent, SWT.NONE);
		GridData layoutData = new GridData(GridData.FILL_BOTH);
		composite.setLayoutData(layoutData);
		
		GridLayout layout = new GridLayout();
		layout.numColumns = 2;
		composite.setLayout(layout);
		
		Label label = new Label(composite, SWT.NONE);
		UIPreferencesUtil.apply(label, new GridData(), UIPreferencesUtil.DIALOG_LABEL_PREFERENCE);
		label.setText(Messages.getString("net.fenvinex.spikeclient.reporting.group.selectPage.label.group"));
		
		filterTextField = new Text(composite, SWT.BORDER);
		GridData gridData = new GridData();
		UIPreferencesUtil.apply(filterTextField, gridData, UIPreferencesUtil.DIALOG_VALUE_PREFERENCE);
		gridData.horizontalSpan = 1;

		Composite viewerComposite = new Composite(composite, SWT.BORDER);
		viewerComposite.setBackground(composite.getBackground());
		
		gridData = new GridData();
		gridData.grabExcessHorizontalSpace = true;
		gridData.horizontalAlignment = GridData.FILL;
		gridData.grabExcessVerticalSpace = true;
		gridData.verticalAlignment = GridData.FILL;			
		gridData.horizontalSpan = layout.numColumns; 
		viewerComposite.setLayoutData(gridData);
		
		TableColumnLayout tableColumnLayout = new TableColumnLayout();
		viewerComposite.setLayout(tableColumnLayout);
		
		viewer = new CheckboxTableViewer(new Table(viewerComposite, SWT.CHECK | SWT.MULTI | SWT.FULL_SELECTION));
		viewer.setContentProvider(contentProvider);
		viewer.setLabelProvider(new GroupLabelProvider());
		viewer.getTable().setHeaderVisible(false);
		viewer.setComparator(new ViewerComparator());
		viewer.setFilters(viewFilters.toArray(new ViewerFilter[viewFilters.size()]));

		TableViewerColumn column = new TableViewerColumn(viewer, SWT.NONE);
		column.setLabelProvider(new GroupNameLabelProvider());
		// Weights 50 and 25, each at least 100 pixels wide, so the name column takes two thirds of
		// the extra width and the unit column one third.
		tableColumnLayout.setColumnData(column.getColumn(),  new ColumnWeightData(50, 100));
	
		column = new TableViewerColumn(viewer, SWT.NONE);
		column.setLabelProvider(new AdmininstrationUnitNameLabelProvider());
		tableColumnLayout.setColumnData(column.getColumn(),  new ColumnWeightData(25, 100));
		
		((GridData) viewerComposite.getLayoutData()).heightHint = viewer.getTable().getItemHeight() * 10;
		
		// With remove-all-when-shown the menu is emptied before each display and refilled by
		// fillContextMenu.
		MenuManager popUpMenuManager = new MenuManager();
		popUpMenuManager.setRemoveAllWhenShown(true);
		popUpMenuManager.addMenuListener(new IMenuListener2() {
			@Override
			public void menuAboutToHide(IMenuManager manager) { }			
			@Override
			public void menuAboutToShow(IMenuManager menuManager) {
				fillContextMenu(menuManager);
			}
		});
		
		Menu popUpMenu = popUpMenuManager.createContextMenu(viewer.getTable());
		viewer.getTable().setMenu(popUpMenu);
		
		// The same listener handles text edits and table selection events, and check toggles
		// arrive as selection events, so each change ends in validation.
		filterTextField.addListener(SWT.Modify, modifyListener);
		
		filterTextField.addKeyListener(new KeyListener());
		
		viewer.getTable().addListener(SWT.Selection, modifyListener);
		
		setControl(composite);
	}

	@Override
	public void refresh() {
		System.out.println("SelectGroupsPage - refresh");
		display();
	}

	@Override
	public void save() {
		System.out.println("SelectGroupsPage - save");
		Iterator<NameValuePairTO> reportParameterIterator = reportParameters.iterator();
		while(reportParameterIterator.hasNext()) {
			NameValuePairTO reportParameter = reportParameterIterator.next();
			if ("group_id".equalsIgnoreCase(reportParameter.getName())) {
				reportParameterIterator.remove();
			}
		}
		for (Long groupId : pageUIAdaptor.getSelectedGroupIds()) {
			NameValuePairTO reportParameter = new NameValuePairTO();
			reportParameter.setName("group_id");
			reportParameter.setValue(String.valueOf(groupId));
			reportParameters.add(reportParameter);
		}
	}
	
	@Override
	public void dispose() {
		
		// Detaches the shared listener from both widgets before the page's controls are disposed.
		if (modifyListener != null) {
			filterTextField.removeListener(SWT.Modify, modifyListener);
			viewer.getTable().removeListener(SWT.Selection, modifyListener);
		}

		super.dispose();
	}
	
	public List<ViewerFilter> getViewFilters() {
		return viewFilters;
	}
	
	/**
	 * The contains checks keep repeated refreshes from adding the same filter twice. Setting the
	 * input rebuilds the rows, and the checks are then restored from the parameters. A value that
	 * is not a valid long, such as "abc", is skipped. When reportParameters is null the existing
	 * checks are left as they are.
	 */
	private void display() {
		
		if (!viewFilters.contains(searchStringFilter)) {
			viewFilters.add(searchStringFilter);
		}
		if (!viewFilters.contains(groupAdmininstrationUnitFilter)) {
			viewFilters.add(groupAdmininstrationUnitFilter);
		}

		viewer.setFilters(viewFilters.toArray(new ViewerFilter[viewFilters.size()]));
		viewer.setInput(groupMap.keySet());
		
		if (reportParameters != null) {
			List<Long> selectedGroupIds = new ArrayList<Long>();
			for(NameValuePairTO reportParameter : reportParameters) {
				if ("group_id".equalsIgnoreCase(reportParameter.getName())) {
					try {
						selectedGroupIds.add(Long.valueOf(reportParameter.getValue()));
					} catch (NumberFormatException ne) {}
				}
			}
			pageUIAdaptor.setSelectedGroupIds(selectedGroupIds);
		}	
	}
	
	/**
	 * Called each time the context menu opens; the same two action instances are reused.
	 */
	protected void fillContextMenu(IMenuManager menuManager) {
		menuManager.add(selectAllGroupsAction);	
		menuManager.add(deselectAllGroupsAction);	
	}
	
	/**
	 * The page is valid only if at least one group is selected, counting hidden checked ids. The
	 * error message is cleared on success.
	 */
	private boolean validate() {
		if (pageUIAdaptor.getSelectedGroupIds().isEmpty()) {
			setErrorMessage(Messages.getString("net.fenvinex.spikeclient.reporting.group.selectPage.check.group"));
			return false;
		} else {
			setErrorMessage(null);
			return true;
		}
	}
	
	class ModifyListener implements Listener {
		
		// guards against validating again while an event is still being handled
		private boolean performValidation = true;
		
		@Override
		public void handleEvent(Event event) {
			// The field value is copied so that a nested call, started by a selection event fired
			// while this one runs, sees false and skips validation; only the outermost call
			// restores the flag and validates.
			boolean performValidation = this.performValidation; 
			if (performValidation) {
				this.performValidation = false;
			}
			if ((event != null) && event.widget.equals(filterTextField)) {
				// The typed text is inserted quoted, so any regex characters in it match
				// literally; "(?i)" makes the match case-insensitive. Typing "sal" gives
				// "(?i).*sal.*", which matches "Sales" and "Personal".
				String regex = "(?i).*" + Pattern.quote(pageUIAdaptor.getFilterText()) + ".*";
				// Checked ids are read before the refresh, because refreshing with a new filter
				// can drop checked rows; recheck receives them together with the hidden set.
				List<Long> checkedGroupIds = pageUIAdaptor.getSelectedGroupIds();
				searchStringFilter.setRegexPattern(regex);
				viewer.refresh();
				recheck(viewer, checkedGroupIds, hiddenCheckedGroupIds);
			}
			if (performValidation) {
				this.performValidation = true;
				boolean validated = validate();
				setPageComplete(validated);
			}
		}	
	}
	
	/**
	 * Up or down arrow in the filter field moves focus into the table, so the user can move
	 * through rows without the mouse.
	 */
	class KeyListener implements org.eclipse.swt.events.KeyListener {
		@Override
		public void keyPressed(KeyEvent e) {
			if ((e.keyCode == SWT.ARROW_DOWN) || (e.keyCode == SWT.ARROW_UP)) {
				viewer.getTable().setFocus();
			}
		}
		
		@Override
		public void keyReleased(KeyEvent e) {}
	}

	class UserInterfaceAdaptor {

		public String getFilterText() {
			return filterTextField.getText();
		}
		
		public void setFilterText(String value) {
			filterTextField.setText((value == null) ? "" : value);
		}
		
		/**
		 * Visible checked Long elements come first, then hidden checked ids not already present,
		 * so each id appears once.
		 */
		public List<Long> getSelectedGroupIds() {
			List<Long> returnValue = new ArrayList<Long>();
			Object[] checkedElements = viewer.getCheckedElements();
			if (checkedElements != null) {
				for(Object object : checkedElements) {
					if (object instanceof Long) {
						returnValue.add((Long) object);
					}
				}
			}
			for (Long hiddenId : hiddenCheckedGroupIds) {
				if (!returnValue.contains(hiddenId)) {
					returnValue.add(hiddenId);
				}
			}

			return returnValue;
		}
		
		/**
		 * A null argument unchecks every row and empties the hidden set. An id that is given but
		 * stays unchecked after setCheckedElements has no visible row; it is kept as hidden only
		 * if the administration-unit filter accepts it. The closing selection event lets
		 * ModifyListener revalidate; since its widget is the table, the name filter is not
		 * re-applied.
		 */
		public void setSelectedGroupIds(Collection<Long> ids) {
			if (ids == null) {
				viewer.setAllChecked(false);
			} else {
				viewer.setCheckedElements(ids.toArray());
			}
			hiddenCheckedGroupIds.clear();
			if (ids != null) {
				for (Long id : ids) {
					// groups of administration units no longer chosen stay dropped
					if (!viewer.getChecked(id) && groupAdmininstrationUnitFilter.select(viewer, null, id)) {
						hiddenCheckedGroupIds.add(id);
					}
				}
			}
			Event event = new Event();
			event.widget = viewer.getTable();
			viewer.getTable().notifyListeners(SWT.Selection, event);
		}
	}
	
	class GroupLabelProvider extends LabelProvider {
		
		@Override
		public Image getImage(Object element) {
			return null;
		}
		
		/**
		 * Builds "group - unit" when more than one administration unit is known, for example
		 * "Sales - North". With a single unit only the group name is shown.
		 */
		@Override
		public String getText(Object element) {
			String returnValue = "";
			if (element instanceof Long) {
				Long groupId = (Long) element;
				SimpleGroupTOImpl group = groupMap.get(groupId);
				returnValue = group.getName();
				if (group != null && (administrationUnitMap.size() > 1)) {
					SimpleAdministrationUnitTOImpl administrationUnit = administrationUnitMap.get(group.getAdministrationUnitId());
					if (administrationUnit != null) {
						returnValue += " - " + administrationUnit.getName();
					}
				}
			}
			return returnValue;
		}
	}

	/**
	 * First column: the group name looked up by the row's id.
	 */
	private class GroupNameLabelProvider extends ColumnLabelProvider {
		
		@Override
		public String getText(Object element) {
			String returnValue = "";
			if (element instanceof Long) {
				Long groupId = (Long) element;
				SimpleGroupTOImpl group = groupMap.get(groupId);
				returnValue = group.getName();
			}
			return returnValue;
		}
	}
	
	/**
	 * Second column, drawn in italic dark gray; it holds the unit name only when more than one
	 * unit exists, so with one unit it stays blank.
	 */
	private class AdmininstrationUnitNameLabelProvider extends ColumnLabelProvider {

		@Override
		public Font getFont(Object element) {
			return JFaceResources.getFontRegistry().getItalic(JFaceResources.DEFAULT_FONT);
		}

		@Override
		public Color getForeground(Object element) {
			return Display.getDefault().getSystemColor(SWT.COLOR_DARK_GRAY);
		}

		@Override
		public String getText(Object element) {
			String returnValue = "";
			if (element instanceof Long) {
				Long groupId = (Long) element;
				SimpleGroupTOImpl group = groupMap.get(groupId);
				if (group != null && (administrationUnitMap.size() > 1)) {
					SimpleAdministrationUnitTOImpl administrationUnit = administrationUnitMap.get(group.getAdministrationUnitId());
					if (administrationUnit != null) {
						returnValue = administrationUnit.getName();
					}
				}
			}
			return returnValue;
		}
	}
	
	class GroupViewFilter extends RegexViewerFilter {

		@Override
		public boolean select(Viewer viewer, Object parentElement, Object element) {
			boolean returnValue = false;
			if (element instanceof Long) {
				Long groupId = (Long) element;
				SimpleGroupTOImpl group = groupMap.get(groupId);
				if (group != null) {
					String groupName = group.getName() + "";
					returnValue = patternMatches(groupName);
				}
			}
			return returnValue;
		}
	}
	
	/**
	 * Checks all rows, then fires a selection event so the page revalidates and updates
	 * completion.
	 */
	class SelectAllGroupsAction extends Action {
		public SelectAllGroupsAction() {
			super(Messages.getString("net.fenvinex.spikeclient.reporting.wizard.page.selectGroupsDateRange.action.selectAllGroups"));
		}
		@Override
		public void run() {
			viewer.setAllChecked(true);
			Event event = new Event();
			event.widget = viewer.getTable();
			viewer.getTable().notifyListeners(SWT.Selection, event);
		}
	}
	
	/**
	 * Unchecks all rows, then fires the same selection event so validation runs and can report
	 * that no group is chosen.
	 */
	class DeselectAllGroupsAction extends Action {
		public DeselectAllGroupsAction() {
			super(Messages.getString("net.fenvinex.spikeclient.reporting.wizard.page.selectGroupsDateRange.action.deselectAllGroups"));
		}
		@Override
		public void run() {
			viewer.setAllChecked(false);
			Event event = new Event();
			event.widget = viewer.getTable();
			viewer.getTable().notifyListeners(SWT.Selection, event);
		}
	}

}
