package net.fenvinex.spikeclient;

import org.eclipse.jface.action.IContributionItem;
import org.eclipse.jface.action.IContributionManager;
import org.eclipse.ui.IWorkbenchWindow;

public interface IWorkbenchContributionItem extends IContributionItem {
	/**
	 * Hands the item the workbench window it is contributed to.
	 */
	void init(IWorkbenchWindow window);

	/**
	 * The manager the item was added to.
	 */
	IContributionManager getParent();
}
