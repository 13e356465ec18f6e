/*
 * Shows a modal picker in which the user narrows a list of administration units by typing in a
 * text field and confirms one entry. Callers fill the list returned by getAdministrationUnits
 * before opening, and may add more filters through getViewFilters. When the dialog is built,
 * createDialogArea binds that list to a sorted, filtered ListViewer and preselects an entry.
 * ModifyListener handles every text edit and list selection change: it refilters on edits,
 * reselects the first visible entry and enables OK only while a unit is selected. okPressed, also
 * reached by double-click, stores the selection for getSelectedAdministrationUnit.
 */
package net.fenvinex.spikeclient.core.dialogs;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

import net.fenvinex.common.ui.UIPreferencesUtil;
import net.fenvinex.spikeclient.core.Messages;
import net.fenvinex.common.ui.filters.RegexViewerFilter;
import net.fenvinex.common.ui.sorters.StringIgnoreCaseComparator;
import net.fenvinex.spikeclient.webservices.providers.TOListContentProvider;
import net.fenvinex.spikeclient.webservices.toimpl.SimpleAdministrationUnitTOImpl;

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

public class SelectAdministrationUnitDialog extends TitleAreaDialog {
	/**
	 * Holds the result, which okPressed sets from the list selection. display also reads it as the
	 * entry to preselect, so a caller can seed it through setSelectedAdministrationUnit before
	 * opening.
	 */
	private SimpleAdministrationUnitTOImpl selectedAdministrationUnit;

	/**
	 * Handed to the viewer by reference in display, and getAdministrationUnits returns this same
	 * list. Entries added after display has run show up only when the viewer next refreshes, which
	 * happens on the next filter edit.
	 */
	private final List<SimpleAdministrationUnitTOImpl> administrationUnits = new ArrayList<SimpleAdministrationUnitTOImpl>();

	/**
	 * display appends searchStringFilter here, so caller filters added via getViewFilters act
	 * together with the text filter: an element is shown only if every filter selects it.
	 */
	private final List<ViewerFilter> viewFilters = new ArrayList<ViewerFilter>();

	private String title;

	private String message;

	private String errorMessage;

	private Text filterTextField;

	private ListViewer administrationUnitViewer;

	private Button okButton;

	private Listener modifyListener;

	private UserInterfaceAdaptor selectDialogUIAdaptor;

	private IStructuredContentProvider contentProvider;

	/**
	 * One instance whose pattern ModifyListener replaces on each edit; reusing it lets display
	 * find it with contains and add it at most once.
	 */
	private AdministrationUnitViewFilter searchStringFilter;

	public SelectAdministrationUnitDialog(Shell parentshell, String title, String message,
			String errorMessage) {
		super(parentshell);
		this.title = title;
		this.message = message;
		this.errorMessage = errorMessage;
		this.modifyListener = new ModifyListener();
		this.contentProvider = new TOListContentProvider();
		this.selectDialogUIAdaptor = new UserInterfaceAdaptor();
		searchStringFilter = new AdministrationUnitViewFilter();
	}

	/**
	 * Title and message are set after super.create because the title area exists only once the
	 * contents are built. Passing a null or empty errorMessage leaves the error line as validation
	 * left it.
	 */
	public void create() {
		super.create();
		setTitle(title);
		setMessage(message);
		if (errorMessage != null && errorMessage.length() > 0) {
			setErrorMessage(errorMessage);
		}
	}

	protected Control createDialogArea(Composite parent) {
		parent.getShell().setActive();
		Composite composite = new Composite(parent, SWT.NONE);
		composite.setLayoutData(new GridData(GridData.FILL_BOTH));
		GridLayout layout = new GridLayout();
		layout.numColumns = 2;
		composite.setLayout(layout);

		Label label = new Label(composite, SWT.NONE);
		UIPreferencesUtil.apply(label, new GridData(), UIPreferencesUtil.DIALOG_LABEL_PREFERENCE);
		label.setText(Messages
				.getString("net.fenvinex.spikeclient.core.administrationUnit.selectDialog.label.administrationUnit"));
		filterTextField = new Text(composite, SWT.BORDER);
		GridData gridData = new GridData();
		UIPreferencesUtil.apply(filterTextField, gridData, UIPreferencesUtil.DIALOG_VALUE_PREFERENCE);
		gridData.horizontalSpan = 1;

		administrationUnitViewer = new ListViewer(composite, SWT.V_SCROLL | SWT.READ_ONLY
				| SWT.BORDER);
		gridData = new GridData();
		UIPreferencesUtil.apply(administrationUnitViewer.getList(), gridData,
				UIPreferencesUtil.DIALOG_VALUE_PREFERENCE);
		administrationUnitViewer.setContentProvider(contentProvider);
		administrationUnitViewer.setLabelProvider(new AdministrationUnitLabelProvider());
		administrationUnitViewer.setComparator(new ViewerComparator(new StringIgnoreCaseComparator()));
		administrationUnitViewer.setFilters(viewFilters.toArray(new ViewerFilter[viewFilters.size()]));
		administrationUnitViewer.addDoubleClickListener(new DoubleClickListener());
		gridData.horizontalSpan = 2;
		gridData.widthHint = 200;
		// The list is 15 rows high; for example, an item height of 18 pixels gives a hint of 270.
		gridData.heightHint = administrationUnitViewer.getList().getItemHeight() * 15;
		gridData.grabExcessHorizontalSpace = true;
		gridData.horizontalAlignment = GridData.FILL;
		gridData.grabExcessVerticalSpace = true;
		gridData.verticalAlignment = GridData.FILL;

		// display loads the input and preselects an entry before handleEvent(null) validates, so
		// the first error text and OK state reflect that preselection.
		display();
		filterTextField.addListener(SWT.Modify, modifyListener);
		filterTextField.addKeyListener((new KeyListener()));
		administrationUnitViewer.getList().addListener(SWT.Selection, modifyListener);
		// Null skips the filter branch and only validates. JFace builds the button bar after the
		// dialog area, so okButton is still null here and createButtonsForButtonBar repeats the
		// enabling.
		modifyListener.handleEvent(null);
		return composite;
	}

	protected void createButtonsForButtonBar(Composite parent) {
		okButton = createButton(parent, IDialogConstants.OK_ID, IDialogConstants.OK_LABEL, true);
		okButton.setEnabled(false);
		createButton(parent, IDialogConstants.CANCEL_ID, IDialogConstants.CANCEL_LABEL, false);
		// Needed because the validation in createDialogArea ran before any button existed.
		okButton.setEnabled(validate());
	}

	/**
	 * Preferred size plus a 25 by 40 pixel margin, with width at least 400 and height between 400
	 * and 600. For example, 300 by 700 becomes 325 by 740, then 400 by 600.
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
		if (point.y > 600) {
			point.y = 600;
		}
		return point;
	}

	/**
	 * The selection is read before super.okPressed closes the dialog and disposes the list, after
	 * which it can no longer be queried.
	 */
	protected void okPressed() {
		selectedAdministrationUnit = selectDialogUIAdaptor.getAdministrationUnit();
		super.okPressed();
	}

	/**
	 * Expects the dialog area to exist: filterTextField and the viewer are used without a null
	 * check, while the constructor always sets modifyListener.
	 */
	public boolean close() {
		if (modifyListener != null) {
			filterTextField.removeListener(SWT.Modify, modifyListener);
			administrationUnitViewer.getList().removeListener(SWT.Selection, modifyListener);
		}

		return super.close();
	}

	public SimpleAdministrationUnitTOImpl getSelectedAdministrationUnit() {
		return selectedAdministrationUnit;
	}

	public void setSelectedAdministrationUnit(
			SimpleAdministrationUnitTOImpl selectedAdministrationUnit) {
		this.selectedAdministrationUnit = selectedAdministrationUnit;
	}

	public List<SimpleAdministrationUnitTOImpl> getAdministrationUnits() {
		return administrationUnits;
	}

	public List<ViewerFilter> getViewFilters() {
		return viewFilters;
	}

	/**
	 * Hides every element that is not a unit. A null name becomes the text "null" through the
	 * string concatenation.
	 */
	class AdministrationUnitViewFilter extends RegexViewerFilter {
		@Override
		public boolean select(Viewer viewer, Object parentElement, Object element) {
			boolean returnValue = false;
			if (element != null && element instanceof SimpleAdministrationUnitTOImpl) {
				SimpleAdministrationUnitTOImpl administrationUnit = (SimpleAdministrationUnitTOImpl) element;
				if (administrationUnit != null) {
					String administrationUnitName = administrationUnit.getName() + "";
					returnValue = patternMatches(administrationUnitName);
				}
			}
			return returnValue;
		}
	}

	/**
	 * The contains check keeps a repeated call from adding the text filter twice. With no preset
	 * unit, setAdministrationUnit picks the first visible entry.
	 */
	private void display() {
		if (!viewFilters.contains(searchStringFilter)) {
			viewFilters.add(searchStringFilter);
		}
		administrationUnitViewer
		.setFilters(viewFilters.toArray(new ViewerFilter[viewFilters.size()]));
		administrationUnitViewer.setInput(administrationUnits);
		selectDialogUIAdaptor.setAdministrationUnit(selectedAdministrationUnit);
	}

	/**
	 * The only rule is that a unit is selected. The caller's errorMessage is applied in create
	 * after this first runs, and stays until the next edit or selection change clears or replaces
	 * it.
	 */
	private boolean validate() {
		boolean returnValue = true;

		if (selectDialogUIAdaptor.getAdministrationUnit() == null) {
			setErrorMessage(Messages
					.getString("net.fenvinex.spikeclient.core.administrationUnit.selectDialog.check.administrationUnit"));
			returnValue = false;
		} else {
			setErrorMessage(null);
		}
		return returnValue;
	}

	class ModifyListener implements Listener {
		public void handleEvent(Event event) {
			// On text edits the pattern is rebuilt: typing a.b yields (?i).*\Qa.b\E.*, which
			// matches XA.BY but not axb. List selection events skip this block and only
			// revalidate.
			if ((event != null) && (event.widget.equals(filterTextField))) {
				// filter text is matched literally as a case-insensitive substring
				String regex = "(?i).*" + Pattern.quote(selectDialogUIAdaptor.getFilterText())
						+ ".*";
				searchStringFilter.setRegexPattern(regex);
				// refresh(false) refilters without relabelling. Resetting to the first visible
				// entry keeps OK enabled while at least one unit passes the filter.
				administrationUnitViewer.refresh(false);
				selectDialogUIAdaptor.setAdministrationUnit(null);
			}
			boolean validated = validate();
			if (okButton != null) {
				okButton.setEnabled(validated);
			}
		}
	}

	class KeyListener implements org.eclipse.swt.events.KeyListener {
		public void keyPressed(KeyEvent e) {
			// Arrow keys in the text field move focus to the list, so the user can step through
			// matches from the keyboard.
			if ((e.keyCode == SWT.ARROW_DOWN) || (e.keyCode == SWT.ARROW_UP)) {
				administrationUnitViewer.getList().setFocus();
			}
		}

		public void keyReleased(KeyEvent e) {
		}
	}

	class DoubleClickListener implements IDoubleClickListener {
		/**
		 * Accepts the current selection through the same path as the OK button.
		 */
		public void doubleClick(DoubleClickEvent event) {
			okPressed();
		}
	}

	/**
	 * Gathers widget access so the listeners and validate read and set the filter text and
	 * selection in one place.
	 */
	class UserInterfaceAdaptor {
		public String getFilterText() {
			return filterTextField.getText();
		}

		public void setFilterText(String value) {
			filterTextField.setText((value == null) ? "" : value);
		}

		/**
		 * Returns null when nothing is selected or the first selected element is not a unit.
		 */
		public SimpleAdministrationUnitTOImpl getAdministrationUnit() {
			SimpleAdministrationUnitTOImpl returnValue = null;
			IStructuredSelection structuredSelection = (IStructuredSelection) administrationUnitViewer
					.getSelection();
			Object selection = structuredSelection.getFirstElement();
			if (selection != null && selection instanceof SimpleAdministrationUnitTOImpl) {
				returnValue = (SimpleAdministrationUnitTOImpl) selection;
			}
			return returnValue;
		}

		public void setAdministrationUnit(
				SimpleAdministrationUnitTOImpl value) {
			// A null request falls back to index 0 of the sorted, filtered list. If nothing is
			// visible, getElementAt yields null and value stays null. reveal=true scrolls the
			// chosen entry into view.
			if (value == null) {
				value = (SimpleAdministrationUnitTOImpl) administrationUnitViewer
						.getElementAt(0);
			}
			administrationUnitViewer.setSelection((value == null) ? null
					: new StructuredSelection(value), true);
		}
	}

	/**
	 * Labels entries by name without an icon; the viewer comparator sorts by this text, ignoring
	 * case.
	 */
	class AdministrationUnitLabelProvider extends LabelProvider {
		@Override
		public Image getImage(Object element) {
			return null;
		}

		@Override
		public String getText(Object element) {
			String returnValue = "";
			if (element != null && element instanceof SimpleAdministrationUnitTOImpl) {
				SimpleAdministrationUnitTOImpl administrationUnit = (SimpleAdministrationUnitTOImpl) element;
				if (administrationUnit != null) {
					returnValue = administrationUnit.getName();
				}
			}
			return returnValue;
		}
	}

}
