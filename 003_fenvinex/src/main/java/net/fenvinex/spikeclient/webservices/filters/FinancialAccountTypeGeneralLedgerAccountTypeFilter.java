/*
 * Shows financial account types whose general ledger account type id equals the one set by
 * setGeneralLedgerAccountTypeId; while that id is null, every element is shown.
 */
package net.fenvinex.spikeclient.webservices.filters;

import java.util.HashMap;
import java.util.Map;

import net.fenvinex.spike.spikeclient.jaxws.FinancialAccountTypeTO;

import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerFilter;

public class FinancialAccountTypeGeneralLedgerAccountTypeFilter extends ViewerFilter {

   private Long generalLedgerAccountTypeId = null;
   /**
    * Starts empty and is filled by callers through getFinancialAccountTypeMap. Long elements are
    * resolved only through it, while FinancialAccountTypeTO elements are read directly.
    */
   private final Map<Long, FinancialAccountTypeTO> financialAccountTypeMap = new HashMap<Long, FinancialAccountTypeTO>();

   @Override
   public boolean select(Viewer viewer, Object parentElement, Object element) {
      boolean returnValue = false;
      FinancialAccountTypeTO financialAccountType = null;
      if (element instanceof Long) {
         Long financialAccountTypeId = (Long)element;
         financialAccountType = financialAccountTypeMap.get(financialAccountTypeId);
      } else if (element instanceof FinancialAccountTypeTO) {
         financialAccountType = (FinancialAccountTypeTO)element;
      }
      // && binds tighter than ||, so this reads: no filter id set, or a resolved type with a
      // matching id. Once a filter id is set, an id missing from the map is hidden.
      if (generalLedgerAccountTypeId == null || financialAccountType != null
         && generalLedgerAccountTypeId.equals(financialAccountType.getGeneralLedgerAccountTypeId())) {
         returnValue = true;
      }
      return returnValue;
   }

   public void setGeneralLedgerAccountTypeId(Long generalLedgerAccountTypeId) {
      this.generalLedgerAccountTypeId = generalLedgerAccountTypeId;
   }

   public Map<Long, FinancialAccountTypeTO> getFinancialAccountTypeMap() {
      return financialAccountTypeMap;
   }
}
