/*
 * Holds an employee record bound to XML type simpleEmployeeTO with just a person id and a
 * registration flag, both filled by JAXB through the fields.
 */
package net.fenvinex.spike.spikeclient.jaxws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "simpleEmployeeTO", propOrder = {
    "personId",
    "registrationActive"
})
public class SimpleEmployeeTO {

    protected Long personId;
    protected Boolean registrationActive;

    public Long getPersonId() {
        return personId;
    }

    public void setPersonId(Long value) {
        this.personId = value;
    }

    // Null when the element was absent, so check before unboxing to boolean.
    public Boolean isRegistrationActive() {
        return registrationActive;
    }

    public void setRegistrationActive(Boolean value) {
        this.registrationActive = value;
    }

}
