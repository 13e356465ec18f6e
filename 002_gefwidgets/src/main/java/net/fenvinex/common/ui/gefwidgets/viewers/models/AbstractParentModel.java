/*
 * Keeps an ordered list of children and tells listeners whenever that list changes. add, remove
 * and clear change the list and then call propertyChange, which fires a CHILDREN event with a null
 * old value and the live list as its new value. Because the old value is null,
 * PropertyChangeSupport delivers the event even when the list content is unchanged. The class is
 * itself a PropertyChangeListener, so it can be registered on another object to relay that
 * object's events as a children change.
 */
package net.fenvinex.common.ui.gefwidgets.viewers.models;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.util.ArrayList;
import java.util.List;

public class AbstractParentModel<CHILDREN> implements PropertyChangeListener
{
	//PropertyChangeSupport
	protected PropertyChangeSupport listeners = new PropertyChangeSupport(this);
	public static String PROP_CHILDREN = "CHILDREN";
	
	List<CHILDREN> childrenList = new ArrayList<CHILDREN>();
	
	public boolean add(CHILDREN element)
	{
		// The backing list is an ArrayList, whose add returns true, so duplicates are appended and
		// each add fires.
		if(childrenList.add(element))
		{
			propertyChange(null);
			return true;
		}
		return false;
	}
	
	public boolean remove(CHILDREN element)
	{
		// Removes only the first equal element; when nothing matches, it returns false and no
		// event fires.
		if(childrenList.remove(element))
		{
			propertyChange(null);
			return true;
		}
		return false;
	}
	
	public void clear()
	{
		childrenList.clear();
		// Fires even if the list was already empty.
		propertyChange(null);
	}
	
	
	public List<CHILDREN> getChildren()
	{
		// Returns the live list, so changes made through it fire no event.
		return childrenList;
	}
	
	/**
	 * Adds a property change listener for a certain property.
	 */
	public void addPropertyChangeListener(String propertyName,
			PropertyChangeListener listener) {
		listeners.addPropertyChangeListener(propertyName, listener);
	}
	
	void firePropertyChange(String propertyName, Object oldValue, Object newValue)
	{
		listeners.firePropertyChange(propertyName, oldValue, newValue);
	}
	
	/**
	 * Removes a property change listener.
	 * 
	 * @param listener
	 *            the property change listener, unable to be null.
	 */
	public void removePropertyChangeListener(String propertyName,
			PropertyChangeListener listener) {
		listeners.removePropertyChangeListener(propertyName, listener);
	}
	
	@Override
	public void propertyChange(PropertyChangeEvent evt) {
		firePropertyChange(PROP_CHILDREN, null, childrenList);
	}

}
