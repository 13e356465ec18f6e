/*
 * Modal picker that lists billable accounts from the web-service client and narrows them as the
 * user types part of a name. createDialogArea builds a name field above a table, fills the table
 * from the client's current account list and registers a change listener, so later lists arrive
 * through AccountsListUpdater on the UI thread. Key releases in the name field refilter the table
 * and preselect its first row, and the OK button is enabled only while a row is selected. OK
 * copies the selected accounts into accountList for getSimpleAccountList, and close unregisters
 * the listeners and disposes the icon.
 */
package net.fenvinex.spikeclient.core.dialogs;

import java.util.List;
import java.util.logging.Logger;

import net.fenvinex.spikeclient.core.Activator;
import net.fenvinex.spikeclient.core.Messages;
import net.fenvinex.spikeclient.webservices.SpikeWSClient;
import net.fenvinex.spikeclient.webservices.TOListChangeListener;
import net.fenvinex.spikeclient.webservices.providers.AccountsTOLabelProvider;
import net.fenvinex.spikeclient.webservices.providers.TOListContentProvider;
import net.fenvinex.spikeclient.webservices.toimpl.SimpleAccountTOImpl;

import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.TitleAreaDialog;
import org.eclipse.jface.viewers.DoubleClickEvent;
import org.eclipse.jface.viewers.IDoubleClickListener;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerFilter;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.KeyEvent;
import org.eclipse.swt.events.KeyListener;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;

public class AccountsSearchDialog extends TitleAreaDialog {

	/**
	 * Replaced wholesale by AccountsListUpdater when the client reports a new list, and refiltered
	 * on every key release in nameInput.
	 */
	TableViewer viewer;
	
	Logger logger = Logger.getLogger("net.fenvinex.spikeclient");
	
	String title;

	String message;

	Text nameInput;

	/**
	 * Accounts selected when OK was pressed; stays null if the dialog ends any other way.
	 */
	List<SimpleAccountTOImpl> accountList = null;

	Button okButton;

	Listener listener;
	
	KeyListener inputListener;

	/**
	 * Registered with the web-service client in createDialogArea and removed in close; its
	 * callback wraps the update in syncExec so the viewer is only touched on the UI thread.
	 */
	TOListChangeListener<List<SimpleAccountTOImpl>> accountsListListener = null;
	
	/**
	 * The dialog's image, disposed when the dialog closes.
	 */
	Image dialogImage = null;
	
	public AccountsSearchDialog(Shell parentShell, String title, String message) {
		super(parentShell);
		this.title = title;
		this.message = message;
		dialogImage = Activator.getDefault().getImageRegistry().getDescriptor("AccountIcon.png").createImage();
	}

	protected Control createDialogArea(Composite parent) {
		setTitle(title);
		setMessage(message);

		parent.getShell().setActive();

		Composite composite = new Composite(parent, SWT.NONE);
		composite.setLayoutData(new GridData(GridData.FILL_BOTH
				| GridData.GRAB_VERTICAL | GridData.GRAB_HORIZONTAL));
		Font labelFont = composite.getFont();
		Color labelTextColour = Display.getDefault().getSystemColor(
				SWT.COLOR_WIDGET_FOREGROUND);
		int labelIndentAmount = 10;
		int labelAlignment = SWT.BEGINNING;

		GridLayout layout = new GridLayout();
		layout.numColumns = 2;
		layout.marginWidth = 5;
		composite.setLayout(layout);

		GridData gridData = new GridData();
		gridData.horizontalIndent = labelIndentAmount;
		gridData.horizontalAlignment = labelAlignment;

		Label label = new Label(composite, SWT.NULL);
		label.setText(Messages.getString(AccountsSearchDialog.class.getName()
				+ ".nameLabel"));
		label.setFont(labelFont);
		label.setForeground(labelTextColour);
		label.setBackground(composite.getBackground());
		label.setLayoutData(gridData);

		gridData = new GridData();
		gridData.horizontalSpan = layout.numColumns - 1;
		gridData.horizontalAlignment = GridData.FILL;
		gridData.grabExcessHorizontalSpace = true;

		nameInput = new Text(composite, SWT.BORDER);
		nameInput.setLayoutData(gridData);

		gridData = new GridData();
		gridData.horizontalSpan = layout.numColumns;
		gridData.horizontalAlignment = GridData.FILL;
		gridData.grabExcessHorizontalSpace = true;
		gridData.heightHint = 200;

		// No style is passed, so JFace's default multi-selection table is used and okPressed can
		// return several accounts.
		viewer = new TableViewer(parent);
		viewer.getTable().setLayoutData(gridData);
		viewer.setLabelProvider(new AccountsTOLabelProvider());
		viewer.setContentProvider(new TOListContentProvider());
		viewer.addDoubleClickListener(new IDoubleClickListener() {
			public void doubleClick(DoubleClickEvent event) {
				okPressed();
			}
		});
		
		// Only billable accounts whose name contains the typed text are shown.
		viewer.addFilter(new ViewerFilter() {
			@Override
			public boolean select(Viewer viewer, Object parentElement, Object element) {
				
				if (element instanceof SimpleAccountTOImpl) {
					SimpleAccountTOImpl account = (SimpleAccountTOImpl)element;
					// Matching is a case-insensitive substring test: typing "acme" keeps a
					// billable "ACME Pty" row, an empty field keeps every billable account, and a
					// null billable flag counts as not billable.
					if (account.isBillable() != null && account.isBillable() && account.getName().toLowerCase().contains(nameInput.getText().toLowerCase())) {
						return true;
					} else {
						return false;
					}
				} else {
					return false;
				}
			}
		});

		accountsListListener = new TOListChangeListener<List<SimpleAccountTOImpl>>() {
			public void tOListHasChanged(List<SimpleAccountTOImpl> newAccountsList) {
				// syncExec blocks the calling thread until the viewer input has been replaced on
				// the UI thread.
				Display.getDefault().syncExec(new AccountsListUpdater(AccountsSearchDialog.this, newAccountsList));
			}
		};

		SpikeWSClient wsClient = net.fenvinex.spikeclient.webservices.Activator.getDefault().getClient();
		// Returns the list the client currently holds and hands it the listener for later changes;
		// close removes that listener again.
		List<SimpleAccountTOImpl> accountsto = wsClient.getAccountsList(accountsListListener);
		viewer.setInput(accountsto);

		inputListener = new KeyListener() {
			
			public void keyReleased(KeyEvent e) {
				viewer.refresh(true);
				// If the filter left nothing selected, the first visible row is selected so OK
				// acts on the first match; on an empty table select(0) selects nothing and OK
				// stays disabled.
				if (viewer.getSelection().isEmpty()) {
					viewer.getTable().select(0);
				}
				// Selecting rows from code raises no Selection event, so the OK state is
				// recomputed here rather than through the table listener.
				okButton.setEnabled(validateForm());
			}
			
			public void keyPressed(KeyEvent e) {
				// Up and down arrows move focus into the table so the user can step through rows
				// from the keyboard.
				if (e.keyCode == SWT.ARROW_DOWN || e.keyCode == SWT.ARROW_UP) {
					viewer.getTable().setFocus();
				}
			}
		};
		
		listener = new Listener() {
			public void handleEvent(Event event) {
				// The dialog area is built before the button bar, so okButton can still be null
				// when the first Selection events arrive.
				if (okButton != null) {
					okButton.setEnabled(validateForm());
				}
			};
		};

		viewer.getTable().addListener(SWT.Selection, listener);
		nameInput.addKeyListener(inputListener);

		return composite;
	}

	/**
	 * Listeners come off before super.close disposes the widgets; removing the client listener
	 * keeps later account-list changes from reaching the closed dialog.
	 */
	public boolean close() {
		if (dialogImage != null) {
			dialogImage.dispose();
		}

		if (accountsListListener != null) {
			net.fenvinex.spikeclient.webservices.Activator.getDefault().getClient().removeAccountsListChangeListener(accountsListListener);
		}
		
		if (listener != null) {
			viewer.getTable().removeListener(SWT.Selection, listener);
		}
		
		if (inputListener != null) {
			nameInput.removeKeyListener(inputListener);
		}

		return super.close();
	}
	
	protected void okPressed() {

		// Read before super.okPressed closes the dialog and disposes the table.
		accountList = ((IStructuredSelection) viewer.getSelection())
				.toList();

		super.okPressed();

	}

	public List<SimpleAccountTOImpl> getSimpleAccountList() {
		return accountList;
	}

	protected void createButtonsForButtonBar(Composite parent) {
		okButton = createButton(parent, IDialogConstants.OK_ID,
				IDialogConstants.OK_LABEL, true);
		// OK starts disabled and is then enabled only if the table already has a selection.
		okButton.setEnabled(false);
		createButton(parent, IDialogConstants.CANCEL_ID,
				IDialogConstants.CANCEL_LABEL, false);
		okButton.setEnabled(validateForm());
	}

	private boolean validateForm() {
		// Valid exactly when at least one row is selected; the name text itself is not checked.
		if (viewer.getSelection().isEmpty()) {
			return false;
		}

		return true;
	}

	@Override
	protected Point getInitialSize() {
		// SWT.DEFAULT (-1) for both hints gives the contents' preferred size, which is padded by
		// 25 and 40 pixels and widened to at least 400; for example 300x250 becomes 325x290 and
		// then 400x290.
		Point point = this.getContents().computeSize(-1, -1);
		point = new Point(point.x + 25, point.y + 40);
		if (point.x < 400) {
			point.x = 400;
		}
		return point;
	}

}
