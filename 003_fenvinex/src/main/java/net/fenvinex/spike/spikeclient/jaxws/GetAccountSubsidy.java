package net.fenvinex.spike.spikeclient.jaxws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Classe Java de getAccountSubsidy complex type.
 * 
 * <p>O trecho de código a seguir especifica o conteúdo esperado contido dentro desta classe.
 * 
 * <pre>
 * &lt;complexType name="getAccountSubsidy">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="accountSubsidyId" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getAccountSubsidy", propOrder = { "accountSubsidyId" })
public class GetAccountSubsidy {

    // A String id, unlike the Long ids used by the neighbouring requests. Null omits the element,
    // while an empty string is still written as an empty element.
    protected String accountSubsidyId;

    /**
     * Obtém o valor da propriedade accountSubsidyId.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getAccountSubsidyId() {
        return accountSubsidyId;
    }

    /**
     * Define o valor da propriedade accountSubsidyId.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setAccountSubsidyId(String value) {
        // Stores the reference as given; no trimming or format check happens here.
        this.accountSubsidyId = value;
    }

}
