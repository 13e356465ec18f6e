/*
 * Binds the XML type createChildHealthConditionMedication, whose single element arg0 holds a
 * ChildHealthConditionMedicationTO.
 */
package net.fenvinex.spike.spikeclient.jaxws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "createChildHealthConditionMedication", propOrder = {
    "arg0"
})
public class CreateChildHealthConditionMedication {

    // Null until set or unmarshalled; a null arg0 is omitted when written.
    protected ChildHealthConditionMedicationTO arg0;

    public ChildHealthConditionMedicationTO getArg0() {
        return arg0;
    }

    public void setArg0(ChildHealthConditionMedicationTO value) {
        this.arg0 = value;
    }

}
