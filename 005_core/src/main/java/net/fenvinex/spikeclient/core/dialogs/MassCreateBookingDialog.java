/*
 * Collects the settings for creating bookings in bulk from one dialog: whether to use all bookings
 * of the week or only the selected ones, how many weeks apart to repeat (1 to 4), and a start and
 * end date. Each date can be entered either as a calendar date or as a week count on a spinner.
 * MassCreateUIAdaptor converts between the two forms and keeps them in step. ModifyListener calls
 * the adaptor on every edit and then re-runs validate(), which enables OK only for a consistent
 * range. okPressed copies the widget values back into the fields. It also fills applicableBookings
 * from one of the two lists that the caller reaches through getters, so callers should read the
 * results only after OK.
 */
package net.fenvinex.spikeclient.core.dialogs;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.xml.datatype.XMLGregorianCalendar;

import net.fenvinex.common.datepicker.widgets.DatePickerCombo;
import net.fenvinex.common.ui.UIPreferencesUtil;
import net.fenvinex.spike.spikeclient.jaxws.BookingTO;
import net.fenvinex.spikeclient.CommonUtil;
import net.fenvinex.spikeclient.core.Messages;
import net.fenvinex.spikeclient.webservices.providers.TOListContentProvider;

import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.TitleAreaDialog;
import org.eclipse.jface.viewers.ComboViewer;
import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Image;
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
import org.eclipse.swt.widgets.Spinner;

/**
 * Before open, the setters prefill the dialog: a null start or end date makes display() use the
 * default next-week range. After OK, the same fields hold what the user chose.
 */
public class MassCreateBookingDialog extends TitleAreaDialog {
    /**
     * These ids serve both as keys of bookingSelectionTypeMap and as the Integer elements shown in
     * the selection combo.
     */
    public static final int ALL_BOOKINGS = 0;
    public static final int SELECTED_BOOKINGS = 1;
    
    private String title;
    private String message;
    private String errorMessage;
    private ComboViewer bookingSelectionViewer;
    private ComboViewer everyWeekViewer;
    private DatePickerCombo startDateField;
    private Spinner inWeekSpinner;
    private DatePickerCombo endDateField;
    private Spinner forWeekSpinner;
    private Button okButton;
    private Listener modifyListener;
    private MassCreateUIAdaptor massCreateUIAdaptor;
    private IStructuredContentProvider contentProvider;
    
    /**
     * The key sets of these maps are the combo inputs and the values are their labels. In
     * everyWeekLabelMap the key is itself the repeat interval in weeks.
     */
    private final Map<Integer, String> bookingSelectionTypeMap;
    private final Map<Integer, String> everyWeekLabelMap;

    /**
     * These fields are read by display() as initial values and overwritten by okPressed().
     */
    private XMLGregorianCalendar startDate;
    private XMLGregorianCalendar endDate;
    private int bookingSelectionTypeId;  
    private int everyWeeks;  
    /**
     * This is the reference point for the start spinner: a spinner value of n means n weeks after
     * this date.
     */
    private final Calendar startOfWeekDate;
   
    /**
     * The dialog never adds to weeksBookings or selectedBookings itself; callers fill them through
     * the getters before OK. applicableBookings is rebuilt from one of them in okPressed().
     */
    private final List<BookingTO> weeksBookings;
    private final List<BookingTO> selectedBookings;
    private final List<BookingTO> applicableBookings;

   
    /**
     * The defaults are the "all bookings" selection and a one-week repeat. Widgets are not built
     * here, only the helpers and label maps that createDialogArea and display() use later.
     */
    public MassCreateBookingDialog(Shell parentshell, String title, String message, String errorMessage) {
        super(parentshell);
        this.title = title;
        this.message = message;
        this.errorMessage = errorMessage;
        modifyListener = new ModifyListener();
        contentProvider = new TOListContentProvider();
        massCreateUIAdaptor = new MassCreateUIAdaptor();
        bookingSelectionTypeMap = new HashMap<Integer, String>();
        bookingSelectionTypeMap.put(ALL_BOOKINGS, Messages.getString("net.fenvinex.spikeclient.core.booking.massCreateDialog.selectionType.all"));
        bookingSelectionTypeMap.put(SELECTED_BOOKINGS, Messages.getString("net.fenvinex.spikeclient.core.booking.massCreateDialog.selectionType.selected"));
        bookingSelectionTypeId = ALL_BOOKINGS;
        everyWeekLabelMap = new HashMap<Integer, String>();
        everyWeekLabelMap.put(1, Messages.getString("net.fenvinex.spikeclient.core.booking.massCreateDialog.repeatEvery.1week"));
        everyWeekLabelMap.put(2, Messages.getString("net.fenvinex.spikeclient.core.booking.massCreateDialog.repeatEvery.2week"));
        everyWeekLabelMap.put(3, Messages.getString("net.fenvinex.spikeclient.core.booking.massCreateDialog.repeatEvery.3week"));
        everyWeekLabelMap.put(4, Messages.getString("net.fenvinex.spikeclient.core.booking.massCreateDialog.repeatEvery.4week"));
        everyWeeks = 1;
        weeksBookings = new ArrayList<BookingTO>();
        selectedBookings = new ArrayList<BookingTO>();
        applicableBookings = new ArrayList<BookingTO>();
        startOfWeekDate = Calendar.getInstance();
        // Which Monday this lands on depends on the default locale's first day of the week,
        // because Calendar resolves DAY_OF_WEEK within the current week.
        startOfWeekDate.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY);
        CommonUtil.setToStartOfDay(startOfWeekDate);
    }
    
    public XMLGregorianCalendar getStartDate() {
        return startDate;
    }

    public void setStartDate(XMLGregorianCalendar startDate) {
        this.startDate = startDate;
    }

    public XMLGregorianCalendar getEndDate() {
        return endDate;
    }

    public void setEndDate(XMLGregorianCalendar endDate) {
        this.endDate = endDate;
    }

    public int getBookingSelectionTypeId() {
        return bookingSelectionTypeId;
    }

    public void setBookingSelectionTypeId(int bookingSelectionTypeId) {
        this.bookingSelectionTypeId = bookingSelectionTypeId;
    }
    
    public int getEveryWeeks() {
        return everyWeeks;
    }

    public void setEveryWeeks(int everyWeeks) {
        this.everyWeeks = everyWeeks;
    }
    
    public List<BookingTO> getWeeksBookings() {
        return weeksBookings;
    }

    public List<BookingTO> getSelectedBookings() {
        return selectedBookings;
    }
    
    public List<BookingTO> getApplicableBookings() {
        return applicableBookings;
    }

    /* (non-Javadoc)
     * @see org.eclipse.jface.dialogs.TitleAreaDialog#create()
     */
    public void create() {  
        // super.create() builds the contents, and createButtonsForButtonBar already runs
        // validate(), which may set an error text. A non-empty errorMessage set afterwards
        // therefore replaces that validation text.
        super.create();
        setTitle(title);
        setMessage(message);
        if (errorMessage != null && errorMessage.length() > 0) {
            setErrorMessage(errorMessage);
        }
    }
    
	/* (non-Javadoc)
	 * @see org.eclipse.jface.dialogs.Dialog#createDialogArea(org.eclipse.swt.widgets.Composite)
	 */
	protected Control createDialogArea(Composite parent) {
		// JFace builds the dialog area before the button bar, so okButton is still null while this
		// runs.
		parent.getShell().setActive();
        Composite composite = new Composite(parent, SWT.NONE);
        GridData gridData;
        Label label;
        gridData = new GridData(GridData.FILL_BOTH);
        gridData.verticalIndent = 10;
        composite.setLayoutData(gridData);
        GridLayout layout = new GridLayout();
        // The grid has five columns. Row one holds a label, the selection combo, a label and the
        // repeat combo spanning two columns. Rows two and three each hold a label, a date picker,
        // a label, a week spinner and a "weeks" label.
        layout.numColumns = 5;
        composite.setLayout(layout);
        
        label = new Label(composite, SWT.NONE);
        UIPreferencesUtil.apply(label, new GridData(), UIPreferencesUtil.DIALOG_LABEL_PREFERENCE);
        label.setText(Messages.getString("net.fenvinex.spikeclient.core.booking.massCreateDialog.label.bookingSelection")); 

        
        bookingSelectionViewer = new ComboViewer(composite, SWT.BORDER|SWT.READ_ONLY);
        gridData = new GridData();
        UIPreferencesUtil.apply(bookingSelectionViewer.getCombo(), gridData, UIPreferencesUtil.DIALOG_VALUE_PREFERENCE);
        bookingSelectionViewer.setContentProvider(contentProvider);
        bookingSelectionViewer.setLabelProvider(new BookingSelectionTypeIdLabelProvider());
        gridData.grabExcessHorizontalSpace = false;
        gridData.horizontalSpan = 1;
        
        label = new Label(composite, SWT.NONE);
        UIPreferencesUtil.apply(label, new GridData(), UIPreferencesUtil.DIALOG_LABEL_PREFERENCE);
        label.setText(Messages.getString("net.fenvinex.spikeclient.core.booking.massCreateDialog.label.repeatEvery")); 

        
        everyWeekViewer = new ComboViewer(composite, SWT.BORDER|SWT.READ_ONLY);
        gridData = new GridData();
        UIPreferencesUtil.apply(everyWeekViewer.getCombo(), gridData, UIPreferencesUtil.DIALOG_VALUE_PREFERENCE);
        everyWeekViewer.setContentProvider(contentProvider);
        everyWeekViewer.setLabelProvider(new EveryWeekLabelProvider());
        gridData.grabExcessHorizontalSpace = false;
        gridData.horizontalSpan = 2;
        
        // add the calendar field to enable selection of date
        label = new Label(composite, SWT.NONE);
        UIPreferencesUtil.apply(label, new GridData(), UIPreferencesUtil.DIALOG_LABEL_PREFERENCE);
        label.setText(Messages.getString("net.fenvinex.spikeclient.core.booking.massCreateDialog.label.fromDate")); 

        startDateField = new DatePickerCombo(composite, SWT.BORDER);
        gridData = new GridData();
        UIPreferencesUtil.apply(startDateField, gridData, UIPreferencesUtil.DIALOG_VALUE_PREFERENCE);
        gridData.horizontalSpan = 1;
        gridData.horizontalAlignment = GridData.BEGINNING;
        gridData.grabExcessHorizontalSpace = false;
        
        label = new Label(composite, SWT.NONE);
        gridData = new GridData();
        UIPreferencesUtil.apply(label, gridData, UIPreferencesUtil.DIALOG_VALUE_PREFERENCE);
        label.setText(Messages.getString("net.fenvinex.spikeclient.core.booking.massCreateDialog.label.fromDateIn")); 
        gridData.horizontalSpan = 1;
        gridData.grabExcessHorizontalSpace = false;
        gridData.horizontalAlignment = GridData.BEGINNING;
        
        // The start spinner counts whole weeks from startOfWeekDate. Its range of 0 to 1000 also
        // caps how far ahead a start date typed into the picker can be mirrored.
        inWeekSpinner = new Spinner(composite, SWT.BORDER);
        inWeekSpinner.setMinimum(0);
        inWeekSpinner.setMaximum(1000);
        gridData = new GridData();
        UIPreferencesUtil.apply(inWeekSpinner, gridData, UIPreferencesUtil.DIALOG_VALUE_PREFERENCE);
        gridData.horizontalSpan = 1;
        gridData.grabExcessHorizontalSpace = false;
        gridData.horizontalAlignment = GridData.BEGINNING;
        
        label = new Label(composite, SWT.NONE);
        gridData = new GridData();
        UIPreferencesUtil.apply(label, gridData, UIPreferencesUtil.DIALOG_VALUE_PREFERENCE);
        label.setText(Messages.getString("net.fenvinex.spikeclient.core.booking.massCreateDialog.label.weeks")); 
        gridData.horizontalSpan = 1;
        gridData.horizontalAlignment = GridData.BEGINNING;
        gridData.grabExcessHorizontalSpace = false;
        
        label = new Label(composite, SWT.NONE);
        UIPreferencesUtil.apply(label, new GridData(), UIPreferencesUtil.DIALOG_LABEL_PREFERENCE);
        label.setText(Messages.getString("net.fenvinex.spikeclient.core.booking.massCreateDialog.label.endDate")); 

        endDateField = new DatePickerCombo(composite, SWT.BORDER);
        gridData = new GridData();
        UIPreferencesUtil.apply(endDateField, gridData, UIPreferencesUtil.DIALOG_VALUE_PREFERENCE);
        gridData.horizontalSpan = 1;
        gridData.horizontalAlignment = GridData.BEGINNING;
        gridData.grabExcessHorizontalSpace = false;
        
        label = new Label(composite, SWT.NONE);
        gridData = new GridData();
        UIPreferencesUtil.apply(label, gridData, UIPreferencesUtil.DIALOG_VALUE_PREFERENCE);
        label.setText(Messages.getString("net.fenvinex.spikeclient.core.booking.massCreateDialog.label.endDateFor")); 
        gridData.horizontalSpan = 1;
        gridData.grabExcessHorizontalSpace = false;
        gridData.horizontalAlignment = GridData.BEGINNING;
        
        // The end spinner counts weeks from the chosen start date. A value of 0 puts the end one
        // day before the start, which validate() rejects as a bad range.
        forWeekSpinner = new Spinner(composite, SWT.BORDER);
        forWeekSpinner.setMinimum(0);
        forWeekSpinner.setMaximum(1000);
        gridData = new GridData();
        UIPreferencesUtil.apply(forWeekSpinner, gridData, UIPreferencesUtil.DIALOG_VALUE_PREFERENCE);
        gridData.horizontalSpan = 1;
        gridData.grabExcessHorizontalSpace = false;
        gridData.horizontalAlignment = GridData.BEGINNING;
        
        label = new Label(composite, SWT.NONE);
        gridData = new GridData();
        UIPreferencesUtil.apply(label, gridData, UIPreferencesUtil.DIALOG_VALUE_PREFERENCE);
        label.setText(Messages.getString("net.fenvinex.spikeclient.core.booking.massCreateDialog.label.weeks")); 
        gridData.horizontalSpan = 1;
        gridData.horizontalAlignment = GridData.BEGINNING;
        gridData.grabExcessHorizontalSpace = false;
        
        // now that everything has been created we can display
        display();

        // Listeners are attached only after display(), so the programmatic prefill does not
        // trigger the sync logic or validation.
        bookingSelectionViewer.getCombo().addListener(SWT.Modify, modifyListener);
        everyWeekViewer.getCombo().addListener(SWT.Modify, modifyListener);
        startDateField.addListener(SWT.Modify, modifyListener);
        inWeekSpinner.addListener(SWT.Modify, modifyListener);
        endDateField.addListener(SWT.Modify, modifyListener);
        forWeekSpinner.addListener(SWT.Modify, modifyListener);
        
        return composite;
    }
    

	/**
	 * The listeners are detached before super.close() disposes the shell and its widgets.
	 */
	public boolean close() {
    	if (modifyListener != null) {
            bookingSelectionViewer.getCombo().removeListener(SWT.Modify, modifyListener);
            everyWeekViewer.getCombo().removeListener(SWT.Modify, modifyListener);
            startDateField.removeListener(SWT.Modify, modifyListener);
            inWeekSpinner.removeListener(SWT.Modify, modifyListener);
            endDateField.removeListener(SWT.Modify, modifyListener);
            forWeekSpinner.removeListener(SWT.Modify, modifyListener);
        }
		
        return super.close();
    }

	/**
	 * okButton must exist before validate() can set its state. validate() also writes the initial
	 * error message to the title area.
	 */
	protected void createButtonsForButtonBar(Composite parent) {
        okButton = createButton(parent, IDialogConstants.OK_ID, IDialogConstants.OK_LABEL, true);
        okButton.setEnabled(false);
        createButton(parent, IDialogConstants.CANCEL_ID, IDialogConstants.CANCEL_LABEL, false);
        okButton.setEnabled(validate());
    }

	/**
	 * The dialog gets its computed size plus room for 8 average characters across and 4 lines
	 * down, with a width of at least 400. For example, 350x200 with 7x15 characters becomes
	 * 406x260, while 300 wide would give 356 and is raised to 400.
	 */
	protected Point getInitialSize() {
        Point defaultSize = getContents().computeSize(SWT.DEFAULT, SWT.DEFAULT, true);
        Point characterSize = UIPreferencesUtil.getAverageCharacterSize(getContents());
        Point initialSize = new Point(
            defaultSize.x + (characterSize.x * 8), 
            defaultSize.y + (characterSize.y * 4));
        if (initialSize.x < 400) initialSize.x = 400;
        return initialSize;
    }
	
	protected void okPressed() {
	    // Passing null reads the date pickers, which the listener keeps authoritative. The
	    // spinners are only derived views of the dates.
	    this.startDate = massCreateUIAdaptor.getStartDate(null);
	    this.endDate = massCreateUIAdaptor.getEndDate(null);
	    this.bookingSelectionTypeId = massCreateUIAdaptor.getBookingSelectionTypeId();
	    this.everyWeeks = massCreateUIAdaptor.getEveryWeeks();
	    // The list is cleared first so that it reflects only the final choice, even if this dialog
	    // instance is opened again.
	    applicableBookings.clear();
	    if (bookingSelectionTypeId == SELECTED_BOOKINGS) {
	        applicableBookings.addAll(selectedBookings);
	    } else {
	        applicableBookings.addAll(weeksBookings);
	    }
        super.okPressed();
    }

    /**
     * Each programmatic update first removes this listener from the widget being written and
     * re-adds it afterwards. Otherwise that widget's Modify event would re-enter handleEvent and
     * bounce the values back and forth.
     */
    class ModifyListener implements Listener {
        public void handleEvent(Event event) {
            // When the start picker changes, the start spinner is recomputed. The end date stays
            // fixed and only its week count is recomputed, because that count is measured from the
            // start date.
            if (event.widget.equals(startDateField)) {
                inWeekSpinner.removeListener(SWT.Modify, modifyListener);
                massCreateUIAdaptor.setStartDate(massCreateUIAdaptor.getStartDate(MassCreateUIAdaptor.CALENDAR), MassCreateUIAdaptor.SPINNER);
                inWeekSpinner.addListener(SWT.Modify, modifyListener);
                forWeekSpinner.removeListener(SWT.Modify, modifyListener);
                massCreateUIAdaptor.setEndDate(massCreateUIAdaptor.getEndDate(MassCreateUIAdaptor.CALENDAR), MassCreateUIAdaptor.SPINNER);
                forWeekSpinner.addListener(SWT.Modify, modifyListener);
            }
            // When the start spinner changes, the start picker is updated. Since the picker's own
            // listener is detached at that moment, the end week count has to be refreshed here
            // explicitly.
            if (event.widget.equals(inWeekSpinner)) {
                startDateField.removeListener(SWT.Modify, modifyListener);
                massCreateUIAdaptor.setStartDate(massCreateUIAdaptor.getStartDate(MassCreateUIAdaptor.SPINNER), MassCreateUIAdaptor.CALENDAR);
                startDateField.addListener(SWT.Modify, modifyListener);
                forWeekSpinner.removeListener(SWT.Modify, modifyListener);
                massCreateUIAdaptor.setEndDate(massCreateUIAdaptor.getEndDate(MassCreateUIAdaptor.CALENDAR), MassCreateUIAdaptor.SPINNER);
                forWeekSpinner.addListener(SWT.Modify, modifyListener);
            }
            // When the end picker changes, only the end spinner is affected.
            if (event.widget.equals(endDateField)) {
                forWeekSpinner.removeListener(SWT.Modify, modifyListener);
                massCreateUIAdaptor.setEndDate(massCreateUIAdaptor.getEndDate(MassCreateUIAdaptor.CALENDAR), MassCreateUIAdaptor.SPINNER);
                forWeekSpinner.addListener(SWT.Modify, modifyListener);
            }
            // When the end spinner changes, the end picker gets the start date plus that many
            // weeks minus one day.
            if (event.widget.equals(forWeekSpinner)) {
                endDateField.removeListener(SWT.Modify, modifyListener);
                massCreateUIAdaptor.setEndDate(massCreateUIAdaptor.getEndDate(MassCreateUIAdaptor.SPINNER), MassCreateUIAdaptor.CALENDAR);
                endDateField.addListener(SWT.Modify, modifyListener);
            }
            // This guard covers Modify events that arrive before the button bar has been created.
            if (okButton != null) {
                okButton.setEnabled(validate());
            }
        }
    }
    
    /**
     * The adaptor converts between calendar dates and week counts. A widget id of CALENDAR or
     * SPINNER picks which representation to read or write, and null means the date picker when
     * reading and both widgets when writing.
     */
    class MassCreateUIAdaptor {  
        public static final int CALENDAR = 0;
        public static final int SPINNER = 1;
        
        /**
         * For example, a spinner value of 2 gives startOfWeekDate plus 14 days. Reading the picker
         * returns null when no date is set, and the clone keeps the picker's own Calendar from
         * being changed.
         */
        public XMLGregorianCalendar getStartDate(Integer sourceWidgetId) {
            XMLGregorianCalendar date = null;
            if (sourceWidgetId == null || sourceWidgetId == MassCreateUIAdaptor.CALENDAR) {
                if (startDateField.getDate() != null) {
                    Calendar cal = (Calendar) startDateField.getDate().clone();
                    date = CommonUtil.toXmlCalendar((GregorianCalendar) cal);
                }
            } else {
                // The cast requires the Calendar to be a GregorianCalendar, which is what
                // CommonUtil.toXmlCalendar takes.
                Calendar cal = (Calendar) startOfWeekDate.clone();
                cal.add(Calendar.WEEK_OF_YEAR, inWeekSpinner.getSelection());
                date = CommonUtil.toXmlCalendar((GregorianCalendar) cal);
            }
            return date;
        }

        /**
         * The week count is rounded up: weeks are added to startOfWeekDate until the result is no
         * longer before the target. A target exactly 1 week later gives 1, a target 3 days later
         * also gives 1, and any date on or before startOfWeekDate gives 0.
         */
        public void setStartDate(XMLGregorianCalendar value, Integer targetWidgetId) {
            Calendar targetDate = value == null ? null : value.toGregorianCalendar();
            Calendar inputFieldDate = startDateField.getDate();
            int weeksCount = 0;
            if (targetDate != null) {
                Calendar tmp = (Calendar) startOfWeekDate.clone();
                while(tmp.getTimeInMillis() < targetDate.getTimeInMillis()) {
                    tmp.add(Calendar.WEEK_OF_YEAR, 1);
                    weeksCount++;
                }
            }
            if (targetWidgetId == null || targetWidgetId == MassCreateUIAdaptor.CALENDAR) {
                // The picker is written only when its date really differs, compared as two nulls
                // or by milliseconds. This avoids firing a redundant Modify event.
                if ((targetDate == null) != (inputFieldDate == null) ||
                    (targetDate != null && inputFieldDate != null && targetDate.getTimeInMillis() != inputFieldDate.getTimeInMillis())) {
                    startDateField.setDate(targetDate);    
                } 
            } 
            if (targetWidgetId == null || targetWidgetId == MassCreateUIAdaptor.SPINNER) {
                if (weeksCount != inWeekSpinner.getSelection()) {
                    inWeekSpinner.setSelection(weeksCount);
                } 
            }
        }

        /**
         * For the spinner, the end is the start picker's date plus n weeks minus one day. For
         * example, a Monday start with n = 1 ends on the following Sunday. With no start date the
         * result is null.
         */
        public XMLGregorianCalendar getEndDate(Integer sourceWidgetId) {
            XMLGregorianCalendar date = null;
            if (sourceWidgetId == null || sourceWidgetId == MassCreateUIAdaptor.CALENDAR) {
                if (endDateField.getDate() != null) {
                    Calendar cal = (Calendar) endDateField.getDate().clone();
                    date = CommonUtil.toXmlCalendar((GregorianCalendar) cal);
                }
            } else {
                Calendar startDate = startDateField.getDate();
                if (startDate != null) {
                    Calendar cal = (Calendar) startDate.clone();
                    cal.add(Calendar.WEEK_OF_YEAR, forWeekSpinner.getSelection());
                    cal.add(Calendar.DAY_OF_YEAR, -1);
                    date = CommonUtil.toXmlCalendar((GregorianCalendar) cal);
                }
            }
            return date;
        }

        /**
         * This is the inverse of getEndDate, measured from the start picker. Counting begins one
         * day before the start and adds weeks until the target is reached. For a Monday start and
         * the Sunday 6 days later, the count is 1 (start - 1 + 7 equals the target). Without a
         * start or end date the count is 0.
         */
        public void setEndDate(XMLGregorianCalendar value, Integer targetWidgetId) {
            Calendar startDate = startDateField.getDate();
            Calendar targetDate = value == null ? null : value.toGregorianCalendar();
            Calendar inputFieldDate = endDateField.getDate();
            int weeksCount = 0;
            if (targetDate != null && startDate != null) {
                Calendar tmp = (Calendar) startDate.clone();
                tmp.add(Calendar.DAY_OF_YEAR, -1);
                while(tmp.getTimeInMillis() < targetDate.getTimeInMillis()) {
                    tmp.add(Calendar.WEEK_OF_YEAR, 1);
                    weeksCount++;
                }
            }
            if (targetWidgetId == null || targetWidgetId == MassCreateUIAdaptor.CALENDAR) {
                if ((targetDate == null) != (inputFieldDate == null) ||
                    (targetDate != null && inputFieldDate != null && targetDate.getTimeInMillis() != inputFieldDate.getTimeInMillis())) {
                    endDateField.setDate(targetDate);    
                } 
            } 
            if (targetWidgetId == null || targetWidgetId == MassCreateUIAdaptor.SPINNER) {
                if (weeksCount != forWeekSpinner.getSelection()) {
                    forWeekSpinner.setSelection(weeksCount);
                } 
            }
        }
        
        /**
         * This returns null when nothing is selected or the selected element is not an Integer.
         */
        public Integer getBookingSelectionTypeId() {
            Object selection = ((IStructuredSelection)bookingSelectionViewer.getSelection()).getFirstElement();
            return selection != null && selection instanceof Integer ? (Integer) selection : null;
        }

        /**
         * A null value falls back to the combo's first element. The second argument to
         * setSelection makes the viewer reveal the selection.
         */
        public void setBookingSelectionTypeId(Integer value) {
            if (value == null) value = (Integer) bookingSelectionViewer.getElementAt(0);
            bookingSelectionViewer.setSelection((value == null ? null : new StructuredSelection(value)), true);
        }
        
        public Integer getEveryWeeks() {
            Object selection = ((IStructuredSelection)everyWeekViewer.getSelection()).getFirstElement();
            return selection != null && selection instanceof Integer ? (Integer) selection : null;
        }

        public void setEveryWeeks(Integer value) {
            if (value == null) value = (Integer) everyWeekViewer.getElementAt(0);
            everyWeekViewer.setSelection((value == null ? null : new StructuredSelection(value)), true);
        }
        
    }
    
    /**
     * The start must be set before the end, because setEndDate measures the end spinner from the
     * start picker's date. The defaults are the Monday after startOfWeekDate (start spinner 1) and
     * the Sunday 13 days after it (end spinner 1).
     */
    private void display() {
        bookingSelectionViewer.setInput((bookingSelectionTypeMap != null ? bookingSelectionTypeMap.keySet() : null));
        everyWeekViewer.setInput((everyWeekLabelMap != null ? everyWeekLabelMap.keySet() : null));
        if (startDate != null) {
            massCreateUIAdaptor.setStartDate(startDate, null);
        } else {
            Calendar effectiveStartDate = (Calendar) startOfWeekDate.clone();
            effectiveStartDate.add(Calendar.WEEK_OF_YEAR, 1);
            massCreateUIAdaptor.setStartDate(CommonUtil.toXmlCalendar((GregorianCalendar) effectiveStartDate), null);
        }
        if (endDate != null) {
            massCreateUIAdaptor.setEndDate(endDate, null);
        } else {
            Calendar effectiveEndDate = (Calendar) startOfWeekDate.clone();
            effectiveEndDate.add(Calendar.WEEK_OF_YEAR, 2);
            effectiveEndDate.add(Calendar.DAY_OF_YEAR, -1);
            massCreateUIAdaptor.setEndDate(CommonUtil.toXmlCalendar((GregorianCalendar) effectiveEndDate), null);
        }
        massCreateUIAdaptor.setEveryWeeks(everyWeeks);
        massCreateUIAdaptor.setBookingSelectionTypeId(bookingSelectionTypeId);
    }
    
    /**
     * The checks run in order and stop at the first failure, and each failure shows its message in
     * the title area. A failure happens when a date is missing, when the end is before the start,
     * or when the end is more than 6 years after the start. Passing all checks clears the error
     * message.
     */
    private boolean validate() {
        if (massCreateUIAdaptor.getStartDate(null) == null) {
            setErrorMessage(Messages.getString("net.fenvinex.spikeclient.core.booking.massCreateDialog.check.startDate")); 
            return false;
        }
        if (massCreateUIAdaptor.getEndDate(null) == null) {
            setErrorMessage(Messages.getString("net.fenvinex.spikeclient.core.booking.massCreateDialog.check.endDate")); 
            return false;
        }
        // The end may equal the start, so a single-day range passes.
        if (massCreateUIAdaptor.getEndDate(null) != null && massCreateUIAdaptor.getEndDate(null).compare(massCreateUIAdaptor.getStartDate(null)) < 0) {
            setErrorMessage(Messages.getString("net.fenvinex.spikeclient.core.booking.massCreateDialog.check.dateRange")); 
            return false;
        }
        
        // The limit keeps the start's month, day and time and only adds 6 to the year. Comparing
        // with > 0 makes an end exactly on that date still allowed.
        XMLGregorianCalendar highestAllowedEndDate = (XMLGregorianCalendar)  massCreateUIAdaptor.getStartDate(null).clone();
        // plus 6 years
        highestAllowedEndDate.setYear(highestAllowedEndDate.getYear() + 6);
        if(massCreateUIAdaptor.getEndDate(null).compare(highestAllowedEndDate) > 0){
            setErrorMessage(Messages.getString("net.fenvinex.spikeclient.core.booking.massCreateDialog.check.exceedAllowedDateRange"));
            return false;
        }
        
        setErrorMessage(null);
        return true;
    }
    
    /**
     * The label comes from bookingSelectionTypeMap. Non-Integer or unknown elements show an empty
     * string, and no image is used.
     */
    class BookingSelectionTypeIdLabelProvider extends LabelProvider {
        public Image getImage(Object element) {
            return null;
        }

        public String getText(Object element) {
            String returnValue = "";
            if (element != null && element instanceof Integer) {
                String selectionTypeTitle = bookingSelectionTypeMap.get(element);
                if (selectionTypeTitle != null) {
                    returnValue = selectionTypeTitle;
                }
            }
            return returnValue;
        }
    }
    
    /**
     * The label comes from everyWeekLabelMap. Non-Integer or unknown elements show an empty
     * string, and no image is used.
     */
    class EveryWeekLabelProvider extends LabelProvider {
        public Image getImage(Object element) {
            return null;
        }

        public String getText(Object element) {
            String returnValue = "";
            if (element != null && element instanceof Integer) {
                String everyWeekLabel = everyWeekLabelMap.get(element);
                if (everyWeekLabel != null) {
                    returnValue = everyWeekLabel;
                }
            }
            return returnValue;
        }
    }
    
}
