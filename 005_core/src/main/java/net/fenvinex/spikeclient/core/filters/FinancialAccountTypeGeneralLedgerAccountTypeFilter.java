/*
 * Keeps financial account types that belong to the general ledger account type set through
 * setGeneralLedgerAccountTypeId, and keeps all elements while that id is null. Long elements are
 * resolved only through a map held by the filter itself, never through the web-service client.
 */
package net.fenvinex.spikeclient.core.filters;

import java.util.HashMap;
import java.util.Map;

import net.fenvinex.spike.spikeclient.jaxws.FinancialAccountTypeTO;

import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerFilter;

public class FinancialAccountTypeGeneralLedgerAccountTypeFilter extends ViewerFilter
{
  private Long generalLedgerAccountTypeId = null;

  /**
   * This map starts empty and is handed out by reference through getFinancialAccountTypeMap.
   * Callers must fill it before refiltering, or every Long element is hidden once a ledger type is
   * set.
   */
  private final Map<Long,FinancialAccountTypeTO> financialAccountTypeMap = new HashMap<Long,FinancialAccountTypeTO>();

  @Override
  public boolean select(final Viewer viewer, final Object parentElement, final Object element)
  {
    boolean returnValue = false;

    FinancialAccountTypeTO financialAccountType = null;
    if (element instanceof Long)
    {
      Long financialAccountTypeId = (Long)element;
      financialAccountType = financialAccountTypeMap.get(financialAccountTypeId);
    }
    else if (element instanceof FinancialAccountTypeTO)
    {
      financialAccountType = (FinancialAccountTypeTO)element;
    }
    // Comparing from the filter's id means a type whose ledger type id is null just fails to
    // match, with no exception.
    if (generalLedgerAccountTypeId == null || (financialAccountType != null && generalLedgerAccountTypeId.equals(financialAccountType.getGeneralLedgerAccountTypeId())))
    {
      returnValue = true;
    }
    return returnValue;
  }

  public void setGeneralLedgerAccountTypeId(final Long generalLedgerAccountTypeId)
  {
    this.generalLedgerAccountTypeId = generalLedgerAccountTypeId;
  }

  public Map<Long,FinancialAccountTypeTO> getFinancialAccountTypeMap()
  {
    return financialAccountTypeMap;
  }
}
