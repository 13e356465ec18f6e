/*
 * Edits a GroupPreferredUtilisationTO in a wizard page: an effective date range, a group and a
 * time granularity in minutes. The constructor loads a group lookup from the web service client
 * and builds a fixed granularity lookup. createControl builds the widgets, refresh copies the TO
 * into them and applies the lock flags, and save copies the widget values back and resizes the
 * seven daily utilisation lists. Every widget change goes through ModifyListener, which runs
 * validate and sets page completion, while UserInterfaceAdaptor converts between widget values and
 * TO types. createControl must run before refresh, save or dispose, since all three use the
 * widgets.
 */
package net.fenvinex.spikeclient.core.wizards;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.xml.datatype.XMLGregorianCalendar;

import net.fenvinex.common.datepicker.widgets.DatePickerCombo;
import net.fenvinex.common.ui.UIPreferencesUtil;
import net.fenvinex.common.ui.wizards.ListenerWizardPage;
import net.fenvinex.spike.spikeclient.jaxws.GroupPreferredUtilisationTO;
import net.fenvinex.spikeclient.CommonUtil;
import net.fenvinex.spikeclient.core.Messages;
import net.fenvinex.common.ui.sorters.StringIgnoreCaseComparator;
import net.fenvinex.spikeclient.webservices.Activator;
import net.fenvinex.spikeclient.webservices.SpikeWSClient;
import net.fenvinex.spikeclient.webservices.dialogs.SelectGroupDialog;
import net.fenvinex.spikeclient.webservices.providers.GroupIdLabelProvider;
import net.fenvinex.spikeclient.webservices.providers.IntegerIdLabelProvider;
import net.fenvinex.spikeclient.webservices.providers.TOListContentProvider;
import net.fenvinex.spikeclient.webservices.toimpl.SimpleGroupTOImpl;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.jface.action.Action;
import org.eclipse.jface.viewers.ComboViewer;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.ViewerComparator;
import org.eclipse.jface.window.Window;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Widget;

public class GroupPreferredUtilisationDetailsPage extends ListenerWizardPage {


	/**
	 * The TO being edited; while it is null, refresh loads no values into the widgets and save
	 * writes nothing back.
	 */
	private GroupPreferredUtilisationTO groupPreferredUtilisation;
	/**
	 * Shown once by the first refresh and then cleared, so later refreshes show only validation
	 * messages.
	 */
	private String errorMessage;
	/**
	 * Read only by refresh; when true, both the group combo and the select group button are
	 * disabled.
	 */
	private boolean lockGroup = false;
	private boolean lockGranularityMinutes = false;
	/**
	 * Keyed by group id; the group combo's elements are these keys, and the label provider turns
	 * each id into display text.
	 */
	private Map<Long,SimpleGroupTOImpl> groupMap;
	/**
	 * Maps a granularity in minutes to its display text; its keys become the granularity combo's
	 * elements.
	 */
	private Map<Integer,String> granularityMinutesMap;
	private Label fromDateLabel;
	private DatePickerCombo fromDateField;
	private Label toDateLabel;
	private DatePickerCombo toDateField;
	private Label groupLabel;
	private ComboViewer groupViewer;
	private final GroupIdLabelProvider groupIdLabelProvider;
	private Button selectGroupButton;
	private final Action selectGroupAction;
	private Label granularityMinutesLabel;
	private ComboViewer granularityMinutesViewer;
	private final IntegerIdLabelProvider granularityMinutesLabelProvider;
	/**
	 * One instance is attached to all five interactive controls, so any change ends in a single
	 * validation pass.
	 */
	private final ModifyListener modifyListener;
	private final UserInterfaceAdaptor pageUIAdaptor;
	/**
	 * Shared by both combo viewers; each viewer's input is the key set of its lookup map.
	 */
	private final IStructuredContentProvider contentProvider;
	/**
	 * Sorts the group combo by label text, ignoring case; the granularity combo has no comparator,
	 * so it keeps map order.
	 */
	private final ViewerComparator viewerComparator;


	public GroupPreferredUtilisationDetailsPage(String pageName, String title, String message, String errorMessage) throws CoreException {
		super(pageName);
		setTitle(title);
		setMessage(message);
		this.errorMessage = errorMessage;
		this.modifyListener = new ModifyListener();
		this.pageUIAdaptor = new UserInterfaceAdaptor();
		this.contentProvider = new TOListContentProvider();
		this.viewerComparator = new ViewerComparator(new StringIgnoreCaseComparator());
		this.groupMap = new HashMap<Long, SimpleGroupTOImpl>();
		// The label providers must exist before the load calls below, because each load method
		// passes its new map to its provider.
		this.groupIdLabelProvider = new GroupIdLabelProvider(groupMap);
		this.selectGroupAction = new SelectGroupAction();
		this.granularityMinutesMap = new HashMap<Integer, String>();
		this.granularityMinutesLabelProvider = new IntegerIdLabelProvider(granularityMinutesMap);
		// Load the lookup maps once
		this.loadGroupsMap();
		this.loadGranularityMinutesMap();
	}


	public GroupPreferredUtilisationTO getGroupPreferredUtilisation() {
		return groupPreferredUtilisation;
	}

	public void setGroupPreferredUtilisation(GroupPreferredUtilisationTO groupPreferredUtilisation) {
		this.groupPreferredUtilisation = groupPreferredUtilisation;
	}

	public boolean isLockGroup() {
		return this.lockGroup;
	}

	public void setLockGroup(boolean lockGroup) {
		this.lockGroup = lockGroup;
	}

	public boolean isLockGranularityMinutes() {
		return this.lockGranularityMinutes;
	}

	public void setLockGranularityMinutes(boolean lockGranularityMinutes) {
		this.lockGranularityMinutes = lockGranularityMinutes;
	}

	/*
	 * Configuration Maps used for labels and combo drop downs
	 */

	private void loadGroupsMap() throws CoreException {
		// Fetches the groups through the web service client; a CoreException from here propagates
		// out of the constructor.
		Map<Long, SimpleGroupTOImpl> returnValue = null;
		SpikeWSClient wsClient = Activator.getDefault().getClient();
		returnValue = wsClient.getSimpleGroupsMap();
		// A null result becomes an empty map, so refresh and SelectGroupAction can use groupMap
		// without a null check.
		this.groupMap = returnValue == null ? new HashMap<Long, SimpleGroupTOImpl>() : returnValue;
		this.groupIdLabelProvider.setGroupMap(this.groupMap);
	}

	private void loadGranularityMinutesMap() throws CoreException {
		// Insertion order is kept, so with no comparator the combo lists 15, 30, 60 and 1440 in
		// that order.
		Map<Integer, String> returnValue = new LinkedHashMap<Integer, String>(3);
		returnValue.put(15, "15 minutes");
		returnValue.put(30, "30 minutes");
		returnValue.put(60, "1 hour");
		returnValue.put(1440, "1 day");
		this.granularityMinutesMap = returnValue == null ? new HashMap<Integer, String>() : returnValue;
		this.granularityMinutesLabelProvider.setLookupMap(this.granularityMinutesMap);
	}


	public void createControl(Composite parent) {
		parent.getShell().setActive();
		// Fixes the parent's height hint at 400 pixels, but only when the parent already uses
		// GridData.
		if(parent.getLayoutData() instanceof GridData) ((GridData)parent.getLayoutData()).heightHint = 400;

		Composite composite = new Composite(parent, SWT.NONE);
		GridData gridData = new GridData(GridData.HORIZONTAL_ALIGN_FILL | GridData.VERTICAL_ALIGN_FILL | GridData.GRAB_HORIZONTAL | GridData.GRAB_VERTICAL);
		composite.setLayoutData(gridData);
		GridLayout layout = new GridLayout();
		// Four grid columns hold the headings, labels and value widgets.
		layout.numColumns = 4;
		composite.setLayout(layout);

		Label label = new Label(composite, SWT.NONE);
		UIPreferencesUtil.apply(label, new GridData(), UIPreferencesUtil.DIALOG_SUBSECTION_PREFERENCE);
		label.setText(Messages.getString("net.fenvinex.spikeclient.core.wizard.page.groupPreferredUtilisationDetailsPage.label.effectiveHeading"));

		this.fromDateLabel = new Label(composite, SWT.NONE);
        UIPreferencesUtil.apply(this.fromDateLabel, new GridData(), UIPreferencesUtil.DIALOG_LABEL_PREFERENCE);
        this.fromDateLabel.setText(Messages.getString("net.fenvinex.spikeclient.core.wizard.page.groupPreferredUtilisationDetailsPage.label.from"));
        this.fromDateField = new DatePickerCombo(composite, SWT.BORDER);
        gridData = new GridData();
        UIPreferencesUtil.apply(this.fromDateField, gridData, UIPreferencesUtil.DIALOG_VALUE_PREFERENCE);
        gridData.horizontalAlignment = SWT.BEGINNING;

        this.toDateLabel = new Label(composite, SWT.NONE);
        UIPreferencesUtil.apply(this.toDateLabel, new GridData(), UIPreferencesUtil.DIALOG_LABEL_PREFERENCE);
        this.toDateLabel.setText(Messages.getString("net.fenvinex.spikeclient.core.wizard.page.groupPreferredUtilisationDetailsPage.label.to"));
        this.toDateField = new DatePickerCombo(composite, SWT.BORDER);
        gridData = new GridData();
        UIPreferencesUtil.apply(this.toDateField, gridData, UIPreferencesUtil.DIALOG_VALUE_PREFERENCE);
        gridData.horizontalAlignment = SWT.BEGINNING;

		label = new Label(composite, SWT.NONE);
		UIPreferencesUtil.apply(label, new GridData(), UIPreferencesUtil.DIALOG_SUBSECTION_PREFERENCE);
		label.setText(Messages.getString("net.fenvinex.spikeclient.core.wizard.page.groupPreferredUtilisationDetailsPage.label.utilisationHeading"));

		this.groupLabel = new Label(composite, SWT.NONE);
        UIPreferencesUtil.apply(this.groupLabel, new GridData(), UIPreferencesUtil.DIALOG_LABEL_PREFERENCE);
		this.groupLabel.setText(Messages.getString("net.fenvinex.spikeclient.core.wizard.page.groupPreferredUtilisationDetailsPage.label.group"));
		// A nested two-column composite with zero margins and spacing keeps the group combo and
		// the select button side by side, spanning three columns of the outer grid.
		Composite groupComposite = new Composite(composite, SWT.NONE);
		gridData = new GridData();
		gridData.horizontalAlignment = SWT.FILL;
		gridData.horizontalSpan = 3;
		GridLayout gridLayout = new GridLayout();
		gridLayout.numColumns = 2;
		gridLayout.horizontalSpacing = 0;
		gridLayout.verticalSpacing = 0;
		gridLayout.marginWidth = 0;
		gridLayout.marginHeight = 0;
		groupComposite.setLayoutData(gridData);
		groupComposite.setLayout(gridLayout);
		this.groupViewer = new ComboViewer(groupComposite, SWT.READ_ONLY | SWT.BORDER);
		gridData = new GridData();
		UIPreferencesUtil.apply(this.groupViewer.getCombo(), gridData, UIPreferencesUtil.DIALOG_VALUE_PREFERENCE);
		this.groupViewer.setContentProvider(this.contentProvider);
		this.groupViewer.setLabelProvider(this.groupIdLabelProvider);
		this.groupViewer.setComparator(this.viewerComparator);
		// The width hint is set on the same GridData object passed to apply above.
		gridData.widthHint = 200;
		this.selectGroupButton = new Button(groupComposite, SWT.PUSH);
		this.selectGroupButton.setText(this.selectGroupAction.getText());
		gridData = new GridData ();
        UIPreferencesUtil.apply(this.selectGroupButton, gridData, UIPreferencesUtil.DIALOG_VALUE_PREFERENCE);
        gridData.horizontalSpan = 1;
        gridData.grabExcessHorizontalSpace = false;
        // Widens the button to 1.8 times its computed width, truncated to an int; a computed width
        // of 80 pixels gives 144.
        gridData.widthHint = Double.valueOf(this.selectGroupButton.computeSize(gridData.widthHint, gridData.heightHint).x * 1.8).intValue();

		this.granularityMinutesLabel = new Label(composite, SWT.NONE);
        UIPreferencesUtil.apply(this.granularityMinutesLabel, new GridData(), UIPreferencesUtil.DIALOG_LABEL_PREFERENCE);
		this.granularityMinutesLabel.setText(Messages.getString("net.fenvinex.spikeclient.core.wizard.page.groupPreferredUtilisationDetailsPage.label.granularityMinutes"));
		// This viewer shares the content provider but not the comparator, so durations stay in
		// ascending map order and are not sorted alphabetically.
		this.granularityMinutesViewer = new ComboViewer(composite, SWT.READ_ONLY | SWT.BORDER);
		gridData = new GridData();
		UIPreferencesUtil.apply(this.granularityMinutesViewer.getCombo(), gridData, UIPreferencesUtil.DIALOG_VALUE_PREFERENCE);
		this.granularityMinutesViewer.setContentProvider(this.contentProvider);
		this.granularityMinutesViewer.setLabelProvider(this.granularityMinutesLabelProvider);
		gridData.widthHint = 200;

		// Listeners are attached only once every widget exists, because each event leads to
		// validate, which reads all four value controls.
		this.fromDateField.addListener(SWT.Modify, this.modifyListener);
		this.toDateField.addListener(SWT.Modify, this.modifyListener);
		this.groupViewer.addSelectionChangedListener(this.modifyListener);
		// A button press passes through the same listener, which opens the group dialog before
		// validating.
		this.selectGroupButton.addListener(SWT.Selection, this.modifyListener);
		this.granularityMinutesViewer.addSelectionChangedListener(this.modifyListener);

		this.setControl(composite);
	}

	public void refresh() {
		System.out.println(GroupPreferredUtilisationDetailsPage.class.getName() + " - refresh");
		if(this.groupMap != null) {
			// The group combo's elements are Long ids; the label provider renders them from
			// groupMap.
			this.groupViewer.setInput(this.groupMap.keySet());
		}
		if(this.granularityMinutesMap != null) {
			this.granularityMinutesViewer.setInput(this.granularityMinutesMap.keySet());
		}
		if(this.groupPreferredUtilisation != null) {
			// Each adaptor setter raises a Modify or selection event, so validation runs after
			// every field and may briefly report a field that has not been filled yet.
			this.pageUIAdaptor.setFromDate(this.groupPreferredUtilisation.getFrom());
			this.pageUIAdaptor.setToDate(this.groupPreferredUtilisation.getTo());
			this.pageUIAdaptor.setGroupId(this.groupPreferredUtilisation.getGroupId());
			// A null granularity leaves the combo's current selection unchanged.
			if(this.groupPreferredUtilisation.getGranularityMinutes() != null) {
				this.pageUIAdaptor.setGranularityMinutes(this.groupPreferredUtilisation.getGranularityMinutes().intValue());
			}
		}
		// The locks are reapplied on every refresh, so a changed lock flag takes effect on the
		// next refresh.
		this.pageUIAdaptor.lockGranularityMinutes(this.lockGranularityMinutes);
		this.pageUIAdaptor.lockGroup(this.lockGroup);
		// Set after the field setters, because the validation they trigger would otherwise
		// overwrite this message.
		if(this.errorMessage != null) {
			this.setErrorMessage(this.errorMessage);
			this.errorMessage = null;
		}
	}

	public void save() {
		System.out.println(GroupPreferredUtilisationDetailsPage.class.getName() + " - save");
		if(this.groupPreferredUtilisation != null) {
			this.groupPreferredUtilisation.setFrom(this.pageUIAdaptor.getFromDate());
			this.groupPreferredUtilisation.setTo(this.pageUIAdaptor.getToDate());
			// Stores whatever the combo holds, including null when no group is selected.
			this.groupPreferredUtilisation.setGroupId(this.pageUIAdaptor.getGroupId());
			Integer selectedGranularityMinutes = this.pageUIAdaptor.getGranularityMinutes();
			// With no granularity selected, both the TO's granularity and its utilisation lists
			// are left as they were.
			if(selectedGranularityMinutes != null) {
				this.groupPreferredUtilisation.setGranularityMinutes(selectedGranularityMinutes.longValue());
				// update utilisation lists if need be
				int minutesInDay = 1440;
				// The result is the number of periods needed to cover a day, rounded up: 15 gives
				// 96, 60 gives 24, 1440 gives 1, and 7 would give 205 plus 1, that is 206.
				int requiredUtilisationPeriods = Math.abs(minutesInDay / selectedGranularityMinutes + (minutesInDay % selectedGranularityMinutes > 0 ? 1 : 0));
				// Only Monday's list size is compared; when it already matches, all seven lists
				// keep their existing values.
				if(this.groupPreferredUtilisation.getMon() == null || this.groupPreferredUtilisation.getMon().size() != requiredUtilisationPeriods) {
					// Refill the utilisation lists with zeroes
					this.groupPreferredUtilisation.getMon().clear();
					this.groupPreferredUtilisation.getTue().clear();
					this.groupPreferredUtilisation.getWed().clear();
					this.groupPreferredUtilisation.getThu().clear();
					this.groupPreferredUtilisation.getFri().clear();
					this.groupPreferredUtilisation.getSat().clear();
					this.groupPreferredUtilisation.getSun().clear();
					// Each day is refilled with requiredUtilisationPeriods zeroes, so values
					// entered earlier are discarded whenever the period count changes.
					Integer[] utilisations = new Integer[requiredUtilisationPeriods];
					Arrays.fill(utilisations, 0);
					this.groupPreferredUtilisation.getMon().addAll(new ArrayList<Integer>(Arrays.asList(utilisations)));
					this.groupPreferredUtilisation.getTue().addAll(new ArrayList<Integer>(Arrays.asList(utilisations)));
					this.groupPreferredUtilisation.getWed().addAll(new ArrayList<Integer>(Arrays.asList(utilisations)));
					this.groupPreferredUtilisation.getThu().addAll(new ArrayList<Integer>(Arrays.asList(utilisations)));
					this.groupPreferredUtilisation.getFri().addAll(new ArrayList<Integer>(Arrays.asList(utilisations)));
					this.groupPreferredUtilisation.getSat().addAll(new ArrayList<Integer>(Arrays.asList(utilisations)));
					this.groupPreferredUtilisation.getSun().addAll(new ArrayList<Integer>(Arrays.asList(utilisations)));
				}	
			}
		}		
	}

	@Override
	public void dispose() {
		// Detaches the shared listener from all five controls, which createControl must already
		// have created.
		if(this.modifyListener != null) {
			this.fromDateField.removeListener(SWT.Modify, this.modifyListener);
			this.toDateField.removeListener(SWT.Modify, this.modifyListener);
			this.groupViewer.removeSelectionChangedListener(this.modifyListener);
			this.selectGroupButton.removeListener(SWT.Selection, this.modifyListener);
			this.granularityMinutesViewer.removeSelectionChangedListener(this.modifyListener);
		}
		super.dispose();
	}

	/**
	 * Checks run in a fixed order, and the first failure sets its message and returns false, so
	 * only one problem is reported at a time.
	 */
	private boolean validate() {
		// Check from date has been set
		if(this.pageUIAdaptor.getFromDate() == null) {
			this.setErrorMessage(Messages.getString("net.fenvinex.spikeclient.core.wizard.page.groupPreferredUtilisationDetailsPage.check.from"));
			return false;
		}
		// Check date range sequential
		if(this.pageUIAdaptor.getToDate() != null && this.pageUIAdaptor.getFromDate().compare(this.pageUIAdaptor.getToDate()) > 0) {
			this.setErrorMessage(Messages.getString("net.fenvinex.spikeclient.core.wizard.page.groupPreferredUtilisationDetailsPage.check.dateRange"));
			return false;
		}
		// Check mandatory utilisation details
		if(this.pageUIAdaptor.getGroupId() == null) {
			this.setErrorMessage(Messages.getString("net.fenvinex.spikeclient.core.wizard.page.groupPreferredUtilisationDetailsPage.check.group"));
			return false;
		}
		if(this.pageUIAdaptor.getGranularityMinutes() == null) {
			this.setErrorMessage(Messages.getString("net.fenvinex.spikeclient.core.wizard.page.groupPreferredUtilisationDetailsPage.check.granularityMinutes"));
			return false;
		}		
		// Clears any earlier message once every check has passed.
		this.setErrorMessage(null);
		return true;
	}



	/**
	 * Implements both the SWT and the JFace listener interfaces, so date fields, the button and
	 * the combo viewers all share one validation path.
	 */
	class ModifyListener implements Listener, ISelectionChangedListener {

		// Used to prevent validation if validation is already being done
		private boolean alreadyValidating = false;


		public void selectionChanged(
				SelectionChangedEvent selectionChangedEvent) {
			// Analyze which combo viewer has changed selection and fire equivalent basic event
			Event event = null;
			// Turns a viewer selection change into a synthetic Modify event carrying the
			// underlying combo widget. It tries getCCombo first, then getCombo, and drops the
			// event when neither yields a widget.
			if(selectionChangedEvent.getSource() instanceof ComboViewer) {
				ComboViewer viewer = (ComboViewer) selectionChangedEvent.getSource();
				Object widget = null;
				try {
					widget = viewer.getCCombo();
				} catch(Exception ccave) {
					try {
						widget = viewer.getCombo();
					} catch(Exception cave) {
						// ignore
					}
				}
				event = new Event();
				event.widget = (Widget) widget;
				event.type = SWT.Modify;
			}
			if(event != null && event.widget != null) {
				// pass to validation
				this.handleEvent(event);
			}
		}

		@Override
		public void handleEvent(Event event) {
			// Check to see if already validating as may be called recursively if 
			// setting fields to null
			boolean performValidation = !this.alreadyValidating;
			if(performValidation) {
				this.alreadyValidating = true;
			}
			// Check if button selected as require additional processing
			if(event != null && event.widget.equals(selectGroupButton)) {
				selectGroupAction.run();
			}
			if(performValidation) {
				this.alreadyValidating = false;
				boolean validated = validate();
				// The validation result becomes the page's completion state.
				setPageComplete(validated);
			}
		}
	}

	class UserInterfaceAdaptor {
		private boolean isDifferent(Object oldValue, Object newValue) {
			// A null-safe inequality test: two nulls count as equal, and one null against a value
			// counts as different.
			boolean changed = oldValue == null ? newValue != null : !oldValue.equals(newValue);
			return changed;
		}
		public XMLGregorianCalendar getFromDate() {
			XMLGregorianCalendar dateTime = null;
			if(fromDateField.getDate() != null) {
				// Works on a clone, so truncating to start of day does not alter the Calendar
				// returned by the field.
				Calendar date = (Calendar)fromDateField.getDate().clone();
				CommonUtil.setToStartOfDay(date);
				dateTime = CommonUtil.toXmlCalendar(date);
			}
			return dateTime;
		}
		public void setFromDate(XMLGregorianCalendar newValue) {
			// Compares with the current start-of-day value; when they are equal, nothing is set
			// and no event fires.
			XMLGregorianCalendar oldValue = this.getFromDate();
			if(this.isDifferent(oldValue, newValue)) {
				Calendar dateTime = newValue == null ? null : newValue.toGregorianCalendar();
				fromDateField.setDate(dateTime);
				// The Modify event is raised explicitly so ModifyListener validates after a
				// programmatic change.
				Event event = new Event(); event.widget = fromDateField; fromDateField.notifyListeners(SWT.Modify, event);
			}
		}
		public XMLGregorianCalendar getToDate() {
			XMLGregorianCalendar dateTime = null;
			if(toDateField.getDate() != null) {
				Calendar date = (Calendar)toDateField.getDate().clone();
				CommonUtil.setToStartOfDay(date);
				dateTime = CommonUtil.toXmlCalendar(date);
			}
			return dateTime;
		}
		public void setToDate(XMLGregorianCalendar newValue) {
			XMLGregorianCalendar oldValue = this.getToDate();
			if(this.isDifferent(oldValue, newValue)) {
				// Any time in newValue goes into the field unchanged, but getToDate truncates it
				// to start of day when read back.
				Calendar dateTime = newValue == null ? null : newValue.toGregorianCalendar();
				toDateField.setDate(dateTime);
				Event event = new Event(); event.widget = toDateField; toDateField.notifyListeners(SWT.Modify, event);
			}
		}
		public void lockGroup(boolean locked) {
			// Locking the group disables both its combo and the dialog button.
			groupViewer.getCombo().setEnabled(!locked);
			selectGroupButton.setEnabled(!locked);
		}
		public Long getGroupId() {
			Long returnValue = null;
			Object selection = ((IStructuredSelection)groupViewer.getSelection()).getFirstElement();
			// An empty selection or a non-Long element yields null.
			returnValue = selection == null ? null : selection instanceof Long ? (Long)selection : null;
			return returnValue;
		}
		public void setGroupId(Long newValue) {
			// A null value clears the selection. Setting the selection fires a selection change,
			// which leads to validation.
			groupViewer.setSelection(newValue == null ? null : new StructuredSelection(newValue), true);
		}
		public void lockGranularityMinutes(boolean locked) {
			// Granularity has no secondary control, so only its combo is disabled.
			granularityMinutesViewer.getCombo().setEnabled(!locked);
		}
		public Integer getGranularityMinutes() {
			Integer returnValue = null;
			Object selection = ((IStructuredSelection)granularityMinutesViewer.getSelection()).getFirstElement();
			// An empty selection or a non-Integer element yields null.
			returnValue = selection == null ? null : selection instanceof Integer ? (Integer)selection : null;
			return returnValue;
		}
		public void setGranularityMinutes(Integer newValue) {
			granularityMinutesViewer.setSelection(newValue == null ? null : new StructuredSelection(newValue), true);
		}
	}


	/**
	 * Lets the user pick a group from a dialog as an alternative to the combo; it is run from
	 * ModifyListener when the button is pressed.
	 */
	class SelectGroupAction extends Action  {

		public SelectGroupAction() {
			super(Messages.getString("net.fenvinex.spikeclient.core.wizard.page.groupPreferredUtilisationDetailsPage.action.selectGroup"));
		}

		@Override
		public void run() {
			// Get the currently selected group from the combo
			Long groupId = pageUIAdaptor.getGroupId();
			// The current combo selection becomes the dialog's initial selection; an unknown id
			// gives null.
			SimpleGroupTOImpl selectedGroup = groupId == null ? null : groupMap.get(groupId);

			// Initialise the dialog with the loaded groups and the current selection
			SelectGroupDialog dialog = new SelectGroupDialog(
					Display.getDefault().getActiveShell(), 
					Messages.getString("net.fenvinex.spikeclient.core.wizard.page.groupPreferredUtilisationDetailsPage.action.selectGroup.dialog.title"), 
					Messages.getString("net.fenvinex.spikeclient.core.wizard.page.groupPreferredUtilisationDetailsPage.action.selectGroup.dialog.description"), 
					null);
			// The dialog is offered every loaded group, in the iteration order of groupMap's
			// values.
			dialog.getGroups().addAll(groupMap.values());
			dialog.setSelectedGroup(selectedGroup);
			// Blocking open means returnCode is only read after the dialog has closed.
			dialog.setBlockOnOpen(true);
			int returnCode = dialog.open();
			// Cancel leaves the combo unchanged; OK with no group selected clears the group id.
			if(returnCode == Window.OK) {
				selectedGroup = dialog.getSelectedGroup();
				groupId = selectedGroup == null ? null : selectedGroup.getId();
				// Set the Group combo drop down text box
				pageUIAdaptor.setGroupId(groupId);
			}
		}	
	}

}
