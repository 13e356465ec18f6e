/*
 * A dialog that lets the user pick one account from a table and narrows the rows by a
 * case-insensitive substring typed into a filter field. Callers fill the collections returned by
 * getAccounts, getAdministrationUnitMap and getViewFilters, and may preset an account before
 * opening. createDialogArea builds the table, installs the search filter and sets the input. One
 * shared listener serves both filter edits and table selection. Text edits rebuild the regex,
 * refresh the table and select the first visible row, and every event revalidates to enable or
 * disable OK. OK or a double-click copies the current row into selectedAccount, which
 * getSelectedAccount returns once the dialog is closed.
 */
package net.fenvinex.spikeclient.core.dialogs;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

import net.fenvinex.common.ui.UIPreferencesUtil;
import net.fenvinex.spikeclient.core.Activator;
import net.fenvinex.spikeclient.core.Messages;
import net.fenvinex.common.ui.filters.RegexViewerFilter;
import net.fenvinex.common.ui.sorters.StringIgnoreCaseComparator;
import net.fenvinex.spikeclient.webservices.providers.TOListContentProvider;
import net.fenvinex.spikeclient.webservices.toimpl.SimpleAccountTOImpl;
import net.fenvinex.spikeclient.webservices.toimpl.SimpleAdministrationUnitTOImpl;

import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.TitleAreaDialog;
import org.eclipse.jface.layout.TableColumnLayout;
import org.eclipse.jface.resource.JFaceResources;
import org.eclipse.jface.viewers.ColumnLabelProvider;
import org.eclipse.jface.viewers.ColumnWeightData;
import org.eclipse.jface.viewers.DoubleClickEvent;
import org.eclipse.jface.viewers.IDoubleClickListener;
import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.TableViewerColumn;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerComparator;
import org.eclipse.jface.viewers.ViewerFilter;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.KeyEvent;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Font;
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

public class SelectAccountDialogV2 extends TitleAreaDialog {
	
	/**
	 * Serves both as input and as output. If set before the dialog area is built, display
	 * preselects it. okPressed overwrites it with whatever row is selected.
	 */
	private SimpleAccountTOImpl selectedAccount;
	/**
	 * This exact list is handed to the viewer as input in display, so callers fill it before the
	 * dialog area is created.
	 */
	private final List<SimpleAccountTOImpl> accounts = new ArrayList<SimpleAccountTOImpl>();
	/**
	 * Keyed by administration unit id. Unit names are shown only when this map holds more than one
	 * entry.
	 */
	private final Map<Long, SimpleAdministrationUnitTOImpl> administrationUnitMap = new HashMap<>();
	/**
	 * Caller-supplied filters. display appends the search filter to this same list once and
	 * installs them all on the viewer.
	 */
	private final List<ViewerFilter> viewFilters = new ArrayList<ViewerFilter>();
	
	
	private Image dialogImage = null;
	private String title;
	private String message;
	private String errorMessage;
	
	private Text filterTextField;
	private TableViewer viewer;
	private Button okButton;
	/**
	 * Registered on both the filter text (Modify) and the table (Selection). It tells the two
	 * apart by the event's widget.
	 */
	private Listener modifyListener;
	
	private UserInterfaceAdaptor selectDialogUIAdaptor;
	private IStructuredContentProvider contentProvider;
	private AccountViewerFilter searchStringFilter;
	
	public SelectAccountDialogV2(Shell parentshell, String title, String message, String errorMessage) {
		super(parentshell);
		this.title = title;
		this.message = message;
		this.errorMessage = errorMessage;

		// Search Field Listeners
		modifyListener = new ModifyListener();
			
		// Content Provider
		contentProvider = new TOListContentProvider();
		// User Interface Field Adaptor
		selectDialogUIAdaptor = new UserInterfaceAdaptor();
		// Search Filter
		searchStringFilter = new AccountViewerFilter();
	}
	
	@Override
	public void create() {
		super.create();
		
		setTitle(title);
		setMessage(message);
		// This runs after super.create, so a caller-supplied error message replaces whatever
		// validate set while the contents were built. An empty string is treated as no error.
		if (errorMessage != null && errorMessage.length() > 0) {
			setErrorMessage(errorMessage);
		}
		if (dialogImage == null) {
			dialogImage = Activator.getDefault().getImageRegistry().get("Blank.png");
		}
	}

	@Override
	protected Control createDialogArea(Composite parent) {
		parent.getShell().setActive();
		
		Composite composite = new Composite(parent, SWT.NONE);
		composite.setLayoutData(new GridData(GridData.FILL_BOTH));

		// Create UI components
		// Main layout
		GridLayout layout = new GridLayout();
		// The label and filter field share the first row. The table below spans both columns.
		layout.numColumns = 2;
		composite.setLayout(layout);

		/* Filter Section */
		// Filter Label
		Label label = new Label(composite, SWT.NONE);
		UIPreferencesUtil.apply(label, new GridData(), UIPreferencesUtil.DIALOG_LABEL_PREFERENCE);
		label.setText(Messages.getString("net.fenvinex.spikeclient.core.account.selectDialog.label.account"));
		
		// Filter
		filterTextField = new Text(composite, SWT.BORDER);
		GridData gridData = new GridData();
		UIPreferencesUtil.apply(filterTextField, gridData, UIPreferencesUtil.DIALOG_VALUE_PREFERENCE);
		gridData.horizontalSpan = 1;
		
		/***
		 * Client List
		 */
		Composite viewerComposite = new Composite(composite, SWT.BORDER);
		viewerComposite.setBackground(composite.getBackground());
		gridData = new GridData();
		gridData.grabExcessHorizontalSpace = true;
		gridData.horizontalAlignment = GridData.FILL;
		gridData.grabExcessVerticalSpace = true;
		gridData.verticalAlignment = GridData.FILL;
		gridData.horizontalSpan = layout.numColumns;
		viewerComposite.setLayoutData(gridData);
		TableColumnLayout tableColumnLayout = new TableColumnLayout();
		viewerComposite.setLayout(tableColumnLayout);

		viewer = new TableViewer(viewerComposite, SWT.FULL_SELECTION);
		viewer.setContentProvider(contentProvider);
		viewer.setLabelProvider(new AccountLabelProvider());
		viewer.getTable().setHeaderVisible(false);
		// Rows are sorted by their label text, ignoring case.
		viewer.setComparator(new ViewerComparator(new StringIgnoreCaseComparator()));
		// These filters are replaced in display once the search filter has been added.
		viewer.setFilters(viewFilters.toArray(new ViewerFilter[viewFilters.size()]));
		viewer.addDoubleClickListener(new DoubleClickListener());
		
		TableViewerColumn column = new TableViewerColumn(viewer, SWT.NONE);
		column.setLabelProvider(new AccountNameLabelProvider());
		// The weights 50 and 25 split the width 2:1 between name and unit, with at least 100
		// pixels each.
		tableColumnLayout.setColumnData(column.getColumn(), new ColumnWeightData(50, 100));
	
		column = new TableViewerColumn(viewer, SWT.NONE);
		column.setLabelProvider(new AdmininstrationUnitNameLabelProvider());
		tableColumnLayout.setColumnData(column.getColumn(), new ColumnWeightData(25, 100));
		
		
		// display needs the viewer to exist, since it installs the filters, sets the input and may
		// preselect an account.
		display();
		
		// Add listeners to fields
		filterTextField.addListener(SWT.Modify, modifyListener);
		filterTextField.addKeyListener(new KeyListener());
		viewer.getTable().addListener(SWT.Selection, modifyListener);
		
		// A null event skips the filter branch and only validates. okButton is still null here
		// because JFace builds the button bar after the dialog area, hence the null check in the
		// listener.
		modifyListener.handleEvent(null);
		
		return composite;
	}
	
	@Override
	protected void createButtonsForButtonBar(Composite parent) {
		okButton = createButton(parent, IDialogConstants.OK_ID, IDialogConstants.OK_LABEL, true);
		okButton.setEnabled(false);
		createButton(parent, IDialogConstants.CANCEL_ID, IDialogConstants.CANCEL_LABEL, false);
		// validate reads the table selection, so OK starts enabled when a preset account was
		// selected by display.
		okButton.setEnabled(validate());
	}
	
	@Override
	protected Point getInitialSize() {
		// The content size is padded and then clamped. For example, a computed 300x700 becomes
		// 325x740, then 400x600.
		Point point = getContents().computeSize(SWT.DEFAULT, SWT.DEFAULT);
		point.x += 25;
		point.y += 40;
		// Establish minimum size.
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
	
	@Override
	protected void okPressed() {
		// Details View Aspects
		selectedAccount = selectDialogUIAdaptor.getAccount();
		
		super.okPressed();
	}
	
	@Override
	public boolean close() {
		// Detaches the shared listener from both widgets before super.close disposes them.
		if (modifyListener != null) {
			filterTextField.removeListener(SWT.Modify, modifyListener);
			viewer.getTable().removeListener(SWT.Selection, modifyListener);
		}		
		return super.close();
	}
	
	public SimpleAccountTOImpl getSelectedAccount() {
		return selectedAccount;
	}

	public void setSelectedAccount(SimpleAccountTOImpl selectedAccount) {
		this.selectedAccount = selectedAccount;
	}

	/**
	 * Returns the live list, not a copy. Callers add accounts here before the dialog opens.
	 */
	public List<SimpleAccountTOImpl> getAccounts() {
		return accounts;
	}

	public Map<Long, SimpleAdministrationUnitTOImpl> getAdministrationUnitMap() {
		return administrationUnitMap;
	}

	

	public List<ViewerFilter> getViewFilters() {
		return viewFilters;
	}


	private void display() {

		// Filters
		if (!viewFilters.contains(searchStringFilter)) {
			viewFilters.add(searchStringFilter);
		}
		viewer.setFilters(viewFilters.toArray(new ViewerFilter[viewFilters.size()]));
		
		// Input
		viewer.setInput(accounts);
		
		if (selectedAccount != null) {
			selectDialogUIAdaptor.setAccount(selectedAccount);
		}
	}
	
	private boolean validate() {
		// OK is allowed only while a table row is selected. Otherwise the check message appears in
		// the title area.
		if (selectDialogUIAdaptor.getAccount() == null) {
			setErrorMessage(Messages.getString("net.fenvinex.spikeclient.core.account.selectDialog.check.account"));
			return false;
		}

		// Ok there is no errors
		setErrorMessage(null);
		
		return true;
	}
	
	class ModifyListener implements Listener {
		@Override
		public void handleEvent(Event event) {

			if (event != null && event.widget.equals(filterTextField)) {
				// The typed text goes into the pattern quoted, so it is matched literally.
				// "(?i)" ignores case and the ".*" on both sides makes it a substring match:
				// typing "smi" gives "(?i).*smi.*", which matches "Smith#123".
				String regex = "(?i).*" + Pattern.quote(selectDialogUIAdaptor.getFilterText()) + ".*";
				searchStringFilter.setRegexPattern(regex);
				
				// Refresh Viewer
				viewer.refresh(false);
				
				// Reset Selected Account
				selectDialogUIAdaptor.setAccount(null);
			}
				
			final boolean validated = validate();
			if (okButton != null) {
				okButton.setEnabled(validated);
			}
		}
	}
	
	class KeyListener implements org.eclipse.swt.events.KeyListener {
		@Override
		public void keyPressed(KeyEvent e) {
			// Up and down arrows move focus from the filter field into the table, so the user can
			// step through the matches without the mouse.
			if (e.keyCode == SWT.ARROW_DOWN || e.keyCode == SWT.ARROW_UP) {
				viewer.getTable().setFocus();
			}
		}

		@Override
		public void keyReleased(KeyEvent e) {
			
		}
		
	}

	class DoubleClickListener implements IDoubleClickListener {

		@Override
		public void doubleClick(DoubleClickEvent event) {
			// A double-click accepts the clicked row at once, just as pressing OK does.
			okPressed();
		}
		
	}

	/***
	 * User Interface Adaptor
	 */
	class UserInterfaceAdaptor {
		
		public String getFilterText() {
			return filterTextField.getText();
		}
	
		public void setFilterText(String value) {
			filterTextField.setText((value == null) ? "" : value);
		}
	
		public SimpleAccountTOImpl getAccount() {
			
			// Only the first element is used. The table is created without SWT.MULTI, so at most
			// one row is selected.
			Object selection = ((IStructuredSelection) viewer.getSelection()).getFirstElement();

			SimpleAccountTOImpl returnValue = null;
			if (selection != null && (selection instanceof SimpleAccountTOImpl)) {
				returnValue = (SimpleAccountTOImpl) selection;
			}

			return returnValue;
		}
	
		public void setAccount(SimpleAccountTOImpl value) {

			// Use the first if null
			if (value == null) {
				// getElementAt(0) is the first row in sorted, filtered order. It is null when
				// nothing matches, and then the selection is cleared.
				value = (SimpleAccountTOImpl) viewer.getElementAt(0);
			}
			
			// The true argument scrolls the table so the selected row is visible.
			viewer.setSelection((value == null) ? null : new StructuredSelection(value), true);
		}	
		
	}
	
	/***
	 * Label Provider
	 */
	class AccountLabelProvider extends LabelProvider {

		@Override
		public Image getImage(Object element) {
			return null;
		}

		@Override
		public String getText(Object element) {

			String returnValue = "";

			if (element instanceof SimpleAccountTOImpl) {
				SimpleAccountTOImpl account = (SimpleAccountTOImpl) element;
				returnValue = account.getName();
				// The unit name is appended only when more than one unit is known, giving text
				// such as "Smith - North". If the account's unit id is not in the map, only the
				// name is shown.
				if (administrationUnitMap.size() > 1) {
					SimpleAdministrationUnitTOImpl administrationUnit = administrationUnitMap.get(account.getAdministrationUnitId());
					if (administrationUnit != null) {
						returnValue = returnValue + " - " + administrationUnit.getName();
					}
				}
			} 
			return returnValue;
		}
		
	}
	
	/**
	 * Supplies the text of the first column: the account name alone.
	 */
	private class AccountNameLabelProvider extends ColumnLabelProvider {

		@Override
		public String getText(Object element) {
			String returnValue = "";
			if (element instanceof SimpleAccountTOImpl) {
				SimpleAccountTOImpl account = (SimpleAccountTOImpl) element;
				returnValue = account.getName();
			}
			return returnValue;
		}
	}
	
	private class AdmininstrationUnitNameLabelProvider extends ColumnLabelProvider {

		@Override
		public Font getFont(Object e) {
		    // The unit column is drawn in italic, dark grey text to set it apart from the account
		    // name.
		    return JFaceResources.getFontRegistry().getItalic(JFaceResources.DEFAULT_FONT);
		}
		
		@Override
		public Color getForeground(Object e) {
			return Display.getDefault().getSystemColor(SWT.COLOR_DARK_GRAY);
		}

		
		@Override
		public String getText(Object element) {
			String returnValue = "";
			if (element instanceof SimpleAccountTOImpl) {
				SimpleAccountTOImpl account = (SimpleAccountTOImpl) element;
				// Same rule as AccountLabelProvider. The cell is blank when the map has at most
				// one unit or the account's unit id is not in it.
				if (administrationUnitMap.size() > 1) {
					SimpleAdministrationUnitTOImpl administrationUnit = administrationUnitMap.get(account.getAdministrationUnitId());
					if (administrationUnit != null) {
						returnValue = administrationUnit.getName();
					}
				}
			}
			return returnValue;
		}
	}
	
	/***
	 * Filters
	 */
	class AccountViewerFilter extends RegexViewerFilter {
		
		@Override
		public boolean select(Viewer viewer, Object parentElement, Object element) {

			boolean returnValue = false;

			// The name and BPay reference are joined into one searchable string. For example, name
			// "Smith" and reference 123 give "Smith#123", so typed text can match either part. The
			// '#' is added only when a reference exists.
			if (element != null && (element instanceof SimpleAccountTOImpl)) {
				SimpleAccountTOImpl simpleAccount = (SimpleAccountTOImpl) element;
				if (simpleAccount != null) {
					StringBuilder searchableString = new StringBuilder();
					searchableString.append(simpleAccount.getName());
					if (simpleAccount.getBPayReferenceNumber() != null) {
						searchableString.append('#').append(simpleAccount.getBPayReferenceNumber());
					}
					returnValue = patternMatches(searchableString.toString());
				}
			}

			return returnValue;
		}
	}
	
}
