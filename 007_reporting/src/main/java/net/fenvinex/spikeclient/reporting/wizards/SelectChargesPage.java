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
import net.fenvinex.spikeclient.webservices.filters.ChargeAdminUnitFilter;
import net.fenvinex.spikeclient.webservices.providers.TOListContentProvider;
import net.fenvinex.spikeclient.webservices.toimpl.SimpleAdministrationUnitTOImpl;
import net.fenvinex.spikeclient.webservices.toimpl.SimpleChargeTOImpl;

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
 * A page with widgets to allow the charges to be selected.
 */
public class SelectChargesPage extends ReportWizardPage {
	private final Map<Long, SimpleAdministrationUnitTOImpl> administrationUnitMap;
	private final Map<Long, SimpleChargeTOImpl> chargeMap;
	
	private final List<ViewerFilter> viewFilters;
	private List<NameValuePairTO> reportParameters;
	private Text filterTextField;
	private CheckboxTableViewer viewer;
	private final SelectAllChargesAction selectAllChargesAction;
	private final DeselectAllChargesAction deselectAllChargesAction;
	private final Listener modifyListener;
	private final UserInterfaceAdaptor pageUIAdaptor;
	
	private final IStructuredContentProvider contentProvider;
	
	/**ViewerFilter that filters the charges on the text entered in the filter field.
	 */
	private final ViewerFilter searchStringFilter;
	private final ChargeAdminUnitFilter chargeAdmininstrationUnitFilter;
	// checked charges that the filter text currently hides from the table
	private final Set<Long> hiddenCheckedChargeIds = new HashSet<Long>();
	
	/**Constructor
	 * @param pageName {@link String} containing the name of the page for the wizard
	 */
	public SelectChargesPage(String pageName) throws CoreException {
		// Both maps are loaded from the server once, here, and are not reloaded on refresh(). A
		// failing call surfaces as a CoreException from the constructor.
		super(pageName);
		
		setTitle(Messages.getString("net.fenvinex.spikeclient.reporting.charge.selectPage")); //$NON-NLS-1$
		setMessage(Messages.getString("net.fenvinex.spikeclient.reporting.charge.selectPage.description")); //$NON-NLS-1$
		
		modifyListener = new ModifyListener();
		contentProvider = new TOListContentProvider();
		pageUIAdaptor = new UserInterfaceAdaptor();
		searchStringFilter = new ChargeViewFilter();
		chargeAdmininstrationUnitFilter = new ChargeAdminUnitFilter();

		viewFilters = new ArrayList<ViewerFilter>();

		selectAllChargesAction = new SelectAllChargesAction();
		deselectAllChargesAction = new DeselectAllChargesAction();
		
		this.chargeMap = new HashMap<Long, SimpleChargeTOImpl>();
		this.loadChargesMap();
		
		this.administrationUnitMap = new HashMap<Long, SimpleAdministrationUnitTOImpl>();
		this.loadAdministrationUnitsMap();
	}
	
	/**Sets the reportParameters member
	 * 
	 * @param reportParameters {@link List} containing the report's parameters
	 */
	@Override
	public void setReportParameters(List<NameValuePairTO> reportParameters) {
		this.reportParameters = reportParameters;
	}
	
	/**Loads the administration units map from the server
	 * 
	 * @throws CoreException
	 */
	private void loadAdministrationUnitsMap() throws CoreException {
		final SpikeWSClient wsClient = Activator.getDefault().getClient();
		final Map<Long, SimpleAdministrationUnitTOImpl> returnValue = wsClient.getSimpleAdministrationUnitMap();
		
		// Clearing first makes a reload replace the old contents; a null reply leaves the map
		// empty.
		administrationUnitMap.clear();
		if (returnValue != null) {
			administrationUnitMap.putAll(returnValue);
		}
	}
	
	/**Loads the charges map from the server
	 * 
	 * @throws CoreException
	 */
	private void loadChargesMap() throws CoreException {
		final SpikeWSClient wsClient = Activator.getDefault().getClient();
		final Map<Long, SimpleChargeTOImpl> returnValue = wsClient.getSimpleChargesMap();
		
		this.chargeMap.clear();
		if (returnValue != null) {
			this.chargeMap.putAll(returnValue);
		}
	}
	
	/**Creates the page's {@link org.eclipse.swt.widgets.Control} controls
	 * @param parent {@link Composite} that will contain the control
	 */
	public void createControl(Composite parent) {
		parent.getShell().setActive();

		final Composite composite = new Composite(parent, SWT.NONE);
		composite.setLayoutData(new GridData(GridData.FILL_BOTH));
		
		final GridLayout layout = new GridLayout();
		layout.numColumns = 2;
		composite.setLayout(layout);
		
		Label label = new Label(composite, SWT.NONE);
		UIPreferencesUtil.apply(label, new GridData(), UIPreferencesUtil.DIALOG_LABEL_PREFERENCE);
		label.setText(Messages.getString("net.fenvinex.spikeclient.reporting.charge.selectPage.label.charge")); //$NON-NLS-1$

		filterTextField = new Text(composite, SWT.BORDER);
		GridData gridData = new GridData();
		UIPreferencesUtil.apply(filterTextField, gridData, UIPreferencesUtil.DIALOG_VALUE_PREFERENCE);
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

		final int tableStyle = SWT.CHECK | SWT.FULL_SELECTION | SWT.MULTI;
		viewer = new CheckboxTableViewer(new Table(viewerComposite, tableStyle));
		viewer.setContentProvider(contentProvider);
		viewer.setLabelProvider(new ChargeLabelProvider());
		viewer.getTable().setHeaderVisible(false);
		// The default ViewerComparator sorts rows by the text from the viewer's label provider,
		// ChargeLabelProvider, not by the column providers.
		viewer.setComparator(new ViewerComparator());
		// Only filters added through getViewFilters() before this point apply here. display() adds
		// the page's own two filters on the first refresh.
		viewer.setFilters(viewFilters.toArray(new ViewerFilter[viewFilters.size()]));
		
		TableViewerColumn column = new TableViewerColumn(viewer, SWT.NONE);
		column.setLabelProvider(new ChargeNameLabelProvider());
		// The weights 50 and 25 give the name column two thirds of the spare width, with each
		// column at least 100 pixels wide. For example, 300 spare pixels split 200 and 100.
		tableColumnLayout.setColumnData(column.getColumn(), new ColumnWeightData(50, 100));
		
		column = new TableViewerColumn(viewer, SWT.NONE);
		column.setLabelProvider(new AdmininstrationUnitNameLabelProvider());
		tableColumnLayout.setColumnData(column.getColumn(), new ColumnWeightData(25, 100));
		
		((GridData) viewerComposite.getLayoutData()).heightHint = viewer.getTable().getItemHeight() * 10;

		MenuManager  popUpMenuManager = new MenuManager ();
		// The menu is emptied before each showing and refilled by fillContextMenu; without this
		// the two actions would pile up on every showing.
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
		
		final Menu popUpMenu = popUpMenuManager.createContextMenu(viewer.getTable());
		viewer.getTable().setMenu(popUpMenu);
		
		filterTextField.addListener(SWT.Modify, modifyListener);
		filterTextField.addKeyListener(new KeyListener());
		// Checking or unchecking a row revalidates the page, and so do the select-all and
		// deselect-all actions, which fire this event by hand.
		viewer.getTable().addListener(SWT.Selection, modifyListener);
				
		setControl(composite);
	}
	
	/**
	 * Reinitialise the widget entries
	 */
	@Override
	public void refresh() {
		System.out.println("SelectChargesPage - refresh"); //$NON-NLS-1$
		
		Long administrationUnitId = null;
		final Iterator<NameValuePairTO> reportParameterIterator = reportParameters.iterator();
		while (reportParameterIterator.hasNext()) {
			final NameValuePairTO reportParameter = reportParameterIterator.next();
			// The first "admin_unit_id" parameter, compared ignoring case, whose value parses as a
			// Long wins. Values that don't parse are skipped and the search goes on. If no value
			// parses, null is passed to the filter. reportParameters must be set before refresh()
			// or save() is called.
			if (!"admin_unit_id".equalsIgnoreCase(reportParameter.getName())) {
				continue;
			}
			try {
				administrationUnitId = Long.valueOf(reportParameter.getValue());
			} catch (NumberFormatException e) {
				continue;
			}
			break;
		}
		// The administration unit filter is updated before display() applies it.
		this.chargeAdmininstrationUnitFilter.setAdministrationUnitId(administrationUnitId);
		display();
	}
	
	/**
	 * Saves the data in the current page when the finish button is pressed
	 */
	@Override
	public void save() {
		System.out.println("SelectChargesPage - save"); //$NON-NLS-1$

		//The selected charges ids are stored against the reportParameters list.  First remove all report
		//parameters whose key is 'charge_id', so that duplicates are not created when the page is saved again.
		final Iterator<NameValuePairTO> reportParameterIterator = reportParameters.iterator();
		while (reportParameterIterator.hasNext()) {
			final NameValuePairTO reportParameter = reportParameterIterator.next();
			if ("charge_id".equalsIgnoreCase(reportParameter.getName())) {
				reportParameterIterator.remove();
			}
		}

		//Now create the charge id parameters against the 'charge_id' key.
		final List<Long> selectedChargeIds = pageUIAdaptor.getSelectedChargeIds();
		for (Long chargeId : selectedChargeIds) {
			final NameValuePairTO reportParameter = new NameValuePairTO();
			// The key is written in lower case, which the case-insensitive reads in display() and
			// the removal loop above also accept.
			reportParameter.setName("charge_id");
			reportParameter.setValue(String.valueOf(chargeId));
			reportParameters.add(reportParameter);
		}
	}
	
	/**
	 * Disposes of the controls on the page
	 */
	@Override
	public void dispose() {
		// Removing the listeners needs the widgets made in createControl.
		if (modifyListener != null) {
			filterTextField.removeListener(SWT.Modify, modifyListener);
			viewer.getTable().removeListener(SWT.Selection, modifyListener);
		}
		super.dispose();
	}

	/**Returns the view filers member
	 * 
	 * @return {@link List} containing the view {@link org.eclipse.jface.viewers.ViewerFilter} instances
	 */
	public List<ViewerFilter> getViewFilters() {
		return viewFilters;
	}
	
	/**Applies the view filters, sets the charges as the viewer's input and checks
	 * the charges stored in the report parameters
	 */
	private void display() {
		//The view filter classes are added one at a time as they are needed
		if (!viewFilters.contains(searchStringFilter)) {
			viewFilters.add(searchStringFilter);
		}
		if (!viewFilters.contains(chargeAdmininstrationUnitFilter)) {
			viewFilters.add(chargeAdmininstrationUnitFilter);
		}
		// The contains() checks above keep repeated refreshes from adding the same filter twice.
		viewer.setFilters(viewFilters.toArray(new ViewerFilter[viewFilters.size()]));
		
		// The elements are Long charge ids; every label provider and filter looks each id up in
		// chargeMap.
		viewer.setInput(chargeMap.keySet());
		
		// With no report parameters the input is still set, but the checks are left as they were
		// and no validation runs.
		if (reportParameters != null) {
			final List<Long> selectedChargeIds = new ArrayList<Long>();
			for (NameValuePairTO reportParameter : reportParameters) {
				if ("charge_id".equalsIgnoreCase(reportParameter.getName())) {
					try {
						// A charge_id value that doesn't parse is ignored, so one bad value does
						// not stop the others from being checked.
						selectedChargeIds.add(Long.valueOf(reportParameter.getValue()));
					} catch (NumberFormatException e) {
					}
				}
			}
			// setSelectedChargeIds fires a Selection event, which runs validate() through
			// modifyListener, so the page-complete state follows the restored checks.
			pageUIAdaptor.setSelectedChargeIds(selectedChargeIds);
		} else {
			return;
		}
	}

	/**
	 * Fills the context menu for this instance
	 * @param menuManager {@link IMenuManager} that will be populated
	 */
	protected void fillContextMenu(IMenuManager menuManager) {
		menuManager.add(selectAllChargesAction);
		menuManager.add(deselectAllChargesAction);
	}
	
	/**Validates the user interface, setting an error message if no charge is selected.
	 * 
	 * @return boolean flag indicating whether or not the user interface is valid
	 */
	private boolean validate() {
		final List<Long> selectedChargeIds = pageUIAdaptor.getSelectedChargeIds();

		// No checked charge leaves the page incomplete and shows an error.
		if (selectedChargeIds.isEmpty()) {
			setErrorMessage(Messages.getString("net.fenvinex.spikeclient.reporting.charge.selectPage.check.charge")); //$NON-NLS-1$
			return false;
		}
		
		setErrorMessage(null);
		return true;
	}

	/**The standard SWT listener to detect changes on the user interface
	 */
	class ModifyListener implements Listener {
		private boolean performValidation = true;
		
		public void handleEvent(Event event) {
			// The flag is copied before being cleared, so only the outermost call validates; a
			// nested event raised while the viewer refreshes sees false and skips validation. The
			// flag is set back before validating, so the next independent event validates again.
			boolean performValidation = this.performValidation;
			if (performValidation) {this.performValidation = false;}

			// Only edits to the filter field re-run the filters; table selection events just
			// revalidate.
			if (event != null && event.widget.equals(filterTextField)) {
				final List<Long> checkedChargeIds = pageUIAdaptor.getSelectedChargeIds();
				viewer.refresh();
				recheck(viewer, checkedChargeIds, hiddenCheckedChargeIds);
			}

			if (performValidation) {
				this.performValidation = true;
				
				final boolean validated = validate();
				// The wizard's Next and Finish buttons follow this flag.
				setPageComplete(validated);
			}
		}
	}
	
	/**Moves the focus to the table when an arrow key is pressed in the filter field
	 */
	class KeyListener implements org.eclipse.swt.events.KeyListener {
		@Override
		public void keyPressed(KeyEvent e) {			
			// Up and down arrows hand focus to the table, so the user can move from typing a
			// filter to picking rows.
			if (e.keyCode == SWT.ARROW_DOWN || e.keyCode == SWT.ARROW_UP) {
				viewer.getTable().setFocus();
			}
		}
		
		@Override
		public void keyReleased(KeyEvent e) {
		}
	}
	
	/**The page content is made up of a collection of user interface widgets which
	 * are shared between the outer and inner classes.  All the operations of the
	 * inner classes are centralized here for handling so that any future update
	 * to the user interface can be made in a single location.
	 */
	class UserInterfaceAdaptor {
		/**Gets the filter text
		 * 
		 * @return {@link String} containing the text of the filter field
		 */
		public String getFilterText() {
			return filterTextField.getText();
		}
		
		/**Sets the filter text
		 * 
		 * @param value {@link String} containing the filter text, or null for an empty field
		 */
		public void setFilterText(String value) {
			// A null value clears the field.
			filterTextField.setText(value == null ? "" : value); //$NON-NLS-1$
		}
		
		/**Gets the selected charge ids
		 * 
		 * @return {@link List} containing the selected charge ids
		 */
		public List<Long> getSelectedChargeIds() {
			final List<Long> returnValue = new ArrayList<Long>();
			
			final Object[] checkedElements = viewer.getCheckedElements();
			if (checkedElements != null) {
				for (Object object : checkedElements) {
					// Only Long elements are collected; anything else checked in the viewer is
					// ignored.
					if (object instanceof Long) {
						returnValue.add((Long) object);
					}
				}
				returnValue.addAll(hiddenCheckedChargeIds);
				return returnValue;
			} else {
				return returnValue;
			}
		}
		
		/**Sets the selected charge ids
		 * 
		 * @param ids {@link Collection} containing {@link Long} instances
		 */
		public void setSelectedChargeIds(Collection<Long> ids) {

			if (ids == null) {
				// A null collection unchecks every row.
				viewer.setAllChecked(false);
			} else {
				viewer.setCheckedElements(ids.toArray());
			}
			hiddenCheckedChargeIds.clear();
			if (ids != null) {
				for (Long id : ids) {
					// charges of other administration units stay dropped
					if (chargeMap.containsKey(id) && !viewer.getChecked(id) && chargeAdmininstrationUnitFilter.select(viewer, null, id)) {
						hiddenCheckedChargeIds.add(id);
					}
				}
			}
			
			//Fire the notification event manually to force the new status to be calculated
			final Event event = new Event();
			event.widget = viewer.getTable();
			viewer.getTable().notifyListeners(SWT.Selection, event);
		}
	}
	
	class ChargeLabelProvider extends LabelProvider {
		/**Method required by the interface ILabelProvider
		 * 
		 * @param element {@link Object} for which to return the image icon for visual display in the user interface
		 * 
		 * @return {@link Image}, which is always null
		 */
		public Image getImage(Object element) {
			return null;
		}
		
		/**Method required by the interface ILabelProvider
		 * 
		 * @param element {@link Object} for which to return the text for visual display in the user interface
		 * 
		 * @return {@link String} containing the text to be displayed
		 */
		public String getText(Object element) {
			String returnValue = "";
			
			if (element instanceof Long) {
				final Long chargeId = (Long) element;
				final SimpleChargeTOImpl charge = chargeMap.get(chargeId);
				returnValue = charge.getName();
				
				//Incorporate the administration unit name if there are more than one of them
				if (charge != null && administrationUnitMap.size() > 1) {
					final SimpleAdministrationUnitTOImpl administrationUnit = administrationUnitMap.get(charge.getAdministrationUnitId());
					if (administrationUnit != null) {
						returnValue = returnValue + " - " + administrationUnit.getName();
					}
				}
			}
			return returnValue;
		}
	}
	
	private class ChargeNameLabelProvider extends ColumnLabelProvider {
		public String getText(Object element) {
			String returnValue = "";
			
			if (element instanceof Long) {
				final Long chargeId = (Long) element;
				final SimpleChargeTOImpl charge = chargeMap.get(chargeId);
				returnValue = charge.getName();
			}
			return returnValue;
		}
	}
	
	private class AdmininstrationUnitNameLabelProvider extends ColumnLabelProvider {
		public Font getFont(Object element) {
			// Italic default font and dark gray text set the unit name apart from the charge name.
			return JFaceResources.getFontRegistry().getItalic(JFaceResources.DEFAULT_FONT);
		}
		
		public Color getForeground(Object element) {
			return Display.getDefault().getSystemColor(SWT.COLOR_DARK_GRAY);
		}
		
		public String getText(Object element) {
			String returnValue = "";
			
			if (element instanceof Long) {
				final Long chargeId = (Long) element;
				final SimpleChargeTOImpl charge = chargeMap.get(chargeId);

				//Incorporate the administration unit name if there are more than one of them
				if (charge != null && administrationUnitMap.size() > 1) {
					final SimpleAdministrationUnitTOImpl administrationUnit = administrationUnitMap.get(charge.getAdministrationUnitId());
					if (administrationUnit != null) {
						returnValue = administrationUnit.getName();
					}
				}
			}
			return returnValue;
		}
	}
	
	/**This view filter allows the list to be reduced to the charges whose name
	 * contains the text specified in the filter field above the list.
	 */
	class ChargeViewFilter extends ViewerFilter {
		/**Indicates whether the element passes through the filter
		 * 
		 * @param viewer {@link Viewer} containing the viewer which holds the filter
		 * @param parentElement {@link Object} for the parent element or null if it has no parent element
		 * @param element {@link Object} to test to determine whether it should be filtered or not
		 * 
		 * @return boolean flag which is true if the object passes the filter; false otherwise
		 */
		@SuppressWarnings("unused")
		@Override
		public boolean select(Viewer viewer, Object parentElement,
				Object element) {
			boolean returnValue = false;
			
			if (element instanceof Long) {
				final Long chargeId = (Long) element;
				final SimpleChargeTOImpl charge = chargeMap.get(chargeId);

				if (charge != null) {
					// Pattern.quote makes the filter text literal, (?i) ignores case and the
					// surrounding .* make this a "contains" test. For example, "a.b" matches
					// "Xa.Bx" but not "axb".
					final String regex = new StringBuilder().append("(?i).*").append(Pattern.quote(pageUIAdaptor.getFilterText())).append(".*").toString();
					// Appending to a StringBuilder turns a null name into the text "null", so
					// matches() always gets a string.
					final String chargeName = new StringBuilder().append(charge.getName()).toString();
					returnValue = chargeName.matches(regex);
				}
			}
			return returnValue;
		}
	}
	
	/**Action that selects all the charges in the displayed list
	 */
	class SelectAllChargesAction extends Action {
	 /**Constructor
	  */
		public SelectAllChargesAction() {
			super(Messages.getString("net.fenvinex.spikeclient.reporting.wizard.page.selectChargesDateRange.action.selectAllCharges")); //$NON-NLS-1$
		}
		
		/**Runs when the menu item is selected
		 */
		@Override
		public void run() {
			// This checks only the rows the filters leave visible.
			viewer.setAllChecked(true);
			
			//Fire the notification event manually to force the new status to be calculated
			final Event event = new Event();
			event.widget = viewer.getTable();
			viewer.getTable().notifyListeners(SWT.Selection, event);
		}
	}
	
	/**Action that deselects all the charges in the displayed list
	 */
	class DeselectAllChargesAction extends Action {
		public DeselectAllChargesAction() {
			super(Messages.getString("net.fenvinex.spikeclient.reporting.wizard.page.selectChargesDateRange.action.deselectAllCharges")); //$NON-NLS-1$
		}
		
		/**Runs when the menu item is selected
		 */
		@Override
		public void run() {
			viewer.setAllChecked(false);
			
			//Fire the notification event manually to force the new status to be calculated
			final Event event = new Event();
			event.widget = viewer.getTable();
			viewer.getTable().notifyListeners(SWT.Selection, event);
		}
	}
}
