package net.fenvinex.spike.spikeclient.jaxws;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Wraps the list returned by the call. The field is bound directly.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getUserPermissionsListResponse", propOrder = {
    "_return"
})
public class GetUserPermissionsListResponse {

    // return is a Java keyword, so the field carries an underscore and the element name is set
    // here.
    @XmlElement(name = "return")
    protected List<UserPermissionTO> _return;

    /**
     * Gets the value of the return property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the return property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getReturn().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link UserPermissionTO }
     * 
     * 
     */
    public List<UserPermissionTO> getReturn() {
        // Lazily created, so this never returns null. A missing element gives an empty list.
        if (_return == null) {
            _return = new ArrayList<UserPermissionTO>();
        }
        return this._return;
    }

}
