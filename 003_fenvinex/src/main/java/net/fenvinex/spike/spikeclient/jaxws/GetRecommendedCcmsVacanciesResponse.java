package net.fenvinex.spike.spikeclient.jaxws;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for getRecommendedCcmsVacanciesResponse complex type.
 *
 * <p>The following schema fragment specifies the expected content contained within this class.
 *
 * <pre>
 * &lt;complexType name="getRecommendedCcmsVacanciesResponse">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="return" type="ccmsVacancyTO" maxOccurs="unbounded" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 *
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getRecommendedCcmsVacanciesResponse", propOrder = {
    "_return"
})
public class GetRecommendedCcmsVacanciesResponse {

    // The wire name "return" is given by annotation because it is a Java keyword. propOrder uses
    // the field name _return, so change both together.
    @XmlElement(name = "return")
    protected List<CcmsVacancyTO> _return;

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
     * {@link CcmsVacancyTO }
     * 
     * 
     */
    public List<CcmsVacancyTO> getReturn() {
        // The list is created lazily so callers never see null. No return elements in the reply
        // leaves it empty.
        if (_return == null) {
            _return = new ArrayList<CcmsVacancyTO>();
        }
        // This is the live list, not a copy. With no setter, adding to or clearing it is the only
        // way to change the marshalled content.
        return this._return;
    }

}
