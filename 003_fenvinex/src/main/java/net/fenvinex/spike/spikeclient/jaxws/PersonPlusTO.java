/*
 * Bundles one PersonTO with three lists of related records (account ids, children in care, child
 * relationships) so JAXB can read and write them as the personPlusTO XML type. Access is by field,
 * so JAXB fills the lists directly. Callers reach the lists only through the getters, which create
 * an empty list on first use, so a getter never returns null.
 */
package net.fenvinex.spike.spikeclient.jaxws;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "personPlusTO", propOrder = {
    "accountIds",
    "ccbChildrenInCare",
    "childRelationships",
    "person"
})
public class PersonPlusTO {

    // With nillable set, a null entry in one of these lists is written as an element marked
    // xsi:nil instead of being dropped.
    @XmlElement(nillable = true)
    protected List<Long> accountIds;
    @XmlElement(nillable = true)
    protected List<CcmsCcbChildrenInCareTO> ccbChildrenInCare;
    @XmlElement(nillable = true)
    protected List<ChildRelationshipTO> childRelationships;
    protected PersonTO person;

    public List<Long> getAccountIds() {
        if (accountIds == null) {
            accountIds = new ArrayList<Long>();
        }
        return this.accountIds;
    }

    public List<CcmsCcbChildrenInCareTO> getCcbChildrenInCare() {
        if (ccbChildrenInCare == null) {
            ccbChildrenInCare = new ArrayList<CcmsCcbChildrenInCareTO>();
        }
        return this.ccbChildrenInCare;
    }

    public List<ChildRelationshipTO> getChildRelationships() {
        if (childRelationships == null) {
            childRelationships = new ArrayList<ChildRelationshipTO>();
        }
        return this.childRelationships;
    }

    public PersonTO getPerson() {
        return person;
    }

    public void setPerson(PersonTO value) {
        this.person = value;
    }

}
