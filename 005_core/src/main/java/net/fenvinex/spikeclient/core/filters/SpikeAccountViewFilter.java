/*
 * Lets through only accounts whose isBillable is true, whether given directly or as a Long id
 * resolved through the client.
 */
package net.fenvinex.spikeclient.core.filters;

import net.fenvinex.spike.spikeclient.jaxws.SimpleAccountTO;
import net.fenvinex.spikeclient.webservices.Activator;

import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerFilter;

/**
 * A view filter that only lets billable accounts through.
 */
public class SpikeAccountViewFilter extends ViewerFilter
{

  @Override
  public boolean select(Viewer viewer, Object parentElement, Object element)
  {
    SimpleAccountTO account = null;
    if (element instanceof SimpleAccountTO)
    {
      account = (SimpleAccountTO)element;
    }
    else if (element instanceof Long)
    {
      // Any element that is neither an account nor a Long, or an id the client cannot resolve,
      // leaves account null and is hidden.
      account = Activator.getDefault().getClient().getSimpleAccountTO((Long)element);
    }
    if (account != null && account.isBillable())
    {
      return true;
    }
    return false;
  }

}
