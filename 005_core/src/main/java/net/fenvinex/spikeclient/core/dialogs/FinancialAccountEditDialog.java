package net.fenvinex.spikeclient.core.dialogs;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.fenvinex.common.ui.UIPreferencesUtil;
import net.fenvinex.spike.spikeclient.jaxws.FinancialAccountCombinationTO;
import net.fenvinex.spike.spikeclient.jaxws.FinancialAccountTO;
import net.fenvinex.spike.spikeclient.jaxws.FinancialAccountTypeTO;
import net.fenvinex.spike.spikeclient.jaxws.GeneralLedgerAccountTypeTO;
import net.fenvinex.spike.spikeclient.jaxws.PostingAccountTypeTO;
import net.fenvinex.spikeclient.core.Messages;
import net.fenvinex.spikeclient.core.filters.FinancialAccountTypeGeneralLedgerAccountTypeFilter;
import net.fenvinex.spikeclient.core.filters.PostingAccountTypeGeneralLedgerAccountTypeFilter;
import net.fenvinex.spikeclient.core.providers.AdministrationUnitIdLabelProvider;
import net.fenvinex.spikeclient.core.providers.FinancialAccountCombinationLabelProvider;
import net.fenvinex.spikeclient.core.providers.FinancialAccountTypeIdLabelProvider;
import net.fenvinex.spikeclient.core.providers.GeneralLedgerAccountTypeIdLabelProvider;
import net.fenvinex.spikeclient.core.providers.PostingAccountTypeIdLabelProvider;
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
import org.eclipse.jface.window.Window;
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

public class FinancialAccountEditDialog extends TitleAreaDialog {
	// Dialog Preferences
	// Show Administration Unit
	private boolean showAdministrationUnit = true;

	// Indicator to Lock the Administration Unit
	private boolean lockAdministrationUnit = false;

	// Show Financial Account Type
	private boolean showFinancialAccountType = true;

	// Indicator to Lock the Financial Account Type
	private boolean lockFinancialAccountType = false;

	// Indicator to Validate on Display
	private boolean validateOnDisplay = false;

	// Administration Unit TO Map
	private Map<Long, SimpleAdministrationUnitTOImpl> administrationUnitMap;

	// Financial Account Type TO Map
	private Map<Long, FinancialAccountTypeTO> financialAccountTypeMap;

	// Posting Account Type TO Map
	private Map<Long, PostingAccountTypeTO> postingAccountTypeMap;

	// General Ledger Account Type TO Map
	private Map<Long, GeneralLedgerAccountTypeTO> generalLedgerAccountTypeMap;

	// Suggested Financial Account Combination TO List
	private List<FinancialAccountCombinationTO> suggestedFinancialAccountCombinations;

	// Unknown Financial Account Combination TO
	private FinancialAccountCombinationTO unknownFinancialAccountCombination;

	// Financial Account Properties
	// Selected Administration Unit Id
	private Long administrationUnitId;

	// Selected Financial Account
	private FinancialAccountTO financialAccount;

	// Dialog Properties
	// Title
	private String title;

	// Message
	private String message;

	// Error Message
	private String errorMessage;

	// UI Properties
	// Name Text Field
	private Text nameField;

	// Administration Unit Label
	private Label administrationUnitLabel;

	// Administration Unit Combo Viewer
	private ComboViewer administrationUnitViewer;

	// Administration Unit Id Label Provider
	private AdministrationUnitIdLabelProvider administrationUnitIdLabelProvider;

	// Select Administration Unit Button
	private Button selectAdministrationUnitButton;

	// Select Administration Unit Action
	private Action selectAdministrationUnitAction;

	// Financial Account Combination Label
	private Label financialAccountCombinationLabel;

	// Financial Account Combination Combo Viewer
	private ComboViewer financialAccountCombinationViewer;

	// Financial Account Combination Label Provider
	private FinancialAccountCombinationLabelProvider financialAccountCombinationLabelProvider;

	/**
	 * Shown and hidden with the financial account type combo.
	 */
	private Label financialAccountCombinationSeparatorLabel;

	// Financial Account Type Label
	private Label financialAccountTypeLabel;

	// Financial Account Type Combo Viewer
	private ComboViewer financialAccountTypeViewer;

	// Financial Account Type Id Label Provider
	private FinancialAccountTypeIdLabelProvider financialAccountTypeIdLabelProvider;

	// Financial Account Type General Ledger Account Type Filter
	private FinancialAccountTypeGeneralLedgerAccountTypeFilter financialAccountTypeGeneralLedgerAccountTypeFilter;

	// Posting Account Type Label
	private Label postingAccountTypeLabel;

	// Posting Account Type Combo Viewer
	private ComboViewer postingAccountTypeViewer;

	// Posting Account Type Id Label Provider
	private PostingAccountTypeIdLabelProvider postingAccountTypeIdLabelProvider;

	// Posting Account Type General Ledger Account Type Filter
	private PostingAccountTypeGeneralLedgerAccountTypeFilter postingAccountTypeGeneralLedgerAccountTypeFilter;

	// General Ledger Account Type Label
	private Label generalLedgerAccountTypeLabel;

	// General Ledger Account Type Combo Viewer
	private ComboViewer generalLedgerAccountTypeViewer;

	// General Ledger Account Type Id Label Provider
	private GeneralLedgerAccountTypeIdLabelProvider generalLedgerAccountTypeIdLabelProvider;

	// Listeners
	// Modify Listener
	private final Listener modifyListener;

	// UIAdaptor
	private final UIAdaptor financialAccountUIAdaptor;
	
	// Viewer Comparator
	private final ViewerComparator viewerComparator;
	
	// Content Provider
	private final IStructuredContentProvider contentProvider;

	// Constructor
	public FinancialAccountEditDialog(final Shell parentshell, final String title, final String message,
			final String errorMessage) throws CoreException {
		// Every lookup map and the suggestion list are fetched from the web service during
		// construction, so a CoreException from any of those calls stops the dialog from being
		// built.
		super(parentshell);

		this.title = title;
		this.message = message;
		this.errorMessage = errorMessage;

		// Set the Listener, Comparator and Adaptor
		this.modifyListener = new ModifyListener();
		// Shared by every combo, it sorts the entries by their label text, ignoring case.
		this.viewerComparator = new ViewerComparator(new StringIgnoreCaseComparator());
		this.financialAccountUIAdaptor = new UIAdaptor();
		
		// One content provider serves all combos. Their inputs are the maps' key sets or the
		// combination list.
		this.contentProvider = new TOListContentProvider();
		this.selectAdministrationUnitAction = new SelectAdministrationUnitAction();

		// Set the Administration Unit Map
		this.administrationUnitMap = new HashMap<Long, SimpleAdministrationUnitTOImpl>();
		this.administrationUnitIdLabelProvider = new AdministrationUnitIdLabelProvider(this.administrationUnitMap);
		// The label provider must exist before loading, because the load replaces the map field
		// with the service's map and hands that map to the provider. The empty map created above
		// is replaced.
		loadAdministrationUnitsMap();

		// Set the Financial Account Type Map
		this.financialAccountTypeMap = new HashMap<Long, FinancialAccountTypeTO>();
		this.financialAccountTypeIdLabelProvider = new FinancialAccountTypeIdLabelProvider(this.financialAccountTypeMap);
		this.financialAccountTypeGeneralLedgerAccountTypeFilter = new FinancialAccountTypeGeneralLedgerAccountTypeFilter();
		// The filter must exist before loading too, because its own map is filled with a copy of
		// the loaded entries.
		loadFinancialAccountTypesMap();

		// Set the Posting Account Type Map
		this.postingAccountTypeMap = new HashMap<Long, PostingAccountTypeTO>();
		this.postingAccountTypeIdLabelProvider = new PostingAccountTypeIdLabelProvider(
				this.postingAccountTypeMap);
		this.postingAccountTypeGeneralLedgerAccountTypeFilter = new PostingAccountTypeGeneralLedgerAccountTypeFilter();
		loadPostingAccountTypeMap();

		// Set the General Ledger Account Type Map
		this.generalLedgerAccountTypeMap = new HashMap<Long, GeneralLedgerAccountTypeTO>();
		this.generalLedgerAccountTypeIdLabelProvider = new GeneralLedgerAccountTypeIdLabelProvider(
				this.generalLedgerAccountTypeMap);
		loadGeneralLedgerAccountTypeMap();
		
		// Set the Financial Account Combinations
		this.suggestedFinancialAccountCombinations = new ArrayList<FinancialAccountCombinationTO>();
		this.financialAccountCombinationLabelProvider = new FinancialAccountCombinationLabelProvider();
		loadSuggestedFinancialAccountCombinations();
		
		// Set the Unknown Financial Account Combination
		this.unknownFinancialAccountCombination = new FinancialAccountCombinationTO();
		// Entry with no type ids. Selecting it, or having nothing selected, shows the detailed
		// type combos so a custom pairing can be entered.
		this.unknownFinancialAccountCombination.setName("Custom");
		this.unknownFinancialAccountCombination.setFinancialAccountTypeId(null);
		this.unknownFinancialAccountCombination.setPostingAccountTypeId(null);
	}

	// Dialog Preferences
	public void setShowAdministrationUnit(final boolean showAdministrationUnit) {
		this.showAdministrationUnit = showAdministrationUnit;
	}

	public void setLockAdministrationUnit(final boolean lockAdministrationUnit) {
		this.lockAdministrationUnit = lockAdministrationUnit;
	}

	public void setShowFinancialAccountType(final boolean showFinancialAccountType) {
		this.showFinancialAccountType = showFinancialAccountType;
	}

	public void setLockFinancialAccountType(final boolean lockFinancialAccountType) {
		this.lockFinancialAccountType = lockFinancialAccountType;
	}
	
	public void setValidateOnDisplay(final boolean validateOnDisplay) {
		this.validateOnDisplay = validateOnDisplay;
	}

	// Getters and Setters
	public Long getAdministrationUnitId() {
		return this.administrationUnitId;
	}

	public void setAdministrationUnitId(final Long administrationUnitId) {
		this.administrationUnitId = administrationUnitId;
	}

	public FinancialAccountTO getFinancialAccount() {
		return this.financialAccount;
	}

	public void setFinancialAccount(FinancialAccountTO financialAccount) {
		this.financialAccount = financialAccount;
	}

	// Helpers
	private void loadAdministrationUnitsMap() throws CoreException {
		Map<Long, SimpleAdministrationUnitTOImpl> returnValue = null;

		// Get the client to the Web Services
		SpikeWSClient wsClient = Activator.getDefault().getClient();
		returnValue = wsClient.getSimpleAdministrationUnitMap();

		// Set to a new empty map if no data is present
		this.administrationUnitMap = returnValue == null ? new HashMap<Long, SimpleAdministrationUnitTOImpl>()
				: returnValue;
		this.administrationUnitIdLabelProvider.setAdministrationUnitMap(this.administrationUnitMap);
	}

	private void loadFinancialAccountTypesMap() throws CoreException {
		Map<Long, FinancialAccountTypeTO> returnValue = null;

		// Get the client to the Web Services
		SpikeWSClient wsClient = Activator.getDefault().getClient();
		returnValue = wsClient.getFinancialAccountTypeMap();

		// Set to a new empty map if no data is present
		this.financialAccountTypeMap = returnValue == null ? new HashMap<Long, FinancialAccountTypeTO>()
				: returnValue;
		this.financialAccountTypeIdLabelProvider.setFinancialAccountTypeMap(this.financialAccountTypeMap);
		this.financialAccountTypeGeneralLedgerAccountTypeFilter.getFinancialAccountTypeMap().putAll(
				this.financialAccountTypeMap);
	}

	private void loadPostingAccountTypeMap() throws CoreException {
		Map<Long, PostingAccountTypeTO> returnValue = null;

		// Get the client to the Web Services
		SpikeWSClient wsClient = Activator.getDefault().getClient();
		returnValue = wsClient.getPostingAccountTypeMap();

		// Set to a new empty map if no data is present
		this.postingAccountTypeMap = returnValue == null ? new HashMap<Long, PostingAccountTypeTO>()
				: returnValue;
		this.postingAccountTypeIdLabelProvider.setPostingAccountTypeMap(this.postingAccountTypeMap);
		this.postingAccountTypeGeneralLedgerAccountTypeFilter.getPostingAccountTypeMap().putAll(
				this.postingAccountTypeMap);
	}

	private void loadGeneralLedgerAccountTypeMap() throws CoreException {
		Map<Long, GeneralLedgerAccountTypeTO> returnValue = null;

		// Get the client to the Web Services
		SpikeWSClient wsClient = Activator.getDefault().getClient();
		returnValue = wsClient.getGeneralLedgerAccountTypeMap();

		// Set to a new empty map if no data is present
		this.generalLedgerAccountTypeMap = returnValue == null ? new HashMap<Long, GeneralLedgerAccountTypeTO>()
				: returnValue;
		this.generalLedgerAccountTypeIdLabelProvider.setGeneralLedgerAccountTypeMap(this.generalLedgerAccountTypeMap);
	}

	private void loadSuggestedFinancialAccountCombinations() throws CoreException {
		List<FinancialAccountCombinationTO> returnValue = null;

		// Get the client to the Web Services
		SpikeWSClient wsClient = Activator.getDefault().getClient();
		returnValue = wsClient.getSuggestedFinancialAccountCombinations();

		// Unlike the maps, this may stay null. display() and the matching in it treat null as no
		// suggestions.
		this.suggestedFinancialAccountCombinations = returnValue;
	}

	// Dialog Overrides
	@Override
	public void create() {
		super.create();

		// Set Title
		setTitle(this.title);

		// Show Basic Information
		setMessage(this.message);

		// Set after super.create(), so a given error message replaces any message validation set
		// while the buttons were created. An empty string counts as none.
		if (this.errorMessage != null && this.errorMessage.length() > 0) {
			// Show Error Message
			setErrorMessage(this.errorMessage);
		}
	}

	@Override
	protected Control createDialogArea(final Composite parent) {
		parent.getShell().setActive();

		// Set up the Composite
		Composite composite = new Composite(parent, SWT.NONE);
		composite.setLayoutData(new GridData(GridData.FILL_BOTH));
		GridLayout layout = new GridLayout();
		layout.numColumns = 2;
		composite.setLayout(layout);

		// Create the section header and labels
		Label label = new Label(composite, SWT.NONE);
		UIPreferencesUtil.apply(label, new GridData(), UIPreferencesUtil.DIALOG_SUBSECTION_PREFERENCE);
		label.setText(Messages
				.getString("net.fenvinex.spikeclient.core.financialAccount.editDialog.label.accountHeading"));
		label = new Label(composite, SWT.NONE);
		UIPreferencesUtil.apply(label, new GridData(), UIPreferencesUtil.DIALOG_LABEL_PREFERENCE);
		label.setText(Messages.getString("net.fenvinex.spikeclient.core.financialAccount.editDialog.label.name"));

		// Create the Name text field
		this.nameField = new Text(composite, SWT.BORDER);
		UIPreferencesUtil.apply(this.nameField, new GridData(), UIPreferencesUtil.DIALOG_VALUE_PREFERENCE);

		// Create the Administration Unit Combo
		this.administrationUnitLabel = new Label(composite, SWT.NONE);
		UIPreferencesUtil.apply(this.administrationUnitLabel, new GridData(), UIPreferencesUtil.DIALOG_LABEL_PREFERENCE);
		this.administrationUnitLabel.setText(Messages
				.getString("net.fenvinex.spikeclient.core.financialAccount.editDialog.label.administrationUnit"));

		// Create a composite to hold the combo viewer and select button
		Composite administrationUnitComposite = new Composite(composite, SWT.NONE);
		GridData gridData = new GridData();
		gridData.horizontalAlignment = GridData.FILL;
		gridData.horizontalSpan = 1;
		GridLayout gridLayout = new GridLayout();
		gridLayout.numColumns = 2;
		gridLayout.horizontalSpacing = 0;
		gridLayout.verticalSpacing = 0;
		gridLayout.marginWidth = 0;
		gridLayout.marginHeight = 0;
		administrationUnitComposite.setLayoutData(gridData);
		administrationUnitComposite.setLayout(gridLayout);

		// Hook up the combo viewer
		this.administrationUnitViewer = new ComboViewer(administrationUnitComposite,
				SWT.READ_ONLY | SWT.BORDER);
		gridData = new GridData();
		UIPreferencesUtil.apply(this.administrationUnitViewer.getCombo(), gridData,
				UIPreferencesUtil.DIALOG_VALUE_PREFERENCE);
		this.administrationUnitViewer.setContentProvider(this.contentProvider);
		this.administrationUnitViewer.setLabelProvider(this.administrationUnitIdLabelProvider);
		this.administrationUnitViewer.setComparator(this.viewerComparator);
		gridData.widthHint = 200;

		// Add the Administration Unit Select Button
		this.selectAdministrationUnitButton = new Button(administrationUnitComposite, SWT.PUSH);
		this.selectAdministrationUnitButton.setText(this.selectAdministrationUnitAction.getText());
		gridData = new GridData();
		UIPreferencesUtil.apply(this.selectAdministrationUnitButton, gridData,
				UIPreferencesUtil.DIALOG_VALUE_PREFERENCE);
		gridData.horizontalSpan = 1;
		gridData.grabExcessHorizontalSpace = false;
		// Widens the button to 1.8 times its computed width, truncated. For example, a computed
		// width of 75 gives 135.
		gridData.widthHint = Double
				.valueOf(this.selectAdministrationUnitButton.computeSize(gridData.widthHint, gridData.heightHint).x * 1.8)
				.intValue();

		// Create the Financial Account Combination Combo
		this.financialAccountCombinationLabel = new Label(composite, SWT.NONE);
		UIPreferencesUtil.apply(this.financialAccountCombinationLabel, new GridData(),
				UIPreferencesUtil.DIALOG_LABEL_PREFERENCE);
		this.financialAccountCombinationLabel.setText(Messages
				.getString("net.fenvinex.spikeclient.core.financialAccount.editDialog.label.financialAccountCombination"));

		this.financialAccountCombinationViewer = new ComboViewer(composite, SWT.READ_ONLY | SWT.BORDER);
		gridData = new GridData();
		UIPreferencesUtil.apply(this.financialAccountCombinationViewer.getCombo(), gridData,
				UIPreferencesUtil.DIALOG_VALUE_PREFERENCE);
		this.financialAccountCombinationViewer.setContentProvider(this.contentProvider);
		this.financialAccountCombinationViewer.setLabelProvider(this.financialAccountCombinationLabelProvider);
		this.financialAccountCombinationViewer.setComparator(this.viewerComparator);
		gridData.widthHint = 200;
		
		// Add the separator line
		this.financialAccountCombinationSeparatorLabel = new Label (composite, SWT.SEPARATOR | SWT.HORIZONTAL);
		// The separator starts hidden. showFinancialAccountType toggles it together with the
		// financial account type combo.
		this.financialAccountCombinationSeparatorLabel.setVisible(false);
		gridData = new GridData();
		UIPreferencesUtil.apply(this.financialAccountCombinationSeparatorLabel, gridData,
				UIPreferencesUtil.DIALOG_VALUE_PREFERENCE);
		// Spans both grid columns so the line runs across the dialog.
		gridData.horizontalSpan = layout.numColumns;

		// Create the General Ledger Account Type Combo
		this.generalLedgerAccountTypeLabel = new Label(composite, SWT.NONE);
		UIPreferencesUtil.apply(this.generalLedgerAccountTypeLabel, new GridData(),
				UIPreferencesUtil.DIALOG_LABEL_PREFERENCE);
		this.generalLedgerAccountTypeLabel.setText(Messages
				.getString("net.fenvinex.spikeclient.core.financialAccount.editDialog.label.generalLedgerAccountType"));

		// Placed above the posting and financial account type combos, whose filters follow its
		// selection.
		this.generalLedgerAccountTypeViewer = new ComboViewer(composite, SWT.READ_ONLY | SWT.BORDER);
		gridData = new GridData();
		UIPreferencesUtil.apply(this.generalLedgerAccountTypeViewer.getCombo(), gridData,
				UIPreferencesUtil.DIALOG_VALUE_PREFERENCE);
		this.generalLedgerAccountTypeViewer.setContentProvider(this.contentProvider);
		this.generalLedgerAccountTypeViewer.setLabelProvider(this.generalLedgerAccountTypeIdLabelProvider);
		this.generalLedgerAccountTypeViewer.setComparator(this.viewerComparator);
		gridData.widthHint = 200;

		// Create the Posting Account Type Combo
		this.postingAccountTypeLabel = new Label(composite, SWT.NONE);
		UIPreferencesUtil.apply(this.postingAccountTypeLabel, new GridData(),
				UIPreferencesUtil.DIALOG_LABEL_PREFERENCE);
		this.postingAccountTypeLabel.setText(Messages
				.getString("net.fenvinex.spikeclient.core.financialAccount.editDialog.label.postingAccountType"));

		this.postingAccountTypeViewer = new ComboViewer(composite, SWT.READ_ONLY | SWT.BORDER);
		gridData = new GridData();
		UIPreferencesUtil.apply(this.postingAccountTypeViewer.getCombo(), gridData,
				UIPreferencesUtil.DIALOG_VALUE_PREFERENCE);
		this.postingAccountTypeViewer.setContentProvider(this.contentProvider);
		this.postingAccountTypeViewer.setLabelProvider(this.postingAccountTypeIdLabelProvider);
		// Lists only the ids that match the selected general ledger type. The filter is updated in
		// ModifyListener.
		this.postingAccountTypeViewer.addFilter(this.postingAccountTypeGeneralLedgerAccountTypeFilter);
		this.postingAccountTypeViewer.setComparator(this.viewerComparator);
		gridData.widthHint = 200;

		// Create the Financial Account Type Combo
		this.financialAccountTypeLabel = new Label(composite, SWT.NONE);
		UIPreferencesUtil.apply(this.financialAccountTypeLabel, new GridData(),
				UIPreferencesUtil.DIALOG_LABEL_PREFERENCE);
		this.financialAccountTypeLabel.setText(Messages
				.getString("net.fenvinex.spikeclient.core.financialAccount.editDialog.label.financialAccountType"));

		this.financialAccountTypeViewer = new ComboViewer(composite, SWT.READ_ONLY | SWT.BORDER);
		gridData = new GridData();
		UIPreferencesUtil.apply(this.financialAccountTypeViewer.getCombo(), gridData,
				UIPreferencesUtil.DIALOG_VALUE_PREFERENCE);
		this.financialAccountTypeViewer.setContentProvider(this.contentProvider);
		this.financialAccountTypeViewer.setLabelProvider(this.financialAccountTypeIdLabelProvider);
		this.financialAccountTypeViewer.addFilter(this.financialAccountTypeGeneralLedgerAccountTypeFilter);
		this.financialAccountTypeViewer.setComparator(this.viewerComparator);
		gridData.widthHint = 200;

		// Add the Modify Listeners
		this.nameField.addListener(SWT.Modify, this.modifyListener);
		this.administrationUnitViewer.getCombo().addListener(SWT.Modify, this.modifyListener);
		// The button's Selection event also goes through ModifyListener, which opens the selection
		// dialog and then revalidates.
		this.selectAdministrationUnitButton.addListener(SWT.Selection, this.modifyListener);
		this.financialAccountCombinationViewer.getCombo().addListener(SWT.Modify, this.modifyListener);
		this.financialAccountTypeViewer.getCombo().addListener(SWT.Modify, this.modifyListener);
		this.postingAccountTypeViewer.getCombo().addListener(SWT.Modify, this.modifyListener);
		this.generalLedgerAccountTypeViewer.getCombo().addListener(SWT.Modify, this.modifyListener);

		// Initialize the Dialog Content
		display();

		return composite;
	}

	@Override
	public boolean close() {
		// Remove the Listeners
		this.nameField.removeListener(SWT.Modify, this.modifyListener);
		this.administrationUnitViewer.getCombo().removeListener(SWT.Modify, this.modifyListener);
		this.selectAdministrationUnitButton.removeListener(SWT.Selection, this.modifyListener);
		this.financialAccountCombinationViewer.getCombo().removeListener(SWT.Modify, this.modifyListener);
		this.financialAccountTypeViewer.getCombo().removeListener(SWT.Modify, this.modifyListener);
		this.postingAccountTypeViewer.getCombo().removeListener(SWT.Modify, this.modifyListener);
		this.generalLedgerAccountTypeViewer.getCombo().removeListener(SWT.Modify, this.modifyListener);

		return super.close();
	}

	@Override
	protected void createButtonsForButtonBar(final Composite parent) {
		// Create the OK Button
		Button okButton = createButton(parent, IDialogConstants.OK_ID, IDialogConstants.OK_LABEL, true);
		// Default to disabled OK Button
		okButton.setEnabled(false);
		// Create the Cancel Button
		createButton(parent, IDialogConstants.CANCEL_ID, IDialogConstants.CANCEL_LABEL, false);
		
		// Enable the OK Button if validation is ok, but only if validate on display is set
		if (this.validateOnDisplay) {
			okButton.setEnabled(validate());
		}
	}

	/**
	 * Pads the packed size by 8 average characters in width and 4 in height, with a floor of 400
	 * in width. For example, a packed size of 300x200 with 7x15 characters gives 356x260, widened
	 * to 400x260. The show methods reuse it to resize the shell.
	 */
	@Override
	protected Point getInitialSize() {
		// Calculate the minimum size of the contents
		Point defaultSize = getContents().computeSize(SWT.DEFAULT, SWT.DEFAULT, true);

		/*
		 * Create the calculated size of by moving out a number of characters in
		 * x and y. By using the average character size we ensure that
		 * creations on different OSs will be similar in size.
		 */
		Point characterSize = UIPreferencesUtil.getAverageCharacterSize(getContents());

		// Create The Initial Size
		Point initialSize = new Point(defaultSize.x + characterSize.x * 8, defaultSize.y + characterSize.y * 4);

		// Fix to a minimum width of 400 points
		if (initialSize.x < 400) {
			initialSize.x = 400;
		}

		return initialSize;
	}

	/**
	 * The administration unit id is kept apart from the account and is always read back. The
	 * account is changed in place, and only when one was set, so with no account the name and type
	 * choices are not kept.
	 */
	@Override
	protected void okPressed() {
		// Update the local administration unit id
		this.administrationUnitId = this.financialAccountUIAdaptor.getAdministrationUnitId();
		
		if (this.financialAccount != null) {
			this.financialAccount.setName(this.financialAccountUIAdaptor.getName());
			this.financialAccount.setFinancialAccountTypeId(this.financialAccountUIAdaptor.getFinancialAccountTypeId());
			this.financialAccount.setPostingAccountTypeId(this.financialAccountUIAdaptor.getPostingAccountTypeId());
		}
		
		super.okPressed();
	}

	// Private Helpers
	private void display() {
		// Display Administration Unit Map
		if (this.administrationUnitMap != null) {
			this.administrationUnitViewer.setInput(this.administrationUnitMap.keySet());
		}

		// Display Financial Account Type Map
		if (this.financialAccountTypeMap != null) {
			this.financialAccountTypeViewer.setInput(this.financialAccountTypeMap.keySet());
		}

		// Display Posting Account Type Map
		if (this.postingAccountTypeMap != null) {
			this.postingAccountTypeViewer.setInput(this.postingAccountTypeMap.keySet());
		}

		// Display General Ledger Account Type Map
		if (this.generalLedgerAccountTypeMap != null) {
			this.generalLedgerAccountTypeViewer.setInput(this.generalLedgerAccountTypeMap.keySet());
		}

		// Display Suggested Financial Account Combinations
		List<FinancialAccountCombinationTO> financialAccountCombinations = new ArrayList<FinancialAccountCombinationTO>();
		if (this.suggestedFinancialAccountCombinations != null) {
			financialAccountCombinations.addAll(this.suggestedFinancialAccountCombinations);
		}
		
		// Custom is always offered, even with no suggestions. It is appended last, but the viewer
		// comparator sorts every entry by label ignoring case, so it need not be shown last.
		financialAccountCombinations.add(this.unknownFinancialAccountCombination);
		
		this.financialAccountCombinationViewer.setInput(financialAccountCombinations);
		
		// Set the Dialog Preferences to the Actual UI Entries
		this.financialAccountUIAdaptor.lockFinancialAccountType(this.lockFinancialAccountType);
		this.financialAccountUIAdaptor.showFinancialAccountType(this.showFinancialAccountType);
		this.financialAccountUIAdaptor.lockAdministrationUnit(this.lockAdministrationUnit);
		this.financialAccountUIAdaptor.showAdministrationUnit(this.showAdministrationUnit);
		
		// Set the Administration Unit Id
		this.financialAccountUIAdaptor.setAdministrationUnitId(this.administrationUnitId);

		// Update the UI with the values from the Financial Account
		if (this.financialAccount != null) {
			// Set the General Ledger Account Type Id
			FinancialAccountTypeTO financialAccountType = this.financialAccountTypeMap.get(
					this.financialAccount.getFinancialAccountTypeId());
			// The general ledger type is derived from the account's financial account type and set
			// first, so the filters are in place before the type ids are selected. A missing or
			// unknown type id leaves it null.
			this.financialAccountUIAdaptor.setGeneralLedgerAccountTypeId(financialAccountType == null ? null :
				financialAccountType.getGeneralLedgerAccountTypeId());
			
			// Set the Financial Account Name
			this.financialAccountUIAdaptor.setName(this.financialAccount.getName());
			
			// Set the Financial Account Type Id
			this.financialAccountUIAdaptor.setFinancialAccountTypeId(this.financialAccount.getFinancialAccountTypeId());
			
			// Set the Posting Account Type Id
			this.financialAccountUIAdaptor.setPostingAccountTypeId(this.financialAccount.getPostingAccountTypeId());
			
			// Set the Financial Account Combination
			FinancialAccountCombinationTO financialAccountCombination = null;
			// The combination is chosen last because selecting it fires the combination handler.
			// That handler overwrites the type selections with the combination's ids and shows the
			// type combos only for Custom. Without any suggestions, Custom is selected.
			if (this.suggestedFinancialAccountCombinations != null
					&& !this.suggestedFinancialAccountCombinations.isEmpty()) {
				if (this.financialAccount.getFinancialAccountTypeId() != null
						|| this.financialAccount.getPostingAccountTypeId() != null) {
					for (FinancialAccountCombinationTO sugestedFinancialAccountCombination :
						this.suggestedFinancialAccountCombinations) {
						// A suggestion with either id null never matches. The first suggestion
						// matching both ids wins, and with no match the Custom entry is selected.
						if (sugestedFinancialAccountCombination.getFinancialAccountTypeId() != null
								&& sugestedFinancialAccountCombination.getPostingAccountTypeId() != null
								&& sugestedFinancialAccountCombination.getFinancialAccountTypeId().equals(
										this.financialAccount.getFinancialAccountTypeId())
								&& sugestedFinancialAccountCombination.getPostingAccountTypeId().equals(
										this.financialAccount.getPostingAccountTypeId())) {
							
							financialAccountCombination = sugestedFinancialAccountCombination;
							break;
						}
					}
				} else {
					// Only an account with neither id set gets the first suggestion. That is the
					// first in the list from the web service, which need not be the first row
					// shown, because the combo sorts by label.
					financialAccountCombination = this.suggestedFinancialAccountCombinations.get(0);
				}
			}
			
			// Now set the values
			this.financialAccountUIAdaptor.setFinancialAccountCombination(financialAccountCombination != null ?
					financialAccountCombination : this.unknownFinancialAccountCombination);
			if (financialAccountCombination == null) {
				// Custom clears the type selections, so the account's own ids are selected again.
				this.financialAccountUIAdaptor.setGeneralLedgerAccountTypeId(financialAccountType == null ? null :
					financialAccountType.getGeneralLedgerAccountTypeId());
				this.financialAccountUIAdaptor.setFinancialAccountTypeId(this.financialAccount.getFinancialAccountTypeId());
				this.financialAccountUIAdaptor.setPostingAccountTypeId(this.financialAccount.getPostingAccountTypeId());
			}
		}
	}

	/**
	 * Checks run in order and only the first failure is reported. The general ledger type itself
	 * is not required. Only a null or empty name fails the name check.
	 */
	private boolean validate() {
		if (this.financialAccountUIAdaptor.getName() == null || this.financialAccountUIAdaptor.getName().isEmpty()) {
			setErrorMessage(Messages
					.getString("net.fenvinex.spikeclient.core.financialAccount.editDialog.check.name"));
			return false;
		} else if (this.financialAccountUIAdaptor.getAdministrationUnitId() == null) {
			setErrorMessage(Messages
					.getString("net.fenvinex.spikeclient.core.financialAccount.editDialog.check.administrationUnit"));
			return false;
		} else if (this.financialAccountUIAdaptor.getFinancialAccountTypeId() == null) {
			setErrorMessage(Messages
					.getString("net.fenvinex.spikeclient.core.financialAccount.editDialog.check.financialAccountType"));
			return false;
		} else if (this.financialAccountUIAdaptor.getPostingAccountTypeId() == null) {
			setErrorMessage(Messages
					.getString("net.fenvinex.spikeclient.core.financialAccount.editDialog.check.postingAccountType"));
			return false;
		} else {
			setErrorMessage(null);
			return true;
		}
	}

	// Listeners
	class ModifyListener implements Listener {
		public void handleEvent(final Event event) {
			// Handle Every Modify that can cause the OK state to change
			if (event != null && event.widget.equals(FinancialAccountEditDialog.this.selectAdministrationUnitButton)) {
				FinancialAccountEditDialog.this.selectAdministrationUnitAction.run();
			}

			// Refilters both type combos for the new general ledger type, then restores the
			// account's own ids, or clears them when there is no account. The setters fire only if
			// the refresh changed the selection.
			if (event != null && event.widget.equals(FinancialAccountEditDialog.this.generalLedgerAccountTypeViewer.getCombo())) {
				// Refilter the Financial Account Type
				FinancialAccountEditDialog.this.financialAccountTypeGeneralLedgerAccountTypeFilter
						.setGeneralLedgerAccountTypeId(FinancialAccountEditDialog.this.financialAccountUIAdaptor
								.getGeneralLedgerAccountTypeId());
				// Refresh the viewer
				FinancialAccountEditDialog.this.financialAccountTypeViewer.refresh();
				FinancialAccountEditDialog.this.financialAccountUIAdaptor
						.setFinancialAccountTypeId(FinancialAccountEditDialog.this.financialAccount == null ? null
								: FinancialAccountEditDialog.this.financialAccount.getFinancialAccountTypeId());

				// Refilter the Posting Account Type
				FinancialAccountEditDialog.this.postingAccountTypeGeneralLedgerAccountTypeFilter
						.setGeneralLedgerAccountTypeId(FinancialAccountEditDialog.this.financialAccountUIAdaptor
								.getGeneralLedgerAccountTypeId());
				// Refresh the viewer
				FinancialAccountEditDialog.this.postingAccountTypeViewer.refresh();
				FinancialAccountEditDialog.this.financialAccountUIAdaptor
						.setPostingAccountTypeId(FinancialAccountEditDialog.this.financialAccount == null ? null
								: FinancialAccountEditDialog.this.financialAccount.getPostingAccountTypeId());
			}
			
			// Changing the combination shows the detailed combos only for Custom or for no
			// selection, and copies the combination's ids into them.
			if (event != null && event.widget.equals(FinancialAccountEditDialog.this.financialAccountCombinationViewer.getCombo())) {
				FinancialAccountCombinationTO financialAccountCombination = FinancialAccountEditDialog.this.financialAccountUIAdaptor
						.getFinancialAccountCombination();

				// Look up the financial account type of the selected combination
				FinancialAccountTypeTO financialAccountType = financialAccountCombination != null
						&& FinancialAccountEditDialog.this.financialAccountTypeMap != null ?
								FinancialAccountEditDialog.this.financialAccountTypeMap
										.get(financialAccountCombination.getFinancialAccountTypeId()) : null;

				// Show the Financial Account Type, Posting Account Type and General Ledger Account Type only for the unknown combination
				boolean isUnknownFinancialAccountCombination = financialAccountCombination == null
						|| financialAccountCombination.equals(FinancialAccountEditDialog.this.unknownFinancialAccountCombination);
				
				// A null selection is treated the same as Custom.
				FinancialAccountEditDialog.this.financialAccountUIAdaptor.showFinancialAccountType(isUnknownFinancialAccountCombination);
				FinancialAccountEditDialog.this.financialAccountUIAdaptor.showPostingAccountType(isUnknownFinancialAccountCombination);
				FinancialAccountEditDialog.this.financialAccountUIAdaptor.showGeneralLedgerAccountType(isUnknownFinancialAccountCombination);

				// The general ledger type is set before the two type ids because setting it fires
				// Modify synchronously. That handler refilters both type combos and restores the
				// account's own ids. The two calls below run afterwards, so the combination's ids
				// are what stays selected.
				FinancialAccountEditDialog.this.financialAccountUIAdaptor
						.setGeneralLedgerAccountTypeId(financialAccountType == null ? null
								: financialAccountType.getGeneralLedgerAccountTypeId());
				// For the Custom entry both ids are null, so choosing it clears the posting and
				// financial account type selections.
				FinancialAccountEditDialog.this.financialAccountUIAdaptor
						.setPostingAccountTypeId(financialAccountCombination == null ? null
								: financialAccountCombination.getPostingAccountTypeId());
				FinancialAccountEditDialog.this.financialAccountUIAdaptor
						.setFinancialAccountTypeId(financialAccountCombination == null ? null
								: financialAccountCombination.getFinancialAccountTypeId());
			}

			// Enable the OK Button if validation is ok
			Button okButton = getButton(IDialogConstants.OK_ID);
			// The OK button is created after the dialog area, so events fired by display() during
			// createDialogArea find no button here. Validation then runs in
			// createButtonsForButtonBar only if validateOnDisplay is set.
			if (okButton != null) {
				okButton.setEnabled(FinancialAccountEditDialog.this.validate());
			}
		}
	}

	class UIAdaptor {
		// Helpers
		private boolean isDifferent(final Object oldValue, final Object newValue) {
			// Null-safe comparison in which two nulls count as equal. The setters use it so that
			// no Modify is fired when the value is unchanged, which keeps the handlers from
			// re-running.
			boolean changed = (oldValue == null && newValue != null)
					|| (newValue == null && oldValue != null)
					|| (oldValue != null && newValue != null && !oldValue.equals(newValue));

			return changed;
		}

		// Properties
		public void lockAdministrationUnit(final boolean locked) {
			// Locking disables both the combo and the select button, so neither path can change
			// the unit.
			FinancialAccountEditDialog.this.administrationUnitViewer.getCombo().setEnabled(!locked);
			FinancialAccountEditDialog.this.selectAdministrationUnitButton.setEnabled(!locked);
		}

		/**
		 * Hides the label, combo and button and excludes them from the grid so they leave no gap.
		 * The casts require each control's layout data to be a GridData, as applied in
		 * createDialogArea. The shell is then resized from getInitialSize.
		 */
		public void showAdministrationUnit(final boolean show) {
			FinancialAccountEditDialog.this.administrationUnitLabel.setVisible(show);
			FinancialAccountEditDialog.this.administrationUnitViewer.getControl().setVisible(show);
			FinancialAccountEditDialog.this.selectAdministrationUnitButton.setVisible(show);
			((GridData) FinancialAccountEditDialog.this.administrationUnitLabel.getLayoutData()).exclude = !show;
			((GridData) FinancialAccountEditDialog.this.administrationUnitViewer.getControl().getLayoutData()).exclude =
					!show;
			((GridData) FinancialAccountEditDialog.this.selectAdministrationUnitButton.getLayoutData()).exclude = !show;

			// During createDialogArea the contents are not yet set, so the first display() only
			// toggles visibility. Resizing happens only for later changes, such as picking a
			// combination.
			if (FinancialAccountEditDialog.this.getContents() != null) {
				Point point = FinancialAccountEditDialog.this.getInitialSize();
				FinancialAccountEditDialog.this.getShell().setSize(point);
				FinancialAccountEditDialog.this.getShell().layout(false);
			}
		}

		public Long getAdministrationUnitId() {
			Long returnValue = null;

			// Get the selected combo value
			Object selection = ((IStructuredSelection) FinancialAccountEditDialog.this.administrationUnitViewer
					.getSelection()).getFirstElement();

			returnValue = selection != null && selection instanceof Long ? (Long) selection : null;

			return returnValue;
		}

		public void setAdministrationUnitId(final Long newValue) {
			// Get the old value
			Long oldValue = getAdministrationUnitId();

			// Only set the selection if its changed
			if (isDifferent(oldValue, newValue)) {
				// Set the combo
				FinancialAccountEditDialog.this.administrationUnitViewer
						.setSelection(newValue == null ? null : new StructuredSelection(newValue), true);

				// Fire the modify event
				Event event = new Event();
				// Fired by hand so ModifyListener reacts to a programmatic change as it would to a
				// user choice. The other setters follow the same pattern.
				event.widget = FinancialAccountEditDialog.this.administrationUnitViewer.getCombo();
				FinancialAccountEditDialog.this.administrationUnitViewer.getCombo().notifyListeners(SWT.Modify, event);
			}
		}

		public void lockFinancialAccountType(final boolean locked) {
			FinancialAccountEditDialog.this.financialAccountTypeViewer.getCombo().setEnabled(!locked);
		}

		/**
		 * Same as showAdministrationUnit, but the separator line is shown and hidden with the
		 * financial account type combo.
		 */
		public void showFinancialAccountType(final boolean show) {
			FinancialAccountEditDialog.this.financialAccountTypeLabel.setVisible(show);
			FinancialAccountEditDialog.this.financialAccountTypeViewer.getControl().setVisible(show);
			FinancialAccountEditDialog.this.financialAccountCombinationSeparatorLabel.setVisible(show);
			((GridData) FinancialAccountEditDialog.this.financialAccountTypeLabel.getLayoutData()).exclude = !show;
			((GridData) FinancialAccountEditDialog.this.financialAccountTypeViewer.getControl().getLayoutData()).exclude =
					!show;
			((GridData) FinancialAccountEditDialog.this.financialAccountCombinationSeparatorLabel.getLayoutData()).exclude = !show;

			if (FinancialAccountEditDialog.this.getContents() != null) {
				Point point = FinancialAccountEditDialog.this.getInitialSize();
				FinancialAccountEditDialog.this.getShell().setSize(point);
				FinancialAccountEditDialog.this.getShell().layout(false);
			}
		}

		public Long getFinancialAccountTypeId() {
			Long returnValue = null;

			// Get the selected combo value
			Object selection = ((IStructuredSelection) FinancialAccountEditDialog.this.financialAccountTypeViewer
					.getSelection()).getFirstElement();

			returnValue = selection != null && selection instanceof Long ? (Long) selection : null;

			return returnValue;
		}

		public void setFinancialAccountTypeId(final Long newValue) {
			// Get the old value
			Long oldValue = getFinancialAccountTypeId();

			// Only set the selection if its changed
			if (isDifferent(oldValue, newValue)) {
				// Set the combo
				FinancialAccountEditDialog.this.financialAccountTypeViewer.setSelection(
						newValue == null ? null : new StructuredSelection(newValue), true);

				// Fire the modify event
				Event event = new Event();
				event.widget = FinancialAccountEditDialog.this.financialAccountTypeViewer.getCombo();
				FinancialAccountEditDialog.this.financialAccountTypeViewer.getCombo().notifyListeners(SWT.Modify, event);
			}
		}

		public void lockPostingAccountType(final boolean locked) {
			FinancialAccountEditDialog.this.postingAccountTypeViewer.getCombo().setEnabled(!locked);
		}

		/**
		 * Same show and hide pattern, applied to the posting account type label and combo.
		 */
		public void showPostingAccountType(final boolean show) {
			FinancialAccountEditDialog.this.postingAccountTypeLabel.setVisible(show);
			FinancialAccountEditDialog.this.postingAccountTypeViewer.getControl().setVisible(show);
			((GridData) FinancialAccountEditDialog.this.postingAccountTypeLabel.getLayoutData()).exclude = !show;
			((GridData) FinancialAccountEditDialog.this.postingAccountTypeViewer.getControl().getLayoutData()).exclude =
					!show;

			if (FinancialAccountEditDialog.this.getContents() != null) {
				Point point = FinancialAccountEditDialog.this.getInitialSize();
				FinancialAccountEditDialog.this.getShell().setSize(point);
				FinancialAccountEditDialog.this.getShell().layout(false);
			}
		}

		public Long getPostingAccountTypeId() {
			Long returnValue = null;

			// Get the selected combo value
			Object selection = ((IStructuredSelection) FinancialAccountEditDialog.this.postingAccountTypeViewer
					.getSelection()).getFirstElement();

			returnValue = selection != null && selection instanceof Long ? (Long) selection : null;

			return returnValue;
		}

		public void setPostingAccountTypeId(final Long newValue) {
			// Get the old value
			Long oldValue = getPostingAccountTypeId();

			// Only set the selection if its changed
			if (isDifferent(oldValue, newValue)) {
				// Set the combo
				FinancialAccountEditDialog.this.postingAccountTypeViewer.setSelection(
						newValue == null ? null : new StructuredSelection(newValue), true);

				// Fire the modify event
				Event event = new Event();
				event.widget = FinancialAccountEditDialog.this.postingAccountTypeViewer.getCombo();
				FinancialAccountEditDialog.this.postingAccountTypeViewer.getCombo().notifyListeners(SWT.Modify, event);
			}
		}

		public void lockGeneralLedgerAccountType(final boolean locked) {
			FinancialAccountEditDialog.this.generalLedgerAccountTypeViewer.getCombo().setEnabled(!locked);
		}

		/**
		 * Same show and hide pattern, applied to the general ledger account type label and combo.
		 */
		public void showGeneralLedgerAccountType(final boolean show) {
			FinancialAccountEditDialog.this.generalLedgerAccountTypeLabel.setVisible(show);
			FinancialAccountEditDialog.this.generalLedgerAccountTypeViewer.getControl().setVisible(show);
			((GridData) FinancialAccountEditDialog.this.generalLedgerAccountTypeLabel.getLayoutData()).exclude = !show;
			((GridData) FinancialAccountEditDialog.this.generalLedgerAccountTypeViewer.getControl().getLayoutData()).exclude =
					!show;

			if (FinancialAccountEditDialog.this.getContents() != null) {
				Point point = FinancialAccountEditDialog.this.getInitialSize();
				FinancialAccountEditDialog.this.getShell().setSize(point);
				FinancialAccountEditDialog.this.getShell().layout(false);
			}
		}

		public Long getGeneralLedgerAccountTypeId() {
			Long returnValue = null;

			// Get the selected combo value
			Object selection = ((IStructuredSelection) FinancialAccountEditDialog.this.generalLedgerAccountTypeViewer
					.getSelection()).getFirstElement();

			returnValue = selection != null && selection instanceof Long ? (Long) selection : null;

			return returnValue;
		}

		public void setGeneralLedgerAccountTypeId(final Long newValue) {
			// Get the old value
			Long oldValue = getGeneralLedgerAccountTypeId();

			// Only set the selection if its changed
			if (isDifferent(oldValue, newValue)) {
				// Set the combo
				FinancialAccountEditDialog.this.generalLedgerAccountTypeViewer.setSelection(
						newValue == null ? null : new StructuredSelection(newValue), true);

				// Fire the modify event
				Event event = new Event();
				event.widget = FinancialAccountEditDialog.this.generalLedgerAccountTypeViewer.getCombo();
				FinancialAccountEditDialog.this.generalLedgerAccountTypeViewer.getCombo().notifyListeners(SWT.Modify,
						event);
			}
		}

		public String getName() {
			String returnValue;

			returnValue = FinancialAccountEditDialog.this.nameField.getText();

			return returnValue;
		}

		/**
		 * A null value is shown as empty text.
		 */
		public void setName(final String newValue) {
			// Get the old value
			String oldValue = getName();

			// Only set the text if its changed
			if (isDifferent(oldValue, newValue)) {
				// Set the text field
				FinancialAccountEditDialog.this.nameField.setText(newValue == null ? "" : newValue);

				// Fire the modify event
				Event event = new Event();
				event.widget = FinancialAccountEditDialog.this.nameField;
				FinancialAccountEditDialog.this.nameField.notifyListeners(SWT.Modify, event);
			}
		}
		
		public FinancialAccountCombinationTO getFinancialAccountCombination() {
			FinancialAccountCombinationTO returnValue = null;
			
			Object selection = ((IStructuredSelection) FinancialAccountEditDialog.this.financialAccountCombinationViewer
					.getSelection()).getFirstElement();
			returnValue = selection != null && selection instanceof FinancialAccountCombinationTO ? 
					(FinancialAccountCombinationTO)selection : null;
					
			return returnValue;
		}
		
		public void setFinancialAccountCombination(final FinancialAccountCombinationTO newValue) {
			// Get the old value
			FinancialAccountCombinationTO oldValue = getFinancialAccountCombination();
			
			// Only set the selection if its changed
			if (isDifferent(oldValue, newValue)) {
				// Set the combo
				FinancialAccountEditDialog.this.financialAccountCombinationViewer.setSelection(
						newValue == null ? null : new StructuredSelection(newValue), true);

				// Fire the modify event
				Event event = new Event();
				event.widget = FinancialAccountEditDialog.this.financialAccountCombinationViewer.getCombo();
				FinancialAccountEditDialog.this.financialAccountCombinationViewer.getCombo().notifyListeners(SWT.Modify, event);
			}
		}
	}

	// Actions
	class SelectAdministrationUnitAction extends Action {
		/**
		 * Its text is also used as the label of the select button.
		 */
		public SelectAdministrationUnitAction() {
			super(
					Messages
							.getString("net.fenvinex.spikeclient.core.financialAccount.editDialog.action.selectAdministrationUnit"));
		}

		// Action
		@Override
		public void run() {
			// Get the selected administration unit
			Long administrationUnitId = FinancialAccountEditDialog.this.financialAccountUIAdaptor
					.getAdministrationUnitId();

			// Opens a modal dialog listing every loaded unit, preselecting the current one if any.
			// On OK the chosen id goes through the adaptor, which fires Modify. On cancel nothing
			// changes.
			SimpleAdministrationUnitTOImpl selectedAdministrationUnit = administrationUnitId == null ? null
					: FinancialAccountEditDialog.this.administrationUnitMap.get(administrationUnitId);

			// Create and initialize the dialog
			final SelectAdministrationUnitDialog dialog = new SelectAdministrationUnitDialog(Display.getDefault()
					.getActiveShell(),
					Messages.getString("net.fenvinex.spikeclient.core.financialAccount.editDialog.action.selectAdministrationUnit.dialog.title"),
					Messages.getString("net.fenvinex.spikeclient.core.financialAccount.editDialog.action.selectAdministrationUnit.dialog.description"),
					null);

			// Add the administration units to the dialog
			dialog.getAdministrationUnits().addAll(FinancialAccountEditDialog.this.administrationUnitMap.values());
			// Set the selected element in the dialog to the current selection
			dialog.setSelectedAdministrationUnit(selectedAdministrationUnit);

			// Block on open
			dialog.setBlockOnOpen(true);

			// Open the dialog
			if (dialog.open() == Window.OK) {
				// Get the Selected Administration Unit from the dialog
				selectedAdministrationUnit = dialog.getSelectedAdministrationUnit();
				// Set the administration unit id
				administrationUnitId = selectedAdministrationUnit == null ? null : selectedAdministrationUnit.getId();
				// Set the Administration Unit to the Dialog
				FinancialAccountEditDialog.this.financialAccountUIAdaptor.setAdministrationUnitId(administrationUnitId);
			}
		}
	}
}
