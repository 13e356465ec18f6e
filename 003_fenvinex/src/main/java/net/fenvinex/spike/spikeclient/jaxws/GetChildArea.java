package net.fenvinex.spike.spikeclient.jaxws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for getChildArea complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getChildArea", propOrder = {
    "childAreaId"
})
public class GetChildArea {

    // This identifier is a String, unlike the Long arguments elsewhere. JAXB writes it as the
    // childAreaId element and omits it when null.
    protected String childAreaId;

    /**
     * Gets the value of the childAreaId property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getChildAreaId() {
        return childAreaId;
    }

    /**
     * Sets the value of the childAreaId property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setChildAreaId(String value) {
        this.childAreaId = value;
    }

}
