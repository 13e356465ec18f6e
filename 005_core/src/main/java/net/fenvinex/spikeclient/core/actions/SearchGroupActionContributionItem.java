/*
 * Puts the group search into a menu, toolbar or cool bar as a text button by wrapping a JFace
 * ActionContributionItem around its own SearchGroupAction. Nearly all methods forward to that
 * embedded item, so the wrapper acts as a plain action contribution that also accepts the
 * workbench window through init. The constructor builds the action and the item and sets the
 * label. init then hands the window to the action, which must happen before the button is pressed,
 * since the action opens editors in that window.
 */
package net.fenvinex.spikeclient.core.actions;

import net.fenvinex.spikeclient.core.Messages;
import net.fenvinex.spikeclient.core.dialogs.GroupsSearchDialog;
import net.fenvinex.spikeclient.IWorkbenchContributionItem;

import org.eclipse.jface.action.ActionContributionItem;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.action.IContributionManager;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.CoolBar;
import org.eclipse.swt.widgets.Menu;
import org.eclipse.swt.widgets.ToolBar;
import org.eclipse.ui.IWorkbenchWindow;

/**
 * The ContributionItem in the CoolBar which provides the Search Groups
 * functionality
 * 
 */
public class SearchGroupActionContributionItem implements
		IWorkbenchContributionItem {

	/**
	 * Does the actual widget work; it is assigned once in the constructor, so every forwarded call
	 * reaches the same instance.
	 */
	ActionContributionItem embededActionContributionItem;

	/**
	 * Initialised before the constructor body runs, so it is ready to be wrapped by the embedded
	 * item.
	 */
	SearchGroupAction searchGroupAction = new SearchGroupAction();

	/**
	 * Constructor
	 */
	public SearchGroupActionContributionItem() {
		super();
		// Clicking the widget the embedded item creates runs SearchGroupAction.run.
		this.embededActionContributionItem = new ActionContributionItem(
				searchGroupAction);
		// Makes toolbar widgets show the text label even if the action has an image.
		this.embededActionContributionItem
				.setMode(ActionContributionItem.MODE_FORCE_TEXT);
		// The action has no text of its own; the button shows the search dialog's title.
		searchGroupAction.setText(Messages.getString(GroupsSearchDialog.class.getName() + ".title")); //$NON-NLS-1$
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * net.fenvinex.spikeclient.IWorkbenchContributionItem#init(org.eclipse
	 * .ui.IWorkbenchWindow)
	 */
	@Override
	public void init(IWorkbenchWindow window) {
		// Only the action keeps the window; the embedded item is not told about it.
		this.searchGroupAction.init(window);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see org.eclipse.jface.action.IContributionItem#dispose()
	 */
	@Override
	public void dispose() {
		// Disposes what the embedded item created; the wrapped action is not disposed here.
		this.embededActionContributionItem.dispose();
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see java.lang.Object#equals(java.lang.Object)
	 */
	@Override
	public boolean equals(Object obj) {
		// True for this wrapper itself or for any object the embedded item reports as equal to it.
		return obj == this || this.embededActionContributionItem.equals(obj);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see org.eclipse.jface.action.ContributionItem#fill(org.eclipse.swt.widgets
	 * .Composite)
	 */
	@Override
	public void fill(Composite parent) {
		// Each fill overload creates the widget through the embedded item, chosen by the type of
		// container being filled.
		this.embededActionContributionItem.fill(parent);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * org.eclipse.jface.action.IContributionItem#fill(org.eclipse.swt.widgets.
	 * CoolBar, int)
	 */
	@Override
	public void fill(CoolBar parent, int index) {
		this.embededActionContributionItem.fill(parent, index);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * org.eclipse.jface.action.IContributionItem#fill(org.eclipse.swt.widgets.
	 * Menu, int)
	 */
	@Override
	public void fill(Menu parent, int index) {
		this.embededActionContributionItem.fill(parent, index);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * org.eclipse.jface.action.IContributionItem#fill(org.eclipse.swt.widgets
	 * .ToolBar, int)
	 */
	@Override
	public void fill(ToolBar parent, int index) {
		this.embededActionContributionItem.fill(parent, index);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see org.eclipse.jface.action.ActionContributionItem#getAction()
	 */
	public IAction getAction() {
		// Returns the action given to the embedded item, which is the searchGroupAction field.
		return this.embededActionContributionItem.getAction();
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see org.eclipse.jface.action.IContributionItem#getId()
	 */
	@Override
	public String getId() {
		return this.embededActionContributionItem.getId();
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see org.eclipse.jface.action.ActionContributionItem#getMode()
	 */
	public int getMode() {
		return this.embededActionContributionItem.getMode();
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see org.eclipse.jface.action.IContributionItem#getParent()
	 */
	@Override
	public IContributionManager getParent() {
		return this.embededActionContributionItem.getParent();
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see java.lang.Object#hashCode()
	 */
	@Override
	public int hashCode() {
		// Matches the embedded item's hash, so it agrees with equals for that case.
		return this.embededActionContributionItem.hashCode();
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see org.eclipse.jface.action.IContributionItem#isDirty()
	 */
	@Override
	public boolean isDirty() {
		return this.embededActionContributionItem.isDirty();
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see org.eclipse.jface.action.IContributionItem#isDynamic()
	 */
	@Override
	public boolean isDynamic() {
		return this.embededActionContributionItem.isDynamic();
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see org.eclipse.jface.action.ActionContributionItem#isEnabled()
	 */
	@Override
	public boolean isEnabled() {
		// Reflects the wrapped action's enabled state as reported by the embedded item.
		return this.embededActionContributionItem.isEnabled();
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see org.eclipse.jface.action.IContributionItem#isGroupMarker()
	 */
	@Override
	public boolean isGroupMarker() {
		return this.embededActionContributionItem.isGroupMarker();
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see org.eclipse.jface.action.IContributionItem#isSeparator()
	 */
	@Override
	public boolean isSeparator() {
		return this.embededActionContributionItem.isSeparator();
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see org.eclipse.jface.action.IContributionItem#isVisible()
	 */
	@Override
	public boolean isVisible() {
		return this.embededActionContributionItem.isVisible();
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see org.eclipse.jface.action.IContributionItem#saveWidgetState()
	 */
	@Override
	public void saveWidgetState() {
		this.embededActionContributionItem.saveWidgetState();
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see org.eclipse.jface.action.ActionContributionItem#setMode(int)
	 */
	public void setMode(int mode) {
		// Replaces the MODE_FORCE_TEXT set in the constructor.
		this.embededActionContributionItem.setMode(mode);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * org.eclipse.jface.action.IContributionItem#setParent(org.eclipse.jface.
	 * action.IContributionManager)
	 */
	@Override
	public void setParent(IContributionManager parent) {
		// The parent is stored on the embedded item, and getParent reads it from there.
		this.embededActionContributionItem.setParent(parent);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see org.eclipse.jface.action.IContributionItem#setVisible(boolean)
	 */
	@Override
	public void setVisible(boolean visible) {
		this.embededActionContributionItem.setVisible(visible);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see java.lang.Object#toString()
	 */
	@Override
	public String toString() {
		return this.embededActionContributionItem.toString();
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see org.eclipse.jface.action.IContributionItem#update()
	 */
	@Override
	public final void update() {
		// Final, so subclasses cannot change how a full refresh reaches the embedded item.
		this.embededActionContributionItem.update();
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * org.eclipse.jface.action.IContributionItem#update(java.lang.String)
	 */
	@Override
	public void update(String id) {
		// Refreshes only the named property on the embedded item.
		this.embededActionContributionItem.update(id);
	}

}
