/*
 * Creates one wrapping label across the given columns and keeps it hidden and excluded from the
 * grid until show gives it text. show uses the value's toString, so any type T works. Every
 * visibility change lays out the parent again, so the grid closes or opens the row.
 */
package net.fenvinex.common.ui.internalfields;

import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;

/**
 * A read-only value, as text wrapped across the given columns, with no description. It is shown
 * only while it has a non-empty value; a hidden field takes no room in the grid.
 */
public class SingleStringField<T> {

	private final Composite parent;
	private final Label valueLabel;

	public SingleStringField(Composite parent, Font dataFont, Color dataTextColour, int horizontalSpan) {
		this.parent = parent;
		valueLabel = new Label(parent, SWT.WRAP);
		valueLabel.setFont(dataFont);
		valueLabel.setForeground(dataTextColour);
		valueLabel.setBackground(parent.getBackground());
		GridData gridData = new GridData(SWT.FILL, SWT.BEGINNING, true, false, horizontalSpan, 1);
		// The width hint sets a preferred width of 400 pixels, so long text wraps instead of
		// widening the grid; fill with grab still lets the label grow into a wider cell.
		gridData.widthHint = 400;
		valueLabel.setLayoutData(gridData);
		// Starts hidden, so a field that has never been given a value shows no blank row.
		hide();
	}

	/**
	 * Shows the value's text; a null or empty value hides the field.
	 */
	public void show(T value) {
		String text = value == null ? "" : value.toString();
		valueLabel.setText(text);
		// A toString that returns empty text hides the field just as null does, while
		// whitespace-only text still shows.
		setVisible(text.length() > 0);
	}

	public void hide() {
		setVisible(false);
	}

	public boolean isHidden() {
		return !valueLabel.getVisible();
	}

	private void setVisible(boolean visible) {
		valueLabel.setVisible(visible);
		((GridData) valueLabel.getLayoutData()).exclude = !visible;
		parent.layout(true);
	}
}
