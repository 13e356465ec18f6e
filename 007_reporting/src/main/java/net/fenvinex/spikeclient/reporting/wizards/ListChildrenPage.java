/*
 * A wizard page that shows the children fetched from the web-service client in a checked list.
 * Each checked child becomes a "child_id_list" report parameter. createControl builds the list on
 * a composite that fills its parent and starts the page incomplete. Each change to the selection
 * re-runs a listener that sets the page complete whenever the list's data is non-null and shows an
 * error otherwise, then refreshes the wizard's buttons. getNameValuePairTO is read at finish, and
 * dispose removes the listener.
 */
package net.fenvinex.spikeclient.reporting.wizards;

import java.util.ArrayList;
import java.util.List;

import net.fenvinex.common.ui.editinternalfield.CheckedListEditInternalField;
import net.fenvinex.common.ui.editinternalfield.EditInternalFieldFactory;
import net.fenvinex.spike.spikeclient.jaxws.NameValuePairTO;
import net.fenvinex.spike.spikeclient.jaxws.SimpleChildTO;
import net.fenvinex.spikeclient.webservices.Activator;
import net.fenvinex.spikeclient.webservices.providers.ChildrenTOLabelProvider;
import net.fenvinex.spikeclient.webservices.providers.TOListContentProvider;
import net.fenvinex.spikeclient.webservices.toimpl.SimpleChildTOImpl;

import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.resource.JFaceResources;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Listener;

public class ListChildrenPage extends ParameterizedReportWizardPage {
	CheckedListEditInternalField childrenField;
	Listener listener;
	
	public ListChildrenPage(String pageName) {
		super(pageName);
	}

	public ListChildrenPage(String pageName,String title, ImageDescriptor image) {
		super(pageName,title,image);
	}


	@Override
	public List<NameValuePairTO> getNameValuePairTO() {
		List<NameValuePairTO> reportParameters = new ArrayList<NameValuePairTO>();
		
		// getData yields the checked elements as an array, and anything that is not a
		// SimpleChildTO is skipped. Checking children 4 and 9 gives two pairs, both named
		// "child_id_list", with values "4" and "9".
		Object[] list = (Object[]) childrenField.getData();
		for (int i = 0; i<list.length; i++) {
			Object obj = list[i];
			if (obj instanceof SimpleChildTO) {
				SimpleChildTO child = (SimpleChildTO) obj;
				NameValuePairTO reportParameter = new NameValuePairTO();
				reportParameter.setName("child_id_list");
				// The numeric id is sent as its decimal string form.
				reportParameter.setValue(child.getId()+"");
				reportParameters.add(reportParameter);
			}
		}
		
		return reportParameters;
	}


	@Override
	public void createControl(Composite parent) {
		Composite composite = new Composite(parent, SWT.NONE);
		GridData gd = new GridData(GridData.FILL_BOTH);
		// FILL_BOTH lets the composite, and with it the checked list, grow with the wizard page.
		composite.setLayoutData(gd);
		//Set text colours, fonts
		//Set drawing colours
		Font subSectionFont = JFaceResources.getFontRegistry().getBold(JFaceResources.DEFAULT_FONT);
		// The label font comes from this page's composite, and the headings use the bold default
		// font.
		Font labelFont = composite.getFont();
		Color labelTextColour = Display.getDefault().getSystemColor(SWT.COLOR_WIDGET_FOREGROUND);
		//Set headline text colours and fonts
		Color subSectionTextColour = Display.getDefault().getSystemColor(SWT.COLOR_WIDGET_FOREGROUND);
		int labelIndentAmount = 10;
		int labelAlignment = 1;
		
		GridLayout layout = new GridLayout();
		layout.numColumns = 2;
		composite.setLayout(layout);

		EditInternalFieldFactory fieldFactory =  
			new EditInternalFieldFactory(composite,labelIndentAmount,labelAlignment,labelFont,labelTextColour,subSectionFont,subSectionTextColour,layout);
		
		TOListContentProvider cnsListContentProvider = new TOListContentProvider();
		LabelProvider cnsListLabelProvider = new ChildrenTOLabelProvider();

		List<SimpleChildTOImpl> childrenSet = null;
			// The children list is fetched synchronously while the page is built, before the
			// checked list is created from it.
			childrenSet = Activator.getDefault().getClient().getChildrenList(null);
		
		childrenField = 
			fieldFactory.createCheckedListEditInternalField("Children selected",cnsListContentProvider,cnsListLabelProvider,childrenSet);
		
		listener = new Listener() {
			@Override
			public void handleEvent(Event e) {
				setErrorMessage(null);
				setPageComplete(true);
				// The page counts as complete only while getData is non-null. Each change first
				// clears the error and then recomputes completeness.
				if (childrenField.getData() == null) {
					setPageComplete(false);
					setErrorMessage("Please select at least one child");
				}
				// Refreshes Next and Finish so they follow the new completeness straight away.
				getWizard().getContainer().updateButtons();
			}
		};
		
		childrenField.addModifyListener(listener);

        // The composite becomes the page's control, and GenericReportWizard collects this page's
        // parameters only once that control is non-null.
        setControl(composite);
        // The page stays incomplete until a selection is made
        setPageComplete(false);
	}
	
	@Override
	public void dispose() {
		if (listener != null) {
			childrenField.removeModifyListener(listener);
		}
		// super.dispose runs after the listener is removed, and the removal is skipped when
		// createControl never ran.
		super.dispose();
	}

}
