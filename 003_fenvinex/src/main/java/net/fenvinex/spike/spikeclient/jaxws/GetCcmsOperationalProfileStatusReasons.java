package net.fenvinex.spike.spikeclient.jaxws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for getCcmsOperationalProfileStatusReasons complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="getCcmsOperationalProfileStatusReasons">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="ccmsOperationalProfileStatusPkId" type="{http://www.w3.org/2001/XMLSchema}long" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getCcmsOperationalProfileStatusReasons", propOrder = {
    "ccmsOperationalProfileStatusPkId"
})
public class GetCcmsOperationalProfileStatusReasons {

    // Boxed so the optional element can be omitted: null sends no ccmsOperationalProfileStatusPkId
    // element at all, while 0 sends the element holding 0. The element name follows this field
    // name. Unboxing an unset value throws NullPointerException.
    protected Long ccmsOperationalProfileStatusPkId;

    /**
     * Gets the value of the ccmsOperationalProfileStatusPkId property.
     * 
     * @return
     *     possible object is
     *     {@link Long }
     *     
     */
    public Long getCcmsOperationalProfileStatusPkId() {
        return ccmsOperationalProfileStatusPkId;
    }

    /**
     * Sets the value of the ccmsOperationalProfileStatusPkId property.
     * 
     * @param value
     *     allowed object is
     *     {@link Long }
     *     
     */
    public void setCcmsOperationalProfileStatusPkId(Long value) {
        this.ccmsOperationalProfileStatusPkId = value;
    }

}
