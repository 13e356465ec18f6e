/*
 * Filters groups by administration unit like the account filter, but rereads the stored parameter
 * list on every select call instead of caching parsed ids, so later edits to that same list take
 * effect on the next refresh.
 */
package net.fenvinex.spikeclient.reporting.filters;

import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.fenvinex.spike.spikeclient.jaxws.NameValuePairTO;
import net.fenvinex.spikeclient.webservices.toimpl.SimpleGroupTOImpl;

import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerFilter;

public class GroupAdminUnitFilter extends ViewerFilter {

	private List<NameValuePairTO> reportParameters;
	private Map<Long, SimpleGroupTOImpl> groupMap;
	
	public GroupAdminUnitFilter() {

	}

	@Override
	public boolean select(Viewer viewer, Object parentElement, Object element) {
		
		boolean returnValue = false;

		SimpleGroupTOImpl group = null;
		if ( element instanceof Long ) {
			Long groupId = (Long) element; 
			group = (groupMap == null ? null : groupMap.get(groupId));
		}
		else if ( element instanceof SimpleGroupTOImpl ) {
			group = (SimpleGroupTOImpl) element;
		}
		// A group passes only when it resolves, has a unit and parameters were set; the unit ids
		// are then parsed from each exactly named "admin_unit_id" entry.
		if ( group != null && group.getAdministrationUnitId() != null && reportParameters != null ) {
			Set<Long> administrationUnitIds = new HashSet<Long>();
			for ( NameValuePairTO reportParameter : reportParameters ) {
				if ( "admin_unit_id".equals(reportParameter.getName()) &&
						 reportParameter.getValue() != null ) {
					try {
						Long administrationUnitId = Long.valueOf(reportParameter.getValue());
						administrationUnitIds.add(administrationUnitId);
					}
					catch ( NumberFormatException nfe) {
					}
				}
			}
			// An empty set, from no such parameter or only unparseable values, lets any unit
			// through; ids {3} keep only groups in unit 3.
			if ( administrationUnitIds.isEmpty() || administrationUnitIds.contains(group.getAdministrationUnitId()) ) {
				returnValue = true;
			}
		}

		return returnValue;
	}

	public void setReportParameters(List<NameValuePairTO> reportParameters) {
		this.reportParameters = reportParameters;
	}

	public void setGroupMap(Map<Long, SimpleGroupTOImpl> groupMap) {
		this.groupMap = groupMap;
	}

}
