/*
 * Reply for getEmployee carrying a single EmployeePlusTO under the element name return; the field
 * is named _return because return is a Java keyword, and JAXB reads and writes the field directly.
 */
package net.fenvinex.spike.spikeclient.jaxws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getEmployeeResponse", propOrder = {
    "_return"
})
public class GetEmployeeResponse {

    @XmlElement(name = "return")
    protected EmployeePlusTO _return;

    public EmployeePlusTO getReturn() {
        return _return;
    }

    public void setReturn(EmployeePlusTO value) {
        this._return = value;
    }

}
