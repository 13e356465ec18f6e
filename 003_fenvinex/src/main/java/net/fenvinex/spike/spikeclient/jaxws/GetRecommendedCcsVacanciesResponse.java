package net.fenvinex.spike.spikeclient.jaxws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for getRecommendedCcsVacanciesResponse complex type.
 *
 * <p>The following schema fragment specifies the expected content contained within this class.
 *
 * <pre>
 * &lt;complexType name="getRecommendedCcsVacanciesResponse">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="return" type="getRecommendedCcsVacanciesResponseTO" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 *
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getRecommendedCcsVacanciesResponse", propOrder = {
    "_return"
})
public class GetRecommendedCcsVacanciesResponse {

    // This holds a single wrapper object rather than a list. "return" is a Java keyword, so the
    // element name comes from the annotation and the field has an underscore, and propOrder must
    // name _return.
    @XmlElement(name = "return")
    protected GetRecommendedCcsVacanciesResponseTO _return;

    /**
     * Gets the value of the return property.
     *
     * @return
     *     possible object is
     *     {@link GetRecommendedCcsVacanciesResponseTO }
     *
     */
    public GetRecommendedCcsVacanciesResponseTO getReturn() {
        // This is null when the reply had no return element, which minOccurs="0" allows, so
        // callers must check.
        return _return;
    }

    /**
     * Sets the value of the return property.
     *
     * @param value
     *     allowed object is
     *     {@link GetRecommendedCcsVacanciesResponseTO }
     *
     */
    public void setReturn(GetRecommendedCcsVacanciesResponseTO value) {
        this._return = value;
    }

}
