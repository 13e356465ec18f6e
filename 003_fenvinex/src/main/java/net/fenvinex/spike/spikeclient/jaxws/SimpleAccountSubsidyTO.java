/*
 * Holds one subsidy record bound to the XML type simpleAccountSubsidyTO, flattening related data
 * into plain fields: account, charge, charge category, child, group and subsidy type identifiers
 * and names, plus a created timestamp and a from/to period. JAXB reads and writes the fields
 * directly and emits the elements in the alphabetical propOrder list. Every field is a nullable
 * wrapper or reference, so an absent element leaves it null. The accessors only copy values in and
 * out.
 */
package net.fenvinex.spike.spikeclient.jaxws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.datatype.XMLGregorianCalendar;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "simpleAccountSubsidyTO", propOrder = {
    "accountId",
    "accountName",
    "chargeCategoryDescription",
    "chargeCategoryId",
    "chargeId",
    "chargeName",
    "childFirstNames",
    "childId",
    "childLastName",
    "created",
    "description",
    "excludeAbsences",
    "from",
    "groupId",
    "groupName",
    "id",
    "name",
    "subsidyAlgorithmId",
    "subsidyTypeId",
    "subsidyTypeName",
    "to"
})
public class SimpleAccountSubsidyTO {

    // Long rather than long, so a missing accountId element stays null instead of becoming zero;
    // the same holds for the other Long ids.
    protected Long accountId;
    protected String accountName;
    protected String chargeCategoryDescription;
    protected Long chargeCategoryId;
    protected Long chargeId;
    protected String chargeName;
    protected String childFirstNames;
    protected Long childId;
    protected String childLastName;
    // Mapped to xs:dateTime, so the full date, time and any zone offset in the XML are kept in the
    // calendar value.
    @XmlSchemaType(name = "dateTime")
    protected XMLGregorianCalendar created;
    protected String description;
    // Boolean wrapper: null means the element was absent, which is distinct from false.
    protected Boolean excludeAbsences;
    // Start of the subsidy period, serialized as xs:dateTime; this class never compares it with
    // to, so an inverted range passes through unchanged.
    @XmlSchemaType(name = "dateTime")
    protected XMLGregorianCalendar from;
    protected Long groupId;
    protected String groupName;
    // Unlike the Long identifiers above, id is a String and is carried as text.
    protected String id;
    protected String name;
    // The subsidy algorithm and type identifiers are also String-typed, unlike the Long account,
    // charge, child and group ids.
    protected String subsidyAlgorithmId;
    protected String subsidyTypeId;
    protected String subsidyTypeName;
    // End of the period, also xs:dateTime; see from.
    @XmlSchemaType(name = "dateTime")
    protected XMLGregorianCalendar to;

    public Long getAccountId() {
        return accountId;
    }

    public void setAccountId(Long value) {
        this.accountId = value;
    }

    public String getAccountName() {
        return accountName;
    }

    public void setAccountName(String value) {
        this.accountName = value;
    }

    public String getChargeCategoryDescription() {
        return chargeCategoryDescription;
    }

    public void setChargeCategoryDescription(String value) {
        this.chargeCategoryDescription = value;
    }

    public Long getChargeCategoryId() {
        return chargeCategoryId;
    }

    public void setChargeCategoryId(Long value) {
        this.chargeCategoryId = value;
    }

    public Long getChargeId() {
        return chargeId;
    }

    public void setChargeId(Long value) {
        this.chargeId = value;
    }

    public String getChargeName() {
        return chargeName;
    }

    public void setChargeName(String value) {
        this.chargeName = value;
    }

    public String getChildFirstNames() {
        return childFirstNames;
    }

    public void setChildFirstNames(String value) {
        this.childFirstNames = value;
    }

    public Long getChildId() {
        return childId;
    }

    public void setChildId(Long value) {
        this.childId = value;
    }

    public String getChildLastName() {
        return childLastName;
    }

    public void setChildLastName(String value) {
        this.childLastName = value;
    }

    // Returns the stored calendar itself, so mutating the result also changes this record; the
    // same is true of getFrom and getTo.
    public XMLGregorianCalendar getCreated() {
        return created;
    }

    public void setCreated(XMLGregorianCalendar value) {
        this.created = value;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String value) {
        this.description = value;
    }

    // Returns the wrapper directly; unboxing a null result into boolean throws
    // NullPointerException, so test for null first.
    public Boolean isExcludeAbsences() {
        return excludeAbsences;
    }

    public void setExcludeAbsences(Boolean value) {
        this.excludeAbsences = value;
    }

    public XMLGregorianCalendar getFrom() {
        return from;
    }

    public void setFrom(XMLGregorianCalendar value) {
        this.from = value;
    }

    public Long getGroupId() {
        return groupId;
    }

    public void setGroupId(Long value) {
        this.groupId = value;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String value) {
        this.groupName = value;
    }

    public String getId() {
        return id;
    }

    public void setId(String value) {
        this.id = value;
    }

    public String getName() {
        return name;
    }

    public void setName(String value) {
        this.name = value;
    }

    public String getSubsidyAlgorithmId() {
        return subsidyAlgorithmId;
    }

    public void setSubsidyAlgorithmId(String value) {
        this.subsidyAlgorithmId = value;
    }

    public String getSubsidyTypeId() {
        return subsidyTypeId;
    }

    public void setSubsidyTypeId(String value) {
        this.subsidyTypeId = value;
    }

    public String getSubsidyTypeName() {
        return subsidyTypeName;
    }

    public void setSubsidyTypeName(String value) {
        this.subsidyTypeName = value;
    }

    public XMLGregorianCalendar getTo() {
        return to;
    }

    public void setTo(XMLGregorianCalendar value) {
        this.to = value;
    }

}
