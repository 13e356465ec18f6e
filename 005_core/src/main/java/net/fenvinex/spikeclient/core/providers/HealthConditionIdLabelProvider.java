/*
 * Maps a Long health condition id to that condition's name for display in a JFace viewer. The
 * lookup map comes from the constructor and can be replaced with setHealthConditionMap, so later
 * labels follow the new map.
 */
package net.fenvinex.spikeclient.core.providers;

import java.util.Map;

import net.fenvinex.spike.spikeclient.jaxws.HealthConditionTO;

import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.swt.graphics.Image;

public class HealthConditionIdLabelProvider extends LabelProvider {

	private Map<Long,HealthConditionTO>  healthConditionMap;
	
	public HealthConditionIdLabelProvider(
			Map<Long, HealthConditionTO> healthConditionReasonMap) {
			this.healthConditionMap = healthConditionReasonMap;
	}

	@Override
	public Image getImage(Object element) {
		return null;
	}

	@Override
	public String getText(Object element) {
		String returnValue = "";
		if ((healthConditionMap != null ) && (element instanceof Long)) {
			HealthConditionTO healthCondition = healthConditionMap.get(element);
			// A condition that is found but has a null name still yields the empty string, so the
			// viewer never receives null text.
			if ((healthCondition != null ) && (healthCondition.getName() != null ))
  			    returnValue = healthCondition.getName();
		}
		return returnValue;
		
	}

	public void setHealthConditionMap(Map<Long, HealthConditionTO> healthConditionReasonMap) {
		this.healthConditionMap = healthConditionReasonMap;
		
	}

}
