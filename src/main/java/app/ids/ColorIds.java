package app.ids;

/**
 * Stand-in: the first commit imports this holder of color ids but has no copy of it.
 * Each field holds the R entry of the same name; only the names its callers read are here.
 */
public final class ColorIds {
    private ColorIds() {}

    public static final int m3_onSurface              = R.color.m3_onSurface;
    public static final int m3_primary                = R.color.m3_primary;
    public static final int m3_surfaceContainerHigh   = R.color.m3_surfaceContainerHigh;
    public static final int m3_surfaceContainerLow    = R.color.m3_surfaceContainerLow;
    public static final int m3_surfaceContainerLowest = R.color.m3_surfaceContainerLowest;
}
