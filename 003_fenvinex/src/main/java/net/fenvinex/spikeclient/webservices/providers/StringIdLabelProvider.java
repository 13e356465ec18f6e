/*
 * Looks up a String key in a String-to-String map and shows the mapped text. The map can be
 * replaced through setMap.
 */
package net.fenvinex.spikeclient.webservices.providers;

import java.util.Map;

import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.swt.graphics.Image;

public class StringIdLabelProvider extends LabelProvider {
	
	private Map<String, String> map;
	
	/**
	 * Constructor
	 * @param map Map<String, String>
	 */
	public StringIdLabelProvider(Map<String, String> map) { this.map = map; }
	
	@Override public Image getImage(Object element) { return null; }
	
	@Override public String getText(Object element) {
		
		String returnValue = "";
		
		// The instanceof test also rejects null, and a key absent from the map gives "" rather
		// than null. With "A" mapped to "Active", "A" gives "Active" and "B" gives "".
		if(map != null && (element instanceof String)) {
			
			String value = map.get(element);
			
			if(value != null) returnValue = value;
		}
		
		return returnValue;
	}
	
	/**
	 * setMap 
	 * @param map Map<String, String>
	 * 
	 */
	public void setMap(Map<String, String> map) { this.map = map; }
}
