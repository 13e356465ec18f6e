package net.fenvinex.spikeclient.core.dialogs;

import java.util.Calendar;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import net.fenvinex.common.ui.UIPreferencesUtil;
import net.fenvinex.spike.spikeclient.jaxws.CcmsVacancyAgeGroupTO;
import net.fenvinex.spike.spikeclient.jaxws.CcmsVacancyAgeGroupValueTO;
import net.fenvinex.spike.spikeclient.jaxws.CcmsVacancyTO;
import net.fenvinex.spikeclient.core.Messages;
import net.fenvinex.spikeclient.webservices.Activator;
import net.fenvinex.spikeclient.webservices.SpikeWSClient;
import net.fenvinex.spikeclient.webservices.providers.TOListContentProvider;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.TitleAreaDialog;
import org.eclipse.jface.viewers.CellEditor;
import org.eclipse.jface.viewers.CheckboxCellEditor;
import org.eclipse.jface.viewers.ColumnLabelProvider;
import org.eclipse.jface.viewers.EditingSupport;
import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.TableViewerColumn;
import org.eclipse.jface.viewers.TextCellEditor;
import org.eclipse.swt.SWT;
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
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.Text;

/**
 * Dialog for editing service availability data. 
 */
public class CcmsVacanciesEditDialog extends TitleAreaDialog {

	/** The list of vacancies to be edited. */
	private List<CcmsVacancyTO> vacancies;

	private TableViewer viewer;
	
	/** Maps from age group ID to its corresponding check box */
	private Map<Long, Button> ageGroupCareProvidedButtons = new HashMap<Long, Button>();
	
	/** Set of age group IDs in `vacancies` */
	private Set<Long> relevantAgeGroupIds = new HashSet<Long>();
	
	/** A map from IDs to age group TOs */
	private Map<Long, CcmsVacancyAgeGroupTO> ageGroupsMap = new HashMap<Long, CcmsVacancyAgeGroupTO>();

	/** Dialog image */
	private Image dialogImage = null;
	
	/** Dialog title */
	private String title;
	
	/** Dialog's message (area below title) */
    private String message;
    
    /** The message displayed when an error must be shown to the user */
	private String errorMessage;

    /** Input box for the user to type the post code */
	private Text postCodeField;
	/** Button that allows the user to set whether the service is operational */
	private Button serviceOperationalInput;

	private Button okButton;
	private Listener modifyListener;
	private UserInterfaceAdaptor userInterfaceAdaptor;
	private IStructuredContentProvider contentProvider;

	/**
	 * Constructor
	 * 
	 * @param parentshell
	 * @param title 
	 * @param message
	 * @param errorMessage
	 */
	public CcmsVacanciesEditDialog(Shell parentshell, String title, String message, String errorMessage) {
		super(parentshell);
		this.title = title;
		this.message = message;
		this.errorMessage = errorMessage;
		
		this.modifyListener = new ModifyListener();
		this.contentProvider = new TOListContentProvider();
		this.userInterfaceAdaptor = new UserInterfaceAdaptor();
	}

	/**
	 * Returns the list of vacancies with any changes
	 * 
	 * @return the list of vacancies
	 */
	public List<CcmsVacancyTO> getVacancies() {
		return this.vacancies;
	}

	/**
	 * Sets the list of vacancies to be edited
	 * 
	 * @param vacancies list of vacancies the data for which it will collect
	 * @throws CoreException
	 */
	public void setVacancies(List<CcmsVacancyTO> vacancies) throws CoreException {
		// Must be called before the dialog is opened, because createDialogArea builds one check
		// box and one column for each id collected here. Ids are only ever added to
		// relevantAgeGroupIds, never removed.
		this.vacancies = vacancies;
		this.loadCcmsAgeGroupMap();

		for (CcmsVacancyTO vacancy : vacancies) {
			for (CcmsVacancyAgeGroupValueTO vacancyAgeGroupValue : vacancy.getAgeGroupValues()) {
				this.relevantAgeGroupIds.add(vacancyAgeGroupValue.getAgeGroupId());
			}
		}
	}

	/**
	 * Loads local copy of age group information
	 * 
	 * @throws CoreException
	 */
	private void loadCcmsAgeGroupMap() throws CoreException {
		SpikeWSClient wsClient =  Activator.getDefault().getClient();
		Map<Long, CcmsVacancyAgeGroupTO> ageGroupsMap = new HashMap<Long, CcmsVacancyAgeGroupTO>();
		
		for (CcmsVacancyAgeGroupTO ageGroup : wsClient.getCcmsVacancyAgeGroupList()) {
			ageGroupsMap.put(ageGroup.getId(), ageGroup);
		}
		// The new map is assigned only after the whole list has been read, so a failing web
		// service call leaves the previous map in place.
		this.ageGroupsMap = ageGroupsMap;

	}
	
	@Override
	public void create() {
        super.create();
        setTitle(title);
        setMessage(message);
        // Runs after super.create(), which has already built the button bar and called validate().
        // A non-empty constructor error message therefore replaces the one validate() set, and
        // stays until the next modify event.
        if (errorMessage != null && errorMessage.length() > 0) {
            setErrorMessage(errorMessage);
        }
        if (dialogImage == null) {
            dialogImage = net.fenvinex.spikeclient.core.Activator.getDefault().getImageRegistry().get("ChargeIcon.png");
        }
	}
	
	/** {@inheritdoc} */
	protected Control createDialogArea(Composite parent) {
		parent.getShell().setActive();

		Composite composite = new Composite(parent, SWT.NONE);
		composite.setLayoutData(new GridData(GridData.FILL_BOTH));

		GridLayout layout = new GridLayout();
		layout.numColumns = 2;
		composite.setLayout(layout);

		Label label;
		GridData gridData;
		
		// Place and service details
		
		label = new Label(composite, SWT.NONE);
		UIPreferencesUtil.apply(label, new GridData(), UIPreferencesUtil.DIALOG_SUBSECTION_PREFERENCE);
		label.setText(Messages.getString("net.fenvinex.spikeclient.core.ccmsVacancy.editDialog.label.vacancyHeading"));

		label = new Label(composite, SWT.NONE);
		UIPreferencesUtil.apply(label, new GridData(), UIPreferencesUtil.DIALOG_LABEL_PREFERENCE);
		label.setText(Messages.getString("net.fenvinex.spikeclient.core.ccmsVacancy.editDialog.label.postCode"));
		postCodeField = new Text(composite, SWT.BORDER);
		
		gridData = new GridData();
		UIPreferencesUtil.apply(postCodeField, gridData, UIPreferencesUtil.DIALOG_VALUE_PREFERENCE);
		gridData.horizontalSpan = 1;

		serviceOperationalInput = new Button(composite, SWT.CHECK);
		gridData = new GridData();
		UIPreferencesUtil.apply(serviceOperationalInput, gridData, UIPreferencesUtil.DIALOG_LABEL_PREFERENCE);
		gridData.horizontalSpan = layout.numColumns;
		gridData.horizontalAlignment = GridData.FILL;
		serviceOperationalInput.setText(Messages.getString("net.fenvinex.spikeclient.core.ccmsVacancy.editDialog.label.serviceOperational"));
		
		// Order follows HashSet iteration, not vacancy order. Every id must be present in
		// ageGroupsMap, since getName() is called on the looked-up value.
		for (Long ageGroupId : this.relevantAgeGroupIds) {
			CcmsVacancyAgeGroupTO ageGroup = this.ageGroupsMap.get(ageGroupId);
			
			Button careProvidedInput = new Button(composite, SWT.CHECK);
			
			gridData = new GridData();
			UIPreferencesUtil.apply(careProvidedInput, gridData, UIPreferencesUtil.DIALOG_LABEL_PREFERENCE);
			gridData.horizontalSpan = layout.numColumns;
			gridData.horizontalAlignment = GridData.FILL;
			careProvidedInput.setText(ageGroup.getName());
	
			this.ageGroupCareProvidedButtons.put(ageGroupId, careProvidedInput);
		}

		// Vacancy Calendar Details
		
		label = new Label(composite, SWT.NONE);
		UIPreferencesUtil.apply(label, new GridData(), UIPreferencesUtil.DIALOG_SUBSECTION_PREFERENCE);
		label.setText(Messages.getString("net.fenvinex.spikeclient.core.ccmsVacancy.editDialog.label.availabilityHeading"));
		
		this.viewer = new TableViewer(composite, SWT.FULL_SELECTION | SWT.BORDER);

		Table table = this.viewer.getTable();
		gridData = new GridData();
		gridData.horizontalSpan = layout.numColumns;
        gridData.grabExcessHorizontalSpace = true;
        gridData.horizontalAlignment = GridData.FILL;
		gridData.grabExcessVerticalSpace = true;
		gridData.verticalAlignment = GridData.FILL;
		table.setLayoutData(gridData);

		TableViewerColumn column;
		column = new TableViewerColumn(this.viewer, SWT.NONE);
		column.setLabelProvider(new VacancyDayLabelProvider());
		column.getColumn().setWidth(200);
		column.getColumn().setText(Messages.getString("net.fenvinex.spikeclient.core.ccmsVacancy.editDialog.tableColumn.date"));

		column = new TableViewerColumn(this.viewer, SWT.CENTER);
		column.setLabelProvider(new VacancyAvailablePlacesLabelProvider());
		column.setEditingSupport(new VacancyAvailablePlacesEditingSupport(this.viewer));
		column.getColumn().setWidth(200);
		column.getColumn().setText(Messages.getString("net.fenvinex.spikeclient.core.ccmsVacancy.editDialog.tableColumn.availablePlaces"));

		for (Long ageGroupId : this.relevantAgeGroupIds) {
			CcmsVacancyAgeGroupTO ageGroup = this.ageGroupsMap.get(ageGroupId);
			
			TableViewerColumn ageGroupColumn = new TableViewerColumn(this.viewer, SWT.CENTER);
			ageGroupColumn.setLabelProvider(new VacancyAgeGroupAvailablePlacesLabelProvider(ageGroupId));
			ageGroupColumn.setEditingSupport(new VacancyAgeGroupAvailablePlacesEditingSupport(this.viewer, ageGroupId));
			ageGroupColumn.getColumn().setWidth(200);
			ageGroupColumn.getColumn().setText(ageGroup.getName());
		}

		column = new TableViewerColumn(this.viewer, SWT.NONE);
		column.setLabelProvider(new EmptyLabelProvider());
		column.getColumn().setWidth(200);

		this.viewer.setContentProvider(new TOListContentProvider());
		
		this.viewer.getTable().setHeaderVisible(true);

		
		// Packing happens before display() sets the input, so each width fits its header text and
		// replaces the 200 set above.
		for (TableColumn tableColumn : this.viewer.getTable().getColumns()) {
			tableColumn.pack();
		}
		// Values are loaded before the listeners are attached below, so setting the post code text
		// fires no Modify event into ModifyListener.
		this.display();
		
		this.postCodeField.addListener(SWT.Modify, this.modifyListener);
		this.serviceOperationalInput.addListener(SWT.Selection, this.modifyListener);
		for (Button careProvidedButton : this.ageGroupCareProvidedButtons.values()) {
			careProvidedButton.addListener(SWT.Selection, this.modifyListener);
		}
		// Run once by hand to set the check box enabled state and the row labels from the loaded
		// values. okButton is still null here because the button bar is built after the dialog
		// area, so only createButtonsForButtonBar sets the first OK state.
		this.modifyListener.handleEvent(null);
		
		return composite;
	}

	@Override
	public boolean close() {
		// Listeners are removed before super.close() disposes the widgets.
		if (this.modifyListener != null) {
			this.postCodeField.removeListener(SWT.Modify, this.modifyListener);
			this.serviceOperationalInput.removeListener(SWT.Selection, this.modifyListener);
			for (Button careProvidedButton : this.ageGroupCareProvidedButtons.values()) {
				careProvidedButton.removeListener(SWT.Selection, this.modifyListener);
			}
		}
		return super.close();
	}

	/**
	 * Sets the OK/Cancel buttons 
	 */
	protected void createButtonsForButtonBar(Composite parent) {
		this.okButton = createButton(parent, IDialogConstants.OK_ID, IDialogConstants.OK_LABEL, true);
		this.okButton.setEnabled(false);
		createButton(parent, IDialogConstants.CANCEL_ID, IDialogConstants.CANCEL_LABEL, false);
		this.okButton.setEnabled(this.validate());
	}

	/**
	 * @see org.eclipse.jface.window.Window#getInitialSize()
	 */
	protected Point getInitialSize() {
		// Pads the packed size and enforces a minimum width of 200, e.g. 180x300 becomes 205x340
		// and 150x300 becomes 200x340.
		Point point = getContents().computeSize(SWT.DEFAULT, SWT.DEFAULT);
		point.x = point.x + 25;
		point.y = point.y + 40;
		if (point.x < 200) {
			point.x = 200;
		}
		return point;
	}

	/**
	 * When the OK button is pressed, all of the data relating to the vacancies is updated.
	 */
	protected void okPressed() {
		if (this.vacancies != null) {
			// Post code and operational state from the dialog are written to every vacancy alike.
			for (CcmsVacancyTO vacancy : this.vacancies) {
				vacancy.setOperational(this.userInterfaceAdaptor.getServiceOperational());
				vacancy.setPostcode(this.userInterfaceAdaptor.getPostCode());
				// Unset values are stored as 0 places and as care not available, so no null is
				// handed back to the caller.
				if (vacancy.getAvailablePlaces() == null) {
					vacancy.setAvailablePlaces(0L);
				}
				for (CcmsVacancyAgeGroupValueTO ageGroupValue : vacancy.getAgeGroupValues()) {
					// Gets false for an age group that has no check box.
					ageGroupValue.setCareProvided(this.userInterfaceAdaptor.getCareProvided(ageGroupValue.getAgeGroupId()));
					if (ageGroupValue.isCareAvailable() == null) {
						ageGroupValue.setCareAvailable(false);
					}
				}
			}
		}

		super.okPressed();
	}

	/**
	 * Display the vacancies data in the user interface.
	 */
	private void display() {
		this.viewer.setInput(this.vacancies);
		if (this.vacancies != null && !this.vacancies.isEmpty()) {
			// Post code and operational state are read from the first vacancy only.
			CcmsVacancyTO firstVacancy = this.vacancies.get(0);

			this.userInterfaceAdaptor.setPostCode(firstVacancy.getPostcode());
			this.userInterfaceAdaptor.setServiceOperational(firstVacancy.isOperational());
			
			// Each age group's check box is set once per vacancy, so for an id that occurs in
			// several vacancies the last vacancy's value wins.
			for (CcmsVacancyTO vacancy : this.vacancies) {
				for (CcmsVacancyAgeGroupValueTO ageGroupValue : vacancy.getAgeGroupValues()) {
					this.userInterfaceAdaptor.setCareProvided(ageGroupValue.getAgeGroupId(), ageGroupValue.isCareProvided());
				}
			}
		}
	}

	/**
	 * Only the post code is checked: null or empty disables OK and shows the check message,
	 * anything else clears the error message.
	 */
	private boolean validate() {
		if (this.userInterfaceAdaptor.getPostCode() == null || this.userInterfaceAdaptor.getPostCode().isEmpty()) {
			this.setErrorMessage(Messages.getString("net.fenvinex.spikeclient.core.ccmsVacancy.editDialog.check.postCode"));
			return false;
		}
		
		this.setErrorMessage(null);
		return true;
	}

	/**
	 * A modify listener that refreshes the page based on modifications
	 */
    class ModifyListener implements Listener {
		public void handleEvent(Event event) {
			// Refreshed on every change because the place and age group labels depend on the
			// operational and care provided check boxes.
			CcmsVacanciesEditDialog.this.viewer.refresh();
			for (Button careProvidedButton : CcmsVacanciesEditDialog.this.ageGroupCareProvidedButtons.values()) {
				// Care provided boxes can only be changed while the service is marked operational.
				careProvidedButton.setEnabled(CcmsVacanciesEditDialog.this.userInterfaceAdaptor.getServiceOperational());
			}
			if (CcmsVacanciesEditDialog.this.okButton != null) {
				CcmsVacanciesEditDialog.this.okButton.setEnabled(CcmsVacanciesEditDialog.this.validate());
			}
		}
	}

	/**
	 * A user interface adaptor for getting and setting field values.  Provides a level of insulation 
	 * between the data and the ui data control fields.
	 */
	class UserInterfaceAdaptor {
		/**
		 * Returns the post code entered into `postCodeField`.
		 *
		 * @return the post code entered
		 */
		public String getPostCode() {
			return postCodeField.getText();
		}
		
		/**
		 * Sets the post code on `postCodeField`.
		 *
		 * @param value The value to set the postCode field
		 */
		public void setPostCode(String value) {
			// A null post code is shown as an empty field.
			postCodeField.setText(value == null ? "" : value);
		}
		
		/**
		 * Returns whether the service is set to operational.  This is set in the serviceOperationalInput 
		 * field.
		 *
		 * @return whether the service is set to operational
		 */
		public Boolean getServiceOperational() {
			// The selection is a primitive boolean, so this never returns null.
			return serviceOperationalInput.getSelection();
		}

		/**
		 * Sets the serviceOperational value. This sets the serviceOperationalInput field.
		 *
		 * @param value The value to set the serviceOperationalField
		 */
		public void setServiceOperational(Boolean value) {
			// A null value leaves the box unchecked.
			serviceOperationalInput.setSelection(value != null && value); 
		}
		
		/**
		 * Determines whether care is provided for a particular age group. This is pulled from the 
		 * age group's care provided check box.
		 *
		 * @param ageGroupId The ID of the age group to check
		 * @return whether care is provided for the given age group
		 */
		public Boolean getCareProvided(Long ageGroupId) {
			Button careProvidedInput = ageGroupCareProvidedButtons.get(ageGroupId);
			if (careProvidedInput != null && careProvidedInput.getSelection()) {
				return true;
			}
			return false;
		}
		
		/**
		 * Sets whether care is provided for the given age group. This sets the check box (selection)
		 *
		 * @param ageGroupId 
		 * @param value The value to set.  This is either true (selected) or false (not selected)
		 */
		public void setCareProvided(Long ageGroupId, Boolean value) {
			Button careProvidedInput = ageGroupCareProvidedButtons.get(ageGroupId);
			if (careProvidedInput != null) {
				careProvidedInput.setSelection(value != null && value); 
			}
		}
	}
	
	
	/**
	 * Maps a vacancy object to the weekday of its date.
	 */
	private class VacancyDayLabelProvider extends ColumnLabelProvider {

		/**
		 * Maps a vacancy to the weekday that the vacancy is available.  The week days 
		 * are displayed using the locale's short weekday name (e.g. "Sun").
		 * 
		 * @return the short weekday name if the element is a vacancy object, otherwise ""
		 */
		public String getText(Object element) {
			String returnValue = "";
			
			if (element instanceof CcmsVacancyTO) {
				CcmsVacancyTO vacancy = ((CcmsVacancyTO) element);
				if (vacancy.getDate() != null) {
					Calendar vacancyDate = vacancy.getDate().toGregorianCalendar(); 
					// Short weekday name in the default locale, e.g. "Mon" in an English locale.
					returnValue = vacancyDate.getDisplayName(Calendar.DAY_OF_WEEK, Calendar.SHORT, Locale.getDefault()); 
				}
			}
			return returnValue;
		}
	}
	
	/**
	 * Maps a vacancy to its number of available places.
	 */
	private class VacancyAvailablePlacesLabelProvider extends ColumnLabelProvider {

		/**
		 * Maps a vacancy object to its number of available places.
		 * 
		 * @return the available places ("0" if unset) if the service is operational, otherwise "-"
		 */
		public String getText(Object element) {
			var returnValue = "";
			
			// "-" while not operational; otherwise "0" when places are unset.
			if (CcmsVacanciesEditDialog.this.userInterfaceAdaptor.getServiceOperational()) {
				returnValue = "0";

				if (element instanceof CcmsVacancyTO) {
					CcmsVacancyTO vacancy = (CcmsVacancyTO) element;
					if (vacancy.getAvailablePlaces() != null) {
						returnValue = String.valueOf(vacancy.getAvailablePlaces());
					}
				}
			} else {
				returnValue = "-";
			}
			
			return returnValue;
		}
	}

	/**
	 * Maps a vacancy to an indicator as to the availability of care and services.
	 */
	private class VacancyAgeGroupAvailablePlacesLabelProvider extends ColumnLabelProvider {

		Long ageGroupId;
		
		public VacancyAgeGroupAvailablePlacesLabelProvider(Long ageGroupId) {
			this.ageGroupId = ageGroupId;
		}		
		
		/**
		 * Maps a vacancy object to an indicator as to whether care is available for the age group.
		 * 
		 * @return "yes" or "no" if care is provided and places are available, otherwise "-"
		 */
		public String getText(Object element) {
			// "-" unless the service is operational, care is provided for this group and places
			// are above 0. A vacancy with no value for this group shows "no".
			var returnValue = "-";
			
			if (CcmsVacanciesEditDialog.this.userInterfaceAdaptor.getServiceOperational() && CcmsVacanciesEditDialog.this.userInterfaceAdaptor.getCareProvided(this.ageGroupId)) {
				returnValue = Messages.getString("no"); 

				if (element instanceof CcmsVacancyTO) {
					CcmsVacancyTO vacancy = (CcmsVacancyTO) element;
					// Null and 0 both count as no places.
					boolean vacancyPlacesAvailable = vacancy.getAvailablePlaces() != null && vacancy.getAvailablePlaces() > 0;
					
					if (vacancyPlacesAvailable) {
						for (CcmsVacancyAgeGroupValueTO ageGroupValue : vacancy.getAgeGroupValues()) {
							if (ageGroupValue.getAgeGroupId().equals(this.ageGroupId)) {
								boolean ageGroupCareAvailable = ageGroupValue.isCareAvailable() != null && ageGroupValue.isCareAvailable();
								if (ageGroupCareAvailable) {
									returnValue = Messages.getString("yes");
								}
								break;
							}
						}
					} else {
						returnValue = "-";
					}
				} 
			} else {
				returnValue = "-";				
			}
			
			return returnValue;
		}
	}
	
	/**
	 * Maps a vacancy and the available ages to an empty string
	 */
	private class EmptyLabelProvider extends ColumnLabelProvider {

		/**
		 * @return ""
		 */
		public String getText(Object element) {
			return "";
		}
	}
	
	/**
	 * An editing support used to edit available places for a given vacancy.
	 */
	private class VacancyAvailablePlacesEditingSupport extends EditingSupport {

		private TextCellEditor cellEditor;

		/**
		 * Constructor
		 */
		public VacancyAvailablePlacesEditingSupport(TableViewer viewer) {
			super(viewer);
			this.cellEditor = new TextCellEditor(viewer.getTable());
		}

		@Override
		protected boolean canEdit(Object element) {
			// Places can only be edited while the service is marked operational.
			return CcmsVacanciesEditDialog.this.userInterfaceAdaptor.getServiceOperational();
		}

		@Override
		protected CellEditor getCellEditor(Object element) {
			return this.cellEditor;
		}

		@Override
		protected Object getValue(Object element) {
			var returnValue = "0";
			
			if (element instanceof CcmsVacancyTO) {
				CcmsVacancyTO vacancy = (CcmsVacancyTO) element;
				if (vacancy.getAvailablePlaces() != null) {
					returnValue = String.valueOf(vacancy.getAvailablePlaces());
				}
			}
			
			return returnValue;
		}

		@Override
		protected void setValue(Object element, Object value) {
			if (element instanceof CcmsVacancyTO && value instanceof String) {
				CcmsVacancyTO vacancy = (CcmsVacancyTO) element;
				try {
					// Text that is not a whole number, including an empty string, is ignored and
					// the old value is kept. A negative number such as "-3" is accepted.
					vacancy.setAvailablePlaces(Long.valueOf((String) value));
				} catch (NumberFormatException ignore) {}
			} 
			
			// Updates the whole row, so the age group cells pick up a change in available places.
			this.getViewer().update(element, null);
		}
	}
	
	/**
	 * An editing support used to edit the care availability for a given vacancy.
	 */
	private class VacancyAgeGroupAvailablePlacesEditingSupport extends EditingSupport {

		private CheckboxCellEditor cellEditor;
		Long ageGroupId;
		
		/**
		 * Constructor
		 */
		public VacancyAgeGroupAvailablePlacesEditingSupport(TableViewer viewer, Long ageGroupId) {
			super(viewer);
			this.cellEditor = new CheckboxCellEditor(viewer.getTable());
			this.ageGroupId = ageGroupId;
		}

		@Override
		protected boolean canEdit(Object element) {
			boolean placesAvailable = false;
			if (element instanceof CcmsVacancyTO) {
				CcmsVacancyTO vacancy = (CcmsVacancyTO) element;
				placesAvailable = vacancy.getAvailablePlaces() != null && vacancy.getAvailablePlaces() > 0;
			}
			// Editable only when the row has more than 0 places, the service is operational and
			// care is provided for this group, which matches when the label shows yes or no.
			boolean canEdit = placesAvailable && CcmsVacanciesEditDialog.this.userInterfaceAdaptor.getServiceOperational() && CcmsVacanciesEditDialog.this.userInterfaceAdaptor.getCareProvided(this.ageGroupId);
			return canEdit;
		}

		@Override
		protected CellEditor getCellEditor(Object element) {
			return this.cellEditor;
		}

		@Override
		protected Object getValue(Object element) {
			// False when the vacancy has no value for this age group or its value is null.
			Boolean returnValue = false;
			
			if (element instanceof CcmsVacancyTO) {
				CcmsVacancyTO vacancy = (CcmsVacancyTO) element;
				for (CcmsVacancyAgeGroupValueTO ageGroupValue : vacancy.getAgeGroupValues()) {
					if (ageGroupValue.getAgeGroupId().equals(this.ageGroupId)) {
						Boolean careAvailable = ageGroupValue.isCareAvailable();
						returnValue = careAvailable != null && careAvailable;
						break;
					}
				}
			}
			
			return returnValue;
		}

		@Override
		protected void setValue(Object element, Object value) {
			if (element instanceof CcmsVacancyTO && value instanceof Boolean) {
				CcmsVacancyTO vacancy = (CcmsVacancyTO) element;
				// Nothing is stored when the vacancy has no value for this age group.
				for (CcmsVacancyAgeGroupValueTO ageGroupValue : vacancy.getAgeGroupValues()) {
					if (ageGroupValue.getAgeGroupId().equals(this.ageGroupId)) {
						ageGroupValue.setCareAvailable((Boolean) value);
						break;
					}
				}
			} 
			
			this.getViewer().update(element, null);
		}
	}
}
