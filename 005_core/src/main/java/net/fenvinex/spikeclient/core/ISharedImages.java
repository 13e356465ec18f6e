/*
 * Names the icon files kept in the plug-in's icons folder. Each constant is a file name relative
 * to ICONS_PATH and is also the key under which Activator registers the image.
 */
package net.fenvinex.spikeclient.core;

@SuppressWarnings("nls")
public interface ISharedImages
{

   public static final String ICONS_PATH = "icons/";
   /**
    * An alias of ICONS_PATH, so both resolve to the same folder.
    */
   public static final String PATH_ELOCALTOOL = ICONS_PATH;

   /**
    * Each value must match the file name exactly, extension included, because Activator appends it
    * to ICONS_PATH unchanged.
    */
   public static final String IMG_EDIT = "edit.png";
   public static final String IMG_SEARCH = "search.png";
   public static final String IMG_RELOAD = "reload.png";
   public static final String IMG_ADULT = "AdultIcon.png";
   public static final String IMG_CHILD = "ChildIcon.png";
   public static final String IMG_ACCOUNT = "AccountIcon.png";
   public static final String IMG_GROUP = "GroupIcon.png";
   public static final String IMG_BOOKING = "BookingIcon.png";
   public static final String IMG_CHARGE = "ChargeIcon.png";
   public static final String IMG_EDITOR_BG = "bondibeach.png";
   public static final String IMG_ADMINISTRATIONUNIT = "AdministrationUnitIcon.png";
   /* Status Images */
   public static final String IMG_BLANK = "Blank.png";
   /**
    * The status icons mix PNG and GIF files, so take the extension from the actual file when
    * adding one.
    */
   public static final String YES_16 = "Yes_16.png";
   public static final String NO_16 = "No_16.png";
   public static final String ERROR_16 = "Error_16.png";
   public static final String OK_16 = "Ok_16.gif";
   public static final String WARNING_16 = "Warning_16.gif";
   public static final String FATAL_16 = "Fatal_16.gif";
   public static final String STATUS_GREY_16 = "status_grey_16.png";
   public static final String STATUS_GREEN_16 = "status_green_16.png";
   public static final String STATUS_YELLOW_16 = "status_yellow_16.png";
   public static final String STATUS_RED_16 = "status_red_16.png";
   public static final String STATUS_BLUE_16 = "status_blue_16.png";
   public static final String STAR_YELLOW_16 = "star_yellow_16.png";
   public static final String ATTACHMENT_16 = "attachment_16.png";
}
