/*
 * Command handler that builds a new help desk support request action on each execution, runs it at
 * once and always returns null.
 */
package net.fenvinex.spikeclient.core.actions;

import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;

public class CreateSpikeHelpDeskSupportRequestHandler extends AbstractHandler {
	@Override
	public Object execute(ExecutionEvent event) throws ExecutionException {
		CreateSpikeHelpDeskSupportRequestAction createSupportRequestAction = new CreateSpikeHelpDeskSupportRequestAction();
		createSupportRequestAction.run();
		
		return null;
	}
}
