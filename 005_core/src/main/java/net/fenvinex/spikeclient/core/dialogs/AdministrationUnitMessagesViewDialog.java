/*
 * Shows the messages of one administration unit in a lazily filled table and lets the user create,
 * edit, delete, copy and paste them through the web service client. The constructor loads the unit
 * map once. createDialogArea builds a unit combo with a chooser button, the virtual message table
 * and its context menu, then display() applies the show and lock flags and the starting unit. A
 * change of unit raises a Modify event on the combo, which clears the copied message and reloads
 * the table. Reloading resets the content provider, which fetches pages of 40 messages into a
 * bounded LRU map that the column label providers read by message id.
 */
package net.fenvinex.spikeclient.core.dialogs;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.xml.datatype.XMLGregorianCalendar;

import net.fenvinex.common.ui.StatusUtil;
import net.fenvinex.common.ui.UIPreferencesUtil;
import net.fenvinex.common.ui.sorters.StringIgnoreCaseComparator;
import net.fenvinex.spike.spikeclient.jaxws.MessagePlusTO;
import net.fenvinex.spike.spikeclient.jaxws.MessageTO;
import net.fenvinex.spikeclient.CommonUtil;
import net.fenvinex.spikeclient.DateFormatFactory;
import net.fenvinex.spikeclient.core.Messages;
import net.fenvinex.common.ui.actions.RepeatableAction;
import net.fenvinex.spikeclient.core.providers.AdministrationUnitIdLabelProvider;
import net.fenvinex.spikeclient.core.wizards.MessageEditWizard;
import net.fenvinex.spikeclient.webservices.Activator;
import net.fenvinex.spikeclient.webservices.SpikeWSClient;
import net.fenvinex.spikeclient.webservices.providers.TOListContentProvider;
import net.fenvinex.spikeclient.webservices.toimpl.SimpleAdministrationUnitTOImpl;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.jface.action.Action;
import org.eclipse.jface.action.IMenuListener2;
import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.action.MenuManager;
import org.eclipse.jface.action.Separator;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.dialogs.TitleAreaDialog;
import org.eclipse.jface.layout.TableColumnLayout;
import org.eclipse.jface.resource.JFaceResources;
import org.eclipse.jface.viewers.ColumnLabelProvider;
import org.eclipse.jface.viewers.ColumnWeightData;
import org.eclipse.jface.viewers.ComboViewer;
import org.eclipse.jface.viewers.DoubleClickEvent;
import org.eclipse.jface.viewers.IDoubleClickListener;
import org.eclipse.jface.viewers.ILazyContentProvider;
import org.eclipse.jface.viewers.IStructuredContentProvider;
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
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Menu;
import org.eclipse.swt.widgets.Shell;

/**
 * Dialog for administration unit messages viewer. This dialog is used to view, edit, and manage
 * administration unit messages. A wizard, {@link MessageEditWizard}, is used for adding and editing
 * messages. The content provider is responsible for fetching the messages and uses an
 * underlying LRU cache map to hold a set of message values currently being viewed of edited.
 * 
 */
public class AdministrationUnitMessagesViewDialog extends TitleAreaDialog {
	/**
	 * Title and default message text, applied in create() once the title area exists.
	 */
	private String    title;
	private String    message;
	/** Determines whether the administration unit control is shown or hidden.  **/
	private boolean   showAdministrationUnit = true;
	/** Determines if the administration unit user interface should be enabled or disabled. **/
	private boolean   lockAdministrationUnit = false;
	/** Map of simple administration unit records. **/
	private Map<Long, SimpleAdministrationUnitTOImpl> administrationUnitMap;
	/**
	 * Message id to message lookup for the label providers and for fetchData; starts as an empty
	 * HashMap and is replaced in createDialogArea by the content provider's LRU cache, so both
	 * sides read and write the same map.
	 */
	private Map<Long, MessageTO>                      messageMap;

	/**
	 * Id of the message chosen by Copy; Paste re-reads that message from the service. It is set to
	 * null whenever the combo reports a unit change, and Paste is enabled only while it is
	 * non-null.
	 */
	private Long              copiedMessageId;
	/**
	 * Input before open (the unit to preselect) and output after the Close button, when okPressed
	 * copies the combo selection into it.
	 */
	private Long              administrationUnitId;

	private Label                         administrationUnitLabel;
	private ComboViewer                   administrationUnitViewer;
	private AdministrationUnitIdLabelProvider administrationUnitIdLabelProvider;
	private Button                        selectAdministrationUnitButton;
	private Action                        selectAdministrationUnitAction;
	/**
	 * Virtual table whose elements are message ids (Long), not message objects; the cell text is
	 * looked up in messageMap.
	 */
	private TableViewer                   messagesViewer;

	private CreateMessageAction           createMessageAction;
	private EditMessageAction             editMessageAction;
	private DeleteMessageAction           deleteMessageAction;
	private CopyMessageAction             copyMessageAction;
	private PasteMessageAction            pasteMessageAction;

	/**
	 * One listener is shared by the combo (Modify), the chooser button and the table (Selection);
	 * handleEvent tells them apart by event.widget.
	 */
	private final Listener                modifyListener;
	private final UserInterfaceAdaptor    uiAdaptor;
	private final ViewerComparator        viewerComparator;
	private final IStructuredContentProvider contentProvider;


	/**
	 * Constructor which takes the parent shell and dialog title and message.
	 * @param parentShell parent of this dialog.
	 * @param title       title text of this dialog.
	 * @param message     default message text of this dialog.
	 */
	public AdministrationUnitMessagesViewDialog(
		Shell  parentshell,
		String title,
		String message
	) throws CoreException {
		// All actions, listeners and providers are built here, before any widget exists, so
		// createDialogArea only has to wire them.
		super( parentshell );
		this.title             = title;
		this.message           = message;
		this.modifyListener    = new ModifyListener();
		this.viewerComparator  = new ViewerComparator( new StringIgnoreCaseComparator() );
		this.uiAdaptor         = new UserInterfaceAdaptor();
		this.contentProvider   = new TOListContentProvider();
		this.selectAdministrationUnitAction = new SelectAdministrationUnitAction();
		this.createMessageAction = new CreateMessageAction();
		this.editMessageAction   = new EditMessageAction();
		this.deleteMessageAction = new DeleteMessageAction();
		this.copyMessageAction   = new CopyMessageAction();
		this.pasteMessageAction  = new PasteMessageAction();
		this.messageMap = new HashMap<Long, MessageTO>();
		this.administrationUnitMap     = new HashMap<Long, SimpleAdministrationUnitTOImpl>();
		// The label provider must exist before loadAdministrationUnitsMap runs, because that
		// method hands it the fetched map; a CoreException from the service propagates out of the
		// constructor.
		this.administrationUnitIdLabelProvider = new AdministrationUnitIdLabelProvider( administrationUnitMap );
		loadAdministrationUnitsMap();
	}

	/**
	 * display() reads this flag only while the dialog area is built, so it must be set before the
	 * dialog is opened.
	 */
	public void setShowAdministrationUnit( boolean showAdministrationUnit ) {
		this.showAdministrationUnit = showAdministrationUnit;
	}

	/**
	 * Also read only by display(), so it must be set before the dialog is opened; true disables
	 * both the combo and the chooser button.
	 */
	public void setLockAdministrationUnit( boolean lockAdministrationUnit ) {
		this.lockAdministrationUnit = lockAdministrationUnit;
	}

	/**
	 * Holds the value given to setAdministrationUnitId until the Close button overwrites it with
	 * the combo selection; a dialog closed any other way keeps the earlier value.
	 */
	public Long getAdministrationUnitId() {
		return administrationUnitId;
	}

	/**
	 * Sets the unit that display() preselects; once the dialog area exists this changes only the
	 * field, not the combo.
	 */
	public void setAdministrationUnitId( Long administrationUnitId ) {
		this.administrationUnitId = administrationUnitId;
	}

	/**
	 * Loads the simple administration units for the selected combo viewer.
	 */
	private void loadAdministrationUnitsMap() throws CoreException {
		// Replaces both this field and the label provider's map with the map from the service, so
		// the combo's labels resolve against the same data the chooser dialog is given.
		SpikeWSClient wsClient = Activator.getDefault().getClient();
		Map<Long,SimpleAdministrationUnitTOImpl> administrationUnitMap =
			wsClient.getSimpleAdministrationUnitMap();
		this.administrationUnitMap = administrationUnitMap;
		this.administrationUnitIdLabelProvider.setAdministrationUnitMap( administrationUnitMap );
	}

	/**
	 * Loads the message table viewer.
	 */
	private void loadMessagesViewer() {
		// Keeps the selected ids because setInput(null) makes JFace call inputChanged on the
		// content provider, which clears the caches and refetches from row 0; the selection is
		// then restored and a Selection event fired.
		List<Long> selectedMessageIds = uiAdaptor.getSelectedMessageIds();
		messagesViewer.setInput( null );
		uiAdaptor.setSelectedMessageIds( selectedMessageIds );
		// Narrows the message text column once, after it has first been laid out.
		if( ! performedColumnResizeHack && messagesViewer.getTable().getColumn(2).getWidth() > 30 ) {
			// Example: a width of 330 becomes 300. The flag keeps later reloads from shrinking it
			// again, and widths of 30 or less are left alone until a larger width is seen.
			performedColumnResizeHack = true;
			messagesViewer.getTable().getColumn(2).setWidth( messagesViewer.getTable().getColumn(2).getWidth() - 30 );
		}
	}
	private boolean performedColumnResizeHack = false;

	/**
	 * Implements dialog area creation.
	 * @param parent dialog parent control.
	 * @return dialog area control.
	 */
	protected Control createDialogArea( Composite parent ) {
		parent.getShell().setActive();
		Composite composite = new Composite( parent, SWT.NONE );
		composite.setLayoutData( new GridData(GridData.FILL_BOTH) );
		GridLayout layout = new GridLayout();
		// Two columns: the unit label, then the combo-and-button composite; the message table
		// spans both.
		layout.numColumns = 2;
		composite.setLayout( layout );

		// Composite defining the administration unit.
		this.administrationUnitLabel = new Label( composite, SWT.NONE );
		GridData gridData            = new GridData();
		UIPreferencesUtil.apply( this.administrationUnitLabel, gridData, UIPreferencesUtil.DIALOG_LABEL_PREFERENCE );
		this.administrationUnitLabel.setText( Messages.getString("net.fenvinex.spikeclient.core.messages.viewDialog.label.administrationUnit") );

		Composite administrationUnitComposite = new Composite( composite, SWT.NONE );
		gridData = new GridData();
		gridData.horizontalAlignment = GridData.FILL;
		gridData.horizontalSpan      = 1;
		GridLayout gridLayout = new GridLayout();
		gridLayout.numColumns       = 2;
		// No spacing or margins, so the combo and the button sit flush inside their own composite.
		gridLayout.horizontalSpacing = 0;
		gridLayout.verticalSpacing   = 0;
		gridLayout.marginWidth       = 0;
		gridLayout.marginHeight      = 0;
		administrationUnitComposite.setLayoutData( gridData );
		administrationUnitComposite.setLayout( gridLayout );

		this.administrationUnitViewer = new ComboViewer( administrationUnitComposite, SWT.READ_ONLY | SWT.BORDER );
		gridData = new GridData();
		UIPreferencesUtil.apply( this.administrationUnitViewer.getCombo(), gridData, UIPreferencesUtil.DIALOG_VALUE_PREFERENCE );
		this.administrationUnitViewer.setContentProvider( this.contentProvider );
		this.administrationUnitViewer.setLabelProvider( this.administrationUnitIdLabelProvider );
		this.administrationUnitViewer.setComparator( this.viewerComparator );
		gridData.widthHint = 200;

		this.selectAdministrationUnitButton = new Button( administrationUnitComposite, SWT.PUSH );
		this.selectAdministrationUnitButton.setText( this.selectAdministrationUnitAction.getText() );
		gridData = new GridData();
		UIPreferencesUtil.apply( this.selectAdministrationUnitButton, gridData, UIPreferencesUtil.DIALOG_VALUE_PREFERENCE );
		gridData.horizontalSpan        = 1;
		gridData.grabExcessHorizontalSpace = false;
		// Widens the button to 1.8 times its preferred width, truncated: a preferred width of 81
		// gives 145.8, so 145. The hints passed in are the fresh GridData's SWT.DEFAULT values.
		gridData.widthHint             = Double.valueOf( this.selectAdministrationUnitButton.computeSize(gridData.widthHint,gridData.heightHint).x*1.8 ).intValue();

		// Data viewer for message records with column resizing capability. The viewer is
		// wrapped in its own composite for the table column layout.
		Composite viewerComposite = new Composite( composite, SWT.BORDER );
		viewerComposite.setBackground( composite.getBackground() );
		gridData = new GridData();
		gridData.grabExcessHorizontalSpace = true;
		gridData.horizontalAlignment     = GridData.FILL;
		gridData.grabExcessVerticalSpace = true;
		gridData.verticalAlignment       = GridData.FILL;
		gridData.horizontalSpan          = layout.numColumns;
		gridData.horizontalIndent        = 10;
		gridData.heightHint              = 200;
		viewerComposite.setLayoutData( gridData );
		TableColumnLayout tableColumnLayout = new TableColumnLayout();
		viewerComposite.setLayout( tableColumnLayout );

		// SWT.VIRTUAL is what lets the ILazyContentProvider below create rows only when
		// updateElement is called for them; MULTI allows several ids to be selected.
		this.messagesViewer = new TableViewer( viewerComposite, SWT.VIRTUAL | SWT.MULTI | SWT.FULL_SELECTION );
		this.messagesViewer.getTable().setHeaderVisible( true );

		// Create columns.
		TableViewerColumn column = new TableViewerColumn( messagesViewer, SWT.NONE );
		column.setLabelProvider( new EffectiveFromLabelProvider() );
		column.getColumn().setMoveable( true );
		column.getColumn().setText( Messages.getString("net.fenvinex.spikeclient.core.messages.viewDialog.tableColumn.effectiveFrom") );
		// ColumnWeightData(weight, minimumWidth): the three columns share the width 20/20/60, with
		// minimums of 30, 50 and 50 pixels.
		tableColumnLayout.setColumnData( column.getColumn(), new ColumnWeightData(20,30) );

		column = new TableViewerColumn( messagesViewer, SWT.NONE );
		column.setLabelProvider( new EffectiveToLabelProvider() );
		column.getColumn().setMoveable( true );
		column.getColumn().setText( Messages.getString("net.fenvinex.spikeclient.core.messages.viewDialog.tableColumn.effectiveTo") );
		tableColumnLayout.setColumnData( column.getColumn(), new ColumnWeightData(20,50) );

		column = new TableViewerColumn( messagesViewer, SWT.NONE );
		column.setLabelProvider( new MessageTextLabelProvider() );
		column.getColumn().setMoveable( true );
		column.getColumn().setText( Messages.getString("net.fenvinex.spikeclient.core.messages.viewDialog.tableColumn.message") );
		tableColumnLayout.setColumnData( column.getColumn(), new ColumnWeightData(60,50) );

		// Set input.
		ContentProvider provider = new ContentProvider( messagesViewer );
		// messageMap must point at this cache before any fetch: fetchData writes pages through
		// messageMap while updateElement reads cachedMessageMap, so two separate maps would make
		// every row miss.
		this.messageMap = provider.getCachedMessageMap();
		this.messagesViewer.setContentProvider( provider );
		messagesViewer.addDoubleClickListener( new MessageDoubleClickListener() );

		// Setup context menu for the messages table.
		MenuManager popUpMenuManager = new MenuManager();
		// The menu is emptied before each show and refilled by fillMessagesViewerContextMenu, so
		// enablement always matches the current selection and copied message.
		popUpMenuManager.setRemoveAllWhenShown( true );
		popUpMenuManager.addMenuListener(
			new IMenuListener2() {
				public void menuAboutToShow( IMenuManager menuManager ) {
					fillMessagesViewerContextMenu( menuManager );
				}
				public void menuAboutToHide(IMenuManager manager) { }
			}
		);
		Menu popUpMenu = popUpMenuManager.createContextMenu( messagesViewer.getTable() );
		messagesViewer.getTable().setMenu( popUpMenu );

		// Listeners are attached only after every control exists, because handleEvent dereferences
		// the combo and button fields; close() removes them again.
		this.administrationUnitViewer.getCombo().addListener( SWT.Modify, this.modifyListener );
		this.selectAdministrationUnitButton.addListener( SWT.Selection, this.modifyListener );
		this.messagesViewer.getTable().addListener( SWT.Selection, this.modifyListener );
		// display() may fire a Modify event that already reloads the table, and then it reloads
		// once more itself.
		display();
		return composite;
	}

	public boolean close() {
		// Detaches the shared listener before super.close() disposes the widgets; close() also
		// runs through okPressed.
		this.administrationUnitViewer.getCombo().removeListener( SWT.Modify, this.modifyListener );
		this.selectAdministrationUnitButton.removeListener( SWT.Selection, this.modifyListener );
		this.messagesViewer.getTable().removeListener( SWT.Selection, this.modifyListener );
		return super.close();
	}

	/**
	 * Implements dialog creation.
	 */
	public void create() {
		// setTitle and setMessage need the title area controls, which exist only after
		// super.create().
		super.create();
		setTitle( title );
		setMessage( message );
	}

	/**
	 * Implements what is returned as the default dialog size.
	 * @return default size of the dialog.
	 */
	protected Point getInitialSize() {
		// Preferred size of the whole contents plus 25 by 40 pixels of padding, with a width of at
		// least 600: 520 by 300 becomes 600 by 340. showAdministrationUnit also calls this to
		// resize the shell.
		Point point = this.getContents().computeSize( -1, -1 );
		point.x += 25;
		point.y += 40;
		if( point.x < 600 ) { point.x = 600; }
		return point;
	}

	/**
	 * Implements dialog button bar.
	 * @param parent parent contol of the button bar.
	 */
	protected void createButtonsForButtonBar( Composite parent ) {
		// Close is the only button and is the default button.
		createButton( parent, IDialogConstants.CLOSE_ID, IDialogConstants.CLOSE_LABEL, true );
	}

	/**
	 * Overrides button pressed behavior.
	 * @param buttonId unique button identifier.
	 */
	protected void buttonPressed( int buttonId ) {
		// The base Dialog acts only on the OK and Cancel ids, so CLOSE_ID is routed to okPressed
		// here, which stores the unit and closes with Window.OK.
		super.buttonPressed( buttonId );
		if( buttonId == IDialogConstants.CLOSE_ID ) { okPressed(); }
	}

	/**
	 * Overrides okPressed method to gather up the dialog's output values.
	 */
	protected void okPressed() {
		// Read while the combo still exists; super.okPressed closes the dialog and disposes it.
		this.administrationUnitId = uiAdaptor.getAdministrationUnitId();
		super.okPressed();
	}

	/**
	 * Displays the dialog fields based on the values of the class variables.
	 */
	private void display() {
		// Order: lock and visibility first, then the combo input (the unit map's keys, labelled by
		// the id label provider and sorted by label ignoring case), then the starting unit.
		this.uiAdaptor.lockAdministrationUnit( this.lockAdministrationUnit );
		this.uiAdaptor.showAdministrationUnit( this.showAdministrationUnit );
		this.administrationUnitViewer.setInput( administrationUnitMap.keySet() );
		// Fires a Modify event only if the id differs from the combo's still empty selection,
		// which reloads messages for a non-null id; loadMessagesViewer then runs again regardless.
		this.uiAdaptor.setAdministrationUnitId( this.administrationUnitId );
		loadMessagesViewer();
	}

	/**
	 * Populates the context menu for the messages viewer.
	 */
	private void fillMessagesViewerContextMenu( IMenuManager menuManager ) {
		List<Long>   selectedMessageIds = uiAdaptor.getSelectedMessageIds(); 
		// Edit, Delete and Copy need exactly one selected row, Paste needs a copied id, and Create
		// is never disabled here. Example: with two rows selected, all three single-row actions
		// are disabled.
		boolean isSelected         = selectedMessageIds.size() > 0;
		boolean multipleSelected   = selectedMessageIds.size() > 1;
		this.editMessageAction.setEnabled(   isSelected && ! multipleSelected );
		this.deleteMessageAction.setEnabled( isSelected && ! multipleSelected );
		this.copyMessageAction.setEnabled(   isSelected && ! multipleSelected );
		this.pasteMessageAction.setEnabled(  copiedMessageId != null );
		menuManager.add( this.createMessageAction );
		menuManager.add( this.editMessageAction );
		menuManager.add( this.deleteMessageAction );
		menuManager.add( new Separator() );
		menuManager.add( this.copyMessageAction );
		menuManager.add( this.pasteMessageAction );
	}

	/**
	 * Listener for table double click event. Will bring up the edit dailog.
	 */
	class MessageDoubleClickListener implements IDoubleClickListener {
		public void doubleClick( DoubleClickEvent event ) {
			// Double-clicking reuses the edit action, which works on the first selected row.
			editMessageAction.run();
		}
	}

	/**
	 * Label provider for eftective from column.
	 */
	private class EffectiveFromLabelProvider extends ColumnLabelProvider {
		public EffectiveFromLabelProvider() { }

		/**
		 * Each column uses the JFace default font for every row.
		 */
		public Font getFont( Object element ) {
			return JFaceResources.getFontRegistry().get( JFaceResources.DEFAULT_FONT );
		}

		public String getText( Object element ) {
			String returnString = "";
			// Elements are message ids. A row whose message is no longer in messageMap, or has no
			// effective-from date, shows an empty cell.
			if( element instanceof Long ) {
				Long messageId = (Long) element;
				MessageTO message = messageMap.get( messageId );
				XMLGregorianCalendar messageDate = (message==null) ? null : message.getEffectiveFrom();
				// Formats with the DateFormat.MEDIUM style and the time zone carried by the XML
				// calendar itself.
				returnString = (messageDate==null) ? "" : 
					DateFormatFactory.getDateInstance(
						DateFormat.MEDIUM, messageDate.toGregorianCalendar().getTimeZone()
					).format( messageDate.toGregorianCalendar().getTime() );
			}
			return returnString;
		}
	}

	/**
	 * Label provider for message effective to column.
	 */
	private class EffectiveToLabelProvider extends ColumnLabelProvider {
		public EffectiveToLabelProvider() { }

		public Font getFont( Object element ) {
			return JFaceResources.getFontRegistry().get( JFaceResources.DEFAULT_FONT );
		}

		public String getText( Object element ) {
			String returnString = "";
			if( element instanceof Long ) {
				Long messageId = (Long) element;
				MessageTO message = messageMap.get( messageId );
				// Same lookup and formatting as the effective-from column, applied to
				// getEffectiveTo.
				XMLGregorianCalendar messageDate = (message==null) ? null : message.getEffectiveTo();
				returnString = (messageDate==null) ? "" : 
					DateFormatFactory.getDateInstance(
						DateFormat.MEDIUM, messageDate.toGregorianCalendar().getTimeZone()
					).format( messageDate.toGregorianCalendar().getTime() );
			}
			return returnString;
		}
	}

	/**
	 * Label provider for message text column.
	 */
	private class MessageTextLabelProvider extends ColumnLabelProvider {
		public MessageTextLabelProvider() { }

		public Font getFont( Object element ) {
			return JFaceResources.getFontRegistry().get( JFaceResources.DEFAULT_FONT );
		}

		public String getText( Object element ) {
			String returnString = "";
			if( element instanceof Long ) {
				Long messageId = (Long) element;
				MessageTO message = messageMap.get( messageId );
				// Rows without a cached message stay empty.
				if( message != null ) { returnString = message.getText(); }
			}
			return returnString;
		}
	}

	/**
	 * Listener to field change events.
	 */
	class ModifyListener implements Listener {
		public void handleEvent( Event event ) {
			// Button clicks open the unit chooser. Table Selection events match neither branch.
			if( event != null && event.widget.equals( selectAdministrationUnitButton ) ) {
				selectAdministrationUnitAction.run();
			}
			if( event != null && event.widget.equals( administrationUnitViewer.getCombo() ) ) {
				// Dropping the copied id on a unit change means Paste works only within the unit
				// where the copy was made.
				copiedMessageId = null;
				Long administrationUnitId = uiAdaptor.getAdministrationUnitId();
				// With no unit selected, the table is not reloaded and keeps its rows.
				if( administrationUnitId != null ) { loadMessagesViewer(); }
			}
		}
	}

	/**
	 * This class is responsible to getting values to and from the user interface controls.
	 */
	class UserInterfaceAdaptor {
		public UserInterfaceAdaptor() { }

		/**
		 * Null-safe inequality: two nulls are equal, null against a value differs, and otherwise
		 * equals() decides.
		 */
		private boolean isDifferent( Object oldValue, Object newValue ) {
			boolean changed =
				( oldValue == null && newValue != null ) ||
				( newValue == null && oldValue != null ) ||
				( oldValue != null && newValue != null && ! oldValue.equals(newValue) );
			return changed;
		}

		/**
		 * Sets the administration unit editable or read-only.
		 */
		public void lockAdministrationUnit( boolean locked ) {
			administrationUnitViewer.getCombo().setEnabled( ! locked );
			selectAdministrationUnitButton.setEnabled( ! locked );
		}

		/**
		 * Shows or hides the administration unit control.
		 */
		public void showAdministrationUnit( boolean show ) {
			administrationUnitLabel.setVisible( show );
			administrationUnitViewer.getControl().setVisible( show );
			selectAdministrationUnitButton.setVisible( show );

			((GridData) administrationUnitLabel.getLayoutData()).exclude = ! show;
			((GridData) administrationUnitViewer.getControl().getLayoutData()).exclude = ! show;
			((GridData) selectAdministrationUnitButton.getLayoutData()).exclude = ! show;
			((GridData) selectAdministrationUnitButton.getParent().getLayoutData()).exclude = ! show;

			// getContents() is still null when display() calls this during createDialogArea, so
			// only later calls resize the shell to its new preferred size.
			if( getContents() != null ) {
				Point point = getInitialSize();
				getShell().setSize( point );
				getShell().layout( false );
			}
		}

		/**
		 * Returns the administration unit identifier of the administration unit selected
		 * in the administration unit viewer.
		 * @return administration unit identifier selected, or null if no organization is
		 * selected.
		 */
		public Long getAdministrationUnitId() {
			Long returnValue = null;
			// Uses the combo's first selected element only if it is a Long id; an empty selection
			// gives null.
			Object selection = ((IStructuredSelection) administrationUnitViewer.getSelection()).getFirstElement();
			returnValue = ( selection != null && selection instanceof Long ) ? (Long) selection : null;
			return returnValue;
		}

		/**
		 * Sets the administration unit from the input administration unit id.
		 * @param newValue administration unit id.
		 */
		public void setAdministrationUnitId( Long newValue ) {
			Long oldValue = getAdministrationUnitId();
			if( isDifferent( oldValue, newValue ) ) {
				// Selects and reveals the id, then notifies Modify listeners by hand with the
				// combo as the widget, so ModifyListener clears the copied message and reloads
				// just as for a user choice. Nothing happens when the id equals the current
				// selection.
				administrationUnitViewer.setSelection( (newValue==null) ? null : new StructuredSelection( newValue ), true );
				Event event = new Event();
				event.widget = administrationUnitViewer.getCombo();
				administrationUnitViewer.getCombo().notifyListeners( SWT.Modify, event );
			}
		}

		/**
		 * Sets selected message identifiers in the messageViewer.
		 * @param ids input set of message identifiers.
		 */
		public void setSelectedMessageIds( Collection<Long> ids ) {
			// Null clears the selection; a Selection event is sent in both cases.
			if( ids == null ) {
				messagesViewer.setSelection( new StructuredSelection() );
			} else {
				messagesViewer.setSelection( new StructuredSelection( ids.toArray() ) );
			}
			Event event = new Event();
			event.widget = messagesViewer.getTable();
			messagesViewer.getTable().notifyListeners( SWT.Selection, event );
		}

		/**
		 * Returns the selected message identifier.
		 * @return selected message or null if none added.
		 */
		@SuppressWarnings("unchecked")
		public Long getSelectedMessageId() {
			Long returnValue = null;
			// Id of the first selected row, or null when nothing is selected; with several rows
			// selected, only the first counts.
			Object selectedObject = ((IStructuredSelection) messagesViewer.getSelection()).getFirstElement();
			if( selectedObject instanceof Long ) { returnValue = (Long) selectedObject; }
			return returnValue;
		}

		/**
		 * Returns the list of selected message identifiers.
		 * @return selected message list.
		 */
		@SuppressWarnings("unchecked")
		public List<Long> getSelectedMessageIds() {
			// The unchecked cast holds because the table's elements are the Long ids placed by
			// ContentProvider.updateElement.
			List<Long> returnValue = ((IStructuredSelection) messagesViewer.getSelection()).toList();
			return returnValue;
		}
	}

	/**
	 * Action to display an administration unit list selection dialog.
	 */
	class SelectAdministrationUnitAction extends Action {
		public SelectAdministrationUnitAction() {
			super( Messages.getString("net.fenvinex.spikeclient.core.messages.viewDialog.action.selectAdministrationUnit") );
		}

		public void run() {
			// Preselects the current unit in the chooser; a null id, or an id missing from the
			// map, passes null.
			Long administrationUnitId = uiAdaptor.getAdministrationUnitId();
			SimpleAdministrationUnitTOImpl selectedAdministrationUnit = 
				(administrationUnitId == null) ? null : administrationUnitMap.get( administrationUnitId );

			final SelectAdministrationUnitDialog dialog = new SelectAdministrationUnitDialog(
				Display.getDefault().getActiveShell(),
				Messages.getString("net.fenvinex.spikeclient.core.messages.viewDialog.action.selectAdministrationUnit.dialog.title"),
				Messages.getString("net.fenvinex.spikeclient.core.messages.viewDialog.action.selectAdministrationUnit.dialog.description"),
				null
			);
			// Offers the unit values loaded in the constructor; the chooser blocks until it is
			// closed.
			dialog.getAdministrationUnits().addAll( administrationUnitMap.values() );
			dialog.setSelectedAdministrationUnit( selectedAdministrationUnit );
			dialog.setBlockOnOpen( true );
			int dialogResult = dialog.open();
			// Only OK applies the choice; the adaptor ignores an unchanged id, so choosing the
			// same unit again does not reload.
			if( dialogResult == Window.OK ) {
				selectedAdministrationUnit = dialog.getSelectedAdministrationUnit();
				administrationUnitId =
					(selectedAdministrationUnit == null) ? null : selectedAdministrationUnit.getId();
				uiAdaptor.setAdministrationUnitId( administrationUnitId );
			}
		}
	}

	/**
	 * Action for creating a message.
	 */
	class CreateMessageAction extends RepeatableAction {
		/**
		 * Built in preRepeatableRun and kept across repeatableRun calls. After the wizard's OK
		 * they hold the user's edits before the service call, so if that call throws, a
		 * repeatableRun that follows without a new preRepeatableRun reopens the wizard with them.
		 */
		MessageTO   message;
		List<Long> recipientAccountIds;

		/**
		 * Name-only constructor used by PasteMessageAction, which sets its own error message.
		 */
		public CreateMessageAction(String name) {
			super(name);
		}

		public CreateMessageAction() {
			super( Messages.getString("net.fenvinex.spikeclient.core.messages.viewDialog.action.createMessage") );
			setErrorMessage( Messages.getString("net.fenvinex.spikeclient.core.messages.viewDialog.action.createMessage.error") );
		}

		/**
		 * Starts a blank message for the selected unit (null if none), with both effective dates
		 * set to now and an empty recipient list.
		 */
		protected void preRepeatableRun(IStatus status ) {
			Long administrationUnitId = uiAdaptor.getAdministrationUnitId();
			message = new MessageTO();
			message.setAdministrationUnitId( administrationUnitId );
			message.setEffectiveFrom( CommonUtil.toXmlCalendar( Calendar.getInstance()) );
			message.setEffectiveTo(  CommonUtil.toXmlCalendar( Calendar.getInstance()) );
			recipientAccountIds = new ArrayList<Long>( 1 );
		}

		/**
		 * Stops on a null message or a CANCEL status. On an ERROR status from an earlier attempt,
		 * the wizard shows the action's error message followed by ", " and the exception text. On
		 * OK the message is saved and the status set to OK; otherwise it is set to CANCEL.
		 */
		protected void repeatableRun(IStatus status ) throws Exception {
			showDialogOnError( true );
			if( message == null || status.getSeverity() == IStatus.CANCEL ) { return; }
			String dialogErrorMessage = null;
			if( status.getSeverity() == IStatus.ERROR ) {
				String errorMessage = getErrorMessage();
				String reason       = (status.getException()==null) ? "" : ", " + status.getException().getMessage();
				dialogErrorMessage = errorMessage + reason;
			}

			MessageEditWizard wizard = new MessageEditWizard();
			wizard.setErrorMessage( dialogErrorMessage );
			wizard.setMessage( message );
			wizard.setRecipientAccountIds( recipientAccountIds );
			// The wizard locks the unit field whenever the message already has a unit.
			wizard.setLockAdministrationUnit( message.getAdministrationUnitId()!=null );
			WizardDialog wizardDialog = new WizardDialog( Display.getCurrent().getActiveShell(), wizard );
			wizardDialog.create();
			if( wizardDialog.open() == Window.OK ) {
				showDialogOnError( false );
				message             = wizard.getMessage();
				recipientAccountIds = wizard.getRecipientAccountIds();
				SpikeWSClient wsClient = Activator.getDefault().getClient();
				// If this call throws, the exception leaves the method before the OK status is
				// set.
				wsClient.setMessage( message, recipientAccountIds );
				getStatusAdapter().setStatus( Status.OK_STATUS );
			} else {
				getStatusAdapter().setStatus( Status.CANCEL_STATUS );
			}
			return;
		}

		protected void postRepeatableRun(IStatus status) {
			// Reloads the table only after a successful save, not after a cancel.
			if( status != null && status.getSeverity() == IStatus.OK ) {
				loadMessagesViewer();
			}
		}
	}

	/**
	 * Action for editing a message.
	 */
	class EditMessageAction extends RepeatableAction {
		private MessageTO  message;
		private List<Long> recipientAccountIds;

		public EditMessageAction() {
			super( Messages.getString("net.fenvinex.spikeclient.core.messages.viewDialog.action.editMessage") );
			setErrorMessage( Messages.getString("net.fenvinex.spikeclient.core.messages.viewDialog.action.editMessage.error") );
		}

		protected void preRepeatableRun( IStatus status ) {
			// Re-reads the selected message and its recipient account ids from the service; on a
			// CoreException the error is reported and message stays null, so repeatableRun returns
			// at once.
			Long messageId = uiAdaptor.getSelectedMessageId();
			MessagePlusTO messagePlus = null;
			try {
				SpikeWSClient wsClient = Activator.getDefault().getClient();
				messagePlus = wsClient.getMessage( messageId );
			} catch( CoreException ce ) {
				StatusUtil.handleException( ce.getMessage(), ce );
			}
			message             = (messagePlus==null) ? null : messagePlus.getMessage();
			recipientAccountIds = (messagePlus==null) ? new ArrayList<Long>(0) : messagePlus.getAccountIds();
		}

		protected void repeatableRun(IStatus status ) throws Exception {
			showDialogOnError( true );
			// Same flow as CreateMessageAction.repeatableRun, applied to the fetched message.
			if( message == null || status.getSeverity() == IStatus.CANCEL ) { return; }
			String dialogErrorMessage = null;
			if( status.getSeverity() == IStatus.ERROR ) {
				String errorMessage = getErrorMessage();
				String reason       = (status.getException()==null) ? "" : ", " + status.getException().getMessage();
				dialogErrorMessage = errorMessage + reason;
			}

			MessageEditWizard wizard = new MessageEditWizard();
			wizard.setErrorMessage( dialogErrorMessage );
			wizard.setMessage( message );
			wizard.setRecipientAccountIds( recipientAccountIds );
			wizard.setLockAdministrationUnit( message.getAdministrationUnitId() != null );
			WizardDialog wizardDialog = new WizardDialog( Display.getCurrent().getActiveShell(), wizard );
			wizardDialog.create();
			if( wizardDialog.open() == Window.OK ) {
				showDialogOnError( false );
				message             = wizard.getMessage();
				recipientAccountIds = wizard.getRecipientAccountIds();
				SpikeWSClient wsClient = Activator.getDefault().getClient();
				wsClient.setMessage( message, recipientAccountIds );
				getStatusAdapter().setStatus( Status.OK_STATUS );
			} else {
				getStatusAdapter().setStatus( Status.CANCEL_STATUS );
			}
		}

		protected void postRepeatableRun(IStatus status) {
			if( status != null && status.getSeverity() == IStatus.OK ) {
				loadMessagesViewer();
			}
		}
	}

	/**
	 * Action to delete a message from the application domain object model.
	 */
	class DeleteMessageAction extends Action {
		public DeleteMessageAction() {
			super( Messages.getString("net.fenvinex.spikeclient.core.messages.viewDialog.action.deleteMessage") );
		}

		public void run() {
			// Only the first selected row is deleted; nothing happens when there is no selection
			// or the user declines.
			Long messageId = uiAdaptor.getSelectedMessageId();
			if( messageId == null ) { return; }
			boolean confirmed = MessageDialog.openConfirm(
				Display.getCurrent().getActiveShell(),
				Messages.getString("net.fenvinex.spikeclient.core.messages.viewDialog.action.deleteMessage.confirm.title"),
				Messages.getString("net.fenvinex.spikeclient.core.messages.viewDialog.action.deleteMessage.confirm.message")
			);
			if( confirmed ) {
				try {
					SpikeWSClient wsClient = Activator.getDefault().getClient();
					wsClient.deleteMessage( messageId );
					// The reload runs only if deleteMessage returned without a CoreException;
					// failures are reported with the delete error text.
					loadMessagesViewer();
				} catch( CoreException ce ) {
					StatusUtil.handleException(
						Messages.getString("net.fenvinex.spikeclient.core.messages.viewDialog.action.deleteMessage.error"), ce
					);
				}
			}
		}
	}

	/**
	 * Action to copy a message.
	 */
	class CopyMessageAction extends Action {
		public CopyMessageAction() {
			super( Messages.getString("net.fenvinex.spikeclient.core.copy") );
		}

		public void run() {
			// Stores only the id; Paste fetches the message again at paste time, so any edits
			// saved in between are included.
			copiedMessageId = uiAdaptor.getSelectedMessageId();
		}
	}

	/**
	 * Action to paste a message. Uses the create message action to get the user input.
	 */
	class PasteMessageAction extends CreateMessageAction {
		public PasteMessageAction() {
			// Inherits repeatableRun and postRepeatableRun from CreateMessageAction; only the
			// source of the starting message differs.
			super( Messages.getString("net.fenvinex.spikeclient.core.paste") );
			setErrorMessage( Messages.getString("net.fenvinex.spikeclient.core.messages.viewDialog.action.createMessage.error") );
		}

		protected void preRepeatableRun(IStatus status ) {
			// Fetches the copied message and its recipients; a CoreException is reported and
			// leaves message null, which makes repeatableRun return at once.
			Long messageId = copiedMessageId;
			MessagePlusTO messagePlus = null;
			try {
				SpikeWSClient wsClient = Activator.getDefault().getClient();
				messagePlus = wsClient.getMessage( messageId );
			} catch( CoreException ce ) {
				StatusUtil.handleException( ce.getMessage(), ce );
			}
			message             = (messagePlus==null) ? null : messagePlus.getMessage();
			recipientAccountIds = (messagePlus==null) ? new ArrayList<Long>(0) : messagePlus.getAccountIds();
			// Clearing the id makes the wizard and setMessage work on a message without an id,
			// while the text, dates, unit and recipients come from the copy.
			if( message != null ) { message.setId( null ); }
		}
	}

	/**
	 * Lazy content provider. Responsible for managing the input data for the message viewer.
	 */
	class ContentProvider implements ILazyContentProvider {
		/** Number messages in a paging call. **/
		private static final int PAGING_SIZE = 40;

		private final TableViewer     viewer;
		/**
		 * Row index to message id for every fetched row; unlike the message cache it has no bound
		 * and is cleared only by clearCache.
		 */
		private final Map<Integer,Long>    viewerIndexMessageIdMap;
		/** LRU cache of administration unit messages. **/
		private final Map<Long,MessageTO> cachedMessageMap;

		/**
		 * Row count given to the table: set to the exact end after a short page, raised one past
		 * the end after a full page, and lowered after an empty page.
		 */
		private int estimatedTableItems;

		public ContentProvider( TableViewer viewer ) {
			this.viewer = viewer;
			this.viewerIndexMessageIdMap = new HashMap<Integer,Long>();
			// Holds at most 399 messages (see LRUMap); an evicted message is fetched again when
			// its row is next requested.
			this.cachedMessageMap        = new LRUMap<Long,MessageTO>( 40, .1f, 400 );
			this.estimatedTableItems     = 0;
		}

		public void updateElement( int index ) {
			// A row needs both its id mapping and its cached message. If either is missing, the
			// page starting at this exact index is fetched, so pages are not aligned to multiples
			// of 40.
			Long messageId = viewerIndexMessageIdMap.get( index );
			MessageTO  message = (messageId == null) ? null : cachedMessageMap.get( messageId );
			if( messageId == null || message == null ) {
				fetchData( index );
				messageId = viewerIndexMessageIdMap.get( index );
				message   = (messageId == null) ? null : cachedMessageMap.get( messageId );
			}
			// Rows still unknown after the fetch, as when no unit is selected, are left empty; the
			// item count is reapplied because fetchData may have changed the estimate.
			if( messageId != null ) { viewer.replace( messageId, index ); }
			viewer.setItemCount( estimatedTableItems );
		}

		public Map<Long,MessageTO> getCachedMessageMap() {
			return this.cachedMessageMap;
		}

		public int getEstimatedTableItems() {
			return this.estimatedTableItems;
		}

		/**
		 * Called by JFace on every setInput; the input value is ignored and the data always come
		 * from the selected unit.
		 */
		public void inputChanged( Viewer viewer, Object oldInput, Object newInput ) {
			clearCache();
			fetchData( 0 );
			this.viewer.setItemCount( estimatedTableItems );
		}

		public void dispose() {
		}

		// Clears the index map, the cached messages and the estimated item count.
		private void clearCache() {
			viewerIndexMessageIdMap.clear();
			cachedMessageMap.clear();
			estimatedTableItems = 0;
		}

		@SuppressWarnings("unchecked")
		private void fetchData( int index ) {
			try {
				Long administrationUnitId = uiAdaptor.getAdministrationUnitId();
				// With no unit selected nothing is fetched, and the estimate stays where it is: 0
				// right after clearCache.
				if( administrationUnitId == null ) { return; }

				SpikeWSClient wsClient = Activator.getDefault().getClient();
				List<MessageTO>  messages =
					wsClient.getAdministrationUnitMessages(
						administrationUnitId, index, PAGING_SIZE, true );
				Iterator<MessageTO> messageIterator = messages.iterator();
				MessageTO       currentMessage;
				Long     currentMessageId;
				int      count = 0;
				while( messageIterator.hasNext() ) {
					currentMessage   = (MessageTO) messageIterator.next();
					currentMessageId = currentMessage.getId();
					// Rows are numbered from the requested index, so a page fetched at 57 fills
					// rows 57 to 96.
					viewerIndexMessageIdMap.put( index+count, currentMessageId );
					// Writes through the dialog's messageMap, which is cachedMessageMap once
					// createDialogArea has run.
					messageMap.put( currentMessageId, currentMessage );
					count++;
				}
				// Worked numbers with PAGING_SIZE 40: a full page at index 0 gives highestIndex 40
				// and an estimate of 41, one row past the data, so scrolling onto row 40 asks for
				// the next page. A page of 15 at index 40 sets the estimate to exactly 55. An
				// empty page at index 80 with an estimate of 121 lowers it to 80.
				int numMessages  = messages.size();
				int highestIndex = index + numMessages;
				if( numMessages == 0 ) {
					if( estimatedTableItems > index ) {
						estimatedTableItems = index;
					}
					return;
				} else if( numMessages < PAGING_SIZE ) {
					estimatedTableItems = highestIndex;
					return;
				} else if( estimatedTableItems < highestIndex ) {
					estimatedTableItems = highestIndex+1;
				}
			} catch( CoreException ce ) {
				// Service failures are reported, and the maps and the estimate stay as far as they
				// were filled.
				StatusUtil.handleException( ce.getMessage(), ce );
			}
		}
	}

	/**
	* This class implements a least recently used map.
	*/
	class LRUMap<K, V> extends LinkedHashMap<K, V> {
		private static final long serialVersionUID = 1L;
		private int maxCapacity;

		public LRUMap( int initialCapacity, float loadFactor, int maxCapacity ) {
			// The third argument, true, makes iteration follow access order, so every get,
			// including those from the label providers, marks an entry as recently used.
			super( initialCapacity, loadFactor, true );
			this.maxCapacity = maxCapacity;
		}

		@Override
		protected boolean removeEldestEntry( Map.Entry<K, V> eldest ) {
			// Checked after each insertion: when the size reaches maxCapacity the eldest entry is
			// dropped, so with 400 the map never holds more than 399 entries.
			if( size() >= maxCapacity ) { return true; }
			else { return false; }
		}
	}
}
