/*
 * Builds a view for account editors whose own content is one bold heading inside a white scrolled
 * details area. ioep confines the view to AccountEditor parts, createPartControl builds the
 * widgets, and the inherited details and currentEditor fields share state between calls.
 * refreshViewFromEditor reads the editor's AccountTO adapter before resizing the scroll area,
 * cleanUpView only resizes, and LoadChildAction calls the refresh again.
 */
package net.fenvinex.spikeclient.core.views;

import net.fenvinex.common.ui.internalfields.InternalFieldFactory;
import net.fenvinex.common.ui.views.GenericEditorViewPart;
import net.fenvinex.common.ui.views.InstanceOfEditorPart;
import net.fenvinex.spike.spikeclient.jaxws.AccountTO;
import net.fenvinex.spikeclient.core.editors.AccountEditor;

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
 * 
 * The model class is net.fenvinex.spike.spikeclient.jaxws.AccountTO
 * 
 */
public class AccountStandingChargesView extends GenericEditorViewPart {

	/**
	 * Accepts AccountEditor instances alone; because instanceof is false for null, a null part is
	 * never accepted.
	 */
	InstanceOfEditorPart ioep = new InstanceOfEditorPart() {

		public boolean isInstanceOf(IWorkbenchPart workbenchPart) {

			return (workbenchPart instanceof AccountEditor);
		}

	};

	public InstanceOfEditorPart getInstanceOfEditorPartObject() {

		return ioep;
	}

	public AccountStandingChargesView() {

		super();
	}

	public void createPartControl(Composite parent) {

		// define some colours and fonts
		final Color white = Display.getDefault().getSystemColor(SWT.COLOR_WHITE);
		// These system colours belong to the display and must stay undisposed by this view.
		final Color formLabelTextColour = Display.getDefault().getSystemColor(SWT.COLOR_DARK_GRAY);
		final Color formDataTextColour = Display.getDefault().getSystemColor(SWT.COLOR_BLACK);
		final Color formSubSectionTextColour = Display.getDefault().getSystemColor(SWT.COLOR_LIST_SELECTION);
		// All three variables refer to the same bold default font, owned by the shared JFace font
		// registry.
		final Font subSectionFont = JFaceResources.getFontRegistry().getBold(JFaceResources.DEFAULT_FONT);
		final Font labelFont = JFaceResources.getFontRegistry().getBold(JFaceResources.DEFAULT_FONT);
		final Font dataFont = JFaceResources.getFontRegistry().getBold(JFaceResources.DEFAULT_FONT);
		final int descLabelHorizontalIndent = 10;

		// Needed before the factory, which reads details and casts its layout to GridLayout, so
		// any other layout would throw ClassCastException.
		createScrolledDetailsComposite(parent, white);

		// create a new field factory to help create the fields and add them to
		// the form
		InternalFieldFactory fieldFactory = new InternalFieldFactory(details, labelFont, formLabelTextColour,
				dataFont, formDataTextColour, (GridLayout) details.getLayout(), subSectionFont,
				formSubSectionTextColour, descLabelHorizontalIndent);

		fieldFactory.createHeading("Feature not yet available");

		// need to resize the scroll composite
		updateScrollCompositeSize();

		Listener doubleClickListener = new Listener() {

			public void handleEvent(Event event) {

			}
		};

		parent.addListener(SWT.MouseDoubleClick, doubleClickListener);
		details.addListener(SWT.MouseDoubleClick, doubleClickListener);

		// Only the direct children existing at this moment receive the listener; pack sets each to
		// its preferred size.
		for (Control control : details.getChildren()) {

			control.addListener(SWT.MouseDoubleClick, doubleClickListener);
			control.pack();
		}

		createPopUpMenu(details);

		super.createPartControl(parent);
	}

	public void setFocus() {

	}

	protected void fillContextMenu(IMenuManager manager) {

	}

	// refreshes the view from the editor
	public void refreshViewFromEditor() {

		// Skips reading and resizing entirely when no editor is set.
		if (currentEditor != null) {

			// getAdapter can hand back null, and the cast lets null through without throwing.
			AccountTO account = (AccountTO) currentEditor.getAdapter(AccountTO.class);

			updateScrollCompositeSize();
		}
	}

	public void cleanUpView() {

		updateScrollCompositeSize();

	}

	/**
	 * An inner class, so each action holds its view and refreshes exactly that view.
	 */
	class LoadChildAction extends Action {

		public LoadChildAction() {

			super();

		}

		public void run() {

			refreshViewFromEditor();
		}

	}

}
