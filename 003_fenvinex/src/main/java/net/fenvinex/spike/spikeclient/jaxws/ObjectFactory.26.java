package net.fenvinex.spike.spikeclient.jaxws;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.namespace.QName;

@XmlRegistry
public class ObjectFactory {

    private final static QName _SubmitCcsEnrolmentNotices_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "submitCcsEnrolmentNotices");
    /**
     * Operations come in pairs: a request element and an element with the same local name plus
     * "Response". Both names must match what the service sends and expects, because the local part
     * is what appears on the wire.
     */
    private final static QName _SubmitCcsEnrolmentNoticesResponse_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "submitCcsEnrolmentNoticesResponse");

    /**
     * These QName constants are immutable and final, so one instance per element is shared by
     * every call and every thread. The factory methods never build a new name.
     */
    private final static QName _UpdateAccount_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "updateAccount");
    /**
     * "updateAccount2" is its own element, distinct from "updateAccount". QName compares local
     * parts as whole strings, so the two never collide, and each keeps its own wrapper type.
     */
    private final static QName _UpdateAccount2_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "updateAccount2");
    private final static QName _UpdateAccount2Response_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "updateAccount2Response");
    private final static QName _UpdateAccountBillPeriod_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "updateAccountBillPeriod");
    private final static QName _UpdateAccountBillPeriodEmailStatus_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "updateAccountBillPeriodEmailStatus");
    private final static QName _UpdateAccountBillPeriodEmailStatusResponse_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "updateAccountBillPeriodEmailStatusResponse");
    private final static QName _UpdateAccountBillPeriodEmailStatuses_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "updateAccountBillPeriodEmailStatuses");
    private final static QName _UpdateAccountBillPeriodEmailStatusesResponse_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "updateAccountBillPeriodEmailStatusesResponse");
    private final static QName _UpdateAccountBillPeriodResponse_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "updateAccountBillPeriodResponse");
    private final static QName _UpdateAccountBillPeriods_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "updateAccountBillPeriods");
    private final static QName _UpdateAccountBillPeriodsResponse_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "updateAccountBillPeriodsResponse");
    private final static QName _UpdateAccountBookingChargeConstraint_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "updateAccountBookingChargeConstraint");
    private final static QName _UpdateAccountBookingChargeConstraintResponse_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "updateAccountBookingChargeConstraintResponse");
    private final static QName _UpdateAccountResponse_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "updateAccountResponse");
    private final static QName _UpdateAdministrationUnit_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "updateAdministrationUnit");
    private final static QName _UpdateAdministrationUnitResponse_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "updateAdministrationUnitResponse");
    private final static QName _UpdateAttendance_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "updateAttendance");
    private final static QName _UpdateAttendanceResponse_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "updateAttendanceResponse");
    private final static QName _UpdateBasicAccountSubsidy_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "updateBasicAccountSubsidy");
    private final static QName _UpdateBasicAccountSubsidyResponse_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "updateBasicAccountSubsidyResponse");
    private final static QName _UpdateBooking_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "updateBooking");
    private final static QName _UpdateBookingRequestPolicy_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "updateBookingRequestPolicy");
    private final static QName _UpdateBookingRequestPolicyResponse_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "updateBookingRequestPolicyResponse");
    private final static QName _UpdateBookingResponse_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "updateBookingResponse");
    private final static QName _UpdateBookings_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "updateBookings");
    private final static QName _UpdateBookingsResponse_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "updateBookingsResponse");

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link SubmitCcsEnrolmentNotices }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "submitCcsEnrolmentNotices")
    public JAXBElement<SubmitCcsEnrolmentNotices> createSubmitCcsEnrolmentNotices(SubmitCcsEnrolmentNotices value) {
        // The third argument is the scope. Passing null marks the element as global, meaning it
        // can appear as a document or message root rather than only inside one enclosing type. The
        // value may be null. The element then reports isNil() as true, and a nil element is
        // written instead of content.
        return new JAXBElement<SubmitCcsEnrolmentNotices>(_SubmitCcsEnrolmentNotices_QNAME, SubmitCcsEnrolmentNotices.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link SubmitCcsEnrolmentNoticesResponse }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "submitCcsEnrolmentNoticesResponse")
    public JAXBElement<SubmitCcsEnrolmentNoticesResponse> createSubmitCcsEnrolmentNoticesResponse(SubmitCcsEnrolmentNoticesResponse value) {
        // The Class argument is the declared type. When the value passed in is a subclass of it,
        // JAXB writes xsi:type on the element so the reader can restore the exact runtime type.
        // When the value is exactly this class, no xsi:type is added.
        return new JAXBElement<SubmitCcsEnrolmentNoticesResponse>(_SubmitCcsEnrolmentNoticesResponse_QNAME, SubmitCcsEnrolmentNoticesResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link UpdateAccount }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "updateAccount")
    public JAXBElement<UpdateAccount> createUpdateAccount(UpdateAccount value) {
        // Wrapping the value attaches the element name that the type alone does not carry. Passing
        // a bare UpdateAccount to a marshaller would not give it this root name. Callers that
        // marshal a request body should go through this method, or build the same QName and class
        // pairing themselves.
        return new JAXBElement<UpdateAccount>(_UpdateAccount_QNAME, UpdateAccount.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link UpdateAccount2 }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "updateAccount2")
    public JAXBElement<UpdateAccount2> createUpdateAccount2(UpdateAccount2 value) {
        // The space before ".class" is ordinary Java whitespace and does not change the class
        // literal. The declared type stays UpdateAccount2, matched to the "updateAccount2" name
        // above.
        return new JAXBElement<UpdateAccount2>(_UpdateAccount2_QNAME, UpdateAccount2 .class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link UpdateAccount2Response }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "updateAccount2Response")
    public JAXBElement<UpdateAccount2Response> createUpdateAccount2Response(UpdateAccount2Response value) {
        // The QName constant, the annotation name and the type parameter must all name the same
        // element. If the annotation said one name and the constant another, unmarshalling would
        // accept one element while marshalling wrote the other.
        return new JAXBElement<UpdateAccount2Response>(_UpdateAccount2Response_QNAME, UpdateAccount2Response .class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link UpdateAccountBillPeriod }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "updateAccountBillPeriod")
    public JAXBElement<UpdateAccountBillPeriod> createUpdateAccountBillPeriod(UpdateAccountBillPeriod value) {
        return new JAXBElement<UpdateAccountBillPeriod>(_UpdateAccountBillPeriod_QNAME, UpdateAccountBillPeriod.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link UpdateAccountBillPeriodEmailStatus }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "updateAccountBillPeriodEmailStatus")
    public JAXBElement<UpdateAccountBillPeriodEmailStatus> createUpdateAccountBillPeriodEmailStatus(UpdateAccountBillPeriodEmailStatus value) {
        // This is the singular element. It has its own name and type, separate from the plural
        // "updateAccountBillPeriodEmailStatuses" element, so a single-item call and a multi-item
        // call are not interchangeable on the wire.
        return new JAXBElement<UpdateAccountBillPeriodEmailStatus>(_UpdateAccountBillPeriodEmailStatus_QNAME, UpdateAccountBillPeriodEmailStatus.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link UpdateAccountBillPeriodEmailStatusResponse }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "updateAccountBillPeriodEmailStatusResponse")
    public JAXBElement<UpdateAccountBillPeriodEmailStatusResponse> createUpdateAccountBillPeriodEmailStatusResponse(UpdateAccountBillPeriodEmailStatusResponse value) {
        return new JAXBElement<UpdateAccountBillPeriodEmailStatusResponse>(_UpdateAccountBillPeriodEmailStatusResponse_QNAME, UpdateAccountBillPeriodEmailStatusResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link UpdateAccountBillPeriodEmailStatuses }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "updateAccountBillPeriodEmailStatuses")
    public JAXBElement<UpdateAccountBillPeriodEmailStatuses> createUpdateAccountBillPeriodEmailStatuses(UpdateAccountBillPeriodEmailStatuses value) {
        // This is the plural counterpart of the element above. Its name differs only by the
        // trailing "es", which is still a separate QName and a separate declared type. A mix-up
        // between the two compiles cleanly, because the types differ only in name, but it sends
        // the wrong element.
        return new JAXBElement<UpdateAccountBillPeriodEmailStatuses>(_UpdateAccountBillPeriodEmailStatuses_QNAME, UpdateAccountBillPeriodEmailStatuses.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link UpdateAccountBillPeriodEmailStatusesResponse }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "updateAccountBillPeriodEmailStatusesResponse")
    public JAXBElement<UpdateAccountBillPeriodEmailStatusesResponse> createUpdateAccountBillPeriodEmailStatusesResponse(UpdateAccountBillPeriodEmailStatusesResponse value) {
        return new JAXBElement<UpdateAccountBillPeriodEmailStatusesResponse>(_UpdateAccountBillPeriodEmailStatusesResponse_QNAME, UpdateAccountBillPeriodEmailStatusesResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link UpdateAccountBillPeriodResponse }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "updateAccountBillPeriodResponse")
    public JAXBElement<UpdateAccountBillPeriodResponse> createUpdateAccountBillPeriodResponse(UpdateAccountBillPeriodResponse value) {
        // Response wrappers are created the same way as requests. When a JAX-WS call returns, the
        // element named here is what gets unmarshalled into UpdateAccountBillPeriodResponse. If
        // the name does not match the reply, the response cannot be mapped to this type.
        return new JAXBElement<UpdateAccountBillPeriodResponse>(_UpdateAccountBillPeriodResponse_QNAME, UpdateAccountBillPeriodResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link UpdateAccountBillPeriods }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "updateAccountBillPeriods")
    public JAXBElement<UpdateAccountBillPeriods> createUpdateAccountBillPeriods(UpdateAccountBillPeriods value) {
        // "updateAccountBillPeriods" is distinct from "updateAccountBillPeriod" in the same way
        // the email-status pair is. Each has its own request and response element.
        return new JAXBElement<UpdateAccountBillPeriods>(_UpdateAccountBillPeriods_QNAME, UpdateAccountBillPeriods.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link UpdateAccountBillPeriodsResponse }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "updateAccountBillPeriodsResponse")
    public JAXBElement<UpdateAccountBillPeriodsResponse> createUpdateAccountBillPeriodsResponse(UpdateAccountBillPeriodsResponse value) {
        return new JAXBElement<UpdateAccountBillPeriodsResponse>(_UpdateAccountBillPeriodsResponse_QNAME, UpdateAccountBillPeriodsResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link UpdateAccountBookingChargeConstraint }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "updateAccountBookingChargeConstraint")
    public JAXBElement<UpdateAccountBookingChargeConstraint> createUpdateAccountBookingChargeConstraint(UpdateAccountBookingChargeConstraint value) {
        // Every factory method follows the same three-part pattern: a name constant, the matching
        // annotation name and the declared class. A new element added to this registry needs all
        // three to agree, or JAXB maps it under the wrong name.
        return new JAXBElement<UpdateAccountBookingChargeConstraint>(_UpdateAccountBookingChargeConstraint_QNAME, UpdateAccountBookingChargeConstraint.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link UpdateAccountBookingChargeConstraintResponse }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "updateAccountBookingChargeConstraintResponse")
    public JAXBElement<UpdateAccountBookingChargeConstraintResponse> createUpdateAccountBookingChargeConstraintResponse(UpdateAccountBookingChargeConstraintResponse value) {
        return new JAXBElement<UpdateAccountBookingChargeConstraintResponse>(_UpdateAccountBookingChargeConstraintResponse_QNAME, UpdateAccountBookingChargeConstraintResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link UpdateAccountResponse }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "updateAccountResponse")
    public JAXBElement<UpdateAccountResponse> createUpdateAccountResponse(UpdateAccountResponse value) {
        // This is the response for the plain "updateAccount" request. "updateAccount2" has its own
        // response element above, so the two operations' replies are never confused.
        return new JAXBElement<UpdateAccountResponse>(_UpdateAccountResponse_QNAME, UpdateAccountResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link UpdateAdministrationUnit }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "updateAdministrationUnit")
    public JAXBElement<UpdateAdministrationUnit> createUpdateAdministrationUnit(UpdateAdministrationUnit value) {
        return new JAXBElement<UpdateAdministrationUnit>(_UpdateAdministrationUnit_QNAME, UpdateAdministrationUnit.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link UpdateAdministrationUnitResponse }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "updateAdministrationUnitResponse")
    public JAXBElement<UpdateAdministrationUnitResponse> createUpdateAdministrationUnitResponse(UpdateAdministrationUnitResponse value) {
        return new JAXBElement<UpdateAdministrationUnitResponse>(_UpdateAdministrationUnitResponse_QNAME, UpdateAdministrationUnitResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link UpdateAttendance }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "updateAttendance")
    public JAXBElement<UpdateAttendance> createUpdateAttendance(UpdateAttendance value) {
        return new JAXBElement<UpdateAttendance>(_UpdateAttendance_QNAME, UpdateAttendance.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link UpdateAttendanceResponse }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "updateAttendanceResponse")
    public JAXBElement<UpdateAttendanceResponse> createUpdateAttendanceResponse(UpdateAttendanceResponse value) {
        return new JAXBElement<UpdateAttendanceResponse>(_UpdateAttendanceResponse_QNAME, UpdateAttendanceResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link UpdateBasicAccountSubsidy }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "updateBasicAccountSubsidy")
    public JAXBElement<UpdateBasicAccountSubsidy> createUpdateBasicAccountSubsidy(UpdateBasicAccountSubsidy value) {
        return new JAXBElement<UpdateBasicAccountSubsidy>(_UpdateBasicAccountSubsidy_QNAME, UpdateBasicAccountSubsidy.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link UpdateBasicAccountSubsidyResponse }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "updateBasicAccountSubsidyResponse")
    public JAXBElement<UpdateBasicAccountSubsidyResponse> createUpdateBasicAccountSubsidyResponse(UpdateBasicAccountSubsidyResponse value) {
        return new JAXBElement<UpdateBasicAccountSubsidyResponse>(_UpdateBasicAccountSubsidyResponse_QNAME, UpdateBasicAccountSubsidyResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link UpdateBooking }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "updateBooking")
    public JAXBElement<UpdateBooking> createUpdateBooking(UpdateBooking value) {
        // "updateBooking" and "updateBookings" are separate elements with separate wrapper types.
        // Choosing the factory method picks which element name goes on the wire.
        return new JAXBElement<UpdateBooking>(_UpdateBooking_QNAME, UpdateBooking.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link UpdateBookingRequestPolicy }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "updateBookingRequestPolicy")
    public JAXBElement<UpdateBookingRequestPolicy> createUpdateBookingRequestPolicy(UpdateBookingRequestPolicy value) {
        // The request-policy element is a separate operation from "updateBooking", even though its
        // name begins the same way. QName matching uses the whole local part, not a prefix.
        return new JAXBElement<UpdateBookingRequestPolicy>(_UpdateBookingRequestPolicy_QNAME, UpdateBookingRequestPolicy.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link UpdateBookingRequestPolicyResponse }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "updateBookingRequestPolicyResponse")
    public JAXBElement<UpdateBookingRequestPolicyResponse> createUpdateBookingRequestPolicyResponse(UpdateBookingRequestPolicyResponse value) {
        return new JAXBElement<UpdateBookingRequestPolicyResponse>(_UpdateBookingRequestPolicyResponse_QNAME, UpdateBookingRequestPolicyResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link UpdateBookingResponse }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "updateBookingResponse")
    public JAXBElement<UpdateBookingResponse> createUpdateBookingResponse(UpdateBookingResponse value) {
        return new JAXBElement<UpdateBookingResponse>(_UpdateBookingResponse_QNAME, UpdateBookingResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link UpdateBookings }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "updateBookings")
    public JAXBElement<UpdateBookings> createUpdateBookings(UpdateBookings value) {
        // This is the plural booking request. As with the other singular and plural pairs, it must
        // be wrapped with this name, not the singular one, for the receiver to read it as this
        // type.
        return new JAXBElement<UpdateBookings>(_UpdateBookings_QNAME, UpdateBookings.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link UpdateBookingsResponse }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "updateBookingsResponse")
    public JAXBElement<UpdateBookingsResponse> createUpdateBookingsResponse(UpdateBookingsResponse value) {
        return new JAXBElement<UpdateBookingsResponse>(_UpdateBookingsResponse_QNAME, UpdateBookingsResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link UpdateCcmsCcbApproval }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "updateCcmsCcbApproval")
    public JAXBElement<UpdateCcmsCcbApproval> createUpdateCcmsCcbApproval(UpdateCcmsCcbApproval value) {
        // From here on, each element uses the same namespace as the account and booking elements.
        // Names are told apart only by their local part.
        return new JAXBElement<UpdateCcmsCcbApproval>(_UpdateCcmsCcbApproval_QNAME, UpdateCcmsCcbApproval.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link UpdateCcmsCcbApprovalResponse }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "updateCcmsCcbApprovalResponse")
    public JAXBElement<UpdateCcmsCcbApprovalResponse> createUpdateCcmsCcbApprovalResponse(UpdateCcmsCcbApprovalResponse value) {
        return new JAXBElement<UpdateCcmsCcbApprovalResponse>(_UpdateCcmsCcbApprovalResponse_QNAME, UpdateCcmsCcbApprovalResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link UpdateCcmsCcbChildrenInCare }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "updateCcmsCcbChildrenInCare")
    public JAXBElement<UpdateCcmsCcbChildrenInCare> createUpdateCcmsCcbChildrenInCare(UpdateCcmsCcbChildrenInCare value) {
        return new JAXBElement<UpdateCcmsCcbChildrenInCare>(_UpdateCcmsCcbChildrenInCare_QNAME, UpdateCcmsCcbChildrenInCare.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link UpdateCcmsCcbChildrenInCareResponse }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "updateCcmsCcbChildrenInCareResponse")
    public JAXBElement<UpdateCcmsCcbChildrenInCareResponse> createUpdateCcmsCcbChildrenInCareResponse(UpdateCcmsCcbChildrenInCareResponse value) {
        return new JAXBElement<UpdateCcmsCcbChildrenInCareResponse>(_UpdateCcmsCcbChildrenInCareResponse_QNAME, UpdateCcmsCcbChildrenInCareResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link UpdateCcmsCcbNominatedHours }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "updateCcmsCcbNominatedHours")
    public JAXBElement<UpdateCcmsCcbNominatedHours> createUpdateCcmsCcbNominatedHours(UpdateCcmsCcbNominatedHours value) {
        return new JAXBElement<UpdateCcmsCcbNominatedHours>(_UpdateCcmsCcbNominatedHours_QNAME, UpdateCcmsCcbNominatedHours.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link UpdateCcmsCcbNominatedHoursResponse }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "updateCcmsCcbNominatedHoursResponse")
    public JAXBElement<UpdateCcmsCcbNominatedHoursResponse> createUpdateCcmsCcbNominatedHoursResponse(UpdateCcmsCcbNominatedHoursResponse value) {
        return new JAXBElement<UpdateCcmsCcbNominatedHoursResponse>(_UpdateCcmsCcbNominatedHoursResponse_QNAME, UpdateCcmsCcbNominatedHoursResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link UpdateCcmsCcbSpecialEntitlement }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "updateCcmsCcbSpecialEntitlement")
    public JAXBElement<UpdateCcmsCcbSpecialEntitlement> createUpdateCcmsCcbSpecialEntitlement(UpdateCcmsCcbSpecialEntitlement value) {
        return new JAXBElement<UpdateCcmsCcbSpecialEntitlement>(_UpdateCcmsCcbSpecialEntitlement_QNAME, UpdateCcmsCcbSpecialEntitlement.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link UpdateCcmsCcbSpecialEntitlementResponse }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "updateCcmsCcbSpecialEntitlementResponse")
    public JAXBElement<UpdateCcmsCcbSpecialEntitlementResponse> createUpdateCcmsCcbSpecialEntitlementResponse(UpdateCcmsCcbSpecialEntitlementResponse value) {
        return new JAXBElement<UpdateCcmsCcbSpecialEntitlementResponse>(_UpdateCcmsCcbSpecialEntitlementResponse_QNAME, UpdateCcmsCcbSpecialEntitlementResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link UpdateCcmsCcbSpecialIncreasedHoursEntitlement }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "updateCcmsCcbSpecialIncreasedHoursEntitlement")
    public JAXBElement<UpdateCcmsCcbSpecialIncreasedHoursEntitlement> createUpdateCcmsCcbSpecialIncreasedHoursEntitlement(UpdateCcmsCcbSpecialIncreasedHoursEntitlement value) {
        return new JAXBElement<UpdateCcmsCcbSpecialIncreasedHoursEntitlement>(_UpdateCcmsCcbSpecialIncreasedHoursEntitlement_QNAME, UpdateCcmsCcbSpecialIncreasedHoursEntitlement.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link UpdateCcmsCcbSpecialIncreasedHoursEntitlementResponse }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "updateCcmsCcbSpecialIncreasedHoursEntitlementResponse")
    public JAXBElement<UpdateCcmsCcbSpecialIncreasedHoursEntitlementResponse> createUpdateCcmsCcbSpecialIncreasedHoursEntitlementResponse(UpdateCcmsCcbSpecialIncreasedHoursEntitlementResponse value) {
        return new JAXBElement<UpdateCcmsCcbSpecialIncreasedHoursEntitlementResponse>(_UpdateCcmsCcbSpecialIncreasedHoursEntitlementResponse_QNAME, UpdateCcmsCcbSpecialIncreasedHoursEntitlementResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link UpdateCcmsFee }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "updateCcmsFee")
    public JAXBElement<UpdateCcmsFee> createUpdateCcmsFee(UpdateCcmsFee value) {
        // The value passed in is held by reference, not copied. Changes made to it before
        // marshalling therefore appear in the XML that is written.
        return new JAXBElement<UpdateCcmsFee>(_UpdateCcmsFee_QNAME, UpdateCcmsFee.class, null, value);
    }

}
