/*
 * Drives the client's UI end to end against the live service. Two children are created through the
 * client and both are opened in editors. The second child is then renamed, given comments and
 * deleted through menus and dialogs. Each UI step waits for what the UI shows and then checks what
 * the service stores. The order in which the editors are opened decides which editor comes forward
 * after the deletion.
 */
package net.fenvinex.spikeclient.tests;

import static net.fenvinex.spikeclient.tests.RecordSteps.*;
import static net.fenvinex.spikeclient.tests.UI.*;

import java.util.Arrays;

import net.fenvinex.spike.spikeclient.jaxws.ChildTO;
import net.fenvinex.spikeclient.core.dialogs.ChildEditDialog;
import net.fenvinex.spikeclient.core.dialogs.CommentsDialog;
import net.fenvinex.spikeclient.core.editors.ChildEditor;
import net.fenvinex.spikeclient.core.editors.ChildEditorInput;
import net.fenvinex.spikeclient.core.views.ChildDetailsView;

import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;

/**
 * J12: a child's editor menu edits the child, a double-click on the details view's comments edits
 * them, and the view's menu deletes the child after the confirmation, then acts on the child
 * editor left in front.
 */
public class J12EditChildTest {

	public void testEditCommentsAndDeleteChild() throws Exception {
		Session.ensureLoggedIn();
		ChildTO child = new ChildTO();
		child.setFirstNames("Noah");
		child.setLastName("Editson");
		child.setGender("M");
		Long id = Session.client().createChild(child);
		ChildTO kept = new ChildTO();
		kept.setFirstNames("Ava");
		kept.setLastName("Keepson");
		kept.setGender("F");
		Long keptId = Session.client().createChild(kept);
		// Opened first so that it lies behind the edited child's editor and is the one that comes
		// forward when that child is deleted.
		openEditor(new ChildEditorInput(keptId), ChildEditor.class);
		ChildEditor editor = (ChildEditor) openEditor(new ChildEditorInput(id), ChildEditor.class);

		chooseMenuItem(sync(() -> field(editor, "parents")), "Edit Child");
		ChildEditDialog dialog = waitForWindow(ChildEditDialog.class, 30000);
		run(() -> {
			// Text fields are found by their position in the dialog, here the last name at index 1
			// and a date at index 3, so a change in the dialog's field order breaks these steps.
			type(texts(dialog.getShell()).get(1), "Edited");
			type(texts(dialog.getShell()).get(3), date(2021, 6, 30));
		});
		press(dialog, IDialogConstants.OK_LABEL);
		// The part name is "C: " plus first names and last name, so the first name Noah is kept
		// and only the last name has changed.
		waitUntil("the new name in the editor", 30000, () -> editor.getPartName().equals("C: Noah Edited"));
		assertEquals("stored last name", "Edited", Session.client().getChild(id).getChild().getLastName());

		ChildDetailsView view = waitForView(ChildDetailsView.class, 30000);
		Label comments = sync(() -> field(view, "commentsLabel"));
		doubleClick(comments);
		CommentsDialog commentsDialog = waitForWindow(CommentsDialog.class, 30000);
		run(() -> type(texts(commentsDialog.getShell()).get(0), "Likes trains."));
		press(commentsDialog, IDialogConstants.OK_LABEL);
		waitUntil("the comments in the view", 30000, () -> comments.getText().equals("Likes trains."));
		assertEquals("stored comments", "Likes trains.", Session.client().getChild(id).getChild().getComments());

		// deleted from the active details view: the editor that comes to the front is the menu's target
		run(() -> window().getActivePage().activate(view));
		// Kept across the deletion: the same composite still carries the menu after the view moves
		// on to the remaining child.
		Composite details = sync(() -> field(view, "details"));
		chooseMenuItem(details, "Delete Child");
		MessageDialog confirm = waitForWindow(MessageDialog.class, 30000);
		press(confirm, IDialogConstants.OK_LABEL);
		waitUntil("the editor to close", 30000,
				() -> !Arrays.asList(window().getActivePage().getEditors()).contains(editor));
		waitUntil("the child gone from the server's list", 30000,
				() -> Session.client().getChildrenList().stream().noneMatch(c -> c.getId().equals(id)));
		chooseMenuItem(details, "Edit Child");
		ChildEditDialog keptDialog = waitForWindow(ChildEditDialog.class, 30000);
		// Index 0 holds the first names, so "Ava" shows the menu now targets the kept child and
		// not the deleted one.
		assertEquals("the child edited", "Ava", sync(() -> texts(keptDialog.getShell()).get(0).getText()));
		press(keptDialog, IDialogConstants.CANCEL_LABEL);
		// The kept child was made through the service, so it is removed the same way once its
		// editor is closed.
		closeEditors();
		Session.client().deleteChild(keptId);
	}
}
