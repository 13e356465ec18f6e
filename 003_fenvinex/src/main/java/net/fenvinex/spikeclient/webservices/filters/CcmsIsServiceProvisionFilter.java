/*
 * Supplies the id of a Long or CcmsIsServiceProvisionTO element to the generic allowed-set filter,
 * and null for any other type.
 */
package net.fenvinex.spikeclient.webservices.filters;

import net.fenvinex.spike.spikeclient.jaxws.CcmsIsServiceProvisionTO;

public class CcmsIsServiceProvisionFilter extends AbstractGenericViewerFilter<Long> {

  @Override
  protected Long getValue(Object element) {
    Long value = null;
    if (element instanceof Long) {
      value = (Long) element;
    } else if (element instanceof CcmsIsServiceProvisionTO) {
      value = ((CcmsIsServiceProvisionTO) element).getId();
    }
    return value;
  }
}
