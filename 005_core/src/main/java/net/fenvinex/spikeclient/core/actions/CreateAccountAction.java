/*
 * Creates an account through a wizard, using the three hooks of RepeatableAction. preRepeatableRun
 * builds a CreateAccountPlusTO template with the signed-in user's administration unit, today's
 * opening date, an empty account holder and three blank child entries. repeatableRun shows that
 * template in a NewAccountWizard, sends the finished object to the server and records OK or CANCEL
 * in the status adapter. postRepeatableRun opens the new account in an editor when the status is
 * OK. The fields carry the template and the new account id between the hooks.
 */
package net.fenvinex.spikeclient.core.actions;

import java.util.Calendar;

import net.fenvinex.common.ui.StatusUtil;
import net.fenvinex.common.ui.actions.RepeatableAction;
import net.fenvinex.spike.spikeclient.jaxws.AccountTO;
import net.fenvinex.spike.spikeclient.jaxws.ChildRelationshipTO;
import net.fenvinex.spike.spikeclient.jaxws.ChildTO;
import net.fenvinex.spike.spikeclient.jaxws.CreateAccountPlusChildTO;
import net.fenvinex.spike.spikeclient.jaxws.CreateAccountPlusTO;
import net.fenvinex.spike.spikeclient.jaxws.PersonTO;
import net.fenvinex.spike.spikeclient.jaxws.UserAccountTO;
import net.fenvinex.spikeclient.CommonUtil;
import net.fenvinex.spikeclient.core.Messages;
import net.fenvinex.spikeclient.core.editors.AccountEditor;
import net.fenvinex.spikeclient.core.editors.AccountEditorInput;
import net.fenvinex.spikeclient.core.wizards.NewAccountWizard;
import net.fenvinex.spikeclient.webservices.Activator;
import net.fenvinex.spikeclient.webservices.SpikeWSClient;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.jface.window.Window;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.PlatformUI;

/**
 * <p>
 * Action to create an account.
 * </p>
 * 
 */
@SuppressWarnings("nls")
public class CreateAccountAction extends RepeatableAction
{
   /**
    * Only checked for null in repeatableRun. The AccountTO actually sent to the server is the
    * separate one built in preRepeatableRun and stored in accountPlus.
    */
   AccountTO account;
   CreateAccountPlusTO accountPlus;
   /**
    * Set only after a successful createAccountPlus call; postRepeatableRun reads it to open the
    * editor.
    */
   Long accountId;
   
   public CreateAccountAction()
   {
      super(Messages.getString("net.fenvinex.spikeclient.core.actions.createAccountAction"));
      setErrorMessage(Messages.getString("net.fenvinex.spikeclient.core.actions.createAccountAction.error"));
   }

   protected void preRepeatableRun(IStatus status)
   {
      account = new AccountTO();
      SpikeWSClient wsClient = Activator.getDefault().getClient();
      // The authenticated user's administration unit becomes the default for the new account.
      UserAccountTO userAccount = wsClient.getServerInfo().getAuthenticatedUser();
      AccountTO account = new AccountTO();
      
      account.setAdministrationUnitId(userAccount.getAdministrationUnitId());
      account.setOpenedDate(CommonUtil.toXmlCalendar(Calendar.getInstance()));
      PersonTO person = new PersonTO(); 
      accountPlus = new CreateAccountPlusTO();
      accountPlus.setAccount(account);
      accountPlus.setAccountHolder(person);
      // Prepares three empty child slots for the wizard, each with relationship type id 3 preset.
      for (int i=0;i<3;i++) {
         ChildTO child = new ChildTO();
         ChildRelationshipTO relationship = new ChildRelationshipTO();
         relationship.setRelationshipTypeId((long)3);
         CreateAccountPlusChildTO accountChild = new CreateAccountPlusChildTO();
         accountChild.setChild(child);
         accountChild.setRelationship(relationship);
         accountPlus.getChildren().add(accountChild);
      }
      
   }

   protected void repeatableRun(IStatus status) throws Exception
   {
      showDialogOnError(true);
      // Skips the wizard when the template is missing or the incoming status is CANCEL.
      if ((account == null || accountPlus == null || status.getSeverity() == IStatus.CANCEL) == false)
      {
         String dialogErrorMessage = null;
         // After an ERROR, the wizard reopens with the error text, plus the exception message when
         // there is one; for example, error text E and exception message timeout give E, timeout.
         if (status.getSeverity() == IStatus.ERROR)
         {
            String errorMessage = getErrorMessage();
            String reason = status.getException() == null ? "" : ", " + status.getException().getMessage();
            dialogErrorMessage = errorMessage + reason;
         }
         NewAccountWizard newAccountWizard = new NewAccountWizard();
         newAccountWizard.setAccountPlusTO(accountPlus);
         newAccountWizard.setErrorMessage(dialogErrorMessage);
         WizardDialog wizardDialog = new WizardDialog(Display.getCurrent().getActiveShell(), newAccountWizard);
         wizardDialog.create();
         // showDialogOnError is switched off only after the user confirms, just before the web
         // call. If createAccountPlus throws, the status adapter is not set here.
         if (wizardDialog.open() == Window.OK) {
            showDialogOnError(false);
            SpikeWSClient webserviceClient = Activator.getDefault().getClient();
            // The object is taken back from the wizard, so the user's edits in the wizard are what
            // gets sent.
            accountPlus = newAccountWizard.getAccountPlusTO();
            accountId = webserviceClient.createAccountPlus(accountPlus);
            getStatusAdapter().setStatus(Status.OK_STATUS);
         } else {
            getStatusAdapter().setStatus(Status.CANCEL_STATUS);
         }
      }
   }

   protected void postRepeatableRun(IStatus status)
   {
      // Only an OK status, as set after a successful create, opens the editor; null, CANCEL and
      // ERROR do nothing.
      if (status == null || status.getSeverity() != IStatus.OK)
      {
         // Do nothing
      }
      else
      {
         try
         {
            IWorkbenchPage page = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage();
            page.openEditor(new AccountEditorInput(accountId), AccountEditor.class.getName());
            // Recording the location lets the navigation history return to the new account's
            // editor.
            page.getNavigationHistory().markLocation(page.getActiveEditor());
         }
         catch (CoreException ce)
         {
            // A failure to open the editor is reported with the action's error message, even
            // though the account has already been created by then.
            StatusUtil.handleException(getErrorMessage(), ce);
         }
      }
   }

}
