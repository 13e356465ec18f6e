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
 * This interface is the client-side contract for the SpikeClientBean port type. Every request and
 * reply is matched by XML element names and namespace, not by Java names, so the strings in these
 * annotations must stay identical to what the server publishes. If one is changed on this side
 * only, the server will reject the call or the reply will fail to unmarshal.
 */
@WebService(name = "SpikeClientBean", targetNamespace = "http://client.facades.server.spike.fenvinex.net/")
@XmlSeeAlso({
    // Listing ObjectFactory here makes the JAXB context include every type the factory registers,
    // in addition to the types named in the method signatures. Types that reach the payload only
    // through the factory's element declarations or as subclasses can then be marshalled and
    // unmarshalled. Removing this entry can cause replies that contain such types to fail to
    // unmarshal even though the code still compiles.
    ObjectFactory.class
})
public interface SpikeClientBean {


    /**
     * 
     * @param financialAccountIds
     * @param effectiveDate
     * @return
     *     returns java.util.List<net.fenvinex.spike.spikeclient.jaxws.EftTransactionTO>
     * @throws ApplicationException_Exception
     */
    @WebMethod
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "getScheduledEftTransactions", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.GetScheduledEftTransactions")
    @ResponseWrapper(localName = "getScheduledEftTransactionsResponse", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.GetScheduledEftTransactionsResponse")
    @Action(input = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getScheduledEftTransactionsRequest", output = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getScheduledEftTransactionsResponse", fault = {
        @FaultAction(className = ApplicationException_Exception.class, value = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getScheduledEftTransactions/Fault/ApplicationException")
    })
    public List<EftTransactionTO> getScheduledEftTransactions(
        @WebParam(name = "financialAccountIds", targetNamespace = "")
        List<Long> financialAccountIds,
        @WebParam(name = "effectiveDate", targetNamespace = "")
        XMLGregorianCalendar effectiveDate)
        throws ApplicationException_Exception
    ;

    /**
     * 
     * @param eftTransactionSchedule
     * @return
     *     returns java.lang.Long
     * @throws ApplicationException_Exception
     */
    @WebMethod
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "createEftTransactionSchedule", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.CreateEftTransactionSchedule")
    @ResponseWrapper(localName = "createEftTransactionScheduleResponse", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.CreateEftTransactionScheduleResponse")
    @Action(input = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/createEftTransactionScheduleRequest", output = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/createEftTransactionScheduleResponse", fault = {
        @FaultAction(className = ApplicationException_Exception.class, value = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/createEftTransactionSchedule/Fault/ApplicationException")
    })
    public Long createEftTransactionSchedule(
        @WebParam(name = "eftTransactionSchedule", targetNamespace = "")
        EftTransactionScheduleTO eftTransactionSchedule)
        throws ApplicationException_Exception
    ;

    /**
     * 
     * @param eftTransactionScheduleUpdateRequest
     * @throws ApplicationException_Exception
     */
    @WebMethod
    @RequestWrapper(localName = "updateEftTransactionSchedule", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.UpdateEftTransactionSchedule")
    @ResponseWrapper(localName = "updateEftTransactionScheduleResponse", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.UpdateEftTransactionScheduleResponse")
    @Action(input = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/updateEftTransactionScheduleRequest", output = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/updateEftTransactionScheduleResponse", fault = {
        @FaultAction(className = ApplicationException_Exception.class, value = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/updateEftTransactionSchedule/Fault/ApplicationException")
    })
    public void updateEftTransactionSchedule(
        @WebParam(name = "eftTransactionScheduleUpdateRequest", targetNamespace = "")
        EftTransactionScheduleUpdateRequestTO eftTransactionScheduleUpdateRequest)
        throws ApplicationException_Exception
    ;

    /**
     * 
     * @param transactionScheduleId
     * @throws ApplicationException_Exception
     */
    @WebMethod
    @RequestWrapper(localName = "deleteEftTransactionSchedule", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.DeleteEftTransactionSchedule")
    @ResponseWrapper(localName = "deleteEftTransactionScheduleResponse", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.DeleteEftTransactionScheduleResponse")
    @Action(input = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/deleteEftTransactionScheduleRequest", output = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/deleteEftTransactionScheduleResponse", fault = {
        @FaultAction(className = ApplicationException_Exception.class, value = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/deleteEftTransactionSchedule/Fault/ApplicationException")
    })
    public void deleteEftTransactionSchedule(
        @WebParam(name = "transactionScheduleId", targetNamespace = "")
        Long transactionScheduleId)
        throws ApplicationException_Exception
    ;

    /**
     * 
     * @return
     *     returns java.util.List<net.fenvinex.spike.spikeclient.jaxws.EftTransactionProcessorTO>
     * @throws ApplicationException_Exception
     */
    @WebMethod
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "getEftTransactionProcessors", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.GetEftTransactionProcessors")
    @ResponseWrapper(localName = "getEftTransactionProcessorsResponse", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.GetEftTransactionProcessorsResponse")
    @Action(input = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getEftTransactionProcessorsRequest", output = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getEftTransactionProcessorsResponse", fault = {
        @FaultAction(className = ApplicationException_Exception.class, value = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getEftTransactionProcessors/Fault/ApplicationException")
    })
    public List<EftTransactionProcessorTO> getEftTransactionProcessors()
        throws ApplicationException_Exception
    ;

    /**
     * 
     * @param eftTransactionProcessor
     * @return
     *     returns java.lang.Long
     * @throws ApplicationException_Exception
     */
    @WebMethod
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "createEftTransactionProcessor", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.CreateEftTransactionProcessor")
    @ResponseWrapper(localName = "createEftTransactionProcessorResponse", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.CreateEftTransactionProcessorResponse")
    @Action(input = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/createEftTransactionProcessorRequest", output = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/createEftTransactionProcessorResponse", fault = {
        @FaultAction(className = ApplicationException_Exception.class, value = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/createEftTransactionProcessor/Fault/ApplicationException")
    })
    public Long createEftTransactionProcessor(
        @WebParam(name = "eftTransactionProcessor", targetNamespace = "")
        EftTransactionProcessorTO eftTransactionProcessor)
        throws ApplicationException_Exception
    ;

    /**
     * 
     * @param eftTransactionProcessorUpdateRequest
     * @throws ApplicationException_Exception
     */
    @WebMethod
    @RequestWrapper(localName = "updateEftTransactionProcessor", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.UpdateEftTransactionProcessor")
    @ResponseWrapper(localName = "updateEftTransactionProcessorResponse", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.UpdateEftTransactionProcessorResponse")
    @Action(input = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/updateEftTransactionProcessorRequest", output = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/updateEftTransactionProcessorResponse", fault = {
        @FaultAction(className = ApplicationException_Exception.class, value = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/updateEftTransactionProcessor/Fault/ApplicationException")
    })
    public void updateEftTransactionProcessor(
        @WebParam(name = "eftTransactionProcessorUpdateRequest", targetNamespace = "")
        EftTransactionProcessorUpdateRequestTO eftTransactionProcessorUpdateRequest)
        throws ApplicationException_Exception
    ;

    /**
     * 
     * @param transactionProcessorId
     * @throws ApplicationException_Exception
     */
    @WebMethod
    @RequestWrapper(localName = "deleteEftTransactionProcessor", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.DeleteEftTransactionProcessor")
    @ResponseWrapper(localName = "deleteEftTransactionProcessorResponse", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.DeleteEftTransactionProcessorResponse")
    @Action(input = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/deleteEftTransactionProcessorRequest", output = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/deleteEftTransactionProcessorResponse", fault = {
        @FaultAction(className = ApplicationException_Exception.class, value = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/deleteEftTransactionProcessor/Fault/ApplicationException")
    })
    public void deleteEftTransactionProcessor(
        @WebParam(name = "transactionProcessorId", targetNamespace = "")
        Long transactionProcessorId)
        throws ApplicationException_Exception
    ;

    /**
     * 
     * @param eftTransaction
     * @return
     *     returns java.lang.Long
     * @throws ApplicationException_Exception
     */
    @WebMethod
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "createEftTransaction", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.CreateEftTransaction")
    @ResponseWrapper(localName = "createEftTransactionResponse", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.CreateEftTransactionResponse")
    @Action(input = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/createEftTransactionRequest", output = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/createEftTransactionResponse", fault = {
        @FaultAction(className = ApplicationException_Exception.class, value = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/createEftTransaction/Fault/ApplicationException")
    })
    public Long createEftTransaction(
        @WebParam(name = "eftTransaction", targetNamespace = "")
        EftTransactionTO eftTransaction)
        throws ApplicationException_Exception
    ;

    /**
     * 
     * @param debtorsLedgerId
     * @throws ApplicationException_Exception
     */
    @WebMethod
    @RequestWrapper(localName = "deleteEftTransaction", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.DeleteEftTransaction")
    @ResponseWrapper(localName = "deleteEftTransactionResponse", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.DeleteEftTransactionResponse")
    @Action(input = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/deleteEftTransactionRequest", output = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/deleteEftTransactionResponse", fault = {
        @FaultAction(className = ApplicationException_Exception.class, value = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/deleteEftTransaction/Fault/ApplicationException")
    })
    public void deleteEftTransaction(
        @WebParam(name = "debtorsLedgerId", targetNamespace = "")
        Long debtorsLedgerId)
        throws ApplicationException_Exception
    ;

    /**
     * 
     * @param eftRequestReference
     * @param eftResponseReference
     * @param eftTransactionProcessorId
     * @throws ApplicationException_Exception
     */
    @WebMethod
    @RequestWrapper(localName = "cancelEftTransactions", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.CancelEftTransactions")
    @ResponseWrapper(localName = "cancelEftTransactionsResponse", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.CancelEftTransactionsResponse")
    @Action(input = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/cancelEftTransactionsRequest", output = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/cancelEftTransactionsResponse", fault = {
        @FaultAction(className = ApplicationException_Exception.class, value = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/cancelEftTransactions/Fault/ApplicationException")
    })
    public void cancelEftTransactions(
        @WebParam(name = "eftRequestReference", targetNamespace = "")
        String eftRequestReference,
        @WebParam(name = "eftResponseReference", targetNamespace = "")
        String eftResponseReference,
        @WebParam(name = "eftTransactionProcessorId", targetNamespace = "")
        Long eftTransactionProcessorId)
        throws ApplicationException_Exception
    ;

    /**
     * 
     * @param eftRequestReference
     * @param eftResponseReference
     * @param eftTransactionProcessorId
     * @return
     *     returns java.util.List<net.fenvinex.spike.spikeclient.jaxws.EftTransactionTO>
     * @throws ApplicationException_Exception
     */
    @WebMethod
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "getAggregatedEftTransactions", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.GetAggregatedEftTransactions")
    @ResponseWrapper(localName = "getAggregatedEftTransactionsResponse", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.GetAggregatedEftTransactionsResponse")
    @Action(input = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getAggregatedEftTransactionsRequest", output = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getAggregatedEftTransactionsResponse", fault = {
        @FaultAction(className = ApplicationException_Exception.class, value = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getAggregatedEftTransactions/Fault/ApplicationException")
    })
    public List<EftTransactionTO> getAggregatedEftTransactions(
        @WebParam(name = "eftRequestReference", targetNamespace = "")
        String eftRequestReference,
        @WebParam(name = "eftResponseReference", targetNamespace = "")
        String eftResponseReference,
        @WebParam(name = "eftTransactionProcessorId", targetNamespace = "")
        Long eftTransactionProcessorId)
        throws ApplicationException_Exception
    ;

    /**
     * 
     * @param eftBankAccountCreateRequest
     * @return
     *     returns java.lang.Long
     * @throws ApplicationException_Exception
     */
    @WebMethod
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "createEftBankAccount", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.CreateEftBankAccount")
    @ResponseWrapper(localName = "createEftBankAccountResponse", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.CreateEftBankAccountResponse")
    @Action(input = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/createEftBankAccountRequest", output = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/createEftBankAccountResponse", fault = {
        @FaultAction(className = ApplicationException_Exception.class, value = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/createEftBankAccount/Fault/ApplicationException")
    })
    public Long createEftBankAccount(
        @WebParam(name = "eftBankAccountCreateRequest", targetNamespace = "")
        EftBankAccountCreateRequestTO eftBankAccountCreateRequest)
        throws ApplicationException_Exception
    ;

    /**
     * 
     * @param eftBankAccountUpdateRequest
     * @throws ApplicationException_Exception
     */
    @WebMethod
    @RequestWrapper(localName = "updateEftBankAccount", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.UpdateEftBankAccount")
    @ResponseWrapper(localName = "updateEftBankAccountResponse", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.UpdateEftBankAccountResponse")
    @Action(input = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/updateEftBankAccountRequest", output = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/updateEftBankAccountResponse", fault = {
        @FaultAction(className = ApplicationException_Exception.class, value = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/updateEftBankAccount/Fault/ApplicationException")
    })
    public void updateEftBankAccount(
        @WebParam(name = "eftBankAccountUpdateRequest", targetNamespace = "")
        EftBankAccountUpdateRequestTO eftBankAccountUpdateRequest)
        throws ApplicationException_Exception
    ;

    /**
     * 
     * @param eftCreditCardCreateRequest
     * @return
     *     returns java.lang.Long
     * @throws ApplicationException_Exception
     */
    @WebMethod
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "createEftCreditCard", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.CreateEftCreditCard")
    @ResponseWrapper(localName = "createEftCreditCardResponse", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.CreateEftCreditCardResponse")
    @Action(input = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/createEftCreditCardRequest", output = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/createEftCreditCardResponse", fault = {
        @FaultAction(className = ApplicationException_Exception.class, value = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/createEftCreditCard/Fault/ApplicationException")
    })
    public Long createEftCreditCard(
        @WebParam(name = "eftCreditCardCreateRequest", targetNamespace = "")
        EftCreditCardCreateRequestTO eftCreditCardCreateRequest)
        throws ApplicationException_Exception
    ;

    /**
     * 
     * @param eftCreditCardUpdateRequest
     * @throws ApplicationException_Exception
     */
    @WebMethod
    @RequestWrapper(localName = "updateEftCreditCard", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.UpdateEftCreditCard")
    @ResponseWrapper(localName = "updateEftCreditCardResponse", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.UpdateEftCreditCardResponse")
    @Action(input = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/updateEftCreditCardRequest", output = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/updateEftCreditCardResponse", fault = {
        @FaultAction(className = ApplicationException_Exception.class, value = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/updateEftCreditCard/Fault/ApplicationException")
    })
    public void updateEftCreditCard(
        @WebParam(name = "eftCreditCardUpdateRequest", targetNamespace = "")
        EftCreditCardUpdateRequestTO eftCreditCardUpdateRequest)
        throws ApplicationException_Exception
    ;

    /**
     * 
     * @param credentialId
     * @throws ApplicationException_Exception
     */
    @WebMethod
    @RequestWrapper(localName = "deleteEftCredential", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.DeleteEftCredential")
    @ResponseWrapper(localName = "deleteEftCredentialResponse", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.DeleteEftCredentialResponse")
    @Action(input = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/deleteEftCredentialRequest", output = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/deleteEftCredentialResponse", fault = {
        @FaultAction(className = ApplicationException_Exception.class, value = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/deleteEftCredential/Fault/ApplicationException")
    })
    public void deleteEftCredential(
        @WebParam(name = "credentialId", targetNamespace = "")
        Long credentialId)
        throws ApplicationException_Exception
    ;

    /**
     * 
     * @return
     *     returns java.util.List<net.fenvinex.spike.spikeclient.jaxws.FinancialCostCentreTO>
     * @throws ApplicationException_Exception
     */
    @WebMethod
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "getFinancialCostCentresList", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.GetFinancialCostCentresList")
    @ResponseWrapper(localName = "getFinancialCostCentresListResponse", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.GetFinancialCostCentresListResponse")
    @Action(input = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getFinancialCostCentresListRequest", output = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getFinancialCostCentresListResponse", fault = {
        @FaultAction(className = ApplicationException_Exception.class, value = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getFinancialCostCentresList/Fault/ApplicationException")
    })
    public List<FinancialCostCentreTO> getFinancialCostCentresList()
        throws ApplicationException_Exception
    ;

    /**
     * 
     * @return
     *     returns java.util.List<net.fenvinex.spike.spikeclient.jaxws.EftTransactionFrequencyTO>
     * @throws ApplicationException_Exception
     */
    @WebMethod
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "getEftTransactionFrequencies", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.GetEftTransactionFrequencies")
    @ResponseWrapper(localName = "getEftTransactionFrequenciesResponse", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.GetEftTransactionFrequenciesResponse")
    @Action(input = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getEftTransactionFrequenciesRequest", output = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getEftTransactionFrequenciesResponse", fault = {
        @FaultAction(className = ApplicationException_Exception.class, value = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getEftTransactionFrequencies/Fault/ApplicationException")
    })
    public List<EftTransactionFrequencyTO> getEftTransactionFrequencies()
        throws ApplicationException_Exception
    ;

}
