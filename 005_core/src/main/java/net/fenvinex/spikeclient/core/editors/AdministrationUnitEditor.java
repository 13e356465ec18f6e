package net.fenvinex.spikeclient.core.editors;

import net.fenvinex.common.ui.UIPreferencesUtil;
import net.fenvinex.spike.spikeclient.jaxws.AdministrationUnitPlusTO;
import net.fenvinex.spike.spikeclient.jaxws.AdministrationUnitTO;
import net.fenvinex.spikeclient.core.actions.OpenAdministrationUnitAction;
import net.fenvinex.spikeclient.core.perspectives.AdministrationUnitsPerspective;
import net.fenvinex.spikeclient.webservices.Activator;
import net.fenvinex.spikeclient.webservices.Messages;
import net.fenvinex.spikeclient.webservices.TOchangeListener;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.action.IMenuListener;
import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.action.MenuManager;
import org.eclipse.jface.action.Separator;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Menu;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.IEditorSite;
import org.eclipse.ui.IReusableEditor;
import org.eclipse.ui.PartInitException;

/**
 * AdministrationUnitEditor
 * <p>
 * Editor displaying an AdministrationUnit
 * <p>
 * Contains and maintains a reference to the web service AdministrationUnitTO that it represents
 */

public class AdministrationUnitEditor extends GenericEditorPart  implements IReusableEditor {
	

	@SuppressWarnings("unchecked")
	@Override
	public Class getPerspectiveClass() {
		return AdministrationUnitsPerspective.class;
	}

	private AdministrationUnitPlusTO administrationUnit;
	private IAction editAdministrationUnitAction;
	private OpenAdministrationUnitAction openAdministrationUnitAction;
	private IAction reloadAdministrationUnitAction;
	
	/**
	 * The Composite for the PopUp
	 */
	private Composite parentComposite;

	/**
	 * Final heading Text to display on the Editor
	 * 
	 */
	private Label headingLabel;

	
	/**  
     * True if created
     */
    private boolean isCreated = false; 
    
	/**
	 * Listens for changes to this AdministrationUnitTO, and if we need to
	 * update the editor.
	 */
	TOchangeListener<AdministrationUnitTO> administrationUnittoChangeListener = null;

	/* (non-Javadoc)
	 * Method declared on IEditorPart.
	 */
	public void doSave(final IProgressMonitor monitor) {
		
	}

	/* (non-Javadoc)
	 * Method declared on IEditorPart.
	 */
	public void doSaveAs() {
	}

	/* (non-Javadoc)
	 * Method declared on IEditorPart.
	 */
	public void init(IEditorSite site, IEditorInput input) throws PartInitException
	{
		// setInput loads the unit here, before createPartControl. display() therefore does nothing
		// until the widgets exist.
		setSite(site);
		setInput(input);
	}

	/* (non-Javadoc)
	 * @see org.eclipse.ui.part.EditorPart#setInput(org.eclipse.ui.IEditorInput)
	 */
	@Override
	public void setInput(final IEditorInput input)
	{
		// Inputs of any other type are ignored, and the current input and unit stay in place.
		if (input instanceof AdministrationUnitEditorInput) {
			Long administrationUnitId = (Long)input.getAdapter(Long.class);
			// The input is set before the fetch. If the fetch fails, the new input stays set and
			// administrationUnit keeps its previous value.
			super.setInput(input);
			try {
				this.administrationUnit = Activator.getDefault().getClient().getAdministrationUnit(administrationUnitId);
				// The tab title is prefixed, e.g. "S: Finance".
				this.setPartName("S: " + administrationUnit.getAdministrationUnit().getName());
				this.display();			
				// Fired only after the load and display succeed.
				firePropertyChange(IEditorPart.PROP_INPUT);
			} catch (CoreException e) {
 				handleException(Messages.getString("net.fenvinex.spikeclient.core.administrationUnits.open.error.desc"), e);						
				/*
				 * Try to close this editor
				 */
				try {
					// Closing is best effort, and any failure here is ignored.
					this.getSite().getWorkbenchWindow().getActivePage().closeEditor(this, false);
				} catch (Exception e2) {
					/*
					 * Ignore
					 */
				}
			}
			

		};
	}
	
	/* (non-Javadoc)
	 * Method declared on ISaveablePart as an AdministrationUnit is not editable
	 */
	public boolean isDirty() {
		return false;
	}

	/* (non-Javadoc)
	 * Method declared on ISaveablePart as an AdministrationUnit is not editable
	 */
	public boolean isSaveAsAllowed() {
		return false;
	}

	/**
	 * Create the actions for the editor page
	 */
	private void createActions() {
		// Each cast assumes this editor's contributor is an AdministrationUnitEditorContributor.
		// The actions are shared from that contributor, not created per editor.
		this.editAdministrationUnitAction = ((AdministrationUnitEditorContributor)this.getEditorSite().getActionBarContributor()).getEditAdministrationUnitAction();  
		this.openAdministrationUnitAction = ((AdministrationUnitEditorContributor)this.getEditorSite().getActionBarContributor()).getOpenAdministrationUnitAction(); 
		this.reloadAdministrationUnitAction = ((AdministrationUnitEditorContributor)this.getEditorSite().getActionBarContributor()).getReloadAdministrationUnitAction(); 
	}

	/**
	 * Create the page PopUp Menu
	 */
	private void createPopUpMenu() {

		// create a menu manager
		MenuManager popUpMenuManager = new MenuManager();
		// The menu is emptied on each show and refilled, so the open action picks up the current
		// unit ID every time.
		popUpMenuManager.setRemoveAllWhenShown(true);
		// create call back so the actions can be added dynamically
		popUpMenuManager.addMenuListener(new IMenuListener() {
			public void menuAboutToShow(IMenuManager menuManager) {
				fillContextMenu(menuManager);
			}
		});

		// Use the menu manager to create the menu and attach it to the Page
		Menu popUpMenu = popUpMenuManager.createContextMenu(parentComposite);
		this.parentComposite.setMenu(popUpMenu);
		/*
		 * Add the menu to page contents as well, so that that the menu will show up
		 * for the labels as well.
		 */
		for (Control control : parentComposite.getChildren()) {
			control.setMenu(popUpMenu);
		}
	}

	/**
	 * Fill menu with appropriate options
	 */
	private void fillContextMenu(IMenuManager menuManager) {
		// Without a unit, the open action keeps whatever ID it was last given.
		if (this.administrationUnit != null) {
			this.openAdministrationUnitAction.setAdministrationUnitId(this.administrationUnit.getAdministrationUnit().getId());
		}
		menuManager.add(editAdministrationUnitAction);
		menuManager.add(reloadAdministrationUnitAction);
		menuManager.add(new Separator());
		// other specific actions go here
		menuManager.add(openAdministrationUnitAction);

	}

	
	/**
	 * This is a callback that will allow us
	 * to create the viewer and initialize it.
	 */
	public void createPartControl(Composite parent) {
		this.parentComposite = parent;
		parent.setBackground(UIPreferencesUtil.EDITOR_HEADING_BACKGROUND_COLOUR);
		
		GridLayout gridLayout = new GridLayout();
		gridLayout.numColumns = 2;
		gridLayout.marginWidth = 0;
		gridLayout.marginHeight = 0;
		parent.setLayout(gridLayout);
		parent.setVisible(true);
		
		Label label = new Label(parent, SWT.CENTER);
        UIPreferencesUtil.apply(label , new GridData(), UIPreferencesUtil.EDITOR_LABEL_PREFERENCE );
		label.setText(net.fenvinex.spikeclient.core.Messages.getString("administrationUnit"));

		headingLabel = new Label(parent, SWT.CENTER);
		UIPreferencesUtil.apply(headingLabel , new GridData(), UIPreferencesUtil.EDITOR_HEADING_PREFERENCE );
		/*
		 * Set the background mode to see parent
		 */
		parent.setBackgroundMode(SWT.INHERIT_DEFAULT);

		// isCreated must be set before display(). Actions must exist before the popup menu is
		// created, because fillContextMenu adds them.
		this.isCreated = true;
		this.createActions();
		this.createPopUpMenu();
		this.display();
		// Double-clicking the background or either label opens the unit.
		OpenAdministrationUnitListener openAdministrationUnitListener = new OpenAdministrationUnitListener();
		parent.addListener(SWT.MouseDoubleClick, openAdministrationUnitListener);
		for (Control control : parent.getChildren()) {
			control.addListener(SWT.MouseDoubleClick,openAdministrationUnitListener);
		}
		/*
		 * Add the perspective change listener
		 */
		this.addPerspectiveChangeListener();
		/*
		 * If this isn't already set, then set a webservice listener
		 */
		if (this.administrationUnittoChangeListener == null) {
			// Created only once. The getter reads administrationUnit at call time, so it returns
			// the unit loaded most recently.
			this.administrationUnittoChangeListener = new TOchangeListener<AdministrationUnitTO>() {
				
			 	public AdministrationUnitTO getListenerCurrentTO() {
			 		return administrationUnit.getAdministrationUnit();
			 
			    }

			    public void tOHaveChanged(Long toId) {
			        /*
			         * Delegate the TO change call to the UI thread.
			         */
			    	Display.getDefault().syncExec(new UpdateEditor(AdministrationUnitEditor.this, toId));
			    }
			};
		}

	}
	

	/**
	 * Adapter to this Editor
	 */
	@SuppressWarnings("unchecked")
	@Override
	public Object getAdapter(Class adapter) {
		if (adapter.equals(AdministrationUnitTO.class)) {
			return this.administrationUnit == null ? null : this.administrationUnit.getAdministrationUnit();
		} else if (adapter.equals(AdministrationUnitPlusTO.class)) {
			return this.administrationUnit;
		}
		return super.getAdapter(adapter);
	}

	public void setFocus() {
		
	}
	


	/**
	 * Display the administrationUnit's attributes on the Page's label widgets
	 *
	 */
	void display()
	{
		
		// Does nothing before createPartControl, or while no unit is loaded.
		if(this.isCreated && this.administrationUnit != null)
			{
				String headingText = (this.administrationUnit.getAdministrationUnit().getName() == null ? 
						net.fenvinex.spikeclient.core.Messages.getString("unknown") :
						this.administrationUnit.getAdministrationUnit().getName());
				
				this.headingLabel.setText(headingText);
				
				/*
				 * Force a redraw
				 */
				this.headingLabel.getParent().layout();
				this.headingLabel.getParent().redraw();
				this.headingLabel.getParent().update();
				/*
				 * Repeat the layout and redraw after a short delay
				 */
				try {
					// Repeats the layout 200 ms later. Display.getCurrent() is null off the UI
					// thread, and that exception is ignored like the disposed widget case.
					Display.getCurrent().timerExec(200, () -> {
							try {
							headingLabel.getParent().layout();
							headingLabel.getParent().redraw();
							headingLabel.getParent().update();
							} catch (Exception e) {
							/* Ignore Error due to Disposed Widget*/
							}
					});
				} catch (Exception e) {
						/*
						* Ignore
						*/
				}

			}
	}

	
	/**
	 * When a user double clicks on the page this listener opens the administrationUnit specified in this page
	 */
	class OpenAdministrationUnitListener implements Listener {

		public void handleEvent(Event event) {
			if (administrationUnit != null) {
				openAdministrationUnitAction.setAdministrationUnitId(administrationUnit.getAdministrationUnit().getId());
				// The default view is suppressed only when a unit is known.
				openAdministrationUnitAction.setShowDefaultView(false);
			}
			// Runs even without a unit, using the ID the action was last given.
			openAdministrationUnitAction.run();
		}

	}

}
