/*
 * Server error codes kept as strings and grouped in blocks of a thousand per kind of record.
 * Within most blocks, 000 means not found, 001 not specified and 002 an authorization violation,
 * with 004 used for an ambiguous administration unit. Two group codes are named texts rather than
 * numbers, and "0" stands for an unknown error. All values are distinct, and a new code should
 * keep them so.
 */
package net.fenvinex.spikeclient.webservices;

public class ServerSideErrorCodes {
    public static final String unknown = "0";
    
    public static final String userAccountNotFound = "1000";

    public static final String userPermissionNotFound = "2000";

    public static final String organisationNotFound = "3000";

    public static final String adminUnitNotFound = "4000";
    public static final String adminUnitNotSpecified = "4001";
    public static final String adminUnitAuthorizationViolation = "4002";

    public static final String accountNotFound = "5000";
    public static final String accountIsBilled = "5001";
    public static final String accountAuthorizationViolation = "5002";

    public static final String groupNotFound = "6000";
    /**
     * Unlike the numeric codes, these two values equal their own constant names.
     */
    public static final String GROUP_CLOSED = "GROUP_CLOSED";
    public static final String GROUP_PREFERRED_UTILISATION_EXCEEDED = "GROUP_PREFERRED_UTILISATION_EXCEEDED";

    public static final String childNotFound = "7000";
    public static final String childNotRegistered = "7001";

    public static final String personNotFound = "8000";

    /**
     * The booking block departs from the pattern: 9002 and 9003 cover invalid date/time and
     * overlapping times, so its ambiguous unit is 9004 and its authorization violation 9005.
     */
    public static final String bookingNotFound = "9000";
    public static final String bookingNotSpecified = "9001";
    public static final String bookingInvalidDateTime = "9002";
    public static final String bookingTimesOverlap = "9003";
    public static final String bookingAmbiguousAdministrationUnit = "9004";
    public static final String bookingAuthorizationViolation = "9005";

    public static final String attendanceNotFound = "10000";

    public static final String chargeNotFound = "11000";
    public static final String chargeNotSpecified = "11001";
    public static final String chargeAuthorizationViolation = "11002";

    public static final String bookingPurposeNotFound = "12000";

    /**
     * The 13000 and 14000 blocks hold only their 001 entry, with no not-found code.
     */
    public static final String billingEffectiveDateNotSpecified = "13001";

    public static final String ccmsConnectionError = "14001";

    public static final String chargeParameterNotFound = "15000";
    public static final String chargeParameterNotSpecified = "15001";
    public static final String chargeParameterAuthorizationViolation = "15002";
    public static final String chargeParameterAmbiguousAdministrationUnit = "15004";

    public static final String chargeTypeNotFound = "16000";
    public static final String chargeTypeNotSpecified = "16001";
    public static final String chargeTypeAuthorizationViolation = "16002";
}
