/*
 * Shows a read-only summary of the group held by the active group editor: the administration
 * unit's name, the primary educator's name and the user-selectable flag, laid out in two
 * side-by-side panels inside the inherited scrolled details composite. The ioep predicate accepts
 * only GroupEditor parts, and refreshViewFromEditor reads that editor's GroupPlusTO adapter and
 * turns its ids into names through the web-service client's lookup maps. The two open actions are
 * created once in createPartControl, retargeted on each refresh and placed in the context menu.
 * That menu also holds the editor contributor's edit and reload actions and a submenu of group
 * reports, and a double-click on the panels runs the edit action.
 */
package net.fenvinex.spikeclient.core.views;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.fenvinex.common.ui.UIPreferencesUtil;
import net.fenvinex.common.ui.views.GenericEditorViewPart;
import net.fenvinex.common.ui.views.InstanceOfEditorPart;
import net.fenvinex.spike.spikeclient.jaxws.GroupPlusTO;
import net.fenvinex.spike.spikeclient.jaxws.GroupTO;
import net.fenvinex.spike.spikeclient.jaxws.NameValuePairTO;
import net.fenvinex.spike.spikeclient.jaxws.ReportRequestTO;
import net.fenvinex.spike.spikeclient.jaxws.SimpleAdministrationUnitTO;
import net.fenvinex.spikeclient.core.Messages;
import net.fenvinex.spikeclient.core.actions.OpenAdministrationUnitAction;
import net.fenvinex.spikeclient.core.actions.OpenPersonAction;
import net.fenvinex.spikeclient.core.editors.GroupEditor;
import net.fenvinex.spikeclient.core.editors.GroupEditorContributor;
import net.fenvinex.spikeclient.reporting.Activator;
import net.fenvinex.spikeclient.reporting.ReportClient;
import net.fenvinex.spikeclient.reporting.ReportRequestComparator;
import net.fenvinex.spikeclient.reporting.action.GenerateReportAction;
import net.fenvinex.spikeclient.webservices.SpikeWSClient;
import net.fenvinex.spikeclient.webservices.toimpl.SimpleAdministrationUnitTOImpl;
import net.fenvinex.spikeclient.webservices.toimpl.SimplePersonTOImpl;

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

public class GroupDetailsView extends GenericEditorViewPart
{
    /**
     * Value labels that refreshViewFromEditor fills; each shows an empty string when its id does
     * not resolve.
     */
    private Label administrationUnitField;
    private Label personField;
    private Label isUserSelectableField;

    /**
     * Created once per part control and reused, so refreshViewFromEditor sets their target ids and
     * fillContextMenu adds these same instances to each menu it builds.
     */
    private OpenPersonAction showPersonAction;
    private OpenAdministrationUnitAction showAdministrationUnitAction;

    /**
     * Predicate returned by getInstanceOfEditorPartObject; it accepts GroupEditor parts and
     * rejects all others, which the GroupEditorContributor casts below depend on.
     */
    InstanceOfEditorPart ioep = new InstanceOfEditorPart()
    {
        @Override
        public boolean isInstanceOf(IWorkbenchPart part)
        {
            return part instanceof GroupEditor;
        }
    };

    @Override
    public InstanceOfEditorPart getInstanceOfEditorPartObject()
    {
        return ioep;
    }

    @Override
    public void createPartControl(Composite parent)
    {
        // The actions must exist before any refresh or menu build, since both methods use them
        // without null checks.
        showPersonAction = new OpenPersonAction();
        showAdministrationUnitAction = new OpenAdministrationUnitAction();

        parent.setBackground(UIPreferencesUtil.VIEW_LABEL_BACKGROUND_COLOUR);
        // Outer grid has two columns, one per panel, with 10 pixels of side margin and 50 pixels
        // between the panels.
        GridLayout detailsLayout = new GridLayout();
        detailsLayout.numColumns = 2;
        detailsLayout.marginHeight = 0;
        detailsLayout.marginWidth = 10;
        detailsLayout.horizontalSpacing = 50;
        
        // Must come before the panels, which use the details composite set up here as their
        // parent.
        createScrolledDetailsComposite(parent, detailsLayout);

        GridLayout leftDetailsLayout = new GridLayout();
        leftDetailsLayout.numColumns = 2;
        leftDetailsLayout.marginHeight = 0;
        leftDetailsLayout.marginWidth = 0;
        // The left panel stretches only vertically, so it stays as wide as its labels while the
        // right panel takes any extra width.
        GridData gridData = new GridData(SWT.NONE);
        gridData.grabExcessVerticalSpace = true;
        gridData.verticalAlignment = SWT.FILL;
        Composite leftDetails = new Composite(details, SWT.NONE);
        leftDetails.setLayout(leftDetailsLayout);
        leftDetails.setLayoutData(gridData);
        leftDetails.setBackground(details.getBackground());

        GridLayout rightDetailsLayout = new GridLayout();
        rightDetailsLayout.numColumns = 2;
        rightDetailsLayout.marginHeight = 0;
        rightDetailsLayout.marginWidth = 0;
        gridData = new GridData(SWT.NONE);
        gridData.grabExcessHorizontalSpace = true;
        gridData.horizontalAlignment = SWT.FILL;
        gridData.grabExcessVerticalSpace = true;
        gridData.verticalAlignment = SWT.FILL;
        Composite rightDetails = new Composite(details, SWT.NONE);
        rightDetails.setLayout(rightDetailsLayout);
        rightDetails.setLayoutData(gridData);
        rightDetails.setBackground(details.getBackground());


        // With two columns the cells fill row by row: the heading and the administration unit
        // label share row one, that value and the person label share row two, and the person value
        // and the selectable label share row three.
        Label label = new Label(leftDetails, SWT.NONE);
        UIPreferencesUtil.apply(label, new GridData(), UIPreferencesUtil.VIEW_SUBSECTION_PREFERENCE);
        label.setText(Messages.getString("net.fenvinex.spikeclient.core.group.view.details.label.generalHeading"));

        label = new Label(leftDetails, SWT.NONE);
        UIPreferencesUtil.apply(label, new GridData(), UIPreferencesUtil.VIEW_LABEL_PREFERENCE);
        label.setText(Messages.getString("net.fenvinex.spikeclient.core.group.view.details.label.administrationUnit"));

        administrationUnitField = new Label(leftDetails, SWT.NONE);
        UIPreferencesUtil.apply(administrationUnitField, new GridData(), UIPreferencesUtil.VIEW_VALUE_PREFERENCE);

        label = new Label(leftDetails, SWT.NONE);
        UIPreferencesUtil.apply(label, new GridData(), UIPreferencesUtil.VIEW_LABEL_PREFERENCE);
        label.setText(Messages.getString("net.fenvinex.spikeclient.core.group.view.details.label.person"));

        personField = new Label(leftDetails, SWT.NONE);
        UIPreferencesUtil.apply(personField, new GridData(), UIPreferencesUtil.VIEW_VALUE_PREFERENCE);

        label = new Label(leftDetails, SWT.NONE);
        UIPreferencesUtil.apply(label, new GridData(), UIPreferencesUtil.VIEW_LABEL_PREFERENCE);
        label.setText(Messages.getString("net.fenvinex.spikeclient.core.group.view.details.label.isUserSelectable"));

        isUserSelectableField = new Label(leftDetails, SWT.NONE);
        UIPreferencesUtil.apply(isUserSelectableField, new GridData(), UIPreferencesUtil.VIEW_VALUE_PREFERENCE);

        // Sizes the scrolled area to the new controls before any data is shown.
        updateScrollCompositeSize();

        // Runs the edit action of the current editor's contributor; while no editor is current the
        // null check makes a double-click do nothing.
        Listener editGroupListener = new Listener()
        {
            @Override
            public void handleEvent(Event event)
            {
                if (currentEditor != null)
                {
                    ((GroupEditorContributor) currentEditor.getEditorSite().getActionBarContributor()).getEditGroupAction().run();
                }
            }
        };
        details.addListener(SWT.MouseDoubleClick, editGroupListener);
        leftDetails.addListener(SWT.MouseDoubleClick, editGroupListener);
        rightDetails.addListener(SWT.MouseDoubleClick, editGroupListener);
        // Only controls that exist at this point get the listener, and pack sizes each to its
        // current content, which for the value labels is still empty.
        for (Control control : leftDetails.getChildren())
        {
            control.addListener(SWT.MouseDoubleClick, editGroupListener);
            control.pack();
        }
        for (Control control : rightDetails.getChildren())
        {
            control.addListener(SWT.MouseDoubleClick, editGroupListener);
            control.pack();
        }

        // Attaches a context menu to details; fillContextMenu supplies its entries.
        createPopUpMenu(details);

        // The base setup runs last, after details, the panels and the listeners exist.
        super.createPartControl(parent);
    }

    @Override
    public void setFocus()
    {
    }

    @Override
    protected void fillContextMenu(IMenuManager menuManager)
    {
        // Edit and reload come from the editor's GroupEditorContributor, so currentEditor must be
        // a non-null GroupEditor whenever this menu is built.
        menuManager.add(((GroupEditorContributor) currentEditor.getEditorSite().getActionBarContributor()).getEditGroupAction());
        menuManager.add(((GroupEditorContributor) currentEditor.getEditorSite().getActionBarContributor()).getReloadGroupAction());
        menuManager.add(new Separator());
        menuManager.add(showPersonAction);
        menuManager.add(showAdministrationUnitAction);

        GroupPlusTO groupPlus = (GroupPlusTO) currentEditor.getAdapter(GroupPlusTO.class);
        GroupTO group = groupPlus == null ? null : groupPlus.getGroup();
        // The person action is enabled only when the group has a primary educator id; the
        // administration unit action keeps whatever enabled state it already has.
        showPersonAction.setEnabled(group != null && group.getPrimaryEducatorPersonId() != null);

        ReportClient reportClient = Activator.getDefault().getReportClient();
        // The pattern asks for ids that start with group or service.group in any letter case, so
        // GroupList fits and person.group does not; (?m) also lets ^ match right after a line
        // break.
        Set<String> availableReports = reportClient.getList("(?i)(?m)^(group|service\\.group).*");

        // With no matching report the menu ends after the two open actions, with no trailing
        // separator and no empty reports submenu.
        if (availableReports.isEmpty())
        {
            return;
        }
        // Built once and shared, so every request gets the same NameValuePairTO objects; with no
        // group the requests carry no parameters.
        List<NameValuePairTO> reportParameters = new ArrayList<NameValuePairTO>();
        if (group != null)
        {
            NameValuePairTO reportParameter = new NameValuePairTO();
            reportParameter.setName("admin_unit_id");
            // Sent as decimal text, so an id of 42 becomes "42".
            reportParameter.setValue(String.valueOf(group.getAdministrationUnitId()));
            reportParameters.add(reportParameter);

            reportParameter = new NameValuePairTO();
            reportParameter.setName("group_id");
            reportParameter.setValue(String.valueOf(group.getId()));
            reportParameters.add(reportParameter);
        }

        List<ReportRequestTO> reportRequests = new ArrayList<ReportRequestTO>();
        for (String reportId : availableReports)
        {
            ReportRequestTO request = new ReportRequestTO();
            request.setId(reportId);
            request.getReportParameters().addAll(reportParameters);
            reportRequests.add(request);
        }

        // Sorting with ReportRequestComparator gives the submenu a fixed order instead of the
        // set's iteration order.
        Collections.sort(reportRequests, new ReportRequestComparator());
        IMenuManager reportsMenu = new MenuManager(Messages.getString("reports"));
        for (ReportRequestTO reportRequest : reportRequests)
        {
            // One report action per matching report id, each holding its own request.
            GenerateReportAction reportAction = new GenerateReportAction(reportRequest);
            reportsMenu.add(reportAction);
        }
        menuManager.add(new Separator());
        menuManager.add(reportsMenu);
    }

    @Override
    public void refreshViewFromEditor()
    {
        // With no current editor nothing is updated, so the fields keep their previous text.
        if (currentEditor != null)
        {
            SpikeWSClient wsClient = net.fenvinex.spikeclient.webservices.Activator.getDefault().getClient();
            GroupPlusTO groupPlus = (GroupPlusTO) currentEditor.getAdapter(GroupPlusTO.class);
            GroupTO group = groupPlus == null ? null : groupPlus.getGroup();
            // Either map may be null, and the field that depends on it is then shown empty.
            Map<Long, SimpleAdministrationUnitTOImpl> administrationUnitMap = wsClient.getSimpleAdministrationUnitMap();
            Map<Long, SimplePersonTOImpl> peopleMap = wsClient.getSimplePeopleMap();

            SimpleAdministrationUnitTO administrationUnit = group == null || administrationUnitMap == null ? null : administrationUnitMap.get(group.getAdministrationUnitId());
            administrationUnitField.setText(administrationUnit == null ? "" : administrationUnit.getName());

            SimplePersonTOImpl person = group == null || peopleMap == null ? null : peopleMap.get(group.getPrimaryEducatorPersonId());
            // The name is first names, a space, then last name, so "A B" and "C" give "A B C".
            personField.setText(person == null ? "" : person.getFirstNames() + " " + person.getLastName());

            // A null group, a null flag and false all give the "no" message; only an explicit true
            // gives "yes".
            String selectableString = group == null || group.isUserSelectable() == null || !group.isUserSelectable().booleanValue() ? Messages.getString("no") : Messages.getString("yes");
            isUserSelectableField.setText(selectableString);

            // Both open actions are retargeted on every refresh, and with no group they get null
            // ids.
            showPersonAction.setPersonId(group == null ? null : group.getPrimaryEducatorPersonId());
            showAdministrationUnitAction.setAdministrationUnitId(group == null ? null : group.getAdministrationUnitId());
            // Resizes the scrolled area after the label texts have changed.
            updateScrollCompositeSize();
        }
    }

    @Override
    public void cleanUpView()
    {
        // Only resizes the scrolled area; the label texts keep whatever they last showed.
        updateScrollCompositeSize();
    }
}
