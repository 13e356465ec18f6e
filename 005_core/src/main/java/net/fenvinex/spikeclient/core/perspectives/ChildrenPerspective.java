/*
 * Sets up the fixed starting layout for child records. It measures the editor heading font to size
 * one bottom folder, fills that folder with seven child-related views as tabs and stops each view
 * from being closed. It also offers the child enrolment wizard as a New shortcut. The workbench
 * calls createInitialLayout when it needs the starting arrangement, and nothing else in the class
 * keeps state.
 */
package net.fenvinex.spikeclient.core.perspectives;

import net.fenvinex.common.ui.UIPreferencesUtil;
import net.fenvinex.spikeclient.core.views.ChildConsentsView;
import net.fenvinex.spikeclient.core.views.ChildDetailsView;
import net.fenvinex.spikeclient.core.views.ChildHealthConditionsView;
import net.fenvinex.spikeclient.core.views.ChildImmunisationsView;
import net.fenvinex.spikeclient.core.views.RegisteredAccountsView;
import net.fenvinex.spikeclient.core.views.RelatedAdultsView;
import net.fenvinex.spikeclient.core.wizards.childenrolment.ChildEnrolmentWizard;

import org.eclipse.swt.graphics.FontMetrics;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.IFolderLayout;
import org.eclipse.ui.IPageLayout;
import org.eclipse.ui.IPerspectiveFactory;

public class ChildrenPerspective implements IPerspectiveFactory {

	public void createInitialLayout(final IPageLayout layout) {
		// Fallback ratio. It is only ever raised, so a failed measurement or a very tall window
		// leaves it at 0.02.
		float editorHeightPercentage = .02f;
		GC fontGC = null;
		try {
			// Display.getCurrent() is null off the UI thread and getActiveShell() can be null, so
			// a NullPointerException here is caught below and the fallback ratio is kept.
			Shell shell = Display.getCurrent().getActiveShell();
			Rectangle shellBounds = shell.getClientArea();
			fontGC = new GC(shell);
			fontGC.setFont(UIPreferencesUtil.EDITOR_HEADING_FONT);
			
			FontMetrics fontMetrics = fontGC.getFontMetrics();
			int fontHeight = fontMetrics.getHeight();
			
			// Four heading-font lines as a share of the client height. For example, a 16 px font
			// in an 800 px area gives 64/800 = 0.08, which beats 0.02, while a 4000 px area gives
			// 0.016 and the fallback stays.
			float calulatedPercentage = (fontHeight * 4) / (float) shellBounds.height;
			if (editorHeightPercentage < calulatedPercentage)
				editorHeightPercentage = calulatedPercentage;
		}
		catch (Exception e) {
			e.printStackTrace();
		}
		finally {
			// The GC holds a native graphics resource, so it is released here whether measuring
			// succeeded or threw.
			if (fontGC != null && !fontGC.isDisposed())
				fontGC.dispose();
		}

		final String viewsFolderName = "viewsFolder";
		// The ratio divides the space of the reference part named by the last argument, and the
		// new folder takes the bottom side.
		final IFolderLayout viewsFolder = layout.createFolder(viewsFolderName, IPageLayout.BOTTOM, editorHeightPercentage, "org.eclipse.ui.editorss");
		// Fixes the whole layout so the user cannot rearrange the starting parts.
		layout.setFixed(true);

		// Tabs follow the order of these calls. Views are named by their fully qualified class
		// name, except the bookings view, which is named by a literal id.
		viewsFolder.addView(ChildDetailsView.class.getName());
		viewsFolder.addView(RegisteredAccountsView.class.getName());
		viewsFolder.addView("net.fenvinex.spikeclient.gefbookings.bookingsView");
		viewsFolder.addView(RelatedAdultsView.class.getName());
		viewsFolder.addView(ChildHealthConditionsView.class.getName());
		viewsFolder.addView(ChildImmunisationsView.class.getName());
		viewsFolder.addView(ChildConsentsView.class.getName());

		// Each view is also marked not closeable on its own, and getViewLayout finds it by the
		// same id that addView used.
		layout.getViewLayout(ChildDetailsView.class.getName()).setCloseable(false);
		layout.getViewLayout(RegisteredAccountsView.class.getName()).setCloseable(false);
		layout.getViewLayout("net.fenvinex.spikeclient.gefbookings.bookingsView").setCloseable(false);
		layout.getViewLayout(RelatedAdultsView.class.getName()).setCloseable(false);
		layout.getViewLayout(ChildHealthConditionsView.class.getName()).setCloseable(false);
		layout.getViewLayout(ChildImmunisationsView.class.getName()).setCloseable(false);
		layout.getViewLayout(ChildConsentsView.class.getName()).setCloseable(false);

		layout.addNewWizardShortcut(ChildEnrolmentWizard.class.getName());		
	}
}
