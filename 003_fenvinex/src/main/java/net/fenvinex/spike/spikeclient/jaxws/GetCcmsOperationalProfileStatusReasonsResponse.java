package net.fenvinex.spike.spikeclient.jaxws;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for getCcmsOperationalProfileStatusReasonsResponse complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="getCcmsOperationalProfileStatusReasonsResponse">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="return" type="ccmsOperationalProfileStatusReasonTO" maxOccurs="unbounded" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getCcmsOperationalProfileStatusReasonsResponse", propOrder = {
    "_return"
})
public class GetCcmsOperationalProfileStatusReasonsResponse {

    // Maps the repeated "return" element; the field is named _return only because return cannot be
    // a Java identifier. With field access, JAXB fills the field directly rather than going
    // through getReturn.
    @XmlElement(name = "return")
    protected List<CcmsOperationalProfileStatusReasonTO> _return;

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
     * {@link CcmsOperationalProfileStatusReasonTO }
     * 
     * 
     */
    public List<CcmsOperationalProfileStatusReasonTO> getReturn() {
        // Substitutes an empty list for null, so callers can iterate without a null check. An
        // answer with zero reasons and an empty list look the same.
        if (_return == null) {
            _return = new ArrayList<CcmsOperationalProfileStatusReasonTO>();
        }
        return this._return;
    }

}
