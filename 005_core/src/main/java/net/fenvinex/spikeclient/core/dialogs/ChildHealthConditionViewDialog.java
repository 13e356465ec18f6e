/*
 * Shows one child health condition in a dialog: a heading with the condition name and severity,
 * the trimmed notes, and a one-column table of the condition's medications.
 * setChildHealthCondition must run before the dialog opens, because it fetches the medication list
 * and the id-to-condition and id-to-severity lookup maps from the web service client, and
 * createDialogArea then calls display(), which reads that state. Double-clicking the heading or
 * notes edits the condition itself, while the table's context menu and double-click create, edit
 * or delete medications. After each of these succeeds, the affected data is fetched again and
 * display() refreshes the widgets in place.
 */
package net.fenvinex.spikeclient.core.dialogs;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.fenvinex.common.ui.StatusUtil;
import net.fenvinex.common.ui.UIPreferencesUtil;
import net.fenvinex.spike.spikeclient.jaxws.ChildHealthConditionMedicationTO;
import net.fenvinex.spike.spikeclient.jaxws.ChildHealthConditionTO;
import net.fenvinex.spike.spikeclient.jaxws.HealthConditionSeverityTO;
import net.fenvinex.spike.spikeclient.jaxws.HealthConditionTO;
import net.fenvinex.spikeclient.core.Messages;
import net.fenvinex.common.ui.actions.RepeatableAction;
import net.fenvinex.spikeclient.webservices.Activator;
import net.fenvinex.spikeclient.webservices.SpikeWSClient;
import net.fenvinex.spikeclient.webservices.providers.TOListContentProvider;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.jface.action.Action;
import org.eclipse.jface.action.IMenuListener2;
import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.action.MenuManager;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.dialogs.TitleAreaDialog;
import org.eclipse.jface.layout.TableColumnLayout;
import org.eclipse.jface.viewers.ColumnLabelProvider;
import org.eclipse.jface.viewers.ColumnWeightData;
import org.eclipse.jface.viewers.DoubleClickEvent;
import org.eclipse.jface.viewers.IDoubleClickListener;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.TableViewerColumn;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerComparator;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Menu;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableItem;
import org.eclipse.swt.widgets.Text;

public class ChildHealthConditionViewDialog extends TitleAreaDialog {
	
	private String title;
	private String message;
	
	/**
	 * Heading built by display() as "name (severity)"; double-clicking it opens the condition
	 * editor.
	 */
	private Label childHealthConditionNameLabel;
	/**
	 * Notes are read-only text rather than a label so long notes wrap; double-clicking also opens
	 * the condition editor.
	 */
	private Text childHealthConditionCommentsLabel;
	
	private TableViewer viewer;
	/**
	 * Index of the table column under the last mouse press, or null when the press missed every
	 * row; written by FocusTableColumnListener and read on double-click.
	 */
	private Integer focusColumn = null;
	
	private ChildHealthConditionTO childHealthConditionTO = null;
	private List<ChildHealthConditionMedicationTO> childHealthConditionMedications;
	
	/**
	 * Lookup maps keyed by id, used by display() to turn the condition's health condition id and
	 * severity id into names; each load replaces the whole map.
	 */
	private Map<Long, HealthConditionTO> healthConditionMap = new HashMap<Long, HealthConditionTO>();
	Map<Long, HealthConditionSeverityTO> healthConditionSeverityMap = new HashMap<Long, HealthConditionSeverityTO>();

	private CreateChildHealthConditionMedicationAction createChildHealthConditionMedicationAction;
	private EditChildHealthConditionMedicationAction editChildHealthConditionMedicationAction;
	private EditChildHealthConditionAction editChildHealthConditionAction;
	private DeleteChildHealthConditionMedicationAction deleteChildHealthConditionMedicationAction;

	/**
	 * The actions are built here, before any widget exists, because the listeners and context menu
	 * made in createDialogArea call these fields directly.
	 */
	public ChildHealthConditionViewDialog(Shell parentshell, String title, String message) {
		super(parentshell);
		this.title = title;
		this.message = message;
		editChildHealthConditionAction = new EditChildHealthConditionAction();
		createChildHealthConditionMedicationAction = new CreateChildHealthConditionMedicationAction();
		editChildHealthConditionMedicationAction = new EditChildHealthConditionMedicationAction();
		deleteChildHealthConditionMedicationAction = new DeleteChildHealthConditionMedicationAction();
	}
	
	public ChildHealthConditionTO getChildHealthCondition() {
		return childHealthConditionTO;
	}
	
	/**
	 * Sets the condition, then fetches its medications and both lookup maps; a CoreException from
	 * any fetch stops the later fetches and reaches the caller. Also used after an edit to reload
	 * everything for the changed condition.
	 */
	public void setChildHealthCondition(ChildHealthConditionTO childHealthConditionTO) throws CoreException {
		this.childHealthConditionTO = childHealthConditionTO;
		loadChildHealthConditionMedications();
		loadHealthConditionMap();
		loadHealthConditionSeverityMap();
	}

	@Override
	protected Control createDialogArea(Composite parent) {
		//Apply text labels and inputs from ChildHealthCondition provided
		
		parent.getShell().setActive();
		
		Composite composite = new Composite(parent, SWT.NONE);
		GridData gridData = new GridData(GridData.FILL_BOTH);
		composite.setLayoutData(gridData);
		GridLayout layout = new GridLayout();
		layout.numColumns = 1;
		composite.setLayout(layout);
		
		gridData = new GridData();
		gridData.horizontalSpan = layout.numColumns;
		gridData.grabExcessHorizontalSpace = true;
		
		childHealthConditionNameLabel = new Label(composite, SWT.NONE);
		UIPreferencesUtil.apply(childHealthConditionNameLabel, gridData, UIPreferencesUtil.DIALOG_HEADING_PREFERENCE);
		
		childHealthConditionNameLabel.addListener(SWT.MouseDoubleClick, new Listener () {
			@Override
			public void handleEvent(Event event) {
				editChildHealthConditionAction.run();
			}
		});

		gridData = new GridData();
		
    	childHealthConditionCommentsLabel = new Text(composite, SWT.MULTI | SWT.READ_ONLY | SWT.WRAP);
    	childHealthConditionCommentsLabel.setBackground(UIPreferencesUtil.DIALOG_LABEL_BACKGROUND_COLOUR);
		gridData = new GridData();
    	UIPreferencesUtil.apply(childHealthConditionCommentsLabel, gridData, UIPreferencesUtil.DIALOG_VALUE_PREFERENCE);
		gridData.horizontalIndent = 0;
		gridData.horizontalSpan = layout.numColumns;
		// Tall enough for two lines of notes in the current font; longer notes wrap within the
		// 200-pixel width hint.
		gridData.heightHint = childHealthConditionCommentsLabel.getLineHeight() * 2;
		gridData.widthHint = 200;
		
		childHealthConditionCommentsLabel.addListener(SWT.MouseDoubleClick, new Listener () {
			@Override
			public void handleEvent(Event event) {
				editChildHealthConditionAction.run();
			}
		});

		Label label = new Label(composite, SWT.NONE);
		UIPreferencesUtil.apply(label, new GridData(), UIPreferencesUtil.DIALOG_SUBSECTION_PREFERENCE);
		label.setText(Messages.getString("net.fenvinex.spikeclient.core.childHealthCondition.viewDialog.label.medications"));
		
		//Create Table
		gridData = new GridData(GridData.FILL_BOTH);
		gridData.horizontalSpan = layout.numColumns;
		gridData.grabExcessHorizontalSpace = true;
		gridData.grabExcessVerticalSpace = true;
		Composite viewerComposite = new Composite(composite, SWT.BORDER);
		viewerComposite.setBackground(composite.getBackground());
		gridData = new GridData();
		gridData.grabExcessHorizontalSpace = true;
		gridData.horizontalAlignment = GridData.FILL;
		gridData.grabExcessVerticalSpace = true;
		gridData.verticalAlignment = GridData.FILL;
		gridData.horizontalSpan = 4;
		viewerComposite.setLayoutData(gridData);

		// TableColumnLayout sizes columns from ColumnWeightData, so the name column takes its
		// weight share of the composite but never less than 100 pixels.
		TableColumnLayout tableColumnLayout = new TableColumnLayout();
		viewerComposite.setLayout(tableColumnLayout);
		viewer = new TableViewer(viewerComposite,
				SWT.MULTI | SWT.FULL_SELECTION);
		// Rows are sorted by medication name, ignoring case, by the comparator class below.
		viewer.setComparator(new ChildHealthConditionMedicationViewerComparator());
		Table table = viewer.getTable();
		
		TableViewerColumn column = new TableViewerColumn(viewer, SWT.NULL);
		column.setLabelProvider(new ChildHealthConditionMedicationNameLabelProvider());
		column.getColumn().setMoveable(true);
		column.getColumn().setText(Messages.getString("net.fenvinex.spikeclient.core.childHealthCondition.viewDialog.tableColumn.medicationName"));
		tableColumnLayout.setColumnData(column.getColumn(), new ColumnWeightData(50, 100));
		
    	viewer.setContentProvider(new TOListContentProvider());
		createPopUpMenu(table);
		
		viewer.addDoubleClickListener(new ChildHealthConditionMedicationDoubleClickListener());
		// Records which column a press lands in, so the double-click listener can read focusColumn
		// afterwards.
		viewer.getTable().addListener(SWT.MouseDown, new FocusTableColumnListener());
		
		viewer.getTable().setHeaderVisible(false);
		
		// Fills the heading, notes and table now that the widgets exist; with no condition set,
		// they stay empty.
		display();

		return composite;
	}
	
	/**
	 * Builds the table's right-click menu from a MenuManager that is emptied each time it is shown
	 * and refilled by fillContextMenu, so enablement always matches the current selection.
	 */
	private void createPopUpMenu(Table table) {
		MenuManager popUpMenuManager = new MenuManager();
		popUpMenuManager.setRemoveAllWhenShown(true);
		popUpMenuManager.addMenuListener(new IMenuListener2() {
			public void menuAboutToShow(IMenuManager menuManager) {
				fillContextMenu(menuManager);
			}

			public void menuAboutToHide(IMenuManager manager) {
			}
		});
		Menu popUpMenu = popUpMenuManager.createContextMenu(table);
		table.setMenu(popUpMenu);
	}

	/**
	 * Title and message are applied after super.create() because the title area widgets exist only
	 * once the dialog has been created.
	 */
	@Override
	public void create() {
		super.create();
		setTitle(title);
		setMessage(message);
	}

	/**
	 * Pads the computed preferred size by 25 pixels wide and 40 high, then raises each side to at
	 * least 400. Example: a preferred size of 300 by 500 becomes 325 by 540, and the width is then
	 * raised, giving 400 by 540.
	 */
	protected Point getInitialSize() {
		Point point = getContents().computeSize(SWT.DEFAULT, SWT.DEFAULT);
		point.x += 25;
		point.y += 40;
		if (point.x < 400) {
			point.x = 400;
		}
		if (point.y < 400) {
			point.y = 400;
		}
		return point;
	}

	/**
	 * The only button is Close, made the default button.
	 */
	protected void createButtonsForButtonBar(Composite parent) {
		createButton(parent,
				IDialogConstants.CLOSE_ID,
				IDialogConstants.CLOSE_LABEL, true);
	}

	/**
	 * The Close button closes the dialog through the normal OK path.
	 */
	@Override
	protected void buttonPressed(int buttonId) {
		super.buttonPressed(buttonId);
		if (buttonId == IDialogConstants.CLOSE_ID) {
			okPressed();
		}
	}
	
	/**
	 * Replaces the cached medication list with a fresh fetch for the current condition's id; the
	 * condition must already be set, since its id is read here.
	 */
	private void loadChildHealthConditionMedications() throws CoreException {
		SpikeWSClient wsClient = Activator.getDefault().getClient();
		childHealthConditionMedications = wsClient.getChildHealthConditionMedications(childHealthConditionTO.getId());
	}
	
	/**
	 * Builds the map in a local variable and assigns it only after the loop, so a failing fetch
	 * leaves the previous map in place. A repeated id keeps the last condition seen.
	 */
	private void loadHealthConditionMap() throws CoreException {
		SpikeWSClient wsClient = Activator.getDefault().getClient();
		Map<Long, HealthConditionTO> healthConditionMap = new HashMap<Long, HealthConditionTO>();
		for (HealthConditionTO healthCondition : wsClient.getHealthConditions()) {
			healthConditionMap.put(healthCondition.getId(), healthCondition);
		}
		this.healthConditionMap = healthConditionMap;
	}

	/**
	 * Same pattern as the condition map: fill a new map, then swap it in, with the last severity
	 * winning on a repeated id.
	 */
	private void loadHealthConditionSeverityMap() throws CoreException {
		Map<Long, HealthConditionSeverityTO> returnValue = new HashMap<Long, HealthConditionSeverityTO>();
		SpikeWSClient wsClient = Activator.getDefault().getClient();
		List<HealthConditionSeverityTO> healthConditionSeveritys = wsClient.getHealthConditionSeverities();
		for (HealthConditionSeverityTO healthConditionSeverity : healthConditionSeveritys) {
			returnValue.put(healthConditionSeverity.getId(), healthConditionSeverity);
		}
		this.healthConditionSeverityMap = returnValue;
	}

	/**
	 * Fills the widgets from cached state only and makes no service calls. An id missing from a
	 * map gives an empty part. Example: condition "Asthma" with an unknown severity id shows
	 * "Asthma ()".
	 */
	private void display() {
		if (childHealthConditionTO != null) {

			HealthConditionTO healthCondition = healthConditionMap == null ? null
					: healthConditionMap.get(childHealthConditionTO.getHealthConditionId()); 
			HealthConditionSeverityTO healthConditionSeverity = healthConditionSeverityMap == null ? null
					: healthConditionSeverityMap.get(childHealthConditionTO.getHealthConditionSeverityId());

			childHealthConditionNameLabel.setText((healthCondition == null ? "" : healthCondition.getName()) + " ("
					+ (healthConditionSeverity == null ? "" : healthConditionSeverity.getName()) + ")");

			// Null notes count as empty. After trimming, blank notes show the placeholder text
			// instead of an empty box.
			String notes = childHealthConditionTO != null && childHealthConditionTO.getNotes() != null
					? childHealthConditionTO.getNotes() : "";
					notes = notes.trim();
					childHealthConditionCommentsLabel.setText(notes.isEmpty() ? "No notes recorded" : notes);
					
					// Setting the input again refreshes the table with the list reloaded after an
					// edit.
					viewer.setInput(childHealthConditionMedications);
		}
	}

	/**
	 * Called each time the menu is about to show. Edit and delete need exactly one selected row:
	 * with one row both are enabled, with none or two they are disabled. Create is added with its
	 * enabled state untouched.
	 */
	private void fillContextMenu(IMenuManager menuManager) {
		boolean isSelected = viewer != null && !viewer.getSelection().isEmpty();
		boolean multipleSelected = viewer != null && ((IStructuredSelection) viewer.getSelection()).size() > 1;

		editChildHealthConditionMedicationAction.setEnabled(isSelected && !multipleSelected);
		deleteChildHealthConditionMedicationAction.setEnabled(isSelected && !multipleSelected);

		menuManager.add(createChildHealthConditionMedicationAction);

		menuManager.add(editChildHealthConditionMedicationAction);
		menuManager.add(deleteChildHealthConditionMedicationAction);
	}

	/**
	 * focusColumn is cleared first, so a press below the last row leaves it null. Otherwise the
	 * loop checks each column's cell bounds in that row and stores the first whose rectangle
	 * contains the point.
	 */
	class FocusTableColumnListener implements Listener {
		public void handleEvent(Event event) {
			Point pt = new Point(event.x, event.y);
			TableItem item = viewer.getTable().getItem(pt);
			focusColumn = null;

			if(item != null) {
				for (int columnIndex = 0, columnTotal = viewer.getTable().getColumnCount(); columnIndex < columnTotal; columnIndex++) {
					Rectangle columnRectangle = item.getBounds(columnIndex);
					if (columnRectangle.contains(pt)) {
						focusColumn = Integer.valueOf(columnIndex);
						return;
					}
				}
			}
		}
	}

	/**
	 * Whatever column was pressed, a double-click on the table runs the medication edit action on
	 * the current selection.
	 */
	class ChildHealthConditionMedicationDoubleClickListener implements IDoubleClickListener {
		public void doubleClick(DoubleClickEvent event) {
			if (focusColumn == null || focusColumn.intValue() == 0) {
				editChildHealthConditionMedicationAction.run();
			} else {
				editChildHealthConditionMedicationAction.run();
			}
		}
	}

	/**
	 * Edits the condition shown by the dialog. preRepeatableRun copies the dialog's current
	 * condition into this action's field, repeatableRun works on that copy, and postRepeatableRun
	 * reloads from it.
	 */
	class EditChildHealthConditionAction extends RepeatableAction {
		ChildHealthConditionTO childHealthCondition;
		public EditChildHealthConditionAction() {
			super(Messages.getString("net.fenvinex.spikeclient.core.childHealthCondition.viewDialog.action.editChildHealthCondition"));
			setErrorMessage(Messages.getString("net.fenvinex.spikeclient.core.childHealthCondition.viewDialog.action.editChildHealthCondition.error"));
			showDialogOnError(false);
		}

		protected void preRepeatableRun(IStatus status) {
			childHealthCondition = childHealthConditionTO;
		}

		protected void repeatableRun(IStatus status) throws Exception {

			// With no condition to edit, or a CANCEL status, no edit dialog is opened.
			if (childHealthCondition == null || status.getSeverity() == IStatus.CANCEL) {
				return;
			}
			
			String dialogErrorMessage = null;
			// On an ERROR status, the edit dialog shows this action's error message followed by
			// the exception's message, e.g. "<error>, <reason>"; without an exception only the
			// error message is used.
			if (status.getSeverity() == IStatus.ERROR) {
				String errorMessage = getErrorMessage();
				String reason = status.getException() == null ? "" : ", " + status.getException().getMessage();
				dialogErrorMessage = errorMessage+reason;
			}

			ChildHealthConditionEditDialog dialog = new ChildHealthConditionEditDialog(Display.getDefault().getActiveShell(),
					Messages.getString("net.fenvinex.spikeclient.core.childHealthCondition.viewDialog.action.editChildHealthCondition.dialog.title"),
					Messages.getString("net.fenvinex.spikeclient.core.childHealthCondition.viewDialog.action.editChildHealthCondition.dialog.description"),
					dialogErrorMessage);

			dialog.setBlockOnOpen(true);
			dialog.setChildHealthCondition(childHealthCondition);
			dialog.setLockChild(true);

			// The change is sent to the service only when the user presses OK. The edited object
			// returned by the dialog replaces the field, so postRepeatableRun reloads from it.
			if (dialog.open() == IDialogConstants.OK_ID) {
				SpikeWSClient webserviceClient = Activator.getDefault().getClient();
				childHealthCondition = dialog.getChildHealthCondition();
				webserviceClient.updateChildHealthCondition(childHealthCondition);
			}
		}

		/**
		 * On an OK status, setChildHealthCondition fetches medications and both maps again, and
		 * display() then repaints. A fetch failure is reported through StatusUtil with this
		 * action's error message.
		 */
		protected void postRepeatableRun(IStatus status) {
			if (status != null && status.getSeverity()==IStatus.OK) {
				try {
					setChildHealthCondition(childHealthCondition);
					ChildHealthConditionViewDialog.this.display();
				}
				catch(CoreException ce) {
					StatusUtil.handleException(getErrorMessage(), ce);
				}
			}
		}
	}

	/**
	 * Edits the first selected medication. If the first selected element is not a medication, the
	 * field keeps whatever the previous run stored.
	 */
	class EditChildHealthConditionMedicationAction extends RepeatableAction {
		ChildHealthConditionMedicationTO childHealthConditionMedication;
		public EditChildHealthConditionMedicationAction() {
			super(Messages.getString("net.fenvinex.spikeclient.core.childHealthCondition.viewDialog.action.editChildHealthConditionMedication"));
			setErrorMessage(Messages.getString("net.fenvinex.spikeclient.core.childHealthCondition.viewDialog.action.editChildHealthConditionMedication.error"));
			showDialogOnError(false);
		}

		protected void preRepeatableRun(IStatus status) {
			Object selectedObject = ((IStructuredSelection) viewer.getSelection()).getFirstElement();
			if (selectedObject instanceof ChildHealthConditionMedicationTO) {
				childHealthConditionMedication = (ChildHealthConditionMedicationTO) selectedObject;
			}
		}

		protected void repeatableRun(IStatus status) throws Exception {

			// Stops early when no medication has ever been picked or the status is CANCEL.
			if (childHealthConditionMedication == null || status.getSeverity() == IStatus.CANCEL) {
				return;
			}
			
			String dialogErrorMessage = null;
			if (status.getSeverity() == IStatus.ERROR) {
				String errorMessage = getErrorMessage();
				String reason = status.getException() == null ? "" : ", " + status.getException().getMessage();
				dialogErrorMessage = errorMessage+reason;
			}

			ChildHealthConditionMedicationEditDialog dialog = new ChildHealthConditionMedicationEditDialog(Display.getDefault().getActiveShell(), 
					Messages.getString("net.fenvinex.spikeclient.core.childHealthCondition.viewDialog.action.editChildHealthConditionMedication.dialog.title"),
					Messages.getString("net.fenvinex.spikeclient.core.childHealthCondition.viewDialog.action.editChildHealthConditionMedication.dialog.description"),
					dialogErrorMessage);

			dialog.setBlockOnOpen(true);
			dialog.setChildHealthConditionMedication(childHealthConditionMedication);

			// Only an OK from the edit dialog sends the update; the dialog's returned medication
			// replaces the field first.
			if (dialog.open() == IDialogConstants.OK_ID) {
				SpikeWSClient webserviceClient = Activator.getDefault().getClient();
				childHealthConditionMedication = dialog.getChildHealthConditionMedication();
				webserviceClient.updateChildHealthConditionMedication(childHealthConditionMedication);
			}
		}

		/**
		 * Only the medication list is reloaded here. The condition and lookup maps are left as
		 * they are, since a medication edit does not change them.
		 */
		protected void postRepeatableRun(IStatus status) {
			if (status != null && status.getSeverity()==IStatus.OK) {
				try {
					ChildHealthConditionViewDialog.this.loadChildHealthConditionMedications();
					ChildHealthConditionViewDialog.this.display();
				}
				catch(CoreException ce) {
					StatusUtil.handleException(getErrorMessage(), ce);
				}
			}
		}
	}

	/**
	 * Adds a medication to the shown condition. The status handling and reload mirror the edit
	 * action; the difference is that it starts from an empty object and calls the service's create
	 * method.
	 */
	class CreateChildHealthConditionMedicationAction extends RepeatableAction {
		ChildHealthConditionMedicationTO childHealthConditionMedication;
		public CreateChildHealthConditionMedicationAction() {
			super(Messages.getString("net.fenvinex.spikeclient.core.childHealthCondition.viewDialog.action.createChildHealthConditionMedication"));
			setErrorMessage(Messages.getString("net.fenvinex.spikeclient.core.childHealthCondition.viewDialog.action.createChildHealthConditionMedication.error"));
			showDialogOnError(false);
		}

		/**
		 * Each run starts from a new, empty medication tied to the current condition's id, so the
		 * condition must be set before this runs.
		 */
		protected void preRepeatableRun(IStatus status) {
			childHealthConditionMedication = new ChildHealthConditionMedicationTO();
			childHealthConditionMedication.setChildHealthConditionId(childHealthConditionTO.getId());
		}

		protected void repeatableRun(IStatus status) throws Exception {

			if (childHealthConditionMedication == null || status.getSeverity() == IStatus.CANCEL) {
				return;
			}
			
			String dialogErrorMessage = null;
			if (status.getSeverity() == IStatus.ERROR) {
				String errorMessage = getErrorMessage();
				String reason = status.getException() == null ? "" : ", " + status.getException().getMessage();
				dialogErrorMessage = errorMessage+reason;
			}

			ChildHealthConditionMedicationEditDialog dialog = new ChildHealthConditionMedicationEditDialog(Display.getDefault().getActiveShell(), 
					Messages.getString("net.fenvinex.spikeclient.core.childHealthCondition.viewDialog.action.createChildHealthConditionMedication.dialog.title"),
					Messages.getString("net.fenvinex.spikeclient.core.childHealthCondition.viewDialog.action.createChildHealthConditionMedication.dialog.description"),
					dialogErrorMessage);

			dialog.setBlockOnOpen(true);
			dialog.setChildHealthConditionMedication(childHealthConditionMedication);

			// Cancelling the dialog sends nothing to the service.
			if (dialog.open() == IDialogConstants.OK_ID) {
				SpikeWSClient webserviceClient = Activator.getDefault().getClient();
				childHealthConditionMedication = dialog.getChildHealthConditionMedication();
				webserviceClient.createChildHealthConditionMedication(childHealthConditionMedication);
			}
		}

		protected void postRepeatableRun(IStatus status) {
			if (status != null && status.getSeverity()==IStatus.OK) {
				try {
					ChildHealthConditionViewDialog.this.loadChildHealthConditionMedications();
					ChildHealthConditionViewDialog.this.display();
				}
				catch(CoreException ce) {
					StatusUtil.handleException(getErrorMessage(), ce);
				}
			}
		}
	}

	/**
	 * A plain Action rather than a RepeatableAction: it deletes the first selected medication
	 * after the user confirms, with no retry dialog.
	 */
	class DeleteChildHealthConditionMedicationAction extends Action {
		public DeleteChildHealthConditionMedicationAction() {
			super(Messages.getString("net.fenvinex.spikeclient.core.childHealthCondition.viewDialog.action.deleteChildHealthConditionMedication"));
		}

		public void run() {
			Object selectedObject = ((IStructuredSelection) viewer.getSelection()).getFirstElement();
			if (selectedObject instanceof ChildHealthConditionMedicationTO) {
				ChildHealthConditionMedicationTO medication = (ChildHealthConditionMedicationTO) selectedObject;

				boolean confirmed = MessageDialog.openConfirm(Display.getCurrent().getActiveShell(),
						Messages.getString("net.fenvinex.spikeclient.core.childHealthCondition.viewDialog.action.deleteChildHealthConditionMedication.confirm.title"),
						Messages.getString("net.fenvinex.spikeclient.core.childHealthCondition.viewDialog.action.deleteChildHealthConditionMedication.confirm.message"));

				// Deletion is by id. The list is then fetched again and redrawn, so the removed
				// row disappears only after the service call has succeeded.
				if (confirmed) {
					try {
						SpikeWSClient wsClient = Activator.getDefault().getClient();
						wsClient.deleteChildHealthConditionMedication(medication.getId());
						ChildHealthConditionViewDialog.this.loadChildHealthConditionMedications();
						ChildHealthConditionViewDialog.this.display();
					}
					catch(CoreException ce) {
						StatusUtil.handleException(Messages.getString("net.fenvinex.spikeclient.core.childHealthCondition.viewDialog.action.deleteChildHealthConditionMedication.error"), ce);
					}
				}
			}
		}
	}
	
	private class ChildHealthConditionMedicationNameLabelProvider extends ColumnLabelProvider {

		public ChildHealthConditionMedicationNameLabelProvider() {
		}

		/**
		 * Elements that are not medications show as an empty string.
		 */
		public String getText(Object element) {
			String returnString = "";
			if (element instanceof ChildHealthConditionMedicationTO) {
				ChildHealthConditionMedicationTO childHealthConditionMedication = (ChildHealthConditionMedicationTO)element;
				returnString = childHealthConditionMedication.getName();
			}
			return returnString;
		}
	}

	private class ChildHealthConditionMedicationViewerComparator extends ViewerComparator {
		/**
		 * Orders medications by name, ignoring case, e.g. "aspirin" before "Ibuprofen". If either
		 * name is null, or either element is not a medication, the pair compares as equal.
		 */
		public int compare(Viewer viewer, Object e1, Object e2) {
			int result = 0;

			if (e1 instanceof ChildHealthConditionMedicationTO && e2 instanceof ChildHealthConditionMedicationTO) {
				ChildHealthConditionMedicationTO childHealthConditionMedication1 = (ChildHealthConditionMedicationTO)e1;
				ChildHealthConditionMedicationTO childHealthConditionMedication2 = (ChildHealthConditionMedicationTO)e2;
				
				String healthConditionMedication1Name = childHealthConditionMedication1.getName();
				String healthConditionMedication2Name = childHealthConditionMedication2.getName();
				
				if (healthConditionMedication1Name != null && healthConditionMedication2Name != null) {
					result = healthConditionMedication1Name.compareToIgnoreCase(healthConditionMedication2Name);
				}
			}
			return result;
		}
	}
}
