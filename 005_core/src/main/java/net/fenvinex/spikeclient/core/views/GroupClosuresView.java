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

/**
 * A view for the GroupEditor that currently shows only a heading in a scrolled details composite.
 */
public class GroupClosuresView extends GenericEditorViewPart {

	InstanceOfEditorPart ioep = new InstanceOfEditorPart() {

		@Override
		public boolean isInstanceOf(IWorkbenchPart part) {
			return part instanceof GroupEditor;
		}
	};

	@Override
	public InstanceOfEditorPart getInstanceOfEditorPartObject() {
		return ioep;
	}

	@Override
	public void createPartControl(Composite parent) {

		// Function variables
		Color white = Display.getDefault().getSystemColor(SWT.COLOR_WHITE);
		Color formLabelTextColour = Display.getDefault().getSystemColor(SWT.COLOR_DARK_GRAY);
		Color formDataTextColour = Display.getDefault().getSystemColor(SWT.COLOR_BLACK);
		Color formSubSectionTextColour = Display.getDefault().getSystemColor(SWT.COLOR_LIST_SELECTION);
		// All three fonts are the same bold default font.
		Font subSectionFont = JFaceResources.getFontRegistry().getBold(JFaceResources.DEFAULT_FONT);
		Font labelFont = JFaceResources.getFontRegistry().getBold(JFaceResources.DEFAULT_FONT);
		Font dataFont = JFaceResources.getFontRegistry().getBold(JFaceResources.DEFAULT_FONT);
		int descLabelHorizontalIndent = 10;

		// Populate the main details composite
		createScrolledDetailsComposite(parent, white);
		// details and its GridLayout are set up by createScrolledDetailsComposite, so that call
		// must come before the factory is built.
		InternalFieldFactory fieldFactory = new InternalFieldFactory(details, labelFont, formLabelTextColour,dataFont, formDataTextColour, (GridLayout) details.getLayout(), subSectionFont, formSubSectionTextColour, descLabelHorizontalIndent);
		fieldFactory.createHeading("Feature not yet available");

		// Reset the scroll composite
		updateScrollCompositeSize();

		// The listener to handle events that occur in the section composites
		Listener doubleClickListener = new Listener() {

			@Override
			public void handleEvent(Event event) {}
		};

		// Add the double click listener
		// Needs to be applied to all the components - so that any can fire
		parent.addListener(SWT.MouseDoubleClick, doubleClickListener);

		// This sets the listener to the new composite as well as the details composite
		// Both should fire
		details.addListener(SWT.MouseDoubleClick, doubleClickListener);

		// Add the listener to all the children of the details composite
		for (Control control : details.getChildren()) {
			control.addListener(SWT.MouseDoubleClick, doubleClickListener);
			control.pack();
		}

		// Create a pop up menu
		createPopUpMenu(details);

		// Register the view with the super class
		super.createPartControl(parent);
	}

	@Override
	public void setFocus() {

	}

	@Override
	protected void fillContextMenu(IMenuManager menuManager) {
		// Nothing to do here
	}

	@Override
	public void refreshViewFromEditor() {

		// Only do this if there is a defined editor for the part
		if (currentEditor != null) {
			GroupTO group = (GroupTO) currentEditor.getAdapter(GroupTO.class);

			// Reset the scroll composite size
			updateScrollCompositeSize();
		}
	}

	@Override
	public void cleanUpView() {
		// Recomputes the scroll size when the view is cleared.
		updateScrollCompositeSize();
	}

	class LoadChildAction extends Action {

		public LoadChildAction() {}

		@Override
		public void run() {
			refreshViewFromEditor();
		}
	}
}
