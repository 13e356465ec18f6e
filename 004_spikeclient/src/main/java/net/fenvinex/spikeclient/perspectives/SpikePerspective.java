package net.fenvinex.spikeclient.perspectives;

import net.fenvinex.spikeclient.views.Welcome;

import org.eclipse.ui.IPageLayout;
import org.eclipse.ui.IPerspectiveFactory;

public class SpikePerspective implements IPerspectiveFactory {

	public void createInitialLayout(IPageLayout layout) {
        // fix the layout and turn off the editor area 
        layout.setFixed(true);
        // Only the welcome view is shown, and a fixed layout keeps users from rearranging it.
        layout.setEditorAreaVisible(false);

        // Add the welcome view.      
        layout.addStandaloneView(Welcome.class.getName(), false, IPageLayout.TOP, 0.95f, "org.eclipse.ui.editorss");
	}


}
