/*
 * Shows one adult person in a workbench editor: setInput fetches the full person record from the
 * web service client, using the Long id carried in an AdultEditorInput, and display writes the
 * name into a heading label once the controls exist. Because init calls setInput before
 * createPartControl, the isCreated flag lets that first load skip drawing, and createPartControl
 * draws it later. The edit, delete, reload and open actions come from the AdultEditorContributor
 * and appear in a right-click menu on the editor and its labels. A double-click runs the open
 * action for the shown person.
 */
package net.fenvinex.spikeclient.core.editors;

import net.fenvinex.common.ui.UIPreferencesUtil;
import net.fenvinex.spike.spikeclient.jaxws.PersonPlusTO;
import net.fenvinex.spike.spikeclient.jaxws.PersonTO;
import net.fenvinex.spikeclient.core.actions.OpenPersonAction;
import net.fenvinex.spikeclient.core.perspectives.AdultsPerspective;
import net.fenvinex.spikeclient.webservices.Activator;
import net.fenvinex.spikeclient.webservices.Messages;
import net.fenvinex.spikeclient.webservices.SpikeWSClient;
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
 *	Displays a single adult
 */
public class AdultEditor extends GenericEditorPart  implements IReusableEditor {
	
	/* the person object handled by this editor */
	private PersonPlusTO adult;
	
	/**
	 * These action objects belong to the AdultEditorContributor and are fetched in createActions,
	 * so every editor using that contributor shares the same instances.
	 */
	private IAction editAdultAction;
	private OpenPersonAction openPersonAction;
	private IAction deletePersonAction;
	private IAction reloadAdultAction;
	
	private Composite parentComposite;
	
	/* labels */
	private Label headingLabel;
	

	@SuppressWarnings("rawtypes")
	@Override
	public Class getPerspectiveClass() {
		return AdultsPerspective.class;
	}
	
	/* illustrates if the widget has been created - if false prohibits the display method from doing the display as not display area exists */
	private boolean isCreated = false;

	/**
	 * Once created, this listener makes the editor reload on the UI thread through setInput when
	 * told that the person with the given id has changed; it is built only once, in
	 * createPartControl.
	 */
	TOchangeListener<PersonTO> persontoChangeListener = null;
	
	public AdultEditor() {
		super();
	}
	
	@Override
	public void doSave(IProgressMonitor monitor) {		
	}

	@Override
	public void doSaveAs() {
	}

	@Override
	public void init(IEditorSite site, IEditorInput input)
			throws PartInitException {
		setSite(site);
		setInput(input);
	}

	@Override
	public void setInput(IEditorInput input) {
		
		// Inputs of any other type are ignored: the part's input, person and title all stay as
		// they were.
		if(input instanceof AdultEditorInput){
			Long adultId = (Long) input.getAdapter(Long.class);
			
			super.setInput(input);
			/* load the person synchronously */
			try{
				SpikeWSClient wsClient = Activator.getDefault().getClient();
				// This call blocks the calling thread, and its result replaces adult before the
				// title and heading are refreshed.
				this.adult = wsClient.getPerson(adultId);
				//update the title
				setPartName("P: " + adult.getPerson().getFirstNames() + " " + adult.getPerson().getLastName());
				// During init this does nothing because the controls are not built yet;
				// createPartControl calls it again.
				display();
				firePropertyChange(IEditorPart.PROP_INPUT);
			}catch(CoreException ce){
				handleException(Messages.getString("net.fenvinex.spikeclient.adults.errors.getchild.remote.message"), ce);
				// A failed load closes the editor without saving, and any exception thrown while
				// closing is ignored.
				try{getSite().getWorkbenchWindow().getActivePage().closeEditor(this, false); }catch(Exception e){}
			}
		}
	}

	@Override
	public boolean isDirty() {
		return false;
	}

	@Override
	public boolean isSaveAsAllowed() {
		return false;
	}
	
	private void createActions(){
		editAdultAction = ((AdultEditorContributor) getEditorSite().getActionBarContributor()).getEditAdultAction();
		deletePersonAction = ((AdultEditorContributor) getEditorSite().getActionBarContributor()).getDeletePersonAction();
		openPersonAction = ((AdultEditorContributor) getEditorSite().getActionBarContributor()).getOpenPersonAction();
		reloadAdultAction = ((AdultEditorContributor) getEditorSite().getActionBarContributor()).getReloadAdultAction();
		
	}
	
	private void createPopUpMenu(){
		MenuManager popUpMenuManager = new MenuManager();
		// The menu is emptied before each showing and refilled by fillContextMenu, so the person
		// id is set afresh every time the menu opens.
		popUpMenuManager.setRemoveAllWhenShown(true);
		
		popUpMenuManager.addMenuListener(new IMenuListener(){
			public void menuAboutToShow(IMenuManager menuManager) {
				fillContextMenu(menuManager);				
			}
		});
		
		/* add to parent */
		Menu popUpMenu = popUpMenuManager.createContextMenu(this.parentComposite);
		this.parentComposite.setMenu(popUpMenu);	
		
		/* add to children */
		for(Control control : this.parentComposite.getChildren()){
			control.setMenu(popUpMenu);
		}
	}
	
	
	/**
	 * Points the shared open action at this editor's person before listing it; when no adult is
	 * loaded, this method sets no id.
	 */
	private void fillContextMenu(IMenuManager menuManager){
		/* set the personid in the action(s) */
		if(this.adult != null)
			openPersonAction.setPersonId(this.adult.getPerson().getId());
		
		menuManager.add(editAdultAction);
		menuManager.add(deletePersonAction);
		menuManager.add(reloadAdultAction);
		menuManager.add(new Separator());		
		menuManager.add(openPersonAction);
		
	}
	

	@Override
	public void createPartControl(Composite parent) {
		
		Label label;
		/* adopt overall background colour*/
		parentComposite = parent;
		
		parent.setBackground(UIPreferencesUtil.EDITOR_HEADING_BACKGROUND_COLOUR);
			
		GridLayout gridLayout = new GridLayout();
		gridLayout.numColumns = 2;
		gridLayout.marginWidth = 0;
		gridLayout.marginHeight = 0;
		parent.setLayout(gridLayout);
		parent.setVisible(true);
		
		label = new Label(parent, SWT.CENTER);
		UIPreferencesUtil.apply(label, new GridData(),UIPreferencesUtil.EDITOR_LABEL_PREFERENCE);
		label.setText(net.fenvinex.spikeclient.core.Messages.getString("person"));
		
		headingLabel = new Label(parent, SWT.CENTER);
		UIPreferencesUtil.apply(headingLabel, new GridData(), UIPreferencesUtil.EDITOR_HEADING_PREFERENCE);
		
		parent.setBackgroundMode(SWT.INHERIT_DEFAULT);
		
		isCreated = true;
		
		// The actions must be fetched before the menu can list them, and display must follow
		// isCreated being set, or it returns early.
		createActions();
		createPopUpMenu();
		display();
		
		//double-click listener
		OpenPersonListener openPersonListener = new OpenPersonListener();
		//add to parent
		parent.addListener(SWT.MouseDoubleClick, openPersonListener);
		//add to children
		for(Control control : parent.getChildren()){
			control.addListener(SWT.MouseDoubleClick, openPersonListener);	
		}
		
		addPerspectiveChangeListener();
		
		if(persontoChangeListener == null){
			persontoChangeListener = new TOchangeListener<PersonTO>(){
				@Override
				public PersonTO getListenerCurrentTO() {
					return adult.getPerson();
				}

				public void tOHaveChanged(final Long personId) {
					Display.getDefault().syncExec(new Runnable(){
						public void run() {
							AdultEditor.this.setInput(new AdultEditorInput(personId));								
						}
					});
				}
			};
		}
		
	}
	
	
	/**
	 * Gives the contributor's actions the shown person; both the PersonTO and PersonPlusTO answers
	 * are null until a person has loaded.
	 */
	public Object getAdapter(Class adapter){
		if(adapter.equals(PersonTO.class)){
			return adult == null ? null : adult.getPerson();
		}else if(adapter.equals(PersonPlusTO.class))
			return adult;
		else
			return super.getAdapter(adapter);
	}

	@Override
	public void setFocus() {
		
	}
	
	
	/**
	 * Builds the heading as the first names plus a space, then the last name or the "unknown"
	 * message. For example, first names "Ann" with a null last name gives "Ann " followed by that
	 * message, and null first names with last name "Lee" gives just "Lee".
	 */
	void display(){
		if(!this.isCreated || this.adult == null) return;
		
		/* the firstname or lastname maybe null */
		String headingText = (adult.getPerson().getFirstNames() == null) ? "" : adult.getPerson().getFirstNames() + " ";
		headingText += (adult.getPerson().getLastName() == null) ? net.fenvinex.spikeclient.core.Messages.getString("unknown") : adult.getPerson().getLastName();
		this.headingLabel.setText(headingText);
		
		
		// Changing the label text does not resize the label, so the parent is laid out again and
		// repainted at once.
		headingLabel.getParent().layout();
		headingLabel.getParent().redraw();
		headingLabel.getParent().update();
		/* repeat the layout after a short delay, ignoring any failure */
		try{
			// Display.getCurrent() is null off the UI thread; the resulting exception, and any
			// from the delayed run, is swallowed.
			Display.getCurrent().timerExec(200, () -> {
				try{
					headingLabel.getParent().layout();
					headingLabel.getParent().redraw();
					headingLabel.getParent().update();
				}catch(Exception ex){}
			
			});
		}catch(Exception e){}
	}
	 
	 /**
	  * Handles double-clicks on the editor and each label, opening the shown person without the
	  * default view; the shared action still runs when no adult is loaded.
	  */
	 class OpenPersonListener implements Listener{
		    @Override
		    public void handleEvent(Event event) {
		    	if(AdultEditor.this.adult != null){
					AdultEditor.this.openPersonAction.setPersonId(AdultEditor.this.adult.getPerson().getId());
					AdultEditor.this.openPersonAction.setShowDefaultView(false);
				}
				AdultEditor.this.openPersonAction.run();
		    }
	 }
	 
	
		

}
