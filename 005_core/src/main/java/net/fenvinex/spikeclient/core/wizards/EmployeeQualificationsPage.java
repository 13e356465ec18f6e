/*
 * Wizard page that edits an employee's NQA ID in a text field and the employee's qualifications in
 * a one-column editable table. The constructor asks the web service client for suggested
 * qualification names once, and the cell editor later uses them for autocomplete. refresh pushes
 * the page's employee and qualification list into the widgets, and save copies the NQA ID back
 * into the employee. The qualification list is changed in place by the table editor and the
 * context-menu actions. Changes raise SWT.Modify events that go to ModifyListener, which runs
 * validate and sets page completion from its result.
 */
package net.fenvinex.spikeclient.core.wizards;

import java.util.ArrayList;
import java.util.List;

import net.fenvinex.common.ui.UIPreferencesUtil;
import net.fenvinex.common.ui.wizards.ListenerWizardPage;
import net.fenvinex.spike.spikeclient.jaxws.EmployeeQualificationTO;
import net.fenvinex.spike.spikeclient.jaxws.EmployeeTO;
import net.fenvinex.spikeclient.core.Messages;
import net.fenvinex.common.ui.sorters.StringIgnoreCaseComparator;
import net.fenvinex.spikeclient.webservices.Activator;
import net.fenvinex.spikeclient.webservices.SpikeWSClient;
import net.fenvinex.spikeclient.webservices.providers.TOListContentProvider;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.jface.action.Action;
import org.eclipse.jface.action.IMenuListener2;
import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.action.MenuManager;
import org.eclipse.jface.fieldassist.AutoCompleteField;
import org.eclipse.jface.fieldassist.TextContentAdapter;
import org.eclipse.jface.layout.TableColumnLayout;
import org.eclipse.jface.viewers.CellEditor;
import org.eclipse.jface.viewers.ColumnLabelProvider;
import org.eclipse.jface.viewers.ColumnWeightData;
import org.eclipse.jface.viewers.ComboViewer;
import org.eclipse.jface.viewers.EditingSupport;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.TableViewerColumn;
import org.eclipse.jface.viewers.TextCellEditor;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerComparator;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Menu;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.Text;
import org.eclipse.swt.widgets.Widget;

/**
 * The EmployeeQualificationsPage class allows users to interact with an
 * {@link EmployeeTO} via a wizard user interface.
 */
public class EmployeeQualificationsPage extends ListenerWizardPage {

	/**
	 * Shown by the first refresh and then set to null, so later refreshes do not show it again.
	 */
	private String errorMessage;
	private EmployeeTO employee;
	/**
	 * Held by reference, not copied. The Add and Remove actions and the cell editor change this
	 * same list, so a caller that passed it in sees the edits. The Add action creates a new list
	 * when this is null.
	 */
	private List<EmployeeQualificationTO> employeeQualifications;
	/**
	 * Not null after construction, because a null answer from the service becomes an empty list.
	 */
	private List<String> qualificationSuggestions;

	private Label nqaIdLabel;
	private Text nqaIdField;
	private Composite viewerComposite;
	private TableViewer viewer;
	private final Action addEmployeeQualificationAction;
	private final Action removeEmployeeQualificationAction;
	private final EmployeeQualificationsLabelProvider employeeQualificationsLabelProvider;
	private final EmployeeQualificationsPage.ModifyListener modifyListener;
	private final UserInterfaceAdaptor pageUIAdaptor;
	private final IStructuredContentProvider contentProvider;
	private final ViewerComparator viewerComparator;

	/**
	 * Constructs an EmployeeQualificationsPage instance.
	 *
	 * @param name
	 *            the page name
	 * @param title
	 *            the page title
	 * @param description
	 *            the page description
	 * @param errorMessage
	 *            the page error message
	 */
	public EmployeeQualificationsPage(final String name, final String title,
			final String description, final String errorMessage)
					throws CoreException {
		super(name);

		setTitle(title);
		setMessage(description);
		this.errorMessage = errorMessage;

		modifyListener = new ModifyListener();
		pageUIAdaptor = new UserInterfaceAdaptor();

		contentProvider = new TOListContentProvider();
		// A ViewerComparator built with a string comparator sorts rows by their label text, here
		// ignoring case, so a row moves when its qualification text changes.
		viewerComparator = new ViewerComparator(
				new StringIgnoreCaseComparator());

		addEmployeeQualificationAction = new AddEmployeeQualificationAction();
		removeEmployeeQualificationAction = new RemoveEmployeeQualificationAction();

		employeeQualificationsLabelProvider = new EmployeeQualificationsLabelProvider();

		// Runs in the constructor so the suggestions exist before createControl builds the editing
		// support that reads them. A CoreException from the client stops the page from being
		// built.
		loadSuggestedQualifications();
	}

	/**
	 * @return the employee
	 */
	public EmployeeTO getEmployee() {
		return employee;
	}

	/**
	 * @param employee
	 *            the employee to set
	 */
	public void setEmployee(final EmployeeTO employee) {
		this.employee = employee;
	}

	/**
	 * @return the employee qualifications
	 */
	public List<EmployeeQualificationTO> getEmployeeQualifications() {
		return employeeQualifications;
	}

	/**
	 * @param employeeQualifications
	 *            the employee qualifications to set
	 */
	public void setEmployeeQualifications(
			final List<EmployeeQualificationTO> employeeQualifications) {
		this.employeeQualifications = employeeQualifications;
	}

	private void loadSuggestedQualifications() throws CoreException {

		final SpikeWSClient wsClient = Activator.getDefault().getClient();

		final List<String> qualificationSuggestions = wsClient
				.getSuggestedEmployeeQualifications();
		this.qualificationSuggestions = qualificationSuggestions == null
				? new ArrayList<>(0) : qualificationSuggestions;
	}

	@Override
	public void createControl(final Composite parent) {
		parent.getShell().setActive();

		// Changes the height hint only when the parent carries GridData. The hint asks for a
		// wizard area 400 pixels tall.
		if (parent.getLayoutData() instanceof GridData) {
			((GridData) parent.getLayoutData()).heightHint = 400;
		}

		Composite composite = new Composite(parent, SWT.NONE);
		GridData gridData = new GridData(GridData.FILL_BOTH);
		composite.setLayoutData(gridData);

		GridLayout layout = new GridLayout();
		layout.numColumns = 2;
		composite.setLayout(layout);

		viewerComposite = new Composite(composite, SWT.BORDER);
		viewerComposite.setBackground(composite.getBackground());
		gridData = new GridData();
		gridData.grabExcessHorizontalSpace = true;
		gridData.horizontalAlignment = SWT.FILL;
		gridData.grabExcessVerticalSpace = true;
		gridData.verticalAlignment = SWT.FILL;
		// Spanning both grid columns puts the table on its own row above the label and field pair.
		gridData.horizontalSpan = layout.numColumns;
		gridData.horizontalIndent = 10;
		viewerComposite.setLayoutData(gridData);

		// The table is the only child of viewerComposite, so TableColumnLayout can size its
		// column. ColumnWeightData(100, 200) gives the single column all spare width with a
		// 200-pixel minimum.
		final TableColumnLayout tableColumnLayout = new TableColumnLayout();
		viewerComposite.setLayout(tableColumnLayout);

		viewer = new TableViewer(new Table(viewerComposite,
				SWT.HIDE_SELECTION | SWT.MULTI));
		viewer.setContentProvider(contentProvider);
		viewer.setLabelProvider(employeeQualificationsLabelProvider);
		viewer.getTable().setHeaderVisible(true);
		viewer.setComparator(viewerComparator);

		TableViewerColumn column = new TableViewerColumn(viewer, SWT.NONE);
		column.getColumn().setText(Messages.getString(
				"net.fenvinex.spikeclient.core.wizard.page.employeeQualificationsPage.column.qualification"));
		column.setLabelProvider(employeeQualificationsLabelProvider);
		column.setEditingSupport(new EmployeeQualificationsEditingSupport(
				viewer));
		tableColumnLayout.setColumnData(column.getColumn(),
				new ColumnWeightData(100, 200));

		MenuManager popUpMenuManager = new MenuManager();
		// The menu is emptied each time it opens, so fillContextMenu rebuilds it with enablement
		// that matches the current selection.
		popUpMenuManager.setRemoveAllWhenShown(true);
		popUpMenuManager.addMenuListener(new IMenuListener2() {

			@Override
			public void menuAboutToShow(final IMenuManager menuManager) {
				fillContextMenu(menuManager);
			}

			@Override
			public void menuAboutToHide(final IMenuManager manager) {}
		});
		Menu popUpMenu = popUpMenuManager
				.createContextMenu(viewer.getTable());
		viewer.getTable().setMenu(popUpMenu);

		// The header ends up hidden, so the column title set above is not displayed.
		viewer.getTable().setHeaderVisible(false);

		nqaIdLabel = new Label(composite, SWT.NONE);
		gridData = new GridData();
		UIPreferencesUtil.apply(nqaIdLabel, gridData,
				UIPreferencesUtil.DIALOG_LABEL_PREFERENCE);
		nqaIdLabel.setText(Messages.getString(
				"net.fenvinex.spikeclient.core.wizard.page.employeeQualificationsPage.label.nqaId"));

		nqaIdField = new Text(composite, SWT.BORDER);
		gridData = new GridData();
		UIPreferencesUtil.apply(nqaIdField, gridData,
				UIPreferencesUtil.DIALOG_VALUE_PREFERENCE);
		gridData.widthHint = 50;

		nqaIdField.addListener(SWT.Modify, modifyListener);
		// The table's Modify events come from this page's own notifyListeners calls in refresh,
		// the two actions and the editing support, which routes list edits into the same
		// validation as typing in the field.
		viewer.getTable().addListener(SWT.Modify, modifyListener);

		setControl(composite);
	}

	@Override
	public void refresh() {
		System.out.println("EmployeePage - refresh");

		// With a null list the viewer keeps whatever input it had. The Modify event sent
		// afterwards makes ModifyListener validate again.
		if (employeeQualifications != null) {
			viewer.setInput(employeeQualifications);

			Event event = new Event();
			event.type = SWT.Modify;
			event.widget = viewer.getControl();
			viewer.getControl().notifyListeners(event.type, event);
		}

		if (employee != null) {
			// setNqaId writes the field and sends a Modify event only when the value differs from
			// the text already shown.
			pageUIAdaptor.setNqaId(employee.getNqaId());
		}

		// Runs after the Modify events above, which call validate and clear the error. The message
		// therefore stays visible after refresh until the next change.
		if (errorMessage != null) {
			setErrorMessage(errorMessage);
			errorMessage = null;
		}
	}

	@Override
	public void save() {
		System.out.println("EmployeePage - save");

		// After save, getEmployee is never null. Only the NQA ID is written here, because
		// qualifications live in the shared list.
		if (employee == null) {
			employee = new EmployeeTO();
		}

		employee.setNqaId(pageUIAdaptor.getNqaId());
	}

	@Override
	public void dispose() {
		// Needs createControl to have run, since nqaIdField and viewer are created there. The
		// listener is taken off both widgets before the superclass disposes the page.
		if (modifyListener != null) {
			nqaIdField.removeListener(SWT.Modify, modifyListener);
			viewer.getTable().removeListener(SWT.Modify, modifyListener);
		}

		super.dispose();
	}

	/**
	 * Clears any error message and always reports the page as complete. ModifyListener passes this
	 * result to setPageComplete.
	 */
	private boolean validate() {
		setErrorMessage(null);
		return true;
	}

	private void fillContextMenu(final IMenuManager menuManager) {
		// The adaptor returns the selection's list, empty when nothing is selected, so size() is
		// safe here.
		List<EmployeeQualificationTO> selectedEmployeeQualifications = pageUIAdaptor
				.getSelectedEmployeeQualifications();
		boolean isSelected = selectedEmployeeQualifications.size() > 0;
		addEmployeeQualificationAction.setEnabled(true);
		removeEmployeeQualificationAction.setEnabled(isSelected);
		menuManager.add(addEmployeeQualificationAction);
		menuManager.add(removeEmployeeQualificationAction);
	}

	/**
	 * Receives SWT events straight from the field and the table, and JFace selection changes from
	 * combo viewers, which it turns into Modify events.
	 */
	class ModifyListener implements Listener, ISelectionChangedListener {

		/**
		 * Controls validation re-entrancy while handling modify events.
		 */
		private boolean alreadyValidating = false;

		@Override
		public void selectionChanged(
				final SelectionChangedEvent selectionChangedEvent) {
			Event event = null;

			if (selectionChangedEvent.getSource() instanceof ComboViewer) {
				ComboViewer viewer = (ComboViewer) selectionChangedEvent
						.getSource();

				Object o = null;

				try {
					o = viewer.getCCombo();
				} catch (Exception e) {
					try {
						o = viewer.getCombo();
					} catch (Exception e1) {}
				}

				event = new Event();
				event.widget = (Widget) o;
				event.type = SWT.Modify;
			}

			if (event != null && event.widget != null) {
				handleEvent(event);
			}
		}

		@Override
		public void handleEvent(final Event event) {
			// The flag is set and then cleared before validate is called, so each event that
			// arrives while it is clear runs validate and updates page completion.
			boolean performValidation = !alreadyValidating;

			if (performValidation) {
				alreadyValidating = true;
			}

			if (performValidation) {
				alreadyValidating = false;
				boolean validated = validate();
				setPageComplete(validated);
			}
		}
	}

	/**
	 * Reads and writes the page's widgets, so its methods need createControl to have run.
	 */
	class UserInterfaceAdaptor {

		private boolean isDifferent(final Object oldValue,
				final Object newValue) {
			// Null-safe comparison: null against null counts as unchanged, while "A1" against null
			// or null against "A1" counts as changed.
			boolean changed = oldValue == null ? newValue != null
					: !oldValue.equals(newValue);
			return changed;
		}

		/**
		 * Hiding a control and setting exclude on its GridData lets the grid give it no space. The
		 * casts assume that the label, the field and viewerComposite carry GridData. Layout is
		 * redone only once the page control exists.
		 */
		public void showEmployeeDetails(final boolean show) {

			nqaIdLabel.setVisible(show);
			((GridData) nqaIdLabel.getLayoutData()).exclude = !show;

			nqaIdField.setVisible(show);
			((GridData) nqaIdField.getLayoutData()).exclude = !show;

			viewer.getControl().setVisible(show);
			viewerComposite.setVisible(show);
			((GridData) viewerComposite.getLayoutData()).exclude = !show;

			if (getControl() != null) {
				nqaIdLabel.getParent().layout(true);
				viewerComposite.getParent().layout(true);
			}
		}

		public String getNqaId() {
			String returnValue = nqaIdField.getText();
			return returnValue;
		}

		public void setNqaId(final String newValue) {
			// Example: the field shows "" and newValue is null. isDifferent("", null) is true, so
			// the field is set to "" again and a Modify event is sent.
			String oldValue = getNqaId();

			if (isDifferent(oldValue, newValue)) {
				nqaIdField.setText(newValue == null ? "" : newValue);
				Event event = new Event();
				event.widget = nqaIdField;
				nqaIdField.notifyListeners(SWT.Modify, event);
			}
		}

		public EmployeeQualificationTO getSelectedEmployeeQualification() {
			EmployeeQualificationTO returnValue = null;
			Object selectedObject = ((IStructuredSelection) viewer
					.getSelection()).getFirstElement();

			if (selectedObject instanceof EmployeeQualificationTO) {
				returnValue = (EmployeeQualificationTO) selectedObject;
			}

			return returnValue;
		}

		public List<EmployeeQualificationTO> getSelectedEmployeeQualifications() {
			List<EmployeeQualificationTO> returnValue = ((IStructuredSelection) viewer
					.getSelection()).toList();
			return returnValue;
		}
	}

	/**
	 * A single TextCellEditor serves every row. Its autocomplete is built once from the
	 * suggestions that the constructor loaded.
	 */
	private class EmployeeQualificationsEditingSupport
			extends EditingSupport {

		private TextCellEditor cellEditor;

		public EmployeeQualificationsEditingSupport(
				@SuppressWarnings("hiding") final TableViewer viewer) {
			super(viewer);

			cellEditor = new TextCellEditor(viewer.getTable());
			String[] suggestions = qualificationSuggestions
					.toArray(new String[qualificationSuggestions.size()]);
			new AutoCompleteField(cellEditor.getControl(),
					new TextContentAdapter(), suggestions);
		}

		@Override
		protected boolean canEdit(final Object element) {
			return element instanceof EmployeeQualificationTO;
		}

		@Override
		protected CellEditor getCellEditor(final Object element) {
			return cellEditor;
		}

		@Override
		protected Object getValue(final Object element) {
			// A null qualification or null text becomes "" here, so the TextCellEditor always gets
			// a String.
			EmployeeQualificationTO qualification = element instanceof EmployeeQualificationTO
					? (EmployeeQualificationTO) element : null;
			String qualificationDescription = getValue(qualification);
			return qualificationDescription == null ? "" : qualificationDescription;
		}

		String getValue(final EmployeeQualificationTO qualification) {
			return qualification == null ? null : qualification.getQualification();
		}

		@Override
		protected void setValue(final Object element, final Object value) {
			EmployeeQualificationTO qualification = element instanceof EmployeeQualificationTO
					? (EmployeeQualificationTO) element : null;

			if (qualification != null) {
				// A value that is not a String is stored as a null qualification.
				String stringValue = value instanceof String
						? (String) value : null;

				setValue(qualification, stringValue);

				// The Modify event on the table carries the cell editor control and the new value,
				// and it re-runs page validation.
				Event event = new Event();
				event.widget = cellEditor.getControl();
				event.type = SWT.Modify;
				event.data = value;
				getViewer().getControl().notifyListeners(event.type, event);

				getViewer().update(element, null);
				// update redraws the edited row, and refresh lets the comparator move it to its
				// new place in the sort order.
				getViewer().refresh();
			}
		}

		protected void setValue(final EmployeeQualificationTO qualification,
				final String value) {
			qualification.setQualification(value);
		}
	}

	/**
	 * The EmployeeQualificationsLabelProvider class provides text which
	 * represents an EmployeeQualificationTO.
	 */
	private class EmployeeQualificationsLabelProvider
			extends ColumnLabelProvider {

		public EmployeeQualificationsLabelProvider() {
			super();
		}

		@Override
		public String getText(final Object element) {
			// Elements that are not qualification objects, and qualifications with null text, both
			// show as an empty string.
			String returnValue = "";

			if (element instanceof EmployeeQualificationTO) {
				EmployeeQualificationTO employeeQualification = (EmployeeQualificationTO) element;

				if (employeeQualification != null) {
					returnValue = getText(employeeQualification);
				}
			}

			return returnValue;
		}

		String getText(
				final EmployeeQualificationTO employeeQualification) {
			return employeeQualification.getQualification() == null ? ""
					: employeeQualification.getQualification();
		}

	}

	/**
	 * Adds a blank qualification to the shared list, shows it, selects and reveals it, then opens
	 * the cell editor on column 0 so the user can type at once. A blank label sorts as "".
	 */
	class AddEmployeeQualificationAction extends Action {

		public AddEmployeeQualificationAction() {
			super(Messages.getString(
					"net.fenvinex.spikeclient.core.wizard.page.employeeQualificationsPage.action.addEmployeeQualification"));
		}

		@Override
		public void run() {
			if (employeeQualifications == null) {
				employeeQualifications = new ArrayList<>();
			}

			EmployeeQualificationTO employeeQualification = new EmployeeQualificationTO();
			employeeQualifications.add(employeeQualification);

			viewer.setInput(employeeQualifications);
			Event event = new Event();
			event.type = SWT.Modify;
			event.widget = viewer.getControl();
			viewer.getControl().notifyListeners(event.type, event);

			viewer.refresh();
			viewer.setSelection(
					new StructuredSelection(employeeQualification), true);
			viewer.editElement(employeeQualification, 0);
		}
	}

	class RemoveEmployeeQualificationAction extends Action {

		public RemoveEmployeeQualificationAction() {
			super(Messages.getString(
					"net.fenvinex.spikeclient.core.wizard.page.employeeQualificationsPage.action.removeEmployeeQualification"));
		}

		@Override
		public void run() {
			List<EmployeeQualificationTO> selectedEmployeeQualifications = pageUIAdaptor
					.getSelectedEmployeeQualifications();

			if ((employeeQualifications != null)
					&& (selectedEmployeeQualifications != null)) {
				// removeAll matches entries through the objects' equals. Every matching element in
				// the list is removed.
				employeeQualifications
						.removeAll(selectedEmployeeQualifications);
			}

			viewer.setInput(employeeQualifications);
			Event event = new Event();
			event.type = SWT.Modify;
			event.widget = viewer.getControl();
			viewer.getControl().notifyListeners(event.type, event);
			viewer.refresh();
		}
	}

	/**
	 * Orders rows by their position in employeeQualifications. Example: items at index 0 and 2
	 * give -1. When both indices are equal, for instance both -1 because neither is in the list,
	 * it falls back to comparing qualification text ignoring case. That fallback is skipped if
	 * either text is null.
	 */
	public class EmployeeQualificationsComparator
			extends ViewerComparator {

		@Override
		public int compare(final Viewer viewer, final Object c1,
				final Object c2) {
			int result = 0;

			if ((c1 instanceof EmployeeQualificationTO) && (c2 instanceof EmployeeQualificationTO)) {
				EmployeeQualificationTO eq1 = (EmployeeQualificationTO) c1;
				EmployeeQualificationTO eq2 = (EmployeeQualificationTO) c2;
				int eq1Index = employeeQualifications.indexOf(eq1);
				int eq2Index = employeeQualifications.indexOf(eq2);
				result = Integer.valueOf(eq1Index)
						.compareTo(Integer.valueOf(eq2Index));

				if (result == 0) {
					String q1 = eq1.getQualification();
					String q2 = eq2.getQualification();

					if ((q1 != null) && (q2 != null)) {
						result = q1.compareToIgnoreCase(q2);
					}
				}
			}

			return result;
		}
	}
}
