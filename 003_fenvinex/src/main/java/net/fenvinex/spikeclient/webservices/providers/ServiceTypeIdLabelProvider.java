/*
 * Maps String service-type ids to the names of their ServiceTypeTO entries through
 * AbstractLookupMapLabelProvider.
 */
package net.fenvinex.spikeclient.webservices.providers;

import java.util.Map;

import net.fenvinex.spike.spikeclient.jaxws.ServiceTypeTO;

public class ServiceTypeIdLabelProvider extends AbstractLookupMapLabelProvider<String, ServiceTypeTO> {
	
	public ServiceTypeIdLabelProvider() {}
	
	/**
	 * Constructor 
	 * @param map Map<String, ServiceTypeTO>
	 * 
	 */
	public ServiceTypeIdLabelProvider(Map<String, ServiceTypeTO> map) { super(map); }
	
	/**
	 * A null or non-String element becomes a null key.
	 */
	@Override protected String getLookupKey(Object element) { return (element instanceof String ? (String)element : null); }
	
	/**
	 * Dereferences value, so it needs a non-null ServiceTypeTO.
	 */
	@Override protected String getValueText(ServiceTypeTO value) { return value.getName(); }
}
