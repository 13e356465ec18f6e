package net.fenvinex.spike.spikeclient.jaxws;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for getScheduledEftTransactionsPlusConfidenceResponse complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="getScheduledEftTransactionsPlusConfidenceResponse">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="return" type="eftTransactionPlusScheduleConfidenceTO" maxOccurs="unbounded" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getScheduledEftTransactionsPlusConfidenceResponse", propOrder = {
    "_return"
})
public class GetScheduledEftTransactionsPlusConfidenceResponse {

    // Since "return" is a Java keyword, the field is _return and the XML element name is supplied
    // here. The list holds zero or more eftTransactionPlusScheduleConfidenceTO items.
    @XmlElement(name = "return")
    protected List<EftTransactionPlusScheduleConfidenceTO> _return;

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
     * {@link EftTransactionPlusScheduleConfidenceTO }
     * 
     * 
     */
    public List<EftTransactionPlusScheduleConfidenceTO> getReturn() {
        // A response with no return elements may leave the field null. This creates and keeps an
        // empty list so callers need no null check.
        if (_return == null) {
            _return = new ArrayList<EftTransactionPlusScheduleConfidenceTO>();
        }
        return this._return;
    }

}
