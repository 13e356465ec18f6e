/*
 * A modal title-area dialog for entering a waiver of the CCS entitlement gap fee: an
 * administration unit, a person, a percentage and a from/to date range, written into a
 * WaiveCcsEntitlementGapFeeRequestTO when OK is pressed. Callers configure it before opening:
 * setWaiveCcsEntitlementGapFeeRequest loads the unit and person maps from the web-service client,
 * setMaxPercentage builds the percentage choices, and the show/lock flags decide which rows appear
 * and can be edited. createDialogArea builds the widgets and calls display, which fills the
 * viewers from the maps and pushes the request's values into them through UIAdaptor. Each edit
 * reaches ModifyListener, which validates, toggles OK and, when valid, schedules ValidateWaiverJob
 * two seconds later.
 */
package net.fenvinex.spikeclient.core.dialogs;

import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.stream.Collectors;
import java.util.stream.IntStream;

import javax.xml.datatype.XMLGregorianCalendar;

import net.fenvinex.common.datepicker.widgets.DatePickerCombo;
import net.fenvinex.common.ui.UIPreferencesUtil;
import net.fenvinex.spike.spikeclient.jaxws.WaiveCcsEntitlementGapFeeRequestTO;
import net.fenvinex.spikeclient.CommonUtil;
import net.fenvinex.spikeclient.core.Activator;
import net.fenvinex.spikeclient.core.Messages;
import net.fenvinex.spikeclient.core.providers.AdministrationUnitIdLabelProvider;
import net.fenvinex.common.ui.sorters.StringIgnoreCaseComparator;
import net.fenvinex.spikeclient.webservices.SpikeWSClient;
import net.fenvinex.spikeclient.webservices.providers.IntegerIdLabelProvider;
import net.fenvinex.spikeclient.webservices.providers.PersonIdLabelProvider;
import net.fenvinex.spikeclient.webservices.providers.TOListContentProvider;
import net.fenvinex.spikeclient.webservices.toimpl.SimpleAdministrationUnitTOImpl;
import net.fenvinex.spikeclient.webservices.toimpl.SimplePersonTOImpl;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.jobs.IJobChangeEvent;
import org.eclipse.core.runtime.jobs.Job;
import org.eclipse.core.runtime.jobs.JobChangeAdapter;
import org.eclipse.jface.action.Action;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.IMessageProvider;
import org.eclipse.jface.dialogs.TitleAreaDialog;
import org.eclipse.jface.viewers.ComboViewer;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.ViewerComparator;
import org.eclipse.jface.window.Window;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Image;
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
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Widget;

public class WaiveCcsEntitlementGapFeeDialog
    extends TitleAreaDialog
{
  /**
   * Id-keyed lookups. The load methods replace these maps outright and then hand the new map to
   * the matching label provider. The picker actions read entries from them.
   */
  private Map<Long, SimpleAdministrationUnitTOImpl> administrationUnitMap = new HashMap<>();
  private Map<Long, SimplePersonTOImpl>             personMap            = new HashMap<>();
  /**
   * Insertion-ordered, so the percentage combo lists its choices in ascending order. It starts
   * empty and is filled only by loadPercentageMap.
   */
  private LinkedHashMap<Integer, String>            percentageMap        = new LinkedHashMap<>();

  /**
   * Kept outside the request. display selects it, and every save call overwrites it, including the
   * one made by the validation job.
   */
  private Long                                      administrationUnitId           = null;
  /**
   * The request shown and filled by the dialog. If it is still null when display runs, an empty
   * one is created.
   */
  private WaiveCcsEntitlementGapFeeRequestTO        waiveCcsEntitlementGapFeeRequest = null;
  /**
   * The show and lock flags are read only by display, which runs once while the dialog area is
   * built. Changing them later has no effect on the widgets.
   */
  private boolean                                   showAdministrationUnit         = true;
  private boolean                                   showPerson                     = true;
  private boolean                                   showPercentage                 = true;
  private boolean                                   lockAdministrationUnit         = false;
  private boolean                                   lockPerson                     = false;
  private boolean                                   lockPercentage                 = false;
  /**
   * Upper bound for the percentage choices. This default alone does not fill the combo: only
   * setMaxPercentage calls loadPercentageMap.
   */
  private Integer                                   maxPercentage                  = 100;
  /**
   * When true, createButtonsForButtonBar validates the initial values and may start the validation
   * job.
   */
  private boolean                                   validateOnDisplay              = true;

  private Image                                     dialogImage                  = null;
  private String                                    title;
  private String                                    message;
  private String                                    errorMessage;

  private Label                                     administrationUnitLabel;
  private ComboViewer                               administrationUnitViewer;
  private final AdministrationUnitIdLabelProvider   administrationUnitIdLabelProvider;
  private Button                                    selectAdministrationUnitButton;
  private final Action                              selectAdministrationUnitAction;

  private Label                                     personLabel;
  private ComboViewer                               personViewer;
  private final PersonIdLabelProvider               personIdLabelProvider;
  private Button                                    selectPersonButton;
  private final Action                              selectPersonAction;

  private Label                                     percentageLabel;
  private ComboViewer                               percentageViewer;
  private final IntegerIdLabelProvider              percentageIdLabelProvider;

  private DatePickerCombo                           startDateField;
  private DatePickerCombo                           endDateField;
  private Button                                    okButton;

  /**
   * A single listener instance serves every control, so its performingValidation flag guards
   * nested events from all of them.
   */
  private final ModifyListener                      modifyListener;
  private final UIAdaptor                           uiAdaptor;
  /**
   * The content provider and comparator are each shared by more than one viewer.
   */
  private final IStructuredContentProvider          contentProvider;
  private final ViewerComparator                    viewerComparator;
  private final ValidateWaiverJob                   validateWaiverJob;

  /**
   * Helpers are built here, so they exist before create() runs. The label providers receive the
   * initial empty maps; the load methods point them at the loaded maps later.
   */
  public WaiveCcsEntitlementGapFeeDialog(final Shell parentshell, final String title, final String message, final String errorMessage)
  {
    super(parentshell);

    this.title = title;
    this.message = message;
    this.errorMessage = errorMessage;
    this.modifyListener = new ModifyListener();
    this.contentProvider = new TOListContentProvider();
    this.uiAdaptor = new UIAdaptor();
    this.viewerComparator = new ViewerComparator(new StringIgnoreCaseComparator());
    this.selectAdministrationUnitAction = new SelectAdministrationUnitAction();
    this.administrationUnitIdLabelProvider = new AdministrationUnitIdLabelProvider(administrationUnitMap);
    this.selectPersonAction = new SelectPersonAction();
    this.personIdLabelProvider = new PersonIdLabelProvider(personMap);
    this.percentageIdLabelProvider = new IntegerIdLabelProvider(percentageMap);
    this.validateWaiverJob = new ValidateWaiverJob();

    // done() runs on the job's thread. syncExec moves the title-area message update onto the UI
    // thread.
    this.validateWaiverJob.addJobChangeListener(new JobChangeAdapter()
    {
      @Override
      public void done(final IJobChangeEvent event)
      {
        final IStatus status = event.getResult();
        
        Display.getDefault().syncExec(new Runnable()
        {
          @Override
          public void run()
          {
            // A failure shows as a warning. The cause's message is preferred over the exception's
            // own. A result with no exception, such as OK_STATUS, restores the constructor's
            // default message.
            if (status.getException() != null)
            {
              if (status.getException().getCause() != null)
                setMessage(status.getException().getCause().getMessage(), IMessageProvider.WARNING);
              else
                setMessage(status.getException().getMessage(), IMessageProvider.WARNING);
            }
            else
            {
              setMessage(message);
            }
          }
        });

        super.done(event);
      }
    });
  }

  @Override
  public void create()
  {
    // super.create() builds the shell and its contents, which runs createDialogArea and
    // createButtonsForButtonBar. Title and message can only be set after that.
    super.create();

    this.setTitle(this.title);
    this.setMessage(this.message);

    // A non-empty errorMessage passed to the constructor replaces any error the initial validation
    // set during super.create().
    if (errorMessage != null && errorMessage.length() > 0)
      this.setErrorMessage(this.errorMessage);
    
    // Falls back to the blank image from the plugin's registry when no image was set.
    if (dialogImage == null)
      dialogImage = Activator.getDefault().getImageRegistry().get("Blank.png");
  }

  @Override
  protected Control createDialogArea(final Composite parent)
  {
    parent.getShell().setActive();

    Composite composite = new Composite(parent, SWT.NONE);

    composite.setLayoutData(new GridData(GridData.FILL_BOTH));

    {// Create the layout for the area

      GridLayout layout = new GridLayout();

      // Three columns. The unit and person rows each use a label plus a nested composite spanning
      // the other two columns.
      layout.numColumns = 3;

      composite.setLayout(layout);
    }

    {// Administration Unit Selection
      administrationUnitLabel = new Label(composite, SWT.NONE);
      UIPreferencesUtil.apply(administrationUnitLabel, new GridData(), UIPreferencesUtil.DIALOG_LABEL_PREFERENCE);
      administrationUnitLabel.setText(Messages.getString("net.fenvinex.spikeclient.core.waiveCcsEntitlementGapFee.editDialog.label.administrationUnit"));

      Composite administrationUnitComposite = new Composite(composite, SWT.NONE);

      GridData gridData = new GridData();
      gridData.horizontalAlignment = SWT.FILL;
      gridData.horizontalSpan = 2;

      GridLayout gridLayout = new GridLayout();
      gridLayout.numColumns = 2;
      gridLayout.horizontalSpacing = 0;
      gridLayout.verticalSpacing = 0;
      gridLayout.marginWidth = 0;
      gridLayout.marginHeight = 0;

      administrationUnitComposite.setLayoutData(gridData);
      administrationUnitComposite.setLayout(gridLayout);

      // Read-only, so only listed ids can be chosen. The shown text comes from the label
      // provider's map lookup.
      administrationUnitViewer = new ComboViewer(administrationUnitComposite, SWT.READ_ONLY | SWT.BORDER | SWT.VIRTUAL);
      gridData = new GridData();
      UIPreferencesUtil.apply(administrationUnitViewer.getCombo(), gridData, UIPreferencesUtil.DIALOG_VALUE_PREFERENCE);
      administrationUnitViewer.setContentProvider(this.contentProvider);
      administrationUnitViewer.setLabelProvider(this.administrationUnitIdLabelProvider);
      // The ViewerComparator compares each element's label text with the case-insensitive
      // comparator, so units sort by name rather than by id.
      administrationUnitViewer.setComparator(viewerComparator);

      gridData.widthHint = 200;
      gridData.horizontalSpan = 1;

      selectAdministrationUnitButton = new Button(administrationUnitComposite, SWT.PUSH);
      selectAdministrationUnitButton.setText(selectAdministrationUnitAction.getText());

      gridData = new GridData();
      UIPreferencesUtil.apply(selectAdministrationUnitButton, gridData, UIPreferencesUtil.DIALOG_VALUE_PREFERENCE);
      gridData.horizontalSpan = 1;
      gridData.grabExcessHorizontalSpace = false;
      // The picker button is widened to 1.8 times its preferred width, truncated. A preferred
      // width of 60 gives a hint of 108.
      gridData.widthHint = Double.valueOf((selectAdministrationUnitButton.computeSize(gridData.widthHint, gridData.heightHint).x * 1.8)).intValue();
    }

    {// Person selection
      personLabel = new Label(composite, SWT.NONE);
      UIPreferencesUtil.apply(personLabel, new GridData(), UIPreferencesUtil.DIALOG_LABEL_PREFERENCE);
      personLabel.setText(Messages.getString("net.fenvinex.spikeclient.core.waiveCcsEntitlementGapFee.editDialog.label.person"));

      Composite personComposite = new Composite(composite, SWT.NONE);

      GridData gridData = new GridData();
      gridData.horizontalAlignment = SWT.FILL;
      gridData.horizontalSpan = 2;

      GridLayout gridLayout = new GridLayout();
      gridLayout.numColumns = 2;
      gridLayout.horizontalSpacing = 0;
      gridLayout.verticalSpacing = 0;
      gridLayout.marginWidth = 0;
      gridLayout.marginHeight = 0;

      personComposite.setLayoutData(gridData);
      personComposite.setLayout(gridLayout);

      personViewer = new ComboViewer(personComposite, SWT.READ_ONLY | SWT.BORDER | SWT.VIRTUAL);
      gridData = new GridData();
      UIPreferencesUtil.apply(personViewer.getCombo(), gridData, UIPreferencesUtil.DIALOG_VALUE_PREFERENCE);
      personViewer.setContentProvider(this.contentProvider);
      personViewer.setLabelProvider(this.personIdLabelProvider);
      personViewer.setComparator(viewerComparator);

      gridData.widthHint = 200;
      gridData.horizontalSpan = 1;

      selectPersonButton = new Button(personComposite, SWT.PUSH);
      selectPersonButton.setText(selectPersonAction.getText());

      gridData = new GridData();
      UIPreferencesUtil.apply(selectPersonButton, gridData, UIPreferencesUtil.DIALOG_VALUE_PREFERENCE);
      gridData.horizontalSpan = 1;
      gridData.grabExcessHorizontalSpace = false;
      gridData.widthHint = Double.valueOf((selectPersonButton.computeSize(gridData.widthHint, gridData.heightHint).x * 1.8)).intValue();
    }

    {// Percentage
      percentageLabel = new Label(composite, SWT.NONE);
      GridData gridData = new GridData();
      UIPreferencesUtil.apply(percentageLabel, gridData, UIPreferencesUtil.DIALOG_LABEL_PREFERENCE);
      percentageLabel.setText(Messages.getString("net.fenvinex.spikeclient.core.waiveCcsEntitlementGapFee.editDialog.label.percentage"));

      percentageViewer = new ComboViewer(composite, SWT.READ_ONLY | SWT.BORDER | SWT.VIRTUAL);
      gridData = new GridData();
      UIPreferencesUtil.apply(percentageViewer.getCombo(), gridData, UIPreferencesUtil.DIALOG_VALUE_PREFERENCE);
      percentageViewer.setContentProvider(this.contentProvider);
      // No comparator here, so the combo keeps the input order, which is ascending percentage.
      percentageViewer.setLabelProvider(this.percentageIdLabelProvider);
    }

    {// Start and finish dates
      Label label = new Label(composite, SWT.NONE);
      GridData gridData = new GridData();
      UIPreferencesUtil.apply(label, gridData, UIPreferencesUtil.DIALOG_LABEL_PREFERENCE);
      label.setText(Messages.getString("net.fenvinex.spikeclient.core.waiveCcsEntitlementGapFee.editDialog.label.from"));

      startDateField = new DatePickerCombo(composite, SWT.BORDER);
      gridData = new GridData();
      UIPreferencesUtil.apply(startDateField, gridData, UIPreferencesUtil.DIALOG_VALUE_PREFERENCE);
      gridData.grabExcessHorizontalSpace = false;
      gridData.horizontalAlignment = 32;

      label = new Label(composite, SWT.NONE);
      UIPreferencesUtil.apply(label, new GridData(), UIPreferencesUtil.DIALOG_LABEL_PREFERENCE);
      label.setText(Messages.getString("net.fenvinex.spikeclient.core.waiveCcsEntitlementGapFee.editDialog.label.to"));

      endDateField = new DatePickerCombo(composite, SWT.BORDER);
      gridData = new GridData();
      UIPreferencesUtil.apply(endDateField, gridData, UIPreferencesUtil.DIALOG_VALUE_PREFERENCE);
      gridData.grabExcessHorizontalSpace = false;
      gridData.horizontalAlignment = 32;
    }

    {// Add listeners to controls
      // Listeners are attached before display() runs. The values it pushes in therefore fire
      // ModifyListener while okButton is still null.
      this.administrationUnitViewer.addSelectionChangedListener(modifyListener);
      this.selectAdministrationUnitButton.addListener(SWT.Selection, modifyListener);
      this.personViewer.addSelectionChangedListener(modifyListener);
      this.selectPersonButton.addListener(SWT.Selection, modifyListener);
      this.startDateField.addListener(SWT.Modify, modifyListener);
      this.endDateField.addListener(SWT.Modify, modifyListener);
      this.percentageViewer.addSelectionChangedListener(modifyListener);

      this.display();
    }
    
    return composite;
  }

  @Override
  public boolean close()
  {
    // Listeners are detached before super.close() disposes the widgets. The job is cancelled so it
    // does not run against a closed dialog. This assumes createDialogArea has already run.
    this.administrationUnitViewer.removeSelectionChangedListener(this.modifyListener);
    this.selectAdministrationUnitButton.removeListener(SWT.Selection, modifyListener);
    this.personViewer.removeSelectionChangedListener(this.modifyListener);
    this.selectPersonButton.removeListener(SWT.Selection, modifyListener);
    this.startDateField.removeListener(SWT.Modify, modifyListener);
    this.endDateField.removeListener(SWT.Modify, modifyListener);
    this.percentageViewer.removeSelectionChangedListener(this.modifyListener);
    this.validateWaiverJob.cancel();

    return super.close();
  }

  protected void createButtonsForButtonBar(final Composite parent)
  {
    okButton = createButton(parent, IDialogConstants.OK_ID, IDialogConstants.OK_LABEL, true);
    // OK starts disabled and is enabled only by a successful validate.
    okButton.setEnabled(false);
    createButton(parent, IDialogConstants.CANCEL_ID, IDialogConstants.CANCEL_LABEL, false);

    if (validateOnDisplay)
    {
      boolean valid = this.validate();
      
      okButton.setEnabled(valid);
      
      if (valid)
      {
        // Cancelling first drops any pending run, so the job starts 2000 ms after the most recent
        // valid state.
        validateWaiverJob.cancel();
        validateWaiverJob.schedule(2000l);
      }
    }
  }

  @Override
  protected Point getInitialSize()
  {
    // The preferred content size plus 25 by 40 pixels of padding, with the width at least 200.
    // Content of 170x300 gives 195x340, and the width is raised to 200. The show methods also use
    // this to shrink the shell after hiding rows.
    Point point = getContents().computeSize(-1, -1);
    
    point.x += 25;
    point.y += 40;
    
    if (point.x < 200)
      point.x = 200;
    
    return point;
  }

  /**
   * @see org.eclipse.jface.dialogs.Dialog#okPressed()
   */
  @Override
  protected void okPressed()
  {
    // Must run before super.okPressed(), which closes the dialog and disposes the widgets that
    // UIAdaptor reads from.
    this.save(waiveCcsEntitlementGapFeeRequest);

    super.okPressed();
  }

  // Copies the entered values into the given request
  private void save(final WaiveCcsEntitlementGapFeeRequestTO personRegistration)
  {
    // Updated even when the request is null. For a null request this field is the only thing
    // written.
    administrationUnitId = uiAdaptor.getAdministrationUnitId();

    if (personRegistration != null)
    {
      personRegistration.setPersonId(uiAdaptor.getPersonId());
      personRegistration.setFrom(uiAdaptor.getStartDate());
      personRegistration.setTo(uiAdaptor.getEndDate());
      personRegistration.setPercentage(uiAdaptor.getPercentage());
    }
  }

  private void loadAdministrationUnitsMap()
    throws CoreException
  {
    // Throws CoreException from the client lookup. It must run before the dialog area is built,
    // because display reads the map only once.
    SpikeWSClient wsClient = net.fenvinex.spikeclient.webservices.Activator.getDefault().getClient();

    administrationUnitMap = wsClient.getSimpleAdministrationUnitMap();
    
    // The label provider still holds the old map reference, so it is re-pointed to the new one.
    administrationUnitIdLabelProvider.setAdministrationUnitMap(administrationUnitMap);
  }

  private void loadPersonMap()
    throws CoreException
  {
    SpikeWSClient wsClient = net.fenvinex.spikeclient.webservices.Activator.getDefault().getClient();

    personMap = wsClient.getSimplePeopleMap();
    
    // Re-pointed for the same reason as the unit map, so person ids render as names.
    personIdLabelProvider.setPersonMap(personMap);
  }

  private void loadPercentageMap()
  {
    // Multiples of five from 5 up to the maximum, with null meaning 100. A maximum of 23 yields
    // {5:"5%", 10:"10%", 15:"15%", 20:"20%"}. A maximum below 5 yields an empty map. The merge
    // function never fires because the keys are unique.
    percentageMap = IntStream.rangeClosed(5, (maxPercentage == null) ? 100 : maxPercentage.intValue()).filter(x -> x % 5 == 0).boxed().collect(Collectors.toMap(y -> y, y -> y + "%", (x, y) -> x, LinkedHashMap::new));

    percentageIdLabelProvider.setLookupMap(percentageMap);
  }

  /**
   * Viewer inputs are set before the selections, so setSelection can find the element among the
   * input. Each setter below may fire ModifyListener and revalidate.
   */
  private void display()
  {
    if (waiveCcsEntitlementGapFeeRequest == null)
      waiveCcsEntitlementGapFeeRequest = new WaiveCcsEntitlementGapFeeRequestTO();

    this.administrationUnitViewer.setInput((administrationUnitMap != null) ? administrationUnitMap.keySet() : null);
    uiAdaptor.lockAdministrationUnit(lockAdministrationUnit);
    if (!showAdministrationUnit) uiAdaptor.showAdministrationUnit(false);
    uiAdaptor.setAdministrationUnitId(administrationUnitId);

    // A locked person with a known id gets a one-element input, so the combo offers only that
    // person.
    if (waiveCcsEntitlementGapFeeRequest.getPersonId() != null && lockPerson)
      this.personViewer.setInput(Collections.singletonList(waiveCcsEntitlementGapFeeRequest.getPersonId()));
    else
      this.personViewer.setInput((personMap != null) ? personMap.keySet() : null);
    uiAdaptor.lockPerson(lockPerson);
    if (!showPerson) uiAdaptor.showPerson(false);

    // A locked percentage with a known value is likewise the only choice offered.
    if (waiveCcsEntitlementGapFeeRequest.getPercentage() != null && lockPercentage)
      this.percentageViewer.setInput(Collections.singletonList(waiveCcsEntitlementGapFeeRequest.getPercentage()));
    else
      this.percentageViewer.setInput((percentageMap != null) ? percentageMap.keySet().stream().collect(Collectors.toList()) : null);
    uiAdaptor.lockPercentage(lockPercentage);
    if (!showPercentage) uiAdaptor.showPercentage(false);

    uiAdaptor.setEndDate(waiveCcsEntitlementGapFeeRequest.getTo());
    uiAdaptor.setStartDate(waiveCcsEntitlementGapFeeRequest.getFrom());
    uiAdaptor.setPersonId(waiveCcsEntitlementGapFeeRequest.getPersonId());
    uiAdaptor.setPercentage(waiveCcsEntitlementGapFeeRequest.getPercentage());
  }

  /**
   * Checks run in a fixed order and stop at the first failure, so only one error shows at a time:
   * unit, person, percentage, then start date.
   */
  private boolean validate()
  {
    if (uiAdaptor.getAdministrationUnitId() == null)
    {
      this.setErrorMessage(Messages.getString("net.fenvinex.spikeclient.core.waiveCcsEntitlementGapFee.editDialog.check.administrationUnit"));
      return false;
    }

    if (uiAdaptor.getPersonId() == null)
    {
      this.setErrorMessage(Messages.getString("net.fenvinex.spikeclient.core.waiveCcsEntitlementGapFee.editDialog.check.person"));
      return false;
    }

    if (uiAdaptor.getPercentage() == null)
    {
      this.setErrorMessage(Messages.getString("net.fenvinex.spikeclient.core.waiveCcsEntitlementGapFee.editDialog.check.percentage"));
      return false;
    }

    if (uiAdaptor.getStartDate() == null)
    {
      this.setErrorMessage(Messages.getString("net.fenvinex.spikeclient.core.waiveCcsEntitlementGapFee.editDialog.check.startDate"));
      return false;
    }

    // The end date is optional. An end equal to the start compares as 0 and passes. Only a result
    // below 0 (LESSER) rejects the pair.
    if (uiAdaptor.getEndDate() != null)
    {
      if (uiAdaptor.getEndDate().compare(uiAdaptor.getStartDate()) < 0)
      {
        this.setErrorMessage(Messages.getString("net.fenvinex.spikeclient.core.waiveCcsEntitlementGapFee.editDialog.check.endDate"));
        return false;
      }
    }

    // Clears any earlier error once every check has passed.
    this.setErrorMessage(null);

    return true;
  }

  /**
   * Turns viewer selections, picker buttons and date edits into one handleEvent path. That path
   * runs the picker actions and then validates once.
   */
  class ModifyListener
    implements Listener,
               ISelectionChangedListener
  {
    /**
     * True while an outer handleEvent is running. Nested events, such as those fired by a picker
     * action, then skip cancelling and validating.
     */
    boolean performingValidation = false;

    /**
     * @see ISelectionChangedListener#selectionChanged(SelectionChangedEvent)
     */
    @Override
    public void selectionChanged(SelectionChangedEvent selectionChangedEvent)
    {
      Event event = null;

      // Turns the selection change into an SWT Modify event whose widget is the viewer's control,
      // so handleEvent can treat every source alike.
      if (selectionChangedEvent.getSource() instanceof ComboViewer)
      {
        ComboViewer viewer = (ComboViewer) selectionChangedEvent.getSource();
        
        Object o = null;
        
        // Tries the CCombo accessor first and falls back to the Combo one when that throws. If
        // both fail, o stays null and the check below drops the event.
        try
        {
          o = viewer.getCCombo();
        }
        catch (Exception e)
        {
          try
          {
            o = viewer.getCombo();
          }
          catch (Exception e1)
          {
          }
        }

        event = new Event();
        event.widget = (Widget) o;
        event.type = SWT.Modify;
      }

      if (event != null && event.widget != null)
        this.handleEvent(event);
    }

    /**
     * @see Listener#handleEvent(Event)
     */
    @Override
    public void handleEvent(Event event)
    {
      // Only the outermost call validates. A nested call fired by an action's setPersonId or
      // notifyListeners sees the flag set and only runs the widget checks.
      boolean performValidation = !performingValidation;

      if (performValidation)
      {
        performingValidation = true;
        validateWaiverJob.cancel();
      }

      if (event != null)
      {
        // Clicking a picker button opens its selection dialog synchronously. The validation below
        // then sees the value that was chosen.
        if (event.widget.equals(selectPersonButton))
          selectPersonAction.run();

        if (event.widget.equals(selectAdministrationUnitButton))
          selectAdministrationUnitAction.run();
      }

      if (performValidation)
      {
        // Reset before validating. validate() itself fires no events here, so no nested call can
        // see the flag cleared too early.
        performingValidation = false;

        boolean valid = validate();

        if (okButton != null)
          okButton.setEnabled(valid);

        if (valid)
        {
          setMessage(message); // Set back to default message
          
          // Only a valid state restarts the delayed job. An invalid one leaves it cancelled.
          validateWaiverJob.schedule(2000l);
        }
      }
    }
  }

  /**
   * The only bridge between the widgets and the model values. Getters read the current widget
   * state, and setters write it and fire the same notifications a user edit would.
   */
  class UIAdaptor
  {
    private boolean isDifferent(final Object oldValue, final Object newValue)
    {
      // Null-safe inequality: null and null are equal, and null and a value are different.
      boolean changed = (oldValue == null) ? newValue != null : !oldValue.equals(newValue);

      return changed;
    }

    public XMLGregorianCalendar getStartDate()
    {
      XMLGregorianCalendar dateTime = null;

      if (startDateField.getDate() != null)
      {
        // The clone ensures the widget's own Calendar is never the object given to the conversion.
        Calendar date = (Calendar) startDateField.getDate().clone();

        dateTime = CommonUtil.toXmlCalendar(date);
      }

      return dateTime;
    }

    public void setStartDate(final XMLGregorianCalendar value)
    {
      XMLGregorianCalendar oldValue = getStartDate();

      // Updates only on a real change, which avoids a redundant Modify event and validation. The
      // Modify event is fired here so ModifyListener revalidates.
      if (isDifferent(oldValue, value))
      {
        Calendar dateTime = (value == null) ? null : value.toGregorianCalendar();

        startDateField.setDate(dateTime);

        Event event = new Event();
        event.widget = startDateField;

        startDateField.notifyListeners(SWT.Modify, event);
      }
    }

    public XMLGregorianCalendar getEndDate()
    {
      XMLGregorianCalendar dateTime = null;

      if (endDateField.getDate() != null)
      {
        Calendar date = (Calendar) endDateField.getDate().clone();

        dateTime = CommonUtil.toXmlCalendar(date);
      }

      return dateTime;
    }

    public void setEndDate(final XMLGregorianCalendar value)
    {
      XMLGregorianCalendar oldValue = getEndDate();

      // Same rule as setStartDate, applied to the end field.
      if (isDifferent(oldValue, value))
      {
        Calendar dateTime = (value == null) ? null : value.toGregorianCalendar();

        endDateField.setDate(dateTime);

        Event event = new Event();
        event.widget = endDateField;

        endDateField.notifyListeners(SWT.Modify, event);
      }
    }

    public void lockAdministrationUnit(final boolean locked)
    {
      // A locked row disables both the combo and its picker button, but its value stays visible.
      administrationUnitViewer.getCombo().setEnabled(!locked);
      selectAdministrationUnitButton.setEnabled(!locked);
    }

    public void showAdministrationUnit(final boolean show)
    {
      administrationUnitLabel.setVisible(show);
      administrationUnitViewer.getControl().setVisible(show);
      // Hiding alone would leave a blank row. Each control's GridData is therefore also excluded
      // from layout, including the nested composite's. This assumes every control already has
      // GridData set.
      selectAdministrationUnitButton.setVisible(show);

      ((GridData) administrationUnitLabel.getLayoutData()).exclude = !show;
      ((GridData) administrationUnitViewer.getControl().getParent().getLayoutData()).exclude = !show;
      ((GridData) administrationUnitViewer.getControl().getLayoutData()).exclude = !show;
      ((GridData) selectAdministrationUnitButton.getLayoutData()).exclude = !show;

      // getContents() is still null while display runs inside createDialogArea, so no resize
      // happens then. getInitialSize later measures the reduced layout.
      if (getContents() != null)
      {
        Point point = getInitialSize();

        getShell().setSize(point);

        getShell().layout(false);
      }
    }

    public Long getAdministrationUnitId()
    {
      // Only the first selected element counts. Anything that is not a Long, including an empty
      // selection, yields null.
      Object selection = ((IStructuredSelection) administrationUnitViewer.getSelection()).getFirstElement();
      Long returnValue = (selection != null && selection instanceof Long) ? (Long) selection : null;

      return returnValue;
    }

    public void setAdministrationUnitId(final Long newValue)
    {
      // The true flag also reveals the selected item in the combo.
      administrationUnitViewer.setSelection((newValue == null) ? null : new StructuredSelection(newValue), true);
    }

    public void lockPerson(final boolean locked)
    {
      personViewer.getCombo().setEnabled(!locked);
      selectPersonButton.setEnabled(!locked);
    }

    public void showPerson(final boolean show)
    {
      personLabel.setVisible(show);
      personViewer.getControl().setVisible(show);
      selectPersonButton.setVisible(show);

      ((GridData) personLabel.getLayoutData()).exclude = !show;
      ((GridData) personViewer.getControl().getParent().getLayoutData()).exclude = !show;
      ((GridData) personViewer.getControl().getLayoutData()).exclude = !show;
      ((GridData) selectPersonButton.getLayoutData()).exclude = !show;

      if (getContents() != null)
      {
        Point point = getInitialSize();

        getShell().setSize(point);

        getShell().layout(false);
      }
    }

    public Long getPersonId()
    {
      Object selection = ((IStructuredSelection) personViewer.getSelection()).getFirstElement();
      Long returnValue = (selection != null && selection instanceof Long) ? (Long) selection : null;

      return returnValue;
    }

    public void setPersonId(final Long newValue)
    {
      personViewer.setSelection((newValue == null) ? null : new StructuredSelection(newValue), true);
    }

    /**
     * The percentage row has no picker button, so only the combo is disabled.
     */
    public void lockPercentage(final boolean locked)
    {
      percentageViewer.getCombo().setEnabled(!locked);
    }

    public void showPercentage(final boolean show)
    {
      percentageLabel.setVisible(show);
      percentageViewer.getControl().setVisible(show);

      ((GridData) percentageLabel.getLayoutData()).exclude = !show;
      ((GridData) percentageViewer.getControl().getLayoutData()).exclude = !show;

      if (getContents() != null)
      {
        Point point = getInitialSize();

        getShell().setSize(point);

        getShell().layout(false);
      }
    }

    public Integer getPercentage()
    {
      Object selection = ((IStructuredSelection) percentageViewer.getSelection()).getFirstElement();
      // A non-Integer or empty selection yields null, which validate reports as a missing
      // percentage.
      Integer returnValue = (selection != null && selection instanceof Integer) ? (Integer) selection : null;

      return returnValue;
    }

    public void setPercentage(final Integer newValue)
    {
      percentageViewer.setSelection((newValue == null) ? null : new StructuredSelection(newValue), true);
    }
  }

  public Long getAdministrationUnitId()
  {
    return administrationUnitId;
  }

  public void setAdministrationUnitId(final Long administrationUnitId)
  {
    this.administrationUnitId = administrationUnitId;
  }

  public WaiveCcsEntitlementGapFeeRequestTO getWaiveCcsEntitlementGapFeeRequest()
  {
    return waiveCcsEntitlementGapFeeRequest;
  }

  /**
   * Loads both lookup maps from the web service as a side effect, and can throw CoreException.
   * Call it before opening so that display sees the loaded maps.
   */
  public void setWaiveCcsEntitlementGapFeeRequest(final WaiveCcsEntitlementGapFeeRequestTO waiveCcsEntitlementGapFeeRequest)
    throws CoreException
  {
    this.waiveCcsEntitlementGapFeeRequest = waiveCcsEntitlementGapFeeRequest;

    this.loadAdministrationUnitsMap();
    this.loadPersonMap();
  }

  /**
   * Rebuilds the percentage choices at once. It must be called before the dialog area is built to
   * affect the combo.
   */
  public void setMaxPercentage(final Integer maxPercentage)
  {
    this.maxPercentage = maxPercentage;
    
    this.loadPercentageMap();
  }

  /**
   * Opens a modal person picker pre-selected with the current person. An OK result is copied back
   * into the person combo.
   */
  class SelectPersonAction
    extends Action
  {
    public SelectPersonAction()
    {
      super(Messages.getString("net.fenvinex.spikeclient.core.waiveCcsEntitlementGapFee.editDialog.action.selectPerson"));
    }

    /**
     * @see org.eclipse.jface.action.IAction#run()
     */
    @Override
    public void run()
    {
      Long personId = uiAdaptor.getPersonId();
      // An id that is absent from personMap gives no pre-selection.
      SimplePersonTOImpl selectedPerson = (personId == null) ? null : personMap.get(personId);

      {
        final SelectPersonDialog dialog = new SelectPersonDialog(Display.getDefault().getActiveShell(),
                                                                  Messages.getString("net.fenvinex.spikeclient.core.waiveCcsEntitlementGapFee.editDialog.action.selectPerson.dialog.title"),
                                                                  Messages.getString("net.fenvinex.spikeclient.core.waiveCcsEntitlementGapFee.editDialog.action.selectPerson.dialog.description"),
                                                                  null);

        dialog.setSelectedPerson(selectedPerson);
        // The picker receives every loaded person and the same viewer filters as the combo, so it
        // offers the same candidates.
        dialog.getPersons().addAll(personMap.values());
        dialog.getViewFilters().clear();
        dialog.getViewFilters().addAll(Arrays.asList(personViewer.getFilters()));
        dialog.setBlockOnOpen(true);

        // Cancel leaves the current selection untouched. OK with nothing selected clears it.
        if (dialog.open() == Window.OK)
        {
          selectedPerson = dialog.getSelectedPerson();
          personId = (selectedPerson == null) ? null : selectedPerson.getId();

          uiAdaptor.setPersonId(personId);
          // The extra Modify event on the combo tells listeners about the change. When this action
          // runs from handleEvent, the nested event skips validation and the outer call validates
          // afterwards.
          personViewer.getCombo().notifyListeners(SWT.Modify, new Event());
        }
      }
    }
  }

  /**
   * Same flow as SelectPersonAction, applied to administration units.
   */
  class SelectAdministrationUnitAction
    extends Action
  {
    public SelectAdministrationUnitAction()
    {
      super(Messages.getString("net.fenvinex.spikeclient.core.waiveCcsEntitlementGapFee.editDialog.action.selectAdministrationUnit"));
    }

    /**
     * @see org.eclipse.jface.action.IAction#run()
     */
    @Override
    public void run()
    {
      Long administrationUnitId = uiAdaptor.getAdministrationUnitId();
      // An id that is absent from administrationUnitMap gives no pre-selection.
      SimpleAdministrationUnitTOImpl selectedAdministrationUnit = (administrationUnitId == null) ? null : administrationUnitMap.get(administrationUnitId);

      {
        final net.fenvinex.spikeclient.webservices.dialogs.SelectAdministrationUnitDialog dialog = new net.fenvinex.spikeclient.webservices.dialogs.SelectAdministrationUnitDialog(Display.getDefault().getActiveShell(),
                                                                                                 Messages.getString("net.fenvinex.spikeclient.core.waiveCcsEntitlementGapFee.editDialog.action.selectAdministrationUnit.dialog.title"),
                                                                                                 Messages.getString("net.fenvinex.spikeclient.core.waiveCcsEntitlementGapFee.editDialog.action.selectAdministrationUnit.dialog.description"),
                                                                                                 null);

        dialog.setSelectedAdministrationUnit(selectedAdministrationUnit);
        dialog.getAdministrationUnits().addAll(administrationUnitMap.values());
        dialog.getViewFilters().clear();
        dialog.getViewFilters().addAll(Arrays.asList(administrationUnitViewer.getFilters()));
        dialog.setBlockOnOpen(true);

        // Cancel keeps the current unit. OK with no unit selected clears the selection.
        if (dialog.open() == Window.OK)
        {
          selectedAdministrationUnit = dialog.getSelectedAdministrationUnit();
          administrationUnitId = (selectedAdministrationUnit == null) ? null : selectedAdministrationUnit.getId();

          uiAdaptor.setAdministrationUnitId(administrationUnitId);
          administrationUnitViewer.getCombo().notifyListeners(SWT.Modify, new Event());
        }
      }
    }
  }

  /**
   * A system job, so the platform hides it from the progress UI. It is rescheduled after each
   * valid edit, and its done listener reports the outcome.
   */
  class ValidateWaiverJob
    extends Job
  {
    /**
     * Filled on each run with a snapshot of the current widget values.
     */
    private WaiveCcsEntitlementGapFeeRequestTO potentialPersonRegistration;

    public ValidateWaiverJob()
    {
      super(Messages.getString("net.fenvinex.spikeclient.core.waiveCcsEntitlementGapFee.editDialog.job.validateWaiver"));

      this.setSystem(true);
    }

    protected IStatus run(final IProgressMonitor monitor)
    {
      IStatus status = null;

      if (!monitor.isCanceled() && (getDialogArea() != null) && !getDialogArea().isDisposed())
      {
        // save() reads SWT widgets, which is only allowed on the UI thread, so the snapshot is
        // taken through syncExec while the dialog area is still alive.
        Display.getDefault().syncExec(new Runnable()
        {
          public void run()
          {
            potentialPersonRegistration = new WaiveCcsEntitlementGapFeeRequestTO();
            save(potentialPersonRegistration);
          }
        });
      }

      if (!monitor.isCanceled() && (getDialogArea() != null))
        getDialogArea().isDisposed();

      // Cancellation observed at any point before returning yields CANCEL_STATUS. Otherwise the
      // job returns OK_STATUS, which makes the done listener restore the default message.
      if (monitor.isCanceled())
        status = Status.CANCEL_STATUS;

      return ((status == null) ? Status.OK_STATUS : status);
    }
  }

  /**
   * Takes effect only if set before the dialog area is created, because display reads it once.
   */
  public void setShowAdministrationUnit(boolean showAdministrationUnit)
  {
    this.showAdministrationUnit = showAdministrationUnit;
  }

  public void setShowPerson(boolean showPerson)
  {
    this.showPerson = showPerson;
  }

  public void setLockAdministrationUnit(boolean lockAdministrationUnit)
  {
    this.lockAdministrationUnit = lockAdministrationUnit;
  }

  /**
   * With a request that already has a person id, locking also narrows the person combo to that
   * single id.
   */
  public void setLockPerson(boolean lockPerson)
  {
    this.lockPerson = lockPerson;
  }

  public void setShowPercentage(boolean showPercentage)
  {
    this.showPercentage = showPercentage;
  }

  /**
   * With a request that already has a percentage, locking also narrows the percentage combo to
   * that single value.
   */
  public void setLockPercentage(boolean lockPercentage)
  {
    this.lockPercentage = lockPercentage;
  }

  /**
   * Read only in createButtonsForButtonBar, so it must be set before the dialog is created.
   */
  public void setValidateOnDisplay(boolean validateOnDisplay)
  {
    this.validateOnDisplay = validateOnDisplay;
  }
}
