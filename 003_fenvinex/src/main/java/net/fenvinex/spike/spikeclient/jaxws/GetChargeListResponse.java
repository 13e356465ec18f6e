package net.fenvinex.spike.spikeclient.jaxws;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for getChargeListResponse complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getChargeListResponse", propOrder = {
    "_return"
})
public class GetChargeListResponse {

    // Named _return because return is a Java keyword, but the XML element is still called return.
    // Each list entry is written as one return element.
    @XmlElement(name = "return")
    protected List<SimpleChargeTO> _return;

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
     * {@link SimpleChargeTO }
     * 
     * 
     */
    public List<SimpleChargeTO> getReturn() {
        // Created on first call, so callers always get a list. An absent response list and an
        // empty one both read as empty.
        if (_return == null) {
            _return = new ArrayList<SimpleChargeTO>();
        }
        return this._return;
    }

}
