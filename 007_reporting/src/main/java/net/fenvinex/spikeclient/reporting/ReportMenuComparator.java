/*
 * Orders report requests for menu display by their dot-separated ids, comparing segment by segment
 * without regard to case. Where two ids end at the same depth, they are ordered by the display
 * name ReportClient gives each id. Requests or ids that are null sort after all others.
 */
package net.fenvinex.spikeclient.reporting;

import java.util.Comparator;

import net.fenvinex.spike.spikeclient.jaxws.ReportRequestTO;

public class ReportMenuComparator<T> implements Comparator<ReportRequestTO>
{
	private final ReportClient reportClient = Activator.getDefault().getReportClient();
	
    public int compare(final ReportRequestTO o1, final ReportRequestTO o2)
    {
    	// Runs of dots count as one separator, so "a..b" yields the segments a and b.
    	final String[] reportRequestIdSegments1 = o1==null || o1.getId()==null ? null : o1.getId().split("\\.+");
    	final String[] reportRequestIdSegments2 = o2==null || o2.getId()==null ? null : o2.getId().split("\\.+");
    	
    	final int result;
    	if (reportRequestIdSegments1==null)
    	{
    		result = reportRequestIdSegments2==null ? 0 : +1;
    	}
    	else if (reportRequestIdSegments2==null)
    	{
    		result = -1;
    	}
    	else
    	{
    		result = this.recursiveCompare(o1, reportRequestIdSegments1, o2, reportRequestIdSegments2, 0);
    	}

    	return result;
    }
    
    public int recursiveCompare(final ReportRequestTO reportRequest1, final String[] reportRequestIdSegments1,
    		              final ReportRequestTO reportRequest2, final String[] reportRequestIdSegments2,
    		              final int count)
    {
        int result = 0;

        // Only six segment levels are examined: ids that match in their first six segments and
        // both run deeper compare as 0.
        if (count < 6)
        {
        	final boolean hasNext1 = reportRequestIdSegments1.length > count+1; 
        	final boolean hasNext2 = reportRequestIdSegments2.length > count+1; 
        	
        	// A segment that is the last of its id sorts after one that still has children, and
        	// this is decided before the segment text is compared. For example, "a" against "b.c"
        	// gives +1.
        	if (!hasNext1 && !hasNext2) result = compareByDisplayName(reportRequest1, reportRequest2);
        	else if (!hasNext1) result = +1; // org.free should be > org.free.foo
        	else if (!hasNext2) result = -1; // org.free.foo should be < org.free
        	
        	if (result==0)
        	{
            	final String reportRequestIdSegment1 = reportRequestIdSegments1[count];
            	final String reportRequestIdSegment2 = reportRequestIdSegments2[count];

            	result = reportRequestIdSegment1.compareToIgnoreCase(reportRequestIdSegment2);
        	}
        	
            // Descend only while both ids have further segments. Two final segments were already
            // ordered by display name, with their text used only as a tie-break.
            if (result==0 && hasNext1 && hasNext2)
            {
                result = recursiveCompare(reportRequest1, reportRequestIdSegments1, reportRequest2, reportRequestIdSegments2, count+1);
            }
        }

        return result;    	
    }

	/**
	 * A null name on the left yields +1 even when both names are null. Unknown ids already fall
	 * back to the id through ReportClient.getName.
	 */
	public int compareByDisplayName(final ReportRequestTO o1, final ReportRequestTO o2)
	{
        final String reportName1 = o1==null || o1.getId()==null ? null : reportClient.getName(o1.getId());
        final String reportName2 = o2==null || o2.getId()==null ? null : reportClient.getName(o2.getId());

        final int result;
        if (reportName1==null)
        {
            result = +1;
        }
        else if (reportName2==null)
        {
            result = -1;
        }
        else
        {
            result = reportName1.compareToIgnoreCase(reportName2);
        }
		
        return result;
	}
}
