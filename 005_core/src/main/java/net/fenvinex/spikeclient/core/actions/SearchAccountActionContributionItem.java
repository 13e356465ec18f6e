/*
 * Puts the account search action into menus, tool bars and cool bars by wrapping it in a JFace
 * ActionContributionItem. Each contribution-item method is forwarded to that embedded item, so it
 * owns the widgets, mode, visibility and parent. Its own logic is creating the action, forcing
 * text mode and passing the window on through init. init must run before the item is used, because
 * the action opens editors in that window.
 */
package net.fenvinex.spikeclient.core.actions;

import net.fenvinex.spikeclient.core.Messages;
import net.fenvinex.spikeclient.core.dialogs.AccountsSearchDialog;
import net.fenvinex.spikeclient.IWorkbenchContributionItem;

import org.eclipse.jface.action.ActionContributionItem;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.action.IContributionManager;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.CoolBar;
import org.eclipse.swt.widgets.Menu;
import org.eclipse.swt.widgets.ToolBar;
import org.eclipse.ui.IWorkbenchWindow;

public class SearchAccountActionContributionItem implements IWorkbenchContributionItem {

	ActionContributionItem embededActionContributionItem;
	/**
	 * Each instance creates its own action, so the window given to init applies only to this item.
	 */
	SearchAccountAction searchAccountAction = new SearchAccountAction();

	public SearchAccountActionContributionItem() {
		embededActionContributionItem = new ActionContributionItem(searchAccountAction);
		// Shows the label text on tool items and buttons even when an image is present.
		embededActionContributionItem.setMode(ActionContributionItem.MODE_FORCE_TEXT);
		// The action has no text of its own; the button shows the search dialog's title.
		searchAccountAction.setText(Messages.getString(AccountsSearchDialog.class.getName() + ".title")); //$NON-NLS-1$
	}

	public void init(IWorkbenchWindow window) {
		searchAccountAction.init(window);
	}

	/**
	 * Disposes only the embedded item; the action's own dispose does nothing.
	 */
	public void dispose() {
		embededActionContributionItem.dispose();
	}

	/**
	 * Equal to itself or to whatever the embedded item is equal to. hashCode below uses the
	 * embedded item's hash to stay consistent with this.
	 */
	public boolean equals(Object obj) {
		return obj == this || embededActionContributionItem.equals(obj);
	}

	public void fill(Composite parent) {
		embededActionContributionItem.fill(parent);
	}

	public void fill(CoolBar parent, int index) {
		embededActionContributionItem.fill(parent, index);
	}

	public void fill(Menu parent, int index) {
		embededActionContributionItem.fill(parent, index);
	}

	public void fill(ToolBar parent, int index) {
		embededActionContributionItem.fill(parent, index);
	}

	public IAction getAction() {
		return embededActionContributionItem.getAction();
	}

	public String getId() {
		return embededActionContributionItem.getId();
	}

	public int getMode() {
		return embededActionContributionItem.getMode();
	}

	public IContributionManager getParent() {
		return embededActionContributionItem.getParent();
	}

	public int hashCode() {
		return embededActionContributionItem.hashCode();
	}

	public boolean isDirty() {
		return embededActionContributionItem.isDirty();
	}

	public boolean isDynamic() {
		return embededActionContributionItem.isDynamic();
	}

	public boolean isEnabled() {
		return embededActionContributionItem.isEnabled();
	}

	public boolean isGroupMarker() {
		return embededActionContributionItem.isGroupMarker();
	}

	public boolean isSeparator() {
		return embededActionContributionItem.isSeparator();
	}

	public boolean isVisible() {
		return embededActionContributionItem.isVisible();
	}

	public void saveWidgetState() {
		embededActionContributionItem.saveWidgetState();
	}

	public void setMode(int mode) {
		embededActionContributionItem.setMode(mode);
	}

	public void setParent(IContributionManager parent) {
		embededActionContributionItem.setParent(parent);
	}

	public void setVisible(boolean visible) {
		embededActionContributionItem.setVisible(visible);
	}

	public String toString() {
		return embededActionContributionItem.toString();
	}

	/**
	 * Declared final so subclasses cannot change how a full update reaches the embedded item.
	 */
	public final void update() {
		embededActionContributionItem.update();
	}

	public void update(String id) {
		embededActionContributionItem.update(id);
	}

}
