package net.fenvinex.spike.spikeclient.jaxws;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for getCcsIsCaseServiceProvisionsResponse complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="getCcsIsCaseServiceProvisionsResponse">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="return" type="{http://service.ws.ccs.dta.gov.au/}ccsIsServiceProvisionTO" maxOccurs="unbounded" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getCcsIsCaseServiceProvisionsResponse", propOrder = {
    "_return"
})
public class GetCcsIsCaseServiceProvisionsResponse {

    // Java does not allow a field called return, hence _return, and the annotation maps it back to
    // the element return. propOrder names the field, so renaming it means editing propOrder as
    // well. JAXB writes the field directly.
    @XmlElement(name = "return")
    protected List<CcsIsServiceProvisionTO> _return;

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
     * {@link CcsIsServiceProvisionTO }
     * 
     * 
     */
    public List<CcsIsServiceProvisionTO> getReturn() {
        // Built on first access so the getter never returns null. A reply with zero service
        // provisions (minOccurs 0) reads as an empty list.
        if (_return == null) {
            _return = new ArrayList<CcsIsServiceProvisionTO>();
        }
        return this._return;
    }

}
