package net.fenvinex.spike.spikeclient.jaxws;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for updateAccountBillPeriodEmailStatuses complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="updateAccountBillPeriodEmailStatuses">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="arg0" type="{http://client.facades.server.spike.fenvinex.net/}updateAccountBillPeriodEmailStatusRequestTO" maxOccurs="unbounded" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "updateAccountBillPeriodEmailStatuses", propOrder = {
    "arg0"
})
public class UpdateAccountBillPeriodEmailStatuses {

    // Null until first access or until unmarshalling sees an arg0 element. A null list and an
    // empty list both marshal to zero arg0 elements.
    protected List<UpdateAccountBillPeriodEmailStatusRequestTO> arg0;

    /**
     * Gets the value of the arg0 property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the arg0 property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getArg0().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link UpdateAccountBillPeriodEmailStatusRequestTO }
     * 
     * 
     */
    public List<UpdateAccountBillPeriodEmailStatusRequestTO> getArg0() {
        // Created lazily, so callers always get a list to add to. There is no setter, so the
        // returned list is the only way to populate the request.
        if (arg0 == null) {
            arg0 = new ArrayList<UpdateAccountBillPeriodEmailStatusRequestTO>();
        }
        return this.arg0;
    }

}
