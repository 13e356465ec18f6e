/*
 * Wraps the getEmployeeRegistrations reply; JAXB fills the field _return from repeated return
 * elements, each an EmployeeRegistrationTO.
 */
package net.fenvinex.spike.spikeclient.jaxws;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getEmployeeRegistrationsResponse", propOrder = {
    "_return"
})
public class GetEmployeeRegistrationsResponse {

    @XmlElement(name = "return")
    protected List<EmployeeRegistrationTO> _return;

    // No setter exists, so callers fill or read the list in place; a null field is replaced by an
    // empty list on first access.
    public List<EmployeeRegistrationTO> getReturn() {
        if (_return == null) {
            _return = new ArrayList<EmployeeRegistrationTO>();
        }
        return this._return;
    }

}
