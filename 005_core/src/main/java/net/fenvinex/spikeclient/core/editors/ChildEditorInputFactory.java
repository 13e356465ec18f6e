/*
 * Rebuilds ChildEditorInput objects from a saved memento by reading its "childid" integer, and
 * keeps one input per id in this factory's map, so restoring the same id again returns the same
 * instance.
 */
package net.fenvinex.spikeclient.core.editors;

import java.util.HashMap;

import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.ui.IElementFactory;
import org.eclipse.ui.IMemento;

public class ChildEditorInputFactory implements IElementFactory {

  HashMap<Integer,ChildEditorInput> editorinputs = new HashMap<Integer,ChildEditorInput>();
  
  @Override
  public IAdaptable createElement(IMemento memento) {
    Integer childId = memento.getInteger("childid");
    
    ChildEditorInput input = editorinputs.get(childId);
    if (input == null) {
      input = new ChildEditorInput(childId.longValue());
      editorinputs.put(childId, input);
    }
    return input;
  }
}
