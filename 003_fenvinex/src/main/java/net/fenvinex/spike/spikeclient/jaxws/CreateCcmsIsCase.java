/*
 * Binds the XML type createCcmsIsCase, which wraps one CcmsIsCaseTO in the element ccmsIsCase.
 */
package net.fenvinex.spike.spikeclient.jaxws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "createCcmsIsCase", propOrder = {
    "ccmsIsCase"
})
public class CreateCcmsIsCase {

    // A null value is omitted when marshalled.
    protected CcmsIsCaseTO ccmsIsCase;

    public CcmsIsCaseTO getCcmsIsCase() {
        return ccmsIsCase;
    }

    public void setCcmsIsCase(CcmsIsCaseTO value) {
        this.ccmsIsCase = value;
    }

}
