/*
 * Holds one correspondence item bound to XML type simpleCorrespondenceTO: a personId and a
 * recipientPersonId, subject and plain text, attachment and keyword lists, reference fields, state
 * flags and several timestamps. JAXB reads and writes the fields directly and emits the elements
 * in the propOrder list. The two lists are created lazily by their getters and have no setters,
 * while every other field has a plain getter and setter. Each scalar field is a nullable wrapper
 * or reference.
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
@XmlType(name = "simpleCorrespondenceTO", propOrder = {
    "administrationUnitId",
    "attachments",
    "complete",
    "created",
    "effectiveFrom",
    "effectiveTo",
    "id",
    "important",
    "keywords",
    "modified",
    "personId",
    "plainText",
    "published",
    "recipientDismissed",
    "recipientFlagged",
    "recipientPersonId",
    "recipientRead",
    "recipientReceived",
    "referenceId",
    "referenceName",
    "referenceType",
    "subject",
    "type"
})
public class SimpleCorrespondenceTO {

    protected Long administrationUnitId;
    // nillable lets a null entry in the list marshal as an element marked xsi:nil instead of being
    // dropped, so positions in the list survive a round trip.
    @XmlElement(nillable = true)
    protected List<String> attachments;
    protected Boolean complete;
    // created, modified, effectiveFrom, effectiveTo and recipientReceived are all xs:dateTime
    // values held as mutable XMLGregorianCalendar objects.
    @XmlSchemaType(name = "dateTime")
    protected XMLGregorianCalendar created;
    // effectiveFrom and effectiveTo are stored as given; this class never compares them, so an
    // inverted or half-open range passes through.
    @XmlSchemaType(name = "dateTime")
    protected XMLGregorianCalendar effectiveFrom;
    @XmlSchemaType(name = "dateTime")
    protected XMLGregorianCalendar effectiveTo;
    // id is a String, while the person and administration unit ids are Long.
    protected String id;
    protected Boolean important;
    // Same nillable rule as attachments: null keywords marshal as nil elements.
    @XmlElement(nillable = true)
    protected List<String> keywords;
    @XmlSchemaType(name = "dateTime")
    protected XMLGregorianCalendar modified;
    protected Long personId;
    protected String plainText;
    protected Boolean published;
    // recipientDismissed, recipientFlagged and recipientRead are Boolean wrappers; null means the
    // element was missing, not false.
    protected Boolean recipientDismissed;
    protected Boolean recipientFlagged;
    protected Long recipientPersonId;
    protected Boolean recipientRead;
    @XmlSchemaType(name = "dateTime")
    protected XMLGregorianCalendar recipientReceived;
    // referenceId, referenceName and referenceType are plain strings with no format or consistency
    // check in this class.
    protected String referenceId;
    protected String referenceName;
    protected String referenceType;
    protected String subject;
    protected String type;

    public Long getAdministrationUnitId() {
        return administrationUnitId;
    }

    public void setAdministrationUnitId(Long value) {
        this.administrationUnitId = value;
    }

    // Creates the list on first call, so callers never see null; with no setter, entries are added
    // to or removed from the returned list itself.
    public List<String> getAttachments() {
        if (attachments == null) {
            attachments = new ArrayList<String>();
        }
        return this.attachments;
    }

    // Returns null rather than false when complete was absent; the same applies to every is-getter
    // in this class.
    public Boolean isComplete() {
        return complete;
    }

    public void setComplete(Boolean value) {
        this.complete = value;
    }

    // Returns the stored calendar object, so changing it alters this item; copy it first if an
    // independent value is needed.
    public XMLGregorianCalendar getCreated() {
        return created;
    }

    public void setCreated(XMLGregorianCalendar value) {
        this.created = value;
    }

    public XMLGregorianCalendar getEffectiveFrom() {
        return effectiveFrom;
    }

    public void setEffectiveFrom(XMLGregorianCalendar value) {
        this.effectiveFrom = value;
    }

    public XMLGregorianCalendar getEffectiveTo() {
        return effectiveTo;
    }

    public void setEffectiveTo(XMLGregorianCalendar value) {
        this.effectiveTo = value;
    }

    public String getId() {
        return id;
    }

    public void setId(String value) {
        this.id = value;
    }

    public Boolean isImportant() {
        return important;
    }

    public void setImportant(Boolean value) {
        this.important = value;
    }

    // Same lazy creation as getAttachments; the returned list is the stored one, so edits to it
    // change this item.
    public List<String> getKeywords() {
        if (keywords == null) {
            keywords = new ArrayList<String>();
        }
        return this.keywords;
    }

    public XMLGregorianCalendar getModified() {
        return modified;
    }

    public void setModified(XMLGregorianCalendar value) {
        this.modified = value;
    }

    public Long getPersonId() {
        return personId;
    }

    public void setPersonId(Long value) {
        this.personId = value;
    }

    public String getPlainText() {
        return plainText;
    }

    public void setPlainText(String value) {
        this.plainText = value;
    }

    public Boolean isPublished() {
        return published;
    }

    public void setPublished(Boolean value) {
        this.published = value;
    }

    public Boolean isRecipientDismissed() {
        return recipientDismissed;
    }

    public void setRecipientDismissed(Boolean value) {
        this.recipientDismissed = value;
    }

    public Boolean isRecipientFlagged() {
        return recipientFlagged;
    }

    public void setRecipientFlagged(Boolean value) {
        this.recipientFlagged = value;
    }

    public Long getRecipientPersonId() {
        return recipientPersonId;
    }

    public void setRecipientPersonId(Long value) {
        this.recipientPersonId = value;
    }

    public Boolean isRecipientRead() {
        return recipientRead;
    }

    public void setRecipientRead(Boolean value) {
        this.recipientRead = value;
    }

    public XMLGregorianCalendar getRecipientReceived() {
        return recipientReceived;
    }

    public void setRecipientReceived(XMLGregorianCalendar value) {
        this.recipientReceived = value;
    }

    public String getReferenceId() {
        return referenceId;
    }

    public void setReferenceId(String value) {
        this.referenceId = value;
    }

    public String getReferenceName() {
        return referenceName;
    }

    public void setReferenceName(String value) {
        this.referenceName = value;
    }

    public String getReferenceType() {
        return referenceType;
    }

    public void setReferenceType(String value) {
        this.referenceType = value;
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String value) {
        this.subject = value;
    }

    public String getType() {
        return type;
    }

    public void setType(String value) {
        this.type = value;
    }

}
