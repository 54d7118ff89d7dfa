/*
 * Holds three int constants named for card-view elevation, radius and compat inset shadow; it
 * cannot be instantiated outside.
 */
package evriren;

public final class CardViewDimensionResources {

    public static final int cardview_default_elevation = 2131165329;
    public static final int cardview_default_radius = 2131165330;
    public static final int cardview_compat_inset_shadow = 2131165328;

    private CardViewDimensionResources() {
    }
}
