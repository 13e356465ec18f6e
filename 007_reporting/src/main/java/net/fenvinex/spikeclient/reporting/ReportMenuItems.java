/*
 * Builds the dynamic report menu from ReportClient's report ids. The ids are sorted with
 * ReportMenuComparator, and each is split on dots into a path of submenus ending in a
 * GenerateReportAction item. Single-segment reports become root items, and top-level submenus
 * keyed by first segment are appended after them. Items are rebuilt on each call, so they follow
 * the report list ReportClient holds at that moment.
 */
package net.fenvinex.spikeclient.reporting;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.SortedMap;
import java.util.TreeMap;

import net.fenvinex.spike.spikeclient.jaxws.ReportRequestTO;
import net.fenvinex.spikeclient.reporting.action.GenerateReportAction;

import org.eclipse.jface.action.ActionContributionItem;
import org.eclipse.jface.action.IContributionItem;
import org.eclipse.jface.action.IContributionManager;
import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.action.MenuManager;
import org.eclipse.ui.actions.CompoundContributionItem;

/**
 * A contribution that adds a listing of all reports available
 * (to a menu or toolbar - depending on where this is placed)
 *
 */
public class ReportMenuItems extends CompoundContributionItem
{
    @Override
    protected IContributionItem[] getContributionItems()
    {
        final List<IContributionItem> toReturn = new ArrayList<IContributionItem>();
        final ReportClient reportClient = Activator.getDefault().getReportClient();
        // getList loads the definitions from the web service on first use. While the client is not
        // logged in the set stays empty, so no items are returned and loading is retried on the
        // next call.
        final Set<String> reportIds = reportClient.getList();
        
        final List<ReportRequestTO> reportRequests = new ArrayList<ReportRequestTO>();
        for (String reportId : reportIds)
        {
        	final ReportRequestTO request = new ReportRequestTO();       
        	request.setId(reportId);
        	reportRequests.add(request);        
        }
        
        // Sorting first fixes the order in which items are added to each submenu, since adding to
        // a MenuManager appends to the end.
        Collections.sort(reportRequests, new ReportMenuComparator());
        
        // The TreeMap orders top-level menus by their first segment (case-sensitive, independent
        // of the comparator) and lets ids that share a prefix reuse one menu.
        final SortedMap<String, IMenuManager> contributionManagers = new TreeMap<String, IMenuManager>();
        for (ReportRequestTO reportRequest : reportRequests)
        {
        	final String reportId = reportRequest.getId();
            final String[] reportIdSegments = reportId.split("\\.+");
    		IContributionManager o = null;
            for (int i=0; i<reportIdSegments.length; i++)
            {
        		final String reportIdSegment = reportIdSegments[i];
            	// For example, "finance.invoices.monthly" reuses or creates the "finance" top
            	// menu, then an "invoices" submenu inside it. It then adds the action for the
            	// whole request at "monthly".
            	if (i+1 >= reportIdSegments.length) // leaf node
            	{
            		final GenerateReportAction reportAction = new GenerateReportAction(reportRequest);
                    final ActionContributionItem reportContributionItem = new ActionContributionItem(reportAction);
                    if (o==null)
                    {
                    	toReturn.add(reportContributionItem);
                    }
                    else o.add(reportContributionItem);
            	}
            	else if (o==null) // branch/root node
            	{
            		IMenuManager o1 = contributionManagers.get(reportIdSegment);
            		if (o1==null)
            		{
                		o1 = new MenuManager(capitalize(reportIdSegment), reportIdSegment);
                		contributionManagers.put(reportIdSegment, o1);
            		}                    
                	o = o1;
            	}
            	else // branch node
            	{
            		// Submenus are found by id, which is the raw segment. If that id belongs to
            		// something that is not a menu manager, a new submenu is added alongside it.
            		final IContributionItem contributionItem = o.find(reportIdSegment);
            		IMenuManager o1;
            		if (contributionItem instanceof IMenuManager)
            		{
            			o1 = (IMenuManager)contributionItem;
            		}
            		else
            		{
            			o1 = new MenuManager(capitalize(reportIdSegment), reportIdSegment);
            			o.add(o1);
            		}
            		
                	o = o1;
            	}
            }            
        }
    
        toReturn.addAll(contributionManagers.values());
        
        return toReturn.toArray(new IContributionItem[toReturn.size()]);
    
    }

    private String capitalize(final String value)
    {
    	String returnValue = null; 
    	if (value!=null)
    	{
    		final StringBuilder newValue = new StringBuilder();
    		// Splits on single whitespace characters and skips the empty words that repeated
    		// spaces produce, so "aged  ACCOUNTS" becomes "Aged Accounts"; null stays null.
    		final String[] words = value.split("\\s");
    		for (int i=0; i<words.length; i++)
    		{
    			if (words[i].length() > 0)
    			{
        			newValue.append(words[i].substring(0, 1).toUpperCase());
        			newValue.append(words[i].substring(1).toLowerCase());
	    			if (i+1 < words.length) newValue.append(' ');
    			}
    		}
    		
    		returnValue = newValue.toString();
    	}
    	    	
		return returnValue;
    }
}
