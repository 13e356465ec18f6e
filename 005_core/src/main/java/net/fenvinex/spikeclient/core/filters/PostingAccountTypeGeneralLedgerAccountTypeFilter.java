/*
 * Keeps posting account types linked to the general ledger account type set through
 * setGeneralLedgerAccountTypeId, and keeps everything while that id is null. Long elements are
 * looked up only in a map the filter owns, so callers fill it first.
 */
package net.fenvinex.spikeclient.core.filters;

import java.util.HashMap;
import java.util.Map;

import net.fenvinex.spike.spikeclient.jaxws.PostingAccountTypeTO;

import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerFilter;

public class PostingAccountTypeGeneralLedgerAccountTypeFilter extends ViewerFilter
{
  private Long generalLedgerAccountTypeId = null;

  /**
   * The map is final and starts empty. It is filled through the reference returned by
   * getPostingAccountTypeMap, and ids absent from it resolve to null and are hidden.
   */
  private final Map<Long,PostingAccountTypeTO> postingAccountTypeMap = new HashMap<Long,PostingAccountTypeTO>();

  @Override
  public boolean select(final Viewer viewer, final Object parentElement, final Object element)
  {
    boolean returnValue = false;

    PostingAccountTypeTO postingAccountType = null;
    if (element instanceof Long)
    {
      Long postingAccountTypeId = (Long)element;
      postingAccountType = postingAccountTypeMap.get(postingAccountTypeId);
    }
    else if (element instanceof PostingAccountTypeTO)
    {
      postingAccountType = (PostingAccountTypeTO)element;
    }
    // The posting type's ledger id is dereferenced, so it must be non-null whenever a ledger type
    // is set.
    if (generalLedgerAccountTypeId == null || (postingAccountType != null && postingAccountType.getGeneralLedgerAccountTypeId().equals(generalLedgerAccountTypeId)))
    {
      returnValue = true;
    }
    return returnValue;
  }

  public void setGeneralLedgerAccountTypeId(final Long generalLedgerAccountTypeId)
  {
    this.generalLedgerAccountTypeId = generalLedgerAccountTypeId;
  }

  public Map<Long,PostingAccountTypeTO> getPostingAccountTypeMap()
  {
    return postingAccountTypeMap;
  }
}
