/*
 * Wraps a repeatable list of CcmsVacancyTO items, each marshalled as its own arg0 element of the
 * updateCcmsVacancies XML type. Callers build the content by adding to the list that getArg0
 * returns, because there is no setter. UpdateCcmsVacanciesResponse has no fields, so the reply
 * carries no data.
 */
package net.fenvinex.spike.spikeclient.jaxws;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for updateCcmsVacancies complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="updateCcmsVacancies">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="arg0" type="ccmsVacancyTO" maxOccurs="unbounded" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "updateCcmsVacancies", propOrder = {
    "arg0"
})
public class UpdateCcmsVacancies {

    // Stays null until either the getter or JAXB assigns it, so code inside this class must go
    // through getArg0 rather than read the field.
    protected List<CcmsVacancyTO> arg0;

    /**
     * Gets the value of the arg0 property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the arg0 property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getArg0().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link CcmsVacancyTO }
     * 
     * 
     */
    public List<CcmsVacancyTO> getArg0() {
        // Lazy creation means callers never see null: on a fresh object, or after unmarshalling
        // XML with zero arg0 elements, they receive an empty list instead.
        if (arg0 == null) {
            arg0 = new ArrayList<CcmsVacancyTO>();
        }
        // Hands out the live list, so adding two items to it yields two arg0 elements, marshalled
        // in insertion order. An empty list produces no arg0 elements at all.
        return this.arg0;
    }

}
