/*
 * Resolves Integer keys to strings through the map held by AbstractLookupMapLabelProvider.
 */
package net.fenvinex.spikeclient.webservices.providers;

import java.util.Map;

public class IntegerIdLabelProvider extends AbstractLookupMapLabelProvider<Integer, String> {
	
	public IntegerIdLabelProvider() {}
	
	/**
	 * Constructor 
	 * @param map Map<Integer, String>
	 * 
	 */
	public IntegerIdLabelProvider(Map<Integer, String> map) { super(map); }
	
	/**
	 * Anything that is not an Integer, null included, becomes a null key.
	 */
	@Override protected Integer getLookupKey(Object element) { return (element instanceof Integer ? (Integer)element : null); }
	
	/**
	 * The mapped string is shown exactly as stored.
	 */
	@Override protected String getValueText(String value) { return value; }
}
