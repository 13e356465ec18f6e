/*
 * Represents an administration unit in the editor system by its Long id alone. Equality and hash
 * code use only that id, so the workbench treats two inputs with the same id as the same editor.
 * getPersistable writes the id under a fixed memento key, and AdministrationUnitEditorInputFactory
 * reads that key to rebuild the input. The tooltip asks the web service for the unit on every
 * call.
 */
package net.fenvinex.spikeclient.core.editors;

import net.fenvinex.spike.spikeclient.jaxws.SimpleAdministrationUnitTO;
import net.fenvinex.spikeclient.core.Messages;
import net.fenvinex.spikeclient.webservices.Activator;
import net.fenvinex.spikeclient.webservices.SpikeWSClient;

import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.IMemento;
import org.eclipse.ui.IPersistableElement;

public class AdministrationUnitEditorInput implements IEditorInput {

	/**
	 * This id is the input's whole identity. Other classes read it through getAdapter(Long.class).
	 */
	private Long administrationUnitID;

	public AdministrationUnitEditorInput(Long accountId) {
		administrationUnitID = accountId;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see org.eclipse.ui.IEditorInput#exists()
	 */
	public boolean exists() {
		// XXX: hard coded
		return false;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see org.eclipse.ui.IEditorInput#getImageDescriptor()
	 */
	public ImageDescriptor getImageDescriptor() {
		// XXX: hard coded
		return ImageDescriptor.getMissingImageDescriptor();
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see org.eclipse.ui.IEditorInput#getName()
	 */
	public String getName() {
		// An id of 42 gives the name "AdministrationUnit ID : 42".
		return new String("AdministrationUnit ID : "
				+ this.administrationUnitID);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see org.eclipse.ui.IEditorInput#getPersistable()
	 */
	public IPersistableElement getPersistable() {
		return new IPersistableElement() {

			public void saveState(IMemento memento) {
				// The key must match the one AdministrationUnitEditorInputFactory reads. The id is
				// stored as an int through intValue.
				memento.putInteger("administrationUnitid",
						administrationUnitID.intValue());
			}

			public String getFactoryId() {
				return AdministrationUnitEditorInputFactory.class.getName();
			}
		};
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see org.eclipse.ui.IEditorInput#getToolTipText()
	 */
	public String getToolTipText() {

		// Each tooltip request makes a fresh web service lookup. Nothing is cached here.
		SpikeWSClient webserviceClient = Activator.getDefault().getClient();

		SimpleAdministrationUnitTO administrationUnit = webserviceClient
				.getSimpleAdministrationUnitTO(administrationUnitID);

		// When the service finds no unit, the "Unknown" message is used. Otherwise the tooltip
		// reads name, then " - ", then id.
		String toolTip = administrationUnit == null ? Messages.getString("Unknown")
				: administrationUnit.getName() + " - " + administrationUnit.getId();

		return toolTip;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see org.eclipse.core.runtime.IAdaptable#getAdapter(java.lang.Class)
	 */
	@SuppressWarnings("unchecked")
	public Object getAdapter(Class adapter) {
		// Long is the only adapter type answered, and equals depends on it to reach the other
		// input's id.
		if (adapter == Long.class) {
			return this.administrationUnitID;
		}
		return null;
	}

	@Override
	public boolean equals(Object arg0) {
		if (arg0 instanceof AdministrationUnitEditorInput) {
			// Two inputs are equal when their ids are equal. An input of any other type is never
			// equal to this one.
			return administrationUnitID
					.equals(((AdministrationUnitEditorInput) arg0)
							.getAdapter(Long.class));
		}
		return false;
	}

	@Override
	public int hashCode() {
		// A null id hashes to 0. A non-null id uses Long's hash, which agrees with equals.
		return administrationUnitID == null ? 0 : administrationUnitID.hashCode();
	}
}
