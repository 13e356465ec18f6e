/*
 * Viewer filter that keeps administration units, given as ids or SimpleAdministrationUnitTO
 * objects, whose id is in a configured set.
 */
package net.fenvinex.spikeclient.webservices.filters;

import java.util.Set;

import net.fenvinex.spike.spikeclient.jaxws.SimpleAdministrationUnitTO;

import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerFilter;

public class AdminUnitFilter extends ViewerFilter {

  private Set<Long> administrationUnitIds = null;

  @Override
  public boolean select(Viewer viewer, Object parentElement, Object element) {
    boolean returnValue = false;
    Long administrationUnitId = null;
    if (element instanceof Long) {
      administrationUnitId = (Long) element;
    } else if (element instanceof SimpleAdministrationUnitTO) {
      administrationUnitId = ((SimpleAdministrationUnitTO) element).getId();
    }
    // The null and empty checks come first, so an unconfigured filter shows every element without
    // a lookup. Elements of any other type reach contains with a null id.
    if (administrationUnitIds == null || administrationUnitIds.isEmpty()
        || administrationUnitIds.contains(administrationUnitId)) {
      returnValue = true;
    }
    return returnValue;
  }

  public void setAdministrationUnitIds(Set<Long> administrationUnitIds) {
    this.administrationUnitIds = administrationUnitIds;
  }
}
