/*
 * Base view that tracks the editors of the workbench page and mirrors whichever accepted editor
 * comes to the front. createPartControl registers a part listener on the page. An accepted editor
 * that is activated or brought to the top becomes currentEditor and triggers
 * refreshViewFromEditor. Closing the shown editor either switches to the active accepted editor or
 * calls cleanUpView, and the view's own visibility events are reduced to single viewVisible and
 * viewHidden calls. Helpers build a scrolling details area and a context menu that is rebuilt
 * before each showing; dispose removes the listener.
 */
package net.fenvinex.common.ui.views;

import net.fenvinex.common.ui.StatusUtil;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.jface.action.IMenuListener;
import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.action.MenuManager;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.ScrolledComposite;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Menu;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.IPartListener2;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.IWorkbenchPartReference;
import org.eclipse.ui.part.ViewPart;

/**
 * A generic view used as the base for the views that show the editor in front. The view follows
 * the active editor that its InstanceOfEditorPart accepts, keeps it in currentEditor and
 * refreshes when it changes. Subclasses build their controls in createPartControl and call
 * super.createPartControl last.
 */
public abstract class GenericEditorViewPart extends ViewPart {

	// The editor shown, or null while no accepted editor is open.
	protected IEditorPart currentEditor = null;

	// Made by createScrolledDetailsComposite: details is the content of sc.
	protected ScrolledComposite sc;
	protected Composite details;

	// Set by createPartControl and removed again in dispose.
	private IPartListener2 editorListener = null;
	// Whether viewVisible was called last, rather than viewHidden.
	private boolean visible = false;

	public GenericEditorViewPart() {
		super();
	}

	/**
	 * @return the object deciding which editors this view follows
	 */
	public abstract InstanceOfEditorPart getInstanceOfEditorPartObject();

	/**
	 * Shows currentEditor in the view. Called whenever currentEditor changes, and by editors when
	 * their data changes.
	 */
	public abstract void refreshViewFromEditor();

	/**
	 * Called when the editor shown has closed and no other accepted editor is in front.
	 */
	public abstract void cleanUpView();

	/**
	 * Fills the context menu made by createPopUpMenu, each time before it shows.
	 */
	protected abstract void fillContextMenu(IMenuManager menuManager);

	/**
	 * Called when the view becomes visible.
	 */
	protected void viewVisible() {
	}

	/**
	 * Called when the view is hidden.
	 */
	protected void viewHidden() {
	}

	/**
	 * Delegates to StatusUtil.handleException; subclasses may override this to report errors
	 * another way.
	 */
	protected void handleException(String errorMessage, CoreException ce) {
		StatusUtil.handleException(errorMessage, ce);
	}

	/**
	 * Starts following the editors. The editor in front is taken at once if it is accepted.
	 */
	@Override
	public void createPartControl(Composite parent) {
		// Kept in a field so that dispose removes the same instance from the page.
		editorListener = new IPartListener2() {

			@Override
			public void partActivated(IWorkbenchPartReference partRef) {
				// Any activated part is passed on; editorInFront ignores views and editors that
				// are not accepted.
				editorInFront(partRef.getPart(false));
			}

			@Override
			public void partBroughtToTop(IWorkbenchPartReference partRef) {
				editorInFront(partRef.getPart(false));
			}

			@Override
			public void partClosed(IWorkbenchPartReference partRef) {
				IWorkbenchPart part = partRef.getPart(false);
				// Only the closing of the editor shown matters. Another accepted editor in front
				// takes its place; otherwise the view is emptied.
				if (part != null && part == currentEditor) {
					// Cleared first, so currentEditor never refers to the closed editor, whichever
					// branch follows.
					currentEditor = null;
					IEditorPart activeEditor = getSite().getPage().getActiveEditor();
					// The closing part is excluded in case the page still reports it as the active
					// editor.
					if (activeEditor != null && activeEditor != part && getInstanceOfEditorPartObject().isInstanceOf(activeEditor)) {
						currentEditor = activeEditor;
						refreshViewFromEditor();
					}
					else {
						cleanUpView();
					}
				}
			}

			@Override
			public void partVisible(IWorkbenchPartReference partRef) {
				// Only this view's own visibility is tracked; visibility events of other parts are
				// ignored.
				if (partRef.getPart(false) == GenericEditorViewPart.this) {
					setViewVisible(true);
				}
			}

			@Override
			public void partHidden(IWorkbenchPartReference partRef) {
				if (partRef.getPart(false) == GenericEditorViewPart.this) {
					setViewVisible(false);
				}
			}

			@Override
			public void partDeactivated(IWorkbenchPartReference partRef) {
			}

			@Override
			public void partOpened(IWorkbenchPartReference partRef) {
			}

			@Override
			public void partInputChanged(IWorkbenchPartReference partRef) {
				// The editor shown has loaded its input again (editors fire PROP_INPUT).
				if (partRef.getPart(false) != null && partRef.getPart(false) == currentEditor) {
					refreshViewFromEditor();
				}
			}
		};
		// The listener reports only later changes, so the editor already active and the view's
		// present visibility are read directly below.
		getSite().getPage().addPartListener(editorListener);

		editorInFront(getSite().getPage().getActiveEditor());
		if (getSite().getPage().isPartVisible(this)) {
			setViewVisible(true);
		}
	}

	@Override
	public void dispose() {
		// Null when createPartControl never ran, in which case nothing was registered.
		if (editorListener != null) {
			getSite().getPage().removePartListener(editorListener);
		}
		super.dispose();
	}

	/**
	 * Makes an accepted editor that is not already shown the current editor, and refreshes.
	 */
	private void editorInFront(IWorkbenchPart part) {
		// A null part fails instanceof, so a page with no editor changes nothing. The identity
		// check stops a refresh when the editor already shown is only activated again.
		if (part instanceof IEditorPart && part != currentEditor && getInstanceOfEditorPartObject().isInstanceOf(part)) {
			currentEditor = (IEditorPart) part;
			refreshViewFromEditor();
		}
	}

	/**
	 * Calls viewVisible or viewHidden, once per change.
	 */
	private void setViewVisible(boolean visible) {
		// The same state can be reported twice, for example once by createPartControl and again by
		// partVisible; this guard keeps the callbacks alternating.
		if (this.visible != visible) {
			this.visible = visible;
			if (visible) {
				viewVisible();
			}
			else {
				viewHidden();
			}
		}
	}

	/**
	 * Makes sc in parent and details in sc, with a two-column grid and the given background.
	 */
	protected void createScrolledDetailsComposite(Composite parent, Color background) {
		GridLayout layout = new GridLayout();
		layout.numColumns = 2;
		createScrolledDetailsComposite(parent, layout);
		// The delegate has set the parent's background; both composites get the given colour
		// instead.
		sc.setBackground(background);
		details.setBackground(background);
	}

	/**
	 * Makes sc in parent and details in sc, laid out by the given layout, both with the parent's
	 * background. Call updateScrollCompositeSize once the controls of details exist.
	 */
	protected void createScrolledDetailsComposite(Composite parent, GridLayout layout) {
		// Lets sc fill its cell and take extra space when the parent uses a GridLayout.
		GridData gridData = new GridData();
		gridData.grabExcessHorizontalSpace = true;
		gridData.horizontalAlignment = GridData.FILL;
		gridData.grabExcessVerticalSpace = true;
		gridData.verticalAlignment = GridData.FILL;

		// Both axes expand. Scroll bars appear when the view is smaller than the minimum size
		// set by updateScrollCompositeSize().
		sc = new ScrolledComposite(parent, SWT.H_SCROLL | SWT.V_SCROLL);
		sc.setExpandHorizontal(true);
		sc.setExpandVertical(true);
		sc.setLayoutData(gridData);
		sc.setBackground(parent.getBackground());

		details = new Composite(sc, SWT.NONE);
		details.setLayoutData(new GridData(GridData.FILL_BOTH));
		details.setLayout(layout);
		details.setBackground(parent.getBackground());

		// sc stretches details to its client area but never below its minimum size; until
		// updateScrollCompositeSize sets that minimum, no scroll bars appear.
		sc.setContent(details);
	}

	/**
	 * Sets the minimum size of sc to the size details needs.
	 */
	protected void updateScrollCompositeSize() {
		// Passing true flushes cached layout data, so children that were added or changed are
		// counted; call this again after changing details.
		Point pt = details.computeSize(SWT.DEFAULT, SWT.DEFAULT, true);
		sc.setMinSize(pt);
	}

	/**
	 * Gives the control a context menu that fillContextMenu fills each time before it shows. The
	 * controls inside it that have no menu of their own (the labels of a details composite) get
	 * it too, so call this once they exist.
	 */
	protected void createPopUpMenu(Control control) {
		// Each call makes a new manager and menu for the given control.
		MenuManager popUpMenuManager = new MenuManager();
		// The menu is emptied before each showing, so fillContextMenu rebuilds it every time.
		popUpMenuManager.setRemoveAllWhenShown(true);
		popUpMenuManager.addMenuListener(new IMenuListener() {

			@Override
			public void menuAboutToShow(IMenuManager menuManager) {
				fillContextMenu(menuManager);
			}
		});
		Menu popUpMenu = popUpMenuManager.createContextMenu(control);
		setMenu(control, popUpMenu);
	}

	private void setMenu(Control control, Menu menu) {
		control.setMenu(menu);
		// Recursion reaches nested composites; a child that already has its own menu keeps it, and
		// its subtree is not visited.
		if (control instanceof Composite) {
			for (Control child : ((Composite) control).getChildren()) {
				if (child.getMenu() == null) {
					setMenu(child, menu);
				}
			}
		}
	}
}
