/*
 * Holds fixed fonts, colours and cell-fill flags for three kinds of screen, bundled into
 * Preference constants, and applies one of them to a control through apply. apply derives GridData
 * spans from the parent's GridLayout, so the control must already be in its parent and the
 * parent's layout must already be set. getAverageCharacterSize measures a control's font, for
 * sizing in characters.
 */
package net.fenvinex.common.ui;

import org.eclipse.jface.resource.JFaceResources;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.graphics.FontMetrics;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;

/**
 * The look of labels, values, subsection and heading labels in views, dialogs and editors. Used
 * on the UI thread only.
 * <p>
 * The colours are system colours of the display and the fonts belong to the JFace font registry,
 * so none of them is ever disposed.
 */
public class UIPreferencesUtil {

	/*
	 * Views: white background, dark grey labels, black values, blue subsection headings, all in
	 * the bold default font.
	 */
	public static final Color VIEW_LABEL_BACKGROUND_COLOUR = Display.getDefault().getSystemColor(SWT.COLOR_WHITE);
	/**
	 * These constants read Display.getDefault() and the JFace font registry when the class loads,
	 * so the class must first be used on the UI thread once the display exists.
	 */
	public static final Color VIEW_LABEL_FONT_COLOUR = Display.getDefault().getSystemColor(SWT.COLOR_DARK_GRAY);
	/**
	 * Labels, values and subsections in views all use the same registry bold font; they differ
	 * only in colour.
	 */
	public static final Font VIEW_LABEL_FONT = JFaceResources.getFontRegistry().getBold(JFaceResources.DEFAULT_FONT);

	public static final Color VIEW_VALUE_BACKGROUND_COLOUR = Display.getDefault().getSystemColor(SWT.COLOR_WHITE);
	public static final Color VIEW_VALUE_FONT_COLOUR = Display.getDefault().getSystemColor(SWT.COLOR_BLACK);
	public static final Font VIEW_VALUE_FONT = JFaceResources.getFontRegistry().getBold(JFaceResources.DEFAULT_FONT);

	private static final Color VIEW_SUBSECTION_FONT_COLOUR = Display.getDefault().getSystemColor(SWT.COLOR_LIST_SELECTION);
	private static final Font VIEW_SUBSECTION_FONT = JFaceResources.getFontRegistry().getBold(JFaceResources.DEFAULT_FONT);

	/*
	 * Dialogs and wizards: the dialog's own colours and default font, with bold subsections and a
	 * header-font heading.
	 */
	public static final Color DIALOG_LABEL_BACKGROUND_COLOUR = Display.getDefault().getSystemColor(SWT.COLOR_WIDGET_BACKGROUND);
	/**
	 * Dialog fonts follow the JFace default font, and the dialog preferences set no colours, so
	 * dialogs keep their own.
	 */
	private static final Font DIALOG_LABEL_FONT = JFaceResources.getDefaultFont();
	private static final Font DIALOG_VALUE_FONT = JFaceResources.getDefaultFont();
	public static final Font DIALOG_SUBSECTION_FONT = JFaceResources.getFontRegistry().getBold(JFaceResources.DEFAULT_FONT);
	private static final Font DIALOG_HEADING_FONT = JFaceResources.getHeaderFont();

	/*
	 * Editors: the editor's heading strip. Its labels take the strip's background from their
	 * parent, so no background is set on them.
	 */
	public static final Color EDITOR_HEADING_BACKGROUND_COLOUR = Display.getDefault().getSystemColor(SWT.COLOR_WHITE);
	private static final Color EDITOR_LABEL_FONT_COLOUR = Display.getDefault().getSystemColor(SWT.COLOR_DARK_GRAY);
	private static final Font EDITOR_LABEL_FONT = JFaceResources.getFontRegistry().getBold(JFaceResources.DEFAULT_FONT);
	private static final Color EDITOR_HEADING_FONT_COLOUR = Display.getDefault().getSystemColor(SWT.COLOR_BLACK);
	public static final Font EDITOR_HEADING_FONT = JFaceResources.getHeaderFont();

	/*
	 * The preferences passed to apply. A value fills and grabs the spare width of the rest of its
	 * label's row, all columns of its parent's grid but one; a subsection heading and a dialog
	 * heading take a whole row.
	 */
	public static final Preference VIEW_LABEL_PREFERENCE = new Preference(VIEW_LABEL_FONT, VIEW_LABEL_FONT_COLOUR, VIEW_LABEL_BACKGROUND_COLOUR, false);
	public static final Preference VIEW_VALUE_PREFERENCE = new Preference(VIEW_VALUE_FONT, VIEW_VALUE_FONT_COLOUR, VIEW_VALUE_BACKGROUND_COLOUR, true);
	/**
	 * The fifth argument makes the heading span the whole row.
	 */
	public static final Preference VIEW_SUBSECTION_PREFERENCE = new Preference(VIEW_SUBSECTION_FONT, VIEW_SUBSECTION_FONT_COLOUR, VIEW_LABEL_BACKGROUND_COLOUR, false, true);

	/**
	 * With null colours, apply leaves the control's inherited colours alone.
	 */
	public static final Preference DIALOG_LABEL_PREFERENCE = new Preference(DIALOG_LABEL_FONT, null, null, false);
	public static final Preference DIALOG_VALUE_PREFERENCE = new Preference(DIALOG_VALUE_FONT, null, null, true);
	public static final Preference DIALOG_SUBSECTION_PREFERENCE = new Preference(DIALOG_SUBSECTION_FONT, null, null, false, true);
	public static final Preference DIALOG_HEADING_PREFERENCE = new Preference(DIALOG_HEADING_FONT, null, null, false, true);

	public static final Preference EDITOR_LABEL_PREFERENCE = new Preference(EDITOR_LABEL_FONT, EDITOR_LABEL_FONT_COLOUR, null, false);
	/**
	 * Neither fills nor spans, so the heading keeps the width of its text in a single cell.
	 */
	public static final Preference EDITOR_HEADING_PREFERENCE = new Preference(EDITOR_HEADING_FONT, EDITOR_HEADING_FONT_COLOUR, null, false);

	/**
	 * The font, colours and cell fill of one kind of control.
	 */
	public static final class Preference {
		/**
		 * apply reads these fields directly; because the constructors are private, only the
		 * constants above exist.
		 */
		private final Font font;
		private final Color foreground;
		private final Color background;
		private final boolean fillHorizontal;
		private final boolean spanRow;

		private Preference(Font font, Color foreground, Color background, boolean fillHorizontal) {
			this(font, foreground, background, fillHorizontal, false);
		}

		private Preference(Font font, Color foreground, Color background, boolean fillHorizontal, boolean spanRow) {
			this.font = font;
			this.foreground = foreground;
			this.background = background;
			this.fillHorizontal = fillHorizontal;
			this.spanRow = spanRow;
		}
	}

	/**
	 * Makes gridData the control's layout data and gives the control the preference's font and
	 * colours. The same GridData object stays the layout data, so a caller may change it
	 * afterwards. A colour the preference does not set is left as it is.
	 * 
	 * @param control
	 *            the control
	 * @param gridData
	 *            its layout data
	 * @param preference
	 *            one of the *_PREFERENCE constants
	 */
	public static void apply(Control control, GridData gridData, Preference preference) {
		// In a parent with 3 columns a value spans 2, beside its label; in a 1-column parent the
		// max keeps the span at 1.
		if (preference.fillHorizontal) {
			gridData.horizontalAlignment = GridData.FILL;
			gridData.grabExcessHorizontalSpace = true;
			// Under any other layout, the span stays as the caller set it.
			if (control.getParent().getLayout() instanceof GridLayout) {
				gridData.horizontalSpan = Math.max(1, ((GridLayout) control.getParent().getLayout()).numColumns - 1);
			}
		}
		// Checked after the fill step, so a preference with both flags would span the whole row.
		if (preference.spanRow && control.getParent().getLayout() instanceof GridLayout) {
			gridData.horizontalSpan = ((GridLayout) control.getParent().getLayout()).numColumns;
		}
		control.setLayoutData(gridData);
		control.setFont(preference.font);
		if (preference.foreground != null) {
			control.setForeground(preference.foreground);
		}
		if (preference.background != null) {
			control.setBackground(preference.background);
		}
	}

	/**
	 * The average character width (x) and the line height (y) of the control's font, in pixels.
	 * 
	 * @param control
	 *            the control
	 * @return the size of an average character
	 */
	public static Point getAverageCharacterSize(Control control) {
		// The GC starts with the control's font, which is why that font is measured rather than
		// the display default.
		GC gc = new GC(control);
		try {
			FontMetrics fontMetrics = gc.getFontMetrics();
			// The average width is rounded to the nearest pixel, so 6.5 becomes 7.
			return new Point((int) Math.round(fontMetrics.getAverageCharacterWidth()), fontMetrics.getHeight());
		}
		finally {
			// Disposed in finally, since a GC holds a native resource.
			gc.dispose();
		}
	}
}
