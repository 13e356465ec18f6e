package net.fenvinex.spike.spikeclient.jaxws;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Wraps the list of ids returned by the call.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getUserAccountPermissionsResponse", propOrder = {
    "_return"
})
public class GetUserAccountPermissionsResponse {

    // Each Long in the list becomes one repeated return element.
    @XmlElement(name = "return", type = Long.class)
    protected List<Long> _return;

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
     * {@link Long }
     * 
     * 
     */
    public List<Long> getReturn() {
        // Created on first access, so this never returns null. Absent and empty cannot be told
        // apart.
        if (_return == null) {
            _return = new ArrayList<Long>();
        }
        return this._return;
    }

}
