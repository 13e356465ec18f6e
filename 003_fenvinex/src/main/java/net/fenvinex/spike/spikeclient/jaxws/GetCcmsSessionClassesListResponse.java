package net.fenvinex.spike.spikeclient.jaxws;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for getCcmsSessionClassesListResponse complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="getCcmsSessionClassesListResponse">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="return" type="{http://service.ws.ccs.dta.gov.au/}ccmsSessionClassTO" maxOccurs="unbounded" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getCcmsSessionClassesListResponse", propOrder = {
    "_return"
})
public class GetCcmsSessionClassesListResponse {

    // The field is called _return since return is reserved in Java, and the annotation maps it
    // back to the element name. propOrder names the field, so renaming it means changing propOrder
    // too. JAXB sets the field directly.
    @XmlElement(name = "return")
    protected List<CcmsSessionClassTO> _return;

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
     * {@link CcmsSessionClassTO }
     * 
     * 
     */
    public List<CcmsSessionClassTO> getReturn() {
        // Lazily created so callers always get a list. A reply with no return elements (minOccurs
        // 0) then gives an empty list, never null.
        if (_return == null) {
            _return = new ArrayList<CcmsSessionClassTO>();
        }
        return this._return;
    }

}
