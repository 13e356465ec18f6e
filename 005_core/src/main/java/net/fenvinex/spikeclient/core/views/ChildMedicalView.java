/*
 * Builds a scrolled view for child editors that shows only a bold heading reading "Feature not yet
 * available". It takes system colours and the bold default font, and passes them to an
 * InternalFieldFactory that creates the heading inside details. Double-clicks go to an empty
 * listener and the context menu gets no entries. refreshViewFromEditor and cleanUpView only
 * recompute the scroll size.
 */
package net.fenvinex.spikeclient.core.views;

import net.fenvinex.common.ui.internalfields.InternalFieldFactory;
import net.fenvinex.common.ui.views.GenericEditorViewPart;
import net.fenvinex.common.ui.views.InstanceOfEditorPart;
import net.fenvinex.spike.spikeclient.jaxws.ChildTO;
import net.fenvinex.spikeclient.core.editors.ChildEditor;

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

public class ChildMedicalView extends GenericEditorViewPart {
    /**
     * Accepts only ChildEditor parts and is handed out through getInstanceOfEditorPartObject.
     */
    InstanceOfEditorPart ioep = new InstanceOfEditorPart() {

        public boolean isInstanceOf(IWorkbenchPart part) {
            return (part instanceof ChildEditor);
        }
    };

    public InstanceOfEditorPart getInstanceOfEditorPartObject() {
        return ioep;
    }

    @Override
    public void createPartControl(Composite parent) {
        Color white = Display.getDefault().getSystemColor(1);
        Color formLabelTextColour = Display.getDefault().getSystemColor(16);
        Color formDataTextColour = Display.getDefault().getSystemColor(2);
        Color formSubSectionTextColour = Display.getDefault().getSystemColor(26);

        // All three fonts are the same bold entry for the default font in the JFace font registry.
        Font subSectionFont = JFaceResources.getFontRegistry().getBold(JFaceResources.DEFAULT_FONT);
        Font labelFont = JFaceResources.getFontRegistry().getBold(JFaceResources.DEFAULT_FONT);
        Font dataFont = JFaceResources.getFontRegistry().getBold(JFaceResources.DEFAULT_FONT);
        int descLabelHorizontalIndent = 10;

        // Must run before the factory is created, because the factory is given details and its
        // layout.
        createScrolledDetailsComposite(parent, white);

        // The cast requires the layout of details to be a GridLayout.
        InternalFieldFactory fieldFactory = new InternalFieldFactory(details, labelFont, formLabelTextColour, dataFont, formDataTextColour, (GridLayout)details.getLayout(), subSectionFont, formSubSectionTextColour, descLabelHorizontalIndent);

        fieldFactory.createHeading("Feature not yet available");

        updateScrollCompositeSize();

        // double clicking does nothing yet
        Listener doubleClickListener = new Listener() {

            public void handleEvent(Event event) {
            }
        };

        // SWT does not pass a double-click up to parent controls, so the no-op listener is added
        // to parent, to details and to each child control.
        parent.addListener(SWT.MouseDoubleClick, doubleClickListener);

        details.addListener(SWT.MouseDoubleClick, doubleClickListener);
        for (Control control : details.getChildren()) {
            control.addListener(SWT.MouseDoubleClick, doubleClickListener);
            // we have to "pack" after each field is added to make it appear on the screen
            control.pack();
        }

        // create a context menu
        createPopUpMenu(details);

        super.createPartControl(parent);
    }

    public void setFocus() {
    }

    protected void fillContextMenu(IMenuManager menuManager) {
    }

    public void refreshViewFromEditor() {
        // When there is no current editor, even the scroll size is left unchanged.
        if (currentEditor != null) {
            ChildTO child = (ChildTO)currentEditor.getAdapter(ChildTO.class);

            updateScrollCompositeSize();
        }
    }

    public void cleanUpView() {
        updateScrollCompositeSize();
    }

    class LoadChildAction extends Action {

        @Override
        public void run() {
            refreshViewFromEditor();
        }
    }

}
