/*
 * Lays out a bold medical heading, then a medical-details text field and a medicare-number integer
 * field, in a two-column grid. setInput stores the child record and getChild returns it. The
 * fields are built in createDialogArea through EditInternalFieldFactory, which is given the grid
 * composite, the label styling and the layout.
 */
package net.fenvinex.spikeclient.core.dialogs;

import java.util.logging.Logger;

import net.fenvinex.common.ui.editinternalfield.EditInternalFieldFactory;
import net.fenvinex.common.ui.editinternalfield.IntegerSimpleEditInternalField;
import net.fenvinex.common.ui.editinternalfield.TextEditInternalField;
import net.fenvinex.spike.spikeclient.jaxws.ChildTO;
import net.fenvinex.spikeclient.core.Messages;

import org.eclipse.jface.dialogs.TitleAreaDialog;
import org.eclipse.jface.resource.JFaceResources;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;

public class ChildMedicalEditDialog extends TitleAreaDialog
{
    Logger logger = Logger.getLogger("net.fenvinex.spikeclient"); //$NON-NLS-1$
    String title;
    String message;
    TextEditInternalField medicalDetailsField;
    IntegerSimpleEditInternalField medicareNumberField;
    /**
     * Stays null until setInput is called; after that call it is never null.
     */
    ChildTO child = null;
    
    public ChildTO getChild()
    {
        return child;
    }
    
    public ChildMedicalEditDialog(Shell parentShell, String title, String message)
    {
        super(parentShell);
        this.title = title;
        this.message = message;
    }
    
    /**
     * Adds one heading label that spans horizontalSpan grid columns and fills its row
     * horizontally, so it sits on its own line above the fields that follow; its background copies
     * the composite's.
     */
    public void createSubSection(Composite composite, String sectionName, Font subSectionFont,
        Color subSectionTextColour, int horizontalSpan)
    {
        GridData gridData = new GridData();
        gridData.horizontalSpan = horizontalSpan;
        gridData.grabExcessHorizontalSpace = true;
        gridData.horizontalAlignment = GridData.FILL;
        Label label = new Label(composite, SWT.NONE);
        label.setText(sectionName);
        label.setFont(subSectionFont);
        label.setForeground(subSectionTextColour);
        label.setBackground(composite.getBackground());
        label.setLayoutData(gridData);
    }
    
    @Override
    protected Control createDialogArea(Composite parent)
    {
        // TitleAreaDialog has already built its title area before it asks for the dialog area, so
        // setting the texts here is early enough for them to show.
        setTitle(title);
        setMessage(message);
        parent.getShell().setActive();
        // The superclass returns the composite that it also stores in dialogArea, which is what
        // this method returns; the two-column grid composite is nested inside it.
        Composite parentComposite = (Composite) super.createDialogArea(parent);
        Composite composite = new Composite(parentComposite, SWT.NONE);
        composite.setLayoutData(new GridData(GridData.FILL_BOTH));
        Font subSectionFont = JFaceResources.getFontRegistry().getBold(JFaceResources.DEFAULT_FONT);
        Font labelFont = composite.getFont();
        Color labelTextColour = Display.getDefault().getSystemColor(SWT.COLOR_WIDGET_FOREGROUND);
        Color subSectionTextColour = Display.getDefault().getSystemColor(SWT.COLOR_WIDGET_FOREGROUND);
        // Indent and alignment are passed to the factory for styling the field labels.
        int labelIndentAmount = 10;
        int labelAlignment = SWT.BEGINNING;
        GridLayout layout = new GridLayout();
        layout.numColumns = 2;
        composite.setLayout(layout);
        
        createSubSection(composite, Messages.getString(
            "net.fenvinex.spikeclient.core.children.medical"), subSectionFont,
            subSectionTextColour, layout.numColumns);
        EditInternalFieldFactory fieldFactory = new EditInternalFieldFactory(composite, labelIndentAmount,
            labelAlignment, labelFont, labelTextColour, subSectionFont,
            subSectionTextColour, layout);
        medicalDetailsField = fieldFactory.createTextEditInternalField(Messages
            .getString("net.fenvinex.spikeclient.core.children.medicalDetails")); //$NON-NLS-1$
        medicareNumberField = fieldFactory.createIntegerSimpleEditInternalField(
            Messages.getString("net.fenvinex.spikeclient.core.children.medicareNumber")); //$NON-NLS-1$
        
        display();
        return dialogArea;
    }
    
    @Override
    protected void okPressed()
    {
    }
    
    public void setInput(ChildTO input)
    {
        // A null input is replaced by a fresh ChildTO, so getChild returns a non-null record after
        // any setInput call.
        child = input;
        if (input == null)
        {
            child = new ChildTO();
        }
    }
    
    void display()
    {
    }
    
    @Override
    protected Point getInitialSize()
    {
        // Follows the same sizing rule as the other dialogs but with a 400-pixel minimum width: a
        // computed 300 x 200 becomes 325 x 240 and then 400 x 240.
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
