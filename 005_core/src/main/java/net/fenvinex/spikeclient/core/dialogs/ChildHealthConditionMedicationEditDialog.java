/*
 * Shows a modal JFace dialog that edits the name and notes of one
 * ChildHealthConditionMedicationTO. The caller sets the show/lock flags and the transfer object
 * before opening, because createDialogArea builds the widgets and then calls display() once, which
 * reads those settings through the inner adaptor. A shared Modify listener runs validate() after
 * each edit and enables OK only when the name is not blank. On OK, the field text is written back
 * into the same transfer object the caller passed in, so the caller reads the result from that
 * object.
 */
package net.fenvinex.spikeclient.core.dialogs;

import net.fenvinex.common.ui.UIPreferencesUtil;
import net.fenvinex.spike.spikeclient.jaxws.ChildHealthConditionMedicationTO;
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

public class ChildHealthConditionMedicationEditDialog extends TitleAreaDialog
{
	private boolean showName = true;
	private boolean lockName = false;
	private boolean showNotes = true;
	private boolean lockNotes = false;
	/**
	 * When true, the OK button's initial state comes from validate() instead of always starting
	 * disabled.
	 */
	private boolean validateOnDisplay = false;
	/**
	 * Read by display() when the dialog area is built, and written by okPressed(); set it before
	 * open() or the fields start empty.
	 */
	private ChildHealthConditionMedicationTO childHealthConditionMedication;
	private String title;
	private String message;
	/**
	 * Shown by create() only when it is non-null and non-empty; the first validate() call replaces
	 * or clears it.
	 */
	private String errorMessage;
	
	private Label nameLabel;
	private Text nameField;
	private Text notesField;
	
	private final Listener modifyListener;
	private final ChildHealthConditionMedicationUIAdaptor childHealthConditionMedicationUIAdaptor;
	
	public ChildHealthConditionMedicationEditDialog(Shell parentshell, String title, String message, String errorMessage) throws CoreException
	{
		super(parentshell);
		this.title = title;
		this.message = message;
		this.errorMessage = errorMessage;
		
		this.modifyListener = new ModifyListener();
		this.childHealthConditionMedicationUIAdaptor = new ChildHealthConditionMedicationUIAdaptor();
	}
	
	public void setValidateOnDisplay(boolean validateOnDisplay)
	{
		this.validateOnDisplay = validateOnDisplay;
	}
	
	public boolean isShowName() {
		return showName;
	}

	public void setShowName(boolean showName) {
		this.showName = showName;
	}

	public boolean isLockName() {
		return lockName;
	}

	public void setLockName(boolean lockName) {
		this.lockName = lockName;
	}

	public boolean isShowNotes() {
		return showNotes;
	}

	public void setShowNotes(boolean showNotes) {
		this.showNotes = showNotes;
	}

	public boolean isLockNotes() {
		return lockNotes;
	}

	public void setLockNotes(boolean lockNotes) {
		this.lockNotes = lockNotes;
	}
	
	public ChildHealthConditionMedicationTO getChildHealthConditionMedication()
	{
		return this.childHealthConditionMedication;
	}
	
	public void setChildHealthConditionMedication(ChildHealthConditionMedicationTO childHealthConditionMedication)
	{
		this.childHealthConditionMedication = childHealthConditionMedication;
	}
	
	/**
	 * Sets the title-area texts after super.create(), since the title area exists only once the
	 * widgets are built.
	 */
	@Override
	public void create()
	{
		super.create();
		setTitle(this.title);
		setMessage(this.message);
		if(this.errorMessage != null && this.errorMessage.length() > 0)
		{
			setErrorMessage(this.errorMessage);
		}
	}
	
	@Override
	protected Control createDialogArea(Composite parent)
	{
		// Builds a two-column grid: the section label, the name label, the name field, then the
		// notes field spanning both columns.
		parent.getShell().setActive();
		
		Composite composite = new Composite(parent, SWT.NONE);
		composite.setLayoutData(new GridData(GridData.FILL_BOTH));
		GridLayout layout = new GridLayout();
		layout.numColumns = 2;
		composite.setLayout(layout);
		
		Label label = new Label(composite, SWT.NONE);
		UIPreferencesUtil.apply(label, new GridData(), UIPreferencesUtil.DIALOG_SUBSECTION_PREFERENCE);
		label.setText(Messages.getString("net.fenvinex.spikeclient.core.childHealthConditionMedication.editDialog.label.childHealthConditionMedication")); 
		
		this.nameLabel = new Label(composite, SWT.NONE);
		UIPreferencesUtil.apply(this.nameLabel, new GridData(), UIPreferencesUtil.DIALOG_LABEL_PREFERENCE);
		nameLabel.setText(Messages.getString("net.fenvinex.spikeclient.core.childHealthConditionMedication.editDialog.label.name"));
		
		this.nameField = new Text(composite, SWT.BORDER);
		UIPreferencesUtil.apply(this.nameField, new GridData(), UIPreferencesUtil.DIALOG_VALUE_PREFERENCE);
		
		this.notesField = new Text(composite, SWT.BORDER | SWT.MULTI);
		GridData gridData = new GridData();
		UIPreferencesUtil.apply(this.notesField, gridData, UIPreferencesUtil.DIALOG_VALUE_PREFERENCE);
		// The width and height settings are changed after apply(); the span of 2 gives the notes
		// field a row of its own, and the height hint allows eight text lines.
		gridData.horizontalIndent = 10;
		gridData.horizontalSpan = layout.numColumns;
		gridData.heightHint = this.notesField.getLineHeight() * 8;
        
        this.nameField.addListener(SWT.Modify, this.modifyListener);
        this.notesField.addListener(SWT.Modify, this.modifyListener);
        
        // At this point the button bar does not exist yet, so Modify events raised by display()
        // find no OK button and do not change its state.
        this.display();
		
		return composite;
	}
	
	/**
	 * Detaches the shared listener from both fields before super.close() tears the dialog down.
	 */
	@Override
	public boolean close()
	{
		this.nameField.removeListener(SWT.Modify, this.modifyListener);
		this.notesField.removeListener(SWT.Modify, this.modifyListener);
	
		return super.close();
	}
	
	/**
	 * OK starts disabled and is enabled later by the Modify listener; validateOnDisplay lets a
	 * pre-filled valid name enable it straight away.
	 */
	@Override
	protected void createButtonsForButtonBar(org.eclipse.swt.widgets.Composite parent) 
	{
        Button okButton = createButton(parent, OK, IDialogConstants.OK_LABEL, true);
        okButton.setEnabled(false);
        createButton(parent, CANCEL, IDialogConstants.CANCEL_LABEL, false);       
        if(this.validateOnDisplay) okButton.setEnabled(this.validate());
    }
	
	/**
	 * Adds 25 pixels of width and 40 of height to the contents' preferred size, with a 400-pixel
	 * minimum width; for example, 300x200 becomes 325x240 and then 400x240.
	 */
	@Override
	protected Point getInitialSize() 
	{
		Point point = getContents().computeSize(SWT.DEFAULT, SWT.DEFAULT);
		point.x += 5 + 5 + 15;
		point.y += 40;
		if(point.x < 400) point.x = 400;
		return point;
	}
	
	/**
	 * Copies both field texts into the transfer object only when one was supplied; Cancel leaves
	 * the object unchanged.
	 */
	@Override
	protected void okPressed()
	{
		if(this.childHealthConditionMedication != null)
		{
			this.childHealthConditionMedication.setName(this.childHealthConditionMedicationUIAdaptor.getName());
			this.childHealthConditionMedication.setNotes(this.childHealthConditionMedicationUIAdaptor.getNotes());
		}
		super.okPressed();
	}
	
	/**
	 * Applies the lock and visibility flags before loading values; a null transfer object leaves
	 * both fields empty.
	 */
	private void display()
	{
		this.childHealthConditionMedicationUIAdaptor.lockName(this.lockName);
		this.childHealthConditionMedicationUIAdaptor.showName(this.showName);
		this.childHealthConditionMedicationUIAdaptor.lockNotes(this.lockNotes);
		this.childHealthConditionMedicationUIAdaptor.showNotes(this.showNotes);
		if(this.childHealthConditionMedication != null)
		{
			this.childHealthConditionMedicationUIAdaptor.setName(this.childHealthConditionMedication.getName());
			this.childHealthConditionMedicationUIAdaptor.setNotes(this.childHealthConditionMedication.getNotes());
		}
	}
	
	/**
	 * Fails when the name is null or only whitespace, such as "  "; success clears any error
	 * message, including one passed to the constructor.
	 */
	private boolean validate()
	{
		if (this.childHealthConditionMedicationUIAdaptor.getName() == null || this.childHealthConditionMedicationUIAdaptor.getName().trim().isEmpty())
		{
			this.setErrorMessage(Messages.getString("net.fenvinex.spikeclient.core.childHealthConditionMedication.editDialog.check.name"));
			return false;
		}
		this.setErrorMessage(null);
		return true;
    }
	
	/**
	 * Shared by both text fields; getButton can return null before the button bar is created, so
	 * the null check skips those early events.
	 */
	class ModifyListener implements Listener
	{
		public void handleEvent (Event event)
		{
			Button okButton = ChildHealthConditionMedicationEditDialog.this.getButton(IDialogConstants.OK_ID);
			if(okButton != null)
			{
		        okButton.setEnabled(ChildHealthConditionMedicationEditDialog.this.validate());
			}
	    }
	}
	
	/**
	 * Keeps the widget details away from the dialog: it locks, hides, reads and writes the name
	 * and notes fields, which must already have been created.
	 */
	class ChildHealthConditionMedicationUIAdaptor
	{
		/**
		 * A null-safe inequality test: null versus "" counts as different, and two nulls count as
		 * equal.
		 */
		private boolean isDifferent(Object oldValue, Object newValue)
		{
			boolean changed = (oldValue == null && newValue != null) || (newValue == null && oldValue != null) || ((oldValue != null && newValue!= null) && !oldValue.equals(newValue)); 
			return changed;
		}
		
		public ChildHealthConditionMedicationUIAdaptor()
		{
		}
		
		public void lockName(boolean locked)
		{
			ChildHealthConditionMedicationEditDialog.this.nameField.setEnabled(!locked);		
		}
		
		/**
		 * exclude removes hidden widgets from the grid so they leave no gap; the shell is resized
		 * and laid out again only when the contents already exist, not during the first build.
		 */
		public void showName(boolean show)
		{
			ChildHealthConditionMedicationEditDialog.this.nameLabel.setVisible(show);
			ChildHealthConditionMedicationEditDialog.this.nameField.setVisible(show);
			((GridData)ChildHealthConditionMedicationEditDialog.this.nameLabel.getLayoutData()).exclude = !show;
			((GridData)ChildHealthConditionMedicationEditDialog.this.nameField.getLayoutData()).exclude = !show;
			if(ChildHealthConditionMedicationEditDialog.this.getContents() != null)
			{
				Point point = ChildHealthConditionMedicationEditDialog.this.getInitialSize();
				ChildHealthConditionMedicationEditDialog.this.getShell().setSize(point);
				ChildHealthConditionMedicationEditDialog.this.getShell().layout(false);
			}
		}
		
		public String getName()
		{
			return ChildHealthConditionMedicationEditDialog.this.nameField.getText();
		}
		
		/**
		 * Writes only when the value differs, maps null to "", and fires Modify itself so
		 * validation runs.
		 */
		public void setName(String newValue)
		{
			String oldValue = this.getName();
			if(isDifferent(oldValue, newValue))
			{
				ChildHealthConditionMedicationEditDialog.this.nameField.setText(newValue == null ? "" : newValue);
				Event event = new Event();
				event.widget = ChildHealthConditionMedicationEditDialog.this.nameField;
				ChildHealthConditionMedicationEditDialog.this.nameField.notifyListeners(SWT.Modify, event);
			}
		}
		
		public void lockNotes(boolean locked)
		{
			ChildHealthConditionMedicationEditDialog.this.notesField.setEnabled(!locked);		
		}
		
		/**
		 * Same hide-and-resize rule as showName, applied to the notes field, which has no label of
		 * its own.
		 */
		public void showNotes(boolean show)
		{
			ChildHealthConditionMedicationEditDialog.this.notesField.setVisible(show);
			((GridData)ChildHealthConditionMedicationEditDialog.this.notesField.getLayoutData()).exclude = !show;
			if(ChildHealthConditionMedicationEditDialog.this.getContents() != null)
			{
				Point point = ChildHealthConditionMedicationEditDialog.this.getInitialSize();
				ChildHealthConditionMedicationEditDialog.this.getShell().setSize(point);
				ChildHealthConditionMedicationEditDialog.this.getShell().layout(false);
			}
		}
		
		public String getNotes()
		{
			return ChildHealthConditionMedicationEditDialog.this.notesField.getText();
		}
		
		/**
		 * Same rule as setName: unchanged values do nothing, null becomes "", and a Modify event
		 * is sent explicitly.
		 */
		public void setNotes(String newValue)
		{
			String oldValue = this.getNotes();
			if(isDifferent(oldValue, newValue))
			{
				ChildHealthConditionMedicationEditDialog.this.notesField.setText(newValue == null ? "" : newValue);
				Event event = new Event();
				event.widget = ChildHealthConditionMedicationEditDialog.this.notesField;
				ChildHealthConditionMedicationEditDialog.this.notesField.notifyListeners(SWT.Modify, event);
			}
		}
		
	}
}
