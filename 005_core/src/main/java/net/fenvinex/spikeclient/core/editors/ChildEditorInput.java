package net.fenvinex.spikeclient.core.editors;

import net.fenvinex.spike.spikeclient.jaxws.SimpleChildTO;
import net.fenvinex.spikeclient.core.Messages;
import net.fenvinex.spikeclient.webservices.Activator;

import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.IMemento;
import org.eclipse.ui.IPersistableElement;

/**
 * Editor input for one child, identified only by its id. Two inputs with the same id are equal, so
 * the workbench can reuse an already open editor for that child.
 */
public class ChildEditorInput implements IEditorInput {
  
  private Long childID;

  public ChildEditorInput(Long childID){
    this.childID = childID;
  }

  @Override
  public boolean exists() {
    // Returning false keeps this input out of the workbench's recently opened list.
    return false;
  }

  @Override
  public ImageDescriptor getImageDescriptor() {
    return ImageDescriptor.getMissingImageDescriptor();
  }

  @Override
  public String getName() {
    return new String("Child ID : " + childID);
  }

  @Override
  public IPersistableElement getPersistable() {
    
    // This returns an IPersistableElement with code to recreate the element based on the ID.
    // To do this we use an instance of the nested class, to avoid creating a new class for the implementation.
    return new IPersistableElement(){

      // Save the ChildID in the IMemento. This is then passed back to the WorkBench's ChildEditorInputFactory to create a new instance.
      @Override
      public void saveState(IMemento memento) {
        // The id is stored as an int under "childid", the key ChildEditorInputFactory reads back.
        memento.putInteger("childid", childID.intValue());
      }

      @Override
      public String getFactoryId() {
        return ChildEditorInputFactory.class.getName();
      }};
  }

  @Override
  public String getToolTipText() {
    String toolTip;
    // The child is fetched from the client on every call. A null result shows the "Unknown"
    // message.
    SimpleChildTO child = Activator.getDefault().getClient().getSimpleChildTO(childID);
    if (child == null) {
      toolTip = Messages.getString("Unknown");
    }
    else {
      toolTip = child.getFirstNames() + " " + child.getLastName() + " - " + child.getId();
    }
    return toolTip;
  }

  @Override
  public Object getAdapter(Class adapter) {
    // declare that this input can be adapted to the ChildID  
    if (adapter == Long.class) {
      return childID;
    }
    return null;
  }

  @Override
  public int hashCode() {
    final int prime = 31;
    int result = 1;
    // Only childID takes part, matching equals. A null id gives 31 * 1 + 0 = 31.
    result = prime * result + ((childID == null) ? 0 : childID.hashCode());
    return result;
  }

  @Override
  public boolean equals(Object obj) {
    if (this == obj)
      return true;
    if (obj == null)
      return false;
    if (getClass() != obj.getClass())
      return false;
    ChildEditorInput other = (ChildEditorInput) obj;
    if (childID == null) {
      if (other.childID != null)
        return false;
    } else if (!childID.equals(other.childID))
      return false;
    return true;
  }


}
