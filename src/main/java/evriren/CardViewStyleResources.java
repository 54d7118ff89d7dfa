/*
 * Holds four int constants named for the base, default, dark and light card-view styles; it is
 * never instantiated outside.
 */
package evriren;

public final class CardViewStyleResources {
    public static final int Base_CardView = 2132082706;
    public static final int CardView = 2132082983;
    public static final int CardView_Dark = 2132082984;
    public static final int CardView_Light = 2132082985;

    private CardViewStyleResources() {
    }
}
