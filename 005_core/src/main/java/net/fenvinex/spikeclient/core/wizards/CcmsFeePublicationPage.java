/*
 * Edits the publication details of a fee set in a wizard page: the effective-from date, a CCB
 * approval, a contact person, phone, email, website and free comments. The constructor loads the
 * approval and person lookup maps from the web service client. createControl then builds the
 * widgets, refresh copies the held fee set into them through UserInterfaceAdaptor, and save copies
 * the widget values back into the same object. Every widget event goes to one ModifyListener,
 * which opens a picker dialog for button presses and then recomputes whether the page is complete.
 * The expected order is constructor, createControl, then refresh and save, with setFeeSet called
 * before refresh for any values to appear.
 */
package net.fenvinex.spikeclient.core.wizards;

import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

import javax.xml.datatype.XMLGregorianCalendar;

import net.fenvinex.common.datepicker.widgets.DatePickerCombo;
import net.fenvinex.common.ui.UIPreferencesUtil;
import net.fenvinex.common.ui.wizards.ListenerWizardPage;
import net.fenvinex.spike.spikeclient.jaxws.CcmsCcbApprovalTO;
import net.fenvinex.spike.spikeclient.jaxws.CcmsFeeSetTO;
import net.fenvinex.spikeclient.CommonUtil;
import net.fenvinex.spikeclient.core.Messages;
import net.fenvinex.spikeclient.core.dialogs.SelectCcmsCcbApprovalDialog;
import net.fenvinex.spikeclient.core.dialogs.SelectPersonDialog;
import net.fenvinex.common.ui.sorters.StringIgnoreCaseComparator;
import net.fenvinex.spikeclient.webservices.Activator;
import net.fenvinex.spikeclient.webservices.SpikeWSClient;
import net.fenvinex.spikeclient.webservices.providers.AbstractLookupMapLabelProvider;
import net.fenvinex.spikeclient.webservices.providers.TOListContentProvider;
import net.fenvinex.spikeclient.webservices.toimpl.SimplePersonTOImpl;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.jface.action.Action;
import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.viewers.ComboViewer;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.ViewerComparator;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Text;
import org.eclipse.swt.widgets.Widget;

public class CcmsFeePublicationPage extends ListenerWizardPage {
	/**
	 * Only refresh reads this: it disables the approval combo and its picker button when true, so
	 * a change made after refresh takes effect at the next refresh.
	 */
	private boolean lockCcbApproval = false;

	/**
	 * Shown by the next refresh and then set to null, so the message given to the constructor
	 * appears once; later refreshes leave whatever validation reports.
	 */
	private String errorMessage;
	/**
	 * The object being edited. refresh reads from it and save writes into the same reference, and
	 * both skip their copy step when it is null.
	 */
	private CcmsFeeSetTO feeSet;

	/**
	 * Both maps are keyed by id. The combos hold only the keys (each map's keySet), and the label
	 * providers and picker actions look up the full objects here. The empty maps created in the
	 * constructor are replaced by the web service results.
	 */
	private Map<Long, CcmsCcbApprovalTO> ccbApprovalMap;
	private Map<Long, SimplePersonTOImpl> personMap;

	private Label ccbApprovalLabel;
	private ComboViewer ccbApprovalViewer;
	private CcbApprovalLabelProvider ccbApprovalPkIdLabelProvider;
	private Button selectCcbApprovalButton;
	private Action selectCcbApprovalAction;

	private Label personLabel;
	private ComboViewer personViewer;
	private final PersonLabelProvider personLabelProvider;
	private Button selectPersonButton;
	private final Action selectPersonAction;

	private DatePickerCombo effectiveFromField;
	private Text additionalCommentsField;
	private Text phoneField;
	private Text emailField;
	private Text websiteUrlField;
	private final ModifyListener modifyListener;

	private final UserInterfaceAdaptor pageUIAdaptor;

	/**
	 * One content provider and one comparator are shared by both combos. A ViewerComparator built
	 * with a Comparator sorts by each element's label text, so entries are ordered by the
	 * provider's text, ignoring case.
	 */
	private final IStructuredContentProvider contentProvider;
	private final ViewerComparator viewerComparator;

	public CcmsFeePublicationPage(final String pageName, final String title,
			final String message, final String errorMessage)
			throws CoreException {

		super(pageName);

		this.setTitle(title);
		this.setMessage(message);
		this.errorMessage = errorMessage;

		this.modifyListener = new ModifyListener();
		this.pageUIAdaptor = new UserInterfaceAdaptor();

		this.contentProvider = new TOListContentProvider();
		this.viewerComparator = new ViewerComparator(
				new StringIgnoreCaseComparator());

		this.selectCcbApprovalAction = new SelectCcbApprovalAction();
		this.ccbApprovalMap = new HashMap<Long, CcmsCcbApprovalTO>();
		this.ccbApprovalPkIdLabelProvider = new CcbApprovalLabelProvider(
				this.ccbApprovalMap);

		this.selectPersonAction = new SelectPersonAction();
		this.personMap = new HashMap<Long, SimplePersonTOImpl>();
		this.personLabelProvider = new PersonLabelProvider(this.personMap);

		// These loads must come after the label providers are built, because each load hands the
		// fetched map to its provider through setLookupMap. A CoreException from either load
		// leaves the constructor, so no page exists without its lookup data.
		this.loadCcbApprovalsMap();
		this.loadPersonMap();
	}

	public boolean isLockCcbApproval() {
		return lockCcbApproval;
	}

	public void setLockCcbApproval(boolean lockCcbApproval) {
		this.lockCcbApproval = lockCcbApproval;
	}

	public CcmsFeeSetTO getFeeSet() {
		return this.feeSet;
	}

	public void setFeeSet(final CcmsFeeSetTO feeSet) {
		this.feeSet = feeSet;
	}

	/**
	 * Replaces both this field and the label provider's map with the fetched map. That keeps the
	 * combo labels and the picker dialog on the same entries.
	 */
	private void loadCcbApprovalsMap() throws CoreException {
		final SpikeWSClient wsClient = Activator.getDefault().getClient();
		final Map<Long, CcmsCcbApprovalTO> ccbApprovalMap = wsClient
				.getCcmsCcbApprovalMap();
		this.ccbApprovalMap = ccbApprovalMap;
		this.ccbApprovalPkIdLabelProvider.setLookupMap(ccbApprovalMap);
	}

	/**
	 * Same swap as for approvals: the field and the provider end up sharing the fetched people
	 * map.
	 */
	private void loadPersonMap() throws CoreException {
		final SpikeWSClient wsClient = Activator.getDefault().getClient();
		this.personMap = wsClient.getSimplePeopleMap();
		this.personLabelProvider.setLookupMap(this.personMap);
	}

	/**
	 * Builds a two-column grid of label and value rows. The approval and person rows each nest a
	 * zero-margin two-column composite that holds a read-only combo and its picker button.
	 * Listeners are attached only at the end, once every field exists, because each event leads to
	 * validate, which reads the date and both combos. No widget gets a value here.
	 */
	@Override
	public void createControl(final Composite parent) {

		parent.getShell().setActive();

		final Composite composite = new Composite(parent, SWT.NULL);
		composite.setLayoutData(new GridData(GridData.FILL_BOTH));
		GridLayout layout = new GridLayout();
		layout.numColumns = 2;
		composite.setLayout(layout);

		Label label = new Label(composite, SWT.NONE);
		UIPreferencesUtil.apply(label, new GridData(),
				UIPreferencesUtil.DIALOG_LABEL_PREFERENCE);
		label.setText(Messages
				.getString("net.fenvinex.spikeclient.core.wizard.page.ccmsFeePublicationPage.label.effectiveFrom"));

		this.effectiveFromField = new DatePickerCombo(composite, SWT.BORDER);
		GridData gridData = new GridData();
		UIPreferencesUtil.apply(this.effectiveFromField, gridData,
				UIPreferencesUtil.DIALOG_VALUE_PREFERENCE);
		// Changes the GridData that was passed to apply so the date picker sits at the start of
		// its cell instead of filling it.
		gridData.horizontalAlignment = SWT.BEGINNING;

		this.ccbApprovalLabel = new Label(composite, SWT.NONE);
		UIPreferencesUtil.apply(this.ccbApprovalLabel, new GridData(),
				UIPreferencesUtil.DIALOG_LABEL_PREFERENCE);
		this.ccbApprovalLabel
				.setText(Messages
						.getString("net.fenvinex.spikeclient.core.wizard.page.ccmsFeePublicationPage.label.ccbApproval"));

		Composite ccbApprovalComposite = new Composite(composite, SWT.NULL);
		gridData = new GridData();
		gridData.horizontalAlignment = SWT.FILL;
		gridData.horizontalSpan = 1;
		GridLayout gridLayout = new GridLayout();
		gridLayout.numColumns = 2;
		gridLayout.horizontalSpacing = 0;
		gridLayout.verticalSpacing = 0;
		gridLayout.marginWidth = 0;
		gridLayout.marginHeight = 0;
		ccbApprovalComposite.setLayoutData(gridData);
		ccbApprovalComposite.setLayout(gridLayout);

		// Read-only, so the value can only be one of the keys that refresh sets as input, or a key
		// written back by the picker dialog.
		this.ccbApprovalViewer = new ComboViewer(ccbApprovalComposite,
				SWT.READ_ONLY | SWT.BORDER);

		gridData = new GridData();
		UIPreferencesUtil.apply(this.ccbApprovalViewer.getCombo(), gridData,
				UIPreferencesUtil.DIALOG_VALUE_PREFERENCE);

		this.ccbApprovalViewer.setContentProvider(this.contentProvider);
		this.ccbApprovalViewer.setLabelProvider(this.ccbApprovalPkIdLabelProvider);
		this.ccbApprovalViewer.setComparator(this.viewerComparator);
		// Set on the GridData passed to apply, so this 200-pixel width replaces any width hint
		// that apply chose.
		gridData.widthHint = 200;
		this.selectCcbApprovalButton = new Button(ccbApprovalComposite,
				SWT.PUSH);
		this.selectCcbApprovalButton.setText(this.selectCcbApprovalAction
				.getText());
		gridData = new GridData();
		UIPreferencesUtil.apply(this.selectCcbApprovalButton, gridData,
				UIPreferencesUtil.DIALOG_VALUE_PREFERENCE);
		gridData.horizontalSpan = 1;
		gridData.grabExcessHorizontalSpace = false;
		// Makes the button 1.8 times its computed width, truncated by intValue. For example, a
		// computed width of 75 pixels gives 135.0, which becomes 135.
		gridData.widthHint = Double
				.valueOf(
						this.selectCcbApprovalButton.computeSize(
								gridData.widthHint, gridData.heightHint).x * 1.8)
				.intValue();

		this.personLabel = new Label(composite, SWT.NONE);
		UIPreferencesUtil.apply(this.personLabel, new GridData(),
				UIPreferencesUtil.DIALOG_LABEL_PREFERENCE);
		this.personLabel
				.setText(Messages
						.getString("net.fenvinex.spikeclient.core.userAccount.editDialog.label.person"));

		Composite employeeComposite = new Composite(composite, SWT.NULL);
		gridData = new GridData();
		gridData.horizontalAlignment = SWT.FILL;
		// With the outer grid's two columns this evaluates to 1, the same span the approval row
		// sets directly.
		gridData.horizontalSpan = layout.numColumns - 1;
		gridLayout = new GridLayout();
		gridLayout.numColumns = 2;
		gridLayout.horizontalSpacing = 0;
		gridLayout.verticalSpacing = 0;
		gridLayout.marginWidth = 0;
		gridLayout.marginHeight = 0;
		employeeComposite.setLayoutData(gridData);
		employeeComposite.setLayout(gridLayout);

		this.personViewer = new ComboViewer(employeeComposite, SWT.VIRTUAL
				| SWT.READ_ONLY | SWT.BORDER);

		gridData = new GridData();
		UIPreferencesUtil.apply(this.personViewer.getCombo(), gridData,
				UIPreferencesUtil.DIALOG_VALUE_PREFERENCE);

		this.personViewer.setContentProvider(this.contentProvider);
		this.personViewer.setLabelProvider(this.personLabelProvider);
		this.personViewer.setComparator(this.viewerComparator);
		gridData.widthHint = 200;
		gridData.horizontalSpan = 1;

		this.selectPersonButton = new Button(employeeComposite, SWT.PUSH);
		this.selectPersonButton.setText(this.selectPersonAction.getText());
		gridData = new GridData();
		UIPreferencesUtil.apply(this.selectPersonButton, gridData,
				UIPreferencesUtil.DIALOG_VALUE_PREFERENCE);
		gridData.horizontalSpan = 1;
		gridData.grabExcessHorizontalSpace = false;
		// Same widening as the approval button: a computed width of 60 pixels becomes 108.
		gridData.widthHint = Double
				.valueOf(
						this.selectPersonButton.computeSize(gridData.widthHint,
								gridData.heightHint).x * 1.8).intValue();

		label = new Label(composite, SWT.NONE);
		UIPreferencesUtil.apply(label, new GridData(),
				UIPreferencesUtil.DIALOG_LABEL_PREFERENCE);
		label.setText(Messages
				.getString("net.fenvinex.spikeclient.core.wizard.page.ccmsFeePublicationPage.label.phone"));

		this.phoneField = new Text(composite, SWT.BORDER);
		UIPreferencesUtil.apply(this.phoneField, new GridData(),
				UIPreferencesUtil.DIALOG_VALUE_PREFERENCE);

		label = new Label(composite, SWT.NONE);
		UIPreferencesUtil.apply(label, new GridData(),
				UIPreferencesUtil.DIALOG_LABEL_PREFERENCE);
		label.setText(Messages
				.getString("net.fenvinex.spikeclient.core.wizard.page.ccmsFeePublicationPage.label.email"));

		this.emailField = new Text(composite, SWT.BORDER);
		UIPreferencesUtil.apply(this.emailField, new GridData(),
				UIPreferencesUtil.DIALOG_VALUE_PREFERENCE);

		label = new Label(composite, SWT.NONE);
		UIPreferencesUtil.apply(label, new GridData(),
				UIPreferencesUtil.DIALOG_LABEL_PREFERENCE);
		label.setText(Messages
				.getString("net.fenvinex.spikeclient.core.wizard.page.ccmsFeePublicationPage.label.website"));

		this.websiteUrlField = new Text(composite, SWT.BORDER);
		UIPreferencesUtil.apply(this.websiteUrlField, new GridData(),
				UIPreferencesUtil.DIALOG_VALUE_PREFERENCE);

		label = new Label(composite, SWT.NONE);
		gridData = new GridData();
		UIPreferencesUtil.apply(label, gridData,
				UIPreferencesUtil.DIALOG_LABEL_PREFERENCE);
		label.setText(Messages
				.getString("net.fenvinex.spikeclient.core.wizard.page.ccmsFeePublicationPage.label.additionalComments"));
		// TOP keeps the comments label level with the first line of the multi-line box instead of
		// centred beside it.
		gridData.verticalAlignment = SWT.TOP;

		gridData = new GridData();
		this.additionalCommentsField = new Text(composite, SWT.BORDER
				| SWT.MULTI | SWT.WRAP);
		this.additionalCommentsField.setFocus();
		UIPreferencesUtil.apply(this.additionalCommentsField, gridData,
				UIPreferencesUtil.DIALOG_VALUE_PREFERENCE);
		// Six text lines tall: a 15-pixel line height gives a hint of 90. With
		// grabExcessVerticalSpace and FILL, the box also takes any spare height of the page.
		gridData.heightHint = this.additionalCommentsField.getLineHeight() * 6;
		gridData.widthHint = 400;
		gridData.grabExcessVerticalSpace = true;
		gridData.verticalAlignment = SWT.FILL;

		// Button presses go to the same listener as value changes. handleEvent tells them apart by
		// the event's widget and runs the matching picker action.
		this.ccbApprovalViewer.addSelectionChangedListener(this.modifyListener);
		this.selectCcbApprovalButton.addListener(SWT.Selection,
				this.modifyListener);
		this.personViewer.addSelectionChangedListener(this.modifyListener);
		this.selectPersonButton.addListener(SWT.Selection, this.modifyListener);

		this.effectiveFromField.addListener(SWT.Modify, this.modifyListener);
		this.additionalCommentsField.addListener(SWT.Modify,
				this.modifyListener);
		this.phoneField.addListener(SWT.Modify, this.modifyListener);
		this.emailField.addListener(SWT.Modify, this.modifyListener);
		this.websiteUrlField.addListener(SWT.Modify, this.modifyListener);

		// The composite becomes the page's control. The fields stay empty until refresh fills
		// them.
		this.setControl(composite);
	}

	/**
	 * Must run after createControl, because it uses the viewers directly. The combo inputs are set
	 * before the id selections below, because selecting by key only matches a key that is already
	 * in the combo's input.
	 */
	public void refresh() {

		System.out.println(this.getClass().getSimpleName() + " - "
				+ this.toString() + " - refresh");

		if (this.ccbApprovalMap != null) {
			this.ccbApprovalViewer.setInput(this.ccbApprovalMap.keySet());
		}

		if (this.personMap != null) {
			this.personViewer.setInput(this.personMap.keySet());
		}

		if (this.feeSet != null) {
			// Each adaptor setter ends in a selection change or a Modify notification, which
			// re-runs validation as the values arrive. When feeSet is null nothing is filled, and
			// the widgets keep what they showed before.
			this.pageUIAdaptor.setEffectiveFrom(this.feeSet.getDoe());
			this.pageUIAdaptor.setCcbApprovalPkId(this.feeSet
					.getCcbApprovalPkId());
			this.pageUIAdaptor.setPersonId(this.feeSet.getContactPersonId());
			this.pageUIAdaptor.setPhone(this.feeSet.getPhone());
			this.pageUIAdaptor.setEmail(this.feeSet.getEmail());
			this.pageUIAdaptor.setWebsite(this.feeSet.getWebsite());
			this.pageUIAdaptor.setAdditionalComments(this.feeSet
					.getAdditionalComments());
		}

		// Applied whether or not a fee set is present.
		this.pageUIAdaptor.lockCcbApproval(this.lockCcbApproval);

		// Placed after the fills so that validation triggered by them cannot replace this message.
		// Clearing the field shows the message only once.
		if (this.errorMessage != null) {
			this.setErrorMessage(this.errorMessage);
			this.errorMessage = null;
		}
	}

	/**
	 * Writes without validating, and does nothing when feeSet is null. The effective date is
	 * stored at the start of its day. Empty text fields are stored as empty strings, because SWT
	 * Text.getText never returns null.
	 */
	public void save() {

		System.out.println(this.getClass().getSimpleName() + " - "
				+ this.toString() + " - save");

		if (this.feeSet != null) {

			this.feeSet.setDoe(this.pageUIAdaptor.getEffectiveFrom());
			this.feeSet.setCcbApprovalPkId(this.pageUIAdaptor
					.getCcbApprovalPkId());
			this.feeSet.setContactPersonId(this.pageUIAdaptor.getPersonId());
			this.feeSet.setPhone(this.pageUIAdaptor.getPhone());
			this.feeSet.setEmail(this.pageUIAdaptor.getEmail());
			this.feeSet.setWebsite(this.pageUIAdaptor.getWebsite());
			this.feeSet.setAdditionalComments(this.pageUIAdaptor
					.getAdditionalComments());
		}
	}

	/**
	 * Detaches the shared listener from every widget it was added to in createControl before the
	 * base class disposes the page.
	 */
	@Override
	public void dispose() {

		if (this.modifyListener != null) {

			this.ccbApprovalViewer
					.removeSelectionChangedListener(this.modifyListener);
			this.selectCcbApprovalButton.removeListener(SWT.Selection,
					this.modifyListener);
			this.personViewer
					.removeSelectionChangedListener(this.modifyListener);
			this.selectPersonButton.removeListener(SWT.Selection,
					this.modifyListener);

			this.effectiveFromField
					.removeListener(SWT.Modify, this.modifyListener);
			this.additionalCommentsField.removeListener(SWT.Modify,
					this.modifyListener);
			this.phoneField.removeListener(SWT.Modify, this.modifyListener);
			this.emailField.removeListener(SWT.Modify, this.modifyListener);
			this.websiteUrlField.removeListener(SWT.Modify, this.modifyListener);
		}
		super.dispose();
	}

	/**
	 * Checks the three required values in a fixed order and reports only the first one missing.
	 * With neither a date nor a person chosen, only the date message shows. Phone, email, website
	 * and comments are optional. A passing check clears any error message.
	 */
	private boolean validate() {

		if (this.pageUIAdaptor.getEffectiveFrom() == null) {

			this.setErrorMessage(Messages
					.getString("net.fenvinex.spikeclient.core.wizard.page.ccmsFeePublicationPage.check.effectiveFrom"));

			return false;
		} else if (this.pageUIAdaptor.getCcbApprovalPkId() == null) {

			this.setErrorMessage(Messages
					.getString("net.fenvinex.spikeclient.core.wizard.page.ccmsFeePublicationPage.check.ccbApproval"));

			return false;
		} else if (this.pageUIAdaptor.getPersonId() == null) {

			this.setErrorMessage(Messages
					.getString("net.fenvinex.spikeclient.core.wizard.page.ccmsFeePublicationPage.check.contactPerson"));

			return false;
		}

		this.setErrorMessage(null);

		return true;
	}

	/**
	 * One handler for both plain SWT events and JFace selection events. Each handled event may run
	 * a picker action and then sets the page's completeness from validate.
	 */
	class ModifyListener implements Listener, ISelectionChangedListener {

		/**
		 * Re-entry guard. A picker action sets a combo selection, which calls back into
		 * handleEvent while the outer call is still running; only the outermost call validates.
		 */
		private boolean alreadyValidating = false;

		@Override
		public void selectionChanged(
				final SelectionChangedEvent selectionChangedEvent) {
			Event event = null;

			// Turns a viewer selection change into a synthetic Modify event on the viewer's combo
			// widget, so it follows the same path as a text edit. getCCombo is tried first, and
			// getCombo is used if it throws. If neither gives a widget, the change is dropped.
			if (selectionChangedEvent.getSource() instanceof ComboViewer) {
				final ComboViewer viewer = (ComboViewer) selectionChangedEvent
						.getSource();
				Object widget = null;

				try {
					widget = viewer.getCCombo();
				} catch (final Exception e) {
					try {
						widget = viewer.getCombo();
					} catch (final Exception e1) {
						// Do Nothing
					}
				}

				event = new Event();
				event.widget = (Widget) widget;
				event.type = SWT.Modify;
			}

			if (event != null && event.widget != null)
				this.handleEvent(event);
		}

		@Override
		public void handleEvent(final Event event) {

			// Example: a press on the approval button arrives with the flag false, sets it and
			// runs the dialog. The dialog's result changes the combo selection, and the nested
			// handleEvent sees the flag set and skips validation. The outer call then clears the
			// flag and validates once.
			final boolean performValidation = !this.alreadyValidating;

			if (performValidation)
				this.alreadyValidating = true;

			if (event != null
					&& event.widget
							.equals(CcmsFeePublicationPage.this.selectCcbApprovalButton)) {
				CcmsFeePublicationPage.this.selectCcbApprovalAction.run();
			}

			if (event != null
					&& event.widget
							.equals(CcmsFeePublicationPage.this.selectPersonButton)) {
				CcmsFeePublicationPage.this.selectPersonAction.run();
			}

			if (performValidation) {

				// Cleared before validate, so the next event starts a fresh outermost call.
				this.alreadyValidating = false;

				final boolean validated = validate();
				// The page reports complete only while the date, approval and person are all set.
				CcmsFeePublicationPage.this.setPageComplete(validated);
			}
		}
	}

	/**
	 * Typed accessors between the widgets and the fee set's values. The text and date setters fire
	 * Modify only when the value actually differs. The id setters always go through the viewer's
	 * setSelection, which notifies selection listeners.
	 */
	class UserInterfaceAdaptor {

		/**
		 * Null-safe inequality: (null, null) gives false, (null, x) gives true, and ("", null)
		 * gives true. So setting null on an empty text field still rewrites it to "" and fires
		 * Modify.
		 */
		private boolean isDifferent(final Object oldValue, final Object newValue) {

			final boolean changed = oldValue == null ? newValue != null
					: !oldValue.equals(newValue);

			return changed;
		}

		/**
		 * Disables both the combo and its picker button, so a locked approval cannot be changed by
		 * either route.
		 */
		public void lockCcbApproval(final boolean locked) {
			CcmsFeePublicationPage.this.ccbApprovalViewer.getCombo().setEnabled(
					!locked);
			CcmsFeePublicationPage.this.selectCcbApprovalButton
					.setEnabled(!locked);
		}

		/**
		 * Returns the first selected element when it is a Long key, and null otherwise, including
		 * when nothing is selected.
		 */
		public Long getCcbApprovalPkId() {
			final Object selection = ((IStructuredSelection) CcmsFeePublicationPage.this.ccbApprovalViewer
					.getSelection()).getFirstElement();
			final Long returnValue = selection == null
					|| !(selection instanceof Long) ? null : (Long) selection;
			return returnValue;
		}

		/**
		 * Null is passed through to the viewer as is, and reveal is true. The resulting selection
		 * change reaches ModifyListener.selectionChanged.
		 */
		public void setCcbApprovalPkId(final Long newValue) {
			CcmsFeePublicationPage.this.ccbApprovalViewer
					.setSelection(
							newValue == null ? null : new StructuredSelection(
									newValue), true);
		}

		public Long getPersonId() {
			final Object selection = ((IStructuredSelection) CcmsFeePublicationPage.this.personViewer
					.getSelection()).getFirstElement();
			final Long returnValue = selection == null
					|| !(selection instanceof Long) ? null : (Long) selection;
			return returnValue;
		}

		/**
		 * Same behaviour as setCcbApprovalPkId, applied to the person combo.
		 */
		public void setPersonId(final Long newValue) {
			CcmsFeePublicationPage.this.personViewer
					.setSelection(
							newValue == null ? null
									: new StructuredSelection(newValue), true);
		}

		/**
		 * Clones the picker's Calendar so that moving it to the start of day leaves the widget's
		 * own value unchanged, then converts the result for the web service type. Returns null
		 * when no date is picked.
		 */
		public XMLGregorianCalendar getEffectiveFrom() {
			XMLGregorianCalendar dateTime = null;

			if (CcmsFeePublicationPage.this.effectiveFromField.getDate() != null) {

				final Calendar date = (Calendar) CcmsFeePublicationPage.this.effectiveFromField
						.getDate().clone();
				CommonUtil.setToStartOfDay(date);
				dateTime = CommonUtil.toXmlCalendar(date);
			}

			return dateTime;
		}

		/**
		 * Compares against the start-of-day value read from the picker, so a new value equal to it
		 * leaves the widget alone and fires nothing. Otherwise the date is set (null clears it)
		 * and Modify listeners are notified by hand, with the picker as the event widget, so the
		 * page revalidates.
		 */
		public void setEffectiveFrom(final XMLGregorianCalendar newValue) {
			final XMLGregorianCalendar oldValue = this.getEffectiveFrom();

			if (this.isDifferent(oldValue, newValue)) {

				final Calendar dateTime = newValue == null ? null : newValue
						.toGregorianCalendar();
				CcmsFeePublicationPage.this.effectiveFromField.setDate(dateTime);
				final Event event = new Event();
				event.widget = CcmsFeePublicationPage.this.effectiveFromField;
				CcmsFeePublicationPage.this.effectiveFromField.notifyListeners(
						SWT.Modify, event);
			}
		}

		public String getAdditionalComments() {
			final String returnValue = CcmsFeePublicationPage.this.additionalCommentsField
					.getText();
			return returnValue;
		}

		/**
		 * Null is shown as an empty string. After the change, Modify is sent explicitly with this
		 * field as the widget.
		 */
		public void setAdditionalComments(final String newValue) {
			final String oldValue = this.getAdditionalComments();

			if (this.isDifferent(oldValue, newValue)) {
				CcmsFeePublicationPage.this.additionalCommentsField
						.setText(newValue == null ? "" : newValue);
				final Event event = new Event();
				event.widget = CcmsFeePublicationPage.this.additionalCommentsField;
				CcmsFeePublicationPage.this.additionalCommentsField
						.notifyListeners(SWT.Modify, event);
			}
		}

		public String getPhone() {
			final String returnValue = CcmsFeePublicationPage.this.phoneField
					.getText();
			return returnValue;
		}

		/**
		 * Same change check and notification as setAdditionalComments, applied to the phone field.
		 */
		public void setPhone(final String newValue) {
			final String oldValue = this.getPhone();

			if (this.isDifferent(oldValue, newValue)) {
				CcmsFeePublicationPage.this.phoneField.setText(newValue == null ? ""
						: newValue);
				final Event event = new Event();
				event.widget = CcmsFeePublicationPage.this.phoneField;
				CcmsFeePublicationPage.this.phoneField.notifyListeners(SWT.Modify,
						event);
			}
		}

		public String getEmail() {
			final String returnValue = CcmsFeePublicationPage.this.emailField
					.getText();
			return returnValue;
		}

		/**
		 * Same pattern for the email field.
		 */
		public void setEmail(final String newValue) {
			final String oldValue = this.getEmail();

			if (this.isDifferent(oldValue, newValue)) {
				CcmsFeePublicationPage.this.emailField.setText(newValue == null ? ""
						: newValue);
				final Event event = new Event();
				event.widget = CcmsFeePublicationPage.this.emailField;
				CcmsFeePublicationPage.this.emailField.notifyListeners(SWT.Modify,
						event);
			}
		}

		public String getWebsite() {
			final String returnValue = CcmsFeePublicationPage.this.websiteUrlField
					.getText();
			return returnValue;
		}

		/**
		 * Same pattern for the website field.
		 */
		public void setWebsite(final String newValue) {
			final String oldValue = this.getWebsite();

			if (this.isDifferent(oldValue, newValue)) {
				CcmsFeePublicationPage.this.websiteUrlField.setText(newValue == null ? ""
						: newValue);
				final Event event = new Event();
				event.widget = CcmsFeePublicationPage.this.websiteUrlField;
				CcmsFeePublicationPage.this.websiteUrlField.notifyListeners(
						SWT.Modify, event);
			}
		}
	}

	/**
	 * Opens a blocking picker that lists every loaded approval, with the one matching the combo's
	 * key preselected. On OK the chosen approval's id is written to the combo; OK with nothing
	 * chosen clears the combo. Cancel leaves the combo unchanged.
	 */
	class SelectCcbApprovalAction extends Action {

		/**
		 * This text also becomes the picker button's label in createControl.
		 */
		public SelectCcbApprovalAction() {
			super(
					Messages.getString("net.fenvinex.spikeclient.core.wizard.page.ccmsFeePublicationPage.action.selectCcbApproval"));
		}

		@Override
		public void run() {

			Long ccbApprovalPkId = CcmsFeePublicationPage.this.pageUIAdaptor
					.getCcbApprovalPkId();
			CcmsCcbApprovalTO selectedCcbApproval = ccbApprovalPkId == null ? null
					: CcmsFeePublicationPage.this.ccbApprovalMap
							.get(ccbApprovalPkId);

			final SelectCcmsCcbApprovalDialog dialog = new SelectCcmsCcbApprovalDialog(
					Display.getDefault().getActiveShell(),
					Messages.getString("net.fenvinex.spikeclient.core.wizard.page.ccmsFeePublicationPage.action.selectCcbApproval.dialog.title"),
					Messages.getString("net.fenvinex.spikeclient.core.wizard.page.ccmsFeePublicationPage.action.selectCcbApproval.dialog.description"),
					null);
			// Fed from the values of the map whose keys fill the combo, so the dialog offers the
			// same entries as the combo.
			dialog.getCcbApprovals().addAll(
					CcmsFeePublicationPage.this.ccbApprovalMap.values());
			dialog.setSelectedCcbApproval(selectedCcbApproval);
			dialog.setBlockOnOpen(true);

			if (dialog.open() == Dialog.OK) {
				selectedCcbApproval = dialog.getSelectedCcbApproval();
				ccbApprovalPkId = selectedCcbApproval == null ? null
						: selectedCcbApproval.getId();
				CcmsFeePublicationPage.this.pageUIAdaptor
						.setCcbApprovalPkId(ccbApprovalPkId);
			}
		}
	}

	/**
	 * Same flow as the approval picker, over the loaded people.
	 */
	class SelectPersonAction extends Action {

		public SelectPersonAction() {
			super(
					Messages.getString("net.fenvinex.spikeclient.core.wizard.page.ccmsFeePublicationPage.action.selectPerson"));
		}

		@Override
		public void run() {

			Long personId = CcmsFeePublicationPage.this.pageUIAdaptor
					.getPersonId();
			SimplePersonTOImpl selectedPerson = personId == null ? null
					: CcmsFeePublicationPage.this.personMap.get(personId);

			final SelectPersonDialog dialog = new SelectPersonDialog(
					Display.getDefault().getActiveShell(),
					Messages.getString("net.fenvinex.spikeclient.core.wizard.page.ccmsFeePublicationPage.action.selectPerson.dialog.title"),
					Messages.getString("net.fenvinex.spikeclient.core.wizard.page.ccmsFeePublicationPage.action.selectPerson.dialog.description"),
					null);
			dialog.setSelectedPerson(selectedPerson);
			dialog.getPersons().addAll(
					CcmsFeePublicationPage.this.personMap.values());
			// The dialog's own filters are replaced by whatever filters the person combo carries,
			// so the dialog shows the same subset the combo would.
			dialog.getViewFilters().clear();
			dialog.getViewFilters().addAll(
					Arrays.asList(CcmsFeePublicationPage.this.personViewer
							.getFilters()));
			dialog.setBlockOnOpen(true);

			if (dialog.open() == Dialog.OK) {
				selectedPerson = dialog.getSelectedPerson();
				personId = selectedPerson == null ? null : selectedPerson
						.getId();
				CcmsFeePublicationPage.this.pageUIAdaptor.setPersonId(personId);
			}
		}
	}

	/**
	 * Maps each Long key in the approval combo to the display text of its approval.
	 */
	private class CcbApprovalLabelProvider
			extends
			AbstractLookupMapLabelProvider<Long, CcmsCcbApprovalTO> {

		public CcbApprovalLabelProvider(
				final Map<Long, CcmsCcbApprovalTO> ccbApprovalMap) {
			super(ccbApprovalMap);
		}

		@Override
		protected Long getLookupKey(final Object element) {
			// Elements that are not Long give a null key.
			return element instanceof Long ? (Long) element : null;
		}

		@Override
		protected String getValueText(final CcmsCcbApprovalTO value) {
			// A null approval gives null text; otherwise the text is the approval's CCB approval
			// id.
			return value == null ? null : value.getCcbApprovalId();
		}
	}

	private class PersonLabelProvider extends
			AbstractLookupMapLabelProvider<Long, SimplePersonTOImpl> {

		public PersonLabelProvider(
				final Map<Long, SimplePersonTOImpl> personMap) {
			super(personMap);
		}

		/**
		 * Keys for the person combo are taken the same way as for approvals: a Long element, or
		 * null otherwise.
		 */
		@Override
		protected Long getLookupKey(final Object element) {
			return element instanceof Long ? (Long) element : null;
		}

		/**
		 * Builds "Last, First" from trimmed parts, adding the comma only when both parts are
		 * non-empty. For example, " Doe " and "Jane" give "Doe, Jane"; a null last name gives
		 * "Jane"; first names of only spaces give "Doe"; a null person gives "".
		 */
		@Override
		protected String getValueText(final SimplePersonTOImpl person) {
			String returnValue = "";

			if (person != null) {

				if (person.getLastName() != null)
					returnValue += person.getLastName().trim();

				if (person.getFirstNames() != null) {

					final String firstNames = person.getFirstNames().trim();

					if (firstNames.length() > 0 && returnValue.length() > 0)
						returnValue += ", ";

					returnValue += firstNames;
				}
			}

			return returnValue;
		}
	}
}
