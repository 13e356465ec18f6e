/*
 * Reply for getGroupAttendances gathering AttendancePlusTO entries, one per return element, into
 * the field-bound list _return.
 */
package net.fenvinex.spike.spikeclient.jaxws;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getGroupAttendancesResponse", propOrder = {
    "_return"
})
public class GetGroupAttendancesResponse {

    @XmlElement(name = "return")
    protected List<AttendancePlusTO> _return;

    // Creates the list on first call so the result is never null and an empty reply gives an empty
    // list.
    public List<AttendancePlusTO> getReturn() {
        if (_return == null) {
            _return = new ArrayList<AttendancePlusTO>();
        }
        return this._return;
    }

}
