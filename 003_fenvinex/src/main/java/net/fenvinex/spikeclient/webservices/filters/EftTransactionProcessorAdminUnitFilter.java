/*
 * Filters EFT transaction processors by administration unit. Each element, a Long id or an
 * EftTransactionProcessorTO, is resolved to a processor through the map given at construction or
 * through setEftTransactionProcessorMap, so a passed object is used only for its id. When the unit
 * cannot be compared, strictFiltering decides: off shows the element, on hides it.
 */
package net.fenvinex.spikeclient.webservices.filters;

import java.util.Map;

import net.fenvinex.spike.spikeclient.jaxws.EftTransactionProcessorTO;

import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerFilter;

public class EftTransactionProcessorAdminUnitFilter extends ViewerFilter {

   private Long administrationUnitId = null;
   private boolean strictFiltering = false;
   /**
    * May be null, in which case no element resolves and the strictFiltering fallback applies to
    * every element. Held by reference, not copied.
    */
   private Map<Long, EftTransactionProcessorTO> eftTransactionProcessorMap;

   public EftTransactionProcessorAdminUnitFilter(Map<Long, EftTransactionProcessorTO> eftTransactionProcessorMap) {
      super();
      this.eftTransactionProcessorMap = eftTransactionProcessorMap;
   }

   @Override
   public boolean select(Viewer viewer, Object parentElement, Object element) {
	   
      boolean returnValue = false;
      EftTransactionProcessorTO eftTransactionProcessor = null;
      if (eftTransactionProcessorMap != null) {
         if (element instanceof Long) {
            Long transactionProcessorId = (Long)element;
            eftTransactionProcessor = eftTransactionProcessorMap.get(transactionProcessorId);
         } else if (element instanceof EftTransactionProcessorTO) {
        	EftTransactionProcessorTO financialAccount = (EftTransactionProcessorTO)element;
            eftTransactionProcessor = eftTransactionProcessorMap.get(financialAccount.getId());
         }
      }
      // No unit set, an unresolved element or a processor without a unit counts as undecidable.
      // For example, with strictFiltering on and unit 3 set, a processor whose id is missing from
      // the map is hidden.
      if (administrationUnitId == null || eftTransactionProcessor == null || eftTransactionProcessor.getAdministrationUnitId() == null) {
         returnValue = !strictFiltering;
      } else {
         returnValue = eftTransactionProcessor.getAdministrationUnitId().equals(administrationUnitId);
      }
      
      return returnValue;
   }

   public void setAdministrationUnitId(Long administrationUnitId) {
      this.administrationUnitId = administrationUnitId;
   }
   
   public void setEftTransactionProcessorMap(Map<Long, EftTransactionProcessorTO> eftTransactionProcessorMap) {
      this.eftTransactionProcessorMap = eftTransactionProcessorMap;
   }

   public boolean isStrictFiltering() {
      return strictFiltering;
   }

   public void setStrictFiltering(boolean strictFiltering) {
      this.strictFiltering = strictFiltering;
   }
}
