package net.fenvinex.spikeclient.core.views;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.fenvinex.common.ui.StatusUtil;
import net.fenvinex.common.ui.UIPreferencesUtil;
import net.fenvinex.common.ui.views.GenericEditorViewPart;
import net.fenvinex.common.ui.views.InstanceOfEditorPart;
import net.fenvinex.spike.spikeclient.jaxws.AdministrationUnitTO;
import net.fenvinex.spike.spikeclient.jaxws.ConsentTO;
import net.fenvinex.spike.spikeclient.jaxws.NameValuePairTO;
import net.fenvinex.spike.spikeclient.jaxws.ReportRequestTO;
import net.fenvinex.spikeclient.core.Messages;
import net.fenvinex.common.ui.actions.RepeatableAction;
import net.fenvinex.spikeclient.core.dialogs.ConsentEditDialog;
import net.fenvinex.spikeclient.core.editors.AdministrationUnitEditor;
import net.fenvinex.spikeclient.reporting.ReportClient;
import net.fenvinex.spikeclient.reporting.ReportRequestComparator;
import net.fenvinex.spikeclient.reporting.action.GenerateReportAction;
import net.fenvinex.spikeclient.webservices.Activator;
import net.fenvinex.spikeclient.webservices.SpikeWSClient;
import net.fenvinex.spikeclient.webservices.providers.TOListContentProvider;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.jobs.Job;
import org.eclipse.jface.action.Action;
import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.action.MenuManager;
import org.eclipse.jface.action.Separator;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.layout.TableColumnLayout;
import org.eclipse.jface.resource.JFaceResources;
import org.eclipse.jface.viewers.ColumnLabelProvider;
import org.eclipse.jface.viewers.ColumnWeightData;
import org.eclipse.jface.viewers.DoubleClickEvent;
import org.eclipse.jface.viewers.IDoubleClickListener;
import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.TableViewerColumn;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerComparator;
import org.eclipse.jface.window.Window;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableItem;
import org.eclipse.ui.IWorkbenchPart;

/**
 * A specialised view for displaying the list of all of {@link ConsentTO} objects that are
 * associated with the currently opened {@link AdministrationUnitTO}. When used
 * in conjunction with a {@link AdministrationUnitEditor} this part is kept up-to-date with the
 * currently active {@link AdministrationUnitTO}.
 */
public class AdministrationUnitConsentsView extends GenericEditorViewPart {
	/**
	 * The only editors accepted by this part are AdministrationUnitEditor instances.
	 */
	private InstanceOfEditorPart ioep;
	/* The consents keyed by their ids. */
	private Map<Long, ConsentTO> consentsMap;
	/* Tracks if the view is visible. */
	boolean viewVisible = false;
	/**
	 * A single job instance is reused, so cancel() and schedule() in refreshViewFromEditor,
	 * viewHidden and viewVisible all act on the same pending or running load.
	 */
	private RefreshViewJob refreshViewJob;
	/**
	 * The column (as identified by the column index) on which to focus based on
	 * the user's interactions with the Table.
	 */
	private Integer focusColumn = null;
	/** The contributed {@link TableViewer} to this view. */
	private TableViewer viewer;
	private final CreateConsentAction createConsentAction;
	private final EditConsentAction editConsentAction;
	private final DeleteConsentAction deleteConsentAction;
	private final ViewUIAdaptor viewUIAdaptor;
	private final ViewerComparator viewerComparator;
	private final IStructuredContentProvider contentProvider;

	/**
	 * Instantiates a new {@link AdministrationUnitConsentsView}.
	 */
	public AdministrationUnitConsentsView() {
		ioep = new AdministrationUnitInstanceOfEditorPart();

		/*
		 * Initialise the fields.
		 */
		viewUIAdaptor = new ViewUIAdaptor();
		createConsentAction = new CreateConsentAction();
		editConsentAction = new EditConsentAction();
		deleteConsentAction = new DeleteConsentAction();
		refreshViewJob = new RefreshViewJob();
		viewerComparator = new ConsentIdViewerComparator();
		contentProvider = new TOListContentProvider();

		// The map starts empty so that lookups by the label providers and comparator return null
		// rather than failing before the first load.
		consentsMap = new HashMap<Long, ConsentTO>();
	}

	public InstanceOfEditorPart getInstanceOfEditorPartObject() {
		return ioep;
	}

	/**
	 * @see org.eclipse.ui.part.WorkbenchPart#createPartControl(org.eclipse.swt.widgets.Composite)
	 */
	@Override
	public void createPartControl(Composite parent) {
		parent.setBackground(UIPreferencesUtil.VIEW_LABEL_BACKGROUND_COLOUR);

		Composite composite = new Composite(parent, SWT.NONE);
		composite.setBackground(parent.getBackground());
		GridData gridData = new GridData();
		gridData.grabExcessHorizontalSpace = true;
		gridData.horizontalAlignment = GridData.FILL;
		gridData.grabExcessVerticalSpace = true;
		gridData.verticalAlignment = GridData.FILL;
		composite.setLayoutData(gridData);
		GridLayout layout = new GridLayout();
		// The grid has four columns, and the table composite below spans all of them.
		layout.numColumns = 4;
		layout.marginWidth = 0;
		layout.marginHeight = 0;
		composite.setLayout(layout);

		Composite viewerComposite = new Composite(composite, SWT.BORDER);
		viewerComposite.setBackground(composite.getBackground());
		gridData = new GridData();
		gridData.grabExcessHorizontalSpace = true;
		gridData.horizontalAlignment = GridData.FILL;
		gridData.grabExcessVerticalSpace = true;
		gridData.verticalAlignment = GridData.FILL;
		gridData.horizontalSpan = 4;
		viewerComposite.setLayoutData(gridData);

		/* Create the TableColumnLayout for sizing the columns. */
		TableColumnLayout tableColumnLayout = new TableColumnLayout();
		viewerComposite.setLayout(tableColumnLayout);

		viewer = new TableViewer(viewerComposite, SWT.MULTI
				| SWT.FULL_SELECTION);
		viewer.setComparator(viewerComparator);

		Table table = viewer.getTable();
		TableViewerColumn column = new TableViewerColumn(viewer, SWT.NONE);
		column.setLabelProvider(new ConsentNameLabelProvider());
		column.getColumn().setMoveable(true);
		column.getColumn()
				.setText(
						Messages.getString("net.fenvinex.spikeclient.core.administrationUnit.view.consents.tableColumn.name"));
		// Weights 1 and 3 split the width 1:3, each with a 100 pixel minimum. An 800 pixel table
		// gives 200 and 600.
		tableColumnLayout.setColumnData(column.getColumn(),
				new ColumnWeightData(1, 100));

		column = new TableViewerColumn(viewer, SWT.NONE);
		column.setLabelProvider(new ConsentDescriptionLabelProvider());
		column.getColumn().setMoveable(true);
		column.getColumn()
				.setText(
						Messages.getString("net.fenvinex.spikeclient.core.administrationUnit.view.consents.tableColumn.description"));
		tableColumnLayout.setColumnData(column.getColumn(),
				new ColumnWeightData(3, 100));

		// The input is a set of Long consent ids, not ConsentTO objects. The label providers and
		// comparator resolve each id through consentsMap, so a row shows only what the current map
		// holds.
		viewer.setContentProvider(contentProvider);

		createPopUpMenu(table);
		viewer.addDoubleClickListener(new ConsentDoubleClickListener());
		// Mouse-down runs before the double-click is handled, so focusColumn is current when
		// ConsentDoubleClickListener fires.
		viewer.getTable().addListener(SWT.MouseDown, new FocusTableColumnListener());
		viewer.getTable().setHeaderVisible(true);

		super.createPartControl(parent);
	}

	/**
	 * Loads the {@link #consentsMap}.
	 */
	private void loadConsentsMap() throws CoreException {
		/* Create a temporary map. */
		Map<Long, ConsentTO> consentsMap = new HashMap<Long, ConsentTO>();

		/* Load all of the consents associated with the current administration unit. */
		AdministrationUnitTO administrationUnit = viewUIAdaptor.getAdministrationUnit();
		// With no editor, or an editor that does not adapt to AdministrationUnitTO, no service
		// call is made. The map is then replaced by an empty one, which clears the table.
		Long administrationUnitId = administrationUnit == null ? null : administrationUnit.getId();

		if (administrationUnitId != null) {
			SpikeWSClient wsClient = Activator
					.getDefault().getClient();
			// If this call throws, the method exits before the field is replaced, so the previous
			// map and table contents stay as they were.
			List<ConsentTO> consents = wsClient.getAdministrationUnitConsents(administrationUnitId);

			for (ConsentTO consent : consents) {
				// The map is keyed by id, so if an id is returned twice the last consent wins.
				consentsMap.put(consent.getId(), consent);
			}
		}

		/* Replace the existing consentsMap with the new map. */
		this.consentsMap = consentsMap;
	}

	/**
	 * @see org.eclipse.ui.part.WorkbenchPart#setFocus()
	 */
	@Override
	public void setFocus() {
	}

	protected void fillContextMenu(IMenuManager menuManager) {
		/* Decide if we can mark the edit and delete as enabled. */
		boolean isSelected = viewUIAdaptor
				.getSelectedConsentId() != null;
		// Edit and delete act on one consent, so both are disabled unless exactly one row is
		// selected. Create is always offered.
		boolean multipleSelected = viewUIAdaptor
				.getSelectedConsentIds().size() > 1;
		editConsentAction.setEnabled(isSelected && !multipleSelected);
		deleteConsentAction.setEnabled(isSelected && !multipleSelected);

		/* Now add the actions to the menuManager. */
		menuManager.add(createConsentAction);
		menuManager.add(editConsentAction);
		menuManager.add(deleteConsentAction);
		
		/*
		 * Add reports here. First get the administration unit as this is the common parameter for all reports.
		 */
		AdministrationUnitTO administrationUnitTO = viewUIAdaptor
		.getAdministrationUnit();

		/*
		 * Get the list of consent reports. If there are none then don't add
		 * anything.
		 */
		ReportClient reportClient = net.fenvinex.spikeclient.reporting.Activator.getDefault()
				.getReportClient();
		// The match is case-insensitive, so only report ids beginning with "consent" or
		// "service.consent" are listed. For example, "Consent_summary" matches but "unit.consent"
		// does not.
		Set<String> availableReports = reportClient
				.getList("(?i)(?m)^(consent|service\\.consent).*");
		if (!availableReports.isEmpty()) {
			List<NameValuePairTO> reportParameters = new ArrayList<NameValuePairTO>();
		
			/* Add the administration unit id if it is present. */
			if (administrationUnitTO != null) {
				// admin_unit_id is left out when no administration unit editor is active.
				NameValuePairTO reportParameter = new NameValuePairTO();
				reportParameter.setName("admin_unit_id");
				reportParameter.setValue(String
						.valueOf(administrationUnitTO.getId()));
				reportParameters.add(reportParameter);
			}
	
			/* Now add the consent id. */
			for (Long consentId : viewUIAdaptor
					.getSelectedConsentIds()) {
				// One consent_id parameter is added per selected row, so two selected consents
				// give two consent_id entries. With no selection none is added.
				NameValuePairTO reportParameter = new NameValuePairTO();
				reportParameter.setName("consent_id");
				reportParameter.setValue(String.valueOf(consentId));
				reportParameters.add(reportParameter);
			}
	
			/* Convert the listed reports back into Report Requests. */
			List<ReportRequestTO> reportRequests = new ArrayList<ReportRequestTO>();
			for (String reportId : availableReports) {
				ReportRequestTO request = new ReportRequestTO();
				request.setId(reportId);
				// Every request receives the same parameter objects. Only the list holding them is
				// separate per request.
				request.getReportParameters()
						.addAll(reportParameters);
				reportRequests.add(request);
			}
			/* Sort the final list. */
			Collections.sort(reportRequests, new ReportRequestComparator());
	
			// The reports submenu and its separator appear only when at least one matching report
			// exists.
			IMenuManager reportsMenu = new MenuManager(Messages.getString("reports"));
			for (ReportRequestTO reportRequest : reportRequests) {
				GenerateReportAction reportAction = new GenerateReportAction(
						reportRequest);
				reportsMenu.add(reportAction);
			}
	
			menuManager.add(new Separator());
			menuManager.add(reportsMenu);
		}
	}

	/**
	 * @see net.fenvinex.common.ui.views.GenericEditorViewPart#refreshViewFromEditor()
	 */
	@Override
	public void refreshViewFromEditor() {
		/*
		 * If the current job is scheduled then cancel it. This handles the
		 * changing from one administrationUnit to another where an old job (the
		 * one for the previous administration unit) may still be running and
		 * will call syncExec later. The view will see that the job has been
		 * cancelled and not call syncExec thereby ensuring that the new job
		 * call syncExec on the next event loop call.
		 */
		refreshViewJob.cancel();

		/* Only refresh the view if it is visible. */
		if (viewVisible) {
			/*
			 * Schedule a call to populate the data from the web-service.
			 */
			refreshViewJob.schedule();
		}
	}

	/**
	 * Display the associated consents of the current {@link AdministrationUnitTO}.
	 */
	private void display() {
		/* Now update the table. */
		viewer.setInput(consentsMap.keySet());
	}
	
	/**
	 * Clears the view.
	 */
	public void cleanUpView() {
		// A null input empties the table without touching consentsMap.
		viewer.setInput(null);
	}

	/**
	 * @see net.fenvinex.common.ui.views.GenericEditorViewPart#viewHidden()
	 */
	@Override
	protected void viewHidden() {
		viewVisible = false;
		// This stops a scheduled load. A job already inside syncExec still finishes and updates
		// the table.
		refreshViewJob.cancel();
	}

	/**
	 * @see net.fenvinex.common.ui.views.GenericEditorViewPart#viewVisible()
	 */
	@Override
	protected void viewVisible() {
		viewVisible = true;

		/*
		 * Don't wait for the refreshViewFromEditor() method to be called to
		 * provide content to this view. Instead call it explicitly after
		 * cleaning up the last viewed administration unit (if any).
		 */
		if (refreshViewJob.getState() != Job.RUNNING) {
			// Skipped while a load is running because that job will repopulate the table.
			// Otherwise rows from the previously viewed unit are cleared before the new load is
			// scheduled.
			cleanUpView();
			refreshViewJob.schedule();
		}
	}

	/**
	 * Tracks the column clicked by the user.
	 */
	class FocusTableColumnListener implements Listener {
		public void handleEvent(Event event) {
			Point pt = new Point(event.x, event.y);
			TableItem item = viewer.getTable().getItem(pt);
			/*
			 * If it is null at the end then the click was not on a column
			 * of a matching item.
			 */
			focusColumn = null;
			if (item != null) {
				for (int columnIndex = 0; columnIndex < viewer.getTable()
						.getColumnCount(); columnIndex++) {
					// Each cell's bounds are tested. focusColumn therefore holds the
					// creation-order index of the clicked column, which does not change when the
					// user moves columns. A click in the description cell gives 1.
					Rectangle columnRectangle = item.getBounds(columnIndex);
					if (columnRectangle.contains(pt)) {
						focusColumn = new Integer(columnIndex);
						return;
					}
				}
			}
		}
	}

	/**
	 * A listener for the {@link ConsentTO} {@link TableViewer}.
	 * 
	 */
	class ConsentDoubleClickListener implements IDoubleClickListener {
		public void doubleClick(DoubleClickEvent event) {
			if (focusColumn == null || focusColumn.intValue() == 0) {
				editConsentAction.run();
			} else {
				editConsentAction.run();
			}
		}
	}

	/**
	 * A {@link Job} for refreshing the view from the web-service. Explicitly
	 * uses the UI thread to perform the update in order to be thread-safe.
	 */
	class RefreshViewJob extends Job {
		public RefreshViewJob() {
			super(
					Messages.getString("net.fenvinex.spikeclient.core.administrationUnit.view.consents.job.refresh"));
			// System jobs are not shown in the progress UI.
			this.setSystem(true);
		}

		@Override
		protected IStatus run(IProgressMonitor monitor) {
			// The cancel flag is checked only here. Once syncExec has started, the load runs to
			// completion even if cancel() is called meanwhile.
			if (!monitor.isCanceled()) {
				// syncExec runs the load and the table update on the UI thread, the same thread on
				// which the label providers and comparator read consentsMap, so the map is not
				// replaced in the middle of a paint or sort. The web-service call therefore also
				// runs on the UI thread.
				Display.getDefault().syncExec(new Runnable() {
					public void run() {
						try {
							/*
							 * Load all of the consents associated with the
							 * current administration unit.
							 */
							loadConsentsMap();
							display();
						} catch (CoreException ce) {
							handleException(
									Messages.getString("net.fenvinex.spikeclient.core.administrationUnit.view.consents.load.error"),
									ce);
						}
					}
				});
			}
			// Load errors are reported through handleException, so the job always returns OK.
			return Status.OK_STATUS;
		}
	}

	/**
	 * Specialized subclass of {@link RepeatableAction} that provides the
	 * functionality for creating new consents.
	 * 
	 */
	class CreateConsentAction extends RepeatableAction {
		ConsentTO consent;

		/**
		 * Instantiates a new {@link CreateConsentAction}.
		 */
		public CreateConsentAction() {
			super(
					Messages.getString("net.fenvinex.spikeclient.core.administrationUnit.view.consents.action.createConsent"));
			setErrorMessage(Messages.getString("net.fenvinex.spikeclient.core.administrationUnit.view.consents.action.createConsent.error"));
			showDialogOnError(false);
		}

		protected void preRepeatableRun(IStatus status) {
			/* Get the current administration unit id. */
			AdministrationUnitTO administrationUnit = viewUIAdaptor
					.getAdministrationUnit();
			// The id is null when no administration unit editor is active. The dialog still opens
			// with the new consent.
			Long administrationUnitId = administrationUnit == null ? null
					: administrationUnit.getId();
			/* Now create a new consent. */
			consent = new ConsentTO();
			consent.setAdministrationUnitId(administrationUnitId);
		}

		protected void repeatableRun(IStatus status) throws Exception {
			// A null consent or a cancelled status ends the run without showing the dialog.
			if (consent == null || status.getSeverity() == IStatus.CANCEL) {
				return;
			}

			/*
			 * Either this is the first attempt at running the action, or the
			 * last attempt caused a java exception.
			 */
			String dialogErrorMessage = null;
			if (status.getSeverity() == IStatus.ERROR) {
				String errorMessage = getErrorMessage();
				// On an error status the exception text is appended. A configured message M and
				// exception text T give "M, T". With no exception only M is shown.
				String reason = status.getException() == null ? "" : ", "
						+ status.getException().getMessage();
				dialogErrorMessage = errorMessage + reason;
			}

			/* Ask the user what consent they want to create. */
			ConsentEditDialog dialog = new ConsentEditDialog(
					Display.getCurrent().getActiveShell(),
					Messages.getString("net.fenvinex.spikeclient.core.administrationUnit.view.consents.action.createConsent.dialog.title"),
					Messages.getString("net.fenvinex.spikeclient.core.administrationUnit.view.consents.action.createConsent.dialog.description"),
					dialogErrorMessage);
			dialog.setBlockOnOpen(true);
			dialog.setConsent(consent);
			// The administration unit field is locked, so the consent stays tied to the current
			// unit.
			dialog.setLockAdministrationUnit(true);

			if (dialog.open() == Window.OK) {
				/* Perform the requested action. */
				SpikeWSClient webserviceClient = Activator
						.getDefault().getClient();

				// This is taken from the dialog before the service call, so if createConsent
				// throws, the field still holds what the user entered.
				consent = dialog.getConsent();
				webserviceClient.createConsent(consent);
			}
		}

		protected void postRepeatableRun(IStatus status) {
			// Only a successful run reloads the editor, by setting its current input again. The
			// cast expects currentEditor to be an AdministrationUnitEditor.
			if (status != null && status.getSeverity() == IStatus.OK) {
				((AdministrationUnitEditor) currentEditor)
						.setInput(currentEditor.getEditorInput());
			}
		}
	}

	/**
	 * Specialized subclass of {@link RepeatableAction} that provides the
	 * functionality for editing existing consents.
	 * 
	 */
	class EditConsentAction extends RepeatableAction {
		ConsentTO consent;

		/**
		 * Instantiates a new {@link EditConsentAction}.
		 */
		public EditConsentAction() {
			super(
					Messages.getString("net.fenvinex.spikeclient.core.administrationUnit.view.consents.action.editConsent"));
			setErrorMessage(Messages.getString("net.fenvinex.spikeclient.core.administrationUnit.view.consents.action.editConsent.error"));
			showDialogOnError(false);
		}

		protected void preRepeatableRun(IStatus status) {
			/* Get the current consent id. */
			Long consentId = viewUIAdaptor.getSelectedConsentId();
			// This is null when nothing is selected or the selected id is not in the current map.
			// repeatableRun then returns without opening the dialog.
			consent = consentsMap.get(consentId);
		}

		protected void repeatableRun(IStatus status) throws Exception {
			if (consent == null || status.getSeverity() == IStatus.CANCEL) {
				return;
			}

			/*
			 * Either this is the first attempt at running the action, or the
			 * last attempt caused a java exception.
			 */
			String dialogErrorMessage = null;
			if (status.getSeverity() == IStatus.ERROR) {
				String errorMessage = getErrorMessage();
				String reason = status.getException() == null ? "" : ", "
						+ status.getException().getMessage();
				dialogErrorMessage = errorMessage + reason;
			}

			/* Ask the user how they want to edit the consent. */
			ConsentEditDialog dialog = new ConsentEditDialog(
					Display.getCurrent().getActiveShell(),
					Messages.getString("net.fenvinex.spikeclient.core.administrationUnit.view.consents.action.editConsent.dialog.title"),
					Messages.getString("net.fenvinex.spikeclient.core.administrationUnit.view.consents.action.editConsent.dialog.description"),
					dialogErrorMessage);
			dialog.setBlockOnOpen(true);
			dialog.setConsent(consent);
			dialog.setLockAdministrationUnit(true);

			if (dialog.open() == Window.OK) {
				/* Perform the requested action. */
				SpikeWSClient webserviceClient = Activator
						.getDefault().getClient();

				// This is taken from the dialog before the service call, so if updateConsent
				// throws, the field still holds the edited consent.
				consent = dialog.getConsent();
				webserviceClient.updateConsent(consent);
			}
		}

		protected void postRepeatableRun(IStatus status) {
			if (status != null && status.getSeverity() == IStatus.OK) {
				((AdministrationUnitEditor) currentEditor)
						.setInput(currentEditor.getEditorInput());
			}
		}
	}

	/**
	 * Provides the functionality for deleting the selected consent.
	 * 
	 */
	class DeleteConsentAction extends Action {
		/**
		 * Instantiates a new {@link DeleteConsentAction}.
		 */
		public DeleteConsentAction() {
			super(
					Messages.getString("net.fenvinex.spikeclient.core.administrationUnit.view.consents.action.deleteConsent"));
		}

		public void run() {
			/* Get the current consent id. */
			Long consentId = viewUIAdaptor.getSelectedConsentId();

			// The context menu enables this action only for a single selection. Otherwise only the
			// first selected id would be deleted.
			if (consentId != null) {
				/* Now ask for confirmation. */
				boolean confirmed = MessageDialog
						.openConfirm(
								Display.getCurrent().getActiveShell(),
								Messages.getString("net.fenvinex.spikeclient.core.administrationUnit.view.consents.action.deleteConsent.confirm.title"),
								Messages.getString("net.fenvinex.spikeclient.core.administrationUnit.view.consents.action.deleteConsent.confirm.message"));
				if (confirmed) {
					try {
						SpikeWSClient wsClient = Activator
								.getDefault().getClient();
						// The editor is reloaded only after a successful delete. A failure is
						// reported, and the table keeps its rows.
						wsClient.deleteConsent(consentId);
						
						/* Reload the current administration unit editor. */
						((AdministrationUnitEditor) currentEditor)
								.setInput(currentEditor.getEditorInput());
					} catch (CoreException ce) {
						StatusUtil.handleException(
								Messages.getString("net.fenvinex.spikeclient.core.administrationUnit.view.consents.action.deleteConsent.error"),
								ce);
					}
				}
			}
		}
	}

	/**
	 * Provides a single definitive method for getting different values from the
	 * current state of the UI thereby keep things more consistent and reducing
	 * the flow control needed in other places.
	 * 
	 */
	class ViewUIAdaptor {
		public AdministrationUnitTO getAdministrationUnit() {
			// The result is null when no editor is tracked or the editor does not adapt to
			// AdministrationUnitTO.
			AdministrationUnitTO administrationUnitTO = (currentEditor == null) ? null
					: (AdministrationUnitTO) currentEditor
							.getAdapter(AdministrationUnitTO.class);
			return administrationUnitTO;
		}

		public Long getSelectedConsentId() {
			Long returnValue = null;

			Object selectedObject = ((IStructuredSelection) viewer
					.getSelection()).getFirstElement();
			// Rows are Long ids, so any other first element, or an empty selection, yields null.
			if (selectedObject instanceof Long) {
				returnValue = (Long) selectedObject;
			}
			
			return returnValue;
		}
		
		public List<Long> getSelectedConsentIds() {
			List<Long> returnValue = null;

			// The list is returned unchecked. Its elements are Longs because the viewer input is
			// the id set. An empty selection gives an empty list.
			returnValue = ((IStructuredSelection) viewer.getSelection())
					.toList();

			return returnValue;
		}
	}
	
	private class ConsentNameLabelProvider extends ColumnLabelProvider {
		public ConsentNameLabelProvider() {
			super();
		}

		@Override
		public Font getFont(Object element) {
			return JFaceResources.getFontRegistry().getBold(
					JFaceResources.DEFAULT_FONT);
		}

		public String getText(Object element) {
			/* Default to an empty string. */
			String returnString = "";

			/* If the element is a Long then get the ConsentTO object. */
			if (element instanceof Long) {
				// The result is an empty string for ids missing from the current map, for example
				// after a reload no longer returns that consent.
				ConsentTO consent = consentsMap.get(element);
				if (consent != null) {
					returnString = consent.getAbbreviation();
				}
			}
			return returnString;
		}
	}

	private class ConsentDescriptionLabelProvider extends ColumnLabelProvider {
		public ConsentDescriptionLabelProvider() {
			super();
		}

		public String getText(Object element) {
			/* Default to an empty string. */
			String returnString = "";

			/* If the element is a Long then get the ConsentTO object. */
			if (element instanceof Long) {
				ConsentTO consent = consentsMap.get(element);
				if (consent != null) {
					returnString = consent.getDescription();
				}
			}
			return returnString;
		}
	}

	/**
	 * Rows are ordered by abbreviation ignoring case, then by id. "abc" sorts before "ABD", and
	 * two consents both abbreviated "X" with ids 5 and 12 sort 5 first. Elements that are not
	 * Longs, or ids missing from the map, compare equal.
	 */
	private class ConsentIdViewerComparator extends ViewerComparator {
		public int compare(Viewer viewer, Object e1, Object e2) {
			int result = 0;

			/*
			 * If either object is not a Long then return 0 as the comparison is
			 * not implemented correctly.
			 */
			if (e1 instanceof Long && e2 instanceof Long) {
				ConsentTO consent1 = consentsMap.get(e1);
				ConsentTO consent2 = consentsMap.get(e2);

				/*
				 * If for some reason one of these is null we can't compare them
				 * properly.
				 */
				if (consent1 != null && consent2 != null) {
					result = consent1.getAbbreviation().compareToIgnoreCase(consent2.getAbbreviation());
					if (result == 0) {
						/*
						 * The abbreviations are the same so sort by their id's.
						 */
						Long id1 = consent1.getId();
						Long id2 = consent2.getId();

						if (id1 != null && id2 != null) {
							result = id1.compareTo(id2);
						}
					}
				}
			}

			return result;
		}
	}
	
	class AdministrationUnitInstanceOfEditorPart implements InstanceOfEditorPart {

		public boolean isInstanceOf(IWorkbenchPart part) {
			return (part instanceof AdministrationUnitEditor);
		}
	}
}
