/*
 * Command handler that creates and runs a fresh CreateChildAction on each execution and always
 * returns null.
 */
package net.fenvinex.spikeclient.core.actions;

import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;

public class CreateChildHandler extends AbstractHandler
{
	public Object execute(ExecutionEvent event) throws ExecutionException
	{
		CreateChildAction createChild = new CreateChildAction();
		createChild.run();
		return null;
	}

}
