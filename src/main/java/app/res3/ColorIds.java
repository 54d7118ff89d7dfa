package app.res3;

/**
 * Stand-in: the first commit imports this holder of color ids but has no copy of it.
 * Each field holds the R entry of the same name; only the names its callers read are here.
 */
public final class ColorIds {
    private ColorIds() {}

    public static final int comments_mentioning_text_span = R.color.comments_mentioning_text_span;
}
