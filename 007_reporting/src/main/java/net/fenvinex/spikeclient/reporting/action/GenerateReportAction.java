/*
 * JFace action for one report request. Its label is the name the shared report client gives for
 * the request id, and running it hands the request to that client, with any CoreException shown
 * through StatusUtil.
 */
package net.fenvinex.spikeclient.reporting.action;

import net.fenvinex.common.ui.StatusUtil;
import net.fenvinex.spike.spikeclient.jaxws.ReportRequestTO;
import net.fenvinex.spikeclient.reporting.Activator;
import net.fenvinex.spikeclient.reporting.Messages;
import net.fenvinex.spikeclient.reporting.ReportClient;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.jface.action.Action;

/**
 * Action to generate a report
 *
 */
public class GenerateReportAction extends Action {
	
	private final ReportRequestTO request;
	/**
	 * Field initialisers run before the constructor body, so setText in the constructor can
	 * already use this client.
	 */
	private final ReportClient reportClient = Activator.getDefault().getReportClient();
	
	public ReportRequestTO getRequest() {
		return request;
	}

	/**
	 * Initializes action with provided report request
	 * @param request 
	 */
	public GenerateReportAction(ReportRequestTO request) {
		this.request = request;
		setText(reportClient.getName(request.getId()));
	}	
	
	@Override
	public void run() {		
		try {
			reportClient.generate(request);
		} catch (CoreException ce) {
			StatusUtil.handleException(Messages.getString("net.fenvinex.spikeclient.reporting.action.generateReport.error"), ce);
		}		
		super.run();
	}
}
