/*
 * Holds the shared composite, prompt styling and GridLayout, and builds each kind of field with
 * them so that every row lines up. Each create method makes one field whose prompt takes the first
 * column and whose edit control spans numColumns minus one; a four-column layout gives the control
 * three columns. The heading and the header radio span all columns instead. Fields are added to
 * the composite in call order, which is the order their rows appear. numColumns is read at each
 * call, so a change to it affects only fields created afterwards.
 */
package net.fenvinex.common.ui.editinternalfield;

import org.eclipse.jface.viewers.ILabelProvider;
import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;

/**
 * Adds headings and edit fields, one row each, to a composite laid out by the given GridLayout:
 * the prompt in the first column and the edit control across the remaining columns, all with the
 * factory's prompt indent, alignment, font and colour.
 */
public class EditInternalFieldFactory {

	private final Composite composite;
	private final int labelIndentAmount;
	private final int labelAlignment;
	private final Font labelFont;
	private final Color labelTextColour;
	private final Font subSectionFont;
	private final Color subSectionTextColour;
	/**
	 * Only numColumns is read from this layout, to size each row's spans; the factory never
	 * applies the layout to the composite.
	 */
	private final GridLayout layout;

	public EditInternalFieldFactory(Composite composite, int labelIndentAmount, int labelAlignment, Font labelFont,
			Color labelTextColour, Font subSectionFont, Color subSectionTextColour, GridLayout layout) {
		this.composite = composite;
		this.labelIndentAmount = labelIndentAmount;
		this.labelAlignment = labelAlignment;
		this.labelFont = labelFont;
		this.labelTextColour = labelTextColour;
		this.subSectionFont = subSectionFont;
		this.subSectionTextColour = subSectionTextColour;
		this.layout = layout;
	}

	/**
	 * A sub-section heading across the whole row.
	 */
	public void createHeading(String heading) {
		Label label = new Label(composite, SWT.NONE);
		label.setText(heading);
		label.setFont(subSectionFont);
		label.setForeground(subSectionTextColour);
		// Spanning every column lets the heading fill a whole row with no prompt cell.
		label.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, layout.numColumns, 1));
	}

	private int editSpan() {
		// One column is left for the prompt; for example, numColumns of 3 gives an edit span of 2.
		return layout.numColumns - 1;
	}

	public StringSimpleEditInternalField createStringSimpleEditInternalField(String prompt) {
		// A single-line text field whose empty value reads as null.
		return new StringSimpleEditInternalField(composite, prompt, labelIndentAmount, labelAlignment, labelFont,
				labelTextColour, editSpan());
	}

	public IntegerSimpleEditInternalField createIntegerSimpleEditInternalField(String prompt) {
		// Uses the same bordered single-line Text as the string field, with the standard prompt
		// styling and edit span.
		return new IntegerSimpleEditInternalField(composite, prompt, labelIndentAmount, labelAlignment, labelFont,
				labelTextColour, editSpan());
	}

	public TextEditInternalField createTextEditInternalField(String prompt) {
		// A large text field that is eight line heights tall at first and grows with any vertical
		// space left in the form.
		return new TextEditInternalField(composite, prompt, labelIndentAmount, labelAlignment, labelFont,
				labelTextColour, editSpan());
	}

	public TextBoxEditInternalField createTextBoxEditInternalField(String prompt, int lines) {
		// lines sets the height in text line heights; for example, 4 lines at 15 pixels each give
		// 60 pixels.
		return new TextBoxEditInternalField(composite, prompt, labelIndentAmount, labelAlignment, labelFont,
				labelTextColour, editSpan(), lines);
	}

	public CalendarEditInternalField createCalendarEditInternalField(String prompt) {
		// Passes the standard prompt indent, alignment, font, colour and edit span.
		return new CalendarEditInternalField(composite, prompt, labelIndentAmount, labelAlignment, labelFont,
				labelTextColour, editSpan());
	}

	public DateTimeEditInternalField createDateTimeEditInternalField(String prompt) {
		// The date and time controls share one composite cell that spans the edit columns.
		return new DateTimeEditInternalField(composite, prompt, labelIndentAmount, labelAlignment, labelFont,
				labelTextColour, editSpan());
	}

	public BooleanRadioEditInternalField createBooleanRadioEditInternalField(String prompt, boolean selected) {
		// selected is passed on unchanged, together with the standard prompt styling and edit
		// span.
		return new BooleanRadioEditInternalField(composite, prompt, labelIndentAmount, labelAlignment, labelFont,
				labelTextColour, editSpan(), selected);
	}

	/**
	 * A radio that heads a row of its own, its prompt in the sub-section font.
	 */
	public BooleanRadioEditInternalField createBooleanRadioHeaderEditInternalField(String prompt, boolean selected) {
		// Uses the other constructor, which takes no prompt indent or alignment, and passes all
		// numColumns where the other fields get numColumns minus one.
		return new BooleanRadioEditInternalField(composite, prompt, subSectionFont, subSectionTextColour,
				layout.numColumns, selected);
	}

	public BooleanTickboxEditInternalField createBooleanTickboxEditInternalField(String prompt) {
		// Passes the standard prompt styling and edit span.
		return new BooleanTickboxEditInternalField(composite, prompt, labelIndentAmount, labelAlignment, labelFont,
				labelTextColour, editSpan());
	}

	public NumberSpinnerEditInternalField createNumberSpinnerEditInternalField(String prompt) {
		// The spinner keeps its natural width inside the span rather than filling it.
		return new NumberSpinnerEditInternalField(composite, prompt, labelIndentAmount, labelAlignment, labelFont,
				labelTextColour, editSpan());
	}

	public ComboEditInternalField createComboEditInternalField(String prompt,
			IStructuredContentProvider contentProvider, ILabelProvider labelProvider, Object input) {
		// input may be null, which leaves the combo empty until setInput is called on the returned
		// field.
		return new ComboEditInternalField(composite, prompt, labelIndentAmount, labelAlignment, labelFont,
				labelTextColour, editSpan(), contentProvider, labelProvider, input);
	}

	public FilteredListEditInternalField createFilteredListEditInternalField(String prompt,
			IStructuredContentProvider contentProvider, ILabelProvider labelProvider, Object input) {
		// The filter text and the list together occupy the edit span, and the list is eight rows
		// high.
		return new FilteredListEditInternalField(composite, prompt, labelIndentAmount, labelAlignment, labelFont,
				labelTextColour, editSpan(), contentProvider, labelProvider, input);
	}

	public CheckedListEditInternalField createCheckedListEditInternalField(String prompt,
			IStructuredContentProvider contentProvider, ILabelProvider labelProvider, Object input) {
		// The check list is twelve rows high and reads as null while nothing is checked.
		return new CheckedListEditInternalField(composite, prompt, labelIndentAmount, labelAlignment, labelFont,
				labelTextColour, editSpan(), contentProvider, labelProvider, input);
	}
}
