/*
 * Binds the XML type createCcmsIsCaseChild, whose one element ccmsIsCaseChild holds a
 * CcmsIsCaseChildTO. JAXB reads the field directly because access is FIELD.
 */
package net.fenvinex.spike.spikeclient.jaxws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "createCcmsIsCaseChild", propOrder = {
    "ccmsIsCaseChild"
})
public class CreateCcmsIsCaseChild {

    protected CcmsIsCaseChildTO ccmsIsCaseChild;

    public CcmsIsCaseChildTO getCcmsIsCaseChild() {
        return ccmsIsCaseChild;
    }

    public void setCcmsIsCaseChild(CcmsIsCaseChildTO value) {
        this.ccmsIsCaseChild = value;
    }

}
