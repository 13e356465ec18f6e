/*
 * Reply for getGenders listing NameValuePairTO entries, one per return element, bound through the
 * field _return.
 */
package net.fenvinex.spike.spikeclient.jaxws;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getGendersResponse", propOrder = {
    "_return"
})
public class GetGendersResponse {

    @XmlElement(name = "return")
    protected List<NameValuePairTO> _return;

    // Never returns null: an absent list is replaced by an empty ArrayList that is kept for later
    // calls.
    public List<NameValuePairTO> getReturn() {
        if (_return == null) {
            _return = new ArrayList<NameValuePairTO>();
        }
        return this._return;
    }

}
