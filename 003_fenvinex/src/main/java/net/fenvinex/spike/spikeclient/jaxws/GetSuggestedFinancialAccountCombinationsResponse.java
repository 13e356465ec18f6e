package net.fenvinex.spike.spikeclient.jaxws;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for getSuggestedFinancialAccountCombinationsResponse complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="getSuggestedFinancialAccountCombinationsResponse">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="return" type="financialAccountCombinationTO" maxOccurs="unbounded" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getSuggestedFinancialAccountCombinationsResponse", propOrder = {
    "_return"
})
public class GetSuggestedFinancialAccountCombinationsResponse {

    // The schema name "return" is reserved in Java, so it maps onto _return here. The list holds
    // zero or more financialAccountCombinationTO items in document order.
    @XmlElement(name = "return")
    protected List<FinancialAccountCombinationTO> _return;

    /**
     * Gets the value of the return property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the return property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getReturn().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link FinancialAccountCombinationTO }
     * 
     * 
     */
    public List<FinancialAccountCombinationTO> getReturn() {
        if (_return == null) {
            _return = new ArrayList<FinancialAccountCombinationTO>();
        }
        // Reached after creating an empty list if none was set, so the caller never receives null
        // and sees the stored list.
        return this._return;
    }

}
