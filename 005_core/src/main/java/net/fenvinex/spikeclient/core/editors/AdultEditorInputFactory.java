/*
 * Rebuilds adult editor inputs from saved state by reading the "adultid" integer, handing back one
 * cached input per id.
 */
package net.fenvinex.spikeclient.core.editors;

import java.util.HashMap;

import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.ui.IElementFactory;
import org.eclipse.ui.IMemento;

public class AdultEditorInputFactory implements IElementFactory{

	/* stops multiple editor for the same object */
	HashMap<Integer, AdultEditorInput> editorinputs = new HashMap<Integer, AdultEditorInput>();
	
	public IAdaptable createElement(IMemento memento) {
		Integer adultId  = memento.getInteger("adultid");
		// Two mementos with adultid 7 both return the same cached instance; the map is never
		// cleared here.
		AdultEditorInput input = editorinputs.get(adultId);
		if(input == null){
			input = new AdultEditorInput(adultId.longValue());
			editorinputs.put(adultId, input);
		}
		return input;
	}

}
