/*
 * Does the same key lookup as the column variant, but for plain viewers: getLookupKey turns the
 * element into a key, the map gives a value, and getValueText supplies its text. No image is ever
 * produced.
 */
package net.fenvinex.spikeclient.webservices.providers;

import java.util.Map;

import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.swt.graphics.Image;

public abstract class AbstractLookupMapLabelProvider<K, V>
		extends
		LabelProvider
{

	private Map<K, V>	map;

	public AbstractLookupMapLabelProvider()
	{

	}

	public AbstractLookupMapLabelProvider(Map<K, V> map)
	{

		this.map = map;

	}

	@Override
	public Image getImage(Object element)
	{

		return null;

	}

	@Override
	public String getText(Object element)
	{

		// The empty string stays the result when the map is unset, the key is null, no entry
		// matches or the subclass returns null text.
		String text = "";

		if (map != null)
		{

			K key = getLookupKey(element);

			V value = key != null && map != null ? map.get(key) : null;

			if (value != null)
			{

				String valueText = getValueText(value);

				if (valueText != null)
				{

					text = valueText;

				}

			}

		}

		return text;

	}

	protected abstract K getLookupKey(Object element);

	protected abstract String getValueText(V value);

	public void setLookupMap(Map<K, V> lookupMap)
	{

		this.map = lookupMap;

	}

}
