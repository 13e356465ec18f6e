package net.fenvinex.spike.spikeclient.jaxws;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for getCcmsCcbApprovalFeeSetsResponse complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="getCcmsCcbApprovalFeeSetsResponse">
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
@XmlType(name = "getCcmsCcbApprovalFeeSetsResponse", propOrder = { "_return" })
public class GetCcmsCcbApprovalFeeSetsResponse {

    // One CcmsFeeSetTO per return element in the response body. JAXB assigns the field directly.
    @XmlElement(name = "return")
    protected List<CcmsFeeSetTO> _return;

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
     * {@link CcmsFeeSetTO }
     * 
     * 
     */
    public List<CcmsFeeSetTO> getReturn() {
        // getReturn never returns null: a missing list is replaced with an empty one here. Later
        // calls return that same instance, so additions made through it are kept on this object.
        if (_return == null) {
            _return = new ArrayList<CcmsFeeSetTO>();
        }
        return this._return;
    }

}
