/*
 * Builds the fixed adults page: three adult views share one folder below the editor area and
 * cannot be closed, and a shortcut to the child enrolment wizard is added. The editor height ratio
 * is measured from the heading font as four text lines over the shell's client height, falling
 * back to 0.02.
 */
package net.fenvinex.spikeclient.core.perspectives;

import net.fenvinex.common.ui.UIPreferencesUtil;
import net.fenvinex.spikeclient.core.views.AdultsDetailsView;
import net.fenvinex.spikeclient.core.views.EmployeeAttendancesView;
import net.fenvinex.spikeclient.core.views.RelatedChildrenView;
import net.fenvinex.spikeclient.core.wizards.childenrolment.ChildEnrolmentWizard;

import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.IFolderLayout;
import org.eclipse.ui.IPageLayout;
import org.eclipse.ui.IPerspectiveFactory;

public class AdultsPerspective implements IPerspectiveFactory
{
	/**
	 * Creates the initial layout for a page.
	 */
	@Override
	public void createInitialLayout(IPageLayout layout)
	{
	  // Default ratio. It is used when the measured value is smaller or when measuring throws.
	  float editorHeightRatio = 0.02f;
    GC gc = null;
    // Any exception during measuring, for example when no active shell exists yet, is printed and
    // not rethrown, so the layout is still built.
    try
     {
      Shell activeShell = Display.getCurrent().getActiveShell();
      Rectangle clientArea = activeShell.getClientArea();
      gc = new GC(activeShell);
      gc.setFont(UIPreferencesUtil.EDITOR_HEADING_FONT);
      int fontPixelHeight = gc.getFontMetrics().getHeight();
      // For example, a 16 pixel font in a 640 pixel area gives 64 / 640 = 0.1, which replaces the
      // default.
      float preferredEditorHeightRatio = ((float)fontPixelHeight * 4f) / (float)clientArea.height;
      if (editorHeightRatio < preferredEditorHeightRatio)
      {
        editorHeightRatio = preferredEditorHeightRatio;
      }
     }
     catch (Exception e)
     {
      e.printStackTrace();
     }
     finally
     {
       // The GC is freed here whether or not measuring succeeded.
       if (gc != null && !gc.isDisposed())
       {
         gc.dispose();
       }
     }
		// The editor area on top keeps editorHeightRatio of the space, and the views folder fills
		// the rest.
		IFolderLayout folder = layout.createFolder("viewsFolder", IPageLayout.BOTTOM, editorHeightRatio, IPageLayout.ID_EDITOR_AREA);
		layout.setFixed(true);
	  folder.addView(AdultsDetailsView.class.getName());
	  folder.addView(RelatedChildrenView.class.getName());
	  folder.addView(EmployeeAttendancesView.class.getName());
	  layout.addNewWizardShortcut(ChildEnrolmentWizard.class.getName());
	  
	  // Each folder view is made non-closeable one by one, so a view added later needs its own
	  // call here too.
	  layout.getViewLayout(AdultsDetailsView.class.getName()).setCloseable(false);
	  layout.getViewLayout(RelatedChildrenView.class.getName()).setCloseable(false);
	  layout.getViewLayout(EmployeeAttendancesView.class.getName()).setCloseable(false);
	}
}
