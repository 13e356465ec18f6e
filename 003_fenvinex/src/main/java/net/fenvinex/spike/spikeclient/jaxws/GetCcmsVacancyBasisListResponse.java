package net.fenvinex.spike.spikeclient.jaxws;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for getCcmsVacancyBasisListResponse complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="getCcmsVacancyBasisListResponse">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="return" type="{http://service.ws.ccs.dta.gov.au/}ccmsVacancyBasisTO" maxOccurs="unbounded" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getCcmsVacancyBasisListResponse", propOrder = {
    "_return"
})
public class GetCcmsVacancyBasisListResponse {

    // The name _return avoids the Java keyword, and the annotation maps it to the element return.
    // propOrder lists _return, so renaming the field also means editing propOrder. JAXB fills the
    // field directly and may leave it null.
    @XmlElement(name = "return")
    protected List<CcmsVacancyBasisTO> _return;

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
     * {@link CcmsVacancyBasisTO }
     * 
     * 
     */
    public List<CcmsVacancyBasisTO> getReturn() {
        // A null field is replaced on first call, so callers always get a list. No basis items in
        // a reply (minOccurs 0) gives an empty list.
        if (_return == null) {
            _return = new ArrayList<CcmsVacancyBasisTO>();
        }
        return this._return;
    }

}
