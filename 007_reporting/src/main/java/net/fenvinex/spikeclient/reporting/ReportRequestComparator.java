/*
 * Orders report requests alphabetically, ignoring case, by the display name ReportClient returns
 * for each id; for unknown reports that name is the id itself.
 */
package net.fenvinex.spikeclient.reporting;

import java.util.Comparator;

import net.fenvinex.spike.spikeclient.jaxws.ReportRequestTO;

public class ReportRequestComparator<T> implements Comparator<ReportRequestTO>
{
	private final ReportClient reportClient = Activator.getDefault().getReportClient();
	
    public int compare(final ReportRequestTO o1, final ReportRequestTO o2)
    {
        final String reportName1 = o1==null || o1.getId()==null ? null : reportClient.getName(o1.getId());
        final String reportName2 = o2==null || o2.getId()==null ? null : reportClient.getName(o2.getId());

        final int result;
        // A null request, id or name sorts first, and two such entries compare equal.
        if (reportName1==null)
        {
            result = reportName2==null ? 0 : -1;
        }
        else if (reportName2==null)
        {
            result = +1;
        }
        else
        {
            result = reportName1.compareToIgnoreCase(reportName2);
        }

        return result;
    }
}
