/*
 * Builds and runs the parameter page of a report wizard that collects an administration unit, an
 * optional start and end date, and aging periods for an aged accounts receivable report. The
 * constructor fills two lookup maps: a fixed map of aging-period choices, and a map of
 * administration units fetched from the web service client plus an "all" entry. createControl
 * builds the widgets, refresh copies the shared report parameter list into them, and save writes
 * their values back into that list. The widgets are only read and written through
 * UserInterfaceAdaptor. Its setters fire Modify events by hand so that ModifyListener re-runs
 * validation and updates whether the page is complete. setReportParameters and createControl must
 * run before refresh or save, because both of those touch the list and the widgets.
 */
package net.fenvinex.spikeclient.reporting.wizards;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import net.fenvinex.common.datepicker.widgets.DatePickerCombo;
import net.fenvinex.common.ui.UIPreferencesUtil;
import net.fenvinex.common.ui.sorters.StringIgnoreCaseComparator;
import net.fenvinex.spike.spikeclient.jaxws.NameValuePairTO;
import net.fenvinex.spike.spikeclient.jaxws.SimpleAdministrationUnitTO;
import net.fenvinex.spikeclient.CommonUtil;
import net.fenvinex.spikeclient.reporting.Messages2;
import net.fenvinex.spikeclient.webservices.Activator;
import net.fenvinex.spikeclient.webservices.SpikeWSClient;
import net.fenvinex.spikeclient.webservices.dialogs.SelectAdministrationUnitDialog;
import net.fenvinex.spikeclient.webservices.providers.AdministrationUnitIdLabelProvider;
import net.fenvinex.spikeclient.webservices.providers.TOListContentProvider;
import net.fenvinex.spikeclient.webservices.toimpl.SimpleAdministrationUnitTOImpl;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.jface.action.Action;
import org.eclipse.jface.viewers.ComboViewer;
import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.ViewerComparator;
import org.eclipse.jface.window.Window;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Spinner;

public class AgedAccountsRecievableParametersPage extends ReportWizardPage {  
  /**
   * Sentinel entry for "all units", given id -1 in the static block. display falls back to it when
   * no unit is stored, and save writes no admin_unit_id for it, so choosing "all" leaves the
   * parameter out.
   */
  private static final SimpleAdministrationUnitTO UNSPECIFIED_ADMINISTRATION_UNIT = new SimpleAdministrationUnitTO();
  static {
    UNSPECIFIED_ADMINISTRATION_UNIT.setId( -1l );
    UNSPECIFIED_ADMINISTRATION_UNIT.setName( Messages2.InvoiceParametersPage_Value_AdministrationUnit_All );
  }
  /**
   * These two flags decide whether each date row is visible, whether validate checks that date,
   * and whether save removes and rewrites its date keys. They take effect on the next refresh.
   */
  private boolean showStartDate = true;
  private boolean showEndDate = true;

  /**
   * Maps unit id to unit and is final. AdministrationUnitIdLabelProvider receives this same
   * instance, so the map is refilled in place and never replaced.
   */
  private final Map<Long, SimpleAdministrationUnitTOImpl> administrationUnitMap;

  /**
   * Maps the stored age_period value ("default" or "specified") to its display text. Its keys are
   * the combo's elements, and ActivityIdLabelProvider turns them into labels.
   */
  private Map<String, String> agingPeriodsUsedMap;

  /**
   * Parameter list shared with the wizard. display reads it, and save edits it in place, so save
   * requires it to be non-null.
   */
  private List<NameValuePairTO> reportParameters;

  private Label startDateLabel;
  private DatePickerCombo startDateField;

  private Label endDateLabel;
  private DatePickerCombo endDateField;

  private Label administrationUnitLabel;
  private ComboViewer administrationUnitViewer;
  private AdministrationUnitIdLabelProvider administrationUnitIdLabelProvider;
  private Button selectAdministrationUnitButton;
  private Action selectAdministrationUnitAction;

  private Label agingPeriodsUsedLabel;
  private ComboViewer agingPeriodsUsedViewer;
  private ActivityIdLabelProvider agingPeriodsUsedIdLabelProvider;

  private Label agingPeriodsUsedSeparator;

  private Label agingPeriod1Label;
  private Spinner agingPeriod1Field;
  
  private Label agingPeriod2Label;
  private Spinner agingPeriod2Field;

  private Label agingPeriod3Label;
  private Spinner agingPeriod3Field;

  /**
   * One listener instance is attached to all eight widget hooks. It tells the sources apart by
   * event.widget.
   */
  private final Listener modifyListener;
  /**
   * Shared by both combos. Elements are ordered by their label text, ignoring case, not by id or
   * key.
   */
  private final ViewerComparator viewerComparator;
  private final UserInterfaceAdaptor pageUIAdaptor;
  private final IStructuredContentProvider contentProvider;

  /**
   * The CoreException comes from loading the administration units. If that load fails, the page is
   * never built.
   */
  public AgedAccountsRecievableParametersPage( String pageName ) throws CoreException {
    super( pageName );
    
    this.setTitle( Messages2.AgedAccountsReceivableParametersPage_Dialog_Title );
    this.setMessage( Messages2.AgedAccountsReceivableParametersPage_Dialog_Description );
    
    this.modifyListener = new ModifyListener();
    
    this.viewerComparator = new ViewerComparator( new StringIgnoreCaseComparator() );

    this.pageUIAdaptor = new UserInterfaceAdaptor();
    this.contentProvider = new TOListContentProvider();
    this.selectAdministrationUnitAction = new SelectAdministrationUnitAction();
    
    this.agingPeriodsUsedMap = new HashMap<>();
    this.agingPeriodsUsedIdLabelProvider = new ActivityIdLabelProvider();
    this.loadAgingPeriodsUsedMap();

    // The map must exist before its label provider is built around it. It is filled only after the
    // provider holds the reference.
    this.administrationUnitMap = new HashMap<Long, SimpleAdministrationUnitTOImpl>();
    this.administrationUnitIdLabelProvider = new AdministrationUnitIdLabelProvider( this.administrationUnitMap );
    this.loadAdministrationUnitsMap();
  }  
  
  public boolean isShowStartDate() {
    return showStartDate;
  }

  public void setShowStartDate( boolean showStartDate ) {
    this.showStartDate = showStartDate;
  }

  public boolean isShowEndDate() {
    return showEndDate;
  }

  public void setShowEndDate( boolean showEndDate ) {
    this.showEndDate = showEndDate;
  }

  @Override
  public void setReportParameters( List<NameValuePairTO> reportParameters ) {
    this.reportParameters = reportParameters;
  }

  /**
   * Clears the map, inserts the "all" sentinel, then adds every unit returned by the client.
   * Because putAll runs last, a service entry with id -1 would replace the sentinel.
   */
  private void loadAdministrationUnitsMap() throws CoreException {
    this.administrationUnitMap.clear();

    administrationUnitMap.put( UNSPECIFIED_ADMINISTRATION_UNIT.getId(), new SimpleAdministrationUnitTOImpl( UNSPECIFIED_ADMINISTRATION_UNIT ) );
    
    final SpikeWSClient wsClient = Activator.getDefault().getClient();
    final Map<Long, SimpleAdministrationUnitTOImpl> returnValue = wsClient.getSimpleAdministrationUnitMap();
    administrationUnitMap.putAll( returnValue );
  }

  /**
   * Builds a fresh two-entry map and then swaps it into the field. The keys are the literal values
   * that save writes and that validate and ModifyListener compare against.
   */
  private void loadAgingPeriodsUsedMap() throws CoreException {
    Map<String, String> returnValue = new HashMap<String, String>();
    
    returnValue.put( "default", Messages2.AgedAccountsReceivableParametersPage_AgePeriodSelection_Default );
    returnValue.put( "specified", Messages2.AgedAccountsReceivableParametersPage_AgePeriodSelection_Specified );
    agingPeriodsUsedMap = returnValue;
  }

  /**
   * Lays out a two-column grid of label and value rows. Listeners are attached only after every
   * widget exists, because handlers such as showAgingPeriods touch widgets that are created later
   * in this method.
   */
  @Override
  public void createControl( Composite parent ) {
    parent.getShell().setActive();
    
    Composite composite = new Composite( parent, SWT.NONE );
    composite.setLayoutData( new GridData( GridData.FILL_BOTH ) );
    GridLayout layout = new GridLayout();
    layout.numColumns = 2;
    composite.setLayout( layout );
    
    Label label;
    GridData gridData;

    label = new Label( composite, SWT.NONE );
    UIPreferencesUtil.apply( label, new GridData(), UIPreferencesUtil.DIALOG_SUBSECTION_PREFERENCE );
    label.setText( Messages2.AgedAccountsReceivableParametersPage_Heading_Effective );

    administrationUnitLabel = new Label( composite, SWT.NONE );
    UIPreferencesUtil.apply( administrationUnitLabel, new GridData(), UIPreferencesUtil.DIALOG_LABEL_PREFERENCE );
    administrationUnitLabel.setText( Messages2.AgedAccountsReceivableParametersPage_Label_AdministrationUnit );

    // A nested two-column composite keeps the combo and its select button together in the value
    // column of one row.
    Composite administrationUnitComposite = new Composite( composite, SWT.NONE );
    gridData = new GridData();
    gridData.horizontalAlignment = GridData.FILL;
    gridData.horizontalSpan = 1;
    GridLayout gridLayout = new GridLayout();
    gridLayout.numColumns = 2;
    gridLayout.horizontalSpacing = 0;
    gridLayout.verticalSpacing = 0;
    gridLayout.marginWidth = 0;
    gridLayout.marginHeight = 0;
    administrationUnitComposite.setLayoutData( gridData );
    administrationUnitComposite.setLayout( gridLayout );

    administrationUnitViewer = new ComboViewer( administrationUnitComposite, SWT.READ_ONLY | SWT.BORDER );
    gridData = new GridData();
    UIPreferencesUtil.apply( administrationUnitViewer.getCombo(), gridData, UIPreferencesUtil.DIALOG_VALUE_PREFERENCE );
    administrationUnitViewer.setContentProvider(  contentProvider  );
    administrationUnitViewer.setLabelProvider(  administrationUnitIdLabelProvider  );
    administrationUnitViewer.setComparator(   viewerComparator  );
    // This narrows the combo by changing the GridData object that was passed to apply above.
    gridData.widthHint = 200;

    this.selectAdministrationUnitButton = new Button( administrationUnitComposite, SWT.PUSH );
    this.selectAdministrationUnitButton.setText( selectAdministrationUnitAction.getText() );
    gridData = new GridData();
    UIPreferencesUtil.apply( selectAdministrationUnitButton, gridData, UIPreferencesUtil.DIALOG_VALUE_PREFERENCE );
    gridData.horizontalSpan = 1;
    gridData.grabExcessHorizontalSpace = false;
    // Widens the button to 1.8 times the width computed from the current hints. For example, a
    // computed width of 50 pixels becomes a hint of 90.
    gridData.widthHint = Double.valueOf( selectAdministrationUnitButton.computeSize( gridData.widthHint, gridData.heightHint ).x * 1.8 ).intValue();

    startDateLabel = new Label( composite, SWT.NONE );
    UIPreferencesUtil.apply( startDateLabel, new GridData(), UIPreferencesUtil.DIALOG_LABEL_PREFERENCE );
    startDateLabel.setText( Messages2.AgedAccountsReceivableParametersPage_Label_StartDate );

    // The start and end date rows get their own GridData here, because showStartDate and
    // showEndDate later cast getLayoutData() to GridData to set exclude.
    startDateField = new DatePickerCombo( composite, SWT.BORDER );
    gridData = new GridData();
    UIPreferencesUtil.apply( startDateField, gridData, UIPreferencesUtil.DIALOG_VALUE_PREFERENCE );
    gridData.horizontalAlignment = GridData.BEGINNING;

    endDateLabel = new Label( composite, SWT.NONE );
    UIPreferencesUtil.apply( endDateLabel, new GridData(), UIPreferencesUtil.DIALOG_LABEL_PREFERENCE );
    endDateLabel.setText( Messages2.AgedAccountsReceivableParametersPage_Label_EndDate );

    endDateField = new DatePickerCombo( composite, SWT.BORDER );
    gridData = new GridData();
    UIPreferencesUtil.apply( endDateField, gridData, UIPreferencesUtil.DIALOG_VALUE_PREFERENCE );
    gridData.horizontalAlignment = GridData.BEGINNING;

    label = new Label( composite, SWT.NONE );
    UIPreferencesUtil.apply( label, new GridData(), UIPreferencesUtil.DIALOG_SUBSECTION_PREFERENCE );
    label.setText( Messages2.AgedAccountsReceivableParametersPage_Heading_AgePeriods );

    agingPeriodsUsedLabel = new Label( composite, SWT.NONE );
    UIPreferencesUtil.apply( agingPeriodsUsedLabel, new GridData(), UIPreferencesUtil.DIALOG_LABEL_PREFERENCE );
    agingPeriodsUsedLabel.setText( Messages2.AgedAccountsReceivableParametersPage_Label_AgePeriodSelection );

    agingPeriodsUsedViewer = new ComboViewer( composite, SWT.READ_ONLY | SWT.BORDER );
    gridData = new GridData();
    UIPreferencesUtil.apply( agingPeriodsUsedViewer.getCombo(), gridData, UIPreferencesUtil.DIALOG_VALUE_PREFERENCE );
    agingPeriodsUsedViewer.setContentProvider(  contentProvider  );
    agingPeriodsUsedViewer.setLabelProvider(  agingPeriodsUsedIdLabelProvider  );
    agingPeriodsUsedViewer.setComparator(   viewerComparator  );
    gridData.widthHint = 200;

    // The separator spans both grid columns and is hidden with the three period rows when the
    // choice is not "specified".
    this.agingPeriodsUsedSeparator = new Label( composite, SWT.HORIZONTAL | SWT.SEPARATOR | SWT.SHADOW_IN );
    gridData = new GridData();
    UIPreferencesUtil.apply( agingPeriodsUsedSeparator, gridData, UIPreferencesUtil.DIALOG_VALUE_PREFERENCE );
    gridData.horizontalSpan = layout.numColumns;

    agingPeriod1Label = new Label( composite, SWT.NONE );
    UIPreferencesUtil.apply( agingPeriod1Label, new GridData(), UIPreferencesUtil.DIALOG_LABEL_PREFERENCE );
    agingPeriod1Label.setText( Messages2.AgedAccountsReceivableParametersPage_Label_AgePeriod_1 );
    
    agingPeriod1Field = new Spinner( composite, SWT.BORDER );
    gridData = new GridData();
    UIPreferencesUtil.apply( agingPeriod1Field, gridData, UIPreferencesUtil.DIALOG_VALUE_PREFERENCE );
    gridData.grabExcessHorizontalSpace = false;
    gridData.horizontalAlignment = GridData.BEGINNING;
    
    agingPeriod2Label = new Label( composite, SWT.NONE );
    UIPreferencesUtil.apply( agingPeriod2Label, new GridData(), UIPreferencesUtil.DIALOG_LABEL_PREFERENCE );
    agingPeriod2Label.setText( Messages2.AgedAccountsReceivableParametersPage_Label_AgePeriod_2 );
    
    agingPeriod2Field = new Spinner( composite, SWT.BORDER );
    gridData = new GridData();
    UIPreferencesUtil.apply( agingPeriod2Field, gridData, UIPreferencesUtil.DIALOG_VALUE_PREFERENCE );
    gridData.grabExcessHorizontalSpace = false;
    gridData.horizontalAlignment = GridData.BEGINNING;
    
    agingPeriod3Label = new Label( composite, SWT.NONE );
    UIPreferencesUtil.apply( agingPeriod3Label, new GridData(), UIPreferencesUtil.DIALOG_LABEL_PREFERENCE );
    agingPeriod3Label.setText( Messages2.AgedAccountsReceivableParametersPage_Label_AgePeriod_3 );
    
    agingPeriod3Field = new Spinner( composite, SWT.BORDER );
    gridData = new GridData();
    UIPreferencesUtil.apply( agingPeriod3Field, gridData, UIPreferencesUtil.DIALOG_VALUE_PREFERENCE );
    gridData.grabExcessHorizontalSpace = false;
    gridData.horizontalAlignment = GridData.BEGINNING;

    administrationUnitViewer.getCombo().addListener( SWT.Modify, modifyListener );
    // The button is wired for Selection rather than Modify. ModifyListener reacts to it by running
    // the select-unit action before validating.
    selectAdministrationUnitButton.addListener( SWT.Selection, modifyListener );

    agingPeriodsUsedViewer.getCombo().addListener( SWT.Modify, modifyListener );

    agingPeriod1Field.addListener( SWT.Modify, modifyListener );
    agingPeriod2Field.addListener( SWT.Modify, modifyListener );
    agingPeriod3Field.addListener( SWT.Modify, modifyListener );

    startDateField.addListener( SWT.Modify, modifyListener );
    endDateField.addListener( SWT.Modify, modifyListener );
    
    setControl( composite );
  }

  /**
   * Prints a fixed message, then reloads every widget from the maps and the parameter list.
   */
  @Override
  public void refresh() {
    System.out.println( Messages2.AgedAccountsReceivableParametersPage_Refresh );
    display();
  }

  /**
   * Removes every parameter this page owns (matched by name, ignoring case), then appends fresh
   * values. Re-saving therefore never duplicates a key. Date keys are removed only when that date
   * is shown, so a hidden date's stored values are kept.
   */
  @Override
  public void save() {
    System.out.println( Messages2.AgedAccountsReceivableParametersPage_Save );

    // Uses an explicit iterator so that entries can be removed while walking the list.
    for ( Iterator<NameValuePairTO> reportParameterIterator = reportParameters.iterator(); reportParameterIterator.hasNext(); ) {
      NameValuePairTO reportParameter = reportParameterIterator.next();
      if ( "admin_unit_id".equalsIgnoreCase( reportParameter.getName() ) ) {
        reportParameterIterator.remove();
        continue;
      }
      else if ( "age_period".equalsIgnoreCase( reportParameter.getName() ) ) {
        reportParameterIterator.remove();
        continue;
      }
      else if ( "age_period_1".equalsIgnoreCase( reportParameter.getName() ) ) {
        reportParameterIterator.remove();
        continue;
      }
      else if ( "age_period_2".equalsIgnoreCase( reportParameter.getName() ) ) {
        reportParameterIterator.remove();
        continue;
      }
      else if ( "age_period_3".equalsIgnoreCase( reportParameter.getName() ) ) {
        reportParameterIterator.remove();
        continue;
      }
      else if ( showStartDate && "date_time_1".equalsIgnoreCase( reportParameter.getName() ) ) {
        reportParameterIterator.remove();
        continue;
      }
      else if ( showEndDate && "date_time_2".equalsIgnoreCase( reportParameter.getName() ) ) {
        reportParameterIterator.remove();
        continue;
      }
      else if ( showStartDate && "date_time_1_verified".equalsIgnoreCase( reportParameter.getName() ) ) {
        reportParameterIterator.remove();
        continue;
      }
      else if ( showEndDate && "date_time_2_verified".equalsIgnoreCase( reportParameter.getName() ) ) {
        reportParameterIterator.remove();
        continue;
      }
    }

    // A null id or the sentinel id -1 writes no admin_unit_id at all. For example, picking unit 42
    // writes "42", and picking "all" writes nothing.
    if ( pageUIAdaptor.getAdministrationUnitId() != null && !UNSPECIFIED_ADMINISTRATION_UNIT.getId().equals( pageUIAdaptor.getAdministrationUnitId() ) ) {
      NameValuePairTO reportParameter = new NameValuePairTO();
      reportParameter.setName( "admin_unit_id" );
      reportParameter.setValue( String.valueOf( pageUIAdaptor.getAdministrationUnitId() ) );
      reportParameters.add( reportParameter );
    }

    // age_period is always written. The three period values are written only for "specified", so
    // with "default" any earlier period values removed above stay absent.
    NameValuePairTO reportParameter = new NameValuePairTO();
    reportParameter.setName( "age_period" );
    reportParameter.setValue( String.valueOf( pageUIAdaptor.getAgingPeriodsUsed() ) );
    reportParameters.add( reportParameter );
    if ("specified".equalsIgnoreCase( pageUIAdaptor.getAgingPeriodsUsed() ) ) {
      reportParameter = new NameValuePairTO();
      reportParameter.setName( "age_period_1" );
      reportParameter.setValue( String.valueOf( pageUIAdaptor.getAgePeriod1() ) );
      reportParameters.add( reportParameter );
      
      reportParameter = new NameValuePairTO();
      reportParameter.setName( "age_period_2" );
      reportParameter.setValue( String.valueOf( pageUIAdaptor.getAgePeriod2() ) );
      reportParameters.add( reportParameter );
      
      reportParameter = new NameValuePairTO();
      reportParameter.setName( "age_period_3" );
      reportParameter.setValue( String.valueOf( pageUIAdaptor.getAgePeriod3() ) );
      reportParameters.add( reportParameter );
    }

    // store dates as verified by default
    if ( showStartDate ) {
      reportParameter = new NameValuePairTO();
      reportParameter.setName( "date_time_1" );
      reportParameter.setValue( String.valueOf( pageUIAdaptor.getStartDate() ) );
      reportParameters.add( reportParameter );
      
      reportParameter = new NameValuePairTO();
      reportParameter.setName( "date_time_1_verified" );
      reportParameter.setValue( String.valueOf( true ) );
      reportParameters.add( reportParameter );
    }
    // The end date is written as the end-of-day number from getEndDate, and the start date as the
    // start-of-day number from getStartDate.
    if ( showEndDate ) {
      reportParameter = new NameValuePairTO();
      reportParameter.setName( "date_time_2" );
      reportParameter.setValue( String.valueOf( pageUIAdaptor.getEndDate() ) );
      reportParameters.add( reportParameter );
      
      reportParameter = new NameValuePairTO();
      reportParameter.setName( "date_time_2_verified" );
      reportParameter.setValue( String.valueOf( true ) );
      reportParameters.add( reportParameter );
    }
  }

  /**
   * Detaches the shared listener from the eight hooks it was given in createControl, before the
   * superclass disposes the page.
   */
  @Override
  public void dispose() {
    if ( this.modifyListener != null ) {
      administrationUnitViewer.getCombo().removeListener( SWT.Modify, modifyListener );
      selectAdministrationUnitButton.removeListener( SWT.Selection, modifyListener );

      agingPeriodsUsedViewer.getCombo().removeListener( SWT.Modify, modifyListener );

      agingPeriod1Field.removeListener( SWT.Modify, modifyListener );
      agingPeriod2Field.removeListener( SWT.Modify, modifyListener );
      agingPeriod3Field.removeListener( SWT.Modify, modifyListener );

      startDateField.removeListener( SWT.Modify, modifyListener );
      endDateField.removeListener( SWT.Modify, modifyListener );
    }

    super.dispose();
  }

  /**
   * Sets the combo inputs to the map keys, resets both dates to now, and applies the date
   * visibility flags. It then copies each recognised parameter into the widgets. A value that does
   * not parse is ignored, so that widget keeps the default set just before.
   */
  private void display() {
    if ( administrationUnitMap != null ) {
      administrationUnitViewer.setInput( administrationUnitMap.keySet() );
    }

    if ( agingPeriodsUsedMap != null ) {
      agingPeriodsUsedViewer.setInput( agingPeriodsUsedMap.keySet() );
    }

    // Both dates start as the current moment. The adaptor then normalises them to the start and
    // end of the day when they are read back.
    Long currentDateTimeNumber = CommonUtil.toDateTimeNumber( Calendar.getInstance() );

    pageUIAdaptor.setStartDate( currentDateTimeNumber );
    pageUIAdaptor.setEndDate( currentDateTimeNumber );

    // Visibility is applied before the stored parameters, and each setter fires a Modify event.
    // Validation therefore runs with the rows already shown or hidden.
    pageUIAdaptor.showStartDate( showStartDate );
    pageUIAdaptor.showEndDate( showEndDate );
    
    if ( reportParameters != null ) {
      for ( NameValuePairTO reportParameter : reportParameters ) {
        // Names are matched ignoring case, as in save. If a name appears more than once, the last
        // matching entry wins.
        if ( "admin_unit_id".equalsIgnoreCase( reportParameter.getName() ) ) {
          try {
            pageUIAdaptor.setAdministrationUnitId( Long.valueOf( reportParameter.getValue() ) );
          }
          catch( NumberFormatException e ) { }
        }
        else if ( "age_period".equalsIgnoreCase( reportParameter.getName() ) ) {
          try {
            pageUIAdaptor.setAgingPeriodsUsed( reportParameter.getValue() );
          }
          catch( NumberFormatException e ) { }
        }
        else if ( "age_period_1".equalsIgnoreCase( reportParameter.getName() ) ) {
          try {
            pageUIAdaptor.setAgePeriod1( Integer.valueOf( reportParameter.getValue() ) );
          }
          catch( NumberFormatException e ) { }
        }
        else if ( "age_period_2".equalsIgnoreCase( reportParameter.getName() ) ) {
          try {
            pageUIAdaptor.setAgePeriod2( Integer.valueOf( reportParameter.getValue() ) );
          }
          catch( NumberFormatException e ) { }
        }
        else if ( "age_period_3".equalsIgnoreCase( reportParameter.getName() ) ) {
          try {
            pageUIAdaptor.setAgePeriod3( Integer.valueOf( reportParameter.getValue() ) );
          }
          catch( NumberFormatException e ) { }
        }
        else if ( "date_time_1".equalsIgnoreCase( reportParameter.getName() ) ) {
          try {
            pageUIAdaptor.setStartDate( Long.valueOf( reportParameter.getValue() ) );
          }
          catch( NumberFormatException e ) { }
        }
        else if ( "date_time_2".equalsIgnoreCase( reportParameter.getName() ) ) {
          try {
            pageUIAdaptor.setEndDate( Long.valueOf( reportParameter.getValue() ) );
          }
          catch( NumberFormatException e ) { }
        }
      }
      
      // If no admin_unit_id was stored, or the stored id is not in the combo, the selection stays
      // null and falls back to the "all" sentinel. This fallback runs only when a parameter list
      // is set.
      if ( pageUIAdaptor.getAdministrationUnitId() == null ) {
        pageUIAdaptor.setAdministrationUnitId( UNSPECIFIED_ADMINISTRATION_UNIT.getId() );
      }
      // A missing end date copies the start date. Because getEndDate rounds to the end of the day,
      // this yields a one-day range.
      if ( pageUIAdaptor.getEndDate() == null ) {
        pageUIAdaptor.setEndDate( pageUIAdaptor.getStartDate() );
      }
    }
  }

  /**
   * Checks the fields in a fixed order, shows the message for the first failure, and returns
   * false. It clears the message only when every check passes. Dates are checked only while shown.
   */
  private boolean validate() {
    if ( pageUIAdaptor.getAdministrationUnitId() == null ) {
      this.setErrorMessage( Messages2.AgedAccountsReceivableParametersPage_Check_AdministrationUnit );
      return false;
    }

    if ( showStartDate && pageUIAdaptor.getStartDate() == null ) {
      this.setErrorMessage( Messages2.AgedAccountsReceivableParametersPage_Check_StartDate );
      return false;
    }

    if ( showEndDate && pageUIAdaptor.getEndDate() == null ) {
      this.setErrorMessage( Messages2.AgedAccountsReceivableParametersPage_Check_EndDate );
      return false;
    }

    // Start is rounded to the start of its day and end to the end of its day, so both on the same
    // date passes. An end date one day earlier than the start fails.
    if ( showStartDate && showEndDate && pageUIAdaptor.getEndDate().compareTo( pageUIAdaptor.getStartDate() ) < 0 ) {
      this.setErrorMessage( Messages2.AgedAccountsReceivableParametersPage_Check_DateRange );
      return false;
    }

    if ( pageUIAdaptor.getAgingPeriodsUsed() == null ) {
      this.setErrorMessage( Messages2.AgedAccountsReceivableParametersPage_Check_AgePeriodSelection );
      return false;
    }

    // Period limits must strictly increase. For example, 30, 60, 90 passes, while 30, 30, 90 or
    // 60, 30, 90 fails.
    if ("specified".equalsIgnoreCase( pageUIAdaptor.getAgingPeriodsUsed() ) ) {
      Integer agePeriod1 = pageUIAdaptor.getAgePeriod1();
      Integer agePeriod2 = pageUIAdaptor.getAgePeriod2();
      Integer agePeriod3 = pageUIAdaptor.getAgePeriod3();

      if ( agePeriod1 == null || agePeriod2 == null || agePeriod3 == null ) {
        this.setErrorMessage( Messages2.AgedAccountsReceivableParametersPage_Check_AgePeriods );
        return false;
      }
      
      if ( agePeriod1.intValue() >= agePeriod2.intValue() || agePeriod2.intValue() >= agePeriod3.intValue() ) {
        this.setErrorMessage( Messages2.AgedAccountsReceivableParametersPage_Check_AgePeriodsValid );
        return false;
      }
    }

    this.setErrorMessage( null );
    return true;
  }

  /**
   * Handles every widget event on the page. It first performs the source-specific work, then
   * recomputes whether the page is complete.
   */
  class ModifyListener implements Listener {
    private boolean performValidation = true;

    public void handleEvent( Event event ) {
      // The flag is read once at entry. The field is cleared and then set back to true within the
      // same call, so validation and setPageComplete run only when the flag was true when this
      // call began.
      boolean performValidation = this.performValidation;

      // A button press opens the select dialog. If the user picks a different unit, the adaptor
      // fires a Modify on the combo, which enters this handler again and validates before this
      // call does.
      if ( event != null && event.widget.equals(selectAdministrationUnitButton) ) {
        selectAdministrationUnitAction.run();
      }

      // Switching the aging choice shows the three period rows only for "specified", compared
      // ignoring case.
      if ( event != null && event.widget.equals(agingPeriodsUsedViewer.getCombo()) ) {
        boolean showAgingPeriods = "specified".equalsIgnoreCase( pageUIAdaptor.getAgingPeriodsUsed() );
        pageUIAdaptor.showAgingPeriods( showAgingPeriods );
      }

      if ( performValidation ) {
        this.performValidation = false;
      }

      if ( performValidation ) {
        this.performValidation = true;
        boolean validated = validate();
        AgedAccountsRecievableParametersPage.this.setPageComplete( validated );
      }
    }
  }

  /**
   * Reads and writes each field as a typed value and hides the widget details from display, save
   * and validate. Each setter compares against the current value and does nothing when it is
   * unchanged. Otherwise it updates the widget and fires a Modify event whose widget field is set,
   * because ModifyListener dispatches on that field.
   */
  class UserInterfaceAdaptor {
    /**
     * Null-aware inequality check. For example, (null, null) and (5, 5) give false, while (5,
     * null) and (5, 6) give true.
     */
    private boolean isDifferent( Object oldValue, Object newValue ) {
      boolean changed = ( oldValue == null && newValue != null ) || ( newValue == null && oldValue != null ) || ( oldValue != null && newValue != null && !oldValue.equals( newValue ) );
      return changed;
    }

    /**
     * Setting exclude alongside visibility makes GridLayout leave no empty gap for the hidden row.
     * The parent is laid out again only once the page control exists.
     */
    public void showStartDate( boolean show ) {
      startDateLabel.setVisible( show );
      ((GridData) startDateLabel.getLayoutData()).exclude = !show;
      startDateField.setVisible( show );
      ((GridData) startDateField.getLayoutData()).exclude = !show;

      if ( getControl() != null ) {
        getControl().getParent().layout( true );
      }
    }

    public Long getStartDate() {
      Long dateTime = null;
      if (startDateField.getDate() != null) {
        // Rounds a clone to the start of the day, so the adjustment works on a copy rather than on
        // the Calendar returned by the field. An empty field yields null.
        final Calendar date = (Calendar) startDateField.getDate().clone();
        CommonUtil.setToStartOfDay( date );
        dateTime = CommonUtil.toDateTimeNumber( date );
      }
      return dateTime;
    }

    public void setStartDate( Long newValue ) {
      Long oldValue = getStartDate();

      // The comparison is with the normalised start-of-day value. A time-of-day value such as the
      // current moment therefore nearly always counts as different and resets the field.
      if (isDifferent(oldValue, newValue)) {
        Calendar dateTime = newValue == null ? null : CommonUtil.toCalendar(newValue);
        startDateField.setDate( dateTime );
        Event event = new Event();
        event.widget = startDateField;
        startDateField.notifyListeners( SWT.Modify, event );
      }
    }

    public void showEndDate( boolean show ) {
      endDateLabel.setVisible( show );
      ((GridData) endDateLabel.getLayoutData()).exclude = !show;
      endDateField.setVisible( show );
      ((GridData) endDateField.getLayoutData()).exclude = !show;

      if ( getControl() != null ) {
        getControl().getParent().layout( true );
      }
    }

    /**
     * Same as getStartDate, but rounds to the end of the day so that the whole last day falls
     * inside the range.
     */
    public Long getEndDate() {
      Long dateTime = null;
      if ( endDateField.getDate() != null ) {
        Calendar date = (Calendar) endDateField.getDate().clone();
        CommonUtil.setToEndOfDay( date );
        dateTime = CommonUtil.toDateTimeNumber( date );
      }
      
      return dateTime;
    }

    public void setEndDate( Long newValue ) {
      Long oldValue = getEndDate();

      if (isDifferent(oldValue, newValue)) {
        Calendar dateTime = newValue == null ? null : CommonUtil.toCalendar(newValue);
        endDateField.setDate( dateTime );
        Event event = new Event();
        event.widget = endDateField;
        endDateField.notifyListeners( SWT.Modify, event );
      }
    }

    /**
     * Returns the first selected element only if it is a Long, which is the element type of the
     * combo's input. Otherwise it returns null.
     */
    public Long getAdministrationUnitId() {
      Long returnValue = null;
      Object selection = ((IStructuredSelection) administrationUnitViewer.getSelection()).getFirstElement();
      returnValue = ( selection == null || !(selection instanceof Long) ) ? null : (Long) selection;
      return returnValue;
    }

    public void setAdministrationUnitId( Long newValue ) {
      Long oldValue = getAdministrationUnitId();

      if ( isDifferent( oldValue, newValue ) ) {
        // A null value clears the selection. The true argument asks the viewer to reveal the
        // selected element.
        administrationUnitViewer.setSelection( newValue == null ? null : new StructuredSelection( newValue ), true );
        Event event = new Event();
        event.widget = administrationUnitViewer.getCombo();
        administrationUnitViewer.getCombo().notifyListeners( SWT.Modify, event );
      }
    }

    /**
     * Returns the selected choice key, such as "default" or "specified", or null when nothing or a
     * non-String element is selected.
     */
    public String getAgingPeriodsUsed() {
      String returnValue = null;
      Object selection = ((IStructuredSelection) agingPeriodsUsedViewer.getSelection()).getFirstElement();
      returnValue = ( selection == null || !(selection instanceof String) ) ? null : (String) selection;
      return returnValue;
    }

    public void setAgingPeriodsUsed( String newValue ) {
      String oldValue = getAgingPeriodsUsed();

      if ( isDifferent( oldValue, newValue ) ) {
        agingPeriodsUsedViewer.setSelection( newValue == null ? null : new StructuredSelection( newValue ), true );
        Event event = new Event();
        event.widget = agingPeriodsUsedViewer.getCombo();
        agingPeriodsUsedViewer.getCombo().notifyListeners( SWT.Modify, event );
      }
    }

    /**
     * Toggles the separator and all three period rows together, with the same exclude rule as the
     * date rows.
     */
    public void showAgingPeriods( boolean show ) {
      agingPeriodsUsedSeparator.setVisible( show );
      ((GridData) agingPeriodsUsedSeparator.getLayoutData()).exclude = !show;
      
      agingPeriod1Label.setVisible( show );
      ((GridData) agingPeriod1Label.getLayoutData()).exclude = !show;
      agingPeriod1Field.setVisible( show );
      ((GridData) agingPeriod1Field.getLayoutData()).exclude = !show;
      
      agingPeriod2Label.setVisible( show );
      ((GridData) agingPeriod2Label.getLayoutData()).exclude = !show;
      agingPeriod2Field.setVisible( show );
      ((GridData) agingPeriod2Field.getLayoutData()).exclude = !show;
      
      agingPeriod3Label.setVisible( show );
      ((GridData) agingPeriod3Label.getLayoutData()).exclude = !show;
      agingPeriod3Field.setVisible( show );
      ((GridData) agingPeriod3Field.getLayoutData()).exclude = !show;

      // Once the page exists, it relays out the rows and then, if the shell is showing, changes
      // the shell height to its preferred height while keeping its width. Showing the rows
      // therefore grows the dialog, and hiding them shrinks it.
      if ( getControl() != null ) {
        agingPeriodsUsedSeparator.getParent().layout( true );

        Shell shell = getShell();
        if (shell.isVisible()) {
          Point oldShellSize = shell.getSize();
          Point preferredShellSize = shell.computeSize(-1, -1, true);
          shell.setSize(oldShellSize.x, preferredShellSize.y);
        }
      }
    }

    /**
     * A spinner always has a selection, so each age-period getter returns the boxed spinner value
     * rather than null.
     */
    public Integer getAgePeriod1() {
      Integer agePeriod = agingPeriod1Field.getSelection();
      return agePeriod;
    }

    public void setAgePeriod1( Integer newValue ) {
      Integer oldValue = getAgePeriod1();

      if ( isDifferent( oldValue, newValue ) ) {
        // A null value is stored as 0 in the spinner.
        agingPeriod1Field.setSelection( newValue == null ? 0 : newValue.intValue() );
        Event event = new Event();
        event.widget = agingPeriod1Field;
        agingPeriod1Field.notifyListeners( SWT.Modify, event );
      }
    }

    public Integer getAgePeriod2() {
      Integer agePeriod = agingPeriod2Field.getSelection();
      return agePeriod;
    }

    public void setAgePeriod2( Integer newValue ) {
      Integer oldValue = getAgePeriod2();

      if ( isDifferent( oldValue, newValue ) ) {
        agingPeriod2Field.setSelection( newValue == null ? 0 : newValue.intValue() );
        Event event = new Event();
        event.widget = agingPeriod2Field;
        agingPeriod2Field.notifyListeners( SWT.Modify, event );
      }
    }

    public Integer getAgePeriod3() {
      Integer agePeriod = agingPeriod3Field.getSelection();
      return agePeriod;
    }

    public void setAgePeriod3( Integer newValue ) {
      Integer oldValue = getAgePeriod3();

      if ( isDifferent( oldValue, newValue ) ) {
        agingPeriod3Field.setSelection( newValue == null ? 0 : newValue.intValue() );
        Event event = new Event();
        event.widget = agingPeriod3Field;
        agingPeriod3Field.notifyListeners( SWT.Modify, event );
      }
    }
  }

  /**
   * Action behind the select button. Its text is also used as the button label in createControl.
   */
  class SelectAdministrationUnitAction extends Action {
    public SelectAdministrationUnitAction() {
      super( Messages2.AgedAccountsReceivableParametersPage_Action_SelectAdministrationUnit );
    }

    /**
     * Looks up the current unit so the dialog opens with it preselected. A null id or an unknown
     * id preselects nothing.
     */
    public void run() {
      Long administrationUnitId = pageUIAdaptor.getAdministrationUnitId();
      SimpleAdministrationUnitTOImpl selectedAdministrationUnit = administrationUnitId == null ? null : administrationUnitMap.get( administrationUnitId );

      SelectAdministrationUnitDialog dialog = new SelectAdministrationUnitDialog(
          Display.getDefault().getActiveShell(), 
          Messages2.AgedAccountsReceivableParametersPage_Action_SelectAdministrationUnit_Dialog_Title, 
          Messages2.AgedAccountsReceivableParametersPage_Action_SelectAdministrationUnit_Dialog_Description,
          null 
          );
      // The dialog is offered every unit in the map, including the "all" sentinel.
      dialog.getAdministrationUnits().addAll(administrationUnitMap.values());
      dialog.setSelectedAdministrationUnit( selectedAdministrationUnit );
      dialog.setBlockOnOpen( true );
      // The dialog blocks until it closes. Only OK changes the selection, and an OK with nothing
      // chosen passes null, which clears the combo.
      if ( dialog.open() == Window.OK ) {
        selectedAdministrationUnit = dialog.getSelectedAdministrationUnit();
        administrationUnitId = selectedAdministrationUnit == null ? null : selectedAdministrationUnit.getId();
        pageUIAdaptor.setAdministrationUnitId( administrationUnitId );
      }
    }
  }

  /**
   * Labels the aging choice combo by looking up its key in agingPeriodsUsedMap. A missing map, a
   * non-String element or an unknown key gives Messages2.Empty.
   */
  class ActivityIdLabelProvider extends LabelProvider {
    public String getText( Object element ) {
      String returnValue = Messages2.Empty;
      if ( agingPeriodsUsedMap != null && element instanceof String ) {
        String activity = agingPeriodsUsedMap.get( element );
        if ( activity != null ) {
          returnValue = activity;
        }
      }
      return returnValue;
    }
  }
}
