/*
 * Binds the XML type createCcmsCcbChildrenInCare, which holds one CcmsCcbChildrenInCareTO under
 * the element arg0.
 */
package net.fenvinex.spike.spikeclient.jaxws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "createCcmsCcbChildrenInCare", propOrder = {
    "arg0"
})
public class CreateCcmsCcbChildrenInCare {

    // Null until it is set or unmarshalled; a null arg0 is omitted when written.
    protected CcmsCcbChildrenInCareTO arg0;

    public CcmsCcbChildrenInCareTO getArg0() {
        return arg0;
    }

    public void setArg0(CcmsCcbChildrenInCareTO value) {
        this.arg0 = value;
    }

}
