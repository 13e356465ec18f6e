/*
 * Runs a two-page wizard, policy details then policy rules, over one BookingRequestPolicyTO that
 * both pages receive. Before addPages, callers may set the object, a title for the first page,
 * group and charge lock flags, and an error message. Finishing is allowed only when the details
 * page is complete and the shared object passes a set of field checks. The second page is
 * therefore judged through the values it has written into that object.
 */
package net.fenvinex.spikeclient.core.wizards;

import net.fenvinex.common.ui.wizards.IWizardListener;
import net.fenvinex.common.ui.wizards.ListenerWizard;
import net.fenvinex.common.ui.wizards.ListenerWizardPage;
import net.fenvinex.spike.spikeclient.jaxws.BookingRequestPolicyTO;
import net.fenvinex.spikeclient.core.Messages;

import org.eclipse.core.runtime.CoreException;

public class BookingRequestPolicyEditWizard extends ListenerWizard {
	
	private BookingRequestPolicyTO bookingRequestPolicy;
	
	/**
	 * Both lock flags are passed to the details page only.
	 */
	private boolean lockGroup=false;
	private boolean lockCharge=false;
	
	BookingRequestPolicyDetailsPage bookingRequestPolicyDetailsPage;
	BookingRequestPolicyPage bookingRequestPolicyPage;

	String errorMessage;
	
	String title;
		
	public BookingRequestPolicyEditWizard() {
		super();
		setNeedsProgressMonitor(true);
		IWizardListener listener = new WizardListener();
		this.addListener(listener);
	}

	public void addPages() {
		super.addPages();
		try {
			// A new empty policy is used when the caller supplied none.
			if(bookingRequestPolicy==null){
				bookingRequestPolicy = new BookingRequestPolicyTO();
			}
						
			// A caller-set title replaces the default title of the first page only. The page name,
			// the message and the second page's labels all come from Messages.
			bookingRequestPolicyDetailsPage = new BookingRequestPolicyDetailsPage(Messages.getString("net.fenvinex.spikeclient.core.wizard.page.bookingRequestPolicyDetailsPage"), title==null?Messages.getString("net.fenvinex.spikeclient.core.wizard.page.bookingRequestPolicyDetailsPage.title"):title, Messages.getString("net.fenvinex.spikeclient.core.wizard.page.bookingRequestPolicyDetailsPage.description"), errorMessage);
			bookingRequestPolicyDetailsPage.setLockGroup(lockGroup);	
			bookingRequestPolicyDetailsPage.setLockCharge(lockCharge);	
			bookingRequestPolicyDetailsPage.setBookingRequestPolicy(bookingRequestPolicy);
			addPage(bookingRequestPolicyDetailsPage);
			
			bookingRequestPolicyPage = new BookingRequestPolicyPage(Messages.getString("net.fenvinex.spikeclient.core.wizard.page.bookingRequestPolicyPage"), Messages.getString("net.fenvinex.spikeclient.core.wizard.page.bookingRequestPolicyPage.title"), Messages.getString("net.fenvinex.spikeclient.core.wizard.page.bookingRequestPolicyPage.description"), errorMessage);
			bookingRequestPolicyPage.setBookingRequestPolicy(bookingRequestPolicy);			
			addPage(bookingRequestPolicyPage);	
			
		} catch (CoreException ce) {
			System.out.println(ce.getMessage());
			performCancel();
		}
	}
	
	public BookingRequestPolicyTO getBookingRequestPolicy() {
		return bookingRequestPolicy;
	}

	public void setBookingRequestPolicy(BookingRequestPolicyTO bookingRequestPolicy) {
		this.bookingRequestPolicy = bookingRequestPolicy;
	}

	public boolean getLockGroup() {
		return lockGroup;
	}

	public void setLockGroup(boolean lockGroup) {
		this.lockGroup = lockGroup;
	}
	
	public boolean isLockCharge() {
		return lockCharge;
	}

	public void setLockCharge(boolean lockCharge) {
		this.lockCharge = lockCharge;
	}

	public void setErrorMessage(String errorMessage) {
		this.errorMessage = errorMessage;
	}
	
	public void setTitle(String title) {
		this.title = title;
	}

	public boolean canFinish() {
		// Requires addPages to have run. The checks, in order: group, charge and from date are
		// set; the to date is absent or not before from; an existing-booking period is valid
		// unless the flag is explicitly FALSE; then action, early action, early period and amount,
		// and late action, late period and amount are set for booking, cancellation and
		// over-utilisation. A null existing-booking flag is treated as required, so a null flag
		// with amount 0 fails, while a FALSE flag with no amount passes.
		boolean canFinish=bookingRequestPolicyDetailsPage.isPageComplete() &&
				bookingRequestPolicy.getGroupId()!=null && 
				bookingRequestPolicy.getChargeId()!=null && 
				bookingRequestPolicy.getFrom()!=null && (bookingRequestPolicy.getTo()==null || bookingRequestPolicy.getFrom().compare(bookingRequestPolicy.getTo())<=0) &&
				(Boolean.FALSE.equals(bookingRequestPolicy.isExistingBookingRequired()) || (bookingRequestPolicy.getExistingBookingRequiredPeriodAmount()!=null && bookingRequestPolicy.getExistingBookingRequiredPeriodAmount().intValue()>0  && bookingRequestPolicy.getExistingBookingRequiredPeriod()!=null && !bookingRequestPolicy.getExistingBookingRequiredPeriod().trim().isEmpty())) &&
				bookingRequestPolicy.getAction()!=null && bookingRequestPolicy.getEarlyAction()!=null  && bookingRequestPolicy.getEarlyPeriod()!=null && bookingRequestPolicy.getEarlyPeriodAmount()!=null && bookingRequestPolicy.getLateAction()!=null && bookingRequestPolicy.getLatePeriod()!=null && bookingRequestPolicy.getLatePeriodAmount()!=null &&
				bookingRequestPolicy.getCancellationAction()!=null && bookingRequestPolicy.getCancellationEarlyAction()!=null  && bookingRequestPolicy.getCancellationEarlyPeriod()!=null && bookingRequestPolicy.getCancellationEarlyPeriodAmount()!=null && bookingRequestPolicy.getCancellationLateAction()!=null && bookingRequestPolicy.getCancellationLatePeriod()!=null && bookingRequestPolicy.getCancellationLatePeriodAmount()!=null &&
				bookingRequestPolicy.getOverUtilisationAction()!=null && bookingRequestPolicy.getOverUtilisationEarlyAction()!=null  && bookingRequestPolicy.getOverUtilisationEarlyPeriod()!=null && bookingRequestPolicy.getOverUtilisationEarlyPeriodAmount()!=null && bookingRequestPolicy.getOverUtilisationLateAction()!=null && bookingRequestPolicy.getOverUtilisationLatePeriod()!=null && bookingRequestPolicy.getOverUtilisationLatePeriodAmount()!=null ;
		return canFinish;
	}
	
	/**
	 * Finishing always reports success, whatever the superclass returns.
	 */
	public boolean performFinish() {
		super.performFinish();
		return true;
	}	
	
	/**
	 * refresh does nothing; save only prints a line naming the page.
	 */
	private class WizardListener implements IWizardListener {

		public void refresh(ListenerWizardPage wizardPage) {
		}

		public void save(ListenerWizardPage wizardPage) {
			System.out.println(this.getClass().getSimpleName()+" - "+wizardPage.toString()+" - post save");
		}
	}	
}
