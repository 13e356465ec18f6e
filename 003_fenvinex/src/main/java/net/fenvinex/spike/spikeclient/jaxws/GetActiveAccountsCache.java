package net.fenvinex.spike.spikeclient.jaxws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.datatype.XMLGregorianCalendar;

/**
 * <p>Classe Java de getActiveAccountsCache complex type.
 * 
 * <p>O trecho de código a seguir especifica o conteúdo esperado contido dentro desta classe.
 * 
 * <pre>
 * &lt;complexType name="getActiveAccountsCache">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="previousRequestTimestamp" type="{http://www.w3.org/2001/XMLSchema}dateTime" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getActiveAccountsCache", propOrder = { "previousRequestTimestamp" })
public class GetActiveAccountsCache {

    // Written as xs:dateTime because of @XmlSchemaType. Leaving the field null omits the element,
    // since minOccurs="0".
    @XmlSchemaType(name = "dateTime")
    protected XMLGregorianCalendar previousRequestTimestamp;

    /**
     * Obtém o valor da propriedade previousRequestTimestamp.
     * 
     * @return
     *     possible object is
     *     {@link XMLGregorianCalendar }
     *     
     */
    public XMLGregorianCalendar getPreviousRequestTimestamp() {
        // Hands back the same mutable calendar held by this request, so editing it changes what
        // gets marshalled.
        return previousRequestTimestamp;
    }

    /**
     * Define o valor da propriedade previousRequestTimestamp.
     * 
     * @param value
     *     allowed object is
     *     {@link XMLGregorianCalendar }
     *     
     */
    public void setPreviousRequestTimestamp(XMLGregorianCalendar value) {
        // Stores the reference without copying; the caller should not keep mutating the calendar
        // afterwards.
        this.previousRequestTimestamp = value;
    }

}
