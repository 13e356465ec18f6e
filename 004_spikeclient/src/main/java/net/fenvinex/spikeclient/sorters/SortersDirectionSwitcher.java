/*
 * Binds one table column to a sorter and cycles the table's sort direction. It goes up, then no
 * sort, then down, then back to up. Each change resets the viewer's sorter and refreshes it.
 */
package net.fenvinex.spikeclient.sorters;

import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerSorter;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.TableColumn;

public class SortersDirectionSwitcher {

	TableViewer viewer;
	ViewerSorter sorter;
	TableColumn column;
	/**
	 * Built in the constructor from sorter. It negates each comparison, so elements that sort
	 * before others under sorter sort after them here.
	 */
	ViewerSorter invertedsorter;
	
	public SortersDirectionSwitcher(TableViewer viewer, TableColumn column, int initialDirection, ViewerSorter thesorter) {
		super();
		this.viewer = viewer;
		this.column = column;
		// The direction must be set before SetUpDirection, which reads it back from the table to
		// pick the sorter.
		viewer.getTable().setSortDirection(initialDirection);
		this.sorter = thesorter;
		this.invertedsorter = new ViewerSorter( ) {
			  public int compare(Viewer viewer, Object e1, Object e2) {
			    return -SortersDirectionSwitcher.this.sorter.compare(viewer, e1, e2);
			  }
        };
        
		SetUpDirection();		
	}
	
	/**
	 * If the table holds a direction other than up, down or none, it is left unchanged.
	 */
	public void switchDirection(){
		 if (viewer.getTable().getSortDirection() == SWT.UP) {
      viewer.getTable().setSortDirection(SWT.NULL);
  } else {
      if (viewer.getTable().getSortDirection() == SWT.DOWN) {
          viewer.getTable().setSortDirection(SWT.UP);
      } else {
          if (viewer.getTable().getSortDirection() == SWT.NULL) {
              viewer.getTable().setSortDirection(SWT.DOWN);
          }
      }
  }
		 SetUpDirection();
	}
	
	/**
	 * Makes this column the table's sort column, then installs the sorter matching the table's
	 * direction: sorter for up, invertedsorter for down, none for no direction. Any other value
	 * keeps the current sorter. The refresh re-sorts the rows shown.
	 */
	protected void SetUpDirection(){
    	viewer.getTable().setSortColumn(column);
        switch (viewer.getTable().getSortDirection()) {
            case SWT.UP:
                viewer.setSorter(sorter);
                break;
            case SWT.DOWN:
                viewer.setSorter(invertedsorter);
                break;
            case SWT.NULL:
                viewer.setSorter(null);
                break;
            default:
                break;
        }
        viewer.refresh();
	}
	
	
	

}
