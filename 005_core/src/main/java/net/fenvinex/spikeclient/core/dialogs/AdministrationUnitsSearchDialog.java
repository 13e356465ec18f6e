/*
 * Lets the user pick administration units by typing part of a unit's name. createDialogArea builds
 * a name field and a table filled from the web-service client's list. It registers a change
 * listener so that later list changes replace the table input on the UI thread. Typing refilters
 * the table without regard to case and selects the first row if nothing is selected, and the OK
 * button is enabled only while the table has a selection. OK or a double-click stores the selected
 * units for getSimpleAdministrationUnitList, and close unregisters every listener and disposes the
 * icon image.
 */
package net.fenvinex.spikeclient.core.dialogs;

import java.util.List;
import java.util.logging.Logger;

import net.fenvinex.spikeclient.core.Activator;
import net.fenvinex.spikeclient.core.Messages;
import net.fenvinex.spikeclient.webservices.TOListChangeListener;
import net.fenvinex.spikeclient.webservices.providers.AdministrationUnitsTOLabelProvider;
import net.fenvinex.spikeclient.webservices.providers.TOListContentProvider;
import net.fenvinex.spikeclient.webservices.toimpl.SimpleAdministrationUnitTOImpl;

import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.TitleAreaDialog;
import org.eclipse.jface.viewers.DoubleClickEvent;
import org.eclipse.jface.viewers.IDoubleClickListener;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerFilter;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.KeyEvent;
import org.eclipse.swt.events.KeyListener;
import org.eclipse.swt.graphics.Color;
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
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;

/**
 * Search for an administration unit by entering some of its name.
 * 
 * 
 * 
 */
public class AdministrationUnitsSearchDialog extends TitleAreaDialog {

	
	TableViewer viewer;
	Logger logger = Logger.getLogger("net.fenvinex.spikeclient");
	String title;
	String message;
	Text nameInput;
	
	/**
	 * Set only in okPressed from the table selection, so it stays null when the dialog is
	 * cancelled.
	 */
	List<SimpleAdministrationUnitTOImpl> administrationUnitList = null;
	Button okButton;
	Listener listener;
	KeyListener inputListener;
	
	/**
	 * Passed to the client in createDialogArea and removed from it again in close.
	 */
	TOListChangeListener<List<SimpleAdministrationUnitTOImpl>> administrationUnitsListListener = null;


	/**
	 * Created in the constructor from the plugin's image registry and disposed in close, since a
	 * created Image holds a native resource.
	 */
	Image dialogImage = null;
	/**
	 * Constructor.
	 * 
	 * @param parentShell
	 * @param title
	 * @param message
	 */
	public AdministrationUnitsSearchDialog(Shell parentShell, String title, String message) {
		super(parentShell);
		this.title = title;
		this.message = message;
		dialogImage = Activator.getDefault().getImageRegistry().getDescriptor("AdministrationUnitIcon.png").createImage();
	}

	
	@Override
	protected Control createDialogArea(Composite parent) {
		setTitle(title);
		setMessage(message);
		parent.getShell().setActive();
		Composite composite = new Composite(parent, SWT.NONE);
		composite.setLayoutData(new GridData(GridData.HORIZONTAL_ALIGN_FILL
												| GridData.VERTICAL_ALIGN_FILL
												| GridData.GRAB_HORIZONTAL | GridData.GRAB_VERTICAL));
		Font labelFont = composite.getFont();
		Color labelTextColour = Display.getDefault().getSystemColor(SWT.COLOR_WIDGET_FOREGROUND);
		int labelIndentAmount = 10;
		int labelAlignment = GridData.BEGINNING;
		
		GridLayout layout = new GridLayout();
		layout.numColumns = 2;
		layout.marginWidth = 5;
		composite.setLayout(layout);

		//First row.
		GridData gridData = new GridData();
		gridData.horizontalIndent = labelIndentAmount;
		gridData.horizontalAlignment = labelAlignment;
		Label label = new Label(composite, SWT.NONE);
		label.setText(Messages.getString(AdministrationUnitsSearchDialog.class.getName() + ".nameLabel"));
		label.setFont(labelFont);
		label.setForeground(labelTextColour);
		label.setBackground(composite.getBackground());
        label.setLayoutData(gridData);
        gridData = new GridData();
        // With two columns the span is 1, so the text field fills the column to the right of the
        // label.
        gridData.horizontalSpan = layout.numColumns - 1;
        gridData.horizontalAlignment = GridData.FILL;
        gridData.grabExcessHorizontalSpace = true;
        nameInput = new Text(composite, SWT.BORDER);
        nameInput.setLayoutData(gridData);
        //Second row.
        gridData = new GridData();
        gridData.horizontalSpan = layout.numColumns;
        gridData.horizontalAlignment = GridData.FILL;
        gridData.grabExcessHorizontalSpace = true;
        gridData.heightHint = 200;
        viewer = new TableViewer(parent);
        viewer.getTable().setLayoutData(gridData);
        
        
        viewer.setLabelProvider(new AdministrationUnitsTOLabelProvider());
		viewer.setContentProvider(new TOListContentProvider());
		
		// Double-clicking a row accepts the dialog just as the OK button does.
		viewer.addDoubleClickListener(new IDoubleClickListener() {

			public void doubleClick(DoubleClickEvent event) {
				okPressed();	
			}
			
		});

		
		viewer.addFilter(
				new ViewerFilter() {
					// Reads the text field each time the viewer refreshes, so a unit is shown only
					// if its name contains the typed text, ignoring case. For example, typing
					// "NOR" keeps "Northfield". An empty field keeps every unit, and elements of
					// any other type are hidden.
					public boolean select(Viewer viewer, Object parentElement, Object element) {
						boolean returnValue = false;
						if (element instanceof SimpleAdministrationUnitTOImpl) {
							SimpleAdministrationUnitTOImpl administrationUnit = (SimpleAdministrationUnitTOImpl) element;
							returnValue = administrationUnit.getName().toLowerCase().contains(nameInput.getText().toLowerCase());
						}
						return returnValue;
					}
				});
		
		
		administrationUnitsListListener = new TOListChangeListener<List<SimpleAdministrationUnitTOImpl>>() {
			@Override
			public void tOListHasChanged(final List<SimpleAdministrationUnitTOImpl> newAdministrationUnitsList) {
				// syncExec runs the input change on the UI thread, as SWT widgets require, and
				// blocks the calling thread until it is done.
				Display.getDefault().syncExec(new Runnable() {
					@Override
					public void run() {
						viewer.setInput(newAdministrationUnitsList);
					}

				});
			}

		};
		// The listener passed here is the same one removed in close, so list updates stop reaching
		// this table once the dialog closes.
		List<SimpleAdministrationUnitTOImpl> administrationUnitsto = null;
		administrationUnitsto = net.fenvinex.spikeclient.webservices.Activator
				.getDefault().getClient().getAdministrationUnitsList(administrationUnitsListListener);
		viewer.setInput(administrationUnitsto);

		inputListener = new KeyListener() {
			public void keyPressed(KeyEvent e) {
				// The up and down arrows move focus from the text field into the table, so a row
				// can be picked with the keyboard.
				if (e.keyCode == SWT.ARROW_DOWN || e.keyCode == SWT.ARROW_UP)	{
					viewer.getTable().setFocus();
				}
			}
			// On key release the text already holds the new character, so the filter is reapplied
			// here. If that leaves nothing selected, the first visible row is selected. On an
			// empty table select(0) does nothing and OK stays disabled.
			public void keyReleased(KeyEvent e)	{
				viewer.refresh(true);
				if (viewer.getSelection().isEmpty()) {
					viewer.getTable().select(0);
				}
				okButton.setEnabled(validateForm());
			}
		};


		listener = new Listener()	{
			@Override
			public void handleEvent(Event event) {
				// okButton is only created in createButtonsForButtonBar, so a selection event can
				// arrive before it exists.
				if (okButton != null) {
					okButton.setEnabled(validateForm());
				}
			}
		};
		viewer.getTable().addListener(SWT.Selection, listener);

		nameInput.addKeyListener(inputListener);

		
        return composite;
	}

	@Override
	public boolean close()	{
		if (dialogImage != null) {
			dialogImage.dispose();
		}
		if (administrationUnitsListListener != null) {
			net.fenvinex.spikeclient.webservices.Activator.getDefault().getClient().removeAdministrationUnitsListChangeListener(administrationUnitsListListener);
		}
		if (listener != null) {
			viewer.getTable().removeListener(SWT.Selection, listener);
		}
		if (inputListener != null) {
			nameInput.removeKeyListener(inputListener);
		}
		return super.close();
	}

	
	@Override
	protected void okPressed() {
		//Our return value is that which the user should continue with.
		administrationUnitList = ((IStructuredSelection) viewer.getSelection()).toList();
		super.okPressed();
	}

	/**
	 * Returns the units selected when OK was pressed, or null if the dialog was cancelled.
	 */
	public List<SimpleAdministrationUnitTOImpl> getSimpleAdministrationUnitList() {
		return administrationUnitList;
	}

	protected void createButtonsForButtonBar(Composite parent) {
		okButton = createButton(parent, IDialogConstants.OK_ID, IDialogConstants.OK_LABEL, true);
		okButton.setEnabled(false);
		createButton(parent, IDialogConstants.CANCEL_ID, IDialogConstants.CANCEL_LABEL, false);
		//Initialise the button from the current state of the form.
		okButton.setEnabled(validateForm());
	}

	
	/**
	 * The form is valid exactly when the table has at least one selected row.
	 */
	private boolean validateForm() {
		boolean returnValue = true;
		
		if (viewer.getSelection().isEmpty()) {
			returnValue = false;
		}
		return returnValue;
	}
	
	

	
    /**
     * Pads the computed content size by 25 by 40 pixels and widens it to at least 400. For
     * example, content of 300 by 250 gives 400 by 290.
     */
    protected Point getInitialSize() {
        Point point = getContents().computeSize(-1, -1);
        point.x += 25;
        point.y += 40;
        if (point.x < 400) {
	        point.x = 400;
        }
        return point;
    }
	
	
	
}
