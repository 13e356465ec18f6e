/*
 * Edits the name, dietary flag and client-registration flag of a HealthConditionTO in a modal
 * dialog. Callers set the condition and the show and lock flags before opening. createDialogArea
 * builds the widgets, and display pushes those flags and the condition's values into them through
 * HealthConditionUIAdaptor. Each edit fires ModifyListener, which re-runs validate and enables OK
 * only when it passes. okPressed copies the widget values back into the same HealthConditionTO
 * object, so the caller reads the result through getHealthCondition; a cancel leaves that object
 * untouched.
 */
package net.fenvinex.spikeclient.core.dialogs;

import net.fenvinex.common.ui.UIPreferencesUtil;
import net.fenvinex.spike.spikeclient.jaxws.HealthConditionTO;
import net.fenvinex.spikeclient.core.Messages;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.TitleAreaDialog;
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

public class HealthConditionEditDialog extends TitleAreaDialog {
	/**
	 * The show and lock flags are read only by display, which runs inside createDialogArea, so
	 * they must be set before the dialog is opened; changing them later has no effect on the
	 * widgets.
	 */
	private boolean               showHealthConditionName                      = true;
	private boolean               lockHealthConditionName                      = false;
	private boolean               showHealthConditionDietary                   = true;
	private boolean               lockHealthConditionDietary                   = false;
	private boolean               showHealthConditionClientRegistrationEnabled = true;
	private boolean               lockHealthConditionClientRegistrationEnabled = false;
	/**
	 * When false, OK opens disabled and stays so until the user changes a field, even if the
	 * initial values are valid. The change events fired by display arrive before the OK button
	 * exists and so validate nothing.
	 */
	private boolean               validateOnDisplay                            = false;
	private HealthConditionTO       healthCondition;
	private String                title;
	private String                message;
	/**
	 * Shown once in create, right after the title and message; null or empty means no error is
	 * shown.
	 */
	private String                errorMessage;
	private Label                 healthConditionNameLabel;
	private Text                  healthConditionNameField;
	private Button                isDietaryButton;
	private Button isClientRegistrationEnabledButton;
	/**
	 * A single instance is shared by all three widgets, so close can remove it from each one with
	 * the same reference.
	 */
	private final Listener        modifyListener;
	private final HealthConditionUIAdaptor healthConditionUIAdaptor;

	/**
	 * The Constructor.
	 *
	 * @param parentshell  the parent shell
	 * @param title        the dialog title
	 * @param message      the dialog message
	 * @param errorMessage the error message to show on creation, if any
	 */
	public HealthConditionEditDialog(Shell parentshell,
	                           String title,
	                           String message,
	                           String errorMessage)
	    throws CoreException {
		super(parentshell);

		this.title = title;
		this.message = message;
		this.errorMessage = errorMessage;
		modifyListener = new ModifyListener();
		// The adaptor holds no widgets of its own; its methods reach the dialog's widget fields
		// and may only be called after createDialogArea has created them.
		healthConditionUIAdaptor = new HealthConditionUIAdaptor();
	}

	/**
	 * Method setValidateOnDisplay.
	 *
	 * @param validateOnDisplay the validateOnDisplay to set
	 */
	public void setValidateOnDisplay(boolean validateOnDisplay) {
		this.validateOnDisplay = validateOnDisplay;
	}

	/**
	 * Method isShowHealthConditionName.
	 *
	 * @return the showHealthConditionName
	 */
	public boolean isShowHealthConditionName() {
		return showHealthConditionName;
	}

	/**
	 * Method setShowHealthConditionName.
	 *
	 * @param showHealthConditionName the showHealthConditionName to set
	 */
	public void setShowHealthConditionName(boolean showHealthConditionName) {
		this.showHealthConditionName = showHealthConditionName;
	}

	/**
	 * Method isLockHealthConditionName.
	 *
	 * @return the lockHealthConditionName
	 */
	public boolean isLockHealthConditionName() {
		return lockHealthConditionName;
	}

	/**
	 * Method setLockHealthConditionName.
	 *
	 * @param lockHealthConditionName the lockHealthConditionName to set
	 */
	public void setLockHealthConditionName(boolean lockHealthConditionName) {
		this.lockHealthConditionName = lockHealthConditionName;
	}

	/**
	 * Method isShowHealthConditionClientRegistrationEnabled.
	 *
	 * @return the showHealthConditionClientRegistrationEnabled
	 */
	public boolean isShowHealthConditionClientRegistrationEnabled() {
		return showHealthConditionClientRegistrationEnabled;
	}

	/**
	 * Method setShowHealthConditionClientRegistrationEnabled.
	 *
	 * @param showHealthConditionClientRegistrationEnabled the showHealthConditionClientRegistrationEnabled to set
	 */
	public void setShowHealthConditionClientRegistrationEnabled(boolean showHealthConditionClientRegistrationEnabled) {
		this.showHealthConditionClientRegistrationEnabled = showHealthConditionClientRegistrationEnabled;
	}

	/**
	 * Method isLockHealthConditionClientRegistrationEnabled.
	 *
	 * @return the lockHealthConditionClientRegistrationEnabled
	 */
	public boolean isLockHealthConditionClientRegistrationEnabled() {
		return lockHealthConditionClientRegistrationEnabled;
	}

	/**
	 * Method setLockHealthConditionClientRegistrationEnabled.
	 *
	 * @param lockHealthConditionClientRegistrationEnabled the lockHealthConditionClientRegistrationEnabled to set
	 */
	public void setLockHealthConditionClientRegistrationEnabled(boolean lockHealthConditionClientRegistrationEnabled) {
		this.lockHealthConditionClientRegistrationEnabled = lockHealthConditionClientRegistrationEnabled;
	}


	/**
	 * Method isShowHealthConditionDietary.
	 *
	 * @return the showHealthConditionDietary
	 */
	public boolean isShowHealthConditionDietary() {
		return showHealthConditionDietary;
	}

	/**
	 * Method setShowHealthConditionDietary.
	 *
	 * @param showHealthConditionDietary the showHealthConditionDietary to set
	 */
	public void setShowHealthConditionDietary(boolean showHealthConditionDietary) {
		this.showHealthConditionDietary = showHealthConditionDietary;
	}

	/**
	 * Method isLockHealthConditionDietary.
	 *
	 * @return the lockHealthConditionDietary
	 */
	public boolean isLockHealthConditionDietary() {
		return lockHealthConditionDietary;
	}

	/**
	 * Method setLockHealthConditionDietary.
	 *
	 * @param lockHealthConditionDietary the lockHealthConditionDietary to set
	 */
	public void setLockHealthConditionDietary(boolean lockHealthConditionDietary) {
		this.lockHealthConditionDietary = lockHealthConditionDietary;
	}

	/**
	 * Method getHealthCondition.
	 *
	 * @return the healthCondition
	 */
	public HealthConditionTO getHealthCondition() {
		return healthCondition;
	}

	/**
	 * Method setHealthCondition.
	 *
	 * @param healthCondition the healthCondition to set
	 */
	public void setHealthCondition(HealthConditionTO healthCondition) {
		this.healthCondition = healthCondition;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * org.eclipse.jface.dialogs.Dialog#create()
	 */
	@Override
	public void create() {
		// super.create builds the shell and the title area, so the title, message and error can
		// only be set after it returns.
		super.create();

		// Set title and message
		setTitle(title);
		setMessage(message);
		if (errorMessage != null && errorMessage.length() > 0) {
			setErrorMessage(errorMessage);
		}
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * org.eclipse.jface.dialogs.Dialog#createDialogArea(org.eclipse
	 * .swt.widgets.Composite)
	 */
	@Override
	protected Control createDialogArea(Composite parent) {
		parent.getShell().setActive();
		Composite composite = new Composite(parent, SWT.NONE);
		composite.setLayoutData(new GridData(GridData.HORIZONTAL_ALIGN_FILL
		                                     | GridData.VERTICAL_ALIGN_FILL
		                                     | GridData.FILL_BOTH));
		GridLayout layout = new GridLayout();
		layout.numColumns = 2;
		composite.setLayout(layout);

		healthConditionNameLabel = new Label(composite, SWT.NONE);
		UIPreferencesUtil.apply(healthConditionNameLabel, new GridData(), UIPreferencesUtil.DIALOG_LABEL_PREFERENCE);
		healthConditionNameLabel
		    .setText(Messages
		                 .getString("net.fenvinex.spikeclient.core.healthCondition.editDialog.label.name"));
		healthConditionNameField = new Text(composite, SWT.BORDER);
		UIPreferencesUtil.apply(healthConditionNameField, new GridData(), UIPreferencesUtil.DIALOG_VALUE_PREFERENCE);

		isDietaryButton = new Button(composite, SWT.CHECK);
		GridData gridData = new GridData();
		UIPreferencesUtil.apply(isDietaryButton, gridData, UIPreferencesUtil.DIALOG_LABEL_PREFERENCE);
		// Spans both columns, so each checkbox takes a whole row below the name label and field.
		gridData.horizontalSpan = layout.numColumns;
		gridData.horizontalAlignment = SWT.FILL;
		isDietaryButton.setText(Messages
		                       .getString("net.fenvinex.spikeclient.core.healthCondition.editDialog.label.isDietary"));
		
		isClientRegistrationEnabledButton = new Button(composite, SWT.CHECK);
		gridData = new GridData();
		UIPreferencesUtil.apply(isClientRegistrationEnabledButton, gridData, UIPreferencesUtil.DIALOG_LABEL_PREFERENCE);
		gridData.horizontalSpan =layout.numColumns;
		gridData.horizontalAlignment = SWT.FILL;
		isClientRegistrationEnabledButton.setText(Messages
		                       .getString("net.fenvinex.spikeclient.core.healthCondition.editDialog.label.isClientRegistrationEnabled"));

		
		// The listeners are attached before display, so the events fired by the adaptor setters
		// reach ModifyListener. At that point getButton finds no OK button, so those events
		// validate nothing.
		healthConditionNameField.addListener(SWT.Modify, modifyListener);
		isDietaryButton.addListener(SWT.Selection, modifyListener);
		isClientRegistrationEnabledButton.addListener(SWT.Selection, modifyListener);

		display();

		return composite;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see org.eclipse.jface.window.Window#close()
	 */
	@Override
	public boolean close() {
		// Removes the shared listener from all three widgets it was added to in createDialogArea.
		healthConditionNameField.removeListener(SWT.Modify, modifyListener);
		isDietaryButton.removeListener(SWT.Selection, modifyListener);
		isClientRegistrationEnabledButton.removeListener(SWT.Selection, modifyListener);

		return super.close();
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * org.eclipse.jface.dialogs.Dialog#createButtonsForButtonBar(org.eclipse
	 * .swt.widgets.Composite)
	 */
	@Override
	protected void createButtonsForButtonBar(Composite parent) {
		Button okButton = createButton(parent, IDialogConstants.OK_ID,
		                               IDialogConstants.OK_LABEL, true);
		// OK starts disabled; it is validated now only if validateOnDisplay is set, and otherwise
		// on the first edit.
		okButton.setEnabled(false);
		createButton(parent, IDialogConstants.CANCEL_ID,
		             IDialogConstants.CANCEL_LABEL, false);
		if (validateOnDisplay) {
			okButton.setEnabled(validate());
		}
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see org.eclipse.jface.window.Window#getInitialSize()
	 */
	@Override
	protected Point getInitialSize() {
		// Widens the natural size by 8 average characters and heightens it by 4, then raises the
		// width to at least 400. For example, with a natural size of 300x200 and characters of
		// 7x15, the result is 356x260 and then 400x260.
		Point defaultSize = getContents().computeSize(SWT.DEFAULT, SWT.DEFAULT,
		                                              true);
		Point characterSize = UIPreferencesUtil
		    .getAverageCharacterSize(getContents());
		Point initialSize = new Point(defaultSize.x + characterSize.x * 8,
		                              defaultSize.y + characterSize.y * 4);

		if (initialSize.x < 400) {
			initialSize.x = 400;
		}

		return initialSize;
	}

	@Override
	protected void okPressed() {
		// With no condition set, the edited values are discarded and OK simply closes the dialog.
		if (healthCondition != null) {
			healthCondition.setName(healthConditionUIAdaptor.getName());
			healthCondition.setDietary(healthConditionUIAdaptor.getDietary());
			healthCondition.setClientRegistrationEnabled(healthConditionUIAdaptor.getClientRegistrationEnabled());
		}
		super.okPressed();
	}

	/**
	 * The lock and show flags are applied before the values. The value setters update a widget and
	 * fire its event only when the new value differs from what it currently shows.
	 */
	private void display() {
		healthConditionUIAdaptor.lockName(lockHealthConditionName);
		healthConditionUIAdaptor.showName(showHealthConditionName);
		healthConditionUIAdaptor.lockDietary(lockHealthConditionDietary);
		healthConditionUIAdaptor.showDietary(showHealthConditionDietary);

		healthConditionUIAdaptor
				.lockClientRegistrationEnabled(lockHealthConditionClientRegistrationEnabled);
		healthConditionUIAdaptor
				.showClientRegistrationEnabled(showHealthConditionClientRegistrationEnabled);

		if (healthCondition != null) {
			healthConditionUIAdaptor.setName(healthCondition.getName());
			healthConditionUIAdaptor.setDietary(healthCondition.isDietary());
			healthConditionUIAdaptor.setClientRegistrationEnabled(healthCondition
					.isClientRegistrationEnabled());

		}
	}

	/**
	 * The checks run in order and the first failure sets its message; a blank or all-space name
	 * fails the first check. On success the error message is cleared, which restores the normal
	 * message line.
	 */
	private boolean validate() {
		if (healthConditionUIAdaptor.getName() == null
		    || healthConditionUIAdaptor.getName().trim().isEmpty()) {
			setErrorMessage(Messages
			                    .getString("net.fenvinex.spikeclient.core.healthCondition.editDialog.check.name"));
			return false;
		} else if (healthConditionUIAdaptor.getDietary() == null) {
			setErrorMessage(Messages
			                    .getString("net.fenvinex.spikeclient.core.healthCondition.editDialog.check.dietary"));
			return false;
		} else if (healthConditionUIAdaptor.getClientRegistrationEnabled() == null) {
			setErrorMessage(Messages
					.getString("net.fenvinex.spikeclient.core.healthCondition.editDialog.check.clientRegistrationEnabled"));
			return false;
		}
		setErrorMessage(null);
		return true;
	}

	/**
	 * The OK button is looked up on each event, because this listener is created in the
	 * constructor, before any buttons exist.
	 */
	class ModifyListener implements Listener
	{

		/* (non-Javadoc)
		 * @see org.eclipse.swt.widgets.Listener#handleEvent(org.eclipse.swt.widgets.Event)
		 */
		/**
		 * Method handleEvent.
		 *
		 * @param event Event
		 * @see org.eclipse.swt.widgets.Listener#handleEvent(Event)
		 */
		@Override
		public void handleEvent(Event event) {
			final Button okButton = getButton(IDialogConstants.OK_ID);
			if (okButton != null) {
				okButton.setEnabled(validate());
			}
		}

	}

	/**
	 * Maps the condition's properties onto the widgets. Each setter changes a widget only when the
	 * value really differs, and then fires the event the user's edit would have fired.
	 */
	class HealthConditionUIAdaptor {
		/**
		 * This is a null-safe inequality test. Two nulls count as equal, while "" against null
		 * counts as different.
		 */
		private boolean isDifferent(Object oldValue, Object newValue) {
			boolean changed = (oldValue == null && newValue != null)
			           || (newValue == null && oldValue != null)
			           || (oldValue != null && newValue != null && !oldValue.equals(newValue));

			return changed;
		}

		public void lockName(boolean locked) {
			healthConditionNameField.setEnabled(!locked);
		}

		/**
		 * Setting exclude takes hidden widgets out of the GridLayout, so they leave no gap.
		 * getContents is still null while display runs inside createDialogArea, so the shell is
		 * only resized and laid out when this is called after the dialog is built.
		 */
		public void showName(boolean show) {
			healthConditionNameLabel.setVisible(show);
			healthConditionNameField.setVisible(show);
			((GridData) healthConditionNameLabel.getLayoutData()).exclude = !show;
			((GridData) healthConditionNameField.getLayoutData()).exclude = !show;

			// Refresh the "layout" if possible
			if (getContents() != null) {
				Point p = getInitialSize();
				getShell().setSize(p);
				getShell().layout(false);
			}
		}

		public String getName() {
			return healthConditionNameField.getText();
		}

		public void setName(String newValue) {
			String oldValue = getName();
			if (isDifferent(oldValue, newValue)) {
				// A null name is shown as an empty field. For example, setName(null) on a field
				// holding "Asthma" differs, so the field is cleared and a Modify event is sent,
				// which re-validates.
				healthConditionNameField.setText(newValue == null ? "" : newValue);
				Event event = new Event();
				event.widget = healthConditionNameField;
				healthConditionNameField.notifyListeners(SWT.Modify, event);
			}
		}

		public void lockDietary(boolean locked) {
			isDietaryButton.setEnabled(!locked);
		}

		public void showDietary(boolean show) {
			isDietaryButton.setVisible(show);
			((GridData) isDietaryButton.getLayoutData()).exclude = !show;

			// Refresh the "layout" if possible
			if (getContents() != null) {
				Point p = getInitialSize();
				getShell().setSize(p);
				getShell().layout(false);
			}
		}

		/**
		 * Boxed from the primitive getSelection, so the result is never null.
		 */
		public Boolean getDietary() {
			return isDietaryButton.getSelection();
		}

		public void setDietary(Boolean newValue) {
			Boolean oldValue = getDietary();
			if (isDifferent(oldValue, newValue)) {
				// Null is shown as unchecked. Button.setSelection fires no Selection event, so one
				// is sent by hand to let ModifyListener re-validate.
				isDietaryButton.setSelection(newValue == null ? false : newValue);
				Event event = new Event();
				event.widget = isDietaryButton;
				isDietaryButton.notifyListeners(SWT.Selection, event);
			}
		}

		public void lockClientRegistrationEnabled(boolean locked) {
			isClientRegistrationEnabledButton.setEnabled(!locked);
		}

		public void showClientRegistrationEnabled(boolean show) {
			isClientRegistrationEnabledButton.setVisible(show);
			((GridData) isClientRegistrationEnabledButton.getLayoutData()).exclude = !show;

			// Refresh the "layout" if possible
			if (getContents() != null) {
				Point p = getInitialSize();
				getShell().setSize(p);
				getShell().layout(false);
			}
		}

		public Boolean getClientRegistrationEnabled() {
			return isClientRegistrationEnabledButton.getSelection();
		}

		/**
		 * Works the same way as setDietary, including the hand-sent Selection event and null being
		 * shown as unchecked.
		 */
		public void setClientRegistrationEnabled(Boolean newValue) {
			Boolean oldValue = getClientRegistrationEnabled();
			if (isDifferent(oldValue, newValue)) {
				isClientRegistrationEnabledButton.setSelection(newValue == null ? false : newValue);
				Event event = new Event();
				event.widget = isClientRegistrationEnabledButton;
				isClientRegistrationEnabledButton.notifyListeners(SWT.Selection, event);
			}
		}
	}
}
