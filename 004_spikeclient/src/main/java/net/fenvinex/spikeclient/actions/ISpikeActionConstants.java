package net.fenvinex.spikeclient.actions;

/**
 * Spike action ID constants.
 */
public interface ISpikeActionConstants {
	/**
     * Prefix for all group ids.
     */
    static final String GROUP = "group.";

    /**
     * Group identifier "Contribution groups" for toolbar   
     */
    static final String GROUP_CONTRIBUTIONS = GROUP + "contributionsToolbar";
    
    /**
     * Submenu Select.
     */
    static final String SELECT = "selectSubMenu"; //$NON-NLS-1$
    

}
