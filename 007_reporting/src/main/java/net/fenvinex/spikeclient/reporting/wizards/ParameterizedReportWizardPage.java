/*
 * Base for wizard pages that contribute report parameters: GenericReportWizard calls
 * getNameValuePairTO on each such page at finish and appends the results to the request.
 */
package net.fenvinex.spikeclient.reporting.wizards;

import java.util.List;

import net.fenvinex.spike.spikeclient.jaxws.NameValuePairTO;

import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.wizard.WizardPage;

public abstract class ParameterizedReportWizardPage extends WizardPage {

	protected ParameterizedReportWizardPage(String pageName) {
		super(pageName);
	}

	protected ParameterizedReportWizardPage(String pageName,String title, ImageDescriptor image) {
		super(pageName,title,image);
	}
	/**
	 * The wizard passes the result straight to addAll, so it must be a non-null list. It is called
	 * only for pages whose control has been created.
	 */
	public abstract List<NameValuePairTO> getNameValuePairTO();
}
