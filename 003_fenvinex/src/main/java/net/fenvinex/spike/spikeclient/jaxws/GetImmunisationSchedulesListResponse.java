package net.fenvinex.spike.spikeclient.jaxws;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getImmunisationSchedulesListResponse", propOrder = {
    "_return"
})
public class GetImmunisationSchedulesListResponse {

    // The element is named return, a Java keyword, so the field is _return. Renaming the field
    // also requires updating propOrder.
    @XmlElement(name = "return")
    protected List<ImmunisationScheduleTO> _return;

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
     * Objects of the following type(s) are allowed in the list {@link ImmunisationScheduleTO }
     *
     *
     */
    public List<ImmunisationScheduleTO> getReturn() {
        // This call never returns null: an empty list is attached on first access. Missing and
        // empty results read alike to callers.
        if (_return == null) {
            _return = new ArrayList<ImmunisationScheduleTO>();
        }
        return this._return;
    }

}
