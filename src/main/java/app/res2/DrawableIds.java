package app.res2;

/**
 * Stand-in: the first commit imports this holder of drawable ids but has no copy of it.
 * Each field holds the R entry of the same name; only the names its callers read are here.
 */
public final class DrawableIds {
    private DrawableIds() {}

    public static final int ic_calendar       = R.drawable.ic_calendar;
    public static final int ic_file           = R.drawable.ic_file;
    public static final int ic_filetree       = R.drawable.ic_filetree;
    public static final int ic_outline_person = R.drawable.ic_outline_person;
}
