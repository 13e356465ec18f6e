/*
 * Runs the new-account wizard from the createAccount command, then edits, comments on and deletes
 * the account. Each time it waits for the editor or details view to show the change and then reads
 * the stored AccountTO back from the service. The wizard's second page creates the holder as a new
 * person, so the test checks that person's names through the account's person id. Field and combo
 * positions in each page or dialog are relied on. The required-values test cancels in a finally
 * block, so a failed check leaves no wizard open.
 */
package net.fenvinex.spikeclient.tests;

import static net.fenvinex.spikeclient.tests.RecordSteps.*;
import static net.fenvinex.spikeclient.tests.UI.*;

import java.util.Arrays;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;

import net.fenvinex.common.datepicker.widgets.DatePickerCombo;
import net.fenvinex.spike.spikeclient.jaxws.AccountTO;
import net.fenvinex.spikeclient.core.dialogs.AccountEditDialog;
import net.fenvinex.spikeclient.core.dialogs.CommentsDialog;
import net.fenvinex.spikeclient.core.editors.AccountEditor;
import net.fenvinex.spikeclient.core.views.AccountDetailsView;
import net.fenvinex.spikeclient.core.wizards.NewAccountWizard;

import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;

/**
 * J14: New › Create Account runs the new-account wizard (account, then a new account holder) and
 * opens the account; the editor's menu edits it, a double-click on the details view's comments
 * edits them, and the view's menu deletes the account.
 */
public class J14AccountTest {

	/**
	 * Command id that opens NewAccountWizard for both tests.
	 */
	static final String COMMAND = "net.fenvinex.spikeclient.core.commands.createAccount";

	public void testCreateEditCommentDeleteAccount() throws Exception {
		Session.ensureLoggedIn();
		executeCommand(COMMAND);
		WizardDialog wizard = waitForWizard(NewAccountWizard.class);
		run(() -> {
			type(texts(page(wizard)).get(0), "Holder family");
			// The unit must be chosen before Next, since the page reports a missing unit until
			// then.
			choose(combos(page(wizard)).get(0), "Sunny Days North");
		});
		next(wizard, 1);
		run(() -> {
			List<Text> texts = texts(page(wizard));
			type(texts.get(0), "Nora");
			type(texts.get(1), "Holder");
			// An email wider than the active text, so that column keeps its width when that text grows.
			type(texts.get(3), "nora.holder.family.accounts@example.com");
			choose(combos(page(wizard)).get(1), "Female");
		});
		press(wizard, FINISH);

		AccountEditor editor = waitForEditor(AccountEditor.class, 30000);
		assertEquals("editor title", "A: Holder family", sync(() -> editor.getPartName()));
		Long id = sync(() -> ((AccountTO) editor.getAdapter(AccountTO.class)).getId());
		AccountTO stored = Session.client().getAccount(id).getAccount();
		assertEquals("administration unit", Long.valueOf(1), stored.getAdministrationUnitId());
		// The person is fetched once for each name, and the two names are joined with a space to
		// compare with "Nora Holder".
		assertEquals("holder", "Nora Holder", Session.client().getPerson(stored.getPersonId()).getPerson().getFirstNames()
				+ " " + Session.client().getPerson(stored.getPersonId()).getPerson().getLastName());

		chooseMenuItem(sync(() -> field(editor, "parentComposite")), "Edit Account");
		AccountEditDialog edit = waitForWindow(AccountEditDialog.class, 30000);
		run(() -> {
			Text name = texts(edit.getShell()).get(0);
			// Clearing the name first checks the dialog's own required-value message and disabled
			// OK before the new name is typed.
			type(name, "");
			assertEquals("error", "Enter the account name.", edit.getErrorMessage());
			assertTrue("OK disabled", !button(edit.getShell(), IDialogConstants.OK_LABEL).isEnabled());
			type(name, "Holder-Smith family");
			// The second DatePickerCombo in the dialog gets 31 December 2099, using
			// Calendar.DECEMBER because GregorianCalendar months count from zero.
			typeDate(findAll(edit.getShell(), DatePickerCombo.class, c -> true).get(1), new GregorianCalendar(2099, Calendar.DECEMBER, 31));
		});
		press(edit, IDialogConstants.OK_LABEL);
		waitUntil("the new name in the editor", 30000, () -> editor.getPartName().equals("A: Holder-Smith family"));
		assertEquals("stored name", "Holder-Smith family", Session.client().getAccount(id).getAccount().getName());

		AccountDetailsView view = waitForView(AccountDetailsView.class, 30000);
		// The active text, longer now with the closing date, is shown whole.
		Label date = sync(() -> field(view, "isActiveDateField"));
		// The active date label only gains " - " once the closing date is shown, so waiting for it
		// means the view has refreshed after the edit.
		waitUntil("the closing date in the view", 30000, () -> date.getText().contains(" - "));
		// A label narrower than its preferred width would cut off the end of the text; both sizes
		// are read inside sync.
		assertTrue("the whole active date shown", sync(() -> date.getSize().x >= date.computeSize(SWT.DEFAULT, SWT.DEFAULT).x));
		Label comments = sync(() -> field(view, "commentsField"));
		doubleClick(comments);
		CommentsDialog commentsDialog = waitForWindow(CommentsDialog.class, 30000);
		run(() -> type(texts(commentsDialog.getShell()).get(0), "Pays fortnightly."));
		press(commentsDialog, IDialogConstants.OK_LABEL);
		waitUntil("the comments in the view", 30000, () -> comments.getText().equals("Pays fortnightly."));
		assertEquals("stored comments", "Pays fortnightly.", Session.client().getAccount(id).getAccount().getComments());

		chooseMenuItem(sync(() -> (Composite) field(view, "details")), "Delete Account");
		MessageDialog confirm = waitForWindow(MessageDialog.class, 30000);
		press(confirm, IDialogConstants.OK_LABEL);
		waitUntil("the editor to close", 30000,
				() -> !Arrays.asList(window().getActivePage().getEditors()).contains(editor));
		waitUntil("the account gone from the server's list", 30000,
				() -> Session.client().getAccountsList().stream().noneMatch(a -> a.getId().equals(id)));
	}

	/** The account page wants a name and a unit; the new holder wants a gender; Finish waits for them. */
	public void testNewAccountWizardChecksRequiredValues() {
		Session.ensureLoggedIn();
		executeCommand(COMMAND);
		WizardDialog wizard = waitForWizard(NewAccountWizard.class);
		try {
			run(() -> {
				// Clearing the name starts the checks with the name message, before the unit is
				// asked for.
				type(texts(page(wizard)).get(0), "");
				checkShown(wizard, "Enter the account name.");
				type(texts(page(wizard)).get(0), "Holder family");
				checkShown(wizard, "Select the administration unit.");
				choose(combos(page(wizard)).get(0), "Sunny Days North");
			});
			next(wizard, 1);
			run(() -> {
				// Names no one has, so the page turns to creating the person.
				type(texts(page(wizard)).get(0), "Quinn");
				checkShown(wizard, "Enter the person's name.");
				type(texts(page(wizard)).get(1), "Zephyr");
				checkShown(wizard, "Select the gender.");
			});
		} finally {
			press(wizard, IDialogConstants.CANCEL_LABEL);
		}
		waitUntil("the wizard to close", 10000, () -> wizard.getShell() == null);
	}

	/**
	 * The current page must show exactly this message while Finish stays disabled.
	 */
	static void checkShown(WizardDialog wizard, String message) {
		assertEquals("error", message, wizard.getCurrentPage().getErrorMessage());
		assertTrue("Finish disabled", !button(wizard.getShell(), FINISH).isEnabled());
	}
}
