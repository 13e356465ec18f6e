package net.fenvinex.spike.spikeclient.jaxws;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for getCcmsCcbApprovalOperationalProfilesResponse complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="getCcmsCcbApprovalOperationalProfilesResponse">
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
@XmlType(name = "getCcmsCcbApprovalOperationalProfilesResponse", propOrder = { "_return" })
public class GetCcmsCcbApprovalOperationalProfilesResponse {

    // Each return element in the response becomes one CcmsOperationalProfileTO here, kept in the
    // order received.
    @XmlElement(name = "return")
    protected List<CcmsOperationalProfileTO> _return;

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
     * {@link CcmsOperationalProfileTO }
     * 
     * 
     */
    public List<CcmsOperationalProfileTO> getReturn() {
        // Creates the list on demand, so getReturn is never null even for an empty response. The
        // returned list is the stored one, not a copy, and whatever it holds is what gets
        // marshalled.
        if (_return == null) {
            _return = new ArrayList<CcmsOperationalProfileTO>();
        }
        return this._return;
    }

}
