/*
 * Lets the user pick one CCB approval from a read-only combo and returns its primary key.
 * setCcmsCcbApprovals builds an id-to-approval map before the dialog opens. The combo's input is
 * that map's key set, and the label provider turns each Long id back into the approval's CCB
 * approval id text. CcmsCcbApprovalUIAdaptor reads and writes the selection as a Long. A modify
 * listener revalidates on every change, and okPressed copies the selection into
 * ccmsCcbApprovalPkId for getCcmsCcbApprovalPkId.
 */
package net.fenvinex.spikeclient.core.dialogs;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.fenvinex.common.ui.UIPreferencesUtil;
import net.fenvinex.spike.spikeclient.jaxws.CcmsCcbApprovalTO;
import net.fenvinex.spikeclient.core.Messages;
import net.fenvinex.spikeclient.webservices.Activator;
import net.fenvinex.spikeclient.webservices.providers.TOListContentProvider;

import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.TitleAreaDialog;
import org.eclipse.jface.viewers.ComboViewer;
import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.jface.viewers.StructuredSelection;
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

public class CcmsCcbApprovalsSelectDialog extends TitleAreaDialog {

	/**
	 * Keyed by approval id; it is also the label provider's lookup table, so it must hold every id
	 * the combo shows.
	 */
	private Map<Long, CcmsCcbApprovalTO> ccmsCcbApprovalsMap;

	private String title;
	private String message;
	private String errorMessage;

	private Button okButton;

	private ComboViewer ccmsCcbApprovalViewer;

	/**
	 * Holds the preselected id going in and the chosen id after OK; Cancel leaves it unchanged.
	 */
	private Long ccmsCcbApprovalPkId;

	private Listener modifyListener;
	private CcmsCcbApprovalUIAdaptor ccmsCcbApprovalUIAdaptor;

	private IStructuredContentProvider contentProvider;


    class CcmsCcbApprovalIdLabelProvider extends LabelProvider {

		public Image getImage(Object obj) {
			return null;
		}

		/**
		 * Returns an empty string for non-Long elements and for ids missing from the map.
		 */
		public String getText(Object obj) {
			String returnValue = "";
			if (obj != null && obj instanceof Long) {
				Activator.getDefault().getClient();
				CcmsCcbApprovalTO ccmsCcbApproval = ccmsCcbApprovalsMap.get(obj);
				if (ccmsCcbApproval != null) {
					returnValue = ccmsCcbApproval.getCcbApprovalId();
				}
			}
			return returnValue;
		}

	}


	public CcmsCcbApprovalsSelectDialog(Shell parentshell, String title, String message, String errorMessage) {

		super(parentshell);

		this.title = title;
		this.message = message;
		this.errorMessage = errorMessage;

		modifyListener = new ModifyListener();
		contentProvider = new TOListContentProvider();
		ccmsCcbApprovalUIAdaptor = new CcmsCcbApprovalUIAdaptor();

	}

	/**
	 * Approvals that share an id collapse to the last one in the list; this must run before the
	 * dialog area is built, because display reads the map at that point.
	 */
	public void setCcmsCcbApprovals(List<CcmsCcbApprovalTO> ccmsCcbApprovals) {
		Map<Long, CcmsCcbApprovalTO> ccmsCcbApprovalsMap = new HashMap<Long, CcmsCcbApprovalTO>();
		for (CcmsCcbApprovalTO ccmsCcbApproval : ccmsCcbApprovals) {
			ccmsCcbApprovalsMap.put(ccmsCcbApproval.getId(), ccmsCcbApproval);
		}
		this.ccmsCcbApprovalsMap = ccmsCcbApprovalsMap;
	}

	public Long getCcmsCcbApprovalPkId() {
		return ccmsCcbApprovalPkId;
	}

	public void setCcmsCcbApprovalPkId(Long ccmsCcbApprovalId) {
		this.ccmsCcbApprovalPkId = ccmsCcbApprovalId;
	}

	/**
	 * Title and messages are set after super.create, once the title area exists; a non-empty
	 * errorMessage here replaces whatever validation showed while the buttons were being created.
	 */
	@Override
	public void create() {
		super.create();
		setTitle(title);
		setMessage(message);
		if (errorMessage != null && errorMessage.length() > 0) {
			setErrorMessage(errorMessage);
		}
	}

	@Override
	protected Control createDialogArea(Composite parent) {

		parent.getShell().setActive();

		// Construct composite and set data
		Composite composite = new Composite(parent, SWT.NONE);
		GridData gd = new GridData(SWT.FILL, SWT.FILL, true, true);
		composite.setLayoutData(gd);

		// Initialise layout
		GridLayout layout = new GridLayout();
		layout.numColumns = 2;
		composite.setLayout(layout);

		// Create label
		Label label = new Label(composite, SWT.NONE);
		UIPreferencesUtil.apply(label, new GridData(), UIPreferencesUtil.DIALOG_LABEL_PREFERENCE);
		label.setText(Messages.getString("net.fenvinex.spikeclient.core.ccmsCcbApproval.selectDialog.label.ccmsCcbApproval"));

		// Create component
		ccmsCcbApprovalViewer = new ComboViewer(composite, SWT.BORDER | SWT.READ_ONLY);
		GridData ccmsCcbApprovalGridData = new GridData();
		UIPreferencesUtil.apply(ccmsCcbApprovalViewer.getCombo(), ccmsCcbApprovalGridData, UIPreferencesUtil.DIALOG_VALUE_PREFERENCE);
		// The elements are the map's Long keys, which the label provider maps to text.
		ccmsCcbApprovalViewer.setContentProvider(contentProvider);
		ccmsCcbApprovalViewer.setLabelProvider(new CcmsCcbApprovalIdLabelProvider());
		ccmsCcbApprovalGridData.widthHint = 200;

		// Display content
		display();

		// Register listeners
		ccmsCcbApprovalViewer.getCombo().addListener(SWT.Modify, modifyListener);

		// Prompt validation
		modifyListener.handleEvent(null);

		// Return component
		return composite;

	}

	@Override
	public boolean close() {

		if (modifyListener != null) {
			ccmsCcbApprovalViewer.getCombo().removeListener(SWT.Modify, modifyListener);
		}

		return super.close();

	}

	protected void createButtonsForButtonBar(Composite parent) {

		// Create OK button
		okButton = createButton(parent, IDialogConstants.OK_ID, IDialogConstants.OK_LABEL, true);
		// Starts disabled and is enabled only if a selection already exists.
		okButton.setEnabled(false);

		// Create Cancel button
		createButton(parent, IDialogConstants.CANCEL_ID, IDialogConstants.CANCEL_LABEL, false);

		// Validate
		okButton.setEnabled(validate());

	}

	protected Point getInitialSize() {

		// Compute default size
		Point pt = getContents().computeSize(SWT.DEFAULT, SWT.DEFAULT);

		// Apply padding
		pt.x += 25;
		// Adds 25 by 40 pixels and enforces a minimum width of 200, so 150x80 becomes 200x120.
		pt.y += 40;

		// Set minimum width
		if (pt.x < 200)
			pt.x = 200;

		// Return
		return pt;

	}

	/**
	 * Reads the selection before super.okPressed closes the dialog and disposes the combo.
	 */
	@Override
	protected void okPressed() {

		// Set data
		ccmsCcbApprovalPkId = ccmsCcbApprovalUIAdaptor.getCcmsCcbApprovalId();

		// Invoke super
		super.okPressed();

	}

	/**
	 * The key set comes from a HashMap, so the combo order follows hashing, not list order; the
	 * preset id is then selected, or the first entry when none is set.
	 */
	private void display() {

		// Set input
		ccmsCcbApprovalViewer.setInput(ccmsCcbApprovalsMap == null ? null : ccmsCcbApprovalsMap.keySet());

		// Set id
		ccmsCcbApprovalUIAdaptor.setCcmsCcbApprovalId(ccmsCcbApprovalPkId);

	}

	/**
	 * The only rule is that an approval is selected; the error message is cleared when one is.
	 */
	private boolean validate() {

		// Declare return value and valid the form
		boolean returnValue = true;

		// CCB Approval Id
		if (ccmsCcbApprovalUIAdaptor.getCcmsCcbApprovalId() == null) {
			returnValue = false;
			setErrorMessage(Messages.getString("net.fenvinex.spikeclient.core.ccmsCcbApproval.selectDialog.check.ccmsCcbApproval"));
		}

		// Defensive on null error message if form is valid
		if (returnValue) {
			setErrorMessage(null);
		}

		// Return
		return returnValue;

	}

	/**
	 * Runs on every Modify of the combo, and once with a null event to set the initial state; it
	 * does nothing until the OK button exists.
	 */
	class ModifyListener implements Listener {

		/**
		 * Handle all events of modify type
		 */
		public void handleEvent(Event event) {
			if (okButton != null) {
				okButton.setEnabled(validate());
			}
		}

	}

	class CcmsCcbApprovalUIAdaptor {

		public Long getCcmsCcbApprovalId() {
			// getFirstElement returns null for an empty selection, so having nothing selected
			// reads as null.
			Object value = ((IStructuredSelection)ccmsCcbApprovalViewer.getSelection()).getFirstElement();
			return (value != null && value instanceof Long) ? (Long)value : null;
		}

		public void setCcmsCcbApprovalId(Long value) {
			// With no preset id, the element at index 0 is selected instead, so a non-empty list
			// opens with an entry chosen and OK enabled.
			if (value == null) {
				value = (Long)ccmsCcbApprovalViewer.getElementAt(0);
			}
			// The true argument asks the viewer to reveal the selected entry.
			ccmsCcbApprovalViewer.setSelection(value == null ? null : new StructuredSelection(value), true);
		}

	}


}
