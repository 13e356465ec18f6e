/*
 * Base behaviour for the group editor: a part listener switches the workbench to the subclass's
 * perspective whenever this editor is brought to the top, and back to SpikePerspective once the
 * page has no editors left. Subclasses must call addPerspectiveChangeListener after their site is
 * set, and dispose removes that listener. The refresh field starts as refreshReset, so the first
 * bring-to-top only arms it. Every later bring-to-top re-applies the current editor input through
 * setInput.
 */
package net.fenvinex.spikeclient.core.editors;

import net.fenvinex.common.ui.StatusUtil;
import net.fenvinex.spikeclient.perspectives.SpikePerspective;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.IPartListener;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.WorkbenchException;
import org.eclipse.ui.part.EditorPart;

/**
 * A generic editor used as the base for all spike editors
 * 
 *
 */
@SuppressWarnings({ "unchecked", "rawtypes" })
public abstract class GenericEditorPart extends EditorPart{

    private IPartListener showPerspectiveOnActivationListener = null;
    // A Runnable to refresh the editor when the database behind changes or when tab re selected
    protected final Runnable refreshWithSetInput = new Runnable() {

      @Override
      public void run() {
        if (getEditorInput() != null){
          setInput(getEditorInput());
        }
      }
    };
    
    // Swaps refresh over to refreshWithSetInput instead of reloading, so the bring-to-top that
    // follows opening does not load the input a second time.
    protected final Runnable refreshReset = new Runnable() {

      @Override
      public void run() {
        refresh = refreshWithSetInput;
      }
    };
    
    protected Runnable refresh = refreshReset;
        

    protected void handleException(String errorMessage, CoreException ce) {
      StatusUtil.handleException(errorMessage, ce);
    }
    
    public abstract Class getPerspectiveClass();
    
      
    public void dispose() {
      getSite().getPage().removePartListener(showPerspectiveOnActivationListener);
      super.dispose();
    }

    
    public void addPerspectiveChangeListener() {
      showPerspectiveOnActivationListener = new IPartListener(){

        @Override
        public void partActivated(IWorkbenchPart part) {
        }

        @Override
        public void partBroughtToTop(IWorkbenchPart part) {
          if (getSite().getPart() == part){
            try {
                // Switches to the perspective the subclass names. If that fails, the error is
                // reported and the refresh is skipped.
                getSite().getPage().getWorkbenchWindow().getWorkbench().showPerspective(getPerspectiveClass().getName(),getSite().getWorkbenchWindow());
            } catch (WorkbenchException e) {
              handleException("Couldn't switch perspective", e);
              return;
            }
            // Call the refresh Runnable
            Display.getDefault().asyncExec(refresh);
          }
        }

        
        
        @Override
        public void partClosed(IWorkbenchPart part) {
          // The listener sees every part on the page closing, not just this editor. Once the
          // closed part's page has no editor references left, the window returns to
          // SpikePerspective.
          if (part.getSite().getPage().getEditorReferences().length == 0) {
            try {
              getSite().getPage().getWorkbenchWindow().getWorkbench().showPerspective(SpikePerspective.class.getName(),getSite().getWorkbenchWindow());
            } catch (WorkbenchException e) {
              handleException(null, e);
            }
          }
        }

        @Override
        public void partDeactivated(IWorkbenchPart part) {

          
        }

        @Override
        public void partOpened(IWorkbenchPart part) {
          
        }
      };
      getSite().getPage().addPartListener(showPerspectiveOnActivationListener);
    }




}
