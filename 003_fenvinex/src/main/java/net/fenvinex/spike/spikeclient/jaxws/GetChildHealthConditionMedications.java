package net.fenvinex.spike.spikeclient.jaxws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for getChildHealthConditionMedications complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getChildHealthConditionMedications", propOrder = {
    "arg0"
})
public class GetChildHealthConditionMedications {

    // JAXB maps this field itself, so checks placed in setArg0 would not run when the object is
    // unmarshalled. Null omits arg0.
    protected Long arg0;

    /**
     * Gets the value of the arg0 property.
     * 
     * @return
     *     possible object is
     *     {@link Long }
     *     
     */
    public Long getArg0() {
        return arg0;
    }

    /**
     * Sets the value of the arg0 property.
     * 
     * @param value
     *     allowed object is
     *     {@link Long }
     *     
     */
    public void setArg0(Long value) {
        this.arg0 = value;
    }

}
