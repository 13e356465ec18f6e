/*
 * Shows, for the child whose editor is active, that child's account registrations in a
 * three-column table whose cells are drawn by hand. refreshViewFromEditor reads the registrations
 * from the editor, builds three text layouts per registration, and stores them by registration id.
 * The PaintItem and MeasureItem listeners then look those layouts up for each cell. Context-menu
 * actions add, edit or delete a registration through the web service client and then give the
 * ChildEditor a new input built from the child id. A mouse-down listener records the clicked
 * column, and a double-click on the account column opens the account instead of editing the
 * registration.
 */
package net.fenvinex.spikeclient.core.views;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.fenvinex.common.ui.textLayout.TextLayoutManager;
import net.fenvinex.common.ui.views.GenericEditorViewPart;
import net.fenvinex.common.ui.views.InstanceOfEditorPart;
import net.fenvinex.spike.spikeclient.jaxws.ChildPlusTO;
import net.fenvinex.spike.spikeclient.jaxws.ChildRegistrationTO;
import net.fenvinex.spike.spikeclient.jaxws.NameValuePairTO;
import net.fenvinex.spike.spikeclient.jaxws.ReportRequestTO;
import net.fenvinex.spike.spikeclient.jaxws.SimpleAccountTO;
import net.fenvinex.spike.spikeclient.jaxws.SimpleAdministrationUnitTO;
import net.fenvinex.spike.spikeclient.jaxws.SimpleChildTO;
import net.fenvinex.spikeclient.DateFormatFactory;
import net.fenvinex.spikeclient.core.Messages;
import net.fenvinex.spikeclient.core.dialogs.RegistrationEditDialog;
import net.fenvinex.spikeclient.core.editors.AccountEditor;
import net.fenvinex.spikeclient.core.editors.AccountEditorInput;
import net.fenvinex.spikeclient.core.editors.ChildEditor;
import net.fenvinex.spikeclient.core.editors.ChildEditorInput;
import net.fenvinex.spikeclient.core.providers.EmptyLabelProvider;
import net.fenvinex.spikeclient.reporting.ReportRequestComparator;
import net.fenvinex.spikeclient.reporting.action.GenerateReportAction;
import net.fenvinex.spikeclient.webservices.SpikeWSClient;
import net.fenvinex.spikeclient.webservices.providers.TOListContentProvider;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.jface.action.Action;
import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.action.MenuManager;
import org.eclipse.jface.action.Separator;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.resource.JFaceResources;
import org.eclipse.jface.viewers.DoubleClickEvent;
import org.eclipse.jface.viewers.IDoubleClickListener;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.window.Window;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.graphics.TextStyle;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.TableItem;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.PartInitException;

public class RegisteredAccountsViewOld extends GenericEditorViewPart {

	/**
	 * Accepts only ChildEditor parts as this view's source and is handed out by
	 * getInstanceOfEditorPartObject.
	 */
	private InstanceOfEditorPart ioep;

	private TableViewer viewer;

	/**
	 * Index of the column under the last mouse-down, or null when that click hit no cell. The
	 * double-click listener reads it, so it must be set before the double-click is handled.
	 */
	private Integer focusColumn = null;

	/**
	 * The four actions are created once in the constructor and reused each time the context menu
	 * is filled. fillContextMenu resets their enabled state on every fill.
	 */
	private OpenAccountAction openAccountAction;

	private AddRegistrationAction addRegistrationAction;

	private UpdateRegistrationAction editRegistrationAction;

	private DeleteRegistrationAction deleteRegistrationAction;

	/**
	 * Maps a registration id to three layouts, one per table column. The whole map is disposed and
	 * rebuilt on each refresh and disposed again in dispose. Two registrations with the same id
	 * would share one entry, so the one put last wins.
	 */
	private Map<Long, TextLayoutManager[]> textLayoutManagers = new HashMap<Long, TextLayoutManager[]>();

	/**
	 * Bold default font, used for account names and dates.
	 */
	private TextStyle headingTextStyle;

	/**
	 * Plain default font, used for administration unit names and the date labels.
	 */
	private TextStyle valueTextStyle;

	private Font headingFont;

	private Font valueFont;

	public RegisteredAccountsViewOld() {
		ioep = new ChildInstanceOfEditorPart();
		// Both fonts come from the JFace font registry, so this view only reads them.
		headingFont = JFaceResources.getFontRegistry().getBold(JFaceResources.DEFAULT_FONT);
		valueFont = JFaceResources.getFontRegistry().get(JFaceResources.DEFAULT_FONT);
		headingTextStyle = new TextStyle(headingFont, null, null);
		valueTextStyle = new TextStyle(valueFont, null, null);
		openAccountAction = new OpenAccountAction();
		addRegistrationAction = new AddRegistrationAction();
		editRegistrationAction = new UpdateRegistrationAction();
		deleteRegistrationAction = new DeleteRegistrationAction();
	}

	@Override
	public InstanceOfEditorPart getInstanceOfEditorPartObject() {
		return ioep;
	}

	/**
	 * {@inheritDoc}
	 * 
	 * @see org.eclipse.ui.part.WorkbenchPart#createPartControl(org.eclipse.swt.widgets.Composite)
	 */
	@Override
	public void createPartControl(Composite parent) {
		// Instantiate the TableViewer
		viewer = new TableViewer(parent, SWT.BORDER | SWT.FULL_SELECTION);
		// Cell content is drawn by PaintListener from the stored layouts, not by the label
		// provider.
		viewer.setLabelProvider(new EmptyLabelProvider());
		viewer.setContentProvider(new TOListContentProvider());
		// Create the columns
		Table table = viewer.getTable();
		// Each column starts 1 pixel wide. MeasureItemListener widens it to the widest cell it
		// measures and never narrows it.
		TableColumn column1 = new TableColumn(table, SWT.NONE);
		column1.setWidth(1);
		TableColumn column2 = new TableColumn(table, SWT.NONE);
		column2.setWidth(1);
		TableColumn column3 = new TableColumn(table, SWT.NONE);
		column3.setWidth(1);
		// PaintItem and MeasureItem are SWT owner-draw events, raised for each visible cell with
		// e.index as the column.
		table.addListener(SWT.PaintItem, new PaintListener());
		table.addListener(SWT.MeasureItem, new MeasureItemListener());
		// Create a context menu
		createPopUpMenu(table);
		// Create a listener to record the focus cell
		viewer.getTable().addListener(SWT.MouseDown, new FocusTableColumnListener());
		// SWT delivers the mouse-down before the double-click, so FocusTableColumnListener has
		// updated focusColumn by the time this listener chooses an action.
		viewer.addDoubleClickListener(new RegistrationDoubleClickListener());
		super.createPartControl(parent);
	}

	/**
	 * Create a TextLayoutManager for the registration
	 * 
	 * @param registrationTO the registration to
	 * @param columnIndex the column index
	 * @return a TextLayoutManager
	 */
	private TextLayoutManager createTextLayoutManager(ChildRegistrationTO registrationTO, int columnIndex) {
		// Set the padding
		int padding = 20;
		// Get the account
		SpikeWSClient client = net.fenvinex.spikeclient.webservices.Activator.getDefault().getClient();
		// Builds the layout for one cell. Column 0 shows the account name over the administration
		// unit name, column 1 shows the two date labels, and column 2 shows the two dates. The
		// value 20 is passed as padding and 10 as its half. Any other index returns null. The
		// account and unit are fetched for every column, so each registration costs up to six
		// lookups per refresh.
		SimpleAccountTO account = client.getSimpleAccountTO(registrationTO.getAccountId());
		SimpleAdministrationUnitTO administrationUnit = account == null ? null : client
				.getSimpleAdministrationUnitTO(account.getAdministrationUnitId());
		TextLayoutManager textLayoutManager = null;
		// Create the correct TextLayoutManager
		switch (columnIndex) {
		case 0:
			textLayoutManager = new TextLayoutManager(new org.eclipse.swt.graphics.TextLayout(Display.getCurrent()), padding, padding / 2);
			// A missing account gives an empty string and also a null unit, so the cell is blank.
			// The newline is only added after a real name.
			textLayoutManager.addTextLayoutString(account == null ? "" : account.getName() + "\n", headingTextStyle);
			textLayoutManager.addTextLayoutString(administrationUnit == null ? "" : administrationUnit.getName(), valueTextStyle);
			textLayoutManager.applyStyles();
			break;
		case 1:
			textLayoutManager = new TextLayoutManager(new org.eclipse.swt.graphics.TextLayout(Display.getCurrent()), padding, padding / 2);
			// Column 1 holds only localized labels, "\n"-separated so they line up with the two
			// date rows in column 2.
			textLayoutManager.addTextLayoutString(Messages.getString("net.fenvinex.spikeclient.core.child.view.registrations.label.enrolmentDate") + "\n", valueTextStyle);
			textLayoutManager.addTextLayoutString(Messages.getString("net.fenvinex.spikeclient.core.child.view.registrations.label.withdrawlDate"), valueTextStyle);
			textLayoutManager.applyStyles();
			break;
		case 2:
			textLayoutManager = new TextLayoutManager(new org.eclipse.swt.graphics.TextLayout(Display.getCurrent()), padding, padding / 2);
			// A null date becomes an empty line. Otherwise it is formatted in MEDIUM style with a
			// formatter built for the value's own time zone, which keeps the calendar date stored
			// in the transfer object.
			String enrolmentDate = registrationTO.getEnrolmentDate() == null ? "" : DateFormatFactory.getDateInstance(DateFormat.MEDIUM,
					registrationTO.getEnrolmentDate().toGregorianCalendar().getTimeZone()).format(registrationTO.getEnrolmentDate().toGregorianCalendar().getTime());
			textLayoutManager.addTextLayoutString(enrolmentDate + "\n", headingTextStyle);
			String withdrawlDate = registrationTO.getWithdrawalDate() == null ? "" : DateFormatFactory.getDateInstance(DateFormat.MEDIUM,
					registrationTO.getWithdrawalDate().toGregorianCalendar().getTimeZone()).format(registrationTO.getWithdrawalDate().toGregorianCalendar().getTime());
			textLayoutManager.addTextLayoutString(withdrawlDate, headingTextStyle);
			textLayoutManager.applyStyles();
			break;
		}
		return textLayoutManager;
	}

	@Override
	public void dispose() {
		// Layouts hold native text layouts, so they are disposed before the part itself. The map
		// is cleared so no disposed layout stays reachable.
		TextLayoutManager.disposeTextLayouts(textLayoutManagers.values());
		textLayoutManagers.clear();
		super.dispose();
	}

	/**
	 * {@inheritDoc}
	 * 
	 * @see org.eclipse.ui.part.WorkbenchPart#setFocus()
	 */
	@Override
	public void setFocus() {
	}

	/* (non-Javadoc)
	 * @see net.fenvinex.common.ui.views.GenericEditorViewPart#fillContextMenu(org.eclipse.jface.action.IMenuManager)
	 */
	@SuppressWarnings("unchecked")
	@Override
	protected void fillContextMenu(IMenuManager menuManager) {
		// Get a flag to indicate whether the viewer has a selection
		boolean isSelected = viewer != null && !viewer.getSelection().isEmpty();
		// The viewer is null until createPartControl has run, which counts as "no selection".
		// Adding a registration stays enabled, since it needs only the child from the editor.
		editRegistrationAction.setEnabled(isSelected);
		deleteRegistrationAction.setEnabled(isSelected);
		openAccountAction.setEnabled(isSelected);
		menuManager.add(addRegistrationAction);
		menuManager.add(editRegistrationAction);
		menuManager.add(deleteRegistrationAction);
		menuManager.add(new Separator());
		menuManager.add(openAccountAction);
		net.fenvinex.spikeclient.reporting.ReportClient reportClient = net.fenvinex.spikeclient.reporting.Activator.getDefault().getReportClient();
		// The pattern keeps report ids that begin with "account" or "child.account", in any letter
		// case. The multiline flag lets ^ match after a newline inside an id.
		Set<String> availableReports = reportClient.getList("(?i)(?m)^(account|child\\.account).*");
		if (!availableReports.isEmpty()) {
			// Get the child to run the report against
			ChildPlusTO childPlus = currentEditor == null ? null : (ChildPlusTO) currentEditor.getAdapter(ChildPlusTO.class);
			// Every report receives the same parameters. child_id is added only when the current
			// editor adapts to ChildPlusTO.
			List<NameValuePairTO> reportParameters = new ArrayList<NameValuePairTO>();
			if (childPlus != null) {
				NameValuePairTO reportParameter = new NameValuePairTO();
				reportParameter.setName("child_id");
				reportParameter.setValue(String.valueOf(childPlus.getChild().getId()));
				reportParameters.add(reportParameter);
			}
			// Each selected registration adds an account_id and, when its account is found, an
			// admin_unit_id. Selecting two rows, for accounts 5 and 7, yields child_id,
			// account_id=5, admin_unit_id, account_id=7, admin_unit_id, so names repeat in the
			// list.
			if (isSelected) {
				net.fenvinex.spikeclient.webservices.SpikeWSClient wsClient = net.fenvinex.spikeclient.webservices.Activator.getDefault().getClient();
				List<ChildRegistrationTO> selectedObjects = ((IStructuredSelection) viewer.getSelection()).toList();
				for (ChildRegistrationTO registration : selectedObjects) {
					SimpleAccountTO account = wsClient.getSimpleAccountTO(registration.getAccountId());
					NameValuePairTO reportParameter = new NameValuePairTO();
					reportParameter.setName("account_id");
					reportParameter.setValue(String.valueOf(registration.getAccountId()));
					reportParameters.add(reportParameter);
					if (account != null) {
						reportParameter = new NameValuePairTO();
						reportParameter.setName("admin_unit_id");
						reportParameter.setValue(String.valueOf(account.getAdministrationUnitId()));
						reportParameters.add(reportParameter);
					}
				}
			}
			List<ReportRequestTO> reportRequests = new ArrayList<ReportRequestTO>();
			for (String reportId : availableReports) {
				// Each request gets its own list filled with the shared parameter objects.
				ReportRequestTO request = new ReportRequestTO();
				request.setId(reportId);
				request.getReportParameters().addAll(reportParameters);
				reportRequests.add(request);
			}
			// The comparator sets the order in which the report entries appear in the submenu.
			Collections.sort(reportRequests, new ReportRequestComparator());
			IMenuManager reportsMenu = new MenuManager(Messages.getString("reports"));
			for (ReportRequestTO reportRequest : reportRequests) {
				GenerateReportAction reportAction = new GenerateReportAction(reportRequest);
				reportsMenu.add(reportAction);
			}
			menuManager.add(new Separator());
			menuManager.add(reportsMenu);
		}
	}

	/* (non-Javadoc)
	 * @see net.fenvinex.common.ui.views.GenericEditorViewPart#refreshViewFromEditor()
	 */
	@Override
	public void refreshViewFromEditor() {
		// Get the child
		ChildPlusTO child = (ChildPlusTO) currentEditor.getAdapter(ChildPlusTO.class);
		// Requires currentEditor to be set and to adapt to a ChildPlusTO. The old layouts are
		// disposed before new ones are built, so paint events never reach a disposed layout
		// through the map.
		List<ChildRegistrationTO> childRegistrations = child.getChildRegistrations();
		TextLayoutManager.disposeTextLayouts(textLayoutManagers.values());
		textLayoutManagers.clear();
		for (ChildRegistrationTO childRegistration : childRegistrations) {
			TextLayoutManager[] textLayoutManagerRow = new TextLayoutManager[3];
			textLayoutManagerRow[0] = createTextLayoutManager(childRegistration, 0);
			textLayoutManagerRow[1] = createTextLayoutManager(childRegistration, 1);
			textLayoutManagerRow[2] = createTextLayoutManager(childRegistration, 2);
			textLayoutManagers.put(childRegistration.getId(), textLayoutManagerRow);
		}
		// The selection is read before setInput replaces the table rows, because those old row
		// objects are about to be replaced.
		Object selectedObject = ((IStructuredSelection) viewer.getSelection()).getFirstElement();
		ChildRegistrationTO selectedRegistration = null;
		if (selectedObject != null && selectedObject instanceof ChildRegistrationTO) {
			selectedRegistration = (ChildRegistrationTO) selectedObject;
		}
		viewer.setInput(childRegistrations);
		if (selectedRegistration != null && childRegistrations != null) {
			for (ChildRegistrationTO childRegistration : childRegistrations) {
				// The new list holds new objects, so the old selection is found again by id.
				// Passing true also scrolls the matched row into view.
				if (selectedRegistration.getId().equals(childRegistration.getId())) {
					viewer.setSelection(new StructuredSelection(childRegistration), true);
				}
			}
		}
	}

	/* (non-Javadoc)
	 * @see net.fenvinex.common.ui.views.GenericEditorViewPart#cleanUpView()
	 */
	@Override
	public void cleanUpView() {
		// Only the input is cleared. The layouts stay in the map until the next refresh or
		// dispose.
		viewer.setInput(null);
	}

	/**
	 * Accepts only child editors as the source of this view
	 */
	class ChildInstanceOfEditorPart implements InstanceOfEditorPart {
		/* (non-Javadoc)
		 * @see net.fenvinex.common.ui.views.InstanceOfEditorPart#isInstanceOf(org.eclipse.ui.IWorkbenchPart)
		 */
		@Override
		public boolean isInstanceOf(IWorkbenchPart object) {
			// Only ChildEditor parts can drive this view.
			return object instanceof ChildEditor;
		}
	}

	/**
	 * Add registration action class
	 * <p>
	 * Register the child with an account
	 */
	class AddRegistrationAction extends Action {

		/**
		 * Constructor
		 */
		public AddRegistrationAction() {
			super(Messages.getString("net.fenvinex.spikeclient.core.child.view.registrations.action.addRegistration"));
		}

		/* (non-Javadoc)
		 * @see org.eclipse.jface.action.Action#run()
		 */
		@Override
		public void run() {
			// Get a reference to the parent window
			Shell parentWindow = Display.getDefault().getActiveShell();
			// The new registration is created with the child id already set. The dialog is told
			// the child is fixed, so the user supplies the rest.
			final ChildPlusTO child = (ChildPlusTO) currentEditor.getAdapter(ChildPlusTO.class);
			ChildRegistrationTO registration = new ChildRegistrationTO();
			registration.setChildId(child.getChild().getId());
			SpikeWSClient wsClient = net.fenvinex.spikeclient.webservices.Activator.getDefault().getClient();
			try {
				RegistrationEditDialog dialog = new RegistrationEditDialog(parentWindow, Messages.getString("net.fenvinex.spikeclient.core.registration.create.title"),
						String.format(Messages.getString("net.fenvinex.spikeclient.core.registration.create.description"), child.getChild().getFirstNames() + " "
								+ child.getChild().getLastName()), null);
				dialog.setFixChild(true);
				dialog.setChildRegistration(registration);
				dialog.setBlockOnOpen(true);
				int status = dialog.open();
				if (status == Window.OK) {
					// On OK the registration is created on the server. The editor then gets a
					// fresh input built from the child id. Cancel leaves everything untouched.
					wsClient.createChildRegistration(dialog.getChildRegistration());
					// Update the ChildEditor
					((ChildEditor) currentEditor).setInput(new ChildEditorInput(dialog.getChildRegistration().getChildId()));
				}
			} catch (CoreException e1) {
				// A CoreException from building the dialog or from the web service call is
				// reported here, and the editor input is left as it was.
				handleException(Messages.getString("net.fenvinex.spikeclient.core.registration.create.error.description"), e1);
			}
		}

	}

	/**
	 * Update registration action class
	 * <p>
	 * Update the account registration
	 */
	class UpdateRegistrationAction extends Action {

		/**
		 * Constructor
		 */
		public UpdateRegistrationAction() {
			super(Messages.getString("net.fenvinex.spikeclient.core.child.view.registrations.action.updateRegistration"));
		}

		/* (non-Javadoc)
		 * @see org.eclipse.jface.action.Action#run()
		 */
		@Override
		public void run() {
			// Only the first selected element is edited, and nothing happens if it is not a
			// registration.
			Object selectedObject = ((IStructuredSelection) viewer.getSelection()).getFirstElement();
			if (selectedObject != null && selectedObject instanceof ChildRegistrationTO) {
				ChildRegistrationTO registration = (ChildRegistrationTO) selectedObject;
				// Get a reference to the parent window
				Shell parentWindow = Display.getDefault().getActiveShell();
				SpikeWSClient wsClient = net.fenvinex.spikeclient.webservices.Activator.getDefault().getClient();
				// The account and child are looked up only for the dialog description, and
				// "Unknown" stands in for either when the lookup returns null.
				SimpleAccountTO account = wsClient.getSimpleAccountTO(registration.getAccountId());
				SimpleChildTO child = wsClient.getSimpleChildTO(registration.getChildId());
				try {
					RegistrationEditDialog dialog = new RegistrationEditDialog(parentWindow, Messages.getString("net.fenvinex.spikeclient.core.registration.edit.title"),
							String.format(Messages.getString("net.fenvinex.spikeclient.core.registration.edit.description"), child == null ? "Unknown" : child.getFirstNames() + " "
									+ child.getLastName(), account == null ? "Unknown" : account.getName()), null);
					dialog.setChildRegistration(registration);
					// Account and child are both marked fixed for this dialog, unlike the add
					// action, which fixes only the child.
					dialog.setFixAccount(true);
					dialog.setFixChild(true);
					dialog.setBlockOnOpen(true);
					int status = dialog.open();
					if (status == Window.OK) {
						// The edited registration returned by the dialog is sent to the server,
						// then the child editor input is rebuilt so the view reloads the child.
						net.fenvinex.spikeclient.webservices.Activator.getDefault().getClient().updateChildRegistration(dialog.getChildRegistration());
						// Update the ChildEditor
						((ChildEditor) currentEditor).setInput(new ChildEditorInput(dialog.getChildRegistration().getChildId()));
					}
				} catch (CoreException e1) {
					handleException(Messages.getString("net.fenvinex.spikeclient.core.registration.edit.error.description"), e1);
				}
			}
		}

	}

	/**
	 * Delete registration action class
	 * <p>
	 * Remove the selected registration after confirmation
	 */
	class DeleteRegistrationAction extends Action {

		/**
		 * Constructor
		 */
		public DeleteRegistrationAction() {
			super(Messages.getString("net.fenvinex.spikeclient.core.child.view.registrations.action.removeRegistration"));
		}

		/* (non-Javadoc)
		 * @see org.eclipse.jface.action.Action#run()
		 */
		@Override
		public void run() {
			// Acts on the first selected element only, and does nothing unless it is a
			// ChildRegistrationTO.
			Object selectedObject = ((IStructuredSelection) viewer.getSelection()).getFirstElement();
			if (selectedObject != null && selectedObject instanceof ChildRegistrationTO) {
				ChildRegistrationTO registration = (ChildRegistrationTO) selectedObject;
				SpikeWSClient webserviceClient = net.fenvinex.spikeclient.webservices.Activator.getDefault().getClient();
				SimpleAccountTO account = webserviceClient.getSimpleAccountTO(registration.getAccountId());
				String accountName = account == null ? "" : account.getName();
				SimpleChildTO child = webserviceClient.getSimpleChildTO(registration.getChildId());
				// The child's name is shown as last name then first names, and a missing child or
				// account gives an empty string in the message.
				String childName = child == null ? "" : child.getLastName() + " " + child.getFirstNames();
				String confirmTitle = Messages.getString("net.fenvinex.spikeclient.core.registration.delete.confirm.title");
				String confirmMessage = String.format(Messages.getString("net.fenvinex.spikeclient.core.registration.delete.confirm.message"), childName, accountName);
				if (MessageDialog.openConfirm(getSite().getShell(), confirmTitle, confirmMessage)) {
					try {
						// Deletes by registration id only after the user confirms. The child id
						// for the new editor input is taken from the local registration object.
						webserviceClient.deleteChildRegistration(registration.getId());
						// Update the ChildEditor
						((ChildEditor) currentEditor).setInput(new ChildEditorInput(registration.getChildId()));
					} catch (CoreException e1) {
						handleException(Messages.getString("net.fenvinex.spikeclient.core.registration.delete.error.description"), e1);
					}
				}
			}
		}
	}

	/**
	 * Open account action class
	 * <p>
	 * Open an account editor window based on selection of an account
	 */
	class OpenAccountAction extends Action {

		/**
		 * Constructor
		 */
		public OpenAccountAction() {
			super(Messages.getString("net.fenvinex.spikeclient.core.child.view.registrations.action.openAccount"));
		}

		/* (non-Javadoc)
		 * @see org.eclipse.jface.action.Action#run()
		 */
		@Override
		public void run() {
			// Opens the account of the first selected registration in an AccountEditor, then shows
			// the account details view.
			Object selectedObject = ((IStructuredSelection) viewer.getSelection()).getFirstElement();
			if (selectedObject != null && selectedObject instanceof ChildRegistrationTO) {
				ChildRegistrationTO registration = (ChildRegistrationTO) selectedObject;
				// Open the account in the editor
				try {
					getSite().getPage().openEditor(new AccountEditorInput(registration.getAccountId()), AccountEditor.class.getName());
					getSite().getPage().showView(AccountDetailsView.class.getName());
				} catch (PartInitException e) {
					// No message is passed here, only the PartInitException.
					handleException(null, e);
				}
			}
		}
	}

	/**
	 * Paint listener class
	 * <p>
	 * Paint the special column entries
	 */
	class PaintListener implements Listener {

		/* (non-Javadoc)
		 * @see org.eclipse.swt.widgets.Listener#handleEvent(org.eclipse.swt.widgets.Event)
		 */
		@Override
		public void handleEvent(Event e) {
			// e.index is the painted column. A row with no stored layouts, for example one shown
			// before a refresh, gets no custom drawing.
			if (e.item != null && e.item instanceof TableItem && e.item.getData() != null && e.item.getData() instanceof ChildRegistrationTO) {
				ChildRegistrationTO childRegistration = (ChildRegistrationTO) e.item.getData();
				// Get the text layout for this column (if there is one)
				TextLayoutManager[] textLayoutManagerRow = textLayoutManagers.get(childRegistration.getId());
				// The index check keeps columns past the third, if any are added, from running off
				// the three-entry array.
				if (textLayoutManagerRow != null && e.index <= (textLayoutManagerRow.length - 1)) {
					textLayoutManagerRow[e.index].handleEvent(e);
				}
			}
		}

	}

	/**
	 * Measure item listener class
	 * <p>
	 * Measure the size of each cell and update its size and the column width
	 */
	class MeasureItemListener implements Listener {

		/* (non-Javadoc)
		 * @see org.eclipse.swt.widgets.Listener#handleEvent(org.eclipse.swt.widgets.Event)
		 */
		@Override
		public void handleEvent(Event e) {
			// Unlike painting, the column-width check below runs for any table item, even one
			// without registration data.
			if (e.item != null && e.item instanceof TableItem) {
				if (e.item.getData() != null && e.item.getData() instanceof ChildRegistrationTO) {
					ChildRegistrationTO childRegistration = (ChildRegistrationTO) e.item.getData();
					// Get the text layout for this column (if there is one)
					TextLayoutManager[] textLayoutManagerRow = textLayoutManagers.get(childRegistration.getId());
					if (textLayoutManagerRow != null && e.index <= (textLayoutManagerRow.length - 1)) {
						// The layout for the cell handles the measure event, so the width and
						// height SWT uses for the cell come from that layout.
						textLayoutManagerRow[e.index].handleEvent(e);
					}
				}
				// Check the width of the column
				if (viewer.getTable().getColumn(e.index).getWidth() < e.width) {
					// Columns only grow. For example, a 1-pixel column measured at 180 becomes 180
					// wide, and a later 120-pixel cell leaves it at 180.
					viewer.getTable().getColumn(e.index).setWidth(e.width);
				}
			}
		}

	}

	/**
	 * Records the column under the mouse when the table is clicked
	 */
	class FocusTableColumnListener implements Listener {

		/* (non-Javadoc)
		 * @see org.eclipse.swt.widgets.Listener#handleEvent(org.eclipse.swt.widgets.Event)
		 */
		public void handleEvent(Event event) {
			Point pt = new Point(event.x, event.y);
			TableItem item = viewer.getTable().getItem(pt);
			// Clear the focus column
			focusColumn = null;
			// focusColumn was just reset, so a click below the last row leaves it null.
			// getItem(Point) finds the row under the pointer.
			if (item != null) {
				for (int columnIndex = 0; columnIndex < viewer.getTable().getColumnCount(); columnIndex++) {
					// Each column's cell bounds are tested in order, and the first one that
					// contains the point sets the focus column.
					Rectangle columnRectangle = item.getBounds(columnIndex);
					if (columnRectangle.contains(pt)) {
						focusColumn = columnIndex;
						return;
					}
				}
			}
		}

	}

	/**
	 * Opens the account when the first column is double-clicked, otherwise edits the registration
	 */
	class RegistrationDoubleClickListener implements IDoubleClickListener {
		/* (non-Javadoc)
		 * @see org.eclipse.jface.viewers.IDoubleClickListener#doubleClick(org.eclipse.jface.viewers.DoubleClickEvent)
		 */
		@Override
		public void doubleClick(DoubleClickEvent event) {
			// Column 0 holds the account name and opens the account. Any other column, or a null
			// column, edits the registration instead. Both actions work on the first selected
			// element and do nothing without one.
			if (focusColumn != null && focusColumn.intValue() == 0) {
				openAccountAction.run();
			} else {
				editRegistrationAction.run();
			}
		}
	}
}
