/*
 * Stacks a search text above a single-selection table inside a one-column, margin-free composite
 * that fills the field's span. Typing in the search text refreshes the viewer, which reruns the
 * filter against each element's label, so the list narrows as the user types. The table is the
 * edit control, so base listeners hear SWT.Selection from it. hide and showControls both go
 * through setShown, which switches the prompt and the composite together and lays out the parent
 * again.
 */
package net.fenvinex.common.ui.editinternalfield;

import org.eclipse.jface.viewers.ILabelProvider;
import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerFilter;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Text;

/**
 * A list of the elements the content provider gives for the input, under a filter text: only
 * elements whose label contains the filter text (ignoring case) are listed. Its data is the
 * selected element, or null. The edit control is the list's table.
 */
public class FilteredListEditInternalField extends EditInternalField {

	/**
	 * Row count for the list's height hint, which is the item height times this value.
	 */
	private static final int ROWS = 8;

	private final Composite composite;
	private final Text filterText;
	private final TableViewer viewer;

	public FilteredListEditInternalField(Composite parent, String prompt, int labelIndentAmount, int labelAlignment,
			Font labelFont, Color labelTextColour, int horizontalSpan, IStructuredContentProvider contentProvider,
			final ILabelProvider labelProvider, Object input) {
		super(parent, prompt, labelIndentAmount, labelAlignment, labelFont, labelTextColour);
		((GridData) label.getLayoutData()).verticalAlignment = SWT.BEGINNING;
		modifyEventType = SWT.Selection;
		// The composite, not the table, occupies the form's grid cell, so both layout and show or
		// hide act on it.
		composite = new Composite(parent, SWT.NONE);
		GridLayout layout = new GridLayout();
		layout.marginWidth = 0;
		layout.marginHeight = 0;
		composite.setLayout(layout);
		composite.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, horizontalSpan, 1));

		filterText = new Text(composite, SWT.SINGLE | SWT.BORDER | SWT.SEARCH);
		filterText.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false));

		viewer = new TableViewer(composite, SWT.SINGLE | SWT.BORDER | SWT.V_SCROLL | SWT.FULL_SELECTION);
		viewer.setContentProvider(contentProvider);
		viewer.setLabelProvider(labelProvider);
		// Reads the filter text on every call, so each refresh applies the text typed at that
		// moment. An element with a null label never passes. An empty filter passes every other
		// element, because every string contains the empty string.
		viewer.addFilter(new ViewerFilter() {
			@Override
			public boolean select(Viewer viewer, Object parentElement, Object element) {
				String label = labelProvider.getText(element);
				return label != null && label.toLowerCase().contains(filterText.getText().toLowerCase());
			}
		});
		// Each keystroke refreshes the viewer; without this the list would stay as it was at its
		// last refresh.
		filterText.addListener(SWT.Modify, e -> viewer.refresh());
		editControl = viewer.getControl();
		// Grabs space both ways, so the list takes the composite's spare room below the filter,
		// starting from the eight-row height hint.
		GridData gridData = new GridData(SWT.FILL, SWT.FILL, true, true);
		gridData.heightHint = viewer.getTable().getItemHeight() * ROWS;
		editControl.setLayoutData(gridData);
		if (input != null) {
			viewer.setInput(input);
		}
	}

	public void setInput(Object input) {
		viewer.setInput(input);
	}

	public Object getData() {
		// In a single-selection table the first element is the only one; null when nothing is
		// selected.
		return ((IStructuredSelection) viewer.getSelection()).getFirstElement();
	}

	public void setEnabled(boolean enabled) {
		// Enables or disables the search text and the table together, so the filter can't be
		// edited while the list is disabled.
		filterText.setEnabled(enabled);
		editControl.setEnabled(enabled);
	}

	/**
	 * Takes the prompt, filter and list out of the form.
	 */
	public void hide() {
		setShown(false);
	}

	/**
	 * Puts the prompt, filter and list back into the form.
	 */
	public void showControls() {
		setShown(true);
	}

	private void setShown(boolean shown) {
		// Compares against the composite's current visibility, so a repeated call does nothing and
		// skips the relayout.
		if (composite.getVisible() != shown) {
			label.setVisible(shown);
			((GridData) label.getLayoutData()).exclude = !shown;
			composite.setVisible(shown);
			((GridData) composite.getLayoutData()).exclude = !shown;
			// exclude takes effect only at layout, so the parent is laid out again to close or
			// reopen the gap.
			parent.layout(true);
		}
	}
}
