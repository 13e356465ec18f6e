/*
 * Limits a JFace viewer to accounts in chosen administration units. setReportParameters turns each
 * "admin_unit_id" parameter into a set of unit ids once, and select checks each account's unit
 * against that set, resolving Long elements through the map given to setAccountMap.
 */
package net.fenvinex.spikeclient.reporting.filters;

import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.fenvinex.spike.spikeclient.jaxws.NameValuePairTO;
import net.fenvinex.spikeclient.webservices.toimpl.SimpleAccountTOImpl;

import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerFilter;

public class AccountAdminUnitFilter extends ViewerFilter {

	private List<NameValuePairTO> reportParameters;
	private Map<Long, SimpleAccountTOImpl> accountMap;
	
	private Set<Long> administrationUnitIds;
	
	public AccountAdminUnitFilter() {

	}

	@Override
	public boolean select(Viewer viewer, Object parentElement, Object element) {
		
		boolean returnValue = false;

		SimpleAccountTOImpl account = null;
		if ( element instanceof Long ) {
			Long accountId = (Long) element; 
			account = (accountMap == null ? null : accountMap.get(accountId));
		}
		else if ( element instanceof SimpleAccountTOImpl ) {
			account = (SimpleAccountTOImpl) element;
		}
		if ( account != null && account.getAdministrationUnitId() != null && reportParameters != null &&
				(administrationUnitIds == null || administrationUnitIds.isEmpty() || 
				administrationUnitIds.contains(account.getAdministrationUnitId())) ) {
			returnValue = true;
		}

		return returnValue;
	}

	public void setReportParameters(List<NameValuePairTO> reportParameters) {
		this.reportParameters = reportParameters;
		administrationUnitIds = new HashSet<Long>();
		if ( this.reportParameters != null ) {
			for ( NameValuePairTO reportParameter : reportParameters ) {
				if ( "admin_unit_id".equals(reportParameter.getName()) &&
						 reportParameter.getValue() != null ) {
					// Values that are not whole numbers are skipped without notice.
					try {
						Long administrationUnitId = Long.valueOf(reportParameter.getValue());
						administrationUnitIds.add(administrationUnitId);
					}
					catch ( NumberFormatException nfe) {
					}
				}
			}
		}
	}

	public void setAccountMap(Map<Long,SimpleAccountTOImpl> accountMap) {
		this.accountMap = accountMap;
	}

}
