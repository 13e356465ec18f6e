/*
 * Shows the details of the child in the current child editor in two columns inside a scrolled
 * composite: personal fields and a list of related children on the left, and comments on the
 * right. createPartControl builds every widget once. refreshViewFromEditor then fills the value
 * labels from the ChildPlusTO that the current editor adapts to, so it can only run after the
 * controls exist. Double-clicking the details runs the editor contributor's edit or edit-comments
 * action, and double-clicking a related child opens that child in its own ChildEditor. The context
 * menu holds the contributor's edit, delete and reload actions, plus a reports submenu when any
 * report name matches a child pattern.
 */
package net.fenvinex.spikeclient.core.views;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.fenvinex.common.ui.UIPreferencesUtil;
import net.fenvinex.common.ui.views.GenericEditorViewPart;
import net.fenvinex.common.ui.views.InstanceOfEditorPart;
import net.fenvinex.spike.spikeclient.jaxws.ChildPlusTO;
import net.fenvinex.spike.spikeclient.jaxws.ChildTO;
import net.fenvinex.spike.spikeclient.jaxws.NameValuePairTO;
import net.fenvinex.spike.spikeclient.jaxws.ReportRequestTO;
import net.fenvinex.spike.spikeclient.jaxws.SimpleChildTO;
import net.fenvinex.spikeclient.DateFormatFactory;
import net.fenvinex.spikeclient.core.Messages;
import net.fenvinex.spikeclient.core.editors.ChildEditor;
import net.fenvinex.spikeclient.core.editors.ChildEditorContributor;
import net.fenvinex.spikeclient.core.editors.ChildEditorInput;
import net.fenvinex.spikeclient.reporting.ReportClient;
import net.fenvinex.spikeclient.reporting.ReportRequestComparator;
import net.fenvinex.spikeclient.reporting.action.GenerateReportAction;
import net.fenvinex.spikeclient.webservices.Activator;
import net.fenvinex.spikeclient.webservices.SpikeWSClient;
import net.fenvinex.spikeclient.webservices.providers.TOListContentProvider;
import net.fenvinex.spikeclient.webservices.toimpl.SimpleChildTOImpl;

import org.eclipse.jface.action.Action;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.action.MenuManager;
import org.eclipse.jface.action.Separator;
import org.eclipse.jface.viewers.DoubleClickEvent;
import org.eclipse.jface.viewers.IDoubleClickListener;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.jface.viewers.ListViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.PartInitException;

public class ChildDetailsView extends GenericEditorViewPart {

    private Label affectionateNameLabel;

    private Label dateOfBirthLabel;

    private Label genderLabel;

    private Label crnLabel;

    private Label commentsSubsectionLabel;

    private Label commentsLabel;

    private ListViewer childViewer;

    private IAction openSiblingChildAction;

    /**
     * Maps child id to a summary TO, taken from the web-service client in createPartControl.
     * ChildIdLabelProvider reads it to turn related-child ids into names, so it is null until the
     * part control has been created.
     */
    private Map<Long, SimpleChildTOImpl> simpleChildrenMap = null;
    /**
     * Maps gender codes to display text. refreshViewFromEditor shows a code that has no entry in
     * this map exactly as it is.
     */
    private Map<String, String> genderMap = null;

    /**
     * Accepts only ChildEditor parts and is handed out through getInstanceOfEditorPartObject.
     */
    InstanceOfEditorPart ioep =
            new InstanceOfEditorPart() {

                public boolean isInstanceOf(IWorkbenchPart part) {
                    return (part instanceof ChildEditor);
                }
            };

    public InstanceOfEditorPart getInstanceOfEditorPartObject() {
        return ioep;
    }

    @Override
    public void createPartControl(Composite parent) {
        // Must exist before the sibling list gets its double-click listener, because that listener
        // runs this action.
        this.openSiblingChildAction = new OpenSiblingChildAction();

        // Both lookup maps are fetched once here and held in fields. refreshViewFromEditor does
        // not fetch them again.
        SpikeWSClient wsClient = Activator.getDefault().getClient();
        this.simpleChildrenMap = wsClient.getSimpleChildrenMap();
        this.genderMap = wsClient.getGenderMap();

        parent.setBackground(UIPreferencesUtil.VIEW_LABEL_BACKGROUND_COLOUR);

        // create the two top-level layouts for the View and make the contents
        // scrollable
        GridLayout detailsLayout = new GridLayout();
        // Two outer columns, one for each of the left and right composites created below, with 50
        // pixels of spacing between them.
        detailsLayout.numColumns = 2;
        detailsLayout.marginWidth = 10;
        detailsLayout.marginHeight = 0;
        detailsLayout.horizontalSpacing = 50;
        createScrolledDetailsComposite(parent, detailsLayout);

        // create the layouts and composites for the two columns to show details
        // for 2 columns of labels and text
        GridLayout leftDetailsLayout = new GridLayout();
        leftDetailsLayout.numColumns = 2;
        leftDetailsLayout.marginWidth = 0;
        leftDetailsLayout.marginHeight = 0;
        GridData gridData = new GridData(SWT.NONE);
        gridData.grabExcessHorizontalSpace = true;
        gridData.horizontalAlignment = GridData.FILL;
        gridData.grabExcessVerticalSpace = true;
        gridData.verticalAlignment = GridData.FILL;
        // The left column is itself a two-column grid. Its GridData fills and grabs space both
        // ways, so the column stretches with the view.
        final Composite leftDetails = new Composite(this.details, SWT.NONE);
        leftDetails.setLayout(leftDetailsLayout);
        leftDetails.setLayoutData(gridData);
        leftDetails.setBackground(this.details.getBackground());

        GridLayout rightDetailsLayout = new GridLayout();
        rightDetailsLayout.numColumns = 2;
        rightDetailsLayout.marginWidth = 0;
        rightDetailsLayout.marginHeight = 0;
        gridData = new GridData(SWT.NONE);
        gridData.grabExcessHorizontalSpace = true;
        gridData.horizontalAlignment = GridData.FILL;
        gridData.grabExcessVerticalSpace = true;
        gridData.verticalAlignment = GridData.FILL;
        // The right column is built the same way, with its own GridData object, and gets the same
        // background as details.
        final Composite rightDetails = new Composite(this.details, SWT.NONE);
        rightDetails.setLayout(rightDetailsLayout);
        rightDetails.setLayoutData(gridData);
        rightDetails.setBackground(this.details.getBackground());

        // create the controls for the fields in the details section
        Label label = new Label(leftDetails, SWT.NONE);
        UIPreferencesUtil.apply(label, new GridData(),
                UIPreferencesUtil.VIEW_SUBSECTION_PREFERENCE);
        label.setText(Messages
                .getString("net.fenvinex.spikeclient.core.child.view.details.label.personalHeading")); //$NON-NLS-1$

        label = new Label(leftDetails, SWT.NONE);
        UIPreferencesUtil.apply(label, new GridData(),
                UIPreferencesUtil.VIEW_LABEL_PREFERENCE);
        label
                .setText(Messages
                        .getString("net.fenvinex.spikeclient.core.child.view.details.label.affectionateName")); //$NON-NLS-1$

        this.affectionateNameLabel = new Label(leftDetails, SWT.NONE);
        UIPreferencesUtil.apply(this.affectionateNameLabel, new GridData(),
                UIPreferencesUtil.VIEW_VALUE_PREFERENCE);


        label = new Label(leftDetails, SWT.NONE);
        UIPreferencesUtil.apply(label, new GridData(),
                UIPreferencesUtil.VIEW_LABEL_PREFERENCE);
        label
                .setText(Messages
                        .getString("net.fenvinex.spikeclient.core.child.view.details.label.dob")); //$NON-NLS-1$

        this.dateOfBirthLabel = new Label(leftDetails, SWT.NONE);
        UIPreferencesUtil.apply(this.dateOfBirthLabel, new GridData(),
                UIPreferencesUtil.VIEW_VALUE_PREFERENCE);

        label = new Label(leftDetails, SWT.NONE);
        UIPreferencesUtil.apply(label, new GridData(),
                UIPreferencesUtil.VIEW_LABEL_PREFERENCE);
        label
                .setText(Messages
                        .getString("net.fenvinex.spikeclient.core.child.view.details.label.gender")); //$NON-NLS-1$

        this.genderLabel = new Label(leftDetails, SWT.NONE);
        UIPreferencesUtil.apply(this.genderLabel, new GridData(),
                UIPreferencesUtil.VIEW_VALUE_PREFERENCE);

        label = new Label(leftDetails, SWT.NONE);
        UIPreferencesUtil.apply(label, new GridData(),
                UIPreferencesUtil.VIEW_LABEL_PREFERENCE);
        label
                .setText(Messages
                        .getString("net.fenvinex.spikeclient.core.child.view.details.label.crn")); //$NON-NLS-1$

        this.crnLabel = new Label(leftDetails, SWT.NONE);
        UIPreferencesUtil.apply(this.crnLabel, new GridData(),
                UIPreferencesUtil.VIEW_VALUE_PREFERENCE);

        label = new Label(leftDetails, SWT.NONE);
        UIPreferencesUtil.apply(label, new GridData(),
                UIPreferencesUtil.VIEW_SUBSECTION_PREFERENCE);
        label
                .setText(Messages
                        .getString("net.fenvinex.spikeclient.core.child.view.details.label.siblingsHeading")); //$NON-NLS-1$

        // The list's input is the related-children collection. TOListContentProvider supplies its
        // elements and ChildIdLabelProvider turns each child id into a name.
        this.childViewer = new ListViewer(leftDetails, SWT.READ_ONLY);
        GridData childGridData = new GridData();
        UIPreferencesUtil.apply(this.childViewer.getList(), childGridData,
                UIPreferencesUtil.VIEW_LABEL_PREFERENCE);
        this.childViewer
                .addDoubleClickListener(new SiblingDoubleClickListener());
        this.childViewer.setContentProvider(new TOListContentProvider());
        this.childViewer.setLabelProvider(new ChildIdLabelProvider());
        // These settings change the same childGridData object that was passed to apply above. They
        // make the list span both columns, indented by 10 pixels and filling the width.
        childGridData.horizontalSpan = 2;
        childGridData.horizontalIndent = 10;
        childGridData.horizontalAlignment = SWT.FILL;
        childGridData.grabExcessHorizontalSpace = true;

        this.commentsSubsectionLabel = new Label(rightDetails, SWT.NONE);
        UIPreferencesUtil.apply(this.commentsSubsectionLabel, new GridData(),
                UIPreferencesUtil.VIEW_SUBSECTION_PREFERENCE);
        this.commentsSubsectionLabel
                .setText(Messages
                        .getString("net.fenvinex.spikeclient.core.child.view.details.label.commentsHeading")); //$NON-NLS-1$


        // The comments label is bordered and wraps its text. The GridData below gives it a
        // 300-pixel width hint (minimum 200) and a 130-pixel height hint, so long comments wrap
        // inside a fixed box.
        this.commentsLabel = new Label(rightDetails, SWT.BORDER
                | SWT.WRAP);
        gridData = new GridData();
        UIPreferencesUtil.apply(this.commentsLabel, gridData,
                UIPreferencesUtil.VIEW_VALUE_PREFERENCE);
        this.commentsLabel
                .setForeground(UIPreferencesUtil.VIEW_LABEL_FONT_COLOUR);
        this.commentsLabel.setFont(UIPreferencesUtil.VIEW_LABEL_FONT);
        // The span is read from the right composite's layout, so the comments label covers all of
        // its columns (2 here).
        gridData.horizontalSpan = ((GridLayout) rightDetails.getLayout()).numColumns;
        gridData.heightHint = 130;
        gridData.minimumWidth = 200;
        gridData.widthHint = 300;
        gridData.horizontalIndent = 10;

        updateScrollCompositeSize();

        // now make it so double clicking anywhere will launch the edit
        Listener editChildListener = new Listener() {

            public void handleEvent(Event event) {
                // Double-clicks on the comments label, the comments heading or the bare right
                // column open comment editing; any other target opens general child editing. Both
                // branches cast the current editor's action bar contributor to
                // ChildEditorContributor, so currentEditor must be a child editor when the event
                // arrives.
                if ((event.widget == commentsLabel)
                        || (event.widget == commentsSubsectionLabel)
                        || (event.widget == rightDetails)) {
                    ((ChildEditorContributor) currentEditor.getEditorSite()
                            .getActionBarContributor()).getEditCommentsChildAction().run();
                } else {
                    ((ChildEditorContributor) currentEditor.getEditorSite()
                            .getActionBarContributor()).getEditChildAction().run();
                }
            }
        };
        // SWT delivers a mouse double-click only to the control under the pointer, not to its
        // parents. The listener therefore goes on the containers and on each child control.
        this.details.addListener(SWT.MouseDoubleClick, editChildListener);
        leftDetails.addListener(SWT.MouseDoubleClick, editChildListener);
        rightDetails.addListener(SWT.MouseDoubleClick, editChildListener);
        for (Control control : leftDetails.getChildren()) {
            // The sibling list is left out, so that double-clicking a sibling runs
            // OpenSiblingChildAction instead of editing the current child.
            if (this.childViewer.getControl() != control) {
                control.addListener(SWT.MouseDoubleClick, editChildListener);
            }
            // Every control is packed, the sibling list included.
            control.pack();
        }
        for (Control control : rightDetails.getChildren()) {
            control.addListener(SWT.MouseDoubleClick, editChildListener);
            control.pack();
        }

        // create a context menu
        createPopUpMenu(this.details);

        super.createPartControl(parent);
    }

    public void setFocus() {
    }

    /**
     * All three fixed entries come from the current editor's ChildEditorContributor, so the menu
     * relies on a child editor being current.
     */
    protected void fillContextMenu(IMenuManager menuManager) {
        menuManager
                .add(((ChildEditorContributor) this.currentEditor
                        .getEditorSite().getActionBarContributor())
                        .getEditChildAction());
        menuManager
                .add(((ChildEditorContributor) this.currentEditor
                        .getEditorSite().getActionBarContributor())
                        .getDeleteChildAction());
        menuManager
                .add(((ChildEditorContributor) this.currentEditor
                        .getEditorSite().getActionBarContributor())
                        .getReloadChildAction());

        ReportClient reportClient =
                net.fenvinex.spikeclient.reporting.Activator.getDefault()
                        .getReportClient();
        // The pattern matches text that begins with child in any letter case, with ^ anchored at
        // each line; for example ChildSummary or CHILD_LIST match, but SummaryChild does not.
        Set<String> availableReports = reportClient.getList("(?i)(?m)^(child).*"); //$NON-NLS-1$

        // With no matching report, the menu ends after the three editor actions, with no
        // separator.
        if (!availableReports.isEmpty()) {
            ChildPlusTO childPlus =
                    (ChildPlusTO) this.currentEditor
                            .getAdapter(ChildPlusTO.class);
            // A null ChildPlusTO yields a null child, and then the reports are requested with an
            // empty parameter list.
            ChildTO child = (childPlus == null) ? null : childPlus.getChild();

            // further populate the menu options based on parameters - some
            // reports may not be appropriate
            List<NameValuePairTO> reportParameters =
                    new ArrayList<NameValuePairTO>();
            // A known child adds a single child_id parameter whose value is the id as text; for
            // example, id 42 becomes "42".
            if (child != null) {
                NameValuePairTO reportParameter = new NameValuePairTO();
                reportParameter.setName("child_id"); //$NON-NLS-1$
                reportParameter.setValue(String.valueOf(child.getId()));
                reportParameters.add(reportParameter);
            }

            List<ReportRequestTO> reportRequests =
                    reportClient.getReportRequests(availableReports,
                            reportParameters);


            // Sorting with ReportRequestComparator fixes the order of the reports submenu,
            // whatever order the client returns the requests in.
            Collections.sort(reportRequests, new ReportRequestComparator());

            // add an options menu
            IMenuManager reportsMenu =
                    new MenuManager(Messages.getString("reports")); //$NON-NLS-1$

            // Each request gets its own GenerateReportAction entry, placed after a separator below
            // the editor actions.
            for (ReportRequestTO reportRequest : reportRequests) {
                GenerateReportAction reportAction =
                        new GenerateReportAction(reportRequest);
                reportsMenu.add(reportAction);
            }

            menuManager.add(new Separator());
            menuManager.add(reportsMenu);
        }
    }

    /**
     * Only a missing editor is guarded against here. The adapted ChildPlusTO and its child must
     * both be non-null, and each null field of the child is shown as an empty string.
     */
    public void refreshViewFromEditor() {
        if (this.currentEditor != null) {
            ChildPlusTO childPlus =
                    (ChildPlusTO) this.currentEditor
                            .getAdapter(ChildPlusTO.class);
            this.affectionateNameLabel.setText(childPlus.getChild().getAffectionateName() == null ? "" : childPlus.getChild().getAffectionateName()); //$NON-NLS-1$
            // The date of birth is converted with toGregorianCalendar and formatted in MEDIUM
            // style through DateFormatFactory, using that calendar's own time zone.
            this.dateOfBirthLabel.setText(childPlus.getChild().getDateOfBirth() == null ? "" : DateFormatFactory.getDateInstance(DateFormat.MEDIUM, childPlus.getChild().getDateOfBirth().toGregorianCalendar().getTimeZone()) //$NON-NLS-1$
                    .format(childPlus.getChild().getDateOfBirth().toGregorianCalendar().getTime()));
            if (childPlus.getChild().getGender() == null)
            {
                this.genderLabel.setText(""); //$NON-NLS-1$
            } else {
                // A gender code that has an entry in genderMap is shown as the mapped text; an
                // unmapped code is shown unchanged.
                String labelText = this.genderMap.containsKey(childPlus.getChild().getGender()) ? this.genderMap.get(childPlus.getChild().getGender()) : childPlus.getChild().getGender();
                this.genderLabel.setText(labelText);
            }
            String crnString = childPlus.getChild().getCrn();
            this.crnLabel.setText(crnString == null ? "" : crnString); //$NON-NLS-1$
            this.commentsLabel.setText(childPlus.getChild().getComments() == null ? "" : childPlus.getChild().getComments()); //$NON-NLS-1$


            // The list's row count can change with the new input. The parent is laid out again
            // with cache flushing, and then the scroll size is recomputed.
            this.childViewer.setInput(childPlus.getRelatedChildren());
            this.childViewer.getControl().getParent().layout(true);
            updateScrollCompositeSize();
        }
    }

    /**
     * Does not clear the labels; it only recomputes the scroll size.
     */
    public void cleanUpView() {
        updateScrollCompositeSize();
    }


    /**
     * Labels the sibling list's child ids with "first-names last-name" from simpleChildrenMap. For
     * example, an entry with "Ann" and "Lee" gives "Ann Lee", while a non-Long element or an id
     * missing from the map gives an empty string.
     */
    class ChildIdLabelProvider extends LabelProvider {

        @Override
        public Image getImage(Object element) {
            return null;
        }


        @Override
        public String getText(Object element) {
            String returnValue = ""; //$NON-NLS-1$

            if ((element != null) && (element instanceof Long)) {

                SimpleChildTO child = simpleChildrenMap.get(((Long) element));
                if (child != null) {
                    // String.valueOf and StringBuilder.append each write a null name part as the
                    // text "null".
                    returnValue =
                            new StringBuilder(String.valueOf(child
                                    .getFirstNames())).append(" ").append(child //$NON-NLS-1$
                                    .getLastName()).toString();
                }
            }
            return returnValue;
        }
    }


    /**
     * Opens a ChildEditor for the id selected in the sibling list and records the new editor in
     * the page's navigation history.
     */
    class OpenSiblingChildAction extends Action {

        public OpenSiblingChildAction() {
            super(
                    Messages
                            .getString("net.fenvinex.spikeclient.core.child.view.details.action.openChild")); //$NON-NLS-1$
        }


        @Override
        public void run() {
            Object selectedObject =
                    ((IStructuredSelection) childViewer.getSelection())
                            .getFirstElement();
            // An empty selection or a non-Long element does nothing. Only the first selected
            // element is used.
            if ((selectedObject != null)
                    && (selectedObject instanceof Long)) {
                Long siblingChildId = (Long) selectedObject;

                // now open an editor to show the details for that child
                try {
                    IWorkbenchPage activePage =
                            ChildDetailsView.this.getSite().getPage();
                    IEditorPart openedEditor =
                            activePage.openEditor(
                                    new ChildEditorInput(siblingChildId),
                                    ChildEditor.class.getName());
                    // Marking the location adds the opened editor to the page's navigation
                    // history.
                    activePage.getNavigationHistory().markLocation(openedEditor);
                } catch (PartInitException e) {
                    // A failure to open the editor is passed to the inherited handleException with
                    // a null first argument.
                    handleException(
                            null,
                            e);
                }
            }
        }

    }


    /**
     * A double-click on the sibling list runs the shared openSiblingChildAction, so the list and
     * the action act on the same selection.
     */
    class SiblingDoubleClickListener implements IDoubleClickListener {

        public void doubleClick(DoubleClickEvent event) {
            openSiblingChildAction.run();
        }

    }
}
