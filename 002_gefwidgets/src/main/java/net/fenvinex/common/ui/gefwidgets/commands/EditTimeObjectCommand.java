/*
 * Abstract GEF command that changes one existing time object; the setters receive the new start
 * and end, and execute only calls updateTimeObject.
 */
package net.fenvinex.common.ui.gefwidgets.commands;

import java.util.Calendar;

import net.fenvinex.common.ui.gefwidgets.TimeObject;

import org.eclipse.gef.commands.Command;

public abstract class EditTimeObjectCommand extends Command {

	protected TimeObject timeobject;
	
	public EditTimeObjectCommand(TimeObject timeobject) {
		this.timeobject = timeobject;
	}
	
	public abstract void setStartDateTime(Calendar startDateTime);
	
	public abstract void setEndDateTime(Calendar sendDateTime);
	
	public abstract void updateTimeObject();
	
	/**
	 * Final, so every execution goes through updateTimeObject.
	 */
	@Override
	public final void execute() {
		this.updateTimeObject();
	}

}
