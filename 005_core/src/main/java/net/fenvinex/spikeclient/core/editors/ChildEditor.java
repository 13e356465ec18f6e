/*
 * Shows one child in a reusable workbench editor: a fixed caption, the child's full name, and the
 * date of birth with age in years and months. setInput fetches the child by id from the web
 * service client and names the tab. createPartControl builds the labels, takes the shared actions
 * from ChildEditorContributor, and wires up the context menu and double-click handling. display
 * fills the labels only once both the controls and the child exist, so init and createPartControl
 * can run in either order.
 */
package net.fenvinex.spikeclient.core.editors;

import java.text.DateFormat;
import java.util.Calendar;
import java.util.logging.Logger;

import net.fenvinex.common.ui.UIPreferencesUtil;
import net.fenvinex.spike.spikeclient.jaxws.ChildPlusTO;
import net.fenvinex.spike.spikeclient.jaxws.ChildTO;
import net.fenvinex.spikeclient.DateFormatFactory;
import net.fenvinex.spikeclient.core.Messages;
import net.fenvinex.spikeclient.core.actions.OpenChildAction;
import net.fenvinex.spikeclient.core.perspectives.ChildrenPerspective;
import net.fenvinex.spikeclient.webservices.Activator;
import net.fenvinex.spikeclient.webservices.TOchangeListener;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.action.IMenuListener;
import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.action.MenuManager;
import org.eclipse.jface.action.Separator;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Menu;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.IEditorSite;
import org.eclipse.ui.IReusableEditor;
import org.eclipse.ui.IWorkbenchPartConstants;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.statushandlers.StatusManager;

/**
 * An editor used to display information about a child
 * <P/>
 * 
 * 
 *
 */
public class ChildEditor extends GenericEditorPart implements IReusableEditor {
	/** Logger from java.util.logging */
	Logger logger = Logger.getLogger("net.fenvinex.spikeclient");

	/** The child, the input for this editor */
	private ChildPlusTO child;

	/** Action to edit the details of the child */
	private IAction editChildAction;

	/** Action to open a child */
	private OpenChildAction openChildAction;

	/** Action to reload the child */
	private IAction reloadChildAction;

	/** Action to delete the Child TO */
	private IAction deleteChildAction;

	/** The layout used by this editor */
	private Composite parents;

	/** Label for displaying the name of the child */
	private Label headingLabel;

	/** Label for displaying the date of birth and age of the child */
	private Label ageLabel;

	@Override
	public Class getPerspectiveClass() {
		return ChildrenPerspective.class;
	}

	/** Flag for whether this editor is created */
	private boolean isCreated = false;

	private TOchangeListener<ChildTO> childtoChangeListener = null;

	@Override
	public void doSave(IProgressMonitor monitor) {

	}

	@Override
	public void doSaveAs() {

	}

	/**
	 * setSite must come first, since setInput loads the child; before createPartControl, display
	 * does nothing and the child is only stored.
	 */
	@Override
	public void init(IEditorSite site, IEditorInput input) throws PartInitException {
		setSite(site);
		setInput(input);
	}

	/**
	 * Input that is not a ChildEditorInput is ignored, and the current child stays as it is.
	 */
	@Override
	public void setInput(IEditorInput input) {
		if (input instanceof ChildEditorInput) {
			// The input adapts to the child's database id, which is the only key used to fetch the
			// child.
			Long childID = (Long) input.getAdapter(Long.class);
			try {
				// A failed fetch throws before super.setInput, so the editor keeps its previous
				// input and child.
				child = Activator.getDefault().getClient().getChild(childID);
				setPartName("C: " + child.getChild().getFirstNames() + " " + child.getChild().getLastName());
				display();
				firePropertyChange(IWorkbenchPartConstants.PROP_INPUT);
				super.setInput(input);
			} catch (CoreException e) {
				IStatus coreStatus = e.getStatus();
				// A cancelled fetch is only logged; any other failure is also shown to the user
				// with the localised open-error message and the cause.
				if (coreStatus == null || coreStatus.getSeverity() != IStatus.CANCEL) {
					String errorMessage = Messages.getString("net.fenvinex.spikeclient.core.children.open.error.desc");
					IStatus status = new Status(coreStatus.getSeverity(), Activator.PLUGIN_ID, errorMessage, coreStatus
							.getException());
					StatusManager.getManager().handle(status, StatusManager.SHOW);
				}
				StatusManager.getManager().handle(coreStatus, StatusManager.LOG);
			}
		}
	}

	@Override
	public boolean isDirty() {
		return false;
	}

	@Override
	public boolean isSaveAsAllowed() {
		return false;
	}

	/**
	 * Create actions associated with this editor
	 */
	private void createActions() {

		// The actions belong to the editor site's contributor, so editors sharing it use the same
		// instances. The cast requires that contributor to be a ChildEditorContributor.
		editChildAction = ((ChildEditorContributor) getEditorSite().getActionBarContributor()).getEditChildAction();
		openChildAction = ((ChildEditorContributor) getEditorSite().getActionBarContributor()).getOpenChildAction();
		reloadChildAction = ((ChildEditorContributor) getEditorSite().getActionBarContributor()).getReloadChildAction();
		deleteChildAction = ((ChildEditorContributor) getEditorSite().getActionBarContributor()).getDeleteChildAction();

	}

	/**
	 * Create the pop-up menu.
	 */
	private void createPopUpMenu() {

		// Create pop-up menu
		MenuManager popUpMenuManager = new MenuManager();
		// The menu is emptied each time it opens, so fillContextMenu rebuilds it and stamps the
		// current child's id on the open action.
		popUpMenuManager.setRemoveAllWhenShown(true);
		popUpMenuManager.addMenuListener(new IMenuListener() {

			@Override
			public void menuAboutToShow(IMenuManager menuManager) {
				fillContextMenu(menuManager);
			}
		});
		// Create the context menu for the UI
		Menu popUpMenu = popUpMenuManager.createContextMenu(parents);
		parents.setMenu(popUpMenu);
		// Add the context menu to all of the UI component
		for (Control control : parents.getChildren()) {
			control.setMenu(popUpMenu);
		}
	}

	/**
	 * Fill the pop-up menu
	 * 
	 * @param menuManager
	 */
	private void fillContextMenu(IMenuManager menuManager) {
		// With no child loaded, the shared open action keeps whatever id it was last given.
		if (child != null) {
			openChildAction.setChildId(child.getChild().getId());
		}

		menuManager.add(editChildAction);
		menuManager.add(deleteChildAction);
		menuManager.add(reloadChildAction);
		menuManager.add(new Separator());
		menuManager.add(openChildAction);
	}

	@Override
	public void createPartControl(Composite parent) {
		// Save the layout.
		this.parents = parent;
		parent.setBackground(UIPreferencesUtil.EDITOR_HEADING_BACKGROUND_COLOUR);
		GridLayout gridLayout = new GridLayout();
		// Three columns, one per label: the caption, the name heading and the date of birth with
		// age. There are no margins, so the heading background reaches the editor's edges.
		gridLayout.numColumns = 3;
		gridLayout.marginWidth = 0;
		gridLayout.marginHeight = 0;

		parent.setLayout(gridLayout);
		parent.setVisible(true);

		Label label = new Label(parent, SWT.CENTER);
		GridData gridData = new GridData();
		UIPreferencesUtil.apply(label, gridData, UIPreferencesUtil.EDITOR_LABEL_PREFERENCE);
		label.setText(Messages.getString("child"));
		gridData.horizontalSpan = 1;
		headingLabel = new Label(parent, SWT.CENTER);
		gridData = new GridData();
		UIPreferencesUtil.apply(headingLabel, gridData, UIPreferencesUtil.EDITOR_HEADING_PREFERENCE);
		gridData.horizontalSpan = 1;
		ageLabel = new Label(parent, SWT.CENTER);
		gridData = new GridData();
		UIPreferencesUtil.apply(ageLabel, gridData, UIPreferencesUtil.EDITOR_LABEL_PREFERENCE);
		gridData.horizontalSpan = 1;
		gridData.horizontalIndent = 10;

		// The labels inherit the heading background colour set above.
		parent.setBackgroundMode(SWT.INHERIT_DEFAULT);
		parents = parent;
		// isCreated must be true before display runs, or a child already loaded by init would not
		// appear.
		isCreated = true;
		createActions();
		createPopUpMenu();
		display();

		// A double-click on the background or on any label opens a child through the shared open
		// action.
		Listener openChildListener = new OpenChildListener();
		parent.addListener(SWT.MouseDoubleClick, openChildListener);
		for (Control control : parent.getChildren()) {
			control.addListener(SWT.MouseDoubleClick, openChildListener);
		}
		addPerspectiveChangeListener();

		/*
		 * Listener for changes to the underlying Child TO
		 */
		if (childtoChangeListener == null) {
			// getListenerCurrentTO reports the displayed child. On a change notice, the child is
			// reloaded by id on the UI thread through setInput.
			childtoChangeListener = new TOchangeListener<ChildTO>() {

				@Override
				public ChildTO getListenerCurrentTO() {
					return child.getChild();
				}

				@Override
				public void tOHaveChanged(final Long toId) {
					Display.getDefault().syncExec(new Runnable() {

						@Override
						public void run() {
							setInput(new ChildEditorInput(toId));
						}
					});
				}
			};
		}

	}

	@Override
	public Object getAdapter(Class adapter) {
		// The contributor's actions get the inner ChildTO here; it is null while no child is
		// loaded.
		if (adapter.equals(ChildTO.class)) {
			return child == null ? null : child.getChild();
		}
		if (adapter.equals(ChildPlusTO.class)) {
			return child;
		}
		return super.getAdapter(adapter);
	}

	@Override
	public void setFocus() {
		if (parents != null) {
			parents.setFocus();
		}
	}

	/**
	 * Update the display of the child
	 */
	void display() {
		// Only after the layout-of-the-table has been created and we have a child
		if (isCreated && child != null) {
			ChildTO childTO = child.getChild();
			String childHeading = childTO.getFirstNames() + " " + childTO.getLastName();
			String ageString = "";
			String ageLabelString;
			if (childTO.getDateOfBirth() != null) {
				// The date of birth is formatted in MEDIUM style, in the time zone carried by the
				// date itself.
				String dobString = DateFormatFactory.getDateInstance(DateFormat.MEDIUM,
						childTO.getDateOfBirth().toGregorianCalendar().getTimeZone()).format(
						childTO.getDateOfBirth().toGregorianCalendar().getTime());

				// Whole months are counted by stepping a copy of the birth date forward until it
				// reaches now, then subtracting the step that passed now. Example: born 14 months
				// and 10 days ago, the 15th step passes now, so 15 - 1 = 14 gives "1 yrs 2 mths".
				int totalMonths = 0;
				Calendar tmp = (Calendar) childTO.getDateOfBirth().toGregorianCalendar().clone();
				Calendar now = Calendar.getInstance();
				// A birth date later than now is shown as "Unborn" rather than as a negative age.
				if (!tmp.after(now)) {
					while (tmp.before(now)) {
						tmp.add(Calendar.MONTH, 1);
						totalMonths++;
					}
					totalMonths--;
					int years = totalMonths / 12;
					int months = totalMonths % 12;
					ageString = years + " yrs " + months + " mths";
				} else {
					ageString = "Unborn";
				}
				ageLabelString = dobString + " (" + ageString + ")";
			} else {
				// Without a date of birth, the age label is cleared; the name is still shown.
				ageLabelString = "";
			}

			headingLabel.setText(childHeading);
			ageLabel.setText(ageLabelString);
			// Layout is redone so the labels resize to fit the new text, then redrawn and painted
			// at once.
			headingLabel.getParent().layout();
			headingLabel.getParent().redraw();
			headingLabel.getParent().update();
			// Try once more shortly after in case it hasn't fully displayed at the first attempt.
			try {
				// A second layout pass runs 200 ms later on the UI thread. Any exception is
				// ignored, including the one raised when display runs off the UI thread, where
				// Display.getCurrent() is null.
				Display.getCurrent().timerExec(200, () -> {
					try {
						headingLabel.getParent().layout();
						headingLabel.getParent().redraw();
						headingLabel.getParent().update();
					} catch (Exception e) {

					}
				});
			} catch (Exception e) {
				// In case a timing issue causes an exception.
			}

		}
	}

	/**
	 * Listener to open the selected Child
	 * <P/>
	 * 
	 * 
	 *
	 */
	class OpenChildListener implements Listener {

		/*
		 * (non-Javadoc)
		 * 
		 * @see org.eclipse.swt.widgets.Listener#handleEvent(org.eclipse.swt.widgets.Event)
		 */
		@Override
		public void handleEvent(Event event) {
			// The default view is suppressed only when a child is loaded. Otherwise the action
			// runs with its previous id and view setting.
			if (child != null) {
				openChildAction.setChildId(child.getChild().getId());
				openChildAction.setShowDefaultView(false);
			}
			openChildAction.run();
		}
	}

}
