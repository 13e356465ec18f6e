package net.fenvinex.spike.spikeclient.jaxws;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for waiveCcsEntitlementGapFees complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="waiveCcsEntitlementGapFees">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="waiveCcsEntitlementGapFeeRequests" type="{http://client.facades.server.spike.fenvinex.net/}waiveCcsEntitlementGapFeeRequestTO" maxOccurs="unbounded" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "waiveCcsEntitlementGapFees", propOrder = {
    "waiveCcsEntitlementGapFeeRequests"
})
public class WaiveCcsEntitlementGapFees {

    // There is no wrapper element: each request is written as its own repeated
    // waiveCcsEntitlementGapFeeRequests element, in list order.
    protected List<WaiveCcsEntitlementGapFeeRequestTO> waiveCcsEntitlementGapFeeRequests;

    /**
     * Gets the value of the waiveCcsEntitlementGapFeeRequests property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the waiveCcsEntitlementGapFeeRequests property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getWaiveCcsEntitlementGapFeeRequests().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link WaiveCcsEntitlementGapFeeRequestTO }
     * 
     * 
     */
    public List<WaiveCcsEntitlementGapFeeRequestTO> getWaiveCcsEntitlementGapFeeRequests() {
        // Created on first use so callers can add without a null check. An empty list and a null
        // one both marshal to no elements, which minOccurs of zero allows.
        if (waiveCcsEntitlementGapFeeRequests == null) {
            waiveCcsEntitlementGapFeeRequests = new ArrayList<WaiveCcsEntitlementGapFeeRequestTO>();
        }
        return this.waiveCcsEntitlementGapFeeRequests;
    }

}
