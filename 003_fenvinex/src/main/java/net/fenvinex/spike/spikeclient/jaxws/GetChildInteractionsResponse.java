package net.fenvinex.spike.spikeclient.jaxws;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for getChildInteractionsResponse complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getChildInteractionsResponse", propOrder = {
    "_return"
})
public class GetChildInteractionsResponse {

    // Each ChildInteractionTO arrives as its own return element and is kept in that order. The
    // field is named _return because return is reserved in Java.
    @XmlElement(name = "return")
    protected List<ChildInteractionTO> _return;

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
     * {@link ChildInteractionTO }
     * 
     * 
     */
    public List<ChildInteractionTO> getReturn() {
        // Created lazily and stored, so repeated calls return the same list. There is no setter,
        // so callers edit the contents in place.
        if (_return == null) {
            _return = new ArrayList<ChildInteractionTO>();
        }
        return this._return;
    }

}
