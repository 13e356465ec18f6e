package net.fenvinex.spikeclient.webservices;
import java.util.List;

import javax.xml.datatype.XMLGregorianCalendar;
import net.fenvinex.spike.spikeclient.jaxws.CcmsFeeAgeGroupTO;
import net.fenvinex.spike.spikeclient.jaxws.CcmsFeeEducationalProgramTO;
import net.fenvinex.spike.spikeclient.jaxws.CcmsFeeInclusionTO;
import net.fenvinex.spike.spikeclient.jaxws.CcmsFeeIncursionExcursionTO;
import net.fenvinex.spike.spikeclient.jaxws.CcmsFeePeriodTO;
import net.fenvinex.spike.spikeclient.jaxws.CcmsFeeSetPlusTO;
import net.fenvinex.spike.spikeclient.jaxws.CcmsFeeSetSetRequestTO;
import net.fenvinex.spike.spikeclient.jaxws.CcmsFeeSetTO;
import net.fenvinex.spike.spikeclient.jaxws.CcmsFeeTransportServiceTO;
import net.fenvinex.spike.spikeclient.jaxws.CcmsIsCasePlusTO;
import net.fenvinex.spike.spikeclient.jaxws.CcmsIsCaseTO;
import net.fenvinex.spike.spikeclient.jaxws.CcmsIsCaseUpdateRequestTO;
import net.fenvinex.spike.spikeclient.jaxws.CcmsOperationalProfilePlusTO;
import net.fenvinex.spike.spikeclient.jaxws.CcmsOperationalProfileSetRequestTO;
import net.fenvinex.spike.spikeclient.jaxws.CcmsOperationalProfileStatusReasonTO;
import net.fenvinex.spike.spikeclient.jaxws.CcmsOperationalProfileStatusTO;
import net.fenvinex.spike.spikeclient.jaxws.CcmsOperationalProfileTO;
import net.fenvinex.spike.spikeclient.jaxws.CcmsPersonnelHomeCarerStatusTO;
import net.fenvinex.spike.spikeclient.jaxws.CcmsPersonnelPositionTypeTO;
import net.fenvinex.spike.spikeclient.jaxws.CcmsPersonnelRelationshipTO;
import net.fenvinex.spike.spikeclient.jaxws.CcmsPersonnelRoleTO;
import net.fenvinex.spike.spikeclient.jaxws.CcmsServiceProfilePlusTO;
import net.fenvinex.spike.spikeclient.jaxws.CcmsServiceProfileSetRequestTO;
import net.fenvinex.spike.spikeclient.jaxws.CcmsServiceProfileTO;
import net.fenvinex.spike.spikeclient.jaxws.EmployeePlusTO;
import net.fenvinex.spike.spikeclient.jaxws.EmployeeSetRequestTO;
import net.fenvinex.spike.spikeclient.jaxws.SpikeClientBean;

import org.eclipse.core.runtime.CoreException;

/**
 * Thin wrapper over SpikeClientBean. Every method runs the same loop: at most three attempts, and
 * each failure goes to handleException with the zero-based attempt index and true. Any exception
 * from the proxy is caught, so a CoreException leaving these methods can only come from the catch
 * block.
 */
public class SpikeWSClient {
	
	/**
	 * Starts null and is dereferenced inside each try block. A NullPointerException while it is
	 * null is caught and retried like any other failure.
	 */
	private SpikeClientBean interfaceProxy = null;
	
    /*
     *  IS Case
     * */	

	public Long setCcmsIsCase(CcmsIsCaseUpdateRequestTO toSave) throws CoreException{
		// This is returned as null in two cases: the service returned null, or all three attempts
		// failed and handleException did not throw. Callers cannot tell these apart from the value
		// alone.
		Long result = null;
		// Set only after the proxy call returns normally, so a null reply still ends the loop and
		// is not retried.
		boolean successful = false;
		
		// count is the attempt index. The bound "count <= 2" allows indexes 0, 1 and 2, so three
		// attempts. Changing the bound changes both the attempt count and the highest index
		// handleException sees.
		int count = 0;
		while(count <= 2 && !successful) {
			try {
				// Any exception here makes the same request go out again. For set and delete
				// calls, an attempt the server applied before the exception surfaced can reach it
				// a second time.
				result = interfaceProxy.setCcmsIsCase(toSave);
				successful = true;
			} catch (Exception e) {				
				// The key is specific to this operation, and the message is looked up again on
				// every failed attempt, not once per call.
				String errorMessage = Messages.getString("net.fenvinex.spikeclient.webservices.wsproxy.setCcmsIsCase.error"); //$NON-NLS-1$
				// count has not been incremented yet here, so the first failure reports 0 and the
				// third reports 2.
				handleException(errorMessage, e, count, true);
			}
			// This runs after success as well; the loop then stops on the successful flag, not on
			// count.
			count++;
		}
		
		return(result);
	}
	
	public CcmsIsCasePlusTO getCcmsIsCase(Long pkID) throws CoreException{
		CcmsIsCasePlusTO result = null;
		boolean successful = false;
		
		int count = 0;
		while(count <= 2 && !successful) {
			try {
				result = interfaceProxy.getCcmsIsCase(pkID);
				successful = true;
			} catch (Exception e) {				
				String errorMessage = Messages.getString("net.fenvinex.spikeclient.webservices.wsproxy.getCcmsIsCase.error"); //$NON-NLS-1$
				handleException(errorMessage, e, count, true);
			}
			count++;
		}
		
		return(result);
	}
	
	/**
	 * After three failed attempts this returns normally unless handleException throws, so the
	 * caller gets no other sign that the delete did not happen.
	 */
	public void deleteCcmsIsCase(Long pkID) throws CoreException{
		boolean successful = false;
		
		int count = 0;
		while(count <= 2 && !successful) {
			try {
				interfaceProxy.deleteCcmsIsCase(pkID);
				successful = true;
			} catch (Exception e) {				
				String errorMessage = Messages.getString("net.fenvinex.spikeclient.webservices.wsproxy.deleteCcmsIsCase.error"); //$NON-NLS-1$
				handleException(errorMessage, e, count, true);
			}
			count++;
		}
		
		return;
	}
	
	/**
	 * startRow, numberOfRows and sortDescending are boxed types passed through unchanged. Nothing
	 * is unboxed here, so nulls reach the proxy as they are.
	 */
	public List<CcmsIsCaseTO> getCcmsCcbApprovalIsCases(Long ccbApprovalPkID, Integer startRow, Integer numberOfRows, Boolean sortDescending) throws CoreException{
		List<CcmsIsCaseTO> result = null;
		boolean successful = false;
		
		int count = 0;
		while(count <= 2 && !successful) {
			try {
				result = interfaceProxy.getCcmsCcbApprovalIsCases(ccbApprovalPkID, startRow, numberOfRows, sortDescending);
				successful = true;
			} catch (Exception e) {				
				String errorMessage = Messages.getString("net.fenvinex.spikeclient.webservices.wsproxy.getCcmsCcbApprovalIsCases.error"); //$NON-NLS-1$
				handleException(errorMessage, e, count, true);
			}
			count++;
		}
		
		return(result);
	}
	
    /*
     *  Operational Profile
     * */	
	
	public CcmsOperationalProfilePlusTO getCcmsOperationalProfile(Long pkID) throws CoreException{
		CcmsOperationalProfilePlusTO result = null;
		boolean successful = false;
		
		int count = 0;
		while(count <= 2 && !successful) {
			try {
				result = interfaceProxy.getCcmsOperationalProfile(pkID);
				successful = true;
			} catch (Exception e) {				
				String errorMessage = Messages.getString("net.fenvinex.spikeclient.webservices.wsproxy.getCcmsOperationalProfile.error"); //$NON-NLS-1$
				handleException(errorMessage, e, count, true);
			}
			count++;
		}
		
		return(result);
	}
	
	/**
	 * Same retry rules as deleteCcmsIsCase, so a failed delete may be sent up to three times and
	 * may still end silently.
	 */
	public void deleteCcmsOperationalProfile(Long pkID) throws CoreException{
		boolean successful = false;
		
		int count = 0;
		while(count <= 2 && !successful) {
			try {
				interfaceProxy.deleteCcmsOperationalProfile(pkID);
				successful = true;
			} catch (Exception e) {				
				String errorMessage = Messages.getString("net.fenvinex.spikeclient.webservices.wsproxy.deleteCcmsOperationalProfile.error"); //$NON-NLS-1$
				handleException(errorMessage, e, count, true);
			}
			count++;
		}
		
		return;
	}
	
	/**
	 * Paging arguments are forwarded unchanged, as in getCcmsCcbApprovalIsCases.
	 */
	public List<CcmsOperationalProfileTO> getCcmsCcbApprovalOperationalProfiles(Long ccbApprovalPkID, Integer startRow, Integer numberOfRows, Boolean sortDescending) throws CoreException{
		List<CcmsOperationalProfileTO> result = null;
		boolean successful = false;
		
		int count = 0;
		while(count <= 2 && !successful) {
			try {
				result = interfaceProxy.getCcmsCcbApprovalOperationalProfiles(ccbApprovalPkID, startRow, numberOfRows, sortDescending);
				successful = true;
			} catch (Exception e) {				
				String errorMessage = Messages.getString("net.fenvinex.spikeclient.webservices.wsproxy.getCcmsCcbApprovalOperationalProfiles.error"); //$NON-NLS-1$
				handleException(errorMessage, e, count, true);
			}
			count++;
		}
		
		return(result);
	}
	
	/**
	 * The returned Long is whatever the proxy returns. It stays null if every attempt fails
	 * without handleException throwing.
	 */
	public Long setCcmsOperationalProfile(CcmsOperationalProfileSetRequestTO toSave) throws CoreException{
		Long result = null;
		boolean successful = false;
		
		int count = 0;
		while(count <= 2 && !successful) {
			try {
				result = interfaceProxy.setCcmsOperationalProfile(toSave);
				successful = true;
			} catch (Exception e) {				
				String errorMessage = Messages.getString("net.fenvinex.spikeclient.webservices.wsproxy.setCcmsOperationalProfile.error"); //$NON-NLS-1$
				handleException(errorMessage, e, count, true);
			}
			count++;
		}
		
		return(result);
	}
	
	/**
	 * Takes no arguments, so each retry sends an identical request.
	 */
	public List<CcmsOperationalProfileStatusTO> getCcmsOperationalProfileStatusList() throws CoreException{
		List<CcmsOperationalProfileStatusTO> result = null;
		boolean successful = false;
		
		int count = 0;
		while(count <= 2 && !successful) {
			try {
				result = interfaceProxy.getCcmsOperationalProfileStatusList();
				successful = true;
			} catch (Exception e) {				
				String errorMessage = Messages.getString("net.fenvinex.spikeclient.webservices.wsproxy.getCcmsOperationalProfileStatusList.error"); //$NON-NLS-1$
				handleException(errorMessage, e, count, true);
			}
			count++;
		}
		
		return(result);
	}
	
	/**
	 * The argument is forwarded as given; a null is not checked here.
	 */
	public List<CcmsOperationalProfileStatusReasonTO> getCcmsOperationalProfileStatusReasons(Long operationalProfileStausPkID) throws CoreException{
		List<CcmsOperationalProfileStatusReasonTO> result = null;
		boolean successful = false;
		
		int count = 0;
		while(count <= 2 && !successful) {
			try {
				result = interfaceProxy.getCcmsOperationalProfileStatusReasons(operationalProfileStausPkID);
				successful = true;
			} catch (Exception e) {				
				String errorMessage = Messages.getString("net.fenvinex.spikeclient.webservices.wsproxy.getCcmsOperationalProfileStatusReasons.error"); //$NON-NLS-1$
				handleException(errorMessage, e, count, true);
			}
			count++;
		}
		
		return(result);
	}
	

    /*
     *  ServiceProfile
     * */	
	
	public CcmsServiceProfilePlusTO getCcmsServiceProfile(Long pkID) throws CoreException{
		CcmsServiceProfilePlusTO result = null;
		boolean successful = false;
		
		int count = 0;
		while(count <= 2 && !successful) {
			try {
				result = interfaceProxy.getCcmsServiceProfile(pkID);
				successful = true;
			} catch (Exception e) {				
				String errorMessage = Messages.getString("net.fenvinex.spikeclient.webservices.wsproxy.getCcmsServiceProfile.error"); //$NON-NLS-1$
				handleException(errorMessage, e, count, true);
			}
			count++;
		}
		
		return(result);
	}
	
	public void deleteCcmsServiceProfile(Long pkID) throws CoreException{
		boolean successful = false;
		
		int count = 0;
		while(count <= 2 && !successful) {
			try {
				interfaceProxy.deleteCcmsServiceProfile(pkID);
				successful = true;
			} catch (Exception e) {				
				String errorMessage = Messages.getString("net.fenvinex.spikeclient.webservices.wsproxy.deleteCcmsServiceProfile.error"); //$NON-NLS-1$
				handleException(errorMessage, e, count, true);
			}
			count++;
		}
		
		return;
	}
	
	/**
	 * Paging arguments are forwarded unchanged. The first argument is a ccmsServicePkID, not a
	 * ccbApprovalPkID as in the other paged lookups.
	 */
	public List<CcmsServiceProfileTO> getCcmsServiceProfiles(Long ccmsServicePkID, Integer startRow, Integer numberOfRows, Boolean sortDescending) throws CoreException{
		List<CcmsServiceProfileTO> result = null;
		boolean successful = false;
		
		int count = 0;
		while(count <= 2 && !successful) {
			try {
				result = interfaceProxy.getCcmsServiceProfiles(ccmsServicePkID, startRow, numberOfRows, sortDescending);
				successful = true;
			} catch (Exception e) {				
				String errorMessage = Messages.getString("net.fenvinex.spikeclient.webservices.wsproxy.getCcmsServiceProfiles.error"); //$NON-NLS-1$
				handleException(errorMessage, e, count, true);
			}
			count++;
		}
		
		return(result);
	}
	
	/**
	 * Re-sent on any exception, with the same request object each time.
	 */
	public Long setCcmsServiceProfile(CcmsServiceProfileSetRequestTO toSave) throws CoreException{
		Long result = null;
		boolean successful = false;
		
		int count = 0;
		while(count <= 2 && !successful) {
			try {
				result = interfaceProxy.setCcmsServiceProfile(toSave);
				successful = true;
			} catch (Exception e) {				
				String errorMessage = Messages.getString("net.fenvinex.spikeclient.webservices.wsproxy.setCcmsServiceProfile.error"); //$NON-NLS-1$
				handleException(errorMessage, e, count, true);
			}
			count++;
		}
		
		return(result);
	}
	
	/**
	 * Returns the proxy's list of strings as it is, or null after three failures that
	 * handleException does not throw on.
	 */
	public List<String> getCcmsOperationalHourDayOfWeekList() throws CoreException{
		List<String> result = null;
		boolean successful = false;
		
		int count = 0;
		while(count <= 2 && !successful) {
			try {
				result = interfaceProxy.getCcmsOperationalHourDayOfWeekList();
				successful = true;
			} catch (Exception e) {				
				String errorMessage = Messages.getString("net.fenvinex.spikeclient.webservices.wsproxy.getCcmsOperationalHourDayOfWeekList.error"); //$NON-NLS-1$
				handleException(errorMessage, e, count, true);
			}
			count++;
		}
		
		return(result);
	}

	/*
	 *  Operational Profile
	 * */		
	public CcmsOperationalProfileSetRequestTO getCcmsCcbApprovalRecommendedOperationalProfile(Long ccbApprovalPkID) throws CoreException {
		// The result has the same type setCcmsOperationalProfile accepts, so it can be passed
		// there directly.
		CcmsOperationalProfileSetRequestTO result = null;
		boolean successful = false;
		
		int count = 0;
		while(count <= 2 && !successful) {
			try {
				result = interfaceProxy.getCcmsCcbApprovalRecommendedOperationalProfile(ccbApprovalPkID);
				successful = true;
			} catch (Exception e) {				
				String errorMessage = Messages.getString("net.fenvinex.spikeclient.webservices.wsproxy.getCcmsCcbApprovalRecommendedOperationalProfile.error"); //$NON-NLS-1$
				handleException(errorMessage, e, count, true);
			}
			count++;
		}
		
		return(result);
	}
	
	/*
	 *  Employee
	 * */		
	public EmployeePlusTO getEmployee(Long pkID) throws CoreException{
		EmployeePlusTO result = null;
		boolean successful = false;
		
		int count = 0;
		while(count <= 2 && !successful) {
			try {
				result = interfaceProxy.getEmployee(pkID);
				successful = true;
			} catch (Exception e) {				
				String errorMessage = Messages.getString("net.fenvinex.spikeclient.webservices.wsproxy.getEmployee.error"); //$NON-NLS-1$
				handleException(errorMessage, e, count, true);
			}
			count++;
		}
		
		return(result);
	}
	
	/**
	 * Re-sent on any exception, with the same request object each time.
	 */
	public Long setEmployee(EmployeeSetRequestTO updateRequest) throws CoreException{
		Long result = null;
		boolean successful = false;
		
		int count = 0;
		while(count <= 2 && !successful) {
			try {
				result = interfaceProxy.setEmployee(updateRequest);
				successful = true;
			} catch (Exception e) {				
				String errorMessage = Messages.getString("net.fenvinex.spikeclient.webservices.wsproxy.setEmployee.error"); //$NON-NLS-1$
				handleException(errorMessage, e, count, true);
			}
			count++;
		}
		
		return(result);
	}
	
	public void deleteEmployee(Long pkID) throws CoreException{
		// Same loop as the other methods; only the declaration order differs, and that has no
		// effect.
		int count = 0;
		boolean successful = false;

		// Up to three delete attempts. After the last failure the method returns normally unless
		// handleException throws.
		while(count <= 2 && !successful) {
			try {
				interfaceProxy.deleteEmployee(pkID);
				successful = true;
			} catch (Exception e) {				
				String errorMessage = Messages.getString("net.fenvinex.spikeclient.webservices.wsproxy.deleteEmployee.error"); //$NON-NLS-1$
				handleException(errorMessage, e, count, true);
			}
			count++;
		}
		
		return;
	}
	
	/**
	 * All list lookups in this block take no arguments and follow the same three-attempt rule.
	 * Each may return null.
	 */
	public List<CcmsPersonnelHomeCarerStatusTO> getCcmsPersonnelHomeCarerStatusList() throws CoreException{
		List<CcmsPersonnelHomeCarerStatusTO> result = null;
		boolean successful = false;
		
		int count = 0;
		while(count <= 2 && !successful) {
			try {
				result = interfaceProxy.getCcmsPersonnelHomeCarerStatusList();
				successful = true;
			} catch (Exception e) {				
				String errorMessage = Messages.getString("net.fenvinex.spikeclient.webservices.wsproxy.getCcmsPersonnelHomeCarerStatusList.error"); //$NON-NLS-1$
				handleException(errorMessage, e, count, true);
			}
			count++;
	    }
		
		return(result);
	}
	
	public List<CcmsPersonnelPositionTypeTO> getCcmsPersonnelPositionTypeList() throws CoreException{
		List<CcmsPersonnelPositionTypeTO> result = null;
		boolean successful = false;
		
		int count = 0;
		while(count <= 2 && !successful) {
			try {
				result = interfaceProxy.getCcmsPersonnelPositionTypeList();
				successful = true;
			} catch (Exception e) {				
				String errorMessage = Messages.getString("net.fenvinex.spikeclient.webservices.wsproxy.getCcmsPersonnelPositionTypeList.error"); //$NON-NLS-1$
				handleException(errorMessage, e, count, true);
			}
			count++;
	    }
		
		return(result);
	}
	
	public List<CcmsPersonnelRelationshipTO> getCcmsPersonnelRelationshipList() throws CoreException{
		List<CcmsPersonnelRelationshipTO> result = null;
		boolean successful = false;
		
		int count = 0;
		while(count <= 2 && !successful) {
			try {
				result = interfaceProxy.getCcmsPersonnelRelationshipList();
				successful = true;
			} catch (Exception e) {				
				String errorMessage = Messages.getString("net.fenvinex.spikeclient.webservices.wsproxy.getCcmsPersonnelRelationshipList.error"); //$NON-NLS-1$
				handleException(errorMessage, e, count, true);
			}
			count++;
	    }
		
		return(result);
	}
	
	public List<CcmsPersonnelRoleTO> getCcmsPersonnelRoleList() throws CoreException{
		List<CcmsPersonnelRoleTO> result = null;
		boolean successful = false;
		
		int count = 0;
		while(count <= 2 && !successful) {
			try {
				result = interfaceProxy.getCcmsPersonnelRoleList();
				successful = true;
			} catch (Exception e) {				
				String errorMessage = Messages.getString("net.fenvinex.spikeclient.webservices.wsproxy.getCcmsPersonnelRoleList.error"); //$NON-NLS-1$
				handleException(errorMessage, e, count, true);
			}
			count++;
	    }
		
		return(result);
	}
	

    /*
     *  FeeSet
     * */	

	public Long setCcmsFeeSet(CcmsFeeSetSetRequestTO toSave) throws CoreException{
		// Re-sent on any exception, with the same request object each time.
		Long result = null;
		boolean successful = false;
		
		int count = 0;
		while(count <= 2 && !successful) {
			try {
				result = interfaceProxy.setCcmsFeeSet(toSave);
				successful = true;
			} catch (Exception e) {				
				String errorMessage = Messages.getString("net.fenvinex.spikeclient.webservices.wsproxy.setCcmsFeeSet.error"); //$NON-NLS-1$
				handleException(errorMessage, e, count, true);
			}
			count++;
		}
		
		return(result);
	}
	
	public CcmsFeeSetPlusTO getCcmsFeeSet(Long pkID) throws CoreException{
		CcmsFeeSetPlusTO result = null;
		boolean successful = false;
		
		int count = 0;
		while(count <= 2 && !successful) {
			try {
				result = interfaceProxy.getCcmsFeeSet(pkID);
				successful = true;
			} catch (Exception e) {				
				String errorMessage = Messages.getString("net.fenvinex.spikeclient.webservices.wsproxy.getCcmsFeeSet.error"); //$NON-NLS-1$
				handleException(errorMessage, e, count, true);
			}
			count++;
		}
		
		return(result);
	}
	
	/**
	 * Same retry rules as the other deletes, so a failure may end silently after the third
	 * attempt.
	 */
	public void deleteCcmsFeeSet(Long pkID) throws CoreException{
		boolean successful = false;
		
		int count = 0;
		while(count <= 2 && !successful) {
			try {
				interfaceProxy.deleteCcmsFeeSet(pkID);
				successful = true;
			} catch (Exception e) {				
				String errorMessage = Messages.getString("net.fenvinex.spikeclient.webservices.wsproxy.deleteCcmsFeeSet.error"); //$NON-NLS-1$
				handleException(errorMessage, e, count, true);
			}
			count++;
		}
		
		return;
	}
	
	/**
	 * Paging arguments are forwarded unchanged, as in getCcmsCcbApprovalIsCases.
	 */
	public List<CcmsFeeSetTO> getCcmsCcbApprovalFeeSets(Long ccbApprovalPkID, Integer startRow, Integer numberOfRows, Boolean sortDescending) throws CoreException{
		List<CcmsFeeSetTO> result = null;
		boolean successful = false;
		
		int count = 0;
		while(count <= 2 && !successful) {
			try {
				result = interfaceProxy.getCcmsCcbApprovalFeeSets(ccbApprovalPkID, startRow, numberOfRows, sortDescending);
				successful = true;
			} catch (Exception e) {				
				String errorMessage = Messages.getString("net.fenvinex.spikeclient.webservices.wsproxy.getCcmsCcbApprovalFeeSets.error"); //$NON-NLS-1$
				handleException(errorMessage, e, count, true);
			}
			count++;
		}
		
		return(result);
	}
	
	public List<CcmsFeeAgeGroupTO> getCcmsFeeAgeGroupList() throws CoreException{
		List<CcmsFeeAgeGroupTO> result = null;
		boolean successful = false;
		
		int count = 0;
		while(count <= 2 && !successful) {
			try {
				result = interfaceProxy.getCcmsFeeAgeGroupList();
				successful = true;
			} catch (Exception e) {				
				String errorMessage = Messages.getString("net.fenvinex.spikeclient.webservices.wsproxy.getCcmsFeeAgeGroupList.error"); //$NON-NLS-1$
				handleException(errorMessage, e, count, true);
			}
			count++;
		}
		
		return(result);
	}
	
	public List<CcmsFeeEducationalProgramTO> getCcmsFeeEducationalProgramList() throws CoreException{
		List<CcmsFeeEducationalProgramTO> result = null;
		boolean successful = false;
		
		int count = 0;
		while(count <= 2 && !successful) {
			try {
				result = interfaceProxy.getCcmsFeeEducationalProgramList();
				successful = true;
			} catch (Exception e) {				
				String errorMessage = Messages.getString("net.fenvinex.spikeclient.webservices.wsproxy.getCcmsFeeEducationalProgramList.error"); //$NON-NLS-1$
				handleException(errorMessage, e, count, true);
			}
			count++;
		}
		
		return(result);
	}
	
	public List<CcmsFeeIncursionExcursionTO> getCcmsFeeIncursionExcursionList() throws CoreException{
		List<CcmsFeeIncursionExcursionTO> result = null;
		boolean successful = false;
		
		int count = 0;
		while(count <= 2 && !successful) {
			try {
				result = interfaceProxy.getCcmsFeeIncursionExcursionList();
				successful = true;
			} catch (Exception e) {				
				String errorMessage = Messages.getString("net.fenvinex.spikeclient.webservices.wsproxy.getCcmsFeeIncursionExcursionList.error"); //$NON-NLS-1$
				handleException(errorMessage, e, count, true);
			}
			count++;
		}
		
		return(result);
	}
	
	public List<CcmsFeePeriodTO> getCcmsFeePeriodList() throws CoreException{
		List<CcmsFeePeriodTO> result = null;
		boolean successful = false;
		
		int count = 0;
		while(count <= 2 && !successful) {
			try {
				result = interfaceProxy.getCcmsFeePeriodList();
				successful = true;
			} catch (Exception e) {				
				String errorMessage = Messages.getString("net.fenvinex.spikeclient.webservices.wsproxy.getCcmsFeePeriodList.error"); //$NON-NLS-1$
				handleException(errorMessage, e, count, true);
			}
			count++;
		}
		
		return(result);
	}
	
	public List<CcmsFeeTransportServiceTO> getCcmsFeeTransportServiceList() throws CoreException{
		List<CcmsFeeTransportServiceTO> result = null;
		boolean successful = false;
		
		int count = 0;
		while(count <= 2 && !successful) {
			try {
				result = interfaceProxy.getCcmsFeeTransportServiceList();
				successful = true;
			} catch (Exception e) {				
				String errorMessage = Messages.getString("net.fenvinex.spikeclient.webservices.wsproxy.getCcmsFeeTransportServiceList.error"); //$NON-NLS-1$
				handleException(errorMessage, e, count, true);
			}
			count++;
		}
		
		return(result);
	}
	
	/**
	 * The result has the same type setCcmsFeeSet accepts, so it can be passed there directly.
	 * effectiveDate is forwarded as given, with no null check.
	 */
	public CcmsFeeSetSetRequestTO getRecommendedCcmsFeeSet(Long ccbApprovalPkID, XMLGregorianCalendar effectiveDate) throws CoreException{
		CcmsFeeSetSetRequestTO result = null;
		boolean successful = false;
		
		int count = 0;
		while(count <= 2 && !successful) {
			try {
				result = interfaceProxy.getRecommendedCcmsFeeSet(ccbApprovalPkID, effectiveDate);
				successful = true;
			} catch (Exception e) {				
				String errorMessage = Messages.getString("net.fenvinex.spikeclient.webservices.wsproxy.getRecommendedCcmsFeeSet.error"); //$NON-NLS-1$
				handleException(errorMessage, e, count, true);
			}
			count++;
		}
		
		return(result);
	}
	
	public List<CcmsFeeInclusionTO> getCcmsFeeInclusionList() throws CoreException{
		List<CcmsFeeInclusionTO> result = null;
		boolean successful = false;
		
		int count = 0;
		while(count <= 2 && !successful) {
			try {
				result = interfaceProxy.getCcmsFeeInclusionList();
				successful = true;
			} catch (Exception e) {				
				String errorMessage = Messages.getString("net.fenvinex.spikeclient.webservices.wsproxy.getCcmsFeeInclusionList.error"); //$NON-NLS-1$
				handleException(errorMessage, e, count, true);
			}
			count++;
		}
		
		return(result);
	}
	
	/**
	 * Returns the proxy's list of strings as it is, or null after three failures that
	 * handleException does not throw on.
	 */
	public List<String> getSuggestedEmployeeQualifications() throws CoreException {
		List<String> result = null;
		boolean successful = false;
		
		int count = 0;
		while(count <= 2 && !successful) {
			try {
				result = interfaceProxy.getSuggestedEmployeeQualifications();
				successful = true;
			} catch (Exception e) {				
				String errorMessage = Messages.getString("net.fenvinex.spikeclient.webservices.wsproxy.getSuggestedEmployeeQualifications.error"); //$NON-NLS-1$
				handleException(errorMessage, e, count, true);
			}
			count++;
		}
		
		return(result);	
	}

}
