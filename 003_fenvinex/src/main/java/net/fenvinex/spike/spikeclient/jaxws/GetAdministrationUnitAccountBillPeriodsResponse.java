package net.fenvinex.spike.spikeclient.jaxws;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Classe Java de getAdministrationUnitAccountBillPeriodsResponse complex type.
 * 
 * <p>O trecho de código a seguir especifica o conteúdo esperado contido dentro desta classe.
 * 
 * <pre>
 * &lt;complexType name="getAdministrationUnitAccountBillPeriodsResponse">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="return" type="AccountBillPeriodTO" maxOccurs="unbounded" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getAdministrationUnitAccountBillPeriodsResponse", propOrder = { "_return" })
public class GetAdministrationUnitAccountBillPeriodsResponse {

    // Bound to the repeated "return" element under a keyword-safe field name. The response may
    // contain none at all.
    @XmlElement(name = "return")
    protected List<AccountBillPeriodTO> _return;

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
     * {@link AccountBillPeriodTO }
     * 
     * 
     */
    public List<AccountBillPeriodTO> getReturn() {
        // Zero return elements leave the field null after unmarshalling, and this replaces that
        // with an empty list.
        if (_return == null) {
            _return = new ArrayList<AccountBillPeriodTO>();
        }
        // Callers see an empty list both for an empty response and for an object that was never
        // populated.
        return this._return;
    }

}
