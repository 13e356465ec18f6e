/*
 * Wizard page for choosing the people attached to an IS case and giving each an optional carer id,
 * shown as a checkbox table whose rows are person ids. Callers set the case and its employee list,
 * and createControl must build the viewer before refresh runs. refresh loads all people and the
 * ids registered to the administration units tied to the case's CCMS service, then checks the rows
 * of the current employees. Selection events on the table add a record, to a map keyed by person
 * id, for each checked id and revalidate that at least one row is checked; carer id edits write
 * into the same map. save then refills the caller's employee list from the checked rows only.
 */
package net.fenvinex.spikeclient.core.wizards;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.fenvinex.common.ui.sorters.StringIgnoreCaseComparator;
import net.fenvinex.common.ui.wizards.ListenerWizardPage;
import net.fenvinex.spike.spikeclient.jaxws.AdministrationUnitCcmsServiceAssociationTO;
import net.fenvinex.spike.spikeclient.jaxws.CcmsCcbApprovalTO;
import net.fenvinex.spike.spikeclient.jaxws.CcmsIsCaseEmployeeTO;
import net.fenvinex.spike.spikeclient.jaxws.CcmsIsCaseTO;
import net.fenvinex.spike.spikeclient.jaxws.EmployeeRegistrationTO;
import net.fenvinex.spike.spikeclient.jaxws.SimplePersonTO;
import net.fenvinex.spikeclient.core.Messages;
import net.fenvinex.spikeclient.webservices.Activator;
import net.fenvinex.spikeclient.webservices.SpikeWSClient;
import net.fenvinex.spikeclient.webservices.filters.PersonFilter;
import net.fenvinex.spikeclient.webservices.providers.PersonIdLabelProvider;
import net.fenvinex.spikeclient.webservices.providers.TOListContentProvider;
import net.fenvinex.spikeclient.webservices.toimpl.SimplePersonTOImpl;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.jface.action.Action;
import org.eclipse.jface.action.IMenuListener2;
import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.action.MenuManager;
import org.eclipse.jface.layout.TableColumnLayout;
import org.eclipse.jface.viewers.CellEditor;
import org.eclipse.jface.viewers.CheckboxTableViewer;
import org.eclipse.jface.viewers.ColumnLabelProvider;
import org.eclipse.jface.viewers.ColumnWeightData;
import org.eclipse.jface.viewers.ComboViewer;
import org.eclipse.jface.viewers.EditingSupport;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.TableViewerColumn;
import org.eclipse.jface.viewers.TextCellEditor;
import org.eclipse.jface.viewers.ViewerComparator;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Menu;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.Widget;

public class SelectCcmsIsCaseEmployeesPage extends ListenerWizardPage {
	private CcmsIsCaseTO isCase;
	/**
	 * Employee list handed in by the caller. refresh replaces a null with an empty list, and save
	 * clears and refills this same list object, so the caller's reference sees the result.
	 */
	private List<CcmsIsCaseEmployeeTO> isCaseEmployees;

	/**
	 * Working records keyed by person id: the case's existing employees plus any created when a
	 * row is checked or a carer id is typed. It may hold people who are no longer checked, and
	 * save leaves those out.
	 */
	private final Map<Long,CcmsIsCaseEmployeeTO> isCaseEmployeesMapByPersonId;

	// The persons
	private final Map<Long,SimplePersonTOImpl> personMap;
	/**
	 * Person ids registered to the case's administration units. The filter is given this set once,
	 * in the constructor, so the set is refilled with clear and addAll rather than replaced.
	 */
	private final Set<Long> registeredEmployeePersonIds;

	private CheckboxTableViewer viewer;

	private final PersonNameLabelProvider personNameLabelProvider;
	private final PersonIdLabelProvider personIdLabelProvider;
	private final CarerIdLabelProvider carerIdLabelProvider;
	private final PersonFilter registeredEmployeesFilter;
	private final SelectAllPersonsAction selectAllPersonsAction;
	private final DeselectAllPersonsAction deselectAllPersonsAction;
	private final ModifyListener modifyListener;
	private final ViewerComparator viewerComparator;
	private final UserInterfaceAdaptor pageUIAdaptor;
	private final IStructuredContentProvider contentProvider;

	/**
	 * Guards the one-time narrowing of the first column in refresh.
	 */
	private boolean performedColumnResizeHack = false;

	public SelectCcmsIsCaseEmployeesPage(final String pageName,
			final String title, final String message) throws CoreException {
		super(pageName);

		setTitle(title);
		setMessage(message);

		modifyListener = new ModifyListener();
		viewerComparator = new ViewerComparator(new StringIgnoreCaseComparator());
		contentProvider = new TOListContentProvider();
		selectAllPersonsAction = new SelectAllPersonsAction();
		deselectAllPersonsAction = new DeselectAllPersonsAction();
		pageUIAdaptor = new UserInterfaceAdaptor();

		personMap = new HashMap<Long, SimplePersonTOImpl>();
		personIdLabelProvider = new PersonIdLabelProvider(personMap);
		carerIdLabelProvider = new CarerIdLabelProvider();
		personNameLabelProvider = new PersonNameLabelProvider();
		registeredEmployeePersonIds = new HashSet<Long>();

		registeredEmployeesFilter = new PersonFilter();
		registeredEmployeesFilter.setStrictFiltering(true);
		registeredEmployeesFilter.setPersonIds(registeredEmployeePersonIds);
		isCaseEmployeesMapByPersonId = new HashMap<Long, CcmsIsCaseEmployeeTO>();
	}

	/**
	 * Replaces the contents of personMap with the client's people map. If the client call throws,
	 * personMap keeps its earlier entries, because clearing happens only after the call returns; a
	 * null result leaves it empty.
	 */
	private void loadPersonsMap() throws CoreException {
		final SpikeWSClient wsClient = Activator.getDefault().getClient();

		final Map<Long,SimplePersonTOImpl> returnValue = wsClient.getSimplePeopleMap();

		personMap.clear();

		if (returnValue != null) {
			personMap.putAll(returnValue);
		}

		return;
	}

	/**
	 * Follows the chain of case, CCB approval id, approval, CCMS service id, the service's
	 * administration-unit associations and each unit's employee registrations to collect person
	 * ids. Any missing link (no case, no approval id, no approval map or entry, no service id)
	 * gives no associations and so an empty set. Ids are gathered in a local set and copied over
	 * only at the end, so an exception midway leaves the previous ids untouched; a person
	 * registered in two units is kept once.
	 */
	private void loadRegisteredEmployees(final CcmsIsCaseTO isCase) throws CoreException {
		final Set<Long> personIds = new HashSet<Long>();

		final SpikeWSClient wsClient = Activator.getDefault().getClient();

		final Map<Long,CcmsCcbApprovalTO> ccbApprovalMap = wsClient.getCcmsCcbApprovalMap();

		final CcmsCcbApprovalTO ccbApproval = (isCase == null) || (isCase.getCcbApprovalPkId() == null) || (ccbApprovalMap == null) ? null : ccbApprovalMap.get( isCase.getCcbApprovalPkId() );

		final List<AdministrationUnitCcmsServiceAssociationTO> associations = ( (ccbApproval != null) && (ccbApproval.getCcmsServiceId() != null) ) ? wsClient.getCcmsServiceAdministrationUnitAssociations(ccbApproval.getCcmsServiceId()) : Collections.EMPTY_LIST;

		for (AdministrationUnitCcmsServiceAssociationTO association : associations) {
			final List<EmployeeRegistrationTO> registrations = wsClient.getAdministrationUnitEmployeeRegistrations( association.getAdministrationUnitId() );

			for (EmployeeRegistrationTO registration : registrations) {
				personIds.add( registration.getPersonId() );
			}
		}

		registeredEmployeePersonIds.clear();
		registeredEmployeePersonIds.addAll(personIds);

		return;
	}

	/*
	 * (non-Javadoc)
	 *
	 * @see
	 * org.eclipse.jface.dialogs.IDialogPage#createControl(org.eclipse.swt.widgets
	 * .Composite)
	 */
	public void createControl(final Composite parent) {
		parent.getShell().setActive();

		final Composite composite = new Composite(parent, SWT.NONE);
		composite.setLayoutData(new GridData(GridData.FILL_BOTH));

		final GridLayout layout = new GridLayout();
		layout.numColumns = 2;
		composite.setLayout(layout);

		// The bordered viewer composite spans both grid columns and grabs the spare space in both
		// directions.
		final Composite viewerComposite = new Composite(composite, SWT.BORDER);
		viewerComposite.setBackground(composite.getBackground());

		GridData gridData = new GridData();
		gridData.grabExcessHorizontalSpace = true;
		gridData.horizontalAlignment = GridData.FILL;
		gridData.grabExcessVerticalSpace = true;
		gridData.verticalAlignment = GridData.FILL;
		gridData.horizontalSpan = layout.numColumns;

		viewerComposite.setLayoutData(gridData);

		// Columns are sized from their weight data: the name column gets weight 50 and the carer
		// id column 25, each at least 100 pixels wide.
		final TableColumnLayout tableColumnLayout = new TableColumnLayout();
		viewerComposite.setLayout(tableColumnLayout);

		// SWT.CHECK gives each row a check box; the checked rows are the chosen people, read back
		// through UserInterfaceAdaptor.
		viewer = new CheckboxTableViewer(new Table(viewerComposite, SWT.MULTI | SWT.FULL_SELECTION | SWT.CHECK));
		viewer.setContentProvider(contentProvider);
		// Rows are person ids (Long). The two columns below set their own label providers, so this
		// viewer-level provider does not draw them.
		viewer.setLabelProvider(personIdLabelProvider);
        viewer.getTable().setHeaderVisible(true);
        viewer.setComparator(viewerComparator);

        viewer.addFilter(registeredEmployeesFilter);

        TableViewerColumn column = new TableViewerColumn(viewer, SWT.NONE);
        column.getColumn().setText(Messages.getString("net.fenvinex.spikeclient.core.wizard.page.selectCcmsIsCaseEmployeesPage.column.person"));
        column.setLabelProvider(personNameLabelProvider);
        tableColumnLayout.setColumnData(column.getColumn(), new ColumnWeightData(50, 100));

        column = new TableViewerColumn(viewer, SWT.NONE);
        column.getColumn().setText(Messages.getString("net.fenvinex.spikeclient.core.wizard.page.selectCcmsIsCaseEmployeesPage.column.carerId"));
        column.setLabelProvider(carerIdLabelProvider);
        // Only the carer id column is editable.
        column.setEditingSupport(new CarerIdEditingSupport(viewer));
        tableColumnLayout.setColumnData(column.getColumn(), new ColumnWeightData(25, 100));

		final MenuManager popUpMenuManager = new MenuManager();
		// The menu is emptied before each showing, so fillContextMenu must add both actions every
		// time; this also keeps them from piling up across showings.
		popUpMenuManager.setRemoveAllWhenShown(true);
		popUpMenuManager.addMenuListener(new IMenuListener2() {
			public void menuAboutToShow(IMenuManager menuManager) {
				fillContextMenu(menuManager);
			}

			public void menuAboutToHide(IMenuManager manager) {}
		});

		final Menu popUpMenu = popUpMenuManager.createContextMenu(viewer.getTable());
		viewer.getTable().setMenu(popUpMenu);

		// Viewer selection changes reach ModifyListener, which maps them to the table widget and
		// runs handleEvent.
		viewer.addSelectionChangedListener(modifyListener);

		setControl(composite);
	}

	/**
	 * Needs createControl to have run, since it uses the viewer. A CoreException during loading
	 * becomes the page error but does not stop the rest; if loadPersonsMap throws,
	 * loadRegisteredEmployees is skipped and both keep their earlier contents.
	 */
	public void refresh() {
		System.out.println("SelectCcmsIsCaseEmployeesPage - refresh");

		try {
			loadPersonsMap();
			loadRegisteredEmployees(isCase);
		}
		catch (CoreException ce) {
			setErrorMessage(ce.getMessage());
		}

		if (isCaseEmployees == null) {
			isCaseEmployees = new ArrayList<CcmsIsCaseEmployeeTO>();
		}

		// The map is rebuilt from the current list on every refresh, which drops unsaved records
		// from earlier checks or carer id edits. When two employees share a person id, the later
		// one replaces the earlier.
		isCaseEmployeesMapByPersonId.clear();

		for (CcmsIsCaseEmployeeTO isCaseEmployee : isCaseEmployees) {
			isCaseEmployeesMapByPersonId.put(isCaseEmployee.getPersonId(), isCaseEmployee);
		}

		// The input is the key set of personMap. The existing employees' ids can only be checked
		// once these rows exist, so this comes first.
		viewer.setInput(personMap.keySet());
		pageUIAdaptor.setSelectedPersonIds(isCaseEmployeesMapByPersonId.keySet());

		// Narrows the first column by 30 pixels, e.g. from 180 to 150, but only when it is wider
		// than 30 and the table has a vertical scroll bar. The flag stops later refreshes from
		// narrowing it again.
		if ( !performedColumnResizeHack &&
			 (viewer.getTable().getColumn(0).getWidth() > 30) &&
			 (viewer.getTable().getVerticalBar() != null) ) {
			performedColumnResizeHack = true;
			viewer.getTable().getColumn(0).setWidth( viewer.getTable().getColumn(0).getWidth() - 30 );
		}

		return;
	}

	/**
	 * Rebuilds isCaseEmployees in the order of the checked rows, taking each record from the map;
	 * a checked id with no record is skipped. Needs a non-null list, which refresh ensures.
	 */
	public void save() {
		System.out.println("SelectCcmsIsCaseEmployeesPage - save");

		final List<Long> personIds = pageUIAdaptor.getSelectedPersonIds();

		isCaseEmployees.clear();

		for (Long personId : personIds) {
			CcmsIsCaseEmployeeTO isCaseEmployee = isCaseEmployeesMapByPersonId.get(personId);

			if (isCaseEmployee != null) {
				isCaseEmployees.add(isCaseEmployee);
			}
		}

		return;
	}

	/**
	 * Detaches ModifyListener from the viewer before the base class disposes the page; the viewer
	 * must already exist.
	 */
	public void dispose() {
		if (modifyListener != null) {
			viewer.removeSelectionChangedListener(modifyListener);
		}

		super.dispose();
	}

	/**
	 * Called each time the context menu is shown, after the menu has been emptied.
	 */
	protected void fillContextMenu(IMenuManager menuManager) {
		menuManager.add(selectAllPersonsAction);
		menuManager.add(deselectAllPersonsAction);
		return;
	}

	/**
	 * The page is valid only with at least one checked row. A valid result also clears any earlier
	 * error message, including one set by a failed load in refresh.
	 */
	private boolean validate() {
		if (pageUIAdaptor.getSelectedPersonIds().isEmpty()) {
			setErrorMessage(Messages.getString("net.fenvinex.spikeclient.core.wizard.page.selectCcmsIsCaseEmployeesPage.check.persons"));
			return false;
		}

		setErrorMessage(null);
		return true;
	}

	// -----------------------------------------------------------------------
	//
	// Getters / Setters
	//
	// -----------------------------------------------------------------------

	public CcmsIsCaseTO getIsCase() {
		return isCase;
	}

	public void setIsCase(CcmsIsCaseTO isCase) {
		this.isCase = isCase;
	}

	public List<CcmsIsCaseEmployeeTO> getIsCaseEmployees() {
		return isCaseEmployees;
	}

	public void setIsCaseEmployees(List<CcmsIsCaseEmployeeTO> isCaseEmployees) {
		this.isCaseEmployees = isCaseEmployees;
	}

	// -----------------------------------------------------------------------
	//
	// Inner Classes
	//
	// -----------------------------------------------------------------------

	class ModifyListener implements Listener, ISelectionChangedListener {

		/**
		 * Cleared for the length of a handleEvent call, so a nested call skips the validation
		 * step; the outer call restores it and validates.
		 */
		private boolean performValidation;

		public ModifyListener() {
			super();
			performValidation = true;
			return;
		}

		/**
		 * Turns a viewer selection change into an SWT Selection event for the viewer's widget. For
		 * a ComboViewer that is its CCombo, or its Combo if that call throws; for a TableViewer it
		 * is the Table, which covers this page's CheckboxTableViewer. Any other source, or a null
		 * event, does nothing.
		 */
		public void selectionChanged(SelectionChangedEvent selectionChangedEvent) {
			Object eventSource = (selectionChangedEvent == null) ? null : selectionChangedEvent.getSource();
			Object o = null;

			if (eventSource instanceof ComboViewer) {
				ComboViewer viewer = (ComboViewer)eventSource;

				try {
					o = viewer.getCCombo();
				}
				catch (Exception e) {
					try {
						o = viewer.getCombo();
					}
					catch (Exception e1) {
						// Do nothing
					}
				}
			}
			else if (eventSource instanceof TableViewer) {
				TableViewer viewer = (TableViewer)eventSource;
				o = viewer.getTable();
			}

			if (o != null) {
				Event event = new Event();
				event.widget = (Widget) o;
				event.type = SWT.Selection;
				handleEvent(event);
			}

			return;
		}

		/**
		 * For the page's table, adds a record with no carer id for each checked person id that
		 * lacks one, tied to the current case's id, or null when no case is set. Records of
		 * unchecked people stay in the map, so a typed carer id survives unchecking and
		 * rechecking. It then sets page completion from validate, unless this is a nested call.
		 */
		public void handleEvent(Event event) {
			final boolean performValidation = this.performValidation;

			if (performValidation) {
				this.performValidation = false;
			}

			if (event.widget == viewer.getTable()) {
				final List<Long> selectedPersonIds = pageUIAdaptor.getSelectedPersonIds();

				for (Long selectedPersonId : selectedPersonIds) {
					CcmsIsCaseEmployeeTO isCaseEmployee = isCaseEmployeesMapByPersonId.get(selectedPersonId);

					if (isCaseEmployee == null) {
						isCaseEmployee = new CcmsIsCaseEmployeeTO();
						isCaseEmployee.setIsCarerId(null);
						isCaseEmployee.setIsCasePkId((isCase == null) ? null : isCase.getId());
						isCaseEmployee.setPersonId(selectedPersonId);

						isCaseEmployeesMapByPersonId.put(isCaseEmployee.getPersonId(), isCaseEmployee);
					}
				}
			}

			if (performValidation) {
				this.performValidation = true;

				final boolean validated = validate();

				setPageComplete(validated);
			}

			return;
		}
	}

	class UserInterfaceAdaptor {
		public UserInterfaceAdaptor() {
			super();
			return;
		}

		/**
		 * Collects the checked elements that are Long ids, in the viewer's order. It never returns
		 * null; when nothing is checked the list is empty.
		 */
		public List<Long> getSelectedPersonIds() {
			final List<Long> returnValue = new ArrayList<Long>();

			Object[] checkedElements = viewer.getCheckedElements();

			if (checkedElements != null) {
				for (Object object : checkedElements) {
					if (object instanceof Long) {
						returnValue.add((Long) object);
					}
				}

				return returnValue;
			}

			return returnValue;
		}

		/**
		 * A null argument unchecks every row; otherwise exactly the given ids are checked and all
		 * others unchecked. An id with no row, such as a person removed by the filter or missing
		 * from personMap, cannot be checked, so save would leave that employee out. Listeners on
		 * the table are then sent a Selection event by hand.
		 */
		public void setSelectedPersonIds(Collection<Long> personIds) {
			if (personIds == null) {
				viewer.setAllChecked(false);
			}
			else {
				viewer.setCheckedElements(personIds.toArray());
			}

			final Event event = new Event();
			event.widget = viewer.getTable();

			viewer.getTable().notifyListeners(SWT.Selection, event);

			return;
		}
	}

	private class PersonNameLabelProvider extends ColumnLabelProvider {

		public PersonNameLabelProvider() {
			super();
			return;
		}

		@Override
		public String getText(Object element) {
			String returnValue = "";

			if (element instanceof Long) {
				Long personId = (Long) element;
				SimplePersonTO person = personMap.get(personId);

				if (person != null) {
					returnValue = person.getFirstNames() + " " + person.getLastName();
				}
			}

			return returnValue;
		}
	}

	private class CarerIdLabelProvider extends ColumnLabelProvider {

		public CarerIdLabelProvider() {
			super();
			return;
		}

		@Override
		public String getText(Object element) {
			String returnValue = "";

			if (element instanceof Long) {
				final Long personId = (Long) element;
				final CcmsIsCaseEmployeeTO isCaseEmployee = isCaseEmployeesMapByPersonId.get(personId);

				if ( (isCaseEmployee != null) && (isCaseEmployee.getIsCarerId() != null) ) {
					returnValue = isCaseEmployee.getIsCarerId();
				}
			}

			return returnValue;
		}
	}

	/**
	 * Edits a person's carer id in the working map, for any row, checked or not.
	 */
	private class CarerIdEditingSupport extends EditingSupport {
		private TextCellEditor cellEditor;

		public CarerIdEditingSupport(TableViewer viewer) {
			super(viewer);
			cellEditor = new TextCellEditor( viewer.getTable() );
			return;
		}

		@Override
		protected boolean canEdit(Object element) {
			return (element instanceof Long);
		}

		@Override
		protected CellEditor getCellEditor(Object element) {
			return cellEditor;
		}

		/**
		 * Returns an empty string rather than null when there is no carer id, because a
		 * TextCellEditor accepts only String values.
		 */
		@Override
		protected Object getValue(Object element) {
			String returnValue = "";

			final Long personId = (element instanceof Long) ? ((Long) element) : null;
			final CcmsIsCaseEmployeeTO isCaseEmployee = (personId == null) ? null : isCaseEmployeesMapByPersonId.get(personId);

			if ( (isCaseEmployee != null) && (isCaseEmployee.getIsCarerId() != null) ) {
				returnValue = isCaseEmployee.getIsCarerId();
			}

			return returnValue;
		}

		@Override
		protected void setValue(Object element, Object value) {
			final Long personId = (element instanceof Long) ? ((Long) element) : null;

			if (personId != null) {
				CcmsIsCaseEmployeeTO isCaseEmployee = isCaseEmployeesMapByPersonId.get(personId);

				if (isCaseEmployee == null) {
					isCaseEmployee = new CcmsIsCaseEmployeeTO();
					isCaseEmployee.setIsCasePkId((isCase == null) ? null : isCase.getId());
					isCaseEmployee.setPersonId(personId);

					isCaseEmployeesMapByPersonId.put(personId, isCaseEmployee);
				}

				final String carerId = (value instanceof String) ? ((String) value) : null;

				isCaseEmployee.setIsCarerId( (carerId == null) || carerId.trim().isEmpty() ? null : carerId );

				getViewer().update(element, null);
			}

			return;
		}
	}

	/**
	 * Checks every row that has a table item, then sends listeners on the table a Selection event
	 * by hand.
	 */
	class SelectAllPersonsAction extends Action {
		public SelectAllPersonsAction() {
			super(Messages.getString("net.fenvinex.spikeclient.core.wizard.page.selectCcmsIsCaseEmployeesPage.action.selectAllPersons"));
			return;
		}

		public void run() {
			viewer.setAllChecked(true);

			final Event event = new Event();
			event.widget = viewer.getTable();

			viewer.getTable().notifyListeners(SWT.Selection, event);

			return;
		}
	}

	/**
	 * Unchecks every row, then sends the same hand-made Selection event as the select-all action.
	 */
	class DeselectAllPersonsAction extends Action {
		public DeselectAllPersonsAction() {
			super(Messages.getString("net.fenvinex.spikeclient.core.wizard.page.selectCcmsIsCaseEmployeesPage.action.deselectAllPersons"));
			return;
		}

		public void run() {
			viewer.setAllChecked(false);

			final Event event = new Event();
			event.widget = viewer.getTable();

			viewer.getTable().notifyListeners(SWT.Selection, event);

			return;
		}
	}
}
