/*
 * Reply for getEmployeesList holding SimpleEmployeeTO entries as repeated return elements bound
 * through the field _return.
 */
package net.fenvinex.spike.spikeclient.jaxws;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getEmployeesListResponse", propOrder = {
    "_return"
})
public class GetEmployeesListResponse {

    @XmlElement(name = "return")
    protected List<SimpleEmployeeTO> _return;

    // Lazily creates the list so the result is never null; an empty reply yields an empty list
    // rather than null.
    public List<SimpleEmployeeTO> getReturn() {
        if (_return == null) {
            _return = new ArrayList<SimpleEmployeeTO>();
        }
        return this._return;
    }

}
