package net.fenvinex.spike.spikeclient.jaxws;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.namespace.QName;

/**
 * Factory methods that wrap the delete request and response types of the client facade
 * in JAXB elements.
 */
@XmlRegistry
public class ObjectFactory {

    private final static QName _DeleteCcmsCcbNominatedHoursResponse_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "deleteCcmsCcbNominatedHoursResponse");
    /**
     * A request element and its response element differ only by the "Response" suffix on the local
     * name. Renaming one side of a pair without the other breaks the match between an operation's
     * input and output.
     */
    private final static QName _DeleteCcmsCcbSpecialEntitlement_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "deleteCcmsCcbSpecialEntitlement");
    /**
     * Declaration order carries no meaning, since JAXB looks elements up by QName value. Keeping
     * the constants sorted by local name only makes a new pair easier to slot in.
     */
    private final static QName _DeleteCcmsCcbSpecialEntitlementResponse_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "deleteCcmsCcbSpecialEntitlementResponse");
    private final static QName _DeleteCcmsCcbSpecialIncreasedHoursEntitlement_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "deleteCcmsCcbSpecialIncreasedHoursEntitlement");
    private final static QName _DeleteCcmsCcbSpecialIncreasedHoursEntitlementResponse_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "deleteCcmsCcbSpecialIncreasedHoursEntitlementResponse");
    /**
     * QName is immutable, so one shared static instance serves every wrapper the factory creates,
     * on any thread.
     */
    private final static QName _DeleteCcmsFee_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "deleteCcmsFee");
    private final static QName _DeleteCcmsFeeResponse_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "deleteCcmsFeeResponse");
    private final static QName _DeleteCcmsFeeSet_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "deleteCcmsFeeSet");
    private final static QName _DeleteCcmsFeeSetResponse_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "deleteCcmsFeeSetResponse");
    /**
     * The "IsCase" element has its own request and response names, apart from its "IsCaseChild"
     * and "IsCaseEmployee" variants. Each variant needs its own constant, even though the names
     * share a prefix.
     */
    private final static QName _DeleteCcmsIsCase_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "deleteCcmsIsCase");
    private final static QName _DeleteCcmsIsCaseChild_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "deleteCcmsIsCaseChild");
    private final static QName _DeleteCcmsIsCaseChildResponse_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "deleteCcmsIsCaseChildResponse");
    private final static QName _DeleteCcmsIsCaseEmployee_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "deleteCcmsIsCaseEmployee");
    private final static QName _DeleteCcmsIsCaseEmployeeResponse_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "deleteCcmsIsCaseEmployeeResponse");
    private final static QName _DeleteCcmsIsCaseResponse_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "deleteCcmsIsCaseResponse");
    private final static QName _DeleteCcmsJfaEntitlement_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "deleteCcmsJfaEntitlement");
    private final static QName _DeleteCcmsJfaEntitlementResponse_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "deleteCcmsJfaEntitlementResponse");
    private final static QName _DeleteCcmsOperationalHour_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "deleteCcmsOperationalHour");
    private final static QName _DeleteCcmsOperationalHourResponse_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "deleteCcmsOperationalHourResponse");
    private final static QName _DeleteCcmsOperationalProfile_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "deleteCcmsOperationalProfile");
    private final static QName _DeleteCcmsOperationalProfileResponse_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "deleteCcmsOperationalProfileResponse");
    private final static QName _DeleteCcmsServiceProfile_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "deleteCcmsServiceProfile");
    private final static QName _DeleteCcmsServiceProfileResponse_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "deleteCcmsServiceProfileResponse");
    /**
     * The "Charge" family starts here with the same request and response naming rule as the "Ccms"
     * family above.
     */
    private final static QName _DeleteCharge_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "deleteCharge");
    private final static QName _DeleteChargeCategory_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "deleteChargeCategory");
    private final static QName _DeleteChargeCategoryResponse_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "deleteChargeCategoryResponse");

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link DeleteCcmsCcbNominatedHoursResponse }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "deleteCcmsCcbNominatedHoursResponse")
    public JAXBElement<DeleteCcmsCcbNominatedHoursResponse> createDeleteCcmsCcbNominatedHoursResponse(DeleteCcmsCcbNominatedHoursResponse value) {
        // The null third argument is the scope, and a null scope marks a global element
        // declaration. The returned wrapper therefore marshals as a top-level element in the
        // facade namespace, not as a local element of some enclosing type.
        return new JAXBElement<DeleteCcmsCcbNominatedHoursResponse>(_DeleteCcmsCcbNominatedHoursResponse_QNAME, DeleteCcmsCcbNominatedHoursResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link DeleteCcmsCcbSpecialEntitlement }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "deleteCcmsCcbSpecialEntitlement")
    public JAXBElement<DeleteCcmsCcbSpecialEntitlement> createDeleteCcmsCcbSpecialEntitlement(DeleteCcmsCcbSpecialEntitlement value) {
        // The declared type passed here is the class JAXB compares with the runtime class of the
        // value. If the value is a subclass, JAXB adds an xsi:type attribute so the receiver can
        // tell them apart. The passed class must stay the same as the generic type argument.
        return new JAXBElement<DeleteCcmsCcbSpecialEntitlement>(_DeleteCcmsCcbSpecialEntitlement_QNAME, DeleteCcmsCcbSpecialEntitlement.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link DeleteCcmsCcbSpecialEntitlementResponse }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "deleteCcmsCcbSpecialEntitlementResponse")
    public JAXBElement<DeleteCcmsCcbSpecialEntitlementResponse> createDeleteCcmsCcbSpecialEntitlementResponse(DeleteCcmsCcbSpecialEntitlementResponse value) {
        // Each call builds a new JAXBElement around the given value; nothing is cached or shared
        // between calls. The wrapper holds the value object itself, so changes to the value before
        // marshalling show up in the output.
        return new JAXBElement<DeleteCcmsCcbSpecialEntitlementResponse>(_DeleteCcmsCcbSpecialEntitlementResponse_QNAME, DeleteCcmsCcbSpecialEntitlementResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link DeleteCcmsCcbSpecialIncreasedHoursEntitlement }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "deleteCcmsCcbSpecialIncreasedHoursEntitlement")
    public JAXBElement<DeleteCcmsCcbSpecialIncreasedHoursEntitlement> createDeleteCcmsCcbSpecialIncreasedHoursEntitlement(DeleteCcmsCcbSpecialIncreasedHoursEntitlement value) {
        // The name and declared type are required by the JAXBElement constructor. They come from a
        // static constant and a class literal, so only the value argument varies from call to
        // call.
        return new JAXBElement<DeleteCcmsCcbSpecialIncreasedHoursEntitlement>(_DeleteCcmsCcbSpecialIncreasedHoursEntitlement_QNAME, DeleteCcmsCcbSpecialIncreasedHoursEntitlement.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link DeleteCcmsCcbSpecialIncreasedHoursEntitlementResponse }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "deleteCcmsCcbSpecialIncreasedHoursEntitlementResponse")
    public JAXBElement<DeleteCcmsCcbSpecialIncreasedHoursEntitlementResponse> createDeleteCcmsCcbSpecialIncreasedHoursEntitlementResponse(DeleteCcmsCcbSpecialIncreasedHoursEntitlementResponse value) {
        // This response wrapper uses the same namespace as its request. Client and server both
        // resolve the pair under that single namespace.
        return new JAXBElement<DeleteCcmsCcbSpecialIncreasedHoursEntitlementResponse>(_DeleteCcmsCcbSpecialIncreasedHoursEntitlementResponse_QNAME, DeleteCcmsCcbSpecialIncreasedHoursEntitlementResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link DeleteCcmsFee }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "deleteCcmsFee")
    public JAXBElement<DeleteCcmsFee> createDeleteCcmsFee(DeleteCcmsFee value) {
        // This method has the same shape as all the others: constant QName, matching class
        // literal, null scope, caller's value. A new element declaration should copy this pattern
        // along with a new QName constant whose strings match its annotation.
        return new JAXBElement<DeleteCcmsFee>(_DeleteCcmsFee_QNAME, DeleteCcmsFee.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link DeleteCcmsFeeResponse }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "deleteCcmsFeeResponse")
    public JAXBElement<DeleteCcmsFeeResponse> createDeleteCcmsFeeResponse(DeleteCcmsFeeResponse value) {
        // The @XmlElementDecl on this method is what lets an unmarshaller turn a
        // deleteCcmsFeeResponse element back into a DeleteCcmsFeeResponse. Removing the method
        // removes that mapping, even if nothing calls it directly.
        return new JAXBElement<DeleteCcmsFeeResponse>(_DeleteCcmsFeeResponse_QNAME, DeleteCcmsFeeResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link DeleteCcmsFeeSet }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "deleteCcmsFeeSet")
    public JAXBElement<DeleteCcmsFeeSet> createDeleteCcmsFeeSet(DeleteCcmsFeeSet value) {
        // The fee-set element is separate from the single-fee element above. The two local names
        // differ only by the "Set" suffix, so take care not to swap the constants.
        return new JAXBElement<DeleteCcmsFeeSet>(_DeleteCcmsFeeSet_QNAME, DeleteCcmsFeeSet.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link DeleteCcmsFeeSetResponse }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "deleteCcmsFeeSetResponse")
    public JAXBElement<DeleteCcmsFeeSetResponse> createDeleteCcmsFeeSetResponse(DeleteCcmsFeeSetResponse value) {
        return new JAXBElement<DeleteCcmsFeeSetResponse>(_DeleteCcmsFeeSetResponse_QNAME, DeleteCcmsFeeSetResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link DeleteCcmsIsCase }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "deleteCcmsIsCase")
    public JAXBElement<DeleteCcmsIsCase> createDeleteCcmsIsCase(DeleteCcmsIsCase value) {
        // The wrapper's declared type and name are fixed at construction. To send the same value
        // under a different element name, build a new JAXBElement with another QName; this one
        // cannot be changed.
        return new JAXBElement<DeleteCcmsIsCase>(_DeleteCcmsIsCase_QNAME, DeleteCcmsIsCase.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link DeleteCcmsIsCaseChild }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "deleteCcmsIsCaseChild")
    public JAXBElement<DeleteCcmsIsCaseChild> createDeleteCcmsIsCaseChild(DeleteCcmsIsCaseChild value) {
        // The "IsCaseChild" request uses its own constant and class. It must not be confused with
        // the plain "IsCase" request, even though both local names start with "deleteCcmsIsCase".
        return new JAXBElement<DeleteCcmsIsCaseChild>(_DeleteCcmsIsCaseChild_QNAME, DeleteCcmsIsCaseChild.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link DeleteCcmsIsCaseChildResponse }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "deleteCcmsIsCaseChildResponse")
    public JAXBElement<DeleteCcmsIsCaseChildResponse> createDeleteCcmsIsCaseChildResponse(DeleteCcmsIsCaseChildResponse value) {
        return new JAXBElement<DeleteCcmsIsCaseChildResponse>(_DeleteCcmsIsCaseChildResponse_QNAME, DeleteCcmsIsCaseChildResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link DeleteCcmsIsCaseEmployee }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "deleteCcmsIsCaseEmployee")
    public JAXBElement<DeleteCcmsIsCaseEmployee> createDeleteCcmsIsCaseEmployee(DeleteCcmsIsCaseEmployee value) {
        return new JAXBElement<DeleteCcmsIsCaseEmployee>(_DeleteCcmsIsCaseEmployee_QNAME, DeleteCcmsIsCaseEmployee.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link DeleteCcmsIsCaseEmployeeResponse }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "deleteCcmsIsCaseEmployeeResponse")
    public JAXBElement<DeleteCcmsIsCaseEmployeeResponse> createDeleteCcmsIsCaseEmployeeResponse(DeleteCcmsIsCaseEmployeeResponse value) {
        return new JAXBElement<DeleteCcmsIsCaseEmployeeResponse>(_DeleteCcmsIsCaseEmployeeResponse_QNAME, DeleteCcmsIsCaseEmployeeResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link DeleteCcmsIsCaseResponse }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "deleteCcmsIsCaseResponse")
    public JAXBElement<DeleteCcmsIsCaseResponse> createDeleteCcmsIsCaseResponse(DeleteCcmsIsCaseResponse value) {
        // The response for the plain "IsCase" request sits after the child and employee pairs in
        // sort order. It is still matched to its request only through the shared name stem.
        return new JAXBElement<DeleteCcmsIsCaseResponse>(_DeleteCcmsIsCaseResponse_QNAME, DeleteCcmsIsCaseResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link DeleteCcmsJfaEntitlement }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "deleteCcmsJfaEntitlement")
    public JAXBElement<DeleteCcmsJfaEntitlement> createDeleteCcmsJfaEntitlement(DeleteCcmsJfaEntitlement value) {
        return new JAXBElement<DeleteCcmsJfaEntitlement>(_DeleteCcmsJfaEntitlement_QNAME, DeleteCcmsJfaEntitlement.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link DeleteCcmsJfaEntitlementResponse }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "deleteCcmsJfaEntitlementResponse")
    public JAXBElement<DeleteCcmsJfaEntitlementResponse> createDeleteCcmsJfaEntitlementResponse(DeleteCcmsJfaEntitlementResponse value) {
        return new JAXBElement<DeleteCcmsJfaEntitlementResponse>(_DeleteCcmsJfaEntitlementResponse_QNAME, DeleteCcmsJfaEntitlementResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link DeleteCcmsOperationalHour }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "deleteCcmsOperationalHour")
    public JAXBElement<DeleteCcmsOperationalHour> createDeleteCcmsOperationalHour(DeleteCcmsOperationalHour value) {
        return new JAXBElement<DeleteCcmsOperationalHour>(_DeleteCcmsOperationalHour_QNAME, DeleteCcmsOperationalHour.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link DeleteCcmsOperationalHourResponse }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "deleteCcmsOperationalHourResponse")
    public JAXBElement<DeleteCcmsOperationalHourResponse> createDeleteCcmsOperationalHourResponse(DeleteCcmsOperationalHourResponse value) {
        return new JAXBElement<DeleteCcmsOperationalHourResponse>(_DeleteCcmsOperationalHourResponse_QNAME, DeleteCcmsOperationalHourResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link DeleteCcmsOperationalProfile }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "deleteCcmsOperationalProfile")
    public JAXBElement<DeleteCcmsOperationalProfile> createDeleteCcmsOperationalProfile(DeleteCcmsOperationalProfile value) {
        return new JAXBElement<DeleteCcmsOperationalProfile>(_DeleteCcmsOperationalProfile_QNAME, DeleteCcmsOperationalProfile.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link DeleteCcmsOperationalProfileResponse }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "deleteCcmsOperationalProfileResponse")
    public JAXBElement<DeleteCcmsOperationalProfileResponse> createDeleteCcmsOperationalProfileResponse(DeleteCcmsOperationalProfileResponse value) {
        return new JAXBElement<DeleteCcmsOperationalProfileResponse>(_DeleteCcmsOperationalProfileResponse_QNAME, DeleteCcmsOperationalProfileResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link DeleteCcmsServiceProfile }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "deleteCcmsServiceProfile")
    public JAXBElement<DeleteCcmsServiceProfile> createDeleteCcmsServiceProfile(DeleteCcmsServiceProfile value) {
        return new JAXBElement<DeleteCcmsServiceProfile>(_DeleteCcmsServiceProfile_QNAME, DeleteCcmsServiceProfile.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link DeleteCcmsServiceProfileResponse }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "deleteCcmsServiceProfileResponse")
    public JAXBElement<DeleteCcmsServiceProfileResponse> createDeleteCcmsServiceProfileResponse(DeleteCcmsServiceProfileResponse value) {
        return new JAXBElement<DeleteCcmsServiceProfileResponse>(_DeleteCcmsServiceProfileResponse_QNAME, DeleteCcmsServiceProfileResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link DeleteCharge }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "deleteCharge")
    public JAXBElement<DeleteCharge> createDeleteCharge(DeleteCharge value) {
        // The local name "deleteCharge" is a prefix of several other element names in the Charge
        // family. Lookups compare the whole QName, so the prefix causes no clash.
        return new JAXBElement<DeleteCharge>(_DeleteCharge_QNAME, DeleteCharge.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link DeleteChargeCategory }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "deleteChargeCategory")
    public JAXBElement<DeleteChargeCategory> createDeleteChargeCategory(DeleteChargeCategory value) {
        // The category element is a separate request from the plain charge element and needs its
        // own QName constant. It also needs the matching "Response" element so that both
        // directions of the operation are mapped.
        return new JAXBElement<DeleteChargeCategory>(_DeleteChargeCategory_QNAME, DeleteChargeCategory.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link DeleteChargeCategoryAssociation }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "deleteChargeCategoryAssociation")
    public JAXBElement<DeleteChargeCategoryAssociation> createDeleteChargeCategoryAssociation(DeleteChargeCategoryAssociation value) {
        return new JAXBElement<DeleteChargeCategoryAssociation>(_DeleteChargeCategoryAssociation_QNAME, DeleteChargeCategoryAssociation.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link DeleteChargeCategoryAssociationResponse }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "deleteChargeCategoryAssociationResponse")
    public JAXBElement<DeleteChargeCategoryAssociationResponse> createDeleteChargeCategoryAssociationResponse(DeleteChargeCategoryAssociationResponse value) {
        return new JAXBElement<DeleteChargeCategoryAssociationResponse>(_DeleteChargeCategoryAssociationResponse_QNAME, DeleteChargeCategoryAssociationResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link DeleteChargeCategoryResponse }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "deleteChargeCategoryResponse")
    public JAXBElement<DeleteChargeCategoryResponse> createDeleteChargeCategoryResponse(DeleteChargeCategoryResponse value) {
        return new JAXBElement<DeleteChargeCategoryResponse>(_DeleteChargeCategoryResponse_QNAME, DeleteChargeCategoryResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link DeleteChargeParameter }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "deleteChargeParameter")
    public JAXBElement<DeleteChargeParameter> createDeleteChargeParameter(DeleteChargeParameter value) {
        return new JAXBElement<DeleteChargeParameter>(_DeleteChargeParameter_QNAME, DeleteChargeParameter.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link DeleteChargeParameterResponse }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "deleteChargeParameterResponse")
    public JAXBElement<DeleteChargeParameterResponse> createDeleteChargeParameterResponse(DeleteChargeParameterResponse value) {
        return new JAXBElement<DeleteChargeParameterResponse>(_DeleteChargeParameterResponse_QNAME, DeleteChargeParameterResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link DeleteChargeResponse }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "deleteChargeResponse")
    public JAXBElement<DeleteChargeResponse> createDeleteChargeResponse(DeleteChargeResponse value) {
        return new JAXBElement<DeleteChargeResponse>(_DeleteChargeResponse_QNAME, DeleteChargeResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link DeleteChild }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "deleteChild")
    public JAXBElement<DeleteChild> createDeleteChild(DeleteChild value) {
        // Elements in the "Child" family follow the same rule: a global element whose local name
        // is the method name without "create", with a lowercase first letter.
        return new JAXBElement<DeleteChild>(_DeleteChild_QNAME, DeleteChild.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link DeleteChildArea }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "deleteChildArea")
    public JAXBElement<DeleteChildArea> createDeleteChildArea(DeleteChildArea value) {
        return new JAXBElement<DeleteChildArea>(_DeleteChildArea_QNAME, DeleteChildArea.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link DeleteChildAreaResponse }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "deleteChildAreaResponse")
    public JAXBElement<DeleteChildAreaResponse> createDeleteChildAreaResponse(DeleteChildAreaResponse value) {
        return new JAXBElement<DeleteChildAreaResponse>(_DeleteChildAreaResponse_QNAME, DeleteChildAreaResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link DeleteChildHealthCondition }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "deleteChildHealthCondition")
    public JAXBElement<DeleteChildHealthCondition> createDeleteChildHealthCondition(DeleteChildHealthCondition value) {
        // Nested names such as health condition and health condition medication each get their own
        // element pair. The longer name is not treated as part of the shorter one.
        return new JAXBElement<DeleteChildHealthCondition>(_DeleteChildHealthCondition_QNAME, DeleteChildHealthCondition.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link DeleteChildHealthConditionMedication }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "deleteChildHealthConditionMedication")
    public JAXBElement<DeleteChildHealthConditionMedication> createDeleteChildHealthConditionMedication(DeleteChildHealthConditionMedication value) {
        return new JAXBElement<DeleteChildHealthConditionMedication>(_DeleteChildHealthConditionMedication_QNAME, DeleteChildHealthConditionMedication.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link DeleteChildHealthConditionMedicationResponse }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "deleteChildHealthConditionMedicationResponse")
    public JAXBElement<DeleteChildHealthConditionMedicationResponse> createDeleteChildHealthConditionMedicationResponse(DeleteChildHealthConditionMedicationResponse value) {
        return new JAXBElement<DeleteChildHealthConditionMedicationResponse>(_DeleteChildHealthConditionMedicationResponse_QNAME, DeleteChildHealthConditionMedicationResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link DeleteChildHealthConditionResponse }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "deleteChildHealthConditionResponse")
    public JAXBElement<DeleteChildHealthConditionResponse> createDeleteChildHealthConditionResponse(DeleteChildHealthConditionResponse value) {
        return new JAXBElement<DeleteChildHealthConditionResponse>(_DeleteChildHealthConditionResponse_QNAME, DeleteChildHealthConditionResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link DeleteChildRegistration }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "deleteChildRegistration")
    public JAXBElement<DeleteChildRegistration> createDeleteChildRegistration(DeleteChildRegistration value) {
        // The last method follows the same contract as the rest. The QName constant it uses must
        // hold exactly the namespace and local name given in its annotation.
        return new JAXBElement<DeleteChildRegistration>(_DeleteChildRegistration_QNAME, DeleteChildRegistration.class, null, value);
    }

}
