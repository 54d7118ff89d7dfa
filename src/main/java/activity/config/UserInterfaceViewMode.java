/*
 * User interface visibility choices; parcelled by constant name, so renaming one breaks restoring.
 */
package activity.config;

public enum UserInterfaceViewMode {
    USER_INTERFACE_VIEW_MODE_AUTOMATIC,
    USER_INTERFACE_VIEW_MODE_AUTOMATIC_BORDER_PAGES,
    USER_INTERFACE_VIEW_MODE_VISIBLE,
    USER_INTERFACE_VIEW_MODE_HIDDEN,
    USER_INTERFACE_VIEW_MODE_MANUAL

}
