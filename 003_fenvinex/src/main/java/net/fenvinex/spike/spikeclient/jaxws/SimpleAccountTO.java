/*
 * Holds one account record bound to XML type simpleAccountTO: numeric links to a financial
 * account, an administration unit and a person, a BPay reference number, a name and three Boolean
 * flags. JAXB fills the fields directly in propOrder order, and each accessor copies one value in
 * or out.
 */
package net.fenvinex.spike.spikeclient.jaxws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "simpleAccountTO", propOrder = {
    "accountingFinancialAccountId",
    "administrationUnitId",
    "bPayReferenceNumber",
    "billable",
    "emailInvoice",
    "id",
    "name",
    "open",
    "personId"
})
public class SimpleAccountTO {

    protected Long accountingFinancialAccountId;
    protected Long administrationUnitId;
    // Overrides the derived element name so the XML element is BPayReferenceNumber with a capital
    // B, while propOrder still refers to the Java field name bPayReferenceNumber.
    @XmlElement(name = "BPayReferenceNumber")
    protected Long bPayReferenceNumber;
    protected Boolean billable;
    protected Boolean emailInvoice;
    protected Long id;
    protected String name;
    protected Boolean open;
    protected Long personId;

    public Long getAccountingFinancialAccountId() {
        return accountingFinancialAccountId;
    }

    public void setAccountingFinancialAccountId(Long value) {
        this.accountingFinancialAccountId = value;
    }

    public Long getAdministrationUnitId() {
        return administrationUnitId;
    }

    public void setAdministrationUnitId(Long value) {
        this.administrationUnitId = value;
    }

    public Long getBPayReferenceNumber() {
        return bPayReferenceNumber;
    }

    public void setBPayReferenceNumber(Long value) {
        this.bPayReferenceNumber = value;
    }

    // billable, emailInvoice and open are Boolean wrappers that return null when the element was
    // absent; unboxing that null throws.
    public Boolean isBillable() {
        return billable;
    }

    public void setBillable(Boolean value) {
        this.billable = value;
    }

    public Boolean isEmailInvoice() {
        return emailInvoice;
    }

    public void setEmailInvoice(Boolean value) {
        this.emailInvoice = value;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long value) {
        this.id = value;
    }

    public String getName() {
        return name;
    }

    public void setName(String value) {
        this.name = value;
    }

    public Boolean isOpen() {
        return open;
    }

    public void setOpen(Boolean value) {
        this.open = value;
    }

    public Long getPersonId() {
        return personId;
    }

    public void setPersonId(Long value) {
        this.personId = value;
    }

}
