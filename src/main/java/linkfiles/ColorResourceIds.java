package linkfiles;

/**
 * Stand-in: the first commit imports this holder of color ids but has no copy of it.
 * Each field holds the R entry of the same name; only the names its callers read are here.
 */
public final class ColorResourceIds {
    private ColorResourceIds() {}

    public static final int m3_onSurface      = R.color.m3_onSurface;
    public static final int m3_outlineVariant = R.color.m3_outlineVariant;
    public static final int m3_surfaceDim     = R.color.m3_surfaceDim;
}
