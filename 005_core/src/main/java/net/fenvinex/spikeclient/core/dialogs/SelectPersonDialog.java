/*
 * Shows a modal dialog for picking one person from a caller-supplied list, narrowing the list by a
 * literal, case-insensitive text search and a person-status combo, and optionally creating a new
 * person through a wizard and the web service client. The caller fills getPersons() and may set a
 * preselected person, a preselected status and createPersonEnabled before opening, because
 * display() reads them while the dialog area is built. ModifyListener reacts to text edits, table
 * selection and combo changes by rebuilding viewer filters, reselecting a row and enabling OK only
 * while a row is selected. UserInterfaceAdaptor wraps every widget read and write. The result is
 * read with getSelectedPerson(), which okPressed() sets from the table selection and
 * CreatePersonAction sets to the newly created person.
 */
package net.fenvinex.spikeclient.core.dialogs;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

import net.fenvinex.common.ui.UIPreferencesUtil;
import net.fenvinex.spike.spikeclient.jaxws.PersonTO;
import net.fenvinex.spike.spikeclient.jaxws.SimplePersonTO;
import net.fenvinex.spikeclient.core.Messages;
import net.fenvinex.common.ui.actions.RepeatableAction;
import net.fenvinex.common.ui.filters.RegexViewerFilter;
import net.fenvinex.spikeclient.core.wizards.PersonEditWizard;
import net.fenvinex.spikeclient.webservices.Activator;
import net.fenvinex.spikeclient.webservices.SpikeWSClient;
import net.fenvinex.spikeclient.webservices.filters.PersonFilter;
import net.fenvinex.spikeclient.webservices.providers.AbstractLookupMapLabelProvider;
import net.fenvinex.spikeclient.webservices.providers.TOListContentProvider;
import net.fenvinex.spikeclient.webservices.toimpl.SimplePersonTOImpl;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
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
import org.eclipse.jface.viewers.OwnerDrawLabelProvider;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.TableViewerColumn;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerFilter;
import org.eclipse.jface.window.Window;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.KeyEvent;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.graphics.Rectangle;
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
import org.eclipse.swt.widgets.TableItem;
import org.eclipse.swt.widgets.Text;
import org.eclipse.swt.widgets.Widget;

public class SelectPersonDialog
	extends
	TitleAreaDialog
{
	/**
	 * Inner class that provides the Person Status id of {@link Long} and
	 * text value of {@link String}.
	 */
	@SuppressWarnings("rawtypes")
	private class PersonStatusLabelProvider
		extends
		AbstractLookupMapLabelProvider<Long, String>
	{
		/**
		 * @see net.fenvinex.spikeclient.webservices.providers.AbstractLookupMapLabelProvider#getLookupKey(java.lang.Object)
		 */
		@Override
		protected Long getLookupKey(final Object element)
		{
			// Combo elements are the Long keys of personStatusMap, so any other element yields a
			// null key.
			return element instanceof Long ? (Long) element : null;
		}

		/**
		 * @see net.fenvinex.spikeclient.webservices.providers.AbstractLookupMapLabelProvider#getValueText(java.lang.Object)
		 */
		@Override
		protected String getValueText(final String value)
		{
			// Map values are already localized display strings, so they are shown unchanged.
			return value;
		}
	}

	/**
	 * These ids are the keys of personStatusMap and the combo's elements; only STATUS_ANY_ID adds
	 * no PersonFilter and can leave Create Person visible.
	 */
	public static final Long STATUS_ANY_ID = 1L;

	public static final Long STATUS_CLIENT_ID = 2L;
	public static final Long STATUS_CONTACT_ID = 3L;

	public static final Long STATUS_EMPLOYEE_ID = 4L;

	/**
	 * Input and output: a preselected person before open, and the chosen or newly created person
	 * after the dialog closes.
	 */
	private SimplePersonTOImpl selectedPerson;

	// The person object created after pressing create person button.
	private SimplePersonTOImpl createdPerson;

	/**
	 * Preselected status id; display() uses STATUS_ANY_ID when it is null.
	 */
	private Long selectedPersonStatus;

	/**
	 * Checked with Boolean.TRUE.equals, so a null value behaves like false.
	 */
	private Boolean createPersonEnabled = false;

	/**
	 * Callers add persons to this list before open; display() then replaces the field with a
	 * sorted copy, so a reference fetched earlier is no longer the viewer input.
	 */
	private List<SimplePersonTOImpl> persons = new ArrayList<SimplePersonTOImpl>();

	/**
	 * Mirrors the filters installed on the table: callers may add their own before open, display()
	 * adds the search filter once, and a status change swaps at most one PersonFilter in and out.
	 */
	private final List<ViewerFilter> viewFilters = new ArrayList<>();
	private final Map<Long, String> personStatusMap;

	private String title;
	private String message;

	/**
	 * Shown only when non-empty.
	 */
	private String errorMessage;

	private Text filterTextField;
	private TableViewer viewer;

	private Label personStatusLabel;

	private ComboViewer personStatusViewer;
	private final PersonStatusLabelProvider personStatusLabelProvider;

	private Button okButton;
	private Button createPersonButton;

	/**
	 * One instance is registered on the text Modify event, the table Selection event and the combo
	 * selection; close() removes all three.
	 */
	private ModifyListener modifyListener;

	private UserInterfaceAdaptor selectDialogUIAdaptor;

	/**
	 * Shared by the status combo and the person table.
	 */
	private IStructuredContentProvider contentProvider;

	private SearchStringViewerFilter searchStringFilter;

	/**
	 * The three PersonFilters get their person id sets from the web service in display().
	 */
	private PersonFilter activeClientFilter;

	private PersonFilter activeContactFilter;

	private PersonFilter activeEmployeeFilter;

	public SelectPersonDialog(final Shell parentshell, final String title,
		final String message, final String errorMessage)
	{
		super(parentshell);

		this.title = title;
		this.message = message;
		this.errorMessage = errorMessage;

		// The map is created before the label provider receives it, and loadPersonStatusMap()
		// fills the same instance, so lookups see the localized values.
		personStatusMap = new HashMap<Long, String>();
		personStatusLabelProvider = new PersonStatusLabelProvider();
		personStatusLabelProvider.setLookupMap(personStatusMap);

		modifyListener = new ModifyListener();
		contentProvider = new TOListContentProvider();
		selectDialogUIAdaptor = new UserInterfaceAdaptor();
		searchStringFilter = new SearchStringViewerFilter();

		activeClientFilter = new PersonFilter();
		activeContactFilter = new PersonFilter();
		activeEmployeeFilter = new PersonFilter();

		// Filled here so the keys exist when display() hands them to the combo.
		loadPersonStatusMap();
	}

	private void loadPersonStatusMap()
	{
		// Clearing first lets a reload replace entries rather than accumulate stale ones.
		personStatusMap.clear();

		personStatusMap.put(STATUS_ANY_ID,
			Messages.getString("net.fenvinex.spikeclient.core.person.status.any"));
		personStatusMap.put(
			STATUS_CLIENT_ID,
			Messages.getString("net.fenvinex.spikeclient.core.person.status.client"));
		personStatusMap.put(
			STATUS_CONTACT_ID,
			Messages.getString("net.fenvinex.spikeclient.core.person.status.contact"));
		personStatusMap.put(STATUS_EMPLOYEE_ID,
			Messages.getString("net.fenvinex.spikeclient.core.person.status.employee"));
	}

	/**
	 * @see org.eclipse.jface.dialogs.Dialog#create()
	 */
	@Override
	public void create()
	{
		// super.create() builds the contents, including the button bar whose validate() call may
		// already set the "select a person" error; the caller's error message set below therefore
		// takes precedence.
		super.create();

		// Set Dialog title, message, and error message
		setTitle(title);
		setMessage(message);

		if((errorMessage != null) && (errorMessage.length() > 0)) setErrorMessage(errorMessage);
	}

	/**
	 * @see org.eclipse.jface.dialogs.Dialog#createDialogArea(org.eclipse.swt.widgets.Composite)
	 */
	@Override
	protected Control createDialogArea(final Composite parent)
	{
		parent.getShell().setActive();

		final Composite composite = new Composite(parent, SWT.NONE);
		composite.setLayoutData(new GridData(GridData.FILL_BOTH));

		// Create a grid layout for the composite
		final GridLayout layout = new GridLayout();
		layout.numColumns = 2;
		composite.setLayout(layout);

		// Create the label for the person filter
		final Label label = new Label(composite, SWT.NONE);
		UIPreferencesUtil.apply(label,
			new GridData(),
			UIPreferencesUtil.DIALOG_LABEL_PREFERENCE);

		label.setText(Messages.getString("net.fenvinex.spikeclient.core.person.selectDialog.label.person"));

		// Create the text field for the person filter
		filterTextField = new Text(composite, SWT.BORDER);
		final GridData gridData = new GridData();
		UIPreferencesUtil.apply(filterTextField,
			gridData,
			UIPreferencesUtil.DIALOG_VALUE_PREFERENCE);

		gridData.horizontalSpan = 1;

		// Create the label for the person status selection
		personStatusLabel = new Label(composite, SWT.NONE);
		UIPreferencesUtil.apply(personStatusLabel,
			new GridData(),
			UIPreferencesUtil.DIALOG_LABEL_PREFERENCE);
		personStatusLabel.setText(Messages.getString("net.fenvinex.spikeclient.core.person.selectDialog.label.status"));

		// Read-only, so the status can only be one of the map keys.
		personStatusViewer = new ComboViewer(composite, SWT.BORDER
			| SWT.READ_ONLY);
		GridData cgd = new GridData();
		UIPreferencesUtil.apply(personStatusViewer.getCombo(),
			cgd,
			UIPreferencesUtil.DIALOG_VALUE_PREFERENCE);
		
		personStatusViewer.setContentProvider(contentProvider);
		personStatusViewer.setLabelProvider(personStatusLabelProvider);
			cgd.widthHint=200;
		
		// Create composite for the viewer
		final Composite viewerComposite = new Composite(composite, SWT.BORDER);
		viewerComposite.setBackground(composite.getBackground());
		GridData viewerCompositeGridData = new GridData();
		
		viewerCompositeGridData.grabExcessHorizontalSpace=true;
		viewerCompositeGridData.horizontalAlignment=GridData.FILL;
		viewerCompositeGridData.grabExcessVerticalSpace=true;
		viewerCompositeGridData.verticalAlignment=GridData.FILL;
		
		// Spanning both columns puts the table across the full width below the label and field
		// rows.
		viewerCompositeGridData.horizontalSpan = layout.numColumns;
		viewerComposite.setLayoutData(viewerCompositeGridData);

		final TableColumnLayout tableColumnLayout = new TableColumnLayout();
		viewerComposite.setLayout(tableColumnLayout);

		// Create the viewer
		viewer = new TableViewer(viewerComposite, SWT.VIRTUAL | SWT.FULL_SELECTION);
		viewer.setContentProvider(contentProvider);
		viewer.getTable().setHeaderVisible(false);
		viewer.addDoubleClickListener(new DoubleClickListener());

		// Create view column
		final TableViewerColumn column = new TableViewerColumn(viewer, SWT.NONE);
		column.setLabelProvider(new PersonLabelProvider());
		// Single column with weight 100 and minimum width 100, so it takes all of the composite's
		// width.
		tableColumnLayout.setColumnData(column.getColumn(),
			new ColumnWeightData(100, 100));

		// Listeners are attached before display() so its programmatic selections go through the
		// same handling as user input.
		filterTextField.addListener(SWT.Modify, modifyListener);
		filterTextField.addKeyListener(new KeyListener());

		viewer.getTable().addListener(SWT.Selection, modifyListener);

		// Listener for when the combo selection changes
		personStatusViewer.addSelectionChangedListener(modifyListener);
		
		// Display the initial dialog information
		display();

		return composite;
	}


	/**
	 * Override to allow the custom Create Person button to be created.
	 * 
	 * @see org.eclipse.jface.dialogs.Dialog#createButtonsForButtonBar(org.eclipse.swt.widgets.Composite)
	 */
	@Override
	protected void createButtonsForButtonBar(final Composite parent)
	{
		// Create the "Create Person" button if it is enabled
		if(Boolean.TRUE.equals(createPersonEnabled))
		{
			parent.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false));

			// Button id 3 identifies the "Create Person" button
			createPersonButton = createButton(parent,
				3,
				Messages.getString("net.fenvinex.spikeclient.core.person.selectDialog.action.createPerson"),
				false);

			// JFace builds the button bar after the dialog area, so the combo already holds the
			// status that display() selected.
			final boolean showCreatePerson = STATUS_ANY_ID.equals(selectDialogUIAdaptor.getPersonStatusId());

			createPersonButton.setVisible(showCreatePerson);

			// The spacer grabs the excess width, pushing Cancel and OK to the right and leaving
			// Create Person on the left.
			final Label spacer = new Label(parent, SWT.NONE);
			spacer.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true,
				false));

			// createButton adds one column per button; the spacer label needs its own column, so
			// it is added here by hand.
			final GridLayout layout = (GridLayout) parent.getLayout();
			layout.numColumns++;
			layout.makeColumnsEqualWidth = false;
		}

		// Create the "OK" and "Cancel" buttons
		createButton(parent, IDialogConstants.CANCEL_ID,
			IDialogConstants.CANCEL_LABEL, false);

		okButton = createButton(parent, IDialogConstants.OK_ID,
			IDialogConstants.OK_LABEL, true);

		// Disable the OK button until a person is selected
		okButton.setEnabled(false);
		// validate() also sets or clears the title-area error, so OK starts enabled only if
		// display() managed to select a row.
		okButton.setEnabled(validate());
	}

	@Override
	protected void buttonPressed(final int buttonId)
	{
		// Dialog.buttonPressed acts only on the OK and Cancel ids, so id 3 reaches the branch
		// below with the dialog still open.
		super.buttonPressed(buttonId);

		if(buttonId == 3)
		{
			final CreatePersonAction createPersonAction = new CreatePersonAction();
			// Blocks while the wizard is open; on success postRepeatableRun sets createdPerson.
			createPersonAction.run();

			// super.okPressed() bypasses this class's okPressed(), which would overwrite
			// selectedPerson with the table selection; the new person is not in the table.
			if(createdPerson != null)
			{
				/*
				 * Close the dialog once a person has been created.
				 */
				super.okPressed();
			}
		}
	}

	/**
	 * @see org.eclipse.jface.window.Window#getInitialSize()
	 */
	@Override
	protected Point getInitialSize()
	{
		// Set initial size based on computed size with allowance for scroll bars
		final Point point = getContents().computeSize(SWT.DEFAULT, SWT.DEFAULT);

		// Example: a computed 300x700 becomes 325x740, then the width is raised to 400 and the
		// height capped at 600.
		point.x = point.x + 25;
		point.y = point.y + 40;

		// Ensure that the minimum size of the dialog is sufficient
		if(point.x < 400)
		{
			point.x = 400;
		}

		if(point.y < 400)
		{
			point.y = 400;
		}

		if(point.y > 600)
		{
			point.y = 600;
		}

		return point;
	}

	/**
	 * @see org.eclipse.jface.dialogs.Dialog#okPressed()
	 */
	@Override
	protected void okPressed()
	{
		// Null when no row is selected; a double-click reaches this method too.
		selectedPerson = selectDialogUIAdaptor.getPerson();
		super.okPressed();
	}

	/**
	 * @see org.eclipse.jface.window.Window#close()
	 */
	@Override
	public boolean close()
	{
		// Detaches the shared listener from all three sources before the widgets are disposed.
		if(modifyListener != null)
		{
			filterTextField.removeListener(SWT.Modify, modifyListener);
			viewer.getTable().removeListener(SWT.Selection, modifyListener);

			personStatusViewer.removeSelectionChangedListener(modifyListener);
		}

		return super.close();
	}

	/**
	 * @return returns the selectedPerson
	 */
	public SimplePersonTOImpl getSelectedPerson()
	{
		return selectedPerson;
	}

	/**
	 * @param selectedPerson the selectedPerson to set
	 */
	public void setSelectedPerson(final SimplePersonTOImpl selectedPerson)
	{
		this.selectedPerson = selectedPerson;
	}

	/**
	 * @return the createdPerson
	 */
	public SimplePersonTOImpl getCreatedPerson()
	{
		return createdPerson;
	}

	/**
	 * @return returns the persons
	 */
	public List<SimplePersonTOImpl> getPersons()
	{
		// Returns the live list; additions made before open are what the dialog shows.
		return persons;
	}

	/**
	 * @return the viewFilters
	 */
	public List<ViewerFilter> getViewFilters()
	{
		// Returns the live list, so filters added before open are installed by display().
		return viewFilters;
	}

	/**
	 * @return the selectedPersonStatus
	 */
	public Long getSelectedPersonStatus()
	{
		return selectedPersonStatus;
	}

	/**
	 * @param selectedPersonStatus the selectedPersonStatus to set
	 */
	public void setSelectedPersonStatus(final Long selectedPersonStatus)
	{
		this.selectedPersonStatus = selectedPersonStatus;
	}

	/**
	 * @return returns the createPersonEnabled
	 */
	public Boolean getCreatePersonEnabled()
	{
		return createPersonEnabled;
	}

	/**
	 * @param createPersonEnabled the createPersonEnabled to set
	 */
	public void setCreatePersonEnabled(final Boolean createPersonEnabled)
	{
		this.createPersonEnabled = createPersonEnabled;
	}

	/**
	 * 
	 * Used to display the initial information for the dialog.
	 */
	private void display()
	{
		// Three web service calls run each time display() runs; their id sets restrict the status
		// filters.
		final SpikeWSClient wsClient = Activator.getDefault().getClient();

		final Set<Long> activeClientPersonIds = wsClient.getActiveAccountHolderPersonIds();
		activeClientFilter.setPersonIds(activeClientPersonIds);

		final Set<Long> activeContactPersonIds = wsClient.getActiveChildAssociatePersonIds();
		activeContactFilter.setPersonIds(activeContactPersonIds);

		final Set<Long> activeEmployeePersonIds = wsClient.getActiveEmployeePersonIds();
		activeEmployeeFilter.setPersonIds(activeEmployeePersonIds);

		// Add the search string viewer filter
		if(!viewFilters.contains(searchStringFilter))
		{
			viewFilters.add(searchStringFilter);
		}

		// Display the person status data ...
		personStatusViewer.setInput(personStatusMap == null ? null
			: personStatusMap.keySet());

		// No preselected status means "any".
		if(selectedPersonStatus == null)
		{
			selectDialogUIAdaptor.setPersonStatusId(STATUS_ANY_ID);
		} else
		{
			selectDialogUIAdaptor.setPersonStatusId(selectedPersonStatus);
		}

		// Installs every filter in viewFilters, including ones added by the caller.
		viewer.setFilters(viewFilters.toArray(new ViewerFilter[viewFilters.size()]));

		// Pairs each person with its display name so the name is fetched once, then sorts
		// case-insensitively: "adams" comes before "Baker".
		persons = persons.stream()
			.map(p -> {
				return new Object[] { p.getDisplayName(), p };
			})
			.sorted((o1, o2) -> ((String) o1[0]).compareToIgnoreCase((String) o2[0]))
			.map(o -> (SimplePersonTOImpl) o[1])
			.collect(Collectors.toList());

		// Input is set after the filters, so the first rendering is already filtered.
		viewer.setInput(persons);
		
		// With a null selectedPerson, setPerson() selects the first visible row instead.
		selectDialogUIAdaptor.setPerson(selectedPerson);

		// The Create Person button does not exist yet at this point, so this call does nothing;
		// createButtonsForButtonBar sets the button's visibility itself.
		final boolean showCreatePerson = Boolean.TRUE.equals(createPersonEnabled)
			&& STATUS_ANY_ID.equals(selectDialogUIAdaptor.getPersonStatusId());

		selectDialogUIAdaptor.showCreatePerson(showCreatePerson);
	}

	private boolean validate()
	{
		// The only validation rule is that some row is selected.
		if(selectDialogUIAdaptor.getPerson() == null)
		{
			setErrorMessage(Messages.getString("net.fenvinex.spikeclient.core.person.selectDialog.check.person"));
			return false;
		}

		// Null clears the error line in the title area.
		setErrorMessage(null);
		return true;
	}

	class ModifyListener
		implements
		Listener,
		ISelectionChangedListener
	{
		@Override
		public void selectionChanged(final SelectionChangedEvent selectionChangedEvent)
		{
			Event event = null;

			// Builds a synthetic Modify event whose widget is the result of getCCombo(), falling
			// back to getCombo() only when getCCombo() throws; the event is forwarded only when
			// that widget is non-null.
			if(selectionChangedEvent.getSource() instanceof ComboViewer)
			{
				final ComboViewer viewer = (ComboViewer) selectionChangedEvent.getSource();

				Object o = null;
				try
				{
					o = viewer.getCCombo();
				} catch(final Exception e)
				{
					try
					{
						o = viewer.getCombo();
					} catch(final Exception e1)
					{
						// Do nothing
					}
				}

				event = new Event();
				event.widget = (Widget) o;
				event.type = SWT.Modify;
			}

			if(event != null && event.widget != null)
			{
				handleEvent(event);
			}

		}

		@Override
		public void handleEvent(final Event event)
		{
			if(event != null)
			{
				if(event.widget.equals(filterTextField))
				{
					// Match the filter text literally
					final String regex = "(?i).*" + Pattern.quote(selectDialogUIAdaptor.getFilterText()) + ".*";
					searchStringFilter.setRegexPattern(regex);

					// refresh(false) reapplies the filters without updating labels of existing
					// items.
					viewer.refresh(false);

					// Selects the first row left after filtering, or clears the selection when
					// none remain.
					selectDialogUIAdaptor.setPerson(null);
				}

				if(event.widget.equals(personStatusViewer.getCombo()))
				{
					// All three person filters are removed before one is added back, so at most
					// one is active.
					final Long personStatusId = selectDialogUIAdaptor.getPersonStatusId();

					if(viewFilters.contains(activeClientFilter))
					{
						viewFilters.remove(activeClientFilter);
						viewer.removeFilter(activeClientFilter);
					}

					if(viewFilters.contains(activeContactFilter))
					{
						viewFilters.remove(activeContactFilter);
						viewer.removeFilter(activeContactFilter);
					}

					if(viewFilters.contains(activeEmployeeFilter))
					{
						viewFilters.remove(activeEmployeeFilter);
						viewer.removeFilter(activeEmployeeFilter);
					}

					if(STATUS_CLIENT_ID.equals(personStatusId))
					{
						viewFilters.add(activeClientFilter);
						viewer.addFilter(activeClientFilter);

						selectDialogUIAdaptor.showCreatePerson(false);
					} else if(STATUS_CONTACT_ID.equals(personStatusId))
					{
						viewFilters.add(activeContactFilter);
						viewer.addFilter(activeContactFilter);

						selectDialogUIAdaptor.showCreatePerson(false);
					} else if(STATUS_EMPLOYEE_ID.equals(personStatusId))
					{
						viewFilters.add(activeEmployeeFilter);
						viewer.addFilter(activeEmployeeFilter);

						selectDialogUIAdaptor.showCreatePerson(false);
					} else
					{
						// "Any" status installs no person filter, and Create Person visibility
						// follows createPersonEnabled.
						selectDialogUIAdaptor.showCreatePerson(Boolean.TRUE.equals(createPersonEnabled));
					}

					viewer.refresh(false);
				}
			}

			// Runs for every event, including plain table selection, so OK always tracks the
			// selection.
			final boolean validated = validate();

			// handleEvent can run before the button bar exists, so okButton may still be null.
			if(okButton != null)
			{
				okButton.setEnabled(validated);
			}
		}
	}

	class KeyListener
		implements
		org.eclipse.swt.events.KeyListener
	{
		public void keyPressed(final KeyEvent e)
		{
			// Arrow keys move focus from the search field into the table, so results can be
			// browsed from the keyboard.
			if(e.keyCode == SWT.ARROW_DOWN || e.keyCode == SWT.ARROW_UP)
			{
				viewer.getTable().setFocus();
			}
		}

		public void keyReleased(final KeyEvent e)
		{
			// Do nothing
		}
	}

	class DoubleClickListener
		implements
		IDoubleClickListener
	{
		@Override
		public void doubleClick(final DoubleClickEvent event)
		{
			// A double-click acts like OK; okPressed() reads the row under the selection.
			SelectPersonDialog.this.okPressed();
		}
	}

	class UserInterfaceAdaptor
	{
		public void lockPersonStatus(final boolean locked)
		{
			// Locking disables the combo, so the current status filter cannot be changed.
			personStatusViewer.getCombo().setEnabled(!locked);
		}

		public Long getPersonStatusId()
		{
			final Object selection = ((IStructuredSelection) personStatusViewer.getSelection()).getFirstElement();
			// A missing or non-Long first element gives null.
			final Long returnValue = (selection == null || !(selection instanceof Long)) ? null
				: (Long) selection;

			return returnValue;
		}

		public void setPersonStatusId(final Long newValue)
		{
			// A null id clears the selection; true reveals the chosen entry.
			personStatusViewer.setSelection(newValue == null ? null
				: new StructuredSelection(newValue), true);
		}

		public String getFilterText()
		{
			return filterTextField.getText();
		}

		public void setFilterText(final String value)
		{
			// Null becomes an empty string; setting the text fires SWT.Modify and so reruns the
			// search.
			filterTextField.setText(value == null ? "" : value);
		}

		public SimplePersonTOImpl getPerson()
		{
			final Object selection = ((IStructuredSelection) viewer.getSelection()).getFirstElement();
			final SimplePersonTOImpl returnValue = (selection == null
				|| !(selection instanceof SimplePersonTOImpl)) ? null
					: (SimplePersonTOImpl) selection;

			return returnValue;
		}

		public void setPerson(SimplePersonTOImpl value)
		{
			if(value == null)
			{
				// Falls back to the first row after sorting and filtering; on an empty table
				// getElementAt returns null and the selection is cleared.
				value = (SimplePersonTOImpl) viewer.getElementAt(0);
			}

			viewer.setSelection(value == null ? null
				: new StructuredSelection(value), true);
		}

		public void showCreatePerson(final Boolean show)
		{
			// Does nothing before the button bar exists or when Create Person was not enabled.
			if(createPersonButton != null)
			{
				createPersonButton.setVisible(show);
			}
		}
	}

	class SearchStringViewerFilter
		extends
		RegexViewerFilter
	{
		/*
		 * @see org.eclipse.jface.viewers.ViewerFilter#select(org.eclipse.jface.viewers.Viewer, java.lang.Object, java.lang.Object)
		 */
		@Override
		public boolean select(final Viewer viewer, final Object parentElement,
			final Object element)
		{
			boolean returnValue = false;

			if(element != null && element instanceof SimplePersonTOImpl)
			{
				final SimplePersonTOImpl person = (SimplePersonTOImpl) element;

				if(person != null)
				{
					// Joins last name, first names, mobile, pincode and email with trailing
					// spaces, skipping nulls, so a search can span fields: "smith anna" matches
					// "Smith Anna 0711 ".
					final StringBuilder filterText = new StringBuilder();

					if(person.getLastName() != null)
					{
						filterText.append(person.getLastName()).append(" ");
					}

					if(person.getFirstNames() != null)
					{
						filterText.append(person.getFirstNames()).append(" ");
					}

					if(person.getMobile() != null)
					{
						filterText.append(person.getMobile()).append(" ");
					}

					if(person.getPincode() != null)
					{
						filterText.append(person.getPincode()).append(" ");
					}

					if(person.getEmail() != null)
					{
						filterText.append(person.getEmail()).append(" ");
					}

					returnValue = patternMatches(filterText.toString());
				}
			}

			return returnValue;
		}
	}

	/**
	 * Simple label provider displaying the name and the mobile and email
	 * details of each person on a separate line.
	 */
	private static class PersonLabelProvider
		extends
		OwnerDrawLabelProvider
	{
		@Override
		protected void measure(final Event event, final Object element)
		{
			// Reserve 250% of the text height
			event.height = Double.valueOf(event.gc.getFontMetrics()
				.getHeight() * Double.valueOf(2.5)).intValue();
		}

		@Override
		protected void paint(final Event event, final Object element)
		{
			final SimplePersonTOImpl person = (element instanceof SimplePersonTOImpl) ? (SimplePersonTOImpl) element
				: null;

			if(person != null)
			{
				// Get the columns boundaries
				final Rectangle columnBounds = ((TableItem) event.item).getBounds(event.index);

				final int fontHeight = event.gc.getFontMetrics().getHeight();

				// Draw the person name at the first row of the current cell
				String primaryDetails = person.getDisplayName();
				// Spaces are removed from the mobile number; the email is trimmed.
				String secondaryDetails = person.getMobile() != null ? person.getMobile()
					.replace(" ", "")
					: "";

				if(person.getEmail() != null)
				{
					final String email = person.getEmail().trim();

					// The separator is added only when both a mobile number and a non-empty email
					// exist.
					if(email.length() > 0 && secondaryDetails.length() > 0)
					{
						secondaryDetails += " | ";
					}

					secondaryDetails += email;
				}

				if(secondaryDetails.isEmpty())
				{
					secondaryDetails = "No mobile or email details";
				}

				// With font height 14 the name is drawn at y+4 (0.25*14 = 3.5 rounds up) and the
				// details at y+18 (17.5 rounds up).
				event.gc.drawText(primaryDetails,
					columnBounds.x + 10,
					columnBounds.y + Math.round(0.25f * fontHeight),
					true);

				// Draw the person secondary details at the second row of the current cell
				if((event.detail & SWT.SELECTED) == 0)
				{
					event.gc.setForeground(Display.getDefault()
						.getSystemColor(16));
				}

				event.gc.drawText(secondaryDetails,
					columnBounds.x + 10,
					columnBounds.y + Math.round(1.25f * fontHeight),
					true);
			}
		}

		@Override
		protected void erase(final Event event, final Object element)
		{
			// Do nothing
		}

		@Override
		public boolean useNativeToolTip(final Object object)
		{
			return true; // Show regular tooltips
		}
	}

	class CreatePersonAction
		extends
		RepeatableAction
	{
		/**
		 * Built blank in preRepeatableRun, then replaced by the wizard's person and given the id
		 * returned by the service.
		 */
		PersonTO person;

		public CreatePersonAction(final String name)
		{
			super(name);
		}

		public CreatePersonAction()
		{
			super(Messages.getString("net.fenvinex.spikeclient.core.person.selectDialog.action.createPerson"));
			// This message is combined with the exception text and shown in the wizard after a
			// failed attempt.
			setErrorMessage(Messages.getString("net.fenvinex.spikeclient.core.person.selectDialog.action.createPerson.error"));
		}

		@Override
		protected void preRepeatableRun(final IStatus status)
		{
			// Each run starts from a fresh PersonTO, with both pincode fields explicitly null.
			person = new PersonTO();
			person.setPincode(null);
			person.setPincodeLength(null);
		}

		@Override
		protected void repeatableRun(final IStatus status)
			throws Exception
		{
			// The status starts as cancel, so closing the wizard or any path that ends early
			// reports cancel; it becomes OK only after createPerson returns.
			getStatusAdapter().setStatus(Status.CANCEL_STATUS);
			showDialogOnError(true);

			if(person != null && status.getSeverity() != IStatus.CANCEL)
			{
				String dialogErrorMessage = null;

				if(status.getSeverity() == IStatus.ERROR)
				{
					final String errorMessage = getErrorMessage();

					// Example: an exception message "timeout" yields the error message followed by
					// ", timeout"; a status without an exception adds nothing.
					final String reason = status.getException() == null ? ""
						: ", " + status.getException().getMessage();

					dialogErrorMessage = errorMessage + reason;
				}

				final PersonEditWizard wizard = new PersonEditWizard();
				wizard.setTitle(Messages.getString("net.fenvinex.spikeclient.core.wizard.page.createPersonPage.title"));
				
				wizard.setErrorMessage(dialogErrorMessage);
				wizard.setPerson(person);

				// Parented to the active shell, which is normally this dialog, so the wizard opens
				// on top of it.
				final WizardDialog wizardDialog = new WizardDialog(Display.getCurrent()
					.getActiveShell(), wizard);
				wizardDialog.create();

				if(wizardDialog.open() == Window.OK)
				{
					showDialogOnError(false);

					final SpikeWSClient webserviceClient = Activator.getDefault()
						.getClient();

					person = wizard.getPerson();

					// Create the person
					final Long personId = webserviceClient.createPerson(person);
					// The returned id is stored on the transfer object so postRepeatableRun can
					// fetch the summary form.
					person.setId(personId);
					
					getStatusAdapter().setStatus(Status.OK_STATUS);
				} else
				{
					getStatusAdapter().setStatus(Status.CANCEL_STATUS);
				}
			}
		}

		@Override
		protected void postRepeatableRun(final IStatus status)
		{
			// Only an OK status creates a result; after a cancelled wizard createdPerson stays
			// null, so buttonPressed keeps the dialog open.
			if(status != null && status.getSeverity() == IStatus.OK)
			{
				final SpikeWSClient webserviceClient = Activator.getDefault()
					.getClient();

				/*
				 * Get the simple person representation of the created person
				 * from the web service.
				 */
				final SimplePersonTO simplePerson = person.getId() == null ? null
					: webserviceClient.getSimplePersonTO(person.getId());

				createdPerson = simplePerson == null ? null
					: new SimplePersonTOImpl(simplePerson);

				// Also set as the selection so getSelectedPerson() returns the new person once
				// buttonPressed closes the dialog.
				selectedPerson = createdPerson;
			}
		}
	}
}
