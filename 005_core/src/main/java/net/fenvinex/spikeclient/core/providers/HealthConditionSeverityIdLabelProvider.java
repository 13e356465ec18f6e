/*
 * Gives the name of the health condition severity whose Long id is the viewer element. The names
 * come from an id-keyed map set at construction and replaceable through the setter.
 */
package net.fenvinex.spikeclient.core.providers;

import java.util.Map;

import net.fenvinex.spike.spikeclient.jaxws.HealthConditionSeverityTO;

import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.swt.graphics.Image;

public class HealthConditionSeverityIdLabelProvider extends LabelProvider {

	private Map<Long,HealthConditionSeverityTO>  healthConditionSeverityMap;
	
	public HealthConditionSeverityIdLabelProvider(
			Map<Long, HealthConditionSeverityTO> healthConditionSeverityReasonMap) {
			this.healthConditionSeverityMap = healthConditionSeverityReasonMap;
	}

	@Override
	public Image getImage(Object element) {
		return null;
	}

	@Override
	public String getText(Object element) {
		String returnValue = "";
		// The instanceof test also rejects null, and the keys must be Long: an element of Integer
		// 3 misses a 3L key.
		if ((healthConditionSeverityMap != null ) && (element instanceof Long)) {
			HealthConditionSeverityTO healthConditionSeverity = healthConditionSeverityMap.get(element);
			// A missing entry and a null name both leave the empty-string default.
			if ((healthConditionSeverity != null ) && (healthConditionSeverity.getName() != null ))
  			    returnValue = healthConditionSeverity.getName();
		}
		return returnValue;
		
	}

	public void setHealthConditionSeverityMap(Map<Long, HealthConditionSeverityTO> healthConditionSeverityReasonMap) {
		this.healthConditionSeverityMap = healthConditionSeverityReasonMap;
		
	}

}
