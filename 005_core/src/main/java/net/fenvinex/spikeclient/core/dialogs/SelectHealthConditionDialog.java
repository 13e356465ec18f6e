/*
 * Shows a titled dialog where the user picks one health condition from a sorted list that a text
 * field narrows by name. The caller fills getHealthConditions(), may add filters through
 * getViewFilters() and preset a condition, opens the dialog, and reads
 * getSelectedHealthCondition() after OK. The constructor puts the name search filter into the
 * filter list, so it is already there the first time the viewer's filters are set; display() then
 * only loads the input and applies the preselection. A single ModifyListener handles typing and
 * list clicks. It refreshes the list when the text changes and re-runs validate(), which sets the
 * error text and the OK button's state.
 */
package net.fenvinex.spikeclient.core.dialogs;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

import net.fenvinex.common.ui.UIPreferencesUtil;
import net.fenvinex.spike.spikeclient.jaxws.HealthConditionTO;
import net.fenvinex.spikeclient.core.Messages;
import net.fenvinex.common.ui.sorters.StringIgnoreCaseComparator;
import net.fenvinex.spikeclient.webservices.providers.TOListContentProvider;

import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.TitleAreaDialog;
import org.eclipse.jface.viewers.DoubleClickEvent;
import org.eclipse.jface.viewers.IDoubleClickListener;
import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.jface.viewers.ListViewer;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerComparator;
import org.eclipse.jface.viewers.ViewerFilter;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.KeyEvent;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;

public class SelectHealthConditionDialog extends TitleAreaDialog {

	/**
	 * On entry, this is the condition to preselect, with null meaning the first visible row;
	 * okPressed() overwrites it with the list selection.
	 */
	private HealthConditionTO selectedHealthCondition;
	/**
	 * Filled by the caller through getHealthConditions() and given to the viewer as its input when
	 * the dialog area is built.
	 */
	private final List<HealthConditionTO> healthConditions = new ArrayList<HealthConditionTO>();
	/**
	 * Starts with the name search filter; a row must pass it and every filter the caller adds.
	 */
	private final List<ViewerFilter> viewFilters = new ArrayList<ViewerFilter>();
	private String title;
	private String message;
	private String errorMessage;
	private Text filterTextField;
	private ListViewer healthConditionViewer;
	private Button okButton;
	/**
	 * Shared by the filter field's Modify events and the list's Selection events, and also called
	 * once with a null event to set the starting state.
	 */
	private Listener modifyListener;
	private UserInterfaceAdaptor selectDialogUIAdaptor;
	private IStructuredContentProvider contentProvider;

	public SelectHealthConditionDialog(Shell parentshell, String title, String message, String errorMessage) {

		super(parentshell);

		this.title = title;
		this.message = message;
		this.errorMessage = errorMessage;
		this.modifyListener = this.new ModifyListener();
		this.contentProvider = new TOListContentProvider();
		this.selectDialogUIAdaptor = this.new UserInterfaceAdaptor();

		// Added here, before any widget exists, so the setFilters call in createDialogArea already
		// includes the name search.
		this.viewFilters.add(this.new HealthConditionViewFilter());
	}

	@Override
	public void create() {

		super.create();
		setTitle(this.title);
		setMessage(this.message);
		// super.create() has already run validate() through the button bar, so a non-empty error
		// message given to the constructor replaces the validation text on opening.
		if (this.errorMessage != null && this.errorMessage.length() > 0) {
			setErrorMessage(this.errorMessage);
		}
	}

	@Override
	protected Control createDialogArea(Composite parent) {

		// set parent's (shell) focus
		parent.getShell().setActive();

		Composite composite = new Composite(parent, SWT.NONE);
		GridData gridData = new GridData(GridData.FILL_BOTH);
		composite.setLayoutData(gridData);

		GridLayout layout = new GridLayout();
		// Two columns: the label and filter field share the first row, and the list spans both
		// columns below.
		layout.numColumns = 2;
		composite.setLayout(layout);

		Label label = new Label(composite, SWT.NONE);
		UIPreferencesUtil.apply(label, new GridData(), UIPreferencesUtil.DIALOG_LABEL_PREFERENCE);
		label.setText(Messages
				.getString("net.fenvinex.spikeclient.core.healthCondition.selectDialog.label.healthCondition"));

		this.filterTextField = new Text(composite, SWT.BORDER);
		gridData = new GridData();
		UIPreferencesUtil.apply(this.filterTextField, gridData, UIPreferencesUtil.DIALOG_VALUE_PREFERENCE);
		gridData.horizontalSpan = 1;

		this.healthConditionViewer = new ListViewer(composite, SWT.V_SCROLL | SWT.BORDER | SWT.READ_ONLY);
		gridData = new GridData();
		UIPreferencesUtil
				.apply(this.healthConditionViewer.getList(), gridData, UIPreferencesUtil.DIALOG_VALUE_PREFERENCE);

		this.healthConditionViewer.setContentProvider(this.contentProvider);
		this.healthConditionViewer.setLabelProvider(this.new HealthConditionLabelProvider());
		// Rows are sorted by the text from HealthConditionLabelProvider, compared with
		// StringIgnoreCaseComparator.
		this.healthConditionViewer.setComparator(new ViewerComparator(new StringIgnoreCaseComparator()));
		this.healthConditionViewer.setFilters(this.viewFilters.toArray(new ViewerFilter[this.viewFilters.size()]));
		this.healthConditionViewer.addDoubleClickListener(this.new DoubleClickListener());

		gridData.horizontalSpan = 2;
		gridData.widthHint = 200;
		// Room for 15 rows: an item height of 20 pixels gives a hint of 300.
		gridData.heightHint = this.healthConditionViewer.getList().getItemHeight() * 15;
		gridData.grabExcessHorizontalSpace = true;
		gridData.horizontalAlignment = GridData.FILL;
		gridData.grabExcessVerticalSpace = true;
		gridData.verticalAlignment = GridData.FILL;

		// Runs after the providers, comparator and filters are set, so the preselection can look
		// up the first row of the sorted, filtered list.
		display();

		this.filterTextField.addListener(SWT.Modify, this.modifyListener);
		this.filterTextField.addKeyListener(this.new KeyListener());
		this.healthConditionViewer.getList().addListener(SWT.Selection, this.modifyListener);

		// With a null event only validate() runs; okButton is still null here because the button
		// bar is built after the dialog area.
		this.modifyListener.handleEvent(null);

		return composite;
	}

	protected void createButtonsForButtonBar(Composite parent) {

		this.okButton = createButton(parent, IDialogConstants.OK_ID, IDialogConstants.OK_LABEL, true);
		this.okButton.setEnabled(false);
		createButton(parent, IDialogConstants.CANCEL_ID, IDialogConstants.CANCEL_LABEL, false);
		// The validate() call from createDialogArea could not reach the button, so the state is
		// set again now that the button exists.
		this.okButton.setEnabled(validate());
	}

	protected Point getInitialSize() {

		// Adds 25 by 40 pixels to the computed size, then forces the width to at least 400 and the
		// height into 400 to 600: 420 by 350 becomes 445 by 390, then 445 by 400.
		Point point = getContents().computeSize(SWT.DEFAULT, SWT.DEFAULT);
		point.x = point.x + 25;
		point.y = point.y + 40;

		if (point.x < 400)
			point.x = 400;
		if (point.y < 400)
			point.y = 400;
		if (point.y > 600)
			point.y = 600;

		return point;
	}

	@Override
	protected void okPressed() {

		// Reads the selection while the list still exists; a double-click on a row reaches here
		// too.
		this.selectedHealthCondition = this.selectDialogUIAdaptor.getHealthCondition();
		super.okPressed();
	}

	@Override
	public boolean close() {

		if (this.modifyListener != null) {

			// Unhooks the shared listener from both widgets before super.close() disposes the
			// shell.
			this.filterTextField.removeListener(SWT.Modify, this.modifyListener);
			this.healthConditionViewer.getList().removeListener(SWT.Selection, this.modifyListener);
		}

		return super.close();
	}

	public HealthConditionTO getSelectedHealthCondition() {
		return this.selectedHealthCondition;
	}

	public void setSelectedHealthCondition(HealthConditionTO selectedHealthCondition) {
		this.selectedHealthCondition = selectedHealthCondition;
	}

	/**
	 * Returns the live list, not a copy, so callers add the conditions before open().
	 */
	public List<HealthConditionTO> getHealthConditions() {
		return this.healthConditions;
	}

	/**
	 * Returns the live list; filters added before open() take effect when createDialogArea sets
	 * the viewer's filters.
	 */
	public List<ViewerFilter> getViewFilters() {
		return this.viewFilters;
	}

	private void display() {

		// The input is set only here, after the filters and comparator are already in place.
		this.healthConditionViewer.setInput(this.healthConditions);
		this.selectDialogUIAdaptor.setHealthCondition(this.selectedHealthCondition);
	}

	private boolean validate() {

		// Null covers both an empty selection and a selected element that is not a
		// HealthConditionTO; on success setErrorMessage(null) brings back the normal message.
		if (this.selectDialogUIAdaptor.getHealthCondition() == null) {

			setErrorMessage(Messages
					.getString("net.fenvinex.spikeclient.core.healthCondition.selectDialog.check.healthCondition"));
			return false;
		} else {

			setErrorMessage(null);
		}

		return true;
	}

	class ModifyListener implements Listener {

		@Override
		public void handleEvent(Event event) {

			// Only typing refreshes the filter and moves the selection to the first row still
			// shown; a click in the list just revalidates.
			if (event != null && event.widget.equals(SelectHealthConditionDialog.this.filterTextField)) {
				SelectHealthConditionDialog.this.healthConditionViewer.refresh();
				SelectHealthConditionDialog.this.selectDialogUIAdaptor.setHealthCondition(null);
			}

			boolean validated = validate();
			if (SelectHealthConditionDialog.this.okButton != null)
				SelectHealthConditionDialog.this.okButton.setEnabled(validated);
		}
	}

	class KeyListener implements org.eclipse.swt.events.KeyListener {

		public void keyPressed(KeyEvent e) {
			// Up or Down in the filter field moves focus into the list, so the matches can be
			// browsed by keyboard.
			if (e.keyCode == SWT.ARROW_DOWN || e.keyCode == SWT.ARROW_UP) {
				SelectHealthConditionDialog.this.healthConditionViewer.getList().setFocus();
			}
		}

		public void keyReleased(KeyEvent e) {
			// No Action
		}
	}

	class DoubleClickListener implements IDoubleClickListener {

		public void doubleClick(DoubleClickEvent event) {
			// Accepts the row through okPressed(), the same path as the OK button.
			SelectHealthConditionDialog.this.okPressed();
		}
	}

	class UserInterfaceAdaptor {

		public String getFilterText() {
			return SelectHealthConditionDialog.this.filterTextField.getText();
		}

		public void setFilterText(String value) {
			SelectHealthConditionDialog.this.filterTextField.setText((value == null) ? "" : value);
		}

		public HealthConditionTO getHealthCondition() {

			// Only the first element of the selection counts; no selection or an element of
			// another type gives null.
			Object selection = ((IStructuredSelection) SelectHealthConditionDialog.this.healthConditionViewer
					.getSelection()).getFirstElement();
			HealthConditionTO returnValue = null;
			if (selection != null && selection instanceof HealthConditionTO) {
				returnValue = (HealthConditionTO) selection;
			}
			return returnValue;
		}

		public void setHealthCondition(HealthConditionTO value) {

			if (value == null) {
				// Index 0 is the top of the sorted, filtered rows, so null picks the first visible
				// condition; with no rows the value stays null.
				value = (HealthConditionTO) SelectHealthConditionDialog.this.healthConditionViewer.getElementAt(0);
			}
			// A null value passes a null selection; true scrolls the chosen row into view.
			SelectHealthConditionDialog.this.healthConditionViewer.setSelection((value == null) ? null
					: new StructuredSelection(value), true);
		}
	}

	class HealthConditionLabelProvider extends LabelProvider {

		public Image getImage(Object element) {
			return null;
		}

		public String getText(Object element) {

			String returnValue = "";
			// Elements of other types get an empty label.
			if (element != null && element instanceof HealthConditionTO) {
				HealthConditionTO healthCondition = (HealthConditionTO) element;
				if (healthCondition != null) {
					returnValue = healthCondition.getName();
				}
			}
			return returnValue;
		}
	}

	class HealthConditionViewFilter extends ViewerFilter {

		@Override
		public boolean select(Viewer viewer, Object parentElement, Object element) {

			boolean returnValue = false;
			if (element != null && element instanceof HealthConditionTO) {

				HealthConditionTO healthCondition = (HealthConditionTO) element;
				if (healthCondition != null) {
					// The typed text, taken literally, goes between "(?i).*" and ".*", so a name passes when it
					// contains the text anywhere, ignoring case: "ab" keeps "Tab". An empty field
					// keeps every health condition.
					String regex = "(?i).*"
							+ Pattern.quote(SelectHealthConditionDialog.this.selectDialogUIAdaptor.getFilterText())
							+ ".*";
					// Concatenating with "" gives a String even when getName() returns null, so
					// matches() is never called on null.
					String healthConditionName = "" + healthCondition.getName();
					returnValue = healthConditionName.matches(regex);
				}
			}
			return returnValue;
		}
	}
}
