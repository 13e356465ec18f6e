package net.fenvinex.spike.spikeclient.jaxws;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.datatype.XMLGregorianCalendar;

/**
 * <p>
 * Java class for ccsVacancyDateTO complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ccsVacancyDateTO", propOrder = { "available", "ccsProcessed", "date", "id", "serviceId", "vacancies" })
public class CcsVacancyDateTO {

    // Access is by field, so JAXB reads and writes these fields directly and the accessors below
    // play no part in binding. Each field name is also its XML element name and must stay listed
    // in propOrder, which fixes the element order on the wire.
    protected Boolean available;
    protected Boolean ccsProcessed;
    // Forces xs:dateTime output, so the time of day and any zone offset are written along with the
    // date.
    @XmlSchemaType(name = "dateTime")
    protected XMLGregorianCalendar date;
    protected String id;
    protected String serviceId;
    // A null entry in this list is written as an element with xsi:nil rather than dropped, so
    // positions in the list are kept.
    @XmlElement(nillable = true)
    protected List<CcsVacancyTO> vacancies;

    /**
     * Gets the value of the available property.
     * 
     * @return possible object is {@link Boolean }
     * 
     */
    public Boolean isAvailable() {
        // Returns a boxed Boolean, so null is a third state meaning the element was absent.
        // Unboxing it without a check throws NullPointerException.
        return available;
    }

    /**
     * Sets the value of the available property.
     * 
     * @param value
     *            allowed object is {@link Boolean }
     * 
     */
    public void setAvailable(Boolean value) {
        this.available = value;
    }

    /**
     * Gets the value of the ccsProcessed property.
     * 
     * @return possible object is {@link Boolean }
     * 
     */
    public Boolean isCcsProcessed() {
        return ccsProcessed;
    }

    /**
     * Sets the value of the ccsProcessed property.
     * 
     * @param value
     *            allowed object is {@link Boolean }
     * 
     */
    public void setCcsProcessed(Boolean value) {
        this.ccsProcessed = value;
    }

    /**
     * Gets the value of the date property.
     * 
     * @return possible object is {@link XMLGregorianCalendar }
     * 
     */
    public XMLGregorianCalendar getDate() {
        return date;
    }

    /**
     * Sets the value of the date property.
     * 
     * @param value
     *            allowed object is {@link XMLGregorianCalendar }
     * 
     */
    public void setDate(XMLGregorianCalendar value) {
        this.date = value;
    }

    /**
     * Gets the value of the id property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getId() {
        return id;
    }

    /**
     * Sets the value of the id property.
     * 
     * @param value
     *            allowed object is {@link String }
     * 
     */
    public void setId(String value) {
        this.id = value;
    }

    /**
     * Gets the value of the serviceId property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getServiceId() {
        return serviceId;
    }

    /**
     * Sets the value of the serviceId property.
     * 
     * @param value
     *            allowed object is {@link String }
     * 
     */
    public void setServiceId(String value) {
        this.serviceId = value;
    }

    /**
     * Gets the value of the vacancies property.
     * 
     * <p>
     * This accessor method returns a reference to the live list, not a
     * snapshot. Therefore any modification you make to the returned list will
     * be present inside the JAXB object. This is why there is not a
     * <CODE>set</CODE> method for the vacancies property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * 
     * <pre>
     * getVacancies().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list {@link CcsVacancyTO }
     * 
     * 
     */
    public List<CcsVacancyTO> getVacancies() {
        // The field can be null. The first call swaps in an empty ArrayList, so callers never see
        // null and items they add stay on this object. There is no setter, so to replace the
        // contents, clear the list and add to it.
        if (vacancies == null) {
            vacancies = new ArrayList<CcsVacancyTO>();
        }
        return this.vacancies;
    }

}
