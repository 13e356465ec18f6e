/*
 * Resolves a Long relationship type id to its name for a JFace viewer, using an id-keyed map
 * supplied at construction and replaceable by setRelationshipTypeMap.
 */
package net.fenvinex.spikeclient.core.providers;

import java.util.Map;

import net.fenvinex.spike.spikeclient.jaxws.RelationshipTypeTO;

import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.swt.graphics.Image;

public class RelationshipTypeIdLabelProvider extends LabelProvider {

	private Map<Long, RelationshipTypeTO> relationshipTypeMap;

	public RelationshipTypeIdLabelProvider(
			Map<Long, RelationshipTypeTO> relationshipTypes) {
		this.relationshipTypeMap = relationshipTypes;
	}

	@Override
	public Image getImage(Object element) {
		return null;
	}

	@Override
	public String getText(Object element) {
		String returnValue = "";
		// The map is read on each call, so after the setter swaps it, the next refresh labels ids
		// from the new map. A null map, a null or non-Long element and an unknown id all give "".
		if ((relationshipTypeMap != null) && (element != null)) {
			if (element instanceof Long) {
				RelationshipTypeTO relationshipType = relationshipTypeMap.get(element);
				if (relationshipType != null) {
					returnValue = relationshipType.getName();
				}
			}
		}
		return returnValue;
	}

	public void setRelationshipTypeMap(Map<Long, RelationshipTypeTO> relationshipTypes) {
		this.relationshipTypeMap = relationshipTypes;
	}
}
