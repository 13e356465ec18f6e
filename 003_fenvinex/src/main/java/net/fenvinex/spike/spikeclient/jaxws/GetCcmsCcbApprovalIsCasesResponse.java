package net.fenvinex.spike.spikeclient.jaxws;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for getCcmsCcbApprovalIsCasesResponse complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="getCcmsCcbApprovalIsCasesResponse">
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
@XmlType(name = "getCcmsCcbApprovalIsCasesResponse", propOrder = { "_return" })
public class GetCcmsCcbApprovalIsCasesResponse {

    // Repeated return elements are gathered here in document order as CcmsIsCaseTO entries.
    @XmlElement(name = "return")
    protected List<CcmsIsCaseTO> _return;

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
     * {@link CcmsIsCaseTO }
     * 
     * 
     */
    public List<CcmsIsCaseTO> getReturn() {
        // Guarantees a non-null list. With no return elements in the response the field can be
        // null; this creates an empty list once and keeps returning it, so edits through it stay
        // on this object.
        if (_return == null) {
            _return = new ArrayList<CcmsIsCaseTO>();
        }
        return this._return;
    }

}
