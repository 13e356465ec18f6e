/*
 * Shows the correspondences of the administration unit open in the tracked editor as a two-column
 * virtual table, with an avatar column, an owner-drawn details column and a context menu of
 * correspondence and report actions. Showing or refreshing the view empties the table and
 * schedules a system job. On the UI thread, that job clears the copied ID when the unit changes
 * and resets the viewer input. Resetting the input makes the lazy content provider drop its caches
 * and fetch pages of correspondences from the web service as rows come into view, storing each one
 * under its ID in a bounded cache. The table's elements are these ID strings, and the label
 * providers, the tooltip and the context menu look each one up in the same cache the provider
 * fills.
 */
package net.fenvinex.spikeclient.core.views;

import java.net.URI;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.time.format.FormatStyle;
import java.time.format.TextStyle;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import net.fenvinex.common.ui.StatusUtil;
import net.fenvinex.common.ui.UIPreferencesUtil;
import net.fenvinex.common.ui.views.GenericEditorViewPart;
import net.fenvinex.common.ui.views.InstanceOfEditorPart;
import net.fenvinex.spike.spikeclient.jaxws.AdministrationUnitPlusTO;
import net.fenvinex.spike.spikeclient.jaxws.AdministrationUnitTO;
import net.fenvinex.spike.spikeclient.jaxws.NameValuePairTO;
import net.fenvinex.spike.spikeclient.jaxws.ReportRequestTO;
import net.fenvinex.spike.spikeclient.jaxws.SimpleCorrespondenceTO;
import net.fenvinex.spike.spikeclient.jaxws.SimplePersonTO;
import net.fenvinex.spike.spikeclient.jaxws.UserAccountTO;
import net.fenvinex.spikeclient.CommonUtil;
import net.fenvinex.spikeclient.core.Activator;
import net.fenvinex.spikeclient.core.Messages;
import net.fenvinex.common.ui.actions.RepeatableAction;
import net.fenvinex.spikeclient.core.editors.AdministrationUnitEditor;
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
import org.eclipse.jface.viewers.ColumnViewerToolTipSupport;
import org.eclipse.jface.viewers.ColumnWeightData;
import org.eclipse.jface.viewers.DoubleClickEvent;
import org.eclipse.jface.viewers.IDoubleClickListener;
import org.eclipse.jface.viewers.ILazyContentProvider;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.OwnerDrawLabelProvider;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.TableViewerColumn;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.window.ToolTip;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.graphics.Image;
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

/**
 * The editor-part test returned by getInstanceOfEditorPartObject accepts only
 * AdministrationUnitEditor parts. The unit shown is read from the inherited currentEditor through
 * ViewUIAdaptor.
 */
public class AdministrationUnitCorrespondencesView extends GenericEditorViewPart {
	/*-
	 * Instance objects.
	 */
	private InstanceOfEditorPart ioep;
	/**
	 * Set true by viewVisible and false by viewHidden; refreshViewFromEditor only reloads the
	 * table while it is true.
	 */
	boolean viewVisible = false;
	/**
	 * Index of the table column under the last mouse-down, or null when the click hit no row or no
	 * cell; written by FocusTableColumnListener.
	 */
	private Integer focusColumn = null;
	/**
	 * Single access point for the selected IDs and for the editor's administration unit.
	 */
	private ViewUIAdaptor viewUIAdaptor;
	/*-
	 * SWT objects.
	 */
	private TableViewer viewer;
	/*-
	 * Actions that require references.
	 */
	private CopyAction copyAction;
	/**
	 * Uses the create flow of CreateMessageAction and is enabled in the menu only after CopyAction
	 * has stored an ID.
	 */
	private PasteAction pasteAction;
	private CreateMessageAction createMessageAction;
	private CreateNewsletterAction createNewsletterAction;
	private CreateAnnouncementAction createAnnouncementAction;
	private CreateAlertAction createAlertAction;
	private CreateNoteAction createNoteAction;
	private EditCorrespondenceAction editAction;
	private DeleteCorrespondenceAction deleteAction;
	/**
	 * These are single instances reused on every menu opening; fillContextMenu sets their checked
	 * state from the selected correspondence each time.
	 */
	private PublishCorrespondenceAction publishAction;
	private CompleteCorrespondenceAction completeAction;
	private FlagCorrespondenceAction flagAction;
	/*-
	 * Background task(s)
	 */
	private RefreshViewjob refreshViewjob;
	/*-
	 * Other
	 */
	private Map<String, SimpleCorrespondenceTO> correspondenceMap;
	/**
	 * Shared images from the plugin's image registry; the details column draws the star, status
	 * and attachment icons at the right of its author line. completeImage and ownImage load the
	 * same file.
	 */
	private Image favouriteImage = Activator.getDefault().getImageRegistry().get("star_yellow_16.png");
	private Image completeImage = Activator.getDefault().getImageRegistry().get("status_grey_16.png");
	private Image importantImage = Activator.getDefault().getImageRegistry().get("status_red_16.png");
	private Image ownImage = Activator.getDefault().getImageRegistry().get("status_grey_16.png");
	private Image incompleteImage = Activator.getDefault().getImageRegistry().get("status_blue_16.png");
	private Image attachmentImage = Activator.getDefault().getImageRegistry().get("attachment_16.png");
	/**
	 * Palette of thirteen avatar colours; an entry is chosen by the character code of the author's
	 * initial modulo the list size.
	 */
	static final List<Color> AVATAR_COLOURS = Arrays.asList(new Color[] { new Color(244, 67, 54), new Color(233, 30, 99), new Color(155, 39, 176), new Color(103, 58, 183), new Color(62, 81, 181), new Color(34, 150, 243), new Color(2, 169, 244), new Color(1, 188, 212), new Color(1, 150, 135), new Color(75, 175, 80), new Color(255, 87, 34), new Color(120, 85, 71), new Color(96, 125, 139) });
	private final Font valueFont;
	private boolean performedColumnResizeHack = false;
	/**
	 * ID stored by CopyAction; the refresh job clears it when the displayed unit changes or there
	 * is none.
	 */
	private String copiedCorrespondenceId = null;

	/**
	 * Creates every action and the refresh job up front so the menu can reuse the same instances;
	 * the HashMap assigned to correspondenceMap here is replaced in createPartControl by the
	 * content provider's cache.
	 */
	public AdministrationUnitCorrespondencesView() {
		super();
		ioep = new AdministrationUnitInstanceOfEditorPart();
		viewUIAdaptor = new ViewUIAdaptor();
		valueFont = JFaceResources.getFontRegistry().get(JFaceResources.DEFAULT_FONT);
		copyAction = new CopyAction();
		pasteAction = new PasteAction();
		createMessageAction = new CreateMessageAction();
		createNewsletterAction = new CreateNewsletterAction();
		createAnnouncementAction = new CreateAnnouncementAction();
		createAlertAction = new CreateAlertAction();
		createNoteAction = new CreateNoteAction();
		editAction = new EditCorrespondenceAction();
		deleteAction = new DeleteCorrespondenceAction();
		completeAction = new CompleteCorrespondenceAction();
		flagAction = new FlagCorrespondenceAction();
		publishAction = new PublishCorrespondenceAction();
		refreshViewjob = new RefreshViewjob();
		correspondenceMap = new HashMap<String, SimpleCorrespondenceTO>();
	}

	@Override
	public InstanceOfEditorPart getInstanceOfEditorPartObject() {
		return ioep;
	}

	/**
	 * Builds a seven-column grid whose single child spans all seven columns and holds the table,
	 * so the table fills the view.
	 */
	@Override
	public void createPartControl(Composite parent) {
		parent.setBackground(UIPreferencesUtil.VIEW_LABEL_BACKGROUND_COLOUR);
		Composite composite = new Composite(parent, SWT.NONE);
		composite.setBackground(parent.getBackground());
		GridData gridData = new GridData();
		gridData.grabExcessHorizontalSpace = true;
		gridData.horizontalAlignment = SWT.FILL;
		gridData.grabExcessVerticalSpace = true;
		gridData.verticalAlignment = SWT.FILL;
		composite.setLayoutData(gridData);
		GridLayout layout = new GridLayout();
		layout.numColumns = 7;
		layout.marginWidth = 0;
		layout.marginHeight = 0;
		composite.setLayout(layout);
		Composite viewerComposite = new Composite(composite, SWT.NONE);
		viewerComposite.setBackground(composite.getBackground());
		{
			gridData = new GridData();
			gridData.grabExcessHorizontalSpace = true;
			gridData.horizontalAlignment = SWT.FILL;
			gridData.grabExcessVerticalSpace = true;
			gridData.verticalAlignment = SWT.FILL;
			gridData.horizontalSpan = 7;
			viewerComposite.setLayoutData(gridData);
			TableColumnLayout tableColumnLayout = new TableColumnLayout();
			viewerComposite.setLayout(tableColumnLayout);
			// SWT.VIRTUAL creates rows only when they are needed, which the ILazyContentProvider
			// set below relies on; MULTI allows several IDs to be selected at once.
			viewer = new TableViewer(viewerComposite, SWT.FULL_SELECTION | SWT.MULTI | SWT.VIRTUAL);
			// The columns carry header text, but the headers stay hidden because each row is
			// owner-drawn.
			viewer.getTable().setHeaderVisible(false);
			// Enables per-cell tooltips supplied by the label providers' getToolTipText.
			ColumnViewerToolTipSupport.enableFor(viewer, ToolTip.NO_RECREATE);
			/*-
			 * Column - Author avatar
			 */
			TableViewerColumn column = new TableViewerColumn(viewer, SWT.NONE);
			column.setLabelProvider(new AvatarLabelProvider());
			column.getColumn().setMoveable(false);
			column.getColumn().setText(Messages.getString("net.fenvinex.spikeclient.core.administrationUnit.view.correspondences.tableColumn.status"));
			// Weight 1 with a 64-pixel minimum, against weight 100 with a 100-pixel minimum for
			// the details, keeps the avatar column narrow while the details column takes nearly
			// all extra width.
			tableColumnLayout.setColumnData(column.getColumn(), new ColumnWeightData(1, 64));
			/*-
			 * Column - Correspondence details
			 */
			column = new TableViewerColumn(viewer, SWT.NONE);
			column.setLabelProvider(new CorrespondenceLabelProvider());
			column.getColumn().setMoveable(false);
			column.getColumn().setText(Messages.getString("net.fenvinex.spikeclient.core.administrationUnit.view.correspondences.tableColumn.details"));
			tableColumnLayout.setColumnData(column.getColumn(), new ColumnWeightData(100, 100));
		}
		ContentProvider provider = new ContentProvider(viewer);
		// From here on correspondenceMap is the provider's bounded cache, so fetchData's writes,
		// both label providers and fillContextMenu all share one map.
		correspondenceMap = provider.getCachedCorrespondenceMap();
		viewer.setContentProvider(provider);
		createPopUpMenu(viewer.getTable());
		// Double-clicking a row runs the edit action directly, so it does not depend on the
		// enabled state that fillContextMenu sets.
		viewer.addDoubleClickListener(new CorrespondenceEntryDoubleClickListener());
		FocusTableColumnListener focusTableColumnListener = new FocusTableColumnListener();
		// Mouse-down tracking records the clicked column in focusColumn.
		viewer.getTable().addListener(SWT.MouseDown, focusTableColumnListener);
		super.createPartControl(parent);
	}

	@Override
	public void setFocus() {
	}

	/**
	 * Rebuilds the menu from the current selection each time it opens. Single-selection actions
	 * are enabled only for exactly one ID. The attachment, flag, complete and publish entries
	 * appear only for a single cached correspondence, and a report submenu is added when the
	 * report client lists matching reports.
	 */
	@Override
	protected void fillContextMenu(IMenuManager menuManager) {
		List<String> selectedCorrespondenceIds = viewUIAdaptor.getSelectedCorrespondenceIds();
		boolean isSelected = selectedCorrespondenceIds.size() > 0;
		boolean multipleSelected = selectedCorrespondenceIds.size() > 1;
		// Looked up only for a single selection. With zero or several selected IDs, or an ID
		// evicted from the cache, this stays null and the per-correspondence entries are left out.
		SimpleCorrespondenceTO selectedCorrespondence = isSelected && !multipleSelected ? correspondenceMap.get(selectedCorrespondenceIds.get(0)) : null;
		SpikeWSClient wsClient = net.fenvinex.spikeclient.webservices.Activator.getDefault().getClient();
		UserAccountTO authenticatedUser = wsClient.getServerInfo().getAuthenticatedUser();
		// True when the correspondence has a received value and its author differs from the
		// signed-in user; the details column applies the same test before drawing a status icon.
		boolean isRecipient = selectedCorrespondence != null && selectedCorrespondence.getRecipientReceived() != null && !authenticatedUser.getPersonId().equals(selectedCorrespondence.getPersonId());
		/*-
		 * Copy
		 */
		copyAction.setEnabled(isSelected && !multipleSelected);
		/*-
		 * Paste
		 */
		pasteAction.setEnabled(copiedCorrespondenceId != null);
		/*-
		 * Edit
		 */
		editAction.setEnabled(isSelected && !multipleSelected);
		/*-
		 * Delete
		 */
		deleteAction.setEnabled(isSelected && !multipleSelected);
		/*-
		 * Create child menu(s)
		 */
		IMenuManager createCorrespondenceMenu = new MenuManager(Messages.getString("net.fenvinex.spikeclient.core.administrationUnit.view.correspondences.menu.createCorrespondence"));
		{
			// Adds the create entries in submenu order; the submenu, edit and delete are added
			// every time, whether enabled or not.
			createCorrespondenceMenu.add(createNoteAction);
			createCorrespondenceMenu.add(createMessageAction);
			createCorrespondenceMenu.add(createAnnouncementAction);
			createCorrespondenceMenu.add(createAlertAction);
			createCorrespondenceMenu.add(createNewsletterAction);
			menuManager.add(createCorrespondenceMenu);
			menuManager.add(editAction);
			menuManager.add(deleteAction);
		}
		if (selectedCorrespondence != null) {
			/*-
			 * Attachment(s)
			 */
			if (selectedCorrespondence.getAttachments() != null && !selectedCorrespondence.getAttachments().isEmpty()) {
				IMenuManager attachmentsMenu = new MenuManager(Messages.getString("net.fenvinex.spikeclient.core.administrationUnit.view.correspondences.menu.attachments"));
				for (String attachment : selectedCorrespondence.getAttachments()) {
					// One action per attachment name, each bound to the selected correspondence's
					// ID so it can build its URL.
					OpenAttachmentAction attachmentAction = new OpenAttachmentAction(selectedCorrespondence.getId(), attachment);
					attachmentsMenu.add(attachmentAction);
				}
				menuManager.add(new Separator());
				menuManager.add(attachmentsMenu);
			}
			/*-
			 * Flag
			 */
			menuManager.add(new Separator());
			// Checked state follows the selection, and null counts as unchecked because of the
			// Boolean.TRUE test.
			flagAction.setChecked(Boolean.TRUE.equals(selectedCorrespondence.isRecipientFlagged()));
			// Flagging is enabled only for correspondences that have a received value.
			flagAction.setEnabled(selectedCorrespondence.getRecipientReceived() != null);
			menuManager.add(flagAction);
			/*-
			 * Complete
			 */
			completeAction.setChecked(Boolean.TRUE.equals(selectedCorrespondence.isComplete()));
			// Completion is offered only to a recipient who is not the author, as computed in
			// isRecipient.
			completeAction.setEnabled(isRecipient);
			menuManager.add(completeAction);
			/*-
			 * Publish
			 */
			publishAction.setChecked(Boolean.TRUE.equals(selectedCorrespondence.isPublished()));
			// Nothing here changes publishAction's enabled state, so it keeps the Action default.
			menuManager.add(publishAction);
		}
		// Separator for copy / paste
		menuManager.add(new Separator());
		// Copy
		menuManager.add(copyAction);
		// Paste
		menuManager.add(pasteAction);
		ReportClient reportClient = net.fenvinex.spikeclient.reporting.Activator.getDefault().getReportClient();
		// The pattern is case-insensitive and anchored at a line start, selecting report IDs that
		// begin with administrationUnit.message.
		Set<String> availableReports = reportClient.getList("(?i)(?m)^(administrationUnit\\.message).*");
		if (!availableReports.isEmpty()) {
			AdministrationUnitPlusTO administrationUnitPlus = viewUIAdaptor.getAdministrationUnitPlus();
			AdministrationUnitTO administrationUnit = administrationUnitPlus == null ? null : administrationUnitPlus.getAdministrationUnit();
			List<NameValuePairTO> reportParameters = new ArrayList<NameValuePairTO>();
			// Without a unit the requests carry no parameters; otherwise each request gets
			// admin_unit_id set to the unit's numeric ID as text.
			if (administrationUnit != null) {
				NameValuePairTO reportParameter = new NameValuePairTO();
				reportParameter.setName("admin_unit_id");
				reportParameter.setValue(String.valueOf(administrationUnit.getId()));
				reportParameters.add(reportParameter);
			}
			/*-
			 * Generate report requests based on the
			 * available reports and selected
			 * Administration Unit.
			 */
			List<ReportRequestTO> reportRequests = new ArrayList<ReportRequestTO>();
			for (String reportId : availableReports) {
				ReportRequestTO request = new ReportRequestTO();
				request.setId(reportId);
				// The same parameter objects are added to every request's list.
				request.getReportParameters().addAll(reportParameters);
				reportRequests.add(request);
			}
			// Sort report requests
			Collections.sort(reportRequests, new ReportRequestComparator());
			// The requests were sorted by ReportRequestComparator just above, so the submenu
			// follows that order rather than the set's iteration order.
			IMenuManager reportsMenu = new MenuManager(Messages.getString("reports"));
			for (ReportRequestTO reportRequest : reportRequests) {
				GenerateReportAction reportAction = new GenerateReportAction(reportRequest);
				reportsMenu.add(reportAction);
			}
			menuManager.add(new Separator());
			menuManager.add(reportsMenu);
		}
	}

	/**
	 * Cancels any pending refresh first; a hidden view stops there and reloads later in
	 * viewVisible. Emptying the table before scheduling keeps rows of the previous unit from
	 * showing while the job waits.
	 */
	@Override
	public void refreshViewFromEditor() {
		/*-
		 * Cancel view refresh job
		 */
		refreshViewjob.cancel();
		if (viewVisible) {
			/*-
			 * Clean up view
			 */
			cleanUpView();
			refreshViewjob.schedule();
		}
	}

	/**
	 * Resets the viewer input, which makes the content provider clear its caches and fetch the
	 * first page, then reapplies the selection captured before the reset.
	 */
	private void display() {
		List<String> selectedCorrespondenceIds = viewUIAdaptor.getSelectedCorrespondenceIds();
		// A null input is enough, because the content provider ignores the input value and only
		// reacts to the change call.
		viewer.setInput(null);
		viewUIAdaptor.setSelectedCorrespondenceIds(selectedCorrespondenceIds);
	}

	@Override
	public void cleanUpView() {
		// An item count of zero removes all rows; the provider's caches stay until the next input
		// change.
		viewer.setItemCount(0);
	}

	@Override
	protected void viewHidden() {
		// Cancelling here keeps a hidden view from reloading; viewVisible schedules a fresh run.
		viewVisible = false;
		/*-
		 * Cancel view refresh job
		 */
		refreshViewjob.cancel();
	}

	@Override
	protected void viewVisible() {
		// Reloads on reopening only when an editor is tracked and no refresh is already running.
		viewVisible = true;
		/*-
		 * Refresh view view upon re-open
		 */
		if (refreshViewjob.getState() != Job.RUNNING && currentEditor != null) {
			/*-
			 * Clean up view
			 */
			cleanUpView();
			refreshViewjob.schedule();
		}
	}

	/**
	 * Greedily packs whitespace-separated words into at most itemHeight / fontHeight lines of
	 * lineWidth pixels, joined with newlines. The first word of a line is always placed even if it
	 * is too wide, and the last line takes every remaining word. Example with lineWidth 100 and
	 * the words one, two and three, each 40 pixels wide with its trailing space: line one takes
	 * one and two (80); three would reach 120, so it starts line two, giving "one two \nthree ".
	 */
	private static String wrapColumnText(GC gc, String inputString, int lineWidth, int itemHeight) {
		int fontHeight = gc.getFontMetrics().getHeight();
		int maxLines = itemHeight / fontHeight;
		// A single line needs no wrapping, only whitespace collapsed to single spaces.
		if (maxLines == 1) {
			return inputString.replaceAll("\\s+", " ");
		}
		String[] words = inputString.split("\\s+");
		// When itemHeight is below one font height, maxLines is 0, the array is empty and the
		// result is an empty string.
		String[] lines = new String[maxLines];
		int currentWordIndex = 0;
		for (int currentLineIndex = 0; currentLineIndex < lines.length; currentLineIndex++) {
			lines[currentLineIndex] = "";
			int currentLineWidth = 0;
			for (; currentWordIndex < words.length; currentWordIndex++) {
				String word = words[currentWordIndex];
				int wordWidth = gc.stringExtent(word + " ").x;
				// A word is placed in any of three cases: this is the last line, the line is still
				// empty, or the word still fits.
				if ((currentLineIndex + 1 == lines.length) || (currentLineWidth == 0) || (currentLineWidth + wordWidth <= lineWidth)) {
					lines[currentLineIndex] += word + " ";
					currentLineWidth += wordWidth;
				} else {
					// currentWordIndex is not advanced on break, so the word that did not fit
					// starts the next line.
					break;
				}
			}
		}
		// Lines left without words stay as empty strings, so the result can end with newlines.
		String returnValue = Arrays.asList(lines).stream().collect(Collectors.joining("\n"));
		return returnValue;
	}

	class AdministrationUnitInstanceOfEditorPart implements InstanceOfEditorPart {
		@Override
		public boolean isInstanceOf(IWorkbenchPart part) {
			return part instanceof AdministrationUnitEditor;
		}
	}

	/**
	 * Draws a circle with the author's initial. measure and erase do nothing, so the row height
	 * comes from the details column.
	 */
	class AvatarLabelProvider extends OwnerDrawLabelProvider {
		@Override
		protected void measure(Event event, Object element) {
			// Intentionally do nothing
		}

		@Override
		protected void paint(Event event, Object element) {
			// Elements are correspondence ID strings placed by ContentProvider.updateElement; an
			// ID no longer in the cache draws nothing.
			final String correspondenceId = (String) element;
			SimpleCorrespondenceTO correspondence = correspondenceId == null ? null : correspondenceMap.get(correspondenceId);
			if (correspondence != null) {
				Rectangle columnBounds = ((TableItem) event.item).getBounds(event.index);
				int fontHeight = event.gc.getFontMetrics().getHeight();
				SpikeWSClient wsClient = net.fenvinex.spikeclient.webservices.Activator.getDefault().getClient();
				SimplePersonTO person = wsClient.getSimplePersonTO(correspondence.getPersonId());
				// Only an explicit FALSE counts as unpublished; null is treated as published.
				boolean published = !Boolean.FALSE.equals(correspondence.isPublished());
				/*-
				 * Author avatar
				 */
				String authorFirstNames = person != null ? person.getFirstNames().trim() : "";
				// The initial is the first character of the trimmed first names, or of the
				// localized unknown text when there is no person or the names are empty.
				String avatarText = (authorFirstNames == null || authorFirstNames.isEmpty() ? Messages.getString("unknown") : authorFirstNames).substring(0, 1);
				// Example: for 'A' (code 65), 65 % 13 = 0 picks the first colour, so one initial
				// always gets the same colour.
				Color avatarColor = AVATAR_COLOURS.get((int) avatarText.charAt(0) % AVATAR_COLOURS.size());
				// Unpublished entries are drawn at half opacity.
				if (!published) {
					event.gc.setAlpha(128);
				}
				event.gc.setBackground(avatarColor);
				event.gc.setForeground(Display.getDefault().getSystemColor(SWT.COLOR_WHITE));
				// The circle is two font heights across, centred horizontally in the column and
				// starting half a font height below the row top.
				Rectangle avatarBounds = new Rectangle(0, 0, fontHeight * 2, fontHeight * 2);
				event.gc.fillOval(columnBounds.x + ((columnBounds.width - avatarBounds.width) / 2), columnBounds.y + (fontHeight / 2), avatarBounds.width, avatarBounds.height);
				// A temporary font at 1.1 times the font height, with the current font's face, is
				// created on every paint and disposed right after the initial is drawn.
				Font avatarFont = new Font(Display.getDefault(), event.gc.getFont().getFontData()[0].getName(), Double.valueOf(fontHeight * 1.1).intValue(), SWT.NORMAL);
				event.gc.setFont(avatarFont);
				Point avatarTextPoint = event.gc.stringExtent(avatarText);
				event.gc.drawString(avatarText, columnBounds.x + ((columnBounds.width - avatarTextPoint.x) / 2), columnBounds.y + (fontHeight / 2) + ((avatarBounds.height - avatarTextPoint.y) / 2), true);
				avatarFont.dispose();
			}
		}

		@Override
		protected void erase(Event event, Object element) {
			// Intentionally do nothing
		}
	}

	/**
	 * Checked and enabled state are set per selection in fillContextMenu.
	 */
	class CompleteCorrespondenceAction extends Action {
		public CompleteCorrespondenceAction() {
			super(Messages.getString("net.fenvinex.spikeclient.core.administrationUnit.view.correspondences.action.complete"));
		}

		@Override
		public void run() {
			viewUIAdaptor.getCorrespondenceId();
		}
	}

	/**
	 * Serves the virtual table page by page. Each row index maps to a correspondence ID, and each
	 * ID to a cached transfer object. estimatedTableItems is the row count given to the viewer;
	 * after a full page it goes one past the last fetched row, so scrolling to the end asks for
	 * more.
	 */
	class ContentProvider implements ILazyContentProvider {
		/**
		 * Rows requested per web service call; this is also the LRU map's initial capacity and one
		 * tenth of its eviction limit.
		 */
		private static final int PAGING_SIZE = 40;
		private final TableViewer viewer;
		/**
		 * Row index to ID; this map is unbounded and is cleared only when the input changes.
		 */
		private final Map<Integer, String> viewerIndexCorrespondenceIdMap;
		/**
		 * Bounded LRU cache of correspondences by ID; an evicted entry makes updateElement fetch
		 * its row again.
		 */
		private final Map<String, SimpleCorrespondenceTO> cachedCorrespondenceMap;
		private int estimatedTableItems;

		public ContentProvider(TableViewer viewer) {
			this.viewer = viewer;
			this.viewerIndexCorrespondenceIdMap = new HashMap<Integer, String>();
			// Access-ordered, with eviction once the size reaches PAGING_SIZE * 10 = 400, so after
			// any put it holds at most 399 entries.
			this.cachedCorrespondenceMap = new LRUMap<String, SimpleCorrespondenceTO>(PAGING_SIZE, 0.1F, PAGING_SIZE * 10);
			estimatedTableItems = 0;
		}

		/**
		 * Called by the virtual table for each row it needs. A missing ID or an evicted
		 * correspondence triggers a fetch that starts at this exact index, so a jump to row 45
		 * asks for rows 45 to 84, not an aligned page.
		 */
		@Override
		public void updateElement(int index) {
			/*-
			 * Attempt to retrieve correspondence ID mapped to the
			 * viewer index.
			 */
			String correspondenceId = viewerIndexCorrespondenceIdMap.get(index);
			SimpleCorrespondenceTO correspondence = correspondenceId == null ? null : cachedCorrespondenceMap.get(correspondenceId);
			if ((correspondenceId == null) || correspondence == null) {
				// ContentProvider has not retrieved this particular
				// record yet
				fetchData(index);
				/*-
				 * Retrieve correspondence ID mapped to the viewer
				 * index after having fetched data.
				 */
				correspondenceId = viewerIndexCorrespondenceIdMap.get(index);
				correspondence = correspondenceId == null ? null : cachedCorrespondenceMap.get(correspondenceId);
			}
			// If no ID was found for this row even after fetching, the row is left unfilled, and
			// an empty fetch may shrink the count set below so the row goes away.
			if (correspondenceId != null) {
				viewer.replace(correspondenceId, index);
			}
			/*-
			 * Refresh pagination of table.  This may have been
			 * rounded up or down.
			 */
			viewer.setItemCount(estimatedTableItems);
		}

		public Map<String, SimpleCorrespondenceTO> getCachedCorrespondenceMap() {
			return cachedCorrespondenceMap;
		}

		public int getEstimatedTableItems() {
			return estimatedTableItems;
		}

		/**
		 * Any input change, including one to null, clears all caches, loads the first page and
		 * sets the row count from it.
		 */
		@Override
		public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {
			clearCache();
			fetchData(0);
			this.viewer.setItemCount(estimatedTableItems);
		}

		@Override
		public void dispose() {
			// Intentionally do nothing
		}

		private void clearCache() {
			viewerIndexCorrespondenceIdMap.clear();
			cachedCorrespondenceMap.clear();
			estimatedTableItems = 0;
		}

		/**
		 * Loads up to PAGING_SIZE correspondences starting at index for the editor's unit, records
		 * their row positions and IDs, and adjusts estimatedTableItems. With no unit it does
		 * nothing, and a CoreException is passed to StatusUtil.
		 */
		private void fetchData(int index) {
			try {
				AdministrationUnitPlusTO administrationUnitPlus = viewUIAdaptor.getAdministrationUnitPlus();
				AdministrationUnitTO administrationUnit = administrationUnitPlus == null ? null : administrationUnitPlus.getAdministrationUnit();
				Long administrationUnitId = administrationUnit == null ? null : administrationUnit.getId();
				if (administrationUnitId != null) {
					SpikeWSClient wsClient = net.fenvinex.spikeclient.webservices.Activator.getDefault().getClient();
					List<SimpleCorrespondenceTO> correspondences = wsClient.getAdministrationUnitCorrespondences(administrationUnitId, index, PAGING_SIZE);
					/*-
					 * Update local cache with correspondence(s)
					 * returned.
					 */
					Iterator<SimpleCorrespondenceTO> correspondenceIterator = correspondences.iterator();
					/*-
					 * Keep count of the position of each
					 * correspondence in the result, used to map
					 * it to its viewer index.
					 */
					int count = 0;
					while (correspondenceIterator.hasNext()) {
						SimpleCorrespondenceTO currentCorrespondence = correspondenceIterator.next();
						String currentCorrespondenceId = currentCorrespondence.getId();
						viewerIndexCorrespondenceIdMap.put(index + count, currentCorrespondenceId);
						// Written through correspondenceMap, which after createPartControl is this
						// provider's cachedCorrespondenceMap.
						correspondenceMap.put(currentCorrespondenceId, currentCorrespondence);
						count++;
					}
					/*-
					 * Calculate if there are more records
					 * available or if we've reached the end of
					 * the list.
					 */
					int numRecords = correspondences.size();
					// Worked example with PAGING_SIZE 40: a first fetch at 0 returning 40 gives
					// highestIndex 40 and an estimate of 41. The extra row then requests index 40;
					// 15 results give an exact 55, while 0 results cut the estimate back from 41
					// to 40.
					int highestIndex = index + numRecords;
					// An empty page means the list ends at index, so a larger estimate is cut back
					// to it and a smaller one is left as is.
					if (numRecords == 0) {
						if (estimatedTableItems > index) {
							estimatedTableItems = index;
						}
					} else if (numRecords < PAGING_SIZE) {
						// A short page marks the true end, so the estimate becomes exact even if
						// it was larger.
						estimatedTableItems = highestIndex;
					} else {
						/*-
						 * There may be more records
						 * available - record matches
						 * paging size.
						 */
						if (estimatedTableItems < highestIndex) {
							// A full page adds one extra row past the last known one, so the table
							// asks for the next page when that row is scrolled into view; an
							// estimate already at or past highestIndex is kept.
							estimatedTableItems = highestIndex + 1;
						}
					}
				}
			} catch (CoreException ce) {
				StatusUtil.handleException(ce.getMessage(), ce);
			}
		}
	}

	/**
	 * Stores the first selected ID for PasteAction; the refresh job clears it when the displayed
	 * unit changes.
	 */
	class CopyAction extends Action {
		public CopyAction() {
			super(Messages.getString("net.fenvinex.spikeclient.core.copy"));
		}

		@Override
		public void run() {
			copiedCorrespondenceId = viewUIAdaptor.getCorrespondenceId();
		}
	}

	class CorrespondenceEntryDoubleClickListener implements IDoubleClickListener {
		@Override
		public void doubleClick(DoubleClickEvent event) {
			editAction.run();
		}
	}

	/**
	 * Owner-draws each row as a heading, an author line and a two-line body, with a date and an
	 * icon strip on the right; measure fixes the row height at 5.5 font heights.
	 */
	class CorrespondenceLabelProvider extends OwnerDrawLabelProvider {
		@Override
		protected void measure(Event event, Object element) {
			// Example: with a 16-pixel font the row is 88 pixels. The heading starts half a font
			// height down, the author line at 1.5 heights, and the body fills from 3 to 5 heights.
			event.height = Double.valueOf(event.gc.getFontMetrics().getHeight() * Double.valueOf(5.5)).intValue();
		}

		@Override
		protected void paint(Event event, Object element) {
			String correspondenceId = (String) element;
			SimpleCorrespondenceTO correspondence = correspondenceId == null ? null : correspondenceMap.get(correspondenceId);
			if (correspondence != null) {
				Rectangle columnBounds = ((TableItem) event.item).getBounds(event.index);
				int fontHeight = event.gc.getFontMetrics().getHeight();
				SpikeWSClient wsClient = net.fenvinex.spikeclient.webservices.Activator.getDefault().getClient();
				SimplePersonTO person = wsClient.getSimplePersonTO(correspondence.getPersonId());
				// Full author name, or the localized unknown text when the person lookup returns
				// null.
				String authorName = person != null ? person.getFirstNames().trim() + " " + person.getLastName() : Messages.getString("unknown");
				String correspondenceType = correspondence != null ? correspondence.getType() : "";
				// Whitespace runs collapse to single spaces so subject and reference name each
				// stay on one line.
				String subject = correspondence.getSubject() != null ? correspondence.getSubject().replaceAll("\\s+", " ").trim() : "";
				String referenceName = correspondence.getReferenceName() != null ? correspondence.getReferenceName().replaceAll("\\s+", " ").trim() : "";
				boolean published = !Boolean.FALSE.equals(correspondence.isPublished());
				// Falls back to the reference name when the subject is empty; unpublished entries
				// get a marker appended.
				String headingText = (subject.isEmpty() ? referenceName : subject) + (!published ? " [Not published] " : "");
				// Fresh copies of the current and system colours, disposed at the end of paint.
				Color primaryColor = new Color(event.gc.getForeground().getRGB());
				Color secondaryColor = new Color(Display.getDefault().getSystemColor(SWT.COLOR_DARK_GRAY).getRGB());
				Color alertColor = new Color(Display.getDefault().getSystemColor(SWT.COLOR_RED).getRGB());
				if ((event.detail & SWT.SELECTED) != 1) {
					event.gc.setForeground(primaryColor);
				}
				if (!published) {
					// Unpublished rows are drawn semi-transparent.
					event.gc.setAlpha(140);
				}
				/* Row 1 */
				event.gc.setFont(JFaceResources.getFontRegistry().getBold(JFaceResources.DEFAULT_FONT));
				// Bold heading at the top left, half a font height below the row top.
				event.gc.drawText(headingText, columnBounds.x, columnBounds.y + (fontHeight / 2), true);
				/* Row 2 */
				event.gc.setFont(JFaceResources.getFontRegistry().get(JFaceResources.DEFAULT_FONT));
				// The body is wrapped to the column width within two font heights, so at most two
				// lines, and drawn below the author line.
				String correspondenceText = wrapColumnText(event.gc, correspondence.getPlainText(), columnBounds.width, fontHeight * 2);
				event.gc.drawText(correspondenceText, columnBounds.x, columnBounds.y + (fontHeight * 3), true);
				/*-
				 * Row 3
				 */
				if ((event.detail & SWT.SELECTED) == 0) {
					// In unselected rows the author line is red for important correspondences and
					// dark grey otherwise; selected rows keep the selection foreground.
					if (Boolean.TRUE.equals(correspondence.isImportant())) {
						event.gc.setForeground(alertColor);
					} else {
						event.gc.setForeground(secondaryColor);
					}
				}
				// The type is lowercased and passed to capitalizeWords, then joined with " by "
				// and the author name; repeated spaces are collapsed. The line sits 1.5 font
				// heights down, between heading and body.
				event.gc.drawText((CommonUtil.capitalizeWords(correspondenceType.toLowerCase()) + " by " + authorName).replaceAll("\\s+", " ").trim(), columnBounds.x, (columnBounds.y + fontHeight + (fontHeight / 2)), true);
				// Created
				if ((event.detail & SWT.SELECTED) == 0) {
					event.gc.setForeground(secondaryColor);
				}
				// The creation time is converted to the system time zone before calendar days are
				// compared, so the day count follows local dates.
				ZonedDateTime created = correspondence.getCreated().toGregorianCalendar().toZonedDateTime().withZoneSameInstant(ZoneId.systemDefault());
				String createdText = "";
				// Counts calendar days from the local creation date to today; a future date gives
				// a negative count.
				long days = ChronoUnit.DAYS.between(created.toLocalDate(), LocalDate.now());
				// The same day shows a short time, one to six days ago a short weekday name, and
				// anything else, including future dates, a short date. Example: created yesterday
				// gives days = 1 and a weekday name.
				if (days == 0) {
					createdText += created.format(DateTimeFormatter.ofLocalizedTime(FormatStyle.SHORT));
				} else if (days > 0 && days < 7) {
					createdText += created.getDayOfWeek().getDisplayName(TextStyle.SHORT, Locale.getDefault());
				} else {
					createdText += created.toLocalDate().format(DateTimeFormatter.ofLocalizedDate(FormatStyle.SHORT));
				}
				int createdTextWidth = event.gc.stringExtent(createdText).x;
				// Right-aligned on the heading line with an 8-pixel margin; the false flag makes
				// drawText fill the text background.
				event.gc.drawText(createdText, columnBounds.x + columnBounds.width - createdTextWidth - 8, columnBounds.y + (fontHeight / 2), false);
				/*-
				 * Complete / Incomplete
				 */
				Image statusImage = null;
				Rectangle statusImageBounds = null;
				UserAccountTO authenticatedUser = wsClient.getServerInfo().getAuthenticatedUser();
				// A status icon appears only when the correspondence has a received value and the
				// signed-in user is not its author. The complete icon is used when the keywords
				// include "complete", otherwise the incomplete one.
				if (correspondence.getRecipientReceived() != null && !authenticatedUser.getPersonId().equals(correspondence.getPersonId())) {
					if (correspondence.getKeywords().contains("complete")) {
						statusImage = completeImage;
					} else {
						statusImage = incompleteImage;
					}
					if (statusImage != null) {
						statusImageBounds = statusImage.getBounds();
						event.gc.drawImage(statusImage, columnBounds.x + columnBounds.width - statusImageBounds.width - 8, columnBounds.y + fontHeight + (fontHeight / 2));
					}
				}
				Rectangle favouriteImageBounds = null;
				if (Boolean.TRUE.equals(correspondence.isRecipientFlagged())) {
					favouriteImageBounds = favouriteImage.getBounds();
					// Icons stack leftwards from the right edge of the author line behind an
					// 8-pixel margin: status, then flag star, then attachment. Each is shifted by
					// the width of the icons to its right plus 4 pixels.
					event.gc.drawImage(favouriteImage, columnBounds.x + columnBounds.width - (statusImageBounds == null ? 0 : statusImageBounds.width + 4) - favouriteImageBounds.width - 8, columnBounds.y + fontHeight + (fontHeight / 2));
				}
				Rectangle attachmentImageBounds = null;
				// Shown when the attachment list is non-null and non-empty.
				if (Boolean.TRUE.equals(correspondence.getAttachments() == null || correspondence.getAttachments().isEmpty() ? false : true)) {
					attachmentImageBounds = attachmentImage.getBounds();
					event.gc.drawImage(attachmentImage, columnBounds.x + columnBounds.width - (favouriteImageBounds == null ? 0 : favouriteImageBounds.width + 4) - (statusImageBounds == null ? 0 : statusImageBounds.width + 4) - attachmentImageBounds.width - 8, columnBounds.y + fontHeight + (fontHeight / 2));
				}
				// Only the three colours made in this method are disposed; the images belong to
				// the registry.
				primaryColor.dispose();
				secondaryColor.dispose();
				alertColor.dispose();
			}
		}

		@Override
		protected void erase(Event event, Object element) {
			// Intentionally do nothing
		}

		/**
		 * Tooltips use the native widget.
		 */
		@Override
		public boolean useNativeToolTip(Object object) {
			return true;
		}

		/**
		 * Returns the plain text of the cached correspondence, or an empty string for non-string
		 * elements and for IDs no longer cached.
		 */
		@Override
		public String getToolTipText(Object element) {
			final String correspondenceId;
			String toolTipText;
			if (element instanceof String) {
				correspondenceId = (String) element;
				SimpleCorrespondenceTO correspondence = correspondenceMap.get(correspondenceId);
				toolTipText = correspondence != null ? correspondence.getPlainText() : "";
			} else {
				toolTipText = "";
			}
			return toolTipText;
		}
	}

	/**
	 * Uses the CreateMessageAction flow with its own label. Overriding preRepeatableRun replaces
	 * the parent's unit lookup and only clears lockAdministrationUnit.
	 */
	class CreateAlertAction extends CreateMessageAction {
		public CreateAlertAction() {
			super(Messages.getString("net.fenvinex.spikeclient.core.administrationUnit."
					+ "view.correspondences.action.createAlert"));
			setErrorMessage(Messages.getString("net.fenvinex.spikeclient.core.group.view.correspondences.action.create.error"));
		}

		@Override
		protected void preRepeatableRun(IStatus status) {
			lockAdministrationUnit = false;
		}
	}

	/**
	 * Same pattern as CreateAlertAction, with the announcement label.
	 */
	class CreateAnnouncementAction extends CreateMessageAction {
		public CreateAnnouncementAction() {
			super(Messages.getString("net.fenvinex.spikeclient.core.administrationUnit."
					+ "view.correspondences.action.createAnnouncement"));
			setErrorMessage(Messages.getString("net.fenvinex.spikeclient.core.group.view.correspondences.action.create.error"));
		}

		@Override
		protected void preRepeatableRun(IStatus status) {
			lockAdministrationUnit = false;
		}
	}

	/**
	 * Base of the create and paste actions. repeatableRun turns on error dialogs, and
	 * postRepeatableRun reloads the table when the status is OK.
	 */
	class CreateMessageAction extends RepeatableAction {
		/**
		 * True for this class; every subclass shown sets it to false in its preRepeatableRun.
		 */
		boolean lockAdministrationUnit = true;

		public CreateMessageAction(String name) {
			super(name);
		}

		public CreateMessageAction() {
			super(Messages.getString("net.fenvinex.spikeclient.core.administrationUnit."
					+ "view.correspondences.action.createMessage"));
			setErrorMessage(Messages.getString("net.fenvinex.spikeclient.core.administrationUnit."
					+ "view.correspondences.action.createMessage.error"));
		}

		@Override
		protected void preRepeatableRun(IStatus status) {
			AdministrationUnitPlusTO administrationUnitPlus = viewUIAdaptor.getAdministrationUnitPlus();
			AdministrationUnitTO administrationUnit = administrationUnitPlus == null ? null : administrationUnitPlus.getAdministrationUnit();
			if (administrationUnit != null) {
				administrationUnit.getId();
			}
		}

		@Override
		protected void repeatableRun(IStatus status) throws Exception {
			showDialogOnError(true);
		}

		@Override
		protected void postRepeatableRun(IStatus status) {
			// A null or non-OK status leaves the table as it is.
			if (status != null && status.getSeverity() == IStatus.OK) {
				refreshViewFromEditor();
			}
		}
	}

	/**
	 * Same pattern as CreateAlertAction, with the newsletter label.
	 */
	class CreateNewsletterAction extends CreateMessageAction {
		public CreateNewsletterAction() {
			super(Messages.getString("net.fenvinex.spikeclient.core.administrationUnit."
					+ "view.correspondences.action.createNewsletter"));
			setErrorMessage(Messages.getString("net.fenvinex.spikeclient.core.group.view.correspondences.action.create.error"));
		}

		@Override
		protected void preRepeatableRun(IStatus status) {
			lockAdministrationUnit = false;
		}
	}

	/**
	 * Same pattern as CreateAlertAction, with the note label.
	 */
	class CreateNoteAction extends CreateMessageAction {
		public CreateNoteAction() {
			super(Messages.getString("net.fenvinex.spikeclient.core.administrationUnit."
					+ "view.correspondences.action.createNote"));
			setErrorMessage(Messages.getString("net.fenvinex.spikeclient.core.group.view.correspondences.action.create.error"));
		}

		@Override
		protected void preRepeatableRun(IStatus status) {
			lockAdministrationUnit = false;
		}
	}

	/**
	 * Enabled only for a single selection; the confirmation dialog opens only when a
	 * correspondence ID is selected.
	 */
	class DeleteCorrespondenceAction extends Action {
		public DeleteCorrespondenceAction() {
			super(Messages.getString("net.fenvinex.spikeclient.core.administrationUnit.view.correspondences.action.delete"));
		}

		@Override
		public void run() {
			String correspondenceId = viewUIAdaptor.getCorrespondenceId();
			if (correspondenceId != null) {
				MessageDialog.openConfirm(Display.getCurrent().getActiveShell(), Messages.getString("net.fenvinex.spikeclient.core.administrationUnit.view.correspondences.action.delete.confirm.title"), Messages.getString("net.fenvinex.spikeclient.core.administrationUnit.view.correspondences.action.delete.confirm.message"));
			}
		}
	}

	/**
	 * Refreshes the table after an OK status, like CreateMessageAction; preRepeatableRun reads the
	 * selected ID.
	 */
	class EditCorrespondenceAction extends RepeatableAction {
		public EditCorrespondenceAction() {
			super(Messages.getString("net.fenvinex.spikeclient.core.administrationUnit.view.correspondences.action.edit"));
			setErrorMessage(Messages.getString("net.fenvinex.spikeclient.core.administrationUnit.view.correspondences.action.edit.error"));
		}

		@Override
		protected void preRepeatableRun(IStatus status) {
			viewUIAdaptor.getCorrespondenceId();
		}

		@Override
		protected void repeatableRun(IStatus status) throws Exception {
			showDialogOnError(true);
		}

		@Override
		protected void postRepeatableRun(IStatus status) {
			if (status != null && status.getSeverity() == IStatus.OK) {
				refreshViewFromEditor();
			}
		}
	}

	/**
	 * Checked and enabled state are set per selection in fillContextMenu.
	 */
	class FlagCorrespondenceAction extends Action {
		public FlagCorrespondenceAction() {
			super(Messages.getString("net.fenvinex.spikeclient.core.administrationUnit.view.correspondences.action.flag"));
		}

		@Override
		public void run() {
			viewUIAdaptor.getCorrespondenceId();
		}
	}

	/**
	 * Finds the row under the mouse-down point and stores the index of the first column whose cell
	 * bounds contain it. focusColumn is reset to null first, so a click outside any row or cell
	 * clears it.
	 */
	class FocusTableColumnListener implements Listener {
		@Override
		public void handleEvent(Event event) {
			// Identify the clicked row and column
			Point pt = new Point(event.x, event.y);
			TableItem item = viewer.getTable().getItem(pt);
			focusColumn = null;
			if (item != null) {
				for (int columnIndex = 0; columnIndex < viewer.getTable().getColumnCount(); columnIndex++) {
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
	 * A LinkedHashMap in access order, so get moves an entry to the youngest end and
	 * removeEldestEntry drops the least recently used entry.
	 */
	class LRUMap<K, V> extends LinkedHashMap<K, V> {
		private static final long serialVersionUID = 1L;
		private int maxCapacity;

		public LRUMap(int initialCapacity, float loadFactor, int maxCapacity) {
			super(initialCapacity, loadFactor, true);
			this.maxCapacity = maxCapacity;
		}

		@Override
		protected boolean removeEldestEntry(Map.Entry<K, V> arg0) {
			// Checked after each insert: with maxCapacity 400, reaching size 400 removes the
			// eldest entry, leaving 399.
			if (this.size() >= maxCapacity) {
				return true;
			}
			return false;
		}
	}

	class OpenAttachmentAction extends Action {
		private String correspondenceId;
		private String attachment;

		/**
		 * The attachment name doubles as the menu label.
		 */
		public OpenAttachmentAction(String correspondenceId, String attachment) {
			super(attachment);
			this.correspondenceId = correspondenceId;
			this.attachment = attachment;
		}

		@Override
		public void run() {
			SpikeWSClient wsClient = net.fenvinex.spikeclient.webservices.Activator.getDefault().getClient();
			String spikeClientPortalUrl = wsClient.getSpikeStaticContentUrl();
			/*-
			 * Try to open attachment in browser.
			 */
			try {
				// The attachment path is joined to the static content base after characters that
				// are not legal in a URI path are quoted. Any other failure is reported below.
				CommonUtil.browse(new URI(spikeClientPortalUrl + new URI(null, null, "/correspondences/" + correspondenceId + "/" + attachment, null).getRawPath()));
			} catch (Exception e) {
				// The exception is wrapped in a CoreException so StatusUtil reports it with the
				// status built here.
				IStatus errorStatus = StatusUtil.newStatus(net.fenvinex.spikeclient.reporting.Activator.PLUGIN_ID, null, e);
				StatusUtil.handleException("Could not open attachment", new CoreException(errorStatus));
			}
		}
	}

	/**
	 * Reuses the CreateMessageAction flow with the paste label; the menu enables it only while
	 * copiedCorrespondenceId is set.
	 */
	class PasteAction extends CreateMessageAction {
		public PasteAction() {
			super(Messages.getString("net.fenvinex.spikeclient.core.paste"));
			setErrorMessage(Messages.getString("net.fenvinex.spikeclient.core.group.view.correspondences.action.create.error"));
		}

		@Override
		protected void preRepeatableRun(IStatus status) {
			lockAdministrationUnit = false;
		}
	}

	/**
	 * Checked state is set per selection in fillContextMenu.
	 */
	class PublishCorrespondenceAction extends Action {
		public PublishCorrespondenceAction() {
			super(Messages.getString("net.fenvinex.spikeclient.core.administrationUnit.view.correspondences.action.publish"));
		}

		@Override
		public void run() {
			viewUIAdaptor.getCorrespondenceId();
		}
	}

	/**
	 * Does its work synchronously on the display thread because it touches the viewer;
	 * cancellation is checked only before that call.
	 */
	class RefreshViewjob extends Job {
		/**
		 * Unit ID from the previous run, compared to decide whether the copied ID still applies.
		 */
		private Long lastAdministrationUnitId;

		public RefreshViewjob() {
			super(Messages.getString("net.fenvinex.spikeclient.core.administrationUnit.view.correspondences.job.refresh"));
			lastAdministrationUnitId = null;
			// As a system job it is not shown to the user as a separate task.
			setSystem(true);
		}

		@Override
		protected IStatus run(IProgressMonitor monitor) {
			if (!monitor.isCanceled()) {
				Display.getDefault().syncExec(new Runnable() {
					@Override
					public void run() {
						// Reset copied correspondence ID if another
						// Administration Unit is displayed
						AdministrationUnitPlusTO administrationUnitPlus = viewUIAdaptor.getAdministrationUnitPlus();
						AdministrationUnitTO administrationUnit = administrationUnitPlus == null ? null : administrationUnitPlus.getAdministrationUnit();
						Long administrationUnitId = administrationUnit == null ? null : administrationUnit.getId();
						// A null current ID always clears the copied ID, as does any change from
						// the last unit.
						if (administrationUnitId == null || !administrationUnitId.equals(lastAdministrationUnitId)) {
							copiedCorrespondenceId = null;
						}
						AdministrationUnitCorrespondencesView.this.display();
						// Stored after display so the next run compares against the unit just
						// shown.
						lastAdministrationUnitId = administrationUnitId;
					}
				});
			}
			return Status.OK_STATUS;
		}
	}

	/**
	 * Reads and writes the viewer selection and gets the unit from the tracked editor; every
	 * method here except getAdministrationUnitPlus needs the viewer from createPartControl.
	 */
	class ViewUIAdaptor {
		public AdministrationUnitPlusTO getAdministrationUnitPlus() {
			// Null when no editor is tracked or when the editor's getAdapter returns null.
			AdministrationUnitPlusTO administrationUnitPlusTO = currentEditor == null ? null : (AdministrationUnitPlusTO) currentEditor.getAdapter(AdministrationUnitPlusTO.class);
			return administrationUnitPlusTO;
		}

		public String getCorrespondenceId() {
			String returnValue = null;
			// Only the first selected element is used; a non-string element or an empty selection
			// yields null.
			Object selectedObject = ((IStructuredSelection) viewer.getSelection()).getFirstElement();
			if (selectedObject instanceof String) {
				returnValue = (String) selectedObject;
			}
			return returnValue;
		}

		public List<String> getSelectedCorrespondenceIds() {
			// Unchecked cast: the elements are taken to be the ID strings the content provider
			// places in the table.
			List<String> returnValue = ((IStructuredSelection) viewer.getSelection()).toList();
			return returnValue;
		}

		public void setSelectedCorrespondenceIds(List<String> newSelection) {
			// Passing false restores the selection without scrolling the table to reveal it.
			viewer.setSelection(new StructuredSelection(newSelection), false);
		}
	}
}
