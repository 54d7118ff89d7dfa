package res;

/**
 * Stand-in: the first commit imports this holder of attribute ids but has no copy of it.
 * Each field holds the R entry of the same name; only the names its callers read are here.
 */
public final class MenuIds {
    private MenuIds() {}

    public static final int menu = R.attr.menu;
}
