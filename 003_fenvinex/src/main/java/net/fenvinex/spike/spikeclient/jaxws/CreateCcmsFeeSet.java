/*
 * Binds the XML type createCcmsFeeSet, whose single element ccmsFeeSet holds a CcmsFeeSetTO. The
 * element name is taken from the field under FIELD access.
 */
package net.fenvinex.spike.spikeclient.jaxws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "createCcmsFeeSet", propOrder = {
    "ccmsFeeSet"
})
public class CreateCcmsFeeSet {

    protected CcmsFeeSetTO ccmsFeeSet;

    public CcmsFeeSetTO getCcmsFeeSet() {
        return ccmsFeeSet;
    }

    public void setCcmsFeeSet(CcmsFeeSetTO value) {
        this.ccmsFeeSet = value;
    }

}
