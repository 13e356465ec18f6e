/*
 * Shows read-only details of the administration unit held by the active AdministrationUnitEditor:
 * ABN, phone numbers, email, SMS balance and sender name, and a multi-line address.
 * createPartControl builds a two-column area, with a left composite of caption/value label pairs
 * and a right composite holding the address box, and makes a double-click anywhere run the editor
 * contributor's edit action. refreshViewFromEditor reads an AdministrationUnitPlusTO from
 * currentEditor through getAdapter and copies its values into the value labels. fillContextMenu
 * offers edit and reload actions, plus a reports submenu listing the report client's entries whose
 * names start with "service", with the unit id passed as admin_unit_id.
 */
package net.fenvinex.spikeclient.core.views;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;

import net.fenvinex.common.ui.UIPreferencesUtil;
import net.fenvinex.common.ui.views.GenericEditorViewPart;
import net.fenvinex.common.ui.views.InstanceOfEditorPart;
import net.fenvinex.spike.spikeclient.jaxws.AddressTO;
import net.fenvinex.spike.spikeclient.jaxws.AdministrationUnitPlusTO;
import net.fenvinex.spike.spikeclient.jaxws.AdministrationUnitTO;
import net.fenvinex.spike.spikeclient.jaxws.NameValuePairTO;
import net.fenvinex.spike.spikeclient.jaxws.ReportRequestTO;
import net.fenvinex.spikeclient.core.Messages;
import net.fenvinex.spikeclient.core.editors.AdministrationUnitEditor;
import net.fenvinex.spikeclient.core.editors.AdministrationUnitEditorContributor;
import net.fenvinex.spikeclient.reporting.Activator;
import net.fenvinex.spikeclient.reporting.ReportClient;
import net.fenvinex.spikeclient.reporting.ReportRequestComparator;
import net.fenvinex.spikeclient.reporting.action.GenerateReportAction;

import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.action.MenuManager;
import org.eclipse.jface.action.Separator;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.ui.IWorkbenchPart;

public class AdministrationUnitDetailsView extends GenericEditorViewPart {

    /**
     * Value labels filled by refreshViewFromEditor; they stay null until createPartControl runs,
     * so a refresh before then would throw on setText.
     */
    private Label addressField;
    private Label emailField;
    private Label abnField;
    private Label phone1Field;
    private Label phone2Field;
    private Label organisationAvailableSmsMessagesField;
    private Label smsSenderIdLabel;
    private Label smsSenderIdField;

    /**
     * Accepts a workbench part only when it is an AdministrationUnitEditor; it is handed out
     * through getInstanceOfEditorPartObject.
     */
    InstanceOfEditorPart ioep = new InstanceOfEditorPart() {
        @Override
        public boolean isInstanceOf(IWorkbenchPart part) {
            return (part instanceof AdministrationUnitEditor);
        }};

    @Override
    public InstanceOfEditorPart getInstanceOfEditorPartObject() {
        return ioep;
    }

    @Override
    public void createPartControl(Composite parent) {
        // The outer grid has two columns so the left and right composites sit side by side, 50
        // pixels apart, with no top or bottom margin.
        parent.setBackground(UIPreferencesUtil.VIEW_LABEL_BACKGROUND_COLOUR);
        GridLayout layout = new GridLayout();
        layout.numColumns = 2;
        layout.marginWidth = 10;
        layout.marginHeight = 0;
        layout.horizontalSpacing = 50;

        // createScrolledDetailsComposite provides the inherited details composite used below; the
        // next line casts its layout data to GridData, so it must be one, and left-aligns the
        // block instead of stretching it.
        super.createScrolledDetailsComposite(parent, layout);
        ((GridData) details.getLayoutData()).horizontalAlignment=GridData.BEGINNING;

        // Left column: a two-column grid of caption/value pairs that fills and grabs spare space
        // in both directions.
        GridLayout layoutLeft = new GridLayout();
        layoutLeft.numColumns = 2;
        layoutLeft.marginWidth = 0;
        layoutLeft.marginHeight = 0;
        GridData leftGridData=new GridData(SWT.NONE);
        leftGridData.grabExcessHorizontalSpace=true;
        leftGridData.horizontalAlignment = SWT.FILL;
        leftGridData.grabExcessVerticalSpace=true;
        leftGridData.verticalAlignment = SWT.FILL;
        Composite leftComposite=new Composite(details, SWT.NONE);
        leftComposite.setLayout(layoutLeft);
        leftComposite.setLayoutData(leftGridData);
        leftComposite.setBackground(details.getBackground());


        // Right column, set up like the left one; it holds only the address heading and the
        // address box.
        GridLayout layoutRight = new GridLayout();
        layoutRight.numColumns = 2;
        layoutRight.marginWidth = 0;
        layoutRight.marginHeight = 0;
        GridData rightGridData=new GridData(SWT.NONE);
        rightGridData.grabExcessHorizontalSpace=true;
        rightGridData.horizontalAlignment = SWT.FILL;
        rightGridData.grabExcessVerticalSpace=true;
        rightGridData.verticalAlignment = SWT.FILL;
        Composite rightComposite=new Composite(details, SWT.NONE);
        rightComposite.setLayout(layoutRight);
        rightComposite.setLayoutData(rightGridData);
        rightComposite.setBackground(details.getBackground());



        // Creation order alone sets each widget's cell in the two-column grid, so adding or
        // removing a widget shifts every later cell; how many columns a heading spans depends on
        // what UIPreferencesUtil.apply sets for the subsection style.
        Label label = new Label(leftComposite, SWT.NONE);
        GridData data = new GridData();
        UIPreferencesUtil.apply(label, data, UIPreferencesUtil.VIEW_SUBSECTION_PREFERENCE);
        label.setText(Messages.getString("net.fenvinex.spikeclient.core.administrationUnits.serviceHeading"));

        label = new Label(leftComposite, SWT.NONE);
        data = new GridData();
        UIPreferencesUtil.apply(label, data, UIPreferencesUtil.VIEW_LABEL_PREFERENCE);
        label.setText(Messages.getString("net.fenvinex.spikeclient.core.administrationUnits.abn"));

        // Value labels start with no text and are filled only by refreshViewFromEditor.
        abnField = new Label(leftComposite, SWT.NONE);
        data = new GridData();
        UIPreferencesUtil.apply(abnField, data, UIPreferencesUtil.VIEW_VALUE_PREFERENCE);



        label = new Label(leftComposite, SWT.NONE);
        data = new GridData();
        UIPreferencesUtil.apply(label, data, UIPreferencesUtil.VIEW_SUBSECTION_PREFERENCE);
        label.setText(Messages.getString("net.fenvinex.spikeclient.core.administrationUnits.contactsHeading"));

        label = new Label(leftComposite, SWT.NONE);
        data = new GridData();
        UIPreferencesUtil.apply(label, data, UIPreferencesUtil.VIEW_LABEL_PREFERENCE);
        label.setText(Messages.getString("net.fenvinex.spikeclient.core.administrationUnits.phone1"));

        phone1Field = new Label(leftComposite, SWT.NONE);
        data = new GridData();
        UIPreferencesUtil.apply(phone1Field, data, UIPreferencesUtil.VIEW_VALUE_PREFERENCE);

        label = new Label(leftComposite, SWT.NONE);
        data = new GridData();
        UIPreferencesUtil.apply(label, data, UIPreferencesUtil.VIEW_LABEL_PREFERENCE);
        label.setText(Messages.getString("net.fenvinex.spikeclient.core.administrationUnits.phone2"));

        phone2Field = new Label(leftComposite, SWT.NONE);
        data = new GridData();
        UIPreferencesUtil.apply(phone2Field, data, UIPreferencesUtil.VIEW_VALUE_PREFERENCE);

        label = new Label(leftComposite, SWT.NONE);
        data = new GridData();
        UIPreferencesUtil.apply(label, data, UIPreferencesUtil.VIEW_LABEL_PREFERENCE);
        label.setText(Messages.getString("net.fenvinex.spikeclient.core.administrationUnits.email"));

        emailField = new Label(leftComposite, SWT.NONE);
        data = new GridData();
        UIPreferencesUtil.apply(emailField, data, UIPreferencesUtil.VIEW_VALUE_PREFERENCE);



        label = new Label(leftComposite, SWT.NONE);
        data = new GridData();
        UIPreferencesUtil.apply(label, data, UIPreferencesUtil.VIEW_SUBSECTION_PREFERENCE);
        label.setText(Messages.getString("net.fenvinex.spikeclient.core.administrationUnits.smsHeading"));

        label = new Label(leftComposite, SWT.NONE);
        data = new GridData();
        UIPreferencesUtil.apply(label, data, UIPreferencesUtil.VIEW_LABEL_PREFERENCE);
        label.setText(Messages.getString("net.fenvinex.spikeclient.core.administrationUnits.organisationAvailableSmsMessages"));

        organisationAvailableSmsMessagesField = new Label(leftComposite, SWT.NONE);
        data = new GridData();
        UIPreferencesUtil.apply(organisationAvailableSmsMessagesField, data, UIPreferencesUtil.VIEW_VALUE_PREFERENCE);

        smsSenderIdLabel = new Label(leftComposite, SWT.NONE);
        data = new GridData();
        UIPreferencesUtil.apply(smsSenderIdLabel, data, UIPreferencesUtil.VIEW_LABEL_PREFERENCE);
        smsSenderIdLabel.setText(Messages.getString("net.fenvinex.spikeclient.core.administrationUnits.smsSenderId"));

        smsSenderIdField = new Label(leftComposite, SWT.NONE);
        data = new GridData();
        UIPreferencesUtil.apply(smsSenderIdField, data, UIPreferencesUtil.VIEW_VALUE_PREFERENCE);



        label = new Label(rightComposite, SWT.NONE);
        data = new GridData();
        UIPreferencesUtil.apply(label, data, UIPreferencesUtil.VIEW_SUBSECTION_PREFERENCE);
        label.setText(Messages.getString("net.fenvinex.spikeclient.core.administrationUnits.addressesHeading"));

        // The address label wraps and has a border; it takes the value style, then its foreground
        // and font are replaced with the label colour and font.
        addressField = new Label(rightComposite, SWT.WRAP | SWT.BORDER);
        data = new GridData();
        UIPreferencesUtil.apply(addressField, data, UIPreferencesUtil.VIEW_VALUE_PREFERENCE);
        addressField.setForeground(UIPreferencesUtil.VIEW_LABEL_FONT_COLOUR);
        addressField.setFont(UIPreferencesUtil.VIEW_LABEL_FONT);

        // These edits to data after apply only take effect if apply installed data as the label's
        // layout data. The span comes from the outer details layout rather than rightComposite's;
        // both have two columns when details uses the layout built above. Height is fixed at 100
        // pixels, width hinted at 300 with a floor of 200.
        data.horizontalSpan = ((GridLayout) details.getLayout()).numColumns;
        data.heightHint = 100;
        data.minimumWidth = 200;
        data.widthHint = 300;
        data.horizontalAlignment = GridData.BEGINNING;
        data.horizontalIndent = 10;

        // Recomputes the scrolled area once every widget exists.
        updateScrollCompositeSize();


        // One listener is shared by the background composites and each existing child, so a
        // double-click on a caption, a value or empty space opens the editor. Widgets created
        // after this loop would not get it.
        EditChildListener editChildListener = new EditChildListener();
        details.addListener(SWT.MouseDoubleClick, editChildListener);
        leftComposite.addListener(SWT.MouseDoubleClick, editChildListener);
        rightComposite.addListener(SWT.MouseDoubleClick, editChildListener);

        for (Control child : leftComposite.getChildren()) {
            child.addListener(SWT.MouseDoubleClick, editChildListener);
            // pack sizes each label to its current text, which for the value labels is still empty
            // at this point.
            child.pack();
        }
        for (Control child : rightComposite.getChildren()) {
            child.addListener(SWT.MouseDoubleClick, editChildListener);
            child.pack();
        }

        // The pop-up menu is attached to details before the superclass finishes the part setup.
        createPopUpMenu(details);
        super.createPartControl(parent);
    }

    /**
     * Left empty; the view has only labels, so nothing needs focus.
     */
    @Override
    public void setFocus() {
    }

    /**
     * Assumes currentEditor is set and that its site's action bar contributor is an
     * AdministrationUnitEditorContributor; otherwise the cast or the dereference throws.
     */
    @Override
    protected void fillContextMenu(IMenuManager manager) {
        manager.add(((AdministrationUnitEditorContributor)currentEditor.getEditorSite().
                getActionBarContributor()).
                getEditAdministrationUnitAction());
        manager.add(((AdministrationUnitEditorContributor)currentEditor.getEditorSite().
                getActionBarContributor()).
                getReloadAdministrationUnitAction());
        // When no unit is available the reports are still listed, but without the admin_unit_id
        // parameter.
        AdministrationUnitPlusTO administrationUnitPlus=(AdministrationUnitPlusTO)currentEditor.getAdapter(AdministrationUnitPlusTO.class);
        AdministrationUnitTO administrationUnit=(administrationUnitPlus==null ? null:administrationUnitPlus.getAdministrationUnit());
        ReportClient rc=Activator.getDefault().getReportClient();
        // With (?m), ^ matches at each line start, so a name like "ServiceSummary" matches and
        // "childService" does not.
        Set<String> availableReports=rc.getList("(?i)(?m)^(service).*"); // case-insensitive, multiline; reports whose names start with "service"
        // With no matching reports, neither the separator nor the submenu is added, leaving just
        // edit and reload.
        if(!availableReports.isEmpty()) {
            // For a unit with id 42 the list holds a single pair, admin_unit_id = "42".
            List<NameValuePairTO> reportParameters=new ArrayList<NameValuePairTO>();
            if(administrationUnit!=null) {
                NameValuePairTO parm=new NameValuePairTO();
                parm.setName("admin_unit_id");
                parm.setValue(String.valueOf(administrationUnit.getId()));
                reportParameters.add(parm);
            }
            // Sorting with ReportRequestComparator makes the menu order follow the comparator
            // instead of the set's iteration order.
            List<ReportRequestTO>reportRequests=rc.getReportRequests(availableReports, reportParameters);
            Collections.sort(reportRequests, new ReportRequestComparator());
            // The submenu gets one GenerateReportAction per request, in sorted order.
            IMenuManager subMenu=new MenuManager(Messages.getString("reports"));
            for(ReportRequestTO reportRequest:reportRequests) {
                GenerateReportAction action=new GenerateReportAction(reportRequest);
                subMenu.add(action);
            }
            manager.add(new Separator());
            manager.add(subMenu);
        }
    }

    /**
     * Does nothing when no editor is current; when the adapter yields no unit it falls back to
     * cleanUpView.
     */
    public void refreshViewFromEditor() {
        if (currentEditor != null) {
            AdministrationUnitPlusTO administrationUnitPlus=(AdministrationUnitPlusTO)currentEditor.getAdapter(AdministrationUnitPlusTO.class);
            AdministrationUnitTO administrationUnit=(administrationUnitPlus==null ? null:administrationUnitPlus.getAdministrationUnit());
            if (administrationUnit == null) {
                cleanUpView();
                return;
            }

            // A null string is shown as "", since SWT's Label.setText rejects null.
            abnField.setText(administrationUnit.getAbn()==null ? "":administrationUnit.getAbn());
            phone1Field.setText(administrationUnit.getPhoneNumber1()==null ? "":administrationUnit.getPhoneNumber1());
            phone2Field.setText(administrationUnit.getPhoneNumber2()==null ? "":administrationUnit.getPhoneNumber2());
            emailField.setText(administrationUnit.getEmailAddress()==null ? "":administrationUnit.getEmailAddress());

            // Sub-street and street each take their own line, then locality, sub-administrative
            // area, administrative area and postcode share one line; null or blank parts are
            // skipped. Parts S, L, D, A, P give "S\nL D, A P " with a trailing space.
            StringBuilder addressString=new StringBuilder();
            if(administrationUnit.getAddress()!=null) {
                AddressTO address=administrationUnit.getAddress();
                if(address.getSubStreet()!=null && !address.getSubStreet().trim().isEmpty())
                    addressString.append(address.getSubStreet()).append("\n");
                if(address.getStreet()!=null && !address.getStreet().trim().isEmpty())
                    addressString.append(address.getStreet()).append("\n");
                if(address.getLocality()!=null && !address.getLocality().trim().isEmpty())
                    addressString.append(address.getLocality()).append(" ");
                if(address.getSubAdministrativeArea()!=null && !address.getSubAdministrativeArea().trim().isEmpty())
                    addressString.append(address.getSubAdministrativeArea()).append(", ");
                if(address.getAdministrativeArea()!=null && !address.getAdministrativeArea().trim().isEmpty())
                    addressString.append(address.getAdministrativeArea()).append(" ");
                if(address.getPostalCode()!=null && !address.getPostalCode().trim().isEmpty())
                    addressString.append(address.getPostalCode()).append(" ");
            }
            // A unit with no address shows an empty box.
            addressField.setText(addressString.toString());

            // The SMS balance comes from the wrapper object, not the unit: null shows "", 250
            // shows "250".
            organisationAvailableSmsMessagesField.setText(administrationUnitPlus.getOrganisationAvailableSmsMessages()==null ? "":String.valueOf(administrationUnitPlus.getOrganisationAvailableSmsMessages()));

            smsSenderIdField.setText(administrationUnit.getSmsSenderName()==null ? "":administrationUnit.getSmsSenderName());

            // Text lengths have changed, so the scrolled area is resized again.
            updateScrollCompositeSize();
        }
    }

    /**
     * Only recomputes the scroll size; the value labels keep whatever text they last held.
     */
    @Override
    public void cleanUpView() {
        updateScrollCompositeSize();
    }

    /**
     * Shared double-click handler: it ignores events while no editor is current, otherwise it runs
     * the contributor's edit action for the current unit.
     */
    class EditChildListener implements Listener {
        public void handleEvent(Event e) {
            if (currentEditor == null) {
                return;
            }
            ((AdministrationUnitEditorContributor)currentEditor.getEditorSite().
                    getActionBarContributor()).
                    getEditAdministrationUnitAction().run();
        }
    }
}
