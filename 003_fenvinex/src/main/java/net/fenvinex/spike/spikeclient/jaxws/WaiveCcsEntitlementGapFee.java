package net.fenvinex.spike.spikeclient.jaxws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for waiveCcsEntitlementGapFee complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="waiveCcsEntitlementGapFee">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="waiveCcsEntitlementGapFeeRequest" type="{http://client.facades.server.spike.fenvinex.net/}waiveCcsEntitlementGapFeeRequestTO" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "waiveCcsEntitlementGapFee", propOrder = {
    "waiveCcsEntitlementGapFeeRequest"
})
public class WaiveCcsEntitlementGapFee {

    // Field access takes the element name from this field, so it must stay
    // waiveCcsEntitlementGapFeeRequest to match the schema fragment and propOrder. A null request
    // omits the element entirely, which minOccurs of zero permits.
    protected WaiveCcsEntitlementGapFeeRequestTO waiveCcsEntitlementGapFeeRequest;

    /**
     * Gets the value of the waiveCcsEntitlementGapFeeRequest property.
     * 
     * @return
     *     possible object is
     *     {@link WaiveCcsEntitlementGapFeeRequestTO }
     *     
     */
    public WaiveCcsEntitlementGapFeeRequestTO getWaiveCcsEntitlementGapFeeRequest() {
        return waiveCcsEntitlementGapFeeRequest;
    }

    /**
     * Sets the value of the waiveCcsEntitlementGapFeeRequest property.
     * 
     * @param value
     *     allowed object is
     *     {@link WaiveCcsEntitlementGapFeeRequestTO }
     *     
     */
    public void setWaiveCcsEntitlementGapFeeRequest(WaiveCcsEntitlementGapFeeRequestTO value) {
        this.waiveCcsEntitlementGapFeeRequest = value;
    }

}
