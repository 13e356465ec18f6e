/*
 * JAXB-bound filter object sent inside GetBookingIds and GetBookingDates requests. It holds six id
 * or day lists and a begin and end dateTime, marshalled in the alphabetical propOrder shown. The
 * lists have no setters and are created empty on first access, so callers fill them by adding to
 * the list each getter returns. The two calendar fields use ordinary setters and stay null until
 * set.
 */
package net.fenvinex.spike.spikeclient.jaxws;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.datatype.XMLGregorianCalendar;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getBookingIdsRequestTO", propOrder = {
    "accountIds",
    "administrationUnitIds",
    "beginDateTime",
    "childIds",
    "daysOfTheWeek",
    "endDateTime",
    "groupIds",
    "personIds"
})
public class GetBookingIdsRequestTO {
    // nillable = true on each list makes JAXB write a null entry as an element with xsi:nil
    // instead of dropping it.
    @XmlElement(nillable = true)
    protected List<Long> accountIds;
    @XmlElement(nillable = true)
    protected List<Long> administrationUnitIds;
    // Bound as xs:dateTime, so both the date and the time of day are sent.
    @XmlSchemaType(name = "dateTime")
    protected XMLGregorianCalendar beginDateTime;
    @XmlElement(nillable = true)
    protected List<Long> childIds;
    // Day numbers are Integers. No range or numbering is checked here, so whatever values the
    // caller adds are sent as given.
    @XmlElement(nillable = true)
    protected List<Integer> daysOfTheWeek;
    @XmlSchemaType(name = "dateTime")
    protected XMLGregorianCalendar endDateTime;
    @XmlElement(nillable = true)
    protected List<Long> groupIds;
    @XmlElement(nillable = true)
    protected List<Long> personIds;

    // Lazily creates the list and returns the live instance. Calling any list getter leaves an
    // empty list behind, and an empty list produces no elements in the XML.
    public List<Long> getAccountIds() {
        if (accountIds == null) {
            accountIds = new ArrayList<Long>();
        }
        return this.accountIds;
    }

    public List<Long> getAdministrationUnitIds() {
        if (administrationUnitIds == null) {
            administrationUnitIds = new ArrayList<Long>();
        }
        return this.administrationUnitIds;
    }

    public XMLGregorianCalendar getBeginDateTime() {
        return beginDateTime;
    }

    public void setBeginDateTime(XMLGregorianCalendar value) {
        this.beginDateTime = value;
    }

    public List<Long> getChildIds() {
        if (childIds == null) {
            childIds = new ArrayList<Long>();
        }
        return this.childIds;
    }

    public List<Integer> getDaysOfTheWeek() {
        if (daysOfTheWeek == null) {
            daysOfTheWeek = new ArrayList<Integer>();
        }
        return this.daysOfTheWeek;
    }

    public XMLGregorianCalendar getEndDateTime() {
        return endDateTime;
    }

    public void setEndDateTime(XMLGregorianCalendar value) {
        this.endDateTime = value;
    }

    public List<Long> getGroupIds() {
        if (groupIds == null) {
            groupIds = new ArrayList<Long>();
        }
        return this.groupIds;
    }

    public List<Long> getPersonIds() {
        if (personIds == null) {
            personIds = new ArrayList<Long>();
        }
        return this.personIds;
    }

}
