/*
 * Tab bar hiding choices; parcelled by name, so renaming a constant breaks restoring.
 */
package activity.config;

public enum TabBarHidingMode {
    AUTOMATIC,
    AUTOMATIC_HIDE_SINGLE,
    SHOW,
    HIDE,
}
