/*
 * A command handler that enables and runs the backup action only when the server reports backups
 * as turned on. Both isEnabled and execute ask the server again through the web service client, so
 * each check costs a remote call.
 */
package net.fenvinex.spikeclient.core.actions;

import java.util.List;

import net.fenvinex.spike.spikeclient.jaxws.NameValuePairTO;
import net.fenvinex.spike.spikeclient.jaxws.ServerInfoTO;
import net.fenvinex.spikeclient.webservices.Activator;
import net.fenvinex.spikeclient.webservices.SpikeWSClient;

import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;

public class BackupHandler extends AbstractHandler
{
   public boolean isEnabled()
   {
      return backupsEnabled();
   }

   public Object execute(ExecutionEvent event) throws ExecutionException
   {
      // Checked again at execution time, so a setting changed on the server since enablement is
      // respected.
      if (backupsEnabled())
      {
         BackupAction backupSpike = new BackupAction();
         backupSpike.run();
      }
      return null;
   }

   private boolean backupsEnabled()
   {
      boolean returnValue = false;
      SpikeWSClient wsClient = Activator.getDefault().getClient();
      ServerInfoTO serverInfo = wsClient.getServerInfo();
      if (serverInfo != null)
      {
         List<NameValuePairTO> serverProperties = serverInfo.getSystemProperties();
         for (NameValuePairTO nameValuePair : serverProperties)
         {
            // The first property named PerformBackups decides the result. Its value counts as on
            // only when it reads true, in any letter case. A missing property or null server info
            // leaves backups disabled.
            if (nameValuePair.getName().equals("PerformBackups"))
            {
               returnValue = nameValuePair.getValue().equalsIgnoreCase("true");
               break;
            }
         }
      }
      return returnValue;
   }

}
