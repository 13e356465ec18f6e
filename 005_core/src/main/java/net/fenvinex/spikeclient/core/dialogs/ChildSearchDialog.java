/*
 * Lets the user pick children from a live list supplied by the web-service client, narrowed by a
 * name text box and an All/Current/Past registration combo. createDialogArea builds the widgets
 * and fetches the list while registering a change listener that resets the table input on the UI
 * thread. It also wires key, combo and selection listeners that rerun the filters and keep OK
 * enabled only while a row is selected. okPressed copies the selection into childrenList for
 * getSimpleChildList, and close unregisters the listeners and disposes the dialog image.
 */
package net.fenvinex.spikeclient.core.dialogs;

import java.util.List;
import java.util.logging.Logger;

import net.fenvinex.common.ui.filters.TextViewerFilter;
import net.fenvinex.spike.spikeclient.jaxws.SimpleChildTO;
import net.fenvinex.spikeclient.core.Activator;
import net.fenvinex.spikeclient.core.Messages;
import net.fenvinex.spikeclient.webservices.TOListChangeListener;
import net.fenvinex.spikeclient.webservices.providers.ChildrenTOLabelProvider;
import net.fenvinex.spikeclient.webservices.providers.TOListContentProvider;
import net.fenvinex.spikeclient.webservices.toimpl.SimpleChildTOImpl;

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
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;

public class ChildSearchDialog extends TitleAreaDialog
{
    TableViewer viewer;
    
    Logger logger = Logger.getLogger("net.fenvinex.spikeclient"); //$NON-NLS-1$
    String title;
    String message;
    Text nameInput;
    Combo combo;
    /**
     * Null until OK is pressed, when it receives the selected rows; it therefore stays null after
     * cancel.
     */
    List<SimpleChildTOImpl> childrenList = null;
    /**
     * Created in createButtonsForButtonBar, which runs after createDialogArea. The key and combo
     * listeners use it without a null check because they only fire on user input, after both have
     * run.
     */
    Button okButton;
    Listener listener;
    KeyListener inputListener;
    Listener refreshListener;
    TOListChangeListener<List<SimpleChildTOImpl>> childrenListListener = null;
    Image dialogImage = null;
    
    public ChildSearchDialog(Shell parentShell, String title, String message)
    {
        super(parentShell);
        this.title = title;
        this.message = message;
        // The image is created here and owned by the dialog, so close() disposes it.
        dialogImage = Activator.getDefault().getImageRegistry().getDescriptor(
            "ChildIcon.png").createImage();
    }
    
    @Override
    protected Control createDialogArea(Composite parent)
    {
        setTitle(title);
        setMessage(message);
        parent.getShell().setActive();
        Composite composite = new Composite(parent, SWT.NONE);
        composite.setLayoutData(new GridData(GridData.FILL_BOTH));
        Font labelFont = composite.getFont();
        Color labelTextColour = Display.getDefault().getSystemColor(SWT.COLOR_WIDGET_FOREGROUND);
        int labelIndentAmount = 10;
        int labelAlignment = SWT.BEGINNING;
        GridLayout layout = new GridLayout();
        // With three columns, the first row holds the name label, the name text and the status
        // combo.
        layout.numColumns = 3;
        layout.marginWidth = 5;
        composite.setLayout(layout);
        GridData gridData = new GridData();
        gridData.horizontalIndent = labelIndentAmount;
        gridData.horizontalAlignment = labelAlignment;
        
        Label label = new Label(composite, SWT.NONE);
        label.setText(Messages.getString(ChildSearchDialog.class.getName() + ".nameLabel")); //$NON-NLS-1$
        label.setFont(labelFont);
        label.setForeground(labelTextColour);
        label.setBackground(composite.getBackground());
        label.setLayoutData(gridData);
        gridData = new GridData();
        gridData.horizontalAlignment = SWT.FILL;
        gridData.grabExcessHorizontalSpace = true;
        nameInput = new Text(composite, SWT.BORDER);
        nameInput.setLayoutData(gridData);
        
        combo = new Combo(composite, SWT.READ_ONLY);
        gridData = new GridData();
        // Three columns minus two gives a span of one, placing the combo after the text field on
        // the same row.
        gridData.horizontalSpan = layout.numColumns - 2;
        // Item order matters: the status filter below treats index 1 as Current and index 2 as
        // Past, and any other index, including 0 for All, as no restriction.
        combo.setItems(new String[]
        {"All", "Current", "Past"});
        combo.select(0);
        combo.setLayoutData(gridData);
        
        gridData = new GridData();
        gridData.horizontalSpan = layout.numColumns;
        gridData.horizontalAlignment = SWT.FILL;
        gridData.grabExcessHorizontalSpace = true;
        // The results table spans all three columns, with a 200-pixel height hint.
        gridData.heightHint = 200;
        
        viewer = new TableViewer(parent);
        viewer.getTable().setLayoutData(gridData);
        viewer.setLabelProvider(new ChildrenTOLabelProvider());
        viewer.setContentProvider(new TOListContentProvider());
        viewer.addDoubleClickListener(new IDoubleClickListener()
        {
            @Override
            public void doubleClick(DoubleClickEvent event)
            {
                okPressed();
            }
        });
        // Keeps only active registrations when Current is chosen and only inactive ones for Past.
        // Rows that are not SimpleChildTO, or whose active flag is null, are always shown.
        viewer.addFilter(new ViewerFilter()
        {
            @Override
            public boolean select(Viewer viewer, Object parentElement, Object element)
            {
                if ((viewer instanceof TableViewer))
                {
                    TableViewer tableViewer = (TableViewer) viewer;
                    if ((element instanceof SimpleChildTO) && 
                        (((SimpleChildTO) element).isRegistrationActive()!= null))
                    {
                        if (combo.getSelectionIndex() == 1)
                        {
                            return ((SimpleChildTO) element).isRegistrationActive();
                        }
                        else if (combo.getSelectionIndex() == 2)
                        {
                            return !((SimpleChildTO) element).isRegistrationActive();
                        }
                        else
                        {
                            return true;
                        }
                    }
                }
                return true;
            }
        });
        // A row must pass both this name-text filter and the status filter above to be shown.
        viewer.addFilter(new TextViewerFilter(nameInput));
        childrenListListener = new TOListChangeListener<List<SimpleChildTOImpl>>()
        {
            @Override
            public void tOListHasChanged(final List<SimpleChildTOImpl> newChildrenList)
            {
                // syncExec runs the update on the display thread, which SWT requires for widget
                // access, and blocks the calling thread until the table has its new input.
                Display.getDefault().syncExec(new Runnable()
                {
                    @Override
                    public void run()
                    {
                        viewer.setInput(newChildrenList);
                    }
                });
            }
        };
        List<SimpleChildTOImpl> children = null;
        // Returns the current list and takes the listener for later changes; close() hands the
        // same instance to removeChildrenListChangeListener.
        children = net.fenvinex.spikeclient.webservices.Activator.getDefault().getClient()
            .getChildrenList(childrenListListener);

        viewer.setInput(children);
        
        inputListener = new KeyListener()
        {
            
            @Override
            public void keyPressed(KeyEvent e)
            {
                // Arrow keys in the name box move focus to the table, so rows can be picked from
                // the keyboard.
                if (e.keyCode == SWT.ARROW_DOWN || e.keyCode == SWT.ARROW_UP)
                {
                    viewer.getTable().setFocus();
                }
                okButton.setEnabled(validateForm());
            }
            
            @Override
            public void keyReleased(KeyEvent e)
            {
                // Refreshing reruns both filters with the text just typed. If nothing is selected
                // afterwards, the first visible row is selected so OK stays usable; select(0) on
                // an empty table selects nothing.
                viewer.refresh(true);
                if (viewer.getSelection().isEmpty())
                {
                    viewer.getTable().select(0);
                }
                okButton.setEnabled(validateForm());
            }
            
        };
        
        listener = new Listener()
        {
            @Override
            public void handleEvent(Event event)
            {
                if (okButton != null)
                {
                    okButton.setEnabled(validateForm());
                }
            }
        };
        
        
        // Runs when the combo's text changes after a new status is chosen, and applies the same
        // refilter and first-row selection rule as typing.
        refreshListener = new Listener()
        {
            
            @Override
            public void handleEvent(Event event)
            {
                viewer.refresh();
                if (viewer.getSelection().isEmpty())
                {
                    viewer.getTable().select(0);
                }
                okButton.setEnabled(validateForm());
            }
        };
        
        // Clicking rows in the table rechecks whether OK may be enabled.
        viewer.getTable().addListener(SWT.Selection, listener);
        nameInput.addKeyListener(inputListener);  
        combo.addListener(SWT.Modify, refreshListener); 
        return composite;
    }
    
    @Override
    public boolean close()
    {
        // The image comes from the constructor, but the listener fields are still null if
        // createDialogArea has not run, hence the guards.
        if (dialogImage != null)
        {
            dialogImage.dispose();
        }
        if (childrenListListener != null)
        {
            net.fenvinex.spikeclient.webservices.Activator.getDefault().getClient()
                .removeChildrenListChangeListener(childrenListListener);
        }
        if (listener != null)
        {
            viewer.getTable().removeListener(SWT.Selection, listener);
        }
        if (inputListener != null)
        {
            nameInput.removeKeyListener(inputListener);
        }
        if (refreshListener != null)
        {
            combo.removeListener(SWT.Modify, refreshListener); 
        }
        return super.close();
    }
    
    @Override
    protected void okPressed()
    {
        // Stores the viewer's current selection as a list before super.okPressed() closes the
        // dialog; double-clicking a row takes the same path.
        childrenList = ((IStructuredSelection) viewer.getSelection()).toList();
        super.okPressed();
    }
    
    public List<SimpleChildTOImpl> getSimpleChildList()
    {
        return childrenList;
    }
    
    @Override
    protected void createButtonsForButtonBar(Composite parent)
    {
        okButton = createButton(parent, IDialogConstants.OK_ID, IDialogConstants.OK_LABEL, true);
        okButton.setEnabled(false);
        createButton(parent, IDialogConstants.CANCEL_ID, IDialogConstants.CANCEL_LABEL, false);
        // No row has been selected yet at this point, so OK starts disabled until the user picks
        // one.
        okButton.setEnabled(validateForm());
    }
    
    /**
     * True only while at least one table row is selected.
     */
    private boolean validateForm() 
    {
        if (viewer.getSelection().isEmpty()) 
        {
            return false;
        }
        return true;
    }
    
    @Override
    protected Point getInitialSize()
    {
        // Follows the same sizing rule with a 400-pixel minimum width: a computed 500 x 300
        // becomes 525 x 340, which is already wide enough.
        Point point = getContents().computeSize(SWT.DEFAULT, SWT.DEFAULT);
        point.x += 25;
        point.y += 40;
        if (point.x < 400)
        {
            point.x = 400;
        }
        return point;
    }
}
