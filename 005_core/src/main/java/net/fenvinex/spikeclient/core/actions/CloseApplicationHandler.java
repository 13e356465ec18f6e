/*
 * A command handler that shuts down the whole workbench from the active window.
 */
package net.fenvinex.spikeclient.core.actions;

import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.handlers.HandlerUtil;

public class CloseApplicationHandler extends AbstractHandler
{

   public Object execute(ExecutionEvent event) throws ExecutionException
   {
      // The Checked variant throws ExecutionException when there is no active window, so the
      // command fails rather than hitting a null.
      IWorkbenchWindow window = HandlerUtil.getActiveWorkbenchWindowChecked(event);
      window.getWorkbench().close();
      return null;
   }
}
