package net.fenvinex.spikeclient.webservices;

/**
 * Notified when the data list belonging to a TO has changed.
 */
public interface TOListChangeListener<TO> {

	/**
	 * indicates that the listener's to data List have changed
	 * 
	 * @param listenerCurrentTO the TO of data List whose changes have been 
	 * 			notified. 
	 */
	public void tOListHasChanged(TO listenerCurrentTO);

}
