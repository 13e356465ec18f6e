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
 * Java class for childCacheTO complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "childCacheTO", propOrder = { "children", "incremental", "requestTimestamp" })
public class ChildCacheTO {

    // A null child in the list is written as an xsi:nil element, so the number of elements matches
    // the list size.
    @XmlElement(nillable = true)
    protected List<SimpleChildTO> children;
    protected Boolean incremental;
    // Written as xs:dateTime with time and zone, not just the date.
    @XmlSchemaType(name = "dateTime")
    protected XMLGregorianCalendar requestTimestamp;

    /**
     * Gets the value of the children property.
     * 
     * <p>
     * This accessor method returns a reference to the live list, not a
     * snapshot. Therefore any modification you make to the returned list will
     * be present inside the JAXB object. This is why there is not a
     * <CODE>set</CODE> method for the children property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * 
     * <pre>
     * getChildren().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list {@link SimpleChildTO }
     * 
     * 
     */
    public List<SimpleChildTO> getChildren() {
        // Created on first read and then returned as the live list. There is no setter, so clear
        // and add to replace the contents.
        if (children == null) {
            children = new ArrayList<SimpleChildTO>();
        }
        return this.children;
    }

    /**
     * Gets the value of the incremental property.
     * 
     * @return possible object is {@link Boolean }
     * 
     */
    public Boolean isIncremental() {
        // A null value omits the element, which is distinct from sending false.
        return incremental;
    }

    /**
     * Sets the value of the incremental property.
     * 
     * @param value
     *            allowed object is {@link Boolean }
     * 
     */
    public void setIncremental(Boolean value) {
        this.incremental = value;
    }

    /**
     * Gets the value of the requestTimestamp property.
     * 
     * @return possible object is {@link XMLGregorianCalendar }
     * 
     */
    public XMLGregorianCalendar getRequestTimestamp() {
        return requestTimestamp;
    }

    /**
     * Sets the value of the requestTimestamp property.
     * 
     * @param value
     *            allowed object is {@link XMLGregorianCalendar }
     * 
     */
    public void setRequestTimestamp(XMLGregorianCalendar value) {
        this.requestTimestamp = value;
    }

}
