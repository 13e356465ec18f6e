/*
 * Shows one child's bookings for a week in a GEF calendar and reloads them from the web service
 * whenever the calendar model reports that its input may have changed. createPartControl builds
 * the calendar on the current week and wires its listeners. It then creates the actions and the
 * context menu, which both need the calendar's viewer, before handing on to the superclass. The
 * child comes from the current editor through its ChildTO adapter, and with no editor nothing is
 * fetched. When the date picker's month changes, the days of that month that hold bookings are put
 * in bold by a task queued on the UI thread.
 */
package net.fenvinex.spikeclient.gefbookings;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.Calendar;
import java.util.List;

import javax.xml.datatype.XMLGregorianCalendar;

import net.fenvinex.common.datepicker.widgets.DatePicker;
import net.fenvinex.common.ui.StatusUtil;
import net.fenvinex.common.ui.UIPreferencesUtil;
import net.fenvinex.common.ui.views.GenericEditorViewPart;
import net.fenvinex.common.ui.views.InstanceOfEditorPart;
import net.fenvinex.spike.spikeclient.jaxws.BookingPlusTO;
import net.fenvinex.spike.spikeclient.jaxws.ChildTO;
import net.fenvinex.spike.spikeclient.jaxws.GetBookingIdsRequestTO;
import net.fenvinex.spikeclient.CommonUtil;
import net.fenvinex.spikeclient.core.editors.ChildEditor;
import net.fenvinex.spikeclient.core.views.FocusDateView;
import net.fenvinex.spikeclient.gefbookings.actions.CopyAction;
import net.fenvinex.spikeclient.gefbookings.actions.DeleteModelAction;
import net.fenvinex.spikeclient.gefbookings.actions.EditModelAction;
import net.fenvinex.spikeclient.gefbookings.actions.MassBookingCopyAction;
import net.fenvinex.spikeclient.gefbookings.actions.MassBookingCreateAction;
import net.fenvinex.spikeclient.gefbookings.actions.MassBookingDeleteAction;
import net.fenvinex.spikeclient.gefbookings.actions.MassBookingUpdateGroupAction;
import net.fenvinex.spikeclient.gefbookings.actions.PasteAction;
import net.fenvinex.spikeclient.gefbookings.actions.PasteToSiblingAction;
import net.fenvinex.spikeclient.gefbookings.actions.ShowGridAction;
import net.fenvinex.spikeclient.gefbookings.actions.SubmitCcsEnrolmentNoticesAction;
import net.fenvinex.spikeclient.webservices.SpikeWSClient;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.gef.GraphicalViewer;
import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.action.MenuManager;
import org.eclipse.jface.action.Separator;
import org.eclipse.jface.window.SameShellProvider;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.MenuEvent;
import org.eclipse.swt.events.MenuListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Menu;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.statushandlers.StatusManager;

/**
 * view for a combination in GEF of a week-calendar and a gridview of the bookings in this week.
 */
public class BookingsView extends GenericEditorViewPart implements FocusDateView {
	
	/**
	 * the actual calendar; the gridview is handled internally. 
	 */
	private CCalendar calendar;

	/**
	 * allow access to the gridview. 
	 */
	private ShowGridAction gridAction;
	private EditModelAction editAction;
	private CopyAction copyAction;
	private DeleteModelAction deleteAction;
	private PasteAction pasteAction;
	private PasteToSiblingAction pasteToSiblingAction;
	private MassBookingCreateAction massBookingCreationAction;
	private MassBookingDeleteAction massBookingDeleteAction;
	private MassBookingUpdateGroupAction massBookingUpdateGroupAction;
	private MassBookingCopyAction massBookingCopyAction;
	private SubmitCcsEnrolmentNoticesAction submitCcsEnrolmentNoticesAction;
	
	@Override
	public void createPartControl(Composite parent) {
		parent.setBackground(UIPreferencesUtil.VIEW_LABEL_BACKGROUND_COLOUR);
		Composite composite = new Composite(parent, SWT.NONE);
		GridLayout gridLayout = new GridLayout();
		// Two columns with no spacing or margins, so the calendar fills the composite edge to
		// edge.
		gridLayout.numColumns = 2;
		gridLayout.horizontalSpacing = 0;
		gridLayout.verticalSpacing = 0;
		gridLayout.marginHeight = 0;
		gridLayout.marginWidth = 0;
		composite.setLayout(gridLayout);
		
		calendar = new CCalendar(composite, SWT.NONE);
		// The view opens on the week that contains the current date and time.
		calendar.setCalendarToWeekContaining(Calendar.getInstance());
		
		calendar.getCalendarModel().addPropertyChangeListener(new PropertyChangeListener() {
			
			public void propertyChange(PropertyChangeEvent evt) {
				// Only this property name triggers a reload from the web service; any other change
				// on the model is ignored here.
				if (evt.getPropertyName().equals("input_may_have_changed")) {
					refreshViewFromEditor();
				}
			}
		});

		calendar.addDatePickerMonthHasChangedListener(new DatePicker.DatePickerMonthHasChangedListener() {
			
			@Override
			public void hasChanged(java.util.Calendar newMonth) {
				// The old month's bold days are cleared at once, and the lookup for the new month
				// is queued with asyncExec, so it runs later on the default display's UI thread.
				calendar.clearDaysInBold();
				Display display = Display.getDefault();
				display.asyncExec(new UpdateBoldRunnable(newMonth));
			}
		});

		// Width and height hints of 0 with grab set both ways, plus a vertical span of three rows,
		// let the calendar take all spare space in the composite.
		GridData gridData = new GridData(0, 0, true, true);
		gridData.verticalSpan = 3;
		gridData.horizontalAlignment = GridData.FILL;
		gridData.verticalAlignment = GridData.FILL;
		calendar.setLayoutData(gridData);
		// The order matters: the actions are built from the calendar and its viewer, and the
		// context menu adds those action fields, so createContextMenu would add nulls if it ran
		// first.
		createActions();
		createToolBar();
		createContextMenu();
		super.createPartControl(parent);
	}

	/**
	 * retrieves the booking dates of the current child in the given month and shows those days in bold.
	 */
	class UpdateBoldRunnable implements Runnable {
		
		/**
		 * The month whose booking days are to be bolded; only its year and month are used, because
		 * the day is reset to the 1st.
		 */
		Calendar newMonth;

		public UpdateBoldRunnable(Calendar newMonth) {
			super();
			this.newMonth = newMonth;
		}

		public void run() {
			// The child is null when no editor is active or the editor has no ChildTO adapter, and
			// then no request is sent.
			ChildTO child = currentEditor == null ? null : (ChildTO) currentEditor.getAdapter(ChildTO.class);
			SpikeWSClient client = net.fenvinex.spikeclient.webservices.Activator.getDefault().getClient();
			try {
				
				// A clone is used so the calendar passed in by the listener is not changed; start
				// becomes the 1st of that month at 00:00.
				Calendar start = (Calendar) newMonth.clone();
				start.set(Calendar.DAY_OF_MONTH, 1);
				start.set(Calendar.MINUTE, 0);
				start.set(Calendar.HOUR_OF_DAY, 0);
				start.set(Calendar.MILLISECOND, 0);

				// The range ends at the start of the next month, for example 1st of one month
				// 00:00 up to 1st of the following month 00:00.
				Calendar finish = (Calendar) start.clone();
				finish.add(Calendar.MONTH, 1);

				if (child != null) {					
					GetBookingIdsRequestTO request = new GetBookingIdsRequestTO();
					request.setBeginDateTime(CommonUtil.toXmlCalendar(start));
					request.setEndDateTime(CommonUtil.toXmlCalendar(finish));
					request.getChildIds().add(child.getId());
					
					List<XMLGregorianCalendar> bookingDates = client.getBookingDates(request);
					for (XMLGregorianCalendar bookingDate : bookingDates) {
						// Each returned date is reduced to its day of month, so a booking on the
						// 14th bolds day 14 in the picker.
						calendar.setDayInBold(bookingDate.toGregorianCalendar().get(Calendar.DAY_OF_MONTH));
					}
				}
			} catch (CoreException e) {
				// CoreExceptions go through StatusUtil; any other exception is both logged and
				// shown to the user.
				StatusUtil.handleException(null, e);
			} catch (Exception e) {
				IStatus status = StatusUtil.newStatus("net.fenvinex.spikeclient.GEFbookings", e);
				StatusManager.getManager().handle(status, StatusManager.LOG);
				StatusManager.getManager().handle(status, StatusManager.SHOW);
			}
		}
	}

	@Override
	public void setFocus() {
	}

	/**
	 * Create the actions used in the context menu.
	 */
	private void createActions() {
		// The grid toggle gets an array holding only the calendar's viewer; the other actions
		// share the calendar and this view.
		gridAction = new ShowGridAction(new GraphicalViewer[] { calendar.getViewer() });
		editAction = new EditModelAction(calendar, this);
		deleteAction = new DeleteModelAction(calendar, this);
		copyAction = new CopyAction(calendar, this);
		pasteAction = new PasteAction(calendar, this);
		pasteToSiblingAction = new PasteToSiblingAction(calendar, this);
		massBookingCreationAction = new MassBookingCreateAction(calendar, this);
		massBookingDeleteAction = new MassBookingDeleteAction(calendar, this);
		massBookingUpdateGroupAction = new MassBookingUpdateGroupAction(calendar, this);
		massBookingCopyAction = new MassBookingCopyAction(calendar, this);
		submitCcsEnrolmentNoticesAction = new SubmitCcsEnrolmentNoticesAction(calendar, this);
	}

	/**
	 * the toolbar gets no actions.
	 */
	private void createToolBar() {
	}

	/**
	 * fill the context menu with the actions.
	 */
	private void createContextMenu() {
		// Without a viewer control no context menu is created and the show/hide listener is never
		// attached.
		if (calendar.getViewer().getControl() != null) {
			MenuManager contextMenu = new MenuManager();
			Menu menu = contextMenu.createContextMenu(calendar.getViewer().getControl());
			calendar.getViewer().getControl().setMenu(menu);
			

			// The order of the adds is the order shown: edit and delete, then copy and paste, then
			// mass create, delete and group update, then mass copy, then the enrolment notice
			// submission.
			contextMenu.add(editAction);
			contextMenu.add(deleteAction);
			contextMenu.add(new Separator());
			contextMenu.add(copyAction);
			contextMenu.add(pasteAction);
			contextMenu.add(pasteToSiblingAction);
			contextMenu.add(new Separator());
			contextMenu.add(massBookingCreationAction);
			contextMenu.add(massBookingDeleteAction);
			contextMenu.add(massBookingUpdateGroupAction);
			contextMenu.add(new Separator());
			contextMenu.add(massBookingCopyAction);
			contextMenu.add(new Separator());
			contextMenu.add(submitCcsEnrolmentNoticesAction);
			
			menu.addMenuListener(new MenuListener() {

				public void menuHidden(MenuEvent e) {
					// Closing the menu hands focus handling to activateThis.
					activateThis();
				}

				public void menuShown(MenuEvent e) {
					// On every opening, both paste actions receive the cursor position at that
					// moment and refresh their selection state.
					pasteAction.setPositionCursor(e.display.getCursorLocation());
					pasteAction.updateSelection();
					pasteToSiblingAction.setPositionCursor(e.display.getCursorLocation());
					pasteToSiblingAction.updateSelection();
					List<BookingPlusTO> bookings = calendar.getCalendarModel().getInput();
					// Mass creation and notice submission are enabled only when the week's input
					// is non-null and holds at least one booking.
					boolean weekHasBookings = (bookings != null && bookings.size() > 0);
					massBookingCreationAction.setEnabled(weekHasBookings);
					submitCcsEnrolmentNoticesAction.setEnabled(weekHasBookings);
				}
			});
		}
	}

	/**
	 * Activate current view when Popup menu is closed (only needed on gtk).
	 */
	void activateThis() {
		String platform = SWT.getPlatform();
		if ("gtk".equals(platform)) {
			// A zero-size, invisible shell parented to the view's shell is opened and closed at
			// once; on any platform other than gtk nothing happens.
			Shell shell = new Shell(new SameShellProvider(getSite().getShell()).getShell());
			shell.setBounds(0, 0, 0, 0);
			shell.setVisible(false);
			shell.open();
			shell.close();
		}
	}
	
	@Override
	public void dispose() {
		if (calendar != null) {
			if (!calendar.isDisposed()) {
			}
		}
		super.dispose();
	}

	/**
	 * the menu fill is done in {@link #createContextMenu()}.
	 */
	@Override
	protected void fillContextMenu(IMenuManager menuManager) {
	}

	@Override
	public InstanceOfEditorPart getInstanceOfEditorPartObject() {
		return ioep;
	}

	/**
	 * Only parts that are ChildEditor instances, including subclasses, count as editors this view
	 * follows.
	 */
	InstanceOfEditorPart ioep = new InstanceOfEditorPart() {

		@Override
		public boolean isInstanceOf(IWorkbenchPart part) {
			if (part instanceof ChildEditor) {
				return true;
			} else {
				return false;
			}
		}
		
	};

	@Override
	public void refreshViewFromEditor() {
		if (currentEditor == null) {
			return;
		}
		// A missing ChildTO adapter leaves child null, and the resulting exception at
		// child.getId() is caught below and reported as an error status.
		ChildTO child = (ChildTO) currentEditor.getAdapter(ChildTO.class);
		SpikeWSClient client = net.fenvinex.spikeclient.webservices.Activator.getDefault().getClient();
		try {
			// The query ends on the last day of the model's week, moved to 23:59 with milliseconds
			// 999, and starts at the first day as the model holds it.
			Calendar finish = calendar.getCalendarModel().getDays()[calendar.getCalendarModel().getDays().length - 1];
			finish.set(Calendar.MINUTE, 59);
			finish.set(Calendar.HOUR_OF_DAY, 23);
			finish.set(Calendar.MILLISECOND, 999);

			List<BookingPlusTO> bookings = client.getChildBookings(child.getId(), 
					calendar.getCalendarModel().getDays()[0],
					finish);

	        // The fetched list replaces the calendar's whole input.
	        calendar.setInput(bookings);
		} catch (CoreException e) {
			StatusUtil.handleException(null, e);
		} catch (Exception e) {
			IStatus status = StatusUtil.newStatus("net.fenvinex.spikeclient.GEFbookings", e);
			StatusManager.getManager().handle(status, StatusManager.LOG);
			StatusManager.getManager().handle(status, StatusManager.SHOW);
		}
	}

	public Long getCurrentChildId() {
		ChildTO child = currentEditor == null ? null : (ChildTO) currentEditor.getAdapter(ChildTO.class);
		// Null when there is no current editor or it gives no ChildTO.
		return child == null ? null : child.getId();
	}

	@Override
	public void cleanUpView() {
		// The bookings and the bold day marks are both cleared.
		calendar.setInput(null);
		calendar.clearDaysInBold();
	}
	
	@Override
	public Calendar getEffectiveDate() {
		// Null is returned before the calendar is created or after it is disposed.
		Calendar returnValue = null;
		if (calendar != null) {
			if (!calendar.isDisposed()) {
				returnValue = calendar.getFocusDate();
			}
		}
		return returnValue;
	}

	@Override
	public void setEffectiveDate(Calendar effectiveDate) {
		// A null date is ignored, as is any date set before the calendar exists or after it is
		// disposed.
		if (effectiveDate != null) {
			if (calendar != null) {
				if (!calendar.isDisposed()) {
					calendar.setFocusDate(effectiveDate);
				}
			}
		}
	}

}
