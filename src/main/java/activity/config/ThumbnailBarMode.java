/*
 * Thumbnail bar choices; parcelled by constant name, so names must stay stable.
 */
package activity.config;

public enum ThumbnailBarMode {
    THUMBNAIL_BAR_MODE_FLOATING,
    THUMBNAIL_BAR_MODE_PINNED,
    THUMBNAIL_BAR_MODE_SCROLLABLE,
    THUMBNAIL_BAR_MODE_NONE
}
