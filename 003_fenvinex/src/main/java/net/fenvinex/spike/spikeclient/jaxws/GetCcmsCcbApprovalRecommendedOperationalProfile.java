package net.fenvinex.spike.spikeclient.jaxws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for getCcmsCcbApprovalRecommendedOperationalProfile complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="getCcmsCcbApprovalRecommendedOperationalProfile">
 * &lt;complexContent>
 * &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 * &lt;sequence>
 * &lt;element name="ccbApprovalPkId" type="{http://www.w3.org/2001/XMLSchema}long" minOccurs="0"/>
 * &lt;/sequence>
 * &lt;/restriction>
 * &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getCcmsCcbApprovalRecommendedOperationalProfile", propOrder = { "ccbApprovalPkId" })
public class GetCcmsCcbApprovalRecommendedOperationalProfile {

    // Optional in the schema, so a null id leaves the element out of the request. JAXB sets and
    // reads this field directly, so code added to the accessors is skipped during marshalling and
    // unmarshalling.
    protected Long ccbApprovalPkId;

    /**
     * Gets the value of the ccbApprovalPkId property.
     * 
     * @return possible object is
     *         {@link Long }
     *         
     */
    public Long getCcbApprovalPkId() {
        return ccbApprovalPkId;
    }

    /**
     * Sets the value of the ccbApprovalPkId property.
     * 
     * @param value
     *     allowed object is
     *     {@link Long }
     *     
     */
    public void setCcbApprovalPkId(Long value) {
        this.ccbApprovalPkId = value;
    }

}
