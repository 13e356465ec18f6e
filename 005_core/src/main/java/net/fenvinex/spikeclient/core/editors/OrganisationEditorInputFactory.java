/*
 * Turns a saved memento back into an organisation editor input, handing out the same input object
 * for each id seen before.
 */
package net.fenvinex.spikeclient.core.editors;

import java.util.HashMap;

import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.ui.IElementFactory;
import org.eclipse.ui.IMemento;

public class OrganisationEditorInputFactory implements IElementFactory {

	/**
	 * Lives only as long as this factory instance, keyed by the int id read from the memento.
	 */
	HashMap<Integer, OrganisationEditorInput> editorinputs = new HashMap<>();
		
	@Override
	public IAdaptable createElement(IMemento memento) {
        Integer organisationId = memento.getInteger("organisationid"); //$NON-NLS-1$
        OrganisationEditorInput oei = editorinputs.get(organisationId);
        // A memento without "organisationid" gives a null Integer, which throws here when cast to
        // long.
        if (oei == null) {
            oei = new OrganisationEditorInput((long) organisationId);
            editorinputs.put(organisationId, oei);
        }
        return oei;
	}

}
