package net.fenvinex.spike.spikeclient.jaxws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Represents a miscellaneous charge
 * 			
 * 
 * <p>Java class for miscChargeTO complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="miscChargeTO">
 *   &lt;complexContent>
 *     &lt;extension base="debtorsLedgerEntryTO">
 *       &lt;sequence>
 *         &lt;element name="gstCharge" type="gstChargeTO" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/extension>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "miscChargeTO", propOrder = {
    "gstCharge"
})
public class MiscChargeTO
    extends DebtorsLedgerEntryTO
{

    // propOrder names only gstCharge because the other elements come from DebtorsLedgerEntryTO. In
    // a schema extension, the base type's elements are written first and gstCharge comes last.
    // Null omits it.
    protected GstChargeTO gstCharge;

    /**
     * Gets the value of the gstCharge property.
     * 
     * @return
     *     possible object is
     *     {@link GstChargeTO }
     *     
     */
    public GstChargeTO getGstCharge() {
        return gstCharge;
    }

    /**
     * Sets the value of the gstCharge property.
     * 
     * @param value
     *     allowed object is
     *     {@link GstChargeTO }
     *     
     */
    public void setGstCharge(GstChargeTO value) {
        this.gstCharge = value;
    }

}
