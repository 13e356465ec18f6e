package net.fenvinex.spike.spikeclient.jaxws;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Classe Java de getAccountRecommendedDebtorsLedgerOffsetsResponse complex type.
 * 
 * <p>O trecho de código a seguir especifica o conteúdo esperado contido dentro desta classe.
 * 
 * <pre>
 * &lt;complexType name="getAccountRecommendedDebtorsLedgerOffsetsResponse">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="return" type="DebtorsLedgerOffsetTO" maxOccurs="unbounded" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getAccountRecommendedDebtorsLedgerOffsetsResponse", propOrder = { "_return" })
public class GetAccountRecommendedDebtorsLedgerOffsetsResponse {

    // The XML element is named "return", which is a Java keyword. The field therefore carries a
    // leading underscore, and this annotation restores the wire name. Renaming the element here
    // breaks the mapping.
    @XmlElement(name = "return")
    protected List<DebtorsLedgerOffsetTO> _return;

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
     * {@link DebtorsLedgerOffsetTO }
     * 
     * 
     */
    public List<DebtorsLedgerOffsetTO> getReturn() {
        // With field access, JAXB leaves the field null when a response has no return elements.
        // Creating the list here means callers always get a list, never null.
        if (_return == null) {
            _return = new ArrayList<DebtorsLedgerOffsetTO>();
        }
        // A response with no return elements and one that was never read both show up as the same
        // empty list.
        return this._return;
    }

}
