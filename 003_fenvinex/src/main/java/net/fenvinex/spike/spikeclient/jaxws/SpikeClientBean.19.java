package net.fenvinex.spike.spikeclient.jaxws;

import java.util.List;

import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebResult;
import javax.jws.WebService;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.datatype.XMLGregorianCalendar;
import javax.xml.ws.Action;
import javax.xml.ws.FaultAction;
import javax.xml.ws.RequestWrapper;
import javax.xml.ws.ResponseWrapper;

/**
 * Service endpoint interface for the SpikeClientBean port. The name and targetNamespace here must
 * match the portType name and namespace the server publishes, or the proxy's requests will not
 * bind to any operation.
 */
@WebService(name = "SpikeClientBean", targetNamespace = "http://client.facades.server.spike.fenvinex.net/")
@XmlSeeAlso({
    // @XmlSeeAlso adds ObjectFactory, and through it every type its factory methods refer to, to
    // the JAXBContext built for this port. Types that no method signature names, such as fault
    // detail beans and subtypes, become known this way.
    ObjectFactory.class
})
public interface SpikeClientBean {


    /**
     * 
     * @param copyBookingsTO
     * @throws CreateBookingsException_Exception
     * @throws ApplicationException_Exception
     */
    @WebMethod
    @RequestWrapper(localName = "copyBookings", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.CopyBookings")
    @ResponseWrapper(localName = "copyBookingsResponse", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.CopyBookingsResponse")
    @Action(input = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/copyBookingsRequest", output = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/copyBookingsResponse", fault = {
        @FaultAction(className = ApplicationException_Exception.class, value = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/copyBookings/Fault/ApplicationException"),
        @FaultAction(className = CreateBookingsException_Exception.class, value = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/copyBookings/Fault/CreateBookingsException")
    })
    public void copyBookings(
        @WebParam(name = "copyBookingsTO", targetNamespace = "")
        CopyBookingsTO copyBookingsTO)
        throws ApplicationException_Exception, CreateBookingsException_Exception
    ;

    /**
     * 
     * @param ccmsIsCasePkId
     * @return
     *     returns java.util.List<net.fenvinex.spike.spikeclient.jaxws.CcmsSessionClassTO>
     * @throws ApplicationException_Exception
     */
    @WebMethod
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "getCcmsIsCaseSessionClasses", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.GetCcmsIsCaseSessionClasses")
    @ResponseWrapper(localName = "getCcmsIsCaseSessionClassesResponse", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.GetCcmsIsCaseSessionClassesResponse")
    @Action(input = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getCcmsIsCaseSessionClassesRequest", output = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getCcmsIsCaseSessionClassesResponse", fault = {
        @FaultAction(className = ApplicationException_Exception.class, value = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getCcmsIsCaseSessionClasses/Fault/ApplicationException")
    })
    public List<CcmsSessionClassTO> getCcmsIsCaseSessionClasses(
        @WebParam(name = "ccmsIsCasePkId", targetNamespace = "")
        Long ccmsIsCasePkId)
        throws ApplicationException_Exception
    ;

    /**
     * 
     * @param ccmsIsCasePkId
     * @return
     *     returns java.util.List<net.fenvinex.spike.spikeclient.jaxws.CcmsIsServiceProvisionTO>
     * @throws ApplicationException_Exception
     */
    @WebMethod
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "getCcmsIsCaseServiceProvisions", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.GetCcmsIsCaseServiceProvisions")
    @ResponseWrapper(localName = "getCcmsIsCaseServiceProvisionsResponse", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.GetCcmsIsCaseServiceProvisionsResponse")
    @Action(input = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getCcmsIsCaseServiceProvisionsRequest", output = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getCcmsIsCaseServiceProvisionsResponse", fault = {
        @FaultAction(className = ApplicationException_Exception.class, value = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getCcmsIsCaseServiceProvisions/Fault/ApplicationException")
    })
    public List<CcmsIsServiceProvisionTO> getCcmsIsCaseServiceProvisions(
        @WebParam(name = "ccmsIsCasePkId", targetNamespace = "")
        Long ccmsIsCasePkId)
        throws ApplicationException_Exception
    ;

    /**
     * 
     * @param ccmsIsServiceProvisionPkId
     * @param ccmsIsCasePkId
     * @return
     *     returns java.util.List<net.fenvinex.spike.spikeclient.jaxws.CcmsIsPaymentTypeTO>
     * @throws ApplicationException_Exception
     */
    @WebMethod
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "getCcmsIsCasePaymentTypes", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.GetCcmsIsCasePaymentTypes")
    @ResponseWrapper(localName = "getCcmsIsCasePaymentTypesResponse", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.GetCcmsIsCasePaymentTypesResponse")
    @Action(input = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getCcmsIsCasePaymentTypesRequest", output = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getCcmsIsCasePaymentTypesResponse", fault = {
        @FaultAction(className = ApplicationException_Exception.class, value = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getCcmsIsCasePaymentTypes/Fault/ApplicationException")
    })
    public List<CcmsIsPaymentTypeTO> getCcmsIsCasePaymentTypes(
        @WebParam(name = "ccmsIsCasePkId", targetNamespace = "")
        Long ccmsIsCasePkId,
        @WebParam(name = "ccmsIsServiceProvisionPkId", targetNamespace = "")
        Long ccmsIsServiceProvisionPkId)
        throws ApplicationException_Exception
    ;

    /**
     * 
     * @param previousRequestTimestamp
     * @return
     *     returns net.fenvinex.spike.spikeclient.jaxws.AccountIdCacheTO
     * @throws ApplicationException_Exception
     */
    @WebMethod
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "getActiveAccountsCache", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.GetActiveAccountsCache")
    @ResponseWrapper(localName = "getActiveAccountsCacheResponse", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.GetActiveAccountsCacheResponse")
    @Action(input = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getActiveAccountsCacheRequest", output = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getActiveAccountsCacheResponse", fault = {
        @FaultAction(className = ApplicationException_Exception.class, value = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getActiveAccountsCache/Fault/ApplicationException")
    })
    public AccountIdCacheTO getActiveAccountsCache(
        @WebParam(name = "previousRequestTimestamp", targetNamespace = "")
        XMLGregorianCalendar previousRequestTimestamp)
        throws ApplicationException_Exception
    ;

    /**
     * 
     * @param previousRequestTimestamp
     * @return
     *     returns net.fenvinex.spike.spikeclient.jaxws.PersonIdCacheTO
     * @throws ApplicationException_Exception
     */
    @WebMethod
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "getActiveAccountHoldersCache", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.GetActiveAccountHoldersCache")
    @ResponseWrapper(localName = "getActiveAccountHoldersCacheResponse", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.GetActiveAccountHoldersCacheResponse")
    @Action(input = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getActiveAccountHoldersCacheRequest", output = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getActiveAccountHoldersCacheResponse", fault = {
        @FaultAction(className = ApplicationException_Exception.class, value = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getActiveAccountHoldersCache/Fault/ApplicationException")
    })
    public PersonIdCacheTO getActiveAccountHoldersCache(
        @WebParam(name = "previousRequestTimestamp", targetNamespace = "")
        XMLGregorianCalendar previousRequestTimestamp)
        throws ApplicationException_Exception
    ;

    /**
     * 
     * @param previousRequestTimestamp
     * @return
     *     returns net.fenvinex.spike.spikeclient.jaxws.PersonIdCacheTO
     * @throws ApplicationException_Exception
     */
    @WebMethod
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "getActiveChildAssociatesCache", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.GetActiveChildAssociatesCache")
    @ResponseWrapper(localName = "getActiveChildAssociatesCacheResponse", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.GetActiveChildAssociatesCacheResponse")
    @Action(input = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getActiveChildAssociatesCacheRequest", output = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getActiveChildAssociatesCacheResponse", fault = {
        @FaultAction(className = ApplicationException_Exception.class, value = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getActiveChildAssociatesCache/Fault/ApplicationException")
    })
    public PersonIdCacheTO getActiveChildAssociatesCache(
        @WebParam(name = "previousRequestTimestamp", targetNamespace = "")
        XMLGregorianCalendar previousRequestTimestamp)
        throws ApplicationException_Exception
    ;

    /**
     * 
     * @param previousRequestTimestamp
     * @return
     *     returns net.fenvinex.spike.spikeclient.jaxws.PersonIdCacheTO
     * @throws ApplicationException_Exception
     */
    @WebMethod
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "getActiveEmployeesCache", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.GetActiveEmployeesCache")
    @ResponseWrapper(localName = "getActiveEmployeesCacheResponse", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.GetActiveEmployeesCacheResponse")
    @Action(input = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getActiveEmployeesCacheRequest", output = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getActiveEmployeesCacheResponse", fault = {
        @FaultAction(className = ApplicationException_Exception.class, value = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getActiveEmployeesCache/Fault/ApplicationException")
    })
    public PersonIdCacheTO getActiveEmployeesCache(
        @WebParam(name = "previousRequestTimestamp", targetNamespace = "")
        XMLGregorianCalendar previousRequestTimestamp)
        throws ApplicationException_Exception
    ;

    /**
     * 
     * @param previousRequestTimestamp
     * @return
     *     returns net.fenvinex.spike.spikeclient.jaxws.ChildIdCacheTO
     * @throws ApplicationException_Exception
     */
    @WebMethod
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "getActiveChildrenCache", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.GetActiveChildrenCache")
    @ResponseWrapper(localName = "getActiveChildrenCacheResponse", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.GetActiveChildrenCacheResponse")
    @Action(input = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getActiveChildrenCacheRequest", output = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getActiveChildrenCacheResponse", fault = {
        @FaultAction(className = ApplicationException_Exception.class, value = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getActiveChildrenCache/Fault/ApplicationException")
    })
    public ChildIdCacheTO getActiveChildrenCache(
        @WebParam(name = "previousRequestTimestamp", targetNamespace = "")
        XMLGregorianCalendar previousRequestTimestamp)
        throws ApplicationException_Exception
    ;

    /**
     * 
     * @param childId
     * @return
     *     returns java.util.List<java.lang.Long>
     * @throws ApplicationException_Exception
     */
    @WebMethod
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "getRelatedChildrenIds", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.GetRelatedChildrenIds")
    @ResponseWrapper(localName = "getRelatedChildrenIdsResponse", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.GetRelatedChildrenIdsResponse")
    @Action(input = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getRelatedChildrenIdsRequest", output = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getRelatedChildrenIdsResponse", fault = {
        @FaultAction(className = ApplicationException_Exception.class, value = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getRelatedChildrenIds/Fault/ApplicationException")
    })
    public List<Long> getRelatedChildrenIds(
        @WebParam(name = "childId", targetNamespace = "")
        Long childId)
        throws ApplicationException_Exception
    ;

    /**
     * 
     * @return
     *     returns java.util.List<net.fenvinex.spike.spikeclient.jaxws.CcsServiceTypeTO>
     * @throws ApplicationException_Exception
     */
    @WebMethod
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "getCcsServiceTypeList", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.GetCcsServiceTypeList")
    @ResponseWrapper(localName = "getCcsServiceTypeListResponse", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.GetCcsServiceTypeListResponse")
    @Action(input = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getCcsServiceTypeListRequest", output = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getCcsServiceTypeListResponse", fault = {
        @FaultAction(className = ApplicationException_Exception.class, value = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getCcsServiceTypeList/Fault/ApplicationException")
    })
    public List<CcsServiceTypeTO> getCcsServiceTypeList()
        throws ApplicationException_Exception
    ;

    /**
     * 
     * @return
     *     returns java.util.List<net.fenvinex.spike.spikeclient.jaxws.CcsServiceTO>
     * @throws ApplicationException_Exception
     */
    @WebMethod
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "getCcsServiceList", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.GetCcsServiceList")
    @ResponseWrapper(localName = "getCcsServiceListResponse", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.GetCcsServiceListResponse")
    @Action(input = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getCcsServiceListRequest", output = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getCcsServiceListResponse", fault = {
        @FaultAction(className = ApplicationException_Exception.class, value = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getCcsServiceList/Fault/ApplicationException")
    })
    public List<CcsServiceTO> getCcsServiceList()
        throws ApplicationException_Exception
    ;

    /**
     * 
     * @return
     *     returns java.util.List<net.fenvinex.spike.spikeclient.jaxws.CcsSessionTypeTO>
     * @throws ApplicationException_Exception
     */
    @WebMethod
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "getCcsSessionTypeList", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.GetCcsSessionTypeList")
    @ResponseWrapper(localName = "getCcsSessionTypeListResponse", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.GetCcsSessionTypeListResponse")
    @Action(input = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getCcsSessionTypeListRequest", output = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getCcsSessionTypeListResponse", fault = {
        @FaultAction(className = ApplicationException_Exception.class, value = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getCcsSessionTypeList/Fault/ApplicationException")
    })
    public List<CcsSessionTypeTO> getCcsSessionTypeList()
        throws ApplicationException_Exception
    ;

    /**
     * 
     * @param administrationUnitId
     * @return
     *     returns java.util.List<net.fenvinex.spike.spikeclient.jaxws.CcsServiceTO>
     * @throws ApplicationException_Exception
     */
    @WebMethod
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "getAdministrationUnitCcsServices", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.GetAdministrationUnitCcsServices")
    @ResponseWrapper(localName = "getAdministrationUnitCcsServicesResponse", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.GetAdministrationUnitCcsServicesResponse")
    @Action(input = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getAdministrationUnitCcsServicesRequest", output = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getAdministrationUnitCcsServicesResponse", fault = {
        @FaultAction(className = ApplicationException_Exception.class, value = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getAdministrationUnitCcsServices/Fault/ApplicationException")
    })
    public List<CcsServiceTO> getAdministrationUnitCcsServices(
        @WebParam(name = "administrationUnitId", targetNamespace = "")
        Long administrationUnitId)
        throws ApplicationException_Exception
    ;

    /**
     * 
     * @param submitCcsEnrolmentNoticeRequest
     * @throws ApplicationException_Exception
     */
    @WebMethod
    @RequestWrapper(localName = "submitCcsEnrolmentNotice", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.SubmitCcsEnrolmentNotice")
    @ResponseWrapper(localName = "submitCcsEnrolmentNoticeResponse", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.SubmitCcsEnrolmentNoticeResponse")
    @Action(input = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/submitCcsEnrolmentNoticeRequest", output = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/submitCcsEnrolmentNoticeResponse", fault = {
        @FaultAction(className = ApplicationException_Exception.class, value = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/submitCcsEnrolmentNotice/Fault/ApplicationException")
    })
    public void submitCcsEnrolmentNotice(
        @WebParam(name = "submitCcsEnrolmentNoticeRequest", targetNamespace = "")
        SubmitCcsEnrolmentNoticeRequestTO submitCcsEnrolmentNoticeRequest)
        throws ApplicationException_Exception
    ;

    /**
     * 
     * @param submitCcsEnrolmentNoticesRequest
     * @throws ApplicationException_Exception
     */
    @WebMethod
    @RequestWrapper(localName = "submitCcsEnrolmentNotices", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.SubmitCcsEnrolmentNotices")
    @ResponseWrapper(localName = "submitCcsEnrolmentNoticesResponse", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.SubmitCcsEnrolmentNoticesResponse")
    @Action(input = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/submitCcsEnrolmentNoticesRequest", output = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/submitCcsEnrolmentNoticesResponse", fault = {
        @FaultAction(className = ApplicationException_Exception.class, value = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/submitCcsEnrolmentNotices/Fault/ApplicationException")
    })
    public void submitCcsEnrolmentNotices(
        @WebParam(name = "submitCcsEnrolmentNoticesRequest", targetNamespace = "")
        SubmitCcsEnrolmentNoticesRequestTO submitCcsEnrolmentNoticesRequest)
        throws ApplicationException_Exception
    ;

    /**
     * 
     * @param effectiveDateTime
     * @param ccsServiceId
     * @return
     *     returns net.fenvinex.spike.spikeclient.jaxws.GetRecommendedCcsVacanciesResponseTO
     * @throws ApplicationException_Exception
     */
    @WebMethod
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "getRecommendedCcsVacancies", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.GetRecommendedCcsVacancies")
    @ResponseWrapper(localName = "getRecommendedCcsVacanciesResponse", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.GetRecommendedCcsVacanciesResponse")
    @Action(input = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getRecommendedCcsVacanciesRequest", output = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getRecommendedCcsVacanciesResponse", fault = {
        @FaultAction(className = ApplicationException_Exception.class, value = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getRecommendedCcsVacancies/Fault/ApplicationException")
    })
    public GetRecommendedCcsVacanciesResponseTO getRecommendedCcsVacancies(
        @WebParam(name = "ccsServiceId", targetNamespace = "")
        String ccsServiceId,
        @WebParam(name = "effectiveDateTime", targetNamespace = "")
        XMLGregorianCalendar effectiveDateTime)
        throws ApplicationException_Exception
    ;

    /**
     * 
     * @param vacancyDates
     * @throws ApplicationException_Exception
     */
    @WebMethod
    @RequestWrapper(localName = "updateCcsVacancies", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.UpdateCcsVacancies")
    @ResponseWrapper(localName = "updateCcsVacanciesResponse", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.UpdateCcsVacanciesResponse")
    @Action(input = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/updateCcsVacanciesRequest", output = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/updateCcsVacanciesResponse", fault = {
        @FaultAction(className = ApplicationException_Exception.class, value = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/updateCcsVacancies/Fault/ApplicationException")
    })
    public void updateCcsVacancies(
        @WebParam(name = "vacancyDates", targetNamespace = "")
        List<CcsVacancyDateTO> vacancyDates)
        throws ApplicationException_Exception
    ;

}
