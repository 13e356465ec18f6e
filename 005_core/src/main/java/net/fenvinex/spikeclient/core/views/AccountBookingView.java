/*
 * For the account of the current account editor, shows one time-table row per registered child
 * with that child's bookings on the account, inside a time window the user moves in two-hour
 * steps. refreshViewFromEditor loads the rows through the web service client and passes them as
 * input to a HorizontalTimeTable. The table's adapter turns each ChildBookings row into a label
 * and BookingTimeObjects. Edits to a booking go through the adapter's edit command, which writes
 * the new times into the booking, sends it to the server and reloads the rows. createPartControl
 * must run before refreshViewFromEditor or cleanUpView, since both use the table it creates.
 */
package net.fenvinex.spikeclient.core.views;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;

import net.fenvinex.common.datepicker.widgets.DatePickerCombo;
import net.fenvinex.common.ui.gefwidgets.TimeObject;
import net.fenvinex.common.ui.gefwidgets.adapters.HorizontalTimeTableAdapter;
import net.fenvinex.common.ui.gefwidgets.commands.CreateCommand;
import net.fenvinex.common.ui.gefwidgets.commands.EditTimeObjectCommand;
import net.fenvinex.common.ui.gefwidgets.viewers.HorizontalTimeTable;
import net.fenvinex.common.ui.views.GenericEditorViewPart;
import net.fenvinex.common.ui.views.InstanceOfEditorPart;
import net.fenvinex.spike.spikeclient.jaxws.AccountPlusTO;
import net.fenvinex.spike.spikeclient.jaxws.BookingPlusTO;
import net.fenvinex.spike.spikeclient.jaxws.ChildRegistrationTO;
import net.fenvinex.spike.spikeclient.jaxws.SimpleChildTO;
import net.fenvinex.spikeclient.CommonUtil;
import net.fenvinex.spikeclient.core.editors.AccountEditor;
import net.fenvinex.spikeclient.core.editors.AccountEditorContributor;
import net.fenvinex.spikeclient.webservices.Activator;
import net.fenvinex.spikeclient.webservices.SpikeWSClient;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.layout.GridDataFactory;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.ui.IWorkbenchPart;

public class AccountBookingView extends GenericEditorViewPart {
    /**
     * The navigation buttons, the adapter's commands and refreshViewFromEditor all use this table
     * and its start and end calendars.
     */
    HorizontalTimeTable htimetable;

    /**
     * Wraps one booking for the table. Start is the booking's dateTimeIn and end its dateTimeOut,
     * and the mapped object is the booking itself so edit commands can write changes back into it.
     */
    class BookingTimeObject implements TimeObject {

        BookingPlusTO booking;

        public BookingTimeObject(BookingPlusTO booking) {
            this.booking = booking;
        }

        public Calendar getEndDateTime() {
            return booking.getBooking().getDateTimeOut().toGregorianCalendar();
        }

        public Calendar getStartDateTime() {
            return booking.getBooking().getDateTimeIn().toGregorianCalendar();
        }

        @Override
        public Object getMappedTimeObject() {
            return booking;
        }
    }

    /**
     * One table row: a child and the bookings of that child on the current account, a list filled
     * by refreshViewFromEditor after construction.
     */
    class ChildBookings {
        SimpleChildTO child;
        List<BookingPlusTO> childBookings;

        public ChildBookings(SimpleChildTO child) {
            this.child = child;
            this.childBookings = new ArrayList<BookingPlusTO>();
        }

        public SimpleChildTO getChild() {
            return child;
        }

        public List<BookingPlusTO> getChildBookings() {
            return childBookings;
        }

    }

    /**
     * Accepts only AccountEditor parts. fillContextMenu and refreshViewFromEditor rely on the
     * current editor being such an editor when they cast its contributor and adapter.
     */
    InstanceOfEditorPart ioep = new InstanceOfEditorPart() {
        public boolean isInstanceOf(IWorkbenchPart part) {
            return (part instanceof AccountEditor);
        }
    };

    public InstanceOfEditorPart getInstanceOfEditorPartObject() {
        return ioep;
    }

    @Override
    public void createPartControl(Composite parent) {
        Composite content = new Composite(parent, SWT.NONE);
        content.setBackground(content.getDisplay().getSystemColor(SWT.COLOR_WHITE));
        content.setLayout(new GridLayout(1, false));

        /*
           Create Header Region
        */
        Composite header = new Composite(content, SWT.NONE);

        GridDataFactory.fillDefaults().grab(true, false).applyTo(header);
        header.setBackground(content.getDisplay().getSystemColor(SWT.COLOR_WHITE));
        // Five columns in this order: back button, spacer, date picker, spacer, forward button.
        // Both spacers grab the extra width, so the date picker stays centred.
        GridLayout layout = new GridLayout(5, false);
        layout.marginHeight = 0;
        layout.marginWidth = 0;
        layout.horizontalSpacing = 0;
        layout.verticalSpacing = 0;
        header.setLayout(layout);

        // Create backbutton
        Button backButton = new Button(header, SWT.NONE);
        backButton.setText("<<");
        backButton.addSelectionListener(new SelectionAdapter() {
            /*
             * (non-Javadoc)
             *
             * @see
             * org.eclipse.swt.events.SelectionListener#widgetSelected(org
             * .eclipse.swt.events.SelectionEvent)
             */
            @Override
            public void widgetSelected(SelectionEvent e) {
                // Moves the start and end calendars returned by the table two hours earlier, which
                // keeps the window length, then reloads the bookings for that range.
                htimetable.getStartDateTime().add(Calendar.HOUR, -2);
                htimetable.getEndDateTime().add(Calendar.HOUR, -2);
                refreshViewFromEditor();
            }

        });

        Label leftEmptyLabel = new Label(header, SWT.NONE);
        GridData leftEmptyLabelGridData = new GridData();
        leftEmptyLabelGridData.grabExcessHorizontalSpace = true;
        leftEmptyLabelGridData.grabExcessVerticalSpace = true;
        leftEmptyLabel.setLayoutData(leftEmptyLabelGridData);

        final DatePickerCombo headerCombo = new DatePickerCombo(header, SWT.NONE);
        headerCombo.setBackground(header.getBackground());

        headerCombo.setSelectionListener(new Listener() {

            @Override
            public void handleEvent(Event event) {
                Calendar currentDate = Calendar.getInstance();
            }
        });

        Label rightEmptyLabel = new Label(header, SWT.NONE);
        GridData rightEmptyLabelGridData = new GridData();
        rightEmptyLabelGridData.grabExcessHorizontalSpace = true;
        rightEmptyLabelGridData.grabExcessVerticalSpace = true;
        rightEmptyLabel.setLayoutData(rightEmptyLabelGridData);

        Button forwardButton = new Button(header, SWT.NONE);
        forwardButton.setText(">>");
        forwardButton.addSelectionListener(new SelectionAdapter() {
            /*
             * (non-Javadoc)
             *
             * @see
             * org.eclipse.swt.events.SelectionListener#widgetSelected(org
             * .eclipse.swt.events.SelectionEvent)
             */
            @Override
            public void widgetSelected(SelectionEvent e) {
                // Same as the back button in the other direction, so a window from 08:00 to 12:00
                // becomes 10:00 to 14:00.
                htimetable.getStartDateTime().add(Calendar.HOUR, 2);
                htimetable.getEndDateTime().add(Calendar.HOUR, 2);
                refreshViewFromEditor();
            }

        });

        /*
           Create time table canvas
        */
        htimetable = new HorizontalTimeTable(content, SWT.NONE);
        GridDataFactory.fillDefaults().grab(true, true).applyTo(htimetable);

        HorizontalTimeTableAdapter adapter = new HorizontalTimeTableAdapter() {
            // A List becomes rows in its order and a String array is used as it is. Any other
            // input, including the null set by cleanUpView, gives no rows.
            public Object[] getListItem(Object input) {
                if (input instanceof List)
                    return ((List<?>) input).toArray();
                if (input instanceof String[])
                    return (String[]) input;
                return new Object[0];
            }

            public String getItemText(Object item) {
                if (item instanceof ChildBookings) {
                    SimpleChildTO child = ((ChildBookings) item).getChild();
                    // String.valueOf turns null first names into the text null. First names A B
                    // and last name C show as A B, C.
                    return new StringBuilder(String.valueOf(child.getFirstNames())).append(", ").append(child.getLastName()).toString();
                } else {
                    return item.toString();
                }
            }

            public TimeObject[] getTimeObjects(Object itemObject, int subsectionIndex) {
                // Only subsection 0, the Bookings subsection created at the end of
                // createPartControl, has time objects; rows that are not ChildBookings get none.
                if (subsectionIndex == 0) {
                    if (itemObject instanceof ChildBookings) {
                        List<BookingPlusTO> bookings = ((ChildBookings) itemObject).getChildBookings();
                        // One slot per booking, filled in list order, so an empty booking list
                        // yields an empty array.
                        TimeObject[] timeObjects = new TimeObject[bookings.size()];
                        int i = 0;
                        for (BookingPlusTO bookingplus : bookings) {
                            timeObjects[i++] = new BookingTimeObject(bookingplus);
                        }
                        return timeObjects;
                    }
                }
                return new TimeObject[0];
            }

            public EditTimeObjectCommand getEditCommand(TimeObject timeobj) {
                return new EditTimeObjectCommand(timeobj) {

                    public void setEndDateTime(Calendar endDateTime) {
                        // The new end arrives as a Calendar and is cast to GregorianCalendar, so
                        // another Calendar subtype throws ClassCastException. It is then converted
                        // to the XML calendar type that the booking stores.
                        if (timeobject.getMappedTimeObject() instanceof BookingPlusTO) {
                            ((BookingPlusTO) timeobject.getMappedTimeObject()).getBooking().setDateTimeOut(CommonUtil.toXmlCalendar((GregorianCalendar) endDateTime));
                        }
                    }

                    public void setStartDateTime(Calendar startDateTime) {
                        // Same conversion as setEndDateTime, applied to the booking's dateTimeIn.
                        if (timeobject.getMappedTimeObject() instanceof BookingPlusTO) {
                            ((BookingPlusTO) timeobject.getMappedTimeObject()).getBooking().setDateTimeIn(CommonUtil.toXmlCalendar((GregorianCalendar) startDateTime));
                        }
                    }

                    // Sends the edited booking to the server and reloads the rows. On a
                    // CoreException the trace is printed and the rows are reloaded from the
                    // server.
                    public void updateTimeObject() {
                        if (timeobject.getMappedTimeObject() instanceof BookingPlusTO) {
                            SpikeWSClient wsClient = Activator.getDefault().getClient();
                            try {
                                wsClient.updateBooking(((BookingPlusTO) timeobject.getMappedTimeObject()).getBooking());
                                refreshViewFromEditor();
                            } catch (CoreException e) {
                                e.printStackTrace();
                                refreshViewFromEditor();
                            }
                        }
                    }
                };
            }

            public CreateCommand getCreateCommand(int subsection, Object primaryItemObject) {
                return new CreateCommand(primaryItemObject, subsection) {
                    Calendar startDateTime;
                    Calendar endDateTime;

                    public void createTimeObject() {
                    }

                    public void setStartDateTime(Calendar startDateTime) {
                        this.startDateTime = startDateTime;
                    }

                    public void setEndDateTime(Calendar endDateTime) {
                        this.endDateTime = endDateTime;
                    }

                };
            }
        };
        htimetable.setInputAdapter(adapter);
        // Index 0 is the subsection that getTimeObjects fills. The superclass part control is
        // created after this, once the table exists.
        htimetable.createSubsection("Bookings", 0);
        super.createPartControl(parent);
    }

    @Override
    public void setFocus() {
        // Do Nothing
    }

    @Override
    protected void fillContextMenu(IMenuManager menuManager) {
        // Each entry casts the current editor's action bar contributor to
        // AccountEditorContributor, so the menu needs a current editor with that contributor. The
        // actions are added in the order edit, open, reload.
        menuManager.add(((AccountEditorContributor) currentEditor.getEditorSite().getActionBarContributor()).getEditAccountAction());
        menuManager.add(((AccountEditorContributor) currentEditor.getEditorSite().getActionBarContributor()).getOpenAccountAction());
        menuManager.add(((AccountEditorContributor) currentEditor.getEditorSite().getActionBarContributor()).getReloadAccountAction());
    }

    public void refreshViewFromEditor() {
        // Without a current editor nothing is loaded and the table keeps its previous input.
        if (currentEditor != null) {
            Calendar startTime = htimetable.getStartDateTime();
            Calendar endTime = htimetable.getEndDateTime();
            SpikeWSClient wsClient = Activator.getDefault().getClient();

            // The editor must adapt to AccountPlusTO, since the result is used on the next line
            // without a null check.
            AccountPlusTO account = (AccountPlusTO) currentEditor.getAdapter(AccountPlusTO.class);

            List<ChildRegistrationTO> childRegistrations = account.getChildRegistrations();
            List<ChildBookings> childBookingsList = new ArrayList<ChildBookings>();
            // Each registration gives exactly one row, in registration order, even when its
            // booking lookup fails. On a CoreException the trace is printed and the child is added
            // with an empty list.
            for (ChildRegistrationTO childreg : childRegistrations) {
                ChildBookings childBookings = new ChildBookings(wsClient.getSimpleChildTO(childreg.getChildId()));
                try {
                    // Only keep the bookings that belong to this account
                    List<BookingPlusTO> bookings = wsClient.getChildBookings(childreg.getChildId(), startTime, endTime);
                    for (BookingPlusTO bookingplus : bookings) {
                        // Account ids are compared with equals, so a child with three bookings in
                        // the window, one of them on another account, shows two.
                        if (bookingplus.getBooking().getAccountId().equals(account.getAccount().getId())) {
                            childBookings.getChildBookings().add(bookingplus);
                        }
                    }
                } catch (CoreException e) {
                    e.printStackTrace();
                }
                childBookingsList.add(childBookings);
            }

            // The new row list replaces the previous input in one step.
            htimetable.setInput(childBookingsList);
        }
    }

    public void cleanUpView() {
        // A null input is not a List, so the adapter's getListItem yields no rows.
        htimetable.setInput(null);
    }
}
