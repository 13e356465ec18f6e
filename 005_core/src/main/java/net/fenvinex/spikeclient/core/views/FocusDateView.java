/*
 * Gets and sets the effective date as a Calendar.
 */
package net.fenvinex.spikeclient.core.views;

import java.util.Calendar;

public interface FocusDateView {

    public Calendar getEffectiveDate();
    
    public void setEffectiveDate(Calendar effectiveDate);

}
