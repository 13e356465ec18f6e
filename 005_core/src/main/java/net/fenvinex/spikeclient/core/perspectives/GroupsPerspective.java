/*
 * Builds the fixed starting layout for group records. It follows the same font-based sizing as the
 * children layout, then places four group views in a single bottom folder. Each view is locked
 * against both closing and moving, and the child enrolment wizard is offered as a New shortcut.
 */
package net.fenvinex.spikeclient.core.perspectives;

import net.fenvinex.common.ui.UIPreferencesUtil;
import net.fenvinex.spikeclient.core.views.GroupAttendancesView;
import net.fenvinex.spikeclient.core.views.GroupBookingRequestPoliciesView;
import net.fenvinex.spikeclient.core.views.GroupDetailsView;
import net.fenvinex.spikeclient.core.views.GroupPreferredUtilisationsView;
import net.fenvinex.spikeclient.core.wizards.childenrolment.ChildEnrolmentWizard;

import org.eclipse.swt.graphics.FontMetrics;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.IFolderLayout;
import org.eclipse.ui.IPageLayout;
import org.eclipse.ui.IPerspectiveFactory;

public class GroupsPerspective implements IPerspectiveFactory {

	public void createInitialLayout(final IPageLayout layout) {
		// Lower bound for the ratio; the measured value below replaces it only when it is larger.
		float editorHeightPercentage = .02f;
		GC fontGC = null;
		try {
			Shell shell = Display.getCurrent().getActiveShell();
			Rectangle shellBounds = shell.getClientArea();
			// Measuring needs a GC bound to the active shell. Any failure on the way, such as no
			// current display or no active shell, drops to the catch block and leaves the ratio at
			// 0.02.
			fontGC = new GC(shell);
			fontGC.setFont(UIPreferencesUtil.EDITOR_HEADING_FONT);
			
			FontMetrics fontMetrics = fontGC.getFontMetrics();
			int fontHeight = fontMetrics.getHeight();
			
			// For example, a 20 px heading font over a 1000 px client height gives 80/1000 = 0.08.
			float calulatedPercentage = (fontHeight * 4) / (float) shellBounds.height;
			if (editorHeightPercentage < calulatedPercentage)
				editorHeightPercentage = calulatedPercentage;
		}
		catch (Exception e) {
			e.printStackTrace();
		}
		finally {
			// Disposing in finally frees the native GC even when setFont or getFontMetrics throws.
			if (fontGC != null && !fontGC.isDisposed())
				fontGC.dispose();
		}

		final String viewsFolderName = "viewsFolder";
		// The folder id is local to this layout, and the folder sits on the bottom side of the
		// named reference part.
		final IFolderLayout viewsFolder = layout.createFolder(viewsFolderName, IPageLayout.BOTTOM, editorHeightPercentage, "org.eclipse.ui.editorss");
		layout.setFixed(true);

		viewsFolder.addView(GroupDetailsView.class.getName());
		viewsFolder.addView(GroupAttendancesView.class.getName());
		viewsFolder.addView(GroupPreferredUtilisationsView.class.getName());
		viewsFolder.addView(GroupBookingRequestPoliciesView.class.getName());

		// These views cannot be closed by the user.
		layout.getViewLayout(GroupDetailsView.class.getName()).setCloseable(false);
		layout.getViewLayout(GroupAttendancesView.class.getName()).setCloseable(false);
		layout.getViewLayout(GroupPreferredUtilisationsView.class.getName()).setCloseable(false);
		layout.getViewLayout(GroupBookingRequestPoliciesView.class.getName()).setCloseable(false);
		
		// Unlike the children and organisations layouts, these views are also made unmovable, so
		// each tab stays in its folder.
		layout.getViewLayout(GroupDetailsView.class.getName()).setMoveable(false);
		layout.getViewLayout(GroupAttendancesView.class.getName()).setMoveable(false);
		layout.getViewLayout(GroupPreferredUtilisationsView.class.getName()).setMoveable(false);
		layout.getViewLayout(GroupBookingRequestPoliciesView.class.getName()).setMoveable(false);
		

		// The New shortcut for child enrolment is offered here as well.
		layout.addNewWizardShortcut(ChildEnrolmentWizard.class.getName());
	}
}
