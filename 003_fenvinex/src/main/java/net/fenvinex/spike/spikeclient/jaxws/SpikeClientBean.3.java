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
@XmlSeeAlso({ObjectFactory.class})
public interface SpikeClientBean {


    /**
     * Posts a single entry offsetting two debtors ledger entries (i.e. an invoice
     * and a payment) or an ad hoc debit or credit entry.
     * 
     * @param debtorsLedgerOffset The debtors ledger offset to save
     * @return ID of debtors ledger entry
     * @throws ApplicationException_Exception 
     */
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "postDebtorsLedgerOffset", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.PostDebtorsLedgerOffset")
    @ResponseWrapper(localName = "postDebtorsLedgerOffsetResponse", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.PostDebtorsLedgerOffsetResponse")
    @Action(input = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/postDebtorsLedgerOffsetRequest", output = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/postDebtorsLedgerOffsetResponse", fault = {@FaultAction(className = ApplicationException_Exception.class, value = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/postDebtorsLedgerOffset/Fault/ApplicationException")})
    public Long postDebtorsLedgerOffset(
        @WebParam(name = "arg0", targetNamespace = "")
        DebtorsLedgerOffsetTO debtorsLedgerOffset)
        throws ApplicationException_Exception
    ;

    /**
     * Reverses entries associated with a debtors ledger offset
     * @param debtorsLedgerOffsetId Debtors Ledger Offset ID
     * @throws ApplicationException_Exception 
     */
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "reverseDebtorsLedgerOffset", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.ReverseDebtorsLedgerOffset")
    @ResponseWrapper(localName = "reverseDebtorsLedgerOffsetResponse", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.ReverseDebtorsLedgerOffsetResponse")
    @Action(input = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/reverseDebtorsLedgerOffsetRequest", output = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/reverseDebtorsLedgerOffsetResponse", fault = {@FaultAction(className = ApplicationException_Exception.class, value = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/reverseDebtorsLedgerOffset/Fault/ApplicationException")})
    public Long reverseDebtorsLedgerOffset(
        @WebParam(name = "arg0", targetNamespace = "")
        Long debtorsLedgerOffsetId)
        throws ApplicationException_Exception
    ;

    /**
     * Creates reversal entry for an account
     * @param accountId Account ID
     */
    @WebMethod
    @RequestWrapper(localName = "autoOffsetAccount", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.AutoOffsetAccount")
    @ResponseWrapper(localName = "autoOffsetAccountResponse", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.AutoOffsetAccountResponse")
    @Action(input = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/autoOffsetAccountRequest", output = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/autoOffsetAccountResponse", fault = {@FaultAction(className = ApplicationException_Exception.class, value = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/autoOffsetAccount/Fault/ApplicationException")})
    public void autoOffsetAccount(
        @WebParam(name = "arg0", targetNamespace = "")
        Long accountId)
        throws ApplicationException_Exception
    ;

    /**
     * Gets debtors ledger entry together with purchased product details (if applicable)
     * @param ledgerEntryId Ledger entry ID
     * @return Debtors ledger entry together with any purchased products
     */
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "getDebtorsLedgerEntry", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.GetDebtorsLedgerEntry")
    @ResponseWrapper(localName = "getDebtorsLedgerEntryResponse", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.GetDebtorsLedgerEntryResponse")
    @Action(input = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getDebtorsLedgerEntryRequest", output = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getDebtorsLedgerEntryResponse", fault = {@FaultAction(className = ApplicationException_Exception.class, value = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getDebtorsLedgerEntry/Fault/ApplicationException")})
    public DebtorsLedgerEntryPlusTO getDebtorsLedgerEntry(
        @WebParam(name = "arg0", targetNamespace = "")
        Long ledgerEntryId)
        throws ApplicationException_Exception
    ;

    /**
     * Reverses a ledger entry (may not be a payment).
     * @param ledgerEntryId Ledger entry ID
     * @return Ledger entry ID of the reversal entry
     * @throws ApplicationException_Exception 
     */
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "reverseDebtorsLedgerEntry", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.ReverseDebtorsLedgerEntry")
    @ResponseWrapper(localName = "reverseDebtorsLedgerEntryResponse", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.ReverseDebtorsLedgerEntryResponse")
    @Action(input = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/reverseDebtorsLedgerEntryRequest", output = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/reverseDebtorsLedgerEntryResponse", fault = {@FaultAction(className = ApplicationException_Exception.class, value = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/reverseDebtorsLedgerEntry/Fault/ApplicationException")})
    public Long reverseDebtorsLedgerEntry(
        @WebParam(name = "arg0", targetNamespace = "")
        Long ledgerEntryId)
        throws ApplicationException_Exception
    ;

    /**
     * Gets bill periods for this account within the month of given billDate. The
     * billDate is ignored if contract line ID not supplied. If the contractLineId is
     * supplied then either the billDate or the contractLineIndex may be supplied, but
     * not both
     * @param accountId Account ID
     * @param billDate Billing date, ignored if contractLineId is supplied
     * @param contractLineIndex Contract line index, if this is supplied then billDate
     * may not be supplied, any value for billDate will be ignored
     * @return A list of AccountBillPeriodTO
     * @throws ApplicationException_Exception 
     */
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "getAccountBillPeriods", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.GetAccountBillPeriods")
    @ResponseWrapper(localName = "getAccountBillPeriodsResponse", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.GetAccountBillPeriodsResponse")
    @Action(input = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getAccountBillPeriodsRequest", output = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getAccountBillPeriodsResponse", fault = {@FaultAction(className = ApplicationException_Exception.class, value = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getAccountBillPeriods/Fault/ApplicationException")})
    public List<AccountBillPeriodTO> getAccountBillPeriods(
        @WebParam(name = "arg0", targetNamespace = "")
        Long accountId,
        @WebParam(name = "arg1", targetNamespace = "")
        XMLGregorianCalendar billDate,
        @WebParam(name = "arg2", targetNamespace = "")
        Integer contractLineIndex)
        throws ApplicationException_Exception
    ;

    /**
     * Reverses all debtors ledger offsets of an account
     * @param accountId Account ID
     * @throws ApplicationException_Exception 
     */
    @WebMethod
    @RequestWrapper(localName = "reverseDebtorsLedgerOffsets", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.ReverseDebtorsLedgerOffsets")
    @ResponseWrapper(localName = "reverseDebtorsLedgerOffsetsResponse", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.ReverseDebtorsLedgerOffsetsResponse")
    @Action(input = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/reverseDebtorsLedgerOffsetsRequest", output = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/reverseDebtorsLedgerOffsetsResponse", fault = {@FaultAction(className = ApplicationException_Exception.class, value = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/reverseDebtorsLedgerOffsets/Fault/ApplicationException")})
    public void reverseDebtorsLedgerOffsets(
        @WebParam(name = "arg0", targetNamespace = "")
        Long accountId)
        throws ApplicationException_Exception
    ;

    /**
     * Performs the child enrolment operation, with the exception of initial
     * enrolment on contract, which is done using account.createAccount(). Note
     * that the child's new unique reference number for this placement is returned
     * with other details in the ChildEnrolmentTO object.
     * @param enrolment Enrolment details
     * @return Last position index modified
     * @throws ApplicationException_Exception 
     */
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "childEnrolment", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.ChildEnrolment")
    @ResponseWrapper(localName = "childEnrolmentResponse", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.ChildEnrolmentResponse")
    @Action(input = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/childEnrolmentRequest", output = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/childEnrolmentResponse", fault = {@FaultAction(className = ApplicationException_Exception.class, value = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/childEnrolment/Fault/ApplicationException")})
    public Long childEnrolment(
        @WebParam(name = "arg0", targetNamespace = "")
        ChildEnrolmentTO enrolment)
        throws ApplicationException_Exception
    ;

    /**
     * Creates a new administration unit and returns its ID
     * @param administrationUnit Administration unit to add
     * @return Administration unit ID
     * @throws ApplicationException_Exception 
     */
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "createAdministrationUnit", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.CreateAdministrationUnit")
    @ResponseWrapper(localName = "createAdministrationUnitResponse", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.CreateAdministrationUnitResponse")
    @Action(input = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/createAdministrationUnitRequest", output = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/createAdministrationUnitResponse", fault = {@FaultAction(className = ApplicationException_Exception.class, value = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/createAdministrationUnit/Fault/ApplicationException")})
    public Long createAdministrationUnit(
        @WebParam(name = "arg0", targetNamespace = "")
        AdministrationUnitTO administrationUnit)
        throws ApplicationException_Exception
    ;

    /**
     * Create a financial account with plan, owner template, ledger conditions and
     * settings.
     * @param account Account plus creation input object
     * @return Account ID
     * @throws ApplicationException_Exception 
     */
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "createAccountPlus", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.CreateAccountPlus")
    @ResponseWrapper(localName = "createAccountPlusResponse", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.CreateAccountPlusResponse")
    @Action(input = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/createAccountPlusRequest", output = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/createAccountPlusResponse", fault = {@FaultAction(className = ApplicationException_Exception.class, value = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/createAccountPlus/Fault/ApplicationException")})
    public Long createAccountPlus(
        @WebParam(name = "arg0", targetNamespace = "")
        CreateAccountPlusTO account)
        throws ApplicationException_Exception
    ;

    /**
     * Create a financial account but doesn't allow the plan to be set.
     * @param financialAccount Financial account input object
     * @param ownerId Owner ID
     * @return Account ID
     * @throws ApplicationException_Exception 
     */
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "createAccount2", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.CreateAccount2")
    @ResponseWrapper(localName = "createAccount2Response", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.CreateAccount2Response")
    @Action(input = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/createAccount2Request", output = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/createAccount2Response", fault = {@FaultAction(className = ApplicationException_Exception.class, value = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/createAccount2/Fault/ApplicationException")})
    public Long createAccount2(
        @WebParam(name = "arg0", targetNamespace = "")
        FinancialAccountTO financialAccount,
        @WebParam(name = "arg1", targetNamespace = "")
        Long ownerId)
        throws ApplicationException_Exception
    ;

    /**
     * Creates a booking without invoking any tasks. Returns the booking ID.
     * @param booking Booking
     * @param allowGroupOverride Whether Bookings can be created in excess of declared
     * capacity, needs 'Edit Group' permission - defaults to 'false'
     * @param checkGroupClosure Whether or not to check for group closures - defaults
     * to 'true'
     * @param checkGroupPreferredUtilisation Whether or not to check for group
     * utilisation - defaults to 'true'
     * @param checkCapacity Whether or not to check group capacity - defaults to 'true'
     * @return Booking ID
     * @throws BusinessRuleException_Exception 
     */
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "createBookingLocal", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.CreateBookingLocal")
    @ResponseWrapper(localName = "createBookingLocalResponse", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.CreateBookingLocalResponse")
    @Action(input = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/createBookingLocalRequest", output = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/createBookingLocalResponse", fault = {@FaultAction(className = BusinessRuleException_Exception.class, value = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/createBookingLocal/Fault/BusinessRuleException")})
    public Long createBookingLocal(
        @WebParam(name = "arg0", targetNamespace = "")
        BookingTO booking,
        @WebParam(name = "arg1", targetNamespace = "")
        Boolean allowGroupOverride,
        @WebParam(name = "arg2", targetNamespace = "")
        Boolean checkGroupClosure,
        @WebParam(name = "arg3", targetNamespace = "")
        Boolean checkGroupPreferredUtilisation,
        @WebParam(name = "arg4", targetNamespace = "")
        Boolean checkCapacity)
        throws BusinessRuleException_Exception
    ;

    /**
     * Updates CCMS vacancies. Each vacancy should be a record from the local authority.
     * @param ccmsVacancies List of vacancies
     * @throws ApplicationException_Exception 
     */
    @WebMethod
    @RequestWrapper(localName = "updateCcmsVacancies", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.UpdateCcmsVacancies")
    @ResponseWrapper(localName = "updateCcmsVacanciesResponse", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.UpdateCcmsVacanciesResponse")
    @Action(input = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/updateCcmsVacanciesRequest", output = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/updateCcmsVacanciesResponse", fault = {@FaultAction(className = ApplicationException_Exception.class, value = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/updateCcmsVacancies/Fault/ApplicationException")})
    public void updateCcmsVacancies(
        @WebParam(name = "arg0", targetNamespace = "")
        List<CcmsVacancyTO> ccmsVacancies)
        throws ApplicationException_Exception
    ;

    /**
     * Creates a CcmsCcbApproval record, for approval of eligibility for
     * special educational needs and/or tax credit.
     * @param ccmsCcbApproval CCMS CCB approval
     * @return Approval ID
     * @throws ApplicationException_Exception 
     */
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "createCcmsCcbApproval", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.CreateCcmsCcbApproval")
    @ResponseWrapper(localName = "createCcmsCcbApprovalResponse", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.CreateCcmsCcbApprovalResponse")
    @Action(input = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/createCcmsCcbApprovalRequest", output = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/createCcmsCcbApprovalResponse", fault = {@FaultAction(className = ApplicationException_Exception.class, value = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/createCcmsCcbApproval/Fault/ApplicationException")})
    public Long createCcmsCcbApproval(
        @WebParam(name = "arg0", targetNamespace = "")
        CcmsCcbApprovalTO ccmsCcbApproval)
        throws ApplicationException_Exception
    ;

    /**
     * Creates bookings for the given bookings, doesn't return IDs or use
     * local cache.
     * @param bookings Bookings
     * @param allowGroupOverride Whether Bookings can be created in excess of declared
     * capacity, needs 'Edit Group' permission - defaults to 'false'
     * @param checkGroupClosure Whether or not to check for group closures - defaults
     * to 'true'
     * @param checkGroupPreferredUtilisation Whether or not to check for group
     * utilisation - defaults to 'true'
     * @throws ApplicationException_Exception 
     * @throws CreateBookingsException_Exception
     */
    @WebMethod
    @RequestWrapper(localName = "createBookings", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.CreateBookings")
    @ResponseWrapper(localName = "createBookingsResponse", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.CreateBookingsResponse")
    @Action(input = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/createBookingsRequest", output = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/createBookingsResponse", fault = {@FaultAction(className = ApplicationException_Exception.class, value = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/createBookings/Fault/ApplicationException"), @FaultAction(className = CreateBookingsException_Exception.class, value = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/createBookings/Fault/CreateBookingsException")})
    public void createBookings(
        @WebParam(name = "arg0", targetNamespace = "")
        List<BookingTO> bookings,
        @WebParam(name = "arg1", targetNamespace = "")
        Boolean allowGroupOverride,
        @WebParam(name = "checkGroupClosure", targetNamespace = "")
        Boolean checkGroupClosure,
        @WebParam(name = "checkGroupPreferredUtilisation", targetNamespace = "")
        Boolean checkGroupPreferredUtilisation)
        throws ApplicationException_Exception, CreateBookingsException_Exception
    ;

    /**
     * Deletes the given bookings.
     * @param bookingIds IDs of bookings to delete
     * @throws ApplicationException_Exception 
     */
    @WebMethod
    @RequestWrapper(localName = "deleteBookings", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.DeleteBookings")
    @ResponseWrapper(localName = "deleteBookingsResponse", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.DeleteBookingsResponse")
    @Action(input = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/deleteBookingsRequest", output = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/deleteBookingsResponse", fault = {@FaultAction(className = ApplicationException_Exception.class, value = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/deleteBookings/Fault/ApplicationException")})
    public void deleteBookings(
        @WebParam(name = "arg0", targetNamespace = "")
        List<Long> bookingIds)
        throws ApplicationException_Exception
    ;

    /**
     * Creates a cost centre
     * @param costCentre The cost centre to save
     * @return Cost centre ID
     * @throws ApplicationException_Exception 
     */
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "createCostCentre", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.CreateCostCentre")
    @ResponseWrapper(localName = "createCostCentreResponse", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.CreateCostCentreResponse")
    @Action(input = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/createCostCentreRequest", output = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/createCostCentreResponse", fault = {@FaultAction(className = ApplicationException_Exception.class, value = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/createCostCentre/Fault/ApplicationException")})
    public Long createCostCentre(
        @WebParam(name = "arg0", targetNamespace = "")
        CostCentreTO costCentre)
        throws ApplicationException_Exception
    ;

    /**
     * Creates a CcmsService.
     * @param ccmsService CCMS service
     * @param referenceNumber An existing service reference number to include in the
     * given CcmsForm and copy creation date and site
     * @return Service ID
     * @throws ApplicationException_Exception 
     */
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "createCcmsService", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.CreateCcmsService")
    @ResponseWrapper(localName = "createCcmsServiceResponse", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.CreateCcmsServiceResponse")
    @Action(input = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/createCcmsServiceRequest", output = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/createCcmsServiceResponse", fault = {@FaultAction(className = ApplicationException_Exception.class, value = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/createCcmsService/Fault/ApplicationException")})
    public Long createCcmsService(
        @WebParam(name = "arg0", targetNamespace = "")
        CcmsServiceTO ccmsService,
        @WebParam(name = "arg1", targetNamespace = "")
        String referenceNumber)
        throws ApplicationException_Exception
    ;

}
