/*
 * String constants for the icon folder and image file names; Welcome looks up its background image
 * by IMG_SPIKE_BG.
 */
package net.fenvinex.spikeclient;

public interface ISharedImages {

	final public static String ICONS_PATH = "icons/";
	
	public static final String PATH_ELOCALTOOL = "icons/";
	
	public static final String IMG_BACK = "back.png";
	   
	public static final String IMG_FORWARD = "forward.png";
	
	public static final String IMG_SPIKE_BG  = "lspike.png";
}
