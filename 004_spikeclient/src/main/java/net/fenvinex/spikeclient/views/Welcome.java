/*
 * A view that shows a single image centered on a white background. createPartControl builds a
 * one-column grid composite holding a label. The image comes from the plug-in's image registry
 * under the IMG_SPIKE_BG key.
 */
package net.fenvinex.spikeclient.views;

import net.fenvinex.spikeclient.Activator;
import net.fenvinex.spikeclient.ISharedImages;

import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Label;
import org.eclipse.ui.part.ViewPart;

public class Welcome extends ViewPart {
        
        public Welcome() {
                
        }

        @Override
        public void createPartControl(Composite parent) {
                GridLayout gridLayout = new GridLayout();
                gridLayout.numColumns = 1;
                Composite imageComposite = new Composite(parent, SWT.NONE);
                imageComposite.setBackground(Display.getCurrent().getSystemColor(SWT.COLOR_WHITE));
                // One column means the label is the only cell, so its layout data alone decides
                // where the image sits.
                imageComposite.setLayout(gridLayout);
                
                GridData gridData = new GridData();
                // Grabbing the extra space in both directions makes the cell fill the composite.
                // The CENTER alignments then keep the image in the middle as the view resizes.
                gridData.grabExcessHorizontalSpace = true;
                gridData.horizontalAlignment = GridData.CENTER;
                gridData.grabExcessVerticalSpace = true;
                gridData.verticalAlignment = GridData.CENTER;
              Image spikeImage = Activator.getDefault().getImageRegistry().get(ISharedImages.IMG_SPIKE_BG);
              Label imageLabel = new Label(imageComposite, SWT.NONE);
              // The label gets the same white background, so any area of the label the image
              // leaves uncovered blends with the composite.
              imageLabel.setBackground(Display.getCurrent().getSystemColor(SWT.COLOR_WHITE));
              imageLabel.setImage(spikeImage);
              imageLabel.setLayoutData(gridData);
        }

        @Override
        public void setFocus() {

        }
}
