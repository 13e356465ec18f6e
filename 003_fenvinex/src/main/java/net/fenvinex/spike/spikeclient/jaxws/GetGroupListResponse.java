package net.fenvinex.spike.spikeclient.jaxws;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getGroupListResponse", propOrder = {
    "_return"
})
public class GetGroupListResponse {

    // The element is named return, a Java keyword, which is why the field carries an underscore.
    // propOrder lists the field name.
    @XmlElement(name = "return")
    protected List<SimpleGroupTO> _return;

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
     * Objects of the following type(s) are allowed in the list {@link SimpleGroupTO }
     *
     *
     */
    public List<SimpleGroupTO> getReturn() {
        // This call never yields null: an empty list is attached on first call. An absent return
        // element reads as an empty list.
        if (_return == null) {
            _return = new ArrayList<SimpleGroupTO>();
        }
        return this._return;
    }

}
