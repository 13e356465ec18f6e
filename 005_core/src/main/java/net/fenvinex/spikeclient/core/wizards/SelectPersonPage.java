/*
 * Wizard page that lets the user either pick an existing person from a filtered table or enter the
 * details of a new one, then copies the result into a PersonTO. The constructor loads people and
 * genders from the web-service client into maps that the table filter, the label providers and the
 * gender combo read. createControl builds the widgets and attaches one shared ModifyListener to
 * them. refresh calls display, which pushes the current PersonTO into the widgets through
 * UserInterfaceAdaptor; most of its setters fire Modify events, so the listener re-filters the
 * table, switches which fields are shown or enabled, and revalidates. save reads the widgets back
 * through the same adaptor into the PersonTO and keeps the chosen action method for the next
 * display.
 */
package net.fenvinex.spikeclient.core.wizards;

import java.util.Calendar;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Function;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

import javax.xml.datatype.XMLGregorianCalendar;

import net.fenvinex.common.datepicker.widgets.DatePickerCombo;
import net.fenvinex.common.ui.UIPreferencesUtil;
import net.fenvinex.common.ui.wizards.ListenerWizardPage;
import net.fenvinex.spike.spikeclient.jaxws.PersonTO;
import net.fenvinex.spike.spikeclient.jaxws.SimplePersonTO;
import net.fenvinex.spikeclient.CommonUtil;
import net.fenvinex.spikeclient.core.Messages;
import net.fenvinex.common.ui.filters.RegexViewerFilter;
import net.fenvinex.spikeclient.core.providers.PersonIdLabelProvider;
import net.fenvinex.common.ui.sorters.StringIgnoreCaseComparator;
import net.fenvinex.spikeclient.webservices.Activator;
import net.fenvinex.spikeclient.webservices.SpikeWSClient;
import net.fenvinex.spikeclient.webservices.providers.StringIdLabelProvider;
import net.fenvinex.spikeclient.webservices.providers.TOListContentProvider;
import net.fenvinex.spikeclient.webservices.toimpl.SimplePersonTOImpl;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.jface.layout.TableColumnLayout;
import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.jface.viewers.ColumnWeightData;
import org.eclipse.jface.viewers.ComboViewer;
import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.jface.viewers.OwnerDrawLabelProvider;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.TableViewerColumn;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerComparator;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableItem;
import org.eclipse.swt.widgets.Text;

public class SelectPersonPage extends ListenerWizardPage
	{
		/**
		 * Root of all page controls. The show methods of the adaptor relayout it after hiding
		 * controls, and they check it for null because it only exists once createControl has run.
		 */
		private Composite composite;

		/**
		 * PersonTO supplied by setPerson. display reads from it and save writes the page's values
		 * back into it; both skip it when it is null.
		 */
		private PersonTO person;
		/**
		 * Last chosen action method. save stores it and display reapplies it at the end, so
		 * returning to the page keeps the user's choice; null means display keeps its default of
		 * using an existing person.
		 */
		private String actionMethod = null;

		// Lookup maps required for label providers etc.
		private LinkedHashMap<Long, SimplePersonTOImpl> personMap;
		
		/**
		 * Both action-method constants are localized labels. The combo's elements are these
		 * strings, and the page compares selections against them with equals, so their text must
		 * stay distinct.
		 */
		public static final String actionMethodUseExistingPerson = Messages.getString("net.fenvinex.spikeclient.core.account.wizardPage.selectPersonPage.actionMethod.useExistingPerson");
		public static final String actionMethodCreatePerson = Messages.getString("net.fenvinex.spikeclient.core.account.wizardPage.selectPersonPage.actionMethod.createPerson");
		/**
		 * Input array for the action-method combo. The viewer's comparator sorts entries by their
		 * label text, so the shown order can differ from the order of this array.
		 */
		private static final String[] actionMethods = new String[] { actionMethodUseExistingPerson, actionMethodCreatePerson };

	    /**
	     * Gender map from the web service, replaced by loadGenderMap. Its key set is the gender
	     * combo's input, so getGender returns a key and not a label.
	     */
	    private Map<String,String> genderMap = new HashMap<String,String>();
	    
		// Controls on the first page of the wizard
	    private Text firstNamesField;
	    private Text lastNameField;
	    private Label actionMethodLabel;
	    private ComboViewer actionMethodViewer;
	    private Label actionMethodSeparatorLabel;
	    private Label dobLabel;
	    private DatePickerCombo dobField;
	    private Label genderLabel;
	    private ComboViewer genderViewer;
		/**
		 * Built in the constructor over the initial gender map, then given the loaded map through
		 * setMap.
		 */
		private final StringIdLabelProvider genderLabelProvider;	    
	    private Label contactHeading;
	    private Label mobilePhoneLabel;
	    private Text mobilePhoneInput;
	    private Label mobilePhonePincodeLabel;
	    private Button mobilePhonePincodeInput;
	    private Label emailLabel;
	    private Text emailInput;
	    private Label clientPortalAccessLabel;
	    private Button clientPortalAccessInput;
	    private Label ccsHeading;
	    private Label crnLabel;
	    private Text crnField;
	    private Label requestEnrolmentAdvanceLabel;
	    private Button requestEnrolmentAdvanceInput;
	    private TableViewer personViewer;
		/**
		 * Created over the empty personMap and then handed the sorted map by loadPersonMap, which
		 * replaces the field.
		 */
		private PersonIdLabelProvider personIdLabelProvider;

	    // Internal details
	    private Listener modifyListener;
		/**
		 * Single gateway between widgets and values; display, save, validate and the listener all
		 * read and write controls through it.
		 */
		private UserInterfaceAdaptor pageUIAdaptor;

		// Supplies the person ids shown in the table.
		private IStructuredContentProvider contentProvider;

		/**
		 *
		 * Sorts the combo entries by their labels, ignoring case.
		 */
		private final ViewerComparator viewerComparator;

		/**
		 * This filter applies any filter text to the selected object.
		 */
		private PersonViewFilter searchStringFilter;

		/**
		 * The data loads run here, so constructing the page already calls the web-service client,
		 * and a CoreException from loadPersonMap aborts construction.
		 */
		public SelectPersonPage(String pageName, String title, String message, String errorMessage) throws CoreException
			{
				super(pageName);
				this.setTitle(title);
				this.setMessage(message);
				this.setErrorMessage(errorMessage);

				// One listener instance is shared by every control, so its reentrancy flag covers
				// events from all of them.
				modifyListener = new ModifyListener();
				pageUIAdaptor = new UserInterfaceAdaptor();

				contentProvider = new TOListContentProvider();

				// Shared by the action and gender combos; it orders entries by label text,
				// ignoring case.
				viewerComparator = new ViewerComparator(new StringIgnoreCaseComparator());

				searchStringFilter = new PersonViewFilter();

				// Initialise maps and filters:
				// - If you add new map details in the following methods you must
				// ensure that data for the map has already been loaded.
				// - Some of the label providers for dropdowns rely on the data
				// being present before creating them and/or the contents of the maps
				// them being loaded after creation (hence the setMap methods).
				personMap = new LinkedHashMap<Long, SimplePersonTOImpl>();
				// The label provider must exist before loadPersonMap, which calls setPersonMap on
				// it; swapping these lines would throw a NullPointerException.
				personIdLabelProvider = new PersonIdLabelProvider(personMap);
				loadPersonMap();
				// Likewise genderLabelProvider is created before loadGenderMap calls setMap on it.
				genderLabelProvider = new StringIdLabelProvider(genderMap);
				loadGenderMap();
			}

		public PersonTO getPerson()
			{
				return person;
			}

		/**
		 * The person method will provide detail which will be used to fill out the page.
		 * However only the details which are required for the wizard will be updated
		 * in the 'person' passed in via this method.
		 *
		 * @param person
		 */
		public void setPerson(PersonTO person)
			{
				this.person = person;
			}

		public String getActionMethod()
			{
				return actionMethod;
			}

		public void setActionMethod(String actionMethod)
			{
				this.actionMethod = actionMethod;
			}

		/**
		 *
		 * Load people into memory as a map keyed by person id, ordered by
		 * display name ignoring case.
		 *
		 */
		 private void loadPersonMap() throws CoreException 
			{
				Map<Long, SimplePersonTOImpl> returnValue = null;
	
				SpikeWSClient wsClient = Activator.getDefault().getClient();
				// A null result from the client leaves an empty map, so the table shows no rows.
				returnValue = wsClient.getSimplePeopleMap();
	
				// Rebuilds the map in display-name order, ignoring case, because the table has no
				// comparator and shows the key set in iteration order. Example: names "brown",
				// "Adams" and "Clark" give keys in the order Adams, brown, Clark. If two entries
				// share an id, the merge function keeps the one that sorted first.
				personMap =  returnValue == null ? new LinkedHashMap<Long, SimplePersonTOImpl>() : returnValue.values().stream()
				         // pair each person with their display name
				         .map(p -> new Object[] { p.getDisplayName(), p })
				         // sort alphabetically by display name
				         .sorted((o1,o2) -> ((String)o1[0]).compareToIgnoreCase((String)o2[0]))
				         // now get just the person back without the name
				         .map(o -> (SimplePersonTOImpl)o[1])
				         // keep the sorted order in a LinkedHashMap
				         .collect(Collectors.toMap(SimplePersonTO::getId,
									Function.identity(), (p1, p2) -> p1,
											LinkedHashMap::new));
				
				// The field now points at a new map, so the label provider, which captured the old
				// one, must be handed this one.
				personIdLabelProvider.setPersonMap(personMap);
			}

	    private void loadGenderMap()
		{
			// Get genders.
			SpikeWSClient wsClient = Activator.getDefault().getClient();
			// The client's map replaces the field outright; display checks it for null before
			// using its keys.
			genderMap = wsClient.getGenderMap();
			genderLabelProvider.setMap(genderMap);
		}
	    
	    @Override
		public void createControl(Composite parent)
			{
				// Activates the wizard's shell before the controls are built.
				parent.getShell().setActive();

				// Create the parent of all controls
				composite = new Composite(parent, SWT.NULL);
				composite.setLayoutData(new GridData(GridData.FILL_BOTH));
				GridLayout layout = new GridLayout();
				// Two columns, labels on the left and values on the right; full-width rows set
				// horizontalSpan to this count.
				layout.numColumns = 2;
				composite.setLayout(layout);
				
				// First field line
				Label label = new Label(composite, SWT.NONE);
				UIPreferencesUtil.apply(label, new GridData(), UIPreferencesUtil.DIALOG_LABEL_PREFERENCE);
				label.setText(Messages.getString("net.fenvinex.spikeclient.core.account.wizardPage.selectPersonPage.label.firstNames"));

				firstNamesField = new Text(composite, SWT.BORDER);
				GridData gridData = new GridData();
				UIPreferencesUtil.apply(firstNamesField, gridData, UIPreferencesUtil.DIALOG_VALUE_PREFERENCE);
				gridData.horizontalSpan = 1;
				
				label = new Label(composite, SWT.NONE);
				UIPreferencesUtil.apply(label, new GridData(), UIPreferencesUtil.DIALOG_LABEL_PREFERENCE);
				label.setText(Messages.getString("net.fenvinex.spikeclient.core.account.wizardPage.selectPersonPage.label.lastName"));

				lastNameField = new Text(composite, SWT.BORDER);
				gridData = new GridData();
				UIPreferencesUtil.apply(lastNameField, gridData, UIPreferencesUtil.DIALOG_VALUE_PREFERENCE);
				gridData.horizontalSpan = 1;
				
				actionMethodLabel = new Label(composite, SWT.NONE);
				UIPreferencesUtil.apply(actionMethodLabel, new GridData(), UIPreferencesUtil.DIALOG_LABEL_PREFERENCE);
				actionMethodLabel.setText(Messages.getString("net.fenvinex.spikeclient.core.account.wizardPage.selectPersonPage.label.actionMethod"));

				// Read-only, so only the entries in actionMethods can be chosen.
				actionMethodViewer = new ComboViewer(composite, SWT.BORDER | SWT.READ_ONLY);
				gridData = new GridData();
				UIPreferencesUtil.apply(actionMethodViewer.getCombo(), gridData, UIPreferencesUtil.DIALOG_VALUE_PREFERENCE);
				actionMethodViewer.setContentProvider(new ArrayContentProvider());
				actionMethodViewer.setLabelProvider(new LabelProvider());
				actionMethodViewer.setComparator(viewerComparator);
				gridData.widthHint = 200;
				
				actionMethodSeparatorLabel = new Label(composite, SWT.SEPARATOR | SWT.HORIZONTAL);
				gridData = new GridData();
				UIPreferencesUtil.apply(actionMethodSeparatorLabel, gridData, UIPreferencesUtil.DIALOG_VALUE_PREFERENCE);
				// Make the separator span all columns
				gridData.horizontalSpan = layout.numColumns;
				
				dobLabel = new Label(composite, SWT.NONE);
				UIPreferencesUtil.apply(dobLabel, new GridData(), UIPreferencesUtil.DIALOG_LABEL_PREFERENCE);
				dobLabel.setText(Messages.getString("net.fenvinex.spikeclient.core.account.wizardPage.selectPersonPage.label.dob"));

				dobField = new DatePickerCombo(composite, SWT.BORDER);
				gridData = new GridData();
				UIPreferencesUtil.apply(dobField, gridData, UIPreferencesUtil.DIALOG_VALUE_PREFERENCE);
				gridData.horizontalAlignment = SWT.BEGINNING;
				
				genderLabel = new Label(composite, SWT.NONE);
				UIPreferencesUtil.apply(genderLabel, new GridData(), UIPreferencesUtil.DIALOG_LABEL_PREFERENCE);
				genderLabel.setText(Messages.getString("net.fenvinex.spikeclient.core.account.wizardPage.selectPersonPage.label.gender"));

				// Read-only combo whose elements are gender keys, with labels supplied by
				// genderLabelProvider.
				genderViewer = new ComboViewer(composite, SWT.BORDER | SWT.READ_ONLY);
				gridData = new GridData();
				UIPreferencesUtil.apply(genderViewer.getCombo(), gridData, UIPreferencesUtil.DIALOG_VALUE_PREFERENCE);
				genderViewer.setContentProvider(new ArrayContentProvider());
				genderViewer.setLabelProvider(genderLabelProvider);
				genderViewer.setComparator(viewerComparator);
				gridData.widthHint = 200;

				contactHeading = new Label(composite, SWT.NONE);
				UIPreferencesUtil.apply(contactHeading, new GridData(), UIPreferencesUtil.DIALOG_SUBSECTION_PREFERENCE);
				contactHeading.setText(Messages.getString("net.fenvinex.spikeclient.core.wizard.page.personPage.heading.contacts"));
				
				emailLabel = new Label(composite, SWT.NONE);
				UIPreferencesUtil.apply(emailLabel, new GridData(), UIPreferencesUtil.DIALOG_LABEL_PREFERENCE);
				emailLabel.setText(Messages.getString("net.fenvinex.spikeclient.core.wizard.page.personPage.label.email"));

				emailInput = new Text(composite, SWT.BORDER);
				UIPreferencesUtil.apply(emailInput, new GridData(), UIPreferencesUtil.DIALOG_VALUE_PREFERENCE);

				// Left without text; the checkbox beside it carries the caption. The other
				// checkbox labels below follow the same pattern.
				clientPortalAccessLabel = new Label(composite, SWT.NONE);
				UIPreferencesUtil.apply(clientPortalAccessLabel, new GridData(), UIPreferencesUtil.DIALOG_LABEL_PREFERENCE);

				clientPortalAccessInput = new Button(composite, SWT.CHECK);
				gridData = new GridData();
				UIPreferencesUtil.apply(clientPortalAccessInput, gridData, UIPreferencesUtil.DIALOG_VALUE_PREFERENCE);
				clientPortalAccessInput.setText(Messages.getString("net.fenvinex.spikeclient.core.wizard.page.personPage.label.clientPortalAccess"));
				
				mobilePhoneLabel = new Label(composite, SWT.NONE);
				UIPreferencesUtil.apply(mobilePhoneLabel, new GridData(), UIPreferencesUtil.DIALOG_LABEL_PREFERENCE);
				mobilePhoneLabel.setText(Messages.getString("net.fenvinex.spikeclient.core.wizard.page.personPage.label.mobilePhone"));

				mobilePhoneInput = new Text(composite, SWT.BORDER);
				UIPreferencesUtil.apply(mobilePhoneInput, new GridData(), UIPreferencesUtil.DIALOG_VALUE_PREFERENCE);

				mobilePhonePincodeLabel = new Label(composite, SWT.NONE);
				UIPreferencesUtil.apply(mobilePhonePincodeLabel, new GridData(), UIPreferencesUtil.DIALOG_LABEL_PREFERENCE);

				mobilePhonePincodeInput = new Button(composite, SWT.CHECK);
				gridData = new GridData();
				UIPreferencesUtil.apply(mobilePhonePincodeInput, gridData, UIPreferencesUtil.DIALOG_VALUE_PREFERENCE);
				mobilePhonePincodeInput.setText(Messages.getString("net.fenvinex.spikeclient.core.wizard.page.personPage.label.mobilePhoneAsPincode"));
				
				ccsHeading = new Label(composite, SWT.NONE);
				UIPreferencesUtil.apply(ccsHeading, new GridData(), UIPreferencesUtil.DIALOG_SUBSECTION_PREFERENCE);
				ccsHeading.setText(Messages.getString("net.fenvinex.spikeclient.core.wizard.page.personPage.heading.ccms"));

				crnLabel = new Label(composite, SWT.NONE);
				UIPreferencesUtil.apply(crnLabel, new GridData(), UIPreferencesUtil.DIALOG_LABEL_PREFERENCE);
				crnLabel.setText(Messages.getString("net.fenvinex.spikeclient.core.account.wizardPage.selectPersonPage.label.crn"));

				crnField = new Text(composite, SWT.BORDER);
				gridData = new GridData();
				UIPreferencesUtil.apply(crnField, gridData, UIPreferencesUtil.DIALOG_VALUE_PREFERENCE);
				gridData.horizontalSpan = 1;

				requestEnrolmentAdvanceLabel = new Label(composite, SWT.NONE);
				UIPreferencesUtil.apply(requestEnrolmentAdvanceLabel, new GridData(), UIPreferencesUtil.DIALOG_LABEL_PREFERENCE);

				requestEnrolmentAdvanceInput = new Button(composite, SWT.CHECK);
				gridData = new GridData();
				UIPreferencesUtil.apply(requestEnrolmentAdvanceInput, gridData, UIPreferencesUtil.DIALOG_VALUE_PREFERENCE);
				requestEnrolmentAdvanceInput.setText(Messages.getString("net.fenvinex.spikeclient.core.account.wizardPage.selectPersonPage.label.ccmsEnromentAdvance"));
				
				// ----
				// Viewers
				// ----
				Composite viewerComposite = new Composite(composite, SWT.BORDER);
				viewerComposite.setBackground(composite.getBackground());
				gridData = new GridData();
				// Fills the remaining space in both directions and spans both columns, so the
				// person table gets all the height the fields above leave over.
				gridData.grabExcessHorizontalSpace = true;
				gridData.horizontalAlignment = SWT.FILL;
				gridData.grabExcessVerticalSpace = true;
				gridData.verticalAlignment = SWT.FILL;
				// Make the viewer span all columns
				gridData.horizontalSpan = layout.numColumns;
				gridData.horizontalIndent = 10;
				viewerComposite.setLayoutData(gridData);

				// TableColumnLayout sizes the single column from its weight, so the column tracks
				// the composite's width.
				TableColumnLayout tableColumnLayout = new TableColumnLayout();
				viewerComposite.setLayout(tableColumnLayout);

				// VIRTUAL creates rows on demand, and hash lookup lets the viewer find rows by
				// their Long id when setPersonId selects by id.
				personViewer = new TableViewer(new Table(viewerComposite,
						SWT.FULL_SELECTION | SWT.VIRTUAL));
				personViewer.setUseHashlookup(true);
				personViewer.setContentProvider(contentProvider);
				personViewer.getTable().setHeaderVisible(false);
				// Rows pass through searchStringFilter, so the item count later read by the
				// listener counts only people matching the typed names.
				personViewer.addFilter(searchStringFilter);
				TableViewerColumn column = new TableViewerColumn(personViewer, SWT.NONE);
				// PersonLabelProvider draws each row by hand, two lines per row.
				column.setLabelProvider(new PersonLabelProvider());
				// Weight 100 with a 100-pixel minimum; as the only column it takes the full width.
				tableColumnLayout.setColumnData(column.getColumn(), new ColumnWeightData(100,100));

				// Add listeners to react to field changes and person selection
				firstNamesField.addListener(SWT.Modify, modifyListener);
				lastNameField.addListener(SWT.Modify, modifyListener);
				actionMethodViewer.getCombo().addListener(SWT.Modify, modifyListener);
				dobField.addListener(SWT.Modify, modifyListener);
				genderViewer.getCombo().addListener(SWT.Modify, modifyListener);
				mobilePhoneInput.addListener(SWT.Modify, modifyListener);
				mobilePhonePincodeInput.addListener(SWT.Modify, modifyListener);
				emailInput.addListener(SWT.Modify, modifyListener);
				clientPortalAccessInput.addListener(SWT.Modify, modifyListener);
				crnField.addListener(SWT.Modify, modifyListener);
				requestEnrolmentAdvanceInput.addListener(SWT.Modify, modifyListener);
				// The table is the only control registered for Selection; the others use Modify.
				// dispose must remove exactly this set of listeners.
				personViewer.getTable().addListener(SWT.Selection, modifyListener);

				// Display the widgets
				setControl(composite);
			}

		
		public void refresh()
			{
				System.out.println("SelectPersonPage - refresh");
				// display re-reads person and the stored actionMethod, so a refresh overwrites any
				// unsaved edits in the widgets.
				display();
			}

		public void save()
			{
				System.out.println("SelectPersonPage - save");
				// Without a PersonTO only the action method is kept.
				if (person != null)
					{
						if (actionMethodCreatePerson.equals(pageUIAdaptor.getActionMethod()))
							{
								// ----------------------------------------
								// Don't want to set an ID if you select to BRAND NEW person as opposed to an existing one.
								// ----------------------------------------
								person.setId(null);
							}
						else
							{
								// Takes the id of the selected table row, which is null when no
								// row is selected.
								person.setId(pageUIAdaptor.getPersonId());									
							}
						
						
						// ----------------------------------------
						// CCMS Identification Section
						// ----------------------------------------
						person.setCrn(pageUIAdaptor.getCrn());
						person.setRequestEnrolmentAdvance(pageUIAdaptor.getRequestEnrolmentAdvance());

						// ----------------------------------------
						// Contact Section
						// ----------------------------------------
						person.setEmail(pageUIAdaptor.getEmail());
						person.setMobilePhone(pageUIAdaptor.getMobilePhone());
						// Pincode and its length are derived from the mobile phone text, and both
						// are null unless the pincode checkbox is ticked.
						person.setPincode(pageUIAdaptor.getPincode());
						person.setPincodeLength(pageUIAdaptor.getPincodeLength());

						// ----------------------------------------
						// Nature Section
						// ----------------------------------------
						person.setDateOfBirth(pageUIAdaptor.getDob());
						// The female flag is cleared; the sex is carried only by the gender key
						// set next.
						person.setFemale(null);
						person.setGender(pageUIAdaptor.getGender());
						
						// ----------------------------------------
						// Identification Section
						// ----------------------------------------
						person.setFirstNames(pageUIAdaptor.getFirstNames());
						person.setLastName(pageUIAdaptor.getLastName());
					}
				
				// Stored even when person is null, so display can restore the choice later.
				actionMethod = pageUIAdaptor.getActionMethod();
			}

		@Override
		public void dispose()
			{
				// Detaches the listeners that createControl attached, on the same event types,
				// before the superclass disposes the page.
				if (modifyListener != null)
					{
						firstNamesField.removeListener(SWT.Modify, modifyListener);
						lastNameField.removeListener(SWT.Modify, modifyListener);
						actionMethodViewer.getCombo().removeListener(SWT.Modify, modifyListener);
						dobField.removeListener(SWT.Modify, modifyListener);
						genderViewer.getCombo().removeListener(SWT.Modify, modifyListener);
						mobilePhoneInput.removeListener(SWT.Modify, modifyListener);
						mobilePhonePincodeInput.removeListener(SWT.Modify, modifyListener);
						emailInput.removeListener(SWT.Modify, modifyListener);
						clientPortalAccessInput.removeListener(SWT.Modify, modifyListener);
						crnField.removeListener(SWT.Modify, modifyListener);
						requestEnrolmentAdvanceInput.removeListener(SWT.Modify, modifyListener);
						personViewer.getTable().removeListener(SWT.Selection, modifyListener);
					}
				super.dispose();
			}

		/**
		 * Display page wizard details based on what was provided.
		 */
		private void display()
			{
				// The table starts disabled; the listener enables it once names are typed and
				// people match.
				pageUIAdaptor.lockPeople(true);
		        // The table's elements are person ids; labels and filtering look them up in
		        // personMap.
		        if (personMap != null) {
		        	// Confirmed no duplicates at build of this map.
		        	personViewer.setInput(personMap.keySet());
		        }
		        
		        actionMethodViewer.setInput(actionMethods);
		        // Defaults to using an existing person. When this changes the combo, the fired
		        // Modify event reaches the listener, which shows the table and hides the detail
		        // fields.
		        pageUIAdaptor.setActionMethod(actionMethodUseExistingPerson);

		        if (genderMap != null) {
		        	genderViewer.setInput(genderMap.keySet());
		        }

		        if (person != null)
					{
				        // Each setter fires a Modify event only when the value differs from what
				        // is shown, so unchanged values cause no listener runs.
				        pageUIAdaptor.setPersonId(person.getId());
				        pageUIAdaptor.setEmail(person.getEmail());
				        pageUIAdaptor.setClientPortalAccess(person.isClientPortalAccess());
				        // Client portal access is disabled when the email is missing or empty.
				        pageUIAdaptor.lockClientPortalAccess(person.getEmail() == null || person.getEmail().isEmpty());
				        pageUIAdaptor.setMobilePhone(person.getMobilePhone());

				        pageUIAdaptor.setCrn(person.getCrn());
				        pageUIAdaptor.setRequestEnrolmentAdvance(person.isRequestEnrolmentAdvance());
				        // Enrolment advance is disabled when there is no CRN.
				        pageUIAdaptor.lockRequestEnrolmentAdvance(person.getCrn() == null || person.getCrn().isEmpty());

				        Integer mobilePhoneNumber = null;
				        try
							{
								// A null mobile phone throws here as well, and the catch treats it
								// like unparsable text. Example: "0412 345 678" strips to
								// "0412345678" and parses to 412345678, so the pincode box is
								// enabled; "n/a" or a number beyond the int range leaves null and
								// the box disabled.
								mobilePhoneNumber = Integer.valueOf(person.getMobilePhone().replaceAll(" ", ""));
							}
						catch (Exception e)
							{
								// We can't get a mobile phone number from the mobile phone
							}					        
				        boolean lockMobilePhonePincode = mobilePhoneNumber == null || mobilePhoneNumber.intValue() <= 0;
				        pageUIAdaptor.lockMobilePhonePincode(lockMobilePhonePincode);

				        pageUIAdaptor.setFirstNames(person.getFirstNames());
						pageUIAdaptor.setLastName(person.getLastName());						
						pageUIAdaptor.setDob(person.getDateOfBirth());
						pageUIAdaptor.setGender(person.getGender());
					}

				if (actionMethod != null)
					{
						// Applied last, so a saved choice overrides both the default set above and
						// any switch made by events from the name setters.
						pageUIAdaptor.setActionMethod(actionMethod);
					}
				firstNamesField.setFocus();
			}

		/**
		 * Check the dialog to ensure the user has entered all the information
		 * needed to save the changes.
		 */
		private boolean validate()
			{
				// If no action method is selected, the page counts as valid and the error is
				// cleared.
				String actionMethod = pageUIAdaptor.getActionMethod();
				
				if (actionMethod != null)
					{
						// Creating requires both names and a gender. Example: first names "Ann"
						// with an empty last name fails with the name message before gender is
						// checked.
						if (actionMethod.equals(actionMethodCreatePerson))
							{
								// ----------------------------------------
								// While creating a person, names and gender should be filled
								// ----------------------------------------
								if ((pageUIAdaptor.getFirstNames().isEmpty()) ||
									(pageUIAdaptor.getLastName().isEmpty()))
									{
										this.setErrorMessage(Messages.getString("net.fenvinex.spikeclient.core.account.wizardPage.selectPersonPage.check.name"));
										return false;
									}
		
								if (pageUIAdaptor.getGender() == null)
									{
										this.setErrorMessage(Messages.getString("net.fenvinex.spikeclient.core.account.wizardPage.selectPersonPage.check.gender"));
										return false;
									}
							}
						else
							{
								// Use existing user
								if ((pageUIAdaptor.getFirstNames().isEmpty()) &&
										(pageUIAdaptor.getLastName().isEmpty()))
										{
											// Existing person with both names empty: the page is
											// incomplete, but no error message is shown.
											this.setErrorMessage(null);
											return false;
										}
				
								// Otherwise a table row must be selected; typed names alone do not
								// complete the page.
								if (pageUIAdaptor.getPersonId() == null)
									{
										this.setErrorMessage(Messages.getString("net.fenvinex.spikeclient.core.account.wizardPage.selectPersonPage.check.person"));
										return false;
									}
							}
					}
				
				this.setErrorMessage(null);

				return true;
			}

		// --------------------------------------
		// Convenience Classes
		// --------------------------------------

		class ModifyListener implements Listener
			{
				/**
				 * True while an outermost event is being handled. Adaptor setters called below
				 * fire Modify events synchronously, and those re-enter handleEvent while this flag
				 * is still set.
				 */
				private boolean alreadyValidating = false;

				@Override
				public void handleEvent(Event event)
					{
						// Only the outermost event validates; nested events raised
						// while handling this one skip validation.
						boolean performValidation = !alreadyValidating;
						if (performValidation)
							{
								alreadyValidating = true;
							}

						
						if (event != null)
							{
						        if(event.widget.equals(firstNamesField) || event.widget.equals(lastNameField)) {
									// Matches last name then first names anywhere, ignoring case,
									// with the typed text quoted so regex characters are literal.
									// Example: last "Smi" and first "Jo" give
									// (?i).*\QSmi\E.*\QJo\E.*, which matches the filter's "Smith
									// John". Both fields empty give a pattern that matches any
									// name.
									final String regex = "(?i).*" + Pattern.quote(pageUIAdaptor.getLastName().trim()) + ".*" + Pattern.quote(pageUIAdaptor.getFirstNames().trim()) + ".*";
									searchStringFilter.setRegexPattern(regex);
									
									// refresh(false) reapplies the filter without updating the
									// labels of existing rows.
									personViewer.refresh(false);
								}

							
								// Counted after filtering, so it reflects only matching people.
								final boolean eligiblePeople = personViewer.getTable().getItemCount() > 0;
								// Example with three matches: first "Jo" and last empty lock the
								// action combo, because one name is missing, but leave the table
								// enabled, because not both are empty. With zero matches both stay
								// locked.
								boolean actionMethodLocked = !eligiblePeople || pageUIAdaptor.getFirstNames().isEmpty() || pageUIAdaptor.getLastName().isEmpty();
								boolean selectPersonLocked = !eligiblePeople || (pageUIAdaptor.getFirstNames().isEmpty() && pageUIAdaptor.getLastName().isEmpty());
								
						        if(event.widget.equals(firstNamesField) || event.widget.equals(lastNameField)) {
						        	// Any name edit resets the action method: use existing when
						        	// people match, create when none do. The setter's own Modify
						        	// event re-enters this handler, which then shows or hides the
						        	// table.
						        	pageUIAdaptor.setActionMethod(eligiblePeople ? actionMethodUseExistingPerson : actionMethodCreatePerson);
								}

						        if (event.widget.equals(actionMethodViewer.getCombo())) {
						        	boolean showPeople = actionMethodUseExistingPerson.equals(pageUIAdaptor.getActionMethod());
									// Using an existing person shows the table and hides the
									// detail fields; creating does the reverse.
									pageUIAdaptor.showPeople(showPeople);
								}

						        if (event.widget.equals(emailInput)) {
						        	String email = pageUIAdaptor.getEmail();
						        	boolean setAccessClientPortal = !email.isEmpty();
						        	// An empty email disables client portal access.
						        	pageUIAdaptor.lockClientPortalAccess(!setAccessClientPortal);
								}

						        if (event.widget.equals(mobilePhoneInput)) {
						        	Integer mobileNumber = null;
									try
										{
											// Same parse as in display: the pincode box is enabled
											// only when the text, with spaces removed, parses to a
											// positive int.
											mobileNumber = Integer.valueOf(pageUIAdaptor.getMobilePhone().replaceAll(" ", ""));
										}
									catch (Exception e)
										{
										}
						        	pageUIAdaptor.lockMobilePhonePincode(mobileNumber == null || mobileNumber <= 0);
								}

						        if (event.widget.equals(crnField)) {
					        		String crn = pageUIAdaptor.getCrn();
					        		boolean setRequestEnrolmentAdvance = !crn.isEmpty();
						        	// Unlike the email case, a CRN edit also sets the checkbox:
						        	// ticked and enabled when the CRN is non-empty, cleared and
						        	// disabled when it is empty.
						        	pageUIAdaptor.setRequestEnrolmentAdvance(setRequestEnrolmentAdvance);
					        		pageUIAdaptor.lockRequestEnrolmentAdvance(!setRequestEnrolmentAdvance);
								}
						        
								// Runs for every event, so lock and visibility states always
								// follow the current names and match count.
								pageUIAdaptor.lockActionMethod(actionMethodLocked);
								pageUIAdaptor.showActionMethod(eligiblePeople);
								pageUIAdaptor.lockPeople(selectPersonLocked);
							}
						if (performValidation)
							{
								// Check the content of the page
								alreadyValidating = false;
								boolean validated = validate();
								// The page's completion follows the validation result.
								setPageComplete(validated);
							}
					}
			}

		/**
		 * Wraps each control with a getter and a setter. Setters for text, combo, date and table
		 * values fire a hand-built Modify event only when the value changes, which drives
		 * ModifyListener the same way user edits would; checkbox setters fire nothing.
		 */
		class UserInterfaceAdaptor
			{
				private boolean isDifferent(Object oldValue, Object newValue)
					{
						// Null-safe inequality. (null, null) is unchanged, while ("", null) counts
						// as changed, so setFirstNames(null) on an empty field still sets "" and
						// fires an event.
						boolean changed = ((oldValue == null && newValue != null) || (newValue == null && oldValue != null) || (oldValue != null && newValue != null && !oldValue.equals(newValue)));
						return changed;
					}

				public String getFirstNames()
				{
					String returnValue = firstNamesField.getText();
					return returnValue;
				}
				
				public void setFirstNames(String newValue)
				{
					String oldValue = getFirstNames();
					if (isDifferent(oldValue, newValue))
					{
						// A null value is shown as an empty string. The event's widget is set by
						// hand because the listener decides what to do from event.widget.
						firstNamesField.setText(newValue == null ? "" : newValue);
						Event event = new Event();
						event.widget = firstNamesField;
						firstNamesField.notifyListeners(SWT.Modify, event);
					}
				}

				public String getLastName()
				{
					String returnValue = lastNameField.getText();
					return returnValue;
				}
				
				public void setLastName(String newValue)
				{
					String oldValue = getLastName();
					if (isDifferent(oldValue, newValue))
					{
						lastNameField.setText(newValue == null ? "" : newValue);
						Event event = new Event();
						event.widget = lastNameField;
						lastNameField.notifyListeners(SWT.Modify, event);
					}
				}

				public void showActionMethod(boolean show) {
					// Hiding alone keeps the grid cell; exclude also removes it from layout, and
					// layout(true) reflows the composite. The casts require each control's layout
					// data to be a GridData.
					actionMethodSeparatorLabel.setVisible(show);
					((GridData) actionMethodSeparatorLabel.getLayoutData()).exclude = !show;
					actionMethodLabel.setVisible(show);
					((GridData) actionMethodLabel.getLayoutData()).exclude = !show;
					actionMethodViewer.getControl().setVisible(show);
					((GridData) actionMethodViewer.getControl().getLayoutData()).exclude = !show;

					if (composite != null)
						composite.layout(true);
				}

				public void lockActionMethod(boolean locked) {
					actionMethodSeparatorLabel.setEnabled(!locked);
					actionMethodLabel.setEnabled(!locked);
					actionMethodViewer.getControl().setEnabled(!locked);
				}

				public String getActionMethod()
					{
						String returnValue = null;
						// Null when nothing is selected or the selection is not a String.
						Object selection = ((IStructuredSelection) actionMethodViewer.getSelection()).getFirstElement();
						returnValue = (selection != null && selection instanceof String) ? (String) selection : null;
						return returnValue;
					}

				public void setActionMethod(String newValue)
					{
						String oldValue = getActionMethod();
						if (isDifferent(oldValue, newValue))
							{
								// The true argument reveals the selected entry; a null value
								// clears the selection.
								actionMethodViewer.setSelection((newValue == null) ? null : new StructuredSelection(newValue), true);
								Event event = new Event();
								event.widget = actionMethodViewer.getCombo();
								actionMethodViewer.getCombo().notifyListeners(SWT.Modify, event);
							}
					}

				public XMLGregorianCalendar getDob()
				{
					XMLGregorianCalendar dateTime = null;
					if (dobField.getDate() != null)
					{
						// The clone keeps setToStartOfDay from altering the Calendar object
						// returned by the picker. The result is null when no date is chosen.
						Calendar date = (Calendar) dobField.getDate().clone();
						CommonUtil.setToStartOfDay(date);
						dateTime = CommonUtil.toXmlCalendar(date);
					}
					return dateTime;
				}

				public void setDob(XMLGregorianCalendar newValue)
				{
					XMLGregorianCalendar oldValue = getDob();
					if (isDifferent(oldValue, newValue))
					{
						Calendar dateTime = newValue == null ? null : newValue.toGregorianCalendar();
						dobField.setDate(dateTime);
					
						Event event = new Event();
						event.widget = dobField;
						dobField.notifyListeners(SWT.Modify, event);
					}
				}
				
				public String getGender()
					{
						String returnValue = null;
						Object selection = ((IStructuredSelection) genderViewer.getSelection()).getFirstElement();
						returnValue = (selection != null && selection instanceof String) ? (String) selection : null;
						return returnValue;
					}

				public void setGender(String newValue)
				{
					String oldValue = getGender();
					if (isDifferent(oldValue, newValue))
					{
						genderViewer.setSelection((newValue == null) ? null : new StructuredSelection(newValue), true);
						Event event = new Event();
						event.widget = genderViewer.getCombo();
						genderViewer.getCombo().notifyListeners(SWT.Modify, event);
					}
				}
				
				public String getEmail()
				{
					String returnValue = emailInput.getText();
					return returnValue;
				}
				
				public void setEmail(String newValue)
				{
					String oldValue = getEmail();
					if (isDifferent(oldValue, newValue))
					{
						emailInput.setText(newValue == null ? "" : newValue);
						Event event = new Event();
						event.widget = emailInput;
						emailInput.notifyListeners(SWT.Modify, event);
					}
				}
				
				public String getMobilePhone()
				{
					String returnValue = mobilePhoneInput.getText();
					return returnValue;
				}

				public void setMobilePhone(String newValue)
				{
					String oldValue = getMobilePhone();
					if (isDifferent(oldValue, newValue))
					{
						mobilePhoneInput.setText(newValue == null ? "" : newValue);
						Event event = new Event();
						event.widget = mobilePhoneInput;
						mobilePhoneInput.notifyListeners(SWT.Modify, event);
					}
				}
					
				public Integer getPincode(){
					Integer returnValue = null;
					
					try
						{
							String pincodeText = mobilePhoneInput.getText() == null ? null : mobilePhoneInput.getText().replaceAll(" ", "");
							// Example: "0412 345" with the box ticked gives 412345; with the box
							// unticked, or with text such as "abc", the result is null.
							returnValue = (pincodeText == null || !Boolean.TRUE.equals(getMobilePhonePincode())) ? null : Integer.valueOf(pincodeText);
						}
					catch (NumberFormatException e)
						{
							// Don't set the value if there is text in the pincode field which isn't an integer
						}
					return returnValue;
				}

				public Integer getPincodeLength(){
					String pincodeText = mobilePhoneInput.getText() == null ? null : mobilePhoneInput.getText().replaceAll(" ", "");
					// Counts the stripped text as typed, so "0412 345" gives 7 even though
					// getPincode drops the leading zero; non-numeric text is not rejected here.
					Integer returnValue = (pincodeText == null || !Boolean.TRUE.equals(getMobilePhonePincode())) ? null : Integer.valueOf(pincodeText.length());
					return returnValue;
				}
				
				public String getCrn()
				{
					String returnValue = crnField.getText();
					return returnValue;
				}
				
				public void setCrn(String newValue)
				{
					String oldValue = getCrn();
					if (isDifferent(oldValue, newValue))
					{
						crnField.setText(newValue == null ? "" : newValue);
						Event event = new Event();
						event.widget = crnField;
						crnField.notifyListeners(SWT.Modify, event);
					}
				}
				
				public Boolean getRequestEnrolmentAdvance()
				{
					return requestEnrolmentAdvanceInput.getSelection();
				}

				public void setRequestEnrolmentAdvance(Boolean value)
				{
					// Null is treated as false.
					requestEnrolmentAdvanceInput.setSelection(value != null && value.booleanValue());
				}
				
				public void lockRequestEnrolmentAdvance(boolean locked)
				{
					requestEnrolmentAdvanceInput.setEnabled(!locked);
				}

				public void lockPeople(boolean locked)
				{
					personViewer.getTable().setEnabled(!locked);
				}
				
				public Boolean getClientPortalAccess()
				{
					return clientPortalAccessInput.getSelection();
				}

				public void setClientPortalAccess(Boolean value)
				{
					clientPortalAccessInput.setSelection(value != null && value.booleanValue());
				}
				
				public void lockClientPortalAccess(boolean locked)
				{
		        	clientPortalAccessInput.setEnabled(!locked);
				}

				public Boolean getMobilePhonePincode()
				{
					return mobilePhonePincodeInput.getSelection();
				}

				public void setMobilePhonePincode(Boolean value)
				{
					mobilePhonePincodeInput.setSelection(value != null && value.booleanValue());
				}
				
				public void lockMobilePhonePincode(boolean locked)
				{
					mobilePhonePincodeInput.setEnabled(!locked);
				}
				
				public void showPeople(boolean show)
				{
	        // With show true the table is visible and every detail section is hidden; with false
	        // the reverse. The table's parent composite is toggled too, because it holds the
	        // border and the layout data.
	        personViewer.getControl().setVisible(show);
	        personViewer.getControl().getParent().setVisible(show);
			((GridData) personViewer.getControl().getParent().getLayoutData()).exclude = !show;

		        dobLabel.setVisible(!show);
			((GridData) dobLabel.getLayoutData()).exclude = show;
		        dobField.setVisible(!show);
			((GridData) dobField.getLayoutData()).exclude = show;
		        genderLabel.setVisible(!show);
			((GridData) genderLabel.getLayoutData()).exclude = show;
		        genderViewer.getControl().setVisible(!show);
			((GridData) genderViewer.getControl().getLayoutData()).exclude = show;

				contactHeading.setVisible(!show);
			((GridData) contactHeading.getLayoutData()).exclude = show;
				emailLabel.setVisible(!show);
			((GridData) emailLabel.getLayoutData()).exclude = show;
				emailInput.setVisible(!show);
			((GridData) emailInput.getLayoutData()).exclude = show;
				// Client portal access is always hidden
				clientPortalAccessLabel.setVisible(false);
			((GridData) clientPortalAccessLabel.getLayoutData()).exclude = true;
				clientPortalAccessInput.setVisible(false);
			((GridData) clientPortalAccessInput.getLayoutData()).exclude = true;
				mobilePhoneLabel.setVisible(!show);
			((GridData) mobilePhoneLabel.getLayoutData()).exclude = show;
				mobilePhoneInput.setVisible(!show);
			((GridData) mobilePhoneInput.getLayoutData()).exclude = show;
				mobilePhonePincodeLabel.setVisible(!show);
			((GridData) mobilePhonePincodeLabel.getLayoutData()).exclude = show;
				mobilePhonePincodeInput.setVisible(!show);
			((GridData) mobilePhonePincodeInput.getLayoutData()).exclude = show;
				
				ccsHeading.setVisible(!show);
			((GridData) ccsHeading.getLayoutData()).exclude = show;
				crnLabel.setVisible(!show);
			((GridData) crnLabel.getLayoutData()).exclude = show;
		        crnField.setVisible(!show);
			((GridData) crnField.getLayoutData()).exclude = show;
				// Enrolment advance request is always hidden
				requestEnrolmentAdvanceLabel.setVisible(false);
			((GridData) requestEnrolmentAdvanceLabel.getLayoutData()).exclude = true;
				requestEnrolmentAdvanceInput.setVisible(false);
			((GridData) requestEnrolmentAdvanceInput.getLayoutData()).exclude = true;

		        if (composite != null)
			        composite.layout(true);
				}

				public Long getPersonId()
					{
						Long returnValue = null;
						Object selection = ((IStructuredSelection) personViewer.getSelection()).getFirstElement();
						// Row elements are Long ids, so the result is the selected person's id, or
						// null when no row is selected.
						returnValue = (selection != null && selection instanceof Long) ? (Long) selection : null;
						return returnValue;
					}

				public void setPersonId(Long newValue)
					{
						Long oldValue = getPersonId();
						if (isDifferent(oldValue, newValue))
							{
								// Selects and reveals the row for the given id, then sends a
								// Modify event to the table.
								personViewer.setSelection((newValue == null) ? null : new StructuredSelection(newValue), true);
								Event event = new Event();
								event.widget = personViewer.getTable();
								personViewer.getTable().notifyListeners(SWT.Modify, event);
							}
					}

			}
		
		/**
		 *
		 * The Filter class allows us to add our filter condition in the select
		 * method and return a boolean response if the row is to be displayed.
		 */
		class PersonViewFilter extends RegexViewerFilter
			{

				@Override
				public boolean select(Viewer viewer, Object parentElement, Object element)
					{
						// Only Long ids present in personMap can pass; any other element is
						// hidden.
						boolean returnValue = false;
						if (element instanceof Long)
							{
								Long personId = (Long) element;
								SimplePersonTOImpl person = personMap.get(personId);
								if (person != null)
									{
										// Builds "last first", the same order the listener's regex
										// expects.
										String personName = person.getLastName() + ' ' + person.getFirstNames();
										returnValue = patternMatches(personName);
									}
							}
						return returnValue;
					}
			}
		
		/**
		 *
		 * Paints each person row with the display name on the first line and
		 * the mobile and email details on a second line.
		 */
		private class PersonLabelProvider extends OwnerDrawLabelProvider
			{

				protected void measure(Event event, Object element)
					{
						// Each row is 2.5 font heights tall to fit two lines of text. Example: a
						// 16-pixel font gives 40-pixel rows.
						event.height = (int) (event.gc.getFontMetrics().getHeight() * Double.valueOf(2.5));
					}

				protected void paint(Event event, Object element)
					{
						Long personId = (element instanceof Long) ? (Long) element : null;
						SimplePersonTOImpl person = (personId != null && personMap != null) ? personMap.get(personId) : null;
						if (person != null)
							{

								// Bounds of this row's cell in the column being painted.
								Rectangle columnBounds = ((TableItem) event.item).getBounds(event.index);
								int fontHeight = event.gc.getFontMetrics().getHeight();

								String primaryDetails = person.getDisplayName();

								// Spaces are removed from the mobile and the email is trimmed; " |
								// " joins them only when both are non-empty. Example: mobile "0412
								// 345" with no email gives "0412345".
								String secondaryDetails = (person.getMobile() != null) ? person.getMobile().replace(" ", "") : "";
								if (person.getEmail() != null)
									{
										String email = person.getEmail().trim();
										if (email.length() > 0 && secondaryDetails.length() > 0)
											{
												secondaryDetails = secondaryDetails + " | ";
											}
										secondaryDetails = secondaryDetails + email;
									}
								if (secondaryDetails.isEmpty())
									{
										// This fallback text is a fixed English string, not taken
										// from Messages.
										secondaryDetails = "No mobile or email details";
									}
								
								// Selected rows keep the graphics context's current colours.
								boolean itemSelected = (event.detail & SWT.SELECTED) != 0;

								// Grey out the name when the table is disabled.
								Table parent = ((TableItem) event.item).getParent();
								if (!itemSelected)
									{
										if (!parent.isEnabled()) event.gc.setForeground(Display.getDefault().getSystemColor(SWT.COLOR_DARK_GRAY));
									}

								// Both lines start 10 pixels in; the name sits a quarter font
								// height below the row top and the details one and a quarter
								// below. With a 16-pixel font, that is y + 4 and y + 20.
								event.gc.drawText(primaryDetails, columnBounds.x + 10, columnBounds.y + Math.round(fontHeight * 0.25f), true);

								// Secondary details are grey unless the row is selected
								if (!itemSelected)
									{
										event.gc.setForeground(Display.getDefault().getSystemColor(SWT.COLOR_DARK_GRAY));
									}

								event.gc.drawText(secondaryDetails, columnBounds.x + 10, columnBounds.y + Math.round(fontHeight * 1.25f), true);
							}
					}

				protected void erase(Event event, Object element)
					{
						// Only unselected rows of a disabled table are filled with the widget
						// background colour; otherwise this method draws nothing.
						boolean itemSelected = (event.detail & SWT.SELECTED) != 0;

						// Paint the widget background behind unselected rows while the table is disabled.
						Table parent = ((TableItem) event.item).getParent();
						if (!itemSelected)
							{
								if (!parent.isEnabled())
									{
										event.gc.setBackground(Display.getDefault().getSystemColor(SWT.COLOR_WIDGET_BACKGROUND));
										event.gc.fillRectangle(event.getBounds());
									}
							}
					}

				@Override
				public boolean useNativeToolTip(Object object)
					{
						return true;
					}

			}

	}
