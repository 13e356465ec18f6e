/*
 * Binds the XML type createCcmsFee, which holds one CcmsFeeTO under an element named ccmsFee,
 * after the field.
 */
package net.fenvinex.spike.spikeclient.jaxws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "createCcmsFee", propOrder = {
    "ccmsFee"
})
public class CreateCcmsFee {

    protected CcmsFeeTO ccmsFee;

    public CcmsFeeTO getCcmsFee() {
        return ccmsFee;
    }

    public void setCcmsFee(CcmsFeeTO value) {
        this.ccmsFee = value;
    }

}
