package net.fenvinex.spike.spikeclient.jaxws;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for getChildHealthConditionsResponse complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getChildHealthConditionsResponse", propOrder = {
    "_return"
})
public class GetChildHealthConditionsResponse {

    // Bound to repeated return elements. propOrder lists this field as _return, so renaming the
    // field requires updating propOrder.
    @XmlElement(name = "return")
    protected List<ChildHealthConditionTO> _return;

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
     * {@link ChildHealthConditionTO }
     * 
     * 
     */
    public List<ChildHealthConditionTO> getReturn() {
        // Returns the stored list, creating it once if absent. To callers, a response with zero
        // conditions looks the same as one without the element.
        if (_return == null) {
            _return = new ArrayList<ChildHealthConditionTO>();
        }
        return this._return;
    }

}
