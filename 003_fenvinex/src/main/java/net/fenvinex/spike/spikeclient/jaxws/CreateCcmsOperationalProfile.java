/*
 * Binds the XML type createCcmsOperationalProfile, which holds one CcmsOperationalProfileTO under
 * the element ccmsOperationalProfile. JAXB maps the field rather than its accessors because access
 * is FIELD.
 */
package net.fenvinex.spike.spikeclient.jaxws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "createCcmsOperationalProfile", propOrder = {
    "ccmsOperationalProfile"
})
public class CreateCcmsOperationalProfile {

    protected CcmsOperationalProfileTO ccmsOperationalProfile;

    public CcmsOperationalProfileTO getCcmsOperationalProfile() {
        return ccmsOperationalProfile;
    }

    public void setCcmsOperationalProfile(CcmsOperationalProfileTO value) {
        this.ccmsOperationalProfile = value;
    }

}
