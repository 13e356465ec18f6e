/*
 * Abstract GEF command that adds a time object to one row and subsection; the setters receive the
 * start and end, and execute only calls createTimeObject.
 */
package net.fenvinex.common.ui.gefwidgets.commands;

import java.util.Calendar;

import org.eclipse.gef.commands.Command;

public abstract class CreateCommand extends Command {

	protected Object primaryItemObject;
	protected int subsection;
	
	public CreateCommand(Object primaryItemObject, int subsection) {
		super();
		this.primaryItemObject = primaryItemObject;
		this.subsection = subsection;
	}
	
	public abstract void setStartDateTime(Calendar startDateTime);
	
	public abstract void setEndDateTime(Calendar sendDateTime);
	
	public abstract void createTimeObject();
	
	/**
	 * Final, so subclasses put their creation work in createTimeObject.
	 */
	@Override
	public final void execute() {
		this.createTimeObject();
	}

}
