/*
 * Holds a person record bound to XML type simplePersonTO: a numeric id plus email, names, mobile
 * and pincode as strings, marshalled by JAXB straight from the fields in propOrder order.
 */
package net.fenvinex.spike.spikeclient.jaxws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "simplePersonTO", propOrder = {
    "email",
    "firstNames",
    "id",
    "lastName",
    "mobile",
    "pincode"
})
public class SimplePersonTO {

    // No format check is made on email here; the setter stores whatever it is given, including
    // null.
    protected String email;
    protected String firstNames;
    protected Long id;
    protected String lastName;
    // mobile and pincode are Strings, not numbers, so leading zeros and symbols in the XML text
    // are kept exactly as written.
    protected String mobile;
    protected String pincode;

    public String getEmail() {
        return email;
    }

    public void setEmail(String value) {
        this.email = value;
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

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String value) {
        this.mobile = value;
    }

    public String getPincode() {
        return pincode;
    }

    public void setPincode(String value) {
        this.pincode = value;
    }

}
