/*
 * Lets a user edit several CCMS vacancy transfer objects together in one dialog. Settings shared
 * by all of them (service operational, post code, and which age groups, session types and bases
 * are provided) appear once as checkboxes and a text field. Each vacancy gets a table row holding
 * its available places and its per-category availability flags. setVacancies must run before the
 * dialog is created, because it loads the three lookup lists from the web service client and
 * collects the category ids that createDialogArea turns into checkboxes and table columns. Every
 * widget change and cell edit goes through ModifyListener, which refreshes the table and re-runs
 * validate to enable or disable OK.
 */
package net.fenvinex.spikeclient.core.dialogs;

import java.util.Calendar;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import net.fenvinex.common.ui.UIPreferencesUtil;
import net.fenvinex.spike.spikeclient.jaxws.CcmsVacancyAgeGroupTO;
import net.fenvinex.spike.spikeclient.jaxws.CcmsVacancyAgeGroupValueTO;
import net.fenvinex.spike.spikeclient.jaxws.CcmsVacancyBasisTO;
import net.fenvinex.spike.spikeclient.jaxws.CcmsVacancyBasisValueTO;
import net.fenvinex.spike.spikeclient.jaxws.CcmsVacancySessionTypeTO;
import net.fenvinex.spike.spikeclient.jaxws.CcmsVacancySessionTypeValueTO;
import net.fenvinex.spike.spikeclient.jaxws.CcmsVacancyTO;
import net.fenvinex.spikeclient.core.Messages;
import net.fenvinex.spikeclient.webservices.Activator;
import net.fenvinex.spikeclient.webservices.SpikeWSClient;
import net.fenvinex.spikeclient.webservices.providers.TOListContentProvider;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.TitleAreaDialog;
import org.eclipse.jface.viewers.CellEditor;
import org.eclipse.jface.viewers.CheckboxCellEditor;
import org.eclipse.jface.viewers.ColumnLabelProvider;
import org.eclipse.jface.viewers.EditingSupport;
import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.TableViewerColumn;
import org.eclipse.jface.viewers.TextCellEditor;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.Text;

public class CcmsVacanciesEditDialogV2 extends TitleAreaDialog
{
	/**
	 * The vacancies being edited, used both as the table input and as the write target of
	 * okPressed. Cell edits are written into these objects immediately, while the shared settings
	 * are copied into them only in okPressed.
	 */
	private List<CcmsVacancyTO> vacancies;
	
	/**
	 * One checkbox per relevant age-group id, filled in createDialogArea and read or written only
	 * through UserInterfaceAdaptor. An id with no entry here reads as not provided.
	 */
	private Map<Long, Button> ageGroupCareProvidedButtons = new HashMap<>();
	/**
	 * Union of the age-group ids found in the age-group values of any vacancy. It decides which
	 * checkboxes and table columns exist and which category checks validate runs.
	 */
	private Set<Long> relevantAgeGroupIds = new HashSet<>();
	/**
	 * Age-group id to lookup object, replaced as a whole by loadCcmsVacancyAgeGroupMap and used
	 * here only for display names.
	 */
	private Map<Long, CcmsVacancyAgeGroupTO> ageGroupsMap = new HashMap<>();
	/**
	 * Same role as ageGroupCareProvidedButtons, but keyed by basis id.
	 */
	private Map<Long, Button> basisCareProvidedButtons = new HashMap<>();
	/**
	 * Same role as relevantAgeGroupIds, but for basis ids taken from each vacancy's basis values.
	 */
	private Set<Long> relevantBasisIds = new HashSet<>();
	private Map<Long, CcmsVacancyBasisTO> basisMap = new HashMap<>();
	/**
	 * Same role as ageGroupCareProvidedButtons, but keyed by session type id.
	 */
	private Map<Long, Button> sessionTypeCareProvidedButtons = new HashMap<>();
	/**
	 * Same role as relevantAgeGroupIds, but for session type ids.
	 */
	private Set<Long> relevantSessionTypeIds = new HashSet<>();
	private Map<Long, CcmsVacancySessionTypeTO> sessionTypesMap = new HashMap<>();
	/**
	 * The three texts are kept until create(), because the title area they go into exists only
	 * after super.create() has run.
	 */
	private String title;
	private String message;
	private String errorMessage;
	
	private Text postCodeField;
	private Button serviceOperationalInput;
	
	/**
	 * Stays null until createButtonsForButtonBar runs, which happens after createDialogArea;
	 * ModifyListener checks for null for this reason.
	 */
	private Button okButton;
	private ModifyListener modifyListener;
	private UserInterfaceAdaptor userInterfaceAdaptor;
	private TableViewer viewer;
	private IStructuredContentProvider contentProvider;
	
	/**
	 * The listener, content provider and adaptor are built here, before any widget exists, so
	 * createDialogArea can wire them in without null checks.
	 */
	public CcmsVacanciesEditDialogV2(Shell parentshell, String title,
			String message, String errorMessage)
	{
		super(parentshell);
		this.title = title;
		this.message = message;
		this.errorMessage = errorMessage; 
		this.modifyListener = new ModifyListener();
		this.contentProvider = new TOListContentProvider();
		this.userInterfaceAdaptor = new UserInterfaceAdaptor();
	}

	public List<CcmsVacancyTO> getVacancies()
	{
		return vacancies;
	}

	/**
	 * The three lookup maps load first, and the id sets are filled only after all three loads
	 * succeed. A CoreException from a load propagates to the caller.
	 */
	public void setVacancies(List<CcmsVacancyTO> vacancies)
			throws CoreException
	{
		this.vacancies = vacancies;
		this.loadCcmsVacancyAgeGroupMap();
		this.loadCcmsVacancyBasisMap();
		this.loadCcmsVacancySessionTypeMap();
		// Example: if vacancy A carries age groups {1, 2} and vacancy B carries {2, 3},
		// relevantAgeGroupIds becomes {1, 2, 3}. Each id then gets one checkbox and one column,
		// even though only some vacancies hold a value for it.
		for(CcmsVacancyTO vacancy : vacancies)
		{
			for(CcmsVacancyAgeGroupValueTO vacancyAgeGroupValue : vacancy.getAgeGroupValues())
			{
				this.relevantAgeGroupIds.add(vacancyAgeGroupValue.getAgeGroupId());
			}
			for(CcmsVacancyBasisValueTO vacancyBasisValue : vacancy.getBasisValues())
			{
				this.relevantBasisIds.add(vacancyBasisValue.getBasisId());
			}
			for(CcmsVacancySessionTypeValueTO vacancySessionTypeValue : vacancy.getSessionTypeValues())
			{
				this.relevantSessionTypeIds.add(vacancySessionTypeValue.getSessionTypeId());
			}
		}
	}
	
	/**
	 * Builds a fresh map from the client's age-group list and assigns it to the field only after
	 * the loop finishes, so a call that throws leaves the previous map in place. If an id appears
	 * twice, the later object in list order wins.
	 */
	private void loadCcmsVacancyAgeGroupMap() 
			throws CoreException
	{
		SpikeWSClient wsClient = Activator.getDefault().getClient();
		Map<Long, CcmsVacancyAgeGroupTO> ageGroupsMap = new HashMap<>();
		for(CcmsVacancyAgeGroupTO ageGroup : wsClient.getCcmsVacancyAgeGroupList())
		{
			ageGroupsMap.put(ageGroup.getId(), ageGroup);
		}
		this.ageGroupsMap = ageGroupsMap;
	}

	/**
	 * Same pattern as loadCcmsVacancyAgeGroupMap, applied to the basis list.
	 */
	private void loadCcmsVacancyBasisMap() 
	  throws CoreException
  {
	  SpikeWSClient wsClient = Activator.getDefault().getClient();
	  Map<Long, CcmsVacancyBasisTO> basisMap = new HashMap<>();
	  for(CcmsVacancyBasisTO basis : wsClient.getCcmsVacancyBasisList())
	  {
	  	basisMap.put(basis.getId(), basis);
	  }
	  this.basisMap = basisMap;
  }

	/**
	 * Same pattern as loadCcmsVacancyAgeGroupMap, applied to the session type list.
	 */
	private void loadCcmsVacancySessionTypeMap() 
	  throws CoreException
  {
	  SpikeWSClient wsClient = Activator.getDefault().getClient();
	  Map<Long, CcmsVacancySessionTypeTO> sessionTypesMap = new HashMap<>();
	  for(CcmsVacancySessionTypeTO sessionType : wsClient.getCcmsVacancySessionTypeList())
	  {
	  	sessionTypesMap.put(sessionType.getId(), sessionType);
	  }
	  this.sessionTypesMap = sessionTypesMap;
  }

	/**
	 * super.create() builds the contents, and createButtonsForButtonBar may call setErrorMessage
	 * from validate during that step. A non-empty errorMessage then replaces that text until the
	 * next validation run.
	 */
	@Override
	public void create() 
	{
		super.create();
		this.setTitle(this.title);
		this.setMessage(this.message);
			
		if(this.errorMessage != null && this.errorMessage.length() > 0)
		{
			this.setErrorMessage(this.errorMessage);
		}
	}
	
	
	/**
	 * Lays out a five-column grid. For each category, a label sits in the first column and that
	 * category's checkboxes fill the other four. The availability section and the vacancy table
	 * follow. The widgets are filled by display() before any listener is attached, so setting the
	 * post code text does not fire a Modify event. The explicit handleEvent(null) at the end does
	 * the first refresh.
	 */
	@Override
	protected Control createDialogArea(Composite parent) 
	{
		parent.getShell().setActive();
		Composite composite = new Composite(parent, SWT.NONE);
		composite.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));
		GridLayout layout = new GridLayout();
		layout.numColumns = 5;
		composite.setLayout(layout);
		GridData gridData;
		Label label;
		
		// The vacancy heading appears only when at least one category has relevant ids.
		if(this.relevantAgeGroupIds.size() > 0 || this.relevantSessionTypeIds.size() > 0 || this.relevantBasisIds.size() > 0)
		{
			label = new Label(composite, SWT.NONE);
			UIPreferencesUtil.apply(label, new GridData(), UIPreferencesUtil.DIALOG_SUBSECTION_PREFERENCE);
			label.setText(Messages.getString("net.fenvinex.spikeclient.core.ccmsVacancy.editDialog.label.vacancyHeading")); 
		}
		
		int requiredRows;
		int availableCells;
		
		if(!this.relevantAgeGroupIds.isEmpty())
		{
			// requiredRows is the number of ids divided by the four checkbox columns, rounded up,
			// and availableCells is the number of cells those rows offer. Example: 6 ids give 6 /
			// 4 = 1, plus 1 for the remainder of 2, so 2 rows and 8 cells.
			requiredRows = (this.relevantAgeGroupIds.size() / (layout.numColumns - 1)) + ((this.relevantAgeGroupIds.size() % (layout.numColumns - 1)) > 0 ? 1 : 0);
			availableCells = requiredRows * (layout.numColumns - 1);
	
			label = new Label(composite, SWT.NONE);
			gridData = new GridData();
			UIPreferencesUtil.apply(label, gridData, UIPreferencesUtil.DIALOG_LABEL_PREFERENCE);
			// The label spans all checkbox rows, so it occupies the first column of each of them.
			gridData.verticalSpan = requiredRows;
			gridData.verticalAlignment = SWT.TOP;
			
			label.setText(Messages.getString("net.fenvinex.spikeclient.core.ccmsVacancy.editDialog.label.ageGroup")); 
			
			Button careProvidedInput;
			CcmsVacancyAgeGroupTO ageGroup;
			Long ageGroupId;
			
			Iterator<Long> relevantAgeGroupIdIterator = this.relevantAgeGroupIds.iterator();
			
			while(relevantAgeGroupIdIterator.hasNext())
			{
				ageGroupId = relevantAgeGroupIdIterator.next();
				// Every relevant id is expected to be in the lookup map loaded by setVacancies,
				// because its name is read below without a null check.
				ageGroup = this.ageGroupsMap.get(ageGroupId);
				
				careProvidedInput = new Button(composite, SWT.CHECK);
				gridData = new GridData();
				UIPreferencesUtil.apply(careProvidedInput, gridData, UIPreferencesUtil.DIALOG_LABEL_PREFERENCE);
				// Each checkbox except the last takes one cell. The last one takes the leftover
				// cells, which fills its row so the next category label starts in the first
				// column. With 6 ids in 8 cells, the last box spans 8 - 6 + 1 = 3; with 4 ids in 4
				// cells, it spans 1.
				gridData.horizontalSpan = (relevantAgeGroupIdIterator.hasNext() ? 1 : availableCells - this.relevantAgeGroupIds.size() + 1);
				gridData.horizontalAlignment = SWT.FILL;
				careProvidedInput.setText(ageGroup.getName());
				this.ageGroupCareProvidedButtons.put(ageGroupId, careProvidedInput);
			}
		}
		
		// Session types use the same row and span arithmetic as age groups and are placed after
		// them.
		if(!this.relevantSessionTypeIds.isEmpty())
		{
			requiredRows = (this.relevantSessionTypeIds.size() / (layout.numColumns - 1)) + ((this.relevantSessionTypeIds.size() % (layout.numColumns - 1)) > 0 ? 1 : 0);
			availableCells = requiredRows * (layout.numColumns - 1);
	
			label = new Label(composite, SWT.NONE);
			gridData = new GridData();
			UIPreferencesUtil.apply(label, gridData, UIPreferencesUtil.DIALOG_LABEL_PREFERENCE);
			gridData.verticalSpan = requiredRows;
			gridData.verticalAlignment = SWT.TOP;
			
			label.setText(Messages.getString("net.fenvinex.spikeclient.core.ccmsVacancy.editDialog.label.sessionType")); 
			
			Button careProvidedInput;
			CcmsVacancySessionTypeTO sessionType;
			Long sessionTypeId;
			Iterator<Long> relevantSessionTypeIdIterator = this.relevantSessionTypeIds.iterator();
			
			while(relevantSessionTypeIdIterator.hasNext())
			{
				sessionTypeId = relevantSessionTypeIdIterator.next();
				sessionType = this.sessionTypesMap.get(sessionTypeId);
				
				careProvidedInput = new Button(composite, SWT.CHECK);
				gridData = new GridData();
				UIPreferencesUtil.apply(careProvidedInput, gridData, UIPreferencesUtil.DIALOG_LABEL_PREFERENCE);
				gridData.horizontalSpan = (relevantSessionTypeIdIterator.hasNext() ? 1 : availableCells - this.relevantSessionTypeIds.size() + 1);
				gridData.horizontalAlignment = SWT.FILL;
				careProvidedInput.setText(sessionType.getName());
				this.sessionTypeCareProvidedButtons.put(sessionTypeId, careProvidedInput);
			}
		}

		// Bases use the same row and span arithmetic and come last among the categories.
		if(!this.relevantBasisIds.isEmpty())
		{
			requiredRows = (this.relevantBasisIds.size() / (layout.numColumns - 1)) + ((this.relevantBasisIds.size() % (layout.numColumns - 1)) > 0 ? 1 : 0);
			availableCells = requiredRows * (layout.numColumns - 1);
	
			label = new Label(composite, SWT.NONE);
			gridData = new GridData();
			UIPreferencesUtil.apply(label, gridData, UIPreferencesUtil.DIALOG_LABEL_PREFERENCE);
			gridData.verticalSpan = requiredRows;
			gridData.verticalAlignment = SWT.TOP;
			
			label.setText(Messages.getString("net.fenvinex.spikeclient.core.ccmsVacancy.editDialog.label.basis")); 
			
			Button careProvidedInput;
			CcmsVacancyBasisTO basis;
			Long basisId;
			Iterator<Long> relevantBasisIdIterator = this.relevantBasisIds.iterator();
			
			while(relevantBasisIdIterator.hasNext())
			{
				basisId = relevantBasisIdIterator.next();
				basis = this.basisMap.get(basisId);
				
				careProvidedInput = new Button(composite, SWT.CHECK);
				gridData = new GridData();
				UIPreferencesUtil.apply(careProvidedInput, gridData, UIPreferencesUtil.DIALOG_LABEL_PREFERENCE);
				gridData.horizontalSpan = (relevantBasisIdIterator.hasNext() ? 1 : availableCells - this.relevantBasisIds.size() + 1);
				gridData.horizontalAlignment = SWT.FILL;
				careProvidedInput.setText(basis.getName());
				this.basisCareProvidedButtons.put(basisId, careProvidedInput);
			}
		}

		// The availability heading and the controls below it are created whatever the id sets
		// hold.
		label = new Label(composite, SWT.NONE);
		UIPreferencesUtil.apply(label, new GridData(), UIPreferencesUtil.DIALOG_SUBSECTION_PREFERENCE);
		label.setText(Messages.getString("net.fenvinex.spikeclient.core.ccmsVacancy.editDialog.label.availabilityHeading")); 

		this.serviceOperationalInput = new Button(composite, SWT.CHECK);
		gridData = new GridData();
		UIPreferencesUtil.apply(this.serviceOperationalInput, gridData, UIPreferencesUtil.DIALOG_LABEL_PREFERENCE);
		// The operational checkbox spans all five columns, so it sits on a row of its own.
		gridData.horizontalSpan = layout.numColumns;
		gridData.horizontalAlignment = SWT.FILL;
		this.serviceOperationalInput.setText(Messages.getString("net.fenvinex.spikeclient.core.ccmsVacancy.editDialog.label.serviceOperational")); 

		label = new Label(composite, SWT.NONE);
		UIPreferencesUtil.apply(label, new GridData(), UIPreferencesUtil.DIALOG_LABEL_PREFERENCE);
		label.setText(Messages.getString("net.fenvinex.spikeclient.core.ccmsVacancy.editDialog.label.postCode")); 

		this.postCodeField = new Text(composite, SWT.BORDER);
		gridData = new GridData();
		UIPreferencesUtil.apply(this.postCodeField, gridData, UIPreferencesUtil.DIALOG_VALUE_PREFERENCE);
		gridData.horizontalAlignment = SWT.BEGINNING;
		gridData.widthHint = 150;		
		
		// The table spans every column and grabs extra space in both directions, so it takes
		// whatever room the controls above leave.
		this.viewer = new TableViewer(composite, SWT.BORDER | SWT.FULL_SELECTION);
		Table table = viewer.getTable();
		gridData = new GridData();
		gridData.horizontalIndent = 10;
		gridData.horizontalSpan = layout.numColumns;
		gridData.grabExcessHorizontalSpace = true;
		gridData.horizontalAlignment = SWT.FILL;
		gridData.grabExcessVerticalSpace = true;
		gridData.verticalAlignment = SWT.FILL;
		
		table.setLayoutData(gridData);
		TableViewerColumn column;
		
		// The first column shows the weekday of each vacancy. The second shows its place count,
		// which can be edited while the service is operational.
		column = new TableViewerColumn(this.viewer, SWT.NONE);
		column.setLabelProvider(new VacancyDayLabelProvider());
		column.getColumn().setWidth(200);
		column.getColumn().setText(Messages.getString("net.fenvinex.spikeclient.core.ccmsVacancy.editDialog.tableColumn.date")); 
		
		column = new TableViewerColumn(this.viewer, SWT.CENTER);
		column.setLabelProvider(new VacancyAvailablePlacesLabelProvider());
		column.setEditingSupport(new VacancyAvailablePlacesEditingSupport(this.viewer));
		column.getColumn().setWidth(200);
		column.getColumn().setText(Messages.getString("net.fenvinex.spikeclient.core.ccmsVacancy.editDialog.tableColumn.availablePlaces")); 
		
		CcmsVacancyAgeGroupTO ageGroup;
		TableViewerColumn ageGroupColumn;
		// Columns follow the iteration order of the id set. This matches the checkbox order above
		// because the set does not change between the two loops. Each column's label and editing
		// providers keep their own id.
		for(Long ageGroupId : this.relevantAgeGroupIds)
		{
			ageGroup = this.ageGroupsMap.get(ageGroupId);
			
			ageGroupColumn = new TableViewerColumn(this.viewer, SWT.CENTER);
			ageGroupColumn.setLabelProvider(new VacancyAgeGroupAvailablePlacesLabelProvider(ageGroupId));
			ageGroupColumn.setEditingSupport(new VacancyAgeGroupAvailablePlacesEditingSupport(this.viewer, ageGroupId));
			ageGroupColumn.getColumn().setWidth(200);
			ageGroupColumn.getColumn().setText(ageGroup.getName());			
		}
		
		CcmsVacancySessionTypeTO sessionType;
		TableViewerColumn sessionTypeColumn;
		for(Long sessionTypeId : this.relevantSessionTypeIds)
		{
			sessionType = this.sessionTypesMap.get(sessionTypeId);
			
			sessionTypeColumn = new TableViewerColumn(this.viewer, SWT.CENTER);
			sessionTypeColumn.setLabelProvider(new VacancySessionTypeAvailablePlacesLabelProvider(sessionTypeId));
			sessionTypeColumn.setEditingSupport(new VacancySessionTypeAvailablePlacesEditingSupport(this.viewer, sessionTypeId));
			sessionTypeColumn.getColumn().setWidth(200);
			sessionTypeColumn.getColumn().setText(sessionType.getName());			
		}
		
		CcmsVacancyBasisTO basis;
		TableViewerColumn basisColumn;
		for(Long basisId : this.relevantBasisIds)
		{
			basis = this.basisMap.get(basisId);
			
			basisColumn = new TableViewerColumn(this.viewer, SWT.CENTER);
			basisColumn.setLabelProvider(new VacancyBasisAvailablePlacesLabelProvider(basisId));
			basisColumn.setEditingSupport(new VacancyBasisAvailablePlacesEditingSupport(this.viewer, basisId));
			basisColumn.getColumn().setWidth(200);
			basisColumn.getColumn().setText(basis.getName());			
		}
		
		// A final column whose cells are always empty.
		column = new TableViewerColumn(this.viewer, SWT.NONE);
		column.setLabelProvider(new EmptyLabelProvider());
		column.getColumn().setWidth(200);
		
		// The content provider has to be set before display() calls setInput.
		this.viewer.setContentProvider(contentProvider);
		this.viewer.getTable().setHeaderVisible(true);
		// pack sizes every column to fit its header and content, which replaces the 200-pixel
		// widths set above.
		for(TableColumn tableColumn : viewer.getTable().getColumns())
		{
			tableColumn.pack();
		}
		
		display();
		
		this.postCodeField.addListener(SWT.Modify, this.modifyListener);
		this.serviceOperationalInput.addListener(SWT.Selection, this.modifyListener);
		for(Button careProvidedButton : this.ageGroupCareProvidedButtons.values())
		{
			careProvidedButton.addListener(SWT.Selection, this.modifyListener);
		}
		for(Button careProvidedButton : this.basisCareProvidedButtons.values())
		{
			careProvidedButton.addListener(SWT.Selection, this.modifyListener);
		}
		for(Button careProvidedButton : this.sessionTypeCareProvidedButtons.values())
		{
			careProvidedButton.addListener(SWT.Selection, this.modifyListener);
		}
		
		// At this point okButton is still null, so this call only refreshes the table; the first
		// enabling of OK happens in createButtonsForButtonBar.
		this.modifyListener.handleEvent(null);
		return composite;
	}

	/**
	 * Detaches the listener from every widget it was added to before super.close() disposes the
	 * widgets.
	 */
	@Override
	public boolean close()
	{
		if(this.modifyListener != null)
		{
			this.postCodeField.removeListener(SWT.Modify, this.modifyListener);
			this.serviceOperationalInput.removeListener(SWT.Selection, this.modifyListener);
			for(Button careProvidedButton : this.ageGroupCareProvidedButtons.values())
			{
				careProvidedButton.removeListener(SWT.Selection, this.modifyListener);
			}
			for(Button careProvidedButton : this.basisCareProvidedButtons.values())
			{
				careProvidedButton.removeListener(SWT.Selection, this.modifyListener);
			}
			for(Button careProvidedButton : this.sessionTypeCareProvidedButtons.values())
			{
				careProvidedButton.removeListener(SWT.Selection, this.modifyListener);
			}
		}
		return super.close();
	}

	/**
	 * OK is the default button. It is created disabled and then set from validate, which may also
	 * show an error message. By the time this runs, every widget and id set that validate reads
	 * already exists.
	 */
	protected void createButtonsForButtonBar(Composite parent)
	{
		this.okButton = createButton(parent, OK, IDialogConstants.OK_LABEL, true);
		this.okButton.setEnabled(false);
		createButton(parent, CANCEL, IDialogConstants.CANCEL_LABEL, false);
		this.okButton.setEnabled(this.validate());
	}
	
	/**
	 * Uses the preferred size of the whole contents plus a 25 by 40 pixel margin, with a minimum
	 * width of 200. Example: a preferred size of 150 by 300 becomes 175 by 340, and then 200 by
	 * 340 because 175 is below the minimum.
	 */
	protected Point getInitialSize() 
	{
		Point point = this.getContents().computeSize(SWT.DEFAULT, SWT.DEFAULT);
		point.x += 25;
		point.y += 40;
		if(point.x < 200)
		{
			point.x = 200;
		}
		return point;
	}
	
	/**
	 * Copies the shared widget state into every vacancy and fills the remaining nulls, so the
	 * objects leave with no null place count or availability flag.
	 */
	@Override
	protected void okPressed() 
	{
		if(vacancies != null)
		{
			for(CcmsVacancyTO vacancy : vacancies)
			{
				vacancy.setOperational(this.userInterfaceAdaptor.getServiceOperational());
				vacancy.setPostcode(this.userInterfaceAdaptor.getPostCode());
				if(vacancy.getAvailablePlaces() == null)
				{
					// An unset place count, which the table showed as "0", is stored as 0.
					vacancy.setAvailablePlaces(Long.valueOf(0L));
				}
				for(CcmsVacancyAgeGroupValueTO ageGroupValue : vacancy.getAgeGroupValues())
				{
					// Each value takes the state of the checkbox for its own id. Every such id is
					// in the relevant set, so a checkbox exists for it.
					ageGroupValue.setCareProvided(this.userInterfaceAdaptor.getAgeGroupCareProvided(ageGroupValue.getAgeGroupId()));
					if(ageGroupValue.isCareAvailable() == null)
					{
						ageGroupValue.setCareAvailable(false);
					}
				}
				for(CcmsVacancyBasisValueTO basisValue : vacancy.getBasisValues())
				{
					basisValue.setCareProvided(this.userInterfaceAdaptor.getBasisCareProvided(basisValue.getBasisId()));
					if(basisValue.isCareAvailable() == null)
					{
						basisValue.setCareAvailable(false);
					}
				}
				for(CcmsVacancySessionTypeValueTO sessionTypeValue : vacancy.getSessionTypeValues())
				{
					sessionTypeValue.setCareProvided(this.userInterfaceAdaptor.getSessionTypeCareProvided(sessionTypeValue.getSessionTypeId()));
					if(sessionTypeValue.isCareAvailable() == null)
					{
						sessionTypeValue.setCareAvailable(false);
					}
				}
			}
		}
		super.okPressed();
	}
	
	/**
	 * The post code and operational flag come from the first vacancy only. Care-provided
	 * checkboxes are set from every value of every vacancy in list order, so the last vacancy
	 * holding an id decides that checkbox. Example: if A has id 3 provided and a later B has it
	 * not provided, the box ends up unticked. A null or empty list leaves the widgets at their
	 * defaults.
	 */
	private void display()
	{
		viewer.setInput(vacancies);
		if(vacancies != null && !vacancies.isEmpty())
		{
			CcmsVacancyTO firstVacancy = vacancies.get(0);

			this.userInterfaceAdaptor.setPostCode(firstVacancy.getPostcode());
			this.userInterfaceAdaptor.setServiceOperational(firstVacancy.isOperational());

			for(CcmsVacancyTO vacancy : vacancies)
			{
				for(CcmsVacancyAgeGroupValueTO ageGroupValue : vacancy.getAgeGroupValues())
				{
					this.userInterfaceAdaptor.setAgeGroupCareProvided(ageGroupValue.getAgeGroupId(), ageGroupValue.isCareProvided());
				}
				for(CcmsVacancyBasisValueTO basisValue : vacancy.getBasisValues())
				{
					this.userInterfaceAdaptor.setBasisCareProvided(basisValue.getBasisId(), basisValue.isCareProvided());
				}
				for(CcmsVacancySessionTypeValueTO sessionTypeValue : vacancy.getSessionTypeValues())
				{
					this.userInterfaceAdaptor.setSessionTypeCareProvided(sessionTypeValue.getSessionTypeId(), sessionTypeValue.isCareProvided());
				}
			}

		}
	}

	/**
	 * Checks run in a fixed order, and the first failure sets its error message and returns false,
	 * so only one message shows at a time. Passing every check clears the message and returns
	 * true.
	 */
	private boolean validate()
	{
		boolean careProvidedFound;
		// For each category that has ids, at least one of its provided checkboxes must be ticked.
		if(relevantAgeGroupIds.size() > 0)
		{
			careProvidedFound = false;
			for(Long ageGroupId : relevantAgeGroupIds)
			{
				if(Boolean.TRUE.equals(this.userInterfaceAdaptor.getAgeGroupCareProvided(ageGroupId)))
				{
					careProvidedFound = true;
					break;
				}
			}
		
			if(!careProvidedFound)
			{
				this.setErrorMessage(Messages.getString("net.fenvinex.spikeclient.core.ccmsVacancy.editDialog.check.ageGroupCareProvided")); 
				return false;
			}
		}
		if(relevantSessionTypeIds.size() > 0)
		{
			careProvidedFound = false;
			for(Long sessionTypeId : relevantSessionTypeIds)
			{
				if(Boolean.TRUE.equals(this.userInterfaceAdaptor.getSessionTypeCareProvided(sessionTypeId)))
				{
					careProvidedFound = true;
					break;
				}
			}
		
			if(!careProvidedFound)
			{
				this.setErrorMessage(Messages.getString("net.fenvinex.spikeclient.core.ccmsVacancy.editDialog.check.sessionTypeCareProvided")); 
				return false;
			}
		}
		if(relevantBasisIds.size() > 0)
		{
			careProvidedFound = false;
			for(Long sessionTypeId : relevantBasisIds)
			{
				if(Boolean.TRUE.equals(this.userInterfaceAdaptor.getBasisCareProvided(sessionTypeId)))
				{
					careProvidedFound = true;
					break;
				}
			}
		
			if(!careProvidedFound)
			{
				this.setErrorMessage(Messages.getString("net.fenvinex.spikeclient.core.ccmsVacancy.editDialog.check.basisCareProvided")); 
				return false;
			}
		}

		// The post code and availability checks apply only while the service is marked
		// operational.
		if(Boolean.TRUE.equals(this.userInterfaceAdaptor.getServiceOperational()))
		{
			if(this.userInterfaceAdaptor.getPostCode() == null || this.userInterfaceAdaptor.getPostCode().isEmpty())
			{
				this.setErrorMessage(Messages.getString("net.fenvinex.spikeclient.core.ccmsVacancy.editDialog.check.postCode")); 
				return false;
			}
			boolean careAvailableFound;
			// Each vacancy with more than zero places needs, in every category that has ids, at
			// least one value whose careAvailable is true. Any value of the category counts,
			// whatever its checkbox state. Example: a vacancy with 2 places whose age-group flags
			// are all false or null fails with the age-group message.
			for(CcmsVacancyTO vacancy : vacancies)
			{
				if(vacancy.getAvailablePlaces() != null && vacancy.getAvailablePlaces() > 0)
				{
					if(relevantAgeGroupIds.size() > 0)
					{
						careAvailableFound = false;
						for(CcmsVacancyAgeGroupValueTO ageGroupValue : vacancy.getAgeGroupValues())
						{
							if(Boolean.TRUE.equals(ageGroupValue.isCareAvailable()))
							{
								careAvailableFound = true;
							}
						}
						if(!careAvailableFound)
						{
							this.setErrorMessage(Messages.getString("net.fenvinex.spikeclient.core.ccmsVacancy.editDialog.check.ageGroupCareAvailable")); 
							return false;
						}
					}

					if(relevantSessionTypeIds.size() > 0)
					{
						careAvailableFound = false;
						for(CcmsVacancySessionTypeValueTO sessionTypeValue : vacancy.getSessionTypeValues())
						{
							if(Boolean.TRUE.equals(sessionTypeValue.isCareAvailable()))
							{
								careAvailableFound = true;
							}
						}
						if(!careAvailableFound)
						{
							this.setErrorMessage(Messages.getString("net.fenvinex.spikeclient.core.ccmsVacancy.editDialog.check.sessionTypeCareAvailable")); 
							return false;
						}
					}
					
					if(relevantBasisIds.size() > 0)
					{
						careAvailableFound = false;
						for(CcmsVacancyBasisValueTO basisValue : vacancy.getBasisValues())
						{
							if(Boolean.TRUE.equals(basisValue.isCareAvailable()))
							{
								careAvailableFound = true;
							}
						}
						if(!careAvailableFound)
						{
							this.setErrorMessage(Messages.getString("net.fenvinex.spikeclient.core.ccmsVacancy.editDialog.check.basisCareAvailable")); 
							return false;
						}
					}
				}
			}
		}
		
		this.setErrorMessage(null);
		return true;
	}

	/**
	 * Refreshing is needed because the label providers read the checkbox state as well as the
	 * vacancy, so toggling a box changes cell text. The event is not read, which is why direct
	 * callers pass null.
	 */
	class ModifyListener implements Listener 
	{
		@Override
		public void handleEvent(Event event) 
		{
			CcmsVacanciesEditDialogV2.this.viewer.refresh();
			if(CcmsVacanciesEditDialogV2.this.okButton != null)
			{
				CcmsVacanciesEditDialogV2.this.okButton.setEnabled(validate());
			}
		}
	}
	
	/**
	 * Translates between the widgets and plain values. A null input becomes an empty text or an
	 * unticked box. An id with no checkbox reads as false, and writes to it are ignored. The
	 * checkbox getters return true or false, never null.
	 */
	class UserInterfaceAdaptor
	{
		public String getPostCode() 
		{
			return CcmsVacanciesEditDialogV2.this.postCodeField.getText();
		}
		
		public void setPostCode(String value) 
		{
			CcmsVacanciesEditDialogV2.this.postCodeField.setText((value == null ? "" : value));
		}
		
		public Boolean getServiceOperational() 
		{
			return CcmsVacanciesEditDialogV2.this.serviceOperationalInput.getSelection();
		}
	
		public void setServiceOperational(Boolean value) 
		{
			CcmsVacanciesEditDialogV2.this.serviceOperationalInput.setSelection((value == null ? false : value));
		}
		
		public Boolean getAgeGroupCareProvided(Long ageGroupId) 
		{
			Button careProvidedInput = (Button)CcmsVacanciesEditDialogV2.this.ageGroupCareProvidedButtons.get(ageGroupId);
			if(careProvidedInput != null && careProvidedInput.getSelection()) 
			{
				return true;
			}
			else
			{
				return false;
			}
		}

		public void setAgeGroupCareProvided(Long ageGroupId, Boolean value) 
		{
			Button careProvidedInput = (Button)CcmsVacanciesEditDialogV2.this.ageGroupCareProvidedButtons.get(ageGroupId);
			if(careProvidedInput != null) 
			{
				careProvidedInput.setSelection((value == null ? false : value));
			}
		}
		
		public Boolean getBasisCareProvided(Long basisId) 
		{
			Button careProvidedInput = (Button)CcmsVacanciesEditDialogV2.this.basisCareProvidedButtons.get(basisId);
			if(careProvidedInput != null && careProvidedInput.getSelection()) 
			{
				return true;
			}
			else
			{
				return false;
			}
		}

		public void setBasisCareProvided(Long basisId, Boolean value) 
		{
			Button careProvidedInput = (Button)CcmsVacanciesEditDialogV2.this.basisCareProvidedButtons.get(basisId);
			if(careProvidedInput != null) 
			{
				careProvidedInput.setSelection((value == null ? false : value));
			}
		}

		public Boolean getSessionTypeCareProvided(Long sessionTypeId) 
		{
			Button careProvidedInput = (Button)CcmsVacanciesEditDialogV2.this.sessionTypeCareProvidedButtons.get(sessionTypeId);
			if(careProvidedInput != null && careProvidedInput.getSelection()) 
			{
				return true;
			}
			else
			{
				return false;
			}
		}

		public void setSessionTypeCareProvided(Long sessionTypeId, Boolean value) 
		{
			Button careProvidedInput = (Button)CcmsVacanciesEditDialogV2.this.sessionTypeCareProvidedButtons.get(sessionTypeId);
			if(careProvidedInput != null) 
			{
				careProvidedInput.setSelection((value == null ? false : value));
			}
		}
	}
	  
	/**
	 * Shows the short weekday name of the vacancy date in the default locale, for example "Mon"
	 * under an English locale. The cell is empty when there is no date.
	 */
	private class VacancyDayLabelProvider extends ColumnLabelProvider 
	{
		public String getText (Object element) 
		{
			String returnValue = "";
			
			if(element instanceof CcmsVacancyTO)
			{
				CcmsVacancyTO vacancy = (CcmsVacancyTO)element;
				if(vacancy.getDate() != null)
				{
					Calendar vacancyDate = vacancy.getDate().toGregorianCalendar();
					returnValue = vacancyDate.getDisplayName(Calendar.DAY_OF_WEEK, Calendar.SHORT, Locale.getDefault());
				}
			}
			
			return returnValue;
		}
	}

	/**
	 * Shows "-" while the service is not operational; otherwise the place count, or "0" when it is
	 * unset.
	 */
	private class VacancyAvailablePlacesLabelProvider extends ColumnLabelProvider 
	{
		public String getText (Object element) 
		{
			String returnValue;
			
			if(userInterfaceAdaptor.getServiceOperational())
			{
				returnValue = "0";
				if(element instanceof CcmsVacancyTO)
				{
					CcmsVacancyTO vacancy = (CcmsVacancyTO)element;
					if(vacancy.getAvailablePlaces() != null)
					{
						returnValue = String.valueOf(vacancy.getAvailablePlaces());
					}
				}
			}
			else
			{
				returnValue = "-";
			}
			return returnValue;
		}
	}

	/**
	 * Shows "-" when the service is off, when this age group is not provided, or when the vacancy
	 * has no places (null or not above zero). Otherwise it shows the localized yes when the first
	 * value with this id has careAvailable true, and no in every other case. Example: with 3
	 * places and a value whose flag is null, the cell shows no.
	 */
	private class VacancyAgeGroupAvailablePlacesLabelProvider extends ColumnLabelProvider 
	{
		Long ageGroupId;
		
		public VacancyAgeGroupAvailablePlacesLabelProvider(Long ageGroupId) 
		{
			this.ageGroupId = ageGroupId;
		}
			
		public String getText (Object element) 
		{
			String returnValue = "-";
			
			if(CcmsVacanciesEditDialogV2.this.userInterfaceAdaptor.getServiceOperational() && CcmsVacanciesEditDialogV2.this.userInterfaceAdaptor.getAgeGroupCareProvided(this.ageGroupId))
			{
				returnValue = Messages.getString("no");
				if(element instanceof CcmsVacancyTO)
				{
					CcmsVacancyTO vacancy = (CcmsVacancyTO)element;
					
					boolean vacancyPlacesAvailable = vacancy.getAvailablePlaces() != null && vacancy.getAvailablePlaces() > 0;
					if(vacancyPlacesAvailable)
					{
						CcmsVacancyAgeGroupValueTO ageGroupValue;
						for(Iterator<CcmsVacancyAgeGroupValueTO>iterator = vacancy.getAgeGroupValues().iterator(); iterator.hasNext(); )
						{
							ageGroupValue = iterator.next();
							if(ageGroupValue.getAgeGroupId().equals(this.ageGroupId))
							{
								boolean ageGroupCareAvailable = ageGroupValue.isCareAvailable() != null && ageGroupValue.isCareAvailable();
								if(ageGroupCareAvailable)
								{
									returnValue = Messages.getString("yes");
								}
								break;
							}
						}
					}
					else
					{
						returnValue = "-";
					}
				}
			}
			
			return returnValue;
		}
	}
	
	/**
	 * Same rules as the age-group label provider, applied to the basis values of a vacancy.
	 */
	private class VacancyBasisAvailablePlacesLabelProvider extends ColumnLabelProvider 
	{
		Long basisId;
		
		public VacancyBasisAvailablePlacesLabelProvider(Long basisId) 
		{
			this.basisId = basisId;
		}
			
		public String getText (Object element) 
		{
			String returnValue = "-";
			
			if(CcmsVacanciesEditDialogV2.this.userInterfaceAdaptor.getServiceOperational() && CcmsVacanciesEditDialogV2.this.userInterfaceAdaptor.getBasisCareProvided(this.basisId))
			{
				returnValue = Messages.getString("no");
				if(element instanceof CcmsVacancyTO)
				{
					CcmsVacancyTO vacancy = (CcmsVacancyTO)element;
					
					boolean vacancyPlacesAvailable = vacancy.getAvailablePlaces() != null && vacancy.getAvailablePlaces() > 0;
					if(vacancyPlacesAvailable)
					{
						CcmsVacancyBasisValueTO basisValue;
						for(Iterator<CcmsVacancyBasisValueTO>iterator = vacancy.getBasisValues().iterator(); iterator.hasNext(); )
						{
							basisValue = iterator.next();
							if(basisValue.getBasisId().equals(this.basisId))
							{
								boolean basisCareAvailable = basisValue.isCareAvailable() != null && basisValue.isCareAvailable();
								if(basisCareAvailable)
								{
									returnValue = Messages.getString("yes");
								}
								break;
							}
						}
					}
					else
					{
						returnValue = "-";
					}
				}
			}
			
			return returnValue;
		}
	}

	/**
	 * Same rules as the age-group label provider, applied to the session type values of a vacancy.
	 */
	private class VacancySessionTypeAvailablePlacesLabelProvider extends ColumnLabelProvider 
	{
		Long sessionTypeId;
		
		public VacancySessionTypeAvailablePlacesLabelProvider(Long sessionTypeId) 
		{
			this.sessionTypeId = sessionTypeId;
		}
			
		public String getText (Object element) 
		{
			String returnValue = "-";
			
			if(CcmsVacanciesEditDialogV2.this.userInterfaceAdaptor.getServiceOperational() && CcmsVacanciesEditDialogV2.this.userInterfaceAdaptor.getSessionTypeCareProvided(this.sessionTypeId))
			{
				returnValue = Messages.getString("no");
				if(element instanceof CcmsVacancyTO)
				{
					CcmsVacancyTO vacancy = (CcmsVacancyTO)element;
					
					boolean vacancyPlacesAvailable = vacancy.getAvailablePlaces() != null && vacancy.getAvailablePlaces() > 0;
					if(vacancyPlacesAvailable)
					{
						CcmsVacancySessionTypeValueTO sessionTypeValue;
						for(Iterator<CcmsVacancySessionTypeValueTO>iterator = vacancy.getSessionTypeValues().iterator(); iterator.hasNext(); )
						{
							sessionTypeValue = iterator.next();
							if(sessionTypeValue.getSessionTypeId().equals(this.sessionTypeId))
							{
								boolean sessionTypeCareAvailable = sessionTypeValue.isCareAvailable() != null && sessionTypeValue.isCareAvailable();
								if(sessionTypeCareAvailable)
								{
									returnValue = Messages.getString("yes");
								}
								break;
							}
						}
					}
					else
					{
						returnValue = "-";
					}
				}
			}
			
			return returnValue;
		}
	}

	private class EmptyLabelProvider extends ColumnLabelProvider 
	{
		  public String getText (Object element) 
		  {
		    return "";
		  }
	}
	  
	/**
	 * Edits the place count as text in one TextCellEditor shared by all rows.
	 */
	private class VacancyAvailablePlacesEditingSupport extends EditingSupport
	{
		private TextCellEditor cellEditor;

		public VacancyAvailablePlacesEditingSupport(TableViewer viewer)
		{
			super(viewer);
			this.cellEditor = new TextCellEditor(viewer.getTable());
		}

		@Override
		protected boolean canEdit(Object element) 
		{
			// Editable under the same condition that makes the label show a number instead of "-".
			return userInterfaceAdaptor.getServiceOperational();
		}

		@Override
		protected CellEditor getCellEditor(Object element)
		{
			return this.cellEditor;
		}

		@Override
		protected Object getValue(Object element)
		{
			String returnValue = "0";
			if(element instanceof CcmsVacancyTO)
			{
				CcmsVacancyTO vacancy = (CcmsVacancyTO)element;
				if(vacancy.getAvailablePlaces() != null)
				{
					returnValue = String.valueOf(vacancy.getAvailablePlaces());
				}		
			}
			return returnValue;
		}

		@Override
		protected void setValue(Object element, Object value) 
		{
			if(element instanceof CcmsVacancyTO && value instanceof String)
			{
				CcmsVacancyTO vacancy = (CcmsVacancyTO)element;
				try
				{
					// Long.valueOf accepts a sign, so "-3" is stored and then counts as no places
					// in every places > 0 check. The listener call refreshes the table, so
					// category cells switch between "-" and yes/no, and validation runs again.
					vacancy.setAvailablePlaces(Long.valueOf((String)value));
					modifyListener.handleEvent(null);
				}
				catch(NumberFormatException numberFormatException)
				{
					// Invalid input leaves the value unchanged
				}
			}
			// The row is redrawn even when the text was rejected, which brings back the stored
			// count.
			getViewer().update(element, null);
		}
	}

	/**
	 * Edits one age group's careAvailable flag per vacancy through a checkbox cell editor.
	 */
	private class VacancyAgeGroupAvailablePlacesEditingSupport extends EditingSupport
	{
		private CheckboxCellEditor cellEditor;
		Long ageGroupId;

		public VacancyAgeGroupAvailablePlacesEditingSupport(TableViewer viewer, Long ageGroupId)
		{
			super(viewer);
			this.cellEditor = new CheckboxCellEditor(viewer.getTable());
			this.ageGroupId = ageGroupId;
		}

		@Override
		protected boolean canEdit(Object element) 
		{
			boolean placesAvailable = false;
			if(element instanceof CcmsVacancyTO)
			{
				CcmsVacancyTO vacancy = (CcmsVacancyTO)element;
				placesAvailable = vacancy.getAvailablePlaces() != null && vacancy.getAvailablePlaces() > 0;
			}
			// Editable only where the label shows yes or no: the vacancy has places, the service
			// is operational and this age group is provided.
			boolean canEdit = placesAvailable && userInterfaceAdaptor.getServiceOperational() && userInterfaceAdaptor.getAgeGroupCareProvided(this.ageGroupId);
			return canEdit;
		}

		@Override
		protected CellEditor getCellEditor(Object element)
		{
			return this.cellEditor;
		}

		@Override
		protected Object getValue(Object element)
		{
			// A vacancy with no value for this id reads as false.
			Boolean returnValue = false;
			if(element instanceof CcmsVacancyTO)
			{
				CcmsVacancyTO vacancy = (CcmsVacancyTO)element;
				CcmsVacancyAgeGroupValueTO ageGroupValue;
				for(Iterator<CcmsVacancyAgeGroupValueTO>iterator = vacancy.getAgeGroupValues().iterator(); iterator.hasNext(); )
				{
					ageGroupValue = iterator.next();
					if(ageGroupValue.getAgeGroupId().equals(this.ageGroupId))
					{
						Boolean careAvailable = ageGroupValue.isCareAvailable();
						returnValue = careAvailable != null && careAvailable;
						break;
					}
				}		
			}
			return returnValue;
		}

		@Override
		protected void setValue(Object element, Object value) 
		{
			if(element instanceof CcmsVacancyTO && value instanceof Boolean)
			{
				CcmsVacancyTO vacancy = (CcmsVacancyTO)element;
				CcmsVacancyAgeGroupValueTO ageGroupValue;
				for(Iterator<CcmsVacancyAgeGroupValueTO>iterator = vacancy.getAgeGroupValues().iterator(); iterator.hasNext(); )
				{
					ageGroupValue = iterator.next();
					if(ageGroupValue.getAgeGroupId().equals(this.ageGroupId))
					{
						// Only the first value with this id changes, and validation runs again. If
						// no value has this id, nothing is stored and the listener is not called.
						ageGroupValue.setCareAvailable((Boolean)value);
						modifyListener.handleEvent(null);
						break;
					}
				}		
			}
			getViewer().update(element, null);
		}
	}

	/**
	 * Same editing rules as the age-group support, applied to the basis values of a vacancy.
	 */
	private class VacancyBasisAvailablePlacesEditingSupport extends EditingSupport
	{
		private CheckboxCellEditor cellEditor;
		Long basisId;

		public VacancyBasisAvailablePlacesEditingSupport(TableViewer viewer, Long basisId)
		{
			super(viewer);
			this.cellEditor = new CheckboxCellEditor(viewer.getTable());
			this.basisId = basisId;
		}

		@Override
		protected boolean canEdit(Object element) 
		{
			boolean placesAvailable = false;
			if(element instanceof CcmsVacancyTO)
			{
				CcmsVacancyTO vacancy = (CcmsVacancyTO)element;
				placesAvailable = vacancy.getAvailablePlaces() != null && vacancy.getAvailablePlaces() > 0;
			}
			boolean canEdit = placesAvailable && userInterfaceAdaptor.getServiceOperational() && userInterfaceAdaptor.getBasisCareProvided(this.basisId);
			return canEdit;
		}

		@Override
		protected CellEditor getCellEditor(Object element)
		{
			return this.cellEditor;
		}

		@Override
		protected Object getValue(Object element)
		{
			Boolean returnValue = false;
			if(element instanceof CcmsVacancyTO)
			{
				CcmsVacancyTO vacancy = (CcmsVacancyTO)element;
				CcmsVacancyBasisValueTO basisValue;
				for(Iterator<CcmsVacancyBasisValueTO>iterator = vacancy.getBasisValues().iterator(); iterator.hasNext(); )
				{
					basisValue = iterator.next();
					if(basisValue.getBasisId().equals(this.basisId))
					{
						Boolean careAvailable = basisValue.isCareAvailable();
						returnValue = careAvailable != null && careAvailable;
						break;
					}
				}		
			}
			return returnValue;
		}

		@Override
		protected void setValue(Object element, Object value) 
		{
			if(element instanceof CcmsVacancyTO && value instanceof Boolean)
			{
				CcmsVacancyTO vacancy = (CcmsVacancyTO)element;
				CcmsVacancyBasisValueTO basisValue;
				for(Iterator<CcmsVacancyBasisValueTO>iterator = vacancy.getBasisValues().iterator(); iterator.hasNext(); )
				{
					basisValue = iterator.next();
					if(basisValue.getBasisId().equals(this.basisId))
					{
						// Only the first basis value with this id changes. If there is none,
						// nothing is stored and validation does not run.
						basisValue.setCareAvailable((Boolean)value);
						modifyListener.handleEvent(null);
						break;
					}
				}		
			}
			getViewer().update(element, null);
		}
	}

	/**
	 * Same editing rules as the age-group support, applied to the session type values of a
	 * vacancy.
	 */
	private class VacancySessionTypeAvailablePlacesEditingSupport extends EditingSupport
	{
		private CheckboxCellEditor cellEditor;
		Long sessionTypeId;

		public VacancySessionTypeAvailablePlacesEditingSupport(TableViewer viewer, Long sessionTypeId)
		{
			super(viewer);
			this.cellEditor = new CheckboxCellEditor(viewer.getTable());
			this.sessionTypeId = sessionTypeId;
		}

		@Override
		protected boolean canEdit(Object element) 
		{
			boolean placesAvailable = false;
			if(element instanceof CcmsVacancyTO)
			{
				CcmsVacancyTO vacancy = (CcmsVacancyTO)element;
				placesAvailable = vacancy.getAvailablePlaces() != null && vacancy.getAvailablePlaces() > 0;
			}
			boolean canEdit = placesAvailable && userInterfaceAdaptor.getServiceOperational() && userInterfaceAdaptor.getSessionTypeCareProvided(this.sessionTypeId);
			return canEdit;
		}

		@Override
		protected CellEditor getCellEditor(Object element)
		{
			return this.cellEditor;
		}

		@Override
		protected Object getValue(Object element)
		{
			Boolean returnValue = false;
			if(element instanceof CcmsVacancyTO)
			{
				CcmsVacancyTO vacancy = (CcmsVacancyTO)element;
				CcmsVacancySessionTypeValueTO sessionTypeValue;
				for(Iterator<CcmsVacancySessionTypeValueTO>iterator = vacancy.getSessionTypeValues().iterator(); iterator.hasNext(); )
				{
					sessionTypeValue = iterator.next();
					if(sessionTypeValue.getSessionTypeId().equals(this.sessionTypeId))
					{
						Boolean careAvailable = sessionTypeValue.isCareAvailable();
						returnValue = careAvailable != null && careAvailable;
						break;
					}
				}		
			}
			return returnValue;
		}

		@Override
		protected void setValue(Object element, Object value) 
		{
			if(element instanceof CcmsVacancyTO && value instanceof Boolean)
			{
				CcmsVacancyTO vacancy = (CcmsVacancyTO)element;
				CcmsVacancySessionTypeValueTO sessionTypeValue;
				for(Iterator<CcmsVacancySessionTypeValueTO>iterator = vacancy.getSessionTypeValues().iterator(); iterator.hasNext(); )
				{
					sessionTypeValue = iterator.next();
					if(sessionTypeValue.getSessionTypeId().equals(this.sessionTypeId))
					{
						// Only the first session type value with this id changes. If there is
						// none, nothing is stored and validation does not run.
						sessionTypeValue.setCareAvailable((Boolean)value);
						modifyListener.handleEvent(null);
						break;
					}
				}		
			}
			getViewer().update(element, null);
		}
	}

}
