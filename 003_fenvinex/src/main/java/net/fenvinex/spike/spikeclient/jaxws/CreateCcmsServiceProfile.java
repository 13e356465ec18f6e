/*
 * Binds the XML type createCcmsServiceProfile, whose single element ccmsServiceProfile holds a
 * CcmsServiceProfileTO.
 */
package net.fenvinex.spike.spikeclient.jaxws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "createCcmsServiceProfile", propOrder = {
    "ccmsServiceProfile"
})
public class CreateCcmsServiceProfile {

    // The element name comes from this field, and propOrder has to list it under the same name.
    protected CcmsServiceProfileTO ccmsServiceProfile;

    public CcmsServiceProfileTO getCcmsServiceProfile() {
        return ccmsServiceProfile;
    }

    public void setCcmsServiceProfile(CcmsServiceProfileTO value) {
        this.ccmsServiceProfile = value;
    }

}
