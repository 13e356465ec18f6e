/*
 * Gives every element blank text and no image, for columns or viewers that should show nothing.
 */
package net.fenvinex.spikeclient.core.providers;

import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.swt.graphics.Image;

public class EmptyLabelProvider extends LabelProvider {

	
	@Override
	public Image getImage(final Object element) {
		return null;
	}

	
	@Override
	public String getText(final Object element) {
		return "";
	}
}
