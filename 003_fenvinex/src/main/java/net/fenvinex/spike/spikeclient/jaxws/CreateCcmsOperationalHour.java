/*
 * Binds the XML type createCcmsOperationalHour, which wraps one CcmsOperationalHourTO in the
 * element ccmsOperationalHour.
 */
package net.fenvinex.spike.spikeclient.jaxws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "createCcmsOperationalHour", propOrder = {
    "ccmsOperationalHour"
})
public class CreateCcmsOperationalHour {

    // Null until set or unmarshalled; a null value leaves the element out of the output.
    protected CcmsOperationalHourTO ccmsOperationalHour;

    public CcmsOperationalHourTO getCcmsOperationalHour() {
        return ccmsOperationalHour;
    }

    public void setCcmsOperationalHour(CcmsOperationalHourTO value) {
        this.ccmsOperationalHour = value;
    }

}
