package net.fenvinex.spike.spikeclient.jaxws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for receiptItemChequeTO complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="receiptItemChequeTO">
 *   &lt;complexContent>
 *     &lt;extension base="receiptItemTO">
 *       &lt;sequence>
 *         &lt;element name="bsb" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="chequeNumber" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="drawer" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/extension>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "receiptItemChequeTO", propOrder = {
    "bsb",
    "chequeNumber",
    "drawer"
})
public class ReceiptItemChequeTO
    extends ReceiptItemTO
{

    // These are extra elements after the inherited amount. JAXB writes base-class properties
    // first, so the order on the wire is amount, bsb, chequeNumber, drawer.
    protected String bsb;
    // bsb and chequeNumber are Strings, so leading zeros survive the round trip. Nothing here
    // checks their length or format.
    protected String chequeNumber;
    // All three fields may be null, and each null one is left out of the XML instead of being sent
    // empty.
    protected String drawer;

    /**
     * Gets the value of the bsb property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getBsb() {
        return bsb;
    }

    /**
     * Sets the value of the bsb property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setBsb(String value) {
        this.bsb = value;
    }

    /**
     * Gets the value of the chequeNumber property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getChequeNumber() {
        return chequeNumber;
    }

    /**
     * Sets the value of the chequeNumber property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setChequeNumber(String value) {
        this.chequeNumber = value;
    }

    /**
     * Gets the value of the drawer property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getDrawer() {
        return drawer;
    }

    /**
     * Sets the value of the drawer property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setDrawer(String value) {
        this.drawer = value;
    }

}
