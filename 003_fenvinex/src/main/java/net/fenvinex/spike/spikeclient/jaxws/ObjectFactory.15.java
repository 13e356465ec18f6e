package net.fenvinex.spike.spikeclient.jaxws;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.namespace.QName;

/**
 * This object contains factory methods for each Java content interface and Java
 * element interface generated in the
 * net.fenvinex.spike.spikeclient.jaxws package.
 * <p>
 * An ObjectFactory allows you to programatically construct new instances of the
 * Java representation for XML content. The Java representation of XML content
 * can consist of schema derived interfaces and classes representing the binding
 * of schema type definitions, element declarations and model groups. Factory
 * methods for each of these are provided in this class.
 * 
 */
@XmlRegistry
public class ObjectFactory {

    private final static QName _GetAdministrationUnitAccountSubsidies_QNAME = new QName(
	    "http://client.facades.server.spike.fenvinex.net/",
	    "getAdministrationUnitAccountSubsidies");
    /**
     * A response element's local part is its request's name plus "Response". Keep both sides of a
     * pair in step when renaming, because each pair wraps one call's input and output.
     */
    private final static QName _GetAdministrationUnitAccountSubsidiesResponse_QNAME = new QName(
	    "http://client.facades.server.spike.fenvinex.net/",
	    "getAdministrationUnitAccountSubsidiesResponse");
    /**
     * This pair follows the same request/response naming rule as the subsidies pair above.
     */
    private final static QName _GetAdministrationUnitAttendances_QNAME = new QName(
	    "http://client.facades.server.spike.fenvinex.net/",
	    "getAdministrationUnitAttendances");
    private final static QName _GetAdministrationUnitAttendancesResponse_QNAME = new QName(
	    "http://client.facades.server.spike.fenvinex.net/",
	    "getAdministrationUnitAttendancesResponse");
    /**
     * BookingRequestJournals keeps the same spelling and capitalisation in the QName, the
     * annotation and the class name. XML names are case-sensitive.
     */
    private final static QName _GetAdministrationUnitBookingRequestJournals_QNAME = new QName(
	    "http://client.facades.server.spike.fenvinex.net/",
	    "getAdministrationUnitBookingRequestJournals");
    private final static QName _GetAdministrationUnitBookingRequestJournalsResponse_QNAME = new QName(
	    "http://client.facades.server.spike.fenvinex.net/",
	    "getAdministrationUnitBookingRequestJournalsResponse");
    /**
     * The "Ccms" and "CcbApprovals" parts of the name are used exactly as the element declares
     * them. Changing their case breaks the match with the annotation below.
     */
    private final static QName _GetAdministrationUnitCcmsCcbApprovals_QNAME = new QName(
	    "http://client.facades.server.spike.fenvinex.net/",
	    "getAdministrationUnitCcmsCcbApprovals");
    private final static QName _GetAdministrationUnitCcmsCcbApprovalsResponse_QNAME = new QName(
	    "http://client.facades.server.spike.fenvinex.net/",
	    "getAdministrationUnitCcmsCcbApprovalsResponse");
    private final static QName _GetAdministrationUnitCcmsServiceAssociations_QNAME = new QName(
	    "http://client.facades.server.spike.fenvinex.net/",
	    "getAdministrationUnitCcmsServiceAssociations");
    private final static QName _GetAdministrationUnitCcmsServiceAssociationsResponse_QNAME = new QName(
	    "http://client.facades.server.spike.fenvinex.net/",
	    "getAdministrationUnitCcmsServiceAssociationsResponse");
    /**
     * "Ccs" here differs from the "Ccms" of the constants above and names separate elements. The
     * two must not be merged.
     */
    private final static QName _GetAdministrationUnitCcsServices_QNAME = new QName(
	    "http://client.facades.server.spike.fenvinex.net/",
	    "getAdministrationUnitCcsServices");
    private final static QName _GetAdministrationUnitCcsServicesResponse_QNAME = new QName(
	    "http://client.facades.server.spike.fenvinex.net/",
	    "getAdministrationUnitCcsServicesResponse");
    private final static QName _GetAdministrationUnitCcsVacancies_QNAME = new QName(
	    "http://client.facades.server.spike.fenvinex.net/",
	    "getAdministrationUnitCcsVacancies");
    private final static QName _GetAdministrationUnitCcsVacanciesResponse_QNAME = new QName(
	    "http://client.facades.server.spike.fenvinex.net/",
	    "getAdministrationUnitCcsVacanciesResponse");
    private final static QName _GetAdministrationUnitChargeCategories_QNAME = new QName(
	    "http://client.facades.server.spike.fenvinex.net/",
	    "getAdministrationUnitChargeCategories");
    private final static QName _GetAdministrationUnitChargeCategoriesResponse_QNAME = new QName(
	    "http://client.facades.server.spike.fenvinex.net/",
	    "getAdministrationUnitChargeCategoriesResponse");
    /**
     * ChildAreas and Children below are distinct elements with their own QNames, although their
     * names share a prefix.
     */
    private final static QName _GetAdministrationUnitChildAreas_QNAME = new QName(
	    "http://client.facades.server.spike.fenvinex.net/",
	    "getAdministrationUnitChildAreas");
    private final static QName _GetAdministrationUnitChildAreasResponse_QNAME = new QName(
	    "http://client.facades.server.spike.fenvinex.net/",
	    "getAdministrationUnitChildAreasResponse");
    private final static QName _GetAdministrationUnitChildren_QNAME = new QName(
	    "http://client.facades.server.spike.fenvinex.net/",
	    "getAdministrationUnitChildren");
    private final static QName _GetAdministrationUnitChildrenResponse_QNAME = new QName(
	    "http://client.facades.server.spike.fenvinex.net/",
	    "getAdministrationUnitChildrenResponse");
    private final static QName _GetAdministrationUnitConsents_QNAME = new QName(
	    "http://client.facades.server.spike.fenvinex.net/",
	    "getAdministrationUnitConsents");
    private final static QName _GetAdministrationUnitConsentsResponse_QNAME = new QName(
	    "http://client.facades.server.spike.fenvinex.net/",
	    "getAdministrationUnitConsentsResponse");
    private final static QName _GetAdministrationUnitCorrespondences_QNAME = new QName(
	    "http://client.facades.server.spike.fenvinex.net/",
	    "getAdministrationUnitCorrespondences");
    private final static QName _GetAdministrationUnitCorrespondencesResponse_QNAME = new QName(
	    "http://client.facades.server.spike.fenvinex.net/",
	    "getAdministrationUnitCorrespondencesResponse");

    private final static QName _GetAdministrationUnitList_QNAME = new QName(
	    "http://client.facades.server.spike.fenvinex.net/",
	    "getAdministrationUnitList");

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetAdministrationUnitAccountSubsidies }
     * {@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "getAdministrationUnitAccountSubsidies")
    public JAXBElement<GetAdministrationUnitAccountSubsidies> createGetAdministrationUnitAccountSubsidies(
	    GetAdministrationUnitAccountSubsidies value) {
	// A null scope makes this a global element declaration, not one local to an enclosing type.
	// The declared type is passed as a Class, so JAXB knows the static type even when value is
	// null. A null value gives an element whose isNil() is true, and it is marshalled with
	// xsi:nil. The value is wrapped by reference, so later changes to it appear when the element
	// is marshalled.
	return new JAXBElement<GetAdministrationUnitAccountSubsidies>(
		_GetAdministrationUnitAccountSubsidies_QNAME, GetAdministrationUnitAccountSubsidies.class, null,
		value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}
     * {@link GetAdministrationUnitAccountSubsidiesResponse }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "getAdministrationUnitAccountSubsidiesResponse")
    public JAXBElement<GetAdministrationUnitAccountSubsidiesResponse> createGetAdministrationUnitAccountSubsidiesResponse(
	    GetAdministrationUnitAccountSubsidiesResponse value) {
	// This wraps the reply body. When unmarshalling meets this QName, the annotation below maps it
	// to GetAdministrationUnitAccountSubsidiesResponse, so the annotation name and this constant
	// must agree.
	return new JAXBElement<GetAdministrationUnitAccountSubsidiesResponse>(
		_GetAdministrationUnitAccountSubsidiesResponse_QNAME,
		GetAdministrationUnitAccountSubsidiesResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetAdministrationUnitAttendances }
     * {@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "getAdministrationUnitAttendances")
    public JAXBElement<GetAdministrationUnitAttendances> createGetAdministrationUnitAttendances(
	    GetAdministrationUnitAttendances value) {
	// The declared type must be the same class as the generic argument. A different Class here
	// would be marshalled under the wrong type while compiling cleanly.
	return new JAXBElement<GetAdministrationUnitAttendances>(_GetAdministrationUnitAttendances_QNAME,
		GetAdministrationUnitAttendances.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}
     * {@link GetAdministrationUnitAttendancesResponse }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "getAdministrationUnitAttendancesResponse")
    public JAXBElement<GetAdministrationUnitAttendancesResponse> createGetAdministrationUnitAttendancesResponse(
	    GetAdministrationUnitAttendancesResponse value) {
	// This is the reply wrapper for attendances. A null value is handled as in the subsidies
	// factory method.
	return new JAXBElement<GetAdministrationUnitAttendancesResponse>(
		_GetAdministrationUnitAttendancesResponse_QNAME, GetAdministrationUnitAttendancesResponse.class,
		null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetAdministrationUnitBookingRequestJournals }
     * {@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "getAdministrationUnitBookingRequestJournals")
    public JAXBElement<GetAdministrationUnitBookingRequestJournals> createGetAdministrationUnitBookingRequestJournals(
	    GetAdministrationUnitBookingRequestJournals value) {
	// The QName and the class are chosen by name and nothing checks that they belong together.
	// Copying a method to add an element means changing all three names together.
	return new JAXBElement<GetAdministrationUnitBookingRequestJournals>(
		_GetAdministrationUnitBookingRequestJournals_QNAME,
		GetAdministrationUnitBookingRequestJournals.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}
     * {@link GetAdministrationUnitBookingRequestJournalsResponse }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "getAdministrationUnitBookingRequestJournalsResponse")
    public JAXBElement<GetAdministrationUnitBookingRequestJournalsResponse> createGetAdministrationUnitBookingRequestJournalsResponse(
	    GetAdministrationUnitBookingRequestJournalsResponse value) {
	// The response element for booking request journals uses the QName declared with the other
	// response constants.
	return new JAXBElement<GetAdministrationUnitBookingRequestJournalsResponse>(
		_GetAdministrationUnitBookingRequestJournalsResponse_QNAME,
		GetAdministrationUnitBookingRequestJournalsResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetAdministrationUnitCcmsCcbApprovals }
     * {@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "getAdministrationUnitCcmsCcbApprovals")
    public JAXBElement<GetAdministrationUnitCcmsCcbApprovals> createGetAdministrationUnitCcmsCcbApprovals(
	    GetAdministrationUnitCcmsCcbApprovals value) {
	// The element is global and carries no scope, so it can stand as a document root when
	// marshalled alone.
	return new JAXBElement<GetAdministrationUnitCcmsCcbApprovals>(
		_GetAdministrationUnitCcmsCcbApprovals_QNAME, GetAdministrationUnitCcmsCcbApprovals.class, null,
		value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}
     * {@link GetAdministrationUnitCcmsCcbApprovalsResponse }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "getAdministrationUnitCcmsCcbApprovalsResponse")
    public JAXBElement<GetAdministrationUnitCcmsCcbApprovalsResponse> createGetAdministrationUnitCcmsCcbApprovalsResponse(
	    GetAdministrationUnitCcmsCcbApprovalsResponse value) {
	// This is the reply wrapper for CCB approvals. Its annotation name and QName local part must
	// both end in "Response".
	return new JAXBElement<GetAdministrationUnitCcmsCcbApprovalsResponse>(
		_GetAdministrationUnitCcmsCcbApprovalsResponse_QNAME,
		GetAdministrationUnitCcmsCcbApprovalsResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetAdministrationUnitCcmsServiceAssociations }
     * {@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "getAdministrationUnitCcmsServiceAssociations")
    public JAXBElement<GetAdministrationUnitCcmsServiceAssociations> createGetAdministrationUnitCcmsServiceAssociations(
	    GetAdministrationUnitCcmsServiceAssociations value) {
	// The service-associations request is wrapped by reference. Mutating the argument after this
	// call changes what is sent.
	return new JAXBElement<GetAdministrationUnitCcmsServiceAssociations>(
		_GetAdministrationUnitCcmsServiceAssociations_QNAME,
		GetAdministrationUnitCcmsServiceAssociations.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}
     * {@link GetAdministrationUnitCcmsServiceAssociationsResponse }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "getAdministrationUnitCcmsServiceAssociationsResponse")
    public JAXBElement<GetAdministrationUnitCcmsServiceAssociationsResponse> createGetAdministrationUnitCcmsServiceAssociationsResponse(
	    GetAdministrationUnitCcmsServiceAssociationsResponse value) {
	// This is the reply wrapper for service associations and follows the pairing rule above.
	return new JAXBElement<GetAdministrationUnitCcmsServiceAssociationsResponse>(
		_GetAdministrationUnitCcmsServiceAssociationsResponse_QNAME,
		GetAdministrationUnitCcmsServiceAssociationsResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetAdministrationUnitCcsServices }
     * {@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "getAdministrationUnitCcsServices")
    public JAXBElement<GetAdministrationUnitCcsServices> createGetAdministrationUnitCcsServices(
	    GetAdministrationUnitCcsServices value) {
	// The Ccs request wrapper uses the Ccs constant, not a Ccms one. Swapping them would send an
	// element the annotation does not declare.
	return new JAXBElement<GetAdministrationUnitCcsServices>(_GetAdministrationUnitCcsServices_QNAME,
		GetAdministrationUnitCcsServices.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}
     * {@link GetAdministrationUnitCcsServicesResponse }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "getAdministrationUnitCcsServicesResponse")
    public JAXBElement<GetAdministrationUnitCcsServicesResponse> createGetAdministrationUnitCcsServicesResponse(
	    GetAdministrationUnitCcsServicesResponse value) {
	// This is the reply wrapper for Ccs services.
	return new JAXBElement<GetAdministrationUnitCcsServicesResponse>(
		_GetAdministrationUnitCcsServicesResponse_QNAME,
		GetAdministrationUnitCcsServicesResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetAdministrationUnitCcsVacancies }
     * {@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "getAdministrationUnitCcsVacancies")
    public JAXBElement<GetAdministrationUnitCcsVacancies> createGetAdministrationUnitCcsVacancies(
	    GetAdministrationUnitCcsVacancies value) {
	// This is the vacancies request wrapper. The QName, the annotation name and the class all
	// share the CcsVacancies stem.
	return new JAXBElement<GetAdministrationUnitCcsVacancies>(_GetAdministrationUnitCcsVacancies_QNAME,
		GetAdministrationUnitCcsVacancies.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}
     * {@link GetAdministrationUnitCcsVacanciesResponse }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "getAdministrationUnitCcsVacanciesResponse")
    public JAXBElement<GetAdministrationUnitCcsVacanciesResponse> createGetAdministrationUnitCcsVacanciesResponse(
	    GetAdministrationUnitCcsVacanciesResponse value) {
	// This is the reply wrapper for vacancies.
	return new JAXBElement<GetAdministrationUnitCcsVacanciesResponse>(
		_GetAdministrationUnitCcsVacanciesResponse_QNAME,
		GetAdministrationUnitCcsVacanciesResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetAdministrationUnitChargeCategories }
     * {@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "getAdministrationUnitChargeCategories")
    public JAXBElement<GetAdministrationUnitChargeCategories> createGetAdministrationUnitChargeCategories(
	    GetAdministrationUnitChargeCategories value) {
	// This is the charge-categories request wrapper. Its null scope keeps it global like every
	// other element in this factory.
	return new JAXBElement<GetAdministrationUnitChargeCategories>(
		_GetAdministrationUnitChargeCategories_QNAME, GetAdministrationUnitChargeCategories.class, null,
		value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}
     * {@link GetAdministrationUnitChargeCategoriesResponse }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "getAdministrationUnitChargeCategoriesResponse")
    public JAXBElement<GetAdministrationUnitChargeCategoriesResponse> createGetAdministrationUnitChargeCategoriesResponse(
	    GetAdministrationUnitChargeCategoriesResponse value) {
	// This is the reply wrapper for charge categories.
	return new JAXBElement<GetAdministrationUnitChargeCategoriesResponse>(
		_GetAdministrationUnitChargeCategoriesResponse_QNAME,
		GetAdministrationUnitChargeCategoriesResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetAdministrationUnitChildAreas }
     * {@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "getAdministrationUnitChildAreas")
    public JAXBElement<GetAdministrationUnitChildAreas> createGetAdministrationUnitChildAreas(
	    GetAdministrationUnitChildAreas value) {
	// This is the child-areas request wrapper, distinct from the children element further down.
	return new JAXBElement<GetAdministrationUnitChildAreas>(_GetAdministrationUnitChildAreas_QNAME,
		GetAdministrationUnitChildAreas.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetAdministrationUnitChildAreasResponse }
     * {@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "getAdministrationUnitChildAreasResponse")
    public JAXBElement<GetAdministrationUnitChildAreasResponse> createGetAdministrationUnitChildAreasResponse(
	    GetAdministrationUnitChildAreasResponse value) {
	// This is the reply wrapper for child areas.
	return new JAXBElement<GetAdministrationUnitChildAreasResponse>(
		_GetAdministrationUnitChildAreasResponse_QNAME, GetAdministrationUnitChildAreasResponse.class,
		null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetAdministrationUnitChildren }
     * {@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "getAdministrationUnitChildren")
    public JAXBElement<GetAdministrationUnitChildren> createGetAdministrationUnitChildren(
	    GetAdministrationUnitChildren value) {
	// This is the children request wrapper. Its local part is getAdministrationUnitChildren, with
	// no "Areas" suffix.
	return new JAXBElement<GetAdministrationUnitChildren>(_GetAdministrationUnitChildren_QNAME,
		GetAdministrationUnitChildren.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}
     * {@link GetAdministrationUnitChildrenResponse }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "getAdministrationUnitChildrenResponse")
    public JAXBElement<GetAdministrationUnitChildrenResponse> createGetAdministrationUnitChildrenResponse(
	    GetAdministrationUnitChildrenResponse value) {
	// This is the reply wrapper for children.
	return new JAXBElement<GetAdministrationUnitChildrenResponse>(
		_GetAdministrationUnitChildrenResponse_QNAME, GetAdministrationUnitChildrenResponse.class, null,
		value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetAdministrationUnitConsents }
     * {@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "getAdministrationUnitConsents")
    public JAXBElement<GetAdministrationUnitConsents> createGetAdministrationUnitConsents(
	    GetAdministrationUnitConsents value) {
	// This is the consents request wrapper.
	return new JAXBElement<GetAdministrationUnitConsents>(_GetAdministrationUnitConsents_QNAME,
		GetAdministrationUnitConsents.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetAdministrationUnitConsentsResponse }
     * {@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "getAdministrationUnitConsentsResponse")
    public JAXBElement<GetAdministrationUnitConsentsResponse> createGetAdministrationUnitConsentsResponse(
	    GetAdministrationUnitConsentsResponse value) {
	// This is the reply wrapper for consents.
	return new JAXBElement<GetAdministrationUnitConsentsResponse>(
		_GetAdministrationUnitConsentsResponse_QNAME, GetAdministrationUnitConsentsResponse.class, null,
		value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetAdministrationUnitCorrespondences }
     * {@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "getAdministrationUnitCorrespondences")
    public JAXBElement<GetAdministrationUnitCorrespondences> createGetAdministrationUnitCorrespondences(
	    GetAdministrationUnitCorrespondences value) {
	// This is the correspondences request wrapper. The QName constant and the annotation name must
	// agree exactly.
	return new JAXBElement<GetAdministrationUnitCorrespondences>(_GetAdministrationUnitCorrespondences_QNAME,
		GetAdministrationUnitCorrespondences.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}
     * {@link GetAdministrationUnitCorrespondencesResponse }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "getAdministrationUnitCorrespondencesResponse")
    public JAXBElement<GetAdministrationUnitCorrespondencesResponse> createGetAdministrationUnitCorrespondencesResponse(
	    GetAdministrationUnitCorrespondencesResponse value) {
	// This is the reply wrapper for correspondences.
	return new JAXBElement<GetAdministrationUnitCorrespondencesResponse>(
		_GetAdministrationUnitCorrespondencesResponse_QNAME,
		GetAdministrationUnitCorrespondencesResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetAdministrationUnitEmployeeRegistrations }
     * {@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "getAdministrationUnitEmployeeRegistrations")
    public JAXBElement<GetAdministrationUnitEmployeeRegistrations> createGetAdministrationUnitEmployeeRegistrations(
	    GetAdministrationUnitEmployeeRegistrations value) {
	// This wraps the employee-registrations request. Its QName must carry the same namespace URI
	// as the constants at the top of the class.
	return new JAXBElement<GetAdministrationUnitEmployeeRegistrations>(
		_GetAdministrationUnitEmployeeRegistrations_QNAME,
		GetAdministrationUnitEmployeeRegistrations.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}
     * {@link GetAdministrationUnitEmployeeRegistrationsResponse }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "getAdministrationUnitEmployeeRegistrationsResponse")
    public JAXBElement<GetAdministrationUnitEmployeeRegistrationsResponse> createGetAdministrationUnitEmployeeRegistrationsResponse(
	    GetAdministrationUnitEmployeeRegistrationsResponse value) {
	// This is the reply wrapper for employee registrations, following the "Response" suffix rule.
	return new JAXBElement<GetAdministrationUnitEmployeeRegistrationsResponse>(
		_GetAdministrationUnitEmployeeRegistrationsResponse_QNAME,
		GetAdministrationUnitEmployeeRegistrationsResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetAdministrationUnitFinancialAccounts }
     * {@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "getAdministrationUnitFinancialAccounts")
    public JAXBElement<GetAdministrationUnitFinancialAccounts> createGetAdministrationUnitFinancialAccounts(
	    GetAdministrationUnitFinancialAccounts value) {
	// This wraps the financial-accounts request. The annotation name and the QName local part must
	// be identical.
	return new JAXBElement<GetAdministrationUnitFinancialAccounts>(
		_GetAdministrationUnitFinancialAccounts_QNAME,
		GetAdministrationUnitFinancialAccounts.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}
     * {@link GetAdministrationUnitFinancialAccountsResponse }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "getAdministrationUnitFinancialAccountsResponse")
    public JAXBElement<GetAdministrationUnitFinancialAccountsResponse> createGetAdministrationUnitFinancialAccountsResponse(
	    GetAdministrationUnitFinancialAccountsResponse value) {
	// This is the reply wrapper for financial accounts.
	return new JAXBElement<GetAdministrationUnitFinancialAccountsResponse>(
		_GetAdministrationUnitFinancialAccountsResponse_QNAME,
		GetAdministrationUnitFinancialAccountsResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetAdministrationUnitList }
     * {@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "getAdministrationUnitList")
    public JAXBElement<GetAdministrationUnitList> createGetAdministrationUnitList(GetAdministrationUnitList value) {
	// This wraps the list request. It shares the namespace rule of every other element in this
	// registry.
	return new JAXBElement<GetAdministrationUnitList>(_GetAdministrationUnitList_QNAME,
		GetAdministrationUnitList.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}
     * {@link GetAdministrationUnitListResponse }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "getAdministrationUnitListResponse")
    public JAXBElement<GetAdministrationUnitListResponse> createGetAdministrationUnitListResponse(
	    GetAdministrationUnitListResponse value) {
	// This is the reply wrapper for the list call. Its QName must use the
	// getAdministrationUnitListResponse local part named in the annotation.
	return new JAXBElement<GetAdministrationUnitListResponse>(_GetAdministrationUnitListResponse_QNAME,
		GetAdministrationUnitListResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetAdministrationUnitMessages }
     * {@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "getAdministrationUnitMessages")
    public JAXBElement<GetAdministrationUnitMessages> createGetAdministrationUnitMessages(
	    GetAdministrationUnitMessages value) {
	// This wraps the messages request.
	return new JAXBElement<GetAdministrationUnitMessages>(_GetAdministrationUnitMessages_QNAME,
		GetAdministrationUnitMessages.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}
     * {@link GetAdministrationUnitMessagesResponse }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "getAdministrationUnitMessagesResponse")
    public JAXBElement<GetAdministrationUnitMessagesResponse> createGetAdministrationUnitMessagesResponse(
	    GetAdministrationUnitMessagesResponse value) {
	// This is the reply wrapper for messages.
	return new JAXBElement<GetAdministrationUnitMessagesResponse>(
		_GetAdministrationUnitMessagesResponse_QNAME, GetAdministrationUnitMessagesResponse.class, null,
		value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetAdministrationUnitMiscChargeAccounts }
     * {@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "getAdministrationUnitMiscChargeAccounts")
    public JAXBElement<GetAdministrationUnitMiscChargeAccounts> createGetAdministrationUnitMiscChargeAccounts(
	    GetAdministrationUnitMiscChargeAccounts value) {
	// This wraps the miscellaneous charge-accounts request. "Misc" stays as written in the QName,
	// the annotation and the class.
	return new JAXBElement<GetAdministrationUnitMiscChargeAccounts>(
		_GetAdministrationUnitMiscChargeAccounts_QNAME, GetAdministrationUnitMiscChargeAccounts.class,
		null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}
     * {@link GetAdministrationUnitMiscChargeAccountsResponse }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "getAdministrationUnitMiscChargeAccountsResponse")
    public JAXBElement<GetAdministrationUnitMiscChargeAccountsResponse> createGetAdministrationUnitMiscChargeAccountsResponse(
	    GetAdministrationUnitMiscChargeAccountsResponse value) {
	// This is the reply wrapper for miscellaneous charge accounts.
	return new JAXBElement<GetAdministrationUnitMiscChargeAccountsResponse>(
		_GetAdministrationUnitMiscChargeAccountsResponse_QNAME,
		GetAdministrationUnitMiscChargeAccountsResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetAdministrationUnitReceiptingAccounts }
     * {@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "getAdministrationUnitReceiptingAccounts")
    public JAXBElement<GetAdministrationUnitReceiptingAccounts> createGetAdministrationUnitReceiptingAccounts(
	    GetAdministrationUnitReceiptingAccounts value) {
	// This wraps the receipting-accounts request. As with every method here, the value is wrapped
	// as given and a null value yields a nil element.
	return new JAXBElement<GetAdministrationUnitReceiptingAccounts>(
		_GetAdministrationUnitReceiptingAccounts_QNAME, GetAdministrationUnitReceiptingAccounts.class,
		null, value);
    }

}
