/*
 * Shows a read-only editor whose only content is a heading with the name of one account, fetched
 * from the web service client. setInput loads the account for the id in an AccountEditorInput,
 * renames the tab and calls display. Because init runs before the widgets exist, display returns
 * early until createPartControl sets isCreated and calls it again. createPartControl also wires
 * the contributor's actions into a context menu, and a double-click listener that opens the
 * account. It also builds a change listener that reloads the editor with a fresh input on the UI
 * thread.
 */
package net.fenvinex.spikeclient.core.editors;

import net.fenvinex.common.ui.UIPreferencesUtil;
import net.fenvinex.spike.spikeclient.jaxws.AccountPlusTO;
import net.fenvinex.spike.spikeclient.jaxws.AccountTO;
import net.fenvinex.spikeclient.core.Messages;
import net.fenvinex.spikeclient.core.actions.OpenAccountAction;
import net.fenvinex.spikeclient.core.perspectives.AccountsPerspective;
import net.fenvinex.spikeclient.webservices.Activator;
import net.fenvinex.spikeclient.webservices.TOchangeListener;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IProgressMonitor;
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

public class AccountEditor extends GenericEditorPart implements IReusableEditor {

	@Override
	public Class getPerspectiveClass() {
		return AccountsPerspective.class;
	}

	/**
	 * Marks that headingLabel exists; display checks it because setInput can run from init before
	 * createPartControl.
	 */
	private boolean isCreated = false;
	
	/**
	 * Null until a load succeeds; getAdapter and the listeners check for null before using it.
	 */
	private AccountPlusTO account;
	
	// Actions
	private OpenAccountAction openAccountAction;
	private IAction editAccountAction;
	private IAction reloadAccountAction;
	private IAction deleteAccountAction;
	
	private Composite parentComposite;
	private Label headingLabel;
	
	// Listeners
	TOchangeListener<AccountTO> accounttoChangeListener = null;

	@Override public void doSave(IProgressMonitor monitor) {}
	@Override public void doSaveAs() {}

	/**
	 * Init the editor.
	 * <p>
	 * Save the editor input
	 * </p>
	 * 
	 * @param site
	 *            the editor site
	 * @param input
	 *            the eclipse's IEditorInput
	 */
	public void init(IEditorSite site, IEditorInput input) throws PartInitException {
		setSite(site);
		setInput(input);
	}

	@Override
	public void setInput(IEditorInput input) {
		// Any other kind of input is ignored, so the editor keeps its current account.
		if (input instanceof AccountEditorInput) {

			Long accountId = (Long) input.getAdapter(Long.class);
			super.setInput(input);
			try {
				// A CoreException from the fetch skips the renaming and display below, shows the
				// error and closes this editor without saving. Any failure while closing is
				// swallowed.
				account = Activator.getDefault().getClient().getAccount(accountId);
				setPartName("A: " + account.getAccount().getName());
				display();
				// Tells the workbench that the input changed, since this editor is reused for
				// other accounts.
				firePropertyChange(IWorkbenchPartConstants.PROP_INPUT);
			} catch (CoreException e) {
				handleException(Messages.getString("net.fenvinex.spikeclient.core.accounts.open.error.desc"), e);
				try {
					getSite().getWorkbenchWindow().getActivePage().closeEditor(this, false);
				} catch (Exception e2) {}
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
	 * Create the actions.
	 */
	private void createActions() {
		// Each action comes from the editor's contributor, which must be an
		// AccountEditorContributor; createPartControl calls this before building the menu that
		// uses the actions.
		editAccountAction = ((AccountEditorContributor) getEditorSite().getActionBarContributor()).getEditAccountAction();
		openAccountAction = ((AccountEditorContributor) getEditorSite().getActionBarContributor()).getOpenAccountAction();
		reloadAccountAction = ((AccountEditorContributor) getEditorSite().getActionBarContributor()).getReloadAccountAction();
		deleteAccountAction = ((AccountEditorContributor) getEditorSite().getActionBarContributor()).getDeleteAccountAction();
	}
	
	/**
	 * Create the pop up menu.
	 */
	private void createPopUpMenu() {
		// create the context menu.
		MenuManager popUpMenuManager = new MenuManager();
		// Emptying the menu on every show makes fillContextMenu rebuild it each time, so the open
		// action always carries the current account id.
		popUpMenuManager.setRemoveAllWhenShown(true);
		popUpMenuManager.addMenuListener(new IMenuListener() {
			@Override public void menuAboutToShow(IMenuManager menuManager) {
				fillContextMenu(menuManager);
			}
		});
		
		// get the menu
		Menu popUpMenu = popUpMenuManager.createContextMenu(parentComposite);
		// set the menu for the transparent composite
		parentComposite.setMenu(popUpMenu);
		// set the menu for all the controls
		for (Control control : parentComposite.getChildren())
			control.setMenu(popUpMenu);
	}
	
	/**
	 * Fill the pop up menu.
	 * 
	 * @param menuManager
	 *            the menu manager
	 */
	private void fillContextMenu(IMenuManager menuManager) {
		// update the open Account menu
		if (account != null)
			openAccountAction.setAccountId(account.getAccount().getId());
		
		// add the actions
		menuManager.add(editAccountAction);
		// Order in the menu: edit, delete, reload, a separator, then open.
		menuManager.add(deleteAccountAction);
		menuManager.add(reloadAccountAction);
		menuManager.add(new Separator());
		menuManager.add(openAccountAction);
	}

	@Override
	public void createPartControl(Composite parent) {
		
		this.parentComposite = parent;
		
		parent.setBackground(UIPreferencesUtil.EDITOR_HEADING_BACKGROUND_COLOUR);
		GridLayout gridLayout = new GridLayout();
		gridLayout.numColumns = 2;
		gridLayout.marginWidth = 0;
		gridLayout.marginHeight = 0;
		parent.setLayout(gridLayout);
		// Two columns with no margins: a fixed caption on the left and the account name on the
		// right.
		parent.setVisible(true);
		
		// Label on left and account name on right.
		Label label = new Label(parent, SWT.CENTER);
		UIPreferencesUtil.apply(label, new GridData(), UIPreferencesUtil.EDITOR_LABEL_PREFERENCE);
		label.setText(Messages.getString("account"));

		headingLabel = new Label(parent, SWT.CENTER);
		UIPreferencesUtil.apply(headingLabel, new GridData(), UIPreferencesUtil.EDITOR_HEADING_PREFERENCE);
		
        // Lets the labels show the heading background colour set above instead of painting their
        // own.
        parent.setBackgroundMode(SWT.INHERIT_DEFAULT); //Inherits the background color of the parent composite.
		
		// Set before display is called, otherwise display would return without filling the
		// heading.
		isCreated = true;
		
		// create the actions.
		createActions();
		
		// create the pop up menu
		createPopUpMenu();
		
		// force reload
		display();
		
		OpenAccountListener openAccountListener = new OpenAccountListener();
		parent.addListener(SWT.MouseDoubleClick, openAccountListener);
		// Double-clicking the background or either label runs the open account action.
		for (Control control : parent.getChildren())
			control.addListener(SWT.MouseDoubleClick, openAccountListener); // drilldown
		
		// add listener for perspective change
		addPerspectiveChangeListener();
		
		if (accounttoChangeListener == null) {
			accounttoChangeListener = new TOchangeListener<AccountTO>() {
				@Override
				public AccountTO getListenerCurrentTO() {
					// Reports the account shown now, so it changes after each reload through
					// setInput.
					return account.getAccount();
				}
				@Override
				public void tOHaveChanged(final Long toId) {

					// must do in the display thread otherwise get SWTException.
					Display.getDefault().syncExec(new Runnable() {
						@Override
						public void run() {
							// syncExec blocks the notifying thread until the new input has been
							// loaded on the UI thread.
							setInput(new AccountEditorInput(toId));
						}
					});
				}
			};
		}
	}
	
	@Override
	public Object getAdapter(@SuppressWarnings("rawtypes") Class adapter) {
		// AccountTO requests get the inner account, or null when none is loaded; AccountPlusTO
		// requests get the whole loaded object, which may itself be null.
		if (adapter.equals(AccountTO.class)) {
			return account == null ? null : account.getAccount();
		}
		if (adapter.equals(AccountPlusTO.class)) {
			return account;
		}
		return super.getAdapter(adapter);
	}
	
	@Override
	public void setFocus() {
	}
	
	/**
	 * Show the account name in the heading.
	 */
	void display() {
		if (!isCreated)
			return;
		
		if (account == null)
			return;
		
		String headingText = "";
		// A null name is shown as the localized "unknown" text.
		headingText += account.getAccount().getName() == null ? Messages.getString("unknown") : account.getAccount().getName();
		
		
		headingLabel.setText(headingText);

        headingLabel.getParent().layout();
        headingLabel.getParent().redraw();
        headingLabel.getParent().update();
        
        // repeat the layout shortly afterwards
        try {
	        	// Display.getCurrent returns null when called off the UI thread; the outer catch
	        	// then skips the delayed pass silently. The inner catch covers a label disposed
	        	// during the 200 ms wait.
	        	Display.getCurrent().timerExec(200 , () -> {
	        		try {
	        			headingLabel.getParent().layout();
	        			headingLabel.getParent().redraw();
	        			headingLabel.getParent().update();
		        	} catch (Exception e) {}	// widget disposed most likely
	        });
        } catch (Exception ex) {}
	}

	class OpenAccountListener implements Listener {
		@Override
		public void handleEvent(Event event) {
			// update the open account action
			if (account != null) {
				openAccountAction.setAccountId(account.getAccount().getId());
				// A double-click opens the account without switching to the default view, unlike
				// what the action may do when run from elsewhere.
				openAccountAction.setShowDefaultView(false);
			}
			openAccountAction.run();
		}

	}

}
