/*
 * Labels a Long account id with the account's name from a lookup map, which can be passed to the
 * constructor or set later when the no-argument constructor is used. A missing map, a non-Long
 * element or an unknown id yields an empty string.
 */
package net.fenvinex.spikeclient.webservices.providers;

import java.util.Map;

import net.fenvinex.spikeclient.webservices.toimpl.SimpleAccountTOImpl;

import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.swt.graphics.Image;

public class AccountIdLabelProvider
extends
LabelProvider
{

	/**
	 * Stays null until set when the no-argument constructor is used, so every label is empty until
	 * then.
	 */
	private Map<Long, SimpleAccountTOImpl>	accountsMap;

	public AccountIdLabelProvider(Map<Long, SimpleAccountTOImpl> accountsMap)
	{

		this.accountsMap = accountsMap;

	}

	public AccountIdLabelProvider()
	{

	}

	@Override

	public Image getImage(Object element)
	{

		return null;

	}

	@Override

	public String getText(Object element)
	{

		String returnValue = "";

		if (accountsMap != null)
		{

			if (element != null)
			{

				if (element instanceof Long)
				{

					SimpleAccountTOImpl account = accountsMap.get(element);

					if (account != null)
					{

						returnValue = account.getName();

					}

				}

			}

		}

		return returnValue;

	}

	public void setAccountsMap(Map<Long, SimpleAccountTOImpl> accountsMap)
	{

		this.accountsMap = accountsMap;

	}

}
