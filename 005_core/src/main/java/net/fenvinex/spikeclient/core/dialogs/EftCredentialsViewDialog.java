/*
 * Shows a dialog that lists the EFT credentials of one financial account and lets the user create,
 * edit, delete, copy, paste and filter them from a context menu. The constructor loads the
 * financial accounts and transaction processors from the web service client. Choosing an account
 * in the combo, directly or through the picker dialog, makes ModifyListener reload
 * eftCredentialMap for that account and set its key set as the table's input. Table rows are
 * credential ids, so the label providers, the filter and the comparator all look the full record
 * up in eftCredentialMap. After a successful web call, create, edit, paste and delete reload that
 * map, and on close the chosen account id is kept in financialAccountId for the caller.
 */
package net.fenvinex.spikeclient.core.dialogs;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.xml.datatype.XMLGregorianCalendar;

import net.fenvinex.common.ui.StatusUtil;
import net.fenvinex.common.ui.UIPreferencesUtil;
import net.fenvinex.common.ui.sorters.StringIgnoreCaseComparator;
import net.fenvinex.spike.spikeclient.jaxws.EftBankAccountCreateRequestTO;
import net.fenvinex.spike.spikeclient.jaxws.EftBankAccountUpdateRequestTO;
import net.fenvinex.spike.spikeclient.jaxws.EftCredentialPlusTO;
import net.fenvinex.spike.spikeclient.jaxws.EftCredentialTO;
import net.fenvinex.spike.spikeclient.jaxws.EftCreditCardCreateRequestTO;
import net.fenvinex.spike.spikeclient.jaxws.EftCreditCardTO;
import net.fenvinex.spike.spikeclient.jaxws.EftCreditCardUpdateRequestTO;
import net.fenvinex.spike.spikeclient.jaxws.EftTransactionProcessorAccountCreateRequestTO;
import net.fenvinex.spike.spikeclient.jaxws.EftTransactionProcessorAccountUpdateRequestTO;
import net.fenvinex.spike.spikeclient.jaxws.EftTransactionProcessorTO;
import net.fenvinex.spike.spikeclient.jaxws.FinancialAccountTO;
import net.fenvinex.spikeclient.CommonUtil;
import net.fenvinex.spikeclient.DateFormatFactory;
import net.fenvinex.spikeclient.core.Messages;
import net.fenvinex.common.ui.actions.RepeatableAction;
import net.fenvinex.spikeclient.webservices.Activator;
import net.fenvinex.spikeclient.webservices.SpikeWSClient;
import net.fenvinex.spikeclient.webservices.dialogs.SelectFinancialAccountDialog;
import net.fenvinex.spikeclient.webservices.providers.AbstractLookupMapColumnLabelProvider;
import net.fenvinex.spikeclient.webservices.providers.FinancialAccountIdLabelProvider;
import net.fenvinex.spikeclient.webservices.providers.TOListContentProvider;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.jface.action.Action;
import org.eclipse.jface.action.IMenuListener2;
import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.action.MenuManager;
import org.eclipse.jface.action.Separator;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.dialogs.TitleAreaDialog;
import org.eclipse.jface.layout.TableColumnLayout;
import org.eclipse.jface.resource.JFaceResources;
import org.eclipse.jface.viewers.ColumnLabelProvider;
import org.eclipse.jface.viewers.ColumnWeightData;
import org.eclipse.jface.viewers.ComboViewer;
import org.eclipse.jface.viewers.DoubleClickEvent;
import org.eclipse.jface.viewers.IDoubleClickListener;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.TableViewerColumn;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerComparator;
import org.eclipse.jface.viewers.ViewerFilter;
import org.eclipse.jface.window.Window;
import org.eclipse.swt.SWT;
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
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Menu;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Widget;

public class EftCredentialsViewDialog extends TitleAreaDialog {
   /**
    * Keys into eftCredentialMethodMap. The name column uses them to pick the type label shown for
    * a bank account, a credit card, or a processor account whose processor is not in
    * eftTransactionProcessorMap.
    */
   private static final Long TRANSACTION_PROCESSOR_ACCOUNT_CREDENTIAL_METHOD_ID = 1L;
   private static final Long BANK_ACCOUNT_CREDENTIAL_METHOD_ID = 2L;
   private static final Long CREDIT_CARD_CREDENTIAL_METHOD_ID = 3L;
   private String title;
   private String message;
   /**
    * Both flags are read only by display() while the dialog area is built, so their setters take
    * effect only when called before the dialog is opened.
    */
   private boolean showFinancialAccount = true;
   private boolean lockFinancialAccount = false;
   /**
    * Maps account id to account. It is filled in the constructor and shared with
    * financialAccountIdLabelProvider, which is why loadFinancialAccountMap clears and refills this
    * same object rather than replacing it.
    */
   private final Map<Long, FinancialAccountTO> financialAccountMap;
   /**
    * Maps credential id to the full record for the account chosen in the combo. Its key set is the
    * table's input. It is reloaded after each account change and after each successful create,
    * edit, paste or delete.
    */
   private final Map<Long, EftCredentialPlusTO> eftCredentialMap;
   private final Map<Long, String> eftCredentialMethodMap;
   /**
    * Maps processor id to processor, so a processor account can be shown by its processor's name.
    */
   private final Map<Long, EftTransactionProcessorTO> eftTransactionProcessorMap;

   /**
    * Set by the copy action. Paste is enabled only while this is non-null, and it is cleared
    * whenever a new account is chosen in the combo.
    */
   private Long copiedEftCredentialId;
   /**
    * Holds the account to preselect when the dialog opens. After okPressed it holds the account
    * that was selected when the dialog closed.
    */
   private Long financialAccountId;
   private Label financialAccountLabel;
   private ComboViewer financialAccountViewer;
   private FinancialAccountIdLabelProvider financialAccountIdLabelProvider;
   private Button selectFinancialAccountButton;
   private Action selectFinancialAccountAction;
   private TableViewer eftCredentialsViewer;
   private CreateEftCredentialAction createEftCredentialAction;
   private EditEftCredentialAction editEftCredentialAction;
   private DeleteEftCredentialAction deleteEftCredentialAction;
   private CopyEftCredentialAction copyEftCredentialAction;
   private PasteEftCredentialAction pasteEftCredentialAction;
   private FilterEftCredentialsAction filterEftCredentialsAction;
   /**
    * One listener is shared by the combo, the picker button and the table. It is registered in
    * createDialogArea and removed in close.
    */
   private final ModifyListener modifyListener;
   private final UserInterfaceAdaptor uiAdaptor;
   private final ViewerComparator viewerComparator;
   private final IStructuredContentProvider contentProvider;
   /**
    * Filters applied to the table. The proxy filter is added when the area is built, so proxy
    * credentials start hidden, and FilterEftCredentialsAction toggles it in and out of this list.
    */
   private final List<ViewerFilter> eftCredentialViewFilters;
   private final EftCredentialProxyOnlyFilter eftCredentialProxyOnlyViewFilter;

   /*
    * Constructor
    */
   public EftCredentialsViewDialog(Shell parentshell, String title, String message) throws CoreException {
      super(parentshell);

      this.title = title;
      this.message = message;

      this.modifyListener = new ModifyListener();
      this.viewerComparator = new ViewerComparator(new StringIgnoreCaseComparator());
      this.uiAdaptor = new UserInterfaceAdaptor();
      this.contentProvider = new TOListContentProvider();
      this.eftCredentialViewFilters = new ArrayList<ViewerFilter>();
      this.eftCredentialProxyOnlyViewFilter = new EftCredentialProxyOnlyFilter();
      this.selectFinancialAccountAction = new SelectFinancialAccountAction();
      this.createEftCredentialAction = new CreateEftCredentialAction();
      this.editEftCredentialAction = new EditEftCredentialAction();
      this.deleteEftCredentialAction = new DeleteEftCredentialAction();
      this.copyEftCredentialAction = new CopyEftCredentialAction();
      this.pasteEftCredentialAction = new PasteEftCredentialAction();
      this.filterEftCredentialsAction = new FilterEftCredentialsAction();

      this.eftCredentialMap = new HashMap<Long, EftCredentialPlusTO>();
      this.financialAccountMap = new HashMap<Long, FinancialAccountTO>();
      this.eftCredentialMethodMap = new HashMap<Long, String>();
      this.eftTransactionProcessorMap = new HashMap<Long, EftTransactionProcessorTO>();

      // The label provider receives the account map while it is still empty. Later loads fill that
      // same object, so the provider sees the accounts without being told again.
      this.financialAccountIdLabelProvider = new FinancialAccountIdLabelProvider(financialAccountMap);
      // The web service lookups run here, before any widget exists, so a failing call ends the
      // constructor with a CoreException and no dialog is built.
      loadFinancialAccountMap();
      loadEftCredentialMethodMap();
      loadEftTransactionProcessorMap();
   }

   /*
    * Getter and Setter Methods
    */
   public void setShowFinancialAccount(boolean showFinancialAccount) {
      this.showFinancialAccount = showFinancialAccount;
   }

   public void setLockFinancialAccount(boolean lockFinancialAccount) {
      this.lockFinancialAccount = lockFinancialAccount;
   }

   public Long getFinancialAccountId() {
      return this.financialAccountId;
   }

   public void setFinancialAccountId(Long financialAccountId) {
      this.financialAccountId = financialAccountId;
   }

   private void loadFinancialAccountMap() throws CoreException {
      SpikeWSClient wsClient = Activator.getDefault().getClient();
      this.financialAccountMap.clear();
      this.financialAccountMap.putAll(wsClient.getFinancialAccountMap());
   }

   private void loadEftCredentialMap(Long financialAccountId) throws CoreException {
      SpikeWSClient wsClient = Activator.getDefault().getClient();
      // The list is fetched before the map is cleared, so a call that throws leaves the previous
      // credentials in place.
      List<EftCredentialPlusTO> eftCredentials = wsClient.getFinancialAccountEftCredentials(financialAccountId);
      this.eftCredentialMap.clear();
      for (EftCredentialPlusTO eftCredentialPlusTO : eftCredentials) {
         // Records without a credential or a credential id are skipped because they would have no
         // key. A later record with the same id replaces an earlier one.
         if ((eftCredentialPlusTO.getCredential() != null) && (eftCredentialPlusTO.getCredential().getId() != null)) {
            this.eftCredentialMap.put(eftCredentialPlusTO.getCredential().getId(), eftCredentialPlusTO);
         }
      }
   }

   private void loadEftCredentialMethodMap() throws CoreException {
      this.eftCredentialMethodMap.clear();
      // The type labels come from the message bundle, not from the web service, so this load does
      // not depend on the server.
      this.eftCredentialMethodMap.put(TRANSACTION_PROCESSOR_ACCOUNT_CREDENTIAL_METHOD_ID, Messages.getString("net.fenvinex.spikeclient.core.eftCredentials.type.transactionProcessorAccount"));
      this.eftCredentialMethodMap.put(BANK_ACCOUNT_CREDENTIAL_METHOD_ID, Messages.getString("net.fenvinex.spikeclient.core.eftCredentials.type.bankAccount"));
      this.eftCredentialMethodMap.put(CREDIT_CARD_CREDENTIAL_METHOD_ID, Messages.getString("net.fenvinex.spikeclient.core.eftCredentials.type.creditCard"));
   }

   private void loadEftTransactionProcessorMap() throws CoreException {
      SpikeWSClient wsClient = Activator.getDefault().getClient();
      List<EftTransactionProcessorTO> eftTransactionProcessors = wsClient.getEftTransactionProcessors();

      // Each processor is put by id, and its id is also collected so that retainAll at the end
      // drops entries missing from the latest list. Example: if the map held ids 4 and 7 and the
      // service now returns only 7, id 4 is removed.
      Set<Long> eftTransactionProcessorIds = new HashSet<Long>(eftTransactionProcessors.size());
      for (EftTransactionProcessorTO eftTransactionProcessor : eftTransactionProcessors) {
         eftTransactionProcessorIds.add(eftTransactionProcessor.getId());
         eftTransactionProcessorMap.put(eftTransactionProcessor.getId(), eftTransactionProcessor);
      }

      this.eftTransactionProcessorMap.putAll(eftTransactionProcessorMap);
      this.eftTransactionProcessorMap.keySet().retainAll(eftTransactionProcessorIds);
   }

   /*
    * Dialog Construction
    */
   @Override
   protected Control createDialogArea(Composite parent) {
      parent.getShell().setActive();

      // Build Dialog Body
      Composite composite = new Composite(parent, SWT.NONE);
      composite.setLayoutData(new GridData(GridData.FILL_BOTH));
      GridLayout layout = new GridLayout();
      // The grid has two columns: labels on the left and values on the right. The table below
      // spans both.
      layout.numColumns = 2;
      composite.setLayout(layout);

      // Financial Account
      financialAccountLabel = new Label(composite, SWT.NONE);
      UIPreferencesUtil.apply(financialAccountLabel, new GridData(), UIPreferencesUtil.DIALOG_LABEL_PREFERENCE);
      financialAccountLabel.setText(Messages.getString("net.fenvinex.spikeclient.core.eftCredentials.viewDialog.label.financialAccount"));

      // The combo and the picker button share one grid cell through an inner grid with zero
      // margins and spacing, so they sit side by side with no gap.
      Composite financialAccountComposite = new Composite(composite, SWT.NONE);
      GridData gridData = new GridData();
      gridData.horizontalAlignment = GridData.FILL;
      gridData.horizontalSpan = 1;
      GridLayout gridLayout = new GridLayout();
      gridLayout.numColumns = 2;
      gridLayout.horizontalSpacing = 0;
      gridLayout.verticalSpacing = 0;
      gridLayout.marginWidth = 0;
      gridLayout.marginHeight = 0;
      financialAccountComposite.setLayoutData(gridData);
      financialAccountComposite.setLayout(gridLayout);

      // The combo is read-only, so only ids from financialAccountMap's key set can be chosen.
      financialAccountViewer = new ComboViewer(financialAccountComposite, SWT.READ_ONLY | SWT.BORDER);
      gridData = new GridData();
      UIPreferencesUtil.apply(financialAccountViewer.getCombo(), gridData, UIPreferencesUtil.DIALOG_VALUE_PREFERENCE);
      financialAccountViewer.setContentProvider(this.contentProvider);
      financialAccountViewer.setLabelProvider(this.financialAccountIdLabelProvider);
      // Account ids are ordered by their label text, ignoring case.
      financialAccountViewer.setComparator(viewerComparator);
      gridData.widthHint = 200;

      selectFinancialAccountButton = new Button(financialAccountComposite, SWT.PUSH);
      selectFinancialAccountButton.setText(selectFinancialAccountAction.getText());
      gridData = new GridData();
      UIPreferencesUtil.apply(selectFinancialAccountButton, gridData, UIPreferencesUtil.DIALOG_VALUE_PREFERENCE);
      gridData.horizontalSpan = 1;
      gridData.grabExcessHorizontalSpace = false;
      // The button is widened to 1.8 times its computed width. Example: a computed width of 50
      // pixels gives a hint of 90, since intValue truncates 90.0.
      gridData.widthHint = (Double.valueOf(selectFinancialAccountButton.computeSize(gridData.widthHint, gridData.heightHint).x * 1.8).intValue());

      // EFT Credentials Section
      Composite viewerComposite = new Composite(composite, SWT.BORDER);
      viewerComposite.setBackground(composite.getBackground());
      gridData = new GridData();
      gridData.grabExcessHorizontalSpace = true;
      gridData.horizontalAlignment = GridData.FILL;
      gridData.grabExcessVerticalSpace = true;
      gridData.verticalAlignment = GridData.FILL;
      // The table spans both grid columns and grabs spare space in both directions, so it takes
      // whatever the dialog grows by. heightHint 200 sets its starting height.
      gridData.horizontalSpan = layout.numColumns;
      gridData.horizontalIndent = 10;
      gridData.heightHint = 200;
      viewerComposite.setLayoutData(gridData);
      TableColumnLayout tableColumnLayout = new TableColumnLayout();
      viewerComposite.setLayout(tableColumnLayout);

      // Rows are credential ids (Long), not records. MULTI allows several rows to be selected, and
      // the context menu then disables its single-row actions.
      eftCredentialsViewer = new TableViewer(viewerComposite, SWT.MULTI | SWT.FULL_SELECTION | SWT.VIRTUAL);
      eftCredentialsViewer.setComparator(new EftCredentialIdViewerComparator());
      eftCredentialsViewer.getTable().setHeaderVisible(true);
      eftCredentialsViewer.setContentProvider(contentProvider);
      eftCredentialsViewer.addDoubleClickListener(new EftCredentialDoubleClickListener());
      // The contains check means that building the area again does not add the proxy filter twice.
      if (!eftCredentialViewFilters.contains(this.eftCredentialProxyOnlyViewFilter)) {
         eftCredentialViewFilters.add(this.eftCredentialProxyOnlyViewFilter);
      }
      eftCredentialsViewer.setFilters(eftCredentialViewFilters.toArray(new ViewerFilter[eftCredentialViewFilters.size()]));

      TableViewerColumn column = null;

      column = new TableViewerColumn(eftCredentialsViewer, SWT.NONE);
      column.setLabelProvider(new EffectiveFromLabelProvider());
      column.getColumn().setMoveable(true);
      column.getColumn().setText(Messages.getString("net.fenvinex.spikeclient.core.eftCredentials.viewDialog.tableColumn.effectiveFrom"));
      // Weights 20, 20 and 60 split the width among the three columns, with minimum widths of 30,
      // 30 and 50 pixels. Example: a 500-pixel table gives about 100, 100 and 300.
      tableColumnLayout.setColumnData(column.getColumn(), new ColumnWeightData(20, 30));

      column = new TableViewerColumn(eftCredentialsViewer, SWT.NONE);
      column.setLabelProvider(new EffectiveToLabelProvider());
      column.getColumn().setMoveable(true);
      column.getColumn().setText(Messages.getString("net.fenvinex.spikeclient.core.eftCredentials.viewDialog.tableColumn.effectiveTo"));
      tableColumnLayout.setColumnData(column.getColumn(), new ColumnWeightData(20, 30));

      AbstractLookupMapColumnLabelProvider<Long, EftCredentialPlusTO> eftCredentialPlusLabelProvider = new EftCredentialPlusLabelProvider();
      // The name column looks records up in eftCredentialMap by the row id.
      eftCredentialPlusLabelProvider.setLookupMap(this.eftCredentialMap);
      column = new TableViewerColumn(eftCredentialsViewer, SWT.NONE);
      column.setLabelProvider(eftCredentialPlusLabelProvider);
      column.getColumn().setMoveable(true);
      column.getColumn().setText(Messages.getString("net.fenvinex.spikeclient.core.eftCredentials.viewDialog.tableColumn.name"));
      tableColumnLayout.setColumnData(column.getColumn(), new ColumnWeightData(60, 50));

      // Build Context Menu
      MenuManager popUpMenuManager = new MenuManager();
      // The menu is emptied each time it opens and refilled by
      // fillEftCredentialsViewerContextMenu, so enablement always matches the selection at that
      // moment.
      popUpMenuManager.setRemoveAllWhenShown(true);
      popUpMenuManager.addMenuListener(new IMenuListener2() {
         public void menuAboutToShow(IMenuManager menuManager) {
            fillEftCredentialsViewerContextMenu(menuManager);
         }

         public void menuAboutToHide(IMenuManager manager) {
         }
      });
      Menu popUpMenu = popUpMenuManager.createContextMenu(eftCredentialsViewer.getTable());
      eftCredentialsViewer.getTable().setMenu(popUpMenu);

      // User Interface and Event Listeners
      financialAccountViewer.addSelectionChangedListener(modifyListener);
      selectFinancialAccountButton.addListener(SWT.Selection, modifyListener);
      eftCredentialsViewer.addSelectionChangedListener(modifyListener);

      // Layout User Interface
      display();

      return composite;
   }

   /*
    * Standard Dialog Methods
    */
   @Override
   public boolean close() {
      // Listeners are removed before super.close() disposes the widgets.
      financialAccountViewer.removeSelectionChangedListener(modifyListener);
      selectFinancialAccountButton.removeListener(SWT.Selection, modifyListener);
      eftCredentialsViewer.removeSelectionChangedListener(modifyListener);
      return super.close();
   }

   @Override
   public void create() {
      super.create();
      // The title and message are set only after super.create(), once the title area exists.
      setTitle(title);
      setMessage(message);
   }

   @Override
   protected Point getInitialSize() {
      // A margin of 25 by 40 pixels is added to the preferred size, and the width is raised to at
      // least 600. Example: a preferred size of 520 × 300 becomes 545 × 340, then 600 × 340. The
      // height has no minimum.
      Point point = getContents().computeSize(SWT.DEFAULT, SWT.DEFAULT);
      point.x = point.x + 25;
      point.y = point.y + 40;
      if (point.x < 600) {
         point.x = 600;
      }
      return point;
   }

   @Override
   protected void createButtonsForButtonBar(Composite parent) {
      // The button bar offers only Close, which is also the default button.
      createButton(parent, IDialogConstants.CLOSE_ID, IDialogConstants.CLOSE_LABEL, true);
   }

   @Override
   protected void buttonPressed(int buttonId) {
      // JFace's default handling acts only on the OK and Cancel ids, so Close is mapped to
      // okPressed here.
      super.buttonPressed(buttonId);
      if (buttonId == IDialogConstants.CLOSE_ID) {
         okPressed();
      }
   }

   @Override
   protected void okPressed() {
      // The selection is read before super.okPressed() closes the dialog, because the combo is
      // disposed afterwards. getFinancialAccountId then returns this stored value.
      this.financialAccountId = uiAdaptor.getFinancialAccountId();
      super.okPressed();
   }

   /**
    * Lock and visibility are applied before the input is set, and then the preset account is
    * selected, which fires the combo's listener and loads the credentials. During the first build
    * getContents() is still null, so showFinancialAccount does not resize the shell here.
    */
   private void display() {
      uiAdaptor.lockFinancialAccount(lockFinancialAccount);
      uiAdaptor.showFinancialAccount(showFinancialAccount);
      financialAccountViewer.setInput(financialAccountMap.keySet());
      uiAdaptor.setFinancialAccountId(this.financialAccountId);
   }

   private void fillEftCredentialsViewerContextMenu(IMenuManager menuManager) {
      // Edit, delete and copy are enabled only when exactly one row is selected, while create's
      // enablement is never changed here. Edit receives the first selected id now, while delete
      // and copy read the selection themselves when they run. Paste receives the copied id each
      // time the menu opens.
      List<Long> selectedEftCredentialIds = uiAdaptor.getSelectedEftCredentialIds();
      boolean isSelected = selectedEftCredentialIds.size() > 0;
      boolean multipleSelected = selectedEftCredentialIds.size() > 1;
      editEftCredentialAction.setEnabled(isSelected && !multipleSelected);
      editEftCredentialAction.setEftCredentialId(isSelected ? selectedEftCredentialIds.get(0) : null);
      deleteEftCredentialAction.setEnabled(isSelected && !multipleSelected);
      copyEftCredentialAction.setEnabled(isSelected && !multipleSelected);
      pasteEftCredentialAction.setEnabled(this.copiedEftCredentialId != null);
      pasteEftCredentialAction.setEftCredentialId(this.copiedEftCredentialId);

      menuManager.add(createEftCredentialAction);
      menuManager.add(editEftCredentialAction);
      menuManager.add(deleteEftCredentialAction);
      menuManager.add(new Separator());
      menuManager.add(copyEftCredentialAction);
      menuManager.add(pasteEftCredentialAction);
      menuManager.add(new Separator());
      // The filter item shows as checked when the proxy filter is not applied, that is, when proxy
      // credentials are visible.
      filterEftCredentialsAction.setChecked(!filterEftCredentialsAction.isFiltering());
      menuManager.add(filterEftCredentialsAction);
   }

   /*
    * Helper Classes
    */
   class EftCredentialDoubleClickListener implements IDoubleClickListener {
      public void doubleClick(DoubleClickEvent event) {
         // The first selected row is edited even when several rows are selected. With nothing
         // selected the id is null, so preRepeatableRun finds no credential to edit.
         editEftCredentialAction.setEftCredentialId(uiAdaptor.getSelectedEftCredentialId());
         editEftCredentialAction.run();
      }
   }

   private class EftCredentialPlusLabelProvider extends AbstractLookupMapColumnLabelProvider<Long, EftCredentialPlusTO> {
      @Override
      protected Long getLookupKey(Object element) {
         // Rows are Long ids, and any other element yields a null key.
         return element instanceof Long ? (Long) element : null;
      }

      @Override
      protected String getValueText(EftCredentialPlusTO value) {
         // The label takes the form "type or processor - detail". A processor account shows the
         // processor's name, or the generic label if the processor is unknown, then its account
         // reference. A bank account shows its number, a credit card its hint, and a record with
         // none of these only its credential id. The checks run in this order, so the first part
         // present decides.
         String returnValue = "";
         if (value.getTransactionProcessorAccount() != null) {
            EftTransactionProcessorTO eftTransactionProcessor = eftTransactionProcessorMap.get(value.getTransactionProcessorAccount().getTransactionProcessorId());
            if (eftTransactionProcessor != null) {
               returnValue = returnValue + eftTransactionProcessor.getName();
            } else {
               returnValue = returnValue + eftCredentialMethodMap.get(TRANSACTION_PROCESSOR_ACCOUNT_CREDENTIAL_METHOD_ID);
            }
            returnValue = returnValue + " - " + value.getTransactionProcessorAccount().getAccountReference();
         } else if (value.getBankAccount() != null) {
            returnValue = returnValue + eftCredentialMethodMap.get(BANK_ACCOUNT_CREDENTIAL_METHOD_ID) + " - " + value.getBankAccount().getNumber();
         } else if (value.getCreditCard() != null) {
            returnValue = returnValue + eftCredentialMethodMap.get(CREDIT_CARD_CREDENTIAL_METHOD_ID) + " - " + value.getCreditCard().getHint();
         } else {
            returnValue = returnValue + String.valueOf(value.getCredential().getId());
         }
         return returnValue;
      }

      @Override
      protected Image getValueImage(EftCredentialPlusTO value) {
         return null;
      }
   }

   private class EffectiveFromLabelProvider extends ColumnLabelProvider {
      @Override
      public Font getFont(Object element) {
         return JFaceResources.getFontRegistry().get(JFaceResources.DEFAULT_FONT);
      }

      public String getText(Object element) {
         String returnString = "";
         if (element instanceof Long) {
            Long eftCredentialId = (Long) element;
            EftCredentialPlusTO eftCredentialPlus = eftCredentialMap.get(eftCredentialId);
            // A missing record, credential or date gives an empty cell. The date is formatted in
            // MEDIUM style using the calendar's own time zone, so the day shown is the stored day.
            XMLGregorianCalendar eftCredentialDate = (eftCredentialPlus == null) || (eftCredentialPlus.getCredential() == null) ? null : eftCredentialPlus.getCredential().getFrom();
            returnString = eftCredentialDate == null ? "" : DateFormatFactory.getDateInstance(DateFormat.MEDIUM, eftCredentialDate.toGregorianCalendar().getTimeZone()).format(eftCredentialDate.toGregorianCalendar().getTime());
         }
         return returnString;
      }
   }

   private class EffectiveToLabelProvider extends ColumnLabelProvider {
      @Override
      public Font getFont(Object element) {
         return JFaceResources.getFontRegistry().get(JFaceResources.DEFAULT_FONT);
      }

      public String getText(Object element) {
         String returnString = "";
         if (element instanceof Long) {
            Long eftCredentialId = (Long) element;
            EftCredentialPlusTO eftCredentialPlus = eftCredentialMap.get(eftCredentialId);
            // Works like the from column but reads the credential's to date; no to date gives an
            // empty cell.
            XMLGregorianCalendar eftCredentialDate = (eftCredentialPlus == null) || (eftCredentialPlus.getCredential() == null) ? null : eftCredentialPlus.getCredential().getTo();
            returnString = eftCredentialDate == null ? "" : DateFormatFactory.getDateInstance(DateFormat.MEDIUM, eftCredentialDate.toGregorianCalendar().getTimeZone()).format(eftCredentialDate.toGregorianCalendar().getTime());
         }
         return returnString;
      }
   }

   private class EftCredentialProxyOnlyFilter extends ViewerFilter {
      @Override
      public boolean select(Viewer viewer, Object parentElement, Object element) {
         boolean returnValue = false;
         if (element instanceof Long) {
            Long credentialId = (Long) element;
            EftCredentialPlusTO eftCredentialPlus = eftCredentialMap.get(credentialId);
            // A row is kept when its record exists and either has no processor account or has one
            // with no source credential id. Processor accounts that name a source credential, and
            // ids missing from the map, are hidden while this filter is applied.
            returnValue = (eftCredentialPlus != null) && ((eftCredentialPlus.getTransactionProcessorAccount() == null) || (eftCredentialPlus.getTransactionProcessorAccount().getSourceCredentialId() == null));
         }
         return returnValue;
      }
   }

   private class EftCredentialIdViewerComparator extends ViewerComparator {
      @Override
      public int compare(Viewer viewer, Object e1, Object e2) {
         // Rows sort newest first by from date, because t2 is compared to t1, which reverses the
         // natural order. Non-Long elements, ids missing from the map and records without a
         // credential compare as equal.
         int result = 0;
         if ((e1 instanceof Long) && (e2 instanceof Long)) {
            EftCredentialPlusTO eftCredentialPlus1 = eftCredentialMap.get(e1);
            EftCredentialPlusTO eftCredentialPlus2 = eftCredentialMap.get(e2);
            if ((eftCredentialPlus1 != null) && (eftCredentialPlus2 != null)) {
               EftCredentialTO eftCredential1 = eftCredentialPlus1.getCredential();
               EftCredentialTO eftCredential2 = eftCredentialPlus2.getCredential();
               if ((eftCredential1 != null) && (eftCredential2 != null)) {
                  XMLGregorianCalendar t1 = eftCredential1.getFrom();
                  XMLGregorianCalendar t2 = eftCredential2.getFrom();
                  if ((t1 != null) && (t2 != null)) {
                     result = t2.compare(t1);
                  }

                  // When the dates are equal, or either date is missing, the type decides, higher
                  // first: processor account 3, bank account 2, credit card 1, other 0. Example:
                  // with the same from date, a bank account (2) against a credit card (1) gives 1
                  // compareTo 2 = -1, so the bank account sorts first.
                  if (result == 0) {
                     Integer credential1TypePriority = Integer.valueOf(0);
                     if (eftCredentialPlus1.getTransactionProcessorAccount() != null) {
                        credential1TypePriority = Integer.valueOf(3);
                     } else if (eftCredentialPlus1.getBankAccount() != null) {
                        credential1TypePriority = Integer.valueOf(2);
                     } else if (eftCredentialPlus1.getCreditCard() != null) {
                        credential1TypePriority = Integer.valueOf(1);
                     }
                     Integer credential2TypePriority = Integer.valueOf(0);
                     if (eftCredentialPlus2.getTransactionProcessorAccount() != null) {
                        credential2TypePriority = Integer.valueOf(3);
                     } else if (eftCredentialPlus2.getBankAccount() != null) {
                        credential2TypePriority = Integer.valueOf(2);
                     } else if (eftCredentialPlus2.getCreditCard() != null) {
                        credential2TypePriority = Integer.valueOf(1);
                     }

                     result = credential2TypePriority.compareTo(credential1TypePriority);
                  }
               }
            }
         }
         return result;
      }
   }

   class ModifyListener implements Listener, ISelectionChangedListener {
      @Override
      public void selectionChanged(SelectionChangedEvent selectionChangedEvent) {
         // A combo viewer's selection change is turned into a synthetic SWT.Modify event whose
         // widget is the combo control, so handleEvent treats it like a raw widget event.
         // getCCombo is tried first and getCombo second, and if neither yields a control nothing
         // is handled. Selection changes from the table have no ComboViewer source and are
         // dropped.
         Event event = null;
         if (selectionChangedEvent.getSource() instanceof ComboViewer) {
            ComboViewer viewer = (ComboViewer) selectionChangedEvent.getSource();
            Object o = null;
            try {
               o = viewer.getCCombo();
            } catch (Exception e) {
               try {
                  o = viewer.getCombo();
               } catch (Exception e1) {
                  // failed to get combo viewer control
               }
            }
            event = new Event();
            event.widget = (Widget) o;
            event.type = SWT.Modify;
         }
         if ((event != null) && (event.widget != null)) {
            handleEvent(event);
         }
      }

      @Override
      public void handleEvent(Event event) {
         // Pressing the button opens the picker. An account chosen there is set on the combo,
         // which fires selectionChanged and returns control to the branch below.
         if ((event != null) && event.widget.equals(selectFinancialAccountButton)) {
            selectFinancialAccountAction.run();
         }

         if ((event != null) && event.widget.equals(financialAccountViewer.getCombo())) {
            // A new account clears the copied id, since paste only works for ids in the loaded
            // map. A failed load reports the error and empties the table. With no account
            // selected, the table keeps its previous contents.
            copiedEftCredentialId = null;
            Long financialAccountId = uiAdaptor.getFinancialAccountId();
            if (financialAccountId != null) {
               try {
                  loadEftCredentialMap(financialAccountId);
                  eftCredentialsViewer.setInput(eftCredentialMap.keySet());
               } catch (CoreException ce) {
                  StatusUtil.handleException(null, ce);
                  eftCredentialsViewer.setInput(null);
               }
            }
         }
      }
   }

   /**
    * Reads and writes the combo and table selections and applies the lock and visibility settings,
    * so it may only be used while the dialog area's widgets exist.
    */
   class UserInterfaceAdaptor {
      public void lockFinancialAccount(boolean locked) {
         financialAccountViewer.getCombo().setEnabled(!locked);
         selectFinancialAccountButton.setEnabled(!locked);
      }

      public void showFinancialAccount(boolean show) {
         // Hiding a control alone would leave an empty gap, so the GridData of the label, the
         // combo, the button and the button's inner composite are also marked exclude to take them
         // out of the layout.
         financialAccountLabel.setVisible(show);
         financialAccountViewer.getControl().setVisible(show);
         selectFinancialAccountButton.setVisible(show);
         ((GridData) financialAccountLabel.getLayoutData()).exclude = !show;
         ((GridData) financialAccountViewer.getControl().getLayoutData()).exclude = !show;
         ((GridData) selectFinancialAccountButton.getLayoutData()).exclude = !show;
         ((GridData) selectFinancialAccountButton.getParent().getLayoutData()).exclude = !show;
         // getContents() is null until the dialog's contents exist, so the shell is resized to
         // getInitialSize() only on later calls, after the layout has changed.
         if (getContents() != null) {
            Point point = getInitialSize();
            getShell().setSize(point);
            getShell().layout(false);
         }
      }

      public Long getFinancialAccountId() {
         Long returnValue = null;
         // Returns the first selected element if it is a Long, and null otherwise, including when
         // nothing is selected.
         Object selection = ((IStructuredSelection) financialAccountViewer.getSelection()).getFirstElement();
         returnValue = selection != null && selection instanceof Long ? (Long) selection : null;
         return returnValue;
      }

      public void setFinancialAccountId(Long newValue) {
         // Selecting an id fires the combo's selection listeners, which reloads the table. A
         // reveal of true scrolls the item into view.
         financialAccountViewer.setSelection(newValue == null ? null : new StructuredSelection(newValue), true);
      }

      public void setSelectedEftCredentialIds(Collection<Long> ids) {
         // A null collection clears the selection instead of failing in toArray.
         if (ids == null) {
            eftCredentialsViewer.setSelection(new StructuredSelection());
         } else {
            eftCredentialsViewer.setSelection(new StructuredSelection(ids.toArray()));
         }
      }

      public Long getSelectedEftCredentialId() {
         Long returnValue = null;
         // Only the first selected row is returned, or null if nothing is selected.
         Object selectedObject = ((IStructuredSelection) eftCredentialsViewer.getSelection()).getFirstElement();
         if (selectedObject instanceof Long) {
            returnValue = (Long) selectedObject;
         }
         return returnValue;
      }

      @SuppressWarnings("unchecked")
      public List<Long> getSelectedEftCredentialIds() {
         // The elements are Long ids because the table's input is the map's key set. An empty
         // selection gives an empty list.
         List<Long> returnValue = ((IStructuredSelection) eftCredentialsViewer.getSelection()).toList();
         return returnValue;
      }
   }

   /*
    * Helper Actions
    */
   class SelectFinancialAccountAction extends Action {
      public SelectFinancialAccountAction() {
         super(Messages.getString("net.fenvinex.spikeclient.core.eftCredentials.viewDialog.action.selectFinancialAccount"));
      }

      @Override
      public void run() {
         // The picker receives every loaded account, with the current one preselected. On OK the
         // picked account, or none, becomes the combo selection and triggers a reload. On cancel
         // the combo is left as it was.
         Long financialAccountId = uiAdaptor.getFinancialAccountId();
         FinancialAccountTO selectedFinancialAccount = financialAccountId == null ? null : financialAccountMap.get(financialAccountId);
         SelectFinancialAccountDialog dialog = new SelectFinancialAccountDialog(Display.getDefault().getActiveShell(),
                                                                                Messages.getString("net.fenvinex.spikeclient.core.eftCredentials.viewDialog.action.selectFinancialAccount.dialog.title"),
                                                                                Messages.getString("net.fenvinex.spikeclient.core.eftCredentials.viewDialog.action.selectFinancialAccount.dialog.description"),
                                                                                null);
         dialog.getFinancialAccounts().addAll(financialAccountMap.values());
         dialog.setSelectedFinancialAccount(selectedFinancialAccount);
         dialog.setBlockOnOpen(true);
         if (dialog.open() == Window.OK) {
            selectedFinancialAccount = dialog.getSelectedFinancialAccount();
            financialAccountId = selectedFinancialAccount == null ? null : selectedFinancialAccount.getId();
            uiAdaptor.setFinancialAccountId(financialAccountId);
         }
      }
   }

   class CreateEftCredentialAction extends RepeatableAction {
      /**
       * The credential being created. It is built in preRepeatableRun and replaced by the dialog's
       * result after OK; PasteEftCredentialAction leaves it null when there is nothing to paste.
       */
      EftCredentialPlusTO eftCredential;

      /**
       * This constructor lets PasteEftCredentialAction reuse the create flow under its own label.
       */
      public CreateEftCredentialAction(String name) {
         super(name);
      }

      public CreateEftCredentialAction() {
         super(Messages.getString("net.fenvinex.spikeclient.core.eftCredentials.viewDialog.action.createEftCredential"));
         setErrorMessage(Messages.getString("net.fenvinex.spikeclient.core.eftCredentials.viewDialog.action.createEftCredential.error"));
      }

      @Override
      protected void preRepeatableRun(IStatus status) {
         // Starts a blank credential that is active, effective from now, and tied to the account
         // selected in the combo, which may be null.
         Calendar now = Calendar.getInstance();
         eftCredential = new EftCredentialPlusTO();
         eftCredential.setCredential(new EftCredentialTO());
         eftCredential.getCredential().setFrom(CommonUtil.toXmlCalendar(now));
         eftCredential.getCredential().setActive(true);
         eftCredential.getCredential().setFinancialAccountId(uiAdaptor.getFinancialAccountId());
      }

      @Override
      protected void repeatableRun(IStatus status) throws Exception {
         // The status starts as CANCEL and is set to OK only after the user confirms and the web
         // call returns. If that call throws, the OK line is never reached and postRepeatableRun
         // does not reload.
         getStatusAdapter().setStatus(Status.CANCEL_STATUS);
         showDialogOnError(true);
         // No credential, or an incoming CANCEL status, ends the run before any dialog opens.
         if ((eftCredential == null) || (status.getSeverity() == IStatus.CANCEL)) {
            return;
         }
         String dialogErrorMessage = null;

         // An incoming ERROR status is shown in the dialog as the action's error message followed
         // by a comma and the exception message, when there is one. Example: error text "Create
         // failed" and exception message "timeout" give "Create failed, timeout".
         if (status.getSeverity() == IStatus.ERROR) {
            String errorMessage = getErrorMessage();
            String reason = status.getException() == null ? "" : ", " + status.getException().getMessage();
            dialogErrorMessage = errorMessage + reason;
         }
         EftCredentialEditDialog dialog =
                                        new EftCredentialEditDialog(Display.getDefault().getActiveShell(),
                                                                    Messages.getString("net.fenvinex.spikeclient.core.eftCredentials.viewDialog.action.createEftCredential.dialog.title"),
                                                                    Messages.getString("net.fenvinex.spikeclient.core.eftCredentials.viewDialog.action.createEftCredential.dialog.description"),
                                                                    dialogErrorMessage);
         // The card number is editable on create, and the account field is locked when an account
         // from the combo was carried into the credential.
         dialog.setModifyEftCreditCardNumber(true);
         dialog.setEftCredentialPlus(eftCredential);
         dialog.setLockFinancialAccount(eftCredential.getCredential().getFinancialAccountId() != null);
         dialog.setBlockOnOpen(true);
         if (dialog.open() == Window.OK) {
            showDialogOnError(false);
            // The dialog's result replaces the field, so if repeatableRun runs again the dialog
            // reopens with the user's last input rather than a blank credential.
            eftCredential = dialog.getEftCredentialPlus();
            SpikeWSClient wsClient = Activator.getDefault().getClient();
            // At most one create request is sent, chosen in the order bank account, credit card,
            // processor account. A credential with none of these sends nothing but still ends with
            // OK status.
            if (eftCredential.getBankAccount() != null) {
               EftBankAccountCreateRequestTO eftBankAccountCreateRequest = new EftBankAccountCreateRequestTO();
               eftBankAccountCreateRequest.setCredential(eftCredential.getCredential());
               eftBankAccountCreateRequest.setBankAccount(eftCredential.getBankAccount());
               wsClient.createEftBankAccount(eftBankAccountCreateRequest);
            } else if (eftCredential.getCreditCard() != null) {
               EftCreditCardCreateRequestTO eftCreditCardCreateRequest = new EftCreditCardCreateRequestTO();
               eftCreditCardCreateRequest.setCredential(eftCredential.getCredential());
               eftCreditCardCreateRequest.setCreditCard(eftCredential.getCreditCard());
               wsClient.createEftCreditCard(eftCreditCardCreateRequest);
            } else if (eftCredential.getTransactionProcessorAccount() != null) {
               EftTransactionProcessorAccountCreateRequestTO eftTransactionProcessorAccountCreateRequest = new EftTransactionProcessorAccountCreateRequestTO();
               eftTransactionProcessorAccountCreateRequest.setCredential(eftCredential.getCredential());
               eftTransactionProcessorAccountCreateRequest.setTransactionProcessorAccount(eftCredential.getTransactionProcessorAccount());
               wsClient.createEftTransactionProcessorAccount(eftTransactionProcessorAccountCreateRequest);
            }
            getStatusAdapter().setStatus(Status.OK_STATUS);
         } else {
            getStatusAdapter().setStatus(Status.CANCEL_STATUS);
         }
      }

      @Override
      protected void postRepeatableRun(IStatus status) {
         // Reloads after a successful create. If the reload throws, the map keeps its earlier
         // contents, and the table is reset to them anyway.
         if ((status != null) && (status.getSeverity() == IStatus.OK)) {
            try {
               loadEftCredentialMap(uiAdaptor.getFinancialAccountId());
            } catch (CoreException ce) {
               StatusUtil.handleException(ce.getMessage(), ce);
            }
            eftCredentialsViewer.setInput(eftCredentialMap.keySet());
         }
      }
   }

   class EditEftCredentialAction extends RepeatableAction {
      /**
       * The row to edit, set from the context menu or by a double-click before run.
       */
      Long eftCredentialId = null;
      EftCredentialPlusTO eftCredential = null;
      /**
       * A copy of the card taken before the dialog opens. Its expiry is cloned, so later changes
       * to the live calendar do not reach this copy.
       */
      EftCreditCardTO preEditCreditCard = null;

      public EditEftCredentialAction(String name) {
         super(name);
      }

      public EditEftCredentialAction() {
         super(Messages.getString("net.fenvinex.spikeclient.core.eftCredentials.viewDialog.action.editEftCredential"));
         setErrorMessage(Messages.getString("net.fenvinex.spikeclient.core.eftCredentials.viewDialog.action.editEftCredential.error"));
      }

      @Override
      protected void preRepeatableRun(IStatus status) {
         // Looks the cached record up by id. A null id, or an id no longer in the map, leaves
         // eftCredential null, and repeatableRun then returns at its first check.
         eftCredential = eftCredentialMap == null || eftCredentialId == null ? null : eftCredentialMap.get(eftCredentialId);
         EftCreditCardTO eftCreditCard = eftCredential == null ? null : eftCredential.getCreditCard();

         // keep a copy of the card as it was before editing
         if (eftCreditCard != null) {
            preEditCreditCard = new EftCreditCardTO();
            preEditCreditCard.setExpiry(eftCreditCard.getExpiry() == null ? null : (XMLGregorianCalendar) eftCreditCard.getExpiry().clone());
            preEditCreditCard.setHint(eftCreditCard.getHint());
            preEditCreditCard.setHolder(eftCreditCard.getHolder());
            preEditCreditCard.setNumber(eftCreditCard.getNumber());
            preEditCreditCard.setSecurity(eftCreditCard.getSecurity());
            preEditCreditCard.setToken(eftCreditCard.getToken());
            preEditCreditCard.setTypeId(eftCreditCard.getTypeId());
         }
      }

      @Override
      protected void repeatableRun(IStatus status) throws Exception {
         getStatusAdapter().setStatus(Status.CANCEL_STATUS);
         showDialogOnError(true);
         if ((eftCredential == null) || (status.getSeverity() == IStatus.CANCEL)) {
            return;
         }
         String dialogErrorMessage = null;

         if (status.getSeverity() == IStatus.ERROR) {
            String errorMessage = getErrorMessage();
            String reason = status.getException() == null ? "" : ", " + status.getException().getMessage();
            dialogErrorMessage = errorMessage + reason;
         }
         EftCredentialEditDialog dialog =
                                        new EftCredentialEditDialog(Display.getDefault().getActiveShell(),
                                                                    Messages.getString("net.fenvinex.spikeclient.core.eftCredentials.viewDialog.action.editEftCredential.dialog.title"),
                                                                    Messages.getString("net.fenvinex.spikeclient.core.eftCredentials.viewDialog.action.editEftCredential.dialog.description"),
                                                                    dialogErrorMessage);
         // Card number editing starts off, and the credential method, processor and account
         // reference are locked, so only the remaining fields can change.
         dialog.setModifyEftCreditCardNumber(false);
         dialog.setEftCredentialPlus(eftCredential);
         dialog.setLockFinancialAccount(eftCredential.getCredential().getFinancialAccountId() != null);
         dialog.setLockEftCredentialMethod(true);
         dialog.setLockEftTransactionProcessor(true);
         dialog.setLockEftTransactionProcessorAccountReference(true);
         dialog.setBlockOnOpen(true);
         if (dialog.open() == Window.OK) {
            showDialogOnError(false);
            eftCredential = dialog.getEftCredentialPlus();
            SpikeWSClient wsClient = Activator.getDefault().getClient();
            // Every editable bank account field is flagged for update, so the request carries the
            // whole record as edited.
            if (eftCredential.getBankAccount() != null) {
               EftBankAccountUpdateRequestTO eftBankAccountUpdateRequest = new EftBankAccountUpdateRequestTO();
               eftBankAccountUpdateRequest.setCredential(eftCredential.getCredential());
               eftBankAccountUpdateRequest.setBankAccount(eftCredential.getBankAccount());
               eftBankAccountUpdateRequest.setUpdateActive(true);
               eftBankAccountUpdateRequest.setUpdateBsb(true);
               eftBankAccountUpdateRequest.setUpdateFrom(true);
               eftBankAccountUpdateRequest.setUpdateHolder(true);
               eftBankAccountUpdateRequest.setUpdateNumber(true);
               eftBankAccountUpdateRequest.setUpdateOrganisationName(true);
               eftBankAccountUpdateRequest.setUpdateTo(true);
               wsClient.updateEftBankAccount(eftBankAccountUpdateRequest);
            } else if (eftCredential.getCreditCard() != null) {
               // The dialog reports whether card number editing was turned on. Only then is the
               // token flagged for update and set to null in the request; otherwise the token is
               // not flagged.
               boolean creditCardHasChanged = dialog.isModifyEftCreditCardNumber();
               EftCreditCardUpdateRequestTO eftCreditCardUpdateRequest = new EftCreditCardUpdateRequestTO();
               eftCreditCardUpdateRequest.setCredential(eftCredential.getCredential());
               eftCreditCardUpdateRequest.setCreditCard(eftCredential.getCreditCard());
               eftCreditCardUpdateRequest.setUpdateActive(true);
               eftCreditCardUpdateRequest.setUpdateCreditCardTypeId(true);
               eftCreditCardUpdateRequest.setUpdateExpiry(true);
               eftCreditCardUpdateRequest.setUpdateFrom(true);
               eftCreditCardUpdateRequest.setUpdateHolder(true);
               eftCreditCardUpdateRequest.setUpdateTo(true);
               if (creditCardHasChanged) {
                  eftCreditCardUpdateRequest.setUpdateToken(true);
                  eftCredential.getCreditCard().setToken(null);
               }
               wsClient.updateEftCreditCard(eftCreditCardUpdateRequest);
            } else if (eftCredential.getTransactionProcessorAccount() != null) {
               EftTransactionProcessorAccountUpdateRequestTO eftTransactionProcessorAccountUpdateRequest = new EftTransactionProcessorAccountUpdateRequestTO();
               eftTransactionProcessorAccountUpdateRequest.setCredential(eftCredential.getCredential());
               eftTransactionProcessorAccountUpdateRequest.setTransactionProcessorAccount(eftCredential.getTransactionProcessorAccount());
               eftTransactionProcessorAccountUpdateRequest.setUpdateActive(true);
               // The account reference is not flagged, which matches the field the dialog locked.
               // Options and source credential id are flagged.
               eftTransactionProcessorAccountUpdateRequest.setUpdateAccountReference(false);
               eftTransactionProcessorAccountUpdateRequest.setUpdateFrom(true);
               eftTransactionProcessorAccountUpdateRequest.setUpdateOptions(true);
               eftTransactionProcessorAccountUpdateRequest.setUpdateSourceCredentialId(true);
               eftTransactionProcessorAccountUpdateRequest.setUpdateTo(true);
               eftTransactionProcessorAccountUpdateRequest.setUpdateHolder(true);
               wsClient.updateEftTransactionProcessorAccount(eftTransactionProcessorAccountUpdateRequest);
            }
            getStatusAdapter().setStatus(Status.OK_STATUS);
         } else {
            getStatusAdapter().setStatus(Status.CANCEL_STATUS);
         }
      }

      @Override
      protected void postRepeatableRun(IStatus status) {
         if ((status != null) && (status.getSeverity() == IStatus.OK)) {
            try {
               loadEftCredentialMap(uiAdaptor.getFinancialAccountId());
            } catch (CoreException ce) {
               StatusUtil.handleException(ce.getMessage(), ce);
            }
            eftCredentialsViewer.setInput(eftCredentialMap.keySet());
         }
      }

      public Long getEftCredentialId() {
         return eftCredentialId;
      }

      public void setEftCredentialId(Long eftCredentialId) {
         this.eftCredentialId = eftCredentialId;
      }

      @SuppressWarnings("unused")
      private boolean isDifferent(Object oldValue, Object newValue) {
         // Null-safe inequality: two nulls are equal, and null against a value counts as
         // different.
         boolean changed = oldValue == null ? newValue != null : !oldValue.equals(newValue);
         return changed;
      }
   }

   class DeleteEftCredentialAction extends Action {
      public DeleteEftCredentialAction() {
         super(Messages.getString("net.fenvinex.spikeclient.core.eftCredentials.viewDialog.action.deleteEftCredential"));
      }

      @Override
      public void run() {
         // Acts only on the first selected row, after the user confirms. The delete is followed by
         // a reload and a table reset. A CoreException from either step is reported with the
         // delete error message and leaves the table unchanged.
         Long eftCredentialId = uiAdaptor.getSelectedEftCredentialId();
         if (eftCredentialId != null) {
            boolean confirmed = MessageDialog.openConfirm(Display.getCurrent().getActiveShell(),
                                                          Messages.getString("net.fenvinex.spikeclient.core.eftCredentials.viewDialog.action.deleteEftCredential.confirm.title"),
                                                          Messages.getString("net.fenvinex.spikeclient.core.eftCredentials.viewDialog.action.deleteEftCredential.confirm.message"));
            if (confirmed) {
               try {
                  SpikeWSClient wsClient = Activator.getDefault().getClient();
                  wsClient.deleteEftCredential(eftCredentialId);
                  loadEftCredentialMap(uiAdaptor.getFinancialAccountId());
                  eftCredentialsViewer.setInput(eftCredentialMap.keySet());
               } catch (CoreException ce) {
                  StatusUtil.handleException(Messages.getString("net.fenvinex.spikeclient.core.eftCredentials.viewDialog.action.deleteEftCredential.error"), ce);
               }
            }
         }
      }
   }

   class CopyEftCredentialAction extends Action {
      public CopyEftCredentialAction() {
         // The copied id stays until the next copy or until a different account is chosen in the
         // combo.
         super(Messages.getString("net.fenvinex.spikeclient.core.copy"));
      }

      @Override
      public void run() {
         // Only the id is recorded. Paste fetches the credential when it runs.
         copiedEftCredentialId = uiAdaptor.getSelectedEftCredentialId();
      }
   }

   class PasteEftCredentialAction extends CreateEftCredentialAction {
      /**
       * The copied id, passed in by fillEftCredentialsViewerContextMenu each time the menu opens.
       */
      Long eftCredentialId;

      public PasteEftCredentialAction() {
         // Because only preRepeatableRun is overridden, create's repeatableRun and
         // postRepeatableRun run unchanged on the fetched record, with the same error message as
         // create.
         super(Messages.getString("net.fenvinex.spikeclient.core.paste"));
         setErrorMessage(Messages.getString("net.fenvinex.spikeclient.core.eftCredentials.viewDialog.action.createEftCredential.error"));
      }

      @Override
      protected void preRepeatableRun(IStatus status) {
         // Instead of a blank credential, the copied credential is fetched afresh and opened,
         // with its id cleared, in the create dialog, so the cached original stays as it is. An id
         // no longer in the map leaves eftCredential null, and nothing is opened.
         eftCredential = null;
         if (eftCredentialMap != null && eftCredentialId != null && eftCredentialMap.containsKey(eftCredentialId)) {
            try {
               eftCredential = Activator.getDefault().getClient().getEftCredential(eftCredentialId);
               // Everything else in the fetched record is kept, including its financial account,
               // so the create dialog locks that field and the create request sends the record as
               // a new credential.
               eftCredential.getCredential().setId(null);
            } catch (CoreException ce) {
               // A failed fetch is reported and leaves eftCredential null, so repeatableRun
               // returns without opening a dialog.
               StatusUtil.handleException(ce.getMessage(), ce);
            }
         }
      }

      public Long getEftCredentialId() {
         return eftCredentialId;
      }

      public void setEftCredentialId(Long eftCredentialId) {
         this.eftCredentialId = eftCredentialId;
      }
   }

   class FilterEftCredentialsAction extends Action {
      public FilterEftCredentialsAction() {
         super(Messages.getString("net.fenvinex.spikeclient.core.eftCredentials.viewDialog.action.filterProxyCredentials"));
      }

      @Override
      public void run() {
         // Toggles the proxy filter in the shared list and applies the whole list again, since
         // setFilters replaces all of the table's filters.
         if (!eftCredentialViewFilters.contains(eftCredentialProxyOnlyViewFilter)) {
            eftCredentialViewFilters.add(eftCredentialProxyOnlyViewFilter);
         } else {
            eftCredentialViewFilters.remove(eftCredentialProxyOnlyViewFilter);
         }
         eftCredentialsViewer.setFilters(eftCredentialViewFilters.toArray(new ViewerFilter[eftCredentialViewFilters.size()]));
         eftCredentialsViewer.refresh(true);
         // A Selection event is then raised on the table, so listeners on it react after the
         // change hid or revealed rows.
         Event event = new Event();
         event.widget = eftCredentialsViewer.getTable();
         eftCredentialsViewer.getTable().notifyListeners(SWT.Selection, event);
      }

      public boolean isFiltering() {
         // True while proxy credentials are hidden; the menu shows the item as checked when this
         // is false.
         return eftCredentialViewFilters.contains(eftCredentialProxyOnlyViewFilter);
      }
   }
}
