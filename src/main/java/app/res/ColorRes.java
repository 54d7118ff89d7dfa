package app.res;

/**
 * Stand-in: the first commit imports this holder of color ids but has no copy of it.
 * Each field holds the R entry of the same name; only the names its callers read are here.
 */
public final class ColorRes {
    private ColorRes() {}

    public static final int chipWarningBackground    = R.color.chipWarningBackground;
    public static final int colorAccent              = R.color.colorAccent;
    public static final int colorCardBackground      = R.color.colorCardBackground;
    public static final int colorCardOutline         = R.color.colorCardOutline;
    public static final int red_6                    = R.color.red_6;
    public static final int status_color_cancelled   = R.color.status_color_cancelled;
    public static final int status_color_completed   = R.color.status_color_completed;
    public static final int status_color_in_progress = R.color.status_color_in_progress;
    public static final int status_color_stop        = R.color.status_color_stop;
    public static final int textColorSecondary       = R.color.textColorSecondary;
    public static final int transparent              = R.color.transparent;
}
