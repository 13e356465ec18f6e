/*
 * Shows the comments of the child held by the active ChildEditor, or a boolean "empty" marker when
 * there are none. createPartControl builds both fields on the inherited details composite through
 * InternalFieldFactory and makes a double-click anywhere run the editor's edit-comments action.
 * refreshViewFromEditor shows the comments and then shows the marker only when the comments field
 * ended up hidden; cleanUpView hides the comments and shows the marker.
 */
package net.fenvinex.spikeclient.core.views;

import net.fenvinex.common.ui.internalfields.BooleanInternalField;
import net.fenvinex.common.ui.internalfields.InternalFieldFactory;
import net.fenvinex.common.ui.internalfields.SingleStringField;
import net.fenvinex.common.ui.views.GenericEditorViewPart;
import net.fenvinex.common.ui.views.InstanceOfEditorPart;
import net.fenvinex.spike.spikeclient.jaxws.ChildTO;
import net.fenvinex.spikeclient.core.Messages;
import net.fenvinex.spikeclient.core.editors.ChildEditor;
import net.fenvinex.spikeclient.core.editors.ChildEditorContributor;

import org.eclipse.jface.action.Action;
import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.resource.JFaceResources;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.ui.IWorkbenchPart;

public class ChildCommentsView extends GenericEditorViewPart {

    /**
     * After a refresh or cleanUpView, exactly one of these two fields is shown.
     */
    SingleStringField<String> commentsField;
    BooleanInternalField commentsNAField;

    /**
     * Accepts a workbench part only when it is a ChildEditor.
     */
    InstanceOfEditorPart ioep = new InstanceOfEditorPart() {
        @Override
        public boolean isInstanceOf(IWorkbenchPart part) {
            return (part instanceof ChildEditor);
        }};

    @Override
    public InstanceOfEditorPart getInstanceOfEditorPartObject() {
        return ioep;
    }

    @Override
    public void createPartControl(Composite parent) {
        // System colours belong to the Display and are not disposed here; all three fonts are the
        // same bold default font from the JFace registry.
        Color white=Display.getDefault().getSystemColor(SWT.COLOR_WHITE);
        Color labelFontColour=Display.getDefault().getSystemColor(SWT.COLOR_DARK_GRAY);
        Color formDataTextColour=Display.getDefault().getSystemColor(SWT.COLOR_BLACK);
        Color formSubSectionTextColour=Display.getDefault().getSystemColor(SWT.COLOR_LIST_SELECTION);

        Font formSubSectionFont=JFaceResources.getFontRegistry().getBold(JFaceResources.DEFAULT_FONT);
        Font formLabelFont=JFaceResources.getFontRegistry().getBold(JFaceResources.DEFAULT_FONT);
        Font formDataFont=JFaceResources.getFontRegistry().getBold(JFaceResources.DEFAULT_FONT);
        int descLabelHorizontalOffset=10;

        // This overload takes a background colour instead of a layout, and the cast below requires
        // the resulting details layout to be a GridLayout.
        super.createScrolledDetailsComposite(parent, white);

        // Create the comments fields.
        InternalFieldFactory internalFieldFactory=new InternalFieldFactory(details,
                formLabelFont, labelFontColour,
                formDataFont, formDataTextColour,
                (GridLayout)details.getLayout(),
                formSubSectionFont, formSubSectionTextColour,
                descLabelHorizontalOffset);
        // The marker is created before the comments field, so it comes first in the grid.
        commentsNAField=internalFieldFactory.createBooleanInternalField(Messages.getString("net.fenvinex.spikeclient.core.children.empty"), null);
        // The comments field spans every column of the details grid.
        commentsField=new SingleStringField<String>(details, formDataFont, formDataTextColour, ((GridLayout)details.getLayout()).numColumns);
        updateScrollCompositeSize();

        // a double click anywhere in the view runs the edit comments action
        Listener commentsMouseDoubleClickListener=new Listener() {
            @Override
            public void handleEvent(Event event) {
                if (currentEditor == null)
                    return;
                ((ChildEditorContributor)currentEditor.getEditorSite().
                        getActionBarContributor()).
                        getEditCommentsChildAction().run();
            }};
        // The listener goes on parent and details too, so a double-click on empty space also opens
        // the comments editor.
        parent.addListener(SWT.MouseDoubleClick, commentsMouseDoubleClickListener);
        details.addListener(SWT.MouseDoubleClick, commentsMouseDoubleClickListener);
        // Only children that exist at this point get the listener.
        for(Control child:details.getChildren()) {
            child.addListener(SWT.MouseDoubleClick, commentsMouseDoubleClickListener);
            child.pack();
        }

        createPopUpMenu(details);
        super.createPartControl(parent);
    }

    @Override
    public void setFocus() {
    }

    /**
     * Assumes currentEditor is set and that its contributor is a ChildEditorContributor.
     */
    @Override
    protected void fillContextMenu(IMenuManager manager) {
        manager.add(((ChildEditorContributor)currentEditor.getEditorSite().
                getActionBarContributor()).
                getEditCommentsChildAction());
        manager.add(((ChildEditorContributor)currentEditor.getEditorSite().
                getActionBarContributor()).
                getReloadChildAction());
    }

    @Override
    public void refreshViewFromEditor() {
        if (currentEditor != null) {
            // getComments is called directly, so the adapter must return a ChildTO here.
            ChildTO child=(ChildTO)currentEditor.getAdapter(ChildTO.class);
            commentsField.show(child.getComments());
            // SingleStringField decides inside show whether to stay hidden; the marker is shown
            // exactly when it did.
            if(commentsField.isHidden())
                commentsNAField.show(true);
            else
                commentsNAField.hide();
            updateScrollCompositeSize();
        }
    }

    /**
     * Gives the view its no-comments state without needing an editor.
     */
    @Override
    public void cleanUpView() {
        commentsField.hide();
        commentsNAField.show(true);
        updateScrollCompositeSize();
    }

    /**
     * Re-reads the view from the current editor when run.
     */
    class LoadChildAction extends Action {
        @Override
        public void run() {
            refreshViewFromEditor();
        }
    }

}
