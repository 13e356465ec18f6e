/*
 * Creates a child through the child dialog. Each label sits beside its field, and after OK the
 * child must open in an editor and be stored on the server with the values entered. A second test
 * leaves each required value out in turn: the dialog must name the first one missing and keep OK
 * disabled until all are given. Widget access runs inside run, and the dialog is cancelled in
 * finally so it never stays open.
 */
package net.fenvinex.spikeclient.tests;

import static net.fenvinex.spikeclient.tests.RecordSteps.*;
import static net.fenvinex.spikeclient.tests.UI.*;

import java.util.Arrays;
import java.util.List;

import net.fenvinex.spike.spikeclient.jaxws.ChildTO;
import net.fenvinex.spikeclient.core.dialogs.ChildEditDialog;
import net.fenvinex.spikeclient.core.editors.ChildEditor;

import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;

/**
 * J11: New › Create Child opens the child dialog; names, gender and date of birth are checked;
 * OK creates the child on the server and opens it in its editor.
 */
public class J11CreateChildTest {

	/**
	 * Command id of New › Create Child, run directly instead of through the menu.
	 */
	static final String COMMAND = "net.fenvinex.spikeclient.core.commands.createChild";

	public void testCreateChild() throws Exception {
		Session.ensureLoggedIn();
		executeCommand(COMMAND);
		ChildEditDialog dialog = waitForWindow(ChildEditDialog.class, 30000);
		run(() -> {
			List<Text> texts = texts(dialog.getShell());
			// Each label sits beside its own field: the next control is in the label's row, right of it.
			for (Label label : findAll(dialog.getShell(), Label.class, l -> l.isVisible() && l.getText().endsWith(":"))) {
				Control[] row = label.getParent().getChildren();
				Rectangle at = label.getBounds(), next = row[Arrays.asList(row).indexOf(label) + 1].getBounds();
				// The field must start to the right of the label, and their vertical ranges must
				// overlap. A label at y 10 with height 20 and a field at y 8 with height 24 pass,
				// because 8 < 30 and 10 < 32.
				assertTrue(label.getText() + " beside its field", next.x > at.x && next.y < at.y + at.height && at.y < next.y + next.height);
			}
			type(texts.get(0), "Ava Grace");
			type(texts.get(1), "Newton");
			choose(combos(dialog.getShell()).get(0), "Female");
			// The third text field is skipped. The stored date read back later shows that date
			// takes its month counting from 1.
			type(texts.get(3), date(2022, 2, 3));
		});
		press(dialog, IDialogConstants.OK_LABEL);

		ChildEditor editor = waitForEditor(ChildEditor.class, 30000);
		assertEquals("editor title", "C: Ava Grace Newton", sync(() -> editor.getPartName()));
		// The id comes from the ChildTO the editor adapts to, and the child is then read back from
		// the server, not from the dialog.
		Long id = sync(() -> ((ChildTO) editor.getAdapter(ChildTO.class)).getId());
		ChildTO stored = Session.client().getChild(id).getChild();
		assertEquals("last name", "Newton", stored.getLastName());
		// The gender is chosen by its label in the dialog and stored as a one-letter code.
		assertEquals("gender", "F", stored.getGender());
		// The first ten characters of the XML form are the year-month-day part, so the time and
		// zone that follow don't affect the check.
		assertEquals("date of birth", "2022-02-03", stored.getDateOfBirth().toXMLFormat().substring(0, 10));
		closeEditors();
	}

	/** Each required value missing in turn shows its message and keeps OK disabled. */
	public void testChildDialogChecksRequiredValues() {
		Session.ensureLoggedIn();
		executeCommand(COMMAND);
		ChildEditDialog dialog = waitForWindow(ChildEditDialog.class, 30000);
		try {
			run(() -> {
				List<Text> texts = texts(dialog.getShell());
				checkShown(dialog, "Enter the child's name.");
				type(texts.get(0), "Ava");
				// The name message stays while only the first name is given; the last name is
				// needed too.
				checkShown(dialog, "Enter the child's name.");
				type(texts.get(1), "Newton");
				checkShown(dialog, "Select the gender.");
				choose(combos(dialog.getShell()).get(0), "Male");
				checkShown(dialog, "Enter the date of birth.");
				type(texts.get(3), date(2022, 2, 3));
				assertEquals("error", null, dialog.getErrorMessage());
				assertTrue("OK enabled", button(dialog.getShell(), IDialogConstants.OK_LABEL).isEnabled());
			});
		} finally {
			// Cancel in finally, so a failed check does not leave the dialog open in front of
			// later tests.
			press(dialog, IDialogConstants.CANCEL_LABEL);
		}
		// A JFace window returns a null shell once it is closed.
		waitUntil("the dialog to close", 10000, () -> dialog.getShell() == null);
	}

	static void checkShown(ChildEditDialog dialog, String message) {
		// Reads widgets, so it is called here only inside run.
		assertEquals("error", message, dialog.getErrorMessage());
		assertTrue("OK disabled", !button(dialog.getShell(), IDialogConstants.OK_LABEL).isEnabled());
	}
}
