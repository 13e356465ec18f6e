/*
 * Background job that fetches report bytes for a ReportRequestTO from the web service client,
 * writes them to a file and opens that file on the UI thread. The request, and optionally a report
 * name, must be set through the setters before scheduling; with no request, run returns
 * CANCEL_STATUS. Failures are wrapped in CoreException, logged through StatusManager and returned
 * as the job status.
 */
package net.fenvinex.spikeclient.reporting.action;

import java.awt.Desktop;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import net.fenvinex.common.ui.StatusUtil;
import net.fenvinex.spike.spikeclient.jaxws.NameValuePairTO;
import net.fenvinex.spike.spikeclient.jaxws.ReportRequestTO;
import net.fenvinex.spikeclient.reporting.Messages;
import net.fenvinex.spikeclient.reporting.ReportingConstants;
import net.fenvinex.spikeclient.webservices.Activator;
import net.fenvinex.spikeclient.webservices.SpikeWSClient;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Platform;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.jobs.Job;
import org.eclipse.jface.dialogs.IDialogSettings;
import org.eclipse.osgi.service.datalocation.Location;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.statushandlers.StatusManager;

/**
 * Job that retrieves a report from the web service, writes it to a file and opens it
 * 
 */
public class GenerateReportJob extends Job {

	private ReportRequestTO request;
	private String reportName;

	public GenerateReportJob() {		
		super(Messages.getString("net.fenvinex.spikeclient.reporting.actions.generateReportJob"));		
	}
	
	
	@Override
	protected IStatus run(IProgressMonitor monitor) {
		
		IStatus status = Status.OK_STATUS;
		
		if (request != null) {
			
			try {
				monitor.beginTask(Messages.getString("net.fenvinex.spikeclient.reporting.actions.generateReportJob.task"), IProgressMonitor.UNKNOWN);
								
				//now connect to the webservice client and retrieve the report data
				SpikeWSClient wsClient = Activator.getDefault().getClient();
								
				byte[] reportData = wsClient.getReport(request);				
				File reportDirectory = null;
				try {
					Location location = Platform.getInstanceLocation();
					reportDirectory = location == null ? null : new File(location.getURL().toURI());					
				} catch (Exception e) {
					//instance location not usable, fall back to the temp directory below
				}
			
				// A failed lookup above leaves reportDirectory null. Either that or a location
				// that is not a writable directory sends the output to java.io.tmpdir.
				if (reportDirectory == null || !reportDirectory.isDirectory() || !reportDirectory.canWrite()) {
					//use temp directory instead
					reportDirectory = new File(System.getProperty("java.io.tmpdir"));				
				}
								
				String reportExtention = null;
				// The first parameter named output_format decides the extension, and any later
				// ones are ignored.
				for (NameValuePairTO reportParameter : request.getReportParameters()) {					
					if (ReportingConstants.Parameters.OUTPUT_FORMAT.equalsIgnoreCase(reportParameter.getName())) {
						reportExtention = reportParameter.getValue();
						break;
					}
				}				
				
				// No such parameter or an empty value gives pdf, XLSX gives xls, and any other
				// value is used unchanged as the extension.
				if (reportExtention == null || reportExtention.isEmpty()) {
					reportExtention = ReportingConstants.Values.OUTPUT_FORMAT_PDF;
				} else {					
					if (reportExtention.equalsIgnoreCase(ReportingConstants.Values.OUTPUT_FORMAT_EXCEL)) {
						//change xlsx to xls
						reportExtention = "xls";
					}					
				}
				
				// With reportName Invoices and output xlsx, the file is Invoices.xls in the chosen
				// directory; without a name, the request id is used instead.
				String reportFileNameString = reportName == null ? request.getId() : reportName;
				reportFileNameString = reportFileNameString + "." + reportExtention;				
				String reportFileString = reportDirectory.getPath() + File.separatorChar + reportFileNameString;
				final File reportFile = new File(reportFileString);
				// Registered before writing, so written reports are removed when the JVM exits.
				reportFile.deleteOnExit();
				try {
					if (reportFile.exists()) {
						reportFile.delete();
					}				
					FileOutputStream out = new FileOutputStream(reportFile);
			        out.write(reportData);
			        out.flush();
			        out.close();
				} catch (Exception e) {
					// A write failure becomes a CoreException carrying this plug-in's id and is
					// handled by the outer catch.
					IStatus errorStatus = StatusUtil.newStatus(net.fenvinex.spikeclient.reporting.Activator.PLUGIN_ID, null, e);
					throw new CoreException(errorStatus); 
				}				
			
				// syncExec blocks this job until the block below has finished on the display
				// thread.
				try {
					//this needs to be invoked in the dispatcher thread
					Display.getDefault().syncExec(new Runnable() {
						@Override
						public void run() {
							
							//test if there is a display command in the preferences.
							IDialogSettings settings = net.fenvinex.spikeclient.reporting.Activator.getDefault().getDialogSettings();
							final String VAR_DISPLAY_COMMAND = "net.fenvinex.spikeclient.reporting.generateReport.display.command"; //$NON-NLS-1$
							// The command is read from this plug-in's dialog settings. If it is
							// blank or missing, the desktop's default application opens the file
							// instead.
							String displayCommand = settings.get(VAR_DISPLAY_COMMAND);
							if (displayCommand == null || displayCommand.trim().isEmpty()) {
								Desktop desktop;
					            // If the desktop or its OPEN action is unsupported, nothing is
					            // opened and no error is reported.
					            if (Desktop.isDesktopSupported()) {
					                desktop = Desktop.getDesktop();
					                if (desktop.isSupported(Desktop.Action.OPEN)) {
					                    try {
					                        desktop.open(reportFile);
					                    } catch (IOException ioe) {
					                    	IStatus errorStatus = StatusUtil.newStatus(net.fenvinex.spikeclient.reporting.Activator.PLUGIN_ID, null, ioe);
											StatusUtil.handleException("Could not display report", new CoreException(errorStatus));
					                    }
					                }
					            }
							} else {
								//execute the command as is and replace %s with the file path to open!
								try {
									// Each whitespace-separated token goes through String.format
									// with the file path, so a %s token becomes the path and a
									// plain token stays as it is. For example, viewer %s runs
									// viewer with the report path as its one argument.
									String[] executionArgs = displayCommand.trim().split("\\s+");
									for (int i = 0; i < executionArgs.length; i++) {
										executionArgs[i] = String.format(executionArgs[i], reportFile.getPath());
									}
									Runtime.getRuntime().exec(executionArgs);
									
								} catch (IOException ioe) {
			                    	IStatus errorStatus = StatusUtil.newStatus(net.fenvinex.spikeclient.reporting.Activator.PLUGIN_ID, null, ioe);
									StatusUtil.handleException("Could not display report", new CoreException(errorStatus));
			                    }
								
							}
							settings.put(VAR_DISPLAY_COMMAND, displayCommand);
						}
					});
				} catch (Exception e1) {
					// Anything escaping the display block, apart from the IOExceptions handled
					// inside it, becomes a CoreException for the outer handler.
					IStatus errorStatus = StatusUtil.newStatus(net.fenvinex.spikeclient.reporting.Activator.PLUGIN_ID, null, e1);					
					throw new CoreException(errorStatus); 
				}				
				 
			} catch (CoreException ce) {	
				if (ce.getStatus() ==  null) {
					status = StatusUtil.newStatus(net.fenvinex.spikeclient.webservices.Activator.PLUGIN_ID, ce);
				} else {
					status = StatusUtil.newStatus(ce.getStatus(), Messages.getString("net.fenvinex.spikeclient.reporting.actions.generateReportJob.error"));
				}
				// The error is logged rather than shown, the monitor is marked cancelled, and the
				// error status is still returned as the job's result.
				StatusManager.getManager().handle(status, StatusManager.LOG);
				monitor.setCanceled(true);
			} finally {
				monitor.done();				
			}			
						
		} else {
			status = Status.CANCEL_STATUS;
		}
							
		return status;
	}

	/**
	 * @return the request
	 */
	public ReportRequestTO getRequest() {
		return request;
	}

	/**
	 * @param request the request to set
	 */
	public void setRequest(ReportRequestTO request) {
		this.request = request;
	}

	/**
	 * @return the reportName
	 */
	public String getReportName() {
		return reportName;
	}

	/**
	 * @param reportName the reportName to set
	 */
	public void setReportName(String reportName) {
		this.reportName = reportName;
	}

}
