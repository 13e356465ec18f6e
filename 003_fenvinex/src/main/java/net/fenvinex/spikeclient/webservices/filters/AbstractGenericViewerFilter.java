/*
 * Base viewer filter that keeps elements whose value, extracted by the subclass's getValue, is in
 * an allowed set. With no allowed values, every element is shown unless alwaysFilter is set. In
 * that case every element is hidden, because a null or empty set contains nothing.
 */
package net.fenvinex.spikeclient.webservices.filters;

import java.util.Set;

import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerFilter;

public abstract class AbstractGenericViewerFilter<V> extends ViewerFilter {

  private Set<V> allowedValues = null;

  private boolean alwaysFilter = false;

  @Override
  public boolean select(Viewer viewer, Object parentElement, Object element) {
    boolean isSelectable;
    if ((alwaysFilter || (allowedValues != null && !allowedValues.isEmpty()))) {
      V value = getValue(element);
      // A null value is never shown while filtering is active.
      isSelectable = value != null && allowedValues != null && allowedValues.contains(value);
    } else {
      isSelectable = true;
    }
    return isSelectable;
  }

  protected abstract V getValue(Object element);

  public void setAllowedValues(Set<V> values) {
    allowedValues = values;
  }

  public void setAlwaysFilter(boolean alwaysFilter) {
    this.alwaysFilter = alwaysFilter;
  }

}
