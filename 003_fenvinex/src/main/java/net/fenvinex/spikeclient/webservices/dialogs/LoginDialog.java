/*
 * Shows a modal login form that collects a user name, password and server URL, plus optional HTTP
 * proxy details, and exposes the accepted values through getters after OK. createDialogArea builds
 * the widgets, attaches one shared ModifyListener to all eight inputs, then display() fills them
 * from saved dialog settings through UserInterfaceAdaptor. The adaptor's setters fire Modify
 * events, so values set by code run the same listener as typing. The listener derives the server
 * URL from the part of the user name after the last '@', shows or hides the proxy rows for the
 * chosen connection method, and re-runs validate() to enable OK. okPressed copies the widget
 * values into plain fields and saves all but the passwords to the plugin's dialog settings, which
 * the next display() reads back.
 */
package net.fenvinex.spikeclient.webservices.dialogs;

import net.fenvinex.common.ui.UIPreferencesUtil;
import net.fenvinex.spikeclient.webservices.Activator;
import net.fenvinex.spikeclient.webservices.Messages;
import net.fenvinex.spikeclient.webservices.providers.TOListContentProvider;

import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.IDialogSettings;
import org.eclipse.jface.dialogs.TitleAreaDialog;
import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.jface.viewers.ComboViewer;
import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.jface.viewers.StructuredSelection;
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

/**
 * Callers construct it, call open(), and read the getters once open() has returned OK. Before
 * okPressed runs, the getters return null or false, or values from an earlier OK on the same
 * instance.
 */
public class LoginDialog extends TitleAreaDialog {

    /**
     * Localized labels for the two combo entries. The selected entry is matched against
     * connectionMethodHttpProxy with equals, so a saved method setting only selects proxy mode
     * when it holds exactly this Messages text.
     */
    private final String                  connectionMethodStandard;
    private final String                  connectionMethodHttpProxy;
    /**
     * Input array for the combo viewer. The display order comes from the viewer comparator, not
     * from the order of this array.
     */
    private final String[]                connectionMethods;

    /**
     * Shown in the title area by create(). errorMessage is shown only when it is non-null and
     * non-empty.
     */
    private String                        title;
    private String                        message;
    private String                        errorMessage;

    /**
     * Results copied from the widgets in okPressed. Closing the dialog disposes the widgets, so
     * callers must read these fields rather than the widgets.
     */
    private String                        username;
    /**
     * Also read by display(). On the first open it is null and the password field starts empty; on
     * a later open of the same instance the password from the previous OK is prefilled.
     */
    private String                        password;
    private String                        url;
    private boolean                       useHttpProxy;
    private String                        httpProxyHost;
    private String                        httpProxyPort;
    private String                        httpProxyUserName;
    /**
     * Used like password: it prefills the proxy password field on a later open of the same
     * instance, because the settings never hold it.
     */
    private String                        httpProxyPassword;

    /**
     * Widget references stay null until createDialogArea runs. The adaptor and the listener
     * dereference them, so neither may be used earlier.
     */
    private Text                          usernameField;
    private Text                          passwordField;
    private Text                          urlField;
    private Label                         connectionMethodLabel;
    private ComboViewer                   connectionMethodViewer;
    private Label                         connectionMethodSeparatorLabel;
    private Label                         httpProxyHostLabel;
    private Text                          httpProxyHostField;
    private Label                         httpProxyPortLabel;
    private Text                          httpProxyPortField;
    private Label                         httpProxyUserNameLabel;
    private Text                          httpProxyUserNameField;
    private Label                         httpProxyPasswordLabel;
    private Text                          httpProxyPasswordField;

    /**
     * Null until createButtonsForButtonBar runs, which happens after createDialogArea. The
     * listener checks for null, so events fired while display() fills the form leave the button
     * alone.
     */
    private Button                        okButton;

    /**
     * A single instance is shared by all inputs, so close() can remove it from each widget by
     * identity.
     */
    private Listener                      modifyListener;

    private UserInterfaceAdaptor          uiAdaptor;

    /**
     * A default comparator, which orders the combo entries by their label text.
     */
    private final ViewerComparator        viewerComparator;
    private final IStructuredContentProvider contentProvider;

    public LoginDialog(final Shell parentshell, final String title,
            final String message,
            final String errorMessage) {
        super(parentshell);

        connectionMethodStandard = Messages.getString("net.fenvinex.spikeclient.webservices.loginDialog.connectionMethod.standard"); //$NON-NLS-1$
        connectionMethodHttpProxy = Messages.getString("net.fenvinex.spikeclient.webservices.loginDialog.connectionMethod.httpProxy"); //$NON-NLS-1$
        connectionMethods = new String[] {
                connectionMethodStandard, connectionMethodHttpProxy
        };

        // Kept for create(), which can only set them once the title area exists.
        this.title = title;
        this.message = message;
        this.errorMessage = errorMessage;
        // Both inner objects read the widget fields, which stay null until createDialogArea;
        // creating them here is fine, but calling their methods before then is not.
        this.uiAdaptor = new UserInterfaceAdaptor();
        this.modifyListener = new ModifyListener();
        this.viewerComparator = new ViewerComparator();
        this.contentProvider = new TOListContentProvider();
    }

    public String getUsername() {
        return username;
    }

    public String getPassword() {
        return password;
    }

    public String getUrl() {
        return url;
    }

    public boolean getUseHttpProxy() {
        return useHttpProxy;
    }

    public String getHttpProxyHost() {
        return httpProxyHost;
    }

    public String getHttpProxyPort() {
        return httpProxyPort;
    }

    public String getHttpProxyUserName() {
        return httpProxyUserName;
    }

    public String getHttpProxyPassword() {
        return httpProxyPassword;
    }

    /**
     * Sets title, message and the optional error after super.create(), because the title area
     * exists only then. super.create() has already run validate() through
     * createButtonsForButtonBar, which set or cleared the error line. The errorMessage set here
     * replaces that result until the next Modify event validates again.
     */
    @Override
    public void create() {
        super.create();
        this.setTitle(title);
        this.setMessage(message);
        if (errorMessage != null && errorMessage.length() > 0) {
            this.setErrorMessage(errorMessage);
        }
    }

    @SuppressWarnings("deprecation")
	@Override
    protected Control createDialogArea(final Composite parent) {
        // Activates the shell so the dialog takes keyboard focus when it opens.
        parent.getShell().setActive();

        final Composite composite = new Composite(parent, SWT.NONE);
        composite.setLayoutData(new GridData(GridData.FILL_BOTH));
        // Two columns: each label takes the left cell of a row and its input takes the right cell.
        final GridLayout layout = new GridLayout();
        layout.numColumns = 2;
        composite.setLayout(layout);

        Label label;
        GridData gridData;

        label = new Label(composite, SWT.NONE);
        UIPreferencesUtil.apply(label, new GridData(), UIPreferencesUtil.DIALOG_SUBSECTION_PREFERENCE);
        label
                .setText(Messages
                        .getString("net.fenvinex.spikeclient.webservices.loginDialog.label.spikeHeading")); //$NON-NLS-1$

        label = new Label(composite, SWT.NONE);
        UIPreferencesUtil.apply(label, new GridData(), UIPreferencesUtil.DIALOG_LABEL_PREFERENCE);
        label.setText(Messages.getString("net.fenvinex.spikeclient.webservices.loginDialog.label.userName")); //$NON-NLS-1$
        usernameField = new Text(composite, SWT.BORDER);
        UIPreferencesUtil.apply(usernameField, new GridData(), UIPreferencesUtil.DIALOG_VALUE_PREFERENCE);

        label = new Label(composite, SWT.NONE);
        UIPreferencesUtil.apply(label, new GridData(), UIPreferencesUtil.DIALOG_LABEL_PREFERENCE);
        label.setText(Messages.getString("net.fenvinex.spikeclient.webservices.loginDialog.label.password")); //$NON-NLS-1$
        passwordField = new Text(composite, SWT.BORDER | SWT.PASSWORD);
        UIPreferencesUtil.apply(passwordField, new GridData(), UIPreferencesUtil.DIALOG_VALUE_PREFERENCE);

        label = new Label(composite, SWT.NONE);
        UIPreferencesUtil.apply(label, new GridData(), UIPreferencesUtil.DIALOG_LABEL_PREFERENCE);
        label.setText(Messages.getString("net.fenvinex.spikeclient.webservices.loginDialog.label.serverUrl")); //$NON-NLS-1$
        urlField = new Text(composite, SWT.BORDER);
        UIPreferencesUtil.apply(urlField, new GridData(), UIPreferencesUtil.DIALOG_VALUE_PREFERENCE);

        label = new Label(composite, SWT.NONE);
        UIPreferencesUtil.apply(label, new GridData(), UIPreferencesUtil.DIALOG_SUBSECTION_PREFERENCE);
        label
                .setText(Messages
                        .getString("net.fenvinex.spikeclient.webservices.loginDialog.label.networkHeading")); //$NON-NLS-1$

        connectionMethodLabel = new Label(composite, SWT.NONE);
        UIPreferencesUtil.apply(connectionMethodLabel, new GridData(), UIPreferencesUtil.DIALOG_LABEL_PREFERENCE);
        connectionMethodLabel
                .setText(Messages
                        .getString("net.fenvinex.spikeclient.webservices.loginDialog.label.connectionMethod")); //$NON-NLS-1$
        // The combo is read-only, so the connection method can only be one of the entries in
        // connectionMethods.
        connectionMethodViewer = new ComboViewer(composite, SWT.BORDER | SWT.READ_ONLY);
        gridData = new GridData();
        UIPreferencesUtil.apply(connectionMethodViewer.getCombo(), gridData,
                UIPreferencesUtil.DIALOG_VALUE_PREFERENCE);
        connectionMethodViewer.setContentProvider(new ArrayContentProvider());
        connectionMethodViewer.setLabelProvider(new LabelProvider());
        connectionMethodViewer.setComparator(viewerComparator);
        // Set after apply on the same GridData object, so the width hint takes effect at the next
        // layout.
        gridData.widthHint = 200;

        // Separator and proxy rows are created unconditionally. The show methods hide them when
        // the standard method is selected.
        connectionMethodSeparatorLabel = new Label(composite, SWT.HORIZONTAL | SWT.SEPARATOR);
        // Starts hidden. The proxy rows below start visible; they are hidden once display()
        // selects the standard method and the listener calls the show methods with false.
        connectionMethodSeparatorLabel.setVisible(false);
        final GridData gridDataLabel = new GridData();
        UIPreferencesUtil.apply(connectionMethodSeparatorLabel, gridDataLabel, UIPreferencesUtil.DIALOG_VALUE_PREFERENCE);
        // Spans both columns, so the separator takes a full row.
        gridDataLabel.horizontalSpan = layout.numColumns;

        httpProxyUserNameLabel = new Label(composite, SWT.NONE);
        UIPreferencesUtil.apply(httpProxyUserNameLabel, new GridData(), UIPreferencesUtil.DIALOG_LABEL_PREFERENCE);
        httpProxyUserNameLabel
                .setText(Messages
                        .getString("net.fenvinex.spikeclient.webservices.loginDialog.label.httpProxyUserName")); //$NON-NLS-1$
        httpProxyUserNameField = new Text(composite, SWT.BORDER);
        UIPreferencesUtil.apply(httpProxyUserNameField, new GridData(), UIPreferencesUtil.DIALOG_VALUE_PREFERENCE);

        httpProxyPasswordLabel = new Label(composite, SWT.NONE);
        UIPreferencesUtil.apply(httpProxyPasswordLabel, new GridData(), UIPreferencesUtil.DIALOG_LABEL_PREFERENCE);
        httpProxyPasswordLabel
                .setText(Messages
                        .getString("net.fenvinex.spikeclient.webservices.loginDialog.label.httpProxyPassword")); //$NON-NLS-1$
        httpProxyPasswordField = new Text(composite, SWT.BORDER | SWT.PASSWORD);
        UIPreferencesUtil.apply(httpProxyPasswordField, new GridData(), UIPreferencesUtil.DIALOG_VALUE_PREFERENCE);

        httpProxyHostLabel = new Label(composite, SWT.NONE);
        UIPreferencesUtil.apply(httpProxyHostLabel, new GridData(), UIPreferencesUtil.DIALOG_LABEL_PREFERENCE);
        httpProxyHostLabel
                .setText(Messages
                        .getString("net.fenvinex.spikeclient.webservices.loginDialog.label.httpProxyHost")); //$NON-NLS-1$
        httpProxyHostField = new Text(composite, SWT.BORDER);
        UIPreferencesUtil.apply(httpProxyHostField, new GridData(), UIPreferencesUtil.DIALOG_VALUE_PREFERENCE);

        httpProxyPortLabel = new Label(composite, SWT.NONE);
        UIPreferencesUtil.apply(httpProxyPortLabel, new GridData(), UIPreferencesUtil.DIALOG_LABEL_PREFERENCE);
        httpProxyPortLabel
                .setText(Messages
                        .getString("net.fenvinex.spikeclient.webservices.loginDialog.label.httpProxyPort")); //$NON-NLS-1$
        httpProxyPortField = new Text(composite, SWT.BORDER);
        UIPreferencesUtil.apply(httpProxyPortField, new GridData(), UIPreferencesUtil.DIALOG_VALUE_PREFERENCE);

        // Listeners are attached only after every widget exists, because the handler reads several
        // widgets and hides some of them.
        usernameField.addListener(SWT.Modify, modifyListener);
        passwordField.addListener(SWT.Modify, modifyListener);
        urlField.addListener(SWT.Modify, modifyListener);
        connectionMethodViewer.getCombo().addListener(SWT.Modify, modifyListener);
        httpProxyHostField.addListener(SWT.Modify, modifyListener);
        httpProxyPortField.addListener(SWT.Modify, modifyListener);
        httpProxyUserNameField.addListener(SWT.Modify, modifyListener);
        httpProxyPasswordField.addListener(SWT.Modify, modifyListener);

        // Prefilling the form fires Modify events through the adaptor. okButton is still null
        // here, so the OK state is first computed in createButtonsForButtonBar.
        display();
        return composite;
    }

    @Override
    protected void createButtonsForButtonBar(final Composite parent) {
        okButton = createButton(parent, IDialogConstants.OK_ID,
                IDialogConstants.OK_LABEL, true);
        okButton.setEnabled(false);

        createButton(parent, IDialogConstants.CANCEL_ID,
                IDialogConstants.CANCEL_LABEL, false);

        okButton.setEnabled(validate());
    }

    @Override
    protected Point getInitialSize() {
        final Point point = getContents().computeSize(SWT.DEFAULT, SWT.DEFAULT);
        point.x += 25;
        point.y += 40;
        if (point.x < 400) {
            point.x = 400;
        }
        return point;
    }

    @Override
    protected void okPressed() {
        username = uiAdaptor.getUserName();
        password = uiAdaptor.getPassword();
        url = uiAdaptor.getUrl();
        useHttpProxy = connectionMethodHttpProxy.equals(uiAdaptor.getConnectionMethod());
        httpProxyHost = uiAdaptor.getHttpProxyHost();
        httpProxyPort = uiAdaptor.getHttpProxyPort();
        httpProxyUserName = uiAdaptor.getHttpProxyUserName();
        httpProxyPassword = uiAdaptor.getHttpProxyPassword();

        // Persists the user name, URL, selected method label, and proxy host, port and user name
        // so that display() can prefill them next time. Neither password is written to the
        // settings.
        final IDialogSettings settings = net.fenvinex.spikeclient.webservices.Activator.getDefault().getDialogSettings();
        settings.put("net.fenvinex.spikeclient.webservices.loginDialog.field.userName", username); //$NON-NLS-1$
        settings.put("net.fenvinex.spikeclient.webservices.loginDialog.field.serverUrl", url); //$NON-NLS-1$
        settings.put("net.fenvinex.spikeclient.webservices.loginDialog.field.connectionMethod", uiAdaptor.getConnectionMethod()); //$NON-NLS-1$
        settings.put("net.fenvinex.spikeclient.webservices.loginDialog.field.httpProxyHost", httpProxyHost); //$NON-NLS-1$
        settings.put("net.fenvinex.spikeclient.webservices.loginDialog.field.httpProxyPort", httpProxyPort); //$NON-NLS-1$
        settings.put("net.fenvinex.spikeclient.webservices.loginDialog.field.httpProxyUserName", httpProxyUserName); //$NON-NLS-1$

        super.okPressed();
    }

    @Override
    public boolean close() {
        usernameField.removeListener(SWT.Modify, modifyListener);
        passwordField.removeListener(SWT.Modify, modifyListener);
        urlField.removeListener(SWT.Modify, modifyListener);
        connectionMethodViewer.getCombo().removeListener(SWT.Modify, modifyListener);
        httpProxyHostField.removeListener(SWT.Modify, modifyListener);
        httpProxyPortField.removeListener(SWT.Modify, modifyListener);
        httpProxyUserNameField.removeListener(SWT.Modify, modifyListener);
        httpProxyPasswordField.removeListener(SWT.Modify, modifyListener);
        return super.close();
    }

    /**
     * Sets the combo input first, so that setConnectionMethod can select an entry. Missing
     * settings fall back to the user name demo, the demo URL and the standard method. Each setter
     * that changes a value fires the listener, which also decides whether the proxy rows are
     * shown.
     */
    private void display() {
        connectionMethodViewer.setInput(connectionMethods);

        final IDialogSettings settings = net.fenvinex.spikeclient.webservices.Activator.getDefault().getDialogSettings();

        String userName = settings.get("net.fenvinex.spikeclient.webservices.loginDialog.field.userName"); //$NON-NLS-1$
        // Setting the user name runs the listener, which already writes a URL: one derived from an
        // '@' in the name, or else the saved or demo URL.
        uiAdaptor.setUserName(userName == null ? "demo" : userName); //$NON-NLS-1$
        uiAdaptor.setPassword(password == null ? "" : password); //$NON-NLS-1$
        String serverUrl = settings.get("net.fenvinex.spikeclient.webservices.loginDialog.field.serverUrl"); //$NON-NLS-1$
        uiAdaptor.setUrl(serverUrl == null ? "https://demo.service.example/" : serverUrl); //$NON-NLS-1$
        String connectionMethod = settings.get("net.fenvinex.spikeclient.webservices.loginDialog.field.connectionMethod"); //$NON-NLS-1$
        // On the first open the combo has no selection, so getConnectionMethod returns null and
        // isDifferent is true. A Modify event is therefore fired even for the standard method, and
        // that event hides the proxy rows.
        uiAdaptor.setConnectionMethod(connectionMethod == null ? connectionMethodStandard : connectionMethod);
        // Settings that were never saved return null, which the setters turn into an empty field.
        uiAdaptor.setHttpProxyHost(settings.get("net.fenvinex.spikeclient.webservices.loginDialog.field.httpProxyHost")); //$NON-NLS-1$
        uiAdaptor.setHttpProxyPort(settings.get("net.fenvinex.spikeclient.webservices.loginDialog.field.httpProxyPort")); //$NON-NLS-1$
        uiAdaptor.setHttpProxyUserName(settings.get("net.fenvinex.spikeclient.webservices.loginDialog.field.httpProxyUserName")); //$NON-NLS-1$
        uiAdaptor.setHttpProxyPassword(httpProxyPassword == null ? "" : httpProxyPassword); //$NON-NLS-1$

        // When a user name is already filled in, focus goes straight to the password field.
        if (!uiAdaptor.getUserName().isEmpty()) {
            passwordField.setFocus();
        }
    }

    /**
     * Checks the fields in a fixed order and reports only the first failure in the title area's
     * error line. For example, an empty password together with an empty proxy host shows only the
     * password message. On success it clears the error line, which also removes any errorMessage
     * passed to the constructor.
     */
    private boolean validate() {
        if (uiAdaptor.getUserName() == null || uiAdaptor.getUserName().isEmpty()) {
            setErrorMessage(Messages
                    .getString("net.fenvinex.spikeclient.webservices.loginDialog.check.userName")); //$NON-NLS-1$
            return false;
        }
        if (uiAdaptor.getPassword() == null || uiAdaptor.getPassword().isEmpty()) {
            setErrorMessage(Messages
                    .getString("net.fenvinex.spikeclient.webservices.loginDialog.check.password")); //$NON-NLS-1$
            return false;
        }
        if (uiAdaptor.getUrl() == null || uiAdaptor.getUrl().isEmpty()) {
            setErrorMessage(Messages
                    .getString("net.fenvinex.spikeclient.webservices.loginDialog.check.serverUrl")); //$NON-NLS-1$
            return false;
        }
        // The four proxy fields are required only while the proxy method is selected. Their checks
        // run in the order user name, password, host, port, which differs from the row order on
        // screen.
        if (connectionMethodHttpProxy.equals(uiAdaptor.getConnectionMethod())) {
            if (uiAdaptor.getHttpProxyUserName() == null || uiAdaptor.getHttpProxyUserName().isEmpty()) {
                setErrorMessage(Messages
                        .getString("net.fenvinex.spikeclient.webservices.loginDialog.check.httpProxyUserName")); //$NON-NLS-1$
                return false;
            }
            if (uiAdaptor.getHttpProxyPassword() == null || uiAdaptor.getHttpProxyPassword().isEmpty()) {
                setErrorMessage(Messages
                        .getString("net.fenvinex.spikeclient.webservices.loginDialog.check.httpProxyPassword")); //$NON-NLS-1$
                return false;
            }
            if (uiAdaptor.getHttpProxyHost() == null || uiAdaptor.getHttpProxyHost().isEmpty()) {
                setErrorMessage(Messages
                        .getString("net.fenvinex.spikeclient.webservices.loginDialog.check.httpProxyHost")); //$NON-NLS-1$
                return false;
            }
            if (uiAdaptor.getHttpProxyPort() == null || uiAdaptor.getHttpProxyPort().isEmpty()) {
                setErrorMessage(Messages
                        .getString("net.fenvinex.spikeclient.webservices.loginDialog.check.httpProxyPort")); //$NON-NLS-1$
                return false;
            }
        }

        setErrorMessage(null);
        return true;
    }

    /**
     * Handles Modify events from every input. The widget carried in the event decides the extra
     * work, and every event ends by re-evaluating whether OK is enabled.
     */
    class ModifyListener implements Listener {
        public void handleEvent(Event event) {
            if (event != null && event.widget.equals(usernameField)) {
                String userName = uiAdaptor.getUserName();

                int organisationUniqueNameSeparatorIndex = userName == null ? -1 : userName.lastIndexOf('@');
                String organisationUniqueName = organisationUniqueNameSeparatorIndex > 0
                        ? userName.substring(organisationUniqueNameSeparatorIndex + 1).trim().toLowerCase() : "";
                if (organisationUniqueName.length() > 0) {
                    // Each change to the user name overwrites the URL field, including a URL typed
                    // there by hand.
                    uiAdaptor.setUrl("https://" + organisationUniqueName + ".service.example/");
                } else {
                    final IDialogSettings settings = net.fenvinex.spikeclient.webservices.Activator.getDefault().getDialogSettings();
                    String serverUrl = settings.get("net.fenvinex.spikeclient.webservices.loginDialog.field.serverUrl"); //$NON-NLS-1$
                    uiAdaptor.setUrl(serverUrl == null ? "https://demo.service.example/" : serverUrl); //$NON-NLS-1$
                }
            }
            if (event != null && event.widget.equals(connectionMethodViewer.getCombo())) {
                // One flag drives the separator and all four proxy rows, so they appear and
                // disappear together.
                boolean showHttpProxyConnectionMethod = connectionMethodHttpProxy.equals(uiAdaptor.getConnectionMethod());
                uiAdaptor.showConnectionMethodSeparator(showHttpProxyConnectionMethod);
                uiAdaptor.showHttpProxyHost(showHttpProxyConnectionMethod);
                uiAdaptor.showHttpProxyPort(showHttpProxyConnectionMethod);
                uiAdaptor.showHttpProxyUserName(showHttpProxyConnectionMethod);
                uiAdaptor.showHttpProxyPassword(showHttpProxyConnectionMethod);
            }

            // Null while display() fills the form during createDialogArea.
            if (okButton != null) {
                okButton.setEnabled(validate());
            }
        }
    }

    /**
     * Reads and writes the form widgets. Each setter writes only when isDifferent reports a
     * change, maps null to the empty string, and fires SWT.Modify with the widget set, so the
     * listener handles values set by code the same way as user input.
     */
    class UserInterfaceAdaptor {
        /**
         * Null-aware inequality: two nulls are equal, null and non-null differ, and otherwise
         * equals decides.
         */
        private boolean isDifferent(Object oldValue, Object newValue) {
            boolean changed = oldValue == null && newValue != null
                    || newValue == null && oldValue != null
                    || oldValue != null && newValue != null && !oldValue.equals(newValue);
            return changed;
        }

        public String getUserName() {
            String returnValue = usernameField.getText();
            return returnValue;
        }

        public void setUserName(String newValue) {
            String oldValue = getUserName();
            if (isDifferent(oldValue, newValue)) {
                usernameField.setText(newValue == null ? "" : newValue);
                Event event = new Event();
                event.widget = usernameField;
                usernameField.notifyListeners(SWT.Modify, event);
            }
        }

        public String getPassword() {
            String returnValue = passwordField.getText();
            return returnValue;
        }

        public void setPassword(String newValue) {
            String oldValue = getPassword();
            if (isDifferent(oldValue, newValue)) {
                passwordField.setText(newValue == null ? "" : newValue);
                Event event = new Event();
                event.widget = passwordField;
                passwordField.notifyListeners(SWT.Modify, event);
            }
        }

        public String getUrl() {
            String returnValue = urlField.getText();
            return returnValue;
        }

        public void setUrl(String newValue) {
            String oldValue = getUrl();
            if (isDifferent(oldValue, newValue)) {
                urlField.setText(newValue == null ? "" : newValue);
                Event event = new Event();
                event.widget = urlField;
                urlField.notifyListeners(SWT.Modify, event);
            }
        }

        /**
         * Setting GridData.exclude together with visibility makes a hidden row take no space. The
         * shell is resized only once getContents() is non-null, because getInitialSize measures
         * the contents; during createDialogArea they do not exist yet.
         */
        public void showConnectionMethodSeparator(boolean show) {
            connectionMethodSeparatorLabel.setVisible(show);
            ((GridData) connectionMethodSeparatorLabel.getLayoutData()).exclude = !show;
            if (getContents() != null) {
                Point point = getInitialSize();
                getShell().setSize(point);
                getShell().layout(false);
            }
        }

        public String getConnectionMethod() {
            String returnValue = null;
            // Returns the first selected element if it is a String, and null otherwise, for
            // example before any entry has been selected.
            Object selection = ((IStructuredSelection) connectionMethodViewer.getSelection()).getFirstElement();
            returnValue = selection == null || !(selection instanceof String) ? null : (String) selection;
            return returnValue;
        }

        public void setConnectionMethod(String newValue) {
            String oldValue = getConnectionMethod();

            if (isDifferent(oldValue, newValue)) {
                // Passing true for reveal asks the viewer to show the selected entry. The explicit
                // notify afterwards is what runs the listener's proxy-row logic.
                connectionMethodViewer.setSelection(newValue == null ? null : new StructuredSelection(newValue), true);
                Event event = new Event();
                event.widget = connectionMethodViewer.getCombo();
                connectionMethodViewer.getCombo().notifyListeners(SWT.Modify, event);
            }
        }

        /**
         * Follows the separator pattern for the host label and field pair, and resizes the shell
         * to fit the new row set.
         */
        public void showHttpProxyHost(boolean show) {
            httpProxyHostLabel.setVisible(show);
            httpProxyHostField.setVisible(show);
            ((GridData) httpProxyHostLabel.getLayoutData()).exclude = !show;
            ((GridData) httpProxyHostField.getLayoutData()).exclude = !show;
            if (getContents() != null) {
                Point point = getInitialSize();
                getShell().setSize(point);
                getShell().layout(false);
            }
        }

        public String getHttpProxyHost() {
            String returnValue = httpProxyHostField.getText();
            return returnValue;
        }

        public void setHttpProxyHost(String newValue) {
            String oldValue = getPassword();
            if (isDifferent(oldValue, newValue)) {
                // A null value, such as a setting that was never saved, becomes an empty field.
                httpProxyHostField.setText(newValue == null ? "" : newValue);
                Event event = new Event();
                event.widget = httpProxyHostField;
                httpProxyHostField.notifyListeners(SWT.Modify, event);
            }
        }

        /**
         * Follows the same show and exclude pattern for the port row.
         */
        public void showHttpProxyPort(boolean show) {
            httpProxyPortLabel.setVisible(show);
            httpProxyPortField.setVisible(show);
            ((GridData) httpProxyPortLabel.getLayoutData()).exclude = !show;
            ((GridData) httpProxyPortField.getLayoutData()).exclude = !show;
            if (getContents() != null) {
                Point point = getInitialSize();
                getShell().setSize(point);
                getShell().layout(false);
            }
        }

        public String getHttpProxyPort() {
            String returnValue = httpProxyPortField.getText();
            return returnValue;
        }

        public void setHttpProxyPort(String newValue) {
            String oldValue = getPassword();
            if (isDifferent(oldValue, newValue)) {
                // The port is kept as text. validate() only checks that it is non-empty, so no
                // number parsing happens in this dialog.
                httpProxyPortField.setText(newValue == null ? "" : newValue);
                Event event = new Event();
                event.widget = httpProxyPortField;
                httpProxyPortField.notifyListeners(SWT.Modify, event);
            }
        }

        /**
         * Follows the same show and exclude pattern for the proxy user name row.
         */
        public void showHttpProxyUserName(boolean show) {
            httpProxyUserNameLabel.setVisible(show);
            httpProxyUserNameField.setVisible(show);
            ((GridData) httpProxyUserNameLabel.getLayoutData()).exclude = !show;
            ((GridData) httpProxyUserNameField.getLayoutData()).exclude = !show;
            if (getContents() != null) {
                Point point = getInitialSize();
                getShell().setSize(point);
                getShell().layout(false);
            }
        }

        public String getHttpProxyUserName() {
            String returnValue = httpProxyUserNameField.getText();
            return returnValue;
        }

        public void setHttpProxyUserName(String newValue) {
            String oldValue = getPassword();
            if (isDifferent(oldValue, newValue)) {
                httpProxyUserNameField.setText(newValue == null ? "" : newValue);
                Event event = new Event();
                event.widget = httpProxyUserNameField;
                httpProxyUserNameField.notifyListeners(SWT.Modify, event);
            }
        }

        /**
         * Follows the same show and exclude pattern for the proxy password row.
         */
        public void showHttpProxyPassword(boolean show) {
            httpProxyPasswordLabel.setVisible(show);
            httpProxyPasswordField.setVisible(show);
            ((GridData) httpProxyPasswordLabel.getLayoutData()).exclude = !show;
            ((GridData) httpProxyPasswordField.getLayoutData()).exclude = !show;
            if (getContents() != null) {
                Point point = getInitialSize();
                getShell().setSize(point);
                getShell().layout(false);
            }
        }

        public String getHttpProxyPassword() {
            String returnValue = httpProxyPasswordField.getText();
            return returnValue;
        }

        public void setHttpProxyPassword(String newValue) {
            String oldValue = getPassword();
            if (isDifferent(oldValue, newValue)) {
                // The value comes from display(), which passes the proxy password kept from an
                // earlier OK on this instance, or an empty string.
                httpProxyPasswordField.setText(newValue == null ? "" : newValue);
                Event event = new Event();
                event.widget = httpProxyPasswordField;
                httpProxyPasswordField.notifyListeners(SWT.Modify, event);
            }
        }
    }
}
