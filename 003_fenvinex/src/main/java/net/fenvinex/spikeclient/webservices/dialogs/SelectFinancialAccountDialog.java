/*
 * Lets the user pick one FinancialAccountTO from a list narrowed by typed text. Before the dialog
 * opens, the caller fills the live lists returned by getFinancialAccounts and getViewFilters and
 * may preset a selection. createDialogArea builds a label, a filter text field and a list viewer,
 * then display installs the filters and input and preselects an account. Each edit of the text
 * rebuilds the regex held by the search filter, refreshes the list and selects its first row.
 * ModifyListener then revalidates and toggles OK, and okPressed copies the selection into
 * selectedFinancialAccount, which the caller reads after the dialog closes.
 */
package net.fenvinex.spikeclient.webservices.dialogs;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

import net.fenvinex.common.ui.UIPreferencesUtil;
import net.fenvinex.common.ui.filters.RegexViewerFilter;
import net.fenvinex.common.ui.sorters.StringIgnoreCaseComparator;
import net.fenvinex.spike.spikeclient.jaxws.FinancialAccountTO;
import net.fenvinex.spikeclient.webservices.Messages;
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

public class SelectFinancialAccountDialog extends TitleAreaDialog {


	/**
	 * The selected financial account.
	 */
	private FinancialAccountTO selectedFinancialAccount;

	/**
	 * The list of financial accounts.
	 */
	private final List<FinancialAccountTO> financialAccounts = new ArrayList<>();

	/**
	 * The list of viewer filters.
	 */
	private final List<ViewerFilter> viewFilters = new ArrayList<>();

	/**
	 * The dialog title.
	 */
	private String title;

	/**
	 * The dialog message.
	 */
	private String message;

	/**
	 * The dialog error message.
	 */
	private String errorMessage;

	/**
	 * The filter text field.
	 */
	private Text filterTextField;

	/**
	 * The financial account viewer.
	 */
	private ListViewer financialAccountViewer;

	/**
	 * The OK button.
	 */
	private Button okButton;

	/**
	 * The modify listener for dialog field modification events.
	 */
	private Listener modifyListener;

	/**
	 * The user interface adaptor.
	 */
	private UserInterfaceAdaptor selectDialogUIAdaptor;

	/**
	 * The content provider.
	 */
	private IStructuredContentProvider contentProvider;

	/**
	 * The financial account regular expression view filter.
	 */
	private FinancialAccountViewerFilter searchStringFilter;


	/**
	 * Creates a new dialog.
	 * 
	 * @param parentshell
	 *        The parent shell.
	 * @param title
	 *        The dialog title.
	 * @param message
	 *        The dialog message.
	 * @param errorMessage
	 *        The initial error message.
	 */
	public SelectFinancialAccountDialog(final Shell parentshell,
			final String title, final String message, final String errorMessage) {
		super(parentshell);
		this.title = title;
		this.message = message;
		this.errorMessage = errorMessage;
		// The listener, adaptor and filter are created before any widget exists. They reach the
		// widgets through the outer instance only when invoked, so none of them may run before
		// createDialogArea.
		this.modifyListener = new ModifyListener();
		this.contentProvider = new TOListContentProvider();
		this.selectDialogUIAdaptor = new UserInterfaceAdaptor();
		this.searchStringFilter = new FinancialAccountViewerFilter();
	}


	/**
	 * super.create builds the dialog area and buttons, and both run validate, which may already
	 * set an error message. The title and message are set afterwards. A non-empty constructor
	 * error message then replaces the validation text; an empty or null one leaves the validation
	 * result showing.
	 */
	public void create() {
		super.create();
		setTitle(this.title);
		setMessage(this.message);
		if ((this.errorMessage != null) && (this.errorMessage.length() > 0)) {
			setErrorMessage(this.errorMessage);
		}
	}


	protected Control createDialogArea(Composite parent) {

		parent.getShell().setActive();

		Composite composite = new Composite(parent, SWT.NONE);
		composite.setLayoutData(new GridData(GridData.FILL_BOTH));
		GridLayout layout = new GridLayout();
		// Two columns: the label and text field share the first row, and the list spans both
		// columns below them.
		layout.numColumns = 2;
		composite.setLayout(layout);

		Label label = new Label(composite, SWT.NONE);
		UIPreferencesUtil.apply(label, new GridData(), UIPreferencesUtil.DIALOG_LABEL_PREFERENCE);
		label.setText(Messages.getString("net.fenvinex.spikeclient.core.financialAccount.selectDialog.label.financialAccount"));

		this.filterTextField = new Text(composite, SWT.BORDER);

		GridData gridData = new GridData();
		UIPreferencesUtil.apply(this.filterTextField, gridData, UIPreferencesUtil.DIALOG_VALUE_PREFERENCE);
		gridData.horizontalSpan = 1;

		this.financialAccountViewer = new ListViewer(composite, (SWT.V_SCROLL
				| SWT.READ_ONLY | SWT.BORDER));

		// The hints set below are applied to this same GridData object after it has been passed to
		// UIPreferencesUtil.apply.
		gridData = new GridData();
		UIPreferencesUtil.apply(this.financialAccountViewer.getList(), gridData, UIPreferencesUtil.DIALOG_VALUE_PREFERENCE);
		this.financialAccountViewer.setContentProvider(this.contentProvider);
		this.financialAccountViewer.setLabelProvider(new FinancialAccountLabelProvider());
		this.financialAccountViewer.setComparator(new ViewerComparator(
				new StringIgnoreCaseComparator()));
		this.financialAccountViewer.addDoubleClickListener(new DoubleClickListener());

		gridData.horizontalSpan = 2;
		gridData.widthHint = 200;
		// Sizes the list to about fifteen rows; with an item height of 18 pixels the hint is 18 *
		// 15 = 270 pixels.
		gridData.heightHint = this.financialAccountViewer.getList().getItemHeight() * 15;
		gridData.grabExcessHorizontalSpace = true;
		gridData.horizontalAlignment = GridData.FILL;
		gridData.grabExcessVerticalSpace = true;
		gridData.verticalAlignment = GridData.FILL;

		// display must run after the content provider, label provider and comparator are set, so
		// the preselection picks from the sorted, filtered rows.
		display();

		this.filterTextField.addListener(SWT.Modify, this.modifyListener);
		this.filterTextField.addKeyListener(new KeyListener());
		this.financialAccountViewer.getList().addListener(SWT.Selection, this.modifyListener);

		// Runs validation once by hand. A null event skips the filter branch, and okButton is
		// still null here because the button bar is built after the dialog area, so only the error
		// message is updated.
		this.modifyListener.handleEvent(null);

		return composite;

	}


	/**
	 * OK is enabled only after validate has checked the current selection that display set up.
	 */
	protected void createButtonsForButtonBar(Composite parent) {
		this.okButton = createButton(parent, IDialogConstants.OK_ID,
				IDialogConstants.OK_LABEL, true);
		this.okButton.setEnabled(false);
		createButton(parent, IDialogConstants.CANCEL_ID,
				IDialogConstants.CANCEL_LABEL, false);
		this.okButton.setEnabled(validate());

	}


	/**
	 * Adds a margin to the preferred size, then keeps the width at least 400 and the height
	 * between 400 and 600. For example, a preferred size of 300x620 becomes 325x660, then 400x600.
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
	 * The selection is read before super.okPressed closes the dialog, because the list cannot be
	 * queried once the dialog's widgets are disposed. Double-click also reaches this method.
	 */
	protected void okPressed() {
		this.selectedFinancialAccount = this.selectDialogUIAdaptor.getFinancialAccount();
		super.okPressed();

	}


	/**
	 * The listeners are detached before super.close disposes the widgets they are attached to.
	 */
	public boolean close() {

		if (this.modifyListener != null) {
			this.filterTextField.removeListener(SWT.Modify, this.modifyListener);
			this.financialAccountViewer.getList().removeListener(SWT.Selection, this.modifyListener);
		}

		return super.close();

	}


	/**
	 * Gets the selected financial account.
	 * 
	 * @return The selected financial account.
	 */
	public FinancialAccountTO getSelectedFinancialAccount() {
		// Stays at the preset value, or null, unless OK was pressed; Cancel leaves it unchanged.
		return this.selectedFinancialAccount;
	}


	/**
	 * Sets the selected financial account.
	 * 
	 * @param selectedFinancialAccount
	 *        The selected financial account.
	 */
	public void setSelectedFinancialAccount(FinancialAccountTO selectedFinancialAccount) {
		this.selectedFinancialAccount = selectedFinancialAccount;
	}


	/**
	 * Gets the list of financial accounts.
	 * 
	 * @return The list of financial accounts.
	 */
	public List<FinancialAccountTO> getFinancialAccounts() {
		// This is the same list that display passes as viewer input, so accounts must be added
		// before the dialog opens.
		return this.financialAccounts;
	}


	/**
	 * Gets the list of viewer filters.
	 * 
	 * @return the list of viewer filters.
	 */
	public List<ViewerFilter> getViewFilters() {
		// Filters added here before opening are installed together with the search filter, and an
		// account is shown only if every filter accepts it.
		return this.viewFilters;
	}


	/**
	 * Applies the filters, sets the viewer input and the initial selection.
	 */
	private void display() {
		// createDialogArea runs on each open, so the contains check keeps the search filter from
		// being added twice when the dialog is reopened.
		if (!this.viewFilters.contains(this.searchStringFilter)) {
			this.viewFilters.add(this.searchStringFilter);
		}
		this.financialAccountViewer.setFilters(this.viewFilters.toArray(new ViewerFilter[this.viewFilters.size()]));
		this.financialAccountViewer.setInput(this.financialAccounts);
		// Preselects the stored account, or the first shown row when none is stored.
		this.selectDialogUIAdaptor.setFinancialAccount(this.selectedFinancialAccount);
	}


	/**
	 * Validates the contents of the dialog. Returns the result of the dialog's validation.
	 * 
	 * @return True if the dialog is valid; otherwise returns false.
	 */
	private boolean validate() {

		/* validate the financial account selected */
		if (this.selectDialogUIAdaptor.getFinancialAccount() == null) {

			// validate has a side effect: it sets or clears the title-area error, as well as
			// returning the result.
			setErrorMessage(Messages.getString("net.fenvinex.spikeclient.core.financialAccount.selectDialog.check.financialAccount"));
			return false;

		}

		setErrorMessage(null);
		return true;

	}

	/*
	 * inner class for the modify listener
	 */
	class ModifyListener implements Listener {

		public void handleEvent(Event event) {

			/* update the viewer if the filter text is modified */
			if ((event != null) && event.widget.equals(SelectFinancialAccountDialog.this.filterTextField)) {
				// The typed text is quoted and wrapped for a case-insensitive substring match. For
				// example, "a.b" becomes (?i).*\Qa.b\E.*, which matches "Data.Bank" but not "aXb".
				String regex = "(?i).*" + Pattern.quote(SelectFinancialAccountDialog.this.selectDialogUIAdaptor.getFilterText()) + ".*";
				SelectFinancialAccountDialog.this.searchStringFilter.setRegexPattern(regex);
				// The false argument reapplies the filters without relabeling the existing items.
				SelectFinancialAccountDialog.this.financialAccountViewer.refresh(false);
				// After refiltering, the first row now shown is selected, so OK stays enabled
				// whenever any account matches.
				SelectFinancialAccountDialog.this.selectDialogUIAdaptor.setFinancialAccount(null);
			}

			// Runs on every event, so OK is enabled exactly when an account is selected. okButton
			// is null during the first call made from createDialogArea.
			boolean validated = validate();
			if (SelectFinancialAccountDialog.this.okButton != null) {
				SelectFinancialAccountDialog.this.okButton.setEnabled(validated);
			}
		}

	}

	/*
	 * key listener
	 */
	class KeyListener implements org.eclipse.swt.events.KeyListener {
		public void keyPressed(KeyEvent e) {
			if ((e.keyCode == SWT.ARROW_DOWN) || (e.keyCode == SWT.ARROW_UP)) {
				// Up and down arrows move focus from the text field to the list, so the user can
				// choose an account with the keyboard.
				SelectFinancialAccountDialog.this.financialAccountViewer.getList().setFocus();
			}
		}


		public void keyReleased(KeyEvent e) {

		}
	}

	/*
	 * inner class for the double click listener
	 */
	class DoubleClickListener implements IDoubleClickListener {
		public void doubleClick(DoubleClickEvent event) {
			okPressed();
		}
	}

	/*
	 * inner class for the dialog user interface adaptor
	 */
	class UserInterfaceAdaptor {

		public String getFilterText() {
			return SelectFinancialAccountDialog.this.filterTextField.getText();
		}


		public void setFilterText(String value) {
			SelectFinancialAccountDialog.this.filterTextField.setText((value == null ? "" : value));
		}


		public FinancialAccountTO getFinancialAccount() {
			// Returns the first selected element when it is a FinancialAccountTO, and null
			// otherwise.
			Object selection = ((IStructuredSelection) SelectFinancialAccountDialog.this.financialAccountViewer.getSelection()).getFirstElement();
			FinancialAccountTO returnValue = ((selection != null) && (selection instanceof FinancialAccountTO) ? (FinancialAccountTO) selection
					: null);
			return returnValue;
		}


		public void setFinancialAccount(FinancialAccountTO value) {
			if (value == null) {
				// A null value asks for the first row shown, which is the top of the sorted,
				// filtered list.
				value = (FinancialAccountTO) SelectFinancialAccountDialog.this.financialAccountViewer.getElementAt(0);
			}
			// The true argument reveals the selected item by scrolling it into view.
			SelectFinancialAccountDialog.this.financialAccountViewer.setSelection((value == null ? null : new StructuredSelection(value)), true);
		}

	}

	/*
	 * inner class for the financial account label provider
	 */
	class FinancialAccountLabelProvider extends LabelProvider {

		public Image getImage(Object element) {
			return null;
		}

		/**
		 * Accounts with a null name get an empty label. The viewer comparator sorts rows by these
		 * labels, ignoring case.
		 */
		public String getText(Object element) {
			String returnValue = "";
			if ((element != null) && (element instanceof FinancialAccountTO)) {
				FinancialAccountTO financialAccount = (FinancialAccountTO) element;
				if ((financialAccount != null) && (financialAccount.getName() != null)) {
					returnValue = financialAccount.getName();
				}
			}
			return returnValue;
		}

	}

	/*
	 * inner class for the view filter
	 */
	class FinancialAccountViewerFilter extends RegexViewerFilter {

		public FinancialAccountViewerFilter() {
			super();
		}


		/**
		 * Accounts with a null name are always hidden. Every other account is tested by
		 * patternMatches against the pattern that ModifyListener last set.
		 */
		public boolean select(Viewer viewer, Object parentElement, Object element) {

			boolean returnValue = false;

			/* select only financial accounts */
			if ((element != null) && (element instanceof FinancialAccountTO)) {
				FinancialAccountTO financialAccount = (FinancialAccountTO) element;
				if ((financialAccount != null) && (financialAccount.getName() != null)) {
					returnValue = patternMatches(financialAccount.getName());
				}
			}

			return returnValue;
		}

	}


}
