/*
 * Shows one group, fetched from the web-service client, without saving anything. setInput takes
 * the group id from a GroupEditorInput, loads a GroupPlusTO, renames the tab and redraws the
 * heading. createPartControl builds a two-column header, wires the contributor's edit, reload and
 * open actions into a context menu and a double-click listener, and registers the perspective
 * listener. Because init calls setInput before any controls exist, display checks isCreated, and
 * createPartControl calls display again once the label exists. If a load fails, the error is
 * reported and the editor is closed.
 */
package net.fenvinex.spikeclient.core.editors;

import java.util.logging.Logger;

import net.fenvinex.common.ui.UIPreferencesUtil;
import net.fenvinex.spike.spikeclient.jaxws.GroupPlusTO;
import net.fenvinex.spike.spikeclient.jaxws.GroupTO;
import net.fenvinex.spikeclient.core.actions.OpenGroupAction;
import net.fenvinex.spikeclient.core.perspectives.GroupsPerspective;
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
import org.eclipse.ui.IEditorSite;
import org.eclipse.ui.IReusableEditor;
import org.eclipse.ui.PartInitException;

public class GroupEditor extends GenericEditorPart implements IReusableEditor{

    Logger logger = Logger.getLogger("net.fenvinex.spikeclient");

    /**
     * Holds the last group that setInput loaded. It stays null until a load succeeds, and display,
     * the context menu and the double-click listener skip group-specific work while it is null.
     */
    private GroupPlusTO groupPlus;
    

    private IAction editGroupAction;
    private OpenGroupAction openGroupAction;
    private IAction reloadGroupAction;

    private Composite parentComposite;
    
    private Label headingLabel;
    
    @Override
    public Class getPerspectiveClass() {
        return GroupsPerspective.class;
    }
    
    /**
     * Set by createPartControl once headingLabel exists. Until then display does nothing, which
     * lets setInput run from init without touching controls.
     */
    private boolean isCreated = false;

    
    @Override
    public void doSave(IProgressMonitor monitor) {
    }

    
    @Override
    public void doSaveAs() {
    }

    /**
     * The site is stored before setInput because setInput needs it to close the editor if loading
     * fails.
     */
    @Override
    public void init(IEditorSite site, IEditorInput input)
            throws PartInitException {
        setSite(site);
        setInput(input);
    }
    
    
    @Override
    public void setInput(IEditorInput input) {
        
        // Inputs of any other type are ignored, so the current input and group stay as they were.
        if (input instanceof GroupEditorInput) {
            
            Long groupID = (Long) input.getAdapter(Long.class);
            
            // The input is recorded before the load, so it is already set when the catch block
            // closes the editor.
            super.setInput(input);
            
            try {
                groupPlus = Activator.getDefault().getClient().getGroup(groupID);
                // The tab title is the group name with a "G: " prefix, so a group named Alpha
                // shows as "G: Alpha".
                setPartName("G: " + groupPlus.getGroup().getName());
                display();
                // Notifies listeners that the input changed in place, as a reusable editor does.
                firePropertyChange(PROP_INPUT);
            } catch (CoreException ce) {
                handleException(
                        Messages.getString("net.fenvinex.spikeclient.core.groups.open.error.desc"), ce);
                // Closes without saving. Any failure while closing is swallowed, so the error
                // report above stands on its own.
                try {
                    getSite().getWorkbenchWindow().getActivePage().closeEditor(this, false);
                } catch (Exception e) {
                }
            }
        }
    }


    // Not a dirty editor
    @Override
    public boolean isDirty() {
        return false;
    }

    @Override
    public boolean isSaveAsAllowed() {
        return false;
    }
    
    
    /**
     * Takes the shared actions from the site's GroupEditorContributor, so all GroupEditors served
     * by that contributor use the same action objects. The cast requires the editor to be
     * registered with that contributor.
     */
    private void createActions() {
        editGroupAction = ((GroupEditorContributor)getEditorSite().getActionBarContributor()).getEditGroupAction();
        openGroupAction = ((GroupEditorContributor)getEditorSite().getActionBarContributor()).getOpenGroupAction();
        reloadGroupAction = ((GroupEditorContributor)getEditorSite().getActionBarContributor()).getReloadGroupAction();
    }
    
    
    private void createPopUpMenu() {
        MenuManager popUpMenuManager = new MenuManager();
        // The menu is emptied before each showing and refilled by fillContextMenu, so the open
        // action gets the current group id every time.
        popUpMenuManager.setRemoveAllWhenShown(true);
        popUpMenuManager.addMenuListener(new IMenuListener() {
            @Override
            public void menuAboutToShow(IMenuManager menuManager) {
                fillContextMenu(menuManager);
            }
        });
        
        
        Menu popUpMenu = popUpMenuManager.createContextMenu(parentComposite);
        parentComposite.setMenu(popUpMenu);
        
        // Each child gets the menu too, since right-clicking a control shows that control's own
        // menu. Only the children that exist now are covered, which is why this runs after the
        // labels are created.
        for (Control control : parentComposite.getChildren()) {
            control.setMenu(popUpMenu);    
        }
        
        
        
        
        
    }

    private void fillContextMenu(IMenuManager menuManager) {
        if (groupPlus != null) {
            // The open action is shared, so it is pointed at this editor's group before being
            // shown; another editor may have set a different id.
            openGroupAction.setGroupId(groupPlus.getGroup().getId());
        }
        menuManager.add(editGroupAction);
        menuManager.add(reloadGroupAction);
        menuManager.add(new Separator());
        menuManager.add(openGroupAction);
    }
    

    @Override
    public void createPartControl(Composite parent) {
        // Kept so createPopUpMenu can attach menus to the parent and its children.
        parentComposite = parent;
        parent.setBackground(UIPreferencesUtil.EDITOR_HEADING_BACKGROUND_COLOUR);
        
        GridLayout gridLayout = new GridLayout();
        // Two columns: the fixed "group" label on the left and the heading with the group name on
        // the right.
        gridLayout.numColumns = 2;
        gridLayout.marginWidth = 0;
        gridLayout.marginHeight = 0;
        parent.setLayout(gridLayout);
        parent.setVisible(true);
        
        // create the headed label
        Label label = new Label(parent, SWT.CENTER);
        UIPreferencesUtil.apply(label, new GridData(), UIPreferencesUtil.EDITOR_LABEL_PREFERENCE);
        label.setText(net.fenvinex.spikeclient.core.Messages.getString("group"));
        
        headingLabel = new Label(parent, SWT.CENTER);
        UIPreferencesUtil.apply(headingLabel, new GridData(), UIPreferencesUtil.EDITOR_HEADING_PREFERENCE);
        // The labels inherit the heading background colour set on the parent.
        parent.setBackgroundMode(SWT.INHERIT_DEFAULT);
        
        // The flag and the actions must be ready before createPopUpMenu and display run. Calling
        // display here fills the heading for a group already loaded during init.
        isCreated = true;
        createActions();
        createPopUpMenu();
        display();
        OpenGroupListener openGroupListener = new OpenGroupListener();
        // A double-click on the parent or on either label runs the open action for this group.
        parent.addListener(SWT.MouseDoubleClick, openGroupListener);
        for (Control control : parent.getChildren()) {
            control.addListener(SWT.MouseDoubleClick, openGroupListener);
        }
        addPerspectiveChangeListener();
        
        
        // The listener reloads the editor on the UI thread with a new GroupEditorInput for the
        // changed id. getListenerCurrentTO reads groupPlus, so it relies on a group having been
        // loaded.
        if (grouptoChangeListener == null) {
            grouptoChangeListener = new TOchangeListener<GroupTO>() {

                @Override
                public GroupTO getListenerCurrentTO() {
                    return groupPlus.getGroup();
                }

                @Override
                public void tOHaveChanged(final Long toId) {
                    Display.getDefault().syncExec(new Runnable() {
                        @Override
                        public void run() {
                            setInput(new GroupEditorInput(toId));
                        }
                    });
                }
            };
        }        
    }

    
    TOchangeListener<GroupTO> grouptoChangeListener = null;

    @Override
    public Object getAdapter(@SuppressWarnings("rawtypes") Class adapter) {
        if (adapter.equals(Long.class)) {
            return groupPlus.getGroup().getId();
        }
        // This is how GroupEditorContributor's edit action finds the group to edit. It returns
        // null while nothing is loaded.
        if (adapter.equals(GroupTO.class)) {
            return groupPlus == null ? null : groupPlus.getGroup();
        }
        if (adapter.equals(GroupPlusTO.class)) {
            return groupPlus;
        }
        return super.getAdapter(adapter);
    }

    @Override
    public void setFocus() {
        
    }
    
    
    void display() {
        if (isCreated) {
            if (groupPlus != null) {
                // A group without a name shows the localised "unknown" text instead.
                String headingText = (groupPlus.getGroup().getName() == null) ? net.fenvinex.spikeclient.core.Messages.getString("unknown") : groupPlus.getGroup().getName();
                headingLabel.setText(headingText);
                // A relayout is needed because the label's width follows its text. update then
                // paints at once rather than waiting for the event loop.
                headingLabel.getParent().layout();
                headingLabel.getParent().redraw();
                headingLabel.getParent().update();

                // redraw once more shortly afterwards
                try {
                    // timerExec runs the same layout, redraw and update again 200 milliseconds
                    // later on this UI thread.
                    Display.getCurrent().timerExec(200, () -> {
                        try {
                            headingLabel.getParent().layout();
                            headingLabel.getParent().redraw();
                            headingLabel.getParent().update();
                        } catch (Exception e) {
                            // Ignored, the pane may have been closed.
                        }
                    });
                } catch (Exception e) {
                    // Ignored, the display may no longer be available.
                }
            }    
        }
    }
    
    /**
     * Shared double-click handler. It sets the contributor's open action to the current group id,
     * if a group is loaded, and then runs it.
     */
    class OpenGroupListener implements Listener {

        @Override
        public void handleEvent(Event event) {
            if (groupPlus != null) openGroupAction.setGroupId(groupPlus.getGroup().getId());
            openGroupAction.run();
            
        }
        
    }
    
}
