/*
 * Edits one employee registration: administration unit, employee, title, start and end dates, and
 * an optional CCMS personnel relationship with its role and position type. A caller sets the show,
 * lock and validate flags and calls setEmployeeRegistration before opening; that call stores a
 * working copy and loads the lookup maps through the web service client. createDialogArea builds
 * the widgets, attaches the shared ModifyListener and calls display(), which pushes the record
 * into the widgets through EmployeeRegistrationUIAdaptor. Each later edit goes to ModifyListener,
 * which runs the picker actions, shows or hides the CCMS rows, reruns validate() to set the error
 * text and OK button, and restarts a background job 2000 ms later. On OK, save() copies the widget
 * values back into the working copy, which getEmployeeRegistration returns.
 */
package net.fenvinex.spikeclient.core.dialogs;

import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.xml.datatype.XMLGregorianCalendar;

import net.fenvinex.common.datepicker.widgets.DatePickerCombo;
import net.fenvinex.common.ui.UIPreferencesUtil;
import net.fenvinex.spike.spikeclient.jaxws.CcmsPersonnelPositionTypeTO;
import net.fenvinex.spike.spikeclient.jaxws.CcmsPersonnelRelationshipTO;
import net.fenvinex.spike.spikeclient.jaxws.CcmsPersonnelRoleTO;
import net.fenvinex.spike.spikeclient.jaxws.EmployeeRegistrationTO;
import net.fenvinex.spike.spikeclient.jaxws.SimpleEmployeeTO;
import net.fenvinex.spikeclient.CommonUtil;
import net.fenvinex.spikeclient.core.Activator;
import net.fenvinex.spikeclient.core.Messages;
import net.fenvinex.spikeclient.core.providers.AdministrationUnitIdLabelProvider;
import net.fenvinex.common.ui.sorters.StringIgnoreCaseComparator;
import net.fenvinex.spikeclient.webservices.SpikeWSClient;
import net.fenvinex.spikeclient.webservices.filters.AbstractGenericViewerFilter;
import net.fenvinex.spikeclient.webservices.providers.AbstractLookupMapLabelProvider;
import net.fenvinex.spikeclient.webservices.providers.PersonIdLabelProvider;
import net.fenvinex.spikeclient.webservices.providers.TOListContentProvider;
import net.fenvinex.spikeclient.webservices.toimpl.EmployeeRegistrationTOFactory;
import net.fenvinex.spikeclient.webservices.toimpl.SimpleAdministrationUnitTOImpl;
import net.fenvinex.spikeclient.webservices.toimpl.SimplePersonTOImpl;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.jobs.IJobChangeEvent;
import org.eclipse.core.runtime.jobs.Job;
import org.eclipse.core.runtime.jobs.JobChangeAdapter;
import org.eclipse.jface.action.Action;
import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.TitleAreaDialog;
import org.eclipse.jface.viewers.ComboViewer;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.ViewerComparator;
import org.eclipse.swt.SWT;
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
import org.eclipse.swt.widgets.Widget;

/**
 * Combo viewers here hold Long IDs, not transfer objects; each label provider turns an ID into
 * text through a map loaded from the web service, so every map must be loaded before the dialog is
 * created.
 */
public class EmployeeRoleEditDialogOld extends TitleAreaDialog {

	/**
	 * The record being edited. It stays null until setEmployeeRegistration gets a non-null value;
	 * display() then creates an empty one if it is still null, so save() on OK always has a
	 * target.
	 */
	private EmployeeRegistrationTO employeeRegistration;
	
	/* 
	 * provides a label for any long value that matches
	 * the ID of a personnel position type
	 */
	private class CcmsPersonnelPositionTypeLabelProvider extends AbstractLookupMapLabelProvider<Long, CcmsPersonnelPositionTypeTO> {

		/**
		 * Only Long elements give a lookup key; any other element yields null.
		 */
		@Override
		protected Long getLookupKey(Object element) {
			if (element instanceof Long) {
				return (Long) element;
			} else {
				return null;
			}
		}

		/**
		 * The text shown for a position type ID in its combo.
		 */
		@Override
		protected String getValueText(CcmsPersonnelPositionTypeTO value) {
			return value.getPositionType();
		}
	}

	/**
	 * Labels Long relationship IDs with the relationship text, using the map handed over by
	 * loadCcmsPersonnelRelationshipMap.
	 */
	private class CcmsPersonnelRelationshipLabelProvider extends AbstractLookupMapLabelProvider<Long, CcmsPersonnelRelationshipTO> {

		/**
		 * Only Long elements give a lookup key; any other element yields null.
		 */
		@Override
		protected Long getLookupKey(Object element) {
			if (element instanceof Long) {
				return (Long) element;
			} else {
				return null;
			}
		}

		@Override
		protected String getValueText(CcmsPersonnelRelationshipTO value) {
			return value.getRelationship();
		}
		
	}
	
	/*
	 * provides a label for any long value that matches
	 * the ID of a personnel role
	 */
	private class CcmsPersonnelRoleLabelProvider extends AbstractLookupMapLabelProvider<Long, CcmsPersonnelRoleTO> {

		/**
		 * Only Long elements give a lookup key; any other element yields null.
		 */
		@Override
		protected Long getLookupKey(Object element) {
			if (element instanceof Long) {
				return (Long) element;
			} else {
				return null;
			}
		}

		@Override
		protected String getValueText(CcmsPersonnelRoleTO value) {
			return value.getRole();
		}
	}
	
	/*
	 * adapts a viewer to allow the contents to be filtered
	 * by an exact Long match of whatever object is being shown
	 */
	private class LongElementViewerFilter extends AbstractGenericViewerFilter<Long> {
		/**
		 * Any element that is not a Long gives null as the value to match.
		 */
		@Override
		protected Long getValue(Object element) {
			if (element instanceof Long) {
				return (Long) element;
			} else {
				return null;
			}
		}
	}
	
	// flag to optionally block display of the field
	private boolean showAdministrationUnit = true;
	// flag to optionally block display of the field
	private boolean showEmployee = true;
	// flag to optionally lock the field (eg, to the input value)
	private boolean lockAdministrationUnit = false;
	// flag to optionally lock the field (eg, to the input value)
	private boolean lockEmployee = false;
	// flag for automatically performing validation
	private boolean validateOnDisplay = true;
	
	// cache for the local display of the administration unit map 
	private Map<Long, SimpleAdministrationUnitTOImpl> administrationUnitMap = new HashMap<Long, SimpleAdministrationUnitTOImpl>();
	// cache for the local display of the person map 
	private Map<Long, SimplePersonTOImpl> personMap = new HashMap<Long, SimplePersonTOImpl>();
	// cache for the local display of the employee map 
	private Map<Long, SimpleEmployeeTO> employeeMap = new HashMap<Long, SimpleEmployeeTO>();
	// cache for the local display of the ccms personnel relationship map 
	private Map<Long, CcmsPersonnelRelationshipTO> personnelRelationshipMap = new HashMap<Long, CcmsPersonnelRelationshipTO>();
	// cache for the local display of the ccms personnel role map 
	private Map<Long, CcmsPersonnelRoleTO> personnelRoleMap = new HashMap<Long, CcmsPersonnelRoleTO>();
	// cache for the local display of the ccms personnel position type map 
	private Map<Long, CcmsPersonnelPositionTypeTO> personnelPositionTypeMap = new HashMap<Long, CcmsPersonnelPositionTypeTO>();
	
	// dialog title image
	private Image dialogImage = null;
	// initial dialog title area properties
	private String title, message, errorMessage;

	// employee registration fields
	private Label administrationUnitLabel;
	/**
	 * Its elements are the Long keys of administrationUnitMap, or whatever display() sets as
	 * input.
	 */
	private ComboViewer administrationUnitViewer;
	/**
	 * Built with the map that exists at construction; loadAdministrationUnitsMap later replaces
	 * the map field, so it must hand the new map to this provider as well.
	 */
	private final AdministrationUnitIdLabelProvider administrationUnitIdLabelProvider;
	private Button selectAdministrationUnitButton;
	/**
	 * Opens the administration unit picker; the button takes its text from this action, and
	 * ModifyListener runs it when the button is pressed.
	 */
	private final Action selectAdministrationUnitAction;
	
	private Label employeeLabel;
	/**
	 * Lists person IDs from personMap, or just the record's own person ID when the employee is
	 * locked.
	 */
	private ComboViewer employeeViewer;
	/**
	 * Like the administration unit provider, it holds the map passed here until loadPersonMap
	 * supplies the loaded one.
	 */
	private final PersonIdLabelProvider employeeIdLabelProvider;
	private Button selectEmployeeButton;
	private final Action selectEmployeeAction;
	
	/**
	 * Checkbox that shows or hides the three CCMS rows; save() and validate() only use the CCMS
	 * values while it is ticked.
	 */
	private Button isCcmsPersonnelInput;
	
	private Label personnelRelationshipLabel;
	/**
	 * Its selected relationship decides, through the relationship's required flags, whether the
	 * role and position type rows are shown.
	 */
	private ComboViewer personnelRelationshipViewer;
	private final CcmsPersonnelRelationshipLabelProvider personnelRelationshipLabelProvider;
	
	private Label personnelRoleLabel;
	private ComboViewer personnelRoleViewer;
	private final CcmsPersonnelRoleLabelProvider personnelRoleLabelProvider;
	
	private Label personnelPositionTypeLabel;
	private ComboViewer personnelPositionTypeViewer;
	private final CcmsPersonnelPositionTypeLabelProvider personnelPositionTypeLabelProvider;
	
	/**
	 * Title text and the two dates; getTitle and the date getters read these directly each time
	 * they are called.
	 */
	private Text titleField;
	private DatePickerCombo startDateField;
	private DatePickerCombo endDateField;
	
	// dialog buttons
	private Button okButton;
	
	/**
	 * One listener for every input widget; attached at the end of createDialogArea and detached in
	 * close().
	 */
	private final ModifyListener modifyListener;
	
	/**
	 * Reads and writes field values in the widgets, converting between transfer-object types and
	 * widget types.
	 */
	private final EmployeeRegistrationUIAdaptor employeeRegistrationUIAdaptor;
	
	/**
	 * Shared by all combo viewers; their inputs are key sets of the lookup maps or a singleton
	 * list of one ID.
	 */
	private final IStructuredContentProvider contentProvider;
	/**
	 * Sorts each combo by the label text its label provider gives, ignoring case, so the order of
	 * the lookup maps does not affect display.
	 */
	private final ViewerComparator viewerComparator;
	
	/**
	 * Background job restarted 2000 ms after each valid edit; close() cancels it.
	 */
	private final ValidateEmployeeRegistrationJob validateEmployeeRegistrationJob;
	
	/**
	 * Stores the title area texts, builds the helpers that widget creation needs, and wires the
	 * job's completion handler. No web service call happens here; setEmployeeRegistration does the
	 * loading.
	 */
	public EmployeeRoleEditDialogOld(Shell parentshell, String title, String message, String errorMessage) {
		super(parentshell);
		
		this.title = title;
		this.message = message;
		this.errorMessage = errorMessage;
		
		this.modifyListener = new ModifyListener();
		
		this.contentProvider = new TOListContentProvider();
		
		this.employeeRegistrationUIAdaptor = new EmployeeRegistrationUIAdaptor();
		
		this.viewerComparator = new ViewerComparator(new StringIgnoreCaseComparator());
		
		this.selectAdministrationUnitAction = new SelectAdministrationUnitAction();
		// Receives the empty map from the field initialiser; the loaded map replaces it in
		// loadAdministrationUnitsMap.
		this.administrationUnitIdLabelProvider = new AdministrationUnitIdLabelProvider(administrationUnitMap);
		
		this.selectEmployeeAction = new SelectEmployeeAction();
		this.employeeIdLabelProvider = new PersonIdLabelProvider(personMap);
		
		this.personnelRelationshipMap = new HashMap<Long, CcmsPersonnelRelationshipTO>();
		this.personnelRelationshipLabelProvider = new CcmsPersonnelRelationshipLabelProvider();
		
		this.personnelRoleMap = new HashMap<Long, CcmsPersonnelRoleTO>();
		this.personnelRoleLabelProvider = new CcmsPersonnelRoleLabelProvider();

		this.personnelRoleMap = new HashMap<Long, CcmsPersonnelRoleTO>();
		this.personnelPositionTypeLabelProvider = new CcmsPersonnelPositionTypeLabelProvider();
		
		// The job finishes on a worker thread, so its completion handler below switches to the UI
		// thread before touching the title area.
		this.validateEmployeeRegistrationJob = new ValidateEmployeeRegistrationJob();
		validateEmployeeRegistrationJob.addJobChangeListener(new JobChangeAdapter() {
			@Override
			public void done(IJobChangeEvent event) {
				// An exception on the result status is shown as a message of type 2, preferring
				// the cause's message; otherwise the message given to the constructor comes back.
				// The job's run() returns only OK_STATUS or CANCEL_STATUS, neither of which
				// carries an exception.
				final IStatus status = event.getResult();
				Display.getDefault().syncExec(new Runnable() {
					@Override
					public void run() {
						if (status.getException() != null) {
							if (status.getException().getCause() != null) {
								setMessage(status.getException().getCause().getMessage(), 2);
							} else {
								setMessage(status.getException().getMessage(), 2);
							}
						} else {
							// This is the constructor's message parameter, captured by the
							// anonymous class.
							setMessage(message);
						}
					}
				});
				super.done(event);
			}
		});
	}

	@Override
	public void create() {
		// super.create() builds the dialog area and button bar first, so validate() may already
		// have set an error message by the time the lines below run.
		super.create();
		this.setTitle(this.title);
		this.setMessage(this.message);
		// A non-empty constructor error message is applied after the build and so replaces any
		// message validate() set during createButtonsForButtonBar.
		if (this.errorMessage != null && this.errorMessage.length() > 0) {
			this.setErrorMessage(this.errorMessage);
		}
		if (dialogImage == null) {
			dialogImage = (Activator.getDefault().getImageRegistry().get("Blank.png"));
		}
	}
	
	/**
	 * Lays out a three-column grid of label and value rows, attaches ModifyListener to every
	 * input, then fills the widgets from the record through display().
	 */
	@Override
	protected Control createDialogArea(Composite parent) {

		// set the shell to active
		parent.getShell().setActive();
		
		// create composite
		Composite composite = new Composite(parent, SWT.NONE);
		composite.setLayoutData(new GridData(GridData.FILL_BOTH));
		
		GridLayout layout = new GridLayout();
		layout.numColumns = 3;
		composite.setLayout(layout);
		
		Label label;
		
		label = new Label(composite, SWT.NONE);
		UIPreferencesUtil.apply(label, new GridData(), UIPreferencesUtil.DIALOG_SUBSECTION_PREFERENCE);
		label.setText(Messages.getString("net.fenvinex.spikeclient.core.employeeRegistration.editDialog.label.roleHeading"));
		
		administrationUnitLabel = new Label(composite, SWT.NONE);
		UIPreferencesUtil.apply(administrationUnitLabel, new GridData(), UIPreferencesUtil.DIALOG_LABEL_PREFERENCE);
		administrationUnitLabel.setText(Messages.getString("net.fenvinex.spikeclient.core.employeeRegistration.editDialog.label.administrationUnit"));
		
		// Spans the remaining two columns so the combo and its picker button share the value cells
		// of the row.
		Composite administrationUnitComposite = new Composite(composite, SWT.NONE);
		{
			GridData gridData = new GridData();
			gridData.horizontalAlignment = SWT.FILL;
			gridData.horizontalSpan = 2;
			GridLayout gridLayout = new GridLayout();
			gridLayout.numColumns = 2;
			// Zero spacing and margins keep the nested combo and button in line with the single
			// widgets in other rows.
			gridLayout.horizontalSpacing = 0;
			gridLayout.verticalSpacing = 0;
			gridLayout.marginWidth = 0;
			gridLayout.marginHeight = 0;
			administrationUnitComposite.setLayoutData(gridData);
			administrationUnitComposite.setLayout(gridLayout);
			
			administrationUnitViewer = new ComboViewer(administrationUnitComposite, 268437512);
			GridData gridData2 = new GridData();
			UIPreferencesUtil.apply(administrationUnitViewer.getCombo(), gridData2, UIPreferencesUtil.DIALOG_VALUE_PREFERENCE);
			administrationUnitViewer.setContentProvider(contentProvider);
			administrationUnitViewer.setLabelProvider(administrationUnitIdLabelProvider);
			administrationUnitViewer.setComparator(viewerComparator);
			gridData2.widthHint = 200;
			gridData2.horizontalSpan = 1;
			
			selectAdministrationUnitButton = new Button(administrationUnitComposite, SWT.PUSH);
			selectAdministrationUnitButton.setText(this.selectAdministrationUnitAction.getText());
			GridData gridData3 = new GridData();
			UIPreferencesUtil.apply(selectAdministrationUnitButton, gridData3, UIPreferencesUtil.DIALOG_VALUE_PREFERENCE);
			gridData3.horizontalSpan = 1;
			gridData3.grabExcessHorizontalSpace = false;
			// Widens the button to 1.8 times its computed width; for example, a computed width of
			// 60 gives a width hint of 108, after intValue() truncates.
			gridData3.widthHint = (new Double(selectAdministrationUnitButton.computeSize(gridData3.widthHint, gridData3.heightHint).x * 1.8)).intValue();
		}
		
		employeeLabel = new Label(composite, SWT.NONE);
		UIPreferencesUtil.apply(employeeLabel, new GridData(), UIPreferencesUtil.DIALOG_LABEL_PREFERENCE);
		employeeLabel.setText(Messages.getString("net.fenvinex.spikeclient.core.employeeRegistration.editDialog.label.employee"));
		
		Composite employeeComposite = new Composite(composite, SWT.NONE);
		{
			GridData gridData = new GridData();
			gridData.horizontalAlignment = SWT.FILL;
			gridData.horizontalSpan = 2;
			GridLayout gridLayout = new GridLayout();
			gridLayout.numColumns = 2;
			gridLayout.horizontalSpacing = 0;
			gridLayout.verticalSpacing = 0;
			gridLayout.marginWidth = 0;
			gridLayout.marginHeight = 0;
			employeeComposite.setLayoutData(gridData);
			employeeComposite.setLayout(gridLayout);
			
			employeeViewer = new ComboViewer(employeeComposite, 268437512);
			GridData gridData2 = new GridData();
			UIPreferencesUtil.apply(employeeViewer.getCombo(), gridData2, UIPreferencesUtil.DIALOG_VALUE_PREFERENCE);
			employeeViewer.setContentProvider(contentProvider);
			employeeViewer.setLabelProvider(employeeIdLabelProvider);
			employeeViewer.setComparator(viewerComparator);
			gridData2.widthHint = 200;
			gridData2.horizontalSpan = 1;
			
			selectEmployeeButton = new Button(employeeComposite, SWT.PUSH);
			selectEmployeeButton.setText(this.selectEmployeeAction.getText());
			GridData gridData3 = new GridData();
			UIPreferencesUtil.apply(selectEmployeeButton, gridData3, UIPreferencesUtil.DIALOG_VALUE_PREFERENCE);
			gridData3.horizontalSpan = 1;
			gridData3.grabExcessHorizontalSpace = false;
			gridData3.widthHint = (new Double(selectEmployeeButton.computeSize(gridData3.widthHint, gridData3.heightHint).x * 1.8)).intValue();
		}
		
		label = new Label(composite, SWT.NONE);
		GridData gridData = new GridData();
		UIPreferencesUtil.apply(label, gridData, UIPreferencesUtil.DIALOG_LABEL_PREFERENCE);
		label.setText(Messages.getString("net.fenvinex.spikeclient.core.employeeRegistration.editDialog.label.title"));
		
		titleField = new Text(composite, SWT.BORDER);
		gridData = new GridData();
		UIPreferencesUtil.apply(titleField, gridData, UIPreferencesUtil.DIALOG_VALUE_PREFERENCE);
		
		label = new Label(composite, SWT.NONE);
		UIPreferencesUtil.apply(label, new GridData(), UIPreferencesUtil.DIALOG_SUBSECTION_PREFERENCE);
		label.setText(Messages.getString("net.fenvinex.spikeclient.core.employeeRegistration.editDialog.label.effectiveHeading"));
		
		label = new Label(composite, SWT.NONE);
		gridData = new GridData();
		UIPreferencesUtil.apply(label, gridData, UIPreferencesUtil.DIALOG_LABEL_PREFERENCE);
		label.setText(Messages.getString("net.fenvinex.spikeclient.core.employeeRegistration.editDialog.label.from"));

		startDateField = new DatePickerCombo(composite, SWT.BORDER);
		gridData = new GridData();
		UIPreferencesUtil.apply(startDateField, gridData, UIPreferencesUtil.DIALOG_VALUE_PREFERENCE);
		gridData.grabExcessHorizontalSpace = false;
		gridData.horizontalAlignment = 32;
		
		label = new Label(composite, SWT.NONE);
		UIPreferencesUtil.apply(label, new GridData(), UIPreferencesUtil.DIALOG_LABEL_PREFERENCE);
		label.setText(Messages.getString("net.fenvinex.spikeclient.core.employeeRegistration.editDialog.label.to"));

		endDateField = new DatePickerCombo(composite, SWT.BORDER);
		gridData = new GridData();
		UIPreferencesUtil.apply(endDateField, gridData, UIPreferencesUtil.DIALOG_VALUE_PREFERENCE);
		gridData.grabExcessHorizontalSpace = false;
		gridData.horizontalAlignment = 32;
		
		label = new Label(composite, SWT.NONE);
		UIPreferencesUtil.apply(label, new GridData(), UIPreferencesUtil.DIALOG_SUBSECTION_PREFERENCE);
		label.setText(Messages.getString("net.fenvinex.spikeclient.core.employeeRegistration.editDialog.label.ccmsHeading"));

		isCcmsPersonnelInput = new Button(composite, SWT.CHECK);
		gridData = new GridData();
		UIPreferencesUtil.apply(isCcmsPersonnelInput, gridData, UIPreferencesUtil.DIALOG_LABEL_PREFERENCE);
		// Spans all three columns so the checkbox sits on a row of its own.
		gridData.horizontalSpan = layout.numColumns;		
		gridData.horizontalAlignment = SWT.FILL;
		isCcmsPersonnelInput.setText(Messages.getString("net.fenvinex.spikeclient.core.employeeRegistration.editDialog.label.isCcmsPersonnel"));
		
		personnelRelationshipLabel = new Label(composite, SWT.NONE);
		UIPreferencesUtil.apply(personnelRelationshipLabel, new GridData(), UIPreferencesUtil.DIALOG_LABEL_PREFERENCE);
		personnelRelationshipLabel.setText(Messages.getString("net.fenvinex.spikeclient.core.employeeRegistration.editDialog.label.personnelRelationship"));
		
		// Read-only, so only an ID from the loaded relationship map can be selected.
		personnelRelationshipViewer = new ComboViewer(composite, SWT.BORDER | SWT.READ_ONLY);
		gridData = new GridData();
		UIPreferencesUtil.apply(personnelRelationshipViewer.getCombo(), gridData, UIPreferencesUtil.DIALOG_VALUE_PREFERENCE);
		personnelRelationshipViewer.setContentProvider(contentProvider);
		personnelRelationshipViewer.setLabelProvider(personnelRelationshipLabelProvider);
		personnelRelationshipViewer.setComparator(viewerComparator);
		gridData.widthHint = 200;

		personnelRoleLabel = new Label(composite, SWT.NONE);
		UIPreferencesUtil.apply(personnelRoleLabel, new GridData(), UIPreferencesUtil.DIALOG_LABEL_PREFERENCE);
		personnelRoleLabel.setText(Messages.getString("net.fenvinex.spikeclient.core.employeeRegistration.editDialog.label.personnelRole"));
		
		personnelRoleViewer = new ComboViewer(composite, SWT.BORDER | SWT.READ_ONLY);
		gridData = new GridData();
		UIPreferencesUtil.apply(personnelRoleViewer.getCombo(), gridData, UIPreferencesUtil.DIALOG_VALUE_PREFERENCE);
		personnelRoleViewer.setContentProvider(contentProvider);
		personnelRoleViewer.setLabelProvider(personnelRoleLabelProvider);
		personnelRoleViewer.setComparator(viewerComparator);
		gridData.widthHint = 200;
		
		personnelPositionTypeLabel = new Label(composite, SWT.NONE);
		UIPreferencesUtil.apply(personnelPositionTypeLabel, new GridData(), UIPreferencesUtil.DIALOG_LABEL_PREFERENCE);
		personnelPositionTypeLabel.setText(Messages.getString("net.fenvinex.spikeclient.core.employeeRegistration.editDialog.label.personnelPositionType"));
		
		personnelPositionTypeViewer = new ComboViewer(composite, SWT.BORDER | SWT.READ_ONLY);
		gridData = new GridData();
		UIPreferencesUtil.apply(personnelPositionTypeViewer.getCombo(), gridData, UIPreferencesUtil.DIALOG_VALUE_PREFERENCE);
		personnelPositionTypeViewer.setContentProvider(contentProvider);
		personnelPositionTypeViewer.setLabelProvider(personnelPositionTypeLabelProvider);
		personnelPositionTypeViewer.setComparator(viewerComparator);
		gridData.widthHint = 200;

		// Attached after every widget exists, because handleEvent compares event.widget against
		// these fields. Viewers report through selection-changed events, buttons through Selection
		// and the text and date fields through Modify.
		administrationUnitViewer.addSelectionChangedListener(modifyListener);
		selectAdministrationUnitButton.addListener(SWT.Selection, modifyListener);
		employeeViewer.addSelectionChangedListener(modifyListener);
		selectEmployeeButton.addListener(SWT.Selection, modifyListener);
		
		startDateField.addListener(SWT.Modify, modifyListener);
		endDateField.addListener(SWT.Modify, modifyListener);
		titleField.addListener(SWT.Modify, modifyListener);
		
		personnelRelationshipViewer.addSelectionChangedListener(modifyListener);
		
		personnelRoleViewer.addSelectionChangedListener(modifyListener);
		
		personnelPositionTypeViewer.addSelectionChangedListener(modifyListener);
		
		isCcmsPersonnelInput.addListener(SWT.Selection, modifyListener);
		
		// Runs after the listeners are attached, so values pushed here fire ModifyListener, which
		// updates row visibility and validation. The OK button does not exist yet at this point,
		// so the listener leaves it alone.
		display();
		
		return composite;
	}

	@Override
	public boolean close() {
		// Cancels the job before detaching listeners and disposing widgets, so a pending run does
		// not read widgets that are going away. This runs on both OK and Cancel.
		validateEmployeeRegistrationJob.cancel();
		administrationUnitViewer.removeSelectionChangedListener(modifyListener);
		selectAdministrationUnitButton.removeListener(SWT.Selection, modifyListener);
		employeeViewer.removeSelectionChangedListener(modifyListener);
		selectEmployeeButton.removeListener(SWT.Selection, modifyListener);
		
		startDateField.removeListener(SWT.Modify, modifyListener);
		endDateField.removeListener(SWT.Modify, modifyListener);
		titleField.removeListener(SWT.Modify, modifyListener);
		
		personnelRelationshipViewer.removeSelectionChangedListener(modifyListener);
		
		personnelRoleViewer.removeSelectionChangedListener(modifyListener);
		
		personnelPositionTypeViewer.removeSelectionChangedListener(modifyListener);
		
		isCcmsPersonnelInput.removeListener(SWT.Selection, modifyListener);
		return super.close();
	}
	
	@Override
	protected void createButtonsForButtonBar(Composite parent) {
		// create OK and Cancel buttons
		okButton = createButton(parent, IDialogConstants.OK_ID, IDialogConstants.OK_LABEL, true);
		// OK starts disabled and is enabled only by a passing validate(), here or in
		// ModifyListener.
		okButton.setEnabled(false);
		createButton(parent, IDialogConstants.CANCEL_ID, IDialogConstants.CANCEL_LABEL, false);
		// With validateOnDisplay off, OK stays disabled and no error text is shown until the user
		// changes a field.
		if (validateOnDisplay) {
			boolean valid = validate();
			okButton.setEnabled(valid);
			if (valid) {
				// Cancelling first means at most one run is pending; schedule delays the job by
				// 2000 ms.
				validateEmployeeRegistrationJob.cancel();
				validateEmployeeRegistrationJob.schedule(2000L);
			}
		}
	}

	// size the dialog to fit its contents
	protected Point getInitialSize() {
		// Preferred size of the contents plus 25 by 40 pixels of padding, with the width raised to
		// at least 200. For example, a preferred size of 180 by 300 gives 205 by 340, and 150 by
		// 300 gives 200 by 340. The show methods also call this to resize the shell after hiding
		// or showing rows.
		Point point = getContents().computeSize(SWT.DEFAULT, SWT.DEFAULT);
		point.x+=25;
		point.y+=40;
		
		// force a minimum width
		if (point.x < 200) point.x = 200;
		
		return point;
	}
	
	@Override
	protected void okPressed() {
		// Must run before super.okPressed(), which closes the dialog and disposes the widgets that
		// save() reads.
		save(this.employeeRegistration);
		super.okPressed();
	}
	
	/**
	 * Copies widget values into the given record; a null record is ignored. Used both for the
	 * working copy on OK and for the job's scratch record.
	 */
	private void save(EmployeeRegistrationTO employeeRegistration) {
		if (employeeRegistration != null) {
			employeeRegistration.setAdministrationUnitId(employeeRegistrationUIAdaptor.getAdministrationUnitId());
			employeeRegistration.setPersonId(employeeRegistrationUIAdaptor.getPersonId());
			employeeRegistration.setTitle(employeeRegistrationUIAdaptor.getTitle());
			employeeRegistration.setEnrolmentDate(employeeRegistrationUIAdaptor.getStartDate());
			employeeRegistration.setWithdrawalDate(employeeRegistrationUIAdaptor.getEndDate());
			// A relationship is resolved only when the checkbox is ticked, an ID is selected and
			// the loaded map contains it. In every other case it is null, and all three CCMS IDs
			// below are cleared.
			CcmsPersonnelRelationshipTO relationship = (Boolean.TRUE.equals(employeeRegistrationUIAdaptor.getIsCcmsPersonnel()) && employeeRegistrationUIAdaptor.getCcmsPersonnelRelationshipPkId() != null ? personnelRelationshipMap.get(employeeRegistrationUIAdaptor.getCcmsPersonnelRelationshipPkId()) : null);
			// Takes the ID from the looked-up transfer object rather than from the combo
			// selection.
			employeeRegistration.setCcmsPersonnelRelationshipPkId(relationship == null ? null : relationship.getId());
			// The role is kept unless there is no relationship or its isRoleRequired() is exactly
			// FALSE. A null flag keeps the selected role, which may itself be null.
			employeeRegistration.setCcmsPersonnelRolePkId(relationship == null || Boolean.FALSE.equals(relationship.isRoleRequired()) ? null : employeeRegistrationUIAdaptor.getCcmsPersonnelRolePkId());
			// Same rule as the role: the position type is dropped only when there is no
			// relationship or isPositionTypeRequired() is exactly FALSE.
			employeeRegistration.setCcmsPersonnelPositionTypePkId(relationship == null || Boolean.FALSE.equals(relationship.isPositionTypeRequired()) ? null : employeeRegistrationUIAdaptor.getCcmsPersonnelPositionTypePkId());
		}
	}
	
	/**
	 * Replaces the map field with the web service result and hands the same map to the label
	 * provider, which still holds the map it got in the constructor. A CoreException from the
	 * client goes to the caller of setEmployeeRegistration.
	 */
	private void loadAdministrationUnitsMap() throws CoreException {
		
		// get the client
		SpikeWSClient wsClient = net.fenvinex.spikeclient.webservices.Activator.getDefault().getClient();
		// get the administration unit map
		administrationUnitMap = wsClient.getSimpleAdministrationUnitMap();
		// pass the list back for display
		administrationUnitIdLabelProvider.setAdministrationUnitMap(administrationUnitMap);
		
	}
	
	/**
	 * Replaces personMap with the loaded map and passes it to the employee label provider;
	 * SelectEmployeeAction also reads this map for its pre-selection and search list.
	 */
	private void loadPersonMap() throws CoreException {
		
		// get the client
		SpikeWSClient wsClient = net.fenvinex.spikeclient.webservices.Activator.getDefault().getClient();
		// get the person map
		personMap = wsClient.getSimplePeopleMap();
		// pass the list back for display
		employeeIdLabelProvider.setPersonMap(personMap);
		
	}
	
	private void loadEmployeeMap() throws CoreException {
		
		// get the client
		SpikeWSClient wsClient = net.fenvinex.spikeclient.webservices.Activator.getDefault().getClient();
		// get the employee map
		employeeMap = wsClient.getSimpleEmployeeMap();
	}

	/**
	 * Indexes the list by ID in a LinkedHashMap whose capacity equals the list size with load
	 * factor 1.0, so filling it never rehashes. If two entries share an ID, the later one replaces
	 * the earlier. The label provider gets the map before the field is swapped.
	 */
	private void loadCcmsPersonnelRelationshipMap() throws CoreException {
		SpikeWSClient wsClient = net.fenvinex.spikeclient.webservices.Activator.getDefault().getClient();
		List<CcmsPersonnelRelationshipTO> relationships = wsClient.getCcmsPersonnelRelationshipList();
		
		// An empty list gives an empty map, leaving the combo empty, so validate() fails on the
		// relationship check whenever the checkbox is ticked.
		Map<Long, CcmsPersonnelRelationshipTO> personnelRelationshipMap = new LinkedHashMap<Long, CcmsPersonnelRelationshipTO>(relationships.size(), 1.0f);
		for (CcmsPersonnelRelationshipTO relationship : relationships) {
			personnelRelationshipMap.put(relationship.getId(), relationship);
		}
		personnelRelationshipLabelProvider.setLookupMap(personnelRelationshipMap);
		this.personnelRelationshipMap = personnelRelationshipMap;
	}
	
	/**
	 * Builds the role map the same way as the relationship map, keyed by ID in list order, and
	 * gives it to the role label provider.
	 */
	private void loadCcmsPersonnelRoleMap() throws CoreException {
		SpikeWSClient wsClient = net.fenvinex.spikeclient.webservices.Activator.getDefault().getClient();
		List<CcmsPersonnelRoleTO> roles = wsClient.getCcmsPersonnelRoleList();
		
		Map<Long, CcmsPersonnelRoleTO> personnelRoleMap = new LinkedHashMap<Long, CcmsPersonnelRoleTO>(roles.size(), 1.0f);
		for (CcmsPersonnelRoleTO role : roles) {
			personnelRoleMap.put(role.getId(), role);
		}
		personnelRoleLabelProvider.setLookupMap(personnelRoleMap);
		this.personnelRoleMap = personnelRoleMap;
	}

	/**
	 * Builds the position type map the same way and gives it to the position type label provider.
	 */
	private void loadCcmsPersonnelPositionTypeMap() throws CoreException {
		SpikeWSClient wsClient = net.fenvinex.spikeclient.webservices.Activator.getDefault().getClient();
		List<CcmsPersonnelPositionTypeTO> positionTypes = wsClient.getCcmsPersonnelPositionTypeList();
		
		Map<Long, CcmsPersonnelPositionTypeTO> personnelPositionTypeMap = new LinkedHashMap<Long, CcmsPersonnelPositionTypeTO>(positionTypes.size(), 1.0f);
		for (CcmsPersonnelPositionTypeTO positionType : positionTypes) {
			personnelPositionTypeMap.put(positionType.getId(), positionType);
		}
		personnelPositionTypeLabelProvider.setLookupMap(personnelPositionTypeMap);
		this.personnelPositionTypeMap = personnelPositionTypeMap;
	}

	/**
	 * Pushes the record and the lookup maps into the widgets. It runs once, from createDialogArea,
	 * so the flags and the record must be set before the dialog is created.
	 */
	private void display() {
		
		// employee registration
		if (this.employeeRegistration == null)
		{
			// Ensures the getters below and save() on OK have a record to work with.
			this.employeeRegistration = new EmployeeRegistrationTO();
		}
		// administration units
		administrationUnitViewer.setInput(administrationUnitMap != null ? administrationUnitMap.keySet() : null);
		employeeRegistrationUIAdaptor.lockAdministrationUnit(lockAdministrationUnit);
		// Only hides; the widgets are visible when created, so a true flag needs no call.
		if (!showAdministrationUnit) employeeRegistrationUIAdaptor.showAdministrationUnit(false);
		employeeRegistrationUIAdaptor.setAdministrationUnitId(this.employeeRegistration.getAdministrationUnitId());
		// employees
		if (this.employeeRegistration.getPersonId() != null && lockEmployee) {
			// set a single input
			employeeViewer.setInput(Collections.singletonList(this.employeeRegistration.getPersonId()));
		} else {
			// allow selection of multiple inputs
			employeeViewer.setInput(personMap != null ? personMap.keySet() : null);
		}
		employeeRegistrationUIAdaptor.lockEmployee(lockEmployee);
		if (!showEmployee) employeeRegistrationUIAdaptor.showEmployee(false);
		personnelRelationshipViewer.setInput(personnelRelationshipMap != null ? personnelRelationshipMap.keySet() : null);
		personnelRoleViewer.setInput(personnelRoleMap != null ? personnelRoleMap.keySet() : null);
		personnelPositionTypeViewer.setInput(personnelPositionTypeMap != null ? personnelPositionTypeMap.keySet() : null);
		// The text, date and checkbox setters compare with the current widget value and fire an
		// event only when it differs.
		employeeRegistrationUIAdaptor.setTitle(this.employeeRegistration.getTitle());
		employeeRegistrationUIAdaptor.setEndDate(this.employeeRegistration.getWithdrawalDate());
		employeeRegistrationUIAdaptor.setStartDate(this.employeeRegistration.getEnrolmentDate());
		employeeRegistrationUIAdaptor.setPersonId(this.employeeRegistration.getPersonId());
		// The CCMS rows are shown, and the checkbox ticked, only when the record already has a
		// relationship ID.
		employeeRegistrationUIAdaptor.showCcmsPersonnel(this.employeeRegistration.getCcmsPersonnelRelationshipPkId() != null);
		employeeRegistrationUIAdaptor.setIsCcmsPersonnel(this.employeeRegistration.getCcmsPersonnelRelationshipPkId() != null);
		// Setting the relationship fires a selection change, so ModifyListener then shows or hides
		// the role and position rows according to that relationship's required flags.
		employeeRegistrationUIAdaptor.setCcmsPersonnelRelationshipPkId(this.employeeRegistration.getCcmsPersonnelRelationshipPkId());
		employeeRegistrationUIAdaptor.setCcmsPersonnelRolePkId(this.employeeRegistration.getCcmsPersonnelRolePkId());
		employeeRegistrationUIAdaptor.setCcmsPersonnelPositionTypePkId(this.employeeRegistration.getCcmsPersonnelPositionTypePkId());
		
	}

	/**
	 * Checks fields in a fixed order and stops at the first failure, so only one error is shown at
	 * a time. Passing every check clears the error text.
	 */
	private boolean validate() {
		
		// .. check the fields that have been set and validate the contents
		
		boolean returnValue = false;
		
		if (employeeRegistrationUIAdaptor.getAdministrationUnitId() == null)
		{
			setErrorMessage(Messages.getString("net.fenvinex.spikeclient.core.employeeRegistration.editDialog.check.administrationUnit"));
			return false;
		}
		if (employeeRegistrationUIAdaptor.getPersonId() == null)
		{
			setErrorMessage(Messages.getString("net.fenvinex.spikeclient.core.employeeRegistration.editDialog.check.employee"));
			return false;
		}
		// A title made only of spaces counts as missing.
		if (employeeRegistrationUIAdaptor.getTitle() == null || employeeRegistrationUIAdaptor.getTitle().trim().isEmpty())
		{
			setErrorMessage(Messages.getString("net.fenvinex.spikeclient.core.employeeRegistration.editDialog.check.title"));
			return false;
		}
		if (employeeRegistrationUIAdaptor.getStartDate() == null)
		{
			setErrorMessage(Messages.getString("net.fenvinex.spikeclient.core.employeeRegistration.editDialog.check.startDate"));
			return false;
		}
		// The end date is optional but must be strictly after the start. An end equal to the start
		// compares as 0 and fails; an INDETERMINATE result (2) is greater than 0 and passes.
		if (employeeRegistrationUIAdaptor.getEndDate() != null && employeeRegistrationUIAdaptor.getEndDate().compare(employeeRegistrationUIAdaptor.getStartDate()) <= 0) 
		{
			setErrorMessage(Messages.getString("net.fenvinex.spikeclient.core.employeeRegistration.editDialog.check.dateRange"));
			return false;
		}
		// getIsCcmsPersonnel boxes the checkbox state, so it is never null.
		if (employeeRegistrationUIAdaptor.getIsCcmsPersonnel()) {
			// A selected ID that is missing from the loaded map fails the same way as no
			// selection.
			CcmsPersonnelRelationshipTO relationship = (employeeRegistrationUIAdaptor.getCcmsPersonnelRelationshipPkId() == null ? null : personnelRelationshipMap.get(employeeRegistrationUIAdaptor.getCcmsPersonnelRelationshipPkId()));
			if (relationship == null) {
				setErrorMessage(Messages.getString("net.fenvinex.spikeclient.core.employeeRegistration.editDialog.check.personnelRelationship"));
				return false;
			}
			// A role is required only when isRoleRequired() is exactly TRUE. A null flag shows the
			// role row (see handleEvent) but does not make a role required.
			if (Boolean.TRUE.equals(relationship.isRoleRequired()) && employeeRegistrationUIAdaptor.getCcmsPersonnelRolePkId() == null) {
				setErrorMessage(Messages.getString("net.fenvinex.spikeclient.core.employeeRegistration.editDialog.check.personnelRole"));
				return false;
			}
			if (Boolean.TRUE.equals(relationship.isPositionTypeRequired()) && employeeRegistrationUIAdaptor.getCcmsPersonnelPositionTypePkId() == null) {
				setErrorMessage(Messages.getString("net.fenvinex.spikeclient.core.employeeRegistration.editDialog.check.personnelPosition"));
				return false;
			}
		}
		
		returnValue = true;
		setErrorMessage(null);
		
		return returnValue;
	}

	
	// -- a listener to handle the UI changes in the Employee Registration dialog

	class ModifyListener implements Listener, ISelectionChangedListener {

		/**
		 * Re-entrancy guard: setters and picker actions fire nested events while an event is being
		 * handled, and only the outermost call validates.
		 */
		boolean performingValidation = false;
		
		/**
		 * Converts a viewer's selection change into an SWT Modify event whose widget is the
		 * viewer's underlying combo, so handleEvent can identify the source by widget identity.
		 */
		public void selectionChanged(SelectionChangedEvent selectionChangedEvent) {
			Event event = null;
			if (selectionChangedEvent.getSource() instanceof ComboViewer) {
				ComboViewer viewer = (ComboViewer) selectionChangedEvent.getSource();
				Widget o = null;
				// getCCombo is tried first and getCombo is the fallback; exceptions are swallowed.
				// If both fail, the widget stays null and the event is dropped by the check below.
				try {
					o = viewer.getCCombo();
					// a viewer backed by a plain combo has no CCombo
					if (o == null) {
						o = viewer.getCombo();
					}
				} catch (Exception e) {
					try {
						o = viewer.getCombo();
					} catch (Exception e1) {
					}
				}

				event = new Event();
				event.widget = o;
				event.type = SWT.Modify;
			}
			if (event != null && event.widget != null)
				handleEvent(event);
		}

		/**
		 * The outermost call cancels the pending job, reacts to the source widget, then validates,
		 * updates the OK button and restarts the job if the form is valid. Nested calls only react
		 * to their widget.
		 */
		@Override
		public void handleEvent(Event event) {
			
			// set a flag for performing the validation, if it hasn't been set already 
			boolean performValidation = (!performingValidation);
			// set the flag to ensure that no other methods implement validation while this one is taking place
			if (performValidation) {
				// Cancels the job before any widget changes, so it never snapshots a half-updated
				// form.
				performingValidation = true;
				// don't bother with the validation that will be called in the job
				validateEmployeeRegistrationJob.cancel();
			}
			// react to the widget that fired the event and change the view if necessary
			if (event != null) {
				// A picker button opens its modal dialog here; choosing a value there fires a
				// nested selection event, which the guard keeps from validating.
				if (event.widget.equals(EmployeeRoleEditDialogOld.this.selectEmployeeButton)) {
					selectEmployeeAction.run();
				}
				
				if (event.widget.equals(EmployeeRoleEditDialogOld.this.selectAdministrationUnitButton)) {
					selectAdministrationUnitAction.run();
				}
				
				// No relationship hides both rows; otherwise each row is shown unless its required
				// flag is exactly FALSE. For example, isRoleRequired() false with
				// isPositionTypeRequired() null shows only the position type row.
				if (event.widget.equals(EmployeeRoleEditDialogOld.this.personnelRelationshipViewer.getCombo())) {
					Long personnelRelationshipPkId =  employeeRegistrationUIAdaptor.getPersonnelRelationshipPkId();
					CcmsPersonnelRelationshipTO relationship = (personnelRelationshipPkId == null ? null : personnelRelationshipMap.get(personnelRelationshipPkId));
					boolean showRole = (relationship != null && !Boolean.FALSE.equals(relationship.isRoleRequired()));
					employeeRegistrationUIAdaptor.showCcmsPersonnelRole(showRole);
					boolean showPositionType = (relationship != null && !Boolean.FALSE.equals(relationship.isPositionTypeRequired()));
					employeeRegistrationUIAdaptor.showCcmsPersonnelPositionType(showPositionType);
				}
				// Shows or hides all three CCMS rows together, including role and position type,
				// whatever relationship is selected.
				if (event.widget.equals(isCcmsPersonnelInput)) {
					employeeRegistrationUIAdaptor.showCcmsPersonnel(employeeRegistrationUIAdaptor.getIsCcmsPersonnel());
				}
			}
			// check whether this was the method or a listener that fired the validation
			if (performValidation) {
				// clear the flag for performing validation
				performingValidation =false;
				// .. validate the contents
				boolean valid = validate();
				
				// .. enable or disable the employee registration edit 'OK' button
				if (okButton != null) okButton.setEnabled(valid);
				// .. if the employee registration is valid, schedule the background validation
				if (valid) {
					// A valid form restores the constructor's message and restarts the 2000 ms
					// delay. Since each event cancels first, the job runs 2000 ms after the last
					// valid edit, and after an invalid edit it stays cancelled.
					setMessage(message);
					validateEmployeeRegistrationJob.schedule(2000L);
				}
			}
		}
		
	}
	
	/**
	 * Getters read the current widget values and setters write into the widgets. The text, date
	 * and checkbox setters notify listeners themselves, and only when the value changes; the combo
	 * setters go through the viewer's setSelection.
	 */
	class EmployeeRegistrationUIAdaptor {
		
		/**
		 * Null-safe inequality: null and null are equal, while null and a value differ.
		 */
		private boolean isDifferent(Object oldValue, Object newValue) {
			boolean changed = (oldValue == null ? newValue != null : !oldValue.equals(newValue));
			return changed;
		}

		/**
		 * Uses both visibility and GridData.exclude so a hidden row takes no space. The shell is
		 * resized only once the contents exist; during createDialogArea the initial size is
		 * computed later anyway.
		 */
		public void showCcmsPersonnelPositionType(boolean show) {
			personnelPositionTypeLabel.setVisible(show);
			((GridData) personnelPositionTypeLabel.getLayoutData()).exclude = !show;
			personnelPositionTypeViewer.getCombo().setVisible(show);
			((GridData) personnelPositionTypeViewer.getCombo().getLayoutData()).exclude = !show;
			if (getContents() != null) {
				Point point = getInitialSize();
				getShell().setSize(point);
				getShell().layout(false);
			}
		}

		public void showCcmsPersonnelRole(boolean show) {
			personnelRoleLabel.setVisible(show);
			((GridData) personnelRoleLabel.getLayoutData()).exclude = !show;
			personnelRoleViewer.getCombo().setVisible(show);
			((GridData) personnelRoleViewer.getCombo().getLayoutData()).exclude = !show;
			if (getContents() != null) {
				Point point = getInitialSize();
				getShell().setSize(point);
				getShell().layout(false);
			}
		}

		/**
		 * Toggles the relationship, role and position type rows together, then resizes the shell
		 * if it is already built.
		 */
		public void showCcmsPersonnel(boolean show) {
			personnelRelationshipLabel.setVisible(show);
			((GridData) personnelRelationshipLabel.getLayoutData()).exclude = !show;
			personnelRelationshipViewer.getCombo().setVisible(show);
			((GridData) personnelRelationshipViewer.getCombo().getLayoutData()).exclude = !show;
			personnelRoleLabel.setVisible(show);
			((GridData) personnelRoleLabel.getLayoutData()).exclude = !show;
			personnelRoleViewer.getCombo().setVisible(show);
			((GridData) personnelRoleViewer.getCombo().getLayoutData()).exclude = !show;
			personnelPositionTypeLabel.setVisible(show);
			((GridData) personnelPositionTypeLabel.getLayoutData()).exclude = !show;
			personnelPositionTypeViewer.getCombo().setVisible(show);
			((GridData) personnelPositionTypeViewer.getCombo().getLayoutData()).exclude = !show;
			if (getContents() != null) {
				Point point = getInitialSize();
				getShell().setSize(point);
				getShell().layout(false);
			}
		}

		/**
		 * Autoboxed from the checkbox, so the result is TRUE or FALSE and never null.
		 */
		public Boolean getIsCcmsPersonnel() {
			return isCcmsPersonnelInput.getSelection();
		}

		/**
		 * Null is ignored. Programmatic setSelection on an SWT Button fires no Selection event, so
		 * one is sent to the listeners here; ModifyListener then shows or hides the CCMS rows.
		 */
		public void setIsCcmsPersonnel(Boolean newValue) {
			Boolean oldValue = getIsCcmsPersonnel();
			if (newValue != null &&  isDifferent(oldValue, newValue)){
				isCcmsPersonnelInput.setSelection(newValue != null && newValue);
				Event event = new Event();
				event.widget = isCcmsPersonnelInput;
				isCcmsPersonnelInput.notifyListeners(SWT.Selection, event);
			}
		}
		/**
		 * First selected element if it is a Long; an empty selection or any other type gives null.
		 */
		public Long getCcmsPersonnelPositionTypePkId() {
			Object selection = ((IStructuredSelection) personnelPositionTypeViewer.getSelection()).getFirstElement();
			Long returnValue = (selection != null && selection instanceof Long) ? (Long) selection : null;
			return returnValue;
		}
		
		public void setCcmsPersonnelPositionTypePkId(Long newValue) {
			// A null ID is passed to the viewer as a null selection; true asks the viewer to
			// reveal the selected item.
			personnelPositionTypeViewer.setSelection((newValue == null ? null : new StructuredSelection(newValue)), true);
		}

		public Long getCcmsPersonnelRolePkId() {
			Object selection = ((IStructuredSelection) personnelRoleViewer.getSelection()).getFirstElement();
			Long returnValue = (selection != null && selection instanceof Long) ? (Long) selection : null;
			return returnValue;
		}
		
		public void setCcmsPersonnelRolePkId(Long newValue) {
			personnelRoleViewer.setSelection((newValue == null ? null : new StructuredSelection(newValue)), true);
		}
		
		public Long getCcmsPersonnelRelationshipPkId() {
			Object selection = ((IStructuredSelection) personnelRelationshipViewer.getSelection()).getFirstElement();
			Long returnValue = (selection != null && selection instanceof Long) ? (Long) selection : null;
			return returnValue;
		}
		
		public void setCcmsPersonnelRelationshipPkId(Long newValue) {
			personnelRelationshipViewer.setSelection((newValue == null ? null : new StructuredSelection(newValue)), true);
		}
		
		/**
		 * Text.getText returns the field's text, so this is never null, though it may be empty.
		 */
		public String getTitle() {
			String returnValue = titleField.getText();
			return returnValue;
		}
		
		public void setTitle(String newValue) {
			String oldValue = getTitle();
			if (isDifferent(oldValue, newValue)) {
				// Null becomes an empty string. For example, setTitle(null) on an empty field
				// compares "" with null, which counts as different, so the empty text is set again
				// and a Modify event is fired.
				titleField.setText(newValue == null ? "" : newValue);
				Event event = new Event();
				event.widget = titleField;
				titleField.notifyListeners(SWT.Modify, event);
			}
		}
		
		/**
		 * Converts a clone of the widget's Calendar to an XMLGregorianCalendar; no date selected
		 * gives null.
		 */
		public XMLGregorianCalendar getStartDate() {
			XMLGregorianCalendar dateTime = null;
			if (startDateField.getDate() != null)
			{
				java.util.Calendar date = (java.util.Calendar) startDateField.getDate().clone();
				dateTime = CommonUtil.toXmlCalendar(date);
			}
			return dateTime;
		}
		
		/**
		 * Compares as XMLGregorianCalendar, converts through toGregorianCalendar for the widget,
		 * and fires Modify itself so the listener revalidates.
		 */
		public void setStartDate(XMLGregorianCalendar value) {
			XMLGregorianCalendar oldValue = getStartDate();
			if (isDifferent(oldValue, value)) {
				Calendar dateTime = (value == null ? null : value.toGregorianCalendar());
				startDateField.setDate(dateTime);
				Event event = new Event();
				event.widget = startDateField;
				startDateField.notifyListeners(SWT.Modify, event);
			}
		}

		/**
		 * Same conversion as getStartDate, for the end date widget.
		 */
		public XMLGregorianCalendar getEndDate() {
			XMLGregorianCalendar dateTime = null;
			if (endDateField.getDate() != null)
			{
				java.util.Calendar date = (java.util.Calendar) endDateField.getDate().clone();
				dateTime = CommonUtil.toXmlCalendar(date);
			}
			return dateTime;
		}
		
		public void setEndDate(XMLGregorianCalendar value) {
			XMLGregorianCalendar oldValue = getEndDate();
			if (isDifferent(oldValue, value)) {
				Calendar dateTime = (value == null ? null : value.toGregorianCalendar());
				endDateField.setDate(dateTime);
				Event event = new Event();
				event.widget = endDateField;
				endDateField.notifyListeners(SWT.Modify, event);
			}
		}
		
		/**
		 * Disables both the combo and its picker button, so the value can change only in code.
		 */
		public void lockAdministrationUnit(boolean locked) {
			administrationUnitViewer.getCombo().setEnabled(!locked);
			selectAdministrationUnitButton.setEnabled(!locked);
		}
		
		/**
		 * Hides the label, combo and button and excludes them, together with their shared
		 * composite, from the layout, so the whole row collapses; then resizes the shell if it is
		 * built.
		 */
		public void showAdministrationUnit(boolean show) {
			administrationUnitLabel.setVisible(show);
			administrationUnitViewer.getControl().setVisible(show);
			selectAdministrationUnitButton.setVisible(show);
			((GridData) administrationUnitLabel.getLayoutData()).exclude = !show;
			((GridData) administrationUnitViewer.getControl().getParent().getLayoutData()).exclude = !show;
			((GridData) administrationUnitViewer.getControl().getLayoutData()).exclude = !show;
			((GridData) selectAdministrationUnitButton.getLayoutData()).exclude = !show;
			
			if (getContents() != null) {
				Point point = getInitialSize();
				getShell().setSize(point);
				getShell().layout(false);
			}
		}
		
		public Long getAdministrationUnitId() {
			Object selection = ((IStructuredSelection) administrationUnitViewer.getSelection()).getFirstElement();
			Long returnValue = (selection != null && selection instanceof Long) ? (Long) selection : null;
			return returnValue;
		}
		
		public void setAdministrationUnitId(Long newValue) {
			administrationUnitViewer.setSelection((newValue == null ? null : new StructuredSelection(newValue)), true);
		}
		
		/**
		 * Disables both the employee combo and its picker button.
		 */
		public void lockEmployee(boolean locked) {
			employeeViewer.getCombo().setEnabled(!locked);
			selectEmployeeButton.setEnabled(!locked);
		}
		/**
		 * Collapses the employee row the same way as showAdministrationUnit.
		 */
		public void showEmployee(boolean show) {
			employeeLabel.setVisible(show);
			employeeViewer.getControl().setVisible(show);
			selectEmployeeButton.setVisible(show);
			((GridData) employeeLabel.getLayoutData()).exclude = !show;
			((GridData) employeeViewer.getControl().getParent().getLayoutData()).exclude = !show;
			((GridData) employeeViewer.getControl().getLayoutData()).exclude = !show;
			((GridData) selectEmployeeButton.getLayoutData()).exclude = !show;
			
			if (getContents() != null) {
				Point point = getInitialSize();
				getShell().setSize(point);
				getShell().layout(false);
			}
		}
		/**
		 * First selected element if it is a Long; otherwise null, which validate() reports as a
		 * missing employee.
		 */
		public Long getPersonId() {
			Object selection = ((IStructuredSelection) employeeViewer.getSelection()).getFirstElement();
			Long returnValue = (selection != null && selection instanceof Long) ? (Long) selection : null;
			return returnValue;
		}
		
		public void setPersonId(Long newValue) {
			employeeViewer.setSelection((newValue == null ? null : new StructuredSelection(newValue)), true);
		}

		public void showStatusReason(boolean show) {
			personnelRoleLabel.setVisible(show);
			((GridData) personnelRoleLabel.getLayoutData()).exclude = !show;
			personnelRoleViewer.getControl().setVisible(show);
			((GridData) personnelRoleViewer.getControl().getLayoutData()).exclude = !show;
			((GridData) personnelRoleViewer.getControl().getParent().getLayoutData()).exclude = !show;
			
			if (getContents() != null) {
				personnelRoleLabel.getParent().layout(true);
			}
		}
		
		/**
		 * Same result as getCcmsPersonnelRelationshipPkId; handleEvent uses this one.
		 */
		public Long getPersonnelRelationshipPkId() {
			Long returnValue = null;
			Object selection = ((IStructuredSelection) personnelRelationshipViewer.getSelection()).getFirstElement();
			returnValue = (selection != null && selection instanceof Long) ? (Long) selection : null;
			return returnValue;
		}
		
		public void setPersonnelRelationshipPkId(Long newValue) {
			personnelRelationshipViewer.setSelection((newValue == null ? null : new StructuredSelection(newValue)), true);
		}
		
		public Long getPersonnelRolePkId() {
			Long returnValue = null;
			Object selection = ((IStructuredSelection) personnelRoleViewer.getSelection()).getFirstElement();
			returnValue = (selection != null && selection instanceof Long) ? (Long) selection : null;
			return returnValue;
		}
		
		public void setPersonnelRolePkId(Long newValue) {
			personnelRoleViewer.setSelection((newValue == null ? null : new StructuredSelection(newValue)), true);
		}

	}

	/**
	 * Returns the record the dialog holds. After a non-null setEmployeeRegistration this is the
	 * object from EmployeeRegistrationTOFactory.copy, and OK writes the edits into it.
	 */
	public EmployeeRegistrationTO getEmployeeRegistration() {
		return employeeRegistration;
	}

	/**
	 * Logs the incoming record's IDs and dates to standard output, keeps a factory copy, then
	 * loads every lookup map in turn. A null argument keeps any current record. A CoreException
	 * from any load stops the loads after it, and this must run before the dialog is created.
	 */
	public void setEmployeeRegistration(EmployeeRegistrationTO employeeRegistration) throws CoreException {
		System.out.println(new StringBuffer()
				.append("editEmployeeRegistration ")
				.append("[id:")
				.append(employeeRegistration == null ? null : employeeRegistration.getId())
				.append("] ")
				.append("[administrationUnitId:")
				.append(employeeRegistration == null ? null : employeeRegistration.getAdministrationUnitId())
				.append("] ")
				.append("[personId:")
				.append(employeeRegistration == null ? null : employeeRegistration.getPersonId())
				.append("] ")
				.append("[datetime in:")
				.append(employeeRegistration == null || employeeRegistration.getEnrolmentDate() == null ? null : CommonUtil.toISO8601(employeeRegistration.getEnrolmentDate().toGregorianCalendar()))
				.append("] ")
				.append("[datetime out:")
				.append(employeeRegistration == null || employeeRegistration.getWithdrawalDate() == null ? null : CommonUtil.toISO8601(employeeRegistration.getWithdrawalDate().toGregorianCalendar()))
				.append("] ")
				.toString());
		// create a local copy of the employee registration
		if (employeeRegistration != null)
		{
			EmployeeRegistrationTO newEmployeeRegistration = EmployeeRegistrationTOFactory.copy(employeeRegistration);
			this.employeeRegistration = newEmployeeRegistration;
		}
		
		// get the administration unit map
		this.loadAdministrationUnitsMap();
		// get the person map
		this.loadPersonMap();
		// get the employee map
		this.loadEmployeeMap();
		// get the position types
		this.loadCcmsPersonnelPositionTypeMap();
		// get the personnel relationships
		this.loadCcmsPersonnelRelationshipMap();
		// get the personnel roles
		this.loadCcmsPersonnelRoleMap();
	}

	/**
	 * Opens a modal person picker that starts at the current selection, searches the loaded people
	 * and uses the employee combo's filters; OK writes the chosen person back to the combo.
	 */
	class SelectEmployeeAction extends Action {

		public SelectEmployeeAction() {
			super(Messages.getString("net.fenvinex.spikeclient.core.employeeRegistration.editDialog.action.selectEmployee"));
		}

		@Override
		public void run() {
			
			// get the currently selected employee
			Long personId = employeeRegistrationUIAdaptor.getPersonId();
			// Null when no ID is selected or the ID is not in personMap; the picker then starts
			// with nothing selected.
			SimplePersonTOImpl selectedEmployee = (personId == null ? null : personMap.get(personId));	
			
			// create the dialog
			SelectPersonDialog dialog = new SelectPersonDialog(Display.getDefault().getActiveShell(),
					Messages.getString("net.fenvinex.spikeclient.core.employeeRegistration.editDialog.action.selectEmployee.dialog.title"),
					Messages.getString("net.fenvinex.spikeclient.core.employeeRegistration.editDialog.action.selectEmployee.dialog.description"),
					null
			);
			// .. pre-select an employee (if an employee id is known)
			dialog.setSelectedPerson(selectedEmployee);
			// .. provide the employees for quick search
			dialog.getPersons().addAll(personMap.values());
			// .. add the viewer filters (employeeViewer has the active filters that were set for the view)
			dialog.getViewFilters().clear();
			// Replaces the picker's filters with the employee combo's, so both apply the same
			// filtering.
			dialog.getViewFilters().addAll(Arrays.asList(employeeViewer.getFilters()));

			// Blocking makes open() return only after the picker closes, so its return code and
			// selection are final.
			dialog.setBlockOnOpen(true);

			// open the dialog
			int rc = dialog.open();
			// .. if "OK" was pressed - reset the employee field
			if (rc == Dialog.OK)
			{
				selectedEmployee = dialog.getSelectedPerson();
				// OK with no person chosen clears the employee selection.
				personId = (selectedEmployee == null ? null : selectedEmployee.getId());	
				employeeRegistrationUIAdaptor.setPersonId(personId);
				// The selection change above already reaches ModifyListener through the viewer;
				// this extra event goes only to the combo's own SWT.Modify listeners.
				employeeViewer.
					getCombo().
						notifyListeners(SWT.Modify, new Event());
			}
			// .. if "Cancel" was pressed - (do nothing)
		}
		
	}

	/**
	 * Same flow as SelectEmployeeAction, for administration units and administrationUnitMap.
	 */
	class SelectAdministrationUnitAction extends Action {

		public SelectAdministrationUnitAction() {
			super(Messages.getString("net.fenvinex.spikeclient.core.employeeRegistration.editDialog.action.selectAdministrationUnit"));
		}

		@Override
		public void run() {
			
			// get the currently selected administration unit
			Long administrationUnitId = employeeRegistrationUIAdaptor.getAdministrationUnitId();
			// Null when no unit is selected or the ID is not in administrationUnitMap.
			SimpleAdministrationUnitTOImpl selectedAdministrationUnit = (administrationUnitId == null ? null : administrationUnitMap.get(administrationUnitId));	
			
			// create the dialog
			net.fenvinex.spikeclient.webservices.dialogs.SelectAdministrationUnitDialog dialog = new net.fenvinex.spikeclient.webservices.dialogs.SelectAdministrationUnitDialog(Display.getDefault().getActiveShell(),
					Messages.getString("net.fenvinex.spikeclient.core.employeeRegistration.editDialog.action.selectAdministrationUnit.dialog.title"),
					Messages.getString("net.fenvinex.spikeclient.core.employeeRegistration.editDialog.action.selectAdministrationUnit.dialog.description"),
					null
			);
			// .. pre-select an administration unit (if an administration unit id is known)
			dialog.setSelectedAdministrationUnit(selectedAdministrationUnit);
			// .. provide the administration units for quick search
			dialog.getAdministrationUnits().addAll(administrationUnitMap.values());
			// .. add the viewer filters (administrationUnitViewer has the active filters that were set for the view)
			dialog.getViewFilters().clear();
			// Gives the picker the administration unit combo's filters.
			dialog.getViewFilters().addAll(Arrays.asList(administrationUnitViewer.getFilters()));

			dialog.setBlockOnOpen(true);

			// open the dialog
			int rc = dialog.open();
			// .. if "OK" was pressed - reset the administration unit field
			if (rc == Dialog.OK)
			{
				selectedAdministrationUnit = dialog.getSelectedAdministrationUnit();
				// OK with no unit chosen clears the administration unit selection.
				administrationUnitId = (selectedAdministrationUnit == null ? null : selectedAdministrationUnit.getId());	
				employeeRegistrationUIAdaptor.setAdministrationUnitId(administrationUnitId);
				administrationUnitViewer.
					getCombo().
						notifyListeners(SWT.Modify, new Event());
			}
			// .. if "Cancel" was pressed - (do nothing)
		}
		
	}

	/**
	 * Delayed background pass that snapshots the form into a scratch record; its result status is
	 * handled by the completion listener set in the dialog's constructor.
	 */
	class ValidateEmployeeRegistrationJob extends Job {

		/**
		 * Holds the most recent snapshot built by save(); the dialog's working record is not
		 * touched.
		 */
		private EmployeeRegistrationTO potentialEmployeeRegistration;
		
		public ValidateEmployeeRegistrationJob() {
			super(Messages.getString("net.fenvinex.spikeclient.core.employeeRegistration.editDialog.job.validateEmployeeRegistration"));
			// A system job, so it does not appear in the progress UI.
			setSystem(true);
		}
		
		@Override
		protected IStatus run(IProgressMonitor monitor) {
			IStatus status = null;
			// Skips the snapshot if cancellation came before the job started. syncExec runs save()
			// on the UI thread because it reads widgets.
			if (!monitor.isCanceled()) {
				Display.getDefault().syncExec(new Runnable() {
					@Override
					public void run() {
						// save the contents of the current view
						potentialEmployeeRegistration = new EmployeeRegistrationTO();
						save(potentialEmployeeRegistration);
					}
				});
			}
			monitor.isCanceled();
			// Any cancellation seen by now makes the result CANCEL_STATUS; otherwise it is
			// OK_STATUS.
			if (monitor.isCanceled()) {
				status = Status.CANCEL_STATUS;
			}
			return (status == null ? Status.OK_STATUS : status);
		}
	}

	/**
	 * These flags are read once, in display() during createDialogArea, so setting them after the
	 * dialog is created has no effect.
	 */
	public void setShowAdministrationUnit(boolean showAdministrationUnit) {
		this.showAdministrationUnit = showAdministrationUnit;
	}

	public void setShowEmployee(boolean showEmployee) {
		this.showEmployee = showEmployee;
	}

	public void setLockAdministrationUnit(boolean lockAdministrationUnit) {
		this.lockAdministrationUnit = lockAdministrationUnit;
	}

	public void setLockEmployee(boolean lockEmployee) {
		this.lockEmployee = lockEmployee;
	}

	/*
	 * flag for automatic validation when the 'OK' button is displayed
	 */
	public void setValidateOnDisplay(boolean validateOnDisplay) {
		// Read only in createButtonsForButtonBar, so it too must be set before the dialog is
		// created.
		this.validateOnDisplay = validateOnDisplay;
	}

}
