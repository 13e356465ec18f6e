package net.fenvinex.spikeclient.core.dialogs;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

import net.fenvinex.common.ui.UIPreferencesUtil;
import net.fenvinex.spike.spikeclient.jaxws.CcsServiceTO;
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

/**
 * The SelectCcsService is a basic select dialog to allow the selection of the CcsService
 * returning a single CcsService.
 */
public class SelectCcsServiceDialog extends TitleAreaDialog {

	/**
	 * Set this before opening to preselect a service. After OK it holds the service selected in
	 * the list. When it is null at display time, the first row is preselected instead.
	 */
	private CcsServiceTO selectedCcsService;

	/**
	 * Fill this through getCcsServices() before the dialog is opened. The list is handed to the
	 * viewer as its input when the dialog area is built.
	 */
	private final List<CcsServiceTO> ccsServices = new ArrayList<CcsServiceTO>();
	/**
	 * These filters are copied into the viewer when the dialog area is created, so filters added
	 * through getViewFilters() after that have no effect. The first entry is the name and crn
	 * filter added by the constructor.
	 */
	private final List<ViewerFilter> viewFilters = new ArrayList<ViewerFilter>();

	private String title;
	private String message;
	private String errorMessage;

	private Text filterTextField;
	private ListViewer ccsServiceViewer;
	private Button okButton;
	private Listener modifyListener;
	private UserInterfaceAdaptor selectDialogUIAdaptor;
	private IStructuredContentProvider contentProvider;

	/**
	 * Constructor
	 * 
	 * @param parentshell	The parent shell for this dialog.
	 * @param title			The title for the dialog.
	 * @param message		The message text to display in the dialog.
	 * @param errorMessage	The error message to display initially, if any.
	 */
	public SelectCcsServiceDialog(final Shell parentshell, 
			   final String title, final String message, final String errorMessage) {
		super(parentshell);
		
		this.title = title;
		this.message = message;
		this.errorMessage = errorMessage;
		
		this.modifyListener = new ModifyListener();
		this.contentProvider = new TOListContentProvider();
		this.selectDialogUIAdaptor = new UserInterfaceAdaptor();
		
		this.viewFilters.add(new CcsServiceViewFilter());
	}
	
	/**
	 * Creates the content of this dialog
	 */
	@Override
	public void create() {
		// The dialog area and buttons are built inside super.create(), where validation may
		// already set an error. A non-empty errorMessage from the constructor replaces that error
		// here; otherwise the validation message stays.
		super.create();
		
		this.setTitle(this.title);
		this.setMessage(this.message);
		if ((this.errorMessage != null) && (this.errorMessage.length() > 0)) {
			this.setErrorMessage(this.errorMessage);
		}
	}

	/**
	 * Draw the dialog body.
	 */
	@Override
	protected Control createDialogArea(final Composite parent) {
	    parent.getShell().setActive();
		
		Composite composite = new Composite(parent, SWT.NONE);
		{
			composite.setLayoutData(new GridData(GridData.FILL_BOTH));
			final GridLayout layout = new GridLayout();
			layout.numColumns = 2;
			composite.setLayout(layout);

			
			// filter value list label text.
			final Label label = new Label(composite, SWT.NONE);
			UIPreferencesUtil.apply(label, new GridData(), UIPreferencesUtil.DIALOG_LABEL_PREFERENCE);
			label.setText(Messages.getString("net.fenvinex.spikeclient.core.ccsService.selectDialog.label.ccsService"));
		}

		{
			// Filter value list entry field.
			this.filterTextField = new Text(composite, SWT.BORDER);
			GridData gridData = new GridData();
			UIPreferencesUtil.apply(this.filterTextField, gridData, UIPreferencesUtil.DIALOG_VALUE_PREFERENCE);
			gridData.horizontalSpan = 1;
			
		    // List Viewer object for editing the filter inputs data values.
		    this.ccsServiceViewer = new ListViewer(composite, SWT.BORDER | SWT.READ_ONLY | SWT.V_SCROLL);
			gridData = new GridData();
			UIPreferencesUtil.apply(this.ccsServiceViewer.getList(), gridData, UIPreferencesUtil.DIALOG_VALUE_PREFERENCE);
		    this.ccsServiceViewer.setContentProvider(this.contentProvider);
		    this.ccsServiceViewer.setLabelProvider(new CcsServiceLabelProvider());
		    // ViewerComparator compares the label texts, so rows are ordered by name regardless of
		    // case, even though the filter also matches on crn.
		    this.ccsServiceViewer.setComparator(new ViewerComparator(new StringIgnoreCaseComparator()));
		    this.ccsServiceViewer.setFilters(this.viewFilters.toArray(new ViewerFilter[this.viewFilters.size()]));
			this.ccsServiceViewer.addDoubleClickListener(new DoubleClickListener());
			
			gridData.horizontalSpan = 2;
			gridData.widthHint = 200;
			// Sized for 15 rows; for example, rows 17 pixels high give a height hint of 255.
			gridData.heightHint = this.ccsServiceViewer.getList().getItemHeight() * 15;
			gridData.grabExcessHorizontalSpace = true;
			gridData.horizontalAlignment = GridData.FILL;
			gridData.grabExcessVerticalSpace = true;
			gridData.verticalAlignment = GridData.FILL;
		}

		// Runs after the content provider, comparator and filters are set, so the fallback
		// selection picks the first sorted and filtered row. It also runs before the listeners are
		// attached.
		this.display();
		
		// Create the listeners for management of user interface operations.
		// Listen for modifications to the edit fields, these will effect the lists.
		this.filterTextField.addListener(SWT.Modify, this.modifyListener);
		this.filterTextField.addKeyListener(new KeyListener());
		
		// Listen for selection of a list entry.
		this.ccsServiceViewer.getList().addListener(SWT.Selection, this.modifyListener);

		// A null event skips the filter branch, so the service preselected by display() is kept
		// and only validated. The OK button does not exist yet here, which is why the listener
		// checks it for null.
		this.modifyListener.handleEvent(null);
	    
		return composite;
	}
	
	/**
	 * Adds the ok and cancel buttons to the dialog's button bar.
	 * 
	 * @param parent
	 *            the button bar composite
	 */

	protected void createButtonsForButtonBar(Composite parent) {
		// Disable the OK button for the initial display.  Validate after displaying initial dialog.
		this.okButton = createButton(parent, IDialogConstants.OK_ID, IDialogConstants.OK_LABEL, true);
		this.okButton.setEnabled(false);
		
		createButton(parent, IDialogConstants.CANCEL_ID, IDialogConstants.CANCEL_LABEL, false);
		
		// OK starts enabled only if display() left a service selected.
		this.okButton.setEnabled(this.validate());
	}

	protected Point getInitialSize() {
		// Calculate hints based on the current content size.
		final Point point = this.getContents().computeSize(SWT.DEFAULT, SWT.DEFAULT);
		// Width has only a lower bound of 400, while height is kept between 400 and 600. For
		// example, content of 300 by 700 becomes 325 by 740, then 400 by 600.
		point.x += 25;
	    point.y += 40;
	    
	    // Size limits for the dialog.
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
	 * The press of the okay button handler will set the return/pass on values.
	 */
	@Override
	protected void okPressed() {
		// Keep the ccsService selected in the list.
		this.selectedCcsService = this.selectDialogUIAdaptor.getCcsService();
	
		// The selection is read first because super.okPressed() closes the dialog and disposes the
		// list.
		super.okPressed();
	}

	/** 
	 * Removes the listeners attached to the user interface elements before closing
	 * the dialog.
	 */
	@Override
	public boolean close() {
		// Listeners are removed before super.close() disposes the widgets.
		if (this.modifyListener != null) {
			this.filterTextField.removeListener(SWT.Modify, this.modifyListener);
			this.ccsServiceViewer.getList().removeListener(SWT.Selection, this.modifyListener);
		}
		
		return super.close();
	}
	
	public CcsServiceTO getSelectedCcsService() {
		return this.selectedCcsService;
	}
	
	public void setSelectedCcsService(final CcsServiceTO selectedCcsService) {
		this.selectedCcsService = selectedCcsService;
	}
	
	public List<CcsServiceTO> getCcsServices() {
		return this.ccsServices;
	}
	
	/**
	 * Provides the list of filters to be added to the list viewer to control the display
	 * of the values associated with the filter.
	 * 
	 * @return  The list object used to add filters to the list viewer.
	 */
	public List<ViewerFilter> getViewFilters() {
		return this.viewFilters;
	}
	
	/**
	 * Display the selection lists of the ccsServices and the selected ccsService.
	 */
	private void display() {
		// Add the list of ccsServices to the editing mechanism.
		this.ccsServiceViewer.setInput(this.ccsServices);
		
		// Add the selected ccsService to the editing mechanism.
		this.selectDialogUIAdaptor.setCcsService(this.selectedCcsService);
	}

	/**
	 * Validate the user's input for this dialog.
	 * 
	 * @return  Validation result.
	 */
	private boolean validate() {
		// Valid a proper service has been set.
		if (this.selectDialogUIAdaptor.getCcsService() == null) {
			// Besides returning the result, this sets or clears the dialog's error message.
			this.setErrorMessage(Messages.getString("net.fenvinex.spikeclient.core.ccsService.selectDialog.check.ccsService"));
			
			return false;
		}
		
		// All validations passed.
		this.setErrorMessage(null);
		return true;
	}
	
	/**
	 * The ModifyListener is the handler for user changes to the edit control
	 * fields for any of the ccsServices in the dialog.  These changes cause a
	 * change to the validity of the dialog.
	 */
	class ModifyListener implements Listener {
		/**
		 * Filter edits refresh the list and move the selection to the first match. Selection
		 * events from the list only revalidate.
		 */
		@Override
		public void handleEvent(final Event event) {
			// If the user modified the filter text field, the filtered list change.
			if ((event != null) && (event.widget.equals(SelectCcsServiceDialog.this.filterTextField))) {
				SelectCcsServiceDialog.this.ccsServiceViewer.refresh();
				
				SelectCcsServiceDialog.this.selectDialogUIAdaptor.setCcsService(null);
			}
			
			// Validate the data, if any errors will be displayed at the top of the dialog.
			final boolean validated = SelectCcsServiceDialog.this.validate();
			
			if (SelectCcsServiceDialog.this.okButton != null) {
				SelectCcsServiceDialog.this.okButton.setEnabled(validated);
			}
		}
	}
	
	/**
	 * The KeyListener for the filter edit field.  The purpose of this listener is
	 * to allow traversal into the list from the filter/list-value text entry field.
	 */
	class KeyListener implements org.eclipse.swt.events.KeyListener {

		public void keyPressed(KeyEvent e) {
			// Up and down arrows move focus from the filter field into the list, so a match can be
			// chosen from the keyboard.
			if ((e.keyCode == SWT.ARROW_DOWN) || (e.keyCode == SWT.ARROW_UP)) {
				SelectCcsServiceDialog.this.ccsServiceViewer.getList().setFocus();
			}
		}

		public void keyReleased(KeyEvent e) {
		}
	}
	
	/**
	 * The DoubleClickListener will cause selection of the ccsServiceViewer item that
	 * would normally require putting down focus then clicking "ok."
	 */
	class DoubleClickListener implements IDoubleClickListener {
		public void doubleClick(DoubleClickEvent event) {
			// Double-clicking a row confirms it directly, with that row taken as the result.
			SelectCcsServiceDialog.this.okPressed();
		}
	}
	
	/**
	 * The UserInterfaceAdaptor allows access to the user interface elements
	 * from an object interface rather than having the dependency of the
	 * actual user interface elements.  Also, it centralizes the access 
	 * through this interface.
	 */
	class UserInterfaceAdaptor {
		public String getFilterText() {
			return SelectCcsServiceDialog.this.filterTextField.getText();
		}
		
		public void setFilterText(final String value) {
			SelectCcsServiceDialog.this.filterTextField.setText((value == null) ? "" : value);
		}
		
		public CcsServiceTO getCcsService() {
			// Only the first selected element counts. Anything that is not a CcsServiceTO reads as
			// no selection.
			final Object selection = ((IStructuredSelection)SelectCcsServiceDialog.this.ccsServiceViewer.getSelection()).getFirstElement();
			CcsServiceTO returnValue = null;
			if ((selection != null) && (selection instanceof CcsServiceTO)) {
				returnValue = (CcsServiceTO)selection;
			}
			
			return returnValue;
		}
		
		public void setCcsService(CcsServiceTO value) {
			if (value == null) {
				// With no value given, the first row in the current sorted and filtered order is
				// chosen, so after a filter edit the top match becomes selected. The selection
				// stays empty only when the list shows no rows.
				value = (CcsServiceTO)SelectCcsServiceDialog.this.ccsServiceViewer.getElementAt(0);
			}
			SelectCcsServiceDialog.this.ccsServiceViewer.setSelection((value == null) ? null : new StructuredSelection(value), true);
		}
	}
	
	/**
	 * The CcsServiceLabelProvider is used to provide the label string to the
	 * viewer for each object displayed in a ListViewer.  The ListViewer will
	 * operate on the object to display - this provides the text string to
	 * display for it.
	 */
	class CcsServiceLabelProvider extends LabelProvider {
		
		public Image getImage(final Object element) {
			return null;
		}
		
		/**
		 * Elements that are not services get an empty label. Services show only their name, not
		 * their crn.
		 */
		public String getText(final Object element) {
			String returnValue = "";
			if ((element != null) && (element instanceof CcsServiceTO)) {
				final CcsServiceTO ccsService = (CcsServiceTO)element;
				if (ccsService != null) {
					returnValue = ccsService.getName();
				}
			}
			
			return returnValue;
		}
	}

	/**
	 * CcsServiceViewFilter is the logic for filtering out the elements to display in
	 * a list viewer.
	 */
	class CcsServiceViewFilter extends ViewerFilter {
		/**
		 * A service is kept when the filter text occurs anywhere in its name or its crn, ignoring
		 * case, so typing part of a crn shows the service even when its name does not contain it.
		 * Pattern.quote makes the text literal: "a.b" matches "XA.BY" but not "axb". An empty
		 * filter keeps every service. A missing name or crn is tested as the text "null".
		 */
		public boolean select(final Viewer viewer, final Object parentElement, final Object element) {
			// Start with no selection. 
			boolean returnValue = false;
			
			// Get the list filter data entry for the label text match value.
			if ((element != null) && (element instanceof CcsServiceTO)) {
				final CcsServiceTO ccsService = (CcsServiceTO)element;
				if (ccsService != null) {
					// Get the regular expression to be matched with the ccsService name and crn.
					final String regex = "(?i).*" + Pattern.quote(SelectCcsServiceDialog.this.selectDialogUIAdaptor.getFilterText()) + ".*";
					
					// The name and crn as text, "null" when not set.
					final String ccsServiceName = "" + ccsService.getName();
					final String ccsServiceCrn = "" + ccsService.getCrn();
					
					// Determine if this is a matched entry.
					returnValue = ccsServiceName.matches(regex) || ccsServiceCrn.matches(regex);
				}
			}
			
			return returnValue;
		}
	}
}
