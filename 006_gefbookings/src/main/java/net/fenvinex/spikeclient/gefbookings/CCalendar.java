/*
 * Shows a week of bookings as a GEF calendar, with a header holding previous and next week arrows
 * and a week picker, a row of day label buttons, and a scrolling graphical viewer whose contents
 * are a BookingsListModel drawn by a CalendarPart and CalendarFigure. Navigation first changes the
 * dates array, then updateHeader, updateButtons and updateCalendar push that array into the combo,
 * the buttons, the model and the figure, and the model fires "input_may_have_changed". The
 * composite also acts as a selection provider: it relays the booking models picked in the viewer
 * to its own listeners. The zoom methods resize the figure's preferred size and rescroll so that a
 * chosen time stays in view.
 */
package net.fenvinex.spikeclient.gefbookings;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;
import java.util.List;

import net.fenvinex.common.datepicker.widgets.DatePicker;
import net.fenvinex.common.datepicker.widgets.WeekPickerCombo;
import net.fenvinex.common.ui.widgets.CButton;
import net.fenvinex.spike.spikeclient.jaxws.BookingPlusTO;
import net.fenvinex.spikeclient.gefbookings.actions.DeleteBookingTOImplAction;
import net.fenvinex.spikeclient.gefbookings.factories.BookingCreationFactory;
import net.fenvinex.spikeclient.gefbookings.factories.CalendarPartFactory;
import net.fenvinex.spikeclient.gefbookings.figures.CalendarFigure;
import net.fenvinex.spikeclient.gefbookings.models.BookingTOfragment;
import net.fenvinex.spikeclient.gefbookings.models.BookingsListModel;
import net.fenvinex.spikeclient.gefbookings.parts.BookingPart;
import net.fenvinex.spikeclient.gefbookings.parts.CalendarPart;

import org.eclipse.draw2d.ColorConstants;
import org.eclipse.draw2d.FigureCanvas;
import org.eclipse.draw2d.MouseEvent;
import org.eclipse.draw2d.MouseMotionListener;
import org.eclipse.draw2d.Viewport;
import org.eclipse.draw2d.geometry.Point;
import org.eclipse.draw2d.geometry.PrecisionDimension;
import org.eclipse.gef.EditDomain;
import org.eclipse.gef.EditPart;
import org.eclipse.gef.GraphicalViewer;
import org.eclipse.gef.editparts.ScalableRootEditPart;
import org.eclipse.gef.tools.CreationTool;
import org.eclipse.gef.tools.SelectionTool;
import org.eclipse.gef.ui.parts.GraphicalViewerKeyHandler;
import org.eclipse.gef.ui.parts.ScrollingGraphicalViewer;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.ISelectionProvider;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.SashForm;
import org.eclipse.swt.events.KeyEvent;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Layout;
import org.eclipse.swt.widgets.Listener;

/**
 * Registered on the viewport's vertical range model until the first "extent" change, and on the
 * viewer's selection, which it republishes as booking models.
 */
public class CCalendar extends Composite implements PropertyChangeListener, ISelectionChangedListener, ISelectionProvider {
	
	private static final String buttonLabelFormat = "EE d";
	public static final int marginHeight = 0;
	public static final int marginWidth = 0;
	/**
	 * Passed to the model through setNumRowLabels in the constructor.
	 */
	public static final int numRowLabel = 25;
	
	
	private CalendarFigure calendarFigure;
	
	private BookingsListModel calendarSettingsModel;
	/**
	 * One Calendar per day column; it starts empty, so only the corner button exists until
	 * setDates or setCalendarToWeekContaining supplies days; adjustToDate and adjustDates work on
	 * these entries in place and need at least one.
	 */
	private Calendar[] dates = new Calendar[0];
	/**
	 * Index into dates, -1 meaning none; getDetailDate returns null for any value outside the
	 * array.
	 */
	private int detailDate = -1;
	private Composite header;
	/**
	 * Slot 0 is the corner cell above the row labels and slot i+1 labels dates[i], so after
	 * updateButtons the length is dates.length+1.
	 */
	private CButton[] buttons = new CButton[0];
	private Composite body;
	private ScrollingGraphicalViewer calendarViewer;
	private WeekPickerCombo headerCombo;
	/**
	 * Holds the models of the selected BookingParts, not the edit parts themselves.
	 */
	private ISelection selection  = new StructuredSelection();
	private List<ISelectionChangedListener> selectionListeners = new ArrayList<ISelectionChangedListener>();
	
	/**
	 * Stacks header, button row and body from top to bottom, and lines each day button up with the
	 * figure's day columns.
	 */
	private class CalendarLayout extends Layout {
		
		/**
		 * The label width is pushed to the figure only when the client width changes or flushCache
		 * is set; -1 forces this on the first layout.
		 */
		private int previousWidth = -1;

		/**
		 * Width is the wider of header and body, height is header plus tallest button plus body,
		 * each capped by its hint when one is given.
		 */
		protected org.eclipse.swt.graphics.Point computeSize(Composite composite, int wHint,
				int hHint, boolean flushCache) {
			org.eclipse.swt.graphics.Point headerSize = header.computeSize(SWT.DEFAULT, SWT.DEFAULT);
			org.eclipse.swt.graphics.Point bodySize = body.computeSize(SWT.DEFAULT, SWT.DEFAULT);
			int buttonHeight = 0;
			for(int i=0; i<buttons.length; i++){
				buttonHeight = Math.max(buttonHeight, buttons[i].computeSize(SWT.DEFAULT, SWT.DEFAULT).y);
			}
			org.eclipse.swt.graphics.Point size = new org.eclipse.swt.graphics.Point(Math.max(headerSize.x, bodySize.x), headerSize.y + buttonHeight + bodySize.y);
			size.x += marginWidth*0;
			size.y += marginHeight*0;
			if (wHint != SWT.DEFAULT) {
				size.x = Math.min(size.x, wHint);
			}
			if (hHint != SWT.DEFAULT) {
				size.y = Math.min(size.y, hHint);
			}
			return size;
		}

		protected void layout(Composite composite, boolean flushCache) {
			Rectangle r = composite.getClientArea();
			org.eclipse.swt.graphics.Point headerSize = header.computeSize(SWT.DEFAULT,SWT.DEFAULT);
			org.eclipse.swt.graphics.Point bodySize = body.computeSize(SWT.DEFAULT,SWT.DEFAULT);
			int buttonHeight = 0;
			for(int i=0; i<buttons.length; i++){
				buttonHeight = Math.max(buttonHeight, buttons[i].computeSize(SWT.DEFAULT, SWT.DEFAULT).y);
			}
			// The body gets all height left after the header and button row, e.g. client height
			// 600 at y 0 with a 30 px header and 25 px buttons leaves 545.
			bodySize.y = r.height - ( (r.y + marginHeight*0 + marginWidth*0) + headerSize.y + buttonHeight);
			header.setBounds(
					r.x + marginWidth*0,
					r.y + marginHeight*0,
					r.width - ((r.x + marginWidth*0) + marginWidth*0),
					headerSize.y);
			body.setBounds(
					r.x + marginWidth*0,
					r.y + marginHeight*0 + headerSize.y + buttonHeight,
					r.width - ((r.x + marginWidth*0) + marginWidth*0),
					bodySize.y);
			body.layout(true, true);
			// The row label column takes the larger of the figure's own label width and the corner
			// button's preferred width, so the corner button and the label column share one edge.
			int lblWidth = calendarFigure.getRowLabelWidth();
			if(buttons.length > 0 && buttons[0] != null && !buttons[0].isDisposed()){
				lblWidth = Math.max(lblWidth, buttons[0].computeSize(SWT.DEFAULT, SWT.DEFAULT).x);
			}
			if(r.width != previousWidth || flushCache){
				previousWidth = r.width;
				calendarFigure.setLabelSize( lblWidth, -1);
			}
			// Width of one day column in the edit area, e.g. 700 px over 7 days gives 100.
			double dayWidth = calendarFigure.getCalendarEditArea().width/(double)dates.length;
			if(buttons.length > 0){
				// The corner button spans the label column plus one pixel.
				buttons[0].setBounds(
						r.x + marginWidth*0,
						r.y + marginHeight*0 + headerSize.y,
						lblWidth + 1,
						buttonHeight);
				// Each edge is rounded from dayWidth times the column index instead of adding
				// rounded widths, so rounding never accumulates; with lblWidth 50, dayWidth 100.5
				// and r.x 0, button 1 runs from 51 to 152 and button 2 from 152 to 253.
				int buttonX = r.x + marginWidth*0 + lblWidth + 1;
				int buttonNextX = r.x + marginWidth*0 + lblWidth + (int)dayWidth + 2;
				
				for(int i=1; i<buttons.length; i++){
					buttons[i].setBounds(
							buttonX,
							r.y + marginHeight*0 + headerSize.y,
							buttonNextX - buttonX,
							buttonHeight);
					buttonX = r.x + marginWidth*0 + lblWidth + (int)(dayWidth*i) + 2;
					buttonNextX = r.x + marginWidth*0 + lblWidth + (int)(dayWidth*(i+1)) + 2;
				}
			}
		}
	}
	
	/**
	 * The viewer contents must be set before the CalendarFigure is fetched from the contents part,
	 * and the button row is built last from the still empty dates.
	 */
	public CCalendar(Composite parent, int style) {
		super(parent, style);

		setLayout(new CalendarLayout());

		header = new Composite(this,SWT.NONE);
		// Five columns: left arrow, spacer, week combo, spacer, right arrow; both spacers grab
		// excess space, which centres the combo.
		GridLayout layout = new GridLayout(5,false);
		layout.marginHeight = marginHeight;
		layout.marginWidth = marginWidth;
		layout.horizontalSpacing = 0;
		layout.verticalSpacing = 0;
		header.setLayout(layout);
		
		Button lastWeekBotton = new Button(header,SWT.ARROW|SWT.LEFT);
		lastWeekBotton.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				// Moves every shown day back seven days in place, then tells the model its input
				// may have changed.
				adjustDates(Calendar.DATE,-7);
				getCalendarModel().firePropertyChange("input_may_have_changed", null, null);
			}
		});
		final Label leftEmptyLabel = new Label(header,SWT.NONE);
		final GridData leftEmptyLabelGridData = new GridData();
		leftEmptyLabelGridData.grabExcessHorizontalSpace = true;
		leftEmptyLabelGridData.grabExcessVerticalSpace = true;
		leftEmptyLabel.setLayoutData(leftEmptyLabelGridData);
		
		headerCombo = new WeekPickerCombo(header, SWT.NONE);
		headerCombo.setBackground(header.getBackground());
		headerCombo.setSelectionListener(new Listener(){
			
			public void handleEvent(Event event) {			
				// The picked date is rolled back to Monday and becomes dates[0]; it keeps the time
				// of day the combo returned.
				Calendar cal = Calendar.getInstance();
				cal.setTime(headerCombo.getDate());
				while (cal.get(Calendar.DAY_OF_WEEK) != Calendar.MONDAY)
					cal.add(Calendar.DATE, -1);
				adjustToDate(cal);
				getCalendarModel().firePropertyChange("input_may_have_changed", null, null);
			}
			
		});
		final Label rightEmptyLabel = new Label(header,SWT.NONE);
		GridData rightEmptyLabelGridData = new GridData();
		rightEmptyLabelGridData.grabExcessHorizontalSpace = true;
		rightEmptyLabelGridData.grabExcessVerticalSpace = true;
		rightEmptyLabel.setLayoutData(rightEmptyLabelGridData);
		
		Button nextWeekBotton = new Button(header,SWT.ARROW|SWT.RIGHT);
		nextWeekBotton.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				adjustDates(Calendar.DATE,7);
				getCalendarModel().firePropertyChange("input_may_have_changed", null, null);
			}
		});
		
		// The vertical SashForm hosts the viewer's canvas as its child.
		body = new SashForm(this, SWT.BORDER | SWT.VERTICAL);
		final GridData data = new GridData(SWT.FILL, SWT.FILL, true, true);
		body.setLayoutData(data);
		
		calendarViewer = new ScrollingGraphicalViewer();
		calendarViewer.createControl(body);
		// Each calendar has its own EditDomain, so the tool swaps below affect only this viewer.
		calendarViewer.setEditDomain(new EditDomain());

		ScalableRootEditPart root = new ScalableRootEditPart();
		calendarViewer.setRootEditPart(root);

		calendarViewer.setEditPartFactory(new CalendarPartFactory());

		// Width always fits the control while the time axis scrolls vertically.
		calendarViewer.getControl().setBackground(ColorConstants.listBackground);
		((FigureCanvas)calendarViewer.getControl()).setHorizontalScrollBarVisibility(FigureCanvas.NEVER);
		((FigureCanvas)calendarViewer.getControl()).setVerticalScrollBarVisibility(FigureCanvas.ALWAYS);
		
		// The model is the viewer's contents; CalendarPartFactory turns it into the CalendarPart
		// whose figure is cast to CalendarFigure below.
		calendarSettingsModel = new BookingsListModel();
		calendarSettingsModel.setNumRowLabels(numRowLabel);
		calendarViewer.setContents(calendarSettingsModel);
		
		calendarViewer.addSelectionChangedListener(this);
		
		calendarFigure = (CalendarFigure)((CalendarPart)calendarViewer.getContents()).getFigure();
		// Entering the figure makes a CreationTool with BookingCreationFactory the default tool
		// and leaving restores a SelectionTool; a new tool is built only when the type differs,
		// but the default tool is reloaded on every enter or exit.
		final MouseMotionListener mouseMotionListener = new MouseMotionListener(){
			public void mouseDragged(MouseEvent me) {/*no-op*/}

			public void mouseEntered(MouseEvent me) {
				if (!(getViewer().getEditDomain().getDefaultTool() instanceof CreationTool)){
					getViewer().getEditDomain().setDefaultTool(new CreationTool(new BookingCreationFactory()));
				}
				getViewer().getEditDomain().loadDefaultTool();
			}

			public void mouseExited(MouseEvent me) {
				if (!(getViewer().getEditDomain().getDefaultTool() instanceof SelectionTool)){
					getViewer().getEditDomain().setDefaultTool(new SelectionTool());
				}
				getViewer().getEditDomain().loadDefaultTool();
			}

			public void mouseHover(MouseEvent me) {/*no-op*/}

			public void mouseMoved(MouseEvent me) {/*no-op*/}
		};
		calendarFigure.addMouseMotionListener(mouseMotionListener);
		
		// scroll to the start of the working day once the viewport extent is known
		((FigureCanvas)calendarViewer.getControl()).getViewport().getVerticalRangeModel().addPropertyChangeListener(this);
		
		// On Delete, a DeleteBookingTOImplAction is run against the calendar model for each
		// selected edit part whose model is a BookingTOfragment; the loop walks a copy of the
		// selection list, and the key still goes on to the default handler.
		calendarViewer.setKeyHandler(new GraphicalViewerKeyHandler(calendarViewer) {
			@Override
			public boolean keyPressed(KeyEvent event) {
				if(event.keyCode == SWT.DEL){
					new ArrayList<Object>();
					for(@SuppressWarnings("unchecked")
					Iterator<Object> i = new ArrayList<Object>(calendarViewer.getSelectedEditParts()).iterator(); i.hasNext(); ){
						Object model = ((EditPart)i.next()).getModel();					
						if(model instanceof BookingTOfragment){
							DeleteBookingTOImplAction deletebookingimpl = new DeleteBookingTOImplAction(null);
							BookingTOfragment booking = (BookingTOfragment)model;
							deletebookingimpl.setBooking(booking);
							deletebookingimpl.setModel(getCalendarModel());
							deletebookingimpl.run();
						}
					}
				}
				return super.keyPressed(event);
			}
			
		});
		// With dates still empty this creates only the corner button.
		updateButtons();
	}

	/**
	 * Scrolls to 07:00 on the first "extent" change and then unregisters, so later extent changes
	 * from zooming or resizing leave the scroll position alone.
	 */
	public void propertyChange(PropertyChangeEvent event) {
		if("extent".equals(event.getPropertyName())){
			scrollToTime(7, 0, 0, 0);
			((FigureCanvas)calendarViewer.getControl()).getViewport().getVerticalRangeModel().removePropertyChangeListener(this);
		}
	}

	/**
	 * Shifts the viewport origin by the edit area's location and asks the CalendarPart which date
	 * lies there.
	 */
	public Calendar getTopVisibleDate(){

		Point point = ((FigureCanvas)calendarViewer.getControl()).getViewport().getViewLocation();
		point.translate(calendarFigure.getCalendarEditArea().getLocation());
		return ((CalendarPart)calendarViewer.getContents()).getDateFromPoint(point);
	}

	/**
	 * Samples at the edit area's left edge and two pixels below the vertical middle of the visible
	 * client area.
	 */
	public Calendar getMidVisibleDate(){

		final Viewport vp = ((FigureCanvas)calendarViewer.getControl()).getViewport();
		Point point = vp.getViewLocation();
		point.x += calendarFigure.getCalendarEditArea().x;
		point.y += vp.getClientArea().height/2+2;
		return ((CalendarPart)calendarViewer.getContents()).getDateFromPoint(point);

	}

	/**
	 * Uses the viewport origin plus the viewport size, offset by the edit area's location, i.e.
	 * the lower right corner of the view.
	 */
	public Calendar getBottomVisibleDate(){

		Point point = ((FigureCanvas)calendarViewer.getControl()).getViewport().getViewLocation();
		point.translate(((FigureCanvas)calendarViewer.getControl()).getViewport().getSize());
		point.translate(calendarFigure.getCalendarEditArea().getLocation());
		return ((CalendarPart)calendarViewer.getContents()).getDateFromPoint(point);
	}

	public void scrollTimeToTop(Calendar cal) {
		scrollToTime(cal.get(Calendar.HOUR_OF_DAY),cal.get(Calendar.MINUTE),cal.get(Calendar.SECOND),cal.get(Calendar.MILLISECOND));
	}

	/**
	 * Builds a Calendar for the current day at the given time, asks the CalendarPart for its point
	 * and scrolls so that point sits at the top of the edit area; if the part returns null nothing
	 * scrolls.
	 */
	public void scrollToTime(int hourOfDay,int min, int sec, int milli) {
		Calendar tmpcal = Calendar.getInstance();
		tmpcal.set(Calendar.HOUR_OF_DAY, hourOfDay);
		tmpcal.set(Calendar.MINUTE, min);
		tmpcal.set(Calendar.SECOND, sec);
		tmpcal.set(Calendar.MILLISECOND, milli );
		Point p = ((CalendarPart)calendarViewer.getContents()).getPointFromDate(tmpcal);
		if(p != null){
			int vOffset = p.y;
			vOffset -= calendarFigure.getCalendarEditArea().y;
			((FigureCanvas)calendarViewer.getControl()).scrollToY(vOffset);
		}
	}

	/**
	 * Uses this composite as the event source; firing is only reachable through the protected
	 * firePropertyChange.
	 */
	private PropertyChangeSupport propertyListeners = new PropertyChangeSupport(this);

	public void addPropertyChangeListener(PropertyChangeListener pcl) {
		propertyListeners.addPropertyChangeListener(pcl);

	}		  

	protected void firePropertyChange(String propName, Object old, Object newValue) {
		propertyListeners.firePropertyChange(propName, old, newValue);
	}
	
	public GraphicalViewer getViewer() {
		return calendarViewer;
	}

	public Calendar getDetailDate() {
		return detailDate>=0 && detailDate<dates.length ? dates[detailDate] : null;
	}
	
	
	/**
	 * True only when detailDate indexes an entry of dates that is not null.
	 */
	public boolean hasDetailDate(){
		if(detailDate >=0 && detailDate<dates.length){
			if(dates[detailDate] != null) return true;
			else return false;
		} else return false;
		
	}

	/**
	 * Rejects an out of range index, leaving detailDate unchanged and returning false.
	 */
	private boolean setDetailDate(int date) {
		if(date >=0 && date<dates.length){
			detailDate = date;
			return true;
		} else return false;
	}

	/**
	 * Selecting a day button clears the selection of every other CButton, matched through its
	 * inner Button; deselecting one selects the corner button instead.
	 */
	private void handleButton(Button button) {
		if(button.getSelection()){
			for(int i=0; i<buttons.length; i++){
				if(!buttons[i].getButton().equals(button)){
					buttons[i].setSelection(false);
				}
			}
		} else{
			buttons[0].setSelection(true);
		}
	}
	
	public void removePropertyChangeListener(PropertyChangeListener pcl) {
		propertyListeners.removePropertyChangeListener(pcl);
	}
	
	/**
	 * Stores the given Calendar object itself as dates[0] and derives each next entry by cloning
	 * and adding one day, so dates holds consecutive days from that start.
	 */
	public void adjustToDate(Calendar firstDayOfTheWeek){
		dates[0] = firstDayOfTheWeek;
		for(int i=1; i<dates.length; i++){
			dates[i] = (Calendar)dates[i-1].clone();
			dates[i].add(Calendar.DATE, 1);
		}
		updateHeader();
		updateButtons();
		updateCalendar();
	}
	
	/**
	 * Adds amount to field on every shown date in place, e.g. Calendar.DATE with 7 moves the whole
	 * week forward.
	 */
	public void adjustDates(int field, int amount){
		for(int i=0; i<dates.length; i++){
			dates[i].add(field,amount);
		}
		updateHeader();
		updateButtons();
		updateCalendar();
	}
	
	/**
	 * Buttons are rebuilt only when their count differs from dates.length+1; in the one-day case
	 * (length 2) the corner button gets no selection listener.
	 */
	private void updateButtons() {
		if(buttons.length != dates.length+1){
			for(int i=0; i<buttons.length; i++){
				buttons[i].dispose();
			}
			buttons = new CButton[dates.length+1];
			if(buttons.length == 2){
				buttons[0] = new CButton(this,SWT.NONE);
				buttons[0].setEnabled(false);
			} else{
				buttons[0] = new CButton(this,SWT.NONE);
				buttons[0].setEnabled(false);
				buttons[0].addSelectionListener(new SelectionAdapter() {
					@Override
					public void widgetSelected(SelectionEvent e) {
						handleButton((Button)e.widget);
					}
				});
			}
			for(int i=1; i<buttons.length; i++){
				buttons[i] = new CButton(this,SWT.NONE);
				buttons[i].setEnabled(false);
				buttons[i].addSelectionListener(new SelectionAdapter() {
					@Override
					public void widgetSelected(SelectionEvent e) {
						handleButton((Button)e.widget);
					}
				});
			}
		}
		// Label text is the abbreviated weekday, the unpadded day of month and the abbreviated
		// month name, in the default locale.
		for(int i=1; i<buttons.length;i++ ){
			buttons[i].setText(String.format("%1$ta, %1$te %1$tb",dates[i-1]));
		}
		// Forces CalendarLayout to place new or relabelled buttons at once.
		layout(true,true);
	}

	/**
	 * Ignores null. DAY_OF_WEEK minus 2 maps Monday (2) to 0 through Saturday (7) to 5, while
	 * Sunday (1) gives -1 and is rejected; the range check runs against the dates shown before
	 * this call. The argument is cloned, so it is not changed.
	 */
	public void setCalendarToWeekContaining(Calendar date) {
		if(date != null){
			setDetailDate(date.get(Calendar.DAY_OF_WEEK) - 2);
			Calendar dates[] = new Calendar[7];
			Calendar cal = (Calendar)date.clone();
			while (cal.get(Calendar.DAY_OF_WEEK) != Calendar.MONDAY) cal.add(Calendar.DATE, -1);
			cal.set(Calendar.HOUR_OF_DAY, 0);
			cal.set(Calendar.MINUTE, 0);
			cal.set(Calendar.SECOND, 0);
			cal.set(Calendar.MILLISECOND, 0);
			for(int i=0; i<dates.length; i++){
				dates[i] = (Calendar)cal.clone();
				cal.add(Calendar.DATE, 1);
			}
			setDates(dates,dates.length,1);
		}
	}
	
	/**
	 * Ignored unless the array is non-empty and its length equals cols times rows; rows and cols
	 * serve only that check. The detail index is kept when still in range and reset to 0
	 * otherwise, and redraw stays off during the three updates.
	 */
	public void setDates(Calendar[] dates, int cols, int rows) {
		if(dates.length > 0 && dates.length == cols*rows){
			setRedraw(false);
			this.dates = dates;
			if(!setDetailDate(detailDate)) setDetailDate(0);
			updateHeader();
			updateButtons();
			updateCalendar();
			setRedraw(true);
		}
	}
	
	/**
	 * Puts the detail day into the week combo.
	 */
	private void updateHeader(){
		headerCombo.setDate(getDetailDate().getTime());
	}
	
	/**
	 * Resizes the model's day count only when it differs, then gives each column its day of year
	 * and year and shades Saturday and Sunday columns with the button colour; colours are cleared
	 * first so shading from a previous week is not carried over.
	 */
	private void updateCalendar() {
		int len = dates.length;
		if(len != calendarSettingsModel.getNumDays()){
			calendarSettingsModel.setNumDays(len);
		}
		calendarFigure.clearDayColors();
		for(int i=0; i<dates.length; i++){
			calendarSettingsModel.setDay(i,dates[i].get(Calendar.DAY_OF_YEAR),dates[i].get(Calendar.YEAR));
			
			if(dates[i].get(Calendar.DAY_OF_WEEK) == Calendar.SATURDAY || dates[i].get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY)
				calendarFigure.setDayColor(i,ColorConstants.button.getRGB());
		}
		calendarFigure.repaint();
	}

	public void setInput(List<BookingPlusTO> input) {
		calendarSettingsModel.setInput(input);
	}

	public BookingsListModel getCalendarModel() {
		return calendarSettingsModel;
	}
	
	public CalendarFigure getCalendarFigure(){
		return calendarFigure;
	}

	public void addSelectionChangedListener(ISelectionChangedListener listener) {
		// A listener already registered is not added twice.
		if(!selectionListeners.contains(listener))selectionListeners.add(listener);
	}

	public ISelection getSelection() {
		return selection;
	}

	public void removeSelectionChangedListener(
			ISelectionChangedListener listener) {
		selectionListeners.remove(listener);
	}

	/**
	 * Only stores the selection; no listeners are told and the viewer's selection is unchanged.
	 */
	public void setSelection(ISelection selection) {
		this.selection = selection;
	}
	
	/**
	 * Listeners are copied to an array first, so one may add or remove listeners during
	 * notification.
	 */
	private void fireSelectionChanged(){
		SelectionChangedEvent event = new SelectionChangedEvent(this, getSelection());
		Object[] la = selectionListeners.toArray();		
		for (int i=0; i<la.length; i++)
			((ISelectionChangedListener)la[i]).selectionChanged(event);
	}

	/**
	 * Keeps only BookingPart models; when both the new list and the current selection are empty no
	 * event fires, otherwise the selection is replaced and an event fires even if the contents did
	 * not change.
	 */
	@SuppressWarnings("unchecked")
	public void selectionChanged(SelectionChangedEvent event) {
		List<Object> list = new ArrayList<Object>();
		Iterator<Object> i = ((StructuredSelection)event.getSelection()).iterator();
		while(i.hasNext()){
			Object o = i.next();
			if(o instanceof BookingPart)
				list.add(((BookingPart)o).getModel());
		}
		if(list.isEmpty() && selection.isEmpty()) 
		   return;
		selection = new StructuredSelection(list);
		fireSelectionChanged();
	}
	
	/**
	 * Visible span in whole hours is 24 times viewport height over edit area height, minus (zoom
	 * in) or plus 2*hoursInterval. Viewport 600, edit area 2400 and preferred height 2450 give
	 * span 6, zooming in by 1 gives 4, and height 600*24*2450/2400/4 = 3675 in integer arithmetic.
	 * A zero span keeps the height, the height never drops below the viewport, and the top date
	 * moves by hoursInterval and is scrolled to the top.
	 */
	public void zoom(boolean in, int hoursInterval)	{		
			Calendar topVisibleDate = (Calendar)getTopVisibleDate().clone();
			
			PrecisionDimension calendarFigurePreferredSize = new PrecisionDimension(calendarFigure.getPreferredSize());
			
			PrecisionDimension calendarViewPortSize = new PrecisionDimension(((FigureCanvas)calendarViewer.getControl()).getViewport().getSize());
			if (calendarFigurePreferredSize.height>0){
				int newSpan = 24*calendarViewPortSize.height / calendarFigure.getCalendarEditArea().height+(in ? -2 : 2)*hoursInterval;
				double newHeight = newSpan != 0 ? (calendarViewPortSize.height*24*calendarFigurePreferredSize.height/calendarFigure.getCalendarEditArea().height)/newSpan : 0;
				topVisibleDate.add(Calendar.HOUR, (in ? 1 : -1)*hoursInterval);
				if (newHeight>0)
					calendarFigurePreferredSize.preciseHeight = Math.max(newHeight, calendarViewPortSize.preciseHeight);
			}		
			
			setRedraw(false);			
			calendarFigurePreferredSize.updateInts();
			calendarFigure.setPreferredSize(calendarFigurePreferredSize);
			calendarFigure.getUpdateManager().performUpdate();
							
			int top = ((CalendarPart)calendarViewer.getContents()).getPointFromDate(topVisibleDate).y;					
			
			((FigureCanvas)calendarViewer.getControl()).scrollToY(top);
			setRedraw(true);
	}

	/**
	 * Uses the current pixel distance between start and end: new height is client height times
	 * (viewport height minus client y) over that distance, minus 80. E.g. client height 2400 at y
	 * 0, viewport 600 and a 300 px span give 4720; start then lands 25 px below the edit area top.
	 */
	public void zoom(Calendar start, Calendar end) {
		Point top = ((CalendarPart)calendarViewer.getContents()).getPointFromDate(start);
		Point bottom = ((CalendarPart)calendarViewer.getContents()).getPointFromDate(end);
		CalendarFigure fig = (CalendarFigure)((CalendarPart)calendarViewer.getContents()).getFigure();
		
		PrecisionDimension d2 = new PrecisionDimension(((FigureCanvas)calendarViewer.getControl()).getViewport().getSize());
		
		double height = bottom.y - top.y;
		if(height < 0) height = -height;
		PrecisionDimension d1 = new PrecisionDimension(calendarFigure.getPreferredSize());
		d1.preciseHeight = (fig.getClientArea().height * (d2.height - fig.getClientArea().y))/height - 80;
		setRedraw(false);
				
		d1.updateInts();
		calendarFigure.setPreferredSize(d1);
		calendarFigure.getUpdateManager().performUpdate();
				
		top = ((CalendarPart)calendarViewer.getContents()).getPointFromDate(start);
		((FigureCanvas)calendarViewer.getControl()).scrollToY(top.y - calendarFigure.getCalendarEditArea().y - 25);
		setRedraw(true);
	}

	/**
	 * Multiplies preferred width by x and height by y, each kept at least the viewport size, then
	 * rescrolls so the date that was in the middle of the view stays in the middle.
	 */
	public void zoom(double x, double y) {
		Calendar tmpcal = (Calendar)getMidVisibleDate().clone();
		
		PrecisionDimension calendarFigurePreferredSize = new PrecisionDimension(calendarFigure.getPreferredSize());
		PrecisionDimension calendarViewPortSize = new PrecisionDimension(((FigureCanvas)calendarViewer.getControl()).getViewport().getSize());

		
		if (calendarFigurePreferredSize.width>0)
			calendarFigurePreferredSize.preciseWidth = Math.max(calendarFigurePreferredSize.preciseWidth*x, calendarViewPortSize.preciseWidth);
		if (calendarFigurePreferredSize.height>0)
			calendarFigurePreferredSize.preciseHeight = Math.max(calendarFigurePreferredSize.preciseHeight*y, calendarViewPortSize.preciseHeight);
		
		setRedraw(false);
				
		calendarFigurePreferredSize.updateInts();
		calendarFigure.setPreferredSize(calendarFigurePreferredSize);
		calendarFigure.getUpdateManager().performUpdate();
		
		int top = ((CalendarPart)calendarViewer.getContents()).getPointFromDate(tmpcal).y;
					
		top -= calendarFigure.getCalendarEditArea().y;
		top -= ((FigureCanvas)calendarViewer.getControl()).getViewport().getClientArea().height/2;
		((FigureCanvas)calendarViewer.getControl()).scrollToY(top);
		setRedraw(true);
	}
	
	/**
	 * Passes the redraw flag explicitly to header, buttons, body and the viewer canvas as well as
	 * to this composite.
	 */
	@Override
	public void setRedraw(boolean redraw) {
		super.setRedraw(redraw);
		header.setRedraw(redraw);
		for(int i=0; i<buttons.length; i++){
			buttons[i].setRedraw(redraw);
		}
		body.setRedraw(redraw);
		calendarViewer.getControl().setRedraw(redraw);
	}

	/**
	 * This and the next four methods forward to the week picker combo.
	 */
	public void addDatePickerMonthHasChangedListener(
			DatePicker.DatePickerMonthHasChangedListener listener) {
		headerCombo.addDatePickerMonthHasChangedListener(listener);
	}
	
	public void clearDaysInBold() {
		headerCombo.clearDaysInBold();
	}

	public void removeDatePickerMonthHasChangedListener(
			DatePicker.DatePickerMonthHasChangedListener listener) {
		headerCombo.removeDatePickerMonthHasChangedListener(listener);
		
	}

	public void setDayInBold(Integer day) {
		headerCombo.setDayInBold(day);	
	}

	public void fireDatePickerMonthHasChanged() {
		headerCombo.fireDatePickerMonthHasChanged();
	}

	/**
	 * Same switch as leaving the figure with the mouse, for callers outside the mouse listener.
	 */
	public void forceSelectionTool() {
		if (!(getViewer().getEditDomain().getDefaultTool() instanceof SelectionTool)){
			getViewer().getEditDomain().setDefaultTool(new SelectionTool());
		}
		getViewer().getEditDomain().loadDefaultTool();
	}

	/**
	 * The combo gets the caller's date first; then the caller's Calendar itself is moved back to
	 * Monday and stored as dates[0] by adjustToDate.
	 */
	public void setFocusDate(Calendar cal) {
		if(cal != null && headerCombo != null && !headerCombo.isDisposed()){
			headerCombo.setDate(cal.getTime());
			while (cal.get(Calendar.DAY_OF_WEEK) != Calendar.MONDAY)
				cal.add(Calendar.DATE, -1);
			adjustToDate(cal);
			getCalendarModel().firePropertyChange("input_may_have_changed", null, null);
		}
	}

	/**
	 * Returns a new Calendar from the combo's date, or null when the combo is missing or disposed.
	 */
	public Calendar getFocusDate() {
		Calendar returnValue = null;
		if(headerCombo != null && !headerCombo.isDisposed()){
			returnValue = Calendar.getInstance();
			returnValue.setTime(headerCombo.getDate());
		}
		return returnValue;
	}

}
