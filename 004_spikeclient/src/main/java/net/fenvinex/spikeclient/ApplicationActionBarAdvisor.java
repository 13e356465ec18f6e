/*
 * Builds the window's actions and lays out its menu bar and cool bar. The workbench calls
 * makeActions before fillMenuBar and fillCoolBar, and both fill methods use the fields that
 * makeActions sets. The back and forward history actions take their icons from the "back.png" and
 * "forward.png" keys that Activator registers in its image registry. The cool bar gets a "main"
 * toolbar plus named group markers, and ApplicationWorkbenchWindowAdvisor.openIntro later appends
 * its contribution toolbar to one of those groups.
 */
package net.fenvinex.spikeclient;

import net.fenvinex.spikeclient.perspectives.SpikePerspective;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.jface.action.Action;
import org.eclipse.jface.action.ActionContributionItem;
import org.eclipse.jface.action.GroupMarker;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.action.IContributionItem;
import org.eclipse.jface.action.ICoolBarManager;
import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.action.MenuManager;
import org.eclipse.jface.action.ToolBarContributionItem;
import org.eclipse.jface.action.ToolBarManager;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.IWorkbenchActionConstants;
import org.eclipse.ui.actions.ActionFactory;
import org.eclipse.ui.actions.ContributionItemFactory;
import org.eclipse.ui.application.ActionBarAdvisor;
import org.eclipse.ui.application.IActionBarConfigurer;

/**
 * ApplicationActionBarAdvisor
 */
public class ApplicationActionBarAdvisor extends ActionBarAdvisor {

	/**
	 * Shortlist of new-wizard shortcuts from the active perspective, created in makeActions and
	 * placed under File > New in fillMenuBar, so it is null until makeActions has run.
	 */
	IContributionItem newcontrib;

	IWorkbenchWindow window = null;

	ActionFactory.IWorkbenchAction nextAction;

	ActionFactory.IWorkbenchAction prevAction;

	ActionFactory.IWorkbenchAction exitAction;

	ActionFactory.IWorkbenchAction preferencesAction;

	IAction newWindowAction;

	public ApplicationActionBarAdvisor(IActionBarConfigurer configurer) {
		super(configurer);
	}

	@Override
	protected void makeActions(IWorkbenchWindow window) {

		this.window = window;

		// The stock forward-history action keeps its behaviour and only gets a new icon;
		// getImageRegistry fills the registry through Activator.initializeImageRegistry on first
		// use, so the "forward.png" key exists by this point.
		nextAction = ActionFactory.FORWARD_HISTORY.create(window);
		nextAction.setImageDescriptor(Activator.getDefault().getImageRegistry().getDescriptor("forward.png"));

		prevAction = ActionFactory.BACKWARD_HISTORY.create(window);
		prevAction.setImageDescriptor(Activator.getDefault().getImageRegistry().getDescriptor("back.png"));

		exitAction = ActionFactory.QUIT.create(window);

		preferencesAction = ActionFactory.PREFERENCES.create(window);

		newWindowAction = new NewWindowAction(window);

		newcontrib = ContributionItemFactory.NEW_WIZARD_SHORTLIST.create(window);

		// Registering hands the actions to the advisor, which disposes of them with the window and
		// enables their key bindings; the new-window action and the wizard shortlist are not
		// passed here.
		register(nextAction);
		register(prevAction);
		register(exitAction);
		register(preferencesAction);

		super.makeActions(window);
	}

	@Override
	protected void fillMenuBar(IMenuManager menuBar) {
		super.fillMenuBar(menuBar);
		// File > New lists the new-wizard shortcuts of the active perspective.
		MenuManager fileMenu = new MenuManager(Messages.getString("net.fenvinex.spikeclient.menu.file"),
				IWorkbenchActionConstants.M_FILE);
		// The menu id is ActionFactory.NEW's id, so contributions that target that menu path find
		// this submenu.
		MenuManager newMenu = new MenuManager(Messages.getString("net.fenvinex.spikeclient.menu.new"),
				ActionFactory.NEW.getId());
		newMenu.add(newcontrib);
		fileMenu.add(newMenu);
		menuBar.add(fileMenu);
		// The additions marker after File lets other plug-ins add their own top-level menus to the
		// bar.
		menuBar.add(new GroupMarker(IWorkbenchActionConstants.MB_ADDITIONS));
	}

	@Override
	protected void fillCoolBar(ICoolBarManager coolBar) {

		// Back is added before forward, so the "main" toolbar shows them left to right in browser
		// order.
		ToolBarManager mgr = new ToolBarManager();

		ActionContributionItem prevActionItem = new ActionContributionItem(prevAction);
		ActionContributionItem nextActionItem = new ActionContributionItem(nextAction);

		mgr.add(prevActionItem);
		mgr.add(nextActionItem);

		coolBar.add(new ToolBarContributionItem(mgr, "main"));

		// These markers give named slots for later contributions; openIntro appends to
		// "group.contributionsToolbar" by this exact id, so renaming it here means changing it
		// there too.
		coolBar.add(new GroupMarker("group.editor"));
		coolBar.add(new GroupMarker("group.contributionsToolbar"));

		GroupMarker gm = new GroupMarker("selectSubMenu");
		coolBar.add(gm);
		super.fillCoolBar(coolBar);
	}

	/**
	 * Menu action that opens another workbench window in the application's own perspective, using
	 * the window given at construction to reach the workbench.
	 */
	class NewWindowAction extends Action {

		IWorkbenchWindow window;

		public NewWindowAction(IWorkbenchWindow window) {
			this.window = window;
		}

		@Override
		public String getText() {
			return Messages.getString("net.fenvinex.spikeclient.newWindow");

		}

		@Override
		public void run() {
			try {
				// The perspective id is the SpikePerspective class name, the same id
				// ApplicationWorkbenchAdvisor returns as the initial perspective, and null is
				// passed as the page input.
				window.getWorkbench().openWorkbenchWindow(SpikePerspective.class.getName(), null);
			} catch (CoreException e) {
			}
		}
	}

}
