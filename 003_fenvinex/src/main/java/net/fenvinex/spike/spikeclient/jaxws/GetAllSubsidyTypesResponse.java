/*
 * JAXB-bound response wrapper holding the SubsidyTypeTO list returned by getAllSubsidyTypes.
 */
package net.fenvinex.spike.spikeclient.jaxws;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getAllSubsidyTypesResponse", propOrder = {
    "_return"
})
public class GetAllSubsidyTypesResponse {

    @XmlElement(name = "return")
    protected List<SubsidyTypeTO> _return;

    // Creates an empty list on first access so callers never see null. With no setter, the list is
    // changed only in place.
    public List<SubsidyTypeTO> getReturn() {
        if (_return == null) {
            _return = new ArrayList<SubsidyTypeTO>();
        }
        return this._return;
    }

}
