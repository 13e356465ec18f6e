/*
 * Orders child relationships by ascending emergency contact priority, so priority 1 comes before
 * priority 2.
 */
package net.fenvinex.spikeclient.core.sorters;

import net.fenvinex.spike.spikeclient.jaxws.ChildRelationshipTO;

import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerSorter;

public class RelationshipByEmergencyPrioritySorter extends ViewerSorter {

	@Override
	public int compare(Viewer viewer, Object e1, Object e2) {
		if ((e1 instanceof ChildRelationshipTO) && (e2 instanceof ChildRelationshipTO)) {
		  Integer relationship1priority = ((ChildRelationshipTO) e1).getEmergencyContactPriority();
		  Integer relationship2priority = ((ChildRelationshipTO) e2).getEmergencyContactPriority();
		  if (relationship1priority == null) {
			  // A missing priority becomes Integer.MAX_VALUE, so priority 1 against null gives -1.
			  // The unset relationship sorts last, tied with any real MAX_VALUE.
			  relationship1priority = Integer.MAX_VALUE;
		  }
		  if (relationship2priority == null) {
			  relationship2priority = Integer.MAX_VALUE;
		  }
		  return relationship1priority.compareTo(relationship2priority);
		} else {
		  // Pairs that are not both relationships use the default ViewerSorter ordering.
		  return super.compare(viewer, e1, e2);
		}
	}

}
