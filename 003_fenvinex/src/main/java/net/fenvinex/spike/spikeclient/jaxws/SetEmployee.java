/*
 * Binds the XML type setEmployee, carrying one updateRequest element of type EmployeeSetRequestTO;
 * JAXB accesses the field directly, so the accessors serve Java callers only.
 */
package net.fenvinex.spike.spikeclient.jaxws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "setEmployee", propOrder = {
    "updateRequest"
})
public class SetEmployee {

    protected EmployeeSetRequestTO updateRequest;

    public EmployeeSetRequestTO getUpdateRequest() {
        return updateRequest;
    }

    public void setUpdateRequest(EmployeeSetRequestTO value) {
        this.updateRequest = value;
    }

}
