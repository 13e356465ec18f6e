package net.fenvinex.spike.spikeclient.jaxws;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for getChildRegistrationsByAccountResponse complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getChildRegistrationsByAccountResponse", propOrder = {
    "_return"
})
public class GetChildRegistrationsByAccountResponse {

    // Each ChildRegistrationTO is a separate return element. The field cannot be named return, so
    // that name is given in the annotation, and propOrder lists the field as _return.
    @XmlElement(name = "return")
    protected List<ChildRegistrationTO> _return;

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
     * {@link ChildRegistrationTO }
     * 
     * 
     */
    public List<ChildRegistrationTO> getReturn() {
        // Never returns null. The same stored list is returned on each call, and an absent return
        // element yields an empty list.
        if (_return == null) {
            _return = new ArrayList<ChildRegistrationTO>();
        }
        return this._return;
    }

}
