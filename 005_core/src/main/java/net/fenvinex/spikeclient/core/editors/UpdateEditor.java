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

    /**
     * @param editor
     *            The editor to update.
     * @param administrationUnitId
     *            The ID of the administration unit to show.
     */
    UpdateEditor(final AdministrationUnitEditor editor, final Long administrationUnitId) {
    	this.editor = editor;
    	this.administrationUnitId = administrationUnitId;
    }

    /**
     * @see java.lang.Runnable#run()
     */
    public void run() {
    	// A new input object makes setInput fetch the unit again and redisplay it. This must run
    	// on the UI thread, which the syncExec caller provides.
    	this.editor.setInput(new AdministrationUnitEditorInput(this.administrationUnitId));
    }
}
