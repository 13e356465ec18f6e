/*
 * Shows a titled dialog where the user picks one group from a sorted list that a text field
 * narrows by name. The caller fills getGroups(), may add filters through getViewFilters() and
 * preset a group, then opens the dialog and reads getSelectedGroup() after OK. createDialogArea
 * builds the widgets, and display() attaches the name search filter, loads the list and applies
 * the preselection. One shared ModifyListener reacts to both typing and list clicks and re-runs
 * validate(), which sets the error text and the OK button's state. The inner UserInterfaceAdaptor
 * is where the list selection is read and written.
 */
package net.fenvinex.spikeclient.core.dialogs;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

import net.fenvinex.common.ui.UIPreferencesUtil;
import net.fenvinex.spikeclient.core.Messages;
import net.fenvinex.common.ui.sorters.StringIgnoreCaseComparator;
import net.fenvinex.spikeclient.webservices.providers.TOListContentProvider;
import net.fenvinex.spikeclient.webservices.toimpl.SimpleGroupTOImpl;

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

public class SelectGroupDialogOld extends TitleAreaDialog {

	/**
	 * Before opening, this names the group to preselect, and null means the first visible row;
	 * okPressed() overwrites it with the list selection.
	 */
	private SimpleGroupTOImpl selectedGroup;
	/**
	 * Filled by the caller through getGroups() and handed to the viewer as its input; the dialog
	 * itself never adds to it.
	 */
	private final List<SimpleGroupTOImpl> groups = new ArrayList<SimpleGroupTOImpl>();
	/**
	 * A row must pass every filter here; display() appends the name search filter to whatever the
	 * caller added.
	 */
	private final List<ViewerFilter> viewFilters = new ArrayList<ViewerFilter>();
	private String title;
	private String message;
	private String errorMessage;
	private Text filterTextField;
	private ListViewer groupViewer;
	private Button okButton;
	/**
	 * One listener serves the text field's Modify events and the list's Selection events, and is
	 * also called once with a null event to set the starting state.
	 */
	private Listener modifyListener;
	private UserInterfaceAdaptor selectDialogUIAdaptor;
	private IStructuredContentProvider contentProvider;
	private ViewerFilter searchStringFilter;

	public SelectGroupDialogOld(Shell parentshell, String title, String message, String errorMessage) {
		super(parentshell);

		this.title = title;
		this.message = message;
		this.errorMessage = errorMessage;
		this.modifyListener = new SelectGroupDialogOld.ModifyListener();
		this.contentProvider = new TOListContentProvider();
		this.selectDialogUIAdaptor = this.new UserInterfaceAdaptor();
		this.searchStringFilter = this.new GroupViewFilter();
	}

	@Override
	public void create() {

		super.create();
		setTitle(this.title);
		setMessage(this.message);
		// super.create() has already built the buttons and run validate(), so a non-empty
		// constructor message replaces the validation text shown on opening.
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
		label.setText(Messages.getString("net.fenvinex.spikeclient.core.group.selectDialog.label.group"));

		this.filterTextField = new Text(composite, SWT.BORDER);
		gridData = new GridData();
		UIPreferencesUtil.apply(this.filterTextField, gridData, UIPreferencesUtil.DIALOG_VALUE_PREFERENCE);
		gridData.horizontalSpan = 1;

		this.groupViewer = new ListViewer(composite, SWT.V_SCROLL | SWT.BORDER | SWT.READ_ONLY);
		gridData = new GridData();
		UIPreferencesUtil.apply(this.groupViewer.getList(), gridData, UIPreferencesUtil.DIALOG_VALUE_PREFERENCE);

		this.groupViewer.setContentProvider(this.contentProvider);
		this.groupViewer.setLabelProvider(new SelectGroupDialogOld.GroupLabelProvider());
		// Rows are sorted by the text from GroupLabelProvider, compared with
		// StringIgnoreCaseComparator, so the list is ordered by name.
		this.groupViewer.setComparator(new ViewerComparator(new StringIgnoreCaseComparator()));
		this.groupViewer.setFilters(this.viewFilters.toArray(new ViewerFilter[this.viewFilters.size()]));
		this.groupViewer.addDoubleClickListener(this.new DoubleClickListener());

		gridData.horizontalSpan = 2;
		gridData.widthHint = 200;
		// Room for 15 rows: with an item height of 18 pixels the hint is 270.
		gridData.heightHint = this.groupViewer.getList().getItemHeight() * 15;
		gridData.grabExcessHorizontalSpace = true;
		gridData.horizontalAlignment = GridData.FILL;
		gridData.grabExcessVerticalSpace = true;
		gridData.verticalAlignment = GridData.FILL;

		// Runs after the providers and comparator are set, because the preselection looks up the
		// first row of the sorted, filtered list.
		display();

		this.filterTextField.addListener(SWT.Modify, this.modifyListener);
		this.filterTextField.addKeyListener(this.new KeyListener());
		this.groupViewer.getList().addListener(SWT.Selection, this.modifyListener);

		// With a null event only validate() runs; okButton does not exist yet, because the button
		// bar is built after the dialog area, hence the listener's null check.
		this.modifyListener.handleEvent(null);

		return composite;
	}

	protected void createButtonsForButtonBar(Composite parent) {

		this.okButton = createButton(parent, IDialogConstants.OK_ID, IDialogConstants.OK_LABEL, true);
		this.okButton.setEnabled(false);
		createButton(parent, IDialogConstants.CANCEL_ID, IDialogConstants.CANCEL_LABEL, false);
		// The validate() call in createDialogArea ran before this button existed, so its state is
		// set here.
		this.okButton.setEnabled(validate());
	}

	protected Point getInitialSize() {

		// Pads the computed size by 25 by 40 pixels, then keeps the width at least 400 and the
		// height between 400 and 600: 300 by 650 becomes 325 by 690, then 400 by 600.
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

		// Reads the list selection while the widgets still exist; a double-click on a row also
		// arrives here.
		this.selectedGroup = this.selectDialogUIAdaptor.getGroup();
		super.okPressed();
	}

	@Override
	public boolean close() {

		if (this.modifyListener != null) {

			// Detaches the shared listener from both widgets before super.close() disposes them.
			this.filterTextField.removeListener(SWT.Modify, this.modifyListener);
			this.groupViewer.getList().removeListener(SWT.Selection, this.modifyListener);
		}

		return super.close();
	}

	public SimpleGroupTOImpl getSelectedGroup() {
		return this.selectedGroup;
	}

	public void setSelectedGroup(SimpleGroupTOImpl selectedGroup) {
		this.selectedGroup = selectedGroup;
	}

	/**
	 * Returns the live list, not a copy, so callers fill it before open().
	 */
	public List<SimpleGroupTOImpl> getGroups() {
		return this.groups;
	}

	public List<ViewerFilter> getViewFilters() {
		return this.viewFilters;
	}

	private void display() {

		// The contains check keeps repeated calls from adding the search filter twice.
		if (!(this.viewFilters.contains(this.searchStringFilter))) {
			this.viewFilters.add(this.searchStringFilter);
		}

		this.groupViewer.setFilters(this.viewFilters.toArray(new ViewerFilter[this.viewFilters.size()]));
		this.groupViewer.setInput(this.groups);
		// Selects the preset group, or with none the top row after sorting and filtering.
		this.selectDialogUIAdaptor.setGroup(this.selectedGroup);
	}

	private boolean validate() {

		// Null covers both an empty selection and a selected element that is not a
		// SimpleGroupTOImpl; on success setErrorMessage(null) brings back the normal message.
		if (this.selectDialogUIAdaptor.getGroup() == null) {

			setErrorMessage(Messages.getString("net.fenvinex.spikeclient.core.group.selectDialog.check.group"));
			return false;
		} else {

			setErrorMessage(null);
		}

		return true;
	}

	class ModifyListener implements Listener {

		@Override
		public void handleEvent(Event event) {

			// Only typing re-filters the list and moves the selection to the first row still
			// shown; a click in the list just revalidates.
			if (event != null && event.widget.equals(SelectGroupDialogOld.this.filterTextField)) {
				SelectGroupDialogOld.this.groupViewer.refresh();
				SelectGroupDialogOld.this.selectDialogUIAdaptor.setGroup(null);
			}

			boolean validated = validate();
			if (SelectGroupDialogOld.this.okButton != null)
				SelectGroupDialogOld.this.okButton.setEnabled(validated);
		}
	}

	class KeyListener implements org.eclipse.swt.events.KeyListener {

		public void keyPressed(KeyEvent e) {
			// Up or Down in the filter field moves focus to the list, so the user can step through
			// the matches from the keyboard.
			if (e.keyCode == SWT.ARROW_DOWN || e.keyCode == SWT.ARROW_UP) {
				SelectGroupDialogOld.this.groupViewer.getList().setFocus();
			}
		}

		public void keyReleased(KeyEvent e) {
			// No Action
		}
	}

	class DoubleClickListener implements IDoubleClickListener {

		public void doubleClick(DoubleClickEvent event) {
			// Accepts the row through okPressed(), the same path as the OK button.
			SelectGroupDialogOld.this.okPressed();
		}
	}

	class UserInterfaceAdaptor {

		public String getFilterText() {
			return SelectGroupDialogOld.this.filterTextField.getText();
		}

		public void setFilterText(String value) {
			SelectGroupDialogOld.this.filterTextField.setText((value == null) ? "" : value);
		}

		public SimpleGroupTOImpl getGroup() {

			// Only the first element of the selection counts; no selection or an element of
			// another type yields null.
			Object selection = ((IStructuredSelection) SelectGroupDialogOld.this.groupViewer.getSelection())
					.getFirstElement();
			SimpleGroupTOImpl returnValue = null;
			if (selection != null && selection instanceof SimpleGroupTOImpl) {
				returnValue = (SimpleGroupTOImpl) selection;
			}
			return returnValue;
		}

		public void setGroup(SimpleGroupTOImpl value) {

			if (value == null) {
				// Index 0 is the top of the sorted, filtered rows, so a null request picks the
				// first visible group; with no rows the value stays null.
				value = (SimpleGroupTOImpl) SelectGroupDialogOld.this.groupViewer.getElementAt(0);
			}
			// A null value passes a null selection; true scrolls the chosen row into view.
			SelectGroupDialogOld.this.groupViewer.setSelection((value == null) ? null : new StructuredSelection(value),
					true);
		}
	}

	class GroupLabelProvider extends LabelProvider {

		public Image getImage(Object element) {
			return null;
		}

		public String getText(Object element) {

			String returnValue = "";
			// Elements of other types get an empty label.
			if (element != null && element instanceof SimpleGroupTOImpl) {
				SimpleGroupTOImpl group = (SimpleGroupTOImpl) element;
				if (group != null) {
					returnValue = group.getName();
				}
			}
			return returnValue;
		}
	}

	class GroupViewFilter extends ViewerFilter {

		@Override
		public boolean select(Viewer viewer, Object parentElement, Object element) {

			boolean returnValue = false;
			if (element != null && element instanceof SimpleGroupTOImpl) {

				SimpleGroupTOImpl group = (SimpleGroupTOImpl) element;
				if (group != null) {
					// The typed text, quoted as a literal, goes between "(?i).*" and ".*", so a name passes when it
					// contains the text anywhere, ignoring case: "ec" keeps "Economics". An empty
					// field keeps every group.
					String regex = "(?i).*" + Pattern.quote(SelectGroupDialogOld.this.selectDialogUIAdaptor.getFilterText()) + ".*";
					// Concatenating with "" yields a String even when getName() returns null, so
					// matches() is never called on null.
					String groupName = "" + group.getName();
					returnValue = groupName.matches(regex);
				}
			}
			return returnValue;
		}
	}
}
