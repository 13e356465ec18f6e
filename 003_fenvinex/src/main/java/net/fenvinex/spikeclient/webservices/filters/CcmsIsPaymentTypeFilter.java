/*
 * Supplies the id of a Long or CcmsIsPaymentTypeTO element to the generic allowed-set filter, and
 * null for any other type.
 */
package net.fenvinex.spikeclient.webservices.filters;

import net.fenvinex.spike.spikeclient.jaxws.CcmsIsPaymentTypeTO;

public class CcmsIsPaymentTypeFilter extends AbstractGenericViewerFilter<Long> {

  @Override
  protected Long getValue(Object element) {
    Long value = null;
    if (element instanceof Long) {
      value = (Long) element;
    } else if (element instanceof CcmsIsPaymentTypeTO) {
      value = ((CcmsIsPaymentTypeTO) element).getId();
    }
    return value;
  }

}
