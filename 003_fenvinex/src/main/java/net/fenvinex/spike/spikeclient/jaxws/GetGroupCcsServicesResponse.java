package net.fenvinex.spike.spikeclient.jaxws;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getGroupCcsServicesResponse", propOrder = {
    "_return"
})
public class GetGroupCcsServicesResponse {

    // The element name comes from the annotation because return cannot be a Java field name.
    // Renaming _return also means updating propOrder.
    @XmlElement(name = "return")
    protected List<CcsServiceTO> _return;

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
     * Objects of the following type(s) are allowed in the list {@link CcsServiceTO }
     *
     *
     */
    public List<CcsServiceTO> getReturn() {
        // The list is created on first access, so the result is never null. Missing and empty
        // results look the same to callers.
        if (_return == null) {
            _return = new ArrayList<CcsServiceTO>();
        }
        return this._return;
    }

}
