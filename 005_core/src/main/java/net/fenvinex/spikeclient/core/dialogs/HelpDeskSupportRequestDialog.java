/*
 * Shows a JFace dialog for editing a help-desk support request. Callers set the two display flags,
 * then pass a request with setHelpDeskSupportRequest, which loads the administration-unit map
 * through the web-service client. createDialogArea builds the form and calls display(), which
 * copies the request into the widgets through the UIAdaptor. Each Modify event re-runs validate()
 * to enable or disable OK. okPressed writes the widget values back into the same request object,
 * which getHelpDeskSupportRequest then returns.
 */
package net.fenvinex.spikeclient.core.dialogs;

import java.util.HashMap;
import java.util.Map;

import net.fenvinex.common.ui.UIPreferencesUtil;
import net.fenvinex.spike.spikeclient.jaxws.HelpDeskSupportRequestTO;
import net.fenvinex.spikeclient.core.Messages;
import net.fenvinex.spikeclient.webservices.Activator;
import net.fenvinex.spikeclient.webservices.SpikeWSClient;
import net.fenvinex.spikeclient.webservices.providers.TOListContentProvider;
import net.fenvinex.spikeclient.webservices.toimpl.SimpleAdministrationUnitTOImpl;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.TitleAreaDialog;
import org.eclipse.jface.viewers.ComboViewer;
import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.LabelProvider;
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
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;

public class HelpDeskSupportRequestDialog extends TitleAreaDialog {
	/**
	 * When false, the combo is never built and the unit id is taken unchanged from the request; it
	 * must be set before setHelpDeskSupportRequest and before the dialog is created, because both
	 * read it.
	 */
	private boolean showAdministrationUnit = true;
	/**
	 * Only disables the combo in display(); a unit is still selected and returned as usual.
	 */
	private boolean fixAdministrationUnit = false;
	private HelpDeskSupportRequestTO helpDeskSupportRequest = null;
	/**
	 * Keys are unit ids and become the combo's elements; values supply the label text. It stays
	 * empty unless setHelpDeskSupportRequest runs with showAdministrationUnit true.
	 */
	private Map<Long,SimpleAdministrationUnitTOImpl> administrationUnitMap = new HashMap<Long, SimpleAdministrationUnitTOImpl>();
	private String title;
	private String message;
	private String errorMessage;
	private ComboViewer administrationUnitViewer;
	private Text personNameField;
	private Text personPhoneField;
	private Text supportReasonField;
	private Button okButton;
	private Listener modifyListener;
	/**
	 * Null until createDialogArea, so display(), validate() and okPressed only work once the
	 * dialog area exists.
	 */
	private HelpDeskSupportRequestDialog.UIAdaptor uiAdaptor;

	public HelpDeskSupportRequestDialog(Shell parentshell, String title, String message, String errorMessage) {
		super(parentshell);
		this.title = title;
		this.message = message;
		this.errorMessage = errorMessage;
	}

	/**
	 * Liefert das {@link HelpDeskSupportRequestTO Request}, das über diese Maske 
	 * bearbeitet wurde.
	 * 
	 * @return null oder ein {@link HelpDeskSupportRequestTO HelpDeskSupportRequest}-TO-Objekt
	 */
	public HelpDeskSupportRequestTO getHelpDeskSupportRequest() {
		return helpDeskSupportRequest;
	}

	/** 
	 * Setzt das Objekt, das über diese Maske bearbeitet werden soll
	 * 
	 * @param helpDeskSupportRequest Ein {@link HelpDeskSupportRequestTO HelpDeskSupportRequest}-TO-Objekt.
	 * 
	 * @throws CoreException 
	 */
	public void setHelpDeskSupportRequest(HelpDeskSupportRequestTO helpDeskSupportRequest) throws CoreException {
		// The map is loaded here, not when the dialog opens, so a CoreException surfaces to the
		// caller before the dialog is shown.
		this.helpDeskSupportRequest = helpDeskSupportRequest;
		loadAdministrationUnitsMap();
	}

	@Override
	public void create() {
		super.create();
		setTitle(title);
		setMessage(message);
		// A null or empty error message leaves the title area showing the normal message.
		if (errorMessage != null && errorMessage.length() > 0) {
			setErrorMessage(errorMessage);
		}
	}

	/* (non-Javadoc)
	 * @see org.eclipse.jface.window.Window#close()
	 */
	@Override
	public boolean close() {
		// Eingabefelder von ihren Listenern befreien
		if (modifyListener != null) {
			// The combo exists only when this flag is true, so the same check guards removing its
			// listener.
			if (this.showAdministrationUnit) {
				administrationUnitViewer.getCombo().removeListener(SWT.Modify, modifyListener);
			}
			personNameField.removeListener(SWT.Modify, modifyListener);
			personPhoneField.removeListener(SWT.Modify, modifyListener);
			supportReasonField.removeListener(SWT.Modify, modifyListener);
		}
		return super.close();
	}

	@Override
	protected Control createDialogArea(Composite parent) {
		parent.getShell().setActive();
		IStructuredContentProvider contentProvider = new TOListContentProvider();

		Composite composite = new Composite(parent, SWT.NONE);
		composite.setLayoutData(new GridData(GridData.FILL_HORIZONTAL | GridData.GRAB_HORIZONTAL | GridData.FILL_VERTICAL  | GridData.GRAB_VERTICAL));
		GridLayout layout = new GridLayout();
		layout.numColumns = 2;
		composite.setLayout(layout);

		Label label;
		GridData gridData;

		if (showAdministrationUnit) {
			// AdministrationUnit
			label = new Label(composite, SWT.NONE);
			UIPreferencesUtil.apply(label, new GridData(), UIPreferencesUtil.DIALOG_LABEL_PREFERENCE);
			label.setText(Messages.getString("net.fenvinex.spikeclient.core.dialogs.helpDeskSupportRequestDialog.label.administrationUnit"));
			// AdministrationUnit-Auswahl-Combo erzeugen
			administrationUnitViewer = new ComboViewer(composite, SWT.BORDER | SWT.READ_ONLY);
			gridData = new GridData();
			UIPreferencesUtil.apply(administrationUnitViewer.getCombo(), gridData, UIPreferencesUtil.DIALOG_VALUE_PREFERENCE);
			administrationUnitViewer.setContentProvider(contentProvider);
			administrationUnitViewer.setLabelProvider(new AdministrationUnitIdLabelProvider());

			// Alles sortieren
			administrationUnitViewer.setComparator(new ViewerComparator());

			// Groesse einschraenken
			gridData.widthHint = 200;
		}

		// Person-Name-Label
		label = new Label(composite, SWT.NONE);
		UIPreferencesUtil.apply(label, new GridData(), UIPreferencesUtil.DIALOG_LABEL_PREFERENCE);
		label.setText(Messages.getString("net.fenvinex.spikeclient.core.dialogs.helpDeskSupportRequestDialog.label.person"));

		// Person-Name-Textfeld
		personNameField = new Text(composite, SWT.BORDER);
		UIPreferencesUtil.apply(personNameField, new GridData(), UIPreferencesUtil.DIALOG_VALUE_PREFERENCE);

		// Telefon-Label
		label = new Label(composite, SWT.NONE);
		UIPreferencesUtil.apply(label, new GridData(), UIPreferencesUtil.DIALOG_LABEL_PREFERENCE);
		label.setText(Messages.getString("net.fenvinex.spikeclient.core.dialogs.helpDeskSupportRequestDialog.label.phone"));

		// Telefon-Textfeld
		personPhoneField = new Text(composite, SWT.BORDER);
		UIPreferencesUtil.apply(personPhoneField, new GridData(), UIPreferencesUtil.DIALOG_VALUE_PREFERENCE);

		// Reason-Label
		label = new Label(composite, SWT.NONE);
		gridData = new GridData();
		UIPreferencesUtil.apply(label, gridData, UIPreferencesUtil.DIALOG_LABEL_PREFERENCE);
		// Spanning both columns puts the reason label on its own row above the text field.
		gridData.horizontalSpan = layout.numColumns;
		label.setText(Messages.getString("net.fenvinex.spikeclient.core.dialogs.helpDeskSupportRequestDialog.label.reason"));

		// Reason-Textfeld
		supportReasonField = new Text(composite, SWT.MULTI | SWT.BORDER);
		gridData = new GridData();
		UIPreferencesUtil.apply(supportReasonField, gridData, UIPreferencesUtil.DIALOG_VALUE_PREFERENCE);
		// Sizes the multi-line field to three lines of text.
		gridData.heightHint = supportReasonField.getLineHeight() * 3;
		gridData.horizontalSpan = layout.numColumns;
		gridData.horizontalAlignment = GridData.FILL;
		gridData.verticalAlignment = SWT.TOP;

		// The adaptor must exist before display() fills the widgets through it.
		uiAdaptor = new HelpDeskSupportRequestDialog.UIAdaptor();
		display();
		// The listener is attached only after display(), so filling the fields does not validate.
		// OK stays disabled until the user edits a field, even when the loaded request is already
		// valid.
		modifyListener = new ModifyListener();

		if (showAdministrationUnit) {
			administrationUnitViewer.getCombo().addListener(SWT.Modify, modifyListener);
		}
		personPhoneField.addListener(SWT.Modify, modifyListener);
		personNameField.addListener(SWT.Modify, modifyListener);
		supportReasonField.addListener(SWT.Modify, modifyListener);

		return composite;
	}

	protected void createButtonsForButtonBar(Composite parent) {
		// Ids 0 and 1 equal IDialogConstants.OK_ID and CANCEL_ID, so the base dialog routes these
		// buttons to okPressed and cancelPressed.
		this.okButton = this.createButton(parent, 0, IDialogConstants.OK_LABEL, true);
		this.okButton.setEnabled(false);
		this.createButton(parent, 1, IDialogConstants.CANCEL_LABEL, false);
	}

	protected Point getInitialSize() {
		// Pads the preferred size and enforces a minimum width. For example, a computed 320x210
		// becomes 345x250, then the width is raised to 400, giving 400x250.
		Point point = this.getContents().computeSize(-1, -1);
		point.x += 25;
		point.y += 40;
		if(point.x < 400) {
			point.x = 400;
		}
		return point;
	}

	@Override
	protected void okPressed() {

		// Without a request object the dialog still closes with OK, but the entered values are not
		// kept anywhere.
		if (helpDeskSupportRequest != null) {
			helpDeskSupportRequest.setAdministrationUnitId(uiAdaptor.getAdministrationUnitId());
			helpDeskSupportRequest.setContactPersonName(uiAdaptor.getPersonName());
			helpDeskSupportRequest.setContactPhone(uiAdaptor.getPersonPhone());
			helpDeskSupportRequest.setSupportReason(uiAdaptor.getSupportReason());
		}

		super.okPressed();
	}


	/**
	 * Lädt die Administrationunits
	 */
	private void loadAdministrationUnitsMap() throws CoreException {
		SpikeWSClient wsClient;

		// When the combo is hidden, no web-service call is made and the map keeps its current
		// contents.
		if (showAdministrationUnit) {
			wsClient = Activator.getDefault().getClient();
			administrationUnitMap = wsClient.getSimpleAdministrationUnitMap();
		}
	}

	private void display() {
		if (showAdministrationUnit) {
			// The ViewerComparator sorts the ids by the names the label provider returns, so the
			// combo lists units alphabetically.
			administrationUnitViewer.setInput(administrationUnitMap != null ? administrationUnitMap.keySet() : null);
			if (fixAdministrationUnit) {
				// Kein weiteres Ändern der oberen Einheit erlauben
				administrationUnitViewer.getCombo().setEnabled(false);
			}
		}
		if (this.helpDeskSupportRequest != null) {
			// A request without a unit id gets the first unit in the sorted list preselected.
			uiAdaptor.setAdministrationUnitId(this.helpDeskSupportRequest.getAdministrationUnitId());
			uiAdaptor.setPersonName(this.helpDeskSupportRequest.getContactPersonName());
			uiAdaptor.setPersonPhone(this.helpDeskSupportRequest.getContactPhone());
			uiAdaptor.setSupportReason(this.helpDeskSupportRequest.getSupportReason());
		}
		this.personPhoneField.setFocus();
	}

	/**
	 * Checks run in the order unit, name, phone, and only the first failure is shown. A
	 * whitespace-only name or phone counts as empty because of trim(). The support reason is not
	 * checked and may be empty.
	 */
	private boolean validate() {
		if (uiAdaptor.getAdministrationUnitId() == null) {
			setErrorMessage(Messages.getString("net.fenvinex.spikeclient.core.dialogs.helpDeskSupportRequestDialog.check.administrationUnit"));
			return false;
		}
		if (uiAdaptor.getPersonName() == null || uiAdaptor.getPersonName().trim().length() == 0) {
			setErrorMessage(Messages.getString("net.fenvinex.spikeclient.core.dialogs.helpDeskSupportRequestDialog.check.name"));
			return false;
		}
		if (uiAdaptor.getPersonPhone() == null || uiAdaptor.getPersonPhone().trim().length() == 0) {
			setErrorMessage(Messages.getString("net.fenvinex.spikeclient.core.dialogs.helpDeskSupportRequestDialog.check.phone"));
			return false;
		}
		// Clearing the message restores the normal title-area message.
		setErrorMessage(null);
		return true;
	}

	class ModifyListener implements Listener {

		@Override
		public void handleEvent(Event event) {
			// Modify events can arrive before createButtonsForButtonBar has created the button, so
			// a null button is skipped.
			if (okButton != null) {
				okButton.setEnabled(validate());
			}
		}
	}


	class UIAdaptor {

		public Long getAdministrationUnitId() {
			Long returnValue = null;
			Object selection;

			if (showAdministrationUnit) {
				selection = ((IStructuredSelection) administrationUnitViewer.getSelection()).getFirstElement();
				// Anything other than a Long in the selection, including an empty selection,
				// yields null, which validate() rejects.
				returnValue = (selection != null && selection instanceof Long) ? (Long) selection : null;
			}
			else {
				// With the combo hidden, the id comes straight from the request. If the request
				// has no id, validate() always fails and OK never becomes enabled.
				returnValue = helpDeskSupportRequest != null ? helpDeskSupportRequest.getAdministrationUnitId() : null;
			}

			return returnValue;
		}

		public void setAdministrationUnitId(Long value) {
			if (showAdministrationUnit) {
				// Wenn keine selektiert, nimm das erste ...
				if (value == null) {
					// getElementAt uses the sorted order, so this picks the alphabetically first
					// unit, or null when the list is empty.
					value = (Long) administrationUnitViewer.getElementAt(0);
				}
				// The second argument makes the viewer reveal the selected entry.
				administrationUnitViewer.setSelection(value == null ? null : new StructuredSelection(value), true);
			}
		}

		public String getSupportReason() {
			return supportReasonField.getText();
		}

		public void setSupportReason(String value) {
			// Null values are shown as empty text. On OK they are written back as empty strings,
			// not null.
			supportReasonField.setText(value == null ? "" : value);
		}

		public String getPersonPhone() {
			return personPhoneField.getText();
		}

		public void setPersonPhone(String value) {
			personPhoneField.setText(value == null ? "" : value);
		}

		public String getPersonName() {
			return personNameField.getText();
		}

		public void setPersonName(String value) {
			personNameField.setText(value == null ? "" : value);
		}

	}

	/**
	 * Must be called before setHelpDeskSupportRequest and before the dialog is created.
	 */
	public void setShowAdministrationUnit(boolean showAdministrationUnit) {
		this.showAdministrationUnit = showAdministrationUnit;
	}

	/**
	 * Takes effect only if set before the dialog area is created.
	 */
	public void setFixAdministrationUnit(boolean fixAdministrationUnit) {
		this.fixAdministrationUnit = fixAdministrationUnit;
	}

	/**
	 *  Dieser LabelProvider bereitet aus Objekttyp {@link Long} den
	 *  Namen der {@link net.fenvinex.spike.spikeclient.jaxws.SimpleAdministrationUnitTO SimpleAdministrationUnit} auf.
	 */
	class AdministrationUnitIdLabelProvider extends LabelProvider {

		public Image getImage(Object element) {
			return null;
		}

		public String getText(Object element) {
			String returnValue = "";
			SimpleAdministrationUnitTOImpl administrationUnit;

			if (element != null) {
				if (element instanceof Long) {
					// Ids missing from the map, and any non-Long element, are shown with empty
					// text.
					administrationUnit = administrationUnitMap.get(element);
					if (administrationUnit != null) {
						returnValue = administrationUnit.getName();
					}
				}
			}

			return returnValue;
		}
	}

}
