/*
 * A command handler that runs a fresh CreateAccountAction on each execution, so no template or
 * account id carries over from one run to the next.
 */
package net.fenvinex.spikeclient.core.actions;

import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;

public class CreateAccountHandler extends AbstractHandler
{
   public Object execute(ExecutionEvent event) throws ExecutionException
   {
      CreateAccountAction createAccount = new CreateAccountAction();
      createAccount.run();
      return null;
   }
}
