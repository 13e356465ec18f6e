/*
 * Holds a repeatable list of CcsVacancyDateTO items, each written as a vacancyDates element of the
 * updateCcsVacancies XML type. The only way to fill it is to mutate the list returned by
 * getVacancyDates, which is created on first access. The matching UpdateCcsVacanciesResponse
 * declares no fields.
 */
package net.fenvinex.spike.spikeclient.jaxws;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for updateCcsVacancies complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="updateCcsVacancies">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="vacancyDates" type="ccsVacancyDateTO" maxOccurs="unbounded" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "updateCcsVacancies", propOrder = {
    "vacancyDates"
})
public class UpdateCcsVacancies {

    // Null until first accessed through the getter or assigned by JAXB during unmarshalling.
    // Reading the field directly can therefore give null where the getter would give an empty
    // list.
    protected List<CcsVacancyDateTO> vacancyDates;

    /**
     * Gets the value of the vacancyDates property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the vacancyDates property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getVacancyDates().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link CcsVacancyDateTO }
     * 
     * 
     */
    public List<CcsVacancyDateTO> getVacancyDates() {
        // Creating the list on demand spares callers a null check. For example, a new instance's
        // getVacancyDates().size() returns 0, and the same list instance is reused on every later
        // call.
        if (vacancyDates == null) {
            vacancyDates = new ArrayList<CcsVacancyDateTO>();
        }
        // The returned reference is the stored list itself, so clearing it empties what will be
        // marshalled and adding three dates emits three vacancyDates elements in that order.
        return this.vacancyDates;
    }

}
