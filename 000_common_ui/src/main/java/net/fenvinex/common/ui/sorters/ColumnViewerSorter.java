/*
 * Attaches a click listener to one column header. On a click, the sorter installs itself as the
 * viewer's comparator or, if it already is the comparator, flips its direction. setDirection
 * records the direction, sets the table's sort column and arrow, and then either refreshes or
 * installs the comparator. compare multiplies the subclass's ascending result by the direction, so
 * one doCompare serves both orders.
 */
package net.fenvinex.common.ui.sorters;

import org.eclipse.jface.viewers.ColumnViewer;
import org.eclipse.jface.viewers.TableViewerColumn;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerComparator;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.widgets.Table;

/**
 * Sorts a viewer by one table column. Clicking the column header sorts ascending by this column;
 * clicking it again reverses the order. Subclasses compare two elements in ascending order in
 * doCompare.
 */
public abstract class ColumnViewerSorter extends ViewerComparator {

	private final ColumnViewer viewer;
	private final TableViewerColumn column;
	// 1 for ascending, -1 for descending.
	private int direction = 1;

	public ColumnViewerSorter(ColumnViewer viewer, TableViewerColumn column) {
		this.viewer = viewer;
		this.column = column;
		column.getColumn().addSelectionListener(new SelectionAdapter() {

			@Override
			public void widgetSelected(SelectionEvent e) {
				// A click on the column already sorting reverses it; any other starts ascending.
				if (ColumnViewerSorter.this.viewer.getComparator() == ColumnViewerSorter.this) {
					setDirection(-direction);
				}
				else {
					setDirection(1);
				}
			}
		});
	}

	/**
	 * Refresh is needed only when this sorter is already installed, because setComparator re-sorts
	 * the viewer by itself.
	 */
	private void setDirection(int direction) {
		this.direction = direction;
		Table table = column.getColumn().getParent();
		table.setSortColumn(column.getColumn());
		// SWT.UP shows the ascending arrow and SWT.DOWN the descending one.
		table.setSortDirection(direction == 1 ? SWT.UP : SWT.DOWN);
		if (viewer.getComparator() == this) {
			viewer.refresh();
		}
		else {
			viewer.setComparator(this);
		}
	}

	@Override
	public int compare(Viewer viewer, Object e1, Object e2) {
		// For example, a doCompare result of 5 becomes -5 when descending, so the pair swaps
		// order; a result of 0 stays 0.
		return direction * doCompare(viewer, e1, e2);
	}

	/**
	 * Compares two elements in ascending order.
	 */
	protected abstract int doCompare(Viewer viewer, Object e1, Object e2);
}
