/*
 * Asks the user which bookings of the shown week to repeat, and over which span, for a caller that
 * reads the chosen values afterwards. The caller must pass a CCalendar through setCalendar before
 * opening, because building the dialog area reads the calendar's model for the default start date
 * and its selection for the default choice. The week-count spinner and the end-date picker update
 * each other, and every Modify event revalidates the form to enable or disable OK. okPressed
 * copies the widget values into fields, so getStartDate, getEndDate, getEvery and
 * getTemplateBookings still work after the dialog has closed.
 */
package net.fenvinex.spikeclient.gefbookings.dialogs;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;
import java.util.List;
import java.util.logging.Logger;

import net.fenvinex.common.datepicker.widgets.DatePickerCombo;
import net.fenvinex.common.ui.UIPreferencesUtil;
import net.fenvinex.spike.spikeclient.jaxws.BookingPlusTO;
import net.fenvinex.spike.spikeclient.jaxws.BookingTO;
import net.fenvinex.spikeclient.core.Activator;
import net.fenvinex.spikeclient.gefbookings.CCalendar;
import net.fenvinex.spikeclient.gefbookings.Messages;
import net.fenvinex.spikeclient.gefbookings.models.Booking;

import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.TitleAreaDialog;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Spinner;

public class BookingMassCreationDialog extends TitleAreaDialog
{
	/**
	 * These values double as the item indices in the bookings combo, so the add order in
	 * createDialogArea must match them.
	 */
	public static int SELECTED_BOOKINGS = 1;
	public static int ALL_BOOKINGS = 0;
	private Logger logger = Logger.getLogger("net.fenvinex.spikeclient.GEFbookings");
    
	/**
	 * Must be set before the dialog area is created; createDialogArea and validateForm dereference
	 * it without a null check.
	 */
	private CCalendar calendar = null;
	private Listener listener; 
	private Button okButton;
	private String title;
	private String message;
	private Composite composite;
	private Combo bookingsSelection;
	private Label fromSelection;
	private DatePickerCombo startDatePicker;
	private Label forLabel;
	private Spinner numberWeekSpinner;
	private Label weeksLabel;
	private Label untilLabel;
	private DatePickerCombo endDatePicker;
	private Label everyLabel;
	private Spinner everySpinner;
	private Label everyWeekLabel;
	private Image dialogImage = null;
	private boolean selectedBookingSelected;
	/**
	 * The four fields below are filled only in okPressed; before OK they keep their defaults, and
	 * bookingSelection's default of 0 equals ALL_BOOKINGS.
	 */
	private Calendar startDate;
	private Calendar endDate;
	private int every;
	private int bookingSelection;
	public BookingMassCreationDialog(Shell parentshell, String title, String message )
	{
		super( parentshell );
		this.title = title;
		this.message = message;
		// The created image belongs to this dialog and is disposed in close.
		dialogImage = Activator.getDefault().getImageRegistry().getDescriptor("BookingIcon.png").createImage();
	}
	
	protected Control createDialogArea( Composite parent )
	{
		setTitle( title );
		setMessage( message );
		GridData gridData;
		parent.getShell().setActive();
		composite = new Composite(parent, SWT.NONE);
		GridLayout layout = new GridLayout();
		// Each row takes three cells, either a label plus a two-column picker or a label, a
		// spinner and a unit label.
		layout.numColumns = 3;
		composite.setLayout(layout);

		Label bookingsSelectionHeader = new Label(composite, SWT.NONE);
		gridData = new GridData();
		bookingsSelectionHeader.setText(Messages.getString("net.fenvinex.spikeclient.gefbookings.massbookingcreationbookingsToRecurre"));
		UIPreferencesUtil.apply(bookingsSelectionHeader, gridData, UIPreferencesUtil.DIALOG_HEADING_PREFERENCE);
		
		bookingsSelection = new Combo(composite, SWT.READ_ONLY | SWT.BORDER);
		bookingsSelection.add(Messages.getString("net.fenvinex.spikeclient.gefbookings.massbookingcreationallBookingOfTheWeek"),ALL_BOOKINGS);
		bookingsSelection.add(Messages.getString("net.fenvinex.spikeclient.gefbookings.massbookingcreationselectedBookings"),SELECTED_BOOKINGS);
		gridData = new GridData();

		UIPreferencesUtil.apply(bookingsSelection, gridData, UIPreferencesUtil.DIALOG_VALUE_PREFERENCE);
		
		Label recurringDetailsHeader = new Label(composite, SWT.NONE);
		gridData = new GridData();
		recurringDetailsHeader.setText(Messages.getString("net.fenvinex.spikeclient.gefbookings.massbookingcreationrecurringDetails"));
		UIPreferencesUtil.apply(recurringDetailsHeader, gridData, UIPreferencesUtil.DIALOG_HEADING_PREFERENCE);
	
		fromSelection = new Label(composite, SWT.NONE);
		fromSelection.setText(Messages.getString("net.fenvinex.spikeclient.gefbookings.massbookingcreationfrom"));
		gridData = new GridData();

		UIPreferencesUtil.apply(fromSelection, gridData, UIPreferencesUtil.DIALOG_VALUE_PREFERENCE);
		gridData.horizontalSpan = 1;
		
		GridData fromDateGridData = new GridData();
		startDatePicker = new DatePickerCombo(composite,SWT.BORDER);
		fromDateGridData.horizontalSpan = 2;
		startDatePicker.setLayoutData(fromDateGridData);
		
		// FOR
		forLabel = new Label(composite,SWT.NONE);
		forLabel.setText(Messages.getString("net.fenvinex.spikeclient.gefbookings.massbookingcreationfor"));
		gridData = new GridData();

		UIPreferencesUtil.apply(forLabel, gridData, UIPreferencesUtil.DIALOG_LABEL_PREFERENCE);
		gridData.horizontalSpan = 1;
		
		// NUMBER OF WEEKS
		numberWeekSpinner = new Spinner(composite,SWT.BORDER);
		numberWeekSpinner.setMinimum(1);
		GridData numberWeekSpinnerGridData = new GridData();
		numberWeekSpinnerGridData.horizontalSpan = 1;
		numberWeekSpinner.setLayoutData(numberWeekSpinnerGridData);

		// WEEK LABEL
		weeksLabel = new Label(composite,SWT.NONE);
		weeksLabel.setText(Messages.getString("net.fenvinex.spikeclient.gefbookings.massbookingcreationweeks"));
		GridData weeksLabelGridData = new GridData();
		UIPreferencesUtil.apply(weeksLabel, weeksLabelGridData, UIPreferencesUtil.DIALOG_VALUE_PREFERENCE);
		weeksLabelGridData.horizontalSpan = 1;
		
		// UNTIL
		untilLabel = new Label(composite,SWT.NONE);
		untilLabel.setText(Messages.getString("net.fenvinex.spikeclient.gefbookings.massbookingcreationuntil"));
		gridData = new GridData();

		UIPreferencesUtil.apply(untilLabel, gridData, UIPreferencesUtil.DIALOG_LABEL_PREFERENCE);
		gridData.horizontalSpan = 1;
		
		GridData untilDateGridData = new GridData();
		endDatePicker = new DatePickerCombo(composite,SWT.BORDER);
		
		untilDateGridData.horizontalSpan = 2;
		endDatePicker.setLayoutData(untilDateGridData);
		
		// EVERY LABEL
		everyLabel = new Label(composite,SWT.NONE);
		everyLabel.setText(Messages.getString("net.fenvinex.spikeclient.gefbookings.massbookingcreationevery"));
		gridData = new GridData();

		UIPreferencesUtil.apply(everyLabel, gridData, UIPreferencesUtil.DIALOG_VALUE_PREFERENCE);
		gridData.horizontalSpan = 1;
		
		everySpinner = new Spinner(composite, SWT.BORDER);
		everySpinner.setMinimum( 1 );
		gridData = new GridData();
		gridData.horizontalSpan = 1;
		everySpinner.setLayoutData(gridData);
		
		everyWeekLabel = new Label(composite,SWT.NONE);
		everyWeekLabel.setText(Messages.getString("net.fenvinex.spikeclient.gefbookings.massbookingcreationweek"));
		gridData = new GridData();

		UIPreferencesUtil.apply(everyWeekLabel, gridData, UIPreferencesUtil.DIALOG_VALUE_PREFERENCE);
		gridData.horizontalSpan = 1;
		

		// The default start is the first shown day moved one week ahead; the copy keeps the
		// calendar model's own day unchanged.
		Calendar fromDayNextWeek = (Calendar) calendar.getCalendarModel().getDays()[0].clone();
		fromDayNextWeek.add(Calendar.DATE, 7);	// Move to the next week
		startDatePicker.setDate(fromDayNextWeek);
		// Derives the initial end date from the default start and the spinner's value.
		setLastDayAccordingToTheNumberOfWeeks();

		listener = new Listener()
		{ 
			@Override
			public void handleEvent(Event event)
			{
				// okButton is null until createButtonsForButtonBar runs, so events that arrive
				// earlier do not validate; createButtonsForButtonBar validates again itself.
				if ( okButton != null )
					okButton.setEnabled( validateForm() );
			}               
		};
		/*
		 * Register that handler with every widget that is contained in the
		 * area of interest. 
		 */
		for( int i = 0; i < composite.getChildren().length; i++ )
		{
			Control control = composite.getChildren()[ i ];
			control.addListener( SWT.Modify, listener); 
		}
		
		// initial validation
		listener.handleEvent(null);
		// A change in the week count recomputes the end date, and a change in the end date
		// recomputes the week count.
		numberWeekSpinner.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e)
			{
				setLastDayAccordingToTheNumberOfWeeks();
			}
		});
		endDatePicker.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e)
			{
				setNumberOfWeeksAccordingToLastDay();
			}
		});
		// Preselects all bookings of the week when nothing is selected in the calendar and the
		// selected bookings otherwise, which matches what validateForm accepts.
		if ( calendar.getSelection().isEmpty() )
			bookingsSelection.select(0);
		else
			bookingsSelection.select(1);
		
		return composite;
	}
	
	
	/**
	 * Only works for controls whose layout data is a GridData; excluded controls take no space
	 * when the parent is laid out again, and null control or layout data is ignored.
	 */
	public void hideControl( Control control )
	{
		if ( null != control )
		{
			GridData gridData = (GridData) control.getLayoutData();
			if ( null != gridData )
			{
				gridData.exclude = true;
				control.setVisible( false );
				control.getParent().layout( true );
			}
		}
	}
	
	public void showControl( Control control )
	{
		if ( null != control )
		{
			GridData gridData = (GridData) control.getLayoutData();
			if ( null != gridData )
			{
				gridData.exclude = false;
				control.setVisible( true );
				control.getParent().layout( true );
			}
		}
		}
	
	public void setCalendar (CCalendar calendar)
	{
		this.calendar = calendar;
	}
	
	/**
	 * Removes the Modify listener from the same children it was added to, in addition to disposing
	 * the image.
	 */
	@Override
	public boolean close()
	{
		if ( dialogImage != null )
		{
			dialogImage.dispose();
		}
		if ( listener != null )
		{
			for( int i = 0; i < composite.getChildren().length; i++ )
			{
				Control control = composite.getChildren()[ i ];
				control.removeListener( SWT.Modify, listener); 
			}
		}
		return super.close();
	}
	
	
	/**
	 * Moves the start date forward to its Sunday and then adds weeks minus one; for example, a
	 * Wednesday start with 3 weeks gives the Sunday two weeks after that week's Sunday.
	 */
	public void setLastDayAccordingToTheNumberOfWeeks()
	{
		Calendar lastDay = startDatePicker.getDate();
		while ( lastDay.get(Calendar.DAY_OF_WEEK) != Calendar.SUNDAY)
		{
			lastDay.add(Calendar.DATE,1);
		}
		lastDay.add(Calendar.WEEK_OF_YEAR,numberWeekSpinner.getSelection() - 1);
		endDatePicker.setDate(lastDay);
	}
	
	/**
	 * Counts whole-week steps from the start while the result is still before the last day; for
	 * example, a start on the 1st and a last day on the 21st gives the 8th, 15th and 22nd, so the
	 * count is 3. Without a start the count is 0, and SWT's Spinner raises a selection below its
	 * minimum of 1.
	 */
	public void setNumberOfWeeksAccordingToLastDay()
	{
		Calendar lastDay = endDatePicker.getDate();
		Calendar startDay = startDatePicker.getDate();
		// count the weeks from the start date up to the last day
		Calendar firstDay = (Calendar) (startDay != null ? startDay : lastDay).clone();
		int numberOfWeek = 0;
		while (firstDay.before(lastDay))
		{
			numberOfWeek = numberOfWeek + 1;
			firstDay.add(Calendar.WEEK_OF_YEAR, 1);
		}
		numberWeekSpinner.setSelection(numberOfWeek);
	}
	
	/**
	 * Depends on bookingSelection, which okPressed captures, so it is meant to be called after OK.
	 * All bookings unwraps every BookingPlusTO of the model's input, selected bookings keeps only
	 * the Booking elements of a structured selection, and any other index gives an empty list.
	 */
	public List<BookingTO> getTemplateBookings()
	{
		List<BookingTO> templateBookings = new ArrayList<BookingTO>();
		if ( bookingSelection == ALL_BOOKINGS )
		{
			for (Iterator<BookingPlusTO> iterator = calendar.getCalendarModel().getInput().iterator(); iterator.hasNext();)
			{
				BookingPlusTO bookingplus = iterator.next();
		        templateBookings.add(bookingplus.getBooking());
			}
			return templateBookings;
		}
		else if ( bookingSelection == SELECTED_BOOKINGS )
		{
			if ( calendar.getSelection() instanceof IStructuredSelection )
			{
				for ( Iterator iterator = ((IStructuredSelection)calendar.getSelection()).iterator(); iterator.hasNext(); )
				{
					Object sel = iterator.next();
					if ( sel instanceof Booking )
					{
						Booking booking = (Booking) sel;
						templateBookings.add(booking.getBookingTO().getBooking());
					}
				}
				return templateBookings;
			}
		}
		return templateBookings;
	}
	
	public Calendar getStartDate()
	{
		return startDate;
	}
	
	public Calendar getEndDate()
	{
		return endDate;
	}
	
	public int getEvery()
	{
		return every;
	}
	
	@Override
	protected void okPressed()
	{
		// The widget values are copied before super.okPressed closes the dialog, because the
		// getters must not touch the widgets afterwards.
		startDate = startDatePicker.getDate();
		endDate = endDatePicker.getDate();
		every = everySpinner.getSelection();
		bookingSelection = bookingsSelection.getSelectionIndex();
		super.okPressed();
	}

	// Create the ok and cancel button with initial state
	protected void createButtonsForButtonBar(Composite parent)
	{
	    // OK is the default button and stays disabled until validateForm passes.
	    okButton = createButton( parent, OK, IDialogConstants.OK_LABEL, true );
	    okButton.setEnabled( false );
	    createButton (parent, CANCEL, IDialogConstants.CANCEL_LABEL,false );
	    
	    okButton.setEnabled( validateForm() );
	}


	/*
	 * Returns true only if the form is valid.
	 */
	private boolean validateForm()
	{
		// "All bookings of the week" is selected but the week has no bookings
		if ( bookingsSelection.getSelectionIndex() == 0 && calendar.getCalendarModel().getChildren().size() <= 0 )
		{
			setErrorMessage( Messages.getString( "net.fenvinex.spikeclient.gefbookings.massbookingcreationerror.nobookings" ) );
			return false;
		}
		if ( bookingsSelection.getSelectionIndex() == 1 && calendar.getSelection().isEmpty())
		{
			setErrorMessage( Messages.getString( "net.fenvinex.spikeclient.gefbookings.massbookingcreationerror.noSelectedBookings" ) );
			return false;
		}
		
		if ( endDatePicker.getDate() == null)
		{
			setErrorMessage(Messages.getString("net.fenvinex.spikeclient.gefbookings.massbookingcreationerror.endDate"));
			return false;
		}
		
		if( endDatePicker.getDate().before(startDatePicker.getDate()))
		{
			setErrorMessage( Messages.getString( "net.fenvinex.spikeclient.gefbookings.massbookingcreationerror.startDateBeforeEnd" ) );
			return false;
		}
		
		// if ok, then clear any error message and return true
		setErrorMessage( null );
		return true;
	}
	
    /**
     * Pads the computed content size by 25 by 40 and enforces a minimum width of 400; for example,
     * 350 by 300 becomes 375 by 340 and then 400 by 340.
     */
    protected Point getInitialSize()
    {
        Point point = getContents().computeSize(SWT.DEFAULT, SWT.DEFAULT);
        point.x = point.x + 25;
        point.y = point.y + 40;
        if ( point.x < 400 )
        	point.x = 400;
        return point;
    }
}
