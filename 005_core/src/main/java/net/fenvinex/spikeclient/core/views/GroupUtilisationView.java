/*
 * Shows a group utilisation panel for the active group editor, built with an InternalFieldFactory
 * inside the inherited scrolled details composite and at present holding a single heading. Like
 * the details view, it accepts only GroupEditor parts through ioep and resizes the scrolled area
 * whenever it is refreshed or cleaned up.
 */
package net.fenvinex.spikeclient.core.views;

import net.fenvinex.common.ui.internalfields.InternalFieldFactory;
import net.fenvinex.common.ui.views.GenericEditorViewPart;
import net.fenvinex.common.ui.views.InstanceOfEditorPart;
import net.fenvinex.spike.spikeclient.jaxws.GroupTO;
import net.fenvinex.spikeclient.core.editors.GroupEditor;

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

public class GroupUtilisationView extends GenericEditorViewPart
{
    /**
     * Returned by getInstanceOfEditorPartObject; it accepts GroupEditor parts and rejects all
     * others.
     */
    InstanceOfEditorPart ioep = new InstanceOfEditorPart()
    {
        @Override
        public boolean isInstanceOf(IWorkbenchPart part)
        {
            return part instanceof GroupEditor;
        }
    };

    @Override
    public InstanceOfEditorPart getInstanceOfEditorPartObject()
    {
        return ioep;
    }

    @Override
    public void createPartControl(Composite parent)
    {
        // These are system colours owned by the display, so they are not disposed here.
        Color white = Display.getDefault().getSystemColor(SWT.COLOR_WHITE);
        Color formLabelTextColour = Display.getDefault().getSystemColor(SWT.COLOR_DARK_GRAY);
        Color formDataTextColour = Display.getDefault().getSystemColor(SWT.COLOR_BLACK);
        Color formSubSectionTextColour = Display.getDefault().getSystemColor(26);
        // All three fonts are the same bold default font taken from the JFace font registry, which
        // owns it.
        Font subSectionFont = JFaceResources.getFontRegistry().getBold(JFaceResources.DEFAULT_FONT);
        Font labelFont = JFaceResources.getFontRegistry().getBold(JFaceResources.DEFAULT_FONT);
        Font dataFont = JFaceResources.getFontRegistry().getBold(JFaceResources.DEFAULT_FONT);

        int descLabelHorizontalIndent = 10;

        // Must come before the factory, which reads details and its layout.
        createScrolledDetailsComposite(parent, white);

        // The cast needs details to carry a GridLayout at this point, or it throws a
        // ClassCastException.
        InternalFieldFactory fieldFactory = new InternalFieldFactory(details, labelFont, formLabelTextColour, dataFont,
                formDataTextColour, (GridLayout) details.getLayout(), subSectionFont, formSubSectionTextColour,
                descLabelHorizontalIndent);

        fieldFactory.createHeading("Feature not yet available");

        updateScrollCompositeSize();

        Listener doubleClickListener = new Listener()
        {
            @Override
            public void handleEvent(Event event)
            {
            }
        };

        parent.addListener(SWT.MouseDoubleClick, doubleClickListener);
        details.addListener(SWT.MouseDoubleClick, doubleClickListener);
        // The listener and pack reach only the children that exist now, meaning the heading's
        // controls.
        for (Control control : details.getChildren())
        {
            control.addListener(SWT.MouseDoubleClick, doubleClickListener);
            control.pack();
        }

        createPopUpMenu(details);

        super.createPartControl(parent);
    }

    @Override
    public void setFocus()
    {
    }

    @Override
    protected void fillContextMenu(IMenuManager menuManager)
    {
    }

    @Override
    public void refreshViewFromEditor()
    {
        // The scrolled area is resized only while an editor is current.
        if (currentEditor != null)
        {
            GroupTO group = (GroupTO) currentEditor.getAdapter(GroupTO.class);
            updateScrollCompositeSize();
        }
    }

    @Override
    public void cleanUpView()
    {
        updateScrollCompositeSize();
    }

    /**
     * Menu action that re-runs refreshViewFromEditor when it is triggered.
     */
    class LoadChildAction extends Action
    {
        @Override
        public void run()
        {
            refreshViewFromEditor();
        }
    }
}
