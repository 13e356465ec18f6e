/*
 * Shows the messages of the account open in the current account editor in a virtual, lazily filled
 * table, and lets the user create, edit, delete, copy and paste them and start message reports. A
 * background RefreshViewjob, scheduled when the view becomes visible or refreshViewFromEditor is
 * called, runs display() on the UI thread, which resets the viewer input. The ContentProvider then
 * clears its cache and fetches pages of 40 messages from the web service client as rows are
 * needed. Table elements are message ids (Long), and the label providers read the full MessageTO
 * from messageMap, which after createPartControl is the provider's LRU cache. Create, edit and
 * paste go through MessageEditWizard and SpikeWSClient.setMessage, and a successful save triggers
 * another refresh.
 */
package net.fenvinex.spikeclient.core.views;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.xml.datatype.XMLGregorianCalendar;

import net.fenvinex.common.ui.StatusUtil;
import net.fenvinex.common.ui.UIPreferencesUtil;
import net.fenvinex.common.ui.views.GenericEditorViewPart;
import net.fenvinex.common.ui.views.InstanceOfEditorPart;
import net.fenvinex.spike.spikeclient.jaxws.AccountPlusTO;
import net.fenvinex.spike.spikeclient.jaxws.AccountTO;
import net.fenvinex.spike.spikeclient.jaxws.MessagePlusTO;
import net.fenvinex.spike.spikeclient.jaxws.MessageTO;
import net.fenvinex.spike.spikeclient.jaxws.NameValuePairTO;
import net.fenvinex.spike.spikeclient.jaxws.ReportRequestTO;
import net.fenvinex.spikeclient.CommonUtil;
import net.fenvinex.spikeclient.DateFormatFactory;
import net.fenvinex.spikeclient.core.Messages;
import net.fenvinex.common.ui.actions.RepeatableAction;
import net.fenvinex.spikeclient.core.editors.AccountEditor;
import net.fenvinex.spikeclient.core.wizards.MessageEditWizard;
import net.fenvinex.spikeclient.reporting.Activator;
import net.fenvinex.spikeclient.reporting.ReportClient;
import net.fenvinex.spikeclient.reporting.ReportRequestComparator;
import net.fenvinex.spikeclient.reporting.action.GenerateReportAction;
import net.fenvinex.spikeclient.webservices.SpikeWSClient;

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
import org.eclipse.jface.viewers.ILazyContentProvider;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.TableViewerColumn;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerComparator;
import org.eclipse.jface.window.Window;
import org.eclipse.jface.wizard.WizardDialog;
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
import org.eclipse.swt.widgets.TableItem;
import org.eclipse.ui.IWorkbenchPart;

public class AccountMessagesView extends GenericEditorViewPart 

{
	
	/**
	 * Returned by getInstanceOfEditorPartObject; its test accepts only AccountEditor parts.
	 */
	private InstanceOfEditorPart ioep;
	/**
	 * Cleared by viewHidden and set by viewVisible; refreshViewFromEditor only schedules a refresh
	 * while it is true.
	 */
	boolean viewVisible = false;		// set when view is rendered
	/**
	 * Index of the table column under the last mouse-down, or null when the click missed every
	 * cell; maintained by FocusTableColumnListener.
	 */
	private Integer focusColumn = null;
	
	private ViewUIAdaptor viewUIAdaptor;
	private TableViewer viewer;
	private CopyAction copyAction;
	private PasteAction pasteAction;
	private CreateMessageAction createMessageAction;
	private EditMessageAction editMessageAction;
	private DeleteMessageAction deleteMessageAction;
	private RefreshViewjob refreshViewjob;

	/**
	 * Message details keyed by message id, read by the three label providers and filled by
	 * ContentProvider.fetchData. The HashMap made in the constructor is replaced in
	 * createPartControl by the provider's LRU cache, so both sides share one bounded map.
	 */
	private Map<Long, MessageTO> messageMap;

	public InstanceOfEditorPart getInstanceOfEditorPartObject()
	{
		return ioep;
	}
	
	public AccountMessagesView() 
	{
		super();
		ioep = new AccountInstanceOfEditorPart();
		viewUIAdaptor = new ViewUIAdaptor();
		copyAction = new CopyAction();
		pasteAction = new PasteAction();
		createMessageAction = new CreateMessageAction();
		editMessageAction = new EditMessageAction();
		deleteMessageAction = new DeleteMessageAction();
		refreshViewjob = new RefreshViewjob();
		messageMap = new HashMap<Long,MessageTO>();
	}

	@Override

	public void createPartControl(Composite parent)
	{
		parent.setBackground(UIPreferencesUtil.VIEW_LABEL_BACKGROUND_COLOUR);
		Composite composite = new Composite(parent, SWT.NONE);
		composite.setBackground(parent.getBackground());
		GridData gridData = new GridData(); 
		gridData.grabExcessHorizontalSpace = true;
		gridData.horizontalAlignment = GridData.FILL;
		gridData.grabExcessVerticalSpace = true;  
		gridData.verticalAlignment = GridData.FILL;  
		composite.setLayoutData(gridData);

		// Seven grid columns, with the viewer composite below spanning all seven, so the table
		// fills the whole width.
		GridLayout layout = new GridLayout();
		layout.numColumns = 7;
		layout.marginWidth = 0;
		layout.marginHeight = 0;
		composite.setLayout(layout);

		Composite viewerComposite = new Composite(composite, SWT.NONE);
		viewerComposite.setBackground(composite.getBackground());
		gridData = new GridData();
		gridData.grabExcessHorizontalSpace = true;
		gridData.horizontalAlignment = GridData.FILL;
		gridData.grabExcessVerticalSpace = true;
		gridData.verticalAlignment = GridData.FILL;
		gridData.horizontalSpan = 7;
		viewerComposite.setLayoutData(gridData);
		// TableColumnLayout shares the width by the ColumnWeightData weights 20/20/60, with
		// minimum widths of 30, 50 and 50 pixels.
		TableColumnLayout tableColumnLayout = new TableColumnLayout();		
		viewerComposite.setLayout(tableColumnLayout);
		// SWT.VIRTUAL makes the table ask the ILazyContentProvider for rows only when they are
		// shown; SWT.MULTI allows the multi-selection that the report menu passes as several
		// message_id parameters.
		viewer = new TableViewer(viewerComposite, SWT.MULTI | SWT.FULL_SELECTION | SWT.VIRTUAL);
		viewer.getTable().setHeaderVisible(true);

		TableViewerColumn column;

		column = new TableViewerColumn(viewer, SWT.NONE);
		column.setLabelProvider(new EffectiveFromLabelProvider());
		column.getColumn().setMoveable(true);
		column.getColumn().setText(Messages.getString("net.fenvinex.spikeclient.core.account.view.messages.tableColumn.effectiveFrom"));
		tableColumnLayout.setColumnData(column.getColumn(), new ColumnWeightData(20, 30));
		
		column = new TableViewerColumn(viewer, SWT.NONE);
		column.setLabelProvider(new EffectiveToLabelProvider());
		column.getColumn().setMoveable(true);
		column.getColumn().setText(Messages.getString("net.fenvinex.spikeclient.core.account.view.messages.tableColumn.effectiveTo"));
		tableColumnLayout.setColumnData(column.getColumn(), new ColumnWeightData(20, 50));
		
		column = new TableViewerColumn(viewer, SWT.NONE);
		column.setLabelProvider(new MessageTextLabelProvider());
		column.getColumn().setMoveable(true);
		column.getColumn().setText(Messages.getString("net.fenvinex.spikeclient.core.account.view.messages.tableColumn.message"));
		tableColumnLayout.setColumnData(column.getColumn(), new ColumnWeightData(60, 50));

		// fetchData writes pages through messageMap, so the field must point at the provider's
		// cache before any rows are fetched.
		ContentProvider provider = new ContentProvider(viewer);
		messageMap = provider.getCachedMessageMap();
		viewer.setContentProvider(provider);
		
	    createPopUpMenu(viewer.getTable());
	
	    // edit the selected message on double click...
	    viewer.addDoubleClickListener(new AccountMessageEntryDoubleClickListener());
	    viewer.getTable().addListener(SWT.MouseDown, new FocusTableColumnListener());
	    
	    // The inherited setup runs only after the viewer, its menu and its listeners are in place.
	    super.createPartControl(parent);
	    
	}
	
	@Override
	public void setFocus() 

	{
	}
	
	@Override
	protected void fillContextMenu(IMenuManager menuManager)
	{


		// Selection elements are message ids, so this list is empty when nothing is selected.
		List<Long> selectedMessageIds = viewUIAdaptor.getSelectedMessageIds();
		boolean isSelected = selectedMessageIds.size() > 0;
		boolean multipleSelected = selectedMessageIds.size() > 1;

		// Copy, edit and delete act on one message, so they are enabled only for exactly one
		// selected row; paste needs a copied id, and create stays enabled.
		copyAction.setEnabled(isSelected && !multipleSelected);
		pasteAction.setEnabled(copiedMessageId != null);
		editMessageAction.setEnabled(isSelected && !multipleSelected);
		deleteMessageAction.setEnabled(isSelected && !multipleSelected);
		menuManager.add(createMessageAction);
		menuManager.add(editMessageAction);
		menuManager.add(deleteMessageAction);
		menuManager.add(new Separator());
		menuManager.add(copyAction);
		menuManager.add(pasteAction);
		
		// get a list of suitable reports from the report client:
		ReportClient reportClient = Activator.getDefault().getReportClient();
		// The pattern is case-insensitive and multiline and matches names starting with message or
		// account.message, e.g. "Account.Message.Summary" or "message_list".
		Set<String> availableReports = reportClient.getList("(?i)(?m)^(message|account\\.message).*");
		// Without matching reports no Reports submenu is added at all.
		if (!availableReports.isEmpty())
		{
			AccountPlusTO accountPlusTO = viewUIAdaptor.getAccountPlus();
			List<NameValuePairTO> reportParameters = new ArrayList<NameValuePairTO>();
			// Account parameters are added only when the current editor supplies an account.
			if (accountPlusTO != null)
			{
				NameValuePairTO reportParameter = new NameValuePairTO();
				reportParameter.setName("admin_unit_id");
				reportParameter.setValue(String.valueOf(accountPlusTO.getAccount().getAdministrationUnitId()));
				reportParameters.add(reportParameter);
				reportParameter = new NameValuePairTO();
				reportParameter.setName("account_id");
				reportParameter.setValue(String.valueOf(accountPlusTO.getAccount().getId()));
				reportParameters.add(reportParameter);	
			}
			if (isSelected)
			{
				// date_time_1 is sent only for a single selection whose message is cached and has
				// an effective-from date, converted by CommonUtil.toDateTimeNumber.
				if (!multipleSelected)
				{
					MessageTO message = messageMap == null ? null : messageMap.get(selectedMessageIds.get(0));
					if (message != null && message.getEffectiveFrom() != null)
					{
						Long dateTime1Number = CommonUtil.toDateTimeNumber(message.getEffectiveFrom().toGregorianCalendar());
						NameValuePairTO reportParameter = new NameValuePairTO();
						reportParameter.setName("date_time_1");
						reportParameter.setValue(String.valueOf(dateTime1Number));
						reportParameters.add(reportParameter);
					}
				}
				// One message_id parameter is added per selected row, so selecting three messages
				// sends three message_id entries.
				for (Long messageId : selectedMessageIds)
				{
					NameValuePairTO reportParameter = new NameValuePairTO();
					reportParameter.setName("message_id");
					reportParameter.setValue(String.valueOf(messageId));
					reportParameters.add(reportParameter);
				}
			}
			// Every report gets its own request carrying the same parameter list, and the requests
			// are ordered by ReportRequestComparator before the menu items are made.
			List<ReportRequestTO> reportRequests = new ArrayList<ReportRequestTO>();
			for (String reportId : availableReports)
			{
				ReportRequestTO request = new ReportRequestTO();
				request.setId(reportId);
				request.getReportParameters().addAll(reportParameters);
				reportRequests.add(request);
			}
			Collections.sort(reportRequests, new ReportRequestComparator());
			// generate a report action for each report request:
			IMenuManager reportsMenu = new MenuManager(Messages.getString("reports"));
			for (ReportRequestTO reportRequest : reportRequests)
			{
				GenerateReportAction reportAction = new GenerateReportAction(reportRequest);
				reportsMenu.add(reportAction);
			}
			menuManager.add(new Separator());
			menuManager.add(reportsMenu);
		}
	}
	
	/**
	 * Cancels any pending refresh first, then refreshes only while the view is visible. Emptying
	 * the table before scheduling keeps rows of the previous account off screen while the job is
	 * queued.
	 */
	public void refreshViewFromEditor()
	{
		refreshViewjob.cancel();
		if (viewVisible)
		{
			cleanUpView();
			refreshViewjob.schedule();
		}
	}
	
	/**
	 * Guards the one-time width reduction of the message column in display().
	 */
	private boolean performedColumnResizeHack = false;
	
	/**
	 * Runs on the UI thread from RefreshViewjob. Setting the input to null makes the
	 * ContentProvider clear its cache and refetch the first page; the selection is read before and
	 * restored after, by message id, so messages that are still present stay selected.
	 */
	private void display()
	{
		List<Long> selectedMessageIds = viewUIAdaptor.getSelectedMessageIds();
		viewer.setInput(null);
		viewUIAdaptor.setSelectedMessageIds(selectedMessageIds);
		// Column 2 is the message text column; it is shrunk by 30 pixels at most once per view and
		// only when wider than 30, so e.g. a width of 31 becomes 1, never negative.
		if (!performedColumnResizeHack && viewer.getTable().getColumn(2).getWidth() > 30)
		{
			performedColumnResizeHack = true;
			// shrink the last column slightly, once:
			viewer.getTable().getColumn(2).setWidth(viewer.getTable().getColumn(2).getWidth() - 30);
		}
	}
	
	/**
	 * Setting the item count to zero empties the virtual table without touching the cache.
	 */
	public void cleanUpView()
	{
		viewer.setItemCount(0);
	}

	protected void viewHidden()
	{
		viewVisible = false;
		refreshViewjob.cancel();
	}

	protected void viewVisible()
	{
		viewVisible = true;
		// A refresh is scheduled only if none is running and an editor is current.
		if (refreshViewjob.getState() != Job.RUNNING && currentEditor != null)
		{
			cleanUpView();
			refreshViewjob.schedule();
		}
		
	}
	
	/**
	 * helper class to remember which table column was last clicked.
	 */
	class FocusTableColumnListener implements Listener
	{
		/**
		 * Finds the row under the click, then the column whose cell bounds contain the point;
		 * clicks below the last row or outside every cell leave focusColumn null.
		 */
		public void handleEvent(Event event)
		{
			Point pt = new Point(event.x, event.y);
			TableItem item = viewer.getTable().getItem(pt);
			focusColumn = null;
			if (item != null) 
			{
				for (int columnIndex = 0; columnIndex < viewer.getTable().getColumnCount(); columnIndex++)
				{
					Rectangle columnRectangle = item.getBounds(columnIndex);
					if (columnRectangle.contains(pt))
					{
						focusColumn = columnIndex;
						return;
					}
				}
				return;
			}
		}
		
	}

	class EffectiveFromViewComparator extends ViewerComparator
	{
		/**
		 * Non-MessageTO elements fall back to the default ViewerComparator ordering.
		 */
		public int compare(Viewer viewer, Object e1, Object e2)
		{
			if (e1 instanceof MessageTO && e2 instanceof MessageTO)
			{
				MessageTO entry1 = (MessageTO)e1;
				MessageTO entry2 = (MessageTO)e2;
				// sort dates in reverse order...
				return entry2.getEffectiveFrom().compare(entry1.getEffectiveFrom());
			}						
			else
			{
				return super.compare(viewer, e1, e2);
			}
		}
	}
	
	class AccountMessageEntryDoubleClickListener implements IDoubleClickListener
	{
		/**
		 * Double click behaves like the Edit menu item, editing the first selected message.
		 */
		public void doubleClick(DoubleClickEvent event)
		{
			editMessageAction.run();
		}
	}
	
	/**
	 * Runs as a system job, so it is not listed in the progress UI, and pushes all work to the UI
	 * thread with syncExec because display() touches widgets.
	 */
	class RefreshViewjob extends Job
	{
		
		/**
		 * Account shown by the last run; a different or missing account on the next run clears the
		 * copy buffer.
		 */
		private Long lastAccountId = null;
		
		public RefreshViewjob()
		{
			super(Messages.getString("net.fenvinex.spikeclient.core.account.view.messages.job.refresh"));
			setSystem(true);
		}

		protected IStatus run(IProgressMonitor monitor)
		{
			// A cancel before the run begins skips the refresh; once syncExec has started the
			// refresh completes and OK is returned.
			if (!monitor.isCanceled())
			{
				Display.getDefault().syncExec(new Runnable()
				{
					@Override
					public void run()
					{
						AccountPlusTO accountPlus = viewUIAdaptor.getAccountPlus();
						AccountTO account = accountPlus == null ? null : accountPlus.getAccount();
						Long accountId = account == null ? null : account.getId();
						// E.g. switching from account 12 to account 15, or to an editor without an
						// account, drops copiedMessageId, which disables Paste in the next context
						// menu.
						if (accountId == null || !accountId.equals(lastAccountId))
						{
							// the context has changed so we need to clear the copy buffer:
							copiedMessageId = null;
						}
						display();
						lastAccountId = accountId;
					}
					
				});
			}
			// report success...
			return Status.OK_STATUS;
		}
	}
	
	/**
	 * Creates a message for the current account. preRepeatableRun prepares a fresh MessageTO,
	 * repeatableRun shows MessageEditWizard and saves the result, and postRepeatableRun refreshes
	 * the table after a successful save. PasteAction reuses the wizard and save steps with a
	 * copied message.
	 */
	class CreateMessageAction extends RepeatableAction
	{
		
		/**
		 * Message being edited and its recipients, shared between the pre, main and post steps and
		 * rebuilt by each preRepeatableRun.
		 */
		MessageTO message;
		List<Long> recipientAccountIds;
		
		/**
		 * Lets subclasses such as PasteAction supply their own label.
		 */
		public CreateMessageAction(String name)
		{
			super(name);
		}

		public CreateMessageAction()
		{
			super(Messages.getString("net.fenvinex.spikeclient.core.account.view.messages.action.createMessage"));
			setErrorMessage(Messages.getString("net.fenvinex.spikeclient.core.account.view.messages.action.createMessage.error"));
		}

		protected void preRepeatableRun(IStatus status)
		{
			AccountPlusTO accountPlus = viewUIAdaptor.getAccountPlus();
			AccountTO account = accountPlus == null ? null : accountPlus.getAccount();
			Long accountId = account == null ? null : account.getId();
			Long administrationUnitId = account == null ? null : account.getAdministrationUnitId();
			message = new MessageTO();
			message.setAdministrationUnitId(administrationUnitId);
			// Both dates default to now, and the administration unit comes from the account, or is
			// null without one.
			message.setEffectiveFrom(CommonUtil.toXmlCalendar(Calendar.getInstance()));
			message.setEffectiveTo(CommonUtil.toXmlCalendar(Calendar.getInstance()));
			recipientAccountIds = new ArrayList<Long>(1);
			// Without an account the recipient list stays empty and the wizard starts with no
			// recipients.
			if (accountId != null)
			{
				recipientAccountIds.add(accountId);
			}
		}
		
		protected void repeatableRun(IStatus status) throws Exception
		{
			// showDialogOnError is switched on while the wizard is shown and off just before the
			// web-service save.
			showDialogOnError(true);
			// A CANCEL status ends the step without a dialog. On ERROR the wizard gets the
			// action's error text followed by ", " and the exception's message, or the bare error
			// text when no exception is attached.
			if (message != null && status.getSeverity() != IStatus.CANCEL)
			{
				String errorMessage = null;
				if (status.getSeverity() == IStatus.ERROR)
				{
					String dialogErrorMessage = getErrorMessage();
					String reason = status.getException() == null ? "" : ", "+status.getException().getMessage();
					errorMessage = dialogErrorMessage + reason;
				}
				MessageEditWizard wizard = new MessageEditWizard();
				wizard.setErrorMessage(errorMessage);
				wizard.setMessage(message);
				wizard.setRecipientAccountIds(recipientAccountIds);
				// An administration unit taken from the account is locked in the wizard; a null
				// one leaves it open.
				wizard.setLockAdministrationUnit(message.getAdministrationUnitId() != null);
				WizardDialog wizardDialog = new WizardDialog(Display.getCurrent().getActiveShell(), wizard);
				wizardDialog.create();
				// Only OK saves: the wizard's edited message and recipients replace the fields
				// before setMessage sends them, and the status adapter records OK or CANCEL.
				if (wizardDialog.open() == Window.OK)
				{
					showDialogOnError(false);
					message = wizard.getMessage();
					recipientAccountIds = wizard.getRecipientAccountIds();
					SpikeWSClient wsClient = net.fenvinex.spikeclient.webservices.Activator.getDefault().getClient();
					wsClient.setMessage(message, recipientAccountIds);
					getStatusAdapter().setStatus(Status.OK_STATUS);
				}
				else
				{
					getStatusAdapter().setStatus(Status.CANCEL_STATUS);
				}
			}
		}
		
		protected void postRepeatableRun(IStatus status)
		{
			// Refreshes only on an OK status, so a cancelled wizard or failed save leaves the
			// table as it is.
			if (status != null && status.getSeverity() == IStatus.OK)
			{
				refreshViewFromEditor();
			}
		}
		
	}
	
	/**
	 * Edits the first selected message: preRepeatableRun loads its current version and recipients
	 * from the server, and the wizard and save steps match those of CreateMessageAction.
	 */
	class EditMessageAction extends RepeatableAction
	{
		
		private MessageTO message;
		private List<Long> recipientAccountIds;
		
		public EditMessageAction()
		{
			super(Messages.getString("net.fenvinex.spikeclient.core.account.view.messages.action.editMessage"));
			setErrorMessage(Messages.getString("net.fenvinex.spikeclient.core.account.view.messages.action.editMessage.error"));
		}

		protected void preRepeatableRun(IStatus status)
		{
			Long messageId = viewUIAdaptor.getMessageId();
			MessagePlusTO messagePlus = null;
			// With no selection or a failed fetch, message stays null and repeatableRun does
			// nothing.
			if (messageId != null)
			{
				try
				{
					SpikeWSClient wsClient = net.fenvinex.spikeclient.webservices.Activator.getDefault().getClient();		
					messagePlus = wsClient.getMessage(messageId);
				}
				catch (CoreException ce)
				{
					StatusUtil.handleException(ce.getMessage(), ce);
				}
			}
			message = messagePlus == null ? null : messagePlus.getMessage();
			// An empty recipient list is used when nothing was loaded.
			recipientAccountIds = messagePlus == null ? new ArrayList<Long>(0) : messagePlus.getAccountIds();
		}
		
		protected void repeatableRun(IStatus status) throws Exception
		{
			showDialogOnError(true);
			if (message != null && status.getSeverity() != IStatus.CANCEL)
			{
				String errorMessage = null;
				if (status.getSeverity() == IStatus.ERROR)
				{
					String dialogErrorMessage = getErrorMessage();
					String reason = status.getException() == null ? "" : ", "+status.getException().getMessage();
					errorMessage = dialogErrorMessage + reason;
				}
				MessageEditWizard wizard = new MessageEditWizard();
				wizard.setErrorMessage(errorMessage);
				wizard.setMessage(message);
				wizard.setRecipientAccountIds(recipientAccountIds);
				wizard.setLockAdministrationUnit(message.getAdministrationUnitId() != null);
				WizardDialog wizardDialog = new WizardDialog(Display.getCurrent().getActiveShell(), wizard);
				wizardDialog.create();
				if (wizardDialog.open() == Window.OK)
				{
					showDialogOnError(false);
					message = wizard.getMessage();
					recipientAccountIds = wizard.getRecipientAccountIds();
					SpikeWSClient wsClient = net.fenvinex.spikeclient.webservices.Activator.getDefault().getClient();
					wsClient.setMessage(message, recipientAccountIds);
					getStatusAdapter().setStatus(Status.OK_STATUS);
				}
				else
				{
					getStatusAdapter().setStatus(Status.CANCEL_STATUS);
				}
			}
		}
		
		protected void postRepeatableRun(IStatus status)
		{
			if (status != null && status.getSeverity() == IStatus.OK)
			{
				refreshViewFromEditor();
			}
		}
		
	}
	
	/**
	 * Deletes the first selected message after a confirmation dialog and refreshes the table; a
	 * CoreException from the server is reported with the delete error text and no refresh happens.
	 */
	class DeleteMessageAction extends org.eclipse.jface.action.Action
	{
		
		public DeleteMessageAction()
		{
			super(Messages.getString("net.fenvinex.spikeclient.core.account.view.messages.action.deleteMessage"));
		}

		public void run()
		{
			Long messageId = viewUIAdaptor.getMessageId();
			if (messageId != null)
			{
				boolean confirmed = MessageDialog.openConfirm(Display.getCurrent().getActiveShell(), 
						Messages.getString("net.fenvinex.spikeclient.core.account.view.messages.action.deleteMessage.confirm.title"), 
						Messages.getString("net.fenvinex.spikeclient.core.account.view.messages.action.deleteMessage.confirm.message"));
				if (confirmed)
				{
					try
					{
						SpikeWSClient wsClient = net.fenvinex.spikeclient.webservices.Activator.getDefault().getClient();		
						wsClient.deleteMessage(messageId);
						refreshViewFromEditor();
					}
					catch (CoreException ce)
					{
						StatusUtil.handleException(
								Messages.getString("net.fenvinex.spikeclient.core.account.view.messages.action.deleteMessage.error"), 
								ce);
					}
				}
			}
		}
		
	}
	
	class CopyAction extends org.eclipse.jface.action.Action
	{
	
		public CopyAction()
		{
			super(Messages.getString("net.fenvinex.spikeclient.core.copy"));
		}

		public void run()
		{
			// Only the id is stored; PasteAction fetches the message again when pasting, so later
			// server changes are included.
			copiedMessageId = viewUIAdaptor.getMessageId();
		}
		
	}										
	
	/**
	 * Pastes by re-fetching the copied message and running it through the wizard and save steps of
	 * CreateMessageAction.
	 */
	class PasteAction extends CreateMessageAction
	{

		public PasteAction()
		{
			super(Messages.getString("net.fenvinex.spikeclient.core.paste"));
			setErrorMessage(Messages.getString("net.fenvinex.spikeclient.core.account.view.messages.action.createMessage.error"));
		}

		protected void preRepeatableRun(IStatus status)
		{
			// Paste is enabled only while copiedMessageId is set, and RefreshViewjob clears it
			// when the account changes.
			Long messageId = copiedMessageId;
			MessagePlusTO messagePlus = null;
			try
			{
				SpikeWSClient wsClient = net.fenvinex.spikeclient.webservices.Activator.getDefault().getClient();		
				messagePlus = wsClient.getMessage(messageId);
			}
			catch (CoreException ce)
			{
				StatusUtil.handleException(ce.getMessage(), ce);
			}
			message = messagePlus == null ? null : messagePlus.getMessage();
			// The copied message keeps its own recipients, not the current account.
			recipientAccountIds = messagePlus == null ? new ArrayList<Long>(0) : messagePlus.getAccountIds();
			if (message != null)
			{
				// treat as new message:
				message.setId(null);
			}
		}
		
	}
	
	/**
	 * Links the view to the current editor and the table selection; table elements are message
	 * ids, so the selection holds Long values.
	 */
	class ViewUIAdaptor
	{

		public AccountPlusTO getAccountPlus()
		{
			// Null when no editor is current or the editor does not adapt to AccountPlusTO.
			AccountPlusTO accountPlusTO = currentEditor == null ? null : (AccountPlusTO) currentEditor.getAdapter(AccountPlusTO.class);
			return accountPlusTO;
		}

		public Long getMessageId()
		{
			Long returnValue = null;
			// Only the first element of the selection counts when several rows are selected.
			Object selectedObject = ((IStructuredSelection)viewer.getSelection()).getFirstElement();
			if (selectedObject instanceof Long)
			{
				returnValue = (Long) selectedObject;
			}
			return returnValue;
		}

		public List<Long> getSelectedMessageIds()
		{
			// Unchecked cast: the list holds the Long ids the ContentProvider placed in the table.
			List<Long> returnValue = ((IStructuredSelection)viewer.getSelection()).toList();
			return returnValue;
		}

		public void setSelectedMessageIds(List<Long> newSelection)
		{
			// false means the restored selection is not scrolled into view.
			viewer.setSelection(new StructuredSelection(newSelection), false);
		}

	}
	
	/**
	 * Message id chosen by Copy; null disables Paste, and RefreshViewjob resets it when the shown
	 * account changes.
	 */
	private Long copiedMessageId = null;
	
	/**
	 * Shows the effective-from date of the row's message in medium date format, in the date's own
	 * time zone; an id not in messageMap gives an empty cell.
	 */
	private class EffectiveFromLabelProvider extends ColumnLabelProvider  
	{
		public EffectiveFromLabelProvider()
		{
			
		}
		
		@Override
		public Font getFont(Object element)
		{
			// Every cell uses the default JFace font.
			return JFaceResources.getFontRegistry().get(JFaceResources.DEFAULT_FONT);
		}
	
		public String getText(Object element)
		{
			String returnString = "";
			if (element instanceof Long)
			{
				Long messageId = (Long) element;
				MessageTO message = messageMap.get(messageId);
				XMLGregorianCalendar messageDate = message == null ? null : message.getEffectiveFrom();
				returnString = messageDate == null ? "" : DateFormatFactory.getDateInstance(SimpleDateFormat.MEDIUM, messageDate.toGregorianCalendar().getTimeZone()).format(messageDate.toGregorianCalendar().getTime());
			}
			return returnString;
		}
		
	}
	
	/**
	 * Same as EffectiveFromLabelProvider, but for the effective-to date.
	 */
	private class EffectiveToLabelProvider extends ColumnLabelProvider  
	{
		
		public EffectiveToLabelProvider()
		{
			
		}
		
		@Override
		public Font getFont(Object element)
		{
			return JFaceResources.getFontRegistry().get(JFaceResources.DEFAULT_FONT);
		}
	
		public String getText(Object element)
		{
			String returnString = "";
			if (element instanceof Long)
			{
				Long messageId = (Long) element;
				MessageTO message = messageMap.get(messageId);
				XMLGregorianCalendar messageDate = message == null ? null : message.getEffectiveTo();
				returnString = messageDate == null ? "" : DateFormatFactory.getDateInstance(SimpleDateFormat.MEDIUM, messageDate.toGregorianCalendar().getTimeZone()).format(messageDate.toGregorianCalendar().getTime());
			}
			return returnString;
		}
		
	}
	
	/**
	 * Shows the message text; an id not present in messageMap gives an empty cell.
	 */
	private class MessageTextLabelProvider extends ColumnLabelProvider  
	{
		
		public MessageTextLabelProvider()
		{
			
		}
		
		@Override
		public Font getFont(Object element)
		{
			return JFaceResources.getFontRegistry().get(JFaceResources.DEFAULT_FONT);
		}
	
		public String getText(Object element)
		{
			String returnString = "";
			if (element instanceof Long)
			{
				Long messageId = (Long) element;
				MessageTO message = messageMap.get(messageId);
				if (message != null)
				{
					returnString = message.getText();
				}
			}
			return returnString;
		}
		
	}
	
	class AccountInstanceOfEditorPart implements InstanceOfEditorPart
	{
		public boolean isInstanceOf(IWorkbenchPart part)
		{
			return part instanceof AccountEditor;
		}
	}
	
	/**
	 * Lazy provider for the virtual table. It maps row indexes to message ids, fills messageMap in
	 * pages of PAGING_SIZE messages fetched from the server, and keeps a running estimate of the
	 * total row count.
	 */
	class ContentProvider implements ILazyContentProvider
	{
		
		private static final int PAGING_SIZE = 40;
		
		private final TableViewer viewer;
		/**
		 * Row index to message id; a HashMap that grows with every fetched page and is emptied
		 * only by clearCache.
		 */
		private final Map<Integer, Long> viewerIndexMessageIdMap;
		/**
		 * Access-ordered cache shared with the view as messageMap; it evicts once it reaches
		 * PAGING_SIZE * 10 = 400 entries.
		 */
		private final Map<Long, MessageTO> cachedMessageMap;
		/**
		 * Row count given to the table; one higher than the rows known so far while pages keep
		 * coming back full.
		 */
		private int estimatedTableItems;

		public ContentProvider(TableViewer viewer)
		{
			this.viewer = viewer;
			viewerIndexMessageIdMap = new HashMap<Integer, Long>();
			cachedMessageMap = new LRUMap<Long, MessageTO>(PAGING_SIZE, 0.10f, PAGING_SIZE * 10);
			estimatedTableItems = 0;
		}
		
		/**
		 * Called by the virtual table for each row that becomes visible. On a miss in either map
		 * it fetches a page starting at this exact index, e.g. index 57 fetches rows 57 to 96,
		 * then places the id in the row and re-applies the estimated count.
		 */
		public void updateElement(final int index)
		{
			Long messageId = viewerIndexMessageIdMap.get(index);
			MessageTO message = messageId == null ? null : cachedMessageMap.get(messageId);
			
			if (messageId == null || message == null)
			{
				fetchData(index);
				messageId = viewerIndexMessageIdMap.get(index);
				message = messageId == null ? null : cachedMessageMap.get(messageId);
			}

			// If the fetch failed or returned nothing for this index, the row is left unreplaced.
			if (messageId != null)
			{
				viewer.replace(messageId, index);
			}
			
			// Resetting the count here lets the table grow, e.g. from 41 to 81 after a second full
			// page, or shrink when the end is found.
			viewer.setItemCount(estimatedTableItems);

		}

		public Map<Long, MessageTO> getCachedMessageMap()
		{
			return cachedMessageMap;
		}

		public int getEstimatedTableItems()
		{
			return estimatedTableItems;
		}

		/**
		 * Runs on every setInput, including the null input set by display(); the input value is
		 * ignored and the data comes from the current account.
		 */
		public void inputChanged(Viewer viewer, Object oldInput, Object newInput)
		{
			
			// clear our cache:
			clearCache();
			
			// update the size of the viewer:
			fetchData(0);
			this.viewer.setItemCount(estimatedTableItems);
				
		}

		public void dispose()
		{
			// nothing to do...
		}
		
		private void clearCache()
		{
			// clear our cache:
			viewerIndexMessageIdMap.clear();
			cachedMessageMap.clear();
			estimatedTableItems = 0;
		}
		
		/**
		 * fetches a page of messages for the current account and updates the
		 * estimated number of table items.
		 * @param index the first index to be returned
		 */
		private void fetchData(int index)
		{
			
			try
			{
				AccountPlusTO accountPlus = viewUIAdaptor.getAccountPlus();
				AccountTO account = accountPlus == null ? null : accountPlus.getAccount();
				Long accountId = account == null ? null : account.getId();
				if (accountId != null)
				{
					SpikeWSClient wsClient = net.fenvinex.spikeclient.webservices.Activator.getDefault().getClient();
					// Messages are stored under index, index+1 and onward, in the order the server
					// returns them.
					List<MessageTO> messages = wsClient.getAccountMessages(accountId, index, PAGING_SIZE, true);
					Iterator<MessageTO> messageIterator = messages.iterator();
					int count = 0;
					while (messageIterator.hasNext())
					{
						MessageTO currentMessage = messageIterator.next();
						Long currentMessageId = currentMessage.getId();
						viewerIndexMessageIdMap.put(index + count, currentMessageId);
						messageMap.put(currentMessageId, currentMessage);
						count++;
					}
					int numDebtorLedgers = messages.size();
					int highestIndex = index+numDebtorLedgers;
					// An empty page means index lies past the end, so a larger estimate is cut
					// back to index.
					if (numDebtorLedgers == 0)
					{
						// E.g. an estimate of 41 and an empty page at index 40 give 40.
						if (estimatedTableItems > index)
						{
							estimatedTableItems = index;
						}
					}
					else if (numDebtorLedgers < PAGING_SIZE)
					{
						// A short page marks the end: 15 messages at index 40 set the estimate to
						// exactly 55.
						estimatedTableItems = highestIndex;
					}
					else if (estimatedTableItems < highestIndex)
					{
						// A full page leaves the end unknown, so one extra row is shown to trigger
						// the next fetch: 40 messages at index 0 give 41. An estimate already at
						// or past highestIndex is kept.
						estimatedTableItems = highestIndex + 1;
					}
				}
			}
			catch (CoreException ce)
			{
				// A server error is reported and leaves the maps and estimate unchanged for this
				// page.
				StatusUtil.handleException(ce.getMessage(), ce);
			}
		}

	}
	
	/**
	 * LinkedHashMap in access order, so get moves an entry to the newest end and removeEldestEntry
	 * drops the least recently used one.
	 */
	class LRUMap<K,V> extends LinkedHashMap<K,V> 
	{
		
		private static final long serialVersionUID = 1L;
		
		private int maxCapacity;
		
		public LRUMap(int initialCapacity, float loadFactor, int maxCapacity) 
		{
			super(initialCapacity, loadFactor, true);
			this.maxCapacity = maxCapacity;
		}
		
		@Override
		protected boolean removeEldestEntry(Map.Entry<K, V> eldest) {
			// Checked after each insert: once size reaches maxCapacity the eldest entry goes, e.g.
			// the 400th insert with maxCapacity 400 leaves 399 entries.
			if (size() >= maxCapacity)
			{
				return true;
			}
			return false;
		}
		
		
	}
		
}
