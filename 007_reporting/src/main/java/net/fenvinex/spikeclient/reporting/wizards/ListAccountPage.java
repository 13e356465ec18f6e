/*
 * A wizard page that shows the accounts fetched from the web-service client in a checked list.
 * Each checked account becomes an "account_id" report parameter. createControl builds the list on
 * the page's own container and starts the page incomplete. It installs a modify listener that
 * marks the page complete and clears the error whenever the list's data is non-null, then asks the
 * wizard container to refresh its buttons. The wizard reads getNameValuePairTO at finish, and
 * dispose detaches the listener.
 */
package net.fenvinex.spikeclient.reporting.wizards;

import java.util.ArrayList;
import java.util.List;

import net.fenvinex.common.ui.editinternalfield.CheckedListEditInternalField;
import net.fenvinex.common.ui.editinternalfield.EditInternalFieldFactory;
import net.fenvinex.spike.spikeclient.jaxws.NameValuePairTO;
import net.fenvinex.spike.spikeclient.jaxws.SimpleAccountTO;
import net.fenvinex.spikeclient.webservices.Activator;
import net.fenvinex.spikeclient.webservices.providers.AccountsTOLabelProvider;
import net.fenvinex.spikeclient.webservices.providers.TOListContentProvider;
import net.fenvinex.spikeclient.webservices.toimpl.SimpleAccountTOImpl;

import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.resource.JFaceResources;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Listener;

public class ListAccountPage extends ParameterizedReportWizardPage {
	CheckedListEditInternalField accountField;
	Listener listener;
	
	public ListAccountPage(String pageName) {
		super(pageName);
	}

	public ListAccountPage(String pageName,String title, ImageDescriptor image) {
		super(pageName,title,image);
	}


	@Override
	public List<NameValuePairTO> getNameValuePairTO() {
		List<NameValuePairTO> reportParameters = new ArrayList<NameValuePairTO>();
		
		// getData yields the checked elements as an array, and elements that are not
		// SimpleAccountTO are skipped. Checking accounts 3 and 7 gives two pairs, both named
		// "account_id", with values "3" and "7".
		Object[] list = (Object[]) accountField.getData();
		for (int i = 0; i<list.length; i++) {
			Object obj = list[i];
			if (obj instanceof SimpleAccountTO) {
				SimpleAccountTO account = (SimpleAccountTO) obj;
				NameValuePairTO reportParameter = new NameValuePairTO();
				reportParameter.setName("account_id");
				// The numeric id is sent as its decimal string form.
				reportParameter.setValue(account.getId()+"");
				reportParameters.add(reportParameter);
			}
		}
		
		return reportParameters;
	}


	@Override
	public void createControl(Composite parent) {
		//Set text colours, fonts
		//Set drawing colours
		Font subSectionFont = JFaceResources.getFontRegistry().getBold(JFaceResources.DEFAULT_FONT);
		Font labelFont = parent.getFont();
		Color labelTextColour = Display.getDefault().getSystemColor(SWT.COLOR_WIDGET_FOREGROUND);
		//Set headline text colours and fonts
		Color subSectionTextColour = Display.getDefault().getSystemColor(SWT.COLOR_WIDGET_FOREGROUND);
		int labelIndentAmount = 10;
		int labelAlignment = 1;
		
		GridLayout layout = new GridLayout();
		// The same layout object is handed to the factory, which places the list field within
		// these two columns.
		layout.numColumns = 2;
		// The layout is set on this page's own container, which is also what setControl
		// receives.
		Composite container = new Composite(parent, SWT.NONE);
		container.setLayout(layout);

		EditInternalFieldFactory fieldFactory =  
			new EditInternalFieldFactory(container,labelIndentAmount,labelAlignment,labelFont,labelTextColour,subSectionFont,subSectionTextColour,layout);
		
		TOListContentProvider cnsListContentProvider = new TOListContentProvider();
		LabelProvider cnsListLabelProvider = new AccountsTOLabelProvider();

		List<SimpleAccountTOImpl> accountsSet = null;
			// The account list is fetched synchronously while the page is being built, so a slow
			// service delays the page's creation.
			accountsSet = Activator.getDefault().getClient().getAccountsList(null);
		
		accountField = 
			fieldFactory.createCheckedListEditInternalField("Accounts selected",cnsListContentProvider,cnsListLabelProvider,accountsSet);
		
		listener = new Listener() {
			@Override
			public void handleEvent(Event e) {
				setErrorMessage(null);
				setPageComplete(true);
				// Completeness depends only on whether getData returns null. Each change
				// recomputes it from scratch, after first clearing the previous error.
				if (accountField.getData() == null) {
					setPageComplete(false);
					setErrorMessage("Please select at least one account");
				}
				// Refreshes Next and Finish so that they reflect the new completeness at once.
				getWizard().getContainer().updateButtons();
			}
		};
		
		accountField.addModifyListener(listener);

        // GenericReportWizard includes this page's parameters only once getControl is non-null,
        // which this call makes true.
        setControl(container);
        // The page stays incomplete until a selection is made
        setPageComplete(false);
	}
	
	@Override
	public void dispose() {
		// The listener is null if createControl never ran, and accountField is then null too, so
		// removal is skipped.
		if (listener != null) {
			accountField.removeModifyListener(listener);
		}
		super.dispose();
	}

}
