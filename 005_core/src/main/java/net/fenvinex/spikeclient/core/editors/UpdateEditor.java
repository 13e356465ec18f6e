package net.fenvinex.spikeclient.core.editors;

/**
 * Class used to get the UI thread to update the 
 * AdministrationUnitEditor in a syncExec.
 */
class UpdateEditor implements Runnable {
    /**
     * ID of the administration unit to show
     */
    public Long administrationUnitId;
    final AdministrationUnitEditor editor;
	
	public Long organisationId;
	
	final OrganisationEditor organisationEditor;

    /**
     * @param editor
     *            The editor to update.
     * @param administrationUnitId
     *            The ID of the administration unit to show.
     */
    UpdateEditor(final AdministrationUnitEditor editor, final Long administrationUnitId) {
    	this.editor = editor;
    	this.organisationEditor = null;
    	this.administrationUnitId = administrationUnitId;
    }

	/**
	 * Reloads the given editor with a fresh input for the organisation id.
	 */
	UpdateEditor(OrganisationEditor editor, Long organisationId) {
		this.editor = null;
		this.organisationEditor = editor;
		this.organisationId = organisationId;
	}

    /**
     * @see java.lang.Runnable#run()
     */
    public void run() {
    	if (this.organisationEditor != null) {
    		organisationEditor.setInput(new OrganisationEditorInput(organisationId));
    		return;
    	}
    	// A new input object makes setInput fetch the unit again and redisplay it. This must run
    	// on the UI thread, which the syncExec caller provides.
    	this.editor.setInput(new AdministrationUnitEditorInput(this.administrationUnitId));
    }
}
