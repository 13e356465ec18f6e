/*
 * Lets the user choose between a new child and an existing one and, for an existing child, pick
 * from a filtered list of children the client reports as associatable. createControl reads the
 * account from the active editor and loads the children list. It registers a change listener that
 * refills the list on the UI thread, builds the option and list fields, and wires one listener
 * that enables the list and validates the choice. An existing child who is already registered on
 * the account keeps the page incomplete. getNextPage leads to the wizard's registration page only
 * for the existing-child option, and dispose detaches both listeners.
 */
package net.fenvinex.spikeclient.core.wizards.registration;

import java.util.Iterator;
import java.util.List;

import net.fenvinex.common.ui.StatusUtil;
import net.fenvinex.common.ui.editinternalfield.BooleanRadioEditInternalField;
import net.fenvinex.common.ui.editinternalfield.EditInternalFieldFactory;
import net.fenvinex.common.ui.editinternalfield.FilteredListEditInternalField;
import net.fenvinex.spike.spikeclient.jaxws.AccountPlusTO;
import net.fenvinex.spike.spikeclient.jaxws.ChildRegistrationTO;
import net.fenvinex.spike.spikeclient.jaxws.SimpleChildTO;
import net.fenvinex.spikeclient.core.Messages;
import net.fenvinex.spikeclient.webservices.Activator;
import net.fenvinex.spikeclient.webservices.TOListChangeListener;
import net.fenvinex.spikeclient.webservices.providers.ChildrenTOLabelProvider;
import net.fenvinex.spikeclient.webservices.providers.TOListContentProvider;
import net.fenvinex.spikeclient.webservices.toimpl.SimpleChildTOImpl;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.resource.JFaceResources;
import org.eclipse.jface.viewers.ILabelProvider;
import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.jface.wizard.IWizardPage;
import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.ui.IEditorPart;

/**
 *         Page of the new registration wizard for choosing the child to
 *         register.
 */
class ChildSelectionPage extends WizardPage {
    ChildPersonalDetailsPage childPersonalPage = null;
    
    RegistrationPage childRegistrationPage = null;

    /**
     * Header radio field starting false; the listener checks the existing-child option before this
     * one, so existing-child wins if both read true.
     */
    BooleanRadioEditInternalField newChildOption;

    BooleanRadioEditInternalField useExistingChild;

    /**
     * Filtered list of associatable children, enabled only while the existing-child option reads
     * true.
     */
    FilteredListEditInternalField childSelectionField;

    /**
     * Registered with the client in createControl and removed in dispose; it refreshes
     * childSelectionField whenever the client's children list changes.
     */
    TOListChangeListener<List<SimpleChildTOImpl>> childrenListListener=null;

    /**
     * Creates a sub-section
     * 
     * @param parent
     * @param title
     * @param titleFont
     * @param textColour
     * @param horizontalSpan
     */
    public void createSubSection(final Composite parent, final String title,
            final Font titleFont, final Color textColour,
            final int horizontalSpan) {
        final GridData errorTextGD = new GridData();
        errorTextGD.horizontalSpan = horizontalSpan;
        errorTextGD.grabExcessHorizontalSpace = true;
        errorTextGD.horizontalAlignment = GridData.FILL;
        final Label titleLabel = new Label(parent, SWT.NONE);
        titleLabel.setText(title);
        titleLabel.setFont(titleFont);
        titleLabel.setForeground(textColour);
        titleLabel.setBackground(parent.getBackground());
        titleLabel.setLayoutData(errorTextGD);
    }

    /**
     * @param pageName
     * @param title
     * @param titleImage
     */
    public ChildSelectionPage(final String pageName, final String title,
            final ImageDescriptor titleImage) {
        // Starts incomplete, so navigation stays blocked until the listener validates a choice.
        super(pageName, title, titleImage);
        setPageComplete(false);
    }

    /**
     * @param pageName
     */
    public ChildSelectionPage(final String pageName) {
        // Starts incomplete, like the other constructor.
        super(pageName);
        setPageComplete(false);
    }

    /**
     * Kept as a field so dispose can detach the same instance; null until createControl runs.
     */
    Listener listener;
    
    /**
     * Account open in the active editor, if any; stays null when the wizard is not a
     * ChildNewRegistrationWizard, no editor is active or the editor does not adapt, and then the
     * duplicate-registration check is skipped.
     */
    AccountPlusTO accountplusto=null;
    
    @Override
    public void createControl(final Composite parent) {
        
        // Only a ChildNewRegistrationWizard exposes the workbench used here to reach the active
        // editor, which is then asked to adapt to AccountPlusTO.
        if(getWizard() instanceof ChildNewRegistrationWizard){
            IEditorPart activeEditor = ((ChildNewRegistrationWizard)getWizard()).workbench.
            getActiveWorkbenchWindow().getActivePage().getActiveEditor();
            if(activeEditor!=null){
                accountplusto = (AccountPlusTO)activeEditor.getAdapter(AccountPlusTO.class);
            }
        }
        Composite container = new Composite(parent, SWT.NONE);
        container
                .setLayoutData(new GridData(GridData.FILL_BOTH));

        final Font titleFont = JFaceResources.getFontRegistry().getBold(JFaceResources.DEFAULT_FONT);
        final Font textFont = container.getFont();
        final Color textColour = Display.getDefault().getSystemColor(SWT.COLOR_WIDGET_FOREGROUND);
        final Color sectionTextColour = Display.getDefault().getSystemColor(SWT.COLOR_WIDGET_FOREGROUND);
        final int labelIndentAmount = 10;
        final int labelAlignment = SWT.BEGINNING;

        final GridLayout layout = new GridLayout();
        layout.numColumns = 2;
        container.setLayout(layout);

        final EditInternalFieldFactory fieldFactory = new EditInternalFieldFactory(
                container, labelIndentAmount, labelAlignment, textFont,
                textColour, titleFont, sectionTextColour, layout);

      
        // Use New Child
        newChildOption= fieldFactory.createBooleanRadioHeaderEditInternalField(Messages
                .getString("net.fenvinex.spikeclient.core.wizards.registration.childSelection.newChild"), false);
               
        // Use Existing Child
        useExistingChild = fieldFactory.createBooleanRadioHeaderEditInternalField(Messages
                .getString("net.fenvinex.spikeclient.core.wizards.registration.childSelection.useExisting"), false);
       
       
        // Content and label providers for the filtered list; the label provider is cast to
        // LabelProvider where it is passed to the factory.
        final IStructuredContentProvider childrenCP = new TOListContentProvider();
        final ILabelProvider childrenLP = new ChildrenTOLabelProvider();
        
        // Sets up a listener to react to changes of the list of children, and sets
        // content of the list accordingly.
        childrenListListener = new TOListChangeListener<List<SimpleChildTOImpl>>(){
           
            @Override
            public void tOListHasChanged(final List<SimpleChildTOImpl> newChildrenList) {
                // Widget updates are wrapped in a Runnable and run through Display.syncExec,
                // because SWT widgets may only be touched on the UI thread; syncExec blocks the
                // notifying thread until the update has run.
                class UpdateViewer implements Runnable {
                    final ChildSelectionPage page;

                    public List<SimpleChildTOImpl> newChildrenList;

                    UpdateViewer(final ChildSelectionPage page,
                    		final List<SimpleChildTOImpl> newChildrenList) {
                        this.page = page;
                        this.newChildrenList = newChildrenList;
                    }

                    /*
                     * (non-Javadoc)
                     * 
                     * @see java.lang.Runnable#run()
                     */
                    @Override
					public void run() {
                    	try {
							// A notification can outlive the page's widgets, so a disposed list is
							// left alone.
							if (!page.childSelectionField.getEditControl().isDisposed()) {
							    // Same two-step lookup as createControl: fetch the associatable
							    // IDs, then filter the new full list by them.
							    List<Long> listOfAssociatableChildrenID = Activator
							            .getDefault().getClient().getAssociatableChildren();
							    List<SimpleChildTOImpl> listOfAssociatableChildren = Activator
							            .getDefault().getClient().getAssociatableChildren(listOfAssociatableChildrenID,newChildrenList);
							    page.childSelectionField.setInput(listOfAssociatableChildren);
							}
						} catch (CoreException e) {
							// On a client failure the error goes to StatusUtil and the wizard's
							// performCancel is called.
							StatusUtil.handleException(null, e);
							page.getWizard().performCancel();
						}
                    }
                }
                // The new list is copied into the runnable, whose run refreshes this page's list
                // field.
                Display.getDefault().syncExec(
                        new UpdateViewer(ChildSelectionPage.this, newChildrenList));
                
                }     
        };
        
        // Both stay null if the client throws, and the list field is then created with a null
        // input.
        List<SimpleChildTOImpl> childrento = null;
        List<SimpleChildTOImpl> listOfAssociatableChildren = null;
		
		try {
			// Passing childrenListListener here registers it for later list changes, which is why
			// dispose removes it from the client.
			childrento = Activator.getDefault().getClient().getChildrenList(childrenListListener);
		    // The full list is narrowed to the children whose IDs the client reports as
		    // associatable.
		    final List<Long> listOfAssociatableChildrenID = Activator
		            .getDefault().getClient().getAssociatableChildren();
		    listOfAssociatableChildren = Activator
		            .getDefault().getClient().getAssociatableChildren(listOfAssociatableChildrenID,childrento);
		} catch (CoreException e) {
			StatusUtil.handleException(null, e);
			getWizard().performCancel();
		}

        // Select Child
        childSelectionField =         
            fieldFactory.createFilteredListEditInternalField(Messages
                .getString("net.fenvinex.spikeclient.core.wizards.registration.childSelection.existingChildrenSelection"), 
                childrenCP, 
                (LabelProvider) childrenLP, 
                listOfAssociatableChildren);

        // Validation starts from a clean state by clearing the message and marking the page
        // complete; each failing branch then sets its own message and marks the page incomplete.
        listener = new org.eclipse.swt.widgets.Listener() {

        @Override
		public void handleEvent(Event event) {
            
            setErrorMessage(null);
            setPageComplete(true);
            if(useExistingChild.getData()){
            childSelectionField.setEnabled(true);
            // Existing-child option with nothing selected in the list.
            if (childSelectionField.getData() == null) {
                setErrorMessage(Messages
                        .getString("net.fenvinex.spikeclient.core.wizards.registration.childSelection.existingChildrenSelection.check"));
                setPageComplete(false);
            } 
            else {
              // Reject a child that is already registered on this account
              if(accountplusto!=null){
                // Walk all of the account's registrations; a child-ID match keeps the page
                // incomplete. The loop does not stop at a match, and later matches only set the
                // same message again.
                Iterator<ChildRegistrationTO> i = accountplusto.getChildRegistrations().iterator();
                while(i.hasNext()){
                    ChildRegistrationTO temp=i.next();
                    // IDs are compared with equals, so values are compared rather than references.
                    if(temp.getChildId().equals((((SimpleChildTO)childSelectionField.getData())).getId())){
                        setErrorMessage(Messages
                                .getString("net.fenvinex.spikeclient.core.wizards.registration.childSelection.existingChildrenSelection.check.alreadyadded"));
                        setPageComplete(false);
                    }
                }
            }
            }
            
        }
        else
        {
            // The new-child option also leaves the page incomplete, with its own message, and
            // disables the list.
            if(newChildOption.getData()){
                childSelectionField.setEnabled(false);
                setErrorMessage(Messages
                        .getString("net.fenvinex.spikeclient.core.registration.createRegistration.newChild.na"));
                setPageComplete(false);
            }
            else {
                // Neither option is chosen: the list is disabled and a selection error is shown.
                childSelectionField.setEnabled(false);
                setErrorMessage(Messages
                        .getString("net.fenvinex.spikeclient.core.wizards.registration.childSelection.selection.error"));
                setPageComplete(false);
            }

        }
        // Makes the wizard container re-read page completion and refresh its navigation buttons.
        getWizard().getContainer().updateButtons();
         
      }
        };
       
        // All three fields share one listener, so switching an option or changing the selection
        // re-validates the page.
        newChildOption.addModifyListener(listener);
        useExistingChild.addModifyListener(listener);
        childSelectionField.addModifyListener(listener);
        setControl(container);
        // Incomplete until the initial validation below decides otherwise; with both options false
        // it stays incomplete.
        setPageComplete(false);
        try{
        // Run the handler once with a null event, which it never reads, so the list's enabled
        // state and the first message match the starting option values; any exception is printed
        // and page creation carries on.
        listener.handleEvent(null);
        }
        catch(Exception e){
        e.printStackTrace();
        }
    }
    
    @Override
    public void dispose() {
        // Field listeners are detached only when createControl assigned them.
        if (listener != null) {
            this.newChildOption.removeModifyListener(listener);
            this.useExistingChild.removeModifyListener(listener);
            this.childSelectionField.removeModifyListener(listener);
        }
        if(childrenListListener!=null){
            // Removing the client listener stops later list changes from reaching this disposed
            // page.
            Activator.getDefault().getClient().removeChildrenListChangeListener(childrenListListener);
        }
        super.dispose();
    }
    
    /*
     * (non-Javadoc)
     * 
     * @see org.eclipse.jface.wizard.WizardPage#getNextPage()
     */
    @Override
    public IWizardPage getNextPage() {
        // Null before createControl has built the fields.
        if(useExistingChild==null)
            return null;
        // Only the existing-child option leads on to the wizard's registration page; the other two
        // outcomes return null, which JFace treats as having no next page.
        if (useExistingChild.getData()){
            return ((ChildNewRegistrationWizard) getWizard()).registrationPage;
        }
        else{
            if (newChildOption.getData()){
                return null;
            }
            else
            {
                return null;
            }
        }
    }

}
