/*
 * Builds the fixed administration unit page: one folder below a thin editor area holds twelve
 * administration unit views, all made non-closeable. The editor area height is derived from the
 * editor heading font so about four heading lines fit, with a small fallback when the shell cannot
 * be measured. Unlike the accounts and adults pages, no new-wizard shortcut is registered.
 */
package net.fenvinex.spikeclient.core.perspectives;

import net.fenvinex.common.ui.UIPreferencesUtil;
import net.fenvinex.spikeclient.core.views.AdministrationUnitAttendancesView;
import net.fenvinex.spikeclient.core.views.AdministrationUnitBillingStatusView;
import net.fenvinex.spikeclient.core.views.AdministrationUnitBookingRequestsView;
import net.fenvinex.spikeclient.core.views.AdministrationUnitCcmsVacanciesView;
import net.fenvinex.spikeclient.core.views.AdministrationUnitChargesView;
import net.fenvinex.spikeclient.core.views.AdministrationUnitChildInteractionsView;
import net.fenvinex.spikeclient.core.views.AdministrationUnitConsentsView;
import net.fenvinex.spikeclient.core.views.AdministrationUnitDetailsView;
import net.fenvinex.spikeclient.core.views.AdministrationUnitEmployeesView;
import net.fenvinex.spikeclient.core.views.AdministrationUnitFinancialAccountsView;
import net.fenvinex.spikeclient.core.views.AdministrationUnitGroupsView;
import net.fenvinex.spikeclient.core.views.AdministrationUnitRegistrationRequestsView;

import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.IFolderLayout;
import org.eclipse.ui.IPageLayout;
import org.eclipse.ui.IPerspectiveFactory;

public class AdministrationUnitsPerspective implements IPerspectiveFactory
{
	/**
	 * Creates the initial layout for a page.
	 */
	@Override
	public void createInitialLayout(IPageLayout layout)
	{
	  // Lower bound for the editor share of the height. It is also the value used when any step of
	  // the measurement throws.
	  float editorHeightPercentage = 0.02f;
    GC gc = null;
    // Display.getCurrent and getActiveShell have to yield a shell for the measurement to work.
    // Otherwise the exception lands in the catch below and the fallback stands.
    try
     {
      Shell activeShell = Display.getCurrent().getActiveShell();
      Rectangle clientArea = activeShell.getClientArea();
      gc = new GC(activeShell);
      gc.setFont(UIPreferencesUtil.EDITOR_HEADING_FONT);
      int fontPixelHeight = gc.getFontMetrics().getHeight();
      // Height needed for four lines of the heading font, as a share of the shell's client area.
      // For example, an 18 pixel font in a 600 pixel area gives 72 / 600 = 0.12.
      float preferredEditorHeightPercentage = ((float)fontPixelHeight * 4f) / (float)clientArea.height;
      // A tall window can produce a value below 0.02, in which case the fallback is kept.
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
       // The GC is disposed in finally, so the native resource is freed on both the normal and the
       // failing path.
       if (gc != null && !gc.isDisposed())
       {
         gc.dispose();
       }
     }
		// The ratio applies to the editor area above. The folder below it gets the remaining
		// height.
		IFolderLayout folder = layout.createFolder("viewsFolder", IPageLayout.BOTTOM, editorHeightPercentage, IPageLayout.ID_EDITOR_AREA);
		// A fixed layout keeps the parts from being moved or zoomed.
		layout.setFixed(true);
		// The views are placed in the folder in the order of these addView calls.
		folder.addView(AdministrationUnitDetailsView.class.getName());
		folder.addView(AdministrationUnitChargesView.class.getName());
		folder.addView(AdministrationUnitGroupsView.class.getName());
		folder.addView(AdministrationUnitEmployeesView.class.getName());
		folder.addView(AdministrationUnitAttendancesView.class.getName());
		folder.addView(AdministrationUnitChildInteractionsView.class.getName());
		folder.addView(AdministrationUnitBillingStatusView.class.getName());
		folder.addView(AdministrationUnitBookingRequestsView.class.getName());
		folder.addView(AdministrationUnitRegistrationRequestsView.class.getName());
		folder.addView(AdministrationUnitFinancialAccountsView.class.getName());
		folder.addView(AdministrationUnitConsentsView.class.getName());
    folder.addView(AdministrationUnitCcmsVacanciesView.class.getName());
		
		// The setCloseable calls run in a different order from addView, which does not matter.
		// What matters is that every view added above has its own call here.
		layout.getViewLayout(AdministrationUnitDetailsView.class.getName()).setCloseable(false);
		layout.getViewLayout(AdministrationUnitChargesView.class.getName()).setCloseable(false);
		layout.getViewLayout(AdministrationUnitGroupsView.class.getName()).setCloseable(false);
		layout.getViewLayout(AdministrationUnitEmployeesView.class.getName()).setCloseable(false);
		layout.getViewLayout(AdministrationUnitAttendancesView.class.getName()).setCloseable(false);
		layout.getViewLayout(AdministrationUnitBillingStatusView.class.getName()).setCloseable(false);
		layout.getViewLayout(AdministrationUnitBookingRequestsView.class.getName()).setCloseable(false);
		layout.getViewLayout(AdministrationUnitChildInteractionsView.class.getName()).setCloseable(false);
		layout.getViewLayout(AdministrationUnitRegistrationRequestsView.class.getName()).setCloseable(false);
		layout.getViewLayout(AdministrationUnitFinancialAccountsView.class.getName()).setCloseable(false);
		layout.getViewLayout(AdministrationUnitConsentsView.class.getName()).setCloseable(false);
    layout.getViewLayout(AdministrationUnitCcmsVacanciesView.class.getName()).setCloseable(false);
	}
}
