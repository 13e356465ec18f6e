package net.fenvinex.spikeclient.core.wizards;

import java.util.List;

import net.fenvinex.common.ui.wizards.IWizardListener;
import net.fenvinex.common.ui.wizards.ListenerWizard;
import net.fenvinex.common.ui.wizards.ListenerWizardPage;
import net.fenvinex.spike.spikeclient.jaxws.EmployeeQualificationTO;
import net.fenvinex.spike.spikeclient.jaxws.EmployeeTO;
import net.fenvinex.spikeclient.core.Messages;

import org.eclipse.core.runtime.CoreException;

/**
 * A single EmployeeQualificationsPage edits the employee and the employee's qualifications. The
 * listener copies the results back into this wizard when the page is saved.
 */
public class EmployeeEditWizard extends ListenerWizard {

	private EmployeeTO employee;
	private List<EmployeeQualificationTO> employeeQualifications;
	
	EmployeeQualificationsPage employeeQualificationsPage;
	String errorMessage;							//message for validation errors in the metadata provided on previous pages
	String title;

	public EmployeeEditWizard() {
		super();
		setNeedsProgressMonitor( true );
		// The listener is registered in the constructor so that saves from the page created later
		// in addPages are caught.
		IWizardListener listener = new WizardListener();
		addListener( listener );
	}
	
	/* (non-Javadoc)
	 * @see org.eclipse.jface.wizard.Wizard#addPages()
	 */
	@Override
	public void addPages() {
		
		super.addPages();
		
		try {
			
			// A null employee is replaced with a new EmployeeTO, so the page never receives a null
			// employee. The qualifications are passed on as given, null included.
			if (employee == null) {
				employee = new EmployeeTO();
			}
			
			// errorMessage is read once, when the page is built. setErrorMessage must come before
			// addPages to reach the page.
			employeeQualificationsPage = new EmployeeQualificationsPage( Messages.getString( "net.fenvinex.spikeclient.core.wizard.page.employeeQualificationsPage" ),
					   													Messages.getString( "net.fenvinex.spikeclient.core.wizard.page.employeeQualificationsPage.title" ),
					   													Messages.getString( "net.fenvinex.spikeclient.core.wizard.page.employeeQualificationsPage.description" ), errorMessage );
			
			employeeQualificationsPage.setEmployee( employee );
			employeeQualificationsPage.setEmployeeQualifications( employeeQualifications );
			addPage( employeeQualificationsPage );
		}
		catch (CoreException ce) {
			// If the exception comes before addPage, the page is not added, and
			// employeeQualificationsPage may still reference it.
			System.out.println( ce.getMessage() );
			performCancel();
		}
	}
	

	/********************************************************************************************************/
	/********************************************************************************************************/
	/********************************************************************************************************/
	/*                                                                                                      */
	/*		getters and setters                                                                             */
	/*                                                                                                      */
	/********************************************************************************************************/
	/********************************************************************************************************/
	/********************************************************************************************************/

	public EmployeeTO getEmployee() {
		return employee;
	}

	public void setEmployee(EmployeeTO employee) {
		this.employee = employee;
	}

	public List<EmployeeQualificationTO> getEmployeeQualifications() {
		return employeeQualifications;
	}

	public void setEmployeeQualifications(List<EmployeeQualificationTO> employeeQualifications) {
		this.employeeQualifications = employeeQualifications;
	}

	public void setErrorMessage(String errorMessage) {
		this.errorMessage = errorMessage;
	}
	

	public void setTitle(String title) {
		this.title = title;
	}

	public boolean canFinish() {
		
		//this is now hitting the required field validation on the pages themselves
		boolean canFinish = true;
		
		// employeeQualificationsPage is created in addPages, so canFinish must not be called
		// before addPages.
		canFinish = canFinish && employeeQualificationsPage.isPageComplete();

		return canFinish;
	}

	/* (non-Javadoc)
	 * @see org.eclipse.jface.wizard.Wizard#performFinish()
	 */
	@Override
	public boolean performFinish() {
		// The superclass result is ignored, and true is always returned.
		super.performFinish();
		return true;
	}
	
	
	/********************************************************************************************************/
	/********************************************************************************************************/
	/********************************************************************************************************/
	/*                                                                                                      */
	/*		private sub classes for interfaces handling pages events                                        */
	/*                                                                                                      */
	/********************************************************************************************************/
	/********************************************************************************************************/
	/********************************************************************************************************/

	//interface implemented within the wizard to control the related pages' pre-refresh and post-save events
	private class WizardListener implements IWizardListener {
		/**
		 * Callback notifying this listener that a wizard needs to be refreshed. This call is made just prior to the wizard page being drawn and displayed to the user.
		 * In a given wizard, there may or may not be dependencies between the wizard pages. If those dependencies are unknown, the calling class may elect to fire a refresh on every wizard page,
		 * starting with the first. In scenarios where those dependencies are known, the caller may elect to only fire refresh on specific wizard pages.
		 * @param wizardPage The ListenerWizardPage that is about to be drawn and displayed to the user.
		 */
		public void refresh(ListenerWizardPage wizardPage) {
				//there is no pre refresh processing required by the wizard for this situation, this listener made just in case only
		}

		/**
		 * Callback notifying this listener to save the content of a wizard page.
		 * The calling class is free to call this method anytime user input is completed and may elect to launch as a background process or do it synchronously.
		 * @param wizardPage The ListenerWizardPage that is to be saved.
		 */
		public void save(ListenerWizardPage wizardPage) {	
			System.out.println( this.getClass().getSimpleName() + " - " + wizardPage.toString() + " - post save" );
			// The check is by identity, so only saves from the page built in addPages change the
			// wizard's fields.
			if (wizardPage == employeeQualificationsPage) {
				
				//copy the employee and qualifications of the page back to the wizard
				employee = employeeQualificationsPage.getEmployee();
				// Both fields are replaced by what the page returns. After a save, the getters
				// give the page's values instead of the ones set before addPages.
				employeeQualifications = employeeQualificationsPage.getEmployeeQualifications();

			}
		}
	}
}
