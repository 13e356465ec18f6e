/*
 * Binds the XML type setChildRelationships, whose only content is a repeated childRelationships
 * element that JAXB reads and writes straight into the field.
 */
package net.fenvinex.spike.spikeclient.jaxws;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "setChildRelationships", propOrder = {
    "childRelationships"
})
public class SetChildRelationships {

    protected List<ChildRelationshipTO> childRelationships;

    // Creates the list on first call, so it never returns null; with no setter, entries are added
    // to or removed from the returned list itself.
    public List<ChildRelationshipTO> getChildRelationships() {
        if (childRelationships == null) {
            childRelationships = new ArrayList<ChildRelationshipTO>();
        }
        return this.childRelationships;
    }

}
