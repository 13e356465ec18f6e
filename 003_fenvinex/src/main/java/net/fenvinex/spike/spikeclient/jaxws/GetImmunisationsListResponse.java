package net.fenvinex.spike.spikeclient.jaxws;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getImmunisationsListResponse", propOrder = {
    "_return"
})
public class GetImmunisationsListResponse {

    // The annotation supplies the element name return, which cannot be a Java field name.
    // propOrder must name _return.
    @XmlElement(name = "return")
    protected List<ImmunisationTO> _return;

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
     * Objects of the following type(s) are allowed in the list {@link ImmunisationTO }
     *
     *
     */
    public List<ImmunisationTO> getReturn() {
        // The list is created on first call, so callers never see null. An absent return element
        // reads as an empty list.
        if (_return == null) {
            _return = new ArrayList<ImmunisationTO>();
        }
        return this._return;
    }

}
