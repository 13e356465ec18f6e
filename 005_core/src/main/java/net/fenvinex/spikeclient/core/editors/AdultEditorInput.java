/*
 * Identifies an adult editor by a Long person id, which AdultEditor reads back through
 * getAdapter(Long.class). Two inputs with the same id are equal and hash alike, and the id is
 * saved as an integer under "adultid" for AdultEditorInputFactory to restore.
 */
package net.fenvinex.spikeclient.core.editors;

import net.fenvinex.spike.spikeclient.jaxws.SimplePersonTO;
import net.fenvinex.spikeclient.core.Messages;
import net.fenvinex.spikeclient.webservices.Activator;

import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.IMemento;
import org.eclipse.ui.IPersistableElement;

public class AdultEditorInput implements IEditorInput {
	
	private Long adultId;
	
	public AdultEditorInput(Long advertId){
		this.adultId = advertId;
	}
	
	public boolean exists() {
		return false;
	}

	public ImageDescriptor getImageDescriptor() {
		return ImageDescriptor.getMissingImageDescriptor();
	}

	public String getName() {
		return new String ("Adult ID : " +adultId);
	}

	public IPersistableElement getPersistable() {
		return new IPersistableElement(){
			public void saveState(IMemento memento) {
				memento.putInteger("adultid", AdultEditorInput.this.adultId.intValue());
			}
			public String getFactoryId(){
				return AdultEditorInputFactory.class.getName();
			}
		};
	}


	public String getToolTipText() {
		// Fetches from the web service on every call; a null result shows the "Unknown" message,
		// otherwise the result reads like "Ann Lee - 42".
		SimplePersonTO adult = Activator.getDefault().getClient().getSimplePersonTO(this.adultId);
		String toolTip = (adult == null) ? Messages.getString("Unknown") : adult.getFirstNames() + " " + adult.getLastName() +  " - " + adult.getId();
		return toolTip;
	}

	@SuppressWarnings("rawtypes")
	public Object getAdapter(Class adapter) {
		if(adapter == Long.class)
			return this.adultId;
		else
			return null;
	}

	public boolean equals(Object other) {
		if(other instanceof AdultEditorInput){
			// Compares ids only, so inputs for the same person match whatever the instance.
			return (adultId.equals(((AdultEditorInput) other).getAdapter(Long.class)));
		}else{
			return false;
		}
	}

	@Override
	public int hashCode() {
		return adultId == null ? 0 : adultId.hashCode();
	}



}
