/*
 * Edits one free-text comment in a multi-line text box that fills a fixed 600 x 450 window. The
 * caller sets the starting comment with setComment before opening. createDialogArea copies it into
 * the box, okPressed copies the text back, and getComment returns it, so after cancel the starting
 * value comes back unchanged.
 */
package net.fenvinex.spikeclient.core.dialogs;

import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.TitleAreaDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;

public class CommentsDialog extends TitleAreaDialog
{
    private String comment = null;
    private String title;
    private String message;
    private String errorMessage;
    private Image titleImage;
    private Text commentField;
    
    public CommentsDialog(Shell parentshell, String title, String message, String errorMessage)
    {
        super(parentshell);
        this.title = title;
        this.message = message;
        this.errorMessage = errorMessage;
    }
    
    public String getComment()
    {
        return comment;
    }
    
    public void setComment(String comment)
    {
        this.comment = comment;
    }
    
    @Override
    public void create()
    {
        // The title-area texts are set after super.create(), because the title-area widgets exist
        // only once it has run; a null or empty error text leaves the message showing.
        super.create();
        setTitle(title);
        setMessage(message);
        if ((errorMessage != null) && (errorMessage.length() > 0))
        {
            setErrorMessage(errorMessage);
        }
    }
    
    @Override
    protected Control createDialogArea(Composite parent)
    {
        parent.getShell().setActive();
        Composite composite = new Composite(parent, SWT.NONE);
        composite.setLayoutData(new GridData(GridData.FILL_BOTH));
        GridLayout layout = new GridLayout();
        layout.numColumns = 1;
        composite.setLayout(layout);

        commentField = new Text(composite, SWT.BORDER | SWT.MULTI);
        GridData gridData = new GridData();
        gridData.horizontalAlignment = SWT.FILL;
        gridData.grabExcessHorizontalSpace = true;
        gridData.verticalAlignment = SWT.FILL;
        gridData.grabExcessVerticalSpace = true;
        commentField.setLayoutData(gridData);
        // A null comment shows as an empty box; after OK, an empty box gives getComment an empty
        // string rather than null.
        commentField.setText(comment == null ? "" : comment);
        return composite;
    }
    
    @Override
    protected void createButtonsForButtonBar(Composite parent)
    {
        createButton(parent, IDialogConstants.OK_ID, IDialogConstants.OK_LABEL, true);
        createButton(parent, IDialogConstants.CANCEL_ID, IDialogConstants.CANCEL_LABEL, false);
    }
    
    @Override
    protected Point getInitialSize()
    {
        // The window size is fixed and does not depend on the content.
        return new Point(600, 450);
    }
    @Override
    protected void okPressed()
    {
        // Read before super.okPressed() closes the dialog and disposes the text widget.
        comment = commentField.getText();
        super.okPressed();
    }

}
