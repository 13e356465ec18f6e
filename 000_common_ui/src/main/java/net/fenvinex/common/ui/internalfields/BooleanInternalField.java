/*
 * Adds two labels to the parent in order: a description in the first grid column and a value
 * across the given span, both taking the parent's background. show sets the value text and makes
 * the row visible; hide and a null value both make it invisible. setVisible switches both labels
 * together and marks them excluded, so the grid closes the gap, then lays out the parent again.
 */
package net.fenvinex.common.ui.internalfields;

import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;

/**
 * A read-only yes/no row: the description, then Yes or No. A hidden field takes no room in the grid.
 */
public class BooleanInternalField {

	private final Composite parent;
	private final Label descriptionLabel;
	private final Label valueLabel;

	public BooleanInternalField(Composite parent, String description, Font labelFont, Color labelTextColour,
			int descLabelHorizontalIndent, Font dataFont, Color dataTextColour, int horizontalSpan) {
		this.parent = parent;
		descriptionLabel = new Label(parent, SWT.NONE);
		descriptionLabel.setText(description);
		descriptionLabel.setFont(labelFont);
		descriptionLabel.setForeground(labelTextColour);
		descriptionLabel.setBackground(parent.getBackground());
		GridData gridData = new GridData(SWT.BEGINNING, SWT.CENTER, false, false);
		gridData.horizontalIndent = descLabelHorizontalIndent;
		descriptionLabel.setLayoutData(gridData);
		valueLabel = new Label(parent, SWT.NONE);
		valueLabel.setFont(dataFont);
		valueLabel.setForeground(dataTextColour);
		valueLabel.setBackground(parent.getBackground());
		valueLabel.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, horizontalSpan, 1));
	}

	/**
	 * Shows the field with the given value; null hides it.
	 */
	public void show(Boolean value) {
		if (value == null) {
			hide();
		} else {
			// The text comes from JFace's dialog constants, so it follows the localized Yes and No
			// labels.
			valueLabel.setText(value ? IDialogConstants.YES_LABEL : IDialogConstants.NO_LABEL);
			setVisible(true);
		}
	}

	public void hide() {
		setVisible(false);
	}

	private void setVisible(boolean visible) {
		// Both labels must switch together. Otherwise the description would show beside an empty
		// cell, or the remaining cells would shift into the wrong columns.
		for (Label label : new Label[] { descriptionLabel, valueLabel }) {
			label.setVisible(visible);
			((GridData) label.getLayoutData()).exclude = !visible;
		}
		// exclude takes effect only at layout. Passing true flushes cached sizes, such as the
		// width of the old value text.
		parent.layout(true);
	}
}
