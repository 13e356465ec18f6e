/*
 * Binds the XML type createCcmsIsCaseEmployee, which holds a CcmsIsCaseEmployeeTO under the
 * element ccmsIsCaseEmployee.
 */
package net.fenvinex.spike.spikeclient.jaxws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "createCcmsIsCaseEmployee", propOrder = {
    "ccmsIsCaseEmployee"
})
public class CreateCcmsIsCaseEmployee {

    // Renaming this field renames the XML element and must be matched in propOrder.
    protected CcmsIsCaseEmployeeTO ccmsIsCaseEmployee;

    public CcmsIsCaseEmployeeTO getCcmsIsCaseEmployee() {
        return ccmsIsCaseEmployee;
    }

    public void setCcmsIsCaseEmployee(CcmsIsCaseEmployeeTO value) {
        this.ccmsIsCaseEmployee = value;
    }

}
