/*
 * Builds the fixed starting layout for organisation records. It sizes one bottom folder from the
 * heading font, adds three organisation views as tabs and blocks closing them. Unlike the other
 * two layouts, it registers no New wizard shortcut.
 */
package net.fenvinex.spikeclient.core.perspectives;

import net.fenvinex.common.ui.UIPreferencesUtil;
import net.fenvinex.spikeclient.core.views.OrganisationDetailsView;
import net.fenvinex.spikeclient.core.views.OrganisationHealthConditionsView;
import net.fenvinex.spikeclient.core.views.OrganisationUserAccountsView;

import org.eclipse.swt.graphics.FontMetrics;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.IFolderLayout;
import org.eclipse.ui.IPageLayout;
import org.eclipse.ui.IPerspectiveFactory;

public class OrganisationsPerspective implements IPerspectiveFactory {

	public void createInitialLayout(final IPageLayout layout) {
		// Kept when measuring fails or the font is small relative to the window.
		float editorHeightPercentage = .02f;
		GC fontGC = null;
		try {
			Shell shell = Display.getCurrent().getActiveShell();
			Rectangle shellBounds = shell.getClientArea();
			fontGC = new GC(shell);
			fontGC.setFont(UIPreferencesUtil.EDITOR_HEADING_FONT);
			
			FontMetrics fontMetrics = fontGC.getFontMetrics();
			int fontHeight = fontMetrics.getHeight();
			
			// The ratio grows with font size and shrinks with window height. For example, 18 px ×
			// 4 = 72 over 600 px gives 0.12.
			float calulatedPercentage = (fontHeight * 4) / (float) shellBounds.height;
			if (editorHeightPercentage < calulatedPercentage)
				editorHeightPercentage = calulatedPercentage;
		}
		catch (Exception e) {
			e.printStackTrace();
		}
		finally {
			if (fontGC != null && !fontGC.isDisposed())
				fontGC.dispose();
		}

		final String viewsFolderName = "viewsFolder";
		// Marking the layout fixed keeps the starting parts from being rearranged.
		final IFolderLayout viewsFolder = layout.createFolder(viewsFolderName, IPageLayout.BOTTOM, editorHeightPercentage, "org.eclipse.ui.editorss");
		layout.setFixed(true);

		viewsFolder.addView(OrganisationDetailsView.class.getName());
		viewsFolder.addView(OrganisationUserAccountsView.class.getName());
		viewsFolder.addView(OrganisationHealthConditionsView.class.getName());

		// The views are looked up by the class-name ids used in addView and made not closeable.
		layout.getViewLayout(OrganisationDetailsView.class.getName()).setCloseable(false);
		layout.getViewLayout(OrganisationUserAccountsView.class.getName()).setCloseable(false);
		layout.getViewLayout(OrganisationHealthConditionsView.class.getName()).setCloseable(false);
	}
}
