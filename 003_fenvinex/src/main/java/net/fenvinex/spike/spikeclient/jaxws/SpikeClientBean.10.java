package net.fenvinex.spike.spikeclient.jaxws;

import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebResult;
import javax.jws.WebService;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.ws.Action;
import javax.xml.ws.FaultAction;
import javax.xml.ws.RequestWrapper;
import javax.xml.ws.ResponseWrapper;

/**
 * SpikeClientBean web service endpoint interface.
 */
@WebService(name = "SpikeClientBean", targetNamespace = "http://client.facades.server.spike.fenvinex.net/")
@XmlSeeAlso({
    // @XmlSeeAlso pulls ObjectFactory into the JAXB context built for this interface. Every
    // request and response wrapper class named below, and every transfer object they carry, then
    // becomes known to the marshaller. If this entry is removed, those types can go missing from
    // the context, and calls fail when the message is built or parsed rather than at compile time.
    ObjectFactory.class
})
public interface SpikeClientBean {
    
    /**
     * <p>Updates a CCMS JFA entitlement.</p>
     * 
     * @param jfaEntitlement JFA entitlement details.
     * 
     * @throws ApplicationException_Exception When any error reasons arise.
     */
    @WebMethod
    @RequestWrapper(localName = "updateCcmsJfaEntitlement", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.UpdateCcmsJfaEntitlement")
    @ResponseWrapper(localName = "updateCcmsJfaEntitlementResponse", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.UpdateCcmsJfaEntitlementResponse")
    @Action(input = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/updateCcmsJfaEntitlementRequest", output = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/updateCcmsJfaEntitlementResponse", fault = {
        @FaultAction(className = ApplicationException_Exception.class, value = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/updateCcmsJfaEntitlement/Fault/ApplicationException")
    })
    public void updateCcmsJfaEntitlement(
        @WebParam(name = "arg0", targetNamespace = "")
        CcmsJfaEntitlementTO jfaEntitlement)
        throws ApplicationException_Exception
    ;

    /**
     * <p>Updates a CCMS CCB special entitlement.</p>
     * 
     * @param ccbSpecialEntitlement Special Entitlement details.
     * 
     * @throws ApplicationException_Exception When any error reasons arise.
     */
    @WebMethod
    @RequestWrapper(localName = "updateCcmsCcbSpecialEntitlement", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.UpdateCcmsCcbSpecialEntitlement")
    @ResponseWrapper(localName = "updateCcmsCcbSpecialEntitlementResponse", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.UpdateCcmsCcbSpecialEntitlementResponse")
    @Action(input = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/updateCcmsCcbSpecialEntitlementRequest", output = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/updateCcmsCcbSpecialEntitlementResponse", fault = {
        @FaultAction(className = ApplicationException_Exception.class, value = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/updateCcmsCcbSpecialEntitlement/Fault/ApplicationException")
    })
    public void updateCcmsCcbSpecialEntitlement(
        @WebParam(name = "arg0", targetNamespace = "")
        CcmsCcbSpecialEntitlementTO ccbSpecialEntitlement)
        throws ApplicationException_Exception
    ;

    /**
     * <p>Updates CCMS CCB nominated hours.</p>
     * 
     * @param ccbNominatedHours Nominated Hours details.
     * 
     * @throws ApplicationException_Exception When any error reasons arise.
     */
    @WebMethod
    @RequestWrapper(localName = "updateCcmsCcbNominatedHours", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.UpdateCcmsCcbNominatedHours")
    @ResponseWrapper(localName = "updateCcmsCcbNominatedHoursResponse", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.UpdateCcmsCcbNominatedHoursResponse")
    @Action(input = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/updateCcmsCcbNominatedHoursRequest", output = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/updateCcmsCcbNominatedHoursResponse", fault = {
        @FaultAction(className = ApplicationException_Exception.class, value = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/updateCcmsCcbNominatedHours/Fault/ApplicationException")
    })
    public void updateCcmsCcbNominatedHours(
        @WebParam(name = "arg0", targetNamespace = "")
        CcmsCcbNominatedHoursTO ccbNominatedHours)
        throws ApplicationException_Exception
    ;

    /**
     * <p>Updates an employee registration.</p>
     * 
     * @param employeeRegistration Registration details.
     * 
     * @throws ApplicationException_Exception When any error reasons arise.
     */
    @WebMethod
    @RequestWrapper(localName = "updateEmployeeRegistration", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.UpdateEmployeeRegistration")
    @ResponseWrapper(localName = "updateEmployeeRegistrationResponse", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.UpdateEmployeeRegistrationResponse")
    @Action(input = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/updateEmployeeRegistrationRequest", output = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/updateEmployeeRegistrationResponse", fault = {
        @FaultAction(className = ApplicationException_Exception.class, value = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/updateEmployeeRegistration/Fault/ApplicationException")
    })
    public void updateEmployeeRegistration(
        @WebParam(name = "employeeRegistration", targetNamespace = "")
        EmployeeRegistrationTO employeeRegistration)
        throws ApplicationException_Exception
    ;

    /**
     * <p>Updates a health condition.</p>
     * 
     * @param healthCondition Health condition details.
     * 
     * @throws ApplicationException_Exception When any error reasons arise.
     */
    @WebMethod
    @RequestWrapper(localName = "updateHealthCondition", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.UpdateHealthCondition")
    @ResponseWrapper(localName = "updateHealthConditionResponse", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.UpdateHealthConditionResponse")
    @Action(input = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/updateHealthConditionRequest", output = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/updateHealthConditionResponse", fault = {
        @FaultAction(className = ApplicationException_Exception.class, value = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/updateHealthCondition/Fault/ApplicationException")
    })
    public void updateHealthCondition(
        @WebParam(name = "arg0", targetNamespace = "")
        HealthConditionTO healthCondition)
        throws ApplicationException_Exception
    ;

    /**
     * <p>Updates an organisation.</p>
     * 
     * @param organisation Organisation details.
     * 
     * @throws ApplicationException_Exception When any error reasons arise.
     */
    @WebMethod
    @RequestWrapper(localName = "updateOrganisation", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.UpdateOrganisation")
    @ResponseWrapper(localName = "updateOrganisationResponse", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.UpdateOrganisationResponse")
    @Action(input = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/updateOrganisationRequest", output = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/updateOrganisationResponse", fault = {
        @FaultAction(className = ApplicationException_Exception.class, value = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/updateOrganisation/Fault/ApplicationException")
    })
    public void updateOrganisation(
        @WebParam(name = "arg0", targetNamespace = "")
        OrganisationTO organisation)
        throws ApplicationException_Exception
    ;

    /**
     * <p>Retrieves the URL of the child website.</p>
     * 
     * @return  String URL.
     * 
     * @throws ApplicationException_Exception When any error reasons arise.
     */
    @WebMethod
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "getMyChildWebsiteUrl", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.GetMyChildWebsiteUrl")
    @ResponseWrapper(localName = "getMyChildWebsiteUrlResponse", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.GetMyChildWebsiteUrlResponse")
    @Action(input = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getMyChildWebsiteUrlRequest", output = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getMyChildWebsiteUrlResponse", fault = {
        @FaultAction(className = ApplicationException_Exception.class, value = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getMyChildWebsiteUrl/Fault/ApplicationException")
    })
    public String getMyChildWebsiteUrl()
        throws ApplicationException_Exception
    ;

    /**
     * <p>Submits a CCMS Operational Profile set request.</p>
     * 
     * @param operationalProfileSetRequest CCMS Operational Profile set request
     *        details.
     * @return The ID returned by the service.
     * 
     * @throws ApplicationException_Exception When any error reasons arise.
     */
    @WebMethod
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "setCcmsOperationalProfile", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.SetCcmsOperationalProfile")
    @ResponseWrapper(localName = "setCcmsOperationalProfileResponse", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.SetCcmsOperationalProfileResponse")
    @Action(input = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/setCcmsOperationalProfileRequest", output = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/setCcmsOperationalProfileResponse", fault = {
        @FaultAction(className = ApplicationException_Exception.class, value = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/setCcmsOperationalProfile/Fault/ApplicationException")
    })
    public Long setCcmsOperationalProfile(
        @WebParam(name = "updateRequest", targetNamespace = "")
        CcmsOperationalProfileSetRequestTO operationalProfileSetRequest)
        throws ApplicationException_Exception
    ;

    /**
     * <p>Creates a CCMS Operational Profile.</p>
     * 
     * @param ccmsOperationalProfile CCMS Operational Profile details.
     * @return The ID of the new CCMS Operational Profile.
     * 
     * @throws ApplicationException_Exception When any error reasons arise.
     */
    @WebMethod
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "createCcmsOperationalProfile", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.CreateCcmsOperationalProfile")
    @ResponseWrapper(localName = "createCcmsOperationalProfileResponse", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.CreateCcmsOperationalProfileResponse")
    @Action(input = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/createCcmsOperationalProfileRequest", output = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/createCcmsOperationalProfileResponse", fault = {
        @FaultAction(className = ApplicationException_Exception.class, value = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/createCcmsOperationalProfile/Fault/ApplicationException")
    })
    public Long createCcmsOperationalProfile(
        @WebParam(name = "ccmsOperationalProfile", targetNamespace = "")
        CcmsOperationalProfileTO ccmsOperationalProfile)
        throws ApplicationException_Exception
    ;

    /**
     * <p>Modifies a CCMS Operational Profile.</p>
     * 
     * @param ccmsOperationalProfile CCMS Operational Profile details.
     * 
     * @throws ApplicationException_Exception When any error reasons arise.
     */
    @WebMethod
    @RequestWrapper(localName = "updateCcmsOperationalProfile", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.UpdateCcmsOperationalProfile")
    @ResponseWrapper(localName = "updateCcmsOperationalProfileResponse", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.UpdateCcmsOperationalProfileResponse")
    @Action(input = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/updateCcmsOperationalProfileRequest", output = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/updateCcmsOperationalProfileResponse", fault = {
        @FaultAction(className = ApplicationException_Exception.class, value = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/updateCcmsOperationalProfile/Fault/ApplicationException")
    })
    public void updateCcmsOperationalProfile(
        @WebParam(name = "ccmsOperationalProfile", targetNamespace = "")
        CcmsOperationalProfileTO ccmsOperationalProfile)
        throws ApplicationException_Exception
    ;

    /**
     * <p>Deletes a CCMS Operational Hour.</p>
     * 
     * @param ccmsOperationalHourPkId CCMS Operational Hour ID.
     * 
     * @throws ApplicationException_Exception When any error reasons arise.
     */
    @WebMethod
    @RequestWrapper(localName = "deleteCcmsOperationalHour", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.DeleteCcmsOperationalHour")
    @ResponseWrapper(localName = "deleteCcmsOperationalHourResponse", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.DeleteCcmsOperationalHourResponse")
    @Action(input = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/deleteCcmsOperationalHourRequest", output = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/deleteCcmsOperationalHourResponse", fault = {
        @FaultAction(className = ApplicationException_Exception.class, value = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/deleteCcmsOperationalHour/Fault/ApplicationException")
    })
    public void deleteCcmsOperationalHour(
        @WebParam(name = "ccmsOperationalHourPkId", targetNamespace = "")
        Long ccmsOperationalHourPkId)
        throws ApplicationException_Exception
    ;

    /**
     * <p>Creates a CCMS Operational Hour.</p>
     * 
     * @param ccmsOperationalHour CCMS Operational Hour details.
     * @return The ID of the new CCMS Operational Hour.
     * 
     * @throws ApplicationException_Exception When any error reasons arise.
     */
    @WebMethod
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "createCcmsOperationalHour", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.CreateCcmsOperationalHour")
    @ResponseWrapper(localName = "createCcmsOperationalHourResponse", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.CreateCcmsOperationalHourResponse")
    @Action(input = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/createCcmsOperationalHourRequest", output = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/createCcmsOperationalHourResponse", fault = {
        @FaultAction(className = ApplicationException_Exception.class, value = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/createCcmsOperationalHour/Fault/ApplicationException")
    })
    public Long createCcmsOperationalHour(
        @WebParam(name = "ccmsOperationalHour", targetNamespace = "")
        CcmsOperationalHourTO ccmsOperationalHour)
        throws ApplicationException_Exception
    ;

    /**
     * <p>Modifies a CCMS Operational Hour.</p>
     * 
     * @param ccmsOperationalHour CCMS Operational Hour details.
     * 
     * @throws ApplicationException_Exception When any error reasons arise.
     */
    @WebMethod
    @RequestWrapper(localName = "updateCcmsOperationalHour", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.UpdateCcmsOperationalHour")
    @ResponseWrapper(localName = "updateCcmsOperationalHourResponse", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.UpdateCcmsOperationalHourResponse")
    @Action(input = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/updateCcmsOperationalHourRequest", output = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/updateCcmsOperationalHourResponse", fault = {
        @FaultAction(className = ApplicationException_Exception.class, value = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/updateCcmsOperationalHour/Fault/ApplicationException")
    })
    public void updateCcmsOperationalHour(
        @WebParam(name = "ccmsOperationalHour", targetNamespace = "")
        CcmsOperationalHourTO ccmsOperationalHour)
        throws ApplicationException_Exception
    ;

    /**
     * <p>Deletes a CCMS Operational Profile.</p>
     * 
     * @param ccmsOperationalProfilePkId CCMS Operational Profile ID.
     * 
     * @throws ApplicationException_Exception When any error reasons arise.
     */
    @WebMethod
    @RequestWrapper(localName = "deleteCcmsOperationalProfile", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.DeleteCcmsOperationalProfile")
    @ResponseWrapper(localName = "deleteCcmsOperationalProfileResponse", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.DeleteCcmsOperationalProfileResponse")
    @Action(input = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/deleteCcmsOperationalProfileRequest", output = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/deleteCcmsOperationalProfileResponse", fault = {
        @FaultAction(className = ApplicationException_Exception.class, value = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/deleteCcmsOperationalProfile/Fault/ApplicationException")
    })
    public void deleteCcmsOperationalProfile(
        @WebParam(name = "ccmsOperationalProfilePkId", targetNamespace = "")
        Long ccmsOperationalProfilePkId)
        throws ApplicationException_Exception
    ;

    /**
     * <p>Retrieves a CCMS Operational Profile.</p>
     * 
     * @param ccmsOperationalProfilePkId CCMS Operational Profile ID.
     * @return CCMS Operational Profile data.
     * 
     * @throws ApplicationException_Exception When any error reasons arise.
     */
    @WebMethod
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "getCcmsOperationalProfile", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.GetCcmsOperationalProfile")
    @ResponseWrapper(localName = "getCcmsOperationalProfileResponse", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.GetCcmsOperationalProfileResponse")
    @Action(input = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getCcmsOperationalProfileRequest", output = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getCcmsOperationalProfileResponse", fault = {
        @FaultAction(className = ApplicationException_Exception.class, value = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getCcmsOperationalProfile/Fault/ApplicationException")
    })
    public CcmsOperationalProfilePlusTO getCcmsOperationalProfile(
        @WebParam(name = "ccmsOperationalProfilePkId", targetNamespace = "")
        Long ccmsOperationalProfilePkId)
        throws ApplicationException_Exception
    ;

    /**
     * <p>Submits a CCMS Service Profile set request.</p>
     * 
     * @param serviceProfileSetRequest CCMS Service Profile set request
     *        details.
     * @return The ID returned by the service.
     * 
     * @throws ApplicationException_Exception When any error reasons arise.
     */
    @WebMethod
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "setCcmsServiceProfile", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.SetCcmsServiceProfile")
    @ResponseWrapper(localName = "setCcmsServiceProfileResponse", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.SetCcmsServiceProfileResponse")
    @Action(input = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/setCcmsServiceProfileRequest", output = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/setCcmsServiceProfileResponse", fault = {
        @FaultAction(className = ApplicationException_Exception.class, value = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/setCcmsServiceProfile/Fault/ApplicationException")
    })
    public Long setCcmsServiceProfile(
        @WebParam(name = "updateRequest", targetNamespace = "")
        CcmsServiceProfileSetRequestTO serviceProfileSetRequest)
        throws ApplicationException_Exception
    ;

    /**
     * <p>Creates a CCMS Service Profile.</p>
     * 
     * @param ccmsServiceProfile CCMS Service Profile details.
     * @return The ID of the new CCMS Service Profile record.
     * 
     * @throws ApplicationException_Exception When any error reasons arise.
     */
    @WebMethod
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "createCcmsServiceProfile", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.CreateCcmsServiceProfile")
    @ResponseWrapper(localName = "createCcmsServiceProfileResponse", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.CreateCcmsServiceProfileResponse")
    @Action(input = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/createCcmsServiceProfileRequest", output = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/createCcmsServiceProfileResponse", fault = {
        @FaultAction(className = ApplicationException_Exception.class, value = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/createCcmsServiceProfile/Fault/ApplicationException")
    })
    public Long createCcmsServiceProfile(
        @WebParam(name = "ccmsServiceProfile", targetNamespace = "")
        CcmsServiceProfileTO ccmsServiceProfile)
        throws ApplicationException_Exception
    ;

    /**
     * <p>Updates a CCMS Service Profile.</p>
     * 
     * @param ccmsServiceProfile CCMS Service Profile details.
     * 
     * @throws ApplicationException_Exception When any error reasons arise.
     */
    @WebMethod
    @RequestWrapper(localName = "updateCcmsServiceProfile", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.UpdateCcmsServiceProfile")
    @ResponseWrapper(localName = "updateCcmsServiceProfileResponse", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.UpdateCcmsServiceProfileResponse")
    @Action(input = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/updateCcmsServiceProfileRequest", output = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/updateCcmsServiceProfileResponse", fault = {
        @FaultAction(className = ApplicationException_Exception.class, value = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/updateCcmsServiceProfile/Fault/ApplicationException")
    })
    public void updateCcmsServiceProfile(
        @WebParam(name = "ccmsServiceProfile", targetNamespace = "")
        CcmsServiceProfileTO ccmsServiceProfile)
        throws ApplicationException_Exception
    ;

    /**
     * <p>Deletes a CCMS Service Profile.</p>
     * 
     * @param ccmsServiceProfilePkId CCMS Service Profile ID.
     * 
     * @throws ApplicationException_Exception When any error reasons arise.
     */
    @WebMethod
    @RequestWrapper(localName = "deleteCcmsServiceProfile", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.DeleteCcmsServiceProfile")
    @ResponseWrapper(localName = "deleteCcmsServiceProfileResponse", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.DeleteCcmsServiceProfileResponse")
    @Action(input = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/deleteCcmsServiceProfileRequest", output = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/deleteCcmsServiceProfileResponse", fault = {
        @FaultAction(className = ApplicationException_Exception.class, value = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/deleteCcmsServiceProfile/Fault/ApplicationException")
    })
    public void deleteCcmsServiceProfile(
        @WebParam(name = "ccmsServiceProfilePkId", targetNamespace = "")
        Long ccmsServiceProfilePkId)
        throws ApplicationException_Exception
    ;

}
