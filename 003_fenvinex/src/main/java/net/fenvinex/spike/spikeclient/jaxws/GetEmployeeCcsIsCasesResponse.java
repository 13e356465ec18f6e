/*
 * Wraps the getEmployeeCcsIsCases reply for JAXB, which binds the field _return directly and
 * writes each CcsIsCaseTO in it as a repeated return element.
 */
package net.fenvinex.spike.spikeclient.jaxws;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getEmployeeCcsIsCasesResponse", propOrder = {
    "_return"
})
public class GetEmployeeCcsIsCasesResponse {

    @XmlElement(name = "return")
    protected List<CcsIsCaseTO> _return;

    // Creates an empty list on first call, so callers never see null and add entries to the live
    // list.
    public List<CcsIsCaseTO> getReturn() {
        if (_return == null) {
            _return = new ArrayList<CcsIsCaseTO>();
        }
        return this._return;
    }

}
