/*
 * Shows the organisation held by the current organisation editor as read-only labels in a
 * scrolling view with two panes, and sends double clicks and a context menu back to that editor's
 * actions. createPartControl builds the widgets once: a left pane for the ABN and contact details,
 * and a right pane for the address. refreshViewFromEditor then reads an OrganisationTO through the
 * editor's getAdapter, copies it into the value labels and resizes the scroll area. currentEditor,
 * inherited from the base class, is the shared state that the refresh, the double-click listener
 * and the context menu all read. Its action bar contributor is cast to
 * OrganisationEditorContributor to reach the edit, reload, finalize and email actions.
 */
package net.fenvinex.spikeclient.core.views;

import net.fenvinex.common.ui.UIPreferencesUtil;
import net.fenvinex.common.ui.views.GenericEditorViewPart;
import net.fenvinex.common.ui.views.InstanceOfEditorPart;
import net.fenvinex.spike.spikeclient.jaxws.OrganisationTO;
import net.fenvinex.spikeclient.core.Messages;
import net.fenvinex.spikeclient.core.editors.OrganisationEditor;
import net.fenvinex.spikeclient.core.editors.OrganisationEditorContributor;

import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.action.Separator;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.ui.IWorkbenchPart;

public class OrganisationDetailsView extends GenericEditorViewPart {
	/**
	 * The value labels are created in createPartControl, so they are null until it has run. Their
	 * text is empty until refreshViewFromEditor fills it.
	 */
	private Label addressField;
	private Label emailField;
	private Label abnField;
	private Label phone1Field;
	private Label phone2Field;
	private Label faxField;
	
	/**
	 * Accepts a workbench part only when it is an OrganisationEditor.
	 * getInstanceOfEditorPartObject hands this same instance out on every call.
	 */
	InstanceOfEditorPart ioep = new InstanceOfEditorPart() {
		public boolean isInstanceOf(IWorkbenchPart part) {
			return part instanceof OrganisationEditor;
		}
	};
	
	public InstanceOfEditorPart getInstanceOfEditorPartObject() {
		return ioep;
	}
	
	@Override
	public void createPartControl(Composite parent) {
		//add in a background
		parent.setBackground(UIPreferencesUtil.VIEW_LABEL_BACKGROUND_COLOUR);
		//setup the 2 columns
		GridLayout detailsLayout = new GridLayout();
		// The two columns hold the left and right panes side by side, and horizontalSpacing of 50
		// keeps them apart.
		detailsLayout.numColumns = 2;
		detailsLayout.marginWidth = 10;
		detailsLayout.marginHeight = 0;
		detailsLayout.horizontalSpacing = 50;
		// This call must come first, because the next line reads details.getLayoutData() and casts
		// it to GridData, so details must already exist with GridData as its layout data.
		createScrolledDetailsComposite(parent, detailsLayout);
		//left align the whole details pane
		((GridData)details.getLayoutData()).horizontalAlignment = GridData.BEGINNING;

		//create the left details pane
		GridLayout leftDetailsLayout = new GridLayout();
		leftDetailsLayout.numColumns = 2;
		leftDetailsLayout.marginWidth = 0;
		leftDetailsLayout.marginHeight = 0;
		// Each pane grabs spare space and fills its cell both ways, so the two panes share the
		// width of the details composite.
		GridData gridData = new GridData(SWT.NONE);
		gridData.grabExcessHorizontalSpace = true;
		gridData.horizontalAlignment = SWT.FILL;
		gridData.grabExcessVerticalSpace = true;
		gridData.verticalAlignment = SWT.FILL;
		// The pane's grid fills cells left to right in creation order, so moving a Label below
		// moves its grid position as well.
		final Composite leftDetails = new Composite(details, SWT.NONE);
		leftDetails.setLayout(leftDetailsLayout);
		leftDetails.setLayoutData(gridData);
		// The pane takes the details background so the nested composites don't show a different
		// colour behind the labels.
		leftDetails.setBackground(details.getBackground());

		//create the right details pane
		GridLayout rightDetailsLayout = new GridLayout();
		rightDetailsLayout.numColumns = 2;
		rightDetailsLayout.marginWidth = 0;
		rightDetailsLayout.marginHeight = 0;
		gridData = new GridData(SWT.NONE);
		gridData.grabExcessHorizontalSpace = true;
		gridData.horizontalAlignment = SWT.FILL;
		gridData.grabExcessVerticalSpace = true;
		gridData.verticalAlignment = SWT.FILL;
		final Composite rightDetails = new Composite(details, SWT.NONE);
		rightDetails.setLayout(rightDetailsLayout);
		rightDetails.setLayoutData(gridData);
		rightDetails.setBackground(details.getBackground());
		
		//======================================================================================================
		//Add the fields to the left details pane
		Label label = new Label(leftDetails, SWT.NONE);
		UIPreferencesUtil.apply(label, new GridData(), UIPreferencesUtil.VIEW_SUBSECTION_PREFERENCE);
		label.setText(Messages.getString("net.fenvinex.spikeclient.core.organisation.view.details.label.organisationHeading"));
		
		// Each field is a caption label followed by a value label kept in a field, so
		// refreshViewFromEditor can later set the value's text.
		label = new Label(leftDetails, SWT.NONE);
		UIPreferencesUtil.apply(label, new GridData(), UIPreferencesUtil.VIEW_LABEL_PREFERENCE);
		label.setText(Messages.getString("net.fenvinex.spikeclient.core.organisation.view.details.label.abn"));

		abnField = new Label(leftDetails, SWT.NONE);
		UIPreferencesUtil.apply(abnField, new GridData(), UIPreferencesUtil.VIEW_VALUE_PREFERENCE);
		
		label = new Label(leftDetails, SWT.NONE);
		UIPreferencesUtil.apply(label, new GridData(), UIPreferencesUtil.VIEW_SUBSECTION_PREFERENCE);
		label.setText(Messages.getString("net.fenvinex.spikeclient.core.organisation.view.details.label.contactsHeading"));
		
		label = new Label(leftDetails, SWT.NONE);
		UIPreferencesUtil.apply(label, new GridData(), UIPreferencesUtil.VIEW_LABEL_PREFERENCE);
		label.setText(Messages.getString("net.fenvinex.spikeclient.core.organisation.view.details.label.phone1"));

		phone1Field = new Label(leftDetails, SWT.NONE);
		UIPreferencesUtil.apply(phone1Field, new GridData(), UIPreferencesUtil.VIEW_VALUE_PREFERENCE);
		
		label = new Label(leftDetails, SWT.NONE);
		UIPreferencesUtil.apply(label, new GridData(), UIPreferencesUtil.VIEW_LABEL_PREFERENCE);
		label.setText(Messages.getString("net.fenvinex.spikeclient.core.organisation.view.details.label.phone2"));

		phone2Field = new Label(leftDetails, SWT.NONE);
		UIPreferencesUtil.apply(phone2Field, new GridData(), UIPreferencesUtil.VIEW_VALUE_PREFERENCE);
		
		label = new Label(leftDetails, SWT.NONE);
		UIPreferencesUtil.apply(label, new GridData(), UIPreferencesUtil.VIEW_LABEL_PREFERENCE);
		label.setText(Messages.getString("net.fenvinex.spikeclient.core.organisation.view.details.label.fax"));

		faxField = new Label(leftDetails, SWT.NONE);
		UIPreferencesUtil.apply(faxField, new GridData(), UIPreferencesUtil.VIEW_VALUE_PREFERENCE);
		
		label = new Label(leftDetails, SWT.NONE);
		UIPreferencesUtil.apply(label, new GridData(), UIPreferencesUtil.VIEW_LABEL_PREFERENCE);
		label.setText(Messages.getString("net.fenvinex.spikeclient.core.organisation.view.details.label.email"));

		emailField = new Label(leftDetails, SWT.NONE);
		UIPreferencesUtil.apply(emailField, new GridData(), UIPreferencesUtil.VIEW_VALUE_PREFERENCE);
		
		//======================================================================================================
		//Now add the fields for the right details pane
		
		label = new Label(rightDetails, SWT.NONE);
		UIPreferencesUtil.apply(label, new GridData(), UIPreferencesUtil.VIEW_SUBSECTION_PREFERENCE);
		label.setText(Messages.getString("net.fenvinex.spikeclient.core.organisation.view.details.label.addressHeading"));
		
		//the address is special as the text area is long
		addressField = new Label(rightDetails, SWT.WRAP | SWT.BORDER);
		gridData = new GridData();
		UIPreferencesUtil.apply(addressField, gridData, UIPreferencesUtil.VIEW_VALUE_PREFERENCE);
		addressField.setForeground(UIPreferencesUtil.VIEW_LABEL_FONT_COLOUR);
		addressField.setFont(UIPreferencesUtil.VIEW_LABEL_FONT);
		// The span equals the outer layout's column count, which is 2, and rightDetails also has 2
		// columns, so the address takes a whole row under its heading.
		gridData.horizontalSpan = ((GridLayout)details.getLayout()).numColumns;
		// These hints fix the box at about 300 by 100 pixels, indented 10, whatever the address
		// length.
		gridData.heightHint = 100;
		gridData.minimumWidth = 200;
		gridData.widthHint = 300;
		gridData.horizontalAlignment = SWT.BEGINNING;
		gridData.horizontalIndent = 10;
		
		//Give the scroll composite a size now that have items in it
		updateScrollCompositeSize();
		
		// =================================================================================
		//add an editor listener to any portion of the details composite so that the 
		//editor is opened up any time it's double clicked
		Listener listener = new EditOrganisationListener();
		// Listeners go on the outer composite and on both panes, so a double click on empty space
		// in any of them also opens the editor.
		details.addListener(SWT.MouseDoubleClick, listener);
		leftDetails.addListener(SWT.MouseDoubleClick, listener);
		rightDetails.addListener(SWT.MouseDoubleClick, listener);
		//add a listener to all the children as well
		for(Control control : leftDetails.getChildren()) {
			// SWT sends a mouse event only to the control under the pointer, not to its parents,
			// so each label needs its own listener. Because this loop runs once, labels added to a
			// pane later would not respond to double clicks.
			control.addListener(SWT.MouseDoubleClick, listener);
			control.pack();
		}
		for(Control control : rightDetails.getChildren()) {
			control.addListener(SWT.MouseDoubleClick, listener);
			control.pack();
		}
		
		//add a pop up menu to the view
		createPopUpMenu(details);
		
		// The base class setup runs last, after details and all labels exist.
		super.createPartControl(parent);
	}
	
	public void setFocus() {
	}
	
	/**
	 * A double click runs the same edit action as the editor's contributor, so the view and the
	 * editor share one action instance.
	 */
	class EditOrganisationListener implements Listener {
		public void handleEvent(Event event) {
			// Assumes the current editor's action bar contributor is an
			// OrganisationEditorContributor; with no editor open a double click does nothing.
			if(currentEditor == null) {
				return;
			}
			OrganisationEditorContributor oec = (OrganisationEditorContributor)currentEditor.getEditorSite().getActionBarContributor();
			oec.getEditOrganisationAction().run();
		}
	}
	
	/**
	 * The menu is filled from currentEditor with no null check, so it expects an organisation
	 * editor to be current whenever the menu is shown.
	 */
	protected void fillContextMenu(IMenuManager menuManager) {
		//fill the menu with the editor actions that are available
		menuManager.add(((OrganisationEditorContributor)currentEditor.getEditorSite().getActionBarContributor()).getEditOrganisationAction());
		menuManager.add(((OrganisationEditorContributor)currentEditor.getEditorSite().getActionBarContributor()).getReloadOrganisationAction());
		// The separator splits the edit and reload actions from the finalize-accounts and
		// email-tax-invoices actions.
		menuManager.add(new Separator());
		menuManager.add(((OrganisationEditorContributor)currentEditor.getEditorSite().getActionBarContributor()).getFinalizeAccountsAction());
		menuManager.add(((OrganisationEditorContributor)currentEditor.getEditorSite().getActionBarContributor()).getEmailTaxInvoicesAction());
	}
	
	//fill the contact details
	public void refreshViewFromEditor(){
		// With no current editor the labels keep whatever text they last showed.
		if(currentEditor != null) {
			// The adapter result is cast and used directly, so the editor must return a non-null
			// OrganisationTO for this class.
			OrganisationTO org = (OrganisationTO)currentEditor.getAdapter(OrganisationTO.class);
			//set all the fields
			abnField.setText((org.getAbn() == null) ? "" : org.getAbn());
			phone1Field.setText((org.getPhoneNumber1() == null) ? "" : org.getPhoneNumber1());
			phone2Field.setText((org.getPhoneNumber2() == null) ? "" : org.getPhoneNumber2());
			faxField.setText((org.getFaxNumber() == null) ? "" : org.getFaxNumber());
			emailField.setText((org.getEmailAddress() == null) ? "" : org.getEmailAddress());
			addressField.setText((org.getAddress() == null) ? "" : org.getAddress());
			//update the composites scroll size
			updateScrollCompositeSize();
		}
	}

	/**
	 * Only the scroll size is recomputed here; the labels keep their last text.
	 */
	public void cleanUpView() {
		//update the composites scroll size
		updateScrollCompositeSize();
	}
}
