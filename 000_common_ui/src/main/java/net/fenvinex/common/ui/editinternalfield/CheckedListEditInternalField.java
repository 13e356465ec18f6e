/*
 * Builds a bordered, scrolling check-box table in the form row and reads back the elements the
 * user has ticked. The constructor wires the content and label providers first and sets the input
 * only when one is given, so a null input leaves the table empty. Listeners added through the base
 * class hear SWT.Selection, which the table sends when a row is picked or its box is toggled.
 */
package net.fenvinex.common.ui.editinternalfield;

import org.eclipse.jface.viewers.CheckboxTableViewer;
import org.eclipse.jface.viewers.ILabelProvider;
import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Composite;

/**
 * A list of the elements the content provider gives for the input, each with a check box. Its data
 * is the array of checked elements, or null while none is checked.
 */
public class CheckedListEditInternalField extends EditInternalField {

	/**
	 * Row count for the table's height hint, which is the item height times this value.
	 */
	private static final int ROWS = 12;

	private final CheckboxTableViewer viewer;

	public CheckedListEditInternalField(Composite parent, String prompt, int labelIndentAmount, int labelAlignment,
			Font labelFont, Color labelTextColour, int horizontalSpan, IStructuredContentProvider contentProvider,
			ILabelProvider labelProvider, Object input) {
		super(parent, prompt, labelIndentAmount, labelAlignment, labelFont, labelTextColour);
		((GridData) label.getLayoutData()).verticalAlignment = SWT.BEGINNING;
		modifyEventType = SWT.Selection;
		viewer = CheckboxTableViewer.newCheckList(parent, SWT.BORDER | SWT.V_SCROLL | SWT.FULL_SELECTION);
		viewer.setContentProvider(contentProvider);
		viewer.setLabelProvider(labelProvider);
		editControl = viewer.getControl();
		GridData gridData = new GridData(SWT.FILL, SWT.FILL, true, true, horizontalSpan, 1);
		// Sizes the table by rows: an item height of 18 pixels gives 216 pixels, about twelve
		// visible rows. Because the cell grabs space both ways, the table can still grow taller.
		gridData.heightHint = viewer.getTable().getItemHeight() * ROWS;
		editControl.setLayoutData(gridData);
		if (input != null) {
			viewer.setInput(input);
		}
	}

	public Object getData() {
		Object[] checked = viewer.getCheckedElements();
		// An empty array becomes null, so callers test for null rather than for length to learn
		// that nothing is checked.
		return checked.length == 0 ? null : checked;
	}
}
