/*
 * Shows the details of the person held by the currently tracked adult editor in a read-only panel
 * of labels, split into a left column (personal, contact, access and account data) and a right
 * column (address and notification flags). createPartControl builds every widget once and loads
 * the gender and notify-method lookup maps from the web-service client, so it must run before
 * refreshViewFromEditor, which writes into those labels. refreshViewFromEditor reads the
 * PersonPlusTO adapter of the inherited currentEditor, fetches the account map again, and fills
 * each label. fillContextMenu reads the same adapter to offer editor actions, an email action and
 * a submenu of reports with person, account and admin-unit parameters. Double-clicking a label
 * runs the editor's edit action, and double-clicking the account list opens the selected account.
 */
package net.fenvinex.spikeclient.core.views;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.fenvinex.common.ui.UIPreferencesUtil;
import net.fenvinex.common.ui.views.GenericEditorViewPart;
import net.fenvinex.common.ui.views.InstanceOfEditorPart;
import net.fenvinex.spike.spikeclient.jaxws.AddressTO;
import net.fenvinex.spike.spikeclient.jaxws.NameValuePairTO;
import net.fenvinex.spike.spikeclient.jaxws.PersonPlusTO;
import net.fenvinex.spike.spikeclient.jaxws.PersonTO;
import net.fenvinex.spike.spikeclient.jaxws.ReportRequestTO;
import net.fenvinex.spike.spikeclient.jaxws.SimpleEmployeeTO;
import net.fenvinex.spikeclient.CommonUtil;
import net.fenvinex.spikeclient.DateFormatFactory;
import net.fenvinex.spikeclient.core.Activator;
import net.fenvinex.spikeclient.core.Messages;
import net.fenvinex.spikeclient.core.actions.EmailPersonSpikeClientWebsiteAction;
import net.fenvinex.spikeclient.core.actions.OpenAccountAction;
import net.fenvinex.spikeclient.core.editors.AdultEditor;
import net.fenvinex.spikeclient.core.editors.AdultEditorContributor;
import net.fenvinex.spikeclient.core.providers.AccountIdLabelProvider;
import net.fenvinex.spikeclient.reporting.ReportClient;
import net.fenvinex.spikeclient.reporting.ReportRequestComparator;
import net.fenvinex.spikeclient.reporting.action.GenerateReportAction;
import net.fenvinex.spikeclient.webservices.SpikeWSClient;
import net.fenvinex.spikeclient.webservices.providers.TOListContentProvider;
import net.fenvinex.spikeclient.webservices.toimpl.SimpleAccountTOImpl;

import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.action.MenuManager;
import org.eclipse.jface.action.Separator;
import org.eclipse.jface.viewers.DoubleClickEvent;
import org.eclipse.jface.viewers.IDoubleClickListener;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.ListViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.ui.IWorkbenchPart;

/**
 * A view with no data of its own beyond lookup maps; everything it shows is read through
 * currentEditor, which the superclass holds.
 */
public class AdultsDetailsView extends GenericEditorViewPart {


	/**
	 * Tick image from this plugin's image registry, looked up once per view instance; it is put on
	 * a notification flag label only when that flag is TRUE.
	 */
	private Image yesImage = Activator.getDefault().getImageRegistry().get("Yes_16.png");
	
	/**
	 * Value labels created in createPartControl and written only by refreshViewFromEditor; they
	 * are null until createPartControl has run.
	 */
	private Label genderField, dobField;
	private Label homePhoneField, workPhoneField, mobilePhoneField, emailField;
	private Label crnField, clientPortalField, pincodeField;
	private Label addressField;
	/**
	 * Each notification field shows an image rather than text: yesImage for TRUE, nothing for
	 * FALSE or null.
	 */
	private Label notifyMethodField,
		notifyActivityMessageField, notifyAlertMessageField, notifyAnnouncementMessageField,
		notifyAttendanceNoteField, notifyDirectMessageField, notifyEnquiryMessageField,
		notifyMessageCommentField, notifyNewsletterField;

	/**
	 * Lists the person's account ids; the label provider turns ids into text using the account map
	 * passed to it on each refresh.
	 */
	private ListViewer accountViewer;
	/**
	 * A single action shared by all double-clicks on the account list; each double-click
	 * overwrites its account id before running it.
	 */
	private OpenAccountAction openAccountAction;

	/**
	 * Created before accountViewer so it can be set as that viewer's label provider.
	 */
	private AccountIdLabelProvider accountIdLabelProvider;
	
	/**
	 * Account id to account, replaced from the server on every refresh and also given to
	 * accountIdLabelProvider.
	 */
	private Map<Long,SimpleAccountTOImpl> simpleAccountsMap = null;
	/**
	 * Gender code to display text, loaded once in createPartControl; a code missing from the map
	 * is shown as is.
	 */
	private Map<String,String> genderMap = null;
	/**
	 * Notify-method code to display text, loaded once like genderMap and used with the same
	 * fallback to the raw code.
	 */
	private Map<String,String> correspondenceNotifyMethodMap = null;
	


	/**
	 * Test handed out by getInstanceOfEditorPartObject; only AdultEditor instances pass it.
	 */
	InstanceOfEditorPart ioep = new InstanceOfEditorPart() {
		@Override
		public boolean isInstanceOf(IWorkbenchPart part) {
			return (part instanceof AdultEditor);
		}
	};
	
	/**
	 * Returns the same ioep instance on every call.
	 */
	@Override
	public InstanceOfEditorPart getInstanceOfEditorPartObject() {
		return ioep;
	}
	
	
		/**
		 * This is a callback that will allow us
		 * to create the viewer and initialize it.
		 */
		@Override
		public void createPartControl(Composite parent) {
			
			// Both lookup maps are fetched here only, not in refreshViewFromEditor, so they keep
			// the values from when the view was created.
			SpikeWSClient wsClient = net.fenvinex.spikeclient.webservices.Activator.getDefault().getClient();
			genderMap = wsClient.getGenderMap();
			correspondenceNotifyMethodMap = wsClient.getCorrespondenceNotifyMethodMap();

			accountIdLabelProvider = new AccountIdLabelProvider();
			openAccountAction = new OpenAccountAction();
	
			parent.setBackground(UIPreferencesUtil.VIEW_LABEL_BACKGROUND_COLOUR);
			
			Label label;
			
			// Outer grid of two columns, which hold the leftDetails and rightDetails composites
			// side by side, 50 pixels apart.
			GridLayout detailsLayout = new GridLayout();
			detailsLayout.numColumns = 2;
			detailsLayout.marginWidth = 10;
			detailsLayout.marginHeight = 0;
			detailsLayout.horizontalSpacing = 50;
	
			// Sets up the inherited details composite; the composites below use details as their
			// parent, so this call must come first.
			createScrolledDetailsComposite(parent,detailsLayout);

			
			GridLayout leftDetailsLayout = new GridLayout();
			leftDetailsLayout.numColumns = 2;
			leftDetailsLayout.marginWidth = 0;
			leftDetailsLayout.marginHeight = 0;
			// Both columns grab spare width and height, so extra space is shared between them.
			GridData gridData = new GridData(SWT.NONE);
			gridData.grabExcessHorizontalSpace = true;
			gridData.horizontalAlignment = GridData.FILL;
			gridData.grabExcessVerticalSpace = true;
			gridData.verticalAlignment = GridData.FILL;
			
			Composite leftDetails = new Composite(details, SWT.NONE);
			leftDetails.setLayout(leftDetailsLayout);
			leftDetails.setLayoutData(gridData);
			leftDetails.setBackground(details.getBackground());
			
			GridLayout rightDetailsLayout = new GridLayout();
			rightDetailsLayout.numColumns = 2;
			rightDetailsLayout.marginWidth = 0;
			rightDetailsLayout.marginHeight = 0;
			// A fresh GridData is needed because SWT requires each control to have its own layout
			// data object.
			gridData = new GridData(SWT.NONE);
			gridData.grabExcessHorizontalSpace = true;
			gridData.horizontalAlignment = GridData.FILL;
			gridData.grabExcessVerticalSpace = true;
			gridData.verticalAlignment = GridData.FILL;
			
			Composite rightDetails = new Composite(details, SWT.NONE);
			rightDetails.setLayout(rightDetailsLayout);
			rightDetails.setLayoutData(gridData);
			rightDetails.setBackground(details.getBackground());
			

			// Each heading and caption takes its text from a Messages key; each caption is
			// followed by the value label that refreshViewFromEditor fills.
			label = new Label(leftDetails, SWT.NONE);
			UIPreferencesUtil.apply(label,new GridData(),UIPreferencesUtil.VIEW_SUBSECTION_PREFERENCE);
			label.setText(Messages.getString("net.fenvinex.spikeclient.core.person.view.details.label.heading"));

			label = new Label(leftDetails, SWT.NONE);
			UIPreferencesUtil.apply(label,new GridData(),UIPreferencesUtil.VIEW_LABEL_PREFERENCE);
			label.setText(Messages.getString("net.fenvinex.spikeclient.core.person.view.details.label.gender"));
			genderField = new Label(leftDetails, SWT.NONE);
			UIPreferencesUtil.apply(genderField,new GridData(),UIPreferencesUtil.VIEW_VALUE_PREFERENCE);
			
			label = new Label(leftDetails, SWT.NONE);
			UIPreferencesUtil.apply(label,new GridData(),UIPreferencesUtil.VIEW_LABEL_PREFERENCE);
			label.setText(Messages.getString("net.fenvinex.spikeclient.core.person.view.details.label.dob"));
			dobField = new Label(leftDetails, SWT.NONE);
			UIPreferencesUtil.apply(dobField,new GridData(),UIPreferencesUtil.VIEW_VALUE_PREFERENCE);

			label = new Label(leftDetails, SWT.NONE);
			UIPreferencesUtil.apply(label,new GridData(),UIPreferencesUtil.VIEW_LABEL_PREFERENCE);
			label.setText(Messages.getString("net.fenvinex.spikeclient.core.account.view.details.label.crn"));
			crnField = new Label(leftDetails, SWT.NONE);
			UIPreferencesUtil.apply(crnField,new GridData(),UIPreferencesUtil.VIEW_VALUE_PREFERENCE);
			
			label = new Label(leftDetails, SWT.NONE);
			UIPreferencesUtil.apply(label,new GridData(),UIPreferencesUtil.VIEW_SUBSECTION_PREFERENCE);
			label.setText(Messages.getString("net.fenvinex.spikeclient.core.person.view.details.label.contactsHeading"));

			label = new Label(leftDetails, SWT.NONE);
			UIPreferencesUtil.apply(label,new GridData(),UIPreferencesUtil.VIEW_LABEL_PREFERENCE);
			label.setText(Messages.getString("net.fenvinex.spikeclient.core.person.view.details.label.homePhone"));
			homePhoneField = new Label(leftDetails, SWT.NONE);
			UIPreferencesUtil.apply(homePhoneField,new GridData(),UIPreferencesUtil.VIEW_VALUE_PREFERENCE);
			
			label = new Label(leftDetails, SWT.NONE);
			UIPreferencesUtil.apply(label,new GridData(),UIPreferencesUtil.VIEW_LABEL_PREFERENCE);
			label.setText(Messages.getString("net.fenvinex.spikeclient.core.person.view.details.label.workPhone"));
			workPhoneField = new Label(leftDetails, SWT.NONE);
			UIPreferencesUtil.apply(workPhoneField,new GridData(),UIPreferencesUtil.VIEW_VALUE_PREFERENCE);

			label = new Label(leftDetails, SWT.NONE);
			UIPreferencesUtil.apply(label,new GridData(),UIPreferencesUtil.VIEW_LABEL_PREFERENCE);
			label.setText(Messages.getString("net.fenvinex.spikeclient.core.person.view.details.label.mobilePhone"));
			mobilePhoneField = new Label(leftDetails, SWT.NONE);
			UIPreferencesUtil.apply(mobilePhoneField,new GridData(),UIPreferencesUtil.VIEW_VALUE_PREFERENCE);

			label = new Label(leftDetails, SWT.NONE);
			UIPreferencesUtil.apply(label,new GridData(),UIPreferencesUtil.VIEW_LABEL_PREFERENCE);
			label.setText(Messages.getString("net.fenvinex.spikeclient.core.person.view.details.label.email"));
			emailField = new Label(leftDetails, SWT.NONE);
			UIPreferencesUtil.apply(emailField,new GridData(),UIPreferencesUtil.VIEW_VALUE_PREFERENCE);
			
			label = new Label(leftDetails, SWT.NONE);
			UIPreferencesUtil.apply(label,new GridData(),UIPreferencesUtil.VIEW_SUBSECTION_PREFERENCE);
			label.setText(Messages.getString("net.fenvinex.spikeclient.core.person.view.details.label.accessHeading"));
			
			label = new Label(leftDetails, SWT.NONE);
			UIPreferencesUtil.apply(label,new GridData(),UIPreferencesUtil.VIEW_LABEL_PREFERENCE);
			label.setText(Messages.getString("net.fenvinex.spikeclient.core.account.view.details.label.clientPortal"));
			clientPortalField = new Label(leftDetails, SWT.NONE);
			UIPreferencesUtil.apply(clientPortalField,new GridData(),UIPreferencesUtil.VIEW_VALUE_PREFERENCE);
			
			label = new Label(leftDetails, SWT.NONE);
			UIPreferencesUtil.apply(label,new GridData(),UIPreferencesUtil.VIEW_LABEL_PREFERENCE);
			label.setText(Messages.getString("net.fenvinex.spikeclient.core.account.view.details.label.pincode"));
			pincodeField = new Label(leftDetails, SWT.NONE);
			UIPreferencesUtil.apply(pincodeField,new GridData(),UIPreferencesUtil.VIEW_VALUE_PREFERENCE);
			
			label = new Label(leftDetails, SWT.NONE);
			UIPreferencesUtil.apply(label,new GridData(),UIPreferencesUtil.VIEW_SUBSECTION_PREFERENCE);
			label.setText(Messages.getString("net.fenvinex.spikeclient.core.person.view.details.label.accountsHeading"));

			// Read-only list in the left column; the span, indent and fill settings on
			// childGridData are set after apply has received that object.
			accountViewer = new ListViewer(leftDetails,SWT.READ_ONLY);
			GridData childGridData = new GridData();
			UIPreferencesUtil.apply(accountViewer.getList(),childGridData,UIPreferencesUtil.VIEW_LABEL_PREFERENCE);
			// Double-clicking here opens an account, so this control is left out of the
			// edit-person listener further down.
			accountViewer.addDoubleClickListener(new AccountDoubleClickListener());
			accountViewer.setContentProvider(new TOListContentProvider());
			accountViewer.setLabelProvider(accountIdLabelProvider);
			// Span of 2 lets the list fill both columns of leftDetails, indented by 10 pixels.
			childGridData.horizontalSpan = 2;
			childGridData.horizontalIndent = 10;
			childGridData.horizontalAlignment = GridData.FILL;
			childGridData.grabExcessHorizontalSpace = true;
			
			
			label = new Label(rightDetails, SWT.NONE);
			UIPreferencesUtil.apply(label,new GridData(),UIPreferencesUtil.VIEW_SUBSECTION_PREFERENCE);
			label.setText(Messages.getString("net.fenvinex.spikeclient.core.person.view.details.label.addressHeading"));
			// Bordered, wrapping label for the multi-line address built in refreshViewFromEditor.
			addressField = new Label(rightDetails, SWT.BORDER | SWT.WRAP);
			gridData = new GridData();
			UIPreferencesUtil.apply(addressField,gridData,UIPreferencesUtil.VIEW_VALUE_PREFERENCE);
			addressField.setForeground(UIPreferencesUtil.VIEW_LABEL_FONT_COLOUR);
			addressField.setFont(UIPreferencesUtil.VIEW_LABEL_FONT);
			// The span is read from rightDetails' own layout, so the address box still fills a
			// whole row if that column count changes.
			gridData.horizontalSpan = ((GridLayout)rightDetails.getLayout()).numColumns;
			// Fixed height of 130 and preferred width of 300 (at least 200); the box does not take
			// spare width.
			gridData.heightHint = 130;
			gridData.minimumWidth = 200;
			gridData.widthHint = 300;
			gridData.grabExcessHorizontalSpace = false;
			gridData.horizontalIndent = 10;
			
			
			// Notification section: each caption has a value label whose image, not text, is set
			// on refresh.
			label = new Label(rightDetails, SWT.NONE);
			UIPreferencesUtil.apply(label,new GridData(),UIPreferencesUtil.VIEW_SUBSECTION_PREFERENCE);
			label.setText(Messages.getString("net.fenvinex.spikeclient.core.person.view.details.label.notificationHeading"));
			
			label = new Label(rightDetails, SWT.NONE);
			UIPreferencesUtil.apply(label,new GridData(),UIPreferencesUtil.VIEW_LABEL_PREFERENCE);
			label.setText(Messages.getString("net.fenvinex.spikeclient.core.person.view.details.label.notifyMethod"));
			notifyMethodField = new Label(rightDetails, SWT.NONE);
			UIPreferencesUtil.apply(notifyMethodField,new GridData(),UIPreferencesUtil.VIEW_VALUE_PREFERENCE);

			label = new Label(rightDetails, SWT.NONE);
			UIPreferencesUtil.apply(label,new GridData(),UIPreferencesUtil.VIEW_LABEL_PREFERENCE);
			label.setText(Messages.getString("net.fenvinex.spikeclient.core.person.view.details.label.notifyActivityMessage"));
			notifyActivityMessageField = new Label(rightDetails, SWT.NONE);
			UIPreferencesUtil.apply(notifyActivityMessageField,new GridData(),UIPreferencesUtil.VIEW_VALUE_PREFERENCE);

			label = new Label(rightDetails, SWT.NONE);
			UIPreferencesUtil.apply(label,new GridData(),UIPreferencesUtil.VIEW_LABEL_PREFERENCE);
			label.setText(Messages.getString("net.fenvinex.spikeclient.core.person.view.details.label.notifyAlertMessage"));
			notifyAlertMessageField = new Label(rightDetails, SWT.NONE);
			UIPreferencesUtil.apply(notifyAlertMessageField,new GridData(),UIPreferencesUtil.VIEW_VALUE_PREFERENCE);

			label = new Label(rightDetails, SWT.NONE);
			UIPreferencesUtil.apply(label,new GridData(),UIPreferencesUtil.VIEW_LABEL_PREFERENCE);
			label.setText(Messages.getString("net.fenvinex.spikeclient.core.person.view.details.label.notifyAnnouncementMessage"));
			notifyAnnouncementMessageField = new Label(rightDetails, SWT.NONE);
			UIPreferencesUtil.apply(notifyAnnouncementMessageField,new GridData(),UIPreferencesUtil.VIEW_VALUE_PREFERENCE);

			label = new Label(rightDetails, SWT.NONE);
			UIPreferencesUtil.apply(label,new GridData(),UIPreferencesUtil.VIEW_LABEL_PREFERENCE);
			label.setText(Messages.getString("net.fenvinex.spikeclient.core.person.view.details.label.notifyAttendanceNote"));
			notifyAttendanceNoteField = new Label(rightDetails, SWT.NONE);
			UIPreferencesUtil.apply(notifyAttendanceNoteField,new GridData(),UIPreferencesUtil.VIEW_VALUE_PREFERENCE);

			label = new Label(rightDetails, SWT.NONE);
			UIPreferencesUtil.apply(label,new GridData(),UIPreferencesUtil.VIEW_LABEL_PREFERENCE);
			label.setText(Messages.getString("net.fenvinex.spikeclient.core.person.view.details.label.notifyDirectMessage"));
			notifyDirectMessageField = new Label(rightDetails, SWT.NONE);
			UIPreferencesUtil.apply(notifyDirectMessageField,new GridData(),UIPreferencesUtil.VIEW_VALUE_PREFERENCE);

			label = new Label(rightDetails, SWT.NONE);
			UIPreferencesUtil.apply(label,new GridData(),UIPreferencesUtil.VIEW_LABEL_PREFERENCE);
			label.setText(Messages.getString("net.fenvinex.spikeclient.core.person.view.details.label.notifyEnquiryMessage"));
			notifyEnquiryMessageField = new Label(rightDetails, SWT.NONE);
			UIPreferencesUtil.apply(notifyEnquiryMessageField,new GridData(),UIPreferencesUtil.VIEW_VALUE_PREFERENCE);

			label = new Label(rightDetails, SWT.NONE);
			UIPreferencesUtil.apply(label,new GridData(),UIPreferencesUtil.VIEW_LABEL_PREFERENCE);
			label.setText(Messages.getString("net.fenvinex.spikeclient.core.person.view.details.label.notifyNewsletter"));
			notifyNewsletterField = new Label(rightDetails, SWT.NONE);
			UIPreferencesUtil.apply(notifyNewsletterField,new GridData(),UIPreferencesUtil.VIEW_VALUE_PREFERENCE);

			label = new Label(rightDetails, SWT.NONE);
			UIPreferencesUtil.apply(label,new GridData(),UIPreferencesUtil.VIEW_LABEL_PREFERENCE);
			label.setText(Messages.getString("net.fenvinex.spikeclient.core.person.view.details.label.notifyMessageComment"));
			notifyMessageCommentField = new Label(rightDetails, SWT.NONE);
			UIPreferencesUtil.apply(notifyMessageCommentField,new GridData(),UIPreferencesUtil.VIEW_VALUE_PREFERENCE);

			// Recomputes the scrolled area once all children exist.
			updateScrollCompositeSize();

			// Runs the edit action of the current editor's contributor, and does nothing while no
			// editor is tracked; the cast requires that contributor to be an
			// AdultEditorContributor.
			Listener editPersonListener = new Listener() {
				@Override
				public void handleEvent(Event event) {					
					if (currentEditor == null) {
						return;
					}
					((AdultEditorContributor)currentEditor.getEditorSite().getActionBarContributor()).getEditAdultAction().run();
				}
			};
			// SWT sends mouse events only to the control under the pointer and does not pass them
			// to parents, so the listener is added to every container and to each child label.
			parent.addListener(SWT.MouseDoubleClick,editPersonListener);
			details.addListener(SWT.MouseDoubleClick,editPersonListener);
			leftDetails.addListener(SWT.MouseDoubleClick,editPersonListener);
			rightDetails.addListener(SWT.MouseDoubleClick,editPersonListener);
			// Skips the account list so that a double-click there opens the account rather than
			// editing the person; every child is packed to its preferred size.
			for (Control control : leftDetails.getChildren()) {
				if (accountViewer.getControl() != control) {
					control.addListener(SWT.MouseDoubleClick,editPersonListener);
				}
				control.pack();
			}
			// Every right-column child gets the listener, including the address box.
			for (Control control : rightDetails.getChildren()) {
				control.addListener(SWT.MouseDoubleClick,editPersonListener);
				control.pack();
			}

			// The pop-up menu is attached to details, and the superclass part setup is called only
			// after every widget exists.
			createPopUpMenu(details);
			super.createPartControl(parent);
		}
		 
		/**
		 * Intentionally empty; no control is given focus.
		 */
		public void setFocus() {
		}
		 
		 
		/**
		 * Builds the context menu from the current editor: edit, delete and reload from its
		 * contributor, then a separator and the email action, then, if any report applies, a
		 * separator and a Reports submenu.
		 */
		protected void fillContextMenu(IMenuManager menuManager) {
			menuManager.add(((AdultEditorContributor)currentEditor.getEditorSite().getActionBarContributor()).getEditAdultAction());
			menuManager.add(((AdultEditorContributor)currentEditor.getEditorSite().getActionBarContributor()).getDeletePersonAction());
			menuManager.add(((AdultEditorContributor)currentEditor.getEditorSite().getActionBarContributor()).getReloadAdultAction());

			PersonPlusTO personPlusTO = (PersonPlusTO)currentEditor.getAdapter(PersonPlusTO.class);

			//------------------------------------
			//EmailPersonSpikeClientWebsiteAction
			boolean emailPersonSpikeClientWebsite = 
				personPlusTO != null
				&&
				personPlusTO.getPerson() != null
				&&
				Boolean.TRUE.equals(personPlusTO.getPerson().isClientPortalAccess())
				&&
				personPlusTO.getPerson().getFirstNames() != null
				&&
				!personPlusTO.getPerson().getFirstNames().trim().isEmpty();
			// A new action is created each time the menu is filled, holding the current person or
			// null.
			EmailPersonSpikeClientWebsiteAction emailPersonSpikeClientWebsiteAction = new EmailPersonSpikeClientWebsiteAction();
			emailPersonSpikeClientWebsiteAction.setPerson(personPlusTO == null ? null : personPlusTO.getPerson());
			emailPersonSpikeClientWebsiteAction.setEnabled(emailPersonSpikeClientWebsite);
			
			menuManager.add(new Separator());
			menuManager.add(emailPersonSpikeClientWebsiteAction);

			
			//------------------------------------
			//Reporting
			
			List<Long> accountIds = personPlusTO == null ? null : personPlusTO.getAccountIds();

			SpikeWSClient wsClient = net.fenvinex.spikeclient.webservices.Activator.getDefault().getClient();
			ReportClient reportClient = net.fenvinex.spikeclient.reporting.Activator.getDefault().getReportClient();

			// The pattern is case-insensitive and multiline, so ^ matches at any line start; a
			// name such as "Person_summary" matches, while "myperson" does not. The returned set
			// is extended in place below.
			Set<String> availableReports = reportClient.getList("(?i)(?m)^(person).*");

			// Account reports are offered only when the person has at least one account id.
			if (accountIds != null && accountIds.size() > 0) {
				availableReports.addAll(reportClient.getList("(?i)(?m)^(account).*"));
			}
			
			Long personId = personPlusTO == null ? null : personPlusTO.getPerson().getId();
			// Employee reports are offered only when the server returns an employee record for
			// this person id.
			SimpleEmployeeTO simpleEmployee = wsClient.getSimpleEmployeeTO(personId);
			if (simpleEmployee != null) {
				availableReports.addAll(reportClient.getList("(?i)(?m)^(employee).*"));
			}

			// With no matching report names, no Reports submenu is added at all.
			if (!availableReports.isEmpty()) {

				// Parameters are name/value pairs where a name may repeat: one person_id, one
				// account_id per account id, and one admin_unit_id per distinct unit.
				List<NameValuePairTO> reportParameters = new ArrayList<NameValuePairTO>();
				if (personPlusTO != null) {
					NameValuePairTO	reportParameter = new NameValuePairTO();
					reportParameter.setName("person_id");
					reportParameter.setValue(String.valueOf(personPlusTO.getPerson().getId()));
					reportParameters.add(reportParameter);
				}
				if (accountIds != null) {
					Map<Long,SimpleAccountTOImpl> visibleAccounts = wsClient.getSimpleAccountsMap();
					// A HashSet removes duplicate units. For example, accounts 7 and 9 both in
					// unit 3 give account_id 7, account_id 9 and a single admin_unit_id 3.
					Set<Long> personAdministrationUnitIds = new HashSet<Long>();
					for (Long accountId: accountIds) {
						NameValuePairTO	reportParameter = new NameValuePairTO();
						reportParameter.setName("account_id");
						reportParameter.setValue(String.valueOf(accountId));
						reportParameters.add(reportParameter);
						// Only accounts found in the visible-accounts map add a unit; others still
						// add their account_id.
						SimpleAccountTOImpl account = visibleAccounts.get(accountId);
						if (account != null) {
							personAdministrationUnitIds.add(account.getAdministrationUnitId());
						}
					}
					for (Long administrationUnitId: personAdministrationUnitIds) {
						NameValuePairTO	reportParameter = new NameValuePairTO();
						reportParameter.setName("admin_unit_id");
						reportParameter.setValue(String.valueOf(administrationUnitId));
						reportParameters.add(reportParameter);
					}
				}
				
				// One request per report name, sorted by ReportRequestComparator; each request
				// becomes its own GenerateReportAction in the submenu.
				List<ReportRequestTO> reportRequests = reportClient.getReportRequests(availableReports,reportParameters);				
				Collections.sort(reportRequests,new ReportRequestComparator());
				
				IMenuManager reportsMenu = new MenuManager(Messages.getString("reports")); 

				for (ReportRequestTO reportRequest : reportRequests) {
					GenerateReportAction	reportAction = new GenerateReportAction(reportRequest);
					reportsMenu.add(reportAction);
				}
				
				menuManager.add(new Separator());
				menuManager.add(reportsMenu);
					
			}

			
		}
			
		
		
		/**
		 * Fills every label from the current editor's person. It returns early when there is no
		 * editor, or when there is no person (after the account map has already been refreshed),
		 * leaving the labels as they were.
		 */
		public void refreshViewFromEditor() {

			if (currentEditor == null) {
				return;			
			}

			SpikeWSClient wsClient = net.fenvinex.spikeclient.webservices.Activator.getDefault().getClient();

			//fetched from the server each time
			simpleAccountsMap = wsClient.getSimpleAccountsMap();
			// The label provider gets the new map before the account list input is set below, so
			// ids are labelled from fresh data.
			accountIdLabelProvider.setAccountsMap(simpleAccountsMap);

			// The editor is asked for its PersonPlusTO adapter; both a null adapter and a null
			// person end the refresh.
			PersonPlusTO personPlus = (PersonPlusTO)currentEditor.getAdapter(PersonPlusTO.class);
			
			PersonTO person = personPlus == null ? null : personPlus.getPerson();
			if (person == null) {
				return;
			}
	
			//set the labels for the details panel
	
			dobField.setText(person.getDateOfBirth() == null ? "" : DateFormatFactory.getDateInstance(DateFormat.MEDIUM,person.getDateOfBirth().toGregorianCalendar().getTimeZone()).format(person.getDateOfBirth().toGregorianCalendar().getTime()));

			if (person.getGender() == null) {
				genderField.setText("");
			} else {
				// Shows the mapped display text when the code is a key of genderMap, and otherwise
				// the raw code.
				String labelText = genderMap.containsKey(person.getGender()) ? genderMap.get(person.getGender()) : person.getGender();
				genderField.setText(labelText);
			}
			// Each null text value is shown as an empty string.
			crnField.setText(person.getCrn() == null ? "" : person.getCrn());
			homePhoneField.setText(person.getHomePhone() == null ? "" : person.getHomePhone());
			workPhoneField.setText(person.getWorkPhone() == null ? "" : person.getWorkPhone());
			mobilePhoneField.setText(person.getMobilePhone() == null ? "" : person.getMobilePhone());
			emailField.setText(person.getEmail() == null ? "" : person.getEmail());
			// A null portal-access flag is shown as No.
			clientPortalField.setText(Boolean.TRUE.equals(person.isClientPortalAccess()) ? "Yes" : "No");
			// Left-pads with '0' up to getPincodeLength: a pincode of 42 with length 4 shows
			// "0042". When the length is null or not longer than the text, the text is shown
			// unchanged.
			String pincodeText = person.getPincode() == null ? "" : person.getPincode().toString();			
			int actualPincodeLength = pincodeText.length();
			int preferredPincodeLength = (person.getPincodeLength() == null) ? actualPincodeLength : person.getPincodeLength().intValue();
			if (preferredPincodeLength > actualPincodeLength) {
				pincodeText = CommonUtil.lpad(pincodeText, preferredPincodeLength, '0');
			}
			pincodeField.setText(pincodeText);
	
			// The raw id list is the input, and the parent is laid out again so the list resizes
			// to its new item count.
			accountViewer.setInput(personPlus.getAccountIds());
			accountViewer.getControl().getParent().layout(true);

			// The first two lines are sub street and street; then locality, sub-administrative
			// area plus ", ", administrative area and postal code share one line. Blank parts are
			// skipped: street "1 Main St", locality "Town", area "ST", postcode "1234" gives "1
			// Main St\nTown ST 1234 ".
			StringBuilder addressString = new StringBuilder();
			if (person.getAddress() != null) {
				AddressTO address = person.getAddress();
				if (address.getSubStreet() != null && !address.getSubStreet().trim().isEmpty()) addressString.append(address.getSubStreet()).append("\n");  //$NON-NLS-1$
				if (address.getStreet() != null && !address.getStreet().trim().isEmpty()) addressString.append(address.getStreet()).append("\n");  //$NON-NLS-1$
				if (address.getLocality() != null && !address.getLocality().trim().isEmpty()) addressString.append(address.getLocality()).append(" ");  //$NON-NLS-1$
				if (address.getSubAdministrativeArea() != null && !address.getSubAdministrativeArea().trim().isEmpty()) addressString.append(address.getSubAdministrativeArea()).append(", ");  //$NON-NLS-1$
				if (address.getAdministrativeArea() != null && !address.getAdministrativeArea().trim().isEmpty()) addressString.append(address.getAdministrativeArea()).append(" ");  //$NON-NLS-1$
				if (address.getPostalCode() != null && !address.getPostalCode().trim().isEmpty()) addressString.append(address.getPostalCode()).append(" ");  //$NON-NLS-1$
			}
			// An absent address sets empty text, clearing the previous person's address.
			addressField.setText(addressString.toString());			
	
			// A null or blank method shows the "unspecified" message; other codes are mapped like
			// gender.
			if (person.getNotifyMethod() != null && !person.getNotifyMethod().trim().isEmpty()) {
				String labelText = correspondenceNotifyMethodMap.containsKey(person.getNotifyMethod()) 
						? correspondenceNotifyMethodMap.get(person.getNotifyMethod()) 
								: person.getNotifyMethod();
				notifyMethodField.setText(labelText);
			} else {
				notifyMethodField.setText(Messages.getString("unspecified"));
			}
			
			// A null image clears any earlier tick, so FALSE and null both show nothing; every
			// flag label is re-aligned left after its image changes.
			notifyActivityMessageField.setImage(Boolean.TRUE.equals(person.isNotifyActivityMessage()) ? yesImage : null);
			notifyActivityMessageField.setAlignment(SWT.LEFT);
			notifyAlertMessageField.setImage(Boolean.TRUE.equals(person.isNotifyAlertMessage()) ? yesImage : null);
			notifyAlertMessageField.setAlignment(SWT.LEFT);
			notifyAnnouncementMessageField.setImage(Boolean.TRUE.equals(person.isNotifyAnnouncementMessage()) ? yesImage : null);
			notifyAnnouncementMessageField.setAlignment(SWT.LEFT);
			notifyAttendanceNoteField.setImage(Boolean.TRUE.equals(person.isNotifyAttendanceNote()) ? yesImage : null);
			notifyAttendanceNoteField.setAlignment(SWT.LEFT);
			notifyDirectMessageField.setImage(Boolean.TRUE.equals(person.isNotifyDirectMessage()) ? yesImage : null);
			notifyDirectMessageField.setAlignment(SWT.LEFT);
			notifyEnquiryMessageField.setImage(Boolean.TRUE.equals(person.isNotifyEnquiryMessage()) ? yesImage : null);
			notifyEnquiryMessageField.setAlignment(SWT.LEFT);
			notifyNewsletterField.setImage(Boolean.TRUE.equals(person.isNotifyNewsletter()) ? yesImage : null);
			notifyNewsletterField.setAlignment(SWT.LEFT);
			notifyMessageCommentField.setImage(Boolean.TRUE.equals(person.isNotifyMessageComment()) ? yesImage : null);
			notifyMessageCommentField.setAlignment(SWT.LEFT);

			// Label texts may have changed size, so the scrolled area is recomputed.
			updateScrollCompositeSize();

		}
	
		
		/**
		 * Only recomputes the scrolled area; the labels keep their current contents.
		 */
		public void cleanUpView() {
			updateScrollCompositeSize();
		}

		 
		/**
		 * Inner class so that it can reach accountViewer and openAccountAction of this view.
		 */
		class AccountDoubleClickListener implements IDoubleClickListener {
			public void doubleClick(DoubleClickEvent event) {
				IStructuredSelection selection = (IStructuredSelection) accountViewer.getSelection();
				Object selectedObject = selection.getFirstElement();
				// Only a Long selection updates the action's account id; the action is then run.
				if (selectedObject instanceof Long) {
					openAccountAction.setAccountId((Long)selectedObject);
				}
				openAccountAction.run();
			}
		}


		
}
