package app.ids;

/**
 * Stand-in: the first commit imports this holder of drawable ids but has no copy of it.
 * Each field holds the R entry of the same name; only the names its callers read are here.
 */
public final class DrawableIds {
    private DrawableIds() {}

    public static final int close_icon                 = R.drawable.close_icon;
    public static final int ic_arrow_back_24           = R.drawable.ic_arrow_back_24;
    public static final int ic_arrow_forward_grey_24dp = R.drawable.ic_arrow_forward_grey_24dp;
    public static final int ic_done                    = R.drawable.ic_done;
    public static final int ic_pin_24                  = R.drawable.ic_pin_24;
    public static final int ic_settings_24             = R.drawable.ic_settings_24;
    public static final int icon_search                = R.drawable.icon_search;
    public static final int rounded_rect_16dp          = R.drawable.rounded_rect_16dp;
    public static final int rounded_rect_16dp_bottom   = R.drawable.rounded_rect_16dp_bottom;
    public static final int rounded_rect_16dp_top      = R.drawable.rounded_rect_16dp_top;
}
