/*
 * Names an organisation editor by organisation id, which OrganisationEditor can read back through
 * getAdapter(Long.class). Two inputs are equal when their ids are equal, and an input can be saved
 * as a memento that OrganisationEditorInputFactory turns back into an input.
 */
package net.fenvinex.spikeclient.core.editors;

import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.IMemento;
import org.eclipse.ui.IPersistableElement;

public class OrganisationEditorInput implements IEditorInput {

    private Long organisationID;
    
    public OrganisationEditorInput(Long organisationID) {
        this.organisationID = organisationID;
    }

    @Override
	public boolean exists() {
        return false;
    }

    @Override
	public ImageDescriptor getImageDescriptor() {
        return ImageDescriptor.getMissingImageDescriptor();
    }

    @Override
	public String getName() {
        // Id 42 gives "Organisation ID : 42".
        return new String("Organisation ID : " + organisationID);
    }

    @Override
	public IPersistableElement getPersistable() {
        return new IPersistableElement() {
                @Override
				public void saveState(IMemento memento) {
                        // Saves the id as an int under "organisationid": ids above
                        // Integer.MAX_VALUE wrap, so 2147483648 is stored as -2147483648, and a
                        // null id throws when unboxed.
                        memento.putInteger("organisationid", (int) (long) organisationID); //$NON-NLS-1$
                }
                @Override
				public String getFactoryId() {
                        // The workbench uses this factory id to find
                        // OrganisationEditorInputFactory when restoring the memento.
                        return OrganisationEditorInputFactory.class.getName();
                }
        };
    }

    @Override
	public String getToolTipText() {
        return ""; //$NON-NLS-1$
    }

    @Override
	@SuppressWarnings("rawtypes")
	public Object getAdapter(Class adapter) {
        if (adapter == Long.class)
            return organisationID;
        return null;
    }
	
    
    
    @Override
	public boolean equals(Object arg0) {
        // Needs a non-null id on this input; the other input's id is read through its Long
        // adapter.
        return (arg0 instanceof OrganisationEditorInput) ? organisationID.equals(((OrganisationEditorInput) arg0).getAdapter(Long.class)) : false;        
    }

    @Override
    public int hashCode() {
        // Kept in line with equals, so equal ids give equal hash codes; a null id hashes to 0.
        return organisationID == null ? 0 : organisationID.hashCode();
    }

}
