/*
 * Edits one ChildTO in a JFace title-area dialog. setChild stores the object and fetches the
 * gender map from the web-service client, so it must run before the dialog opens. createDialogArea
 * then builds a three-column form, copies the object's values into the widgets through the
 * ChildUIAdaptor, and registers one ModifyListener on every input. That listener enables the
 * disability and special-needs date pickers and reruns validate, whose result drives the OK button
 * and the error line. okPressed copies widget values back into the same ChildTO instance, which
 * callers read through getChild afterwards.
 */
package net.fenvinex.spikeclient.core.dialogs;

import java.util.Calendar;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import javax.xml.datatype.XMLGregorianCalendar;

import net.fenvinex.common.datepicker.widgets.DatePickerCombo;
import net.fenvinex.common.ui.UIPreferencesUtil;
import net.fenvinex.common.ui.sorters.StringIgnoreCaseComparator;
import net.fenvinex.spike.spikeclient.jaxws.ChildTO;
import net.fenvinex.spikeclient.CommonUtil;
import net.fenvinex.spikeclient.core.Messages;
import net.fenvinex.spikeclient.webservices.Activator;
import net.fenvinex.spikeclient.webservices.SpikeWSClient;
import net.fenvinex.spikeclient.webservices.providers.StringIdLabelProvider;
import net.fenvinex.spikeclient.webservices.providers.TOListContentProvider;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.TitleAreaDialog;
import org.eclipse.jface.viewers.ComboViewer;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.ViewerComparator;
import org.eclipse.swt.SWT;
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
import org.eclipse.swt.widgets.Text;
import org.eclipse.swt.widgets.Widget;

/**
 * Holds the edited object, the dialog texts and the widget references that both inner classes
 * read. The widget fields stay null until createDialogArea has run, so every method that touches
 * them needs the dialog area built first.
 */
public class ChildEditDialog extends TitleAreaDialog {

    // Dialog data.
    private ChildTO childTO = null;
    /**
     * Gender codes mapped to display text: the combo's elements are the keys, and
     * genderLabelProvider turns each key into its label. It starts empty and is replaced by
     * loadGenderMap, so without setChild the gender combo has no entries and validate can never
     * pass.
     */
    private Map<String, String> genderMap = new HashMap<String, String>();

    // Dialog format data.
    private String title;
    private String message;
    /**
     * Applied in create only when non-empty. By then createButtonsForButtonBar has already run
     * validate, so this text replaces that validation message until the next change revalidates.
     */
    private String errorMessage;

    // Dialog widgets.
    private Text affectionateNameInput;
    private Text crnInput;
    private DatePickerCombo dateOfBirthInput;
    private Button displayBirthdayNoticeInput;
    private ComboViewer genderViewer;
    /**
     * Built over the initial empty map; loadGenderMap gives it the new map because the genderMap
     * field is reassigned rather than filled.
     */
    private final StringIdLabelProvider genderLabelProvider;
    private Text firstNamesInput;
    private Text lastNameInput;
    private DatePickerCombo disabilityDateInput;
    private DatePickerCombo specialNeedsDateInput;
    /**
     * YES, NO and UNSPECIFIED only. Unlike indigenousStatusValues there is no NOT_STATED entry,
     * and setDisabilityDate and setSpecialNeedsDate only ever select one of these three.
     */
    private final Set<String> disabilitySpecialNeedsStatusValues;
    private Label hasDisabilityLabel;
    private Label hasSpecialNeedsLabel;
    private ComboViewer hasDisabilityViewer;
    private ComboViewer hasSpecialNeedsViewer;
    private Label isAboriginalLabel;
    private Label isTorresStraitIslanderLabel;
    private ComboViewer aboriginalViewer;
    private ComboViewer torresStraitIslanderViewer;
    private ComboViewer inStateCareViewer;
    private Button medicallyAtRiskInput;

    // Dropdowns combo values.
    private final Set<String> indigenousStatusValues;
    private static final String YES = Messages.getString("yes");
    private static final String NO = Messages.getString("no");
    private final static String NOT_STATED = Messages.getString("notStated");
    /**
     * Marks a value as not recorded at all. The value getters map it to null, and okPressed turns
     * it into a false Recorded flag.
     */
    private final static String UNSPECIFIED = "";

    // Other UI helper attributes.
    private Button okButton;
    /**
     * Single adaptor for every read and write of widget state, converting between widget values
     * and the types ChildTO uses.
     */
    private final ChildUIAdaptor childUIAdaptor;
    /**
     * One instance is both the SWT Listener and the JFace selection listener for all inputs, so
     * its re-entrancy flag is shared across every widget.
     */
    private final ModifyListener modifyListener;
    /**
     * Case-insensitive ordering reused by all combo viewers, so entries appear sorted whatever
     * order their source collection has.
     */
    private final ViewerComparator viewerComparator;
    private final IStructuredContentProvider contentProvider;

    /**
     * Only stores the texts and builds helpers and option sets. No widgets exist yet, and no data
     * is loaded until setChild.
     */
    public ChildEditDialog(Shell parentshell, String title, String message, String errorMessage) {
        super(parentshell);

        // Store provided data.
        this.title = title;
        this.message = message;
        this.errorMessage = errorMessage;

        // Prepare shared objects.
        this.childUIAdaptor = new ChildUIAdaptor();
        this.modifyListener = new ModifyListener();
        this.viewerComparator = new ViewerComparator(new StringIgnoreCaseComparator());
        this.contentProvider = new TOListContentProvider();

        // Prepare the indigenous status dropdowns.
        indigenousStatusValues = new HashSet<String>(4);
        indigenousStatusValues.add(YES);
        indigenousStatusValues.add(NO);
        indigenousStatusValues.add(NOT_STATED);
        indigenousStatusValues.add(UNSPECIFIED);

        // Prepare the disability/special needs dropdowns.
        disabilitySpecialNeedsStatusValues = new HashSet<String>(3);
        disabilitySpecialNeedsStatusValues.add(YES);
        disabilitySpecialNeedsStatusValues.add(NO);
        disabilitySpecialNeedsStatusValues.add(UNSPECIFIED);

        // Prepare the gender dropdown.
        genderLabelProvider = new StringIdLabelProvider(genderMap);
    }

    /**
     * Returns the same instance passed to setChild, changed in place only if OK was pressed; null
     * if setChild was never called.
     */
    public ChildTO getChild() {
        return childTO;
    }

    /**
     * Must be called before the dialog opens. display reads childTO and genderMap while the dialog
     * area is built, and a later call does not refresh the widgets. The object passed here is
     * modified directly by okPressed.
     */
    public void setChild(ChildTO childTO) throws CoreException {
        this.childTO = childTO;

        // Post retrieval actions for UI.
        loadGenderMap();
    }

    @Override
    public void create() {
        // super.create builds the shell, dialog area and button bar, so the title area only
        // accepts a title and message after this call.
        super.create();
        setTitle(title);
        setMessage(message);
        if (errorMessage != null && errorMessage.length() > 0) {
            setErrorMessage(errorMessage);
        }
    }

    /**
     * Detaches the shared listener from every input before the shell closes. Each widget field is
     * dereferenced, so this requires createDialogArea to have run.
     */
    @Override
    public boolean close() {
        if (modifyListener != null) {
            dateOfBirthInput.removeListener(SWT.Modify, modifyListener);
            genderViewer.removeSelectionChangedListener(modifyListener);
            firstNamesInput.removeListener(SWT.Modify, modifyListener);
            lastNameInput.removeListener(SWT.Modify, modifyListener);
            affectionateNameInput.removeListener(SWT.Modify, modifyListener);
            crnInput.removeListener(SWT.Modify, modifyListener);
            displayBirthdayNoticeInput.removeListener(SWT.Modify, modifyListener);
            aboriginalViewer.removeSelectionChangedListener(modifyListener);
            torresStraitIslanderViewer.removeSelectionChangedListener(modifyListener);
            inStateCareViewer.removeSelectionChangedListener(modifyListener);
            hasDisabilityViewer.removeSelectionChangedListener(modifyListener);
            hasSpecialNeedsViewer.removeSelectionChangedListener(modifyListener);
            disabilityDateInput.removeListener(SWT.Modify, modifyListener);
            specialNeedsDateInput.removeListener(SWT.Modify, modifyListener);
            medicallyAtRiskInput.removeListener(SWT.Modify, modifyListener);
        }
        return super.close();
    }

    /**
     * Builds the form top to bottom. display then fills it, and only afterwards are listeners
     * attached, so the setters inside display do not trigger validation through those listeners.
     * The final handleEvent(null) does one full pass instead.
     */
    @Override
    protected Control createDialogArea(Composite parent) {
        parent.getShell().setActive();
        Composite composite = new Composite(parent, SWT.NONE);
        composite.setLayoutData(new GridData(GridData.FILL_BOTH));
        GridLayout layout = new GridLayout();
        // Three columns: a label, a value, and a third cell used by the disability and
        // special-needs date pickers.
        layout.numColumns = 3;
        composite.setLayout(layout);

        Label label = new Label(composite, SWT.NONE);
        GridData gridData = new GridData();
        UIPreferencesUtil.apply(label, gridData, UIPreferencesUtil.DIALOG_SUBSECTION_PREFERENCE);
        label.setText(Messages.getString("net.fenvinex.spikeclient.core.child.label.heading"));

        // Spans all three columns, so the check box takes a row of its own.
        medicallyAtRiskInput = new Button(composite, SWT.CHECK);
        gridData = new GridData();
        UIPreferencesUtil.apply(medicallyAtRiskInput, gridData, UIPreferencesUtil.DIALOG_LABEL_PREFERENCE);
        gridData.horizontalSpan = layout.numColumns;
        gridData.horizontalAlignment = SWT.FILL;
        medicallyAtRiskInput.setText(Messages.getString("net.fenvinex.spikeclient.core.child.label.medicallyAtRisk"));

        label = new Label(composite, SWT.NONE);
        gridData = new GridData();
        UIPreferencesUtil.apply(label, gridData, UIPreferencesUtil.DIALOG_LABEL_PREFERENCE);
        label.setText(Messages.getString("net.fenvinex.spikeclient.core.child.label.firstNames"));
        firstNamesInput = new Text(composite, SWT.BORDER);
        gridData = new GridData();
        UIPreferencesUtil.apply(firstNamesInput, gridData, UIPreferencesUtil.DIALOG_VALUE_PREFERENCE);

        label = new Label(composite, SWT.NONE);
        gridData = new GridData();
        UIPreferencesUtil.apply(label, gridData, UIPreferencesUtil.DIALOG_LABEL_PREFERENCE);
        label.setText(Messages.getString("net.fenvinex.spikeclient.core.child.label.lastName"));
        lastNameInput = new Text(composite, SWT.BORDER);
        gridData = new GridData();
        UIPreferencesUtil.apply(lastNameInput, gridData, UIPreferencesUtil.DIALOG_VALUE_PREFERENCE);

        label = new Label(composite, SWT.NONE);
        gridData = new GridData();
        UIPreferencesUtil.apply(label, gridData, UIPreferencesUtil.DIALOG_LABEL_PREFERENCE);
        label.setText(Messages.getString("net.fenvinex.spikeclient.core.child.label.affectionateName"));
        affectionateNameInput = new Text(composite, SWT.BORDER);
        gridData = new GridData();
        UIPreferencesUtil.apply(affectionateNameInput, gridData, UIPreferencesUtil.DIALOG_VALUE_PREFERENCE);

        label = new Label(composite, SWT.NONE);
        gridData = new GridData();
        UIPreferencesUtil.apply(label, gridData, UIPreferencesUtil.DIALOG_LABEL_PREFERENCE);
        label.setText(Messages.getString("net.fenvinex.spikeclient.core.child.label.gender"));
        genderViewer = new ComboViewer(composite, SWT.BORDER | SWT.READ_ONLY);
        gridData = new GridData();
        UIPreferencesUtil.apply(genderViewer.getCombo(), gridData, UIPreferencesUtil.DIALOG_VALUE_PREFERENCE);
        genderViewer.setContentProvider(contentProvider);
        genderViewer.setLabelProvider(genderLabelProvider);
        genderViewer.setComparator(viewerComparator);
        gridData.widthHint = 200;

        label = new Label(composite, SWT.NONE);
        gridData = new GridData();
        UIPreferencesUtil.apply(label, gridData, UIPreferencesUtil.DIALOG_LABEL_PREFERENCE);
        label.setText(Messages.getString("net.fenvinex.spikeclient.core.child.label.dob"));
        dateOfBirthInput = new DatePickerCombo(composite, SWT.BORDER);
        gridData = new GridData();
        UIPreferencesUtil.apply(dateOfBirthInput, gridData, UIPreferencesUtil.DIALOG_VALUE_PREFERENCE);
        gridData.horizontalAlignment = SWT.BEGINNING;

        // This label has no text; it fills the label column so the birthday check box sits in the
        // value column.
        label = new Label(composite, SWT.NONE);
        gridData = new GridData();
        UIPreferencesUtil.apply(label, gridData, UIPreferencesUtil.DIALOG_LABEL_PREFERENCE);
        displayBirthdayNoticeInput = new Button(composite, SWT.CHECK);
        gridData = new GridData();
        UIPreferencesUtil.apply(displayBirthdayNoticeInput, gridData, UIPreferencesUtil.DIALOG_VALUE_PREFERENCE);
        displayBirthdayNoticeInput.setText(Messages
            .getString("net.fenvinex.spikeclient.core.child.label.displayBirthday"));

        // Heading above the CRN row and the rows that showCcmsDetails can hide; the heading and
        // the CRN row themselves always stay visible.
        label = new Label(composite, SWT.NONE);
        gridData = new GridData();
        UIPreferencesUtil.apply(label, gridData, UIPreferencesUtil.DIALOG_SUBSECTION_PREFERENCE);
        label.setText(Messages.getString("net.fenvinex.spikeclient.core.child.label.ccmsHeading"));

        label = new Label(composite, SWT.NONE);
        gridData = new GridData();
        UIPreferencesUtil.apply(label, gridData, UIPreferencesUtil.DIALOG_LABEL_PREFERENCE);
        label.setText(Messages.getString("net.fenvinex.spikeclient.core.child.label.crn"));
        crnInput = new Text(composite, SWT.BORDER);
        gridData = new GridData();
        UIPreferencesUtil.apply(crnInput, gridData, UIPreferencesUtil.DIALOG_VALUE_PREFERENCE);

        // Unlike the plain labels, kept in a field so showCcmsDetails can hide it together with
        // its combo and date picker.
        hasDisabilityLabel = new Label(composite, SWT.NONE);
        gridData = new GridData();
        UIPreferencesUtil.apply(hasDisabilityLabel, gridData, UIPreferencesUtil.DIALOG_LABEL_PREFERENCE);
        hasDisabilityLabel.setText(Messages.getString("net.fenvinex.spikeclient.core.child.label.disability"));
        hasDisabilityViewer = new ComboViewer(composite, SWT.BORDER | SWT.READ_ONLY);
        gridData = new GridData();
        UIPreferencesUtil.apply(hasDisabilityViewer.getCombo(), gridData, UIPreferencesUtil.DIALOG_VALUE_PREFERENCE);
        hasDisabilityViewer.setContentProvider(contentProvider);
        // A plain LabelProvider shows the String entries as they are.
        hasDisabilityViewer.setLabelProvider(new LabelProvider());
        hasDisabilityViewer.setComparator(viewerComparator);
        gridData.horizontalSpan = 1;
        // Third cell of the disability row; handleEvent enables it only while the combo shows YES.
        disabilityDateInput = new DatePickerCombo(composite, SWT.BORDER);
        gridData = new GridData();
        UIPreferencesUtil.apply(disabilityDateInput, gridData, UIPreferencesUtil.DIALOG_VALUE_PREFERENCE);
        gridData.horizontalAlignment = SWT.BEGINNING;
        gridData.horizontalSpan = 1;

        hasSpecialNeedsLabel = new Label(composite, SWT.NONE);
        gridData = new GridData();
        UIPreferencesUtil.apply(hasSpecialNeedsLabel, gridData, UIPreferencesUtil.DIALOG_LABEL_PREFERENCE);
        hasSpecialNeedsLabel.setText(Messages
            .getString("net.fenvinex.spikeclient.core.child.label.specialNeeds"));
        hasSpecialNeedsViewer = new ComboViewer(composite, SWT.BORDER | SWT.READ_ONLY);
        gridData = new GridData();
        UIPreferencesUtil.apply(hasSpecialNeedsViewer.getCombo(), gridData, UIPreferencesUtil.DIALOG_VALUE_PREFERENCE);
        hasSpecialNeedsViewer.setContentProvider(contentProvider);
        hasSpecialNeedsViewer.setLabelProvider(new LabelProvider());
        hasSpecialNeedsViewer.setComparator(viewerComparator);
        gridData.horizontalSpan = 1;
        specialNeedsDateInput = new DatePickerCombo(composite, SWT.BORDER);
        gridData = new GridData();
        UIPreferencesUtil.apply(specialNeedsDateInput, gridData, UIPreferencesUtil.DIALOG_VALUE_PREFERENCE);
        gridData.horizontalAlignment = SWT.BEGINNING;
        gridData.horizontalSpan = 1;

        isAboriginalLabel = new Label(composite, SWT.NONE);
        gridData = new GridData();
        UIPreferencesUtil.apply(isAboriginalLabel, gridData, UIPreferencesUtil.DIALOG_LABEL_PREFERENCE);
        isAboriginalLabel.setText(Messages.getString("net.fenvinex.spikeclient.core.child.label.aboriginal"));
        aboriginalViewer = new ComboViewer(composite, SWT.BORDER | SWT.READ_ONLY);
        gridData = new GridData();
        UIPreferencesUtil.apply(aboriginalViewer.getCombo(), gridData, UIPreferencesUtil.DIALOG_VALUE_PREFERENCE);
        aboriginalViewer.setContentProvider(contentProvider);
        aboriginalViewer.setLabelProvider(new LabelProvider());
        aboriginalViewer.setComparator(viewerComparator);
        gridData.widthHint = 200;

        isTorresStraitIslanderLabel = new Label(composite, SWT.NONE);
        gridData = new GridData();
        UIPreferencesUtil.apply(isTorresStraitIslanderLabel, gridData, UIPreferencesUtil.DIALOG_LABEL_PREFERENCE);
        isTorresStraitIslanderLabel.setText(Messages
            .getString("net.fenvinex.spikeclient.core.child.label.torresStraitIslander"));
        torresStraitIslanderViewer = new ComboViewer(composite, SWT.BORDER | SWT.READ_ONLY);
        gridData = new GridData();
        UIPreferencesUtil.apply(torresStraitIslanderViewer.getCombo(), gridData,
            UIPreferencesUtil.DIALOG_VALUE_PREFERENCE);
        torresStraitIslanderViewer.setContentProvider(contentProvider);
        torresStraitIslanderViewer.setLabelProvider(new LabelProvider());
        torresStraitIslanderViewer.setComparator(viewerComparator);
        gridData.widthHint = 200;

        label = new Label(composite, SWT.NONE);
        gridData = new GridData();
        UIPreferencesUtil.apply(label, gridData, UIPreferencesUtil.DIALOG_LABEL_PREFERENCE);
        label.setText(Messages.getString("net.fenvinex.spikeclient.core.child.label.inStateCare"));
        // Offers the same four values as the indigenous status combos, including NOT_STATED.
        inStateCareViewer = new ComboViewer(composite, SWT.BORDER | SWT.READ_ONLY);
        gridData = new GridData();
        UIPreferencesUtil.apply(inStateCareViewer.getCombo(), gridData, UIPreferencesUtil.DIALOG_VALUE_PREFERENCE);
        inStateCareViewer.setContentProvider(contentProvider);
        inStateCareViewer.setLabelProvider(new LabelProvider());
        inStateCareViewer.setComparator(viewerComparator);
        gridData.widthHint = 200;

        // Sets combo inputs and widget values while no listener is registered yet; it also hides
        // the CCMS rows.
        display();

        // Setup listeners.
        dateOfBirthInput.addListener(SWT.Modify, modifyListener);
        genderViewer.addSelectionChangedListener(modifyListener);
        firstNamesInput.addListener(SWT.Modify, modifyListener);
        lastNameInput.addListener(SWT.Modify, modifyListener);
        affectionateNameInput.addListener(SWT.Modify, modifyListener);
        crnInput.addListener(SWT.Modify, modifyListener);
        displayBirthdayNoticeInput.addListener(SWT.Modify, modifyListener);
        aboriginalViewer.addSelectionChangedListener(modifyListener);
        torresStraitIslanderViewer.addSelectionChangedListener(modifyListener);
        inStateCareViewer.addSelectionChangedListener(modifyListener);
        hasDisabilityViewer.addSelectionChangedListener(modifyListener);
        hasSpecialNeedsViewer.addSelectionChangedListener(modifyListener);
        disabilityDateInput.addListener(SWT.Modify, modifyListener);
        specialNeedsDateInput.addListener(SWT.Modify, modifyListener);
        medicallyAtRiskInput.addListener(SWT.Modify, modifyListener);
        // A null event makes handleEvent refresh the enabled state of both date pickers and
        // validate. okButton is still null here because JFace builds the button bar after the
        // dialog area, so createButtonsForButtonBar validates again.
        modifyListener.handleEvent(null);

        return composite;
    }

    /**
     * Runs after createDialogArea. OK is disabled first and then set from validate, which also
     * writes the error message for the initial values.
     */
    protected void createButtonsForButtonBar(Composite parent) {
        okButton = createButton(parent, IDialogConstants.OK_ID, IDialogConstants.OK_LABEL, true);
        okButton.setEnabled(false);

        createButton(parent, IDialogConstants.CANCEL_ID, IDialogConstants.CANCEL_LABEL, false);

        okButton.setEnabled(validate());
    }

    /**
     * Preferred content size plus a 25 by 40 margin, with a minimum width of 400. For example,
     * contents computing to 320 by 500 give 345, which is raised to 400, by 540. showCcmsDetails
     * also calls this to resize the shell.
     */
    protected Point getInitialSize() {
        Point point = getContents().computeSize(SWT.DEFAULT, SWT.DEFAULT);
        point.x += 25;
        point.y += 40;

        if (point.x < 400) {
            point.x = 400;
        }

        return point;
    }

    @Override
    protected void okPressed() {
        // Without a child set, nothing is written and the dialog just closes with OK.
        if (childTO != null) {
            childTO.setAffectionateName(childUIAdaptor.getAffectionateName());
            childTO.setCrn(childUIAdaptor.getCrn());
            childTO.setDateOfBirth(childUIAdaptor.getDateOfBirth());
            childTO.setDisplayBirthdayNotice(childUIAdaptor.getDisplayBirthdayNotice());
            // The female flag is always cleared; the gender code string from the combo replaces
            // it.
            childTO.setFemale(null);
            childTO.setGender(childUIAdaptor.getGender());
            childTO.setFirstNames(childUIAdaptor.getFirstNames());
            childTO.setLastName(childUIAdaptor.getLastName());

            // Recorded flags come from whether a combo holds UNSPECIFIED. The value getters return
            // null for both NOT_STATED and UNSPECIFIED, so the flag is what tells them apart.
            childTO.setInStateCareRecorded(childUIAdaptor.getInStateCareRecorded());
            childTO.setIsInStateCare(childUIAdaptor.getIsInStateCare());

            childTO.setIndigenousStatusRecorded(childUIAdaptor.getIndigenousStatusRecorded());
            childTO.setIsAboriginal(childUIAdaptor.getIsAboriginal());
            childTO.setIsTorresStraitIslander(childUIAdaptor.getIsTorresStraitIslander());

            // A date is stored only with status YES. For example, NO stores a null date with
            // recorded true, and UNSPECIFIED stores a null date with recorded false. A date left
            // in a disabled picker is therefore dropped.
            String disabilityStatus = childUIAdaptor.getDisabilityStatus();
            childTO
                .setDisabilityEffectiveFromDateTime(YES.equals(disabilityStatus) ? childUIAdaptor.getDisabilityDate()
                    : null);
            childTO.setDisabilityRecorded(!UNSPECIFIED.equals(disabilityStatus));

            // Same rule as for disability, applied to special needs.
            String specialNeedsStatus = childUIAdaptor.getSpecialNeedsStatus();
            childTO
                .setSpecialNeedsEffectiveFromDateTime(YES.equals(specialNeedsStatus) ? childUIAdaptor
                    .getSpecialNeedsDate() : null);
            childTO.setSpecialNeedsRecorded(!UNSPECIFIED.equals(specialNeedsStatus));
            childTO.setMedicallyAtRisk(childUIAdaptor.getMedicallyAtRisk());
        }

        // Sets the OK return code and closes the dialog, which runs close and detaches the
        // listeners.
        super.okPressed();
    }

    /**
     * Combo inputs are set first, so the setters below select entries that already exist in each
     * combo.
     */
    private void display() {
        // Defaults.
        childUIAdaptor.showCcmsDetails(false);

        // Populate inputs.
        genderViewer.setInput(genderMap != null ? genderMap.keySet() : null);
        inStateCareViewer.setInput(indigenousStatusValues);
        aboriginalViewer.setInput(indigenousStatusValues);
        torresStraitIslanderViewer.setInput(indigenousStatusValues);
        hasDisabilityViewer.setInput(disabilitySpecialNeedsStatusValues);
        hasSpecialNeedsViewer.setInput(disabilitySpecialNeedsStatusValues);

        // With no child, the form stays empty, and the first validation reports missing names.
        if (childTO != null) {
            childUIAdaptor.setAffectionateName(childTO.getAffectionateName());
            childUIAdaptor.setCrn(childTO.getCrn());
            childUIAdaptor.setDateOfBirth(childTO.getDateOfBirth());
            childUIAdaptor.setDisplayBirthdayNotice(childTO.isDisplayBirthdayNotice());
            childUIAdaptor.setGender(childTO.getGender());
            childUIAdaptor.setFirstNames(childTO.getFirstNames());
            childUIAdaptor.setLastName(childTO.getLastName());

            childUIAdaptor.setIsInStateCare(childTO.isIsInStateCare(), childTO.isInStateCareRecorded());
            childUIAdaptor.setIsAboriginal(childTO.isIsAboriginal(), childTO.isIndigenousStatusRecorded());
            childUIAdaptor.setIsTorresStraitIslander(childTO.isIsTorresStraitIslander(),
                childTO.isIndigenousStatusRecorded());

            childUIAdaptor.setDisabilityDate(childTO.getDisabilityEffectiveFromDateTime(),
                childTO.isDisabilityRecorded());
            childUIAdaptor.setSpecialNeedsDate(childTO.getSpecialNeedsEffectiveFromDateTime(),
                childTO.isSpecialNeedsRecorded());

            childUIAdaptor.setMedicallyAtRisk(childTO.isMedicallyAtRisk());
        }
    }

    /**
     * Replaces the map field with the client's map and points the label provider at it. The combo
     * only sees the new keys when display later sets its input.
     */
    private void loadGenderMap() {
        SpikeWSClient wsClient = Activator.getDefault().getClient();
        genderMap = wsClient.getGenderMap();
        genderLabelProvider.setMap(genderMap);
    }

    /**
     * Checks first names, last name, gender and date of birth in that order, then the two dated
     * statuses. It sets the error message for the first failure and clears it on success. Empty
     * text counts as missing, but whitespace-only text does not.
     */
    private boolean validate() {
        boolean valid = false;

        if (childUIAdaptor.getFirstNames() != null && !childUIAdaptor.getFirstNames().isEmpty()) {
            if (childUIAdaptor.getLastName() != null && !childUIAdaptor.getLastName().isEmpty()) {
                if (childUIAdaptor.getGender() != null) {
                    if (childUIAdaptor.getDateOfBirth() != null) {
                        // A YES status needs a date no earlier than the birth date and no later
                        // than now. Both dates are at start of day, so a date of today passes and
                        // a date of tomorrow fails.
                        if (YES.equals(childUIAdaptor.getDisabilityStatus())) {
                            XMLGregorianCalendar disabilityDate = childUIAdaptor.getDisabilityDate();
                            if (disabilityDate == null || disabilityDate.compare(childUIAdaptor.getDateOfBirth()) < 0
                                || disabilityDate.toGregorianCalendar().compareTo(Calendar.getInstance()) > 0) {
                                setErrorMessage(Messages
                                    .getString("net.fenvinex.spikeclient.core.child.check.disabilityDate"));
                                return false;
                            }
                        }
                        // Reached only if the disability check passed, so the disability message
                        // takes precedence when both dates are invalid.
                        if (YES.equals(childUIAdaptor.getSpecialNeedsStatus())) {
                            XMLGregorianCalendar specialNeedsDate = childUIAdaptor.getSpecialNeedsDate();
                            if (specialNeedsDate == null || specialNeedsDate.compare(childUIAdaptor.getDateOfBirth()) < 0
                                || specialNeedsDate.toGregorianCalendar().compareTo(Calendar.getInstance()) > 0) {
                                setErrorMessage(Messages
                                    .getString("net.fenvinex.spikeclient.core.child.check.specialNeedsDate"));
                                return false;
                            }
                        }

                        // If here, we've passed all required entry validation.
                        valid = true;
                        setErrorMessage(null);
                    } else {
                        setErrorMessage(Messages.getString("net.fenvinex.spikeclient.core.child.check.dob"));
                    }
                } else {
                    setErrorMessage(Messages.getString("net.fenvinex.spikeclient.core.child.check.gender"));
                }
            } else {
                // First and last names share one message, so it does not say which of the two is
                // missing.
                setErrorMessage(Messages.getString("net.fenvinex.spikeclient.core.child.check.name"));
            }
        } else {
            setErrorMessage(Messages.getString("net.fenvinex.spikeclient.core.child.check.name"));
        }

        return valid;
    }

    /**
     * UI modification listener.
     */
    class ModifyListener implements Listener, ISelectionChangedListener {
        /**
         * True when no handleEvent call is in progress; the outermost call clears it so nested
         * calls skip validation.
         */
        private boolean performValidation = true;

        /**
         * Builds a synthetic Selection event whose widget is the viewer's underlying control, so
         * handleEvent can match it against getCombo(). Events from other sources, or where no
         * control is found, are dropped.
         */
        public void selectionChanged(SelectionChangedEvent selectionChangedEvent) {
            // Massage a Listener event and let the modify listener detect and handle any widget changes.
            Object eventSource = selectionChangedEvent == null ? null : selectionChangedEvent.getSource();
            Object o = null;

            if (eventSource instanceof ComboViewer) {
                ComboViewer viewer = (ComboViewer) eventSource;
                // getCCombo is tried first. If it throws, getCombo is used, and if that also
                // throws the event is ignored.
                try {
                    o = viewer.getCCombo();
                }
                catch (Exception e) {
                    try {
                        o = viewer.getCombo();
                    }
                    catch (Exception e1) {
                        // no-op
                    }
                }
            }
            else if (eventSource instanceof TableViewer) {
                TableViewer viewer = (TableViewer) eventSource;
                o = viewer.getTable();
            }
            if (o != null) {
                Event event = new Event();
                event.widget = (Widget) o;
                event.type = SWT.Selection;
                handleEvent(event);
            }
        }

        @Override
        public void handleEvent(Event event) {
            // Prevent nested validations triggered by UI changes made while handling this event; only the outermost
            // call validates.
            boolean performValidation = this.performValidation;
            if (performValidation) {
                this.performValidation = false;
            }

            // Enable the date inputs only when the related status is set to "yes".
            if (event == null || event.widget.equals(hasDisabilityViewer.getCombo())) {
                boolean lock = !YES.equals(childUIAdaptor.getDisabilityStatus());
                disabilityDateInput.setEnabled(!lock);
            }
            if (event == null || event.widget.equals(hasSpecialNeedsViewer.getCombo())) {
                boolean lock = !YES.equals(childUIAdaptor.getSpecialNeedsStatus());
                specialNeedsDateInput.setEnabled(!lock);
            }

            // If this is the outermost call, re-enable subsequent validations and validate.
            if (performValidation) {
                this.performValidation = true;
                boolean validated = validate();
                // okButton is null until the button bar exists, so a pass before that only sets
                // the error message.
                if (okButton != null) {
                    okButton.setEnabled(validated);
                }
            }
        }
    }

    /**
     * Encapsulates access to the underlying widgets for the client. The idea is to safely query and set the UI state
     * without performing the conversions to/from different data representations everywhere in the code.
     */
    class ChildUIAdaptor {
        /**
         * Null-safe inequality: two nulls are equal, null and non-null differ, and otherwise
         * equals decides. The setters use it so they touch widgets and fire events only on a real
         * change.
         */
        private boolean isDifferent(Object oldValue, Object newValue) {
            boolean changed = (oldValue == null && newValue != null) || (newValue == null && oldValue != null)
                || (oldValue != null && newValue != null && !oldValue.equals(newValue));
            return changed;
        }

        /**
         * Returns null when the picker is empty. Otherwise it clones the picker's calendar, moves
         * it to start of day and converts it to XML form; working on the clone leaves the calendar
         * returned by the picker unchanged.
         */
        public XMLGregorianCalendar getDateOfBirth() {
            XMLGregorianCalendar dateTime = null;
            if (dateOfBirthInput.getDate() != null) {
                Calendar date = (Calendar) dateOfBirthInput.getDate().clone();
                CommonUtil.setToStartOfDay(date);
                dateTime = CommonUtil.toXmlCalendar(date);
            }

            return dateTime;
        }

        /**
         * Compares with the normalised current value, so a new value carrying a time of day always
         * counts as different. Only then does it set the picker and fire Modify itself, reaching
         * whatever listeners are registered by then.
         */
        public void setDateOfBirth(XMLGregorianCalendar newValue) {
            XMLGregorianCalendar oldValue = getDateOfBirth();
            if (isDifferent(oldValue, newValue)) {
                Calendar dateTime = newValue == null ? null : (Calendar) newValue.toGregorianCalendar().clone();
                dateOfBirthInput.setDate(dateTime);
                Event event = new Event();
                event.widget = dateOfBirthInput;
                dateOfBirthInput.notifyListeners(SWT.Modify, event);
            }
        }

        /**
         * Returns the first selected element if it is a String, else null; null makes validate
         * fail on gender.
         */
        public String getGender() {
            String returnValue = null;

            Object selection = ((IStructuredSelection) genderViewer.getSelection()).getFirstElement();
            returnValue = selection != null && selection instanceof String ? (String) selection : null;

            return returnValue;
        }

        public void setGender(String newValue) {
            genderViewer.setSelection(newValue == null ? null : new StructuredSelection(newValue), true);
        }

        public String getFirstNames() {
            return firstNamesInput.getText();
        }

        /**
         * Null becomes an empty string, which validate treats as a missing name.
         */
        public void setFirstNames(String value) {
            firstNamesInput.setText(value == null ? "" : value);
        }

        public String getLastName() {
            return lastNameInput.getText();
        }

        public void setLastName(String value) {
            lastNameInput.setText(value == null ? "" : value);
        }

        public String getAffectionateName() {
            return affectionateNameInput.getText();
        }

        public void setAffectionateName(String value) {
            affectionateNameInput.setText(value == null ? "" : value);
        }

        public String getCrn() {
            return crnInput.getText();
        }

        public void setCrn(String value) {
            crnInput.setText(value == null ? "" : value);
        }

        /**
         * Auto-boxed check-box state, so never null.
         */
        public Boolean getDisplayBirthdayNotice() {
            return displayBirthdayNoticeInput.getSelection();
        }

        /**
         * Null is shown as unchecked.
         */
        public void setDisplayBirthdayNotice(Boolean value) {
            displayBirthdayNoticeInput.setSelection(value == null ? false : value);
        }

        /**
         * True when either combo holds anything other than UNSPECIFIED, including NOT_STATED.
         * okPressed stores one flag for both values, and display applies that same flag to both
         * combos.
         */
        public Boolean getIndigenousStatusRecorded() {
            Object isAboriginalSelection = ((IStructuredSelection) aboriginalViewer.getSelection()).getFirstElement();
            String isAboriginalStringValue = isAboriginalSelection instanceof String ? (String) isAboriginalSelection
                : null;
            Object isTorresStraitIslanderSelection = ((IStructuredSelection) torresStraitIslanderViewer.getSelection())
                .getFirstElement();
            String isTorresStraitIslanderStringValue = isTorresStraitIslanderSelection instanceof String ? (String) isTorresStraitIslanderSelection
                : null;
            boolean returnValue = !UNSPECIFIED.equals(isAboriginalStringValue)
                || !UNSPECIFIED.equals(isTorresStraitIslanderStringValue);

            return returnValue;
        }

        /**
         * YES gives TRUE and NO gives FALSE. NOT_STATED, UNSPECIFIED and no selection all give
         * null, so only the recorded flag separates not stated from unspecified.
         */
        public Boolean getIsAboriginal() {
            Boolean returnValue = null;
            Object selection = ((IStructuredSelection) aboriginalViewer.getSelection()).getFirstElement();
            String stringValue = selection instanceof String ? (String) selection : null;

            if (stringValue != null) {
                if (stringValue.equals(YES)) {
                    returnValue = Boolean.TRUE;
                }
                else if (stringValue.equals(NO)) {
                    returnValue = Boolean.FALSE;
                }
            }

            return returnValue;
        }

        /**
         * Inverse of the getter pair. Not recorded gives UNSPECIFIED; recorded with null gives
         * NOT_STATED; recorded with TRUE or FALSE gives YES or NO. For example, (null, TRUE)
         * selects NOT_STATED.
         */
        public void setIsAboriginal(Boolean isAboriginal, Boolean isRecorded) {
            String stringValue = null;
            if (Boolean.TRUE.equals(isRecorded)) {
                if (isAboriginal == null) {
                    stringValue = NOT_STATED;
                }
                else if (isAboriginal.equals(Boolean.TRUE)) {
                    stringValue = YES;
                }
                else {
                    stringValue = NO;
                }
            }
            else {
                stringValue = UNSPECIFIED;
            }

            aboriginalViewer.setSelection(stringValue == null ? null : new StructuredSelection(stringValue), true);
        }

        /**
         * Same YES/NO/null mapping as getIsAboriginal, for the Torres Strait Islander combo.
         */
        public Boolean getIsTorresStraitIslander() {
            Boolean returnValue = null;
            Object selection = ((IStructuredSelection) torresStraitIslanderViewer.getSelection()).getFirstElement();
            String stringValue = selection instanceof String ? (String) selection : null;

            if (stringValue != null) {
                if (stringValue.equals(YES)) {
                    returnValue = Boolean.TRUE;
                }
                else if (stringValue.equals(NO)) {
                    returnValue = Boolean.FALSE;
                }
            }

            return returnValue;
        }

        /**
         * Same mapping as setIsAboriginal; display passes it the shared indigenous recorded flag.
         */
        public void setIsTorresStraitIslander(Boolean isTorresStraitIslander, Boolean isRecorded) {
            String stringValue = null;
            if (Boolean.TRUE.equals(isRecorded)) {
                if (isTorresStraitIslander == null) {
                    stringValue = NOT_STATED;
                }
                else if (isTorresStraitIslander.equals(Boolean.TRUE)) {
                    stringValue = YES;
                }
                else {
                    stringValue = NO;
                }
            }
            else {
                stringValue = UNSPECIFIED;
            }

            torresStraitIslanderViewer.setSelection(stringValue == null ? null : new StructuredSelection(stringValue),
                true);
        }

        /**
         * Unlike the indigenous getters, this reports no selection as UNSPECIFIED rather than
         * null, so okPressed and validate never see null here.
         */
        public String getDisabilityStatus() {
            String returnValue = null;
            Object selection = ((IStructuredSelection) hasDisabilityViewer.getSelection()).getFirstElement();
            returnValue = selection instanceof String ? (String) selection : UNSPECIFIED;

            return returnValue;
        }

        /**
         * Same normalisation as getDateOfBirth. It returns the picker's date even while the picker
         * is disabled, which is why okPressed checks the status first.
         */
        public XMLGregorianCalendar getDisabilityDate() {
            XMLGregorianCalendar dateTime = null;
            if (disabilityDateInput.getDate() != null) {
                Calendar date = (Calendar) disabilityDateInput.getDate().clone();
                CommonUtil.setToStartOfDay(date);
                dateTime = CommonUtil.toXmlCalendar(date);
            }

            return dateTime;
        }

        /**
         * Acts only if the date or the recorded flag differs from what the widgets show now.
         * Recorded with a date selects YES and sets the date; recorded without a date selects NO
         * and clears the picker; not recorded selects UNSPECIFIED and clears it. The status is
         * thus derived from whether a date is present.
         */
        public void setDisabilityDate(XMLGregorianCalendar newDateValue, Boolean isRecorded) {
            XMLGregorianCalendar oldDateValue = getDisabilityDate();
            // Reads the current recorded state back from the combo, the same way okPressed
            // computes it.
            Boolean oldIsRecordedValue = !UNSPECIFIED.equals(getDisabilityStatus());
            if (isDifferent(oldDateValue, newDateValue) || isDifferent(oldIsRecordedValue, isRecorded)) {
                String status = null;
                Calendar dateTime = null;

                if (Boolean.TRUE.equals(isRecorded)) {
                    status = newDateValue == null ? NO : YES;
                    dateTime = newDateValue == null ? null : (Calendar) newDateValue.toGregorianCalendar().clone();
                }
                else {
                    status = UNSPECIFIED;
                }

                hasDisabilityViewer.setSelection(status == null ? null : new StructuredSelection(status), true);
                disabilityDateInput.setDate(dateTime);

                // Modify is fired by hand with the picker as the widget, so a registered listener
                // revalidates. Picker enabling is not refreshed by this event because its widget
                // is not the combo.
                Event event = new Event();
                event.widget = disabilityDateInput;
                disabilityDateInput.notifyListeners(SWT.Modify, event);
            }
        }

        /**
         * Mirror of getDisabilityStatus: no selection reads as UNSPECIFIED.
         */
        public String getSpecialNeedsStatus() {
            String returnValue = null;
            Object selection = ((IStructuredSelection) hasSpecialNeedsViewer.getSelection()).getFirstElement();
            returnValue = selection instanceof String ? (String) selection : UNSPECIFIED;

            return returnValue;
        }

        /**
         * Same start-of-day normalisation as the other date getters.
         */
        public XMLGregorianCalendar getSpecialNeedsDate() {
            XMLGregorianCalendar dateTime = null;
            if (specialNeedsDateInput.getDate() != null) {
                Calendar date = (Calendar) specialNeedsDateInput.getDate().clone();
                CommonUtil.setToStartOfDay(date);
                dateTime = CommonUtil.toXmlCalendar(date);
            }

            return dateTime;
        }

        /**
         * Same status and date mapping as setDisabilityDate, for the special-needs combo and
         * picker.
         */
        public void setSpecialNeedsDate(XMLGregorianCalendar newDateValue, Boolean isRecorded) {
            XMLGregorianCalendar oldDateValue = getSpecialNeedsDate();
            Boolean oldIsRecordedValue = !UNSPECIFIED.equals(getSpecialNeedsStatus());
            if (isDifferent(oldDateValue, newDateValue) || isDifferent(oldIsRecordedValue, isRecorded)) {
                String status = null;
                Calendar dateTime = null;

                if (Boolean.TRUE.equals(isRecorded)) {
                    status = newDateValue == null ? NO : YES;
                    dateTime = newDateValue == null ? null : (Calendar) newDateValue.toGregorianCalendar().clone();
                }
                else {
                    status = UNSPECIFIED;
                }

                hasSpecialNeedsViewer.setSelection(status == null ? null : new StructuredSelection(status), true);
                specialNeedsDateInput.setDate(dateTime);

                Event event = new Event();
                event.widget = specialNeedsDateInput;
                specialNeedsDateInput.notifyListeners(SWT.Modify, event);
            }
        }

        /**
         * True unless the combo holds UNSPECIFIED; NOT_STATED counts as recorded.
         */
        public Boolean getInStateCareRecorded() {
            Object isInStateCareSelection = ((IStructuredSelection) inStateCareViewer.getSelection()).getFirstElement();
            String isInStateCareStringValue = isInStateCareSelection instanceof String ? (String) isInStateCareSelection
                : null;
            boolean returnValue = !UNSPECIFIED.equals(isInStateCareStringValue);

            return returnValue;
        }

        /**
         * Same YES/NO/null mapping as getIsAboriginal.
         */
        public Boolean getIsInStateCare() {
            Boolean returnValue = null;
            Object selection = ((IStructuredSelection) inStateCareViewer.getSelection()).getFirstElement();
            String stringValue = selection instanceof String ? (String) selection : null;

            if (stringValue != null) {
                if (stringValue.equals(YES)) {
                    returnValue = Boolean.TRUE;
                }
                else if (stringValue.equals(NO)) {
                    returnValue = Boolean.FALSE;
                }
            }

            return returnValue;
        }

        /**
         * Same mapping as setIsAboriginal, driven by its own in-state-care recorded flag.
         */
        public void setIsInStateCare(Boolean isInStateCare, Boolean isRecorded) {
            String stringValue = null;
            if (Boolean.TRUE.equals(isRecorded)) {
                if (isInStateCare == null) {
                    stringValue = NOT_STATED;
                }
                else if (isInStateCare.equals(Boolean.TRUE)) {
                    stringValue = YES;
                }
                else {
                    stringValue = NO;
                }
            }
            else {
                stringValue = UNSPECIFIED;
            }

            inStateCareViewer.setSelection(stringValue == null ? null : new StructuredSelection(stringValue), true);
        }

        /**
         * Hides or shows the disability, special-needs and indigenous rows. Setting exclude stops
         * GridLayout from reserving space for the hidden controls. The CRN and in-state-care rows
         * are not affected, and display always calls this with false.
         */
        public void showCcmsDetails(boolean show) {
            // Disability.
            hasDisabilityLabel.setVisible(show);
            ((GridData) hasDisabilityLabel.getLayoutData()).exclude = !show;
            hasDisabilityViewer.getCombo().setVisible(show);
            ((GridData) hasDisabilityViewer.getCombo().getLayoutData()).exclude = !show;
            disabilityDateInput.setVisible(show);
            ((GridData) disabilityDateInput.getLayoutData()).exclude = !show;

            // Special needs.
            hasSpecialNeedsLabel.setVisible(show);
            ((GridData) hasSpecialNeedsLabel.getLayoutData()).exclude = !show;
            hasSpecialNeedsViewer.getCombo().setVisible(show);
            ((GridData) hasSpecialNeedsViewer.getCombo().getLayoutData()).exclude = !show;
            specialNeedsDateInput.setVisible(show);
            ((GridData) specialNeedsDateInput.getLayoutData()).exclude = !show;

            // Indigenous status.
            isAboriginalLabel.setVisible(show);
            ((GridData) isAboriginalLabel.getLayoutData()).exclude = !show;
            aboriginalViewer.getCombo().setVisible(show);
            ((GridData) aboriginalViewer.getCombo().getLayoutData()).exclude = !show;
            isTorresStraitIslanderLabel.setVisible(show);
            ((GridData) isTorresStraitIslanderLabel.getLayoutData()).exclude = !show;
            torresStraitIslanderViewer.getCombo().setVisible(show);
            ((GridData) torresStraitIslanderViewer.getCombo().getLayoutData()).exclude = !show;

            // getContents is still null while createDialogArea runs, so the first call from
            // display skips the resize. Later calls fit the shell to the new content size through
            // getInitialSize.
            if (getContents() != null) {
                Point point = getInitialSize();
                getShell().setSize(point);
                getShell().layout(false);
            }
        }

        /**
         * Auto-boxed check-box state, so never null.
         */
        public Boolean getMedicallyAtRisk() {
            return medicallyAtRiskInput.getSelection();
        }

        /**
         * Null is shown as unchecked.
         */
        public void setMedicallyAtRisk(Boolean value) {
            medicallyAtRiskInput.setSelection(value == null ? false : value);
        }
    }
}
