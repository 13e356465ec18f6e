/*
 * Filters financial accounts by administration unit through a map from account id to
 * SimpleAccountTOImpl. Elements may be Long ids or FinancialAccountTO objects, the latter looked
 * up by their id, so the unit always comes from the map. When no unit is set, or the account or
 * its unit cannot be found, strictFiltering decides the result.
 */
package net.fenvinex.spikeclient.webservices.filters;

import java.util.Map;

import net.fenvinex.spike.spikeclient.jaxws.FinancialAccountTO;
import net.fenvinex.spike.spikeclient.jaxws.SimpleAccountTO;
import net.fenvinex.spikeclient.webservices.toimpl.SimpleAccountTOImpl;

import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerFilter;

public class FinancialAccountAdminUnitFilter extends ViewerFilter {

   private Long administrationUnitId = null;
   private boolean strictFiltering = false;
   /**
    * Nullable and replaceable through the setter; held by reference, so entries added to it later
    * are seen by the next select call.
    */
   private Map<Long, SimpleAccountTOImpl> financialAccountIdSimpleAccountMap;

   public FinancialAccountAdminUnitFilter(Map<Long, SimpleAccountTOImpl> financialAccountIdSimpleAccountMap) {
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
      // With strictFiltering off (the default), unresolved accounts stay visible; turning it on
      // hides them. For example, with unit 2 set, an account of unit 2 is shown and one of unit 4
      // is hidden.
      if (administrationUnitId == null || account == null || account.getAdministrationUnitId() == null) {
         returnValue = !strictFiltering;
      } else {
         returnValue = account.getAdministrationUnitId().equals(administrationUnitId);
      }
      return returnValue;
   }

   public void setAdministrationUnitId(Long administrationUnitId) {
      this.administrationUnitId = administrationUnitId;
   }

   public boolean isStrictFiltering() {
      return strictFiltering;
   }

   public void setStrictFiltering(boolean strictFiltering) {
      this.strictFiltering = strictFiltering;
   }
   
   public void setFinancialAccountIdSimpleAccountMap(Map<Long, SimpleAccountTOImpl> financialAccountIdSimpleAccountMap) {
	      this.financialAccountIdSimpleAccountMap = financialAccountIdSimpleAccountMap;
	   }
}
