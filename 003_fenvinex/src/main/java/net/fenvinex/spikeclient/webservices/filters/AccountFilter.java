/*
 * Viewer filter that keeps accounts, given as ids or SimpleAccountTO objects, whose id is in a
 * configured set.
 */
package net.fenvinex.spikeclient.webservices.filters;

import java.util.Set;

import net.fenvinex.spike.spikeclient.jaxws.SimpleAccountTO;

import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerFilter;

public class AccountFilter extends ViewerFilter {

  private Set<Long> accountIds = null;

  @Override
  public boolean select(Viewer viewer, Object parentElement, Object element) {
    boolean returnValue = false;
    Long accountId = null;
    if (element instanceof Long) {
      accountId = (Long) element;
    } else if (element instanceof SimpleAccountTO) {
      accountId = ((SimpleAccountTO) element).getId();
    }
    // A null or empty set shows every element. Elements of any other type reach the lookup with a
    // null id.
    if (accountIds == null || accountIds.isEmpty() || accountIds.contains(accountId)) {
      returnValue = true;
    }
    return returnValue;
  }

  public void setAccountIds(Set<Long> accountIds) {
    this.accountIds = accountIds;
  }
}
