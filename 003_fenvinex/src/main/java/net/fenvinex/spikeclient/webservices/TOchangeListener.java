package net.fenvinex.spikeclient.webservices;

/**
 * Implement this interface if your class holds Transfer objects and must be
 * notified if the system it receives updates about a Transfer object it has
 * 
 *
 * Implementer must make shure the listeners get notified if it's (Listener's)data
 * have been updated by some other object and restricting listener to notify if 
 * updated Transfer Object relation with the data Holded by the listener Object 
 * only
 * 
 * 
 * @param <TO>
 */
public interface TOchangeListener<TO> {

	/**
	 * indicates that the listener's data have changed
	 * 
	 * @param systemId the Id of the data that have changed. 
	 */
	public void tOHaveChanged(Long systemId);

	/**
	 * @return the data TO holded by the listener object according to which
	 * 	changes of data are to be notified
	 */
	public TO getListenerCurrentTO();

}
