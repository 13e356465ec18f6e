package net.fenvinex.spike.spikeclient.jaxws;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.namespace.QName;

@XmlRegistry
public class ObjectFactory {

    private final static QName _GetCcmsSessionClassesList_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "getCcmsSessionClassesList");
    /**
     * Names come in pairs: a request element named after the operation, and a response element
     * with "Response" appended, as in getCcmsSessionClassesList and
     * getCcmsSessionClassesListResponse. The pairing exists only in the names, since nothing in
     * this class links the two. Renaming one side means renaming the other and both QName
     * constants to match.
     */
    private final static QName _GetCcmsSessionClassesListResponse_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "getCcmsSessionClassesListResponse");
    private final static QName _GetCcmsVacancies_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "getCcmsVacancies");
    private final static QName _GetCcmsVacanciesResponse_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "getCcmsVacanciesResponse");
    private final static QName _GetCcmsVacancyAgeGroupList_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "getCcmsVacancyAgeGroupList");
    private final static QName _GetCcmsVacancyAgeGroupListResponse_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "getCcmsVacancyAgeGroupListResponse");
    private final static QName _GetCcmsVacancyBasisList_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "getCcmsVacancyBasisList");
    private final static QName _GetCcmsVacancyBasisListResponse_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "getCcmsVacancyBasisListResponse");
    private final static QName _GetCcmsVacancySessionTypeList_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "getCcmsVacancySessionTypeList");
    private final static QName _GetCcmsVacancySessionTypeListResponse_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "getCcmsVacancySessionTypeListResponse");
    private final static QName _GetCcsEnrolmentArrangementTypeList_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "getCcsEnrolmentArrangementTypeList");
    private final static QName _GetCcsEnrolmentArrangementTypeListResponse_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "getCcsEnrolmentArrangementTypeListResponse");
    private final static QName _GetCcsIsCasePaymentTypes_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "getCcsIsCasePaymentTypes");
    private final static QName _GetCcsIsCasePaymentTypesResponse_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "getCcsIsCasePaymentTypesResponse");
    private final static QName _GetCcsIsCaseServiceProvisions_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "getCcsIsCaseServiceProvisions");
    private final static QName _GetCcsIsCaseServiceProvisionsResponse_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "getCcsIsCaseServiceProvisionsResponse");
    private final static QName _GetCcsIsPaymentTypeList_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "getCcsIsPaymentTypeList");
    private final static QName _GetCcsIsPaymentTypeListResponse_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "getCcsIsPaymentTypeListResponse");
    private final static QName _GetCcsIsServiceProvisionList_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "getCcsIsServiceProvisionList");
    private final static QName _GetCcsIsServiceProvisionListResponse_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "getCcsIsServiceProvisionListResponse");
    private final static QName _GetCcsPeaEnrolmentArrangementReasons_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "getCcsPeaEnrolmentArrangementReasons");
    private final static QName _GetCcsPeaEnrolmentArrangementReasonsResponse_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "getCcsPeaEnrolmentArrangementReasonsResponse");
    private final static QName _GetCcsServiceList_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "getCcsServiceList");
    private final static QName _GetCcsServiceListResponse_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "getCcsServiceListResponse");
    private final static QName _GetCcsServiceSessionTypeList_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "getCcsServiceSessionTypeList");
    private final static QName _GetCcsServiceSessionTypeListResponse_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "getCcsServiceSessionTypeListResponse");

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetCcmsSessionClassesList }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "getCcmsSessionClassesList")
    public JAXBElement<GetCcmsSessionClassesList> createGetCcmsSessionClassesList(GetCcmsSessionClassesList value) {
        // The third argument is the scope, and null means a global element, matching the default
        // scope of @XmlElementDecl. The class literal is passed because the generic type is erased
        // at run time, so JAXB needs it to know the declared type. It must name the same class as
        // the type parameter. A null value is accepted and gives an element whose nil flag is set,
        // which is marshalled with xsi:nil="true" rather than left out.
        return new JAXBElement<GetCcmsSessionClassesList>(_GetCcmsSessionClassesList_QNAME, GetCcmsSessionClassesList.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetCcmsSessionClassesListResponse }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "getCcmsSessionClassesListResponse")
    public JAXBElement<GetCcmsSessionClassesListResponse> createGetCcmsSessionClassesListResponse(GetCcmsSessionClassesListResponse value) {
        // Response elements are built the same way as requests. The declaration is needed so a
        // reply carrying this element name can be bound to GetCcmsSessionClassesListResponse, even
        // where client code never calls this method directly.
        return new JAXBElement<GetCcmsSessionClassesListResponse>(_GetCcmsSessionClassesListResponse_QNAME, GetCcmsSessionClassesListResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetCcmsVacancies }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "getCcmsVacancies")
    public JAXBElement<GetCcmsVacancies> createGetCcmsVacancies(GetCcmsVacancies value) {
        // Each call returns a new JAXBElement, and no wrapper is cached. The value object is held
        // by reference, so changes made to it after this call still show up when the element is
        // marshalled.
        return new JAXBElement<GetCcmsVacancies>(_GetCcmsVacancies_QNAME, GetCcmsVacancies.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetCcmsVacanciesResponse }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "getCcmsVacanciesResponse")
    public JAXBElement<GetCcmsVacanciesResponse> createGetCcmsVacanciesResponse(GetCcmsVacanciesResponse value) {
        // JAXB maps elements by the name in the annotation, not by the method name. Renaming a
        // method alone changes nothing in the XML but breaks any Java caller of it.
        return new JAXBElement<GetCcmsVacanciesResponse>(_GetCcmsVacanciesResponse_QNAME, GetCcmsVacanciesResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetCcmsVacancyAgeGroupList }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "getCcmsVacancyAgeGroupList")
    public JAXBElement<GetCcmsVacancyAgeGroupList> createGetCcmsVacancyAgeGroupList(GetCcmsVacancyAgeGroupList value) {
        return new JAXBElement<GetCcmsVacancyAgeGroupList>(_GetCcmsVacancyAgeGroupList_QNAME, GetCcmsVacancyAgeGroupList.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetCcmsVacancyAgeGroupListResponse }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "getCcmsVacancyAgeGroupListResponse")
    public JAXBElement<GetCcmsVacancyAgeGroupListResponse> createGetCcmsVacancyAgeGroupListResponse(GetCcmsVacancyAgeGroupListResponse value) {
        return new JAXBElement<GetCcmsVacancyAgeGroupListResponse>(_GetCcmsVacancyAgeGroupListResponse_QNAME, GetCcmsVacancyAgeGroupListResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetCcmsVacancyBasisList }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "getCcmsVacancyBasisList")
    public JAXBElement<GetCcmsVacancyBasisList> createGetCcmsVacancyBasisList(GetCcmsVacancyBasisList value) {
        // The method must keep a single parameter of the element's value type and return
        // JAXBElement of that same type. JAXB reads the declared value type from this signature,
        // so changing either side without the other breaks the mapping.
        return new JAXBElement<GetCcmsVacancyBasisList>(_GetCcmsVacancyBasisList_QNAME, GetCcmsVacancyBasisList.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetCcmsVacancyBasisListResponse }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "getCcmsVacancyBasisListResponse")
    public JAXBElement<GetCcmsVacancyBasisListResponse> createGetCcmsVacancyBasisListResponse(GetCcmsVacancyBasisListResponse value) {
        return new JAXBElement<GetCcmsVacancyBasisListResponse>(_GetCcmsVacancyBasisListResponse_QNAME, GetCcmsVacancyBasisListResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetCcmsVacancySessionTypeList }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "getCcmsVacancySessionTypeList")
    public JAXBElement<GetCcmsVacancySessionTypeList> createGetCcmsVacancySessionTypeList(GetCcmsVacancySessionTypeList value) {
        // The namespace in the annotation and the one inside the QName constant are written out
        // separately. Both must be changed together if the service namespace ever changes.
        return new JAXBElement<GetCcmsVacancySessionTypeList>(_GetCcmsVacancySessionTypeList_QNAME, GetCcmsVacancySessionTypeList.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetCcmsVacancySessionTypeListResponse }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "getCcmsVacancySessionTypeListResponse")
    public JAXBElement<GetCcmsVacancySessionTypeListResponse> createGetCcmsVacancySessionTypeListResponse(GetCcmsVacancySessionTypeListResponse value) {
        return new JAXBElement<GetCcmsVacancySessionTypeListResponse>(_GetCcmsVacancySessionTypeListResponse_QNAME, GetCcmsVacancySessionTypeListResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetCcsEnrolmentArrangementTypeList }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "getCcsEnrolmentArrangementTypeList")
    public JAXBElement<GetCcsEnrolmentArrangementTypeList> createGetCcsEnrolmentArrangementTypeList(GetCcsEnrolmentArrangementTypeList value) {
        // The Ccs methods from here follow the same request and response pattern as the Ccms ones
        // above. The prefix is part of the element name and must be kept exactly as it stands.
        return new JAXBElement<GetCcsEnrolmentArrangementTypeList>(_GetCcsEnrolmentArrangementTypeList_QNAME, GetCcsEnrolmentArrangementTypeList.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetCcsEnrolmentArrangementTypeListResponse }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "getCcsEnrolmentArrangementTypeListResponse")
    public JAXBElement<GetCcsEnrolmentArrangementTypeListResponse> createGetCcsEnrolmentArrangementTypeListResponse(GetCcsEnrolmentArrangementTypeListResponse value) {
        return new JAXBElement<GetCcsEnrolmentArrangementTypeListResponse>(_GetCcsEnrolmentArrangementTypeListResponse_QNAME, GetCcsEnrolmentArrangementTypeListResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetCcsIsCasePaymentTypes }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "getCcsIsCasePaymentTypes")
    public JAXBElement<GetCcsIsCasePaymentTypes> createGetCcsIsCasePaymentTypes(GetCcsIsCasePaymentTypes value) {
        // GetCcsIsCasePaymentTypes and GetCcsIsPaymentTypeList are distinct elements with distinct
        // classes. Similar names do not make them interchangeable, and each needs its own QName.
        return new JAXBElement<GetCcsIsCasePaymentTypes>(_GetCcsIsCasePaymentTypes_QNAME, GetCcsIsCasePaymentTypes.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetCcsIsCasePaymentTypesResponse }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "getCcsIsCasePaymentTypesResponse")
    public JAXBElement<GetCcsIsCasePaymentTypesResponse> createGetCcsIsCasePaymentTypesResponse(GetCcsIsCasePaymentTypesResponse value) {
        return new JAXBElement<GetCcsIsCasePaymentTypesResponse>(_GetCcsIsCasePaymentTypesResponse_QNAME, GetCcsIsCasePaymentTypesResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetCcsIsCaseServiceProvisions }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "getCcsIsCaseServiceProvisions")
    public JAXBElement<GetCcsIsCaseServiceProvisions> createGetCcsIsCaseServiceProvisions(GetCcsIsCaseServiceProvisions value) {
        // Like the other request wrappers, the value is passed through unchanged. Any fields it
        // carries are marshalled from the class's own JAXB annotations, not from anything set
        // here.
        return new JAXBElement<GetCcsIsCaseServiceProvisions>(_GetCcsIsCaseServiceProvisions_QNAME, GetCcsIsCaseServiceProvisions.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetCcsIsCaseServiceProvisionsResponse }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "getCcsIsCaseServiceProvisionsResponse")
    public JAXBElement<GetCcsIsCaseServiceProvisionsResponse> createGetCcsIsCaseServiceProvisionsResponse(GetCcsIsCaseServiceProvisionsResponse value) {
        return new JAXBElement<GetCcsIsCaseServiceProvisionsResponse>(_GetCcsIsCaseServiceProvisionsResponse_QNAME, GetCcsIsCaseServiceProvisionsResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetCcsIsPaymentTypeList }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "getCcsIsPaymentTypeList")
    public JAXBElement<GetCcsIsPaymentTypeList> createGetCcsIsPaymentTypeList(GetCcsIsPaymentTypeList value) {
        return new JAXBElement<GetCcsIsPaymentTypeList>(_GetCcsIsPaymentTypeList_QNAME, GetCcsIsPaymentTypeList.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetCcsIsPaymentTypeListResponse }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "getCcsIsPaymentTypeListResponse")
    public JAXBElement<GetCcsIsPaymentTypeListResponse> createGetCcsIsPaymentTypeListResponse(GetCcsIsPaymentTypeListResponse value) {
        return new JAXBElement<GetCcsIsPaymentTypeListResponse>(_GetCcsIsPaymentTypeListResponse_QNAME, GetCcsIsPaymentTypeListResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetCcsIsServiceProvisionList }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "getCcsIsServiceProvisionList")
    public JAXBElement<GetCcsIsServiceProvisionList> createGetCcsIsServiceProvisionList(GetCcsIsServiceProvisionList value) {
        return new JAXBElement<GetCcsIsServiceProvisionList>(_GetCcsIsServiceProvisionList_QNAME, GetCcsIsServiceProvisionList.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetCcsIsServiceProvisionListResponse }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "getCcsIsServiceProvisionListResponse")
    public JAXBElement<GetCcsIsServiceProvisionListResponse> createGetCcsIsServiceProvisionListResponse(GetCcsIsServiceProvisionListResponse value) {
        return new JAXBElement<GetCcsIsServiceProvisionListResponse>(_GetCcsIsServiceProvisionListResponse_QNAME, GetCcsIsServiceProvisionListResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetCcsPeaEnrolmentArrangementReasons }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "getCcsPeaEnrolmentArrangementReasons")
    public JAXBElement<GetCcsPeaEnrolmentArrangementReasons> createGetCcsPeaEnrolmentArrangementReasons(GetCcsPeaEnrolmentArrangementReasons value) {
        // This element name is longer than most here. Copying it by hand into a new constant is
        // where a typo would most easily slip in, and a misspelt local name fails only when the
        // service is called.
        return new JAXBElement<GetCcsPeaEnrolmentArrangementReasons>(_GetCcsPeaEnrolmentArrangementReasons_QNAME, GetCcsPeaEnrolmentArrangementReasons.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetCcsPeaEnrolmentArrangementReasonsResponse }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "getCcsPeaEnrolmentArrangementReasonsResponse")
    public JAXBElement<GetCcsPeaEnrolmentArrangementReasonsResponse> createGetCcsPeaEnrolmentArrangementReasonsResponse(GetCcsPeaEnrolmentArrangementReasonsResponse value) {
        return new JAXBElement<GetCcsPeaEnrolmentArrangementReasonsResponse>(_GetCcsPeaEnrolmentArrangementReasonsResponse_QNAME, GetCcsPeaEnrolmentArrangementReasonsResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetCcsServiceList }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "getCcsServiceList")
    public JAXBElement<GetCcsServiceList> createGetCcsServiceList(GetCcsServiceList value) {
        return new JAXBElement<GetCcsServiceList>(_GetCcsServiceList_QNAME, GetCcsServiceList.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetCcsServiceListResponse }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "getCcsServiceListResponse")
    public JAXBElement<GetCcsServiceListResponse> createGetCcsServiceListResponse(GetCcsServiceListResponse value) {
        return new JAXBElement<GetCcsServiceListResponse>(_GetCcsServiceListResponse_QNAME, GetCcsServiceListResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetCcsServiceSessionTypeList }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "getCcsServiceSessionTypeList")
    public JAXBElement<GetCcsServiceSessionTypeList> createGetCcsServiceSessionTypeList(GetCcsServiceSessionTypeList value) {
        // ServiceSessionTypeList and SessionTypeList further down are separate elements. Each must
        // keep its own constant and factory method.
        return new JAXBElement<GetCcsServiceSessionTypeList>(_GetCcsServiceSessionTypeList_QNAME, GetCcsServiceSessionTypeList.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetCcsServiceSessionTypeListResponse }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "getCcsServiceSessionTypeListResponse")
    public JAXBElement<GetCcsServiceSessionTypeListResponse> createGetCcsServiceSessionTypeListResponse(GetCcsServiceSessionTypeListResponse value) {
        return new JAXBElement<GetCcsServiceSessionTypeListResponse>(_GetCcsServiceSessionTypeListResponse_QNAME, GetCcsServiceSessionTypeListResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetCcsServiceTypeList }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "getCcsServiceTypeList")
    public JAXBElement<GetCcsServiceTypeList> createGetCcsServiceTypeList(GetCcsServiceTypeList value) {
        return new JAXBElement<GetCcsServiceTypeList>(_GetCcsServiceTypeList_QNAME, GetCcsServiceTypeList.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetCcsServiceTypeListResponse }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "getCcsServiceTypeListResponse")
    public JAXBElement<GetCcsServiceTypeListResponse> createGetCcsServiceTypeListResponse(GetCcsServiceTypeListResponse value) {
        return new JAXBElement<GetCcsServiceTypeListResponse>(_GetCcsServiceTypeListResponse_QNAME, GetCcsServiceTypeListResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetCcsSessionTypeList }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "getCcsSessionTypeList")
    public JAXBElement<GetCcsSessionTypeList> createGetCcsSessionTypeList(GetCcsSessionTypeList value) {
        return new JAXBElement<GetCcsSessionTypeList>(_GetCcsSessionTypeList_QNAME, GetCcsSessionTypeList.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetCcsSessionTypeListResponse }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "getCcsSessionTypeListResponse")
    public JAXBElement<GetCcsSessionTypeListResponse> createGetCcsSessionTypeListResponse(GetCcsSessionTypeListResponse value) {
        return new JAXBElement<GetCcsSessionTypeListResponse>(_GetCcsSessionTypeListResponse_QNAME, GetCcsSessionTypeListResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetCharge }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "getCharge")
    public JAXBElement<GetCharge> createGetCharge(GetCharge value) {
        // Methods are ordered by element name, so getChargeList and its response sit between
        // getCharge and getChargeResponse. JAXB does not depend on this order, which only helps in
        // finding a pair.
        return new JAXBElement<GetCharge>(_GetCharge_QNAME, GetCharge.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetChargeList }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "getChargeList")
    public JAXBElement<GetChargeList> createGetChargeList(GetChargeList value) {
        return new JAXBElement<GetChargeList>(_GetChargeList_QNAME, GetChargeList.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetChargeListResponse }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "getChargeListResponse")
    public JAXBElement<GetChargeListResponse> createGetChargeListResponse(GetChargeListResponse value) {
        return new JAXBElement<GetChargeListResponse>(_GetChargeListResponse_QNAME, GetChargeListResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetChargeResponse }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "getChargeResponse")
    public JAXBElement<GetChargeResponse> createGetChargeResponse(GetChargeResponse value) {
        // The response for getCharge follows the list methods only because of alphabetical order.
        // It still pairs with getCharge above and shares its namespace.
        return new JAXBElement<GetChargeResponse>(_GetChargeResponse_QNAME, GetChargeResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetChargeTypeList }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "getChargeTypeList")
    public JAXBElement<GetChargeTypeList> createGetChargeTypeList(GetChargeTypeList value) {
        return new JAXBElement<GetChargeTypeList>(_GetChargeTypeList_QNAME, GetChargeTypeList.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetChargeTypeListResponse }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "getChargeTypeListResponse")
    public JAXBElement<GetChargeTypeListResponse> createGetChargeTypeListResponse(GetChargeTypeListResponse value) {
        return new JAXBElement<GetChargeTypeListResponse>(_GetChargeTypeListResponse_QNAME, GetChargeTypeListResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetChild }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "getChild")
    public JAXBElement<GetChild> createGetChild(GetChild value) {
        // getChild, getChildArea and getChildBookingIds are separate top-level elements. A shared
        // prefix in their names implies no nesting or relation between them in the XML.
        return new JAXBElement<GetChild>(_GetChild_QNAME, GetChild.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetChildArea }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "getChildArea")
    public JAXBElement<GetChildArea> createGetChildArea(GetChildArea value) {
        return new JAXBElement<GetChildArea>(_GetChildArea_QNAME, GetChildArea.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetChildAreaResponse }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "getChildAreaResponse")
    public JAXBElement<GetChildAreaResponse> createGetChildAreaResponse(GetChildAreaResponse value) {
        return new JAXBElement<GetChildAreaResponse>(_GetChildAreaResponse_QNAME, GetChildAreaResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetChildBookingIds }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "getChildBookingIds")
    public JAXBElement<GetChildBookingIds> createGetChildBookingIds(GetChildBookingIds value) {
        // A new operation needs three matching pieces: a QName constant, a request factory method
        // and a response factory method, all with the same namespace. Leaving one out lets the
        // context build but fails when that element is first read or written.
        return new JAXBElement<GetChildBookingIds>(_GetChildBookingIds_QNAME, GetChildBookingIds.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetChildBookingIdsResponse }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "getChildBookingIdsResponse")
    public JAXBElement<GetChildBookingIdsResponse> createGetChildBookingIdsResponse(GetChildBookingIdsResponse value) {
        return new JAXBElement<GetChildBookingIdsResponse>(_GetChildBookingIdsResponse_QNAME, GetChildBookingIdsResponse.class, null, value);
    }

}
