/*
 * Builds a wizard page where the user either picks an existing child from a list loaded over the
 * web service or enters a new child's details, together with a relationship type. The constructor
 * fetches children, relationship types and genders once. createControl builds the widgets and must
 * run before refresh, which pushes the held ChildTO, ChildRelationshipTO and action method into
 * them; save copies the widget values back. Widget changes go through ModifyListener, which
 * filters the child table by the typed names, shows or hides field groups and revalidates to set
 * page completion. UserInterfaceAdaptor wraps reading and writing widget values, and its setters
 * fire Modify events so that programmatic changes follow the same path as typing.
 */
package net.fenvinex.spikeclient.core.wizards;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.time.format.FormatStyle;
import java.time.temporal.ChronoUnit;
import java.util.Calendar;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Function;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

import javax.xml.datatype.XMLGregorianCalendar;

import net.fenvinex.common.datepicker.widgets.DatePickerCombo;
import net.fenvinex.common.ui.UIPreferencesUtil;
import net.fenvinex.common.ui.wizards.ListenerWizardPage;
import net.fenvinex.spike.spikeclient.jaxws.ChildRelationshipTO;
import net.fenvinex.spike.spikeclient.jaxws.ChildTO;
import net.fenvinex.spike.spikeclient.jaxws.RelationshipTypeTO;
import net.fenvinex.spike.spikeclient.jaxws.SimpleChildTO;
import net.fenvinex.spikeclient.CommonUtil;
import net.fenvinex.spikeclient.core.Messages;
import net.fenvinex.common.ui.filters.RegexViewerFilter;
import net.fenvinex.spikeclient.core.providers.RelationshipTypeIdLabelProvider;
import net.fenvinex.common.ui.sorters.StringIgnoreCaseComparator;
import net.fenvinex.spikeclient.webservices.Activator;
import net.fenvinex.spikeclient.webservices.SpikeWSClient;
import net.fenvinex.spikeclient.webservices.providers.StringIdLabelProvider;
import net.fenvinex.spikeclient.webservices.providers.TOListContentProvider;
import net.fenvinex.spikeclient.webservices.toimpl.SimpleChildTOImpl;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.jface.layout.TableColumnLayout;
import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.jface.viewers.ColumnWeightData;
import org.eclipse.jface.viewers.ComboViewer;
import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.jface.viewers.OwnerDrawLabelProvider;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.TableViewerColumn;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerComparator;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableItem;
import org.eclipse.swt.widgets.Text;

public class SelectChildPage extends ListenerWizardPage
{
	private Composite					composite;

	/**
	 * Edited in place by save; a null child or relationship makes save and display skip that
	 * object entirely.
	 */
	private ChildTO						child;
	private ChildRelationshipTO			relationship;
	/**
	 * Stays null until save or setActionMethod runs; display only overrides the default "use
	 * existing" choice when this is non-null.
	 */
	private String						actionMethod								= null;
	/**
	 * Child id to summary, in case-insensitive display-name order. Its key set is the child
	 * table's input, so table elements are Long ids that the filter and label provider look up
	 * here.
	 */
	private LinkedHashMap<Long, SimpleChildTOImpl>		childMap;
	/**
	 * Never left null after construction, because loadRelationshipTypeMap substitutes an empty
	 * map; display relies on this when it calls keySet without a check.
	 */
	private Map<Long, RelationshipTypeTO>	relationshipTypeMap;

	/**
	 * The two action methods are identified by their localized text, so every comparison against
	 * the combo selection uses these exact String instances' values through equals.
	 */
	public final static String			actionMethodUseExistingChild;
	public final static String			actionMethodCreateChild;
	private final static String[]		actionMethods;

	static
	{
		actionMethodUseExistingChild = Messages.getString("net.fenvinex.spikeclient.core.account.wizardPage.selectChildPage.actionMethod.useExistingChild"); //$NON-NLS-1$
		actionMethodCreateChild = Messages.getString("net.fenvinex.spikeclient.core.account.wizardPage.selectChildPage.actionMethod.createChild"); //$NON-NLS-1$

		actionMethods = new String[] { actionMethodUseExistingChild, actionMethodCreateChild };
	}

	/**
	 * Gender id to label; its key set becomes the gender combo's input, so the combo's selected
	 * elements and getGender values are these keys.
	 */
	private Map<String, String>			genderMap		= new HashMap<>();

	private Text						firstNamesField;

	private Text						lastNameField;

	private Label						relationshipTypeLabel;

	private ComboViewer					relationshipTypeViewer;

	private RelationshipTypeIdLabelProvider	relationshipTypeIdLabelProvider;

	private Label						actionMethodLabel;

	private ComboViewer					actionMethodViewer;

	private Label						actionMethodSeparatorLabel;

	private Label						dobLabel;

	private DatePickerCombo				dobField;

	private Label						genderLabel;

	private ComboViewer					genderViewer;

	private final StringIdLabelProvider	genderLabelProvider;

	private Label						crnLabel;

	private Text						crnField;

	private TableViewer					childViewer;

	private Listener					modifyListener;
	private UserInterfaceAdaptor		pageUIAdaptor;
	private IStructuredContentProvider	contentProvider;

	/**
	 * One comparator shared by the relationship, action method and gender combos. JFace's
	 * ViewerComparator sorts by label text through the given comparator, so the combos list
	 * entries alphabetically rather than in insertion order. The child table has no comparator and
	 * keeps childMap's order.
	 */
	private final ViewerComparator			viewerComparator;

	private ChildViewFilter					searchStringFilter;

	public SelectChildPage(String pageName, String title, String message, String errorMessage) throws CoreException
	{
		super(pageName);

		setTitle(title);
		setMessage(message);
		setErrorMessage(errorMessage);

		modifyListener = new ModifyListener();
		pageUIAdaptor = new UserInterfaceAdaptor();
		this.contentProvider = new TOListContentProvider();
		this.viewerComparator = new ViewerComparator(new StringIgnoreCaseComparator());
		this.searchStringFilter = new ChildViewFilter();

		childMap = new LinkedHashMap<>();
		// Each label provider is created before its loader runs because the loaders call
		// setRelationshipTypeMap and setMap on them; reversing the order would dereference a null
		// provider.
		loadChildMap();

		relationshipTypeMap = new HashMap<>();
		relationshipTypeIdLabelProvider = new RelationshipTypeIdLabelProvider(relationshipTypeMap);
		loadRelationshipTypeMap();

		genderLabelProvider = new StringIdLabelProvider(genderMap);
		loadGenderMap();
	}

	public ChildTO getChild()
	{
		return child;
	}

	public void setChild(ChildTO child)
	{
		this.child = child;
	}

	public ChildRelationshipTO getRelationship()
	{
		return relationship;
	}

	public void setRelationship(ChildRelationshipTO relationship)
	{
		this.relationship = relationship;
	}

	public String getActionMethod()
	{
		return actionMethod;
	}

	public void setActionMethod(String actionMethod)
	{
		this.actionMethod = actionMethod;
	}

	/**
	 * Throws CoreException to the constructor, so a failed fetch aborts page creation.
	 */
	private void loadChildMap() throws CoreException
	{
		Map<Long, SimpleChildTOImpl> returnValue = null;

		SpikeWSClient wsClient = Activator.getDefault().getClient();
		returnValue = wsClient.getSimpleChildrenMap();

		// prepare sorted map. build array
		childMap =  returnValue == null ? new LinkedHashMap<>() : returnValue.values().stream()
			.map(p -> { return new Object[] { p.getDisplayName(), p}; })
			.sorted((Object o1[], Object o2[]) -> { return ((String) o1[0]).compareToIgnoreCase((String) o2[0]); })
			.map(o -> { return (SimpleChildTOImpl) o[1]; })
			.collect(Collectors.toMap(SimpleChildTO::getId, Function.identity(), (p1, p2) -> p1, LinkedHashMap::new));
	}

	private void loadRelationshipTypeMap() throws CoreException
	{
		Map<Long, RelationshipTypeTO> returnValue = null;

		SpikeWSClient wsClient = Activator.getDefault().getClient();
		returnValue = wsClient.getRelationshipTypeMap();
		relationshipTypeMap = returnValue == null ? new HashMap<Long, RelationshipTypeTO>() : returnValue;

		relationshipTypeIdLabelProvider.setRelationshipTypeMap(relationshipTypeMap);
	}

	private void loadGenderMap()
	{
		SpikeWSClient wsClient = Activator.getDefault().getClient();
		// The service result is stored as is. display checks genderMap for null before using its
		// keys.
		genderMap = wsClient.getGenderMap();

		genderLabelProvider.setMap(genderMap);
	}

	/**
	 * Lays out a two-column grid of label and value pairs, then a bordered table spanning both
	 * columns that takes the remaining space. In several blocks widthHint or horizontalSpan is set
	 * on the GridData after it has been passed to UIPreferencesUtil.apply, so it mutates the same
	 * instance. The hide and show methods later cast each control's layout data to GridData.
	 */
	@Override
	public void createControl(Composite parent)
	{
		parent.getShell().setActive();
		composite = new Composite(parent, SWT.NONE);
		composite.setLayoutData(new GridData(GridData.GRAB_HORIZONTAL | GridData.GRAB_VERTICAL | GridData.FILL_HORIZONTAL | GridData.FILL_VERTICAL));

		GridLayout layout = new GridLayout();
		layout.numColumns = 2;
		composite.setLayout(layout);

		relationshipTypeLabel = new Label(composite, SWT.NONE);
		UIPreferencesUtil.apply(relationshipTypeLabel, new GridData(), UIPreferencesUtil.DIALOG_LABEL_PREFERENCE);
		relationshipTypeLabel.setText(Messages.getString("net.fenvinex.spikeclient.core.account.wizardPage.selectChildPage.label.relationshipType")); //$NON-NLS-1$

		relationshipTypeViewer = new ComboViewer(composite, SWT.BORDER | SWT.READ_ONLY);
		GridData gridData = new GridData();
		UIPreferencesUtil.apply(relationshipTypeViewer.getCombo(), gridData, UIPreferencesUtil.DIALOG_VALUE_PREFERENCE);
		relationshipTypeViewer.setContentProvider(contentProvider);
		relationshipTypeViewer.setLabelProvider(relationshipTypeIdLabelProvider);
		relationshipTypeViewer.setComparator(viewerComparator);
		gridData.widthHint = 200;

		Label label = new Label(composite, SWT.NONE);
		UIPreferencesUtil.apply(label, new GridData(), UIPreferencesUtil.DIALOG_LABEL_PREFERENCE);
		label.setText(Messages.getString("net.fenvinex.spikeclient.core.account.wizardPage.selectChildPage.label.firstNames")); //$NON-NLS-1$

		firstNamesField = new Text(composite, SWT.BORDER);
		gridData = new GridData();
		UIPreferencesUtil.apply(firstNamesField, gridData, UIPreferencesUtil.DIALOG_VALUE_PREFERENCE);
		gridData.horizontalSpan = 1;

		label = new Label(composite, SWT.NONE);
		UIPreferencesUtil.apply(label, new GridData(), UIPreferencesUtil.DIALOG_LABEL_PREFERENCE);
		label.setText(Messages.getString("net.fenvinex.spikeclient.core.account.wizardPage.selectChildPage.label.lastName")); //$NON-NLS-1$

		lastNameField = new Text(composite, SWT.BORDER);
		gridData = new GridData();
		UIPreferencesUtil.apply(lastNameField, gridData, UIPreferencesUtil.DIALOG_VALUE_PREFERENCE);
		gridData.horizontalSpan = 1;

		actionMethodLabel = new Label(composite, SWT.NONE);
		UIPreferencesUtil.apply(actionMethodLabel, new GridData(), UIPreferencesUtil.DIALOG_LABEL_PREFERENCE);
		actionMethodLabel.setText(Messages.getString("net.fenvinex.spikeclient.core.account.wizardPage.selectChildPage.label.actionMethod")); //$NON-NLS-1$

		actionMethodViewer = new ComboViewer(composite, SWT.BORDER | SWT.READ_ONLY);
		gridData = new GridData();
		UIPreferencesUtil.apply(actionMethodViewer.getCombo(), gridData, UIPreferencesUtil.DIALOG_VALUE_PREFERENCE);
		actionMethodViewer.setContentProvider(new ArrayContentProvider());
		actionMethodViewer.setLabelProvider(new LabelProvider());
		actionMethodViewer.setComparator(viewerComparator);
		gridData.widthHint = 200;

		// The separator spans both columns so the detail fields below it start on a fresh row.
		this.actionMethodSeparatorLabel = new Label(composite, SWT.HORIZONTAL | SWT.SEPARATOR);
		gridData = new GridData();
		UIPreferencesUtil.apply(actionMethodSeparatorLabel, gridData, UIPreferencesUtil.DIALOG_VALUE_PREFERENCE);
		gridData.horizontalSpan = layout.numColumns;

		dobLabel = new Label(composite, SWT.NONE);
		UIPreferencesUtil.apply(dobLabel, new GridData(), UIPreferencesUtil.DIALOG_LABEL_PREFERENCE);
		dobLabel.setText(Messages.getString("net.fenvinex.spikeclient.core.account.wizardPage.selectChildPage.label.dob")); //$NON-NLS-1$

		dobField = new DatePickerCombo(composite, SWT.BORDER);
		gridData = new GridData();
		UIPreferencesUtil.apply(dobField, gridData, UIPreferencesUtil.DIALOG_VALUE_PREFERENCE);
		gridData.horizontalAlignment = SWT.BEGINNING;

		genderLabel = new Label(composite, SWT.NONE);
		UIPreferencesUtil.apply(genderLabel, new GridData(), UIPreferencesUtil.DIALOG_LABEL_PREFERENCE);
		genderLabel.setText(Messages.getString("net.fenvinex.spikeclient.core.account.wizardPage.selectChildPage.label.gender")); //$NON-NLS-1$

		genderViewer = new ComboViewer(composite, SWT.BORDER | SWT.READ_ONLY);
		gridData = new GridData();
		UIPreferencesUtil.apply(genderViewer.getCombo(), gridData, UIPreferencesUtil.DIALOG_VALUE_PREFERENCE);
		genderViewer.setContentProvider(new ArrayContentProvider());
		genderViewer.setLabelProvider(genderLabelProvider);
		genderViewer.setComparator(viewerComparator);
		gridData.widthHint = 200;

		crnLabel = new Label(composite, SWT.NONE);
		UIPreferencesUtil.apply(crnLabel, new GridData(), UIPreferencesUtil.DIALOG_LABEL_PREFERENCE);
		crnLabel.setText(Messages.getString("net.fenvinex.spikeclient.core.account.wizardPage.selectChildPage.label.crn")); //$NON-NLS-1$

		crnField = new Text(composite, SWT.BORDER);
		gridData = new GridData();
		UIPreferencesUtil.apply(crnField, gridData, UIPreferencesUtil.DIALOG_VALUE_PREFERENCE);
		gridData.horizontalSpan = 1;

		Composite viewerComposite = new Composite(composite, SWT.BORDER);
		viewerComposite.setBackground(composite.getBackground());
		gridData = new GridData();
		gridData.grabExcessHorizontalSpace = true;
		gridData.horizontalAlignment = GridData.FILL;
		gridData.grabExcessVerticalSpace = true;
		gridData.verticalAlignment = GridData.FILL;
		gridData.horizontalSpan = layout.numColumns;
		// Because the table is SWT.VIRTUAL and its only column gets weight 100 with a minimum
		// width of 100, the single column fills the table width.
		gridData.horizontalIndent = 10;
		viewerComposite.setLayoutData(gridData);
		TableColumnLayout tableColumnLayout = new TableColumnLayout();
		viewerComposite.setLayout(tableColumnLayout);

		this.childViewer = new TableViewer(new Table(viewerComposite, SWT.VIRTUAL | SWT.FULL_SELECTION | SWT.V_SCROLL));
		this.childViewer.setContentProvider(this.contentProvider);
		this.childViewer.getTable().setHeaderVisible(false);
		// The filter starts without a pattern from the name fields; each name edit sets one and
		// refreshes the table.
		this.childViewer.addFilter(searchStringFilter);

		TableViewerColumn nameColumn = new TableViewerColumn(this.childViewer, SWT.NONE);
		nameColumn.setLabelProvider(new ChildLabelProvider());
		tableColumnLayout.setColumnData(nameColumn.getColumn(), new ColumnWeightData(100, 100));

		// The table reports through SWT.Selection, not SWT.Modify, so both user clicks on a child
		// and name edits reach the same listener.
		firstNamesField.addListener(SWT.Modify, modifyListener);
		lastNameField.addListener(SWT.Modify, modifyListener);
		relationshipTypeViewer.getCombo().addListener(SWT.Modify, modifyListener);
		actionMethodViewer.getCombo().addListener(SWT.Modify, modifyListener);
		dobField.addListener(SWT.Modify, modifyListener);
		genderViewer.getCombo().addListener(SWT.Modify, modifyListener);
		crnField.addListener(SWT.Modify, modifyListener);
		this.childViewer.getTable().addListener(SWT.Selection, modifyListener);

		setControl(composite);
	}

	/**
	 * Requires createControl to have run, since display writes directly into the viewers.
	 */
	public void refresh()
	{
		System.out.println("SelectChildPage - refresh"); //$NON-NLS-1$

		display();
	}

	/**
	 * Reads every value from the widgets even when they are hidden, so in "use existing" mode the
	 * hidden date of birth, gender and CRN still end up on the child. The action method is stored
	 * last, so a later display restores the same mode.
	 */
	public void save()
	{
		System.out.println("SelectChildPage - save"); //$NON-NLS-1$

		if (child != null)
		{
			if (actionMethodCreateChild.equals(pageUIAdaptor.getActionMethod()))
			{
				// force null id for a new child
				child.setId(null);
			}
			else
			{
				child.setId((pageUIAdaptor.getChildId()));
			}

			child.setCrn(pageUIAdaptor.getCrn());
			child.setDateOfBirth(pageUIAdaptor.getDob());
			// The female flag is cleared and gender carries the value instead.
			child.setFemale(null);
			child.setGender(pageUIAdaptor.getGender());
			child.setFirstNames(pageUIAdaptor.getFirstNames());
			child.setLastName(pageUIAdaptor.getLastName());
		}

		if (relationship != null)
		{
			relationship.setRelationshipTypeId(pageUIAdaptor.getRelationshipTypeId());
		}

		actionMethod = pageUIAdaptor.getActionMethod();
	}

	/**
	 * Detaches the shared listener from every widget it was added to in createControl before the
	 * superclass disposes the page.
	 */
	@Override
	public void dispose()
	{
		if (this.modifyListener != null)
		{
			firstNamesField.removeListener(SWT.Modify, modifyListener);
			lastNameField.removeListener(SWT.Modify, modifyListener);
			relationshipTypeViewer.getCombo().removeListener(SWT.Modify, modifyListener);
			actionMethodViewer.getCombo().removeListener(SWT.Modify, modifyListener);
			dobField.removeListener(SWT.Modify, modifyListener);
			genderViewer.getCombo().removeListener(SWT.Modify, modifyListener);
			crnField.removeListener(SWT.Modify, modifyListener);
			this.childViewer.getTable().removeListener(SWT.Selection, modifyListener);
		}

		super.dispose();
	}

	/**
	 * Viewer inputs are set before any selection because a selection naming an element outside the
	 * input is not shown. The default "use existing" action method is selected first, so a stored
	 * actionMethod set afterwards wins. Each adaptor setter fires a Modify event, so the show,
	 * lock and validate logic runs once per changed value.
	 */
	private void display()
	{
		if (childMap != null)
		{
			this.childViewer.setInput(childMap.keySet());
		}

		this.actionMethodViewer.setInput(SelectChildPage.actionMethods);
		pageUIAdaptor.setActionMethod(SelectChildPage.actionMethodUseExistingChild);

		if (genderMap != null)
		{
			this.genderViewer.setInput(genderMap.keySet());
		}

		this.relationshipTypeViewer.setInput(relationshipTypeMap.keySet());

		if (relationship != null)
		{
			// Only relationship type and child fields come from the held objects; a null
			// relationship leaves the combo as it was.
			pageUIAdaptor.setRelationshipTypeId(relationship.getRelationshipTypeId());
		}

		if (actionMethod != null)
		{
			pageUIAdaptor.setActionMethod(actionMethod);
		}

		if (child != null)
		{
			pageUIAdaptor.setChildId(child.getId());
			pageUIAdaptor.setCrn(child.getCrn());
			pageUIAdaptor.setFirstNames(child.getFirstNames());
			pageUIAdaptor.setLastName(child.getLastName());
			pageUIAdaptor.setDob(child.getDateOfBirth());
			pageUIAdaptor.setGender(child.getGender());
		}

		this.relationshipTypeViewer.getControl().setFocus();
	}

	/**
	 * Sets or clears the page error message and returns whether the page may complete. Creating a
	 * child needs both names, a date of birth and a gender. Any other non-null action needs a
	 * selected child. A null action method passes. getFirstNames and getLastName return Text
	 * contents, so isEmpty is called on a String, never on null.
	 */
	private boolean validate()
	{
		String actionMethod = pageUIAdaptor.getActionMethod();

		if (actionMethod != null)
		{
			if (actionMethod.equals(actionMethodCreateChild))
			{
				if (pageUIAdaptor.getFirstNames().isEmpty() || pageUIAdaptor.getLastName().isEmpty())
				{
					setErrorMessage(Messages.getString("net.fenvinex.spikeclient.core.account.wizardPage.selectChildPage.check.name")); //$NON-NLS-1$
					return false;
				}

				if (pageUIAdaptor.getDob() == null)
				{
					setErrorMessage(Messages.getString("net.fenvinex.spikeclient.core.account.wizardPage.selectChildPage.check.dob")); //$NON-NLS-1$
					return false;
				}

				if (pageUIAdaptor.getGender() == null)
				{
					setErrorMessage(Messages.getString("net.fenvinex.spikeclient.core.account.wizardPage.selectChildPage.check.gender")); //$NON-NLS-1$
					return false;
				}
			}
			else
			{
				// avoid too many errors, but if typing, then highlight
				// selection
				if (pageUIAdaptor.getFirstNames().isEmpty() && pageUIAdaptor.getLastName().isEmpty())
				{
					// Returns false with no message, so a fresh empty page is incomplete but not
					// shown as an error.
					setErrorMessage(null);
					return false;
				}

				if (pageUIAdaptor.getChildId() == null)
				{
					setErrorMessage(Messages.getString("net.fenvinex.spikeclient.core.account.wizardPage.selectChildPage.check.child")); //$NON-NLS-1$
					return false;
				}
			}
		}

		setErrorMessage(null);

		return true;
	}

	/**
	 * Handles every Modify or Selection event from the page's widgets. Adaptor setters called
	 * inside this handler fire nested events into it. alreadyValidating makes only the outermost
	 * call run validate and setPageComplete, after the nested ones have finished their show and
	 * lock updates.
	 */
	class ModifyListener implements Listener
	{
		private boolean	alreadyValidating	= false;

		@Override
		public void handleEvent(Event event)
		{
			boolean performValidation = !alreadyValidating;

			if (performValidation)
			{
				alreadyValidating = true;
			}

			if (event != null)
			{
				// The pattern is last name then first names, each quoted so typed regex characters
				// match literally, and it is case-insensitive to match ChildViewFilter's "last
				// first" string. For example, last "smi" and first "jo" give
				// (?i).*\Qsmi\E.*\Qjo\E.*, which matches "Smith John". With both fields empty the
				// pattern is .*\Q\E.*\Q\E.*, which matches any name.
				if (event.widget.equals(firstNamesField) || event.widget.equals(lastNameField))
				{
					// filter events from both name fields
					String regex = "(?i).*" + Pattern.quote(pageUIAdaptor.getLastName().trim()) + //$NON-NLS-1$
							".*" + Pattern.quote(pageUIAdaptor.getFirstNames().trim()) + ".*"; //$NON-NLS-1$ //$NON-NLS-2$

					searchStringFilter.setRegexPattern(regex);
					// Passing false re-runs the filter without refreshing labels of the rows that
					// remain.
					childViewer.refresh(false);
				}

				// The count is taken after the refresh above, so it reflects the current filter.
				boolean eligibleChildren = childViewer.getTable().getItemCount() > 0;
				// The action combo is usable only when rows remain and both names are filled. The
				// table is usable when rows remain and at least one name is filled. For example,
				// with only a last name typed you can pick a child but not switch to "create".
				boolean actionMethodLocked = !eligibleChildren || pageUIAdaptor.getFirstNames().isEmpty()
						|| pageUIAdaptor.getLastName().isEmpty();
				boolean selectChildLocked = !eligibleChildren || (pageUIAdaptor.getFirstNames().isEmpty() && pageUIAdaptor.getLastName().isEmpty());

				if (event.widget.equals(firstNamesField) || event.widget.equals(lastNameField))
				{
					// Typing picks the mode automatically: matching rows mean "use existing", none
					// mean "create". The setter's nested event then reaches the action-combo
					// branch below and toggles the field groups.
					pageUIAdaptor.setActionMethod(eligibleChildren ? actionMethodUseExistingChild : actionMethodCreateChild);
				}

				if (event.widget.equals(actionMethodViewer.getCombo()))
				{
					boolean showChildren = SelectChildPage.actionMethodUseExistingChild.equals(pageUIAdaptor.getActionMethod());
					pageUIAdaptor.showChildren(showChildren);
				}

				pageUIAdaptor.lockActionMethod(actionMethodLocked);
				// The action combo and separator are hidden entirely when no child matches,
				// leaving "create" as the only path.
				pageUIAdaptor.showActionMethod(eligibleChildren);
				pageUIAdaptor.lockChildren(selectChildLocked);
			}

			if (performValidation)
			{
				alreadyValidating = false;

				boolean validated = validate();
				setPageComplete(validated);
			}
		}
	}

	/**
	 * Reads and writes page values through the widgets. Each setter changes its widget only when
	 * the value differs, then notifies SWT.Modify with event.widget set, so ModifyListener sees
	 * which control changed.
	 */
	class UserInterfaceAdaptor
	{
		/**
		 * Null-safe inequality: null and null are equal, null and "x" differ, and two non-null
		 * values are compared with equals.
		 */
		private boolean isDifferent(Object oldValue, Object newValue)
		{
			boolean changed = (oldValue == null && newValue != null)
					|| (newValue == null && oldValue != null)
					|| (oldValue != null && newValue != null && !oldValue.equals(newValue));

			return changed;
		}

		public String getFirstNames()
		{
			String returnValue = null;
			returnValue = firstNamesField.getText();

			return returnValue;
		}

		public void setFirstNames(String newValue)
		{
			String oldValue = getFirstNames();

			if (isDifferent(oldValue, newValue))
			{
				// A null value clears the field, because the text field holds an empty string
				// rather than null.
				firstNamesField.setText(newValue == null ? "" : newValue); //$NON-NLS-1$

				Event event = new Event();
				event.widget = firstNamesField;
				firstNamesField.notifyListeners(SWT.Modify, event);
			}
		}

		public String getLastName()
		{
			String returnValue = null;
			returnValue = lastNameField.getText();

			return returnValue;
		}

		public void setLastName(String newValue)
		{
			String oldValue = getLastName();

			if (isDifferent(oldValue, newValue))
			{
				lastNameField.setText(newValue == null ? "" : newValue); //$NON-NLS-1$

				Event event = new Event();
				event.widget = lastNameField;
				lastNameField.notifyListeners(SWT.Modify, event);
			}
		}

		public void lockRelationshipType(boolean locked)
		{
			relationshipTypeLabel.setEnabled(!locked);
			relationshipTypeViewer.getCombo().setEnabled(!locked);
		}

		/**
		 * Hiding alone would leave a gap, so exclude is also set to drop the controls from the
		 * grid, and layout(true) re-flows the composite.
		 */
		public void showRelationshipType(boolean show)
		{
			relationshipTypeLabel.setVisible(show);
			relationshipTypeViewer.getControl().setVisible(show);

			((GridData) relationshipTypeLabel.getLayoutData()).exclude = !show;
			((GridData) relationshipTypeViewer.getControl().getLayoutData()).exclude = !show;

			if (composite != null)
			{
				composite.layout(true);
			}
		}

		public Long getRelationshipTypeId()
		{
			Long returnValue = null;

			Object selection = ((IStructuredSelection) relationshipTypeViewer.getSelection()).getFirstElement();

			// The instanceof check makes any element that is not a Long, and an empty selection,
			// read as null.
			returnValue = selection != null && selection instanceof Long ? (Long) selection : null;

			return returnValue;
		}

		public void setRelationshipTypeId(Long newValue)
		{
			Long oldValue = getRelationshipTypeId();

			if (isDifferent(oldValue, newValue))
			{
				// The second argument to setSelection is true, so the viewer reveals the selected
				// entry.
				relationshipTypeViewer.setSelection(newValue == null ? null : new StructuredSelection(newValue), true);

				Event event = new Event();
				event.widget = relationshipTypeViewer.getCombo();
				relationshipTypeViewer.getCombo().notifyListeners(SWT.Modify, event);
			}
		}

		public String getGender()
		{
			String returnValue = null;

			Object selection = ((IStructuredSelection) genderViewer.getSelection()).getFirstElement();

			returnValue = selection != null && selection instanceof String ? (String) selection : null;

			return returnValue;
		}

		public void setGender(String newValue)
		{
			String oldValue = getGender();

			if (isDifferent(oldValue, newValue))
			{
				genderViewer.setSelection(newValue == null ? null : new StructuredSelection(newValue), true);

				Event event = new Event();
				event.widget = genderViewer.getCombo();
				genderViewer.getCombo().notifyListeners(SWT.Modify, event);
			}
		}

		/**
		 * The separator, label and combo are hidden and excluded together so the grid rows stay
		 * aligned after the layout pass.
		 */
		public void showActionMethod(boolean show)
		{
			actionMethodSeparatorLabel.setVisible(show);
			((GridData) actionMethodSeparatorLabel.getLayoutData()).exclude = !show;

			actionMethodLabel.setVisible(show);
			((GridData) actionMethodLabel.getLayoutData()).exclude = !show;

			actionMethodViewer.getControl().setVisible(show);
			((GridData) actionMethodViewer.getControl().getLayoutData()).exclude = !show;

			if (composite != null)
			{
				composite.layout(true);
			}
		}

		/**
		 * Disabling keeps the controls visible but greys them out; showActionMethod handles
		 * removing them.
		 */
		public void lockActionMethod(boolean locked)
		{
			actionMethodSeparatorLabel.setEnabled(!locked);
			actionMethodLabel.setEnabled(!locked);
			actionMethodViewer.getControl().setEnabled(!locked);
		}

		public String getActionMethod()
		{
			String returnValue = null;

			Object selection = ((IStructuredSelection) actionMethodViewer.getSelection()).getFirstElement();

			returnValue = selection != null && selection instanceof String ? (String) selection : null;

			return returnValue;
		}

		public void setActionMethod(String newValue)
		{
			String oldValue = getActionMethod();

			if (isDifferent(oldValue, newValue))
			{
				actionMethodViewer.setSelection(newValue == null ? null : new StructuredSelection(newValue), true);

				Event event = new Event();
				event.widget = actionMethodViewer.getCombo();
				actionMethodViewer.getCombo().notifyListeners(SWT.Modify, event);
			}
		}

		/**
		 * Works on a clone so whatever setToStartOfDay does to its argument does not reach the
		 * Calendar returned by getDate. Only the date part is meant to be kept, and an empty
		 * picker gives null.
		 */
		public XMLGregorianCalendar getDob()
		{
			XMLGregorianCalendar dateTime = null;

			if (dobField.getDate() != null)
			{
				Calendar date = (Calendar) dobField.getDate().clone();
				CommonUtil.setToStartOfDay(date);
				dateTime = CommonUtil.toXmlCalendar(date);
			}

			return dateTime;
		}

		/**
		 * The comparison uses getDob's normalized value, so a new value carrying a time of day
		 * compares as different and is written again.
		 */
		public void setDob(XMLGregorianCalendar newValue)
		{
			XMLGregorianCalendar oldValue = getDob();

			if (isDifferent(oldValue, newValue))
			{
				Calendar dateTime = newValue == null ? null : newValue.toGregorianCalendar();
				dobField.setDate(dateTime);

				Event event = new Event();
				event.widget = dobField;
				dobField.notifyListeners(SWT.Modify, event);
			}
		}

		public String getCrn()
		{
			String returnValue = null;
			returnValue = crnField.getText();

			return returnValue;
		}

		public void setCrn(String newValue)
		{
			String oldValue = getCrn();

			if (isDifferent(oldValue, newValue))
			{
				crnField.setText(newValue == null ? "" : newValue); //$NON-NLS-1$

				Event event = new Event();
				event.widget = crnField;
				crnField.notifyListeners(SWT.Modify, event);
			}
		}

		public void lockChildren(boolean locked)
		{
			childViewer.getTable().setEnabled(!locked);
		}

		/**
		 * Swaps between the two modes: the table with its bordered parent, or the date of birth,
		 * gender and CRN rows. The name and relationship fields are not touched and stay visible
		 * in both modes. The table's parent composite is what holds the grid cell, so exclude is
		 * set on its layout data.
		 */
		public void showChildren(boolean show)
		{
			childViewer.getControl().setVisible(show);
			childViewer.getControl().getParent().setVisible(show);

			((GridData) childViewer.getControl().getParent().getLayoutData()).exclude = !show;

			dobLabel.setVisible(!show);
			((GridData) dobLabel.getLayoutData()).exclude = show;

			dobField.setVisible(!show);
			((GridData) dobField.getLayoutData()).exclude = show;

			genderLabel.setVisible(!show);
			((GridData) genderLabel.getLayoutData()).exclude = show;

			genderViewer.getControl().setVisible(!show);
			((GridData) genderViewer.getControl().getLayoutData()).exclude = show;

			crnLabel.setVisible(!show);
			((GridData) crnLabel.getLayoutData()).exclude = show;

			crnField.setVisible(!show);
			((GridData) crnField.getLayoutData()).exclude = show;

			if (composite != null)
			{
				composite.layout(true);
			}
		}

		public Long getChildId()
		{
			Long returnValue = null;

			Object selection = ((IStructuredSelection) childViewer.getSelection()).getFirstElement();

			returnValue = selection != null && selection instanceof Long ? (Long) selection : null;

			return returnValue;
		}

		/**
		 * The event is sent as SWT.Modify on the table; the page's listener is registered on the
		 * table for SWT.Selection.
		 */
		public void setChildId(Long newValue)
		{
			Long oldValue = getChildId();

			if (isDifferent(oldValue, newValue))
			{
				childViewer.setSelection(newValue == null ? null : new StructuredSelection(newValue), true);

				Event event = new Event();
				event.widget = childViewer.getTable();
				childViewer.getTable().notifyListeners(SWT.Modify, event);
			}
		}
	}

	/**
	 * Keeps only Long elements whose id is in childMap and whose "last first" name matches the
	 * pattern set through setRegexPattern. Unknown ids and other element types are filtered out.
	 */
	class ChildViewFilter extends RegexViewerFilter
	{
		@Override
		public boolean select(Viewer viewer, Object parentElement, Object element)
		{
			boolean returnValue = false;

			if (element instanceof Long)
			{
				Long childId = (Long) element;

				SimpleChildTOImpl child = childMap.get(childId);

				if (child != null)
				{
					String childName = child.getLastName() + ' ' + child.getFirstNames();
					returnValue = patternMatches(childName);
				}
			}

			return returnValue;
		}
	}

	/**
	 * Draws each child as two lines of text in one owner-drawn column, with the display name on
	 * top and the date of birth with age below.
	 */
	private class ChildLabelProvider extends OwnerDrawLabelProvider
	{
		@Override
		protected void measure(Event event, Object element)
		{
			// tell the table what size our cells are
			event.height = Double.valueOf(event.gc.getFontMetrics().getHeight() * Double.valueOf(2.5)).intValue();
		}

		@Override
		protected void paint(Event event, Object element)
		{
			Long childId = element instanceof Long ? (Long) element : null;
			SimpleChildTOImpl child = (childId != null && childMap != null)
					? childMap.get(childId) : null;

			if (child != null)
			{
				// get the bounds for the current cell
				Rectangle columnBounds = ((TableItem) event.item).getBounds(event.index);

				// get info for centering on the y-axis
				int fontHeight = event.gc.getFontMetrics().getHeight();

				String primaryDetails = child.getDisplayName();
				String secondaryDetails = "";

				if (child.getDateOfBirth() != null)
				{
					LocalDate dob = child.getDateOfBirth().toGregorianCalendar().toZonedDateTime().toLocalDate();
					// ChronoUnit.MONTHS.between counts only whole months, so 27 months splits into
					// 2 yrs 3 mths.
					long ageMonths = ChronoUnit.MONTHS.between(dob, LocalDate.now());

					long years = ageMonths / 12;
					long months = ageMonths % 12;
					String dobString = dob.format(DateTimeFormatter.ofLocalizedDate(FormatStyle.LONG));
					String ageDescription;

					// A date at least one whole month ahead gives a negative month count, for
					// example -1 gives years 0 and months -1, and shows "Not born". Any date less
					// than one whole month from today in either direction counts as 0 and shows
					// "Born today".
					if (years >= 0 && months >= 0)
					{
						if (years == 0 && months == 0)
						{
							ageDescription = "Born today";
						}
						else
						{
							// Each part appears only when non-zero, and the singular form is used
							// for 1. For example, 12 months gives "1 yr" after trimming the
							// trailing space, and 13 gives "1 yr 1 mth".
							ageDescription = new StringBuilder()
									.append(years == 1 ? new StringBuilder().append(years).append(" yr ").toString() : "")
									.append(years > 1 ? new StringBuilder().append(years).append(" yrs ").toString() : "")
									.append(months == 1 ? new StringBuilder().append(months).append(" mth").toString() : "")
									.append(months > 1 ? new StringBuilder().append(months).append(" mths").toString() : "")
									.toString().trim();
						}
					}
					else
					{
						ageDescription = "Not born";
					}

					secondaryDetails += new StringBuilder().append(dobString).append(" (").append(ageDescription).append(")").toString();
				}

				if (secondaryDetails.isEmpty())
				{
					secondaryDetails = "No date of birth recorded";
				}

				boolean itemSelected = (event.detail & SWT.SELECTED) != 0;
				Table parent = ((TableItem) event.item).getParent();
				// In a disabled table the name of an unselected row is greyed. The secondary line
				// below is greyed for any unselected row, so it stays dimmer than the name when
				// the table is enabled.
				if (!itemSelected && !parent.isEnabled())
				{
					event.gc.setForeground(Display.getDefault().getSystemColor(SWT.COLOR_DARK_GRAY));
				}
				event.gc.drawText(primaryDetails, columnBounds.x + 10, columnBounds.y + Math.round(fontHeight * 0.25f), true);

				if ((event.detail & SWT.SELECTED) == 0)
				{
					event.gc.setForeground(Display.getDefault().getSystemColor(SWT.COLOR_DARK_GRAY));
				}
				event.gc.drawText(secondaryDetails, columnBounds.x + 10, columnBounds.y + Math.round(fontHeight * 1.25f), true);
			}
		}

		@Override
		protected void erase(Event event, Object element)
		{
			// Only unselected rows of a disabled table get the widget background filled here,
			// matching the greyed text in paint; other rows get no fill in this method.
			boolean itemSelected = (event.detail & SWT.SELECTED) != 0;
			Table parent = ((TableItem) event.item).getParent();
			if (!itemSelected && !parent.isEnabled())
			{
				event.gc.setBackground(Display.getDefault().getSystemColor(SWT.COLOR_WIDGET_BACKGROUND));
				event.gc.fillRectangle(event.getBounds());
			}
		}

		// use native tool tips
		@Override
		public boolean useNativeToolTip(Object object)
		{
			return true;
		}
	}
}
