/*
 * Shows a modal picker in which the user narrows a list of CCB approvals by typing in a text field
 * and confirms one, identified by its approval id. Callers fill the list returned by
 * getCcbApprovals before opening; the text filter is already in viewFilters from construction, and
 * callers may add more. When the dialog is built, createDialogArea binds the list to a sorted,
 * filtered ListViewer and preselects an entry. ModifyListener refreshes the viewer on text edits,
 * reselects the first visible entry and enables OK only while an approval is selected. okPressed,
 * also reached by double-click, stores the choice for getSelectedCcbApproval.
 */
package net.fenvinex.spikeclient.core.dialogs;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

import net.fenvinex.common.ui.UIPreferencesUtil;
import net.fenvinex.spike.spikeclient.jaxws.CcmsCcbApprovalTO;
import net.fenvinex.spikeclient.core.Messages;
import net.fenvinex.common.ui.sorters.StringIgnoreCaseComparator;
import net.fenvinex.spikeclient.webservices.providers.TOListContentProvider;

import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.TitleAreaDialog;
import org.eclipse.jface.viewers.DoubleClickEvent;
import org.eclipse.jface.viewers.IDoubleClickListener;
import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.jface.viewers.ListViewer;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerComparator;
import org.eclipse.jface.viewers.ViewerFilter;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.KeyEvent;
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

public class SelectCcmsCcbApprovalDialog extends TitleAreaDialog {
	/**
	 * Holds the result, which okPressed sets. display reads it as the entry to preselect, so
	 * setSelectedCcbApproval before opening seeds the selection.
	 */
	private CcmsCcbApprovalTO selectedCcbApproval;

	/**
	 * Given to the viewer by reference; getCcbApprovals exposes this same list for the caller to
	 * fill.
	 */
	private final List<CcmsCcbApprovalTO> ccbApprovals = new ArrayList<CcmsCcbApprovalTO>();

	private final List<ViewerFilter> viewFilters = new ArrayList<ViewerFilter>();

	private String title;

	private String message;

	private String errorMessage;

	private Text filterTextField;

	private ListViewer ccbApprovalViewer;

	private Button okButton;

	private Listener modifyListener;

	private UserInterfaceAdaptor selectDialogUIAdaptor;

	private IStructuredContentProvider contentProvider;

	public SelectCcmsCcbApprovalDialog(Shell parentshell, String title, String message,
			String errorMessage) {
		super(parentshell);
		this.title = title;
		this.message = message;
		this.errorMessage = errorMessage;
		this.modifyListener = new ModifyListener();
		this.contentProvider = new TOListContentProvider();
		this.selectDialogUIAdaptor = new UserInterfaceAdaptor();
		// Added at construction, so it is first in getViewFilters and is applied when
		// createDialogArea sets the filters; display does not touch filters here.
		viewFilters.add(new CcbApprovalViewFilter());
	}

	/**
	 * setTitle and setMessage need the title area that super.create builds. A caller error text is
	 * set last, so it is shown until the next validation replaces it.
	 */
	public void create() {
		super.create();
		setTitle(title);
		setMessage(message);
		if (errorMessage != null && errorMessage.length() > 0) {
			setErrorMessage(errorMessage);
		}
	}

	protected Control createDialogArea(Composite parent) {
		parent.getShell().setActive();
		Composite composite = new Composite(parent, SWT.NONE);
		composite.setLayoutData(new GridData(GridData.FILL_BOTH));
		GridLayout layout = new GridLayout();
		layout.numColumns = 2;
		composite.setLayout(layout);

		Label label = new Label(composite, SWT.NONE);
		UIPreferencesUtil.apply(label, new GridData(), UIPreferencesUtil.DIALOG_LABEL_PREFERENCE);
		label.setText(Messages
				.getString("net.fenvinex.spikeclient.core.ccmsCcbApproval.selectDialog.label.ccmsCcbApproval"));
		filterTextField = new Text(composite, SWT.BORDER);
		GridData gridData = new GridData();
		UIPreferencesUtil.apply(filterTextField, gridData, UIPreferencesUtil.DIALOG_VALUE_PREFERENCE);
		gridData.horizontalSpan = 1;

		ccbApprovalViewer = new ListViewer(composite, SWT.V_SCROLL | SWT.READ_ONLY
				| SWT.BORDER);
		gridData = new GridData();
		UIPreferencesUtil.apply(ccbApprovalViewer.getList(), gridData, UIPreferencesUtil.DIALOG_VALUE_PREFERENCE);
		ccbApprovalViewer.setContentProvider(contentProvider);
		ccbApprovalViewer.setLabelProvider(new CcbApprovalLabelProvider());
		ccbApprovalViewer.setComparator(new ViewerComparator(new StringIgnoreCaseComparator()));
		ccbApprovalViewer.setFilters(viewFilters.toArray(new ViewerFilter[viewFilters.size()]));
		ccbApprovalViewer.addDoubleClickListener(new DoubleClickListener());
		gridData.horizontalSpan = 2;
		gridData.widthHint = 200;
		// The list is 15 rows high; for example, an 18 pixel item height gives 270.
		gridData.heightHint = ccbApprovalViewer.getList().getItemHeight() * 15;
		gridData.grabExcessHorizontalSpace = true;
		gridData.horizontalAlignment = GridData.FILL;
		gridData.grabExcessVerticalSpace = true;
		gridData.verticalAlignment = GridData.FILL;

		display();
		filterTextField.addListener(SWT.Modify, modifyListener);
		filterTextField.addKeyListener((new KeyListener()));
		ccbApprovalViewer.getList().addListener(SWT.Selection, modifyListener);
		// Null only validates. okPressed's button does not exist yet, since JFace creates the
		// button bar after the dialog area; createButtonsForButtonBar validates again.
		modifyListener.handleEvent(null);
		return composite;
	}

	protected void createButtonsForButtonBar(Composite parent) {
		okButton = createButton(parent, IDialogConstants.OK_ID, IDialogConstants.OK_LABEL, true);
		okButton.setEnabled(false);
		createButton(parent, IDialogConstants.CANCEL_ID, IDialogConstants.CANCEL_LABEL, false);
		okButton.setEnabled(validate());
	}

	/**
	 * Preferred size plus 25 by 40 pixels, with width at least 400 and height between 400 and 600;
	 * for example, 500 by 320 becomes 525 by 360, then 525 by 400.
	 */
	protected Point getInitialSize() {
		Point point = getContents().computeSize(SWT.DEFAULT, SWT.DEFAULT);
		point.x += 25;
		point.y += 40;

		if (point.x < 400) {
			point.x = 400;
		}
		if (point.y < 400) {
			point.y = 400;
		}
		if (point.y > 600) {
			point.y = 600;
		}
		return point;
	}

	/**
	 * Reads the selection before super.okPressed closes the dialog and disposes the list.
	 */
	protected void okPressed() {
		selectedCcbApproval = selectDialogUIAdaptor.getCcbApproval();
		super.okPressed();
	}

	/**
	 * Assumes createDialogArea has run, since both widgets are used without a null check.
	 */
	public boolean close() {
		if (modifyListener != null) {
			filterTextField.removeListener(SWT.Modify, modifyListener);
			ccbApprovalViewer.getList().removeListener(SWT.Selection, modifyListener);
		}

		return super.close();
	}

	public CcmsCcbApprovalTO getSelectedCcbApproval() {
		return selectedCcbApproval;
	}

	public void setSelectedCcbApproval(CcmsCcbApprovalTO selectedCcbApproval) {
		this.selectedCcbApproval = selectedCcbApproval;
	}

	public List<CcmsCcbApprovalTO> getCcbApprovals() {
		return ccbApprovals;
	}

	public List<ViewerFilter> getViewFilters() {
		return viewFilters;
	}

	/**
	 * Holds no pattern of its own: the regex is rebuilt from the live text field for each element
	 * tested, so a plain refresh picks up the latest text. Elements that are not approvals are
	 * always hidden.
	 */
	class CcbApprovalViewFilter extends ViewerFilter {
		@Override
		public boolean select(Viewer viewer, Object parentElement, Object element) {
			boolean returnValue = false;
			if (element != null && element instanceof CcmsCcbApprovalTO) {
				CcmsCcbApprovalTO ccbApproval = (CcmsCcbApprovalTO) element;
				if (ccbApproval != null) {
					// filter text is matched literally as a case-insensitive substring
					String regex = "(?i).*" + Pattern.quote(selectDialogUIAdaptor.getFilterText())
							+ ".*";
					// A null id becomes the text "null" here, so it passes a filter such as nul.
					String ccbApprovalName = ccbApproval.getCcbApprovalId() + "";
					returnValue = ccbApprovalName.matches(regex);
				}
			}
			return returnValue;
		}
	}

	/**
	 * Filters are already on the viewer from createDialogArea; with no preset approval, the first
	 * visible entry is selected.
	 */
	private void display() {
		ccbApprovalViewer.setInput(ccbApprovals);
		selectDialogUIAdaptor.setCcbApproval(selectedCcbApproval);
	}

	/**
	 * Passes only while an approval is selected, showing the localized prompt otherwise and
	 * clearing the error line when one is.
	 */
	private boolean validate() {
		boolean returnValue = true;

		if (selectDialogUIAdaptor.getCcbApproval() == null) {
			setErrorMessage(Messages
					.getString("net.fenvinex.spikeclient.core.ccmsCcbApproval.selectDialog.check.ccmsCcbApproval"));
			returnValue = false;
		} else {
			setErrorMessage(null);
		}
		return returnValue;
	}

	class ModifyListener implements Listener {
		public void handleEvent(Event event) {
			if ((event != null) && (event.widget.equals(filterTextField))) {
				// A full refresh reruns CcbApprovalViewFilter against the current text, then the
				// selection jumps to the first visible entry. Selection events skip this block and
				// only revalidate.
				ccbApprovalViewer.refresh();
				selectDialogUIAdaptor.setCcbApproval(null);
			}
			boolean validated = validate();
			if (okButton != null) {
				okButton.setEnabled(validated);
			}
		}
	}

	class KeyListener implements org.eclipse.swt.events.KeyListener {
		public void keyPressed(KeyEvent e) {
			// Up and down arrows in the text field send focus to the list for keyboard navigation.
			if ((e.keyCode == SWT.ARROW_DOWN) || (e.keyCode == SWT.ARROW_UP)) {
				ccbApprovalViewer.getList().setFocus();
			}
		}

		public void keyReleased(KeyEvent e) {
		}
	}

	class DoubleClickListener implements IDoubleClickListener {
		/**
		 * Accepts the current selection through the same path as the OK button.
		 */
		public void doubleClick(DoubleClickEvent event) {
			okPressed();
		}
	}

	class UserInterfaceAdaptor {
		public String getFilterText() {
			return filterTextField.getText();
		}

		public void setFilterText(String value) {
			filterTextField.setText((value == null) ? "" : value);
		}

		/**
		 * Null when nothing is selected or the first selected element is not an approval.
		 */
		public CcmsCcbApprovalTO getCcbApproval() {
			CcmsCcbApprovalTO returnValue = null;
			IStructuredSelection structuredSelection = (IStructuredSelection) ccbApprovalViewer
					.getSelection();
			Object selection = structuredSelection.getFirstElement();
			if (selection != null && selection instanceof CcmsCcbApprovalTO) {
				returnValue = (CcmsCcbApprovalTO) selection;
			}
			return returnValue;
		}

		public void setCcbApproval(CcmsCcbApprovalTO value) {
			// Falls back to index 0 of the sorted, filtered list. If that list is empty, value
			// stays null; reveal=true scrolls a chosen entry into view.
			if (value == null) {
				value = (CcmsCcbApprovalTO) ccbApprovalViewer
						.getElementAt(0);
			}
			ccbApprovalViewer.setSelection(
					(value == null) ? null : new StructuredSelection(value), true);
		}
	}

	/**
	 * Shows the approval id as text and no icon; the comparator sorts on this text, ignoring case.
	 */
	class CcbApprovalLabelProvider extends LabelProvider {
		@Override
		public Image getImage(Object element) {
			return null;
		}

		@Override
		public String getText(Object element) {
			String returnValue = "";
			if (element != null && element instanceof CcmsCcbApprovalTO) {
				CcmsCcbApprovalTO ccbApproval = (CcmsCcbApprovalTO) element;
				if (ccbApproval != null) {
					returnValue = ccbApproval.getCcbApprovalId();
				}
			}
			return returnValue;
		}
	}

}
