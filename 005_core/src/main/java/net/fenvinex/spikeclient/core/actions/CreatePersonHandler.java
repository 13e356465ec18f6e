/*
 * Command handler that creates and runs a fresh CreatePersonAction on each execution and always
 * returns null.
 */
package net.fenvinex.spikeclient.core.actions;

import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;

public class CreatePersonHandler extends AbstractHandler
{
	public Object execute(ExecutionEvent event) throws ExecutionException
	{
		CreatePersonAction createPerson = new CreatePersonAction();
		createPerson.run();
		return null;
	}
}
