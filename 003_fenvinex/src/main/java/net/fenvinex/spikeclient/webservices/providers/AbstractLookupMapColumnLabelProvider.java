/*
 * Turns an element into a column label and image: getLookupKey gives a key, the replaceable map
 * gives a value, and getValueText or getValueImage renders that value. With no map, a null key or
 * no entry, the text is the empty string and the image is null.
 */
package net.fenvinex.spikeclient.webservices.providers;

import java.util.Map;

import org.eclipse.jface.viewers.ColumnLabelProvider;
import org.eclipse.swt.graphics.Image;

public abstract class AbstractLookupMapColumnLabelProvider<K, V>
		extends
		ColumnLabelProvider
{

	private Map<K, V>	map;

	public AbstractLookupMapColumnLabelProvider()
	{

	}

	public AbstractLookupMapColumnLabelProvider(Map<K, V> map)
	{

		this.map = map;

	}

	@Override
	public Image getImage(Object element)
	{

		Image image = null;

		if (map != null)
		{

			K key = getLookupKey(element);

			// A null key skips the lookup, so a map that rejects null keys is never asked for one.
			V value = key != null && map != null ? map.get(key) : null;

			if (value != null)
			{

				image = getValueImage(value);

			}

		}

		return image;

	}

	@Override
	public String getText(Object element)
	{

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

	protected abstract Image getValueImage(V value);

	public void setLookupMap(Map<K, V> lookupMap)
	{

		this.map = lookupMap;

	}

}
