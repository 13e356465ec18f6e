package net.fenvinex.common.ui.views;

import org.eclipse.ui.IWorkbenchPart;

/**
 * Tells a GenericEditorViewPart which editors it follows.
 */
public interface InstanceOfEditorPart {

	/**
	 * @param part
	 *            a workbench part
	 * @return true if the view shows this part
	 */
	public boolean isInstanceOf(IWorkbenchPart part);
}
