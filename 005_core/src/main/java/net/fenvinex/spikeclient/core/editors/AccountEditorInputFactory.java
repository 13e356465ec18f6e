/*
 * Rebuilds account editor inputs from a saved memento by reading its "accountid" integer, caching
 * one input per id in this factory so repeated restores return the same object.
 */
package net.fenvinex.spikeclient.core.editors;

import java.util.HashMap;

import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.ui.IElementFactory;
import org.eclipse.ui.IMemento;

public class AccountEditorInputFactory implements IElementFactory{
    HashMap<Integer,AccountEditorInput> editorinputs = new HashMap<Integer,AccountEditorInput>();

    public IAdaptable createElement(IMemento memento){
        Integer accountId = memento.getInteger("accountid");
        AccountEditorInput input = editorinputs.get(accountId);
        if (input == null) {
            // The Integer id is widened to a Long for the input's constructor.
            input = new AccountEditorInput(accountId.longValue());
            editorinputs.put(accountId, input);
        }
        return input;

    }

}
