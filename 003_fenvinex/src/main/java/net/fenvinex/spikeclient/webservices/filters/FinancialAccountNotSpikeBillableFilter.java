/*
 * Shows financial accounts that the id-to-account map does not mark as billable. Long ids and
 * FinancialAccountTO objects are resolved through that map by id.
 */
package net.fenvinex.spikeclient.webservices.filters;

import java.util.Map;

import net.fenvinex.spike.spikeclient.jaxws.FinancialAccountTO;
import net.fenvinex.spike.spikeclient.jaxws.SimpleAccountTO;
import net.fenvinex.spikeclient.webservices.toimpl.SimpleAccountTOImpl;

import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerFilter;

public class FinancialAccountNotSpikeBillableFilter extends ViewerFilter {

   /**
    * A null map leaves every element unresolved, so every element is shown; the setter swaps the
    * map without copying it.
    */
   private Map<Long, SimpleAccountTOImpl> financialAccountIdSimpleAccountMap;

   public FinancialAccountNotSpikeBillableFilter(Map<Long, SimpleAccountTOImpl> financialAccountIdSimpleAccountMap) {
      super();
      this.financialAccountIdSimpleAccountMap = financialAccountIdSimpleAccountMap;
   }

   @Override
   public boolean select(Viewer viewer, Object parentElement, Object element) {
      boolean returnValue = false;
      SimpleAccountTO account = null;
      if (financialAccountIdSimpleAccountMap != null) {
         if (element instanceof Long) {
            Long financialAccountId = (Long)element;
            account = financialAccountIdSimpleAccountMap.get(financialAccountId);
         } else if (element instanceof FinancialAccountTO) {
            FinancialAccountTO financialAccount = (FinancialAccountTO)element;
            account = financialAccountIdSimpleAccountMap.get(financialAccount.getId());
         }
      }
      // Unresolved elements are shown, but a resolved account with a null flag is hidden because
      // only an explicit false passes. Such an account is hidden by the true-billable filter as
      // well, so the two filters do not split all accounts between them.
      returnValue = account == null || Boolean.FALSE.equals(account.isBillable());    
      return returnValue;
   }

   public void setFinancialAccountIdSimpleAccountMap(Map<Long, SimpleAccountTOImpl> financialAccountIdSimpleAccountMap) {
      this.financialAccountIdSimpleAccountMap = financialAccountIdSimpleAccountMap;
   }
}
