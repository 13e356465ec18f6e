package net.fenvinex.spikeclient.reporting;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Pattern;

import net.fenvinex.common.ui.StatusUtil;
import net.fenvinex.spike.spikeclient.jaxws.NameValuePairTO;
import net.fenvinex.spike.spikeclient.jaxws.ReportDefinitionTO;
import net.fenvinex.spike.spikeclient.jaxws.ReportRequestTO;
import net.fenvinex.spikeclient.reporting.action.GenerateReportJob;
import net.fenvinex.spikeclient.webservices.SpikeWSClient;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.jface.wizard.IWizard;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.progress.IProgressConstants;

/**
 * A facade for dealing with Report Client Related Services.
 *
 */

public class ReportClient
{

    /**
     * Stays false until a load succeeds while logged in. Until then, each getList() call retries
     * the load.
     */
    private boolean reportsLoaded;
    /**
     * Report definitions keyed by report ID. A later definition with the same ID replaces the
     * earlier one.
     */
    private final Map<String, ReportDefinitionTO> reportsMap = new HashMap<String, ReportDefinitionTO>();

    /**
     * Returns a list of Reports Available.
     *
     * @return A list of Reports Available.
     */
    public synchronized Set<String> getList()
    {
        // This returns the map's live key set, not a copy. A later reload changes what callers
        // see, and removing from it removes from the map.
        if (!reportsLoaded) loadReportsList();
        return reportsMap.keySet();
    }

    /**
     * Returns a list of Reports Available.
     *
     * @param reportIdRegex The reportId prefix regex to filter results by
     * @return A list of Reports Available, using the prefix supplied to filter the results.
     */
    public Set<String> getList(final String reportIdRegex)
    {
        final Set<String> reports = new HashSet<String>();
        // The argument is used as a raw regex, not a literal. For example, "a.b" also matches
        // "aXb.c" because "." matches any character.
        final Pattern pattern    = Pattern.compile("^"+reportIdRegex+".*");
        
        for (String reportId : getList())
        {
        	if (pattern.matcher(reportId).matches()) reports.add(reportId);
        }
        
        return reports;
    }

    /**
     * @param reportRequest The report to generate
     * @throws CoreException
     */
    public void generate(final ReportRequestTO reportRequest)
            throws CoreException
    {
        // Only IDs already in the loaded map are generated. This method never loads the list
        // itself, so an unknown ID does nothing.
        ReportDefinitionTO reportDefinition = reportsMap.get(reportRequest.getId());
        boolean generateReport = reportDefinition!=null;
        boolean displayWizard  = true;
        if (generateReport && !(displayWizard))
            displayWizard  = "manual".equalsIgnoreCase(reportDefinition.getCollectionInput());
        if (generateReport && !(displayWizard))
            displayWizard  = !ReportUtil.validate(reportDefinition.getCollectionMethod(),
                                                  reportRequest.getReportParameters());
        // A wizard is shown for a known report. If no wizard can be built for it, the report is
        // generated straight away.
        if (generateReport && displayWizard)
        {
            final IWizard reportWizard = ReportUtil.initializeWizard(reportDefinition,
                                                                                  reportRequest);
            if (reportWizard!=null)
            {
                // Display.getCurrent() is null off the UI thread, so this must be called from the
                // UI thread.
                final WizardDialog dialog = new WizardDialog(Display.getCurrent().getActiveShell(),
                                                             reportWizard);

                dialog.create();
                // Only OK (0) continues. Cancelling the wizard means the report is not generated.
                generateReport = dialog.open()==0;
            }
        }
        if (generateReport)
        {
            // User job shown in a progress dialog. It runs after this method has returned.
            final GenerateReportJob job = new GenerateReportJob();
                                  job.setUser(true);
                                  job.setProperty(IProgressConstants.PROPERTY_IN_DIALOG, Boolean.TRUE);
                                  job.setRequest(reportRequest);
                                  job.setReportName(this.getName(reportRequest.getId()));
            job.schedule();
        }
    }

    /**
     * Returns a reports name, based on it's ID.
     *
     * @param reportId The ID of the report to get the name of
     * @return The report name, or the ID if the report is unknown
     */
    public String getName(final String reportId)
    {
        final ReportDefinitionTO report = reportsMap.get(reportId);

        /* If the name can't be retrieved, the ID should be returned instead. */
        return report==null ? reportId : report.getReportName();
    }

    /**
     * Returns a report request for the given ID and parameters.
     *
     * @param reportId The ID of the report to request
     * @param reportParameters A list of parameters to associate with the request
     * @return The report request
     */
    public ReportRequestTO getReportRequest(final String reportId, final Collection<NameValuePairTO> reportParameters)
    {
        final ReportRequestTO request = new ReportRequestTO();

        request.setId(reportId);
        // The same NameValuePairTO objects are added, not copies. In getReportRequests every
        // request shares them.
        request.getReportParameters().addAll(reportParameters);

        return request;

    }

    /**
     * Returns a list of ReportRequestTO's.
     *
     * @param reportIds The IDs of the reports to get requests for
     * @param reportParameters A list of parameters to associate with the requests
     * @return The report requests, one per ID
     */
    public List<ReportRequestTO> getReportRequests(final Collection<String> reportIds, 
                                                                                               final Collection<NameValuePairTO> reportParameters)
    {
        final List<ReportRequestTO> reportRequests = new ArrayList<ReportRequestTO>(reportIds.size());

        for (String reportId : reportIds)
        {
            final ReportRequestTO reportRequest = getReportRequest(reportId, reportParameters);

            reportRequests.add(reportRequest);
        }
        return reportRequests;
    }

    private void loadReportsList()
    {
        try
        {
            // The map is cleared before fetching. A failed or logged-out load leaves it empty, and
            // the next getList() tries again.
            reportsMap.clear();

            final SpikeWSClient wsClient =
                net.fenvinex.spikeclient.webservices.Activator.getDefault().getClient();

            if (wsClient.isLoggedIn())
            {
                List<ReportDefinitionTO> reportsList = wsClient.getReportsList();

                for (ReportDefinitionTO report : reportsList)
                {
                    reportsMap.put(report.getId(), report);
                }

                reportsLoaded = true;
            }
        }
        catch (CoreException ce)
        {
            StatusUtil.handleException(null, ce);

            reportsLoaded = false;
        }
    }
}
