package net.fenvinex.spike.spikeclient.jaxws;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for getCcmsCcbApprovalListResponse complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="getCcmsCcbApprovalListResponse">
 * &lt;complexContent>
 * &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 * &lt;sequence>
 * &lt;element name="return" maxOccurs="unbounded" minOccurs="0"/>
 * &lt;/sequence>
 * &lt;/restriction>
 * &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getCcmsCcbApprovalListResponse", propOrder = { "_return" })
public class GetCcmsCcbApprovalListResponse {

    // Holds the CcmsCcbApprovalTO entries, one per return element. Field access means JAXB fills
    // this without going through getReturn.
    @XmlElement(name = "return")
    protected List<CcmsCcbApprovalTO> _return;

    /**
     * Gets the value of the return property.
     * 
     * &lt;p&gt;
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a &lt;CODE&gt;set&lt;/CODE&gt; method for the return property.
     * 
     * &lt;p&gt;
     * For example, to add a new item, do as follows:
     * &lt;pre&gt;
     *    getReturn().add(newItem);
     * &lt;/pre&gt;
     * 
     * 
     * &lt;p&gt;
     * Objects of the following type(s) are allowed in the list
     * {@link CcmsCcbApprovalTO }
     * 
     * 
     */
    public List<CcmsCcbApprovalTO> getReturn() {
        // The first call swaps null for a new empty list, so callers need no null check. There is
        // no setter, so replacing the contents means clearing and adding through this reference.
        if (_return == null) {
            _return = new ArrayList<CcmsCcbApprovalTO>();
        }
        return this._return;
    }

}
