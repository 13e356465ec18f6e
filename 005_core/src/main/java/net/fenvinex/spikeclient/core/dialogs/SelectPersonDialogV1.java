package net.fenvinex.spikeclient.core.dialogs;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

import net.fenvinex.common.ui.UIPreferencesUtil;
import net.fenvinex.spikeclient.core.Messages;
import net.fenvinex.common.ui.filters.RegexViewerFilter;
import net.fenvinex.common.ui.sorters.StringIgnoreCaseComparator;
import net.fenvinex.spikeclient.webservices.providers.TOListContentProvider;
import net.fenvinex.spikeclient.webservices.toimpl.SimplePersonTOImpl;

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
 * Used to prompt a user to select a {@link SimplePersonTOImpl}.
 * 
 * 
 */
public class SelectPersonDialogV1 extends TitleAreaDialog {
	// the currently selected person.
	private SimplePersonTOImpl selectedPerson;

	// this is the list of active {@link SimplePersonTOImpl}s to be displayed.
	// this list will be in a ListViewer so that the user can select a person.
	private final List<SimplePersonTOImpl> persons = new ArrayList<SimplePersonTOImpl>();

	// a list of filters used to filter the ListViewer.
	private final List<ViewerFilter> viewFilters = new ArrayList<ViewerFilter>();

	// the dialog's title.
	private String title;

	// the dialog's message.
	private String message;

	// the message to display if there is a problem in the user's decision.
	private String errorMessage;

	// the filter text field.
	private Text filterTextField;

	// the ListViewer used to display {@link SimplePersonTOImpl} instances that can
	// be selected by the user.
	private ListViewer personViewer;

	// used to enable/disable the OK button.
	private Button okButton;

	// the listener registered with the search text field.
	private Listener modifyListener;

	// the User Interface Adaptor.
	private UserInterfaceAdaptor selectDialogUIAdaptor;

	// the content provider for the viewer.
	private IStructuredContentProvider contentProvider;

	// the ViewerFilter action used by the ListViewer.
	private PersonViewerFilter searchStringFilter;

	/**
	 * Too large a constructor but this dialog enables the running program to dictate
	 * its content.
	 * 
	 * @param parentshell
	 * @param title
	 * @param message
	 * @param errorMessage
	 */
	public SelectPersonDialogV1(Shell parentshell, String title, String message,
			String errorMessage) {
		// Only the listeners, adaptor and filter are built here. The widgets they use do not exist
		// until createDialogArea runs.
		super(parentshell);
		this.title = title;
		this.message = message;
		this.errorMessage = errorMessage;
		modifyListener = new ModifyListener();
		contentProvider = new TOListContentProvider();
		selectDialogUIAdaptor = new UserInterfaceAdaptor();
		searchStringFilter = new PersonViewerFilter();
	}

	@Override
	public void create() {
		// super.create() builds the title area, dialog area and button bar first. setTitle and
		// setErrorMessage need those to exist.
		super.create();
		setTitle(title);
		setMessage(message);
		if (errorMessage != null && errorMessage.length() > 0)
			setErrorMessage(errorMessage);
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
				.getString("net.fenvinex.spikeclient.core.person.selectDialog.label.person"));

		// person search text field
		filterTextField = new Text(composite, SWT.BORDER);
		GridData gridData = new GridData();
		UIPreferencesUtil.apply(filterTextField, gridData, UIPreferencesUtil.DIALOG_VALUE_PREFERENCE);
		gridData.horizontalSpan = 1;

		// person select viewer in a ListViewer
		personViewer = new ListViewer(composite, SWT.READ_ONLY | SWT.V_SCROLL | SWT.BORDER);
		gridData = new GridData();

		UIPreferencesUtil.apply(personViewer.getList(), gridData, UIPreferencesUtil.DIALOG_VALUE_PREFERENCE);
		personViewer.setContentProvider(contentProvider);
		personViewer.setLabelProvider(new PersonLabelProvider());
		personViewer.setComparator(new ViewerComparator(new StringIgnoreCaseComparator()));
		personViewer.addDoubleClickListener(new DoubleClickListener());
		gridData.horizontalSpan = 2;
		gridData.widthHint = 200;
		// Sized to show 15 rows. With a row height of 18 pixels the list asks for 270 pixels.
		gridData.heightHint = personViewer.getList().getItemHeight() * 15;
		gridData.grabExcessHorizontalSpace = true;
		gridData.horizontalAlignment = GridData.FILL;
		gridData.grabExcessVerticalSpace = true;
		gridData.verticalAlignment = GridData.FILL;
		// Runs before any listener is attached. Setting the filters, input and preset selection
		// here does not call ModifyListener.
		display();

		filterTextField.addListener(SWT.Modify, modifyListener);
		filterTextField.addKeyListener(new KeyListener());
		personViewer.getList().addListener(SWT.Selection, modifyListener);
		// A null event skips refiltering and only validates. The OK button is still null here,
		// because the button bar is created after the dialog area. createButtonsForButtonBar
		// applies the result once the button exists.
		modifyListener.handleEvent(null);

		return composite;
	}

	@Override
	protected void createButtonsForButtonBar(Composite parent) {
		okButton = createButton(parent, IDialogConstants.OK_ID, IDialogConstants.OK_LABEL, true);
		okButton.setEnabled(false);
		createButton(parent, IDialogConstants.CANCEL_ID, IDialogConstants.CANCEL_LABEL, false);
		// Starts disabled and then takes its state from the selection preset by display().
		okButton.setEnabled(validate());
	}

	/**
	 * Inflate the dialog's size.
	 */
	@Override
	protected Point getInitialSize() {
		// Adds padding to the natural size, then clamps width to at least 400 and height to
		// 400..600. For example, 300x700 becomes 325x740, then 400x600.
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
	 * Set the selected person.
	 */
	@Override
	protected void okPressed() {
		// The selection must be read before super.okPressed() closes the dialog and disposes the
		// viewer.
		selectedPerson = selectDialogUIAdaptor.getPerson();
		super.okPressed();
	}

	/**
	 * When closing the dialog, remove listeners.
	 */
	@Override
	public boolean close() {
		// Listeners are removed before super.close() disposes the widgets. A disposed widget
		// rejects removeListener.
		if (modifyListener != null) {
			filterTextField.removeListener(SWT.Modify, modifyListener);
			personViewer.getList().removeListener(SWT.Selection, modifyListener);
		}

		return super.close();
	}

	/**
	 * Get the selected {@link SimplePersonTOImpl}.
	 * 
	 * @return SimplePersonTOImpl
	 */
	public SimplePersonTOImpl getSelectedPerson() {
		return selectedPerson;
	}

	/**
	 * Set the selected {@link SimplePersonTOImpl}.
	 * 
	 * @param selectedPerson
	 */
	public void setSelectedPerson(SimplePersonTOImpl selectedPerson) {
		this.selectedPerson = selectedPerson;
	}

	/**
	 * Get the {@link SimplePersonTOImpl} list used to populate the viewer.
	 * 
	 * @return List<SimplePersonTOImpl>
	 */
	public List<SimplePersonTOImpl> getPersons() {
		// This is the live list, not a copy. Fill it before open(), because display() passes it to
		// the viewer once and the viewer is not refreshed when it changes later.
		return persons;
	}

	/**
	 * Get the list of filters to be used by the viewer.
	 * 
	 * @return List<ViewerFilter>
	 */
	public List<ViewerFilter> getViewFilters() {
		// Filters added here after the dialog area is built are not applied. display() copies the
		// list into the viewer only once.
		return viewFilters;
	}

	/**
	 * Filters are set before the input, so element 0 used by setPerson(null) is the first row
	 * after filtering and sorting. The contains check keeps searchStringFilter from being added
	 * twice.
	 */
	private void display() {
		// add the internal ViewerFilter to the list of ViewFilters if it's not
		// present.
		if (!viewFilters.contains(searchStringFilter))
			viewFilters.add(searchStringFilter);

		// set the filters and input for the ListViewer.
		personViewer.setFilters(viewFilters.toArray(new ViewerFilter[viewFilters.size()]));
		personViewer.setInput(persons);

		// preset the selection.
		selectDialogUIAdaptor.setPerson(selectedPerson);
	}

	private boolean validate() {
		// Also sets or clears the title-area error message as a side effect.
		if (selectDialogUIAdaptor.getPerson() == null) {
			setErrorMessage(Messages
					.getString("net.fenvinex.spikeclient.core.person.selectDialog.check.person"));
			return false;
		} else {
			setErrorMessage(null);
			return true;
		}
	}

	// triggered when the filter text changes or the list selection changes.
	// Only a change of the filter text refilters the viewer.
	class ModifyListener implements Listener {
		@Override
		public void handleEvent(Event event) {
			if (event != null && event.widget.equals(filterTextField)) {
				// The typed text goes into the pattern quoted, so regex characters in it match
				// literally. Typing "smi" gives "(?i).*smi.*", which matches "Smith John" in any case.
				String regex = "(?i).*" + Pattern.quote(selectDialogUIAdaptor.getFilterText()) + ".*";
				searchStringFilter.setRegexPattern(regex);
				personViewer.refresh(false);
				// The old selection may now be filtered out. Passing null reselects the first
				// visible row, or clears the selection if no row is left.
				selectDialogUIAdaptor.setPerson(null);
			}
			// Runs for both text edits and list selection changes, so the OK button always follows
			// the current selection.
			boolean validated = validate();
			if (okButton != null)
				okButton.setEnabled(validated);
		}
	}

	class KeyListener implements org.eclipse.swt.events.KeyListener {
		@Override
		public void keyPressed(KeyEvent e) {
			// Up and Down arrows move focus from the filter field into the list, so a row can be
			// picked without the mouse.
			if (e.keyCode == SWT.ARROW_DOWN || e.keyCode == SWT.ARROW_UP)
				personViewer.getList().setFocus();
		}

		@Override
		public void keyReleased(KeyEvent e) {
		}
	}

	// fired when the user double-clicks on an entry in the ListViewer.
	class DoubleClickListener implements IDoubleClickListener {
		@Override
		public void doubleClick(DoubleClickEvent event) {
			// A double-click accepts the clicked row, just as OK does.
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

		public SimplePersonTOImpl getPerson() {
			Object o = ((IStructuredSelection) personViewer.getSelection()).getFirstElement();
			// Anything that is not a SimplePersonTOImpl, or an empty selection, gives null.
			// validate() treats null as nothing chosen.
			SimplePersonTOImpl returnValue = o != null && o instanceof SimplePersonTOImpl ? (SimplePersonTOImpl) o
					: null;
			return returnValue;
		}

		public void setPerson(SimplePersonTOImpl value) {
			IStructuredSelection selection = null;

			// select the first element if no other person passed in.
			if (value == null)
				value = (SimplePersonTOImpl) personViewer.getElementAt(0);

			if (value != null)
				selection = new StructuredSelection(value);
			// true scrolls the selected row into view.
			personViewer.setSelection(selection, true);
		}
	}

	/**
	 * Label provider for a list of {@link SimplePersonTOImpl}s.
	 * 
	 * 
	 */
	class PersonLabelProvider extends LabelProvider {

		@Override
		public Image getImage(Object element) {
			return null;
		}

		@Override
		public String getText(Object element) {
			// Builds "Last, First". For example, " Smith " and "John" give "Smith, John". The
			// comma appears only when both parts are non-empty, and both null give "".
			String returnValue = "";
			if (element == null || !(element instanceof SimplePersonTOImpl))
				return returnValue;
			SimplePersonTOImpl person = (SimplePersonTOImpl) element;
			if (person != null) {
				if (person.getLastName() != null)
					returnValue += person.getLastName().trim();
				if (person != null && person.getFirstNames() != null) {
					String firstNames = person.getFirstNames().trim();
					if (firstNames.length() > 0 && returnValue.length() > 0)
						returnValue += ", ";
					returnValue += firstNames;
				}
			}
			return returnValue;
		}

	}

	/**
	 * ViewerFilter used to filter on lastnames/first names with regex. The regex
	 * pattern is set from the filter text field.
	 * 
	 * 
	 */
	class PersonViewerFilter extends RegexViewerFilter {

		@Override
		public boolean select(Viewer viewer, Object parentElement, Object element) {
			boolean returnValue = false;
			if (element != null && element instanceof SimplePersonTOImpl) {
				SimplePersonTOImpl person = (SimplePersonTOImpl) element;
				if (person != null) {
					// Matched as "last first" with a space and no comma, so typing "Smith, J" does
					// not match. A null part is concatenated as the text "null".
					String personName = person.getLastName() + " " + person.getFirstNames();
					returnValue = patternMatches(personName);
				}
			}
			return returnValue;
		}

	}
}
