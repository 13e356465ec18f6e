/*
 * Edits the comments of one ChildTO and saves them straight to the web service. setInput supplies
 * the child and replaces null with an empty ChildTO. Building the dialog area creates a single
 * text field through EditInternalFieldFactory, and display() copies the current comments into it.
 * On OK the text is written into the child and sent with updateChild; the dialog closes only if
 * that call succeeds and otherwise stays open showing the exception message.
 */
package net.fenvinex.spikeclient.core.dialogs;

import java.util.logging.Logger;

import net.fenvinex.common.ui.editinternalfield.EditInternalFieldFactory;
import net.fenvinex.common.ui.editinternalfield.TextEditInternalField;
import net.fenvinex.spike.spikeclient.jaxws.ChildTO;
import net.fenvinex.spikeclient.core.Messages;
import net.fenvinex.spikeclient.webservices.Activator;
import net.fenvinex.spikeclient.webservices.SpikeWSClient;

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
import org.eclipse.swt.widgets.Shell;

public class ChildCommentsEditDialog extends TitleAreaDialog {

    Logger                logger = Logger.getLogger("net.fenvinex.spikeclient");

    String                title;
    String                message;

    TextEditInternalField commentsField;

    ChildTO               child  = null;

    public ChildCommentsEditDialog(Shell parentShell, String title,
            String message) {

        super(parentShell);
        this.title = title;
        this.message = message;
    }

    @Override
    protected Control createDialogArea(Composite parent) {

        Composite composite;

        setTitle(title);
        setMessage(message);
        parent.getShell().setActive();

        composite = new Composite(parent, SWT.NONE);

        GridData gridData = new GridData(GridData.FILL_BOTH);
        composite.setLayoutData(gridData);

        // Subsection headings get the bold default font and labels the composite's own font; both
        // use the widget foreground colour, and the factory receives all of these along with the
        // layout.
        Font subSectionFont = JFaceResources.getFontRegistry().getBold(
                JFaceResources.DEFAULT_FONT);
        Font labelFont = composite.getFont();

        Color labelTextColour = Display.getDefault().getSystemColor(SWT.COLOR_WIDGET_FOREGROUND);
        Color subSectionTextColour = Display.getDefault().getSystemColor(SWT.COLOR_WIDGET_FOREGROUND);

        int labelIndentAmount = 10;
        int labelAlignment = SWT.BEGINNING;
        GridLayout layout = new GridLayout();
        layout.numColumns = 2;
        composite.setLayout(layout);

        // ///////////////////////////////////////////////////////////////////////////
        // edit Internal Fields
        // ///////////////////////////////////////////////////////////////////////////
        {
            EditInternalFieldFactory fieldFactory = new EditInternalFieldFactory(
                    composite, labelIndentAmount, labelAlignment, labelFont,
                    labelTextColour, subSectionFont, subSectionTextColour,
                    layout);
            
            commentsField = fieldFactory.createTextEditInternalField(Messages
                    .getString("net.fenvinex.spikeclient.core.children.comments"));

        }

        display();

        return composite;
    }

    @Override
    protected void okPressed() {

        // The child is changed before the call, so after a failed update it already holds the
        // edited text.
        child.setComments(commentsField.getData());

        SpikeWSClient client = Activator.getDefault().getClient();
        try {
            client.updateChild(child);
            super.okPressed();
        }
        catch (Exception e) { // the dialog stays open when the update fails, showing why
            setErrorMessage(e.getMessage());
        }
    }

    public void setInput(ChildTO childTO) {
        child = childTO;
        if (child == null) {
            child = new ChildTO();
        }
    }

    /**
     * Runs from createDialogArea, so setInput must come first for the field to show the existing
     * comments.
     */
    void display() {

        if (child != null) {
            commentsField.setData(child.getComments());
        }
    }

    @Override
    protected Point getInitialSize() {

        // Pads the content size by 25 x 40 and keeps the width at least 400: 300 x 200 becomes 400
        // x 240.
        Point point = getContents().computeSize(SWT.DEFAULT, SWT.DEFAULT);
        point.x += 25;
        point.y += 40;
        if (point.x < 400) {
            point.x = 400;
        }
        return point;
    }

    /**
     * Returns the object edited in place, including the comments set on OK.
     */
    public ChildTO getChild() {
        return child;
    }
}
