package net.fenvinex.spikeclient.core.dialogs;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

import net.fenvinex.common.ui.UIPreferencesUtil;
import net.fenvinex.spikeclient.core.Activator;
import net.fenvinex.spikeclient.core.Messages;
import net.fenvinex.common.ui.filters.RegexViewerFilter;
import net.fenvinex.common.ui.sorters.StringIgnoreCaseComparator;
import net.fenvinex.spikeclient.webservices.providers.AbstractLookupMapColumnLabelProvider;
import net.fenvinex.spikeclient.webservices.providers.TOListContentProvider;

import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.TitleAreaDialog;
import org.eclipse.jface.layout.TableColumnLayout;
import org.eclipse.jface.viewers.ColumnWeightData;
import org.eclipse.jface.viewers.ComboViewer;
import org.eclipse.jface.viewers.DoubleClickEvent;
import org.eclipse.jface.viewers.IDoubleClickListener;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.TableViewerColumn;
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
import org.eclipse.swt.widgets.Widget;

/**
 * Used to prompt for string selection from a lookup map, a typical list box.
 * 
 * typical usage:
 * 
 * StringSelectDialog dialog = new StringSelectDialog(this.getShell(), "Some
 * Title", "", null);
 * dialog.setLookupMap(lookupMap);
 * dialog.setSelection(lookupValue);
 * if (dialog.open() == StringSelectDialog.OK) {
 * 		lookupCommandValue = dialog.getSelection();
 * }
 */
public class StringSelectDialog extends TitleAreaDialog {
	// the currently selected string.
	private String selection;

	//this provides the lookup map between the lookup key and the lookup
	//value. The keys are what is stored in persistence, the lookup values
	//are what the user is presented with.
	class StringLabelProvider extends AbstractLookupMapColumnLabelProvider<String, String> {

		/**
		 * Elements are the map keys. The label shown is the value the map holds for that key.
		 */
		@Override
		protected Image getValueImage(String value) {
			return null;
		}

		@Override
		protected String getLookupKey(Object element) {
			// A non-String element gives a null key.
			return (element instanceof String) ? (String) element : null;
		}

		@Override
		protected String getValueText(String value) {
			return value;
		}

	}

	//the lookup map.
	private Map<String, String> map = new HashMap<String, String>();;

	// a list of filters used to filter the TableViewer.
	private final List<ViewerFilter> viewFilters = new ArrayList<ViewerFilter>();

	// the default image used if none is included.
	private Image dialogImage = null;

	// the dialog's title.
	private String title;

	// the dialog's message.
	private String message;

	// the message to display if there is a problem in the user's decision.
	private String errorMessage;

	// the filter text field.
	private Text filterTextField;

	// the TableViewer used to display the lookup keys that can be selected
	// by the user.
	private TableViewer tableViewer;

	// used to enable/disable the OK button.
	private Button okButton;

	// the listener registered with the search text field.
	private ModifyListener modifyListener;

	// the listener registered with the filter text field to move the focus
	// to the viewer.
	private KeyListener keyListener;

	// the User Interface Adaptor.
	private UserInterfaceAdaptor selectDialogUIAdaptor;

	// the content provider for the viewer.
	private IStructuredContentProvider contentProvider;

	// the sorter used to sort the TableViewer entries.
	private final ViewerComparator viewerComparator;

	// the ViewerFilter action used by the TableViewer.
	private SearchStringViewerFilter searchStringFilter;

	/**
	 * Too large a constructor but this dialog enables the running program to dictate
	 * its content.
	 * 
	 * @param parentshell
	 * @param title
	 * @param message
	 * @param errorMessage
	 */
	public StringSelectDialog(Shell parentshell, String title, String message,
			String errorMessage) {
		super(parentshell);
		this.title = title;
		this.message = message;
		this.errorMessage = errorMessage;
		modifyListener = new ModifyListener();
		keyListener = new KeyListener();
		contentProvider = new TOListContentProvider();
		// Built once and shared by every createDialogArea call.
		viewerComparator = new ViewerComparator(new StringIgnoreCaseComparator());
		selectDialogUIAdaptor = new UserInterfaceAdaptor();
		searchStringFilter = new SearchStringViewerFilter();
	}

	@Override
	public void create() {
		super.create();
		setTitle(title);
		setMessage(message);
		if (errorMessage != null && errorMessage.length() > 0)
			setErrorMessage(errorMessage);

		if (dialogImage == null)
			dialogImage = Activator.getDefault().getImageRegistry().get("Blank.png");
	}

	@Override
	protected Control createDialogArea(Composite parent) {
		parent.getShell().setActive();

		Composite composite = new Composite(parent, SWT.NONE);
		composite.setLayoutData(new GridData(GridData.FILL_BOTH));

		GridLayout layout = new GridLayout();
		layout.numColumns = 2;
		composite.setLayout(layout);

		// search field label
		Label label = new Label(composite, SWT.NONE);
		UIPreferencesUtil.apply(label, new GridData(), UIPreferencesUtil.DIALOG_LABEL_PREFERENCE);
		label.setText(Messages
				.getString("net.fenvinex.spikeclient.core.childAreas.selectDialog.label.childArea"));

		// search text field
		filterTextField = new Text(composite, SWT.BORDER);
		GridData gridData = new GridData();
		UIPreferencesUtil.apply(filterTextField, gridData, UIPreferencesUtil.DIALOG_VALUE_PREFERENCE);
		gridData.horizontalSpan = 1;

		// label provider and composite for the TableViewer.
		StringLabelProvider stringLabelProvider = new StringLabelProvider();
		// The provider keeps the map held at this point. setLookupMap replaces the field rather
		// than the contents, so it must be called before open().
		stringLabelProvider.setLookupMap(map);

		// TableColumnLayout must be set on a composite whose only child is the table, so the table
		// gets its own composite spanning the whole row.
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

		// table wrapped in a TableViewer
		tableViewer = new TableViewer(viewerComposite, SWT.V_SCROLL | SWT.FULL_SELECTION);
		tableViewer.setLabelProvider(stringLabelProvider);
		tableViewer.setContentProvider(contentProvider);
		tableViewer.setComparator(viewerComparator);
		tableViewer.getTable().setHeaderVisible(false);
		tableViewer.addDoubleClickListener(new DoubleClickListener());
		TableViewerColumn column = new TableViewerColumn(tableViewer, SWT.NONE);
		column.setLabelProvider(stringLabelProvider);
		// The single column has weight 100 and a minimum width of 100, so it takes the full table
		// width.
		tableColumnLayout.setColumnData(column.getColumn(), new ColumnWeightData(100, 100));

		filterTextField.addListener(SWT.Modify, modifyListener);
		filterTextField.addKeyListener(keyListener);
		tableViewer.getTable().addListener(SWT.Selection, modifyListener);
		// Unlike the person dialog, the listeners are attached before display(), and no initial
		// validation runs here. The error message is first set by createButtonsForButtonBar.
		display();

		return composite;
	}

	@Override
	protected void createButtonsForButtonBar(Composite parent) {
		okButton = createButton(parent, IDialogConstants.OK_ID, IDialogConstants.OK_LABEL, true);
		okButton.setEnabled(false);
		createButton(parent, IDialogConstants.CANCEL_ID, IDialogConstants.CANCEL_LABEL, false);
		okButton.setEnabled(validate());
	}

	/**
	 * Inflate the dialog's size.
	 */
	@Override
	protected Point getInitialSize() {
		// Same clamp as the person dialog: width at least 400, height between 400 and 600 after
		// padding.
		Point p = getContents().computeSize(SWT.DEFAULT, SWT.DEFAULT);
		p.x = p.x + 25;
		p.y = p.y + 40;
		if (p.x < 400)
			p.x = 400;
		if (p.y < 400)
			p.y = 400;
		if (p.y > 600)
			p.y = 600;
		return p;
	}

	/**
	 * Set the selected {@link String}.
	 */
	@Override
	protected void okPressed() {
		// Read before super.okPressed() disposes the table.
		selection = selectDialogUIAdaptor.getSelection();
		super.okPressed();
	}

	/**
	 * When closing the dialog, remove listeners.
	 */
	@Override
	public boolean close() {
		// Removed before super.close() disposes the widgets, which would then reject removal.
		if (modifyListener != null) {
			filterTextField.removeListener(SWT.Modify, modifyListener);
			tableViewer.getTable().removeListener(SWT.Selection, modifyListener);
		}

		if (keyListener != null)
			filterTextField.removeKeyListener(keyListener);

		return super.close();
	}

	/**
	 * Get the selected String.
	 * 
	 * @return String
	 */
	public String getSelection() {
		return selection;
	}

	/**
	 * Set the selected String.
	 * 
	 * @param selection
	 */
	public void setSelection(String selection) {
		this.selection = selection;
	}

	/**
	 * Get the list of filters to be used by the viewer.
	 * 
	 * @return List<ViewerFilter>
	 */
	public List<ViewerFilter> getViewFilters() {
		return viewFilters;
	}

	private void display() {
		// add the internal ViewerFilter to the list of ViewFilters if it's not
		// present.
		if (!viewFilters.contains(searchStringFilter))
			viewFilters.add(searchStringFilter);

		// set the filters and input for the TableViewer.
		tableViewer.setFilters(viewFilters.toArray(new ViewerFilter[viewFilters.size()]));
		// The input is the key set of the current map. setLookupMap must have given a non-null map
		// by now, or keySet() throws.
		tableViewer.setInput(map.keySet());

		// preset the selection.
		selectDialogUIAdaptor.setSelection(selection);
	}

	private boolean validate() {
		// An empty map, or a filter that hides every key, leaves no selection. OK then stays
		// disabled.
		if (selectDialogUIAdaptor.getSelection() == null) {
			setErrorMessage(Messages
					.getString("search"));
			return false;
		} else {
			setErrorMessage(null);
			return true;
		}
	}

	/**
	 * Takes the map as given, with no copy. Call before open(); a later call does not reach the
	 * viewer or label provider.
	 */
	public void setLookupMap(Map<String, String> lookupMap) {
		map = lookupMap;
	}

	// triggered when the filter text changes or the table selection changes.
	// Only a change of the filter text refilters the viewer.
	class ModifyListener implements Listener, ISelectionChangedListener {
		@Override
		public void selectionChanged(SelectionChangedEvent selectionChangedEvent) {
			Event event = null;
			if (selectionChangedEvent.getSource() instanceof ComboViewer) {
				ComboViewer viewer = (ComboViewer) selectionChangedEvent.getSource();
				Object control = null;
				try {
					control = viewer.getCCombo();
				} catch (Exception e) {
					try {
						control = viewer.getCombo();
					} catch (Exception e1) {
						//not what we expected.
					}
				}

				event = new Event();
				event.widget = (Widget) control;
				event.type = SWT.Modify;
			}
			if (event != null && event.widget != null)
				handleEvent(event);
		}

		@Override
		public void handleEvent(Event event) {
			// Only an edit of the filter field refilters. Table selections and the combo events
			// from selectionChanged only revalidate.
			if (event != null && event.widget.equals(filterTextField)) {
				String regex = "(?i).*" + Pattern.quote(selectDialogUIAdaptor.getFilterText()) + ".*";
				searchStringFilter.setRegexPattern(regex);
				tableViewer.refresh(false);
				// Reselects the first visible key, or clears the selection when the filter hides
				// every key.
				selectDialogUIAdaptor.setSelection(null);
			}
			boolean validated = validate();
			if (okButton != null)
				okButton.setEnabled(validated);
		}
	}

	class KeyListener implements org.eclipse.swt.events.KeyListener {
		@Override
		public void keyPressed(KeyEvent e) {
			if (e.keyCode == SWT.ARROW_DOWN || e.keyCode == SWT.ARROW_UP)
				tableViewer.getTable().setFocus();
		}

		@Override
		public void keyReleased(KeyEvent e) {
		}
	}

	// fired when the user double-clicks on an entry in the TableViewer.
	class DoubleClickListener implements IDoubleClickListener {
		@Override
		public void doubleClick(DoubleClickEvent event) {
			okPressed();
		}
	}

	// these methods isolate the dialog's underlying widgets.
	class UserInterfaceAdaptor {
		public String getFilterText() {
			return filterTextField.getText();
		}

		public void setFilterText(String value) {
			filterTextField.setText(value == null ? "" : value); //$NON-NLS-1$
		}

		public String getSelection() {
			Object o = ((IStructuredSelection) tableViewer.getSelection()).getFirstElement();
			String returnValue = o != null && o instanceof String ? (String) o : null;
			return returnValue;
		}

		public void setSelection(String value) {
			IStructuredSelection selection = null;

			// select the first element if no other selection passed in.
			if (value == null)
				value = (String) tableViewer.getElementAt(0);

			if (value != null)
				selection = new StructuredSelection(value);
			tableViewer.setSelection(selection, true);
		}
	}

	/**
	 * ViewerFilter that matches the lookup value of each key against a regex
	 * pattern set from the filter text field.
	 * 
	 * 
	 */
	class SearchStringViewerFilter extends RegexViewerFilter {

		@Override
		public boolean select(Viewer viewer, Object parentElement, Object element) {
			boolean returnValue = false;
			if (element != null && element instanceof String) {
				String key = (String) element;
				// Matching uses the displayed value, not the key. A key mapped to null or missing
				// from the map is always hidden.
				String value = map.get(key);
				if (value != null)
					returnValue = patternMatches(value);
			}
			return returnValue;
		}

	}
}
