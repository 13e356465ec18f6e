package net.fenvinex.spikeclient.core.editors;

import net.fenvinex.spike.spikeclient.jaxws.SimpleAccountTO;
import net.fenvinex.spikeclient.core.Messages;
import net.fenvinex.spikeclient.webservices.Activator;

import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.IMemento;
import org.eclipse.ui.IPersistableElement;

/**
 * Identifies an account editor by account ID alone. equals compares the IDs through the Long
 * adapter.
 */
public class AccountEditorInput implements IEditorInput
{
    /**
     * Account ID
     */
    private Long accountID;

    /**
     * Creates a Account editor input
     *
     */
    public AccountEditorInput(final Long accountID) {
        this.accountID = accountID;
    }

    /**
     * Returns whether the Account input exists.
     * This information is used to determine whether an editor can be reopened
     * when the workbench is restarted
     *
     * @return boolean
     *            <code>true</code> if the element input exists,
     *            <code>false</code> otherwise.
     * @see org.eclipse.ui.IEditorInput#exists()
     */
    public boolean exists() {
        // Because this returns false, the workbench does not keep the input in its recently opened
        // list.
        return false;
    }

    /**
     * This information is used to show a graphical symbol for the input.
     * 
     * @return ImageDescriptor
     *            the descriptor, or <code>null</code> if there is none.
     * @see org.eclipse.ui.IEditorInput#getImageDescriptor()
     */
    public ImageDescriptor getImageDescriptor() {
        return ImageDescriptor.getMissingImageDescriptor();
    }

    /**
     * Returns the name of this input, built from the account ID.
     *
     * @return String
     *            the name string, never <code>null</code>
     * @see org.eclipse.ui.IEditorInput#getName()
     */
    public String getName() {
        // For example "Account ID : 42".
        return new String("Account ID : " + accountID);
    }

    /**
     * Returns an object which is the persistable state of this object.
     * This information is used for example for persisting the state of the
     * editor in a file.
     *
     * @return IPersistableElement
     *            the persistable element, or <code>null</code>
     *            if this object cannot be persisted.
     * @see org.eclipse.ui.IEditorInput#getPersistable()
     */
    public IPersistableElement getPersistable() {
        return new IPersistableElement() {
            public void saveState(final IMemento memento) {

                // The ID is saved as an int under "accountid", the key the factory reads back.
                // Only IDs in int range come back unchanged.
                memento.putInteger("accountid",accountID.intValue());
             }

            public String getFactoryId() {
                // The restore step uses this factory ID, so it must stay equal to the factory's
                // class name.
                return AccountEditorInputFactory.class.getName();
            }
        };

    }

    /**
     * Returns the tool tip text for this editor input. This text is used
     * to differentiate between two editor inputs that have the same name.
     * This information is used for example for showing in the tool tip 
     * for the tab of the editors.
     *
     * @return String
     *            The tool tip string, never <code>null</code>.
     * @see org.eclipse.ui.IEditorInput#getToolTipText()
     */
    public String getToolTipText() {
        
    	// Each tooltip request calls the web service. If no account is returned, the "Unknown"
    	// message is shown; otherwise the text is e.g. "Savings - 42".
    	SimpleAccountTO account = Activator.getDefault().getClient().getSimpleAccountTO(this.accountID);
    	String toolTip = account == null ? Messages.getString("Unknown") : account.getName() + " - " + account.getId();
		return toolTip ;
    }

    /**
	 * Adapts this input to its account ID
	 */
	@SuppressWarnings("unchecked")
	public Object getAdapter(Class adapter) {
		// Only Long is supported, and it yields the account ID. Any other class gives null.
		if (adapter == Long.class) {
				return accountID;
		} else {
				return null;
		}
	}
	
	@Override
	public boolean equals(Object other) {
		if (other instanceof AccountEditorInput) {
			return accountID.equals(((AccountEditorInput)other).getAdapter(Long.class));
		} else {
			return false;
		}
	}

	@Override
	public int hashCode() {
		return accountID == null ? 0 : accountID.hashCode();
	}

}
