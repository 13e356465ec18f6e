package net.fenvinex.common.ui.gefwidgets.viewers;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.Calendar;
import java.util.Locale;

import javax.xml.datatype.Duration;

import net.fenvinex.common.ui.gefwidgets.TimeObject;
import net.fenvinex.common.ui.gefwidgets.adapters.HorizontalTimeTableAdapter;
import net.fenvinex.common.ui.gefwidgets.viewers.models.ItemModel;
import net.fenvinex.common.ui.gefwidgets.viewers.models.SubsectionModel;
import net.fenvinex.common.ui.gefwidgets.viewers.models.TableModel;

import org.eclipse.draw2d.ColorConstants;
import org.eclipse.draw2d.FigureCanvas;
import org.eclipse.gef.EditDomain;
import org.eclipse.gef.editparts.ScalableRootEditPart;
import org.eclipse.gef.ui.parts.ScrollingGraphicalViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.SashForm;
import org.eclipse.swt.events.PaintEvent;
import org.eclipse.swt.events.PaintListener;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.widgets.Canvas;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Layout;

/**
 * This is the top level control that will contain the actual table. When setting the input, it will use
 * the adapter to fill in the model and the pass that model to the gef viewer.
 * This viewer is like a matrix. It is DIYed so when the developer modifies the tables Model (not the adapter), 
 * he may need to modify the other parts of this viewer too. Meaning, you can't plug something to do the showing/drawing
 * in this viewer only by changing the model.
 */
public class HorizontalTimeTable extends Composite {

	
	TableModel model = new TableModel();
	private HorizontalTimeTableAdapter inputAdapter;
	int sectionsWidth = 250;
	Canvas timeLine; // to handle the timeline
	SashForm bodySash;
	Composite gefTimeObjectGraphicalViewerBody;
	ScrollingGraphicalViewer gefViewer;
	Duration duration;
	

	public HorizontalTimeTable(Composite parent, int style) {
		super(parent, style);
		this.setLayout(new HTimeTableLayout());
		this.setBackground(Display.getDefault().getSystemColor(SWT.COLOR_WHITE));
		createTimeLineHeader(this, SWT.NONE);
	
		bodySash = new SashForm(this, SWT.VERTICAL | SWT.BORDER);
		bodySash.setBackground(ColorConstants.lightGray);
		gefViewer = new ScrollingGraphicalViewer();
		gefViewer.createControl(bodySash);

		gefViewer.setEditDomain(new EditDomain());

		ScalableRootEditPart root = new ScalableRootEditPart();
		// Every model type is turned into its edit part here: TableModel, ItemModel,
		// SubsectionModel and TimeObject.
		gefViewer.setRootEditPart(root);
		gefViewer.setEditPartFactory(new PartFactory());
		gefViewer.getControl().setBackground(ColorConstants.listBackground);
		
		((FigureCanvas)gefViewer.getControl()).setHorizontalScrollBarVisibility(FigureCanvas.NEVER);
		((FigureCanvas)gefViewer.getControl()).setVerticalScrollBarVisibility(FigureCanvas.ALWAYS);
		
		this.model = new TableModel();
		this.model.setItemsAreaWidth(this.sectionsWidth);
		Calendar now = Calendar.getInstance(Locale.getDefault());
		Calendar intenhours = (Calendar) now.clone();
		// Default range: now to ten hours later.
		intenhours.add(Calendar.HOUR, 10);
		this.setTimeRange(now, intenhours);
		// Keeps sectionsWidth equal to the model's item area width, which the layout uses to
		// offset the header.
		this.model.addPropertyChangeListener(TableModel.PROP_ITEM_AREA_WIDTH, new PropertyChangeListener() {
			
			@Override
			public void propertyChange(PropertyChangeEvent evt) {
				HorizontalTimeTable.this.sectionsWidth = HorizontalTimeTable.this.model.getItemsAreaWidth();			
			}
		});

		gefViewer.setContents(this.model);
	}

	public void setInputAdapter(HorizontalTimeTableAdapter inputAdapter) {
		this.inputAdapter = inputAdapter;
		if (this.model != null)
			this.model.setAdapter(inputAdapter);
	}

	/**
	 * This is where the object that is used in the adapter is gone through its
	 * listItems and creating them and adding them to the {@link TableModel}. 
	 * It is this method that fills the core TableModel with data. 
	 */
	public void setInput(Object object){
		// Clearing comes before the null check, so setInput(null) empties the table.
		this.model.clear(); 
		this.timeLine.redraw();
		if(object==null){
			this.model.propertyChange(null);
			return;
		}
		
		// Runs after the model has been cleared, so calling setInput before any createSubsection
		// leaves the table empty and skips the final notification.
		if (this.model.getSubSections().length == 0) // Subsection not initialized yet
			return;

				// Requires setInputAdapter to have been called, and getListItem must return an
				// array, not null.
				Object[] itemsObject = this.inputAdapter.getListItem(object);
				for(int i=0; i < itemsObject.length; i++) {
					String itemText = this.inputAdapter.getItemText(itemsObject[i]);
					// The subsection count is read now; subsections created after this call get no
					// SubsectionModel until setInput runs again.
					ItemModel itModel = new ItemModel(this.model.getSubSections().length, itemsObject[i]);
					itModel.setItemText(itemText);
					
					// Every item gets one SubsectionModel per subsection, even when the adapter
					// returns an empty array for it.
					for (int subsectionIndex = 0; subsectionIndex < this.model.getSubSections().length; subsectionIndex++) {
						SubsectionModel subsectionModel = new SubsectionModel(subsectionIndex, itModel);
					TimeObject[] tobjs = this.inputAdapter.getTimeObjects(itemsObject[i], subsectionIndex);
					for (int j = 0; j < tobjs.length; j++) {
						subsectionModel.add(tobjs[j]);
				}
						itModel.add(subsectionModel);
					}
					this.model.add(itModel);

				}
		gefViewer.setContents(this.model);
		this.model.propertyChange(null);
	}

	/**
	 * @param startDateTime the minimum date AND time
	 * @param endDateTime the maximum date AND time
	 * 
	 * If the minimum is more than the maximum, the two values will be swapped 
	 */
	public void setTimeRange(Calendar startDateTime, Calendar endDateTime){
		
		// Equal start and end are kept as given.
		if(startDateTime.after(endDateTime)){		
		Calendar temp = endDateTime;
		endDateTime = startDateTime;
		startDateTime = temp;
		}
		model.setRanges(startDateTime, endDateTime);
	}
	
	/**
	 * The minimum date and time that the table can show.
	 * Defaults to current time.
	 */
	public Calendar getStartDateTime(){
		return this.model.getStartDateTime();
	}
	
	/**
	 * The maximum date and time that the table can show.
	 * Defaults to ten hours after the current time.
	 */
	public Calendar getEndDateTime(){
		return this.model.getEndDateTime();
	}

	public void createSubsection(String displayName, int index) {
			// index may equal the current count, which appends; an index below that replaces the
			// existing name instead of inserting.
			if (index < 0 || index > this.model.getSubSections().length){
				SWT.error(6); // 6 is an invalid array index
			}
			if (index == this.model.getSubSections().length) {  // Append at the end
				// Grows the array by one; the new last slot is filled below.
				int newlength = this.model.getSubSections().length + 1;
				String [] newItems = new String[newlength];
				System.arraycopy(this.model.getSubSections(), 0, newItems, 0, this.model.getSubSections().length);
				this.model.setSubSections(newItems);
			}
			this.model.getSubSections()[index] = displayName;
		}
	
	private class HTimeTableLayout extends Layout{
		@Override
		protected Point computeSize(Composite composite, int wHint, int hHint, boolean flushCache) {
			Point headerSize = timeLine.computeSize(-1, -1);
			Point bodySashSize=	bodySash.computeSize(-1, -1);
			Point size = new Point(
					Math.max(headerSize.x , bodySashSize.x),
					headerSize.y + bodySashSize.y
					); 
			// Hints only shrink the preferred size, never enlarge it.
			if (wHint != -1)size.x = Math.min(size.x, wHint);
			if (hHint != -1)size.y = Math.min(size.y, hHint);
			return size;
		}

		@Override
		protected void layout(Composite composite, boolean flushCache) {
			Rectangle clientArea = composite.getClientArea();
			Point headerSize=	timeLine.computeSize(-1, -1);
			// The body sits under the header and takes all remaining height.
			bodySash.setBounds( clientArea.x , clientArea.y + headerSize.y, clientArea.width, clientArea.height-headerSize.y);
			bodySash.layout(true, true);
			
			// The header starts after the item area and is as wide as the GEF canvas client area
			// minus that area, so hour marks line up with the time columns. It must come after
			// bodySash.layout so that width is current.
			timeLine.setBounds(
					clientArea.x + sectionsWidth,  
					clientArea.y,
 					((FigureCanvas)gefViewer.getControl()).getClientArea().width - 
					sectionsWidth - 
					clientArea.x, headerSize.y);
			timeLine.layout(true, true);
			
			gefViewer.setContents(model);
		}
		
	}

	/**
	 * Child of the Timetable, that appears as the 'header' in a column format
	 */
	private void createTimeLineHeader(Composite parent, int style) {
		assert this.timeLine == null;
				timeLine = new Canvas(parent, style);
				timeLine.setBackground(parent.getBackground());
				timeLine.addPaintListener(new PaintListener() {
					
					@Override
					public void paintControl(PaintEvent e) {
						Calendar begining = model.getStartDateTime();
						Calendar ending = model.getEndDateTime();
						// Example: 9:20 to 19:20 gives 600 minutes, so 10 hours; a 500 px header
						// then gives 50 px per hour.
						long duration = ending.getTimeInMillis() - begining.getTimeInMillis();
						duration = duration / 1000l / 60l;
						// Integer division drops the remainder, so a 10 h 50 min range counts as
						// 10 hours.
						long durationInHours = duration / 60l;
						if (durationInHours <= 0) // range shorter than an hour, no hour marks
							return;
						// Seconds are ignored, so 9:20 gives 40 minutes to the next hour: 40 * 50
						// / 60 = 33 px for the first mark.
						int nexthourinminutes = 60 - begining.get(Calendar.MINUTE);
						Rectangle area = timeLine.getClientArea();
						long everypixel = area.width / durationInHours; 
						if (everypixel <= 0) // too narrow to place hour marks
							return;
						long nexthourinpixel = nexthourinminutes * everypixel / 60l;
						Calendar tempCal = (Calendar)begining.clone();
						tempCal.add(Calendar.HOUR, 1);
						for(double i= nexthourinpixel ; i< area.width ; i+= everypixel){
							e.gc.drawLine((int)i, area.height-10, (int)i, area.height);
							// Renders the hour as two digits on a 12-hour clock with an upper-case
							// AM/PM, such as "10AM". The text sits 10 px left of the tick and 30
							// px above the bottom edge.
							e.gc.drawText(String.format("%1$tI%1$Tp", tempCal), (int)i - 10, area.height-30);
							tempCal.add(Calendar.HOUR, 1);
						}
					}
				});
	}

}
