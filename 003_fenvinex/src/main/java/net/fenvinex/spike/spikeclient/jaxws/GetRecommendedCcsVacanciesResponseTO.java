package net.fenvinex.spike.spikeclient.jaxws;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for getRecommendedCcsVacanciesResponseTO complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="getRecommendedCcsVacanciesResponseTO">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="ageGroups" type="ccsVacancyAgeGroupTO" maxOccurs="unbounded" minOccurs="0"/>
 *         &lt;element name="sessionTypes" type="ccsVacancySessionTypeTO" maxOccurs="unbounded" minOccurs="0"/>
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
@XmlType(name = "getRecommendedCcsVacanciesResponseTO", propOrder = {
    "ageGroups",
    "sessionTypes",
    "vacancyDates"
})
public class GetRecommendedCcsVacanciesResponseTO {

    // Each item may arrive as an empty element marked xsi:nil, which unmarshals to a null entry in
    // the list. Code reading these lists has to allow nulls, and the same holds for sessionTypes
    // and vacancyDates below.
    @XmlElement(nillable = true)
    protected List<CcsVacancyAgeGroupTO> ageGroups;
    @XmlElement(nillable = true)
    protected List<CcsVacancySessionTypeTO> sessionTypes;
    @XmlElement(nillable = true)
    protected List<CcsVacancyDateTO> vacancyDates;

    /**
     * Gets the value of the ageGroups property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the ageGroups property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getAgeGroups().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link CcsVacancyAgeGroupTO }
     * 
     * 
     */
    public List<CcsVacancyAgeGroupTO> getAgeGroups() {
        // With field access JAXB fills the field directly and may leave it null when no ageGroups
        // elements arrive. Creating the list here means callers always get a list, empty in that
        // case. The list returned is the one that gets marshalled.
        if (ageGroups == null) {
            ageGroups = new ArrayList<CcsVacancyAgeGroupTO>();
        }
        return this.ageGroups;
    }

    /**
     * Gets the value of the sessionTypes property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the sessionTypes property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getSessionTypes().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link CcsVacancySessionTypeTO }
     * 
     * 
     */
    public List<CcsVacancySessionTypeTO> getSessionTypes() {
        // Same lazy creation as ageGroups. Adding through the returned list is the only way to set
        // this property, since there is no setter.
        if (sessionTypes == null) {
            sessionTypes = new ArrayList<CcsVacancySessionTypeTO>();
        }
        return this.sessionTypes;
    }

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
        // Never returns null. The first call on a fresh or empty response stores a new empty list
        // in the field.
        if (vacancyDates == null) {
            vacancyDates = new ArrayList<CcsVacancyDateTO>();
        }
        return this.vacancyDates;
    }

}
