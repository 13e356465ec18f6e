package net.fenvinex.spike.spikeclient.jaxws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.datatype.XMLGregorianCalendar;

/**
 * <p>Java class for getChildCache complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getChildCache", propOrder = {
    "previousRequestTimestamp"
})
public class GetChildCache {

    // The only element of this request, mapped to xs:dateTime. JAXB accesses the field directly,
    // and a null value means no previousRequestTimestamp element is sent.
    @XmlSchemaType(name = "dateTime")
    protected XMLGregorianCalendar previousRequestTimestamp;

    /**
     * Gets the value of the previousRequestTimestamp property.
     * 
     * @return
     *     possible object is
     *     {@link XMLGregorianCalendar }
     *     
     */
    public XMLGregorianCalendar getPreviousRequestTimestamp() {
        return previousRequestTimestamp;
    }

    /**
     * Sets the value of the previousRequestTimestamp property.
     * 
     * @param value
     *     allowed object is
     *     {@link XMLGregorianCalendar }
     *     
     */
    public void setPreviousRequestTimestamp(XMLGregorianCalendar value) {
        this.previousRequestTimestamp = value;
    }

}
