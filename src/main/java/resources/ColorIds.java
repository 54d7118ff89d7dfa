package resources;

/**
 * Stand-in: the first commit imports this holder of color ids but has no copy of it.
 * Each field holds the R entry of the same name; only the names its callers read are here.
 */
public final class ColorIds {
    private ColorIds() {}

    public static final int colorAccentSecondary      = R.color.colorAccentSecondary;
    public static final int colorBackgroundAccentTint = R.color.colorBackgroundAccentTint;
    public static final int colorCardOutline          = R.color.colorCardOutline;
    public static final int colorSurface              = R.color.colorSurface;
    public static final int m3_surfaceContainerLow    = R.color.m3_surfaceContainerLow;
}
