/*
 * Orders child relationships so that emergency contacts come before all other relationships.
 */
package net.fenvinex.spikeclient.core.sorters;

import net.fenvinex.spike.spikeclient.jaxws.ChildRelationshipTO;

import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerSorter;

public class RelationshipByEmergencyContactSorter extends ViewerSorter {

	@Override
	public int compare(Viewer viewer, Object e1, Object e2) {
		if ((e1 instanceof ChildRelationshipTO) && (e2 instanceof ChildRelationshipTO)) {
		  Boolean relationshipcontact1 = ((ChildRelationshipTO) e1).isEmergencyContact();
		  Boolean relationshipcontact2 = ((ChildRelationshipTO) e2).isEmergencyContact();
		  if (relationshipcontact1 == null) {
			  relationshipcontact1 = Boolean.valueOf(false);
		  }
		  if (relationshipcontact2 == null) {
			  relationshipcontact2 = Boolean.valueOf(false);
		  }
		  // A null flag counts as false. Boolean.compareTo puts false before true, so the minus
		  // sign reverses it: true against false gives 1, negated to -1, which places the contact
		  // first.
		  return -relationshipcontact1.compareTo(relationshipcontact2);
		} else {
		  // Pairs that are not both relationships use the default ViewerSorter ordering.
		  return super.compare(viewer, e1, e2);
		}
	}

}
