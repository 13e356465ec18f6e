/*
 * Shows a checkbox table of child ids for one IS case and turns the checked ids into the case's
 * list of CcmsIsCaseChildTO objects. refresh() pulls all children and the "registered" child ids
 * (children of administration units associated with the CCMS service of the case's CCB approval)
 * from the web service client. It then indexes the case's existing children by child id, fills the
 * table and checks the existing ones. Check changes reach ModifyListener, which creates a transfer
 * object for each newly checked id and validates the page. save() rebuilds the case's child list
 * from the checked ids. setIsCase/setIsCaseChildren and createControl must run before refresh, and
 * refresh before save.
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
import net.fenvinex.spike.spikeclient.jaxws.CcmsIsCaseChildTO;
import net.fenvinex.spike.spikeclient.jaxws.CcmsIsCaseTO;
import net.fenvinex.spikeclient.core.Messages;
import net.fenvinex.spikeclient.webservices.Activator;
import net.fenvinex.spikeclient.webservices.SpikeWSClient;
import net.fenvinex.spikeclient.webservices.filters.ChildFilter;
import net.fenvinex.spikeclient.webservices.providers.ChildIdLabelProvider;
import net.fenvinex.spikeclient.webservices.providers.TOListContentProvider;
import net.fenvinex.spikeclient.webservices.toimpl.SimpleChildTOImpl;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.jface.action.Action;
import org.eclipse.jface.action.IMenuListener2;
import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.action.MenuManager;
import org.eclipse.jface.layout.TableColumnLayout;
import org.eclipse.jface.viewers.CheckboxTableViewer;
import org.eclipse.jface.viewers.ColumnLabelProvider;
import org.eclipse.jface.viewers.ColumnWeightData;
import org.eclipse.jface.viewers.ComboViewer;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.TableViewerColumn;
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

/**
 * Wizard page used for SPIKE IS Case Wizard whereby childs are allocated to particular Case.
 */
public class SelectCcmsIsCaseChildrenPage extends ListenerWizardPage {

	private CcmsIsCaseTO isCase;
	private List<CcmsIsCaseChildTO> isCaseChildren;
	/**
	 * Holds the case's existing children plus one new transfer object for every id checked since;
	 * entries are not removed on uncheck, so save() filters this map by the current checks.
	 */
	private final Map<Long, CcmsIsCaseChildTO> isCaseChildrenMapByChildId;
	
	/**
	 * All children from the web service keyed by child id; its key set is the viewer input and
	 * both label providers read names from it.
	 */
	private final Map<Long, SimpleChildTOImpl> childMap;
	
	/**
	 * Ids the filter lets through; refilled in place by loadRegisteredChildren, never replaced, so
	 * the instance handed to the filter in the constructor stays the one that is updated.
	 */
	private final Set<Long> registeredChildChildIds;
	
	private CheckboxTableViewer viewer;
	
	private final ChildNameLabelProvider childNameLabelProvider;
	private final ChildIdLabelProvider childIdLabelProvider;
	
	private final ChildFilter registeredChildrenFilter;
	
	private final SelectAllChildsAction selectAllChildsAction;
	private final DeselectAllChildsAction deselectAllChildsAction;

	private final ModifyListener modifyListener;
	private final ViewerComparator viewerComparator;
	private final UserInterfaceAdaptor pageUIAdaptor;
	private final IStructuredContentProvider contentProvider;
	
	/**
	 * Ensures the column width is reduced only once, the first time
	 * the page is refreshed with a wide enough column.
	 */
	private boolean performedColumnResizeHack = false;
	
	/**
	 * Construct implementation of <code>WizardPage</code> for allocating 
	 * children to IS Cases when creating or editing.
	 * 
	 * @param pageName Page Internal name
	 * @param title Page Title
	 * @param message Page Message or description shown in wizard dialog
	 * @throws CoreException
	 */
	public SelectCcmsIsCaseChildrenPage(String pageName, String title, String message) throws CoreException {
		super(pageName);
		
		this.setTitle(title);
		this.setMessage(message);
		
		this.modifyListener = new ModifyListener();
		this.viewerComparator = new ViewerComparator(new StringIgnoreCaseComparator());
		this.contentProvider = new TOListContentProvider();
		this.selectAllChildsAction = new SelectAllChildsAction();
		this.deselectAllChildsAction = new DeselectAllChildsAction();
		
		this.pageUIAdaptor = new UserInterfaceAdaptor();
		
		this.childMap = new HashMap<Long, SimpleChildTOImpl>();
		// Gets the same childMap instance that loadChildsMap later clears and refills.
		this.childIdLabelProvider = new ChildIdLabelProvider(childMap);
		this.childNameLabelProvider = new ChildNameLabelProvider();
		
		this.registeredChildChildIds = new HashSet<Long>();
		this.registeredChildrenFilter = new ChildFilter();
		// Strict filtering is switched on before the registered-id set is attached.
		this.registeredChildrenFilter.setStrictFiltering(true);
		this.registeredChildrenFilter.setChildIds(registeredChildChildIds);
		
		this.isCaseChildrenMapByChildId = new HashMap<Long, CcmsIsCaseChildTO>();
		
	}
	
	private void loadChildsMap() throws CoreException {
		
		SpikeWSClient wsClient = Activator.getDefault().getClient();
		
		Map<Long, SimpleChildTOImpl> returnValue = wsClient.getSimpleChildrenMap();
		
		// Cleared before copying so children missing from the latest response disappear; a null
		// response leaves the map empty.
		childMap.clear();
		if(returnValue != null)
			childMap.putAll(returnValue);
		
	}
	
	private void loadRegisteredChildren(CcmsIsCaseTO isCase) throws CoreException {
		Set<Long> childIds = new HashSet<Long>();
		
		SpikeWSClient wsClient = Activator.getDefault().getClient();
		
		Map<Long, CcmsCcbApprovalTO> ccbApprovalMap = wsClient.getCcmsCcbApprovalMap();
		
		// Each link of the chain (case, approval key, approval map) may be null; any null gives no
		// approval and hence no associations.
		CcmsCcbApprovalTO ccbApproval = (isCase != null && isCase.getCcbApprovalPkId() != null &&
				ccbApprovalMap != null) ? ccbApprovalMap.get(isCase.getCcbApprovalPkId()) : null;
		
		// Without an approval or service id the loop is skipped and the registered set ends up
		// empty.
		List<AdministrationUnitCcmsServiceAssociationTO> associations = (ccbApproval != null && 
				ccbApproval.getCcmsServiceId() != null) ? 
					wsClient.getCcmsServiceAdministrationUnitAssociations(ccbApproval.getCcmsServiceId())
					: Collections.EMPTY_LIST;
		
		// Gathers the children of every associated administration unit; the HashSet drops ids
		// shared by several units.
		for(AdministrationUnitCcmsServiceAssociationTO association : associations) {
			
			List<Long> administrationUnitChildIds = 
				wsClient.getAdministrationUnitChildren(association.getAdministrationUnitId());
			
			childIds.addAll(administrationUnitChildIds);
			
		}
		
		// Ids are collected into a local set first, so a CoreException thrown mid-loop leaves the
		// previous registered set untouched.
		registeredChildChildIds.clear();
		registeredChildChildIds.addAll(childIds);
		
	}
	
	@Override
	public void createControl(Composite parent) {
		parent.getShell().setActive();
		
		Composite composite = new Composite(parent, SWT.NONE);
		composite.setLayoutData(new GridData(GridData.FILL_BOTH));

		GridLayout layout = new GridLayout();
		// Two grid columns; the table composite spans both.
		layout.numColumns = 2;
		composite.setLayout(layout);
		
		Composite viewerComposite = new Composite(composite, SWT.BORDER);
		viewerComposite.setBackground(composite.getBackground());
		GridData gridData = new GridData();
		gridData.grabExcessHorizontalSpace = true;
		gridData.horizontalAlignment = GridData.FILL;
		gridData.grabExcessVerticalSpace = true;
		gridData.verticalAlignment = SWT.FILL;
		gridData.horizontalSpan = layout.numColumns;
		viewerComposite.setLayoutData(gridData);
		
		TableColumnLayout tableColumnLayout = new TableColumnLayout();
		viewerComposite.setLayout(tableColumnLayout);

		// SWT.CHECK makes each row carry a checkbox, and the checked elements (child ids) are what
		// getSelectedChildIds reads.
		viewer = new CheckboxTableViewer(new Table(viewerComposite, 
				SWT.CHECK | SWT.MULTI | SWT.FULL_SELECTION));
		viewer.setContentProvider(contentProvider);
		viewer.setLabelProvider(childIdLabelProvider);
		viewer.getTable().setHeaderVisible(true);
		viewer.setComparator(viewerComparator);
		viewer.addFilter(registeredChildrenFilter);
		
		TableViewerColumn column = new TableViewerColumn(viewer, SWT.NONE);
		column.getColumn().setText(Messages.getString("net.fenvinex.spikeclient.core.wizard." + //$NON-NLS-1$
				"page.selectCcmsIsCaseChildrenPage.column.child")); //$NON-NLS-1$
		column.setLabelProvider(childNameLabelProvider);
		// Weight 50 with a minimum width of 100 pixels.
		tableColumnLayout.setColumnData(column.getColumn(), new ColumnWeightData(50, 100));

		MenuManager popUpMenuManager = new MenuManager();
		// The menu is emptied each time it is shown, so fillContextMenu must add the actions again
		// on every opening.
		popUpMenuManager.setRemoveAllWhenShown(true);
		popUpMenuManager.addMenuListener(new IMenuListener2() {

			@Override
			public void menuAboutToShow(IMenuManager menuManager) {
				SelectCcmsIsCaseChildrenPage.this.fillContextMenu(menuManager);
			}

			@Override
			public void menuAboutToHide(IMenuManager manager) {
			}
		
		});
		Menu popUpMenu = popUpMenuManager.createContextMenu(viewer.getTable());
		viewer.getTable().setMenu(popUpMenu);
		viewer.addSelectionChangedListener(modifyListener);
		
		setControl(composite);

	}

	@Override
	public void refresh() {
		System.out.println("SelectCcmsIsCaseChildrenPage - refresh"); //$NON-NLS-1$
		
		try {

			loadChildsMap();
			// If loadChildsMap throws, this call is skipped and the registered ids from the
			// previous refresh remain in use; the error only appears as the page message.
			loadRegisteredChildren(this.isCase);
			
		} catch(CoreException ce) {
			setErrorMessage(ce.getMessage());
		}
		
		// A null list is replaced here, which save() relies on since it clears and refills this
		// list.
		if(this.isCaseChildren == null)
			this.isCaseChildren = new ArrayList<CcmsIsCaseChildTO>();
		
		// Rebuilt from the current list, which drops any transfer objects ModifyListener created
		// for ids that were never saved.
		this.isCaseChildrenMapByChildId.clear();
		for(CcmsIsCaseChildTO isCaseChild : isCaseChildren) {
			this.isCaseChildrenMapByChildId.put(isCaseChild.getChildId(), isCaseChild);
		}
		
		// Setting the input before checking matters: setCheckedElements only affects elements
		// already in the viewer.
		viewer.setInput(childMap.keySet());
		// Checks the ids of the existing case children and fires a Selection event, so the page is
		// validated right after refresh.
		pageUIAdaptor.setSelectedChildIds(isCaseChildrenMapByChildId.keySet());
		
		// Done once only: with a first column of 250 pixels and a vertical bar present it becomes
		// 220, and later refreshes leave it alone because of the flag.
		if(!performedColumnResizeHack && 
				(viewer.getTable().getColumn(0).getWidth() > 30) && 
					viewer.getTable().getVerticalBar() != null) {
			
			performedColumnResizeHack = true;
			viewer.getTable().getColumn(0).setWidth(viewer.getTable().getColumn(0).getWidth() -30);

		}
		
	}

	@Override
	public void save() {
		System.out.println("SelectCcmsIsCaseChildrenPage - save"); //$NON-NLS-1$
		
		// Ids come back in the viewer's checked order, so that order becomes the order of the
		// saved list.
		List<Long> childIds = this.pageUIAdaptor.getSelectedChildIds();
		
		isCaseChildren.clear();
		for(Long childId : childIds) {
			
			// Only ids with a transfer object in the map are kept; a checked id that
			// ModifyListener has not yet processed is dropped.
			CcmsIsCaseChildTO isCaseChild = isCaseChildrenMapByChildId.get(childId);
			if(isCaseChild != null)
				isCaseChildren.add(isCaseChild);
			
		}
		
	}

	@Override
	public void dispose() {
		
		if(modifyListener != null)
			viewer.removeSelectionChangedListener(modifyListener);
		
		super.dispose();
	}
	
	/**
	 * Called by the popup menu listener each time the menu is about to show.
	 */
	protected void fillContextMenu(IMenuManager menuManager) {
		menuManager.add(selectAllChildsAction);
		menuManager.add(deselectAllChildsAction);
	}
	
	/**
	 * The page is valid only when at least one child is checked; success also clears any earlier
	 * error, including one set by refresh.
	 */
	private boolean validate() {
		
		if(pageUIAdaptor.getSelectedChildIds().isEmpty()) {
			setErrorMessage(Messages.getString("net.fenvinex.spikeclient.core." + //$NON-NLS-1$
					"wizard.page.selectCcmsIsCaseChildrenPage.check.children")); //$NON-NLS-1$
			return false;
		}
		
		setErrorMessage(null);
		
		return true;
	}
	
	/**
	 * Retrieve <code>CcmsIsCaseTO</code> object received via Web services for this wizard
	 * 
	 * @return Web Service transfer object
	 */
	public CcmsIsCaseTO getIsCase() {
		
		return isCase;
	}

	/**
	 * Sets the <code>CcmsIsCaseTO</code> object to be passed to Web services for this wizard
	 * 
	 * @param isCase Web Service transfer object
	 */
	public void setIsCase(CcmsIsCaseTO isCase) {
		this.isCase = isCase;
	}

	/**
	 * Returns list of <code>CcmsIsCaseChildTO</code> objects acquired via Web services for this wizard
	 * 
	 * @return list of Web Service transfer objects
	 */
	public List<CcmsIsCaseChildTO> getIsCaseChildren() {
		return isCaseChildren;
	}

	/**
	 * Sets the list of <code>CcmsIsCaseChildTO</code> objects to be passed to Web services for this wizard
	 * 
	 * @param isCaseChildren list of Web Service transfer objects
	 */
	public void setIsCaseChildren(List<CcmsIsCaseChildTO> isCaseChildren) {
		this.isCaseChildren = isCaseChildren;
	}

	/**
	 * Adapts JFace selection-changed events to an SWT Selection event on the underlying widget and
	 * handles both through handleEvent.
	 */
	class ModifyListener implements Listener, ISelectionChangedListener {
		
		/**
		 * Re-entrancy guard: true only while no handleEvent call is in progress, so nested calls
		 * skip validation.
		 */
		private boolean performValidation = true;
		
		@Override
		public void selectionChanged(SelectionChangedEvent selectionChangedEvent) {
			Object eventSource = (selectionChangedEvent == null) ? null : selectionChangedEvent.getSource();
			Object o = null;
			
			// For a combo viewer the CCombo is tried first; if that throws, the plain Combo is
			// used, and if both throw no event is sent.
			if(eventSource instanceof ComboViewer) {
				
				ComboViewer viewer = (ComboViewer)eventSource;
				try {
					o = viewer.getCCombo();
				} catch(Exception e) {
					
					try {
						o = viewer.getCombo();
					} catch(Exception e1) {}
				
				}
				
			} else if(eventSource instanceof TableViewer) {
				
				TableViewer viewer = (TableViewer)eventSource;
				// CheckboxTableViewer extends TableViewer, so events from this page's viewer take
				// this branch and pass on its table.
				o = viewer.getTable();
				
			}
			
			if(o != null) {
				Event event = new Event();
				event.widget = (Widget)o;
				event.type = SWT.Selection;
				handleEvent(event);
			}
			
		}

		@Override
		public void handleEvent(Event event) {
			// The local copy records whether this call is the outermost one; only that call
			// restores the flag and validates.
			boolean performValidation = this.performValidation;
			
			if(performValidation)
				this.performValidation = false;

			if(event.widget == viewer.getTable()) {

				List<Long> selectedChildIds = pageUIAdaptor.getSelectedChildIds();
				for(Long selectedChildId : selectedChildIds) {
					
					CcmsIsCaseChildTO isCaseChild = isCaseChildrenMapByChildId.get(selectedChildId);
					// Newly checked ids get a fresh transfer object: e.g. existing children {5}
					// and the user checks 7, so 7 gets a TO with the current case id (null when
					// there is no case) and save() then returns the TOs for 5 and 7.
					if(isCaseChild == null) {
						
						isCaseChild = new CcmsIsCaseChildTO();
						isCaseChild.setIsCasePkId( (isCase == null) ? null : isCase.getId());
						isCaseChild.setChildId(selectedChildId);
						isCaseChildrenMapByChildId.put(isCaseChild.getChildId(), isCaseChild);
						
					}
					
				}
				
			}
			
			if(performValidation) {
				this.performValidation = true;
				boolean validated = SelectCcmsIsCaseChildrenPage.this.validate();
				SelectCcmsIsCaseChildrenPage.this.setPageComplete(validated);
			}

		}
		
	}
	
	/**
	 * Keeps reading and writing the checked child ids in one place, as a list of Long.
	 */
	class UserInterfaceAdaptor {
		
		public List<Long> getSelectedChildIds() {
			List<Long> returnValue = new ArrayList<Long>();
			
			Object[] checkedElements = viewer.getCheckedElements();
			
			// A null result is treated as no checks; non-Long elements are skipped.
			if(checkedElements == null)
				return returnValue;
			
			for(Object object : checkedElements) {
				
				if(object instanceof Long)
					returnValue.add((Long)object);
				
			}
			
			return returnValue;
		}
	
		public void setSelectedChildIds(Collection<Long> ids) {
			
			// null unchecks every row, otherwise exactly the given ids are checked.
			if(ids == null)
				viewer.setAllChecked(false);
			else
				viewer.setCheckedElements(ids.toArray());
			
			
			Event event = new Event();
			event.widget = viewer.getTable();
			
			// Programmatic checking raises no SWT event itself, so a Selection event is sent by
			// hand for listeners on the table.
			viewer.getTable().notifyListeners(SWT.Selection, event);
			
		}
		
	}
	
	private class ChildNameLabelProvider extends ColumnLabelProvider {

		public ChildNameLabelProvider() {
			super();
			
		}

		@Override
		public String getText(Object element) {
			// Unknown ids and non-Long elements yield an empty string; a known id shows first
			// names and last name separated by one space.
			String returnValue = ""; //$NON-NLS-1$
			
			if(element instanceof Long) {
				
				Long childId = (Long)element;
				SimpleChildTOImpl child = childMap.get(childId);
				if(child != null)
					returnValue = child.getFirstNames() + " " + child.getLastName(); //$NON-NLS-1$
				
			}
			
			return returnValue;
		}
		
	}
	
	class SelectAllChildsAction extends Action {

		public SelectAllChildsAction() {
			super(Messages.getString("net.fenvinex.spikeclient.core." + //$NON-NLS-1$
					"wizard.page.selectCcmsIsCaseChildrenPage.action.selectAllChildren")); //$NON-NLS-1$
			
		}

		@Override
		public void run() {
			
			// Checks every row the table currently holds, which excludes rows hidden by the
			// filter, then fires a Selection event so the change is processed like a user check.
			viewer.setAllChecked(true);
			Event event = new Event();
			event.widget = viewer.getTable();
			
			viewer.getTable().notifyListeners(SWT.Selection, event);

		}

	}

	class DeselectAllChildsAction extends Action {

		public DeselectAllChildsAction() {
			super(Messages.getString("net.fenvinex.spikeclient.core." + //$NON-NLS-1$
					"wizard.page.selectCcmsIsCaseChildrenPage.action.deselectAllChildren")); //$NON-NLS-1$
			
		}

		@Override
		public void run() {
			
			// Unchecks all rows and fires the same Selection event, which leads validation to
			// report that no child is checked.
			viewer.setAllChecked(false);
			Event event = new Event();
			event.widget = viewer.getTable();
			
			viewer.getTable().notifyListeners(SWT.Selection, event);

		}

	}
	
}
