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

@WebService(targetNamespace = "http://client.facades.server.spike.fenvinex.net/", name = "SpikeClientBean")
@XmlSeeAlso(value = { ObjectFactory.class })
public interface SpikeClientBean {

    // Both parameters are unqualified children of the request wrapper because of the empty
    // targetNamespace. They are named by @WebParam, not by the Java parameter names. The list is
    // written as one financialAccountIds element per entry, so an empty list and null reach the
    // server identically. effectiveDate is sent in XML Schema lexical form; a timezone left
    // undefined on the calendar is simply omitted from that text.
    @WebMethod
    @WebResult(targetNamespace = "")
    @Action(input = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getActiveFinancialAccountEftCredentialsRequest",
            output = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getActiveFinancialAccountEftCredentialsResponse",
            fault = @FaultAction(className = ApplicationException_Exception.class,
            value = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getActiveFinancialAccountEftCredentials/Fault/ApplicationException"))
    @ResponseWrapper(localName = "getActiveFinancialAccountEftCredentialsResponse",
            targetNamespace = "http://client.facades.server.spike.fenvinex.net/",
            className = "net.fenvinex.spike.spikeclient.jaxws.GetActiveFinancialAccountEftCredentialsResponse")
    @RequestWrapper(localName = "getActiveFinancialAccountEftCredentials",
            targetNamespace = "http://client.facades.server.spike.fenvinex.net/",
            className = "net.fenvinex.spike.spikeclient.jaxws.GetActiveFinancialAccountEftCredentials")
    public List<EftCredentialPlusTO> getActiveFinancialAccountEftCredentials(
        @WebParam(name = "financialAccountIds", targetNamespace = "")
        List<Long> financialAccountIds,
        @WebParam(name = "effectiveDate", targetNamespace = "")
        XMLGregorianCalendar effectiveDate)
        throws ApplicationException_Exception
    ;

    // The return element is unqualified and keeps the default name "return" because @WebResult
    // gives no name. The type is Long rather than long, so a missing value can come back as null;
    // check before unboxing.
    @WebMethod
    @WebResult(targetNamespace = "")
    @Action(input = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/createEftTransactionProcessorAccountRequest",
            output = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/createEftTransactionProcessorAccountResponse",
            fault = @FaultAction(className = ApplicationException_Exception.class,
            value = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/createEftTransactionProcessorAccount/Fault/ApplicationException"))
    @ResponseWrapper(localName = "createEftTransactionProcessorAccountResponse",
            targetNamespace = "http://client.facades.server.spike.fenvinex.net/",
            className = "net.fenvinex.spike.spikeclient.jaxws.CreateEftTransactionProcessorAccountResponse")
    @RequestWrapper(localName = "createEftTransactionProcessorAccount",
            targetNamespace = "http://client.facades.server.spike.fenvinex.net/",
            className = "net.fenvinex.spike.spikeclient.jaxws.CreateEftTransactionProcessorAccount")
    public Long createEftTransactionProcessorAccount(
        @WebParam(name = "eftTransactionProcessorAccountCreateRequest", targetNamespace = "")
        EftTransactionProcessorAccountCreateRequestTO eftTransactionProcessorAccountCreateRequest)
        throws ApplicationException_Exception
    ;

    // Request-response despite the void return. Returning normally means the server sent its empty
    // updateEftTransactionProcessorAccountResponse. The single argument is carried as an
    // unqualified eftTransactionProcessorAccountUpdateRequest element.
    @WebMethod
    @Action(input = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/updateEftTransactionProcessorAccountRequest",
            output = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/updateEftTransactionProcessorAccountResponse",
            fault = @FaultAction(className = ApplicationException_Exception.class,
            value = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/updateEftTransactionProcessorAccount/Fault/ApplicationException"))
    @ResponseWrapper(localName = "updateEftTransactionProcessorAccountResponse",
            targetNamespace = "http://client.facades.server.spike.fenvinex.net/",
            className = "net.fenvinex.spike.spikeclient.jaxws.UpdateEftTransactionProcessorAccountResponse")
    @RequestWrapper(localName = "updateEftTransactionProcessorAccount",
            targetNamespace = "http://client.facades.server.spike.fenvinex.net/",
            className = "net.fenvinex.spike.spikeclient.jaxws.UpdateEftTransactionProcessorAccount")
    public void updateEftTransactionProcessorAccount(
        @WebParam(name = "eftTransactionProcessorAccountUpdateRequest", targetNamespace = "")
        EftTransactionProcessorAccountUpdateRequestTO eftTransactionProcessorAccountUpdateRequest)
        throws ApplicationException_Exception
    ;

    // The wire name arg0 is fixed by @WebParam, and the request and response localNames must match
    // the WSDL elements exactly. The result list is read from repeated return elements.
    @WebMethod
    @WebResult(targetNamespace = "")
    @Action(input = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getChildHealthConditionMedicationsRequest",
            output = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getChildHealthConditionMedicationsResponse",
            fault = @FaultAction(className = ApplicationException_Exception.class,
            value = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getChildHealthConditionMedications/Fault/ApplicationException"))
    @ResponseWrapper(localName = "getChildHealthConditionMedicationsResponse",
            targetNamespace = "http://client.facades.server.spike.fenvinex.net/",
            className = "net.fenvinex.spike.spikeclient.jaxws.GetChildHealthConditionMedicationsResponse")
    @RequestWrapper(localName = "getChildHealthConditionMedications",
            targetNamespace = "http://client.facades.server.spike.fenvinex.net/",
            className = "net.fenvinex.spike.spikeclient.jaxws.GetChildHealthConditionMedications")
    public List<ChildHealthConditionMedicationTO> getChildHealthConditionMedications(
        @WebParam(name = "arg0", targetNamespace = "")
        Long arg0)
        throws ApplicationException_Exception
    ;

    // Request-response despite the void return, so completion is confirmed by the empty response.
    // The wire element is named arg0 whatever the Java parameter is called; only changing the
    // @WebParam name alters the message.
    @WebMethod
    @Action(input = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/deleteChildHealthConditionMedicationRequest",
            output = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/deleteChildHealthConditionMedicationResponse",
            fault = @FaultAction(className = ApplicationException_Exception.class,
            value = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/deleteChildHealthConditionMedication/Fault/ApplicationException"))
    @ResponseWrapper(localName = "deleteChildHealthConditionMedicationResponse",
            targetNamespace = "http://client.facades.server.spike.fenvinex.net/",
            className = "net.fenvinex.spike.spikeclient.jaxws.DeleteChildHealthConditionMedicationResponse")
    @RequestWrapper(localName = "deleteChildHealthConditionMedication",
            targetNamespace = "http://client.facades.server.spike.fenvinex.net/",
            className = "net.fenvinex.spike.spikeclient.jaxws.DeleteChildHealthConditionMedication")
    public void deleteChildHealthConditionMedication(
        @WebParam(name = "arg0", targetNamespace = "")
        Long arg0)
        throws ApplicationException_Exception
    ;

    // The id is sent as an unqualified transactionProcessorId element. The result is read from
    // repeated return elements in the order the server wrote them.
    @WebMethod
    @WebResult(targetNamespace = "")
    @Action(input = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getTransactionProcessorUnfinalizedEftTransactionsRequest",
            output = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getTransactionProcessorUnfinalizedEftTransactionsResponse",
            fault = @FaultAction(className = ApplicationException_Exception.class,
            value = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getTransactionProcessorUnfinalizedEftTransactions/Fault/ApplicationException"))
    @ResponseWrapper(localName = "getTransactionProcessorUnfinalizedEftTransactionsResponse",
            targetNamespace = "http://client.facades.server.spike.fenvinex.net/",
            className = "net.fenvinex.spike.spikeclient.jaxws.GetTransactionProcessorUnfinalizedEftTransactionsResponse")
    @RequestWrapper(localName = "getTransactionProcessorUnfinalizedEftTransactions",
            targetNamespace = "http://client.facades.server.spike.fenvinex.net/",
            className = "net.fenvinex.spike.spikeclient.jaxws.GetTransactionProcessorUnfinalizedEftTransactions")
    public List<EftTransactionTO> getTransactionProcessorUnfinalizedEftTransactions(
        @WebParam(name = "transactionProcessorId", targetNamespace = "")
        Long transactionProcessorId)
        throws ApplicationException_Exception
    ;

    // Takes no arguments, but the request still carries an empty getGroupList wrapper element. The
    // list result comes from repeated return elements.
    @WebMethod
    @WebResult(targetNamespace = "")
    @Action(input = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getGroupListRequest",
            output = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getGroupListResponse",
            fault = @FaultAction(className = ApplicationException_Exception.class,
            value = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getGroupList/Fault/ApplicationException"))
    @ResponseWrapper(localName = "getGroupListResponse",
            targetNamespace = "http://client.facades.server.spike.fenvinex.net/",
            className = "net.fenvinex.spike.spikeclient.jaxws.GetGroupListResponse")
    @RequestWrapper(localName = "getGroupList",
            targetNamespace = "http://client.facades.server.spike.fenvinex.net/",
            className = "net.fenvinex.spike.spikeclient.jaxws.GetGroupList")
    public List<SimpleGroupTO> getGroupList()
        throws ApplicationException_Exception
    ;

    // JAXB binds byte[] to base64Binary, so the whole report is held in memory and is about a
    // third larger on the wire. For example, a 3 MB report travels as roughly 4 MB of base64 text.
    @WebMethod
    @WebResult(targetNamespace = "")
    @Action(input = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getReportRequest",
            output = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getReportResponse",
            fault = @FaultAction(className = ApplicationException_Exception.class,
            value = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getReport/Fault/ApplicationException"))
    @ResponseWrapper(localName = "getReportResponse",
        targetNamespace = "http://client.facades.server.spike.fenvinex.net/",
        className = "net.fenvinex.spike.spikeclient.jaxws.GetReportResponse")
    @RequestWrapper(localName = "getReport",
            targetNamespace = "http://client.facades.server.spike.fenvinex.net/",
            className = "net.fenvinex.spike.spikeclient.jaxws.GetReport")
    public byte[] getReport(
        @WebParam(name = "arg0", targetNamespace = "")
        ReportRequestTO arg0)
        throws ApplicationException_Exception
    ;

    // No @WebResult, yet this is request-response, not one-way: there is an output action and a
    // response wrapper. The call blocks until the empty response arrives. A server-side failure
    // surfaces as ApplicationException_Exception, and a transport failure as the unchecked
    // WebServiceException, which is not declared.
    @WebMethod
    @Action(input = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/backupRequest",
            output = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/backupResponse",
            fault = @FaultAction(className = ApplicationException_Exception.class,
            value = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/backup/Fault/ApplicationException"))
    @ResponseWrapper(localName = "backupResponse",
            targetNamespace = "http://client.facades.server.spike.fenvinex.net/",
            className = "net.fenvinex.spike.spikeclient.jaxws.BackupResponse")
    @RequestWrapper(localName = "backup",
            targetNamespace = "http://client.facades.server.spike.fenvinex.net/",
            className = "net.fenvinex.spike.spikeclient.jaxws.Backup")
    public void backup()
        throws ApplicationException_Exception
    ;

    // Takes no arguments, so the request is an empty getServerInfo wrapper. The single result is
    // bound to ServerInfoTO through the response wrapper class.
    @WebMethod
    @WebResult(targetNamespace = "")
    @Action(input = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getServerInfoRequest",
            output = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getServerInfoResponse",
            fault = @FaultAction(className = ApplicationException_Exception.class,
            value = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getServerInfo/Fault/ApplicationException"))
    @ResponseWrapper(localName = "getServerInfoResponse",
            targetNamespace = "http://client.facades.server.spike.fenvinex.net/",
            className = "net.fenvinex.spike.spikeclient.jaxws.GetServerInfoResponse")
    @RequestWrapper(localName = "getServerInfo",
            targetNamespace = "http://client.facades.server.spike.fenvinex.net/",
            className = "net.fenvinex.spike.spikeclient.jaxws.GetServerInfo")
    public ServerInfoTO getServerInfo()
        throws ApplicationException_Exception
    ;

    // The id is sent as arg0. The result is bound to GroupPlusTO, and any declared fault surfaces
    // as ApplicationException_Exception.
    @WebMethod
    @WebResult(targetNamespace = "")
    @Action(input = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getGroupRequest",
            output = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getGroupResponse",
            fault = @FaultAction(className = ApplicationException_Exception.class,
            value = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getGroup/Fault/ApplicationException"))
    @ResponseWrapper(localName = "getGroupResponse",
            targetNamespace = "http://client.facades.server.spike.fenvinex.net/",
            className = "net.fenvinex.spike.spikeclient.jaxws.GetGroupResponse")
    @RequestWrapper(localName = "getGroup",
            targetNamespace = "http://client.facades.server.spike.fenvinex.net/",
            className = "net.fenvinex.spike.spikeclient.jaxws.GetGroup")
    public GroupPlusTO getGroup(
        @WebParam(name = "arg0", targetNamespace = "")
        Long arg0)
        throws ApplicationException_Exception
    ;

    // The id is sent as arg0. The result is bound to ChildPlusTO through GetChildResponse.
    @WebMethod
    @WebResult(targetNamespace = "")
    @Action(input = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getChildRequest",
            output = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getChildResponse",
            fault = @FaultAction(className = ApplicationException_Exception.class,
            value = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getChild/Fault/ApplicationException"))
    @ResponseWrapper(localName = "getChildResponse",
            targetNamespace = "http://client.facades.server.spike.fenvinex.net/",
            className = "net.fenvinex.spike.spikeclient.jaxws.GetChildResponse")
    @RequestWrapper(localName = "getChild",
            targetNamespace = "http://client.facades.server.spike.fenvinex.net/",
            className = "net.fenvinex.spike.spikeclient.jaxws.GetChild")
    public ChildPlusTO getChild(
        @WebParam(name = "arg0", targetNamespace = "")
        Long arg0)
        throws ApplicationException_Exception
    ;

    // Request-response despite the void return. Failures arrive as ApplicationException_Exception,
    // not as a return value. The id is sent as an unqualified arg0 element.
    @WebMethod
    @Action(input = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/deleteChildRequest",
            output = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/deleteChildResponse",
            fault = @FaultAction(className = ApplicationException_Exception.class,
            value = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/deleteChild/Fault/ApplicationException"))
    @ResponseWrapper(localName = "deleteChildResponse",
            targetNamespace = "http://client.facades.server.spike.fenvinex.net/",
            className = "net.fenvinex.spike.spikeclient.jaxws.DeleteChildResponse")
    @RequestWrapper(localName = "deleteChild",
            targetNamespace = "http://client.facades.server.spike.fenvinex.net/",
            className = "net.fenvinex.spike.spikeclient.jaxws.DeleteChild")
    public void deleteChild(
        @WebParam(name = "arg0", targetNamespace = "")
        Long arg0)
        throws ApplicationException_Exception
    ;

    // This is the only operation declaring two faults. Each @FaultAction maps one fault message to
    // its Java exception, so callers must handle SetChildImmunisationsException_Exception as well
    // as ApplicationException_Exception. A new server fault needs both a @FaultAction entry and a
    // throws clause here. arg1 goes out as one repeated arg1 element per entry, so an empty list
    // and null look the same to the server.
    @WebMethod
    @WebResult(targetNamespace = "")
    @Action(input = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/setMessageRequest",
            output = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/setMessageResponse",
            fault = {
        @FaultAction(className = ApplicationException_Exception.class,
                value = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/setMessage/Fault/ApplicationException"),
        @FaultAction(className = SetChildImmunisationsException_Exception.class,
                value = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/setMessage/Fault/SetChildImmunisationsException")
    })
    @ResponseWrapper(localName = "setMessageResponse",
            targetNamespace = "http://client.facades.server.spike.fenvinex.net/",
            className = "net.fenvinex.spike.spikeclient.jaxws.SetMessageResponse")
    @RequestWrapper(localName = "setMessage",
            targetNamespace = "http://client.facades.server.spike.fenvinex.net/",
            className = "net.fenvinex.spike.spikeclient.jaxws.SetMessage")
    public Long setMessage(
        @WebParam(name = "arg0", targetNamespace = "")
        MessageTO arg0,
        @WebParam(name = "arg1", targetNamespace = "")
        List<Long> arg1)
        throws ApplicationException_Exception, SetChildImmunisationsException_Exception
    ;

    // The ChildTO is sent as arg0. The Long result is boxed, so it may be null when the response
    // carries no value.
    @WebMethod
    @WebResult(targetNamespace = "")
    @Action(input = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/createChildRequest",
            output = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/createChildResponse",
            fault = @FaultAction(className = ApplicationException_Exception.class,
            value = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/createChild/Fault/ApplicationException"))
    @ResponseWrapper(localName = "createChildResponse",
            targetNamespace = "http://client.facades.server.spike.fenvinex.net/",
            className = "net.fenvinex.spike.spikeclient.jaxws.CreateChildResponse")
    @RequestWrapper(localName = "createChild",
            targetNamespace = "http://client.facades.server.spike.fenvinex.net/",
            className = "net.fenvinex.spike.spikeclient.jaxws.CreateChild")
    public Long createChild(
        @WebParam(name = "arg0", targetNamespace = "")
        ChildTO arg0)
        throws ApplicationException_Exception
    ;

    // The GroupTO is sent as arg0. The Long result is boxed, so check it for null before unboxing.
    @WebMethod
    @WebResult(targetNamespace = "")
    @Action(input = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/createGroupRequest",
            output = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/createGroupResponse",
            fault = @FaultAction(className = ApplicationException_Exception.class,
            value = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/createGroup/Fault/ApplicationException"))
    @ResponseWrapper(localName = "createGroupResponse",
            targetNamespace = "http://client.facades.server.spike.fenvinex.net/",
            className = "net.fenvinex.spike.spikeclient.jaxws.CreateGroupResponse")
    @RequestWrapper(localName = "createGroup",
            targetNamespace = "http://client.facades.server.spike.fenvinex.net/",
            className = "net.fenvinex.spike.spikeclient.jaxws.CreateGroup")
    public Long createGroup(
        @WebParam(name = "arg0", targetNamespace = "")
        GroupTO arg0)
        throws ApplicationException_Exception
    ;

    // Takes no arguments. The result is read from repeated unqualified return elements, one per
    // LastModifiedTO.
    @WebMethod
    @WebResult(targetNamespace = "")
    @Action(input = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getLastModifiedRequest",
            output = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getLastModifiedResponse",
            fault = @FaultAction(className = ApplicationException_Exception.class,
            value = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getLastModified/Fault/ApplicationException"))
    @ResponseWrapper(localName = "getLastModifiedResponse",
            targetNamespace = "http://client.facades.server.spike.fenvinex.net/",
            className = "net.fenvinex.spike.spikeclient.jaxws.GetLastModifiedResponse")
    @RequestWrapper(localName = "getLastModified",
            targetNamespace = "http://client.facades.server.spike.fenvinex.net/",
            className = "net.fenvinex.spike.spikeclient.jaxws.GetLastModified")
    public List<LastModifiedTO> getLastModified()
        throws ApplicationException_Exception
    ;

    // The id is sent as arg0. The result is bound to MessagePlusTO through GetMessageResponse.
    @WebMethod
    @WebResult(targetNamespace = "")
    @Action(input = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getMessageRequest",
            output = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getMessageResponse",
            fault = @FaultAction(className = ApplicationException_Exception.class,
            value = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getMessage/Fault/ApplicationException"))
    @ResponseWrapper(localName = "getMessageResponse",
            targetNamespace = "http://client.facades.server.spike.fenvinex.net/",
            className = "net.fenvinex.spike.spikeclient.jaxws.GetMessageResponse")
    @RequestWrapper(localName = "getMessage",
            targetNamespace = "http://client.facades.server.spike.fenvinex.net/",
            className = "net.fenvinex.spike.spikeclient.jaxws.GetMessage")
    public MessagePlusTO getMessage(
        @WebParam(name = "arg0", targetNamespace = "")
        Long arg0)
        throws ApplicationException_Exception
    ;
}
