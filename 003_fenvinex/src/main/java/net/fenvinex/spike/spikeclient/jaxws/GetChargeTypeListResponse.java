package net.fenvinex.spike.spikeclient.jaxws;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for getChargeTypeListResponse complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getChargeTypeListResponse", propOrder = {
    "_return"
})
public class GetChargeTypeListResponse {

    // With field access, JAXB fills this list directly during unmarshalling. The wire name return
    // cannot be a Java identifier, so the field is named _return.
    @XmlElement(name = "return")
    protected List<ChargeTypeTO> _return;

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
     * {@link ChargeTypeTO }
     * 
     * 
     */
    public List<ChargeTypeTO> getReturn() {
        // Never returns null. A missing list is replaced by an empty one, which is then stored and
        // returned again on later calls.
        if (_return == null) {
            _return = new ArrayList<ChargeTypeTO>();
        }
        return this._return;
    }

}
