/*
 * Builds a modal JFace dialog that edits a consent's abbreviation, description and administration
 * unit, and loads the unit map from the web service client when the dialog is constructed. Callers
 * must set the consent and the show, lock and validate flags before opening, because
 * createDialogArea builds the widgets and then display() copies those flags and values into them.
 * Values move between the widgets and code through UIAdaptor, whose setters fire SWT.Modify so
 * that ModifyListener reruns validate() and enables or disables OK. The select button goes through
 * ModifyListener to SelectAdministrationUnitAction, which opens a second dialog and writes its
 * choice back through UIAdaptor. okPressed copies the widget values back into the same ConsentTO
 * that getConsent returns.
 */
package net.fenvinex.spikeclient.core.dialogs;

import java.util.HashMap;
import java.util.Map;

import net.fenvinex.common.ui.UIPreferencesUtil;
import net.fenvinex.spike.spikeclient.jaxws.ConsentTO;
import net.fenvinex.spikeclient.core.Messages;
import net.fenvinex.spikeclient.core.providers.AdministrationUnitIdLabelProvider;
import net.fenvinex.common.ui.sorters.StringIgnoreCaseComparator;
import net.fenvinex.spikeclient.webservices.Activator;
import net.fenvinex.spikeclient.webservices.SpikeWSClient;
import net.fenvinex.spikeclient.webservices.providers.TOListContentProvider;
import net.fenvinex.spikeclient.webservices.toimpl.SimpleAdministrationUnitTOImpl;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.jface.action.Action;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.TitleAreaDialog;
import org.eclipse.jface.viewers.ComboViewer;
import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.ViewerComparator;
import org.eclipse.swt.SWT;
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

public class ConsentEditDialog extends TitleAreaDialog {

	/**
	 * Edited in place by okPressed; when null the dialog opens with empty fields and whatever is
	 * entered is not stored anywhere.
	 */
	private ConsentTO consent;
	private boolean showAdministrationUnit = true;
	private boolean lockAdministrationUnit = false;
	private boolean validateOnDisplay = true;
	/**
	 * Keys are the unit ids placed in the combo; values supply the combo labels and the list
	 * offered by the selection dialog. The constructor replaces this instance with the loaded map.
	 */
	private Map<Long, SimpleAdministrationUnitTOImpl> administrationUnitMap;

	/**
	 * These three texts are applied in create(), after the title area exists.
	 */
	private String title;
	private String message;
	private String errorMessage;

	// UI elements and supports
	private Label administrationUnitLabel;
	private ComboViewer administrationUnitViewer;
	private AdministrationUnitIdLabelProvider administrationUnitIdLabelProvider;
	private Button selectAdministrationUnitButton;
	private Action selectAdministrationUnitAction;

	private Label consentNameLabel;
	private Text consentNameField;

	private Text descriptionField;

	/**
	 * One listener instance serves all four widgets, so close() can remove it from each.
	 */
	private final Listener modifyListener;
	private final UIAdaptor uiAdaptor;
	private final ViewerComparator viewerComparator;
	private final IStructuredContentProvider contentProvider;

	/**
	 * Constructor for the dialog.
	 * 
	 * @param parentshell
	 *            the parent shell
	 * @throws CoreException
	 *             if the administration units cannot be loaded
	 */
	public ConsentEditDialog(final Shell parentshell, final String title,
			final String message, final String errorMessage)
			throws CoreException {
		super(parentshell);
		this.title = title;
		this.message = message;
		this.errorMessage = errorMessage;
		modifyListener = new ModifyListener();
		// ViewerComparator passes the label provider's text for each id to this comparator, so the
		// combo is sorted by label, not by numeric id.
		viewerComparator = new ViewerComparator(new StringIgnoreCaseComparator());
		uiAdaptor = new UIAdaptor();
		contentProvider = new TOListContentProvider();
		selectAdministrationUnitAction = new SelectAdministrationUnitAction();
		administrationUnitMap = new HashMap<Long, SimpleAdministrationUnitTOImpl>();
		// The label provider must exist before loadAdministrationUnitsMap runs, because that
		// method hands the loaded map to it.
		administrationUnitIdLabelProvider = new AdministrationUnitIdLabelProvider(
				administrationUnitMap);
		// Any CoreException from the load propagates out of this constructor.
		loadAdministrationUnitsMap();
	}

	/**
	 * Normally showAdministrationUnit is true, but may be set as false by
	 * setter.
	 */
	public void setShowAdministrationUnit(boolean showAdministrationUnit) {
		// Read only by display(), so it has effect only when set before the dialog is opened.
		this.showAdministrationUnit = showAdministrationUnit;
	}

	/**
	 * The administration unit UI can be locked.
	 * 
	 * @param lockAdministrationUnit
	 *            use setter to make choice; default is false
	 */
	public void setLockAdministrationUnit(boolean lockAdministrationUnit) {
		// Like the other flags, this is read once by display() when the dialog area is built.
		this.lockAdministrationUnit = lockAdministrationUnit;
	}

	/**
	 * Default is to validate on load. Use setter to alter.
	 * 
	 * @param validateOnDisplay
	 *            use setter to make choice; default is true
	 */
	public void setValidateOnDisplay(boolean validateOnDisplay) {
		// When false, OK starts disabled and is enabled only after the first Modify or Selection
		// event that passes validate().
		this.validateOnDisplay = validateOnDisplay;
	}

	public ConsentTO getConsent() {
		return consent;
	}

	public void setConsent(ConsentTO consent) {
		this.consent = consent;
	}

	/**
	 * Privately load the administration units map.
	 * 
	 */
	private void loadAdministrationUnitsMap() throws CoreException {
		Map<Long, SimpleAdministrationUnitTOImpl> returnValue = null;

		SpikeWSClient wsClient = Activator.getDefault().getClient();
		returnValue = wsClient.getSimpleAdministrationUnitMap();

		// A null result becomes an empty map so that display() and SelectAdministrationUnitAction
		// can use keySet() and values() without null checks.
		administrationUnitMap = returnValue == null ? new HashMap<Long, SimpleAdministrationUnitTOImpl>()
				: returnValue;
		// The field was just reassigned, so the label provider must be given the new map or it
		// would still resolve ids against the empty one made in the constructor.
		administrationUnitIdLabelProvider.setAdministrationUnitMap(administrationUnitMap);
	}

	@Override
	public void create() {
		// super.create() builds the dialog area and button bar, so validate() may already have set
		// an error message; a non-empty errorMessage passed in replaces it.
		super.create();

		setTitle(title);
		setMessage(message);

		if (errorMessage != null && errorMessage.length() > 0) {
			setErrorMessage(errorMessage);
		}
	}

	@Override
	protected Control createDialogArea(final Composite parent) {

		parent.getShell().setActive();
		Composite composite = new Composite(parent, SWT.NONE);
		GridData gridData = new GridData(GridData.FILL_BOTH);
		composite.setLayoutData(gridData);
		GridLayout layout = new GridLayout();
		layout.numColumns = 2;
		composite.setLayout(layout);

		Label label = new Label(composite, SWT.NONE);
		UIPreferencesUtil.apply(label, new GridData(),
				UIPreferencesUtil.DIALOG_SUBSECTION_PREFERENCE);
		label.setText(Messages
				.getString("net.fenvinex.spikeclient.core.consent.editDialog.label.consentHeading"));

		consentNameLabel = new Label(composite, SWT.NONE);
		UIPreferencesUtil.apply(consentNameLabel, new GridData(),
				UIPreferencesUtil.DIALOG_LABEL_PREFERENCE);
		consentNameLabel
				.setText(Messages
						.getString("net.fenvinex.spikeclient.core.consent.editDialog.label.name"));

		consentNameField = new Text(composite, SWT.BORDER);
		UIPreferencesUtil.apply(consentNameField, new GridData(),
				UIPreferencesUtil.DIALOG_VALUE_PREFERENCE);

		administrationUnitLabel = new Label(composite, SWT.NONE);
		UIPreferencesUtil.apply(administrationUnitLabel, new GridData(),
				UIPreferencesUtil.DIALOG_LABEL_PREFERENCE);
		administrationUnitLabel
				.setText(Messages
						.getString("net.fenvinex.spikeclient.core.consent.editDialog.label.administrationUnit"));

		Composite administrationUnitComposite = new Composite(composite,
				SWT.NONE);
		gridData = new GridData();
		gridData.horizontalAlignment = SWT.FILL;
		gridData.horizontalSpan = 1;
		GridLayout gridLayout = new GridLayout();
		gridLayout.numColumns = 2;
		// Zero spacing and margins let the combo and button line up with the single-widget rows
		// beside them.
		gridLayout.horizontalSpacing = 0;
		gridLayout.verticalSpacing = 0;
		gridLayout.marginWidth = 0;
		gridLayout.marginHeight = 0;
		administrationUnitComposite.setLayoutData(gridData);
		administrationUnitComposite.setLayout(gridLayout);

		administrationUnitViewer = new ComboViewer(administrationUnitComposite,
				SWT.BORDER | SWT.READ_ONLY);
		gridData = new GridData();
		UIPreferencesUtil.apply(administrationUnitViewer.getCombo(),
				gridData, UIPreferencesUtil.DIALOG_VALUE_PREFERENCE);
		administrationUnitViewer.setContentProvider(contentProvider);
		administrationUnitViewer.setLabelProvider(administrationUnitIdLabelProvider);
		administrationUnitViewer.setComparator(viewerComparator);

		// gridData still refers to the object handed to apply with the combo, so this 200-pixel
		// hint goes to the combo and not to the button created next.
		gridData.widthHint = 200;
		selectAdministrationUnitButton = new Button(
				administrationUnitComposite, SWT.PUSH);
		selectAdministrationUnitButton
				.setText(selectAdministrationUnitAction.getText());
		gridData = new GridData();
		UIPreferencesUtil.apply(selectAdministrationUnitButton, gridData,
				UIPreferencesUtil.DIALOG_VALUE_PREFERENCE);
		gridData.horizontalSpan = 1;
		gridData.grabExcessHorizontalSpace = false;
		// The button's computed width is scaled by 1.8 and truncated, e.g. a 60-pixel button gets
		// a hint of 108.
		gridData.widthHint = Double
				.valueOf(
						selectAdministrationUnitButton.computeSize(
								gridData.widthHint, gridData.heightHint).x * 1.8)
				.intValue();

		label = new Label(composite, SWT.NONE);
		UIPreferencesUtil.apply(label, new GridData(),
				UIPreferencesUtil.DIALOG_SUBSECTION_PREFERENCE);
		label.setText(Messages
				.getString("net.fenvinex.spikeclient.core.consent.editDialog.label.descriptionHeading"));

		descriptionField = new Text(composite, SWT.BORDER | SWT.MULTI
				| SWT.WRAP);
		gridData = new GridData();
		UIPreferencesUtil.apply(descriptionField, gridData,
				UIPreferencesUtil.DIALOG_VALUE_PREFERENCE);
		// numColumns is 2, so the description field takes a whole row; its height is six text
		// lines.
		gridData.horizontalSpan = layout.numColumns;
		gridData.widthHint = 250;
		gridData.heightHint = descriptionField.getLineHeight() * 6;

		// Listeners for interface adaptor
		administrationUnitViewer.getCombo().addListener(SWT.Modify,
				modifyListener);
		selectAdministrationUnitButton.addListener(SWT.Selection,
				modifyListener);
		consentNameField.addListener(SWT.Modify, modifyListener);
		descriptionField.addListener(SWT.Modify, modifyListener);

		// Runs while the buttons do not exist yet, so Modify events fired by display() find no OK
		// button, and ModifyListener skips the enable step.
		display();
		return composite;
	}

	@Override
	public boolean close() {
		// Listeners are removed before super.close() disposes the widgets.
		administrationUnitViewer.getCombo().removeListener(SWT.Modify,
				modifyListener);
		selectAdministrationUnitButton.removeListener(SWT.Selection, modifyListener);
		consentNameField.removeListener(SWT.Modify, modifyListener);
		descriptionField.removeListener(SWT.Modify, modifyListener);
		return super.close();
	}

	@Override
	protected void createButtonsForButtonBar(final Composite parent) {
		Button okButton = createButton(parent, IDialogConstants.OK_ID,
				IDialogConstants.OK_LABEL, true);
		// OK starts disabled and is enabled here only when validateOnDisplay is true and
		// validate() passes.
		okButton.setEnabled(false);
		createButton(parent, IDialogConstants.CANCEL_ID,
				IDialogConstants.CANCEL_LABEL, false);
		if (validateOnDisplay) {
			okButton.setEnabled(validate());
		}
	}

	@Override
	protected Point getInitialSize() {
		// Adds a 25 by 40 pixel margin to the preferred content size and keeps the width at least
		// 200; e.g. 150 by 300 gives 175 by 340, then widened to 200 by 340.
		Point point = getContents().computeSize(-1, -1);
		point.x += 25;
		point.y += 40;
		if (point.x < 200) {
			point.x = 200;
		}
		return point;
	}

	@Override
	protected void okPressed() {
		// Values are read from the widgets before super.okPressed() closes the dialog and disposes
		// them.
		if (consent != null) {
			consent.setAdministrationUnitId(uiAdaptor
					.getAdministrationUnitId());
			consent.setAbbreviation(uiAdaptor.getName());
			consent.setDescription(uiAdaptor.getDescription());
		}
		super.okPressed();
	}

	/**
	 * populate the combo viewer and set the fields
	 */
	private void display() {
		// The combo input is the set of Long keys; the label provider turns each id into its text.
		if (administrationUnitMap != null) {
			administrationUnitViewer.setInput(administrationUnitMap.keySet());
		}

		// Lock and visibility are applied before the values are loaded; neither step depends on
		// the consent.
		uiAdaptor.lockAdministrationUnit(lockAdministrationUnit);
		uiAdaptor.showAdministrationUnit(showAdministrationUnit);

		// Each setter fires Modify only when the value differs from what the widget shows.
		if (consent != null) {
			uiAdaptor.setAdministrationUnitId(consent.getAdministrationUnitId());
			uiAdaptor.setName(consent.getAbbreviation());
			uiAdaptor.setDescription(consent.getDescription());
		}
	}

	/**
	 * Check required fields. Requires consent abbreviation and combo
	 * selection.
	 * 
	 * valid if both are filled.
	 */
	private boolean validate() {
		// The name is checked first, so when both fields are missing only the name message is
		// shown. A name of spaces only counts as empty.
		if (uiAdaptor.getName() == null
				|| uiAdaptor.getName().trim().isEmpty()) {
			setErrorMessage(Messages
					.getString("net.fenvinex.spikeclient.core.consent.editDialog.check.name"));
			return false;
		}
		if (uiAdaptor.getAdministrationUnitId() == null) {
			setErrorMessage(Messages
					.getString("net.fenvinex.spikeclient.core.consent.editDialog.check.administrationUnit"));
			return false;
		}
		// Clearing the message on success removes any earlier validation error from the title
		// area.
		setErrorMessage(null);
		return true;
	}

	class ModifyListener implements Listener {

		@SuppressWarnings("synthetic-access")
		@Override
		public void handleEvent(final Event event) {
			// For the select button, the action opens the selection dialog first, so validation
			// below sees the unit picked there.
			if (event != null
					&& event.widget
							.equals(ConsentEditDialog.this.selectAdministrationUnitButton)) {
				ConsentEditDialog.this.selectAdministrationUnitAction.run();
			}
			// getButton returns null until the button bar is built, e.g. while display() fills the
			// fields during createDialogArea.
			Button okButton = getButton(IDialogConstants.OK_ID);
			if (okButton != null) {
				okButton.setEnabled(validate());
			}
		}

	}

	/**
	 * Reads and writes the widget values; each setter writes only on change and then fires
	 * SWT.Modify with the widget set, so ModifyListener revalidates.
	 */
	class UIAdaptor {

		/**
		 * Return true if exactly one of the values is null, or if both are
		 * non-null and not equal. Both null is not different.
		 * 
		 * @param oldValue
		 * @param newValue
		 * @return true if the values differ
		 */
		private boolean isDifferent(final Object oldValue, final Object newValue) {
			// E.g. (null, "") is different, (null, null) is not, ("a", "a") is not, ("a", "b") is.
			boolean changed = ((oldValue == null && newValue != null))
					|| ((newValue == null && oldValue != null))
					|| (oldValue != null && newValue != null && !oldValue
							.equals(newValue));
			return changed;
		}

		/**
		 * If we lock the administration UI then we show it without a way to
		 * change the administration.
		 * 
		 * @param locked
		 */
		@SuppressWarnings("synthetic-access")
		public void lockAdministrationUnit(final boolean locked) {
			// Disabled widgets stay visible but cannot be changed.
			administrationUnitViewer.getCombo().setEnabled(!locked);
			selectAdministrationUnitButton.setEnabled(!locked);
		}

		/**
		 * Show or hide the administration unit UI
		 * 
		 * @param show
		 */
		@SuppressWarnings("synthetic-access")
		public void showAdministrationUnit(final boolean show) {
			administrationUnitLabel.setVisible(show);
			administrationUnitViewer.getControl().setVisible(show);
			selectAdministrationUnitButton.setVisible(show);
			((GridData) administrationUnitLabel.getLayoutData()).exclude = !show;
			((GridData) administrationUnitViewer.getControl().getLayoutData()).exclude = !show;
			((GridData) selectAdministrationUnitButton.getLayoutData()).exclude = !show;
			// Adjust size of dialog box
			if (getContents() != null) {
				Point point = getInitialSize();
				getShell().setSize(point);
				getShell().layout(false);
			}
		}

		/**
		 * The administration combo viewer contains the key but is populated
		 * with values.
		 * 
		 * @return the selection key or null if none
		 */
		@SuppressWarnings("synthetic-access")
		public Long getAdministrationUnitId() {
			Long returnValue = null;
			// The first element of the combo selection is a key from the map; anything that is not
			// a Long is read as no selection.
			Object selection = ((IStructuredSelection) administrationUnitViewer
					.getSelection()).getFirstElement();
			returnValue = selection != null && selection instanceof Long ? (Long) selection
					: null;
			return returnValue;
		}

		@SuppressWarnings("synthetic-access")
		public void setAdministrationUnitId(final Long newValue) {
			Long oldValue = getAdministrationUnitId();
			if (isDifferent(oldValue, newValue)) {
				// A null id passes a null selection; a non-null id is selected and revealed in the
				// combo.
				administrationUnitViewer.setSelection(
						newValue == null ? null : new StructuredSelection(
								newValue), true);

				// The event names the combo so ModifyListener does not treat it as the select
				// button.
				Event event = new Event();
				event.widget = administrationUnitViewer.getCombo();
				administrationUnitViewer.getCombo()
						.notifyListeners(SWT.Modify, event);
			}
		}

		@SuppressWarnings("synthetic-access")
		public String getName() {
			return consentNameField.getText();
		}

		@SuppressWarnings("synthetic-access")
		public void setName(final String newValue) {
			// Text.getText() returns a string, so a null consent value against an empty field
			// counts as different and sets "" again, firing Modify once.
			String oldValue = getName();
			if (isDifferent(oldValue, newValue)) {
				// Null is written as an empty string; the name check in validate() then fails.
				consentNameField.setText(newValue == null ? "" : newValue);
				Event event = new Event();
				event.widget = consentNameField;
				consentNameField.notifyListeners(SWT.Modify, event);
			}
		}

		@SuppressWarnings("synthetic-access")
		public String getDescription() {
			return descriptionField.getText();
		}

		@SuppressWarnings("synthetic-access")
		public void setDescription(final String newValue) {
			String oldValue = getDescription();
			if (isDifferent(oldValue, newValue)) {
				// Same null handling as setName; the description is not checked by validate().
				descriptionField.setText(newValue == null ? "" : newValue);
				Event event = new Event();
				event.widget = descriptionField;
				descriptionField.notifyListeners(SWT.Modify, event);
			}
		}

	}

	/**
	 * Open a dialog to select an administration unit
	 * 
	 */
	class SelectAdministrationUnitAction extends Action {

		public SelectAdministrationUnitAction() {
			super(
					Messages.getString("net.fenvinex.spikeclient.core.consent.editDialog.action.selectAdministrationUnit"));
		}

		@SuppressWarnings("synthetic-access")
		@Override
		public void run() {
			// The current combo id preselects the matching unit; an id missing from the map gives
			// a null preselection.
			Long administrationUnitId = uiAdaptor.getAdministrationUnitId();

			SimpleAdministrationUnitTOImpl selectedAdministrationUnit = administrationUnitId == null ? null
					: (SimpleAdministrationUnitTOImpl) administrationUnitMap
							.get(administrationUnitId);
			SelectAdministrationUnitDialog dialog = new SelectAdministrationUnitDialog(
					Display.getDefault().getActiveShell(),
					Messages.getString("net.fenvinex.spikeclient.core.consent.editDialog.action.selectAdministrationUnit.dialog.title"),
					Messages.getString("net.fenvinex.spikeclient.core.consent.editDialog.action.selectAdministrationUnit.dialog.description"),
					null);

			// Every loaded unit is offered, not just the one currently selected.
			dialog.getAdministrationUnits().addAll(
					administrationUnitMap.values());
			dialog.setSelectedAdministrationUnit(selectedAdministrationUnit);
			dialog.setBlockOnOpen(true);
			// On cancel the combo keeps its value; on OK the chosen unit's id, or null if none was
			// chosen, goes through setAdministrationUnitId, which fires Modify only when it
			// changed.
			if (dialog.open() == IDialogConstants.OK_ID) {
				selectedAdministrationUnit = dialog
						.getSelectedAdministrationUnit();
				administrationUnitId = selectedAdministrationUnit == null ? null
						: selectedAdministrationUnit.getId();
				uiAdaptor.setAdministrationUnitId(administrationUnitId);
			}
		}

	}

}
