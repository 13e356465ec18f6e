/*
 * Builds a wizard page on which the user picks an action for bookings, cancellations and
 * over-utilisation, once under an early policy and once under a late policy. Each early row also
 * takes an amount and a time unit. The constructor loads the action list through the web service
 * client and builds the fixed period choices. createControl builds eighteen read-only combo
 * viewers in six-column rows, and refresh must run after it to fill those viewers and copy a
 * BookingRequestPolicyTO into them through UserInterfaceAdaptor. Every selection change goes
 * through ModifyListener to validate(), which sets the error message and the page completion
 * state, and save() writes the selections back into the same TO object.
 */
package net.fenvinex.spikeclient.core.wizards;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.fenvinex.common.ui.UIPreferencesUtil;
import net.fenvinex.common.ui.wizards.ListenerWizardPage;
import net.fenvinex.spike.spikeclient.jaxws.BookingRequestPolicyActionTO;
import net.fenvinex.spike.spikeclient.jaxws.BookingRequestPolicyTO;
import net.fenvinex.spikeclient.core.Messages;
import net.fenvinex.common.ui.sorters.StringIgnoreCaseComparator;
import net.fenvinex.spikeclient.webservices.Activator;
import net.fenvinex.spikeclient.webservices.SpikeWSClient;
import net.fenvinex.spikeclient.webservices.providers.AbstractLookupMapLabelProvider;
import net.fenvinex.spikeclient.webservices.providers.StringIdLabelProvider;
import net.fenvinex.spikeclient.webservices.providers.TOListContentProvider;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.jface.viewers.ComboViewer;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.ViewerComparator;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.ScrolledComposite;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Widget;

/**
 * Holds one policy TO, the lookup data for the combos, and the widgets of two sections with three
 * rows each. The nested adaptor and listener classes reach those widgets directly as inner
 * classes.
 */
public class BookingRequestPolicyPage extends ListenerWizardPage {
	/**
	 * Outer scrolling control that is handed to setControl. updateScrollCompositeSize keeps its
	 * minimum size in step with detail.
	 */
	ScrolledComposite composite;
	/**
	 * Six-column grid that holds every label and combo of the page; it is set as the content of
	 * composite.
	 */
	Composite detail;

	/** error message to be displayed to the user */
    private String errorMessage;

	/**
	 * Model edited by the page. refresh reads from it and save writes into it, and while it is
	 * null both skip it entirely.
	 */
	private BookingRequestPolicyTO bookingRequestPolicy;
	/**
	 * Maps an action id to its action TO. Its key set is the input of the six action viewers, and
	 * the action label provider looks labels up in it.
	 */
	private Map<String, BookingRequestPolicyActionTO> requestActionsMap;
	/**
	 * Choices for the six amount viewers, set to 1 through 24 by loadRequestPeriodAmounts.
	 */
	private List<Integer> requestPeriodAmounts;
	/**
	 * Unit keys for the six unit viewers, each key mapped to itself.
	 */
	private Map<String,String> requestPeriodsMap;

	// Early UI
	private Label earlyPolicySubsectionLabel;
	// Early Bookings
	private Label earlyLabel;
	/**
	 * Each row has an action viewer, an amount viewer and a unit viewer, plus the until and
	 * before-hand labels that the matching show method toggles together with the two period
	 * viewers.
	 */
	private ComboViewer earlyActionsViewer;
	/**
	 * Shared by all six action viewers. It must exist before loadRequestActionsMap runs, because
	 * that method points it at the map it loads.
	 */
	private final RequestActionsLabelProvider requestActionsLabelProvider;
	private Label earlyUntilLabel;
	private ComboViewer earlyPeriodAmountViewer;
	private ComboViewer earlyPeriodViewer;
	/**
	 * Shared by all six unit viewers. It is built on the placeholder map and repointed by
	 * loadRequestPeriodsMap.
	 */
	private final StringIdLabelProvider requestPeriodsLabelProvider;
	private Label earlyBeforeHandLabel;
	// Early Cancellations
	private Label cancellationEarlyLabel;
	private ComboViewer cancellationEarlyActionsViewer;
	private Label cancellationEarlyUntilLabel;
	private ComboViewer cancellationEarlyPeriodAmountViewer;
	private ComboViewer cancellationEarlyPeriodViewer;
	private Label cancellationEarlyBeforeHandLabel;
	// Early OverUtilisation
	private Label overUtilisationEarlyLabel;
	private ComboViewer overUtilisationEarlyActionsViewer;
	private Label overUtilisationEarlyUntilLabel;
	private ComboViewer overUtilisationEarlyPeriodAmountViewer;
	private ComboViewer overUtilisationEarlyPeriodViewer;
	private Label overUtilisationEarlyBeforeHandLabel;

	// Late UI
	private Label latePolicySubsectionLabel;
	// Late Bookings
	private Label lateLabel;
	private ComboViewer lateActionsViewer;
	private Label lateUntilLabel;
	private ComboViewer latePeriodAmountViewer;
	private ComboViewer latePeriodViewer;
	private Label lateBeforeHandLabel;
	// Late Cancellations
	private Label cancellationLateLabel;
	private ComboViewer cancellationLateActionsViewer;
	private Label cancellationLateUntilLabel;
	private ComboViewer cancellationLatePeriodAmountViewer;
	private ComboViewer cancellationLatePeriodViewer;
	private Label cancellationLateBeforeHandLabel;
	// Late OverUtilisation
	private Label overUtilisationLateLabel;
	private ComboViewer overUtilisationLateActionsViewer;
	private Label overUtilisationLateUntilLabel;
	private ComboViewer overUtilisationLatePeriodAmountViewer;
	private ComboViewer overUtilisationLatePeriodViewer;
	private Label overUtilisationLateBeforeHandLabel;

	/**
	 * One instance listens to all eighteen viewers, so a change in any combo revalidates the whole
	 * page.
	 */
	private final ModifyListener modifyListener;
	/**
	 * Single access point to the row widgets; refresh, save and validate read and write selections
	 * only through it.
	 */
	private final UserInterfaceAdaptor pageUIAdaptor;
	/**
	 * One content provider serves all eighteen viewers, whatever collection refresh passes to them
	 * as input.
	 */
	private final IStructuredContentProvider contentProvider;
	/**
	 * Sorts the action and unit entries by their label text, ignoring case. The amount viewers get
	 * no comparator, so 1 to 24 keep list order; a text sort would put 10 before 2.
	 */
	private final ViewerComparator viewerComparator;

	/**
	 * Turns viewer selection changes into a Modify event. It answers every event by validating the
	 * page and setting its completion state from the result.
	 */
	class ModifyListener implements Listener, ISelectionChangedListener {
		/**
		 * Re-entry flag. handleEvent sets and clears it before validate() runs.
		 */
		private boolean alreadyValidating = false;
		/**
		 * Only events whose source is a ComboViewer are forwarded; events from any other source
		 * are dropped.
		 */
		public void selectionChanged(SelectionChangedEvent selectionChangedEvent) {
			Event event = null;
			if (selectionChangedEvent.getSource() instanceof ComboViewer) {
				ComboViewer viewer = (ComboViewer)selectionChangedEvent.getSource();
				Object o = null;
				// Tries the CCombo first. When that call throws, the plain Combo is used, and when
				// both calls throw, the widget stays null.
				try {
					o = viewer.getCCombo();
				} catch (Exception e) {
					try {
						o = viewer.getCombo();
					} catch (Exception ee) {
					}
				}
				// The synthetic event carries only a widget and the Modify type. handleEvent reads
				// neither of them, so its only effect is to trigger validation.
				event = new Event();
				event.widget = (Widget)o;
				event.type = SWT.Modify ;
			}
			// When no widget could be found, the event is not built or handled, and no validation
			// runs for that change.
			if (event != null && event.widget != null){
				handleEvent(event);
			}
		}

		@Override
		public void handleEvent(Event event) {
			// performValidation is true unless a call is already marked as in progress.
			boolean performValidation = !alreadyValidating;
			if (performValidation) {
				alreadyValidating = true;
			}
			// The flag is cleared again before validate() runs, so every event that reaches this
			// point validates. The result goes straight to setPageComplete, which lets the wizard
			// move on only while the whole page is valid.
			if (performValidation) {
				alreadyValidating = false;
				boolean validated = validate();
				setPageComplete(validated);
			}
		}
	}

	/**
	 * Typed get, set and show methods for each row's widgets, so the page code never handles
	 * viewer selections directly. Getters return null for an empty or mistyped selection.
	 */
	class UserInterfaceAdaptor {
	    public String getEarlyAction() {
	        String returnValue = null;
	    	// Reads the first selected element and returns null when nothing is selected or the
	    	// element is not a String.
	    	Object selection = ((IStructuredSelection) earlyActionsViewer.getSelection()).getFirstElement();
	    	returnValue = (selection != null && selection instanceof String) ? (String) selection : null;
	        return returnValue;
	    }
	    public void setEarlyAction(final String newValue) {
	        // A null value goes to setSelection as it is. Any other value becomes a one-element
	        // selection that is revealed in the combo. Setting a selection notifies
	        // modifyListener, so each setter call also revalidates the page.
	        earlyActionsViewer.setSelection(newValue == null ? null : new StructuredSelection(newValue), true);
	    }
	    /**
	     * Shows or hides the until label, both period combos and the before-hand label of the row
	     * together. Hidden controls in a GridLayout still take up their cells unless their
	     * GridData excludes them.
	     */
	    public void showEarlyPeriod(boolean show) {
	    	earlyUntilLabel.setVisible(show);
	        earlyPeriodAmountViewer.getControl().setVisible(show);
	        earlyPeriodViewer.getControl().setVisible(show);
	        earlyBeforeHandLabel.setVisible(show);
	    }
	    /**
	     * Amount elements are Integers, so the type check here is against Integer rather than
	     * String.
	     */
	    public Integer getEarlyPeriodAmount() {
	    	Integer returnValue = null;
	    	Object selection = ((IStructuredSelection) earlyPeriodAmountViewer.getSelection()).getFirstElement();
	    	returnValue = (selection != null && selection instanceof Integer) ? (Integer) selection : null;
	        return returnValue;
	    }
	    public void setEarlyPeriodAmount(final Integer newValue) {
	        // Same null handling as setEarlyAction. The Integer is wrapped so the viewer can match
	        // it against the Integer items of requestPeriodAmounts.
	        earlyPeriodAmountViewer.setSelection(newValue == null ? null : new StructuredSelection(newValue), true);
	    }
	    public String getEarlyPeriod() {
	    	String returnValue = null;
	    	Object selection = ((IStructuredSelection) earlyPeriodViewer.getSelection()).getFirstElement();
	    	returnValue = (selection != null && selection instanceof String) ? (String) selection : null;
	        return returnValue;
	    }
	    public void setEarlyPeriod(final String newValue) {
	        earlyPeriodViewer.setSelection(newValue == null ? null : new StructuredSelection(newValue), true);
	    }
	    /**
	     * Cancellation rows follow the same get, set and show pattern as the bookings row, on
	     * their own three viewers and two labels.
	     */
	    public String getCancellationEarlyAction() {
	        String returnValue = null;
	    	Object selection = ((IStructuredSelection) cancellationEarlyActionsViewer.getSelection()).getFirstElement();
	    	returnValue = (selection != null && selection instanceof String) ? (String) selection : null;
	        return returnValue;
	    }
	    public void setCancellationEarlyAction(final String newValue) {
	        cancellationEarlyActionsViewer.setSelection(newValue == null ? null : new StructuredSelection(newValue), true);
	    }
	    /**
	     * Toggles the four trailing widgets of the early cancellation row; the action combo and
	     * the row label stay visible.
	     */
	    public void showCancellationEarlyPeriod(boolean show) {
	    	cancellationEarlyUntilLabel.setVisible(show);
	        cancellationEarlyPeriodAmountViewer.getControl().setVisible(show);
	        cancellationEarlyPeriodViewer.getControl().setVisible(show);
	        cancellationEarlyBeforeHandLabel.setVisible(show);
	    }
	    public Integer getCancellationEarlyPeriodAmount() {
	    	Integer returnValue = null;
	    	Object selection = ((IStructuredSelection) cancellationEarlyPeriodAmountViewer.getSelection()).getFirstElement();
	    	returnValue = (selection != null && selection instanceof Integer) ? (Integer) selection : null;
	        return returnValue;
	    }
	    public void setCancellationEarlyPeriodAmount(final Integer newValue) {
	    	cancellationEarlyPeriodAmountViewer.setSelection(newValue == null ? null : new StructuredSelection(newValue), true);
	    }
	    public String getCancellationEarlyPeriod() {
	    	String returnValue = null;
	    	Object selection = ((IStructuredSelection) cancellationEarlyPeriodViewer.getSelection()).getFirstElement();
	    	returnValue = (selection != null && selection instanceof String) ? (String) selection : null;
	        return returnValue;
	    }
	    public void setCancellationEarlyPeriod(final String newValue) {
	    	cancellationEarlyPeriodViewer.setSelection(newValue == null ? null : new StructuredSelection(newValue), true);
	    }
	    /**
	     * Over-utilisation accessors follow the same pattern; validate reads all three of their
	     * early values.
	     */
	    public String getOverUtilisationEarlyAction() {
	        String returnValue = null;
	    	Object selection = ((IStructuredSelection) overUtilisationEarlyActionsViewer.getSelection()).getFirstElement();
	    	returnValue = (selection != null && selection instanceof String) ? (String) selection : null;
	        return returnValue;
	    }
	    public void setOverUtilisationEarlyAction(final String newValue) {
	        overUtilisationEarlyActionsViewer.setSelection(newValue == null ? null : new StructuredSelection(newValue), true);
	    }
	    public void showOverUtilisationEarlyPeriod(boolean show) {
	    	overUtilisationEarlyUntilLabel.setVisible(show);
	        overUtilisationEarlyPeriodAmountViewer.getControl().setVisible(show);
	        overUtilisationEarlyPeriodViewer.getControl().setVisible(show);
	        overUtilisationEarlyBeforeHandLabel.setVisible(show);
	    }
	    public Integer getOverUtilisationEarlyPeriodAmount() {
	    	Integer returnValue = null;
	    	Object selection = ((IStructuredSelection) overUtilisationEarlyPeriodAmountViewer.getSelection()).getFirstElement();
	    	returnValue = (selection != null && selection instanceof Integer) ? (Integer) selection : null;
	        return returnValue;
	    }
	    public void setOverUtilisationEarlyPeriodAmount(final Integer newValue) {
	    	overUtilisationEarlyPeriodAmountViewer.setSelection(newValue == null ? null : new StructuredSelection(newValue), true);
	    }
	    public String getOverUtilisationEarlyPeriod() {
	    	String returnValue = null;
	    	Object selection = ((IStructuredSelection) overUtilisationEarlyPeriodViewer.getSelection()).getFirstElement();
	    	returnValue = (selection != null && selection instanceof String) ? (String) selection : null;
	        return returnValue;
	    }
	    public void setOverUtilisationEarlyPeriod(final String newValue) {
	    	overUtilisationEarlyPeriodViewer.setSelection(newValue == null ? null : new StructuredSelection(newValue), true);
	    }
	    /**
	     * Late accessors mirror the early ones. refresh and save use only their action accessors,
	     * while the late amount and unit getters and setters have no caller in this class.
	     */
	    public String getLateAction() {
	        String returnValue = null;
	    	Object selection = ((IStructuredSelection) lateActionsViewer.getSelection()).getFirstElement();
	    	returnValue = (selection != null && selection instanceof String) ? (String) selection : null;
	        return returnValue;
	    }
	    public void setLateAction(final String newValue) {
	        lateActionsViewer.setSelection(newValue == null ? null : new StructuredSelection(newValue), true);
	    }
	    /**
	     * refresh calls this with false, so the late until label, amount, unit and before-hand
	     * label are hidden whenever a model is loaded.
	     */
	    public void showLatePeriod(boolean show) {
	    	lateUntilLabel.setVisible(show);
	        latePeriodAmountViewer.getControl().setVisible(show);
	        latePeriodViewer.getControl().setVisible(show);
	        lateBeforeHandLabel.setVisible(show);
	    }
	    public Integer getLatePeriodAmount() {
	    	Integer returnValue = null;
	    	Object selection = ((IStructuredSelection) latePeriodAmountViewer.getSelection()).getFirstElement();
	    	returnValue = (selection != null && selection instanceof Integer) ? (Integer) selection : null;
	        return returnValue;
	    }
	    public void setLatePeriodAmount(final Integer newValue) {
	        latePeriodAmountViewer.setSelection(newValue == null ? null : new StructuredSelection(newValue), true);
	    }
	    public String getLatePeriod() {
	    	String returnValue = null;
	    	Object selection = ((IStructuredSelection) latePeriodViewer.getSelection()).getFirstElement();
	    	returnValue = (selection != null && selection instanceof String) ? (String) selection : null;
	        return returnValue;
	    }
	    public void setLatePeriod(final String newValue) {
	        latePeriodViewer.setSelection(newValue == null ? null : new StructuredSelection(newValue), true);
	    }
	    /**
	     * Late cancellation accessors follow the same pattern as the late bookings row.
	     */
	    public String getCancellationLateAction() {
	        String returnValue = null;
	    	Object selection = ((IStructuredSelection) cancellationLateActionsViewer.getSelection()).getFirstElement();
	    	returnValue = (selection != null && selection instanceof String) ? (String) selection : null;
	        return returnValue;
	    }
	    public void setCancellationLateAction(final String newValue) {
	        cancellationLateActionsViewer.setSelection(newValue == null ? null : new StructuredSelection(newValue), true);
	    }
	    public void showCancellationLatePeriod(boolean show) {
	    	cancellationLateUntilLabel.setVisible(show);
	        cancellationLatePeriodAmountViewer.getControl().setVisible(show);
	        cancellationLatePeriodViewer.getControl().setVisible(show);
	        cancellationLateBeforeHandLabel.setVisible(show);
	    }
	    public Integer getCancellationLatePeriodAmount() {
	    	Integer returnValue = null;
	    	Object selection = ((IStructuredSelection) cancellationLatePeriodAmountViewer.getSelection()).getFirstElement();
	    	returnValue = (selection != null && selection instanceof Integer) ? (Integer) selection : null;
	        return returnValue;
	    }
	    public void setCancellationLatePeriodAmount(final Integer newValue) {
	    	cancellationLatePeriodAmountViewer.setSelection(newValue == null ? null : new StructuredSelection(newValue), true);
	    }
	    public String getCancellationLatePeriod() {
	    	String returnValue = null;
	    	Object selection = ((IStructuredSelection) cancellationLatePeriodViewer.getSelection()).getFirstElement();
	    	returnValue = (selection != null && selection instanceof String) ? (String) selection : null;
	        return returnValue;
	    }
	    public void setCancellationLatePeriod(final String newValue) {
	    	cancellationLatePeriodViewer.setSelection(newValue == null ? null : new StructuredSelection(newValue), true);
	    }
	    /**
	     * Late over-utilisation accessors follow the same pattern as the late bookings row.
	     */
	    public String getOverUtilisationLateAction() {
	        String returnValue = null;
	    	Object selection = ((IStructuredSelection) overUtilisationLateActionsViewer.getSelection()).getFirstElement();
	    	returnValue = (selection != null && selection instanceof String) ? (String) selection : null;
	        return returnValue;
	    }
	    public void setOverUtilisationLateAction(final String newValue) {
	        overUtilisationLateActionsViewer.setSelection(newValue == null ? null : new StructuredSelection(newValue), true);
	    }
	    public void showOverUtilisationLatePeriod(boolean show) {
	    	overUtilisationLateUntilLabel.setVisible(show);
	        overUtilisationLatePeriodAmountViewer.getControl().setVisible(show);
	        overUtilisationLatePeriodViewer.getControl().setVisible(show);
	        overUtilisationLateBeforeHandLabel.setVisible(show);
	    }
	    public Integer getOverUtilisationLatePeriodAmount() {
	    	Integer returnValue = null;
	    	Object selection = ((IStructuredSelection) overUtilisationLatePeriodAmountViewer.getSelection()).getFirstElement();
	    	returnValue = (selection != null && selection instanceof Integer) ? (Integer) selection : null;
	        return returnValue;
	    }
	    public void setOverUtilisationLatePeriodAmount(final Integer newValue) {
	    	overUtilisationLatePeriodAmountViewer.setSelection(newValue == null ? null : new StructuredSelection(newValue), true);
	    }
	    public String getOverUtilisationLatePeriod() {
	    	String returnValue = null;
	    	Object selection = ((IStructuredSelection) overUtilisationLatePeriodViewer.getSelection()).getFirstElement();
	    	returnValue = (selection != null && selection instanceof String) ? (String) selection : null;
	        return returnValue;
	    }
	    public void setOverUtilisationLatePeriod(final String newValue) {
	    	overUtilisationLatePeriodViewer.setSelection(newValue == null ? null : new StructuredSelection(newValue), true);
	    }

	}

	/**
	 * The order of creation matters here. Both label providers must exist before the load methods
	 * run, because those methods repoint the providers at freshly built maps. A CoreException
	 * raised while loading the actions aborts construction of the page.
	 */
	public BookingRequestPolicyPage(String pageName, String title, String message, String errorMessage) throws CoreException {
		super(pageName);
		setTitle(title);
		setMessage(message);
		// Kept until the first refresh, which shows it once and then clears it.
		this.errorMessage = errorMessage;
		
		modifyListener = new ModifyListener();
		pageUIAdaptor = new UserInterfaceAdaptor();
		contentProvider = new TOListContentProvider();
	    viewerComparator = new ViewerComparator(new StringIgnoreCaseComparator());
		// Empty placeholders give the label providers a map to hold before the load methods
		// replace it.
		requestActionsMap = new HashMap<>(0);
		requestActionsLabelProvider = new RequestActionsLabelProvider();
		requestActionsLabelProvider.setLookupMap(requestActionsMap);
		requestPeriodAmounts = new ArrayList<>(0);
		requestPeriodsMap = new HashMap<>(0);
		requestPeriodsLabelProvider = new StringIdLabelProvider(requestPeriodsMap);
		loadRequestActionsMap();
		loadRequestPeriodAmounts();
		loadRequestPeriodsMap();
	}
	
	/**
	 * @return the bookingRequestPolicy
	 */
	public BookingRequestPolicyTO getBookingRequestPolicy() {
		// Returns the same object that was set, which save() updates in place.
		return bookingRequestPolicy;
	}

	/**
	 * @param bookingRequestPolicy the bookingRequestPolicy to set
	 */
	public void setBookingRequestPolicy(
			BookingRequestPolicyTO bookingRequestPolicy) {
		// Only stores the reference; nothing is shown until refresh() runs.
		this.bookingRequestPolicy = bookingRequestPolicy;
	}

	/**
	 * Builds a new id-to-action map from the list returned by the web service client. When two
	 * actions share an id, the later one wins. An empty list leaves all six action combos empty,
	 * so validate() always stops at the early action check.
	 */
	private void loadRequestActionsMap() throws CoreException {
		SpikeWSClient wsClient = Activator.getDefault().getClient();
		List<BookingRequestPolicyActionTO> requestActions = wsClient.getBookingRequestPolicyActions();
		requestActionsMap = new HashMap<>(4, 1);
		for (BookingRequestPolicyActionTO requestAction : requestActions) {
			requestActionsMap.put(requestAction.getId(), requestAction);
		}
		// This call is needed because the map is a new object. Without it the provider would still
		// look labels up in the empty placeholder and show no action names.
		requestActionsLabelProvider.setLookupMap(requestActionsMap);
	}

	private void loadRequestPeriodAmounts() {
		// Arrays.asList returns a fixed-size list. Every value from 1 to 24 passes validate's
		// check that the amount is at least 1.
		requestPeriodAmounts = Arrays.asList(1,2,3,4,5,6,7,8,9,10,11,12,13,14,15,16,17,18,19,20,21,22,23,24);
	}

	private void loadRequestPeriodsMap() {
		// Each unit maps to itself, so the key chosen in a combo is the same text that save writes
		// into the model.
		requestPeriodsMap = new HashMap<>(3, 1);
		requestPeriodsMap.put("hours","hours");
		requestPeriodsMap.put("days","days");
		requestPeriodsMap.put("weeks","weeks");
		requestPeriodsMap.put("months","months");
		// Repoints the label provider at the new map, just as loadRequestActionsMap does for the
		// actions.
		requestPeriodsLabelProvider.setMap(requestPeriodsMap);
	}

	/* (non-Javadoc)
	 * @see org.eclipse.jface.dialogs.IDialogPage#createControl(org.eclipse.swt.widgets.Composite)
	 */
	public void createControl(Composite parent) {
		// Activates the wizard's shell before the page's widgets are built.
		parent.getShell().setActive();
	    // Layout data for the scrolled composite. It fills and grabs space in both directions so
	    // the page uses all the room the wizard gives it.
	    GridData gridData = new GridData();
	    gridData.grabExcessHorizontalSpace = true;
	    gridData.horizontalAlignment = GridData.FILL;
	    gridData.grabExcessVerticalSpace = true;
	    gridData.verticalAlignment = GridData.FILL;
		
	    // Only vertical scrolling is requested. The expand flags together with the minimum sizes
	    // from updateScrollCompositeSize decide when the scrollbar appears.
	    composite = new ScrolledComposite(parent, SWT.V_SCROLL);
	    composite.setExpandHorizontal(true);
		composite.setExpandVertical(true);
		composite.setLayoutData(gridData);

		detail = new Composite(composite, SWT.NONE);
	    detail.setLayoutData(new GridData(GridData.FILL_BOTH));

		GridLayout layout = new GridLayout();
		// Six columns match the six widgets of each row: row label, action combo, until label,
		// amount combo, unit combo and before-hand label.
		layout.numColumns = 6;
		detail.setLayout(layout);

		Composite requestComposite;
		
		// detail has to be the content before any size is computed, because the ScrolledComposite
		// sizes and scrolls only its content control.
		composite.setContent(detail);

		// Early UI
		// Subsection Label
		earlyPolicySubsectionLabel = new Label(detail, SWT.NONE);
		// Headings and row labels are styled through UIPreferencesUtil, using the preference
		// constant that matches their role.
		UIPreferencesUtil.apply(earlyPolicySubsectionLabel, new GridData(), UIPreferencesUtil.DIALOG_SUBSECTION_PREFERENCE);
		earlyPolicySubsectionLabel.setText(Messages.getString("net.fenvinex.spikeclient.core.wizard.page.bookingRequestPolicyPage.label.earlyPolicyHeading"));
		
		// Early Bookings
		// Composite for Bookings
		requestComposite = detail;
		// Label
		earlyLabel = new Label(detail, SWT.NONE);
		UIPreferencesUtil.apply(earlyLabel, new GridData(), UIPreferencesUtil.DIALOG_LABEL_PREFERENCE);
		earlyLabel.setText(Messages.getString("net.fenvinex.spikeclient.core.wizard.page.bookingRequestPolicyPage.label.bookings"));
		// Actions
		earlyActionsViewer = new ComboViewer(requestComposite, SWT.READ_ONLY | SWT.BORDER);
	    // Each combo gets a new GridData that is passed to apply with the value preference. The
	    // viewer lists action ids, shows them through requestActionsLabelProvider and sorts them
	    // with viewerComparator.
	    gridData = new GridData();
	    UIPreferencesUtil.apply(earlyActionsViewer.getCombo(), gridData, UIPreferencesUtil.DIALOG_VALUE_PREFERENCE);
	    earlyActionsViewer.setContentProvider(contentProvider);
	    earlyActionsViewer.setLabelProvider(requestActionsLabelProvider);
	    earlyActionsViewer.setComparator(viewerComparator);
		// Label
		earlyUntilLabel = new Label(requestComposite, SWT.NONE);
		UIPreferencesUtil.apply(earlyUntilLabel, new GridData(), UIPreferencesUtil.DIALOG_LABEL_PREFERENCE);
		earlyUntilLabel.setText(Messages.getString("net.fenvinex.spikeclient.core.wizard.page.bookingRequestPolicyPage.label.until"));
		// gridData still refers to the object passed to apply for the action combo; the until
		// label received its own new GridData above.
		gridData.horizontalSpan = 1;
		gridData.grabExcessHorizontalSpace = false;
	    // Period Amounts
	    earlyPeriodAmountViewer = new ComboViewer(requestComposite, SWT.READ_ONLY | SWT.BORDER);
	    // The amount combo gets no label provider and no comparator, so its Integer items show in
	    // the list order of requestPeriodAmounts.
	    gridData = new GridData();
	    UIPreferencesUtil.apply(earlyPeriodAmountViewer.getCombo(), gridData, UIPreferencesUtil.DIALOG_VALUE_PREFERENCE);
	    earlyPeriodAmountViewer.setContentProvider(contentProvider);
	    // These two settings change the GridData that was just handed to apply for the amount
	    // combo.
	    gridData.horizontalSpan = 1;
	    gridData.grabExcessHorizontalSpace = false;
		// Periods
	    earlyPeriodViewer = new ComboViewer(requestComposite, SWT.READ_ONLY | SWT.BORDER);
	    // Unit combo: shows the keys of requestPeriodsMap through requestPeriodsLabelProvider,
	    // sorted by their label text.
	    gridData = new GridData();
	    UIPreferencesUtil.apply(earlyPeriodViewer.getCombo(), gridData, UIPreferencesUtil.DIALOG_VALUE_PREFERENCE);
	    earlyPeriodViewer.setContentProvider(contentProvider);
	    earlyPeriodViewer.setLabelProvider(requestPeriodsLabelProvider);
	    earlyPeriodViewer.setComparator(viewerComparator);
	    gridData.horizontalSpan = 1;
	    gridData.grabExcessHorizontalSpace = false;
		// Label
		earlyBeforeHandLabel = new Label(requestComposite, SWT.NONE);
		UIPreferencesUtil.apply(earlyBeforeHandLabel, new GridData(), UIPreferencesUtil.DIALOG_LABEL_PREFERENCE);
		earlyBeforeHandLabel.setText(Messages.getString("net.fenvinex.spikeclient.core.wizard.page.bookingRequestPolicyPage.label.beforeHand"));
		// gridData here is still the unit combo's object, since the before-hand label was given a
		// GridData of its own.
		gridData.horizontalSpan = 1;
		gridData.grabExcessHorizontalSpace = false;

		// Early Cancellations
		// Label
		cancellationEarlyLabel = new Label(detail, SWT.NONE);
		// The row label goes on detail, which is the same composite as requestComposite, so it
		// starts the next six-cell row.
		UIPreferencesUtil.apply(cancellationEarlyLabel, new GridData(), UIPreferencesUtil.DIALOG_LABEL_PREFERENCE);
		cancellationEarlyLabel.setText(Messages.getString("net.fenvinex.spikeclient.core.wizard.page.bookingRequestPolicyPage.label.cancellations"));
		// Actions
		cancellationEarlyActionsViewer = new ComboViewer(requestComposite, SWT.READ_ONLY | SWT.BORDER);
	    // The cancellation row repeats the bookings pattern exactly; only the fields that receive
	    // the widgets differ.
	    gridData = new GridData();
	    UIPreferencesUtil.apply(cancellationEarlyActionsViewer.getCombo(), gridData, UIPreferencesUtil.DIALOG_VALUE_PREFERENCE);
	    cancellationEarlyActionsViewer.setContentProvider(contentProvider);
	    cancellationEarlyActionsViewer.setLabelProvider(requestActionsLabelProvider);
	    cancellationEarlyActionsViewer.setComparator(viewerComparator);
		// Label
		cancellationEarlyUntilLabel = new Label(requestComposite, SWT.NONE);
		UIPreferencesUtil.apply(cancellationEarlyUntilLabel, new GridData(), UIPreferencesUtil.DIALOG_LABEL_PREFERENCE);
		cancellationEarlyUntilLabel.setText(Messages.getString("net.fenvinex.spikeclient.core.wizard.page.bookingRequestPolicyPage.label.until"));
		gridData.horizontalSpan = 1;
		gridData.grabExcessHorizontalSpace = false;
	    // Period Amounts
	    cancellationEarlyPeriodAmountViewer = new ComboViewer(requestComposite, SWT.READ_ONLY | SWT.BORDER);
	    gridData = new GridData();
	    UIPreferencesUtil.apply(cancellationEarlyPeriodAmountViewer.getCombo(), gridData, UIPreferencesUtil.DIALOG_VALUE_PREFERENCE);
	    cancellationEarlyPeriodAmountViewer.setContentProvider(contentProvider);
	    gridData.horizontalSpan = 1;
	    gridData.grabExcessHorizontalSpace = false;
		// Periods
	    cancellationEarlyPeriodViewer = new ComboViewer(requestComposite, SWT.READ_ONLY | SWT.BORDER);
	    gridData = new GridData();
	    UIPreferencesUtil.apply(cancellationEarlyPeriodViewer.getCombo(), gridData, UIPreferencesUtil.DIALOG_VALUE_PREFERENCE);
	    cancellationEarlyPeriodViewer.setContentProvider(contentProvider);
	    cancellationEarlyPeriodViewer.setLabelProvider(requestPeriodsLabelProvider);
	    cancellationEarlyPeriodViewer.setComparator(viewerComparator);
	    gridData.horizontalSpan = 1;
	    gridData.grabExcessHorizontalSpace = false;
		// Label
		cancellationEarlyBeforeHandLabel = new Label(requestComposite, SWT.NONE);
		UIPreferencesUtil.apply(cancellationEarlyBeforeHandLabel, new GridData(), UIPreferencesUtil.DIALOG_LABEL_PREFERENCE);
		cancellationEarlyBeforeHandLabel.setText(Messages.getString("net.fenvinex.spikeclient.core.wizard.page.bookingRequestPolicyPage.label.beforeHand"));
		gridData.horizontalSpan = 1;
		gridData.grabExcessHorizontalSpace = false;

		// Early Over-Utilisation
		// Label
		overUtilisationEarlyLabel = new Label(detail, SWT.NONE);
		UIPreferencesUtil.apply(overUtilisationEarlyLabel, new GridData(), UIPreferencesUtil.DIALOG_LABEL_PREFERENCE);
		overUtilisationEarlyLabel.setText(Messages.getString("net.fenvinex.spikeclient.core.wizard.page.bookingRequestPolicyPage.label.overUtilisation"));
		// Actions
		overUtilisationEarlyActionsViewer = new ComboViewer(requestComposite, SWT.READ_ONLY | SWT.BORDER);
	    // The over-utilisation row has the same widget and provider setup as the two rows above
	    // it.
	    gridData = new GridData();
	    UIPreferencesUtil.apply(overUtilisationEarlyActionsViewer.getCombo(), gridData, UIPreferencesUtil.DIALOG_VALUE_PREFERENCE);
	    overUtilisationEarlyActionsViewer.setContentProvider(contentProvider);
	    overUtilisationEarlyActionsViewer.setLabelProvider(requestActionsLabelProvider);
	    overUtilisationEarlyActionsViewer.setComparator(viewerComparator);
		// Label
		overUtilisationEarlyUntilLabel = new Label(requestComposite, SWT.NONE);
		UIPreferencesUtil.apply(overUtilisationEarlyUntilLabel, new GridData(), UIPreferencesUtil.DIALOG_LABEL_PREFERENCE);
		overUtilisationEarlyUntilLabel.setText(Messages.getString("net.fenvinex.spikeclient.core.wizard.page.bookingRequestPolicyPage.label.until"));
		gridData.horizontalSpan = 1;
		gridData.grabExcessHorizontalSpace = false;
	    // Period Amounts
	    overUtilisationEarlyPeriodAmountViewer = new ComboViewer(requestComposite, SWT.READ_ONLY | SWT.BORDER);
	    gridData = new GridData();
	    UIPreferencesUtil.apply(overUtilisationEarlyPeriodAmountViewer.getCombo(), gridData, UIPreferencesUtil.DIALOG_VALUE_PREFERENCE);
	    overUtilisationEarlyPeriodAmountViewer.setContentProvider(contentProvider);
	    gridData.horizontalSpan = 1;
	    gridData.grabExcessHorizontalSpace = false;
		// Periods
	    overUtilisationEarlyPeriodViewer = new ComboViewer(requestComposite, SWT.READ_ONLY | SWT.BORDER);
	    gridData = new GridData();
	    UIPreferencesUtil.apply(overUtilisationEarlyPeriodViewer.getCombo(), gridData, UIPreferencesUtil.DIALOG_VALUE_PREFERENCE);
	    overUtilisationEarlyPeriodViewer.setContentProvider(contentProvider);
	    overUtilisationEarlyPeriodViewer.setLabelProvider(requestPeriodsLabelProvider);
	    overUtilisationEarlyPeriodViewer.setComparator(viewerComparator);
	    gridData.horizontalSpan = 1;
	    gridData.grabExcessHorizontalSpace = false;
		// Label
		overUtilisationEarlyBeforeHandLabel = new Label(requestComposite, SWT.NONE);
		UIPreferencesUtil.apply(overUtilisationEarlyBeforeHandLabel, new GridData(), UIPreferencesUtil.DIALOG_LABEL_PREFERENCE);
		overUtilisationEarlyBeforeHandLabel.setText(Messages.getString("net.fenvinex.spikeclient.core.wizard.page.bookingRequestPolicyPage.label.beforeHand"));
		gridData.horizontalSpan = 1;
		gridData.grabExcessHorizontalSpace = false;

		// Late UI
		// Subsection Label
		latePolicySubsectionLabel = new Label(detail, SWT.NONE);
		// The late heading uses the same subsection preference as the early heading.
		UIPreferencesUtil.apply(latePolicySubsectionLabel, new GridData(), UIPreferencesUtil.DIALOG_SUBSECTION_PREFERENCE);
		latePolicySubsectionLabel.setText(Messages.getString("net.fenvinex.spikeclient.core.wizard.page.bookingRequestPolicyPage.label.latePolicyHeading"));
		
		// Late Bookings
		// Label
		lateLabel = new Label(detail, SWT.NONE);
		UIPreferencesUtil.apply(lateLabel, new GridData(), UIPreferencesUtil.DIALOG_LABEL_PREFERENCE);
		lateLabel.setText(Messages.getString("net.fenvinex.spikeclient.core.wizard.page.bookingRequestPolicyPage.label.bookings"));
		// Actions
		lateActionsViewer = new ComboViewer(requestComposite, SWT.READ_ONLY | SWT.BORDER);
	    // Late rows are built exactly like the early ones, including the period widgets. refresh
	    // hides those period widgets, and save and validate read only the late actions.
	    gridData = new GridData();
	    UIPreferencesUtil.apply(lateActionsViewer.getCombo(), gridData, UIPreferencesUtil.DIALOG_VALUE_PREFERENCE);
	    lateActionsViewer.setContentProvider(contentProvider);
	    lateActionsViewer.setLabelProvider(requestActionsLabelProvider);
	    lateActionsViewer.setComparator(viewerComparator);
		// Label
		lateUntilLabel = new Label(requestComposite, SWT.NONE);
		UIPreferencesUtil.apply(lateUntilLabel, new GridData(), UIPreferencesUtil.DIALOG_LABEL_PREFERENCE);
		lateUntilLabel.setText(Messages.getString("net.fenvinex.spikeclient.core.wizard.page.bookingRequestPolicyPage.label.until"));
		gridData.horizontalSpan = 1;
		gridData.grabExcessHorizontalSpace = false;
	    // Period Amounts
	    latePeriodAmountViewer = new ComboViewer(requestComposite, SWT.READ_ONLY | SWT.BORDER);
	    gridData = new GridData();
	    UIPreferencesUtil.apply(latePeriodAmountViewer.getCombo(), gridData, UIPreferencesUtil.DIALOG_VALUE_PREFERENCE);
	    latePeriodAmountViewer.setContentProvider(contentProvider);
	    gridData.horizontalSpan = 1;
	    gridData.grabExcessHorizontalSpace = false;
		// Periods
	    latePeriodViewer = new ComboViewer(requestComposite, SWT.READ_ONLY | SWT.BORDER);
	    gridData = new GridData();
	    UIPreferencesUtil.apply(latePeriodViewer.getCombo(), gridData, UIPreferencesUtil.DIALOG_VALUE_PREFERENCE);
	    latePeriodViewer.setContentProvider(contentProvider);
	    latePeriodViewer.setLabelProvider(requestPeriodsLabelProvider);
	    latePeriodViewer.setComparator(viewerComparator);
	    gridData.horizontalSpan = 1;
	    gridData.grabExcessHorizontalSpace = false;
		// Label
		lateBeforeHandLabel = new Label(requestComposite, SWT.NONE);
		UIPreferencesUtil.apply(lateBeforeHandLabel, new GridData(), UIPreferencesUtil.DIALOG_LABEL_PREFERENCE);
		lateBeforeHandLabel.setText(Messages.getString("net.fenvinex.spikeclient.core.wizard.page.bookingRequestPolicyPage.label.beforeHand"));
		gridData.horizontalSpan = 1;
		gridData.grabExcessHorizontalSpace = false;

		// Late Cancellations
		// Label
		cancellationLateLabel = new Label(detail, SWT.NONE);
		UIPreferencesUtil.apply(cancellationLateLabel, new GridData(), UIPreferencesUtil.DIALOG_LABEL_PREFERENCE);
		cancellationLateLabel.setText(Messages.getString("net.fenvinex.spikeclient.core.wizard.page.bookingRequestPolicyPage.label.cancellations"));
		// Actions
		cancellationLateActionsViewer = new ComboViewer(requestComposite, SWT.READ_ONLY | SWT.BORDER);
	    gridData = new GridData();
	    UIPreferencesUtil.apply(cancellationLateActionsViewer.getCombo(), gridData, UIPreferencesUtil.DIALOG_VALUE_PREFERENCE);
	    cancellationLateActionsViewer.setContentProvider(contentProvider);
	    cancellationLateActionsViewer.setLabelProvider(requestActionsLabelProvider);
	    cancellationLateActionsViewer.setComparator(viewerComparator);
		// Label
		cancellationLateUntilLabel = new Label(requestComposite, SWT.NONE);
		UIPreferencesUtil.apply(cancellationLateUntilLabel, new GridData(), UIPreferencesUtil.DIALOG_LABEL_PREFERENCE);
		cancellationLateUntilLabel.setText(Messages.getString("net.fenvinex.spikeclient.core.wizard.page.bookingRequestPolicyPage.label.until"));
		gridData.horizontalSpan = 1;
		gridData.grabExcessHorizontalSpace = false;
	    // Period Amounts
	    cancellationLatePeriodAmountViewer = new ComboViewer(requestComposite, SWT.READ_ONLY | SWT.BORDER);
	    gridData = new GridData();
	    UIPreferencesUtil.apply(cancellationLatePeriodAmountViewer.getCombo(), gridData, UIPreferencesUtil.DIALOG_VALUE_PREFERENCE);
	    cancellationLatePeriodAmountViewer.setContentProvider(contentProvider);
	    gridData.horizontalSpan = 1;
	    gridData.grabExcessHorizontalSpace = false;
		// Periods
	    cancellationLatePeriodViewer = new ComboViewer(requestComposite, SWT.READ_ONLY | SWT.BORDER);
	    gridData = new GridData();
	    UIPreferencesUtil.apply(cancellationLatePeriodViewer.getCombo(), gridData, UIPreferencesUtil.DIALOG_VALUE_PREFERENCE);
	    cancellationLatePeriodViewer.setContentProvider(contentProvider);
	    cancellationLatePeriodViewer.setLabelProvider(requestPeriodsLabelProvider);
	    cancellationLatePeriodViewer.setComparator(viewerComparator);
	    gridData.horizontalSpan = 1;
	    gridData.grabExcessHorizontalSpace = false;
		// Label
		cancellationLateBeforeHandLabel = new Label(requestComposite, SWT.NONE);
		UIPreferencesUtil.apply(cancellationLateBeforeHandLabel, new GridData(), UIPreferencesUtil.DIALOG_LABEL_PREFERENCE);
		cancellationLateBeforeHandLabel.setText(Messages.getString("net.fenvinex.spikeclient.core.wizard.page.bookingRequestPolicyPage.label.beforeHand"));
		gridData.horizontalSpan = 1;
		gridData.grabExcessHorizontalSpace = false;

		// Late Over-Utilisation
		// Label
		overUtilisationLateLabel = new Label(detail, SWT.NONE);
		UIPreferencesUtil.apply(overUtilisationLateLabel, new GridData(), UIPreferencesUtil.DIALOG_LABEL_PREFERENCE);
		overUtilisationLateLabel.setText(Messages.getString("net.fenvinex.spikeclient.core.wizard.page.bookingRequestPolicyPage.label.overUtilisation"));
		// Actions
		overUtilisationLateActionsViewer = new ComboViewer(requestComposite, SWT.READ_ONLY | SWT.BORDER);
	    gridData = new GridData();
	    UIPreferencesUtil.apply(overUtilisationLateActionsViewer.getCombo(), gridData, UIPreferencesUtil.DIALOG_VALUE_PREFERENCE);
	    overUtilisationLateActionsViewer.setContentProvider(contentProvider);
	    overUtilisationLateActionsViewer.setLabelProvider(requestActionsLabelProvider);
	    overUtilisationLateActionsViewer.setComparator(viewerComparator);
		// Label
		overUtilisationLateUntilLabel = new Label(requestComposite, SWT.NONE);
		UIPreferencesUtil.apply(overUtilisationLateUntilLabel, new GridData(), UIPreferencesUtil.DIALOG_LABEL_PREFERENCE);
		overUtilisationLateUntilLabel.setText(Messages.getString("net.fenvinex.spikeclient.core.wizard.page.bookingRequestPolicyPage.label.until"));
		gridData.horizontalSpan = 1;
		gridData.grabExcessHorizontalSpace = false;
	    // Period Amounts
	    overUtilisationLatePeriodAmountViewer = new ComboViewer(requestComposite, SWT.READ_ONLY | SWT.BORDER);
	    gridData = new GridData();
	    UIPreferencesUtil.apply(overUtilisationLatePeriodAmountViewer.getCombo(), gridData, UIPreferencesUtil.DIALOG_VALUE_PREFERENCE);
	    overUtilisationLatePeriodAmountViewer.setContentProvider(contentProvider);
	    gridData.horizontalSpan = 1;
	    gridData.grabExcessHorizontalSpace = false;
		// Periods
	    overUtilisationLatePeriodViewer = new ComboViewer(requestComposite, SWT.READ_ONLY | SWT.BORDER);
	    gridData = new GridData();
	    UIPreferencesUtil.apply(overUtilisationLatePeriodViewer.getCombo(), gridData, UIPreferencesUtil.DIALOG_VALUE_PREFERENCE);
	    overUtilisationLatePeriodViewer.setContentProvider(contentProvider);
	    overUtilisationLatePeriodViewer.setLabelProvider(requestPeriodsLabelProvider);
	    overUtilisationLatePeriodViewer.setComparator(viewerComparator);
	    gridData.horizontalSpan = 1;
	    gridData.grabExcessHorizontalSpace = false;
		// Label
		overUtilisationLateBeforeHandLabel = new Label(requestComposite, SWT.NONE);
		UIPreferencesUtil.apply(overUtilisationLateBeforeHandLabel, new GridData(), UIPreferencesUtil.DIALOG_LABEL_PREFERENCE);
		overUtilisationLateBeforeHandLabel.setText(Messages.getString("net.fenvinex.spikeclient.core.wizard.page.bookingRequestPolicyPage.label.beforeHand"));
		gridData.horizontalSpan = 1;
		gridData.grabExcessHorizontalSpace = false;

		// Listeners are attached only once every viewer exists, so building the page triggers no
		// validation. Setting selections later in refresh does trigger it.
		earlyActionsViewer.addSelectionChangedListener(modifyListener);
	    earlyPeriodAmountViewer.addSelectionChangedListener(modifyListener);
	    earlyPeriodViewer.addSelectionChangedListener(modifyListener);
	    cancellationEarlyActionsViewer.addSelectionChangedListener(modifyListener);
	    cancellationEarlyPeriodAmountViewer.addSelectionChangedListener(modifyListener);
	    cancellationEarlyPeriodViewer.addSelectionChangedListener(modifyListener);
	    overUtilisationEarlyActionsViewer.addSelectionChangedListener(modifyListener);
	    overUtilisationEarlyPeriodAmountViewer.addSelectionChangedListener(modifyListener);
	    overUtilisationEarlyPeriodViewer.addSelectionChangedListener(modifyListener);
	    lateActionsViewer.addSelectionChangedListener(modifyListener);
	    latePeriodAmountViewer.addSelectionChangedListener(modifyListener);
	    latePeriodViewer.addSelectionChangedListener(modifyListener);
	    cancellationLateActionsViewer.addSelectionChangedListener(modifyListener);
	    cancellationLatePeriodAmountViewer.addSelectionChangedListener(modifyListener);
	    cancellationLatePeriodViewer.addSelectionChangedListener(modifyListener);
	    overUtilisationLateActionsViewer.addSelectionChangedListener(modifyListener);
	    overUtilisationLatePeriodAmountViewer.addSelectionChangedListener(modifyListener);
	    overUtilisationLatePeriodViewer.addSelectionChangedListener(modifyListener);


		// Registers the scrolled composite as the control the wizard shows for this page.
		setControl(composite);

	}

	/**
	 * Fills the viewers and then copies the model into them. createControl must have run first,
	 * because every viewer is dereferenced here. Each setInput receives the live key set of its
	 * map, not a copy.
	 */
	public void refresh() {
		System.out.println(BookingRequestPolicyPage.class.getName() + " - refresh");
        if (requestActionsMap != null) {
        	earlyActionsViewer.setInput(requestActionsMap.keySet());
        	cancellationEarlyActionsViewer.setInput(requestActionsMap.keySet());
        	overUtilisationEarlyActionsViewer.setInput(requestActionsMap.keySet());
        	lateActionsViewer.setInput(requestActionsMap.keySet());
        	cancellationLateActionsViewer.setInput(requestActionsMap.keySet());
        	overUtilisationLateActionsViewer.setInput(requestActionsMap.keySet());
        }
        if (requestPeriodAmounts != null) {
        	earlyPeriodAmountViewer.setInput(requestPeriodAmounts);
        	cancellationEarlyPeriodAmountViewer.setInput(requestPeriodAmounts);
        	overUtilisationEarlyPeriodAmountViewer.setInput(requestPeriodAmounts);
        	latePeriodAmountViewer.setInput(requestPeriodAmounts);
        	cancellationLatePeriodAmountViewer.setInput(requestPeriodAmounts);
        	overUtilisationLatePeriodAmountViewer.setInput(requestPeriodAmounts);
        }
        if (requestPeriodsMap != null) {
	        earlyPeriodViewer.setInput(requestPeriodsMap.keySet());
	        cancellationEarlyPeriodViewer.setInput(requestPeriodsMap.keySet());
	        overUtilisationEarlyPeriodViewer.setInput(requestPeriodsMap.keySet());
	        latePeriodViewer.setInput(requestPeriodsMap.keySet());
	        cancellationLatePeriodViewer.setInput(requestPeriodsMap.keySet());
	        overUtilisationLatePeriodViewer.setInput(requestPeriodsMap.keySet());
        }
        // Model values are pushed only after the inputs are set, so each value can be matched to
        // an item already present in its combo. Each setter fires modifyListener, so validate()
        // runs several times during this block.
        if (bookingRequestPolicy != null) {
            pageUIAdaptor.setEarlyAction(bookingRequestPolicy.getEarlyAction());
            pageUIAdaptor.setEarlyPeriodAmount(bookingRequestPolicy.getEarlyPeriodAmount());
            pageUIAdaptor.setEarlyPeriod(bookingRequestPolicy.getEarlyPeriod());
            pageUIAdaptor.setCancellationEarlyAction(bookingRequestPolicy.getCancellationEarlyAction());
            pageUIAdaptor.setCancellationEarlyPeriodAmount(bookingRequestPolicy.getCancellationEarlyPeriodAmount());
            pageUIAdaptor.setCancellationEarlyPeriod(bookingRequestPolicy.getCancellationEarlyPeriod());
            pageUIAdaptor.setOverUtilisationEarlyAction(bookingRequestPolicy.getOverUtilisationEarlyAction());
            pageUIAdaptor.setOverUtilisationEarlyPeriodAmount(bookingRequestPolicy.getOverUtilisationEarlyPeriodAmount());
            pageUIAdaptor.setOverUtilisationEarlyPeriod(bookingRequestPolicy.getOverUtilisationEarlyPeriod());
            // For the late rows only the action is copied. Their amount and unit combos stay
            // unselected and are hidden by the three show calls that follow.
            pageUIAdaptor.setLateAction(bookingRequestPolicy.getLateAction());
            pageUIAdaptor.setCancellationLateAction(bookingRequestPolicy.getCancellationLateAction());
            pageUIAdaptor.setOverUtilisationLateAction(bookingRequestPolicy.getOverUtilisationLateAction());
            pageUIAdaptor.showLatePeriod(false);
            pageUIAdaptor.showCancellationLatePeriod(false);
            pageUIAdaptor.showOverUtilisationLatePeriod(false);
        }
        // Set after the selections above, so the messages from the validations they trigger do not
        // replace it. It is cleared so that later refreshes do not show it again.
        if (errorMessage != null) {
        	setErrorMessage(errorMessage);
        	errorMessage = null;
        }
        // Recomputed last, because inputs, selections and visibility may all have changed the
        // content size.
        updateScrollCompositeSize();
	}

	/**
	 * Lays out detail, takes its preferred size and makes that the scrolled composite's minimum. A
	 * window smaller than the content then gets a vertical scrollbar instead of squeezed controls.
	 */
	protected void updateScrollCompositeSize() {
		detail.layout(true);
		Point point = detail.computeSize(SWT.DEFAULT, SWT.DEFAULT);
		composite.setMinWidth( point.x );
		composite.setMinHeight( point.y );
		composite.layout(true);
	}

	/**
	 * Copies the selections back into the model object in place, and a combo with nothing selected
	 * writes null. The late amounts and units are not written, so those fields keep whatever the
	 * model already held. With no model set, nothing happens.
	 */
	public void save() {
		//Save the changes to the model
		System.out.println(BookingRequestPolicyPage.class.getName() + " - save");
		if (bookingRequestPolicy != null) {
		    bookingRequestPolicy.setEarlyAction(pageUIAdaptor.getEarlyAction());
		    bookingRequestPolicy.setEarlyPeriodAmount(pageUIAdaptor.getEarlyPeriodAmount());
		    bookingRequestPolicy.setEarlyPeriod(pageUIAdaptor.getEarlyPeriod());
		    bookingRequestPolicy.setCancellationEarlyAction(pageUIAdaptor.getCancellationEarlyAction());
		    bookingRequestPolicy.setCancellationEarlyPeriodAmount(pageUIAdaptor.getCancellationEarlyPeriodAmount());
		    bookingRequestPolicy.setCancellationEarlyPeriod(pageUIAdaptor.getCancellationEarlyPeriod());
		    bookingRequestPolicy.setOverUtilisationEarlyAction(pageUIAdaptor.getOverUtilisationEarlyAction());
		    bookingRequestPolicy.setOverUtilisationEarlyPeriodAmount(pageUIAdaptor.getOverUtilisationEarlyPeriodAmount());
		    bookingRequestPolicy.setOverUtilisationEarlyPeriod(pageUIAdaptor.getOverUtilisationEarlyPeriod());
		    bookingRequestPolicy.setLateAction(pageUIAdaptor.getLateAction());
		    bookingRequestPolicy.setCancellationLateAction(pageUIAdaptor.getCancellationLateAction());
		    bookingRequestPolicy.setOverUtilisationLateAction(pageUIAdaptor.getOverUtilisationLateAction());
		}

	}

	/* (non-Javadoc)
	 * @see org.eclipse.jface.dialogs.DialogPage#dispose()
	 */
	@Override
	public void dispose() {
		// Detaches the one shared listener from all eighteen viewers, then hands over to the
		// inherited dispose.
		if (modifyListener != null) {
		    earlyActionsViewer.removeSelectionChangedListener(modifyListener);
		    earlyPeriodAmountViewer.removeSelectionChangedListener(modifyListener);
		    earlyPeriodViewer.removeSelectionChangedListener(modifyListener);
		    cancellationEarlyActionsViewer.removeSelectionChangedListener(modifyListener);
		    cancellationEarlyPeriodAmountViewer.removeSelectionChangedListener(modifyListener);
		    cancellationEarlyPeriodViewer.removeSelectionChangedListener(modifyListener);
		    overUtilisationEarlyActionsViewer.removeSelectionChangedListener(modifyListener);
		    overUtilisationEarlyPeriodAmountViewer.removeSelectionChangedListener(modifyListener);
		    overUtilisationEarlyPeriodViewer.removeSelectionChangedListener(modifyListener);
		    lateActionsViewer.removeSelectionChangedListener(modifyListener);
		    latePeriodAmountViewer.removeSelectionChangedListener(modifyListener);
		    latePeriodViewer.removeSelectionChangedListener(modifyListener);
		    cancellationLateActionsViewer.removeSelectionChangedListener(modifyListener);
		    cancellationLatePeriodAmountViewer.removeSelectionChangedListener(modifyListener);
		    cancellationLatePeriodViewer.removeSelectionChangedListener(modifyListener);
		    overUtilisationLateActionsViewer.removeSelectionChangedListener(modifyListener);
		    overUtilisationLatePeriodAmountViewer.removeSelectionChangedListener(modifyListener);
		    overUtilisationLatePeriodViewer.removeSelectionChangedListener(modifyListener);
		}
		super.dispose();
	}

	/**
	 * Label provider for the action viewers. Elements are action ids, and each is shown as the
	 * label of the matching action TO in requestActionsMap.
	 */
	class RequestActionsLabelProvider extends AbstractLookupMapLabelProvider<String, BookingRequestPolicyActionTO> {
		@Override
		protected String getLookupKey(Object element) {
			// Treats a String element as the lookup key; any other element gives a null key.
			return (element instanceof String) ? (String)element : null;
		}
		@Override
		protected String getValueText(BookingRequestPolicyActionTO value) {
			// The displayed text is the action TO's own label, not its id.
			return value.getLabel();
		}
	}
	
	/**
	 * Checks the rows in a fixed order and stops at the first gap, setting the matching error
	 * message and returning false. Early rows need an action, a unit and an amount of at least 1,
	 * while late rows need only an action. Example: with the early action set, unit days and no
	 * amount, the first check passes and the second fails with the earlyPeriod message.
	 */
	private boolean validate() {
		if (pageUIAdaptor.getEarlyAction() == null) {
			setErrorMessage(Messages.getString("net.fenvinex.spikeclient.core.wizard.page.bookingRequestPolicyPage.check.earlyAction"));
			return false;
		} else {
			String earlyPeriod = pageUIAdaptor.getEarlyPeriod();
			Integer earlyPeriodAmount = pageUIAdaptor.getEarlyPeriodAmount();
			// A missing unit, a missing amount and an amount below 1 all produce the same message.
			if (earlyPeriod == null || earlyPeriodAmount == null || earlyPeriodAmount < 1) {
				setErrorMessage(Messages.getString("net.fenvinex.spikeclient.core.wizard.page.bookingRequestPolicyPage.check.earlyPeriod"));
				return false;
			} else if (pageUIAdaptor.getCancellationEarlyAction() == null) {
				setErrorMessage(Messages.getString("net.fenvinex.spikeclient.core.wizard.page.bookingRequestPolicyPage.check.cancellationEarlyAction"));
				return false;
			} else {
				String cancellationEarlyPeriod = pageUIAdaptor.getCancellationEarlyPeriod();
				Integer cancellationEarlyPeriodAmount = pageUIAdaptor.getCancellationEarlyPeriodAmount();
				// Same combined unit and amount check for the early cancellation row, reached only
				// once the early bookings row is complete.
				if (cancellationEarlyPeriod == null || cancellationEarlyPeriodAmount == null || cancellationEarlyPeriodAmount < 1) {
					setErrorMessage(Messages.getString("net.fenvinex.spikeclient.core.wizard.page.bookingRequestPolicyPage.check.cancellationEarlyPeriod"));
					return false;
				} else if (pageUIAdaptor.getOverUtilisationEarlyAction() == null) {
					setErrorMessage(Messages.getString("net.fenvinex.spikeclient.core.wizard.page.bookingRequestPolicyPage.check.overUtilisationEarlyAction"));
					return false;
				} else {
					String overUtilisationEarlyPeriod = pageUIAdaptor.getOverUtilisationEarlyPeriod();
					Integer overUtilisationEarlyPeriodAmount = pageUIAdaptor.getOverUtilisationEarlyPeriodAmount();
					// Same combined check for the early over-utilisation row.
					if (overUtilisationEarlyPeriod == null || overUtilisationEarlyPeriodAmount == null || overUtilisationEarlyPeriodAmount < 1) {
						setErrorMessage(Messages.getString("net.fenvinex.spikeclient.core.wizard.page.bookingRequestPolicyPage.check.overUtilisationEarlyPeriod"));
						return false;
					} else if (pageUIAdaptor.getLateAction() == null) {
						setErrorMessage(Messages.getString("net.fenvinex.spikeclient.core.wizard.page.bookingRequestPolicyPage.check.lateAction"));
						return false;
					} else if (pageUIAdaptor.getCancellationLateAction() == null) {
						setErrorMessage(Messages.getString("net.fenvinex.spikeclient.core.wizard.page.bookingRequestPolicyPage.check.cancellationLateAction"));
						return false;
					} else if (pageUIAdaptor.getOverUtilisationLateAction() == null) {
						setErrorMessage(Messages.getString("net.fenvinex.spikeclient.core.wizard.page.bookingRequestPolicyPage.check.overUtilisationLateAction"));
						return false;
					}
				}
			}
		}
		// Reached only when every check passes; clears any earlier message so the wizard shows
		// none.
		setErrorMessage(null);
		return true;
	}

}
