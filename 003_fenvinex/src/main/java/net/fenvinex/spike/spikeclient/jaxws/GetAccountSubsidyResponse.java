package net.fenvinex.spike.spikeclient.jaxws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Classe Java de getAccountSubsidyResponse complex type.
 * 
 * <p>O trecho de código a seguir especifica o conteúdo esperado contido dentro desta classe.
 * 
 * <pre>
 * &lt;complexType name="getAccountSubsidyResponse">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="return" type="AccountSubsidyPlusTO" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getAccountSubsidyResponse", propOrder = { "_return" })
public class GetAccountSubsidyResponse {

    // Bound to the "return" element, which the keyword rules out as a field name. It is optional
    // in the schema, so the field can stay null.
    @XmlElement(name = "return")
    protected AccountSubsidyPlusTO _return;

    /**
     * Obtém o valor da propriedade return.
     * 
     * @return
     *     possible object is
     *     {@link AccountSubsidyPlusTO }
     *     
     */
    public AccountSubsidyPlusTO getReturn() {
        // Returns null if the response had no return element, so check before reading its fields.
        return _return;
    }

    /**
     * Define o valor da propriedade return.
     * 
     * @param value
     *     allowed object is
     *     {@link AccountSubsidyPlusTO }
     *     
     */
    public void setReturn(AccountSubsidyPlusTO value) {
        this._return = value;
    }

}
