/*
 * Holds the details composite, the fonts and colours for labels, values and headings, the
 * description indent and the GridLayout, and builds read-only rows with them. Each field gets
 * numColumns minus one columns for its value, leaving the first column for the description, while
 * a heading spans every column. Rows appear in the order of the create calls, and numColumns is
 * read at each call rather than copied.
 */
package net.fenvinex.common.ui.internalfields;

import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;

/**
 * Adds headings and read-only fields, one row each, to a details composite laid out by the given
 * GridLayout: a description label, indented, in the first column and the value across the remaining
 * columns.
 */
public class InternalFieldFactory {

	private final Composite composite;
	private final Font labelFont;
	private final Color labelTextColour;
	private final Font dataFont;
	private final Color dataTextColour;
	private final GridLayout layout;
	private final Font subSectionFont;
	private final Color subSectionTextColour;
	/**
	 * Applied to each description label as its horizontal indent, setting descriptions in from the
	 * headings.
	 */
	private final int descLabelHorizontalIndent;

	public InternalFieldFactory(Composite composite, Font labelFont, Color labelTextColour, Font dataFont,
			Color dataTextColour, GridLayout layout, Font subSectionFont, Color subSectionTextColour,
			int descLabelHorizontalIndent) {
		this.composite = composite;
		this.labelFont = labelFont;
		this.labelTextColour = labelTextColour;
		this.dataFont = dataFont;
		this.dataTextColour = dataTextColour;
		this.layout = layout;
		this.subSectionFont = subSectionFont;
		this.subSectionTextColour = subSectionTextColour;
		this.descLabelHorizontalIndent = descLabelHorizontalIndent;
	}

	/**
	 * A sub-section heading across the whole row.
	 */
	public void createHeading(String heading) {
		Label label = new Label(composite, SWT.NONE);
		label.setText(heading);
		label.setFont(subSectionFont);
		label.setForeground(subSectionTextColour);
		// The heading takes the composite's background, like the field labels do.
		label.setBackground(composite.getBackground());
		label.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, layout.numColumns, 1));
	}

	/**
	 * A yes/no field, shown with the given value, or hidden while the value is null.
	 */
	public BooleanInternalField createBooleanInternalField(String description, Boolean value) {
		// The value spans numColumns minus one; for example, 3 columns leave 2 for the value.
		BooleanInternalField field = new BooleanInternalField(composite, description, labelFont, labelTextColour,
				descLabelHorizontalIndent, dataFont, dataTextColour, layout.numColumns - 1);
		// Called before returning, so a null value leaves the new row hidden and taking no room
		// until show is called with a value.
		field.show(value);
		return field;
	}
}
