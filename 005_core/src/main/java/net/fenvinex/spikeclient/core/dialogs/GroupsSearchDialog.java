/*
 * Shows a modal picker that lists groups from the web-service client, narrows them by a
 * case-insensitive name match typed into a text field, and returns the selected groups when OK is
 * pressed or a row is double-clicked. createDialogArea builds the widgets, fetches the initial
 * list and registers groupsListListener, and later list changes are pushed onto the UI thread
 * through ViewerUpdater, which replaces the viewer input. The OK button is enabled only while the
 * table has a selection. close unregisters the change listener and the selection and key listeners
 * before the base class closes the shell.
 */
package net.fenvinex.spikeclient.core.dialogs;

import java.util.List;
import java.util.logging.Logger;

import net.fenvinex.spikeclient.core.Activator;
import net.fenvinex.spikeclient.core.Messages;
import net.fenvinex.spikeclient.webservices.TOListChangeListener;
import net.fenvinex.spikeclient.webservices.providers.GroupsTOLabelProvider;
import net.fenvinex.spikeclient.webservices.providers.TOListContentProvider;
import net.fenvinex.spikeclient.webservices.toimpl.SimpleGroupTOImpl;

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

public class GroupsSearchDialog extends TitleAreaDialog {
	/**
	 * LOGGER for this class
	 */
	Logger                        logger = Logger
	                                             .getLogger("net.fenvinex.spikeclient");

	/**
	 * Kept until createDialogArea, because setTitle and setMessage need the title area, which
	 * exists only once the dialog contents are being built.
	 */
	String                        title, message;
	TableViewer                   viewer;
	Text                          nameInput;
	/**
	 * Stays null until okPressed runs, so a cancelled dialog leaves getSimpleGroupList returning
	 * null.
	 */
	List<SimpleGroupTOImpl>             groupList                = null;
	/**
	 * Assigned in createButtonsForButtonBar, which JFace calls after createDialogArea, so
	 * listeners created earlier must cope with it being null.
	 */
	Button                        okButton;
	Listener                      listener;
	KeyListener                   inputListener;
	/**
	 * Held in a field so close can hand the same instance back to the client for removal.
	 */
	TOListChangeListener<List<SimpleGroupTOImpl>> groupsListListener       = null;
	Image                         dialogImage              = null;

	public GroupsSearchDialog(Shell parentShell, String title, String message) {
		super(parentShell);
		this.title = title;
		this.message = message;
		// createImage makes a new Image that this dialog owns, which is why close disposes it.
		dialogImage = Activator.getDefault().getImageRegistry().getDescriptor("GroupIcon.png").createImage();
	}

	@Override
	protected Control createDialogArea(Composite parent) {
		setTitle(title);
		setMessage(message);
		parent.getShell().setActive();
		Composite composite = new Composite(parent, SWT.NONE);
		composite.setLayoutData(new GridData(GridData.HORIZONTAL_ALIGN_FILL
		                                             | GridData.VERTICAL_ALIGN_FILL
		                                             | GridData.FILL_BOTH));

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

		Label label = new Label(composite, SWT.NONE);
		label.setText(Messages.getString(GroupsSearchDialog.class.getName()
		                                         + ".nameLabel"));
		label.setFont(labelFont);
		label.setForeground(labelTextColour);
		label.setBackground(composite.getBackground());
		label.setLayoutData(gridData);

		gridData = new GridData();
		// With two columns this is a span of 1, so the text field sits in the second column beside
		// the label and stretches to fill it.
		gridData.horizontalSpan = layout.numColumns - 1;
		gridData.horizontalAlignment = GridData.FILL;
		gridData.grabExcessHorizontalSpace = true;

		nameInput = new Text(composite, SWT.BORDER);
		nameInput.setLayoutData(gridData);

		gridData = new GridData();
		// Spans both columns, and the 200-pixel height hint gives the table room for several rows
		// regardless of how many groups are loaded.
		gridData.horizontalSpan = layout.numColumns;
		gridData.horizontalAlignment = GridData.FILL;
		gridData.grabExcessHorizontalSpace = true;
		gridData.heightHint = 200;

		viewer = new TableViewer(parent);

		viewer.getTable().setLayoutData(gridData);
		viewer.setLabelProvider(new GroupsTOLabelProvider());
		viewer.setContentProvider(new TOListContentProvider());
		viewer.addDoubleClickListener(new IDoubleClickListener() {
			@Override
			public void doubleClick(DoubleClickEvent event) {
				okPressed();
			}
		});
		// Keeps only SimpleGroupTOImpl elements whose name contains the typed text, ignoring case.
		// For example, typing "adm" keeps "Admins" and drops "Users". An empty field keeps every
		// group, because any string contains "".
		viewer.addFilter(new ViewerFilter() {
			@Override
			public boolean select(Viewer viewer,
			                      Object parentElement,
			                      Object element) {
				if (element instanceof SimpleGroupTOImpl) {
					SimpleGroupTOImpl group = (SimpleGroupTOImpl) element;
					return group.getName().toLowerCase().contains(nameInput.getText().toLowerCase());
				}
				return false;
			}
		});

		groupsListListener = new TOListChangeListener<List<SimpleGroupTOImpl>>() {
			@Override
			public void tOListHasChanged(List<SimpleGroupTOImpl> newGroupsList) {
				// syncExec runs the ViewerUpdater on the UI thread and blocks the notifying thread
				// until the input is replaced, since SWT widgets may only be touched from the UI
				// thread.
				Display.getDefault().syncExec(new ViewerUpdater(GroupsSearchDialog.this, newGroupsList));
			}
		};

		// Get the initial list; later changes arrive through groupsListListener
		List<SimpleGroupTOImpl> groupsto = null;

		// The listener passed here is the one close later removes, so both calls must use the same
		// groupsListListener instance.
		groupsto = net.fenvinex.spikeclient.webservices.Activator.getDefault()
			.getClient().getGroupList(groupsListListener);

		// and realise it as the input for this viewer
		viewer.setInput(groupsto);

		inputListener = new KeyListener() {
			@Override
			public void keyPressed(KeyEvent e) {
				// The up and down arrows hand focus to the table, so the user can move through the
				// filtered rows without the mouse.
				if (e.keyCode == SWT.ARROW_DOWN || e.keyCode == SWT.ARROW_UP) {
					viewer.getTable().setFocus();
				}
			}

			@Override
			public void keyReleased(KeyEvent e) {
				// Refreshing re-runs the filter after every keystroke. If nothing is selected
				// afterwards, the first visible row is selected; on an empty table select(0)
				// changes nothing and OK stays disabled. Table.select fires no Selection event, so
				// the OK state is updated here directly.
				viewer.refresh(true);
				if (viewer.getSelection().isEmpty()) {
					viewer.getTable().select(0);
				}
				okButton.setEnabled(validateForm());
			}
		};

		listener = new Listener() {
			@Override
			public void handleEvent(Event event) {
				// Guards against selection events that arrive before createButtonsForButtonBar has
				// assigned okButton.
				if (okButton != null) {
					okButton.setEnabled(validateForm());
				}
			}
		};

		viewer.getTable().addListener(SWT.Selection, listener);

		nameInput.addKeyListener(inputListener);

		return composite;
	}

	@Override
	public boolean close() {
		// Disposing here pairs with the createImage call in the constructor.
		if (dialogImage != null) {
			dialogImage.dispose();
		}
		if (groupsListListener != null) {
			net.fenvinex.spikeclient.webservices.Activator.getDefault()
				.getClient().removeGroupsListChangeListener(groupsListListener);
		}
		if (listener != null) {
			viewer.getTable().removeListener(SWT.Selection, listener);
		}
		if (inputListener != null) {
			nameInput.removeKeyListener(inputListener);
		}

		return super.close();
	}

	@Override
	protected void okPressed() {
		// Keep the Group selection
		groupList = ((IStructuredSelection) viewer.getSelection()).toList();
		// The selection is read before super.okPressed, because that call closes the dialog and
		// disposes the table.
		super.okPressed();
	}

	/**
	 * Returns the groups chosen at OK, or null if the dialog was cancelled or not yet confirmed.
	 */
	public List<SimpleGroupTOImpl> getSimpleGroupList() {
		return groupList;
	}

	@Override
	protected void createButtonsForButtonBar(Composite parent) {
		okButton = createButton(parent, IDialogConstants.OK_ID,
		                        IDialogConstants.OK_LABEL, true);
		okButton.setEnabled(false);
		createButton(parent, IDialogConstants.CANCEL_ID,
		             IDialogConstants.CANCEL_LABEL, false);
		// The table normally starts with no selection, so OK usually opens disabled.
		okButton.setEnabled(validateForm());
	}

	private boolean validateForm() {
		if (viewer.getSelection().isEmpty()) {
			return false;
		}

		return true;
	}

	@Override
	protected Point getInitialSize() {
		// ensure the dialog is always at least 400 wide
		Point p = getContents().computeSize(SWT.DEFAULT, SWT.DEFAULT);
		// Pads the natural size by 25 pixels in width and 40 in height, then raises the width to
		// at least 400. For example, a computed 320x250 becomes 345x290 and then 400x290.
		p.x += 25;
		p.y += 40;

		if (p.x < 400) {
			p.x = 400;
		}

		return p;
	}

}
