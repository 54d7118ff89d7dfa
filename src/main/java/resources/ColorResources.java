package resources;

/**
 * Stand-in: the first commit imports this holder of color ids but has no copy of it.
 * Each field holds the R entry of the same name; only the names its callers read are here.
 */
public final class ColorResources {
    private ColorResources() {}

    public static final int comments_mentioned_text_span = R.color.comments_mentioned_text_span;
    public static final int m3_surface                   = R.color.m3_surface;
    public static final int m3_surfaceContainer          = R.color.m3_surfaceContainer;
}
