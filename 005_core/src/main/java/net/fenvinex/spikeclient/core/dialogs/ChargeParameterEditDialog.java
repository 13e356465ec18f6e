package net.fenvinex.spikeclient.core.dialogs;

import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Map;
import java.util.Optional;

import javax.xml.datatype.XMLGregorianCalendar;

import net.fenvinex.common.ui.UIPreferencesUtil;
import net.fenvinex.spike.spikeclient.jaxws.ChargeParameterTO;
import net.fenvinex.spike.spikeclient.jaxws.ChargeTypeTO;
import net.fenvinex.spike.spikeclient.jaxws.SimpleChargeTO;
import net.fenvinex.spikeclient.CommonUtil;
import net.fenvinex.spikeclient.core.Messages;
import net.fenvinex.spikeclient.webservices.Activator;
import net.fenvinex.spikeclient.webservices.SpikeWSClient;
import net.fenvinex.spikeclient.webservices.providers.ChargeTypeTOLabelProvider;
import net.fenvinex.spikeclient.webservices.providers.SimpleChargeTOLabelProvider;
import net.fenvinex.spikeclient.webservices.providers.TOListContentProvider;
import net.fenvinex.spikeclient.webservices.toimpl.SimpleChargeTOImpl;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.Status;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.TitleAreaDialog;
import org.eclipse.jface.viewers.ComboViewer;
import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.DateTime;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;

/**
 * Values move between the widgets and the transfer object through ChargeParameterUIAdaptor, in
 * display and okPressed, and validateForm reads the widgets the same way.
 */
public class ChargeParameterEditDialog extends TitleAreaDialog {

    /**
     * Shared validation listener, created in createDialogArea; it stays null until then, and close
     * checks for that before detaching it.
     */
    private Listener listener;
    /**
     * Created in createButtonsForButtonBar, which JFace runs after createDialogArea, so it is
     * still null while the dialog area is being filled.
     */
    private Button okButton;
    private String title;
    private String message;
    private String errorMessage;
    private ComboViewer typeField;
    private Label amountLabel;
    private Text amountField;
    /**
     * Shows whether the amount is an hourly or a fixed rate, or nothing for quoted types.
     */
    private Label rateTypeDescription;
    private DateTime effectiveFromDateField;
    private ComboViewer earlyChargeField;
    private ComboViewer lateChargeField;
    private Label sessionDetailHeadingLabel;
    private Label sessionStartTimeLabel;
    private DateTime sessionStartTime;
    private Label sessionFinishTimeLabel;
    private DateTime sessionFinishTime;
    private Label sessionChargedHoursLabel;
    private Text sessionChargedHoursField;

    /**
     * The object being edited; set by setChargeParameter and changed in place by okPressed.
     */
    private ChargeParameterTO chargeParameter = null;
    /**
     * Simple charges keyed by id, used to resolve the early and late charge ids and to fill both
     * penalty combos.
     */
    private Map<Long,SimpleChargeTOImpl> chargesMap;
    /**
     * Loaded only when the parameter's charge id is a key of chargesMap.
     */
    private List<ChargeTypeTO> chargeTypes;
    private ChargeParameterUIAdaptor userInterfaceAdaptor;
    /**
     * One content provider instance shared by the type, early charge and late charge combos.
     */
    private IStructuredContentProvider contentProvider;

    /**
     * Title, message and error message are only stored here; create applies them once the shell
     * and title area exist.
     */
    public ChargeParameterEditDialog(Shell parentshell, String title, String message, String errorMessage) {
        super(parentshell);
        this.title = title;
        this.message = message;
        this.errorMessage = errorMessage;
        this.contentProvider = new TOListContentProvider();
        this.userInterfaceAdaptor = new ChargeParameterUIAdaptor();
    }

    public ChargeParameterTO getChargeParameter() {
        return chargeParameter;
    }

    @Override
    public void create() {
        // super.create builds the shell and runs createDialogArea and the button bar, so the title
        // area must exist before setTitle and setMessage are called.
        super.create();
        setTitle(title);
        setMessage(message);

        // An error message is shown only when it is non-empty. It is set after the message so that
        // it takes the message's place in the title area.
        if (errorMessage != null && errorMessage.length() > 0) {
            setErrorMessage(errorMessage);
        }
    }

    @Override
    protected Control createDialogArea(Composite parent) {

        // Activates the dialog's shell before its contents are built.
        parent.getShell().setActive();

        Composite composite = new Composite(parent, SWT.NONE);
        composite.setLayoutData(new GridData(GridData.FILL_BOTH));
        GridLayout layout = new GridLayout();
        // GridLayout fills cells in creation order, so adding or removing a widget below shifts
        // every later widget into a different cell.
        layout.numColumns = 4;
        composite.setLayout(layout);

        Label label = new Label(composite, SWT.NONE);
        UIPreferencesUtil.apply(label, new GridData(), UIPreferencesUtil.DIALOG_SUBSECTION_PREFERENCE);
        label.setText(Messages.getString("net.fenvinex.spikeclient.core.chargeParameter.label.chargeParameterHeading"));

        label = new Label(composite, SWT.NONE);
        UIPreferencesUtil.apply(label, new GridData(), UIPreferencesUtil.DIALOG_LABEL_PREFERENCE);
        label.setText(Messages.getString("net.fenvinex.spikeclient.core.chargeParameter.label.effectiveFromDate"));
        // Drop-down date picker; getEffectiveFromDate builds a zoned date from its fields.
        effectiveFromDateField = new DateTime(composite, SWT.DATE|SWT.DROP_DOWN|SWT.MEDIUM|SWT.BORDER);
        GridData gridData = new GridData();
        UIPreferencesUtil.apply(effectiveFromDateField, gridData, UIPreferencesUtil.DIALOG_VALUE_PREFERENCE);
        gridData.horizontalAlignment = SWT.BEGINNING;

        label = new Label(composite, SWT.NONE);
        UIPreferencesUtil.apply(label, new GridData(), UIPreferencesUtil.DIALOG_LABEL_PREFERENCE);
        label.setText(Messages.getString("net.fenvinex.spikeclient.core.chargeParameter.label.type"));
        typeField = new ComboViewer(composite,SWT.READ_ONLY|SWT.BORDER);
        UIPreferencesUtil.apply(typeField.getCombo(), new GridData(), UIPreferencesUtil.DIALOG_VALUE_PREFERENCE);
        // A type change refreshes which rows are shown; the Modify listener added further down
        // separately re-runs validation.
        typeField.getCombo().addSelectionListener(new ChargeTypeSelectionListener());
        typeField.setContentProvider(this.contentProvider);
        typeField.setLabelProvider(new ChargeTypeTOLabelProvider());
        // The input is the list loaded by setChargeParameter.
        typeField.setInput(this.chargeTypes);

        amountLabel = new Label(composite, SWT.NONE);
        UIPreferencesUtil.apply(amountLabel, new GridData(), UIPreferencesUtil.DIALOG_LABEL_PREFERENCE);
        amountLabel.setText(Messages.getString("net.fenvinex.spikeclient.core.chargeParameter.label.amount"));

        amountField = new Text(composite, SWT.BORDER);
        gridData = new GridData();
        UIPreferencesUtil.apply(amountField, gridData, UIPreferencesUtil.DIALOG_VALUE_PREFERENCE);
        gridData.horizontalSpan = 2;
        gridData.grabExcessHorizontalSpace = false;

        // Label beside the amount; updateChargeTypeDisplay replaces its text with the rate kind
        // for the selected type.
        rateTypeDescription = new Label(composite, SWT.NONE);
        gridData = new GridData();
        UIPreferencesUtil.apply(rateTypeDescription, gridData, UIPreferencesUtil.DIALOG_LABEL_PREFERENCE);
        rateTypeDescription.setText(Messages.getString("net.fenvinex.spikeclient.core.chargeParameter.label.amount"));
        gridData.grabExcessHorizontalSpace = true;
        gridData.horizontalSpan = 1;

        label = new Label(composite, SWT.NONE);
        UIPreferencesUtil.apply(label, new GridData(), UIPreferencesUtil.DIALOG_SUBSECTION_PREFERENCE);
        label.setText(Messages.getString("net.fenvinex.spikeclient.core.chargeParameter.label.penaltiesHeading"));

        SimpleChargeTOLabelProvider provider = new SimpleChargeTOLabelProvider();
        // Both penalty combos share this list: a newly constructed SimpleChargeTOImpl comes first,
        // followed by the charges from chargesMap in the map's iteration order. chargesMap must
        // already be set, since setChargeParameter throws instead of leaving it null.
        List<SimpleChargeTOImpl> charges = new ArrayList<>();
        charges.add(new SimpleChargeTOImpl());
        charges.addAll(this.chargesMap.values());

        label = new Label(composite, SWT.NONE);
        UIPreferencesUtil.apply(label, new GridData(), UIPreferencesUtil.DIALOG_LABEL_PREFERENCE);
        label.setText(Messages.getString("net.fenvinex.spikeclient.core.chargeParameter.label.earlyCharge"));
        earlyChargeField = new ComboViewer(composite,SWT.READ_ONLY|SWT.BORDER);
        earlyChargeField.setLabelProvider(provider);
        earlyChargeField.setContentProvider(this.contentProvider);
        earlyChargeField.setInput(charges);
        UIPreferencesUtil.apply(earlyChargeField.getCombo(), new GridData(), UIPreferencesUtil.DIALOG_VALUE_PREFERENCE);

        label = new Label(composite, SWT.NONE);
        UIPreferencesUtil.apply(label, new GridData(), UIPreferencesUtil.DIALOG_LABEL_PREFERENCE);
        label.setText(Messages.getString("net.fenvinex.spikeclient.core.chargeParameter.label.lateCharge"));
        lateChargeField = new ComboViewer(composite,SWT.READ_ONLY|SWT.BORDER);
        lateChargeField.setContentProvider(this.contentProvider);
        lateChargeField.setLabelProvider(provider);
        lateChargeField.setInput(charges);
        UIPreferencesUtil.apply(lateChargeField.getCombo(), new GridData(), UIPreferencesUtil.DIALOG_VALUE_PREFERENCE);

        sessionDetailHeadingLabel = new Label(composite, SWT.NONE);
        UIPreferencesUtil.apply(sessionDetailHeadingLabel, new GridData(), UIPreferencesUtil.DIALOG_SUBSECTION_PREFERENCE);
        sessionDetailHeadingLabel.setText(Messages.getString("net.fenvinex.spikeclient.core.chargeParameter.label.sessionHeading"));

        sessionStartTimeLabel = new Label(composite, SWT.NONE);
        UIPreferencesUtil.apply(sessionStartTimeLabel, new GridData(), UIPreferencesUtil.DIALOG_LABEL_PREFERENCE);
        sessionStartTimeLabel.setText(Messages.getString("net.fenvinex.spikeclient.core.chargeParameter.label.sessionStartTime"));
        // Time-only pickers in short format, so only hours and minutes are edited;
        // getSessionDuration turns the pair into seconds.
        sessionStartTime = new DateTime(composite, SWT.TIME|SWT.SHORT|SWT.BORDER);
        gridData = new GridData();
        UIPreferencesUtil.apply(sessionStartTime, gridData, UIPreferencesUtil.DIALOG_VALUE_PREFERENCE);
        gridData.grabExcessHorizontalSpace = false;
        gridData.horizontalAlignment = SWT.BEGINNING;
        gridData.horizontalSpan = 1;

        sessionFinishTimeLabel = new Label(composite, SWT.NONE);
        gridData = new GridData();
        UIPreferencesUtil.apply(sessionFinishTimeLabel, gridData, UIPreferencesUtil.DIALOG_VALUE_PREFERENCE);
        sessionFinishTimeLabel.setText(Messages.getString("net.fenvinex.spikeclient.core.chargeParameter.label.sessionFinishTime"));
        gridData.grabExcessHorizontalSpace = false;
        gridData.horizontalAlignment = SWT.BEGINNING;
        gridData.horizontalSpan = 1;
        sessionFinishTime = new DateTime(composite, SWT.TIME|SWT.SHORT|SWT.BORDER);
        gridData = new GridData();
        UIPreferencesUtil.apply(sessionFinishTime, gridData, UIPreferencesUtil.DIALOG_VALUE_PREFERENCE);
        gridData.grabExcessHorizontalSpace = false;
        gridData.horizontalAlignment = SWT.BEGINNING;
        gridData.horizontalSpan = 1;

        sessionChargedHoursLabel = new Label(composite, SWT.NONE);
        UIPreferencesUtil.apply(sessionChargedHoursLabel, new GridData(), UIPreferencesUtil.DIALOG_LABEL_PREFERENCE);
        sessionChargedHoursLabel.setText(Messages.getString("net.fenvinex.spikeclient.core.chargeParameter.label.sessionChargedHours"));
        // Charged hours are typed as a decimal number of hours and converted to seconds by the
        // adaptor.
        sessionChargedHoursField = new Text(composite, SWT.BORDER);
        gridData = new GridData();
        UIPreferencesUtil.apply(sessionChargedHoursField, gridData, UIPreferencesUtil.DIALOG_VALUE_PREFERENCE);
        gridData.horizontalAlignment = SWT.BEGINNING;
        gridData.widthHint = 120;

        // Any edit re-validates the form and enables OK only when validateForm returns true. The
        // null check skips events fired before the button bar exists, such as the Modify and
        // Selection events sent while display fills the fields.
        listener = new Listener() {
            @Override
            public void handleEvent(Event event) {
                if (okButton != null) {
                    okButton.setEnabled(validateForm());
                }
            }
        };
        // Text and combo widgets report edits through Modify, while DateTime widgets report them
        // through Selection.
        this.typeField.getCombo().addListener(SWT.Modify, listener);
        this.amountField.addListener (SWT.Modify, listener);
        this.effectiveFromDateField.addListener(SWT.Selection, listener);
        this.earlyChargeField.getCombo().addListener(SWT.Modify, listener);
        this.lateChargeField.getCombo().addListener(SWT.Modify, listener);
        this.sessionStartTime.addListener(SWT.Selection, listener);
        this.sessionFinishTime.addListener(SWT.Selection, listener);
        this.sessionChargedHoursField.addListener(SWT.Modify, listener);

        // The amount and session rows start hidden and excluded from the layout, and
        // updateChargeTypeDisplay then shows the ones the loaded charge type needs. getContents is
        // still null here, so these calls do not resize the shell.
        userInterfaceAdaptor.showAmount(false);
        userInterfaceAdaptor.showSessionHeading(false);
        userInterfaceAdaptor.showSessionHours(false);
        userInterfaceAdaptor.showSessionChargedDuration(false);

        // display runs before updateChargeTypeDisplay so that the parameter's charge type is
        // already selected when the rows are chosen.
        display();

        updateChargeTypeDisplay();

        return composite;
    }

    @Override
    public boolean close() {
        // listener is null when the dialog area was never built. Otherwise it is detached from
        // each of the eight widgets it was added to before the dialog closes.
        if (listener != null) {
            this.typeField.getCombo().removeListener(SWT.Modify, listener);
            this.amountField.removeListener (SWT.Modify, listener);
            this.effectiveFromDateField.removeListener(SWT.Selection, listener);
            this.earlyChargeField.getCombo().removeListener(SWT.Modify, listener);
            this.lateChargeField.getCombo().removeListener(SWT.Modify, listener);
            this.sessionStartTime.removeListener(SWT.Selection, listener);
            this.sessionFinishTime.removeListener(SWT.Selection, listener);
            this.sessionChargedHoursField.removeListener(SWT.Modify, listener);
        }
        return super.close();
    }


    /**
     * Must be called before the dialog opens, because createDialogArea reads chargesMap and
     * chargeTypes. A null parameter or a null map ends in a CoreException with the cancel status,
     * though the chargeParameter field has already been assigned by then. Charge types are fetched
     * only when the parameter's charge id names a charge in the map.
     */
    public void setChargeParameter(ChargeParameterTO chargeParameter) 
            throws CoreException{
        this.chargeParameter = chargeParameter;
        SpikeWSClient wsClient = Activator.getDefault().getClient();
        this.chargesMap = wsClient.getSimpleChargesMap();
        if (chargeParameter == null || this.chargesMap == null) {
            throw new CoreException(Status.CANCEL_STATUS);
        }
        SimpleChargeTOImpl parentCharge = this.chargesMap.get(chargeParameter.getChargeId());
        if (parentCharge != null) {
            this.chargeTypes = wsClient.getChargeTypeList();
        }
    }

    @Override
    protected void createButtonsForButtonBar(Composite parent) {
        // OK is the default button and starts disabled.
        okButton = createButton(parent, IDialogConstants.OK_ID,
                IDialogConstants.OK_LABEL, true);
        okButton.setEnabled(false);
        createButton(parent, IDialogConstants.CANCEL_ID,
                IDialogConstants.CANCEL_LABEL, false);
        // Validation runs here because the events fired by display reached the listener while
        // okButton was still null.
        okButton.setEnabled(validateForm());
    }

    @Override
    protected void okPressed() {
        // Copies the widget values back into the same object passed to setChargeParameter; Cancel
        // leaves it untouched. An unset type or penalty becomes a null id, and an empty or
        // non-numeric amount becomes 0 cents.
        if (chargeParameter != null) {
            chargeParameter.setChargeTypeId(this.userInterfaceAdaptor.getChargeType() == null ? null : this.userInterfaceAdaptor.getChargeType().getId());
            chargeParameter.setChargeAmount(this.userInterfaceAdaptor.getChargeAmount() == null ? 0 : this.userInterfaceAdaptor.getChargeAmount().intValue());
            chargeParameter.setEarlyChargeId(this.userInterfaceAdaptor.getEarlyCharge() == null ? null : this.userInterfaceAdaptor.getEarlyCharge().getId());
            chargeParameter.setLateChargeId(this.userInterfaceAdaptor.getLateCharge() == null ? null : this.userInterfaceAdaptor.getLateCharge().getId());
            chargeParameter.setEffectiveFromDate(this.userInterfaceAdaptor.getEffectiveFromDate());
            chargeParameter.setSessionStartTime(this.userInterfaceAdaptor.getSessionStartTime());
            chargeParameter.setSessionDuration(this.userInterfaceAdaptor.getSessionDuration());
            chargeParameter.setSessionChargedDuration(this.userInterfaceAdaptor.getSessionDuration());
        }
        super.okPressed();
    }

    /**
     * Populates the user interface with data from the domain object.
     */
    void display() {
        // Does nothing when no parameter was set. Each charge type whose id equals the stored type
        // id is selected in turn, so with duplicate ids the last match wins. Penalty ids are
        // resolved through chargesMap, and an id missing from the map passes null to the adaptor.
        if (chargeParameter != null ) {
            for (ChargeTypeTO chargeType:this.chargeTypes) {
                if (chargeType.getId().equals(chargeParameter.getChargeTypeId())) {
                    this.userInterfaceAdaptor.setChargeType(chargeType);
                }
            }
            this.userInterfaceAdaptor.setChargeAmount(chargeParameter.getChargeAmount());
            this.userInterfaceAdaptor.setEffectiveFromDate(chargeParameter.getEffectiveFromDate());
            this.userInterfaceAdaptor.setEarlyCharge(chargeParameter.getEarlyChargeId() == null ? null : this.chargesMap.get(chargeParameter.getEarlyChargeId()));
            this.userInterfaceAdaptor.setLateCharge(chargeParameter.getLateChargeId() == null ? null : this.chargesMap.get(chargeParameter.getLateChargeId()));
            // The start time is set before the duration because setSessionDuration computes the
            // finish time from the start widget's current value.
            this.userInterfaceAdaptor.setSessionStartTime(chargeParameter.getSessionStartTime());
            this.userInterfaceAdaptor.setSessionDuration(chargeParameter.getSessionDuration());
            this.userInterfaceAdaptor.setSessionChargedDuration(chargeParameter.getSessionChargedDuration());
        }
    }

    /**
     * The checks run in this order and stop at the first failure, whose message replaces the
     * title-area error; passing all of them clears the error. An amount is required only when the
     * type's quoted flag is exactly false, so a null flag does not require one. Session times are
     * checked only when the sessional flag is exactly true.
     */
    private boolean validateForm() {
        if (this.userInterfaceAdaptor.getEffectiveFromDate() == null) {
            setErrorMessage(
                    Messages.getString("net.fenvinex.spikeclient.core.chargeParameter.check.effectiveDate"));
            return false;
        }
        if (this.userInterfaceAdaptor.getChargeType() == null) {
            setErrorMessage(
                    Messages.getString("net.fenvinex.spikeclient.core.chargeParameter.check.type"));
            return false;
        }
        if (this.userInterfaceAdaptor.getChargeAmount() == null && Boolean.FALSE.equals(this.userInterfaceAdaptor.getChargeType().isQuotedCharge())) {
            setErrorMessage(
                    Messages.getString("net.fenvinex.spikeclient.core.chargeParameter.check.amount"));
            return false;
        }
        if (Boolean.TRUE.equals(this.userInterfaceAdaptor.getChargeType().isSessionalApplicationPeriod())) {
            if (this.userInterfaceAdaptor.getSessionDuration() == null) {
                setErrorMessage(
                        Messages.getString("net.fenvinex.spikeclient.core.chargeParameter.check.sessionDetails"));
                return false;
            } else if (this.userInterfaceAdaptor.getSessionDuration() < 0) {
                setErrorMessage(
                        Messages.getString("net.fenvinex.spikeclient.core.chargeParameter.check.invalidSessionDates"));
                return false;
            }
        }
        setErrorMessage(null);
        return true;
    }

    @Override
    protected Point getInitialSize() {
        // The size is the contents' natural size plus eight average character widths and four
        // character heights, with a width floor of 400. For a natural size of 350 by 300 and
        // characters of 7 by 15 this gives 406 by 360; a natural width of 300 would give 356,
        // which is raised to 400.
        Point defaultSize = getContents().computeSize(SWT.DEFAULT, SWT.DEFAULT, true);
        Point characterSize = UIPreferencesUtil.getAverageCharacterSize(getContents());
        Point initialSize = new Point(defaultSize.x + (characterSize.x * 8),
                defaultSize.y + (characterSize.y * 4));
        if (initialSize.x < 400) {
            initialSize.x = 400;
        }
        return initialSize;
    }

    /**
     * Derives three flags from the selected type, each read null-safely. Sessional and hourly
     * count only when exactly true, while a missing type or a null quoted flag counts as quoted.
     * Quoted types hide the amount row; other types label it as an hourly or a fixed rate.
     */
    private void updateChargeTypeDisplay() {
        ChargeTypeTO chargeTypeTO = userInterfaceAdaptor.getChargeType();
        boolean sessionChargeHoursEnabled = false;

        boolean sessionDurationEnabled = chargeTypeTO != null && chargeTypeTO.isSessionalApplicationPeriod() != null && chargeTypeTO.isSessionalApplicationPeriod();
        boolean hourlyRate = chargeTypeTO != null && chargeTypeTO.isHourlyRate() != null && chargeTypeTO.isHourlyRate();
        boolean quotedFee = chargeTypeTO == null || chargeTypeTO.isQuotedCharge() == null || chargeTypeTO.isQuotedCharge();

        if (quotedFee) {
            rateTypeDescription.setText("");
        } else {
            if (hourlyRate) {
                rateTypeDescription.setText(Messages.getString("net.fenvinex.spikeclient.core.chargeParameter.label.amount.hourlyRate"));
            } else {
                rateTypeDescription.setText(Messages.getString("net.fenvinex.spikeclient.core.chargeParameter.label.amount.fixedRate"));
            }
        }
        // Lays out the parent again so the label's new text width takes effect.
        rateTypeDescription.getParent().layout();

        // The session heading shows whenever either session row is visible.
        this.userInterfaceAdaptor.showSessionHeading(sessionChargeHoursEnabled || sessionDurationEnabled);
        this.userInterfaceAdaptor.showSessionHours(sessionDurationEnabled);
        this.userInterfaceAdaptor.showSessionChargedDuration(sessionChargeHoursEnabled);
        this.userInterfaceAdaptor.showAmount(!quotedFee);
    }

    /**
     * Refreshes the charge type dependent fields when the type selection changes.
     */
    class ChargeTypeSelectionListener implements SelectionListener {

        @Override
        public void widgetSelected(SelectionEvent e) {
            updateChargeTypeDisplay();
        }

        @Override
        public void widgetDefaultSelected(SelectionEvent e) {
            // A default selection, such as pressing Enter in the combo, is handled the same as a
            // plain selection.
            widgetSelected(e);
        }

    }

    /**
     * Maps between widget contents and transfer-object values, converting units on the way. Its
     * getters read the widgets live, so each call reflects the current entries.
     */
    class ChargeParameterUIAdaptor {


        /**
         * Null-safe inequality: two nulls count as equal, a null against a value differs, and two
         * values are compared with equals.
         */
        private boolean isDifferent(final Object oldValue, final Object newValue) {
            final boolean changed = (oldValue == null && newValue != null) ||
                    (newValue == null && oldValue != null) ||
                    (oldValue != null && newValue != null && !oldValue.equals(newValue));
                    return changed;
        }

        /**
         * Hiding sets exclude as well as visibility so that GridLayout gives the row no space; the
         * casts assume each widget's layout data is a GridData. Once the dialog contents exist,
         * the shell is resized to getInitialSize and laid out again, so the window grows or
         * shrinks with the rows.
         */
        public void showAmount(boolean show) {
            ChargeParameterEditDialog.this.amountLabel.setVisible(show);
            ((GridData)ChargeParameterEditDialog.this.amountLabel.getLayoutData()).exclude = !show;
            ChargeParameterEditDialog.this.amountField.setVisible(show);
            ((GridData)ChargeParameterEditDialog.this.amountField.getLayoutData()).exclude = !show;
            ChargeParameterEditDialog.this.rateTypeDescription.setVisible(show);
            ((GridData)ChargeParameterEditDialog.this.rateTypeDescription.getLayoutData()).exclude = !show;
            if (ChargeParameterEditDialog.this.getContents() != null) {
                Point point = getInitialSize();
                ChargeParameterEditDialog.this.getShell().setSize(point);
                ChargeParameterEditDialog.this.getShell().layout(false);
            }
        }

        /**
         * Same show-and-exclude pattern as showAmount, for the session heading alone.
         */
        public void showSessionHeading(boolean show) {
            ChargeParameterEditDialog.this.sessionDetailHeadingLabel.setVisible(show);
            ((GridData)ChargeParameterEditDialog.this.sessionDetailHeadingLabel.getLayoutData()).exclude = !show;
            if (ChargeParameterEditDialog.this.getContents() != null) {
                Point point = getInitialSize();
                ChargeParameterEditDialog.this.getShell().setSize(point);
                ChargeParameterEditDialog.this.getShell().layout(false);
            }
        }

        /**
         * Same pattern as showAmount, for the charged-hours label and field.
         */
        public void showSessionChargedDuration(boolean show) {
            ChargeParameterEditDialog.this.sessionChargedHoursLabel.setVisible(show);
            ((GridData)ChargeParameterEditDialog.this.sessionChargedHoursLabel.getLayoutData()).exclude = !show;
            ChargeParameterEditDialog.this.sessionChargedHoursField.setVisible(show);
            ((GridData)ChargeParameterEditDialog.this.sessionChargedHoursField.getLayoutData()).exclude = !show;
            if (ChargeParameterEditDialog.this.getContents() != null) {
                Point point = getInitialSize();
                ChargeParameterEditDialog.this.getShell().setSize(point);
                ChargeParameterEditDialog.this.getShell().layout(false);
            }
        }

        /**
         * Same pattern as showAmount, for the start and finish time labels and pickers.
         */
        public void showSessionHours(boolean show) {
            ChargeParameterEditDialog.this.sessionStartTimeLabel.setVisible(show);
            ((GridData)ChargeParameterEditDialog.this.sessionStartTimeLabel.getLayoutData()).exclude = !show;
            ChargeParameterEditDialog.this.sessionStartTime.setVisible(show);
            ((GridData)ChargeParameterEditDialog.this.sessionStartTime.getLayoutData()).exclude = !show;
            ChargeParameterEditDialog.this.sessionFinishTimeLabel.setVisible(show);
            ((GridData)ChargeParameterEditDialog.this.sessionFinishTimeLabel.getLayoutData()).exclude = !show;
            ChargeParameterEditDialog.this.sessionFinishTime.setVisible(show);
            ((GridData)ChargeParameterEditDialog.this.sessionFinishTime.getLayoutData()).exclude = !show;
            if (ChargeParameterEditDialog.this.getContents() != null) {
                Point point = getInitialSize();
                ChargeParameterEditDialog.this.getShell().setSize(point);
                ChargeParameterEditDialog.this.getShell().layout(false);
            }
        }

        /**
         * Retrieve cents
         * @return cents dollars multiplied by 100 and rounded the integer, or null
         */
        public Integer getChargeAmount() {
            // Parses the text as a double and scales it to cents. It then adds or subtracts half a
            // cent before intValue truncates toward zero, which rounds half away from zero:
            // "0.125" gives 12.5, then 13.0, then 13, and "-0.125" gives -13. Empty or non-numeric
            // text throws inside the try and yields null. Values beyond the int range clamp to
            // Integer.MAX_VALUE or MIN_VALUE under Java's narrowing rules.
            Integer returnValue = null;
            try {
                Double tmp = Double.valueOf(ChargeParameterEditDialog.this.amountField.getText()) * 100.0D;
                tmp = tmp >= 0 ? tmp + 0.5 : tmp - 0.5;
                        returnValue = tmp.intValue();
            } catch (Exception e) {

            }
            return returnValue == null ? null : returnValue.intValue();
        }

        /**
         * Shows the cents value as dollars, or clears the field if null
         * @param value
         */
        public void setChargeAmount(Integer value) {
            // Converts cents back to dollar text by dividing by 100.0: 250 becomes "2.5" and 1200
            // becomes "12.0".
            ChargeParameterEditDialog.this.amountField.setText(value == null ? "" : String.valueOf(value.intValue() / 100.0));
        }

        public ChargeTypeTO getChargeType() {
            // Returns the first selected element only when it is a ChargeTypeTO; an empty
            // selection yields null.
            Object selection = ((IStructuredSelection) ChargeParameterEditDialog.this.typeField.getSelection()).getFirstElement();
            return  selection == null || !(selection instanceof ChargeTypeTO) ? null : ((ChargeTypeTO) selection);
        }

        public void setChargeType(ChargeTypeTO value) {
            // reveal is true, so the viewer scrolls to the chosen entry.
            ChargeParameterEditDialog.this.typeField.setSelection(value == null ? null : new StructuredSelection(value), true);
        }

        public SimpleChargeTO getEarlyCharge() {
            // Selecting the blank first entry returns that constructed SimpleChargeTOImpl rather
            // than null, since it is also a SimpleChargeTO.
            Object selection = ((IStructuredSelection) ChargeParameterEditDialog.this.earlyChargeField.getSelection()).getFirstElement();
            return  selection == null || !(selection instanceof SimpleChargeTO) ? null : ((SimpleChargeTO) selection);
        }

        public void setEarlyCharge(SimpleChargeTO value) {
            ChargeParameterEditDialog.this.earlyChargeField.setSelection(value == null ? null : new StructuredSelection(value), true);
        }

        public SimpleChargeTO getLateCharge() {
            Object selection = ((IStructuredSelection) ChargeParameterEditDialog.this.lateChargeField.getSelection()).getFirstElement();
            return  selection == null || !(selection instanceof SimpleChargeTO) ? null : ((SimpleChargeTO) selection);
        }

        public void setLateCharge(SimpleChargeTO value) {
            ChargeParameterEditDialog.this.lateChargeField.setSelection(value == null ? null : new StructuredSelection(value), true);
        }

        /**
         * Returns the charged hours entered converted to whole seconds
         * @return number of whole seconds, or null if the entry is not a number
         */
        public Integer getSessionChargedDuration() {
            Float sessionChargedDuration = null;
            try {
                // Hours become seconds by multiplying the float by 3600, and intValue truncates:
                // "1.5" gives 5400 and "0.0001" gives 0. Text that does not parse yields null.
                sessionChargedDuration = Float.valueOf(ChargeParameterEditDialog.this.sessionChargedHoursField.getText()) * 3600.0f;
            } catch (Exception e) {
            }
            return sessionChargedDuration == null ? null : Integer.valueOf(sessionChargedDuration.intValue());
        }

        /**
         * If null clears the value, otherwise set in whole hours and fraction of an hour
         * @param value
         */
        public void setSessionChargedDuration(Integer value) {
            // Converts seconds back to hours text: 5400 becomes "1.5" and 3600 becomes "1.0".
            ChargeParameterEditDialog.this.sessionChargedHoursField.setText(value == null ? "" : String.valueOf(value.intValue() / 3600.0));
        }

        /**
         * Returns sessionFinish - sessionStart calculated in seconds
         * @return seconds as sessionFinish - sessionStart calculated in seconds
         */
        public Integer getSessionDuration() {
            Integer returnValue = null;

            // Both ends come from the time widgets, converted to calendars. A finish at or before
            // the start is moved one day later, treating the session as crossing midnight: 22:00
            // to 02:00 gives 4 hours, or 14400 seconds, and equal times give 86400. The
            // millisecond difference is divided by 1000 and narrowed to int. The result is null
            // when either time is null.
            Calendar sessionStartTime = getSessionStartTime() == null ? null : getSessionStartTime().toGregorianCalendar();
            Calendar sessionFinishTime = getSessionFinishTime() == null ? null : getSessionFinishTime().toGregorianCalendar();

            if (sessionStartTime != null && sessionFinishTime != null) {
                if (sessionFinishTime.getTimeInMillis() <= sessionStartTime.getTimeInMillis()) {
                    sessionFinishTime.add(Calendar.DATE, 1);
                }
                returnValue = Long.valueOf((sessionFinishTime.getTimeInMillis() - sessionStartTime.getTimeInMillis())/1000).intValue();
            }
            return returnValue;
        }

        public XMLGregorianCalendar getSessionStartTime() {
            XMLGregorianCalendar returnValue = null;
            if (ChargeParameterEditDialog.this.sessionStartTime != null) {
                // The zone stored by setSessionStartTime is reused so that a loaded time
                // round-trips in its own zone; without one, the system default zone applies. SWT
                // months are 0-based, hence the +1, and seconds and nanoseconds are zeroed. The
                // result is null only when the widget has not been created yet.
                ZoneId zoneId = (ZoneId)ChargeParameterEditDialog.this.sessionStartTime.getData("zoneId");
                ZonedDateTime dateTime = ZonedDateTime.of(
                        ChargeParameterEditDialog.this.sessionStartTime.getYear(), 
                        ChargeParameterEditDialog.this.sessionStartTime.getMonth() + 1, 
                        ChargeParameterEditDialog.this.sessionStartTime.getDay(), 
                        ChargeParameterEditDialog.this.sessionStartTime.getHours(), 
                        ChargeParameterEditDialog.this.sessionStartTime.getMinutes(), 
                        0, 
                        0, 
                        (ZoneId)(Optional.ofNullable(zoneId).orElse(ZoneId.systemDefault())));
                returnValue = CommonUtil.toXmlCalendar(GregorianCalendar.from(dateTime));
            }
            return returnValue;
        }


        /**
         * Sets the date fields to those in the value
         * @param value
         */
        public void setSessionStartTime(XMLGregorianCalendar value) {
            // The widget is touched only when the value has changed. The zone is stored on the
            // widget, the month is made 0-based for SWT, and seconds are dropped. A Selection
            // event is then fired by hand so the validation listener runs, because SWT setters do
            // not send one. A null value leaves the widget as it was but still fires the event.
            XMLGregorianCalendar oldValue = getSessionStartTime();
            if (isDifferent(oldValue, value)) {
                ZonedDateTime dateTime = value == null ? null : value.toGregorianCalendar().toZonedDateTime();
                if (dateTime != null) {
                    ChargeParameterEditDialog.this.sessionStartTime.setData("zoneId", dateTime.getZone());
                    ChargeParameterEditDialog.this.sessionStartTime.setDate(dateTime.getYear(), dateTime.getMonthValue() - 1, dateTime.getDayOfMonth());
                    ChargeParameterEditDialog.this.sessionStartTime.setTime(dateTime.getHour(), dateTime.getMinute(), 0);
                }    
                Event event = new Event();
                event.widget = ChargeParameterEditDialog.this.sessionStartTime;
                ChargeParameterEditDialog.this.sessionStartTime.notifyListeners(SWT.Selection, event);
            }        
        }

        public XMLGregorianCalendar getSessionFinishTime() {
            XMLGregorianCalendar returnValue = null;
            if (ChargeParameterEditDialog.this.sessionFinishTime != null) {
                // Same construction as getSessionStartTime, using the zone stored on the finish
                // widget.
                ZoneId zoneId = (ZoneId)ChargeParameterEditDialog.this.sessionFinishTime.getData("zoneId");
                ZonedDateTime dateTime = ZonedDateTime.of(
                        ChargeParameterEditDialog.this.sessionFinishTime.getYear(), 
                        ChargeParameterEditDialog.this.sessionFinishTime.getMonth() + 1, 
                        ChargeParameterEditDialog.this.sessionFinishTime.getDay(), 
                        ChargeParameterEditDialog.this.sessionFinishTime.getHours(), 
                        ChargeParameterEditDialog.this.sessionFinishTime.getMinutes(), 
                        0, 
                        0, 
                        (ZoneId)(Optional.ofNullable(zoneId).orElse(ZoneId.systemDefault())));
                returnValue = CommonUtil.toXmlCalendar(GregorianCalendar.from(dateTime));
            }
            return returnValue;
        }

        public void setSessionFinishTime(XMLGregorianCalendar value) {
            XMLGregorianCalendar oldValue = getSessionFinishTime();
            // Same change check, zone storage and hand-fired Selection event as
            // setSessionStartTime, applied to the finish widget.
            if (isDifferent(oldValue, value)) {
                ZonedDateTime dateTime = value == null ? null : value.toGregorianCalendar().toZonedDateTime();
                if (dateTime != null) {
                    ChargeParameterEditDialog.this.sessionFinishTime.setData("zoneId", dateTime.getZone());
                    ChargeParameterEditDialog.this.sessionFinishTime.setDate(dateTime.getYear(), dateTime.getMonthValue() - 1, dateTime.getDayOfMonth());
                    ChargeParameterEditDialog.this.sessionFinishTime.setTime(dateTime.getHour(), dateTime.getMinute(), 0);
                }
                Event event = new Event();
                event.widget = ChargeParameterEditDialog.this.sessionFinishTime;
                ChargeParameterEditDialog.this.sessionFinishTime.notifyListeners(SWT.Selection, event);
            }
        }

        /**
         * Sets finish time to start time + duration
         * @param value
         */
        public void setSessionDuration(Integer value) {
            // Clones the start calendar, adds the duration in seconds and writes the result as the
            // finish time: a 09:00 start with 5400 gives 10:30. Nothing happens if either value is
            // null, which leaves the finish widget unchanged.
            XMLGregorianCalendar sessionStartTime = getSessionStartTime();
            if (value != null && sessionStartTime != null) {
                Calendar finishTime = (Calendar) sessionStartTime.toGregorianCalendar().clone();
                finishTime.add(Calendar.SECOND, value);
                setSessionFinishTime(CommonUtil.toXmlCalendar(finishTime));
            }
        }

        public XMLGregorianCalendar getEffectiveFromDate() {
            XMLGregorianCalendar returnValue = null;
            if (ChargeParameterEditDialog.this.effectiveFromDateField != null) {
                // Same construction as the session times, applied to the date widget; its hours
                // and minutes are read as well.
                ZoneId zoneId = (ZoneId)ChargeParameterEditDialog.this.effectiveFromDateField.getData("zoneId");
                ZonedDateTime dateTime = ZonedDateTime.of(
                        ChargeParameterEditDialog.this.effectiveFromDateField.getYear(), 
                        ChargeParameterEditDialog.this.effectiveFromDateField.getMonth() + 1, 
                        ChargeParameterEditDialog.this.effectiveFromDateField.getDay(), 
                        ChargeParameterEditDialog.this.effectiveFromDateField.getHours(), 
                        ChargeParameterEditDialog.this.effectiveFromDateField.getMinutes(), 
                        0, 
                        0, 
                        (ZoneId)(Optional.ofNullable(zoneId).orElse(ZoneId.systemDefault())));
                returnValue = CommonUtil.toXmlCalendar(GregorianCalendar.from(dateTime));
            }
            return returnValue;
        }

        /**
         * Sets the date fields to those in the value
         * @param value
         */
        public void setEffectiveFromDate(XMLGregorianCalendar value) {
            XMLGregorianCalendar oldValue = getEffectiveFromDate();
            // Same change check as setSessionStartTime. The zone is stored on the date widget, and
            // a Selection event is fired on it so that validation runs again.
            if (isDifferent(oldValue, value)) {
                ZonedDateTime dateTime = value == null ? null : value.toGregorianCalendar().toZonedDateTime();
                if (dateTime != null) {
                    ChargeParameterEditDialog.this.effectiveFromDateField.setData("zoneId", dateTime.getZone());
                    ChargeParameterEditDialog.this.effectiveFromDateField.setDate(dateTime.getYear(), dateTime.getMonthValue() - 1, dateTime.getDayOfMonth());
                    ChargeParameterEditDialog.this.effectiveFromDateField.setTime(dateTime.getHour(), dateTime.getMinute(), 0);
                }    
                Event event = new Event();
                event.widget = ChargeParameterEditDialog.this.sessionStartTime;
                ChargeParameterEditDialog.this.effectiveFromDateField.notifyListeners(SWT.Selection, event);
            }        
        }
    }
}
