/*
 * Builds the fixed accounts page: a single folder docked below the editor area holds eight account
 * views, none of which can be closed, and a new-wizard shortcut opens child enrolment. Before the
 * folder is made, the editor area's share of the height is measured from the editor heading font.
 * The aim is room for about four lines of heading text, so the measurement must run before
 * createFolder uses the ratio.
 */
package net.fenvinex.spikeclient.core.perspectives;

import net.fenvinex.common.ui.UIPreferencesUtil;
import net.fenvinex.spikeclient.core.views.AccountBillingStatusView;
import net.fenvinex.spikeclient.core.views.AccountBookingsView;
import net.fenvinex.spikeclient.core.views.AccountDebtorsLedgerView2;
import net.fenvinex.spikeclient.core.views.AccountDetailsView;
import net.fenvinex.spikeclient.core.views.AccountMessagesView;
import net.fenvinex.spikeclient.core.views.AccountRegistrationRequestsView;
import net.fenvinex.spikeclient.core.views.AccountSubsidiesView;
import net.fenvinex.spikeclient.core.views.RegisteredChildrenView;
import net.fenvinex.spikeclient.core.wizards.childenrolment.ChildEnrolmentWizard;

import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.IFolderLayout;
import org.eclipse.ui.IPageLayout;
import org.eclipse.ui.IPerspectiveFactory;

public class AccountsPerspective implements IPerspectiveFactory
{
	/**
	 * Creates the initial layout for a page.
	 */
	@Override
	public void createInitialLayout(IPageLayout layout)
	{
	  // Fallback ratio, kept if measuring fails or gives a smaller value.
	  float editorHeightPercentage = 0.02f;
	  GC gc = null;
    // Measuring needs an active shell on the current display thread. Any exception, such as no
    // active shell, is printed and the layout carries on with 0.02.
    try
     {
      Shell activeShell = Display.getCurrent().getActiveShell();
      Rectangle clientArea = activeShell.getClientArea();
      gc = new GC(activeShell);
      gc.setFont(UIPreferencesUtil.EDITOR_HEADING_FONT);
      int fontPixelHeight = gc.getFontMetrics().getHeight();
      // Four font heights as a fraction of the client area height. For example, a 20 pixel font in
      // an 800 pixel area gives 80 / 800 = 0.1.
      float preferredEditorHeightPercentage = ((float)fontPixelHeight * 4f) / (float)clientArea.height;
      // The ratio is only raised, never lowered below the fallback.
      if (editorHeightPercentage < preferredEditorHeightPercentage)
      {
        editorHeightPercentage = preferredEditorHeightPercentage;
      }
     }
     catch (Exception e)
     {
      e.printStackTrace();
     }
     finally
     {
       // The GC holds a native graphics resource, so it is released here even when measuring
       // failed part way.
       if (gc != null && !gc.isDisposed())
       {
         gc.dispose();
       }
     }
		// With BOTTOM, the editor area above keeps editorHeightPercentage of its space and the
		// folder takes the rest.
		IFolderLayout folder = layout.createFolder("viewsFolder", IPageLayout.BOTTOM, editorHeightPercentage, IPageLayout.ID_EDITOR_AREA);
		// A fixed layout stops users from moving or zooming the parts.
		layout.setFixed(true);
		folder.addView(AccountDetailsView.class.getName());
	  folder.addView(RegisteredChildrenView.class.getName());
	  folder.addView(AccountBookingsView.class.getName());
		folder.addView(AccountBillingStatusView.class.getName());
		folder.addView(AccountSubsidiesView.class.getName());
		folder.addView(AccountDebtorsLedgerView2.class.getName());
		folder.addView(AccountRegistrationRequestsView.class.getName());
    folder.addView(AccountMessagesView.class.getName());
	  // The wizard shortcut is added to the page, not to the folder.
	  layout.addNewWizardShortcut(ChildEnrolmentWizard.class.getName());
	  
	  // Each of the eight views is also made non-closeable on its own. A view added to the folder
	  // without a matching call here would be closeable.
	  layout.getViewLayout(AccountDetailsView.class.getName()).setCloseable(false);
	  layout.getViewLayout(RegisteredChildrenView.class.getName()).setCloseable(false);
	  layout.getViewLayout(AccountBookingsView.class.getName()).setCloseable(false);
		layout.getViewLayout(AccountBillingStatusView.class.getName()).setCloseable(false);
		layout.getViewLayout(AccountSubsidiesView.class.getName()).setCloseable(false);
		layout.getViewLayout(AccountDebtorsLedgerView2.class.getName()).setCloseable(false);
		layout.getViewLayout(AccountRegistrationRequestsView.class.getName()).setCloseable(false);
		layout.getViewLayout(AccountMessagesView.class.getName()).setCloseable(false);
	}
}
