package net.fenvinex.spike.spikeclient.jaxws;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for getChildHealthConditionMedicationsResponse complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getChildHealthConditionMedicationsResponse", propOrder = {
    "_return"
})
public class GetChildHealthConditionMedicationsResponse {

    // Each ChildHealthConditionMedicationTO is read into this field as a separate return element.
    // The underscore is there only because return is a Java keyword.
    @XmlElement(name = "return")
    protected List<ChildHealthConditionMedicationTO> _return;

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
     * {@link ChildHealthConditionMedicationTO }
     * 
     * 
     */
    public List<ChildHealthConditionMedicationTO> getReturn() {
        // No setter exists, so the contents can only be changed through this live list. It is
        // created empty on first access when nothing was unmarshalled.
        if (_return == null) {
            _return = new ArrayList<ChildHealthConditionMedicationTO>();
        }
        return this._return;
    }

}
