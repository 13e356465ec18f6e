package net.fenvinex.spikeclient.core.editors;

/**
 * Reloads the given editor with a fresh input for the organisation id.
 */
class UpdateEditor implements Runnable {
	
	public Long organisationId;
	
	final OrganisationEditor editor;

	UpdateEditor(OrganisationEditor editor, Long organisationId) {
		this.editor = editor;
		this.organisationId = organisationId;
	}

	@Override
	public void run() {
		editor.setInput(new OrganisationEditorInput(organisationId));
	}
}
