/*
 * Gives the GEF viewer an edit part for each timetable model object: TableModel gets a TablePart,
 * ItemModel a PrimaryItemPart, SubsectionModel a SubsectionPart and TimeObject a TimeObjectPart.
 * The model is set on each new part, and any other type yields null.
 */
package net.fenvinex.common.ui.gefwidgets.viewers;

import net.fenvinex.common.ui.gefwidgets.TimeObject;
import net.fenvinex.common.ui.gefwidgets.viewers.editparts.PrimaryItemPart;
import net.fenvinex.common.ui.gefwidgets.viewers.editparts.SubsectionPart;
import net.fenvinex.common.ui.gefwidgets.viewers.editparts.TablePart;
import net.fenvinex.common.ui.gefwidgets.viewers.editparts.TimeObjectPart;
import net.fenvinex.common.ui.gefwidgets.viewers.models.ItemModel;
import net.fenvinex.common.ui.gefwidgets.viewers.models.SubsectionModel;
import net.fenvinex.common.ui.gefwidgets.viewers.models.TableModel;

import org.eclipse.gef.EditPart;
import org.eclipse.gef.EditPartFactory;

/**
 * This class is designed to return the appropriate EditPart
 * according to the type of the model that is fed to it.
 * 
 */
public class PartFactory implements EditPartFactory {

	@Override
	public EditPart createEditPart(EditPart context, Object model) {
		EditPart part = null;
		if (model instanceof TableModel){
			part = new TablePart();
			part.setModel(model);
			return part;
		}
		if(model instanceof ItemModel) {
			part = new PrimaryItemPart();
			part.setModel(model);
			return part;
		}
		// These two checks do not return early, so a model that is both a SubsectionModel and a
		// TimeObject ends up with a TimeObjectPart.
		if(model instanceof SubsectionModel) {
			part = new SubsectionPart();
			part.setModel(model);
		}
		if(model instanceof TimeObject) {
			part = new TimeObjectPart();
			part.setModel(model);
		}
		return part;
	}
}
