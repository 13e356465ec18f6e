package net.fenvinex.spikeclient.core.editors;

import net.fenvinex.spike.spikeclient.jaxws.SimpleGroupTO;
import net.fenvinex.spikeclient.core.Messages;
import net.fenvinex.spikeclient.webservices.Activator;

import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.IMemento;
import org.eclipse.ui.IPersistableElement;

/**
 * EditorInput for a group.
 * 
 * This uses the group id. The core group editor mechanism provides a list of opened EditorInputs
 * and will check if an editor has already been opened with the same EditorInput.
 * 
 *
 */
public class GroupEditorInput implements IEditorInput {

    /**
     * The only identity of this input: equals and the persisted memento both use it.
     */
    private Long groupID;

    public GroupEditorInput(Long groupID) {
        this.groupID = groupID;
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
        return new String("Group ID : " + groupID);
    }

    @Override
    public IPersistableElement getPersistable() {

        // This returns an IPersistableElement with code to recreate the element based on the ID.
        // To do this we use an instance of the nested class, to avoid creating a new class for the
        // implementation.
        return new IPersistableElement() {

            // Save the GroupID in the IMemento. This is then passed back to the WorkBench's
            // GroupEditorInputFactory to create a new instance.
            @Override
            public void saveState(IMemento memento) {
                // The id is stored as an int under "groupid", the key GroupEditorInputFactory
                // reads back.
                memento.putInteger("groupid", groupID.intValue());
            }

            @Override
            public String getFactoryId() {
                return GroupEditorInputFactory.class.getName();
            }
        };
    }

    @Override
    public String getToolTipText() {
        String toolTip;
        // The group is fetched from the client on every call. A null result shows the "Unknown"
        // message.
        SimpleGroupTO group = Activator.getDefault()
                .getClient().getSimpleGroupTO(groupID);
        if (group == null) {
            toolTip = Messages.getString("Unknown");
        } else {
            toolTip = group.getName() + " - " + group.getId();
        }
        return toolTip;
    }

    @Override
    public Object getAdapter(@SuppressWarnings("rawtypes") Class adapter) {
        // declare that this input can be adapted to the GroupID
        if (adapter == Long.class) {
            return groupID;
        }
        return null;
    }


    @Override
    public boolean equals(Object obj) {
        if (obj instanceof GroupEditorInput){
            // Long.equals only matches another Long of the same value, so this needs the other
            // input's Long adapter. For example, Long 5 equals Long 5.
            return groupID.equals(((GroupEditorInput)obj).getAdapter(Long.class));
        }
        return false;
    }

    @Override
    public int hashCode() {
        return groupID == null ? 0 : groupID.hashCode();
    }

}
