package net.fenvinex.spikeclient.core.wizards;

import java.util.ArrayList;
import java.util.List;

import net.fenvinex.common.ui.wizards.ListenerWizard;
import net.fenvinex.spike.spikeclient.jaxws.CcsVacancyAgeGroupTO;
import net.fenvinex.spike.spikeclient.jaxws.CcsVacancyDateTO;
import net.fenvinex.spike.spikeclient.jaxws.CcsVacancySessionTypeTO;
import net.fenvinex.spike.spikeclient.jaxws.CcsVacancyTO;
import net.fenvinex.spikeclient.core.Messages;

import org.eclipse.core.runtime.CoreException;

/**
 * Builds one CcsVacancyDatePage per vacancy date. The dates, age groups, session types and error
 * message must all be set before addPages runs, because each page gets them when it is built.
 */
public class CcsVacancyPeriodWizard extends ListenerWizard {
	private List<CcsVacancyDateTO> ccsVacancyDates;		//input list of dates
	private List<CcsVacancyAgeGroupTO> ccsAgeGroups;	//input fixed list of Age Groups
	private List<CcsVacancySessionTypeTO> ccsSessionTypes;	//input fixed list of Session Types
	
	private final List<CcsVacancyDatePage> ccsVacancyDatePages = new ArrayList<CcsVacancyDatePage>();
	private String errorMessage;
	
	public   CcsVacancyPeriodWizard() {
		super();
		setNeedsProgressMonitor( true );
	}

	/* (non-Javadoc)
	 * @see org.eclipse.jface.wizard.Wizard#addPages()
	 */
	@Override
	public void addPages() {
		super.addPages();
		
		try {
			// A null list becomes empty, so no pages are built. canFinish then stays false because
			// it requires at least one date.
			if (ccsVacancyDates == null) ccsVacancyDates = new ArrayList<CcsVacancyDateTO>();

			//one page per vacancy date
			for (CcsVacancyDateTO ccsVacancyDate : ccsVacancyDates) {
				// The error message is read once, here. Calling setErrorMessage after addPages
				// does not reach pages that already exist.
				CcsVacancyDatePage ccsVacancyDatePage = new CcsVacancyDatePage( Messages.getString( "net.fenvinex.spikeclient.core.wizard.page.ccsVacancyDate" ),
		               														   Messages.getString( "net.fenvinex.spikeclient.core.wizard.page.ccsVacancyDate.title" ),
		               														   Messages.getString( "net.fenvinex.spikeclient.core.wizard.page.ccsVacancyDate.description" ), errorMessage );
				
				//setup the data in the page, will setup form in page
				ccsVacancyDatePage.setVacancyDate(ccsVacancyDate);
				
				//set the fixed input lists of the page
				ccsVacancyDatePage.setCcsAgeGroups(ccsAgeGroups);
				// The same age group and session type list references are handed to every page.
				ccsVacancyDatePage.setCcsSessionTypes(ccsSessionTypes);

				//the ccs service and effective date cannot be changed on the page
				ccsVacancyDatePage.setLockCcsService(true);
				ccsVacancyDatePage.setLockEffectiveDate(true);

				addPage(ccsVacancyDatePage);
				// Pages are kept in the order they were added, so canFinish can ask each one if it
				// is complete.
				ccsVacancyDatePages.add(ccsVacancyDatePage);
				
			}
		}
		catch (CoreException ce) {
			// Pages added before the exception stay in the wizard. The cancel is still requested.
			System.out.println( ce.getMessage() );
			performCancel();
		}
	}

	public void setErrorMessage( String errorMessage ) {
		this.errorMessage = errorMessage;
	}
	
	public boolean canFinish() {
		boolean canFinish = true;
		
		//request pages to tell us if they are complete
		int i = 0;
		// The loop stops at the first incomplete page, and later pages are not asked.
		while (canFinish && i < ccsVacancyDatePages.size()) {
			canFinish = ccsVacancyDatePages.get(i).isPageComplete();
			i++;
		}
		
		// With zero dates, the page loop passes without checking anything. This line is what
		// refuses to finish in that case.
		canFinish = canFinish && ccsVacancyDates!= null && ccsVacancyDates.size() > 0;
		
		if (canFinish) {
			//check the data of each vacancy date whose availability has not been set
			for (CcsVacancyDateTO vacancyDate : ccsVacancyDates) {
				// Null entries in the date list are skipped and do not block finishing.
				if (vacancyDate != null) {
					// Only dates whose availability is null are checked. Once availability is set
					// to true or false, the vacancies need not be given.
					if (vacancyDate.isAvailable() == null) {
						//the vacancy date must have vacancies
						if (vacancyDate.getVacancies() == null || vacancyDate.getVacancies().isEmpty()) {
							canFinish = false;
							break;
						}
						for (CcsVacancyTO vacancy : vacancyDate.getVacancies()) {
							// Boolean.TRUE.equals treats a null operational flag as not
							// operational, so such a vacancy needs no casual or permanent data.
							if (Boolean.TRUE.equals(vacancy.isOperational())
									&& (vacancy.isCasual() == null || vacancy.isPermanent() == null)) {
								//an operational vacancy must have its permanency data given
								canFinish = false;
								break;
							}
						}
					}
					// The break above only leaves the vacancy loop. This one stops checking the
					// remaining dates.
					if (!canFinish) {
						break;
					}
				}
			}	
		}
		return canFinish;
	}
	
	@Override
	public boolean performFinish() {
		// The result of the superclass finish is ignored, and true is always returned.
		super.performFinish();
		return true;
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

	/**
	 * @return the ccsVacancyDates
	 */
	public List<CcsVacancyDateTO> getCcsVacancyDates() {
		return ccsVacancyDates;
	}

	/**
	 * @param ccsVacancyDates the ccsVacancyDates to set
	 */
	public void setCcsVacancyDates(List<CcsVacancyDateTO> ccsVacancyDates) {
		this.ccsVacancyDates = ccsVacancyDates;
	}

	public List<CcsVacancyAgeGroupTO> getCcsAgeGroups() {
		return ccsAgeGroups;
	}

	public void setCcsAgeGroups(List<CcsVacancyAgeGroupTO> ccsAgeGroups) {
		this.ccsAgeGroups = ccsAgeGroups;
	}

	public List<CcsVacancySessionTypeTO> getCcsSessionTypes() {
		return ccsSessionTypes;
	}

	public void setCcsSessionTypes(List<CcsVacancySessionTypeTO> ccsSessionTypes) {
		this.ccsSessionTypes = ccsSessionTypes;
	}	
}
