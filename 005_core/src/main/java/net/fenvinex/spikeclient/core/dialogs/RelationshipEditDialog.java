/*
 * Builds a modal dialog that edits one child–person relationship transfer object in place. The
 * caller sets the show and fix flags first, then calls setChildRelationship, which loads the
 * relationship types and the selectable people and children through the web-service client.
 * Opening the dialog builds the widgets in createDialogArea, and display copies the relationship's
 * values into them. RelationshipUIAdaptor is the only path between widget state and typed values.
 * Every edit passes through ModifyListener, which re-runs validate to enable OK, and okPressed
 * writes the widget values back into the same object, which getChildRelationship then returns.
 */
package net.fenvinex.spikeclient.core.dialogs;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.fenvinex.common.ui.UIPreferencesUtil;
import net.fenvinex.spike.spikeclient.jaxws.ChildRelationshipTO;
import net.fenvinex.spike.spikeclient.jaxws.RelationshipTypeTO;
import net.fenvinex.spike.spikeclient.jaxws.SimpleChildTO;
import net.fenvinex.spike.spikeclient.jaxws.SimplePersonTO;
import net.fenvinex.spikeclient.core.Messages;
import net.fenvinex.spikeclient.webservices.Activator;
import net.fenvinex.spikeclient.webservices.SpikeWSClient;
import net.fenvinex.spikeclient.webservices.providers.EmergencyContactPriorityTOLabelProvider;
import net.fenvinex.spikeclient.webservices.providers.RelationshipTOLabelProvider;
import net.fenvinex.spikeclient.webservices.providers.TOListContentProvider;
import net.fenvinex.spikeclient.webservices.toimpl.SimpleChildTOImpl;
import net.fenvinex.spikeclient.webservices.toimpl.SimplePersonTOImpl;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.Status;
import org.eclipse.jface.action.Action;
import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.TitleAreaDialog;
import org.eclipse.jface.viewers.ComboViewer;
import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerComparator;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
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
 * A TitleAreaDialog, so validate can report problems through setErrorMessage in the title area
 * rather than in a separate control.
 */
public class RelationshipEditDialog extends TitleAreaDialog
{
	/**
	 * Set from the platform check in the constructor. When true, the person and child combos never
	 * receive the full id list. They hold only the current id, set by the adaptor's setters, and a
	 * new choice comes only from the select buttons.
	 */
	private boolean slowComboBoxWorkaround = false;

	/**
	 * The show flags decide whether a row is built and whether the adaptor reads the combo or
	 * falls back to the relationship's own id. They must stay unchanged from setChildRelationship
	 * until close, because each of those methods tests them again.
	 */
	private boolean showPerson = true;
	private boolean showChild = true;
	/**
	 * A fixed row shows only the relationship's own id, with both the combo and its select button
	 * disabled.
	 */
	private boolean fixPerson = false;
	private boolean fixChild = false;

	private String title;
	private String message;
	private String errorMessage;
	private ComboViewer personViewer;
	private Button selectPersonButton;
	private ComboViewer childViewer;
	private Button selectChildButton;
	private ComboViewer relationshipTypeInput;
	private Button isGuardianInput;
	private Button isCollectionAuthorityInput;
	private Button isEmergencyContactInput;
	private ComboViewer emergencyContactPriorityInput;
	private Button isAccessRestrictionInput;
	private Text accessDetailsInput;
	private Button okButton;

	/**
	 * Edited in place: okPressed writes into this same object, and getChildRelationship returns it
	 * to the caller afterwards.
	 */
	private ChildRelationshipTO relationship = null;
	/**
	 * Relationship type id mapped to its transfer object. The whole map is handed to the shared
	 * content provider as the type combo's input, and display searches its values for the
	 * relationship's type id.
	 */
	private Map<Long, RelationshipTypeTO> relationshipTypes = null;
	/**
	 * Priority value mapped to its localized label. It is filled with 10 (highest) through 50
	 * (lowest), and its key set is the priority combo's input.
	 */
	private Map<Integer, String> contactPriorities = null;
	private List<Long> personIds = null;
	private List<Long> childIds = null;
	/**
	 * Id mapped to summary transfer object. The key sets feed the person and child combos, and the
	 * label providers look names up here. The select actions replace these maps after a new person
	 * or child is created.
	 */
	private Map<Long, SimplePersonTOImpl> simplePeopleMap = null;
	private Map<Long, SimpleChildTOImpl> simpleChildrenMap = null;

	/**
	 * Holds no state of its own. Every getter and setter goes straight to the widget fields, so it
	 * is only usable once createDialogArea has built them.
	 */
	private RelationshipUIAdaptor userInterfaceAdaptor;
	private IStructuredContentProvider contentProvider;
	/**
	 * Stays null until createDialogArea runs, and close uses that to skip removing listeners from
	 * widgets that were never built.
	 */
	private ModifyListener modifyListener;
	private Action selectChildAction;
	private Action selectPersonAction;

	public RelationshipEditDialog(Shell parentShell,
								  String title,
								  String message,
								  String errorMessage)
	{
		super(parentShell);
		this.title = title;
		this.message = message;
		this.errorMessage = errorMessage;
		// SWT reports its windowing toolkit name here, and any letter case of "gtk" turns the
		// workaround on.
		this.slowComboBoxWorkaround = "gtk".equalsIgnoreCase(SWT.getPlatform());
		// One content provider instance is shared by every combo viewer in the dialog.
		this.contentProvider = new TOListContentProvider();
		this.userInterfaceAdaptor = new RelationshipUIAdaptor();
		this.selectChildAction = new SelectChildAction();
		this.selectPersonAction = new SelectPersonAction();
	}

	public ChildRelationshipTO getChildRelationship()
	{
		return this.relationship;
	}

	/**
	 * Must be called after the show flags are set and before the dialog is opened, because
	 * createDialogArea reads relationshipTypes and contactPriorities without null checks. It
	 * throws a CoreException with the cancel status when the relationship or the type map is null.
	 */
	public void setChildRelationship(ChildRelationshipTO relationship) throws CoreException
	{
		this.relationship = relationship;
		SpikeWSClient wsClient = Activator.getDefault().getClient();
		this.relationshipTypes = wsClient.getRelationshipTypeMap();
		// A new map is built on each call. The labels come from the message bundle, so they follow
		// the client's locale.
		this.contactPriorities = new HashMap<Integer, String>();
		this.contactPriorities.put(new Integer(10), 
				Messages.getString("net.fenvinex.spikeclient.core.relationship.contactPriorities.highest"));
		this.contactPriorities.put(new Integer(20), 
				Messages.getString("net.fenvinex.spikeclient.core.relationship.contactPriorities.high"));
		this.contactPriorities.put(new Integer(30), 
				Messages.getString("net.fenvinex.spikeclient.core.relationship.contactPriorities.normal"));
		this.contactPriorities.put(new Integer(40), 
				Messages.getString("net.fenvinex.spikeclient.core.relationship.contactPriorities.low"));
		this.contactPriorities.put(new Integer(50), 
				Messages.getString("net.fenvinex.spikeclient.core.relationship.contactPriorities.lowest"));
		if (this.relationship == null || this.relationshipTypes == null || this.contactPriorities == null)
		{
			throw new CoreException(Status.CANCEL_STATUS);
		}
		// The people list and map are fetched only if showPerson is already true. A hidden person
		// row therefore makes no service calls, and simplePeopleMap stays null.
		if (this.showPerson)
		{
			this.personIds = wsClient.getAssociatablePeople();
			this.simplePeopleMap = wsClient.getSimplePeopleMap();
		}
		if (this.showChild)
		{
			this.childIds = wsClient.getAssociatableChildren();
			this.simpleChildrenMap = wsClient.getSimpleChildrenMap();
		}
	}

	public void setShowPerson(boolean showPerson)
	{
		this.showPerson = showPerson;
	}

	public void setShowChild(boolean showChild)
	{
		this.showChild = showChild;
	}

	public void setFixPerson(boolean fixPerson)
	{
		this.fixPerson = fixPerson;
	}

	public void setFixChild(boolean fixChild)
	{
		this.fixChild = fixChild;
	}

	/**
	 * Creates and configures the JFace dialog instance, sets the title bar,
	 * dialog title, and dialog message.
	 * 
	 * @see org.eclipse.jface.dialogs.Dialog#create()
	 */
	public void create()
	{
		// super.create builds the contents, including the button bar whose validate call may
		// already set an error message. The caller's non-empty errorMessage is applied afterwards,
		// so it replaces that message.
		super.create();
		this.setTitle(this.title);
		this.setMessage(this.message);
		if (this.errorMessage != null && this.errorMessage.length() > 0)
		{
			this.setErrorMessage(this.errorMessage);
		}
	}

	/**
	 * @see org.eclipse.jface.dialogs.Dialog#createDialogArea(org.eclipse.swt.widgets.Composite)
	 */
	protected Control createDialogArea(Composite parent)
	{
		// Activates the parent shell before any child widgets are created.
		parent.getShell().setActive();

		Composite composite = new Composite(parent, SWT.NONE);
		composite.setLayoutData(new GridData(GridData.FILL_BOTH));

		GridLayout layout = new GridLayout();
		// Two columns, with a label on the left and its value control on the right. Rows that must
		// fill the width set horizontalSpan to numColumns.
		layout.numColumns = 2;
		composite.setLayout(layout);

		Label label;
		Composite comboComposite;
		GridData gridData;
		GridLayout gridLayout;
		
		label = new Label(composite, SWT.NONE);
		UIPreferencesUtil.apply(label, new GridData(), UIPreferencesUtil.DIALOG_SUBSECTION_PREFERENCE);
		label.setText(Messages.getString("net.fenvinex.spikeclient.core.relationship.label.detailsHeading"));

		if (this.showChild)
		{
			label = new Label(composite, SWT.NONE);
			UIPreferencesUtil.apply(label, new GridData(), UIPreferencesUtil.DIALOG_LABEL_PREFERENCE);
			label.setText(Messages.getString("net.fenvinex.spikeclient.core.relationship.label.child"));

			// A nested two-column grid with zero spacing and margins places the combo and its
			// select button flush together inside the single value cell.
			comboComposite = new Composite(composite, SWT.NONE);
			gridData = new GridData();
			gridData.horizontalAlignment = GridData.FILL;
			gridData.horizontalSpan = 1;
			gridLayout = new GridLayout();
			gridLayout.numColumns = 2;
			gridLayout.horizontalSpacing = 0;
			gridLayout.verticalSpacing = 0;
			gridLayout.marginWidth = 0;
			gridLayout.marginHeight = 0;
			comboComposite.setLayoutData(gridData);
			comboComposite.setLayout(gridLayout);
			
			// The combo is read-only, so the value can only be picked from the list or through the
			// select button. Hash lookup lets the viewer map Long ids to items quickly.
			this.childViewer = new ComboViewer(comboComposite, SWT.BORDER | SWT.READ_ONLY | SWT.VIRTUAL);
			gridData = new GridData();
			UIPreferencesUtil.apply(this.childViewer.getCombo(), gridData, UIPreferencesUtil.DIALOG_VALUE_PREFERENCE);
	
			this.childViewer.setContentProvider(this.contentProvider);
			this.childViewer.setLabelProvider(new ChildIdLabelProvider());
			// The default ViewerComparator sorts by label text, so children appear in name order
			// rather than id order.
			this.childViewer.setComparator(new ViewerComparator());
			this.childViewer.setUseHashlookup(true);
			// These settings go onto the same GridData instance that was passed to
			// UIPreferencesUtil.apply just above.
			gridData.widthHint = 200;
			gridData.horizontalSpan = 1;
	
			this.selectChildButton = new Button(comboComposite, SWT.PUSH);
			this.selectChildButton.setText(this.selectChildAction.getText());
			gridData = new GridData();
			UIPreferencesUtil.apply(this.selectChildButton, gridData, UIPreferencesUtil.DIALOG_VALUE_PREFERENCE);
			gridData.horizontalSpan = 1;
			gridData.grabExcessHorizontalSpace = false;
			// The button width is its preferred size for its text times 1.8, truncated by
			// intValue. For example, a preferred width of 61 gives 109.8, which becomes 109.
			gridData.widthHint = new Double(this.selectChildButton.computeSize(gridData.widthHint, gridData.heightHint).x * 1.8).intValue();
		}

		if (this.showPerson)
		{
			label = new Label(composite, SWT.NONE);
			UIPreferencesUtil.apply(label, new GridData(), UIPreferencesUtil.DIALOG_LABEL_PREFERENCE);
			label.setText(Messages.getString("net.fenvinex.spikeclient.core.relationship.label.person"));

			comboComposite = new Composite(composite, SWT.NONE);
			gridData = new GridData();
			gridData.horizontalAlignment = GridData.FILL;
			gridData.horizontalSpan = 1;
			gridLayout = new GridLayout();
			gridLayout.numColumns = 2;
			gridLayout.horizontalSpacing = 0;
			gridLayout.verticalSpacing = 0;
			gridLayout.marginWidth = 0;
			gridLayout.marginHeight = 0;
			comboComposite.setLayoutData(gridData);
			comboComposite.setLayout(gridLayout);
			
			// Built the same way as the child row: a read-only combo of person ids labelled by
			// name, plus a select button.
			this.personViewer = new ComboViewer(comboComposite, SWT.BORDER | SWT.READ_ONLY | SWT.VIRTUAL);
			gridData = new GridData();
			UIPreferencesUtil.apply(this.personViewer.getCombo(), gridData, UIPreferencesUtil.DIALOG_VALUE_PREFERENCE);
	
			this.personViewer.setContentProvider(this.contentProvider);
			this.personViewer.setLabelProvider(new PersonIdLabelProvider());
			this.personViewer.setComparator(new ViewerComparator());
			this.personViewer.setUseHashlookup(true);
			gridData.widthHint = 200;
			gridData.horizontalSpan = 1;
	
			this.selectPersonButton = new Button(comboComposite, SWT.PUSH);
			this.selectPersonButton.setText(this.selectPersonAction.getText());
			gridData = new GridData();
			UIPreferencesUtil.apply(this.selectPersonButton, gridData, UIPreferencesUtil.DIALOG_VALUE_PREFERENCE);
			gridData.horizontalSpan = 1;
			gridData.grabExcessHorizontalSpace = false;
			// Same width rule as the child button: preferred width × 1.8, truncated.
			gridData.widthHint = new Double(this.selectPersonButton.computeSize(gridData.widthHint, gridData.heightHint).x * 1.8).intValue();
		}

		label = new Label(composite, SWT.NONE);
		UIPreferencesUtil.apply(label, new GridData(), UIPreferencesUtil.DIALOG_LABEL_PREFERENCE);
		label.setText(Messages.getString("net.fenvinex.spikeclient.core.relationship.label.relationshipType"));

		// Unlike the person and child combos, this one gets its input at once. It needs no data
		// beyond the type map loaded in setChildRelationship.
		this.relationshipTypeInput = new ComboViewer(composite, SWT.BORDER | SWT.READ_ONLY);
		UIPreferencesUtil.apply(this.relationshipTypeInput.getCombo(), new GridData(), UIPreferencesUtil.DIALOG_VALUE_PREFERENCE);
		this.relationshipTypeInput.setContentProvider(this.contentProvider);
		this.relationshipTypeInput.setLabelProvider(new RelationshipTOLabelProvider());
		this.relationshipTypeInput.setComparator(new ViewerComparator());
		this.relationshipTypeInput.setInput(this.relationshipTypes);
		
		// Collection authority checkbox
		this.isCollectionAuthorityInput = new Button(composite, SWT.CHECK);
		gridData = new GridData();
		UIPreferencesUtil.apply(this.isCollectionAuthorityInput, gridData, UIPreferencesUtil.DIALOG_LABEL_PREFERENCE);
		// Spanning both columns gives the checkbox a full row, so the next label starts a new row.
		gridData.horizontalSpan = layout.numColumns;
		gridData.horizontalAlignment = GridData.FILL;
		this.isCollectionAuthorityInput.setText(Messages.getString("net.fenvinex.spikeclient.core.relationship.label.isCollectionAuthority"));
		
		// Guardian checkbox
		this.isGuardianInput = new Button(composite, SWT.CHECK);
		gridData = new GridData();
		UIPreferencesUtil.apply(this.isGuardianInput, gridData, UIPreferencesUtil.DIALOG_LABEL_PREFERENCE);
		gridData.horizontalSpan = layout.numColumns;
		gridData.horizontalAlignment = GridData.FILL;
		this.isGuardianInput.setText(Messages.getString("net.fenvinex.spikeclient.core.relationship.label.isGuardian"));

		// Section header
		label = new Label(composite, SWT.NONE);
		UIPreferencesUtil.apply(label, new GridData(), UIPreferencesUtil.DIALOG_SUBSECTION_PREFERENCE);
		label.setText(Messages.getString("net.fenvinex.spikeclient.core.relationship.label.emergencyHeading"));

		this.isEmergencyContactInput = new Button(composite, SWT.CHECK);
		// The priority combo is enabled only while this box is checked. The listener also
		// re-validates, because validate requires a priority only for emergency contacts.
		this.isEmergencyContactInput.addSelectionListener(new EmergencyContactSelectionListener());
		gridData = new GridData();
		UIPreferencesUtil.apply(this.isEmergencyContactInput, gridData, UIPreferencesUtil.DIALOG_LABEL_PREFERENCE);
		gridData.horizontalSpan = layout.numColumns;
		gridData.horizontalAlignment = GridData.FILL;
		this.isEmergencyContactInput.setText(Messages.getString("net.fenvinex.spikeclient.core.relationship.label.isEmergencyContact"));

		label = new Label(composite, SWT.NONE);
		UIPreferencesUtil.apply(label, new GridData(), UIPreferencesUtil.DIALOG_LABEL_PREFERENCE);
		label.setText(Messages.getString("net.fenvinex.spikeclient.core.relationship.label.emergencyContactPriority"));

		this.emergencyContactPriorityInput = new ComboViewer(composite, SWT.BORDER | SWT.READ_ONLY);
		UIPreferencesUtil.apply(this.emergencyContactPriorityInput.getCombo(), new GridData(), UIPreferencesUtil.DIALOG_VALUE_PREFERENCE);
		this.emergencyContactPriorityInput.setContentProvider(this.contentProvider);
		this.emergencyContactPriorityInput.setComparator(new ContactPriorityViewerComparator());
		EmergencyContactPriorityTOLabelProvider labelProvider = new EmergencyContactPriorityTOLabelProvider();
		// Copies the localized priority labels into the label provider's own map, so later changes
		// to contactPriorities do not reach it.
		labelProvider.getContactPriorityMap().putAll(this.contactPriorities);
		this.emergencyContactPriorityInput.setLabelProvider(labelProvider);

		// Section header
		label = new Label(composite, SWT.NONE);
		UIPreferencesUtil.apply(label, new GridData(), UIPreferencesUtil.DIALOG_SUBSECTION_PREFERENCE);
		label.setText(Messages.getString("net.fenvinex.spikeclient.core.relationship.label.accessRestrictionHeading"));

		this.isAccessRestrictionInput = new Button(composite, SWT.CHECK);
		// Toggles only whether the details text is enabled. validate does not look at the access
		// fields, so there is no revalidation here.
		this.isAccessRestrictionInput.addSelectionListener(new AccessRestrictionSelectionListener());
		gridData = new GridData();
		UIPreferencesUtil.apply(this.isAccessRestrictionInput, gridData, UIPreferencesUtil.DIALOG_LABEL_PREFERENCE);
		gridData.horizontalSpan = layout.numColumns;
		gridData.horizontalAlignment = GridData.FILL;
		this.isAccessRestrictionInput.setText(Messages.getString("net.fenvinex.spikeclient.core.relationship.label.isAccessRestrictions"));

		this.accessDetailsInput = new Text(composite, SWT.MULTI | SWT.BORDER | SWT.WRAP);
		gridData = new GridData();
		UIPreferencesUtil.apply(this.accessDetailsInput, gridData, UIPreferencesUtil.DIALOG_VALUE_PREFERENCE);
		gridData.horizontalSpan = layout.numColumns;
		gridData.widthHint = 300;
		// Six text lines tall; the width hint is fixed at 300.
		gridData.heightHint = this.accessDetailsInput.getLineHeight() * 6;

		// display must run before the two context updates, because they read the checkbox states
		// it sets. The listeners are attached only afterwards, so filling in the initial values
		// triggers no validation.
		this.display();
		this.updateAccessDetailsContext();
		this.updateEmergencyContactContext();

		this.modifyListener = new ModifyListener();		
		if (this.showPerson)
		{
			// Button clicks go to the same listener. It validates and then, because the event
			// comes from a select button, runs the matching select action.
			this.personViewer.getCombo().addListener(SWT.Modify, this.modifyListener);
			this.selectPersonButton.addListener(SWT.Selection, this.modifyListener);
		}
		if (this.showChild)
		{
			this.childViewer.getCombo().addListener(SWT.Modify, this.modifyListener);
			this.selectChildButton.addListener(SWT.Selection, this.modifyListener);
		}
		this.relationshipTypeInput.getCombo().addListener(SWT.Modify, this.modifyListener);
		this.isGuardianInput.addListener(SWT.Modify, this.modifyListener);
		this.isCollectionAuthorityInput.addListener(SWT.Modify, this.modifyListener);
		this.isEmergencyContactInput.addListener(SWT.Modify, this.modifyListener);
		this.emergencyContactPriorityInput.getCombo().addListener(SWT.Modify, this.modifyListener);
		this.isAccessRestrictionInput.addListener(SWT.Modify, this.modifyListener);
		this.accessDetailsInput.addListener(SWT.Modify, this.modifyListener);
		
		return composite;
	}

	public boolean close()
	{
		// modifyListener is null if createDialogArea never ran, and the viewers and buttons would
		// then be unbuilt too.
		if (this.modifyListener != null)
		{
			// Mirrors the registrations in createDialogArea widget by widget and event by event.
			// Both must change together.
			if (this.showPerson)
			{
				this.personViewer.getCombo().removeListener(SWT.Modify, this.modifyListener);
				this.selectPersonButton.removeListener(SWT.Selection, this.modifyListener);
			}
			if (this.showChild)
			{
				this.childViewer.getCombo().removeListener(SWT.Modify, this.modifyListener);
				this.selectChildButton.removeListener(SWT.Selection, this.modifyListener);
			}
			this.relationshipTypeInput.getCombo().removeListener(SWT.Modify, this.modifyListener);
			this.isCollectionAuthorityInput.removeListener(SWT.Modify, this.modifyListener);
			this.isEmergencyContactInput.removeListener(SWT.Modify, this.modifyListener);
			this.emergencyContactPriorityInput.getCombo().removeListener(SWT.Modify, this.modifyListener);
			this.isGuardianInput.removeListener(SWT.Modify, this.modifyListener);
			this.accessDetailsInput.removeListener(SWT.Modify, this.modifyListener);
			this.isAccessRestrictionInput.removeListener(SWT.Modify, this.modifyListener);
		}
		return super.close();
	}

	/*
	 * (non-Javadoc) Method declared on Dialog.
	 */
	protected void createButtonsForButtonBar(Composite parent)
	{
		// OK is the default button. Its first enabled state comes from validate, which also writes
		// the current error message into the title area.
		this.okButton = this.createButton(parent, IDialogConstants.OK_ID, IDialogConstants.OK_LABEL, true);
		this.createButton(parent, IDialogConstants.CANCEL_ID, IDialogConstants.CANCEL_LABEL, false);
		this.okButton.setEnabled(false);
		this.okButton.setEnabled(this.validate());
	}

	private void display()
	{
		// Initialize
		this.emergencyContactPriorityInput.setInput(this.contactPriorities.keySet());
		// With a null relationship, every other widget keeps its default: no selections, unchecked
		// boxes and empty text.
		if (this.relationship != null)
		{
			if (this.showChild)
			{
				if (this.fixChild)
				{
					// Just show information about this child and don't allow it to be changed
					System.currentTimeMillis();
					// The only entry is the relationship's own child id, so a null id leaves the
					// combo with one blank-labelled item.
					this.childViewer.setInput(Collections.singletonList(this.relationship.getChildId()));
					System.currentTimeMillis();
					this.childViewer.getCombo().setEnabled(false);
					this.selectChildButton.setEnabled(false);			
				}
				else
				{
					System.currentTimeMillis();
					// With the workaround, the combo is disabled here, and the adaptor's
					// setChildId below gives it a one-element input holding the current id.
					if (this.slowComboBoxWorkaround)
					{
						this.childViewer.getCombo().setEnabled(false);
					}
					else
					{
						// Without the workaround, every known child id is offered. A null map sets
						// a null input.
						this.childViewer.setInput(this.simpleChildrenMap != null ? this.simpleChildrenMap.keySet() : null);
					}
					System.currentTimeMillis();
				}
			}
			if (this.showPerson)
			{
				if (this.fixPerson)
				{
					// Just show information about this person and don't allow it to be changed
					System.currentTimeMillis();
					this.personViewer.setInput(Collections.singletonList(this.relationship.getPersonId()));
					System.currentTimeMillis();
					this.personViewer.getCombo().setEnabled(false);
					this.selectPersonButton.setEnabled(false);			
				}
				else
				{
					System.currentTimeMillis();
					if (this.slowComboBoxWorkaround)
					{
						this.personViewer.getCombo().setEnabled(false);
					}
					else
					{
						this.personViewer.setInput(this.simplePeopleMap != null ? this.simplePeopleMap.keySet() : null);
					}
					System.currentTimeMillis();
				}
			}

			// Runs after the inputs are set, because setSelection only takes effect for elements
			// the viewer already holds. With the row hidden, setChildId and setPersonId do
			// nothing, and the getters fall back to the relationship.
			this.userInterfaceAdaptor.setChildId(this.relationship.getChildId());
			this.userInterfaceAdaptor.setPersonId(this.relationship.getPersonId());
			this.userInterfaceAdaptor.setAccessDetails(this.relationship.getAccessDetails());
			this.userInterfaceAdaptor.setAccessRestriction(this.relationship.isAccessRestriction());
			this.userInterfaceAdaptor.setCollectionAuthority(this.relationship.isCollectionAuthority());
			this.userInterfaceAdaptor.setEmergencyContact(this.relationship.isEmergencyContact());
			this.userInterfaceAdaptor.setEmergencyContactPriority(this.relationship.getEmergencyContactPriority());
			this.userInterfaceAdaptor.setGuardian(this.relationship.isGuardian());

			// Matches by id over every type without stopping early. If none matches, the type
			// combo stays empty and validate rejects it.
			for (RelationshipTypeTO relationshipType : this.relationshipTypes.values())
			{
				if (relationshipType.getId().equals(this.relationship.getRelationshipTypeId()))
				{
					this.userInterfaceAdaptor.setRelationshipType(relationshipType);
				}
			}
		}
	}

	private void updateEmergencyContactContext()
	{
		// Reads the checkbox through the adaptor, whose Boolean result is unboxed here.
		this.emergencyContactPriorityInput.getCombo().setEnabled(this.userInterfaceAdaptor.isEmergencyContact());
	}

	private void updateAccessDetailsContext()
	{
		this.accessDetailsInput.setEnabled(this.userInterfaceAdaptor.isAccessRestriction());
	}

	/**
	 * Checks run in a fixed order, and only the first failure is reported. With no person and no
	 * child, only the person message shows. On success, the error message is cleared.
	 */
	private boolean validate()
	{
		if (this.userInterfaceAdaptor.getPersonId() == null)
		{
			this.setErrorMessage(Messages.getString("net.fenvinex.spikeclient.core.relationship.check.person"));
			return false;
		}
		if (this.userInterfaceAdaptor.getChildId() == null)
		{
			this.setErrorMessage(Messages.getString("net.fenvinex.spikeclient.core.relationship.check.child"));
			return false;
		}
		if (this.userInterfaceAdaptor.getRelationshipType() == null)
		{
			this.setErrorMessage(Messages.getString("net.fenvinex.spikeclient.core.relationship.check.relationshipType"));
			return false;
		}
		// An emergency contact needs a priority. When the box is clear, a missing priority is
		// accepted.
		if (this.userInterfaceAdaptor.isEmergencyContact() && this.userInterfaceAdaptor.getEmergencyContactPriority() == null)
		{
			this.setErrorMessage(Messages.getString("net.fenvinex.spikeclient.core.relationship.check.emergencyPriority"));
			return false;
		}
		
		this.setErrorMessage(null);
		return true;

	}

	protected void okPressed()
	{
		// Copies every field from the widgets back into the same object. The priority is written
		// even when the emergency box is clear, so an earlier choice is kept.
		if (this.relationship != null)
		{
			this.relationship.setChildId(this.userInterfaceAdaptor.getChildId());
			this.relationship.setPersonId(this.userInterfaceAdaptor.getPersonId());
			this.relationship.setAccessDetails(this.userInterfaceAdaptor.getAccessDetails());
			this.relationship.setAccessRestriction(this.userInterfaceAdaptor.isAccessRestriction());
			this.relationship.setCollectionAuthority(this.userInterfaceAdaptor.isCollectionAuthority());
			this.relationship.setEmergencyContact(this.userInterfaceAdaptor.isEmergencyContact());
			this.relationship.setEmergencyContactPriority(this.userInterfaceAdaptor.getEmergencyContactPriority());
			this.relationship.setGuardian(this.userInterfaceAdaptor.isGuardian());
			// The selected type is stored by id only, or as null when nothing is selected.
			this.relationship.setRelationshipTypeId(this.userInterfaceAdaptor.getRelationshipType() == null? null : this.userInterfaceAdaptor.getRelationshipType().getId());
		}
		super.okPressed();
	}

	protected Point getInitialSize()
	{
		// Preferred size of the whole contents, plus 25 px of width and 40 px of height. Width is
		// then raised to at least 400. For example, 350×300 gives 375, raised to 400×340, while
		// 420×300 gives 445×340.
		Point point = this.getContents().computeSize(SWT.DEFAULT, SWT.DEFAULT);
		point.x += 25;
		point.y += 40;
		if (point.x < 400)
		{
			point.x = 400;
		}
		return point;
	}

	/* ===================================================================== */
	/* Classes */
	/* ===================================================================== */
	class ModifyListener implements Listener
	{
		public void handleEvent(Event event)
		{
			// okButton is null while the contents are still being built, before
			// createButtonsForButtonBar runs.
			if (RelationshipEditDialog.this.okButton != null)
			{
				// Validation runs before any select action. The action then fires a synthetic
				// Modify on its combo, which re-enters here and validates again with the new
				// selection.
				RelationshipEditDialog.this.okButton.setEnabled(RelationshipEditDialog.this.validate());
			}
			if (event != null)
			{
				// event.widget is compared to each select button, so Modify events from combos,
				// checkboxes and text only revalidate.
				if (RelationshipEditDialog.this.showChild && event.widget.equals(RelationshipEditDialog.this.selectChildButton))
				{
					RelationshipEditDialog.this.selectChildAction.run();
				}
				if (RelationshipEditDialog.this.showPerson && event.widget.equals(RelationshipEditDialog.this.selectPersonButton))
				{
					RelationshipEditDialog.this.selectPersonAction.run();
				}
			}
		}
	}

	class EmergencyContactSelectionListener implements SelectionListener
	{
		public void widgetSelected(SelectionEvent e)
		{
			RelationshipEditDialog.this.updateEmergencyContactContext();
			// No null check: this runs only on a user click, which can happen only after the
			// dialog is open and the button bar exists.
			RelationshipEditDialog.this.okButton.setEnabled(RelationshipEditDialog.this.validate());
		}

		public void widgetDefaultSelected(SelectionEvent e)
		{
			// Both selection kinds are handled the same way.
			this.widgetSelected(e);
		}
	}

	class AccessRestrictionSelectionListener implements SelectionListener
	{
		public void widgetSelected(SelectionEvent e)
		{
			// Enables the details text to match the checkbox. The text keeps its contents either
			// way.
			RelationshipEditDialog.this.updateAccessDetailsContext();
		}

		public void widgetDefaultSelected(SelectionEvent e)
		{
			this.widgetSelected(e);
		}
	}

	/**
	 * Translates between widget state and the typed values of the relationship. display and
	 * okPressed use only this class, never the widgets directly, for the relationship's fields.
	 */
	class RelationshipUIAdaptor
	{
		/**
		 * Returns the current person id as selected in the user interface.
		 *
		 * @return the current person id as selected in the user interface.
		 */
		public Long getPersonId()
		{
			Long returnValue = null;
			if (RelationshipEditDialog.this.showPerson)
			{
				// Takes the first selected element and treats anything that is not a Long as no
				// selection.
				Object selection = ((IStructuredSelection)RelationshipEditDialog.this.personViewer.getSelection()).getFirstElement();
				returnValue = selection == null || !(selection instanceof Long) ? null : (Long)selection;
			}
			else
			{
				// Just return whatever we were initialised with
				returnValue = RelationshipEditDialog.this.relationship.getPersonId();
			}
			return returnValue;
		}

		/**
		 * Sets the current person id as shown in the user interface to the
		 * given value, if null then the user interface is blanked.
		 *
		 * @param value
		 * 		the person id to set in the user interface, or null
		 * 		to blank the user interface.
		 */
		public void setPersonId(Long value)
		{
			if (RelationshipEditDialog.this.showPerson)
			{
				if (RelationshipEditDialog.this.slowComboBoxWorkaround)
				{
					// Under the workaround, the combo's input is replaced with a one-element list
					// holding only this id, or an empty list for null. The combo never holds more
					// than the current choice.
					RelationshipEditDialog.this.personViewer.setInput(value == null ? new ArrayList<Long>() : new ArrayList<Long>(Arrays.asList(value)));
				}
				// The true flag asks the viewer to reveal the selected item.
				RelationshipEditDialog.this.personViewer.setSelection(value == null ? null : new StructuredSelection(value), true);
			}
		}

		/**
		 * Returns the current child id as selected in the user interface.
		 *
		 * @return the current child id as selected in the user interface.
		 */
		public Long getChildId()
		{
			Long returnValue = null;
			if (RelationshipEditDialog.this.showChild)
			{
				Object selection = ((IStructuredSelection)RelationshipEditDialog.this.childViewer.getSelection()).getFirstElement();
				// Same rule as for the person: only a Long counts as a selection.
				returnValue = selection == null || !(selection instanceof Long) ? null : (Long)selection;
			}
			else
			{
				// Just return whatever we were initialised with
				returnValue = RelationshipEditDialog.this.relationship.getChildId();
			}
			return returnValue;
		}

		/**
		 * Sets the current child id as shown in the user interface to the
		 * given value, if null then the user interface is blanked.
		 *
		 * @param value
		 * 		the child id to set in the user interface, or null
		 * 		to blank the user interface.
		 */
		public void setChildId(Long value)
		{
			if (RelationshipEditDialog.this.showChild)
			{
				if (RelationshipEditDialog.this.slowComboBoxWorkaround)
				{
					// Same one-element input replacement as for the person under the workaround.
					RelationshipEditDialog.this.childViewer.setInput(value == null ? new ArrayList<Long>() : new ArrayList<Long>(Arrays.asList(value)));
				}
				RelationshipEditDialog.this.childViewer.setSelection(value == null ? null : new StructuredSelection(value), true);
			}
		}

		/**
		 * Returns the current access details as stored in the user interface.
		 *
		 * @return the current access details as stored in the user interface.
		 */
		public String getAccessDetails()
		{
			// Returns the text as typed, and an empty box gives an empty string.
			return RelationshipEditDialog.this.accessDetailsInput.getText();
		}

		/**
		 * Sets the current access details as shown in the user interface.
		 *
		 * @param value
		 * 		the access details to show in the user interface.
		 */
		public void setAccessDetails(String value)
		{
			// A null value shows as empty text, so a null read from the relationship comes back as
			// "" after okPressed.
			RelationshipEditDialog.this.accessDetailsInput.setText(value == null ? "" : value);
		}

		/**
		 * Returns the current emergency contact priority as stored in the user interface,
		 * null if there is currently no selection.
		 *
		 * @return the current emergency contact priority as stored in the user interface.
		 */
		public Integer getEmergencyContactPriority()
		{
			Object selection = ((IStructuredSelection)RelationshipEditDialog.this.emergencyContactPriorityInput.getSelection()).getFirstElement();
			// Returns null when nothing is selected or the element is not an Integer. validate
			// relies on this to catch a missing priority.
			Integer returnValue = selection == null || !(selection instanceof Integer) ? null : (Integer)selection;
			return returnValue;
		}

		/**
		 * Sets the current emergency contact priority as shown in the user interface.
		 *
		 * @param value
		 * 		the emergency contact priority to show in the user interface, null to clear the selection.
		 */
		public void setEmergencyContactPriority(Integer value)
		{
			// The value must be one of the contactPriorities keys for the viewer to select it.
			RelationshipEditDialog.this.emergencyContactPriorityInput.setSelection(value == null ? null : new StructuredSelection(value), true);
		}

		/**
		 * Returns the current RelationshipType as selected in the user interface.
		 *
		 * @return the current RelationshipType as selected in the user interface,
		 * 		or null if there is no selection.
		 */
		public RelationshipTypeTO getRelationshipType()
		{
			Object selection = ((IStructuredSelection)RelationshipEditDialog.this.relationshipTypeInput.getSelection()).getFirstElement();
			// Returns null when nothing is selected, which validate reports with its relationship
			// type message.
			return selection == null || !(selection instanceof RelationshipTypeTO) ? null : (RelationshipTypeTO)selection;
		}

		/**
		 * Sets the current RelationshipType as shown in the user interface.
		 *
		 * @param value
		 * 		the RelationshipType to set in the user interface.
		 */
		public void setRelationshipType(RelationshipTypeTO value)
		{
			// Selection finds the matching element in the viewer's current input, so the object
			// passed should come from relationshipTypes, as display does.
			RelationshipEditDialog.this.relationshipTypeInput.setSelection(value == null ? null : new StructuredSelection(value), true);
		}

		/**
		 * Returns whether the current access restriction is selected in the user interface.
		 *
		 * @return whether the current access restriction is selected in the user interface.
		 */
		public Boolean isAccessRestriction()
		{
			// The checkbox state is boxed, so this never returns null.
			return RelationshipEditDialog.this.isAccessRestrictionInput.getSelection();
		}

		/**
		 * Sets the current access restriction as shown in the user interface.
		 *
		 * @param state
		 * 		the access restriction state, null means false.
		 */
		public void setAccessRestriction(Boolean state)
		{
			// Null is treated as unchecked; the same rule holds for the other three checkboxes.
			RelationshipEditDialog.this.isAccessRestrictionInput.setSelection(state == null ? false : state.booleanValue());
		}

		/**
		 * Returns whether the current collection authority is selected in the user interface.
		 *
		 * @return whether the current collection authority is selected in the user interface.
		 */
		public Boolean isCollectionAuthority()
		{
			return RelationshipEditDialog.this.isCollectionAuthorityInput.getSelection();
		}

		/**
		 * Sets the current collection authority as shown in the user interface.
		 *
		 * @param state
		 * 		the collection authority state, null means false.
		 */
		public void setCollectionAuthority(Boolean state)
		{
			RelationshipEditDialog.this.isCollectionAuthorityInput.setSelection(state == null ? false : state.booleanValue());
		}

		/**
		 * Returns whether the current emergency contact is selected in the user interface.
		 *
		 * @return whether the current emergency contact is selected in the user interface.
		 */
		public Boolean isEmergencyContact()
		{
			return RelationshipEditDialog.this.isEmergencyContactInput.getSelection();
		}

		/**
		 * Sets the current emergency contact state as shown in the user interface.
		 *
		 * @param state
		 * 		the emergency contact state, null means false.
		 */
		public void setEmergencyContact(Boolean state)
		{
			RelationshipEditDialog.this.isEmergencyContactInput.setSelection(state == null ? false : state.booleanValue());
		}

		/**
		 * Returns whether the current guardian is selected in the user interface.
		 *
		 * @return whether the current guardian is selected in the user interface.
		 */
		public Boolean isGuardian()
		{
			return RelationshipEditDialog.this.isGuardianInput.getSelection();
		}

		/**
		 * Sets the current guardian state as shown in the user interface.
		 *
		 * @param state
		 * 		the guardian state, null means false.
		 */
		public void setGuardian(Boolean state)
		{
			RelationshipEditDialog.this.isGuardianInput.setSelection(state == null ? false : state.booleanValue());
		}
	}

	/**
	 * Provides labels for person id numbers.
	 */
	class PersonIdLabelProvider extends LabelProvider
	{
		Map<Long, String> names = new HashMap<Long, String>();
		long calls = 0;

		public PersonIdLabelProvider()
		{
			super();
		}

		/**
		 * (non-Javadoc)
		 * Method declared on ILabelProvider (and LabelProvider).
		 */
		public Image getImage(Object element)
		{
			// No icon for now.
			return null;
		}

		/**
		 * (non-Javadoc)
		 * Method declared on ILabelProvider (and LabelProvider).
		 */
		public String getText(Object element)
		{
			// Returns an empty string for non-Long elements and for ids missing from
			// simplePeopleMap.
			String returnValue = "";
			if (element != null && element instanceof Long)
			{
				SimplePersonTO person = RelationshipEditDialog.this.simplePeopleMap.get(element);
				if (person != null)
				{
					// Joins the first names and last name with a space. Labels longer than 35
					// characters are cut to their first 31 and given " ...", giving exactly 35.
					// For example, a 40-character name becomes 31 characters plus 4.
					returnValue = person.getFirstNames() + " " + person.getLastName();
					if (returnValue.length() > 35)
					{
						returnValue = returnValue.substring(0, 31) + " ...";
					}
				}
			}
			return returnValue;
		}
	}

	/**
	 * Provides labels for child id numbers.
	 */
	class ChildIdLabelProvider extends LabelProvider
	{
		public ChildIdLabelProvider()
		{
			super();
		}

		/**
		 * (non-Javadoc)
		 * Method declared on ILabelProvider (and LabelProvider).
		 */
		public Image getImage(Object element)
		{
			// No image for now.
			return null;
		}

		/**
		 * (non-Javadoc)
		 * Method declared on ILabelProvider (and LabelProvider).
		 */
		public String getText(Object element)
		{
			// Same rules as the person labels, with names looked up in simpleChildrenMap.
			String returnValue = "";
			if (element != null && element instanceof Long)
			{
				SimpleChildTO child = RelationshipEditDialog.this.simpleChildrenMap.get(element);
				if (child != null)
				{
					// Same 35-character limit: longer names keep 31 characters plus " ...".
					returnValue = child.getFirstNames() + " " + child.getLastName();
					if (returnValue.length() > 35)
					{
						returnValue = returnValue.substring(0, 31) + " ...";
					}
				}
			}
			return returnValue;
		}
	}

	/**
	 * Runs the child picker. It is triggered through ModifyListener when the select child button
	 * is clicked.
	 */
	class SelectChildAction extends Action
	{
		public SelectChildAction()
		{
			super(Messages.getString("net.fenvinex.spikeclient.core.relationship.action.selectChild"));
		}

		public void run()
		{
			// The current selection is pre-selected in the picker; a null id or an unknown id
			// passes null.
			Long childId = RelationshipEditDialog.this.userInterfaceAdaptor.getChildId();
			SimpleChildTOImpl selectedChild = childId == null ? null : RelationshipEditDialog.this.simpleChildrenMap.get(childId);
			SelectChildDialog dialog = new SelectChildDialog(Display.getDefault().getActiveShell(),
															 Messages.getString("net.fenvinex.spikeclient.core.relationship.action.selectChild.dialog.title"),
															 Messages.getString("net.fenvinex.spikeclient.core.relationship.action.selectChild.dialog.description"),
															 null);
			dialog.setSelectedChild(selectedChild);
			// Requires simpleChildrenMap to be loaded, which happens only when showChild was true
			// during setChildRelationship. Null map values are skipped.
			Set<Long> childIds = RelationshipEditDialog.this.simpleChildrenMap.keySet();
			for (Long selectableChildId : childIds)
			{
				SimpleChildTOImpl selectableChild = RelationshipEditDialog.this.simpleChildrenMap.get(selectableChildId);
				if (selectableChild != null)
				{
					dialog.getChildren().add(selectableChild);
				}
			}

			// Blocking open means the result and the picker's selection are read only after it
			// closes.
			dialog.setBlockOnOpen(true);
			int result = dialog.open();

			if (result == Dialog.OK)
			{
				// Something changed so update the child list.
				if (dialog.getCreatedChild() != null)
				{
					// The list has a new child in it so update it.
					SpikeWSClient wsClient = Activator.getDefault().getClient();
					// Reloads the whole map so the new child gets a name label. Under the
					// workaround, the combo is not reloaded, because setChildId below sets its
					// one-element input.
					RelationshipEditDialog.this.simpleChildrenMap = wsClient.getSimpleChildrenMap();
					if (!RelationshipEditDialog.this.slowComboBoxWorkaround)
					{
						RelationshipEditDialog.this.childViewer.setInput(RelationshipEditDialog.this.simpleChildrenMap != null ?
																		 RelationshipEditDialog.this.simpleChildrenMap.keySet() :
																		 null);
					}
				}
				selectedChild = dialog.getSelectedChild();
				childId = selectedChild == null ? null : selectedChild.getId();
				// A picker with no selection clears the child combo.
				RelationshipEditDialog.this.userInterfaceAdaptor.setChildId(childId);
				// Tell the listener to update the UI
				RelationshipEditDialog.this.childViewer.getCombo().notifyListeners(SWT.Modify, new Event());
			}
		}
	}

	/**
	 * Runs the person picker, mirroring the child action but also letting the picker create a
	 * person.
	 */
	class SelectPersonAction extends Action
	{
		public SelectPersonAction()
		{
			super(Messages.getString("net.fenvinex.spikeclient.core.relationship.action.selectPerson"));
		}

		public void run()
		{
			// Looks up the current person so the picker opens with that person pre-selected, or
			// none for a null id.
			Long personId = RelationshipEditDialog.this.userInterfaceAdaptor.getPersonId();
			SimplePersonTOImpl selectedPerson = personId == null ? null : RelationshipEditDialog.this.simplePeopleMap.get(personId);
			SelectPersonDialog dialog = new SelectPersonDialog(Display.getDefault().getActiveShell(),
															   Messages.getString("net.fenvinex.spikeclient.core.relationship.action.selectPerson.dialog.title"),
															   Messages.getString("net.fenvinex.spikeclient.core.relationship.action.selectPerson.dialog.description"),
															   null);
			dialog.setSelectedPerson(selectedPerson);
			dialog.setCreatePersonEnabled(true);
			// Requires simplePeopleMap to be loaded, which happens only when showPerson was true
			// during setChildRelationship.
			Set<Long> personIds = RelationshipEditDialog.this.simplePeopleMap.keySet();
			for (Long selectablePersonId : personIds)
			{
				SimplePersonTOImpl selectablePerson = RelationshipEditDialog.this.simplePeopleMap.get(selectablePersonId);
				if (selectablePerson != null)
				{
					dialog.getPersons().add(selectablePerson);
				}
			}

			dialog.setBlockOnOpen(true);
			int result = dialog.open();

			if (result == Dialog.OK)
			{
				// Something changed so update the person list.
				if (dialog.getCreatedPerson() != null)
				{
					// The list has a new person in it so update it.
					SpikeWSClient wsClient = Activator.getDefault().getClient();
					// After a person is created, the map is fetched again so the new id has a
					// label. The combo input is refreshed only without the workaround.
					RelationshipEditDialog.this.simplePeopleMap = wsClient.getSimplePeopleMap();
					if (!RelationshipEditDialog.this.slowComboBoxWorkaround)
					{
						RelationshipEditDialog.this.personViewer.setInput(RelationshipEditDialog.this.simplePeopleMap != null ?
																		  RelationshipEditDialog.this.simplePeopleMap.keySet() :
																		  null);
					}
				}
				selectedPerson = dialog.getSelectedPerson();
				personId = selectedPerson == null ? null : selectedPerson.getId();
				// The synthetic Modify event that follows makes ModifyListener re-run validate
				// with this new person.
				RelationshipEditDialog.this.userInterfaceAdaptor.setPersonId(personId);
				// Tell the listener to update the UI
				RelationshipEditDialog.this.personViewer.getCombo().notifyListeners(SWT.Modify, new Event());
			}
		}
	}

	/**
	 * Orders contact priorities numerically; anything that is not an Integer sorts first.
	 */
	class ContactPriorityViewerComparator extends ViewerComparator
	{
		public ContactPriorityViewerComparator()
		{
			super();
		}

		@Override
		public int compare(Viewer viewer, Object e1, Object e2)
		{
			// Two Integers compare numerically, so 10 (highest) is listed before 50 (lowest).
			int result = -1;
			if (e1 instanceof Integer && e2 instanceof Integer)
			{
				Integer int1 = (Integer)e1;
				Integer int2 = (Integer)e2;
				result = int1.compareTo(int2);
			}
			return result;
		}
	}
}
