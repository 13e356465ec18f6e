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
 * This interface is the JAX-WS client view of the remote service. Each method's name, wrapper
 * classes, parameter names and action URIs must match the service's WSDL exactly, or calls fail at
 * runtime. Compiling the client does not catch such a mismatch.
 */
@WebService(name = "SpikeClientBean", targetNamespace = "http://client.facades.server.spike.fenvinex.net/")
@XmlSeeAlso({
    // XmlSeeAlso adds ObjectFactory, and through it every class ObjectFactory refers to, to the
    // JAXB context built for this interface. Without it, types reached only through ObjectFactory
    // would be unknown when marshalling or unmarshalling, and their elements could not be bound.
    ObjectFactory.class
})
public interface SpikeClientBean {

    /**
     * 
     * @return
     *     returns java.util.List<net.fenvinex.spike.spikeclient.jaxws.FinancialAccountTO>
     * @throws ApplicationException_Exception
     */
    @WebMethod
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "getFinancialAccountsList", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.GetFinancialAccountsList")
    @ResponseWrapper(localName = "getFinancialAccountsListResponse", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.GetFinancialAccountsListResponse")
    @Action(input = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getFinancialAccountsListRequest", output = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getFinancialAccountsListResponse", fault = {
        @FaultAction(className = ApplicationException_Exception.class, value = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getFinancialAccountsList/Fault/ApplicationException")
    })
    public List<FinancialAccountTO> getFinancialAccountsList()
        throws ApplicationException_Exception
    ;

    /**
     * 
     * @param arg3
     * @param arg2
     * @param arg1
     * @param arg0
     * @return
     *     returns java.util.List<net.fenvinex.spike.spikeclient.jaxws.MessageTO>
     * @throws ApplicationException_Exception
     */
    @WebMethod
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "getAdministrationUnitMessages", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.GetAdministrationUnitMessages")
    @ResponseWrapper(localName = "getAdministrationUnitMessagesResponse", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.GetAdministrationUnitMessagesResponse")
    @Action(input = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getAdministrationUnitMessagesRequest", output = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getAdministrationUnitMessagesResponse", fault = {
        @FaultAction(className = ApplicationException_Exception.class, value = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getAdministrationUnitMessages/Fault/ApplicationException")
    })
    public List<MessageTO> getAdministrationUnitMessages(
        @WebParam(name = "arg0", targetNamespace = "")
        Long arg0,
        @WebParam(name = "arg1", targetNamespace = "")
        Integer arg1,
        @WebParam(name = "arg2", targetNamespace = "")
        Integer arg2,
        @WebParam(name = "arg3", targetNamespace = "")
        Boolean arg3)
        throws ApplicationException_Exception
    ;

    /**
     * 
     * @param arg1
     * @param arg0
     * @return
     *     returns java.util.List<net.fenvinex.spike.spikeclient.jaxws.CcmsVacancyTO>
     * @throws ApplicationException_Exception
     */
    @WebMethod
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "getRecommendedCcmsVacancies", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.GetRecommendedCcmsVacancies")
    @ResponseWrapper(localName = "getRecommendedCcmsVacanciesResponse", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.GetRecommendedCcmsVacanciesResponse")
    @Action(input = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getRecommendedCcmsVacanciesRequest", output = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getRecommendedCcmsVacanciesResponse", fault = {
        @FaultAction(className = ApplicationException_Exception.class, value = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getRecommendedCcmsVacancies/Fault/ApplicationException")
    })
    public List<CcmsVacancyTO> getRecommendedCcmsVacancies(
        @WebParam(name = "arg0", targetNamespace = "")
        Long arg0,
        @WebParam(name = "arg1", targetNamespace = "")
        XMLGregorianCalendar arg1)
        throws ApplicationException_Exception
    ;

    /**
     * 
     * @param arg0
     * @return
     *     returns net.fenvinex.spike.spikeclient.jaxws.CcmsCcbApprovalPlusTO
     * @throws ApplicationException_Exception
     */
    @WebMethod
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "getCcmsCcbApproval", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.GetCcmsCcbApproval")
    @ResponseWrapper(localName = "getCcmsCcbApprovalResponse", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.GetCcmsCcbApprovalResponse")
    @Action(input = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getCcmsCcbApprovalRequest", output = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getCcmsCcbApprovalResponse", fault = {
        @FaultAction(className = ApplicationException_Exception.class, value = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getCcmsCcbApproval/Fault/ApplicationException")
    })
    public CcmsCcbApprovalPlusTO getCcmsCcbApproval(
        @WebParam(name = "arg0", targetNamespace = "")
        Long arg0)
        throws ApplicationException_Exception
    ;

    /**
     * 
     * @param arg0
     * @return
     *     returns java.util.List<net.fenvinex.spike.spikeclient.jaxws.CcmsCcbApprovalTO>
     * @throws ApplicationException_Exception
     */
    @WebMethod
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "getCcmsServiceCcbApprovals", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.GetCcmsServiceCcbApprovals")
    @ResponseWrapper(localName = "getCcmsServiceCcbApprovalsResponse", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.GetCcmsServiceCcbApprovalsResponse")
    @Action(input = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getCcmsServiceCcbApprovalsRequest", output = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getCcmsServiceCcbApprovalsResponse", fault = {
        @FaultAction(className = ApplicationException_Exception.class, value = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getCcmsServiceCcbApprovals/Fault/ApplicationException")
    })
    public List<CcmsCcbApprovalTO> getCcmsServiceCcbApprovals(
        @WebParam(name = "arg0", targetNamespace = "")
        Long arg0)
        throws ApplicationException_Exception
    ;

    /**
     * 
     * @return
     *     returns java.util.List<net.fenvinex.spike.spikeclient.jaxws.CcmsServiceTO>
     * @throws ApplicationException_Exception
     */
    @WebMethod
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "getCcmsServiceList", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.GetCcmsServiceList")
    @ResponseWrapper(localName = "getCcmsServiceListResponse", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.GetCcmsServiceListResponse")
    @Action(input = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getCcmsServiceListRequest", output = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getCcmsServiceListResponse", fault = {
        @FaultAction(className = ApplicationException_Exception.class, value = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getCcmsServiceList/Fault/ApplicationException")
    })
    public List<CcmsServiceTO> getCcmsServiceList()
        throws ApplicationException_Exception
    ;

    /**
     * 
     * @return
     *     returns java.util.List<net.fenvinex.spike.spikeclient.jaxws.CcmsServiceTypeTO>
     * @throws ApplicationException_Exception
     */
    @WebMethod
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "getCcmsServiceTypeList", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.GetCcmsServiceTypeList")
    @ResponseWrapper(localName = "getCcmsServiceTypeListResponse", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.GetCcmsServiceTypeListResponse")
    @Action(input = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getCcmsServiceTypeListRequest", output = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getCcmsServiceTypeListResponse", fault = {
        @FaultAction(className = ApplicationException_Exception.class, value = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getCcmsServiceTypeList/Fault/ApplicationException")
    })
    public List<CcmsServiceTypeTO> getCcmsServiceTypeList()
        throws ApplicationException_Exception
    ;

    /**
     * 
     * @return
     *     returns java.util.List<net.fenvinex.spike.spikeclient.jaxws.CcmsCcbApprovalTO>
     * @throws ApplicationException_Exception
     */
    @WebMethod
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "getCcmsCcbApprovalList", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.GetCcmsCcbApprovalList")
    @ResponseWrapper(localName = "getCcmsCcbApprovalListResponse", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.GetCcmsCcbApprovalListResponse")
    @Action(input = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getCcmsCcbApprovalListRequest", output = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getCcmsCcbApprovalListResponse", fault = {
        @FaultAction(className = ApplicationException_Exception.class, value = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getCcmsCcbApprovalList/Fault/ApplicationException")
    })
    public List<CcmsCcbApprovalTO> getCcmsCcbApprovalList()
        throws ApplicationException_Exception
    ;

    /**
     * 
     * @return
     *     returns java.util.List<net.fenvinex.spike.spikeclient.jaxws.CcmsVacancyAgeGroupTO>
     * @throws ApplicationException_Exception
     */
    @WebMethod
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "getCcmsVacancyAgeGroupList", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.GetCcmsVacancyAgeGroupList")
    @ResponseWrapper(localName = "getCcmsVacancyAgeGroupListResponse", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.GetCcmsVacancyAgeGroupListResponse")
    @Action(input = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getCcmsVacancyAgeGroupListRequest", output = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getCcmsVacancyAgeGroupListResponse", fault = {
        @FaultAction(className = ApplicationException_Exception.class, value = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getCcmsVacancyAgeGroupList/Fault/ApplicationException")
    })
    public List<CcmsVacancyAgeGroupTO> getCcmsVacancyAgeGroupList()
        throws ApplicationException_Exception
    ;

    /**
     * 
     * @param arg0
     * @return
     *     returns java.util.List<net.fenvinex.spike.spikeclient.jaxws.DebtorsLedgerOffsetTO>
     * @throws ApplicationException_Exception
     */
    @WebMethod
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "getAccountRecommendedDebtorsLedgerOffsets", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.GetAccountRecommendedDebtorsLedgerOffsets")
    @ResponseWrapper(localName = "getAccountRecommendedDebtorsLedgerOffsetsResponse", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.GetAccountRecommendedDebtorsLedgerOffsetsResponse")
    @Action(input = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getAccountRecommendedDebtorsLedgerOffsetsRequest", output = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getAccountRecommendedDebtorsLedgerOffsetsResponse", fault = {
        @FaultAction(className = ApplicationException_Exception.class, value = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getAccountRecommendedDebtorsLedgerOffsets/Fault/ApplicationException")
    })
    public List<DebtorsLedgerOffsetTO> getAccountRecommendedDebtorsLedgerOffsets(
        @WebParam(name = "arg0", targetNamespace = "")
        Long arg0)
        throws ApplicationException_Exception
    ;

    /**
     * 
     * @return
     *     returns java.util.List<net.fenvinex.spike.spikeclient.jaxws.CcmsVacancyBasisTO>
     * @throws ApplicationException_Exception
     */
    @WebMethod
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "getCcmsVacancyBasisList", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.GetCcmsVacancyBasisList")
    @ResponseWrapper(localName = "getCcmsVacancyBasisListResponse", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.GetCcmsVacancyBasisListResponse")
    @Action(input = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getCcmsVacancyBasisListRequest", output = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getCcmsVacancyBasisListResponse", fault = {
        @FaultAction(className = ApplicationException_Exception.class, value = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getCcmsVacancyBasisList/Fault/ApplicationException")
    })
    public List<CcmsVacancyBasisTO> getCcmsVacancyBasisList()
        throws ApplicationException_Exception
    ;

    /**
     * 
     * @return
     *     returns java.util.List<net.fenvinex.spike.spikeclient.jaxws.CcmsVacancySessionTypeTO>
     * @throws ApplicationException_Exception
     */
    @WebMethod
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "getCcmsVacancySessionTypeList", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.GetCcmsVacancySessionTypeList")
    @ResponseWrapper(localName = "getCcmsVacancySessionTypeListResponse", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.GetCcmsVacancySessionTypeListResponse")
    @Action(input = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getCcmsVacancySessionTypeListRequest", output = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getCcmsVacancySessionTypeListResponse", fault = {
        @FaultAction(className = ApplicationException_Exception.class, value = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getCcmsVacancySessionTypeList/Fault/ApplicationException")
    })
    public List<CcmsVacancySessionTypeTO> getCcmsVacancySessionTypeList()
        throws ApplicationException_Exception
    ;

    /**
     * 
     * @param arg0
     * @param arg1
     * @param arg2
     * @return
     *     returns net.fenvinex.spike.spikeclient.jaxws.ChargeParameterPlusTO
     * @throws ApplicationException_Exception
     */
    @WebMethod
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "getBookingChargeParameter", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.GetBookingChargeParameter")
    @ResponseWrapper(localName = "getBookingChargeParameterResponse", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.GetBookingChargeParameterResponse")
    @Action(input = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getBookingChargeParameterRequest", output = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getBookingChargeParameterResponse", fault = {
        @FaultAction(className = ApplicationException_Exception.class, value = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getBookingChargeParameter/Fault/ApplicationException")
    })
    public ChargeParameterPlusTO getBookingChargeParameter(
        @WebParam(name = "arg0", targetNamespace = "")
        Long arg0,
        @WebParam(name = "arg1", targetNamespace = "")
        XMLGregorianCalendar arg1,
        @WebParam(name = "arg2", targetNamespace = "")
        XMLGregorianCalendar arg2)
        throws ApplicationException_Exception
    ;

    /**
     * 
     * @return
     *     returns java.util.List<net.fenvinex.spike.spikeclient.jaxws.ChargeTypeTO>
     * @throws ApplicationException_Exception
     */
    @WebMethod
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "getChargeTypeList", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.GetChargeTypeList")
    @ResponseWrapper(localName = "getChargeTypeListResponse", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.GetChargeTypeListResponse")
    @Action(input = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getChargeTypeListRequest", output = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getChargeTypeListResponse", fault = {
        @FaultAction(className = ApplicationException_Exception.class, value = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getChargeTypeList/Fault/ApplicationException")
    })
    public List<ChargeTypeTO> getChargeTypeList()
        throws ApplicationException_Exception
    ;

    /**
     * 
     * @param arg0
     * @return
     *     returns java.util.List<java.lang.Long>
     * @throws ApplicationException_Exception
     */
    @WebMethod
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "getBookingIds", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.GetBookingIds")
    @ResponseWrapper(localName = "getBookingIdsResponse", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.GetBookingIdsResponse")
    @Action(input = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getBookingIdsRequest", output = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getBookingIdsResponse", fault = {
        @FaultAction(className = ApplicationException_Exception.class, value = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getBookingIds/Fault/ApplicationException")
    })
    public List<Long> getBookingIds(
        @WebParam(name = "arg0", targetNamespace = "")
        GetBookingIdsRequestTO arg0)
        throws ApplicationException_Exception
    ;

    /**
     * 
     * @param arg0
     * @return
     *     returns java.util.List<javax.xml.datatype.XMLGregorianCalendar>
     * @throws ApplicationException_Exception
     */
    @WebMethod
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "getBookingDates", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.GetBookingDates")
    @ResponseWrapper(localName = "getBookingDatesResponse", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.GetBookingDatesResponse")
    @Action(input = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getBookingDatesRequest", output = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getBookingDatesResponse", fault = {
        @FaultAction(className = ApplicationException_Exception.class, value = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getBookingDates/Fault/ApplicationException")
    })
    public List<XMLGregorianCalendar> getBookingDates(
        @WebParam(name = "arg0", targetNamespace = "")
        GetBookingIdsRequestTO arg0)
        throws ApplicationException_Exception
    ;

    /**
     * 
     * @param arg0
     * @param arg1
     * @param arg2
     * @return
     *     returns java.util.List<net.fenvinex.spike.spikeclient.jaxws.BookingPlusTO>
     * @throws ApplicationException_Exception
     */
    @WebMethod
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "getChildBookings", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.GetChildBookings")
    @ResponseWrapper(localName = "getChildBookingsResponse", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.GetChildBookingsResponse")
    @Action(input = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getChildBookingsRequest", output = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getChildBookingsResponse", fault = {
        @FaultAction(className = ApplicationException_Exception.class, value = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getChildBookings/Fault/ApplicationException")
    })
    public List<BookingPlusTO> getChildBookings(
        @WebParam(name = "arg0", targetNamespace = "")
        Long arg0,
        @WebParam(name = "arg1", targetNamespace = "")
        XMLGregorianCalendar arg1,
        @WebParam(name = "arg2", targetNamespace = "")
        XMLGregorianCalendar arg2)
        throws ApplicationException_Exception
    ;

    /**
     * 
     * @return
     *     returns java.util.List<net.fenvinex.spike.spikeclient.jaxws.SimpleChildTO>
     * @throws ApplicationException_Exception
     */
    @WebMethod
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "getChildrenList", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.GetChildrenList")
    @ResponseWrapper(localName = "getChildrenListResponse", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.GetChildrenListResponse")
    @Action(input = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getChildrenListRequest", output = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getChildrenListResponse", fault = {
        @FaultAction(className = ApplicationException_Exception.class, value = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getChildrenList/Fault/ApplicationException")
    })
    public List<SimpleChildTO> getChildrenList()
        throws ApplicationException_Exception
    ;

}
