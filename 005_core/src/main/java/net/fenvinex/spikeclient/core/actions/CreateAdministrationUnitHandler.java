/*
 * Command handler that builds a new CreateAdministrationUnitAction on each execution, runs it, and
 * returns null.
 */
package net.fenvinex.spikeclient.core.actions;

import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.jface.action.Action;

public class CreateAdministrationUnitHandler extends AbstractHandler
{
	public Object execute(ExecutionEvent event) throws ExecutionException
	{
		Action createAdministrationUnitAction = new CreateAdministrationUnitAction();
		createAdministrationUnitAction.run();
		return null;
	}
}
