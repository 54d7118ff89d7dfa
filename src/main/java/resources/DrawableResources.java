package resources;

/**
 * Stand-in: the first commit imports this holder of drawable ids but has no copy of it.
 * Each field holds the R entry of the same name; only the names its callers read are here.
 */
public final class DrawableResources {
    private DrawableResources() {}

    public static final int close_icon        = R.drawable.close_icon;
    public static final int ic_new_folder     = R.drawable.ic_new_folder;
    public static final int rounded_rect_18dp = R.drawable.rounded_rect_18dp;
}
