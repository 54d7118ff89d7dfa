package styles;

/**
 * Stand-in: the first commit imports this holder of attribute ids but has no copy of it.
 * Each field holds the R entry of the same name; only the names its callers read are here.
 */
public final class AttrIds {
    private AttrIds() {}

    public static final int appBarLayoutStyle = R.attr.appBarLayoutStyle;
}
