/*
 * Binds the XML type createCcmsCcbNominatedHours, whose one element arg0 holds a
 * CcmsCcbNominatedHoursTO. The field is bound directly under FIELD access.
 */
package net.fenvinex.spike.spikeclient.jaxws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "createCcmsCcbNominatedHours", propOrder = {
    "arg0"
})
public class CreateCcmsCcbNominatedHours {

    protected CcmsCcbNominatedHoursTO arg0;

    public CcmsCcbNominatedHoursTO getArg0() {
        return arg0;
    }

    public void setArg0(CcmsCcbNominatedHoursTO value) {
        this.arg0 = value;
    }

}
