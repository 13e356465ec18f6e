/*
 * A dialog that lets the user pick one account from a list the caller supplies, narrowed by a
 * case-insensitive search field and a status combo whose "active" choice adds a filter built from
 * ids the web-service client reports. The caller fills the live collections returned by
 * getAccounts(), getAdministrationUnitMap() and getViewFilters() and may preset a status and an
 * account before opening. createDialogArea builds the widgets, attaches one shared ModifyListener,
 * and calls display() to install filters, input and initial selections. Each handled event re-runs
 * validate(), so OK is enabled only while a table row is selected. okPressed copies that row into
 * selectedAccount, which getSelectedAccount() returns after the dialog closes.
 */
package net.fenvinex.spikeclient.core.dialogs;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Pattern;

import net.fenvinex.common.ui.UIPreferencesUtil;
import net.fenvinex.spikeclient.core.Activator;
import net.fenvinex.spikeclient.core.Messages;
import net.fenvinex.common.ui.filters.RegexViewerFilter;
import net.fenvinex.common.ui.sorters.StringIgnoreCaseComparator;
import net.fenvinex.spikeclient.webservices.SpikeWSClient;
import net.fenvinex.spikeclient.webservices.filters.AccountFilter;
import net.fenvinex.spikeclient.webservices.providers.AbstractLookupMapLabelProvider;
import net.fenvinex.spikeclient.webservices.providers.TOListContentProvider;
import net.fenvinex.spikeclient.webservices.toimpl.SimpleAccountTOImpl;
import net.fenvinex.spikeclient.webservices.toimpl.SimpleAdministrationUnitTOImpl;

import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.TitleAreaDialog;
import org.eclipse.jface.layout.TableColumnLayout;
import org.eclipse.jface.resource.JFaceResources;
import org.eclipse.jface.viewers.ColumnLabelProvider;
import org.eclipse.jface.viewers.ColumnWeightData;
import org.eclipse.jface.viewers.ComboViewer;
import org.eclipse.jface.viewers.DoubleClickEvent;
import org.eclipse.jface.viewers.IDoubleClickListener;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.jface.viewers.SelectionChangedEvent;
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
import org.eclipse.swt.widgets.Widget;

public class SelectAccountDialog extends TitleAreaDialog {

	/**
	 * Gives the status combo its text: getLookupKey accepts only Long elements and returns null
	 * for anything else, getValueText shows the mapped string unchanged, and the map is
	 * accountStatusMap, wired in by the constructor.
	 */
	private class AccountStatusLabelProvider extends AbstractLookupMapLabelProvider<Long, String> {

		@Override
		protected Long getLookupKey(Object element) {
			return element instanceof Long ? (Long) element : null;
		}

		@Override
		protected String getValueText(String value) {
			return value;
		}

	}

	/**
	 * Keys of the status combo; ModifyListener installs activeAccountFilter only for
	 * STATUS_ACTIVE_ID and removes it for any other selection.
	 */
	public final static Long STATUS_ANY_ID = 1L;

	public final static Long STATUS_ACTIVE_ID = 2L;

	/**
	 * Preset by the caller to preselect a row and overwritten by okPressed with the chosen row;
	 * after Cancel it keeps the caller's value.
	 */
	private SimpleAccountTOImpl selectedAccount;

	/**
	 * Only read by display(), where null means STATUS_ANY_ID; the combo's choice is not written
	 * back here on OK.
	 */
	private Long selectedAccountStatus;

	/**
	 * Handed to the table as its input in display(), so it must be filled before the dialog area
	 * is built.
	 */
	private final List<SimpleAccountTOImpl> accounts;

	/**
	 * Keyed by administration unit id; unit names are shown only while this map holds more than
	 * one entry.
	 */
	private final Map<Long, SimpleAdministrationUnitTOImpl> administrationUnitMap;

	private final Map<Long, String> accountStatusMap;

	/**
	 * Caller-supplied filters; display() appends searchStringFilter and ModifyListener adds or
	 * removes activeAccountFilter, so this list mirrors the filters set on the table.
	 */
	private final List<ViewerFilter> viewFilters;

	private Image dialogImage = null;

	private String title;

	private String message;

	private String errorMessage;

	private Text filterTextField;

	private Label accountStatusLabel;

	private ComboViewer accountStatusViewer;

	private final AccountStatusLabelProvider accountStatusLabelProvider;

	private TableViewer viewer;

	private Button okButton;

	/**
	 * One instance serves the filter text, the table selection and the status combo, and close()
	 * detaches it from all three.
	 */
	private ModifyListener modifyListener;

	private UserInterfaceAdaptor selectDialogUIAdaptor;

	private IStructuredContentProvider contentProvider;

	private final ViewerComparator viewerComparator;

	private SearchStringViewerFilter searchStringFilter;

	private AccountFilter activeAccountFilter;

	/**
	 * Creates only collections and helpers; the widgets stay null until createDialogArea, so the
	 * UserInterfaceAdaptor can't be used before then.
	 */
	public SelectAccountDialog(final Shell parentshell, final String title, final String message,
			final String errorMessage) {
		super(parentshell);
		accounts = new ArrayList<SimpleAccountTOImpl>();
		administrationUnitMap = new HashMap<Long, SimpleAdministrationUnitTOImpl>();
		viewFilters = new ArrayList<ViewerFilter>();
		this.title = title;
		this.message = message;
		this.errorMessage = errorMessage;
		accountStatusMap = new HashMap<Long, String>();
		accountStatusLabelProvider = new AccountStatusLabelProvider();
		accountStatusLabelProvider.setLookupMap(accountStatusMap);
		modifyListener = new ModifyListener();
		contentProvider = new TOListContentProvider();
		viewerComparator = new ViewerComparator(new StringIgnoreCaseComparator());
		selectDialogUIAdaptor = new UserInterfaceAdaptor();
		searchStringFilter = new SearchStringViewerFilter();
		activeAccountFilter = new AccountFilter();
		loadAccountStatusMap();
	}

	/**
	 * clear() first, so a repeated load leaves exactly the two localized entries.
	 */
	private void loadAccountStatusMap() {
		accountStatusMap.clear();
		accountStatusMap.put(STATUS_ANY_ID, Messages.getString("net.fenvinex.spikeclient.core.accounts.status.any"));
		accountStatusMap.put(STATUS_ACTIVE_ID, Messages.getString("net.fenvinex.spikeclient.core.accounts.status.active"));
	}

	@Override
	public void create() {
		// super.create() builds the title area, dialog area and button bar, so validate() has
		// already set or cleared the error text; a non-empty preset error message then replaces it
		// until the next handled event.
		super.create();
		setTitle(title);
		setMessage(message);
		if (errorMessage != null && errorMessage.length() > 0) {
			setErrorMessage(errorMessage);
		}
		if (dialogImage == null) {
			dialogImage = Activator.getDefault().getImageRegistry().get("Blank.png");
		}
	}

	@Override
	protected Control createDialogArea(final Composite parent) {
		parent.getShell().setActive();

		// Two columns: labels on the left and inputs on the right, with the table spanning both.
		final Composite composite = new Composite(parent, SWT.NONE);
		composite.setLayoutData(new GridData(GridData.GRAB_HORIZONTAL | GridData.GRAB_VERTICAL
				| GridData.FILL_HORIZONTAL | GridData.FILL_VERTICAL));
		final GridLayout layout = new GridLayout();
		layout.numColumns = 2;
		composite.setLayout(layout);

		Label label = new Label(composite, SWT.NONE);
		UIPreferencesUtil.apply(label, new GridData(), UIPreferencesUtil.DIALOG_LABEL_PREFERENCE);
		label.setText(Messages.getString("net.fenvinex.spikeclient.core.account.selectDialog.label.account"));

		filterTextField = new Text(composite, SWT.BORDER);
		GridData gridData = new GridData();
		UIPreferencesUtil.apply(filterTextField, gridData, UIPreferencesUtil.DIALOG_VALUE_PREFERENCE);
		gridData.horizontalSpan = 1;

		accountStatusLabel = new Label(composite, SWT.NONE);
		UIPreferencesUtil.apply(accountStatusLabel, new GridData(), UIPreferencesUtil.DIALOG_LABEL_PREFERENCE);
		accountStatusLabel.setText(Messages.getString("net.fenvinex.spikeclient.core.account.selectDialog.label.status"));

		// Read-only, so only the map's status ids can be chosen; it shares the content provider
		// and comparator with the table.
		accountStatusViewer = new ComboViewer(composite, SWT.READ_ONLY | SWT.BORDER);
		gridData = new GridData();
		UIPreferencesUtil.apply(accountStatusViewer.getCombo(), gridData, UIPreferencesUtil.DIALOG_VALUE_PREFERENCE);
		accountStatusViewer.setContentProvider(contentProvider);
		accountStatusViewer.setLabelProvider(accountStatusLabelProvider);
		accountStatusViewer.setComparator(viewerComparator);
		gridData.widthHint = 200;

		// TableColumnLayout must be the layout of a parent that holds the table alone, hence this
		// extra composite.
		final Composite viewerComposite = new Composite(composite, SWT.BORDER);
		viewerComposite.setBackground(composite.getBackground());
		gridData = new GridData();
		gridData.grabExcessHorizontalSpace = true;
		gridData.horizontalAlignment = SWT.FILL;
		gridData.grabExcessVerticalSpace = true;
		gridData.verticalAlignment = SWT.FILL;
		gridData.horizontalSpan = layout.numColumns;
		viewerComposite.setLayoutData(gridData);

		final TableColumnLayout tableColumnLayout = new TableColumnLayout();
		viewerComposite.setLayout(tableColumnLayout);

		viewer = new TableViewer(viewerComposite, SWT.FULL_SELECTION | SWT.VIRTUAL);
		viewer.setContentProvider(contentProvider);
		viewer.setLabelProvider(new AccountLabelProvider());
		viewer.getTable().setHeaderVisible(false);
		viewer.setComparator(viewerComparator);

		viewer.setFilters(viewFilters.toArray(new ViewerFilter[viewFilters.size()]));
		viewer.addDoubleClickListener(new DoubleClickListener());

		TableViewerColumn column = new TableViewerColumn(viewer, SWT.NONE);
		column.setLabelProvider(new AccountNameLabelProvider());
		// Weights 50 and 25 share the spare width two to one between name and unit columns, each
		// at least 100 pixels wide.
		tableColumnLayout.setColumnData(column.getColumn(), new ColumnWeightData(50, 100));

		column = new TableViewerColumn(viewer, SWT.NONE);
		column.setLabelProvider(new AdmininstrationUnitNameLabelProvider());
		tableColumnLayout.setColumnData(column.getColumn(), new ColumnWeightData(25, 100));

		// Listeners are attached before display(), which then sets the initial selections.
		filterTextField.addListener(SWT.Modify, modifyListener);
		filterTextField.addKeyListener(new KeyListener());
		viewer.getTable().addListener(SWT.Selection, modifyListener);
		accountStatusViewer.addSelectionChangedListener(modifyListener);

		display();

		return composite;
	}

	@Override
	protected void createButtonsForButtonBar(final Composite parent) {
		// Starts disabled and is then enabled from validate(), which reports whether display()
		// left a row selected.
		okButton = createButton(parent, IDialogConstants.OK_ID, IDialogConstants.OK_LABEL, true);
		okButton.setEnabled(false);
		createButton(parent, IDialogConstants.CANCEL_ID, IDialogConstants.CANCEL_LABEL, false);
		okButton.setEnabled(validate());
	}

	@Override
	protected Point getInitialSize() {
		// Preferred size plus a margin, then clamped: width at least 400, height from 400 to 600.
		// For example 350 by 700 becomes 375 by 740, then 400 by 600.
		final Point point = getContents().computeSize(-1, -1);
		// Add some pixels to the height and width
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

	@Override
	protected void okPressed() {
		// Read before super.okPressed(), which closes the dialog and disposes the table;
		// double-clicks also come through here.
		selectedAccount = selectDialogUIAdaptor.getAccount();
		super.okPressed();
	}

	@Override
	public boolean close() {
		// The removals need the widgets built in createDialogArea and run before super.close()
		// disposes them.
		if (modifyListener != null) {
			filterTextField.removeListener(SWT.Modify, modifyListener);
			viewer.getTable().removeListener(SWT.Selection, modifyListener);
			accountStatusViewer.removeSelectionChangedListener(modifyListener);
		}
		return super.close();
	}

	public SimpleAccountTOImpl getSelectedAccount() {
		return selectedAccount;
	}

	public void setSelectedAccount(final SimpleAccountTOImpl selectedAccount) {
		this.selectedAccount = selectedAccount;
	}

	/**
	 * Returns the field itself, not a copy, so callers add rows through it.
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

	public Long getSelectedAccountStatus() {
		return selectedAccountStatus;
	}

	public void setSelectedAccountStatus(final Long selectedAccountStatus) {
		this.selectedAccountStatus = selectedAccountStatus;
	}

	private void display() {

		// The active ids feed activeAccountFilter, which only takes effect once the Active status
		// is chosen.
		final SpikeWSClient wsClient = net.fenvinex.spikeclient.webservices.Activator.getDefault().getClient();

		final Set<Long> activeAccountIds = wsClient.getActiveAccountIds();
		
		activeAccountFilter.setAccountIds(activeAccountIds);
		
		// The contains check keeps a repeated display() from adding the search filter twice.
		if (!viewFilters.contains(searchStringFilter)) {
			viewFilters.add(searchStringFilter);
		}

		// The combo lists the map's keys; their text comes from AccountStatusLabelProvider.
		accountStatusViewer.setInput(accountStatusMap != null ? accountStatusMap.keySet() : null);
		if (selectedAccountStatus == null) {
			selectDialogUIAdaptor.setAccountStatusId(STATUS_ANY_ID);
		} else {
			selectDialogUIAdaptor.setAccountStatusId(selectedAccountStatus);
		}
		// Replaces the table's filters with everything now in viewFilters, including the search
		// filter added above.
		viewer.setFilters(viewFilters.toArray(new ViewerFilter[viewFilters.size()]));
		viewer.setInput(accounts);
		// Without a preset account no row is selected, so validate() keeps OK disabled.
		if (selectedAccount != null) {
			selectDialogUIAdaptor.setAccount(selectedAccount);
		}
	}

	/**
	 * True only when the table has a selected account; as a side effect it shows the check message
	 * or clears the error text, including a preset one.
	 */
	private boolean validate() {
		if (selectDialogUIAdaptor.getAccount() == null) {
			setErrorMessage(Messages.getString("net.fenvinex.spikeclient.core.account.selectDialog.check.account"));
			return false;
		}
		setErrorMessage(null);
		return true;
	}

	/**
	 * Adapts JFace selection events to handleEvent by building a synthetic SWT.Modify event whose
	 * widget is the combo.
	 */
	class ModifyListener implements Listener, ISelectionChangedListener {

		@Override
		public void selectionChanged(final SelectionChangedEvent selectionChangedEvent) {
			Event event = null;
			if (selectionChangedEvent.getSource() instanceof ComboViewer) {
				final ComboViewer viewer = (ComboViewer) selectionChangedEvent.getSource();
				Object combo = null;
				// getCombo() is tried only if getCCombo() throws; the event is dispatched only
				// when one of them yields a widget.
				try {
					combo = viewer.getCCombo();
				} catch (final Exception e) {
					try {
						combo = viewer.getCombo();
					} catch (final Exception e1) {
					}
				}
				event = new Event();
				event.widget = (Widget) combo;
				event.type = SWT.Modify;
			}
			if (event != null && event.widget != null) {
				handleEvent(event);
			}
		}

		@Override
		public void handleEvent(final Event event) {
			if (event != null) {
				// A table Selection event matches neither branch and only re-validates.
				if (event.widget.equals(filterTextField)) {
					// Typed text goes into the pattern quoted and matches anywhere,
					// case-insensitively. For example, "smi" gives "(?i).*smi.*", which matches
					// "Smith". Empty text gives "(?i).*.*", which matches everything.
					final String regex = "(?i).*" + Pattern.quote(selectDialogUIAdaptor.getFilterText()) + ".*";
					searchStringFilter.setRegexPattern(regex);
					// refresh(false) re-applies filters and sorting without relabelling existing
					// items.
					viewer.refresh(false);
					// Passing null selects the first visible row, so after typing the top
					// remaining match is preselected and OK can be enabled; if no row matches, the
					// selection is cleared.
					selectDialogUIAdaptor.setAccount(null);
				}
				// Compared with getCombo(), the widget selectionChanged builds its event from when
				// getCCombo() throws.
				if (event.widget.equals(accountStatusViewer.getCombo())) {
					final Long accountStatusId = selectDialogUIAdaptor.getAccountStatusId();
					if (STATUS_ACTIVE_ID.equals(accountStatusId)) {
						// The contains checks keep the filter from being added or removed twice,
						// so picking the same status again causes no refresh.
						if (!viewFilters.contains(activeAccountFilter)) {
							viewFilters.add(activeAccountFilter);
							viewer.addFilter(activeAccountFilter);
							viewer.refresh(false);
						}
					} else {
						if (viewFilters.contains(activeAccountFilter)) {
							viewFilters.remove(activeAccountFilter);
							viewer.removeFilter(activeAccountFilter);
							viewer.refresh(false);
						}
					}

				}
			}
			// okButton is null for events that arrive before createButtonsForButtonBar runs.
			final boolean validated = validate();
			if (okButton != null) {
				okButton.setEnabled(validated);
			}
		}
	}

	/**
	 * Up or down arrow in the search field moves focus to the table so matches can be browsed from
	 * the keyboard; the class name shadows SWT's interface, hence the qualified name.
	 */
	class KeyListener implements org.eclipse.swt.events.KeyListener {

		@Override
		public void keyPressed(final KeyEvent e) {
			if (e.keyCode == SWT.ARROW_DOWN || e.keyCode == SWT.ARROW_UP) {
				viewer.getTable().setFocus();
			}
		}

		@Override
		public void keyReleased(final KeyEvent e) {
			/* not interested in key release events */
		}
	}

	/**
	 * A double-click on a row acts like pressing OK.
	 */
	class DoubleClickListener implements IDoubleClickListener {

		@Override
		public void doubleClick(final DoubleClickEvent event) {
			okPressed();
		}
	}

	/**
	 * Typed access to the widgets, usable only between createDialogArea and close().
	 */
	class UserInterfaceAdaptor {

		public void lockAccountStatus(final boolean locked) {
			accountStatusViewer.getCombo().setEnabled(!locked);
		}

		public Long getAccountStatusId() {
			// Null when nothing is selected or the first element isn't a Long.
			final Object selection = ((IStructuredSelection) accountStatusViewer.getSelection()).getFirstElement();

			final Long returnValue = (selection != null) && selection instanceof Long ? (Long) selection : null;

			return returnValue;

		}

		public void setAccountStatusId(final Long newValue) {
			// A null id clears the combo selection; true asks the viewer to reveal the chosen
			// entry.
			accountStatusViewer.setSelection(newValue == null ? null : new StructuredSelection(newValue), true);
		}

		public String getFilterText() {
			return filterTextField.getText();
		}

		public void setFilterText(final String value) {
			// Null becomes empty text, which the search pattern treats as matching every row.
			filterTextField.setText(value == null ? "" : value);
		}

		public SimpleAccountTOImpl getAccount() {
			// Null when no row is selected or the first element isn't an account.
			final Object selection = ((IStructuredSelection) viewer.getSelection()).getFirstElement();

			final SimpleAccountTOImpl returnValue = (selection != null)
					&& selection instanceof SimpleAccountTOImpl ? (SimpleAccountTOImpl) selection : null;

			return returnValue;

		}

		public void setAccount(SimpleAccountTOImpl value) {
			// Null means the first row currently shown after sorting and filtering; on an empty
			// table getElementAt(0) is null and the selection is cleared.
			if (value == null) {
				value = (SimpleAccountTOImpl) viewer.getElementAt(0);

			}
			viewer.setSelection(value == null ? null : new StructuredSelection(value), true);
		}
	}

	/**
	 * Viewer-level text: the account name, with " - " and the unit name appended when more than
	 * one unit is known and the unit is found, e.g. "Savings - North".
	 */
	class AccountLabelProvider extends LabelProvider {

		@Override
		public Image getImage(final Object element) {
			return null;
		}

		@Override
		public String getText(final Object element) {
			String returnValue = "";
			if (element instanceof SimpleAccountTOImpl) {
				final SimpleAccountTOImpl account = (SimpleAccountTOImpl) element;
				returnValue = account.getName();
				// With one unit or none the suffix is left out, since it would not tell rows
				// apart.
				if (administrationUnitMap.size() > 1) {
					final SimpleAdministrationUnitTOImpl administrationUnit = administrationUnitMap.get(account.getAdministrationUnitId());
					if (administrationUnit != null) {
						returnValue += " - " + administrationUnit.getName();
					}
				}
			}
			return returnValue;
		}
	}

	private class AccountNameLabelProvider extends ColumnLabelProvider {
		public String getText(final Object element) {
			String returnValue = "";
			if (element instanceof SimpleAccountTOImpl) {
				final SimpleAccountTOImpl account = (SimpleAccountTOImpl) element;
				returnValue = account.getName();
			}
			return returnValue;
		}
	}

	/**
	 * Second column, drawn in italic default font and dark gray; it is blank when the map has at
	 * most one entry or the account's unit id is missing from it.
	 */
	private class AdmininstrationUnitNameLabelProvider extends ColumnLabelProvider {

		public Font getFont(final Object element) {
			return JFaceResources.getFontRegistry().getItalic(JFaceResources.DEFAULT_FONT);
		}

		public Color getForeground(final Object element) {
			return Display.getDefault().getSystemColor(SWT.COLOR_DARK_GRAY);
		}
		

		public String getText(final Object element) {
			String returnValue = "";
			if (element instanceof SimpleAccountTOImpl) {
				final SimpleAccountTOImpl account = (SimpleAccountTOImpl) element;
				if (administrationUnitMap.size() > 1) {
					final SimpleAdministrationUnitTOImpl administrationUnit = administrationUnitMap.get(account.getAdministrationUnitId());
					if (administrationUnit != null) {
						returnValue = administrationUnit.getName();
					}
				}
			}
			return returnValue;
		}
	}

	/**
	 * Matches against the name plus '#' and the BPay reference when present, so searching "123"
	 * finds an account whose text is "Smith#123".
	 */
	class SearchStringViewerFilter extends RegexViewerFilter {

		@Override
		public boolean select(final Viewer viewer, final Object parentElement, final Object element) {
			boolean returnValue = false;
			if (element != null && element instanceof SimpleAccountTOImpl) {
				final SimpleAccountTOImpl account = (SimpleAccountTOImpl) element;
				if (account != null) {
					final StringBuilder searchableString = new StringBuilder();
					searchableString.append(account.getName());
					if (account.getBPayReferenceNumber() != null) {
						searchableString.append('#').append(account.getBPayReferenceNumber());
					}

					returnValue = patternMatches(searchableString.toString());
				}
			}
			return returnValue;
		}
	}

}
