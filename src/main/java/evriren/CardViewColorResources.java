/*
 * Holds four int constants named for card-view background and shadow colors; the private
 * constructor blocks outside instantiation.
 */
package evriren;

public final class CardViewColorResources {
    public static final int cardview_dark_background = 2131099757;
    public static final int cardview_light_background = 2131099758;
    public static final int cardview_shadow_end_color = 2131099759;
    public static final int cardview_shadow_start_color = 2131099760;

    private CardViewColorResources() {
    }
}
