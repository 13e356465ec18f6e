/*
 * Shows the service profiles of one CCMS service in a dialog with a combo of service ids, a button
 * that opens a service picker, and a virtual table whose rows are loaded a page at a time from the
 * web service client. Choosing a service, by combo or picker, raises a Modify event that
 * ModifyListener turns into loadServiceProfilesViewer, which resets the lazy ContentProvider so it
 * fetches pages again. Context menu actions create, edit, delete, copy and paste profiles. Delete
 * reloads the table directly, and saves reload it from postRepeatableRun when the status is OK.
 * Table rows are profile ids, and both label providers look those ids up in the provider's LRU
 * cache, which replaces serviceProfileMap once the dialog area is built.
 */
package net.fenvinex.spikeclient.core.dialogs;

import java.text.DateFormat;
import java.util.Calendar;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.xml.datatype.XMLGregorianCalendar;

import net.fenvinex.common.ui.StatusUtil;
import net.fenvinex.common.ui.UIPreferencesUtil;
import net.fenvinex.common.ui.sorters.StringIgnoreCaseComparator;
import net.fenvinex.spike.spikeclient.jaxws.CcmsServiceProfilePlusTO;
import net.fenvinex.spike.spikeclient.jaxws.CcmsServiceProfileSetRequestTO;
import net.fenvinex.spike.spikeclient.jaxws.CcmsServiceProfileTO;
import net.fenvinex.spike.spikeclient.jaxws.CcmsServiceTO;
import net.fenvinex.spikeclient.CommonUtil;
import net.fenvinex.spikeclient.DateFormatFactory;
import net.fenvinex.spikeclient.core.Messages;
import net.fenvinex.common.ui.actions.RepeatableAction;
import net.fenvinex.spikeclient.core.providers.CcmsServiceIdLabelProvider;
import net.fenvinex.spikeclient.core.wizards.CcmsServiceProfileEditWizard;
import net.fenvinex.spikeclient.webservices.Activator;
import net.fenvinex.spikeclient.webservices.SpikeWSClient;
import net.fenvinex.spikeclient.webservices.providers.TOListContentProvider;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.jface.action.Action;
import org.eclipse.jface.action.IMenuListener2;
import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.action.MenuManager;
import org.eclipse.jface.action.Separator;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.dialogs.TitleAreaDialog;
import org.eclipse.jface.layout.TableColumnLayout;
import org.eclipse.jface.resource.JFaceResources;
import org.eclipse.jface.viewers.ColumnLabelProvider;
import org.eclipse.jface.viewers.ColumnWeightData;
import org.eclipse.jface.viewers.ComboViewer;
import org.eclipse.jface.viewers.DoubleClickEvent;
import org.eclipse.jface.viewers.IDoubleClickListener;
import org.eclipse.jface.viewers.ILazyContentProvider;
import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.TableViewerColumn;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerComparator;
import org.eclipse.jface.window.Window;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Menu;
import org.eclipse.swt.widgets.Shell;

/**
 * setShowCcmsService, setLockCcmsService and setCcmsServicePkId must be called before the dialog
 * opens, since display() reads them only while the dialog area is built; after Close,
 * getCcmsServicePkId returns the service that was selected in the combo.
 */
public class CcmsServiceProfilesViewDialog extends TitleAreaDialog {

	private String title;
	private String message;
	/**
	 * Profiles keyed by id; an empty HashMap until createDialogArea runs, afterwards the same LRU
	 * map the ContentProvider fills, so fetchData and the label providers share one cache.
	 */
	private Map<Long, CcmsServiceProfileTO> serviceProfileMap;
	/**
	 * Id taken by the copy action and used as the source for paste; null disables Paste, and any
	 * change of the service combo clears it.
	 */
	private Long copiedServiceProfilePkId;
	private boolean showCcmsService = true;
	private boolean lockCcmsService = false;
	/**
	 * Service id to service, filled from the web service in the constructor; its key set is the
	 * combo's input.
	 */
	private Map<Long, CcmsServiceTO> ccmsServiceMap;
	/**
	 * Service to preselect when the dialog opens, and after Close the service selected in the
	 * combo.
	 */
	private Long ccmsServicePkId;
	private Label ccmsServiceLabel;
	private ComboViewer ccmsServiceViewer;
	private CcmsServiceIdLabelProvider ccmsServicePkIdLabelProvider;
	private Button selectCcmsServiceButton;
	private Action selectCcmsServiceAction;
	private TableViewer serviceProfilesViewer;
	private CreateServiceProfileAction createServiceProfileAction;
	private EditServiceProfileAction editServiceProfileAction;
	private DeleteServiceProfileAction deleteServiceProfileAction;
	private CopyServiceProfileAction copyServiceProfileAction;
	private PasteServiceProfileAction pasteServiceProfileAction;
	private final Listener modifyListener;
	private final ViewerComparator viewerComparator;
	private final UserInterfaceAdaptor uiAdaptor;
	private final IStructuredContentProvider contentProvider;
	/**
	 * Set once the name column has been narrowed, so later reloads leave its width alone.
	 */
	private boolean performedColumnResizeHack = false;

	public CcmsServiceProfilesViewDialog(Shell parentshell, String title, String message) throws CoreException {
		super(parentshell);

		this.title = title;
		this.message = message;
		this.modifyListener = new ModifyListener();
		// Sorts combo entries by their label text ignoring case, not by numeric id.
		this.viewerComparator = new ViewerComparator(new StringIgnoreCaseComparator());
		this.uiAdaptor = new UserInterfaceAdaptor();
		this.contentProvider = new TOListContentProvider();
		this.selectCcmsServiceAction = new SelectCcmsServiceAction();
		this.createServiceProfileAction = new CreateServiceProfileAction();
		this.editServiceProfileAction = new EditServiceProfileAction();
		this.deleteServiceProfileAction = new DeleteServiceProfileAction();
		this.copyServiceProfileAction = new CopyServiceProfileAction();
		this.pasteServiceProfileAction = new PasteServiceProfileAction();
		this.serviceProfileMap = new HashMap<>();
		this.ccmsServiceMap = new HashMap<>();
		this.ccmsServicePkIdLabelProvider = new CcmsServiceIdLabelProvider(ccmsServiceMap);
		// Must follow creation of the label provider, because loadCcmsServicesMap hands the new
		// map to it; this web service call is what can make the constructor throw CoreException.
		this.loadCcmsServicesMap();
	}

	public void setShowCcmsService(boolean showCcmsService) {
		this.showCcmsService = showCcmsService;
	}

	public void setLockCcmsService(boolean lockCcmsService) {
		this.lockCcmsService = lockCcmsService;
	}

	public Long getCcmsServicePkId() {
		return ccmsServicePkId;
	}

	public void setCcmsServicePkId(Long ccmsServicePkId) {
		this.ccmsServicePkId = ccmsServicePkId;
	}

	/**
	 * Builds a fresh id-keyed map from the full service list and swaps it in for both this dialog
	 * and the combo label provider; with duplicate ids the later service in the list wins.
	 */
	private void loadCcmsServicesMap() throws CoreException {
		final SpikeWSClient wsClient = Activator.getDefault().getClient();
		final List<CcmsServiceTO> ccmsServices = wsClient.getCcmsServiceList();
		final Map<Long, CcmsServiceTO> ccmsServiceMap = new HashMap<>(ccmsServices.size());
		for (final CcmsServiceTO ccmsService : ccmsServices) {
			ccmsServiceMap.put(ccmsService.getId(), ccmsService);
		}
		this.ccmsServiceMap = ccmsServiceMap;
		ccmsServicePkIdLabelProvider.setCcmsServiceMap(ccmsServiceMap);
	}

	/**
	 * Reloads the table for the current combo service while keeping the row selection by id: the
	 * selected ids are read first, resetting the input makes ContentProvider.inputChanged clear
	 * its caches and fetch the first page, and then the same ids are selected again.
	 */
	private void loadServiceProfilesViewer() {

		final List<Long> selectedServiceProfilePkIds = uiAdaptor.getSelectedServiceProfilePkIds();

		serviceProfilesViewer.setInput(null);

		uiAdaptor.setSelectedServiceProfilePkIds(selectedServiceProfilePkIds);

		// shrink the name column once, after the first load
		if (!performedColumnResizeHack) {
			// Example: a 300 pixel name column becomes 270; while the width is 30 or less, e.g.
			// before layout, the flag stays false and the next reload tries again.
			if (serviceProfilesViewer.getTable().getColumn(1).getWidth() > 30) {
				performedColumnResizeHack = true;
				serviceProfilesViewer.getTable().getColumn(1)
					.setWidth(serviceProfilesViewer.getTable().getColumn(1).getWidth() - 30);
			}
		}
	}

	/**
	 * Builds a two column grid with the label and a combo-plus-button row on top and the table
	 * spanning both columns below. Listeners are added only after every widget exists and before
	 * display(), so the service preselected in display() raises the Modify event that loads the
	 * table.
	 */
	@Override
	protected Control createDialogArea(Composite parent) {

		parent.getShell().setActive();

		final Composite composite = new Composite(parent, SWT.NONE);

		GridData gridData = new GridData(GridData.FILL_BOTH);

		composite.setLayoutData(gridData);

		GridLayout layout = new GridLayout();

		layout.numColumns = 2;

		composite.setLayout(layout);

		// CCMS Service ComboViewer

		this.ccmsServiceLabel = new Label(composite, SWT.NONE);

		gridData = new GridData();

		UIPreferencesUtil.apply(ccmsServiceLabel, gridData, UIPreferencesUtil.DIALOG_LABEL_PREFERENCE);

		this.ccmsServiceLabel.setText(net.fenvinex.spikeclient.core.Messages.getString("net.fenvinex.spikeclient.core.serviceProfiles.viewDialog.label.ccmsService"));

		final Composite ccmsServiceComposite = new Composite(composite, SWT.NONE);

		gridData = new GridData();
		gridData.horizontalAlignment = GridData.FILL;
		gridData.horizontalSpan = 1;

		GridLayout gridLayout = new GridLayout();
		gridLayout.numColumns = 2;
		gridLayout.horizontalSpacing = 0;
		gridLayout.verticalSpacing = 0;
		gridLayout.marginWidth = 0;
		gridLayout.marginHeight = 0;

		ccmsServiceComposite.setLayoutData(gridData);
		ccmsServiceComposite.setLayout(gridLayout);

		// Read-only, so a service can only be chosen from the listed ids; entries are Long ids
		// shown through the id label provider.
		this.ccmsServiceViewer = new ComboViewer(ccmsServiceComposite, SWT.READ_ONLY|SWT.BORDER);

		gridData = new GridData();

		UIPreferencesUtil.apply(ccmsServiceViewer.getCombo(), gridData, UIPreferencesUtil.DIALOG_VALUE_PREFERENCE);

		this.ccmsServiceViewer.setContentProvider(contentProvider);
		this.ccmsServiceViewer.setLabelProvider(ccmsServicePkIdLabelProvider);
		this.ccmsServiceViewer.setComparator(viewerComparator);

		// Set after UIPreferencesUtil.apply so this 200 pixel width takes precedence over any
		// width hint the preference put on this GridData.
		gridData.widthHint = 200;

		// CCMS Service button

		this.selectCcmsServiceButton = new Button(ccmsServiceComposite, SWT.PUSH);
		this.selectCcmsServiceButton.setText(selectCcmsServiceAction.getText());

		gridData = new GridData();

		UIPreferencesUtil.apply(this.selectCcmsServiceButton, gridData, UIPreferencesUtil.DIALOG_VALUE_PREFERENCE);

		gridData.horizontalSpan = 1;
		gridData.grabExcessHorizontalSpace = false;
		// Widens the button to 1.8 times its computed width, e.g. a 50 pixel natural width becomes
		// 90.
		gridData.widthHint = Double.valueOf(this.selectCcmsServiceButton.computeSize(gridData.widthHint, gridData.heightHint).x * 1.8).intValue();

		// service profiles viewer

		final Composite viewerComposite = new Composite(composite, SWT.BORDER);

		viewerComposite.setBackground(composite.getBackground());

		gridData = new GridData();
		gridData.grabExcessHorizontalSpace = true;
		gridData.horizontalAlignment = GridData.FILL;
		gridData.grabExcessVerticalSpace = true;
		gridData.verticalAlignment = GridData.FILL;
		// Spans both grid columns so the table sits under the label and the combo row.
		gridData.horizontalSpan = layout.numColumns;
		gridData.horizontalIndent = 10;
		gridData.heightHint = 200;

		viewerComposite.setLayoutData(gridData);

		final TableColumnLayout tableColumnLayout = new TableColumnLayout();

		viewerComposite.setLayout(tableColumnLayout);

		// VIRTUAL together with the lazy ContentProvider means rows are only filled when the table
		// asks for them through updateElement.
		this.serviceProfilesViewer = new TableViewer(viewerComposite, SWT.FULL_SELECTION|SWT.MULTI|SWT.VIRTUAL);

		this.serviceProfilesViewer.getTable().setHeaderVisible(true);

		TableViewerColumn column = new TableViewerColumn(this.serviceProfilesViewer, SWT.NONE);

		column.setLabelProvider(new EffectiveFromLabelProvider());

		column.getColumn().setMoveable(true);

		column.getColumn().setText(Messages.getString("net.fenvinex.spikeclient.core.serviceProfiles.viewDialog.tableColumn.effectiveFrom"));

		// Weights 20 and 60 give the name column three times the width of the date column, with
		// minimum widths of 30 and 50 pixels.
		tableColumnLayout.setColumnData(column.getColumn(), new ColumnWeightData(20, 30));

		column = new TableViewerColumn(this.serviceProfilesViewer, SWT.NONE);

		column.setLabelProvider(new ServiceProfileNameLabelProvider());

		column.getColumn().setMoveable(true);

		column.getColumn().setText(Messages.getString("net.fenvinex.spikeclient.core.serviceProfiles.viewDialog.tableColumn.name"));

		tableColumnLayout.setColumnData(column.getColumn(), new ColumnWeightData(60, 50));

		final ContentProvider provider = new ContentProvider(this.serviceProfilesViewer);

		// From here on serviceProfileMap is the provider's LRU cache, so fetchData's writes and
		// the label providers' reads go to the same map.
		this.serviceProfileMap = provider.getCachedServiceProfileMap();

		this.serviceProfilesViewer.setContentProvider(provider);
		this.serviceProfilesViewer.addDoubleClickListener(new ServiceProfileDoubleClickListener());

		// context menu

		final MenuManager popUpMenuManager = new MenuManager();

		// The menu is emptied on every show and refilled by fillServiceProfilesViewerContextMenu,
		// so action enablement reflects the selection at the moment the menu opens.
		popUpMenuManager.setRemoveAllWhenShown(true);

		popUpMenuManager.addMenuListener(new IMenuListener2() {

			@Override
			public void menuAboutToHide(IMenuManager manager) {}

			@Override
			public void menuAboutToShow(IMenuManager menuManager) {
				fillServiceProfilesViewerContextMenu(menuManager);
			}
		});

		final Menu popUpMenu = popUpMenuManager.createContextMenu(this.serviceProfilesViewer.getTable());

		this.serviceProfilesViewer.getTable().setMenu(popUpMenu);

		ccmsServiceViewer.getCombo().addListener(SWT.Modify, modifyListener);

		this.selectCcmsServiceButton.addListener(SWT.Selection, modifyListener);

		this.serviceProfilesViewer.getTable().addListener(SWT.Selection, modifyListener);

		this.display();

		return composite;
	}

	@Override
	public boolean close() {
		// Listeners are removed while the widgets still exist; super.close() then disposes them.
		this.ccmsServiceViewer.getCombo().removeListener(SWT.Modify, modifyListener);
		this.selectCcmsServiceButton.removeListener(SWT.Selection, modifyListener);
		this.serviceProfilesViewer.getTable().removeListener(SWT.Selection, modifyListener);
		return super.close();
	}

	@Override
	public void create() {
		super.create();
		// Title and message are set after super.create() because the title area exists only once
		// the contents are created.
		this.setTitle(this.title);
		this.setMessage(this.message);
	}

	@Override
	protected Point getInitialSize() {

		// Preferred content size plus a 25 by 40 pixel margin, with width at least 600; e.g. 520
		// by 300 gives 600 by 340, and 700 by 300 gives 725 by 340.
		Point point = this.getContents().computeSize(SWT.DEFAULT, SWT.DEFAULT);

		point.x += 25 ;
		point.y += 40 ;

		if (point.x < 600) {
			point.x = 600;
		}

		return point;
	}

	@Override
	protected void createButtonsForButtonBar(Composite parent) {
		// Close is the only button and the default one.
		this.createButton(
			parent,
			IDialogConstants.CLOSE_ID,
			IDialogConstants.CLOSE_LABEL,
			true);
	}

	@Override
	protected void buttonPressed(int buttonId) {

		super.buttonPressed(buttonId);

		// The base handler acts only on OK and Cancel ids, so Close is routed to okPressed here,
		// giving the dialog an OK return code.
		if (buttonId == IDialogConstants.CLOSE_ID) {
			this.okPressed();
		}
	}

	@Override
	protected void okPressed() {

		// Read before super.okPressed() disposes the combo, so getCcmsServicePkId still answers
		// after the dialog has closed.
		this.ccmsServicePkId = uiAdaptor.getCcmsServicePkId();

		super.okPressed();
	}

	/**
	 * Applies the lock and visibility flags, fills the combo with every service id and selects the
	 * preset service, which fires Modify and loads the table when it changes the selection; the
	 * direct reload afterwards covers a null or unchanged preset.
	 */
	private void display() {

		uiAdaptor.lockCcmsService(this.lockCcmsService);
		uiAdaptor.showCcmsService(this.showCcmsService);

		this.ccmsServiceViewer.setInput(this.ccmsServiceMap.keySet());
		uiAdaptor.setCcmsServicePkId(this.ccmsServicePkId);
		this.loadServiceProfilesViewer();
	}

	private void fillServiceProfilesViewerContextMenu(IMenuManager menuManager) {

		final List<Long> selectedServiceProfilePkIds = uiAdaptor.getSelectedServiceProfilePkIds();
		final boolean isSelected = selectedServiceProfilePkIds.size() > 0;
		final boolean multipleSelected = selectedServiceProfilePkIds.size() > 1;

		// Edit, delete and copy need exactly one selected row and are disabled for two or more.
		// Edit gets the first selected id now, while delete and copy read the selection when they
		// run.
		editServiceProfileAction.setEnabled(isSelected && !multipleSelected);
		editServiceProfileAction.setServiceProfilePkId(isSelected ? selectedServiceProfilePkIds.get(0) : null);
		deleteServiceProfileAction.setEnabled(isSelected && ! multipleSelected);
		copyServiceProfileAction.setEnabled(isSelected && !multipleSelected);
		// Paste works on the copied id, not on the selection, and stays disabled until something
		// has been copied.
		pasteServiceProfileAction.setEnabled(this.copiedServiceProfilePkId != null);
		pasteServiceProfileAction.setServiceProfilePkId(this.copiedServiceProfilePkId);

		menuManager.add(createServiceProfileAction);
		menuManager.add(editServiceProfileAction);
		menuManager.add(deleteServiceProfileAction);
		menuManager.add(new Separator());
		menuManager.add(copyServiceProfileAction);
		menuManager.add(pasteServiceProfileAction);
	}

	/**
	 * Edits the first selected profile; with an empty selection the edit action is given a null
	 * id.
	 */
	class ServiceProfileDoubleClickListener implements IDoubleClickListener {

		@Override
		public void doubleClick(DoubleClickEvent event) {

			editServiceProfileAction.setServiceProfilePkId(uiAdaptor.getSelectedServiceProfilePkId());
			editServiceProfileAction.run();
		}
	}

	private class ServiceProfileNameLabelProvider extends ColumnLabelProvider {

		public ServiceProfileNameLabelProvider() {}

		@Override
		public Font getFont(final Object element) {

			return JFaceResources.getFontRegistry().get(JFaceResources.DEFAULT_FONT);
		}

		@Override
		public String getText(final Object element) {

			String returnString = "";

			if (element instanceof Long) {

				final Long serviceProfilePkId = (Long) element;
				// Empty text when the id is not in the cache, e.g. after LRU eviction, or when the
				// profile has no name.
				final CcmsServiceProfileTO serviceProfile = serviceProfileMap.get(serviceProfilePkId);

				if (serviceProfile != null) {

					final String name = serviceProfile.getName();

					if (name != null) {

						returnString = name;
					}
				}
			}

			return returnString;
		}
	}

	private class EffectiveFromLabelProvider extends ColumnLabelProvider {

		public EffectiveFromLabelProvider() {}

		@Override
		public Font getFont(final Object element) {

			return JFaceResources.getFontRegistry().get(JFaceResources.DEFAULT_FONT);
		}

		@Override
		public String getText(final Object element) {

			String returnString = "";

			if (element instanceof Long) {

				final Long serviceProfilePkId = (Long) element;
				final CcmsServiceProfileTO serviceProfile = serviceProfileMap.get(serviceProfilePkId);
				final XMLGregorianCalendar serviceProfileDate = serviceProfile == null ? null : serviceProfile.getFrom();

				// Formats the from date as a medium-style date in the time zone carried by the XML
				// calendar itself; a missing profile or date gives empty text.
				returnString = serviceProfileDate == null ?
					""
					:
					DateFormatFactory.getDateInstance(DateFormat.MEDIUM, serviceProfileDate.toGregorianCalendar().getTimeZone()).format(serviceProfileDate.toGregorianCalendar().getTime());
			}

			return returnString;
		}
	}

	class SelectCcmsServiceAction extends Action {

		public SelectCcmsServiceAction() {
			super(Messages.getString("net.fenvinex.spikeclient.core.serviceProfiles.viewDialog.action.selectCcmsService"));
		}

		@Override
		public void run() {

			// Opens the service picker preselected with the combo's current service; on OK the
			// choice is written back through the adaptor, whose Modify event reloads the table.
			// Choosing nothing clears the combo selection, and cancelling leaves it unchanged.
			Long ccmsServicePkId = uiAdaptor.getCcmsServicePkId();
			CcmsServiceTO selectedCcmsService = ccmsServicePkId == null ? null : ccmsServiceMap.get(ccmsServicePkId);
			SelectCcmsServiceDialog dialog = new SelectCcmsServiceDialog(
				Display.getDefault().getActiveShell(),
				Messages.getString("net.fenvinex.spikeclient.core.serviceProfiles.viewDialog.action.selectCcmsService.dialog.title"),
				Messages.getString("net.fenvinex.spikeclient.core.serviceProfiles.viewDialog.action.selectCcmsService.dialog.description"),
				null
			);

			dialog.getCcmsServices().addAll(ccmsServiceMap.values());
			dialog.setSelectedCcmsService(selectedCcmsService);
			dialog.setBlockOnOpen(true);

			if (dialog.open() == Window.OK) {

				selectedCcmsService = dialog.getSelectedCcmsService();

				ccmsServicePkId = selectedCcmsService == null ? null : selectedCcmsService.getId();

				uiAdaptor.setCcmsServicePkId(ccmsServicePkId);
			}
		}

	}

	/**
	 * Creates a profile through CcmsServiceProfileEditWizard: preRepeatableRun prepares the object
	 * to edit, repeatableRun shows the wizard and saves on OK, setting the status to OK or CANCEL,
	 * and postRepeatableRun reloads the table only on OK. Edit and paste reuse this flow and
	 * override only preRepeatableRun.
	 */
	class CreateServiceProfileAction extends RepeatableAction {

		CcmsServiceProfileTO serviceProfile;
		boolean lockAddressCountry = false;

		public CreateServiceProfileAction(String name) {
			super(name);
		}

		public CreateServiceProfileAction() {
			super(Messages.getString("net.fenvinex.spikeclient.core.serviceProfiles.viewDialog.action.createServiceProfile"));
			this.setErrorMessage(Messages.getString("net.fenvinex.spikeclient.core.serviceProfiles.viewDialog.action.createServiceProfile.error"));
		}

		@Override
		protected void preRepeatableRun(IStatus status) {

			Long ccmsServicePkId = uiAdaptor.getCcmsServicePkId();
			// New profiles default to the selected service and an effective-from time of one day
			// after now.
			Calendar tommorrow = Calendar.getInstance();
			tommorrow.add(Calendar.DAY_OF_MONTH, 1);

			this.serviceProfile = new CcmsServiceProfileTO();
			this.serviceProfile.setServicePkId(ccmsServicePkId);
			this.serviceProfile.setFrom(CommonUtil.toXmlCalendar(tommorrow));
		}

		@Override
		protected void repeatableRun(IStatus status) throws Exception {

			this.showDialogOnError(true);

			// A null profile, e.g. when the edit fetch failed, or a cancelled incoming status ends
			// the run without a wizard.
			if (this.serviceProfile == null || status.getSeverity() == IStatus.CANCEL) {
				return;
			}

			String dialogErrorMessage = null;

			// With an error status the wizard opens showing the action's error message followed by
			// ", " and the exception text; with no exception only the message is shown.
			if (status.getSeverity() == IStatus.ERROR) {

				String errorMessage = this.getErrorMessage() ;
				String reason = status.getException() == null ?
					""
					:
					", " + status.getException().getMessage();

				dialogErrorMessage = errorMessage + reason;
			}

			CcmsServiceProfileEditWizard wizard = new CcmsServiceProfileEditWizard();

			wizard.setErrorMessage(dialogErrorMessage);
			wizard.setServiceProfile(this.serviceProfile);
			// The service is locked in the wizard whenever the profile already has one.
			wizard.setLockCcmsService(this.serviceProfile.getServicePkId() != null);
			wizard.setLockAddressCountry(this.lockAddressCountry);

			WizardDialog wizardDialog = new WizardDialog(Display.getCurrent().getActiveShell(), wizard);

			wizardDialog.create();

			if (wizardDialog.open() == Window.OK) {

				showDialogOnError(false);
				// Saves the profile returned by the wizard with a single set request; a
				// CoreException from that call leaves this method before the status is set to OK.
				this.serviceProfile = wizard.getServiceProfile();

				final SpikeWSClient wsClient = Activator.getDefault().getClient();
				CcmsServiceProfileSetRequestTO wsRequest = new CcmsServiceProfileSetRequestTO();

				wsRequest.setServiceProfile(this.serviceProfile);
	
				wsClient.setCcmsServiceProfile(wsRequest);

				this.getStatusAdapter().setStatus(Status.OK_STATUS);

				return;
			}

			// Closing the wizard any way other than OK marks the run cancelled, so
			// postRepeatableRun does not reload.
			this.getStatusAdapter().setStatus(Status.CANCEL_STATUS);
		}

		public boolean isLockAddressCountry() {
			return lockAddressCountry;
		}
		
		public void setLockAddressCountry(boolean lockAddressCountry) {
			this.lockAddressCountry = lockAddressCountry;
		}

		@Override
		protected void postRepeatableRun(IStatus status) {

			// Only an OK status reloads, and the reload keeps the current row selection by id.
			if (status != null) {

				if (status.getSeverity() == IStatus.OK) {

					loadServiceProfilesViewer();
				}
			}
		}
	}

	/**
	 * Edits an existing profile: the id set before running is fetched in full from the web
	 * service, then goes through the inherited wizard and save.
	 */
	class EditServiceProfileAction extends CreateServiceProfileAction {

		Long serviceProfilePkId = null;

		public EditServiceProfileAction(String name) {
			super(name);
		}

		public EditServiceProfileAction() {
			super(Messages.getString("net.fenvinex.spikeclient.core.serviceProfiles.viewDialog.action.editServiceProfile"));
			this.setErrorMessage(Messages.getString("net.fenvinex.spikeclient.core.serviceProfiles.viewDialog.action.editServiceProfile.error"));
		}

		@Override
		protected void preRepeatableRun(IStatus status) {

			CcmsServiceProfilePlusTO serviceProfilePlus = null;

			try {

				final SpikeWSClient wsClient = Activator.getDefault().getClient();

				// On CoreException the failure is reported and serviceProfile becomes null, as it
				// does when no wrapper comes back, which makes repeatableRun return without a
				// wizard.
				serviceProfilePlus = wsClient.getCcmsServiceProfile(serviceProfilePkId);

			} catch (CoreException ce) {

				StatusUtil.handleException(ce.getMessage(), ce);
			}

			this.serviceProfile = serviceProfilePlus == null ? null : serviceProfilePlus.getServiceProfile();
		}

		public Long getServiceProfilePkId() {
			return serviceProfilePkId;
		}

		public void setServiceProfilePkId(Long serviceProfilePkId) {
			this.serviceProfilePkId = serviceProfilePkId;
		}
	}

	/**
	 * Deletes the first selected profile after confirmation and reloads the table; a CoreException
	 * is reported with the delete error message and the table keeps its rows.
	 */
	class DeleteServiceProfileAction extends Action {

		public DeleteServiceProfileAction() {
			super(Messages.getString("net.fenvinex.spikeclient.core.serviceProfiles.viewDialog.action.deleteServiceProfile"));
		}

		@Override
		public void run() {

			final Long serviceProfilePkId = uiAdaptor.getSelectedServiceProfilePkId();

			if (serviceProfilePkId != null) {

				final boolean confirmed = MessageDialog.openConfirm(
					Display.getCurrent().getActiveShell(),
					Messages.getString("net.fenvinex.spikeclient.core.serviceProfiles.viewDialog.action.deleteServiceProfile.confirm.title"),
					Messages.getString("net.fenvinex.spikeclient.core.serviceProfiles.viewDialog.action.deleteServiceProfile.confirm.message")
				);

				if (confirmed) {

					try {

						final SpikeWSClient wsClient = Activator.getDefault().getClient();

						wsClient.deleteCcmsServiceProfile(serviceProfilePkId);

						loadServiceProfilesViewer();

					} catch (CoreException ce) {

						StatusUtil.handleException(Messages.getString("net.fenvinex.spikeclient.core.serviceProfiles.viewDialog.action.deleteServiceProfile.error"), ce);
					}
				}
			}
		}
	}

	class CopyServiceProfileAction extends Action {

		public CopyServiceProfileAction() {
			super(Messages.getString("net.fenvinex.spikeclient.core.copy"));
		}

		@Override
		public void run() {
			// Stores only the id; the profile is fetched again from the web service when Paste
			// runs.
			copiedServiceProfilePkId = uiAdaptor.getSelectedServiceProfilePkId();
		}
	}

	/**
	 * Loads the copied profile exactly as edit does, then turns it into a new one before the
	 * wizard opens.
	 */
	class PasteServiceProfileAction extends EditServiceProfileAction {

		public PasteServiceProfileAction() {
			super(Messages.getString("net.fenvinex.spikeclient.core.paste"));
			this.setErrorMessage(Messages.getString("net.fenvinex.spikeclient.core.serviceProfiles.viewDialog.action.createServiceProfile.error"));
		}

		@Override
		protected void preRepeatableRun(IStatus status) {
			super.preRepeatableRun(status);

			if (serviceProfile != null) {
				// Clearing the id means the saved copy does not carry the source profile's id; the
				// date goes back to one day after now, as for a new profile.
				serviceProfile.setId(null);
				// reset effective from
				Calendar tommorrow = Calendar.getInstance();
				tommorrow.add(Calendar.DAY_OF_MONTH, 1);
				serviceProfile.setFrom(CommonUtil.toXmlCalendar(tommorrow));
			}
		}
	}

	/**
	 * Rows are profile ids; pages of PAGING_SIZE are fetched starting at the requested index, and
	 * estimatedTableItems grows one row past each full page so the table asks for the next one.
	 */
	class ContentProvider implements ILazyContentProvider {

		private static final int PAGING_SIZE = 40;
		private final TableViewer viewer;
		/**
		 * Row index to profile id; only emptied by clearCache, while the profile objects
		 * themselves may be evicted from the LRU cache.
		 */
		private final Map<Integer, Long> viewerIndexServiceProfileIdMap;
		private final Map<Long, CcmsServiceProfileTO> cachedServiceProfileMap;
		private int estimatedTableItems;

		public ContentProvider(TableViewer viewer) {
			this.viewer = viewer;
			this.viewerIndexServiceProfileIdMap = new HashMap<>();
			// Access-ordered cache holding at most 399 profiles, since maxCapacity is 400 and the
			// eldest entry is dropped as soon as size reaches 400.
			this.cachedServiceProfileMap = new LRUMap<>(PAGING_SIZE, (float) 0.1, PAGING_SIZE * 10);
			this.estimatedTableItems = 0;
		}

		@Override
		public void updateElement(int index) {

			Long serviceProfilePkId = viewerIndexServiceProfileIdMap.get(index);
			CcmsServiceProfileTO serviceProfile = serviceProfilePkId == null ? null : cachedServiceProfileMap.get(serviceProfilePkId);

			// A row whose id is unknown or whose profile was evicted triggers a fetch of a full
			// page starting at that row, e.g. row 57 loads rows 57 to 96.
			if (serviceProfilePkId == null || serviceProfile == null) {

				fetchData(index);

				serviceProfilePkId = viewerIndexServiceProfileIdMap.get(index);
				serviceProfile = serviceProfilePkId == null ? null : cachedServiceProfileMap.get(serviceProfilePkId);
			}

			if (serviceProfilePkId != null) {
				viewer.replace(serviceProfilePkId, index);
			}

			// The count is set again after each update because the fetch may have changed the
			// estimate.
			viewer.setItemCount(estimatedTableItems);
		}

		public Map<Long, CcmsServiceProfileTO> getCachedServiceProfileMap() {
			return cachedServiceProfileMap;
		}

		public int getEstimatedTableItems() {
			return this.estimatedTableItems;
		}

		@Override
		public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {

			// Any input change, including the null input from loadServiceProfilesViewer, clears
			// everything and loads the first page to set the initial row count.
			this.clearCache();

			this.fetchData(0);

			this.viewer.setItemCount(estimatedTableItems);
		}

		@Override
		public void dispose() {}

		private void clearCache() {

			this.viewerIndexServiceProfileIdMap.clear();
			this.cachedServiceProfileMap.clear();
			this.estimatedTableItems = 0;
		}

		private void fetchData(int index) {

			try {

				final Long ccmsServicePkId = uiAdaptor.getCcmsServicePkId();

				// With no service selected nothing is fetched and the estimate stays as it was,
				// zero after a clear.
				if (ccmsServicePkId != null) {

					final SpikeWSClient wsClient = Activator.getDefault().getClient();
					final List<CcmsServiceProfileTO> serviceProfiles = wsClient.getCcmsServiceProfiles(ccmsServicePkId, index, PAGING_SIZE, true);

					Iterator<CcmsServiceProfileTO> serviceProfileIterator = serviceProfiles.iterator();
					int count = 0;

					while (serviceProfileIterator.hasNext()) {

						final CcmsServiceProfileTO currentServiceProfile = serviceProfileIterator.next();
						final Long currentServiceProfileId = currentServiceProfile.getId();

						viewerIndexServiceProfileIdMap.put(index + count, currentServiceProfileId);
						// Written to serviceProfileMap, which is this provider's own cache once
						// createDialogArea has run.
						serviceProfileMap.put(currentServiceProfileId, currentServiceProfile);

						count++;
					}

					// Traced for a service with 55 profiles: page 0 returns 40 rows, so the
					// estimate becomes 41; the table then asks for row 40, whose page returns 15
					// rows, a short page, so the estimate becomes exactly 55. Had that page been
					// empty, the estimate would drop to 40.
					final int numDebtorLedgers = serviceProfiles.size();
					final int highestIndex = index + numDebtorLedgers;

					if (numDebtorLedgers == 0) {

						if (this.estimatedTableItems > index) {
	
							// With an empty page, the estimate is lowered only when it was above
							// index.
							this.estimatedTableItems = index;
						}

						return;

					} else if (numDebtorLedgers < PAGING_SIZE) {

						this.estimatedTableItems = highestIndex;

						return;

					} else if (this.estimatedTableItems < highestIndex) {
	
						// A full page reaching past the estimate adds one extra row, so showing it
						// calls updateElement and fetches the next page; a full page inside the
						// current estimate leaves it unchanged.
						this.estimatedTableItems = highestIndex + 1;

						return;
					}
				}

			} catch (CoreException ce) {

				// Fetch failures are reported and leave the maps and the estimate as they were.
				StatusUtil.handleException(ce.getMessage(), ce);
			}
		}
	}

	/**
	 * Reads and writes widget state in terms of ids so actions and listeners work with ids rather
	 * than widget items; its setters notify the same events a user change would.
	 */
	class UserInterfaceAdaptor {

		/**
		 * Null-safe inequality: null and null are equal, null and 5 differ, 5 and 5 are equal
		 * through equals.
		 */
		private boolean isDifferent(Object oldValue, Object newValue) {
			final boolean changed =
				(oldValue == null && newValue != null)
				||
				(newValue == null && oldValue != null)
				||
				(oldValue != null && newValue != null && !oldValue.equals(newValue));
			return changed;
		}

		public void lockCcmsService(boolean locked) {
			ccmsServiceViewer.getCombo().setEnabled(!locked);
			selectCcmsServiceButton.setEnabled(!locked);
		}

		/**
		 * Hides the service row and marks the label, combo, button and their composite as excluded
		 * so the grid gives them no space. Before the window's contents exist getContents() is
		 * null and the resize is skipped, as it is when called from createDialogArea.
		 */
		public void showCcmsService(boolean show) {
			ccmsServiceLabel.setVisible(show);
			ccmsServiceViewer.getControl().setVisible(show);
			selectCcmsServiceButton.setVisible(show);
			((GridData) ccmsServiceLabel.getLayoutData()).exclude = !show;
			((GridData) ccmsServiceViewer.getControl().getLayoutData()).exclude = !show;
			((GridData) selectCcmsServiceButton.getLayoutData()).exclude = !show;
			((GridData) selectCcmsServiceButton.getParent().getLayoutData()).exclude = !show;
			if (getContents() != null) {
				Point point = getInitialSize();
				getShell().setSize(point);
				getShell().layout(false);
			}
		}

		public Long getCcmsServicePkId() {
			Long returnValue = null;
			Object selection = ((IStructuredSelection) ccmsServiceViewer.getSelection()).getFirstElement();
			// Null when nothing is selected or the first selected element is not a Long.
			returnValue = selection == null || ! (selection instanceof Long)? null : (Long) selection;
			return returnValue;
		}

		public void setCcmsServicePkId(Long newValue) {
			final Long oldValue = getCcmsServicePkId();

			// Does nothing when the id is unchanged, so there is no reload. Otherwise the combo is
			// selected with reveal, or cleared for null, and a Modify event is sent by hand so
			// ModifyListener reacts as to a user change.
			if (isDifferent(oldValue, newValue)) {
				ccmsServiceViewer.setSelection(newValue == null ?
					null :
					new StructuredSelection(newValue),
					true
				);
				final Event event = new Event();
				event.widget = ccmsServiceViewer.getCombo();
				ccmsServiceViewer.getCombo().notifyListeners(SWT.Modify, event);
			}
		}

		public void setSelectedServiceProfilePkIds(Collection<Long> ids) {

			// Null clears the selection; either way the table's Selection listeners are notified
			// afterwards.
			if (ids == null) {

				serviceProfilesViewer.setSelection(new StructuredSelection());

			} else {

				serviceProfilesViewer.setSelection(new StructuredSelection(ids.toArray()));
			}

			final Event event = new Event();
			event.widget = serviceProfilesViewer.getTable();
			serviceProfilesViewer.getTable().notifyListeners(SWT.Selection, event);
		}

		public Long getSelectedServiceProfilePkId() {

			Long returnValue = null;
			final Object selectedObject = ((IStructuredSelection) serviceProfilesViewer.getSelection()).getFirstElement();

			if (selectedObject instanceof Long) {

				returnValue = (Long) selectedObject;
			}

			return returnValue;
		}

		public List<Long> getSelectedServiceProfilePkIds() {

			// Every selected element, cast to Long without a check; empty when nothing is
			// selected.
			List<Long> returnValue = ((IStructuredSelection) serviceProfilesViewer.getSelection()).toList();

			return returnValue;
		}
	}

	/**
	 * Dispatches on the source widget: the select button opens the service picker, and a combo
	 * change forgets the copied profile and reloads the table when a service is selected.
	 */
	class ModifyListener implements Listener {

		@Override
		public void handleEvent(Event event) {

			if (event != null && (event.widget).equals(CcmsServiceProfilesViewDialog.this.selectCcmsServiceButton)) {
				selectCcmsServiceAction.run();
			}

			if (event != null && (event.widget).equals(CcmsServiceProfilesViewDialog.this.ccmsServiceViewer.getCombo())) {
				// Paste is therefore disabled after every service change until a profile of the
				// new service is copied.
				copiedServiceProfilePkId = null;
				final Long ccmsServicePkId = uiAdaptor.getCcmsServicePkId();
				if (ccmsServicePkId != null) {
					loadServiceProfilesViewer();
				}
			}
		}

	}

	/**
	 * LinkedHashMap in access order, so get moves an entry to the end and the eldest entry is the
	 * least recently used one.
	 */
	class LRUMap<K,V> extends LinkedHashMap<K,V> {

		private static final long serialVersionUID = 1L;
		private int maxCapacity;

		public LRUMap(int initialCapacity, float loadFactor, int maxCapacity) {
			super(initialCapacity, loadFactor, true);
			this.maxCapacity = maxCapacity;
		}

		@Override
		protected boolean removeEldestEntry(Map.Entry<K,V> eldest) {

			// Checked after each insertion: with maxCapacity 400, inserting the 400th entry
			// removes the least recently used one, so the map never holds more than 399.
			if (size() >= maxCapacity) {
				return true;
			}

			return false;
		}
	}
}
