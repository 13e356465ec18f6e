/*
 * Edits one employee registration in a JFace title-area dialog: administration unit, person,
 * title, start and end dates, a CCS person id and optional CCMS personnel relationship, role and
 * position type. The caller first calls setEmployeeRegistration, which stores a copy and loads the
 * id-keyed lookup maps from the web service client, and sets the show and lock flags before
 * opening. createDialogArea builds the widgets and then display() pushes the copy into them
 * through EmployeeRegistrationUIAdaptor. Every edit reaches ModifyListener, which runs the select
 * actions, toggles CCMS visibility, revalidates, enables OK and schedules a delayed background
 * job. okPressed writes the widget values back into the copy, which getEmployeeRegistration
 * returns.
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
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.IMessageProvider;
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
 * Dialog whose widgets are the only store of in-progress edits: values live in the combos, text
 * fields and date pickers until save copies them into a transfer object, either the edited copy on
 * OK or a throwaway one in the validation job.
 */
public class EmployeeRoleEditDialog extends TitleAreaDialog {
	
	
	/**
	 * The registration being edited. It is null until setEmployeeRegistration gets a non-null
	 * argument, and display() substitutes an empty EmployeeRegistrationTO when it is still null,
	 * so save always has a target after the dialog area exists.
	 */
	private EmployeeRegistrationTO employeeRegistration;

	/**
	 * Turns a relationship id (the combo's element) into its relationship text through the map
	 * handed over by loadCcmsPersonnelRelationshipMap; elements that are not Long give a null key.
	 */
	private class CcmsPersonnelRelationshipLabelProvider extends AbstractLookupMapLabelProvider<Long, CcmsPersonnelRelationshipTO> {

		@Override
		protected Long getLookupKey(Object element) {
			return element instanceof Long ? (Long)element : null;
		}

		@Override
		protected String getValueText(CcmsPersonnelRelationshipTO value) {
			return value.getRelationship();
		}
	}

	/**
	 * Same id-to-text lookup as the relationship provider, for role ids, fed by
	 * loadCcmsPersonnelRoleMap.
	 */
	private class CcmsPersonnelRoleLabelProvider extends AbstractLookupMapLabelProvider<Long, CcmsPersonnelRoleTO> {

		@Override
		protected Long getLookupKey(Object element) {
			return element instanceof Long ? (Long)element : null;
		}

		@Override
		protected String getValueText(CcmsPersonnelRoleTO value) {
			return value.getRole();
		}
	}

	/**
	 * Same id-to-text lookup for position type ids, fed by loadCcmsPersonnelPositionTypeMap.
	 */
	private class CcmsPersonnelPositionTypeLabelProvider extends AbstractLookupMapLabelProvider<Long, CcmsPersonnelPositionTypeTO> {

		@Override
		protected Long getLookupKey(Object element) {
			return element instanceof Long ? (Long)element : null;
		}

		@Override
		protected String getValueText(CcmsPersonnelPositionTypeTO value) {
			return value.getPositionType();
		}
	}

	private class LongElementViewerFilter extends AbstractGenericViewerFilter<Long> {

		@Override
		protected Long getValue(Object element) {
			// Non-Long elements yield null rather than failing the cast.
			return element instanceof Long ? (Long)element : null;
		}
	}


	/**
	 * The show and lock flags are read only when the dialog area and button bar are built, so the
	 * setters at the end of the class take effect only if called before the dialog is opened.
	 */
	private boolean showAdministrationUnit = true;
	private boolean showEmployee = true;
	/**
	 * Gates the CCMS section: display and ModifyListener AND this flag with their own condition
	 * before showing anything, so while it is false the CCMS heading, checkbox and combos are
	 * hidden once display() has run.
	 */
	private boolean showCcms = false;
	
	private boolean lockAdministrationUnit = false;
	private boolean lockEmployee = false;
	
	/**
	 * When true, the button bar runs validate once as soon as OK exists; when false, OK stays
	 * disabled until the first edit triggers ModifyListener.
	 */
	private boolean validateOnDisplay = true;


	/**
	 * Lookup maps keyed by id. The viewers get the key sets as input and the label providers map
	 * keys back to display text; each load method replaces the whole map and passes the new one to
	 * its provider.
	 */
	private Map<Long, SimpleAdministrationUnitTOImpl> administrationUnitMap = new HashMap<Long, SimpleAdministrationUnitTOImpl>();
	private Map<Long, SimplePersonTOImpl> personMap = new HashMap<Long, SimplePersonTOImpl>();
	private Map<Long, SimpleEmployeeTO> employeeMap = new HashMap<Long, SimpleEmployeeTO>();
	private Map<Long, CcmsPersonnelRelationshipTO> personnelRelationshipMap = new HashMap<Long, CcmsPersonnelRelationshipTO>();
	private Map<Long, CcmsPersonnelRoleTO> personnelRoleMap = new HashMap<Long, CcmsPersonnelRoleTO>();
	private Map<Long, CcmsPersonnelPositionTypeTO> personnelPositionTypeMap = new HashMap<Long, CcmsPersonnelPositionTypeTO>();
	
	/**
	 * Filled lazily in create from the plug-in image registry.
	 */
	private Image dialogImage = null;
	/**
	 * message is also the text restored after every successful validation and after the validation
	 * job ends without an exception.
	 */
	private String title, message, errorMessage;

	
	private Label administrationUnitLabel;
	private ComboViewer administrationUnitViewer;
	/**
	 * Built over the initial empty map in the constructor; loadAdministrationUnitsMap later hands
	 * it the loaded map.
	 */
	private final AdministrationUnitIdLabelProvider administrationUnitIdLabelProvider;
	private Button selectAdministrationUnitButton;
	private final Action selectAdministrationUnitAction;
	
	private Label employeeLabel;
	private ComboViewer employeeViewer;
	private final PersonIdLabelProvider employeeIdLabelProvider;
	private Button selectEmployeeButton;
	private final Action selectEmployeeAction;
	
	
	private Label ccmsHeadingLabel;
	private Button isCcmsPersonnelInput;
	
	private Label personnelRelationshipLabel;
	private ComboViewer personnelRelationshipViewer;
	private final CcmsPersonnelRelationshipLabelProvider personnelRelationshipLabelProvider;

	private Label personnelRoleLabel;
	private ComboViewer personnelRoleViewer;
	private final CcmsPersonnelRoleLabelProvider personnelRoleLabelProvider;

	private Label personnelPositionTypeLabel;
	private ComboViewer personnelPositionTypeViewer;
	private final CcmsPersonnelPositionTypeLabelProvider personnelPositionTypeLabelProvider;
	
	private Text titleField;
	private DatePickerCombo startDateField;
	private DatePickerCombo endDateField;
	private Text ccsPersonIdField;
	
	
	
	/**
	 * Null until createButtonsForButtonBar runs. JFace builds the dialog area before the button
	 * bar, so events fired from display() reach ModifyListener while this is still null, which is
	 * why that listener checks it.
	 */
	private Button okButton;

	/**
	 * One listener instance serves every input widget and both select buttons, so all edits take
	 * the same path through handleEvent.
	 */
	private final ModifyListener modifyListener;
	private final EmployeeRegistrationUIAdaptor employeeRegistrationUIAdaptor;
	/**
	 * Shared by all five combo viewers; each gets a key set of ids as input.
	 */
	private final IStructuredContentProvider contentProvider;
	/**
	 * Sorts every combo by its label text, case-insensitively, so the id order of the input
	 * collections does not show.
	 */
	private final ViewerComparator viewerComparator;

	/**
	 * A single job instance is cancelled and rescheduled on each valid edit, so at most one
	 * delayed run is pending at a time.
	 */
	private final ValidateEmployeeRegistrationJob validateEmployeeRegistrationJob;
	
	
	/**
	 * Only builds helpers and the validation job; no widgets exist yet, and the lookup maps stay
	 * empty until setEmployeeRegistration loads them.
	 */
	public EmployeeRoleEditDialog(Shell parentshell, String title, String message, String errorMessage) {
		super(parentshell);
		
		this.title = title;
		this.message = message;
		this.errorMessage = errorMessage;
		
		modifyListener = new ModifyListener();
		contentProvider = new TOListContentProvider();
		employeeRegistrationUIAdaptor = new EmployeeRegistrationUIAdaptor();
		viewerComparator = new ViewerComparator(new StringIgnoreCaseComparator());
		
		selectAdministrationUnitAction = new SelectAdministrationUnitAction();
		administrationUnitIdLabelProvider = new AdministrationUnitIdLabelProvider(administrationUnitMap);
		
		selectEmployeeAction = new SelectEmployeeAction();
		employeeIdLabelProvider = new PersonIdLabelProvider(personMap);
		
		this.personnelRelationshipMap = new HashMap<Long, CcmsPersonnelRelationshipTO>();
		personnelRelationshipLabelProvider = new CcmsPersonnelRelationshipLabelProvider();

		this.personnelRoleMap = new HashMap<Long, CcmsPersonnelRoleTO>();
		personnelRoleLabelProvider = new CcmsPersonnelRoleLabelProvider();

		this.personnelRoleMap = new HashMap<Long, CcmsPersonnelRoleTO>();
		personnelPositionTypeLabelProvider = new CcmsPersonnelPositionTypeLabelProvider();
		
		validateEmployeeRegistrationJob = new ValidateEmployeeRegistrationJob();
		
		// done runs on the job's thread, so the message update is pushed to the UI thread with
		// syncExec. An exception's cause message wins over the exception's own message and is
		// shown as a warning; a status without an exception, including a cancelled run, restores
		// the normal message.
		validateEmployeeRegistrationJob.addJobChangeListener(new JobChangeAdapter() {
			/* (non-Javadoc)
			 * @see org.eclipse.core.runtime.jobs.JobChangeAdapter#done(org.eclipse.core.runtime.jobs.IJobChangeEvent)
			 */
			@Override
			public void done(IJobChangeEvent event) {
				final IStatus status = event.getResult();
				Display.getDefault().syncExec(new Runnable() {
					public void run() {
						if (status.getException() != null) {
							if (status.getException().getCause() != null) {
								setMessage(status.getException().getCause().getMessage(), IMessageProvider.WARNING);									
							} else {
								setMessage(status.getException().getMessage(), IMessageProvider.WARNING);																	
							}
						} else {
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
		// super.create builds the shell, the dialog area and the button bar, so title and messages
		// can only be set afterwards.
		super.create();
		setTitle(title);
		setMessage(message);
		// The constructor's error message is shown only when non-empty; otherwise whatever
		// validate set while the button bar was built stays in place.
		if (errorMessage != null && errorMessage.length() > 0) {
			setErrorMessage(errorMessage);
		}
		if (dialogImage == null) {
			dialogImage = Activator.getDefault().getImageRegistry().get("Blank.png");
		}
	}

	/*
	 * (non-Javadoc)
	 * @see org.eclipse.jface.dialogs.Dialog#createDialogArea(org.eclipse.swt.widgets.Composite)
	 */
	@Override
	protected Control createDialogArea(Composite parent) {
		parent.getShell().setActive();
		Composite composite = new Composite(parent, SWT.NONE);
		
		composite.setLayoutData(new GridData(GridData.HORIZONTAL_ALIGN_FILL 
				| GridData.VERTICAL_ALIGN_FILL | GridData.GRAB_HORIZONTAL
				| GridData.GRAB_VERTICAL));
				
		GridLayout layout = new GridLayout();
		// Three columns: labels take the first, and value widgets or the nested combo-plus-button
		// composites span the other two.
		layout.numColumns = 3;
		composite.setLayout(layout);

		Label label;
		GridData gridData;
		
		label = new Label(composite, SWT.NONE);
		UIPreferencesUtil.apply(label, new GridData(), UIPreferencesUtil.DIALOG_SUBSECTION_PREFERENCE);
		label.setText(Messages.getString("net.fenvinex.spikeclient.core.employeeRegistration.editDialog.label.roleHeading"));
		
		administrationUnitLabel = new Label(composite, SWT.NONE);
		UIPreferencesUtil.apply(administrationUnitLabel, new GridData(), UIPreferencesUtil.DIALOG_LABEL_PREFERENCE);
		administrationUnitLabel.setText(Messages.getString("net.fenvinex.spikeclient.core.employeeRegistration.editDialog.label.administrationUnit"));

		// A nested two-column composite with no margins or spacing keeps the unit combo and its
		// select button flush inside the two value columns; showAdministrationUnit excludes this
		// composite to collapse the whole row.
		Composite administrationUnitComposite = new Composite(composite, SWT.NONE);
		gridData = new GridData();
		gridData.horizontalAlignment = GridData.FILL;
		gridData.horizontalSpan = 2;
		GridLayout gridLayout = new GridLayout();
		gridLayout.numColumns = 2;
		gridLayout.horizontalSpacing = 0;
		gridLayout.verticalSpacing = 0;
		gridLayout.marginWidth = 0;
		gridLayout.marginHeight = 0;
		administrationUnitComposite.setLayoutData(gridData);
		administrationUnitComposite.setLayout(gridLayout);
		
		
		// Read-only, so the unit can only be picked from the id key set that display() sets as
		// input; the label provider renders each id as text.
		administrationUnitViewer = new ComboViewer(administrationUnitComposite, SWT.BORDER | SWT.READ_ONLY | SWT.VIRTUAL);
		gridData = new GridData();
		UIPreferencesUtil.apply(administrationUnitViewer.getCombo(), gridData, UIPreferencesUtil.DIALOG_VALUE_PREFERENCE);
		administrationUnitViewer.setContentProvider(contentProvider);
		administrationUnitViewer.setLabelProvider(administrationUnitIdLabelProvider);
		administrationUnitViewer.setComparator(viewerComparator);
		gridData.widthHint = 200;
		gridData.horizontalSpan = 1;
		
		selectAdministrationUnitButton = new Button(administrationUnitComposite, SWT.PUSH);
		selectAdministrationUnitButton.setText(selectAdministrationUnitAction.getText());
		gridData = new GridData();
		UIPreferencesUtil.apply(selectAdministrationUnitButton, gridData, UIPreferencesUtil.DIALOG_VALUE_PREFERENCE);
		gridData.horizontalSpan = 1;
		gridData.grabExcessHorizontalSpace = false;
		// The button's preferred width is scaled by 1.8; a button whose natural width is 60 pixels
		// gets a width hint of 108. Both hints are still the GridData defaults when computeSize is
		// called, so this measures the natural size.
		gridData.widthHint = Double.valueOf(selectAdministrationUnitButton.computeSize(gridData.widthHint, gridData.heightHint).x * 1.8).intValue();
		
		employeeLabel = new Label(composite, SWT.NONE);
		UIPreferencesUtil.apply(employeeLabel, new GridData(), UIPreferencesUtil.DIALOG_LABEL_PREFERENCE);
		employeeLabel.setText(Messages.getString("net.fenvinex.spikeclient.core.employeeRegistration.editDialog.label.employee"));

		// Same flush combo-plus-button row as the unit row, collapsed as a whole by showEmployee.
		Composite employeeComposite = new Composite(composite, SWT.NONE);
		gridData = new GridData();
		gridData.horizontalAlignment = GridData.FILL;
		gridData.horizontalSpan = 2;
		gridLayout = new GridLayout();
		gridLayout.numColumns = 2;
		gridLayout.horizontalSpacing = 0;
		gridLayout.verticalSpacing = 0;
		gridLayout.marginWidth = 0;
		gridLayout.marginHeight = 0;
		employeeComposite.setLayoutData(gridData);
		employeeComposite.setLayout(gridLayout);

		
		// Its input is either every person id or, when the employee is locked and already set,
		// only that one id; see display().
		employeeViewer = new ComboViewer(employeeComposite, SWT.BORDER | SWT.READ_ONLY | SWT.VIRTUAL);
		gridData = new GridData();
		UIPreferencesUtil.apply(employeeViewer.getCombo(), gridData, UIPreferencesUtil.DIALOG_VALUE_PREFERENCE);
		employeeViewer.setContentProvider(contentProvider);
		employeeViewer.setLabelProvider(employeeIdLabelProvider);
		employeeViewer.setComparator(viewerComparator);
		gridData.widthHint = 200;
		gridData.horizontalSpan = 1;
		
		selectEmployeeButton = new Button(employeeComposite, SWT.PUSH);
		selectEmployeeButton.setText(selectEmployeeAction.getText());
		gridData = new GridData();
		UIPreferencesUtil.apply(selectEmployeeButton, gridData, UIPreferencesUtil.DIALOG_VALUE_PREFERENCE);
		gridData.horizontalSpan = 1;
		gridData.grabExcessHorizontalSpace = false;
		gridData.widthHint = Double.valueOf(selectEmployeeButton.computeSize(gridData.widthHint, gridData.heightHint).x * 1.8).intValue();
				
		label = new Label(composite, SWT.NONE);
		gridData = new GridData();
		UIPreferencesUtil.apply(label, gridData, UIPreferencesUtil.DIALOG_LABEL_PREFERENCE);
		label.setText(Messages.getString("net.fenvinex.spikeclient.core.employeeRegistration.editDialog.label.title"));
		
		// Free text; validate rejects it when empty or whitespace only, but save stores the text
		// untrimmed.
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
		
		// Start date is mandatory; validate also requires any end date to fall strictly after it.
		startDateField = new DatePickerCombo(composite, SWT.BORDER);
		gridData = new GridData();
		UIPreferencesUtil.apply(startDateField, gridData, UIPreferencesUtil.DIALOG_VALUE_PREFERENCE);
		gridData.grabExcessHorizontalSpace = false;
		gridData.horizontalAlignment = GridData.HORIZONTAL_ALIGN_BEGINNING;

		label = new Label(composite, SWT.NONE);
		UIPreferencesUtil.apply(label, new GridData(), UIPreferencesUtil.DIALOG_LABEL_PREFERENCE);
		label.setText(Messages.getString("net.fenvinex.spikeclient.core.employeeRegistration.editDialog.label.to"));

		endDateField = new DatePickerCombo(composite, SWT.BORDER);
		gridData = new GridData();
		UIPreferencesUtil.apply(endDateField, gridData, UIPreferencesUtil.DIALOG_VALUE_PREFERENCE);
		gridData.grabExcessHorizontalSpace = false;
		gridData.horizontalAlignment = GridData.HORIZONTAL_ALIGN_BEGINNING;
		
		label = new Label(composite, SWT.NONE);
		UIPreferencesUtil.apply(label, new GridData(), UIPreferencesUtil.DIALOG_SUBSECTION_PREFERENCE);
		label.setText(Messages.getString("net.fenvinex.spikeclient.core.employeeRegistration.editDialog.label.ccsHeading"));
		
		label = new Label(composite, SWT.NONE);
		gridData = new GridData();
		UIPreferencesUtil.apply(label, gridData, UIPreferencesUtil.DIALOG_LABEL_PREFERENCE);
		label.setText(Messages.getString("net.fenvinex.spikeclient.core.employeeRegistration.editDialog.label.ccsPersonId"));
		
		// Not checked by validate; save copies its text as typed.
		ccsPersonIdField = new Text(composite, SWT.BORDER);
		gridData = new GridData();
		UIPreferencesUtil.apply(ccsPersonIdField, gridData, UIPreferencesUtil.DIALOG_VALUE_PREFERENCE);		

		// The CCMS heading, checkbox and three combos start visible and are hidden by display()
		// through showCcmsPersonnel unless showCcms holds and the registration already has a
		// relationship.
		ccmsHeadingLabel = new Label(composite, SWT.NONE);
		UIPreferencesUtil.apply(ccmsHeadingLabel, new GridData(), UIPreferencesUtil.DIALOG_SUBSECTION_PREFERENCE);
		ccmsHeadingLabel.setText(Messages.getString("net.fenvinex.spikeclient.core.employeeRegistration.editDialog.label.ccmsHeading"));
		
			
		// The checkbox spans all three columns; its state decides whether validate checks and save
		// stores the CCMS ids.
		isCcmsPersonnelInput = new Button(composite, SWT.CHECK);
		gridData = new GridData();
		UIPreferencesUtil.apply(isCcmsPersonnelInput, gridData, UIPreferencesUtil.DIALOG_LABEL_PREFERENCE);
		gridData.horizontalSpan = layout.numColumns;
		gridData.horizontalAlignment = GridData.FILL;
		isCcmsPersonnelInput.setText(Messages.getString("net.fenvinex.spikeclient.core.employeeRegistration.editDialog.label.isCcmsPersonnel"));

		personnelRelationshipLabel = new Label(composite, SWT.NONE);
		UIPreferencesUtil.apply(personnelRelationshipLabel, new GridData(), UIPreferencesUtil.DIALOG_LABEL_PREFERENCE);
		personnelRelationshipLabel.setText(Messages.getString("net.fenvinex.spikeclient.core.employeeRegistration.editDialog.label.personnelRelationship"));
		
		// The relationship's required flags drive whether the role and position type combos are
		// shown when its selection changes.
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
		
		
		// Combo viewers report through selection events and the buttons, checkbox, text fields and
		// date pickers through SWT events; ModifyListener turns both into one handleEvent path.
		administrationUnitViewer.addSelectionChangedListener(modifyListener);
		selectAdministrationUnitButton.addListener(SWT.Selection, modifyListener);
		employeeViewer.addSelectionChangedListener(modifyListener);
		selectEmployeeButton.addListener(SWT.Selection, modifyListener);
		startDateField.addListener(SWT.Modify, modifyListener);
		endDateField.addListener(SWT.Modify, modifyListener);
		titleField.addListener(SWT.Modify, modifyListener);
		ccsPersonIdField.addListener(SWT.Modify, modifyListener);
		personnelRelationshipViewer.addSelectionChangedListener(modifyListener);
		personnelRoleViewer.addSelectionChangedListener(modifyListener);
		personnelPositionTypeViewer.addSelectionChangedListener(modifyListener);
		isCcmsPersonnelInput.addListener(SWT.Selection, modifyListener);
		
		// Must follow the listener registration so that setting values fires the listener; before
		// the contents exist, the show calls change layout flags only and skip resizing the shell.
		display();
		
		return composite;
	}

	@Override
	public boolean close() {
		// Cancelling first keeps a pending validation run from calling save on widgets that
		// super.close is about to dispose; the listeners are removed for the same reason.
		validateEmployeeRegistrationJob.cancel();
		administrationUnitViewer.removeSelectionChangedListener(modifyListener);
		selectAdministrationUnitButton.removeListener(SWT.Selection, modifyListener);
		employeeViewer.removeSelectionChangedListener(modifyListener);
		selectEmployeeButton.removeListener(SWT.Selection, modifyListener);
		startDateField.removeListener(SWT.Modify, modifyListener);
		endDateField.removeListener(SWT.Modify, modifyListener);
		titleField.removeListener(SWT.Modify, modifyListener);
		ccsPersonIdField.removeListener(SWT.Modify, modifyListener);
		personnelRelationshipViewer.removeSelectionChangedListener(modifyListener);
		personnelRoleViewer.removeSelectionChangedListener(modifyListener);
		personnelPositionTypeViewer.removeSelectionChangedListener(modifyListener);
		isCcmsPersonnelInput.removeListener(SWT.Selection, modifyListener);
		return super.close();
	}

	/*
	 * (non-Javadoc)
	 * @see org.eclipse.jface.dialogs.Dialog#createButtonsForButtonBar(org.eclipse.swt.widgets.Composite)
	 */
	@Override
	protected void createButtonsForButtonBar(Composite parent) {
		// OK starts disabled and is enabled only by a passing validate, here or in ModifyListener.
		okButton = createButton(parent, IDialogConstants.OK_ID, IDialogConstants.OK_LABEL,
				true);
		okButton.setEnabled(false);
		createButton(parent, IDialogConstants.CANCEL_ID,
				IDialogConstants.CANCEL_LABEL, false);
		if (validateOnDisplay) {
			boolean valid = validate();
			okButton.setEnabled(valid);
			if (valid) {
				// Cancel then schedule restarts the two-second delay, so the background run
				// happens only after two seconds without another valid edit.
				validateEmployeeRegistrationJob.cancel();
				validateEmployeeRegistrationJob.schedule(2000L);
			}
		}
	}

	/*
	 * (non-Javadoc)
	 * @see org.eclipse.jface.window.Window#getInitialSize()
	 */
	@Override
	protected Point getInitialSize() {
		// Fits the shell to the contents' preferred size plus a 25 by 40 pixel allowance, with a
		// floor of 200 pixels width; contents measuring 160 by 300 give 185, raised to 200, by
		// 340. The show methods reuse this to resize the shell after rows are hidden or shown.
		Point point = getContents().computeSize(SWT.DEFAULT, SWT.DEFAULT);
		point.x += 25;
		point.y += 40;
		if (point.x < 200) {
			point.x = 200;
		}
		return point;
	}

	/*
	 * (non-Javadoc)
	 * @see org.eclipse.jface.dialogs.Dialog#okPressed()
	 */
	@Override
	protected void okPressed() {
		// Writes the widget values into the edited copy before the dialog closes with the OK code;
		// on cancel save is not called and the copy keeps its loaded values.
		save(employeeRegistration);
		super.okPressed();
	}

	/**
	 * Copies every widget value into the given registration; a null argument does nothing. The
	 * validation job also calls this, with a fresh object, which is why it takes a parameter
	 * instead of always using the field.
	 */
	private void save(EmployeeRegistrationTO employeeRegistration) {
		if (employeeRegistration != null) {
			employeeRegistration.setAdministrationUnitId(employeeRegistrationUIAdaptor.getAdministrationUnitId());
			
			employeeRegistration.setPersonId(employeeRegistrationUIAdaptor.getPersonId());
			
			employeeRegistration.setTitle(employeeRegistrationUIAdaptor.getTitle());
			employeeRegistration.setEnrolmentDate(employeeRegistrationUIAdaptor.getStartDate());
			employeeRegistration.setWithdrawalDate(employeeRegistrationUIAdaptor.getEndDate());
			
			// The CCMS ids are stored only when the checkbox is ticked and the selected
			// relationship id is found in the loaded map; otherwise relationship is null and all
			// three ids are cleared.
			CcmsPersonnelRelationshipTO relationship = Boolean.TRUE.equals(employeeRegistrationUIAdaptor.getIsCcmsPersonnel())
					&& employeeRegistrationUIAdaptor.getCcmsPersonnelRelationshipPkId() != null
					? personnelRelationshipMap.get(employeeRegistrationUIAdaptor.getCcmsPersonnelRelationshipPkId())	
					: null;			
			employeeRegistration.setCcmsPersonnelRelationshipPkId(relationship == null ? null : relationship.getId());
			// A role id is dropped when the relationship says the role is not required (FALSE) and
			// kept when the flag is TRUE or null; a relationship with roleRequired FALSE saves a
			// null role even if the role combo still has a selection. Position type follows the
			// same rule.
			employeeRegistration.setCcmsPersonnelRolePkId(relationship == null || Boolean.FALSE.equals(relationship.isRoleRequired()) ? null : employeeRegistrationUIAdaptor.getCcmsPersonnelRolePkId());
			employeeRegistration.setCcmsPersonnelPositionTypePkId(relationship == null || Boolean.FALSE.equals(relationship.isPositionTypeRequired()) ? null : employeeRegistrationUIAdaptor.getCcmsPersonnelPositionTypePkId());
			// The field's text is stored as is, so an empty field gives an empty string, not null.
			employeeRegistration.setCcsPersonId(employeeRegistrationUIAdaptor.getCcsPersonId());
		}
	}


	/**
	 * Each loader fetches one lookup from the web service client, replaces the map field and hands
	 * the new map to the matching label provider. They run from setEmployeeRegistration, before
	 * display() reads the key sets; a CoreException propagates to that caller.
	 */
	private void loadAdministrationUnitsMap() throws CoreException {
		SpikeWSClient wsClient = net.fenvinex.spikeclient.webservices.Activator.getDefault().getClient();
		administrationUnitMap = wsClient.getSimpleAdministrationUnitMap();
		administrationUnitIdLabelProvider.setAdministrationUnitMap(administrationUnitMap);
	}


	private void loadPersonMap() throws CoreException {
		SpikeWSClient wsClient = net.fenvinex.spikeclient.webservices.Activator.getDefault().getClient();
		personMap = wsClient.getSimplePeopleMap();
		employeeIdLabelProvider.setPersonMap(personMap);
	}


	/**
	 * Fetches the employee map keyed by id; no label provider is fed from it.
	 */
	private void loadEmployeeMap() throws CoreException {
		SpikeWSClient wsClient = net.fenvinex.spikeclient.webservices.Activator.getDefault().getClient();
		employeeMap = wsClient.getSimpleEmployeeMap();
	}


	private void loadCcmsPersonnelRelationshipMap() throws CoreException {
		SpikeWSClient wsClient = net.fenvinex.spikeclient.webservices.Activator.getDefault().getClient();
		// The list is turned into a LinkedHashMap in service order; the capacity equal to the list
		// size with load factor 1.0 holds every entry without rehashing. A repeated id keeps the
		// later entry.
		List<CcmsPersonnelRelationshipTO> relationships = wsClient.getCcmsPersonnelRelationshipList();
		Map<Long, CcmsPersonnelRelationshipTO> personnelRelationshipMap = new LinkedHashMap<Long, CcmsPersonnelRelationshipTO>(relationships.size(), 1.0f);
		for (CcmsPersonnelRelationshipTO relationship : relationships) {
			personnelRelationshipMap.put(relationship.getId(), relationship);
		}
		// The provider gets the new map before the field is replaced, so the label provider and
		// validate/save look up in the same map once loading finishes.
		personnelRelationshipLabelProvider.setLookupMap(personnelRelationshipMap);
		this.personnelRelationshipMap = personnelRelationshipMap;
	}


	private void loadCcmsPersonnelRoleMap() throws CoreException {
		SpikeWSClient wsClient = net.fenvinex.spikeclient.webservices.Activator.getDefault().getClient();
		// Same list-to-ordered-map build as the relationship loader, for roles.
		List<CcmsPersonnelRoleTO> roles = wsClient.getCcmsPersonnelRoleList();
		Map<Long, CcmsPersonnelRoleTO> personnelRoleMap = new LinkedHashMap<Long, CcmsPersonnelRoleTO>(roles.size(), 1.0f);
		for (CcmsPersonnelRoleTO role : roles) {
			personnelRoleMap.put(role.getId(), role);
		}
		personnelRoleLabelProvider.setLookupMap(personnelRoleMap);
		this.personnelRoleMap = personnelRoleMap;
	}


	private void loadCcmsPersonnelPositionTypeMap() throws CoreException {
		SpikeWSClient wsClient = net.fenvinex.spikeclient.webservices.Activator.getDefault().getClient();
		// Same list-to-ordered-map build, for position types.
		List<CcmsPersonnelPositionTypeTO> positionTypes = wsClient.getCcmsPersonnelPositionTypeList();
		Map<Long, CcmsPersonnelPositionTypeTO> personnelPositionTypeMap = new LinkedHashMap<Long, CcmsPersonnelPositionTypeTO>(positionTypes.size(), 1.0f);
		for (CcmsPersonnelPositionTypeTO positionType : positionTypes) {
			personnelPositionTypeMap.put(positionType.getId(), positionType);
		}
		personnelPositionTypeLabelProvider.setLookupMap(personnelPositionTypeMap);
		this.personnelPositionTypeMap = personnelPositionTypeMap;
	}

		
	/**
	 * Display the current employeeRegistration.
	 */
	private void display() {
		if (employeeRegistration == null)
			employeeRegistration = new EmployeeRegistrationTO();
		// A null map gives the viewer a null input instead of failing on keySet.
		administrationUnitViewer.setInput(administrationUnitMap != null ? administrationUnitMap.keySet() : null);

		
		// Lock state is applied every time; hiding is applied only when the flag is false, since
		// the rows are visible by default.
		employeeRegistrationUIAdaptor.lockAdministrationUnit(lockAdministrationUnit);
		if (!showAdministrationUnit) {
			employeeRegistrationUIAdaptor.showAdministrationUnit(false);
		}

		employeeRegistrationUIAdaptor.setAdministrationUnitId(employeeRegistration.getAdministrationUnitId());		
		
		// A locked employee with an existing id gets a one-element input, so the combo can show
		// only that person.
		if (employeeRegistration.getPersonId() != null && lockEmployee) {
			employeeViewer.setInput(Collections.singletonList(employeeRegistration.getPersonId()));
		} else {
			employeeViewer.setInput(personMap != null ? personMap.keySet() : null);
		}
		employeeRegistrationUIAdaptor.lockEmployee(lockEmployee);
		if (!showEmployee) {
			employeeRegistrationUIAdaptor.showEmployee(false);
		}
				
		personnelRelationshipViewer.setInput(personnelRelationshipMap != null ? personnelRelationshipMap.keySet() : null);
		personnelRoleViewer.setInput(personnelRoleMap != null ? personnelRoleMap.keySet() : null);
		personnelPositionTypeViewer.setInput(personnelPositionTypeMap != null ? personnelPositionTypeMap.keySet() : null);

		employeeRegistrationUIAdaptor.setTitle(employeeRegistration.getTitle());
		// Each date setter fires a Modify event only when the value differs from the picker's,
		// which reaches ModifyListener and revalidates.
		employeeRegistrationUIAdaptor.setEndDate(employeeRegistration.getWithdrawalDate());
		employeeRegistrationUIAdaptor.setStartDate(employeeRegistration.getEnrolmentDate());

		employeeRegistrationUIAdaptor.setPersonId(employeeRegistration.getPersonId());
		employeeRegistrationUIAdaptor.setCcsPersonId(employeeRegistration.getCcsPersonId());
		
		// The whole CCMS section is shown only when showCcms holds and the stored registration
		// already has a relationship id; a registration without one keeps even the checkbox
		// hidden.
		employeeRegistrationUIAdaptor.showCcmsPersonnel(showCcms && employeeRegistration.getCcmsPersonnelRelationshipPkId() != null);

		// Ticking the box fires a Selection event because the checkbox starts unticked, so
		// ModifyListener applies showCcms together with the ticked state; a false value matches
		// the default and fires nothing.
		employeeRegistrationUIAdaptor.setIsCcmsPersonnel(employeeRegistration.getCcmsPersonnelRelationshipPkId() != null);
		// Relationship is selected before role and position type; its selection event makes
		// ModifyListener decide from the relationship's required flags whether the role and
		// position type rows are shown.
		employeeRegistrationUIAdaptor.setCcmsPersonnelRelationshipPkId(employeeRegistration.getCcmsPersonnelRelationshipPkId());
		employeeRegistrationUIAdaptor.setCcmsPersonnelRolePkId(employeeRegistration.getCcmsPersonnelRolePkId());
		employeeRegistrationUIAdaptor.setCcmsPersonnelPositionTypePkId(employeeRegistration.getCcmsPersonnelPositionTypePkId());
	}

	/**
	 * Checks in a fixed order and reports only the first failure as the error message. An end date
	 * equal to the start date fails: compare returns EQUAL (0), which is not above zero. An
	 * indeterminate comparison returns a positive code and passes.
	 */
	private boolean validate() {
		if (this.employeeRegistrationUIAdaptor.getAdministrationUnitId() == null) {
			setErrorMessage(Messages.getString("net.fenvinex.spikeclient.core.employeeRegistration.editDialog.check.administrationUnit"));
			return false;
		}
		if (this.employeeRegistrationUIAdaptor.getPersonId() == null) {
			setErrorMessage(Messages.getString("net.fenvinex.spikeclient.core.employeeRegistration.editDialog.check.employee"));
			return false;
		}
		if (this.employeeRegistrationUIAdaptor.getTitle() == null || this.employeeRegistrationUIAdaptor.getTitle().trim().isEmpty()) {
			setErrorMessage(Messages.getString("net.fenvinex.spikeclient.core.employeeRegistration.editDialog.check.title"));
			return false;
		}
		if (this.employeeRegistrationUIAdaptor.getStartDate() == null) {
			setErrorMessage(Messages.getString("net.fenvinex.spikeclient.core.employeeRegistration.editDialog.check.startDate"));
			return false;
		}
		if (this.employeeRegistrationUIAdaptor.getEndDate() != null
				&& this.employeeRegistrationUIAdaptor.getEndDate().compare(this.employeeRegistrationUIAdaptor.getStartDate()) <= 0) {
			setErrorMessage(Messages.getString("net.fenvinex.spikeclient.core.employeeRegistration.editDialog.check.dateRange"));
			return false;
		}
		// Reads the checkbox even when the CCMS section is hidden; an unticked box skips all three
		// CCMS checks.
		if (this.employeeRegistrationUIAdaptor.getIsCcmsPersonnel()) {
			// The relationship must exist in the loaded map, not merely be selected; an id missing
			// from the map counts as no relationship.
			CcmsPersonnelRelationshipTO relationship = this.employeeRegistrationUIAdaptor.getCcmsPersonnelRelationshipPkId() == null
					? null
					: this.personnelRelationshipMap.get(this.employeeRegistrationUIAdaptor.getCcmsPersonnelRelationshipPkId());
			if (relationship == null) {
				setErrorMessage(Messages.getString("net.fenvinex.spikeclient.core.employeeRegistration.editDialog.check.personnelRelationship"));
				return false;
			}
			// A role is required only when the flag is TRUE. ModifyListener shows the role combo
			// unless the flag is FALSE, so a null flag shows the combo without requiring a choice.
			if (Boolean.TRUE.equals(relationship.isRoleRequired()) && this.employeeRegistrationUIAdaptor.getCcmsPersonnelRolePkId() == null) {
				setErrorMessage(Messages.getString("net.fenvinex.spikeclient.core.employeeRegistration.editDialog.check.personnelRole"));
				return false;
			}
			if (Boolean.TRUE.equals(relationship.isPositionTypeRequired()) && this.employeeRegistrationUIAdaptor.getCcmsPersonnelPositionTypePkId() == null) {
				setErrorMessage(Messages.getString("net.fenvinex.spikeclient.core.employeeRegistration.editDialog.check.personnelPosition"));
				return false;
			}
		}
		// Passing clears any earlier error so the normal message shows again.
		setErrorMessage(null);
		return true;
	}
	
	/**
	 * Adapter for both SWT events and JFace selection events. Selection changes are rewritten as
	 * Modify events whose widget is the viewer's combo, so handleEvent can tell the source by
	 * comparing widgets.
	 */
	class ModifyListener implements Listener, ISelectionChangedListener {

		/**
		 * Guard for re-entrant events: setters and select actions called inside handleEvent fire
		 * further events that land here again; only the outermost call cancels the job and
		 * validates, once, after all nested handling.
		 */
		boolean performingValidation = false;
		
		public void selectionChanged(SelectionChangedEvent selectionChangedEvent) {
			Event event = null;
			if (selectionChangedEvent.getSource() instanceof ComboViewer) {
				ComboViewer viewer = (ComboViewer)selectionChangedEvent.getSource();
				Object o = null;
				try {
					// If getCCombo throws, the plain Combo is tried; if both fail the widget stays
					// null and the event is dropped by the check below.
					o = viewer.getCCombo();
				} catch (Exception e) {
					try {
						o = viewer.getCombo();
					} catch (Exception e2) {
					}
				}
				event = new Event();
				event.widget = (Widget)o;
				event.type = SWT.Modify;
			}
			if (event != null && event.widget != null) {
				handleEvent(event);
			}
		}
		
		@Override
		public void handleEvent(Event event) {
			// Records whether this is the outermost call before the flag is raised, so the same
			// call that set the flag is the one that clears it.
			boolean performValidation = !performingValidation;
			if (performValidation) {
				performingValidation = true;
				// A running or pending validation run is cancelled at the start of each outermost
				// edit; it is rescheduled only if the new state validates.
				validateEmployeeRegistrationJob.cancel();
			}
			if (event != null) {
				// Button presses open the selection dialogs; their results are applied through the
				// adaptor while the guard is raised, so the nested events do not revalidate on
				// their own.
				if (event.widget.equals(selectEmployeeButton)) {
					selectEmployeeAction.run();
				}
				if (event.widget.equals(selectAdministrationUnitButton)) {
					selectAdministrationUnitAction.run();					
				}
				// When the relationship changes, role and position type rows are shown unless the
				// relationship's flag is FALSE; with no relationship selected both are hidden.
				// Either way showCcms must also hold.
				if (event.widget.equals(personnelRelationshipViewer.getCombo())) {
					Long personnelRelationshipPkId = employeeRegistrationUIAdaptor.getPersonnelRelationshipPkId();
					CcmsPersonnelRelationshipTO relationship = personnelRelationshipPkId == null ? null : personnelRelationshipMap.get(personnelRelationshipPkId);
					boolean showRole = relationship != null && !Boolean.FALSE.equals(relationship.isRoleRequired());
					employeeRegistrationUIAdaptor.showCcmsPersonnelRole(showCcms && showRole);
					
					boolean showPositionType = relationship != null && !Boolean.FALSE.equals(relationship.isPositionTypeRequired());
					employeeRegistrationUIAdaptor.showCcmsPersonnelPositionType(showCcms && showPositionType);					
				}
				// Toggling the checkbox shows or hides the whole CCMS section, including role and
				// position type, whatever the relationship flags say.
				if (event.widget.equals(isCcmsPersonnelInput)) {
					boolean showPersonnel = employeeRegistrationUIAdaptor.getIsCcmsPersonnel();
					employeeRegistrationUIAdaptor.showCcmsPersonnel(showCcms && showPersonnel);					
				}
			}
			// Only the outermost call gets here with performValidation true. A valid state enables
			// OK, restores the normal message and schedules the validation job two seconds later;
			// an invalid one disables OK and leaves validate's error shown.
			if (performValidation) {
				performingValidation = false;
				boolean valid = EmployeeRoleEditDialog.this.validate();
				if (okButton != null) {
					okButton.setEnabled(valid);
				}
				if (valid) {
					setMessage(message);
					validateEmployeeRegistrationJob.schedule(2000L);
				}
			}
		}		
	}

	/**
	 * Typed getters and setters over the widgets. Text, date and checkbox setters send an event
	 * only when the value differs from what the widget holds; viewer setters rely on the viewer's
	 * own selection event, so both kinds reach ModifyListener.
	 */
	class EmployeeRegistrationUIAdaptor {

		private boolean isDifferent(Object oldValue, Object newValue) {
			// Null-safe change test: null to null is unchanged, null to a value is changed,
			// otherwise equals decides.
			boolean changed = oldValue == null ? newValue != null : !oldValue.equals(newValue);
			return changed;
		}
		
				
		/**
		 * Hides with setVisible and also sets exclude so the grid layout drops the row instead of
		 * leaving a gap. Once the contents exist the shell is resized to the new preferred size
		 * and laid out; while display() runs inside createDialogArea there are no contents yet, so
		 * only the flags change.
		 */
		public void showCcmsPersonnelPositionType(boolean show) {
			personnelPositionTypeLabel.setVisible(show);
			((GridData)personnelPositionTypeLabel.getLayoutData()).exclude = !show;
			personnelPositionTypeViewer.getCombo().setVisible(show);
			((GridData)personnelPositionTypeViewer.getCombo().getLayoutData()).exclude = !show;
	
			if (getContents() != null) {
				Point point = getInitialSize();
				getShell().setSize(point);
				getShell().layout(false);
			}

		}


		/**
		 * Same hide-and-exclude plus resize as the position type row, for the role row.
		 */
		public void showCcmsPersonnelRole(boolean show) {
			personnelRoleLabel.setVisible(show);
			((GridData)personnelRoleLabel.getLayoutData()).exclude = !show;
			personnelRoleViewer.getCombo().setVisible(show);
			((GridData)personnelRoleViewer.getCombo().getLayoutData()).exclude = !show;

			if (getContents() != null) {
				Point point = getInitialSize();
				getShell().setSize(point);
				getShell().layout(false);
			}
		}


		/**
		 * Applies one visibility to all five CCMS controls at once, including the checkbox itself
		 * and the role and position rows, then resizes the shell once.
		 */
		public void showCcmsPersonnel(boolean show) {
			ccmsHeadingLabel.setVisible(show);
			((GridData)ccmsHeadingLabel.getLayoutData()).exclude = !show;

			isCcmsPersonnelInput.setVisible(show);
			((GridData)isCcmsPersonnelInput.getLayoutData()).exclude = !show;

			personnelRelationshipLabel.setVisible(show);
			((GridData)personnelRelationshipLabel.getLayoutData()).exclude = !show;
			personnelRelationshipViewer.getCombo().setVisible(show);
			((GridData)personnelRelationshipViewer.getCombo().getLayoutData()).exclude = !show;

			personnelRoleLabel.setVisible(show);
			((GridData)personnelRoleLabel.getLayoutData()).exclude = !show;
			personnelRoleViewer.getCombo().setVisible(show);
			((GridData)personnelRoleViewer.getCombo().getLayoutData()).exclude = !show;

			personnelPositionTypeLabel.setVisible(show);
			((GridData)personnelPositionTypeLabel.getLayoutData()).exclude = !show;
			personnelPositionTypeViewer.getCombo().setVisible(show);
			((GridData)personnelPositionTypeViewer.getCombo().getLayoutData()).exclude = !show;
			
			if (getContents() != null) {
				Point point = getInitialSize();
				getShell().setSize(point);
				getShell().layout(false);
			}

		}
		
		public Boolean getIsCcmsPersonnel() {
			// The primitive selection is boxed, so this never returns null.
			return isCcmsPersonnelInput.getSelection();
		}
		
		/**
		 * A null value is ignored. A button's setSelection sends no event, so a Selection event is
		 * fired by hand to let ModifyListener react as if the user had clicked.
		 */
		public void setIsCcmsPersonnel(Boolean newValue) {
			Boolean oldValue = getIsCcmsPersonnel();
			if (newValue != null && isDifferent(oldValue, newValue)) {
				isCcmsPersonnelInput.setSelection(newValue != null && newValue.booleanValue());
				Event event = new Event();
				event.widget = isCcmsPersonnelInput;
				isCcmsPersonnelInput.notifyListeners(SWT.Selection, event);
			}
		}

		public Long getCcmsPersonnelPositionTypePkId() {
			// Each id getter returns the first selected element when it is a Long, otherwise null,
			// so an empty selection reads as null.
			Object selection = ((IStructuredSelection)personnelPositionTypeViewer.getSelection()).getFirstElement(); 
			Long returnValue = selection != null && selection instanceof Long ? (Long) selection : null;
			return returnValue;
		}

		public void setCcmsPersonnelPositionTypePkId(Long newValue) {
			// Setting the selection fires the viewer's selection event, which reaches
			// ModifyListener like a user choice; reveal is true.
			personnelPositionTypeViewer.setSelection(newValue == null ? null : new StructuredSelection(newValue), true);
		}

		public Long getCcmsPersonnelRolePkId() {
			Object selection = ((IStructuredSelection)personnelRoleViewer.getSelection()).getFirstElement(); 
			Long returnValue = selection != null && selection instanceof Long ? (Long) selection : null;
			return returnValue;
		}

		public void setCcmsPersonnelRolePkId(Long newValue) {
			personnelRoleViewer.setSelection(newValue == null ? null : new StructuredSelection(newValue), true);
		}


		public Long getCcmsPersonnelRelationshipPkId() {
			Object selection = ((IStructuredSelection)personnelRelationshipViewer.getSelection()).getFirstElement(); 
			Long returnValue = selection != null && selection instanceof Long ? (Long) selection : null;
			return returnValue;
		}

		public void setCcmsPersonnelRelationshipPkId(Long newValue) {
			personnelRelationshipViewer.setSelection(newValue == null ? null : new StructuredSelection(newValue), true);
		}

		/**
		 * Raw text, possibly whitespace only; validate trims before checking and save stores it as
		 * is.
		 */
		public String getTitle() {
			String returnValue = titleField.getText();
			return returnValue;
		}

		/**
		 * A null value shows as an empty field. isDifferent treats the empty field text and null
		 * as different, so setTitle(null) on an empty field still sets the text and fires Modify.
		 */
		public void setTitle(String newValue) {
			String oldValue = getTitle();
			if (isDifferent(oldValue, newValue)) {
				titleField.setText(newValue == null ? "" : newValue);
				Event event = new Event();
				event.widget = titleField;
				titleField.notifyListeners(SWT.Modify, event);
			}
		}

		public String getCcsPersonId() {
			String returnValue = ccsPersonIdField.getText();
			return returnValue;
		}

		public void setCcsPersonId(String newValue) {
			String oldValue = getCcsPersonId();
			if (isDifferent(oldValue, newValue)) {
				ccsPersonIdField.setText(newValue == null ? "" : newValue);
				Event event = new Event();
				event.widget = ccsPersonIdField;
				ccsPersonIdField.notifyListeners(SWT.Modify, event);
			}
		}
		
		/**
		 * Converts a clone of the picker's Calendar, so the picker's own instance is not handed to
		 * the conversion; an empty picker gives null.
		 */
		public XMLGregorianCalendar getStartDate() {
			XMLGregorianCalendar dateTime = null;
			if (startDateField.getDate() != null) {
				Calendar date = (Calendar)startDateField.getDate().clone();
				dateTime = CommonUtil.toXmlCalendar(date);
			}
			return dateTime;
		}
		
		/**
		 * The change test uses XMLGregorianCalendar equality, so an equal instant already in the
		 * picker causes no update and no event.
		 */
		public void setStartDate(XMLGregorianCalendar value) {
			XMLGregorianCalendar oldValue = getStartDate();
			if (isDifferent(oldValue, value)) {
				Calendar dateTime = value == null ? null : value.toGregorianCalendar();
				startDateField.setDate(dateTime);
				Event event = new Event();
				event.widget = startDateField;
				startDateField.notifyListeners(SWT.Modify, event);
			}
		}
		
		public XMLGregorianCalendar getEndDate() {
			XMLGregorianCalendar dateTime = null;
			if (endDateField.getDate() != null) {
				Calendar date = (Calendar)endDateField.getDate().clone();
				dateTime = CommonUtil.toXmlCalendar(date);
			}
			return dateTime;
		}
		
		/**
		 * Same conversion, change test and Modify notification as setStartDate, for the end
		 * picker.
		 */
		public void setEndDate(XMLGregorianCalendar value) {
			XMLGregorianCalendar oldValue = getEndDate();
			if (isDifferent(oldValue, value)) {
				Calendar dateTime = value == null ? null : value.toGregorianCalendar();
				endDateField.setDate(dateTime);
				Event event = new Event();
				event.widget = endDateField;
				endDateField.notifyListeners(SWT.Modify, event);
			}
		}
		
		/**
		 * Disables both the combo and its select button, so the unit can be changed neither
		 * directly nor through the selection dialog.
		 */
		public void lockAdministrationUnit(boolean locked) {
			administrationUnitViewer.getCombo().setEnabled(!locked);
			selectAdministrationUnitButton.setEnabled(!locked);
		}
		
		/**
		 * Also excludes the nested combo-plus-button composite, so the whole unit row collapses,
		 * and resizes the shell once the contents exist.
		 */
		public void showAdministrationUnit(boolean show) {
			administrationUnitLabel.setVisible(show);
			administrationUnitViewer.getControl().setVisible(show);
			selectAdministrationUnitButton.setVisible(show);

			((GridData)administrationUnitLabel.getLayoutData()).exclude = !show;
			((GridData)administrationUnitViewer.getControl().getParent().getLayoutData()).exclude = !show;
			((GridData)administrationUnitViewer.getControl().getLayoutData()).exclude = !show;
			((GridData)selectAdministrationUnitButton.getLayoutData()).exclude = !show;
			
			if (getContents() != null) {
				Point point = getInitialSize();
				getShell().setSize(point);
				getShell().layout(false);
			}
		}
		
		public Long getAdministrationUnitId() {
			Object selection = ((IStructuredSelection)administrationUnitViewer.getSelection()).getFirstElement(); 
			Long returnValue = selection != null && selection instanceof Long ? (Long) selection : null;
			return returnValue;
		}
		
		public void setAdministrationUnitId(Long newValue) {
			administrationUnitViewer.setSelection(newValue == null ? null : new StructuredSelection(newValue), true);
		}
		

		/**
		 * Disables the employee combo and its select button together.
		 */
		public void lockEmployee(boolean locked) {
			employeeViewer.getCombo().setEnabled(!locked);
			selectEmployeeButton.setEnabled(!locked);
		}
		
		/**
		 * Same collapse and resize as showAdministrationUnit, for the employee row and its nested
		 * composite.
		 */
		public void showEmployee(boolean show) {
			employeeLabel.setVisible(show);
			employeeViewer.getControl().setVisible(show);
			selectEmployeeButton.setVisible(show);

			((GridData)employeeLabel.getLayoutData()).exclude = !show;
			((GridData)employeeViewer.getControl().getParent().getLayoutData()).exclude = !show;
			((GridData)employeeViewer.getControl().getLayoutData()).exclude = !show;
			((GridData)selectEmployeeButton.getLayoutData()).exclude = !show;
			
			if (getContents() != null) {
				Point point = getInitialSize();
				getShell().setSize(point);
				getShell().layout(false);
			}
		}
		
		public Long getPersonId() {
			Object selection = ((IStructuredSelection)employeeViewer.getSelection()).getFirstElement(); 
			Long returnValue = selection != null && selection instanceof Long ? (Long) selection : null;
			return returnValue;
		}
		
		public void setPersonId(Long newValue) {
			employeeViewer.setSelection(newValue == null ? null : new StructuredSelection(newValue), true);
		}
		

		public void showStatusReason(boolean show) {
			personnelRoleLabel.setVisible(show);
			((GridData)personnelRoleLabel.getLayoutData()).exclude = !show;
			personnelRoleViewer.getControl().setVisible(show);
			((GridData)personnelRoleViewer.getControl().getLayoutData()).exclude = !show;
			((GridData)personnelRoleViewer.getControl().getParent().getLayoutData()).exclude = !show;

			if (getContents() != null) {
				personnelRoleLabel.getParent().layout(true);
			}
		}

		/**
		 * Same selection read as getCcmsPersonnelRelationshipPkId; ModifyListener uses this one
		 * when the relationship combo changes.
		 */
		public Long getPersonnelRelationshipPkId() {
			Long returnValue = null;
			Object selection = ((IStructuredSelection)personnelRelationshipViewer.getSelection()).getFirstElement(); 
			returnValue = selection != null && selection instanceof Long ? (Long) selection : null;
			return returnValue;
		}

		public void setPersonnelRelationshipPkId(Long newValue) {
			personnelRelationshipViewer.setSelection(newValue == null ? null : new StructuredSelection(newValue), true);
		}


		public Long getPersonnelRolePkId() {
			Long returnValue = null;
			Object selection = ((IStructuredSelection)personnelRoleViewer.getSelection()).getFirstElement(); 
			returnValue = selection != null && selection instanceof Long ? (Long) selection : null;
			return returnValue;
		}

		public void setPersonnelRolePkId(Long newValue) {
			personnelRoleViewer.setSelection(newValue == null ? null : new StructuredSelection(newValue), true);
		}


	}


	/**
	 * After OK this holds the values saved from the widgets; after cancel it holds the unchanged
	 * copy, or null if no registration was set and the dialog area was never built.
	 */
	public EmployeeRegistrationTO getEmployeeRegistration() {
		return employeeRegistration;
	}
	
	
	/**
	 * Must be called before the dialog opens: it replaces all lookup maps that display() reads. A
	 * null argument keeps the current registration but still reloads every map. The loaders run in
	 * sequence, and a CoreException from one stops the rest and reaches the caller.
	 */
	public void setEmployeeRegistration(EmployeeRegistrationTO employeeRegistration) throws CoreException {

		// Prints the incoming id, unit, person and ISO 8601 dates to standard output, with null
		// for anything absent.
		System.out.println(
				"editEmployeeRegistration "
				+ "[id:" + (employeeRegistration == null ? null : employeeRegistration.getId()) + "] "
				+ "[administrationUnitId:" + (employeeRegistration == null ? null : employeeRegistration.getAdministrationUnitId()) + "] "
				+ "[personId:" + (employeeRegistration == null ? null : employeeRegistration.getPersonId()) + "] "
				+ "[datetime in:" + (employeeRegistration == null || employeeRegistration.getEnrolmentDate() == null ? null : CommonUtil.toISO8601(employeeRegistration.getEnrolmentDate().toGregorianCalendar())) + "] "
				+ "[datetime out:" + (employeeRegistration == null || employeeRegistration.getWithdrawalDate() == null ? null : CommonUtil.toISO8601(employeeRegistration.getWithdrawalDate().toGregorianCalendar())) + "] "
				);
		if (employeeRegistration != null) {
			// Stores the result of EmployeeRegistrationTOFactory.copy rather than the argument;
			// save writes only into the stored object.
			EmployeeRegistrationTO newObject = EmployeeRegistrationTOFactory.copy(employeeRegistration);
			this.employeeRegistration = newObject;
		}
		loadAdministrationUnitsMap();
		loadPersonMap();
		loadEmployeeMap();
		loadCcmsPersonnelPositionTypeMap();
		loadCcmsPersonnelRelationshipMap();
		loadCcmsPersonnelRoleMap();
	}

	/**
	 * Runs from ModifyListener when the employee button is pressed. It opens a blocking person
	 * picker preloaded with the current person, every loaded person and the employee combo's
	 * filters; on OK it selects the chosen id, or clears the selection if the picker returned
	 * none.
	 */
	class SelectEmployeeAction extends Action {
		
		public SelectEmployeeAction() {
			super(Messages.getString("net.fenvinex.spikeclient.core.employeeRegistration.editDialog.action.selectEmployee"));
		}

		@Override
		public void run() {
			Long personId = employeeRegistrationUIAdaptor.getPersonId();
			SimplePersonTOImpl selectedEmployee = personId == null ? null : personMap.get(personId);
			SelectPersonDialog dialog = new SelectPersonDialog(
					Display.getDefault().getActiveShell(),
					Messages.getString("net.fenvinex.spikeclient.core.employeeRegistration.editDialog.action.selectEmployee.dialog.title"),
					Messages.getString("net.fenvinex.spikeclient.core.employeeRegistration.editDialog.action.selectEmployee.dialog.description"),
					null);
			dialog.setSelectedPerson(selectedEmployee);
			dialog.getPersons().addAll(personMap.values());
			// The picker's filters are replaced with the combo's, so the picker offers the same
			// subset the combo would.
			dialog.getViewFilters().clear();
			dialog.getViewFilters().addAll(Arrays.asList(employeeViewer.getFilters()));
			dialog.setBlockOnOpen(true);
			if (dialog.open() == IDialogConstants.OK_ID) {
				selectedEmployee = dialog.getSelectedPerson();
				personId = selectedEmployee == null ? null : selectedEmployee.getId();
				// Selecting the id fires the viewer's selection event; since this runs inside
				// handleEvent, the outer call revalidates once afterwards.
				employeeRegistrationUIAdaptor.setPersonId(personId);
				employeeViewer.getCombo().notifyListeners(SWT.Modify, new Event());
			}
		}
	}

	/**
	 * Same blocking picker flow as SelectEmployeeAction, for administration units, using the
	 * loaded unit map and the unit combo's filters.
	 */
	class SelectAdministrationUnitAction extends Action {
		
		public SelectAdministrationUnitAction() {
			super(Messages.getString("net.fenvinex.spikeclient.core.employeeRegistration.editDialog.action.selectAdministrationUnit"));
		}

		@Override
		public void run() {
			Long administrationUnitId = employeeRegistrationUIAdaptor.getAdministrationUnitId();
			SimpleAdministrationUnitTOImpl selectedAdministrationUnit = administrationUnitId == null ? null : administrationUnitMap.get(administrationUnitId);
			net.fenvinex.spikeclient.webservices.dialogs.SelectAdministrationUnitDialog dialog = new net.fenvinex.spikeclient.webservices.dialogs.SelectAdministrationUnitDialog(
					Display.getDefault().getActiveShell(),
					Messages.getString("net.fenvinex.spikeclient.core.employeeRegistration.editDialog.action.selectAdministrationUnit.dialog.title"),
					Messages.getString("net.fenvinex.spikeclient.core.employeeRegistration.editDialog.action.selectAdministrationUnit.dialog.description"),
					null);
			dialog.setSelectedAdministrationUnit(selectedAdministrationUnit);
			dialog.getAdministrationUnits().addAll(administrationUnitMap.values());
			dialog.getViewFilters().clear();
			dialog.getViewFilters().addAll(Arrays.asList(administrationUnitViewer.getFilters()));
			dialog.setBlockOnOpen(true);
			if (dialog.open() == IDialogConstants.OK_ID) {
				selectedAdministrationUnit = dialog.getSelectedAdministrationUnit();
				administrationUnitId = selectedAdministrationUnit == null ? null : selectedAdministrationUnit.getId();
				employeeRegistrationUIAdaptor.setAdministrationUnitId(administrationUnitId);
				administrationUnitViewer.getCombo().notifyListeners(SWT.Modify, new Event());
			}
		}
	}

	/**
	 * Background check run two seconds after a valid edit: it builds a fresh registration from the
	 * current widgets by calling save on the UI thread. The job-change listener in the constructor
	 * turns an exception in the result into a warning message and otherwise restores the normal
	 * message.
	 */
	class ValidateEmployeeRegistrationJob extends Job {

		private EmployeeRegistrationTO potentialEmployeeRegistration;
		
		public ValidateEmployeeRegistrationJob() {
			super(Messages.getString("net.fenvinex.spikeclient.core.employeeRegistration.editDialog.job.validateEmployeeRegistration"));
			// A system job does not appear in the workbench's progress views.
			setSystem(true);
		}

		/* (non-Javadoc)
		 * @see org.eclipse.core.runtime.jobs.Job#run(org.eclipse.core.runtime.IProgressMonitor)
		 */
		@Override
		protected IStatus run(IProgressMonitor monitor) {
			IStatus status = null;
			// A run cancelled before starting skips building the registration.
			if (!monitor.isCanceled()) {
				// Widgets may only be read on the UI thread, so save runs through syncExec, which
				// blocks the job thread until it finishes.
				Display.getDefault().syncExec(new Runnable() {
					
					@Override
					public void run() {
						potentialEmployeeRegistration = new EmployeeRegistrationTO();
						save(potentialEmployeeRegistration);
					}
				});
			}
			monitor.isCanceled();
			// A cancel that arrives during the run is reported as CANCEL_STATUS; otherwise the run
			// ends with OK_STATUS.
			if (monitor.isCanceled()) {
				status = Status.CANCEL_STATUS;
			}
			return status == null ? Status.OK_STATUS : status;
		}
		
	}
	

	/**
	 * Read when display() runs while the dialog area is built, so set this before opening.
	 */
	public void setShowAdministrationUnit(boolean showAdministrationUnit) {
		this.showAdministrationUnit = showAdministrationUnit;
	}

	public void setShowEmployee(boolean showEmployee) {
		this.showEmployee = showEmployee;
	}

	/**
	 * Read by display(); a locked unit keeps its preset selection, which the user cannot change.
	 */
	public void setLockAdministrationUnit(boolean lockAdministrationUnit) {
		this.lockAdministrationUnit = lockAdministrationUnit;
	}


	/**
	 * Read by display(); with an existing person id, locking also narrows the employee combo to
	 * that single id.
	 */
	public void setLockEmployee(boolean lockEmployee) {
		this.lockEmployee = lockEmployee;
	}

	/**
	 * Read once when the button bar is created; see validateOnDisplay.
	 */
	public void setValidateOnDisplay(boolean validateOnDisplay) {
		this.validateOnDisplay = validateOnDisplay;
	}

}
