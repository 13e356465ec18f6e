/*
 * Modal JFace title-area dialog that edits an employee registration made of an administration unit
 * id, a person id, a start date and an optional end date. Before opening, the caller sets the
 * flags and calls setEmployeeRegistration, which copies the given record and fetches the unit and
 * person maps from the web service client. createDialogArea then builds the controls, and
 * display() pushes the copy's values into them through the EmployeeRegistrationUIAdaptor. Every
 * combo, button and date change goes through one ModifyListener, which runs the selection
 * sub-dialogs, revalidates, toggles OK and reschedules a background job that reports in the title
 * area. On OK the widget values are written back to the copy, which getEmployeeRegistration
 * returns.
 */
package net.fenvinex.spikeclient.core.dialogs;

import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

import javax.xml.datatype.DatatypeConstants;
import javax.xml.datatype.XMLGregorianCalendar;

import net.fenvinex.common.datepicker.widgets.DatePickerCombo;
import net.fenvinex.common.ui.UIPreferencesUtil;
import net.fenvinex.spike.spikeclient.jaxws.EmployeeRegistrationTO;
import net.fenvinex.spike.spikeclient.jaxws.SimpleEmployeeTO;
import net.fenvinex.spikeclient.CommonUtil;
import net.fenvinex.spikeclient.core.Messages;
import net.fenvinex.spikeclient.core.providers.AdministrationUnitIdLabelProvider;
import net.fenvinex.common.ui.sorters.StringIgnoreCaseComparator;
import net.fenvinex.spikeclient.webservices.SpikeWSClient;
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
import org.eclipse.jface.window.Window;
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
import org.eclipse.swt.widgets.Widget;

/**
 * Fields set through the public setters are read while the dialog area and buttons are built, so
 * they must be set before open() to have any effect.
 */
public class EmployeeRegistrationEditDialog extends TitleAreaDialog {

	/**
	 * Working copy being edited. setEmployeeRegistration stores a copy of the caller's object
	 * here, display() creates an empty one if none was given, and okPressed writes the widget
	 * values into it.
	 */
	private EmployeeRegistrationTO employeeRegistration;
	/**
	 * Read only by display(). False hides the unit label, combo and button and removes them from
	 * the layout.
	 */
	private boolean showAdministrationUnit = true;
	private boolean showEmployee = true;
	/**
	 * Read only by display(). True disables the unit combo and its select button, while the stored
	 * id is still shown and saved.
	 */
	private boolean lockAdministrationUnit = false;
	private boolean lockEmployee = false;
	/**
	 * Read in createButtonsForButtonBar. When false, the OK button stays disabled until the first
	 * change reaches the ModifyListener.
	 */
	private boolean validateOnDisplay = true;

	// used as master-data for the viewers and the selection dialogs
	private Map<Long,SimpleAdministrationUnitTOImpl> administrationUnitMap = new HashMap<Long,SimpleAdministrationUnitTOImpl>();
	/**
	 * Keyed by person id. The key set is the employee combo's input, and the values feed the
	 * person selection dialog.
	 */
	private Map<Long,SimplePersonTOImpl> personMap = new HashMap<Long,SimplePersonTOImpl>();
	@SuppressWarnings("unused")
	private Map<Long,SimpleEmployeeTO> employeeMap = new HashMap<Long,SimpleEmployeeTO>();
	@SuppressWarnings("unused")
	private Image dialogImage = null;
	private String title;
	private String message;
	private String errorMessage;

	private Label administrationUnitLabel;
	private ComboViewer administrationUnitViewer;
	/**
	 * Built with the initially empty unit map and handed the fetched map in
	 * loadAdministrationUnitsMap, so it can render the Long ids held by the combo.
	 */
	private final AdministrationUnitIdLabelProvider administrationUnitIdLabelProvider;
	private Button selectAdministrationUnitButton;
	private final Action selectAdministrationUnitAction;

	private Label employeeLabel;
	private ComboViewer employeeViewer;
	private final PersonIdLabelProvider employeeIdLabelProvider;
	private Button selectEmployeeButton;
	private final Action selectEmployeeAction;

	private DatePickerCombo startDateField;
	private DatePickerCombo endDateField;

	private Button okButton;

	/**
	 * One instance listens to both viewers, both select buttons and both date fields, so its
	 * reentrancy flag covers all of them.
	 */
	private final ModifyListener modifyListener;
	private final EmployeeRegistrationEditDialog.EmployeeRegistrationUIAdaptor employeeRegistrationUIAdaptor;

	private final IStructuredContentProvider contentProvider;
	private final ViewerComparator viewerComparator;
	/**
	 * Created once and rescheduled after each valid change. cancel() in close keeps a pending run
	 * from starting after the dialog is gone.
	 */
	private final ValidateEmployeeRegistrationJob validateEmployeeRegistrationJob;

	/**
	 * Only stores the texts and builds the helpers. No widgets exist until create() runs, and the
	 * data must be supplied through setEmployeeRegistration before opening.
	 */
	public EmployeeRegistrationEditDialog(Shell parentshell, //
			String title, //
			String message, //
			String errorMessage //
	) {
		super(parentshell);

		this.title = title;
		this.message = message;
		this.errorMessage = errorMessage;

		this.modifyListener = new ModifyListener();
		this.contentProvider = new TOListContentProvider();
		this.employeeRegistrationUIAdaptor = new EmployeeRegistrationUIAdaptor();
		this.viewerComparator = new ViewerComparator(new StringIgnoreCaseComparator());

		this.selectAdministrationUnitAction = new SelectAdministrationUnitAction();
		// The label providers receive the current, still empty maps. The load methods later swap
		// in the fetched maps through their setters.
		this.administrationUnitIdLabelProvider = new AdministrationUnitIdLabelProvider(administrationUnitMap);

		this.selectEmployeeAction = new SelectEmployeeAction();
		this.employeeIdLabelProvider = new PersonIdLabelProvider(personMap);

		this.validateEmployeeRegistrationJob = new ValidateEmployeeRegistrationJob();
		this.validateEmployeeRegistrationJob.addJobChangeListener(new JobChangeAdapter() {

			// done is called on the job's thread, so the status is handed to the UI thread through
			// syncExec before any widget is touched.
			public void done(final IJobChangeEvent event) {
				final IStatus status = event.getResult();
				final Display display = Display.getDefault();
				final Runnable runnable = new Runnable() {

					public void run() {
						// The dialog may have closed while the job ran. With no shell there is
						// nothing to update.
						if (getShell() == null) {
							return;
						}
						// A failure shows as a warning, preferring the message of the exception's
						// cause when there is one. Any other result restores the plain dialog
						// message.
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
				};

				// syncExec blocks the job thread until the message is set, so done finishes only
				// after the title area is current.
				display.syncExec(runnable);

				super.done(event);
			}

		});
	}

	public void create() {
		// super.create builds the shell and the title area, which must exist before setTitle,
		// setMessage and setErrorMessage can show anything.
		super.create();
		setTitle(title);
		setMessage(message);
		// A null or empty error message is skipped so the title area keeps the normal message.
		if (errorMessage != null && errorMessage.length() > 0) {
			setErrorMessage(errorMessage);
		}

		if (dialogImage == null) {
			dialogImage = net.fenvinex.spikeclient.core.Activator.getDefault().getImageRegistry()
					.get("Blank.png");
		}
	}

	protected Control createDialogArea(Composite parent) {
		parent.getShell().setActive();

		final Composite composite = new Composite(parent, SWT.NONE);
		GridData gridData = new GridData(SWT.FILL, SWT.FILL, true, true);
		composite.setLayoutData(gridData);

		{
			final GridLayout layout = new GridLayout();
			// Three columns: a label, then a composite two columns wide holding a combo and its
			// select button.
			layout.numColumns = 3;
			composite.setLayout(layout);
		}

		administrationUnitLabel = new Label(composite, SWT.NONE);
		UIPreferencesUtil.apply(administrationUnitLabel, new GridData(), UIPreferencesUtil.DIALOG_LABEL_PREFERENCE);
		administrationUnitLabel.setText(Messages
				.getString("net.fenvinex.spikeclient.core.employeeRegistration.editDialog.label.administrationUnit")); //$NON-NLS-1$

		final Composite administrationUnitComposite = new Composite(composite, SWT.NONE);
		gridData = new GridData();
		gridData.horizontalAlignment = GridData.FILL;
		gridData.horizontalSpan = 2;
		GridLayout gridLayout = new GridLayout();
		gridLayout.numColumns = 2;
		// Zero spacing and margins so the inner grid adds no gaps around the combo and button.
		gridLayout.horizontalSpacing = 0;
		gridLayout.verticalSpacing = 0;
		gridLayout.marginWidth = 0;
		gridLayout.marginHeight = 0;
		administrationUnitComposite.setLayoutData(gridData);
		administrationUnitComposite.setLayout(gridLayout);

		// Read-only, so only elements of the input can be picked. These are Long ids from the unit
		// map's key set, rendered by the id label provider and sorted case-insensitively by their
		// label text.
		administrationUnitViewer = new ComboViewer(administrationUnitComposite, SWT.READ_ONLY | SWT.BORDER | SWT.VIRTUAL);
		gridData = new GridData();
		UIPreferencesUtil.apply(administrationUnitViewer.getCombo(), gridData,
				UIPreferencesUtil.DIALOG_VALUE_PREFERENCE);
		administrationUnitViewer.setContentProvider(this.contentProvider);
		administrationUnitViewer.setLabelProvider(this.administrationUnitIdLabelProvider);
		administrationUnitViewer.setComparator(this.viewerComparator);
		gridData.widthHint = 200;
		gridData.horizontalSpan = 1;

		selectAdministrationUnitButton = new Button(administrationUnitComposite, SWT.PUSH);
		selectAdministrationUnitButton.setText(selectAdministrationUnitAction.getText());
		gridData = new GridData();
		UIPreferencesUtil.apply(selectAdministrationUnitButton, gridData, UIPreferencesUtil.DIALOG_VALUE_PREFERENCE);
		gridData.horizontalSpan = 1;
		gridData.grabExcessHorizontalSpace = false;
		// Widens the button to 1.8 times its computed preferred width, truncated. A button
		// computing 60 pixels wide gets a hint of 108.
		gridData.widthHint = Double //
				.valueOf(selectAdministrationUnitButton.computeSize(gridData.widthHint, gridData.heightHint).x * 1.8) //
				.intValue() //
		;

		employeeLabel = new Label(composite, SWT.NONE);
		UIPreferencesUtil.apply(employeeLabel, new GridData(), UIPreferencesUtil.DIALOG_LABEL_PREFERENCE);
		employeeLabel.setText(Messages
				.getString("net.fenvinex.spikeclient.core.employeeRegistration.editDialog.label.employee")); //$NON-NLS-1$

		final Composite employeeComposite = new Composite(composite, SWT.NONE);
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

		employeeViewer = new ComboViewer(employeeComposite, SWT.READ_ONLY | SWT.BORDER | SWT.VIRTUAL);
		gridData = new GridData();
		UIPreferencesUtil.apply(employeeViewer.getCombo(), gridData, UIPreferencesUtil.DIALOG_VALUE_PREFERENCE);
		employeeViewer.setContentProvider(this.contentProvider);
		employeeViewer.setLabelProvider(this.employeeIdLabelProvider);
		employeeViewer.setComparator(this.viewerComparator);
		gridData.widthHint = 200;
		gridData.horizontalSpan = 1;

		selectEmployeeButton = new Button(employeeComposite, SWT.PUSH);
		selectEmployeeButton.setText(selectEmployeeAction.getText());
		gridData = new GridData();
		UIPreferencesUtil.apply(selectEmployeeButton, gridData, UIPreferencesUtil.DIALOG_VALUE_PREFERENCE);
		gridData.horizontalSpan = 1;
		gridData.grabExcessHorizontalSpace = false;
		gridData.widthHint = Double //
				.valueOf(selectEmployeeButton.computeSize(gridData.widthHint, gridData.heightHint).x * 1.8) //
				.intValue() //
		;

		Label label = new Label(composite, SWT.NONE);
		gridData = new GridData();
		UIPreferencesUtil.apply(label, gridData, UIPreferencesUtil.DIALOG_LABEL_PREFERENCE);
		label.setText(Messages
				.getString("net.fenvinex.spikeclient.core.employeeRegistration.editDialog.label.from")); //$NON-NLS-1$

		startDateField = new DatePickerCombo(composite, SWT.BORDER);
		gridData = new GridData();
		UIPreferencesUtil.apply(startDateField, gridData, UIPreferencesUtil.DIALOG_VALUE_PREFERENCE);
		gridData.grabExcessHorizontalSpace = false;
		gridData.horizontalAlignment = GridData.HORIZONTAL_ALIGN_BEGINNING;

		label = new Label(composite, SWT.NONE);
		UIPreferencesUtil.apply(label, new GridData(), UIPreferencesUtil.DIALOG_LABEL_PREFERENCE);
		label.setText(Messages.getString("net.fenvinex.spikeclient.core.employeeRegistration.editDialog.label.to")); //$NON-NLS-1$

		endDateField = new DatePickerCombo(composite, SWT.BORDER);
		gridData = new GridData();
		UIPreferencesUtil.apply(endDateField, gridData, UIPreferencesUtil.DIALOG_VALUE_PREFERENCE);
		gridData.grabExcessHorizontalSpace = false;
		gridData.horizontalAlignment = GridData.HORIZONTAL_ALIGN_BEGINNING;

		// add listeners to the controls
		this.administrationUnitViewer.addSelectionChangedListener(this.modifyListener);
		this.selectAdministrationUnitButton.addListener(SWT.Selection, this.modifyListener);

		this.employeeViewer.addSelectionChangedListener(this.modifyListener);
		this.selectEmployeeButton.addListener(SWT.Selection, this.modifyListener);

		this.startDateField.addListener(SWT.Modify, this.modifyListener);
		this.endDateField.addListener(SWT.Modify, this.modifyListener);

		// display() runs after the listeners are attached, so the values it sets fire events that
		// validate the loaded data. The OK button does not exist yet, which is why handleEvent
		// checks it for null.
		display();

		return composite;
	}

	/**
	 * Detaches the shared listener from every control it was added to and cancels the validation
	 * job before the shell is disposed.
	 */
	public boolean close() {
		// remove listeners from the controls
		this.administrationUnitViewer.removeSelectionChangedListener(this.modifyListener);
		this.selectAdministrationUnitButton.removeListener(SWT.Selection, this.modifyListener);

		this.employeeViewer.removeSelectionChangedListener(this.modifyListener);
		this.selectEmployeeButton.removeListener(SWT.Selection, this.modifyListener);

		this.startDateField.removeListener(SWT.Modify, this.modifyListener);
		this.endDateField.removeListener(SWT.Modify, this.modifyListener);

		this.validateEmployeeRegistrationJob.cancel();
		return super.close();
	}

	protected void createButtonsForButtonBar(Composite parent) {
		// Dialog builds the button bar after the dialog area, so the fields validate() reads
		// already hold the displayed values. OK starts disabled and is enabled only once
		// validation passes.
		okButton = createButton(parent, IDialogConstants.OK_ID, IDialogConstants.OK_LABEL, true);
		okButton.setEnabled(false);

		createButton(parent, IDialogConstants.CANCEL_ID, IDialogConstants.CANCEL_LABEL, false);

		if (validateOnDisplay) {
			final boolean valid = validate();
			okButton.setEnabled(valid);

			// if the initial data is valid, start a job to keep the messages up to
			// date
			if (valid) {
				// Cancelling first means a schedule left pending by events during display() is
				// replaced by a single run 2000 ms from now.
				this.validateEmployeeRegistrationJob.cancel();
				this.validateEmployeeRegistrationJob.schedule(2000);
			}

		}
	}

	protected Point getInitialSize() {
		// Sizes the shell to its contents' preferred size plus 25 pixels across and 40 down, with
		// a 200 pixel minimum width. Contents of 150 by 300 give 175 by 340, then 200 by 340.
		Point point = getContents().computeSize(SWT.DEFAULT, SWT.DEFAULT);
		point.x += 25;
		point.y += 40;

		if (point.x < 200) {
			point.x = 200;
		}

		return point;
	}

	// save changed value if the OK button is pressed
	protected void okPressed() {
		// The widget values go onto the working copy before super.okPressed closes the dialog, so
		// getEmployeeRegistration afterwards returns the edited values. On Cancel nothing is
		// written.
		save(this.employeeRegistration);
		super.okPressed();
	}

	// saves the values onto an employeeRegistration object
	private void save(EmployeeRegistrationTO employeeRegistration) {
		// All four fields are overwritten, so clearing the end date in the dialog sets the
		// withdrawal date to null.
		if (employeeRegistration != null) {
			employeeRegistration.setAdministrationUnitId(employeeRegistrationUIAdaptor.getAdministrationUnitId());
			employeeRegistration.setPersonId(employeeRegistrationUIAdaptor.getPersonId());
			employeeRegistration.setEnrolmentDate(employeeRegistrationUIAdaptor.getStartDate());
			employeeRegistration.setWithdrawalDate(employeeRegistrationUIAdaptor.getEndDate());
		}
	}

	// load the administration unit, person and employee maps from the web service client
	private void loadAdministrationUnitsMap() throws CoreException {
		// Replaces the map object rather than filling it, so the label provider must be given the
		// new reference. The viewer input is taken from the field later, in display().
		final SpikeWSClient wsClient = net.fenvinex.spikeclient.webservices.Activator.getDefault().getClient();
		this.administrationUnitMap = wsClient.getSimpleAdministrationUnitMap();
		administrationUnitIdLabelProvider.setAdministrationUnitMap(this.administrationUnitMap);
	}

	/**
	 * Same pattern for people. The fetched map replaces the field and is passed to the employee
	 * label provider, since the provider was built with the previous map.
	 */
	private void loadPersonMap() throws CoreException {
		final SpikeWSClient wsClient = net.fenvinex.spikeclient.webservices.Activator.getDefault().getClient();
		this.personMap = wsClient.getSimplePeopleMap();
		employeeIdLabelProvider.setPersonMap(this.personMap);
	}

	/**
	 * Fetches the employee map from the same client. Like the other loaders, it lets a
	 * CoreException through to the caller of setEmployeeRegistration.
	 */
	private void loadEmployeeMap() throws CoreException {
		final SpikeWSClient wsClient = net.fenvinex.spikeclient.webservices.Activator.getDefault().getClient();
		this.employeeMap = wsClient.getSimpleEmployeeMap();
	}

	// update the user interface from the employee registration
	private void display() {
		// ensure that there is a valid employee registration object
		if (this.employeeRegistration == null) {
			// With no registration supplied, an empty one is created so the getters below and
			// okPressed always have an object.
			this.employeeRegistration = new EmployeeRegistrationTO();
		}

		// A null map gives the viewer no input. Otherwise its elements are the Long unit ids.
		this.administrationUnitViewer
				.setInput(administrationUnitMap != null ? administrationUnitMap.keySet() : null);

		// Locking and hiding happen before the id is selected. Selecting fires a selection event
		// that the ModifyListener turns into validation.
		employeeRegistrationUIAdaptor.lockAdministrationUnit(lockAdministrationUnit);
		// showAdministrationUnit is called only to hide. True leaves the controls in their default
		// visible state.
		if (showAdministrationUnit == false) {
			employeeRegistrationUIAdaptor.showAdministrationUnit(false);
		}
		employeeRegistrationUIAdaptor.setAdministrationUnitId(employeeRegistration.getAdministrationUnitId());

		this.employeeViewer.setInput(personMap != null ? personMap.keySet() : null);

		employeeRegistrationUIAdaptor.lockEmployee(lockEmployee);
		if (showEmployee == false) {
			employeeRegistrationUIAdaptor.showEmployee(false);
		}
		// Each date setter fires a Modify event only when the value differs from the field, and
		// each such event runs a validation.
		employeeRegistrationUIAdaptor.setEndDate(employeeRegistration.getWithdrawalDate());
		employeeRegistrationUIAdaptor.setStartDate(employeeRegistration.getEnrolmentDate());
		employeeRegistrationUIAdaptor.setPersonId(employeeRegistration.getPersonId());

	}

	// check the values entered in the user interface and place
	// messages on the title area
	private boolean validate() {

		if (employeeRegistrationUIAdaptor.getAdministrationUnitId() == null) {
			setErrorMessage(Messages
					.getString("net.fenvinex.spikeclient.core.employeeRegistration.editDialog.check.administrationUnit")); //$NON-NLS-1$
			return false;
		}

		if (employeeRegistrationUIAdaptor.getPersonId() == null) {
			setErrorMessage(Messages
					.getString("net.fenvinex.spikeclient.core.employeeRegistration.editDialog.check.employee")); //$NON-NLS-1$
			return false;
		}

		if (employeeRegistrationUIAdaptor.getStartDate() == null) {
			setErrorMessage(Messages
					.getString("net.fenvinex.spikeclient.core.employeeRegistration.editDialog.check.startDate")); //$NON-NLS-1$
			return false;
		}

		// The end date is optional, but when set it must be strictly after the start, which is
		// non-null by now. compare returns LESSER (-1), EQUAL (0), GREATER (1) or INDETERMINATE
		// (2). An end equal to the start gives 0 and is rejected, a later end gives 1 and passes,
		// and an indeterminate comparison gives 2 and also passes.
		if (employeeRegistrationUIAdaptor.getEndDate() != null) {
			if (employeeRegistrationUIAdaptor.getEndDate()
					.compare(employeeRegistrationUIAdaptor.getStartDate()) <= DatatypeConstants.EQUAL) {
				setErrorMessage(Messages
						.getString("net.fenvinex.spikeclient.core.employeeRegistration.editDialog.check.dateRange")); //$NON-NLS-1$
				return false;
			}
		}

		// at this point, the employee registration is valid
		setErrorMessage(null);
		return true;
	}

	// handles events to the user interface
	class ModifyListener implements Listener, ISelectionChangedListener {
		/**
		 * True while an outer handleEvent call is running. Nested events raised from it skip
		 * cancelling and validating, leaving a single validation for the outer call.
		 */
		boolean performingValidation = false;

		@Override
		public void selectionChanged(SelectionChangedEvent selectionChangedEvent) {
			Event event = null;
			if (selectionChangedEvent.getSource() instanceof ComboViewer) {
				final ComboViewer viewer = (ComboViewer) selectionChangedEvent.getSource();
				Object o = null;
				try {
					o = viewer.getCCombo();
				} catch (Exception e) {
					try {
						o = viewer.getCombo();
					} catch (Exception e1) {
						// just eat any exceptions
					}
				}
				event = new Event();
				event.widget = (Widget) o;
				event.type = SWT.Modify;
			}

			if (event != null && event.widget != null) {
				handleEvent(event);
			}
		}

		// Listener interface
		public void handleEvent(Event event) {

			// Only the outermost call validates. For example, pressing the employee button runs
			// SelectEmployeeAction, whose setPersonId fires selectionChanged back into this method
			// while the flag is set. That nested call neither cancels the job nor validates, and
			// the outer call validates once afterwards.
			final boolean performValidation = !performingValidation;
			if (performValidation) {
				performingValidation = true;
				validateEmployeeRegistrationJob.cancel();
			}

			if (event != null) {
				// Button Selection events open the matching selection dialog. Events from the
				// combos and date fields only lead to validation.
				if (event.widget.equals(selectEmployeeButton)) {
					selectEmployeeAction.run();
				}

				if (event.widget.equals(selectAdministrationUnitButton)) {
					selectAdministrationUnitAction.run();
				}
			}

			if (performValidation) {
				// The flag is cleared before validating so the next independent event validates
				// again.
				performingValidation = false;
				final boolean valid = validate();

				// okButton is null while display() runs inside createDialogArea, before the button
				// bar exists.
				if (okButton != null) {
					okButton.setEnabled(valid);
				}

				// A valid state restores the plain message and restarts the job's 2000 ms delay,
				// so a burst of edits yields one job run after the last edit. An invalid state
				// leaves the job cancelled.
				if (valid) {
					setMessage(message);
					validateEmployeeRegistrationJob.schedule(2000);
				}
			}
		}
	}

	// interacts with the user interface and the employee registration object
	class EmployeeRegistrationUIAdaptor {

		/**
		 * Null-safe inequality: two nulls are equal, exactly one null counts as different, and two
		 * values are compared with equals.
		 */
		private boolean isDifferent(Object oldValue, Object newValue) {
			final boolean changed = (oldValue == null && newValue != null) //
					|| (newValue == null && oldValue != null) //
					|| (oldValue != null && newValue != null && !oldValue.equals(newValue));
			return changed;
		}

		public XMLGregorianCalendar getStartDate() {
			XMLGregorianCalendar dateTime = null;
			if (EmployeeRegistrationEditDialog.this.startDateField.getDate() != null) {
				// Works on a clone, so converting to XMLGregorianCalendar cannot change the
				// Calendar held by the widget. An empty field gives null.
				final Calendar date = (Calendar) EmployeeRegistrationEditDialog.this.startDateField.getDate().clone();
				dateTime = CommonUtil.toXmlCalendar(date);
			}
			return dateTime;
		}

		public void setStartDate(XMLGregorianCalendar value) {
			// Setting the same value again does nothing, which avoids a redundant Modify event and
			// validation. A real change sets the field and fires Modify by hand so the
			// ModifyListener revalidates.
			XMLGregorianCalendar oldValue = getStartDate();
			boolean changed = isDifferent(oldValue, value);

			if (changed) {
				Calendar dateTime = (value == null ? null : value.toGregorianCalendar());
				EmployeeRegistrationEditDialog.this.startDateField.setDate(dateTime);
				Event event = new Event();
				event.widget = EmployeeRegistrationEditDialog.this.startDateField;
				EmployeeRegistrationEditDialog.this.startDateField.notifyListeners(SWT.Modify, event);
			}
		}

		public XMLGregorianCalendar getEndDate() {
			XMLGregorianCalendar dateTime = null;
			if (EmployeeRegistrationEditDialog.this.endDateField.getDate() != null) {
				final Calendar date = (Calendar) EmployeeRegistrationEditDialog.this.endDateField.getDate().clone();
				dateTime = CommonUtil.toXmlCalendar(date);
			}
			return dateTime;
		}

		public void setEndDate(XMLGregorianCalendar value) {
			// Same compare, set and fire sequence as setStartDate, applied to the end date field,
			// with null passed for an absent value.
			XMLGregorianCalendar oldValue = getEndDate();
			boolean changed = isDifferent(oldValue, value);

			if (changed) {
				Calendar dateTime = (value == null ? null : value.toGregorianCalendar());
				EmployeeRegistrationEditDialog.this.endDateField.setDate(dateTime);
				Event event = new Event();
				event.widget = EmployeeRegistrationEditDialog.this.endDateField;
				EmployeeRegistrationEditDialog.this.endDateField.notifyListeners(SWT.Modify, event);
			}
		}

		public void lockAdministrationUnit(boolean locked) {
			// Only the enabled state changes. The selection stays and is still read by save().
			EmployeeRegistrationEditDialog.this.administrationUnitViewer.getCombo().setEnabled(!locked);
			EmployeeRegistrationEditDialog.this.selectAdministrationUnitButton.setEnabled(!locked);
		}

		public void showAdministrationUnit(boolean show) {
			EmployeeRegistrationEditDialog.this.administrationUnitLabel.setVisible(show);
			EmployeeRegistrationEditDialog.this.administrationUnitViewer.getControl().setVisible(show);
			EmployeeRegistrationEditDialog.this.selectAdministrationUnitButton.setVisible(show);

			((GridData) EmployeeRegistrationEditDialog.this.administrationUnitLabel.getLayoutData()).exclude = !show;
			((GridData) EmployeeRegistrationEditDialog.this.administrationUnitViewer.getControl().getParent()
					.getLayoutData()).exclude = !show;
			((GridData) EmployeeRegistrationEditDialog.this.administrationUnitViewer.getControl().getLayoutData()).exclude = !show;
			((GridData) EmployeeRegistrationEditDialog.this.selectAdministrationUnitButton.getLayoutData()).exclude = !show;

			// The label, the combo, its inner composite and the button are all excluded so the
			// grid reserves no space for them. The shell is resized only once contents exist. When
			// display() calls this from createDialogArea, contents are not set yet, and
			// getInitialSize sizes the shell later.
			if (getContents() != null) {
				Point point = getInitialSize();
				getShell().setSize(point);
				getShell().layout(false);
			}
		}

		/**
		 * Returns the first selected element when it is a Long, otherwise null. The elements are
		 * the unit map's keys, so a selection is a unit id.
		 */
		public Long getAdministrationUnitId() {
			final Object selection = ((IStructuredSelection) administrationUnitViewer.getSelection())
					.getFirstElement();
			Long returnValue = selection != null && selection instanceof Long ? (Long) selection : null;
			return returnValue;
		}

		public void setAdministrationUnitId(Long newValue) {
			// Reveals the selection. The resulting selection event reaches the ModifyListener.
			administrationUnitViewer.setSelection(newValue == null ? null : new StructuredSelection(newValue), true);
		}

		public void lockEmployee(boolean locked) {
			EmployeeRegistrationEditDialog.this.employeeViewer.getCombo().setEnabled(!locked);
			EmployeeRegistrationEditDialog.this.selectEmployeeButton.setEnabled(!locked);
		}

		/**
		 * Mirror of showAdministrationUnit for the employee row, with the same exclusion and
		 * resizing rules.
		 */
		public void showEmployee(boolean show) {
			EmployeeRegistrationEditDialog.this.employeeLabel.setVisible(show);
			EmployeeRegistrationEditDialog.this.employeeViewer.getControl().setVisible(show);
			EmployeeRegistrationEditDialog.this.selectEmployeeButton.setVisible(show);

			((GridData) EmployeeRegistrationEditDialog.this.employeeLabel.getLayoutData()).exclude = !show;
			((GridData) EmployeeRegistrationEditDialog.this.employeeViewer.getControl().getParent().getLayoutData()).exclude = !show;
			((GridData) EmployeeRegistrationEditDialog.this.employeeViewer.getControl().getLayoutData()).exclude = !show;
			((GridData) EmployeeRegistrationEditDialog.this.selectEmployeeButton.getLayoutData()).exclude = !show;

			if (getContents() != null) {
				Point point = getInitialSize();
				getShell().setSize(point);
				getShell().layout(false);
			}
		}

		/**
		 * Same rule as getAdministrationUnitId, applied to the person ids in the employee combo.
		 */
		public Long getPersonId() {
			final Object selection = ((IStructuredSelection) employeeViewer.getSelection()).getFirstElement();
			Long returnValue = selection != null && selection instanceof Long ? (Long) selection : null;
			return returnValue;
		}

		public void setPersonId(Long newValue) {
			employeeViewer.setSelection(newValue == null ? null : new StructuredSelection(newValue), true);
		}

	}

	// get employee registration object
	public EmployeeRegistrationTO getEmployeeRegistration() {
		// Returns the working copy, which holds the edited values only after OK. It is null until
		// setEmployeeRegistration receives a record or display() creates one.
		return this.employeeRegistration;
	}

	// edit an employee registration either creating a new one if null is passed
	// in or editing an existing one if an employeeRegistration object is passed
	// in
	public void setEmployeeRegistration(EmployeeRegistrationTO employeeRegistration) throws CoreException {
		// debugging
		System.out
				.println("editEmployeeRegistration "
						+ "[id:"
						+ (employeeRegistration == null ? null : employeeRegistration.getId())
						+ "] "
						+ "[administrationUnitId:"
						+ (employeeRegistration == null ? null : employeeRegistration.getAdministrationUnitId())
						+ "] "
						+ "[personId:"
						+ (employeeRegistration == null ? null : employeeRegistration.getPersonId())
						+ "] "
						+ "[datetime in:"
						+ (employeeRegistration != null && employeeRegistration.getEnrolmentDate() != null ? CommonUtil
								.toISO8601(employeeRegistration.getEnrolmentDate().toGregorianCalendar()) : null)
						+ "] "
						+ "[datetime out:"
						+ (employeeRegistration != null && employeeRegistration.getWithdrawalDate() != null ? CommonUtil
								.toISO8601(employeeRegistration.getWithdrawalDate().toGregorianCalendar()) : null)
						+ "] ");

		// The field is replaced by a copy, so save() writes to the copy rather than the caller's
		// object. A null argument leaves any earlier working copy in place.
		if (employeeRegistration != null) {
			// copy the employee object so that any changes are on the uncommitted
			// copy
			final EmployeeRegistrationTO newEmployeeRegistration = EmployeeRegistrationTOFactory
					.copy(employeeRegistration);
			this.employeeRegistration = newEmployeeRegistration;
		}

		// load the administration unit, person and employee maps
		loadAdministrationUnitsMap();
		// The maps are fetched here, not when the dialog opens, so this call must come before
		// open(). A CoreException from the client stops the remaining loads and reaches the
		// caller.
		loadPersonMap();
		loadEmployeeMap();

	}

	class SelectEmployeeAction extends Action {

		public SelectEmployeeAction() {
			super(
					Messages.getString("net.fenvinex.spikeclient.core.employeeRegistration.editDialog.action.selectEmployee")); //$NON-NLS-1$
		}

		@Override
		public void run() {

			// The chooser is preselected with the person in the combo, looked up in personMap, or
			// with null when nothing is selected.
			final Long personId = employeeRegistrationUIAdaptor.getPersonId();

			SimplePersonTOImpl selectedEmployee = personId == null ? null : //
					personMap.get(personId);

			final SelectPersonDialog dialog = new SelectPersonDialog( //
					Display.getDefault().getActiveShell(), //
					Messages.getString("net.fenvinex.spikeclient.core.employeeRegistration.editDialog.action.selectEmployee.dialog.title"),
					Messages.getString("net.fenvinex.spikeclient.core.employeeRegistration.editDialog.action.selectEmployee.dialog.description"),
					null);
			dialog.setSelectedPerson(selectedEmployee);
			// The chooser gets every known person, and its filters are replaced by the employee
			// combo's own filters.
			dialog.getPersons().addAll(personMap.values());
			dialog.getViewFilters().clear();
			dialog.getViewFilters().addAll(Arrays.asList(employeeViewer.getFilters()));
			dialog.setBlockOnOpen(true);

			// Only OK changes the combo, and a null choice passes a null id to setPersonId. The
			// extra Modify event goes to any Modify listeners on the combo itself.
			if (dialog.open() == Window.OK) {
				selectedEmployee = dialog.getSelectedPerson();
				final Long newPersonId = selectedEmployee == null ? null : selectedEmployee.getId();
				employeeRegistrationUIAdaptor.setPersonId(newPersonId);

				employeeViewer.getCombo().notifyListeners(SWT.Modify, new Event());
			}

		}

	}

	class SelectAdministrationUnitAction extends Action {

		public SelectAdministrationUnitAction() {
			super(
					Messages.getString("net.fenvinex.spikeclient.core.employeeRegistration.editDialog.action.selectAdministrationUnit")); //$NON-NLS-1$
		}

		@Override
		public void run() {

			// Same flow as SelectEmployeeAction, using the unit map, the unit combo's filters and
			// SelectAdministrationUnitDialog.
			final Long administrationUnitId = employeeRegistrationUIAdaptor.getAdministrationUnitId();

			SimpleAdministrationUnitTOImpl selectedAdministrationUnit = administrationUnitId == null ? null : //
					administrationUnitMap.get(administrationUnitId);

			final net.fenvinex.spikeclient.webservices.dialogs.SelectAdministrationUnitDialog dialog = //
			new net.fenvinex.spikeclient.webservices.dialogs.SelectAdministrationUnitDialog(Display.getDefault()
					.getActiveShell(), Messages
					.getString("net.fenvinex.spikeclient.core.employeeRegistration.editDialog.action.selectAdministrationUnit.dialog.title"),
					Messages.getString("net.fenvinex.spikeclient.core.employeeRegistration.editDialog.action.selectAdministrationUnit.dialog.description"),
					null);
			dialog.setSelectedAdministrationUnit(selectedAdministrationUnit);
			dialog.getAdministrationUnits().addAll(administrationUnitMap.values());
			dialog.getViewFilters().clear();
			dialog.getViewFilters().addAll(Arrays.asList(administrationUnitViewer.getFilters()));
			dialog.setBlockOnOpen(true);

			if (dialog.open() == Window.OK) {
				selectedAdministrationUnit = dialog.getSelectedAdministrationUnit();
				final Long newAdministrationUnitId = selectedAdministrationUnit == null ? null
						: selectedAdministrationUnit.getId();
				employeeRegistrationUIAdaptor.setAdministrationUnitId(newAdministrationUnitId);

				administrationUnitViewer.getCombo().notifyListeners(SWT.Modify, new Event());
			}
		}
	}

	class ValidateEmployeeRegistrationJob extends Job {
		private EmployeeRegistrationTO potentialEmployeeRegistration;

		public ValidateEmployeeRegistrationJob() {
			super(
					Messages.getString("net.fenvinex.spikeclient.core.employeeRegistration.editDialog.job.validateEmployeeRegistration")); //$NON-NLS-1$
			// A system job is hidden from the progress UI.
			setSystem(true);
		}

		/**
		 * Copies the current widget values into a fresh registration on the UI thread, since
		 * widgets can be read only there. Returns CANCEL_STATUS if cancelled meanwhile, otherwise
		 * OK_STATUS. Neither carries an exception, so the done listener restores the plain
		 * message.
		 */
		protected IStatus run(final IProgressMonitor monitor) {

			IStatus status = null;

			// copy the potential employee registration
			if (monitor.isCanceled() == false) {
				final Display display = Display.getDefault();
				final Runnable runnable = new Runnable() {
					public void run() {
						// After the dialog closes there is no shell, and its widgets cannot be
						// read, so the copy is skipped.
						if (getShell() == null) {
							return;
						}
						potentialEmployeeRegistration = new EmployeeRegistrationTO();
						save(potentialEmployeeRegistration);
					}
				};
				display.syncExec(runnable);
			}

			if (monitor.isCanceled() == false) {
			}

			if (monitor.isCanceled() == true) {
				status = Status.CANCEL_STATUS;
			}

			if (status == null) {
				status = Status.OK_STATUS;
			}

			return status;
		}

	}

	/**
	 * Like the other setters below, this takes effect only if called before the dialog is opened,
	 * since the flag is read while the contents are built.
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

	public void setValidateOnDisplay(boolean validateOnDisplay) {
		this.validateOnDisplay = validateOnDisplay;
	}

}
