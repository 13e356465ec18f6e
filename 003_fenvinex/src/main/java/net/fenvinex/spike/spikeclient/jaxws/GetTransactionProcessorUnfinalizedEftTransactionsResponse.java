package net.fenvinex.spike.spikeclient.jaxws;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Wraps the list returned by the call. The field is bound directly, and the type name must match
 * the schema.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getTransactionProcessorUnfinalizedEftTransactionsResponse", propOrder = {
    "_return"
})
public class GetTransactionProcessorUnfinalizedEftTransactionsResponse {

    // The element is called return, a Java keyword, which is why the field carries a leading
    // underscore.
    @XmlElement(name = "return")
    protected List<EftTransactionTO> _return;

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
     * {@link EftTransactionTO }
     * 
     * 
     */
    public List<EftTransactionTO> getReturn() {
        // The list is created on first access, so callers never get null. An absent element and an
        // empty list read the same here.
        if (_return == null) {
            _return = new ArrayList<EftTransactionTO>();
        }
        return this._return;
    }

}
