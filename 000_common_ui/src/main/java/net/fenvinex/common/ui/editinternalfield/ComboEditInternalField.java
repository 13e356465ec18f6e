/*
 * Wraps a read-only JFace combo viewer as a form field whose value is one element of the viewer's
 * input. The input may be given at construction or replaced later through setInput. getData and
 * setData go through the viewer's structured selection, so they deal in elements rather than the
 * displayed strings. Listeners added through the base class hear SWT.Selection, which the combo
 * sends when the user picks an entry.
 */
package net.fenvinex.common.ui.editinternalfield;

import org.eclipse.jface.viewers.ComboViewer;
import org.eclipse.jface.viewers.ILabelProvider;
import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.widgets.Composite;

/**
 * A read-only drop-down of the elements the content provider gives for the input, named by the
 * label provider. Its data is the selected element, or null.
 */
public class ComboEditInternalField extends EditInternalField {

	private final ComboViewer viewer;

	public ComboEditInternalField(Composite parent, String prompt, int labelIndentAmount, int labelAlignment,
			Font labelFont, Color labelTextColour, int horizontalSpan, IStructuredContentProvider contentProvider,
			ILabelProvider labelProvider, Object input) {
		super(parent, prompt, labelIndentAmount, labelAlignment, labelFont, labelTextColour);
		modifyEventType = SWT.Selection;
		viewer = new ComboViewer(parent, SWT.READ_ONLY | SWT.DROP_DOWN);
		viewer.setContentProvider(contentProvider);
		viewer.setLabelProvider(labelProvider);
		editControl = viewer.getControl();
		// Fills the remaining columns horizontally and keeps single-line height.
		layoutEditControl(horizontalSpan);
		if (input != null) {
			viewer.setInput(input);
		}
	}

	public void setInput(Object input) {
		viewer.setInput(input);
	}

	public Object getData() {
		// getFirstElement returns null for an empty selection, so a combo with nothing chosen
		// reads as null.
		return ((IStructuredSelection) viewer.getSelection()).getFirstElement();
	}

	/**
	 * Selects the element equal to the given one; null clears the selection.
	 */
	public void setData(Object data) {
		viewer.setSelection(data == null ? StructuredSelection.EMPTY : new StructuredSelection(data));
	}
}
