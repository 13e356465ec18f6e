/*
 * Collects styled text runs and images for one owner-drawn table cell, lays them out in an SWT
 * TextLayout, and measures or paints that layout for the table. Callers append strings and images,
 * call applyStyles to push the text and every style run into the layout, and then pass the table's
 * MeasureItem and PaintItem events to handleEvent. Each image takes up one placeholder character
 * whose glyph metrics reserve the image's width and height. When painting, the text is drawn first
 * and each image is then drawn over its reserved space. The layout comes from the caller and is
 * freed through disposeTextLayouts.
 */
package net.fenvinex.common.ui.textLayout;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.FontMetrics;
import org.eclipse.swt.graphics.GlyphMetrics;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.graphics.TextLayout;
import org.eclipse.swt.graphics.TextStyle;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Listener;

/**
 * Builds the content of one owner-drawn table cell: styled strings and images, one after the
 * other, in a TextLayout. Pass the table's SWT.MeasureItem and SWT.PaintItem events for the cell
 * to handleEvent.
 */
public class TextLayoutManager implements Listener {

	// Stands in the text for an image; its glyph is given the image's size.
	private static final char IMAGE_PLACEHOLDER = '\uFFFC';

	private final TextLayout textLayout;
	private final int horizontalPadding;
	private final int verticalPadding;

	private final StringBuilder text = new StringBuilder();
	/**
	 * styles, styleStarts and styleEnds are parallel lists with one entry per run, in append
	 * order; the ends are inclusive indices into text.
	 */
	private final List<TextStyle> styles = new ArrayList<TextStyle>();
	private final List<Integer> styleStarts = new ArrayList<Integer>();
	private final List<Integer> styleEnds = new ArrayList<Integer>();
	/**
	 * Images in append order, each with the text index of its placeholder, which is read again
	 * when painting.
	 */
	private final List<ImageEntry> images = new ArrayList<ImageEntry>();

	/**
	 * @param textLayout
	 *            the layout to fill
	 * @param horizontalPadding
	 *            pixels left and right of the content
	 * @param verticalPadding
	 *            pixels above and below the content
	 */
	public TextLayoutManager(TextLayout textLayout, int horizontalPadding, int verticalPadding) {
		this.textLayout = textLayout;
		this.horizontalPadding = horizontalPadding;
		this.verticalPadding = verticalPadding;
	}

	public TextLayout getTextLayout() {
		return textLayout;
	}

	/**
	 * Disposes the layouts of the rows of managers a view keeps for its table; empty cells are
	 * skipped.
	 */
	public static void disposeTextLayouts(Collection<TextLayoutManager[]> rows) {
		// Rows may be empty arrays and cells may be null; the managers keep their disposed
		// layouts, so they must not be used afterwards.
		for (TextLayoutManager[] row : rows) {
			for (TextLayoutManager manager : row) {
				if (manager != null) {
					manager.getTextLayout().dispose();
				}
			}
		}
	}

	/**
	 * Appends the string in the given style. Takes effect with applyStyles.
	 */
	public void addTextLayoutString(String string, TextStyle style) {
		// A null string is written as "null", as string concatenation does.
		string = String.valueOf(string);
		// Empty strings add no run, because an inclusive range over zero characters would end
		// before it starts.
		if (string.length() > 0) {
			// Start and end are inclusive: appending "ab" and then "cde" records runs 0..1 and
			// 2..4.
			styleStarts.add(text.length());
			text.append(string);
			styleEnds.add(text.length() - 1);
			styles.add(style);
		}
	}

	/**
	 * Appends the image, drawn moved by xOffset and yOffset pixels from its place in the line.
	 * Takes effect with applyStyles.
	 */
	public void addTextLayoutImage(Image image, int xOffset, int yOffset) {
		Rectangle bounds = image.getBounds();
		TextStyle style = new TextStyle();
		// Ascent is the image height and descent is zero, so the placeholder rests on the baseline
		// and is exactly as wide as the image.
		style.metrics = new GlyphMetrics(bounds.height, 0, bounds.width);
		// The offset is taken before the placeholder is appended, so it points at the placeholder
		// itself.
		images.add(new ImageEntry(image, text.length(), xOffset, yOffset));
		styleStarts.add(text.length());
		text.append(IMAGE_PLACEHOLDER);
		styleEnds.add(text.length() - 1);
		styles.add(style);
	}

	/**
	 * Puts the strings and images added so far into the layout.
	 */
	public void applyStyles() {
		// Every run gathered so far is applied, so calling this again after further appends
		// rebuilds the whole content.
		textLayout.setText(text.toString());
		for (int i = 0; i < styles.size(); i++) {
			textLayout.setStyle(styles.get(i), styleStarts.get(i), styleEnds.get(i));
		}
	}

	/**
	 * Measures (SWT.MeasureItem) or draws (SWT.PaintItem) the cell.
	 */
	@Override
	public void handleEvent(Event event) {
		switch (event.type) {
		case SWT.MeasureItem:
			Rectangle bounds = textLayout.getBounds();
			// Width is the layout width plus padding on both sides; height only grows, keeping a
			// taller row the table proposes. Example: a 40x16 layout with paddings 3 and 2 asks
			// for width 46 and a height of at least 20.
			event.width = bounds.width + 2 * horizontalPadding;
			event.height = Math.max(event.height, bounds.height + 2 * verticalPadding);
			break;
		case SWT.PaintItem:
			// Text starts inside the padding, and image positions below are taken from the same
			// origin.
			int x = event.x + horizontalPadding;
			int y = event.y + verticalPadding;
			textLayout.draw(event.gc, x, y);
			for (ImageEntry entry : images) {
				// The image sits on the baseline of its line, like a glyph of its height.
				FontMetrics lineMetrics = textLayout.getLineMetrics(textLayout.getLineIndex(entry.offset));
				// getLocation gives the placeholder's top-left within the layout; adding the line
				// ascent reaches the baseline, and subtracting the image height puts the image's
				// bottom on it. Example: line top 0, ascent 12, image height 16 gives y - 4 before
				// yOffset.
				Point location = textLayout.getLocation(entry.offset, false);
				int imageAscent = entry.image.getBounds().height;
				event.gc.drawImage(entry.image, x + location.x + entry.xOffset,
						y + location.y + lineMetrics.getAscent() - imageAscent + entry.yOffset);
			}
			break;
		default:
			break;
		}
	}

	/**
	 * One image together with the text index of its placeholder and the extra drawing offsets
	 * given by the caller.
	 */
	private static class ImageEntry {
		final Image image;
		final int offset;
		final int xOffset;
		final int yOffset;

		ImageEntry(Image image, int offset, int xOffset, int yOffset) {
			this.image = image;
			this.offset = offset;
			this.xOffset = xOffset;
			this.yOffset = yOffset;
		}
	}
}
