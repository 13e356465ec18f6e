/*
 * Builds a dialog that copies one booking onto a run of following days. The constructor takes the
 * child from the active child editor, and setInput supplies the booking to copy. createDialogArea
 * builds the account, group, time-in, time-out, day-count and charge fields and fills them from
 * that booking through display. okPressed writes the chosen values back and sends one create call
 * per day. One shared listener reruns validateForm on every field change to enable or disable OK.
 * The booking object given to setInput is edited in place and reused for every create call, so
 * setInput must run before the dialog opens.
 */
package net.fenvinex.spikeclient.core.dialogs;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Iterator;
import java.util.List;
import java.util.logging.Logger;

import net.fenvinex.common.ui.StatusUtil;
import net.fenvinex.common.ui.editinternalfield.ComboEditInternalField;
import net.fenvinex.common.ui.editinternalfield.DateTimeEditInternalField;
import net.fenvinex.common.ui.editinternalfield.EditInternalFieldFactory;
import net.fenvinex.common.ui.editinternalfield.NumberSpinnerEditInternalField;
import net.fenvinex.spike.spikeclient.jaxws.BookingTO;
import net.fenvinex.spike.spikeclient.jaxws.ChildPlusTO;
import net.fenvinex.spike.spikeclient.jaxws.ChildRegistrationTO;
import net.fenvinex.spike.spikeclient.jaxws.SimpleAccountTO;
import net.fenvinex.spike.spikeclient.jaxws.SimpleChargeTO;
import net.fenvinex.spike.spikeclient.jaxws.SimpleGroupTO;
import net.fenvinex.spikeclient.CommonUtil;
import net.fenvinex.spikeclient.core.Activator;
import net.fenvinex.spikeclient.core.Messages;
import net.fenvinex.spikeclient.core.editors.ChildEditor;
import net.fenvinex.spikeclient.webservices.SpikeWSClient;
import net.fenvinex.spikeclient.webservices.TOListChangeListener;
import net.fenvinex.spikeclient.webservices.providers.AccountsTOLabelProvider;
import net.fenvinex.spikeclient.webservices.providers.GroupsTOLabelProvider;
import net.fenvinex.spikeclient.webservices.providers.SimpleChargeTOLabelProvider;
import net.fenvinex.spikeclient.webservices.providers.TOListContentProvider;
import net.fenvinex.spikeclient.webservices.toimpl.SimpleAccountTOImpl;
import net.fenvinex.spikeclient.webservices.toimpl.SimpleChargeTOImpl;
import net.fenvinex.spikeclient.webservices.toimpl.SimpleGroupTOImpl;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.TitleAreaDialog;
import org.eclipse.jface.resource.JFaceResources;
import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.IEditorPart;

@Deprecated
public class BookingDuplicateNextDaysDialog extends TitleAreaDialog {


	Logger logger = Logger.getLogger("net.fenvinex.spikeclient");

	Listener listener;

	Button okButton;

	String title;

	String message;

	ComboEditInternalField registeredAccountField;

	TOListChangeListener<List<SimpleAccountTOImpl>> simpleAccountsList;

	ComboEditInternalField groupField;

	DateTimeEditInternalField dateTimeInField;

	DateTimeEditInternalField dateTimeOutField;

	NumberSpinnerEditInternalField nbOfDayField;

	ComboEditInternalField chargeField;

	/**
	 * Booking that okPressed copies; null until setInput runs, which replaces a null argument with
	 * an empty BookingTO.
	 */
	BookingTO booking = null;

	/**
	 * Child taken from the active ChildEditor at construction; it stays null when any other editor
	 * is active, which leaves the account list empty.
	 */
	ChildPlusTO childplusto;

	Image dialogImage = null;

	/**
	 * After OK this returns the same object, now carrying the last day's dates and a null id,
	 * because okPressed edits it in place.
	 */
	public BookingTO getBooking() {
		return booking;
	}

	public BookingDuplicateNextDaysDialog(Shell parentShell, String title,
													String message) {

		super(parentShell);

		this.title = title;

		this.message = message;

		dialogImage = Activator.getDefault().getImageRegistry()
				.getDescriptor("BookingIcon.png").createImage();

		// Looks up the editor that is open when the dialog is built; only a ChildEditor supplies
		// the child whose registrations fill the account list.
		IEditorPart part = Activator.getDefault().getWorkbench()
				.getActiveWorkbenchWindow().getActivePage().getActiveEditor();

		if (part instanceof ChildEditor) {

			// Retrieve ChildPlusTO

			childplusto = (ChildPlusTO) ((ChildEditor) part)
					.getAdapter(ChildPlusTO.class);

			// The message argument is used as a format string: its placeholder receives the
			// child's first names and last name joined by one space.
			this.message = String.format(message, new StringBuilder(String.valueOf(childplusto
					.getChild().getFirstNames()))// First Names
					.append(" ").append(childplusto.getChild().getLastName())// Last Name
					.toString());

		}

	}

	protected Control createDialogArea(Composite parent) {

		setTitle(title);

		setMessage(message);

		parent.getShell().setActive();

		Composite composite = new Composite(parent, SWT.NONE);

		GridData gd = new GridData(SWT.FILL, SWT.FILL, true, true);

		composite.setLayoutData(gd);

		Font subSectionFont = JFaceResources.getFontRegistry().getBold(
				JFaceResources.DEFAULT_FONT);

		Font labelFont = composite.getFont();

		Color labelTextColour = Display.getDefault().getSystemColor(
				SWT.COLOR_WIDGET_FOREGROUND);

		Color subSectionTextColour = Display.getDefault().getSystemColor(
				SWT.COLOR_WIDGET_FOREGROUND);

		int labelIndentAmount = 10;
		int labelAlignment = SWT.BEGINNING;

		GridLayout layout2 = new GridLayout();
		layout2.numColumns = 3;
		composite.setLayout(layout2);

		EditInternalFieldFactory editInternalFieldFactory = new EditInternalFieldFactory(
				composite, labelIndentAmount, labelAlignment, labelFont,
				labelTextColour, subSectionFont, subSectionTextColour, layout2);

		// Only accounts the child is registered under are offered; without a child the combo
		// starts empty.
		List<SimpleAccountTO> registeredAccounts = new ArrayList<SimpleAccountTO>();

		List<SimpleGroupTOImpl> groups = null;
		List<SimpleChargeTOImpl> charges = null;

		if (childplusto != null) {

			// Makes one web-service lookup per registration, so three registrations add three
			// accounts in registration order, and an account that appears in two registrations is
			// listed twice.
			for (Iterator<ChildRegistrationTO> iterator = childplusto
					.getChildRegistrations().iterator(); iterator.hasNext();) {
				ChildRegistrationTO registration = iterator.next();
				SimpleAccountTO account = net.fenvinex.spikeclient.webservices.Activator
						.getDefault().getClient()
						.getSimpleAccountTO(registration.getAccountId());
				registeredAccounts.add(account);
			}

		}

		// Groups and charges are fetched with a null argument, whatever the child.
		groups = net.fenvinex.spikeclient.webservices.Activator
				.getDefault().getClient().getGroupList(null);

		charges = net.fenvinex.spikeclient.webservices.Activator
				.getDefault().getClient().getChargeList(null);

		IStructuredContentProvider contentProvider = new TOListContentProvider();
		AccountsTOLabelProvider labelProvider = new AccountsTOLabelProvider();
		GroupsTOLabelProvider labelProvider2 = new GroupsTOLabelProvider();
		SimpleChargeTOLabelProvider labelProvider3 = new SimpleChargeTOLabelProvider();
		registeredAccountField = editInternalFieldFactory
				.createComboEditInternalField(
						Messages.getString("net.fenvinex.spikeclient.core.bookings.account"),
						contentProvider, labelProvider, registeredAccounts);
		registeredAccountField.setInput(registeredAccounts);

		groupField = editInternalFieldFactory
				.createComboEditInternalField(
						Messages.getString("net.fenvinex.spikeclient.core.bookings.group"),
						contentProvider, labelProvider2, groups);
		groupField.setInput(groups);

		dateTimeInField = editInternalFieldFactory
				.createDateTimeEditInternalField(Messages
						.getString("net.fenvinex.spikeclient.core.bookings.dateTimeIn"));

		dateTimeOutField = editInternalFieldFactory
				.createDateTimeEditInternalField(Messages
						.getString("net.fenvinex.spikeclient.core.bookings.dateTimeOut"));
		
		// Number of copies okPressed creates, each one day later than the one before it.
		nbOfDayField = editInternalFieldFactory
										.createNumberSpinnerEditInternalField(Messages.getString("Number of Day interation"));
		

		chargeField = editInternalFieldFactory
				.createComboEditInternalField(
						Messages.getString("net.fenvinex.spikeclient.core.bookings.charge"),
						contentProvider, labelProvider3, charges);
		chargeField.setInput(charges);

		// Loads the booking into the fields before the listeners are attached, so loading values
		// does not trigger validation once per field.
		display();

		// Shared by all six fields: any edit recomputes whether OK is allowed.
		listener = new Listener() {
			public void handleEvent(Event event) {
				// okButton is still null on the first call, because JFace builds the dialog area
				// before the button bar; createButtonsForButtonBar repeats the check once the
				// button exists.
				if (okButton != null)
					okButton.setEnabled(validateForm());
			}
		};

		dateTimeInField.addModifyListener(listener);

		dateTimeOutField.addModifyListener(listener);

		registeredAccountField.addModifyListener(listener);

		groupField.addModifyListener(listener);

		chargeField.addModifyListener(listener);

		nbOfDayField.addModifyListener(listener);

		// Validates the loaded values once, so the title area shows the first missing field
		// straight away.
		listener.handleEvent(null);

		return composite;

	}

	@Override
	public boolean close() {

		// The icon was made with createImage, so the dialog must dispose it itself.
		if (dialogImage != null)
			dialogImage.dispose();
		
		// listener is null only if the dialog area was never built, and then the fields have not
		// been created either.
		if (listener != null) {
			
			dateTimeInField.removeModifyListener(listener);
			dateTimeOutField.removeModifyListener(listener);
			registeredAccountField.removeModifyListener(listener);
			groupField.removeModifyListener(listener);
			chargeField.removeModifyListener(listener);
			nbOfDayField.removeModifyListener(listener);
		}

		return super.close();

	}
	
	/**
	 * booking is dereferenced at once, so setInput must have run; when the booking has no child
	 * id, the child found by the constructor supplies it.
	 */
	@Override
	protected void okPressed() {
		
		// Initialise ChildId from the childplusTO initially retrieved in this
		// dialog
		
		if (booking.getChildId() == null)
			booking.setChildId(childplusto.getChild().getId());
		
		// Retrieve DateTimeIn and DateTimeOut
		GregorianCalendar calOut = (GregorianCalendar) dateTimeOutField.getData();
		// validateForm keeps OK disabled until both times are set, so both calendars are non-null
		// here.
		GregorianCalendar calIn = (GregorianCalendar) dateTimeInField.getData();
		
		// Create booking
		
		// Erase Id
		booking.setId(null);
		
		// Account, charge and group ids come from the combo selections; an empty combo clears the
		// id.
		booking.setAccountId(registeredAccountField.getData() == null ? null
				: ((SimpleAccountTO) registeredAccountField.getData())
						.getId());
		booking.setChargeId(chargeField.getData() == null ? null
				: ((SimpleChargeTO) chargeField.getData()).getId());
		booking.setGroupId(groupField.getData() == null ? null
				: ((SimpleGroupTO) groupField.getData()).getId());
		
		// A null day count creates nothing and simply closes the dialog.
		if (nbOfDayField.getData() != null ){
			
			// Dates move forward before each create, so the first copy falls one day after the
			// entered dates: a count of 3 with entry on the 10th creates bookings on the 11th,
			// 12th and 13th, and a count of 0 creates none.
			for (int ix = 0; ix < nbOfDayField.getData().intValue() ; ix++) {
				
				// DAY_OF_YEAR with add carries into month and year, so 31 December plus one day
				// gives 1 January of the next year.
				calIn.add(Calendar.DAY_OF_YEAR, 1);
				calOut.add(Calendar.DAY_OF_YEAR, 1);
				
				booking.setDateTimeIn(calIn == null ? null : CommonUtil
						.toXmlCalendar(calIn));
				booking.setDateTimeOut(calOut == null ? null : CommonUtil
						.toXmlCalendar(calOut));
				
				// CreateBooking
				try {
					// Each day is sent separately with the same BookingTO; a failure on one day is
					// reported and the loop goes on to the next day.
					net.fenvinex.spikeclient.webservices.Activator
							.getDefault().getClient()
							.createBooking(booking, null, null);
				} catch (CoreException e) {
					// Report CoreException using status utilties
					StatusUtil
							.handleException(
									Messages.getString("net.fenvinex.spikeclient.core.bookings.create.error.desc"),
									e);
				} 
				
			}
			
		}
		
		// Closes the dialog with OK once every day has been attempted, whether or not some creates
		// failed.
		super.okPressed();
		
	}

	/**
	 * Stores the booking to copy; a null argument becomes a fresh empty BookingTO, so later code
	 * never sees null.
	 */
	public void setInput(BookingTO bookingto) {

		booking = bookingto;

		if (booking == null)
			booking = new BookingTO();

	}

	protected void createButtonsForButtonBar(Composite parent) {

		// create OK and Cancel buttons by default

		okButton = createButton(parent, IDialogConstants.OK_ID,
				IDialogConstants.OK_LABEL, true);
		okButton.setEnabled(false);
		createButton(parent, IDialogConstants.CANCEL_ID,
				IDialogConstants.CANCEL_LABEL, false);

		// The dialog area is already built by this point, so validation can read the fields.
		okButton.setEnabled(validateForm());

	}

	/**
	 * Copies the booking's ids and times into the fields, resolving account, charge and group ids
	 * to objects through the web client; a null id leaves its field empty.
	 */
	void display() {

		if (booking != null) {
			SpikeWSClient edcClient = net.fenvinex.spikeclient.webservices.Activator
					.getDefault().getClient();

			registeredAccountField
					.setData(booking.getAccountId() == null ? null
							: edcClient.getSimpleAccountTO(booking
									.getAccountId()));
			dateTimeInField
					.setData(booking.getDateTimeIn() == null ? null : booking
							.getDateTimeIn().toGregorianCalendar());
			dateTimeOutField
					.setData(booking.getDateTimeOut() == null ? null : booking
							.getDateTimeOut().toGregorianCalendar());
			chargeField
					.setData(booking.getChargeId() == null ? null : edcClient
							.getSimpleChargeTO(booking.getChargeId()));
			groupField
					.setData(booking.getGroupId() == null ? null : edcClient
							.getSimpleGroupTO(booking.getGroupId()));
		}
	}

	/**
	 * Checks the account, then time in, then time out, then equality, and shows only the first
	 * failure as the error message; an out time earlier than the in time passes.
	 */
	private boolean validateForm() {

		Calendar dateTimeIn = dateTimeInField.getData();
		Calendar dateTimeOut = dateTimeOutField.getData();

		if (registeredAccountField.getData() == null) {

			setErrorMessage(Messages
					.getString("net.fenvinex.spikeclient.core.bookings.account.check"));

			return false;

		}

		if (dateTimeIn == null) {

			setErrorMessage(Messages
					.getString("net.fenvinex.spikeclient.core.bookings.dateTimeIn.check"));

			return false;

		}

		if (dateTimeOut == null) {

			setErrorMessage(Messages
					.getString("net.fenvinex.spikeclient.core.bookings.dateTimeOut.check"));

			return false;

		}

		// Calendar.equals compares the instant and the calendar settings, so identical in and out
		// times are rejected.
		if (dateTimeIn != null && dateTimeOut != null
				&& dateTimeIn.equals(dateTimeOut)) {

			setErrorMessage(Messages
					.getString("net.fenvinex.spikeclient.core.bookings.dateTimeInOutEqual.check"));

			return false;

		}

		setErrorMessage(null);

		return true;

	}

	/**
	 * Pads the natural size by 25 by 40 pixels and enforces a minimum width of 400: 350x300
	 * becomes 400x340, and 500x300 becomes 525x340.
	 */
	protected Point getInitialSize() {

		Point pt = getContents().computeSize(SWT.DEFAULT, SWT.DEFAULT);

		pt.x += 25;

		pt.y += 40;

		if (pt.x < 400)
			pt.x = 400;

		return pt;

	}

}
