package net.fenvinex.spike.spikeclient.jaxws;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for getCcmsVacancyAgeGroupListResponse complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="getCcmsVacancyAgeGroupListResponse">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="return" type="{http://service.ws.ccs.dta.gov.au/}ccmsVacancyAgeGroupTO" maxOccurs="unbounded" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getCcmsVacancyAgeGroupListResponse", propOrder = {
    "_return"
})
public class GetCcmsVacancyAgeGroupListResponse {

    // Java forbids a field called return, hence _return, while the annotation keeps the XML name
    // return. propOrder names this field, so a rename must be mirrored there. JAXB binds the field
    // directly, not through the getter.
    @XmlElement(name = "return")
    protected List<CcmsVacancyAgeGroupTO> _return;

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
     * {@link CcmsVacancyAgeGroupTO }
     * 
     * 
     */
    public List<CcmsVacancyAgeGroupTO> getReturn() {
        // Built on first call so the getter never returns null. A reply carrying no age groups
        // (minOccurs 0) reads as an empty list.
        if (_return == null) {
            _return = new ArrayList<CcmsVacancyAgeGroupTO>();
        }
        return this._return;
    }

}
