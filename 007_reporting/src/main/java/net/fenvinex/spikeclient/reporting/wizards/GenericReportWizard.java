/*
 * A wizard that gathers report parameters from its pages, then fetches and opens the report in a
 * background job. performFinish empties the request's parameter list and walks from the starting
 * page along getNextPage. It appends the name-value pairs of each ParameterizedReportWizardPage
 * whose control has been created. It then schedules a user job and returns true at once, so the
 * wizard closes before the report arrives. The job asks the web-service client for the report
 * bytes, writes them to a temporary .pdf file and opens it with the desktop's default application.
 * If an IOException occurs after that file exists, it offers a save dialog on the UI thread and
 * copies the file there with copyFile.
 */
package net.fenvinex.spikeclient.reporting.wizards;

import java.awt.Desktop;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.logging.Logger;

import net.fenvinex.common.ui.StatusUtil;
import net.fenvinex.spike.spikeclient.jaxws.ReportRequestTO;
import net.fenvinex.spikeclient.reporting.Messages;
import net.fenvinex.spikeclient.webservices.Activator;
import net.fenvinex.spikeclient.webservices.SpikeWSClient;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.jobs.Job;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.wizard.IWizardPage;
import org.eclipse.jface.wizard.Wizard;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.FileDialog;
import org.eclipse.ui.INewWizard;
import org.eclipse.ui.IWorkbench;

public class GenericReportWizard extends Wizard implements INewWizard {
	
	Logger logger = Logger.getLogger("net.fenvinex.spikeclient");

	ParameterizedReportWizardPage accountPersonalDetailPage;
	IWorkbench workbench;
	/**
	 * Written by the job thread and read by the save runnable on the UI thread. It is null until
	 * createTempFile succeeds, which the IOException handler checks.
	 */
	File tempFile;
	/**
	 * Shared with the caller: performFinish rewrites its parameter list in place rather than
	 * copying the request.
	 */
	ReportRequestTO request;
	
	public GenericReportWizard(ReportRequestTO request) {
		tempFile = null;
		this.request = request;
	}
	
	public void init(IWorkbench workbench, IStructuredSelection selection) {
		this.workbench = workbench;
	}

	@Override
	public boolean performFinish() {
		//Clear any existing parameters we will add them afresh
		request.getReportParameters().clear();
		//step through the wizard collecting data 
		for (IWizardPage currentPage = getStartingPage(); currentPage != null && currentPage.getControl() != null; currentPage = currentPage.getNextPage()) {
			if (currentPage instanceof ParameterizedReportWizardPage) {
				//if pages are not parameterized they will be ignored
				ParameterizedReportWizardPage page = (ParameterizedReportWizardPage) currentPage;
				request.getReportParameters().addAll(page.getNameValuePairTO());
			}
		}

		Job accountJob = new Job(Messages.getString("net.fenvinex.spikeclient.reporting.title")) {
			@Override
			protected IStatus run(IProgressMonitor monitor) {
				monitor.beginTask(Messages.getString("net.fenvinex.spikeclient.reporting.genReportTask"), 2);
				monitor.subTask(Messages.getString("net.fenvinex.spikeclient.reporting.task1.webservicesquery"));
				monitor.worked(0);
				try {
					Activator spikeWSClientActivator = Activator.getDefault();
					SpikeWSClient spikeWSClient = spikeWSClientActivator.getClient();
					byte [] pdfData = spikeWSClient.getReport(request);

					monitor.subTask(Messages.getString("net.fenvinex.spikeclient.reporting.task2.tempFileCreation"));
					monitor.worked(1);
					// The name starts with "report" in the default temporary directory. The .pdf
					// suffix lets the desktop choose a PDF viewer when opening it.
					tempFile = File.createTempFile("report", ".pdf");
					// Write the report data to the temporary file
					FileOutputStream fos = new FileOutputStream(tempFile);
					fos.write(pdfData);
					fos.flush();
					fos.close();
				
				// Open the report in the platform viewer
				monitor.subTask(Messages.getString("net.fenvinex.spikeclient.reporting.task3.openPDF"));
				monitor.worked(2);
				// The file is opened only when the platform supports Desktop and its OPEN action.
				// Otherwise the file is left on disk unopened.
				if (Desktop.isDesktopSupported()) {
				    Desktop desktop = Desktop.getDesktop();
				    if (desktop.isSupported(Desktop.Action.OPEN)) {
				    	desktop.open(tempFile);
				    }
				    System.out.println("Opening the platform report viewer");
				}
				monitor.done();
			} catch (FileNotFoundException e) {
				e.printStackTrace();
				return Status.CANCEL_STATUS;
			} catch (final CoreException e) {
				e.printStackTrace();
				// The job runs off the UI thread, so the error display is run synchronously on the
				// display thread.
				Display.getDefault().syncExec(new Runnable() {
					@Override
					public void run() {
						StatusUtil.handleException(Messages.getString("net.fenvinex.spikeclient.reporting.getReport.error.desc"),e);
					}
				});
				return Status.CANCEL_STATUS;
			} catch (IOException e) {
				// The report could not be opened, offer to save it instead
				try {
					e.printStackTrace();
					if(tempFile == null) {
						return Status.CANCEL_STATUS;
					}
					// A one-element array lets the anonymous runnable hand a copy failure back,
					// because it can capture only final locals.
					final IOException[] copyError = new IOException[1];
					// syncExec blocks the job until the save dialog and the copy finish, so
					// copyError is settled when it is read below.
					Display.getDefault().syncExec(new Runnable() {
						@Override
						public void run() {
							FileDialog saveAsDialog = new FileDialog(net.fenvinex.spikeclient.reporting.Activator.getDefault().getWorkbench().getActiveWorkbenchWindow().getShell(), SWT.SAVE);
							saveAsDialog.setText(Messages.getString("Save the report as"));
							saveAsDialog.setFilterExtensions( new String[] { "*.pdf" } );
							saveAsDialog.setFileName("report.pdf");
							String fileName = saveAsDialog.open();
							// A cancelled dialog returns null. Nothing is copied and the job
							// reports OK.
							if (fileName == null) {
								return;
							}
							try {
								copyFile(tempFile, new File(fileName));
							} catch (IOException e) {
								e.printStackTrace();
								copyError[0] = e;
							}
						}
					});
					if (copyError[0] != null) {
						// A copy failure becomes an error status tagged with the reporting
						// plugin's id.
						return StatusUtil.newStatus(net.fenvinex.spikeclient.reporting.Activator.PLUGIN_ID, copyError[0]);
					}
					return Status.OK_STATUS;
				}
				catch(RuntimeException e2) {
					e2.printStackTrace();
				}
			}
			return Status.CANCEL_STATUS;
			}
		};
		// A user job shows its progress to the user, and INTERACTIVE priority schedules it ahead
		// of ordinary background jobs.
		accountJob.setUser(true);
		accountJob.setPriority(Job.INTERACTIVE);
		accountJob.schedule();

		
		// The wizard closes immediately. Any failure is reported later by the job itself.
		return true;
	}
    
	/**
    * Copies src file to dst file.
    * If the dst file does not exist, it is created
    */
	public static void copyFile(File src, File dst) throws IOException {
		// FileOutputStream truncates an existing file anyway, so pre-creating dst only matters
		// when it is missing.
		if(!dst.exists()) {
			dst.createNewFile();
		}
		InputStream in = null;
		OutputStream out = null;
		
	  try {
		    in = new FileInputStream(src);
		    out = new FileOutputStream(dst);
	
		    // Transfer bytes from in to out
		    byte[] buf = new byte[1024];
		    int len;
		    // Copies in 1024-byte chunks until read returns -1 at end of file, so a 2500-byte file
		    // is written as 1024, 1024 and 452 bytes.
		    while ((len = in.read(buf)) > 0) {
		        out.write(buf, 0, len);
		    }
		} finally {
		    if (in != null) in.close();
		    if (out != null) out.close();
		}
	}
	
	
}
