/*
 * Feeds a JFace structured viewer. A collection input becomes an array of its elements, a map
 * input an array of its values, and any other input, null included, an empty array.
 */
package net.fenvinex.spikeclient.webservices.providers;

import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.Viewer;

public class TOListContentProvider implements IStructuredContentProvider {
	
	@SuppressWarnings("rawtypes")
	@Override public Object[] getElements(Object inputElement) {
		
		Object[] returnValue = null;
		
		if(inputElement != null) {
			
			// List and Set are both Collection, so the last test alone decides this branch.
			if(inputElement instanceof List || inputElement instanceof Set || inputElement instanceof Collection) {
				
				returnValue = ((Collection)inputElement).toArray();
				
			} else if(inputElement instanceof Map) {
				
				returnValue = ((Map)inputElement).values().toArray();
			}
		}
		
		// The viewer is never handed null; unsupported input simply shows no rows.
		if(returnValue == null) returnValue = new Object[0];
		
		return returnValue;
	}
	
	/**
	 * Holds no state, so dispose and inputChanged have nothing to do.
	 */
	@Override public void dispose() {}
	
	@Override public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {}
	
	
}
