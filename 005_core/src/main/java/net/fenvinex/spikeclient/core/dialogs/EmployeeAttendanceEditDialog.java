/*
 * Defines an abstract title-area dialog for editing an employee attendance record. It has abstract
 * setters that control which fields are shown, locked or filtered, and a static factory that asks
 * the web-service client whether CCS is active at a given time to pick one of two concrete
 * dialogs. Callers get the dialog from the factory, configure it through the setters, and read the
 * record with getEmployeeAttendance.
 */
package net.fenvinex.spikeclient.core.dialogs;

import java.util.Calendar;

import net.fenvinex.spike.spikeclient.jaxws.EmployeeAttendanceTO;
import net.fenvinex.spikeclient.webservices.Activator;
import net.fenvinex.spikeclient.webservices.SpikeWSClient;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.jface.dialogs.TitleAreaDialog;
import org.eclipse.swt.widgets.Shell;

/**
 * @see CcsEmployeeAttendanceEditDialog
 * @see CcmsEmployeeAttendanceEditDialog
 */
public abstract class EmployeeAttendanceEditDialog extends TitleAreaDialog {

  public EmployeeAttendanceEditDialog(Shell parentshell) {
    super(parentshell);
  }

  public abstract EmployeeAttendanceTO getEmployeeAttendance();
  public abstract void setEmployeeAttendance(EmployeeAttendanceTO eatTO) throws CoreException;
  public abstract void setEmployeeFiltersAdministrationUnit(boolean filter);
  public abstract void setShowAdministrationUnit(boolean show);
  public abstract void setShowEmployee(boolean show);
  public abstract void setLockAdministrationUnit(boolean lock);
  public abstract void setLockEmployee(boolean lock);
  public abstract void setCcmsEnabled(Boolean ccmsEnabled);
  public abstract void setValidateOnDisplay(boolean deffered);

  /**
   * Creates the CCMS dialog when CCS is reported inactive at the given time, otherwise the CCS dialog.
   */
  public static EmployeeAttendanceEditDialog getInstance(
      Calendar      effectiveDateTime,
      Shell         parentshell,
      String        title,
      String        message,
      String        errorMessage
      ) {
    
    EmployeeAttendanceEditDialog dlg;
    // The client is fetched from the plugin activator on each factory call.
    SpikeWSClient wsClient = Activator.getDefault().getClient();
    
    // Only an explicit FALSE selects the CCMS dialog. TRUE, or a null result, falls through to the
    // CCS dialog, and calling equals on the constant cannot throw on null.
    if (Boolean.FALSE.equals(wsClient.isCcsActive(effectiveDateTime))) {
      dlg = new CcmsEmployeeAttendanceEditDialog(
          parentshell,
          title,
          message,
          errorMessage
          );
    }
    else {
      dlg = new CcsEmployeeAttendanceEditDialog(
          parentshell,
          title,
          message,
          errorMessage
          );
    }
    
    return dlg;
  }
}
