package net.fenvinex.spike.spikeclient.jaxws;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getLastModifiedResponse", propOrder = {
    "_return"
})
public class GetLastModifiedResponse {

    // The wire element is return while the field is _return, since the keyword cannot name a
    // field. propOrder uses the field name.
    @XmlElement(name = "return")
    protected List<LastModifiedTO> _return;

    /**
     * Gets the value of the return property.
     *
     * <p>
     * This accessor method returns a reference to the live list, not a
     * snapshot. Therefore any modification you make to the returned list will
     * be present inside the JAXB object. This is why there is not a
     * <CODE>set</CODE> method for the return property.</p>
     *
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     * getReturn().add(newItem);
     * </pre>
     *
     *
     * <p>
     * Objects of the following type(s) are allowed in the list {@link LastModifiedTO }
     *
     *
     */
    public List<LastModifiedTO> getReturn() {
        // The list is built on first access, so the result is never null. An absent return element
        // cannot be told apart from an empty one.
        if (_return == null) {
            _return = new ArrayList<LastModifiedTO>();
        }
        return this._return;
    }

}
