/*
 * Shows one organisation in a reusable workbench editor: a fixed caption and a heading label
 * holding the organisation's name, laid out on a two-column grid. setInput fetches the
 * organisation through the web-service client, renames the part and refreshes the heading through
 * display. display does nothing until createPartControl has built the labels, so input may arrive
 * before or after the widgets exist. The edit and reload actions are taken from the editor's
 * action-bar contributor and offered in a context menu that is rebuilt on each showing. A change
 * listener, built once per editor, runs UpdateEditor synchronously on the UI thread when told of a
 * change.
 */
package net.fenvinex.spikeclient.core.editors;

import net.fenvinex.common.ui.UIPreferencesUtil;
import net.fenvinex.spike.spikeclient.jaxws.OrganisationPlusTO;
import net.fenvinex.spike.spikeclient.jaxws.OrganisationTO;
import net.fenvinex.spikeclient.core.Messages;
import net.fenvinex.spikeclient.core.perspectives.OrganisationsPerspective;
import net.fenvinex.spikeclient.webservices.Activator;
import net.fenvinex.spikeclient.webservices.TOchangeListener;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.action.IMenuListener;
import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.action.MenuManager;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Menu;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.IEditorSite;
import org.eclipse.ui.IReusableEditor;
import org.eclipse.ui.PartInitException;

public class OrganisationEditor extends GenericEditorPart implements
        IReusableEditor {

	// The organisation to display
	private OrganisationPlusTO organisation;
	
	/**
	 * Owned by OrganisationEditorContributor; createActions copies the contributor's instances
	 * here so the context menu and the contributor run the same action objects.
	 */
	private IAction editOrganisationAction;
	private IAction reloadOrganisationAction;
	
    private Composite parentComposite = null;
    private Label headingLabel;

    @Override
	public Class getPerspectiveClass() {
		return OrganisationsPerspective.class;
	}

	/**
	 * Set once createPartControl has built headingLabel; display checks it so that a call from
	 * setInput during init, before any widget exists, does nothing.
	 */
	private boolean isCreated = false;

	TOchangeListener<OrganisationTO> organisationtoChangeListener = null;
	
	public OrganisationEditor() {
		super();
	}
	
	@Override
	public void doSaveAs() {
		// Not implemented
	}

	@Override
	public void doSave(IProgressMonitor monitor) {
		// Not implemented
	}

	@Override
	public void init(IEditorSite site, IEditorInput input)
			throws PartInitException {
		setSite(site);
		setInput(input);
	}

	@Override
	public void setInput(IEditorInput input) {
		if (input instanceof OrganisationEditorInput) {
			
			Long OrganisationID = (Long) input.getAdapter(Long.class);			
			super.setInput(input);
			// The organisation comes from the client's getOrganisation, and the part title becomes
			// "O: " followed by its name. On a CoreException the error is reported and the editor
			// is closed without saving; any failure while closing is ignored.
			try {
				organisation = Activator.getDefault().getClient()
						.getOrganisation();
				
				setPartName("O: " + organisation.getOrganisation().getName());
				
				display();
								
	            // Fired only after the new organisation is stored and shown, so PROP_INPUT
	            // listeners see the updated state.
	            firePropertyChange(IEditorPart.PROP_INPUT);
			} catch (CoreException e) {
				handleException(
						Messages.getString("net.fenvinex.spikeclient.core.organisations.open.error.desc"),
						e);
            	try {
            		getSite().getWorkbenchWindow().getActivePage().closeEditor(this, false);
            	}
	            catch (Exception e1) {}
			}
		}
	}
	
	@Override
	public boolean isDirty() {
		// don't support saving
		return false;
	}

	@Override
	public boolean isSaveAsAllowed() {
		// don't support save "as"
		return false;
	}

	private void createActions() {
		
		// Both casts require the site's action-bar contributor to be an
		// OrganisationEditorContributor, otherwise a ClassCastException ends control creation.
		editOrganisationAction = ((OrganisationEditorContributor) getEditorSite().getActionBarContributor()).getEditOrganisationAction();
		reloadOrganisationAction = ((OrganisationEditorContributor) getEditorSite().getActionBarContributor()).getReloadOrganisationAction();
		
	}

	private void createPopUpMenu() {
		final MenuManager popUpMenuManager = new MenuManager();

		// Empties the menu before every showing, so fillContextMenu adds the two actions afresh
		// each time rather than appending duplicates.
		popUpMenuManager.setRemoveAllWhenShown(true);
	    popUpMenuManager.addMenuListener(new IMenuListener() {
                public void menuAboutToShow(IMenuManager menuManager) {
                        fillContextMenu(menuManager);
                }
        });

		final Menu popUpMenu = popUpMenuManager.createContextMenu(parentComposite);

		parentComposite.setMenu(popUpMenu);

		// We need to propagate this to actual content in the editor in order to see contextual menu
        for (Control control : parentComposite.getChildren()) {
            // Only children that exist at this moment get the menu, which is why createPartControl
            // calls this after both labels are created.
            control.setMenu(popUpMenu);
        }

	}
	
	private void fillContextMenu(IMenuManager menuManager) {
        menuManager.add(editOrganisationAction);
        menuManager.add(reloadOrganisationAction);
	}

	@Override
	public void createPartControl(Composite parent) {
		
		parentComposite = parent;
		
        parent.setBackground(UIPreferencesUtil.EDITOR_HEADING_BACKGROUND_COLOUR);
		
        final GridLayout gridLayout18 = new GridLayout();
        // Two columns put the caption on the left and the name heading on the right; zero margins
        // keep both flush with the heading background.
        gridLayout18.numColumns = 2;
        gridLayout18.marginWidth = 0;
        gridLayout18.marginHeight = 0;
        
        parent.setLayout(gridLayout18);
        parent.setVisible(true);       		
		
        final Label nameLabel = new Label(parent, SWT.CENTER);
        UIPreferencesUtil.apply(nameLabel, new GridData(), UIPreferencesUtil.EDITOR_LABEL_PREFERENCE);
        nameLabel.setText(Messages.getString("organisation"));
        
        headingLabel = new Label(parent, SWT.CENTER);
        UIPreferencesUtil.apply(headingLabel, new GridData(), UIPreferencesUtil.EDITOR_HEADING_PREFERENCE);
        
        // Child labels inherit the parent's background instead of painting their own.
        parent.setBackgroundMode(SWT.INHERIT_DEFAULT);
		
		// Must be set before the display call below, otherwise a name loaded during init would
		// stay off screen until the next setInput.
		isCreated = true;

		// Creation needed for some stuff
		createActions();
		
		// Create popup Menu
		createPopUpMenu();
						
		this.display();
		
    	addPerspectiveChangeListener();
    	
		// Built only once per editor. getListenerCurrentTO reads the editor's organisation field
		// at call time, so it always reflects the latest setInput.
		if (organisationtoChangeListener == null){
			organisationtoChangeListener = new TOchangeListener<OrganisationTO>() {
	
				@Override
				public OrganisationTO getListenerCurrentTO() {
					return OrganisationEditor.this.organisation
							.getOrganisation();
				}
	
	            @Override
				public void tOHaveChanged(Long organisationId) { 
	            	// syncExec blocks the calling thread until UpdateEditor has run on the UI
	            	// thread.
	            	Display.getDefault().syncExec(new UpdateEditor(OrganisationEditor.this, organisationId));
	            }	
			};
		}
				
	}

	@Override
	public Object getAdapter(@SuppressWarnings("rawtypes") Class adapter) {
		if (adapter.equals(OrganisationTO.class)) {
			// Returns the inner OrganisationTO, or null before any organisation has been loaded;
			// asking for OrganisationPlusTO returns the wrapper itself.
			return organisation == null ? null : organisation.getOrganisation();
		} else if (adapter.equals(OrganisationPlusTO.class)) {
			return organisation;
		}
		return super.getAdapter(adapter);
	}
	
	@Override
	public void setFocus() {

	}
	
	void display() {		
		
		if (isCreated && organisation != null) {
			
	         // A null name is shown as the localised "unknown" text.
	         String organisationLabel = (organisation.getOrganisation().getName() == null) ? Messages.getString("unknown") : organisation.getOrganisation().getName();
	         headingLabel.setText(organisationLabel);
	         // Relayout lets the label resize to the new text; redraw and update then repaint it
	         // at once.
	         headingLabel.getParent().layout();
	         headingLabel.getParent().redraw();
	         headingLabel.getParent().update();
	         
	         // Repeat the layout once more after a short delay
	         try {
	             // Runs the same relayout again 200 ms later on the UI thread. Off the UI thread
	             // Display.getCurrent() is null and the resulting exception is caught, so only the
	             // immediate refresh happens.
	             Display.getCurrent().timerExec(200, () -> {
	                        try {
	                                headingLabel.getParent().layout();
	                                headingLabel.getParent().redraw();
	                                headingLabel.getParent().update();
	                        }
	                        catch (Exception e) {}
	                });
	         }
	         catch (Exception e) {}
		}			
	}

}
