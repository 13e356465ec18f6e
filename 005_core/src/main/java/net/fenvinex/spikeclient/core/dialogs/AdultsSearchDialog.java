/*
 * A modal picker for one or more adults. It shows a table of people from the web-service client,
 * narrowed by the text typed into a name field, and on OK it stores the selected rows for
 * getSimplePersonList. The dialog registers a change listener with the client so that later list
 * updates replace the table input on the display thread. OK is enabled only while at least one row
 * is selected. close() disposes the dialog image, unregisters from the client and removes the
 * widget listeners.
 */
package net.fenvinex.spikeclient.core.dialogs;

import java.util.List;
import java.util.logging.Logger;

import net.fenvinex.common.ui.filters.TextViewerFilter;
import net.fenvinex.spikeclient.core.Activator;
import net.fenvinex.spikeclient.core.Messages;
import net.fenvinex.spikeclient.webservices.TOListChangeListener;
import net.fenvinex.spikeclient.webservices.providers.AdultsTOLabelProvider;
import net.fenvinex.spikeclient.webservices.providers.TOListContentProvider;
import net.fenvinex.spikeclient.webservices.toimpl.SimplePersonTOImpl;

import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.TitleAreaDialog;
import org.eclipse.jface.viewers.DoubleClickEvent;
import org.eclipse.jface.viewers.IDoubleClickListener;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.TableViewer;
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

public class AdultsSearchDialog extends TitleAreaDialog {
    Logger logger = Logger.getLogger("net.fenvinex.spikeclient");
    String title;
    String message;
    TableViewer viewer;
    Text nameInput;
    /**
     * Stays null until OK is pressed, so after a cancel getSimplePersonList returns null.
     */
    List<SimplePersonTOImpl> peopleList = null;
    Button okButton;
    Listener listener;
    KeyListener inputListener;
    TOListChangeListener<List<SimplePersonTOImpl>> peopleListListener = null;
    Image dialogImage = null;

    public AdultsSearchDialog(Shell parentShell, String title, String message) {
        super(parentShell);
        this.title = title;
        this.message = message;
        // The image is created here and owned by this dialog, so close() must dispose it.
        dialogImage = Activator.getDefault().getImageRegistry().getDescriptor("AdultIcon.png").createImage();
    }

    @Override
    protected Control createDialogArea(Composite parent) {
        // The title area already exists at this point, because TitleAreaDialog builds it before
        // asking for the dialog area.
        setTitle(title);
        setMessage(message);
        parent.getShell().setActive();

        Composite composite = new Composite(parent, SWT.NONE);
        composite.setLayoutData(new GridData(GridData.FILL_BOTH));

        // labels
        Font labelFont = composite.getFont();
        Color labelTextColour = Display.getDefault().getSystemColor(SWT.COLOR_WIDGET_FOREGROUND);
        int labelIndentAmount = 10;
        int labelAlignment = GridData.BEGINNING;
        Label label;

        GridLayout layout = new GridLayout();
        layout.numColumns = 2;
        layout.marginWidth = 5;
        composite.setLayout(layout);

        GridData gridData = new GridData();
        gridData.horizontalIndent = labelIndentAmount;
        gridData.horizontalAlignment = labelAlignment;

        label = new Label(composite, SWT.NONE);
        label.setText(Messages.getString(AdultsSearchDialog.class.getName() + ".nameLabel"));
        label.setFont(labelFont);
        label.setForeground(labelTextColour);
        label.setBackground(composite.getBackground());
        label.setLayoutData(gridData);

        gridData = new GridData();
        // With two columns this span is 1, so the text field fills the cell beside the label.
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
        // The table is created on parent rather than composite, so parent's layout places it below
        // the name row; heightHint gives it a fixed 200-pixel height.
        viewer = new TableViewer(parent);
        viewer.getTable().setLayoutData(gridData);
        viewer.setLabelProvider(new AdultsTOLabelProvider());
        viewer.setContentProvider(new TOListContentProvider());

        // A double-click acts as OK, returning whatever rows are selected.
        viewer.addDoubleClickListener(new IDoubleClickListener() {
            public void doubleClick(DoubleClickEvent event) {
                okPressed();
            }
        });
        // The filter reads nameInput, but it is only reapplied when the viewer refreshes, which
        // keyReleased triggers.
        viewer.addFilter(new TextViewerFilter(nameInput));

        peopleListListener = new TOListChangeListener<List<SimplePersonTOImpl>>() {
            public void tOListHasChanged(final List<SimplePersonTOImpl> newPeopleList) {
                // syncExec runs setInput on the display thread, which SWT requires for widget
                // access, and blocks the caller until that finishes.
                Display.getDefault().syncExec(new Runnable() {
                    @Override
                    public void run() {
                        viewer.setInput(newPeopleList);
                    }
                });
            }
        };
        List<SimplePersonTOImpl> peopleto = null;
        // The call returns the current list and registers the listener for later updates; close()
        // removes that registration.
        peopleto = net.fenvinex.spikeclient.webservices.Activator.getDefault().getClient().getPeopleList(
                peopleListListener);
        viewer.setInput(peopleto);

        inputListener = new KeyListener() {
            public void keyPressed(KeyEvent e) {
                // The up and down arrow keys move focus into the table so rows can be chosen from
                // the keyboard.
                if (e.keyCode == SWT.ARROW_DOWN || e.keyCode == SWT.ARROW_UP) {
                    viewer.getTable().setFocus();
                }
                okButton.setEnabled(validateForm());
            }

            public void keyReleased(KeyEvent e) {
                // Refreshing reapplies the name filter to the typed text. If no row is then
                // selected, the first visible row is selected so OK can be enabled; on an empty
                // table, select(0) selects nothing.
                viewer.refresh(true);
                if(viewer.getSelection().isEmpty()) {
                	viewer.getTable().select(0);
                }
                okButton.setEnabled(validateForm());
            }
        };

        listener = new Listener() {
            public void handleEvent(Event event) {
                // Table selection can fire before the button bar exists, hence the null check.
                if (okButton != null) {
                    okButton.setEnabled(validateForm());
                }
            }
        };
        viewer.getTable().addListener(SWT.Selection, listener);
        nameInput.addKeyListener(inputListener);

        return composite;
    }

    public boolean close() {
        // Unregistering from the client stops further list updates from reaching a table that is
        // about to be disposed. The widget listeners are removed before super.close() disposes the
        // shell.
        if (dialogImage != null) {
            dialogImage.dispose();
        }
        if (peopleListListener != null) {
            net.fenvinex.spikeclient.webservices.Activator.getDefault()
                    .getClient()
                    .removePeopleListChangeListener(
                            peopleListListener);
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
        // Every selected row is returned, not just the first; the unchecked list assumes that the
        // table elements are SimplePersonTOImpl.
        peopleList = ((IStructuredSelection)viewer.getSelection()).toList();
        super.okPressed();
    }

    public List<SimplePersonTOImpl> getSimplePersonList() {
        return peopleList;    
    }	

    @Override
    protected void createButtonsForButtonBar(Composite parent) {
        okButton = createButton(parent, IDialogConstants.OK_ID, IDialogConstants.OK_LABEL, true);
        okButton.setEnabled(false);

        createButton(parent, IDialogConstants.CANCEL_ID, IDialogConstants.CANCEL_LABEL, false);
        // OK starts disabled and is re-enabled here only if a selection already exists.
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
        // Uses the same sizing as the edit dialog: preferred size plus 25x40, with the width
        // raised to at least 400; for example, 500x300 becomes 525x340.
        Point point = getContents().computeSize(-1, -1);
        point.x = point.x + 25;
        point.y = point.y + 40;
        if (point.x < 400) {
            point.x = 400;
        }
        return point;
    }
}
