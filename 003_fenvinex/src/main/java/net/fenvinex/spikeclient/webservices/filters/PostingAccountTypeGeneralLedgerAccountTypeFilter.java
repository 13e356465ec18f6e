/*
 * Narrows posting account types to those linked to one general ledger account type. An element is
 * either a type ID, looked up in this filter's own map, or a type object. If no ledger type is
 * set, everything passes. Once one is set, an ID missing from the map is hidden, so callers fill
 * the map before filtering by ID.
 */
package net.fenvinex.spikeclient.webservices.filters;

import java.util.HashMap;
import java.util.Map;

import net.fenvinex.spike.spikeclient.jaxws.PostingAccountTypeTO;

import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerFilter;

public class PostingAccountTypeGeneralLedgerAccountTypeFilter extends ViewerFilter {
	private Long generalLedgerAccountTypeId = null;
	/**
	 * Filled only by callers through getPostingAccountTypeMap; the filter never loads it itself.
	 */
	private final Map<Long, PostingAccountTypeTO> postingAccountTypeMap = new HashMap<Long, PostingAccountTypeTO>();
	
	@Override
	public boolean select(Viewer viewer, Object parentElement, Object element) {
		
		boolean returnValue = false;

		PostingAccountTypeTO postingAccountType = null;
		if(element instanceof Long) {
			Long postingAccountTypeId = (Long) element;
			postingAccountType = postingAccountTypeMap.get(postingAccountTypeId);
		} else if (element instanceof  PostingAccountTypeTO) {
			postingAccountType = (PostingAccountTypeTO) element;
		} 
		
		// The ledger type IDs are compared with equals, so two distinct Long objects with the same
		// value match.
		if(generalLedgerAccountTypeId == null
				|| (postingAccountType != null 
					&& postingAccountType.getGeneralLedgerAccountTypeId().equals(generalLedgerAccountTypeId))) {
			returnValue = true;
		}


		return returnValue;
	}

	public void setGeneralLedgerAccountTypeId(Long generalLedgerAccountTypeId) {
		this.generalLedgerAccountTypeId = generalLedgerAccountTypeId;	
	}
	
	public Map<Long, PostingAccountTypeTO> getPostingAccountTypeMap() {
		return postingAccountTypeMap;
	}


}
