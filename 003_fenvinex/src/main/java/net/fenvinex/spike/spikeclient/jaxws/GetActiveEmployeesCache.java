package net.fenvinex.spike.spikeclient.jaxws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.datatype.XMLGregorianCalendar;

/**
 * <p>Classe Java de getActiveEmployeesCache complex type.
 * 
 * <p>O trecho de código a seguir especifica o conteúdo esperado contido dentro desta classe.
 * 
 * <pre>
 * &lt;complexType name="getActiveEmployeesCache">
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
@XmlType(name = "getActiveEmployeesCache", propOrder = { "previousRequestTimestamp" })
public class GetActiveEmployeesCache {

    // Pinned to xs:dateTime by @XmlSchemaType. Leaving it null omits the element from the request.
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
        // Returns the stored mutable calendar rather than a copy, so edits to it change this
        // request.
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
        // Keeps the caller's reference; mutating that calendar later alters what is sent.
        this.previousRequestTimestamp = value;
    }

}
