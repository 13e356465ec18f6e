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

@WebService(name = "SpikeClientBean", targetNamespace = "http://client.facades.server.spike.fenvinex.net/")
@XmlSeeAlso({
    // Pulls every type registered by ObjectFactory into the JAXB context used for this port,
    // including types that no method signature here mentions. Without it, such types cannot be
    // read from a response or written into a request, and the error only shows at call time, not
    // at compile time.
    ObjectFactory.class
})
public interface SpikeClientBean {


    /**
     * 
     * @param ccmsFeeSet
     * @return
     *     returns java.lang.Long
     * @throws ApplicationException_Exception
     */
    @WebMethod
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "createCcmsFeeSet", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.CreateCcmsFeeSet")
    @ResponseWrapper(localName = "createCcmsFeeSetResponse", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.CreateCcmsFeeSetResponse")
    @Action(input = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/createCcmsFeeSetRequest", output = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/createCcmsFeeSetResponse", fault = {
        @FaultAction(className = ApplicationException_Exception.class, value = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/createCcmsFeeSet/Fault/ApplicationException")
    })
    public Long createCcmsFeeSet(
        @WebParam(name = "ccmsFeeSet", targetNamespace = "")
        CcmsFeeSetTO ccmsFeeSet)
        throws ApplicationException_Exception
    ;

    /**
     * 
     * @param ccmsFeeSet
     * @throws ApplicationException_Exception
     */
    @WebMethod
    @RequestWrapper(localName = "updateCcmsFeeSet", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.UpdateCcmsFeeSet")
    @ResponseWrapper(localName = "updateCcmsFeeSetResponse", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.UpdateCcmsFeeSetResponse")
    @Action(input = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/updateCcmsFeeSetRequest", output = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/updateCcmsFeeSetResponse", fault = {
        @FaultAction(className = ApplicationException_Exception.class, value = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/updateCcmsFeeSet/Fault/ApplicationException")
    })
    public void updateCcmsFeeSet(
        @WebParam(name = "ccmsFeeSet", targetNamespace = "")
        CcmsFeeSetTO ccmsFeeSet)
        throws ApplicationException_Exception
    ;

    /**
     * 
     * @param ccmsFeePkId
     * @throws ApplicationException_Exception
     */
    @WebMethod
    @RequestWrapper(localName = "deleteCcmsFee", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.DeleteCcmsFee")
    @ResponseWrapper(localName = "deleteCcmsFeeResponse", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.DeleteCcmsFeeResponse")
    @Action(input = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/deleteCcmsFeeRequest", output = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/deleteCcmsFeeResponse", fault = {
        @FaultAction(className = ApplicationException_Exception.class, value = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/deleteCcmsFee/Fault/ApplicationException")
    })
    public void deleteCcmsFee(
        @WebParam(name = "ccmsFeePkId", targetNamespace = "")
        Long ccmsFeePkId)
        throws ApplicationException_Exception
    ;

    /**
     * 
     * @param ccmsFee
     * @return
     *     returns java.lang.Long
     * @throws ApplicationException_Exception
     */
    @WebMethod
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "createCcmsFee", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.CreateCcmsFee")
    @ResponseWrapper(localName = "createCcmsFeeResponse", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.CreateCcmsFeeResponse")
    @Action(input = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/createCcmsFeeRequest", output = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/createCcmsFeeResponse", fault = {
        @FaultAction(className = ApplicationException_Exception.class, value = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/createCcmsFee/Fault/ApplicationException")
    })
    public Long createCcmsFee(
        @WebParam(name = "ccmsFee", targetNamespace = "")
        CcmsFeeTO ccmsFee)
        throws ApplicationException_Exception
    ;

    /**
     * 
     * @param ccmsFee
     * @throws ApplicationException_Exception
     */
    @WebMethod
    @RequestWrapper(localName = "updateCcmsFee", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.UpdateCcmsFee")
    @ResponseWrapper(localName = "updateCcmsFeeResponse", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.UpdateCcmsFeeResponse")
    @Action(input = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/updateCcmsFeeRequest", output = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/updateCcmsFeeResponse", fault = {
        @FaultAction(className = ApplicationException_Exception.class, value = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/updateCcmsFee/Fault/ApplicationException")
    })
    public void updateCcmsFee(
        @WebParam(name = "ccmsFee", targetNamespace = "")
        CcmsFeeTO ccmsFee)
        throws ApplicationException_Exception
    ;

    /**
     * 
     * @param ccmsFeeSetPkId
     * @throws ApplicationException_Exception
     */
    @WebMethod
    @RequestWrapper(localName = "deleteCcmsFeeSet", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.DeleteCcmsFeeSet")
    @ResponseWrapper(localName = "deleteCcmsFeeSetResponse", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.DeleteCcmsFeeSetResponse")
    @Action(input = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/deleteCcmsFeeSetRequest", output = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/deleteCcmsFeeSetResponse", fault = {
        @FaultAction(className = ApplicationException_Exception.class, value = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/deleteCcmsFeeSet/Fault/ApplicationException")
    })
    public void deleteCcmsFeeSet(
        @WebParam(name = "ccmsFeeSetPkId", targetNamespace = "")
        Long ccmsFeeSetPkId)
        throws ApplicationException_Exception
    ;

    /**
     * 
     * @param ccmsFeeSetPkId
     * @return
     *     returns net.fenvinex.spike.spikeclient.jaxws.CcmsFeeSetPlusTO
     * @throws ApplicationException_Exception
     */
    @WebMethod
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "getCcmsFeeSet", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.GetCcmsFeeSet")
    @ResponseWrapper(localName = "getCcmsFeeSetResponse", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.GetCcmsFeeSetResponse")
    @Action(input = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getCcmsFeeSetRequest", output = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getCcmsFeeSetResponse", fault = {
        @FaultAction(className = ApplicationException_Exception.class, value = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getCcmsFeeSet/Fault/ApplicationException")
    })
    public CcmsFeeSetPlusTO getCcmsFeeSet(
        @WebParam(name = "ccmsFeeSetPkId", targetNamespace = "")
        Long ccmsFeeSetPkId)
        throws ApplicationException_Exception
    ;

    /**
     * 
     * @param ccbApprovalPkId
     * @param rowOffset
     * @param rowLimit
     * @param orderDateDesc
     * @return
     *     returns java.util.List<net.fenvinex.spike.spikeclient.jaxws.CcmsFeeSetTO>
     * @throws ApplicationException_Exception
     */
    @WebMethod
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "getCcmsCcbApprovalFeeSets", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.GetCcmsCcbApprovalFeeSets")
    @ResponseWrapper(localName = "getCcmsCcbApprovalFeeSetsResponse", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.GetCcmsCcbApprovalFeeSetsResponse")
    @Action(input = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getCcmsCcbApprovalFeeSetsRequest", output = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getCcmsCcbApprovalFeeSetsResponse", fault = {
        @FaultAction(className = ApplicationException_Exception.class, value = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getCcmsCcbApprovalFeeSets/Fault/ApplicationException")
    })
    public List<CcmsFeeSetTO> getCcmsCcbApprovalFeeSets(
        @WebParam(name = "ccbApprovalPkId", targetNamespace = "")
        Long ccbApprovalPkId,
        @WebParam(name = "rowOffset", targetNamespace = "")
        Integer rowOffset,
        @WebParam(name = "rowLimit", targetNamespace = "")
        Integer rowLimit,
        @WebParam(name = "orderDateDesc", targetNamespace = "")
        Boolean orderDateDesc)
        throws ApplicationException_Exception
    ;

    /**
     * 
     * @return
     *     returns java.util.List<net.fenvinex.spike.spikeclient.jaxws.CcmsFeeAgeGroupTO>
     * @throws ApplicationException_Exception
     */
    @WebMethod
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "getCcmsFeeAgeGroupList", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.GetCcmsFeeAgeGroupList")
    @ResponseWrapper(localName = "getCcmsFeeAgeGroupListResponse", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.GetCcmsFeeAgeGroupListResponse")
    @Action(input = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getCcmsFeeAgeGroupListRequest", output = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getCcmsFeeAgeGroupListResponse", fault = {
        @FaultAction(className = ApplicationException_Exception.class, value = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getCcmsFeeAgeGroupList/Fault/ApplicationException")
    })
    public List<CcmsFeeAgeGroupTO> getCcmsFeeAgeGroupList()
        throws ApplicationException_Exception
    ;

    /**
     * 
     * @return
     *     returns java.util.List<net.fenvinex.spike.spikeclient.jaxws.CcmsFeeEducationalProgramTO>
     * @throws ApplicationException_Exception
     */
    @WebMethod
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "getCcmsFeeEducationalProgramList", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.GetCcmsFeeEducationalProgramList")
    @ResponseWrapper(localName = "getCcmsFeeEducationalProgramListResponse", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.GetCcmsFeeEducationalProgramListResponse")
    @Action(input = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getCcmsFeeEducationalProgramListRequest", output = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getCcmsFeeEducationalProgramListResponse", fault = {
        @FaultAction(className = ApplicationException_Exception.class, value = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getCcmsFeeEducationalProgramList/Fault/ApplicationException")
    })
    public List<CcmsFeeEducationalProgramTO> getCcmsFeeEducationalProgramList()
        throws ApplicationException_Exception
    ;

    /**
     * 
     * @return
     *     returns java.util.List<net.fenvinex.spike.spikeclient.jaxws.CcmsFeeIncursionExcursionTO>
     * @throws ApplicationException_Exception
     */
    @WebMethod
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "getCcmsFeeIncursionExcursionList", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.GetCcmsFeeIncursionExcursionList")
    @ResponseWrapper(localName = "getCcmsFeeIncursionExcursionListResponse", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.GetCcmsFeeIncursionExcursionListResponse")
    @Action(input = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getCcmsFeeIncursionExcursionListRequest", output = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getCcmsFeeIncursionExcursionListResponse", fault = {
        @FaultAction(className = ApplicationException_Exception.class, value = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getCcmsFeeIncursionExcursionList/Fault/ApplicationException")
    })
    public List<CcmsFeeIncursionExcursionTO> getCcmsFeeIncursionExcursionList()
        throws ApplicationException_Exception
    ;

    /**
     * 
     * @return
     *     returns java.util.List<net.fenvinex.spike.spikeclient.jaxws.CcmsFeePeriodTO>
     * @throws ApplicationException_Exception
     */
    @WebMethod
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "getCcmsFeePeriodList", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.GetCcmsFeePeriodList")
    @ResponseWrapper(localName = "getCcmsFeePeriodListResponse", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.GetCcmsFeePeriodListResponse")
    @Action(input = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getCcmsFeePeriodListRequest", output = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getCcmsFeePeriodListResponse", fault = {
        @FaultAction(className = ApplicationException_Exception.class, value = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getCcmsFeePeriodList/Fault/ApplicationException")
    })
    public List<CcmsFeePeriodTO> getCcmsFeePeriodList()
        throws ApplicationException_Exception
    ;

    /**
     * 
     * @return
     *     returns java.util.List<net.fenvinex.spike.spikeclient.jaxws.CcmsFeeTransportServiceTO>
     * @throws ApplicationException_Exception
     */
    @WebMethod
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "getCcmsFeeTransportServiceList", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.GetCcmsFeeTransportServiceList")
    @ResponseWrapper(localName = "getCcmsFeeTransportServiceListResponse", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.GetCcmsFeeTransportServiceListResponse")
    @Action(input = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getCcmsFeeTransportServiceListRequest", output = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getCcmsFeeTransportServiceListResponse", fault = {
        @FaultAction(className = ApplicationException_Exception.class, value = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getCcmsFeeTransportServiceList/Fault/ApplicationException")
    })
    public List<CcmsFeeTransportServiceTO> getCcmsFeeTransportServiceList()
        throws ApplicationException_Exception
    ;

    /**
     * 
     * @param ccbApprovalPkId
     * @param effectiveDate
     * @return
     *     returns net.fenvinex.spike.spikeclient.jaxws.CcmsFeeSetSetRequestTO
     * @throws ApplicationException_Exception
     */
    @WebMethod
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "getRecommendedCcmsFeeSet", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.GetRecommendedCcmsFeeSet")
    @ResponseWrapper(localName = "getRecommendedCcmsFeeSetResponse", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.GetRecommendedCcmsFeeSetResponse")
    @Action(input = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getRecommendedCcmsFeeSetRequest", output = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getRecommendedCcmsFeeSetResponse", fault = {
        @FaultAction(className = ApplicationException_Exception.class, value = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getRecommendedCcmsFeeSet/Fault/ApplicationException")
    })
    public CcmsFeeSetSetRequestTO getRecommendedCcmsFeeSet(
        @WebParam(name = "ccbApprovalPkId", targetNamespace = "")
        Long ccbApprovalPkId,
        @WebParam(name = "effectiveDate", targetNamespace = "")
        XMLGregorianCalendar effectiveDate)
        throws ApplicationException_Exception
    ;

    /**
     * 
     * @return
     *     returns java.util.List<net.fenvinex.spike.spikeclient.jaxws.CcmsFeeInclusionTO>
     * @throws ApplicationException_Exception
     */
    @WebMethod
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "getCcmsFeeInclusionList", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.GetCcmsFeeInclusionList")
    @ResponseWrapper(localName = "getCcmsFeeInclusionListResponse", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.GetCcmsFeeInclusionListResponse")
    @Action(input = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getCcmsFeeInclusionListRequest", output = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getCcmsFeeInclusionListResponse", fault = {
        @FaultAction(className = ApplicationException_Exception.class, value = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getCcmsFeeInclusionList/Fault/ApplicationException")
    })
    public List<CcmsFeeInclusionTO> getCcmsFeeInclusionList()
        throws ApplicationException_Exception
    ;

    /**
     * 
     * @param previousRequestTimestamp
     * @return
     *     returns net.fenvinex.spike.spikeclient.jaxws.ChildCacheTO
     * @throws ApplicationException_Exception
     */
    @WebMethod
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "getChildCache", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.GetChildCache")
    @ResponseWrapper(localName = "getChildCacheResponse", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.GetChildCacheResponse")
    @Action(input = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getChildCacheRequest", output = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getChildCacheResponse", fault = {
        @FaultAction(className = ApplicationException_Exception.class, value = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getChildCache/Fault/ApplicationException")
    })
    public ChildCacheTO getChildCache(
        @WebParam(name = "previousRequestTimestamp", targetNamespace = "")
        XMLGregorianCalendar previousRequestTimestamp)
        throws ApplicationException_Exception
    ;

    /**
     * 
     * @param previousRequestTimestamp
     * @return
     *     returns net.fenvinex.spike.spikeclient.jaxws.PersonCacheTO
     * @throws ApplicationException_Exception
     */
    @WebMethod
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "getPersonCache", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.GetPersonCache")
    @ResponseWrapper(localName = "getPersonCacheResponse", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.GetPersonCacheResponse")
    @Action(input = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getPersonCacheRequest", output = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getPersonCacheResponse", fault = {
        @FaultAction(className = ApplicationException_Exception.class, value = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getPersonCache/Fault/ApplicationException")
    })
    public PersonCacheTO getPersonCache(
        @WebParam(name = "previousRequestTimestamp", targetNamespace = "")
        XMLGregorianCalendar previousRequestTimestamp)
        throws ApplicationException_Exception
    ;

    /**
     * 
     * @param previousRequestTimestamp
     * @return
     *     returns net.fenvinex.spike.spikeclient.jaxws.AccountCacheTO
     * @throws ApplicationException_Exception
     */
    @WebMethod
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "getAccountCache", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.GetAccountCache")
    @ResponseWrapper(localName = "getAccountCacheResponse", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.GetAccountCacheResponse")
    @Action(input = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getAccountCacheRequest", output = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getAccountCacheResponse", fault = {
        @FaultAction(className = ApplicationException_Exception.class, value = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getAccountCache/Fault/ApplicationException")
    })
    public AccountCacheTO getAccountCache(
        @WebParam(name = "previousRequestTimestamp", targetNamespace = "")
        XMLGregorianCalendar previousRequestTimestamp)
        throws ApplicationException_Exception
    ;

}
