/*
 * Chains several sorters: each comparison asks them in list order, and the first non-zero answer
 * decides.
 */
package net.fenvinex.spikeclient.core.sorters;

import java.util.Iterator;
import java.util.List;

import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerSorter;

public class CompositeViewerSorter extends ViewerSorter  {

	List<ViewerSorter> sorters;
	
	public CompositeViewerSorter(List<ViewerSorter> sorters) {
		this.sorters = sorters;
	}
	
	@Override
	public int compare(Viewer viewer, Object e1, Object e2) {
		Iterator<ViewerSorter> iterator = sorters.iterator();
		while (iterator.hasNext()) {
			ViewerSorter sorter = iterator.next();
			int comp = sorter.compare(viewer, e1, e2);
			if (sorter.compare(viewer, e1, e2) != 0) {
				return comp;
			}
		}
		// If every sorter ties, or the list is empty, the default ViewerSorter ordering settles
		// the pair. With a priority sorter first, equal priorities fall through to the next
		// sorter.
		return super.compare(viewer, e1, e2);
	}
}
