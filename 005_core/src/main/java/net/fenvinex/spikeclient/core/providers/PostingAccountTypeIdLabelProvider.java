/*
 * Shows the posting account type name for a Long id element in a JFace viewer. It uses a map from
 * the constructor that setPostingAccountTypeMap may swap later.
 */
package net.fenvinex.spikeclient.core.providers;

import java.util.Map;

import net.fenvinex.spike.spikeclient.jaxws.PostingAccountTypeTO;

import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.swt.graphics.Image;

public class PostingAccountTypeIdLabelProvider extends LabelProvider {

	private Map<Long,PostingAccountTypeTO> postingAccountTypeMap;

	public PostingAccountTypeIdLabelProvider(
			Map<Long, PostingAccountTypeTO> postingAccountTypes) {
		this.postingAccountTypeMap = postingAccountTypes;
	}

	@Override
	public Image getImage(Object element) {
		return null;
	}

	@Override
	public String getText(Object element) {
		String returnValue = "";
		// A null map, a non-Long element (null included) or an unknown id gives the empty string.
		// A type that is found has its getName returned unchanged.
		if ((postingAccountTypeMap != null ) && (element instanceof Long)) {
			PostingAccountTypeTO postingAccountType = postingAccountTypeMap.get(element);
			if (postingAccountType != null ) {
				returnValue = postingAccountType.getName();
			}
		}
		return returnValue;
	}
	
	public void setPostingAccountTypeMap( Map<Long,PostingAccountTypeTO> pat) {
		this.postingAccountTypeMap = pat;
	}
}
