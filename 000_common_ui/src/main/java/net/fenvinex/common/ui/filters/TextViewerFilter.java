/*
 * Filters a structured viewer by the text in a Text widget, reading the text on every select call
 * so that each refresh applies whatever is typed at that moment. Each element's label comes from
 * the viewer's label provider when that provider is an ILabelProvider, and otherwise from
 * String.valueOf of the element.
 */
package net.fenvinex.common.ui.filters;

import org.eclipse.jface.viewers.ILabelProvider;
import org.eclipse.jface.viewers.IBaseLabelProvider;
import org.eclipse.jface.viewers.StructuredViewer;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerFilter;
import org.eclipse.swt.widgets.Text;

/**
 * Shows the elements whose label contains the text typed in a Text field, ignoring case. The
 * viewer must be refreshed when the text changes.
 */
public class TextViewerFilter extends ViewerFilter {

	private final Text text;

	public TextViewerFilter(Text text) {
		this.text = text;
	}

	@Override
	public boolean select(Viewer viewer, Object parentElement, Object element) {
		String filter = text.getText().toLowerCase();
		// An empty filter passes every element without consulting the label provider.
		if (filter.isEmpty()) {
			return true;
		}
		String label = null;
		// Casts the viewer to StructuredViewer, so the filter must be added to a structured
		// viewer.
		IBaseLabelProvider labelProvider = ((StructuredViewer) viewer).getLabelProvider();
		if (labelProvider instanceof ILabelProvider) {
			label = ((ILabelProvider) labelProvider).getText(element);
		}
		// String.valueOf gives "null" for a null element, so the comparison below never receives a
		// null label.
		if (label == null) {
			label = String.valueOf(element);
		}
		return label.toLowerCase().contains(filter);
	}
}
