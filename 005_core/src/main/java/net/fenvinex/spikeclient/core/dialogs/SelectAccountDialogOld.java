/*
 * Shows a title-area dialog in which the user picks one account from a list that narrows as text
 * is typed into a filter field. Callers fill the accounts list, the administration-unit map and
 * any extra filters through the getters, may preselect an account, and then open the dialog.
 * createDialogArea builds the field and list and hands them to display(). After that, one shared
 * listener refreshes the list on typing and revalidates on every text or selection change, so OK
 * stays enabled only while an account is selected. OK or a double-click stores the selection for
 * getSelectedAccount.
 */
package net.fenvinex.spikeclient.core.dialogs;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

import net.fenvinex.common.ui.UIPreferencesUtil;
import net.fenvinex.spikeclient.core.Activator;
import net.fenvinex.spikeclient.core.Messages;
import net.fenvinex.common.ui.sorters.StringIgnoreCaseComparator;
import net.fenvinex.spikeclient.webservices.providers.TOListContentProvider;
import net.fenvinex.spikeclient.webservices.toimpl.SimpleAccountTOImpl;
import net.fenvinex.spikeclient.webservices.toimpl.SimpleAdministrationUnitTOImpl;

import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.TitleAreaDialog;
import org.eclipse.jface.viewers.DoubleClickEvent;
import org.eclipse.jface.viewers.IDoubleClickListener;
import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.jface.viewers.ListViewer;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerComparator;
import org.eclipse.jface.viewers.ViewerFilter;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.KeyEvent;
import org.eclipse.swt.graphics.Image;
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

public class SelectAccountDialogOld extends TitleAreaDialog
{

    //-----------------------------------------------------------------------
    // Associations.
    
    private SimpleAccountTOImpl selectedAccount;
    /**
     * Must be filled before the dialog area is built, because display() passes this same list to
     * the viewer as its input.
     */
    private final List<SimpleAccountTOImpl> accounts = new ArrayList<SimpleAccountTOImpl>();
    /**
     * Keyed by administration unit id; the label provider uses it only when it holds more than one
     * unit.
     */
    private final Map<Long, SimpleAdministrationUnitTOImpl> administrationUnitMap = new HashMap<Long, SimpleAdministrationUnitTOImpl>();
    /**
     * Extra caller-supplied filters; display() appends the search filter, and the viewer shows an
     * account only if every filter accepts it.
     */
    private final List<ViewerFilter> viewFilters = new ArrayList<ViewerFilter>();
    
    //-----------------------------------------------------------------------
    // Variables.
	private Image dialogImage = null;
    private String title;
    private String message;
    private String errorMessage;
    
    private Text filterTextField;
    private ListViewer accountViewer;
    private Button okButton;

    /**
     * A single instance serves both the filter field's Modify events and the list's Selection
     * events; close() detaches it from both.
     */
    private Listener modifyListener;

    private UserInterfaceAdaptor selectDialogUIAdaptor;
    private IStructuredContentProvider contentProvider;
    private ViewerFilter searchStringFilter;
    
    //-----------------------------------------------------------------------
    // Methods.
    public SelectAccountDialogOld(Shell parentshell, String title, String message, String errorMessage)
    {
        super(parentshell);
        this.title = title;
        this.message = message;
        this.errorMessage = errorMessage;
        
    	// The helpers read widget fields only when they run, so they can be built here before any
    	// widget exists.
    	modifyListener = new ModifyListener();

        contentProvider =  new TOListContentProvider();
        
        selectDialogUIAdaptor = new UserInterfaceAdaptor();        

        searchStringFilter = new AccountViewFilter();
    }

    /* (non-Javadoc)
     * @see org.eclipse.jface.window.Window#create()
     */
    public void create()
    {
        // super.create() builds the dialog area and buttons, which runs the first validation; the
        // constructor's error message set below therefore replaces that validation message until
        // the next text or selection change.
        super.create();
        setTitle(title);
		setMessage(message);
		
		if (errorMessage != null && errorMessage.length() > 0)
		{
			setErrorMessage(errorMessage);
		}
		if (dialogImage == null)
		{
	        dialogImage = Activator.getDefault().getImageRegistry().get("Blank.png");
		}
    }

    /* (non-Javadoc)
     * @see org.eclipse.jface.dialogs.Dialog#createDialogArea(org.eclipse.swt.widgets.Composite)
     */
    protected Control createDialogArea(Composite parent)
    {
        parent.getShell().setActive();
        
        Composite composite = new Composite(parent, SWT.NONE);
        composite.setLayoutData(new GridData(GridData.FILL_BOTH));
        GridLayout layout = new GridLayout();
        layout.numColumns = 2;
        composite.setLayout(layout);
            
        Label label = new Label(composite, SWT.NONE);
        UIPreferencesUtil.apply(label, new GridData(), UIPreferencesUtil.DIALOG_LABEL_PREFERENCE);
        label.setText(Messages.getString("net.fenvinex.spikeclient.core.account.selectDialog.label.account"));

        filterTextField = new Text(composite, SWT.BORDER);
        GridData gridData = new GridData();
        UIPreferencesUtil.apply(filterTextField, gridData, UIPreferencesUtil.DIALOG_VALUE_PREFERENCE);
        gridData.horizontalSpan = 1;
        
        accountViewer = new ListViewer(composite, SWT.BORDER | SWT.V_SCROLL | SWT.READ_ONLY);
        gridData = new GridData();
        UIPreferencesUtil.apply(accountViewer.getList(), gridData, UIPreferencesUtil.DIALOG_VALUE_PREFERENCE);
        
        accountViewer.setContentProvider(contentProvider);
        accountViewer.setLabelProvider(new AccountLabelProvider());
        accountViewer.setComparator(new ViewerComparator(new StringIgnoreCaseComparator()));
        accountViewer.setFilters(viewFilters.toArray(new ViewerFilter[viewFilters.size()]));
        accountViewer.addDoubleClickListener(new DoubleClickListener());
        gridData.horizontalSpan = 2;
        gridData.widthHint = 200;
        // Makes the list 15 rows tall, e.g. an item height of 18 gives 270 pixels.
        gridData.heightHint = accountViewer.getList().getItemHeight() * 15;
        gridData.grabExcessHorizontalSpace = true;
        gridData.horizontalAlignment = GridData.FILL;
        gridData.grabExcessVerticalSpace = true;
        gridData.verticalAlignment = GridData.FILL;

        // The viewer gets its filters, input and any preselection before the listeners below are
        // attached.
        display();

		filterTextField.addListener(SWT.Modify, modifyListener);
		filterTextField.addKeyListener(new KeyListener());
		accountViewer.getList().addListener(SWT.Selection, modifyListener);
	    // A null event skips the refresh-and-reset branch and only validates. okButton is still
	    // null here because the button bar is created after the dialog area, hence the null check
	    // in the listener.
	    modifyListener.handleEvent(null);
        
        return composite;
    }

    protected void createButtonsForButtonBar(Composite parent)
    {
        okButton = createButton(parent, IDialogConstants.OK_ID, IDialogConstants.OK_LABEL, true);
        okButton.setEnabled(false);
        createButton(parent, IDialogConstants.CANCEL_ID, IDialogConstants.CANCEL_LABEL, false);
	    // Starts OK enabled only if a preselected account is already selected in the list.
	    okButton.setEnabled(validate());
    }

	protected Point getInitialSize()
	{
		// Pads the natural size, then clamps it: width at least 400, height 400 to 600. For
		// example, 350x700 becomes 375x740, then 400x600.
		Point point = getContents().computeSize(-1, -1);
		point.x += 25;
		point.y += 40;
		if (point.x < 400)
		{
			point.x = 400;
		}
		if (point.y < 400)
		{
			point.y = 400;
		}
		if (point.y > 600)
		{
			point.y = 600;
		}
		return point;
	}
	
    protected void okPressed()
    {
        // Reads the selection before super.okPressed() closes the dialog and its widgets go away.
        selectedAccount = selectDialogUIAdaptor.getAccount();
        super.okPressed();
    }
    
    public boolean close()
    {
		if (modifyListener != null)
		{
			// Listeners are removed before the widgets are disposed by super.close().
			filterTextField.removeListener(SWT.Modify, modifyListener);
			accountViewer.getList().removeListener(SWT.Selection, modifyListener);
		}
		return super.close();
    }
    
    public SimpleAccountTOImpl getSelectedAccount()
    {
        return selectedAccount;
    }

    public void setSelectedAccount(SimpleAccountTOImpl selectedAccount)
    {
        this.selectedAccount = selectedAccount;
    }

    public List<SimpleAccountTOImpl> getAccounts()
    {
        return accounts;
    }

    public Map<Long, SimpleAdministrationUnitTOImpl> getAdministrationUnitMap()
    {
        return administrationUnitMap;
    }

    public List<ViewerFilter> getViewFilters()
    {
        return viewFilters;
    }

    private void display()
    {
        // The contains check keeps the search filter from being added twice if display() runs
        // again.
        if (!viewFilters.contains(searchStringFilter))
        {
            viewFilters.add(searchStringFilter);
        }

        accountViewer.setFilters(viewFilters.toArray(new ViewerFilter[viewFilters.size()]));
        accountViewer.setInput(accounts);
        
        // A preselected account is shown selected and scrolled into view; without one, nothing is
        // selected until the user acts.
        if (selectedAccount != null)
        {
            selectDialogUIAdaptor.setAccount(selectedAccount);
        }
    }
    
    private boolean validate()
    {
        // Has a side effect: it sets or clears the dialog's error message as well as returning the
        // result.
        if (selectDialogUIAdaptor.getAccount() == null)
        {
            setErrorMessage(Messages.getString("net.fenvinex.spikeclient.core.account.selectDialog.check.account"));
            return false;
        }
        else
        {
	        setErrorMessage(null);
	        return true;
        }
    }
    
    class ModifyListener implements Listener
    {
    	public void handleEvent(Event event)
    	{
    		// Typing reapplies the filter, then setAccount(null) selects the first visible
    		// account, so OK stays enabled while anything matches. If nothing matches,
    		// getElementAt(0) is null, the selection clears, and OK is disabled with the error
    		// message shown.
    		if (event != null && event.widget.equals(filterTextField))
    		{
	            accountViewer.refresh();
	            selectDialogUIAdaptor.setAccount(null);
    		}

    		boolean validated = validate();
    		if (okButton != null)
    		{
                okButton.setEnabled(validated);
    		}
    	}
    }

    class KeyListener implements org.eclipse.swt.events.KeyListener
    {
		public void keyPressed(KeyEvent e)
		{
			// Up or down arrows in the filter field move focus to the list, so results can be
			// browsed without the mouse.
			if (e.keyCode == SWT.ARROW_DOWN || e.keyCode == SWT.ARROW_UP)
			{
				accountViewer.getList().setFocus();
			}
		}

		public void keyReleased(KeyEvent e)
		{
		}
    }

    class DoubleClickListener implements IDoubleClickListener
    {
        public void doubleClick(DoubleClickEvent event)
        {
	        // Goes straight to okPressed, which takes the current viewer selection, without going
	        // through the OK button.
	        SelectAccountDialogOld.this.okPressed();
        }
    }

    class UserInterfaceAdaptor
    {
        public UserInterfaceAdaptor()
        {
        }
        
        public String getFilterText()
        {
            return filterTextField.getText();
        }
        
        public void setFilterText(String value)
        {
            filterTextField.setText(value == null ? "" : value);
        }
        
        public SimpleAccountTOImpl getAccount()
        {
            // With an empty selection getFirstElement() is null, which validate() treats as
            // nothing chosen.
            Object selection = ((IStructuredSelection) accountViewer.getSelection()).getFirstElement();
            SimpleAccountTOImpl returnValue = (selection != null && selection instanceof SimpleAccountTOImpl) ? (SimpleAccountTOImpl) selection : null;
            return returnValue;
        }
        
        public void setAccount(SimpleAccountTOImpl value)
        {
        	if (value == null)
        	{
        		// Null means "first visible account": element 0 in the sorted, filtered order, or
        		// null when the list is empty.
        		value = (SimpleAccountTOImpl) accountViewer.getElementAt(0);
        	}
            // The true argument reveals the selected item; a null value clears the selection.
            accountViewer.setSelection(value == null ? null : new StructuredSelection(value), true);
        }
    }

    class AccountLabelProvider extends LabelProvider
    {
        public Image getImage(Object element)
        {
            // No icons are shown in the list.
            return null;
        }
        
        public String getText(Object element)
        {

            String returnValue = "";
            if (element instanceof SimpleAccountTOImpl)
            {
                SimpleAccountTOImpl account = (SimpleAccountTOImpl)element;
                returnValue = account.getName();
                
                // With two or more units, an account gets its unit name appended, e.g. "Main -
                // North". With zero or one unit, or an unknown unit id, only the account name is
                // shown.
                if (administrationUnitMap.size() > 1)
                {
                    SimpleAdministrationUnitTOImpl administrationUnit = administrationUnitMap.get(account.getAdministrationUnitId());
                    
                    if (administrationUnit != null)
                    {
                        returnValue += " - " + administrationUnit.getName();
                    }
                }
            }
            return returnValue;
        }
    }

    class AccountViewFilter extends ViewerFilter
    {
        public boolean select(Viewer viewer, Object parentElement, Object element)
        {
            boolean returnValue = false;
            if (element != null && element instanceof SimpleAccountTOImpl)
            {
                SimpleAccountTOImpl account = (SimpleAccountTOImpl)element;
                if(account != null)
                {
                    // The filter text is matched literally, case-insensitive, anywhere in the name.
                    String regex = "(?i).*" + Pattern.quote(selectDialogUIAdaptor.getFilterText()) + ".*";
                    // Concatenating with "" turns a null name into the text "null" instead of
                    // failing in matches().
                    String accountName = account.getName() + "";
                    // matches() must cover the whole name, so the leading and trailing ".*" make
                    // this a substring test. Example: "ac" matches "Main Account", "a.b" matches
                    // only a literal "a.b", and an empty filter matches every account.
                    returnValue = accountName.matches(regex);
                }
            }
            return returnValue;
        }
    }

}
