/*
 * Rebuilds AdministrationUnitEditorInput objects from the memento key written by the input's
 * persistable element. Inputs are cached by id in a per-factory map, so restoring the same id
 * again returns the same object.
 */
package net.fenvinex.spikeclient.core.editors;

import java.util.HashMap;

import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.ui.IElementFactory;
import org.eclipse.ui.IMemento;

public class AdministrationUnitEditorInputFactory implements IElementFactory {

	/**
	 * Keyed by the int id read from the memento. The map only grows and is never cleared.
	 */
	HashMap<Integer, AdministrationUnitEditorInput> editorinputs = new HashMap<Integer, AdministrationUnitEditorInput>();

	/*
	 * (non-Javadoc)
	 * 
	 * @see org.eclipse.ui.IElementFactory#createElement(org.eclipse.ui.IMemento)
	 */
	public IAdaptable createElement(IMemento memento) {
		Integer administrationUnitId = memento.getInteger("administrationUnitid");
		AdministrationUnitEditorInput input = editorinputs.get(administrationUnitId);
		if (input == null) {
			// A new input is made only on the first restore of an id, widening the stored int back
			// to a Long.
			input = new AdministrationUnitEditorInput(administrationUnitId.longValue());
			editorinputs.put(administrationUnitId, input);
		}
		return input;
	}
}
