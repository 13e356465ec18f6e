/*
 * Request body for getEmployeeRegistrations with one personId element; since JAXB binds the field
 * and the type is Long, a null personId is left out of the XML.
 */
package net.fenvinex.spike.spikeclient.jaxws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getEmployeeRegistrations", propOrder = {
    "personId"
})
public class GetEmployeeRegistrations {

    protected Long personId;

    public Long getPersonId() {
        return personId;
    }

    public void setPersonId(Long value) {
        this.personId = value;
    }

}
