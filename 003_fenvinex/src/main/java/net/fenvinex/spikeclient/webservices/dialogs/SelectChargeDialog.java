package net.fenvinex.spikeclient.webservices.dialogs;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.fenvinex.common.ui.UIPreferencesUtil;
import net.fenvinex.common.ui.sorters.StringIgnoreCaseComparator;
import net.fenvinex.spikeclient.webservices.Messages;
import net.fenvinex.spikeclient.webservices.providers.TOListContentProvider;
import net.fenvinex.spikeclient.webservices.toimpl.SimpleAdministrationUnitTOImpl;
import net.fenvinex.spikeclient.webservices.toimpl.SimpleChargeTOImpl;

import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.TitleAreaDialog;
import org.eclipse.jface.layout.TableColumnLayout;
import org.eclipse.jface.resource.JFaceResources;
import org.eclipse.jface.viewers.ColumnLabelProvider;
import org.eclipse.jface.viewers.ColumnWeightData;
import org.eclipse.jface.viewers.DoubleClickEvent;
import org.eclipse.jface.viewers.IDoubleClickListener;
import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.TableViewerColumn;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerComparator;
import org.eclipse.jface.viewers.ViewerFilter;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.KeyEvent;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;

/**
 * Dialog for picking one charge from getCharges(), narrowed by a case-insensitive search on the
 * charge name typed into the filter field. OK is enabled only while a row is selected, and the
 * choice is read back with getSelectedCharge() after the dialog closes.
 */
public class SelectChargeDialog extends TitleAreaDialog {


	/**
	 * The selected charge.
	 */
	private SimpleChargeTOImpl selectedCharge;

	/**
	 * The list of charges.
	 */
	private final List<SimpleChargeTOImpl> charges = new ArrayList<>();

	/**
	 * The map of administration units.
	 */
	private final Map<Long, SimpleAdministrationUnitTOImpl> administrationUnitMap = new HashMap<>();

	/**
	 * The list of viewer filters.
	 */
	private final List<ViewerFilter> viewFilters = new ArrayList<>();

	/**
	 * The dialog title.
	 */
	private String title;

	/**
	 * The dialog message.
	 */
	private String message;

	/**
	 * The dialog error message.
	 */
	private String errorMessage;

	/**
	 * The filter text field.
	 */
	private Text filterTextField;

	/**
	 * The charge viewer.
	 */
	private TableViewer viewer;

	/**
	 * The OK button.
	 */
	private Button okButton;

	/**
	 * The modify listener for dialog field modification events.
	 */
	private Listener modifyListener;

	/**
	 * The user interface adaptor.
	 */
	private UserInterfaceAdaptor selectDialogUIAdaptor;

	/**
	 * The content provider.
	 */
	private IStructuredContentProvider contentProvider;

	/**
	 * The search string filter.
	 */
	private ViewerFilter searchStringFilter;


	/**
	 * Creates a new dialog.
	 * 
	 * @param parentshell
	 *        The parent shell.
	 * @param title
	 *        The dialog title.
	 * @param message
	 *        The dialog message.
	 * @param errorMessage
	 *        The initial error message.
	 */
	public SelectChargeDialog(final Shell parentshell, final String title,
			final String message, final String errorMessage) {
		// The listener, adaptor, content provider and search filter are created here because
		// createDialogArea and display() use them as soon as the contents are built.
		super(parentshell);
		this.title = title;
		this.message = message;
		this.errorMessage = errorMessage;
		this.modifyListener = new ModifyListener();
		this.contentProvider = new TOListContentProvider();
		this.selectDialogUIAdaptor = new UserInterfaceAdaptor();
		this.searchStringFilter = new ChargeViewFilter();

	}


	public void create() {
		super.create();
		setTitle(this.title);
		setMessage(this.message);
		// A null or empty initial error message keeps the message that validation set while the
		// contents were built.
		if ((this.errorMessage != null) && (this.errorMessage.length() > 0)) {
			setErrorMessage(this.errorMessage);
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
		label.setText(Messages.getString("net.fenvinex.spikeclient.webservices.charge.selectDialog.label.charge"));

		this.filterTextField = new Text(composite, SWT.BORDER);

		GridData gridData = new GridData();
		UIPreferencesUtil.apply(this.filterTextField, gridData, UIPreferencesUtil.DIALOG_VALUE_PREFERENCE);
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

		// FULL_SELECTION lets a click anywhere in the row select the charge, including a click in
		// the administration unit column.
		this.viewer = new TableViewer(viewerComposite, SWT.FULL_SELECTION);
		this.viewer.setContentProvider(this.contentProvider);
		this.viewer.setLabelProvider(new ChargeLabelProvider());
		this.viewer.getTable().setHeaderVisible(false);
		// Rows are ordered by label text, ignoring case.
		this.viewer.setComparator(new ViewerComparator(new StringIgnoreCaseComparator()));
		// display() sets the filters again, with the search filter added.
		this.viewer.setFilters(this.viewFilters.toArray(new ViewerFilter[this.viewFilters.size()]));
		this.viewer.addDoubleClickListener(new DoubleClickListener());

		TableViewerColumn column = new TableViewerColumn(this.viewer, SWT.NONE);
		column.setLabelProvider(new ChargeNameLabelProvider());
		// Weight 1 with a minimum of 50 pixels, so when the second column is present both columns
		// share the width equally.
		tableColumnLayout.setColumnData(column.getColumn(), new ColumnWeightData(1, 50));

		// The second column appears whenever the map has entries, but its cells stay blank unless
		// the map holds more than one unit.
		if (!((this.administrationUnitMap == null) || this.administrationUnitMap.isEmpty())) {
			column = new TableViewerColumn(this.viewer, SWT.NONE);
			column.setLabelProvider(new AdmininstrationUnitNameLabelProvider());
			tableColumnLayout.setColumnData(column.getColumn(), new ColumnWeightData(1, 50));
		}

		// Runs after the viewer is fully set up and before the listeners are attached, so input
		// and initial selection are in place for the first validation.
		display();

		this.filterTextField.addListener(SWT.Modify, this.modifyListener);
		this.filterTextField.addKeyListener(new KeyListener());
		this.viewer.getTable().addListener(SWT.Selection, this.modifyListener);

		// A null event skips the refresh and only validates. The OK button does not exist yet at
		// this point, so only the error message changes; createButtonsForButtonBar applies the
		// result to the button.
		this.modifyListener.handleEvent(null);

		return composite;

	}


	protected void createButtonsForButtonBar(Composite parent) {
		this.okButton = createButton(parent, IDialogConstants.OK_ID,
				IDialogConstants.OK_LABEL, true);
		this.okButton.setEnabled(false);
		createButton(parent, IDialogConstants.CANCEL_ID,
				IDialogConstants.CANCEL_LABEL, false);
		this.okButton.setEnabled(validate());

	}


	protected Point getInitialSize() {
		// Pads the natural size by 25 by 40 pixels, then keeps the width at 400 or more and the
		// height between 400 and 600. Example: 300 by 700 becomes 325 by 740 and is returned as
		// 400 by 600.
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


	protected void okPressed() {
		// Read before super.okPressed(), which closes the dialog and disposes the table. The
		// double-click path also comes here.
		this.selectedCharge = this.selectDialogUIAdaptor.getCharge();
		super.okPressed();

	}


	public boolean close() {

		// Detaches the listener before super.close() disposes the widgets.
		if (this.modifyListener != null) {
			this.filterTextField.removeListener(SWT.Modify, this.modifyListener);
			this.viewer.getTable().removeListener(SWT.Selection, this.modifyListener);
		}

		return super.close();

	}


	/**
	 * Gets the selected charge.
	 * 
	 * @return The selected charge.
	 */
	public SimpleChargeTOImpl getSelectedCharge() {
		return this.selectedCharge;
	}


	/**
	 * Sets the selected charge.
	 * 
	 * @param selectedCharge
	 *        The selected charge.
	 */
	public void setSelectedCharge(SimpleChargeTOImpl selectedCharge) {
		this.selectedCharge = selectedCharge;
	}


	/**
	 * Gets the list of charges.
	 * 
	 * @return The list of charges.
	 */
	public List<SimpleChargeTOImpl> getCharges() {
		// This is the live list used as viewer input; fill it before the dialog is opened.
		return this.charges;
	}


	/**
	 * Gets the map of administration units.
	 * 
	 * @return The map of administration units.
	 */
	public Map<Long, SimpleAdministrationUnitTOImpl> getAdministrationUnitMap() {
		return this.administrationUnitMap;
	}


	/**
	 * Gets the list of viewer filters.
	 * 
	 * @return the list of viewer filters.
	 */
	public List<ViewerFilter> getViewFilters() {
		// Filters added before opening are applied together with the search filter. Once the
		// dialog has opened, the list also holds the search filter.
		return this.viewFilters;
	}


	/**
	 * Applies the filters, sets the viewer input and the initial selection.
	 */
	private void display() {
		// The contains check keeps the search filter from being added twice.
		if (!this.viewFilters.contains(this.searchStringFilter)) {
			this.viewFilters.add(this.searchStringFilter);
		}
		this.viewer.setFilters(this.viewFilters.toArray(new ViewerFilter[this.viewFilters.size()]));
		this.viewer.setInput(this.charges);
		// A null selectedCharge selects the first visible row instead.
		this.selectDialogUIAdaptor.setCharge(this.selectedCharge);
	}


	/**
	 * Validates the contents of the dialog. Returns the result of the dialog's validation.
	 * 
	 * @return True if the dialog is valid; otherwise returns false.
	 */
	private boolean validate() {

		/* validate the charge selected */
		if (this.selectDialogUIAdaptor.getCharge() == null) {

			setErrorMessage(Messages.getString("net.fenvinex.spikeclient.webservices.charge.selectDialog.check.charge"));
			return false;

		}

		setErrorMessage(null);
		return true;

	}

	/*
	 * inner class for the modify listener
	 */
	class ModifyListener implements Listener {

		public void handleEvent(Event event) {

			/* update the viewer if the filter text is modified */
			if ((event != null) && event.widget.equals(SelectChargeDialog.this.filterTextField)) {
				SelectChargeDialog.this.viewer.refresh();
				SelectChargeDialog.this.selectDialogUIAdaptor.setCharge(null);
			}

			boolean validated = validate();
			if (SelectChargeDialog.this.okButton != null) {
				SelectChargeDialog.this.okButton.setEnabled(validated);
			}
		}

	}

	/*
	 * key listener
	 */
	class KeyListener implements org.eclipse.swt.events.KeyListener {
		public void keyPressed(KeyEvent e) {
			// Up and down arrows move focus from the filter field to the table, so a row can be
			// chosen by keyboard.
			if ((e.keyCode == SWT.ARROW_DOWN) || (e.keyCode == SWT.ARROW_UP)) {
				SelectChargeDialog.this.viewer.getTable().setFocus();
			}
		}


		public void keyReleased(KeyEvent e) {

		}
	}

	/*
	 * inner class for the double click listener
	 */
	class DoubleClickListener implements IDoubleClickListener {
		public void doubleClick(DoubleClickEvent event) {
			// A double-click accepts the charge directly through the same path as the OK button.
			okPressed();
		}
	}

	/*
	 * inner class for the dialog user interface adaptor
	 */
	class UserInterfaceAdaptor {

		public String getFilterText() {
			return SelectChargeDialog.this.filterTextField.getText();
		}


		public void setFilterText(String value) {
			SelectChargeDialog.this.filterTextField.setText((value == null ? "" : value));
		}


		public SimpleChargeTOImpl getCharge() {
			// Only the first element counts, and anything that is not a charge gives null.
			Object selection = ((IStructuredSelection) SelectChargeDialog.this.viewer.getSelection()).getFirstElement();
			SimpleChargeTOImpl returnValue = ((selection != null) && (selection instanceof SimpleChargeTOImpl) ? (SimpleChargeTOImpl) selection
					: null);
			return returnValue;
		}


		public void setCharge(SimpleChargeTOImpl value) {
			if (value == null) {
				// Element 0 is the first row after sorting and filtering. It is null when nothing
				// passes the filter, and that clears the selection.
				value = (SimpleChargeTOImpl) SelectChargeDialog.this.viewer.getElementAt(0);
			}
			// True scrolls the selected row into view.
			SelectChargeDialog.this.viewer.setSelection((value == null ? null : new StructuredSelection(value)), true);
		}

	}

	/*
	 * inner class for the charge label provider
	 */
	class ChargeLabelProvider extends LabelProvider {

		public Image getImage(Object element) {
			return null;
		}

		public String getText(Object element) {
			String returnValue = "";
			if ((element != null) && (element instanceof SimpleChargeTOImpl)) {
				SimpleChargeTOImpl charge = (SimpleChargeTOImpl) element;
				if (charge != null) {
					returnValue = charge.getName();
				}
			}
			return returnValue;
		}

	}

	/*
	 * column label provider for the charge name.
	 */
	private class ChargeNameLabelProvider extends ColumnLabelProvider {

		/**
		 * Default constructor.
		 */
		public ChargeNameLabelProvider() {}


		public String getText(Object element) {
			String returnValue = "";
			if (element instanceof SimpleChargeTOImpl) {
				SimpleChargeTOImpl charge = (SimpleChargeTOImpl) element;
				returnValue = charge.getName();
			}
			return returnValue;
		}

	}

	/*
	 * column label provider for the administration unit name, if applicable.
	 */
	private class AdmininstrationUnitNameLabelProvider extends ColumnLabelProvider {

		/**
		 * Default constructor.
		 */
		public AdmininstrationUnitNameLabelProvider() {}


		/**
		 * Italic dark gray sets the unit apart from the charge name. The font belongs to the
		 * registry and the system colour to the display, so neither is disposed here.
		 */
		public Font getFont(Object element) {
			return JFaceResources.getFontRegistry().getItalic(JFaceResources.DEFAULT_FONT);
		}


		public Color getForeground(Object element) {
			return Display.getDefault().getSystemColor(SWT.COLOR_DARK_GRAY);
		}


		public String getText(Object element) {
			String returnValue = "";
			if (element instanceof SimpleChargeTOImpl) {
				SimpleChargeTOImpl charge = (SimpleChargeTOImpl) element;
				// With a single unit the name is left out. A charge whose unit id is not in the
				// map also shows blank.
				if (SelectChargeDialog.this.administrationUnitMap.size() > 1) {
					SimpleAdministrationUnitTOImpl administrationUnit = SelectChargeDialog.this.administrationUnitMap.get(charge.getAdministrationUnitId());
					if (administrationUnit != null) {
						returnValue = administrationUnit.getName();
					}
				}
			}
			return returnValue;
		}

	}

	/*
	 * inner class for the view filter
	 */
	class ChargeViewFilter extends ViewerFilter {

		public boolean select(Viewer viewer, Object parentElement, Object element) {

			boolean returnValue = false;

			/* select only charges */
			if ((element != null) && (element instanceof SimpleChargeTOImpl)) {
				SimpleChargeTOImpl charge = (SimpleChargeTOImpl) element;
				if (charge != null) {
					// (?i) makes the match case-insensitive, and .* on both sides turns it into a
					// substring match, so "rent" matches "Office Rent" and an empty filter matches
					// every charge. The text is inserted quoted, so any regex characters in it
					// are matched literally.
					String regex = "(?i).*" + java.util.regex.Pattern.quote(SelectChargeDialog.this.selectDialogUIAdaptor.getFilterText()) + ".*";
					// The concatenation keeps matches() from being called on null; a null name is
					// matched as the text "null".
					String chargeName = "" + charge.getName();
					returnValue = chargeName.matches(regex);
				}
			}

			return returnValue;
		}

	}


}
