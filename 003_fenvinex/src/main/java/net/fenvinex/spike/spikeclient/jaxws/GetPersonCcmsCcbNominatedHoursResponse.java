package net.fenvinex.spike.spikeclient.jaxws;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for getPersonCcmsCcbNominatedHoursResponse complex type.
 *
 * <p>The following schema fragment specifies the expected content contained within this class.
 *
 * <pre>
 * &lt;complexType name="getPersonCcmsCcbNominatedHoursResponse">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="return" type="ccmsCcbNominatedHoursTO" maxOccurs="unbounded" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 *
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getPersonCcmsCcbNominatedHoursResponse", propOrder = {
    "_return"
})
public class GetPersonCcmsCcbNominatedHoursResponse {

    // The wire name is "return", which is a Java keyword. propOrder refers to the field name
    // _return, so renaming the field needs both updated.
    @XmlElement(name = "return")
    protected List<CcmsCcbNominatedHoursTO> _return;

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
     * {@link CcmsCcbNominatedHoursTO }
     * 
     * 
     */
    public List<CcmsCcbNominatedHoursTO> getReturn() {
        // The list is built lazily so callers never see null. No return elements in the reply and
        // an empty list are indistinguishable.
        if (_return == null) {
            _return = new ArrayList<CcmsCcbNominatedHoursTO>();
        }
        // The same list is returned on every call. With no setter, changes made through it are
        // what gets marshalled.
        return this._return;
    }

}
