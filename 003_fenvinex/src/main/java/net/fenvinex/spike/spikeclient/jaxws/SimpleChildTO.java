/*
 * Holds a child record bound to XML type simpleChildTO: id, first and last names, a registration
 * flag and a date of birth, with JAXB accessing the fields directly in propOrder order.
 */
package net.fenvinex.spike.spikeclient.jaxws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.datatype.XMLGregorianCalendar;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "simpleChildTO", propOrder = {
    "dateOfBirth",
    "firstNames",
    "id",
    "lastName",
    "registrationActive"
})
public class SimpleChildTO {

    // Mapped to xs:dateTime rather than xs:date, so a time part and zone offset travel with the
    // birth date and can affect comparisons between dates.
    @XmlSchemaType(name = "dateTime")
    protected XMLGregorianCalendar dateOfBirth;
    protected String firstNames;
    protected Long id;
    protected String lastName;
    protected Boolean registrationActive;

    public XMLGregorianCalendar getDateOfBirth() {
        return dateOfBirth;
    }

    public void setDateOfBirth(XMLGregorianCalendar value) {
        this.dateOfBirth = value;
    }

    public String getFirstNames() {
        return firstNames;
    }

    public void setFirstNames(String value) {
        this.firstNames = value;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long value) {
        this.id = value;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String value) {
        this.lastName = value;
    }

    // Null when the element is absent; check before unboxing to boolean.
    public Boolean isRegistrationActive() {
        return registrationActive;
    }

    public void setRegistrationActive(Boolean value) {
        this.registrationActive = value;
    }

}
