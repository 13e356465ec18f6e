package net.fenvinex.spikeclient.core.editors;

import java.util.HashMap;

import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.ui.IElementFactory;
import org.eclipse.ui.IMemento;

/**
 * The GroupEditorInputFactory is an SPI (elementFactory extension point) which can take a serialized
 * EditorInput (from the IPersistableElement returned from GroupEditorInput#getPersistable())  and create the 
 * EditorInput.     
 * 
 *
 */
public class GroupEditorInputFactory implements IElementFactory {

  /**
   * One input per id, kept for this factory's lifetime. Repeated restores of the same id return
   * the same instance.
   */
  HashMap<Integer,GroupEditorInput> editorinputs = new HashMap<Integer,GroupEditorInput>();
  
  @Override
  public IAdaptable createElement(IMemento memento) {
    // Get the GroupID from the IMemento
    Integer groupId = memento.getInteger("groupid");
    
    // Acquire an instance of GroupEditorInput based on the supplied ID
    GroupEditorInput input = editorinputs.get(groupId);
    if (input == null) {
      input = new GroupEditorInput(groupId.longValue());
      // Cached under the Integer key read from the memento, while the input itself holds the value
      // widened to long.
      editorinputs.put(groupId, input);
    }
    return input;
  }
}
