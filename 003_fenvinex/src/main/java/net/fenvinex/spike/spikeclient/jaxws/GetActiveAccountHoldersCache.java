package net.fenvinex.spike.spikeclient.jaxws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.datatype.XMLGregorianCalendar;

/**
 * <p>Classe Java de getActiveAccountHoldersCache complex type.
 * 
 * <p>O trecho de código a seguir especifica o conteúdo esperado contido dentro desta classe.
 * 
 * <pre>
 * &lt;complexType name="getActiveAccountHoldersCache">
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
@XmlType(name = "getActiveAccountHoldersCache", propOrder = { "previousRequestTimestamp" })
public class GetActiveAccountHoldersCache {

    // @XmlSchemaType pins the value to xs:dateTime, so both date and time are written. A null
    // value omits the element from the request.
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
        // Returns the stored calendar itself, not a copy. XMLGregorianCalendar is mutable, so
        // changes made through the result alter this request.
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
        // Keeps the caller's reference; later changes to that calendar show up in the marshalled
        // request.
        this.previousRequestTimestamp = value;
    }

}
